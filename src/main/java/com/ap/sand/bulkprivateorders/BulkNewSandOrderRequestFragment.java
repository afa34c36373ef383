/*
 * Drives a bulk sand order form inside a Fragment: it fills a header from a parcelled bulk order,
 * lets the user pick district, stockyard, vehicle type and number of trips from server lists, and
 * posts the order. Each pick clears the fields below it and fetches the next list, so the pickers
 * only fill in the order district, stockyard, vehicle type, trips. Before the form is used,
 * onCreate checks GPS, asks for permissions and reads the location and a device id, which the
 * submit step sends along. onViewCreated must run before onActivityCreated, because the second one
 * writes into edit fields and watchers that the first one looks up and attaches. The 10 MT and 18
 * MT counts are multiplied into a total tonnage, which is checked against a limit set at 10% of
 * the permitted quantity.
 */
package com.ap.sand.bulkprivateorders;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.BulkStockyardsAdapter;
import com.ap.sand.adapters.BulkTripsAdapter;
import com.ap.sand.adapters.BulkVehiclesAdapter;
import com.ap.sand.adapters.DistrictsAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.BulkStockyardsRequest;
import com.ap.sand.models.requests.BulkVehiclesRequest;
import com.ap.sand.models.requests.PrivateSandOrderRequest;
import com.ap.sand.models.requests.TripsRequest;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.bulkstockyards.BulkStockyardsResponse;
import com.ap.sand.models.responses.bulkstockyards.TblStockyardMasterPriceli;
import com.ap.sand.models.responses.bulkvehicles.BulkVehiclesResponse;
import com.ap.sand.models.responses.bulkvehicles.VehcileQuantityLoad;
import com.ap.sand.models.responses.districts.DistrictsData;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.private_orders.TblBulkOrderli;
import com.ap.sand.models.responses.trips.DenomValue;
import com.ap.sand.models.responses.trips.TripsResponse;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every clickable view is registered with this fragment, and one onClick sends the click on by
 * view id. Pickers and state sit in fields that the network callbacks and the list dialog handlers
 * share.
 */
public class BulkNewSandOrderRequestFragment extends Fragment implements View.OnClickListener {
    /**
     * The two request codes keep the results of the phone-state request and the location/camera
     * request apart in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    private static final String TAG = "BCSandOrderRequestActivity";

    public Activity activity;
    public TextView referenceNoView;
    public TextView consumerNameView;
    public TextView workOrderIdView;
    public TextView projectTypeView;
    public TextView constructionSizeView;
    public TextView permitQuantityView;
    public EditText districtEdit;
    public EditText stockyardEdit;
    public EditText vehicleTypeEdit;
    public EditText noOfTripsEdit;
    public EditText tenMTEdit;
    public EditText eighteenMTEdit;
    public TextView scheduleQuantityView;
    public TextView fromDateView;
    public TextView toDateView;
    public EditText totalQuantityEdit;
    public EditText remarksEdit;
    public Button submitButton;

    public MaterialCardView fromDateCard;
    public MaterialCardView toDateCard;

    public Dialog listDialog;
    /**
     * These stay empty strings until the device id and the location are obtained, and
     * isFieldsValid sends whatever they hold at submit time.
     */
    public String imei = "";
    public String latitude = "";
    public String longitude = "";
    private FirebaseAnalytics mFirebaseAnalytics;
    private List<Masterlist> districtsList = new ArrayList<>();
    /**
     * Holds the ListView of the dialog opened most recently. The selection handlers compare
     * against it so that only clicks from that list are acted on.
     */
    private ListView lv_data;
    /**
     * Request code for the batch sent by isRequiredPermissionsAdded. Its grants start
     * getDeviceLocation.
     */
    private int REQUEST_MULTIPLE_PERMISSIONS = 1001;
    public Geocoder geocoder;
    private String geoAddress = "";
    public LatLng latLng;
    public List<Address> geoAddresses = new ArrayList<>();
    private List<TblStockyardMasterPriceli> bulkStockyardsList = new ArrayList<>();
    private String selectedStockyardName = "";
    private String selectedStockyardId = "";
    private List<VehcileQuantityLoad> bulkVehiclesList = new ArrayList<>();
    private String selectedVehicleType = "";
    /**
     * Quantity code of the chosen vehicle. handleTripsSelected multiplies it by the trip count to
     * get the schedule quantity.
     */
    private Double selectedVehicleCode = 0.0d;
    private Location mLastKnownLocation;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private LocationCallback locationCallback;
    private List<DenomValue> noOfTripsList = new ArrayList<>();
    private Double selectedNoOfTrips = 0.0d;
    /**
     * Product of selectedVehicleCode and selectedNoOfTrips, worked out again on each trips pick.
     */
    private double scheduleQuantity;
    private String scheduleFromDate = "";
    private String scheduleToDate = "";
    private String selectedDistrictName;
    private String selectedDistrictCode;
    private List<com.ap.sand.models.responses.sandorderschedules.TblBulkOrderli> previousRequestsList = new ArrayList<>();
    private TblBulkOrderli bulkOrderDetails;
    private IntentFilter mIntentFilter;
    /**
     * Tonnes from the 10 MT and 18 MT count fields: count times 10 and count times 18. The text
     * watchers keep totalQuantity equal to their sum.
     */
    private Double tenMT = 0.0d;
    private Double eighteenMT = 0.0d;
    private Double totalQuantity = 0.0d;
    /**
     * Only onActivityCreated sets this, to 10% of the permitted quantity. Until then it stays 0.0,
     * so in the watchers any total other than 10 or 18 is over the limit.
     */
    private Double maxScheduleLimit = 0.0d;

    /**
     * Shown from onCreate when the GPS provider is off. The dialog cannot be cancelled, so the
     * user has to answer Yes (open settings) or No (dismiss).
     */
    private void buildAlertMessageNoGps() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(getResources().getString(R.string.gps_enable_settings))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Opens the system location source settings screen, the same action string
                        // as Settings.ACTION_LOCATION_SOURCE_SETTINGS.
                        startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Title-cases each run of ASCII letters and leaves other characters alone. For example
     * "NORTH-zone 2" becomes "North-Zone 2".
     */
    private String capitalize(String capString) {
        StringBuffer capBuffer = new StringBuffer();

        // Group 1 is the first letter of a word and group 2 is the rest of it. With
        // CASE_INSENSITIVE the runs match in any case.
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE)
                .matcher(capString);

        while (capMatcher.find()) {
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase()
                    + capMatcher.group(2).toLowerCase());
        }

        // appendTail adds whatever text follows the last matched word, such as trailing digits or
        // spaces.
        return capMatcher.appendTail(capBuffer).toString();
    }

    /**
     * Asks for the last known location. If there is one, it stores latitude and longitude, writes
     * them to Preferences, and reverse-geocodes a one-line address. If there is none, it asks for
     * a single fresh fix. Callers must already hold the location permission, which is why the lint
     * warning is suppressed.
     */
    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
        mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                if (task.isSuccessful()) {
                    mLastKnownLocation = task.getResult();

                    // This check comes before the null check, so on a device without a geocoder
                    // latitude and longitude are not filled at all.
                    if (!Geocoder.isPresent()) {
                        Toast.makeText(activity, "No Geo Coder Available", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (mLastKnownLocation != null) {
                        latLng = new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());
                        latitude = String.valueOf(latLng.latitude);
                        longitude = String.valueOf(latLng.longitude);
                        Log.d("Latitude", latitude);
                        Log.d("Longitude", longitude);
                        Preferences.getIns().setLatitude("" + latitude);
                        Preferences.getIns().setLongitude("" + longitude);

                        try {
                            // Asks for at most one address. On IOException geoAddresses keeps its
                            // earlier contents, which the size check below then reads.
                            geoAddresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (geoAddresses != null && geoAddresses.size() > 0) {

                            String city = geoAddresses.get(0).getLocality();
                            String state = geoAddresses.get(0).getAdminArea();
                            String country = geoAddresses.get(0).getCountryName();
                            String postalCode = geoAddresses.get(0).getPostalCode();
                            String knownName = geoAddresses.get(0).getFeatureName();

                            // Joined with commas in the order feature, city, state, country,
                            // postal code. Any part the geocoder leaves null shows up as the text
                            // "null".
                            geoAddress = (knownName + "," + city + "," + state + "," + country + "," + postalCode);
                            Log.d("Geo_Address", (knownName + "," + city + "," + state + "," + country + "," + postalCode));
                            Preferences.getIns().setGeoAddress(geoAddress);
                        }
                    } else {
                        // With no cached fix, this asks for high-accuracy updates at 10 s with a 5
                        // s floor. In this path only the latitude and longitude fields are set;
                        // Preferences and the address are not updated.
                        LocationRequest locationRequest = LocationRequest.create();
                        locationRequest.setInterval(10000);
                        locationRequest.setFastestInterval(5000);
                        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                        locationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                if (locationResult == null) {
                                    return;
                                }
                                mLastKnownLocation = locationResult.getLastLocation();
                                if (mLastKnownLocation != null) {
                                    latitude = String.valueOf(mLastKnownLocation.getLatitude());
                                    longitude = String.valueOf(mLastKnownLocation.getLongitude());
                                }
                                // Updates are removed after the first result, so this is a
                                // one-shot fix, not a running track.
                                mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
                            }
                        };
                        mFusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
                    }
                } else {
                    // A failed task leaves latitude and longitude as they were, which is empty on
                    // first use.
                    Toast.makeText(activity, "unable to get last location", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Loads the district list into districtsList for picker 0. getNoOfTrips, getBulkStockyards and
     * getBulkVehicles use the same steps: a connectivity check, a progress dialog, an async call,
     * and on the response the progress dialog is dismissed and the list is replaced or cleared.
     */
    private void getDistricts(CommonDropDownInput districtsRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getDistricts(districtsRequest).enqueue(new Callback<DistrictsData>() {
                @Override
                public void onFailure(@NonNull Call<DistrictsData> call, @NonNull Throwable t) {
                    // A socket timeout sends the same request again without dismissing the
                    // progress dialog. Each further timeout sends it again.
                    if (t instanceof SocketTimeoutException) {
                        retryGetDistricts(BulkNewSandOrderRequestFragment.this, districtsRequest);
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }

                @Override
                public void onResponse(@NonNull Call<DistrictsData> call, @NonNull Response<DistrictsData> response) {
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        // Only a body code of "100" counts as success here. Any other code empties
                        // the current list and shows the server's message.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            setDistrictsList(BulkNewSandOrderRequestFragment.this, response.body().getMasterlist());
                            Log.d("DistrictsList_Size", String.valueOf(getDistrictsList(BulkNewSandOrderRequestFragment.this).size()));
                        } else {
                            if (getDistrictsList(BulkNewSandOrderRequestFragment.this) != null && getDistrictsList(BulkNewSandOrderRequestFragment.this).size() > 0) {
                                getDistrictsList(BulkNewSandOrderRequestFragment.this).clear();
                            }

                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        // 401, 403 and 0 count as an expired session: stored preferences are wiped
                        // and the login screen is opened.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();

                            Intent loginActivityIntent = new Intent(activity, LoginActivity.class);
                            // Together these flags start login in a fresh task and clear the
                            // existing one, so Back cannot return to this form.
                            loginActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(loginActivityIntent);
                        } else {
                            try {
                                // Expects an error body shaped like {"error":{"message":...}}. Any
                                // parse or read failure is only logged, and no toast is shown.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches trip-count choices for picker 3 after a vehicle type is chosen. The steps are the
     * same as in getDistricts.
     */
    private void getNoOfTrips(TripsRequest tripsRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getNoOfTrips(tripsRequest).enqueue(new Callback<TripsResponse>() {
                @Override
                public void onFailure(@NonNull Call<TripsResponse> call, @NonNull Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        retryGetNoOfTrips(BulkNewSandOrderRequestFragment.this, tripsRequest);
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }

                @Override
                public void onResponse(@NonNull Call<TripsResponse> call, @NonNull Response<TripsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // The returned DenomValue list replaces noOfTripsList. The next
                            // opening of the trips picker shows it.
                            setNoOfTripsList(BulkNewSandOrderRequestFragment.this, response.body().getDenomValue());
                        } else {
                            if (getNoOfTripsList(BulkNewSandOrderRequestFragment.this) != null && getNoOfTripsList(BulkNewSandOrderRequestFragment.this).size() > 0) {
                                getNoOfTripsList(BulkNewSandOrderRequestFragment.this).clear();
                            }

                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();

                            Intent loginActivityIntent = new Intent(activity, LoginActivity.class);
                            loginActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(loginActivityIntent);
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
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Checks the fields in order and stops at the first empty one: total quantity, from date, to
     * date, remarks. For the date and remark fields the toast shows that field's hint text. If all
     * four are filled, it builds the order and posts it. District, vehicle and trips are not
     * checked here.
     */
    private void isFieldsValid() {
        if (TextUtils.isEmpty(totalQuantityEdit.getText().toString().trim())) {
            HFAUtils.showToast(this.activity, "Please Enter Number of Trips");
        } else if (TextUtils.isEmpty(fromDateView.getText().toString().trim())) {
            HFAUtils.showToast(this.activity, fromDateView.getHint().toString());
        } else if (TextUtils.isEmpty(toDateView.getText().toString().trim())) {
            HFAUtils.showToast(this.activity, toDateView.getHint().toString());
        } else if (TextUtils.isEmpty(remarksEdit.getText().toString().trim())) {
            HFAUtils.showToast(this.activity, remarksEdit.getHint().toString());
        } else {
            // Only text fields and stored values are read, so a stockyard that was never picked
            // goes out as an empty id.
            PrivateSandOrderRequest privateSandOrderRequest = new PrivateSandOrderRequest();
            privateSandOrderRequest.setFTYPE("4");
            privateSandOrderRequest.setUsername(Preferences.getIns().getUserID());
            privateSandOrderRequest.setIMEIIP(imei);
            privateSandOrderRequest.setLong(longitude);
            privateSandOrderRequest.setFlat(latitude);
            // The quantity is sent as the field text, which the watchers write as a double string
            // such as "66.0".
            privateSandOrderRequest.setQUANTY(totalQuantityEdit.getText().toString().trim());
            privateSandOrderRequest.setFROMDATE(fromDateView.getText().toString().trim());
            privateSandOrderRequest.setTODATE(toDateView.getText().toString());
            privateSandOrderRequest.setRemarks(remarksEdit.getText().toString().trim());
            privateSandOrderRequest.setFORDERID(referenceNoView.getText().toString().trim());
            // The chosen stockyard goes out as SY_Pref1, as BCSandOrderRequestActivity sends it to
            // the same service.
            privateSandOrderRequest.setSYPref1(selectedStockyardId);
            // The vehicle counts are sent as size and count pairs. For example 3 ten-tonne loads
            // become "10,3" and 2 eighteen-tonne loads become "18,2".
            privateSandOrderRequest.setSYPref2("10," + tenMTEdit.getText().toString());
            privateSandOrderRequest.setSYPref3("18," + eighteenMTEdit.getText().toString());
            makeSandOrderRequest(privateSandOrderRequest);
        }
    }


    /**
     * Posts the order once. On a body code of "100" it shows the message and clears the form.
     * Session and error-body handling are the same as in getDistricts.
     */
    private void makeSandOrderRequest(PrivateSandOrderRequest privateSandOrderRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).makePrivateSandOrderRequest(privateSandOrderRequest).enqueue(new Callback<CommonResponse>() {

                @Override
                public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout is not re-sent automatically, since the server may already
                        // have received the order.
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }

                @Override
                public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        // On success the form is cleared. On any other code the entries are kept,
                        // so the user can change them and submit again.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            clearAllFields();
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();

                            Intent loginActivityIntent = new Intent(activity, LoginActivity.class);
                            loginActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(loginActivityIntent);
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
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Loads stockyards for the chosen district into bulkStockyardsList for picker 1. It is started
     * from handleDistrictSelected.
     */
    private void getBulkStockyards(BulkStockyardsRequest bulkStockyardsRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getBulkStockyards(bulkStockyardsRequest).enqueue(new Callback<BulkStockyardsResponse>() {
                @Override
                public void onFailure(@NonNull Call<BulkStockyardsResponse> call, @NonNull Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        retryGetBulkStockyards(BulkNewSandOrderRequestFragment.this, bulkStockyardsRequest);
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }

                @Override
                public void onResponse(@NonNull Call<BulkStockyardsResponse> call, @NonNull Response<BulkStockyardsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // The stockyard list from this response replaces bulkStockyardsList.
                            setBulkStockyardsList(BulkNewSandOrderRequestFragment.this, response.body().getTblStockyardMasterPriceli());
                        } else {
                            if (getBulkStockyardsList(BulkNewSandOrderRequestFragment.this) != null && getBulkStockyardsList(BulkNewSandOrderRequestFragment.this).size() > 0) {
                                getBulkStockyardsList(BulkNewSandOrderRequestFragment.this).clear();
                            }

                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();

                            Intent loginActivityIntent = new Intent(activity, LoginActivity.class);
                            loginActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(loginActivityIntent);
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
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Loads vehicle types and their quantity codes into bulkVehiclesList for picker 2. It is
     * started from handleStockyardSelected.
     */
    private void getBulkVehicles(BulkVehiclesRequest bulkVehiclesRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getBulkVehicles(bulkVehiclesRequest).enqueue(new Callback<BulkVehiclesResponse>() {
                @Override
                public void onFailure(@NonNull Call<BulkVehiclesResponse> call, @NonNull Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        retryGetBulkVehicles(BulkNewSandOrderRequestFragment.this, bulkVehiclesRequest);
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }

                @Override
                public void onResponse(@NonNull Call<BulkVehiclesResponse> call, @NonNull Response<BulkVehiclesResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // The vehicle list from this response replaces bulkVehiclesList.
                            setBulkVehiclesList(BulkNewSandOrderRequestFragment.this, response.body().getVehcileQuantityLoad());
                        } else {
                            if (getBulkVehiclesList(BulkNewSandOrderRequestFragment.this) != null && getBulkVehiclesList(BulkNewSandOrderRequestFragment.this).size() > 0) {
                                getBulkVehiclesList(BulkNewSandOrderRequestFragment.this).clear();
                            }

                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();

                            Intent loginActivityIntent = new Intent(activity, LoginActivity.class);
                            loginActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(loginActivityIntent);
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
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Returns true only when coarse location, fine location and camera are all granted already.
     * Otherwise it asks for just the missing ones and returns false, and location is then fetched
     * from onRequestPermissionsResult.
     */
    private boolean isRequiredPermissionsAdded() {
        String[] PERMISSIONS = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA"};
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            // A checkSelfPermission result other than 0 (PERMISSION_GRANTED) means not granted.
            if (ContextCompat.checkSelfPermission(activity, permission) != 0)
                listPermissionsNeeded.add(permission);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // The fragment's own requestPermissions sends the result back to this fragment's
            // onRequestPermissionsResult with code 1001.
            requestPermissions(
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    REQUEST_MULTIPLE_PERMISSIONS
            );

            return false;
        } else {
            return true;
        }
    }

    private void readPhoneStatePermission() {
        // Below Android 10 the request is made whenever phone state is missing; from Android 10 only
        // when all three permissions are missing. Else the identifier is read directly.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_PHONE_STATE") != 0 && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0)) {
            // All three are asked for under code 101. A grant of any of them leads back here
            // through onRequestPermissionsResult.
            requestPermissions(new String[]{"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
        } else {
            // The id is cached in Preferences as well as in the imei field used at submit.
            imei = getIMEI(activity);
            Preferences.getIns().setIMEI(imei);
            Log.d("IMEI_NUMBER", String.valueOf(imei));
        }
    }

    /**
     * Opens a picker dialog. from_text selects the list and the matching click handler: 0
     * districts, 1 stockyards, 2 vehicle types, 3 trips. onClick uses the same numbers.
     */
    private void showDialogWithList(int from_text) {
        try {
            // A new Dialog is built on every call and lv_data points to its list, so the handlers
            // act only on clicks from the newest dialog.
            listDialog = new Dialog(activity);
            listDialog.requestWindowFeature(1);
            listDialog.setContentView(R.layout.dialog_with_list);
            TextView tv_selecion_header = (TextView) listDialog.findViewById(R.id.tv_selecion_header);
            Objects.requireNonNull(listDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            // Keeps the keyboard closed while the picker list is open.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            EditText et_search = (EditText) listDialog.findViewById(R.id.et_search);
            // The search box in the shared layout is hidden, so the full list is always shown.
            et_search.setVisibility(View.GONE);
            lv_data = (ListView) listDialog.findViewById(R.id.list_selection);

            if (from_text == 0) {
                tv_selecion_header.setText(getResources().getString(R.string.select_district_hint));
                DistrictsAdapter districtsAdapter = new DistrictsAdapter(activity);
                // The adapter takes the list as it is at opening time. If the fetch has not come
                // back or was cleared, the dialog opens empty.
                districtsAdapter.addAll(districtsList);
                lv_data.setAdapter(districtsAdapter);
                lv_data.setOnItemClickListener(new BulkNewRequestItemClickListener(this, 0));
                HFAUtils.hideKeyboard(this.activity);
            } else if (from_text == 1) {
                tv_selecion_header.setText(getResources().getString(R.string.select_stockyard));
                BulkStockyardsAdapter bulkStockyardsAdapter = new BulkStockyardsAdapter(activity);
                bulkStockyardsAdapter.addAll(bulkStockyardsList);
                lv_data.setAdapter(bulkStockyardsAdapter);
                lv_data.setOnItemClickListener(new BulkNewRequestItemClickListener(this, 1));
                HFAUtils.hideKeyboard(this.activity);
            } else if (from_text == 2) {
                tv_selecion_header.setText(getResources().getString(R.string.select_vehicle_type));
                BulkVehiclesAdapter bulkVehiclesAdapter = new BulkVehiclesAdapter(activity);
                bulkVehiclesAdapter.addAll(bulkVehiclesList);
                lv_data.setAdapter(bulkVehiclesAdapter);
                lv_data.setOnItemClickListener(new BulkNewRequestItemClickListener(this, 2));
                HFAUtils.hideKeyboard(this.activity);
            } else if (from_text == 3) {
                tv_selecion_header.setText(getResources().getString(R.string.select_trips));
                BulkTripsAdapter bulkTripsAdapter = new BulkTripsAdapter(activity);
                bulkTripsAdapter.addAll(noOfTripsList);
                lv_data.setAdapter(bulkTripsAdapter);
                lv_data.setOnItemClickListener(new BulkNewRequestItemClickListener(this, 3));
                HFAUtils.hideKeyboard(this.activity);
            }

            listDialog.setCancelable(true);
            listDialog.show();
        } catch (Exception e) {
            System.out.println("Exception.........." + e.getMessage());
        }
    }

    /**
     * Stores the chosen district, clears every field below it, closes the dialog and fetches that
     * district's stockyards.
     */
    private void handleDistrictSelected(AdapterView<?> parent, View view, int position, long id) {
        // Ignores clicks from an older list or outside the adapter's range.
        if (parent == lv_data && position < parent.getCount()) {
            android.util.Log.d("Selected_Position", String.valueOf(position));
            Masterlist masterlist = (Masterlist) parent.getItemAtPosition(position);
            // Names are title-cased for display. The raw district code is what later requests
            // send.
            selectedDistrictName = capitalize(masterlist.getDistrictName());
            selectedDistrictCode = masterlist.getDistrictCode();
            districtEdit.setText(selectedDistrictName);
            // Earlier choices below the district are cleared on screen, so the user picks the
            // stockyard, vehicle and trips again for the new district.
            stockyardEdit.setText("");
            vehicleTypeEdit.setText("");
            noOfTripsEdit.setText("");
            scheduleQuantityView.setText("0");
            fromDateView.setText("");
            toDateView.setText("");
            remarksEdit.setText("");
            android.util.Log.d("Selected", "District Name & District Code......." + selectedDistrictName + " " + selectedDistrictCode);
            listDialog.cancel();

            BulkStockyardsRequest bulkStockyardsRequest = new BulkStockyardsRequest();
            bulkStockyardsRequest.setFDISTRICT(selectedDistrictCode);
            bulkStockyardsRequest.setFTYPE("2");
            bulkStockyardsRequest.setUsername(Preferences.getIns().getUserID());
            getBulkStockyards(bulkStockyardsRequest);
        }
    }

    /**
     * Stores the chosen stockyard name and id, clears the fields below it, and fetches vehicle
     * types.
     */
    private void handleStockyardSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            android.util.Log.d("Selected_Position", String.valueOf(position));
            TblStockyardMasterPriceli tblStockyardMasterPriceli = (TblStockyardMasterPriceli) parent.getItemAtPosition(position);
            selectedStockyardName = capitalize(tblStockyardMasterPriceli.getSTOCKYARDNAME());
            selectedStockyardId = tblStockyardMasterPriceli.getSTOCKYARDID();
            stockyardEdit.setText(selectedStockyardName);
            vehicleTypeEdit.setText("");
            noOfTripsEdit.setText("");
            scheduleQuantityView.setText("0");
            fromDateView.setText("");
            toDateView.setText("");
            remarksEdit.setText("");
            android.util.Log.d("Selected", "Stockyard Name & District Code......." + selectedStockyardName + " " + selectedStockyardId);
            listDialog.cancel();

            BulkVehiclesRequest bulkVehiclesRequest = new BulkVehiclesRequest();
            // The vehicle request is keyed on the district code, not on the stockyard id.
            bulkVehiclesRequest.setFDISTRICT(selectedDistrictCode);
            bulkVehiclesRequest.setFTYPE("1");
            bulkVehiclesRequest.setUsername(Preferences.getIns().getUserID());
            getBulkVehicles(bulkVehiclesRequest);
        }
    }

    /**
     * Stores the vehicle description and quantity code, clears trips, dates and remarks, and
     * fetches the trip choices for the district.
     */
    private void handleVehicleTypeSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            android.util.Log.d("Selected_Position", String.valueOf(position));
            VehcileQuantityLoad vehcileQuantityLoad = (VehcileQuantityLoad) parent.getItemAtPosition(position);
            selectedVehicleType = capitalize(vehcileQuantityLoad.getDESCRIPTION());
            // This code becomes the multiplier for the schedule quantity in handleTripsSelected.
            selectedVehicleCode = vehcileQuantityLoad.getQUANTITYCODE();
            vehicleTypeEdit.setText(selectedVehicleType);
            noOfTripsEdit.setText("");
            scheduleQuantityView.setText("0");
            fromDateView.setText("");
            toDateView.setText("");
            remarksEdit.setText("");
            android.util.Log.d("Selected", "Vehicle Type Name & Vehicle Type Code......." + selectedVehicleType + " " + selectedVehicleCode);
            listDialog.cancel();

            TripsRequest tripsRequest = new TripsRequest();
            tripsRequest.setFDISTRICT(selectedDistrictCode);
            tripsRequest.setFTYPE("5");
            tripsRequest.setUsername(Preferences.getIns().getUserID());
            getNoOfTrips(tripsRequest);
        }
    }

    /**
     * Stores the trip count and works out the schedule quantity as vehicle code times trips. The
     * result is shown only when it reaches 100.
     */
    private void handleTripsSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            android.util.Log.d("Selected_Position", String.valueOf(position));
            DenomValue denomValue = (DenomValue) parent.getItemAtPosition(position);
            selectedNoOfTrips = denomValue.getNUM();
            // The count is shown as a whole number. For example 12.0 is shown as "12".
            noOfTripsEdit.setText(String.valueOf(selectedNoOfTrips.intValue()));
            fromDateView.setText("");
            toDateView.setText("");
            remarksEdit.setText("");
            // For example a vehicle code of 10.0 with 12 trips gives 120.0, which is shown. With 8
            // trips it gives 80.0, so only a toast appears and the view is not updated.
            scheduleQuantity = selectedVehicleCode * selectedNoOfTrips;

            if (scheduleQuantity >= 100) {
                scheduleQuantityView.setText("" + scheduleQuantity);
            } else {
                HFAUtils.showToast(activity, "Schedule Quantity should be greater than or equal to 100MT");
            }

            android.util.Log.d("Selected", "Vehicle Type Name & Vehicle Type Code......." + selectedVehicleType + " " + selectedVehicleCode);
            listDialog.cancel();
        }
    }

    /**
     * Empties the form after a successful order. Clearing the 10 MT and 18 MT fields fires their
     * watchers, which write "0.0" into the total before it is cleared on the next line.
     */
    public void clearAllFields() {
        districtEdit.setText("");
        noOfTripsEdit.setText("");
        remarksEdit.setText("");
        tenMTEdit.setText("");
        eighteenMTEdit.setText("");
        totalQuantityEdit.setText("");
        fromDateView.setText("");
        toDateView.setText("");

        stockyardEdit.setText("");
        scheduleQuantityView.setText("");
    }

    /**
     * Opens a date picker that starts on today and writes dd-MM-yyyy into the from field (0) or
     * the to field (1). Other ids close without writing anything.
     */
    public void showDatePickerDialog(final int textViewId) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                activity,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(
                            DatePicker view,
                            int selectedYear,
                            int selectedMonth,
                            int selectedDay
                    ) {
                        String dayString = String.valueOf(selectedDay);
                        // DatePicker months start at 0, so 1 is added. For example day 5 with
                        // month index 2 becomes "05-03-" followed by the year.
                        String monthString = String.valueOf(selectedMonth + 1);

                        switch (textViewId) {
                            case 0:
                                // Pads a single digit with a leading zero so that the day and
                                // month always have two digits.
                                if (dayString.length() != 2) {
                                    dayString = "0" + dayString;
                                }

                                if (monthString.length() != 2) {
                                    monthString = "0" + monthString;
                                }

                                scheduleFromDate = dayString + "-" + monthString + "-" + selectedYear;
                                Log.d("Scheduled_From_Date", "Selected Date : " + scheduleFromDate);
                                fromDateView.setText(scheduleFromDate);
                                break;
                            case 1:
                                if (dayString.length() != 2) {
                                    dayString = "0" + dayString;
                                }

                                if (monthString.length() != 2) {
                                    monthString = "0" + monthString;
                                }

                                scheduleToDate = dayString + "-" + monthString + "-" + selectedYear;
                                Log.d("Scheduled_To_Date", "Selected Date : " + scheduleToDate);
                                toDateView.setText(scheduleToDate);
                                break;
                            default:
                                break;
                        }
                    }
                }, year, month, day);
        // Days before today cannot be picked. The to date is not tied to the from date.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Returns the id sent as IMEIIP. On Android 10 and later it is the Settings.Secure ANDROID_ID.
     * Below that it is the telephony device id, but only if READ_PHONE_STATE is granted; otherwise
     * it is an empty string.
     */
    @SuppressLint("HardwareIds")
    public String getIMEI(Context context) {
        String str = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            str = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_PHONE_STATE") == 0) {
            str = telephonyManager.getDeviceId();
        }

        return str;
    }


    /**
     * These static methods take the fragment as an explicit argument and reach its private methods
     * and fields. The Retrofit callbacks above call the retry, get and set list ones.
     */
    public static void retryGetDistricts(BulkNewSandOrderRequestFragment bulkNewIndenterSandRequestFragment, CommonDropDownInput districtsRequest) {
        bulkNewIndenterSandRequestFragment.getDistricts(districtsRequest);
    }

    /**
     * The list accessors use raw List, so callers can store a server list of any element type
     * without a compile-time check.
     */
    public static List getBulkStockyardsList(BulkNewSandOrderRequestFragment bulkNewIndenterSandRequestFragment) {
        return bulkNewIndenterSandRequestFragment.bulkStockyardsList;
    }

    /**
     * Replaces the stored list and does not copy it. The value stored is returned.
     */
    public static List setBulkStockyardsList(BulkNewSandOrderRequestFragment bulkNewIndenterSandRequestFragment, List list) {
        bulkNewIndenterSandRequestFragment.bulkStockyardsList = list;
        return list;
    }

    public static void retryGetBulkStockyards(BulkNewSandOrderRequestFragment bulkNewIndenterSandRequestFragment, BulkStockyardsRequest bulkStockyardsRequest) {
        bulkNewIndenterSandRequestFragment.getBulkStockyards(bulkStockyardsRequest);
    }

    public static List getBulkVehiclesList(BulkNewSandOrderRequestFragment bulkNewIndenterSandRequestFragment) {

        return bulkNewIndenterSandRequestFragment.bulkVehiclesList;
    }

    public static List setBulkVehiclesList(BulkNewSandOrderRequestFragment bulkNewIndenterSandRequestFragment, List list) {
        bulkNewIndenterSandRequestFragment.bulkVehiclesList = list;
        return list;
    }

    public static void retryGetBulkVehicles(BulkNewSandOrderRequestFragment bulkNewIndenterSandRequestFragment, BulkVehiclesRequest bulkVehiclesRequest) {
        bulkNewIndenterSandRequestFragment.getBulkVehicles(bulkVehiclesRequest);
    }

    public static void retryGetNoOfTrips(BulkNewSandOrderRequestFragment bulkNewIndenterSandRequestFragment, TripsRequest tripsRequest) {
        bulkNewIndenterSandRequestFragment.getNoOfTrips(tripsRequest);
    }

    public static List getNoOfTripsList(BulkNewSandOrderRequestFragment bulkNewIndenterSandRequestFragment) {

        return bulkNewIndenterSandRequestFragment.noOfTripsList;
    }

    public static List setNoOfTripsList(BulkNewSandOrderRequestFragment bulkNewIndenterSandRequestFragment, List list) {
        bulkNewIndenterSandRequestFragment.noOfTripsList = list;
        return list;
    }

    /**
     * Gives access to the dd-MM-yyyy strings held in the date fields, which the date picker
     * writes.
     */
    public static String getScheduleFromDate(BulkNewSandOrderRequestFragment bulkNewIndenterSandRequestFragment) {
        return bulkNewIndenterSandRequestFragment.scheduleFromDate;
    }

    public static String setScheduleFromDate(BulkNewSandOrderRequestFragment bulkNewIndenterSandRequestFragment, String str) {
        bulkNewIndenterSandRequestFragment.scheduleFromDate = str;
        return str;
    }

    public static String getScheduleToDate(BulkNewSandOrderRequestFragment bulkNewRequestFragment) {
        return bulkNewRequestFragment.scheduleToDate;
    }

    public static String setScheduleToDate(BulkNewSandOrderRequestFragment bulkNewRequestFragment, String str) {
        bulkNewRequestFragment.scheduleToDate = str;
        return str;
    }

    /**
     * Sends the same order request object again through makeSandOrderRequest.
     */
    public static void retryMakeSandOrderRequest(BulkNewSandOrderRequestFragment bulkNewIndenterSandRequestFragment, PrivateSandOrderRequest privateSandOrderRequest) {
        bulkNewIndenterSandRequestFragment.makeSandOrderRequest(privateSandOrderRequest);
    }

    /**
     * Access to the last fix and the one-shot callback that getDeviceLocation sets up.
     */
    public static Location getLastKnownLocation(BulkNewSandOrderRequestFragment bulkNewRequestFragment) {
        return bulkNewRequestFragment.mLastKnownLocation;
    }

    public static Location setLastKnownLocation(BulkNewSandOrderRequestFragment bulkNewRequestFragment, Location location) {
        bulkNewRequestFragment.mLastKnownLocation = location;
        return location;
    }

    public static LocationCallback getLocationCallback(BulkNewSandOrderRequestFragment bulkNewRequestFragment) {
        return bulkNewRequestFragment.locationCallback;
    }

    public static LocationCallback setLocationCallback(BulkNewSandOrderRequestFragment bulkNewRequestFragment, LocationCallback locationCallback) {
        bulkNewRequestFragment.locationCallback = locationCallback;
        return locationCallback;
    }

    public static FusedLocationProviderClient getFusedLocationClient(BulkNewSandOrderRequestFragment bulkNewRequestFragment) {
        return bulkNewRequestFragment.mFusedLocationProviderClient;
    }

    public static List getDistrictsList(BulkNewSandOrderRequestFragment bulkNewRequestFragment) {
        return bulkNewRequestFragment.districtsList;
    }

    public static List setDistrictsList(BulkNewSandOrderRequestFragment bulkNewRequestFragment, List list) {
        bulkNewRequestFragment.districtsList = list;
        return list;
    }

    /**
     * Calls the private selection handler for the given fragment instance with the ListView click
     * arguments unchanged.
     */
    public static void handleDistrictSelected(BulkNewSandOrderRequestFragment indenterSandRequestFragment, AdapterView<?> parent, View view, int position, long id) {
        indenterSandRequestFragment.handleDistrictSelected(parent, view, position, id);
    }

    public static void handleStockyardSelected(BulkNewSandOrderRequestFragment indenterSandRequestFragment, AdapterView<?> parent, View view, int position, long id) {
        indenterSandRequestFragment.handleStockyardSelected(parent, view, position, id);
    }

    public static void handleVehicleTypeSelected(BulkNewSandOrderRequestFragment indenterSandRequestFragment, AdapterView<?> parent, View view, int position, long id) {
        indenterSandRequestFragment.handleVehicleTypeSelected(parent, view, position, id);
    }

    public static void handleTripsSelected(BulkNewSandOrderRequestFragment indenterSandRequestFragment, AdapterView<?> parent, View view, int position, long id) {
        indenterSandRequestFragment.handleTripsSelected(parent, view, position, id);
    }

    /**
     * Access to the tonnage values that the 10 MT and 18 MT watchers keep up to date.
     */
    public static Double getTenMT(BulkNewSandOrderRequestFragment bulkNewRequestFragment) {
        return bulkNewRequestFragment.tenMT;
    }

    public static Double setTenMT(BulkNewSandOrderRequestFragment bulkNewRequestFragment, Double d) {
        bulkNewRequestFragment.tenMT = d;
        return d;
    }

    public static Double getEighteenMT(BulkNewSandOrderRequestFragment bulkNewRequestFragment) {
        return bulkNewRequestFragment.eighteenMT;
    }

    public static Double setEighteenMT(BulkNewSandOrderRequestFragment bulkNewRequestFragment, Double d) {
        bulkNewRequestFragment.eighteenMT = d;
        return d;
    }

    public static Double getTotalQuantity(BulkNewSandOrderRequestFragment bulkNewRequestFragment) {
        return bulkNewRequestFragment.totalQuantity;
    }

    public static Double setTotalQuantity(BulkNewSandOrderRequestFragment bulkNewRequestFragment, Double d) {
        bulkNewRequestFragment.totalQuantity = d;
        return d;
    }

    /**
     * Read-only. Only onActivityCreated writes the limit.
     */
    public static Double getMaxScheduleLimit(BulkNewSandOrderRequestFragment bulkNewRequestFragment) {
        return bulkNewRequestFragment.maxScheduleLimit;
    }

    /**
     * Handles the results of the two permission batches. Requests with other codes, or with empty
     * results, are only passed to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A grant for the phone-state request code 101 reads the device id. getDeviceLocation
        // runs once for each granted permission in the multi-permission result.
        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS && grantResults.length > 0) {
            // Each grant calls getDeviceLocation again. For example, granting both location
            // permissions starts two lookups.
            for (int i = 0; i < permissions.length; i++) {
                switch (grantResults[i]) {
                    case PackageManager.PERMISSION_GRANTED:
                        Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is granted.");
                        getDeviceLocation();
                        break;
                    case PackageManager.PERMISSION_DENIED:
                    default:
                        Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is denied.");
                        break;
                }

            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_READ_PHONE_STATE && grantResults.length > 0) {
            // On the first grant found, readPhoneStatePermission runs again and re-checks. On
            // Android 10 and later a location grant alone is enough to read the ANDROID_ID. Below
            // that, phone state is still missing, so it asks again.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    readPhoneStatePermission();
                    break;
                }
            }
        }
    }

    /**
     * Fills the header from bulkOrderDetails, presets the 10/18 MT fields from the permitted
     * quantity, then starts the district fetch. It relies on onViewCreated having found the edit
     * fields and attached the watchers.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The header views are looked up through the host activity. Any missing header value is
        // shown as the "not available" string.
        referenceNoView = activity.findViewById(R.id.tvBulkOrderReferenceNo);
        consumerNameView = activity.findViewById(R.id.tvConsumerName);
        workOrderIdView = activity.findViewById(R.id.tvWorkOrderId);
        projectTypeView = activity.findViewById(R.id.tvTypeOfProject);
        constructionSizeView = activity.findViewById(R.id.tvSizeOfConstruction);
        permitQuantityView = activity.findViewById(R.id.tvPermitQuantity);

        // With no parcelled order, the header and quantity presets are skipped, and
        // maxScheduleLimit stays 0.0.
        if (bulkOrderDetails != null) {
            referenceNoView.setText(!TextUtils.isEmpty(bulkOrderDetails.getETRANSACTIONID()) ? bulkOrderDetails.getETRANSACTIONID() : getResources().getString(R.string.not_available));
            consumerNameView.setText(!TextUtils.isEmpty(bulkOrderDetails.getEFULLNAME()) ? bulkOrderDetails.getEFULLNAME() : getResources().getString(R.string.not_available));
            workOrderIdView.setText(!TextUtils.isEmpty(bulkOrderDetails.getEWORKORDER()) ? bulkOrderDetails.getEWORKORDER() : getResources().getString(R.string.not_available));
            projectTypeView.setText(!TextUtils.isEmpty(bulkOrderDetails.getETYPEOFCONSTRUCTION()) ? bulkOrderDetails.getETYPEOFCONSTRUCTION() : getResources().getString(R.string.not_available));
            constructionSizeView.setText(!TextUtils.isEmpty(bulkOrderDetails.getESIZEOFCONSTRUCTION()) ? bulkOrderDetails.getESIZEOFCONSTRUCTION() : getResources().getString(R.string.not_available));

            if (!TextUtils.isEmpty(bulkOrderDetails.getEMAXPERMITTEDSANDQTY())) {
                // The schedule limit is 10% of the permitted quantity
                double permittedQuantity = Double.parseDouble(bulkOrderDetails.getEMAXPERMITTEDSANDQTY()) / 100.00;
                // For example a permitted quantity of "500" gives 500 / 100 = 5, times 10 = 50
                // tonnes. "80" gives a limit of 8, and "150" gives 15.
                maxScheduleLimit = permittedQuantity * 10;

                // A limit of 10 or less fixes the order at one 10 MT load and locks the fields.
                // Each setText fires the watchers: "1" in the 10 MT field gives 10.0, the "0" in
                // the 18 MT field keeps it at 10.0, and the total field is then set to "10".
                if (maxScheduleLimit <= 10) {
                    tenMTEdit.setText("1");
                    eighteenMTEdit.setText("0");
                    totalQuantityEdit.setText("10");
                    totalQuantity = 10.0;
                    tenMTEdit.setEnabled(false);
                    eighteenMTEdit.setEnabled(false);
                    totalQuantityEdit.setEnabled(false);
                } else if ((maxScheduleLimit > 10) && maxScheduleLimit <= 18) {
                    tenMTEdit.setText("0");
                    eighteenMTEdit.setText("1");
                    totalQuantityEdit.setText("18");
                    totalQuantity = 18.0;
                    tenMTEdit.setEnabled(false);
                    eighteenMTEdit.setEnabled(false);
                    totalQuantityEdit.setEnabled(false);
                } else {
                    tenMTEdit.setText("");
                    eighteenMTEdit.setText("");
                    totalQuantityEdit.setText("");
                    totalQuantity = 0.0;
                    tenMTEdit.setEnabled(true);
                    eighteenMTEdit.setEnabled(true);
                    totalQuantityEdit.setEnabled(true);
                }

                // The raw permitted quantity text is shown, not the computed limit.
                permitQuantityView.setText(bulkOrderDetails.getEMAXPERMITTEDSANDQTY());
            } else {
                permitQuantityView.setText(getResources().getString(R.string.not_available));
            }
        }

        // An empty CommonDropDownInput is sent. The result fills the district picker.
        getDistricts(new CommonDropDownInput());

        Log.d("LOG_TAG", "ListFragment - OnActivityCreated()");
    }

    /**
     * The host activity is stored here and every other method uses it. Later lifecycle methods
     * depend on it being set first.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;

        Log.d("LOG_TAG", "ListFragment - OnAttach()");
    }

    /**
     * Picker ids map to showDialogWithList indices 0 to 3, date cards map to picker 0 (from) and 1
     * (to), and submit goes to isFieldsValid.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.etDistrict:
                showDialogWithList(0);
                break;

            case R.id.etStockyard:
                showDialogWithList(1);
                break;

            case R.id.etVehicleType:
                showDialogWithList(2);
                break;

            case R.id.etNoOfTrips:
                showDialogWithList(3);
                break;

            case R.id.cvFromDate:
                showDatePickerDialog(0);
                break;

            case R.id.cvToDate:
                showDatePickerDialog(1);
                break;

            case R.id.btnSubmit:
                isFieldsValid();
                break;

            default:
                break;
        }
    }

    /**
     * Runs before any view exists. It prompts for GPS if needed, makes the geocoder, gets the
     * location if permissions are already granted, and gets the device id.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }

        // getDeviceLocation needs the geocoder, so it is made before the location call.
        geocoder = new Geocoder(activity, Locale.getDefault());

        // If any permission is missing, a request is sent, and location is fetched later from the
        // 1001 result.
        if (isRequiredPermissionsAdded()) {
            getDeviceLocation();
        }

        // The id is empty on a fresh fragment, so this runs on every creation, and it may send a
        // second permission request right after the first.
        if (imei.isEmpty()) {
            readPhoneStatePermission();
        }

        Log.d("LOG_TAG", "ListFragment - OnCreate()");
    }

    /**
     * Applies the stored app language, inflates the form, and reads the bulk order that
     * onActivityCreated shows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("LOG_TAG", "ListFragment - OnCreateView()");
        // The language is applied before inflation, so the strings in the inflated layout follow
        // it.
        HFAUtils.loadText(this.activity, LanguagePreferences.getAppLanguage(this.activity, "APP_LANGUAGE", ""));
        View view = inflater.inflate(R.layout.activity_bc_sand_order_request, container, false);

        ButterKnife.bind(BulkNewSandOrderRequestFragment.this.activity, view);

        // The order comes from the "BULK_ORDER_DETAILS" parcelable argument. Without arguments a
        // toast is shown and bulkOrderDetails stays null.
        if (getArguments() != null) {
            bulkOrderDetails = getArguments().getParcelable("BULK_ORDER_DETAILS");
        } else {
            HFAUtils.showToast(BulkNewSandOrderRequestFragment.this.activity, "No Data Found");
        }

        return view;
    }

    /**
     * The remaining lifecycle overrides only call super and log.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d("LOG_TAG", "ListFragment - OnDestroy()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Log.d("LOG_TAG", "ListFragment - OnDestroyView()");
    }

    @Override
    public void onDetach() {
        super.onDetach();

        Log.d("LOG_TAG", "ListFragment - OnDetach()");
    }

    @Override
    public void onPause() {
        super.onPause();

        Log.d("LOG_TAG", "ListFragment - OnPause()");
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d("LOG_TAG", "ListFragment - OnResume()");
    }

    @Override
    public void onStart() {
        super.onStart();

        Log.d("LOG_TAG", "ListFragment - OnStart()");
    }

    @Override
    public void onStop() {
        super.onStop();

        Log.d("LOG_TAG", "ListFragment - OnStop()");
    }

    /**
     * Finds the form fields through the host activity, sends their clicks to onClick, and attaches
     * the watchers that keep totalQuantity in step with the two vehicle counts.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        districtEdit = activity.findViewById(R.id.etDistrict);
        stockyardEdit = (EditText) activity.findViewById(R.id.etStockyard);
        vehicleTypeEdit = (EditText) activity.findViewById(R.id.etVehicleType);
        noOfTripsEdit = (EditText) activity.findViewById(R.id.etNoOfTrips);

        tenMTEdit = activity.findViewById(R.id.etTenMT);
        eighteenMTEdit = activity.findViewById(R.id.etEighteenMT);
        totalQuantityEdit = activity.findViewById(R.id.etTotalQuantity);

        scheduleQuantityView = activity.findViewById(R.id.tvScheduleQuantity);
        fromDateView = activity.findViewById(R.id.etScheduleFromDate);
        toDateView = activity.findViewById(R.id.etScheduleToDate);

        fromDateCard = activity.findViewById(R.id.cvFromDate);
        toDateCard = activity.findViewById(R.id.cvToDate);

        remarksEdit = activity.findViewById(R.id.etRemarks);

        submitButton = activity.findViewById(R.id.btnSubmit);

        // The four picker fields take clicks and open list dialogs; typing into them is not what
        // fills them.
        districtEdit.setOnClickListener(this);
        stockyardEdit.setOnClickListener(this);
        vehicleTypeEdit.setOnClickListener(this);
        noOfTripsEdit.setOnClickListener(this);

        fromDateCard.setOnClickListener(this);
        toDateCard.setOnClickListener(this);

        submitButton.setOnClickListener(this);

        // Works out the total again on each change of the 10 MT count. It also reads the 18 MT
        // field, so the total is right whichever field changed last.
        tenMTEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(s.toString())) {
                    // The text must parse as a double. For example "3" gives 30.0 tonnes.
                    tenMT = Double.parseDouble(s.toString()) * 10;
                } else {
                    tenMT = 0.0;
                }

                if (!TextUtils.isEmpty(eighteenMTEdit.getText().toString())) {
                    eighteenMT = Double.parseDouble(eighteenMTEdit.getText().toString()) * 18;
                } else {
                    eighteenMT = 0.0;
                }

                totalQuantity = tenMT + eighteenMT;
                // The total is written as a double string, such as "66.0". This field has no
                // watcher, so writing it does not fire another calculation.
                totalQuantityEdit.setText(String.valueOf(totalQuantity));

                // Exactly 10 or 18 tonnes is always allowed. Any other total above the limit
                // raises the alert. For example, with a limit of 50, 3 × 10 + 2 × 18 = 66 is over
                // it.
                if (totalQuantity != 10.0 && totalQuantity != 18.0 && totalQuantity > maxScheduleLimit) {
                    HFAUtils.hideKeyboard(activity);
                    new MaterialAlertDialogBuilder(activity)
                            .setMessage("Note : You entered schedule quantity is exceeded than 10% of the permitted quantity.")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int id) {
                                    // Clearing the fields fires the watchers again, which bring
                                    // the total back to 0.0 before it is emptied.
                                    tenMTEdit.setText("");
                                    eighteenMTEdit.setText("");
                                    totalQuantityEdit.setText("");
                                }
                            })
                            .show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The same calculation and limit check as the 10 MT watcher, with the roles of the two
        // fields swapped.
        eighteenMTEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(tenMTEdit.getText().toString())) {
                    tenMT = Double.parseDouble(tenMTEdit.getText().toString()) * 10;
                } else {
                    tenMT = 0.0;
                }

                if (!TextUtils.isEmpty(s.toString())) {
                    // For example "2" gives 36.0 tonnes.
                    eighteenMT = Double.parseDouble(s.toString()) * 18;
                } else {
                    eighteenMT = 0.0;
                }

                totalQuantity = tenMT + eighteenMT;
                totalQuantityEdit.setText(String.valueOf(totalQuantity));

                // The same rule as above: 10 or 18 passes, anything else over maxScheduleLimit
                // raises the alert, whose OK button clears all three fields.
                if (totalQuantity != 10.0 && totalQuantity != 18.0 && totalQuantity > maxScheduleLimit) {
                    HFAUtils.hideKeyboard(activity);
                    new MaterialAlertDialogBuilder(activity)
                            .setMessage("Note : You entered schedule quantity is exceeded than 10% of the permitted quantity.")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int id) {
                                    tenMTEdit.setText("");
                                    eighteenMTEdit.setText("");
                                    totalQuantityEdit.setText("");
                                }
                            })
                            .show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}
