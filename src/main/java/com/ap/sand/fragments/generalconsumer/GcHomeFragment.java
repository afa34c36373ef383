/*
 * Runs the consumer home screen. onAttach stores the host Activity, and every later step uses it
 * as its context, so the fragment must be attached before any of this runs. onViewCreated logs an
 * analytics event, fills the profile labels from Preferences, wires the support-call and new-order
 * buttons, sets the alert banner, then starts a version/session check. The dashboard quantities
 * load only when that check returns a code other than "98" or "99". Either network call re-issues
 * itself on a socket timeout, and either one sends the user back to login on HTTP 401, 403 or 0.
 */
package com.ap.sand.fragments.generalconsumer;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.BundleHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.activities.general.GcDoorDeliveryNewOrder;
import com.ap.sand.models.requests.UserDashboardRequest;
import com.ap.sand.models.requests.VersionCheckRequest;
import com.ap.sand.models.responses.UserDashboardResponse;
import com.ap.sand.models.responses.VersionCheckResponse;
import com.ap.sand.models.responses.latestupdates.TblNotificationli;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the host Activity, the ButterKnife-bound views and the last dashboard response; the static
 * helpers near the end let the anonymous callbacks reach the private instance methods.
 */
public class GcHomeFragment extends Fragment   {

    /**
     * Assigned once in onAttach and not cleared anywhere in this class; toasts, dialogs, intents
     * and the progress dialog all take it as their context.
     */
    private Activity activity;
    @BindView(R.id.tvRequired)
    public TextView tvRequired;
    @BindView(R.id.tvConsumed)
    public TextView tvConsumed;
    @BindView(R.id.tvAvailable)
    public TextView tvAvailable;
    @BindView(R.id.tvDispatched)
    public TextView tvDispatched;
    @BindView(R.id.cvBookedSand)
    public CardView cvBookedSand;
    @BindView(R.id.cvBalancedSand)
    public CardView cvBalancedSand;
    @BindView(R.id.cvDispatchedSand)
    public CardView cvDispatchedSand;
    @BindView(R.id.cvRequiredSand)
    public CardView cvRequiredSand;
    @BindView(R.id.tvConsumerName)
    public TextView tvConsumerName;
    @BindView(R.id.tvDesignation)
    public TextView tvDesignation;

    /**
     * Looked up with findViewById in onCreateView instead of through ButterKnife, so it is
     * non-null only after inflation; onViewCreated then attaches its listener.
     */
    public ExtendedFloatingActionButton fab;

    private FirebaseAnalytics mFirebaseAnalytics;

    @BindView(R.id.tvConsumerMobile)
    public TextView tvConsumerMobile;
    /**
     * Starts as an empty object, so getUserDashboardResponse is non-null before the first
     * response; it is replaced only by a response whose code is "100".
     */
    private UserDashboardResponse userDashboardResponse = new UserDashboardResponse();
    /**
     * Assigned only inside showVersionDialog, where the list is hidden.
     */
    private ListView lv_data;
    private TextView tv_marquee_text;
    /**
     * Kept as a field so the OK listener can dismiss the same dialog instance that
     * showVersionDialog created.
     */
    public Dialog versionDialog;
    private List<TblNotificationli> latestUpdates;
    @BindView(R.id.MarqueeText)
    public TextView MarqueeText;

    public GcHomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment lifecycle calls onAttach before onCreateView and onViewCreated, so activity
        // is already set here.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);

        Bundle bundle = new Bundle();
        // Gives BundleHelper the ITEM_ID and ITEM_NAME keys and this screen's name to fill the
        // bundle, which is then logged as a SELECT_CONTENT event.
        BundleHelper.putUserMobile(bundle, FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME, "GcHomeFragment");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        activity.setTitle(R.string.app_name);

        // capitalize hands its argument straight to a regex Matcher, so the stored name and
        // designation must not be null here.
        tvConsumerName.setText(capitalize(Preferences.getIns().getConsumerName()));
        tvDesignation.setText(capitalize(Preferences.getIns().getConsumerDesignation()));
        tvConsumerMobile.setText(Preferences.getIns().getUserMobile());

        TextView callSupport = view.findViewById(R.id.callSupport);
        callSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // makeACall checks the CALL_PHONE permission first; if it is not yet granted, this
                // tap only raises the permission request.
                makeACall("14500");
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getHostActivity returns null when the fragment was never attached, and an Intent
                // needs a non-null context.
                if (getHostActivity(GcHomeFragment.this) != null){
                    startActivity(new Intent(getHostActivity(GcHomeFragment.this), GcDoorDeliveryNewOrder.class));
                }
            }
        });

        // TextUtils.isEmpty is true for both null and "", so either kind of missing alert falls
        // back to the welcome string.
        if(TextUtils.isEmpty(Preferences.getIns().getAlert())){
            MarqueeText.setText(getResources().getString(R.string.welcome_ssms));
        }else {
            MarqueeText.setText(Preferences.getIns().getAlert());
        }
        // Android scrolls marquee text only while the view is selected, so this call is what
        // starts the banner moving.
        MarqueeText.setSelected(true);
        // The dashboard is not requested here; it is loaded only from the success path of the
        // version check.
        getVersionCheck();
    }

    /**
     * Capitalizes each run of letters, matched case-insensitively: the first letter is upper-cased
     * and the rest lower-cased. Other characters pass through through appendReplacement and
     * appendTail, so "sri RAMA-rao" becomes "Sri Rama-Rao". Null input throws from matcher().
     */
    private String capitalize(String capString){
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()){
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }

        return capMatcher.appendTail(capBuffer).toString();
    }

    /**
     * Posts the request asynchronously and fills the four quantity labels from the reply. When
     * offline it only shows a toast and sends nothing.
     */
    private void getConsumerDashBoard(final UserDashboardRequest userDashboardRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<UserDashboardResponse> responseCall = RestAdapter.createService(ApiCall.class).getUserDashboard(userDashboardRequest);
            responseCall.enqueue(new Callback<UserDashboardResponse>() {

                @Override
                public void onFailure(Call<UserDashboardResponse> call, Throwable t) {
                    // On a timeout it resends the same request without dismissing the progress
                    // dialog, and it does this again on every further timeout.
                    if (t instanceof SocketTimeoutException) {
                        retryConsumerDashBoard(GcHomeFragment.this, userDashboardRequest);
                    } else {
                        HFAUtils.showToast(getHostActivity(GcHomeFragment.this), activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }

                @Override
                public void onResponse(Call<UserDashboardResponse> call, Response<UserDashboardResponse> response) {
                    // Dismissed before any branch, so the spinner goes away whatever status comes
                    // back.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())) {
                            // Only code "100" updates the cards; any other code leaves the earlier
                            // values on screen.
                            if (response.body().getCode().equalsIgnoreCase("100")) {
                                setUserDashboardResponse(response.body());
                                if (getUserDashboardResponse() != null) {
                                    if (!TextUtils.isEmpty("" + getUserDashboardResponse().getREQUIREDQUANTITY())) {
                                        // The value is joined to a "(MT)" suffix, so a quantity of
                                        // 10 is shown as "10(MT)".
                                        tvRequired.setText(getUserDashboardResponse().getREQUIREDQUANTITY() + "(MT)");
                                    } else {
                                        tvRequired.setText("00.00");

                                    }
                                    if (!TextUtils.isEmpty("" + getUserDashboardResponse().getCONSUMEDQUANTITY())) {
                                        tvConsumed.setText(getUserDashboardResponse().getCONSUMEDQUANTITY() + "(MT)");
                                    } else {
                                        tvConsumed.setText("00.00");
                                    }
                                    if (!TextUtils.isEmpty("" + getUserDashboardResponse().getAVAILABLEQUANTITY())) {
                                        tvAvailable.setText(getUserDashboardResponse().getAVAILABLEQUANTITY() + "(MT)");
                                    } else {
                                        tvAvailable.setText("00.00");
                                    }
                                    if (!TextUtils.isEmpty("" + getUserDashboardResponse().getDISPATCHQUANTITY())) {
                                        tvDispatched.setText(getUserDashboardResponse().getDISPATCHQUANTITY() + "(MT)");
                                    } else {
                                        tvDispatched.setText("00.00");
                                    }
                                }
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(getHostActivity(GcHomeFragment.this), activity.getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intent = new Intent(getHostActivity(GcHomeFragment.this), LoginActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    } else {
                        try {
                            // Other error statuses are read as JSON shaped like
                            // {"error":{"message":...}}; the message is logged and shown as a
                            // toast. Any failure to read or parse the body is only logged.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(getHostActivity(GcHomeFragment.this), jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception ex) {
                            Log.d("Server_Error_Exception", ex.getMessage());
                        }
                    }
                }
            });
        } else {
            // Offline: only this toast is shown, and nothing retries later.
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    @OnClick({R.id.cvBookedSand, R.id.cvBalancedSand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cvBookedSand:
                break;
            case R.id.cvBalancedSand:
                break;
        }
    }


    /**
     * Checks the session and app version, then branches on the reply. "98" opens the
     * duplicate-session dialog, "99" opens the update dialog, and any other code, empty included,
     * goes on to load the dashboard.
     */
    private void getVersionCheck() {
        if (HFAUtils.isOnline(activity)) {
            // No fields are set on the request here before it is sent.
            VersionCheckRequest versionCheckRequest = new VersionCheckRequest();
            SPSProgressDialog.showProgressDialog(activity);
            Call<VersionCheckResponse> responseCall = RestAdapter.createService(ApiCall.class).checkVerAndSession(versionCheckRequest);
            responseCall.enqueue(new Callback<VersionCheckResponse>() {

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout runs the whole check again, including a new progress dialog,
                        // rather than going straight to the dashboard.
                        retryVersionCheck(GcHomeFragment.this);
                    } else {
                        HFAUtils.showToast(getHostActivity(GcHomeFragment.this), activity.getResources().getString(R.string.please_retry));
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
                        if (!TextUtils.isEmpty(response.body().getCode())
                                && response.body().getCode().equalsIgnoreCase("98")) {
                            // The dialog cannot be cancelled; the only way out is its OK button,
                            // which clears preferences and returns to login.
                            showDuplicateSessionAlert(GcHomeFragment.this, "Duplicate Session Found\nPlease login again...");
                        } else if (!TextUtils.isEmpty(response.body().getCode())
                                && response.body().getCode().equalsIgnoreCase("99")) {
                            showInvalidVersionAlert(GcHomeFragment.this, "ANDHRA SAND App is Updated\nPlease Reinstall Your App");
                        } else {
                            // The dashboard request's username is the stored user ID from
                            // Preferences, not the mobile number shown on screen.
                            UserDashboardRequest dashboardRequest = new UserDashboardRequest();
                            dashboardRequest.setUsername(Preferences.getIns().getUserID());
                            // Calls the dashboard loader through the static helper. That loader
                            // shows its own progress dialog, so the spinner appears again straight
                            // after the one above is dismissed.
                            retryConsumerDashBoard(GcHomeFragment.this, dashboardRequest);
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(getHostActivity(GcHomeFragment.this), activity.getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intent = new Intent(getHostActivity(GcHomeFragment.this), LoginActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(getHostActivity(GcHomeFragment.this), jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception ex) {
                            Log.d("Server_Error_Exception", ex.getMessage());
                        }
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }


    /**
     * Returns true only when a TelephonyManager exists and the SIM state is READY; with no SIM, a
     * locked SIM or no service it returns false.
     */
    private boolean isTelephonyEnabled() {
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * Without CALL_PHONE it asks for that permission with request code 23 and places no call in
     * that pass; a later tap, once permission is granted, reaches the else branch. If telephony is
     * not ready, nothing happens and no message is shown.
     */
    private void makeACall(String mobileNumber) {
        ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CALL_PHONE);
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CALL_PHONE},
                    23);
        } else {
            if (activity != null && isTelephonyEnabled()) {
                try {
                    // ACTION_CALL dials at once, without the dialer's confirmation step, which is
                    // why CALL_PHONE must be granted first. If no app can handle it, the user sees
                    // the toast below.
                    startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + mobileNumber)));
                } catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(activity, "No application available to make call.",
                            Toast.LENGTH_LONG).show();
                }
                Log.e("mobilen ", mobileNumber);
            }
        }
    }

    /**
     * Shows a full-screen dialog that cannot be cancelled. Its OK button wipes Preferences and
     * restarts login in a cleared task. Any exception while building the dialog, such as a missing
     * view, is only printed to standard output.
     */
    private void showDuplicateSessionDialog(String message) {
        try {
            final Dialog dialog = new Dialog(activity, R.style.DialogFullscreen);
            dialog.setContentView(R.layout.dialog_no_booking_alert);
            dialog.setCancelable(false);

            TextView tvText = (TextView) dialog.findViewById(R.id.tv_Alert);
            Button btnOk = (Button) dialog.findViewById(R.id.btnOk);

            tvText.setText(message);
            dialog.show();

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is ignored when there is no host activity, and in that case the
                    // dialog stays open.
                    if (getHostActivity(GcHomeFragment.this) != null) {
                        Preferences.getIns().clear();
                        Intent intent = new Intent(getHostActivity(GcHomeFragment.this), LoginActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }
            });


        } catch (Exception e) {
            System.out.println("Exception.........." + e);
        }
    }

    /**
     * Uses the same alert layout as the duplicate-session dialog, with the button relabelled
     * "Update".
     */
    private void showInvalidVersionDialog(String message) {
        try {


            final Dialog dialog = new Dialog(activity, R.style.DialogFullscreen);
            dialog.setContentView(R.layout.dialog_no_booking_alert);
            dialog.setCancelable(false);

            TextView tvText = (TextView) dialog.findViewById(R.id.tv_Alert);
            final Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
            btnOk.setText("Update");
            tvText.setText(message);
            dialog.show();

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the app's store listing with ACTION_VIEW. The dialog is not dismissed,
                    // so it is still showing if the user comes back without updating.
                    if (getHostActivity(GcHomeFragment.this) != null) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.andhra.sand"));
                        startActivity(i);
                    }
                }
            });


        } catch (Exception e) {
            System.out.println("Exception.........." + e);
        }
    }

    /**
     * Reuses the list-selection dialog: it hides the search box, list and alert row, and shows
     * only the header, one message and an OK button. OK returns to login in a cleared task without
     * clearing Preferences.
     */
    private void showVersionDialog() {
        try {

            versionDialog = new Dialog(activity);
            versionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            versionDialog.setContentView(R.layout.dialog_with_list);
            TextView tv_header = (TextView) versionDialog.findViewById(R.id.tv_selecion_header);
            TextView tv_Alert = (TextView) versionDialog.findViewById(R.id.tv_Alert);
            EditText etSearch = (EditText) versionDialog.findViewById(R.id.et_search);
            etSearch.setVisibility(View.GONE);
            Button btnContinue = (Button) versionDialog.findViewById(R.id.btnContinue);
            btnContinue.setText("OK");
            btnContinue.setVisibility(View.VISIBLE);
            // requireNonNull throws when the dialog has no window; the catch block below takes
            // that exception along with any other.
            Objects.requireNonNull(versionDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            lv_data = (ListView) versionDialog.findViewById(R.id.list_selection);
            tv_header.setText("Version Alert");
            lv_data.setVisibility(View.GONE);
            LinearLayout llAlert = (LinearLayout) versionDialog.findViewById(R.id.llAlert);
            llAlert.setVisibility(View.GONE);
            tv_Alert.setVisibility(View.VISIBLE);
            tv_Alert.setText("You are using older version,Please update to newer version");

                versionDialog.setCancelable(false);
            versionDialog.show();

            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getHostActivity(GcHomeFragment.this) != null) {
                        Intent intent = new Intent(getHostActivity(GcHomeFragment.this), LoginActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        versionDialog.dismiss();
                    }
                }
            });

        } catch (Exception e) {
            System.out.println("Exception.........." + e);
        }
    }

    /**
     * Returns the activity stored in onAttach, which is null if the fragment was never attached;
     * the click listeners check for that before starting activities.
     */
    public static Activity getHostActivity(GcHomeFragment gcHomeFragment) {
        return gcHomeFragment.activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The language is read and applied before inflation, so the layout is inflated after
        // HFAUtils.loadText has run.
        String appLang = LanguagePreferences.getAppLanguage(activity, "APP_LANGUAGE", "");
        HFAUtils.loadText(activity, appLang);
        View view = inflater.inflate(R.layout.fragment_home_new, container, false);
        // Fills every @BindView field from the inflated view. This must run before onViewCreated,
        // which uses those fields straight away.
        ButterKnife.bind(this, view);
        fab = view.findViewById(R.id.fab);
        activity.setTitle(R.string.app_name);
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        activity = (Activity) context;
    }

    private UserDashboardResponse getUserDashboardResponse() {
        return userDashboardResponse;
    }

    /**
     * Returns the value just stored, so a caller can assign and use it in one expression.
     */
    private UserDashboardResponse setUserDashboardResponse(final UserDashboardResponse userDashboardResponse) {
        this.userDashboardResponse = userDashboardResponse;
        return this.userDashboardResponse;
    }

    /**
     * Each static helper below simply forwards to the matching private method on the given
     * fragment, so the fragment passed in must not be null.
     */
    public static void retryConsumerDashBoard(GcHomeFragment gcHomeFragment, UserDashboardRequest userDashboardRequest) {
        gcHomeFragment.getConsumerDashBoard(userDashboardRequest);
    }

    public static void showDuplicateSessionAlert(GcHomeFragment gcHomeFragment, String str) {
        gcHomeFragment.showDuplicateSessionDialog(str);
    }

    public static void showInvalidVersionAlert(GcHomeFragment gcHomeFragment, String str) {
        gcHomeFragment.showInvalidVersionDialog(str);
    }

    public static void retryVersionCheck(GcHomeFragment gcHomeFragment) {
        gcHomeFragment.getVersionCheck();
    }


    /**
     * Forwards to makeACall, so the same permission and SIM-state checks apply.
     */
    public static void startCall(GcHomeFragment gcHomeFragment, String str) {
        gcHomeFragment.makeACall(str);
    }

}
