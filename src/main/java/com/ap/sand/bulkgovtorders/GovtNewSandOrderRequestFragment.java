/*
 * Collects a bulk sand schedule request for a government work order and posts it to the web
 * service. The lifecycle runs in order: onAttach keeps the host activity, and onCreate checks GPS,
 * permissions, location and device id. onCreateView reads the WorkOrderInfo argument,
 * onViewCreated wires the inputs, and onActivityCreated fills the header and loads districts.
 * Picking a district, stockyard, vehicle type and trip count from list dialogs chains one server
 * lookup to the next, and the trip pick computes a schedule quantity. Submit validates quantity
 * and dates and sends them with the order id, user id, device id and coordinates, which fill in
 * asynchronously.
 */
package com.ap.sand.bulkgovtorders;

import android.Manifest;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.ap.sand.models.requests.GovtSandOrderRequest;
import com.ap.sand.models.requests.TripsRequest;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.bulkstockyards.BulkStockyardsResponse;
import com.ap.sand.models.responses.bulkstockyards.TblStockyardMasterPriceli;
import com.ap.sand.models.responses.bulkvehicles.BulkVehiclesResponse;
import com.ap.sand.models.responses.bulkvehicles.VehcileQuantityLoad;
import com.ap.sand.models.responses.districts.DistrictsData;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.govtorders.WorkOrderInfo;
import com.ap.sand.models.responses.sandorderschedules.TblBulkOrderli;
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
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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
 * Keeps all form state in its own fields: the four lookup lists, the current selections, the
 * dates, and the location and device id strings. Every callback reads and writes the same
 * instance. The most recent list dialog is held in dialog and lv_data, which the item listener
 * checks and then cancels.
 */
public class GovtNewSandOrderRequestFragment extends Fragment implements View.OnClickListener {

    /**
     * Header views for the work order, looked up through the host activity in onActivityCreated.
     * The reference number text is later sent as the order id.
     */
    public TextView referenceNoView;
    public TextView consumerNameView;
    public TextView workOrderIdView;
    public TextView projectTypeView;
    public TextView departmentView;
    public TextView permitQuantityView;

    /**
     * Filled with the from-date plus ten days when a from-date is picked. Submit sends its text,
     * not the scheduleToDate field.
     */
    public TextView scheduleToDateView;

    /**
     * Host activity stored in onAttach, which the fragment lifecycle runs before onCreate. All
     * view lookups, dialogs, toasts and system services go through it.
     */
    public Activity activity;
    /**
     * Most recently built list dialog. Each item-click branch cancels it after taking the
     * selection.
     */
    public Dialog dialog;
    public MaterialCardView fromDateCard, toDateCard;
    /**
     * Request code for the phone-state request. onRequestPermissionsResult matches it to retry
     * reading the device id.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;

    /**
     * Device id sent as IMEIIP. It stays empty until readPhoneStatePermission can read it, and
     * submit sends the empty string if that has not happened yet.
     */
    public String imei = "";

    /**
     * Coordinates as decimal strings, empty until a location result arrives. Submit sends whatever
     * they hold at that moment.
     */
    public String latitude = "";
    public String longitude = "";

    private static final String TAG = "BCSandOrderRequestActivity";
    /**
     * Districts for dialog 0. A successful getDistricts response replaces this with the server's
     * list object.
     */
    private List<Masterlist> districtsList = new ArrayList<>();

    /**
     * Request code for the location and camera request made by isRequiredPermissionsAdded.
     */
    private int REQUEST_MULTIPLE_PERMISSIONS = 1001;

    public EditText districtEdit, stockyardEdit, vehicleTypeEdit, noOfTripsEdit;
    public TextView scheduleQuantityView, scheduleFromDateView;
    /**
     * Vehicle quantity code times number of trips, set by the trip pick. It only feeds the
     * displayed schedule quantity and is not sent.
     */
    private double scheduleQuantity;
    public EditText reqSandQuantityEdit;
    public Button submitButton;

    /**
     * Parcelable read from the BULK_ORDER_DETAILS argument in onCreateView. It is null when the
     * fragment has no arguments, and then the header keeps its layout text.
     */
    private WorkOrderInfo bulkOrderDetails;
    /**
     * Created in onCreate with the default locale and used to reverse-geocode a cached location.
     */
    public Geocoder geocoder;
    /**
     * Last reverse-geocode result, holding at most one address because getFromLocation is asked
     * for one.
     */
    public List<Address> addresses = new ArrayList<>();
    private String geoAddress = "";
    /**
     * Fused location client, created anew on each getDeviceLocation call. The update callback uses
     * whichever client is current to remove itself.
     */
    private FusedLocationProviderClient mFusedLocationProviderClient;
    public LatLng deviceLatLng;
    private Location mLastKnownLocation;
    private LocationCallback locationCallback;
    /**
     * Set by the district pick. The code is sent in all three follow-up lookups, including the
     * vehicle and trip ones.
     */
    private String selectedDistrictName, selectedDistrictCode;
    /**
     * Stockyards for dialog 1, filled by getBulkStockyards after a district pick. Until that
     * response arrives it still holds the previous district's stockyards.
     */
    private List<TblStockyardMasterPriceli> bulkStockyardsList = new ArrayList<>();
    private String selectedStockyardName = "", selectedStockyardId = "";
    /**
     * Vehicle types for dialog 2, filled by getBulkVehicles after a stockyard pick.
     */
    private List<VehcileQuantityLoad> bulkVehiclesList = new ArrayList<>();
    private String selectedVehicleType = "";
    /**
     * Quantity code of the picked vehicle, used as the per-trip load in the schedule quantity. It
     * is 0.0 until a vehicle is picked, so a product computed without one is 0.
     */
    private Double selectedVehicleCode = 0.0;
    /**
     * Trip counts for dialog 3, filled by getNoOfTrips after a vehicle pick.
     */
    private List<DenomValue> noOfTripsList = new ArrayList<>();
    private Double selectedNoOfTrips = 0.0;
    /**
     * Dates formatted dd-MM-yyyy by the date picker. Submit reads the date views rather than these
     * fields.
     */
    private String scheduleFromDate = "", scheduleToDate = "";
    private List<TblBulkOrderli> previousRequestsList = new ArrayList<>();
    private Double totalQuantity = 0.0;
    private Double maxScheduleLimit = 0.0;
    /**
     * List view of the latest dialog. The item listener ignores any click whose parent is not this
     * exact view.
     */
    private ListView lv_data;
    private FirebaseAnalytics mFirebaseAnalytics;

    private IntentFilter mIntentFilter;

    /**
     * Runs after onCreateView and onViewCreated, so bulkOrderDetails has already been read. Fills
     * the header, then starts the district load, which fills districtsList asynchronously. Opening
     * the district dialog before that response arrives shows an empty list.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        referenceNoView = activity.findViewById(R.id.tvBulkOrderReferenceNo);
        consumerNameView =  activity.findViewById(R.id.tvConsumerName);
        workOrderIdView =  activity.findViewById(R.id.tvWorkOrderId);
        projectTypeView =  activity.findViewById(R.id.tvTypeOfProject);
        departmentView =  activity.findViewById(R.id.tvDepartment);
        permitQuantityView =  activity.findViewById(R.id.tvPermitQuantity);

        if (bulkOrderDetails != null) {
            // Each value falls back to not_available when null or empty, so the reference view is
            // never left blank by this code.
            referenceNoView.setText(!TextUtils.isEmpty(bulkOrderDetails.getORDERID()) ? bulkOrderDetails.getORDERID() : getResources().getString(R.string.not_available));
            consumerNameView.setText(!TextUtils.isEmpty(bulkOrderDetails.getCUSTOMERNAME()) ? bulkOrderDetails.getCUSTOMERNAME() : getResources().getString(R.string.not_available));
            workOrderIdView.setText(!TextUtils.isEmpty(bulkOrderDetails.getWORKORDERID()) ? bulkOrderDetails.getWORKORDERID() : getResources().getString(R.string.not_available));
            // Project type is fixed text rather than a field of the order.
            projectTypeView.setText("Government");
            departmentView.setText(!TextUtils.isEmpty(bulkOrderDetails.getDEPARTMENT()) ? bulkOrderDetails.getDEPARTMENT() : getResources().getString(R.string.not_available));
            permitQuantityView.setText(!TextUtils.isEmpty(bulkOrderDetails.getPERMITQUANTITY()) ? bulkOrderDetails.getPERMITQUANTITY() : getResources().getString(R.string.not_available));
        }

        // Sent with a freshly constructed input; this code sets no fields on it.
        getDistricts(new CommonDropDownInput());

        Log.d("LOG_TAG", "ListFragment - OnActivityCreated()");
    }

    /**
     * Casts the context to Activity, so attaching to a context that is not an Activity throws
     * ClassCastException.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        activity = (Activity) context;
        Log.d("LOG_TAG", "ListFragment - OnAttach()");
    }

    /**
     * Routes clicks from the views registered in onViewCreated. Indices 0 to 3 open the district,
     * stockyard, vehicle and trip dialogs, and each pick enables the next lookup.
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

                // The to-date is derived from the from-date pick, so this card only asks the user
                // to pick a from-date first. Nothing here opens the picker with index 1.
                case R.id.cvToDate:
                    HFAUtils.showToast(activity, "Please Select From Date");
                break;

            // Validates the form and, only when every check passes, builds and sends the request.
            case R.id.btnSubmit:
                isFieldsValid();
                break;
        }
    }

    /**
     * Shows the enable-GPS prompt when the GPS provider is off. Fetches the location now only if
     * all three permissions are already held; otherwise they are requested, and getDeviceLocation
     * runs later from onRequestPermissionsResult.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        if (!manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
            buildAlertMessageNoGps();
        }

        geocoder = new Geocoder(activity, Locale.getDefault());
        if (isRequiredPermissionsAdded()) {
            getDeviceLocation();
        }

        // imei starts empty on each new instance, so this runs on every creation and either reads
        // the id at once or asks for phone-state permission.
        if (imei.isEmpty()) {
            readPhoneStatePermission();
        }
        Log.d("LOG_TAG", "ListFragment - OnCreate()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d("LOG_TAG", "ListFragment - OnCreateView()");

        // Applies the saved app language, read under APP_LANGUAGE, before the layout is inflated.
        HFAUtils.loadText(activity, LanguagePreferences.getAppLanguage(activity, "APP_LANGUAGE", ""));

        View rootView = inflater.inflate(R.layout.activity_govt_sand_order_request, container, false);

        // Binds with the activity as target against this root view, so any ButterKnife bindings
        // land on the activity. This fragment finds its own views by hand in onViewCreated and
        // onActivityCreated.
        ButterKnife.bind(activity, rootView);

        if (getArguments() != null) {
            // A missing key leaves bulkOrderDetails null, and the header is then not filled.
            bulkOrderDetails = (WorkOrderInfo) getArguments().getParcelable("BULK_ORDER_DETAILS");
        } else {
            HFAUtils.showToast(activity, "No Data Found");
        }

        return rootView;
    }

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

    /**
     * Handles both request codes used here. A code matching neither does nothing beyond the super
     * call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android delivers empty result arrays when a permission request is interrupted, hence the
        // length check. A grant for MY_PERMISSIONS_REQUEST_READ_PHONE_STATE reads the device id.
        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS && grantResults.length > 0) {
            // getDeviceLocation is called once per granted entry, camera included. With coarse,
            // fine and camera all granted it runs three times, each with a new client and a new
            // last-location query, and each can overwrite the coordinates.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is granted.");
                    getDeviceLocation();
                } else {
                    Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is denied.");
                }
            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_READ_PHONE_STATE && grantResults.length > 0) {
            // The first granted entry triggers one re-check through readPhoneStatePermission,
            // which reads the id only if its own condition now allows it. The break prevents
            // repeat calls for the other grants.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    readPhoneStatePermission();
                    break;
                }
            }
        }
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
     * Finds the form inputs and makes this fragment their click listener, so every id handled in
     * onClick is registered here. The lookups go through the activity's view hierarchy, not
     * through the view passed in.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        districtEdit = activity.findViewById(R.id.etDistrict);
        stockyardEdit = activity.findViewById(R.id.etStockyard);
        vehicleTypeEdit = activity.findViewById(R.id.etVehicleType);
        noOfTripsEdit = activity.findViewById(R.id.etNoOfTrips);
        scheduleQuantityView = activity.findViewById(R.id.tvScheduleQuantity);
        scheduleFromDateView = activity.findViewById(R.id.etScheduleFromDate);
        scheduleToDateView = activity.findViewById(R.id.etScheduleToDate);
        fromDateCard = activity.findViewById(R.id.cvFromDate);
        toDateCard = activity.findViewById(R.id.cvToDate);

        // Quantity is the only typed input. The other EditTexts open pick dialogs when clicked.
        reqSandQuantityEdit = activity.findViewById(R.id.etReqSandQuantity);

        submitButton = activity.findViewById(R.id.btnSubmit);

        districtEdit.setOnClickListener(this);
        stockyardEdit.setOnClickListener(this);
        vehicleTypeEdit.setOnClickListener(this);
        noOfTripsEdit.setOnClickListener(this);
        fromDateCard.setOnClickListener(this);
        toDateCard.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * Rewrites each run of letters with its first letter upper case and the rest lower case, and
     * copies other characters unchanged through appendReplacement and appendTail. For example,
     * NORTH ZONE-2 becomes North Zone-2, and aBC dE becomes Abc De. Without UNICODE_CASE the class
     * matches only A to Z, so other letters split runs. A null argument throws
     * NullPointerException from matcher.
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
     * Builds a new dialog on every call and stores it and its list in dialog and lv_data; the item
     * listener uses these to know which list to accept clicks from and which dialog to close. The
     * adapter is filled from the matching list as it stands at open time, so a lookup still in
     * flight shows an empty or older list. An index outside 0 to 3 still shows the dialog, with no
     * adapter and the layout's default header.
     */
    private void showDialogWithList(int which) {
        try {

            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_with_list);

            final TextView headerText = dialog.findViewById(R.id.tv_selecion_header);
            final Window window = dialog.getWindow();
            // requireNonNull throws when the dialog has no window. The catch below then swallows
            // the exception, and no dialog appears.
            Objects.requireNonNull(window).getAttributes().windowAnimations = R.style.DialogAnimation;

            // Keeps the soft keyboard hidden while a pick list is shown. The search box is hidden
            // too, so the lists cannot be filtered.
            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            EditText search = dialog.findViewById(R.id.et_search);
            search.setVisibility(View.GONE);

            lv_data = dialog.findViewById(R.id.list_selection);
            if (which == 0) {

                headerText.setText(getResources().getString(R.string.select_district_hint));
                DistrictsAdapter adapter = new DistrictsAdapter(activity);
                adapter.addAll(districtsList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new GovtNewSandOrderItemClickListener(0));
                HFAUtils.hideKeyboard(activity);

            } else if (which == 1) {

                headerText.setText(getResources().getString(R.string.select_stockyard));
                BulkStockyardsAdapter adapter = new BulkStockyardsAdapter(activity);
                adapter.addAll(bulkStockyardsList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new GovtNewSandOrderItemClickListener(1));
                HFAUtils.hideKeyboard(activity);

            } else if (which == 2) {

                headerText.setText(getResources().getString(R.string.select_vehicle_type));
                BulkVehiclesAdapter adapter = new BulkVehiclesAdapter(activity);
                adapter.addAll(bulkVehiclesList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new GovtNewSandOrderItemClickListener(2));
                HFAUtils.hideKeyboard(activity);

            } else if (which == 3) {

                headerText.setText(getResources().getString(R.string.select_trips));
                BulkTripsAdapter adapter = new BulkTripsAdapter(activity);
                adapter.addAll(noOfTripsList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new GovtNewSandOrderItemClickListener(3));
                HFAUtils.hideKeyboard(activity);
            }

            dialog.setCancelable(true);
            dialog.show();

        } catch (Exception e) {
            // Any exception while building the dialog is printed and swallowed, so the user sees
            // neither a dialog nor a message.
            System.out.println("Exception.........." + e.getMessage());
        }
    }

    /**
     * Asks the fused provider for its cached location. The handler runs asynchronously, so
     * latitude and longitude are not yet set when this method returns. A cached location is
     * stored, saved to Preferences and reverse-geocoded. Without one, a single high-accuracy
     * update is requested instead, and that path sets only the two strings.
     */
    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);

        mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                // A failed task shows a toast and leaves the coordinates as they were.
                if (task.isSuccessful()) {
                    mLastKnownLocation = task.getResult();
                    // getLastLocation can yield null when the device has no cached fix. Fresh
                    // updates are then requested in the else branch below.
                    // Without a Geocoder backend the method returns before storing coordinates, so
                    // latitude and longitude stay unset in that case too.
                    if (!Geocoder.isPresent()) {
                        Toast.makeText(activity, "No Geo Coder Available", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Coordinates come from String.valueOf(double). For example, 16.5 stays 16.5,
                    // and a whole 17 becomes 17.0.
                    if (mLastKnownLocation != null) {
                        deviceLatLng = new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());

                        latitude = String.valueOf(deviceLatLng.latitude);
                        longitude = String.valueOf(deviceLatLng.longitude);

                        Log.d("Latitude", latitude);
                        Log.d("Longitude", longitude);

                        // Also saved to Preferences. The update-callback path below does not save
                        // to Preferences.
                        Preferences.getIns().setLatitude("" + latitude);
                        Preferences.getIns().setLongitude("" + longitude);

                        try {
                            // Reverse-geocodes to one address and blocks until it returns. On
                            // IOException the trace is printed and addresses keeps its earlier
                            // contents, which start as an empty list.
                            addresses = geocoder.getFromLocation(deviceLatLng.latitude, deviceLatLng.longitude, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (addresses != null && addresses.size() > 0) {
                            String Address = addresses.get(0).getLocality();
                            String Area = addresses.get(0).getAdminArea();
                            String Country = addresses.get(0).getCountryName();
                            String Pincode = addresses.get(0).getPostalCode();
                            String locality = addresses.get(0).getFeatureName();

                            // Joined with commas as feature name, locality, admin area, country
                            // and postal code, and a null part appears as the text null. For
                            // example, parts F, L, A, C and P give F,L,A,C,P. This local hides the
                            // geoAddress field, which keeps its empty value; only Preferences
                            // receives the string.
                            String geoAddress = locality + "," + Address + "," + Area + "," + Country + "," + Pincode;
                            Log.d("Geo_Address", locality + "," + Address + "," + Area + "," + Country + "," + Pincode);

                            Preferences.getIns().setGeoAddress(geoAddress);
                        }
                    } else {
                        // Asks for updates every ten seconds, at most every five, with high
                        // accuracy. The callback removes itself after its first result, so in
                        // effect one reading is taken.
                        LocationRequest mLocationRequest = LocationRequest.create();
                        mLocationRequest.setInterval(10000);
                        mLocationRequest.setFastestInterval(5000);
                        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                        // Create LocationCallback to receive updates
                        locationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                if (locationResult == null) {
                                    return;
                                }
                                // Uses the most recent location in the batch. A null location
                                // leaves the coordinates unchanged, but the updates are still
                                // removed below.
                                mLastKnownLocation = locationResult.getLastLocation();
                                if (mLastKnownLocation != null) {
                                    latitude = String.valueOf(mLastKnownLocation.getLatitude());
                                    longitude = String.valueOf(mLastKnownLocation.getLongitude());
                                }

                                mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
                            }
                        };

                        // Request updates from locations providers present on the device
                        mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, locationCallback, null);
                    }
                } else {
                    Toast.makeText(activity, "unable to get last location", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Opens a date picker that starts at today and blocks earlier days. Index 0 writes the pick as
     * dd-MM-yyyy into the from-date and fills the to-date view with that date plus ten days. Index
     * 1 sets only the to-date. onClick opens only index 0.
     */
    public void showDatePickerDialog(final int which) {

        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                String dayOfMonthSTR = String.valueOf(dayOfMonth);
                String monthSTR;

                switch (which) {

                    case 0:

                        // Day and month are padded to two digits, and monthOfYear is zero-based,
                        // hence the plus one. For example, day 5 and monthOfYear 2 give 05-03
                        // followed by the year.
                        if (dayOfMonthSTR.length() != 2) {
                            dayOfMonthSTR = "0" + dayOfMonthSTR;
                        }

                        monthSTR = String.valueOf(monthOfYear + 1);

                        if (monthSTR.length() != 2) {
                            monthSTR = "0" + monthSTR;
                        }

                        scheduleFromDate = dayOfMonthSTR + "-" + monthSTR + "-" + year;

                        // Parses the string back with the same pattern to get a Calendar. A
                        // default-locale format parses its own output; if parsing failed, cal
                        // would keep the current time, and the to-date would be ten days from now.
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                        Calendar cal = Calendar.getInstance();
                        try {
                            cal.setTime(formatter.parse(scheduleFromDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Calendar.add rolls over months and years. For example, the 25th of a
                        // 30-day month becomes the 5th of the next month, and the 25th of the last
                        // month becomes the 4th of the next year.
                        cal.add(Calendar.DATE, 10);

                        String date = new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime());

                        // Only the view receives the derived to-date. The scheduleToDate field is
                        // set only by index 1.
                        scheduleToDateView.setText(date);

                        Log.d("Scheduled_From_Date", "Selected Date : " + scheduleFromDate);

                        scheduleFromDateView.setText(scheduleFromDate);

                        break;

                    case 1:

                        if (dayOfMonthSTR.length() != 2) {
                            dayOfMonthSTR = "0" + dayOfMonthSTR;
                        }

                        monthSTR = String.valueOf(monthOfYear + 1);

                        if (monthSTR.length() != 2) {
                            monthSTR = "0" + monthSTR;
                        }

                        // Stores the pick in the field and the view. The date is not compared with
                        // the from-date.
                        scheduleToDate = dayOfMonthSTR + "-" + monthSTR + "-" + year;

                        Log.d("Scheduled_To_Date", "Selected Date : " + scheduleFromDate);

                        scheduleToDateView.setText(scheduleToDate);

                        break;
                }
            }
        }, year, month, day);

        // The minimum is the current instant, so today can still be picked but earlier days
        // cannot.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Prompt shown when GPS is off: Yes opens the system location settings, No closes the prompt,
     * and the back key cannot dismiss it. Nothing re-checks the provider or fetches the location
     * again when the user comes back.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(getResources().getString(R.string.gps_enable_settings))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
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
     * Loads districts into districtsList for dialog index 0. The three loaders below follow the
     * same flow, except that they resend the same request at once on a socket timeout, with no
     * limit, leaving the progress dialog up. Code "100" means success. Here a socket timeout, like
     * any other failure, dismisses the dialog and shows a retry toast.
     */
    private void getDistricts(final CommonDropDownInput request) {

        // When offline, no request is made and districtsList keeps its contents.
        if (HFAUtils.isOnline(activity)) {

            // Show Progress Dialog
            SPSProgressDialog.showProgressDialog(activity );

            // Calling retrofit object for communication to webservice
            RestAdapter.createService(ApiCall.class).getDistricts(request).enqueue(new Callback<DistrictsData>() {

                @Override
                public void onFailure(Call<DistrictsData> call, Throwable t) {

                    // Both branches show the same retry toast and close the progress dialog. Only
                    // the non-timeout branch logs the message.
                    if (t instanceof SocketTimeoutException) {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }

                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {

                    // The dialog is closed before any branch runs, so every response path,
                    // including the logout one, clears it.
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());

                        // Checking Response For Success Or Failure...
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {

                            // The server's list object replaces the field outright, and dialog 0
                            // reads it the next time it opens.
                            districtsList = response.body().getMasterlist();

                            Log.d("DistrictsList_Size", String.valueOf(districtsList.size()));

                        } else {

                            if (districtsList != null && districtsList.size() > 0) {
                                districtsList.clear();
                            }

                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {

                        // A 401, a 403 or a code of 0 is treated as an expired session. All
                        // preferences are cleared, and the login screen starts in a new task that
                        // replaces this one.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        } else {

                            try {
                                // Other HTTP errors are expected to carry JSON of the form
                                // error.message. Any other body, or a failure reading it, is
                                // caught and only logged, with no toast.
                                JSONObject jsonObj = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObj.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jsonObj.getJSONObject("error").getString("message"));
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
     * Loads the stockyards for the picked district into bulkStockyardsList for dialog 1; the
     * request carries FTYPE 2. Apart from the timeout retry, error handling matches getDistricts.
     */
    private void getBulkStockyards(final BulkStockyardsRequest request) {

        if (HFAUtils.isOnline(activity)) {

            // Show Progress Dialog
            SPSProgressDialog.showProgressDialog(activity );

            // Calling retrofit object for communication to webservice
            RestAdapter.createService(ApiCall.class).getBulkStockyards(request).enqueue(new Callback<BulkStockyardsResponse>() {

                @Override
                public void onFailure(Call<BulkStockyardsResponse> call, Throwable t) {

                    if (t instanceof SocketTimeoutException) {
                        // The retry reuses the same request object, so it carries the district
                        // code picked when the chain started, even if another district has been
                        // picked since.
                        getBulkStockyards(request);
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }

                @Override
                public void onResponse(Call<BulkStockyardsResponse> call, Response<BulkStockyardsResponse> response) {

                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());

                        // Checking Response For Success Or Failure...
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {

                            // Replaces the list that dialog 1 reads. A failure code empties the
                            // old list instead.
                            bulkStockyardsList = response.body().getTblStockyardMasterPriceli();

                        } else {

                            if (bulkStockyardsList != null && bulkStockyardsList.size() > 0) {
                                bulkStockyardsList.clear();
                            }

                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {

                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        } else {

                            try {
                                JSONObject jsonObj = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObj.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jsonObj.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Loads vehicle types into bulkVehiclesList for dialog 2. The stockyard pick sets the district
     * code and FTYPE 1 on the request.
     */
    private void getBulkVehicles(final BulkVehiclesRequest request) {

        if (HFAUtils.isOnline(activity)) {

            // Show Progress Dialog
            SPSProgressDialog.showProgressDialog(activity );

            // Calling retrofit object for communication to webservice
            RestAdapter.createService(ApiCall.class).getBulkVehicles(request).enqueue(new Callback<BulkVehiclesResponse>() {

                @Override
                public void onFailure(Call<BulkVehiclesResponse> call, Throwable t) {

                    if (t instanceof SocketTimeoutException) {
                        // Like the stockyard retry, this resends the request object built at the
                        // stockyard pick.
                        getBulkVehicles(request);
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }

                @Override
                public void onResponse(Call<BulkVehiclesResponse> call, Response<BulkVehiclesResponse> response) {

                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());

                        // Checking Response For Success Or Failure...
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {

                            // Each entry's quantity code later becomes the per-trip load in the
                            // schedule quantity.
                            bulkVehiclesList = response.body().getVehcileQuantityLoad();

                        } else {

                            if (bulkVehiclesList != null && bulkVehiclesList.size() > 0) {
                                bulkVehiclesList.clear();
                            }

                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {

                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        } else {

                            try {
                                JSONObject jsonObj = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObj.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jsonObj.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Loads trip counts into noOfTripsList for dialog 3. The vehicle pick sets the district code
     * and FTYPE 5 on the request.
     */
    private void getNoOfTrips(final TripsRequest request) {

        if (HFAUtils.isOnline(activity)) {

            // Show Progress Dialog
            SPSProgressDialog.showProgressDialog(activity );

            // Calling retrofit object for communication to webservice
            RestAdapter.createService(ApiCall.class).getNoOfTrips(request).enqueue(new Callback<TripsResponse>() {

                @Override
                public void onFailure(Call<TripsResponse> call, Throwable t) {

                    if (t instanceof SocketTimeoutException) {
                        getNoOfTrips(request);
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }

                @Override
                public void onResponse(Call<TripsResponse> call, Response<TripsResponse> response) {

                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());

                        // Checking Response For Success Or Failure...
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {

                            // Each entry's NUM later becomes the trip count multiplied into the
                            // schedule quantity.
                            noOfTripsList  = response.body().getDenomValue();

                        } else {

                            if (noOfTripsList != null && noOfTripsList.size() > 0) {
                                noOfTripsList.clear();
                            }

                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {

                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        } else {

                            try {
                                JSONObject jsonObj = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObj.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jsonObj.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Checks the typed quantity, then the from-date view, then the to-date view; the first one
     * that is empty after trimming shows its hint as a toast and stops. Only these three are
     * checked: the pick-list selections and the 100 MT schedule rule are neither required nor
     * sent.
     */
    private void isFieldsValid() {

        if (TextUtils.isEmpty(reqSandQuantityEdit.getText().toString().trim())) {
            HFAUtils.showToast(activity, reqSandQuantityEdit.getHint().toString());
        } else if (TextUtils.isEmpty(scheduleFromDateView.getText().toString().trim())) {
            HFAUtils.showToast(activity, scheduleFromDateView.getHint().toString());
        } else if (TextUtils.isEmpty(scheduleToDateView.getText().toString().trim())) {
            HFAUtils.showToast(activity, scheduleToDateView.getHint().toString());
        } else {
            // Sends FTYPE 1 with the reference view's text as the order id. If the order had no
            // id, that text is the not_available string, and it is sent unchanged. The device id
            // and coordinates go out as they stand and may be empty.
            GovtSandOrderRequest request = new GovtSandOrderRequest();
            request.setFTYPE("1");
            request.setFORDERID(referenceNoView.getText().toString().trim());
            request.setEOTPCAPTUERBY(Preferences.getIns().getUserID());
            request.setIMEIIP(imei);
            request.setLong(longitude);
            request.setFlat(latitude);
            // Quantity text is sent untrimmed, unlike the two dates.
            request.setFSchQUANTY(reqSandQuantityEdit.getText().toString());
            request.setFROMDATE(scheduleFromDateView.getText().toString().trim());
            request.setTODATE(scheduleToDateView.getText().toString().trim());
            request.setRemarks("");

            makeSandOrderRequest(request);
        }
    }

    /**
     * A socket timeout is treated like any other failure and the order is not resent. On code
     * "100" the server message is shown and the form is cleared.
     */
    private void makeSandOrderRequest(final GovtSandOrderRequest request) {

        // When offline, the order is not sent and the form keeps its values.
        if (HFAUtils.isOnline(activity)) {

            // Show Progress Dialog
            SPSProgressDialog.showProgressDialog(activity);

            // Calling retrofit object for communication to webservice
            RestAdapter.createService(ApiCall.class).makeGovtSandOrderRequest(request).enqueue(new Callback<CommonResponse>() {

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {

                    if (t instanceof SocketTimeoutException) {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }

                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                    // Closed first so that every response branch, including the logout one, clears
                    // the progress dialog.
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());

                        // Checking Response For Success Or Failure...
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {

                            HFAUtils.showToast(activity, response.body().getMessage());

                            // The form is cleared only on success. Any other code shows the
                            // message and keeps the inputs so the user can submit again.
                            clearAllFields();

                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {

                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        } else {

                            try {
                                JSONObject jsonObj = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObj.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jsonObj.getJSONObject("error").getString("message"));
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
     * Collects whichever of coarse location, fine location and camera are not granted, requests
     * just those under REQUEST_MULTIPLE_PERMISSIONS and returns false; it returns true only when
     * all three are held. For example, with only camera missing, only camera is requested and
     * onCreate skips the location fetch. A later camera grant still calls getDeviceLocation from
     * onRequestPermissionsResult.
     */
    private boolean isRequiredPermissionsAdded() {

        final String fine_location = android.Manifest.permission.ACCESS_FINE_LOCATION;
        final String coarse_location = android.Manifest.permission.ACCESS_COARSE_LOCATION;
        final String camera = Manifest.permission.CAMERA;

        String PermissionsArray[] = {coarse_location, fine_location, camera};

        List<String> permissionsNeeded = new ArrayList<>();

        for (String permission : PermissionsArray) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                permissionsNeeded.add(permission);
        }

        if (!permissionsNeeded.isEmpty()) {
            // The request is asynchronous. The answer arrives in onRequestPermissionsResult, not
            // as this method's return value.
            requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
                    REQUEST_MULTIPLE_PERMISSIONS);
            return false;
        }

        return true;
    }

    /**
     * Example on Android 10 or later: phone state denied but fine location granted fails the
     * check, so the id is read at once through ANDROID_ID, which getIMEI reads with no permission
     * check.
     */
    private void readPhoneStatePermission() {

        final String readPhoneState = Manifest.permission.READ_PHONE_STATE;
        final String fineLocation = Manifest.permission.ACCESS_FINE_LOCATION;
        final String coarseLocation = Manifest.permission.ACCESS_COARSE_LOCATION;

        // Below Android 10 the request is made whenever phone state is missing, as getIMEI needs it
        // there; from Android 10 only when all three permissions are missing. Else the id is read now.
        if (ContextCompat.checkSelfPermission(activity, readPhoneState) != PackageManager.PERMISSION_GRANTED
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(activity, fineLocation) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, coarseLocation) != PackageManager.PERMISSION_GRANTED)) {

            // Requests all three permissions under MY_PERMISSIONS_REQUEST_READ_PHONE_STATE. Any
            // grant leads back here through onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
        } else {
            // Stored in the field for submit and also saved to Preferences.
            imei = getIMEI(activity);
            Preferences.getIns().setIMEI(imei);
            Log.d("IMEI_NUMBER", String.valueOf(imei));
        }
    }

    /**
     * From Android 10 it returns Settings.Secure.ANDROID_ID with no permission check. Below that,
     * it returns TelephonyManager.getDeviceId when READ_PHONE_STATE is granted, otherwise the
     * empty string. The branches for O and for earlier versions run the same code.
     */
    @SuppressLint("HardwareIds")
    public String getIMEI(Context context) {

        String imeiNumber = "";

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            imeiNumber = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    imeiNumber = telephonyManager.getDeviceId();
                }

            } else {

                if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    imeiNumber = telephonyManager.getDeviceId();
                }
            }
        }
        return imeiNumber;
    }

    /**
     * Empties the form after a successful submit. The vehicle type text and the selections held in
     * fields are left as they are, and the schedule quantity becomes empty rather than 0.
     */
    public void clearAllFields() {
        districtEdit.setText("");
        noOfTripsEdit.setText("");
        reqSandQuantityEdit.setText("");
        scheduleFromDateView.setText("");
        scheduleToDateView.setText("");
        stockyardEdit.setText("");
        scheduleQuantityView.setText("");
    }

    /**
     * Builds a listener for index 0 on the given fragment and forwards one click. The click is
     * acted on only if parent is that fragment's current lv_data.
     */
    static void onDistrictItemClick(GovtNewSandOrderRequestFragment fragment, AdapterView<?> parent, View view, int position, long id) {
        fragment.new GovtNewSandOrderItemClickListener(0).onItemClick(parent, view, position, id);
    }

    /**
     * Same forwarding for index 1, the stockyard list.
     */
    static void onStockyardItemClick(GovtNewSandOrderRequestFragment fragment, AdapterView<?> parent, View view, int position, long id) {
        fragment.new GovtNewSandOrderItemClickListener(1).onItemClick(parent, view, position, id);
    }

    /**
     * Same forwarding for index 2, the vehicle list.
     */
    static void onVehicleItemClick(GovtNewSandOrderRequestFragment fragment, AdapterView<?> parent, View view, int position, long id) {
        fragment.new GovtNewSandOrderItemClickListener(2).onItemClick(parent, view, position, id);
    }

    /**
     * Same forwarding for index 3, the trip list.
     */
    static void onTripsItemClick(GovtNewSandOrderRequestFragment fragment, AdapterView<?> parent, View view, int position, long id) {
        fragment.new GovtNewSandOrderItemClickListener(3).onItemClick(parent, view, position, id);
    }

    /**
     * Handles a pick in the list dialog for one index, matching showDialogWithList. Each pick
     * stores its selection, blanks the inputs that depend on it and cancels the dialog. Indices 0
     * to 2 then start the lookup for the next list.
     */
    private class GovtNewSandOrderItemClickListener implements AdapterView.OnItemClickListener {

        private int which;

        public GovtNewSandOrderItemClickListener(int which) {

            this.which = which;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Skips clicks from any list other than the latest dialog's, and positions past the
            // adapter's end.
            if ((parent == lv_data && position < parent.getCount())) {

                switch (which) {

                    case 0:

                        Log.d("Selected_Position", String.valueOf(position));
                        Masterlist districtsModel = (Masterlist) parent.getItemAtPosition(position);

                        // The name goes through capitalize for display. The code is kept as the
                        // server sent it for the following requests.
                        selectedDistrictName = capitalize(districtsModel.getDistrictName());
                        selectedDistrictCode = districtsModel.getDistrictCode();

                        districtEdit.setText(selectedDistrictName);

                        // Resets the inputs that follow the district so no stockyard, vehicle,
                        // trips or dates from an earlier district remain. The schedule quantity
                        // shows 0.
                        stockyardEdit.setText("");
                        vehicleTypeEdit.setText("");
                        noOfTripsEdit.setText("");
                        scheduleQuantityView.setText("0");
                        scheduleFromDateView.setText("");
                        scheduleToDateView.setText("");
                        reqSandQuantityEdit.setText("");

                        Log.d("Selected", "District Name & District Code......." + selectedDistrictName + " " + selectedDistrictCode);

                        dialog.cancel();

                        // Stockyard lookup keyed by the district code, with FTYPE 2 and the user
                        // id.
                        BulkStockyardsRequest request = new BulkStockyardsRequest();
                        request.setFDISTRICT(selectedDistrictCode);
                        request.setFTYPE("2");
                        request.setUsername(Preferences.getIns().getUserID());

                        getBulkStockyards(request);

                        break;
                    case 1:

                        Log.d("Selected_Position", String.valueOf(position));
                        TblStockyardMasterPriceli stockyardsModel = (TblStockyardMasterPriceli) parent.getItemAtPosition(position);

                        // Display name goes through capitalize. The stockyard id is stored but not
                        // put on any request here.
                        selectedStockyardName = capitalize(stockyardsModel.getSTOCKYARDNAME());
                        selectedStockyardId = stockyardsModel.getSTOCKYARDID();

                        stockyardEdit.setText(selectedStockyardName);

                        vehicleTypeEdit.setText("");
                        noOfTripsEdit.setText("");
                        scheduleQuantityView.setText("0");
                        scheduleFromDateView.setText("");
                        scheduleToDateView.setText("");
                        reqSandQuantityEdit.setText("");

                        Log.d("Selected", "Stockyard Name & District Code......." + selectedStockyardName + " " + selectedStockyardId);

                        dialog.cancel();

                        // The vehicle lookup is keyed by the district code, not the stockyard just
                        // picked, with FTYPE 1.
                        BulkVehiclesRequest request1 = new BulkVehiclesRequest();
                        request1.setFDISTRICT(selectedDistrictCode);
                        request1.setFTYPE("1");
                        request1.setUsername(Preferences.getIns().getUserID());

                        getBulkVehicles(request1);

                        break;
                    case 2:

                        Log.d("Selected_Position", String.valueOf(position));
                        VehcileQuantityLoad vehiclesModel = (VehcileQuantityLoad) parent.getItemAtPosition(position);

                        selectedVehicleType = capitalize(vehiclesModel.getDESCRIPTION());
                        // The quantity code is kept as a Double and is the per-trip load used in
                        // case 3.
                        selectedVehicleCode = vehiclesModel.getQUANTITYCODE();

                        vehicleTypeEdit.setText(selectedVehicleType);

                        // Resets the trip count, dates and quantity so that a new vehicle always
                        // needs a new trip pick.
                        noOfTripsEdit.setText("");
                        scheduleQuantityView.setText("0");
                        scheduleFromDateView.setText("");
                        scheduleToDateView.setText("");
                        reqSandQuantityEdit.setText("");

                        Log.d("Selected", "Vehicle Type Name & Vehicle Type Code......." + selectedVehicleType + " " + selectedVehicleCode);

                        dialog.cancel();

                        // Trip lookup keyed by the district code, with FTYPE 5.
                        TripsRequest request2 = new TripsRequest();
                        request2.setFDISTRICT(selectedDistrictCode);
                        request2.setFTYPE("5");
                        request2.setUsername(Preferences.getIns().getUserID());

                        getNoOfTrips(request2);

                        break;
                    case 3:

                        Log.d("Selected_Position", String.valueOf(position));
                        DenomValue tripsModel = (DenomValue) parent.getItemAtPosition(position);

                        // NUM is shown as an int, so a fractional count is truncated (6.7 shows as
                        // 6), while the unrounded value goes into the product.
                        selectedNoOfTrips = tripsModel.getNUM();

                        noOfTripsEdit.setText(String.valueOf(selectedNoOfTrips.intValue()));

                        scheduleFromDateView.setText("");
                        scheduleToDateView.setText("");

                        reqSandQuantityEdit.setText("");

                        // For example, code 20.0 and 6 trips give 120.0, which is shown as 120.0.
                        // Code 15.0 and 6 trips give 90.0, which only raises the toast. On that
                        // path the view keeps its earlier text: 0 after a vehicle pick, or the
                        // previous result when trips are picked again.
                        scheduleQuantity = selectedVehicleCode * selectedNoOfTrips;

                        // The 100 MT floor only decides whether the quantity is shown. Submit
                        // reads the typed quantity and does not check this product.
                        if (scheduleQuantity>=100) {
                            scheduleQuantityView.setText(""+scheduleQuantity);
                        }else {
                            HFAUtils.showToast(activity, "Schedule Quantity should be greater than or equal to 100MT");
                        }

                        Log.d("Selected", "Vehicle Type Name & Vehicle Type Code......." + selectedVehicleType + " " + selectedVehicleCode);

                        dialog.cancel();

                        break;
                }
            }
        }
    }
}
