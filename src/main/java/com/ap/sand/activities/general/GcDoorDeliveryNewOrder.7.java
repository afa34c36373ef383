package com.ap.sand.activities.general;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.GCStockyardsAdapter;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.RequireQuantityRequest;
import com.ap.sand.models.requests.StockyarAlertRequest;
import com.ap.sand.models.requests.StockyardRequest;
import com.ap.sand.models.requests.WorkRequest;
import com.ap.sand.models.responses.construction.TypeOfConstructionResponse;
import com.ap.sand.models.responses.samplequantity.QuantityResponse;
import com.ap.sand.models.responses.stock_availability.TblStockyardMasterPriceli;
import com.ap.sand.models.responses.stockyards.StockyardResponse;
import com.ap.sand.models.responses.villages.VillagesData;
import com.ap.sand.models.responses.work.TypeOfWorkResponse;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.maps.model.LatLng;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for placing a new door-delivery order. Each loader below follows the same pattern:
 * check connectivity, show a progress dialog, enqueue a Retrofit call, re-send the request on
 * timeout, accept only body code "100", and otherwise show the server's message and empty the
 * related list.
 */
public class GcDoorDeliveryNewOrder extends AppCompatActivity
        implements  GCStockyardsAdapter.CallbackInterface {
    @BindView(R.id.svSandOrder)
    public ScrollView clSandOrder;

    public GcDoorDeliveryNewOrder context;

    public LatLng sourceLatLng;

    public LatLng destinationLatLng;

    public Geocoder geocoder;

    /**
     * These location fields start as empty strings rather than null.
     */
    public String district = "", mandal = "", district2 = "";

    public String districtCodeText = "", ruralUrban = "", pinCode = "";

    private String stocyardPrice = "";

    private String avialableQuantity = "";
    public TblStockyardMasterPriceli selectedStockyard;
    public String stockyardId;

    public List<Address> addresses;


    private void getStockyards(StockyardRequest stockyardRequest) {
        // When offline, no request is made and no progress dialog is opened; only a connectivity
        // toast appears.
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getStockyards(stockyardRequest).enqueue(new Callback<StockyardResponse>() {
                @Override
                public void onFailure(Call<StockyardResponse> call, Throwable throwable) {
                    // Retry the same request on timeout
                    if (throwable instanceof SocketTimeoutException) {
                        requestStockyards(GcDoorDeliveryNewOrder.this, stockyardRequest);
                    } else {
                        // Any failure other than a timeout is handed to the shared reporter along
                        // with the retry message.
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this,
                                R.string.please_retry, context, throwable, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<StockyardResponse> call, Response<StockyardResponse> stockyardResponse) {
                    // The dialog is dismissed before branching, so it closes whether the body is
                    // accepted, rejected or unreadable.
                    SPSProgressDialog.dismissProgressDialog();
                    if (stockyardResponse.isSuccessful()) {
                        Log.d("onResponse() - Response", stockyardResponse.body().toString());
                        // Only a non-empty code equal to "100" (ignoring case) counts as success.
                        // The isEmpty check keeps a null code from reaching equalsIgnoreCase.
                        if (!TextUtils.isEmpty(stockyardResponse.body().getCode()) && stockyardResponse.body().getCode().equalsIgnoreCase("100")) {
                            setStockyardsList(GcDoorDeliveryNewOrder.this, stockyardResponse.body().getTblStockyardMasterPriceli());
                        } else {
                            HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, stockyardResponse.body().getMessage());
                            // On a rejected request the previously loaded list is emptied, so
                            // earlier stockyards are not offered. The null check covers a list
                            // that was never loaded.
                            if (getStockyardsList(GcDoorDeliveryNewOrder.this) != null && getStockyardsList(GcDoorDeliveryNewOrder.this).size() > 0) {
                                getStockyardsList(GcDoorDeliveryNewOrder.this).clear();
                            }
                        }
                    } else if (stockyardResponse.code() == 403 || stockyardResponse.code() == 401 || stockyardResponse.code() == 0) {
                        HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, GcDoorDeliveryNewOrder.this.getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intentLogin = new Intent(GcDoorDeliveryNewOrder.this.context, LoginActivity.class);
                        IntentFlagHelper.setFlags(intentLogin, 67108864, 268435456, 32768);
                        GcDoorDeliveryNewOrder.this.startActivity(intentLogin);
                    } else {
                        try {
                            // Error bodies are expected in the form {"error": {"message": ...}}. A
                            // missing body, invalid JSON or a missing key is only logged, and
                            // nothing is shown to the user.
                            JSONObject jsonObject = new JSONObject(stockyardResponse.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    private void getTypeOfConstructions(WorkRequest workRequest) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getTypeOfConstruction(workRequest).enqueue(new Callback<TypeOfConstructionResponse>() {
                @Override
                public void onFailure(Call<TypeOfConstructionResponse> call, Throwable throwable) {
                    // As with stockyards, a timeout re-sends the same request through the static
                    // bridge, and other failures go to the reporter.
                    if (throwable instanceof SocketTimeoutException) {
                        invokeGetTypeOfConstructions(GcDoorDeliveryNewOrder.this, workRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this,
                                R.string.please_retry, context, throwable, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<TypeOfConstructionResponse> call, Response<TypeOfConstructionResponse> constructionResponse) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (constructionResponse.isSuccessful()) {
                        Log.d("onResponse() - Response", constructionResponse.body().toString());
                        if (!TextUtils.isEmpty(constructionResponse.body().getCode()) && constructionResponse.body().getCode().equalsIgnoreCase("100")) {
                            // Stores the construction types from the response; this callback does
                            // nothing further with them on success.
                            setTypeOfConstructions(GcDoorDeliveryNewOrder.this, constructionResponse.body().getMasterli());
                            if (getTypeOfConstructions2(GcDoorDeliveryNewOrder.this) != null) {
                                getTypeOfConstructions2(GcDoorDeliveryNewOrder.this).size();
                                return;
                            }
                            return;
                        }
                        HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, constructionResponse.body().getMessage());
                        if (getTypeOfConstructions2(GcDoorDeliveryNewOrder.this) != null && getTypeOfConstructions2(GcDoorDeliveryNewOrder.this).size() > 0) {
                            getTypeOfConstructions2(GcDoorDeliveryNewOrder.this).clear();
                        }
                    } else if (constructionResponse.code() == 403 || constructionResponse.code() == 401 || constructionResponse.code() == 0) {
                        HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, GcDoorDeliveryNewOrder.this.getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intentLogin = new Intent(GcDoorDeliveryNewOrder.this.context, LoginActivity.class);
                        IntentFlagHelper.setFlags(intentLogin, 67108864, 268435456, 32768);
                        GcDoorDeliveryNewOrder.this.startActivity(intentLogin);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(constructionResponse.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    private void getTypeOfWorks(WorkRequest workRequest) {
        // Unlike the other loaders, no progress dialog is opened before this call.
        if (HFAUtils.isOnline(context)) {
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getTypeOfWork(workRequest).enqueue(new Callback<TypeOfWorkResponse>() {
                @Override
                public void onFailure(Call<TypeOfWorkResponse> call, Throwable throwable) {
                    if (throwable instanceof SocketTimeoutException) {
                        requestTypeOfWorks(GcDoorDeliveryNewOrder.this, workRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this,
                                R.string.please_retry, context, throwable, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<TypeOfWorkResponse> call, Response<TypeOfWorkResponse> workResponse) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (workResponse.isSuccessful()) {
                        // The order form is made visible on any successful HTTP response, even
                        // when the body's code is not "100" and the work types are then cleared.
                        clSandOrder.setVisibility(View.VISIBLE);
                        Log.d("onResponse() - Response", workResponse.body().toString());
                        if (!TextUtils.isEmpty(workResponse.body().getCode()) && workResponse.body().getCode().equalsIgnoreCase("100")) {
                            setTypeOfWorks(GcDoorDeliveryNewOrder.this, workResponse.body().getMasterli());
                            if (getTypeOfWorks2(GcDoorDeliveryNewOrder.this) != null) {
                                getTypeOfWorks2(GcDoorDeliveryNewOrder.this).size();
                                return;
                            }
                            return;
                        }
                        HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, workResponse.body().getMessage());
                        if (getTypeOfWorks2(GcDoorDeliveryNewOrder.this) != null && getTypeOfWorks2(GcDoorDeliveryNewOrder.this).size() > 0) {
                            getTypeOfWorks2(GcDoorDeliveryNewOrder.this).clear();
                        }
                    } else if (workResponse.code() == 403 || workResponse.code() == 401 || workResponse.code() == 0) {
                        HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, GcDoorDeliveryNewOrder.this.getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intentLogin = new Intent(GcDoorDeliveryNewOrder.this.context, LoginActivity.class);
                        IntentFlagHelper.setFlags(intentLogin, 67108864, 268435456, 32768);
                        GcDoorDeliveryNewOrder.this.startActivity(intentLogin);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(workResponse.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    private void getVehicles(RequireQuantityRequest requireQuantityRequest) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getRequiredQuantity(requireQuantityRequest).enqueue(new Callback<QuantityResponse>() {
                @Override
                public void onFailure(Call<QuantityResponse> call, Throwable throwable) {
                    if (throwable instanceof SocketTimeoutException) {
                        requestVehicles(GcDoorDeliveryNewOrder.this, requireQuantityRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this,
                                R.string.please_retry, context, throwable, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<QuantityResponse> call, Response<QuantityResponse> quantityResponse) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (quantityResponse.isSuccessful()) {
                        Log.d("onResponse() - Response", quantityResponse.body().toString());
                        if (!TextUtils.isEmpty(quantityResponse.body().getCode()) && quantityResponse.body().getCode().equalsIgnoreCase("100")) {
                            setVehiclesList(GcDoorDeliveryNewOrder.this, quantityResponse.body().getSandQuantityli());

                            // Once vehicles are loaded, ask for the stockyard's alert
                            StockyarAlertRequest stockyarAlertRequest = new StockyarAlertRequest();
                            // The alert request is built only after the vehicle list has been
                            // stored, and it targets the currently selected stockyard. Mandal and
                            // rural/urban are sent empty, and the type is fixed at "3".
                            stockyarAlertRequest.setFDISTRICT(getSelectedStockyardDistrictCode(GcDoorDeliveryNewOrder.this));
                            stockyarAlertRequest.setFMANDAL("");
                            stockyarAlertRequest.setFRURALURBAN("");
                            stockyarAlertRequest.setFSTOCKYARDID(getSelectedStockyardId(GcDoorDeliveryNewOrder.this));
                            stockyarAlertRequest.setFTYPE("3");
                            stockyarAlertRequest.setUsername(Preferences.getIns().getUserID());
                            requestStockyardAlerts(GcDoorDeliveryNewOrder.this, stockyarAlertRequest);
                        } else {
                            HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, quantityResponse.body().getMessage());
                            if (getVehiclesList(GcDoorDeliveryNewOrder.this) != null && getVehiclesList(GcDoorDeliveryNewOrder.this).size() > 0) {
                                getVehiclesList(GcDoorDeliveryNewOrder.this).clear();
                            }
                        }
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(quantityResponse.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    private void getVillages(MastersRequest mastersRequest) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getVillages(mastersRequest).enqueue(new Callback<VillagesData>() {
                @Override
                public void onFailure(Call<VillagesData> call, Throwable throwable) {
                    if (throwable instanceof SocketTimeoutException) {
                        requestVillages(GcDoorDeliveryNewOrder.this, mastersRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this,
                                R.string.please_retry, context, throwable, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<VillagesData> call, Response<VillagesData> villagesDataResponse) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (villagesDataResponse.isSuccessful()) {
                        Log.d("onResponse() - Response", villagesDataResponse.body().toString());
                        if (!TextUtils.isEmpty(villagesDataResponse.body().getCode()) && villagesDataResponse.body().getCode().equalsIgnoreCase("100")) {
                            setVillagesList(GcDoorDeliveryNewOrder.this, villagesDataResponse.body().getPanchyatli());
                            Log.d("VillagesList_Size", String.valueOf(getVillagesList(GcDoorDeliveryNewOrder.this).size()));
                            return;
                        }
                        HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, villagesDataResponse.body().getMessage());
                        if (getVillagesList(GcDoorDeliveryNewOrder.this) != null && getVillagesList(GcDoorDeliveryNewOrder.this).size() > 0) {
                            getVillagesList(GcDoorDeliveryNewOrder.this).clear();
                        }
                    } else if (villagesDataResponse.code() == 403 || villagesDataResponse.code() == 401 || villagesDataResponse.code() == 0) {
                        HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, GcDoorDeliveryNewOrder.this.getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intentLogin = new Intent(GcDoorDeliveryNewOrder.this.context, LoginActivity.class);
                        IntentFlagHelper.setFlags(intentLogin, 67108864, 268435456, 32768);
                        GcDoorDeliveryNewOrder.this.startActivity(intentLogin);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(villagesDataResponse.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    /**
     * Static bridge that lets other classes call the private item handler of a given activity
     * instance. The other dispatch methods follow the same pattern.
     */
    public static void dispatchDialogItem1Click(GcDoorDeliveryNewOrder order, AdapterView<?> parent, View view, int position, long id) {
        order.onDialogItem1Click(parent, view, position, id);
    }

    /**
     * Stores the value on the given instance and returns it unchanged, so a caller can assign and
     * use it in one expression.
     */
    public static String setAvialableQuantity(GcDoorDeliveryNewOrder order, String avialableQuantity) {
        order.avialableQuantity = avialableQuantity;
        return avialableQuantity;
    }

    public static void dispatchDialogItem4Click(GcDoorDeliveryNewOrder order, AdapterView<?> parent, View view, int position, long id) {
        order.onDialogItem4Click(parent, view, position, id);
    }

    public static String getStocyardPrice(GcDoorDeliveryNewOrder order) {
        return order.stocyardPrice;
    }

    /**
     * Returns true only when coarse location, fine location and camera are all already granted.
     * Otherwise it requests only the missing permissions and returns false. The user's answer
     * arrives later with request code 123, so callers should not proceed on false.
     */
    private boolean isRequiredPermissionsAdded() {
        String[] permissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA"};
        List<String> permissionsRequiredList = new ArrayList<>();
        for (String permission : permissions) {
            // Any result other than PERMISSION_GRANTED (0) marks the permission as missing.
            if (ContextCompat.checkSelfPermission(this.context, permission) != 0) {
                permissionsRequiredList.add(permission);
            }
        }
        if (permissionsRequiredList.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this.context, (String[]) permissionsRequiredList.toArray(new String[permissionsRequiredList.size()]), 123);
        return false;
    }

    public static void dispatchDialogItem9Click(GcDoorDeliveryNewOrder order, AdapterView<?> parent, View view, int position, long id) {
        order.onDialogItem9Click(parent, view, position, id);
    }

    /**
     * Stores the price on the given instance and returns it unchanged, so a caller can assign and
     * use it in one expression.
     */
    public static String setStocyardPrice(GcDoorDeliveryNewOrder order, String stocyardPrice) {
        order.stocyardPrice = stocyardPrice;
        return stocyardPrice;
    }

    public static void dispatchDialogItem7Click(GcDoorDeliveryNewOrder order, AdapterView<?> parent, View view, int position, long id) {
        order.onDialogItem7Click(parent, view, position, id);
    }

    /**
     * Forwards requestValue unchanged to the instance's request method.
     */
    public static void callBuildRetrofitAndGetResponse(GcDoorDeliveryNewOrder order, String requestValue) {
        order.build_retrofit_and_get_response(requestValue);
    }

    public static void dispatchDialogItem2Click(GcDoorDeliveryNewOrder order, AdapterView<?> parent, View view, int position, long id) {
        order.onDialogItem2Click(parent, view, position, id);
    }

    /**
     * Also serves as the retry path when the construction-type call times out.
     */
    public static void invokeGetTypeOfConstructions(GcDoorDeliveryNewOrder order, WorkRequest workRequest) {
        order.getTypeOfConstructions(workRequest);
    }
}
