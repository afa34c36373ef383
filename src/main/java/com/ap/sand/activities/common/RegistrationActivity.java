/*
 * Runs the registration screen: the user picks general or bulk consumer, proves a mobile number by
 * one-time password and is then sent to the matching address activity, while the Aadhaar and GST
 * buttons check those numbers with the server directly. A version check, encrypted with a fixed
 * key literal, stores an access token and an HSK value in Preferences on code 100, and the OTP
 * calls use that HSK as their AES key. Send OTP reruns the version check before posting, and
 * sendOtp keeps two reference ids that resend and verify echo back. Encrypt and Decrypt hand
 * results through fields that callers read right after each call.
 */
package com.ap.sand.activities.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.BCRegisteredAddressActivity;
import com.ap.sand.activities.bulk.CipherIvInitAndMeasure;
import com.ap.sand.activities.bulk.VersionCheckResponseLogger;
import com.ap.sand.activities.bulk.CipherInitializer;
import com.ap.sand.activities.bulk.BytesDecoderLogger;
import com.ap.sand.activities.bulk.BundleHelper;
import com.ap.sand.activities.general.GCDashboardActivity;
import com.ap.sand.activities.general.GCResidentialAddressActivity;
import com.ap.sand.models.requests.AadhaarRequest;
import com.ap.sand.models.requests.GstDetailsRequest;
import com.ap.sand.models.requests.MobileRequest;
import com.ap.sand.models.requests.OtpVerifyRequest;
import com.ap.sand.models.requests.VersionCheckRequest;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.VersionCheckResponse;
import com.ap.sand.models.responses.gstDetails.GstDetailsResponse;
import com.ap.sand.utils.ChangeTransformationMethod;
import com.ap.sand.utils.CustomProgressDialog;
import com.ap.sand.utils.GPSTracker;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.utils.Verhoeff;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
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

public class RegistrationActivity extends AppCompatActivity {

    /**
     * Passed to requestPermissions and checked again in onRequestPermissionsResult. The single
     * request asks for phone state and both location permissions together, so this one code covers
     * all three answers.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    private static StringBuilder sb;
    /**
     * Set to this instance first thing in onCreate; getIMEI, the dialogs, the toasts and every
     * network callback read it, so nothing that uses it may run before onCreate.
     */
    public RegistrationActivity activity;
    /**
     * encryptedText, decryptedText and formattedResponse are hand-off buffers shared by every
     * request. Encrypt writes encryptedText, Decrypt writes decryptedText, and callers turn
     * decryptedText into formattedResponse. Because they are shared, a caller must read each one
     * straight after the call that fills it. When Encrypt throws, the exception is only printed
     * and encryptedText keeps the value from the previous successful call.
     */
    public String encryptedText = "";
    public String decryptedText = "";
    public String formattedResponse = "";
    @BindView(R.id.mTextField)
    public TextView mTextField;
    @BindView(R.id.btnResendOtp)
    public MaterialButton btnResendOtp;
    /**
     * Starts empty, so onCreate always asks for permissions. Once a device id is read it is also
     * copied into Preferences, and the requests send that stored copy as requestip.
     */
    public String imeiNumber = "";
    @BindView(R.id.llMobile)
    public LinearLayout llMobile;
    @BindView(R.id.llAadhaar)
    public LinearLayout llAadhaar;
    @BindView(R.id.llGst)
    public LinearLayout llGst;
    @BindView(R.id.llOtp)
    public LinearLayout llOtp;
    @BindView(R.id.tilMobile)
    public TextInputLayout tilMobile;
    @BindView(R.id.tvFullForm)
    public TextView tvFullForm;
    @BindView(R.id.etMobile)
    public TextInputEditText etMobile;
    @BindView(R.id.btnSendOtp)
    public MaterialButton btnSendOtp;
    private Dialog alertDg;
    private Dialog locationNotFoundDialog;


    /**
     * internalRefer and dbreferenceid come from a successful sendOtp response (code 100). Resend
     * sends them as input13 and input14, and verify sends them as input02 and input01. Until the
     * first send succeeds they are null.
     */
    private String internalRefer;
    private String dbreferenceid;

    @BindView(R.id.btnVerifyOtp)
    public MaterialButton btnVerifyOtp;
    @BindView(R.id.tilOtp)
    public TextInputLayout tilOtp;
    @BindView(R.id.tetOtp)
    public TextInputEditText tetOtp;
    @BindView(R.id.btnAadhaar)
    public Button btnAadhaar;
    @BindView(R.id.tilAadhaar)
    public TextInputLayout tilAadhaar;
    @BindView(R.id.tetAadhaar)
    public TextInputEditText tetAadhaar;
    public String aadhaarNumber;

    @BindView(R.id.btnGst)
    public Button btnGst;
    @BindView(R.id.tilGst)
    public TextInputLayout tilGst;
    @BindView(R.id.tetGst)
    public TextInputEditText tetGst;

    @BindView(R.id.rgRegister)
    public RadioGroup rgRegister;
    @BindView(R.id.ivDescription)
    public ImageView ivDescription;
    @BindView(R.id.tvDescription)
    public TextView tvDescription;
    private Dialog dialogSlot;
    /**
     * Set by the radio group listener to one of two string resources. Send OTP refuses to run with
     * no radio checked, so by verification it holds one of them; validateOtp sends anything other
     * than the general-consumer string down the bulk path.
     */
    private String selectedRegistrationType = "";
    /**
     * The 60-second resend countdown started by sendOtp. The mobile field watcher and onDestroy
     * cancel it through this reference, so any new timer must be stored here as well.
     */
    private CountDownTimer yourCountDownTimer;
    /**
     * One-shot retry flag for the version checks, managed only by retryVersionCheckOnce and
     * cleared again when a version check returns code 100.
     */
    private boolean versionCheckRetried;
    /**
     * Allows one automatic resend after a send-OTP timeout. Any response from the server,
     * successful or not, clears it.
     */
    private boolean sendOtpRetried;
    private FirebaseAnalytics mFirebaseAnalytics;
    private IntentFilter mIntentFilter;
    public Toolbar toolbar;



    /**
     * These static accessors assign or read a field on the given activity, and each setter returns
     * the value it just assigned. The anonymous callbacks below use them in place of direct field
     * access.
     */
    public static String setDbreferenceid(RegistrationActivity activity, String dbreferenceid) {
        return activity.dbreferenceid = dbreferenceid;
    }

    public static String setInternalRefer(RegistrationActivity activity, String internalRefer) {
        return activity.internalRefer = internalRefer;
    }
    public static CountDownTimer getCountDownTimer(RegistrationActivity activity) {
        return activity.yourCountDownTimer;
    }

    public static CountDownTimer setCountDownTimer(RegistrationActivity activity, CountDownTimer countDownTimer) {
        return activity.yourCountDownTimer = countDownTimer;
    }


    public static String getSelectedRegistrationType(RegistrationActivity activity) {
        return activity.selectedRegistrationType;
    }

    public static String setSelectedRegistrationType(RegistrationActivity activity, String selectedRegistrationType) {
        return activity.selectedRegistrationType = selectedRegistrationType;
    }

    public static Dialog getAlertDg(RegistrationActivity activity) {
        return activity.alertDg;
    }

    public static Dialog getDialogSlot(RegistrationActivity activity) {
        return activity.dialogSlot;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: every helper called below, and each callback registered later, uses
        // this field as its context.
        activity = RegistrationActivity.this;

        HFAUtils.loadText(this, LanguagePreferences.getAppLanguage(this, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_registration);
        // ButterKnife binds the @BindView fields only after setContentView has inflated the
        // layout, so the listener setup below depends on this order.
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // Records an analytics select-content event that names this screen each time it is
        // created.
        BundleHelper.putUserMobile(bundle, FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME, "RegistrationAcitivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        new CustomProgressDialog(activity);
        HFAUtils.hideKeyboard(activity);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.registration));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // When GPS is off the user is only offered the settings screen; registration goes on, and
        // the location values sent may be stale or empty.
        LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (!service.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();

        }
        // The field starts empty, so on creation this branch always runs; it either reads the
        // device id now or asks for permissions and reads it in onRequestPermissionsResult.
        if (imeiNumber.isEmpty()) {
            readPhoneStatePermission();
        }
        // The permission request above is asynchronous, so on a first launch this reads location
        // before the user has answered that dialog.
        getPresentLocation();

        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the number hides the OTP panel and brings back Send OTP, so an OTP
                // can only be verified against the number it was sent to.
                llOtp.setVisibility(View.GONE);
                btnSendOtp.setVisibility(View.VISIBLE);
                if (s.length() > 0) {
                    tilMobile.setError(null);
                    tetOtp.setText("");
                    // Stops the old countdown, so a number changed mid-countdown does not later
                    // re-enable Resend for it. Clearing the field to empty skips this block, and
                    // the timer keeps running.
                    if (getCountDownTimer(RegistrationActivity.this) != null)
                        getCountDownTimer(RegistrationActivity.this).cancel();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tetOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the error that verify sets on a short or empty OTP as soon as the user
                // types again.
                tilOtp.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tetAadhaar.setTransformationMethod(new ChangeTransformationMethod());
        // Records the chosen consumer type and shows that type's note dialog. RadioGroup reports
        // only actual changes, so tapping the already-checked button shows nothing.
        rgRegister.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbGeneral:
                        setSelectedRegistrationType(RegistrationActivity.this, getResources().getString(R.string.general_consumer));
                        opendialogGeneral();

                        break;
                    case R.id.rbBulk:
                        setSelectedRegistrationType(RegistrationActivity.this, getResources().getString(R.string.bulk_consumer));
                        opendialogBulk();

                        break;
                    default:
                        break;
                }
            }
        });
        // Puts the fixed literal into the stored HSK before the first version check, so anything
        // that reads the stored value before a server HSK arrives uses the same key the version
        // check uses.
        Preferences.getIns().setHskValue("HSK_KEY_PLACEHOLDER");
        getVersionCheck();
    }


    @OnClick({R.id.btnSendOtp, R.id.btnResendOtp, R.id.btnVerifyOtp, R.id.btnAadhaar, R.id.btnGst})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnSendOtp:
                // RadioGroup returns -1 when no button is checked; stopping here ensures
                // selectedRegistrationType is set before any OTP is sent.
                if (rgRegister.getCheckedRadioButtonId() == -1) {
                    Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.select_type_of_consumer), Snackbar.LENGTH_SHORT).show();
                    return;
                }

                String mobileNumber = etMobile.getText().toString();
                // Stored before validation, so even a rejected number is saved. The verify request
                // later reads this saved value as input03.
                Preferences.getIns().setUserMobile(mobileNumber);
                if (isMobileValid(mobileNumber)) {
                    // The OTP version check encrypts with the literal itself; this reset keeps the
                    // stored HSK at that literal until the new server HSK is saved.
                    Preferences.getIns().setHskValue("HSK_KEY_PLACEHOLDER");
                    getVersionCheckForOtp();
                }
                break;
            case R.id.btnResendOtp:
                // Resend skips the version check and the mobile validation. It encrypts at once
                // with the HSK already stored, marks input01 as Resend and echoes the reference
                // ids from the last successful send. The button stays disabled until the countdown
                // ends.
                MobileRequest mobileRequest=new MobileRequest();
                mobileRequest.setTypeid("101");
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
                mobileRequest.setUsername(etMobile.getText().toString());
                mobileRequest.setMobilemodel("");
                mobileRequest.setInput01("Resend");
                mobileRequest.setInput02("Single");
                mobileRequest.setInput03("no");
                mobileRequest.setInput04("APTEPL");
                mobileRequest.setInput05(etMobile.getText().toString());
                mobileRequest.setInput06("1");
                mobileRequest.setInput07("1707163358597189050");
                mobileRequest.setInput08("");
                mobileRequest.setInput09("");
                mobileRequest.setInput10("");
                mobileRequest.setInput11("");
                mobileRequest.setInput12("");
                // These two ids tie the resend to the earlier send; they are null if no send has
                // succeeded since the screen opened.
                mobileRequest.setInput13(internalRefer);
                mobileRequest.setInput14(dbreferenceid);
                mobileRequest.setInput15("");
                mobileRequest.setInput16("");
                mobileRequest.setInput17("");
                mobileRequest.setInput18("");
                mobileRequest.setInput19("");
                mobileRequest.setInput20("");
                mobileRequest.setInput21("");
                mobileRequest.setInput22("");
                mobileRequest.setInput23("");
                mobileRequest.setInput24("");
                mobileRequest.setInput25("");
                mobileRequest.setInput26("");
                mobileRequest.setInput27("");
                mobileRequest.setInput28("");
                mobileRequest.setInput29("");
                mobileRequest.setInput30("");
                mobileRequest.setInput31("");
                mobileRequest.setInput32("");
                mobileRequest.setInput33("");
                mobileRequest.setInput34("");
                mobileRequest.setInput35("");
                mobileRequest.setInput36("");
                mobileRequest.setInput37("");
                mobileRequest.setInput38("");
                mobileRequest.setInput39("");
                mobileRequest.setInput40("");
                // The whole request, empty strings included, is serialized to JSON and encrypted.
                // Only the Base64 cipher text travels, inside a fresh request that carries nothing
                // but clientkey.
                String date = new Gson().toJson(mobileRequest);
                Log.d("data1", date);
                try {
                    // The result is read from the encryptedText field rather than from the return
                    // value; on an exception the previous cipher text is sent.
                    Encrypt(date, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MobileRequest mobileRequest1 = new MobileRequest();
                mobileRequest1.setClientkey(encryptedText);
                sendOtp(mobileRequest1);
                break;
            case R.id.btnVerifyOtp:
                // An empty OTP shows the field hint; fewer than 6 characters shows the invalid-OTP
                // message. Only the lower bound is checked: 12345 is rejected, 123456 is accepted,
                // and 1234567 is accepted too.
                if (tetOtp.getText().toString().equalsIgnoreCase("")) {
                    tilOtp.setError(tilOtp.getHint().toString());
                    Snackbar.make(findViewById(android.R.id.content), tilOtp.getHint().toString(), Snackbar.LENGTH_SHORT).show();
                } else if (tetOtp.getText().toString().length() < 6) {
                    tilOtp.setError(tilOtp.getHint().toString());
                    Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.Enter_the_valid_otp), Snackbar.LENGTH_SHORT).show();
                }else {
                    // The entered OTP is saved before the request; the verify payload carries both
                    // reference ids, the saved mobile and the OTP, encrypted with the stored HSK.
                    Preferences.getIns().setOtp(tetOtp.getText().toString());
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
                    otpVerifyRequest.setInput03(Preferences.getIns().getUserMobile());
                    otpVerifyRequest.setInput04(tetOtp.getText().toString());
                    otpVerifyRequest.setInput05("");
                    otpVerifyRequest.setInput06("");
                    otpVerifyRequest.setInput07("");
                    otpVerifyRequest.setInput08("");
                    otpVerifyRequest.setInput09("");
                    otpVerifyRequest.setInput10("");
                    otpVerifyRequest.setInput11("");
                    otpVerifyRequest.setInput12("");
                    otpVerifyRequest.setInput13("");
                    otpVerifyRequest.setInput14("");
                    otpVerifyRequest.setInput15("");
                    otpVerifyRequest.setInput16("");
                    otpVerifyRequest.setInput17("");
                    otpVerifyRequest.setInput18("");
                    otpVerifyRequest.setInput19("");
                    otpVerifyRequest.setInput20("");
                    otpVerifyRequest.setInput21("");
                    otpVerifyRequest.setInput22("");
                    otpVerifyRequest.setInput23("");
                    otpVerifyRequest.setInput24("");
                    otpVerifyRequest.setInput25("");
                    otpVerifyRequest.setInput26("");
                    otpVerifyRequest.setInput27("");
                    otpVerifyRequest.setInput28("");
                    otpVerifyRequest.setInput29("");
                    otpVerifyRequest.setInput30("");
                    otpVerifyRequest.setInput31("");
                    otpVerifyRequest.setInput32("");
                    otpVerifyRequest.setInput33("");
                    otpVerifyRequest.setInput34("");
                    otpVerifyRequest.setInput35("");
                    otpVerifyRequest.setInput36("");
                    otpVerifyRequest.setInput37("");
                    otpVerifyRequest.setInput38("");
                    otpVerifyRequest.setInput39("");
                    otpVerifyRequest.setInput40("");
                    String otpDate = new Gson().toJson(otpVerifyRequest);
                    Log.d("data1", otpDate);
                    try {
                        Encrypt(otpDate, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    OtpVerifyRequest otpVerifyRequest1 = new OtpVerifyRequest();
                    otpVerifyRequest1.setClientkey(encryptedText);
                    validateOtp(otpVerifyRequest1);
                }
                break;
            case R.id.btnAadhaar:
                validateAadhaar();
                break;
            case R.id.btnGst:
                // The GST number is sent unencrypted, in the field set with setEOPTMOBILENUMBER;
                // the captured-by field carries the registered mobile, which is stored only after
                // a successful OTP verification.
                if (!tetGst.getText().toString().equalsIgnoreCase("")) {
                    GstDetailsRequest gstDetailsRequest = new GstDetailsRequest();
                    gstDetailsRequest.setEOPTMOBILENUMBER(tetGst.getText().toString());
                    gstDetailsRequest.setEOTPBrowser("");
                    gstDetailsRequest.setEOTPCAPGEOADDRESS(Preferences.getIns().getGeoAddress());
                    gstDetailsRequest.setEOTPCAPLAT(Preferences.getIns().getLatitute());
                    gstDetailsRequest.setEOTPCAPLONG(Preferences.getIns().getLongitude());
                    gstDetailsRequest.setEOTPCAPTUERBY(Preferences.getIns().getRegisteredMobile());
                    gstDetailsRequest.setEOTPIMENOIP(Preferences.getIns().getIMEI());
                    gstDetailsRequest.setEOTPSOURCE("MOB");
                    gstDetailsRequest.setEScreen("BulkGSTCheck");
                    gstDetailsRequest.setEType("1");
                    getCompanyGstDetails(gstDetailsRequest);
                } else {
                    Snackbar.make(findViewById(android.R.id.content), tilGst.getHint().toString(), Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Offers to open the system location settings. The dialog cannot be dismissed by tapping
     * outside it; No merely closes it, and the screen carries on without GPS.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.gps_enable_settings))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();

                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * On API 29 (Q) and above it returns ANDROID_ID read through the activity field. Below that it
     * returns the telephony device id only when READ_PHONE_STATE is granted, and otherwise an
     * empty string.
     */
    @SuppressLint("HardwareIds")
    public String getIMEI(Context context) {
        TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String myAndroidDeviceId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            myAndroidDeviceId = android.provider.Settings.Secure.
                    getString(activity.getContentResolver(),
                            android.provider.Settings.Secure.ANDROID_ID);
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                myAndroidDeviceId = mTelephony.getDeviceId();
            }
        }
        return myAndroidDeviceId;
    }

    /**
     * super.onBackPressed finishes this screen, and then the dashboard chosen by the stored
     * remember-GC flag is started with CLEAR_TOP, which removes any activities above that
     * dashboard if it is already on the stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(Preferences.getIns().getRemeberGC() ? new Intent(this, GCDashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                : new Intent(this, SandDashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Cancelling the countdown stops onTick and onFinish from updating views of a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        if (yourCountDownTimer != null) {
            yourCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Coordinates are saved as strings built by string concatenation, so a latitude of 17.385 is
     * stored as "17.385". If GPSTracker cannot get a location, the stored values are left as they
     * were and its settings alert is shown instead.
     */
    private void getPresentLocation() {
        GPSTracker gPSTracker = new GPSTracker(this);
        if (gPSTracker.canGetLocation()) {
            double latitude = gPSTracker.getLatitude();
            Log.d("Latitude", "" + latitude);
            Preferences.getIns().setLatitude("" + latitude);
            double longitude = gPSTracker.getLongitude();
            Preferences.getIns().setLongitude("" + longitude);
            Log.d("Longitude", "" + longitude);
        } else {
            gPSTracker.showSettingsAlert(this);
        }
    }

    /**
     * Runs from onCreate and after 401, 403 or code 0 from any call. On code 100 it saves the
     * access token and the HSK; it never sends an OTP, so after such a reset the user must press
     * Send OTP again.
     */
    private void getVersionCheck() {
        if (HFAUtils.isOnline(activity)) {
            VersionCheckRequest versionCheckRequest = new VersionCheckRequest();
            versionCheckRequest.setVersion("1.9");
            versionCheckRequest.setAppname("SandBooking");
            versionCheckRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
            versionCheckRequest.setImeino(imeiNumber);
            versionCheckRequest.setHskvalue("");
            versionCheckRequest.setLat(Preferences.getIns().getLatitute());
            versionCheckRequest.setLng(Preferences.getIns().getLongitude());
            versionCheckRequest.setVersiondate("");
            // Encrypted with the fixed literal rather than the stored HSK, so this call works
            // before any HSK has been issued; the response is decrypted with that same literal.
            String date = new Gson().toJson(versionCheckRequest);
            Log.d("data1", date);
            try {
                Encrypt(date, "HSK_KEY_PLACEHOLDER");
            } catch (Exception e) {
                e.printStackTrace();
            }
            VersionCheckRequest versionCheckRequest1 = new VersionCheckRequest();
            versionCheckRequest1.setClientkey(encryptedText);

            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createServiceBeforeLogin(ApiCall.class).checkVerAndSession(versionCheckRequest1).enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        VersionCheckResponse versionCheckResponse = VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response);
                        // Data is checked on the object returned by VersionCheckResponseLogger,
                        // while decryption reads response.body() directly.
                        if (!versionCheckResponse.getData().isEmpty()) {
                            try {
                                Decrypt(response.body().getData(), "HSK_KEY_PLACEHOLDER");
                            } catch (Exception e) {
                                e.printStackTrace();
                                HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                                return;
                            }
                            try {
                                // Reparses the decrypted text and writes it back as JSON. If
                                // parsing fails, formattedResponse keeps the previous response's
                                // text, and Gson reads that instead.
                                formattedResponse = new JSONTokener(decryptedText).nextValue().toString();
                                Log.d("Format", formattedResponse);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            VersionCheckResponse versionCheckResponse1 = new Gson().fromJson(formattedResponse, VersionCheckResponse.class);
                            // Code 100 ends the retry cycle and stores the token and HSK that
                            // every later OTP request and response uses as its key. Any other code
                            // shows only the server message and stores nothing.
                            if (versionCheckResponse1.getCode().equalsIgnoreCase("100")) {
                                versionCheckRetried = false;
                                Preferences.getIns().setAccessToken(versionCheckResponse1.getToken());
                                Preferences.getIns().setHskValue(versionCheckResponse1.getHsk());
                                Log.d("tokenhsk", "Access token and HSK value updated");
                            } else {
                                HFAUtils.showToast(activity, versionCheckResponse1.getMessage());
                            }
                        } else {
                            // No payload returned: repeat the version check
                            if (retryVersionCheckOnce()) {
                                retryGetVersionCheck(RegistrationActivity.this);
                            }
                        }
                    } else if (response.code() == HttpURLConnection.HTTP_FORBIDDEN || response.code() == HttpURLConnection.HTTP_UNAUTHORIZED || response.code() == 0) {
                        // Auth-type failures put the literal back as HSK and allow one repeat,
                        // guarded by retryVersionCheckOnce; a second such failure shows please
                        // retry instead.
                        Preferences.getIns().setHskValue("HSK_KEY_PLACEHOLDER");
                        if (retryVersionCheckOnce()) {
                            retryGetVersionCheck(RegistrationActivity.this);
                        }
                    } else {
                        // Other HTTP errors are read as a JSON body shaped like
                        // {"error":{"message":...}}; any body that does not match is only logged.
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    // A timeout reruns the version check directly, without going through
                    // retryVersionCheckOnce; any other failure shows please retry.
                    if (t instanceof SocketTimeoutException) {
                        retryGetVersionCheck(RegistrationActivity.this);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Same exchange as getVersionCheck, but on code 100 it goes straight on to send the OTP. This
     * order matters: the new HSK must be stored before the OTP request is encrypted with it,
     * because sendOtp decrypts the reply with the stored value.
     */
    private void getVersionCheckForOtp() {
        if (HFAUtils.isOnline(activity)) {
            VersionCheckRequest versionCheckRequest = new VersionCheckRequest();
            versionCheckRequest.setVersion("1.9");
            versionCheckRequest.setAppname("SandBooking");
            versionCheckRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
            versionCheckRequest.setImeino(imeiNumber);
            versionCheckRequest.setHskvalue("");
            versionCheckRequest.setLat(Preferences.getIns().getLatitute());
            versionCheckRequest.setLng(Preferences.getIns().getLongitude());
            versionCheckRequest.setVersiondate("");
            String date = new Gson().toJson(versionCheckRequest);
            Log.d("data1", date);
            try {
                Encrypt(date, "HSK_KEY_PLACEHOLDER");
            } catch (Exception e) {
                e.printStackTrace();
            }
            VersionCheckRequest versionCheckRequest1 = new VersionCheckRequest();
            versionCheckRequest1.setClientkey(encryptedText);

            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createServiceBeforeLogin(ApiCall.class).checkVerAndSession(versionCheckRequest1).enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        VersionCheckResponse versionCheckResponse = VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response);
                        if (!versionCheckResponse.getData().isEmpty()) {
                            try {
                                Decrypt(response.body().getData(), "HSK_KEY_PLACEHOLDER");
                            } catch (Exception e) {
                                e.printStackTrace();
                                HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                                return;
                            }
                            try {
                                formattedResponse = new JSONTokener(decryptedText).nextValue().toString();
                                Log.d("Format", formattedResponse);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            VersionCheckResponse versionCheckResponse1 = new Gson().fromJson(formattedResponse, VersionCheckResponse.class);
                            if (versionCheckResponse1.getCode().equalsIgnoreCase("100")) {
                                versionCheckRetried = false;
                                Preferences.getIns().setAccessToken(versionCheckResponse1.getToken());
                                // Storing the HSK here, before Encrypt further down reads it back,
                                // is what makes the OTP request and its decrypted reply use the
                                // same key.
                                Preferences.getIns().setHskValue(versionCheckResponse1.getHsk());
                                Log.d("tokenhsk", "Access token and HSK value updated");
                                MobileRequest mobileRequest = new MobileRequest();
                                mobileRequest.setTypeid("101");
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
                                mobileRequest.setUsername(etMobile.getText().toString());
                                mobileRequest.setMobilemodel("");
                                // New marks a first send; the resend button sends the same shape
                                // with Resend here and with the reference ids in input13 and
                                // input14.
                                mobileRequest.setInput01("New");
                                mobileRequest.setInput02("Single");
                                mobileRequest.setInput03("no");
                                mobileRequest.setInput04("APTEPL");
                                mobileRequest.setInput05(etMobile.getText().toString());
                                mobileRequest.setInput06("1");
                                mobileRequest.setInput07("1707163358597189050");
                                mobileRequest.setInput08("");
                                mobileRequest.setInput09("");
                                mobileRequest.setInput10("");
                                mobileRequest.setInput11("");
                                mobileRequest.setInput12("");
                                mobileRequest.setInput13("");
                                mobileRequest.setInput14("");
                                mobileRequest.setInput15("");
                                mobileRequest.setInput16("");
                                mobileRequest.setInput17("");
                                mobileRequest.setInput18("");
                                mobileRequest.setInput19("");
                                mobileRequest.setInput20("");
                                mobileRequest.setInput21("");
                                mobileRequest.setInput22("");
                                mobileRequest.setInput23("");
                                mobileRequest.setInput24("");
                                mobileRequest.setInput25("");
                                mobileRequest.setInput26("");
                                mobileRequest.setInput27("");
                                mobileRequest.setInput28("");
                                mobileRequest.setInput29("");
                                mobileRequest.setInput30("");
                                mobileRequest.setInput31("");
                                mobileRequest.setInput32("");
                                mobileRequest.setInput33("");
                                mobileRequest.setInput34("");
                                mobileRequest.setInput35("");
                                mobileRequest.setInput36("");
                                mobileRequest.setInput37("");
                                mobileRequest.setInput38("");
                                mobileRequest.setInput39("");
                                mobileRequest.setInput40("");
                                String date = new Gson().toJson(mobileRequest);
                                Log.d("data1", date);
                                try {
                                    Encrypt(date, Preferences.getIns().getHskValue());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                MobileRequest mobileRequest1 = new MobileRequest();
                                mobileRequest1.setClientkey(encryptedText);
                                // Goes through the static wrapper, which just calls sendOtp with
                                // the encrypted request.
                                retrySendOtp(RegistrationActivity.this, mobileRequest1);
                            } else {
                                HFAUtils.showToast(activity, versionCheckResponse1.getMessage());
                            }
                        } else {
                            // No payload returned: reset the key and repeat the version check
                            Preferences.getIns().setHskValue("HSK_KEY_PLACEHOLDER");
                            if (retryVersionCheckOnce()) {
                                retryGetVersionCheckForOtp(RegistrationActivity.this);
                            }
                        }
                    } else if (response.code() == HttpURLConnection.HTTP_FORBIDDEN || response.code() == HttpURLConnection.HTTP_UNAUTHORIZED || response.code() == 0) {
                        // Same one-shot reset and retry as in getVersionCheck, but it reruns the
                        // OTP variant so a successful retry still sends the OTP.
                        Preferences.getIns().setHskValue("HSK_KEY_PLACEHOLDER");
                        if (retryVersionCheckOnce()) {
                            retryGetVersionCheckForOtp(RegistrationActivity.this);
                        }
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout repeats the whole OTP version check without the retry guard.
                        retryGetVersionCheckForOtp(RegistrationActivity.this);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Static entry points that let the anonymous callbacks restart a version check on a given
     * activity.
     */
    public static void retryGetVersionCheck(RegistrationActivity registrationActivity) {
        registrationActivity.getVersionCheck();
    }
    public static void retryGetVersionCheckForOtp(RegistrationActivity registrationActivity) {
        registrationActivity.getVersionCheckForOtp();
    }

    /**
     * Allows at most one automatic retry in a row. First call: flag false, set to true, returns
     * true and the caller retries. Second call: flag true, reset to false, toast shown, returns
     * false. A version check that returns code 100 also clears the flag.
     */
    private boolean retryVersionCheckOnce() {
        if (versionCheckRetried) {
            versionCheckRetried = false;
            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
            return false;
        }
        versionCheckRetried = true;
        return true;
    }

    /**
     * Requests all three permissions unless phone state is granted and at least one location
     * permission is granted. Otherwise it reads the device id at once and saves it to Preferences.
     */
    private void readPhoneStatePermission() {
        String permissions[] = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (!(ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED))) {

            ActivityCompat.requestPermissions(activity, permissions, MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
        } else {
            try {
                imeiNumber = getIMEI(activity);
                Preferences.getIns().setIMEI(imeiNumber);

            } catch (Exception e) {
                Log.d("IMEI_NUMBER", e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the id whatever the user answered; below API 29 getIMEI checks the permission again
     * and yields an empty string if it was denied, and from API 29 up ANDROID_ID needs no
     * permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_PHONE_STATE) {
            imeiNumber = getIMEI(activity);
            Preferences.getIns().setIMEI(imeiNumber);
        }
    }

    /**
     * Only these checks run, in order. An all-letter string returns false with no message.
     * Otherwise: empty shows the hint, any length other than 10 shows the ten-digit message, and a
     * first character other than 6, 7, 8 or 9 shows invalid. So 9876543210 returns true,
     * 5876543210 fails the first-digit check, and abcdefghij returns false silently.
     */
    private boolean isMobileValid(String mobile) {
        if (!Pattern.matches("[a-zA-Z]+", mobile)) {
            if (mobile.length() == 0) {
                tilMobile.setError(getString(R.string.hint_username));
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.hint_username), Snackbar.LENGTH_SHORT).show();
            } else if (mobile.length() < 10 || mobile.length() > 10) {
                tilMobile.setError(getString(R.string.mobile_10_digits));
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.mobile_10_digits), Snackbar.LENGTH_SHORT).show();
            } else if (!mobile.startsWith("6") && !mobile.startsWith("7") && !mobile.startsWith("8") && !mobile.startsWith("9")) {
                tilMobile.setError(getString(R.string.mobile_invalid));
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.mobile_invalid), Snackbar.LENGTH_SHORT).show();
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Also used by getVersionCheckForOtp and the timeout path to start a send on a given activity.
     */
    public static void retrySendOtp(RegistrationActivity registrationActivity, MobileRequest mobileRequest) {
        registrationActivity.sendOtp(mobileRequest);
    }

    /**
     * Posts the encrypted mobile request and decrypts the reply with the stored HSK. Code 100
     * saves the reference ids, switches the screen to OTP entry and starts the countdown; code 101
     * reports the number as already registered.
     */
    private void sendOtp(MobileRequest mobileRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).sendOtp(mobileRequest).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    // Any response ends the timeout-retry cycle, so a later timeout gets its own
                    // single retry.
                    sendOtpRetried = false;
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        try {
                            formattedResponse = new JSONTokener(decryptedText).nextValue().toString();
                            Log.d("Format", formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        CommonResponse commonResponse = new Gson().fromJson(formattedResponse, CommonResponse.class);

                        if (!TextUtils.isEmpty(commonResponse.getCode()) && commonResponse.getCode().equalsIgnoreCase("100")) {
                            Preferences.getIns().setUserMobile(etMobile.getText().toString());
                            // Resend and verify both need these ids, so they must be saved before
                            // the user can reach either button.
                            setInternalRefer(RegistrationActivity.this, commonResponse.getInternalreference());
                            setDbreferenceid(RegistrationActivity.this,commonResponse.getDbreferenceid());
                            HFAUtils.showToast(activity, getResources().getString(R.string.otp_sent_successfully));
                            HFAUtils.showToast(activity, commonResponse.getMessage());
                            btnSendOtp.setVisibility(View.GONE);
                            llOtp.setVisibility(View.VISIBLE);
                            tvDescription.setText(getResources().getString(R.string.otp_verification));
                            tvFullForm.setVisibility(View.GONE);
                            // Resend stays disabled and greyed until the countdown's onFinish
                            // enables it and restores its colours.
                            btnResendOtp.setEnabled(false);
                            btnResendOtp.setTextColor(getResources().getColor(R.color.grey_primary));
                            btnResendOtp.setBackgroundColor(getResources().getColor(R.color.view_background));
                            mTextField.setVisibility(View.VISIBLE);
                            ivDescription.setImageDrawable(getResources().getDrawable(R.drawable.otp));
                            // 60000 ms, ticking every 1000 ms. The label shows whole seconds left
                            // without zero padding: 59000 ms shows 00:59 and 5000 ms shows 00:5.
                            CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    mTextField.setText("00:" + millisUntilFinished / 1000);
                                }

                                public void onFinish() {
                                    mTextField.setVisibility(View.GONE);
                                    btnResendOtp.setEnabled(true);
                                    btnResendOtp.setEnabled(true);
                                    btnResendOtp.setBackgroundColor(getResources().getColor(R.color.white));
                                    btnResendOtp.setTextColor(getResources().getColor(R.color.colorPrimary));
                                }
                            }.start();
                            // Saved so the mobile field watcher and onDestroy can cancel it; a
                            // later send replaces the reference without cancelling the previous
                            // timer.
                            setCountDownTimer(RegistrationActivity.this, countDownTimer);
                        } else if (!TextUtils.isEmpty(commonResponse.getCode()) && commonResponse.getCode().equalsIgnoreCase("101")) {
                            HFAUtils.showToast(activity, commonResponse.getMessage());
                            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.mobile_no_registered), Snackbar.LENGTH_SHORT).show();
                        } else {
                            HFAUtils.showToast(activity, commonResponse.getMessage());
                        }
                    } else if (response.code() == HttpURLConnection.HTTP_FORBIDDEN || response.code() == HttpURLConnection.HTTP_UNAUTHORIZED || response.code() == 0) {
                        // Resets the key and runs the plain version check, which stores a new HSK
                        // but does not resend the OTP.
                        Preferences.getIns().setHskValue("HSK_KEY_PLACEHOLDER");
                        retryGetVersionCheck(RegistrationActivity.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    // A first timeout clears the dialog and sends the same encrypted request
                    // again; a second timeout, or any other failure, clears the flag and shows
                    // please retry.
                    if (t instanceof SocketTimeoutException && !sendOtpRetried) {
                        sendOtpRetried = true;
                        SPSProgressDialog.dismissProgressDialog();
                        retrySendOtp(RegistrationActivity.this, mobileRequest);
                    } else {
                        sendOtpRetried = false;
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Returns Base64 cipher text and also leaves it in the encryptedText field, which is the copy
     * the callers read. The cipher is AES in CBC mode with PKCS5 padding, initialised through
     * CipherInitializer with the derived key.
     */
    public String Encrypt(String plainText, String keyString) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        Cipher dcipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key is the UTF-8 bytes of keyString fitted into 16 bytes: a 20-byte string keeps its
        // first 16 bytes, and a 10-byte string fills bytes 0 to 9 and leaves bytes 10 to 15 as
        // zero. Decrypt derives its key the same way, so both sides agree for any given key
        // string.
        byte[] keyBytes = keyString.getBytes("UTF-8");
        byte[] key = new byte[16];
        int len = keyBytes.length;
        if (len > key.length) {
            len = key.length;
        }
        System.arraycopy(keyBytes, 0, key, 0, len);
        SecretKeySpec newKey = new SecretKeySpec(key, "AES");
        // The key bytes also serve as the IV
        CipherInitializer.initCipher(key, dcipher, Cipher.ENCRYPT_MODE, newKey);
        byte[] results = dcipher.doFinal(plainText.getBytes("UTF-8"));
        // Base64.DEFAULT wraps the output into lines, so the string sent as clientkey may contain
        // line breaks.
        encryptedText = Base64.encodeToString(results, Base64.DEFAULT);
        Log.d("Hash", encryptedText);
        return encryptedText;
    }

    /**
     * Mirrors Encrypt: the same key derivation and cipher mode, Base64 input, and a UTF-8 result
     * left in decryptedText.
     */
    public String Decrypt(String encryptedText, String keyString)
            throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher dcipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] keyBytes = keyString.getBytes("UTF-8");
        byte[] key = new byte[16];
        int len = keyBytes.length;
        if (len > key.length) {
            len = key.length;
        }
        System.arraycopy(keyBytes, 0, key, 0, len);
        SecretKeySpec keyspec = new SecretKeySpec(key, "AES");

        // The key bytes also serve as the IV
        byte[] results = new byte[CipherIvInitAndMeasure.initCipherWithIv(key, dcipher, Cipher.DECRYPT_MODE, keyspec, encryptedText)];
        // A failure in decoding or doFinal, such as a wrong key or bad padding, is logged and
        // rethrown as InvalidKeyException, so callers see one exception type; each caller then
        // shows please retry and stops handling that response.
        try {
            results = dcipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
            throw new InvalidKeyException(e.toString());
        }
        // Callers read this field, not the return value, before tokenizing it as JSON.
        decryptedText = new String(results, "UTF-8");
        return BytesDecoderLogger.decodeAndLog(results, "UTF-8", "Hash", results, "UTF-8");
    }

    /**
     * Checks run in order: empty shows the field hint, fewer than 12 characters shows the
     * twelve-digit message, a failed Verhoeff.validateVerhoeff shows the invalid message, and a
     * 12-digit run of one repeated digit is rejected too. Strings longer than 12 are not stopped
     * by the length check and reach Verhoeff.validateVerhoeff.
     */
    private void validateAadhaar() {
        aadhaarNumber = tetAadhaar.getText().toString().trim();
        // Saved before any check, so a rejected value is still kept in Preferences.
        Preferences.getIns().setUserAadhaar(aadhaarNumber);
        if (TextUtils.isEmpty(aadhaarNumber)) {
            Snackbar.make(findViewById(android.R.id.content), tetAadhaar.getHint().toString(), Snackbar.LENGTH_SHORT).show();
        } else if (aadhaarNumber.length() < 12) {
            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.aadhar_12_digits), Snackbar.LENGTH_SHORT).show();
        } else if (!Verhoeff.validateVerhoeff(aadhaarNumber)) {
            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.valid_aadhar), Snackbar.LENGTH_SHORT).show();
        } else if (aadhaarNumber.equalsIgnoreCase("000000000000") ||
                aadhaarNumber.equalsIgnoreCase("111111111111") ||
                aadhaarNumber.equalsIgnoreCase("222222222222") ||
                aadhaarNumber.equalsIgnoreCase("333333333333") ||
                aadhaarNumber.equalsIgnoreCase("444444444444") ||
                aadhaarNumber.equalsIgnoreCase("555555555555") ||
                aadhaarNumber.equalsIgnoreCase("666666666666") ||
                aadhaarNumber.equalsIgnoreCase("777777777777") ||
                aadhaarNumber.equalsIgnoreCase("888888888888") ||
                aadhaarNumber.equalsIgnoreCase("999999999999")) {
            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.valid_aadhar), Snackbar.LENGTH_SHORT).show();
        } else {
            // The Aadhaar number travels unencrypted in the field set with setEOPTMOBILENUMBER.
            AadhaarRequest aadhaarRequest = new AadhaarRequest();
            aadhaarRequest.setEOPTMOBILENUMBER(aadhaarNumber);
            checkAadhaar(aadhaarRequest);
        }
    }


    /**
     * Code 100 opens the general-consumer residential address screen and code 101 reports an
     * already registered Aadhaar; any other code returns with no message.
     */
    private void checkAadhaar(AadhaarRequest aadhaarRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).validateAadhaar(aadhaarRequest).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            startActivity(new Intent(activity, GCResidentialAddressActivity.class));
                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("101")) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.registered_aadhaar));
                        }
                    } else if (response.code() == HttpURLConnection.HTTP_FORBIDDEN || response.code() == HttpURLConnection.HTTP_UNAUTHORIZED || response.code() == 0) {
                        // Resets the key and reruns the plain version check; the Aadhaar request
                        // is not sent again.
                        Preferences.getIns().setHskValue("HSK_KEY_PLACEHOLDER");
                        retryGetVersionCheck(RegistrationActivity.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    // A timeout sends the same request again through the static wrapper, with no
                    // retry count.
                    if (t instanceof SocketTimeoutException) {
                        retryCheckAadhaar(RegistrationActivity.this, aadhaarRequest);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    public static void retryCheckAadhaar(RegistrationActivity activity, AadhaarRequest aadhaarRequest) {
        activity.checkAadhaar(aadhaarRequest);
    }

    /**
     * Code 100 opens the bulk registered-address screen and passes the GST text as the GST_NUMBER
     * extra; any other code shows the invalid-GST message.
     */
    private void getCompanyGstDetails(GstDetailsRequest gstDetailsRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getGstDetails(gstDetailsRequest).enqueue(new Callback<GstDetailsResponse>() {
                @Override
                public void onResponse(Call<GstDetailsResponse> call, Response<GstDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            Intent intent = new Intent(activity, BCRegisteredAddressActivity.class);
                            // Read from the field again at response time, so an edit made while
                            // the request was in flight changes the value passed on.
                            intent.putExtra("GST_NUMBER", tetGst.getText().toString());
                            startActivity(intent);
                        } else {
                            HFAUtils.showToast(activity, getResources().getString(R.string.valid_gst));
                        }
                    } else if (response.code() == HttpURLConnection.HTTP_FORBIDDEN || response.code() == HttpURLConnection.HTTP_UNAUTHORIZED || response.code() == 0) {
                        Preferences.getIns().setHskValue("HSK_KEY_PLACEHOLDER");
                        retryGetVersionCheck(RegistrationActivity.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GstDetailsResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout repeats the same request through the static wrapper, with no
                        // retry count.
                        retryCompanyGstDetails(RegistrationActivity.this, gstDetailsRequest);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    public static void retryCompanyGstDetails(RegistrationActivity registrationActivity, GstDetailsRequest gstDetailsRequest) {
        registrationActivity.getCompanyGstDetails(gstDetailsRequest);
    }

    /**
     * Static entry point for re-posting an encrypted verify request on timeout.
     */
    public static void retryValidateOtp(RegistrationActivity activity, OtpVerifyRequest otpVerifyRequest) {
        activity.validateOtp(otpVerifyRequest);
    }

    /**
     * Posts the encrypted verify request and decrypts the reply with the stored HSK. On code 100
     * it saves the mobile as registered, records General or Bulk as the consumer designation and
     * opens the matching address screen.
     */
    private void validateOtp(OtpVerifyRequest otpVerifyRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(this);
            RestAdapter.createService(ApiCall.class).verifyOtp(otpVerifyRequest).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        try {
                            formattedResponse = new JSONTokener(decryptedText).nextValue().toString();
                            Log.d("Format", formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        CommonResponse commonResponse = new Gson().fromJson(formattedResponse, CommonResponse.class);
                        if (!TextUtils.isEmpty(commonResponse.getCode()) && commonResponse.getCode().equalsIgnoreCase("100")) {
                            // Taken from the text field, not from the saved mobile, so it stores
                            // whatever the field shows at response time.
                            Preferences.getIns().setRegisteredMobile(etMobile.getText().toString());
                            Intent intent;
                            // The type string set by the radio listener decides the flow: the
                            // general-consumer string leads to the residential address screen, and
                            // anything else to the bulk registered address screen.
                            if (getSelectedRegistrationType(RegistrationActivity.this).equalsIgnoreCase(getResources().getString(R.string.general_consumer))) {
                                Preferences.getIns().setConsumerDesignation("General");
                                intent = new Intent(activity, GCResidentialAddressActivity.class);
                            } else {
                                Preferences.getIns().setConsumerDesignation("Bulk");
                                intent = new Intent(activity, BCRegisteredAddressActivity.class);
                            }
                            startActivity(intent);
                        } else {
                            HFAUtils.showToast(activity, commonResponse.getMessage());
                            // The toast shows the decrypted message, while the field error takes
                            // the outer response body's message.
                            tilOtp.setError(response.body().getMessage());
                        }
                    } else if (response.code() == HttpURLConnection.HTTP_FORBIDDEN || response.code() == HttpURLConnection.HTTP_UNAUTHORIZED || response.code() == 0) {
                        // Resets the key and reruns the plain version check; the user has to press
                        // Verify again, and with the reference ids from the last send.
                        Preferences.getIns().setHskValue("HSK_KEY_PLACEHOLDER");
                        retryGetVersionCheck(RegistrationActivity.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout re-posts the same encrypted request with no retry count.
                        retryValidateOtp(RegistrationActivity.this, otpVerifyRequest);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Builds a titleless dialog that cannot be cancelled by back or outside taps, so its OK
     * button, which dismisses it through getAlertDg, is the only way out. Failures while building
     * it are printed and not thrown.
     */
    private void showConfirmationDialog(String response) {
        try {
            alertDg = new Dialog(activity);
            alertDg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDg.setContentView(R.layout.dialog_registration_confirmation);
            TextView tv_selecion_header = (TextView) alertDg.findViewById(R.id.tv_selecion_header);
            TextView tv_Alert = (TextView) alertDg.findViewById(R.id.tv_Alert);
            Button btnContinue = (Button) alertDg.findViewById(R.id.btnContinue);
            btnContinue.setText("OK");
            btnContinue.setVisibility(View.VISIBLE);
            alertDg.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            tv_Alert.setText(response);
            alertDg.setCancelable(false);
            alertDg.show();
            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAlertDg(RegistrationActivity.this).dismiss();
                }
            });

        } catch (Exception exception) {
            System.out.println("Exception.........." + exception);
        }
    }

    /**
     * Shows the general-consumer note in a popup that can only be closed by its button. Each call
     * creates a new dialog in dialogSlot, and the close button dismisses whichever dialog that
     * field holds when it is tapped.
     */
    public void opendialogGeneral() {
        dialogSlot = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialogSlot.setContentView(R.layout.popup);
        dialogSlot.setCancelable(false);
        dialogSlot.show();
        TextView tvTextview = (TextView) dialogSlot.findViewById(R.id.tvTextview);
        tvTextview.setText(getResources().getString(R.string.general_note));
        Button btnClose = (Button) dialogSlot.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialogSlot(RegistrationActivity.this).dismiss();
            }
        });
    }

    /**
     * Same as opendialogGeneral but shows the bulk-consumer note; both share the dialogSlot field,
     * so only the newest popup is held there.
     */
    public void opendialogBulk() {
        dialogSlot = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialogSlot.setContentView(R.layout.popup);
        dialogSlot.setCancelable(false);
        dialogSlot.show();
        TextView tvTextview = (TextView) dialogSlot.findViewById(R.id.tvTextview);
        tvTextview.setText(getResources().getString(R.string.bulk_note));
        Button btnClose = (Button) dialogSlot.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialogSlot(RegistrationActivity.this).dismiss();
            }
        });
    }

}
