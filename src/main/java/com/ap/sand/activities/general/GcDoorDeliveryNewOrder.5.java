package com.ap.sand.activities.general;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.GCStockyardsAdapter;
import com.ap.sand.models.requests.HoursRequest;
import com.ap.sand.models.requests.OrderCheckRequest;
import com.ap.sand.models.requests.QuantityDeliveryRequest;
import com.ap.sand.models.requests.QuantityLoadRequest;
import com.ap.sand.models.requests.SavedLocationRequest;
import com.ap.sand.models.requests.WorkRequest;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.OrderCheckResponse;
import com.ap.sand.models.responses.QuntityLoadResponse;
import com.ap.sand.models.responses.preference_hours.HoursResponse;
import com.ap.sand.models.responses.savedlocations.SavedLocationsResponse;
import com.ap.sand.models.responses.stock_availability.TblStockyardMasterPriceli;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for booking a door delivery of sand. Every network call here follows one pattern: check
 * connectivity, enqueue, treat code "100" as success, send 401/403/0 back to login, toast the
 * server's error message on other HTTP errors, and resend the same request on a socket timeout.
 */
public class GcDoorDeliveryNewOrder extends AppCompatActivity implements GCStockyardsAdapter.CallbackInterface {

    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    @BindView(R.id.llDoorDeliveryDetails)
    public LinearLayout llDoorDeliveryDetails;
    @BindView(R.id.tvNetPayment)
    public TextView tvNetPayment;

    /**
     * Must be set before any get* method runs, since each one checks connectivity, shows toasts
     * and builds intents through this reference.
     */
    public GcDoorDeliveryNewOrder context;

    public Dialog dialog;

    /**
     * Must be non-null whenever the quantity-load request can return a non-success code, because
     * its distance goes into the dialog message.
     */
    public TblStockyardMasterPriceli selectedStockyard;

    /**
     * Starts empty rather than null.
     */
    public String district = "";
    public AutoCompleteTextView autoCompleteLocation;

    private void getOrderCheck(OrderCheckRequest orderCheckRequest) {

        if (HFAUtils.isOnline(context)) {
            Call<OrderCheckResponse> loginCall = RestAdapter.createService(ApiCall.class).getOrderCheck(orderCheckRequest);

            loginCall.enqueue(new Callback<OrderCheckResponse>() {
                @Override
                public void onResponse(Call<OrderCheckResponse> call, Response<OrderCheckResponse> response) {
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // Only a non-empty code equal to "100" (case-insensitive) counts as
                        // success. Any other code shows the server's message instead.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            if (response.body() != null) {
                                String id = response.body().getId();
                                String check = response.body().getCheck();

                                // id/check decide between loading saved locations and opening an order screen
                                if (id.equalsIgnoreCase("0") && check.equalsIgnoreCase("0")) {

                                    // Only the user ID and IMEI identify this lookup; coordinates,
                                    // address, landmark and remarks go out blank.
                                    SavedLocationRequest loginRequest = new SavedLocationRequest();
                                    loginRequest.setPCAPLAT("");
                                    loginRequest.setPCAPLONG("");
                                    loginRequest.setPCONSUMERMOBILE(Preferences.getIns().getUserID());
                                    loginRequest.setPDISTRICT("0");
                                    loginRequest.setPGEOADDRESS("");
                                    loginRequest.setPIMENOIP(Preferences.getIns().getIMEI());
                                    loginRequest.setPLANDMARK("");
                                    loginRequest.setPREMARKS("");
                                    loginRequest.setPSOURCE("MOB");
                                    loginRequest.setPTYPE("3");

                                    // This branch leaves the progress dialog as it is and hands on
                                    // to the saved-locations request. The other three branches
                                    // dismiss it before leaving this screen.
                                    GcDoorDeliveryNewOrder.requestSavedLocations(GcDoorDeliveryNewOrder.this, loginRequest);
                                } else if (id.equalsIgnoreCase("0") && check.equalsIgnoreCase("1")) {

                                    // The dialog is dismissed before starting the next activity so
                                    // it does not stay over the new screen.
                                    SPSProgressDialog.dismissProgressDialog();
                                    startActivity(new Intent(GcDoorDeliveryNewOrder.this, GCDetailsOnlyActivity.class));
                                } else if (id.equalsIgnoreCase("1") && check.equalsIgnoreCase("0")) {

                                    SPSProgressDialog.dismissProgressDialog();
                                    startActivity(new Intent(GcDoorDeliveryNewOrder.this, GCSecondOrderActivity.class));
                                } else if (id.equalsIgnoreCase("1") && check.equalsIgnoreCase("1")) {

                                    SPSProgressDialog.dismissProgressDialog();
                                    startActivity(new Intent(GcDoorDeliveryNewOrder.this, GCSecondOrderActivity.class));
                                }
                            }
                        } else {

                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, response.body().getMessage());
                        }
                    } else {

                        // 401, 403 and code 0 are all treated as an expired session. Stored
                        // preferences are wiped and login opens in a new task with the old back
                        // stack cleared, so Back cannot return to this screen.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                SPSProgressDialog.dismissProgressDialog();
                                // The error body is expected as {"error":{"message":...}}. If
                                // reading or parsing fails, the exception is only logged and no
                                // toast appears. The dialog is dismissed before this, so a parse
                                // failure cannot leave it showing.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));

                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<OrderCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout resends the same request object, so its fields must not change
                        // after the first send. Any other failure goes to the error reporter with
                        // a retry prompt.
                        GcDoorDeliveryNewOrder.requestOrderCheck(GcDoorDeliveryNewOrder.this, orderCheckRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this, R.string.please_retry, context, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            // When offline no request is enqueued, and only a toast is shown.
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    private void getPreferenceHours(HoursRequest hoursRequest) {

        if (HFAUtils.isOnline(context)) {
            Call<HoursResponse> loginCall = RestAdapter.createService(ApiCall.class).getPreferenceHours(hoursRequest);

            loginCall.enqueue(new Callback<HoursResponse>() {
                @Override
                public void onResponse(Call<HoursResponse> call, Response<HoursResponse> response) {
                    // Dismissed first because this call ends the chain started in
                    // getQuantityDeliveryStatus, so the branches below need no dismiss of their
                    // own.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            GcDoorDeliveryNewOrder.setPreferenceHoursList(GcDoorDeliveryNewOrder.this, response.body().getPrice());
                            if (GcDoorDeliveryNewOrder.getPreferenceHoursList(GcDoorDeliveryNewOrder.this) != null)
                                GcDoorDeliveryNewOrder.getPreferenceHoursList(GcDoorDeliveryNewOrder.this).size();
                        } else {

                            HFAUtils.showToast(context, response.body().getMessage());
                        }
                    } else {

                        // No dismiss is needed in this branch because onResponse already dismissed
                        // the dialog at its start.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {

                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {

                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));

                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<HoursResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryNewOrder.requestPreferenceHours(GcDoorDeliveryNewOrder.this, hoursRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this, R.string.please_retry, context, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    private void getQuantityDeliveryStatus(QuantityDeliveryRequest quantityDeliveryRequest) {


        if (HFAUtils.isOnline(context)) {
            // The progress dialog shown here stays up across the chained hours request on success.
            // getPreferenceHours dismisses it when its own reply arrives, and every other branch
            // here dismisses it directly.
            SPSProgressDialog.showProgressDialog(context);
            Call<CommonResponse> loginCall = RestAdapter.createService(ApiCall.class).getQuantityDeliveryRequest(quantityDeliveryRequest);

            loginCall.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // This flag is set true only on a "100" reply and false on any other
                            // code. HTTP errors and failures leave it unchanged.
                            GcDoorDeliveryNewOrder.setQuantityDeliveryAvailability(GcDoorDeliveryNewOrder.this, true);
                            HoursRequest uRequest = new HoursRequest();
                            uRequest.setPCONSUMERMOBILE(Preferences.getIns().getUserID());
                            uRequest.setPTYPE("1");


                            GcDoorDeliveryNewOrder.requestPreferenceHours(GcDoorDeliveryNewOrder.this, uRequest);

                            // The door-delivery details are shown only when the server accepts the
                            // quantity. The hours for that section are requested just above with
                            // type "1".
                            llDoorDeliveryDetails.setVisibility(View.VISIBLE);
                        } else {

                            SPSProgressDialog.dismissProgressDialog();
                            GcDoorDeliveryNewOrder.setQuantityDeliveryAvailability(GcDoorDeliveryNewOrder.this, false);
                            // Without door delivery the net payment is the sand price alone.
                            tvNetPayment.setText(String.valueOf(GcDoorDeliveryNewOrder.getSandPrice(GcDoorDeliveryNewOrder.this)));
                            llDoorDeliveryDetails.setVisibility(View.GONE);
                        }
                        // Runs on both outcomes, so the button reads as a payment step whether or
                        // not door delivery is available.
                        btnSubmit.setText(getResources().getString(R.string.make_payment));

                    } else {

                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                SPSProgressDialog.dismissProgressDialog();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));

                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryNewOrder.requestQuantityDeliveryStatus(GcDoorDeliveryNewOrder.this, quantityDeliveryRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this, R.string.please_retry, context, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    private void getQuantityLoads(QuantityLoadRequest quantityLoadRequest) {


        if (HFAUtils.isOnline(context)) {
            Call<QuntityLoadResponse> loginCall = RestAdapter.createService(ApiCall.class).getQuantityLoads(quantityLoadRequest);

            loginCall.enqueue(new Callback<QuntityLoadResponse>() {
                @Override
                public void onResponse(Call<QuntityLoadResponse> call, Response<QuntityLoadResponse> response) {
                    // Dismissed up front, so no branch below, including session expiry, leaves the
                    // dialog showing.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            GcDoorDeliveryNewOrder.setQuantitiesLoadList(GcDoorDeliveryNewOrder.this, response.body().getQuantities());
                            if (GcDoorDeliveryNewOrder.getQuantitiesLoadList(GcDoorDeliveryNewOrder.this) != null)
                                GcDoorDeliveryNewOrder.getQuantitiesLoadList(GcDoorDeliveryNewOrder.this).size();
                        } else {
                            // A non-success code here is shown as a blocking dialog rather than a
                            // toast. It cannot be cancelled by touching outside and closes only
                            // through OK.
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            // Reads selectedStockyard, so a stockyard must be chosen before loads
                            // are requested. The distance is divided by 1000 to show kilometres,
                            // e.g. 12000 m reads as 12 km.
                            builder.setMessage("For Tractor(4.5MT),Distance should be 0 - " + selectedStockyard.getDISTANCE() + "km between your location and stockyard but Your Distance is " + String.valueOf(GcDoorDeliveryNewOrder.getDistInMeters(GcDoorDeliveryNewOrder.this) / 1000) + "Km,Please select nearest stockyard to you.")
                                    .setCancelable(false)
                                    .setPositiveButton(getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {

                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                            // Clears the list from an earlier successful reply, so no load options
                            // are kept after a rejected one.
                            if (GcDoorDeliveryNewOrder.getQuantitiesLoadList(GcDoorDeliveryNewOrder.this) != null && GcDoorDeliveryNewOrder.getQuantitiesLoadList(GcDoorDeliveryNewOrder.this).size() > 0)
                                GcDoorDeliveryNewOrder.getQuantitiesLoadList(GcDoorDeliveryNewOrder.this).clear();
                        }
                    } else {

                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {

                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {

                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));

                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<QuntityLoadResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryNewOrder.requestQuantityLoads(GcDoorDeliveryNewOrder.this, quantityLoadRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this, R.string.please_retry, context, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    private void getSavedLocations(SavedLocationRequest savedLocationRequest) {

        if (HFAUtils.isOnline(context)) {
            Call<SavedLocationsResponse> loginCall = RestAdapter.createService(ApiCall.class).getSavedLocations(savedLocationRequest);

            loginCall.enqueue(new Callback<SavedLocationsResponse>() {
                @Override
                public void onResponse(Call<SavedLocationsResponse> call, Response<SavedLocationsResponse> response) {
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {

                            GcDoorDeliveryNewOrder.setSavedLocationsList(GcDoorDeliveryNewOrder.this, response.body().getDatesStockyardsli());
                            // Type of works is requested only when at least one saved location
                            // came back. A "100" reply with a null or empty list takes no further
                            // step here.
                            if (GcDoorDeliveryNewOrder.getSavedLocationsList(GcDoorDeliveryNewOrder.this) != null && GcDoorDeliveryNewOrder.getSavedLocationsList(GcDoorDeliveryNewOrder.this).size() > 0) {

                                WorkRequest uRequest = new WorkRequest();
                                uRequest.setFTYPE("1");
                                uRequest.setFCODE("100");
                                uRequest.setUsername(Preferences.getIns().getUserID());

                                // The dialog is not dismissed here either; it stays up while the
                                // type-of-works request runs.
                                GcDoorDeliveryNewOrder.requestTypeOfWorks(GcDoorDeliveryNewOrder.this, uRequest);
                            }
                        } else {

                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, response.body().getMessage());
                            // An earlier saved-locations list is emptied before the no-address
                            // dialog is shown, so stale addresses are not offered.
                            if (GcDoorDeliveryNewOrder.getSavedLocationsList(GcDoorDeliveryNewOrder.this) != null && GcDoorDeliveryNewOrder.getSavedLocationsList(GcDoorDeliveryNewOrder.this).size() > 0)
                                GcDoorDeliveryNewOrder.getSavedLocationsList(GcDoorDeliveryNewOrder.this).clear();

                            GcDoorDeliveryNewOrder.invokeShowNoLocationDialog(GcDoorDeliveryNewOrder.this, "You Don't have Sand Delivery Address\nPlease Add Delivery Address Before Booking Sand.");
                        }
                    } else {

                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                SPSProgressDialog.dismissProgressDialog();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));

                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SavedLocationsResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryNewOrder.requestSavedLocations(GcDoorDeliveryNewOrder.this, savedLocationRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this, R.string.please_retry, context, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

}
