/*
 * Runs the first sand order form. On start it asks the server which order screen applies, and only
 * the answer id 0 with check 0 keeps the user here and loads the type-of-work list. Each pick in
 * the chain work, construction, size, stockyard district, stockyard and quantity clears the later
 * fields and fetches the next list over Retrofit. Delivery uses either the registered address
 * fetched from the server or one built from district, rural/urban, mandal and village lists, and a
 * district with door delivery moves the user to GcDoorDeliveryOrder_Old. Submit validates in a
 * fixed order, checks booking time with the server, then books and opens GcPaymentActivity.
 * Instance fields carry the selections between dialog handlers and network callbacks, and
 * Preferences carries location and device ID into the booking.
 */
package com.ap.sand.activities.general;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.LocationRequestFactory;
import com.ap.sand.activities.bulk.BundleHelper;
import com.ap.sand.activities.bulk.EditTextEmptyChecker;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.DistrictsAdapter;
import com.ap.sand.adapters.MandalsAdapter;
import com.ap.sand.adapters.VillagesAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.CurrentTimeRequest;
import com.ap.sand.models.requests.GCOrderBookingRequest;
import com.ap.sand.models.requests.LatestUpdateRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.OrderCheckRequest;
import com.ap.sand.models.requests.RequireQuantityRequest;
import com.ap.sand.models.requests.StockyarAlertRequest;
import com.ap.sand.models.requests.StockyardDetailsRequest;
import com.ap.sand.models.requests.StockyardRequest;
import com.ap.sand.models.requests.UserDetailsRequest;
import com.ap.sand.models.requests.WorkRequest;
import com.ap.sand.models.responses.CurrentTimeResponse;
import com.ap.sand.models.responses.GCOrderBookingResponse;
import com.ap.sand.models.responses.OrderCheckResponse;
import com.ap.sand.models.responses.construction.TypeOfConstructionResponse;
import com.ap.sand.models.responses.districts.DistrictsData;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.latestupdates.LatestUpdatesResponse;
import com.ap.sand.models.responses.latestupdates.TblNotificationli;
import com.ap.sand.models.responses.mandals.Mandalli;
import com.ap.sand.models.responses.mandals.MandalsData;
import com.ap.sand.models.responses.samplequantity.QuantityResponse;
import com.ap.sand.models.responses.samplequantity.SandQuantityli;
import com.ap.sand.models.responses.sqfts.SizeOfConstructionResponse;
import com.ap.sand.models.responses.stockyardalert.StockyardAlertResaponse;
import com.ap.sand.models.responses.stockyarddetails.StockyardDetailsResponse;
import com.ap.sand.models.responses.stockyards.StockyardResponse;
import com.ap.sand.models.responses.stockyards.TblStockyardMasterPriceli;
import com.ap.sand.models.responses.userdetails.TblCUSTOMERREGli;
import com.ap.sand.models.responses.userdetails.UserDetailsResponse;
import com.ap.sand.models.responses.villages.Panchyatli;
import com.ap.sand.models.responses.villages.VillagesData;
import com.ap.sand.models.responses.work.Masterli;
import com.ap.sand.models.responses.work.TypeOfWorkResponse;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GcFirstOrderActivity extends AppCompatActivity {
    /**
     * Request code for the phone-state request made in readPhoneStatePermission. When a result
     * with this code arrives, onRequestPermissionsResult reads the device ID whatever the user
     * granted or denied.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    private static final String TAG = "GcFirstOrderActivity";
    /**
     * Request code for the location and camera request made in isRequiredPermissionsAdded. Results
     * under this code start getDeviceLocation once for each granted entry.
     */
    private static final int REQUEST_MULTIPLE_PERMISSIONS = 123;
    /**
     * Dialog type codes for showDialogWithList. They run from 0 to 9 with no gaps, and the
     * keyboard check at the end of showDialogWithList tests that range, so a new type outside 0..9
     * would not hide the keyboard.
     */
    private static final int TYPE_OF_WORKS_DIALOG = 0;
    private static final int TYPE_OF_CONSTRUCTION_DIALOG = 1;
    private static final int SIZE_OF_CONSTRUCTION_DIALOG = 2;
    private static final int REQUIRED_QUANTITY_DIALOG = 3;
    private static final int STOCKYARD_DISTRICTS_DIALOG = 4;
    private static final int STOCKYARDS_DIALOG = 5;
    private static final int DELIVERY_DISTRICTS_DIALOG = 6;
    private static final int ROU_DIALOG = 7;
    private static final int MANDALS_DIALOG = 8;
    private static final int VILLAGES_DIALOG = 9;
    /**
     * Coordinates of the last fix as decimal strings, "" until getDeviceLocation has a location.
     * The booking request reads the copies saved in Preferences, not these fields.
     */
    public String latitude = "", longitude = "";
    /**
     * Geocoder results for the current fix. Only the first entry is read. If getFromLocation
     * throws, the list keeps whatever it held before, which is empty on the first run.
     */
    public List<Address> addresses = new ArrayList<>();
    /**
     * Device ID from getIMEI. It starts as "", so onCreate always goes through
     * readPhoneStatePermission, which either reads it at once or asks for permission first.
     */
    public String imei = "";
    /**
     * This activity, assigned first in onCreate so inner callbacks and helpers can pass it
     * wherever a Context or Activity is needed.
     */
    public GcFirstOrderActivity context;
    /**
     * Maximum permitted quantity as text: the size-of-construction ID times 5. For example, ID "4"
     * gives "20". It is sent as PERMITQUANTITY.
     */
    public String permitQuantity = "";
    /**
     * Values that getCurrentTime copies into the booking. The registered-address reply fills
     * customerName, address, landmark and pincode, and the booking uses them only when rbYes is
     * checked. districtId and ruralUrban are set by either path. mandalId and gpWardId are sent
     * only for rbNo; rbYes sends "0" for both. stockyardId and requiredQuantityCode come from the
     * stockyard and quantity lists.
     */
    public String customerName = "", districtId = "", ruralUrban = "", mandalId = "", gpWardId = "",
            address = "", landmark = "", pincode = "", stockyardId = "", requiredQuantityCode = "";
    /**
     * Sand price text from the stockyard details reply, or "" when the reply had none or failed.
     * parseAmount turns "" into 0, so the net payment works out to 0.0 until a price arrives.
     */
    private String stocyardPrice = "";
    /**
     * Dialog built by showTimingAlertDialog. showLocationDetailsDialog declares its own local
     * dialog with the same name and does not touch this field.
     */
    public Dialog timingAlertDialog;
    public LatLng currentLatLng;
    public Geocoder geocoder;
    /**
     * Codes of the chosen work, construction and size entries, copied from the matching selected*
     * fields. getCurrentTime sends them with the booking.
     */
    public String typeOfWorkCode = "";
    public String typeOfConstructionCode = "";
    public String sizeOfConstructionCode = "";
    /**
     * ButterKnife.bind in onCreate fills the annotated views below. They are null before that
     * call, so nothing may touch them earlier.
     */
    @BindView(R.id.tvNetPayment)
    public TextView tvNetPayment;
    @BindView(R.id.etName)
    public EditText etName;
    /**
     * Panel with the registered address labels. It is shown when rbYes is checked and hidden when
     * rbNo is checked.
     */
    @BindView(R.id.rdAsDelivery)
    public LinearLayout rdAsDelivery;
    @BindView(R.id.llSyardTable)
    public LinearLayout llSyardTable;
    /**
     * Panel for typing a delivery address. checkValidation looks at its fields only while rbNo is
     * checked and this panel is visible.
     */
    @BindView(R.id.lldeliveryAddress)
    public LinearLayout lldeliveryAddress;
    /**
     * Shows permitQuantity once a size of construction has been picked.
     */
    @BindView(R.id.tvMaxPermitedQuantity)
    public TextView tvMaxPermitedQuantity;
    /**
     * Scroll view holding the whole form. getOrderCheck makes it visible only for the reply id 0
     * and check 0.
     */
    @BindView(R.id.svSandOrder)
    public ScrollView clSandOrder;
    /**
     * Stock details block. Changing the address choice hides it. Picking a stockyard shows it at
     * once, before the details reply has filled its labels.
     */
    @BindView(R.id.layoutStockDetails)
    public LinearLayout layoutStockDetails;
    @BindView(R.id.etTypeWork)
    public EditText etTypeWork;
    @BindView(R.id.etTypeOfConstruction)
    public EditText etTypeOfConstruction;
    @BindView(R.id.etDistrict)
    public EditText etDistrict;
    @BindView(R.id.etMandal)
    public EditText etMandal;
    @BindView(R.id.llNoDelivery)
    public LinearLayout llNoDelivery;
    @BindView(R.id.etEmailId)
    public EditText etEmailId;
    @BindView(R.id.etStockYadrDistrict)
    public EditText etStockYadrDistrict;
    @BindView(R.id.etStockyard)
    public EditText etStockyard;
    /**
     * Shows the sand price from the first stockyard details entry, or NA when that entry has no
     * price.
     */
    @BindView(R.id.tvPricePerMT)
    public TextView tvPricePerMT;
    @BindView(R.id.etRoU)
    public EditText etRoU;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    /**
     * Declaration box. getStockyardAlerts shows it with the server's text when the reply type is
     * "D". While it is visible, checkValidation refuses to go on until it is checked.
     */
    @BindView(R.id.cbDeclaration)
    public CheckBox cbDeclaration;
    @BindView(R.id.tvGpOrWord)
    public TextView tvGpOrWord;
    @BindView(R.id.etVillage)
    public EditText etVillage;
    @BindView(R.id.etAddress)
    public EditText etAddress;
    @BindView(R.id.etLandmark)
    public EditText etLandmark;
    @BindView(R.id.etPincode)
    public EditText etPincode;
    @BindView(R.id.etMobile)
    public EditText etMobile;
    @BindView(R.id.etSizeOfConstruction)
    public EditText etSizeOfConstruction;
    @BindView(R.id.etReqSandQuantity)
    public EditText etReqSandQuantity;
    @BindView(R.id.rgAddress)
    public RadioGroup rgAddress;
    /**
     * tvName through tvPincode show the registered user's details from getRegisteredUserDetails,
     * with NA for empty values. The mandal and GP/ward labels receive IDs rather than names.
     */
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvMobile)
    public TextView tvMobile;
    @BindView(R.id.tvDistrictLabel)
    public TextView tvDistrict;
    @BindView(R.id.tvRoU)
    public TextView tvRoU;
    @BindView(R.id.tvMandalOrMuncipality)
    public TextView tvMandalOrMuncipality;
    @BindView(R.id.tvAddressOrDNo)
    public TextView tvAddressOrDNo;
    @BindView(R.id.tvLandmark)
    public TextView tvLandmark;
    @BindView(R.id.tvPincode)
    public TextView tvPincode;
    /**
     * These four labels show the chosen stockyard's name, selling balance, sold amount and extent,
     * all taken from the first entry of the details reply.
     */
    @BindView(R.id.tvSandStockyardName)
    public TextView tvSandStockyardName;
    @BindView(R.id.tvSandInSelling)
    public TextView tvSandInSelling;
    @BindView(R.id.tvSandAlreadySold)
    public TextView tvSandAlreadySold;
    @BindView(R.id.tvSandAvailableQuantity)
    public TextView tvSandAvailableQuantity;
    /**
     * Container for the rows that createTable builds. onCreate looks it up by ID instead of
     * binding it with ButterKnife.
     */
    public LinearLayout stockyardDetailsLayout;
    /**
     * The list dialog most recently built by showDialogWithList. Each selection handler cancels it
     * after storing the pick.
     */
    public Dialog listDialog;
    /**
     * Row views made by createTable. All five arrays share one index per stockyard row, so entry i
     * of each array belongs to the same row.
     */
    public TextView[] stockyardNameViews, availableQuantityViews, soldViews, sellingViews, sandPriceViews;
    private Dialog dialog;
    /**
     * Result of the last door delivery check: true when the reply code was "100", false for any
     * other code. An HTTP error or a failure leaves it unchanged.
     */
    private boolean doorDeliveryAvailability;
    private Location mLastKnownLocation;
    /**
     * Callback for the single location update requested when no last location exists. It is kept
     * in a field so that it can unregister itself from inside onLocationResult.
     */
    private LocationCallback locationCallback;
    /**
     * ListView of the dialog built most recently. Every selection handler acts only when its
     * parent is this exact view. showTimingAlertDialog reassigns it as well, so after that call an
     * older list dialog's clicks no longer match.
     */
    private ListView lv_data;
    private FirebaseAnalytics mFirebaseAnalytics;
    private IntentFilter mIntentFilter;
    /**
     * First record of the registered user details reply. The whole registered-address path reads
     * from it.
     */
    private TblCUSTOMERREGli regUserDetails;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * Address text built as feature, locality, admin area, country and postal code joined by
     * commas, and saved to Preferences.
     */
    private String geoAddress = "";
    /**
     * Master lists read by showDialogWithList. A "100" reply replaces the whole list. Any other
     * reply code clears it. After an HTTP error or a network failure, the previous list stays.
     */
    private List<Masterli> typeOfWorks = new ArrayList<>();
    private List<com.ap.sand.models.responses.construction.Masterli> typeOfConstructions = new ArrayList<>();
    private List<com.ap.sand.models.responses.sqfts.Masterli> sizeOfConstructions = new ArrayList<>();
    private List<SandQuantityli> quantitiesList = new ArrayList<>();
    /**
     * getDistricts fills this list. Both the stockyard-district dialog and the delivery-district
     * dialog read it.
     */
    private List<Masterlist> stockyardDistrictsList = new ArrayList<>();
    private String selectedStockyardDistrictName = "", selectedStockyardDistrictCode = "";
    private List<TblStockyardMasterPriceli> stockyardsList = new ArrayList<>();
    /**
     * Entries from the stockyard details reply. Only the first entry is used to fill the labels,
     * the price and the available quantity.
     */
    private List<com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli> stockyardsDetailsList = new ArrayList<>();
    private List<Masterlist> districtsList = new ArrayList<>();
    /**
     * Mandals and villages for the current district and area, filled by getMandals and
     * getVillages. The searchable dialogs read them.
     */
    private List<Mandalli> mandalsList = new ArrayList<>();
    private List<Panchyatli> villagesList = new ArrayList<>();
    /**
     * Delivery district, picked from the list or taken from the registered details. The name
     * appears in the door delivery sheet. The code goes into the mandal, village and stockyard
     * requests.
     */
    private String selectedDistrictName = "", selectedDistrictCode = "";
    /**
     * Current picks, each kept as a display name and a code. A handler sets its own pair and
     * blanks the text of later fields, but the later pairs keep their old values until the user
     * picks those fields again.
     */
    private String selectedTypeOfWork = "", selectedTypeOfWorkCode = "", selectedTypeOfConstructionName = "",
            selectedTypeOfConstructionCode = "", selectedSizeOfConstructionName = "", selectedSizeOfConstructionCode = "",
            selectedQuantityName = "", selectedQuantityCode = "", selectedStockyardName = "", selectedStockyardId = "",
            selectedROrU = "", ruralorUrban = "", selectedMandalName = "", selectedMandalCode = "",
            selectedVillageName = "", selectedVillageCode = "", selectedLocalityName = "", selectedLocalityCode = "";
    /**
     * Stockyard extent text from the details reply. The quantity field opens its list only when
     * parseAmount of this value is at least 4.5, so "" (0) and text that fails to parse (-1) both
     * block it.
     */
    private String avialableQuantity = "";
    /**
     * Notifications from the booking-time reply. Only the first one is shown.
     */
    private List<TblNotificationli> bookingTimeUpdates = new ArrayList<>();

    /**
     * Builds the screen and starts three independent flows: the location fix, the device ID and
     * the order check. It also wires the address radio group.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before anything else, because the language loader, the permission helpers and
        // every callback below use it.
        context = this;
        // Passes the saved APP_LANGUAGE value, or "" when none is saved, to HFAUtils.loadText
        // before the layout is inflated.
        HFAUtils.loadText(context, LanguagePreferences.getAppLanguage(context, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_gc_first_order);
        // Has to follow setContentView, because ButterKnife looks up the annotated views in the
        // inflated layout.
        ButterKnife.bind(this);

        // Logs a SELECT_CONTENT analytics event for this screen. BundleHelper fills the item ID
        // and item name keys of the bundle.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        BundleHelper.putUserMobile(bundle, FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME,
                "GCFirstOrderActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Sand Order");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Offers the settings dialog only when the GPS provider is off. The form goes on loading
        // either way.
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            buildAlertMessageNoGps();

        // Created before getDeviceLocation starts, because that method's completion callback calls
        // geocoder.getFromLocation.
        geocoder = new Geocoder(context, Locale.getDefault());

        // If a permission is missing, isRequiredPermissionsAdded requests it and returns false.
        // The location fetch then waits for onRequestPermissionsResult.
        if (isRequiredPermissionsAdded())
            getDeviceLocation();

        // The field still holds its initial "" here, so this branch runs on every creation of the
        // screen.
        if (imei.isEmpty()) {
            readPhoneStatePermission();
        }

        // The order check runs before any master list is loaded. Its reply decides whether this
        // form is shown or another order screen is opened.
        OrderCheckRequest orderCheckRequest = new OrderCheckRequest();
        orderCheckRequest.setFTYPE("7");
        orderCheckRequest.setUsername(Preferences.getIns().getUserID());

        getOrderCheck(orderCheckRequest);

        // Looked up by ID because it is not a bound view. createTable adds its rows here.
        stockyardDetailsLayout = findViewById(R.id.ll_stockyard_details);
        // Both branches blank the stockyard district and stockyard fields and hide the stock
        // details. A stockyard picked under one address choice must therefore be picked again
        // after switching.
        rgAddress.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Registered address: shows the stored-address panel and fetches the user's
                    // details. When a district ID comes back, that fetch also runs the door
                    // delivery check.
                    case R.id.rbYes:
                        lldeliveryAddress.setVisibility(View.GONE);
                        etStockYadrDistrict.setText("");
                        etStockyard.setText("");
                        rdAsDelivery.setVisibility(View.VISIBLE);
                        layoutStockDetails.setVisibility(View.GONE);
                        UserDetailsRequest userDetailsRequest = new UserDetailsRequest();
                        userDetailsRequest.setFTYPE("1");
                        userDetailsRequest.setUsername(Preferences.getIns().getUserID());
                        getRegisteredUserDetails(userDetailsRequest);
                        break;
                    // Typed address: shows the entry panel and loads the districts list that both
                    // district dialogs read.
                    case R.id.rbNo:
                        etStockYadrDistrict.setText("");
                        etStockyard.setText("");
                        lldeliveryAddress.setVisibility(View.VISIBLE);
                        rdAsDelivery.setVisibility(View.GONE);
                        layoutStockDetails.setVisibility(View.GONE);
                        CommonDropDownInput districtInput = new CommonDropDownInput();
                        getDistricts(districtInput);
                        break;
                }
            }
        });
    }

    /**
     * Asks the user to turn on location. Yes opens the system location settings on top of this
     * screen, and No just closes the alert. setCancelable(false) stops the back key from
     * dismissing it.
     */
    private void buildAlertMessageNoGps() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.gps_enable_settings))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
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
     * The message uses selectedDistrictName, not the parameter, so that field must be set before
     * the call. The sheet cannot be cancelled; OK is the only way out, and it replaces this screen
     * with GcDoorDeliveryOrder_Old.
     */
    public void showBottomSheetDialog(String district) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setCancelable(false);
        View sheetView = context.getLayoutInflater().inflate(R.layout.dialog_door_delivery_availablility, null);
        final Button btnOk = sheetView.findViewById(R.id.btn_dialog_bottom_sheet_ok);
        TextView tvDoorDeliveryAlert = sheetView.findViewById(R.id.tvDoorDeliveryAlert);
        tvDoorDeliveryAlert.setText("AP Sand Portal Providing Sand Door Delivery for " + selectedDistrictName +
                " District." + "\n\nPlease Book Sand with your Geographical Address as Sand Delivery address");
        bottomSheetDialog.setContentView(sheetView);

        // OK is the only way out of the sheet, because setCancelable(false) was set above.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, GcDoorDeliveryOrder_Old.class));
                // finish() removes this screen from the back stack, so back from the door delivery
                // screen does not return to this form.
                context.finish();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * One handler, bound by ButterKnife, for every tap-to-pick field and for submit. A list opens
     * only when its data is loaded and every earlier field in the chain has text. Otherwise a
     * toast asks for the first empty field, built from "Please " plus that field's hint.
     */
    @OnClick(value = {R.id.etTypeWork, R.id.etTypeOfConstruction, R.id.etSizeOfConstruction,
            R.id.etReqSandQuantity, R.id.etStockYadrDistrict, R.id.etStockyard, R.id.etDistrict,
            R.id.etRoU, R.id.etMandal, R.id.etVillage, R.id.btnSubmit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.etTypeWork:
                // The first field in the chain. It needs only its list, which getOrderCheck starts
                // loading.
                if (typeOfWorks != null && typeOfWorks.size() > 0) {
                    showDialogWithList(TYPE_OF_WORKS_DIALOG);
                } else {
                    HFAUtils.showToast(context, "Type of works not available");
                }
                break;

            case R.id.etTypeOfConstruction:
                if (typeOfConstructions != null && typeOfConstructions.size() > 0) {
                    // Type of construction needs type of work first. Its list comes from the
                    // request sent when a type of work is picked.
                    if (EditTextEmptyChecker.isEmpty(etTypeWork))
                        HFAUtils.showToast(GcFirstOrderActivity.this, "Please " +
                                etTypeWork.getHint());
                    else
                        showDialogWithList(TYPE_OF_CONSTRUCTION_DIALOG);
                } else {
                    HFAUtils.showToast(context, "Type of Constructions not available");
                }
                break;

            case R.id.etSizeOfConstruction:
                if (sizeOfConstructions != null && sizeOfConstructions.size() > 0) {
                    if (EditTextEmptyChecker.isEmpty(etTypeWork))
                        HFAUtils.showToast(GcFirstOrderActivity.this, "Please " +
                                etTypeWork.getHint());
                    else if (EditTextEmptyChecker.isEmpty(etTypeOfConstruction))
                        HFAUtils.showToast(GcFirstOrderActivity.this, "Please " +
                                etTypeOfConstruction.getHint());
                    else
                        showDialogWithList(SIZE_OF_CONSTRUCTION_DIALOG);
                } else {
                    HFAUtils.showToast(context, "Sizes of construction not available");
                }
                break;

            case R.id.etReqSandQuantity:
                // The stock gate comes before the list check. An extent of "3.2" gives 3.2 and
                // blocks the list. An extent of "" gives 0 and blocks as well. Only 4.5 or more
                // lets the quantity list open.
                if (parseAmount(avialableQuantity) < 4.5) {
                    HFAUtils.showToast(context, "Available Quantities is less than 4.5(MT)");
                } else if (quantitiesList != null && quantitiesList.size() > 0) {
                    showDialogWithList(REQUIRED_QUANTITY_DIALOG);
                } else {
                    HFAUtils.showToast(context, "Required Quantities not available");
                }
                break;

            case R.id.etStockYadrDistrict:
                if (stockyardDistrictsList != null && stockyardDistrictsList.size() > 0) {
                    if (EditTextEmptyChecker.isEmpty(etTypeWork))
                        HFAUtils.showToast(GcFirstOrderActivity.this, "Please " +
                                etTypeWork.getHint());
                    else if (EditTextEmptyChecker.isEmpty(etTypeOfConstruction))
                        HFAUtils.showToast(GcFirstOrderActivity.this, "Please " +
                                etTypeOfConstruction.getHint());
                    else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction))
                        HFAUtils.showToast(GcFirstOrderActivity.this, "Please " +
                                etSizeOfConstruction.getHint());
                    else
                        showDialogWithList(STOCKYARD_DISTRICTS_DIALOG);
                } else {
                    HFAUtils.showToast(context, "Stockyard Districts not available");
                }
                break;

            case R.id.etStockyard:
                if (stockyardsList != null && stockyardsList.size() > 0) {
                    if (EditTextEmptyChecker.isEmpty(etTypeWork))
                        HFAUtils.showToast(GcFirstOrderActivity.this, "Please " +
                                etTypeWork.getHint());
                    else if (EditTextEmptyChecker.isEmpty(etTypeOfConstruction))
                        HFAUtils.showToast(GcFirstOrderActivity.this, "Please " +
                                etTypeOfConstruction.getHint());
                    else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction))
                        HFAUtils.showToast(GcFirstOrderActivity.this, "Please " +
                                etSizeOfConstruction.getHint());
                    else if (EditTextEmptyChecker.isEmpty(etStockYadrDistrict))
                        HFAUtils.showToast(GcFirstOrderActivity.this, "Please " +
                                etStockYadrDistrict.getHint());
                    else
                        showDialogWithList(STOCKYARDS_DIALOG);
                } else {
                    HFAUtils.showToast(GcFirstOrderActivity.this, "Stockyards Not Available");
                }
                break;

            // No guard here. If getDistricts has not filled the list yet, an empty dialog opens.
            case R.id.etDistrict:
                showDialogWithList(DELIVERY_DISTRICTS_DIALOG);
                break;

            case R.id.etRoU:
                // Rural/urban needs a delivery district, because the mandal request that follows
                // the pick sends selectedDistrictCode.
                if (EditTextEmptyChecker.isEmpty(etDistrict))
                    HFAUtils.showToast(GcFirstOrderActivity.this, "Please " + etDistrict.getHint());
                else
                    showDialogWithList(ROU_DIALOG);
                break;

            case R.id.etMandal:
                // Mandal needs district and rural/urban, which are the two filters of the mandal
                // request.
                if (EditTextEmptyChecker.isEmpty(etDistrict))
                    HFAUtils.showToast(GcFirstOrderActivity.this, "Please " + etDistrict.getHint());
                else if (EditTextEmptyChecker.isEmpty(etRoU))
                    HFAUtils.showToast(GcFirstOrderActivity.this, "Please " + etRoU.getHint());
                else
                    showDialogWithList(MANDALS_DIALOG);
                break;

            case R.id.etVillage:
                // Village needs district, rural/urban and mandal, which together make up the
                // village request.
                if (EditTextEmptyChecker.isEmpty(etDistrict))
                    HFAUtils.showToast(GcFirstOrderActivity.this, "Please " + etDistrict.getHint());
                else if (EditTextEmptyChecker.isEmpty(etRoU))
                    HFAUtils.showToast(GcFirstOrderActivity.this, "Please " + etRoU.getHint());
                else if (EditTextEmptyChecker.isEmpty(etMandal))
                    HFAUtils.showToast(GcFirstOrderActivity.this, "Please " + etMandal.getHint());
                else
                    showDialogWithList(VILLAGES_DIALOG);
                break;

            // Submit only validates here. A request goes out only after every check passes.
            case R.id.btnSubmit:
                checkValidation();
                break;
        }
    }

    /**
     * Checks the fields in form order and stops at the first gap with a single toast, so each tap
     * reports one problem. Address fields are checked only when rbNo is checked and the entry
     * panel is visible. Among them, a pincode shorter than six characters, for example "5200", is
     * rejected. The declaration must be checked only while the box is visible. When everything
     * passes, no booking is sent yet: the server time check runs first.
     */
    private void checkValidation() {
        if (EditTextEmptyChecker.isEmpty(etTypeWork))
            HFAUtils.showToast(GcFirstOrderActivity.this, "Please " + etTypeWork.getHint());
        else if (EditTextEmptyChecker.isEmpty(etTypeOfConstruction))
            HFAUtils.showToast(GcFirstOrderActivity.this, "Please " + etTypeOfConstruction.getHint());
        else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction))
            HFAUtils.showToast(GcFirstOrderActivity.this, "Please " + etSizeOfConstruction.getHint());
        else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction))
            HFAUtils.showToast(GcFirstOrderActivity.this, "Please " + etSizeOfConstruction.getHint());
        else if (rgAddress.getCheckedRadioButtonId() == -1)
            HFAUtils.showToast(GcFirstOrderActivity.this, "Please Check Delivery Address");
        else if (rgAddress.getCheckedRadioButtonId() == R.id.rbNo && lldeliveryAddress.getVisibility() == View.VISIBLE &&
                EditTextEmptyChecker.isEmpty(etName))
            HFAUtils.showToast(GcFirstOrderActivity.this, etName.getHint().toString());
        else if (rgAddress.getCheckedRadioButtonId() == R.id.rbNo && lldeliveryAddress.getVisibility() == View.VISIBLE &&
                EditTextEmptyChecker.isEmpty(etDistrict))
            HFAUtils.showToast(GcFirstOrderActivity.this, etDistrict.getHint().toString());
        else if (rgAddress.getCheckedRadioButtonId() == R.id.rbNo && lldeliveryAddress.getVisibility() == View.VISIBLE &&
                EditTextEmptyChecker.isEmpty(etRoU))
            HFAUtils.showToast(GcFirstOrderActivity.this, etRoU.getHint().toString());
        else if (rgAddress.getCheckedRadioButtonId() == R.id.rbNo && lldeliveryAddress.getVisibility() == View.VISIBLE &&
                EditTextEmptyChecker.isEmpty(etMandal))
            HFAUtils.showToast(GcFirstOrderActivity.this, etMandal.getHint().toString());
        else if (rgAddress.getCheckedRadioButtonId() == R.id.rbNo && lldeliveryAddress.getVisibility() == View.VISIBLE &&
                EditTextEmptyChecker.isEmpty(etVillage))
            HFAUtils.showToast(GcFirstOrderActivity.this, etVillage.getHint().toString());
        else if (rgAddress.getCheckedRadioButtonId() == R.id.rbNo && lldeliveryAddress.getVisibility() == View.VISIBLE &&
                EditTextEmptyChecker.isEmpty(etAddress))
            HFAUtils.showToast(GcFirstOrderActivity.this, etAddress.getHint().toString());
        else if (rgAddress.getCheckedRadioButtonId() == R.id.rbNo && lldeliveryAddress.getVisibility() == View.VISIBLE &&
                EditTextEmptyChecker.isEmpty(etLandmark))
            HFAUtils.showToast(GcFirstOrderActivity.this, etLandmark.getHint().toString());
        else if (rgAddress.getCheckedRadioButtonId() == R.id.rbNo && lldeliveryAddress.getVisibility() == View.VISIBLE &&
                EditTextEmptyChecker.isEmpty(etPincode))
            HFAUtils.showToast(GcFirstOrderActivity.this, etPincode.getHint().toString());
        else if (rgAddress.getCheckedRadioButtonId() == R.id.rbNo && lldeliveryAddress.getVisibility() == View.VISIBLE &&
                etPincode.getText().toString().trim().length() < 6)
            HFAUtils.showToast(context, "Please Enter Valid Pincode");

        else if (EditTextEmptyChecker.isEmpty(etStockYadrDistrict))
            HFAUtils.showToast(GcFirstOrderActivity.this, etStockYadrDistrict.getHint().toString());
        else if (EditTextEmptyChecker.isEmpty(etStockyard))
            HFAUtils.showToast(GcFirstOrderActivity.this, etStockyard.getHint().toString());
        else if (EditTextEmptyChecker.isEmpty(etReqSandQuantity))
            HFAUtils.showToast(GcFirstOrderActivity.this, etReqSandQuantity.getHint().toString());
        else if (cbDeclaration.getVisibility() == View.VISIBLE && !cbDeclaration.isChecked())
            HFAUtils.showToast(GcFirstOrderActivity.this, "Please Confirm Declaration");
        else {
            // The reply code decides the next step. "1" builds and sends the booking. Any other
            // code shows the booking-time notice.
            CurrentTimeRequest currentTimeRequest = new CurrentTimeRequest();
            currentTimeRequest.setFTYPE("1");
            getCurrentTime(currentTimeRequest);
        }
    }

    /**
     * Blanks the stockyard district, stockyard, quantity and net payment text. The selected*
     * codes, stocyardPrice and avialableQuantity keep their values.
     */
    private void clearAll() {
        etStockYadrDistrict.setText("");
        etStockyard.setText("");
        etReqSandQuantity.setText("");
        tvNetPayment.setText("");
    }

    /**
     * Builds one table row per stockyard entry into stockyardDetailsLayout and keeps each row's
     * five TextViews in the parallel arrays. An empty or null list produces one row with NA in
     * every column. It shows the name, extent, sold amount, selling balance and price of each
     * entry.
     */
    private void createTable(List<TblStockyardMasterPriceli> list) {
        if (list != null && list.size() > 0) {
            // Cleared first so that repeated calls replace the rows instead of appending to them.
            stockyardDetailsLayout.removeAllViews();
            int size = list.size();
            stockyardNameViews = new TextView[size];
            availableQuantityViews = new TextView[size];
            soldViews = new TextView[size];
            sellingViews = new TextView[size];
            sandPriceViews = new TextView[size];
            for (int i = 0; i < size; i++) {
                // Inflated with no parent. addView below attaches the row to the container.
                View row = getLayoutInflater().inflate(R.layout.table_row, null);
                stockyardNameViews[i] = (TextView) row.findViewById(R.id.tvStockyard);
                availableQuantityViews[i] = (TextView) row.findViewById(R.id.tvAvlQuantity);
                soldViews[i] = (TextView) row.findViewById(R.id.tvSold);
                sellingViews[i] = (TextView) row.findViewById(R.id.tvSelling);
                sandPriceViews[i] = (TextView) row.findViewById(R.id.tvSanPrice);
                // Numeric values are prefixed with "" so that setText receives text rather than a
                // resource ID.
                if (list.size() > 0) {
                    stockyardNameViews[i].setText(list.get(i).getEStockyardName());
                    availableQuantityViews[i].setText("" + list.get(i).getSTOCKYARDEXTENT());
                    soldViews[i].setText(list.get(i).getSAND_SOLD());
                    sellingViews[i].setText(list.get(i).getSELLING_BAL());
                    sandPriceViews[i].setText("" + list.get(i).getSANDPRICE());
                }
                stockyardDetailsLayout.addView(row);
            }
        } else {
            // The fallback builds exactly one row so that the table is never left blank.
            stockyardDetailsLayout.removeAllViews();
            stockyardNameViews = new TextView[1];
            availableQuantityViews = new TextView[1];
            soldViews = new TextView[1];
            sellingViews = new TextView[1];
            sandPriceViews = new TextView[1];
            for (int i = 0; i < 1; i++) {
                View row = getLayoutInflater().inflate(R.layout.table_row, null);
                stockyardNameViews[i] = (TextView) row.findViewById(R.id.tvStockyard);
                availableQuantityViews[i] = (TextView) row.findViewById(R.id.tvAvlQuantity);
                soldViews[i] = (TextView) row.findViewById(R.id.tvSold);
                sellingViews[i] = (TextView) row.findViewById(R.id.tvSelling);
                sandPriceViews[i] = (TextView) row.findViewById(R.id.tvSanPrice);
                stockyardNameViews[i].setText("NA");
                availableQuantityViews[i].setText("NA");
                soldViews[i].setText("NA");
                sellingViews[i].setText("NA");
                sandPriceViews[i].setText("NA");
                stockyardDetailsLayout.addView(row);
            }
        }
    }

    /**
     * Builds a fresh list dialog for the given type and wires its rows to the matching selection
     * handler. Work, construction, size, quantity, stockyard and rural/urban rows are plain
     * strings, so their handlers index the backing list by position. District, mandal and village
     * rows are model objects, read through the adapter. Only mandals and villages get the search
     * box.
     */
    private void showDialogWithList(int dialogType) {
        try {
            // A new Dialog every call. The previous listDialog reference is simply replaced.
            listDialog = new Dialog(context);
            listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            listDialog.setContentView(R.layout.dialog_with_list);

            final TextView tv_selection = (TextView) listDialog.findViewById(R.id.tv_selecion_header);
            // requireNonNull throws when the dialog has no window. The catch at the end swallows
            // that, and no dialog appears.
            Objects.requireNonNull(listDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;

            // Sets the activity window, not the dialog, to keep the soft keyboard hidden.
            context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            final EditText et_search = (EditText) listDialog.findViewById(R.id.et_search);
            // Search is hidden by default. Only the mandal and village branches turn it back on.
            et_search.setVisibility(View.GONE);

            // Stored in the shared lv_data field, which every selection handler compares with its
            // parent argument.
            lv_data = (ListView) listDialog.findViewById(R.id.list_selection);
            if (dialogType == TYPE_OF_WORKS_DIALOG) {
                tv_selection.setText("Select Type Of Work *");
                ArrayList<String> listCategory = new ArrayList<>();
                if (typeOfWorks != null && typeOfWorks.size() > 0) {
                    for (int i = 0; i < typeOfWorks.size(); i++) {
                        listCategory.add(capitalize(typeOfWorks.get(i).getNAME()));
                    }
                }

                // A plain string adapter. onTypeOfWorkSelected therefore reads typeOfWorks by
                // position, which relies on the list being unfiltered and in the same order.
                ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item,
                        R.id.tv_list_adapetr, listCategory);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onTypeOfWorkSelected(parent, view, position, id);
                    }
                });
            } else if (dialogType == TYPE_OF_CONSTRUCTION_DIALOG) {
                tv_selection.setText("Select Type Of Construction*");
                ArrayList<String> listCategory = new ArrayList<>();
                for (int i = 0; i < typeOfConstructions.size(); i++) {
                    listCategory.add(capitalize(typeOfConstructions.get(i).getNAME()));
                }
                ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item,
                        R.id.tv_list_adapetr, listCategory);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onTypeOfConstructionSelected(parent, view, position, id);
                    }
                });
            } else if (dialogType == SIZE_OF_CONSTRUCTION_DIALOG) {
                tv_selection.setText("Select Size Of Construction(sft)*");
                ArrayList<String> listCategory = new ArrayList<>();
                for (int i = 0; i < sizeOfConstructions.size(); i++) {
                    listCategory.add(capitalize(sizeOfConstructions.get(i).getNAME()));
                }
                ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item,
                        R.id.tv_list_adapetr, listCategory);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onSizeOfConstructionSelected(parent, view, position, id);
                    }
                });
            } else if (dialogType == REQUIRED_QUANTITY_DIALOG) {
                tv_selection.setText("Select Required Sand Quantity(Tons)*");
                ArrayList<String> listCategory = new ArrayList<>();
                for (int i = 0; i < quantitiesList.size(); i++) {
                    listCategory.add(capitalize(quantitiesList.get(i).getSandQuantityNAME()));
                }
                ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item,
                        R.id.tv_list_adapetr, listCategory);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onQuantitySelected(parent, view, position, id);
                    }
                });
            } else if (dialogType == STOCKYARD_DISTRICTS_DIALOG) {
                tv_selection.setText("Select District *");

                // DistrictsAdapter holds Masterlist objects. The handler casts getItemAtPosition
                // instead of indexing a list.
                DistrictsAdapter adapter = new DistrictsAdapter(this);
                adapter.addAll(stockyardDistrictsList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onStockyardDistrictSelected(parent, view, position, id);
                    }
                });
            } else if (dialogType == STOCKYARDS_DIALOG) {
                tv_selection.setText("Select Stockyard*");
                ArrayList<String> listCategory = new ArrayList<>();
                // Stockyard names are shown as received, without capitalize.
                for (int i = 0; i < stockyardsList.size(); i++) {
                    listCategory.add(stockyardsList.get(i).getEStockyardName());
                }
                ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item,
                        R.id.tv_list_adapetr, listCategory);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onStockyardSelected(parent, view, position, id);
                    }
                });
            } else if (dialogType == DELIVERY_DISTRICTS_DIALOG) {
                tv_selection.setText("Select District *");

                DistrictsAdapter adapter = new DistrictsAdapter(this);
                // Reads the same stockyardDistrictsList that getDistricts fills, so both district
                // dialogs offer the same entries.
                adapter.addAll(stockyardDistrictsList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onDistrictSelected(parent, view, position, id);
                    }
                });
            } else if (dialogType == ROU_DIALOG) {
                tv_selection.setText("Select Rural / Urban");
                ArrayList<String> listCategory = new ArrayList<>();
                // onRuralUrbanSelected matches these labels, ignoring case, to produce the R and U
                // codes. Renaming a label would make that pick map to "".
                listCategory.add("Rural");
                listCategory.add("Urban");
                ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item,
                        R.id.tv_list_adapetr, listCategory);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onRuralUrbanSelected(parent, view, position, id);
                    }
                });
            } else if (dialogType == MANDALS_DIALOG) {
                tv_selection.setText("Select Mandal *");
                final MandalsAdapter adapter = new MandalsAdapter(this);
                adapter.addAll(mandalsList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onMandalSelected(parent, view, position, id);
                    }
                });
                // Each keystroke passes the full search text to the adapter's filter method.
                et_search.setVisibility(View.VISIBLE);
                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        adapter.filter(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            } else if (dialogType == VILLAGES_DIALOG) {
                tv_selection.setText("Select Village *");
                final VillagesAdapter adapter = new VillagesAdapter(this);
                adapter.addAll(villagesList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onVillageSelected(parent, view, position, id);
                    }
                });
                et_search.setVisibility(View.VISIBLE);
                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        adapter.filter(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }
            // the rural / urban list and unknown types leave the keyboard as it is
            if (dialogType != ROU_DIALOG && dialogType >= TYPE_OF_WORKS_DIALOG && dialogType <= VILLAGES_DIALOG)
                HFAUtils.hideKeyboard(context);
            // Cancelable, so back or a tap outside closes it without calling any handler. The
            // current values stay.
            listDialog.setCancelable(true);
            listDialog.show();
        } catch (Exception e) {
            // Every exception above is printed and swallowed. A failure leaves no dialog and shows
            // the user nothing.
            System.out.println("Exception.........." + e);
        }
    }

    /**
     * Maps the picked label to a code: "Rural" gives R, "Urban" gives U, and anything else gives
     * "". Both selectedROrU and the booking field ruralUrban receive it. It then blanks every
     * address field after this one and requests mandals.
     */
    private void onRuralUrbanSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            ruralorUrban = parent.getItemAtPosition(position).toString();
            etRoU.setText(ruralorUrban);
            Log.d("Selected_Position", String.valueOf(position));
            // The comparison ignores case, so "rural" and "RURAL" map to R as well.
            if (ruralorUrban.equalsIgnoreCase("Rural")) {
                selectedROrU = "R";
                ruralUrban = "R";
            } else if (ruralorUrban.equalsIgnoreCase("Urban")) {
                selectedROrU = "U";
                ruralUrban = "U";
            } else {
                selectedROrU = "";
                ruralUrban = "";
            }
            // The mandal and village text is blanked, but mandalId and gpWardId keep their old
            // codes until the user picks again.
            etMandal.setText("");
            etVillage.setText("");
            etAddress.setText("");
            etLandmark.setText("");
            etPincode.setText("");
            etEmailId.setText("");

            // FTYPE "3", with the delivery district code, the R/U code and an empty mandal filter.
            // The district code comes from onDistrictSelected.
            MastersRequest mastersRequest = new MastersRequest();
            mastersRequest.setFTYPE("3");
            mastersRequest.setFDISTRICT(selectedDistrictCode);
            mastersRequest.setFRURALURBAN(selectedROrU);
            mastersRequest.setFMANDAL("");
            getMandals(mastersRequest);
            Log.d("Selected", "Rural or Urban ......." + ruralorUrban);
            listDialog.cancel();
        }
    }

    /**
     * Stores the mandal name and code, sets mandalId for the booking, blanks the fields after the
     * mandal and requests that mandal's villages.
     */
    private void onMandalSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            // Skips positions at or beyond the adapter's count.
            if (position < parent.getCount()) {
                // The row object comes from the adapter, not from mandalsList.
                Mandalli selectedItem = (Mandalli) parent.getItemAtPosition(position);
                Log.d("Selected_Position", String.valueOf(position));
                selectedMandalName = selectedItem.getMANDALNAME();
                selectedMandalCode = selectedItem.getMANDALCODE();
                etMandal.setText(selectedMandalName);

                mandalId = selectedMandalCode;
                etVillage.setText("");
                etAddress.setText("");
                etLandmark.setText("");
                etPincode.setText("");
                etEmailId.setText("");
                // FTYPE "5", with district, area and mandal codes. getVillages replaces
                // villagesList when the reply arrives.
                MastersRequest mastersRequest = new MastersRequest();
                mastersRequest.setFTYPE("5");
                mastersRequest.setFDISTRICT(selectedDistrictCode);
                mastersRequest.setFRURALURBAN(selectedROrU);
                mastersRequest.setFMANDAL(selectedMandalCode);
                getVillages(mastersRequest);
                Log.d("Selected", "Mandal Name & Mandal Code......." + selectedMandalName + " " + selectedMandalCode);
                listDialog.cancel();
            }
        }
    }

    /**
     * The last pick in the address chain. It stores the village code as gpWardId and blanks the
     * typed fields after it. No request follows.
     */
    private void onVillageSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Panchyatli selectedItem = (Panchyatli) parent.getItemAtPosition(position);
                Log.d("Selected_Position", String.valueOf(position));
                // The village name is capitalised only for display. The code is kept exactly as
                // received.
                selectedVillageName = capitalize(selectedItem.getPANCHAYATHNAME());
                selectedVillageCode = selectedItem.getPANCHAYATHCODE();
                etVillage.setText(selectedVillageName);

                gpWardId = selectedVillageCode;
                etAddress.setText("");
                etLandmark.setText("");
                etPincode.setText("");
                etEmailId.setText("");
                Log.d("Selected", "Village Name & Village Code......." + selectedVillageName + " " + selectedVillageName);
                listDialog.cancel();
            }
        }
    }

    /**
     * Returns the number in the text: 0 for null or empty text, and -1 when parsing throws.
     * Examples: "4.5" gives 4.5, " 12 " gives 12.0 because parseDouble trims spaces, "" gives 0,
     * and "4.5 MT" gives -1. Callers compare the result with 4.5 or multiply it by another amount.
     */
    public double parseAmount(String amount) {
        if (amount != null && amount.length() > 0) {
            double returnValue = 0.0D;
            try {
                returnValue = Double.parseDouble(amount);
                return returnValue;
            } catch (Exception ignore) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * Computes the net payment from the picked quantity and the stockyard price, shows it, and
     * stores the quantity code for the booking.
     */
    private void onQuantitySelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                // quantitiesList is indexed by position, which matches the order of the string
                // list built in showDialogWithList.
                selectedQuantityName = capitalize(quantitiesList.get(position).getSandQuantityNAME());

                // The quantity is parsed from the display name, not the code. A name of "10" gives
                // 10.0. A name with letters gives -1, and the amount becomes the negated price.
                double quantity = parseAmount(selectedQuantityName);
                double stockyardPrice = parseAmount(this.stocyardPrice);
                // Example: quantity 10 and price "1250" give 12500.0, shown as "12500.0".
                // getCurrentTime later sends that text as the total amount.
                double amount = quantity * stockyardPrice;
                tvNetPayment.setText(String.valueOf(amount));

                // The code is what the booking carries, as both ESandQuantity and
                // REQUIREDQUANTITY.
                selectedQuantityCode = quantitiesList.get(position).getSandQuantityCODE();
                requiredQuantityCode = selectedQuantityCode;
                etReqSandQuantity.setText(selectedQuantityName);
                Log.d("Selected", "selectedQuantityName & selectedQuantityCode ......." + selectedQuantityName + " " + selectedQuantityCode);
                listDialog.cancel();
            }
        }
    }

    /**
     * Stores the work name and code, blanks construction, size and quantity, and requests the
     * construction list. The old typeOfConstructions list stays usable until that reply replaces
     * it.
     */
    private void onTypeOfWorkSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                selectedTypeOfWork = capitalize(typeOfWorks.get(position).getNAME());
                selectedTypeOfWorkCode = typeOfWorks.get(position).getCODE();
                etTypeWork.setText(selectedTypeOfWork);
                typeOfWorkCode = selectedTypeOfWorkCode;
                etTypeOfConstruction.setText("");
                etSizeOfConstruction.setText("");
                etReqSandQuantity.setText("");
                // FTYPE "1" with FCODE "101" is the request getTypeOfConstructions sends for the
                // construction list.
                WorkRequest workRequest = new WorkRequest();
                workRequest.setFTYPE("1");
                workRequest.setFCODE("101");
                workRequest.setUsername(Preferences.getIns().getUserID());
                getTypeOfConstructions(workRequest);
                Log.d("Selected", "selectedTypeOfWork Name & selectedTypeOfWork Code......." + selectedTypeOfWork + " " + selectedTypeOfWorkCode);
                listDialog.cancel();
            }
        }
    }

    /**
     * Stores the construction pick, blanks size and quantity, and requests the size list with
     * FCODE "102".
     */
    private void onTypeOfConstructionSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                selectedTypeOfConstructionName = capitalize(typeOfConstructions.get(position).getNAME());
                selectedTypeOfConstructionCode = typeOfConstructions.get(position).getCODE();
                typeOfConstructionCode = selectedTypeOfConstructionCode;
                etTypeOfConstruction.setText(selectedTypeOfConstructionName);
                etSizeOfConstruction.setText("");
                etReqSandQuantity.setText("");

                // Same request shape as the work step, but with FCODE "102".
                // getSizeOfConstructions replaces sizeOfConstructions when it answers.
                WorkRequest workRequest = new WorkRequest();
                workRequest.setFTYPE("1");
                workRequest.setFCODE("102");
                workRequest.setUsername(Preferences.getIns().getUserID());
                getSizeOfConstructions(workRequest);

                Log.d("Selected", "selectedTypeOfConstructionName & selectedTypeOfConstruction Code......." + selectedTypeOfConstructionName + " " + selectedTypeOfConstructionCode);
                listDialog.cancel();
            }
        }
    }

    /**
     * Stores the size pick and derives the permitted quantity from its ID. Later fields are
     * blanked except the stockyard ones, which keep their values.
     */
    private void onSizeOfConstructionSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                selectedSizeOfConstructionName = capitalize(sizeOfConstructions.get(position).getNAME());
                // Size entries use getID as their code, unlike the other lists, which use getCODE.
                // That ID also feeds the multiplication below.
                selectedSizeOfConstructionCode = sizeOfConstructions.get(position).getID();
                sizeOfConstructionCode = selectedSizeOfConstructionCode;
                etSizeOfConstruction.setText(selectedSizeOfConstructionName);

                // The ID must be a whole-number string. Integer.parseInt throws on anything else,
                // and nothing here catches it.
                int itemSFTPosition = Integer.parseInt(selectedSizeOfConstructionCode);
                // Example: ID "6" gives 30, which is shown in tvMaxPermitedQuantity and stored as
                // permitQuantity.
                itemSFTPosition = (itemSFTPosition) * (5);
                tvMaxPermitedQuantity.setText(String.valueOf(itemSFTPosition));
                permitQuantity = String.valueOf(itemSFTPosition);
                etReqSandQuantity.setText("");
                Log.d("Selected", "selectedSizeOfConstructionName & selectedSizeOfConstructionCode Code......." + selectedSizeOfConstructionName + " " + selectedSizeOfConstructionCode);
                listDialog.cancel();
            }
        }
    }

    /**
     * Stores the stockyard district, blanks stockyard and quantity, resets the payment text, and
     * requests the district's stockyards.
     */
    private void onStockyardDistrictSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Masterlist selectedItem = (Masterlist) parent.getItemAtPosition(position);
                Log.d("Selected_Position", String.valueOf(position));
                selectedStockyardDistrictName = capitalize(selectedItem.getDistrictName());
                // The district code comes from the Masterlist row, because this dialog uses
                // DistrictsAdapter rather than a string list.
                selectedStockyardDistrictCode = selectedItem.getDistrictCode();
                etStockYadrDistrict.setText(selectedStockyardDistrictName);
                etStockyard.setText("");
                etReqSandQuantity.setText("");
                // The payment is reset to "00.00" because the price depends on the stockyard,
                // which has just been blanked.
                tvNetPayment.setText("00.00");
                StockyardRequest stockyardRequest = new StockyardRequest();
                stockyardRequest.setFTYPE("1");
                stockyardRequest.setFDISTRICT(selectedStockyardDistrictCode);
                // RDISTRICT carries the delivery district code. It is "" when neither the district
                // list nor the registered details have set it.
                stockyardRequest.setRDISTRICT(selectedDistrictCode);
                stockyardRequest.setUsername(Preferences.getIns().getUserID());
                getStockyards(stockyardRequest);
                Log.d("Selected", "District Name & District Code......." + selectedStockyardDistrictName + " " + selectedStockyardDistrictCode);
                listDialog.cancel();
            }
        }
    }

    /**
     * Stores the stockyard, blanks the quantity, resets the payment and requests the stockyard's
     * details. Those details chain into the quantity list.
     */
    private void onStockyardSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                selectedStockyardName = stockyardsList.get(position).getEStockyardName();
                // stockyardId is what the booking sends as ESandStockyardID.
                selectedStockyardId = stockyardsList.get(position).getESTOCKYARDID();
                stockyardId = selectedStockyardId;
                etStockyard.setText(selectedStockyardName);
                etReqSandQuantity.setText("");
                tvNetPayment.setText("00.00");
                // FTYPE "4", with the stockyard district and stockyard ID. The mandal and area
                // filters are "".
                StockyardDetailsRequest stockyardRequest = new StockyardDetailsRequest();
                stockyardRequest.setFDISTRICT(selectedStockyardDistrictCode);
                stockyardRequest.setFTYPE("4");
                stockyardRequest.setFRURALURBAN("");
                stockyardRequest.setFSTOCKYARDID(selectedStockyardId);
                stockyardRequest.setUsername(Preferences.getIns().getUserID());
                stockyardRequest.setFMANDAL("");
                getStockyardDetails(stockyardRequest);
                // Shown before the details reply, so the labels keep their previous text until
                // that reply fills them.
                layoutStockDetails.setVisibility(View.VISIBLE);
                Log.d("Selected", "selectedStockyardName & selectedStockyardId......." + selectedStockyardName + " " + selectedStockyardId);
                listDialog.cancel();
            }
        }
    }

    /**
     * Stores the delivery district, sets districtId for the booking, blanks every field after the
     * district and runs the door delivery check.
     */
    private void onDistrictSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Masterlist selectedItem = (Masterlist) parent.getItemAtPosition(position);
                Log.d("Selected_Position", String.valueOf(position));
                selectedDistrictName = capitalize(selectedItem.getDistrictName());
                selectedDistrictCode = selectedItem.getDistrictCode();
                // districtId is set here for the typed-address path. The registered path sets it
                // in getRegisteredUserDetails.
                districtId = selectedDistrictCode;
                etDistrict.setText(selectedDistrictName);
                etRoU.setText("");
                etMandal.setText("");
                etVillage.setText("");
                etAddress.setText("");
                etLandmark.setText("");
                etPincode.setText("");
                etEmailId.setText("");
                // selectedDistrictName is already set above, which showBottomSheetDialog needs if
                // the check returns "100".
                CommonDropDownInput districtInput = new CommonDropDownInput();
                getDoorDeliveryStatus(districtInput);
                Log.d("Selected", "District Name & District Code......." + selectedDistrictName + " " + selectedStockyardDistrictCode);
                listDialog.cancel();
            }
        }
    }

    // Static bridges for FirstOrderItemClickListener, one per dialog type in the same order
    public static void onTypeOfWorkItemSelected(GcFirstOrderActivity activity, AdapterView parent, View view, int position, long id) { activity.onTypeOfWorkSelected(parent, view, position, id); }
    public static void onTypeOfConstructionItemSelected(GcFirstOrderActivity activity, AdapterView parent, View view, int position, long id) { activity.onTypeOfConstructionSelected(parent, view, position, id); }
    public static void onSizeOfConstructionItemSelected(GcFirstOrderActivity activity, AdapterView parent, View view, int position, long id) { activity.onSizeOfConstructionSelected(parent, view, position, id); }
    public static void onQuantityItemSelected(GcFirstOrderActivity activity, AdapterView parent, View view, int position, long id) { activity.onQuantitySelected(parent, view, position, id); }
    public static void onStockyardDistrictItemSelected(GcFirstOrderActivity activity, AdapterView parent, View view, int position, long id) { activity.onStockyardDistrictSelected(parent, view, position, id); }
    public static void onStockyardItemSelected(GcFirstOrderActivity activity, AdapterView parent, View view, int position, long id) { activity.onStockyardSelected(parent, view, position, id); }
    public static void onDistrictItemSelected(GcFirstOrderActivity activity, AdapterView parent, View view, int position, long id) { activity.onDistrictSelected(parent, view, position, id); }
    public static void onRuralUrbanItemSelected(GcFirstOrderActivity activity, AdapterView parent, View view, int position, long id) { activity.onRuralUrbanSelected(parent, view, position, id); }
    public static void onMandalItemSelected(GcFirstOrderActivity activity, AdapterView parent, View view, int position, long id) { activity.onMandalSelected(parent, view, position, id); }
    public static void onVillageItemSelected(GcFirstOrderActivity activity, AdapterView parent, View view, int position, long id) { activity.onVillageSelected(parent, view, position, id); }

    /**
     * Returns true only when coarse location, fine location and camera are all granted. Otherwise
     * it requests just the missing ones and returns false, and the answer arrives in
     * onRequestPermissionsResult under REQUEST_MULTIPLE_PERMISSIONS.
     */
    private boolean isRequiredPermissionsAdded() {
        String[] PERMISSIONS = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,

        };

        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : PERMISSIONS) {
            // Each permission is checked on its own, so a partial grant asks again only for the
            // rest.
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // toArray with an exactly sized array returns that array filled with the missing
            // permissions.
            ActivityCompat.requestPermissions(context, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_MULTIPLE_PERMISSIONS);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reads the last known location, saves the coordinates, and geocodes one address for them.
     * With no last location it asks for one fresh update, and when that update arrives the method
     * runs again.
     */
    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {
        // A new client on every call. The field is replaced, and the update callback uses
        // whichever client is current.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        mFusedLocationProviderClient.getLastLocation()
                .addOnCompleteListener(new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        // A failed task only shows a toast. No retry is made.
                        if (task.isSuccessful()) {
                            mLastKnownLocation = task.getResult();
                            // The last known location can be null. Then a single location update
                            // is requested below, and this runs again once it arrives.
                            if (!Geocoder.isPresent()) {
                                // Without a geocoder the method returns before any coordinates are
                                // saved, even when a location was found.
                                Toast.makeText(GcFirstOrderActivity.this,
                                        "No Geo Coder Available", Toast.LENGTH_LONG).show();
                                return;
                            }
                            if (mLastKnownLocation != null) {

                                // The LatLng is created only to split the location into the two
                                // decimal strings below.
                                currentLatLng = new LatLng(mLastKnownLocation.getLatitude(),
                                        mLastKnownLocation.getLongitude());
                                latitude = String.valueOf(currentLatLng.latitude);
                                longitude = String.valueOf(currentLatLng.longitude);

                                Log.d("Latitude", latitude);
                                Log.d("Longitude", longitude);

                                // Saved as strings. getCurrentTime reads these saved values into
                                // ESandCAPLAT and ESandCAPLONG.
                                Preferences.getIns().setLatitude("" + latitude);
                                Preferences.getIns().setLongitude("" + longitude);

                                try {
                                    // Asks for at most one address. On IOException the stack trace
                                    // is printed and addresses keeps its previous contents.
                                    addresses = geocoder.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Both null and empty results are skipped, and geoAddress keeps
                                // its previous text.
                                if (addresses != null && addresses.size() > 0) {
                                    String Location = addresses.get(0).getLocality();
                                    String District = addresses.get(0).getAdminArea();
                                    String Country = addresses.get(0).getCountryName();
                                    String Pincode = addresses.get(0).getPostalCode();
                                    String getFeatureName = addresses.get(0).getFeatureName();
                                    // Any missing part is written as "null" by string
                                    // concatenation. For example, "12", null, "State", "Country"
                                    // and "123456" give "12,null,State,Country,123456".
                                    geoAddress = getFeatureName + "," + Location + "," + District
                                            + "," + Country + "," + Pincode;

                                    Log.d("Geo_Address", getFeatureName + "," + Location + "," + District
                                            + "," + Country + "," + Pincode);

                                    Preferences.getIns().setGeoAddress("" + geoAddress);
                                }
                            } else {

                                // High-accuracy request built by LocationRequestFactory with the
                                // values 10 000 ms and 5 000 ms.
                                final LocationRequest locationRequest = LocationRequestFactory.create(
                                        10 * 1000L,
                                        5 * 1000L,
                                        LocationRequest.PRIORITY_HIGH_ACCURACY);

                                // onLocationResult re-enters getDeviceLocation, which reads the
                                // last location again. The fresh fix is normally there by then.
                                locationCallback = new LocationCallback() {
                                    @Override
                                    public void onLocationResult(LocationResult locationResult) {
                                        super.onLocationResult(locationResult);

                                        // A null result is ignored, and the updates stay
                                        // registered until a real one arrives.
                                        if (locationResult == null) {
                                            return;
                                        }

                                        mLastKnownLocation = locationResult.getLastLocation();
                                        // Updates are removed before the re-entry, so only one
                                        // result is used and no second callback piles up.
                                        mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
                                        getDeviceLocation();

                                    }
                                };

                                // The null Looper argument means no explicit Looper is supplied
                                // here.
                                mFusedLocationProviderClient.requestLocationUpdates(locationRequest,
                                        locationCallback,
                                        null /* Looper */);
                            }
                        } else {
                            // Reached when the last-location task itself fails, as opposed to
                            // succeeding with no location.
                            Toast.makeText(GcFirstOrderActivity.this,
                                    "unable to get last location", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    /**
     * Returns ANDROID_ID from API 29 on, which needs no permission. Below API 29 it returns the
     * telephony device ID when READ_PHONE_STATE is granted, and "" otherwise.
     */
    @SuppressLint("HardwareIds")
    public String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        String phoneType = "";

        // From API 29 this branch never looks at READ_PHONE_STATE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The content resolver comes from the context field, while the telephony service comes
            // from the parameter.
            phoneType = Settings.Secure.getString(this.context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            // Reached only on older devices with READ_PHONE_STATE granted.
            phoneType = telephonyManager.getDeviceId();
        }
        return phoneType;
    }

    /**
     * Routes permission results by request code. The location request starts fetches, and the
     * phone-state request reads the device ID.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_MULTIPLE_PERMISSIONS:
                // getDeviceLocation runs once for each granted permission in the result, so
                // granting all three starts up to three fetches. A phone-state result reads and
                // stores the device ID.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Log.v(TAG, "onRequestPermissionsResult : " + permissions[i] + " is granted.");
                            getDeviceLocation();
                        } else {
                            Log.v(TAG, "onRequestPermissionsResult : " + permissions[i] + " is denied.");
                        }
                    }
                }
                break;
            // Runs whether or not the request was granted. A denial below API 29 stores "" as the
            // ID.
            case MY_PERMISSIONS_REQUEST_READ_PHONE_STATE:
                imei = getIMEI(context);
                Preferences.getIns().setIMEI(imei);
                break;
        }
    }

    /**
     * The toolbar Up arrow behaves like the back key, and the method reports the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Upper-cases the first letter of each run of ASCII letters and leaves the rest as it is.
     * "east side" gives "East Side". "ROAD" stays "ROAD". "o'neil" gives "O'Neil", because the
     * apostrophe starts a new run. "10 mt" gives "10 Mt". The input must not be null, because
     * Pattern.matcher needs a real string.
     */
    private String capitalize(String original) {
        StringBuffer resultString = new StringBuffer();
        // CASE_INSENSITIVE lets the first group match an upper-case letter too. toUpperCase then
        // leaves it unchanged.
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(original);
        while (matcher.find())
            matcher.appendReplacement(resultString, matcher.group(1).toUpperCase() + matcher.group(2));
        // appendTail copies the text after the last match, such as trailing digits or punctuation.
        return matcher.appendTail(resultString).toString();
    }

    /**
     * Loads the registered user's record and spreads it into the booking fields and the
     * registered-address labels. Any empty value shows NA and leaves the booking field as it was.
     * When the record has a district ID, it also runs the door delivery check for that district.
     */
    private void getRegisteredUserDetails(final UserDetailsRequest request) {
        // When offline, only a toast is shown and no request is sent.
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apicall = RestAdapter.createService(ApiCall.class);
            apicall.getRegisteredUserDetails(request).enqueue(new Callback<UserDetailsResponse>() {
                @Override
                public void onResponse(Call<UserDetailsResponse> call, Response<UserDetailsResponse> response) {
                    // The progress dialog is dismissed before anything else, so every branch below
                    // runs with it closed.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // Only code "100" counts as success. Any other code shows the server
                        // message as a toast.
                        if (!TextUtils.isEmpty(response.body().getCode()) &&
                                response.body().getCode().equalsIgnoreCase("100")) {
                            // Reads the first record only. The reply must contain at least one
                            // record, because get(0) has no guard.
                            regUserDetails = response.body().getTblCUSTOMERREGli().get(0);
                            if (regUserDetails != null) {
                                // customerName is set only when the name is present. Otherwise it
                                // keeps its previous value, "" on first use.
                                if (!TextUtils.isEmpty(regUserDetails.getECUSTOMERNAME())) {
                                    customerName = regUserDetails.getECUSTOMERNAME();
                                    tvName.setText( regUserDetails.getECUSTOMERNAME());
                                } else {
                                    tvName.setText("NA");
                                }
                                // The mobile number is only displayed. No booking field receives
                                // it.
                                if (!TextUtils.isEmpty(regUserDetails.getECUSTOMERMOBILE())) {
                                    String mobileNumber = regUserDetails.getECUSTOMERMOBILE();
                                    tvMobile.setText(regUserDetails.getECUSTOMERMOBILE());
                                } else {
                                    tvMobile.setText("NA");
                                }

                                // The district ID is copied only when the district name is
                                // present, so a record with an ID but no name leaves districtId
                                // unchanged.
                                if (!TextUtils.isEmpty(regUserDetails.getE_CUSTOMER_DISTRICT_NAME())) {
                                    districtId = regUserDetails.getECUSTOMERDISTRICTID();
                                    tvDistrict.setText(regUserDetails.getE_CUSTOMER_DISTRICT_NAME());
                                    // Setting selectedDistrictName lets the door delivery sheet
                                    // name this district.
                                    selectedDistrictName = capitalize(regUserDetails.getE_CUSTOMER_DISTRICT_NAME());
                                } else {
                                    tvDistrict.setText("NA");
                                }

                                // The stored rural/urban value goes into ruralUrban without
                                // mapping, so the booking sends it exactly as the server returned
                                // it.
                                if (!TextUtils.isEmpty(regUserDetails.getECUSTOMERRURALURBAN())) {
                                    ruralUrban = regUserDetails.getECUSTOMERRURALURBAN();
                                    tvRoU.setText(regUserDetails.getECUSTOMERRURALURBAN());
                                } else {
                                    tvRoU.setText("NA");
                                }
                                // The label shows the mandal ID itself, because no name is looked
                                // up.
                                if (!TextUtils.isEmpty(regUserDetails.getECUSTOMERMANDALID())) {
                                    mandalId = regUserDetails.getECUSTOMERMANDALID();
                                    tvMandalOrMuncipality.setText(regUserDetails.getECUSTOMERMANDALID());
                                } else {
                                    tvMandalOrMuncipality.setText("NA");
                                }
                                // As with the mandal, the label shows the GP/ward ID.
                                if (!TextUtils.isEmpty(regUserDetails.getECUSTOMERGPWARDID())) {
                                    gpWardId = regUserDetails.getECUSTOMERGPWARDID();
                                    tvGpOrWord.setText(regUserDetails.getECUSTOMERGPWARDID());
                                } else {
                                    tvGpOrWord.setText("NA");
                                }
                                // address, landmark and pincode feed the booking only when rbYes
                                // is checked.
                                if (!TextUtils.isEmpty(regUserDetails.getECUSTOMERADDRESS())) {
                                    address = regUserDetails.getECUSTOMERADDRESS();
                                    tvAddressOrDNo.setText(regUserDetails.getECUSTOMERADDRESS());
                                } else {
                                    tvAddressOrDNo.setText("NA");
                                }
                                if (!TextUtils.isEmpty(regUserDetails.getECUSTOMERLANDMARK())) {
                                    landmark = regUserDetails.getECUSTOMERLANDMARK();
                                    tvLandmark.setText(regUserDetails.getECUSTOMERLANDMARK());
                                } else {
                                    tvLandmark.setText("NA");
                                }
                                if (!TextUtils.isEmpty(regUserDetails.getECUSTOMERPINCODE())) {
                                    pincode = regUserDetails.getECUSTOMERPINCODE();
                                    tvPincode.setText(regUserDetails.getECUSTOMERPINCODE());
                                } else {
                                    tvPincode.setText("NA");
                                }
                                // The email value is read into a local variable only.
                                if (!TextUtils.isEmpty(regUserDetails.getECUSTOMERMAILID())) {
                                    String emailId = regUserDetails.getECUSTOMERMAILID();
                                }

                                // checks door delivery availability for the registered district
                                if (!TextUtils.isEmpty(regUserDetails.getECUSTOMERDISTRICTID())) {
                                    // This is what triggers the door delivery check on the
                                    // registered path. A "100" reply sends the user to the door
                                    // delivery screen.
                                    selectedDistrictCode = regUserDetails.getECUSTOMERDISTRICTID();
                                    CommonDropDownInput districtInput = new CommonDropDownInput();
                                    getDoorDeliveryStatus(districtInput);
                                } else {
                                    // With no district ID, the stockyard request later sends
                                    // RDISTRICT as "".
                                    selectedDistrictCode = "";
                                }
                            }
                        } else {
                            HFAUtils.showToast(context, response.body().getMessage());
                        }
                    } else {
                        // Treats 403, 401 and 0 as an expired session: clears all Preferences and
                        // opens LoginActivity in a cleared task. Every call in this class, except
                        // the stockyard alert, repeats this branch.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                // Expects an error body of the form {"error":{"message":...}}. Any
                                // other shape, or a null body, throws, and the exception is only
                                // logged.
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserDetailsResponse> call, Throwable t) {
                    // A timeout re-sends the same request with no retry limit. On that path the
                    // progress dialog is not dismissed, and the retry shows it again. Other
                    // failures show a retry toast and close it. The same pattern holds for every
                    // call below except the booking, which is not re-sent on a timeout.
                    if (t instanceof SocketTimeoutException) {
                        getRegisteredUserDetails(request);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            // Offline: nothing is sent, and nothing is retried later.
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Loads the districts list that both district dialogs read. No filter is set on the request
     * here.
     */
    private void getDistricts(final CommonDropDownInput districtInput) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getDistricts(districtInput).enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().
                                equalsIgnoreCase("100")) {
                            // Replaces the whole list with the reply's list, which may itself be
                            // null. The dialogs check for null before showing it.
                            stockyardDistrictsList = response.body().getMasterlist();
                            Log.d("DistrictsList_Size", String.valueOf(stockyardDistrictsList.size()));
                        } else {
                            // A non-"100" reply clears the list, so the district dialogs then open
                            // empty.
                            HFAUtils.showToast(context, response.body().getMessage());
                            if (stockyardDistrictsList != null && stockyardDistrictsList.size() > 0)
                                stockyardDistrictsList.clear();
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getDistricts(districtInput);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Loads the type-of-work list. getOrderCheck calls it with FCODE "100" once the form is shown.
     */
    private void getTypeOfWorks(final WorkRequest request) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getTypeOfWork(request).enqueue(new Callback<TypeOfWorkResponse>() {
                @Override
                public void onResponse(Call<TypeOfWorkResponse> call, Response<TypeOfWorkResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) &&
                                response.body().getCode().equalsIgnoreCase("100")) {
                            // etTypeWork opens its list only after this assignment gives it
                            // entries.
                            typeOfWorks = response.body().getMasterli();
                        } else {
                            HFAUtils.showToast(context, response.body().getMessage());
                            if (typeOfWorks != null && typeOfWorks.size() > 0)
                                typeOfWorks.clear();
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<TypeOfWorkResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getTypeOfWorks(request);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Loads the construction list. onTypeOfWorkSelected calls it with FCODE "101".
     */
    private void getTypeOfConstructions(final WorkRequest request) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getTypeOfConstruction(request).enqueue(new Callback<TypeOfConstructionResponse>() {
                @Override
                public void onResponse(Call<TypeOfConstructionResponse> call, Response<TypeOfConstructionResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) &&
                                response.body().getCode().equalsIgnoreCase("100")) {
                            // The new list replaces the old one. etTypeOfConstruction reads it on
                            // its next tap.
                            typeOfConstructions = response.body().getMasterli();
                        } else {
                            HFAUtils.showToast(context, response.body().getMessage());
                            if (typeOfConstructions != null && typeOfConstructions.size() > 0)
                                typeOfConstructions.clear();
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<TypeOfConstructionResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getTypeOfConstructions(request);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Loads the size list. onTypeOfConstructionSelected calls it with FCODE "102".
     */
    private void getSizeOfConstructions(final WorkRequest request) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getSizeOfConstruction(request).enqueue(new Callback<SizeOfConstructionResponse>() {
                @Override
                public void onResponse(Call<SizeOfConstructionResponse> call, Response<SizeOfConstructionResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) &&
                                response.body().getCode().equalsIgnoreCase("100")) {
                            // The size entries keep the ID that onSizeOfConstructionSelected
                            // multiplies by 5.
                            sizeOfConstructions = response.body().getMasterli();
                        } else {
                            HFAUtils.showToast(context, response.body().getMessage());
                            if (sizeOfConstructions != null && sizeOfConstructions.size() > 0)
                                sizeOfConstructions.clear();
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SizeOfConstructionResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getSizeOfConstructions(request);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches the chosen stockyard's details, fills the stock labels, price and available quantity
     * from the first entry, then requests the quantity list for that stockyard. Any other reply
     * code clears price, quantity and the quantity list, which blocks the quantity field through
     * the 4.5 gate.
     */
    private void getStockyardDetails(final StockyardDetailsRequest request) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getStockyardDetails(request).enqueue(new Callback<StockyardDetailsResponse>() {
                @Override
                public void onResponse(Call<StockyardDetailsResponse> call, Response<StockyardDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) &&
                                response.body().getCode().equalsIgnoreCase("100")) {
                            // A "100" reply with an empty list skips the block below.
                            // stocyardPrice and avialableQuantity keep their earlier values, but
                            // getQuantities still runs.
                            stockyardsDetailsList = response.body().getTblStockyardMasterPriceli();
                            // The table panel is hidden on success and shown again for any other
                            // code.
                            llSyardTable.setVisibility(View.GONE);
                            if (stockyardsDetailsList != null && stockyardsDetailsList.size() > 0) {

                                // Each label shows its value, or NA when the value is empty.
                                if (!TextUtils.isEmpty(stockyardsDetailsList.get(0).getEStockyardName())) {
                                    tvSandStockyardName.setText(stockyardsDetailsList.get(0).getEStockyardName());
                                } else {
                                    tvSandStockyardName.setText("NA");
                                }

                                if (!TextUtils.isEmpty(stockyardsDetailsList.get(0).getSELLINGBAL())) {
                                    tvSandInSelling.setText(stockyardsDetailsList.get(0).getSELLINGBAL());
                                } else {
                                    tvSandInSelling.setText("NA");
                                }

                                if (!TextUtils.isEmpty(stockyardsDetailsList.get(0).getSANDSOLD())) {
                                    tvSandAlreadySold.setText(stockyardsDetailsList.get(0).getSANDSOLD());
                                } else {
                                    tvSandAlreadySold.setText("NA");
                                }

                                if (!TextUtils.isEmpty(stockyardsDetailsList.get(0).getSTOCKYARDEXTENT())) {
                                    // The extent doubles as the available quantity that OnClick
                                    // compares with 4.5.
                                    avialableQuantity = stockyardsDetailsList.get(0).getSTOCKYARDEXTENT();
                                    tvSandAvailableQuantity.setText("" + stockyardsDetailsList.get(0).getSTOCKYARDEXTENT());
                                } else {
                                    avialableQuantity = "";
                                    tvSandAvailableQuantity.setText("NA");
                                }
                                if (!TextUtils.isEmpty(stockyardsDetailsList.get(0).getSANDPRICE())) {
                                    // The price is kept as text and parsed again by
                                    // onQuantitySelected.
                                    stocyardPrice = String.valueOf(stockyardsDetailsList.get(0).getSANDPRICE());
                                    tvPricePerMT.setText("" + stockyardsDetailsList.get(0).getSANDPRICE());
                                } else {
                                    stocyardPrice = "";
                                    tvPricePerMT.setText("NA");
                                }
                            }
                            // FTYPE "3", with the stockyard ID as FCODE and the stockyard
                            // district. The mandal and area filters are "".
                            RequireQuantityRequest requireQuantityRequest;
                            requireQuantityRequest = new RequireQuantityRequest();
                            requireQuantityRequest.setFCODE(selectedStockyardId);
                            requireQuantityRequest.setFDISTRICT(selectedStockyardDistrictCode);
                            requireQuantityRequest.setFMANDAL("");
                            requireQuantityRequest.setFRURALURBAN("");
                            requireQuantityRequest.setFTYPE("3");
                            requireQuantityRequest.setUsername(Preferences.getIns().getUserID());

                            // Chained here so that the quantity list always matches the stockyard
                            // whose details just loaded.
                            getQuantities(requireQuantityRequest);
                        } else {
                            // Clearing the price, quantity and quantities list keeps old values
                            // from one stockyard from pricing another.
                            llSyardTable.setVisibility(View.VISIBLE);
                            HFAUtils.showToast(context, response.body().getMessage());
                            if (stockyardsDetailsList != null && stockyardsDetailsList.size() > 0)
                                stockyardsDetailsList.clear();
                            // With both values "", parseAmount returns 0, so the quantity field is
                            // blocked and any payment works out to 0.0.
                            stocyardPrice = "";
                            avialableQuantity = "";
                            if (quantitiesList != null && quantitiesList.size() > 0)
                                quantitiesList.clear();
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<StockyardDetailsResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getStockyardDetails(request);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Loads the stockyards of the chosen stockyard district for the stockyard dialog.
     */
    private void getStockyards(final StockyardRequest request) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getStockyards(request).enqueue(new Callback<StockyardResponse>() {
                @Override
                public void onResponse(Call<StockyardResponse> call, Response<StockyardResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) &&
                                response.body().getCode().equalsIgnoreCase("100")) {
                            // onStockyardSelected reads this list by position, so its order must
                            // match the dialog's string list built from it.
                            stockyardsList = response.body().getTblStockyardMasterPriceli();
                        } else {
                            HFAUtils.showToast(context, response.body().getMessage());
                            if (stockyardsList != null && stockyardsList.size() > 0)
                                stockyardsList.clear();
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<StockyardResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getStockyards(request);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Loads the quantity choices for the stockyard sent as FCODE.
     */
    private void getQuantities(final RequireQuantityRequest requireQuantityRequest) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getRequiredQuantity(requireQuantityRequest).enqueue(new Callback<QuantityResponse>() {
                @Override
                public void onResponse(Call<QuantityResponse> call, Response<QuantityResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) &&
                                response.body().getCode().equalsIgnoreCase("100")) {
                            // onQuantitySelected indexes this list by position and parses each
                            // entry's display name as the quantity.
                            quantitiesList = response.body().getSandQuantityli();
                        } else {
                            HFAUtils.showToast(context, response.body().getMessage());
                            if (quantitiesList != null && quantitiesList.size() > 0)
                                quantitiesList.clear();
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<QuantityResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getQuantities(requireQuantityRequest);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Loads the mandals for the district and area in the request. onRuralUrbanSelected calls it.
     */
    private void getMandals(final MastersRequest mastersRequest) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getMandals(mastersRequest).enqueue(new Callback<MandalsData>() {
                @Override
                public void onResponse(Call<MandalsData> call, Response<MandalsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) &&
                                response.body().getCode().equalsIgnoreCase("100")) {
                            // Replaces the list read by the searchable mandal dialog.
                            mandalsList = response.body().getMandalli();
                            Log.d("MandalsList_Size", String.valueOf(mandalsList.size()));
                        } else {
                            HFAUtils.showToast(context, response.body().getMessage());
                            if (mandalsList != null && mandalsList.size() > 0)
                                mandalsList.clear();
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<MandalsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getMandals(mastersRequest);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Loads the villages for the district, area and mandal in the request. onMandalSelected calls
     * it.
     */
    private void getVillages(final MastersRequest mastersRequest) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getVillages(mastersRequest).enqueue(new Callback<VillagesData>() {
                @Override
                public void onResponse(Call<VillagesData> call, Response<VillagesData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) &&
                                response.body().getCode().equalsIgnoreCase("100")) {
                            // Replaces the list read by the searchable village dialog.
                            villagesList = response.body().getPanchyatli();
                            Log.d("VillagesList_Size", String.valueOf(villagesList.size()));
                        } else {
                            HFAUtils.showToast(context, response.body().getMessage());
                            if (villagesList != null && villagesList.size() > 0)
                                villagesList.clear();
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<VillagesData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getVillages(mastersRequest);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Calls the same districts endpoint as getDistricts, with an input that has no fields set
     * here. A "100" reply marks door delivery as available and shows the bottom sheet, which
     * leaves for GcDoorDeliveryOrder_Old. Any other code loads the district list instead, so the form
     * only continues here when door delivery is not offered.
     */
    private void getDoorDeliveryStatus(final CommonDropDownInput districtInput) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getDistricts(districtInput).enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().
                                equalsIgnoreCase("100")) {
                            // The sheet cannot be cancelled, and its OK button leaves this screen.
                            doorDeliveryAvailability = true;
                            showBottomSheetDialog(selectedDistrictName);
                        } else {
                            // With no door delivery, the district list is fetched again with a
                            // fresh empty input so that the form can go on.
                            doorDeliveryAvailability = false;
                            CommonDropDownInput districtInput = new CommonDropDownInput();
                            getDistricts(districtInput);
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getDoorDeliveryStatus(districtInput);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Asks the server which order flow applies to this user and acts on the id and check fields of
     * a "100" reply. Only 0 with 0 keeps the user here and starts loading the form. Any other pair
     * opens another screen without finishing this one.
     */
    private void getOrderCheck(final OrderCheckRequest request) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getOrderCheck(request).enqueue(new Callback<OrderCheckResponse>() {
                @Override
                public void onResponse(Call<OrderCheckResponse> call, Response<OrderCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // The body is used before the null check inside, so that check never
                        // guards this line.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            if (response.body() != null) {
                                String id = response.body().getId();
                                String check = response.body().getCheck();
                                // id and check must both be present. Comparison ignores case. A
                                // pair outside the four listed changes nothing.
                                if (id.equalsIgnoreCase("0") && check.equalsIgnoreCase("0")) {
                                    clSandOrder.setVisibility(View.VISIBLE);

                                    WorkRequest workRequest = new WorkRequest();
                                    workRequest.setFTYPE("1");
                                    workRequest.setFCODE("100");
                                    workRequest.setUsername(Preferences.getIns().getUserID());
                                    getTypeOfWorks(workRequest);
                                } else if (id.equalsIgnoreCase("0") && check.equalsIgnoreCase("1")) {
                                    // 0/1 opens GCDetailsOnlyActivity. This screen stays beneath
                                    // it with the form hidden.
                                    startActivity(new Intent(GcFirstOrderActivity.this, GCDetailsOnlyActivity.class));
                                } else if (id.equalsIgnoreCase("1") && check.equalsIgnoreCase("0")) {
                                    // 1/0 and 1/1 both open GCSecondOrderActivity.
                                    startActivity(new Intent(GcFirstOrderActivity.this, GCSecondOrderActivity.class));
                                } else if (id.equalsIgnoreCase("1") && check.equalsIgnoreCase("1")) {
                                    startActivity(new Intent(GcFirstOrderActivity.this, GCSecondOrderActivity.class));
                                }
                            }
                        } else {
                            HFAUtils.showToast(context, response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<OrderCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getOrderCheck(request);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Asks for a stockyard alert and shows the declaration box with the server's message when the
     * reply type is "D". Any other type hides the box, so checkValidation then skips the
     * declaration.
     */
    private void getStockyardAlerts(final StockyarAlertRequest request) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getStockyardAlert(request).enqueue(new Callback<StockyardAlertResaponse>() {
                @Override
                public void onResponse(Call<StockyardAlertResaponse> call, Response<StockyardAlertResaponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // This reply is judged by its type field. Code is not looked at.
                        if (!TextUtils.isEmpty(response.body().getType()) && response.body().getType().
                                equalsIgnoreCase("D")) {
                            // The message becomes the box's label, and checkValidation requires
                            // the box to be checked while it is shown.
                            cbDeclaration.setVisibility(View.VISIBLE);
                            cbDeclaration.setText(response.body().getMessage());
                        } else {
                            cbDeclaration.setVisibility(View.GONE);
                        }
                    } else {
                        // Unlike the other calls, an HTTP error here only reads the error body.
                        // There is no session-expired redirect.
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(context, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<StockyardAlertResaponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getStockyardAlerts(request);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Checks with the server whether booking is allowed now. Reply code "1" builds the booking
     * request from the current fields and sends it. Any other code shows the booking-time notice,
     * which leads back to the dashboard.
     */
    private void getCurrentTime(final CurrentTimeRequest request) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getCurrentTime(request).enqueue(new Callback<CurrentTimeResponse>() {
                @Override
                public void onResponse(Call<CurrentTimeResponse> call, Response<CurrentTimeResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().
                                equalsIgnoreCase("1")) {
                            // Built only after a fresh time check, so every submit tap that passes
                            // validation causes a new time request.
                            GCOrderBookingRequest orderBookingRequest;
                            orderBookingRequest = new GCOrderBookingRequest();
                            // The checked radio button decides the address source. Validation has
                            // already made sure one is checked.
                            if (rgAddress.getCheckedRadioButtonId() == R.id.rbNo) {
                                orderBookingRequest.setFULLNAME(etName.getText().toString());

                                orderBookingRequest.setADDRESS(etAddress.getText().toString());
                                orderBookingRequest.setLANDMARK(etLandmark.getText().toString());
                                orderBookingRequest.setADDRESSFLAG("false");
                                orderBookingRequest.setPINCODE(etPincode.getText().toString());
                                orderBookingRequest.setGPWARDID(gpWardId);
                                orderBookingRequest.setMANDALID(mandalId);
                            } else {
                                // Registered path: sends the values saved from the user details
                                // reply, ADDRESSFLAG "true", and "0" for GP/ward and mandal.
                                orderBookingRequest.setFULLNAME(customerName);
                                orderBookingRequest.setADDRESS(address);
                                orderBookingRequest.setLANDMARK(landmark);
                                orderBookingRequest.setADDRESSFLAG("true");
                                orderBookingRequest.setPINCODE(pincode);
                                orderBookingRequest.setGPWARDID("0");
                                orderBookingRequest.setMANDALID("0");
                            }


                            // Both paths share these fields. ruralUrban and districtId come from
                            // whichever path set them last.
                            orderBookingRequest.setRURALURBAN(ruralUrban);
                            orderBookingRequest.setDISTRICTID(districtId);
                            orderBookingRequest.setCERTIFICATEPATH("");
                            orderBookingRequest.setEOfficerCAPGEOADDRESS("MOB");
                            // Latitude, longitude and device ID come from Preferences, as saved by
                            // getDeviceLocation and readPhoneStatePermission. A value never saved
                            // there is sent as whatever Preferences returns.
                            orderBookingRequest.setESandCAPLAT(Preferences.getIns().getLatitute());
                            orderBookingRequest.setESandCAPLONG(Preferences.getIns().getLongitude());
                            orderBookingRequest.setESandCaptuerby(Preferences.getIns().getUserID());
                            orderBookingRequest.setESandCGST("0");
                            orderBookingRequest.setESandIMENOIP(Preferences.getIns().getIMEI());
                            // Price text from the stockyard details, "" when none was returned.
                            orderBookingRequest.setESandPrice(stocyardPrice);
                            // ESandPurpose and TYPEOFCONSTRUCTION both carry
                            // typeOfConstructionCode.
                            orderBookingRequest.setESandPurpose(typeOfConstructionCode);
                            orderBookingRequest.setESandQuantity(requiredQuantityCode);
                            orderBookingRequest.setESandSGST("0");
                            orderBookingRequest.setESandSource("MOB");
                            orderBookingRequest.setESandStockyardID(stockyardId);
                            // The total is the payment label's text, for example "12500.0" from
                            // onQuantitySelected.
                            orderBookingRequest.setESandTotalAmount(tvNetPayment.getText().toString());
                            // ESandVehicleNumber and SIZEOFCONSTRUCTION both carry
                            // sizeOfConstructionCode.
                            orderBookingRequest.setESandVehicleNumber(sizeOfConstructionCode);
                            orderBookingRequest.setESign("dig");
                            // permitQuantity is "" if no size was picked, but validation requires
                            // a size before this point.
                            orderBookingRequest.setPERMITQUANTITY(permitQuantity);
                            orderBookingRequest.setPORDERID("");
                            orderBookingRequest.setPREPORTTYPE("2");
                            orderBookingRequest.setREQUIREDQUANTITY(requiredQuantityCode);
                            orderBookingRequest.setSIZEOFCONSTRUCTION(sizeOfConstructionCode);
                            orderBookingRequest.setTYPEOFCONSTRUCTION(typeOfConstructionCode);
                            orderBookingRequest.setTYPEOFWORK(typeOfWorkCode);

                            // The booking is sent only from this path.
                            bookGCFirstOrder(orderBookingRequest);
                        } else {
                            // Any code other than "1", including an empty one, leads to the notice
                            // dialog, which exits to the dashboard.
                            LatestUpdateRequest latestUpdateRequest = new LatestUpdateRequest();
                            latestUpdateRequest.setFTYPE("1");
                            latestUpdateRequest.setUsername(Preferences.getIns().getUserID());
                            getBookingTimeAlert(latestUpdateRequest);
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<CurrentTimeResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getCurrentTime(request);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Sends the booking. On "100" it opens GcPaymentActivity with the transaction ID, amount and
     * date as extras. Codes 101 to 105 map to fixed toasts, and any other code shows the server
     * message. A timeout is not re-sent, because a repeated booking request could book twice.
     */
    private void bookGCFirstOrder(final GCOrderBookingRequest request) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.bookGCOrder(request).enqueue(new Callback<GCOrderBookingResponse>() {
                @Override
                public void onResponse(Call<GCOrderBookingResponse> call, Response<GCOrderBookingResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().
                                equalsIgnoreCase("100")) {
                            // Disabled only on success. Nothing in this class enables it again, so
                            // this screen cannot book a second time.
                            btnSubmit.setEnabled(false);
                            String trId = response.body().getTrid();
                            String trAmount = response.body().getTramount();
                            String trDate = response.body().getTrdate();
                            // The extra keys TRANSACTION_ID, TRANSACTION_AMOUNT and
                            // TRANSACTION_DATE must match what GcPaymentActivity reads.
                            Intent intent = new Intent(GcFirstOrderActivity.this, GcPaymentActivity.class);
                            intent.putExtra("TRANSACTION_ID", trId);
                            intent.putExtra("TRANSACTION_AMOUNT", trAmount);
                            intent.putExtra("TRANSACTION_DATE", trDate);
                            startActivity(intent);
                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().
                                equalsIgnoreCase("101")) {
                            // Codes 101 and 102 show the same failure text; the second has a
                            // leading space.
                            HFAUtils.showToast(context, "sand order booking fail");
                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().
                                equalsIgnoreCase("102")) {
                            HFAUtils.showToast(context, " sand order booking fail");
                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().
                                equalsIgnoreCase("103")) {
                            // 103 means the stockyard has no stock for the order, going by the
                            // toast text.
                            HFAUtils.showToast(context, "stockyard stock not available");
                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().
                                equalsIgnoreCase("105")) {
                            // 105 shows the monthly limit message. Other codes fall through to the
                            // server's own message.
                            HFAUtils.showToast(context, "More than 60MT already booked per current month");
                        } else {
                            HFAUtils.showToast(context, response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GCOrderBookingResponse> call, Throwable t) {
                    // A timeout shows the retry toast and does not log the message, but it resends
                    // nothing.
                    if (t instanceof SocketTimeoutException) {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches notifications after a closed booking time and shows the first one in a full-screen
     * dialog that can only lead to the dashboard.
     */
    private void getBookingTimeAlert(final LatestUpdateRequest latestUpdateRequest) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getLatestUpdates(latestUpdateRequest).enqueue(new Callback<LatestUpdatesResponse>() {
                @Override
                public void onResponse(Call<LatestUpdatesResponse> call, Response<LatestUpdatesResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().
                                equalsIgnoreCase("100")) {
                            // A "100" reply with no notifications shows nothing, and the user
                            // stays on the form.
                            if (response.body() != null && response.body().getTblNotificationli().size() > 0) {
                                bookingTimeUpdates = response.body().getTblNotificationli();
                                // Uses only the first notification. "*" is a regular-expression
                                // metacharacter, so it is quoted before splitting.
                                if (!TextUtils.isEmpty(bookingTimeUpdates.get(0).getENOTIFICATIONNAME())
                                        && bookingTimeUpdates.get(0).getENOTIFICATIONNAME().contains("*")) {
                                    // "*" separates the two lines of the notification
                                    String[] parts = bookingTimeUpdates.get(0).getENOTIFICATIONNAME().split(Pattern.quote("*"), -1);
                                    // Only the first two parts are used: "A*B*C" shows "A", then
                                    // "B" on the next line. The -1 keeps a trailing empty part, so
                                    // "A*" gives an empty second line.
                                    String part_one = parts[0];
                                    String part_two = parts[1];
                                    Log.d("PART", part_one);
                                    Log.d("PART", part_two);
                                    String notificationMessage = part_one + "\n" + part_two;
                                    showLocationDetailsDialog(notificationMessage);
                                } else {
                                    // Text without "*" is shown as it is.
                                    showLocationDetailsDialog(bookingTimeUpdates.get(0).getENOTIFICATIONNAME());
                                }
                            }
                        } else {
                            HFAUtils.showToast(context, response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<LatestUpdatesResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getBookingTimeAlert(latestUpdateRequest);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Shows the given text in a full-screen dialog that cannot be cancelled. Its only button opens
     * GCDashboardActivity in a cleared task and finishes this screen. It also retitles the action
     * bar and removes the Up arrow while the dialog is up.
     */
    private void showLocationDetailsDialog(String timming) {
        try {
            // This local variable shadows the timingAlertDialog field, so the field is not set
            // here.
            final Dialog timingAlertDialog = new Dialog(context, R.style.DialogFullscreen);
            timingAlertDialog.setContentView(R.layout.dialog_no_booking_alert);
            timingAlertDialog.setCancelable(false);
            TextView tvAlertMessage = (TextView) timingAlertDialog.findViewById(R.id.tv_Alert);
            // The title and Up arrow change as soon as the dialog is built and are not restored,
            // because the button leaves the screen.
            getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);

            Button btnOk = (Button) timingAlertDialog.findViewById(R.id.btnOk);

            tvAlertMessage.setText(timming);
            // Shown before the button listener is attached. Both steps run on the main thread, so
            // no tap can arrive in between.
            timingAlertDialog.show();

            // Clearing the task removes this screen and everything below it, so back from the
            // dashboard does not return here.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GcFirstOrderActivity.this, GCDashboardActivity.class);
                    IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    // finish() is called before the dialog is dismissed.
                    finish();
                    timingAlertDialog.dismiss();
                }
            });
        } catch (Exception e) {
            System.out.println("Exception.........." + e);
        }
    }

    /**
     * Confirms logout. Yes clears all Preferences, opens LoginActivity in a cleared task and
     * finishes this screen. No only closes the alert.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.logout_alert))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    // Clearing Preferences also drops the saved coordinates, device ID and user
                    // ID.
                    public void onClick(DialogInterface dialog, int id) {
                        Preferences.getIns().clear();
                        Intent intent = new Intent(GcFirstOrderActivity.this, LoginActivity.class);
                        IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }

    /**
     * Shows a booking alert inside the list-dialog layout, with the list and llAlert hidden and
     * btnContinue relabelled "OK". The dialog is stored in the timingAlertDialog field. Like
     * showLocationDetailsDialog, its button opens the dashboard in a cleared task and finishes
     * this screen.
     */
    private void showTimingAlertDialog(String timming) {
        try {
            timingAlertDialog = new Dialog(context);
            timingAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Reuses dialog_with_list, so that layout must contain tv_Alert, btnContinue and
            // llAlert as well as the list views.
            timingAlertDialog.setContentView(R.layout.dialog_with_list);
            final TextView tv_selection = (TextView) timingAlertDialog.findViewById(R.id.tv_selecion_header);

            TextView tv_Alert = (TextView) timingAlertDialog.findViewById(R.id.tv_Alert);
            tv_Alert.setVisibility(View.VISIBLE);
            tv_Alert.setText(timming);

            EditText et_search = (EditText) timingAlertDialog.findViewById(R.id.et_search);
            et_search.setVisibility(View.GONE);

            Button btnContinue = (Button) timingAlertDialog.findViewById(R.id.btnContinue);
            btnContinue.setText("OK");
            btnContinue.setVisibility(View.VISIBLE);
            Objects.requireNonNull(timingAlertDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            // Reassigns the shared lv_data field to this hidden list. Clicks in any list dialog
            // built before this call no longer pass the parent == lv_data check.
            lv_data = (ListView) timingAlertDialog.findViewById(R.id.list_selection);
            tv_selection.setText("Sand Booking Alert");
            lv_data.setVisibility(View.GONE);

            LinearLayout llAlert = (LinearLayout) timingAlertDialog.findViewById(R.id.llAlert);
            llAlert.setVisibility(View.GONE);
            timingAlertDialog.setCancelable(false);
            timingAlertDialog.show();

            // The dialog cannot be cancelled, so this button is the only way out.
            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GcFirstOrderActivity.this, GCDashboardActivity.class);
                    IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    timingAlertDialog.dismiss();
                }
            });
        } catch (Exception e) {
            System.out.println("Exception.........." + e);
        }
    }

    private void readPhoneStatePermission() {
        // Below API 29 the request is made whenever READ_PHONE_STATE is missing, since the ID is
        // "" without it. From API 29 it is made only when all three permissions are missing;
        // otherwise the ID is read at once. The value is stored in Preferences and sent with the
        // booking as ESandIMENOIP.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {

            // Asks for all three permissions under MY_PERMISSIONS_REQUEST_READ_PHONE_STATE.
            // Location grants from this request do not start getDeviceLocation, because only
            // results under REQUEST_MULTIPLE_PERMISSIONS do that.
            ActivityCompat.requestPermissions(context,
                    new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
        } else {
            // On API 29 and later this reads ANDROID_ID, which needs no permission.
            imei = getIMEI(context);
            Preferences.getIns().setIMEI(imei);
            Log.d("IMEI_NUMBER", String.valueOf(imei));
        }
    }
}
