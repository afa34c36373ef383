package com.ap.sand.activities.general;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.models.requests.EstimatedCostRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.OrderCheckRequest;
import com.ap.sand.models.requests.SavedLocationRequest;
import com.ap.sand.models.requests.StockyardDetailsRequest;
import com.ap.sand.models.requests.StockyardLatLongsRequest;
import com.ap.sand.models.responses.EstimatedCostResponse;
import com.ap.sand.models.responses.OrderCheckResponse;
import com.ap.sand.models.responses.mandals.MandalsData;
import com.ap.sand.models.responses.stockyard_latlongs.StockyardLatLongsResponse;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.maps.model.LatLng;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GcDoorDeliveryOrder_Old extends AppCompatActivity {

    /**
     * Used as the context for dialogs, toasts and intents in every request, so it must refer to
     * this screen before any request runs.
     */
    public GcDoorDeliveryOrder_Old activity;

    @BindView(R.id.btnSubmit)
    public Button btnSubmit;

    @BindView(R.id.layoutStockDetails)
    public LinearLayout layoutStockDetails;

    @BindView(R.id.tvSandPrice)
    public TextView tvSandPrice;

    @BindView(R.id.tvDeliveryCharges)
    public TextView tvTransportCost;

    @BindView(R.id.tvNetPayment)
    public TextView tvNetPayment;

    @BindView(R.id.tvDeliveryTime)
    public TextView tvDeliveryTime;

    @BindView(R.id.tvDrivingDistance)
    public TextView tvDrivingDistance;

    @BindView(R.id.svSandOrder)
    public ScrollView clSandOrder;

    /**
     * These start empty rather than null. bookingId is sent as the quantity in the cost request
     * built after the distance lookup.
     */
    public String constructionCode = "", deliveryText = "",drivingDistance="", bookingId = "";
    /**
     * Null after a failed stockyard lookup, and set only when the server returns coordinates with
     * code "100".
     */
    public LatLng stockyardLatLng;


    /**
     * Fetches the transport charge and fills sand price, transport cost and net payment. Offline,
     * only a toast is shown: no request is made and no dialog opens.
     */
    private void getEstimatedCost(final EstimatedCostRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall restService =
                    RestAdapter.createService(ApiCall.class);
            Call<EstimatedCostResponse> call =
                    restService.getEstimatedPrice(request);
            call.enqueue(new Callback<EstimatedCostResponse>() {
                @Override
                public void onResponse(Call<EstimatedCostResponse> call,
                                       Response<EstimatedCostResponse> response) {
                    // The progress dialog is dismissed before any branch runs, so it closes on
                    // success, error codes and error bodies alike.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // Only code "100" (case-insensitive) counts as success. An empty or any
                        // other code shows the server message and leaves the views unchanged.
                        if (!TextUtils.isEmpty(response.body().getCode())&&response.body().getCode().equalsIgnoreCase("100")) {
                            GcDoorDeliveryOrder_Old.setTransportCharge(GcDoorDeliveryOrder_Old.this, response.body().getPrice());
                            tvTransportCost.setText(response.body().getPrice());
                            // The price string is stored twice: as text for display and, after
                            // parseQuantity, as a number for the total. The total below reads the
                            // stored amounts, so both setters must run first.
                            GcDoorDeliveryOrder_Old.setTransportAmount(GcDoorDeliveryOrder_Old.this, parseQuantity(response.body().getPrice()));
                            tvSandPrice.setText(String.valueOf(GcDoorDeliveryOrder_Old.getSandPrice(GcDoorDeliveryOrder_Old.this)));
                            // The sand amount is copied from the stored sand price before the
                            // total is computed. Moving this after setTotalAmount would add a
                            // stale or unset sand amount. For example, transport 350 and sand
                            // price 1200 give a net payment of 1550.
                            GcDoorDeliveryOrder_Old.setSandAmount(GcDoorDeliveryOrder_Old.this, GcDoorDeliveryOrder_Old.getSandPrice(GcDoorDeliveryOrder_Old.this));
                            GcDoorDeliveryOrder_Old.setTotalAmount(GcDoorDeliveryOrder_Old.this,
                                    GcDoorDeliveryOrder_Old.getTransportAmount(GcDoorDeliveryOrder_Old.this)
                                            + GcDoorDeliveryOrder_Old.getSandAmount(GcDoorDeliveryOrder_Old.this));
                            tvNetPayment.setText(String.valueOf(GcDoorDeliveryOrder_Old.getTotalAmount(GcDoorDeliveryOrder_Old.this)));
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        // Status 401, 403 or 0 is treated as an expired session: all preferences
                        // are cleared and LoginActivity starts with CLEAR_TASK, so Back cannot
                        // return to this screen. The same handling appears in every request below.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent loginIntent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(loginIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                        } else {
                            try {
                                // The error body is expected as {"error":{"message":...}}. If it
                                // is missing or has another shape, the exception is only logged
                                // and no toast is shown.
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
                public void onFailure(Call<EstimatedCostResponse> call, Throwable t) {
                    // A socket timeout hands the same request to the static fetch helper for
                    // another attempt. No retry count is kept here, so every timeout leads to a
                    // new attempt.
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.fetchEstimatedCost(GcDoorDeliveryOrder_Old.this, request);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }


    }


    /**
     * Uses the same getEstimatedPrice endpoint as getEstimatedCost, but reads the returned price
     * field as a driving distance. On success it chains into a cost request, so the distance
     * always resolves before the transport cost is fetched.
     */
    private void getEstimatedDistance(final EstimatedCostRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall restService =
                    RestAdapter.createService(ApiCall.class);
            Call<EstimatedCostResponse> call =
                    restService.getEstimatedPrice(request);
            call.enqueue(new Callback<EstimatedCostResponse>() {
                @Override
                public void onResponse(Call<EstimatedCostResponse> call,
                                       Response<EstimatedCostResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())&&response.body().getCode().equalsIgnoreCase("100")) {
                            if (!TextUtils.isEmpty(response.body().getPrice())) {
                                // The price field is shown as the distance here, so "12" is
                                // displayed as "12km". An empty value shows the not-available text
                                // instead.
                                tvDrivingDistance.setText(response.body().getPrice() + "km");
                            }
                            else {
                                tvDrivingDistance.setText(getResources().getString(R.string.not_available));
                            }

                            // Delivery time is updated only when a stored time exists; otherwise
                            // the view keeps its current text.
                            if (!TextUtils.isEmpty(GcDoorDeliveryOrder_Old.getTime(GcDoorDeliveryOrder_Old.this))){
                                tvDeliveryTime.setText(GcDoorDeliveryOrder_Old.getTime(GcDoorDeliveryOrder_Old.this));
                            }

                            // Builds the follow-up cost request with PTYPE "1", the stored
                            // distance in meters and bookingId as PQUANTITY. Its result fills the
                            // transport, sand and net payment views in getEstimatedCost.
                            EstimatedCostRequest estimatedCostRequest = new EstimatedCostRequest();
                            estimatedCostRequest.setPCONSUMERMOBILE(Preferences.getIns().getUserID());
                            estimatedCostRequest.setPDISTANCE(GcDoorDeliveryOrder_Old.getDistInMeters(GcDoorDeliveryOrder_Old.this) + "");
                            estimatedCostRequest.setPQUANTITY(bookingId);
                            estimatedCostRequest.setPTYPE("1");
                            GcDoorDeliveryOrder_Old.fetchEstimatedCost(GcDoorDeliveryOrder_Old.this, estimatedCostRequest);
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent loginIntent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(loginIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                        } else {
                            try {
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
                public void onFailure(Call<EstimatedCostResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.dispatchEstimatedDistance(GcDoorDeliveryOrder_Old.this, request);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }


    }

    /**
     * Loads the mandal list into static storage. A failed code empties any list loaded earlier.
     */
    private void getMandals(final MastersRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall restService =
                    RestAdapter.createService(ApiCall.class);
            Call<MandalsData> call =
                    restService.getMandals(request);
            call.enqueue(new Callback<MandalsData>() {
                @Override
                public void onResponse(Call<MandalsData> call,
                                       Response<MandalsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())&&response.body().getCode().equalsIgnoreCase("100")) {
                            GcDoorDeliveryOrder_Old.setMandalsList(GcDoorDeliveryOrder_Old.this, response.body().getMandalli());
                            Log.d("MandalsList_Size", String.valueOf(GcDoorDeliveryOrder_Old.getMandalsList(GcDoorDeliveryOrder_Old.this).size()));
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            // On a non-100 code the previously loaded mandals are cleared so stale
                            // entries are not kept. The null and size checks cover the case where
                            // no list was ever loaded.
                            if (GcDoorDeliveryOrder_Old.getMandalsList(GcDoorDeliveryOrder_Old.this) != null
                                    && GcDoorDeliveryOrder_Old.getMandalsList(GcDoorDeliveryOrder_Old.this).size() > 0) {
                                GcDoorDeliveryOrder_Old.getMandalsList(GcDoorDeliveryOrder_Old.this).clear();
                            }
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent loginIntent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(loginIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                        } else {
                            try {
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
                public void onFailure(Call<MandalsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.fetchMandals(GcDoorDeliveryOrder_Old.this, request);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }


    }

    /**
     * Decides whether this screen's order form is shown or the user is sent to another GC screen,
     * based on the returned id and check values.
     */
    private void getOrderCheck(final OrderCheckRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall restService =
                    RestAdapter.createService(ApiCall.class);
            Call<OrderCheckResponse> call =
                    restService.getOrderCheck(request);
            call.enqueue(new Callback<OrderCheckResponse>() {
                @Override
                public void onResponse(Call<OrderCheckResponse> call,
                                       Response<OrderCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())&&response.body().getCode().equalsIgnoreCase("100")) {
                            if (response.body() != null) {
                                String id = response.body().getId();
                                String check = response.body().getCheck();
                                // The id/check pair selects the next screen. 0/0 keeps the user
                                // here, 0/1 opens GCDetailsOnlyActivity, and 1/0 or 1/1 opens
                                // GCSecondOrderActivity. Any other pair does nothing.
                                if (id.equalsIgnoreCase("0") && check.equalsIgnoreCase("0")) {
                                    clSandOrder.setVisibility(View.VISIBLE);
                                    // On 0/0 the order form is revealed and saved locations are
                                    // requested with PTYPE "3", source "MOB" and blank location
                                    // fields. The return below keeps the navigation branches from
                                    // running.
                                    SavedLocationRequest savedLocationRequest = new SavedLocationRequest();
                                    savedLocationRequest.setPCAPLAT("");
                                    savedLocationRequest.setPCAPLONG("");
                                    savedLocationRequest.setPCONSUMERMOBILE(Preferences.getIns().getUserID());
                                    savedLocationRequest.setPDISTRICT("0");
                                    savedLocationRequest.setPGEOADDRESS("");
                                    savedLocationRequest.setPIMENOIP(Preferences.getIns().getIMEI());
                                    savedLocationRequest.setPLANDMARK("");
                                    savedLocationRequest.setPREMARKS("");
                                    savedLocationRequest.setPSOURCE("MOB");
                                    savedLocationRequest.setPTYPE("3");
                                    GcDoorDeliveryOrder_Old.fetchSavedLocations(GcDoorDeliveryOrder_Old.this, savedLocationRequest);
                                    return;
                                }
                                if (id.equalsIgnoreCase("0")&&check.equalsIgnoreCase("1")) {
                                    startActivity(new Intent(GcDoorDeliveryOrder_Old.this,GCDetailsOnlyActivity.class));

                                }
                                else if (id.equalsIgnoreCase("1")&&check.equalsIgnoreCase("0")){
                                    startActivity(new Intent(GcDoorDeliveryOrder_Old.this,GCSecondOrderActivity.class));

                                }
                                else if (id.equalsIgnoreCase("1")&&check.equalsIgnoreCase("1")){
                                    startActivity(new Intent(GcDoorDeliveryOrder_Old.this,GCSecondOrderActivity.class));
                                }

                            }

                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent loginIntent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(loginIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                        } else {
                            try {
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
                public void onFailure(Call<OrderCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.fetchOrderCheck(GcDoorDeliveryOrder_Old.this, request);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }


    }


    /**
     * Loads the selected stockyard's coordinates. On success it chains into the stockyard details
     * request and shows the order controls.
     */
    private void getNewStockyards(final StockyardLatLongsRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall restService =
                    RestAdapter.createService(ApiCall.class);
            Call<StockyardLatLongsResponse> call =
                    restService.getNewStockyards(request);
            call.enqueue(new Callback<StockyardLatLongsResponse>() {
                @Override
                public void onResponse(Call<StockyardLatLongsResponse> call,
                                       Response<StockyardLatLongsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())&&response.body().getCode().equalsIgnoreCase("100")) {
                            // The coordinates are stored as strings and then read back and parsed.
                            // STOCKYARDLAT and STOCKYARDLONG must be numeric text, because
                            // Double.valueOf throws NumberFormatException on empty or non-numeric
                            // input.
                            GcDoorDeliveryOrder_Old.setStockyardLatitude(GcDoorDeliveryOrder_Old.this, response.body().getSTOCKYARDLAT());
                            GcDoorDeliveryOrder_Old.setStockyardLongitude(GcDoorDeliveryOrder_Old.this, response.body().getSTOCKYARDLONG());
                            stockyardLatLng = new LatLng(Double.valueOf(GcDoorDeliveryOrder_Old.getEStockyardLatitude(GcDoorDeliveryOrder_Old.this)),
                                    Double.valueOf(GcDoorDeliveryOrder_Old.getEStockyardLongitude(GcDoorDeliveryOrder_Old.this)));

                            // Requests details for the selected stockyard with FTYPE "4", leaving
                            // rural/urban and mandal blank. The details panel and submit button
                            // are shown in the same step.
                            StockyardDetailsRequest stockyardDetailsRequest = new StockyardDetailsRequest();
                            stockyardDetailsRequest.setFDISTRICT(GcDoorDeliveryOrder_Old.getSelectedStockyardDistrictCode(GcDoorDeliveryOrder_Old.this));
                            stockyardDetailsRequest.setFTYPE("4");
                            stockyardDetailsRequest.setFRURALURBAN("");
                            stockyardDetailsRequest.setFSTOCKYARDID(GcDoorDeliveryOrder_Old.getSelectedStockyardId(GcDoorDeliveryOrder_Old.this));
                            stockyardDetailsRequest.setUsername(Preferences.getIns().getUserID());
                            stockyardDetailsRequest.setFMANDAL("");
                            GcDoorDeliveryOrder_Old.fetchStockyardDetails(GcDoorDeliveryOrder_Old.this, stockyardDetailsRequest);

                            layoutStockDetails.setVisibility(View.VISIBLE);
                            btnSubmit.setVisibility(View.VISIBLE);
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            // Clears the stored coordinates and the LatLng and hides submit, so no
                            // order can be submitted without a stockyard location.
                            // layoutStockDetails keeps whatever visibility it had.
                            GcDoorDeliveryOrder_Old.setStockyardLatitude(GcDoorDeliveryOrder_Old.this, "");
                            GcDoorDeliveryOrder_Old.setStockyardLongitude(GcDoorDeliveryOrder_Old.this, "");
                            stockyardLatLng = null;
                            btnSubmit.setVisibility(View.GONE);

                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent loginIntent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(loginIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                        } else {
                            try {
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
                public void onFailure(Call<StockyardLatLongsResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.fetchNewStockyards(GcDoorDeliveryOrder_Old.this, request);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }


    }

}
