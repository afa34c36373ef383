/*
 * Gates the sand order flow behind three steps: a guidelines dialog, a server-time check and an
 * order-status check, each a Retrofit call started from the previous call's callback. onCreate
 * requests updates with FTYPE "2". A code "100" reply with a non-empty list fills the page list
 * and opens the guidelines dialog, whose Continue button asks for the server hour. An hour from 12
 * to 17 leads to the order check, whose id and check flags pick the next order screen. Any other
 * hour or time code fetches FTYPE "1" updates and shows the first one in an alert whose OK goes to
 * the dashboard. All four calls share one error path.
 */
package com.ap.sand.activities.general;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.BundleHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.LatestUpdatesAdapter;
import com.ap.sand.models.requests.CurrentTimeRequest;
import com.ap.sand.models.requests.LatestUpdateRequest;
import com.ap.sand.models.requests.OrderCheckRequest;
import com.ap.sand.models.responses.CurrentTimeResponse;
import com.ap.sand.models.responses.OrderCheckResponse;
import com.ap.sand.models.responses.latestupdates.LatestUpdatesResponse;
import com.ap.sand.models.responses.latestupdates.TblNotificationli;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.SocketTimeoutException;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the fetched lists and both dialogs in fields because the network callbacks and click
 * listeners run after the method that started them has returned.
 */
public class GcBookingGatewayActivity extends AppCompatActivity {
    /**
     * Self-reference used as the Context inside anonymous callbacks and listeners, where this
     * would name the inner object rather than the activity.
     */
    public GcBookingGatewayActivity activity;
    /**
     * Page-level list; it stays empty until the first updates call returns a non-empty list.
     */
    public ListView updatesListView;
    /**
     * Created in onCreate but attached to updatesListView only after data has been added to it.
     */
    public LatestUpdatesAdapter updatesAdapter;
    /**
     * Guidelines dialog, kept as a field so its Continue listener can dismiss it.
     */
    public Dialog listDialog;
    /**
     * Booking-time alert dialog, kept as a field so its OK listener can dismiss it.
     */
    public Dialog alertDialog;
    /**
     * List view of whichever dialog was built last; both dialog builders assign it.
     */
    private ListView lv_data;
    /**
     * FTYPE "2" notifications from the first call; showDialogWithList reads this field, including
     * when it reopens the dialog after an order-check timeout, so that dialog depends on this call
     * having succeeded first.
     */
    private List<TblNotificationli> latestUpdates;
    /**
     * FTYPE "1" notifications; only the first entry's name is ever displayed.
     */
    private List<TblNotificationli> bookingTimeUpdates;
    private Dialog dialog;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Runs before setContentView, passing the language saved under APP_LANGUAGE, or an empty
        // string when none is saved.
        HFAUtils.loadText(this, LanguagePreferences.getAppLanguage(this, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_gc_booking_gateway);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // BundleHelper fills the event bundle under the item id and item name keys with this
        // screen's name, and the bundle is logged as a select-content event.
        BundleHelper.putUserMobile(bundle, FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME, "GCBookingGateWayActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Sand Order");
        // Up navigation is enabled here and handled by onSupportNavigateUp, which behaves like the
        // back button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        updatesListView = findViewById(R.id.lvUpdates);
        updatesAdapter = new LatestUpdatesAdapter(this);

        // FTYPE "2" requests the guidelines feed; the whole flow starts from this reply, so
        // nothing further happens on this screen if the call fails or returns an empty list.
        LatestUpdateRequest updateRequest = new LatestUpdateRequest();
        updateRequest.setFTYPE("2");
        updateRequest.setUsername(Preferences.getIns().getUserID());
        getLatestUpdates(updateRequest);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Asks the server which order screen the user may open; it is only reached from getCurrentTime
     * when the hour falls in the allowed window.
     */
    private void getOrderCheck(OrderCheckRequest request) {
        // When offline, no request is sent and no progress dialog is shown; only a toast appears.
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getOrderCheck(request).enqueue(new Callback<OrderCheckResponse>() {
                @Override
                public void onFailure(Call<OrderCheckResponse> call, Throwable t) {
                    // A timeout dismisses the progress dialog and reopens the guideline dialog, so
                    // Continue can start the check again. Other failures dismiss it and toast.
                    if (t instanceof SocketTimeoutException) {
                        SPSProgressDialog.dismissProgressDialog();
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        showDialogWithList();
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }

                @Override
                public void onResponse(Call<OrderCheckResponse> call, Response<OrderCheckResponse> response) {
                    // Dismissed first, so every branch below runs with the progress dialog already
                    // closed.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", String.valueOf(response.body()));
                        // A successful status with an empty body is treated like a failure and
                        // only toasts a retry message.
                        if (response.body() == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            if (response.body() != null) {
                                // Both flags are compared as strings: id "0" with check "0" opens
                                // the first-order screen, id "0" with check "1" the details-only
                                // screen, id "1" with either check the second-order screen, and
                                // any other pair starts nothing and leaves this screen showing.
                                String id = response.body().getId();
                                String check = response.body().getCheck();
                                if (id.equalsIgnoreCase("0") && check.equalsIgnoreCase("0")) {
                                    startActivity(new Intent(GcBookingGatewayActivity.this, GcFirstOrderActivity.class));
                                } else if (id.equalsIgnoreCase("0") && check.equalsIgnoreCase("1")) {
                                    startActivity(new Intent(GcBookingGatewayActivity.this, GCDetailsOnlyActivity.class));
                                } else if (id.equalsIgnoreCase("1") && check.equalsIgnoreCase("0")) {
                                    startActivity(new Intent(GcBookingGatewayActivity.this, GCSecondOrderActivity.class));
                                } else if (id.equalsIgnoreCase("1") && check.equalsIgnoreCase("1")) {
                                    startActivity(new Intent(GcBookingGatewayActivity.this, GCSecondOrderActivity.class));
                                }
                            }
                        } else {
                            // A non-"100" code shows the server's own message text.
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        // Status 401, 403 or 0 is treated as an expired session: stored
                        // preferences are wiped and login starts in a new, cleared task, so back
                        // cannot return to this screen.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent loginIntent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(loginIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                        } else {
                            try {
                                // Expects an error body shaped like {"error":{"message":...}}; if
                                // reading or parsing fails, the exception is only logged and the
                                // user sees no toast.
                                JSONObject object = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", object.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, object.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches the guidelines feed, fills the page list and opens the guidelines dialog;
     * getBookingTimeAlert uses the same endpoint and differs only in what it does with the list.
     */
    private void getLatestUpdates(LatestUpdateRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getLatestUpdates(request).enqueue(new Callback<LatestUpdatesResponse>() {
                @Override
                public void onFailure(Call<LatestUpdatesResponse> call, Throwable t) {
                    // A timeout re-sends the same request object and leaves the progress dialog
                    // open for the retry; other failures dismiss it, show a toast and log the
                    // error.
                    if (t instanceof SocketTimeoutException) {
                        getLatestUpdates(request);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }

                @Override
                public void onResponse(Call<LatestUpdatesResponse> call, Response<LatestUpdatesResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", String.valueOf(response.body()));
                        if (response.body() == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            if (response.body() != null) {
                                // Stored in the field as well, because showDialogWithList reads
                                // the list from there rather than taking it as a parameter.
                                latestUpdates = response.body().getTblNotificationli();
                                if (latestUpdates != null && latestUpdates.size() > 0) {
                                    updatesAdapter.addAll(latestUpdates);
                                    // The adapter is attached only once it has data, so the page
                                    // list stays blank when the feed is empty.
                                    updatesListView.setAdapter(updatesAdapter);
                                    // The guidelines dialog opens only for a non-empty list, which
                                    // is the only way the user reaches the Continue step.
                                    showDialogWithList();
                                }
                            }
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent loginIntent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(loginIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                        } else {
                            try {
                                JSONObject object = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", object.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, object.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Reads the server's current hour and chooses between the order check and the booking-time
     * alert.
     */
    private void getCurrentTime(CurrentTimeRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getCurrentTime(request).enqueue(new Callback<CurrentTimeResponse>() {
                @Override
                public void onFailure(Call<CurrentTimeResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout repeats the same request the same way getLatestUpdates does.
                        getCurrentTime(request);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }

                @Override
                public void onResponse(Call<CurrentTimeResponse> call, Response<CurrentTimeResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // Here code "1" marks a usable time, unlike "100" in the other calls; any
                        // other code falls through to the booking alert instead of the order
                        // check.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("1")) {
                            // The message field carries the hour as an integer string; for example
                            // "14" becomes 14.
                            int currentTime = Integer.parseInt(response.body().getMessage());
                            if (currentTime >= 12 && currentTime < 18) {// hour from 12 up to 18
                                // For example, an hour of 12 or 17 reaches the order check, while
                                // 11 or 18 takes the alert branch below.
                                OrderCheckRequest checkRequest = new OrderCheckRequest();
                                // FTYPE "7" selects the order-status check that decides which
                                // order screen opens next.
                                checkRequest.setFTYPE("7");
                                checkRequest.setUsername(Preferences.getIns().getUserID());
                                getOrderCheck(checkRequest);
                            } else {
                                // Outside the window, the alert text is fetched with FTYPE "1" and
                                // shown instead of continuing to an order.
                                LatestUpdateRequest updateRequest = new LatestUpdateRequest();
                                updateRequest.setFTYPE("1");
                                updateRequest.setUsername(Preferences.getIns().getUserID());
                                getBookingTimeAlert(updateRequest);
                            }
                        } else {
                            // Same fallback as the out-of-window case, so an unexpected time code
                            // also ends at the booking alert.
                            LatestUpdateRequest updateRequest = new LatestUpdateRequest();
                            updateRequest.setFTYPE("1");
                            updateRequest.setUsername(Preferences.getIns().getUserID());
                            getBookingTimeAlert(updateRequest);
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent loginIntent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(loginIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                        } else {
                            try {
                                JSONObject object = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", object.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, object.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches the FTYPE "1" feed from the updates endpoint and shows its first entry's name as a
     * blocking alert; a missing or empty list shows nothing and leaves the user on this screen.
     */
    private void getBookingTimeAlert(LatestUpdateRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getLatestUpdates(request).enqueue(new Callback<LatestUpdatesResponse>() {
                @Override
                public void onFailure(Call<LatestUpdatesResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout re-sends the same request; other failures dismiss the progress
                        // dialog and toast.
                        getBookingTimeAlert(request);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }

                @Override
                public void onResponse(Call<LatestUpdatesResponse> call, Response<LatestUpdatesResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", String.valueOf(response.body()));
                        if (response.body() == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            if (response.body() != null) {
                                bookingTimeUpdates = response.body().getTblNotificationli();
                                if (bookingTimeUpdates != null && bookingTimeUpdates.size() > 0) {
                                    // Only the first notification's name is shown; any further
                                    // entries are stored but ignored.
                                    showTimingAlertDialog(bookingTimeUpdates.get(0).getENOTIFICATIONNAME());
                                }
                            }
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent loginIntent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(loginIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                        } else {
                            try {
                                JSONObject object = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", object.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, object.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Builds the non-cancelable guidelines dialog from latestUpdates; its Continue button is the
     * only route onward to the time check.
     */
    private void showDialogWithList() {
        try {
            listDialog = new Dialog(activity);
            listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            listDialog.setContentView(R.layout.dialog_with_list);

            TextView tv_selecion_header = listDialog.findViewById(R.id.tv_selecion_header);
            EditText et_search = listDialog.findViewById(R.id.et_search);
            // The layout is shared with the alert dialog, so each builder hides or shows the parts
            // it needs; here the search field is hidden and Continue is shown.
            et_search.setVisibility(View.GONE);
            final Button btnContinue = listDialog.findViewById(R.id.btnContinue);
            btnContinue.setVisibility(View.VISIBLE);
            listDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            lv_data = listDialog.findViewById(R.id.list_selection);
            tv_selecion_header.setText("Guidelines For Sand Booking");

            // A fresh adapter is used so the dialog list does not share its adapter with the page
            // list.
            LatestUpdatesAdapter adapter = new LatestUpdatesAdapter(activity);
            adapter.addAll(latestUpdates);
            lv_data.setAdapter(adapter);

            // Not cancelable, so back or an outside tap cannot close it; only Continue leaves the
            // dialog.
            listDialog.setCancelable(false);
            listDialog.show();

            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the asynchronous time check with FTYPE "1" and then dismisses the
                    // dialog; the reply arrives later through getCurrentTime's callback.
                    CurrentTimeRequest currentTimeRequest = new CurrentTimeRequest();
                    currentTimeRequest.setFTYPE("1");
                    getCurrentTime(currentTimeRequest);
                    listDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Any exception while building the dialog is only printed, and the user is left
            // without a dialog.
            System.out.println("Exception.........." + e);
        }
    }

    /**
     * Reuses the list-dialog layout as a one-message alert whose OK button leaves for the
     * dashboard.
     */
    private void showTimingAlertDialog(String msg) {
        try {
            alertDialog = new Dialog(activity);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.dialog_with_list);

            TextView tv_selecion_header = alertDialog.findViewById(R.id.tv_selecion_header);
            TextView tv_alert = alertDialog.findViewById(R.id.tv_Alert);
            // The alert text view is shown with the message, while the search field, list and
            // llAlert section are hidden and the button is relabelled OK.
            tv_alert.setVisibility(View.VISIBLE);
            tv_alert.setText(msg);
            EditText et_search = alertDialog.findViewById(R.id.et_search);
            et_search.setVisibility(View.GONE);
            final Button btnContinue = alertDialog.findViewById(R.id.btnContinue);
            btnContinue.setText("OK");
            btnContinue.setVisibility(View.VISIBLE);
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            lv_data = alertDialog.findViewById(R.id.list_selection);
            tv_selecion_header.setText("Sand Booking Alert");
            lv_data.setVisibility(View.GONE);

            LinearLayout llAlert = alertDialog.findViewById(R.id.llAlert);
            llAlert.setVisibility(View.GONE);

            // Not cancelable, so the OK button is the only way to dismiss this alert.
            alertDialog.setCancelable(false);
            alertDialog.show();

            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK opens the dashboard in a new, cleared task and finishes this activity, so
                    // back does not return to the booking gateway.
                    Intent i = new Intent(GcBookingGatewayActivity.this, GCDashboardActivity.class);
                    IntentFlagHelper.addFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    finish();
                    alertDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Build failures are only printed, as in showDialogWithList.
            System.out.println("Exception.........." + e);
        }
    }
}
