/*
 * Shows payment schedules for a user's private orders. Once the host activity exists, it asks the
 * server for the user's orders, fills a dropdown found in the activity layout with their
 * transaction ids, and on a pick asks for that order's schedules and shows them in a shimmer list
 * or a no-data view. Both Retrofit requests share the same reply handling: a body code of 100
 * carries data, a status of 401, 403 or 0 ends the session and returns to login, other error
 * statuses toast the server message, and timeouts retry.
 */
package com.ap.sand.fragments.bulkconsumer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.BundleHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.BcGovOrderPaymentsAdapter;
import com.ap.sand.models.requests.GovtScheduledOrdersRequest;
import com.ap.sand.models.requests.PrivateOrdersRequest;
import com.ap.sand.models.responses.govtschedules.GovtSchedulesResponse;
import com.ap.sand.models.responses.bulkorderschedules.TblOrderSChedule;
import com.ap.sand.models.responses.private_orders.PrivateOrdersResponse;
import com.ap.sand.models.responses.private_orders.TblBulkOrderli;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivateOrderPaymentsFragment extends Fragment {


    @BindView(R.id.rvBulkOrders)
    public ShimmerRecyclerView rvBulkOrders;
    public BcGovOrderPaymentsAdapter adapter;
    @BindView(R.id.llNoDataFound)
    public LinearLayout llNoDataFound;
    /**
     * Set in onAttach and used by every callback for toasts, dialogs and navigation, so replies
     * that arrive later still use this Activity reference.
     */
    public Activity activity;
    private AutoCompleteTextView autoCompleteTextView;
    /**
     * Latest order list from a code-100 reply; replaced whole on each one, and may be null.
     */
    private List<TblBulkOrderli> bookingsList;
    /**
     * Dropdown entries, kept in the same order as bookingsList. Each order list that arrives
     * replaces them.
     */
    private ArrayList<String> govtOrders = new ArrayList<>();
    /**
     * Transaction id picked from the dropdown; it is sent as FORDERID in the schedule request.
     */
    private String selectedOrder = "";
    /**
     * Schedules from the last code-100 schedule reply; the adapter is filled from here.
     */
    private List<TblOrderSChedule> schedulesList = new ArrayList<>();
    private FirebaseAnalytics mFirebaseAnalytics;

    public PrivateOrderPaymentsFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast needs the host Context to be an Activity; any other Context throws
        // ClassCastException.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_govt_payment, container, false);
        // Assigns the two @BindView fields through PrivateOrderPaymentsFragment_ViewBinding; both
        // views must exist in fragment_govt_payment or binding throws.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist, and after the activity's onCreate,
        // which the dropdown lookup below relies on.
        activity.setTitle(getResources().getString(R.string.sand_order_payment));

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundle = new Bundle();
        BundleHelper.putUserMobile(bundle, FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME,
                "BulkOrderPaymentsFragment");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        // Looked up in the activity's layout rather than the fragment's view, so the host layout
        // must provide actQuantities before the first order reply calls setAdapter on it.
        autoCompleteTextView = getActivity().findViewById(R.id.actQuantities);

        rvBulkOrders.setLayoutManager(new LinearLayoutManager(activity));
        // One adapter for the whole fragment: each schedule reply clears and refills it, so it
        // shows only the last picked order.
        adapter = new BcGovOrderPaymentsAdapter(activity);
        rvBulkOrders.setAdapter(adapter);

        PrivateOrdersRequest privateOrdersRequest = new PrivateOrdersRequest();
        privateOrdersRequest.setFTYPE("13");
        privateOrdersRequest.setUsername(Preferences.getIns().getUserID());
        getPrivateOrdersList(privateOrdersRequest);
    }

    private void getPrivateOrdersList(PrivateOrdersRequest privateOrdersRequest) {
        // Offline, only a toast is shown; no request is queued and nothing retries later.
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class)
                    .getPrivateOrders(privateOrdersRequest)
                    .enqueue(new Callback<PrivateOrdersResponse>() {
                        @Override
                        public void onResponse(Call<PrivateOrdersResponse> call, Response<PrivateOrdersResponse> response) {
                            // Dismissed before any status check, so every reply, good or bad, ends
                            // the dialog.
                            SPSProgressDialog.dismissProgressDialog();
                            if (response.isSuccessful()) {
                                Log.d("onResponse() - Response", response.body().toString());
                                // Only a body code equal to 100, ignoring case, is read as data;
                                // any other or empty code shows the no-data view.
                                if (!TextUtils.isEmpty(response.body().getCode())
                                        && response.body().getCode().equalsIgnoreCase("100")) {
                                    bookingsList = response.body().getTblBulkOrderli();
                                    // A null or empty list with code 100 changes nothing on
                                    // screen: the dropdown keeps its previous entries and
                                    // listener.
                                    if (bookingsList != null && bookingsList.size() > 0) {
                                        govtOrders.clear();
                                        for (TblBulkOrderli tblBulkOrderli : bookingsList) {
                                            govtOrders.add(tblBulkOrderli.getETRANSACTIONID());
                                        }

                                        // A new ArrayAdapter and click listener are installed on
                                        // every non-empty reply, each row drawn into
                                        // tv_list_adapetr of dialog_with_list_item.
                                        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                                                R.layout.dialog_with_list_item,
                                                R.id.tv_list_adapetr, govtOrders);
                                        autoCompleteTextView.setAdapter(adapter);
                                        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // adapter here is the local ArrayAdapter, not the
                                                // field. Typing filters the dropdown, so position
                                                // indexes the filtered items and getItem reads from
                                                // them, whereas govtOrders.get(position) could pick
                                                // another order. E.g. with ids A, B, C and a filter
                                                // leaving only C, position 0 gives C.
                                                selectedOrder = adapter.getItem(position);

                                                HFAUtils.hideKeyboard(activity);
                                                Log.d("ORDER_ID", selectedOrder);

                                                GovtScheduledOrdersRequest govtScheduledOrdersRequest = new GovtScheduledOrdersRequest();
                                                govtScheduledOrdersRequest.setFORDERID(selectedOrder);
                                                govtScheduledOrdersRequest.setFTYPE("6");
                                                // The no-data view is hidden and the shimmer shown
                                                // before the request goes out; its reply or failure
                                                // hides the shimmer again.
                                                llNoDataFound.setVisibility(View.GONE);
                                                rvBulkOrders.showShimmerAdapter();
                                                getApprovedSchedules(govtScheduledOrdersRequest);
                                            }
                                        });
                                    }
                                } else {
                                    llNoDataFound.setVisibility(View.VISIBLE);
                                }
                            } else {

                                // 401, 403 and 0 are handled as an expired session; every other
                                // failing status has its error body parsed for a message.
                                if (response.code() != 403 && response.code() != 401 && response.code() != 0) {
                                    try {
                                        // Parse error message
                                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                        // The body is read as {"error":{"message":...}}; another
                                        // shape, an empty body or a null errorBody lands in the
                                        // catch and is only logged.
                                        Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                        HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                                    } catch (Exception e) {
                                        // Handle Exception
                                        Log.d("Server_Error_Exception", e.getMessage());
                                    }
                                } else {
                                    HFAUtils.showToast(activity, activity.getString(R.string.login_session_expired));
                                    Preferences.getIns().clear();
                                    Intent intent = new Intent(activity, LoginActivity.class);
                                    // CLEAR_TASK with NEW_TASK makes LoginActivity the only
                                    // activity in a fresh task, so Back cannot return to this
                                    // screen.
                                    IntentFlagHelper.addFlags(intent,
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                            Intent.FLAG_ACTIVITY_NEW_TASK,
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    activity.startActivity(intent);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PrivateOrdersResponse> call, Throwable t) {
                            if (t instanceof SocketTimeoutException) {
                                // A timeout reissues the same request with no limit and without
                                // dismissing the dialog; the next attempt calls showProgressDialog
                                // again.
                                getPrivateOrdersList(privateOrdersRequest);
                            } else {
                                HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                                // Other failures toast, dismiss the dialog and log; the no-data
                                // view is left as it was.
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
     * Loads the schedules for the chosen order. There is no progress dialog here; the shimmer
     * shown by the click handler marks the load.
     */
    private void getApprovedSchedules(GovtScheduledOrdersRequest govtScheduledOrdersRequest) {
        if (HFAUtils.isOnline(activity)) {
            RestAdapter.createService(ApiCall.class)
                    .getGovtSchedules(govtScheduledOrdersRequest)
                    .enqueue(new Callback<GovtSchedulesResponse>() {
                        @Override
                        public void onResponse(Call<GovtSchedulesResponse> call, Response<GovtSchedulesResponse> response) {
                            // Runs for every reply: the shimmer is hidden and the old schedules
                            // removed before any check, so an error reply leaves an empty list.
                            rvBulkOrders.hideShimmerAdapter();
                            adapter.clearAll();
                            if (response.isSuccessful()) {
                                Log.d("onResponse() - Response", response.body().toString());
                                if (!TextUtils.isEmpty(response.body().getCode())
                                        && response.body().getCode().equalsIgnoreCase("100")) {
                                    // A null or empty list returns early. The adapter stays
                                    // empty and the no-data view stays hidden.
                                    schedulesList = response.body().getTblOrderSChedule();
                                    if (schedulesList == null || schedulesList.size() <= 0) {
                                        return;
                                    }
                                    adapter.addAll(schedulesList);
                                    llNoDataFound.setVisibility(View.GONE);
                                } else {
                                    // A code other than 100 shows the no-data view over the
                                    // cleared list.
                                    llNoDataFound.setVisibility(View.VISIBLE);
                                }
                            } else {

                                // Same session and error-message handling as the order request.
                                if (response.code() != 403 && response.code() != 401 && response.code() != 0) {
                                    try {
                                        // Parse error message
                                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                        Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                        HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                                    } catch (Exception e) {
                                        // Handle Exception
                                        Log.d("Server_Error_Exception", e.getMessage());
                                    }
                                } else {
                                    HFAUtils.showToast(activity, activity.getString(R.string.login_session_expired));
                                    Preferences.getIns().clear();
                                    Intent intent = new Intent(activity, LoginActivity.class);
                                    IntentFlagHelper.addFlags(intent,
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                            Intent.FLAG_ACTIVITY_NEW_TASK,
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    activity.startActivity(intent);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GovtSchedulesResponse> call, Throwable t) {
                            // A timeout retries with the same request and no limit. The shimmer
                            // stays visible meanwhile; any other failure hides it.
                            if (t instanceof SocketTimeoutException) {
                                getApprovedSchedules(govtScheduledOrdersRequest);
                            } else {
                                HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                                SPSProgressDialog.dismissProgressDialog();
                                rvBulkOrders.hideShimmerAdapter();
                                llNoDataFound.setVisibility(View.VISIBLE);
                                Log.e("onFailure() - Response", t.getMessage());
                            }
                        }
                    });
        } else {
            // Offline, the shimmer shown by the click handler is hidden and the no-data view
            // shown; the pick is not retried.
            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_check_internet_connection));
            rvBulkOrders.hideShimmerAdapter();
            llNoDataFound.setVisibility(View.VISIBLE);
        }
    }

}
