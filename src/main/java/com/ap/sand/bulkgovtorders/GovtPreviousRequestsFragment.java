/*
 * Fragment that lists the schedule requests already made for one work order. onAttach keeps the
 * host activity. onCreateView finds the recycler and the no-data layout and reads the order
 * argument. Each time the tab becomes visible, setUserVisibleHint builds a fresh adapter, shows a
 * shimmer placeholder and requests the schedules with type "5". The callback fills the adapter,
 * shows the no-data layout, sends the user to login on a session status, or shows an error toast.
 */
package com.ap.sand.bulkgovtorders;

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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.GovSandOrderPrevRequestsAdapter;
import com.ap.sand.models.requests.GovtPreSchedulesRequest;
import com.ap.sand.models.responses.govpresch.GovPreSchResponse;
import com.ap.sand.models.responses.govpresch.TblOrderSChedule;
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
 * Second tab of GovtSandOrderRequestActivity: the schedules already requested for the work order
 * passed as "BULK_ORDER_DETAILS", reloaded each time the tab becomes visible.
 */
public class GovtPreviousRequestsFragment extends Fragment {

    public Activity activity;
    public ShimmerRecyclerView previousRequestsRecycler;
    public LinearLayout noDataLayout;
    public GovSandOrderPrevRequestsAdapter adapter;
    private WorkOrderInfo bulkOrderDetails;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The activity is used in the callbacks for toasts, resources, the adapter and starting
        // the login screen.
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_previous_sand_order_requests, container, false);
        previousRequestsRecycler = v.findViewById(R.id.rvPreviousRequests);
        noDataLayout = v.findViewById(R.id.llNoDataFound);
        if (getArguments() != null) {
            // Read once here. setUserVisibleHint needs its order id, so the host must pass this
            // argument.
            bulkOrderDetails = getArguments().getParcelable("BULK_ORDER_DETAILS");
        }
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            noDataLayout.setVisibility(View.GONE);
            previousRequestsRecycler.setLayoutManager(new LinearLayoutManager(activity));
            // A new adapter on every visit drops the rows of the previous load, so reopening the
            // tab does not append the same schedules twice.
            adapter = new GovSandOrderPrevRequestsAdapter(activity);
            previousRequestsRecycler.setAdapter(adapter);
            previousRequestsRecycler.showShimmerAdapter();

            GovtPreSchedulesRequest request = new GovtPreSchedulesRequest();
            request.setFORDERID(bulkOrderDetails.getORDERID());
            request.setFTYPE("5");
            getGovtPrevSchedules(request);
        }
    }

    private void getGovtPrevSchedules(final GovtPreSchedulesRequest request) {
        if (HFAUtils.isOnline(activity)) {
            Call<GovPreSchResponse> call = RestAdapter.createService(ApiCall.class).getGovtPrevSchedules(request);
            call.enqueue(new Callback<GovPreSchResponse>() {
                @Override
                public void onResponse(Call<GovPreSchResponse> call, Response<GovPreSchResponse> response) {
                    // The shimmer is hidden before any branch runs, so every outcome of a response
                    // replaces the placeholder.
                    previousRequestsRecycler.hideShimmerAdapter();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        List<TblOrderSChedule> schedules = response.body().getTblOrderSChedule();
                        // Rows are added only when the code is "100" in any case and at least one
                        // schedule is present. An empty code, another code, or a null or empty
                        // list shows the no-data layout instead.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")
                                && schedules != null && schedules.size() > 0) {
                            adapter.addAll(schedules);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent login = new Intent(activity, LoginActivity.class);
                        IntentFlagHelper.addFlags(login, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK,
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(login);
                    } else {
                        try {
                            // Other statuses expect an error body shaped like
                            // {"error":{"message":...}}. A read or parse failure, or a missing
                            // key, falls back to the generic retry toast.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", String.valueOf(e.getMessage()));
                            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        }
                    }
                }

                @Override
                public void onFailure(Call<GovPreSchResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout resends the same request object, and the shimmer stays visible
                        // until a later attempt ends. Any other failure stops with a toast.
                        getGovtPrevSchedules(request);
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        previousRequestsRecycler.hideShimmerAdapter();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            // When offline, nothing is sent, and the shimmer is hidden so the tab does not look as
            // if it is still loading.
            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_check_internet_connection));
            previousRequestsRecycler.hideShimmerAdapter();
        }
    }
}
