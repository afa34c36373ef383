/*
 * Shows the signed-in user's private sand order requests in a list with a loading shimmer.
 * onAttach keeps the host activity, and onCreateView inflates the layout and binds the list and
 * empty-state views. onActivityCreated, which runs after both, logs an analytics event, attaches
 * the adapter with the shimmer showing and starts the request. getPrivateOrders sends the request
 * asynchronously. Its callback fills the adapter or shows the empty-state view, sends the user
 * back to login on a session failure, or shows a toast for other errors.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.BundleHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.BcSandOrderRequestsAdapter;
import com.ap.sand.models.requests.PrivateOrdersRequest;
import com.ap.sand.models.responses.bulkorders.TblBulkOrderli;
import com.ap.sand.models.responses.private_orders.PrivateOrdersResponse;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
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

public class BCSandOrderRequestFragment extends Fragment {

    /**
     * Set in onAttach by casting the context, so the host must be an Activity. The request
     * callbacks use it for toasts, resources and navigation.
     */
    public Activity activity;

    @BindView(R.id.rvBulkOrders)
    public ShimmerRecyclerView rvBulkOrders;
    @BindView(R.id.llNoDataFound)
    public LinearLayout llNoDataFound;

    private List<TblBulkOrderli> bookingsList;
    /**
     * Starts empty and is replaced, not appended to, by the list from a successful response.
     */
    private List<com.ap.sand.models.responses.private_orders.TblBulkOrderli> bulkOrdersList = new ArrayList<>();
    public BcSandOrderRequestsAdapter requestsAdapter;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity.setTitle(getResources().getString(R.string.sand_orders));
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundle = new Bundle();
        BundleHelper.putUserMobile(bundle, FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME, BCMyordersFragment.class.getSimpleName());
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        // The views bound in onCreateView are ready here because onActivityCreated follows it. The
        // shimmer placeholder stays until a response or a non-timeout failure hides it.
        rvBulkOrders.setLayoutManager(new LinearLayoutManager(activity));
        requestsAdapter = new BcSandOrderRequestsAdapter(activity);
        rvBulkOrders.setAdapter(requestsAdapter);
        rvBulkOrders.showShimmerAdapter();

        // The request carries the fixed FTYPE value and the stored user id as its username.
        PrivateOrdersRequest privateOrdersRequest = new PrivateOrdersRequest();
        privateOrdersRequest.setFTYPE("13");
        privateOrdersRequest.setUsername(Preferences.getIns().getUserID());

        getPrivateOrders(privateOrdersRequest);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bc_sand_order_request, container, false);

        // Binding here fills rvBulkOrders and llNoDataFound before onActivityCreated and the
        // callbacks use them.
        ButterKnife.bind(BCSandOrderRequestFragment.this, view);

        return view;
    }

    private void getPrivateOrders(PrivateOrdersRequest privateOrdersRequest) {
        // When offline, only a toast is shown and no call is made, so the shimmer started in
        // onActivityCreated stays on screen.
        if (HFAUtils.isOnline(activity)) {
            Call<PrivateOrdersResponse> call = RestAdapter.createService(ApiCall.class)
                    .getPrivateOrders(privateOrdersRequest);
            call.enqueue(new Callback<PrivateOrdersResponse>() {
                @Override
                public void onResponse(Call<PrivateOrdersResponse> call, Response<PrivateOrdersResponse> response) {
                    // The shimmer is hidden on every HTTP response, success or error, before the
                    // body is inspected.
                    rvBulkOrders.hideShimmerAdapter();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // Only a code of "100", case ignored, counts as success; an empty or
                        // missing code, or any other value, shows the no-data view. With code
                        // "100" but a null or empty list, the no-data view keeps whatever
                        // visibility it already had.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            bulkOrdersList = response.body().getTblBulkOrderli();
                            if (bulkOrdersList != null && bulkOrdersList.size() > 0) {
                                requestsAdapter.addAll(bulkOrdersList);
                                llNoDataFound.setVisibility(View.GONE);
                            }
                        } else {
                            llNoDataFound.setVisibility(View.VISIBLE);
                        }

                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        // Status 401, 403 or 0 is treated as an expired session. Stored
                        // preferences are cleared, and LoginActivity is started with flags that
                        // clear the existing task, so Back cannot return to this screen.
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    } else {
                        try {
                            // Other failures are read as {"error":{"message":...}}. If the body
                            // cannot be parsed, the exception is logged and a retry message is shown.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", String.valueOf(e.getMessage()));
                            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        }
                    }
                }

                @Override
                public void onFailure(Call<PrivateOrdersResponse> call, Throwable t) {
                    // A timeout resends the same request with no retry limit and leaves the
                    // shimmer showing. Any other failure hides the shimmer and shows a retry
                    // toast.
                    if (t instanceof SocketTimeoutException) {
                        getPrivateOrders(privateOrdersRequest);
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        rvBulkOrders.hideShimmerAdapter();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_check_internet_connection));
        }
    }
}
