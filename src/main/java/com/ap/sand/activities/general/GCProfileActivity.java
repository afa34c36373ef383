/*
 * Shows and edits the signed-in customer's profile. On creation it fetches the stored
 * registration, then fills either a read-only profile view or, when the server reports the profile
 * as not yet updated, an edit form for birth date, occupation, email and alternate mobile. Every
 * server call follows one path: build a UserDetailsRequest or MastersRequest, serialize it with
 * Gson, and pass it to Encrypt, which leaves Base64 ciphertext in the shared clientKey field; a
 * second request carrying only that key is then sent. Replies go through Decrypt, which leaves
 * plaintext in decryptedText, are re-read into formattedJson and are mapped with Gson, where a
 * code of "100" means success. A CountDownTimer started in onCreate and onResume and cancelled in
 * onStop calls isLoginValidate when it runs out.
 */
package com.ap.sand.activities.general;

import com.ap.sand.utils.ConsolePrinter;
import com.ap.sand.utils.StringBuilderFactory;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.ExceptionLogger;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.ListItemHelper;
import com.ap.sand.activities.bulk.BytesDecoderLogger;
import com.ap.sand.activities.bulk.MatcherAppender;
import com.ap.sand.activities.bulk.CipherInitializer;
import com.ap.sand.activities.bulk.CipherIvInitAndMeasure;
import com.ap.sand.activities.bulk.KeyBytesCopierFactory;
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
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.OccupationAdapter;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.UserDetailsRequest;
import com.ap.sand.models.responses.VersionCheckResponse;
import com.ap.sand.models.responses.occupation.Detail;
import com.ap.sand.models.responses.occupation.OccupationResponse;
import com.ap.sand.models.responses.savedlocations.DatesStockyardsli;
import com.ap.sand.models.responses.userdetails.TblCUSTOMERREGli;
import com.ap.sand.models.responses.userdetails.UserDetailsResponse;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GCProfileActivity extends AppCompatActivity {
    @BindView(R.id.tvName) public TextView tvName;
    @BindView(R.id.tvMobile) public TextView tvMobile;
    @BindView(R.id.tvEmailId) public TextView tvEmailId;
    /**
     * Set to this in onCreate. Anonymous callbacks use it as the Context for toasts, dialogs and
     * online checks, because inside them this would name the callback object.
     */
    public GCProfileActivity activity;
    private List<DatesStockyardsli> savedLocationsList = new ArrayList<>();
    @BindView(R.id.svDetails)
    public ScrollView svDetails;
    @BindView(R.id.rgRegister)
    public RadioGroup rgRegister;
    @BindView(R.id.tvGender)
    public TextView tvGender;
    @BindView(R.id.tvDateOfBirth)
    public TextView tvDateOfBirth;
    @BindView(R.id.tvAlterMobile)
    public TextView tvAlterMobile;
    @BindView(R.id.tvEmail)
    public EditText tvEmail;
    @BindView(R.id.btnUpdate)
    public Button btnUpdate;
    @BindView(R.id.llProfile)
    public LinearLayout llProfile;
    @BindView(R.id.llUpdateProfile)
    public LinearLayout llUpdateProfile;
    @BindView(R.id.cvUpdateDateOfBirth)
    public CardView cvUpdateDateOfBirth;
    @BindView(R.id.cvUpdateOccupation)
    public CardView cvUpdateOccupation;
    @BindView(R.id.tvUpdateDateOfBirth)
    public TextView tvUpdateDateOfBirth;
    @BindView(R.id.tvUpdateName)
    public TextView tvUpdateName;
    @BindView(R.id.tvUpdateMobile)
    public TextView tvUpdateMobile;
    @BindView(R.id.tvUpdateOccupation)
    public TextView tvUpdateOccupation;
    @BindView(R.id.tvUpdateGender)
    public TextView tvUpdateGender;
    @BindView(R.id.tvOccupation)
    public TextView tvOccupation;
    @BindView(R.id.rgUpdateRegister)
    public RadioGroup rgUpdateRegister;
    @BindView(R.id.etAlterMobile)
    public EditText etAlterMobile;
    private TextView[] tvDeliveryDistrict, tvDeliveryAddress, tvLandMark, tvViewLocation;
    /**
     * Holds the birth date chosen in the picker. It also seeds the picker's starting year, month
     * and day, so reopening the picker shows the last choice, and updateLabel formats it for
     * display.
     */
    public Calendar calendar;
    /**
     * clientKey is overwritten by every Encrypt call and must be read right after it.
     * decryptedText is overwritten by every Decrypt call, and set to empty when decryption fails.
     * formattedJson is the re-serialized decrypted reply that Gson then maps to a response class.
     */
    public String clientKey = "", decryptedText = "", formattedJson = "";
    private String selectedDistrictCode;
    private String selectedDistrictName;
    /**
     * The list dialog built by showDialogWithList; invokeDistrictSelection cancels it once an item
     * is picked.
     */
    public Dialog dialog;
    private ListView lv_data;
    /**
     * Static, so one value is shared by all instances and survives from one instance to the next.
     * It stays 0 until getPerfectAgeInYears runs from the date picker, which is why the update
     * click checks it only when a birth date has been chosen.
     */
    public static int ageInYears;
    /**
     * Registrations from the last successful detail fetch; only the first entry is ever shown.
     */
    public List<TblCUSTOMERREGli> customerRegistrations;
    /**
     * Occupation entries from the last successful occupation reply; showDialogWithList hands them
     * to the list adapter.
     */
    private List<Detail> details;
    private TblCUSTOMERREGli regUserDetails;
    /**
     * Session timer whose length in milliseconds comes from Preferences.getLogTime; it is kept in
     * a field so onResume and onStop can restart and cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Limits getRegisteredUserDetails to one automatic resend after a socket timeout. It is reset
     * on any HTTP response and after the second failure, so a later fetch again gets one retry.
     */
    private boolean userDetailsRetried;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        HFAUtils.loadText(this, LanguagePreferences.getAppLanguage(this, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_gc_profile);
        ButterKnife.bind(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        LinearLayout llDeliveryLocation = findViewById(R.id.llDeliveryLocation);
        getSupportActionBar().setTitle(getResources().getString(R.string.profile));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The alternate mobile must pass isMobileValid, which shows its own snackbar when it
        // fails. The 18-year rule applies only when a birth date was picked. For example, a picked
        // date that gives ageInYears 17 shows the toast and sends nothing, while an empty birth
        // date skips the age rule entirely.
        btnUpdate.setOnClickListener(v -> {
            if (isMobileValid(etAlterMobile.getText().toString())) {

                if (!tvUpdateDateOfBirth.getText().toString().isEmpty() && ageInYears < 18) {
                    HFAUtils.showToast(activity, "Age Must Be 18 Years and Above");
                } else {
                    // The type id 111 request puts the user id in input01, the birth date text
                    // (dd/MM/yyyy from updateLabel) in input02, the email in input05 and the
                    // alternate mobile in input06. Every other input goes out as an empty string,
                    // and the cluster is W rather than the R used by the fetch requests.
                    UserDetailsRequest request = new UserDetailsRequest();
                    request.setTypeid("111");
                    request.setAppbrover("1.9");
                    request.setActivity("SandBooking");
                    request.setGeoaddress(Preferences.getIns().getGeoAddress());
                    request.setRequestip(Preferences.getIns().getIMEI());
                    request.setHskvalue("");
                    request.setCluster("W");
                    request.setLatitude(Preferences.getIns().getLatitute());
                    request.setLongitude(Preferences.getIns().getLongitude());
                    request.setVersiondate("");
                    request.setSource("mob");
                    request.setUsername(Preferences.getIns().getUserID());
                    request.setMobilemodel("");
                    request.setInput01(Preferences.getIns().getUserID());
                    request.setInput02(tvUpdateDateOfBirth.getText().toString());
                    request.setInput03("");
                    request.setInput04("");
                    request.setInput05(tvEmail.getText().toString());
                    request.setInput06(etAlterMobile.getText().toString());
                    request.setInput07("");
                    request.setInput08("");
                    request.setInput09("");
                    request.setInput10("");
                    request.setInput11("");
                    request.setInput12("");
                    request.setInput13("");
                    request.setInput14("");
                    request.setInput15("");
                    request.setInput16("");
                    request.setInput17("");
                    request.setInput18("");
                    request.setInput19("");
                    request.setInput20("");
                    request.setInput21("");
                    request.setInput22("");
                    request.setInput23("");
                    request.setInput24("");
                    request.setInput25("");
                    request.setInput26("");
                    request.setInput27("");
                    request.setInput28("");
                    request.setInput29("");
                    request.setInput30("");
                    request.setInput31("");
                    request.setInput32("");
                    request.setInput33("");
                    request.setInput34("");
                    request.setInput35("");
                    request.setInput36("");
                    request.setInput37("");
                    request.setInput38("");
                    request.setInput39("");
                    request.setInput40("");
                    // Encrypt turns this plaintext JSON into clientKey. If encryption throws, the
                    // click shows the retry toast and returns, so nothing is sent.
                    String dataP1 = new Gson().toJson(request);
                    Log.d("data1", dataP1);
                    try {
                        Encrypt(dataP1, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        return;
                    }
                    // Only the encrypted payload travels: the second request has nothing set
                    // except clientkey, and the server reads every field from the ciphertext.
                    UserDetailsRequest keyRequest = new UserDetailsRequest();
                    keyRequest.setClientkey(clientKey);
                    sentRegisteredUserDetails(keyRequest);
                }
            }
        });


        // Integer.valueOf throws NumberFormatException when the stored log time is not a whole
        // number. The value is taken as milliseconds, so for example 300000 gives a five-minute
        // session window.
        Integer time = Integer.valueOf(Preferences.getIns().getLogTime());

        // onTick is empty, so the 1000 ms interval only spaces out unused ticks. onFinish runs
        // isLoginValidate once the full duration passes without a cancel.
        countDownTimer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                isLoginValidate();
            }
        }.start();

        calendar = Calendar.getInstance();
        // DatePicker months arrive zero-based, as Calendar.MONTH expects, so month 0 is January.
        // They are stored and passed to getPerfectAgeInYears unchanged, then updateLabel shows the
        // new date.
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                getPerfectAgeInYears(year, monthOfYear, dayOfMonth);

                updateLabel();
            }
        };

        // Opens the picker on the calendar's current fields, which are today on first open and the
        // last picked date afterwards.
        cvUpdateDateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(activity, date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // The occupation list is fetched only after a gender is checked in rgUpdateRegister, where
        // -1 from getCheckedRadioButtonId means none is checked, and after a birth date is set.
        // Otherwise a snackbar, or the birth-date field's hint shown as a toast, says what is
        // missing.
        cvUpdateOccupation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rgUpdateRegister.getCheckedRadioButtonId() == -1) {
                    Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.pleaseselectgender), Snackbar.LENGTH_SHORT).show();
                } else {
                    if (tvUpdateDateOfBirth.getText().toString().isEmpty()) {
                        HFAUtils.showToast(activity, tvUpdateDateOfBirth.getHint().toString());
                    } else {
                        // The type id 107 request has cluster R and all forty inputs empty. Its
                        // reply fills details and opens the list dialog through getOccupation.
                        UserDetailsRequest request = new UserDetailsRequest();
                        request.setTypeid("107");
                        request.setAppbrover("1.9");
                        request.setActivity("SandBooking");
                        request.setGeoaddress(Preferences.getIns().getGeoAddress());
                        request.setRequestip(Preferences.getIns().getIMEI());
                        request.setHskvalue("");
                        request.setLatitude(Preferences.getIns().getLatitute());
                        request.setLongitude(Preferences.getIns().getLongitude());
                        request.setVersiondate("");
                        request.setSource("mob");
                        request.setCluster("R");
                        request.setUsername(Preferences.getIns().getUserID());
                        request.setMobilemodel("");
                        request.setInput01("");
                        request.setInput02("");
                        request.setInput03("");
                        request.setInput04("");
                        request.setInput05("");
                        request.setInput06("");
                        request.setInput07("");
                        request.setInput08("");
                        request.setInput09("");
                        request.setInput10("");
                        request.setInput11("");
                        request.setInput12("");
                        request.setInput13("");
                        request.setInput14("");
                        request.setInput15("");
                        request.setInput16("");
                        request.setInput17("");
                        request.setInput18("");
                        request.setInput19("");
                        request.setInput20("");
                        request.setInput21("");
                        request.setInput22("");
                        request.setInput23("");
                        request.setInput24("");
                        request.setInput25("");
                        request.setInput26("");
                        request.setInput27("");
                        request.setInput28("");
                        request.setInput29("");
                        request.setInput30("");
                        request.setInput31("");
                        request.setInput32("");
                        request.setInput33("");
                        request.setInput34("");
                        request.setInput35("");
                        request.setInput36("");
                        request.setInput37("");
                        request.setInput38("");
                        request.setInput39("");
                        request.setInput40("");
                        String dataP1 = new Gson().toJson(request);
                        Log.d("data1", dataP1);
                        try {
                            Encrypt(dataP1, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        UserDetailsRequest keyRequest = new UserDetailsRequest();
                        keyRequest.setClientkey(clientKey);
                        getOccupation(keyRequest);
                    }
                }
            }
        });

        // Initial load: a type id 105 request carrying the user id in input01 is encrypted and
        // handed to getRegisteredUserDetails. sentRegisteredUserDetails builds the same request
        // again to refresh the view after a successful update.
        UserDetailsRequest request = new UserDetailsRequest();
        request.setTypeid("105");
        request.setAppbrover("1.9");
        request.setActivity("SandBooking");
        request.setGeoaddress(Preferences.getIns().getGeoAddress());
        request.setRequestip(Preferences.getIns().getIMEI());
        request.setHskvalue("");
        request.setLatitude(Preferences.getIns().getLatitute());
        request.setLongitude(Preferences.getIns().getLongitude());
        request.setVersiondate("");
        request.setSource("mob");
        request.setCluster("R");
        request.setUsername(Preferences.getIns().getUserID());
        request.setMobilemodel("");
        request.setInput01(Preferences.getIns().getUserID());
        request.setInput02("");
        request.setInput03("");
        request.setInput04("");
        request.setInput05("");
        request.setInput06("");
        request.setInput07("");
        request.setInput08("");
        request.setInput09("");
        request.setInput10("");
        request.setInput11("");
        request.setInput12("");
        request.setInput13("");
        request.setInput14("");
        request.setInput15("");
        request.setInput16("");
        request.setInput17("");
        request.setInput18("");
        request.setInput19("");
        request.setInput20("");
        request.setInput21("");
        request.setInput22("");
        request.setInput23("");
        request.setInput24("");
        request.setInput25("");
        request.setInput26("");
        request.setInput27("");
        request.setInput28("");
        request.setInput29("");
        request.setInput30("");
        request.setInput31("");
        request.setInput32("");
        request.setInput33("");
        request.setInput34("");
        request.setInput35("");
        request.setInput36("");
        request.setInput37("");
        request.setInput38("");
        request.setInput39("");
        request.setInput40("");
        String dataP1 = new Gson().toJson(request);
        Log.d("data1", dataP1);
        try {
            Encrypt(dataP1, Preferences.getIns().getHskValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        UserDetailsRequest keyRequest1 = new UserDetailsRequest();
        keyRequest1.setClientkey(clientKey);
        getRegisteredUserDetails(keyRequest1);
    }

    /**
     * Calling start on the existing timer restarts the countdown from its full duration, so each
     * return to the screen begins a fresh window.
     */
    @Override
    public void onResume() {
        super.onResume();
        countDownTimer.start();
    }
    /**
     * Cancelling here keeps isLoginValidate from firing while the activity is not visible;
     * onResume starts the countdown again.
     */
    @Override
    public void onStop() {
        super.onStop();
        countDownTimer.cancel();
    }

    /**
     * A progress dialog is shown before the call is queued, and every branch dismisses it. On code
     * "100" with at least one registration, the first entry's profileUpdated flag chooses the
     * layout. An empty or missing list leaves both layouts as the layout file sets them.
     */
    private void getRegisteredUserDetails(UserDetailsRequest request) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);

            RestAdapter.createService(ApiCall.class).getRegisteredUserDetails(request).enqueue(new Callback<UserDetailsResponse>() {
                @Override
                public void onResponse(Call<UserDetailsResponse> call, Response<UserDetailsResponse> response) {
                    // Any HTTP response clears the retry flag, so a timeout on a later fetch again
                    // earns one resend.
                    userDetailsRetried = false;
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            // Decrypt leaves the plaintext in decryptedText, which the next step
                            // reads; its return value is not used here. A decryption failure shows
                            // the retry toast and stops the handler.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        try {
                            // JSONTokener.nextValue parses the first JSON value in the plaintext,
                            // and toString re-serializes it into formattedJson. A parse error
                            // shows the retry toast and stops before Gson runs.
                            formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                            Log.d("Format", formattedJson);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }

                        UserDetailsResponse mUserDetailsResponse = new Gson().fromJson(formattedJson, UserDetailsResponse.class);
                        // Only a code equal to "100", ignoring case, counts as success. Any other
                        // code shows the server's message as a toast.
                        if (!TextUtils.isEmpty(mUserDetailsResponse.getCode()) && mUserDetailsResponse.getCode().equalsIgnoreCase("100")) {
                            customerRegistrations = mUserDetailsResponse.getTblCUSTOMERREGli();
                            if ((customerRegistrations != null) && (customerRegistrations.size() > 0)) {
                                // A profileUpdated value of "0" means the profile has not been
                                // completed. Name, mobile and gender are copied into the edit
                                // form, the edit layout is shown and the read-only one is hidden.
                                if (customerRegistrations.get(0).getProfileUpdated().equalsIgnoreCase("0")){
                                    tvUpdateName.setText(mUserDetailsResponse.getTblCUSTOMERREGli().get(0).getUserName());
                                    tvUpdateMobile.setText(String.valueOf(mUserDetailsResponse.getTblCUSTOMERREGli().get(0).getMobileNumber()));
                                    tvUpdateGender.setText(mUserDetailsResponse.getTblCUSTOMERREGli().get(0).getGender());
                                    llUpdateProfile.setVisibility(View.VISIBLE);
                                    llProfile.setVisibility(View.GONE);
                                }
                                else {
                                    // Read-only view: name and mobile are always set. Gender,
                                    // birth date, alternate mobile and email fall back to the
                                    // not_available string when they are empty or null, because
                                    // TextUtils.isEmpty treats null as empty.
                                    tvName.setText(mUserDetailsResponse.getTblCUSTOMERREGli().get(0).getUserName());
                                    tvMobile.setText(String.valueOf(mUserDetailsResponse.getTblCUSTOMERREGli().get(0).getMobileNumber()));
                                    if (!TextUtils.isEmpty(mUserDetailsResponse.getTblCUSTOMERREGli().get(0).getGender())) {
                                        tvGender.setText(String.valueOf(mUserDetailsResponse.getTblCUSTOMERREGli().get(0).getGender()));
                                    } else {
                                        tvGender.setText(getResources().getString(R.string.not_available));
                                    }
                                    if (!TextUtils.isEmpty(mUserDetailsResponse.getTblCUSTOMERREGli().get(0).getDob())) {
                                        tvDateOfBirth.setText(String.valueOf(mUserDetailsResponse.getTblCUSTOMERREGli().get(0).getDob()));
                                    } else {
                                        tvDateOfBirth.setText(getResources().getString(R.string.not_available));
                                    }
                                    if (!TextUtils.isEmpty(mUserDetailsResponse.getTblCUSTOMERREGli().get(0).getAltMobile())) {
                                        tvAlterMobile.setText(mUserDetailsResponse.getTblCUSTOMERREGli().get(0).getAltMobile());
                                    } else {
                                        tvAlterMobile.setText(getResources().getString(R.string.not_available));
                                    }
                                    if (!TextUtils.isEmpty(mUserDetailsResponse.getTblCUSTOMERREGli().get(0).getEmail())) {
                                        tvEmailId.setText(mUserDetailsResponse.getTblCUSTOMERREGli().get(0).getEmail());
                                    } else {
                                        tvEmailId.setText(getResources().getString(R.string.not_available));
                                    }
                                }

                            }
                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(activity, mUserDetailsResponse.getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        SPSProgressDialog.dismissProgressDialog();
                        logoutService();
                    } else {

                        // For any other HTTP error, the body is expected to be JSON with the text
                        // at error.message. If it is missing or not JSON, the problem is only
                        // logged and no toast is shown.
                        try {
                            SPSProgressDialog.dismissProgressDialog();
                            JSONObject errorObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", errorObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, errorObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }

                }

                // The first socket timeout dismisses the progress dialog and resends the same
                // request, with the same clientKey ciphertext. A second timeout, or any other
                // failure, clears the flag and shows the retry toast.
                @Override
                public void onFailure(Call<UserDetailsResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException && !userDetailsRetried) {
                        userDetailsRetried = true;
                        SPSProgressDialog.dismissProgressDialog();
                        getRegisteredUserDetails(request);
                    } else {
                        userDetailsRetried = false;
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
     * Returns the whole years from the birth date to now and also stores them in the static
     * ageInYears. It takes the year difference, then subtracts one if this year's birthday has not
     * come yet. With a year difference of 18, birth month index 6 and current month index 4, the
     * result is 17. In the same month with today on day 10 and birth day 20, it is also 17; on day
     * 20 itself it is 18.
     */
    public static int getPerfectAgeInYears(int birthYear, int birthMonth, int birthDay) {

        // Starts from the current instant and overwrites only year, month and date. The time of
        // day left in it does not matter, because only the calendar fields are compared.
        Calendar birthDate = Calendar.getInstance();

        birthDate.set(Calendar.YEAR, birthYear);
        birthDate.set(Calendar.MONTH, birthMonth);
        birthDate.set(Calendar.DATE, birthDay);

        Calendar today = Calendar.getInstance();

        ageInYears = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) == birthDate.get(Calendar.MONTH)) {
            if (today.get(Calendar.DAY_OF_MONTH) < birthDate.get(Calendar.DAY_OF_MONTH)) {
                ageInYears--;
            }
        } else if (today.get(Calendar.MONTH) < birthDate.get(Calendar.MONTH)) {
            ageInYears--;
        }

        return ageInYears;
    }

    /**
     * Same request, decrypt and map flow as getRegisteredUserDetails, for the occupation list. On
     * code "100" it fills the read-only name and mobile labels from Preferences, keeps the
     * returned details and opens the selection dialog when there is at least one entry.
     */
    private void getOccupation(UserDetailsRequest userDetailsRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);

            RestAdapter.createService(ApiCall.class).getOccupation(userDetailsRequest).enqueue(new Callback<OccupationResponse>() {
                @Override
                public void onResponse(Call<OccupationResponse> call, Response<OccupationResponse> response) {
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
                            formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                            Log.d("Format", formattedJson);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        OccupationResponse mOccupationResponse = new Gson().fromJson(formattedJson, OccupationResponse.class);
                        if (!TextUtils.isEmpty(mOccupationResponse.getCode()) && mOccupationResponse.getCode().equalsIgnoreCase("100")) {

                            // These labels are filled from values stored in Preferences, not from
                            // the occupation reply.
                            tvName.setText(Preferences.getIns().getConsumerName());
                            tvMobile.setText(Preferences.getIns().getUserMobile());
                            details = mOccupationResponse.getDetails();

                            // A missing or empty list opens no dialog and shows no message.
                            if (details!= null && details.size()>0){
                                showDialogWithList(0);
                            }
                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(activity, mOccupationResponse.getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        SPSProgressDialog.dismissProgressDialog();
                        logoutService();
                    } else {

                        try {
                            SPSProgressDialog.dismissProgressDialog();
                            JSONObject errorObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", errorObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, errorObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }

                }

                // Every socket timeout resends the same request. There is no one-shot flag here
                // like userDetailsRetried, so each timeout leads to another attempt.
                @Override
                public void onFailure(Call<OccupationResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getOccupation(userDetailsRequest);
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
     * Runs when the session timer ends. It builds a type id 110 MastersRequest with the user id,
     * role and stored hsk value in inputs 01 to 03 and every other input empty, encrypts it and
     * posts it to the logoutService endpoint of the after-login socket service. A successful reply
     * with non-empty data is decrypted, and only a code other than "100" produces a toast.
     */
    private void isLoginValidate() {
        if (HFAUtils.isOnline(activity)) {
            MastersRequest request = MastersRequestFactory.create("110", "1.9", "SandBooking");
            MastersRequestDefaultsFiller.fillRequest(request, "", "", "mob", "W");
            request.setMobilemodel("");
            request.setInput01(Preferences.getIns().getUserID());
            request.setInput02(Preferences.getIns().getRole());
            request.setInput03(Preferences.getIns().getHskValue());
            request.setInput04("");
            request.setInput05("");
            request.setInput06("");
            // The helper setters each fill four consecutive inputs; the empty strings keep every
            // remaining field present in the JSON as an empty value.
            MastersRequestInputs07To10Setter.setInputs07To10(request, "", "", "", "");
            MastersRequestInputs11To14Setter.setInputs11To14(request, "", "", "", "");
            MastersRequestInputs15To18Setter.setInputs15To18(request, "", "", "", "");
            MastersRequestInputs19To22Setter.setInputs19To22(request, "", "", "", "");
            MastersRequestInputs23To26Setter.setInputs23To26(request, "", "", "", "");
            MastersRequestInputs27To30Setter.setInputs27To30(request, "", "", "", "");
            MastersRequestInputs31To34Setter.setInputs31To34(request, "", "", "", "");
            MastersRequestInputs35To38Setter.setInputs35To38(request, "", "", "", "");

            // The serializer gets the request twice plus a "data1" tag, and returns the JSON
            // string that Encrypt turns into clientKey.
            String dataP1 = MastersRequestInputs39To40JsonSerializer.setInputsAndToJson(request, "", "", request, "data1");
            try {
                Encrypt(dataP1, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            MastersRequest keyRequest = new MastersRequest();
            keyRequest.setClientkey(clientKey);
            SPSProgressDialog.showProgressDialog(activity);
            // Here the progress dialog appears only after encryption, right before the call is
            // queued.
            RestAdapter.createServiceAfterLoginSocket(ApiCall.class).logoutService(keyRequest).enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        // VersionCheckResponseLogger returns the response object whose data field
                        // is checked. Empty data skips decryption and leaves the screen unchanged.
                        VersionCheckResponse versionCheckResponse = VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response);
                        if (!TextUtils.isEmpty(versionCheckResponse.getData())) {
                            try {
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                                HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                                return;
                            }
                            try {
                                formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                                Log.d("Format", formattedJson);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            VersionCheckResponse mVersionCheckResponse = new Gson().fromJson(formattedJson, VersionCheckResponse.class);
                            // A code of "100" leaves the session and the screen as they are; any
                            // other code shows the server's message.
                            if (!mVersionCheckResponse.getCode().equalsIgnoreCase("100")) {
                                HFAUtils.showToast(activity, mVersionCheckResponse.getMessage());
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        logoutService();
                    } else {

                        try {
                            JSONObject errorObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", errorObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, errorObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }

                }

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    // A timeout runs isLoginValidate again, which rebuilds and re-encrypts the
                    // request, so clientKey is regenerated.
                    if (t instanceof SocketTimeoutException) {
                        isLoginValidate();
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
     * Builds a type id 108 MastersRequest, with the same inputs as isLoginValidate, and posts it
     * to the same endpoint. A reply code of "100" shows the session-expired toast, clears
     * Preferences and opens the login screen. A code of "101" with the message "Logout fail" also
     * clears and opens login, without the toast. Any other code only shows the server's message.
     */
    private void logoutService() {
        if (HFAUtils.isOnline(activity)) {
            MastersRequest request = MastersRequestFactory.create("108", "1.9", "SandBooking");
            MastersRequestDefaultsFiller.fillRequest(request, "", "", "mob", "W");
            request.setMobilemodel("");
            request.setInput01(Preferences.getIns().getUserID());
            request.setInput02(Preferences.getIns().getRole());
            request.setInput03(Preferences.getIns().getHskValue());
            request.setInput04("");
            request.setInput05("");
            request.setInput06("");
            MastersRequestInputs07To10Setter.setInputs07To10(request, "", "", "", "");
            MastersRequestInputs11To14Setter.setInputs11To14(request, "", "", "", "");
            MastersRequestInputs15To18Setter.setInputs15To18(request, "", "", "", "");
            MastersRequestInputs19To22Setter.setInputs19To22(request, "", "", "", "");
            MastersRequestInputs23To26Setter.setInputs23To26(request, "", "", "", "");
            MastersRequestInputs27To30Setter.setInputs27To30(request, "", "", "", "");
            MastersRequestInputs31To34Setter.setInputs31To34(request, "", "", "", "");
            MastersRequestInputs35To38Setter.setInputs35To38(request, "", "", "", "");

            String dataP1 = MastersRequestInputs39To40JsonSerializer.setInputsAndToJson(request, "", "", request, "data1");
            try {
                Encrypt(dataP1, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            MastersRequest keyRequest = new MastersRequest();
            keyRequest.setClientkey(clientKey);
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createServiceAfterLoginSocket(ApiCall.class).logoutService(keyRequest).enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        VersionCheckResponse versionCheckResponse = VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response);
                        if (!TextUtils.isEmpty(versionCheckResponse.getData())) {
                            try {
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                                HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                                return;
                            }
                            try {
                                formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                                Log.d("Format", formattedJson);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            VersionCheckResponse mVersionCheckResponse = new Gson().fromJson(formattedJson, VersionCheckResponse.class);
                            if (mVersionCheckResponse.getCode().equalsIgnoreCase("100")) {
                                HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent intent = new Intent(activity, LoginActivity.class);
                                // CLEAR_TOP, NEW_TASK and CLEAR_TASK together replace the whole
                                // task with the login screen, so Back cannot return here after
                                // Preferences has been cleared.
                                IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } else if (mVersionCheckResponse.getCode().equalsIgnoreCase("100") && mVersionCheckResponse.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                Intent intent = new Intent(activity, LoginActivity.class);
                                IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } else if (mVersionCheckResponse.getCode().equalsIgnoreCase("101") && mVersionCheckResponse.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                Intent intent = new Intent(activity, LoginActivity.class);
                                IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } else {
                                HFAUtils.showToast(activity, mVersionCheckResponse.getMessage());
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().clear();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {

                        try {
                            JSONObject errorObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", errorObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, errorObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }

                }

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    // A timeout runs logoutService again, which rebuilds and re-encrypts the
                    // request before sending.
                    if (t instanceof SocketTimeoutException) {
                        logoutService();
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
     * Sends the encrypted profile update built by the update click. On code "100" it shows the
     * success toast, switches to the read-only layout, then encrypts a fresh type id 105 request
     * and calls getRegisteredUserDetails so the read-only fields show the saved values.
     */
    private void sentRegisteredUserDetails(UserDetailsRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);

            RestAdapter.createService(ApiCall.class).sendRegisteredUserDetails(request).enqueue(new Callback<UserDetailsResponse>() {
                @Override
                public void onResponse(Call<UserDetailsResponse> call, Response<UserDetailsResponse> response) {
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
                            formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                            Log.d("Format", formattedJson);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        UserDetailsResponse mUserDetailsResponse = new Gson().fromJson(formattedJson, UserDetailsResponse.class);
                        if (!TextUtils.isEmpty(mUserDetailsResponse.getCode()) && mUserDetailsResponse.getCode().equalsIgnoreCase("100")) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.profile_updated_successfully));
                            // The read-only layout becomes visible before the refresh starts, so
                            // it shows its old text until getRegisteredUserDetails fills it.
                            llUpdateProfile.setVisibility(View.GONE);
                            llProfile.setVisibility(View.VISIBLE);

                            // This request, declared inside the callback, is separate from the
                            // method parameter; onFailure still resends the parameter. Its Encrypt
                            // call overwrites clientKey right before keyRequest reads it.
                            UserDetailsRequest request = new UserDetailsRequest();
                            request.setTypeid("105");
                            request.setAppbrover("1.9");
                            request.setActivity("SandBooking");
                            request.setGeoaddress(Preferences.getIns().getGeoAddress());
                            request.setRequestip(Preferences.getIns().getIMEI());
                            request.setHskvalue("");
                            request.setLatitude(Preferences.getIns().getLatitute());
                            request.setLongitude(Preferences.getIns().getLongitude());
                            request.setVersiondate("");
                            request.setSource("mob");
                            request.setCluster("R");
                            request.setUsername(Preferences.getIns().getUserID());
                            request.setMobilemodel("");
                            request.setInput01(Preferences.getIns().getUserID());
                            request.setInput02("");
                            request.setInput03("");
                            request.setInput04("");
                            request.setInput05("");
                            request.setInput06("");
                            request.setInput07("");
                            request.setInput08("");
                            request.setInput09("");
                            request.setInput10("");
                            request.setInput11("");
                            request.setInput12("");
                            request.setInput13("");
                            request.setInput14("");
                            request.setInput15("");
                            request.setInput16("");
                            request.setInput17("");
                            request.setInput18("");
                            request.setInput19("");
                            request.setInput20("");
                            request.setInput21("");
                            request.setInput22("");
                            request.setInput23("");
                            request.setInput24("");
                            request.setInput25("");
                            request.setInput26("");
                            request.setInput27("");
                            request.setInput28("");
                            request.setInput29("");
                            request.setInput30("");
                            request.setInput31("");
                            request.setInput32("");
                            request.setInput33("");
                            request.setInput34("");
                            request.setInput35("");
                            request.setInput36("");
                            request.setInput37("");
                            request.setInput38("");
                            request.setInput39("");
                            request.setInput40("");
                            String dataP1 = new Gson().toJson(request);
                            Log.d("data1", dataP1);
                            try {
                                Encrypt(dataP1, Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            UserDetailsRequest keyRequest = new UserDetailsRequest();
                            keyRequest.setClientkey(clientKey);
                            getRegisteredUserDetails(keyRequest);

                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(activity, mUserDetailsResponse.getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        SPSProgressDialog.dismissProgressDialog();
                        logoutService();
                    } else {

                        try {
                            SPSProgressDialog.dismissProgressDialog();
                            JSONObject errorObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", errorObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, errorObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }

                }

                @Override
                public void onFailure(Call<UserDetailsResponse> call, Throwable t) {
                    // A timeout resends the original request object. Its clientkey was fixed at
                    // click time, so the same ciphertext goes out again.
                    if (t instanceof SocketTimeoutException) {
                        sentRegisteredUserDetails(request);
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
     * The checks run in order. A string of letters only, matched against the whole string by
     * Pattern.matches, returns false with no message. An empty string shows the field's hint. Any
     * length other than 10 shows mobile_10_digits. A first character of 6, 7, 8 or 9 passes;
     * anything else shows mobile_invalid. For example, "abc" fails silently, "a1" falls through to
     * the length message, and ten characters starting with 5 get mobile_invalid.
     */
    private boolean isMobileValid(String mobile) {  //Function to check valid mobile no. pattern

        if (Pattern.matches("[a-zA-Z]+", mobile)) {
            return false;
        } else if (mobile.length() == 0) {
            Snackbar.make(findViewById(android.R.id.content), etAlterMobile.getHint().toString(), Snackbar.LENGTH_LONG).show();
            return false;
        } else if (mobile.length() < 10 || mobile.length() > 10) {
            Snackbar.make(findViewById(android.R.id.content), getString(R.string.mobile_10_digits), Snackbar.LENGTH_SHORT).show();
            return false;
        } else if (mobile.startsWith("6") || mobile.startsWith("7") || mobile.startsWith("8") || mobile.startsWith("9")) {
            return true;
        } else {
            Snackbar.make(findViewById(android.R.id.content), getString(R.string.mobile_invalid), Snackbar.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Locale.US keeps the digits ASCII whatever the device language is. Day 5 with month index 2
     * becomes "05/03/" followed by the four-digit year, and this exact text is sent as input02 by
     * the update click.
     */
    private void updateLabel() {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        tvUpdateDateOfBirth.setText(sdf.format(calendar.getTime()));
    }

    /**
     * Builds a rounded, untitled dialog with the search field hidden, and sets the activity
     * window's soft input mode to always hidden. Only inputType 0 fills the list, using details
     * under the "Select District *" header; any other value shows an empty list. details must
     * already be set, as getOccupation does before calling this. Any exception is written to
     * System.out through ExceptionLogger and no dialog is shown.
     */
    private void showDialogWithList(int inputType) {
        try {
            dialog = new Dialog(activity, R.style.RoundedCornerDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_with_list);
            TextView tv_selecion_header = dialog.findViewById(R.id.tv_selecion_header);
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            EditText et_search = dialog.findViewById(R.id.et_search);
            et_search.setVisibility(View.GONE);
            lv_data = dialog.findViewById(R.id.list_selection);

            if (inputType == 0) {
                tv_selecion_header.setText("Select District *");
                OccupationAdapter districtAdapter = new OccupationAdapter(activity);
                districtAdapter.addAll(details);
                lv_data.setAdapter(districtAdapter);
                // The bound reference this::invokeDistrictSelection matches the listener's four
                // arguments (AdapterView, View, int, long), so it resolves to the private instance
                // handler of this activity.
                lv_data.setOnItemClickListener(this::invokeDistrictSelection);
                HFAUtils.hideKeyboard(activity);
            }

            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {
            PrintStream out = System.out;
            ExceptionLogger.log(e, StringBuilderFactory.create("Exception.........."), out);
        }
    }

    // Entry point used by the dialog list's item click listener
    public static void invokeDistrictSelection(GCProfileActivity gcProfileActivity, AdapterView adapterView, View view, int position, long id) {
        // Forwards all four arguments to the private handler of the given activity instance.
        gcProfileActivity.invokeDistrictSelection(adapterView, view, position, id);
    }

    /**
     * Ignores clicks from any list other than lv_data and positions past the adapter's count. A
     * valid pick capitalizes the entry's name, stores its id as a string, shows the name in
     * tvUpdateOccupation, prints both values and closes the dialog.
     */
    private void invokeDistrictSelection(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterView == lv_data) {
            if (position < adapterView.getCount()) {

                // The adapter holds only the Detail objects added in showDialogWithList, which is
                // what makes this cast hold.
                Detail detail = (Detail) ListItemHelper.getItemAndLog(position, "Selected_Position", adapterView, position);
                selectedDistrictName = capitalize(detail.getName());
                selectedDistrictCode = String.valueOf(detail.getId());
                tvUpdateOccupation.setText(selectedDistrictName);

                selectedDistrictName.equalsIgnoreCase("Others");

                ConsolePrinter.print(new StringBuilder().append("District Name & District Code.......")
                        .append(selectedDistrictName).append(" "), selectedDistrictCode, "Selected");
                dialog.cancel();
            }
        }
    }

    /**
     * Scans for each run of letters, matched case-insensitively: group 1 is the first letter and
     * group 2 the rest. Each match is handed to MatcherAppender.appendCaseReplacement together
     * with capBuffer, and appendTail then copies whatever follows the last run. StringBuffer is
     * used because Matcher.appendTail is given one here.
     */
    private String capitalize(String capString) {
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)",
                Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()) {
            MatcherAppender.appendCaseReplacement(capMatcher, 1, new StringBuilder(), 2, capBuffer);
        }

        return capMatcher.appendTail(capBuffer).toString();
    }

    /**
     * Uses AES/CBC/PKCS5Padding with the key's UTF-8 bytes, of which at most 16 are passed on: a
     * 10-byte key passes 10 and a 24-byte key passes 16. The cipher is set up through
     * CipherIvInitAndMeasure, whose returned int sizes a first buffer that doFinal then replaces.
     * Callers read the decryptedText field rather than the return value.
     */
    public String Decrypt(String text, String key) throws UnsupportedEncodingException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = null;
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        final byte[] iv = new byte[16];
        byte[] key1 = key.getBytes("UTF-8");
        int len = key1.length;
        byte[] decryptedByte = new byte[CipherIvInitAndMeasure.initCipherWithIv(iv, cipher, Cipher.DECRYPT_MODE,
                KeyBytesCopierFactory.copyAndCreateKey(key1, 0, iv, 0, len > 16 ? 16 : len, iv, "AES"), text)];
        try {
            // The text is Base64-decoded with DEFAULT flags before doFinal, so the line breaks
            // that Encrypt's DEFAULT output contains are accepted.
            decryptedByte = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
            this.decryptedText = "";
            // Every failure logs the exception, clears decryptedText and rethrows it as an
            // IllegalStateException. Because that is unchecked, it reaches the callers' catch
            // (Exception) blocks, which show the retry toast.
            throw new IllegalStateException(e);
        }
        String decryptedText = new String(decryptedByte, "UTF-8");
        // The plaintext is stored in the field before the logging helper runs, and the field is
        // what callers parse.
        this.decryptedText = decryptedText;
        byte[] decodedText = decryptedByte;
        decryptedText = BytesDecoderLogger.decodeAndLog(decodedText, "UTF-8", "Hash", decodedText, "UTF-8");

        return decryptedText;
    }

    /**
     * Uses the same transformation and the same 16-byte key rule as Decrypt, so anything produced
     * here can be decrypted there with the same key. The UTF-8 bytes of the text are encrypted and
     * Base64-encoded. The result is stored in clientKey, which every send method reads right after
     * this call, and also returned.
     */
    public String Encrypt(String text, String key) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        final byte[] iv = new byte[16];
        byte[] key1 = key.getBytes("UTF-8");
        int len = key1.length;
        CipherInitializer.initCipher(iv, cipher, Cipher.ENCRYPT_MODE,
                KeyBytesCopierFactory.copyAndCreateKey(key1, 0, iv, 0, len > 16 ? 16 : len, iv, "AES"));

        byte[] encrypted = cipher.doFinal(text.getBytes("UTF-8"));
        // Android's Base64.DEFAULT breaks the output into lines, so clientKey may contain newline
        // characters.
        clientKey = Base64.encodeToString(encrypted, Base64.DEFAULT);
        Log.d("Hash", clientKey);
        return clientKey;
    }

    /**
     * The toolbar's up arrow behaves like Back; returning true marks the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {

        onBackPressed();
        return true;
    }
}
