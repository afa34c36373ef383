package com.ap.sand.activities.general;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.GCStockyardsAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.EstimatedCostRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.StockyardDetailsRequest;
import com.ap.sand.models.requests.StockyardLatLongsRequest;
import com.ap.sand.models.responses.EstimatedCostResponse;
import com.ap.sand.models.responses.districts.DistrictsData;
import com.ap.sand.models.responses.mandals.MandalsData;
import com.ap.sand.models.responses.stock_availability.TblStockyardMasterPriceli;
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

/**
 * Screen for placing a door-delivery order. Every request here follows one pattern. It is skipped
 * with a toast when offline. A body code of "100", in any case, counts as success, and an empty
 * code counts as failure. HTTP 401, 403 or 0 end the session. A socket timeout reissues the
 * request with the same input, with no retry limit.
 */
public class GcDoorDeliveryNewOrder extends AppCompatActivity implements GCStockyardsAdapter.CallbackInterface {
    public GcDoorDeliveryNewOrder context;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;

    public TblStockyardMasterPriceli selectedStockyard;

    /**
     * destinationLatLng is set only after a successful stockyard location response and reset to
     * null after a failed one, so code reading it must allow for null.
     */
    public LatLng currentLatLng, destinationLatLng;
    /**
     * These start empty rather than null. quantityCodeText is sent unchanged as the quantity in
     * the chained cost request, so an empty value reaches the server if it was never set.
     */
    public String selectedDistrictId = "";
    public String selectedMandalId = "";
    public String quantityCodeText = "";
    public String deliveryCharge = "";
    public String selectedAddress;
    @BindView(R.id.tvDeliveryTime)
    public TextView tvDeliveryTime;
    @BindView(R.id.tvDrivingDistance)
    public TextView tvDrivingDistance;
    @BindView(R.id.tvNetPayment)
    public TextView tvNetPayment;
    @BindView(R.id.tvSandPrice)
    public TextView tvSandPrice;
    @BindView(R.id.tvDeliveryCharges)
    public TextView tvTransportCost;

    /**
     * Although it calls getDistricts, this works as the door-delivery availability check. A "100"
     * code marks delivery available and goes on to load districts with a fresh, empty input.
     */
    private void getDoorDeliveryStatus(CommonDropDownInput commonDropDownInput){
        if(HFAUtils.isOnline(context)){
            SPSProgressDialog.showProgressDialog(context);
            ApiCall mInterface = RestAdapter.createService(ApiCall.class);
            Call<DistrictsData> dataCall = mInterface.getDistricts(commonDropDownInput);
            dataCall.enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
                    if(response.isSuccessful()){
                        Log.d("onResponse() - Response", response.body().toString());
                        if(!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100"))
                        {
                            GcDoorDeliveryNewOrder.setDoorDeliveryAvailability(GcDoorDeliveryNewOrder.this, true);
                            // The progress dialog is not dismissed on this path, so it stays up
                            // through the districts load that follows.
                            CommonDropDownInput districtsInput = new CommonDropDownInput();
                            GcDoorDeliveryNewOrder.requestDistricts(GcDoorDeliveryNewOrder.this, districtsInput);
                        }else {
                            SPSProgressDialog.dismissProgressDialog();
                            GcDoorDeliveryNewOrder.setDoorDeliveryAvailability(GcDoorDeliveryNewOrder.this, false);
                        }
                    }else{
                        // Status 0 is grouped with 401 and 403 as an expired session. Preferences
                        // are cleared before LoginActivity starts, and the clear-task flags drop
                        // this screen from the back stack so it cannot be returned to after
                        // logout.
                        if(response.code()==401||response.code()==403|| response.code()==0){
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent=new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else {
                            // The error body must be JSON shaped as {"error":{"message":...}}. Any
                            // other shape, or an unreadable body, is only logged, and no message
                            // is shown to the user.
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
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    if(t instanceof SocketTimeoutException){
                        GcDoorDeliveryNewOrder.requestDistricts(GcDoorDeliveryNewOrder.this, commonDropDownInput);
                    }else {
                        FailureReporter.reportError(GcDoorDeliveryNewOrder.this,R.string.please_retry,context, t,"onFailure() - Response" );
                    }
                }
            });
        }else{
            ResourceToaster.showResourceToast(this,R.string.please_check_internet_connection, context);
        }
    }
    /**
     * Applies the transport price to the order totals. This method shows no progress dialog of its
     * own but dismisses one on every response, so it expects a caller to have shown it.
     */
    private void getEstimatedCost(EstimatedCostRequest estimatedCostRequestData){
        if(HFAUtils.isOnline(context)){
            ApiCall mInterface = RestAdapter.createService(ApiCall.class);
            Call<EstimatedCostResponse> dataCall = mInterface.getEstimatedPrice(estimatedCostRequestData);

            dataCall.enqueue(new Callback<EstimatedCostResponse>() {
                @Override
                public void onResponse(Call<EstimatedCostResponse> call, Response<EstimatedCostResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if(response.isSuccessful()){
                        Log.d("onResponse() - Response", response.body().toString());
                        if(!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100"))
                        {
                            // The price arrives as a string. It is stored and displayed unchanged,
                            // and parsed only for the arithmetic below.
                            GcDoorDeliveryNewOrder.setTransportCharge(GcDoorDeliveryNewOrder.this, response.body().getPrice());
                            tvTransportCost.setText(response.body().getPrice());
                            GcDoorDeliveryNewOrder.setTransportAmount(GcDoorDeliveryNewOrder.this, parseQuantity(response.body().getPrice()));
                            // The sand price is copied into the sand amount as is; no
                            // multiplication by quantity happens here.
                            tvSandPrice.setText(String.valueOf(GcDoorDeliveryNewOrder.getSandPrice(GcDoorDeliveryNewOrder.this)));
                            GcDoorDeliveryNewOrder.setSandAmount(GcDoorDeliveryNewOrder.this, GcDoorDeliveryNewOrder.getSandPrice(GcDoorDeliveryNewOrder.this));
                            // Net payment is sand amount plus transport amount, held as a double.
                            // For example, a sand amount of 1500 and a transport price of "350"
                            // give 1850.0.
                            double transportAmount = GcDoorDeliveryNewOrder.getTransportAmount(GcDoorDeliveryNewOrder.this);
                            double totalNetAmount = GcDoorDeliveryNewOrder.getSandAmount(GcDoorDeliveryNewOrder.this)+transportAmount;
                            GcDoorDeliveryNewOrder.setTotalAmount(GcDoorDeliveryNewOrder.this, totalNetAmount);

                            tvNetPayment.setText(String.valueOf(GcDoorDeliveryNewOrder.getTotalAmount(GcDoorDeliveryNewOrder.this)));
                        }else {
                            HFAUtils.showToast(context,response.body().getMessage());
                        }
                    }else {
                        if(response.code()==401||response.code()==403||response.code()==0){
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent=new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else {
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
                public void onFailure(Call<EstimatedCostResponse> call, Throwable t) {
                    if(t instanceof SocketTimeoutException){
                        GcDoorDeliveryNewOrder.requestEstimatedCost(GcDoorDeliveryNewOrder.this, estimatedCostRequestData);
                    }else {
                        FailureReporter.reportError(GcDoorDeliveryNewOrder.this,R.string.please_retry,context, t,"onFailure() - Response" );
                    }
                }
            });
        }else{
            ResourceToaster.showResourceToast(this,R.string.please_check_internet_connection,context);
        }
    }
    /**
     * Uses the same getEstimatedPrice endpoint as the cost lookup. For this request the price
     * field of the reply carries the driving distance, which is shown with a "km" suffix. The
     * dialog shown here is not dismissed on success; it stays up while the chained cost request
     * runs.
     */
    private void getEstimatedDistance(EstimatedCostRequest estimatedCostRequestData){
        if(HFAUtils.isOnline(context)){
            SPSProgressDialog.showProgressDialog(context);
            ApiCall mInterface = RestAdapter.createService(ApiCall.class);
            Call<EstimatedCostResponse> dataCall = mInterface.getEstimatedPrice(estimatedCostRequestData);

            dataCall.enqueue(new Callback<EstimatedCostResponse>() {
                @Override
                public void onResponse(Call<EstimatedCostResponse> call, Response<EstimatedCostResponse> response) {

                    if(response.isSuccessful()){
                        Log.d("onResponse() - Response", response.body().toString());
                        if(!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100"))
                        {
                            if(!TextUtils.isEmpty(response.body().getPrice())){
                                tvDrivingDistance.setText(response.body().getPrice()+"km");
                            }else {
                                tvDrivingDistance.setText(getResources().getString(R.string.not_available));
                            }

                            // Delivery time comes from stored state rather than from this
                            // response. When it is empty, the label keeps its previous text.
                            if(!TextUtils.isEmpty(GcDoorDeliveryNewOrder.getTime(GcDoorDeliveryNewOrder.this)))
                                tvDeliveryTime.setText(GcDoorDeliveryNewOrder.getTime(GcDoorDeliveryNewOrder.this));
                            // Once the distance is known, request the transport cost for it
                            EstimatedCostRequest estimatedCostRequest = new EstimatedCostRequest();
                            estimatedCostRequest.setPCONSUMERMOBILE(Preferences.getIns().getUserID());
                            // The distance sent is the getDistInMeters value, not the figure just
                            // displayed.
                            estimatedCostRequest.setPDISTANCE(""+GcDoorDeliveryNewOrder.getDistInMeters(GcDoorDeliveryNewOrder.this));
                            estimatedCostRequest.setPQUANTITY(quantityCodeText);
                            estimatedCostRequest.setPTYPE("1");
                            GcDoorDeliveryNewOrder.requestEstimatedCost(GcDoorDeliveryNewOrder.this, estimatedCostRequest);
                        }else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, response.body().getMessage());
                        }
                    }else {
                        if(response.code()==401||response.code()==403||response.code()==0){
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent=new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else {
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
                public void onFailure(Call<EstimatedCostResponse> call, Throwable t) {
                    if(t instanceof SocketTimeoutException){
                        GcDoorDeliveryNewOrder.requestEstimatedDistance(GcDoorDeliveryNewOrder.this, estimatedCostRequestData);
                    }else {
                        FailureReporter.reportError(GcDoorDeliveryNewOrder.this,R.string.please_retry,context, t,"onFailure() - Response" );
                    }
                }
            });
        }else{
            ResourceToaster.showResourceToast(this,R.string.please_check_internet_connection,context);
        }
    }
    /**
     * Loads mandals into the stored list. The dialog is dismissed before the result is examined,
     * so every response outcome closes it.
     */
    private void getMandals(MastersRequest mastersRequest){
        if(HFAUtils.isOnline(context)){
            SPSProgressDialog.showProgressDialog(context);

            ApiCall mInterface = RestAdapter.createService(ApiCall.class);
            Call<MandalsData> dataCall = mInterface.getMandals(mastersRequest);
            dataCall.enqueue(new Callback<MandalsData>() {
                @Override
                public void onResponse(Call<MandalsData> call, Response<MandalsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if(response.isSuccessful()){
                        Log.d("onResponse() - Response", response.body().toString());
                        if(!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100"))
                        {
                            GcDoorDeliveryNewOrder.setMandalsList(GcDoorDeliveryNewOrder.this, response.body().getMandalli());
                            Log.d("MandalsList_Size", String.valueOf(GcDoorDeliveryNewOrder.getMandalsList(GcDoorDeliveryNewOrder.this).size()));
                        }else {
                            HFAUtils.showToast(context, response.body().getMessage());
                            // On a non-"100" code the stored list is emptied in place, so entries
                            // from an earlier response do not survive. The null check covers the
                            // case where no list has been stored yet.
                            if(GcDoorDeliveryNewOrder.getMandalsList(GcDoorDeliveryNewOrder.this)!=null && GcDoorDeliveryNewOrder.getMandalsList(GcDoorDeliveryNewOrder.this).size()>0){
                                GcDoorDeliveryNewOrder.getMandalsList(GcDoorDeliveryNewOrder.this).clear();
                            }
                        }
                    }else{
                        if(response.code()==401||response.code()==403|| response.code()==0){
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent=new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else {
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
                public void onFailure(Call<MandalsData> call, Throwable t) {
                    if(t instanceof SocketTimeoutException){
                        GcDoorDeliveryNewOrder.requestMandals(GcDoorDeliveryNewOrder.this, mastersRequest);
                    }else {
                        FailureReporter.reportError(GcDoorDeliveryNewOrder.this,R.string.please_retry,context, t,"onFailure() - Response" );
                    }
                }
            });
        }else{
            ResourceToaster.showResourceToast(this,R.string.please_check_internet_connection,context);
        }
    }
    /**
     * Fetches the coordinates of the selected stockyard, then chains a stockyard details request.
     * On success the submit button is shown. Otherwise it is hidden and the coordinates are
     * cleared, so this path never leaves submit visible with a null destination.
     */
    private void getNewStockyards(StockyardLatLongsRequest stockyardLatLongsRequest){
        if(HFAUtils.isOnline(context)){
            SPSProgressDialog.showProgressDialog(context);

            ApiCall mInterface = RestAdapter.createService(ApiCall.class);
            Call<StockyardLatLongsResponse> dataCall = mInterface.getNewStockyards(stockyardLatLongsRequest);

            dataCall.enqueue(new Callback<StockyardLatLongsResponse>() {
                @Override
                public void onResponse(Call<StockyardLatLongsResponse> call, Response<StockyardLatLongsResponse> response) {

                    if(response.isSuccessful()){
                        Log.d("onResponse() - Response", response.body().toString());
                        if(!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100"))
                        {
                            GcDoorDeliveryNewOrder.setStockyardLatitude(GcDoorDeliveryNewOrder.this, response.body().getSTOCKYARDLAT());
                            GcDoorDeliveryNewOrder.setStockyardLongitude(GcDoorDeliveryNewOrder.this, response.body().getSTOCKYARDLONG());
                            // Both coordinates must be numeric strings; Double.valueOf throws
                            // NumberFormatException on an empty or malformed value.
                            destinationLatLng = new LatLng(Double.valueOf(GcDoorDeliveryNewOrder.getStockyardLatitude(GcDoorDeliveryNewOrder.this)), Double.valueOf(GcDoorDeliveryNewOrder.getStockyardLongitude(GcDoorDeliveryNewOrder.this)));
                            StockyardDetailsRequest stockyardDetailsRequest = new StockyardDetailsRequest();
                            // Only the district and stockyard id identify the stockyard in this
                            // request; the rural/urban and mandal fields are sent empty.
                            stockyardDetailsRequest.setFDISTRICT(GcDoorDeliveryNewOrder.getSelectedStockyardDistrictCode(GcDoorDeliveryNewOrder.this));
                            stockyardDetailsRequest.setFTYPE("4");
                            stockyardDetailsRequest.setFRURALURBAN("");
                            stockyardDetailsRequest.setFSTOCKYARDID(GcDoorDeliveryNewOrder.getSelectedStockyardId(GcDoorDeliveryNewOrder.this));
                            stockyardDetailsRequest.setUsername(Preferences.getIns().getUserID());
                            stockyardDetailsRequest.setFMANDAL("");
                            // The dialog is not dismissed here and stays up for the details
                            // request.
                            GcDoorDeliveryNewOrder.requestStockyardDetails(GcDoorDeliveryNewOrder.this, stockyardDetailsRequest);
                            btnSubmit.setVisibility(View.VISIBLE);
                        }else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, response.body().getMessage());
                            GcDoorDeliveryNewOrder.setStockyardLatitude(GcDoorDeliveryNewOrder.this, "");
                            GcDoorDeliveryNewOrder.setStockyardLongitude(GcDoorDeliveryNewOrder.this, "");
                            destinationLatLng = null;
                            btnSubmit.setVisibility(View.GONE);
                        }
                    }else {
                        if(response.code()==401||response.code()==403||response.code()==0){
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent=new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else {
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
                public void onFailure(Call<StockyardLatLongsResponse> call, Throwable t) {
                    if(t instanceof SocketTimeoutException){
                        GcDoorDeliveryNewOrder.requestNewStockyards(GcDoorDeliveryNewOrder.this, stockyardLatLongsRequest);
                    }else {
                        FailureReporter.reportError(GcDoorDeliveryNewOrder.this,R.string.please_retry,context, t,"onFailure() - Response" );
                    }
                }
            });
        }else{
            ResourceToaster.showResourceToast(this,R.string.please_check_internet_connection,context);
        }
    }
}
