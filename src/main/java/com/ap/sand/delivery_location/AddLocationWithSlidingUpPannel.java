/*
 * Lets the user choose a delivery point on a map, turn it into a text address, and pick district,
 * rural/urban, mandal and village from server lists before saving the location. onCreate checks
 * location permissions and loads the map. onMapReady checks location settings and calls
 * getDeviceLocation to center the camera. Each time the camera stops, the target becomes
 * selectedLatLng and FetchAddressIntentService is started; AddressResultReceiver stores its reply
 * in geoAddress. The pickers write the chosen codes into fields, clear the fields after them and
 * fetch the next list. Save validates the form, builds a GeoAddressSaveRequest, asks for
 * confirmation in a bottom sheet and posts it through addNewLocation; on success the screen opens
 * the dashboard and finishes.
 */
package com.ap.sand.delivery_location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.LocationRequestFactory;
import com.ap.sand.activities.bulk.EditTextEmptyChecker;
import com.ap.sand.activities.bulk.EditTextLengthReader;
import com.ap.sand.activities.bulk.EditTextPrefixChecker;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.activities.general.GCDashboardActivity;
import com.ap.sand.adapters.DistrictsAdapter;
import com.ap.sand.adapters.MandalsAdapter;
import com.ap.sand.adapters.VillagesAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.GeoAddressSaveRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.responses.districts.DistrictsData;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.mandals.Mandalli;
import com.ap.sand.models.responses.mandals.MandalsData;
import com.ap.sand.models.responses.new_location.NewLocationResponse;
import com.ap.sand.models.responses.villages.Panchyatli;
import com.ap.sand.models.responses.villages.VillagesData;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.skyfishjy.library.RippleBackground;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * getMapAsync(this) returns the map to onMapReady, since the activity itself is the map-ready
 * callback.
 */
public class AddLocationWithSlidingUpPannel extends AppCompatActivity implements
        OnMapReadyCallback {


    /**
     * Log tag used only by the permission-result log lines.
     */
    private static final String TAG = "AddLocationActivity";

    // list of places returned by the Places API
    private List<AutocompletePrediction> predictionList;


    /**
     * Created in onCreate right after Places.initialize, which has to run before createClient.
     */
    private PlacesClient placesClient;

    /**
     * Holds the getLastLocation result, or the first fresh update when that result is null; it is
     * used to center the camera.
     */
    private Location mLastKnownLocation;

    /**
     * Set to this as the first step of onCreate. isRequiredPermissionsAdded passes it to
     * checkSelfPermission and requestPermissions, so it must be assigned before that check runs.
     * Toasts, dialogs and network callbacks also use it as their context.
     */
    public AddLocationWithSlidingUpPannel activity;

    /**
     * Request code given to requestPermissions; onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    private int REQUEST_MULTIPLE_PERMISSIONS = 1001;

    @BindView(R.id.etMobileNo)
    public EditText etMobileNo;
    @BindView(R.id.etPincode)
    public EditText etPincode;
    @BindView(R.id.etLandmark)
    public EditText etLandmark;
    @BindView(R.id.etRoU)
    public EditText etRoU;
    @BindView(R.id.etMandal)
    public EditText etMandal;
    @BindView(R.id.etVillage)
    public EditText etVillage;
    /**
     * The panel listener in onCreate shows this block when the sliding panel expands and hides it
     * when the panel collapses.
     */
    @BindView(R.id.llManualAddress)
    public LinearLayout llManualAddress;

    private RippleBackground rippleBg;
    /**
     * Shows the latest address set by displayAddressOutput.
     */
    public TextView addressTextView;
    /**
     * The point used for geocoding and saved in the request. It comes from the device location or
     * from the camera target after each idle. Save refuses to build a request while it is null.
     */
    public LatLng selectedLatLng;
    private GoogleMap mMap;
    private View mapView;
    /**
     * Zoom used by both camera moves in getDeviceLocation.
     */
    private final float DEFAULT_ZOOM = 15;

    public Button saveButton;
    /**
     * Opens the district picker (code 0) when clicked.
     */
    public EditText districtEditText;
    /**
     * Looked up by the same view id as etLandmark, so both fields refer to one view.
     */
    public EditText landmarkEditText;

    /**
     * The open picker dialog. showDialogWithList replaces it each time it runs, and each selection
     * handler cancels it.
     */
    public Dialog dialog;
    /**
     * ListView of the current picker. Each selection handler compares the clicked parent against
     * it before acting.
     */
    private ListView lv_data;
    /**
     * The three lists start empty, so a picker opened before its fetch returns shows no rows. A
     * successful lookup replaces the list object rather than adding to it.
     */
    private List<Masterlist> districtsList = new ArrayList<>();
    private List<Mandalli> mandalsList = new ArrayList<>();
    private List<Panchyatli> villagesList = new ArrayList<>();

    /**
     * Display name after capitalize; the code is what goes into later lookups and the save
     * request.
     */
    private String selectedDistrictName = "";
    private String selectedDistrictCode = "";
    /**
     * Last address reported by the geocoding service. Save requires it to be non-empty and not
     * equal, ignoring case, to either of the two failure strings checked there.
     */
    private String geoAddress="";

    /**
     * Holds "Rural" or "Urban" as shown in the picker.
     */
    private String ruralorUrban = "";
    /**
     * selectedROrU and rOU both receive "R", "U" or "". The first goes into mandal and village
     * lookups, the second into the save request.
     */
    private String selectedROrU = "";
    private String rOU = "";

    /**
     * Name shown in etMandal; the code is sent with the village lookup and stored as PMandal on
     * save.
     */
    private String selectedMandalName = "";
    private String selectedMandalCode = "";
    private String municipalityOrMandal="";


    /**
     * The village name is shown after capitalize. The code is copied into gpOrWard, which save
     * puts into PVillage.
     */
    private String selectedVillageName = "";
    private String selectedVillageCode = "";
    private String gpOrWard="";

    private FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * Replaced on every fetchAddress call; each request carries its own receiver.
     */
    private AddressResultReceiver resultReceiver;


    /**
     * Kept in a field so the callback can pass itself to removeLocationUpdates after its first
     * fix.
     */
    private LocationCallback locationCallback;
    /**
     * onMapReady hands this field to setOnCameraIdleListener, so configureCameraIdle must have
     * built it before the map arrives.
     */
    private GoogleMap.OnCameraIdleListener onCameraIdleListener;


    /**
     * Builds the screen and wires it up. activity is assigned before the permission check that
     * reads it, and ButterKnife.bind runs before the ButterKnife fields are used. The district
     * fetch starts at once so the first district picker can have data.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        setContentView(R.layout.activity_add_location_with_sliding_up_pannel);
        init();


        SlidingUpPanelLayout mLayout = findViewById(R.id.sliding_layout);
        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Compares the enum name ignoring case, so COLLAPSED matches "Collapsed". States
                // other than collapsed and expanded, such as dragging, leave the block as it is.
                if(newState.name().toString().equalsIgnoreCase("Collapsed")){
                    llManualAddress.setVisibility(View.GONE);
                }else  if(newState.name().equalsIgnoreCase("Expanded")){
                    llManualAddress.setVisibility(View.VISIBLE);
                }
            }
        });

        // Fills the @BindView fields. The save listener and the etRoU, etMandal and etVillage
        // listeners below depend on it.
        ButterKnife.bind(this);
        rippleBg = (RippleBackground) findViewById(R.id.ripple_bg);
        addressTextView = (TextView) findViewById(R.id.tvCurrentAddress);
        districtEditText = (EditText) findViewById(R.id.etDistrict);
        LinearLayout DeliveryLayout = (LinearLayout) findViewById(R.id.llDeliveryDistrict);
        saveButton = (Button) findViewById(R.id.btnSaveLocation);
        landmarkEditText = (EditText) findViewById(R.id.etLandmark);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setTitle(getResources().getString(R.string.add_delivery_location));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // When both location permissions are already held, the map loads now. Otherwise the
        // missing ones have just been requested, and onRequestPermissionsResult loads the map once
        // one is granted.
        if (isRequiredPermissionsAdded()) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
            // Kept so onMapReady can search inside the fragment's view for the my-location button.
            mapView = mapFragment.getView();
        }


        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);


        Places.initialize(AddLocationWithSlidingUpPannel.this, getString(R.string.google_api));
        placesClient = Places.createClient(this);
        AutocompleteSessionToken.newInstance();
        // Builds the camera-idle listener that onMapReady attaches to the map.
        configureCameraIdle();

        // Starts the district lookup with an empty input object; the result fills districtsList.
        getDistricts(new CommonDropDownInput());



        districtEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDialogWithList(0);
            }
        });


        // Save works in two stages. The first checks the visible fields in a fixed order and stops
        // at the first failure with a toast; empty fields use their own hint as the message. The
        // second checks the stored codes and captured location while filling a
        // GeoAddressSaveRequest. Only when every check passes is the confirmation sheet shown;
        // nothing is sent from this listener.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (EditTextEmptyChecker.isEmpty(districtEditText)) {

                    Toast.makeText(activity, districtEditText.getHint().toString(), Toast.LENGTH_SHORT).show();

                } else if (EditTextEmptyChecker.isEmpty(etRoU)) {

                    Toast.makeText(activity, etRoU.getHint().toString(), Toast.LENGTH_SHORT).show();


                } else if (EditTextEmptyChecker.isEmpty(etMandal)) {

                    Toast.makeText(activity, etMandal.getHint().toString(), Toast.LENGTH_SHORT).show();


                } else if (EditTextEmptyChecker.isEmpty(etVillage)) {

                    Toast.makeText(activity, etVillage.getHint().toString(), Toast.LENGTH_SHORT).show();

                } else if (EditTextEmptyChecker.isEmpty(landmarkEditText)) {

                    Toast.makeText(activity, landmarkEditText.getHint().toString(), Toast.LENGTH_SHORT).show();

                } else if (EditTextEmptyChecker.isEmpty(etPincode)) {

                    Toast.makeText(activity, etPincode.getHint().toString(), Toast.LENGTH_SHORT).show();

                } else if (EditTextLengthReader.getTextLength(etPincode) < 6) {

                    Toast.makeText(activity, getResources().getString(R.string.enter_valid_pincode), Toast.LENGTH_SHORT).show();


                } else if (EditTextEmptyChecker.isEmpty(etMobileNo)) {

                    Toast.makeText(activity, etMobileNo.getHint().toString(), Toast.LENGTH_SHORT).show();

                } else if (EditTextLengthReader.getTextLength(etMobileNo) < 10) {

                    Toast.makeText(activity, getResources().getString(R.string.mobile_10_digits), Toast.LENGTH_SHORT).show();

                } else if (EditTextPrefixChecker.startsWith(etMobileNo, "1")) {
                    Toast.makeText(activity, getResources().getString(R.string.mobile_invalid), Toast.LENGTH_SHORT).show();

                } else if (EditTextPrefixChecker.startsWith(etMobileNo, "2")) {
                    Toast.makeText(activity, getResources().getString(R.string.mobile_invalid), Toast.LENGTH_SHORT).show();
                } else if (EditTextPrefixChecker.startsWith(etMobileNo, "3")) {
                    Toast.makeText(activity, getResources().getString(R.string.mobile_invalid), Toast.LENGTH_SHORT).show();
                } else if (EditTextPrefixChecker.startsWith(etMobileNo, "4")) {
                    Toast.makeText(activity, getResources().getString(R.string.mobile_invalid), Toast.LENGTH_SHORT).show();
                } else if (EditTextPrefixChecker.startsWith(etMobileNo, "5")) {
                    Toast.makeText(activity, getResources().getString(R.string.mobile_invalid), Toast.LENGTH_SHORT).show();
                } else if (etMobileNo.getText().toString().equalsIgnoreCase(Preferences.getIns().getUserMobile())) {
                    Toast.makeText(activity, getResources().getString(R.string.enter_alternate_mobile_no), Toast.LENGTH_SHORT).show();
                } else {

                    GeoAddressSaveRequest request = new GeoAddressSaveRequest();

                    // Second stage: each level sets one request field, then goes deeper. Its else
                    // branch names the missing piece with a toast. These levels test the stored
                    // codes and location, not the text in the fields.
                    if (selectedLatLng != null) {
                        // The coordinates are turned into strings by joining them with an empty
                        // string.
                        request.setPCAPLAT(selectedLatLng.latitude + "");
                        request.setPCAPLONG("" + selectedLatLng.longitude);
                        // The stored user ID is sent as the consumer mobile. If it is empty, a
                        // generic retry toast is shown.
                        if (!TextUtils.isEmpty(Preferences.getIns().getUserID())) {

                            request.setPCONSUMERMOBILE(Preferences.getIns().getUserID());

                            if (!TextUtils.isEmpty(selectedDistrictCode)) {

                                request.setPDISTRICT(selectedDistrictCode);

                                if (!TextUtils.isEmpty(rOU)) {

                                    request.setPRuralurban(rOU);

                                    if (!TextUtils.isEmpty(selectedMandalCode)) {

                                        request.setPMandal(selectedMandalCode);

                                        if (!TextUtils.isEmpty(gpOrWard)) {
                                            request.setPVillage(gpOrWard);

                                            if (!EditTextEmptyChecker.isEmpty(etMobileNo)) {
                                                request.setPAltMob(etMobileNo.getText().toString());

                                                request.setDistrictName(selectedDistrictName);


                                                // Rejects an empty address and the two failure
                                                // strings the service may return, compared ignoring
                                                // case, so only a real address gets saved.
                                                if (!TextUtils.isEmpty(geoAddress) && !geoAddress.equalsIgnoreCase("No Address Found") && !geoAddress.equalsIgnoreCase("Service Not Available")) {

                                                    request.setPGEOADDRESS(geoAddress);
                                                    request.setPIMENOIP(Preferences.getIns().getIMEI());

                                                    if (!EditTextEmptyChecker.isEmpty(landmarkEditText)) {
                                                        request.setPLANDMARK(landmarkEditText.getText().toString());
                                                        // Remarks, source and type are fixed values for
                                                        // every request built here.
                                                        request.setPREMARKS("");

                                                        request.setPSOURCE("MOB");
                                                        request.setPTYPE("1");

                                                        request.setPPincode(etPincode.getText().toString());

                                                        // The request is only shown for confirmation here;
                                                        // addNewLocation runs when the sheet's OK is pressed
                                                        // with the declaration ticked.
                                                        showBottomSheetDialog(request);

                                                    } else {
                                                        HFAUtils.showToast(activity, landmarkEditText.getHint().toString());
                                                    }
                                                } else {
                                                    HFAUtils.showToast(activity, "Geo Address Not Captured Please Try Again");
                                                }
                                            } else {
                                                HFAUtils.showToast(activity, etMobileNo.getHint().toString());
                                            }

                                        } else {

                                            HFAUtils.showToast(activity, etVillage.getHint().toString());
                                        }

                                    } else {
                                        HFAUtils.showToast(activity, etMandal.getHint().toString());
                                    }

                                } else {

                                    HFAUtils.showToast(activity, etRoU.getHint().toString());
                                }


                            } else {
                                HFAUtils.showToast(activity, districtEditText.getHint().toString());
                            }


                        } else {
                            HFAUtils.showToast(activity, "Please Try Again After Some Time");
                        }
                    } else {
                        HFAUtils.showToast(activity, "LatLng Not Captured Please Try Again");
                    }

                }
            }

        });


        // Code 7 opens the two-item rural/urban picker.
        etRoU.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                showDialogWithList(7);
            }
        });

        // Code 8 opens the mandal picker over whatever mandalsList holds at that moment.
        etMandal.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                showDialogWithList(8);
            }
        });
        // Code 9 opens the village picker over villagesList.
        etVillage.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                showDialogWithList(9);
            }
        });

    }

    /**
     * Sets the toolbar as the action bar; onCreate later sets it again and adds the title and up
     * button.
     */
    private void init() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

    }

    /**
     * Returns true only when both coarse and fine location are granted. Otherwise it requests only
     * the missing ones and returns false. For example, with coarse already granted, only fine is
     * requested. The user's answer arrives in onRequestPermissionsResult.
     */
    private boolean isRequiredPermissionsAdded() {

        String[] permissionArrays = new String[]
                {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        List<String> permissionsNeeded = new ArrayList<String>();
        for (int index = 0; index < permissionArrays.length; index++) {
            String perm = permissionArrays[index];
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(perm);
            }
        }
        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
                    REQUEST_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;

    }


    /**
     * Turns on the my-location layer and button, attaches the camera-idle listener and moves the
     * built-in location button. It then checks the device location settings against a
     * high-accuracy request. Success calls getDeviceLocation. A resolvable failure opens the
     * system dialog with request code 51, and onActivityResult retries on RESULT_OK. Any other
     * failure ends here with no location.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        mMap.setOnCameraIdleListener(onCameraIdleListener);

        // The button is found through fixed numeric view ids. If mapView is null or the first id
        // is not found, the button stays where it is.
        if (mapView != null &&
                mapView.findViewById(Integer.parseInt("1")) != null) {
            // Get the button view
            View locationButton = ((View) mapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));

            // Move the my-location button to the top with right and top margins
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    locationButton.getLayoutParams();
            // The rule is cleared with 0 and then set to TRUE. The margins are in pixels, 180 on
            // top and on the right.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            layoutParams.setMargins(0, 180, 180, 0);
        }

        // getDeviceLocation builds its update request with the same factory arguments.
        LocationRequest mLocationRequest = LocationRequestFactory.create(10000L, 5000L, LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        SettingsClient client = LocationServices.getSettingsClient(this);
        // Asynchronous; the listeners below are bound to this activity, so they are dropped when
        // it stops.
        final Task<LocationSettingsResponse> taskLocation = client.checkLocationSettings(builder.build());
        taskLocation.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                getDeviceLocation();
            }
        });
        taskLocation.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (e instanceof ResolvableApiException) {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    try {
                        resolvable.startResolutionForResult(AddLocationWithSlidingUpPannel.this, 51);
                    } catch (IntentSender.SendIntentException sendEx) {
                        sendEx.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // If every permission is denied, the loop logs each one and the map is never loaded; this
        // screen does not ask again by itself. An empty grantResults array, which Android returns
        // when the request is interrupted, is skipped.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS) {
            if (grantResults.length > 0) {
                // The map is loaded once, on the first permission that was granted. Granting either
                // coarse or fine location alone is enough to load it.
                for (int index = 0; index < permissions.length; index++) {
                    if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG, "onRequestPermissionsResult : " + permissions[index] + " is granted.");

                        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                                .findFragmentById(R.id.map);
                        mapFragment.getMapAsync(this);
                        mapView = mapFragment.getView();
                        break;
                    } else {
                        Log.d(TAG, "onRequestPermissionsResult : " + permissions[index] + " is denied.");
                    }
                }
            }
        }
    }


    /**
     * Reads the last known location. If one is present, it sets selectedLatLng, starts the address
     * lookup and moves the camera there. If it is null, it asks for fresh updates and uses only
     * the first one to move the camera; the address then comes from the camera-idle listener. When
     * no Geocoder is present, it shows a toast and returns before any camera move.
     */
    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {
        // The last known location can be null, for example when there has been no recent fix. In
        // that case fresh location updates are requested below.
        mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                if (task.isSuccessful()) {
                    mLastKnownLocation = task.getResult();
                    if (!Geocoder.isPresent()) {
                        (Toast.makeText(AddLocationWithSlidingUpPannel.this, "No Geo Coder Available",
                                Toast.LENGTH_LONG)).show();
                        return;
                    }
                    if (mLastKnownLocation != null) {
                        selectedLatLng = new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());
                        fetchAddress();
                        // This camera move also ends in an idle event, so the idle listener starts
                        // a second address lookup for the same point.
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude()), DEFAULT_ZOOM));
                    } else {
                        LocationRequest locationRequest = LocationRequestFactory.create(10000L, 5000L, LocationRequest.PRIORITY_HIGH_ACCURACY);
                        locationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                // A null result is skipped and the callback stays registered for
                                // the next update.
                                if (locationResult == null) {
                                    return;
                                }
                                mLastKnownLocation = locationResult.getLastLocation();
                                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude()), DEFAULT_ZOOM));
                                // Unregisters after the first fix, so only one update is used.
                                mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
                            }
                        };
                        // A null Looper delivers callbacks on the calling thread's looper; this
                        // call runs inside onComplete on the main thread.
                        mFusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null /* Looper */);
                    }
                } else {
                    // A failed task only shows this toast; the user can still pan the map to
                    // choose a point.
                    Toast.makeText(AddLocationWithSlidingUpPannel.this, "unable to get last location", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow acts like the back button.
        onBackPressed();
        return true;
    }

    /**
     * Each time the camera stops, its target becomes selectedLatLng and a new address lookup
     * starts. Panning the map is therefore how the user picks the delivery point. Before
     * onMapReady assigns mMap this listener is not attached, so it never reads a null map.
     */
    private void configureCameraIdle() {
        onCameraIdleListener = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                {
                    LatLng latLng = mMap.getCameraPosition().target;
                    selectedLatLng = latLng;
                    fetchAddress();
                }
            }
        };
    }


    /**
     * Starts FetchAddressIntentService with a fresh receiver and the selected point. The extra
     * keys must match the ones the service reads. The service replies to the receiver under the
     * result key read in onReceiveResult.
     */
    public void fetchAddress() {
        // The Handler is created here on the main thread, so onReceiveResult runs on the main
        // thread and can update views.
        resultReceiver = new AddressResultReceiver(new Handler());
        Intent intent = new Intent(this, FetchAddressIntentService.class);
        intent.putExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER", resultReceiver);
        intent.putExtra("com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA", selectedLatLng);
        startService(intent);
    }

    /**
     * Stores the address for the save checks and shows it, keeping the label and the saved value
     * the same.
     */
    private void displayAddressOutput(String address) {
        geoAddress=address;
        addressTextView.setText(address);
    }


    /**
     * An inner class, so it can call the activity's displayAddressOutput. Only the result string
     * is used; resultCode is not read.
     */
    public class AddressResultReceiver extends ResultReceiver {
        private String addressOutput;

        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            // A null bundle is ignored and the previous address stays. A missing string becomes
            // "", which save then rejects as not captured.
            if (resultData == null) {
                return;
            }
            addressOutput = resultData.getString("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY");
            if (addressOutput == null) {
                addressOutput = "";
            }
            displayAddressOutput(addressOutput);
        }
    }


    /**
     * 51 is the code passed to startResolutionForResult in onMapReady. Only RESULT_OK retries
     * getDeviceLocation; a cancelled dialog leaves the camera where it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 51) {
            if (resultCode == Activity.RESULT_OK) {
                getDeviceLocation();
            }
        }

    }

    /**
     * Title-cases each run of ASCII letters and copies every other character unchanged. For
     * example, "NORTH zone-2" gives the matches "NORTH" and "zone", which become "North" and
     * "Zone"; appendTail then adds "-2", giving "North Zone-2". The replacement contains only
     * letters, so appendReplacement has no '$' or '\' to treat specially.
     */
    private String capitalize(String text) {
        StringBuffer buffer = new StringBuffer();
        Matcher matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(text);
        while (matcher.find()) {
            // First letter of each word upper case, the rest lower case
            matcher.appendReplacement(buffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }
        return matcher.appendTail(buffer).toString();
    }

    /**
     * Opens a picker for the given code: 0 districts, 7 rural/urban, 8 mandals, 9 villages. Any
     * other code shows the dialog with no adapter. The search box is shown only for mandals and
     * villages. Any exception is printed and no dialog appears.
     */
    private void showDialogWithList(int from) {

        try {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_with_list);
            TextView tv_header = (TextView) dialog.findViewById(R.id.tv_selecion_header);
            // The window is required to be non-null before its animation style is set; a null
            // window throws, which the catch below handles.
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            // Keeps the soft keyboard hidden while the picker opens.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            EditText et_search = (EditText) dialog.findViewById(R.id.et_search);
            et_search.setVisibility(View.GONE);
            // Stored in a field so the selection handlers can check that a click came from this
            // list.
            lv_data = (ListView) dialog.findViewById(R.id.list_selection);


            if (from == 0) {
                //Districts
                tv_header.setText("Select District *");
                DistrictsAdapter listAdapter = new DistrictsAdapter(this);
                listAdapter.addAll(districtsList);
                lv_data.setAdapter(listAdapter);
                // The method reference gives the click handler the standard
                // AdapterView.OnItemClickListener signature.
                lv_data.setOnItemClickListener(this::onDistrictSelected);
                HFAUtils.hideKeyboard(activity);

            } else if (from == 7) {
                //RuralORUrban
                tv_header.setText("Select Rural / Urban");
                // Built fresh on each opening; onRuralUrbanSelected maps these two labels to "R"
                // and "U".
                ArrayList<String> ruralUrbanList = new ArrayList<>();
                ruralUrbanList.add("Rural");
                ruralUrbanList.add("Urban");

                ArrayAdapter<String> mkodeList = new ArrayAdapter<String>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, ruralUrbanList);
                lv_data.setAdapter(mkodeList);
                lv_data.setOnItemClickListener(this::onRuralUrbanSelected);

            } else if (from == 8) {
                //Mandals
                tv_header.setText("Select Mandal *");
                MandalsAdapter listAdapter = new MandalsAdapter(this);
                // mandalsList is filled by getMandals after a rural/urban choice. Until a fetch
                // succeeds it keeps its previous contents, and it is emptied on a district change.
                listAdapter.addAll(mandalsList);
                lv_data.setAdapter(listAdapter);
                lv_data.setOnItemClickListener(this::onMandalSelected);
                // Shown only for the searchable pickers; the district and rural/urban pickers keep
                // it hidden.
                et_search.setVisibility(View.VISIBLE);

                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }

                    @Override
                    public void onTextChanged(CharSequence cs, int start, int before, int count) {
                        // Filters on every keystroke using the adapter's own filter.
                        listAdapter.filter(cs.toString());
                    }

                });
                HFAUtils.hideKeyboard(activity);


            } else if (from == 9) {
                //Villages
                tv_header.setText("Select Village *");
                // Filled from villagesList, which onMandalSelected does not clear, so until the
                // village fetch returns the list may still hold the previous mandal's villages.
                VillagesAdapter listAdapter = new VillagesAdapter(this);
                listAdapter.addAll(villagesList);
                lv_data.setAdapter(listAdapter);
                lv_data.setOnItemClickListener(this::onVillageSelected);
                et_search.setVisibility(View.VISIBLE);

                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }

                    @Override
                    public void onTextChanged(CharSequence cs, int start, int before, int count) {
                        listAdapter.filter(cs.toString());
                    }

                });
                HFAUtils.hideKeyboard(activity);

            }
            // Tapping outside or pressing back closes the picker without a choice.
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {
            System.out.println("Exception.........." + e);
        }
    }

    /**
     * Handles a click only when it comes from the current list and the position is inside it. It
     * stores the capitalized name and the raw code, and replaces mandalsList with an empty list.
     * It also clears the rural/urban, mandal, village and landmark text. No mandal fetch starts
     * here; it waits for the rural/urban choice.
     */
    private void onDistrictSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Log.d("Selected_Position", String.valueOf(position));
            Masterlist masterlist = (Masterlist) parent.getItemAtPosition(position);
            selectedDistrictName = capitalize(masterlist.getDistrictName());
            selectedDistrictCode = masterlist.getDistrictCode();
            districtEditText.setText(selectedDistrictName);
            mandalsList = new ArrayList<>();
            etRoU.setText("");
            etMandal.setText("");
            etVillage.setText("");
            landmarkEditText.setText("");
            Log.d("Selected", "District Name & District Code......." + selectedDistrictName + " " + selectedDistrictCode);
            dialog.cancel();
        }
    }

    /**
     * Maps the label to "R" or "U" ("" for anything else) and clears the mandal, village and
     * landmark text. It then fetches mandals for the selected district with type "3", this code
     * and an empty mandal.
     */
    private void onRuralUrbanSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            ruralorUrban = parent.getItemAtPosition(position).toString();
            etRoU.setText(ruralorUrban);
            Log.d("Selected_Position", String.valueOf(position));
            if (ruralorUrban.equalsIgnoreCase("Rural")) {
                selectedROrU = "R";
                rOU = "R";
            } else if (ruralorUrban.equalsIgnoreCase("Urban")) {
                selectedROrU = "U";
                rOU = "U";
            } else {
                selectedROrU = "";
                rOU = "";
            }
            etMandal.setText("");
            etVillage.setText("");
            landmarkEditText.setText("");
            MastersRequest request = new MastersRequest();
            request.setFTYPE("3");
            request.setFDISTRICT(selectedDistrictCode);
            request.setFRURALURBAN(selectedROrU);
            request.setFMANDAL("");
            getMandals(request);
            Log.d("Selected", "Rural or Urban ......." + ruralorUrban);
            dialog.cancel();
        }
    }

    /**
     * Stores the mandal and clears the village and landmark text. It then fetches villages with
     * type "5", passing district, rural/urban and mandal codes.
     */
    private void onMandalSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Log.d("Selected_Position", String.valueOf(position));
            Mandalli mandalli = (Mandalli) parent.getItemAtPosition(position);
            selectedMandalName = mandalli.getMANDALNAME();
            selectedMandalCode = mandalli.getMANDALCODE();
            etMandal.setText(selectedMandalName);
            municipalityOrMandal = selectedMandalCode;
            etVillage.setText("");
            landmarkEditText.setText("");
            MastersRequest request = new MastersRequest();
            request.setFTYPE("5");
            request.setFDISTRICT(selectedDistrictCode);
            request.setFRURALURBAN(selectedROrU);
            request.setFMANDAL(selectedMandalCode);
            getVillages(request);
            Log.d("Selected", "Mandal Name & Mandal Code......." + selectedMandalName + " " + selectedMandalCode);
            dialog.cancel();
        }
    }

    /**
     * Stores the capitalized village name for display and the code in gpOrWard, which save uses,
     * then clears the landmark.
     */
    private void onVillageSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Log.d("Selected_Position", String.valueOf(position));
            Panchyatli panchyatli = (Panchyatli) parent.getItemAtPosition(position);
            selectedVillageName = capitalize(panchyatli.getPANCHAYATHNAME());
            selectedVillageCode = panchyatli.getPANCHAYATHCODE();
            gpOrWard = selectedVillageCode;
            etVillage.setText(selectedVillageName);
            landmarkEditText.setText("");
            Log.d("Selected", "Village Name & Village Code......." + selectedVillageName + " " + selectedVillageName);
            dialog.cancel();
        }
    }


    /**
     * Fetches the district list when the device is online; otherwise it only shows a toast. An
     * HTTP success whose body code is "100" replaces districtsList; any other body code shows the
     * server message. HTTP 401, 403 or 0 clears preferences and opens login in a fresh task. Other
     * HTTP errors show error.message from the JSON error body, and a parse failure is only logged.
     */
    private void getDistricts(final CommonDropDownInput input) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<DistrictsData> call = RestAdapter.createService(ApiCall.class).getDistricts(input);
            call.enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {

                            districtsList = response.body().getMasterlist();
                            Log.d("DistrictsList_Size", String.valueOf(districtsList.size()));


                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }

                    } else {

                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));

                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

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

                @Override
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    // A socket timeout sends the same input again with a new call and leaves the
                    // progress dialog up. There is no retry count, so every timeout starts another
                    // attempt.
                    if (t instanceof SocketTimeoutException) {
                        getDistricts(input);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }


                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }


    /**
     * Same online check, response handling and timeout retry as getDistricts; on success it
     * replaces mandalsList, which the mandal picker reads.
     */
    private void getMandals(final MastersRequest request) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<MandalsData> call = RestAdapter.createService(ApiCall.class).getMandals(request);
            call.enqueue(new Callback<MandalsData>() {
                @Override
                public void onResponse(Call<MandalsData> call, Response<MandalsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {

                            mandalsList = response.body().getMandalli();

                            Log.d("MandalsList_Size", String.valueOf(mandalsList.size()));

                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }

                    } else {

                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));

                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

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

                @Override
                public void onFailure(Call<MandalsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getMandals(request);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }


                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }


    /**
     * Same handling as getDistricts; on success it replaces villagesList, which the village picker
     * reads.
     */
    private void getVillages(final MastersRequest request) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<VillagesData> call = RestAdapter.createService(ApiCall.class).getVillages(request);
            call.enqueue(new Callback<VillagesData>() {
                @Override
                public void onResponse(Call<VillagesData> call, Response<VillagesData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {

                            villagesList = response.body().getPanchyatli();

                            Log.d("VillagesList_Size", String.valueOf(villagesList.size()));

                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }

                    } else {

                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));

                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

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

                @Override
                public void onFailure(Call<VillagesData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getVillages(request);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }


                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }


    /**
     * Posts the confirmed location. Body code "100" shows the message, opens the dashboard and
     * finishes this screen. Any other body code only shows the message, so the user can try again.
     * HTTP errors are handled as in the lookups. A failure shows a retry toast and dismisses the
     * progress dialog.
     */
    private void addNewLocation(final GeoAddressSaveRequest request) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<NewLocationResponse> call = RestAdapter.createService(ApiCall.class).addGeoAddress(request);
            call.enqueue(new Callback<NewLocationResponse>() {
                @Override
                public void onResponse(Call<NewLocationResponse> call, Response<NewLocationResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {

                            Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            getIntent();

                            Intent intent = new Intent(AddLocationWithSlidingUpPannel.this, GCDashboardActivity.class);
                            startActivity(intent);
                            finish();

                        } else {
                            Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else {

                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));

                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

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

                @Override
                public void onFailure(Call<NewLocationResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout does not re-send the save, since the server may already have
                        // stored it.
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }


                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }

    }




    /**
     * Shows the address and landmark for confirmation. The sheet cannot be cancelled, so only its
     * two buttons close it. OK requires the declaration checkbox; it then starts the save and
     * dismisses the sheet. The local dialog hides the picker dialog field, so the picker is not
     * touched.
     */
    public void showBottomSheetDialog(final GeoAddressSaveRequest request) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setCancelable(false);

        View bottomSheet = activity.getLayoutInflater().inflate(R.layout.dialog_delivery_address_confirmation, null);
        final Button btnOk = bottomSheet.findViewById(R.id.btn_dialog_bottom_sheet_ok);
        Button btnCancel = bottomSheet.findViewById(R.id.btn_dialog_bottom_sheet_cancel);
        TextView tvDeliveryAdress = bottomSheet.findViewById(R.id.tvDeliveryAddress);
        TextView tvLandmark = bottomSheet.findViewById(R.id.tvLandMark);
        final CheckBox cbDeclaration = bottomSheet.findViewById(R.id.cbDeclaration);


        tvDeliveryAdress.setText(request.getPGEOADDRESS());
        // The landmark label is the view's hint text followed by the landmark.
        tvLandmark.setText(tvLandmark.getHint()+request.getPLANDMARK());



        dialog.setContentView(bottomSheet);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // While the box is unchecked, OK only shows a toast and the sheet stays open.
                if (!cbDeclaration.isChecked()) {
                    Toast.makeText(activity, getResources().getString(R.string.delivery_address_confirmation), Toast.LENGTH_SHORT).show();
                } else {
                    addNewLocation(request);
                    dialog.dismiss();
                }


            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the sheet without sending; the form keeps its values.
                dialog.dismiss();
            }
        });

        dialog.show();

    }

}
