package com.ap.sand.activities.general;
import android.content.Intent;
import android.location.Geocoder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.GCStockyardsAdapter;
import com.ap.sand.models.requests.StockAvailabilityRequest;
import com.ap.sand.models.requests.StockyarAlertRequest;
import com.ap.sand.models.requests.StockyardDetailsRequest;
import com.ap.sand.models.requests.StockyardLatLongsRequest;
import com.ap.sand.models.requests.WorkRequest;
import com.ap.sand.models.responses.sqfts.SizeOfConstructionResponse;
import com.ap.sand.models.responses.stock_availability.StockAvailabilityResponse;
import com.ap.sand.models.responses.stock_availability.TblStockyardMasterPriceli;
import com.ap.sand.models.responses.stockyardalert.StockyardAlertResaponse;
import com.ap.sand.models.responses.stockyarddetails.StockyardDetailsResponse;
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
     * Activity for a new door-delivery order. Every request method here follows the same flow:
     * check connectivity, show the progress dialog, treat a body code of "100" as success, send
     * the user to login on 401, 403 or 0, show the server's JSON error message on other HTTP
     * errors, and re-issue the same request on a socket timeout.
     */
    public class GcDoorDeliveryNewOrder extends AppCompatActivity implements GCStockyardsAdapter.CallbackInterface {

        @BindView(R.id.cbDeclaration)
        public CheckBox cbDeclaration;
        /**
         * Used as the Context for connectivity checks, toasts, the progress dialog and the login
         * intent, so it has to be set before any request method runs.
         */
        public GcDoorDeliveryNewOrder context;

        public Geocoder geocoder;
        public String district = "";

        @BindView(R.id.tvPricePerMT)
        public TextView tvPricePerMT;

        @BindView(R.id.tvSandInSelling)
        public TextView tvSandInSelling;

        @BindView(R.id.tvSandStockyardName)
        public TextView tvSandStockyardName;

        @BindView(R.id.tvSandAvailableQuantity)
        public TextView tvSandAvailableQuantity;

        @BindView(R.id.tvSandAlreadySold)
        public TextView tvSandAlreadySold;
        public String stockyardId;
        public TblStockyardMasterPriceli selectedStockyard;

        /**
         * Fetches the alert for a stockyard, then always chains into requestNewStockyards when the
         * HTTP call succeeds. The declaration checkbox is hidden unless the alert type is "D".
         */
        private void getStockyardAlerts(StockyarAlertRequest request) {
            // When offline, no dialog is shown and no request is sent; only the connectivity toast
            // appears.
            if (HFAUtils.isOnline(context)) {
                SPSProgressDialog.showProgressDialog(context);
                RestAdapter.createService(ApiCall.class)
                        .getStockyardAlert(request).enqueue(new Callback<StockyardAlertResaponse>() {
                    @Override
                    public void onResponse(@NonNull Call<StockyardAlertResaponse> call,
                                           @NonNull Response<StockyardAlertResaponse> response) {
                        // Dismissed before the body is examined, so every branch below runs with
                        // the dialog already closed.
                        SPSProgressDialog.dismissProgressDialog();
                        if (response.isSuccessful()) {
                            Log.d("onResponse() - Response", response.body().toString());
                            StockyardLatLongsRequest latLongsRequest = null;
                            // Both branches build the same empty request. The only difference is
                            // that a missing type or any type other than "D" hides the declaration
                            // checkbox. A missing type falls into the hiding branch.
                            if (!TextUtils.isEmpty(response.body().getType()) && response.body().getType().equalsIgnoreCase("D")) {
                                latLongsRequest = new StockyardLatLongsRequest();
                            } else {
                                cbDeclaration.setVisibility(View.GONE);
                                latLongsRequest = new StockyardLatLongsRequest();
                            }
                            // The follow-up request is filled the same way whatever the alert type
                            // was: FTYPE "4", the selected stockyard id passed as RDISTRICT, and
                            // the stored user id.
                            latLongsRequest.setFTYPE("4");
                            latLongsRequest.setRDISTRICT(getSelectedStockyardId(GcDoorDeliveryNewOrder.this));
                            latLongsRequest.setUsername(Preferences.getIns().getUserID());
                            requestNewStockyards(GcDoorDeliveryNewOrder.this, latLongsRequest);
                        } else {
                            // Codes 401, 403 and 0 are all treated as an expired session. Stored
                            // preferences are cleared before the login screen starts, so the next
                            // login begins with nothing saved.
                            if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                HFAUtils.showToast(context,
                                        getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent i = new Intent(context, LoginActivity.class);
                                // The clear-task and new-task flags empty the back stack, so Back
                                // cannot return to this screen once the session has ended.
                                IntentFlagHelper.setFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                            } else {
                                // The error body is expected to be JSON shaped as
                                // {"error":{"message":...}}. Any other shape, or a missing body,
                                // lands in the catch and is only logged, with no toast.
                                try {
                                    JSONObject jsonObj = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jsonObj.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(context, jsonObj.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<StockyardAlertResaponse> call, @NonNull final Throwable e) {
                        // Retry the same request on timeout
                        if (e instanceof SocketTimeoutException) {
                            requestStockyardAlerts(GcDoorDeliveryNewOrder.this, request);
                        } else {
                            DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this, R.string.please_retry, context, e, "onFailure() - Response");
                        }
                    }
                });
            } else {
                DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
            }
        }

        /**
         * Loads the size-of-construction list. A success code replaces the stored list. Any other
         * code shows the server message and empties the existing list, so earlier entries are not
         * left in place.
         */
        private void getSizeOfConstructions(WorkRequest workRequest) {
            if (HFAUtils.isOnline(context)) {
                SPSProgressDialog.showProgressDialog(context);
                RestAdapter.createService(ApiCall.class)
                        .getSizeOfConstruction(workRequest).enqueue(new Callback<SizeOfConstructionResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<SizeOfConstructionResponse> call,
                                           @NonNull Response<SizeOfConstructionResponse> response) {
                        SPSProgressDialog.dismissProgressDialog();
                        if (response.isSuccessful()) {
                            Log.d("onResponse() - Response", response.body().toString());
                            // A missing code counts as failure, the same as any code other than
                            // "100".
                            if ((!TextUtils.isEmpty(response.body().getCode())) && (response.body().getCode().equalsIgnoreCase("100"))) {
                                setSizeOfConstructionsList(GcDoorDeliveryNewOrder.this, response.body().getMasterli());
                                if (getSizeOfConstructionsList(GcDoorDeliveryNewOrder.this) != null) {
                                    getSizeOfConstructionsList(GcDoorDeliveryNewOrder.this).size();
                                }
                            } else {
                                // The list is cleared only when it exists and has entries, so a
                                // null list stays null.
                                HFAUtils.showToast(context,response.body().getMessage());
                                if (getSizeOfConstructionsList(GcDoorDeliveryNewOrder.this) != null) {
                                    if (getSizeOfConstructionsList(GcDoorDeliveryNewOrder.this).size() > 0) {
                                        getSizeOfConstructionsList(GcDoorDeliveryNewOrder.this).clear();
                                    }
                                }
                            }
                        } else {
                            if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                HFAUtils.showToast(context,
                                        getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent i = new Intent(context, LoginActivity.class);
                                IntentFlagHelper.setFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                            } else {
                                try {
                                    JSONObject jsonObj = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jsonObj.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(context, jsonObj.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<SizeOfConstructionResponse> call, @NonNull final Throwable e) {
                        // A timeout re-sends the same WorkRequest with no retry limit. Every other
                        // failure is reported with the "please retry" message.
                        if (e instanceof SocketTimeoutException) {
                            requestSizeOfConstructions(GcDoorDeliveryNewOrder.this, workRequest);
                        } else {
                            DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this, R.string.please_retry, context, e, "onFailure() - Response");
                        }
                    }
                });
            } else {
                DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
            }
        }

        /**
         * Loads stockyards with their stock and price. The selection dialog opens only when the
         * stored list is non-null and non-empty. A success code with an empty list therefore shows
         * neither the dialog nor a toast.
         */
        private void getStockAvailability(StockAvailabilityRequest availabilityRequest) {
            if (HFAUtils.isOnline(context)) {
                SPSProgressDialog.showProgressDialog(context);
                RestAdapter.createService(ApiCall.class).getStockAvailability(availabilityRequest).enqueue(new Callback<StockAvailabilityResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<StockAvailabilityResponse> call, @NonNull Response<StockAvailabilityResponse> response) {
                        SPSProgressDialog.dismissProgressDialog();
                        if (response.isSuccessful()) {
                            Log.d("onResponse() - Response", response.body().toString());
                            if ((!TextUtils.isEmpty(response.body().getCode())) && (response.body().getCode().equalsIgnoreCase("100"))) {
                                // The stored list is replaced before the size check, so an empty
                                // or null result also wipes the previous list.
                                setStockyardsNewList(GcDoorDeliveryNewOrder.this, response.body().getTblStockyardMasterPriceli());
                                if (getStockyardsNewList(GcDoorDeliveryNewOrder.this) != null && getStockyardsNewList(GcDoorDeliveryNewOrder.this).size() > 0) {
                                    invokeShowStockAvailabilityDialog(GcDoorDeliveryNewOrder.this, getStockyardsNewList(GcDoorDeliveryNewOrder.this));
                                }
                            } else {
                                // Any code other than "100", including a missing one, is reported
                                // as "stockyards not available", not with the server's own
                                // message.
                                DoorDeliveryNewOrderToaster.showResourceToast(GcDoorDeliveryNewOrder.this, R.string.stockyards_not_available, context);
                            }
                        } else {
                            if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                HFAUtils.showToast(context,
                                        getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent i = new Intent(context, LoginActivity.class);
                                IntentFlagHelper.setFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                            } else {
                                try {
                                    JSONObject jsonObj = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jsonObj.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(context, jsonObj.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<StockAvailabilityResponse> call, @NonNull final Throwable e) {
                        // A timeout re-sends the same availability request. Other failures are
                        // reported with the "please retry" message.
                        if (e instanceof SocketTimeoutException) {
                            requestStockAvailability(GcDoorDeliveryNewOrder.this, availabilityRequest);
                        } else {
                            DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this, R.string.please_retry, context, e, "onFailure() - Response");
                        }
                    }
                });
            } else {
                DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
            }
        }

        /**
         * Loads details for the selected stockyard and fills the summary views from the first
         * entry. This method never shows the progress dialog itself. It dismisses it on every
         * error path, but not on the success path, which goes straight on to the next request.
         */
        private void getStockyardDetails(StockyardDetailsRequest detailsRequest) {
            if (HFAUtils.isOnline(context)) {
                RestAdapter.createService(ApiCall.class)
                        .getStockyardDetails(detailsRequest).enqueue(new Callback<StockyardDetailsResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<StockyardDetailsResponse> call,
                                           @NonNull Response<StockyardDetailsResponse> response) {
                        if (response.isSuccessful()) {
                            Log.d("onResponse() - Response", response.body().toString());
                            // A missing code counts as failure, the same as any code other than
                            // "100".
                            if ((!TextUtils.isEmpty(response.body().getCode())) && (response.body().getCode().equalsIgnoreCase("100"))) {
                                // The stored list is replaced even when the response holds no
                                // entries. In that case the views keep their previous text.
                                setStockyardsDetailsList(GcDoorDeliveryNewOrder.this, response.body().getTblStockyardMasterPriceli());
                                if (getStockyardsDetailsList(GcDoorDeliveryNewOrder.this) != null) {
                                    if (getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).size() > 0) {
                                        // Show the details of the first stockyard returned
                                        if (!TextUtils.isEmpty(((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getEStockyardName())) {
                                            tvSandStockyardName.setText(((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getEStockyardName());
                                        } else {
                                            tvSandStockyardName.setText("NA");
                                        }
                                        if (!TextUtils.isEmpty(((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getSELLINGBAL())) {
                                            tvSandInSelling.setText(((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getSELLINGBAL());
                                        } else {
                                            tvSandInSelling.setText("NA");
                                        }
                                        if (!TextUtils.isEmpty(((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getSANDSOLD())) {
                                            tvSandAlreadySold.setText(((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getSANDSOLD());
                                        } else {
                                            tvSandAlreadySold.setText("NA");
                                        }
                                        if (!TextUtils.isEmpty(((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getSTOCKYARDEXTENT() + "")) {
                                            // The available quantity is stored through
                                            // setAvialableQuantity before it is displayed, because
                                            // later steps read the stored value, not the view.
                                            setAvialableQuantity(GcDoorDeliveryNewOrder.this, ((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getSTOCKYARDEXTENT());
                                            tvSandAvailableQuantity.setText(((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getSTOCKYARDEXTENT() + "");
                                        } else {
                                            tvSandAvailableQuantity.setText("NA");
                                        }
                                        if (!TextUtils.isEmpty(((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getSANDPRICE() + "")) {
                                            // The price is stored as text through
                                            // setStocyardPrice, as well as being shown per metric
                                            // ton.
                                            setStocyardPrice(GcDoorDeliveryNewOrder.this, ((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getSANDPRICE() + "");
                                            tvPricePerMT.setText(((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getSANDPRICE() + "");
                                        } else {
                                            tvPricePerMT.setText("NA");
                                        }
                                    }
                                }
                                // Called for every success code, even when the list was empty and
                                // no view was updated. "driving" is passed unchanged.
                                invokeBuildRetrofitAndGetResponse(GcDoorDeliveryNewOrder.this, "driving");
                            } else {
                                // On a failure code the dialog is dismissed here, and the stored
                                // details are emptied so that entries from an earlier stockyard do
                                // not stay in place.
                                SPSProgressDialog.dismissProgressDialog();
                                HFAUtils.showToast(context,response.body().getMessage());
                                if (getStockyardsDetailsList(GcDoorDeliveryNewOrder.this) != null) {
                                    if (getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).size() > 0) {
                                        getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).clear();
                                    }
                                }
                            }
                        } else {
                            if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                // This method does not show its own dialog, so every non-success
                                // branch has to dismiss one left open by an earlier step.
                                SPSProgressDialog.dismissProgressDialog();
                                HFAUtils.showToast(context,
                                        getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent i = new Intent(context, LoginActivity.class);
                                IntentFlagHelper.setFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                            } else {
                                try {
                                    // The dismiss sits inside the try so that it runs before body
                                    // parsing can throw.
                                    SPSProgressDialog.dismissProgressDialog();
                                    JSONObject jsonObj = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jsonObj.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(context, jsonObj.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<StockyardDetailsResponse> call, @NonNull final Throwable e) {
                        // A timeout re-sends the same details request. Other failures are reported
                        // with the "please retry" message.
                        if (e instanceof SocketTimeoutException) {
                            requestStockyardDetails(GcDoorDeliveryNewOrder.this, detailsRequest);
                        } else {
                            DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this, R.string.please_retry, context, e, "onFailure() - Response");
                        }
                    }
                });
            } else {
                DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
            }
        }

    }
