/*
 * Runs the sign-in screen. A version check fetches a token and an hsk value, a captcha image is
 * loaded, and then a general or bulk consumer signs in with mobile number, password and captcha
 * and is sent to the matching dashboard. A forgot-password dialog steps through sending an OTP,
 * verifying it and setting a new password, and an Aadhaar dialog sends and verifies an Aadhaar
 * OTP. Most requests are serialized with Gson, AES-encrypted with the hsk value kept in
 * Preferences, and sent as a single clientkey; replies are decrypted back to JSON through the
 * shared fields encryptedHash, decryptedText and formattedJson. Order matters: onCreate seeds the
 * default hsk before the version check, whose reply replaces the hsk that the captcha and login
 * calls then use. In most calls a 401, 403 or code-0 reply resets the hsk and reruns the version
 * check, and a socket timeout resends through the static retry helpers at the end.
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.LocationRequestFactory;
import com.ap.sand.activities.bulk.BCDashboardActivity;
import com.ap.sand.activities.bulk.EditTextEmptyChecker;
import com.ap.sand.activities.bulk.EditTextIsEmptyChecker;
import com.ap.sand.activities.bulk.EditTextLengthReader;
import com.ap.sand.activities.bulk.EditTextPrefixChecker;
import com.ap.sand.activities.bulk.MastersRequestDefaultsFiller;
import com.ap.sand.activities.bulk.MastersRequestFactory;
import com.ap.sand.activities.bulk.MastersRequestInputs07To10Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs11To14Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs15To18Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs19To22Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs23To26Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs27To30Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs31To34Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs35To38Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs39To40JsonSerializer;
import com.ap.sand.activities.bulk.VersionCheckResponseLogger;
import com.ap.sand.activities.general.GCDashboardActivity;
import com.ap.sand.models.requests.AadhaarOtpRequest;
import com.ap.sand.models.requests.LoginOtpRequest;
import com.ap.sand.models.requests.LoginRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.MobileRequest;
import com.ap.sand.models.requests.OtpVerifyRequest;
import com.ap.sand.models.requests.RegisterAadhaarRequest;
import com.ap.sand.models.requests.TokenRequest;
import com.ap.sand.models.requests.UserDetailsRequest;
import com.ap.sand.models.requests.VerifyAadhaarOtpRequest;
import com.ap.sand.models.requests.VersionCheckRequest;
import com.ap.sand.models.responses.BaseUrlResponse;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.LoginResponse;
import com.ap.sand.models.responses.VersionCheckResponse;
import com.ap.sand.models.responses.aadhaarotpresponse.AadhaarOtpResponse;
import com.ap.sand.models.responses.registeraadhaar.CallcenterData;
import com.ap.sand.models.responses.registeraadhaar.RegisterAadhaarResponse;
import com.ap.sand.models.responses.userdetails.UserDetailsResponse;
import com.ap.sand.models.responses.verifyaadhaarotp.VerifyAadhaarOtpResponse;
import com.ap.sand.utils.ChangeTransformationMethod;
import com.ap.sand.utils.CustomProgressDialog;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.utils.Verhoeff;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the ButterKnife-bound views plus the mutable state that the network callbacks, text
 * watchers and dialogs share. The request methods read and write the same fields: Encrypt fills
 * encryptedHash, Decrypt fills decryptedText, the reply handlers fill formattedJson, and the
 * forgot-password and Aadhaar dialogs assign view fields that later callbacks update. Because of
 * this, a callback that touches a dialog view only works after the method that built that dialog
 * has run.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Set to this at the start of onCreate and used as the Context for toasts, dialogs, permission
     * checks and progress dialogs; it is null before onCreate runs.
     */
    public LoginActivity loginActivity;
    /**
     * Starts empty and is filled by getIMEI from readPhoneStatePermission or
     * onRequestPermissionsResult. On Android 10 and later it holds Settings.Secure.ANDROID_ID
     * rather than a telephony id. It is sent as requestip or imeino. The first version check runs
     * in onCreate, before onStart asks for permissions, so that request carries an empty string
     * here.
     */
    public String imeiNumber = "";
    /**
     * Request code passed by isRequiredPermissionsAdded; onRequestPermissionsResult matches on it
     * and fetches the location for each permission granted.
     */
    private static final int REQUEST_MULTIPLE_PERMISSIONS = 123;
    /**
     * Request code for the combined phone-state and location request in readPhoneStatePermission;
     * its result handler reads the device id and starts a location fetch.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    private static final String TAG = "LoginActivity";

    @BindView(R.id.constraintLayout)
    public ConstraintLayout constraintLayout;
    /**
     * Phone-number section of the main sign-in layout.
     */
    @BindView(R.id.llMobile)
    public LinearLayout llMobile;
    /**
     * OTP section of the main layout; every edit of etMobile hides it again, and the older OTP
     * flow in sendOtpOld shows it.
     */
    @BindView(R.id.llOtp)
    public LinearLayout llOtp;

    /**
     * Registration section; it is hidden once a login succeeds or sendOtpOld reports that an OTP
     * was sent.
     */
    @BindView(R.id.llRegistration)
    public LinearLayout llRegistration;

    /**
     * Mobile number for sign-in; each change clears the password, captcha and OTP fields through
     * the watcher set up in onCreate.
     */
    @BindView(R.id.etMobile)
    public TextInputEditText etMobile;

    @BindView(R.id.etPassword)
    public TextInputEditText etPassword;

    /**
     * Typed captcha; the send-OTP handler accepts it only when it equals exactly the captcha id
     * that getCaptcha stored.
     */
    @BindView(R.id.etCaptcha)
    public TextInputEditText etCaptcha;

    /**
     * Shows the captcha bitmap decoded from the base64 imgurl of the getCaptcha reply.
     */
    @BindView(R.id.imgCaptcha)
    public ImageView imgCaptcha;

    /**
     * Sections of the forgot-password dialog. They are assigned only in the btnForgot branch of
     * OnClick, and sendOtp and validateOtp change their visibility, so those two callbacks need
     * that dialog to have been opened first.
     */
    public LinearLayout llForgotMobile, llForgotOtp,llChangePassword;
    private static StringBuilder logBuilder;
    /**
     * Send and resend buttons of the forgot-password dialog, assigned with it. sendOtp hides the
     * send button and greys out the resend button until its 60-second timer ends.
     */
    public Button btnForgotSendOtp, btnForgotResendOtp;
    /**
     * Built from the last known location in getDeviceLocation and passed to the geocoder; the
     * location-update path sets latitude and longitude without touching it.
     */
    public LatLng latLng;
    /**
     * Created in onCreate with the default locale, so the reverse-geocoded address text follows
     * the device language.
     */
    public Geocoder geocoder;
    /**
     * Reverse-geocoding results. It keeps its earlier list when getFromLocation throws, because
     * the assignment is then skipped.
     */
    public List<Address> addresses = new ArrayList<>();
    /**
     * Recreated on every getDeviceLocation call; the one-shot location callback removes itself
     * from this client.
     */
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private Location mLastKnownLocation;
    /**
     * Coordinates as decimal strings, for example "17.385" from a latitude of 17.385. They stay
     * empty until getDeviceLocation or its update callback has a fix, and the login and version
     * requests send these fields directly rather than the Preferences copies.
     */
    public String latitude = "", longitude = "";
    /**
     * One-shot update callback; it unregisters itself after the first non-null result.
     */
    private LocationCallback locationCallback;
    /**
     * The location-not-found dialog is created once in onCreate and reused by
     * showLocationNotFoundDialog. dialogSlot is rebuilt on every tap of the forgot button, and the
     * newest instance replaces the old reference.
     */
    private Dialog locationNotFoundDialog, dialogSlot;
    /**
     * Tapping this card reloads the captcha through getCaptcha.
     */
    @BindView(R.id.refresh)
    public MaterialCardView refresh;
    /**
     * Base64 ciphertext from the last Encrypt call. Each request builder calls Encrypt and then
     * copies this field into setClientkey right away. If Encrypt throws, the exception is only
     * printed and this field still holds whatever the previous call left there.
     */
    public String encryptedHash = "";
    /**
     * Plain text from the last Decrypt call; it becomes an empty string when decryption fails,
     * because the result array stays empty.
     */
    public String decryptedText = "";
    /**
     * Normalized JSON text that Gson parses into the reply models. Decrypt sets it to a body with
     * an empty code when decryption fails, so the later parse yields an empty code and the
     * handlers take their non-success branch.
     */
    public String formattedJson = "";
    /**
     * Consumer-type radio group. Its listener in onCreate records the choice and clears the
     * credentials.
     */
    @BindView(R.id.rgRegister)
    public RadioGroup rgRegister;
    /**
     * Empty until a radio button is checked. The send-OTP handler first refuses when no button is
     * checked, then treats any value other than the general-consumer string as bulk.
     */
    private String selectedRegistrationType = "";
    /**
     * Obtained in onCreate; logFeatureClickedEvents depends on it, so click logging works only
     * after onCreate.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    private Dialog dgs;
    public CheckBox cbDeclaration;

    @BindView(R.id.btnSignUp)
    public MaterialButton btnSignUp;

    @BindView(R.id.btnVerifyOtp)
    public MaterialButton btnVerifyOtp;

    @BindView(R.id.tilMobile)
    public TextInputLayout tilMobile;

    @BindView(R.id.tilPassword)
    public TextInputLayout tilPassword;

    @BindView(R.id.tilCaptcha)
    public TextInputLayout tilCaptcha;

    /**
     * Error area of the main OTP field; each keystroke clears it, and validateOtp writes the
     * server message into it on failure.
     */
    @BindView(R.id.tilOtp)
    public TextInputLayout tilOtp;

    @BindView(R.id.btnSendOtp)
    public MaterialButton btnSendOtp;

    @BindView(R.id.btnResendOtp)
    public MaterialButton btnResendOtp;

    @BindView(R.id.btnForgot)
    public MaterialButton btnForgot;

    @BindView(R.id.tetOtp)
    public TextInputEditText tetOtp;


    /**
     * Views of the Aadhaar dialog, assigned each time showAadhaarVerificationDialog runs.
     * getAaadhaarOtp and verifyAadharOtp write into them, so they are null until that dialog has
     * been shown once.
     */
    private TextView tvVMobile;
    private EditText etVAadhaar, etVOtp;
    private Button btnVEdit, btnVSendOtp, btnVVerify;
    private LinearLayout llVSendOtp, llVVerifyOtp;

    /**
     * Aadhaar verification dialog; verifyAadharOtp dismisses it when verification returns code
     * 100.
     */
    public Dialog aadhaarDialog;
    /**
     * Starts empty and is returned by getGeoAddress for the Aadhaar requests; getDeviceLocation
     * stores its address string through Preferences, not in this field.
     */
    private String geoAddress = "";
    /**
     * Aadhaar number returned by getRegisteredAadhaar. It prefills the Aadhaar dialog and is
     * compared with the typed number to set FTYPE on verification.
     */
    private String registeredAadhaar = "";
    /**
     * Transaction id from a successful Aadhaar OTP request; the verify request sends it back as
     * TxnID, so verification depends on an OTP having been requested first.
     */
    private String transactionId = "";
    /**
     * Mobile number linked to the Aadhaar, taken from the OTP reply; it is sent back as the
     * capture-by value when verifying.
     */
    private String aadhaarAttMobile = "";
    /**
     * Countdown label of the forgot-password dialog. It is assigned only when that dialog is
     * built, and sendOtp's timer writes the remaining seconds into it.
     */
    public TextView tvTimer;
    /**
     * One timer shared by the main screen and the forgot dialog; an edit to either mobile field
     * cancels it.
     */
    private CountDownTimer yourCountDownTimer;
    private String userId;
    /**
     * Reference ids saved by sendOtp after a successful forgot-password OTP. The resend request
     * sends them as Input13 and Input14 and the verify request as Input01 and Input02, so they are
     * null until the first successful send.
     */
    private String dbreferenceid;
    private String internalRefer;
    /**
     * User designation from a successful login; it is copied into Preferences as the consumer
     * designation.
     */
    private String typeOfConsumer = "";
    /**
     * Dialog built by showVersionDialog telling the user to update.
     */
    public Dialog versionDialog;
    private ListView lv_data;
    private IntentFilter mIntentFilter;


    /**
     * Sets up the screen and starts the session handshake. The steps run in this order: language,
     * layout, view binding, analytics, listeners, default hsk, version check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginActivity = this;
        // Applies the saved APP_LANGUAGE value through HFAUtils before the layout is inflated.
        HFAUtils.loadText(loginActivity, LanguagePreferences.getAppLanguage(loginActivity,
                "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_login);
        // Must follow setContentView: the @BindView fields stay null until this call, and the
        // listeners below use them.
        ButterKnife.bind(this);
        // Logs a SELECT_CONTENT event that names this screen in both the item id and item name.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params1 = new Bundle();
        params1.putString(FirebaseAnalytics.Param.ITEM_ID, "LoginActivity");
        params1.putString(FirebaseAnalytics.Param.ITEM_NAME, "LoginActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params1);
        HFAUtils.hideKeyboard(loginActivity);
        new CustomProgressDialog(loginActivity);
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(this, Locale.getDefault());

        // Any change to the sign-in number invalidates the step that depended on it: the OTP
        // section is hidden and the password and captcha are cleared on every keystroke, deletions
        // included.
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                llOtp.setVisibility(View.GONE);
                etPassword.setText("");
                etCaptcha.setText("");
                btnSendOtp.setVisibility(View.VISIBLE);
                // Only a non-empty number clears the field error, clears the OTP and stops a
                // running countdown; emptying the field leaves the error and timer as they were.
                if (s.length() > 0) {
                    tilMobile.setError(null);
                    tetOtp.setText("");
                    if (yourCountDownTimer != null)
                        yourCountDownTimer.cancel();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Clears the OTP error as soon as the user types or deletes anything in the OTP field.
        tetOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilOtp.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        locationNotFoundDialog = new Dialog(loginActivity, R.style.DialogFullscreen);
        // Records the chosen consumer type, which decides between the general and bulk login
        // requests in OnClick.
        rgRegister.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbGeneral:
                        setSelectedRegistrationType(LoginActivity.this, getResources().getString(R.string.general_consumer));
                        break;
                    case R.id.rbBulk:
                        setSelectedRegistrationType(LoginActivity.this, getResources().getString(R.string.bulk_consumer));
                        break;
                    // An unknown id returns before the fields are cleared, so only the two known
                    // choices reset the form.
                    default:
                        return;
                }
                // Clearing the mobile field also triggers its watcher, which hides the OTP
                // section; the password and captcha are cleared as well, so credentials typed for
                // one consumer type are not sent as the other.
                etMobile.setText("");
                etPassword.setText("");
                etCaptcha.setText("");
            }
        });
        // Seeds the default hsk before getVersionCheck, because that call encrypts its request
        // with the stored hsk; moving this below the next line would encrypt the first request
        // with whatever value was stored earlier.
        Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
        // Runs before onStart's permission check, so this first version request carries an empty
        // device id and empty coordinates.
        getVersionCheck();
    }


    /**
     * Asks for phone-state and location permissions when they are missing; otherwise it reads the
     * device id and stores it. The location is fetched only from onRequestPermissionsResult, so
     * the else branch leaves latitude and longitude as they are.
     */
    private void readPhoneStatePermission() {
        // b, c and d hold the grant states of phone state, fine location and coarse location.
        int b = ContextCompat.checkSelfPermission(loginActivity, android.Manifest.permission.READ_PHONE_STATE);
        int c = ContextCompat.checkSelfPermission(loginActivity, Manifest.permission.ACCESS_FINE_LOCATION);
        int d = ContextCompat.checkSelfPermission(loginActivity, Manifest.permission.ACCESS_COARSE_LOCATION);

        // Requests permissions only when phone state is denied and either the device is below
        // Android 10 or neither location permission is granted. Example: on Android 10 or later
        // with phone state denied but fine location granted, the else branch runs, and getIMEI
        // then returns ANDROID_ID, which needs no permission.
        if (b != PackageManager.PERMISSION_GRANTED && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                c != PackageManager.PERMISSION_GRANTED &&
                d != PackageManager.PERMISSION_GRANTED)) {
            // No permission has been granted, request permission from user.
            ActivityCompat.requestPermissions(loginActivity, new String[]{android.Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
        } else {
            // Permission has already been granted. Get the IMEI of the device.
            imeiNumber = getIMEI(loginActivity);
            // Stores the id so the forgot-password requests can read it from Preferences as
            // requestip.
            Preferences.getIns().setIMEI(imeiNumber);
            Log.d("IMEI_NUMBER", String.valueOf(imeiNumber));
        }
    }

    /**
     * Returns ANDROID_ID on Android 10 and later. Below that it returns the telephony device id
     * when READ_PHONE_STATE is granted and an empty string otherwise. The context argument is used
     * only to get the TelephonyManager; the permission check and content resolver come from this
     * activity.
     */
    @SuppressLint("HardwareIds")
    public String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            return Settings.Secure.getString(loginActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return telephonyManager.getDeviceId();
        } else
            return "";
    }


    /**
     * Dispatches the six bound buttons by view id. Each branch logs an analytics click first,
     * except refresh.
     */
    @OnClick({R.id.btnSignUp, R.id.btnVerifyOtp, R.id.btnResendOtp, R.id.btnSendOtp, R.id.refresh, R.id.btnForgot})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Builds a fresh non-cancelable forgot-password dialog on every tap and wires its
            // three stages: mobile plus send OTP, OTP verification, and new password. Only ivClose
            // and btnClose dismiss it.
            case R.id.btnForgot:
                logFeatureClickedEvents("SignUp", "Onclicked", "To Reset the password");
                dialogSlot = new Dialog(loginActivity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                dialogSlot.setContentView(R.layout.forgorpassword);
                dialogSlot.setCancelable(false);
                dialogSlot.show();
                // These ids are looked up in the dialog's own layout, so etForgotMobile is a
                // separate field from the activity's etMobile even though both layouts use the
                // same id.
                final EditText etUserId = (EditText) dialogSlot.findViewById(R.id.etUserId);
                final EditText etForgotMobile = (EditText) dialogSlot.findViewById(R.id.etMobile);
                final EditText etForgotOtp = (EditText) dialogSlot.findViewById(R.id.etOtp);
                llForgotOtp = (LinearLayout) dialogSlot.findViewById(R.id.ForgotLlOtp);
                llChangePassword = (LinearLayout) dialogSlot.findViewById(R.id.changepassword);
                llForgotMobile = (LinearLayout) dialogSlot.findViewById(R.id.ForgotLlMobile);
                btnForgotSendOtp = (Button) dialogSlot.findViewById(R.id.btnSendOtp);
                btnForgotResendOtp = (Button) dialogSlot.findViewById(R.id.btnResendOtp);
                tvTimer = (TextView) dialogSlot.findViewById(R.id.mTextField);
                // Editing the dialog's mobile number hides the dialog's OTP stage and shows its
                // send button again. It also clears the main screen's mobile error and OTP text
                // and cancels the shared timer.
                etForgotMobile.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        llForgotOtp.setVisibility(View.GONE);
                        btnForgotSendOtp.setVisibility(View.VISIBLE);
                        if (s.length() > 0) {
                            tilMobile.setError(null);
                            tetOtp.setText("");
                            if (yourCountDownTimer != null)
                                yourCountDownTimer.cancel();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                // Resends the OTP with Input01 set to "Resend" and with the two reference ids from
                // the previous successful send. Without one, those inputs are null, and Gson
                // leaves null fields out of the JSON by default.
                btnForgotResendOtp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobileRequest mobileRequest = new MobileRequest();
                        // Type 104 marks an OTP send; the same type is used for a new send and a
                        // resend, with Input01 telling them apart.
                        mobileRequest.setTypeid("104");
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
                        // The mobile number goes both in username and in Input05.
                        mobileRequest.setUsername(etForgotMobile.getText().toString());
                        mobileRequest.setMobilemodel("");
                        mobileRequest.setInput01("Resend");
                        mobileRequest.setInput02("Single");
                        mobileRequest.setInput03("no");
                        mobileRequest.setInput04("APTEPL");
                        mobileRequest.setInput05(etForgotMobile.getText().toString());
                        mobileRequest.setInput06("1");
                        mobileRequest.setInput07("YOUR_DLT_TEMPLATE_ID");
                        mobileRequest.setInput08("");
                        mobileRequest.setInput09("");
                        mobileRequest.setInput10("");
                        mobileRequest.setInput11("");
                        mobileRequest.setInput12("");
                        mobileRequest.setInput13(getInternalRefer(loginActivity));
                        mobileRequest.setInput14(getDbReferenceId(loginActivity));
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
                        // The plain request is only serialized and encrypted; what is sent is a
                        // fresh MobileRequest carrying just the ciphertext as clientkey.
                        Gson gson = new Gson();
                        String data1 = gson.toJson(mobileRequest);
                        Log.d("data1", data1);
                        try {
                            Encrypt(data1, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MobileRequest mobileRequestNew = new MobileRequest();
                        mobileRequestNew.setClientkey(encryptedHash);
                        sendOtp(mobileRequestNew);
                    }
                });

                // Validates the dialog's mobile number before asking for a new OTP. The checks run
                // in order: empty, fewer than 10 characters, a first digit from 0 to 5, then four
                // repeated-digit numbers. Only an entry that passes all four reaches the request.
                btnForgotSendOtp.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (EditTextEmptyChecker.isEmpty(etForgotMobile)) {
                            HFAUtils.showToast(loginActivity, "Please Enter Mobile Number");
                        } else if (EditTextLengthReader.getTextLength(etForgotMobile) < 10) {
                            HFAUtils.showToast(loginActivity, "Mobile Number Should be 10 digits");
                        } else if (EditTextPrefixChecker.startsWith(etForgotMobile, "0") ||
                                EditTextPrefixChecker.startsWith(etForgotMobile, "1") ||
                                EditTextPrefixChecker.startsWith(etForgotMobile, "2") ||
                                EditTextPrefixChecker.startsWith(etForgotMobile, "3") ||
                                EditTextPrefixChecker.startsWith(etForgotMobile, "4") ||
                                EditTextPrefixChecker.startsWith(etForgotMobile, "5")) {
                            HFAUtils.showToast(loginActivity, "Please Enter Valid Mobile Number");
                        } else if (etForgotMobile.getText().toString().equalsIgnoreCase("9999999999")
                                || etForgotMobile.getText().toString().equalsIgnoreCase("8888888888")
                                || etForgotMobile.getText().toString().equalsIgnoreCase("7777777777")
                                || etForgotMobile.getText().toString().equalsIgnoreCase("6666666666")) {
                            HFAUtils.showToast(loginActivity, "Please Enter Valid Mobile Number");
                        } else {
                            MobileRequest mobileRequest = new MobileRequest();
                            mobileRequest.setTypeid("104");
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
                            mobileRequest.setUsername(etForgotMobile.getText().toString());
                            mobileRequest.setMobilemodel("");
                            // A new send carries "New" in Input01 and empty reference ids, unlike
                            // the resend listener above.
                            mobileRequest.setInput01("New");
                            mobileRequest.setInput02("Single");
                            mobileRequest.setInput03("no");
                            mobileRequest.setInput04("APTEPL");
                            mobileRequest.setInput05(etForgotMobile.getText().toString());
                            mobileRequest.setInput06("1");
                            mobileRequest.setInput07("YOUR_DLT_TEMPLATE_ID");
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
                            Gson gson = new Gson();
                            String data1 = gson.toJson(mobileRequest);
                            Log.d("data1", data1);
                            try {
                                Encrypt(data1, Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            MobileRequest mobileRequestNew = new MobileRequest();
                            mobileRequestNew.setClientkey(encryptedHash);
                            sendOtp(mobileRequestNew);
                        }
                    }
                });

                ImageView ivClose = (ImageView) dialogSlot.findViewById(R.id.ivClose);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogSlot.dismiss();
                    }
                });
                // Verifies the forgot-password OTP. It shows the field hint when the field is
                // empty and a message when fewer than six characters are typed; otherwise it sends
                // both reference ids, the mobile number and the OTP.
                Button btnVerify = (Button) dialogSlot.findViewById(R.id.btnVerifyOtp);
                btnVerify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (etForgotOtp.getText().toString().equalsIgnoreCase("")) {
                            HFAUtils.showToast(loginActivity, etForgotOtp.getHint().toString());
                        } else if (EditTextLengthReader.getTextLength(etForgotOtp) < 6) {
                            ToastHelper.showStringToast(LoginActivity.this, R.string.entervalidotp, loginActivity);
                        } else {
                            OtpVerifyRequest otpVerifyRequest = new OtpVerifyRequest();
                            // Type 102 is the OTP-verification request; Input01 to Input04 carry
                            // the database reference, the internal reference, the mobile number
                            // and the typed OTP.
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
                            otpVerifyRequest.setInput01(getDbReferenceId(loginActivity));
                            otpVerifyRequest.setInput02(getInternalRefer(loginActivity));
                            otpVerifyRequest.setInput03(etForgotMobile.getText().toString());
                            otpVerifyRequest.setInput04(etForgotOtp.getText().toString());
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
                            Gson gson = new Gson();
                            String data1 = gson.toJson(otpVerifyRequest);
                            Log.d("data1", data1);
                            try {
                                Encrypt(data1, Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Only the ciphertext travels; on code 100, validateOtp swaps the
                            // dialog to the change-password stage.
                            OtpVerifyRequest mobileRequests = new OtpVerifyRequest();
                            mobileRequests.setClientkey(encryptedHash);
                            validateOtp(mobileRequests);
                        }
                    }
                });


                final EditText etOldPassword = (EditText) dialogSlot.findViewById(R.id.etOld);
                final EditText etNewPassword = (EditText) dialogSlot.findViewById(R.id.etNew);
                EditText etConfirmPassword = (EditText) dialogSlot.findViewById(R.id.etCnfm);
                Button btnChangePassword = (Button) dialogSlot.findViewById(R.id.btnChangePassword);
                // Validates and submits the new password. The checks run in order: empty, fewer
                // than 8 characters, the isValidPassword pattern on trimmed text, empty
                // confirmation, then exact equality of confirmation and new password. The first
                // failure shows its message and nothing is sent.
                btnChangePassword.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This branch returns explicitly; the other failures reach the end of the
                        // method because the else chain skips the request.
                        if (EditTextIsEmptyChecker.isEmpty(etNewPassword)) {
                            ToastHelper.showStringToast(loginActivity, R.string.enter_password, loginActivity);
                            return;
                        } else if (EditTextLengthReader.getTextLength(etNewPassword) < 8) {
                            ToastHelper.showStringToast(loginActivity, R.string.enter_minimum_8_characters, loginActivity);
                        } else if (!isValidPassword(etNewPassword.getText().toString().trim())) {
                            ToastHelper.showStringToast(loginActivity, R.string.onespecialcharacter, loginActivity);
                        } else if (EditTextIsEmptyChecker.isEmpty(etConfirmPassword))
                            HFAUtils.showToast(loginActivity, etConfirmPassword.getHint().toString());
                        else if (!etConfirmPassword.getText().toString().equals(etNewPassword.getText().toString())) {
                            ToastHelper.showStringToast(loginActivity, R.string.bothpasswords, loginActivity);
                        } else {
                            UserDetailsRequest userDetailsRequest = new UserDetailsRequest();
                            // Type 108 with the user id from Preferences as username, the new
                            // password in Input04 and the dialog's mobile number in Input15.
                            userDetailsRequest.setTypeid("108");
                            userDetailsRequest.setAppbrover("1.9");
                            userDetailsRequest.setActivity("SandBooking");
                            userDetailsRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                            userDetailsRequest.setRequestip(Preferences.getIns().getIMEI());
                            userDetailsRequest.setHskvalue("");
                            userDetailsRequest.setLatitude(Preferences.getIns().getLatitute());
                            userDetailsRequest.setLongitude(Preferences.getIns().getLongitude());
                            userDetailsRequest.setVersiondate("");
                            userDetailsRequest.setSource("mob");
                            userDetailsRequest.setCluster("W");
                            userDetailsRequest.setUsername(Preferences.getIns().getUserID());
                            userDetailsRequest.setMobilemodel("");
                            userDetailsRequest.setInput01("");
                            userDetailsRequest.setInput02("");
                            userDetailsRequest.setInput03("");
                            userDetailsRequest.setInput04(etNewPassword.getText().toString());
                            userDetailsRequest.setInput05("");
                            userDetailsRequest.setInput06("");
                            userDetailsRequest.setInput07("");
                            userDetailsRequest.setInput08("");
                            userDetailsRequest.setInput09("");
                            userDetailsRequest.setInput10("");
                            userDetailsRequest.setInput11("");
                            userDetailsRequest.setInput12("");
                            userDetailsRequest.setInput13("");
                            userDetailsRequest.setInput14("");
                            userDetailsRequest.setInput15(etForgotMobile.getText().toString());
                            userDetailsRequest.setInput16("");
                            userDetailsRequest.setInput17("");
                            userDetailsRequest.setInput18("");
                            userDetailsRequest.setInput19("");
                            userDetailsRequest.setInput20("");
                            userDetailsRequest.setInput21("");
                            userDetailsRequest.setInput22("");
                            userDetailsRequest.setInput23("");
                            userDetailsRequest.setInput24("");
                            userDetailsRequest.setInput25("");
                            userDetailsRequest.setInput26("");
                            userDetailsRequest.setInput27("");
                            userDetailsRequest.setInput28("");
                            userDetailsRequest.setInput29("");
                            userDetailsRequest.setInput30("");
                            userDetailsRequest.setInput31("");
                            userDetailsRequest.setInput32("");
                            userDetailsRequest.setInput33("");
                            userDetailsRequest.setInput34("");
                            userDetailsRequest.setInput35("");
                            userDetailsRequest.setInput36("");
                            userDetailsRequest.setInput37("");
                            userDetailsRequest.setInput38("");
                            userDetailsRequest.setInput39("");
                            userDetailsRequest.setInput40("");
                            Gson gson = new Gson();
                            String data1 = gson.toJson(userDetailsRequest);
                            try {
                                Encrypt(data1, Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // forgotPasswordDetails sends the encrypted payload and dismisses
                            // dialogSlot after code 100.
                            UserDetailsRequest mobileRequests = new UserDetailsRequest();
                            mobileRequests.setClientkey(encryptedHash);
                            forgotPasswordDetails(mobileRequests);
                        }
                    }
                });

                // Only on gaining focus, the field shows the special-character hint while fewer
                // than 8 trimmed characters are present and clears the hint otherwise; typing does
                // not re-run this check.
                etNewPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            if (etNewPassword.getText().toString().trim().length() < 8) {
                                String OTP = getResources().getString(R.string.onespecialcharacter);
                                etNewPassword.setError(OTP);
                            } else {

                                etNewPassword.setError(null);
                            }
                        }
                    }
                });

                Button btnClose = (Button) dialogSlot.findViewById(R.id.btnClose);
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogSlot.dismiss();
                    }
                });

                break;

            case R.id.btnSignUp:
                logFeatureClickedEvents("SignUp", "Onclicked", "To Register The User");
                // Opens RegistrationActivity on top of this screen, which stays in the back stack.
                Intent signUp = new Intent(this, RegistrationActivity.class);
                startActivity(signUp);
                break;

            // Validates the sign-in form and sends the encrypted login request. The general
            // consumer goes to validateOtpGeneral and the bulk consumer to validateOtpBulk.
            case R.id.btnSendOtp:
                logFeatureClickedEvents("SendOtp", "OnClicked", "Sending The Otp");
                final String mobileNumber = etMobile.getText().toString();
                // The mobile text is saved to Preferences before any validation, so even a
                // rejected entry replaces the stored mobile number.
                Preferences.getIns().setUserMobile(mobileNumber);
                // A checked id of -1 means no consumer type has been picked yet.
                if (rgRegister.getCheckedRadioButtonId() == -1) {
                    // no radio buttons are checked
                    Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.select_type_of_consumer), Snackbar.LENGTH_SHORT).show();
                } else if (etMobile.getText().toString().isEmpty()) {
                    HFAUtils.showToast(loginActivity, etMobile.getHint().toString());
                } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    ToastHelper.showStringToast(LoginActivity.this, R.string.enter_password, loginActivity);
                } else if (etCaptcha.getText().toString().isEmpty()) {
                    ToastHelper.showStringToast(LoginActivity.this, R.string.captcha_, loginActivity);
                } else if (etCaptcha.getText().toString().length() < 6) {
                    ToastHelper.showStringToast(LoginActivity.this, R.string.entercorrectcaptcha, loginActivity);
                } else if (!Preferences.getIns().getCaptchaId().equals(etCaptcha.getText().toString())) {
                    ToastHelper.showStringToast(LoginActivity.this, R.string.entercorrectcaptcha, loginActivity);
                } else {
                    if (selectedRegistrationType.equalsIgnoreCase(getResources().getString(R.string.general_consumer))) {
                        LoginOtpRequest loginRequest = new LoginOtpRequest();
                        // Type 103 is the general-consumer login. Input01 to Input04 carry the
                        // mobile number, password, captcha id and typed captcha, and Input29
                        // carries the current hsk.
                        loginRequest.setTypeid("103");
                        loginRequest.setAppbrover("1.9");
                        loginRequest.setActivity("SandBooking");
                        loginRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                        // The device id and coordinates come from this activity's fields, so they
                        // are empty if permissions or a location fix have not arrived yet.
                        loginRequest.setRequestip(imeiNumber);
                        loginRequest.setHskvalue("");
                        loginRequest.setLatitude(latitude);
                        loginRequest.setLongitude(longitude);
                        loginRequest.setMobilemodel("");
                        loginRequest.setSource("Mob");
                        loginRequest.setVersiondate("");
                        loginRequest.setCluster("W");
                        loginRequest.setUsername(etMobile.getText().toString());
                        loginRequest.setInput01(etMobile.getText().toString());
                        loginRequest.setInput02(etPassword.getText().toString());
                        loginRequest.setInput03(Preferences.getIns().getCaptchaId());
                        loginRequest.setInput04(etCaptcha.getText().toString());
                        loginRequest.setInput05("");
                        loginRequest.setInput06("");
                        loginRequest.setInput07("");
                        loginRequest.setInput08("");
                        loginRequest.setInput09("");
                        loginRequest.setInput10("");
                        loginRequest.setInput11("");
                        loginRequest.setInput12("");
                        loginRequest.setInput13("");
                        loginRequest.setInput14("");
                        loginRequest.setInput15("");
                        loginRequest.setInput16("");
                        loginRequest.setInput17("");
                        loginRequest.setInput18("");
                        loginRequest.setInput19("");
                        loginRequest.setInput20("");
                        loginRequest.setInput21("");
                        loginRequest.setInput22("");
                        loginRequest.setInput23("");
                        loginRequest.setInput24("");
                        loginRequest.setInput25("");
                        loginRequest.setInput26("");
                        loginRequest.setInput27("");
                        loginRequest.setInput28("");
                        loginRequest.setInput29(Preferences.getIns().getHskValue());
                        loginRequest.setInput30("");
                        loginRequest.setInput31("");
                        loginRequest.setInput32("");
                        loginRequest.setInput33("");
                        loginRequest.setInput34("");
                        loginRequest.setInput35("");
                        loginRequest.setInput36("");
                        loginRequest.setInput37("");
                        loginRequest.setInput38("");
                        loginRequest.setInput39("");
                        loginRequest.setInput40("");
                        Gson gson = new Gson();
                        String data1 = gson.toJson(loginRequest);
                        try {
                            // Encrypts with the hsk from the last version check; the same hsk also
                            // travels inside the payload as Input29.
                            Encrypt(data1, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LoginOtpRequest mobileRequests = new LoginOtpRequest();
                        mobileRequests.setClientkey(encryptedHash);
                        validateOtpGeneral(mobileRequests);
                    } else {
                        LoginOtpRequest loginRequest = new LoginOtpRequest();
                        // Type 105 is the bulk-consumer login; every other field matches the
                        // general request.
                        loginRequest.setTypeid("105");
                        loginRequest.setAppbrover("1.9");
                        loginRequest.setActivity("SandBooking");
                        loginRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                        loginRequest.setRequestip(imeiNumber);
                        loginRequest.setHskvalue("");
                        loginRequest.setLatitude(latitude);
                        loginRequest.setLongitude(longitude);
                        loginRequest.setMobilemodel("");
                        loginRequest.setSource("Mob");
                        loginRequest.setVersiondate("");
                        loginRequest.setCluster("W");
                        loginRequest.setUsername(etMobile.getText().toString());
                        loginRequest.setInput01(etMobile.getText().toString());
                        loginRequest.setInput02(etPassword.getText().toString());
                        loginRequest.setInput03(Preferences.getIns().getCaptchaId());
                        loginRequest.setInput04(etCaptcha.getText().toString());
                        loginRequest.setInput05("");
                        loginRequest.setInput06("");
                        loginRequest.setInput07("");
                        loginRequest.setInput08("");
                        loginRequest.setInput09("");
                        loginRequest.setInput10("");
                        loginRequest.setInput11("");
                        loginRequest.setInput12("");
                        loginRequest.setInput13("");
                        loginRequest.setInput14("");
                        loginRequest.setInput15("");
                        loginRequest.setInput16("");
                        loginRequest.setInput17("");
                        loginRequest.setInput18("");
                        loginRequest.setInput19("");
                        loginRequest.setInput20("");
                        loginRequest.setInput21("");
                        loginRequest.setInput22("");
                        loginRequest.setInput23("");
                        loginRequest.setInput24("");
                        loginRequest.setInput25("");
                        loginRequest.setInput26("");
                        loginRequest.setInput27("");
                        loginRequest.setInput28("");
                        loginRequest.setInput29(Preferences.getIns().getHskValue());
                        loginRequest.setInput30("");
                        loginRequest.setInput31("");
                        loginRequest.setInput32("");
                        loginRequest.setInput33("");
                        loginRequest.setInput34("");
                        loginRequest.setInput35("");
                        loginRequest.setInput36("");
                        loginRequest.setInput37("");
                        loginRequest.setInput38("");
                        loginRequest.setInput39("");
                        loginRequest.setInput40("");
                        Gson gson = new Gson();
                        String data1 = gson.toJson(loginRequest);
                        try {
                            Encrypt(data1, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LoginOtpRequest mobileRequests = new LoginOtpRequest();
                        mobileRequests.setClientkey(encryptedHash);
                        validateOtpBulk(mobileRequests);
                    }
                    Intent intent = new Intent(this, GCDashboardActivity.class);
                }

                break;

            case R.id.btnResendOtp:
                // Resending here only clears the typed OTP and logs the click.
                tetOtp.setText("");
                logFeatureClickedEvents("ResendOtp", "OnClicked", "ReSending The Otp");
                break;

            case R.id.btnVerifyOtp:
                logFeatureClickedEvents("VerifyOtp", "OnClicked", "Verifying Otp");

                // An empty OTP shows the error both under the field and in a snackbar.
                if (tetOtp.getText().toString().equalsIgnoreCase("")) {
                    tilOtp.setError(getResources().getString(R.string.enter_otp_otp));
                    Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.enter_otp_otp), Snackbar.LENGTH_SHORT).show();
                }
                break;

            case R.id.refresh:
                // Fetches a new captcha image and id, which replaces the id that the send-OTP
                // check compares against.
                getCaptcha();
                break;
            default:
                break;
        }
    }

    /**
     * Offers to open the system location settings; No only cancels the alert, and the alert cannot
     * be dismissed by tapping outside it.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.gps_enable_settings))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                }).setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Logs one analytics event named SandRegistrationClickedEvents, with the given category,
     * action and label as bundle strings.
     */
    public void logFeatureClickedEvents(String category, String action, String label) {
        Bundle bundle1 = new Bundle();
        bundle1.putString("category", category);
        bundle1.putString("action", action);
        bundle1.putString("label", label);
        mFirebaseAnalytics.logEvent("SandRegistrationClickedEvents", bundle1);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reads the MAC address reported by the current Wi-Fi connection and logs it under this
     * class's tag.
     */
    public static String getMacAddress(Context context) {
        WifiManager wifimanage = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiinfo = wifimanage.getConnectionInfo();
        String macAddress = wifiinfo.getMacAddress();
        Log.i(TAG, " MAC\uff1a" + macAddress);
        return macAddress;
    }

    /**
     * Runs the permission check on every start, including returns from settings or from other
     * activities, so a denied request is asked again.
     */
    @Override
    public void onStart() {
        super.onStart();
        readPhoneStatePermission();
    }

    /**
     * Walks all network interfaces and returns the first non-loopback address, formatted from its
     * hashCode through Formatter.formatIpAddress. It returns null when there is no such address or
     * when the interfaces cannot be listed.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ipStr = Formatter.formatIpAddress(inetAddress.hashCode());
                        Log.i(TAG, "***** IP=" + ipStr);
                        return ipStr;
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e(TAG, ex.toString());
        }
        return null;
    }

    /**
     * Handles both permission request codes used in this activity; other codes are ignored after
     * the super call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_PHONE_STATE:
                // The device id is read whatever the user chose. Below Android 10 a denial makes
                // getIMEI return an empty string; from Android 10 it still returns ANDROID_ID.
                imeiNumber = getIMEI(loginActivity);
                Preferences.getIns().setIMEI(imeiNumber);
                // Either location permission is enough to start the location fetch.
                if (ContextCompat.checkSelfPermission(loginActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(loginActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    getDeviceLocation();
                }
                break;
            case REQUEST_MULTIPLE_PERMISSIONS:

                // Each granted entry starts its own getDeviceLocation call, so a result that
                // grants coarse, fine and camera permissions runs it three times.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is granted.");
                            getDeviceLocation();
                        } else {
                            Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is denied.");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Collects which of coarse location, fine location and camera are not yet granted and requests
     * only those. Example: with just the camera missing it requests CAMERA alone and returns
     * false; it returns true only when all three are already granted.
     */
    private boolean isRequiredPermissionsAdded() {
        String[] permissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA
        };

        ArrayList<String> requiredPermissions = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(loginActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                requiredPermissions.add(permission);
            }
        }

        if (!requiredPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(loginActivity,
                    requiredPermissions.toArray(new String[requiredPermissions.size()]),
                    REQUEST_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Asks the fused provider for the last known location. If there is one, it stores the
     * coordinates and a reverse-geocoded address in Preferences; otherwise it registers a one-shot
     * update that stores only the coordinates. Callers check the location permission first.
     */
    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                if (task.isSuccessful()) {
                    mLastKnownLocation = task.getResult();

                    // Without a geocoder backend nothing is stored, even when a location is
                    // available; only a toast appears.
                    if (Geocoder.isPresent()) {
                        if (mLastKnownLocation != null) {
                            latLng = new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());
                            latitude = String.valueOf(latLng.latitude);
                            longitude = String.valueOf(latLng.longitude);

                            Log.d("Latitude", latitude);
                            Log.d("Longitude", longitude);
                            // Coordinates go both into the fields used by the login request and
                            // into Preferences, which the forgot-password requests read.
                            Preferences.getIns().setLatitude(latitude + "");
                            Preferences.getIns().setLongitude(longitude + "");
                            try {
                                // Asks for at most one address; an IOException is printed and the
                                // previous address list is kept.
                                addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                            } catch (IOException e) {
                                e.printStackTrace();

                            }

                            if (addresses != null) {
                                if (addresses.size() > 0) {
                                    String NameofLocality = addresses.get(0).getLocality();
                                    String area = addresses.get(0).getAdminArea();
                                    String country = addresses.get(0).getCountryName();
                                    String postalCode = addresses.get(0).getPostalCode();
                                    String featurename = addresses.get(0).getFeatureName();
                                    // Joins feature, locality, admin area, country and postal code
                                    // with commas. Missing parts are concatenated as the text
                                    // "null", so an address without a postal code ends in ",null".
                                    String addres = featurename + "," + NameofLocality + "," + area + "," + country + "," + postalCode;
                                    Log.d("Geo_Address", featurename + "," + NameofLocality + "," + area + "," + country + "," + postalCode);
                                    Preferences.getIns().setGeoAddress(addres);
                                }
                            }
                        } else {
                            // Create new location request
                            LocationRequest mLocationRequest = LocationRequestFactory.create(
                                    10000L,
                                    5000L,
                                    LocationRequest.PRIORITY_HIGH_ACCURACY);

                            // Location request callback, removed again after the first result
                            locationCallback = new LocationCallback() {

                                @Override
                                public void onLocationResult(LocationResult locationResult) {
                                    super.onLocationResult(locationResult);

                                    // A null result is ignored and the callback stays registered
                                    // until a real result arrives.
                                    if (locationResult == null) {
                                        return;
                                    }
                                    // This path stores only the coordinates; no geocoding is done,
                                    // so the Preferences address keeps its earlier value.
                                    mLastKnownLocation = locationResult.getLastLocation();
                                    if (mLastKnownLocation != null) {
                                        latitude = String.valueOf(mLastKnownLocation.getLatitude());
                                        longitude = String.valueOf(mLastKnownLocation.getLongitude());
                                        Preferences.getIns().setLatitude(latitude);
                                        Preferences.getIns().setLongitude(longitude);
                                    }
                                    // remove location updates
                                    mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
                                }
                            };

                            mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest,
                                    locationCallback,
                                    null);
                        }
                    } else {
                        Toast.makeText(LoginActivity.this, "No Geo Coder Available", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(LoginActivity.this, "unable to get last location", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the encrypted version check and, on code 100, stores the token and the new hsk and
     * then loads the captcha. Because it takes no argument, each retry rebuilds and re-encrypts
     * the request with the hsk stored at that moment.
     */
    private void getVersionCheck() {
        if (HFAUtils.isOnline(loginActivity)) {
            VersionCheckRequest versionCheckRequest = new VersionCheckRequest();
            versionCheckRequest.setVersion("1.9");
            versionCheckRequest.setAppname("SandBooking");
            versionCheckRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
            versionCheckRequest.setImeino(imeiNumber);
            versionCheckRequest.setHskvalue("");
            versionCheckRequest.setLat(latitude);
            versionCheckRequest.setLng(longitude);
            versionCheckRequest.setVersiondate("");
            Gson gson = new Gson();
            String data1 = gson.toJson(versionCheckRequest);
            Log.d("data1", data1);
            try {
                // On the first run this encrypts with the default hsk seeded in onCreate; after an
                // auth error it is again the default, because the error branches reset it first.
                Encrypt(data1, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            VersionCheckRequest versionCheckRequestNew = new VersionCheckRequest();
            versionCheckRequestNew.setClientkey(encryptedHash);
            SPSProgressDialog.showProgressDialog(loginActivity);
            RestAdapter.createServiceBeforeLogin(ApiCall.class).checkVerAndSession(versionCheckRequestNew).enqueue(new retrofit2.Callback<VersionCheckResponse>() {
                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    // A timeout calls this method again without dismissing the progress dialog or
                    // counting attempts; the next call shows the dialog again.
                    if (t instanceof SocketTimeoutException) {
                        retryGetVersionCheck(LoginActivity.this);
                    } else {
                        HFAUtils.showToast(loginActivity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }


                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        // An empty data field ends handling silently, after the progress dialog is
                        // gone.
                        if (!TextUtils.isEmpty(response.body().getData())) {
                            try {
                                // The reply is always decrypted with the literal default hsk, not
                                // the stored preference, because the new hsk is only known after
                                // this decryption.
                                Decrypt(response.body().getData(), "YOUR_DEFAULT_HSK");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // Decryption failure leaves decryptedText empty, so the tokenizer
                                // throws here; formattedJson then keeps Decrypt's fallback body
                                // and the code compared below is empty.
                                formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            VersionCheckResponse versionCheckResponse = new Gson().fromJson(formattedJson, VersionCheckResponse.class);
                            if (versionCheckResponse.getCode().equalsIgnoreCase("100")) {

                                // The hsk stored here is used to encrypt the captcha request that
                                // follows, so it must be saved before retryGetCaptcha runs.
                                Preferences.getIns().setAccessToken(versionCheckResponse.getToken());
                                Preferences.getIns().setHskValue(versionCheckResponse.getHsk());
                                if (!versionCheckResponse.getHsk().isEmpty()) {
                                    retryGetCaptcha(LoginActivity.this);
                                }
                            } else {
                                HFAUtils.showToast(loginActivity, versionCheckResponse.getMessage());
                            }
                        }

                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
                        retryGetVersionCheck(LoginActivity.this);
                    } else {
                        try {
                            // Other failures are expected to carry a JSON body with error.message;
                            // a body of another shape only logs the parse exception and shows
                            // nothing.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(loginActivity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

            });
        } else {
            ToastHelper.showStringToast(LoginActivity.this, R.string.please_check_internet_connection, loginActivity);
        }
    }

    /**
     * Sends the token request as given, without encryption, through the standard service; a
     * successful reply is only logged.
     */
    private void getAccessToken(TokenRequest tokenRequest) {
        if (HFAUtils.isOnline(loginActivity)) {
            SPSProgressDialog.showProgressDialog(LoginActivity.this);
            RestAdapter.createService(ApiCall.class).getAccessToken(tokenRequest).enqueue(new retrofit2.Callback<CommonResponse>() {
                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        retryGetAccessToken(LoginActivity.this, tokenRequest);
                    } else {
                        HFAUtils.showToast(loginActivity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }


                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(loginActivity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

            });
        } else {
            ToastHelper.showStringToast(LoginActivity.this, R.string.please_check_internet_connection, loginActivity);
        }
    }

    /**
     * Fetches the base URL from a separate service. On code 100, Preferences is cleared and then
     * the APSAND URL is stored, so the URL survives while the token and hsk are wiped.
     */
    private void getBaseUrl() {
        if (HFAUtils.isOnline(loginActivity)) {
            SPSProgressDialog.showProgressDialog(loginActivity);
            RestAdapter.createDifferentService(ApiCall.class).getUrl().enqueue(new retrofit2.Callback<BaseUrlResponse>() {
                @Override
                public void onFailure(Call<BaseUrlResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        retryGetBaseUrl(LoginActivity.this);
                    } else {
                        HFAUtils.showToast(loginActivity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }


                @Override
                public void onResponse(Call<BaseUrlResponse> call, Response<BaseUrlResponse> response) {

                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())
                                && response.body().getCode().equalsIgnoreCase("100")) {
                            Preferences.getIns().clear();
                            Preferences.getIns().setBaseUrl(response.body().getAPSAND());
                            TokenRequest tokenRequest = new TokenRequest();
                            tokenRequest.setREQUESTIP(imeiNumber);

                        } else {
                            HFAUtils.showToast(loginActivity, response.body().getMessage());
                            SPSProgressDialog.dismissProgressDialog();
                        }

                    } else {
                        SPSProgressDialog.dismissProgressDialog();
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(loginActivity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

            });
        } else {
            ToastHelper.showStringToast(LoginActivity.this, R.string.please_check_internet_connection, loginActivity);
        }
    }

    /**
     * Sends the forgot-password OTP request built in the dialog. On code 100 it saves the two
     * reference ids, moves the dialog to its OTP stage and locks the resend button for 60 seconds.
     * It uses the dialog's views, so the forgot dialog must be open.
     */
    private void sendOtp(MobileRequest registerRequest) {
        if (HFAUtils.isOnline(loginActivity)) {
            SPSProgressDialog.showProgressDialog(LoginActivity.this);
            RestAdapter.createService(ApiCall.class).sendOtp(registerRequest).enqueue(new retrofit2.Callback<CommonResponse>() {
                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        retrySendOtp(LoginActivity.this, registerRequest);
                    } else {
                        HFAUtils.showToast(loginActivity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }


                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            // Replies are decrypted with the current stored hsk, the same key used
                            // to encrypt the request.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        CommonResponse commonResponse = new Gson().fromJson(formattedJson,
                                CommonResponse.class);
                        if (!TextUtils.isEmpty(commonResponse.getCode())
                                && commonResponse.getCode().equalsIgnoreCase("100")) {
                            // Saves the main screen's mobile field, not the dialog's field, as the
                            // user mobile.
                            Preferences.getIns().setUserMobile(etMobile.getText().toString());
                            //save dbreference and internal ref into string
                            setDbReferenceId(LoginActivity.this, commonResponse.getDbreferenceid());
                            setInternalRefer(LoginActivity.this, commonResponse.getInternalreference());
                            ToastHelper.showStringToast(LoginActivity.this, R.string.otp_sent_successfully, loginActivity);
                            HFAUtils.showToast(loginActivity, commonResponse.getMessage());
                            btnForgotSendOtp.setVisibility(View.GONE);
                            llForgotOtp.setVisibility(View.VISIBLE);

                            btnForgotResendOtp.setEnabled(false);
                            btnForgotResendOtp.setTextColor(getResources().getColor(R.color.grey_primary));
                            btnForgotResendOtp.setBackgroundColor(getResources().getColor(R.color.view_background));
                            tvTimer.setVisibility(View.VISIBLE);

                            // The timer counts 60 seconds in one-second ticks. The label shows
                            // whole seconds by integer division: 45300 ms left gives "00:45", and
                            // single digits appear without padding, such as "00:5".
                            yourCountDownTimer = new CountDownTimer(60000, 1000) {

                                public void onTick(long millisUntilFinished) {
                                    tvTimer.setText("" + "00:" + millisUntilFinished / 1000);
                                }

                                // After the full minute the label is hidden and the resend button
                                // gets its enabled colours back.
                                public void onFinish() {
                                    tvTimer.setVisibility(View.GONE);
                                    btnForgotResendOtp.setEnabled(true);
                                    btnForgotResendOtp.setEnabled(true);
                                    btnForgotResendOtp.setBackgroundColor(getResources().getColor(R.color.white));
                                    btnForgotResendOtp.setTextColor(getResources().getColor(R.color.colorPrimary));
                                }

                            }.start();
                        } else {
                            HFAUtils.showToast(loginActivity, commonResponse.getMessage());
                        }

                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
                        retryGetVersionCheck(LoginActivity.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(loginActivity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

            });
        } else {
            ToastHelper.showStringToast(LoginActivity.this, R.string.please_check_internet_connection, loginActivity);
        }
    }

    /**
     * Sends a plain LoginRequest for an OTP. Code 100 shows the main OTP section and starts a
     * 60-second resend lock, and code 110 starts the Aadhaar lookup.
     */
    private void sendOtpOld(LoginRequest loginRequest) {
        if (HFAUtils.isOnline(loginActivity)) {
            SPSProgressDialog.showProgressDialog(LoginActivity.this);
            RestAdapter.createService(ApiCall.class).sendLoginOtp(loginRequest).enqueue(new retrofit2.Callback<CommonResponse>() {
                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        retrySendOtpOld(LoginActivity.this, loginRequest);
                    } else {
                        HFAUtils.showToast(loginActivity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }


                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())
                                && response.body().getCode().equalsIgnoreCase("100")) {
                            ToastHelper.showStringToast(LoginActivity.this, R.string.otp_sent_successfully, loginActivity);
                            btnSendOtp.setVisibility(View.GONE);
                            llOtp.setVisibility(View.VISIBLE);
                            llRegistration.setVisibility(View.GONE);
                            btnResendOtp.setEnabled(false);
                            btnResendOtp.setTextColor(getResources().getColor(R.color.grey_primary));
                            btnResendOtp.setBackgroundColor(getResources().getColor(R.color.view_background));
                            tvTimer.setVisibility(View.VISIBLE);
                            // The resend button and timer label are hidden straight after being
                            // set up, so the countdown below runs without being shown on the main
                            // screen.
                            btnResendOtp.setVisibility(View.GONE);
                            tvTimer.setVisibility(View.GONE);
                            Preferences.getIns().setOtpSent(true);
                            yourCountDownTimer = new CountDownTimer(60000, 1000) {

                                public void onTick(long millisUntilFinished) {
                                    tvTimer.setText("" + "00:" + millisUntilFinished / 1000);
                                }

                                public void onFinish() {
                                    tvTimer.setVisibility(View.GONE);
                                    btnResendOtp.setEnabled(true);
                                    btnResendOtp.setBackgroundColor(getResources().getColor(R.color.white));
                                    btnResendOtp.setTextColor(getResources().getColor(R.color.colorPrimary));
                                }

                            }.start();
                        } else if (!TextUtils.isEmpty(response.body().getCode())
                                && response.body().getCode().equalsIgnoreCase("101")
                                || !TextUtils.isEmpty(response.body().getCode())
                                && response.body().getCode().equalsIgnoreCase("103")
                                || TextUtils.isEmpty(response.body().getCode())
                                || !response.body().getCode().equalsIgnoreCase("110")) {
                            Snackbar.make(findViewById(android.R.id.content), response.body().getMessage(), Snackbar.LENGTH_SHORT).show();
                        } else {
                            // Builds the Aadhaar lookup request from the trimmed mobile number,
                            // the geoAddress field, the current coordinates and the device id.
                            RegisterAadhaarRequest registerAadhaarRequest = new RegisterAadhaarRequest();
                            registerAadhaarRequest.setE_OPT_MOBILE_NUMBER(etMobile.getText().toString().trim());
                            registerAadhaarRequest.setE_OTP_browser("MOB");
                            registerAadhaarRequest.setE_OTP_CAP_GEOADDRESS(getGeoAddress(LoginActivity.this));
                            registerAadhaarRequest.setE_OTP_CAP_LAT(latitude);
                            registerAadhaarRequest.setE_OTP_CAP_LONG(longitude);
                            registerAadhaarRequest.setE_OTP_CAPTUERBY(etMobile.getText().toString());
                            registerAadhaarRequest.setE_OTP_IMENO_IP(imeiNumber);
                            registerAadhaarRequest.setE_OTP_SOURCE("MOB");
                            retryGetRegisteredAadhaar(LoginActivity.this, registerAadhaarRequest);
                        }


                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(loginActivity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

            });
        } else {
            ToastHelper.showStringToast(LoginActivity.this, R.string.please_check_internet_connection, loginActivity);
        }
    }

    /**
     * Looks up the Aadhaar number stored for the mobile. On code 100 it keeps the first
     * call-centre record's number and opens the verification dialog.
     */
    private void getRegisteredAadhaar(RegisterAadhaarRequest registerAadhaarRequest) {
        if (HFAUtils.isOnline(loginActivity)) {
            SPSProgressDialog.showProgressDialog(LoginActivity.this);
            RestAdapter.createService(ApiCall.class).getRegisteredAadhaar(registerAadhaarRequest).enqueue(new retrofit2.Callback<RegisterAadhaarResponse>() {
                @Override
                public void onFailure(Call<RegisterAadhaarResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        retryGetRegisteredAadhaar(LoginActivity.this, registerAadhaarRequest);
                    } else {
                        HFAUtils.showToast(loginActivity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }


                @Override
                public void onResponse(Call<RegisterAadhaarResponse> call, Response<RegisterAadhaarResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())
                                && response.body().getCode().equalsIgnoreCase("100")) {
                            CallcenterData callcenterData = response.body().getCallcenterData().get(0);
                            // Stored before the dialog opens, because the dialog prefills its
                            // field from this value when it is built.
                            setRegisteredAadhaar(LoginActivity.this, callcenterData.getCUSTOMER_UID_NUM());
                            retryShowAadhaarVerificationDialog(LoginActivity.this);
                        } else {
                            HFAUtils.showToast(loginActivity, response.body().getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
                        retryGetVersionCheck(LoginActivity.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(loginActivity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

            });
        } else {
            ToastHelper.showStringToast(LoginActivity.this, R.string.please_check_internet_connection, loginActivity);
        }
    }

    /**
     * Requests an Aadhaar OTP. On code 100 the dialog switches from its send stage to its verify
     * stage and records the linked mobile and the transaction id that verification needs.
     */
    private void getAaadhaarOtp(AadhaarOtpRequest aadhaarOtpRequest) {
        if (HFAUtils.isOnline(loginActivity)) {
            SPSProgressDialog.showProgressDialog(LoginActivity.this);
            RestAdapter.createService(ApiCall.class).getAadhaarOtp(aadhaarOtpRequest).enqueue(new retrofit2.Callback<AadhaarOtpResponse>() {
                @Override
                public void onFailure(Call<AadhaarOtpResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        retryGetAadhaarOtp(LoginActivity.this, aadhaarOtpRequest);
                    } else {
                        HFAUtils.showToast(loginActivity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }


                @Override
                public void onResponse(Call<AadhaarOtpResponse> call, Response<AadhaarOtpResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // The status code and failure reason of this reply sit in a nested
                        // response object, not at the top level.
                        if (!TextUtils.isEmpty(response.body().getResponse().getCode())
                                && response.body().getResponse().getCode().equalsIgnoreCase("100")) {
                            llVSendOtp.setVisibility(View.GONE);
                            llVVerifyOtp.setVisibility(View.VISIBLE);
                            setAadhaarAttMobile(LoginActivity.this, response.body().getUidMobno());
                            tvVMobile.setText(response.body().getUidMobno());
                            setTransactionId(LoginActivity.this, response.body().getTxn());
                        } else {
                            HFAUtils.showToast(loginActivity, response.body().getResponse().getReason());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
                        retryGetVersionCheck(LoginActivity.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(loginActivity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

            });
        } else {
            ToastHelper.showStringToast(LoginActivity.this, R.string.please_check_internet_connection, loginActivity);
        }
    }

    /**
     * Verifies the forgot-password OTP; on code 100 the dialog hides the mobile and OTP stages and
     * shows the change-password stage.
     */
    private void validateOtp(OtpVerifyRequest otpVerifyRequest) {
        if (HFAUtils.isOnline(loginActivity)) {
            SPSProgressDialog.showProgressDialog(LoginActivity.this);
            RestAdapter.createService(ApiCall.class).verifyOtp(otpVerifyRequest).enqueue(new retrofit2.Callback<CommonResponse>() {
                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        retryValidateOtp(LoginActivity.this, otpVerifyRequest);
                    } else {
                        HFAUtils.showToast(loginActivity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }


                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        CommonResponse commonResponse = new Gson().fromJson(formattedJson,
                                CommonResponse.class);
                        if (!TextUtils.isEmpty(commonResponse.getCode())
                                && commonResponse.getCode().equalsIgnoreCase("100")) {
                            llForgotMobile.setVisibility(View.GONE);
                            llForgotOtp.setVisibility(View.GONE);
                            llChangePassword.setVisibility(View.VISIBLE);
                        } else {
                            HFAUtils.showToast(loginActivity, commonResponse.getMessage());
                            // The failure message is also put under the main screen's OTP field,
                            // taken from the outer reply rather than the decrypted one.
                            tilOtp.setError(response.body().getMessage());
                        }

                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {

                        Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
                        retryGetVersionCheck(LoginActivity.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(loginActivity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

            });
        } else {
            ToastHelper.showStringToast(LoginActivity.this, R.string.please_check_internet_connection, loginActivity);
        }
    }

    /**
     * Submits the new password; on code 100 it shows a confirmation and dismisses the
     * forgot-password dialog through getDialogSlot.
     */
    private void forgotPasswordDetails(UserDetailsRequest userDetailsRequest) {
        if (HFAUtils.isOnline(loginActivity)) {
            SPSProgressDialog.showProgressDialog(LoginActivity.this);
            RestAdapter.createService(ApiCall.class).ForgetPassword(userDetailsRequest).enqueue(new retrofit2.Callback<UserDetailsResponse>() {
                @Override
                public void onFailure(Call<UserDetailsResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        retryForgotPasswordDetails(LoginActivity.this, userDetailsRequest);
                    } else {
                        HFAUtils.showToast(loginActivity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }


                @Override
                public void onResponse(Call<UserDetailsResponse> call, Response<UserDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        UserDetailsResponse userDetailsResponse = new Gson().fromJson(formattedJson, UserDetailsResponse.class);
                        if (!TextUtils.isEmpty(userDetailsResponse.getCode())
                                && userDetailsResponse.getCode().equalsIgnoreCase("100")) {
                            ToastHelper.showStringToast(LoginActivity.this, R.string.password_changed_successfully, loginActivity);
                            getDialogSlot(LoginActivity.this).dismiss();
                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(loginActivity, userDetailsResponse.getMessage());
                        }

                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        SPSProgressDialog.dismissProgressDialog();
                        Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
                        retryGetVersionCheck(LoginActivity.this);
                    } else {
                        try {
                            SPSProgressDialog.dismissProgressDialog();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(loginActivity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

            });
        } else {
            ToastHelper.showStringToast(LoginActivity.this, R.string.please_check_internet_connection, loginActivity);
        }
    }

    /**
     * Sends the bulk-consumer login and decrypts the reply. On code 100 it stores the session
     * details and opens BCDashboardActivity; on code 101 with a stored user id it offers to end
     * the old session.
     */
    private void validateOtpBulk(LoginOtpRequest loginOtpRequest) {
        if (HFAUtils.isOnline(loginActivity)) {
            SPSProgressDialog.showProgressDialog(LoginActivity.this);
            RestAdapter.createService(ApiCall.class).getLogin(loginOtpRequest).enqueue(new retrofit2.Callback<LoginResponse>() {
                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        retryValidateOtpBulk(LoginActivity.this, loginOtpRequest);
                    } else {
                        HFAUtils.showToast(loginActivity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }


                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LoginResponse loginResponse = new Gson().fromJson(formattedJson, LoginResponse.class);
                        if (loginResponse.getCode().equalsIgnoreCase("100")) {
                            // From here on the token and hsk from this reply are used for
                            // encrypting later requests, replacing the ones from the version
                            // check.
                            Preferences.getIns().setAccessToken(loginResponse.getTocid());
                            Preferences.getIns().setHskValue(loginResponse.getHsk());
                            Preferences.getIns().setEncUser(loginResponse.getEncuser());
                            Preferences.getIns().setUserID(loginResponse.getUserId());
                            Preferences.getIns().setUserDistrict(loginResponse.getDistrictId());
                            Preferences.getIns().setUserMobile(loginResponse.getUserMobile());
                            Preferences.getIns().setConsumerName(loginResponse.getUserName());
                            Preferences.getIns().setEmail(loginResponse.getMailid());
                            Preferences.getIns().setLogTime(loginResponse.getLogtime());
                            Preferences.getIns().setMaskedUserId(loginResponse.getUserMobileMask());
                            Preferences.getIns().setRole(loginResponse.getUserRole());
                            llRegistration.setVisibility(View.GONE);
                            setTypeOfConsumer(LoginActivity.this, loginResponse.getUserDesignation());
                            Preferences.getIns().setConsumerDesignation(getTypeOfConsumer(LoginActivity.this));
                            startActivity(new Intent(LoginActivity.this, BCDashboardActivity.class));
                        } else if (loginResponse.getCode().equalsIgnoreCase("101")
                                && !Preferences.getIns().getUserID().isEmpty()) {
                            // The prompt cannot be cancelled and has only a Yes button, which runs
                            // logoutService.
                            new MaterialAlertDialogBuilder(loginActivity, R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Note")
                                    .setMessage("Previous login session is not expired so please terminate your session and Re-Login again")
                                    .setCancelable(false)
                                    .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            retryLogoutService(LoginActivity.this);
                                        }
                                    }).show();
                        } else {
                            HFAUtils.showToast(loginActivity, loginResponse.getMessage());
                        }

                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
                        retryGetVersionCheck(LoginActivity.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(loginActivity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

            });
        } else {
            ToastHelper.showStringToast(LoginActivity.this, R.string.please_check_internet_connection, loginActivity);
        }
    }

    /**
     * Same as the bulk login except that success shows a snackbar and opens GCDashboardActivity,
     * and the 101 case checks the stored user id in a nested test.
     */
    private void validateOtpGeneral(LoginOtpRequest loginOtpRequest) {
        if (HFAUtils.isOnline(loginActivity)) {
            SPSProgressDialog.showProgressDialog(LoginActivity.this);
            RestAdapter.createService(ApiCall.class).getLogin(loginOtpRequest).enqueue(new retrofit2.Callback<LoginResponse>() {
                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        retryValidateOtpGeneral(LoginActivity.this, loginOtpRequest);
                    } else {
                        HFAUtils.showToast(loginActivity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }


                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LoginResponse loginResponse = new Gson().fromJson(formattedJson, LoginResponse.class);
                        if (loginResponse.getCode().equalsIgnoreCase("100")) {
                            Snackbar.make(findViewById(android.R.id.content), "Login Successful", Snackbar.LENGTH_SHORT).show();
                            Preferences.getIns().setAccessToken(loginResponse.getTocid());
                            Preferences.getIns().setHskValue(loginResponse.getHsk());
                            Preferences.getIns().setEncUser(loginResponse.getEncuser());
                            Preferences.getIns().setUserID(loginResponse.getUserId());
                            Preferences.getIns().setUserDistrict(loginResponse.getDistrictId());
                            Preferences.getIns().setUserMobile(loginResponse.getUserMobile());
                            Preferences.getIns().setConsumerName(loginResponse.getUserName());
                            Preferences.getIns().setLogTime(loginResponse.getLogtime());
                            Preferences.getIns().setEmail(loginResponse.getMailid());
                            Preferences.getIns().setMaskedUserId(loginResponse.getUserMobileMask());
                            Preferences.getIns().setRole(loginResponse.getUserRole());
                            llRegistration.setVisibility(View.GONE);
                            setTypeOfConsumer(LoginActivity.this, loginResponse.getUserDesignation());
                            Preferences.getIns().setConsumerDesignation(getTypeOfConsumer(LoginActivity.this));
                            startActivity(new Intent(LoginActivity.this, GCDashboardActivity.class));
                        } else if (loginResponse.getCode().equalsIgnoreCase("101")) {
                            if (!Preferences.getIns().getUserID().isEmpty()) {
                                new MaterialAlertDialogBuilder(loginActivity, R.style.MaterialAlertDialog_Rounded)
                                        .setTitle("Note")
                                        .setMessage("Previous login session is not expired so please terminate your session and Re-Login again")
                                        .setCancelable(false)
                                        .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                retryLogoutService(LoginActivity.this);
                                            }
                                        }).show();
                            } else {
                                HFAUtils.showToast(loginActivity, loginResponse.getMessage());
                            }
                        } else {
                            HFAUtils.showToast(loginActivity, loginResponse.getMessage());
                        }

                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
                        retryGetVersionCheck(LoginActivity.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(loginActivity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

            });
        } else {
            ToastHelper.showStringToast(LoginActivity.this, R.string.please_check_internet_connection, loginActivity);
        }
    }


    /**
     * Verifies the Aadhaar OTP. Code 100 closes the dialog, code 401 with the retry-exceeded
     * reason sends the user back to request a new OTP, and any other reply only clears the typed
     * OTP.
     */
    private void verifyAadharOtp(VerifyAadhaarOtpRequest verifyAadhaarOtpRequest) {
        if (HFAUtils.isOnline(loginActivity)) {
            SPSProgressDialog.showProgressDialog(LoginActivity.this);
            RestAdapter.createService(ApiCall.class).verifyAadhaarOtp(verifyAadhaarOtpRequest).enqueue(new retrofit2.Callback<VerifyAadhaarOtpResponse>() {
                @Override
                public void onFailure(Call<VerifyAadhaarOtpResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        retryVerifyAadharOtp(LoginActivity.this, verifyAadhaarOtpRequest);
                    } else {
                        HFAUtils.showToast(loginActivity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }


                @Override
                public void onResponse(Call<VerifyAadhaarOtpResponse> call, Response<VerifyAadhaarOtpResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())
                                && response.body().getCode().equalsIgnoreCase("100")) {
                            HFAUtils.showToast(loginActivity, response.body().getReason());
                            aadhaarDialog.dismiss();
                        } else if (!TextUtils.isEmpty(response.body().getCode())
                                && response.body().getCode().equalsIgnoreCase("401") && response.body().getReason().equalsIgnoreCase("Retry attempt exceeded. Generate new OTP.")) {
                            HFAUtils.showToast(loginActivity, response.body().getReason());
                            etVOtp.setText("");
                            llVSendOtp.setVisibility(View.VISIBLE);
                            llVVerifyOtp.setVisibility(View.GONE);
                        } else {
                            HFAUtils.showToast(loginActivity, response.body().getReason());
                            etVOtp.setText("");
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
                        retryGetVersionCheck(LoginActivity.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(loginActivity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

            });
        } else {
            ToastHelper.showStringToast(LoginActivity.this, R.string.please_check_internet_connection, loginActivity);
        }
    }

    /**
     * Requests a captcha using the same request shape as the version check, encrypted with the
     * stored hsk. It shows the returned image and saves the captcha id that the sign-in check
     * compares with.
     */
    private void getCaptcha() {
        if (HFAUtils.isOnline(loginActivity)) {
            VersionCheckRequest versionCheckRequest = new VersionCheckRequest();
            versionCheckRequest.setVersion("1.9");
            versionCheckRequest.setAppname("SandBooking");
            versionCheckRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
            versionCheckRequest.setImeino(imeiNumber);
            versionCheckRequest.setHskvalue("");
            versionCheckRequest.setLat(latitude);
            versionCheckRequest.setLng(longitude);
            versionCheckRequest.setVersiondate("");

            Gson gson = new Gson();
            String data1 = gson.toJson(versionCheckRequest);
            try {
                Encrypt(data1, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            VersionCheckRequest versionCheckRequestNew = new VersionCheckRequest();
            versionCheckRequestNew.setClientkey(encryptedHash);

            SPSProgressDialog.showProgressDialog(LoginActivity.this);
            RestAdapter.createService(ApiCall.class).getCaptcha(versionCheckRequestNew).enqueue(new retrofit2.Callback<VersionCheckResponse>() {
                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        retryGetCaptcha(LoginActivity.this);
                    } else {
                        HFAUtils.showToast(loginActivity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }


                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        VersionCheckResponse versionCheckResponse = new Gson().fromJson(formattedJson, VersionCheckResponse.class);
                        if (versionCheckResponse.getCode().equalsIgnoreCase("100")) {
                            // imgurl carries base64 image bytes. If they do not decode to a
                            // bitmap, BitmapFactory returns null and the image view is cleared.
                            byte[] encodeByte = Base64.decode(versionCheckResponse.getImgurl(), Base64.DEFAULT);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
                            imgCaptcha.setImageBitmap(bitmap);
                            // This id becomes the value that the typed captcha must equal in the
                            // send-OTP handler.
                            Preferences.getIns().setCaptchaId(versionCheckResponse.getCapchid());
                            Log.d("tokenhsk", Preferences.getIns().getCaptchaId());
                        } else {
                            HFAUtils.showToast(loginActivity, versionCheckResponse.getMessage());
                        }

                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
                        retryGetVersionCheck(LoginActivity.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(loginActivity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

            });
        } else {
            ToastHelper.showStringToast(LoginActivity.this, R.string.please_check_internet_connection, loginActivity);
        }
    }

    /**
     * Requires at least one digit, one uppercase letter, one character from !@#$%^&*+=, no
     * whitespace and at least 4 characters. Example: "Abc#1234" matches, while "abc#1234" fails
     * because it has no uppercase letter; the 8-character minimum is enforced by the caller.
     */
    public boolean isValidPassword(final String password) {
        Pattern pattern;
        Matcher matcher;

        final String PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[A-Z])(?=.*[!@#$%^&*+=])(?=\\S+$).{4,}$";

        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(password);

        return matcher.matches();
    }

    /**
     * Accepts exactly 10 characters beginning with 6, 7, 8 or 9. An input made only of letters,
     * such as "abc", returns false without setting any error. Empty and wrong-length inputs set
     * the field error and show a snackbar, and a 10-character number with another first digit
     * shows the invalid-number message.
     */
    private boolean isMobileValid(String mobile) {
        if (!Pattern.matches("[a-zA-Z]+", mobile)) {
            if (mobile.length() == 0) {
                tilMobile.setError(tilMobile.getHint().toString());
                Snackbar.make(findViewById(android.R.id.content), tilMobile.getHint().toString(), Snackbar.LENGTH_LONG).show();
            } else if (mobile.length() == 10) {
                if (mobile.startsWith("6") || mobile.startsWith("7") || mobile.startsWith("8") || mobile.startsWith("9")) {
                    return true;
                }
                tilMobile.setError(getString(R.string.mobile_invalid));
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.mobile_invalid), Snackbar.LENGTH_SHORT).show();
            } else {
                tilMobile.setError(getString(R.string.mobile_10_digits));
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.mobile_10_digits), Snackbar.LENGTH_SHORT).show();
            }
        }
        return false;
    }

    /**
     * Same rules as isMobileValid, but the empty and wrong-length errors go on etMobile itself,
     * while the bad-first-digit error goes on tilMobile.
     */
    private boolean isMobileValidForgot(String mobile) {
        if (!Pattern.matches("[a-zA-Z]+", mobile)) {
            if (mobile.length() == 0) {
                etMobile.setError(etMobile.getHint().toString());
                Snackbar.make(findViewById(android.R.id.content), etMobile.getHint().toString(), Snackbar.LENGTH_LONG).show();
            } else if (mobile.length() == 10) {
                if (mobile.startsWith("6") || mobile.startsWith("7") || mobile.startsWith("8") || mobile.startsWith("9")) {
                    return true;
                }
                tilMobile.setError(getString(R.string.mobile_invalid));
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.mobile_invalid), Snackbar.LENGTH_SHORT).show();
            } else {
                etMobile.setError(getString(R.string.mobile_10_digits));
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.mobile_10_digits), Snackbar.LENGTH_SHORT).show();
            }
        }
        return false;
    }

    /**
     * Ends the server session for the stored user. On success, or on either of the logout-related
     * 101 messages, it clears Preferences and restarts this activity in a new task.
     */
    private void logoutService() {
        if (HFAUtils.isOnline(loginActivity)) {
            // Type 108 with version 1.9; Input01 to Input03 carry the stored user id, role and
            // hsk, and every other input is blank.
            MastersRequest masterRequest = MastersRequestFactory.create("108", "1.9", "SandBooking");
            MastersRequestDefaultsFiller.fillRequest(masterRequest, "", "", "mob", "W");
            masterRequest.setMobilemodel("");
            masterRequest.setInput01(Preferences.getIns().getUserID());
            masterRequest.setInput02(Preferences.getIns().getRole());
            masterRequest.setInput03(Preferences.getIns().getHskValue());
            masterRequest.setInput04("");
            masterRequest.setInput05("");
            masterRequest.setInput06("");
            MastersRequestInputs07To10Setter.setInputs07To10(masterRequest, "", "", "", "");
            MastersRequestInputs11To14Setter.setInputs11To14(masterRequest, "", "", "", "");
            MastersRequestInputs15To18Setter.setInputs15To18(masterRequest, "", "", "", "");
            MastersRequestInputs19To22Setter.setInputs19To22(masterRequest, "", "", "", "");
            MastersRequestInputs23To26Setter.setInputs23To26(masterRequest, "", "", "", "");
            MastersRequestInputs27To30Setter.setInputs27To30(masterRequest, "", "", "", "");
            MastersRequestInputs31To34Setter.setInputs31To34(masterRequest, "", "", "", "");
            MastersRequestInputs35To38Setter.setInputs35To38(masterRequest, "", "", "", "");

            // The helper sets inputs 39 and 40 and returns the JSON text that is encrypted next.
            String data1 = MastersRequestInputs39To40JsonSerializer.setInputsAndToJson(
                    masterRequest,
                    "",
                    "",
                    masterRequest,
                    "data1"
            );
            try {
                Encrypt(data1, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            MastersRequest masterRequestNew = new MastersRequest();
            masterRequestNew.setClientkey(encryptedHash);

            SPSProgressDialog.showProgressDialog(LoginActivity.this);
            // Uses the after-login socket service, unlike the sign-in requests, which use the
            // before-login or standard services.
            RestAdapter.createServiceAfterLoginSocket(ApiCall.class).logoutService(masterRequestNew).enqueue(new retrofit2.Callback<VersionCheckResponse>() {
                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        retryLogoutService(LoginActivity.this);
                    } else {
                        HFAUtils.showToast(loginActivity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }


                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();

                        // Check if the response has data
                        if (!TextUtils.isEmpty(VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response).getData())) {

                            // Decrypt the data
                            try {
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Format the decrypted data
                            try {
                                formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                                Log.d("Format", formattedJson);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Parse the JSON response
                            VersionCheckResponse versionCheckResponse = new Gson().fromJson(formattedJson, VersionCheckResponse.class);

                            // Handle the response based on its code
                            if (versionCheckResponse.getCode().equalsIgnoreCase("100")) {
                                // Clearing Preferences removes the stored user id, so the next 101
                                // login reply shows a toast instead of this session prompt.
                                Preferences.getIns().clear();
                                // The flags clear the existing task so that only a fresh sign-in
                                // screen remains, and finish closes this instance.
                                Intent intent = new Intent(LoginActivity.this.loginActivity, LoginActivity.class);
                                // Clear the back stack and start LoginActivity
                                IntentFlagHelper.addFlags(
                                        intent,
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                        Intent.FLAG_ACTIVITY_NEW_TASK,
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } else if (versionCheckResponse.getCode().equalsIgnoreCase("100") &&
                                    versionCheckResponse.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                Intent intent = new Intent(LoginActivity.this.loginActivity, LoginActivity.class);
                                IntentFlagHelper.addFlags(
                                        intent,
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                        Intent.FLAG_ACTIVITY_NEW_TASK,
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } else if (versionCheckResponse.getCode().equalsIgnoreCase("101") &&
                                    versionCheckResponse.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                Intent intent = new Intent(LoginActivity.this.loginActivity, LoginActivity.class);
                                IntentFlagHelper.addFlags(
                                        intent,
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                        Intent.FLAG_ACTIVITY_NEW_TASK,
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } else if (versionCheckResponse.getCode().equalsIgnoreCase("101") &&
                                    versionCheckResponse.getMessage().equalsIgnoreCase("Already Logged in another session please close Older session")) {
                                Preferences.getIns().clear();
                                Intent intent = new Intent(LoginActivity.this.loginActivity, LoginActivity.class);
                                IntentFlagHelper.addFlags(
                                        intent,
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                        Intent.FLAG_ACTIVITY_NEW_TASK,
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                                );
                                startActivity(intent);
                                finish();
                            } else {
                                HFAUtils.showToast(loginActivity, versionCheckResponse.getMessage());
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        retryLogoutService(LoginActivity.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(loginActivity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }


            });
        } else {
            ToastHelper.showStringToast(LoginActivity.this, R.string.please_check_internet_connection, loginActivity);
        }
    }


    /**
     * Builds the non-cancelable Aadhaar dialog, prefilled with the registered number. Its send
     * button validates the number and requests an OTP; its verify button needs the OTP and the
     * declaration tick. Any exception while building is printed and the dialog is not shown.
     */
    private void showAadhaarVerificationDialog() {
        try {
            aadhaarDialog = new Dialog(loginActivity, R.style.CustomAlertDialog);
            aadhaarDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            //setting custom layout to dialog
            aadhaarDialog.setContentView(R.layout.dialog_aadhar_verification);
            aadhaarDialog.setCancelable(false);
            Window window = aadhaarDialog.getWindow();
            Objects.requireNonNull(window).getAttributes().windowAnimations = R.style.DialogAnimation;
            loginActivity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            TextView tv_selecion_header = (TextView) aadhaarDialog.findViewById(R.id.tv_selecion_header);

            etVAadhaar = (EditText) aadhaarDialog.findViewById(R.id.etVAadhaar);
            // The prefill happens before the text watcher is attached, so it does not trigger the
            // watcher's reset of the stages.
            etVAadhaar.setText(registeredAadhaar);
            etVAadhaar.setTransformationMethod(new ChangeTransformationMethod());

            btnVEdit = (Button) aadhaarDialog.findViewById(R.id.btnVEdit);
            btnVSendOtp = (Button) aadhaarDialog.findViewById(R.id.btnVSendOtp);
            btnVVerify = (Button) aadhaarDialog.findViewById(R.id.btnVVerify);

            llVSendOtp = (LinearLayout) aadhaarDialog.findViewById(R.id.llVSendOtp);
            llVVerifyOtp = (LinearLayout) aadhaarDialog.findViewById(R.id.llVVerifyOtp);

            tvVMobile = (TextView) aadhaarDialog.findViewById(R.id.tvVMobile);
            etVOtp = (EditText) aadhaarDialog.findViewById(R.id.etVOtp);
            cbDeclaration = (CheckBox) aadhaarDialog.findViewById(R.id.cbDeclaration);


            btnVSendOtp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(etVAadhaar.getText().toString().trim())) {
                        HFAUtils.showToast(loginActivity, getResources().getString(R.string.enter_aadhar_no));
                    } else if (etVAadhaar.getText().toString().trim().length() < 12) {
                        HFAUtils.showToast(loginActivity, getResources().getString(R.string.aadhar_12_digits));
                    } else if (

                            !(Verhoeff.validateVerhoeff(etVAadhaar.getText().toString().trim()))
                                    || etVAadhaar.getText().toString().trim().equalsIgnoreCase("000000000000")
                                    || etVAadhaar.getText().toString().trim().equalsIgnoreCase("111111111111")
                                    || etVAadhaar.getText().toString().trim().equalsIgnoreCase("222222222222")
                                    || etVAadhaar.getText().toString().trim().equalsIgnoreCase("333333333333")
                                    || etVAadhaar.getText().toString().trim().equalsIgnoreCase("444444444444")
                                    || etVAadhaar.getText().toString().trim().equalsIgnoreCase("555555555555")
                                    || etVAadhaar.getText().toString().trim().equalsIgnoreCase("666666666666")
                                    || etVAadhaar.getText().toString().trim().equalsIgnoreCase("777777777777")
                                    || etVAadhaar.getText().toString().trim().equalsIgnoreCase("888888888888")
                                    || etVAadhaar.getText().toString().trim().equalsIgnoreCase("999999999999")) {
                        ToastHelper.showStringToast(loginActivity,R.string.valid_aadhar,loginActivity);
                    } else {
                        AadhaarOtpRequest aadhaarOtpRequest = new AadhaarOtpRequest();
                        aadhaarOtpRequest.setAadhaarno(etVAadhaar.getText().toString());
                        // The mobile comes from Preferences, which the sign-in button sets from
                        // etMobile before validation.
                        aadhaarOtpRequest.setEOPTMOBILENUMBER(Preferences.getIns().getUserMobile());
                        aadhaarOtpRequest.setEOTPCAPGEOADDRESS(getGeoAddress(LoginActivity.this));
                        aadhaarOtpRequest.setEOTPCAPLAT(latitude);
                        aadhaarOtpRequest.setEOTPCAPLONG(longitude);
                        aadhaarOtpRequest.setEOTPIMENOIP(imeiNumber);
                        aadhaarOtpRequest.setEOTPSOURCE("MOB");
                        retryGetAadhaarOtp(LoginActivity.this, aadhaarOtpRequest);
                    }
                }
            });

            // Any change to the Aadhaar number returns the dialog to its send stage and clears the
            // OTP, so an OTP is never verified against a number edited after it was requested.
            etVAadhaar.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    llVSendOtp.setVisibility(View.VISIBLE);
                    llVVerifyOtp.setVisibility(View.GONE);
                    etVOtp.setText("");
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // Clears the number and linked mobile so that a different Aadhaar can be entered;
            // clearing the text also fires the watcher above.
            btnVEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llVSendOtp.setVisibility(View.VISIBLE);
                    llVVerifyOtp.setVisibility(View.GONE);
                    etVAadhaar.setEnabled(true);
                    etVAadhaar.setText("");
                    etVAadhaar.setFocusable(true);
                    tvVMobile.setText("");
                    etVOtp.setText("");
                }
            });

            // Checks the OTP first and then the declaration, and sends the transaction id and
            // linked mobile saved by getAaadhaarOtp.
            btnVVerify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(etVOtp.getText().toString())) {
                        ToastHelper.showStringToast(loginActivity,R.string.enter_otp_otp,loginActivity);
                    } else {
                        if (!cbDeclaration.isChecked()) {
                            ToastHelper.showStringToast(loginActivity,R.string.please_confirm_declaration,loginActivity);
                        } else {
                            VerifyAadhaarOtpRequest verifyAadhaarOtpRequest = new VerifyAadhaarOtpRequest();
                            verifyAadhaarOtpRequest.setAadhaarno(etVAadhaar.getText().toString());
                            verifyAadhaarOtpRequest.setEOPTMOBILENUMBER(Preferences.getIns().getUserMobile());
                            verifyAadhaarOtpRequest.setEOTPCAPGEOADDRESS(getGeoAddress(LoginActivity.this));
                            verifyAadhaarOtpRequest.setEOTPCAPLAT(latitude);
                            verifyAadhaarOtpRequest.setEOTPCAPLONG(longitude);
                            verifyAadhaarOtpRequest.setEOTPIMENOIP(imeiNumber);
                            verifyAadhaarOtpRequest.setEOTPSOURCE("MOB");
                            verifyAadhaarOtpRequest.setOTPValue(etVOtp.getText().toString().trim());
                            verifyAadhaarOtpRequest.setTxnID(getTransactionId(LoginActivity.this));
                            // "1" marks a changed Aadhaar number
                            verifyAadhaarOtpRequest.setFTYPE(etVAadhaar.getText().toString().trim().equalsIgnoreCase(getRegisteredAadhaar(LoginActivity.this)) ? "" : "1");
                            verifyAadhaarOtpRequest.setE_OTP_CAPTUERBY(getAadhaarAttMobile(LoginActivity.this));
                            retryVerifyAadharOtp(LoginActivity.this, verifyAadhaarOtpRequest);
                        }
                    }
                }
            });

            aadhaarDialog.show();

        } catch (Exception e) {
            System.out.println("Exception.........." + e.getLocalizedMessage());
        }
    }

    /**
     * Reuses the list dialog layout with its search box, list and alert row hidden, to show an
     * update notice with a single OK button.
     */
    private void showVersionDialog() {
        try {
            versionDialog = new Dialog(loginActivity);
            versionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            versionDialog.setContentView(R.layout.dialog_with_list);
            TextView tv_selecion_header = (TextView) versionDialog.findViewById(R.id.tv_selecion_header);
            TextView tvAlert = (TextView) versionDialog.findViewById(R.id.tv_Alert);
            EditText et_search = (EditText) versionDialog.findViewById(R.id.et_search);
            et_search.setVisibility(View.GONE);
            Button btnContinue = (Button) versionDialog.findViewById(R.id.btnContinue);
            btnContinue.setText("OK");
            btnContinue.setVisibility(View.VISIBLE);
            Window window = versionDialog.getWindow();
            Objects.requireNonNull(window).getAttributes().windowAnimations = R.style.DialogAnimation;
            lv_data = (ListView) versionDialog.findViewById(R.id.list_selection);
            tv_selecion_header.setText("Version Alert");
            lv_data.setVisibility(View.GONE);
            LinearLayout llAlert = (LinearLayout) versionDialog.findViewById(R.id.llAlert);
            llAlert.setVisibility(View.GONE);
            tvAlert.setVisibility(View.VISIBLE);
            tvAlert.setText("You are using older version,Please update to newer version");

            versionDialog.setCancelable(false);
            versionDialog.show();
            // OK restarts this activity in a cleared task and then dismisses the notice; the
            // dialog cannot be dismissed by tapping outside it.
            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(loginActivity, LoginActivity.class);
                    IntentFlagHelper.addFlags(
                            intent,
                            Intent.FLAG_ACTIVITY_CLEAR_TOP,
                            Intent.FLAG_ACTIVITY_NEW_TASK,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    versionDialog.dismiss();
                }
            });



        } catch (Exception e) {
            System.out.println("Exception.........." + e.getLocalizedMessage());
        }
    }

    /**
     * Shows the given message in a full-screen dialog. OK clears Preferences and restarts this
     * activity in a cleared task, only when loginActivity is set.
     */
    private void showDuplicateSessionDialog(String message) {
        try {
            final Dialog sessionDialog = new Dialog(loginActivity, R.style.DialogFullscreen);
            sessionDialog.setContentView(R.layout.dialog_no_booking_alert);
            sessionDialog.setCancelable(false);
            TextView tvAlert = (TextView) sessionDialog.findViewById(R.id.tv_Alert);
            Button btnOk = (Button) sessionDialog.findViewById(R.id.btnOk);
            tvAlert.setText(message);
            sessionDialog.show();
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loginActivity != null) {
                        Preferences.getIns().clear();
                        Intent intent = new Intent(loginActivity, LoginActivity.class);
                        IntentFlagHelper.addFlags(
                                intent,
                                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                Intent.FLAG_ACTIVITY_NEW_TASK,
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        sessionDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            System.out.println("Exception.........." + e.getLocalizedMessage());
        }
    }

    /**
     * Reuses the dialog created in onCreate, replacing its content view on each call; OK opens the
     * location settings screen.
     */
    private void showLocationNotFoundDialog() {
        try {
            locationNotFoundDialog.setContentView(R.layout.dialog_location_not_found_1);
            locationNotFoundDialog.setCancelable(false);
            TextView tvAlert = (TextView) locationNotFoundDialog.findViewById(R.id.tv_Alert);
            Button btnOk = (Button) locationNotFoundDialog.findViewById(R.id.btnOk);
            btnOk.setText(getResources().getString(R.string.dialog_ok));
            locationNotFoundDialog.show();
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });
        } catch (Exception e) {
            System.out.println("Exception.........." + e.getLocalizedMessage());
        }
    }

    /**
     * Decrypts base64 AES/CBC/PKCS5 text and writes the result to decryptedText as well as
     * returning it. A decoding or padding failure is caught inside: the result is an empty string
     * and formattedJson is set to a body with an empty code.
     */
    public String Decrypt(String text, String key) throws
            UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");


        // The first 16 key bytes serve as both AES key and IV
        byte[] keyBytes = new byte[16];
        // The key's UTF-8 bytes fill the 16-byte buffer: a 24-byte hsk keeps only its first 16
        // bytes, and a 12-byte hsk is followed by four zero bytes. Characters that take several
        // UTF-8 bytes count by bytes, not characters.
        byte[] b = key.getBytes("UTF-8");
        int len = b.length;
        if (len > keyBytes.length)
            len = keyBytes.length;
        System.arraycopy(b, 0, keyBytes, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);

        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

        // Starts as an empty array so that a failed doFinal yields an empty string rather than
        // null.
        byte[] results = new byte[0];
        try {
            results = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
            formattedJson = "{\"code\":\"\"}";
        }
        decryptedText = new String(results, "UTF-8");
        return new String(results, "UTF-8");
    }

    /**
     * Encrypts UTF-8 text with AES/CBC/PKCS5 under the same key and IV rule as Decrypt, stores the
     * base64 result in encryptedHash and returns it. Decrypt with the same hsk reverses it.
     */
    public String Encrypt(String text, String key) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        // The first 16 key bytes serve as both AES key and IV
        byte[] keyBytes = new byte[16];
        byte[] b = key.getBytes("UTF-8");
        int len = b.length;
        if (len > keyBytes.length)
            len = keyBytes.length;
        System.arraycopy(b, 0, keyBytes, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);

        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

        // PKCS5 padding always adds 1 to 16 bytes: a 30-byte JSON string becomes 32 bytes of
        // ciphertext, and a 32-byte one becomes 48.
        byte[] results = cipher.doFinal(text.getBytes("UTF-8"));
        // Base64.DEFAULT wraps long output with line breaks. For example, 32 ciphertext bytes
        // encode to 44 characters plus a trailing newline, and that text is what the requests send
        // as clientkey.
        Log.d("Hash", encryptedHash = Base64.encodeToString(results, Base64.DEFAULT));
        return encryptedHash;
    }

    /**
     * Gives forgotPasswordDetails the current forgot-password dialog to dismiss; it is null until
     * the forgot button has been tapped once.
     */
    public static Dialog getDialogSlot(LoginActivity activity) {
        return activity.dialogSlot;
    }

    /**
     * Static accessors for the location fields; each setter stores the value and returns the same
     * value it was given.
     */
    public static Location getLastKnownLocation(LoginActivity activity) {
        return activity.mLastKnownLocation;
    }

    public static Location setLastKnownLocation(LoginActivity activity, Location mLastKnownLocation) {
        activity.mLastKnownLocation = mLastKnownLocation;
        return mLastKnownLocation;
    }

    public static LocationCallback getLocationCallback(LoginActivity activity) {
        return activity.locationCallback;
    }

    public static LocationCallback setLocationCallback(LoginActivity activity, LocationCallback locationCallback) {
        activity.locationCallback = locationCallback;
        return locationCallback;
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(LoginActivity activity) {
        return activity.mFusedLocationProviderClient;
    }

    /**
     * Accessors for the Aadhaar dialog views; they return null until showAadhaarVerificationDialog
     * has built the dialog.
     */
    public static EditText getEtVAadhaar(LoginActivity activity) {
        return activity.etVAadhaar;
    }

    public static TextView getTvVMobile(LoginActivity activity) {
        return activity.tvVMobile;
    }

    public static EditText getEtVOtp(LoginActivity activity) {
        return activity.etVOtp;
    }

    public static LinearLayout getLlVSendOtp(LoginActivity activity) {
        return activity.llVSendOtp;
    }

    public static LinearLayout getLlVVerifyOtp(LoginActivity activity) {
        return activity.llVVerifyOtp;
    }

    /**
     * Holds the number that getRegisteredAadhaar saves and that the verify handler compares with
     * to choose FTYPE.
     */
    public static String getRegisteredAadhaar(LoginActivity activity) {
        return activity.registeredAadhaar;
    }

    /**
     * Stores the number and returns it; it must be set before the dialog is shown for the prefill
     * to use it.
     */
    public static String setRegisteredAadhaar(LoginActivity activity, String registeredAadhaar) {
        activity.registeredAadhaar = registeredAadhaar;
        return registeredAadhaar;
    }

    public static String getTransactionId(LoginActivity activity) {
        return activity.transactionId;
    }

    /**
     * Written by getAaadhaarOtp on code 100 and read when building the verify request.
     */
    public static String setTransactionId(LoginActivity activity, String transactionId) {
        activity.transactionId = transactionId;
        return transactionId;
    }

    public static String getAadhaarAttMobile(LoginActivity activity) {
        return activity.aadhaarAttMobile;
    }

    /**
     * Written from the linked mobile in the OTP reply and sent back as the capture-by value.
     */
    public static String setAadhaarAttMobile(LoginActivity activity, String aadhaarAttMobile) {
        activity.aadhaarAttMobile = aadhaarAttMobile;
        return aadhaarAttMobile;
    }

    public static CountDownTimer getCountDownTimer(LoginActivity activity) {
        return activity.yourCountDownTimer;
    }

    /**
     * Replaces the shared timer reference without cancelling the timer that was stored before.
     */
    public static CountDownTimer setCountDownTimer(LoginActivity activity, CountDownTimer yourCountDownTimer) {
        activity.yourCountDownTimer = yourCountDownTimer;
        return yourCountDownTimer;
    }

    /**
     * Read by the forgot-password resend and verify handlers; null until sendOtp gets code 100.
     */
    public static String getDbReferenceId(LoginActivity activity) {
        return activity.dbreferenceid;
    }

    /**
     * Called by sendOtp with the id from the decrypted reply; a later successful send overwrites
     * it.
     */
    public static String setDbReferenceId(LoginActivity activity, String dbreferenceid) {
        activity.dbreferenceid = dbreferenceid;
        return dbreferenceid;
    }

    public static String getInternalRefer(LoginActivity activity) {
        return activity.internalRefer;
    }

    /**
     * Stored together with the database reference id, and sent next to it in the resend and verify
     * requests.
     */
    public static String setInternalRefer(LoginActivity activity, String internalRefer) {
        activity.internalRefer = internalRefer;
        return internalRefer;
    }

    public static String getTypeOfConsumer(LoginActivity activity) {
        return activity.typeOfConsumer;
    }

    /**
     * Set from the login reply's designation just before it is copied into Preferences.
     */
    public static String setTypeOfConsumer(LoginActivity activity, String typeOfConsumer) {
        activity.typeOfConsumer = typeOfConsumer;
        return typeOfConsumer;
    }

    /**
     * Called by the radio group listener; the stored text is compared with the general-consumer
     * string when the send-OTP button is pressed.
     */
    public static String setSelectedRegistrationType(LoginActivity activity, String selectedRegistrationType) {
        activity.selectedRegistrationType = selectedRegistrationType;
        return selectedRegistrationType;
    }

    /**
     * Returns the geoAddress field, which starts as an empty string; the Aadhaar requests use this
     * value, while the other requests read the address from Preferences.
     */
    public static String getGeoAddress(LoginActivity activity) {
        return activity.geoAddress;
    }

    /**
     * Each retry helper calls the matching private request method on the given activity. The
     * timeout branches use them to resend the same request object, whose payload is not
     * re-encrypted.
     */
    public static void retryGetAadhaarOtp(LoginActivity activity, AadhaarOtpRequest aadhaarOtpRequest) {
        activity.getAaadhaarOtp(aadhaarOtpRequest);
    }

    /**
     * Also the normal entry from sendOtpOld's code-110 branch, not only a timeout retry.
     */
    public static void retryGetRegisteredAadhaar(LoginActivity activity, RegisterAadhaarRequest registerAadhaarRequest) {
        activity.getRegisteredAadhaar(registerAadhaarRequest);
    }

    /**
     * Opened by getRegisteredAadhaar after it stores the registered number.
     */
    public static void retryShowAadhaarVerificationDialog(LoginActivity activity) {
        activity.showAadhaarVerificationDialog();
    }

    /**
     * Also called by getVersionCheck after a non-empty hsk is stored, which is how the first
     * captcha is loaded.
     */
    public static void retryGetCaptcha(LoginActivity activity) {
        activity.getCaptcha();
    }

    public static void retryForgotPasswordDetails(LoginActivity activity, UserDetailsRequest userDetailsRequest) {
        activity.forgotPasswordDetails(userDetailsRequest);
    }

    /**
     * Resends the same encrypted OTP-verification payload after a timeout.
     */
    public static void retryValidateOtp(LoginActivity activity, OtpVerifyRequest otpVerifyRequest) {
        activity.validateOtp(otpVerifyRequest);
    }

    public static void retryVerifyAadharOtp(LoginActivity activity, VerifyAadhaarOtpRequest verifyAadhaarOtpRequest) {
        activity.verifyAadharOtp(verifyAadhaarOtpRequest);
    }

    /**
     * Resends the forgot-password OTP request unchanged; the ciphertext inside still uses the hsk
     * from when it was built.
     */
    public static void retrySendOtp(LoginActivity activity, MobileRequest generalRequest) {
        activity.sendOtp(generalRequest);
    }

    public static void retrySendOtpOld(LoginActivity activity, LoginRequest loginRequest) {
        activity.sendOtpOld(loginRequest);
    }

    /**
     * Both login retries resend the first payload, so a captcha or hsk changed in the meantime is
     * not picked up.
     */
    public static void retryValidateOtpGeneral(LoginActivity activity, LoginOtpRequest loginRequest) {
        activity.validateOtpGeneral(loginRequest);
    }

    public static void retryValidateOtpBulk(LoginActivity activity, LoginOtpRequest loginRequest) {
        activity.validateOtpBulk(loginRequest);
    }

    /**
     * Called by the session prompt's Yes button, on a logout timeout and on a logout auth error.
     */
    public static void retryLogoutService(LoginActivity activity) {
        activity.logoutService();
    }

    /**
     * Unlike the other helpers, this one makes getVersionCheck build a fresh request, so the hsk
     * that an error branch has just reset is used.
     */
    public static void retryGetVersionCheck(LoginActivity activity) {
        activity.getVersionCheck();
    }
    /**
     * Resends the same token request after a timeout.
     */
    public static void retryGetAccessToken(LoginActivity activity, TokenRequest tokenRequest) {
        activity.getAccessToken(tokenRequest);
    }

    /**
     * Reruns the base-URL fetch after a timeout; it takes no request argument.
     */
    public static void retryGetBaseUrl(LoginActivity activity) {
        activity.getBaseUrl();
    }
}
