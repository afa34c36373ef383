/*
 * Shows payment schedules for government work orders that the user picks by id. On start it posts
 * an orders request for the logged-in user and fills an autocomplete box in the host activity with
 * the returned order ids. Picking an id posts a schedules request for that order, and the rows go
 * into the shimmer list through the payments adapter. Both requests are handled the same way: code
 * "100" is success, and HTTP 401, 403 or 0 sends the user to login. Other HTTP errors toast the
 * server message, and socket timeouts re-send the request.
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
import com.ap.sand.models.requests.GovtOrdersRequest;
import com.ap.sand.models.requests.GovtScheduledOrdersRequest;
import com.ap.sand.models.responses.govtorders.GovtOrdersResponse;
import com.ap.sand.models.responses.govtorders.WorkOrderInfo;
import com.ap.sand.models.responses.govtschedules.GovtSchedulesResponse;
import com.ap.sand.models.responses.bulkorderschedules.TblOrderSChedule;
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

public class GovtOrderPaymentsFragment extends Fragment {

    @BindView(R.id.rvBulkOrders)
    public ShimmerRecyclerView rvBulkOrders;

    @BindView(R.id.llNoDataFound)
    public LinearLayout llNoDataFound;
    /**
     * Host activity captured in onAttach; it is the context for every toast, dialog, adapter and
     * service call here.
     */
    public Activity activity;
    /**
     * Orders from the last code-"100" orders response; null before the first one, and set to null
     * again if such a response carries no orders.
     */
    private List<WorkOrderInfo> bookingsList;
    private AutoCompleteTextView autoCompleteTextView;
    /**
     * Suggestion ids; the same list instance is handed to the ArrayAdapter, so it is cleared and
     * refilled in place and never replaced.
     */
    private ArrayList<String> govtOrders = new ArrayList<>();

    /**
     * Order id last picked from the suggestions; stays empty until the first pick.
     */
    private String selectedOrder = "";

    public BcGovOrderPaymentsAdapter orderPaymentsAdapter;
    private FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Schedules from the last schedules response; starts empty and is reset to an empty list
     * whenever the code is not "100".
     */
    private List<TblOrderSChedule> schedulesList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment's container attaches the view
        // itself; ButterKnife then fills rvBulkOrders and llNoDataFound from this root.
        View root = inflater.inflate(R.layout.fragment_govt_payment, container, false);
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity.setTitle(getResources().getString(R.string.sand_order_payment));
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundle = new Bundle();
        // BundleHelper fills the bundle under the item id and name keys with the label
        // "BulkOrderPaymentsFragment", and the bundle is logged as a select-content event.
        BundleHelper.putUserMobile(bundle, FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME, "BulkOrderPaymentsFragment");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);


        // Looked up in the host activity's layout, not in this fragment's root, so the activity
        // must show a view with this id or the field is null and setAdapter later throws.
        autoCompleteTextView = getActivity().findViewById(R.id.actQuantities);


        // The list and its adapter are wired before any data arrives, so schedule responses only
        // need to add or clear rows.
        rvBulkOrders.setLayoutManager(new LinearLayoutManager(activity));
        orderPaymentsAdapter = new BcGovOrderPaymentsAdapter(activity);
        rvBulkOrders.setAdapter(orderPaymentsAdapter);


        // The request carries the stored user id and the fixed type "3".
        GovtOrdersRequest govtOrdersRequest = new GovtOrdersRequest();
        govtOrdersRequest.setPCAPTUREDBY(Preferences.getIns().getUserID());
        govtOrdersRequest.setPTYPE("3");
        getGovtOrders(govtOrdersRequest);

    }


    /**
     * Shows the progress dialog and enqueues the orders request; Retrofit runs both callbacks on
     * the main thread, which is why they touch views directly.
     */
    private void getGovtOrders(final GovtOrdersRequest govtOrdersRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getGovtOrders(govtOrdersRequest).enqueue(new Callback<GovtOrdersResponse>() {
                @Override
                public void onResponse(Call<GovtOrdersResponse> call, Response<GovtOrdersResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        // A null or empty code, or any value other than "100", shows the no-data
                        // view instead of suggestions.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {

                            setBookingsList(response.body().getWorkOrderInfo());

                            // If the code is "100" but there are no orders, neither the
                            // suggestions nor the click listener are set and the no-data view
                            // keeps its state.
                            if (getBookingsList() != null && getBookingsList().size() > 0) {

                                // Clearing first keeps ids from an earlier response out: a second
                                // response with two orders leaves exactly two suggestions, not
                                // those two plus the old ones.
                                getGovtOrderIds().clear();
                                for (WorkOrderInfo workOrderInfo : getBookingsList()) {
                                    getGovtOrderIds().add(workOrderInfo.getORDERID());
                                }


                                // Suggestions come from govtOrders; the click handler reads the
                                // picked order id from the shown, filtered suggestions.
                                ArrayAdapter<String> ordersAdapter = new ArrayAdapter<>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, getGovtOrderIds());
                                getAutoCompleteTextView().setAdapter(ordersAdapter);

                                getAutoCompleteTextView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                        setSelectedOrder(ordersAdapter.getItem(position));
                                        // The keyboard is hidden so the list below the box is
                                        // visible once the schedules load.
                                        HFAUtils.hideKeyboard(activity);


                                        Log.d("ORDER_ID", getSelectedOrder());

                                        // Picking an order id fetches its schedules. The
                                        // empty-state view is hidden and the shimmer shown until
                                        // getApprovedSchedules gets a response or fails.
                                        GovtScheduledOrdersRequest scheduledOrdersRequest = new GovtScheduledOrdersRequest();
                                        scheduledOrdersRequest.setFORDERID(getSelectedOrder());
                                        scheduledOrdersRequest.setFTYPE("5");
                                        llNoDataFound.setVisibility(View.GONE);
                                        rvBulkOrders.showShimmerAdapter();
                                        retryApprovedSchedules(scheduledOrdersRequest);

                                    }
                                });
                            }


                        } else {
                            llNoDataFound.setVisibility(View.VISIBLE);
                        }


                    } else {
                        // A session-ending code wipes stored preferences and opens login with
                        // flags that clear the task, so back cannot return to this screen.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, activity.getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent loginIntent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(loginIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(loginIntent);
                        } else {
                            try {
                                // The error body is expected as JSON holding error.message; a body
                                // of any other shape, or a failed read, is only logged and no
                                // toast appears.
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }


                }

                @Override
                public void onFailure(Call<GovtOrdersResponse> call, Throwable t) {

                    // The progress dialog is not dismissed on a timeout, so it stays up while the
                    // same request is re-sent, with no limit on attempts.
                    if (t instanceof SocketTimeoutException) {
                        retryGovtOrders(govtOrdersRequest);
                    } else {
                        HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            // Offline, nothing is sent and the suggestion box stays without an adapter.
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Returns the live list shared with the suggestion adapter, not a copy.
     */
    public ArrayList<String> getGovtOrderIds() {
        return govtOrders;
    }

    public AutoCompleteTextView getAutoCompleteTextView() {
        return autoCompleteTextView;
    }


    public List<WorkOrderInfo> getBookingsList() {
        return bookingsList;
    }

    public void setBookingsList(List<WorkOrderInfo> bookingsList) {
        this.bookingsList = bookingsList;
    }

    /**
     * Re-sends the same request object unchanged.
     */
    private void retryGovtOrders(final GovtOrdersRequest govtOrdersRequest) {
        getGovtOrders(govtOrdersRequest);
    }

    /**
     * Uses the shimmer shown by the caller as its only loading state, with no progress dialog; a
     * response and the offline branch also hide the shimmer.
     */
    private void getApprovedSchedules(final GovtScheduledOrdersRequest govtScheduledOrdersRequest) {
        if (HFAUtils.isOnline(activity)) {
            RestAdapter.createService(ApiCall.class).getGovtSchedules(govtScheduledOrdersRequest).enqueue(new Callback<GovtSchedulesResponse>() {
                @Override
                public void onResponse(Call<GovtSchedulesResponse> call, Response<GovtSchedulesResponse> response) {
                    rvBulkOrders.hideShimmerAdapter();
                    // Cleared on every response, success or not, so rows of a previously picked
                    // order never stay next to a new pick's result.
                    orderPaymentsAdapter.clearAll();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            setSchedulesList(response.body().getTblOrderSChedule());

                            // With code "100" and no schedules, the list stays empty and the
                            // no-data view stays hidden, as it was set before the request.
                            if (getSchedulesList() != null && getSchedulesList().size() > 0) {

                                orderPaymentsAdapter.addAll(getSchedulesList());
                                llNoDataFound.setVisibility(View.GONE);

                            }
                        } else {
                            // Resetting the stored list keeps getSchedulesList from returning the
                            // previous order's rows after a failed lookup.
                            setSchedulesList(new ArrayList<>());
                            orderPaymentsAdapter.clearAll();
                            llNoDataFound.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // Same session-expiry handling as for the orders request.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, activity.getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent loginIntent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(loginIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(loginIntent);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GovtSchedulesResponse> call, Throwable t) {

                    // A timeout re-sends the schedule request with no limit on attempts. The
                    // shimmer stays up across these attempts; any other failure hides it.
                    if (t instanceof SocketTimeoutException) {
                        retryApprovedSchedules(govtScheduledOrdersRequest);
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
            // Offline, the shimmer is hidden at once and the no-data view shown, since no callback
            // will do it.
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
            rvBulkOrders.hideShimmerAdapter();
            llNoDataFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Repeats the call with the request it was given, so a retry keeps asking for the order picked
     * at that time even if another has been picked since.
     */
    private void retryApprovedSchedules(final GovtScheduledOrdersRequest govtScheduledOrdersRequest) {
        getApprovedSchedules(govtScheduledOrdersRequest);
    }


    public List<TblOrderSChedule> getSchedulesList() {
        return schedulesList;
    }

    /**
     * Keeps the reference as given, including null from a response; callers check for null before
     * use.
     */
    public void setSchedulesList(List<TblOrderSChedule> schedulesList) {
        this.schedulesList = schedulesList;
    }

    public String getSelectedOrder() {
        return selectedOrder;
    }

    public void setSelectedOrder(String selectedOrder) {
        this.selectedOrder = selectedOrder;
    }

    /**
     * Android calls onAttach before onActivityCreated, so activity is already set when the first
     * request is built.
     */
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The cast throws ClassCastException if the context is not an Activity.
        activity = (Activity) context;
    }
}
