/*
 * Runs a one-screen form that schedules a bulk sand order for the order passed in the launching
 * intent. On creation it asks for location and camera permissions, reads the device location and
 * device id, loads the order's earlier schedules into a list, and fetches districts. The form is a
 * chain of list dialogs. Choosing a district fetches stockyards, a stockyard fetches vehicle
 * types, a vehicle type fetches trip counts, and a trip count sets the schedule quantity. Each
 * choice clears the fields after it, and the submit button checks every field in order before
 * posting one new schedule built from the stored selections, coordinates and device id.
 */
package com.ap.sand.activities.bulk;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ap.sand.R;
import com.ap.sand.activities.LocationRequestFactory;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.BcSandOrderPrevRequestsAdapter;
import com.ap.sand.adapters.BulkStockyardsAdapter;
import com.ap.sand.adapters.BulkTripsAdapter;
import com.ap.sand.adapters.BulkVehiclesAdapter;
import com.ap.sand.adapters.DistrictsAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.BulkStockyardsRequest;
import com.ap.sand.models.requests.BulkVehiclesRequest;
import com.ap.sand.models.requests.SandOrderNewScheduleRequest;
import com.ap.sand.models.requests.SandOrderScheduleRequest;
import com.ap.sand.models.requests.TripsRequest;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.bulkstockyards.BulkStockyardsResponse;
import com.ap.sand.models.responses.bulkstockyards.TblStockyardMasterPriceli;
import com.ap.sand.models.responses.bulkvehicles.BulkVehiclesResponse;
import com.ap.sand.models.responses.bulkvehicles.VehcileQuantityLoad;
import com.ap.sand.models.responses.districts.DistrictsData;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.initial_approvals.TblBulkOrderli;
import com.ap.sand.models.responses.sandorderschedules.SandOrderScheduleResponse;
import com.ap.sand.models.responses.trips.DenomValue;
import com.ap.sand.models.responses.trips.TripsResponse;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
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
 * Keeps the form state in fields. Each dropdown step has a backing list, filled by its fetch when
 * the server answers code "100", and a pair of selected values that the next fetch or the final
 * submit reads.
 */
public class BCSandOrderRequestActivity extends AppCompatActivity {

    private static final String TAG = BCSandOrderRequestActivity.class.getSimpleName();
    @BindView(R.id.svNewSandOrderRequest)
    public ScrollView svNewSandOrderRequest;
    @BindView(R.id.tvBulkOrderReferenceNo)
    public TextView tvBulkOrderReferenceNo;
    @BindView(R.id.tvConsumerName)
    public TextView tvConsumerName;
    @BindView(R.id.tvWorkOrderId)
    public TextView tvWorkOrderId;
    @BindView(R.id.tvTypeOfProject)
    public TextView tvTypeOfProject;
    @BindView(R.id.tvSizeOfConstruction)
    public TextView tvSizeOfConstruction;
    @BindView(R.id.tvPermitQuantity)
    public TextView tvPermitQuantity;
    @BindView(R.id.etDistrict)
    public EditText etDistrict;
    @BindView(R.id.etStockyard)
    public EditText etStockyard;
    @BindView(R.id.etVehicleType)
    public EditText etVehicleType;
    @BindView(R.id.etNoOfTrips)
    public EditText etNoOfTrips;
    @BindView(R.id.tvScheduleQuantity)
    public TextView tvScheduleQuantity;
    @BindView(R.id.etScheduleFromDate)
    public EditText etScheduleFromDate;
    @BindView(R.id.etScheduleToDate)
    public EditText etScheduleToDate;
    @BindView(R.id.etRemarks)
    public EditText etRemarks;
    @BindView(R.id.rvPreviousRequests)
    public ShimmerRecyclerView rvPreviousRequests;
    @BindView(R.id.llNoDataFound)
    public LinearLayout llNoDataFound;
    /**
     * Used as the Context for dialogs, toasts, permission checks and network checks. It is set at
     * the start of onCreate, before any of those run.
     */
    public BCSandOrderRequestActivity activityContext;
    public BcSandOrderPrevRequestsAdapter previousRequestsAdapter;
    public Dialog listDialog;
    /**
     * Stays "" until getIMEI fills it, either from readPhoneStatePermission or from the
     * phone-state permission result. It is sent as IMEIIP in whatever state it is in at submit
     * time.
     */
    public String imeiNumber = "";
    /**
     * The latitude and longitude are strings that stay "" until a location fix arrives. The submit
     * sends them as they stand, so a schedule posted before a fix carries empty coordinates.
     */
    public String latitude = "";
    public String longitude = "";
    public LatLng selectedLatLng;
    public Geocoder geocoder;
    /**
     * Starts as an empty list. It is reassigned only when a geocoder exists and the lookup
     * returns, so after an IOException it keeps its earlier contents.
     */
    public List<Address> addresses = new ArrayList<>();
    private List<Masterlist> districtsList = new ArrayList<>();
    private String selectedDistrictName;
    private String selectedDistrictCode;
    /**
     * This request code marks the first permission batch (location and camera). It differs from
     * MY_PERMISSIONS_REQUEST_READ_PHONE_STATE (101), so onRequestPermissionsResult can tell the
     * two requests apart.
     */
    private int REQUEST_MULTIPLE_PERMISSIONS = 1001;
    private String geoAddress = "";
    /**
     * Read from the intent extra in onCreate. When it is absent, the header labels keep their
     * layout text and no earlier schedules are fetched.
     */
    private TblBulkOrderli bulkOrderDetails;
    private List<TblStockyardMasterPriceli> bulkStockyardsList = new ArrayList<>();
    private String selectedStockyardName = "";
    /**
     * The stockyard id is not used by the vehicle or trips fetches. It is sent only at submit, as
     * SYPref1.
     */
    private String selectedStockyardId = "";
    private List<VehcileQuantityLoad> bulkVehiclesList = new ArrayList<>();
    private String selectedVehicleType = "";
    /**
     * The chosen vehicle's quantity code. It is multiplied by the trip count to get the schedule
     * quantity and sent at submit through string concatenation, so a code of 10.0 goes out as
     * "10.0".
     */
    private Double selectedVehicleCode = 0.0;
    private List<DenomValue> noOfTripsList = new ArrayList<>();
    /**
     * The chosen trip count, kept as a Double. It is shown as an integer but sent as "" + value,
     * so 12.0 goes out as "12.0".
     */
    private Double selectedNoOfTrips = 0.0;
    /**
     * The product of vehicle code and trip count, computed only when a trip count is picked. The
     * label shows it only when it is at least 100.
     */
    private double scheduleQuantity;
    /**
     * Written as dd-MM-yyyy by the date picker. The submit reads the EditText text rather than
     * these fields.
     */
    private String scheduleFromDate = "";
    private String scheduleToDate = "";
    /**
     * Fully qualified because the imported TblBulkOrderli is a different class, from the
     * initial_approvals package. This one is the row type of the schedules response.
     */
    private List<com.ap.sand.models.responses.sandorderschedules.TblBulkOrderli> previousRequestsList = new ArrayList<>();
    private Location mLastKnownLocation;
    private LocationCallback locationCallback;
    /**
     * The ListView of the most recently built list dialog. Each selection handler compares the
     * clicked AdapterView with it and ignores clicks from any other list.
     */
    private ListView lv_data;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private FirebaseAnalytics mFirebaseAnalytics;
    private IntentFilter mIntentFilter;
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        // Called with the stored APP_LANGUAGE value before setContentView, so it runs before the
        // layout is inflated.
        HFAUtils.loadText(this, LanguagePreferences.getAppLanguage(this, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_bc_sand_order_request);
        ButterKnife.bind(this);

        // Configure Google Analytics App Using Firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        /* ******** Firebase Analytics Event Track Logic Start ******** */
        Bundle bundle = new Bundle();
        // The bundle is filled through BundleHelper with the item id and name keys and a fixed
        // screen string, then logged as a SELECT_CONTENT event on the next line.
        BundleHelper.putUserMobile(bundle, FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME, "BCRegisteredAddressActivity");
        /* ******** Firebase Analytics Event Track Logic End ******** */
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        activityContext = this;

        /* ******** Added Toolbar With Defined Logic Start ******** */
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar as the action bar.
        getSupportActionBar().setTitle(getResources().getString(R.string.sand_order_request));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        /* ******** Added Toolbar With Defined Logic End ******** */

        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // This only prompts the user. The rest of onCreate runs whether or not the GPS provider is
        // on, and the fused provider may still return a cached fix.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }

        // Created once with the device's default locale and reused by getDeviceLocation for
        // reverse lookups.
        geocoder = new Geocoder(this, Locale.getDefault());

        // True only when all three permissions are already held. When it is false, the method has
        // already sent a request, and both the location fetch and the device id read then start
        // from onRequestPermissionsResult.
        boolean requiredPermissionsHeld = isRequiredPermissionsAdded();
        if (requiredPermissionsHeld) {
            getDeviceLocation();
        }

        // imeiNumber starts as "". While the request above is pending, the device id is read
        // from onRequestPermissionsResult instead, so the two requests never overlap.
        if (requiredPermissionsHeld && imeiNumber.isEmpty()) {
            readPhoneStatePermission();
        }

        if (getIntent() != null) {
            // The order arrives as a Parcelable under the key "BULK_ORDER_DETAILS". A launch
            // without it leaves bulkOrderDetails null.
            bulkOrderDetails = getIntent().getParcelableExtra("BULK_ORDER_DETAILS");
            if (bulkOrderDetails != null) {
                // Each header label falls back to the not_available string when its value is null
                // or empty. The submit later reads the order id back from this label.
                tvBulkOrderReferenceNo.setText(!TextUtils.isEmpty(bulkOrderDetails.getETRANSACTIONID()) ? bulkOrderDetails.getETRANSACTIONID() : getResources().getString(R.string.not_available));
                tvConsumerName.setText(!TextUtils.isEmpty(bulkOrderDetails.getEFULLNAME()) ? bulkOrderDetails.getEFULLNAME() : getResources().getString(R.string.not_available));
                tvWorkOrderId.setText(!TextUtils.isEmpty(bulkOrderDetails.getEWORKORDER()) ? bulkOrderDetails.getEWORKORDER() : getResources().getString(R.string.not_available));
                tvTypeOfProject.setText(!TextUtils.isEmpty(bulkOrderDetails.getETYPEOFCONSTRUCTION()) ? bulkOrderDetails.getETYPEOFCONSTRUCTION() : getResources().getString(R.string.not_available));
                tvSizeOfConstruction.setText(!TextUtils.isEmpty(bulkOrderDetails.getESIZEOFCONSTRUCTION()) ? bulkOrderDetails.getESIZEOFCONSTRUCTION() : getResources().getString(R.string.not_available));
                tvPermitQuantity.setText(!TextUtils.isEmpty(bulkOrderDetails.getEMAXPERMITTEDSANDQTY()) ? bulkOrderDetails.getEMAXPERMITTEDSANDQTY() : getResources().getString(R.string.not_available));

                // The order's earlier schedule requests; their list is set up below, before the
                // reply comes.
                SandOrderScheduleRequest sandOrderScheduleRequest = new SandOrderScheduleRequest();
                // Only the order id and the user id vary in this request. The other fields are
                // fixed values that this screen always sends for the schedules call.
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

        rvPreviousRequests.setLayoutManager(new LinearLayoutManager(activityContext));
        this.previousRequestsAdapter = new BcSandOrderPrevRequestsAdapter(activityContext);
        rvPreviousRequests.setAdapter(previousRequestsAdapter);
        // Placeholder rows show until getSandOrderSchedules' callback hides them. That callback is
        // the only place the shimmer is hidden.
        rvPreviousRequests.showShimmerAdapter();

        // Districts are fetched with an empty CommonDropDownInput. Until the reply lands,
        // districtsList is empty, so opening the district dialog early shows an empty list.
        getDistricts(new CommonDropDownInput());
    }

    /**
     * Shows a dialog that can't be dismissed by tapping outside it. Yes opens the system location
     * settings and No only closes the dialog. Nothing here re-runs the location fetch when the
     * user comes back from settings.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.gps_enable_settings))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Capitalises each run of letters and keeps every other character in place. The pattern is
     * case-insensitive, so "NORTH-EAST yard 2" becomes "North-East Yard 2": each run gets an
     * upper-case first letter and lower-case remaining letters.
     */
    private String capitalize(String capString) {
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()) {
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }

        return capMatcher.appendTail(capBuffer).toString();
    }

    /**
     * Builds a list of only the permissions not yet granted. It requests those in one batch under
     * code 1001 and returns false, or returns true when nothing is missing. The result arrives
     * later in onRequestPermissionsResult.
     */
    private boolean isRequiredPermissionsAdded() {
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA};

        List<String> list = new ArrayList<>();
        for (String p : permissions) {
            int result = ContextCompat.checkSelfPermission(activityContext, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                list.add(p);
            }
        }

        if (!list.isEmpty()) {
            ActivityCompat.requestPermissions(activityContext, list.toArray(new String[list.size()]), REQUEST_MULTIPLE_PERMISSIONS);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android delivers empty result arrays when the permission request is interrupted. In that
        // case this branch is skipped and neither location nor device id is fetched.
        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS && grantResults.length > 0) {
            // getDeviceLocation runs once, and only when a location permission was granted. The
            // device id is asked for afterwards, so the two requests never overlap.
            boolean locationGranted = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is granted.");
                    // Any granted non-camera entry counts as a location grant, so coarse location
                    // alone is enough to start getDeviceLocation.
                    if (!Manifest.permission.CAMERA.equals(permissions[i])) {
                        locationGranted = true;
                    }
                } else {
                    Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is denied.");
                }
            }
            if (locationGranted) {
                getDeviceLocation();
            }
            if (imeiNumber.isEmpty()) {
                readPhoneStatePermission();
            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_READ_PHONE_STATE) {
            imeiNumber = getIMEI(activityContext);
            Preferences.getIns().setIMEI(imeiNumber);
            Log.d("IMEI_NUMBER", String.valueOf(imeiNumber));
        }
    }


    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {

        // A new fused client is created on each call and kept in the field, so the update callback
        // below can remove itself from the same client.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                if (task.isSuccessful()) {
                    // getResult can be null on a successful task when the device has no cached
                    // fix.
                    mLastKnownLocation = task.getResult();
                    // With no cached fix, the else branch below asks for a fresh location.

                    // Without a geocoder the coordinates are still stored; only the address is skipped.
                    if (mLastKnownLocation != null && !Geocoder.isPresent()) {
                        Toast.makeText(BCSandOrderRequestActivity.this, "No Geo Coder Available", Toast.LENGTH_LONG).show();
                    }

                    if (mLastKnownLocation != null) {
                        selectedLatLng = new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());
                        latitude = String.valueOf(selectedLatLng.latitude);
                        longitude = String.valueOf(selectedLatLng.longitude);

                        Log.d("Latitude", latitude);
                        Log.d("Longitude", longitude);

                        // The coordinates are also written to Preferences as strings, next to the
                        // copies kept in the fields for the submit.
                        Preferences.getIns().setLatitude("" + latitude);
                        Preferences.getIns().setLongitude("" + longitude);

                        try {
                            if (Geocoder.isPresent()) {
                                // Asks for at most one address. This is a synchronous lookup made
                                // inside the completion callback, and its IOException is only
                                // printed.
                                addresses = geocoder.getFromLocation(selectedLatLng.latitude, selectedLatLng.longitude, 1);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                        if (addresses != null && addresses.size() > 0) {
                            String currentCityName = addresses.get(0).getLocality();
                            String currentStateName = addresses.get(0).getAdminArea();
                            String currentCountryName = addresses.get(0).getCountryName();
                            String currentZIPCodeName = addresses.get(0).getPostalCode();
                            String currentAddressLineName = addresses.get(0).getFeatureName();
                            // Joined in the order feature, locality, admin area, country, postal
                            // code. Any part the geocoder leaves null appears as the text "null"
                            // through string concatenation.
                            geoAddress = currentAddressLineName + "," + currentCityName + "," + currentStateName + "," + currentCountryName + "," + currentZIPCodeName;
                            Log.d("Geo_Address", currentAddressLineName + "," + currentCityName + "," + currentStateName + "," + currentCountryName + "," + currentZIPCodeName);
                            Preferences.getIns().setGeoAddress(geoAddress);
                        }

                    } else {

                        // Used only when there is no cached fix. This path sets latitude and
                        // longitude but does not set selectedLatLng or perform a reverse lookup.
                        final LocationRequest locationRequest = LocationRequestFactory.create(10000L, 5000L, LocationRequest.PRIORITY_HIGH_ACCURACY);

                        locationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                super.onLocationResult(locationResult);

                                if (locationResult == null) {
                                    return;
                                }

                                mLastKnownLocation = locationResult.getLastLocation();
                                // The callback unregisters itself on its first result, so at most
                                // one fresh fix is taken per getDeviceLocation call.
                                mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
                                if (mLastKnownLocation != null) {
                                    latitude = String.valueOf(mLastKnownLocation.getLatitude());
                                    longitude = String.valueOf(mLastKnownLocation.getLongitude());
                                    Preferences.getIns().setLatitude("" + latitude);
                                    Preferences.getIns().setLongitude("" + longitude);
                                }
                            }
                        };
                        // A null Looper makes the fused client deliver on the calling thread's
                        // looper, here the thread running the completion listener.
                        mFusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
                    }

                } else {
                    // A failed getLastLocation task only shows this toast. No fresh location
                    // request is made in that case.
                    Toast.makeText(BCSandOrderRequestActivity.this, "unable to get last location", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * dateFor 0 fills the from-date and dateFor 1 fills the to-date; any other value closes the
     * picker without changing anything. The picker opens on today's date.
     */
    public void showDatePickerDialog(final int dateFor) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(activityContext, new DatePickerDialog.OnDateSetListener() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String finalDayOfMonth = String.valueOf(dayOfMonth);
                // DatePicker months are zero-based, so 1 is added before formatting.
                String finalMonth = String.valueOf((monthOfYear + 1));

                switch (dateFor) {
                    case 0:
                        // Single-digit parts get a leading zero. Day 5 with monthOfYear 2 becomes
                        // "05" and "03", giving "05-03-" followed by the four-digit year.
                        if (finalDayOfMonth.length() != 2) {
                            finalDayOfMonth = "0" + finalDayOfMonth;
                        }

                        if (finalMonth.length() != 2) {
                            finalMonth = "0" + finalMonth;
                        }

                        scheduleFromDate = finalDayOfMonth + "-" + finalMonth + "-" + year;
                        Log.d("Scheduled_From_Date", "Selected Date : " + scheduleFromDate);
                        etScheduleFromDate.setText(scheduleFromDate);
                        break;
                    case 1:
                        if (finalDayOfMonth.length() != 2) {
                            finalDayOfMonth = "0" + finalDayOfMonth;
                        }

                        if (finalMonth.length() != 2) {
                            finalMonth = "0" + finalMonth;
                        }

                        scheduleToDate = finalDayOfMonth + "-" + finalMonth + "-" + year;
                        Log.d("Scheduled_To_Date", "Selected Date : " + scheduleToDate);
                        etScheduleToDate.setText(scheduleToDate);
                        break;
                }

            }
        }, year, month, day);

        // Days before today are disabled. The two pickers are independent, and nothing here
        // compares the from-date with the to-date.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /* START: Permission Request - Get IMEI Number for SDK Below 29 */


    private void readPhoneStatePermission() {
        // The request is made when phone state is missing. Otherwise the device id is read
        // straight away, and getIMEI makes its own READ_PHONE_STATE check.
        if (ContextCompat.checkSelfPermission(activityContext,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            // Asks for phone state together with both location permissions under code 101.
            // Permissions already granted come back granted without a prompt, and the result is
            // handled by the second branch of onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activityContext,
                    new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                    },
                    MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
        } else {
            /* START: Getting IMEI Number */
            imeiNumber = getIMEI(activityContext);
            Preferences.getIns().setIMEI(imeiNumber);
            Log.d("IMEI_NUMBER", String.valueOf(imeiNumber));
            /* END: Getting IMEI Number */
        }
    }

    @SuppressLint("HardwareIds")
    public String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The id is read through activityContext's content resolver, not through the context
            // parameter.
            imei = Settings.Secure.getString(activityContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                imei = telephonyManager.getDeviceId();
            }
        }
        return imei;
    }

    //When the user clicks on the button
    @OnClick({R.id.btnSubmit, R.id.etDistrict, R.id.etStockyard, R.id.etVehicleType, R.id.etNoOfTrips, R.id.etScheduleFromDate, R.id.etScheduleToDate})
    public void onClick(View view) {
        // The four dropdown fields open list dialogs 0 to 3 in form order, the two date fields
        // open the date picker, and the submit button runs validation followed by submission.
        switch (view.getId()) {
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
            case R.id.etScheduleFromDate:
                showDatePickerDialog(0);
                break;
            case R.id.etScheduleToDate:
                showDatePickerDialog(1);
                break;
            case R.id.btnSubmit:
                isFieldsValid();
                break;
        }
    }

    /**
     * Checks the fields in form order and stops at the first empty one, showing "Please " plus
     * that field's hint. A hint reading "Select District" gives "Please Select District". Only
     * when every field has text does it build the new schedule and post it.
     */
    private void isFieldsValid() {
        if (TextUtils.isEmpty(etDistrict.getText().toString().trim())) {
            HFAUtils.showToast(activityContext, "Please " + etDistrict.getHint().toString());
        } else if (TextUtils.isEmpty(etStockyard.getText().toString().trim())) {
            HFAUtils.showToast(activityContext, "Please " + etStockyard.getHint().toString());
        } else if (TextUtils.isEmpty(etVehicleType.getText().toString().trim())) {
            HFAUtils.showToast(activityContext, "Please " + etVehicleType.getHint().toString());
        } else if (TextUtils.isEmpty(etNoOfTrips.getText().toString().trim())) {
            HFAUtils.showToast(activityContext, "Please " + etNoOfTrips.getHint().toString());
        } else if (TextUtils.isEmpty(tvScheduleQuantity.getText().toString().trim())) {
            HFAUtils.showToast(activityContext, "Please " + tvScheduleQuantity.getHint().toString());
        } else if (TextUtils.isEmpty(etScheduleFromDate.getText().toString().trim())) {
            HFAUtils.showToast(activityContext, "Please " + etScheduleFromDate.getHint().toString());
        } else if (TextUtils.isEmpty(etScheduleToDate.getText().toString().trim())) {
            HFAUtils.showToast(activityContext, "Please " + etScheduleToDate.getHint().toString());
        } else if (TextUtils.isEmpty(etRemarks.getText().toString().trim())) {
            HFAUtils.showToast(activityContext, "Please " + etRemarks.getHint().toString());
        } else {
            // A toast reading "OK" is shown first, then the request is built and sent.
            HFAUtils.showToast(activityContext, "OK");

            SandOrderNewScheduleRequest sandOrderNewScheduleRequest = new SandOrderNewScheduleRequest();

            // Denomination and DenomMul carry the vehicle code and trip count as Double strings,
            // for example "10.0" and "12.0". QUANTY carries the label text, for example "120.0".
            sandOrderNewScheduleRequest.setDenomination("" + selectedVehicleCode);
            sandOrderNewScheduleRequest.setDenomMul("" + selectedNoOfTrips);
            sandOrderNewScheduleRequest.setFlat(latitude);
            // The order id is taken from the header label, so it is the not_available string when
            // the intent's order had no transaction id.
            sandOrderNewScheduleRequest.setFORDERID(tvBulkOrderReferenceNo.getText().toString().trim());
            sandOrderNewScheduleRequest.setFROMDATE(etScheduleFromDate.getText().toString().trim());
            // FTYPE "4" marks this as the create call. The list calls in this class use "1", "2",
            // "3" and "5".
            sandOrderNewScheduleRequest.setFTYPE("4");
            sandOrderNewScheduleRequest.setIMEIIP(imeiNumber);
            sandOrderNewScheduleRequest.setLong(longitude);
            sandOrderNewScheduleRequest.setQUANTY(tvScheduleQuantity.getText().toString().trim());
            sandOrderNewScheduleRequest.setRemarks(etRemarks.getText().toString());
            sandOrderNewScheduleRequest.setSYPref1(selectedStockyardId);
            sandOrderNewScheduleRequest.setTODATE(etScheduleToDate.getText().toString());
            sandOrderNewScheduleRequest.setUsername(Preferences.getIns().getUserID());

            makeSandOrderRequest(sandOrderNewScheduleRequest);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Shared flow of the server calls: check connectivity, show a progress dialog, enqueue the
     * call and dismiss the dialog on reply. Code "100" in the body counts as success. HTTP 401,
     * 403 or 0 ends the session. Other HTTP errors show the "error.message" field of the JSON
     * error body. A timeout re-sends the same request, and any other failure shows please_retry.
     */
    private void getDistricts(CommonDropDownInput request) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            Call<DistrictsData> districtsDataCall = RestAdapter.createService(ApiCall.class).getDistricts(request);
            districtsDataCall.enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());
                        // On success the field is pointed at the response's own list, which the
                        // district dialog copies into its adapter.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            districtsList = response.body().getMasterlist();
                            Log.d("DistrictsList_Size", String.valueOf(districtsList.size()));
                        } else {
                            // On a non-100 code the current list is cleared in place, if it has
                            // entries, and the server's message is shown.
                            if (districtsList != null && districtsList.size() > 0) {
                                districtsList.clear();
                            }
                            HFAUtils.showToast(activityContext, response.body().getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(activityContext, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent loginIntent = new Intent(activityContext, LoginActivity.class);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(loginIntent);
                    } else {
                        try {
                            // Expects an error body shaped like {"error":{"message":...}}. Any
                            // parse or read failure is only logged.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    // A timeout re-enqueues the same request object without dismissing the
                    // progress dialog. The retried call's own callbacks dismiss it.
                    if (t instanceof SocketTimeoutException) {
                        getDistricts(request);
                    } else {
                        HFAUtils.showToast(activityContext, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activityContext, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Same flow as getDistricts. A code "100" reply replaces bulkStockyardsList, which the
     * stockyard dialog (flag 1) shows.
     */
    private void getBulkStockyards(BulkStockyardsRequest request) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            Call<BulkStockyardsResponse> districtsDataCall = RestAdapter.createService(ApiCall.class).getBulkStockyards(request);
            districtsDataCall.enqueue(new Callback<BulkStockyardsResponse>() {
                @Override
                public void onResponse(Call<BulkStockyardsResponse> call, Response<BulkStockyardsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            bulkStockyardsList = response.body().getTblStockyardMasterPriceli();
                        } else {
                            if (bulkStockyardsList != null && bulkStockyardsList.size() > 0) {
                                bulkStockyardsList.clear();
                            }
                            HFAUtils.showToast(activityContext, response.body().getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(activityContext, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent loginIntent = new Intent(activityContext, LoginActivity.class);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(loginIntent);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<BulkStockyardsResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getBulkStockyards(request);
                    } else {
                        HFAUtils.showToast(activityContext, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activityContext, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Same flow as getDistricts. A code "100" reply replaces bulkVehiclesList, which the
     * vehicle-type dialog (flag 2) shows.
     */
    private void getBulkVehicles(BulkVehiclesRequest request) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            Call<BulkVehiclesResponse> districtsDataCall = RestAdapter.createService(ApiCall.class).getBulkVehicles(request);
            districtsDataCall.enqueue(new Callback<BulkVehiclesResponse>() {
                @Override
                public void onResponse(Call<BulkVehiclesResponse> call, Response<BulkVehiclesResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            bulkVehiclesList = response.body().getVehcileQuantityLoad();
                        } else {
                            if (bulkVehiclesList != null && bulkVehiclesList.size() > 0) {
                                bulkVehiclesList.clear();
                            }
                            HFAUtils.showToast(activityContext, response.body().getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(activityContext, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent loginIntent = new Intent(activityContext, LoginActivity.class);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(loginIntent);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<BulkVehiclesResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getBulkVehicles(request);
                    } else {
                        HFAUtils.showToast(activityContext, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activityContext, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Same flow as getDistricts. A code "100" reply replaces noOfTripsList, which the trips dialog
     * (flag 3) shows.
     */
    private void getNoOfTrips(final TripsRequest request) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            Call<TripsResponse> districtsDataCall = RestAdapter.createService(ApiCall.class).getNoOfTrips(request);
            districtsDataCall.enqueue(new Callback<TripsResponse>() {
                @Override
                public void onResponse(Call<TripsResponse> call, Response<TripsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            noOfTripsList = response.body().getDenomValue();
                        } else {
                            if (noOfTripsList != null && noOfTripsList.size() > 0) {
                                noOfTripsList.clear();
                            }
                            HFAUtils.showToast(activityContext, response.body().getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(activityContext, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent loginIntent = new Intent(activityContext, LoginActivity.class);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(loginIntent);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<TripsResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getNoOfTrips(request);
                    } else {
                        HFAUtils.showToast(activityContext, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activityContext, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fills the earlier-requests list for the current order. Unlike the dropdown calls it shows no
     * progress dialog, because the shimmer rows started in onCreate act as the loading state.
     */
    private void getSandOrderSchedules(final SandOrderScheduleRequest request) {
        if (HFAUtils.isOnline(activityContext)) {
            Call<SandOrderScheduleResponse> sandOrderScheduleResponseCall = RestAdapter.createService(ApiCall.class).getSandOrderSchedules(request);
            sandOrderScheduleResponseCall.enqueue(new Callback<SandOrderScheduleResponse>() {
                @Override
                public void onResponse(Call<SandOrderScheduleResponse> call, Response<SandOrderScheduleResponse> response) {
                    // The shimmer is hidden before the result is checked, so it disappears on
                    // every reply, including errors and session expiry.
                    rvPreviousRequests.hideShimmerAdapter();
                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            previousRequestsList = response.body().getTblBulkOrderli();
                            // Rows are appended to the adapter only when the list is non-empty. A
                            // "100" reply with an empty list leaves llNoDataFound in whatever
                            // visibility the layout gave it.
                            if (previousRequestsList != null && previousRequestsList.size() > 0) {
                                previousRequestsAdapter.addAll(previousRequestsList);
                                llNoDataFound.setVisibility(View.GONE);
                            }
                        } else {
                            if (previousRequestsList != null && previousRequestsList.size() > 0) {
                                previousRequestsList.clear();
                            }
                            // A non-100 code shows the no-data view and, unlike the other calls,
                            // no toast.
                            llNoDataFound.setVisibility(View.VISIBLE);
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(activityContext, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent loginIntent = new Intent(activityContext, LoginActivity.class);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(loginIntent);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<SandOrderScheduleResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getSandOrderSchedules(request);
                    } else {
                        HFAUtils.showToast(activityContext, getResources().getString(R.string.please_retry));
                        rvPreviousRequests.hideShimmerAdapter();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activityContext, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Sends the new schedule behind a progress dialog. Unlike the list calls, a timeout is not
     * re-sent, since the server may already have received the order.
     */
    private void makeSandOrderRequest(final SandOrderNewScheduleRequest request) {
        // Posts the built schedule through the shared flow of getDistricts.
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            Call<CommonResponse> communityResponseCall = RestAdapter.createService(ApiCall.class).makeSandOrderRequest(request);
            communityResponseCall.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());
                        // Any successful HTTP reply shows the server's message, whatever its code.
                        // The form is left filled in afterwards.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                        }

                        HFAUtils.showToast(activityContext, response.body().getMessage());
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(activityContext, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent loginIntent = new Intent(activityContext, LoginActivity.class);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(loginIntent);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        HFAUtils.showToast(activityContext, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        HFAUtils.showToast(activityContext, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activityContext, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Package-level static entry points that forward a list click to the matching private handler.
     * Each handler then checks that the click came from the current dialog's list.
     */
    static void onDistrictItemClick(BCSandOrderRequestActivity activity, AdapterView<?> adapterView, View view, int i, long l) {
        activity.onDistrictSelected(adapterView, view, i, l);
    }

    private void onDistrictSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Clicks are handled only from the current dialog's ListView, and only for a position
        // within its count.
        if (adapterView == lv_data) {
            if (i < adapterView.getCount()) {
                // The cast to Masterlist relies on lv_data holding the DistrictsAdapter that
                // showDialogWithList sets up for flag 0.
                Masterlist districtsData = (Masterlist) ListItemHelper.getItemAndLog(i, "Selected_Position", adapterView, i);
                // The name is capitalised for display, while the district code is kept exactly as
                // the server sent it, because the later fetches send the code.
                selectedDistrictName = capitalize(districtsData.getDistrictName());
                selectedDistrictCode = districtsData.getDistrictCode();

                etDistrict.setText(selectedDistrictName);
                // Every field after the district is reset, and the quantity label goes back to
                // "0", so a new district never keeps a stockyard, vehicle or trip count from
                // another district.
                etStockyard.setText("");
                etVehicleType.setText("");
                etNoOfTrips.setText("");
                tvScheduleQuantity.setText("0");
                etScheduleFromDate.setText("");
                etScheduleToDate.setText("");
                etRemarks.setText("");
                Log.d("Selected", "District Name & District Code......." + selectedDistrictName + " " + selectedDistrictCode);
                // The dialog is closed before the next fetch starts, so the fetch's progress
                // dialog shows over the form.
                listDialog.cancel();

                BulkStockyardsRequest bulkStockyardsRequest = new BulkStockyardsRequest();
                // Stockyards are requested for the chosen district code with FTYPE "2".
                bulkStockyardsRequest.setFDISTRICT(selectedDistrictCode);
                bulkStockyardsRequest.setFTYPE("2");
                bulkStockyardsRequest.setUsername(Preferences.getIns().getUserID());
                getBulkStockyards(bulkStockyardsRequest);
            }
        }
    }

    static void onStockyardItemClick(BCSandOrderRequestActivity activity, AdapterView<?> adapterView, View view, int i, long l) {
        activity.onStockyardSelected(adapterView, view, i, l);
    }

    private void onStockyardSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterView == lv_data) {
            if (i < adapterView.getCount()) {
                TblStockyardMasterPriceli bulkStockyardsListData = (TblStockyardMasterPriceli) ListItemHelper.getItemAndLog(i, "Selected_Position", adapterView, i);
                selectedStockyardName = capitalize(bulkStockyardsListData.getSTOCKYARDNAME());
                selectedStockyardId = bulkStockyardsListData.getSTOCKYARDID();

                etStockyard.setText(selectedStockyardName);
                etVehicleType.setText("");
                etNoOfTrips.setText("");
                tvScheduleQuantity.setText("0");
                etScheduleFromDate.setText("");
                etScheduleToDate.setText("");
                etRemarks.setText("");
                Log.d("Selected", "Stockyard Name & District Code......." + selectedStockyardName + " " + selectedStockyardId);
                listDialog.cancel();

                BulkVehiclesRequest bulkVehiclesRequest = new BulkVehiclesRequest();
                // Vehicle types are requested by the district code with FTYPE "1"; the chosen
                // stockyard is not part of this request.
                bulkVehiclesRequest.setFDISTRICT(selectedDistrictCode);
                bulkVehiclesRequest.setFTYPE("1");
                bulkVehiclesRequest.setUsername(Preferences.getIns().getUserID());

                getBulkVehicles(bulkVehiclesRequest);

            }
        }
    }

    static void onVehicleTypeItemClick(BCSandOrderRequestActivity activity, AdapterView<?> adapterView, View view, int i, long l) {
        activity.onVehicleTypeSelected(adapterView, view, i, l);
    }

    private void onVehicleTypeSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterView == lv_data) {
            if (i < adapterView.getCount()) {
                VehcileQuantityLoad bulkVehiclesListData = (VehcileQuantityLoad) ListItemHelper.getItemAndLog(i, "Selected_Position", adapterView, i);
                selectedVehicleType = capitalize(bulkVehiclesListData.getDESCRIPTION());
                // The vehicle's quantity code is kept as a Double for the quantity product worked
                // out once a trip count is picked.
                selectedVehicleCode = bulkVehiclesListData.getQUANTITYCODE();

                etVehicleType.setText(selectedVehicleType);
                etNoOfTrips.setText("");
                tvScheduleQuantity.setText("0");
                etScheduleFromDate.setText("");
                etScheduleToDate.setText("");
                etRemarks.setText("");
                Log.d("Selected", "Vehicle Type Name & Vehicle Type Code......." + selectedVehicleType + " " + selectedVehicleCode);
                listDialog.cancel();

                TripsRequest tripsRequest = new TripsRequest();
                // Trip counts are requested by the district code with FTYPE "5".
                tripsRequest.setFDISTRICT(selectedDistrictCode);
                tripsRequest.setFTYPE("5");
                tripsRequest.setUsername(Preferences.getIns().getUserID());

                getNoOfTrips(tripsRequest);

            }
        }
    }

    static void onNoOfTripsItemClick(BCSandOrderRequestActivity activity, AdapterView<?> adapterView, View view, int i, long l) {
        activity.onNoOfTripsSelected(adapterView, view, i, l);
    }

    private void onNoOfTripsSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterView == lv_data) {
            if (i < adapterView.getCount()) {
                DenomValue noOfTripsData = (DenomValue) ListItemHelper.getItemAndLog(i, "Selected_Position", adapterView, i);
                selectedNoOfTrips = noOfTripsData.getNUM();

                // The trip count is shown without decimals through intValue, so 12.0 is shown as
                // "12".
                etNoOfTrips.setText("" + selectedNoOfTrips.intValue());
                etScheduleFromDate.setText("");
                etScheduleToDate.setText("");
                etRemarks.setText("");
                // Quantity is the chosen vehicle's quantity code times the trip count.
                // With a code of 10.0 and 12 trips this gives 120.0, shown as "120.0".
                // With 8.0 and 10 trips it gives 80.0: the label is emptied and a toast
                // is shown.
                scheduleQuantity = selectedVehicleCode * selectedNoOfTrips;
                if (scheduleQuantity >= 100) {
                    // The label shows the Double's own string form, so 120.0 is shown as "120.0"
                    // and later sent as QUANTY.
                    tvScheduleQuantity.setText("" + scheduleQuantity);
                } else {
                    tvScheduleQuantity.setText("");
                    HFAUtils.showToast(activityContext, "Schedule Quantity should be greater than or equal to 100MT");
                }
                Log.d("Selected", "Vehicle Type Name & Vehicle Type Code......." + selectedVehicleType + " " + selectedVehicleCode);
                listDialog.cancel();

            }
        }
    }

    /**
     * Builds a new list dialog on each call and stores it in listDialog, which the selection
     * handlers cancel. flag picks the header, the adapter with its backing list, and the click
     * listener index: 0 districts, 1 stockyards, 2 vehicle types, 3 trip counts.
     */
    private void showDialogWithList(final int flag) {
        try {
            listDialog = new Dialog(activityContext);
            listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            listDialog.setContentView(R.layout.dialog_with_list);
            TextView selectionHeader = listDialog.findViewById(R.id.tv_selecion_header);
            // requireNonNull fails fast if the dialog has no window before the animation style is
            // set.
            Objects.requireNonNull(listDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            // Keeps the soft keyboard hidden while the dialog is open, since none of these lists
            // takes typed input.
            activityContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            EditText et_search = listDialog.findViewById(R.id.et_search);
            // The dialog layout has a search box, which these dropdowns always hide.
            et_search.setVisibility(View.GONE);
            lv_data = listDialog.findViewById(R.id.list_selection);
            if (flag == 0) { // Set Districts List
                selectionHeader.setText("Select District *");
                DistrictsAdapter districtsAdapter = new DistrictsAdapter(this);
                // The adapter copies the current districtsList, so a district fetch that lands
                // after the dialog opens does not change the rows shown.
                districtsAdapter.addAll(districtsList);
                lv_data.setAdapter(districtsAdapter);
                // The listener is given this activity and the same index as flag, which ties the
                // click to the district handler.
                lv_data.setOnItemClickListener(new DialogItemClickListener(this, 0));
                HFAUtils.hideKeyboard(activityContext);
            } else if (flag == 1) { // Set Stockyards List
                selectionHeader.setText("Select Stockyard *");
                BulkStockyardsAdapter bulkStockyardsAdapter = new BulkStockyardsAdapter(this);
                bulkStockyardsAdapter.addAll(bulkStockyardsList);
                lv_data.setAdapter(bulkStockyardsAdapter);
                lv_data.setOnItemClickListener(new DialogItemClickListener(this, 1));
                HFAUtils.hideKeyboard(activityContext);
            } else if (flag == 2) { // Set Vehicles List
                selectionHeader.setText("Select Vehicle Type *");
                BulkVehiclesAdapter bulkVehiclesAdapter = new BulkVehiclesAdapter(this);
                bulkVehiclesAdapter.addAll(bulkVehiclesList);
                lv_data.setAdapter(bulkVehiclesAdapter);
                lv_data.setOnItemClickListener(new DialogItemClickListener(this, 2));
                HFAUtils.hideKeyboard(activityContext);
            } else if (flag == 3) { // Set Number Of Trips List
                selectionHeader.setText("Select No Of Trips *");
                BulkTripsAdapter bulkTripsAdapter = new BulkTripsAdapter(this);
                bulkTripsAdapter.addAll(noOfTripsList);
                lv_data.setAdapter(bulkTripsAdapter);
                lv_data.setOnItemClickListener(new DialogItemClickListener(this, 3));
                HFAUtils.hideKeyboard(activityContext);
            }
            listDialog.setCancelable(true);
            listDialog.show();
        } catch (Exception e) {
            System.out.println("Exception.........." + e);
        }

    }
}
