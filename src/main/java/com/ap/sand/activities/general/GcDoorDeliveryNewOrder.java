package com.ap.sand.activities.general;

import android.app.Dialog;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.BundleUserMobilePutter;
import com.ap.sand.adapters.GCStockyardsAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.CurrentTimeRequest;
import com.ap.sand.models.requests.HoursRequest;
import com.ap.sand.models.requests.LatestUpdateRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.OrderCheckRequest;
import com.ap.sand.models.requests.QuantityDeliveryRequest;
import com.ap.sand.models.requests.QuantityLoadRequest;
import com.ap.sand.models.requests.SavedLocationRequest;
import com.ap.sand.models.requests.StockAvailabilityRequest;
import com.ap.sand.models.requests.StockyardLatLongsRequest;
import com.ap.sand.models.requests.WorkRequest;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.latestupdates.TblNotificationli;
import com.ap.sand.models.responses.mandals.Mandalli;
import com.ap.sand.models.responses.preference_hours.Price;
import com.ap.sand.models.responses.samplequantity.SandQuantityli;
import com.ap.sand.models.responses.savedlocations.DatesStockyardsli;
import com.ap.sand.models.responses.stock_availability.TblStockyardMasterPriceli;
import com.ap.sand.models.responses.userdetails.TblCUSTOMERREGli;
import com.ap.sand.models.responses.villages.Panchyatli;
import com.ap.sand.models.responses.work.Masterli;
import com.ap.sand.models.responses.work.Quantity;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Activity for placing a door-delivery sand order. It implements
 * GCStockyardsAdapter.CallbackInterface so the stockyard list adapter can call back into it, and
 * exposes its private state to listeners through the static accessors below.
 */
public class GcDoorDeliveryNewOrder extends AppCompatActivity implements GCStockyardsAdapter.CallbackInterface {
    /**
     * ButterKnife needs bound fields that are neither private nor static. The field name differs
     * from the view id; binding goes by the id alone.
     */
    @BindView(R.id.tvDeliveryCharges)
    public TextView tvTransportCost;

    @BindView(R.id.cbRobot)
    public CheckBox cbRobot;

    @BindView(R.id.tvPricePerMT)
    public TextView tvPricePerMT;
    @BindView(R.id.llDeliveryLocation)
    public LinearLayout llDeliveryLocation;
    @BindView(R.id.etDeliveryLocation)
    public EditText etDeliveryLocation;

    @BindView(R.id.etStockyard)
    public EditText etStockyard;
    @BindView(R.id.etStockYadrDistrict)
    public EditText etStockYadrDistrict;
    @BindView(R.id.etTypeWork)
    public EditText etTypeWork;
    @BindView(R.id.etTypeOfConstruction)
    public EditText etTypeOfConstruction;
    @BindView(R.id.etSizeOfConstruction)
    public EditText etSizeOfConstruction;
    @BindView(R.id.etReqSandQuantity)
    public EditText etReqSandQuantity;
    @BindView(R.id.tvNetPayment)
    public TextView tvNetPayment;
    @BindView(R.id.etDeliveryVehicleType)
    public EditText etDeliveryVehicleType;
    @BindView(R.id.llDoorDeliveryDetails)
    public LinearLayout llDoorDeliveryDetails;
    @BindView(R.id.etDeliveryGeoAddress)
    public EditText etDeliveryGeoAddress;
    @BindView(R.id.etDeliveryLandMark)
    public EditText etDeliveryLandMark;
    @BindView(R.id.cbDeclaration)
    public CheckBox cbDeclaration;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;

    /**
     * Declared type must match the view with this id in the layout, or binding fails with a cast
     * error.
     */
    @BindView(R.id.svSandOrder)
    public ScrollView clSandOrder;
    @BindView(R.id.layoutStockDetails)
    public LinearLayout layoutStockDetails;
    @BindView(R.id.tvSandAlreadySold)
    public TextView tvSandAlreadySold;
    @BindView(R.id.tvSandAvailableQuantity)
    public TextView tvSandAvailableQuantity;
    @BindView(R.id.tvMaxPermitedQuantity)
    public TextView tvMaxPermitedQuantity;
    @BindView(R.id.tvSandInSelling)
    public TextView tvSandInSelling;
    /**
     * Declared EditText despite its prefix; the type must match the view in the layout.
     */
    @BindView(R.id.etDeliveryHours)
    public EditText tvDeliveryHours;
    @BindView(R.id.tvSandStockyardName)
    public TextView tvSandStockyardName;
    @BindView(R.id.tvDrivingDistance)
    public TextView tvDrivingDistance;
    @BindView(R.id.tvDeliveryTime)
    public TextView tvDeliveryTime;
    @BindView(R.id.tvSandPrice)
    public TextView tvSandPrice;
    /**
     * All three are null until assigned.
     */
    public LatLng sourceLatLng;
    public LatLng destinationLatLng;
    public LatLng currentLatLng;
    private List<TblStockyardMasterPriceli> stockyardsNewList = new ArrayList<>();
    private static final String TAG = "GcDoorDeliveryNewOrder";
    /**
     * The two request codes only need to differ from each other so permission results can be told
     * apart.
     */
    private static final int REQUEST_MULTIPLE_PERMISSIONS = 123;
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    public List<Address> addressList = new ArrayList<>();
    private TblCUSTOMERREGli regUserDetails;
    private List<Masterli> typeOfWorks = new ArrayList<>();
    /**
     * Several response classes share simple names such as Masterli and TblStockyardMasterPriceli,
     * so all but the imported one are written with their full package.
     */
    private List<com.ap.sand.models.responses.construction.Masterli> typeOfConstructions = new ArrayList<>();
    private List<com.ap.sand.models.responses.sqfts.Masterli> sizeOfConstructions = new ArrayList<>();
    private List<Price> preferenceHoursList = new ArrayList<>();
    private List<SandQuantityli> quantitiesList = new ArrayList<>();
    private String selectedTypeOfWork = "";
    private String selectedTypeOfWorkCode = "";
    private String selectedTypeOfConstructionName = "";
    private String selectedTypeOfConstructionCode = "";
    private String selectedSizeOfConstructionName = "";
    private String selectedSizeOfConstructionCode = "";
    private String selectedQuantityName = "";
    private String selectedQuantityCode = "";
    public Dialog popupDialog, bookingDialog;
    public AutoCompleteTextView autoCompleteLocation;
    /**
     * Passed to verifyWithRecaptcha each time cbRobot is ticked.
     */
    public String recaptchaSiteKey = "YOUR_RECAPTCHA_SITE_KEY";
    public TblStockyardMasterPriceli selectedStockyard;
    private List<Masterlist> stockyardDistrictsList = new ArrayList<>();
    private String selectedStockyardDistrictName = "";
    private String selectedStockyardDistrictCode = "";
    private List<com.ap.sand.models.responses.stockyards.TblStockyardMasterPriceli> stockyardsList = new ArrayList<>();
    private String selectedStockyardName = "";
    private String selectedStockyardId = "";
    private List<com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli> stockyardsDetailsList = new ArrayList<>();
    private List<Masterlist> districtsList = new ArrayList<>();
    private List<Mandalli> mandalsList = new ArrayList<>();
    private List<Panchyatli> villagesList = new ArrayList<>();
    private String selectedDistrictName = "";
    private String selectedDistrictCode = "";
    private String selectedROrU = "";
    private String ruralorUrban = "";
    private String selectedMandalName = "";
    private String selectedMandalCode = "";
    private String selectedVillageName = "";
    private String selectedVillageCode = "";
    private String selectedLocalityName = "";
    private String selectedLocalityCode = "";
    public GcDoorDeliveryNewOrder context;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private Location mLastKnownLocation;
    private Dialog dialog, locationNotFoundDialog;
    private ListView lv_data;
    private IntentFilter mIntentFilter;
    public Geocoder geocoder;
    public String district = "";
    public String constructionType = "";
    public String selectedVillageFilter = "";
    public String mandal = "";
    public String district2 = "";
    public String districtCodeText = "";
    public String ruralUrban = "";
    public String pinCode = "";
    public String lastStockyardId = "";
    public String quantityCodeText = "";
    private String stocyardPrice = "", avialableQuantity = "";
    public String deliveryCharge = "";
    private List<TblNotificationli> bookingTimeUpdates = new ArrayList<>();
    private List<DatesStockyardsli> savedLocationsList = new ArrayList<>();
    private List<com.ap.sand.models.responses.stockyard_latlongs.TblStockyardMasterPriceli> newStockyardsList = new ArrayList<>();
    private FirebaseAnalytics mFirebaseAnalytics;
    private String stockyardLatitude = "";
    private String stockyardLongitude = "";
    private String selectedDeliveryLatitude = "";
    private String selectedDeliveryLongitude = "";
    private String selectedHours = "";
    private String selectedHoursSNo = "";
    private LocationCallback locationCallback;
    /**
     * Both stay false until their setters record otherwise.
     */
    private boolean doorDeliveryAvailability = false;
    private boolean quantityDeliveryAvailability = false;
    private List<SandQuantityli> vehiclesList = new ArrayList<>();
    private String selectedQuantity = "", selectedVehicle = "", selectedLocation = "";
    /**
     * Boxed Integers starting at 0; storing null here would make any arithmetic on them throw on
     * unboxing.
     */
    private Integer distInMeters = 0, timeInMSeconds = 0;
    private double transportAmount = 0, sandAmount = 0, totalAmount = 0;
    private String transportCharge = "";
    private List<Quantity> quantitiesLoadList = new ArrayList<>();
    private double sandPrice = 0;
    private String time = "";
    private String geoAddress = "";
    public String addressText = "";
    public String placeText = "";
    private boolean requiredQuantitySelected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Assigned first because the next line and the listeners below use context; moved later,
        // loadText would receive null.
        context = this;
        // Runs before setContentView, so whatever it applies for the stored language is in place
        // before the layout is inflated.
        HFAUtils.loadText(context, LanguagePreferences.getAppLanguage(context, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_gc_door_delivery_order);
        // ButterKnife fills every @BindView field here, so this must follow setContentView and
        // come before any use of those views. The cbRobot listener set below would hit a null
        // field if the order were swapped.
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        // The event names this screen as GCFirstOrderActivity in analytics.
        BundleUserMobilePutter.putUserMobile(params, FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME, "GCFirstOrderActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns null until setSupportActionBar has run, so these three calls
        // must stay after it.
        getSupportActionBar().setTitle(getResources().getString(R.string.sand_order));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Created once here so later calls reuse one dialog with the fullscreen style.
        locationNotFoundDialog = new Dialog(GcDoorDeliveryNewOrder.this, R.style.DialogFullscreen);
        // Uses the locale in effect when the activity is created; a later locale change does not
        // affect this instance.
        geocoder = new Geocoder(GcDoorDeliveryNewOrder.this, Locale.getDefault());
        // Location and phone-state reads start only when the permissions are already granted;
        // otherwise onCreate starts neither.
        if (isRequiredPermissionsAdded()) {
            getDeviceLocation();
            readPhoneStatePermission();
        }


        cbRobot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cbRobot.isChecked()) {
                    // Ticking the box only starts an asynchronous check. The box stays ticked
                    // whatever the outcome, and only a non-empty token turns its text green.
                    SafetyNet.getClient(context).verifyWithRecaptcha(recaptchaSiteKey)
                            .addOnSuccessListener(new OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse>() {
                                @Override
                                public void onSuccess(SafetyNetApi.RecaptchaTokenResponse response) {
                                    // An empty token is neither reported nor coloured, so the text
                                    // keeps its previous colour.
                                    if (!response.getTokenResult().isEmpty()) {
                                        HFAUtils.showToast(context, "Successfully Verified . . .");
                                        cbRobot.setTextColor(android.graphics.Color.GREEN);
                                    }
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    // Only ApiException carries a status code; any other exception
                                    // is logged by its message alone.
                                    if (e instanceof ApiException) {
                                        // An error occurred when communicating with the
                                        // reCAPTCHA service; log its status code.
                                        ApiException apiException = (ApiException) e;
                                        int statusCode = apiException.getStatusCode();
                                        Log.d(GcDoorDeliveryNewOrder.getTag(), "Error: " + CommonStatusCodes
                                                .getStatusCodeString(statusCode));
                                    } else {
                                        // A different, unknown type of error occurred.
                                        Log.d(GcDoorDeliveryNewOrder.getTag(), "Error: " + e.getMessage());
                                    }
                                }
                            });
                } else {
                    // Unticking resets the colour only; nothing recorded by an earlier success is
                    // undone here.
                    cbRobot.setTextColor(android.graphics.Color.BLACK);
                }
            }
        });
        LinearLayout llStockyardDetails = (LinearLayout) findViewById(R.id.ll_stockyard_details);
        CurrentTimeRequest currentTimeRequest = new CurrentTimeRequest();
        currentTimeRequest.setFTYPE("1");
        // Last step of onCreate, so the request goes out only after the views, dialogs and
        // geocoder above exist.
        getCurrentNewTime(currentTimeRequest);
    }

    // Static accessors used by the callbacks and listeners of this activity.

    public static void requestQuantityLoads(GcDoorDeliveryNewOrder parent, QuantityLoadRequest quantityLoadRequest) {
        parent.getQuantityLoads(quantityLoadRequest);
    }

    public static double getTotalAmount(GcDoorDeliveryNewOrder parent) {
        return parent.totalAmount;
    }

    public static boolean isDoorDeliveryAvailability(GcDoorDeliveryNewOrder parent) {
        return parent.doorDeliveryAvailability;
    }

    /**
     * Each setter below stores param1 and returns it, so a call can stand wherever a plain field
     * assignment could.
     */
    public static double setTotalAmount(GcDoorDeliveryNewOrder parent, double param1) {
        parent.totalAmount = param1;
        return param1;
    }

    public static boolean setDoorDeliveryAvailability(GcDoorDeliveryNewOrder parent, boolean param1) {
        parent.doorDeliveryAvailability = param1;
        return param1;
    }

    public static List getSizeOfConstructionsList(GcDoorDeliveryNewOrder parent) {
        return parent.sizeOfConstructions;
    }

    public static void requestDistricts(GcDoorDeliveryNewOrder parent, CommonDropDownInput commonDropDownInput) {
        parent.getDistricts(commonDropDownInput);
    }

    public static List getPreferenceHoursList(GcDoorDeliveryNewOrder parent) {
        return parent.preferenceHoursList;
    }

    public static boolean isQuantityDeliveryAvailability(GcDoorDeliveryNewOrder parent) {
        return parent.quantityDeliveryAvailability;
    }

    /**
     * param1 is a raw List, so its element type is not checked on assignment. A list of the wrong
     * type fails only when an element is later cast.
     */
    public static List setPreferenceHoursList(GcDoorDeliveryNewOrder parent, List param1) {
        parent.preferenceHoursList = param1;
        return param1;
    }

    public static boolean setQuantityDeliveryAvailability(GcDoorDeliveryNewOrder parent, boolean param1) {
        parent.quantityDeliveryAvailability = param1;
        return param1;
    }

    public static List setSizeOfConstructionsList(GcDoorDeliveryNewOrder parent, List param1) {
        parent.sizeOfConstructions = param1;
        return param1;
    }

    public static void requestTypeOfWorks(GcDoorDeliveryNewOrder parent, WorkRequest workRequest) {
        parent.getTypeOfWorks(workRequest);
    }

    /**
     * mLastKnownLocation has no initial value, so this returns null until a location has been
     * stored; callers must handle null.
     */
    public static Location getLastKnownLocation(GcDoorDeliveryNewOrder parent) {
        return parent.mLastKnownLocation;
    }

    public static void requestPreferenceHours(GcDoorDeliveryNewOrder parent, HoursRequest hoursRequest) {
        parent.getPreferenceHours(hoursRequest);
    }

    public static Location setLastKnownLocation(GcDoorDeliveryNewOrder parent, Location param1) {
        parent.mLastKnownLocation = param1;
        return param1;
    }

    public static double getSandPrice(GcDoorDeliveryNewOrder parent) {
        return parent.sandPrice;
    }

    /**
     * Null until setLocationCallback or other code stores a callback.
     */
    public static LocationCallback getLocationCallback(GcDoorDeliveryNewOrder parent) {
        return parent.locationCallback;
    }

    public static void requestQuantityDeliveryStatus(GcDoorDeliveryNewOrder parent, QuantityDeliveryRequest quantityDeliveryRequest) {
        parent.getQuantityDeliveryStatus(quantityDeliveryRequest);
    }

    public static LocationCallback setLocationCallback(GcDoorDeliveryNewOrder parent, LocationCallback param1) {
        parent.locationCallback = param1;
        return param1;
    }

    public static List getStockyardDistrictsList(GcDoorDeliveryNewOrder parent) {
        return parent.stockyardDistrictsList;
    }

    /**
     * The field has no initializer, so this returns null until the client is assigned.
     */
    public static FusedLocationProviderClient getFusedLocationProviderClient(GcDoorDeliveryNewOrder parent) {
        return parent.mFusedLocationProviderClient;
    }

    public static List setStockyardDistrictsList(GcDoorDeliveryNewOrder parent, List param1) {
        parent.stockyardDistrictsList = param1;
        return param1;
    }

    /**
     * Delivery coordinates are kept as strings and start empty until a delivery point is chosen.
     */
    public static String getSelectedDeliveryLatitude(GcDoorDeliveryNewOrder parent) {
        return parent.selectedDeliveryLatitude;
    }

    public static List getMandalsList(GcDoorDeliveryNewOrder parent) {
        return parent.mandalsList;
    }

    public static String getSelectedDeliveryLongitude(GcDoorDeliveryNewOrder parent) {
        return parent.selectedDeliveryLongitude;
    }

    public static List setMandalsList(GcDoorDeliveryNewOrder parent, List param1) {
        parent.mandalsList = param1;
        return param1;
    }

    public static String getSelectedStockyardName(GcDoorDeliveryNewOrder parent) {
        return parent.selectedStockyardName;
    }

    public static void requestMandals(GcDoorDeliveryNewOrder parent, MastersRequest mastersRequest) {
        parent.getMandals(mastersRequest);
    }

    public static String getSelectedLocation(GcDoorDeliveryNewOrder parent) {
        return parent.selectedLocation;
    }

    public static List getVillagesList(GcDoorDeliveryNewOrder parent) {
        return parent.villagesList;
    }

    public static String getSelectedHours(GcDoorDeliveryNewOrder parent) {
        return parent.selectedHours;
    }

    public static List setVillagesList(GcDoorDeliveryNewOrder parent, List param1) {
        parent.villagesList = param1;
        return param1;
    }

    public static void requestBookingTimeAlert(GcDoorDeliveryNewOrder parent, LatestUpdateRequest latestUpdateRequest) {
        parent.getBookingTimeAlert(latestUpdateRequest);
    }

    public static void requestVillages(GcDoorDeliveryNewOrder parent, MastersRequest mastersRequest) {
        parent.getVillages(mastersRequest);
    }

    public static void requestSizeOfConstructions(GcDoorDeliveryNewOrder parent, WorkRequest workRequest) {
        parent.getSizeOfConstructions(workRequest);
    }

    public static void requestNewStockyards(GcDoorDeliveryNewOrder parent, StockyardLatLongsRequest stockyardLatLongsRequest) {
        parent.getNewStockyards(stockyardLatLongsRequest);
    }

    public static void requestCurrentTime(GcDoorDeliveryNewOrder parent, CurrentTimeRequest currentTimeRequest) {
        parent.getCurrentTime(currentTimeRequest);
    }

    public static void requestSavedLocations(GcDoorDeliveryNewOrder parent, SavedLocationRequest savedLocationRequest) {
        parent.getSavedLocations(savedLocationRequest);
    }

    public static List getBookingTimeUpdates(GcDoorDeliveryNewOrder parent) {
        return parent.bookingTimeUpdates;
    }

    public static List getTypeOfConstructionsList(GcDoorDeliveryNewOrder parent) {
        return parent.typeOfConstructions;
    }

    public static List setBookingTimeUpdates(GcDoorDeliveryNewOrder parent, List param1) {
        parent.bookingTimeUpdates = param1;
        return param1;
    }

    public static void requestOrderCheck(GcDoorDeliveryNewOrder parent, OrderCheckRequest orderCheckRequest) {
        parent.getOrderCheck(orderCheckRequest);
    }

    public static void invokeShowBookingTimeDialog(GcDoorDeliveryNewOrder parent, String message) {
        parent.showBookingTimeDialog(message);
    }

    public static List setTypeOfConstructions(GcDoorDeliveryNewOrder parent, List param1) {
        parent.typeOfConstructions = param1;
        return param1;
    }

    public static void requestCurrentNewTime(GcDoorDeliveryNewOrder parent, CurrentTimeRequest currentTimeRequest) {
        parent.getCurrentNewTime(currentTimeRequest);
    }

    public static List getSavedLocationsList(GcDoorDeliveryNewOrder parent) {
        return parent.savedLocationsList;
    }

    public static List getStockyardsNewList(GcDoorDeliveryNewOrder parent) {
        return parent.stockyardsNewList;
    }

    public static List setSavedLocationsList(GcDoorDeliveryNewOrder parent, List param1) {
        parent.savedLocationsList = param1;
        return param1;
    }

    public static List setStockyardsNewList(GcDoorDeliveryNewOrder parent, List param1) {
        parent.stockyardsNewList = param1;
        return param1;
    }

    public static void invokeShowNoLocationDialog(GcDoorDeliveryNewOrder parent, String message) {
        parent.showNoLocationDialog(message);
    }

    public static void invokeShowStockAvailabilityDialog(GcDoorDeliveryNewOrder parent, List stockAvailability) {
        parent.showStockAvailabilityDialog(stockAvailability);
    }

    /**
     * Delegates to the instance method of the same name; the static form takes the activity
     * explicitly so callers need no other access to it.
     */
    public static void invokeDialogItemClick3(GcDoorDeliveryNewOrder parent, AdapterView param1, View param2, int param3, long param4) {
        parent.invokeDialogItemClick3(param1, param2, param3, param4);
    }

    public static String getStockyardLatitude(GcDoorDeliveryNewOrder parent) {
        return parent.stockyardLatitude;
    }

    public static void requestStockAvailability(GcDoorDeliveryNewOrder parent, StockAvailabilityRequest stockAvailabilityRequest) {
        parent.getStockAvailability(stockAvailabilityRequest);
    }

    public static void invokeDialogItemClick6(GcDoorDeliveryNewOrder parent, AdapterView param1, View param2, int param3, long param4) {
        parent.invokeDialogItemClick6(param1, param2, param3, param4);
    }
}
