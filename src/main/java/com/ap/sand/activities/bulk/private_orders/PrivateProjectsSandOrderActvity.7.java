package com.ap.sand.activities.bulk.private_orders;

import android.annotation.SuppressLint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ap.sand.R;
import com.ap.sand.activities.LocationRequestFactory;
import com.ap.sand.adapters.NearByAdapterBulk;
import com.ap.sand.models.CommonDropDownInput;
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
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for private-project sand orders. It resolves the device location and address, and loads
 * district lists through two encrypted requests.
 */
public class PrivateProjectsSandOrderActvity extends AppCompatActivity implements OnMapReadyCallback, NearByAdapterBulk.CallbackInterface {

    public PrivateProjectsSandOrderActvity activityContext;

    private FusedLocationProviderClient mFusedLocationProviderClient;

    public LatLng currentLatLng;
    public Geocoder geocoder;
    public List<Address> addressList = new ArrayList<>();

    public String
            latitude = "",
            longitude = "";
    public String requestIp = "",deviceId="";

    public String extraDetail="";
   /**
    * Returns extraDetail, not strAdd. When no address is found or the lookup throws, the field
    * keeps the value stored by an earlier call, or "" if none was stored.
    */
   private String getCompleteAddressStringSource(double LATITUDE, double LONGITUDE) {
        String strAdd;
        Geocoder geocoder = new Geocoder(PrivateProjectsSandOrderActvity.this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            StringBuilder strReturnedAddress;
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                strReturnedAddress = new StringBuilder("");

                // getMaxAddressLineIndex is an index, so the bound is inclusive. Every line is
                // followed by "\n", so two lines "A" and "B" give "A\nB\n".
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                extraDetail=strReturnedAddress.toString();
                strAdd = strReturnedAddress.toString();
            } else {
                strAdd = "No Address returned!";
            }
            Log.d("MyCurrentloctionaddress", strAdd);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("MyCurrentloctionaddress", "Canont get Address!");
        }
        return extraDetail;
    }

    /**
     * Lint's permission check is suppressed. Callers must hold location permission before this
     * runs, or getLastLocation throws SecurityException.
     */
    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(PrivateProjectsSandOrderActvity.this);
        mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {

                // A successful task can still carry a null location when the device has no cached
                // fix, which is why the result is checked right after it is stored.
                if (task.isSuccessful()) {
                    setLastKnownLocation(PrivateProjectsSandOrderActvity.this, task.getResult());
                    if (getLastKnownLocation(PrivateProjectsSandOrderActvity.this) == null) {
                        return;
                    }
                    // Without a geocoder backend this returns before the coordinates are written
                    // to Preferences, so the stored latitude and longitude stay as they were.
                    if(!Geocoder.isPresent()){
                        Toast.makeText(PrivateProjectsSandOrderActvity.this, "No Geo Coder Available", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (getLastKnownLocation(PrivateProjectsSandOrderActvity.this) != null) {
                        currentLatLng = new LatLng(getLastKnownLocation(PrivateProjectsSandOrderActvity.this).getLatitude(),
                                getLastKnownLocation(PrivateProjectsSandOrderActvity.this).getLongitude());
                        latitude = String.valueOf(currentLatLng.latitude);
                        longitude = String.valueOf(currentLatLng.longitude);
                        Log.d("Latitude", latitude);
                        Log.d("Longitude",longitude);
                        // Coordinates are kept as strings both here and in Preferences.
                        Preferences.getIns().setLatitude(""+latitude);
                        Preferences.getIns().setLongitude(""+longitude);

                        try {
                            // This uses the geocoder field, not the local one built in
                            // getCompleteAddressStringSource. On IOException, addressList keeps
                            // its previous contents and may still pass the size check below.
                            addressList = geocoder.getFromLocation(
                                    currentLatLng.latitude, currentLatLng.longitude, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if(addressList!=null && addressList.size()>0){
                            String geo_address = addressList.get(0).getLocality();
                            String statename = addressList.get(0).getAdminArea();
                            String country_name = addressList.get(0).getCountryName();
                            String postal_code =addressList.get(0).getPostalCode();
                            String house_no =addressList.get(0).getFeatureName();
                            // The parts are joined in this order: feature name, locality, admin
                            // area, country, postal code. Java string concatenation writes any
                            // missing part as "null".
                            setGeoAddress2(PrivateProjectsSandOrderActvity.this,
                                    house_no+","+geo_address+","+statename+","+country_name+","+postal_code);
                            Log.d("Geo_Address", house_no+","+geo_address+","+statename+","+country_name+","+postal_code);
                            Preferences.getIns().setGeoAddress(getGeoAddress2(PrivateProjectsSandOrderActvity.this));
                        }
                    }
                    else
                    {
                        LocationRequest mLocationRequest = LocationRequestFactory.createLocationRequest(10000L, 5000L, LocationRequest.PRIORITY_HIGH_ACCURACY);
                        setLocationCallback(PrivateProjectsSandOrderActvity.this, new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                if (locationResult == null) {
                                    return;
                                }
                                // The callback unregisters itself after storing the first fix, so
                                // these updates act as a single location request.
                                setLastKnownLocation(PrivateProjectsSandOrderActvity.this, locationResult.getLastLocation());
                                getFusedLocationProviderClient(PrivateProjectsSandOrderActvity.this)
                                        .removeLocationUpdates(getLocationCallback(PrivateProjectsSandOrderActvity.this));
                            }
                        });
                        getFusedLocationProviderClient(PrivateProjectsSandOrderActvity.this).requestLocationUpdates(mLocationRequest,
                                getLocationCallback(PrivateProjectsSandOrderActvity.this), null);
                    }

                }else {
                    Toast.makeText(PrivateProjectsSandOrderActvity.this, "unable to get last location", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Both fields are shared by the two district requests. If decryption or JSON parsing throws,
     * the next step works on whatever value an earlier call left here.
     */
    public String decryptedData="", formattedResponse="";
    private void getDistricts(CommonDropDownInput input) {
        // The offline check returns before the progress dialog is shown, so there is no dialog
        // left to dismiss.
        if (!HFAUtils.isOnline(activityContext)) {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);

            return;
        }

        SPSProgressDialog.showProgressDialog(activityContext);

        Call<DistrictsData> getDistrictsDetails =
                RestAdapter.createServiceAfterLogin(ApiCall.class).getDistricts(input) ;

        getDistrictsDetails.enqueue(new Callback<DistrictsData>() {
            @Override
            public void onResponse(Call<DistrictsData> call,
                                   Response<DistrictsData> response) {
                // Dismissed first, so every response branch below, including logout, runs with the
                // dialog already closed.
                SPSProgressDialog.dismissProgressDialog();

                if (response.isSuccessful()) {
                    try{
                        // The response payload is decrypted with the key held in Preferences
                        // before any JSON parsing.
                        Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try{
                        // JSONTokener can handle an object, array or primitive
                        formattedResponse = new JSONTokener(
                                decryptedData).nextValue().toString();
                        Log.d("Format",formattedResponse);
                    }catch (JSONException e){e.printStackTrace();}

                    DistrictsData requestModel = new Gson().fromJson(formattedResponse,DistrictsData.class);
                    // Only a non-empty code equal to "100", compared ignoring case, counts as
                    // success. Any other code shows the server message.
                    if(!TextUtils.isEmpty(requestModel.getCode()) && requestModel.getCode().equalsIgnoreCase("100"))
                    {

                        setDistrictList(PrivateProjectsSandOrderActvity.this, requestModel.getMasterlist());

                        if(getDistrictList(PrivateProjectsSandOrderActvity.this)!=null
                                && getDistrictList(PrivateProjectsSandOrderActvity.this).size()>0) {
                            // Dialog id 0 shows the full district list. The nearby variant below
                            // uses id 10 for the same kind of dialog.
                            invokeShowDialogWithList(PrivateProjectsSandOrderActvity.this, 0);

                        }
                    }else {
                        HFAUtils.showToast(activityContext,requestModel.getMessage());
                        if(getDistrictList(PrivateProjectsSandOrderActvity.this)!=null
                                && getDistrictList(PrivateProjectsSandOrderActvity.this).size()>0) {
                            // On a non-success code, entries from an earlier successful call are
                            // dropped, so the list holds nothing from a stale response.
                            getDistrictList(PrivateProjectsSandOrderActvity.this).clear();
                        }
                    }

                }else  if (response.code() == 403 || response.code() == 401 || response.code()==0) {
                    logout(PrivateProjectsSandOrderActvity.this);
                } else {
                    try {

                        // The error body is read as {"error":{"message":...}}. Any other shape, or
                        // an unreadable body, is caught and only logged.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Log.d("Server_Error_Message",jObjError.getJSONObject("error").getString("message"));
                        HFAUtils.showToast(activityContext,jObjError.getJSONObject("error").getString("message"));

                    } catch (Exception e) {
                        Log.d("Server_Error_Exception",e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<DistrictsData> call,
                                  Throwable t) {
                // A timeout re-issues the same request through loadDistricts with the same input.
                // No retry count is kept here, so each timeout starts another attempt. Other
                // failures go to the shared error handler instead.
                if (t instanceof SocketTimeoutException) {
                    loadDistricts(PrivateProjectsSandOrderActvity.this, input);
                } else {
                    ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry,
                            activityContext, t, "onFailure() - Response");
                }

            }
        });

    }

    /**
     * Calls the same getDistricts endpoint as the method above, but fills the nearby list, opens
     * dialog 10 and retries through loadDistrictsNearBy.
     */
    private void getDistrictsNearBy(CommonDropDownInput input) {
        if (!HFAUtils.isOnline(activityContext)) {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);

            return;
        }

        SPSProgressDialog.showProgressDialog(activityContext);

        Call<DistrictsData> getDistrictsDetails =
                RestAdapter.createServiceAfterLogin(ApiCall.class).getDistricts(input) ;

        getDistrictsDetails.enqueue(new Callback<DistrictsData>() {
            @Override
            public void onResponse(Call<DistrictsData> call,
                                   Response<DistrictsData> response) {
                SPSProgressDialog.dismissProgressDialog();

                if (response.isSuccessful()) {
                    try{
                        Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try{
                        formattedResponse = new JSONTokener(
                                decryptedData).nextValue().toString();
                        Log.d("Format",formattedResponse);
                    }catch (JSONException e){e.printStackTrace();}

                    DistrictsData requestModel = new Gson().fromJson(formattedResponse,DistrictsData.class);
                    if(!TextUtils.isEmpty(requestModel.getCode()) && requestModel.getCode().equalsIgnoreCase("100"))
                    {

                        setDistrictListNearBy(PrivateProjectsSandOrderActvity.this, requestModel.getMasterlist());

                        if(getDistrictListNearBy(PrivateProjectsSandOrderActvity.this)!=null
                                && getDistrictListNearBy(PrivateProjectsSandOrderActvity.this).size()>0) {
                            invokeShowDialogWithList(PrivateProjectsSandOrderActvity.this, 10);

                        }
                    }else {
                        HFAUtils.showToast(activityContext,requestModel.getMessage());
                        if(getDistrictListNearBy(PrivateProjectsSandOrderActvity.this)!=null
                                && getDistrictListNearBy(PrivateProjectsSandOrderActvity.this).size()>0) {
                            getDistrictListNearBy(PrivateProjectsSandOrderActvity.this).clear();
                        }
                    }

                }else  if (response.code() == 403 || response.code() == 401 || response.code()==0) {
                    logout(PrivateProjectsSandOrderActvity.this);
                } else {
                    try {

                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Log.d("Server_Error_Message",jObjError.getJSONObject("error").getString("message"));
                        HFAUtils.showToast(activityContext,jObjError.getJSONObject("error").getString("message"));

                    } catch (Exception e) {
                        Log.d("Server_Error_Exception",e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<DistrictsData> call,
                                  Throwable t) {
                if (t instanceof SocketTimeoutException) {
                    loadDistrictsNearBy(PrivateProjectsSandOrderActvity.this, input);
                } else {
                    ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry,
                            activityContext, t, "onFailure() - Response");
                }

            }
        });

    }
}
