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
import com.ap.sand.activities.bulk.BundleUserMobilePutter;
import com.ap.sand.models.requests.OrderCheckRequest;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.latestupdates.TblNotificationli;
import com.ap.sand.models.responses.mandals.Mandalli;
import com.ap.sand.models.responses.preference_hours.Price;
import com.ap.sand.models.responses.samplequantity.SandQuantityli;
import com.ap.sand.models.responses.savedlocations.DatesStockyardsli;
import com.ap.sand.models.responses.stockyards.TblStockyardMasterPriceli;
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

/**
 * Sand order screen with door delivery. onCreate binds the views, checks GPS, starts the location
 * and phone-state permission flows, and sends the order check.
 */
public class GcDoorDeliveryOrder_Old extends AppCompatActivity {

    @BindView(R.id.layoutStockDetails)
    public LinearLayout layoutStockDetails;
    private FirebaseAnalytics mFirebaseAnalytics;
    private static final String TAG = GcDoorDeliveryOrder_Old.class.getSimpleName();
    /**
     * Permission request codes must differ from each other so results can be told apart. They must
     * also fit in the lower 16 bits accepted by permission requests.
     */
    private static final int REQUEST_MULTIPLE_PERMISSIONS = 123;
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    private List<Masterli> typeOfWorks = new ArrayList<>();
    private List<com.ap.sand.models.responses.construction.Masterli> typeOfConstructions = new ArrayList<>();
    private List<com.ap.sand.models.responses.sqfts.Masterli> sizeOfConstructions = new ArrayList<>();
    private List<Price> preferenceHoursList = new ArrayList<>();
    private List<SandQuantityli> quantitiesList = new ArrayList<>();
    /**
     * These selection fields start as empty strings, not null.
     */
    private String selectedTypeOfWork = "";
    private String selectedTypeOfWorkCode = "";
    private String selectedTypeOfConstructionName = "";
    private String selectedTypeOfConstructionCode = "";
    private String selectedSizeOfConstructionName = "";
    private String selectedSizeOfConstructionCode = "";
    private String selectedQuantityName = "";
    private String selectedQuantityCode = "";
    private List<Masterlist> stockyardDistrictsList = new ArrayList<>();
    private String selectedStockyardDistrictName = "";
    private String selectedStockyardDistrictCode = "";
    private List<TblStockyardMasterPriceli> stockyardsList = new ArrayList<>();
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

    @BindView(R.id.llDoorDeliveryDetails)
    public LinearLayout llDoorDeliveryDetails;
    @BindView(R.id.etDeliveryDistrict)
    public EditText etDeliveryDistrict;
    @BindView(R.id.etDeliveryLocation)
    public EditText etDeliveryLocation;
    @BindView(R.id.etTypeWork)
    public EditText etTypeWork;
    @BindView(R.id.tvNetPayment)
    public TextView tvNetPayment;
    @BindView(R.id.tvPricePerMT)
    public TextView tvPricePerMT;
    @BindView(R.id.tvSandPrice)
    public TextView tvSandPrice;
    @BindView(R.id.etDeliveryHours)
    public EditText tvDeliveryHours;
    @BindView(R.id.etDeliveryGeoAddress)
    public EditText etDeliveryGeoAddress;
    @BindView(R.id.etDeliveryLandMark)
    public EditText etDeliveryLandMark;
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
    @BindView(R.id.tvDeliveryCharges)
    public TextView tvTransportCost;
    @BindView(R.id.tvSandStockyardName)
    public TextView tvSandStockyardName;
    private Dialog dialog;
    /**
     * These stay null until a location is set, so read them only after that.
     */
    public LatLng deliveryLatLng, stockyardLatLng, currentLatLng;
    private IntentFilter mIntentFilter;
    public GcDoorDeliveryOrder_Old activity;
    private ListView lv_data;
    private Location mLastKnownLocation;
    private LocationCallback locationCallback;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private TblCUSTOMERREGli regUserDetails;
    public Geocoder geocoder;
    public String sandOrderNumber = "";
    public String constructionCode = "";
    public String deliveryText = "";
    public String maxPermittedQuantity = "";
    public String fullName = "";
    public String deliveryDistrictCode = "";
    public String drivingDistance = "";
    public String consignorName = "";
    public String stockyardId = "";
    public String bookingId = "";
    public String imei = "";
    private String selectedHours = "";
    private String selectedHoursSNo = "";
    /**
     * Stockyard price and available quantity are held as strings, starting empty.
     */
    private String stocyardPrice = "";
    private String avialableQuantity = "";

    private List<TblNotificationli> bookingTimeUpdates = new ArrayList<>();

    private List<DatesStockyardsli> savedLocationsList = new ArrayList<>();
    private List<com.ap.sand.models.responses.stockyard_latlongs.TblStockyardMasterPriceli> newStockyardsList = new ArrayList<>();
    private String stockyardLatitude = "";
    private String stockyardLongitude = "";
    private String selectedDeliveryLatitude = "";
    private String selectedDeliveryLongitude = "";

    private boolean doorDeliveryAvailability = false;
    private boolean quantityDeliveryAvailability = false;
    private List<SandQuantityli> vehiclesList = new ArrayList<>();
    private String selectedQuantity = "";
    private String selectedVehicle = "";
    private String selectedLocation = "";
    /**
     * Both start at 0 until a distance or time value is stored.
     */
    private Integer distInMeters = 0;
    private Integer timeInMSeconds = 0;
    /**
     * The three amounts start at 0.0 until prices are calculated.
     */
    private double transportAmount = 0.0;
    private double sandAmount = 0.0;
    private double totalAmount = 0.0;
    private String transportCharge = "";
    private List<Quantity> quantitiesLoadList = new ArrayList<>();
    private double sandPrice = 0.0;
    private String time = "";
    private String geoAddress = "";
    public String addressText = "";
    public String localityText = "";
    public List<Address> addresses = new ArrayList<>();

    public Dialog popupDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because the next line and later calls use activity as the Context, so it must
        // not be null by then.
        activity = this;
        // Runs before setContentView, so whatever it sets for the saved app language is already in
        // place when the layout is inflated.
        HFAUtils.loadText(this, LanguagePreferences.getAppLanguage(activity, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_gc_door_delivery_order);
        // ButterKnife.bind must come after setContentView. Binding earlier finds no inflated
        // views, and the required @BindView fields fail to bind.
        ButterKnife.bind(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // onCreate runs again on every recreation, including configuration changes, so this event
        // is logged each time.
        BundleUserMobilePutter.putItem(bundle, "item_id", "item_name", "GCFirstOrderActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar only after setSupportActionBar, so these calls
        // must stay below it.
        getSupportActionBar().setTitle("Sand Order");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        final LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // A disabled GPS provider only triggers the alert. The rest of onCreate still runs.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }

        // The geocoder is created before the location request starts, so the field is already
        // non-null by the time the location is requested.
        geocoder = new Geocoder(activity, Locale.getDefault());
        // The location is requested only when the permissions are already granted. Otherwise
        // nothing is fetched from here.
        if (isRequiredPermissionsAdded()) {
            getDeviceLocation();
        }

        // imei starts as an empty string and nothing in onCreate assigns it before this check. So
        // the phone-state permission flow always runs on creation.
        if (imei.isEmpty()) {
            readPhoneStatePermission();
        }
        LinearLayout layout = findViewById(R.id.ll_stockyard_details);
        OrderCheckRequest orderCheckRequest = new OrderCheckRequest();
        orderCheckRequest.setFTYPE("7");
        // The order check is built from the user ID stored in Preferences. FTYPE is sent exactly
        // as written.
        orderCheckRequest.setUsername(Preferences.getIns().getUserID());
        getOrderCheck(orderCheckRequest);

    }

}
