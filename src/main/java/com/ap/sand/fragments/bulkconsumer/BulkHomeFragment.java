/*
 * Shows a bulk consumer's home screen: name, designation and mobile from Preferences, an alert
 * marquee, and four quantity figures fetched from the server. Once the view exists, a
 * version-and-session check runs first. Only when that check returns a code other than "98" or
 * "99" is the dashboard request sent, and a successful dashboard reply fills the quantity views.
 * Both calls handle 401, 403 or code 0 the same way: they clear preferences and restart at login.
 * For any other HTTP error, both show the server's error message. The screen can also dial a
 * support number and swap in a new-order screen within the content area.
 */
package com.ap.sand.fragments.bulkconsumer;

import com.ap.sand.utils.StringBuilderFactory;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.ExceptionLogger;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.BundleHelper;
import com.ap.sand.activities.bulk.MatcherAppender;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.models.requests.UserDashboardRequest;
import com.ap.sand.models.requests.VersionCheckRequest;
import com.ap.sand.models.responses.UserDashboardResponse;
import com.ap.sand.models.responses.VersionCheckResponse;
import com.ap.sand.models.responses.latestupdates.TblNotificationli;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.PrintStream;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BulkHomeFragment extends Fragment {

    @BindView(R.id.tvRequired)
    public TextView tvRequired;

    @BindView(R.id.tvConsumed)
    public TextView tvConsumed;

    @BindView(R.id.tvAvailable)
    public TextView tvAvailable;

    @BindView(R.id.tvDispatched)
    public TextView tvDispatched;

    public ExtendedFloatingActionButton floatingButton;

    @BindView(R.id.MarqueeText)
    public TextView MarqueeText;

    private TextView tv_marquee_text;

    @BindView(R.id.tvConsumerName)
    public TextView tvConsumerName;

    @BindView(R.id.tvDesignation)
    public TextView tvDesignation;

    @BindView(R.id.tvConsumerMobile)
    public TextView tvConsumerMobile;


    /**
     * Set in onAttach. Every dialog, toast, network check and intent in this class uses it, so
     * they all rely on the fragment being attached.
     */
    private Activity activity;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * version dialog
     */
    public Dialog versionDialog;
    private ListView lv_data;
    private List<TblNotificationli> latestUpdates;

    public BulkHomeFragment() {
        // Required empty public constructor
    }

    /**
     * Starts as an empty response and is replaced only by a dashboard body whose code is "100".
     */
    private UserDashboardResponse userDashboardResponse = new UserDashboardResponse();

    /**
     * Shared by getConsumerDashBoard and its callback. It is set once a timeout has triggered one
     * re-send, and cleared on any response or on a final failure. Example: first timeout sets it
     * to true and re-sends; a second timeout resets it to false, shows the retry toast and sends
     * nothing more.
     */
    private boolean dashboardTimeoutRetried;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logs a select-content event for this screen. BundleHelper fills the bundle from the item
        // id and item name parameter keys and the label "GcHomeFragment".
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundle = new Bundle();
        BundleHelper.putUserMobile(bundle, FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME, "GcHomeFragment");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        // onViewCreated runs after onCreateView, so this title replaces the "Home" title set
        // there.
        activity.setTitle(R.string.app_name);
        // Name and designation pass through capitalize; the mobile number is shown as stored.
        tvConsumerName.setText(capitalize(Preferences.getIns().getConsumerName()));
        tvDesignation.setText(capitalize(Preferences.getIns().getConsumerDesignation()));
        tvConsumerMobile.setText(Preferences.getIns().getUserMobile());

        TextView callSupport = view.findViewById(R.id.callSupport);
        callSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through makeACall, so a tap may only request the phone permission instead
                // of dialling.
                makeACall("14500");
            }
        });

        floatingButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // The new-order screen replaces this one in the content area through
                // replaceFragment.
                BCNewOrderFragment consumerNewOrderFragment = new BCNewOrderFragment();
                replaceFragment(R.id.content_area, consumerNewOrderFragment, false);
            }
        });

        MarqueeText.setText(Preferences.getIns().getAlert());
        // A marquee TextView only scrolls while it is selected, so this starts the alert text
        // moving.
        MarqueeText.setSelected(true);
        // Starts the call chain: version check first, then the dashboard request from inside its
        // callback.
        getVersionCheck();
    }

    /**
     * Rebuilds the string match by match. The pattern finds each run of letters regardless of
     * case, with group 1 holding the first letter and group 2 the rest. MatcherAppender writes
     * each match into capBuffer using those two groups. appendTail then adds whatever follows the
     * last match, so input with no letters, such as "123", comes back whole. capString must not be
     * null, because Pattern.matcher throws on null.
     */
    private String capitalize(String capString){
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()){
            MatcherAppender.appendCaseReplacement(capMatcher, 1, new StringBuilder(), 2, capBuffer);
        }

        return capMatcher.appendTail(capBuffer).toString();
    }

    /*
     * get user dashboard from server
     * */
    private void getConsumerDashBoard(@NonNull final UserDashboardRequest request) {

        // When offline, only a toast is shown and no request is made. The request parameter is
        // final so the timeout handler can re-send the same object.
        if (HFAUtils.isOnline(activity)) {
            // Every branch of onResponse and onFailure dismisses this dialog. The retry branch
            // dismisses it before calling back in, which shows it again.
            SPSProgressDialog.showProgressDialog(activity);
            Call<UserDashboardResponse> call = RestAdapter.createService(ApiCall.class).getUserDashboard(request);
            call.enqueue(new Callback<UserDashboardResponse>() {
                @Override
                public void onResponse(@NonNull Call<UserDashboardResponse> call, @NonNull Response<UserDashboardResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    // Any response, successful or not, ends the current timeout sequence, so the
                    // next request gets its own single retry.
                    dashboardTimeoutRetried = false;

                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        // Only code "100" (compared ignoring case) fills the views. Other codes in
                        // a successful body leave the figures already on screen unchanged.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            userDashboardResponse = response.body();
                            if (userDashboardResponse != null) {


                                if (!TextUtils.isEmpty(userDashboardResponse.getREQUIREDQUANTITY() + "")) {


                                    // Each figure gets the "(MT)" suffix; for example, a required
                                    // quantity of 12.5 shows as "12.5(MT)".
                                    tvRequired.setText(userDashboardResponse.getREQUIREDQUANTITY() + "(MT)");

                                } else {
                                    tvRequired.setText("00.00");
                                }


                                if (!TextUtils.isEmpty(userDashboardResponse.getCONSUMEDQUANTITY() + "")) {


                                    tvConsumed.setText(userDashboardResponse.getCONSUMEDQUANTITY() + "(MT)");

                                } else {
                                    tvConsumed.setText("00.00");
                                }


                                if (!TextUtils.isEmpty(userDashboardResponse.getAVAILABLEQUANTITY() + "")) {


                                    tvAvailable.setText(userDashboardResponse.getAVAILABLEQUANTITY() + "(MT)");

                                } else {
                                    tvAvailable.setText("00.00");
                                }

                                if (!TextUtils.isEmpty(userDashboardResponse.getDISPATCHQUANTITY() + "")) {


                                    tvDispatched.setText(userDashboardResponse.getDISPATCHQUANTITY() + "(MT)");

                                } else {
                                    tvDispatched.setText("00.00");
                                }

                            }
                        }

                    } else if(response.code() == 403 ||response.code() == 401 ||response.code()==0){
                        // 401, 403 or code 0 counts as an expired session. Preferences are cleared
                        // and the login screen starts with flags that clear the existing task.
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    } else {
                        try {
                            // Expects an error body shaped like {"error":{"message":...}}. If the
                            // body is missing, is not JSON, or lacks these keys, the exception is
                            // only logged and no toast appears.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));

                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());


                        }
                    }
                }

                @Override
                public void onFailure(Call<UserDashboardResponse> call, Throwable t) {
                    // A first timeout closes the progress dialog and re-sends the same request
                    // once. Any later timeout or other failure dismisses it with a retry toast.
                    if (t instanceof SocketTimeoutException && !dashboardTimeoutRetried) {
                        dashboardTimeoutRetried = true;
                        SPSProgressDialog.dismissProgressDialog();
                        // The same request object is re-sent. The flag is already true, so a
                        // timeout on this re-send takes the else branch.
                        getConsumerDashBoard(request);
                    } else {
                        // Reset so a later dashboard call starts with its one retry available
                        // again.
                        dashboardTimeoutRetried = false;
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_check_internet_connection));
        }
    }


    /**
     * get version check from server
     */
    private void getVersionCheck() {

        if (HFAUtils.isOnline(activity)) {
            VersionCheckRequest versionCheckRequest = new VersionCheckRequest();
            // Sends this fixed version string; the code in the reply decides which branch runs
            // below.
            versionCheckRequest.setVersion("1.9");
            SPSProgressDialog.showProgressDialog(activity);
            Call<VersionCheckResponse> call = RestAdapter.createService(ApiCall.class).checkVerAndSession(versionCheckRequest);
            call.enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(@NonNull Call<VersionCheckResponse> call, @NonNull Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        Log.d("onResponse() - Response", response.body().toString());

                        // Code "98" shows the duplicate-session dialog and "99" shows the update
                        // dialog; in both cases the dashboard is never requested. Any other code,
                        // including an empty one, goes on to the dashboard, using the stored user
                        // ID as the username.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("98")) {
                            showDuplicateSessionDialog("Duplicate Session Found\nPlease login again...");
                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("99")) {
                            showInvalidVersionDialog("AP SAND App is Updated\nPlease Reinstall Your App");
                        } else {
                            UserDashboardRequest userdashboardRequest = new UserDashboardRequest();
                            userdashboardRequest.setUsername(Preferences.getIns().getUserID());
                            getConsumerDashBoard(userdashboardRequest);
                        }

                    } else if(response.code() == 403 ||response.code() == 401 ||response.code()==0){
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    } else {
                        try {
                            // Uses the same error-body format and fallback as the dashboard
                            // callback.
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
                    // A timeout re-sends the whole check without dismissing the progress dialog
                    // here. No flag is kept, so each timeout leads to another request.
                    if (t instanceof SocketTimeoutException) {
                        getVersionCheck();
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });


        } else {
            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_check_internet_connection));
        }
    }


    /**
     * If CALL_PHONE is not granted, this only requests it with request code 23 and does not dial.
     * Once the permission is granted, a later tap places the call at once with ACTION_CALL instead
     * of opening the dialer.
     */
    private void makeACall(String mobileNumber) {
        int ACCESS_CALL_PHONE = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CALL_PHONE},
                    23
            );
        } else {


            startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + mobileNumber)));
            Log.e("mobilen ", mobileNumber);

        }
    }

    /**
     * Shows a blocking alert that clears the session and returns to login.
     */
    private void showDuplicateSessionDialog(final String errorMsg) {
        try {
            final Dialog dialog = new Dialog(activity, R.style.DialogFullscreen);
            dialog.setContentView(R.layout.dialog_no_booking_alert);
            // Back presses and outside taps do not close it; the button is the only way out.
            dialog.setCancelable(false);
            TextView tvAlert = dialog.findViewById(R.id.tv_Alert);
            Button btnOk = dialog.findViewById(R.id.btnOk);
            tvAlert.setText(errorMsg);
            dialog.show();
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Preferences.getIns().clear();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            PrintStream out = System.out;
            ExceptionLogger.log(e, StringBuilderFactory.create("Exception.........."), out);
        }
    }

    /**
     * Shows a blocking alert whose button opens the store page.
     */
    private void showInvalidVersionDialog(final String errorMsg) {
        try {
            final Dialog dialog = new Dialog(activity, R.style.DialogFullscreen);
            dialog.setContentView(R.layout.dialog_no_booking_alert);
            dialog.setCancelable(false);
            TextView tvAlert = dialog.findViewById(R.id.tv_Alert);
            Button btnOk = dialog.findViewById(R.id.btnOk);
            // Uses the same alert layout as the duplicate-session dialog, with the button
            // relabelled.
            btnOk.setText("Update");
            tvAlert.setText(errorMsg);
            dialog.show();
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    // The button only opens the app's listing page with ACTION_VIEW. The dialog is
                    // not dismissed, so it is still showing if the user comes back.
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.ap.sand&hl=en_IN"));
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            PrintStream out = System.out;
            ExceptionLogger.log(e, StringBuilderFactory.create("Exception.........."), out);
        }
    }

    /**
     * Version Check Dialog
     */
    private void showVersionDialog() {
        try {
            // Kept in a field because the click listener dismisses it through this field.
            versionDialog = new Dialog(activity);
            versionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Reuses the list dialog layout. The search box, the list and the llAlert container
            // are hidden, so only the header, message and button remain.
            versionDialog.setContentView(R.layout.dialog_with_list);
            // set the custom dialog components - text and button
            TextView tv_selecton_header = versionDialog.findViewById(R.id.tv_selecion_header);
            TextView tv_alert_message = versionDialog.findViewById(R.id.tv_Alert);
            EditText et_search_text = versionDialog.findViewById(R.id.et_search);
            et_search_text.setVisibility(View.GONE);
            Button btnOk = versionDialog.findViewById(R.id.btnContinue);
            btnOk.setText("OK");
            btnOk.setVisibility(View.VISIBLE);

            // requireNonNull throws if the dialog has no window. The catch below then logs that
            // exception.
            Objects.requireNonNull(versionDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            lv_data = versionDialog.findViewById(R.id.list_selection);
            tv_selecton_header.setText("Version Alert");
            lv_data.setVisibility(View.GONE);
            LinearLayout ll_selection = (LinearLayout) versionDialog.findViewById(R.id.llAlert);
            ll_selection.setVisibility(View.GONE);
            tv_alert_message.setVisibility(View.VISIBLE);
            tv_alert_message.setText("You are using older version,Please update to newer version");
            versionDialog.setCancelable(false);
            // if button is clicked, close the custom dialog
            versionDialog.show();
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK goes to the login screen in a fresh task, not to an update page, and then
                    // dismisses the dialog.
                    Intent intent = new Intent(activity, LoginActivity.class);
                    IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    versionDialog.dismiss();
                }
            });
        } catch (Exception e) {
            PrintStream out = System.out;
            ExceptionLogger.log(e, StringBuilderFactory.create("Exception.........."), out);
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bulk_home_new, container, false);

        // Fills every @BindView field from this view. onViewCreated relies on these fields being
        // set.
        ButterKnife.bind(this, view);
        // floatingButton has no @BindView, so it is looked up by hand.
        floatingButton = view.findViewById(R.id.fab);
        activity.setTitle("Home");
        return view;

    }

    /**
     * Replaces whatever fragment is in frameID and tags the new one with its class name. commit
     * schedules the change rather than applying it at once. The back-stack entry gets the class
     * name as its name when addToBackStack is true, and null otherwise.
     */
    public void replaceFragment(int frameID, Fragment fragment, boolean addToBackStack) {
        String className = fragment.getClass().getName();
        FragmentTransaction ft = this.getFragmentManager().beginTransaction();
        ft.replace(frameID, fragment, className);
        ft.addToBackStack(addToBackStack ? fragment.getClass().getName() : null);
        ft.commit();

    }
}
