package com.ap.sand.activities.general;
import android.content.Intent;
import android.location.Address;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.models.requests.RequireQuantityRequest;
import com.ap.sand.models.requests.StockyarAlertRequest;
import com.ap.sand.models.requests.StockyardDetailsRequest;
import com.ap.sand.models.requests.StockyardRequest;
import com.ap.sand.models.requests.WorkRequest;
import com.ap.sand.models.responses.construction.TypeOfConstructionResponse;
import com.ap.sand.models.responses.samplequantity.QuantityResponse;
import com.ap.sand.models.responses.stockyarddetails.StockyardDetailsResponse;
import com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli;
import com.ap.sand.models.responses.stockyards.StockyardResponse;
import com.ap.sand.models.responses.work.TypeOfWorkResponse;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.maps.model.LatLng;
import java.net.SocketTimeoutException;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This screen loads stockyards, stockyard details, construction types, work types and vehicle
 * quantities. Each loader follows the same pattern: check the connection, show a progress dialog,
 * call the API, cache the result through a static helper and react to the response code.
 */
public class GcDoorDeliveryOrder_Old extends AppCompatActivity {

    /**
     * Every loader passes this field as the context for connectivity checks, dialogs and toasts.
     * It must be assigned before any loader runs.
     */
    public GcDoorDeliveryOrder_Old activity;

    /**
     * Stays null until assigned. Nothing in these loaders sets it.
     */
    public LatLng currentLatLng;

    //TextViews
    @BindView(R.id.tvSandStockyardName)
    public TextView tvSandStockyardName;
    @BindView(R.id.tvSandInSelling)
    public TextView tvSandInSelling;
    @BindView(R.id.tvSandAlreadySold)
    public TextView tvSandAlreadySold;
    @BindView(R.id.tvSandAvailableQuantity)
    public TextView tvSandAvailableQuantity;
    @BindView(R.id.tvPricePerMT)
    public TextView tvPricePerMT;

    /**
     * Starts empty rather than null, so string checks on it do not need a null guard.
     */
    public String constructionCode = "";
    public String deliveryText = "";
    /**
     * Unlike the two fields above, the coordinate strings start as null.
     */
    public String latitudeText;
    public String longitudeText;
    public List<Address> addresses;

    /**
     * Fetches the chosen stockyard's details and fills the name, selling, sold, available and
     * price fields from the first entry. After a "100" reply it goes on to request the driving
     * route.
     */
    private void getStockyardDetails(final StockyardDetailsRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class)
                    .getStockyardDetails(request).enqueue(new Callback<StockyardDetailsResponse>() {
                @Override
                public void onResponse(Call<StockyardDetailsResponse> call, Response<StockyardDetailsResponse> response) {
                    // The dialog is dismissed before anything reads the body. That way every
                    // response branch, including one that throws while reading the body, leaves no
                    // dialog on screen.
                    SPSProgressDialog.dismissProgressDialog();
                    // isSuccessful means a 2xx status. The body is then used without a null check.
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // Only the code "100" counts as success, compared without regard to case.
                        // Any other code, or an empty one, shows the server message and empties
                        // the cached list.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // The whole list is stored first, then only element 0 drives the five
                            // fields below. A null or empty list leaves the fields with whatever
                            // text they already had.
                            GcDoorDeliveryOrder_Old.setStockyardsDetailsList(GcDoorDeliveryOrder_Old.this, response.body().getTblStockyardMasterPriceli());
                            if (GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this) != null) {
                                if (GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).size() > 0) {
                                    if (!TextUtils.isEmpty(((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getEStockyardName())) {
                                        tvSandStockyardName.setText(((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getEStockyardName());
                                    } else {
                                        tvSandStockyardName.setText("NA");
                                    }
                                    if (!TextUtils.isEmpty(((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getSELLINGBAL())) {
                                        tvSandInSelling.setText(((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getSELLINGBAL());
                                    } else {
                                        tvSandInSelling.setText("NA");
                                    }
                                    if (!TextUtils.isEmpty(((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getSANDSOLD())) {
                                        tvSandAlreadySold.setText(((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getSANDSOLD());
                                    } else {
                                        tvSandAlreadySold.setText("NA");
                                    }
                                    // Extent and price are turned into text with "" +. The stored
                                    // price is text too, produced by String.valueOf.
                                    if (!TextUtils.isEmpty("" + ((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getSTOCKYARDEXTENT())) {
                                        // Available quantity is cached as well as shown, so later
                                        // steps can read it without reading the text field.
                                        GcDoorDeliveryOrder_Old.setAvialableQuantity(GcDoorDeliveryOrder_Old.this, ((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getSTOCKYARDEXTENT());
                                        tvSandAvailableQuantity.setText("" + ((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getSTOCKYARDEXTENT());
                                    } else {
                                        tvSandAvailableQuantity.setText("NA");
                                    }
                                    if (!TextUtils.isEmpty("" + ((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getSANDPRICE())) {
                                        // The price is cached as text, and only when the "" +
                                        // check above passes.
                                        GcDoorDeliveryOrder_Old.setStocyardPrice(GcDoorDeliveryOrder_Old.this, String.valueOf(((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getSANDPRICE()));
                                        tvPricePerMT.setText("" + ((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getSANDPRICE());
                                    } else {
                                        tvPricePerMT.setText("NA");
                                    }
                                }
                            }
                            // The "driving" route request runs on every "100" reply, even when the
                            // list was null or empty and no fields were filled.
                            GcDoorDeliveryOrder_Old.buildRetrofitAndGetResponse(GcDoorDeliveryOrder_Old.this, "driving");
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            if (GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this) != null) {
                                if (GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).size() > 0) {
                                    // Clearing the list stops entries from an earlier successful
                                    // call from outliving a rejected one. This relies on the
                                    // getter returning the stored list itself, so that clearing it
                                    // changes the cached data.
                                    GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).clear();
                                }
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        // The error body is expected to look like {"error":{"message":...}}. If it
                        // is missing, is not JSON, or lacks either key, the failure is only logged
                        // and the user sees no toast.
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<StockyardDetailsResponse> call, Throwable t) {
                    // retry the same request after a timeout
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.fetchStockyardDetails(GcDoorDeliveryOrder_Old.this, request);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            // When offline, no request is made and the cached list is left as it was. Only a toast
            // is shown.
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * Fetches the stockyard list and caches it. A rejected reply empties the cached list and
     * leaves it empty, never null.
     */
    private void getStockyards(final StockyardRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class)
                    .getStockyards(request).enqueue(new Callback<StockyardResponse>() {
                @Override
                public void onResponse(Call<StockyardResponse> call, Response<StockyardResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            GcDoorDeliveryOrder_Old.setStockyardsList(GcDoorDeliveryOrder_Old.this, response.body().getTblStockyardMasterPriceli());
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            if (GcDoorDeliveryOrder_Old.getStockyardsList(GcDoorDeliveryOrder_Old.this) != null) {
                                if (GcDoorDeliveryOrder_Old.getStockyardsList(GcDoorDeliveryOrder_Old.this).size() > 0) {
                                    GcDoorDeliveryOrder_Old.getStockyardsList(GcDoorDeliveryOrder_Old.this).clear();
                                }
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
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

                @Override
                public void onFailure(Call<StockyardResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout hands the same StockyardRequest back for another attempt. Any
                        // other failure is reported with the retry message.
                        GcDoorDeliveryOrder_Old.fetchStockyards(GcDoorDeliveryOrder_Old.this, request);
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
     * Fetches construction types. The request is a WorkRequest, and the reply's getMasterli list
     * is what gets cached.
     */
    private void getTypeOfConstructions(final WorkRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class)
                    .getTypeOfConstruction(request).enqueue(new Callback<TypeOfConstructionResponse>() {
                @Override
                public void onResponse(Call<TypeOfConstructionResponse> call, Response<TypeOfConstructionResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            GcDoorDeliveryOrder_Old.setTypeOfConstructionsList(GcDoorDeliveryOrder_Old.this, response.body().getMasterli());
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            if (GcDoorDeliveryOrder_Old.getTypeOfConstructionsList(GcDoorDeliveryOrder_Old.this) != null) {
                                if (GcDoorDeliveryOrder_Old.getTypeOfConstructionsList(GcDoorDeliveryOrder_Old.this).size() > 0) {
                                    GcDoorDeliveryOrder_Old.getTypeOfConstructionsList(GcDoorDeliveryOrder_Old.this).clear();
                                }
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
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

                @Override
                public void onFailure(Call<TypeOfConstructionResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout resends the same WorkRequest that was passed into this call.
                        GcDoorDeliveryOrder_Old.fetchTypeOfConstructions(GcDoorDeliveryOrder_Old.this, request);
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
     * Fetches work types. It uses the same request type and list accessor as the construction
     * loader but caches into a separate list.
     */
    private void getTypeOfWorks(final WorkRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class)
                    .getTypeOfWork(request).enqueue(new Callback<TypeOfWorkResponse>() {
                @Override
                public void onResponse(Call<TypeOfWorkResponse> call, Response<TypeOfWorkResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            GcDoorDeliveryOrder_Old.setTypeOfWorks(GcDoorDeliveryOrder_Old.this, response.body().getMasterli());
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            if (GcDoorDeliveryOrder_Old.getTypeOfWorksList(GcDoorDeliveryOrder_Old.this) != null) {
                                if (GcDoorDeliveryOrder_Old.getTypeOfWorksList(GcDoorDeliveryOrder_Old.this).size() > 0) {
                                    GcDoorDeliveryOrder_Old.getTypeOfWorksList(GcDoorDeliveryOrder_Old.this).clear();
                                }
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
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

                @Override
                public void onFailure(Call<TypeOfWorkResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // The same request object is reused on timeout, so whatever it carries is
                        // sent unchanged.
                        GcDoorDeliveryOrder_Old.fetchTypeOfWorks(GcDoorDeliveryOrder_Old.this, request);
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
     * Unlike the other loaders, this one has no session-expiry branch. A 401 or 403 here goes to
     * the error-body path and shows the server message, and the stored login is kept.
     */
    private void getVehicles(final RequireQuantityRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class)
                    .getRequiredQuantity(request).enqueue(new Callback<QuantityResponse>() {
                @Override
                public void onResponse(Call<QuantityResponse> call, Response<QuantityResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            GcDoorDeliveryOrder_Old.setVehiclesList(GcDoorDeliveryOrder_Old.this, response.body().getSandQuantityli());
                            // This local request shadows the method's RequireQuantityRequest only
                            // inside this block. The timeout retry in onFailure still resends the
                            // original quantity request, not this alert request.
                            StockyarAlertRequest request = new StockyarAlertRequest();
                            request.setFDISTRICT(GcDoorDeliveryOrder_Old.getSelectedStockyardDistrictCode(GcDoorDeliveryOrder_Old.this));
                            // Mandal and rural/urban are sent as empty strings. District and
                            // stockyard id come from the stockyard that is currently selected.
                            request.setFMANDAL("");
                            request.setFRURALURBAN("");
                            request.setFSTOCKYARDID(GcDoorDeliveryOrder_Old.getSelectedStockyardId(GcDoorDeliveryOrder_Old.this));
                            // The type is fixed text for every alert request sent from here.
                            request.setFTYPE("3");
                            request.setUsername(Preferences.getIns().getUserID());

                            // The alert request is sent only after a "100" reply, and only after
                            // the vehicle list has been stored. A failed or rejected quantity call
                            // never triggers it.
                            GcDoorDeliveryOrder_Old.dispatchStockyardAlerts(GcDoorDeliveryOrder_Old.this, request);
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            if (GcDoorDeliveryOrder_Old.getVehiclesList(GcDoorDeliveryOrder_Old.this) != null) {
                                if (GcDoorDeliveryOrder_Old.getVehiclesList(GcDoorDeliveryOrder_Old.this).size() > 0) {
                                    GcDoorDeliveryOrder_Old.getVehiclesList(GcDoorDeliveryOrder_Old.this).clear();
                                }
                            }
                        }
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

                @Override
                public void onFailure(Call<QuantityResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.dispatchVehicles(GcDoorDeliveryOrder_Old.this, request);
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
