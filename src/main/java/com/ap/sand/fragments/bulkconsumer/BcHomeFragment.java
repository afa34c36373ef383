/*
 * Shows the bulk consumer home screen: an image slider, a vertically scrolling list of
 * notifications, and tap-to-call text views. Once the view is created, the fragment requests the
 * latest updates for the stored user and joins the returned notification names into the scrolling
 * text. Any successful HTTP reply to that request then starts a version and session check, which
 * can open a blocking alert that leads back to login. A 401, 403 or 0 status clears Preferences
 * and restarts at LoginActivity. The public static wrappers forward to private instance methods,
 * and all of them share the Activity captured in onAttach.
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
import android.text.method.ScrollingMovementMethod;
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
import androidx.viewpager.widget.ViewPager;

import com.ap.sand.R;
import com.ap.sand.activities.ExceptionLogger;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.activities.common.VerticalScrollingTextView;
import com.ap.sand.adapters.CustomAdapter;
import com.ap.sand.models.requests.LatestUpdateRequest;
import com.ap.sand.models.requests.UserDashboardRequest;
import com.ap.sand.models.requests.VersionCheckRequest;
import com.ap.sand.models.responses.UserDashboardResponse;
import com.ap.sand.models.responses.VersionCheckResponse;
import com.ap.sand.models.responses.latestupdates.LatestUpdatesResponse;
import com.ap.sand.models.responses.latestupdates.TblNotificationli;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.PrintStream;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the Activity reference, the last dialog built and the last update list, so the network
 * callbacks and dialogs of one instance share state through these fields.
 */
public class BcHomeFragment extends Fragment {
    /**
     * Set in onAttach and used as the Context for every request, toast and dialog; getHostActivity
     * returns it, so it is null before the fragment is attached.
     */
    private Activity activity;
    private FloatingActionButton fabCall;
    /**
     * Reassigned by both show*Dialog methods; the OK listeners dismiss whatever this field holds
     * when they run, which is the most recently built dialog.
     */
    public Dialog dialog;
    /**
     * Written by both dialog builders only so the list view in the shared dialog layout can be
     * hidden.
     */
    private ListView lv_data;
    private TextView tv_marquee_text;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Same view id (tvContent) as txtContent in onViewCreated; getLatestUpdates writes the joined
     * notification text here.
     */
    public VerticalScrollingTextView notificationText;
    /**
     * Null until a response with code "100" carries a list, or until setLatestUpdatesList assigns
     * one.
     */
    private List<TblNotificationli> latestUpdates;


    /**
     * Drawable ids handed to CustomAdapter in this order to fill the ViewPager.
     */
    public Integer[] slideImages = {
            R.drawable.slideone,
            R.drawable.slidetwo,
            R.drawable.slidethree
    };
    public ViewPager viewPager ;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity, otherwise it throws ClassCastException; it
        // must run before onCreateView, which already uses activity.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_bc_home, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        fabCall = (FloatingActionButton)view.findViewById(R.id.fabCall);
        CustomAdapter adapter = new CustomAdapter(activity, slideImages);
        viewPager.setAdapter(adapter);
        // onViewCreated runs after this and sets the title again to app_name, so "Home" is
        // replaced straight away.
        activity.setTitle("Home");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_marquee_text = (TextView)view.findViewById(R.id.MarqueeText);
        notificationText = (VerticalScrollingTextView)view.findViewById(R.id.tvContent);
        // A TextView only runs its marquee while it is selected, so without this the ticker text
        // would stay still.
        tv_marquee_text.setSelected(true);
        activity.setTitle(R.string.app_name);
        // Looked up by the same id as notificationText, so it is the same view; the movement
        // method lets the user scroll it, and scroll() starts its own animation.
        VerticalScrollingTextView txtContent = view.findViewById(R.id.tvContent);
        txtContent.setMovementMethod(new ScrollingMovementMethod());
        txtContent.scroll();
        txtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        TextView call_one = view.findViewById(R.id.call_one);
        call_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call views all go through the static callNumber, which hands the number to
                // makeACall on this fragment.
                callNumber(BcHomeFragment.this, "1100");
            }
        });
        TextView call_two = view.findViewById(R.id.call_two);
        call_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callNumber(BcHomeFragment.this, "14500");
            }
        });
        TextView call_three = view.findViewById(R.id.call_three);
        call_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callNumber(BcHomeFragment.this, "");
            }
        });
        fabCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // FTYPE "2" and the stored user id make up the request; a new request goes out every time
        // the view is created, for example after returning from the back stack.
        LatestUpdateRequest latestObject = new LatestUpdateRequest();
        latestObject.setFTYPE("2");
        latestObject.setUsername(Preferences.getIns().getUserID());
        getLatestUpdates(latestObject);
    }

    /**
     * Reached only through fetchConsumerDashBoard. When offline it shows a toast and sends
     * nothing; when online it shows the progress dialog, which the callback dismisses.
     */
    private void getConsumerDashBoard(UserDashboardRequest object) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            final ApiCall apiInterface;
            apiInterface = RestAdapter.createService(ApiCall.class);
            apiInterface.getUserDashboard(object).enqueue(new Callback<UserDashboardResponse>() {
                @Override
                public void onResponse(Call<UserDashboardResponse> call, Response<UserDashboardResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())) {
                            response.body().getCode().equalsIgnoreCase("100");
                        }
                    } else {
                        try {
                            // The error body is expected to be JSON shaped like
                            // {"error":{"message":...}}; a missing key or unparsable body throws,
                            // so it is only logged and the user sees no toast.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(getHostActivity(BcHomeFragment.this), jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserDashboardResponse> call, Throwable t) {
                    // A socket timeout resends the same request object at once; the progress
                    // dialog is dismissed only on the other branch.
                    if (t instanceof SocketTimeoutException) {
                        getConsumerDashBoard(object);
                    } else {
                        HFAUtils.showToast(getHostActivity(BcHomeFragment.this), getHostActivity(BcHomeFragment.this).getResources().getString(R.string.please_retry));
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
     * Fetches notifications for the home ticker. When offline it shows a toast and sends nothing,
     * and then the version check below never runs either.
     */
    private void getLatestUpdates(LatestUpdateRequest object) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            final ApiCall apiInterface;
            apiInterface = RestAdapter.createService(ApiCall.class);
            apiInterface.getLatestUpdates(object).enqueue(new Callback<LatestUpdatesResponse>() {
                @Override
                public void onResponse(Call<LatestUpdatesResponse> call, Response<LatestUpdatesResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", String.valueOf(response.body()));
                        // The code is compared without regard to case, so "100" passes and any
                        // other code, or an empty code, falls to the message toast branch.
                        if (response.body() != null && !TextUtils.isEmpty(response.body().getCode())
                                && response.body().getCode().equalsIgnoreCase("100")) {
                            if (response.body() != null) {
                                latestUpdates = response.body().getTblNotificationli();
                                if (latestUpdates!=null&&latestUpdates.size()>0) {
                                    // Each notification name gets ">>" before it and a blank line
                                    // after it; two entries "A" and "B" give ">>A\n\n>>B\n\n".
                                    StringBuilder builder = new StringBuilder();
                                    for (int i = 0; i <latestUpdates.size(); i++) {
                                        builder.append(">>");
                                        builder.append(latestUpdates.get(i).getENOTIFICATIONNAME());
                                        builder.append("\n\n");
                                    }
                                    // When the list is null or empty the text is left unchanged,
                                    // so earlier content stays visible.
                                    notificationText.setText(builder.toString());
                                }
                            }

                        }
                        else if (response.body() != null) {
                            // Shows the server message when the body is present but its code is
                            // not "100".
                            HFAUtils.showToast(getHostActivity(BcHomeFragment.this), response.body().getMessage());
                        }
                        // Runs after any 2xx reply, whether or not the code was "100" and even if
                        // the body was null, so the version check follows every successful update
                        // fetch.
                        recheckVersion(BcHomeFragment.this);
                    } else  if(response.code()==403||response.code()==401||response.code()==0){
                        HFAUtils.showToast(getHostActivity(BcHomeFragment.this), getHostActivity(BcHomeFragment.this).getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intent = new Intent(getHostActivity(BcHomeFragment.this), LoginActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK,
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        getHostActivity(BcHomeFragment.this).startActivity(intent);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(getHostActivity(BcHomeFragment.this), jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<LatestUpdatesResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getLatestUpdates(object);
                    } else {
                        HFAUtils.showToast(getHostActivity(BcHomeFragment.this), getHostActivity(BcHomeFragment.this).getResources().getString(R.string.please_retry));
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
     * Static accessor that the anonymous callbacks use to reach the attached Activity.
     */
    public static Activity getHostActivity(BcHomeFragment bcHomeFragment) {
        return bcHomeFragment.activity;

    }

    /**
     * Reached through recheckVersion. It builds the request each time from Preferences (IMEI,
     * latitude, longitude), so a retry picks up values stored since the last try.
     */
    private void getVersionCheck() {
        if (HFAUtils.isOnline(activity)) {
            VersionCheckRequest requestObject = new VersionCheckRequest();
            requestObject.setVersion("1.9");
            requestObject.setAppname("SandBooking");
            requestObject.setGeoaddress("1");
            requestObject.setImeino(Preferences.getIns().getIMEI());
            requestObject.setHskvalue("YOUR_HSK_VALUE");
            requestObject.setLat(Preferences.getIns().getLatitute());
            requestObject.setLng(Preferences.getIns().getLongitude());
            requestObject.setVersion("1.9");
            requestObject.setVersiondate("");
            SPSProgressDialog.showProgressDialog(activity);
            final ApiCall apiInterface;
            apiInterface = RestAdapter.createService(ApiCall.class);
            apiInterface.checkVerAndSession(requestObject).enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        Log.d("onResponse() - Response", response.body().toString());
                        // Code "98" opens the duplicate session alert and "99" opens the version
                        // alert; any other code, or an empty one, does nothing on the screen.
                        if (!TextUtils.isEmpty(response.body().getCode())) {
                            if (response.body().getCode().equalsIgnoreCase("98")) {
                                openDuplicateSessionDialog(BcHomeFragment.this);

                            }
                            else if (!TextUtils.isEmpty(response.body().getCode())) {
                                if (response.body().getCode().equalsIgnoreCase("99")) {
                                    openVersionDialog(BcHomeFragment.this);

                                }

                            }
                        }

                    } else  if(response.code()==403||response.code()==401||response.code()==0){
                        HFAUtils.showToast(getHostActivity(BcHomeFragment.this), getHostActivity(BcHomeFragment.this).getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intent = new Intent(getHostActivity(BcHomeFragment.this), LoginActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK,
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        getHostActivity(BcHomeFragment.this).startActivity(intent);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(getHostActivity(BcHomeFragment.this), jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    // On a timeout this goes back through recheckVersion, which builds a new
                    // request instead of resending the old one.
                    if (t instanceof SocketTimeoutException) {
                        recheckVersion(BcHomeFragment.this);
                    } else {
                        HFAUtils.showToast(getHostActivity(BcHomeFragment.this), getHostActivity(BcHomeFragment.this).getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            // Uses the fragment's own getResources(), which needs the fragment to be attached,
            // unlike the activity based toasts above.
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));

        }
    }

    /**
     * Static entry point used by the click listeners; it forwards to the instance's makeACall.
     */
    public static   void callNumber( BcHomeFragment bcHomeFragment,String number) {
        bcHomeFragment.makeACall(number);
    }
    /**
     * When CALL_PHONE is not yet granted, it only asks for the permission with request code 23 and
     * does not place a call on that tap, so the user has to tap again once it is granted.
     */
    private void makeACall(String number) {
        int permissionCheck = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CALL_PHONE);
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CALL_PHONE},
                    23);
        } else {
            // ACTION_CALL dials at once without opening the dialer first and needs the CALL_PHONE
            // permission checked above; "1100" becomes the URI "tel:1100".
            startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + number)));
            Log.e("mobilen ", number);

        }
    }

    /**
     * Reuses the generic dialog_with_list layout and hides its search box, list and llAlert
     * section to leave a single message and an OK button. It cannot be cancelled, so OK is the
     * only way out.
     */
    private void showDuplicateSessionDialog() {
        try {

            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_with_list);
            TextView tv_selection_header = (TextView) dialog.findViewById(R.id.tv_selecion_header);
            TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_Alert);

            EditText et_search = (EditText) dialog.findViewById(R.id.et_search);
            et_search.setVisibility(View.GONE);
            Button btn_continue = (Button) dialog.findViewById(R.id.btnContinue);
            btn_continue.setText("OK");
            btn_continue.setVisibility(View.VISIBLE);

            Window window = dialog.getWindow();
            // A null window throws here and is caught below; the dialog is then built but never
            // shown, and the error is only logged.
            Objects.requireNonNull(window);
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
            lv_data = (ListView) dialog.findViewById(R.id.list_selection);
            tv_selection_header.setText("Login Alert");
            lv_data.setVisibility(View.GONE);
            LinearLayout llAlert = dialog.findViewById(R.id.llAlert);
            llAlert.setVisibility(View.GONE);
            tv_alert.setVisibility(View.VISIBLE);
            tv_alert.setText("Duplicate Session Found ,Please login again..");
            dialog.setCancelable(false);
            dialog.show();
            // The listener is set after show(), but because both run on the UI thread within this
            // call, no click can happen before it is set.
            btn_continue.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Unlike the expired session branch, this one starts LoginActivity without
                    // clearing Preferences.
                    Intent intent = new Intent(getHostActivity(BcHomeFragment.this), LoginActivity.class);
                    IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Errors raised while building the dialog are written to standard output through
            // ExceptionLogger instead of reaching the caller.
            PrintStream out = System.out;
            ExceptionLogger.log(e, StringBuilderFactory.create("Exception.........."), out);

        }
    }

    /**
     * Same layout and hiding steps as the duplicate session alert, with different texts; OK here
     * also leads to LoginActivity.
     */
    private void showVersionDialog() {
        try {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_with_list);
            TextView tv_selection_header = dialog.findViewById(R.id.tv_selecion_header);
            TextView tv_alert = dialog.findViewById(R.id.tv_Alert);
            EditText et_search = (EditText) dialog.findViewById(R.id.et_search);
            et_search.setVisibility(View.GONE);
            Button btn_continue = (Button) dialog.findViewById(R.id.btnContinue);
            btn_continue.setText("OK");
            btn_continue.setVisibility(View.VISIBLE);
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
            lv_data = (ListView) dialog.findViewById(R.id.list_selection);
            tv_selection_header.setText("Version Alert");
            lv_data.setVisibility(View.GONE);
            LinearLayout llAlert = dialog.findViewById(R.id.llAlert);
            llAlert.setVisibility(View.GONE);
            tv_alert.setVisibility(View.VISIBLE);
            tv_alert.setText("You are using older version,Please update to newer version");
            dialog.setCancelable(false);
            dialog.show();
            btn_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getHostActivity(BcHomeFragment.this), LoginActivity.class);
                    IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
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
     * Static forwarder that lets the version check callback open the alert on a given instance.
     */
    public static void openDuplicateSessionDialog(BcHomeFragment bcHomeFragment) {
        bcHomeFragment.showDuplicateSessionDialog();
    }

    public static void openVersionDialog(BcHomeFragment bcHomeFragment) {
        bcHomeFragment.showVersionDialog();
    }

    /**
     * The only path into getConsumerDashBoard; nothing shown here calls it, so the dashboard is
     * requested only when some other code invokes this.
     */
    public static void fetchConsumerDashBoard(BcHomeFragment bcHomeFragment, UserDashboardRequest object) {
        bcHomeFragment.getConsumerDashBoard(object);
    }

    /**
     * Used both after a successful update fetch and on a version check timeout, so each of these
     * paths starts a new version check.
     */
    public static void recheckVersion(BcHomeFragment bcHomeFragment) {
        bcHomeFragment.getVersionCheck();
    }


    /**
     * Returns the field as it stands, as a raw List that is null before any update arrives.
     */
    public static List getLatestUpdatesList(BcHomeFragment bcHomeFragment) {
        return bcHomeFragment.latestUpdates;

    }

    /**
     * Replaces the stored list without refreshing notificationText, and returns the same list it
     * was given.
     */
    public static List setLatestUpdatesList(BcHomeFragment bcHomeFragment,List data) {
        bcHomeFragment.latestUpdates=data;
        return data;

    }

    /**
     * Sends a new update request with the given object; a successful reply also starts another
     * version check through recheckVersion.
     */
    public static void fetchLatestUpdates(BcHomeFragment bcHomeFragment, LatestUpdateRequest object) {
        bcHomeFragment.getLatestUpdates(object);

    }

}
