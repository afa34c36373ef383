/*
 * Runs the general-consumer dashboard. A navigation drawer records the user's choice in
 * onNavigationItemSelected and acts on it only when the drawer finishes closing. A content area
 * swaps fragments, and several dialogs handle language choice, terms text and a three-step
 * password change. Every server call follows one pattern: a request object is filled and
 * serialized with Gson, then Encrypt leaves the Base64 ciphertext in clientKey, and only that
 * value is sent in a fresh request through Retrofit. Each reply's data goes through Decrypt into
 * decryptedText, then is rebuilt into formattedJson and mapped with Gson, so these three fields
 * are shared scratch state that each handler reads right after the call that fills it. A
 * CountDownTimer, restarted in onResume and cancelled in onStop, runs a session check when it
 * expires, and 401, 403 or 0 replies lead to logoutService, which sends the user to the login
 * screen.
 */
package com.ap.sand.activities.general;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.BundleHelper;
import com.ap.sand.activities.bulk.BytesDecoderLogger;
import com.ap.sand.activities.bulk.MatcherAppender;
import com.ap.sand.activities.bulk.CipherInitializer;
import com.ap.sand.activities.bulk.CipherIvInitAndMeasure;
import com.ap.sand.activities.bulk.EditTextIsEmptyChecker;
import com.ap.sand.activities.bulk.EditTextLengthReader;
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
import com.ap.sand.delivery_location.AddLocationActivity;
import com.ap.sand.delivery_location.DeliveryLocationsActivity;
import com.ap.sand.fragments.common.GCPaymentStatusFragment;
import com.ap.sand.fragments.common.GCSpandanaGrievanceFragment;
import com.ap.sand.fragments.generalconsumer.GcHomeFragmentDashboard;
import com.ap.sand.fragments.generalconsumer.MyBookingsFragment;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.MobileRequest;
import com.ap.sand.models.requests.OtpVerifyRequest;
import com.ap.sand.models.requests.UserDetailsRequest;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.VersionCheckResponse;
import com.ap.sand.models.responses.general.indexpage.Detail;
import com.ap.sand.models.responses.general.indexpage.IndexPageResponse;
import com.ap.sand.models.responses.userdetails.UserDetailsResponse;
import com.ap.sand.stockyard_locator.StockyardLocationActivity;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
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

public class GCDashboardActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Drawer whose close event carries out the navigation recorded in clickedNavItem;
     * onBackPressed also checks it first.
     */
    private DrawerLayout drawer;
    /**
     * Menu id chosen in onNavigationItemSelected, held until onDrawerClosed reads it and resets it
     * to 0; 0 means nothing is pending, so a close with no selection takes the default branch.
     */
    private int clickedNavItem = 0;
    /**
     * References taken from a successful sendOtp reply and sent back by the OTP verify request, so
     * they stay null until an OTP has been sent in this activity instance.
     */
    private String dbreferenceid, internalRefer;
    private static final String TAG = GCDashboardActivity.class.getSimpleName();

    public FragmentManager fragmentManager;
    /**
     * Fragment picked from the drawer; onDrawerClosed swaps it into the content area on every
     * close that has no other action, including a close with no new selection.
     */
    public Fragment currentFragment = null;

    /**
     * Base64 ciphertext of the last request passed to Encrypt; each caller reads it straight after
     * encrypting and sends it as the request's only field, so no other Encrypt call may come in
     * between.
     */
    public String clientKey = "";
    /**
     * Plain text of the last reply passed to Decrypt; every response handler parses it immediately
     * after its Decrypt call.
     */
    public String decryptedText = "";
    /**
     * Compact JSON rebuilt from decryptedText and handed to Gson; like the two fields above it is
     * overwritten by each reply.
     */
    public String formattedJson = "";
    /**
     * Holds whichever dialog was created last, either the terms dialog from getIndexDetails or the
     * change-password dialog; changePasswordDetails dismisses whatever it points to when its
     * success reply arrives.
     */
    private Dialog dialogSlot;
    /**
     * Set first thing in onCreate so callbacks and dialogs can use it as their context.
     */
    public GCDashboardActivity hostActivity;
    /**
     * Session timer built and started in onCreate; its onFinish runs isLoginValidate.
     */
    private CountDownTimer countDownTimer;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Cleared when index details load successfully; nothing in this class adds entries to it.
     */
    public List<Detail> indexDetails = new ArrayList<>();
    /**
     * These views belong to the change-password dialog and are stored so the sendOtp and
     * validateOtp callbacks can switch which step is visible; they are null until that dialog has
     * been opened.
     */
    public LinearLayout mobileLayout;
    public LinearLayout changePasswordLayout;
    public LinearLayout otpLayout;
    public Button sendOtpButton;


    /**
     * Builds the screen, wires the drawer, starts the session timer and then loads index content.
     * The order matters: addFragment needs fragmentManager set, and getIndexDetails needs the
     * clientKey that the Encrypt call just before it produces.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        // Reads the language saved by the settings dialog and passes it to HFAUtils.loadText
        // before the layout is inflated; the dialog restarts this activity after saving, so this
        // is where a new choice takes effect.
        HFAUtils.loadText(this, LanguagePreferences.getAppLanguage(this, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_gc_dashboard);
        final Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // BundleHelper fills the bundle using the ITEM_ID and ITEM_NAME keys and the screen name,
        // and the bundle is then logged as a SELECT_CONTENT analytics event.
        BundleHelper.putUserMobile(bundle, FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME, "GCDashBoardActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation button to the drawer, and syncState sets its
        // icon to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,
                drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView nvDrawer = findViewById(R.id.nav_view);
        nvDrawer.setNavigationItemSelectedListener(this);
        //To show the custom colored icon set for menu items, set IconTintList to null
        nvDrawer.setItemIconTintList(null);

        View headerLayout = nvDrawer.getHeaderView(0);
        TextView textHeader;

        textHeader = headerLayout.findViewById(R.id.text_nav_header);


        fragmentManager = getSupportFragmentManager();
        // Added with its class name as tag, so removeFragment can later look it up by that name.
        addFragment(R.id.content_area, new GcHomeFragmentDashboard());

        // Drawer actions run here, after the drawer has fully closed, instead of in
        // onNavigationItemSelected; that method only records the choice and starts the close.
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

                // Reads and clears the pending item first, so a later close without a new
                // selection cannot repeat an activity launch or reopen a dialog.
                int navItem = clickedNavItem;
                clickedNavItem = 0;
                switch (navItem) {
                    // Reached for 0 and for items without a case here: home, bookings, grievances,
                    // payment status, geo tagging and change password. Each reinstalls
                    // currentFragment if one exists; items that set no fragment leave the previous
                    // one in place.
                    default:
                        if (currentFragment != null) {
                            // This replace sets no tag and no back stack, so removeFragment cannot
                            // find these fragments and Back is handled by onBackPressed rather
                            // than by popping a transaction.
                            getSupportFragmentManager().beginTransaction()
                                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                                    .replace(R.id.content_area, currentFragment)
                                    .commit();
                        }
                        break;
                    // Items that open other screens start a new activity on top of this one; the
                    // dashboard stays underneath and returns when that activity finishes.
                    case R.id.nav_sand_order:
                        startActivity(new Intent(GCDashboardActivity.this, GcDoorDeliveryNewOrder.class));
                        break;
                    case R.id.nav_new_order:
                        startActivity(new Intent(GCDashboardActivity.this, AddLocationActivity.class));
                        break;
                    case R.id.nav_stockyard_locator:
                        startActivity(new Intent(GCDashboardActivity.this, StockyardLocationActivity.class));
                        break;
                    case R.id.nav_delivery_locations:
                        startActivity(new Intent(GCDashboardActivity.this, DeliveryLocationsActivity.class));
                        break;
                    case R.id.nav_user_manual:
                        // Opens the manual's address with ACTION_VIEW; if no installed app can
                        // handle it, startActivity throws ActivityNotFoundException, which is
                        // caught and only printed.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://sand.ap.gov.in/Downloads/APSandApplicationManual-General.pdf"));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    // Logout and settings open their dialogs only after the drawer has finished
                    // closing.
                    case R.id.nav_logout:
                        showLogoutDialog();
                        break;
                    case R.id.nav_settings:
                        openLanguageSelectionDialog();
                        break;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // The session length is stored as a string of milliseconds; for example "300000" gives a
        // five-minute countdown with one-second ticks that do nothing. Integer.valueOf throws
        // NumberFormatException if the value is not a whole number, which would end onCreate at
        // this point.
        Integer time = Integer.valueOf(Preferences.getIns().getLogTime());
        countDownTimer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            // Fires once per start when the countdown reaches zero; onResume starts the count
            // again from its full length each time the screen comes back.
            public void onFinish() {
                isLoginValidate();
            }
        }.start();


        // Index-page request with an empty type code, the fixed input01 value below and all other
        // inputs blank; only its encrypted JSON is ever sent.
        MastersRequest mobileRequest = MastersRequestFactory.create("", "1.9", "SandBooking");
        mobileRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
        mobileRequest.setRequestip(Preferences.getIns().getIMEI());
        mobileRequest.setHskvalue("");
        mobileRequest.setLatitude(Preferences.getIns().getLatitute());
        mobileRequest.setLongitude(Preferences.getIns().getLongitude());
        mobileRequest.setVersiondate("");
        mobileRequest.setSource("mob");
        mobileRequest.setUsername(Preferences.getIns().getUserID());
        mobileRequest.setCluster("R");
        mobileRequest.setMobilemodel("");
        mobileRequest.setInput01("6page");
        mobileRequest.setInput02("");
        mobileRequest.setInput03("");
        mobileRequest.setInput04("");
        mobileRequest.setInput05("");
        mobileRequest.setInput06("");
        mobileRequest.setInput07("");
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
        // This JSON text is what Encrypt turns into clientKey; mobileRequest itself is not sent
        // anywhere.
        String map = new Gson().toJson(mobileRequest);
        Log.d("data1", map);

        // An encryption error is only printed; clientKey then keeps its earlier value, which
        // starts as an empty string.
        try {
            Encrypt(map, Preferences.getIns().getHskValue());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The outgoing request carries nothing but the ciphertext as its client key.
        MastersRequest mobileRequest1 = new MastersRequest();
        mobileRequest1.setClientkey(clientKey);
        // Encrypt passes its result to setHashValue just above, so this check passes after a
        // successful Encrypt and otherwise depends on a previously stored value.
        if (!Preferences.getIns().getHashValue().isEmpty()) {

            getIndexDetails(mobileRequest1);
        }
    }

    /**
     * Finds each run of ASCII letters (the pattern is case-insensitive, so capitals match too) and
     * hands group 1, the first letter, and group 2, the rest of the run, to MatcherAppender along
     * with capBuffer; appendTail then copies the text after the last match. For "new order" the
     * matches are "new" with groups "n" and "ew", then "order" with groups "o" and "rder".
     */
    private String capitalize(String capString) {
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()) {
            MatcherAppender.appendCaseReplacement(capMatcher, 1, new StringBuilder(), 2, capBuffer);
        }
        return capMatcher.appendTail(capBuffer).toString();
    }

    /**
     * Returns true only for a ten-character value whose first character is 6, 7, 8 or 9. Every
     * other result is false, and every rejection except an all-letter value shows a snackbar
     * explaining it. Only the length and the first character are tested.
     */
    private boolean isMobileValid(String mobile) {
        // A value made only of letters skips every message and falls through to false; the empty
        // string does not match "+", so it reaches the length checks.
        if (!Pattern.matches("[a-zA-Z]+", mobile)) {
            View contentView;
            int messageId;
            // Worked cases: "" shows the username hint, "9876543210" returns true, "5876543210"
            // shows mobile_invalid and "98765" shows mobile_10_digits.
            if (mobile.length() == 0) {
                contentView = findViewById(android.R.id.content);
                messageId = R.string.hint_username;
            } else if (mobile.length() == 10) {
                if (mobile.startsWith("6") || mobile.startsWith("7") || mobile.startsWith("8") || mobile.startsWith("9")) {
                    return true;
                }
                contentView = findViewById(android.R.id.content);
                messageId = R.string.mobile_invalid;
            } else {
                contentView = findViewById(android.R.id.content);
                messageId = R.string.mobile_10_digits;
            }
            Snackbar.make(contentView, getString(messageId), Snackbar.LENGTH_SHORT).show();
        }
        return false;
    }


    /**
     * Session check run when the timer expires. Sends a type 110 request with the user id, role
     * and hsk value to the logout-service endpoint. Code 100 passes silently, other codes show the
     * server's message, and an auth error hands over to logoutService.
     */
    private void isLoginValidate() {
        if (HFAUtils.isOnline(hostActivity)) {

            // Type code 110 selects this check; logoutService and logoutServiceForSelf build the
            // same request shape with 108.
            MastersRequest mobileRequest = MastersRequestFactory.create("110", "1.9", "SandBooking");

            MastersRequestDefaultsFiller.fillRequest(mobileRequest, "", "", "mob", "W");
            mobileRequest.setMobilemodel("");
            mobileRequest.setInput01(Preferences.getIns().getUserID());
            mobileRequest.setInput02(Preferences.getIns().getRole());
            mobileRequest.setInput03(Preferences.getIns().getHskValue());
            mobileRequest.setInput04("");
            mobileRequest.setInput05("");
            mobileRequest.setInput06("");
            MastersRequestInputs07To10Setter.setInputs07To10(mobileRequest, "", "", "", "");
            MastersRequestInputs11To14Setter.setInputs11To14(mobileRequest, "", "", "", "");
            MastersRequestInputs15To18Setter.setInputs15To18(mobileRequest, "", "", "", "");
            MastersRequestInputs19To22Setter.setInputs19To22(mobileRequest, "", "", "", "");
            MastersRequestInputs23To26Setter.setInputs23To26(mobileRequest, "", "", "", "");
            MastersRequestInputs27To30Setter.setInputs27To30(mobileRequest, "", "", "", "");
            MastersRequestInputs31To34Setter.setInputs31To34(mobileRequest, "", "", "", "");
            MastersRequestInputs35To38Setter.setInputs35To38(mobileRequest, "", "", "", "");
            // The serializer sets inputs 39 and 40 and returns the JSON text that is encrypted
            // below.
            String map = MastersRequestInputs39To40JsonSerializer.setInputsAndToJson(mobileRequest, "", "", mobileRequest, "data1");

            try {
                Encrypt(map, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Wraps only the ciphertext; the progress dialog shown here is dismissed at the start
            // of onResponse and on non-timeout failures.
            MastersRequest mobileRequest1 = new MastersRequest();
            mobileRequest1.setClientkey(clientKey);
            SPSProgressDialog.showProgressDialog(hostActivity);
            // Uses the after-login service builder, like both logout methods, while
            // getIndexDetails and the OTP and password calls use createService.
            Call<VersionCheckResponse> call = RestAdapter.createServiceAfterLoginSocket(ApiCall.class).logoutService(mobileRequest1);
            call.enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        // The data is checked through the value returned by
                        // VersionCheckResponseLogger; an empty data field skips decryption and
                        // shows the user nothing.
                        if (!TextUtils.isEmpty(VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response).getData())) {
                            try {
                                // A decryption error reaches the user only as a retry toast, and
                                // the handler stops there.
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                                HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));
                                return;
                            }
                            try {
                                // JSONTokener.nextValue parses the decrypted text and toString
                                // writes it back as compact JSON for Gson; a parse error is
                                // printed and formattedJson keeps its previous contents.
                                Object json = new JSONTokener(decryptedText).nextValue();
                                formattedJson = json.toString();
                                Log.d("Format", formattedJson);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            VersionCheckResponse VersionCheckResponse = new Gson().fromJson(formattedJson, VersionCheckResponse.class);
                            // Code 100, compared ignoring case, means the session is still valid
                            // and nothing is shown; any other code shows the server's message.
                            if (!VersionCheckResponse.getCode().equalsIgnoreCase("100")) {
                                HFAUtils.showToast(hostActivity, VersionCheckResponse.getMessage());
                            }
                        }
                    } else {
                        // 401 and 403 are treated as an ended session, and code 0 is grouped with
                        // them, so all three go to logoutService.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            logoutService();
                        } else {
                            try {
                                // Other HTTP errors are expected to carry a body shaped like
                                // {"error":{"message":...}}; if the body is missing or shaped
                                // differently, the exception is only logged and the user sees
                                // nothing.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(hostActivity, jObjError.getJSONObject("error").getString("message"));


                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    // A timeout calls this method again, which rebuilds and re-encrypts the
                    // request and shows another progress dialog, with no limit on attempts; other
                    // failures show a retry toast.
                    if (t instanceof SocketTimeoutException) {
                        isLoginValidate();
                    } else {
                        HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));

                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Shows a two-choice language picker, preselected from the stored setting. On confirm it saves
     * "en" or "te" and relaunches this activity in a fresh task, so onCreate applies the new
     * language.
     */
    private void openLanguageSelectionDialog() {
        final Dialog alertDialog = new Dialog(hostActivity, R.style.CustomAlertDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCancelable(true);
        alertDialog.setContentView(R.layout.language_change_dialog);
        Objects.requireNonNull(alertDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
        // Sets the host window to keep the soft keyboard hidden.
        hostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        final RadioButton radioTelugu = alertDialog.findViewById(R.id.radioTelugu);
        final RadioButton radioEnglish = alertDialog.findViewById(R.id.radioEnglist);

        Button buttonChange;
        // No stored value or "en" preselects English; any other stored value preselects Telugu.
        if (LanguagePreferences.getAppLanguage(hostActivity, "APP_LANGUAGE", "").equalsIgnoreCase("")) {
            radioEnglish.setChecked(true);

        } else {

            if (LanguagePreferences.getAppLanguage(hostActivity, "APP_LANGUAGE", "").equalsIgnoreCase("en")) {
                radioEnglish.setChecked(true);
            } else {

                radioTelugu.setChecked(true);
            }

        }

        buttonChange = alertDialog.findViewById(R.id.btnChangeLanguage);

        buttonChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If neither button is checked nothing is saved, but the dialog still closes and
                // the activity still restarts.
                if (radioEnglish.isChecked()) {

                    if (radioEnglish.isChecked()) {
                        LanguagePreferences.setAppLanguage(hostActivity, "APP_LANGUAGE", "en");

                    }
                } else if (radioTelugu.isChecked()) {


                    if (radioTelugu.isChecked()) {
                        LanguagePreferences.setAppLanguage(hostActivity, "APP_LANGUAGE", "te");

                    }
                }
                alertDialog.dismiss();
                // NEW_TASK with CLEAR_TASK removes every activity in the current task, this one
                // included, before the new dashboard starts, so no screen keeps the previous
                // language.
                final Intent intent = new Intent(hostActivity, GCDashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        alertDialog.show();
    }

    /**
     * Sends the index request encrypted in onCreate. On code 100 it stores six content strings in
     * preferences and shows a terms dialog that only its close icon can dismiss; any other code
     * shows the server's message.
     */
    private void getIndexDetails(MastersRequest mobileRequest1) {

        if (HFAUtils.isOnline(hostActivity)) {
            SPSProgressDialog.showProgressDialog(hostActivity);
            Call<IndexPageResponse> call = RestAdapter.createService(ApiCall.class).getIndexDetails(mobileRequest1);
            call.enqueue(new Callback<IndexPageResponse>() {
                @Override
                public void onResponse(Call<IndexPageResponse> call, Response<IndexPageResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        try {
                            Object json = new JSONTokener(decryptedText).nextValue();
                            formattedJson = json.toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        IndexPageResponse indexPageResponse = new Gson().fromJson(formattedJson, IndexPageResponse.class);
                        // The code must be non-empty and equal 100 ignoring case; a null or empty
                        // code takes the else branch and shows the message.
                        if (!TextUtils.isEmpty(indexPageResponse.getCode()) && indexPageResponse.getCode().equalsIgnoreCase("100")) {

                            // The shared list is emptied here, and nothing in this handler refills
                            // it.
                            indexDetails.clear();
                            // Content through content5 are stored in preferences; the dialog below
                            // reads content through content3 back from preferences rather than
                            // from the response.
                            Preferences.getIns().setContent(indexPageResponse.getContent());
                            Preferences.getIns().setContentOne(indexPageResponse.getContent1());

                            Preferences.getIns().setContentTwo(indexPageResponse.getContent2());
                            Preferences.getIns().setContentThree(indexPageResponse.getContent3());

                            Preferences.getIns().setContentFour(indexPageResponse.getContent4());
                            Preferences.getIns().setContentFive(indexPageResponse.getContent5());


                            // Assigned to the shared dialogSlot, so opening the change-password
                            // dialog later replaces this reference.
                            dialogSlot = new Dialog(hostActivity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                            dialogSlot.setContentView(R.layout.dialog_terms_service_total);
                            // Not cancelable, so Back and outside taps do not close it; only the
                            // close icon does.
                            dialogSlot.setCancelable(false);
                            dialogSlot.show();

                            RadioGroup radioGroup;
                            radioGroup = (RadioGroup) dialogSlot.findViewById(R.id.rgRegister);

                            // rbNo shows content2 and content3; rbYes shows content and content1.
                            // The text is looked up from preferences again on each change.
                            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    switch (checkedId) {
                                        case R.id.rbNo:
                                            final TextView radioButton = (TextView) dialogSlot.findViewById(R.id.tvContent);
                                            final TextView radioTwo = (TextView) dialogSlot.findViewById(R.id.tvContentOne);
                                            radioButton.setText(Preferences.getIns().getContentTwo());
                                            radioTwo.setText(Preferences.getIns().getContentThree());

                                            break;
                                        case R.id.rbYes:

                                            final TextView radioButton1 = (TextView) dialogSlot.findViewById(R.id.tvContent);
                                            final TextView radioTwo1 = (TextView) dialogSlot.findViewById(R.id.tvContentOne);
                                            radioTwo1.setText(Preferences.getIns().getContentOne());
                                            radioButton1.setText(Preferences.getIns().getContent());
                                            break;
                                    }
                                }
                            });
                            // The dialog opens showing the same pair that rbYes shows.
                            final TextView radioButton1 = (TextView) dialogSlot.findViewById(R.id.tvContent);
                            final TextView radioTwo1 = (TextView) dialogSlot.findViewById(R.id.tvContentOne);
                            radioTwo1.setText(Preferences.getIns().getContentOne());
                            radioButton1.setText(Preferences.getIns().getContent());

                            ImageView ivClose = dialogSlot.findViewById(R.id.ivClose);
                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogSlot.dismiss();
                                }
                            });
                        } else {
                            HFAUtils.showToast(hostActivity, indexPageResponse.getMessage());
                        }
                    } else {

                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            logoutService();
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(hostActivity, jObjError.getJSONObject("error").getString("message"));

                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<IndexPageResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout resends the same request object with the same clientKey, with
                        // no limit on attempts. isLoginValidate instead re-encrypts on each retry.
                        getIndexDetails(mobileRequest1);
                    } else {
                        HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));

                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_check_internet_connection));

        }
    }


    /**
     * CountDownTimer.start restarts the count from its full length, so every return to the screen
     * resets the session clock; the first resume after onCreate restarts the timer onCreate has
     * just started.
     */
    @Override
    public void onResume() {
        super.onResume();

        countDownTimer.start();
    }

    /**
     * Cancelling here means the session check never fires while the screen is stopped; the next
     * onResume begins a full new countdown.
     */
    @Override
    public void onStop() {
        super.onStop();

        countDownTimer.cancel();
    }

    /**
     * Back first closes an open drawer. On the home fragment it asks whether to exit and logs out
     * on yes. On any other fragment it replaces the content with a new home fragment, without a
     * back-stack entry, so the next Back reaches the exit prompt.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (getCurrentFrag(GCDashboardActivity.this) != null
                && getCurrentFrag(GCDashboardActivity.this) instanceof GcHomeFragmentDashboard) {
            // No only dismisses the prompt; yes runs the user logout, which leaves the screen only
            // after the server replies.
            new AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.exit_alert))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            logoutServiceForSelf();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.no), null)
                    .show();
        } else {
            try {
                replaceFragment(R.id.content_area, new GcHomeFragmentDashboard(), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Inflates the toolbar menu; only its logout item is handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.logout_refresh, menu);
        return true;
    }

    /**
     * Returns true for every item, including ones not handled here, so none are passed on to other
     * handlers.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.logout)
            showLogoutDialog();
        return true;
    }

    /**
     * Confirmation shared by the toolbar and drawer logout items; yes calls logoutServiceForSelf,
     * no only closes the dialog.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.logout_alert))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        logoutServiceForSelf();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }

    /**
     * Looks up the fragment by its class name, the tag that addFragment and replaceFragment
     * assign, so any instance of the same class matches. A fragment placed without a tag, as
     * onDrawerClosed does, is never found, and a miss does nothing.
     */
    public void removeFragment(Fragment fragment) {
        Fragment frag = fragmentManager.findFragmentByTag(fragment.getClass().getName());
        if (frag != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(frag);
            transaction.commit();
            Log.d(TAG, frag.getClass().getSimpleName() + " has been removed");
        }
    }

    /**
     * Adds on top of whatever the container already holds, without removing it or using the back
     * stack; the class-name tag lets removeFragment find it later.
     */
    public void addFragment(int container, Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(container, fragment, fragment.getClass().getName());
        transaction.commit();
        Log.d(TAG, fragment.getClass().getSimpleName() + " Added Successfully");
    }

    /**
     * Sets arguments only for a non-null, non-empty bundle, so an empty bundle leaves any existing
     * arguments in place. Call it before the fragment is committed, because Fragment.setArguments
     * throws once the fragment's state has been saved.
     */
    public void sendDataToFragment(Fragment fragment, Bundle args) {
        if (args != null && !args.isEmpty())
            fragment.setArguments(args);
    }

    /**
     * Replaces the container's content. When isAddBack is true, it records the transaction under
     * the class name so a back-stack pop can undo it.
     */
    public void replaceFragment(int container, Fragment fragment, boolean isAddBack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(container, fragment, fragment.getClass().getName());
        if (isAddBack)
            transaction.addToBackStack(fragment.getClass().getName());
        transaction.commit();
        Log.d(TAG, "Previous fragment replaced with " + fragment.getClass().getSimpleName());
    }

    /**
     * Reads the fragment in the content area through the given activity's manager; onBackPressed
     * passes this activity.
     */
    public Fragment getCurrentFrag(GCDashboardActivity baseActivity) {
        return baseActivity.getSupportFragmentManager().findFragmentById(R.id.content_area);
    }

    /**
     * Same lookup for any container through fragmentManager, so it needs onCreate to have set that
     * field first.
     */
    public Fragment getCurrentFrag(int container) {
        return fragmentManager.findFragmentById(container);
    }

    /**
     * Logs a custom analytics event with category, action and label parameters; the drawer items
     * that log all use the category "GCDashBoardMenu".
     */
    public void logFeatureNavigation(final String category, final String action, final String label) {
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("action", action);
        bundle.putString("label", label);
        mFirebaseAnalytics.logEvent("GCDashBoardNavigation", bundle);
    }

    /**
     * The intent is built from base but started from this activity.
     */
    public void navigateActivity(Activity base, Class<?> destination) {
        Intent intent = new Intent(base, destination);
        startActivity(intent);
    }


    /**
     * Records the chosen item in clickedNavItem and, for fragment items, a new fragment in
     * currentFragment, then closes the drawer so onDrawerClosed acts on it. Change password is the
     * only item that does its work here, opening its dialog at once. Returning true marks the item
     * as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        Fragment frag = null;
        switch (item.getItemId()) {

            case R.id.nav_home:
                logFeatureNavigation("GCDashBoardMenu", "Home Item Clicked", "Navigating to HomeFragment");
                clickedNavItem = R.id.nav_home;
                // A new instance is made on each selection, so reselecting an item always starts
                // that fragment from scratch.
                frag = new GcHomeFragmentDashboard();
                currentFragment = frag;
                break;

            case R.id.nav_sand_order:
                logFeatureNavigation("GCDashBoardMenu", "SandOrder Item Clicked", "Navigating to SandOrder");
                clickedNavItem = R.id.nav_sand_order;
                break;

            case R.id.nav_new_order:
                clickedNavItem = R.id.nav_new_order;
                break;
            case R.id.nav_stockyard_locator:
                clickedNavItem = R.id.nav_stockyard_locator;
                break;
            case R.id.nav_delivery_locations:
                clickedNavItem = R.id.nav_delivery_locations;
                break;


            case R.id.nav_my_bookings:
                logFeatureNavigation("GCDashBoardMenu", "MyBooking Item Clicked", "Navigating to MyBookings");
                clickedNavItem = R.id.nav_my_bookings;
                frag = new MyBookingsFragment();
                currentFragment = frag;
                break;
            case R.id.nav_register_grievance:
                logFeatureNavigation("GCDashBoardMenu", "Grievances Item Clicked", "Navigating to Grievances");
                clickedNavItem = R.id.nav_register_grievance;
                frag = new GCSpandanaGrievanceFragment();
                currentFragment = frag;
                break;
            case R.id.nav_geo_tagging:
                logFeatureNavigation("GCDashBoardMenu", "GeoTagging Item Clicked", "Navigating to GeoTagging");
                clickedNavItem = R.id.nav_geo_tagging;
                break;
            // The change-password dialog runs three steps in one layout: send an OTP to the stored
            // mobile, verify it, then submit the old and new passwords. The sendOtp and
            // validateOtp callbacks show and hide the stored layouts to move between steps.
            case R.id.nav_change_password:
                logFeatureNavigation("GCDashBoardMenu", "Home Item Clicked", "Navigating to ChangePassword");
                clickedNavItem = R.id.nav_change_password;
                dialogSlot = new Dialog(hostActivity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                dialogSlot.setContentView(R.layout.changepassword);
                dialogSlot.setCancelable(false);
                dialogSlot.show();
                final EditText etUserId = (EditText) dialogSlot.findViewById(R.id.etUserId);
                final EditText etMobile = (EditText) dialogSlot.findViewById(R.id.etMobile);
                final EditText etOtp = (EditText) dialogSlot.findViewById(R.id.etOtp);
                otpLayout = (LinearLayout) dialogSlot.findViewById(R.id.ChangeLlOtp);
                changePasswordLayout = (LinearLayout) dialogSlot.findViewById(R.id.changepassword);
                mobileLayout = (LinearLayout) dialogSlot.findViewById(R.id.ChangeLlMobile);
                // User id and mobile are filled from preferences and made non-focusable, so the
                // OTP always goes to the stored number.
                etUserId.setText(Preferences.getIns().getUserID());
                etUserId.setFocusable(false);

                etMobile.setText(Preferences.getIns().getUserMobile());
                etMobile.setFocusable(false);


                sendOtpButton = (Button) dialogSlot.findViewById(R.id.btnSendOtp);
                sendOtpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If EditTextIsEmptyChecker reports either prefilled field empty, that
                        // field's hint is shown as the message and no request is made.
                        if (EditTextIsEmptyChecker.isEmpty(etUserId)) {
                            HFAUtils.showToast(hostActivity, etUserId.getHint().toString());
                            return;
                        }
                        if (EditTextIsEmptyChecker.isEmpty(etMobile)) {
                            HFAUtils.showToast(hostActivity, etMobile.getHint().toString());
                            return;
                        }

                        // Type 104 request that names the mobile as username and as input05;
                        // input07 carries the fixed value set below, and the inputs after it are
                        // blank.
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
                        mobileRequest.setUsername(etMobile.getText().toString());
                        mobileRequest.setMobilemodel("");
                        mobileRequest.setInput01("New");
                        mobileRequest.setInput02("Single");
                        mobileRequest.setInput03("no");
                        mobileRequest.setInput04("APTEPL");
                        mobileRequest.setInput05(etMobile.getText().toString());
                        mobileRequest.setInput06("1");
                        mobileRequest.setInput07("1707163256564904625");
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
                        String map = new Gson().toJson(mobileRequest);
                        Log.d("data1", map);

                        try {
                            Encrypt(map, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        MobileRequest mobileRequest1 = new MobileRequest();
                        mobileRequest1.setClientkey(clientKey);
                        // sendOtp's success reply stores the two references that the verify step
                        // sends back.
                        sendOtp(mobileRequest1);
                    }
                });
                ImageView ivClose = dialogSlot.findViewById(R.id.ivClose);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogSlot.dismiss();
                    }
                });

                Button verifyOtp = (Button) dialogSlot.findViewById(R.id.btnVerifyOtp);
                verifyOtp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The OTP must be non-empty and at least six characters long, as measured
                        // by EditTextLengthReader; longer input is sent as typed.
                        if (etOtp.getText().toString().equalsIgnoreCase("")) {
                            HFAUtils.showToast(hostActivity, etOtp.getHint().toString());
                            return;
                        }
                        if (EditTextLengthReader.getTextLength(etOtp) < 6) {
                            HFAUtils.showToast(hostActivity, getResources().getString(R.string.entervalidotp));
                            return;
                        }

                        // Type 102 request that returns dbreferenceid and internalRefer from the
                        // sendOtp reply, along with the stored mobile and the entered code; if no
                        // OTP has been sent yet, both references are null.
                        OtpVerifyRequest mobileRequest = new OtpVerifyRequest();
                        mobileRequest.setTypeid("102");
                        mobileRequest.setAppbrover("1.9");
                        mobileRequest.setActivity("SandBooking");
                        mobileRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                        mobileRequest.setRequestip(Preferences.getIns().getIMEI());
                        mobileRequest.setHskvalue("");
                        mobileRequest.setLatitude(Preferences.getIns().getLatitute());
                        mobileRequest.setLongitude(Preferences.getIns().getLongitude());
                        mobileRequest.setVersiondate("");
                        mobileRequest.setSource("mob");
                        mobileRequest.setCluster("W");
                        mobileRequest.setUsername("");
                        mobileRequest.setMobilemodel("");
                        mobileRequest.setInput01(dbreferenceid);
                        mobileRequest.setInput02(internalRefer);
                        mobileRequest.setInput03(Preferences.getIns().getUserMobile());
                        mobileRequest.setInput04(etOtp.getText().toString());
                        mobileRequest.setInput05("");
                        mobileRequest.setInput06("");
                        mobileRequest.setInput07("");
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
                        String map = new Gson().toJson(mobileRequest);
                        Log.d("data1", map);

                        try {
                            Encrypt(map, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        OtpVerifyRequest mobileRequest1 = new OtpVerifyRequest();
                        mobileRequest1.setClientkey(clientKey);
                        validateOtp(mobileRequest1);
                    }
                });

                final EditText etOld = (EditText) dialogSlot.findViewById(R.id.etOld);
                final EditText etNew = (EditText) dialogSlot.findViewById(R.id.etNew);
                final EditText etConfirm = (EditText) dialogSlot.findViewById(R.id.etCnfm);
                // The error only updates when the field gains focus, using the text present at
                // that moment: refocusing with "Abcd@12" (7 characters) shows the error, while
                // "Abcd@123" clears it.
                etNew.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean isFocus) {
                        if (isFocus) {
                            if (etNew.getText().toString().trim().length() < 8) {
                                etNew.setError(getResources().getString(R.string.onespecialcharacter));
                            } else {
                                etNew.setError(null);
                            }
                        }
                    }
                });

                Button changePassword = (Button) dialogSlot.findViewById(R.id.btnChangePassword);
                // Checks run in order and stop at the first failure: old present, new present, new
                // at least 8 characters, new different from old, new passing isValidPassword after
                // trimming, confirm present, and confirm exactly equal to new.
                changePassword.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        if (EditTextIsEmptyChecker.isEmpty(etOld)) {
                            HFAUtils.showToast(hostActivity, etOld.getHint().toString());
                            return;
                        }
                        if (EditTextIsEmptyChecker.isEmpty(etNew)) {
                            HFAUtils.showToast(hostActivity, getResources().getString(R.string.enter_password));
                            return;
                        }
                        if (EditTextLengthReader.getTextLength(etNew) < 8) {
                            HFAUtils.showToast(hostActivity, getResources().getString(R.string.enter_minimum_8_characters));
                            return;
                        }
                        if (etOld.getText().toString().equals(etNew.getText().toString())) {
                            HFAUtils.showToast(hostActivity, getResources().getString(R.string.bothpasswordsshouldnotbesame));
                            return;
                        }
                        // Example: "Sandbook@1" passes, "sandbook@1" fails because it has no
                        // capital, and "Sandbook1" fails because it has none of the listed
                        // symbols.
                        if (!isValidPassword(etNew.getText().toString().trim())) {
                            HFAUtils.showToast(hostActivity, getResources().getString(R.string.onespecialcharacter));
                            return;
                        }
                        if (EditTextIsEmptyChecker.isEmpty(etConfirm)) {
                            HFAUtils.showToast(hostActivity, etConfirm.getHint().toString());
                            return;
                        }
                        if (!etConfirm.getText().toString().equals(etNew.getText().toString())) {
                            HFAUtils.showToast(hostActivity, getResources().getString(R.string.bothpasswords));
                            return;
                        }

                        // Type 106 request carrying the user id, role, old and new password and
                        // the mobile; only its ciphertext is sent.
                        UserDetailsRequest mobileRequest = new UserDetailsRequest();
                        mobileRequest.setTypeid("106");
                        mobileRequest.setAppbrover("1.9");
                        mobileRequest.setActivity("SandBooking");
                        mobileRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                        mobileRequest.setRequestip(Preferences.getIns().getIMEI());
                        mobileRequest.setHskvalue("");
                        mobileRequest.setLatitude(Preferences.getIns().getLatitute());
                        mobileRequest.setLongitude(Preferences.getIns().getLongitude());
                        mobileRequest.setVersiondate("");
                        mobileRequest.setSource("mob");
                        mobileRequest.setCluster("W");
                        mobileRequest.setUsername(Preferences.getIns().getUserID());
                        mobileRequest.setMobilemodel("");
                        mobileRequest.setInput01(Preferences.getIns().getUserID());
                        mobileRequest.setInput02(Preferences.getIns().getRole());
                        mobileRequest.setInput03(etOld.getText().toString());
                        mobileRequest.setInput04(etNew.getText().toString());
                        mobileRequest.setInput05(etMobile.getText().toString());
                        mobileRequest.setInput06("");
                        mobileRequest.setInput07("");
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
                        // The request carries the old and new passwords, so it is not logged
                        String map = new Gson().toJson(mobileRequest);

                        try {
                            Encrypt(map, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        UserDetailsRequest mobileRequest1 = new UserDetailsRequest();
                        mobileRequest1.setClientkey(clientKey);
                        // On code 100 the reply closes dialogSlot, which is this dialog unless
                        // another has been opened since.
                        changePasswordDetails(mobileRequest1);


                    }
                });
                // The close button and the close icon only dismiss; choosing the item again
                // rebuilds the dialog from its layout, starting at the first step.
                Button btnClose = (Button) dialogSlot.findViewById(R.id.btnClose);

                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogSlot.dismiss();
                    }
                });

                break;
            case R.id.nav_user_manual:
                clickedNavItem = R.id.nav_user_manual;
                break;
            case R.id.nav_check_payment_status:
                logFeatureNavigation("GCDashBoardMenu", "Checkpayment Item Clicked", "Navigating to CheckPaymentStatus");
                clickedNavItem = R.id.nav_check_payment_status;
                frag = new GCPaymentStatusFragment();
                currentFragment = frag;
                break;

            case R.id.nav_settings:
                clickedNavItem = R.id.nav_settings;
                break;

            case R.id.nav_logout:
                logFeatureNavigation("GCDashBoardMenu", "Logout Item Clicked", "Logged Out");
                clickedNavItem = R.id.nav_logout;
                break;
        }
        // Closing the drawer triggers the deferred action in onDrawerClosed.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Scans the running services for one whose class name equals the given class's name, logs the
     * outcome and returns true at the first match.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.i("Service status", "Running");
                return true;
            }
        }
        Log.i("Service status", "Not running");
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Sends the encrypted OTP request. Code 100 saves the two references for validateOtp, hides
     * the send button and shows the OTP step. Code 101 shows the server message plus a
     * not-registered snackbar, and any other code shows the server message.
     */
    private void sendOtp(MobileRequest mobileRequest1) {
        if (HFAUtils.isOnline(hostActivity)) {
            SPSProgressDialog.showProgressDialog(hostActivity);
            Call<CommonResponse> call = RestAdapter.createService(ApiCall.class).sendOtp(mobileRequest1);
            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        try {
                            Object json = new JSONTokener(decryptedText).nextValue();
                            formattedJson = json.toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        CommonResponse accountResponse = new Gson().fromJson(formattedJson, CommonResponse.class);
                        if (!TextUtils.isEmpty(accountResponse.getCode()) && accountResponse.getCode().equalsIgnoreCase("100")) {
                            dbreferenceid = accountResponse.getDbreferenceid();
                            internalRefer = accountResponse.getInternalreference();
                            HFAUtils.showToast(hostActivity, getResources().getString(R.string.otp_sent_successfully));
                            HFAUtils.showToast(hostActivity, accountResponse.getMessage());
                            // sendOtpButton and otpLayout were set when the change-password dialog
                            // opened; that dialog's send button is the only caller outside this
                            // method's own retry.
                            sendOtpButton.setVisibility(View.GONE);
                            otpLayout.setVisibility(View.VISIBLE);
                        } else if (!TextUtils.isEmpty(accountResponse.getCode()) && accountResponse.getCode().equalsIgnoreCase("101")) {
                            HFAUtils.showToast(hostActivity, accountResponse.getMessage());
                            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.mobile_no_registered), Snackbar.LENGTH_SHORT).show();
                        } else {
                            HFAUtils.showToast(hostActivity, accountResponse.getMessage());
                        }
                    } else {
                        // Session errors dismiss the progress dialog again and hand over to
                        // logoutService.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            SPSProgressDialog.dismissProgressDialog();
                            logoutService();
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(hostActivity, jObjError.getJSONObject("error").getString("message"));


                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());

                            }


                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout resends the same encrypted request, with no limit on attempts.
                        sendOtp(mobileRequest1);
                    } else {
                        HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));

                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());

                    }

                }
            });
        } else {
            HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_check_internet_connection));

        }
    }

    /**
     * Checks the OTP. Code 100 hides the mobile and OTP steps and reveals the password step; other
     * codes show the server message and leave the OTP step open for another try.
     */
    private void validateOtp(OtpVerifyRequest mobileRequest1) {
        if (HFAUtils.isOnline(hostActivity)) {
            SPSProgressDialog.showProgressDialog(this);
            Call<CommonResponse> call = RestAdapter.createService(ApiCall.class).verifyOtp(mobileRequest1);
            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        try {
                            Object json = new JSONTokener(decryptedText).nextValue();
                            formattedJson = json.toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        CommonResponse accountResponse = new Gson().fromJson(formattedJson, CommonResponse.class);

                        if (!TextUtils.isEmpty(accountResponse.getCode()) && accountResponse.getCode().equalsIgnoreCase("100")) {

                            mobileLayout.setVisibility(View.GONE);
                            otpLayout.setVisibility(View.GONE);
                            changePasswordLayout.setVisibility(View.VISIBLE);
                        } else {
                            HFAUtils.showToast(hostActivity, accountResponse.getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            SPSProgressDialog.dismissProgressDialog();
                            logoutService();
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(hostActivity, jObjError.getJSONObject("error").getString("message"));

                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        validateOtp(mobileRequest1);
                    } else {
                        HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));

                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_check_internet_connection));

        }
    }

    /**
     * Submits the password change. Code 100 shows a success toast and dismisses dialogSlot; other
     * codes show the server message and keep the dialog open so the input can be corrected.
     */
    private void changePasswordDetails(UserDetailsRequest mobileRequest1) {
        if (HFAUtils.isOnline(hostActivity)) {
            SPSProgressDialog.showProgressDialog(hostActivity);
            Call<UserDetailsResponse> call = RestAdapter.createService(ApiCall.class).changePassword(mobileRequest1);
            call.enqueue(new Callback<UserDetailsResponse>() {
                @Override
                public void onResponse(Call<UserDetailsResponse> call, Response<UserDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        try {
                            Object json = new JSONTokener(decryptedText).nextValue();
                            formattedJson = json.toString();

                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        UserDetailsResponse response1 = new Gson().fromJson(formattedJson, UserDetailsResponse.class);
                        if (!TextUtils.isEmpty(response1.getCode()) && response1.getCode().equalsIgnoreCase("100")) {
                            HFAUtils.showToast(hostActivity, getResources().getString(R.string.password_changed_successfully));
                            dialogSlot.dismiss();
                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(hostActivity, response1.getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            SPSProgressDialog.dismissProgressDialog();
                            logoutService();
                        } else {
                            try {
                                SPSProgressDialog.dismissProgressDialog();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(hostActivity, jObjError.getJSONObject("error").getString("message"));


                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());

                            }

                        }

                    }
                }

                @Override
                public void onFailure(Call<UserDetailsResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        changePasswordDetails(mobileRequest1);
                    } else {
                        HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));

                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_check_internet_connection));

        }
    }


    /**
     * Requires at least one digit, one capital letter, one of !@#$%^&*+=, no whitespace anywhere
     * and at least four characters; the caller enforces the eight-character minimum separately.
     * The pattern is compiled again on each call.
     */
    public boolean isValidPassword(String password) {
        Pattern pattern;
        Matcher matcher;

        // "Ab1@" matches, with four characters covering each required class; "ab1@" fails for lack
        // of a capital, and "Ab1@ x" fails on the space.
        String PASSWORD_PATTERN =
                "^(?=.*[0-9])(?=.*[A-Z])(?=.*[!@#$%^&*+=])(?=\\S+$).{4,}$";


        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(password);
        return matcher.matches();
    }


    /**
     * Forced logout used when a reply reports an ended session; it sends the same type 108 request
     * as the user logout. Whenever the reply carries data, the method ends at the login screen
     * with the task cleared. Code 100 also clears preferences and shows a session-expired toast,
     * code 101 with "Logout fail" keeps preferences, and other codes show the server message
     * first.
     */
    private void logoutService() {
        if (HFAUtils.isOnline(hostActivity)) {
            MastersRequest mobileRequest = MastersRequestFactory.create("108", "1.9", "SandBooking");
            MastersRequestDefaultsFiller.fillRequest(mobileRequest, "", "", "mob", "W");
            mobileRequest.setMobilemodel("");
            mobileRequest.setInput01(Preferences.getIns().getUserID());
            mobileRequest.setInput02(Preferences.getIns().getRole());
            mobileRequest.setInput03(Preferences.getIns().getHskValue());
            mobileRequest.setInput04("");
            mobileRequest.setInput05("");
            mobileRequest.setInput06("");
            MastersRequestInputs07To10Setter.setInputs07To10(mobileRequest, "", "", "", "");
            MastersRequestInputs11To14Setter.setInputs11To14(mobileRequest, "", "", "", "");
            MastersRequestInputs15To18Setter.setInputs15To18(mobileRequest, "", "", "", "");
            MastersRequestInputs19To22Setter.setInputs19To22(mobileRequest, "", "", "", "");
            MastersRequestInputs23To26Setter.setInputs23To26(mobileRequest, "", "", "", "");
            MastersRequestInputs27To30Setter.setInputs27To30(mobileRequest, "", "", "", "");
            MastersRequestInputs31To34Setter.setInputs31To34(mobileRequest, "", "", "", "");
            MastersRequestInputs35To38Setter.setInputs35To38(mobileRequest, "", "", "", "");
            String map = MastersRequestInputs39To40JsonSerializer.setInputsAndToJson(mobileRequest, "", "", mobileRequest, "data1");

            try {
                Encrypt(map, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }

            MastersRequest mobileRequest1 = new MastersRequest();
            mobileRequest1.setClientkey(clientKey);
            SPSProgressDialog.showProgressDialog(hostActivity);
            Call<VersionCheckResponse> call = RestAdapter.createServiceAfterLoginSocket(ApiCall.class).logoutService(mobileRequest1);
            call.enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        if (!TextUtils.isEmpty(VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response).getData())) {
                            try {
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                                HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));
                                return;
                            }
                            try {
                                Object json = new JSONTokener(decryptedText).nextValue();
                                formattedJson = json.toString();
                                Log.d("Format", formattedJson);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            VersionCheckResponse VersionCheckResponse = new Gson().fromJson(formattedJson, VersionCheckResponse.class);
                            // Every branch below picks LoginActivity; they differ only in the
                            // toast shown and whether preferences are cleared.
                            final Intent intent;
                            if (VersionCheckResponse.getCode().equalsIgnoreCase("100")) {
                                HFAUtils.showToast(hostActivity, getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                intent = new Intent(hostActivity, LoginActivity.class);

                            } else if (VersionCheckResponse.getCode().equalsIgnoreCase("100") && VersionCheckResponse.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                intent = new Intent(hostActivity, LoginActivity.class);
                            } else if (VersionCheckResponse.getCode().equalsIgnoreCase("101") && VersionCheckResponse.getMessage().equalsIgnoreCase("Logout fail")) {
                                intent = new Intent(hostActivity, LoginActivity.class);
                            } else {
                                HFAUtils.showToast(hostActivity, VersionCheckResponse.getMessage());
                                intent = new Intent(hostActivity, LoginActivity.class);

                            }
                            // The flags clear the task so Back from the login screen cannot return
                            // to this dashboard, and finish ends this instance as well.
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // On its own auth error this method clears preferences and goes to login
                        // at once instead of retrying.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            Preferences.getIns().clear();
                            Intent intent = new Intent(hostActivity, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            // Other HTTP errors leave the user on this screen, showing the
                            // server's error message if it can be read.
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(hostActivity, jObjError.getJSONObject("error").getString("message"));


                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    // A timeout rebuilds and resends the logout request, with no limit on
                    // attempts.
                    if (t instanceof SocketTimeoutException) {
                        logoutService();
                    } else {
                        HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));

                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * User-requested logout, sending the same type 108 request as logoutService. Only code 100, or
     * 101 with "Logout fail", leads to the login screen, and both clear preferences. Any other
     * code shows the message and stays here, and an auth error hands over to logoutService.
     */
    private void logoutServiceForSelf() {
        if (HFAUtils.isOnline(hostActivity)) {
            MastersRequest mobileRequest = MastersRequestFactory.create("108", "1.9", "SandBooking");

            MastersRequestDefaultsFiller.fillRequest(mobileRequest, "", "", "mob", "W");
            mobileRequest.setMobilemodel("");
            mobileRequest.setInput01(Preferences.getIns().getUserID());
            mobileRequest.setInput02(Preferences.getIns().getRole());
            mobileRequest.setInput03(Preferences.getIns().getHskValue());
            mobileRequest.setInput04("");
            mobileRequest.setInput05("");
            mobileRequest.setInput06("");
            MastersRequestInputs07To10Setter.setInputs07To10(mobileRequest, "", "", "", "");
            MastersRequestInputs11To14Setter.setInputs11To14(mobileRequest, "", "", "", "");
            MastersRequestInputs15To18Setter.setInputs15To18(mobileRequest, "", "", "", "");
            MastersRequestInputs19To22Setter.setInputs19To22(mobileRequest, "", "", "", "");
            MastersRequestInputs23To26Setter.setInputs23To26(mobileRequest, "", "", "", "");
            MastersRequestInputs27To30Setter.setInputs27To30(mobileRequest, "", "", "", "");
            MastersRequestInputs31To34Setter.setInputs31To34(mobileRequest, "", "", "", "");
            MastersRequestInputs35To38Setter.setInputs35To38(mobileRequest, "", "", "", "");
            String map = MastersRequestInputs39To40JsonSerializer.setInputsAndToJson(mobileRequest, "", "", mobileRequest, "data1");

            try {
                Encrypt(map, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }

            MastersRequest mobileRequest1 = new MastersRequest();
            mobileRequest1.setClientkey(clientKey);
            SPSProgressDialog.showProgressDialog(hostActivity);
            Call<VersionCheckResponse> call = RestAdapter.createServiceAfterLoginSocket(ApiCall.class).logoutService(mobileRequest1);
            call.enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        if (!TextUtils.isEmpty(VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response).getData())) {
                            try {
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                                HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));
                                return;
                            }
                            try {
                                Object json = new JSONTokener(decryptedText).nextValue();
                                formattedJson = json.toString();
                                Log.d("Format", formattedJson);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            VersionCheckResponse VersionCheckResponse = new Gson().fromJson(formattedJson, VersionCheckResponse.class);
                            final Intent intent;
                            if (VersionCheckResponse.getCode().equalsIgnoreCase("100")) {
                                HFAUtils.showToast(hostActivity, "You have successfully logged out");
                                Preferences.getIns().clear();
                                intent = new Intent(hostActivity, LoginActivity.class);

                            } else if (VersionCheckResponse.getCode().equalsIgnoreCase("100") && VersionCheckResponse.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                intent = new Intent(hostActivity, LoginActivity.class);
                            } else if (VersionCheckResponse.getCode().equalsIgnoreCase("101") && VersionCheckResponse.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                intent = new Intent(hostActivity, LoginActivity.class);
                            } else {
                                // Returning here keeps the dashboard open, unlike logoutService,
                                // which moves to login on every reply that carries data.
                                HFAUtils.showToast(hostActivity, VersionCheckResponse.getMessage());
                                return;
                            }
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            // On 401, 403 or 0 the forced logout takes over and sends its own
                            // request.
                            logoutService();
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(hostActivity, jObjError.getJSONObject("error").getString("message"));


                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        logoutServiceForSelf();
                    } else {
                        HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));

                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }

                }
            });
        } else {
            HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_check_internet_connection));
        }
    }


    /**
     * Encrypts the UTF-8 text with AES in CBC mode with PKCS5 padding and returns it Base64
     * encoded. It also stores the result in clientKey and through setHashValue, which is where
     * every caller reads it. keySize is the key's UTF-8 length capped at 16: a 20-byte key gives
     * 16 and a 10-byte key gives 10, and that count goes to KeyBytesCopierFactory.
     */
    public String Encrypt(String text, String keys) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // getBlockSize is 16 for AES, so the IV buffer is 16 bytes long.
        byte[] iv = new byte[cipher.getBlockSize()];

        byte[] b = keys.getBytes("UTF-8");
        int keySize = b.length;
        if (keySize > 16)
            keySize = 16;
        // The key bytes are copied into the IV buffer, so key and IV share the same bytes
        SecretKeySpec skeySpec = KeyBytesCopierFactory.copyAndCreateKey(b, 0, iv, 0, keySize, iv, "AES");
        CipherInitializer.initCipher(iv, cipher, Cipher.ENCRYPT_MODE, skeySpec);
        byte[] clearText = cipher.doFinal(text.getBytes("UTF-8"));
        // Base64.DEFAULT inserts line breaks every 76 characters; Decrypt decodes with the same
        // flag, so the two sides stay consistent.
        clientKey = Base64.encodeToString(clearText, Base64.DEFAULT);
        Log.d("Hash", clientKey);
        Preferences.getIns().setHashValue(clientKey);
        return clientKey;
    }

    /**
     * Reverses Encrypt with the same key handling: it Base64-decodes the text, decrypts it and
     * stores the UTF-8 result in decryptedText, then returns the string from the logging helper.
     * Any doFinal failure, such as a wrong key, bad padding or malformed input, is rethrown as
     * InvalidKeyException, which callers catch and turn into a retry toast.
     */
    public String Decrypt(String text, String keys) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = new byte[cipher.getBlockSize()];

        byte[] b = keys.getBytes("UTF-8");
        int keySize = b.length;
        if (keySize > 16)
            keySize = 16;
        // The key bytes are copied into the IV buffer, so key and IV share the same bytes
        SecretKeySpec skeySpec = KeyBytesCopierFactory.copyAndCreateKey(b, 0, iv, 0, keySize, iv, "AES");
        // The size of this array does not matter, because doFinal below replaces it with the
        // decrypted bytes.
        byte[] encrypted = new byte[CipherIvInitAndMeasure.initCipherWithIv(iv, cipher, Cipher.DECRYPT_MODE, skeySpec, text)];
        try {
            encrypted = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
            throw new InvalidKeyException(e.toString());
        }
        // Callers parse this field rather than the return value.
        this.decryptedText = new String(encrypted, "UTF-8");
        String s = BytesDecoderLogger.decodeAndLog(encrypted, "UTF-8", "Hash", encrypted, "UTF-8");
        return s;
    }


}
