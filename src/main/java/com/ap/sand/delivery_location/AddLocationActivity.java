/*
 * Lets a signed-in user pick a delivery point on a map and save it with district, rural or urban
 * type, mandal, GP or ward, landmark, pincode and an alternate mobile number. Whenever the map
 * camera stops moving, its centre becomes selectedLatLng and an address lookup starts. The result
 * comes back through AddressResultReceiver into geoAddress and the on-screen address. Districts
 * load once in onCreate; choosing rural or urban loads mandals, choosing a mandal loads villages,
 * and each choice clears the fields below it. The save button validates the form, builds a
 * GeoAddressSaveRequest and shows a confirmation bottom sheet. Confirming either hands the request
 * back to a calling activity or posts it to the server.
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
import android.view.inputmethod.InputMethodManager;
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.LocationRequestFactory;
import com.ap.sand.activities.bulk.TextViewEmptyChecker;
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
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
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
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.mancj.materialsearchbar.adapter.SuggestionsAdapter;
import com.skyfishjy.library.RippleBackground;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnMapReadyCallback so getMapAsync delivers the GoogleMap to onMapReady; until that
 * happens mMap is null, which is why the find button checks it before reading the camera.
 */
public class AddLocationActivity extends AppCompatActivity implements OnMapReadyCallback {

    private static final String TAG = AddLocationActivity.class.getSimpleName();

    private MaterialSearchBar materialSearchBar;
    private Button btnFind;
    private RippleBackground rippleBg;
    /**
     * Stays null until onMapReady runs, and getMapAsync is only called once location permission
     * has been granted, either at startup or later in onRequestPermissionsResult.
     */
    private GoogleMap mMap;
    /**
     * Root view of the map fragment, kept so onMapReady can find the my-location button inside it
     * and move it.
     */
    private View mapView;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult matches the literal
     * 1001, so the two values must stay equal.
     */
    private int REQUEST_MULTIPLE_PERMISSIONS = 1001;
    private FusedLocationProviderClient mFusedLocationProviderClient;

    /**
     * Latest fix from the fused provider: either the getLastLocation result or, when that is
     * empty, the single update requested in getDeviceLocation.
     */
    private Location mLastKnownLocation;
    /**
     * Zoom level used for every camera jump, both for search results and for the device location.
     */
    private final float DEFAULT_ZOOM = 15;

    /**
     * Kept in a field so the callback can unregister itself with removeLocationUpdates after its
     * first result.
     */
    private LocationCallback locationCallback;

    private PlacesClient placesClient;
    /**
     * Predictions from the latest autocomplete response. Suggestion click positions index into
     * this list, so the suggestion strings must be built in the same order as these predictions.
     */
    private List<AutocompletePrediction> predictionList;

    public TextView tvCurrentAddress;
    public TextView tvDeliveryDistrict;
    public LinearLayout llDeliveryDistrict;
    public Button btnSaveLocation;

    private ListView lv_data;
    public Dialog dialog;
    /**
     * Same object as this; passed wherever a Context or Activity is needed for toasts, dialogs,
     * adapters and permission checks.
     */
    public AddLocationActivity context;

    /**
     * Dropdown data filled by getDistricts, getMandals and getVillages. Each list is replaced
     * whole after a response with code 100, and each dialog copies whichever list is current at
     * the moment it opens.
     */
    private List<Masterlist> districtsList = new ArrayList<>();
    private List<Mandalli> mandalsList = new ArrayList<>();
    private List<Panchyatli> villagesList = new ArrayList<>();

    /**
     * Name shown for the chosen district and the code sent to the server; both are set together in
     * onDistrictSelected.
     */
    private String selectedDistrictName = "";
    private String selectedDistrictCode = "";

    /**
     * Latest text from the address lookup. Save stops while it is empty or equals either of the
     * two message strings checked in the save handler.
     */
    private String geoAddress = "";
    /**
     * ruralorUrban holds the chosen label. selectedROrU and rOU both hold its one-letter code, R,
     * U or empty; the master requests use selectedROrU and the save request uses rOU.
     */
    private String ruralorUrban = "";
    private String selectedROrU = "";
    private String rOU = "";
    private String selectedMandalName = "";
    private String selectedMandalCode = "";
    /**
     * Copy of selectedMandalCode, set in onMandalSelected.
     */
    private String municipalityOrMandal = "";
    private String selectedVillageName = "";
    private String selectedVillageCode = "";
    /**
     * Copy of selectedVillageCode; this is the value save sends as the village.
     */
    private String gpOrWard = "";

    public EditText etLandmark;
    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    public @BindView(R.id.llMandal) LinearLayout llMandal;
    public @BindView(R.id.llGPOrWard) LinearLayout llGPOrWard;
    public @BindView(R.id.llRoU) LinearLayout llRoU;
    public @BindView(R.id.llMobile) LinearLayout llMobile;
    public @BindView(R.id.llLandMark) LinearLayout llLandMark;
    public @BindView(R.id.tvRuralOrUrban) TextView tvRuralOrUrban;
    public @BindView(R.id.tvMandal) TextView tvMandal;
    public @BindView(R.id.tvGpOrWord) TextView tvGpOrWord;
    /**
     * The delivery point. It is set on every camera idle and from the device's last known
     * location, and save sends it as latitude and longitude strings.
     */
    public LatLng selectedLatLng;
    public @BindView(R.id.etMobileNo) TextView etMobileNo;
    public @BindView(R.id.etPincode) TextView etPincode;
    private GoogleMap.OnCameraIdleListener onCameraIdleListener;
    /**
     * Replaced by a new receiver on every startAddressFetch call.
     */
    private AddressResultReceiver resultReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be assigned before the permission check and the listeners below, since they all
        // pass context.
        context = this;

        // Runs before setContentView, so whatever language it applies is already in place when the
        // layout inflates.
        HFAUtils.loadText(AddLocationActivity.this,
                LanguagePreferences.getAppLanguage(context, "APP_LANGUAGE", ""));

        setContentView(R.layout.activity_map);

        // Fills the @BindView fields. It needs the content view set above, and the save handler
        // and the three selection listeners below rely on those fields.
        ButterKnife.bind(this);

        //initializing widgets..
        materialSearchBar = findViewById(R.id.searchBar);
        btnFind = findViewById(R.id.btn_find);
        rippleBg = findViewById(R.id.ripple_bg);

        tvCurrentAddress = findViewById(R.id.tvCurrentAddress);

        tvDeliveryDistrict = findViewById(R.id.tvDeliveryDistrict);
        llDeliveryDistrict = findViewById(R.id.llDeliveryDistrict);
        btnSaveLocation = findViewById(R.id.btnSaveLocation);
        etLandmark = findViewById(R.id.etLandmark);

        //setting action bar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.add_delivery_location));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The map is only requested when both location permissions are already granted. Otherwise
        // the permission prompt is shown and onRequestPermissionsResult starts the map once a
        // grant comes back.
        if (isRequiredPermissionsAdded()) {
            //getting our map frame layout widget.
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);

            mapView = mapFragment.getView();
        }

        // The fused client is created even without permission; it is only used after the map is
        // ready and the location settings check passes.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        //initializing places.
        Places.initialize(AddLocationActivity.this, getString(R.string.google_api));
        placesClient = Places.createClient(this);

        //generating session token for auto-complete location.
        final AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

        //listening to the event when user press enter or search button.
        materialSearchBar.setOnSearchActionListener(new MaterialSearchBar.OnSearchActionListener() {
            @Override
            public void onSearchStateChanged(boolean enabled) {

            }

            @Override
            public void onSearchConfirmed(CharSequence text) {
                // Passes the typed text to the platform search UI via Activity.startSearch, with
                // the query selected and global search requested; it does not query Places.
                startSearch(text.toString(), true, null, true);
            }

            @Override
            public void onButtonClicked(int buttonCode) {

                switch (buttonCode) {

                    case MaterialSearchBar.BUTTON_NAVIGATION:
                        //do nothing for now..
                        break;

                    case MaterialSearchBar.BUTTON_SPEECH:

                        break;

                    case MaterialSearchBar.BUTTON_BACK:
                        // The back button only closes the search field and leaves the map where it
                        // is.
                        materialSearchBar.disableSearch();
                        break;
                }
            }
        });

        //handling suggestion list..
        materialSearchBar.addTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Every keystroke sends a Places autocomplete query limited to addresses. Each
                // successful response replaces predictionList and rebuilds the suggestions in the
                // same order.
                FindAutocompletePredictionsRequest predictionsRequest = FindAutocompletePredictionsRequest.builder()
                        .setTypeFilter(TypeFilter.ADDRESS)
                        .setSessionToken(token)
                        .setQuery(charSequence.toString())
                        .build();

                placesClient.findAutocompletePredictions(predictionsRequest).addOnCompleteListener(new OnCompleteListener<FindAutocompletePredictionsResponse>() {
                    @Override
                    public void onComplete(@NonNull Task<FindAutocompletePredictionsResponse> task) {
                        if (task.isSuccessful()) {
                            FindAutocompletePredictionsResponse predictionsResponse = task.getResult();
                            if (predictionsResponse != null) {
                                predictionList = predictionsResponse.getAutocompletePredictions();
                                List<String> suggestionsList = new ArrayList<>();
                                for (int i = 0; i < predictionList.size(); i++) {
                                    AutocompletePrediction prediction = predictionList.get(i);
                                    // A null style argument returns the full prediction text
                                    // without any styled spans.
                                    suggestionsList.add(prediction.getFullText(null).toString());
                                }
                                materialSearchBar.updateLastSuggestions(suggestionsList);
                                // Opens the suggestion list only if it is hidden, so repeated
                                // responses don't reopen it.
                                if (!materialSearchBar.isSuggestionsVisible()) {
                                    materialSearchBar.showSuggestionsList();
                                }
                            }
                        } else {
                            Log.i("mytag", "prediction fetching task unsuccessful");
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //handling suggestions click events..
        materialSearchBar.setSuggestionsClickListener(new SuggestionsAdapter.OnItemViewClickListener() {
            @Override
            public void OnItemClickListener(int position, View v) {

                //ignoring clicks beyond the current predictions.
                if (position >= predictionList.size()) {
                    return;
                }

                AutocompletePrediction selectedPrediction = predictionList.get(position);
                // The suggestion text at the same position is written into the search bar, so the
                // bar shows what was picked.
                String suggestion = materialSearchBar.getLastSuggestions().get(position).toString();
                materialSearchBar.setText(suggestion);

                HFAUtils.hideKeyboard(context);

                // Clears the suggestions so the list no longer covers the map once the camera
                // jumps.
                materialSearchBar.clearSuggestions();

                //closing keyboard.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(materialSearchBar.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
                }

                //finding clicked location..
                String placeId = selectedPrediction.getPlaceId();
                // Only coordinates are requested, because moving the camera is the only use made
                // of the result.
                List<Place.Field> placeFields = Arrays.asList(Place.Field.LAT_LNG);
                FetchPlaceRequest fetchPlaceRequest = FetchPlaceRequest.builder(placeId, placeFields).build();

                placesClient.fetchPlace(fetchPlaceRequest).addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
                    @Override
                    public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {

                        Place place = fetchPlaceResponse.getPlace();

                        Log.i("mytag", "Place found: " + place.getName());

                        LatLng latLngOfPlace = place.getLatLng();

                        if (latLngOfPlace != null) {
                            // The camera move ends in onCameraIdle, which sets selectedLatLng and
                            // starts the address lookup for the searched place; a place without
                            // coordinates leaves the map unchanged.
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngOfPlace, DEFAULT_ZOOM));
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Only ApiException failures are logged with their status code; other
                        // failures are dropped silently.
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            apiException.printStackTrace();
                            int statusCode = apiException.getStatusCode();
                            Log.i("mytag", "place not found: " + e.getMessage());
                            Log.i("mytag", "status code: " + statusCode);
                        }
                    }
                });
            }

            @Override
            public void OnItemDeleteListener(int position, View v) {

            }
        });

        //handling click event of find button.
        btnFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the camera target only when the map is ready, and null otherwise.
                LatLng latLng = mMap != null ? mMap.getCameraPosition().target : null;

                // The ripple plays for 3000 ms, then the activity closes without saving anything.
                rippleBg.startRippleAnimation();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        rippleBg.stopRippleAnimation();

                        finish();
                    }
                }, 3000);
            }
        });

        //handling map camera to know current location..
        configureCameraIdle();

        // Calling Districts Api...
        getDistricts(new CommonDropDownInput());

        //handling delivery address selection..
        llDeliveryDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request id 0 opens the district list.
                showDialogWithList(0);
            }
        });

        //handling click events of save delivery location button..
        btnSaveLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in form order and stop at the first failure, so each tap shows at
                // most one toast.
                if (TextViewEmptyChecker.isEmpty(tvDeliveryDistrict)) {
                    Toast.makeText(context, "Please Select District", Toast.LENGTH_SHORT).show();
                } else if (TextViewEmptyChecker.isEmpty(tvRuralOrUrban)) {
                    Toast.makeText(context, "Please Select Rural or Urban", Toast.LENGTH_SHORT).show();
                } else if (TextViewEmptyChecker.isEmpty(tvMandal)) {
                    Toast.makeText(context, "Please Select Mandal or Municipality", Toast.LENGTH_SHORT).show();
                }
                else if (TextViewEmptyChecker.isEmpty(tvGpOrWord)) {
                    Toast.makeText(context, "Please Select GP or Ward ID", Toast.LENGTH_SHORT).show();
                }else if(com.ap.sand.activities.bulk.EditTextEmptyChecker.isEmpty(etLandmark)){
                    Toast.makeText(context, "Please Enter Land Mark", Toast.LENGTH_SHORT).show();
                }else if(TextViewEmptyChecker.isEmpty(etPincode)) {
                    Toast.makeText(context, "Please Enter PinCode", Toast.LENGTH_SHORT).show();
                }else if (etPincode.getText().toString().length() < 6) {
                    Toast.makeText(context, "Please Enter Valid Pincode", Toast.LENGTH_SHORT).show();
                }else if(TextViewEmptyChecker.isEmpty(etMobileNo)) {
                    Toast.makeText(context, "Please Enter Mobile No", Toast.LENGTH_SHORT).show();
                }else if (etMobileNo.getText().toString().length() < 10) {
                    Toast.makeText(context, "Mobile No Should be 10 Digits", Toast.LENGTH_SHORT).show();
                }else if(etMobileNo.getText().toString().startsWith("1") || etMobileNo.getText().toString().startsWith("2") || etMobileNo.getText().toString().startsWith("3") || etMobileNo.getText().toString().startsWith("4") || etMobileNo.getText().toString().startsWith("5")){
                    Toast.makeText(context, "Enter Valid Mobile No", Toast.LENGTH_SHORT).show();
                }
                else if(etMobileNo.getText().toString().equalsIgnoreCase(Preferences.getIns().getUserMobile())){
                    Toast.makeText(context, "Enter Alternate Mobile No", Toast.LENGTH_SHORT).show();
                } else {

                    // The nested checks below test the stored codes behind the labels rather than
                    // the visible text. A failure at any level shows its own toast, and no request
                    // is shown or sent.
                    GeoAddressSaveRequest request = new GeoAddressSaveRequest();
                    if(selectedLatLng != null) {
                        // Concatenating with the empty string turns each double into its decimal
                        // string form.
                        request.setPCAPLAT( "" + selectedLatLng.latitude);
                        request.setPCAPLONG( "" + selectedLatLng.longitude);

                        if(!TextUtils.isEmpty(Preferences.getIns().getUserID())) {
                            // The stored user id is sent as the consumer mobile; when it is empty,
                            // save stops with a retry message.
                            request.setPCONSUMERMOBILE(Preferences.getIns().getUserID());

                            if(!TextUtils.isEmpty(selectedDistrictCode)) {
                                request.setPDISTRICT(selectedDistrictCode);

                                if(!TextUtils.isEmpty(rOU)) {
                                    // rOU is R or U, set in onRuralUrbanSelected from the chosen
                                    // label.
                                    request.setPRuralurban(rOU);

                                    if(!TextUtils.isEmpty(selectedMandalCode)) {
                                        request.setPMandal(selectedMandalCode);

                                        if(!TextUtils.isEmpty(gpOrWard)) {
                                            // gpOrWard holds the code of the selected GP or ward,
                                            // set in onVillageSelected.
                                            request.setPVillage(gpOrWard);

                                            if(!TextViewEmptyChecker.isEmpty(etMobileNo)) {
                                                request.setPAltMob(etMobileNo.getText().toString());

                                                request.setDistrictName(selectedDistrictName);

                                                // The address must be non-empty and must not equal
                                                // either message string, compared ignoring case;
                                                // otherwise the user is told to try again after the
                                                // lookup.
                                                if(!TextUtils.isEmpty(geoAddress) && !geoAddress.equalsIgnoreCase("No Address Found") && !geoAddress.equalsIgnoreCase("Service Not Available")) {
                                                    request.setPGEOADDRESS(geoAddress);

                                                    request.setPIMENOIP(Preferences.getIns().getIMEI());

                                                    if(!com.ap.sand.activities.bulk.EditTextEmptyChecker.isEmpty(etLandmark)){
                                                        request.setPLANDMARK(etLandmark.getText().toString());
                                                        request.setPREMARKS("");
                                                        // Remarks are left empty, and source and type are
                                                        // the fixed values MOB and 1 for every request built
                                                        // here.
                                                        request.setPSOURCE("MOB");
                                                        request.setPTYPE("1");
                                                        request.setPPincode(etPincode.getText().toString());
                                                        // Nothing is sent yet. The bottom sheet shows the
                                                        // address and landmark and calls addNewLocation only
                                                        // after the declaration box is ticked.
                                                        showBottomSheetDialog(request);
                                                    }else {
                                                        HFAUtils.showToast(context, "Please Enter Land Mark");
                                                    }
                                                }else {
                                                    HFAUtils.showToast(context, "Geo Address Not Captured Please Try Again");
                                                }
                                            }else {
                                                HFAUtils.showToast(context, "Please Enter Alternate Mobile No");
                                            }
                                        }else {
                                            HFAUtils.showToast(context, "Please Select GP/Ward ID");
                                        }
                                    }else {
                                        HFAUtils.showToast(context, "Please Select Mandal/Municipality");
                                    }
                                }else {
                                    HFAUtils.showToast(context, "Please Select Rural/Urban");
                                }
                            }else {
                                HFAUtils.showToast(context, "Please Select District");
                            }
                        }else {
                            HFAUtils.showToast(context, "Please Try Again After Some Time");
                        }
                    } else {
                        HFAUtils.showToast(context, "LatLng Not Captured Please Try Again");
                    }
                }
            }
        });

        //handling rural and urban selection..
        llRoU.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request id 7 opens the fixed Rural/Urban list.
                showDialogWithList(7);
            }
        });

        //handling mandal or municipality selection events..
        llMandal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request id 8 opens the mandal list, which depends on a rural or urban choice
                // having loaded mandalsList.
                showDialogWithList(8);
            }
        });

        //handling gp or ward selection..
        llGPOrWard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request id 9 opens the village list, which is filled once a mandal has been
                // chosen.
                showDialogWithList(9);
            }
        });
    }

    /**
     * Every camera stop, whether from a drag, a search jump, a device-location jump or the
     * my-location button, makes the map centre the new selectedLatLng and starts a fresh address
     * lookup.
     */
    private void configureCameraIdle() {

        onCameraIdleListener = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {

                selectedLatLng = mMap.getCameraPosition().target;

                startAddressFetch();
            }
        };
    }

    /**
     * Stores the map, turns on the my-location layer and its button, and registers the idle
     * listener. It then asks the settings client whether location settings are satisfied: success
     * goes to getDeviceLocation, and a resolvable failure shows the system dialog whose answer
     * returns to onActivityResult with code 51.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap map) {

        mMap = map;

        // getMapAsync only runs after at least one location permission has been granted, which is
        // why the MissingPermission lint check is suppressed on this method.
        mMap.setMyLocationEnabled(true);

        mMap.getUiSettings().setMyLocationButtonEnabled(true);

        mMap.setOnCameraIdleListener(onCameraIdleListener);

        // Finds the my-location button through view ids inside the map view and moves it; if the
        // first lookup returns nothing, the button keeps its default place.
        if (mapView != null && mapView.findViewById(Integer.parseInt("1")) != null) {
            // Get the button view
            View locationButton = ((View) mapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();

            // position it at the top with margins
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            layoutParams.setMargins(0, 180, 180, 0);
        }

        // Check if GPS is enabled
        final LocationRequest locationRequest = LocationRequestFactory.create(10000L, 5000L, LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        Task<LocationSettingsResponse> locationSettingsResponseTask = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());

        locationSettingsResponseTask.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                //in case your location setting is already on..
                getDeviceLocation();
            }
        });

        locationSettingsResponseTask.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

                if (e instanceof ResolvableApiException) {
                    try {
                        ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                        // 51 must match the case handled in onActivityResult.
                        int REQUEST_CHECK_SETTINGS = 51;
                        resolvableApiException.startResolutionForResult(AddLocationActivity.this, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException eIntent) {
                        eIntent.printStackTrace();
                    }
                }
            }
        });

        //handling my location button click..
        mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {

                // Closes any open suggestions and the search field so they don't cover the map
                // when it moves.
                if (materialSearchBar.isSuggestionsVisible()) {
                    materialSearchBar.clearSuggestions();
                }

                if (materialSearchBar.isSearchEnabled()) {
                    materialSearchBar.disableSearch();
                }

                // Returning false lets the map carry out its default action of moving the camera
                // to the user's location, which then ends in onCameraIdle.
                return false;
            }
        });
    }

    /**
     * Starts FetchAddressIntentService with a new receiver and the current selectedLatLng under
     * the two extra keys. The text comes back through AddressResultReceiver, and whichever result
     * arrives last is what stays in geoAddress.
     */
    public void startAddressFetch() {
        resultReceiver = new AddressResultReceiver(new Handler());
        Intent mIntent = new Intent(this, FetchAddressIntentService.class);
        mIntent.putExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER", resultReceiver);
        mIntent.putExtra("com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA", selectedLatLng);
        startService(mIntent);
    }

    /**
     * The Handler given to it is created on the thread that calls startAddressFetch. Results are
     * therefore posted to that thread's looper, which is the main thread for the callers in this
     * class, so the view can be updated directly.
     */
    public class AddressResultReceiver extends ResultReceiver {

        private String addressOutput;

        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {

            // A missing bundle leaves the previous address in place. A missing string becomes
            // empty, and the save check then rejects it.
            if (resultData == null) return;

            addressOutput = resultData.getString("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY");
            if (addressOutput == null) addressOutput = "";

            displayAddressOutput(addressOutput);
        }
    }

    /**
     * Writes the same string to the field sent on save and to the visible label, so the user
     * confirms exactly what will be stored.
     */
    private void displayAddressOutput(String address) {

        geoAddress = address;
        tvCurrentAddress.setText(address);
    }

    /**
     * Asks the fused provider for its last known fix. If one exists, it becomes selectedLatLng, an
     * address lookup starts and the camera jumps there. If the task succeeds with no fix, a single
     * update is requested, and its callback moves the camera and then unregisters itself.
     */
    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {

        Task<Location> locationTask = mFusedLocationProviderClient.getLastLocation();

        locationTask.addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {

                if (task.isSuccessful()) {
                    //if location is already captured this block will execute.
                    mLastKnownLocation = task.getResult();

                    // A successful task can still return no location, for example when none has
                    // been recorded yet. In that case fresh location updates are requested below.

                    //checking geocoder availability..
                    if (!Geocoder.isPresent()) {
                        Toast.makeText(AddLocationActivity.this, "No Geo Coder Available", Toast.LENGTH_LONG).show();

                        return;
                    }

                    //executing only if location captured..
                    if (mLastKnownLocation != null) {

                        //moving map to current location.
                        selectedLatLng = new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());
                        // selectedLatLng is set first because startAddressFetch sends that field;
                        // the camera move that follows triggers another lookup from onCameraIdle.
                        startAddressFetch();
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLastKnownLocation.getLatitude(),
                                mLastKnownLocation.getLongitude()), DEFAULT_ZOOM));

                    } else {

                        //in case location is not captured we will request for it..

                        final LocationRequest locationRequest = LocationRequestFactory.create(10000L,
                                5000L, LocationRequest.PRIORITY_HIGH_ACCURACY);

                        // Unlike the branch above, this callback only moves the camera, and the
                        // idle listener then sets selectedLatLng and fetches the address.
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
                                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLastKnownLocation.getLatitude(),
                                        mLastKnownLocation.getLongitude()), DEFAULT_ZOOM));

                                // Removing the callback after its first result makes this a
                                // one-shot update.
                                mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
                            }
                        };

                        // A null Looper delivers callbacks on the calling thread's looper, here
                        // the main thread of the task listener.
                        mFusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
                    }
                } else {
                    //Showing toast message..
                    Toast.makeText(AddLocationActivity.this, "unable to get last location", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //when user selects on of the dialog requsted location services,
    //this callback will be received..
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            //user clicks ok option in request dialog..
            case 51:
                // Only an accepted settings dialog retries getDeviceLocation; if the user
                // declines, the map stays where it is.
                if (resultCode == RESULT_OK) {
                    //get your current location/move map at your current location.
                    getDeviceLocation();
                }
                break;
        }
    }

    //requesting permissions..
    private boolean isRequiredPermissionsAdded() {
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

        ArrayList<String> listPermissionsNeeded = new ArrayList<>();

        for (String p : permissions) {
            int result = ContextCompat.checkSelfPermission(context, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {

            ActivityCompat.requestPermissions(context, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_MULTIPLE_PERMISSIONS);

            return false;
        }
        return true;
    }

    /**
     * Starts the map as soon as any one requested permission is granted, and breaks out of the
     * loop so getMapAsync runs once. For example, fine denied but coarse granted still loads the
     * map; when all are denied, the map is never requested.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1001: {

                // An empty result array, as when the request is interrupted, leaves the map
                // unrequested.
                if (grantResults.length > 0) {

                    for (int i = 0; i < permissions.length; i++) {

                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is granted.");

                            //getting our map frame layout widget.
                            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                            mapFragment.getMapAsync(this);

                            mapView = mapFragment.getView();
                            break;

                        } else {

                            Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is denied.");
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Opens a new list dialog for request id 0 (districts), 7 (rural/urban), 8 (mandals) or 9
     * (villages), storing it in dialog and its list in lv_data. The selection handlers act only
     * when their parent is lv_data, and they cancel dialog. Any other id shows a dialog with no
     * list adapter, and any exception is only printed, so the dialog then never appears.
     */
    private void showDialogWithList(final int requestId) {
        try {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_with_list);
            TextView tv_header_text = dialog.findViewById(R.id.tv_selecion_header);
            // Applies the dialog animation style; requireNonNull turns a missing window into an
            // exception that the catch below prints.
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            final EditText et_search = dialog.findViewById(R.id.et_search);
            // The search box starts hidden and is shown only for the mandal and village lists,
            // which are long enough to need filtering.
            et_search.setVisibility(View.GONE);

            lv_data = dialog.findViewById(R.id.list_selection);

            if (requestId == 0) {
                tv_header_text.setText("Select District *");
                final DistrictsAdapter districtsAdapter = new DistrictsAdapter(context);
                districtsAdapter.addAll(districtsList);
                lv_data.setAdapter(districtsAdapter);

                lv_data.setOnItemClickListener(new AddLocationItemClickListener(this, 0));
                HFAUtils.hideKeyboard(context);
            }else if(requestId == 7){
                tv_header_text.setText("Select Rural / Urban");

                // The labels Rural and Urban are matched ignoring case in onRuralUrbanSelected to
                // choose the R or U code.
                ArrayList<String> ruralUrbanList = new ArrayList<>();
                ruralUrbanList.add("Rural");
                ruralUrbanList.add("Urban");

                final ArrayAdapter<String> ruralUrbanAdapter = new ArrayAdapter<String>(context, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, ruralUrbanList);
                lv_data.setAdapter(ruralUrbanAdapter);

                lv_data.setOnItemClickListener(new AddLocationItemClickListener(this, 1));
            }else if (requestId == 8){

                tv_header_text.setText("Select Mandal *");

                final MandalsAdapter mandalsAdapter = new MandalsAdapter(context);
                // Lists the mandals from the last successful getMandals. Until that call returns,
                // this is the earlier list of the same district, or an empty one.
                mandalsAdapter.addAll(mandalsList);
                lv_data.setAdapter(mandalsAdapter);

                lv_data.setOnItemClickListener(new AddLocationItemClickListener(this, 2));

                et_search.setVisibility(View.VISIBLE);
                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        final String searchString = s.toString();
                        // Each change re-filters the adapter with the full current text.
                        mandalsAdapter.filter(searchString);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                HFAUtils.hideKeyboard(context);
            }
            else if(requestId == 9){

                tv_header_text.setText("Select Village *");

                final VillagesAdapter villagesAdapter = new VillagesAdapter(context);
                villagesAdapter.addAll(villagesList);
                lv_data.setAdapter(villagesAdapter);

                lv_data.setOnItemClickListener(new AddLocationItemClickListener(this, 3));

                et_search.setVisibility(View.VISIBLE);
                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        final String searchString = s.toString();
                        // Same filtering as the mandal list, applied to the village adapter.
                        villagesAdapter.filter(searchString);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                HFAUtils.hideKeyboard(context);
            }

            // A cancelable dialog can be closed with back or an outside tap, which leaves every
            // selection unchanged.
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {
            System.out.println("Exception.........." + e);
        }
    }

    /**
     * Records the district's capitalized name and its code and shows the name. It then blanks the
     * rural/urban, mandal, GP/ward and landmark fields and empties mandalsList.
     * selectedMandalCode, gpOrWard and villagesList keep their values, so it is the save handler's
     * text checks that force the user to choose those again.
     */
    void onDistrictSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            // Guards against a position that doesn't exist in the list.
            if (position < parent.getCount()) {
                Masterlist dropDownDAO = (Masterlist) parent.getItemAtPosition(position);
                Log.d("Selected_Position", String.valueOf(position));
                // For example, NORTH zone is shown as NORTH Zone; see capitalize.
                selectedDistrictName = capitalize(dropDownDAO.getDistrictName());
                selectedDistrictCode = dropDownDAO.getDistrictCode();

                tvDeliveryDistrict.setText(selectedDistrictName);
                mandalsList = new ArrayList<>();

                tvRuralOrUrban.setText("");
                tvMandal.setText("");
                tvGpOrWord.setText("");

                etLandmark.setText("");
                Log.d("Selected", "District Name & District Code......." + selectedDistrictName + " " + selectedDistrictCode);

                dialog.cancel();
            }
        }
    }

    void onRuralUrbanSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            // The clicked item is one of the two label strings, so toString gives Rural or Urban.
            ruralorUrban = parent.getItemAtPosition(position).toString();
            tvRuralOrUrban.setText(ruralorUrban);
            Log.d("Selected_Position", String.valueOf(position));
            if (ruralorUrban.equalsIgnoreCase("Rural")) {
                selectedROrU = "R";
                rOU = "R";
            }else if(ruralorUrban.equalsIgnoreCase("Urban")){
                selectedROrU = "U";
                rOU = "U";
            }else{
                selectedROrU = "";
                rOU = "";
            }

            tvMandal.setText("");
            tvGpOrWord.setText("");

            etLandmark.setText("");

            // FTYPE 3 with the district code, the R or U code and an empty mandal is the request
            // sent to getMandals; the chosen R or U is therefore what limits the mandal list.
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
     * Stores the mandal name and code, clears the GP/ward and landmark fields, and loads that
     * mandal's villages.
     */
    void onMandalSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Mandalli dropDownDAO = (Mandalli) parent.getItemAtPosition(position);
                Log.d("Selected_Position", String.valueOf(position));
                selectedMandalName = dropDownDAO.getMANDALNAME();
                selectedMandalCode = dropDownDAO.getMANDALCODE();
                tvMandal.setText(selectedMandalName);
                municipalityOrMandal =  selectedMandalCode;

                tvGpOrWord.setText("");
                etLandmark.setText("");

                MastersRequest request = new MastersRequest();
                // FTYPE 5 adds the chosen mandal code to the same fields and is the request sent
                // to getVillages.
                request.setFTYPE("5");
                request.setFDISTRICT(selectedDistrictCode);
                request.setFRURALURBAN(selectedROrU);
                request.setFMANDAL(selectedMandalCode);

                getVillages(request);

                Log.d("Selected", "Mandal Name & Mandal Code......." + selectedMandalName + " " + selectedMandalCode);

                dialog.cancel();
            }
        }
    }

    /**
     * Stores the village name, capitalized, and its code in both selectedVillageCode and gpOrWard,
     * then shows the name; only the landmark is cleared, since nothing lies below this level.
     */
    void onVillageSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Panchyatli dropDownDAO = (Panchyatli) parent.getItemAtPosition(position);
                Log.d("Selected_Position", String.valueOf(position));
                selectedVillageName = capitalize(dropDownDAO.getPANCHAYATHNAME());
                selectedVillageCode = dropDownDAO.getPANCHAYATHCODE();
                gpOrWard =  selectedVillageCode;
                tvGpOrWord.setText(selectedVillageName);

                etLandmark.setText("");
                Log.d("Selected", "Village Name & Village Code......." + selectedVillageName + " " + selectedVillageCode);

                dialog.cancel();
            }
        }
    }

    /**
     * Saves the confirmed request. When this activity was started for a result, getCallingActivity
     * is non-null and the request goes back to the caller instead. Otherwise, with a connection,
     * it is posted to addGeoAddress; code 100 means success.
     */
    private void addNewLocation(final GeoAddressSaveRequest request){
        // Started for a result, the picked location goes back under "result" without being saved.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, getIntent().putExtra("result", request));
            finish();
            return;
        }
        if (HFAUtils.isOnline(context)) {
            // The progress dialog is dismissed in every response branch and in non-timeout
            // failures.
            SPSProgressDialog.showProgressDialog(context);

            ApiCall api = RestAdapter.createService(ApiCall.class);
            api.addGeoAddress(request).enqueue(new Callback<NewLocationResponse>() {
                @Override
                public void onResponse(Call<NewLocationResponse> call, Response<NewLocationResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // Only a non-empty code equal to 100, ignoring case, counts as success;
                        // any other code shows the server's message and keeps the user on this
                        // screen.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {

                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                            Intent intent = getIntent();

                            // On success the dashboard opens and this screen closes.
                            Intent i1 = new Intent(AddLocationActivity.this, GCDashboardActivity.class);
                            startActivity(i1);
                            finish();

                        } else {

                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {

                        // HTTP 401, 403 and code 0 are treated as an expired session: preferences
                        // are cleared and login opens on a cleared task.
                        HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));

                        Preferences.getIns().clear();

                        final Intent intent = new Intent(context, LoginActivity.class);

                        IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        startActivity(intent);

                    } else {


                        try {

                            // Expects a JSON error body with error.message; a body in any other
                            // shape, or a missing one, only writes a log entry.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());

                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));

                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<NewLocationResponse> call, Throwable e) {
                    // Each timeout calls this method again with the same request, repeating for as
                    // many timeouts as occur; any other failure shows a retry toast.
                    if (e instanceof SocketTimeoutException) {
                        addNewLocation(request);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", e.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Loads the district list into districtsList, using the same response handling as
     * addNewLocation. The district dialog copies this list when it opens, so opening it before the
     * response arrives shows an empty list.
     */
    private void getDistricts(final CommonDropDownInput input) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);

            ApiCall api = RestAdapter.createService(ApiCall.class);
            api.getDistricts(input).enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {

                            // The whole list is replaced with the server's list; a non-100 code
                            // keeps the previous list and shows the server message.
                            districtsList = response.body().getMasterlist();
                            Log.d("DistrictsList_Size", String.valueOf(districtsList.size()));
                        } else {

                            HFAUtils.showToast(context, response.body().getMessage());
                        }

                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {

                        HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));

                        Preferences.getIns().clear();

                        final Intent intent = new Intent(context, LoginActivity.class);

                        IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);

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

                @Override
                public void onFailure(Call<DistrictsData> call, Throwable e) {
                    if (e instanceof SocketTimeoutException) {
                        // A timeout repeats the same call with the same input.
                        getDistricts(input);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", e.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Loads mandals for the district, R or U code and FTYPE in the request into mandalsList. The
     * mandal dialog opened before this returns shows the earlier list, which is empty right after
     * a district change.
     */
    private void getMandals(final MastersRequest request) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);

            ApiCall api = RestAdapter.createService(ApiCall.class);
            api.getMandals(request).enqueue(new Callback<MandalsData>() {
                @Override
                public void onResponse(Call<MandalsData> call, Response<MandalsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {

                            // Replaces mandalsList only when the code is 100.
                            mandalsList = response.body().getMandalli();
                            Log.d("MandalsList_Size", String.valueOf(mandalsList.size()));
                        } else {

                            HFAUtils.showToast(context, response.body().getMessage());
                        }

                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {

                        HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));

                        Preferences.getIns().clear();

                        final Intent intent = new Intent(context, LoginActivity.class);

                        IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);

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

                @Override
                public void onFailure(Call<MandalsData> call, Throwable e) {
                    if (e instanceof SocketTimeoutException) {
                        getMandals(request);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", e.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Loads villages for the chosen mandal into villagesList, with the same session, error and
     * timeout handling as the other loaders.
     */
    private void getVillages(final MastersRequest request) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);

            ApiCall api = RestAdapter.createService(ApiCall.class);
            api.getVillages(request).enqueue(new Callback<VillagesData>() {
                @Override
                public void onResponse(Call<VillagesData> call, Response<VillagesData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {

                            // Replaces villagesList only when the code is 100; otherwise the
                            // earlier list stays for the village dialog.
                            villagesList = response.body().getPanchyatli();
                            Log.d("VillagesList_Size", String.valueOf(villagesList.size()));
                        } else {

                            HFAUtils.showToast(context, response.body().getMessage());
                        }

                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {

                        HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));

                        Preferences.getIns().clear();

                        final Intent intent = new Intent(context, LoginActivity.class);

                        IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);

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

                @Override
                public void onFailure(Call<VillagesData> call, Throwable e) {
                    if (e instanceof SocketTimeoutException) {
                        getVillages(request);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", e.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Uppercases the first letter of each run of letters and keeps the rest of the run as it is,
     * copying non-letters unchanged. For example, new-town becomes New-Town and NORTH zone becomes
     * NORTH Zone.
     */
    private String capitalize(String str) {
        StringBuffer s = new StringBuffer();
        // CASE_INSENSITIVE lets the pattern match uppercase runs too, so an all-caps word keeps
        // its casing instead of being skipped.
        Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(str);
        while (m.find()) {
            m.appendReplacement(s, m.group(1).toUpperCase() + m.group(2));
        }
        return m.appendTail(s).toString();
    }

    /**
     * Shows the address and landmark from the request in a bottom sheet that can't be dismissed by
     * back or an outside tap, so only its two buttons close it.
     */
    public void showBottomSheetDialog(final GeoAddressSaveRequest request){
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setCancelable(false);
        View dialogView = context.getLayoutInflater().inflate(R.layout.dialog_delivery_address_confirmation, null);

        Button buttonOk = (Button) dialogView.findViewById(R.id.btn_dialog_bottom_sheet_ok);
        Button buttonCancel = (Button) dialogView.findViewById(R.id.btn_dialog_bottom_sheet_cancel);

        TextView tvDeliveryAddress = (TextView) dialogView.findViewById(R.id.tvDeliveryAddress);
        TextView tvLandMark = dialogView.findViewById(R.id.tvLandMark);
        CheckBox cbDeclaration = dialogView.findViewById(R.id.cbDeclaration);


        tvDeliveryAddress.setText(request.getPGEOADDRESS());
        // The landmark line is the view's hint text followed directly by the landmark.
        tvLandMark.setText(tvLandMark.getHint() + request.getPLANDMARK());


        bottomSheetDialog.setContentView(dialogView);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saving only after the declaration is checked
                if(!cbDeclaration.isChecked()){
                    Toast.makeText(context, "Please Check Delivery Address Confirmation", Toast.LENGTH_SHORT).show();
                }else{
                    // addNewLocation runs before the sheet is dismissed; in the calling-activity
                    // case it finishes this activity right away.
                    addNewLocation(request);
                    bottomSheetDialog.dismiss();
                }
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet; the form keeps its values and can be saved again.
                bottomSheetDialog.dismiss();
            }
        });
        //Display bottom sheet
        bottomSheetDialog.show();
    }
}
