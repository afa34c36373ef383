/*
 * Lists the signed-in user's bulk orders for geo-tagging. Once the host activity is attached and
 * created, the screen is titled, an analytics event is logged, the keyboard is hidden and the list
 * gets a shimmer placeholder. One bulk-orders request is then posted for the stored user ID. The
 * asynchronous callback fills the list from the returned rows, shows the no-data view, sends the
 * user to login on an auth-type status, or toasts the server's error message. Unlike a timeout
 * retry flow, every failure here ends the attempt.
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
import com.ap.sand.adapters.BcGeoTaggingAdapter;
import com.ap.sand.models.requests.BulkOrdersRequest;
import com.ap.sand.models.responses.bulkorders.BulkOrdersResponse;
import com.ap.sand.models.responses.bulkorders.TblBulkOrderli;
import com.ap.sand.utils.CustomProgressDialog;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CaptureWorksiteFragment extends Fragment {

  /**
   * Assigned in onAttach before onActivityCreated runs, so the setup code and the network
   * callbacks can rely on it.
   */
  public Activity activity;
  public BcGeoTaggingAdapter adapter;
  @BindView(R.id.rvBulkOrders)
  public ShimmerRecyclerView rvBulkOrders;
  @BindView(R.id.llNoDataFound)
  public LinearLayout llNoDataFound;
  private List<TblBulkOrderli> bookingsList;
  private FirebaseAnalytics mFirebaseAnalytics;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_capture_worksite, container, false);
    // Binding here fills the two @BindView fields that onActivityCreated uses next.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    activity.setTitle(getResources().getString(R.string.geo_tagging));
    mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    Bundle params = new Bundle();
    // Tags the analytics event with this fragment's name under the item ID and item name keys.
    BundleHelper.putUserMobile(params, FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME, "CaptureWorksiteFragment");
    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

    CustomProgressDialog progressDialog = new CustomProgressDialog(activity);

    HFAUtils.hideKeyboard(activity);
    rvBulkOrders.setLayoutManager(new LinearLayoutManager(activity));
    adapter = new BcGeoTaggingAdapter(activity);
    rvBulkOrders.setAdapter(adapter);

    // The placeholder stays until a response or a failure hides it.
    rvBulkOrders.showShimmerAdapter();
    final BulkOrdersRequest bulkOrdersRequest = new BulkOrdersRequest();
    // The request carries type code "6" and the stored user ID.
    bulkOrdersRequest.setFTYPE("6");
    bulkOrdersRequest.setUsername(Preferences.getIns().getUserID());

    getBulkOrders(bulkOrdersRequest);
  }

  /**
   * Offline, this only toasts and sends nothing, so the shimmer placeholder set by the caller
   * stays visible.
   */
  private void getBulkOrders(final BulkOrdersRequest bulkOrdersRequest) {
    if (HFAUtils.isOnline(activity)) {
      ApiCall api = RestAdapter.createService(ApiCall.class);
      api.getBulkOrdersList(bulkOrdersRequest).enqueue(new Callback<BulkOrdersResponse>() {
        @Override
        public void onResponse(Call<BulkOrdersResponse> call, Response<BulkOrdersResponse> response) {

          // Every received response, success or HTTP error, clears the placeholder first.
          rvBulkOrders.hideShimmerAdapter();

          if (response.isSuccessful()) {
            Log.d("onResponse() - Response", response.body().toString());

            // Success requires a non-blank code equal to "100", ignoring case; any other code
            // shows the no-data view and returns.
            if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {

              bookingsList = response.body().getTblBulkOrderli();

              // A null or empty list returns early with no rows added and the no-data view left as
              // it was.
              if (bookingsList != null && bookingsList.size() > 0) {
                adapter.addAll(bookingsList);
              } else {
                return;
              }

            } else {
              llNoDataFound.setVisibility(View.VISIBLE);
              return;
            }
            // Only a non-empty list reaches this line.
            llNoDataFound.setVisibility(View.GONE);
          } else {
            // Status 401, 403 or 0 counts as an expired session: preferences are cleared and login
            // starts as a new task with the current task cleared.
            if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
              HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
              Preferences.getIns().clear();
              Intent i = new Intent(activity, LoginActivity.class);
              IntentFlagHelper.setFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
              activity.startActivity(i);
            } else {
              try {
                // Other error statuses are read as {"error":{"message":"..."}}; a parse failure or
                // a missing key is only logged, with no toast.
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
          // A failure, a timeout included, shows a retry toast and hides the placeholder, without
          // resending.
          HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
          rvBulkOrders.hideShimmerAdapter();
          Log.e("onFailure() - Response", t.getMessage());
        }
      });
    } else {
      HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The cast requires the host context to be an Activity.
    activity = (Activity) context;
  }
}
