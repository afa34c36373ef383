/*
 * Hosts the bulk-consumer dashboard: a navigation drawer swaps fragments into R.id.content_area or
 * starts other screens, and the class also runs the session check, logout, OTP and change-password
 * calls against the server. Each server call here follows one path: a request model is filled and
 * serialized with Gson, Encrypt turns it into Base64 AES text kept in the clientKey field, and a
 * second request carrying only that client key is sent through Retrofit. The reply's data field
 * then goes through Decrypt into decryptedText, is re-tokenized into responseJson, and Gson maps
 * it to a response model. Because clientKey, decryptedText and responseJson are shared fields,
 * each step reads what the step before it just wrote. Drawer choices are recorded in
 * onNavigationItemSelected and carried out in the drawer's onDrawerClosed callback, while a
 * CountDownTimer started on create and resume runs isLoginValidate when the stored log time runs
 * out.
 */
package com.ap.sand.activities.bulk;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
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
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.fragments.bulkconsumer.BCHomeFragmentDashboard;
import com.ap.sand.fragments.bulkconsumer.BCMyordersFragment;
import com.ap.sand.fragments.bulkconsumer.BulkOrderPaymentsFragment;
import com.ap.sand.fragments.bulkconsumer.CaptureWorksiteFragment;
import com.ap.sand.fragments.common.GCPaymentStatusFragment;
import com.ap.sand.fragments.common.GCSpandanaGrievanceFragment;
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
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.List;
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
 * Acts as its own NavigationView item listener, registered in onCreate, so drawer taps arrive in
 * onNavigationItemSelected, while the real navigation waits for the drawer-close callback also set
 * up in onCreate.
 */
public class BCDashboardActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    private static final String TAG = "BCDashboardActivity";
    /**
     * Assigned in onCreate before the first addFragment; addFragment, replaceFragment,
     * removeFragment and getCurrentFrag(int) all go through it, so none of them can run before
     * onCreate.
     */
    public FragmentManager fragmentManager;
    /**
     * Fragment picked by the last fragment-type drawer item. The drawer-close callback puts this
     * instance into the content area when the recorded item is not one of the activity, dialog or
     * logout items; it stays set until another fragment item is picked.
     */
    public Fragment currentFragment = null;
    /**
     * Holds this activity so anonymous callbacks can pass it as the Context for toasts, dialogs,
     * progress dialogs and intents; set first thing in onCreate.
     */
    public BCDashboardActivity activityRef;
    /**
     * Bound only inside the change-password branch of onNavigationItemSelected; sendOtp hides it
     * after a successful send, so a send reply must not arrive before that dialog has been built.
     */
    public Button sendOtpButton;
    /**
     * The three steps of the change-password dialog, bound together with sendOtpButton: otpLayout
     * is shown once an OTP is sent, and after the OTP checks out mobileLayout and otpLayout are
     * hidden and passwordLayout is shown.
     */
    public LinearLayout mobileLayout, otpLayout, passwordLayout;
    private Location mLastKnownLocation;
    private LocationCallback locationCallback;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * Menu id of the last drawer item chosen, 0 until one is. onDrawerClosed switches on it, and
     * nothing resets it, so a later close of the drawer without a new choice runs the same branch
     * again.
     */
    private int clickedNavItem = 0;
    /**
     * Set from a successful send-OTP reply and sent back as input01 and input02 of the OTP check,
     * so the check carries the references of the latest successful send in this activity instance,
     * or null if none succeeded.
     */
    private String dbreferenceid, internalRefer;
    /**
     * Shared scratch for the crypto path: Encrypt writes clientKey, Decrypt writes decryptedText,
     * and the reply handlers write responseJson; each call overwrites the previous value and the
     * following line reads it. ipAddress is public, starts empty and is not assigned anywhere in
     * this class, yet isLoginValidate and logoutService send it as the request IP.
     */
    public String ipAddress = "", clientKey = "", decryptedText = "", responseJson = "";
    /**
     * The dialog most recently placed in the slot, either the index-page notice or the
     * change-password form; getDialogSlot(...).dismiss() closes whichever was stored last, so
     * opening one replaces the reference to the other.
     */
    private Dialog dialogSlot;
    /**
     * Cleared when the index-page reply has code 100; this class adds nothing to it.
     */
    public List<Detail> details = new ArrayList<>();

    /**
     * Session timer built in onCreate from the stored log time; onResume starts it again and
     * onStop cancels it, so after onStop it does not fire until onResume starts it again.
     */
    private CountDownTimer countDownTimer;
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    private IntentFilter mIntentFilter;
    private DrawerLayout drawer;
    private FirebaseAnalytics mFirebaseAnalytics;
    private String geoAddress = "";

    /**
     * Order matters here: language text is loaded before the layout is inflated, the fragment
     * manager is set before the home fragment is added, and Encrypt must run before the wrapper
     * request reads clientKey.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = this;
        // Reads the saved language code, empty when none was saved, and passes it to
        // HFAUtils.loadText before setContentView. openLanguageSelectionDialog restarts this
        // activity after saving a new code so that this line runs again with it.
        HFAUtils.loadText(this, LanguagePreferences.getAppLanguage(this, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_bc_dashboard);

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's drawer icon to the drawer; calling syncState after adding
        // it as a listener makes the icon match whether the drawer starts open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);

        toggle.syncState();
        // The floating button from the shared layout is hidden on this screen.
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setVisibility(View.GONE);

        // Logs one SELECT_CONTENT analytics event per creation of this activity, naming this
        // screen as the item; drawer choices are logged separately through logFeatureNavigation.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "id");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "BCDashBoardActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list makes the drawer show each menu icon in its own colours instead of a
        // single tint colour.
        navigationView.setItemIconTintList(null);
        View headerView = navigationView.getHeaderView(0);
        TextView navUserName = headerView.findViewById(R.id.text_nav_header);
        fragmentManager = getSupportFragmentManager();
        // The home dashboard fragment is added, not replaced, as the first content; its tag is the
        // fully qualified class name, see addFragment.
        addFragment(R.id.content_area, new BCHomeFragmentDashboard());
        // A second drawer listener next to the toggle; only onDrawerClosed does any work, so
        // drawer actions start after the close animation ends rather than while the drawer still
        // covers the screen.
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Acts on clickedNavItem as set by onNavigationItemSelected. Items that open
                // dialogs or activities are handled by id; every other id, including the fragment
                // items, change password and the initial 0, falls to the default branch.
                Intent intent;
                switch (getClickedNavItem(BCDashboardActivity.this)) {
                    case R.id.nav_logout:
                        // Asks for confirmation before the user-initiated logout runs.
                        BCDashboardActivity.callShowLogoutDialog(BCDashboardActivity.this);
                        break;
                    // Vehicle and stockyard screens are started on top of this activity, which
                    // stays in the back stack beneath them.
                    case R.id.nav_bo_add_vehicle:
                        intent = new Intent(BCDashboardActivity.this, BCVehiclesActivity.class);
                        activityRef.startActivity(intent);
                        break;
                    case R.id.nav_stockyard_locator:
                        intent = new Intent(BCDashboardActivity.this, StockyardLocationActivity.class);
                        activityRef.startActivity(intent);
                        break;
                    case R.id.nav_settings:
                        BCDashboardActivity.callOpenLanguageSelectionDialog(BCDashboardActivity.this);
                        break;
                    case R.id.nav_bc_user_manual:
                        // Hands the manual's address to whatever app handles ACTION_VIEW for it;
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the link.
                        Intent intent1 = new Intent();
                        intent1.setAction(Intent.ACTION_VIEW);
                        intent1.setData(Uri.parse("https://sand.ap.gov.in/Downloads/APSandApplicationManual-Bulk.pdf"));
                        activityRef.startActivity(intent1);
                        break;
                    default:
                        // Swaps in the last chosen fragment with a fade. commitAllowingStateLoss
                        // lets the commit go through even after the activity state has been saved,
                        // at the price that the change may not survive a state restore. When no
                        // fragment item has been chosen yet, nothing changes.
                        if (currentFragment != null) {
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                                    .replace(R.id.content_area, currentFragment)
                                    .commitAllowingStateLoss();
                        }
                        break;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // The stored log time is parsed as an int of milliseconds; for example "300000" gives a
        // 5-minute countdown. Integer.valueOf throws NumberFormatException for a non-numeric
        // value, and onCreate does not catch it. The 1000 ms tick interval has no effect because
        // onTick is empty.
        Integer timeOut = Integer.valueOf(Preferences.getIns().getLogTime());
        countDownTimer = new CountDownTimer(timeOut, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // When the countdown runs out the session is checked with the server;
                // isLoginValidate does not restart the timer, so the next check waits until
                // onResume starts it again.
                BCDashboardActivity.callIsLoginValidate(BCDashboardActivity.this);
            }
        };
        countDownTimer.start();


        // Index-page request: the type id is empty, the cluster is "R" and input01 carries
        // "6page", unlike the session and logout requests further down; the request IP is the
        // stored IMEI, and coordinates and geo address come from Preferences.
        MastersRequest mastersRequest = new MastersRequest();
        mastersRequest.setTypeid("");
        mastersRequest.setAppbrover("1.9");
        mastersRequest.setActivity("SandBooking");
        mastersRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
        mastersRequest.setRequestip(Preferences.getIns().getIMEI());
        mastersRequest.setHskvalue("");
        mastersRequest.setLatitude(Preferences.getIns().getLatitute());
        mastersRequest.setLongitude(Preferences.getIns().getLongitude());
        mastersRequest.setVersiondate("");
        mastersRequest.setSource("mob");
        mastersRequest.setUsername(Preferences.getIns().getUserID());
        mastersRequest.setCluster("R");
        mastersRequest.setMobilemodel("");
        mastersRequest.setInput01("6page");
        // Gson leaves out null fields by default, so setting the unused inputs to empty strings
        // makes them appear in the JSON.
        mastersRequest.setInput02("");
        mastersRequest.setInput03("");
        mastersRequest.setInput04("");
        mastersRequest.setInput05("");
        mastersRequest.setInput06("");
        mastersRequest.setInput07("");
        mastersRequest.setInput08("");
        mastersRequest.setInput09("");
        mastersRequest.setInput10("");
        mastersRequest.setInput11("");
        mastersRequest.setInput12("");
        mastersRequest.setInput13("");
        mastersRequest.setInput14("");
        mastersRequest.setInput15("");
        mastersRequest.setInput16("");
        mastersRequest.setInput17("");
        mastersRequest.setInput18("");
        mastersRequest.setInput19("");
        mastersRequest.setInput20("");
        mastersRequest.setInput21("");
        mastersRequest.setInput22("");
        mastersRequest.setInput23("");
        mastersRequest.setInput24("");
        mastersRequest.setInput25("");
        mastersRequest.setInput26("");
        mastersRequest.setInput27("");
        mastersRequest.setInput28("");
        mastersRequest.setInput29("");
        mastersRequest.setInput30("");


        // Serialized to JSON and encrypted with the stored hsk value; the result lands in
        // clientKey and in Preferences as the hash value. An exception is only printed, leaving
        // clientKey as it was before this call.
        String data = new Gson().toJson(mastersRequest);
        Log.d("data1", data);
        try {
            Encrypt(data, Preferences.getIns().getHskValue());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The server receives only this wrapper, whose clientkey holds the encrypted JSON of the
        // full request above.
        MastersRequest mastersRequest1 = new MastersRequest();
        mastersRequest1.setClientkey(clientKey);
        // Encrypt stores its output as the hash value before returning, so after a successful
        // Encrypt this check passes; if Encrypt threw, the check falls back to whatever hash value
        // Preferences already held.
        if (!Preferences.getIns().getHashValue().isEmpty())
            getIndexDetails(mastersRequest1);


    }

    /**
     * Static accessors like this one reach private fields from the anonymous listeners; the call*
     * methods below likewise forward to the private method of the instance they are given, which
     * the reply callbacks use to re-run a request.
     */
    public static int getClickedNavItem(BCDashboardActivity bcDashboardActivity) {
        return bcDashboardActivity.clickedNavItem;
    }

    public static void callShowLogoutDialog(BCDashboardActivity bcDashboardActivity) {
        bcDashboardActivity.showLogoutDialog();
    }

    public static void callValidateOtp(BCDashboardActivity bcDashboardActivity, OtpVerifyRequest otpVerifyRequest) {
        bcDashboardActivity.validateOtp(otpVerifyRequest);
    }

    /**
     * Title-cases each run of ASCII letters and leaves other characters as they are, matching
     * case-insensitively: group 1 is the first letter, upper-cased, and group 2 the rest,
     * lower-cased. For example "sAND yard-2" becomes "Sand Yard-2".
     */
    private String capitalize(String capString) {
        StringBuffer res = new StringBuffer();
        Pattern compile = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = compile.matcher(capString);
        while (m.find())
            m.appendReplacement(res, m.group(1).toUpperCase() + m.group(2).toLowerCase());
        return m.appendTail(res).toString();
    }

    /**
     * Sends the wrapped change-password request and reports the outcome. Code 100 closes the
     * dialog in the slot; any other code shows the server message and leaves the form open. HTTP
     * 401, 403 or 0 ends the session through logoutService, and other HTTP errors show
     * error.message from the JSON error body.
     */
    private void changePasswordDetails(UserDetailsRequest getEmployeeDetailsRequests) {
        // HFAUtils.isOnline gates the call; when it reports offline, the else branch shows a toast
        // and nothing is sent.
        if (HFAUtils.isOnline(activityRef)) {
            //ToDo Show progress dialog
            SPSProgressDialog.showProgressDialog(activityRef);
            // Built with RestAdapter.createService, like the OTP calls; the session check and both
            // logout calls use createServiceAfterLoginSocket instead.
            Call<UserDetailsResponse> call =
                    RestAdapter.createService(ApiCall.class).changePassword(getEmployeeDetailsRequests);
            call.enqueue(new Callback<UserDetailsResponse>() {
                @Override
                public void onResponse(Call<UserDetailsResponse> call, Response<UserDetailsResponse> response) {
                    //ToDo Dismiss progress dialog
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            // Decrypt fills decryptedText from the reply's Base64 data; on failure
                            // the handler returns at once, the progress dialog having already been
                            // dismissed above.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        try {
                            // Re-reads the decrypted text as one JSON value and writes its string
                            // form to responseJson. If the text is not valid JSON, responseJson
                            // keeps the value left by an earlier reply and Gson below parses that
                            // instead.
                            JSONTokener tokener = new JSONTokener(decryptedText);
                            responseJson = tokener.nextValue().toString();
                            Log.d("Format", responseJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        //ToDo Decrypted String to Model Class
                        Gson gson = new Gson();
                        // Gson maps the JSON to the same response type the call was declared with;
                        // only the code and message are used from it.
                        UserDetailsResponse userDetailsResponse = gson.fromJson(responseJson, UserDetailsResponse.class);
                        //ToDo Validate response objects
                        if (!TextUtils.isEmpty(userDetailsResponse.getCode()) &&
                                userDetailsResponse.getCode().equalsIgnoreCase("100")) {
                            //ToDo Success Status
                            HFAUtils.showToast(activityRef, getResources().getString(R.string.password_changed_successfully));
                            // Closes the change-password form on success; getDialogSlot returns
                            // the last dialog stored in the slot, which is this form unless the
                            // index notice was stored after it.
                            getDialogSlot(BCDashboardActivity.this).dismiss();
                        } else {
                            //ToDo Dismiss progress dialog
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(activityRef, userDetailsResponse.getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401|| response.code() == 0) {
                        //ToDo Dismiss progress dialog
                        SPSProgressDialog.dismissProgressDialog();
                        // A 401, 403 or code 0 reply is treated as an ended session and goes to
                        // logoutService, which returns to the login screen.
                        callLogoutService(BCDashboardActivity.this);
                    } else {
                        //ToDo Display error status
                        try {
                            //ToDo Dismiss progress dialog
                            SPSProgressDialog.dismissProgressDialog();
                            // Non-success replies are expected to carry a JSON body with
                            // error.message; if the body is missing or shaped differently the
                            // exception is only logged and nothing is shown.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityRef, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserDetailsResponse> call, Throwable t) {
                    // A read timeout re-sends the same wrapper, so the identical encrypted payload
                    // goes out again; there is no retry count, so this repeats as long as timeouts
                    // continue. Other failures show a retry toast.
                    if (t instanceof SocketTimeoutException) {
                        callChangePasswordDetails(BCDashboardActivity.this, getEmployeeDetailsRequests);
                    } else {
                        //ToDo Show error status
                        HFAUtils.showToast(activityRef, getResources().getString(R.string.please_retry));
                        //ToDo Dismiss progress dialog
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            //ToDo Please check internet connection
            HFAUtils.showToast(activityRef, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    public static void callChangePasswordDetails(BCDashboardActivity loadClusterActivity, UserDetailsRequest getEmployeeDetailsRequest) {
        loadClusterActivity.changePasswordDetails(getEmployeeDetailsRequest);
    }

    public static void callLogoutServiceForSelf(BCDashboardActivity bcDashboardActivity) {
        bcDashboardActivity.logoutServiceForSelf();
    }

    public static void callOpenLanguageSelectionDialog(BCDashboardActivity bcDashboardActivity) {
        bcDashboardActivity.openLanguageSelectionDialog();
    }

    public static void callIsLoginValidate(BCDashboardActivity bcDashboardActivity) {
        bcDashboardActivity.isLoginValidate();
    }

    /*for getting the some warning details before booking*/
    private void getIndexDetails(MastersRequest mastersRequest) {
        // Fetches the index-page notice. On code 100 with a non-empty details list, six content
        // strings are saved to Preferences and a notice dialog shows two of them; code 100 with an
        // empty list shows nothing, and any other code toasts the server message.
        if (HFAUtils.isOnline(activityRef)) {
            //ToDo Show progress dialog
            SPSProgressDialog.showProgressDialog(activityRef);
            Call<IndexPageResponse> call = RestAdapter.createService(ApiCall.class)
                    .getIndexDetails(mastersRequest);
            call.enqueue(new Callback<IndexPageResponse>() {
                @Override
                public void onResponse(Call<IndexPageResponse> call, Response<IndexPageResponse> response) {
                    //ToDo Dismiss progress dialog
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            // Same decrypt, re-tokenize and Gson steps as in
                            // changePasswordDetails, with the same early return on a decryption
                            // error.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        try {
                            JSONTokener tokener = new JSONTokener(decryptedText);
                            responseJson = tokener.nextValue().toString();
                            Log.d("Format", responseJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        //ToDo Decrypted String to Model Class
                        Gson gson = new Gson();
                        IndexPageResponse indexPageResponse = gson.fromJson(responseJson, IndexPageResponse.class);
                        //ToDo Validate response objects
                        if (!TextUtils.isEmpty(indexPageResponse.getCode()) &&
                                indexPageResponse.getCode().equalsIgnoreCase("100")) {
                            //ToDo Success Status
                            details.clear();
                            // The details field was cleared just above, but whether the notice
                            // appears depends on the reply's own details list, not on that field.
                            if (indexPageResponse.getDetails().size() > 0) {

                                // All six content values are stored for later readers; this dialog
                                // uses only content and content1.
                                Preferences.getIns().setContent(indexPageResponse.getContent());
                                Preferences.getIns().setContentOne(indexPageResponse.getContent1());
                                Preferences.getIns().setContentTwo(indexPageResponse.getContent2());
                                Preferences.getIns().setContentThree(indexPageResponse.getContent3());
                                Preferences.getIns().setContentFour(indexPageResponse.getContent4());
                                Preferences.getIns().setContentFive(indexPageResponse.getContent5());

                                // A new notice dialog replaces whatever the slot held; it cannot
                                // be cancelled by back or an outside tap, so ivClose is the way to
                                // close it.
                                setDialogSlot(BCDashboardActivity.this, new Dialog(activityRef, R.style.Theme_AppCompat_Light_Dialog_Alert));
                                getDialogSlot(BCDashboardActivity.this).setContentView(R.layout.dialog_terms_service_total);
                                getDialogSlot(BCDashboardActivity.this).setCancelable(false);
                                getDialogSlot(BCDashboardActivity.this).show();
                                // The view with id tvContent gets content and the view with id
                                // tvContentOne gets content1; the local variable names are one
                                // step off from the ids.
                                TextView tvContentOne = getDialogSlot(BCDashboardActivity.this).findViewById(R.id.tvContent);
                                TextView tvContentTwo = getDialogSlot(BCDashboardActivity.this).findViewById(R.id.tvContentOne);
                                tvContentTwo.setText(Preferences.getIns().getContentOne());
                                tvContentOne.setText(Preferences.getIns().getContent());
                                ImageView ivClose = getDialogSlot(BCDashboardActivity.this).findViewById(R.id.ivClose);
                                ivClose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getDialogSlot(BCDashboardActivity.this).dismiss();
                                    }
                                });
                            }

                        } else {
                            // Any code other than 100 shows the server message and no dialog.
                            HFAUtils.showToast(activityRef, indexPageResponse.getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401|| response.code() == 0) {
                        // Ends the session on 401, 403 or 0; the progress dialog was already
                        // dismissed at the top of onResponse.
                        callLogoutService(BCDashboardActivity.this);
                    } else {
                        //ToDo Display error status
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityRef, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<IndexPageResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout re-sends the same wrapper request, with no retry limit.
                        callGetIndexDetails(BCDashboardActivity.this, mastersRequest);
                    } else {
                        //ToDo Show error status
                        HFAUtils.showToast(activityRef, getResources().getString(R.string.please_retry));
                        //ToDo Dismiss progress dialog
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            //ToDo Please check internet connection
            HFAUtils.showToast(activityRef, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Slot accessors used from listeners; setDialogSlot returns the dialog it stores so a caller
     * can chain on it.
     */
    public static Dialog getDialogSlot(BCDashboardActivity loadClusterActivity) {
        return loadClusterActivity.dialogSlot;
    }

    public static Dialog setDialogSlot(BCDashboardActivity loadClusterActivity, Dialog dialogSlot) {
        loadClusterActivity.dialogSlot = dialogSlot;
        return dialogSlot;
    }

    /*for checking the login status*/
    private void isLoginValidate() {
        // Session check run when the timer ends. Typed "110", it is posted through the same
        // logoutService endpoint as the logout calls; a code other than 100 only shows the server
        // message, 401, 403 or 0 ends the session through logoutService, and code 100 leaves
        // everything as it is.
        if (HFAUtils.isOnline(activityRef)) {
            // Inputs 01 to 03 are the stored user id, role and hsk value; inputs 04 to 40 are sent
            // as empty strings.
            MastersRequest mmd = new MastersRequest();
            mmd.setTypeid("110");
            mmd.setAppbrover("1.9");
            mmd.setActivity("SandBooking");
            mmd.setGeoaddress(Preferences.getIns().getGeoAddress());
            // The request IP here is ipAddress, while the index, OTP and password requests send
            // the stored IMEI.
            mmd.setRequestip(ipAddress);
            mmd.setHskvalue("");
            mmd.setLatitude(Preferences.getIns().getLatitute());
            mmd.setLongitude(Preferences.getIns().getLongitude());
            mmd.setVersiondate("");
            mmd.setSource("mob");
            mmd.setCluster("W");
            mmd.setUsername(Preferences.getIns().getUserID());
            mmd.setMobilemodel("");
            mmd.setInput01(Preferences.getIns().getUserID());
            mmd.setInput02(Preferences.getIns().getRole());
            mmd.setInput03(Preferences.getIns().getHskValue());
            mmd.setInput04("");
            mmd.setInput05("");
            mmd.setInput06("");
            mmd.setInput07("");
            mmd.setInput08("");
            mmd.setInput09("");
            mmd.setInput10("");
            mmd.setInput11("");
            mmd.setInput12("");
            mmd.setInput13("");
            mmd.setInput14("");
            mmd.setInput15("");
            mmd.setInput16("");
            mmd.setInput17("");
            mmd.setInput18("");
            mmd.setInput19("");
            mmd.setInput20("");
            mmd.setInput21("");
            mmd.setInput22("");
            mmd.setInput23("");
            mmd.setInput24("");
            mmd.setInput25("");
            mmd.setInput26("");
            mmd.setInput27("");
            mmd.setInput28("");
            mmd.setInput29("");
            mmd.setInput30("");
            mmd.setInput31("");
            mmd.setInput32("");
            mmd.setInput33("");
            mmd.setInput34("");
            mmd.setInput35("");
            mmd.setInput36("");
            mmd.setInput37("");
            mmd.setInput38("");
            mmd.setInput39("");
            mmd.setInput40("");
            // Encrypted the same way as in onCreate; the wrapper built next picks the result up
            // from clientKey.
            String data = new Gson().toJson(mmd);
            try {
                Encrypt(data, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }


            MastersRequest mvcr = new MastersRequest();
            mvcr.setClientkey(clientKey);
            SPSProgressDialog.showProgressDialog(activityRef);
            Call<VersionCheckResponse> call = RestAdapter.createServiceAfterLoginSocket(ApiCall.class).logoutService(mvcr);
            call.enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        Log.d("Response", response.body().toString());
                        VersionCheckResponse versionCheckResponse = response.body();
                        // An empty data field skips decryption and shows nothing.
                        if (!TextUtils.isEmpty(versionCheckResponse.getData())) {
                            try {
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            try {
                                JSONTokener tokener = new JSONTokener(decryptedText);
                                responseJson = tokener.nextValue().toString();
                                Log.d("Format", responseJson);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Gson gson = new Gson();
                            VersionCheckResponse vcr = gson.fromJson(responseJson, VersionCheckResponse.class);

                            // Only a non-100 code is surfaced to the user; success is silent.
                            if (!vcr.getCode().equalsIgnoreCase("100")) {
                                HFAUtils.showToast(activityRef, vcr.getMessage());
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401|| response.code() == 0) {
                        callLogoutService(BCDashboardActivity.this);
                    } else {
                        //ToDo Display error status
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityRef, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // Unlike the index and password calls, a timeout reruns the whole method,
                        // so the request is rebuilt and re-encrypted from the current Preferences
                        // values.
                        callIsLoginValidate(BCDashboardActivity.this);
                    } else {
                        //ToDo Show error status
                        HFAUtils.showToast(activityRef, getResources().getString(R.string.please_retry));
                        //ToDo Dismiss progress dialog
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            //ToDo Please check internet connection
            HFAUtils.showToast(activityRef, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    public static void callLogoutService(BCDashboardActivity loadClusterActivity) {
        loadClusterActivity.logoutService();
    }

    public static void callGetIndexDetails(BCDashboardActivity loadClusterActivity, MastersRequest mastersRequest) {
        loadClusterActivity.getIndexDetails(mastersRequest);
    }

    /**
     * Accessors for the OTP references kept between the send and verify steps; the setters return
     * the value they store.
     */
    public static String getDbreferenceid(BCDashboardActivity bcDashboardActivity) {
        return bcDashboardActivity.dbreferenceid;
    }

    /*for logout*/
    private void logoutService() {

        // Server-side logout used when a reply shows the session has ended. Code 100 clears
        // Preferences and opens LoginActivity in a fresh task, finishing this one; 101 with the
        // message "Logout fail" does the same; other codes only show the message, and a timeout
        // reruns the whole method.
        if (HFAUtils.isOnline(activityRef)) {
            MastersRequest mmd = new MastersRequest();
            mmd.setTypeid("108");
            mmd.setAppbrover("1.9");
            mmd.setActivity("SandBooking");
            mmd.setGeoaddress(Preferences.getIns().getGeoAddress());
            mmd.setRequestip(ipAddress);
            mmd.setHskvalue("");
            mmd.setLatitude(Preferences.getIns().getLatitute());
            mmd.setLongitude(Preferences.getIns().getLongitude());
            mmd.setVersiondate("");
            mmd.setSource("mob");
            mmd.setCluster("W");
            mmd.setUsername(Preferences.getIns().getUserID());
            mmd.setMobilemodel("");
            mmd.setInput01(Preferences.getIns().getUserID());
            mmd.setInput02(Preferences.getIns().getRole());
            mmd.setInput03(Preferences.getIns().getHskValue());
            mmd.setInput04("");
            mmd.setInput05("");
            mmd.setInput06("");
            mmd.setInput07("");
            mmd.setInput08("");
            mmd.setInput09("");
            mmd.setInput10("");
            mmd.setInput11("");
            mmd.setInput12("");
            mmd.setInput13("");
            mmd.setInput14("");
            mmd.setInput15("");
            mmd.setInput16("");
            mmd.setInput17("");
            mmd.setInput18("");
            mmd.setInput19("");
            mmd.setInput20("");
            mmd.setInput21("");
            mmd.setInput22("");
            mmd.setInput23("");
            mmd.setInput24("");
            mmd.setInput25("");
            mmd.setInput26("");
            mmd.setInput27("");
            mmd.setInput28("");
            mmd.setInput29("");
            mmd.setInput30("");
            mmd.setInput31("");
            mmd.setInput32("");
            mmd.setInput33("");
            mmd.setInput34("");
            mmd.setInput35("");
            mmd.setInput36("");
            mmd.setInput37("");
            mmd.setInput38("");
            mmd.setInput39("");
            mmd.setInput40("");
            String data = new Gson().toJson(mmd);
            try {
                Encrypt(data, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }

            MastersRequest mvcr = new MastersRequest();
            mvcr.setClientkey(clientKey);
            SPSProgressDialog.showProgressDialog(activityRef);

            Call<VersionCheckResponse> call = RestAdapter.createServiceAfterLoginSocket(ApiCall.class).logoutService(mvcr);
            call.enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        Log.d("Response", response.body().toString());
                        VersionCheckResponse versionCheckResponse = response.body();
                        if (!TextUtils.isEmpty(versionCheckResponse.getData())) {
                            try {
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            try {
                                JSONTokener tokener = new JSONTokener(decryptedText);
                                responseJson = tokener.nextValue().toString();
                                Log.d("Format", responseJson);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Gson gson = new Gson();
                            VersionCheckResponse vcr = gson.fromJson(responseJson, VersionCheckResponse.class);

                            // NEW_TASK with CLEAR_TASK empties the task before LoginActivity
                            // starts, so back cannot return to the dashboard; finish ends this
                            // instance as well.
                            if (vcr.getCode().equalsIgnoreCase("100")) {
                                Preferences.getIns().clear();
                                Intent intentSuccess = new Intent(activityRef, LoginActivity.class);
                                intentSuccess.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intentSuccess.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intentSuccess.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                BCDashboardActivity.this.startActivity(intentSuccess);
                                BCDashboardActivity.this.finish();

                            } else if (vcr.getCode().equalsIgnoreCase("100") && vcr.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                Intent intent = new Intent(activityRef, LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                BCDashboardActivity.this.finish();
                            } else if (vcr.getCode().equalsIgnoreCase("101") && vcr.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                Intent intent = new Intent(activityRef, LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                BCDashboardActivity.this.finish();
                            } else {
                                HFAUtils.showToast(activityRef, vcr.getMessage());
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().clear();
                        Intent intent = new Intent(activityRef, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        BCDashboardActivity.this.finish();
                    } else {
                        //ToDo Display error status
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityRef, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout reruns the whole logout, rebuilding and re-encrypting the
                        // request.
                        callLogoutService(BCDashboardActivity.this);
                    } else {
                        //ToDo Show error status
                        HFAUtils.showToast(activityRef, getResources().getString(R.string.please_retry));
                        //ToDo Dismiss progress dialog
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            //ToDo Please check internet connection
            HFAUtils.showToast(activityRef, getResources().getString(R.string.please_check_internet_connection));
        }
    }


    /*for logout*/
    private void logoutServiceForSelf() {

        // User-requested logout. It differs from logoutService in three ways: success shows a
        // confirmation toast, starting LoginActivity is skipped when this activity is already
        // finishing, and an HTTP 401, 403 or 0 is handed to logoutService rather than cleared
        // here.
        if (HFAUtils.isOnline(activityRef)) {
            MastersRequest mmd = new MastersRequest();
            mmd.setTypeid("108");
            mmd.setAppbrover("1.9");
            mmd.setActivity("SandBooking");
            mmd.setGeoaddress(Preferences.getIns().getGeoAddress());
            mmd.setRequestip(Preferences.getIns().getIMEI());
            mmd.setHskvalue("");
            mmd.setLatitude(Preferences.getIns().getLatitute());
            mmd.setLongitude(Preferences.getIns().getLongitude());
            mmd.setVersiondate("");
            mmd.setSource("mob");
            mmd.setCluster("W");
            mmd.setUsername(Preferences.getIns().getUserID());
            mmd.setMobilemodel("");
            mmd.setInput01(Preferences.getIns().getUserID());
            mmd.setInput02(Preferences.getIns().getRole());
            mmd.setInput03(Preferences.getIns().getHskValue());
            mmd.setInput04("");
            mmd.setInput05("");
            mmd.setInput06("");
            mmd.setInput07("");
            mmd.setInput08("");
            mmd.setInput09("");
            mmd.setInput10("");
            mmd.setInput11("");
            mmd.setInput12("");
            mmd.setInput13("");
            mmd.setInput14("");
            mmd.setInput15("");
            mmd.setInput16("");
            mmd.setInput17("");
            mmd.setInput18("");
            mmd.setInput19("");
            mmd.setInput20("");
            mmd.setInput21("");
            mmd.setInput22("");
            mmd.setInput23("");
            mmd.setInput24("");
            mmd.setInput25("");
            mmd.setInput26("");
            mmd.setInput27("");
            mmd.setInput28("");
            mmd.setInput29("");
            mmd.setInput30("");
            mmd.setInput31("");
            mmd.setInput32("");
            mmd.setInput33("");
            mmd.setInput34("");
            mmd.setInput35("");
            mmd.setInput36("");
            mmd.setInput37("");
            mmd.setInput38("");
            mmd.setInput39("");
            mmd.setInput40("");
            String data = new Gson().toJson(mmd);
            try {
                Encrypt(data, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }

            MastersRequest mvcr = new MastersRequest();
            mvcr.setClientkey(clientKey);
            SPSProgressDialog.showProgressDialog(activityRef);

            Call<VersionCheckResponse> call = RestAdapter.createServiceAfterLoginSocket(ApiCall.class).logoutService(mvcr);
            call.enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        Log.d("Response", response.body().toString());
                        VersionCheckResponse versionCheckResponse = response.body();
                        if (!TextUtils.isEmpty(versionCheckResponse.getData())) {
                            try {
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            try {
                                JSONTokener tokener = new JSONTokener(decryptedText);
                                responseJson = tokener.nextValue().toString();
                                Log.d("Format", responseJson);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Gson gson = new Gson();
                            VersionCheckResponse vcr = gson.fromJson(responseJson, VersionCheckResponse.class);

                            if (vcr.getCode().equalsIgnoreCase("100")) {
                                HFAUtils.showToast(activityRef, "You have successfully logged out");
                                Preferences.getIns().clear();
                                Intent intent = new Intent(activityRef, LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                // On the exit path in onBackPressed, finishAffinity has already
                                // run when this reply arrives, so isFinishing is true and the
                                // login screen is not opened; Preferences is still cleared.
                                if (!BCDashboardActivity.this.isFinishing())
                                    startActivity(intent);
                                BCDashboardActivity.this.finish();

                            } else if (vcr.getCode().equalsIgnoreCase("100") && vcr.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                Intent intent = new Intent(activityRef, LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                BCDashboardActivity.this.finish();
                            } else if (vcr.getCode().equalsIgnoreCase("101") && vcr.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                Intent intent = new Intent(activityRef, LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                if (!BCDashboardActivity.this.isFinishing())
                                    startActivity(intent);
                                BCDashboardActivity.this.finish();
                            } else {
                                HFAUtils.showToast(activityRef, vcr.getMessage());
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        // Hands auth failures to logoutService, which clears the session locally
                        // on the same codes.
                        callLogoutService(BCDashboardActivity.this);
                    } else {
                        //ToDo Display error status
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityRef, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout retries this method rather than logoutService, so the success
                        // toast still appears when it eventually goes through.
                        callLogoutServiceForSelf(BCDashboardActivity.this);
                    } else {
                        //ToDo Show error status
                        HFAUtils.showToast(activityRef, getResources().getString(R.string.please_retry));
                        //ToDo Dismiss progress dialog
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            //ToDo Please check internet connection
            HFAUtils.showToast(activityRef, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    public static String setDbreferenceid(BCDashboardActivity bcDashboardActivity, String str) {
        bcDashboardActivity.dbreferenceid = str;
        return str;
    }

    public static String getInternalRefer(BCDashboardActivity bcDashboardActivity) {
        return bcDashboardActivity.internalRefer;
    }

    public static String setInternalRefer(BCDashboardActivity bcDashboardActivity, String str) {
        bcDashboardActivity.internalRefer = str;
        return str;
    }

    /* To change the language through this function*/

    private void openLanguageSelectionDialog() {
        // Language picker. The stored code changes only when a radio button is checked, and
        // pressing the button always restarts this activity, which reloads texts in onCreate.
        final Dialog dialog = new Dialog(activityRef, R.style.CustomAlertDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.language_change_dialog);
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
        // Keeps the soft keyboard hidden while the picker is up.
        activityRef.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        final RadioButton radioTelugu = (RadioButton) dialog.findViewById(R.id.radioTelugu);
        final RadioButton radioEnglish = (RadioButton) dialog.findViewById(R.id.radioEnglist);
        // An empty stored code counts as English, so English is preselected on first use; any
        // other code, not only "te", selects Telugu.
        if (LanguagePreferences.getAppLanguage(activityRef, "APP_LANGUAGE", "").equalsIgnoreCase("en") ||
                LanguagePreferences.getAppLanguage(activityRef, "APP_LANGUAGE", "").equalsIgnoreCase("")) {
            radioEnglish.setChecked(true);
        } else {
            radioTelugu.setChecked(true);
        }
        Button btnChangeLanguage = (Button) dialog.findViewById(R.id.btnChangeLanguage);
        btnChangeLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radioEnglish.isChecked()) {
                    LanguagePreferences.setAppLanguage(activityRef, "APP_LANGUAGE", "en");
                } else if (radioTelugu.isChecked()) {
                    LanguagePreferences.setAppLanguage(activityRef, "APP_LANGUAGE", "te");
                }
                dialog.dismiss();
                // CLEAR_TASK with NEW_TASK replaces the whole task with a fresh dashboard, so
                // onCreate reruns with the new language and the old instance goes away with the
                // task.
                Intent intent = new Intent(activityRef, BCDashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                BCDashboardActivity.this.startActivity(intent);
            }
        });
        dialog.show();
    }

    public static void callSendOtp(BCDashboardActivity bcDashboardActivity, MobileRequest mobileRequest) {
        bcDashboardActivity.sendOtp(mobileRequest);
    }

    /**
     * Requests an OTP for the change-password flow. Code 100 keeps the two references for the
     * verify step, shows two toasts, hides the send button and reveals the OTP layout; code 101
     * shows the server message plus a snackbar; other codes toast the message. No HTTP code ends
     * the session here: every non-success reply goes to the error-body path.
     */
    private void sendOtp(MobileRequest mobileRequest) {
        if (HFAUtils.isOnline(activityRef)) {
            //ToDo Show progress dialog
            SPSProgressDialog.showProgressDialog(activityRef);
            Call<CommonResponse> call = RestAdapter.createService(ApiCall.class).sendOtp(mobileRequest);
            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    //ToDo Dismiss progress dialog
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        try {
                            JSONTokener tokener = new JSONTokener(decryptedText);
                            responseJson = tokener.nextValue().toString();
                            Log.d("Format", responseJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        //ToDo Decrypted String to Model Class
                        Gson gson = new Gson();
                        CommonResponse commonResponse = gson.fromJson(responseJson, CommonResponse.class);
                        //ToDo Validate response objects
                        if (!TextUtils.isEmpty(commonResponse.getCode()) &&
                                commonResponse.getCode().equalsIgnoreCase("100")) {
                            //ToDo Success Status
                            setDbreferenceid(BCDashboardActivity.this, commonResponse.getDbreferenceid());
                            // Both references are read back by the verify button's handler as
                            // input01 and input02.
                            setInternalRefer(BCDashboardActivity.this, commonResponse.getInternalreference());
                            HFAUtils.showToast(activityRef, getResources().getString(R.string.otp_sent_successfully));
                            HFAUtils.showToast(activityRef, commonResponse.getMessage());
                            // Hiding the send button keeps this dialog from sending a second
                            // request; the OTP layout now offers the verify button.
                            sendOtpButton.setVisibility(View.GONE);
                            otpLayout.setVisibility(View.VISIBLE);
                        }
                        else if (!TextUtils.isEmpty(commonResponse.getCode()) &&
                                commonResponse.getCode().equalsIgnoreCase("101")) {
                            HFAUtils.showToast(activityRef, commonResponse.getMessage());
                            // The snackbar is attached to the activity's content view rather than
                            // to the change-password dialog.
                            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.mobile_no_registered),
                                    Snackbar.LENGTH_SHORT).show();
                        } else {
                            HFAUtils.showToast(activityRef, commonResponse.getMessage());
                        }
                    } else {
                        //ToDo Display error status
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityRef, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        callSendOtp(BCDashboardActivity.this, mobileRequest);
                    } else {
                        //ToDo Show error status
                        HFAUtils.showToast(activityRef, getResources().getString(R.string.please_retry));
                        //ToDo Dismiss progress dialog
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            //ToDo Please check internet connection
            HFAUtils.showToast(activityRef, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Confirmation before a user logout. It cannot be cancelled by back or an outside tap; Yes
     * runs logoutServiceForSelf, and No, with a null listener, just closes the dialog.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.logout_alert))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        callLogoutServiceForSelf(BCDashboardActivity.this);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null).show();
    }

    /*validating otp with service */
    private void validateOtp(OtpVerifyRequest otpVerifyRequest) {
        // Checks the entered OTP. Code 100 moves the dialog to its last step by hiding the mobile
        // and OTP layouts and showing the password layout; any other code shows the server
        // message. Like sendOtp, it has no session-ending branch.
        if (HFAUtils.isOnline(activityRef)) {
            //ToDo Show progress dialog
            SPSProgressDialog.showProgressDialog(activityRef);
            Call<CommonResponse> call =
                    RestAdapter.createService(ApiCall.class).verifyOtp(otpVerifyRequest);
            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    //ToDo Dismiss progress dialog
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        try {
                            JSONTokener tokener = new JSONTokener(decryptedText);
                            responseJson = tokener.nextValue().toString();
                            Log.d("Format", responseJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        //ToDo Decrypted String to Model Class
                        Gson gson = new Gson();
                        CommonResponse commonResponse = gson.fromJson(responseJson, CommonResponse.class);
                        //ToDo Validate response objects
                        if (!TextUtils.isEmpty(commonResponse.getCode()) &&
                                commonResponse.getCode().equalsIgnoreCase("100")) {
                            //ToDo Success Status
                            mobileLayout.setVisibility(View.GONE);
                            otpLayout.setVisibility(View.GONE);
                            passwordLayout.setVisibility(View.VISIBLE);
                        } else {
                            HFAUtils.showToast(activityRef, commonResponse.getMessage());
                        }
                    } else {
                        //ToDo Display error status
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityRef, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        callValidateOtp(BCDashboardActivity.this, otpVerifyRequest);
                    } else {
                        //ToDo Show error status
                        HFAUtils.showToast(activityRef, getResources().getString(R.string.please_retry));
                        //ToDo Dismiss progress dialog
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            //ToDo Please check internet connection
            HFAUtils.showToast(activityRef, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Reverses Encrypt: the Base64 text is decoded and decrypted with AES/CBC/PKCS5Padding using
     * the same key-and-IV bytes. Any decoding or decryption error is logged and rethrown as
     * InvalidKeyException, which every caller in this class catches and answers by returning. The
     * plaintext is both returned and kept in decryptedText, and callers read the field.
     */
    public String Decrypt(String text, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key is the first 16 UTF-8 bytes of the given string, zero-filled when shorter: a
        // 20-byte string loses its last 4 bytes, and a 10-byte string gets 6 zero bytes appended.
        // 16 bytes makes this AES-128.
        byte[] keyBytes = new byte[16];
        byte[] b = key.getBytes("UTF-8");
        int len = b.length;
        if (len > keyBytes.length)
            len = keyBytes.length;
        System.arraycopy(b, 0, keyBytes, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        // The same 16 bytes serve as the IV, so the other side has to use this IV to read what
        // Encrypt produces and to produce what Decrypt can read.
        AlgorithmParameterSpec ivSpec = new IvParameterSpec(keyBytes);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        byte[] results1 = new byte[cipher.getOutputSize(text.length())];
        try {
            results1 = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
        } catch (Exception e) {

            Log.d("Erron in Decryption", e.toString());
            throw new InvalidKeyException(e);
        }
        decryptedText = new String(results1, "UTF-8");
        String hash = new String(results1, "UTF-8");
        Log.d("Hash", hash);
        return hash;
    }

    /**
     * Encrypts UTF-8 text with the same key derivation as Decrypt and returns it as Base64. The
     * result is also put in clientKey and saved in Preferences as the hash value, and callers in
     * this class read clientKey rather than the return value.
     */
    public String Encrypt(String text12, String key1) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] keyBytes = new byte[16];
        byte[] b = key1.getBytes("UTF-8");
        int len = b.length;
        if (len > keyBytes.length)
            len = keyBytes.length;
        System.arraycopy(b, 0, keyBytes, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        AlgorithmParameterSpec ivSpec = new IvParameterSpec(keyBytes);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        // PKCS5 padding rounds up to the next 16-byte block and adds a full block when the input
        // is already aligned: 40 bytes of JSON give 48 bytes of ciphertext, and 48 give 64. Base64
        // then yields 4 characters per 3 bytes, 64 characters for 48 bytes, before any line breaks
        // the DEFAULT flag adds.
        byte[] results = cipher.doFinal(text12.getBytes("UTF-8"));
        String encoding = Base64.encodeToString(results, Base64.DEFAULT);
        clientKey = encoding;
        Log.d("Hash", clientKey);
        Preferences.getIns().setHashValue(clientKey);

        return clientKey;
    }

    /**
     * Adds without replacing and tags the fragment with its fully qualified class name.
     * removeFragment searches by simple name, so it finds fragments added by replaceFragment but
     * not those added here.
     */
    public void addFragment(int containerViewId, Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerViewId, fragment, fragment.getClass().getName());
        transaction.commit();
        Log.d(TAG, fragment.getClass().getSimpleName() + " Added Successfully");
    }

    /**
     * Fragment currently in the given container, or null when it is empty.
     */
    public Fragment getCurrentFrag(int containerViewId) {
        return fragmentManager.findFragmentById(containerViewId);
    }

    /**
     * Same lookup for R.id.content_area through the given activity's support fragment manager;
     * onBackPressed uses it to tell whether the home fragment is showing.
     */
    public Fragment getCurrentFrag(BCDashboardActivity loadClusterActivity) {
        return loadClusterActivity.getSupportFragmentManager().findFragmentById(R.id.content_area);
    }

    /**
     * Needs at least one digit, one upper-case letter, one of !@#$%^&*+= and no whitespace, with 4
     * or more characters overall; the change-password form checks the 8-character minimum
     * separately. "Sand@2024" passes, while "sand@2024" fails for lack of an upper-case letter.
     */
    public boolean isValidPassword(String password) {
        boolean isValid = false;
        String expression = "^(?=.*[0-9])(?=.*[A-Z])(?=.*[!@#$%^&*+=])(?=\\S+$).{4,}$";
        CharSequence inputStr = password;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Logs a custom BCDashBoardNavigation event with category, action and label; it needs
     * mFirebaseAnalytics, which onCreate sets.
     */
    public void logFeatureNavigation(String category, String action, String label) {
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("action", action);
        bundle.putString("label", label);
        mFirebaseAnalytics.logEvent("BCDashBoardNavigation", bundle);
    }

    /**
     * Back closes an open drawer first. With the home fragment showing it asks before leaving the
     * app; from any other fragment it goes to a new home fragment rather than popping the fragment
     * stack.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START) || drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (getCurrentFrag(BCDashboardActivity.this) != null && getCurrentFrag(BCDashboardActivity.this) instanceof BCHomeFragmentDashboard) {
                new AlertDialog.Builder(this)
                        .setMessage(getResources().getString(R.string.exit_alert))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Brings up the launcher's home screen, then finishAffinity closes
                                // this task's activities and the self logout is sent; its reply
                                // handler sees the activity finishing and skips opening the login
                                // screen.
                                Intent a = new Intent(Intent.ACTION_MAIN);
                                a.addCategory(Intent.CATEGORY_HOME);
                                a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(a);
                                BCDashboardActivity.this.finishAffinity();
                                callLogoutServiceForSelf(BCDashboardActivity.this);
                                SPSProgressDialog.dismissProgressDialog();
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.no), null).show();
            } else {
                // Passing false only leaves the back-stack entry unnamed; see replaceFragment.
                replaceFragment(R.id.content_area, new BCHomeFragmentDashboard(), false);
            }
        }

    }

    /**
     * Inflates the toolbar menu; its logout item is handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.logout_refresh, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on a drawer tap. Fragment items log an analytics event, record their id and set
     * currentFragment; the activity and settings items only record their id; change password
     * builds and shows its dialog at once. Every path closes the drawer, which triggers
     * onDrawerClosed to act on the recorded id.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // The local fragment is only copied into currentFragment; it is not committed here.
        Fragment fragment = null;
        switch (id) {
            case R.id.nav_home:
                logFeatureNavigation("BCDashBoardMenu", "Home Item Clicked", "Navigating to HomeFragment");
                clickedNavItem = R.id.nav_home;
                fragment = new BCHomeFragmentDashboard();
                currentFragment = fragment;
                break;

            case R.id.nav_bo_payment:
                logFeatureNavigation("BCDashBoardMenu", "BulkOrderPayment Item Clicked", "Navigating to BulkOrderFragment");
                clickedNavItem = R.id.nav_bo_payment;
                fragment = new BulkOrderPaymentsFragment();
                currentFragment = fragment;
                break;

            case R.id.nav_bc_geo_tagging:
                  logFeatureNavigation("BCDashBoardMenu", "GeoTagging Item Clicked", "Navigating to GeoTaggingFragment");
                clickedNavItem = R.id.nav_bc_geo_tagging;
                fragment = new CaptureWorksiteFragment();
                currentFragment = fragment;
                break;

            // Sand order request and new order both reopen the home dashboard fragment.
            case R.id.nav_sand_order_request:
                 logFeatureNavigation("BCDashBoardMenu", "Sand Order Request Item Clicked", "Navigating to Sand Order Request Fragment");
                clickedNavItem = R.id.nav_sand_order_request;
                fragment = new BCHomeFragmentDashboard();
                currentFragment = fragment;
                break;

            case R.id.nav_check_payment_status:
                logFeatureNavigation("BCDashBoardMenu", "CheckPaymentStatus Item Clicked", "Navigating to CheckPaymentStatus");
                clickedNavItem = R.id.nav_check_payment_status;
                fragment = new GCPaymentStatusFragment();
                currentFragment = fragment;
                break;

            case R.id.nav_register_grievance:
               logFeatureNavigation("BCDashBoardMenu", "RegisterGrievance Item Clicked", "Navigating to RegisterGrievanceFragment");
                clickedNavItem = R.id.nav_register_grievance;
                fragment = new GCSpandanaGrievanceFragment();
                currentFragment = fragment;
                break;

            case R.id.nav_my_orders:
                logFeatureNavigation("BCDashBoardMenu", "MyOrders Item Clicked", "Navigating to MyOrdresFragment");
                clickedNavItem = R.id.nav_my_orders;
                fragment = new BCMyordersFragment();
                currentFragment = fragment;
                break;

            case R.id.nav_bo_add_vehicle:
                clickedNavItem = R.id.nav_bo_add_vehicle;

                break;
            case R.id.nav_stockyard_locator:
                clickedNavItem = R.id.nav_stockyard_locator;
                break;
            case R.id.nav_bc_user_manual:
                clickedNavItem = R.id.nav_bc_user_manual;
                break;
            case R.id.nav_settings:
                clickedNavItem = R.id.nav_settings;
                break;

            case R.id.nav_logout:
                // The logout confirmation itself is shown later from onDrawerClosed.
                logFeatureNavigation("BCDashBoardMenu", "Logout Item Clicked", "Logged Out");
                clickedNavItem = R.id.nav_logout;
                break;

            case R.id.nav_new_order:
                logFeatureNavigation("BCDashBoardMenu", "New Order Item Clicked", "Navigating to BCNewOrderFragment");
                clickedNavItem = R.id.nav_new_order;
                fragment = new BCHomeFragmentDashboard();
                currentFragment = fragment;
                break;

            case R.id.nav_change_password:
                // This event is logged under the GCDashBoardMenu category with the home label, not
                // under BCDashBoardMenu like the other items.
                logFeatureNavigation("GCDashBoardMenu", "Home Item Clicked", "Navigating to ChangePassword");
                clickedNavItem = R.id.nav_change_password;
                // The form goes straight into dialogSlot and is shown now; the drawer-close
                // callback then falls to its default branch and replaces the content with
                // currentFragment if one was chosen earlier.
                dialogSlot = new Dialog(activityRef, R.style.Theme_AppCompat_Light_Dialog_Alert);
                dialogSlot.setContentView(R.layout.changepassword);
                dialogSlot.setCancelable(false);
                dialogSlot.show();

                final EditText userIdEdit = (EditText) dialogSlot.findViewById(R.id.etUserId);
                final EditText mobileEdit = (EditText) dialogSlot.findViewById(R.id.etMobile);
                final EditText otpEdit = (EditText) dialogSlot.findViewById(R.id.etOtp);

                // User id and mobile come from Preferences and are made non-focusable so they
                // cannot be edited in the form.
                userIdEdit.setText(Preferences.getIns().getUserID());
                userIdEdit.setFocusable(false);
                mobileEdit.setText(Preferences.getIns().getUserMobile());
                mobileEdit.setFocusable(false);

                // Binding the three layouts and the send button to fields lets sendOtp and
                // validateOtp switch the dialog's steps from their reply handlers.
                otpLayout = dialogSlot.findViewById(R.id.ChangeLlOtp);
                passwordLayout = dialogSlot.findViewById(R.id.changepassword);
                mobileLayout = dialogSlot.findViewById(R.id.ChangeLlMobile);

                sendOtpButton = (Button) dialogSlot.findViewById(R.id.btnSendOtp);
                sendOtpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty user id or mobile shows that field's hint as the message
                        // instead of sending.
                        if (TextUtils.isEmpty(userIdEdit.getText().toString())) {
                            HFAUtils.showToast(activityRef, userIdEdit.getHint().toString());
                        } else if (TextUtils.isEmpty(mobileEdit.getText().toString())) {
                            HFAUtils.showToast(activityRef, mobileEdit.getHint().toString());
                        } else {
                            // OTP request, type "104" with activity "SandBookingRegistration"; the
                            // mobile number is both the username and input05.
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
                            mobileRequest.setUsername(mobileEdit.getText().toString());
                            mobileRequest.setMobilemodel("");
                            mobileRequest.setInput01("New");
                            mobileRequest.setInput02("Single");
                            mobileRequest.setInput03("no");
                            mobileRequest.setInput04("APTEPL");
                            mobileRequest.setInput05(mobileEdit.getText().toString());
                            mobileRequest.setInput06("1");
                            mobileRequest.setInput07("YOUR_SMS_TEMPLATE_ID");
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

                            // Logged, then encrypted; the wrapper built next carries only
                            // clientKey.
                            String data = new Gson().toJson(mobileRequest);
                            Log.d("data1", data);
                            try {
                                Encrypt(data, Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            MobileRequest mobileRequest1 = new MobileRequest();
                            mobileRequest1.setClientkey(clientKey);
                            callSendOtp(BCDashboardActivity.this, mobileRequest1);
                        }
                    }
                });

                // Closes whatever dialog the slot holds, which is this form unless another dialog
                // was stored after it.
                ImageView ivClose = (ImageView) dialogSlot.findViewById(R.id.ivClose);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getDialogSlot(BCDashboardActivity.this).dismiss();
                    }
                });

                final Button btnVerifyOtp = (Button) dialogSlot.findViewById(R.id.btnVerifyOtp);
                btnVerifyOtp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The OTP text must be non-empty and at least 6 characters; "12345" is
                        // rejected, while longer text passes and is left to the server.
                        if (otpEdit.getText().toString().equalsIgnoreCase("")) {
                            HFAUtils.showToast(activityRef, otpEdit.getHint().toString());
                        } else if (otpEdit.getText().toString().length() < 6) {
                            HFAUtils.showToast(activityRef, getResources().getString(R.string.entervalidotp));
                        } else {
                            // Verify request, type "102": input01 and input02 are the references
                            // from the last successful send, input03 the stored mobile and input04
                            // the entered OTP. The username is left empty here.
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
                            otpVerifyRequest.setInput01(getDbreferenceid(BCDashboardActivity.this));
                            otpVerifyRequest.setInput02(getInternalRefer(BCDashboardActivity.this));
                            otpVerifyRequest.setInput03(Preferences.getIns().getUserMobile());
                            otpVerifyRequest.setInput04(otpEdit.getText().toString());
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

                            String data = new Gson().toJson(otpVerifyRequest);
                            try {
                                Encrypt(data, Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            OtpVerifyRequest otpVerifyRequest1 = new OtpVerifyRequest();
                            otpVerifyRequest1.setClientkey(clientKey);
                            callValidateOtp(BCDashboardActivity.this, otpVerifyRequest1);
                        }
                    }
                });

                // Old, new and confirm fields sit in the password layout, which becomes visible
                // only after the OTP has been verified.
                EditText etOld = (EditText) dialogSlot.findViewById(R.id.etOld);
                EditText etNew = (EditText) dialogSlot.findViewById(R.id.etNew);
                EditText etCnfm = (EditText) dialogSlot.findViewById(R.id.etCnfm);
                // Shows the rule message when the new-password field gains focus with fewer than 8
                // characters after trimming; the text is not rechecked as the user types.
                etNew.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            if (etNew.getText().toString().trim().length() < 8) {
                                etNew.setError(getResources().getString(R.string.onespecialcharacter));
                            } else {
                                etNew.setError(null);
                            }
                        }
                    }
                });
                final Button btnSubmitPwd = (Button) dialogSlot.findViewById(R.id.btnChangePassword);
                btnSubmitPwd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in this order and stop at the first failure: old filled, new
                        // filled, new at least 8 characters, new differs from old, new matches
                        // isValidPassword, confirm filled, confirm equals new. The pattern sees
                        // the trimmed text, while the other checks and the request use the text as
                        // typed. "Sand@2024" entered twice with a different old password passes
                        // them all.
                        if (TextUtils.isEmpty(etOld.getText().toString())) {
                            HFAUtils.showToast(activityRef, etOld.getHint().toString());
                        } else if (TextUtils.isEmpty(etNew.getText().toString())) {
                            HFAUtils.showToast(activityRef, getResources().getString(R.string.enter_password));
                        } else if (etNew.getText().toString().length() < 8) {
                            HFAUtils.showToast(activityRef, getResources().getString(R.string.enter_minimum_8_characters));
                        } else if (etOld.getText().toString().equals(etNew.getText().toString())) {
                            HFAUtils.showToast(activityRef, getResources().getString(R.string.bothpasswordsshouldnotbesame));
                        } else if (!isValidPassword(etNew.getText().toString().trim())) {
                            HFAUtils.showToast(activityRef, getResources().getString(R.string.onespecialcharacter));
                        } else if (TextUtils.isEmpty(etCnfm.getText().toString())) {
                            HFAUtils.showToast(activityRef, etCnfm.getHint().toString());
                        } else if (!etCnfm.getText().toString().equals(etNew.getText().toString())) {
                            HFAUtils.showToast(activityRef, getResources().getString(R.string.bothpasswords));
                        } else {
                            // Change-password request, type "106"; input03 and input04 carry the
                            // old and new passwords as typed and input05 the mobile shown in the
                            // dialog.
                            UserDetailsRequest userDetailsRequest = new UserDetailsRequest();
                            userDetailsRequest.setTypeid("106");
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
                            userDetailsRequest.setInput01(Preferences.getIns().getUserID());
                            userDetailsRequest.setInput02(Preferences.getIns().getRole());
                            userDetailsRequest.setInput03(etOld.getText().toString());
                            userDetailsRequest.setInput04(etNew.getText().toString());
                            userDetailsRequest.setInput05(mobileEdit.getText().toString());
                            userDetailsRequest.setInput06("");
                            userDetailsRequest.setInput07("");
                            userDetailsRequest.setInput08("");
                            userDetailsRequest.setInput09("");
                            userDetailsRequest.setInput10("");
                            userDetailsRequest.setInput11("");
                            userDetailsRequest.setInput12("");
                            userDetailsRequest.setInput13("");
                            userDetailsRequest.setInput14("");
                            userDetailsRequest.setInput15("");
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

                            String data = new Gson().toJson(userDetailsRequest);
                            try {
                                Encrypt(data, Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            UserDetailsRequest userDetailsRequest1 = new UserDetailsRequest();
                            userDetailsRequest1.setClientkey(clientKey);
                            // Encrypted into clientKey above; only the wrapper goes to
                            // changePasswordDetails, which closes the form on success.
                            callChangePasswordDetails(BCDashboardActivity.this, userDetailsRequest1);
                        }
                    }
                });
                // btnClose and ivClose both dismiss the dialog in the slot, dropping whatever step
                // the form had reached.
                final Button btnClose = (Button) dialogSlot.findViewById(R.id.btnClose);
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDialogSlot(BCDashboardActivity.this).dismiss();
                    }
                });
                break;
        }

        // Closing the drawer is what starts onDrawerClosed, where the recorded item takes effect;
        // returning true marks the tapped item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar logout asks for confirmation, the same as the drawer item, and consumes the
        // click; other items go to the superclass.
        if (id == R.id.logout) {
            showLogoutDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the countdown from its full length each time the activity resumes.
        countDownTimer.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling on stop keeps the session check from firing while the activity is in the
        // background.
        countDownTimer.cancel();
    }

    /**
     * Looks the fragment up by simple class name, the tag replaceFragment gives, and commits its
     * removal; if nothing has that tag, nothing happens.
     */
    public void removeFragment(Fragment fragment) {
        FragmentTransaction ft;
        Fragment frag = fragmentManager.findFragmentByTag(fragment.getClass().getSimpleName());
        if (frag != null) {
            ft = fragmentManager.beginTransaction();
            ft.remove(frag);
            ft.commit();
            Log.d(TAG, frag.getClass().getSimpleName() + " has been removed");
        }
    }

    /**
     * Replaces the container's content and tags the new fragment with its simple class name.
     * addToBackStack is called either way: true names the entry after the full class name, false
     * adds it with a null name.
     */
    public void replaceFragment(int containerViewId, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerViewId, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(addToBackStack ? fragment.getClass().getName() : null);
        transaction.commit();
        Log.d(TAG, "Previous fragment replaced with " + fragment.getClass().getSimpleName());
    }
}
