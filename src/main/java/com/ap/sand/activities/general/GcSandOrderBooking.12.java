package com.ap.sand.activities.general;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.adapters.NearByAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.EstimatedCostRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.NewSandOrderRequest;
import com.ap.sand.models.requests.SandCostsRequest;
import com.ap.sand.models.requests.StockyardLatLongsRequest;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.sandcosts.SandCostResponse;
import com.ap.sand.models.responses.sandcosts.TblStockyardMasterPriceli;
import com.ap.sand.models.responses.sandquantity.SandQuantityResponse;
import com.ap.sand.models.responses.stockyard_latlongs.StockyardLatLongsResponse;
import com.ap.sand.models.responses.vehicles.VehicleDetailsResponse;
import com.ap.sand.models.responses.villages.VillagesData;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Booking screen that loads villages, sand quantities, vehicles, stockyard prices and the
 * stockyard location through Retrofit callbacks. Every request checks connectivity first; offline,
 * it shows a toast and sends nothing.
 */
public class GcSandOrderBooking extends AppCompatActivity implements OnMapReadyCallback,
        NearByAdapter.CallbackInterface {
    /**
     * Passed as the context for every progress dialog, toast and connectivity check below, so it
     * has to be assigned before any request method runs.
     */
    public GcSandOrderBooking activity;

    @BindView(R.id.btnMakePayment)
    public Button btnMakePayment;
    @BindView(R.id.tvHandlingCharges)
    public TextView tvHandlingCharges;
    @BindView(R.id.tvSandCost)
    public TextView tvSandCost;
    @BindView(R.id.tvVehicleType)
    public TextView tvVehicleType;
    public String requestIp = "";
    /**
     * consumerGender is the text the callbacks tokenize after Decrypt, and consumerAddress
     * receives the normalized JSON that Gson then parses. Both are shared by every request, so two
     * responses handled together would overwrite each other.
     */
    public String consumerAddress;
    public String consumerGender;

    /**
     * Starts empty rather than null, so getDistrictsList returns a list until setDistrictsList
     * replaces it.
     */
    private List<Masterlist> districtsList = new ArrayList<>();
    private Location mLastKnownLocation;
    public String longitude2 = "";

    /**
     * The progress dialog opens before the call and closes at the start of onResponse. A timeout
     * hands the same request back to loadVillages instead of reporting an error; any other failure
     * goes to the error reporter.
     */
    private void getVillages(MastersRequest villagesRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createServiceAfterLogin(ApiCall.class).getVillages(villagesRequest).enqueue(new Callback<VillagesData>() {
                public void onFailure(Call<VillagesData> call, Throwable e) {
                    if (e instanceof SocketTimeoutException) {
                        GcSandOrderBooking.loadVillages(GcSandOrderBooking.this, villagesRequest);
                        return;
                    }
                    GcSandOrderBooking gcSandOrderBooking = GcSandOrderBooking.this;
                    SandOrderBookingErrorReporter.reportError(gcSandOrderBooking, R.string.please_retry, gcSandOrderBooking.activity, e, "onFailure() - Response");
                }

                public void onResponse(Call<VillagesData> call, Response<VillagesData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        android.util.Log.d("onResponse() - Response", response.body().toString());
                        android.util.Log.d("onResponse() - Response", response.body().toString());
                        try {
                            // The decrypted payload is not returned here. The next step reads
                            // consumerGender, so this call must stay before it.
                            GcSandOrderBooking.this.Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            GcSandOrderBooking gcSandOrderBooking = GcSandOrderBooking.this;
                            // nextValue() unwraps one JSON layer. A string literal such as
                            // "\"{\\\"code\\\":\\\"100\\\"}\"" yields the inner text
                            // {"code":"100"}, and an object is re-serialized by toString(). Either
                            // way, consumerAddress ends up holding object JSON for Gson.
                            gcSandOrderBooking.consumerAddress = new JSONTokener(gcSandOrderBooking.consumerGender).nextValue().toString();
                            android.util.Log.d("Format", GcSandOrderBooking.this.consumerAddress);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        VillagesData villagesData = new Gson().fromJson(GcSandOrderBooking.this.consumerAddress, VillagesData.class);
                        // Only code "100", compared without case, counts as success. A missing or
                        // empty code takes the failure path.
                        if (TextUtils.isEmpty(villagesData.getCode()) || !villagesData.getCode().equalsIgnoreCase("100")) {
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, villagesData.getMessage());
                            // On failure, previously loaded villages are cleared so the dialog
                            // cannot offer entries from an earlier request.
                            if (GcSandOrderBooking.getVillagesList(GcSandOrderBooking.this) != null && GcSandOrderBooking.getVillagesList(GcSandOrderBooking.this).size() > 0) {
                                GcSandOrderBooking.getVillagesList(GcSandOrderBooking.this).clear();
                                return;
                            }
                            return;
                        }
                        GcSandOrderBooking.setVillagesList(GcSandOrderBooking.this, villagesData.getPanchyatli());
                        // The list dialog opens only when at least one village came back. An empty
                        // result changes the stored list but shows nothing.
                        if (GcSandOrderBooking.getVillagesList(GcSandOrderBooking.this) != null && GcSandOrderBooking.getVillagesList(GcSandOrderBooking.this).size() > 0) {
                            GcSandOrderBooking.openDialogWithList(GcSandOrderBooking.this, 3);
                        }
                        android.util.Log.d("VillagesList_Size", String.valueOf(GcSandOrderBooking.getVillagesList(GcSandOrderBooking.this).size()));
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        GcSandOrderBooking.handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        try {
                            // Server errors are expected as {"error":{"message":...}}. Any other
                            // body, or a missing message, is only logged, and the user sees no
                            // toast.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            android.util.Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e2) {
                            android.util.Log.d("Server_Error_Exception", e2.getMessage());
                        }
                    }
                }
            });
            return;
        }
        SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, this.activity);
    }

    /**
     * Same request flow as getVillages. A timeout re-issues the same input through fetchDistricts.
     */
    private void getSandQuantity(CommonDropDownInput sandQunatityInput) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createServiceAfterLogin(ApiCall.class).getSandQuantity(sandQunatityInput).enqueue(new Callback<SandQuantityResponse>() {
                public void onFailure(Call<SandQuantityResponse> call, Throwable e) {
                    if (e instanceof SocketTimeoutException) {
                        GcSandOrderBooking.fetchDistricts(GcSandOrderBooking.this, sandQunatityInput);
                        return;
                    }
                    GcSandOrderBooking gcSandOrderBooking = GcSandOrderBooking.this;
                    SandOrderBookingErrorReporter.reportError(gcSandOrderBooking, R.string.please_retry, gcSandOrderBooking.activity, e, "onFailure() - Response");
                }

                public void onResponse(Call<SandQuantityResponse> call, Response<SandQuantityResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        try {
                            GcSandOrderBooking.this.Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            GcSandOrderBooking gcSandOrderBooking = GcSandOrderBooking.this;
                            gcSandOrderBooking.consumerAddress = new JSONTokener(gcSandOrderBooking.consumerGender).nextValue().toString();
                            android.util.Log.d("Format", GcSandOrderBooking.this.consumerAddress);
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                        SandQuantityResponse sandQuantityResponse = new Gson().fromJson(GcSandOrderBooking.this.consumerAddress, SandQuantityResponse.class);
                        // On success the quantities replace the stored list, and the list dialog
                        // opens only when the list is non-empty. On any other code, the stale list
                        // is cleared.
                        if (!TextUtils.isEmpty(sandQuantityResponse.getCode()) && sandQuantityResponse.getCode().equalsIgnoreCase("100")) {
                            GcSandOrderBooking.setSandQuantityList(GcSandOrderBooking.this, sandQuantityResponse.getDetails());
                            if (GcSandOrderBooking.getSandQuantityList(GcSandOrderBooking.this) != null && GcSandOrderBooking.getSandQuantityList(GcSandOrderBooking.this).size() > 0) {
                                GcSandOrderBooking.openDialogWithList(GcSandOrderBooking.this, 7);
                            }
                        } else {
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, sandQuantityResponse.getMessage());
                            if (GcSandOrderBooking.getSandQuantityList(GcSandOrderBooking.this) != null && GcSandOrderBooking.getSandQuantityList(GcSandOrderBooking.this).size() > 0) {
                                GcSandOrderBooking.getSandQuantityList(GcSandOrderBooking.this).clear();
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        GcSandOrderBooking.handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            android.util.Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e3) {
                            android.util.Log.d("Server_Error_Exception", e3.getMessage());
                        }
                    }
                }
            });
            return;
        }
        SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, this.activity);
    }

    /**
     * Same decrypt-then-parse flow. A timeout re-issues the same input through fetchDistricts.
     */
    private void getVehicleDetails(CommonDropDownInput sandQunatityInput) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createServiceAfterLogin(ApiCall.class).getVehicleDetails(sandQunatityInput).enqueue(new Callback<VehicleDetailsResponse>() {
                public void onFailure(Call<VehicleDetailsResponse> call, Throwable e) {
                    if (e instanceof SocketTimeoutException) {
                        GcSandOrderBooking.fetchDistricts(GcSandOrderBooking.this, sandQunatityInput);
                        return;
                    }
                    GcSandOrderBooking gcSandOrderBooking = GcSandOrderBooking.this;
                    SandOrderBookingErrorReporter.reportError(gcSandOrderBooking, R.string.please_retry, gcSandOrderBooking.activity, e, "onFailure() - Response");
                }

                public void onResponse(Call<VehicleDetailsResponse> call, Response<VehicleDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        try {
                            GcSandOrderBooking.this.Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            GcSandOrderBooking gcSandOrderBooking = GcSandOrderBooking.this;
                            gcSandOrderBooking.consumerAddress = new JSONTokener(gcSandOrderBooking.consumerGender).nextValue().toString();
                            android.util.Log.d("Format", GcSandOrderBooking.this.consumerAddress);
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                        VehicleDetailsResponse detailsResponse = new Gson().fromJson(GcSandOrderBooking.this.consumerAddress, VehicleDetailsResponse.class);
                        if (!TextUtils.isEmpty(detailsResponse.getCode()) && detailsResponse.getCode().equalsIgnoreCase("100")) {
                            GcSandOrderBooking.setVehiclesList(GcSandOrderBooking.this, detailsResponse.getDetails());
                            // The first vehicle returned is selected automatically, and its id is
                            // stored through setSelectedVehicleWeight. The field is then disabled
                            // and made unfocusable so the user cannot pick another.
                            if (GcSandOrderBooking.getVehiclesList(GcSandOrderBooking.this) != null && GcSandOrderBooking.getVehiclesList(GcSandOrderBooking.this).size() > 0) {
                                GcSandOrderBooking.setSelectedVehicleWeight(GcSandOrderBooking.this, String.valueOf(((com.ap.sand.models.responses.vehicles.Detail) GcSandOrderBooking.getVehiclesList(GcSandOrderBooking.this).get(0)).getVehicleId()));
                                GcSandOrderBooking.this.tvVehicleType.setText(((com.ap.sand.models.responses.vehicles.Detail) GcSandOrderBooking.getVehiclesList(GcSandOrderBooking.this).get(0)).getVehicleType());
                                GcSandOrderBooking.this.tvVehicleType.setEnabled(false);
                                GcSandOrderBooking.this.tvVehicleType.setFocusable(false);
                            }
                        } else {
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, detailsResponse.getMessage());
                            if (GcSandOrderBooking.getVehiclesList(GcSandOrderBooking.this) != null && GcSandOrderBooking.getVehiclesList(GcSandOrderBooking.this).size() > 0) {
                                GcSandOrderBooking.getVehiclesList(GcSandOrderBooking.this).clear();
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        GcSandOrderBooking.handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            android.util.Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e3) {
                            android.util.Log.d("Server_Error_Exception", e3.getMessage());
                        }
                    }
                }
            });
            return;
        }
        SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, this.activity);
    }

    /**
     * This method shows no progress dialog of its own, yet it dismisses one on every branch except
     * success. On success the dialog stays open because the estimated-cost request is chained
     * straight after.
     */
    private void getStockyardDetails(SandCostsRequest sandCostsRequest) {
        if (HFAUtils.isOnline(activity)) {
            // Uses createService, not createServiceAfterLogin, and the body is read directly
            // without Decrypt.
            RestAdapter.createService(ApiCall.class).getStockyardPrices(sandCostsRequest).enqueue(new Callback<SandCostResponse>() {
                public void onFailure(Call<SandCostResponse> call, Throwable e) {
                    if (e instanceof SocketTimeoutException) {
                        GcSandOrderBooking.fetchStockyardDetails(GcSandOrderBooking.this, sandCostsRequest);
                        return;
                    }
                    GcSandOrderBooking gcSandOrderBooking = GcSandOrderBooking.this;
                    SandOrderBookingErrorReporter.reportError(gcSandOrderBooking, R.string.please_retry, gcSandOrderBooking.activity, e, "onFailure() - Response");
                }

                public void onResponse(Call<SandCostResponse> call, Response<SandCostResponse> response) {
                    if (response.isSuccessful()) {
                        android.util.Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            GcSandOrderBooking.setStockyardsDetailsList(GcSandOrderBooking.this, response.body().getTblStockyardMasterPriceli());
                            if (GcSandOrderBooking.getStockyardsDetailsList(GcSandOrderBooking.this) != null && GcSandOrderBooking.getStockyardsDetailsList(GcSandOrderBooking.this).size() > 0) {
                                // Only the first stockyard entry is used for pricing.
                                if (!TextUtils.isEmpty("" + ((TblStockyardMasterPriceli) GcSandOrderBooking.getStockyardsDetailsList(GcSandOrderBooking.this).get(0)).getSANDPRICE())) {
                                    GcSandOrderBooking gcSandOrderBooking = GcSandOrderBooking.this;
                                    // Cost is the unit price times the selected quantity. For
                                    // example, a price of 375 with quantity "20" gives 7500.
                                    GcSandOrderBooking.setSandCost(gcSandOrderBooking, ((TblStockyardMasterPriceli) GcSandOrderBooking.getStockyardsDetailsList(gcSandOrderBooking).get(0)).getSANDPRICE() * GcSandOrderBooking.this.parseDoubleSafe(GcSandOrderBooking.getSelectedQuantity(gcSandOrderBooking)));
                                    GcSandOrderBooking gcSandOrderBooking2 = GcSandOrderBooking.this;
                                    gcSandOrderBooking2.tvSandCost.setText(String.valueOf(GcSandOrderBooking.getSandCost(gcSandOrderBooking2)));
                                } else {
                                    GcSandOrderBooking.this.tvSandCost.setText("NA");
                                }
                                if (!TextUtils.isEmpty("" + ((TblStockyardMasterPriceli) GcSandOrderBooking.getStockyardsDetailsList(GcSandOrderBooking.this).get(0)).getDEPOTRANSPORT())) {
                                    GcSandOrderBooking gcSandOrderBooking3 = GcSandOrderBooking.this;
                                    // Handling charges follow the same rule, using DEPOTRANSPORT
                                    // as the per-unit rate.
                                    GcSandOrderBooking.setHandlingCharges(gcSandOrderBooking3, ((TblStockyardMasterPriceli) GcSandOrderBooking.getStockyardsDetailsList(gcSandOrderBooking3).get(0)).getDEPOTRANSPORT() * GcSandOrderBooking.this.parseDoubleSafe(GcSandOrderBooking.getSelectedQuantity(gcSandOrderBooking3)));
                                    GcSandOrderBooking gcSandOrderBooking4 = GcSandOrderBooking.this;
                                    gcSandOrderBooking4.tvHandlingCharges.setText(String.valueOf(GcSandOrderBooking.getHandlingCharges(gcSandOrderBooking4)));
                                } else {
                                    GcSandOrderBooking.this.tvHandlingCharges.setText("NA");
                                }
                            }
                            // The estimated-cost request is sent whenever the code is "100", even
                            // when no stockyard entries came back and the cost fields were left
                            // untouched.
                            EstimatedCostRequest estimatedCostRequest = new EstimatedCostRequest();
                            estimatedCostRequest.setPCONSUMERMOBILE(Preferences.getIns().getUserID());
                            // Distance is sent as text from getDistInMeters, and quantity as the
                            // selected text unchanged.
                            estimatedCostRequest.setPDISTANCE(String.valueOf(GcSandOrderBooking.getDistInMeters(GcSandOrderBooking.this)));
                            estimatedCostRequest.setPQUANTITY(GcSandOrderBooking.getSelectedQuantity(GcSandOrderBooking.this));
                            estimatedCostRequest.setP_DISTRICT(GcSandOrderBooking.getSelectedDistrictCode(GcSandOrderBooking.this));
                            // P_TRIPS is filled from the selected mandal code.
                            estimatedCostRequest.setP_TRIPS(GcSandOrderBooking.getSelectedMandalCode(GcSandOrderBooking.this));
                            estimatedCostRequest.setPTYPE("5");
                            GcSandOrderBooking.fetchEstimatedCost(GcSandOrderBooking.this, estimatedCostRequest);
                        } else {
                            // The chain stops here, so the dialog must be closed on this branch.
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, response.body().getMessage());
                            if (GcSandOrderBooking.getStockyardsDetailsList(GcSandOrderBooking.this) != null && GcSandOrderBooking.getStockyardsDetailsList(GcSandOrderBooking.this).size() > 0) {
                                GcSandOrderBooking.getStockyardsDetailsList(GcSandOrderBooking.this).clear();
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        SPSProgressDialog.dismissProgressDialog();
                        GcSandOrderBooking.handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        try {
                            SPSProgressDialog.dismissProgressDialog();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            android.util.Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e2) {
                            android.util.Log.d("Server_Error_Exception", e2.getMessage());
                        }
                    }
                }
            });
            return;
        }
        SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, this.activity);
    }

    /**
     * Shows a progress dialog but does not dismiss it on success, leaving it for whatever uses
     * dest next. Every other response branch dismisses it.
     */
    private void getStockyardLatLngs(StockyardLatLongsRequest stockyardLatLongsRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getNewStockyards(stockyardLatLongsRequest).enqueue(new Callback<StockyardLatLongsResponse>() {
                public void onFailure(Call<StockyardLatLongsResponse> call, Throwable e) {
                    if (e instanceof SocketTimeoutException) {
                        GcSandOrderBooking.invokeStockyardLatLngs(GcSandOrderBooking.this, stockyardLatLongsRequest);
                        return;
                    }
                    GcSandOrderBooking gcSandOrderBooking = GcSandOrderBooking.this;
                    SandOrderBookingErrorReporter.reportError(gcSandOrderBooking, R.string.please_retry, gcSandOrderBooking.activity, e, "onFailure() - Response");
                }

                public void onResponse(Call<StockyardLatLongsResponse> call, Response<StockyardLatLongsResponse> response) {
                    if (response.isSuccessful()) {
                        android.util.Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            GcSandOrderBooking.setStockyardLatitude(GcSandOrderBooking.this, response.body().getSTOCKYARDLAT());
                            GcSandOrderBooking.setStockyardLongitude(GcSandOrderBooking.this, response.body().getSTOCKYARDLONG());
                            // Both coordinates must be numeric text. Double.valueOf throws on
                            // anything else, and that exception would escape this callback.
                            GcSandOrderBooking.setDest(GcSandOrderBooking.this, new LatLng(Double.valueOf(GcSandOrderBooking.getStockyardLatitude(GcSandOrderBooking.this)).doubleValue(), Double.valueOf(GcSandOrderBooking.getStockyardLongitude(GcSandOrderBooking.this)).doubleValue()));
                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, response.body().getMessage());
                            // On failure, the stored coordinates are reset and dest is set to null
                            // so no earlier stockyard is reused. 8 is View.GONE, which hides the
                            // payment button until a later successful lookup.
                            GcSandOrderBooking.setStockyardLatitude(GcSandOrderBooking.this, "");
                            GcSandOrderBooking.setStockyardLongitude(GcSandOrderBooking.this, "");
                            GcSandOrderBooking.setDest(GcSandOrderBooking.this, null);
                            GcSandOrderBooking.this.btnMakePayment.setVisibility(8);
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        SPSProgressDialog.dismissProgressDialog();
                        GcSandOrderBooking.handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        try {
                            SPSProgressDialog.dismissProgressDialog();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            android.util.Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e2) {
                            android.util.Log.d("Server_Error_Exception", e2.getMessage());
                        }
                    }
                }
            });
            return;
        }
        SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, this.activity);
    }

    /**
     * viewID must belong to the current layout, because findViewById returns null otherwise.
     * Asking the parent to focus the view makes a scrolling parent bring it on screen.
     */
    private void getTargetView(int viewID) {
        View yourTargetView = findViewById(viewID);
        yourTargetView.getParent().requestChildFocus(yourTargetView, yourTargetView);
    }

    // Item-click handlers of the list dialog
    public static void callShowDialogWithListLambda2(GcSandOrderBooking booking, AdapterView view, View view1, int position, long id) {
        booking._lambda$showDialogWithList$2(view, view1, position, id);
    }

    /**
     * The static accessors take the instance explicitly, so anonymous callbacks and helper classes
     * can reach private state and methods.
     */
    public static List getDistrictsList(GcSandOrderBooking booking) {
        return booking.districtsList;
    }

    public static void submitNewSandOrder(GcSandOrderBooking booking, NewSandOrderRequest request) {
        booking.bookNewSandOrder(request);
    }

    public static void callShowDialogWithListLambda4(GcSandOrderBooking booking, AdapterView view, View view1, int position, long id) {
        booking._lambda$showDialogWithList$4(view, view1, position, id);
    }

    /**
     * Returns the same list it stores, so callers can chain on it. Passing null makes
     * getDistrictsList return null.
     */
    public static List setDistrictsList(GcSandOrderBooking booking, List districtsList) {
        booking.districtsList = districtsList;
        return districtsList;
    }

    public static Location getLastKnownLocation(GcSandOrderBooking booking) {
        return booking.mLastKnownLocation;
    }
}
