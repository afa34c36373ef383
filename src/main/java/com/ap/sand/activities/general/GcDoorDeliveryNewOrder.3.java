package com.ap.sand.activities.general;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.LocationRequestFactory;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.GCStockyardsAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.CurrentTimeRequest;
import com.ap.sand.models.requests.GCOrderBookingRequest;
import com.ap.sand.models.requests.LatestUpdateRequest;
import com.ap.sand.models.requests.OrderCheckRequest;
import com.ap.sand.models.responses.CurrentTimeResponse;
import com.ap.sand.models.responses.districts.DistrictsData;
import com.ap.sand.models.responses.stock_availability.TblStockyardMasterPriceli;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for placing a door-delivery sand order. It captures the device location, loads districts,
 * and books the order only after a server time check. GCStockyardsAdapter reports the chosen
 * stockyard back through CallbackInterface.
 */
public class GcDoorDeliveryNewOrder extends AppCompatActivity implements GCStockyardsAdapter.CallbackInterface {
    public GcDoorDeliveryNewOrder context;
    public List<Address> addressList;

    public String district = "";
    public String constructionType = "";
    public String selectedVillageFilter = "";
    public String quantityCodeText = "";

    public String district2 = "";
    public String districtCodeText = "";
    public String mandal = "";
    public String pinCode = "";
    public String ruralUrban = "";

    /**
     * Sent as the stockyard ID in the booking request. It starts empty, so a booking made before a
     * stockyard is chosen carries "".
     */
    public String lastStockyardId = "";

    /**
     * Both are filled in getDeviceLocation as decimal strings. currentLatitude gets the latitude
     * and stockyardId gets the longitude, and both are copied into Preferences.
     */
    public String currentLatitude;
    public String stockyardId;

    @BindView(R.id.etDeliveryLocation)
    public EditText etDeliveryLocation;

    @BindView(R.id.etDeliveryLandMark)
    public EditText etDeliveryLandMark;

    private FusedLocationProviderClient mFusedLocationProviderClient;

    public LatLng currentLatLng;
    @BindView(R.id.tvNetPayment)
    public TextView tvNetPayment;

    public Geocoder geocoder;
    public TblStockyardMasterPriceli selectedStockyard;


    /*Fetches the server time, then checks the user's existing orders*/
    private void getCurrentNewTime(CurrentTimeRequest currentTimeRequest) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            Call<CurrentTimeResponse> call = RestAdapter.createService(ApiCall.class).getCurrentTime(currentTimeRequest);
            call.enqueue(new Callback<CurrentTimeResponse>() {
                @Override
                public void onFailure(Call<CurrentTimeResponse> call, Throwable t) {
                    // Every timeout re-sends the same request through requestCurrentNewTime, with
                    // no retry counter in this callback. Other failures go to the error reporter
                    // with the please_retry message.
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryNewOrder.requestCurrentNewTime(GcDoorDeliveryNewOrder.this, currentTimeRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this,
                                R.string.please_retry, context, t, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<CurrentTimeResponse> call, Response<CurrentTimeResponse> response) {

                    // Unlike getCurrentTime, the progress dialog is not dismissed on success. It
                    // stays up while the chained order-check or alert request is issued.
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        // An empty or null code, or any value other than "1" (compared ignoring
                        // case), takes the alert path. A missing code never starts the order
                        // check.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("1")) {
                            OrderCheckRequest orderCheckRequest = new OrderCheckRequest();
                            // FTYPE "7" selects the order check and is sent with the logged-in
                            // user ID from Preferences.
                            orderCheckRequest.setFTYPE("7");
                            orderCheckRequest.setUsername(Preferences.getIns().getUserID());
                            GcDoorDeliveryNewOrder.requestOrderCheck(GcDoorDeliveryNewOrder.this, orderCheckRequest);
                        } else {
                            LatestUpdateRequest latestUpdateRequest = new LatestUpdateRequest();
                            latestUpdateRequest.setFTYPE("1");
                            latestUpdateRequest.setUsername(Preferences.getIns().getUserID());
                            GcDoorDeliveryNewOrder.requestBookingTimeAlert(GcDoorDeliveryNewOrder.this, latestUpdateRequest);
                        }
                    } else {
                        // 401, 403 and 0 are all treated as an expired session. Preferences are
                        // cleared before LoginActivity starts, so the login screen sees no stored
                        // user.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            SPSProgressDialog.dismissProgressDialog();
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes every existing activity in
                            // the task, so Back cannot return to this screen after logout.
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                SPSProgressDialog.dismissProgressDialog();
                                // The error body is expected as {"error":{"message":"..."}}. If it
                                // is not JSON or lacks those keys, the exception is only logged
                                // and the user sees no toast.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    /*Fetches the server time, then books the order*/
    private void getCurrentTime(CurrentTimeRequest currentTimeRequest) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            Call<CurrentTimeResponse> call = RestAdapter.createService(ApiCall.class).getCurrentTime(currentTimeRequest);
            call.enqueue(new Callback<CurrentTimeResponse>() {
                @Override
                public void onFailure(Call<CurrentTimeResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryNewOrder.requestCurrentTime(GcDoorDeliveryNewOrder.this, currentTimeRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this,
                                R.string.please_retry, context, t, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<CurrentTimeResponse> call, Response<CurrentTimeResponse> response) {
                    // The dialog is dismissed before any branch runs, so the booking call that
                    // follows has to manage its own progress display.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("1")) {
                            // Both availability checks must pass before a request is built. If
                            // either fails, nothing further happens in this callback.
                            if (GcDoorDeliveryNewOrder.isDoorDeliveryAvailability(GcDoorDeliveryNewOrder.this)) {

                                if (GcDoorDeliveryNewOrder.isQuantityDeliveryAvailability(GcDoorDeliveryNewOrder.this)) {
                                    GCOrderBookingRequest orderBookingRequest = new GCOrderBookingRequest();
                                    orderBookingRequest.setTYPEOFWORK(district);
                                    orderBookingRequest.setTYPEOFCONSTRUCTION(constructionType);
                                    orderBookingRequest.setSIZEOFCONSTRUCTION(selectedVillageFilter);
                                    orderBookingRequest.setPERMITQUANTITY(mandal);
                                    orderBookingRequest.setADDRESS(etDeliveryLocation.getText().toString());
                                    orderBookingRequest.setLANDMARK(etDeliveryLandMark.getText().toString());
                                    orderBookingRequest.setDISTRICTID(districtCodeText);
                                    // Delivery coordinates come from the user-selected point. The
                                    // capture coordinates below come from the device location that
                                    // getDeviceLocation stored in Preferences.
                                    orderBookingRequest.seteDeliveryLatitude(GcDoorDeliveryNewOrder.getSelectedDeliveryLatitude(GcDoorDeliveryNewOrder.this));
                                    orderBookingRequest.seteDeliveryLongitude(GcDoorDeliveryNewOrder.getSelectedDeliveryLongitude(GcDoorDeliveryNewOrder.this));
                                    orderBookingRequest.setESandStockyardID(lastStockyardId);
                                    orderBookingRequest.seteStockyardName(GcDoorDeliveryNewOrder.getSelectedStockyardName(GcDoorDeliveryNewOrder.this));
                                    orderBookingRequest.seteStockyardLatitude(GcDoorDeliveryNewOrder.getStockyardLatitude(GcDoorDeliveryNewOrder.this));
                                    orderBookingRequest.seteStockyardLongitude(GcDoorDeliveryNewOrder.getStockyardLongitude(GcDoorDeliveryNewOrder.this));
                                    orderBookingRequest.setREQUIREDQUANTITY(quantityCodeText);
                                    // The amount is taken from the displayed text as it stands, so
                                    // any formatting in tvNetPayment reaches the server unchanged.
                                    orderBookingRequest.setESandTotalAmount(tvNetPayment.getText().toString());
                                    orderBookingRequest.setFULLNAME(district2);
                                    orderBookingRequest.setADDRESSFLAG("true"); // always true hardcoded
                                    orderBookingRequest.setPINCODE(pinCode);
                                    orderBookingRequest.setGPWARDID("0"); // always 0 hardcoded
                                    orderBookingRequest.setMANDALID("0"); // always 0 hardcoded
                                    orderBookingRequest.setRURALURBAN(ruralUrban);
                                    orderBookingRequest.setCERTIFICATEPATH("");
                                    orderBookingRequest.setEOfficerCAPGEOADDRESS("MOB");
                                    // These three values are only as current as the last
                                    // getDeviceLocation run. Without one, they hold whatever
                                    // Preferences already contains.
                                    orderBookingRequest.setESandCAPLAT(Preferences.getIns().getLatitute());
                                    orderBookingRequest.setESandCAPLONG(Preferences.getIns().getLongitude());
                                    orderBookingRequest.setE_Sand_CAP_GEOADDRESS(Preferences.getIns().getGeoAddress());
                                    orderBookingRequest.setESandCaptuerby(Preferences.getIns().getUserID());
                                    orderBookingRequest.setESandCGST("0");
                                    orderBookingRequest.setESandIMENOIP(Preferences.getIns().getIMEI());
                                    orderBookingRequest.setESandPrice(GcDoorDeliveryNewOrder.getStocyardPrice(GcDoorDeliveryNewOrder.this));
                                    orderBookingRequest.setESandPurpose(constructionType);
                                    orderBookingRequest.setESandQuantity(quantityCodeText);
                                    orderBookingRequest.setESandSGST(GcDoorDeliveryNewOrder.getTransportCharge(GcDoorDeliveryNewOrder.this));
                                    orderBookingRequest.setESandSource("MOB");
                                    orderBookingRequest.setESandVehicleNumber(selectedVillageFilter);
                                    orderBookingRequest.setESign("dig");
                                    orderBookingRequest.setPORDERID("");
                                    orderBookingRequest.setPREPORTTYPE("2");
                                    orderBookingRequest.setGeoaddress(GcDoorDeliveryNewOrder.getSelectedLocation(GcDoorDeliveryNewOrder.this));
                                    // Distance and travel time are sent as their String.valueOf
                                    // forms, so the number type returned by the getters decides
                                    // the text, for example "1520" or "1520.0".
                                    orderBookingRequest.setDistance(String.valueOf(GcDoorDeliveryNewOrder.getDistInMeters(GcDoorDeliveryNewOrder.this)));
                                    orderBookingRequest.setDistancetime(String.valueOf(GcDoorDeliveryNewOrder.getTimeInMSeconds(GcDoorDeliveryNewOrder.this)));
                                    orderBookingRequest.setDelverytime(GcDoorDeliveryNewOrder.getSelectedHours(GcDoorDeliveryNewOrder.this));
                                    orderBookingRequest.setESandTotalAmount(tvNetPayment.getText().toString());
                                    GcDoorDeliveryNewOrder.bookFirstOrder(GcDoorDeliveryNewOrder.this, orderBookingRequest);
                                }
                            }
                        } else {
                            LatestUpdateRequest latestUpdateRequest = new LatestUpdateRequest();
                            latestUpdateRequest.setFTYPE("1");
                            latestUpdateRequest.setUsername(Preferences.getIns().getUserID());
                            GcDoorDeliveryNewOrder.requestBookingTimeAlert(GcDoorDeliveryNewOrder.this, latestUpdateRequest);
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
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }


    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                // A failed task only shows a short toast. Fields and Preferences keep their
                // earlier values.
                if (task.isSuccessful()) {
                    GcDoorDeliveryNewOrder.setLastKnownLocation(GcDoorDeliveryNewOrder.this, task.getResult());
                    // getLastLocation can succeed with a null result, for example when no fix has
                    // been cached yet. In that case the method returns without a message.
                    if (GcDoorDeliveryNewOrder.getLastKnownLocation(GcDoorDeliveryNewOrder.this) == null) {
                        return;
                    }
                    // Without a Geocoder backend the coordinates are not stored either, because
                    // this return comes before the Preferences writes.
                    if (!Geocoder.isPresent()) { //if geoCoder isn't available, geoLocate won't work
                        Toast.makeText(GcDoorDeliveryNewOrder.this, "No Geo Coder Available", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (GcDoorDeliveryNewOrder.getLastKnownLocation(GcDoorDeliveryNewOrder.this) != null) {
                        currentLatLng = new LatLng(GcDoorDeliveryNewOrder.getLastKnownLocation(GcDoorDeliveryNewOrder.this).getLatitude(),
                                GcDoorDeliveryNewOrder.getLastKnownLocation(GcDoorDeliveryNewOrder.this).getLongitude());
                        currentLatitude = String.valueOf(currentLatLng.latitude);
                        stockyardId = String.valueOf(currentLatLng.longitude);
                        Log.d("Latitude", currentLatitude);
                        Log.d("Longitude", stockyardId);
                        Preferences.getIns().setLatitude("" + currentLatitude);
                        Preferences.getIns().setLongitude("" + stockyardId);
                        try {
                            // The geocoder field must already be set before this runs. An
                            // IOException leaves addressList at its previous value, so an address
                            // from an earlier lookup can be reused.
                            addressList = geocoder.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (addressList != null && addressList.size() > 0) {
                            String locality = addressList.get(0).getLocality();
                            String sublocality = addressList.get(0).getAdminArea();
                            String country = addressList.get(0).getCountryName();
                            String postalCode = addressList.get(0).getPostalCode();
                            String featureName = addressList.get(0).getFeatureName();
                            // Null parts are concatenated as the text "null". For example, feature
                            // "12" with no locality gives "12,null,<admin area>,<country>,<postal
                            // code>".
                            String geoAddress = featureName + "," + locality + "," + sublocality + "," + country + "," + postalCode;
                            Log.d("Geo_Address", featureName + "," + locality + "," + sublocality + "," + country + "," + postalCode);
                            Preferences.getIns().setGeoAddress(geoAddress);
                        }

                    } else {
                        final LocationRequest locationRequest = LocationRequestFactory.create(10000L, 5000L, LocationRequest.PRIORITY_HIGH_ACCURACY);
                        GcDoorDeliveryNewOrder.setLocationCallback(GcDoorDeliveryNewOrder.this, new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                if (locationResult == null) {
                                    return;
                                }
                                // The callback removes itself after the first result, so it yields
                                // a single location rather than continuous updates.
                                GcDoorDeliveryNewOrder.setLastKnownLocation(GcDoorDeliveryNewOrder.this, locationResult.getLastLocation());
                                GcDoorDeliveryNewOrder.getFusedLocationClient(GcDoorDeliveryNewOrder.this)
                                        .removeLocationUpdates(GcDoorDeliveryNewOrder.getLocationCallback(GcDoorDeliveryNewOrder.this));
                            }
                        });
                        GcDoorDeliveryNewOrder.getFusedLocationClient(GcDoorDeliveryNewOrder.this)
                                .requestLocationUpdates(locationRequest, GcDoorDeliveryNewOrder.getLocationCallback(GcDoorDeliveryNewOrder.this), null);
                    }
                } else {
                    Toast.makeText(GcDoorDeliveryNewOrder.this, "unable to get last location", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Loads the district list. Code "100" means success and replaces the stored list. Any other
     * code shows the server message and empties the list, so stale districts are not kept.
     */
    private void getDistricts(CommonDropDownInput parameter) {
        if (HFAUtils.isOnline(context)) {
            Call<DistrictsData> call = RestAdapter.createService(ApiCall.class).getDistricts(parameter);
            call.enqueue(new Callback<DistrictsData>() {
                @Override
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    // A timeout re-sends the same parameter through requestDistricts. Other
                    // failures go to the error reporter.
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryNewOrder.requestDistricts(GcDoorDeliveryNewOrder.this, parameter);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this,
                                R.string.please_retry, context, t, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            GcDoorDeliveryNewOrder.setStockyardDistrictsList(GcDoorDeliveryNewOrder.this, response.body().getMasterlist());

                            Log.d("DistrictsList_Size", String.valueOf(GcDoorDeliveryNewOrder.getStockyardDistrictsList(GcDoorDeliveryNewOrder.this).size()));

                            if (GcDoorDeliveryNewOrder.getStockyardDistrictsList(GcDoorDeliveryNewOrder.this) != null) {
                                GcDoorDeliveryNewOrder.getStockyardDistrictsList(GcDoorDeliveryNewOrder.this).size();
                            }
                        } else {
                            // The server's own message is shown as is. If getMessage is null or
                            // empty, the toast carries no useful text.
                            HFAUtils.showToast(context,response.body().getMessage());
                            if (GcDoorDeliveryNewOrder.getStockyardDistrictsList(GcDoorDeliveryNewOrder.this) != null
                                    && GcDoorDeliveryNewOrder.getStockyardDistrictsList(GcDoorDeliveryNewOrder.this).size() > 0) {
                                GcDoorDeliveryNewOrder.getStockyardDistrictsList(GcDoorDeliveryNewOrder.this).clear();
                            }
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
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }
}
