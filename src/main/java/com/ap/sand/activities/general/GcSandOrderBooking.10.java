package com.ap.sand.activities.general;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.adapters.NearByAdapter;
import com.ap.sand.adapters.NearByAdapterExtra;
import com.ap.sand.models.requests.ConsumerDetailsRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.OrderCheckRequest;
import com.ap.sand.models.responses.OrderCheckResponse;
import com.ap.sand.models.responses.general.nearby.NearByResponse;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.Gson;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// This file covers the GcSandOrderBooking activity's nearby-source and order-check network calls
// and how their responses are handled. Members used here but declared elsewhere in the class:
//   public static void invokeOrderCheck(GcSandOrderBooking booking, OrderCheckRequest request)
//   public static void invokeConsumerDetails(GcSandOrderBooking booking, ConsumerDetailsRequest request)
//   public static void invokeGetNearBy(GcSandOrderBooking booking, MastersRequest request)
//   public static List getNearByList(GcSandOrderBooking booking)
//   public static List populateNearByList(GcSandOrderBooking booking, List nearByList)
//   public static List getNearByListNew(GcSandOrderBooking booking)
//   public static List getNearByListNewInactive(GcSandOrderBooking booking)
//   public static List getNearByListExtra(GcSandOrderBooking booking)
//   public static List populateNearByListExtra(GcSandOrderBooking booking, List nearByListExtra)
//   public static List getNearByListNewExtra(GcSandOrderBooking booking)
//   public static List getNearByListNewInactiveExtra(GcSandOrderBooking booking)
//   public static void fetchNearByExtra(GcSandOrderBooking booking, MastersRequest request)
//   public static Dialog getDialogSlot(GcSandOrderBooking booking)
//   public static void handleSessionExpired(GcSandOrderBooking booking)
//   public String Decrypt(String encryptedData, String hskValue) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException
public class GcSandOrderBooking extends AppCompatActivity implements OnMapReadyCallback, NearByAdapter.CallbackInterface {

    @BindView(R.id.nodatafound)
    public LinearLayout nodatafound;

    public NearByAdapter nearByAdapter;

    public NearByAdapterExtra nearByAdapterExtra;

    @BindView(R.id.llOrderLabelsNearByExtra)
    public LinearLayout llOrderLabelsNearByExtra;


    @BindView(R.id.llaccept)
    public LinearLayout llaccept;

    /**
     * Passed as the context for the online check, the progress dialog and the toasts in all three
     * calls.
     */
    public GcSandOrderBooking activity;
    /**
     * Both nearby callbacks write these two fields, so they hold whichever response was decoded
     * most recently.
     */
    public String formattedJson;
    public String decryptedResponse;
    /**
     * Asks the server which order screen applies to this user. The response's id and check values,
     * each "0" or "1", pick the next step: "0"/"0" stays here and loads consumer details, "0"/"1"
     * opens GCDetailsOnlyActivity, and "1" with either check opens GCSecondOrderActivity.
     */
    private void getOrderCheck(OrderCheckRequest orderCheckRequest) {
        if (HFAUtils.isOnline(activity)) {
            RestAdapter.createService(ApiCall.class).getOrderCheck(orderCheckRequest).enqueue(new Callback<OrderCheckResponse>() {
                @Override
                public void onResponse(Call<OrderCheckResponse> call, Response<OrderCheckResponse> response) {
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // The code compares against "100" ignoring case. Any other code, or an
                        // empty one, shows the server's message instead.
                        if (!TextUtils.isEmpty(response.body().getCode()) &&
                                response.body().getCode().equalsIgnoreCase("100")) {

                            if(response.body()!=null)
                            {
                                String getid = response.body().getId();
                                String check = response.body().getCheck();
                                // Only this pair leaves the progress dialog showing and goes on to
                                // the consumer details request. Every other pair closes the dialog
                                // before starting the next activity.
                                if (getid.equalsIgnoreCase("0") && check.equalsIgnoreCase("0")) {
                                    getSupportActionBar().setTitle(getResources().getString(R.string.sand_order));
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                                    ConsumerDetailsRequest consumerDetailsRequest = new ConsumerDetailsRequest();
                                    // The stored user ID is sent as the Aadhaar number, with FTYPE
                                    // "1" and SOURCE "GENERAL_CONSUMER" marking a general consumer
                                    // lookup.
                                    consumerDetailsRequest.setAadhaarno(Preferences.getIns().getUserID());
                                    consumerDetailsRequest.setFTYPE("1");
                                    consumerDetailsRequest.setSOURCE("GENERAL_CONSUMER");
                                    invokeConsumerDetails(GcSandOrderBooking.this, consumerDetailsRequest);
                                }
                                else if (getid.equalsIgnoreCase("0") && check.equalsIgnoreCase("1"))
                                {
                                    SPSProgressDialog.dismissProgressDialog();
                                    startActivity(new Intent(GcSandOrderBooking.this, GCDetailsOnlyActivity.class));
                                }else if (getid.equalsIgnoreCase("1") && check.equalsIgnoreCase("0"))
                                {
                                    SPSProgressDialog.dismissProgressDialog();
                                    startActivity(new Intent(GcSandOrderBooking.this, GCSecondOrderActivity.class));
                                }else if (getid.equalsIgnoreCase("1") && check.equalsIgnoreCase("1"))
                                {
                                    SPSProgressDialog.dismissProgressDialog();
                                    startActivity(new Intent(GcSandOrderBooking.this, GCSecondOrderActivity.class));
                                }


                            }



                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        // 401, 403 and 0 are all handled as an expired session rather than as a
                        // server error.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            SPSProgressDialog.dismissProgressDialog();
                            handleSessionExpired(GcSandOrderBooking.this);
                        } else {
                            try {
                                SPSProgressDialog.dismissProgressDialog();
                                // Non-session HTTP errors expect a body shaped like
                                // {"error":{"message":...}}. If the body has another shape, the
                                // exception is only logged and no toast is shown.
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
                public void onFailure(Call<OrderCheckResponse> call, Throwable throwable) {
                    // A timeout sends the same request again through invokeOrderCheck, and each
                    // later timeout does the same. Any other failure goes to the error reporter
                    // with the please_retry message.
                    if (throwable instanceof SocketTimeoutException) {
                        invokeOrderCheck(GcSandOrderBooking.this, orderCheckRequest);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, throwable, "onFailure() - Response");
                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * Loads nearby sources for the main list. The response carries an encrypted data field that is
     * decrypted with the stored HSK value, reparsed as JSON and then mapped to NearByResponse.
     */
    private void getNearBy(MastersRequest mastersRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createServiceAfterLogin(ApiCall.class).getNearBy(mastersRequest).enqueue(new Callback<NearByResponse>() {
                @Override
                public void onResponse(Call<NearByResponse> call, Response<NearByResponse> response) {
                    // The dialog is closed before any branch runs, so every outcome of the call,
                    // success or error, leaves it closed.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            // Decrypt's return value is not used here. The next step reads the
                            // decryptedResponse field instead.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        try{
                            formattedJson = new JSONTokener(decryptedResponse).nextValue().toString(); // convert it to object and then back to string
                            Log.d("Format",formattedJson);
                        }catch(JSONException e){
                            e.printStackTrace();
                        }

                        // The outer response body is reused only for its data field. Code, message
                        // and details are all read from this second, decrypted object.
                        NearByResponse nearByResponse = new Gson().fromJson(formattedJson,NearByResponse.class);

                        if (!TextUtils.isEmpty(nearByResponse.getCode()) && nearByResponse.getCode().equalsIgnoreCase("100")) {
                            llDeliveryDetails.setVisibility(View.GONE);
                            llaccept.setVisibility(View.VISIBLE);
                            getDialogSlot(GcSandOrderBooking.this).dismiss();
                            // All three lists are cleared before being refilled, so a repeated
                            // call replaces the previous results instead of appending to them.
                            getNearByList(GcSandOrderBooking.this).clear();
                            getNearByListNew(GcSandOrderBooking.this).clear();
                            getNearByListNewInactive(GcSandOrderBooking.this).clear();
                            populateNearByList(GcSandOrderBooking.this, nearByResponse.getDetails());

                            // Reading the status from getDetails() at index i while taking the
                            // item from getNearByList() at the same index assumes
                            // populateNearByList keeps the order and size of the details.
                            for (int i = 0; i < getNearByList(GcSandOrderBooking.this).size(); i++) {
                                // Sources whose reachDisplayStatus is "1" go to the shown list and
                                // all others go to the inactive list. For example, 5 sources with
                                // 3 marked "1" give an adapter of 3 rows and an inactive list of
                                // 2.
                                if (nearByResponse.getDetails().get(i).getReachDisplayStatus().equalsIgnoreCase("1")) {
                                    getNearByListNew(GcSandOrderBooking.this).add(getNearByList(GcSandOrderBooking.this).get(i));
                                } else {
                                    getNearByListNewInactive(GcSandOrderBooking.this).add(getNearByList(GcSandOrderBooking.this).get(i));
                                }
                            }

                            Log.d("nearByListNew",""+getNearByListNew(GcSandOrderBooking.this).size());

                            // The check uses the full list, but the adapter only receives the
                            // active subset. If no source is marked "1", the view gets an empty
                            // adapter and nodatafound stays unchanged.
                            if (getNearByList(GcSandOrderBooking.this) != null && getNearByList(GcSandOrderBooking.this).size() > 0) {
                                nearByAdapter = new NearByAdapter(GcSandOrderBooking.this,getNearByListNew(GcSandOrderBooking.this));
                                recyclerView.setAdapter(nearByAdapter);
                            }
                        } else {
                            HFAUtils.showToast(activity, nearByResponse.getMessage());
                            nodatafound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            handleSessionExpired(GcSandOrderBooking.this);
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
                public void onFailure(Call<NearByResponse> call, Throwable throwable) {
                    if (throwable instanceof SocketTimeoutException) {
                        invokeGetNearBy(GcSandOrderBooking.this, mastersRequest);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, throwable, "onFailure() - Response");
                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * Calls the same getNearBy endpoint as getNearBy, but fills the Extra lists and
     * extraRecyclerView instead of the main ones. Decryption and parsing follow the same steps.
     */
    private void getNearByExtra(MastersRequest mastersRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createServiceAfterLogin(ApiCall.class).getNearBy(mastersRequest).enqueue(new Callback<NearByResponse>() {
                @Override
                public void onResponse(Call<NearByResponse> call, Response<NearByResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        try{
                            formattedJson = new JSONTokener(decryptedResponse).nextValue().toString(); // convert it to object and then back to string
                            Log.d("Format",formattedJson);
                        }catch(JSONException e){
                            e.printStackTrace();
                        }

                        NearByResponse nearByResponse = new Gson().fromJson(formattedJson,NearByResponse.class);

                        if (!TextUtils.isEmpty(nearByResponse.getCode()) && nearByResponse.getCode().equalsIgnoreCase("100")) {
                            // The extra list and its labels are only made visible on code "100".
                            // The delivery details and accept views are left as they are.
                            llOrderLabelsNearByExtra.setVisibility(View.VISIBLE);
                            extraRecyclerView.setVisibility(View.VISIBLE);
                            getDialogSlot(GcSandOrderBooking.this).dismiss();
                            getNearByListExtra(GcSandOrderBooking.this).clear();
                            getNearByListNewExtra(GcSandOrderBooking.this).clear();
                            getNearByListNewInactiveExtra(GcSandOrderBooking.this).clear();
                            populateNearByListExtra(GcSandOrderBooking.this, nearByResponse.getDetails());

                            // As in getNearBy, the status at index i comes from the response
                            // details, so populateNearByListExtra has to keep the details' order.
                            for (int i = 0; i < getNearByListExtra(GcSandOrderBooking.this).size(); i++) {
                                if (nearByResponse.getDetails().get(i).getReachDisplayStatus().equalsIgnoreCase("1")) {
                                    getNearByListNewExtra(GcSandOrderBooking.this).add(getNearByListExtra(GcSandOrderBooking.this).get(i));
                                } else {
                                    getNearByListNewInactiveExtra(GcSandOrderBooking.this).add(getNearByListExtra(GcSandOrderBooking.this).get(i));
                                }
                            }

                            Log.d("nearByListNew",""+getNearByListNewExtra(GcSandOrderBooking.this).size());

                            if (getNearByListExtra(GcSandOrderBooking.this) != null && getNearByListExtra(GcSandOrderBooking.this).size() > 0) {
                                nearByAdapterExtra = new NearByAdapterExtra(GcSandOrderBooking.this,getNearByListNewExtra(GcSandOrderBooking.this));
                                extraRecyclerView.setAdapter(nearByAdapterExtra);
                            }
                        } else {
                            HFAUtils.showToast(activity, nearByResponse.getMessage());
                            // This is the same nodatafound view the main list uses, so a failure
                            // in either call shows it.
                            nodatafound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            handleSessionExpired(GcSandOrderBooking.this);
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
                public void onFailure(Call<NearByResponse> call, Throwable throwable) {
                    if (throwable instanceof SocketTimeoutException) {
                        // On timeout, the request is sent again through fetchNearByExtra, not
                        // invokeGetNearBy, so the retry fills the Extra lists.
                        fetchNearByExtra(GcSandOrderBooking.this, mastersRequest);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, throwable, "onFailure() - Response");
                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    public RecyclerView recyclerView,extraRecyclerView;

    @BindView(R.id.llDeliveryDetails)
    public LinearLayout llDeliveryDetails;

    public String requestIp = "", longitude2 = "";


}
