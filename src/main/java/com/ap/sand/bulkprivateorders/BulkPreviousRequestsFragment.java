/*
 * Shows the earlier schedule requests for one bulk order in a shimmer list, and records the
 * device's location and ID into Preferences along the way. onAttach keeps the host Activity, which
 * every later step uses as its Context. onCreate warns if GPS is off, then gets a location fix or
 * asks for permissions, and reads a device ID or asks for phone-state permission.
 * onActivityCreated takes the order from the arguments. Each time setUserVisibleHint reports the
 * fragment visible, it builds a fresh adapter and sends a schedule query keyed by that order. That
 * step needs the views from onCreateView and the order from the arguments to be set first.
 */
package com.ap.sand.bulkprivateorders;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.LocationRequestFactory;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.BcSandOrderPrevRequestsAdapter;
import com.ap.sand.models.requests.SandOrderScheduleRequest;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.private_orders.TblBulkOrderli;
import com.ap.sand.models.responses.sandorderschedules.SandOrderScheduleResponse;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BulkPreviousRequestsFragment extends Fragment {

    /**
     * Log tag used only by onRequestPermissionsResult; the lifecycle logs and network logs use
     * their own literal tags.
     */
    private static final String TAG = "BCSandOrderRequestActivity";
    public ShimmerRecyclerView previousRequestsRecycler;
    public BcSandOrderPrevRequestsAdapter adapter;
    public Activity activity;
    public LatLng currentLatLng;
    public LinearLayout noDataLayout;
    /**
     * Empty until read, so onCreate asks for the phone-state permission or reads the ID on every
     * new instance.
     */
    public String imei = "";
    /**
     * Filled from the last fix as String.valueOf of a double, for example "16.506174", and copied
     * into Preferences with the longitude.
     */
    public String latitude = "";
    public String longitude = "";
    private ListView lv_data;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private Location mLastKnownLocation;
    private LocationCallback locationCallback;
    private FirebaseAnalytics mFirebaseAnalytics;
    private TblBulkOrderli bulkOrderDetails;
    private List<Masterlist> districtsList = new ArrayList<>();
    private String selectedDistrictName, selectedDistrictCode;
    /**
     * The two request codes let onRequestPermissionsResult tell the phone-state request apart from
     * the location and camera batch.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    private int REQUEST_MULTIPLE_PERMISSIONS = 1001;
    public Geocoder geocoder;
    private String geoAddress = "";
    public List<Address> addresses = new ArrayList<>();
    /**
     * This is the schedule-response row type, a different class from the private_orders
     * TblBulkOrderli held in bulkOrderDetails; the query result replaces this list.
     */
    private List<com.ap.sand.models.responses.sandorderschedules.TblBulkOrderli> previousRequestsList = new ArrayList<>();

    private IntentFilter mIntentFilter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity, or it throws ClassCastException; the
        // stored reference serves as Context for dialogs, toasts, services and permission checks.
        this.activity = (Activity) context;
        Log.d("LOG_TAG", "ListFragment - OnAttach()");
    }

    /**
     * Static setter that writes the field on the given fragment and hands back the same Location,
     * so it can be used inline in an expression.
     */
    public static Location setLastKnownLocation(BulkPreviousRequestsFragment fragment, Location mLastKnownLocation) {
        fragment.mLastKnownLocation = mLastKnownLocation;
        return mLastKnownLocation;
    }

    public static Location getLastKnownLocation(BulkPreviousRequestsFragment fragment) {
        return fragment.mLastKnownLocation;
    }

    /**
     * Title-cases each run of letters and keeps everything between runs through appendReplacement
     * and appendTail; CASE_INSENSITIVE lets [a-z] match capitals too, so "hELLO world2" becomes
     * "Hello World2".
     */
    private String capitalize(String strInput) {
        StringBuffer strOutput = new StringBuffer();

        Matcher matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(strInput);

        while (matcher.find()) {
            matcher.appendReplacement(strOutput, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }

        return matcher.appendTail(strOutput).toString();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check is GPS enabled or not
        final LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // The dialog only prompts the user; the rest of onCreate runs whether or not GPS gets
        // turned on.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }

        // Reverse geocoding returns address text in the device's default locale.
        geocoder = new Geocoder(activity, Locale.getDefault());

        // Fetching Current device location
        if (isRequiredPermissionsAdded()) {
            getDeviceLocation();
        }
        if (imei.isEmpty()) {
            readPhoneStatePermission();
        }

        Log.d("LOG_TAG", "ListFragment - OnCreate()");
    }

    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {
        /*
         * Get the most recent location of the device, which may be null in rare
         * cases when a location is not available.
         */
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
        // The completion listener runs on the main thread; a successful task whose result is null
        // leads to the one-shot update request further down.
        mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                mLastKnownLocation = task.getResult();
                // A null last location requests a single location update below, and this runs
                // again once it arrives.

                if (!Geocoder.isPresent()) {
                    Toast.makeText(activity, "No Geo Coder Available", Toast.LENGTH_LONG).show();
                    return;
                }

                if (mLastKnownLocation != null) {

                    currentLatLng = new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());
                    latitude = String.valueOf(currentLatLng.latitude);
                    longitude = String.valueOf(currentLatLng.longitude);
                    Log.d("Latitude", latitude);
                    Log.d("Longitude", longitude);

                    Preferences.getIns().setLatitude(latitude + "");
                    Preferences.getIns().setLongitude(longitude + "");

                    try {
                        // Asks for at most one address; on IOException the list keeps whatever the
                        // previous lookup left in it.
                        addresses = geocoder.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (addresses != null && addresses.size() > 0) {
                        String city = addresses.get(0).getLocality();
                        String state = addresses.get(0).getAdminArea();
                        String country = addresses.get(0).getCountryName();
                        String postalCode = addresses.get(0).getPostalCode();
                        String knownName = addresses.get(0).getFeatureName();
                        // Joins feature name, locality, admin area, country and postal code with
                        // commas; any part the Address lacks appears as the text "null".
                        String address = knownName + "," + city + "," + state + "," + country + "," + postalCode;

                        Log.d("Geo_Address", knownName + "," + city + "," + state + "," + country + "," + postalCode);
                        Preferences.getIns().setGeoAddress(address);

                    }

                } else {

                    // A high-accuracy request built through the factory, used only to get one
                    // fresh fix when no last location exists.
                    LocationRequest request = LocationRequestFactory.create(10000L,
                            5000L,
                            LocationRequest.PRIORITY_HIGH_ACCURACY);

                    locationCallback = new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationResult locationResult) {
                            super.onLocationResult(locationResult);

                            if (locationResult == null) {
                                return;
                            }
                            // Removing the callback before calling getDeviceLocation again makes
                            // this a one-shot listener, so each pass registers at most one
                            // callback; the repeat call reads the now-cached fix.
                            mLastKnownLocation = locationResult.getLastLocation();
                            mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
                            getDeviceLocation();
                        }
                    };
                    // A null Looper delivers callbacks on the calling thread, here the main thread
                    // where the completion listener runs.
                    mFusedLocationProviderClient.requestLocationUpdates(request, locationCallback, null);

                }

            } else {
                // A failed task only shows a toast; no retry is made.
                Toast.makeText(activity, "unable to get last location", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The dialog is not cancelable, so the user must pick an answer. Yes opens the system location
     * settings and No dismisses it; GPS is not checked again afterwards.
     */
    private void buildAlertMessageNoGps() {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setMessage(getResources().getString(R.string.gps_enable_settings)).setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {

                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                }).setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        });

        final AlertDialog alert = builder.create();
        alert.show();
    }

    private void getSandOrderSchedules(SandOrderScheduleRequest request) {
        // When offline, only a toast is shown and no request is sent.
        if (HFAUtils.isOnline(activity)) {
            ApiCall apiInterface = RestAdapter.createService(ApiCall.class);
            Call<SandOrderScheduleResponse> call = apiInterface.getSandOrderSchedules(request);
            call.enqueue(new Callback<SandOrderScheduleResponse>() {
                @Override
                public void onResponse(Call<SandOrderScheduleResponse> call, Response<SandOrderScheduleResponse> response) {
                    // The shimmer placeholder is removed for any HTTP response before its status
                    // is examined.
                    previousRequestsRecycler.hideShimmerAdapter();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // Success means the body code equals "100", ignoring case; a null or empty
                        // code goes to the no-data branch.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            previousRequestsList = response.body().getTblBulkOrderli();
                            // A null or empty list leaves the no-data layout hidden, as
                            // setUserVisibleHint set it, so the screen shows an empty list.
                            if (previousRequestsList != null && previousRequestsList.size() > 0) {
                                adapter.addAll(previousRequestsList);
                                noDataLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // Clears the list kept from an earlier load; the adapter's rows are
                            // left untouched here.
                            if (previousRequestsList != null && previousRequestsList.size() > 0) {
                                previousRequestsList.clear();
                            }
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // HTTP 401, 403 and code 0 are all treated as an expired session: stored
                        // preferences are wiped and login starts in a new, cleared task.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent login = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(login, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(login);
                        } else {
                            JSONObject jsonObject;
                            try {
                                // Expects an error body shaped like {"error":{"message":...}}; any
                                // read or parse failure is only logged.
                                jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SandOrderScheduleResponse> call, Throwable t) {
                    // A socket timeout resends the same request immediately, again on every
                    // timeout, and the shimmer stays up meanwhile; other failures hide it and show
                    // a retry toast.
                    if (t instanceof SocketTimeoutException) {
                        getSandOrderSchedules(request);
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        previousRequestsRecycler.hideShimmerAdapter();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_check_internet_connection));
        }

    }

    /**
     * Returns true only when coarse location, fine location and camera are all granted; otherwise
     * it asks only for the missing ones under REQUEST_MULTIPLE_PERMISSIONS.
     */
    private boolean isRequiredPermissionsAdded() {

        String[] PERMISSIONS = {
                permission.ACCESS_COARSE_LOCATION,
                permission.ACCESS_FINE_LOCATION,
                permission.CAMERA,
        };

        List<String> listPermissionsNeeded = new ArrayList<>();

        for (String perm : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(perm);
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_MULTIPLE_PERMISSIONS);
            return false;
        }

        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("LOG_TAG", "ListFragment - OnCreateView()");
        // The saved app language is loaded before the layout is inflated.
        HFAUtils.loadText(activity, LanguagePreferences.getAppLanguage(activity, "APP_LANGUAGE", ""));
        View v = inflater.inflate(R.layout.fragment_previous_sand_order_requests, container, false);
        previousRequestsRecycler = v.findViewById(R.id.rvPreviousRequests);
        noDataLayout = v.findViewById(R.id.llNoDataFound);
        // Binds with the activity as the target and the inflated view as the source.
        ButterKnife.bind(activity, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("LOG_TAG", "ListFragment - OnActivityCreated()");
        // The order parcel under "BULK_ORDER_DETAILS" supplies the transaction ID for the query;
        // with no arguments at all only a toast is shown.
        if (getArguments() != null) {
            bulkOrderDetails = getArguments().getParcelable("BULK_ORDER_DETAILS");
        } else {
            HFAUtils.showToast(activity, "No Data Found");

        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("LOG_TAG", "ListFragment - OnStart()");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("LOG_TAG", "ListFragment - OnResume()");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("LOG_TAG", "ListFragment - OnPause()");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("LOG_TAG", "ListFragment - OnStop()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("LOG_TAG", "ListFragment - OnDestroyView()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("LOG_TAG", "ListFragment - OnDestroy()");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d("LOG_TAG", "ListFragment - OnDetach()");
    }

    private void readPhoneStatePermission() {

        // Below Android 10 the request is made whenever phone state is missing; from Android 10 only
        // when all three permissions are missing. Else the code goes straight to getIMEI.
        if (ContextCompat.checkSelfPermission(activity,
                permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(activity,
                permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity,
                permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)) {

            // No explanation needed, we can request the permission.

            requestPermissions(new String[]{permission.READ_PHONE_STATE,
                            permission.ACCESS_FINE_LOCATION,
                            permission.ACCESS_COARSE_LOCATION},
                    MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);

        } else {
            // The ID is stored in Preferences as well as in the field, so it is saved even when it
            // is an empty string.
            imei = getIMEI(activity);
            Preferences.getIns().setIMEI(imei);
            Log.d("IMEI_NUMBER", String.valueOf(imei));
        }
    }

    @SuppressLint("HardwareIds")
    public String getIMEI(Context context) {

        String imeiNumber = "";
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // From Android 10 the secure ANDROID_ID is used in place of the telephony ID. Below that,
        // getDeviceId is read only with READ_PHONE_STATE granted, or the result stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imeiNumber = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else if (ContextCompat.checkSelfPermission(activity, permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            imeiNumber = tm.getDeviceId();

        }

        return imeiNumber;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each call with true swaps in a new adapter, so a reload never adds to rows from an
        // earlier visit.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            // Fragment is visible: load the previous requests

            noDataLayout.setVisibility(View.GONE);
            previousRequestsRecycler.setLayoutManager(new LinearLayoutManager(activity));
            adapter = new BcSandOrderPrevRequestsAdapter(activity);
            previousRequestsRecycler.setAdapter(adapter);
            previousRequestsRecycler.showShimmerAdapter();

            // Only the order ID and the username vary, taken from the bulk order's transaction ID
            // and from Preferences; the code, type and empty district, mandal and area filters are
            // fixed values.
            SandOrderScheduleRequest sandOrderScheduleRequest = new SandOrderScheduleRequest();
            sandOrderScheduleRequest.setFCODE("0");
            sandOrderScheduleRequest.setFDISTRICT("");
            sandOrderScheduleRequest.setFMANDAL("");
            sandOrderScheduleRequest.setFRURALURBAN("");
            sandOrderScheduleRequest.setFORDERID(bulkOrderDetails.getETRANSACTIONID());
            sandOrderScheduleRequest.setFTYPE("3");
            sandOrderScheduleRequest.setUsername(Preferences.getIns().getUserID());

            getSandOrderSchedules(sandOrderScheduleRequest);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // getDeviceLocation runs once for each granted permission in the batch, so granting all
        // three starts three separate location lookups.
        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS) {

            // An empty result array, as when the request is interrupted, is skipped without
            // action.
            if (grantResults.length > 0) {

                for (int i = 0; i < permissions.length; i++) {

                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is granted.");
                        getDeviceLocation();

                    } else {
                        Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is denied.");
                    }
                }

            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_READ_PHONE_STATE) {
            imei = getIMEI(activity);
            Preferences.getIns().setIMEI(imei);
        }
    }

}
