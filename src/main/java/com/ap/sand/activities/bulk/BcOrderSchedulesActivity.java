/*
 * Shows the delivery schedules of one bulk order in a shimmer list. onCreate sets the language,
 * binds views, logs an analytics event and sets up the toolbar and adapter. It then builds a
 * schedule request from the "ORDER_ID" intent extra and the stored user ID. getScheduledSandOrders
 * sends the request asynchronously. Its callback fills the adapter, or shows the no-data view and
 * a message, or on 401, 403 or 0 clears the stored session and restarts at LoginActivity.
 */
package com.ap.sand.activities.bulk;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.BcSandOrderSchedulesAdapter;
import com.ap.sand.models.requests.SandOrderScheduleRequest;
import com.ap.sand.models.responses.sandordeschedules.SandOrderNewSchedules;
import com.ap.sand.models.responses.sandordeschedules.TblBulkOrderli;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.SocketTimeoutException;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BcOrderSchedulesActivity extends AppCompatActivity {

    /**
     * Self-reference used as the Context inside the anonymous Retrofit callback.
     */
    public BcOrderSchedulesActivity activity;
    @BindView(R.id.rvBulkSchedules)
    public ShimmerRecyclerView rvBulkSchedules;
    @BindView(R.id.llNoDataFound)
    public LinearLayout llNoDataFound;
    public BcSandOrderSchedulesAdapter scheduleAdapter;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Holds the list from the last response with code "100"; it is cleared when a later response
     * carries another code.
     */
    private List<TblBulkOrderli> bcSchedulesList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The stored language is applied before setContentView so that the layout and resource
        // strings inflate in that language.
        String selected_lang = LanguagePreferences.getAppLanguage(BcOrderSchedulesActivity.this, "APP_LANGUAGE","");
        HFAUtils.loadText(BcOrderSchedulesActivity.this, selected_lang);
        setContentView(R.layout.activity_bc_order_schedule);

        activity = this;
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, Preferences.getIns().getUserMobile());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "BcOrderSchedulesActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.bulk_order_schedules));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        scheduleAdapter = new BcSandOrderSchedulesAdapter(BcOrderSchedulesActivity.this);
        rvBulkSchedules.setLayoutManager(new LinearLayoutManager(BcOrderSchedulesActivity.this));
        rvBulkSchedules.setAdapter(scheduleAdapter);
        // Placeholder rows stay visible until a response or a timeout hides them.
        rvBulkSchedules.showShimmerAdapter();

        if (getIntent() != null) {
            String bcOrderID = getIntent().getStringExtra("ORDER_ID");
            // A request is sent only for a non-empty order ID; with no ID nothing is fetched.
            if (!TextUtils.isEmpty(bcOrderID)){
                SandOrderScheduleRequest sandOrderScheduleRequest = new SandOrderScheduleRequest();
                // FCODE "1" and FTYPE "3" are fixed values sent with the order ID; district,
                // mandal and rural/urban go as empty strings.
                sandOrderScheduleRequest.setFCODE("1");
                sandOrderScheduleRequest.setFDISTRICT("");
                sandOrderScheduleRequest.setFMANDAL("");
                sandOrderScheduleRequest.setFRURALURBAN("");
                sandOrderScheduleRequest.setFORDERID(bcOrderID);
                sandOrderScheduleRequest.setFTYPE("3");
                sandOrderScheduleRequest.setUsername(Preferences.getIns().getUserID());
                getScheduledSandOrders(sandOrderScheduleRequest);
            }
        }


    }

    /**
     * Sends the schedule request if the device is online, and applies the result to the list, the
     * no-data view or the login flow from the callback.
     */
    private void getScheduledSandOrders(final SandOrderScheduleRequest sandOrderScheduleRequest) {
        if (HFAUtils.isOnline(activity)) {
            ApiCall apiCalls = RestAdapter.createService(ApiCall.class);
            apiCalls.getSandOrderSchedulesList(sandOrderScheduleRequest).enqueue(new Callback<SandOrderNewSchedules>() {
                @Override
                public void onResponse(Call<SandOrderNewSchedules> call, Response<SandOrderNewSchedules> response) {
                    // The placeholder is hidden for every HTTP response, successful or not, before
                    // the body is examined.
                    rvBulkSchedules.hideShimmerAdapter();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // Only a non-empty body code equal to "100", ignoring case, counts as
                        // success; any other code goes to the else branch with the body's message.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            bcSchedulesList = response.body().getTblBulkOrderli();
                            // A null list leaves the adapter and the no-data view as they were.
                            if (bcSchedulesList != null){
                                scheduleAdapter.addAll(bcSchedulesList);
                                llNoDataFound.setVisibility(View.GONE);
                            }
                        } else {
                            // The previous list is cleared so that stale rows are not kept next to
                            // the no-data message.
                            if (bcSchedulesList != null && bcSchedulesList.size()>0){
                                bcSchedulesList.clear();
                            }
                            llNoDataFound.setVisibility(View.VISIBLE);
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        // HTTP 403, 401 or 0 is treated as an expired session: stored preferences
                        // are wiped and LoginActivity starts as the root of a new, cleared task.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                // Other HTTP errors expect a JSON body with error.message; if
                                // reading or parsing fails, the exception is only logged and no
                                // toast appears.
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                            } catch (final Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SandOrderNewSchedules> call, Throwable t) {
                    // A timeout hides the placeholder, shows the retry toast and stops. Other
                    // failures show a toast and stop.
                    if (t instanceof SocketTimeoutException) {
                        rvBulkSchedules.hideShimmerAdapter();
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        // This branch also dismisses any progress dialog held by
                        // SPSProgressDialog.
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            // Offline, no request is made; only the connection toast is shown.
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
