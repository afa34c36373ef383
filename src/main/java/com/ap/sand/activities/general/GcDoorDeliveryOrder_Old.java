/*
 * Runs a door-delivery sand order as a chain of server lookups whose results live in this
 * activity's fields and are read back through static accessor and forwarder methods. Startup sends
 * an order check; only an id and check of "0" and "0" keeps the form, loading saved delivery
 * locations and then types of work, while other 0/1 pairs open other screens. Each list pick
 * stores a code, clears the fields after it and requests the next list, ending in stockyard
 * details, a road-distance lookup, vehicle loads, delivery hours and a transport cost. Submit
 * validates, checks server time, then books and opens payment.
 */
package com.ap.sand.activities.general;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.BundleHelper;
import com.ap.sand.models.requests.OrderCheckRequest;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.latestupdates.TblNotificationli;
import com.ap.sand.models.responses.mandals.Mandalli;
import com.ap.sand.models.responses.preference_hours.Price;
import com.ap.sand.models.responses.samplequantity.SandQuantityli;
import com.ap.sand.models.responses.savedlocations.DatesStockyardsli;
import com.ap.sand.models.responses.userdetails.TblCUSTOMERREGli;
import com.ap.sand.models.responses.villages.Panchyatli;
import com.ap.sand.models.responses.work.Masterli;
import com.ap.sand.models.responses.work.Quantity;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.EditTextEmptyChecker;
import com.ap.sand.activities.bulk.TextViewEmptyChecker;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.interfaces.RetrofitMaps;
import com.ap.sand.models.requests.CurrentTimeRequest;
import com.ap.sand.models.requests.GCOrderBookingRequest;
import com.ap.sand.models.requests.LatestUpdateRequest;
import com.ap.sand.models.requests.QuantityLoadRequest;
import com.ap.sand.models.responses.GCOrderBookingResponse;
import com.ap.sand.models.responses.latestupdates.LatestUpdatesResponse;
import com.ap.sand.pojos.Example;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import java.net.SocketTimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import android.annotation.SuppressLint;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.ap.sand.activities.LocationRequestFactory;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.responses.CurrentTimeResponse;
import com.ap.sand.models.responses.districts.DistrictsData;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import java.io.IOException;
import com.ap.sand.models.requests.EstimatedCostRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.SavedLocationRequest;
import com.ap.sand.models.requests.StockyardDetailsRequest;
import com.ap.sand.models.requests.StockyardLatLongsRequest;
import com.ap.sand.models.responses.EstimatedCostResponse;
import com.ap.sand.models.responses.OrderCheckResponse;
import com.ap.sand.models.responses.mandals.MandalsData;
import com.ap.sand.models.responses.stockyard_latlongs.StockyardLatLongsResponse;
import com.ap.sand.models.requests.HoursRequest;
import com.ap.sand.models.requests.QuantityDeliveryRequest;
import com.ap.sand.models.requests.StockyarAlertRequest;
import com.ap.sand.models.requests.WorkRequest;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.QuntityLoadResponse;
import com.ap.sand.models.responses.preference_hours.HoursResponse;
import com.ap.sand.models.responses.savedlocations.SavedLocationsResponse;
import com.ap.sand.models.responses.sqfts.SizeOfConstructionResponse;
import com.ap.sand.models.responses.stockyardalert.StockyardAlertResaponse;
import com.ap.sand.models.requests.RequireQuantityRequest;
import com.ap.sand.models.requests.StockyardRequest;
import com.ap.sand.models.responses.construction.TypeOfConstructionResponse;
import com.ap.sand.models.responses.samplequantity.QuantityResponse;
import com.ap.sand.models.responses.stockyarddetails.StockyardDetailsResponse;
import com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli;
import com.ap.sand.models.responses.stockyards.StockyardResponse;
import com.ap.sand.models.responses.work.TypeOfWorkResponse;
import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.AdapterView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.ap.sand.activities.bulk.ListItemHelper;
import com.ap.sand.activities.bulk.TextBuilderHelper;
import com.ap.sand.models.responses.villages.VillagesData;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import com.ap.sand.adapters.DistrictsAdapter;
import com.ap.sand.adapters.MandalsAdapter;
import com.ap.sand.adapters.SandDeliveryLocationAdapter;
import com.ap.sand.adapters.VillagesAdapter;
import java.util.Objects;
import android.os.Build;
import android.telephony.TelephonyManager;
import butterknife.OnClick;
import com.ap.sand.activities.ExceptionLogger;
import com.ap.sand.delivery_location.AddLocationActivity;
import java.io.PrintStream;

/**
 * Sand order screen with door delivery. onCreate binds the views, checks GPS, starts the location
 * and phone-state permission flows, and sends the order check.
 *
 * Door-delivery order screen. It checks door-delivery availability, loads districts, records the
 * device location and books the order only after the server time check passes.
 *
 * Screen that runs the lookups behind a door delivery order. Every request method follows the same
 * shape: it sends nothing while offline, shows the progress dialog, and treats a body code of
 * "100" as success. HTTP 401, 403 or 0 reset the session, and a socket timeout sends the same
 * request again.
 *
 * This screen loads stockyards, stockyard details, construction types, work types and vehicle
 * quantities. Each loader follows the same pattern: check the connection, show a progress dialog,
 * call the API, cache the result through a static helper and react to the response code.
 *
 * This activity builds a door delivery order by chaining dependent list pickers: district, rural
 * or urban, mandal and village for delivery, then stockyard district, stockyard and the delivery
 * options. Each choice resets or reloads what depends on it.
 */
public class GcDoorDeliveryOrder_Old extends AppCompatActivity {

    /**
     * Stock and price panel for the chosen stockyard. selectStockyardItem and a successful
     * getNewStockyards make it visible, while picking a delivery location or a stockyard district
     * hides it again, so figures for an earlier stockyard are never left beside a new choice.
     */
    @BindView(R.id.layoutStockDetails)
    public LinearLayout layoutStockDetails;
    /**
     * Used once, in onCreate, to log a SELECT_CONTENT event when the screen opens.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    private static final String TAG = GcDoorDeliveryOrder_Old.class.getSimpleName();
    /**
     * Request code for the location and camera request made by isRequiredPermissionsAdded;
     * onRequestPermissionsResult matches it to decide whether granted results should start
     * getDeviceLocation.
     */
    private static final int REQUEST_MULTIPLE_PERMISSIONS = 123;
    /**
     * Request code for the phone-state request made by readPhoneStatePermission; a result carrying
     * this code reads the device ID whatever the grant outcome was.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    /**
     * Type-of-work rows from getTypeOfWorks. Dialog type 0 lists their names in this same order,
     * so a click position in that dialog indexes straight back into this list in selectTypeOfWork.
     */
    private List<Masterli> typeOfWorks = new ArrayList<>();
    /**
     * Type-of-construction rows from getTypeOfConstructions. Dialog type 1 lists them in list
     * order, which lets selectTypeOfConstruction read the chosen row by click position.
     */
    private List<com.ap.sand.models.responses.construction.Masterli> typeOfConstructions = new ArrayList<>();
    /**
     * Size-of-construction rows from getSizeOfConstructions. selectSizeOfConstruction parses the
     * chosen row's ID with Integer.parseInt, so an ID that is not a whole number throws
     * NumberFormatException in that handler.
     */
    private List<com.ap.sand.models.responses.sqfts.Masterli> sizeOfConstructions = new ArrayList<>();
    /**
     * Delivery-hour choices from getPreferenceHours. Dialog type 13 shows each HOURS value with
     * "hrs" appended, and selectDeliveryHours reads HOURS and SNO back by click position.
     */
    private List<Price> preferenceHoursList = new ArrayList<>();
    /**
     * Sand quantity choices behind dialog type 3. The etReqSandQuantity click opens that dialog
     * only when this list is non-empty and the parsed available extent is at least 4.5.
     */
    private List<SandQuantityli> quantitiesList = new ArrayList<>();
    /**
     * The selected name and code pairs below keep the last choice made in each picker. Names are
     * capitalized for display; the codes are the values later copied into requests and the
     * booking.
     */
    private String selectedTypeOfWork = "";
    private String selectedTypeOfWorkCode = "";
    private String selectedTypeOfConstructionName = "";
    private String selectedTypeOfConstructionCode = "";
    private String selectedSizeOfConstructionName = "";
    private String selectedSizeOfConstructionCode = "";
    private String selectedQuantityName = "";
    private String selectedQuantityCode = "";
    /**
     * Districts offered by both stockyard-district pickers. The etStockYadrDistrict click shows a
     * toast instead of a dialog while this list is null or empty, so that picker depends on
     * getDistricts having succeeded first.
     */
    private List<Masterlist> stockyardDistrictsList = new ArrayList<>();
    private String selectedStockyardDistrictName = "";
    private String selectedStockyardDistrictCode = "";
    /**
     * Stockyards for the chosen stockyard district, filled by getStockyards. Dialog type 5 lists
     * their names in order, and both onStockyardSelected and selectStockyardItem read this list by
     * click position.
     */
    private List<com.ap.sand.models.responses.stockyards.TblStockyardMasterPriceli> stockyardsList = new ArrayList<>();
    private String selectedStockyardName = "";
    private String selectedStockyardId = "";
    /**
     * Detail rows for the chosen stockyard. getStockyardDetails displays only the first row's
     * name, balances, extent and price; any further rows are stored but not shown.
     */
    private List<com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli> stockyardsDetailsList = new ArrayList<>();
    private List<Masterlist> districtsList = new ArrayList<>();
    /**
     * Mandals for the delivery district and rural or urban choice. Dialog type 8 wraps them in a
     * filterable adapter, so onMandalSelected reads the clicked item from the adapter rather than
     * indexing this list.
     */
    private List<Mandalli> mandalsList = new ArrayList<>();
    /**
     * Villages for the chosen mandal, shown by dialog type 9 through a filterable adapter;
     * onVillageSelected takes the item from the adapter so a filtered position still resolves to
     * the right row.
     */
    private List<Panchyatli> villagesList = new ArrayList<>();
    private String selectedDistrictName = "";
    /**
     * Delivery district code. selectDeliveryLocation and onDistrictSelected set it, and it is sent
     * as the delivery district in the quantity-load, quantity-delivery, stockyard, mandal and
     * village requests.
     */
    private String selectedDistrictCode = "";
    /**
     * Holds "R", "U" or "" as set by onRuralUrbanSelected, and is sent as the rural or urban
     * filter in the mandal and village requests.
     */
    private String selectedROrU = "";
    /**
     * The label text of the clicked rural or urban row, kept for the log line; selectedROrU holds
     * the code derived from it.
     */
    private String ruralorUrban = "";
    private String selectedMandalName = "";
    private String selectedMandalCode = "";
    private String selectedVillageName = "";
    private String selectedVillageCode = "";
    private String selectedLocalityName = "";
    private String selectedLocalityCode = "";
    // Req Views
    @BindView(R.id.etTypeOfConstruction)
    public EditText etTypeOfConstruction;
    @BindView(R.id.etSizeOfConstruction)
    public EditText etSizeOfConstruction;
    @BindView(R.id.etReqSandQuantity)
    public EditText etReqSandQuantity;
    @BindView(R.id.svSandOrder)
    public ScrollView clSandOrder;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    @BindView(R.id.etStockYadrDistrict)
    public EditText etStockYadrDistrict;
    @BindView(R.id.etStockyard)
    public EditText etStockyard;

    /**
     * Door-delivery details block. Its visibility decides whether checkValidation requires
     * delivery hours, sand price and transport cost; getQuantityDeliveryStatus shows it on code
     * 100 and hides it on any other code.
     */
    @BindView(R.id.llDoorDeliveryDetails)
    public LinearLayout llDoorDeliveryDetails;
    @BindView(R.id.etDeliveryDistrict)
    public EditText etDeliveryDistrict;
    /**
     * Delivery address field. Its click opens the saved-location picker, and its text is sent as
     * the booking's ADDRESS.
     */
    @BindView(R.id.etDeliveryLocation)
    public EditText etDeliveryLocation;
    @BindView(R.id.etTypeWork)
    public EditText etTypeWork;
    /**
     * Net payment shown to the user. Its text is what the booking sends as ESandTotalAmount, so it
     * may be a reset placeholder such as "00.00" or "0.0", or String.valueOf of a double such as
     * "6200.0".
     */
    @BindView(R.id.tvNetPayment)
    public TextView tvNetPayment;
    @BindView(R.id.tvPricePerMT)
    public TextView tvPricePerMT;
    @BindView(R.id.tvSandPrice)
    public TextView tvSandPrice;
    /**
     * Bound to the etDeliveryHours view; it is an EditText despite the tv prefix, and validation
     * checks it with EditTextEmptyChecker.
     */
    @BindView(R.id.etDeliveryHours)
    public EditText tvDeliveryHours;
    /**
     * Receives the saved location's raw GEOADDRESS, while etDeliveryLocation shows the capitalized
     * form of the same text.
     */
    @BindView(R.id.etDeliveryGeoAddress)
    public EditText etDeliveryGeoAddress;
    @BindView(R.id.etDeliveryLandMark)
    public EditText etDeliveryLandMark;
    /**
     * Declaration box. checkValidation requires a tick only while it is visible; picking a
     * delivery location or stockyard district hides it, and so does a stockyard alert whose type
     * is anything but "D".
     */
    @BindView(R.id.cbDeclaration)
    public CheckBox cbDeclaration;
    @BindView(R.id.etDeliveryVehicleType)
    public EditText etDeliveryVehicleType;
    @BindView(R.id.llDeliveryLocation)
    public LinearLayout llDeliveryLocation;
    @BindView(R.id.tvDrivingDistance)
    public TextView tvDrivingDistance;
    @BindView(R.id.tvDeliveryTime)
    public TextView tvDeliveryTime;
    // Res Views
    @BindView(R.id.tvMaxPermitedQuantity)
    public TextView tvMaxPermitedQuantity;
    @BindView(R.id.tvSandAvailableQuantity)
    public TextView tvSandAvailableQuantity;
    @BindView(R.id.tvSandAlreadySold)
    public TextView tvSandAlreadySold;
    @BindView(R.id.tvSandInSelling)
    public TextView tvSandInSelling;
    /**
     * Bound to tvDeliveryCharges. getEstimatedCost writes the transport price text here, and
     * checkValidation requires it non-empty while the door-delivery block is visible.
     */
    @BindView(R.id.tvDeliveryCharges)
    public TextView tvTransportCost;
    @BindView(R.id.tvSandStockyardName)
    public TextView tvSandStockyardName;
    /**
     * The list dialog currently open. showDialogWithList replaces it on every call, and each
     * selection handler cancels it after storing its choice.
     */
    private Dialog dialog;
    /**
     * deliveryLatLng comes from the chosen saved location and stockyardLatLng from
     * getNewStockyards; build_retrofit_and_get_response reads both directly, so both must be set
     * before the distance lookup. currentLatLng is the device fix from getDeviceLocation.
     */
    public LatLng deliveryLatLng, stockyardLatLng, currentLatLng;
    private IntentFilter mIntentFilter;
    /**
     * This instance, set first in onCreate and used as the Context for dialogs, toasts, permission
     * checks and service calls.
     */
    public GcDoorDeliveryOrder_Old activity;
    /**
     * ListView of the dialog now shown. Every selection handler first checks that the click came
     * from this view, so a click reported by a list from an earlier dialog is ignored.
     */
    private ListView lv_data;
    /**
     * Last device fix, possibly null; getDeviceLocation decides from it whether to geocode or to
     * request fresh updates.
     */
    private Location mLastKnownLocation;
    /**
     * One-shot callback used only when no last location exists; it removes itself on its first
     * result.
     */
    private LocationCallback locationCallback;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private TblCUSTOMERREGli regUserDetails;
    /**
     * Created in onCreate with the default locale and used by getDeviceLocation to turn the fix
     * into an address.
     */
    public Geocoder geocoder;
    /**
     * Holds the chosen type-of-work code; the booking request sends it as TYPEOFWORK.
     */
    public String sandOrderNumber = "";
    /**
     * Holds the chosen construction code, sent in the booking as both TYPEOFCONSTRUCTION and
     * ESandPurpose.
     */
    public String constructionCode = "";
    /**
     * Holds the chosen size-of-construction ID, sent in the booking as both SIZEOFCONSTRUCTION and
     * ESandVehicleNumber.
     */
    public String deliveryText = "";
    /**
     * Permitted quantity text computed by selectSizeOfConstruction and sent as the booking's
     * PERMITQUANTITY.
     */
    public String maxPermittedQuantity = "";
    public String fullName = "";
    /**
     * Set from the chosen saved location's district code and sent as the booking's DISTRICTID.
     */
    public String deliveryDistrictCode = "";
    /**
     * Holds the same "R", "U" or "" value as selectedROrU and is sent as the booking's RURALURBAN
     * field.
     */
    public String drivingDistance = "";
    /**
     * Sent as the booking's PINCODE field.
     */
    public String consignorName = "";
    /**
     * Chosen stockyard ID, set by both stockyard selection handlers and sent as the booking's
     * ESandStockyardID.
     */
    public String stockyardId = "";
    /**
     * Chosen sand quantity text. It is sent as REQUIREDQUANTITY and ESandQuantity in the booking
     * and as PQUANTITY in both estimate requests, so a new vehicle or sand quantity choice changes
     * all of them together.
     */
    public String bookingId = "";
    /**
     * Device ID from getIMEI. It starts as an empty string, so onCreate always runs
     * readPhoneStatePermission on a fresh instance.
     */
    public String imei = "";
    /**
     * Hours text of the chosen preference, sent as the booking's delverytime field through
     * getDeliveryTime.
     */
    private String selectedHours = "";
    private String selectedHoursSNo = "";
    /**
     * Price per MT as text from stockyard details, emptied when the server sends none.
     * parseQuantity turns it into a number for pricing, so an empty value prices sand at 0, and
     * getESandPrice sends the text itself in the booking.
     */
    private String stocyardPrice = "";
    /**
     * Stockyard extent text from stockyard details; the sand quantity picker parses it and refuses
     * to open below 4.5.
     */
    private String avialableQuantity = "";

    /**
     * Notifications loaded by getBookingTimeAlert; only the first entry's name is shown.
     */
    private List<TblNotificationli> bookingTimeUpdates = new ArrayList<>();

    /**
     * Saved delivery addresses from getSavedLocations. A non-empty list is what starts the
     * type-of-work load, and the delivery-location click needs it non-empty.
     */
    private List<DatesStockyardsli> savedLocationsList = new ArrayList<>();
    /**
     * Rows for dialog type 11, which lists their stockyard names.
     */
    private List<com.ap.sand.models.responses.stockyard_latlongs.TblStockyardMasterPriceli> newStockyardsList = new ArrayList<>();
    /**
     * Stockyard coordinates as text from getNewStockyards, emptied on a failed lookup; they are
     * parsed into stockyardLatLng and sent unchanged in the booking.
     */
    private String stockyardLatitude = "";
    private String stockyardLongitude = "";
    /**
     * Chosen saved location's coordinates as text; selectDeliveryLocation parses them into
     * deliveryLatLng and the booking sends them unchanged.
     */
    private String selectedDeliveryLatitude = "";
    private String selectedDeliveryLongitude = "";

    /**
     * Both flags must be true when the server-time check passes, or getCurrentTime builds no
     * booking. getDoorDeliveryStatus sets the first and getQuantityDeliveryStatus the second.
     */
    private boolean doorDeliveryAvailability = false;
    private boolean quantityDeliveryAvailability = false;
    /**
     * Rows stored by getVehicles on code 100.
     */
    private List<SandQuantityli> vehiclesList = new ArrayList<>();
    /**
     * Built by concatenating QUANTITY with an empty string, so it holds that value's string form;
     * it becomes bookingId and is sent in the quantity-delivery request.
     */
    private String selectedQuantity = "";
    private String selectedVehicle = "";
    private String selectedLocation = "";
    /**
     * Road distance in meters from the directions response. Zero means no loads are requested and
     * the cached load list is cleared; the value also feeds both estimate requests and the
     * booking.
     */
    private Integer distInMeters = 0;
    /**
     * Duration value from the directions response, sent as the booking's distancetime.
     */
    private Integer timeInMSeconds = 0;
    /**
     * Cost parts from getEstimatedCost: transportAmount is the parsed transport price, sandAmount
     * copies sandPrice, and totalAmount is their sum.
     */
    private double transportAmount = 0.0;
    private double sandAmount = 0.0;
    private double totalAmount = 0.0;
    /**
     * Transport price text from getEstimatedCost; getESandSgst returns it for the booking's
     * ESandSGST field.
     */
    private String transportCharge = "";
    /**
     * Vehicle loads allowed for the current distance and stockyard, from getQuantityLoads; dialog
     * type 12 lists their descriptions and selectVehicleQuantity reads them by position.
     */
    private List<Quantity> quantitiesLoadList = new ArrayList<>();
    /**
     * Price per MT times the chosen quantity, computed in selectSandQuantity or
     * selectVehicleQuantity; for example a price of "500" and a quantity of "10" give 5000.0.
     */
    private double sandPrice = 0.0;
    /**
     * Duration text from the directions response, shown in tvDeliveryTime once the distance
     * estimate succeeds.
     */
    private String time = "";
    private String geoAddress = "";
    public String addressText = "";
    public String localityText = "";
    /**
     * Geocoder results for the device fix; only the first address is read.
     */
    public List<Address> addresses = new ArrayList<>();

    public Dialog popupDialog;
	public String latitudeText;
	/**
	 * Written by getDeviceLocation with the longitude text of the fix, next to latitudeText, and
	 * logged as the longitude.
	 */
	public String district;
    public String longitudeText;

    /**
     * Checked by isRequiredPermissionsAdded. CAMERA is requested together with the location
     * permissions, but its grant does not start a location lookup.
     */
    private static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA
    };
    public String selectedTime = "";

    /**
     * Runs the startup steps in order: language, layout and view binding, toolbar, GPS prompt,
     * location lookup or permission request, device-ID read, and finally the order check that
     * decides whether this form is used at all.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Called before setContentView, so whatever it changes is in place when the layout is
        // inflated.
        HFAUtils.loadText(this, LanguagePreferences.getAppLanguage(activity, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_gc_door_delivery_order);
        // Must follow setContentView; every @BindView field stays null until this runs.
        ButterKnife.bind(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        BundleHelper.putUserMobile(bundle, "item_id", "item_name", "GCFirstOrderActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Not null here because setSupportActionBar was called just before.
        getSupportActionBar().setTitle("Sand Order");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        final LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Only prompts; startup carries on whether or not the user opens the settings.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }

        geocoder = new Geocoder(activity, Locale.getDefault());
        // When any permission is not yet granted the request is made and false returned, so the
        // location is fetched later from onRequestPermissionsResult instead.
        if (isRequiredPermissionsAdded()) {
            getDeviceLocation();
        }

        // imei is always empty on a new instance, so this branch always runs here.
        if (imei.isEmpty()) {
            readPhoneStatePermission();
        }
        LinearLayout layout = findViewById(R.id.ll_stockyard_details);
        OrderCheckRequest orderCheckRequest = new OrderCheckRequest();
        orderCheckRequest.setFTYPE("7");
        orderCheckRequest.setUsername(Preferences.getIns().getUserID());
        // The order check's reply decides the rest of the flow; see getOrderCheck.
        getOrderCheck(orderCheckRequest);

    }



    /**
     * Sends the finished booking. On code 100 it opens GcPaymentActivity with the transaction ID,
     * amount and date as extras; codes 101 and 102 show a failure toast, 103 a stock toast, 105 a
     * monthly-limit toast, and any other code the server's own message.
     */
    private void bookGCFirstOrder(GCOrderBookingRequest request) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<GCOrderBookingResponse> call = RestAdapter.createService(ApiCall.class).bookDoorDeliveryOrder(request);
            call.enqueue(new Callback<GCOrderBookingResponse>() {
                @Override
                public void onFailure(Call<GCOrderBookingResponse> call, Throwable t) {
                    // A socket timeout is reported like any other failure, and the booking is not
                    // sent again, since the server may already have accepted it.
                    if (t instanceof SocketTimeoutException) {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<GCOrderBookingResponse> call, Response<GCOrderBookingResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            String trId = response.body().getTrid();
                            String trAmount = response.body().getTramount();
                            String trDate = response.body().getTrdate();

                            // This activity is not finished, so going back from the payment screen
                            // returns to the filled form.
                            Intent intent = new Intent(GcDoorDeliveryOrder_Old.this,GcPaymentActivity.class);
                            intent.putExtra("TRANSACTION_ID",trId);
                            intent.putExtra("TRANSACTION_AMOUNT",trAmount);
                            intent.putExtra("TRANSACTION_DATE",trDate);
                            startActivity(intent);
                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("101")) {

                            HFAUtils.showToast(activity, "sand order booking fail");

                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("102")) {
                            HFAUtils.showToast(activity, " sand order booking fail");

                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("103")) {
                            HFAUtils.showToast(activity, "stockyard stock not available");

                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("105")) {
                            HFAUtils.showToast(activity, "More than 60MT already booked per current month");

                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        // A session reset clears all stored preferences and starts the login
                        // screen with clear-top, new-task and clear-task flags, so no screen from
                        // the old session stays in the back stack.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                // The error body is expected as JSON with an error object holding
                                // a message. Any failure to read or parse it, such as a non-JSON
                                // body, is only logged and the user sees no toast.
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
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * Non-cancelable prompt: Yes opens the system location settings and No just closes it. Nothing
     * waits for the answer, so the caller continues straight away.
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
     * Asks the Maps directions service for the route from the delivery point to the stockyard, in
     * metric units and with the travel mode given in type; getStockyardDetails passes "driving".
     * It builds its own Retrofit instance with a Gson converter instead of using the app's
     * RestAdapter service.
     */
    private void build_retrofit_and_get_response(String type) {

        String url = RestAdapter.outside("https://maps.googleapis.com/maps/");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        final RetrofitMaps service = retrofit.create(RetrofitMaps.class);


        // Origin and destination are "lat,lng" strings built from the two LatLng fields, for
        // example "17.38,78.48"; a null deliveryLatLng or stockyardLatLng throws
        // NullPointerException here, before any call is made.
        Call<Example> call = service.getDistanceDuration("metric", String.valueOf("" + deliveryLatLng.latitude + "," + deliveryLatLng.longitude), String.valueOf("" + stockyardLatLng.latitude + "," + stockyardLatLng.longitude), type);

        call.enqueue(new Callback<Example>() {
            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.d("onFailure", t.toString());
            }

            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {

                try {
                    // For each route index i this reads leg i of that route; with a single route
                    // that is the first leg.
                    for (int i = 0; i < response.body().getRoutes().size(); i++) {
                        String distance = response.body().getRoutes().get(i).getLegs().get(i).getDistance().getText();
                        // Distance is stored only when its text is non-empty, while the duration
                        // text and value are stored regardless.
                        if (distance != null) {
                            if(!TextUtils.isEmpty(distance)) {
                                setDistInMeters(GcDoorDeliveryOrder_Old.this,response.body().getRoutes().get(i).getLegs().get(i).getDistance().getValue());
                            }
                        }
                        setTime(GcDoorDeliveryOrder_Old.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getText());
                        setTimeInMSeconds(GcDoorDeliveryOrder_Old.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getValue());
                        // A non-zero distance requests the loads allowed for it, sending for
                        // example 12345 meters as "12345" together with the stockyard ID and the
                        // delivery district code.
                        if (getDistInMeters(GcDoorDeliveryOrder_Old.this) != 0) {

                            // Request the quantity loads allowed for this distance
                            QuantityLoadRequest request = new QuantityLoadRequest();
                            request.setFTYPE("3");
                            request.setDIstance(""+getDistInMeters(GcDoorDeliveryOrder_Old.this));
                            request.setFCODE(getSelectedStockyardId(GcDoorDeliveryOrder_Old.this));
                            request.setFDISTRICT(getSelectedDistrictCode(GcDoorDeliveryOrder_Old.this));
                            fetchQuantityLoads(GcDoorDeliveryOrder_Old.this,request);

                        } else {
                            // A zero distance clears any cached loads, so the vehicle picker then
                            // reports that no quantities are available.
                            if (getQuantitiesLoadList(GcDoorDeliveryOrder_Old.this)!=null&&getQuantitiesLoadList(GcDoorDeliveryOrder_Old.this).size() > 0)
                                getQuantitiesLoadList(GcDoorDeliveryOrder_Old.this).clear();
                        }

                    }


                } catch (Exception e) {
                    // Any exception in the loop, such as a null body or a route without legs, ends
                    // here with only a log line and no toast for the user.
                    Log.d("onResponse", "There is an error");
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Capitalizes each run of letters, first letter upper case and the rest lower case, and copies
     * everything else unchanged; "rcc ROOF-slab" becomes "Rcc Roof-Slab". A null input throws from
     * Pattern.matcher.
     */
    private String capitalize(String input) {
        StringBuffer result = new StringBuffer();
        Pattern regexp = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = regexp.matcher(input);
        while (matcher.find()) {
            // appendReplacement treats $ and backslash specially, but the replacement here is
            // built only from letters of the match, so nothing needs quoting.
            matcher.appendReplacement(result, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /**
     * Checks the form top to bottom and toasts the first gap; messages come from each field's
     * hint, with "Please " in front only for the earlier checks. When everything passes it does
     * not book directly but asks for the server time, and getCurrentTime decides whether to book.
     */
    private void checkValidation() {
        String errorMsg;
        if (EditTextEmptyChecker.isEmpty(etTypeWork)) {
            errorMsg = "Please " + etTypeWork.getHint();
        } else if (EditTextEmptyChecker.isEmpty(etTypeOfConstruction)) {
            errorMsg = "Please " + etTypeOfConstruction.getHint();
        } else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction)) {
            errorMsg = "Please " + etSizeOfConstruction.getHint();
        } else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction)) {
            errorMsg = "Please " + etSizeOfConstruction.getHint();
        } else if (EditTextEmptyChecker.isEmpty(etDeliveryLocation)) {
            errorMsg = "Please " + etDeliveryLocation.getHint();
        } else if (EditTextEmptyChecker.isEmpty(etStockYadrDistrict)) {
            errorMsg = etStockYadrDistrict.getHint().toString();
        } else if (EditTextEmptyChecker.isEmpty(etStockyard)) {
            errorMsg = etStockyard.getHint().toString();
        } else if (EditTextEmptyChecker.isEmpty(etDeliveryVehicleType)) {
            errorMsg = etDeliveryVehicleType.getHint().toString();
        } else if ((llDoorDeliveryDetails.getVisibility() == View.VISIBLE) && (EditTextEmptyChecker.isEmpty(tvDeliveryHours))) {
            errorMsg = tvDeliveryHours.getHint().toString();
        } else if ((llDoorDeliveryDetails.getVisibility() == View.VISIBLE) && (TextViewEmptyChecker.isEmpty(tvSandPrice))) {
            errorMsg = tvSandPrice.getHint().toString()+" Should not be Empty";
        } else if ((llDoorDeliveryDetails.getVisibility() == View.VISIBLE) && (TextViewEmptyChecker.isEmpty(tvTransportCost))) {
            errorMsg = tvTransportCost.getHint().toString()+" Should not be Empty";
        } else if ((cbDeclaration.getVisibility() == View.VISIBLE) && !cbDeclaration.isChecked()) {
            errorMsg = "Please Conform Declaration";
        } else {
            CurrentTimeRequest request = new CurrentTimeRequest();
            request.setFTYPE("1");
            getCurrentTime(request);
            return;
        }

        HFAUtils.showToast(this, errorMsg);

    }

    /**
     * Runs when the server-time check fails. It loads notifications and shows the first one's name
     * in a full-screen alert whose only button goes to the dashboard; a code-100 reply with an
     * empty list shows nothing.
     */
    private void getBookingTimeAlert(LatestUpdateRequest request) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<LatestUpdatesResponse> call = RestAdapter.createService(ApiCall.class).getLatestUpdates(request);
            call.enqueue(new Callback<LatestUpdatesResponse>() {
                @Override
                public void onFailure(Call<LatestUpdatesResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        requestBookingTimeAlert(GcDoorDeliveryOrder_Old.this, request);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<LatestUpdatesResponse> call, Response<LatestUpdatesResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            if (response.body() != null && response.body().getTblNotificationli().size() > 0) {
                                setBookingTimeUpdates(GcDoorDeliveryOrder_Old.this, response.body().getTblNotificationli());
                                // A '*' in the notification text separates it into two lines
                                if (!TextUtils.isEmpty(((TblNotificationli) getBookingTimeUpdates(GcDoorDeliveryOrder_Old.this).get(0)).getENOTIFICATIONNAME())
                                        && ((TblNotificationli) getBookingTimeUpdates(GcDoorDeliveryOrder_Old.this).get(0)).getENOTIFICATIONNAME().contains("*")) {
                                    // The limit of -1 keeps trailing empty parts, so "Closed*"
                                    // still yields two parts. Only the first two parts are used:
                                    // "A*B*C" is shown as A and B on two lines.
                                    String[] parts = ((TblNotificationli) getBookingTimeUpdates(GcDoorDeliveryOrder_Old.this).get(0)).getENOTIFICATIONNAME().split(Pattern.quote("*"), -1);
                                    String firstPart = parts[0];
                                    String secondPart = parts[1];
                                    Log.d("PART", firstPart);
                                    Log.d("PART", secondPart);
                                    String message = firstPart + "\n" + secondPart;
                                    showBookingTimeAlert(GcDoorDeliveryOrder_Old.this, message);
                                } else {
                                    showBookingTimeAlert(GcDoorDeliveryOrder_Old.this,
                                            ((TblNotificationli) getBookingTimeUpdates(GcDoorDeliveryOrder_Old.this).get(0)).getENOTIFICATIONNAME());
                                }
                            }
                        } else {
                            // Any other body code shows the server message and no alert.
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
            });
        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

	/**
	 * Gate before booking. A body code of "1" leads to building the booking from cached
	 * selections, but only when both availability flags are true; otherwise nothing more happens
	 * and no message is shown. Any other code loads the booking-time alert instead.
	 */
	private void getCurrentTime(CurrentTimeRequest currentTimeRequest) {
		if (HFAUtils.isOnline(activity)) {
			SPSProgressDialog.showProgressDialog(activity);
			ApiCall ApiCall = RestAdapter.createService(ApiCall.class);
			Call<CurrentTimeResponse> userSetValuesbyCitizenCall = ApiCall.getCurrentTime(currentTimeRequest);
			userSetValuesbyCitizenCall.enqueue(new Callback<CurrentTimeResponse>() {
				@Override
				public void onResponse(final Call<CurrentTimeResponse> call, Response<CurrentTimeResponse> response) {
					SPSProgressDialog.dismissProgressDialog();
					if (response.isSuccessful()) {
						Log.d("onResponse() - Response", response.body().toString());
						if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("1")) {
							if (isDoorDeliveryAvailability(GcDoorDeliveryOrder_Old.this) && isLocationValid(GcDoorDeliveryOrder_Old.this)) {
								GCOrderBookingRequest gcOrderBookingRequest = new GCOrderBookingRequest();
								// Most booking fields come from values cached by the selection
								// handlers and loaders, so the request reflects the last choice
								// made in each picker.
								gcOrderBookingRequest.setTYPEOFWORK(sandOrderNumber);
								gcOrderBookingRequest.setTYPEOFCONSTRUCTION(constructionCode);
								gcOrderBookingRequest.setSIZEOFCONSTRUCTION(deliveryText);
								gcOrderBookingRequest.setPERMITQUANTITY(maxPermittedQuantity);
								gcOrderBookingRequest.setADDRESS(etDeliveryLocation.getText().toString());
								gcOrderBookingRequest.setLANDMARK(etDeliveryLandMark.getText().toString());
								gcOrderBookingRequest.setDISTRICTID(deliveryDistrictCode);
								gcOrderBookingRequest.seteDeliveryLatitude(getEDeliveryLatitude(GcDoorDeliveryOrder_Old.this));
								gcOrderBookingRequest.seteDeliveryLongitude(getEDeliveryLongitude(GcDoorDeliveryOrder_Old.this));
								gcOrderBookingRequest.setESandStockyardID(stockyardId);
								gcOrderBookingRequest.seteStockyardName(getEStockyardName(GcDoorDeliveryOrder_Old.this));
								gcOrderBookingRequest.seteStockyardLatitude(getEStockyardLatitude(GcDoorDeliveryOrder_Old.this));
								gcOrderBookingRequest.seteStockyardLongitude(getEStockyardLongitude(GcDoorDeliveryOrder_Old.this));
								gcOrderBookingRequest.setREQUIREDQUANTITY(bookingId);
								gcOrderBookingRequest.setESandTotalAmount(tvNetPayment.getText().toString());
								gcOrderBookingRequest.setFULLNAME(fullName);
								// ADDRESSFLAG, GPWARDID, MANDALID, CERTIFICATEPATH and the other
								// literal fields set here take the same value for every booking
								// from this screen.
								gcOrderBookingRequest.setADDRESSFLAG("true");
								gcOrderBookingRequest.setPINCODE(consignorName);
								gcOrderBookingRequest.setGPWARDID("0");
								gcOrderBookingRequest.setMANDALID("0");
								gcOrderBookingRequest.setRURALURBAN(drivingDistance);
								gcOrderBookingRequest.setCERTIFICATEPATH("");
								gcOrderBookingRequest.setEOfficerCAPGEOADDRESS("MOB");
								// Capture coordinates and IMEI are read from Preferences, which
								// getDeviceLocation and the device-ID read write; if those never
								// ran, whatever Preferences already holds is sent.
								gcOrderBookingRequest.setESandCAPLAT(Preferences.getIns().getLatitute());
								gcOrderBookingRequest.setESandCAPLONG(Preferences.getIns().getLongitude());
								gcOrderBookingRequest.setESandCaptuerby(Preferences.getIns().getUserID());
								gcOrderBookingRequest.setESandCGST("0");
								gcOrderBookingRequest.setESandIMENOIP(Preferences.getIns().getIMEI());
								gcOrderBookingRequest.setESandPrice(getESandPrice(GcDoorDeliveryOrder_Old.this));
								gcOrderBookingRequest.setESandPurpose(constructionCode);
								gcOrderBookingRequest.setESandQuantity(bookingId);
								gcOrderBookingRequest.setESandSGST(getESandSgst(GcDoorDeliveryOrder_Old.this));
								gcOrderBookingRequest.setESandSource("MOB");
								gcOrderBookingRequest.setESandVehicleNumber(deliveryText);
								gcOrderBookingRequest.setESign("dig");
								gcOrderBookingRequest.setPORDERID("");
								gcOrderBookingRequest.setPREPORTTYPE("2");
								// Distance, distance time and delivery time are the cached
								// directions results and the chosen hours; a distance that was
								// never fetched is sent as "0".
								gcOrderBookingRequest.setGeoaddress(getGeoAddress(GcDoorDeliveryOrder_Old.this));
								gcOrderBookingRequest.setDistance(String.valueOf(getDistInMeters(GcDoorDeliveryOrder_Old.this)));
								gcOrderBookingRequest.setDistancetime(String.valueOf(getDistanceTime(GcDoorDeliveryOrder_Old.this)));
								gcOrderBookingRequest.setDelverytime(getDeliveryTime(GcDoorDeliveryOrder_Old.this));
								gcOrderBookingRequest.setESandTotalAmount(tvNetPayment.getText().toString());
								bookGCOrder(GcDoorDeliveryOrder_Old.this, gcOrderBookingRequest);
							}
						} else {
							// A failed time check shows the booking-time notification, whose
							// button ends on the dashboard.
							LatestUpdateRequest latestUpdateRequest = new LatestUpdateRequest();
							latestUpdateRequest.setFTYPE("1");
							latestUpdateRequest.setUsername(Preferences.getIns().getUserID());
							fetchBookingTimeAlert(GcDoorDeliveryOrder_Old.this, latestUpdateRequest);
						}
					} else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
						HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
						Preferences.getIns().clear();
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);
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

				@Override
				public void onFailure(Call<CurrentTimeResponse> call, Throwable t) {
					if (t instanceof SocketTimeoutException) {
						// Retries through the static forwarder with the same request; there is no
						// retry count, so each timeout starts another attempt and shows the
						// progress dialog again.
						fetchCurrentTime(GcDoorDeliveryOrder_Old.this, currentTimeRequest);
					} else {
						DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this,
										R.string.please_retry,
										activity,
										t,
										"onFailure() - Response");
					}
				}
			});
		} else {
			DoorDeliveryOrderOldToaster.showResourceToast(
							GcDoorDeliveryOrder_Old.this,
							R.string.please_check_internet_connection,
							activity);
		}
	}

	/**
	 * Reads the last known fix, stores it in Preferences and geocodes it into an address; with no
	 * last fix it requests high-accuracy updates and runs again on the first result. The
	 * missing-permission lint is suppressed because both callers run it after a location
	 * permission is granted.
	 */
	@SuppressLint("MissingPermission")
	private void getDeviceLocation() {

		// The last known location can be null, for example when the device has no recent fix. In
		// that case a single location update is requested instead.
		mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
		mFusedLocationProviderClient.getLastLocation()
				.addOnCompleteListener(new OnCompleteListener<Location>() {
					@Override
					public void onComplete(@NonNull Task<Location> task) {
						if (task.isSuccessful()) {
							setLastKnownLocation(GcDoorDeliveryOrder_Old.this, task.getResult());
							// Without a Geocoder the method stops before storing coordinates, so
							// Preferences keeps any older values.
							if (!Geocoder.isPresent()) {
								Toast.makeText(GcDoorDeliveryOrder_Old.this, "No Geo Coder Available",
										Toast.LENGTH_LONG).show();
								return;
							}
							if (getLastKnownLocation(GcDoorDeliveryOrder_Old.this) != null) {
								// Preferences receive the coordinates as text; getCurrentTime
								// later sends them as the booking's capture latitude and
								// longitude.
								currentLatLng = new LatLng(getLastKnownLocation(GcDoorDeliveryOrder_Old.this).getLatitude(), getLastKnownLocation(GcDoorDeliveryOrder_Old.this).getLongitude());
								latitudeText = String.valueOf(currentLatLng.latitude);
								district = String.valueOf(currentLatLng.longitude);
								Log.d("Latitude", latitudeText);
								Log.d("Longitude", district);
								Preferences.getIns().setLatitude("" + latitudeText);
								Preferences.getIns().setLongitude("" + district);
								try {
									// Asks for at most one address. An IOException is only printed
									// and addresses keeps its earlier content, which starts as an
									// empty list.
									addresses = geocoder.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
								} catch (IOException e) {
									e.printStackTrace();
								}
								if (addresses != null && addresses.size() > 0) {
									String city = addresses.get(0).getLocality();
									String state = addresses.get(0).getAdminArea();
									String country = addresses.get(0).getCountryName();
									String postalCode = addresses.get(0).getPostalCode();
									String namee = addresses.get(0).getFeatureName();
									// Joined as feature, locality, admin area, country and postal
									// code; string concatenation turns any part the geocoder lacks
									// into the text "null", as in "12,null,...".
									String geoAddress = namee + "," + city + "," + state + "," + country + "," + postalCode;
									Log.d("Geo_Address", namee + "," + city + "," + state + "," + country + "," + postalCode);
									Preferences.getIns().setGeoAddress(geoAddress);
								}
							} else {
								// High-accuracy request built from the 10000 and 5000 values. The
								// callback below removes itself on its first result and calls
								// getDeviceLocation again, so the lookup is redone once a fresh
								// fix has arrived.
								LocationRequest locationRequest = LocationRequestFactory.create(10000L,
												5000L, LocationRequest.PRIORITY_HIGH_ACCURACY);
								setLocationCallback(GcDoorDeliveryOrder_Old.this, new LocationCallback() {
									@Override
									public void onLocationResult(LocationResult locationResult) {
										super.onLocationResult(locationResult);
										if (locationResult == null) {
											return;
										}
										// The fresh fix is stored before the callback is removed,
										// so the repeated lookup starts from it.
										setLastKnownLocation(GcDoorDeliveryOrder_Old.this, locationResult.getLastLocation());
										getFusedLocationClient(GcDoorDeliveryOrder_Old.this).removeLocationUpdates(getLocationCallback(GcDoorDeliveryOrder_Old.this));
										getDeviceLocation();
									}
								});
								// A null Looper makes the callback run on the calling thread's
								// looper, here the thread running this task listener.
								getFusedLocationClient(GcDoorDeliveryOrder_Old.this).requestLocationUpdates(locationRequest, getLocationCallback(GcDoorDeliveryOrder_Old.this), null);
							}
						} else {
							// A failed task only shows a toast; no update request is made and no
							// coordinates are stored.
							Toast.makeText(GcDoorDeliveryOrder_Old.this, "unable to get last location", Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	/**
	 * Loads the district list with an empty input and stores it through setDistrictsList. On a
	 * non-100 code the old list is cleared, so the stockyard-district picker then reports no
	 * districts.
	 */
	private void getDistricts(CommonDropDownInput commonDropDownInput) {
		if (HFAUtils.isOnline(activity)) {
			SPSProgressDialog.showProgressDialog(activity);
			ApiCall ApiCall = RestAdapter.createService(ApiCall.class);
			Call<DistrictsData> userSetValuesbyCitizenCall = ApiCall.getDistricts(commonDropDownInput);
			userSetValuesbyCitizenCall.enqueue(new Callback<DistrictsData>() {
				@Override
				public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
					SPSProgressDialog.dismissProgressDialog();
					if (response.isSuccessful()) {
						Log.d("onResponse() - Response", response.body().toString());
						if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
							setDistrictsList(GcDoorDeliveryOrder_Old.this, response.body().getMasterlist());
							Log.d("DistrictsList_Size", String.valueOf(getDistrictsList(GcDoorDeliveryOrder_Old.this).size()));
						} else {
							HFAUtils.showToast(activity, response.body().getMessage());
							if (getDistrictsList(GcDoorDeliveryOrder_Old.this) != null && getDistrictsList(GcDoorDeliveryOrder_Old.this).size() > 0) {
								getDistrictsList(GcDoorDeliveryOrder_Old.this).clear();
							}
						}
					} else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
						HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
						Preferences.getIns().clear();
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);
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

				@Override
				public void onFailure(Call<DistrictsData> call, Throwable t) {
					if (t instanceof SocketTimeoutException) {
						fetchDistricts(GcDoorDeliveryOrder_Old.this, commonDropDownInput);
					} else {
						DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this,
										R.string.please_retry,
										activity,
										t,
										"onFailure() - Response");
					}
				}
			});
		} else {
			DoorDeliveryOrderOldToaster.showResourceToast(
							GcDoorDeliveryOrder_Old.this,
							R.string.please_check_internet_connection,
							activity);
		}
	}

	/**
	 * Checks door-delivery availability through the same districts endpoint with an empty input.
	 * Code 100 sets the availability flag, relabels Submit and loads the districts; any other code
	 * clears the flag, opens GcFirstOrderActivity and finishes this screen.
	 */
	private void getDoorDeliveryStatus(CommonDropDownInput commonDropDownInput2) {
		if (HFAUtils.isOnline(activity)) {
			SPSProgressDialog.showProgressDialog(activity);
			ApiCall ApiCall = RestAdapter.createService(ApiCall.class);
			Call<DistrictsData> userSetValuesbyCitizenCall = ApiCall.getDistricts(commonDropDownInput2);
			userSetValuesbyCitizenCall.enqueue(new Callback<DistrictsData>() {
				@Override
				public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
					SPSProgressDialog.dismissProgressDialog();
					if (response.isSuccessful()) {
						Log.d("onResponse() - Response", response.body().toString());
						if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
							setDoorDeliveryAvailability(GcDoorDeliveryOrder_Old.this, true);
							btnSubmit.setText("Continue To Proceed");
							CommonDropDownInput commonDropDownInput = new CommonDropDownInput();
							fetchDistricts(GcDoorDeliveryOrder_Old.this, commonDropDownInput);
						} else {
							setDoorDeliveryAvailability(GcDoorDeliveryOrder_Old.this, false);
							Intent intent = new Intent(GcDoorDeliveryOrder_Old.this, GcFirstOrderActivity.class);
							startActivity(intent);
							finish();
						}
					} else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
						HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
						Preferences.getIns().clear();
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);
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

				@Override
				public void onFailure(Call<DistrictsData> call, Throwable t) {
					if (t instanceof SocketTimeoutException) {
						// On a timeout the availability check is repeated with the same input
						getDoorDeliveryStatus(commonDropDownInput2);
					} else {
						DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this,
										R.string.please_retry,
										activity,
										t,
										"onFailure() - Response");
					}
				}
			});
		} else {
			DoorDeliveryOrderOldToaster.showResourceToast(
							GcDoorDeliveryOrder_Old.this,
							R.string.please_check_internet_connection,
							activity);
		}
	}


    /**
     * Final price step. Shows the transport price, copies the sand price into sandAmount and shows
     * their sum as the net payment, for example transport "1200" and sand 5000.0 give "6200.0". A
     * non-100 code leaves the earlier amounts on screen.
     */
    private void getEstimatedCost(final EstimatedCostRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall restService =
                    RestAdapter.createService(ApiCall.class);
            Call<EstimatedCostResponse> call =
                    restService.getEstimatedPrice(request);
            call.enqueue(new Callback<EstimatedCostResponse>() {
                @Override
                public void onResponse(Call<EstimatedCostResponse> call,
                                       Response<EstimatedCostResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())&&response.body().getCode().equalsIgnoreCase("100")) {
                            // Kept as text for the booking's ESandSGST field.
                            GcDoorDeliveryOrder_Old.setTransportCharge(GcDoorDeliveryOrder_Old.this, response.body().getPrice());
                            tvTransportCost.setText(response.body().getPrice());
                            // parseQuantity gives 0 for an empty price and -1 for a non-numeric
                            // one, and that value goes into the total unchanged.
                            GcDoorDeliveryOrder_Old.setTransportAmount(GcDoorDeliveryOrder_Old.this, parseQuantity(response.body().getPrice()));
                            tvSandPrice.setText(String.valueOf(GcDoorDeliveryOrder_Old.getSandPrice(GcDoorDeliveryOrder_Old.this)));
                            GcDoorDeliveryOrder_Old.setSandAmount(GcDoorDeliveryOrder_Old.this, GcDoorDeliveryOrder_Old.getSandPrice(GcDoorDeliveryOrder_Old.this));
                            GcDoorDeliveryOrder_Old.setTotalAmount(GcDoorDeliveryOrder_Old.this,
                                    GcDoorDeliveryOrder_Old.getTransportAmount(GcDoorDeliveryOrder_Old.this)
                                            + GcDoorDeliveryOrder_Old.getSandAmount(GcDoorDeliveryOrder_Old.this));
                            tvNetPayment.setText(String.valueOf(GcDoorDeliveryOrder_Old.getTotalAmount(GcDoorDeliveryOrder_Old.this)));
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent loginIntent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(loginIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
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
                public void onFailure(Call<EstimatedCostResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.fetchEstimatedCost(GcDoorDeliveryOrder_Old.this, request);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }


    }


    /**
     * Sends the PTYPE "2" estimate made by selectDeliveryHours and reads the returned price field
     * as a distance in km for display. On code 100 it then sends a PTYPE "1" estimate with the
     * cached meters and quantity, whose reply getEstimatedCost turns into the net payment.
     */
    private void getEstimatedDistance(final EstimatedCostRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall restService =
                    RestAdapter.createService(ApiCall.class);
            Call<EstimatedCostResponse> call =
                    restService.getEstimatedPrice(request);
            call.enqueue(new Callback<EstimatedCostResponse>() {
                @Override
                public void onResponse(Call<EstimatedCostResponse> call,
                                       Response<EstimatedCostResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())&&response.body().getCode().equalsIgnoreCase("100")) {
                            if (!TextUtils.isEmpty(response.body().getPrice())) {
                                // The returned text gets "km" appended, so "12.5" shows as
                                // "12.5km"; an empty value shows the not-available string instead.
                                tvDrivingDistance.setText(response.body().getPrice() + "km");
                            }
                            else {
                                tvDrivingDistance.setText(getResources().getString(R.string.not_available));
                            }

                            // The time comes from the earlier directions lookup, not from this
                            // reply; an empty time leaves the view unchanged.
                            if (!TextUtils.isEmpty(GcDoorDeliveryOrder_Old.getTime(GcDoorDeliveryOrder_Old.this))){
                                tvDeliveryTime.setText(GcDoorDeliveryOrder_Old.getTime(GcDoorDeliveryOrder_Old.this));
                            }

                            // A new request is built rather than reusing the incoming one, so only
                            // PTYPE changes to "1" while distance and quantity are read from the
                            // cached fields at this moment.
                            EstimatedCostRequest estimatedCostRequest = new EstimatedCostRequest();
                            estimatedCostRequest.setPCONSUMERMOBILE(Preferences.getIns().getUserID());
                            estimatedCostRequest.setPDISTANCE(GcDoorDeliveryOrder_Old.getDistInMeters(GcDoorDeliveryOrder_Old.this) + "");
                            estimatedCostRequest.setPQUANTITY(bookingId);
                            estimatedCostRequest.setPTYPE("1");
                            GcDoorDeliveryOrder_Old.fetchEstimatedCost(GcDoorDeliveryOrder_Old.this, estimatedCostRequest);
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent loginIntent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(loginIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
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
                public void onFailure(Call<EstimatedCostResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.dispatchEstimatedDistance(GcDoorDeliveryOrder_Old.this, request);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }


    }

    /**
     * Loads mandals for the delivery district and rural or urban choice into mandalsList; a
     * non-100 code shows the message and empties the list.
     */
    private void getMandals(final MastersRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall restService =
                    RestAdapter.createService(ApiCall.class);
            Call<MandalsData> call =
                    restService.getMandals(request);
            call.enqueue(new Callback<MandalsData>() {
                @Override
                public void onResponse(Call<MandalsData> call,
                                       Response<MandalsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())&&response.body().getCode().equalsIgnoreCase("100")) {
                            GcDoorDeliveryOrder_Old.setMandalsList(GcDoorDeliveryOrder_Old.this, response.body().getMandalli());
                            Log.d("MandalsList_Size", String.valueOf(GcDoorDeliveryOrder_Old.getMandalsList(GcDoorDeliveryOrder_Old.this).size()));
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            if (GcDoorDeliveryOrder_Old.getMandalsList(GcDoorDeliveryOrder_Old.this) != null
                                    && GcDoorDeliveryOrder_Old.getMandalsList(GcDoorDeliveryOrder_Old.this).size() > 0) {
                                GcDoorDeliveryOrder_Old.getMandalsList(GcDoorDeliveryOrder_Old.this).clear();
                            }
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent loginIntent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(loginIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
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
                        GcDoorDeliveryOrder_Old.fetchMandals(GcDoorDeliveryOrder_Old.this, request);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }


    }

    /**
     * Decides whether this form is used. An id and check of "0" and "0" shows the form and loads
     * saved delivery locations; "0"/"1" opens GCDetailsOnlyActivity, and "1"/"0" or "1"/"1" open
     * GCSecondOrderActivity. Any other pair does nothing further.
     */
    private void getOrderCheck(final OrderCheckRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall restService =
                    RestAdapter.createService(ApiCall.class);
            Call<OrderCheckResponse> call =
                    restService.getOrderCheck(request);
            call.enqueue(new Callback<OrderCheckResponse>() {
                @Override
                public void onResponse(Call<OrderCheckResponse> call,
                                       Response<OrderCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())&&response.body().getCode().equalsIgnoreCase("100")) {
                            if (response.body() != null) {
                                String id = response.body().getId();
                                String check = response.body().getCheck();
                                if (id.equalsIgnoreCase("0") && check.equalsIgnoreCase("0")) {
                                    clSandOrder.setVisibility(View.VISIBLE);
                                    // Saved-location request with blank coordinates, address and
                                    // landmark and district "0"; the IMEI is whatever Preferences
                                    // holds at this moment.
                                    SavedLocationRequest savedLocationRequest = new SavedLocationRequest();
                                    savedLocationRequest.setPCAPLAT("");
                                    savedLocationRequest.setPCAPLONG("");
                                    savedLocationRequest.setPCONSUMERMOBILE(Preferences.getIns().getUserID());
                                    savedLocationRequest.setPDISTRICT("0");
                                    savedLocationRequest.setPGEOADDRESS("");
                                    savedLocationRequest.setPIMENOIP(Preferences.getIns().getIMEI());
                                    savedLocationRequest.setPLANDMARK("");
                                    savedLocationRequest.setPREMARKS("");
                                    savedLocationRequest.setPSOURCE("MOB");
                                    savedLocationRequest.setPTYPE("3");
                                    GcDoorDeliveryOrder_Old.fetchSavedLocations(GcDoorDeliveryOrder_Old.this, savedLocationRequest);
                                    // Returns so the redirect checks below are skipped.
                                    return;
                                }
                                if (id.equalsIgnoreCase("0")&&check.equalsIgnoreCase("1")) {
                                    // This screen is not finished when another order screen opens,
                                    // so going back returns here.
                                    startActivity(new Intent(GcDoorDeliveryOrder_Old.this,GCDetailsOnlyActivity.class));

                                }
                                else if (id.equalsIgnoreCase("1")&&check.equalsIgnoreCase("0")){
                                    startActivity(new Intent(GcDoorDeliveryOrder_Old.this,GCSecondOrderActivity.class));

                                }
                                else if (id.equalsIgnoreCase("1")&&check.equalsIgnoreCase("1")){
                                    startActivity(new Intent(GcDoorDeliveryOrder_Old.this,GCSecondOrderActivity.class));
                                }

                            }

                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent loginIntent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(loginIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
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
                public void onFailure(Call<OrderCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.fetchOrderCheck(GcDoorDeliveryOrder_Old.this, request);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }


    }


    /**
     * Fetches the chosen stockyard's coordinates. On code 100 it stores them, parses them into
     * stockyardLatLng, requests the stockyard details and shows the stock panel and Submit;
     * otherwise it clears the coordinates, sets stockyardLatLng to null and hides Submit.
     */
    private void getNewStockyards(final StockyardLatLongsRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall restService =
                    RestAdapter.createService(ApiCall.class);
            Call<StockyardLatLongsResponse> call =
                    restService.getNewStockyards(request);
            call.enqueue(new Callback<StockyardLatLongsResponse>() {
                @Override
                public void onResponse(Call<StockyardLatLongsResponse> call,
                                       Response<StockyardLatLongsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())&&response.body().getCode().equalsIgnoreCase("100")) {
                            GcDoorDeliveryOrder_Old.setStockyardLatitude(GcDoorDeliveryOrder_Old.this, response.body().getSTOCKYARDLAT());
                            GcDoorDeliveryOrder_Old.setStockyardLongitude(GcDoorDeliveryOrder_Old.this, response.body().getSTOCKYARDLONG());
                            // Double.valueOf throws NumberFormatException for empty or non-numeric
                            // coordinate text and NullPointerException for null, which ends the
                            // callback before the details request.
                            stockyardLatLng = new LatLng(Double.valueOf(GcDoorDeliveryOrder_Old.getEStockyardLatitude(GcDoorDeliveryOrder_Old.this)),
                                    Double.valueOf(GcDoorDeliveryOrder_Old.getEStockyardLongitude(GcDoorDeliveryOrder_Old.this)));

                            StockyardDetailsRequest stockyardDetailsRequest = new StockyardDetailsRequest();
                            // Details are requested with the stockyard district and ID cached by
                            // the selection handlers, not with values from this reply.
                            stockyardDetailsRequest.setFDISTRICT(GcDoorDeliveryOrder_Old.getSelectedStockyardDistrictCode(GcDoorDeliveryOrder_Old.this));
                            stockyardDetailsRequest.setFTYPE("4");
                            stockyardDetailsRequest.setFRURALURBAN("");
                            stockyardDetailsRequest.setFSTOCKYARDID(GcDoorDeliveryOrder_Old.getSelectedStockyardId(GcDoorDeliveryOrder_Old.this));
                            stockyardDetailsRequest.setUsername(Preferences.getIns().getUserID());
                            stockyardDetailsRequest.setFMANDAL("");
                            GcDoorDeliveryOrder_Old.fetchStockyardDetails(GcDoorDeliveryOrder_Old.this, stockyardDetailsRequest);

                            layoutStockDetails.setVisibility(View.VISIBLE);
                            btnSubmit.setVisibility(View.VISIBLE);
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            GcDoorDeliveryOrder_Old.setStockyardLatitude(GcDoorDeliveryOrder_Old.this, "");
                            GcDoorDeliveryOrder_Old.setStockyardLongitude(GcDoorDeliveryOrder_Old.this, "");
                            stockyardLatLng = null;
                            btnSubmit.setVisibility(View.GONE);

                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent loginIntent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(loginIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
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
                public void onFailure(Call<StockyardLatLongsResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.fetchNewStockyards(GcDoorDeliveryOrder_Old.this, request);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }


    }

    /**
     * Loads the user's saved delivery addresses. A non-empty list starts the type-of-work load; a
     * code-100 reply with an empty list stops the chain without a message, and any other code
     * clears the list and shows the add-location dialog.
     */
    private void getSavedLocations(SavedLocationRequest savedLocationRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getSavedLocations(savedLocationRequest).enqueue(new Callback<SavedLocationsResponse>() {
                @Override
                public void onResponse(Call<SavedLocationsResponse> call, Response<SavedLocationsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())
                                && response.body().getCode().equalsIgnoreCase("100")) {
                            GcDoorDeliveryOrder_Old.setSavedLocationsList(GcDoorDeliveryOrder_Old.this, response.body().getDatesStockyardsli());
                            if (GcDoorDeliveryOrder_Old.getSavedLocationsList(GcDoorDeliveryOrder_Old.this) != null
                                    && GcDoorDeliveryOrder_Old.getSavedLocationsList(GcDoorDeliveryOrder_Old.this).size() > 0) {
                                WorkRequest workRequest = new WorkRequest();
                                workRequest.setFTYPE("1");
                                workRequest.setFCODE("100");
                                workRequest.setUsername(Preferences.getIns().getUserID());
                                GcDoorDeliveryOrder_Old.fetchTypeOfWorks(GcDoorDeliveryOrder_Old.this, workRequest);
                            }
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            if (GcDoorDeliveryOrder_Old.getSavedLocationsList(GcDoorDeliveryOrder_Old.this) != null
                                    && GcDoorDeliveryOrder_Old.getSavedLocationsList(GcDoorDeliveryOrder_Old.this).size() > 0) {
                                GcDoorDeliveryOrder_Old.getSavedLocationsList(GcDoorDeliveryOrder_Old.this).clear();
                            }
                            GcDoorDeliveryOrder_Old.displayNoLocationDialog(GcDoorDeliveryOrder_Old.this,
                                    "You Don't have Sand Delivery Address\nPlease Add Delivery Address Before Booking Sand.");
                        }
                    } else {
                        // Same session rule as the other loaders, written with the condition
                        // reversed: codes other than 403, 401 and 0 go to error-body parsing.
                        if (response.code() != 403 && response.code() != 401 && response.code() != 0) {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }

                        } else {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent i = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        }
                    }

                }

                @Override
                public void onFailure(Call<SavedLocationsResponse> call, Throwable t) {
                    // Retry the same request on timeout
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.fetchSavedLocations(GcDoorDeliveryOrder_Old.this, savedLocationRequest);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * Stores the size-of-construction rows behind dialog type 2; a non-100 code shows the message
     * and empties the list, so the size click then reports sizes as not available.
     */
    private void getSizeOfConstructions(WorkRequest workRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getSizeOfConstruction(workRequest).enqueue(new Callback<SizeOfConstructionResponse>() {
                @Override
                public void onResponse(Call<SizeOfConstructionResponse> call, Response<SizeOfConstructionResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())
                                && response.body().getCode().equalsIgnoreCase("100")) {
                            GcDoorDeliveryOrder_Old.setSizeOfConstructions(GcDoorDeliveryOrder_Old.this, response.body().getMasterli());
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            if (GcDoorDeliveryOrder_Old.getSizeOfConstructionList(GcDoorDeliveryOrder_Old.this) != null
                                    && GcDoorDeliveryOrder_Old.getSizeOfConstructionList(GcDoorDeliveryOrder_Old.this).size() > 0) {
                                GcDoorDeliveryOrder_Old.getSizeOfConstructionList(GcDoorDeliveryOrder_Old.this).clear();
                            }
                        }
                    } else {
                        if (response.code() != 403 && response.code() != 401 && response.code() != 0) {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }

                        } else {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent i = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        }
                    }

                }

                @Override
                public void onFailure(Call<SizeOfConstructionResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.fetchSizeOfConstructions(GcDoorDeliveryOrder_Old.this, workRequest);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * Stores the vehicle loads for the current distance; a non-100 code empties them, so the
     * vehicle picker then reports quantities as not available.
     */
    private void getQuantityLoads(QuantityLoadRequest quantityLoadRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getQuantityLoads(quantityLoadRequest).enqueue(new Callback<QuntityLoadResponse>() {
                @Override
                public void onResponse(Call<QuntityLoadResponse> call, Response<QuntityLoadResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())
                                && response.body().getCode().equalsIgnoreCase("100")) {
                            GcDoorDeliveryOrder_Old.setQuantitiesLoadList(GcDoorDeliveryOrder_Old.this, response.body().getQuantities());
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            if (GcDoorDeliveryOrder_Old.getQuantitiesLoadList(GcDoorDeliveryOrder_Old.this) != null
                                    && GcDoorDeliveryOrder_Old.getQuantitiesLoadList(GcDoorDeliveryOrder_Old.this).size() > 0) {
                                GcDoorDeliveryOrder_Old.getQuantitiesLoadList(GcDoorDeliveryOrder_Old.this).clear();
                            }
                        }
                    } else {
                        if (response.code() != 403 && response.code() != 401 && response.code() != 0) {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }

                        } else {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent i = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        }
                    }

                }

                @Override
                public void onFailure(Call<QuntityLoadResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.fetchQuantityLoads(GcDoorDeliveryOrder_Old.this, quantityLoadRequest);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }

                }
            });

        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }


    /**
     * Stores delivery-hour options for dialog type 13. On a non-100 code it only shows the message
     * and keeps whatever list was there.
     */
    private void getPreferenceHours(HoursRequest hoursRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getPreferenceHours(hoursRequest).enqueue(new Callback<HoursResponse>() {
                @Override
                public void onResponse(Call<HoursResponse> call, Response<HoursResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())
                                && response.body().getCode().equalsIgnoreCase("100")) {
                            GcDoorDeliveryOrder_Old.setPreferenceHoursList(GcDoorDeliveryOrder_Old.this, response.body().getPrice());
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        if (response.code() != 403 && response.code() != 401 && response.code() != 0) {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }

                        } else {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent i = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        }
                    }

                }

                @Override
                public void onFailure(Call<HoursResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.fetchPreferenceHours(GcDoorDeliveryOrder_Old.this, hoursRequest);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * Checks the stockyard's alert type, then requests the stockyard's coordinates with FTYPE "4"
     * on every successful HTTP reply. The body code is not examined; the type only decides whether
     * the declaration box is hidden.
     */
    private void getStockyardAlerts(StockyarAlertRequest stockyarAlertRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getStockyardAlert(stockyarAlertRequest).enqueue(new Callback<StockyardAlertResaponse>() {
                @Override
                public void onResponse(Call<StockyardAlertResaponse> call, Response<StockyardAlertResaponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        StockyardLatLongsRequest stockyardLatLongsRequest;
                        // Type "D" leaves the declaration box as it was; any other or empty type
                        // hides it, which also drops the tick requirement in checkValidation.
                        if (!TextUtils.isEmpty(response.body().getType())
                                && response.body().getType().equalsIgnoreCase("D")) {
                            stockyardLatLongsRequest = new StockyardLatLongsRequest();
                        } else {
                            cbDeclaration.setVisibility(View.GONE);
                            stockyardLatLongsRequest = new StockyardLatLongsRequest();
                        }
                        stockyardLatLongsRequest.setFTYPE("4");
                        stockyardLatLongsRequest.setRDISTRICT(GcDoorDeliveryOrder_Old.getSelectedStockyardId(GcDoorDeliveryOrder_Old.this));
                        stockyardLatLongsRequest.setUsername(Preferences.getIns().getUserID());
                        GcDoorDeliveryOrder_Old.fetchNewStockyards(GcDoorDeliveryOrder_Old.this, stockyardLatLongsRequest);
                    } else {
                        if (response.code() != 403 && response.code() != 401 && response.code() != 0) {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }

                        } else {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent i = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        }
                    }

                }

                @Override
                public void onFailure(Call<StockyardAlertResaponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.dispatchStockyardAlerts(GcDoorDeliveryOrder_Old.this, stockyarAlertRequest);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }



    /**
     * Checks whether the chosen vehicle quantity can be door-delivered. Code 100 sets the quantity
     * flag, loads delivery hours and shows the door-delivery block; otherwise the flag is cleared,
     * the block hidden and the net payment set to the sand price alone. Either way Submit is
     * relabeled.
     */
    private void getQuantityDeliveryStatus(QuantityDeliveryRequest quantityDeliveryRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getQuantityDeliveryRequest(quantityDeliveryRequest).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())
                                && response.body().getCode().equalsIgnoreCase("100")) {
                            GcDoorDeliveryOrder_Old.setQuantityDeliveryAvailability(GcDoorDeliveryOrder_Old.this, true);
                            HoursRequest hoursRequest = new HoursRequest();
                            hoursRequest.setPCONSUMERMOBILE(Preferences.getIns().getUserID());
                            hoursRequest.setPTYPE("1");
                            GcDoorDeliveryOrder_Old.fetchPreferenceHours(GcDoorDeliveryOrder_Old.this, hoursRequest);
                            llDoorDeliveryDetails.setVisibility(View.VISIBLE);
                        } else {
                            GcDoorDeliveryOrder_Old.setQuantityDeliveryAvailability(GcDoorDeliveryOrder_Old.this, false);
                            // With the block hidden, validation no longer asks for hours, sand
                            // price or transport cost, but getCurrentTime still books nothing
                            // while this flag is false.
                            tvNetPayment.setText(String.valueOf(GcDoorDeliveryOrder_Old.getSandPrice(GcDoorDeliveryOrder_Old.this)));
                            llDoorDeliveryDetails.setVisibility(View.GONE);
                        }
                        btnSubmit.setText("Make Payment / \u0c2a\u0c47\u0c2e\u0c46\u0c02\u0c1f\u0c4d \u0c1a\u0c46\u0c2f\u0c4d\u0c2f\u0c02\u0c21\u0c3f");
                    } else {
                        if (response.code() != 403 && response.code() != 401 && response.code() != 0) {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }

                        } else {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent i = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        }
                    }

                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.fetchQuantityDeliveryStatus(GcDoorDeliveryOrder_Old.this, quantityDeliveryRequest);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);

        }
    }

    /**
     * Shows the first detail row's stockyard name, selling balance, sold quantity, extent and
     * price per MT, each falling back to "NA". It caches the extent and price for the quantity
     * check and pricing, then starts the driving-distance lookup.
     */
    private void getStockyardDetails(final StockyardDetailsRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class)
                    .getStockyardDetails(request).enqueue(new Callback<StockyardDetailsResponse>() {
                @Override
                public void onResponse(Call<StockyardDetailsResponse> call, Response<StockyardDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            GcDoorDeliveryOrder_Old.setStockyardsDetailsList(GcDoorDeliveryOrder_Old.this, response.body().getTblStockyardMasterPriceli());
                            if (GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this) != null) {
                                if (GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).size() > 0) {
                                    if (!TextUtils.isEmpty(((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getEStockyardName())) {
                                        tvSandStockyardName.setText(((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getEStockyardName());
                                    } else {
                                        tvSandStockyardName.setText("NA");
                                    }
                                    if (!TextUtils.isEmpty(((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getSELLINGBAL())) {
                                        tvSandInSelling.setText(((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getSELLINGBAL());
                                    } else {
                                        tvSandInSelling.setText("NA");
                                    }
                                    if (!TextUtils.isEmpty(((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getSANDSOLD())) {
                                        tvSandAlreadySold.setText(((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getSANDSOLD());
                                    } else {
                                        tvSandAlreadySold.setText("NA");
                                    }
                                    // A null or empty extent or price shows "NA" and empties the
                                    // stored value. The stored price is text, from String.valueOf.
                                    if (!TextUtils.isEmpty(((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getSTOCKYARDEXTENT())) {
                                        GcDoorDeliveryOrder_Old.setAvialableQuantity(GcDoorDeliveryOrder_Old.this, ((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getSTOCKYARDEXTENT());
                                        tvSandAvailableQuantity.setText("" + ((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getSTOCKYARDEXTENT());
                                    } else {
                                        GcDoorDeliveryOrder_Old.setAvialableQuantity(GcDoorDeliveryOrder_Old.this, "");
                                        tvSandAvailableQuantity.setText("NA");
                                    }
                                    if (!TextUtils.isEmpty(((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getSANDPRICE())) {
                                        // The price is cached as text.
                                        GcDoorDeliveryOrder_Old.setStocyardPrice(GcDoorDeliveryOrder_Old.this, String.valueOf(((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getSANDPRICE()));
                                        tvPricePerMT.setText("" + ((TblStockyardMasterPriceli) GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).get(0)).getSANDPRICE());
                                    } else {
                                        GcDoorDeliveryOrder_Old.setStocyardPrice(GcDoorDeliveryOrder_Old.this, "");
                                        tvPricePerMT.setText("NA");
                                    }
                                }
                            }
                            // Runs after every code-100 reply, even one with no rows, so the
                            // distance lookup and load request follow any successful details load.
                            GcDoorDeliveryOrder_Old.buildRetrofitAndGetResponse(GcDoorDeliveryOrder_Old.this, "driving");
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            if (GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this) != null) {
                                if (GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).size() > 0) {
                                    GcDoorDeliveryOrder_Old.getStockyardsDetailsList(GcDoorDeliveryOrder_Old.this).clear();
                                }
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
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

                @Override
                public void onFailure(Call<StockyardDetailsResponse> call, Throwable t) {
                    // retry the same request after a timeout
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.fetchStockyardDetails(GcDoorDeliveryOrder_Old.this, request);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * Loads stockyards for the chosen stockyard district into stockyardsList; a non-100 code
     * empties it, so the stockyard click then reports that none are available.
     */
    private void getStockyards(final StockyardRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class)
                    .getStockyards(request).enqueue(new Callback<StockyardResponse>() {
                @Override
                public void onResponse(Call<StockyardResponse> call, Response<StockyardResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            GcDoorDeliveryOrder_Old.setStockyardsList(GcDoorDeliveryOrder_Old.this, response.body().getTblStockyardMasterPriceli());
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            if (GcDoorDeliveryOrder_Old.getStockyardsList(GcDoorDeliveryOrder_Old.this) != null) {
                                if (GcDoorDeliveryOrder_Old.getStockyardsList(GcDoorDeliveryOrder_Old.this).size() > 0) {
                                    GcDoorDeliveryOrder_Old.getStockyardsList(GcDoorDeliveryOrder_Old.this).clear();
                                }
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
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

                @Override
                public void onFailure(Call<StockyardResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.fetchStockyards(GcDoorDeliveryOrder_Old.this, request);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * Loads construction types into typeOfConstructions; a non-100 code empties the list, so the
     * construction click reports them as not available.
     */
    private void getTypeOfConstructions(final WorkRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class)
                    .getTypeOfConstruction(request).enqueue(new Callback<TypeOfConstructionResponse>() {
                @Override
                public void onResponse(Call<TypeOfConstructionResponse> call, Response<TypeOfConstructionResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            GcDoorDeliveryOrder_Old.setTypeOfConstructionsList(GcDoorDeliveryOrder_Old.this, response.body().getMasterli());
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            if (GcDoorDeliveryOrder_Old.getTypeOfConstructionsList(GcDoorDeliveryOrder_Old.this) != null) {
                                if (GcDoorDeliveryOrder_Old.getTypeOfConstructionsList(GcDoorDeliveryOrder_Old.this).size() > 0) {
                                    GcDoorDeliveryOrder_Old.getTypeOfConstructionsList(GcDoorDeliveryOrder_Old.this).clear();
                                }
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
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

                @Override
                public void onFailure(Call<TypeOfConstructionResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.fetchTypeOfConstructions(GcDoorDeliveryOrder_Old.this, request);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * Loads types of work into typeOfWorks, the first list of the form; a non-100 code empties it,
     * so the type-of-work click reports them as not available.
     */
    private void getTypeOfWorks(final WorkRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class)
                    .getTypeOfWork(request).enqueue(new Callback<TypeOfWorkResponse>() {
                @Override
                public void onResponse(Call<TypeOfWorkResponse> call, Response<TypeOfWorkResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            GcDoorDeliveryOrder_Old.setTypeOfWorks(GcDoorDeliveryOrder_Old.this, response.body().getMasterli());
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            if (GcDoorDeliveryOrder_Old.getTypeOfWorksList(GcDoorDeliveryOrder_Old.this) != null) {
                                if (GcDoorDeliveryOrder_Old.getTypeOfWorksList(GcDoorDeliveryOrder_Old.this).size() > 0) {
                                    GcDoorDeliveryOrder_Old.getTypeOfWorksList(GcDoorDeliveryOrder_Old.this).clear();
                                }
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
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

                @Override
                public void onFailure(Call<TypeOfWorkResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.fetchTypeOfWorks(GcDoorDeliveryOrder_Old.this, request);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * Loads vehicle quantities into vehiclesList and, on code 100, checks the stockyard alert for
     * the chosen stockyard district and ID. Every unsuccessful HTTP reply here goes to error-body
     * parsing; 401, 403 and 0 are not treated as an expired session.
     */
    private void getVehicles(final RequireQuantityRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class)
                    .getRequiredQuantity(request).enqueue(new Callback<QuantityResponse>() {
                @Override
                public void onResponse(Call<QuantityResponse> call, Response<QuantityResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            GcDoorDeliveryOrder_Old.setVehiclesList(GcDoorDeliveryOrder_Old.this, response.body().getSandQuantityli());
                            // This local request shadows the parameter only inside this block; the
                            // timeout retry below still resends the original
                            // RequireQuantityRequest.
                            StockyarAlertRequest request = new StockyarAlertRequest();
                            request.setFDISTRICT(GcDoorDeliveryOrder_Old.getSelectedStockyardDistrictCode(GcDoorDeliveryOrder_Old.this));
                            request.setFMANDAL("");
                            request.setFRURALURBAN("");
                            request.setFSTOCKYARDID(GcDoorDeliveryOrder_Old.getSelectedStockyardId(GcDoorDeliveryOrder_Old.this));
                            request.setFTYPE("3");
                            request.setUsername(Preferences.getIns().getUserID());

                            GcDoorDeliveryOrder_Old.dispatchStockyardAlerts(GcDoorDeliveryOrder_Old.this, request);
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            if (GcDoorDeliveryOrder_Old.getVehiclesList(GcDoorDeliveryOrder_Old.this) != null) {
                                if (GcDoorDeliveryOrder_Old.getVehiclesList(GcDoorDeliveryOrder_Old.this).size() > 0) {
                                    GcDoorDeliveryOrder_Old.getVehiclesList(GcDoorDeliveryOrder_Old.this).clear();
                                }
                            }
                        }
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

                @Override
                public void onFailure(Call<QuantityResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.dispatchVehicles(GcDoorDeliveryOrder_Old.this, request);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * Loads villages for the chosen mandal into villagesList; a non-100 code shows the message and
     * empties the list.
     */
    private void getVillages(final MastersRequest request) {
        if (HFAUtils.isOnline(activity)) {
        SPSProgressDialog.showProgressDialog(activity);
        RestAdapter.createService(ApiCall.class).getVillages(request).enqueue(new Callback<VillagesData>() {
            @Override
            public void onFailure(Call<VillagesData> call, Throwable t) {
                if (t instanceof SocketTimeoutException) {
                    fetchVillages(GcDoorDeliveryOrder_Old.this, request);
                } else {
                    DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                }
            }
            @Override
            public void onResponse(Call<VillagesData> call, Response<VillagesData> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.isSuccessful()) {
                    Log.d("onResponse() - Response", response.body().toString());
                    if (!TextUtils.isEmpty(response.body().getCode())
                            && response.body().getCode().equalsIgnoreCase("100")) {
                        setVillagesList(GcDoorDeliveryOrder_Old.this, response.body().getPanchyatli());
                        Log.d("VillagesList_Size", String.valueOf(getVillagesList(GcDoorDeliveryOrder_Old.this).size()));
                    } else {
                        HFAUtils.showToast(activity, response.body().getMessage());
                        if (getVillagesList(GcDoorDeliveryOrder_Old.this) != null
                                && getVillagesList(GcDoorDeliveryOrder_Old.this).size() > 0)
                            getVillagesList(GcDoorDeliveryOrder_Old.this).clear();
                    }
                } else {
                    if (response.code() == 403 || response.code() == 401
                            || response.code() == 0) {
                        HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent i = new Intent(activity, LoginActivity.class);
                        IntentFlagHelper.addFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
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
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }
    /**
     * Stores the chosen type of work, clears every field that depends on it and resets the net
     * payment, then loads construction types with FCODE "101". The clearing matters because later
     * pickers only check that earlier fields are non-empty.
     */
    private void selectTypeOfWork(AdapterView<?> parent, View view, int position, long id) {
        if(parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                // typeOfWorks is read by position, which matches because dialog type 0 lists the
                // rows in list order.
                selectedTypeOfWork = capitalize(typeOfWorks.get(position).getNAME());
                selectedTypeOfWorkCode =  typeOfWorks.get(position).getCODE();
                sandOrderNumber = selectedTypeOfWorkCode;
                etTypeWork.setText(selectedTypeOfWork);
                etTypeOfConstruction.setText("");
                etSizeOfConstruction.setText("");
                etDeliveryLocation.setText("");
                etDeliveryLandMark.setText("");
                etDeliveryDistrict.setText("");
                etStockYadrDistrict.setText("");
                etStockyard.setText("");
                etDeliveryVehicleType.setText("");
                tvNetPayment.setText("00.00");

                WorkRequest request = new WorkRequest();
                request.setFTYPE("1");
                request.setFCODE("101");
                request.setUsername(Preferences.getIns().getUserID());
                getTypeOfConstructions(request);
                Log.d("Selected",  "selectedTypeOfWork Name & selectedTypeOfWork Code......." + selectedTypeOfWork + " " + selectedTypeOfWorkCode);
                dialog.cancel();
            }
        }
    }

    /**
     * Stores the construction type, clears the size and every later field, then loads sizes with
     * FCODE "102"; the chosen type of work is kept.
     */
    private void selectTypeOfConstruction(AdapterView<?> parent, View view, int position, long id) {
        if(parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                selectedTypeOfConstructionName = capitalize(typeOfConstructions.get(position).getNAME());
                selectedTypeOfConstructionCode =  typeOfConstructions.get(position).getCODE();
                constructionCode = selectedTypeOfConstructionCode;
                etTypeOfConstruction.setText(selectedTypeOfConstructionName);
                etSizeOfConstruction.setText("");
                etDeliveryLocation.setText("");
                etDeliveryLandMark.setText("");
                etDeliveryDistrict.setText("");
                etStockYadrDistrict.setText("");
                etStockyard.setText("");
                etDeliveryVehicleType.setText("");
                tvNetPayment.setText("00.00");

                WorkRequest request = new WorkRequest();
                request.setFTYPE("1");
                request.setFCODE("102");
                request.setUsername(Preferences.getIns().getUserID());
                getSizeOfConstructions(request);
                Log.d("Selected",  "selectedTypeOfConstructionName & selectedTypeOfConstruction Code......." + selectedTypeOfConstructionName + " " + selectedTypeOfConstructionCode);

                dialog.cancel();
            }
        }
    }

    /**
     * Stores the size ID, derives the permitted quantity and clears the delivery and stockyard
     * fields. No request is sent here; the next step is picking a delivery location.
     */
    private void selectSizeOfConstruction(AdapterView<?> parent, View view, int position, long id) {
        if(parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                selectedSizeOfConstructionName = capitalize(sizeOfConstructions.get(position).getNAME());
                selectedSizeOfConstructionCode =  sizeOfConstructions.get(position).getID();
                deliveryText = selectedSizeOfConstructionCode;
                etSizeOfConstruction.setText(selectedSizeOfConstructionName);
                // The permitted sand quantity is five times the size code
                int maxPermittedSand = Integer.parseInt(selectedSizeOfConstructionCode);
                // An ID of "10" gives 50, shown in tvMaxPermitedQuantity and sent as the permitted
                // quantity; an ID above 429496729 would overflow int and wrap negative.
                int conversion = maxPermittedSand * 5;
                tvMaxPermitedQuantity.setText(String.valueOf(conversion));
                maxPermittedQuantity = String.valueOf(conversion);
                etDeliveryLocation.setText("");
                etDeliveryLandMark.setText("");
                etDeliveryDistrict.setText("");
                etStockYadrDistrict.setText("");
                etStockyard.setText("");
                etDeliveryVehicleType.setText("");
                tvNetPayment.setText("00.00");
                Log.d("Selected",  "selectedSizeOfConstructionName & selectedSizeOfConstructionCode Code......." + selectedSizeOfConstructionName + " " + selectedSizeOfConstructionCode);

                dialog.cancel();
            }
        }
    }

    /**
     * Stores the chosen sand quantity and prices it: the name is parsed as a number and multiplied
     * by the cached price per MT, so "10" at "500" gives 5000.0. The quantity code becomes
     * bookingId, which the estimates and booking send.
     */
    private void selectSandQuantity(AdapterView<?> parent, View view, int position, long id) {
        if(parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                selectedQuantityName = capitalize(quantitiesList.get(position).getSandQuantityNAME());
                // The name must be plain numeric text; a non-numeric name parses to -1 and
                // produces a negative price.
                double quantity = parseQuantity(selectedQuantityName);
                sandPrice = parseQuantity(stocyardPrice) * quantity;
                selectedQuantityCode = quantitiesList.get(position).getSandQuantityCODE();
                // Only a code of exactly "4.50" relabels Submit; other codes leave the label as it
                // was.
                if (selectedQuantityCode.equalsIgnoreCase("4.50")) {
                    btnSubmit.setText("Make Payment / \u0c2a\u0c47\u0c2e\u0c46\u0c02\u0c1f\u0c4d \u0c1a\u0c46\u0c2f\u0c4d\u0c2f\u0c02\u0c21\u0c3f");
                }
                bookingId = selectedQuantityCode;
                Log.d("Selected", TextBuilderHelper.setTextAndAppend(etReqSandQuantity, selectedQuantityName,
                        "selectedQuantityName & selectedQuantityCode .......").append(selectedQuantityName).append(" ")
                        .append(selectedQuantityCode).toString());
                dialog.cancel();
            }
        }
    }

    /**
     * Stores the chosen stockyard and requests its details straight away, without the coordinate
     * lookup onStockyardSelected makes, so stockyardLatLng keeps whatever value it already had
     * when the distance lookup runs.
     */
    private void selectStockyardItem(AdapterView<?> parent, View view, int position, long id) {
        if(parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                selectedStockyardName = stockyardsList.get(position).getEStockyardName();
                selectedStockyardId =  stockyardsList.get(position).getESTOCKYARDID();
                stockyardId = selectedStockyardId;

                etStockyard.setText(selectedStockyardName);
                etReqSandQuantity.setText("");
                etDeliveryVehicleType.setText("");
                tvNetPayment.setText("00.00");

                StockyardDetailsRequest request = new StockyardDetailsRequest();
                request.setFDISTRICT(selectedStockyardDistrictCode);
                request.setFTYPE("4");
                request.setFRURALURBAN("");
                request.setFSTOCKYARDID(selectedStockyardId);
                request.setUsername(Preferences.getIns().getUserID());
                request.setFMANDAL("");
                getStockyardDetails(request);
                layoutStockDetails.setVisibility(View.VISIBLE);
                Log.d("Selected",  "selectedStockyardName & selectedStockyardId......." + selectedStockyardName + " " + selectedStockyardId);
                dialog.cancel();
            }
        }
    }
    /**
     * Takes the saved address from the adapter, fills the address, district, geo address and
     * landmark fields and parses its coordinates into deliveryLatLng. Stockyard fields, the stock
     * panel, the declaration and the total are reset, the district code is stored for delivery and
     * booking, and the door-delivery check runs.
     */
    private void selectDeliveryLocation(AdapterView<?> parent, View view, int position, long id) {
        if(parent == lv_data) {
            if (position < parent.getCount()) {
                com.ap.sand.models.responses.savedlocations.DatesStockyardsli dataObject = (com.ap.sand.models.responses.savedlocations.DatesStockyardsli) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);
                etDeliveryLocation.setText(capitalize(dataObject.getGEOADDRESS()));
                etDeliveryDistrict.setText(capitalize(dataObject.getDistrictName()));
                etDeliveryGeoAddress.setText(dataObject.getGEOADDRESS());
                etDeliveryLandMark.setText(dataObject.getLANDMARK());
                selectedLocation = dataObject.getADDRESSNAME();
                selectedDeliveryLatitude = dataObject.getCAPLAT();
                selectedDeliveryLongitude = dataObject.getCAPLONG();
                // Double.valueOf throws for null, empty or non-numeric CAPLAT or CAPLONG, which
                // ends this handler before the reset and the availability check.
                deliveryLatLng = new LatLng((Double.valueOf(selectedDeliveryLatitude)), (Double.valueOf(selectedDeliveryLongitude)));
                etStockYadrDistrict.setText("");
                etStockyard.setText("");
                layoutStockDetails.setVisibility(View.GONE);

                etDeliveryVehicleType.setText("");
                tvNetPayment.setText("00.00");
                cbDeclaration.setVisibility(View.GONE);
                String distCode = dataObject.getDISTRICT();
                deliveryDistrictCode = distCode;
                selectedDistrictCode = distCode;
                CommonDropDownInput commonDropDownInput = new CommonDropDownInput();
                // The availability check is sent with an empty input; the chosen district is not
                // part of it.
                getDoorDeliveryStatus(commonDropDownInput);
                dialog.cancel();
            }
        }
    }

    /**
     * Stores the chosen load as the booking quantity and vehicle, prices the sand, clears hours,
     * distance, time, price and cost, then checks whether this quantity can be door-delivered in
     * the delivery district.
     */
    private void selectVehicleQuantity(AdapterView<?> parent, View view, int position, long id) {
        if(parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                selectedQuantity = "" + quantitiesLoadList.get(position).getQUANTITY();
                selectedVehicle = capitalize(quantitiesLoadList.get(position).getDESCRIPTION());
                double quantity = parseQuantity(selectedQuantity);
                // Same pricing as selectSandQuantity: a QUANTITY of 10 at a price of "500" gives
                // 5000.0, and an empty price gives 0.
                sandPrice = parseQuantity(stocyardPrice) * quantity;
                etReqSandQuantity.setText(selectedQuantity);
                bookingId = selectedQuantity;
                etDeliveryVehicleType.setText(selectedVehicle);
                tvDeliveryHours.setText("");
                tvDrivingDistance.setText("");
                tvDeliveryTime.setText("");
                tvSandPrice.setText("");
                tvTransportCost.setText("");
                tvNetPayment.setText("0.0");
                Log.d("Selected",  "selectedQuantityName & selectedQuantityCode ......." + selectedQuantityName + " " + selectedQuantityCode);
                // The dialog closes before the availability request is sent, so the progress
                // dialog is the only thing showing while it runs.
                dialog.cancel();

                QuantityDeliveryRequest request = new QuantityDeliveryRequest();
                request.setFDISTRICT(selectedDistrictCode);
                request.setQUANTY(selectedQuantity);
                getQuantityDeliveryStatus(request);
            }
        }
    }

    /**
     * Stores the chosen hours and starts the distance estimate with the cached meters and
     * quantity; getEstimatedDistance then chains the cost estimate that fills the net payment.
     */
    private void selectDeliveryHours(AdapterView<?> parent, View view, int position, long id) {
        if(parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                selectedHours = preferenceHoursList.get(position).getHOURS();
                selectedHoursSNo = preferenceHoursList.get(position).getSNO();
                tvDeliveryHours.setText(selectedHours + "hrs");

                EstimatedCostRequest request = new EstimatedCostRequest();
                request.setPCONSUMERMOBILE(Preferences.getIns().getUserID());
                request.setPDISTANCE("" + distInMeters);
                request.setPQUANTITY(bookingId);
                request.setPTYPE("2");
                getEstimatedDistance(request);
                dialog.cancel();
            }
        }
    }

    // Static bridges to the list dialog's item-click handlers
    public static void onDeliveryLocationItemClick(GcDoorDeliveryOrder_Old gcDoorDeliveryOrder, AdapterView parent, View view, int position, long id) {
        gcDoorDeliveryOrder.selectDeliveryLocation(parent, view, position, id);
    }

    public static void onSandQuantitySelected(GcDoorDeliveryOrder_Old gcDoorDeliveryOrder, AdapterView parent, View view, int position, long id) {
        gcDoorDeliveryOrder.selectSandQuantity(parent, view, position, id);
    }

    public static void onVehicleQuantitySelected(GcDoorDeliveryOrder_Old gcDoorDeliveryOrder, AdapterView parent, View view, int position, long id) {
        gcDoorDeliveryOrder.selectVehicleQuantity(parent, view, position, id);
    }

    // Listener code 12, which showDialogWithList gives the mandal list (type 8)
    public static void onMandalItemClick(GcDoorDeliveryOrder_Old gcDoorDeliveryOrder, AdapterView parent, View view, int position, long id) {
        gcDoorDeliveryOrder.onMandalSelected(parent, view, position, id);
    }

    public static void onDeliveryHoursSelected(GcDoorDeliveryOrder_Old gcDoorDeliveryOrder, AdapterView parent, View view, int position, long id) {
        gcDoorDeliveryOrder.selectDeliveryHours(parent, view, position, id);
    }

    // The other list codes of DoorDeliveryOrderOldItemClickListener (see showDialogWithList)
    public static void onTypeOfWorkItemClick(GcDoorDeliveryOrder_Old order, AdapterView parent, View view, int position, long id) { order.selectTypeOfWork(parent, view, position, id); }
    public static void onTypeOfConstructionItemClick(GcDoorDeliveryOrder_Old order, AdapterView parent, View view, int position, long id) { order.selectTypeOfConstruction(parent, view, position, id); }
    public static void onSizeOfConstructionItemClick(GcDoorDeliveryOrder_Old order, AdapterView parent, View view, int position, long id) { order.selectSizeOfConstruction(parent, view, position, id); }
    public static void onStockyardDistrictItemClick(GcDoorDeliveryOrder_Old order, AdapterView parent, View view, int position, long id) { order.onStockyardDistrictSelected(parent, view, position, id); }
    public static void onStockyardItemClick(GcDoorDeliveryOrder_Old order, AdapterView parent, View view, int position, long id) { order.onStockyardSelected(parent, view, position, id); }
    public static void onDistrictItemClick(GcDoorDeliveryOrder_Old order, AdapterView parent, View view, int position, long id) { order.onDistrictSelected(parent, view, position, id); }
    public static void onRuralUrbanItemClick(GcDoorDeliveryOrder_Old order, AdapterView parent, View view, int position, long id) { order.onRuralUrbanSelected(parent, view, position, id); }
    public static void onVillageItemClick(GcDoorDeliveryOrder_Old order, AdapterView parent, View view, int position, long id) { order.onVillageSelected(parent, view, position, id); }
    public static void onStockyardDetailsItemClick(GcDoorDeliveryOrder_Old order, AdapterView parent, View view, int position, long id) { order.selectStockyardItem(parent, view, position, id); }

    public static String setStockyardLongitude(GcDoorDeliveryOrder_Old gcDoorDeliveryOrder, String stockyardLongitude) {
        gcDoorDeliveryOrder.stockyardLongitude = stockyardLongitude;
        return stockyardLongitude;
    }

    /**
     * Entry point getCurrentTime uses to send the booking once both flags and the time check pass.
     */
    public static void bookGCOrder(GcDoorDeliveryOrder_Old gcDoorDeliveryOrder, GCOrderBookingRequest gcOrderBookingRequest) {
        gcDoorDeliveryOrder.bookGCFirstOrder(gcOrderBookingRequest);
    }

    /**
     * Boxed Integer; callers compare it with != 0, which unboxes it and would throw if the field
     * were ever null.
     */
    public static Integer getDistInMeters(GcDoorDeliveryOrder_Old gcDoorDeliveryOrder) {
        return gcDoorDeliveryOrder.distInMeters;
    }

    public static Integer setDistInMeters(GcDoorDeliveryOrder_Old gcDoorDeliveryOrder, Integer distInMeters) {
        gcDoorDeliveryOrder.distInMeters = distInMeters;
        return distInMeters;
    }

    // Static accessors over this activity's fields, used by its request callbacks. Each setter
    // returns the value it stored, like setStockyardLongitude.
    public static List getBookingTimeUpdates(GcDoorDeliveryOrder_Old order) { return order.bookingTimeUpdates; }
    public static List setBookingTimeUpdates(GcDoorDeliveryOrder_Old order, List v) { order.bookingTimeUpdates = v; return v; }
    // getDistricts loads the districts the stockyard-district lists (types 4 and 6) show
    public static List getDistrictsList(GcDoorDeliveryOrder_Old order) { return order.stockyardDistrictsList; }
    public static List setDistrictsList(GcDoorDeliveryOrder_Old order, List v) { order.stockyardDistrictsList = v; return v; }
    public static List getMandalsList(GcDoorDeliveryOrder_Old order) { return order.mandalsList; }
    public static List setMandalsList(GcDoorDeliveryOrder_Old order, List v) { order.mandalsList = v; return v; }
    public static List getVillagesList(GcDoorDeliveryOrder_Old order) { return order.villagesList; }
    public static List setVillagesList(GcDoorDeliveryOrder_Old order, List v) { order.villagesList = v; return v; }
    public static List getQuantitiesLoadList(GcDoorDeliveryOrder_Old order) { return order.quantitiesLoadList; }
    public static List setQuantitiesLoadList(GcDoorDeliveryOrder_Old order, List v) { order.quantitiesLoadList = v; return v; }
    public static List getSavedLocationsList(GcDoorDeliveryOrder_Old order) { return order.savedLocationsList; }
    public static List setSavedLocationsList(GcDoorDeliveryOrder_Old order, List v) { order.savedLocationsList = v; return v; }
    public static List getStockyardsList(GcDoorDeliveryOrder_Old order) { return order.stockyardsList; }
    public static List setStockyardsList(GcDoorDeliveryOrder_Old order, List v) { order.stockyardsList = v; return v; }
    public static List getStockyardsDetailsList(GcDoorDeliveryOrder_Old order) { return order.stockyardsDetailsList; }
    public static List setStockyardsDetailsList(GcDoorDeliveryOrder_Old order, List v) { order.stockyardsDetailsList = v; return v; }
    public static List getVehiclesList(GcDoorDeliveryOrder_Old order) { return order.vehiclesList; }
    public static List setVehiclesList(GcDoorDeliveryOrder_Old order, List v) { order.vehiclesList = v; return v; }
    public static List getTypeOfWorksList(GcDoorDeliveryOrder_Old order) { return order.typeOfWorks; }
    public static List setTypeOfWorks(GcDoorDeliveryOrder_Old order, List v) { order.typeOfWorks = v; return v; }
    public static List getTypeOfConstructionsList(GcDoorDeliveryOrder_Old order) { return order.typeOfConstructions; }
    public static List setTypeOfConstructionsList(GcDoorDeliveryOrder_Old order, List v) { order.typeOfConstructions = v; return v; }
    public static List setSizeOfConstructions(GcDoorDeliveryOrder_Old order, List v) { order.sizeOfConstructions = v; return v; }
    public static List setPreferenceHoursList(GcDoorDeliveryOrder_Old order, List v) { order.preferenceHoursList = v; return v; }
    public static LocationCallback getLocationCallback(GcDoorDeliveryOrder_Old order) { return order.locationCallback; }
    public static LocationCallback setLocationCallback(GcDoorDeliveryOrder_Old order, LocationCallback v) { order.locationCallback = v; return v; }
    public static Location getLastKnownLocation(GcDoorDeliveryOrder_Old order) { return order.mLastKnownLocation; }
    public static Location setLastKnownLocation(GcDoorDeliveryOrder_Old order, Location v) { order.mLastKnownLocation = v; return v; }
    public static FusedLocationProviderClient getFusedLocationClient(GcDoorDeliveryOrder_Old order) { return order.mFusedLocationProviderClient; }
    public static boolean isDoorDeliveryAvailability(GcDoorDeliveryOrder_Old order) { return order.doorDeliveryAvailability; }
    public static boolean setDoorDeliveryAvailability(GcDoorDeliveryOrder_Old order, boolean v) { order.doorDeliveryAvailability = v; return v; }
    /**
     * Reads the quantity-delivery flag set by getQuantityDeliveryStatus; getCurrentTime needs it
     * true to book.
     */
    public static boolean isLocationValid(GcDoorDeliveryOrder_Old order) { return order.quantityDeliveryAvailability; }
    public static boolean setQuantityDeliveryAvailability(GcDoorDeliveryOrder_Old order, boolean v) { order.quantityDeliveryAvailability = v; return v; }
    public static String getSelectedDistrictCode(GcDoorDeliveryOrder_Old order) { return order.selectedDistrictCode; }
    public static String getSelectedStockyardDistrictCode(GcDoorDeliveryOrder_Old order) { return order.selectedStockyardDistrictCode; }
    public static String getSelectedStockyardId(GcDoorDeliveryOrder_Old order) { return order.selectedStockyardId; }
    /**
     * Returns the chosen stockyard's display name, sent as the booking's stockyard name.
     */
    public static String getEStockyardName(GcDoorDeliveryOrder_Old order) { return order.selectedStockyardName; }
    public static String getEStockyardLatitude(GcDoorDeliveryOrder_Old order) { return order.stockyardLatitude; }
    public static String setStockyardLatitude(GcDoorDeliveryOrder_Old order, String v) { order.stockyardLatitude = v; return v; }
    public static String getEStockyardLongitude(GcDoorDeliveryOrder_Old order) { return order.stockyardLongitude; }
    public static String getEDeliveryLatitude(GcDoorDeliveryOrder_Old order) { return order.selectedDeliveryLatitude; }
    public static String getEDeliveryLongitude(GcDoorDeliveryOrder_Old order) { return order.selectedDeliveryLongitude; }
    // The geoAddress field is never set; the chosen delivery address is in selectedLocation.
    public static String getGeoAddress(GcDoorDeliveryOrder_Old order) { return order.selectedLocation; }
    /**
     * Returns the price-per-MT text, empty when details carried none, sent as the booking's
     * ESandPrice.
     */
    public static String getESandPrice(GcDoorDeliveryOrder_Old order) { return order.stocyardPrice; }
    public static String setStocyardPrice(GcDoorDeliveryOrder_Old order, String v) { order.stocyardPrice = v; return v; }
    public static String setAvialableQuantity(GcDoorDeliveryOrder_Old order, String v) { order.avialableQuantity = v; return v; }
    /**
     * Returns the transport price text, sent as the booking's ESandSGST.
     */
    public static String getESandSgst(GcDoorDeliveryOrder_Old order) { return order.transportCharge; }
    public static String setTransportCharge(GcDoorDeliveryOrder_Old order, String v) { order.transportCharge = v; return v; }
    /**
     * Returns the chosen preference hours, sent as the booking's delivery time.
     */
    public static String getDeliveryTime(GcDoorDeliveryOrder_Old order) { return order.selectedHours; }
    public static String getTime(GcDoorDeliveryOrder_Old order) { return order.time; }
    public static String setTime(GcDoorDeliveryOrder_Old order, String v) { order.time = v; return v; }
    /**
     * Returns the directions duration value, sent as the booking's distancetime.
     */
    public static Integer getDistanceTime(GcDoorDeliveryOrder_Old order) { return order.timeInMSeconds; }
    public static Integer setTimeInMSeconds(GcDoorDeliveryOrder_Old order, Integer v) { order.timeInMSeconds = v; return v; }
    public static double getSandPrice(GcDoorDeliveryOrder_Old order) { return order.sandPrice; }
    public static double getSandAmount(GcDoorDeliveryOrder_Old order) { return order.sandAmount; }
    public static double setSandAmount(GcDoorDeliveryOrder_Old order, double v) { order.sandAmount = v; return v; }
    public static double getTransportAmount(GcDoorDeliveryOrder_Old order) { return order.transportAmount; }
    public static double setTransportAmount(GcDoorDeliveryOrder_Old order, double v) { order.transportAmount = v; return v; }
    public static double getTotalAmount(GcDoorDeliveryOrder_Old order) { return order.totalAmount; }
    public static double setTotalAmount(GcDoorDeliveryOrder_Old order, double v) { order.totalAmount = v; return v; }

    // Static forwarders to the request methods; the callbacks also use them to retry after a
    // timeout.
    public static void fetchBookingTimeAlert(GcDoorDeliveryOrder_Old order, LatestUpdateRequest r) { order.getBookingTimeAlert(r); }
    /**
     * Same call as fetchBookingTimeAlert; getBookingTimeAlert's timeout retry goes through this
     * name.
     */
    public static void requestBookingTimeAlert(GcDoorDeliveryOrder_Old order, LatestUpdateRequest r) { order.getBookingTimeAlert(r); }
    public static void fetchCurrentTime(GcDoorDeliveryOrder_Old order, CurrentTimeRequest r) { order.getCurrentTime(r); }
    public static void fetchDistricts(GcDoorDeliveryOrder_Old order, CommonDropDownInput r) { order.getDistricts(r); }
    public static void fetchEstimatedCost(GcDoorDeliveryOrder_Old order, EstimatedCostRequest r) { order.getEstimatedCost(r); }
    public static void dispatchEstimatedDistance(GcDoorDeliveryOrder_Old order, EstimatedCostRequest r) { order.getEstimatedDistance(r); }
    public static void fetchMandals(GcDoorDeliveryOrder_Old order, MastersRequest r) { order.getMandals(r); }
    public static void fetchVillages(GcDoorDeliveryOrder_Old order, MastersRequest r) { order.getVillages(r); }
    public static void fetchOrderCheck(GcDoorDeliveryOrder_Old order, OrderCheckRequest r) { order.getOrderCheck(r); }
    public static void fetchNewStockyards(GcDoorDeliveryOrder_Old order, StockyardLatLongsRequest r) { order.getNewStockyards(r); }
    public static void fetchSavedLocations(GcDoorDeliveryOrder_Old order, SavedLocationRequest r) { order.getSavedLocations(r); }
    public static void fetchSizeOfConstructions(GcDoorDeliveryOrder_Old order, WorkRequest r) { order.getSizeOfConstructions(r); }
    public static void fetchTypeOfConstructions(GcDoorDeliveryOrder_Old order, WorkRequest r) { order.getTypeOfConstructions(r); }
    public static void fetchTypeOfWorks(GcDoorDeliveryOrder_Old order, WorkRequest r) { order.getTypeOfWorks(r); }
    public static void fetchQuantityLoads(GcDoorDeliveryOrder_Old order, QuantityLoadRequest r) { order.getQuantityLoads(r); }
    public static void fetchPreferenceHours(GcDoorDeliveryOrder_Old order, HoursRequest r) { order.getPreferenceHours(r); }
    public static void dispatchStockyardAlerts(GcDoorDeliveryOrder_Old order, StockyarAlertRequest r) { order.getStockyardAlerts(r); }
    public static void fetchQuantityDeliveryStatus(GcDoorDeliveryOrder_Old order, QuantityDeliveryRequest r) { order.getQuantityDeliveryStatus(r); }
    public static void fetchStockyardDetails(GcDoorDeliveryOrder_Old order, StockyardDetailsRequest r) { order.getStockyardDetails(r); }
    public static void fetchStockyards(GcDoorDeliveryOrder_Old order, StockyardRequest r) { order.getStockyards(r); }
    public static void dispatchVehicles(GcDoorDeliveryOrder_Old order, RequireQuantityRequest r) { order.getVehicles(r); }
    public static void buildRetrofitAndGetResponse(GcDoorDeliveryOrder_Old order, String type) { order.build_retrofit_and_get_response(type); }
    /**
     * Both dialog forwarders show a full-screen, non-cancelable alert; they differ in the button
     * label and in where the button leads.
     */
    public static void showBookingTimeAlert(GcDoorDeliveryOrder_Old order, String msg) { order.showLocationDetailsDialog(msg); }
    public static void displayNoLocationDialog(GcDoorDeliveryOrder_Old order, String msg) { order.showNoLocationDialog(msg); }

    /**
     * Collects the required permissions not yet granted and requests only those, in one call with
     * code 123. It returns true only when all three, camera included, are already granted, so a
     * camera permission alone still defers the location lookup to onRequestPermissionsResult.
     */
    private boolean isRequiredPermissionsAdded() {
        List<String> remainingPermissions = new ArrayList<>();
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                remainingPermissions.add(permission);
            }
        }

        if (!remainingPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(activity, remainingPermissions.toArray(new String[remainingPermissions.size()]), REQUEST_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Used by getSizeOfConstructions to clear the cached sizes after a failed reply.
     */
    public static List getSizeOfConstructionList(GcDoorDeliveryOrder_Old gcDoorDeliveryOrder) {
        return gcDoorDeliveryOrder.sizeOfConstructions;
    }

    private void readPhoneStatePermission() {
        // Below Android Q the request is made whenever READ_PHONE_STATE is missing, since getIMEI
        // returns "" without it. From Q on it is made only when none of the three is granted;
        // otherwise the IMEI branch runs at once.
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
        } else {
            // Stores the ID in Preferences, where the saved-location request and the booking read
            // it.
            imei = getIMEI(activity);
            Preferences.getIns().setIMEI(imei);
            Log.d("IMEI_NUMBER", String.valueOf(imei));
        }
    }

    /**
     * Stores the stockyard district, clears the stockyard, vehicle, hours, distance, time and cost
     * fields, hides the details block, declaration and stock panel, and loads that district's
     * stockyards. The request carries both the stockyard district and the delivery district.
     */
    private void onStockyardDistrictSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Masterlist item = (Masterlist) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);
            selectedStockyardDistrictName = capitalize(item.getDistrictName());
            selectedStockyardDistrictCode = item.getDistrictCode();
            etStockYadrDistrict.setText(selectedStockyardDistrictName);
            etStockyard.setText("");


            etDeliveryVehicleType.setText("");
            etDeliveryVehicleType.setText("");
            tvDeliveryHours.setText("");
            tvDrivingDistance.setText("");
            tvDeliveryTime.setText("");
            tvSandPrice.setText("");
            tvTransportCost.setText("");

            llDoorDeliveryDetails.setVisibility(View.GONE);
            tvNetPayment.setText("00.00");
            cbDeclaration.setVisibility(View.GONE);

            layoutStockDetails.setVisibility(View.GONE);


            StockyardRequest stockyardRequest = new StockyardRequest();
            stockyardRequest.setFTYPE("3");
            stockyardRequest.setFDISTRICT(selectedStockyardDistrictCode);
            // The delivery district travels with the stockyard district, so the stockyard list
            // depends on both choices.
            stockyardRequest.setRDISTRICT(selectedDistrictCode);
            stockyardRequest.setUsername(Preferences.getIns().getUserID());

           getStockyards(stockyardRequest);

            Log.e("Selected", "District Name & District Code......." + selectedStockyardDistrictName + " " + selectedStockyardDistrictCode);

            dialog.cancel();
        }
    }

    /**
     * Stores the chosen stockyard, clears the vehicle and cost fields and hides the door-delivery
     * block, then requests the stockyard coordinates; getNewStockyards chains the details and
     * distance lookups from there.
     */
    private void onStockyardSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Log.d("Selected_Position", String.valueOf(position));

            selectedStockyardName = stockyardsList.get(position).getEStockyardName();
            selectedStockyardId = stockyardsList.get(position).getESTOCKYARDID();
            etStockyard.setText(selectedStockyardName);
            stockyardId = stockyardsList.get(position).getESTOCKYARDID();

            etDeliveryVehicleType.setText("");
            tvDeliveryHours.setText("");
            tvDrivingDistance.setText("");
            tvDeliveryTime.setText("");
            tvSandPrice.setText("");
            tvTransportCost.setText("");
            llDoorDeliveryDetails.setVisibility(View.GONE);
            tvNetPayment.setText("00.00");

            StockyardLatLongsRequest stockyardRequest = new StockyardLatLongsRequest();
            stockyardRequest.setFTYPE("4");
            // The stockyard ID goes in the RDISTRICT field of this request.
            stockyardRequest.setRDISTRICT(selectedStockyardId);

            stockyardRequest.setUsername(Preferences.getIns().getUserID());


            getNewStockyards(stockyardRequest);

            Log.e("Selected", "selectedStockyardName & selectedStockyardId......." + selectedStockyardName + " " + selectedStockyardId);

            dialog.cancel();
        }
    }

    /**
     * Stores the delivery district and reloads the district list through getDistricts; no mandal
     * request is sent from here.
     */
    private void onDistrictSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Masterlist item = (Masterlist) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);

            selectedDistrictName = capitalize(item.getDistrictName());
            selectedDistrictCode = item.getDistrictCode();
            getDistricts(new CommonDropDownInput());

            Log.e("Selected", "District Name & District Code......." + selectedDistrictName + " " + selectedStockyardDistrictCode);

            dialog.cancel();
        }
    }

    /**
     * Maps the clicked label to "R" or "U", and any other label to "", stores it for mandal
     * filtering and the booking's RURALURBAN, then loads mandals for the delivery district. Unlike
     * the other handlers it does not compare the position with the item count.
     */
    private void onRuralUrbanSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            ruralorUrban = parent.getItemAtPosition(position).toString();
            Log.d("Selected_Position", String.valueOf(position));

            if (ruralorUrban.equalsIgnoreCase("Rural")) {
                selectedROrU = "R";
                drivingDistance = "R";
            } else if (ruralorUrban.equalsIgnoreCase("Urban")) {
                selectedROrU = "U";
                drivingDistance = "U";
            } else {
                selectedROrU = "";
                drivingDistance = "";
            }

            MastersRequest mastersRequest = new MastersRequest();
            mastersRequest.setFTYPE("3");
            mastersRequest.setFDISTRICT(selectedDistrictCode);
            mastersRequest.setFRURALURBAN(selectedROrU);
            mastersRequest.setFMANDAL("");

            getMandals(mastersRequest);

            Log.e("Selected", "Rural or Urban ......." + ruralorUrban);

            dialog.cancel();
        }
    }

    /**
     * Stores the mandal taken from the possibly filtered adapter and loads that mandal's villages,
     * filtered by the delivery district and rural or urban choice.
     */
    private void onMandalSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Mandalli item = (Mandalli) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);
            selectedMandalName = item.getMANDALNAME();
            selectedMandalCode = item.getMANDALCODE();

            MastersRequest mastersRequest = new MastersRequest();
            mastersRequest.setFTYPE("5");
            mastersRequest.setFDISTRICT(selectedDistrictCode);
            mastersRequest.setFRURALURBAN(selectedROrU);
            mastersRequest.setFMANDAL(selectedMandalCode);

            getVillages(mastersRequest);
            Log.e("Selected", "Mandal Name & Mandal Code......." + selectedMandalName + " " + selectedMandalCode);

            dialog.cancel();
        }
    }

    /**
     * Stores the village name and code from the adapter and closes the dialog; no request follows.
     */
    private void onVillageSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Panchyatli item = (Panchyatli) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);
            selectedVillageName = capitalize(item.getPANCHAYATHNAME());
            selectedVillageCode = item.getPANCHAYATHCODE();
            Log.e("Selected", "Village Name & Village Code......." + selectedVillageName + " " + selectedVillageName);

            dialog.cancel();
        }
    }

    /**
     * Builds a fresh list dialog for one picker type, 0 to 13, sets its header and rows and gives
     * DoorDeliveryOrderOldItemClickListener this screen and a code per type. The new ListView
     * replaces lv_data. A type outside the range shows an empty list with no click listener; any
     * exception is printed and the dialog may not appear.
     */
    private void showDialogWithList(final int dialogType) {
        try {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_with_list);
            TextView tv_search_header = dialog.findViewById(R.id.tv_selecion_header);

            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            // Keeps the soft keyboard hidden on the activity window while the list is up.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            EditText et_search = dialog.findViewById(R.id.et_search);
            // The search box stays hidden except for the mandal and village lists, whose adapters
            // support filtering.
            et_search.setVisibility(View.GONE);

            lv_data = dialog.findViewById(R.id.list_selection);

            List<String> WorkingProjectList = new ArrayList<>();

            if (dialogType == 0) {
                tv_search_header.setText("Select Type Of Work *");

                WorkingProjectList = new ArrayList<>();

                // Only this list is null-checked; the other ArrayAdapter branches iterate their
                // lists directly.
                if (typeOfWorks != null && typeOfWorks.size() > 0) {
                    for (int i = 0; i < typeOfWorks.size(); i++) {
                        WorkingProjectList.add(capitalize(typeOfWorks.get(i).getNAME()));
                    }
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, WorkingProjectList);
                lv_data.setAdapter(adapter);

                // The code passed to the listener is not the dialog type: type 1 uses code 5, type
                // 10 uses code 1, and so on.
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 0));

            } else if (dialogType == 1) {
                tv_search_header.setText("Select Type Of Construction*");

                WorkingProjectList = new ArrayList<>();

                for (int i = 0; i < typeOfConstructions.size(); i++) {
                    WorkingProjectList.add(capitalize(typeOfConstructions.get(i).getNAME()));
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, WorkingProjectList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 5));
            } else if (dialogType == 2) {
                tv_search_header.setText("Select Size Of Construction(sft)*");

                WorkingProjectList = new ArrayList<>();

                for (int i = 0; i < sizeOfConstructions.size(); i++) {
                    WorkingProjectList.add(capitalize(sizeOfConstructions.get(i).getNAME()));
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, WorkingProjectList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 6));
            } else if (dialogType == 3) {
                tv_search_header.setText("Select Required Sand Quantity(Tons)*");

                WorkingProjectList = new ArrayList<>();

                for (int i = 0; i < quantitiesList.size(); i++) {
                    WorkingProjectList.add(capitalize(quantitiesList.get(i).getSandQuantityNAME()));
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, WorkingProjectList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 7));
            } else if (dialogType == 4) {
                tv_search_header.setText("Select District *");

                DistrictsAdapter adapter = new DistrictsAdapter(this);
                // Types 4 and 6 both list stockyardDistrictsList and differ only in the listener
                // code.
                adapter.addAll(stockyardDistrictsList);

                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 8));
            } else if (dialogType == 5) {
                tv_search_header.setText("Select Stockyard*");

                WorkingProjectList = new ArrayList<>();

                for (int i = 0; i < stockyardsList.size(); i++) {
                    WorkingProjectList.add(stockyardsList.get(i).getEStockyardName());
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, WorkingProjectList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 9));
            } else if (dialogType == 6) {
                tv_search_header.setText("Select District *");

                DistrictsAdapter adapter = new DistrictsAdapter(this);
                adapter.addAll(stockyardDistrictsList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 10));
            } else if (dialogType == 7) {
                tv_search_header.setText("Select Rural / Urban");

                WorkingProjectList = new ArrayList<>();

                // Fixed labels; onRuralUrbanSelected maps them back to "R" and "U".
                WorkingProjectList.add("Rural");
                WorkingProjectList.add("Urban");

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, WorkingProjectList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 11));

            } else if (dialogType == 8) {
                tv_search_header.setText("Select Mandal *");

                MandalsAdapter adapter = new MandalsAdapter(this);
                adapter.addAll(mandalsList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 12));

                et_search.setVisibility(View.VISIBLE);
                et_search.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {

                    }

                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {

                    }

                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        // Filters the adapter on each keystroke; the click handler reads items
                        // from the adapter, so positions stay right after filtering.
                        adapter.filter(s.toString());
                    }
                });
            } else if (dialogType == 9) {
                tv_search_header.setText("Select Village *");

                VillagesAdapter villagesAdapter = new VillagesAdapter(this);
                villagesAdapter.addAll(villagesList);

                lv_data.setAdapter(villagesAdapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 13));

                et_search.setVisibility(View.VISIBLE);
                et_search.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {

                    }

                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {

                    }

                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        villagesAdapter.filter(s.toString());
                    }
                });
            } else if (dialogType == 10) {
                tv_search_header.setText("Select Delivery Location*");

                SandDeliveryLocationAdapter adapter = new SandDeliveryLocationAdapter(this);
                // Saved addresses use their own adapter, and selectDeliveryLocation reads the
                // clicked row from it rather than from savedLocationsList.
                adapter.addAll(savedLocationsList);

                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 1));
            } else if (dialogType == 11) {
                tv_search_header.setText("Select Stockyard*");

                WorkingProjectList = new ArrayList<>();

                for (int i = 0; i < newStockyardsList.size(); i++) {
                    WorkingProjectList.add(newStockyardsList.get(i).getEStockyardName());
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, WorkingProjectList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 2));
            } else if (dialogType == 12) {
                tv_search_header.setText("Select Delivery Vehicle*");


                WorkingProjectList = new ArrayList<>();

                for (int i = 0; i < quantitiesLoadList.size(); i++) {
                    WorkingProjectList.add(capitalize(quantitiesLoadList.get(i).getDESCRIPTION()));
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, WorkingProjectList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 3));
            } else if (dialogType == 13) {
                tv_search_header.setText("Select Delivery Hours Preference *");

                WorkingProjectList = new ArrayList<>();

                if (preferenceHoursList != null && preferenceHoursList.size() > 0) {
                    for (int i = 0; i < preferenceHoursList.size(); i++) {
                        // Each hour value is shown with "hrs" appended, so "4" appears as "4hrs".
                        WorkingProjectList.add(preferenceHoursList.get(i).getHOURS() + "hrs");
                    }
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, WorkingProjectList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 4));
            }

            // The keyboard is hidden for every known list except Rural / Urban
            if (dialogType >= 0 && dialogType <= 13 && dialogType != 7) {
                HFAUtils.hideKeyboard(activity);
            }

            dialog.setCancelable(true);
            // Cancelable, so back or an outside tap closes it without a selection and nothing is
            // reset.
            dialog.show();
        } catch (Exception ex) {
            System.out.println("Exception.........." + ex);
        }
    }

    /**
     * Full-screen, non-cancelable alert with the booking-time text. It retitles the action bar and
     * hides its up arrow; OK opens the dashboard with clear-task flags and finishes this screen,
     * so the order form cannot be returned to.
     */
    private void showLocationDetailsDialog(String msg) {

        try {
            Dialog alertDialog = new Dialog(activity, R.style.DialogFullscreen);
            alertDialog.setContentView(R.layout.dialog_no_booking_alert);
            alertDialog.setCancelable(false);

            TextView tv_Alert = alertDialog.findViewById(R.id.tv_Alert);

            getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            Button btnOk = alertDialog.findViewById(R.id.btnOk);

            tv_Alert.setText(msg);

            alertDialog.show();

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(GcDoorDeliveryOrder_Old.this, GCDashboardActivity.class);
                    IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    alertDialog.dismiss();
                }
            });
        } catch (Exception e) {
            PrintStream out = System.out;
            ExceptionLogger.log(e, new StringBuilder("Exception.........."), out);
        }
    }


    /**
     * Same full-screen alert, relabeled to send the user to AddLocationActivity. This screen
     * finishes, but without clear-task flags the screens opened before it stay in the back stack.
     */
    private void showNoLocationDialog(String msg) {

        try {
            Dialog alertDialog = new Dialog(activity, R.style.DialogFullscreen);
            alertDialog.setContentView(R.layout.dialog_no_booking_alert);
            alertDialog.setCancelable(false);

            TextView tv_Alert = alertDialog.findViewById(R.id.tv_Alert);

            getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            Button btnOk = alertDialog.findViewById(R.id.btnOk);
            btnOk.setText("Set Delivery Location");

            tv_Alert.setText(msg);

            alertDialog.show();

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(GcDoorDeliveryOrder_Old.this, AddLocationActivity.class);
                    startActivity(intent);
                    alertDialog.dismiss();
                    finish();
                }
            });
        } catch (Exception e) {
            PrintStream out = System.out;
            ExceptionLogger.log(e, new StringBuilder("Exception.........."), out);
        }
    }


    /**
     * Routes taps on the form's fields and Submit. Each picker opens only after the fields before
     * it are filled and its list is loaded; otherwise a toast names the gap. The guards run in a
     * fixed order, so the first gap found is the one reported.
     */
    @OnClick({2131362256, 2131362253, 2131362246, 2131362210, 2131362247, 2131362248, 2131362211, 2131362208,
            2131361938})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.etDeliveryHours:
                if (EditTextEmptyChecker.isEmpty(etDeliveryVehicleType)) {
                    HFAUtils.showToast(this, "Please " + etDeliveryVehicleType.getHint());
                } else {
                    showDialogWithList(13);
                }
                break;
            case R.id.etDeliveryLocation:
                // Delivery locations need the saved list and the three work fields; the list check
                // comes first, so an empty list is reported even while the fields are blank.
                if (savedLocationsList != null && savedLocationsList.size() > 0) {
                    if (EditTextEmptyChecker.isEmpty(etTypeWork)) {
                        HFAUtils.showToast(this, "Please " + etTypeWork.getHint());
                    } else if (EditTextEmptyChecker.isEmpty(etTypeOfConstruction)) {
                        HFAUtils.showToast(this, "Please " + etTypeOfConstruction.getHint());
                    } else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction)) {
                        HFAUtils.showToast(this, "Please " + etSizeOfConstruction.getHint());
                    } else {
                        showDialogWithList(10);
                    }
                } else {
                    HFAUtils.showToast(activity, "Sand Delivery Locations Not Available");
                }
                break;
            case R.id.etDeliveryVehicleType:
                // The vehicle picker needs a stockyard and a non-empty load list from the distance
                // lookup.
                if (EditTextEmptyChecker.isEmpty(etStockyard)) {
                    HFAUtils.showToast(this, "Please " + etStockyard.getHint());
                } else if (quantitiesLoadList != null && quantitiesLoadList.size() > 0) {
                    showDialogWithList(12);
                } else {
                    HFAUtils.showToast(this, "Sand Quantities Not Available");
                }

                break;


            case R.id.etReqSandQuantity:
                // The available extent decides the sand picker: an empty extent parses to 0 and a
                // non-numeric one to -1, both below 4.5, so only a numeric extent such as "12"
                // gets past this check.
                double aDouble = parseQuantity(avialableQuantity);
                if (EditTextEmptyChecker.isEmpty(etStockyard)) {
                    HFAUtils.showToast(activity, "Please " + etStockyard.getHint());
                } else if (aDouble < 4.5) {
                    HFAUtils.showToast(activity, "Available Quantities is less than 4.5(MT)");
                } else if (quantitiesList != null && quantitiesList.size() > 0) {
                    showDialogWithList(3);
                } else {
                    HFAUtils.showToast(activity, "Required Quantities not available");
                }
                break;
            case R.id.etSizeOfConstruction:
                // For sizes, constructions and stockyard districts the list check runs before the
                // field checks; for stockyards and delivery locations the list check wraps them.
                if (sizeOfConstructions == null || sizeOfConstructions.size() <= 0) {
                    HFAUtils.showToast(activity, "Sizes of construction not available");
                } else if (EditTextEmptyChecker.isEmpty(etTypeWork)) {
                    HFAUtils.showToast(this, "Please " + etTypeWork.getHint());
                } else if (EditTextEmptyChecker.isEmpty(etTypeOfConstruction)) {
                    HFAUtils.showToast(this, "Please " + etTypeOfConstruction.getHint());
                } else {
                    showDialogWithList(2);
                }

                break;
            case R.id.etStockYadrDistrict:
                if (stockyardDistrictsList == null || stockyardDistrictsList.size() <= 0) {
                    HFAUtils.showToast(activity, "Stockyard Districts not available");
                } else if (EditTextEmptyChecker.isEmpty(etTypeWork)) {
                    HFAUtils.showToast(this, "Please " + etTypeWork.getHint());
                } else if (EditTextEmptyChecker.isEmpty(etTypeOfConstruction)) {
                    HFAUtils.showToast(this, "Please " + etTypeOfConstruction.getHint());
                } else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction)) {
                    HFAUtils.showToast(this, "Please " + etSizeOfConstruction.getHint());
                } else {
                    showDialogWithList(4);
                }
                break;
            case R.id.etStockyard:
                if (stockyardsList != null && stockyardsList.size() > 0) {
                    if (EditTextEmptyChecker.isEmpty(etTypeWork)) {
                        HFAUtils.showToast(this, "Please " + etTypeWork.getHint());
                    } else if (EditTextEmptyChecker.isEmpty(etTypeOfConstruction)) {
                        HFAUtils.showToast(this, "Please " + etTypeOfConstruction.getHint());
                    } else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction)) {
                        HFAUtils.showToast(this, "Please " + etSizeOfConstruction.getHint());
                    } else if (EditTextEmptyChecker.isEmpty(etStockYadrDistrict)) {
                        HFAUtils.showToast(this, "Please " + etStockYadrDistrict.getHint());
                    } else {
                        showDialogWithList(5);
                    }
                } else {
                    HFAUtils.showToast(this, "Stockyards Not Available");
                }
                break;
            case R.id.etTypeOfConstruction:
                if (typeOfConstructions == null || typeOfConstructions.size() <= 0) {
                    HFAUtils.showToast(activity, "Type of Constructions not available");
                } else if (EditTextEmptyChecker.isEmpty(etTypeWork)) {
                    HFAUtils.showToast(this, "Please " + etTypeWork.getHint());
                } else {
                    showDialogWithList(1);
                }
                break;


            case R.id.etTypeWork:
                if (typeOfWorks == null || typeOfWorks.size() <= 0) {
                    HFAUtils.showToast(activity, "Type of works not available");
                } else {
                    showDialogWithList(0);
                }
                break;
            case R.id.btnSubmit:
                checkValidation();
                break;


        }
    }

    /**
     * Returns the ANDROID_ID on Android 10 and later, the telephony device ID below that when
     * READ_PHONE_STATE is granted, and "" otherwise. Callers store the result in Preferences even
     * when it is empty.
     */
    @SuppressLint("HardwareIds")
    public String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String uuid = "";
        // From Android 10 the device id is no longer readable, so the ANDROID_ID is used instead
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            uuid = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {


            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                // getDeviceId needs READ_PHONE_STATE, checked just above; without it uuid stays
                // "".
                uuid = telephonyManager.getDeviceId();
            }

        }

        return uuid;

    }


    /**
     * Parses a number from text: null or empty gives 0 and unparsable text gives -1, so "4.50"
     * gives 4.5 and "4.5 MT" gives -1. Callers treat 0 as no value, so -1 is the only sign of a
     * bad number, and it flows into prices and the 4.5 extent check.
     */
    public double parseQuantity(String aQty) {
        double parsedNumber = 0;
        try {
            if (aQty == null || aQty.length() <= 0) {
                parsedNumber = 0;
            } else {
                parsedNumber = Double.parseDouble(aQty);
            }
        } catch (Exception e) {
            parsedNumber = -1;
        }
        return parsedNumber;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 123, getDeviceLocation runs once for every granted location
        // permission, so it can run more than once for a single request. Request code 101 reads
        // the device ID.
        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS) {
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is granted.");
                        if (!Manifest.permission.CAMERA.equals(permissions[i])) {
                            getDeviceLocation();
                        }
                    } else {
                        Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is denied.");
                    }
                }
            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_READ_PHONE_STATE) {
            // Runs whatever the grant result: on Android 10 and later the ANDROID_ID is read
            // anyway, while below that a denial gives an empty ID.
            imei = getIMEI(activity);
            Preferences.getIns().setIMEI(imei);
            Log.d("IMEI_NUMBER", String.valueOf(imei));
        }
    }

    /**
     * The toolbar's up arrow behaves like the back button; returning true marks the navigation as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
