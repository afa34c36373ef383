/*
 * Shows the signed-in user's bulk order payments. Once the host activity is attached and created,
 * the screen is titled, a select-content analytics event is logged, and the list gets a shimmer
 * placeholder. One bulk-orders request is then posted for the stored user ID. The asynchronous
 * callback either fills the list from the returned rows, shows the no-data view, sends the user to
 * login on an auth-type status, or toasts the server's error message. A timeout is resent once; a
 * flag cleared before the first request tracks this.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.BundleHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.BcPaymentsAdater;
import com.ap.sand.models.requests.BulkOrdersRequest;
import com.ap.sand.models.responses.bulkorders.BulkOrdersResponse;
import com.ap.sand.models.responses.bulkorders.TblBulkOrderli;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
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

public class BulkOrderPaymentsFragment extends Fragment {

  /**
   * Assigned in onAttach, which runs before onActivityCreated, so every later use, including the
   * network callbacks, finds it set.
   */
  public Activity activity;
  public BcPaymentsAdater adapter;
  @BindView(R.id.rvBulkOrders)
  public ShimmerRecyclerView rvBulkOrders;
  @BindView(R.id.llNoDataFound)
  public LinearLayout llNoDataFound;
  private List<TblBulkOrderli> bookingsList;
  private FirebaseAnalytics mFirebaseAnalytics;
  /**
   * Limits timeout resends to one; onActivityCreated resets it to false, so each creation of the
   * screen allows one resend.
   */
  private boolean timeoutRetried;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                           Bundle savedInstanceState) {
    // ButterKnife.bind fills the two @BindView fields from this inflated view, so it must run
    // before onActivityCreated touches them.
    View view = inflater.inflate(R.layout.fragment_capture_worksite, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    activity.setTitle(getResources().getString(R.string.bulk_orders_payment));
    mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    Bundle params = new Bundle();
    // Tags the analytics event with this fragment's name under the item ID and item name keys.
    BundleHelper.putUserMobile(params, FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME, "BulkOrderPaymentsFragment");
    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

    rvBulkOrders.setLayoutManager(new LinearLayoutManager(activity));
    adapter = new BcPaymentsAdater(activity);
    rvBulkOrders.setAdapter(adapter);

    // The placeholder stays until a received response or a final failure hides it.
    rvBulkOrders.showShimmerAdapter();
    BulkOrdersRequest bulkOrdersRequest = new BulkOrdersRequest();
    // The request carries type code "2" and the stored user ID; a timeout resend reuses this same
    // object.
    bulkOrdersRequest.setFTYPE("2");
    bulkOrdersRequest.setUsername(Preferences.getIns().getUserID());

    timeoutRetried = false;
    getBulkOrderPayments(bulkOrdersRequest);
  }

  /**
   * Offline, this only toasts and sends nothing, so no callback runs and the shimmer placeholder
   * stays visible.
   */
  private void getBulkOrderPayments(final BulkOrdersRequest bulkOrdersRequest) {
    if (HFAUtils.isOnline(activity)) {
      ApiCall api = RestAdapter.createService(ApiCall.class);
      api.getBulkOrdersList(bulkOrdersRequest).enqueue(new Callback<BulkOrdersResponse>() {
        @Override
        public void onResponse(Call<BulkOrdersResponse> call, Response<BulkOrdersResponse> response) {

          // Hiding the shimmer before branching clears the placeholder for every received
          // response, successful or HTTP error.
          rvBulkOrders.hideShimmerAdapter();

          if (response.isSuccessful()) {
            Log.d("onResponse() - Response", response.body().toString());

            // Only a non-blank code equal to "100", ignoring case, counts as success; any other
            // code shows the no-data view and stops.
            if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {

              bookingsList = response.body().getTblBulkOrderli();

              // A null or empty list returns early, adding no rows and leaving the no-data view's
              // visibility unchanged.
              if (bookingsList != null && bookingsList.size() > 0) {
                adapter.addAll(bookingsList);
              } else {
                return;
              }

            } else {
              llNoDataFound.setVisibility(View.VISIBLE);
              return;
            }
            // Reached only after rows were added to the adapter.
            llNoDataFound.setVisibility(View.GONE);
          } else {
            // Status 401, 403 or 0 is handled as an expired session: stored preferences are
            // cleared and login opens as a new task with the old task cleared.
            if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
              HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
              Preferences.getIns().clear();
              Intent i = new Intent(activity, LoginActivity.class);
              IntentFlagHelper.setFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
              activity.startActivity(i);
            } else {
              try {
                // Other error statuses are expected to carry a body shaped like
                // {"error":{"message":"..."}}; an unreadable body or a missing key falls to the
                // catch and is only logged.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));

                HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
              } catch (Exception e) {
                Log.d("Server_Error_Exception", e.getMessage());
              }

            }
          }
        }

        @Override
        public void onFailure(Call<BulkOrdersResponse> call, Throwable t) {
          // A first timeout resends the same request object once and leaves the shimmer showing
          // during the retry.
          if (t instanceof SocketTimeoutException && !timeoutRetried) {
            // Retry the same request after a timeout
            timeoutRetried = true;
            getBulkOrderPayments(bulkOrdersRequest);
          } else {
            // Any other failure, or a repeated timeout, shows a retry toast and removes the placeholder.
            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
            rvBulkOrders.hideShimmerAdapter();
            Log.e("onFailure() - Response", t.getMessage());
          }
        }
      });
    } else {
      HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The cast assumes the context passed here is an Activity.
    activity = (Activity) context;
  }
}
