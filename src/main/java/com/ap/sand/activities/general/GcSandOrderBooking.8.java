package com.ap.sand.activities.general;

import android.annotation.SuppressLint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.LocationRequestFactory;
import com.ap.sand.adapters.NearByAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.CurrentTimeRequest;
import com.ap.sand.models.requests.NewSandOrderRequest;
import com.ap.sand.models.responses.CurrentTimeResponse;
import com.ap.sand.models.responses.districts.DistrictsData;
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
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.io.IOException;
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
 * The screen collects delivery details and the device position, fetches the server time before
 * sending a new sand order, and loads district lists for selection.
 */
public class GcSandOrderBooking extends AppCompatActivity implements OnMapReadyCallback, NearByAdapter.CallbackInterface {

    @BindView(R.id.etDelPincode)
    public EditText etDelPincode;
    @BindView(R.id.etSizeOfConstruction)
    public EditText etSizeOfConstruction;

    @BindView(R.id.etDelMobile)
    public EditText etDelMobile;
    @BindView(R.id.tvGeoAddress)
    public TextView tvGeoAddress;
    @BindView(R.id.etDelLandMark)
    public EditText etDelLandMark;
    @BindView(R.id.etAddress)
    public EditText etAddress;
    @BindView(R.id.etStreetName)
    public EditText etStreetName;
    public Geocoder geocoder;
    public View rootView;
    public GcSandOrderBooking activity;
    /**
     * The capture coordinates are kept as strings and start empty. They stay empty in the order
     * request until a location fix is stored.
     */
    public String latitude = "", longitude = "", requestIp = "", longitude2 = "";
    public List<Address> addressList = new ArrayList<>();
    private FusedLocationProviderClient mFusedLocationProviderClient;
    public LatLng currentLatLng;
    /**
     * These are sent as the delivery coordinates, separate from the capture coordinates in
     * latitude and longitude.
     */
    public String currentLatitude = "", currentLongitude = "";
    /**
     * These two fields are shared by both district loaders. A response that arrives later
     * overwrites what an earlier one stored.
     */
    public String decryptedResponse;
    public String formattedJson;
    //Current Time
    private void getCurrentTime(final CurrentTimeRequest request)

    {
        if (HFAUtils.isOnline(activity))
        {
            SPSProgressDialog.showProgressDialog(activity);
            // This call uses createService, while the district loaders use
            // createServiceAfterLogin.
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            Call<CurrentTimeResponse> requestCall = apiCall.getCurrentTime(request);
            requestCall.enqueue(new Callback<CurrentTimeResponse>()
            {
                @Override
                public void onResponse(Call<CurrentTimeResponse> call, Response<CurrentTimeResponse> response)
                {
                    // The dialog is dismissed before branching, so every response path hides it.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful())
                    {
                        // A successful response is assumed to carry a body.
                        Log.d("onResponse() - Response", response.body().toString());
                        // The empty check comes first, so a null code falls to the other branch
                        // instead of throwing.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("1"))
                        {
                            NewSandOrderRequest newRequest = new NewSandOrderRequest();

                            // The geo address comes from the last geocoding result stored by the
                            // location handler.
                            newRequest.setPCAPGEO(GcSandOrderBooking.getGeoAddress4(GcSandOrderBooking.this));
                            newRequest.setPCAPLAT(GcSandOrderBooking.this.latitude);
                            newRequest.setPCAPLONG(GcSandOrderBooking.this.longitude);
                            newRequest.setPCAPTUREDBY(Preferences.getIns().getUserID());
                            newRequest.setPCITIZENNAME(GcSandOrderBooking.getConsumerDetails2(GcSandOrderBooking.this).getCITIZENNAME());
                            newRequest.setPCONSTID(GcSandOrderBooking.getConstituencyCode(GcSandOrderBooking.this));
                            newRequest.setPCONSUMERUID(GcSandOrderBooking.getConsumerAadhaar(GcSandOrderBooking.this));
                            // Field text is sent as typed, without trimming or validation.
                            newRequest.setPDALTMOBILENO(GcSandOrderBooking.this.etDelMobile.getText().toString());
                            newRequest.setPDELDIST(GcSandOrderBooking.getSelectedDistrictCode(GcSandOrderBooking.this));
                            newRequest.setPDELIVERLOCATON(GcSandOrderBooking.this.tvGeoAddress.getText().toString());
                            newRequest.setPDELLAT(GcSandOrderBooking.this.currentLatitude);
                            newRequest.setPDELLONG(GcSandOrderBooking.this.currentLongitude);
                            newRequest.setPDELMANDAL(GcSandOrderBooking.getSelectedMandalCode(GcSandOrderBooking.this));
                            newRequest.setPDELWARD(GcSandOrderBooking.getSelectedVillageCode(GcSandOrderBooking.this));
                            newRequest.setPDOB(GcSandOrderBooking.getConsumerDetails2(GcSandOrderBooking.this).getDOBDT());
                            newRequest.setPDOORNO(GcSandOrderBooking.getConsumerDetails2(GcSandOrderBooking.this).getDOORNO());
                            newRequest.setPESTIMATEDHOURS(String.valueOf(GcSandOrderBooking.getTimeInMSeconds(GcSandOrderBooking.this)));
                            newRequest.setPESTIMATEMETERS(String.valueOf(GcSandOrderBooking.getDistInMeters(GcSandOrderBooking.this)));
                            newRequest.setPGENDER(GcSandOrderBooking.getConsumerDetails2(GcSandOrderBooking.this).getGENDER());
                            newRequest.setPGSWSDIST(GcSandOrderBooking.getGswsDistrictCode(GcSandOrderBooking.this));
                            newRequest.setPGSWSMANDAL(GcSandOrderBooking.getGswsMandalCode(GcSandOrderBooking.this));
                            newRequest.setPGSWSSEC(GcSandOrderBooking.getGswsCode(GcSandOrderBooking.this));
                            newRequest.setPGSWSTRXID("");
                            newRequest.setPHOUSEHOLDID(GcSandOrderBooking.getConsumerDetails2(GcSandOrderBooking.this).getHHID());
                            newRequest.setPIMENOIP(GcSandOrderBooking.this.requestIp);
                            // Address, street and landmark are always joined with two commas, even
                            // when a field is blank. For example, an address of "12-3", an empty
                            // street and a landmark of "Temple" give "12-3,,Temple".
                            newRequest.setPLANDMARK(GcSandOrderBooking.this.etAddress.getText().toString() + "," + GcSandOrderBooking.this.etStreetName.getText().toString() + "," + GcSandOrderBooking.this.etDelLandMark.getText().toString());
                            newRequest.setPMOBILENUM(GcSandOrderBooking.getConsumerMobile(GcSandOrderBooking.this));
                            newRequest.setPPINCODE(GcSandOrderBooking.this.etDelPincode.getText().toString());
                            newRequest.setPPRESENTREQUIREDQUANTITY(GcSandOrderBooking.getSelectedQuantity(GcSandOrderBooking.this));
                            newRequest.setPRESIDENTTYPE(GcSandOrderBooking.getSelectedTypeOfWorkCode(GcSandOrderBooking.this));
                            newRequest.setPRURALURBAN(GcSandOrderBooking.getConsumerDetails2(GcSandOrderBooking.this).getRURALURBANFLAG());
                            newRequest.setP_DEL_RU(GcSandOrderBooking.getSelectedROrU(GcSandOrderBooking.this));
                            newRequest.setPSIZEOFCONSTRUCTION(GcSandOrderBooking.this.etSizeOfConstruction.getText().toString());
                            // The source, type, user type and construction type are fixed values
                            // for this screen. The transaction id fields are sent empty.
                            newRequest.setPSOURCE("MOB");
                            newRequest.setPSTOCKYARDID(GcSandOrderBooking.getStockyardCode(GcSandOrderBooking.this));
                            newRequest.setPTRANSACTIONID("");
                            newRequest.setPType("1");
                            newRequest.setPTYPEOFCONSTRUCTION("0");
                            newRequest.setPTYPEOFWORK("");
                            newRequest.setPUSERTYPE("GENERALCONSUMER");

                            GcSandOrderBooking.sendNewSandOrder(GcSandOrderBooking.this, newRequest);
                        }
                    else
                        {
                            NewSandOrderRequest newRequest = new NewSandOrderRequest();
                            newRequest.setPCAPGEO(GcSandOrderBooking.getGeoAddress4(GcSandOrderBooking.this));
                            newRequest.setPCAPLAT(GcSandOrderBooking.this.latitude);
                            newRequest.setPCAPLONG(GcSandOrderBooking.this.longitude);
                            newRequest.setPCAPTUREDBY(Preferences.getIns().getUserID());
                            newRequest.setPCITIZENNAME(GcSandOrderBooking.getConsumerDetails2(GcSandOrderBooking.this).getCITIZENNAME());
                            newRequest.setPCONSTID(GcSandOrderBooking.getConstituencyCode(GcSandOrderBooking.this));
                            newRequest.setPCONSUMERUID(GcSandOrderBooking.getConsumerAadhaar(GcSandOrderBooking.this));
                            newRequest.setPDALTMOBILENO(GcSandOrderBooking.this.etDelMobile.getText().toString());
                            newRequest.setPDELDIST(GcSandOrderBooking.getSelectedDistrictCode(GcSandOrderBooking.this));
                            newRequest.setPDELIVERLOCATON(GcSandOrderBooking.this.tvGeoAddress.getText().toString());
                            newRequest.setPDELLAT(GcSandOrderBooking.this.currentLatitude);
                            newRequest.setPDELLONG(GcSandOrderBooking.this.currentLongitude);
                            newRequest.setPDELMANDAL(GcSandOrderBooking.getSelectedMandalCode(GcSandOrderBooking.this));
                            newRequest.setPDELWARD(GcSandOrderBooking.getSelectedVillageCode(GcSandOrderBooking.this));
                            newRequest.setPDOB(GcSandOrderBooking.getConsumerDetails2(GcSandOrderBooking.this).getDOBDT());
                            newRequest.setPDOORNO(GcSandOrderBooking.getConsumerDetails2(GcSandOrderBooking.this).getDOORNO());
                            newRequest.setPESTIMATEDHOURS(String.valueOf(GcSandOrderBooking.getTimeInMSeconds(GcSandOrderBooking.this)));
                            newRequest.setPESTIMATEMETERS(String.valueOf(GcSandOrderBooking.getDistInMeters(GcSandOrderBooking.this)));
                            newRequest.setPGENDER(GcSandOrderBooking.getConsumerDetails2(GcSandOrderBooking.this).getGENDER());
                            newRequest.setPGSWSDIST(GcSandOrderBooking.getGswsDistrictCode(GcSandOrderBooking.this));
                            newRequest.setPGSWSMANDAL(GcSandOrderBooking.getGswsMandalCode(GcSandOrderBooking.this));
                            newRequest.setPGSWSSEC(GcSandOrderBooking.getGswsCode(GcSandOrderBooking.this));
                            newRequest.setPGSWSTRXID("");
                            newRequest.setPHOUSEHOLDID(GcSandOrderBooking.getConsumerDetails2(GcSandOrderBooking.this).getHHID());
                            newRequest.setPIMENOIP(GcSandOrderBooking.this.requestIp);
                            newRequest.setPLANDMARK(GcSandOrderBooking.this.etAddress.getText().toString() + "," + GcSandOrderBooking.this.etStreetName.getText().toString() + "," + GcSandOrderBooking.this.etDelLandMark.getText().toString());
                            newRequest.setPMOBILENUM(GcSandOrderBooking.getConsumerMobile(GcSandOrderBooking.this));
                            newRequest.setPPINCODE(GcSandOrderBooking.this.etDelPincode.getText().toString());
                            newRequest.setPPRESENTREQUIREDQUANTITY(GcSandOrderBooking.getSelectedQuantity(GcSandOrderBooking.this));
                            newRequest.setPRESIDENTTYPE(GcSandOrderBooking.getSelectedTypeOfWorkCode(GcSandOrderBooking.this));
                            newRequest.setPRURALURBAN(GcSandOrderBooking.getConsumerDetails2(GcSandOrderBooking.this).getRURALURBANFLAG());
                            newRequest.setP_DEL_RU(GcSandOrderBooking.getSelectedROrU(GcSandOrderBooking.this));
                            newRequest.setPSIZEOFCONSTRUCTION(GcSandOrderBooking.this.etSizeOfConstruction.getText().toString());
                            newRequest.setPSOURCE("MOB");
                            newRequest.setPSTOCKYARDID(GcSandOrderBooking.getStockyardCode(GcSandOrderBooking.this));
                            newRequest.setPTRANSACTIONID("");
                            newRequest.setPType("1");
                            newRequest.setPTYPEOFCONSTRUCTION("0");
                            newRequest.setPTYPEOFWORK("");
                            newRequest.setPUSERTYPE("GENERALCONSUMER");

                            GcSandOrderBooking.sendNewSandOrder(GcSandOrderBooking.this, newRequest);
                        }
                    }
                    else if (response.code() == 403 || response.code() == 401 || response.code() == 0)
                    {
                        GcSandOrderBooking.handleSessionExpired(GcSandOrderBooking.this);
                    }
                    else
                        {
                        // The error body is read once into a JSONObject and then reused, because
                        // an OkHttp response body can be consumed only once. It is expected to
                        // look like {"error":{"message":...}}. Any other shape only logs, and no
                        // toast is shown.
                        try
                        {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));

                            HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                        }
                        catch (Exception e)
                        {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }
                @Override
                public void onFailure(Call<CurrentTimeResponse> call, Throwable t)
                {
                    // Only a socket timeout is retried, with the same request object. Every other
                    // failure goes to the error reporter with the retry message.
                    if (t instanceof SocketTimeoutException)
                    {
                        GcSandOrderBooking.requestCurrentTime(GcSandOrderBooking.this, request);
                    }
                    else
                        {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this,  R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        }
        else {
            SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }

    }

    //Current Location
    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // getLastLocation can succeed with a null result when the device has no cached fix.
        Task<Location> locationTask = mFusedLocationProviderClient.getLastLocation();

        locationTask.addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                if (task.isSuccessful())
                {
                    GcSandOrderBooking.setLastKnownLocation(GcSandOrderBooking.this, task.getResult());
                    // A null last location ends the handler here. Then latitude, longitude and the
                    // stored preferences keep whatever they held before.
                    if (GcSandOrderBooking.getLastKnownLocation(GcSandOrderBooking.this) == null) {
                        return;
                    }
                    // Returning here happens before the coordinates are read. Without a geocoder,
                    // latitude and longitude are not updated even when a fix exists.
                    if (!Geocoder.isPresent()) {
                        Toast.makeText(GcSandOrderBooking.this,
                                "No Geo Coder Available", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (GcSandOrderBooking.getLastKnownLocation(GcSandOrderBooking.this) != null) {
                        currentLatLng = new LatLng(GcSandOrderBooking.getLastKnownLocation(GcSandOrderBooking.this).getLatitude(), GcSandOrderBooking.getLastKnownLocation(GcSandOrderBooking.this).getLongitude());
                        // The coordinates are stored as decimal strings before geocoding, so a
                        // later geocoder failure still leaves them set.
                        latitude = String.valueOf(currentLatLng.latitude);
                        longitude = String.valueOf(currentLatLng.longitude);

                        Log.d("Latitude", latitude);
                        Log.d("Longitude", longitude);

                        // Persisting the coordinates lets other screens read the same position.
                        Preferences.getIns().setLatitude("" + latitude);
                        Preferences.getIns().setLongitude("" + longitude);

                        try {
                            // Only one address is requested. An IOException leaves addressList at
                            // its previous value, so the check below may see an older result.
                            addressList = geocoder.getFromLocation(
                                    currentLatLng.latitude, currentLatLng.longitude, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // getFromLocation can return null or an empty list, and only the first
                        // entry is used.
                        if (addressList != null && addressList.size() > 0) {
                            String locality = addressList.get(0).getLocality();
                            String administrativeArea = addressList.get(0).getAdminArea();
                            String country = addressList.get(0).getCountryName();
                            String postalCode = addressList.get(0).getPostalCode();
                            String featureName = addressList.get(0).getFeatureName();


                            // The geo address is stored as "feature,locality,admin
                            // area,country,postal code". Any part the geocoder leaves null becomes
                            // the text "null", as in "A,B,C,D,null".
                            GcSandOrderBooking.setGeoAddress3(GcSandOrderBooking.this, featureName + "," + locality + "," + administrativeArea + "," + country
                                    + "," + postalCode);

                            Log.d("Geo_Address", featureName + "," + locality + "," + administrativeArea + "," + country
                                    + "," + postalCode);
                            // The geo address is saved only when geocoding returns at least one
                            // address.
                            Preferences.getIns().setGeoAddress(GcSandOrderBooking.getGeoAddress4(GcSandOrderBooking.this));

                        }
                    }
                    else {
                        // This is a high accuracy request, used only while no location is known.
                        final LocationRequest locationRequest = LocationRequestFactory.create(10000L, 5000L, LocationRequest.PRIORITY_HIGH_ACCURACY);

                        GcSandOrderBooking.setLocationCallback(GcSandOrderBooking.this, new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                if (locationResult == null) {
                                    return;
                                }
                                GcSandOrderBooking.setLastKnownLocation(GcSandOrderBooking.this, locationResult.getLastLocation());
                                // The callback removes itself after the first result, so only one
                                // update is stored.
                                GcSandOrderBooking.getFusedLocationProviderClient(GcSandOrderBooking.this).removeLocationUpdates(GcSandOrderBooking.getLocationCallback(GcSandOrderBooking.this));
                            }
                        });
                        // A null Looper delivers results on the calling thread's looper, so this
                        // call needs a thread that has one.
                        GcSandOrderBooking.getFusedLocationProviderClient(GcSandOrderBooking.this).requestLocationUpdates(locationRequest, GcSandOrderBooking.getLocationCallback(GcSandOrderBooking.this), null /* Looper */);
                    }
                }
                else {
                    Toast.makeText(GcSandOrderBooking.this,
                            "unable to get last location", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * This loader fetches encrypted district data, decrypts it with the stored key and shows the
     * list for selection. A timeout reloads it through loadDistricts with the same input.
     */
    private void getDistricts(CommonDropDownInput input) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall apiCall = RestAdapter.createServiceAfterLogin(ApiCall.class);

            Call<DistrictsData> requestCall = apiCall.getDistricts(input);
            requestCall.enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        try {
                            // Decrypt is expected to fill decryptedResponse, which the next step
                            // reads. If it throws, the exception is only printed, and the field
                            // keeps its value from any earlier call.
                            GcSandOrderBooking.this.Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Re-reading the decrypted text through JSONTokener hands Gson a
                            // re-serialised JSON string. If this parse fails, formattedJson keeps
                            // its earlier value.
                            GcSandOrderBooking.this.formattedJson = new JSONTokener(GcSandOrderBooking.this.decryptedResponse).nextValue().toString();
                            Log.d("Format", GcSandOrderBooking.this.formattedJson);
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                        DistrictsData districtsData = new Gson().fromJson(GcSandOrderBooking.this.formattedJson, DistrictsData.class);
                        // The district service reports success with code "100", unlike the "1"
                        // checked in the current time call. A null or empty code counts as a
                        // failure.
                        if (TextUtils.isEmpty(districtsData.getCode()) || !districtsData.getCode().equalsIgnoreCase("100")) {
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, districtsData.getMessage());
                            // On failure the existing list is cleared in place, so districts from
                            // an earlier load are not offered again. Both paths return without
                            // opening the dialog.
                            if (GcSandOrderBooking.getDistrictsList(GcSandOrderBooking.this) != null && GcSandOrderBooking.getDistrictsList(GcSandOrderBooking.this).size() > 0) {
                                GcSandOrderBooking.getDistrictsList(GcSandOrderBooking.this).clear();
                                return;
                            }
                            return;
                        }
                        GcSandOrderBooking.setDistrictsList(GcSandOrderBooking.this, districtsData.getMasterlist());
                        if (GcSandOrderBooking.getDistrictsList(GcSandOrderBooking.this) != null && GcSandOrderBooking.getDistrictsList(GcSandOrderBooking.this).size() > 0) {
                            // The dialog opens only for a non-empty list. The second argument is 0
                            // here and 10 in the nearby loader.
                            GcSandOrderBooking.openDialogWithList(GcSandOrderBooking.this, 0);
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        GcSandOrderBooking.handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcSandOrderBooking.loadDistricts(GcSandOrderBooking.this, input);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
            // The return skips the offline toast below once the request is queued.
            return;
        }
        SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
    }

    /**
     * This uses the same district endpoint and input type as getDistricts. The result goes into
     * the nearby list, and the dialog opens with 10.
     */
    private void getDistrictsNearBy(CommonDropDownInput input) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall apiCall = RestAdapter.createServiceAfterLogin(ApiCall.class);

            Call<DistrictsData> requestCall = apiCall.getDistricts(input);
            requestCall.enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        try {
                            GcSandOrderBooking.this.Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            GcSandOrderBooking.this.formattedJson = new JSONTokener(GcSandOrderBooking.this.decryptedResponse).nextValue().toString();
                            Log.d("Format", GcSandOrderBooking.this.formattedJson);
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                        DistrictsData districtsData = new Gson().fromJson(GcSandOrderBooking.this.formattedJson, DistrictsData.class);
                        if (TextUtils.isEmpty(districtsData.getCode()) || !districtsData.getCode().equalsIgnoreCase("100")) {
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, districtsData.getMessage());
                            // On failure only the nearby list is cleared. The main district list
                            // is left unchanged.
                            if (GcSandOrderBooking.getDistrictsListNearBy(GcSandOrderBooking.this) != null && GcSandOrderBooking.getDistrictsListNearBy(GcSandOrderBooking.this).size() > 0) {
                                GcSandOrderBooking.getDistrictsListNearBy(GcSandOrderBooking.this).clear();
                                return;
                            }
                            return;
                        }
                        GcSandOrderBooking.setDistrictsListNearBy(GcSandOrderBooking.this, districtsData.getMasterlist());
                        if (GcSandOrderBooking.getDistrictsListNearBy(GcSandOrderBooking.this) != null && GcSandOrderBooking.getDistrictsListNearBy(GcSandOrderBooking.this).size() > 0) {
                            GcSandOrderBooking.openDialogWithList(GcSandOrderBooking.this, 10);
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        GcSandOrderBooking.handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout reloads through loadDistrictsNearBy, so the retry fills the
                        // nearby list and not the main one.
                        GcSandOrderBooking.loadDistrictsNearBy(GcSandOrderBooking.this, input);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
            return;
        }
        SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
    }
}
