/*
 * Runs a bulk consumer's registration in two stages on one screen: the e-mail panel sends an OTP
 * to the typed address and checks it, and only a passed check reveals the registration form. The
 * address pickers chain server lookups: districts load at start, picking rural or urban loads that
 * district's mandals, and picking a mandal loads its villages, separately for the registered and
 * the billing address. OTP and registration requests are serialized with Gson, AES-encrypted with
 * the HSK from Preferences into the shared clientKey field, and sent as a request carrying only
 * that key; their replies are decrypted through the shared decryptedText and formattedJson fields.
 * Every callback re-sends on a socket timeout, and on 401, 403 or code 0 resets the HSK and calls
 * getVersionCheck for a new token and HSK.
 */
package com.ap.sand.activities.bulk;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ap.sand.R;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.activities.common.SandDashboardActivity;
import com.ap.sand.adapters.DistrictsAdapter;
import com.ap.sand.adapters.MandalsAdapter;
import com.ap.sand.adapters.VillagesAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.BulkConsumerRegRequest;
import com.ap.sand.models.requests.GstDetailsRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.MobileRequest;
import com.ap.sand.models.requests.OtpVerifyRequest;
import com.ap.sand.models.requests.VersionCheckRequest;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.VersionCheckResponse;
import com.ap.sand.models.responses.districts.DistrictsData;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.gstDetails.GstDetailsResponse;
import com.ap.sand.models.responses.mandals.Mandalli;
import com.ap.sand.models.responses.mandals.MandalsData;
import com.ap.sand.models.responses.villages.Panchyatli;
import com.ap.sand.models.responses.villages.VillagesData;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Finishes a bulk consumer's registration: the e-mail id is verified by OTP first, then the
 * company, its documents, the registered and the billing address, the user id and the password
 * are sent with registerBulkConsumer. Opened from RegistrationActivity after the mobile OTP, or
 * after the GSTIN check with the extra "GST_NUMBER".
 */
public class BCRegisteredAddressActivity extends AppCompatActivity {

    /**
     * Request codes for pickPhoto; onActivityResult switches on them to route a picked image to
     * the right document field, so the four values must stay distinct.
     */
    private static final int GST_PHOTO = 1;
    private static final int PAN_PHOTO = 2;
    private static final int COMPANY_PHOTO = 3;
    private static final int BANK_CANCELLED_CHECK_PHOTO = 4;

    @BindView(R.id.tvCompanyName)
    public TextView tvCompanyName;
    @BindView(R.id.tvTradeName)
    public TextView tvTradeName;
    @BindView(R.id.tvMobileGst)
    public TextView tvMobileGst;
    @BindView(R.id.tvGstAddress)
    public TextView tvGstAddress;
    @BindView(R.id.etAuthorizedPersonName)
    public EditText etAuthorizedPersonName;
    /**
     * cbuserid and cbuseremail share the listener set in onCreate, which keeps at most one of them
     * checked and locks etUserId while one is.
     */
    @BindView(R.id.cbuserid)
    public CheckBox cbuserid;
    @BindView(R.id.cbuseremail)
    public CheckBox cbuseremail;
    @BindView(R.id.etGST)
    public EditText etGST;
    @BindView(R.id.etPanNumber)
    public EditText etPanNumber;
    /**
     * Shows only the picked file's name; the image itself lives in gstPhoto, and checkValidation
     * tests that field, not this text. The other three photo fields work the same way.
     */
    @BindView(R.id.etGSTPhoto)
    public EditText etGSTPhoto;
    @BindView(R.id.etPanPhoto)
    public EditText etPanPhoto;
    @BindView(R.id.etCompanyPhoto)
    public EditText etCompanyPhoto;
    @BindView(R.id.etBankCancelledCheck)
    public EditText etBankCancelledCheck;
    @BindView(R.id.etUserId)
    public EditText etUserId;
    @BindView(R.id.etPassword)
    public EditText etPassword;
    @BindView(R.id.etCnfmPassword)
    public EditText etCnfmPassword;
    @BindView(R.id.etAuthorizedPersonMobile)
    public EditText etAuthorizedPersonMobile;
    @BindView(R.id.etAuthorizedPersonAlternateMobile)
    public EditText etAuthorizedPersonAlternateMobile;
    @BindView(R.id.etDistrict)
    public EditText etDistrict;
    @BindView(R.id.etRoU)
    public EditText etRoU;
    @BindView(R.id.etMandal)
    public EditText etMandal;
    @BindView(R.id.etVillage)
    public EditText etVillage;
    @BindView(R.id.etAddress)
    public EditText etAddress;
    @BindView(R.id.etLandmark)
    public EditText etLandmark;
    @BindView(R.id.etPincode)
    public EditText etPincode;
    @BindView(R.id.etEmailId)
    public EditText etEmailId;
    @BindView(R.id.btnRegister)
    public MaterialButton btnRegister;
    /**
     * llEmail, llOtp and llBCRegister are the three stages: onCreate shows only llEmail, a
     * successful sendOtp reveals llOtp, and a successful validateOtp hides both and shows
     * llBCRegister.
     */
    @BindView(R.id.llOtp)
    public LinearLayout llOtp;
    @BindView(R.id.llEmail)
    public LinearLayout llEmail;
    @BindView(R.id.llBCRegister)
    public LinearLayout llBCRegister;
    @BindView(R.id.tilEmail)
    public TextInputLayout tilEmail;
    @BindView(R.id.etEmail)
    public TextInputEditText etEmail;
    @BindView(R.id.btnSendOtp)
    public MaterialButton btnSendOtp;
    @BindView(R.id.btnResendOtp)
    public MaterialButton btnResendOtp;
    @BindView(R.id.mTextField)
    public TextView mTextField;
    @BindView(R.id.btnVerifyOtp)
    public MaterialButton btnVerifyOtp;
    @BindView(R.id.tilOtp)
    public TextInputLayout tilOtp;
    @BindView(R.id.tetOtp)
    public TextInputEditText tetOtp;
    /**
     * When checked, checkValidation skips every billing field and the registration request repeats
     * the registered address's codes and text in input13 to input19.
     */
    @BindView(R.id.cbBillingAddress)
    public CheckBox cbBillingAddress;
    @BindView(R.id.etBillingDistrict)
    public EditText etBillingDistrict;
    @BindView(R.id.etBillingRoU)
    public EditText etBillingRoU;
    @BindView(R.id.etBillingMandal)
    public EditText etBillingMandal;
    @BindView(R.id.etBillingVillage)
    public EditText etBillingVillage;
    @BindView(R.id.etBillingAddress)
    public EditText etBillingAddress;
    @BindView(R.id.etBillingLandmark)
    public EditText etBillingLandmark;
    @BindView(R.id.etBillingPincode)
    public EditText etBillingPincode;

    /**
     * The picker dialog now open; each item handler cancels it once a pick is taken.
     */
    public Dialog listDialog;

    /**
     * List of the most recently built picker; the item handlers compare the clicked AdapterView
     * with it, so clicks reaching them from any other list are ignored.
     */
    private ListView lv_data;

    /**
     * Null until the district lookup succeeds; showDialogWithList hands it to the adapter as it
     * is.
     */
    private List<Masterlist> districtsList;

    /**
     * Mandals and villages of the registered address, replaced by each successful lookup started
     * from its pickers.
     */
    private List<Mandalli> mandalsList;

    private List<Panchyatli> villagesList;

    /**
     * Kept apart from the registered lists so the billing address can lie in another district
     * without overwriting them.
     */
    private List<Mandalli> billingMandalsList;

    private List<Panchyatli> billingVillagesList;

    /**
     * Codes of the current picks, sent in the registration request; they start empty and change
     * only through the item handlers, never by typing.
     */
    private String selectedDistrictCode = "";

    /**
     * "R", "U" or "", derived in onRuralUrbanItemSelected from the picked label.
     */
    private String selectedROrU = "";

    private String selectedMandalCode = "";

    private String selectedVillageCode = "";

    private String selectedBillingDistrictCode = "";

    private String selectedBillingROrU = "";

    private String selectedBillingMandalCode = "";

    private String selectedBillingVillageCode = "";

    /** Base64 JPEGs of the four documents, filled from the picker in onActivityResult. */
    private String gstPhoto = "", panPhoto = "", companyPhoto = "", bankCancelledCheckPhoto = "";

    /**
     * References from the last successful sendOtp reply; a resend and the OTP check both send them
     * back, and they stay null until that first reply.
     */
    private String internalRefer;

    private String dbreferenceid;

    /**
     * Set only when validateOtp succeeds, from etEmail at that moment; the e-mail user id option
     * and the request's mail id both read it.
     */
    private String verifiedEmail = "";

    /**
     * The OTP typed at the verify click, sent again as input09 at registration.
     */
    private String emailOtp = "";

    /**
     * One-minute lock on the resend button, started by sendOtp and cancelled when the e-mail text
     * changes, a new OTP goes out or the OTP is verified.
     */
    private CountDownTimer countDownTimer;

    private Dialog alertDg;

    /**
     * Null until onCreate sets it; used as the Context for dialogs, toasts, progress and network
     * checks.
     */
    public BCRegisteredAddressActivity activityRef = null;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything that passes activityRef, since the field starts null.
        activityRef = BCRegisteredAddressActivity.this;

        // Runs before setContentView, so whatever it applies for the saved language is in place
        // when the layout inflates.
        HFAUtils.loadText(activityRef, LanguagePreferences.getAppLanguage(activityRef, "APP_LANGUAGE", ""));

        setContentView(R.layout.activity_bc_registered_address);
        // Binds the @BindView fields and the @OnClick method; any use of those fields before this
        // line would find null.
        ButterKnife.bind(this);

        // Logs a select-content analytics event naming this screen each time it is created.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        BundleHelper.putUserMobile(bundle, FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME, "BCRegisteredAddressActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(getResources().getString(R.string.bc_registration));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Start at the e-mail stage; the form stays hidden until the e-mail OTP is verified.
        llEmail.setVisibility(View.VISIBLE);
        llOtp.setVisibility(View.GONE);
        llBCRegister.setVisibility(View.GONE);

        // The extra decides which of two entry paths applies and so what is prefilled.
        String gstNumber = getIntent().getStringExtra("GST_NUMBER");
        if (TextUtils.isEmpty(gstNumber)) {
            // Reached after the mobile OTP: the verified mobile is the authorized person's.
            etAuthorizedPersonMobile.setText(Preferences.getIns().getRegisteredMobile());
            etAuthorizedPersonMobile.setEnabled(false);
        } else {
            etGST.setText(gstNumber);
            etGST.setEnabled(false);
            // The GSTIN travels in the request's mobile-number field; the capture fields carry the
            // stored location, address and device id, with the registered mobile as capturer.
            GstDetailsRequest gstDetailsRequest = new GstDetailsRequest();
            gstDetailsRequest.setEOPTMOBILENUMBER(gstNumber);
            gstDetailsRequest.setEOTPBrowser("");
            gstDetailsRequest.setEOTPCAPGEOADDRESS(Preferences.getIns().getGeoAddress());
            gstDetailsRequest.setEOTPCAPLAT(Preferences.getIns().getLatitute());
            gstDetailsRequest.setEOTPCAPLONG(Preferences.getIns().getLongitude());
            gstDetailsRequest.setEOTPCAPTUERBY(Preferences.getIns().getRegisteredMobile());
            gstDetailsRequest.setEOTPIMENOIP(Preferences.getIns().getIMEI());
            gstDetailsRequest.setEOTPSOURCE("MOB");
            gstDetailsRequest.setEScreen("BulkGSTCheck");
            gstDetailsRequest.setEType("1");
            // On acceptance fills the company name, mobile and address views; the name later
            // becomes ECUSTOMERAGENCYNAME in the request.
            getGstDetails(gstDetailsRequest);
        }

        // Started at once so the district list is usually ready before the first picker opens.
        getDistricts(new CommonDropDownInput());

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit of the e-mail returns to the send step: the OTP panel hides, the typed
                // OTP clears and the timer stops, so the OTP panel is not left open for an address
                // no OTP was sent to.
                llOtp.setVisibility(View.GONE);
                btnSendOtp.setVisibility(View.VISIBLE);
                tilEmail.setError(null);
                tetOtp.setText("");
                if (countDownTimer != null)
                    countDownTimer.cancel();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Example: checking cbuserid fills etUserId with the mobile and locks it; checking
        // cbuseremail next unchecks cbuserid and puts verifiedEmail there instead; unchecking
        // either unlocks and empties the field. The mobile is copied at click time.
        View.OnClickListener userIdListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user id is either the mobile number or the verified e-mail id, or typed.
                if (view == cbuserid && cbuserid.isChecked()) {
                    cbuseremail.setChecked(false);
                    etUserId.setText(etAuthorizedPersonMobile.getText().toString());
                    etUserId.setEnabled(false);
                } else if (view == cbuseremail && cbuseremail.isChecked()) {
                    cbuserid.setChecked(false);
                    etUserId.setText(verifiedEmail);
                    etUserId.setEnabled(false);
                } else {
                    etUserId.setEnabled(true);
                    etUserId.setText("");
                }
            }
        };
        cbuserid.setOnClickListener(userIdListener);
        cbuseremail.setOnClickListener(userIdListener);
    }

    /**
     * Case-insensitive, so upper-case names match too. Group 1 is the first letter of each run of
     * letters and group 2 the rest; both go to MatcherAppender, which writes that run's
     * replacement into buf, and appendTail adds whatever follows the last run.
     */
    private String capitalize(String line) {
        StringBuffer buf = new StringBuffer();
        Pattern pat = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = pat.matcher(line);
        while (m.find()) {
            MatcherAppender.appendCaseReplacement(m, 1, new StringBuilder(), 2, buf);
        }
        m.appendTail(buf);
        return buf.toString();
    }

    /**
     * Photo fields open the image picker, the OTP buttons drive the e-mail stage, btnRegister
     * validates and submits, and each address field opens its picker only once the fields above it
     * are filled.
     */
    @OnClick({R.id.etGSTPhoto, R.id.etPanPhoto, R.id.etCompanyPhoto, R.id.etBankCancelledCheck, R.id.etDistrict, R.id.etRoU,
            R.id.etMandal, R.id.etVillage, R.id.btnRegister, R.id.btnSendOtp, R.id.btnResendOtp, R.id.btnVerifyOtp,
            R.id.etBillingDistrict, R.id.etBillingRoU, R.id.etBillingMandal, R.id.etBillingVillage})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.etGSTPhoto:
                pickPhoto(GST_PHOTO);
                break;
            case R.id.etPanPhoto:
                pickPhoto(PAN_PHOTO);
                break;
            case R.id.etCompanyPhoto:
                pickPhoto(COMPANY_PHOTO);
                break;
            case R.id.etBankCancelledCheck:
                pickPhoto(BANK_CANCELLED_CHECK_PHOTO);
                break;
            case R.id.btnSendOtp:
                // isEmailValid shows its own error and toast, so an invalid address just sends
                // nothing.
                if (isEmailValid(etEmail.getText().toString().trim()))
                    sendOtp(buildMobileRequest("New"));
                break;
            case R.id.btnResendOtp:
                // No re-validation here; the button is reachable only after a send succeeded and
                // the timer has run out, and it uses the e-mail currently typed.
                sendOtp(buildMobileRequest("Resend"));
                break;
            case R.id.btnVerifyOtp:
                // Fewer than 6 characters are refused locally; 6 or more go to the server as
                // typed.
                if (tetOtp.getText().toString().length() < 6) {
                    tilOtp.setError(tilOtp.getHint().toString());
                    ResourceStringToaster.showResourceToast(activityRef, R.string.Enter_the_valid_otp, activityRef);
                } else {
                    emailOtp = tetOtp.getText().toString();
                    // Type "102" check carries the two references from sendOtp, the e-mail and the
                    // typed OTP.
                    OtpVerifyRequest otpVerifyRequest = new OtpVerifyRequest();
                    otpVerifyRequest.setTypeid("102");
                    otpVerifyRequest.setAppbrover("1.9");
                    otpVerifyRequest.setActivity("SandBooking");
                    otpVerifyRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                    otpVerifyRequest.setRequestip(Preferences.getIns().getIMEI());
                    otpVerifyRequest.setHskvalue("");
                    otpVerifyRequest.setLatitude(Preferences.getIns().getLatitute());
                    otpVerifyRequest.setLongitude(Preferences.getIns().getLongitude());
                    otpVerifyRequest.setVersiondate("");
                    otpVerifyRequest.setSource("mob");
                    otpVerifyRequest.setCluster("W");
                    otpVerifyRequest.setUsername("");
                    otpVerifyRequest.setMobilemodel("");
                    otpVerifyRequest.setInput01(dbreferenceid);
                    otpVerifyRequest.setInput02(internalRefer);
                    otpVerifyRequest.setInput03(etEmail.getText().toString().trim());
                    otpVerifyRequest.setInput04(emailOtp);
                    // Encrypt leaves its Base64 result in clientKey rather than in this request.
                    try {
                        Encrypt(new Gson().toJson(otpVerifyRequest), Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A fresh request holding only clientkey, so the fields set above reach the
                    // server only inside the encrypted key.
                    OtpVerifyRequest otpVerifyRequest1 = new OtpVerifyRequest();
                    otpVerifyRequest1.setClientkey(clientKey);
                    validateOtp(otpVerifyRequest1);
                }
                break;
            case R.id.btnRegister:
                // Sends nothing unless every check passes; see checkValidation.
                checkValidation();
                break;

            case R.id.etDistrict:
                showDialogWithList(0);
                break;
            // Rural or urban needs a district first because picking it starts the mandal lookup
            // with the district code.
            case R.id.etRoU:
                if (EditTextEmptyChecker.isEmpty(etDistrict))
                    EditTextHintToaster.showHintToast(etDistrict, activityRef);
                else
                    showDialogWithList(1);
                break;
            // Deeper levels check every level above from the top down and show the hint of the
            // first empty one.
            case R.id.etMandal:
                if (EditTextEmptyChecker.isEmpty(etDistrict))
                    EditTextHintToaster.showHintToast(etDistrict, activityRef);
                else if (EditTextEmptyChecker.isEmpty(etRoU))
                    EditTextHintToaster.showHintToast(etRoU, activityRef);
                else
                    showDialogWithList(2);
                break;
            case R.id.etVillage:
                if (EditTextEmptyChecker.isEmpty(etDistrict))
                    EditTextHintToaster.showHintToast(etDistrict, activityRef);
                else if (EditTextEmptyChecker.isEmpty(etRoU))
                    EditTextHintToaster.showHintToast(etRoU, activityRef);
                else if (EditTextEmptyChecker.isEmpty(etMandal))
                    EditTextHintToaster.showHintToast(etMandal, activityRef);
                else
                    showDialogWithList(3);
                break;
            // Billing pickers 4 to 7 follow the same top-down rules over the billing fields.
            case R.id.etBillingDistrict:
                showDialogWithList(4);
                break;
            case R.id.etBillingRoU:
                if (EditTextEmptyChecker.isEmpty(etBillingDistrict))
                    EditTextHintToaster.showHintToast(etBillingDistrict, activityRef);
                else
                    showDialogWithList(5);
                break;
            case R.id.etBillingMandal:
                if (EditTextEmptyChecker.isEmpty(etBillingDistrict))
                    EditTextHintToaster.showHintToast(etBillingDistrict, activityRef);
                else if (EditTextEmptyChecker.isEmpty(etBillingRoU))
                    EditTextHintToaster.showHintToast(etBillingRoU, activityRef);
                else
                    showDialogWithList(6);
                break;
            case R.id.etBillingVillage:
                if (EditTextEmptyChecker.isEmpty(etBillingDistrict))
                    EditTextHintToaster.showHintToast(etBillingDistrict, activityRef);
                else if (EditTextEmptyChecker.isEmpty(etBillingRoU))
                    EditTextHintToaster.showHintToast(etBillingRoU, activityRef);
                else if (EditTextEmptyChecker.isEmpty(etBillingMandal))
                    EditTextHintToaster.showHintToast(etBillingMandal, activityRef);
                else
                    showDialogWithList(7);
                break;
            default:
                break;
        }
    }

    private boolean isEmailValid(String email) {
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            tilEmail.setError(tilEmail.getHint().toString());
            ResourceStringToaster.showResourceToast(activityRef, R.string.enter_valid_email, activityRef);
            return false;
        }
        return true;
    }

    /**
     * The OTP goes to the e-mail id typed in etEmail, as type "1041" (a target that need not be
     * registered); a resend carries the references of the first send.
     */
    private MobileRequest buildMobileRequest(String newOrResend) {
        // Type "1041" OTP request; the header fields repeat the app version, location and device
        // id used by the other requests.
        MobileRequest mobileRequest = new MobileRequest();
        mobileRequest.setTypeid("1041");
        mobileRequest.setAppbrover("1.9");
        mobileRequest.setActivity("SandBookingRegistration");
        mobileRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
        mobileRequest.setRequestip(Preferences.getIns().getIMEI());
        mobileRequest.setHskvalue("");
        mobileRequest.setLatitude(Preferences.getIns().getLatitute());
        mobileRequest.setLongitude(Preferences.getIns().getLongitude());
        mobileRequest.setVersiondate("");
        mobileRequest.setSource("mob");
        mobileRequest.setCluster("W");
        // The e-mail is both the username and input05; input01 is "New" or "Resend".
        mobileRequest.setUsername(etEmail.getText().toString().trim());
        mobileRequest.setMobilemodel("");
        mobileRequest.setInput01(newOrResend);
        mobileRequest.setInput02("Single");
        mobileRequest.setInput03("no");
        mobileRequest.setInput04("APTEPL");
        mobileRequest.setInput05(etEmail.getText().toString().trim());
        mobileRequest.setInput06("1");
        mobileRequest.setInput07("1707163358597189050");
        // A resend returns the references of the first send; before any successful send they are
        // null.
        if (newOrResend.equals("Resend")) {
            mobileRequest.setInput13(internalRefer);
            mobileRequest.setInput14(dbreferenceid);
        }
        // Encrypt stores the serialized request's ciphertext in clientKey, which the returned
        // request carries alone.
        try {
            Encrypt(new Gson().toJson(mobileRequest), Preferences.getIns().getHskValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        MobileRequest mobileRequest1 = new MobileRequest();
        mobileRequest1.setClientkey(clientKey);
        return mobileRequest1;
    }

    /**
     * ACTION_GET_CONTENT limited to image types and wrapped in a chooser; the pick returns to
     * onActivityResult with requestCode.
     */
    private void pickPhoto(int requestCode) {
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(getContentIntent, "get_file"), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one with no URI keeps the photo and file name chosen before.
        if (resultCode != RESULT_OK || data == null || data.getData() == null)
            return;

        Uri uri = data.getData();
        String encodedImage = getBase64Image(uri);
        // An unreadable image also keeps the earlier choice, with a toast instead.
        if (encodedImage.isEmpty()) {
            ResourceStringToaster.showResourceToast(activityRef, R.string.image_not_read, activityRef);
            return;
        }
        // The last path segment is only for display; the server receives the Base64 text.
        String fileName = uri.getLastPathSegment();
        switch (requestCode) {
            case GST_PHOTO:
                gstPhoto = encodedImage;
                etGSTPhoto.setText(fileName);
                break;
            case PAN_PHOTO:
                panPhoto = encodedImage;
                etPanPhoto.setText(fileName);
                break;
            case COMPANY_PHOTO:
                companyPhoto = encodedImage;
                etCompanyPhoto.setText(fileName);
                break;
            case BANK_CANCELLED_CHECK_PHOTO:
                bankCancelledCheckPhoto = encodedImage;
                etBankCancelledCheck.setText(fileName);
                break;
            default:
                break;
        }
    }

    /** The picked image as a Base64 JPEG, or "" when it cannot be read as an image. */
    private String getBase64Image(Uri uri) {
        // try-with-resources closes the stream on every path; decodeStream gives null for data
        // that is not an image, and any exception also yields "".
        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            if (bitmap == null)
                return "";
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Recompressed as JPEG at quality 100 whatever the source format; NO_WRAP keeps the
            // Base64 on one line.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            Log.d("Image_Read_Exception", String.valueOf(e.getMessage()));
            return "";
        }
    }

    /**
     * Checks run in on-screen order and stop at the first failure, which gets a hint toast or a
     * message; the request is built only when all pass.
     */
    private void checkValidation() {

        // The alternate mobile may be empty or 10 characters, both pincodes must be 6, billing
        // fields count only when the box is unchecked, and the password needs 8 or more
        // characters, isValidPassword and an equal confirmation.
        if (EditTextEmptyChecker.isEmpty(etAuthorizedPersonName))
            EditTextHintToaster.showHintToast(etAuthorizedPersonName, activityRef);
        else if (EditTextLengthReader.getTextLength(etAuthorizedPersonMobile) != 10)
            ResourceStringToaster.showResourceToast(activityRef, R.string.mobile_10_digits, activityRef);
        else if (EditTextLengthReader.getTextLength(etAuthorizedPersonAlternateMobile) != 0 && EditTextLengthReader.getTextLength(etAuthorizedPersonAlternateMobile) != 10)
            ResourceStringToaster.showResourceToast(activityRef, R.string.mobile_10_digits, activityRef);
        else if (EditTextEmptyChecker.isEmpty(etGST))
            EditTextHintToaster.showHintToast(etGST, activityRef);
        else if (EditTextEmptyChecker.isEmpty(etPanNumber))
            EditTextHintToaster.showHintToast(etPanNumber, activityRef);
        else if (gstPhoto.isEmpty())
            EditTextHintToaster.showHintToast(etGSTPhoto, activityRef);
        else if (panPhoto.isEmpty())
            EditTextHintToaster.showHintToast(etPanPhoto, activityRef);
        else if (companyPhoto.isEmpty())
            EditTextHintToaster.showHintToast(etCompanyPhoto, activityRef);
        else if (bankCancelledCheckPhoto.isEmpty())
            EditTextHintToaster.showHintToast(etBankCancelledCheck, activityRef);
        else if (EditTextEmptyChecker.isEmpty(etDistrict))
            EditTextHintToaster.showHintToast(etDistrict, activityRef);
        else if (EditTextEmptyChecker.isEmpty(etRoU))
            EditTextHintToaster.showHintToast(etRoU, activityRef);
        else if (EditTextEmptyChecker.isEmpty(etMandal))
            EditTextHintToaster.showHintToast(etMandal, activityRef);
        else if (EditTextEmptyChecker.isEmpty(etVillage))
            EditTextHintToaster.showHintToast(etVillage, activityRef);
        else if (EditTextEmptyChecker.isEmpty(etAddress))
            EditTextHintToaster.showHintToast(etAddress, activityRef);
        else if (EditTextLengthReader.getTextLength(etPincode) != 6)
            ResourceStringToaster.showResourceToast(activityRef, R.string.enter_valid_pincode, activityRef);
        else if (!cbBillingAddress.isChecked() && EditTextEmptyChecker.isEmpty(etBillingDistrict))
            EditTextHintToaster.showHintToast(etBillingDistrict, activityRef);
        else if (!cbBillingAddress.isChecked() && EditTextEmptyChecker.isEmpty(etBillingRoU))
            EditTextHintToaster.showHintToast(etBillingRoU, activityRef);
        else if (!cbBillingAddress.isChecked() && EditTextEmptyChecker.isEmpty(etBillingMandal))
            EditTextHintToaster.showHintToast(etBillingMandal, activityRef);
        else if (!cbBillingAddress.isChecked() && EditTextEmptyChecker.isEmpty(etBillingVillage))
            EditTextHintToaster.showHintToast(etBillingVillage, activityRef);
        else if (!cbBillingAddress.isChecked() && EditTextEmptyChecker.isEmpty(etBillingAddress))
            EditTextHintToaster.showHintToast(etBillingAddress, activityRef);
        else if (!cbBillingAddress.isChecked() && EditTextLengthReader.getTextLength(etBillingPincode) != 6)
            ResourceStringToaster.showResourceToast(activityRef, R.string.enter_valid_pincode, activityRef);
        else if (EditTextEmptyChecker.isEmpty(etUserId))
            EditTextHintToaster.showHintToast(etUserId, activityRef);
        else if (EditTextEmptyChecker.isEmpty(etPassword))
            ResourceStringToaster.showResourceToast(activityRef, R.string.enter_password, activityRef);
        else if (EditTextLengthReader.getTextLength(etPassword) < 8)
            ResourceStringToaster.showResourceToast(activityRef, R.string.enter_minimum_8_characters, activityRef);
        else if (!isValidPassword(etPassword.getText().toString().trim()))
            ResourceStringToaster.showResourceToast(activityRef, R.string.onespecialcharacter, activityRef);
        else if (EditTextEmptyChecker.isEmpty(etCnfmPassword))
            EditTextHintToaster.showHintToast(etCnfmPassword, activityRef);
        else if (!etCnfmPassword.getText().toString().equals(etPassword.getText().toString()))
            ResourceStringToaster.showResourceToast(activityRef, R.string.bothpasswords, activityRef);
        else {
            // Read once so every billing field below follows the same choice.
            boolean sameBilling = cbBillingAddress.isChecked();
            String mobile = etAuthorizedPersonMobile.getText().toString();
            // Saved before sending so the success dialog can show it through getUserID.
            Preferences.getIns().setUserID(etUserId.getText().toString());

            BulkConsumerRegRequest request = new BulkConsumerRegRequest();
            // Type "101" with activity "Bulk"; the header fields match those of the OTP requests.
            request.setTypeid("101");
            request.setAppbrover("1.9");
            request.setActivity("Bulk");
            request.setGeoaddress(Preferences.getIns().getGeoAddress());
            request.setRequestip(Preferences.getIns().getIMEI());
            request.setHskvalue("");
            request.setLatitude(Preferences.getIns().getLatitute());
            request.setLongitude(Preferences.getIns().getLongitude());
            request.setVersiondate("");
            request.setSource("mob");
            request.setCluster("W");
            request.setUsername(etUserId.getText().toString());
            request.setMobilemodel("");
            // input01 to input07 as in the general consumer's registration.
            request.setInput01(mobile);
            request.setInput02(etAuthorizedPersonName.getText().toString());
            request.setInput03(etUserId.getText().toString());
            request.setInput04(etPassword.getText().toString());
            request.setInput05("BULK CONSUMER");
            request.setInput06("");
            // input07 is the OTP held in Preferences from the earlier step, input09 the e-mail OTP
            // from this screen.
            request.setInput07(Preferences.getIns().getOtp());
            request.setInput08(etAuthorizedPersonAlternateMobile.getText().toString());
            request.setInput09(emailOtp);
            // input10 is the registered address's "R" or "U"; the GST and cheque images go in
            // input11 and input12, while the PAN and company images go in E fields below.
            request.setInput10(selectedROrU);
            request.setInput11(gstPhoto);
            request.setInput12(bankCancelledCheckPhoto);
            // Example: with the box checked and district code 5 picked for the registered address,
            // input13 is 5 even if a billing district was picked earlier; unchecked, it is
            // selectedBillingDistrictCode.
            request.setInput13(sameBilling ? selectedDistrictCode : selectedBillingDistrictCode);
            request.setInput14(sameBilling ? selectedROrU : selectedBillingROrU);
            request.setInput15(sameBilling ? selectedMandalCode : selectedBillingMandalCode);
            request.setInput16(sameBilling ? selectedVillageCode : selectedBillingVillageCode);
            request.setInput17((sameBilling ? etAddress : etBillingAddress).getText().toString());
            request.setInput18((sameBilling ? etLandmark : etBillingLandmark).getText().toString());
            request.setInput19((sameBilling ? etPincode : etBillingPincode).getText().toString());
            // The E fields carry the registered address and company details; the mail id comes
            // from verifiedEmail, not from etEmailId's text.
            request.setECUSTOMERNAME(etAuthorizedPersonName.getText().toString());
            request.setECUSTOMERAGENCYNAME(tvCompanyName.getText().toString());
            request.setECUSTOMERMOBILE(mobile);
            request.setECUSTOMERMAILID(verifiedEmail);
            request.setECUSTOMERGSTID(etGST.getText().toString());
            request.setECUSTOMERPANNUMBER(etPanNumber.getText().toString());
            request.setECUSTOMERPANIMGPATH(panPhoto);
            request.setECUSTOMERREGIMGPATH(companyPhoto);
            request.setECUSTOMERDISTRICTID(selectedDistrictCode);
            request.setECUSTOMERMANDALID(selectedMandalCode);
            request.setECUSTOMERGPWARDID(selectedVillageCode);
            request.setECUSTOMERADDRESS(etAddress.getText().toString());
            request.setECUSTOMERLANDMARK(etLandmark.getText().toString());
            request.setECUSTOMERPINCODE(etPincode.getText().toString());
            request.seteCUSTOMERTYPE("BULK CONSUMER");
            request.setECUSTEMERDESIGNATION("Bulk");
            request.setECUSTOMERSOURCE("MOB");
            request.setECUSTOMERCAPLAT(Preferences.getIns().getLatitute());
            request.setECUSTOMERCAPLONG(Preferences.getIns().getLongitude());
            request.setECUSTOMERCAPGEOADDRESS(Preferences.getIns().getGeoAddress());
            request.setECUSTOMERCAPTUERBY(mobile);
            request.setECUSTOMERIMENOIP(Preferences.getIns().getIMEI());

            // Same pattern as the OTP requests: the full request is encrypted into clientKey.
            try {
                Encrypt(new Gson().toJson(request), Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the key and the current HSK are sent.
            BulkConsumerRegRequest request1 = new BulkConsumerRegRequest();
            request1.setClientkey(clientKey);
            request1.setClientHsk(Preferences.getIns().getHskValue());
            makeRegistration(request1);
        }
    }

    /**
     * Not encrypted: the request goes as is and the reply fields are read straight from the body;
     * code "100" means success here as everywhere in this class.
     */
    private void getGstDetails(final GstDetailsRequest gstDetailsRequest) {
        if (HFAUtils.isOnline(activityRef)) {
            SPSProgressDialog.showProgressDialog(activityRef);
            RestAdapter.createService(ApiCall.class).getGstDetails(gstDetailsRequest).enqueue(new Callback<GstDetailsResponse>() {
                @Override
                public void onResponse(Call<GstDetailsResponse> call, Response<GstDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            tvCompanyName.setText(response.body().getLEGALNAME());
                            tvMobileGst.setText(response.body().getMOBILENUM());
                            tvGstAddress.setText(response.body().getADDRESS());
                        } else {
                            ResourceStringToaster.showResourceToast(activityRef, R.string.valid_gst, activityRef);
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
                        getVersionCheck();
                    } else {
                        showServerError(response);
                    }
                }

                @Override
                public void onFailure(Call<GstDetailsResponse> call, Throwable t) {
                    // A timeout re-sends the same request object, and each further timeout starts
                    // another attempt; other failures go to onRequestFailure.
                    if (t instanceof SocketTimeoutException) {
                        getGstDetails(gstDetailsRequest);
                    } else {
                        onRequestFailure(t);
                    }
                }
            });
        } else {
            // Offline: nothing is sent and only a toast appears.
            ResourceStringToaster.showResourceToast(activityRef, R.string.please_check_internet_connection, activityRef);
        }
    }

    /**
     * Replaces districtsList on success; the same list serves both district pickers.
     */
    private void getDistricts(final CommonDropDownInput commonDropDownInput) {
        if (HFAUtils.isOnline(activityRef)) {
            SPSProgressDialog.showProgressDialog(activityRef);
            RestAdapter.createService(ApiCall.class).getDistricts(commonDropDownInput).enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            districtsList = response.body().getMasterlist();
                            Log.d("DistrictsList_Size", String.valueOf(districtsList.size()));
                        } else {
                            HFAUtils.showToast(activityRef, response.body().getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
                        getVersionCheck();
                    } else {
                        showServerError(response);
                    }
                }

                @Override
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getDistricts(commonDropDownInput);
                    } else {
                        onRequestFailure(t);
                    }
                }
            });
        } else {
            ResourceStringToaster.showResourceToast(activityRef, R.string.please_check_internet_connection, activityRef);
        }
    }

    /** Loads the mandals of the registered address, or of the billing address when billing is true. */
    private void getMandals(final MastersRequest mastersRequest, final boolean billing) {
        if (HFAUtils.isOnline(activityRef)) {
            SPSProgressDialog.showProgressDialog(activityRef);
            RestAdapter.createService(ApiCall.class).getMandals(mastersRequest).enqueue(new Callback<MandalsData>() {
                @Override
                public void onResponse(Call<MandalsData> call, Response<MandalsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            if (billing)
                                billingMandalsList = response.body().getMandalli();
                            else
                                mandalsList = response.body().getMandalli();
                        } else {
                            HFAUtils.showToast(activityRef, response.body().getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
                        getVersionCheck();
                    } else {
                        showServerError(response);
                    }
                }

                @Override
                public void onFailure(Call<MandalsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // The retry keeps the billing flag so the reply still lands in the right
                        // list.
                        getMandals(mastersRequest, billing);
                    } else {
                        onRequestFailure(t);
                    }
                }
            });
        } else {
            ResourceStringToaster.showResourceToast(activityRef, R.string.please_check_internet_connection, activityRef);
        }
    }

    /** Loads the villages of the registered address, or of the billing address when billing is true. */
    private void getVillages(final MastersRequest mastersRequest, final boolean billing) {
        if (HFAUtils.isOnline(activityRef)) {
            SPSProgressDialog.showProgressDialog(activityRef);
            RestAdapter.createService(ApiCall.class).getVillages(mastersRequest).enqueue(new Callback<VillagesData>() {
                @Override
                public void onResponse(Call<VillagesData> call, Response<VillagesData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            if (billing)
                                billingVillagesList = response.body().getPanchyatli();
                            else
                                villagesList = response.body().getPanchyatli();
                        } else {
                            HFAUtils.showToast(activityRef, response.body().getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
                        getVersionCheck();
                    } else {
                        showServerError(response);
                    }
                }

                @Override
                public void onFailure(Call<VillagesData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getVillages(mastersRequest, billing);
                    } else {
                        onRequestFailure(t);
                    }
                }
            });
        } else {
            ResourceStringToaster.showResourceToast(activityRef, R.string.please_check_internet_connection, activityRef);
        }
    }

    /**
     * The reply's data is encrypted; a "100" code stores both references, reveals the OTP panel
     * and locks resend for 60 seconds.
     */
    private void sendOtp(final MobileRequest mobileRequest) {
        if (HFAUtils.isOnline(activityRef)) {
            SPSProgressDialog.showProgressDialog(activityRef);
            RestAdapter.createService(ApiCall.class).sendOtp(mobileRequest).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        CommonResponse commonResponse = decryptResponse(response.body().getData());
                        if (!TextUtils.isEmpty(commonResponse.getCode()) && commonResponse.getCode().equalsIgnoreCase("100")) {
                            internalRefer = commonResponse.getInternalreference();
                            dbreferenceid = commonResponse.getDbreferenceid();
                            ResourceStringToaster.showResourceToast(activityRef, R.string.otp_sent_successfully, activityRef);
                            btnSendOtp.setVisibility(View.GONE);
                            llOtp.setVisibility(View.VISIBLE);
                            btnResendOtp.setEnabled(false);
                            mTextField.setVisibility(View.VISIBLE);
                            if (countDownTimer != null)
                                countDownTimer.cancel();
                            // Ticks once a second; at 45300 ms left the label reads "00:45".
                            countDownTimer = new CountDownTimer(60000, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    mTextField.setText("00:" + millisUntilFinished / 1000);
                                }

                                // Resend becomes available only when the full minute has run out.
                                public void onFinish() {
                                    mTextField.setVisibility(View.GONE);
                                    btnResendOtp.setEnabled(true);
                                }
                            }.start();
                        } else {
                            HFAUtils.showToast(activityRef, commonResponse.getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
                        getVersionCheck();
                    } else {
                        showServerError(response);
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        sendOtp(mobileRequest);
                    } else {
                        onRequestFailure(t);
                    }
                }
            });
        } else {
            ResourceStringToaster.showResourceToast(activityRef, R.string.please_check_internet_connection, activityRef);
        }
    }

    /** A verified e-mail id opens the registration form and fills its e-mail field. */
    private void validateOtp(final OtpVerifyRequest otpVerifyRequest) {
        if (HFAUtils.isOnline(activityRef)) {
            SPSProgressDialog.showProgressDialog(activityRef);
            RestAdapter.createService(ApiCall.class).verifyOtp(otpVerifyRequest).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        CommonResponse commonResponse = decryptResponse(response.body().getData());
                        if (!TextUtils.isEmpty(commonResponse.getCode()) && commonResponse.getCode().equalsIgnoreCase("100")) {
                            if (countDownTimer != null)
                                countDownTimer.cancel();
                            // Read at reply time from etEmail; editing that field hides the OTP
                            // panel, so it is normally the address the OTP went to.
                            verifiedEmail = etEmail.getText().toString().trim();
                            etEmailId.setText(verifiedEmail);
                            etEmailId.setEnabled(false);
                            llEmail.setVisibility(View.GONE);
                            llOtp.setVisibility(View.GONE);
                            llBCRegister.setVisibility(View.VISIBLE);
                        } else {
                            HFAUtils.showToast(activityRef, commonResponse.getMessage());
                            tilOtp.setError(commonResponse.getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
                        getVersionCheck();
                    } else {
                        showServerError(response);
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        validateOtp(otpVerifyRequest);
                    } else {
                        onRequestFailure(t);
                    }
                }
            });
        } else {
            ResourceStringToaster.showResourceToast(activityRef, R.string.please_check_internet_connection, activityRef);
        }
    }

    /**
     * The reply is typed DistrictsData but only its data is used, decrypted into a CommonResponse.
     */
    private void makeRegistration(final BulkConsumerRegRequest bulkConsumerRegRequest) {
        if (HFAUtils.isOnline(activityRef)) {
            SPSProgressDialog.showProgressDialog(activityRef);
            RestAdapter.createService(ApiCall.class).registerBulkConsumer(bulkConsumerRegRequest).enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        CommonResponse commonResponse = decryptResponse(response.body().getData());
                        if (!TextUtils.isEmpty(commonResponse.getCode()) && commonResponse.getCode().equalsIgnoreCase("100")) {
                            // Success shows the saved user id in a dialog that leads to login; the
                            // server message is toasted either way.
                            showConfirmationDialog(getResources().getString(R.string.your_user_id) + Preferences.getIns().getUserID());
                        }
                        HFAUtils.showToast(activityRef, commonResponse.getMessage());
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
                        getVersionCheck();
                    } else {
                        showServerError(response);
                    }
                }

                @Override
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        makeRegistration(bulkConsumerRegRequest);
                    } else {
                        onRequestFailure(t);
                    }
                }
            });
        } else {
            ResourceStringToaster.showResourceToast(activityRef, R.string.please_check_internet_connection, activityRef);
        }
    }

    /** Decrypts an encrypted reply with the current HSK and reads it as a CommonResponse. */
    private CommonResponse decryptResponse(String data) {
        decryptedText = "";
        formattedJson = "{}";
        try {
            Decrypt(data, Preferences.getIns().getHskValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // nextValue parses the decrypted text and toString writes it back as compact JSON for
            // Gson.
            formattedJson = new JSONTokener(decryptedText).nextValue().toString();
            Log.d("Format", formattedJson);
        } catch (JSONException err) {
            err.printStackTrace();
        }
        return new Gson().fromJson(formattedJson, CommonResponse.class);
    }

    /**
     * Expects an error body shaped {"error":{"message":...}}; the message is logged and toasted,
     * and any other shape is only logged.
     */
    private void showServerError(Response<?> response) {
        try {
            JSONObject jObjError = new JSONObject(response.errorBody().string());
            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
            HFAUtils.showToast(activityRef, jObjError.getJSONObject("error").getString("message"));
        } catch (Exception e) {
            Log.d("Server_Error_Exception", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Also dismisses the progress dialog, since the onFailure paths do not dismiss it themselves.
     */
    private void onRequestFailure(Throwable t) {
        ResourceStringToaster.showResourceToast(activityRef, R.string.please_retry, activityRef);
        SPSProgressDialog.dismissProgressDialog();
        Log.e("onFailure() - Response", String.valueOf(t.getMessage()));
    }

    /**
     * listPosition 0 to 3 are district, rural/urban, mandal and village of the registered
     * address, 4 to 7 the same lists for the billing address. The position is the type handed to
     * BCRegisteredAddressItemClickListener.
     */
    private void showDialogWithList(final int listPosition) {

        // Any exception while building the dialog is logged and no dialog appears.
        try {
            listDialog = new Dialog(activityRef);
            listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            listDialog.setContentView(R.layout.dialog_with_list);
            TextView tvSelectionHeader = (TextView) listDialog.findViewById(R.id.tv_selecion_header);
            listDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Keeps the soft keyboard hidden while the list is shown.
            activityRef.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            final EditText etSearchText = (EditText) listDialog.findViewById(R.id.et_search);
            // Search starts hidden and is shown only for the mandal and village lists.
            etSearchText.setVisibility(View.GONE);

            lv_data = (ListView) listDialog.findViewById(R.id.list_selection);
            // The click listener receives listPosition to tell which handler the pick belongs to.
            lv_data.setOnItemClickListener(new BCRegisteredAddressItemClickListener(activityRef, listPosition));

            // One districtsList serves both the registered and the billing picker.
            if (listPosition == 0 || listPosition == 4) {
                tvSelectionHeader.setText(getResources().getString(R.string.select_district_hint));
                DistrictsAdapter districtsAdapter = new DistrictsAdapter(activityRef);
                districtsAdapter.addAll(districtsList);
                lv_data.setAdapter(districtsAdapter);
            } else if (listPosition == 1 || listPosition == 5) {
                tvSelectionHeader.setText(getResources().getString(R.string.select_rural_or_urban_hint));
                // These labels are what onRuralUrbanItemSelected maps to "R" and "U"; other text
                // would map to "".
                ArrayList<String> listRuralOrUrban = new ArrayList<>();
                listRuralOrUrban.add("Rural");
                listRuralOrUrban.add("Urban");
                lv_data.setAdapter(new ArrayAdapter<String>(activityRef, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, listRuralOrUrban));
            } else if (listPosition == 2 || listPosition == 6) {
                tvSelectionHeader.setText(getResources().getString(R.string.select_mandal_municipality));
                final MandalsAdapter mandalsAdapter = new MandalsAdapter(activityRef);
                // Position 2 shows the registered mandals, 6 the billing ones.
                mandalsAdapter.addAll(listPosition == 2 ? mandalsList : billingMandalsList);
                lv_data.setAdapter(mandalsAdapter);
                etSearchText.setVisibility(View.VISIBLE);
                // Filters on each keystroke; each dialog inflates its own search field, so
                // watchers from earlier dialogs never act on this adapter.
                etSearchText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable arg0) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                    }

                    @Override
                    public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                        mandalsAdapter.filter(cs.toString());
                    }
                });
            } else {
                tvSelectionHeader.setText(getResources().getString(R.string.select_gp_ward_id_hint));
                final VillagesAdapter villagesAdapter = new VillagesAdapter(activityRef);
                // Position 3 shows the registered villages, 7 the billing ones.
                villagesAdapter.addAll(listPosition == 3 ? villagesList : billingVillagesList);
                lv_data.setAdapter(villagesAdapter);
                etSearchText.setVisibility(View.VISIBLE);
                etSearchText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable arg0) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                    }

                    @Override
                    public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                        villagesAdapter.filter(cs.toString());
                    }
                });
            }
            HFAUtils.hideKeyboard(activityRef);
            listDialog.setCancelable(true);
            listDialog.show();

        } catch (Exception e) {
            Log.e("Exception..........", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Static entry points for the click listener; each forwards to the shared handler, with
     * billing false for the registered address.
     */
    public static void onDistrictItemClick(BCRegisteredAddressActivity activity, AdapterView<?> parent, View view, int position, long id) {
        activity.onDistrictItemSelected(parent, position, false);
    }

    public static void onRuralUrbanItemClick(BCRegisteredAddressActivity activity, AdapterView<?> parent, View view, int position, long id) {
        activity.onRuralUrbanItemSelected(parent, position, false);
    }

    public static void onMandalItemClick(BCRegisteredAddressActivity activity, AdapterView<?> parent, View view, int position, long id) {
        activity.onMandalItemSelected(parent, position, false);
    }

    public static void onVillageItemClick(BCRegisteredAddressActivity activity, AdapterView<?> parent, View view, int position, long id) {
        activity.onVillageItemSelected(parent, position, false);
    }

    /**
     * The billing entry points reach the same handlers with billing true.
     */
    public static void onBillingDistrictItemClick(BCRegisteredAddressActivity activity, AdapterView<?> parent, View view, int position, long id) {
        activity.onDistrictItemSelected(parent, position, true);
    }

    public static void onBillingRuralUrbanItemClick(BCRegisteredAddressActivity activity, AdapterView<?> parent, View view, int position, long id) {
        activity.onRuralUrbanItemSelected(parent, position, true);
    }

    public static void onBillingMandalItemClick(BCRegisteredAddressActivity activity, AdapterView<?> parent, View view, int position, long id) {
        activity.onMandalItemSelected(parent, position, true);
    }

    public static void onBillingVillageItemClick(BCRegisteredAddressActivity activity, AdapterView<?> parent, View view, int position, long id) {
        activity.onVillageItemSelected(parent, position, true);
    }

    /**
     * Acts only on the current list and a valid position; a new district clears the text of
     * rural/urban, mandal and village, so checkValidation asks for them again.
     */
    private void onDistrictItemSelected(AdapterView<?> parent, int position, boolean billing) {
        if (parent == lv_data && position < parent.getCount()) {
            Masterlist selectedData = (Masterlist) parent.getItemAtPosition(position);
            if (billing) {
                selectedBillingDistrictCode = selectedData.getDistrictCode();
                etBillingDistrict.setText(capitalize(selectedData.getDistrictName()));
                etBillingRoU.setText("");
                etBillingMandal.setText("");
                etBillingVillage.setText("");
            } else {
                selectedDistrictCode = selectedData.getDistrictCode();
                etDistrict.setText(capitalize(selectedData.getDistrictName()));
                etRoU.setText("");
                etMandal.setText("");
                etVillage.setText("");
            }
            listDialog.cancel();
        }
    }

    /**
     * Checks only that the list is current, not the position.
     */
    private void onRuralUrbanItemSelected(AdapterView<?> parent, int position, boolean billing) {
        if (parent == lv_data) {
            String ruralOrUrban = parent.getItemAtPosition(position).toString();
            // Example: "Urban" gives "U"; any label other than the two gives "".
            String rOrU = ruralOrUrban.equalsIgnoreCase("Rural") ? "R" : ruralOrUrban.equalsIgnoreCase("Urban") ? "U" : "";
            MastersRequest mastersRequest = new MastersRequest();
            // Type "3" with the district code, "R" or "U" and an empty mandal asks for the mandal
            // list.
            mastersRequest.setFTYPE("3");
            mastersRequest.setFRURALURBAN(rOrU);
            mastersRequest.setFMANDAL("");
            if (billing) {
                selectedBillingROrU = rOrU;
                etBillingRoU.setText(ruralOrUrban);
                etBillingMandal.setText("");
                etBillingVillage.setText("");
                mastersRequest.setFDISTRICT(selectedBillingDistrictCode);
            } else {
                selectedROrU = rOrU;
                etRoU.setText(ruralOrUrban);
                etMandal.setText("");
                etVillage.setText("");
                mastersRequest.setFDISTRICT(selectedDistrictCode);
            }
            // The lookup is started before the dialog closes; its reply fills the mandal list for
            // the next picker.
            getMandals(mastersRequest, billing);
            listDialog.cancel();
        }
    }

    private void onMandalItemSelected(AdapterView<?> parent, int position, boolean billing) {
        if (parent == lv_data && position < parent.getCount()) {
            Mandalli selectedData = (Mandalli) parent.getItemAtPosition(position);
            MastersRequest mastersRequest = new MastersRequest();
            // Type "5" with district, rural/urban and mandal asks for the villages of that mandal.
            mastersRequest.setFTYPE("5");
            mastersRequest.setFMANDAL(selectedData.getMANDALCODE());
            if (billing) {
                selectedBillingMandalCode = selectedData.getMANDALCODE();
                etBillingMandal.setText(selectedData.getMANDALNAME());
                etBillingVillage.setText("");
                mastersRequest.setFDISTRICT(selectedBillingDistrictCode);
                mastersRequest.setFRURALURBAN(selectedBillingROrU);
            } else {
                selectedMandalCode = selectedData.getMANDALCODE();
                etMandal.setText(selectedData.getMANDALNAME());
                etVillage.setText("");
                mastersRequest.setFDISTRICT(selectedDistrictCode);
                mastersRequest.setFRURALURBAN(selectedROrU);
            }
            getVillages(mastersRequest, billing);
            listDialog.cancel();
        }
    }

    /**
     * The last level: stores the code and name and starts no further lookup.
     */
    private void onVillageItemSelected(AdapterView<?> parent, int position, boolean billing) {
        if (parent == lv_data && position < parent.getCount()) {
            Panchyatli selectedData = (Panchyatli) parent.getItemAtPosition(position);
            if (billing) {
                selectedBillingVillageCode = selectedData.getPANCHAYATHCODE();
                etBillingVillage.setText(capitalize(selectedData.getPANCHAYATHNAME()));
            } else {
                selectedVillageCode = selectedData.getPANCHAYATHCODE();
                etVillage.setText(capitalize(selectedData.getPANCHAYATHNAME()));
            }
            listDialog.cancel();
        }
    }

    /**
     * Not cancelable, so the OK button is the only way out of it.
     */
    private void showConfirmationDialog(String uid) {
        try {
            alertDg = new Dialog(activityRef);
            alertDg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDg.setContentView(R.layout.dialog_registration_confirmation);
            TextView tvsetmessage = (TextView) alertDg.findViewById(R.id.tv_Alert);
            Button btnOk = (Button) alertDg.findViewById(R.id.btnContinue);
            btnOk.setText("OK");
            btnOk.setVisibility(View.VISIBLE);
            alertDg.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            tvsetmessage.setText(uid);
            alertDg.setCancelable(false);
            alertDg.show();

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK opens login with CLEAR_TOP and NEW_TASK and finishes this screen.
                    Intent intent = new Intent(activityRef, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    alertDg.dismiss();
                }
            });
        } catch (Exception e) {
            Log.e("Exception..........", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Encrypts and decrypts with the default HSK instead of the stored one; on "100" it stores the
     * new access token and HSK, which every later Encrypt and decryptResponse reads.
     */
    private void getVersionCheck() {
        if (HFAUtils.isOnline(activityRef)) {
            VersionCheckRequest versionCheckRequest = new VersionCheckRequest();
            versionCheckRequest.setVersion("1.9");
            versionCheckRequest.setAppname("SandBooking");
            versionCheckRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
            versionCheckRequest.setImeino(Preferences.getIns().getIMEI());
            versionCheckRequest.setHskvalue("");
            versionCheckRequest.setLat(Preferences.getIns().getLatitute());
            versionCheckRequest.setLng(Preferences.getIns().getLongitude());
            versionCheckRequest.setVersiondate("");
            try {
                Encrypt(new Gson().toJson(versionCheckRequest), "YOUR_DEFAULT_HSK");
            } catch (Exception e) {
                e.printStackTrace();
            }
            VersionCheckRequest checkRequest = new VersionCheckRequest();
            checkRequest.setClientkey(clientKey);
            SPSProgressDialog.showProgressDialog(activityRef);
            RestAdapter.createServiceBeforeLogin(ApiCall.class).checkVerAndSession(checkRequest).enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        // An empty data field is treated as a failure and asks the user to retry.
                        if (!TextUtils.isEmpty(response.body().getData())) {
                            decryptedText = "";
                            formattedJson = "{}";
                            try {
                                Decrypt(response.body().getData(), "YOUR_DEFAULT_HSK");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                            } catch (JSONException err) {
                                err.printStackTrace();
                            }
                            VersionCheckResponse versionCheckResponse = new Gson().fromJson(formattedJson, VersionCheckResponse.class);
                            if ("100".equalsIgnoreCase(versionCheckResponse.getCode())) {
                                Preferences.getIns().setAccessToken(versionCheckResponse.getToken());
                                Preferences.getIns().setHskValue(versionCheckResponse.getHsk());
                            } else {
                                HFAUtils.showToast(activityRef, versionCheckResponse.getMessage());
                            }
                        } else {
                            ResourceStringToaster.showResourceToast(activityRef, R.string.please_retry, activityRef);
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
                        ResourceStringToaster.showResourceToast(activityRef, R.string.please_retry, activityRef);
                    } else {
                        showServerError(response);
                    }
                }

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getVersionCheck();
                    } else {
                        onRequestFailure(t);
                    }
                }
            });
        } else {
            ResourceStringToaster.showResourceToast(activityRef, R.string.please_check_internet_connection, activityRef);
        }
    }

    /**
     * Scratch fields shared by Encrypt, Decrypt and their callers: each Encrypt overwrites
     * clientKey and each Decrypt overwrites decryptedText, so callers read them right after the
     * call.
     */
    public String decryptedText = "";
    public String formattedJson = "";
    public String clientKey = "";

    /**
     * strClearText holds the Base64 ciphertext. The key bytes are the key string's UTF-8 bytes, at
     * most one cipher block long: with AES's 16-byte block a 24-byte string uses its first 16
     * bytes and a 10-byte string all 10.
     */
    public String Decrypt(String strClearText, String strKey) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        byte[] iv = new byte[cipher.getBlockSize()];

        byte[] keyBytes = strKey.getBytes("UTF-8");
        SecretKeySpec key = KeyBytesCopierFactory.copyAndCreateKey(keyBytes, 0, iv, 0, keyBytes.length > iv.length ? iv.length : keyBytes.length, iv, "AES");

        byte[] decrypted = new byte[CipherIvInitAndMeasure.initCipherWithIv(iv, cipher, Cipher.DECRYPT_MODE, key, strClearText)];

        try {
            // Any decode or cipher failure is logged and rethrown as IllegalStateException, which
            // decryptResponse catches.
            decrypted = cipher.doFinal(Base64.decode(strClearText, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
            throw new IllegalStateException(e);
        }

        // Callers read the plain text from this field and ignore the return value.
        decryptedText = new String(decrypted, "UTF-8");

        return BytesDecoderLogger.decodeAndLog(decrypted, "UTF-8", "Hash", decrypted, "UTF-8");
    }

    /**
     * Uses the same key derivation as Decrypt; the Base64.DEFAULT result may hold line breaks and
     * becomes the new clientKey.
     */
    public String Encrypt(String strClearText, String strKey) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        byte[] iv = new byte[cipher.getBlockSize()];

        byte[] keyBytes = strKey.getBytes("UTF-8");
        SecretKeySpec key = KeyBytesCopierFactory.copyAndCreateKey(keyBytes, 0, iv, 0, keyBytes.length > iv.length ? iv.length : keyBytes.length, iv, "AES");
        CipherInitializer.initCipher(iv, cipher, Cipher.ENCRYPT_MODE, key);
        byte[] encrypted = cipher.doFinal(strClearText.getBytes("UTF-8"));
        clientKey = Base64.encodeToString(encrypted, Base64.DEFAULT);
        Log.d("Hash", clientKey);

        return clientKey;
    }

    /**
     * Needs a digit, an upper-case letter, one of !@#$%^&*+= and no whitespace: "Abcdefg1!"
     * passes, "abcdefg1!" and "Abcd efg1!" fail. The 4-character floor is below the 8 already
     * required.
     */
    public boolean isValidPassword(String passwordhere) {
        Pattern specailCharPatten = Pattern.compile("^(?=.*[0-9])(?=.*[A-Z])(?=.*[!@#$%^&*+=])(?=\\S+$).{4,}$");
        Matcher matcher = specailCharPatten.matcher(passwordhere);
        return matcher.matches();
    }

    /**
     * Back always leads to the dashboard, with CLEAR_TOP, and this screen is finished.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        startActivity(new Intent(this, SandDashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * The toolbar's up arrow takes the same path as back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
