/*
 * Shows the signed-in consumer's government work orders in a list with a shimmer placeholder.
 * onAttach keeps the host activity, and onCreateView binds the list and the empty-state panel.
 * onActivityCreated then builds the adapter, starts the shimmer and sends one getGovtOrders
 * request. The asynchronous callback does one of four things: it fills the adapter, shows the
 * empty panel, sends the user to login on 401, 403 or 0, or toasts the server's error message. The
 * placeholder stays up until a callback hides it.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.BcGovtordersAdapter;
import com.ap.sand.models.requests.GovtOrdersRequest;
import com.ap.sand.models.responses.govtorders.GovtOrdersResponse;
import com.ap.sand.models.responses.govtorders.WorkOrderInfo;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.net.SocketTimeoutException;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the government work orders assigned to the consumer (getGovtOrders). A row's "make sand
 * order request" opens GovtSandOrderRequestActivity for that order.
 */
public class BCGovtOrdersFragment extends Fragment {

    /**
     * Host activity stored in onAttach. Every toast, resource lookup and intent in the callbacks
     * goes through it, and onAttach always runs before onActivityCreated sends the request.
     */
    public Activity activity;
    /**
     * Bound in onCreateView and read again inside the response callback, which hides the shimmer
     * on it.
     */
    public ShimmerRecyclerView rvGovtOrders;
    /**
     * Empty-state panel. It is shown whenever a successful reply carries no usable rows and hidden
     * once rows are added.
     */
    public LinearLayout llNoDataFound;
    public BcGovtordersAdapter ordersAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the context is an Activity; any other Context type throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bc_govt_orders, container, false);
        rvGovtOrders = view.findViewById(R.id.rvGovtOrders);
        llNoDataFound = view.findViewById(R.id.llNoDataFound);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity.setTitle(getResources().getString(R.string.sand_orders));

        rvGovtOrders.setLayoutManager(new LinearLayoutManager(activity));
        ordersAdapter = new BcGovtordersAdapter(activity);
        rvGovtOrders.setAdapter(ordersAdapter);
        // The adapter is attached before the shimmer starts, so the placeholder rows show while
        // getGovtOrders is in flight.
        rvGovtOrders.showShimmerAdapter();

        // The request carries the stored user id as capturer and a fixed type of "3". It is sent
        // once per onActivityCreated, so the list loads again only when the fragment is recreated.
        GovtOrdersRequest govtOrdersRequest = new GovtOrdersRequest();
        govtOrdersRequest.setPCAPTUREDBY(Preferences.getIns().getUserID());
        govtOrdersRequest.setPTYPE("3");
        getGovtOrders(govtOrdersRequest);
    }

    private void getGovtOrders(final GovtOrdersRequest govtOrdersRequest) {
        // When offline, only a toast is shown and no call is made.
        if (HFAUtils.isOnline(activity)) {
            Call<GovtOrdersResponse> call = RestAdapter.createService(ApiCall.class).getGovtOrders(govtOrdersRequest);
            call.enqueue(new Callback<GovtOrdersResponse>() {
                @Override
                public void onResponse(Call<GovtOrdersResponse> call, Response<GovtOrdersResponse> response) {
                    // Hidden before branching, so every server reply, success or error, ends the
                    // placeholder.
                    rvGovtOrders.hideShimmerAdapter();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        List<WorkOrderInfo> workOrders = response.body().getWorkOrderInfo();
                        // Rows are added only when the code equals "100" (ignoring case) and the
                        // list is non-empty. For example, code "100" with an empty list, or code
                        // "101" with rows, both show the no-data panel instead.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")
                                && workOrders != null && workOrders.size() > 0) {
                            ordersAdapter.addAll(workOrders);
                            llNoDataFound.setVisibility(View.GONE);
                        } else {
                            llNoDataFound.setVisibility(View.VISIBLE);
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    } else {
                        try {
                            // The error body is expected as JSON with an error.message path. If it
                            // is not JSON or lacks that path, the exception is only logged and the
                            // user sees no message.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GovtOrdersResponse> call, Throwable t) {
                    // Timeouts and other failures get the same retry toast and both hide the
                    // shimmer; only the log tag differs.
                    if (t instanceof SocketTimeoutException) {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        rvGovtOrders.hideShimmerAdapter();
                        Log.e("onFailure() - Timeout", String.valueOf(t.getMessage()));
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        rvGovtOrders.hideShimmerAdapter();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }
}
