package com.ap.sand.activities.general;

import com.ap.sand.utils.ConsolePrinter;
import com.ap.sand.utils.StringBuilderFactory;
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
import com.ap.sand.activities.bulk.BundleHelper;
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
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import androidx.appcompat.app.AlertDialog;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.MatcherAppender;
import com.ap.sand.activities.bulk.EditTextEmptyChecker;
import com.ap.sand.activities.bulk.TextViewEmptyChecker;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.interfaces.RetrofitMaps;
import com.ap.sand.models.requests.GCOrderBookingRequest;
import com.ap.sand.models.responses.GCOrderBookingResponse;
import com.ap.sand.models.responses.latestupdates.LatestUpdatesResponse;
import com.ap.sand.pojos.Example;
import com.ap.sand.utils.Preferences;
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
import com.ap.sand.activities.LocationRequestFactory;
import com.ap.sand.models.responses.CurrentTimeResponse;
import com.ap.sand.models.responses.districts.DistrictsData;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import java.io.IOException;
import com.ap.sand.models.requests.EstimatedCostRequest;
import com.ap.sand.models.requests.StockyardDetailsRequest;
import com.ap.sand.models.responses.EstimatedCostResponse;
import com.ap.sand.models.responses.mandals.MandalsData;
import com.ap.sand.models.responses.stockyard_latlongs.StockyardLatLongsResponse;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.OrderCheckResponse;
import com.ap.sand.models.responses.QuntityLoadResponse;
import com.ap.sand.models.responses.preference_hours.HoursResponse;
import com.ap.sand.models.responses.savedlocations.SavedLocationsResponse;
import com.ap.sand.models.requests.StockyarAlertRequest;
import com.ap.sand.models.responses.sqfts.SizeOfConstructionResponse;
import com.ap.sand.models.responses.stock_availability.StockAvailabilityResponse;
import com.ap.sand.models.responses.stockyardalert.StockyardAlertResaponse;
import com.ap.sand.models.responses.stockyarddetails.StockyardDetailsResponse;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.ap.sand.models.requests.RequireQuantityRequest;
import com.ap.sand.models.requests.StockyardRequest;
import com.ap.sand.models.responses.construction.TypeOfConstructionResponse;
import com.ap.sand.models.responses.samplequantity.QuantityResponse;
import com.ap.sand.models.responses.stockyards.StockyardResponse;
import com.ap.sand.models.responses.villages.VillagesData;
import com.ap.sand.models.responses.work.TypeOfWorkResponse;
import com.ap.sand.activities.bulk.ListItemHelper;
import com.ap.sand.activities.bulk.TextBuilderHelper;
import android.Manifest;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.ap.sand.activities.ExceptionLogger;
import com.ap.sand.adapters.DistrictsAdapter;
import com.ap.sand.adapters.MandalsAdapter;
import com.ap.sand.adapters.SandDeliveryLocationAdapter;
import com.ap.sand.adapters.VillagesAdapter;
import com.ap.sand.delivery_location.AddLocationActivity;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import java.util.Collections;
import java.util.Objects;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import butterknife.OnClick;

/**
 * Activity for placing a door-delivery sand order. It implements
 * GCStockyardsAdapter.CallbackInterface so the stockyard list adapter can call back into it, and
 * exposes its private state to listeners through the static accessors below.
 *
 * Screen for placing a new door delivery order: it validates the form, reads route distance from
 * the Maps API to load quantities, and books the order, handing the result to the payment screen.
 *
 * Screen for placing a door-delivery sand order. It captures the device location, loads districts,
 * and books the order only after a server time check. GCStockyardsAdapter reports the chosen
 * stockyard back through CallbackInterface.
 *
 * Screen for placing a door-delivery order. Every request here follows one pattern. It is skipped
 * with a toast when offline. A body code of "100", in any case, counts as success, and an empty
 * code counts as failure. HTTP 401, 403 or 0 end the session. A socket timeout reissues the
 * request with the same input, with no retry limit.
 *
 * Activity for booking a door delivery of sand. Every network call here follows one pattern: check
 * connectivity, enqueue, treat code "100" as success, send 401/403/0 back to login, toast the
 * server's error message on other HTTP errors, and resend the same request on a socket timeout.
 *
 * Activity for a new door-delivery order. Every request method here follows the same flow:
 * check connectivity, show the progress dialog, treat a body code of "100" as success, send
 * the user to login on 401, 403 or 0, show the server's JSON error message on other HTTP
 * errors, and re-issue the same request on a socket timeout.
 *
 * Activity for placing a new door-delivery order. Each loader below follows the same pattern:
 * check connectivity, show a progress dialog, enqueue a Retrofit call, re-send the request on
 * timeout, accept only body code "100", and otherwise show the server's message and empty the
 * related list.
 *
 * Activity for placing a door-delivery sand order. Each onDialogItemNClick handler serves one
 * picker shown in bookingDialog. It stores the choice, clears the fields that depend on it, and
 * usually requests the data for the next step.
 *
 * Screen for placing a new door-delivery order. It builds the selection dialogs and implements the
 * callback GCStockyardsAdapter uses when a stockyard is picked.
 *
 * Order form for door delivery. Its fields are meant to be filled in order: type of work, type of
 * construction, size of construction, stockyard district, stockyard, vehicle type, then delivery
 * hours. Each picker refuses to open until the fields before it are set. It also receives the
 * stockyard chosen in the adapter's list through onHandleSelection.
 */
public class GcDoorDeliveryNewOrder extends AppCompatActivity implements GCStockyardsAdapter.CallbackInterface {
    /**
     * Shows the transport price that getEstimatedCost returns. While llDoorDeliveryDetails is
     * visible, checkValidation refuses to submit with this view empty and puts its hint, followed
     * by " Should not be Empty", in the toast.
     */
    @BindView(R.id.tvDeliveryCharges)
    public TextView tvTransportCost;

    /**
     * Must be ticked for checkValidation to go on to the server time check. The listener set in
     * onCreate unticks it again when verification fails or returns an empty token, so a tick alone
     * does not prove a completed check until the asynchronous answer arrives.
     */
    @BindView(R.id.cbRobot)
    public CheckBox cbRobot;

    /**
     * Shows SANDPRICE from the first stockyard details row, or "NA" when that value is empty. In
     * the "NA" case stocyardPrice is stored as "", which parseQuantity turns into 0, so every
     * later sand price product comes out as 0.
     */
    @BindView(R.id.tvPricePerMT)
    public TextView tvPricePerMT;
    @BindView(R.id.llDeliveryLocation)
    public LinearLayout llDeliveryLocation;
    /**
     * Holds the capitalized GEOADDRESS of the chosen saved location and is sent as ADDRESS in the
     * booking. Picking a type of work, construction type or size again clears it, so the address
     * must be chosen again after any of those changes.
     */
    @BindView(R.id.etDeliveryLocation)
    public EditText etDeliveryLocation;

    /**
     * Holds the chosen stockyard name, written by all three stockyard selection paths (the list
     * handlers and onHandleSelection). The vehicle type picker shows this field's hint as a toast
     * and refuses to open while it is empty.
     */
    @BindView(R.id.etStockyard)
    public EditText etStockyard;
    /**
     * Holds the capitalized name of the chosen stockyard district. Tapping the stockyard field
     * shows this hint instead of querying stock availability while it is empty.
     */
    @BindView(R.id.etStockYadrDistrict)
    public EditText etStockYadrDistrict;
    /**
     * First field of the form. The construction, size, delivery location, stockyard district and
     * stockyard pickers all check it first and show its hint as a toast while it is empty.
     */
    @BindView(R.id.etTypeWork)
    public EditText etTypeWork;
    @BindView(R.id.etTypeOfConstruction)
    public EditText etTypeOfConstruction;
    @BindView(R.id.etSizeOfConstruction)
    public EditText etSizeOfConstruction;
    /**
     * Receives the quantity of the chosen vehicle load, or the capitalized name from the sand
     * quantity list. Picking a stockyard from the details list clears it.
     */
    @BindView(R.id.etReqSandQuantity)
    public EditText etReqSandQuantity;
    /**
     * Net payment text. Pickers reset it to "00.00" (the vehicle picker to "0.0"), and
     * getEstimatedCost writes the total with String.valueOf(double), so 4500 plus 1200 shows
     * "5700.0". The booking sends this text unchanged as ESandTotalAmount, so it carries exactly
     * what is on screen.
     */
    @BindView(R.id.tvNetPayment)
    public TextView tvNetPayment;
    /**
     * Holds the capitalized DESCRIPTION of the chosen vehicle load. The delivery hours picker
     * shows this hint and refuses to open while it is empty.
     */
    @BindView(R.id.etDeliveryVehicleType)
    public EditText etDeliveryVehicleType;
    /**
     * Made visible only when the quantity delivery status returns "100" and hidden otherwise.
     * While it is visible, checkValidation also requires delivery hours, sand price and transport
     * cost before it will submit.
     */
    @BindView(R.id.llDoorDeliveryDetails)
    public LinearLayout llDoorDeliveryDetails;
    /**
     * Receives the saved location's GEOADDRESS exactly as returned, without the capitalization
     * applied to etDeliveryLocation.
     */
    @BindView(R.id.etDeliveryGeoAddress)
    public EditText etDeliveryGeoAddress;
    /**
     * Receives the saved location's LANDMARK and is sent as LANDMARK in the booking; the first
     * three pickers clear it.
     */
    @BindView(R.id.etDeliveryLandMark)
    public EditText etDeliveryLandMark;
    /**
     * Checked by checkValidation only while visible. The stockyard district and delivery location
     * pickers hide it, and getStockyardAlerts hides it unless the alert type is "D", after which
     * submit no longer needs it ticked.
     */
    @BindView(R.id.cbDeclaration)
    public CheckBox cbDeclaration;
    /**
     * Made visible when a stockyard's coordinates load in getNewStockyards and hidden when that
     * lookup fails. Its click runs checkValidation, and getQuantityDeliveryStatus changes its text
     * to make_payment.
     */
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;

    /**
     * Made visible by getTypeOfWorks on any HTTP-successful response, including one whose body
     * carries a failure code.
     */
    @BindView(R.id.svSandOrder)
    public ScrollView clSandOrder;
    /**
     * Hidden again by the stockyard district and delivery location pickers so stock figures of an
     * earlier stockyard are not left on screen after the choice changes.
     */
    @BindView(R.id.layoutStockDetails)
    public LinearLayout layoutStockDetails;
    /**
     * Shows SANDSOLD from the first stockyard details row, or "NA" when it is empty.
     */
    @BindView(R.id.tvSandAlreadySold)
    public TextView tvSandAlreadySold;
    /**
     * Shows STOCKYARDEXTENT from the first details row, which is also stored as avialableQuantity;
     * "NA" on screen means the stored value is "".
     */
    @BindView(R.id.tvSandAvailableQuantity)
    public TextView tvSandAvailableQuantity;
    /**
     * Shows five times the numeric size-of-construction ID; the same value goes to the booking as
     * PERMITQUANTITY through the mandal field.
     */
    @BindView(R.id.tvMaxPermitedQuantity)
    public TextView tvMaxPermitedQuantity;
    /**
     * Shows SELLINGBAL from the first stockyard details row, or "NA" when it is empty.
     */
    @BindView(R.id.tvSandInSelling)
    public TextView tvSandInSelling;
    /**
     * Delivery hours field, bound to the etDeliveryHours view. It shows the chosen HOURS with
     * "hrs" appended, and the stockyard district, stockyard and vehicle pickers each clear it.
     */
    @BindView(R.id.etDeliveryHours)
    public EditText tvDeliveryHours;
    /**
     * Shows the first stockyard details row's name, or "NA" when empty.
     */
    @BindView(R.id.tvSandStockyardName)
    public TextView tvSandStockyardName;
    /**
     * Shows the price field of the estimated distance response with "km" appended, or the
     * not_available string when that field is empty.
     */
    @BindView(R.id.tvDrivingDistance)
    public TextView tvDrivingDistance;
    /**
     * Shows the duration text of the maps route; getEstimatedDistance copies it from time only
     * when time is non-empty.
     */
    @BindView(R.id.tvDeliveryTime)
    public TextView tvDeliveryTime;
    /**
     * Shows sandPrice once the transport cost arrives. checkValidation requires it while the door
     * delivery details are visible.
     */
    @BindView(R.id.tvSandPrice)
    public TextView tvSandPrice;
    /**
     * Coordinates of the chosen saved delivery location. They are the origin of the maps distance
     * request, so a delivery location must be picked before any stockyard chain reaches that
     * request.
     */
    public LatLng sourceLatLng;
    /**
     * Stockyard coordinates parsed in getNewStockyards; set to null when that lookup fails, and
     * used as the destination of the maps request.
     */
    public LatLng destinationLatLng;
    /**
     * Device position from the last location; its latitude and longitude are also copied as text
     * into currentLatitude and stockyardId.
     */
    public LatLng currentLatLng;
    /**
     * Stock availability rows handed to the stockyards dialog. That dialog sorts this same list in
     * place before copying it into its adapter, so its order changes after the dialog opens.
     */
    private List<TblStockyardMasterPriceli> stockyardsNewList = new ArrayList<>();
    private static final String TAG = "GcDoorDeliveryNewOrder";
    /**
     * Request code for the location and camera request made by isRequiredPermissionsAdded;
     * onRequestPermissionsResult answers it by fetching the location.
     */
    private static final int REQUEST_MULTIPLE_PERMISSIONS = 123;
    /**
     * Request code for the phone-state request; its result reads the device id whether or not the
     * permission was granted.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    /**
     * Reverse geocoding result for the current position. At most one address is requested, and the
     * field keeps its earlier value when the geocoder throws.
     */
    public List<Address> addressList = new ArrayList<>();
    private TblCUSTOMERREGli regUserDetails;
    /**
     * Types of work from getTypeOfWorks; the type of work picker shows a not-available toast while
     * it is empty.
     */
    private List<Masterli> typeOfWorks = new ArrayList<>();
    /**
     * Construction types loaded after a type of work is picked; the construction picker needs it
     * non-empty.
     */
    private List<com.ap.sand.models.responses.construction.Masterli> typeOfConstructions = new ArrayList<>();
    /**
     * Sizes loaded after a construction type is picked. Each entry's ID must be a plain integer,
     * because the size handler parses it to compute the permitted quantity.
     */
    private List<com.ap.sand.models.responses.sqfts.Masterli> sizeOfConstructions = new ArrayList<>();
    /**
     * Delivery hour choices from getPreferenceHours; the hours handler reads HOURS and SNO by the
     * clicked position.
     */
    private List<Price> preferenceHoursList = new ArrayList<>();
    private List<SandQuantityli> quantitiesList = new ArrayList<>();
    /**
     * Capitalized type of work name and, on the next line, its code; the handler also copies the
     * code into district for the booking.
     */
    private String selectedTypeOfWork = "";
    private String selectedTypeOfWorkCode = "";
    /**
     * Construction type name and code; the code is also copied into constructionType for the
     * booking.
     */
    private String selectedTypeOfConstructionName = "";
    private String selectedTypeOfConstructionCode = "";
    /**
     * Size name and ID; the ID is copied into selectedVillageFilter and multiplied by five for the
     * permitted quantity.
     */
    private String selectedSizeOfConstructionName = "";
    private String selectedSizeOfConstructionCode = "";
    /**
     * Name and code chosen from the sand quantity list; a code of "4.50" switches the submit text
     * to make_payment.
     */
    private String selectedQuantityName = "";
    private String selectedQuantityCode = "";
    /**
     * bookingDialog is rebuilt by every showDialogWithList call and cancelled by each selection
     * handler once it has stored the choice.
     */
    public Dialog popupDialog, bookingDialog;
    /**
     * Vehicle filter box inside the stockyards dialog; its three fixed choices narrow the
     * adapter's stockyards.
     */
    public AutoCompleteTextView autoCompleteLocation;
    public String recaptchaSiteKey = "YOUR_RECAPTCHA_SITE_KEY";
    /**
     * Stockyard model handed back by GCStockyardsAdapter through onHandleSelection.
     * getQuantityLoads reads its DISTANCE for the too-far alert, so that alert needs a stockyard
     * picked through the adapter dialog rather than the plain lists.
     */
    public TblStockyardMasterPriceli selectedStockyard;
    /**
     * Districts from getDistricts, shown by both district pickers; emptied when that request
     * returns a code other than "100".
     */
    private List<Masterlist> stockyardDistrictsList = new ArrayList<>();
    /**
     * Name and, on the next line, code of the chosen stockyard district; the code is sent with the
     * stock availability, stockyard details and alert requests.
     */
    private String selectedStockyardDistrictName = "";
    private String selectedStockyardDistrictCode = "";
    /**
     * Stockyards from getStockyards; the stockyard and stockyard-details handlers both index it by
     * the clicked position.
     */
    private List<com.ap.sand.models.responses.stockyards.TblStockyardMasterPriceli> stockyardsList = new ArrayList<>();
    /**
     * Name and id of the chosen stockyard. The id is sent as FCODE, FSTOCKYARDID or RDISTRICT in
     * the chained requests and is copied to lastStockyardId for the booking.
     */
    private String selectedStockyardName = "";
    private String selectedStockyardId = "";
    /**
     * Stockyard detail rows from getStockyardDetails; only the first row is ever displayed.
     */
    private List<com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli> stockyardsDetailsList = new ArrayList<>();
    private List<Masterlist> districtsList = new ArrayList<>();
    /**
     * Mandals for the current district and rural/urban choice; the mandal list dialog filters it
     * by the search text.
     */
    private List<Mandalli> mandalsList = new ArrayList<>();
    /**
     * Villages for the chosen mandal; the village list dialog filters it by the search text.
     */
    private List<Panchyatli> villagesList = new ArrayList<>();
    private String selectedDistrictName = "";
    /**
     * Delivery district code, taken from the chosen saved location's DISTRICT. It goes as
     * RDISTRICT in stock availability and as FDISTRICT for quantity loads and quantity delivery
     * status.
     */
    private String selectedDistrictCode = "";
    /**
     * Set to "R", "U" or "" by the rural/urban handler and sent as FRURALURBAN for mandals and
     * villages.
     */
    private String selectedROrU = "";
    private String ruralorUrban = "";
    private String selectedMandalName = "";
    private String selectedMandalCode = "";
    private String selectedVillageName = "";
    private String selectedVillageCode = "";
    private String selectedLocalityName = "";
    private String selectedLocalityCode = "";
    /**
     * This activity, assigned first in onCreate; callbacks use it for toasts, dialogs and
     * permission checks.
     */
    public GcDoorDeliveryNewOrder context;
    /**
     * Replaced by each getDeviceLocation call; the one-shot location callback removes itself from
     * whichever client is current when it fires.
     */
    private FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * Result of the last getLastLocation or of the one-shot update; null means no position was
     * available.
     */
    private Location mLastKnownLocation;
    /**
     * locationNotFoundDialog is created once in onCreate and reused, so onResume can ask whether
     * it is showing before it was ever shown.
     */
    private Dialog dialog, locationNotFoundDialog;
    /**
     * List inside the current bookingDialog. Every handler compares its AdapterView with this
     * field, so a click reaching a handler from any other list is ignored.
     */
    private ListView lv_data;
    private IntentFilter mIntentFilter;
    /**
     * Geocoder for the default locale, used to turn the device position into an address string
     * stored in Preferences.
     */
    public Geocoder geocoder;
    /**
     * Holds the chosen type-of-work code and is sent as TYPEOFWORK in the booking.
     */
    public String district = "";
    /**
     * Holds the chosen construction-type code; the booking sends it as TYPEOFCONSTRUCTION and as
     * ESandPurpose.
     */
    public String constructionType = "";
    /**
     * Holds the chosen size ID and is sent as SIZEOFCONSTRUCTION in the booking.
     */
    public String selectedVillageFilter = "";
    /**
     * Five times the size ID as text, for example "100" for an ID of "20", sent as PERMITQUANTITY.
     */
    public String mandal = "";
    public String district2 = "";
    /**
     * DISTRICT of the chosen saved location, sent as DISTRICTID in the booking.
     */
    public String districtCodeText = "";
    /**
     * Copy of selectedROrU sent as RURALURBAN in the booking; it stays "" unless the rural/urban
     * picker is used.
     */
    public String ruralUrban = "";
    public String pinCode = "";
    /**
     * Copy of the chosen stockyard id, refreshed by every stockyard selection path and sent as
     * ESandStockyardID.
     */
    public String lastStockyardId = "";
    /**
     * Chosen quantity as text, sent as REQUIREDQUANTITY and ESandQuantity in the booking and as
     * PQUANTITY in both estimate requests.
     */
    public String quantityCodeText = "";
    /**
     * Price per MT and available quantity from the first stockyard details row, stored as "" when
     * the server left them empty; parseQuantity turns "" into 0.
     */
    private String stocyardPrice = "", avialableQuantity = "";
    public String deliveryCharge = "";
    /**
     * Notifications from getBookingTimeAlert; only the first one is displayed.
     */
    private List<TblNotificationli> bookingTimeUpdates = new ArrayList<>();
    /**
     * Saved delivery addresses. The delivery location picker opens only when this list is
     * non-empty, and a non-empty list is what triggers the type of work request at start-up.
     */
    private List<DatesStockyardsli> savedLocationsList = new ArrayList<>();
    private List<com.ap.sand.models.responses.stockyard_latlongs.TblStockyardMasterPriceli> newStockyardsList = new ArrayList<>();
    /**
     * Analytics client; onCreate logs one select-content event for this screen.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Stockyard coordinates as text from getNewStockyards, sent in the booking; both become ""
     * when that lookup fails.
     */
    private String stockyardLatitude = "";
    private String stockyardLongitude = "";
    /**
     * Coordinates of the chosen saved location as text; parsed with Double.valueOf into
     * sourceLatLng and sent in the booking.
     */
    private String selectedDeliveryLatitude = "";
    private String selectedDeliveryLongitude = "";
    /**
     * Chosen HOURS text, sent as delverytime; the serial number on the next line is stored but not
     * sent in the booking.
     */
    private String selectedHours = "";
    private String selectedHoursSNo = "";
    /**
     * One-shot callback registered when no last location exists; it removes itself after the first
     * non-null result.
     */
    private LocationCallback locationCallback;
    /**
     * Set true when getDoorDeliveryStatus gets "100" and false otherwise. getCurrentTime builds
     * the booking only when this and the next flag are both true.
     */
    private boolean doorDeliveryAvailability = false;
    /**
     * Set true when getQuantityDeliveryStatus gets "100" for the chosen vehicle quantity; false
     * also hides the door delivery details.
     */
    private boolean quantityDeliveryAvailability = false;
    /**
     * Vehicle quantity rows from getVehicles; emptied when that request returns a code other than
     * "100".
     */
    private List<SandQuantityli> vehiclesList = new ArrayList<>();
    /**
     * Chosen load quantity as text, the capitalized vehicle description, and the saved location's
     * ADDRESSNAME, which the booking sends as geoaddress.
     */
    private String selectedQuantity = "", selectedVehicle = "", selectedLocation = "";
    /**
     * Driving distance and duration values read from the maps response. The distance is sent as
     * text in the quantity load, estimate and booking requests, and a 0 distance means no usable
     * route was read.
     */
    private Integer distInMeters = 0, timeInMSeconds = 0;
    /**
     * Transport price, sand price and their sum, all set by getEstimatedCost; the sum is what the
     * net payment shows.
     */
    private double transportAmount = 0, sandAmount = 0, totalAmount = 0;
    /**
     * Transport price exactly as the server returned it; the booking sends this text, not the
     * parsed transportAmount.
     */
    private String transportCharge = "";
    /**
     * Vehicle loads allowed for the current distance. The vehicle picker opens only when it is
     * non-empty, and it is cleared for a zero distance or a refused load request.
     */
    private List<Quantity> quantitiesLoadList = new ArrayList<>();
    /**
     * Chosen quantity times the price per MT, so 4.5 at "1000" gives 4500.0. An unparsable price
     * makes parseQuantity return -1, which makes the product negative.
     */
    private double sandPrice = 0;
    /**
     * Duration text of the maps route, shown in tvDeliveryTime when non-empty.
     */
    private String time = "";
    private String geoAddress = "";
    public String addressText = "";
    public String placeText = "";
    private boolean requiredQuantitySelected = false;

    /**
     * Device latitude as text, written by getDeviceLocation; checkValidation rejects null, empty
     * or "0.0".
     */
    public String currentLatitude;

    /**
     * Holds the device longitude as text, written by getDeviceLocation next to currentLatitude;
     * checkValidation rejects null, empty or "0.0".
     */
    public String stockyardId;
    public String selectedDistrictId = "";
    public String selectedMandalId = "";
    public String selectedAddress;

    public List<Address> addresses;

    /**
     * Receives the capitalized district name of the chosen saved location; cleared by the first
     * three pickers.
     */
    @BindView(R.id.etDeliveryDistrict)
    public EditText etDeliveryDistrict;
    /**
     * Device id read by getIMEI and saved to Preferences; checkValidation refuses to go on while
     * it is empty.
     */
    public String mobileId = "";
    /**
     * Full-screen stockyard dialog; onHandleSelection dismisses it, so it must exist before the
     * adapter reports a choice.
     */
    public Dialog stockyardsDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Set before anything else because HFAUtils, the permission checks and every callback
        // below read this field.
        context = this;
        HFAUtils.loadText(context, LanguagePreferences.getAppLanguage(context, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_gc_door_delivery_order);
        // Binding must follow setContentView; until then every @BindView field is null and the
        // checkbox listener set below would have no view to attach to.
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        // Builds the event parameters through BundleHelper, tagged with this screen's name, before
        // the event is logged.
        BundleHelper.putUserMobile(params, FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME, "GCFirstOrderActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.sand_order));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Created here, before onResume first runs, because onResume calls isShowing on it whether
        // or not GPS was ever off.
        locationNotFoundDialog = new Dialog(GcDoorDeliveryNewOrder.this, R.style.DialogFullscreen);
        geocoder = new Geocoder(GcDoorDeliveryNewOrder.this, Locale.getDefault());
        // When a permission is missing, the request is made and this block is skipped; the
        // location then comes from onRequestPermissionsResult, and onResume runs the same check
        // again on every resume.
        if (isRequiredPermissionsAdded()) {
            getDeviceLocation();
            readPhoneStatePermission();
        }


        cbRobot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cbRobot.isChecked()) {
                    // Ticking the box only starts an asynchronous check. A non-empty token turns
                    // its text green; an empty token or a failure unticks it again.
                    SafetyNet.getClient(context).verifyWithRecaptcha(recaptchaSiteKey)
                            .addOnSuccessListener(new OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse>() {
                                @Override
                                public void onSuccess(SafetyNetApi.RecaptchaTokenResponse response) {
                                    if (!response.getTokenResult().isEmpty()) {
                                        HFAUtils.showToast(context, "Successfully Verified . . .");
                                        cbRobot.setTextColor(android.graphics.Color.GREEN);
                                    } else {
                                        cbRobot.setChecked(false);
                                    }
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    cbRobot.setChecked(false);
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
                    // Unticking turns the text back to black, undoing the green set after a
                    // verified tick.
                    cbRobot.setTextColor(android.graphics.Color.BLACK);
                }
            }
        });
        LinearLayout llStockyardDetails = (LinearLayout) findViewById(R.id.ll_stockyard_details);
        CurrentTimeRequest currentTimeRequest = new CurrentTimeRequest();
        // Type "1" asks for the time check that starts the load chain: getCurrentNewTime, then the
        // order check, the saved locations and the types of work.
        currentTimeRequest.setFTYPE("1");
        getCurrentNewTime(currentTimeRequest);
    }

    // Static accessors used by the callbacks and listeners of this activity.

    public static void requestQuantityLoads(GcDoorDeliveryNewOrder parent, QuantityLoadRequest quantityLoadRequest) {
        // Used by the maps callback and by getQuantityLoads' timeout retry, which resends the same
        // request object.
        parent.getQuantityLoads(quantityLoadRequest);
    }

    public static double getTotalAmount(GcDoorDeliveryNewOrder parent) {
        return parent.totalAmount;
    }

    /**
     * Read by getCurrentTime to decide whether the booking is built at all.
     */
    public static boolean isDoorDeliveryAvailability(GcDoorDeliveryNewOrder parent) {
        return parent.doorDeliveryAvailability;
    }

    /**
     * Each setter below stores the value and returns it, so a call can stand wherever a plain field
     * assignment could.
     */
    public static double setTotalAmount(GcDoorDeliveryNewOrder parent, double value) {
        parent.totalAmount = value;
        return value;
    }

    public static boolean setDoorDeliveryAvailability(GcDoorDeliveryNewOrder parent, boolean value) {
        parent.doorDeliveryAvailability = value;
        return value;
    }

    public static List getSizeOfConstructionsList(GcDoorDeliveryNewOrder parent) {
        // Returns the live list rather than a copy, so clear() on the result empties the
        // activity's own field, as getSizeOfConstructions does on a failure code.
        return parent.sizeOfConstructions;
    }

    public static void requestDistricts(GcDoorDeliveryNewOrder parent, CommonDropDownInput commonDropDownInput) {
        // Called from getDoorDeliveryStatus with a fresh empty input and from the timeout retry
        // with the same input it failed with.
        parent.getDistricts(commonDropDownInput);
    }

    public static List getPreferenceHoursList(GcDoorDeliveryNewOrder parent) {
        // The hours picker and onDeliveryHoursSelected both read this list by position, so its
        // order must not change between the two.
        return parent.preferenceHoursList;
    }

    public static boolean isQuantityDeliveryAvailability(GcDoorDeliveryNewOrder parent) {
        return parent.quantityDeliveryAvailability;
    }

    /**
     * The value is a raw List, so its element type is not checked on assignment. A list of the wrong
     * type fails only when an element is later cast.
     */
    public static List setPreferenceHoursList(GcDoorDeliveryNewOrder parent, List value) {
        parent.preferenceHoursList = value;
        return value;
    }

    public static boolean setQuantityDeliveryAvailability(GcDoorDeliveryNewOrder parent, boolean value) {
        parent.quantityDeliveryAvailability = value;
        return value;
    }

    public static List setSizeOfConstructionsList(GcDoorDeliveryNewOrder parent, List value) {
        parent.sizeOfConstructions = value;
        return value;
    }

    public static void requestTypeOfWorks(GcDoorDeliveryNewOrder parent, WorkRequest workRequest) {
        // Called by getSavedLocations once at least one saved address exists, and by the timeout
        // retry.
        parent.getTypeOfWorks(workRequest);
    }

    public static Location getLastKnownLocation(GcDoorDeliveryNewOrder parent) {
        // Returns null until a position has been stored.
        return parent.mLastKnownLocation;
    }

    public static void requestPreferenceHours(GcDoorDeliveryNewOrder parent, HoursRequest hoursRequest) {
        parent.getPreferenceHours(hoursRequest);
    }

    public static Location setLastKnownLocation(GcDoorDeliveryNewOrder parent, Location value) {
        // getDeviceLocation stores the task result here even when it is null; the null case then
        // starts the one-shot update.
        parent.mLastKnownLocation = value;
        return value;
    }

    public static double getSandPrice(GcDoorDeliveryNewOrder parent) {
        return parent.sandPrice;
    }

    public static LocationCallback getLocationCallback(GcDoorDeliveryNewOrder parent) {
        // The callback removes itself through this getter, so it must be stored before
        // requestLocationUpdates registers it.
        return parent.locationCallback;
    }

    public static void requestQuantityDeliveryStatus(GcDoorDeliveryNewOrder parent, QuantityDeliveryRequest quantityDeliveryRequest) {
        parent.getQuantityDeliveryStatus(quantityDeliveryRequest);
    }

    public static LocationCallback setLocationCallback(GcDoorDeliveryNewOrder parent, LocationCallback value) {
        parent.locationCallback = value;
        return value;
    }

    public static List getStockyardDistrictsList(GcDoorDeliveryNewOrder parent) {
        return parent.stockyardDistrictsList;
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(GcDoorDeliveryNewOrder parent) {
        // Returns the client from the latest getDeviceLocation call, or null before the first
        // call.
        return parent.mFusedLocationProviderClient;
    }

    public static List setStockyardDistrictsList(GcDoorDeliveryNewOrder parent, List value) {
        parent.stockyardDistrictsList = value;
        return value;
    }

    public static String getSelectedDeliveryLatitude(GcDoorDeliveryNewOrder parent) {
        // Read when the booking is built; "" until a saved location is picked.
        return parent.selectedDeliveryLatitude;
    }

    public static List getMandalsList(GcDoorDeliveryNewOrder parent) {
        return parent.mandalsList;
    }

    public static String getSelectedDeliveryLongitude(GcDoorDeliveryNewOrder parent) {
        return parent.selectedDeliveryLongitude;
    }

    public static List setMandalsList(GcDoorDeliveryNewOrder parent, List value) {
        parent.mandalsList = value;
        return value;
    }

    public static String getSelectedStockyardName(GcDoorDeliveryNewOrder parent) {
        // Read for the booking's stockyard name.
        return parent.selectedStockyardName;
    }

    public static void requestMandals(GcDoorDeliveryNewOrder parent, MastersRequest mastersRequest) {
        parent.getMandals(mastersRequest);
    }

    public static String getSelectedLocation(GcDoorDeliveryNewOrder parent) {
        // Holds the saved location's ADDRESSNAME; the booking sends it as geoaddress.
        return parent.selectedLocation;
    }

    public static List getVillagesList(GcDoorDeliveryNewOrder parent) {
        return parent.villagesList;
    }

    public static String getSelectedHours(GcDoorDeliveryNewOrder parent) {
        // The chosen HOURS text; the booking sends it as delverytime.
        return parent.selectedHours;
    }

    public static List setVillagesList(GcDoorDeliveryNewOrder parent, List value) {
        parent.villagesList = value;
        return value;
    }

    public static void requestBookingTimeAlert(GcDoorDeliveryNewOrder parent, LatestUpdateRequest latestUpdateRequest) {
        // Called after any server time check whose code is not "1", and by the timeout retry.
        parent.getBookingTimeAlert(latestUpdateRequest);
    }

    public static void requestVillages(GcDoorDeliveryNewOrder parent, MastersRequest mastersRequest) {
        parent.getVillages(mastersRequest);
    }

    public static void requestSizeOfConstructions(GcDoorDeliveryNewOrder parent, WorkRequest workRequest) {
        parent.getSizeOfConstructions(workRequest);
    }

    public static void requestNewStockyards(GcDoorDeliveryNewOrder parent, StockyardLatLongsRequest stockyardLatLongsRequest) {
        // Called by getStockyardAlerts and by the timeout retry of getNewStockyards.
        parent.getNewStockyards(stockyardLatLongsRequest);
    }

    public static void requestCurrentTime(GcDoorDeliveryNewOrder parent, CurrentTimeRequest currentTimeRequest) {
        // Used for the timeout retry of the submit-time check, which then books on success.
        parent.getCurrentTime(currentTimeRequest);
    }

    public static void requestSavedLocations(GcDoorDeliveryNewOrder parent, SavedLocationRequest savedLocationRequest) {
        // Called from getOrderCheck when both id and check are "0".
        parent.getSavedLocations(savedLocationRequest);
    }

    public static List getBookingTimeUpdates(GcDoorDeliveryNewOrder parent) {
        return parent.bookingTimeUpdates;
    }

    public static List getTypeOfConstructionsList(GcDoorDeliveryNewOrder parent) {
        return parent.typeOfConstructions;
    }

    public static List setBookingTimeUpdates(GcDoorDeliveryNewOrder parent, List value) {
        parent.bookingTimeUpdates = value;
        return value;
    }

    public static void requestOrderCheck(GcDoorDeliveryNewOrder parent, OrderCheckRequest orderCheckRequest) {
        // Called from getCurrentNewTime when the server time code is "1", and by the timeout
        // retry.
        parent.getOrderCheck(orderCheckRequest);
    }

    public static void invokeShowBookingTimeDialog(GcDoorDeliveryNewOrder parent, String message) {
        parent.showBookingTimeDialog(message);
    }

    public static List setTypeOfConstructions(GcDoorDeliveryNewOrder parent, List value) {
        parent.typeOfConstructions = value;
        return value;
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

    public static List setSavedLocationsList(GcDoorDeliveryNewOrder parent, List value) {
        parent.savedLocationsList = value;
        return value;
    }

    public static List setStockyardsNewList(GcDoorDeliveryNewOrder parent, List value) {
        parent.stockyardsNewList = value;
        return value;
    }

    public static void invokeShowNoLocationDialog(GcDoorDeliveryNewOrder parent, String message) {
        // Shown when saved locations return a code other than "100"; its button leaves for
        // AddLocationActivity and closes this screen.
        parent.showNoLocationDialog(message);
    }

    public static void invokeShowStockAvailabilityDialog(GcDoorDeliveryNewOrder parent, List stockAvailability) {
        // Called from getStockAvailability only with a non-empty availability list.
        parent.showStockAvailabilityDialog(stockAvailability);
    }

    /**
     * Delegates to the instance handler of the sand quantity list (onSandQuantitySelected);
     * the static form takes the activity explicitly so callers need no other access to it.
     */
    public static void onSandQuantityItemClick(GcDoorDeliveryNewOrder parent, AdapterView adapterView, View view, int position, long id) {
        parent.onSandQuantitySelected(adapterView, view, position, id);
    }

    public static String getStockyardLatitude(GcDoorDeliveryNewOrder parent) {
        return parent.stockyardLatitude;
    }

    public static void requestStockAvailability(GcDoorDeliveryNewOrder parent, StockAvailabilityRequest stockAvailabilityRequest) {
        parent.getStockAvailability(stockAvailabilityRequest);
    }

    public static void onDistrictItemClick(GcDoorDeliveryNewOrder parent, AdapterView adapterView, View view, int position, long id) {
        parent.onDistrictSelected(adapterView, view, position, id);
    }

    // Further accessors and forwarders of the same kind, one line each
    public static String getTag() { return TAG; }
    /**
     * Stockyard coordinate setters and getters; both the booking and destinationLatLng read these
     * strings.
     */
    public static String setStockyardLatitude(GcDoorDeliveryNewOrder parent, String value) { parent.stockyardLatitude = value; return value; }
    public static String getStockyardLongitude(GcDoorDeliveryNewOrder parent) { return parent.stockyardLongitude; }
    public static String setStockyardLongitude(GcDoorDeliveryNewOrder parent, String value) { parent.stockyardLongitude = value; return value; }
    /**
     * Distance in meters from the maps response; 0 until a route with a non-empty distance text
     * has been read.
     */
    public static Integer getDistInMeters(GcDoorDeliveryNewOrder parent) { return parent.distInMeters; }
    /**
     * Duration value of the same route leg, sent as distancetime in the booking.
     */
    public static Integer getTimeInMSeconds(GcDoorDeliveryNewOrder parent) { return parent.timeInMSeconds; }
    public static String getTime(GcDoorDeliveryNewOrder parent) { return parent.time; }
    /**
     * Stores the transport price text sent in the booking.
     */
    public static String setTransportCharge(GcDoorDeliveryNewOrder parent, String value) { parent.transportCharge = value; return value; }
    public static double getTransportAmount(GcDoorDeliveryNewOrder parent) { return parent.transportAmount; }
    public static double setTransportAmount(GcDoorDeliveryNewOrder parent, double value) { parent.transportAmount = value; return value; }
    public static double getSandAmount(GcDoorDeliveryNewOrder parent) { return parent.sandAmount; }
    public static double setSandAmount(GcDoorDeliveryNewOrder parent, double value) { parent.sandAmount = value; return value; }
    public static boolean setRequiredQuantitySelected(GcDoorDeliveryNewOrder parent, boolean value) { parent.requiredQuantitySelected = value; return value; }
    /**
     * Live list: callers clear it for a zero distance or a refused load request, which makes the
     * vehicle picker refuse to open.
     */
    public static List getQuantitiesLoadList(GcDoorDeliveryNewOrder parent) { return parent.quantitiesLoadList; }
    public static List setQuantitiesLoadList(GcDoorDeliveryNewOrder parent, List value) { parent.quantitiesLoadList = value; return value; }
    public static List getStockyardsDetailsList(GcDoorDeliveryNewOrder parent) { return parent.stockyardsDetailsList; }
    public static List setStockyardsDetailsList(GcDoorDeliveryNewOrder parent, List value) { parent.stockyardsDetailsList = value; return value; }
    public static List getStockyardsList(GcDoorDeliveryNewOrder parent) { return parent.stockyardsList; }
    public static List setStockyardsList(GcDoorDeliveryNewOrder parent, List value) { parent.stockyardsList = value; return value; }
    public static List getVehiclesList(GcDoorDeliveryNewOrder parent) { return parent.vehiclesList; }
    public static List setVehiclesList(GcDoorDeliveryNewOrder parent, List value) { parent.vehiclesList = value; return value; }
    public static List getTypeOfWorks(GcDoorDeliveryNewOrder parent) { return parent.typeOfWorks; }
    /**
     * Forwarders used by the chained callbacks and their timeout retries; each resends the same
     * request object it is given.
     */
    public static void requestStockyardDetails(GcDoorDeliveryNewOrder parent, StockyardDetailsRequest request) { parent.getStockyardDetails(request); }
    public static void requestStockyards(GcDoorDeliveryNewOrder parent, StockyardRequest request) { parent.getStockyards(request); }
    public static void requestVehicles(GcDoorDeliveryNewOrder parent, RequireQuantityRequest request) { parent.getVehicles(request); }

    // Static bridges of DoorDeliveryNewOrderItemClickListener to the list dialog's item handlers
    public static void onTypeOfWorkItemClick(GcDoorDeliveryNewOrder parent, AdapterView adapterView, View view, int position, long id) { parent.onTypeOfWorkSelected(adapterView, view, position, id); }
    public static void onDeliveryLocationItemClick(GcDoorDeliveryNewOrder parent, AdapterView adapterView, View view, int position, long id) { parent.onDeliveryLocationSelected(adapterView, view, position, id); }
    public static void onStockyardDetailsItemClick(GcDoorDeliveryNewOrder parent, AdapterView adapterView, View view, int position, long id) { parent.onStockyardDetailsSelected(adapterView, view, position, id); }
    public static void onQuantityItemClick(GcDoorDeliveryNewOrder parent, AdapterView adapterView, View view, int position, long id) { parent.onVehicleQuantitySelected(adapterView, view, position, id); }
    public static void onDeliveryHoursItemClick(GcDoorDeliveryNewOrder parent, AdapterView adapterView, View view, int position, long id) { parent.onDeliveryHoursSelected(adapterView, view, position, id); }
    public static void onStockyardItemClick(GcDoorDeliveryNewOrder parent, AdapterView adapterView, View view, int position, long id) { parent.onStockyardSelected(adapterView, view, position, id); }
    public static void onMandalItemClick(GcDoorDeliveryNewOrder parent, AdapterView adapterView, View view, int position, long id) { parent.onMandalSelected(adapterView, view, position, id); }


    // Books the GC first order
    private void bookGCFirstOrder(GCOrderBookingRequest a) {
        // Offline, only a toast is shown and nothing is sent.
        if (HFAUtils.isOnline(context)) {
            // This dialog is dismissed first thing in onResponse, before the body is read.
            SPSProgressDialog.showProgressDialog(context);
            RestAdapter.createService(ApiCall.class).bookDoorDeliveryOrder(a).enqueue(new Callback<GCOrderBookingResponse>() {
                @Override
                public void onResponse(Call<GCOrderBookingResponse> call, Response<GCOrderBookingResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // Code "100" carries the transaction id, amount and date, which are passed
                        // as extras to GcPaymentActivity. This screen is not finished, so back
                        // returns to the filled form.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            String trid = response.body().getTrid();
                            String tramount = response.body().getTramount();
                            String trdate = response.body().getTrdate();

                            //Go to Payment Page
                            Intent i = new Intent(GcDoorDeliveryNewOrder.this, GcPaymentActivity.class);
                            i.putExtra("TRANSACTION_ID", trid);
                            i.putExtra("TRANSACTION_AMOUNT", tramount);
                            i.putExtra("TRANSACTION_DATE", trdate);
                            startActivity(i);
                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("101")) {
                            HFAUtils.showToast(context, "sand order booking fail");
                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("102")) {
                            HFAUtils.showToast(context, " sand order booking fail");
                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("103")) {
                            HFAUtils.showToast(context, "stockyard stock not available");
                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("105")) {
                            HFAUtils.showToast(context, "More than 60MT already booked per current month");
                        } else {
                            HFAUtils.showToast(context, response.body().getMessage());
                        }
                    } else {
                        // Session end: preferences are cleared and the login screen opens with
                        // clear-task and new-task flags, so back cannot return to this screen.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                // Other HTTP errors are expected to carry
                                // {"error":{"message":...}} in the error body; a parse failure is
                                // only logged.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GCOrderBookingResponse> call, Throwable t) {
                    // A timeout goes to the retry message like any other failure and is not sent
                    // again, since the server may already have stored the booking.
                    DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this, R.string.please_retry, context, t, "onFailure() - Response");
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    //GPS

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(getResources().getString(R.string.gps_enable_settings))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    //Get Distance from Source to Destination

    private void build_retrofit_and_get_response(String str_origin) {

        // A separate Retrofit instance is built for the maps host on every call;
        // RestAdapter.outside supplies the base URL and Gson reads the route JSON into Example.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RestAdapter.outside("https://maps.googleapis.com/maps/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitMaps service = retrofit.create(RetrofitMaps.class);

        // Origin is the saved delivery location and destination the stockyard, so both
        // sourceLatLng and destinationLatLng must be set before this runs. str_origin carries the
        // travel mode, and the only caller here passes "driving".
        Call<Example> call = service.getDistanceDuration("metric", sourceLatLng.latitude + "," + sourceLatLng.longitude, destinationLatLng.latitude + "," + destinationLatLng.longitude, str_origin);

        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {

                try {
                    // Reads distance and duration of each route
                    for (int i = 0; i < response.body().getRoutes().size(); i++) {
                        String distance = response.body().getRoutes().get(i).getLegs().get(i).getDistance().getText();
                        if (distance != null && !TextUtils.isEmpty(distance)) {
                            // The distance value is taken only when its text is non-empty;
                            // otherwise distInMeters keeps the value left by an earlier route.
                            distInMeters = response.body().getRoutes().get(i).getLegs().get(i).getDistance().getValue();
                        }
                        // Duration text and value come from the same leg and are kept for the
                        // display, the estimate and the booking.
                        time = response.body().getRoutes().get(i).getLegs().get(i).getDuration().getText();
                        timeInMSeconds = response.body().getRoutes().get(i).getLegs().get(i).getDuration().getValue();

                        // A non-zero distance in meters asks the server which vehicle loads are
                        // allowed, for example 12345 sent as "12345"; the progress dialog is left
                        // for getQuantityLoads to dismiss.
                        if (distInMeters.intValue() != 0) {
                            // load quantities for this distance
                            QuantityLoadRequest body = new QuantityLoadRequest();
                            body.setFTYPE("3");
                            body.setDIstance(distInMeters + "");
                            // The stockyard id goes as FCODE and the delivery district, not the
                            // stockyard district, as FDISTRICT.
                            body.setFCODE(getSelectedStockyardId(GcDoorDeliveryNewOrder.this));
                            body.setFDISTRICT(getSelectedDistrictCode(GcDoorDeliveryNewOrder.this));
                            requestQuantityLoads(GcDoorDeliveryNewOrder.this, body);
                        } else {
                            // A zero distance ends the chain here, so the dialog is dismissed and
                            // the loads are cleared, which keeps the vehicle picker closed.
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, "Quantities Not Available");
                            if (getQuantitiesLoadList(GcDoorDeliveryNewOrder.this) != null && getQuantitiesLoadList(GcDoorDeliveryNewOrder.this).size() > 0) {
                                getQuantitiesLoadList(GcDoorDeliveryNewOrder.this).clear();
                            }
                        }

                    }
                } catch (Exception e) {
                    // Any exception while reading the body, a null body included, only dismisses
                    // the dialog and logs; the user sees no message.
                    SPSProgressDialog.dismissProgressDialog();
                    Log.d("onResponse", "There is an error");
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // A network failure likewise only dismisses the dialog and logs, with no retry.
                SPSProgressDialog.dismissProgressDialog();
                Log.d("onFailure", t.toString());
            }
        });
    }

    private void checkValidation() {
        // The first empty field in order sets value to its hint. With type of work filled and
        // construction type empty, for example, the toast shows the construction type hint and
        // nothing further is checked.
        String value = "";
        if (EditTextEmptyChecker.isEmpty(etTypeWork)) {
            value = etTypeWork.getHint().toString();
        } else if (EditTextEmptyChecker.isEmpty(etTypeOfConstruction)) {
            value = etTypeOfConstruction.getHint().toString();
        } else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction)) {
            value = etSizeOfConstruction.getHint().toString();
        } else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction)) {
            value = etSizeOfConstruction.getHint().toString();
        } else if (EditTextEmptyChecker.isEmpty(etDeliveryLocation)) {
            value = etDeliveryLocation.getHint().toString();
        } else if (EditTextEmptyChecker.isEmpty(etStockYadrDistrict)) {
            value = etStockYadrDistrict.getHint().toString();
        } else if (EditTextEmptyChecker.isEmpty(etStockyard)) {
            value = etStockyard.getHint().toString();
        } else if (EditTextEmptyChecker.isEmpty(etDeliveryVehicleType)) {
            value = etDeliveryVehicleType.getHint().toString();
        } else if (llDoorDeliveryDetails.getVisibility() == View.VISIBLE && EditTextEmptyChecker.isEmpty(tvDeliveryHours)) {
            value = tvDeliveryHours.getHint().toString();
        } else if (llDoorDeliveryDetails.getVisibility() == View.VISIBLE && TextViewEmptyChecker.isEmpty(tvSandPrice)) {
            // Text views append " Should not be Empty" to their hint, while the edit texts show
            // the hint alone.
            value = tvSandPrice.getHint().toString() + " Should not be Empty";
        } else if (llDoorDeliveryDetails.getVisibility() == View.VISIBLE && TextViewEmptyChecker.isEmpty(tvTransportCost)) {
            value = tvTransportCost.getHint().toString() + " Should not be Empty";
        } else {
            // Once the fields pass, the gates run in this order: declaration (only when shown),
            // device id (mobileId) present, coordinates present and not "0.0", then the robot box.
            // Passing all of them requests the current time with type "1" instead of booking
            // directly.
            if (cbDeclaration.getVisibility() == View.VISIBLE && !cbDeclaration.isChecked()) {
                HFAUtils.showToast(this, "Please Conform Declaration");
            } else {
                if (mobileId == null || TextUtils.isEmpty(mobileId)) {
                    HFAUtils.showToast(context, "Device ID not Captured Please Try Again");
                } else if (currentLatitude == null || TextUtils.isEmpty(currentLatitude) || stockyardId == null || TextUtils.isEmpty(stockyardId) || currentLatitude.equalsIgnoreCase("0.0") || stockyardId.equalsIgnoreCase("0.0")) {
                    HFAUtils.showToast(context, getResources().getString(R.string.geo_coordinates_not_captured));
                } else {
                    if (cbRobot.isChecked()) {
                        CurrentTimeRequest body1 = new CurrentTimeRequest();
                        body1.setFTYPE("1");
                        getCurrentTime(body1);
                    } else {
                        HFAUtils.showToast(context, "Please Check I'm not a Robot Declaration");
                    }

                }
            }
            // Returning here skips the final toast, which only applies when a field check set
            // value; on this path value is still empty.
            return;
        }
        HFAUtils.showToast(this, value);
    }

    /**
     * Every run of letters, in either case, is handed to MatcherAppender as groups 1 and
     * 2; characters between runs and after the last one are kept as they are. StringBuffer is the
     * type Matcher's append methods take here.
     */
    private String capitalize(String str) {

        final Matcher matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(str);

        StringBuffer buffer = new StringBuffer();

        // For "rcc ROOF 2bhk" the runs "rcc", "ROOF" and "bhk" are found in turn, and the space
        // and "2" between them are kept as they are.
        while (matcher.find()) {
            MatcherAppender.appendCaseReplacement(matcher, 1, new StringBuilder(), 2, buffer);
        }

        // Adds any text after the last run; a string with no letters passes through this call
        // alone.
        matcher.appendTail(buffer);

        return buffer.toString();
    }

    private void getBookingTimeAlert(LatestUpdateRequest a) {
        // No progress dialog is opened here; the dismiss below closes the one left open by
        // getCurrentNewTime or getCurrentTime.
        if (HFAUtils.isOnline(context)) {
            RestAdapter.createService(ApiCall.class).getLatestUpdates(a).enqueue(new Callback<LatestUpdatesResponse>() {
                @Override
                public void onResponse(Call<LatestUpdatesResponse> call, Response<LatestUpdatesResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // Only the first notification is used; a "100" response with an empty
                            // list shows nothing.
                            if (response.body() != null && response.body().getTblNotificationli().size() > 0) {
                                bookingTimeUpdates = response.body().getTblNotificationli();
                                TblNotificationli notification = bookingTimeUpdates.get(0);
                                if (!TextUtils.isEmpty(notification.getENOTIFICATIONNAME()) && notification.getENOTIFICATIONNAME().contains("*")) {
                                    // the alert text is split over two lines at '*'
                                    String[] parts = notification.getENOTIFICATIONNAME().split(Pattern.quote("*"), -1);
                                    String firstPart = parts[0];
                                    String secondPart = parts[1];
                                    Log.d("PART", firstPart);
                                    Log.d("PART", secondPart);
                                    showBookingTimeDialog(firstPart + "\n" + secondPart);
                                } else {
                                    // Without a '*' the whole text is shown; the dialog sends the
                                    // user to the dashboard and finishes this screen.
                                    showBookingTimeDialog(bookingTimeUpdates.get(0).getENOTIFICATIONNAME());
                                }
                            }
                        } else {
                            // Any other code shows the server's message and no dialog, leaving the
                            // screen open.
                            HFAUtils.showToast(context, response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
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
                }

                @Override
                public void onFailure(Call<LatestUpdatesResponse> call, Throwable t) {
                    // A timeout resends the same request, with no limit on retries.
                    if (t instanceof SocketTimeoutException) {
                        getBookingTimeAlert(a);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this, R.string.please_retry, context, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }


    /*Fetches the server time, then checks the user's existing orders*/
    private void getCurrentNewTime(CurrentTimeRequest currentTimeRequest) {
        if (HFAUtils.isOnline(context)) {
            // This dialog stays open through the chain that follows and is dismissed by a later
            // request or by the error branches here.
            SPSProgressDialog.showProgressDialog(context);
            Call<CurrentTimeResponse> call = RestAdapter.createService(ApiCall.class).getCurrentTime(currentTimeRequest);
            call.enqueue(new Callback<CurrentTimeResponse>() {
                @Override
                public void onFailure(Call<CurrentTimeResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryNewOrder.requestCurrentNewTime(GcDoorDeliveryNewOrder.this, currentTimeRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this,
                                R.string.please_retry, context, t, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<CurrentTimeResponse> call, Response<CurrentTimeResponse> response) {

                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        // For this endpoint the success code is "1", not "100"; it leads to the
                        // order check with type "7" for the logged-in user.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("1")) {
                            OrderCheckRequest orderCheckRequest = new OrderCheckRequest();
                            orderCheckRequest.setFTYPE("7");
                            orderCheckRequest.setUsername(Preferences.getIns().getUserID());
                            GcDoorDeliveryNewOrder.requestOrderCheck(GcDoorDeliveryNewOrder.this, orderCheckRequest);
                        } else {
                            // Any other code asks for the booking-time notification, whose dialog
                            // blocks the form.
                            LatestUpdateRequest latestUpdateRequest = new LatestUpdateRequest();
                            latestUpdateRequest.setFTYPE("1");
                            latestUpdateRequest.setUsername(Preferences.getIns().getUserID());
                            GcDoorDeliveryNewOrder.requestBookingTimeAlert(GcDoorDeliveryNewOrder.this, latestUpdateRequest);
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            // Dismissed explicitly here because no further request follows on this
                            // branch.
                            SPSProgressDialog.dismissProgressDialog();
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                SPSProgressDialog.dismissProgressDialog();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    /*Fetches the server time, then books the order*/
    private void getCurrentTime(CurrentTimeRequest currentTimeRequest) {
        // Same time check as at start-up but run from submit: code "1" leads to the booking,
        // anything else to the booking-time notification.
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            Call<CurrentTimeResponse> call = RestAdapter.createService(ApiCall.class).getCurrentTime(currentTimeRequest);
            call.enqueue(new Callback<CurrentTimeResponse>() {
                @Override
                public void onFailure(Call<CurrentTimeResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryNewOrder.requestCurrentTime(GcDoorDeliveryNewOrder.this, currentTimeRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this,
                                R.string.please_retry, context, t, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<CurrentTimeResponse> call, Response<CurrentTimeResponse> response) {
                    // Dismissed up front; bookGCFirstOrder opens its own dialog.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("1")) {
                            // Both availability flags must be true before any booking field is
                            // built.
                            if (GcDoorDeliveryNewOrder.isDoorDeliveryAvailability(GcDoorDeliveryNewOrder.this)) {

                                if (GcDoorDeliveryNewOrder.isQuantityDeliveryAvailability(GcDoorDeliveryNewOrder.this)) {
                                    // Fields come from state the pickers stored: the type of work
                                    // code in district, the construction code in constructionType,
                                    // the size ID in selectedVillageFilter and the permitted
                                    // quantity in mandal.
                                    GCOrderBookingRequest orderBookingRequest = new GCOrderBookingRequest();
                                    orderBookingRequest.setTYPEOFWORK(district);
                                    orderBookingRequest.setTYPEOFCONSTRUCTION(constructionType);
                                    orderBookingRequest.setSIZEOFCONSTRUCTION(selectedVillageFilter);
                                    orderBookingRequest.setPERMITQUANTITY(mandal);
                                    orderBookingRequest.setADDRESS(etDeliveryLocation.getText().toString());
                                    orderBookingRequest.setLANDMARK(etDeliveryLandMark.getText().toString());
                                    // The district id comes from the chosen saved location.
                                    orderBookingRequest.setDISTRICTID(districtCodeText);
                                    orderBookingRequest.seteDeliveryLatitude(GcDoorDeliveryNewOrder.getSelectedDeliveryLatitude(GcDoorDeliveryNewOrder.this));
                                    orderBookingRequest.seteDeliveryLongitude(GcDoorDeliveryNewOrder.getSelectedDeliveryLongitude(GcDoorDeliveryNewOrder.this));
                                    orderBookingRequest.setESandStockyardID(lastStockyardId);
                                    orderBookingRequest.seteStockyardName(GcDoorDeliveryNewOrder.getSelectedStockyardName(GcDoorDeliveryNewOrder.this));
                                    orderBookingRequest.seteStockyardLatitude(GcDoorDeliveryNewOrder.getStockyardLatitude(GcDoorDeliveryNewOrder.this));
                                    orderBookingRequest.seteStockyardLongitude(GcDoorDeliveryNewOrder.getStockyardLongitude(GcDoorDeliveryNewOrder.this));
                                    // quantityCodeText is the quantity of the chosen vehicle load,
                                    // sent here and again as ESandQuantity.
                                    orderBookingRequest.setREQUIREDQUANTITY(quantityCodeText);
                                    // The amount is the net payment text exactly as displayed, for
                                    // example "5700.0".
                                    orderBookingRequest.setESandTotalAmount(tvNetPayment.getText().toString());
                                    orderBookingRequest.setFULLNAME(district2);
                                    orderBookingRequest.setADDRESSFLAG("true"); // always true hardcoded
                                    orderBookingRequest.setPINCODE(pinCode);
                                    orderBookingRequest.setGPWARDID("0"); // always 0 hardcoded
                                    orderBookingRequest.setMANDALID("0"); // always 0 hardcoded
                                    orderBookingRequest.setRURALURBAN(ruralUrban);
                                    orderBookingRequest.setCERTIFICATEPATH("");
                                    orderBookingRequest.setEOfficerCAPGEOADDRESS("MOB");
                                    // Capture coordinates and address come from Preferences,
                                    // written by getDeviceLocation, not from the delivery
                                    // location.
                                    orderBookingRequest.setESandCAPLAT(Preferences.getIns().getLatitute());
                                    orderBookingRequest.setESandCAPLONG(Preferences.getIns().getLongitude());
                                    orderBookingRequest.setE_Sand_CAP_GEOADDRESS(Preferences.getIns().getGeoAddress());
                                    orderBookingRequest.setESandCaptuerby(Preferences.getIns().getUserID());
                                    orderBookingRequest.setESandCGST("0");
                                    // Device id saved by readPhoneStatePermission or
                                    // onRequestPermissionsResult.
                                    orderBookingRequest.setESandIMENOIP(Preferences.getIns().getIMEI());
                                    orderBookingRequest.setESandPrice(GcDoorDeliveryNewOrder.getStocyardPrice(GcDoorDeliveryNewOrder.this));
                                    orderBookingRequest.setESandPurpose(constructionType);
                                    orderBookingRequest.setESandQuantity(quantityCodeText);
                                    // Carries the transport price text stored by getEstimatedCost.
                                    orderBookingRequest.setESandSGST(GcDoorDeliveryNewOrder.getTransportCharge(GcDoorDeliveryNewOrder.this));
                                    orderBookingRequest.setESandSource("MOB");
                                    orderBookingRequest.setESandVehicleNumber(selectedVillageFilter);
                                    orderBookingRequest.setESign("dig");
                                    orderBookingRequest.setPORDERID("");
                                    orderBookingRequest.setPREPORTTYPE("2");
                                    orderBookingRequest.setGeoaddress(GcDoorDeliveryNewOrder.getSelectedLocation(GcDoorDeliveryNewOrder.this));
                                    // Distance and duration values from the maps response, sent as
                                    // decimal text.
                                    orderBookingRequest.setDistance(String.valueOf(GcDoorDeliveryNewOrder.getDistInMeters(GcDoorDeliveryNewOrder.this)));
                                    orderBookingRequest.setDistancetime(String.valueOf(GcDoorDeliveryNewOrder.getTimeInMSeconds(GcDoorDeliveryNewOrder.this)));
                                    orderBookingRequest.setDelverytime(GcDoorDeliveryNewOrder.getSelectedHours(GcDoorDeliveryNewOrder.this));
                                    orderBookingRequest.setESandTotalAmount(tvNetPayment.getText().toString());
                                    GcDoorDeliveryNewOrder.bookFirstOrder(GcDoorDeliveryNewOrder.this, orderBookingRequest);
                                }
                            }
                        } else {
                            LatestUpdateRequest latestUpdateRequest = new LatestUpdateRequest();
                            latestUpdateRequest.setFTYPE("1");
                            latestUpdateRequest.setUsername(Preferences.getIns().getUserID());
                            GcDoorDeliveryNewOrder.requestBookingTimeAlert(GcDoorDeliveryNewOrder.this, latestUpdateRequest);
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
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
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }


    /**
     * Reached after isRequiredPermissionsAdded returned true or from onRequestPermissionsResult
     * for a granted permission, which is why the missing-permission lint is suppressed. It stores
     * the last known position and an address in Preferences, or, with nothing cached, waits for
     * one update and runs again.
     */
    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {
        // A new client is made on every call; the callback below removes itself from whichever
        // client is current when it fires.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                if (task.isSuccessful()) {
                    // The result is stored even when null so the check below can decide between
                    // using it and waiting for an update.
                    GcDoorDeliveryNewOrder.setLastKnownLocation(GcDoorDeliveryNewOrder.this, task.getResult());
                    // getLastLocation can succeed with a null result, for example when no fix has
                    // been cached yet. In that case a single location update is requested below.
                    // Without a Geocoder backend the coordinates are not stored either, because
                    // this return comes before the Preferences writes.
                    if (!Geocoder.isPresent()) { //if geoCoder isn't available, geoLocate won't work
                        Toast.makeText(GcDoorDeliveryNewOrder.this, "No Geo Coder Available", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (GcDoorDeliveryNewOrder.getLastKnownLocation(GcDoorDeliveryNewOrder.this) != null) {
                        currentLatLng = new LatLng(GcDoorDeliveryNewOrder.getLastKnownLocation(GcDoorDeliveryNewOrder.this).getLatitude(),
                                GcDoorDeliveryNewOrder.getLastKnownLocation(GcDoorDeliveryNewOrder.this).getLongitude());
                        // Latitude and longitude are kept as text; checkValidation later refuses
                        // empty values and "0.0".
                        currentLatitude = String.valueOf(currentLatLng.latitude);
                        stockyardId = String.valueOf(currentLatLng.longitude);
                        Log.d("Latitude", currentLatitude);
                        Log.d("Longitude", stockyardId);
                        // Stored for the booking's capture coordinates.
                        Preferences.getIns().setLatitude("" + currentLatitude);
                        Preferences.getIns().setLongitude("" + stockyardId);
                        try {
                            // Asks for at most one address; an IOException leaves addressList with
                            // its earlier value, an empty list at first.
                            addressList = geocoder.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (addressList != null && addressList.size() > 0) {
                            String locality = addressList.get(0).getLocality();
                            String sublocality = addressList.get(0).getAdminArea();
                            String country = addressList.get(0).getCountryName();
                            String postalCode = addressList.get(0).getPostalCode();
                            String featureName = addressList.get(0).getFeatureName();
                            // Parts are joined with commas without null checks, so values A, B, C
                            // and D with no postal code give "A,B,C,D,null".
                            String geoAddress = featureName + "," + locality + "," + sublocality + "," + country + "," + postalCode;
                            Log.d("Geo_Address", featureName + "," + locality + "," + sublocality + "," + country + "," + postalCode);
                            Preferences.getIns().setGeoAddress(geoAddress);
                        }

                    } else {
                        // No cached position: request high-accuracy updates and keep only the
                        // first result.
                        final LocationRequest locationRequest = LocationRequestFactory.create(10000L, 5000L, LocationRequest.PRIORITY_HIGH_ACCURACY);
                        GcDoorDeliveryNewOrder.setLocationCallback(GcDoorDeliveryNewOrder.this, new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                // A null result is ignored and updates continue.
                                if (locationResult == null) {
                                    return;
                                }
                                GcDoorDeliveryNewOrder.setLastKnownLocation(GcDoorDeliveryNewOrder.this, locationResult.getLastLocation());
                                // Removing the callback first stops further updates; the rerun
                                // then goes through the last-location path again.
                                GcDoorDeliveryNewOrder.getFusedLocationProviderClient(GcDoorDeliveryNewOrder.this)
                                        .removeLocationUpdates(GcDoorDeliveryNewOrder.getLocationCallback(GcDoorDeliveryNewOrder.this));
                                getDeviceLocation();
                            }
                        });
                        // With a null looper the updates arrive on the calling thread's looper,
                        // here the main thread that runs the completion listener.
                        GcDoorDeliveryNewOrder.getFusedLocationProviderClient(GcDoorDeliveryNewOrder.this)
                                .requestLocationUpdates(locationRequest, GcDoorDeliveryNewOrder.getLocationCallback(GcDoorDeliveryNewOrder.this), null);
                    }
                } else {
                    // A failed task only shows a toast; currentLatitude stays unset, so submit is
                    // refused until a later resume succeeds.
                    Toast.makeText(GcDoorDeliveryNewOrder.this, "unable to get last location", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getDistricts(CommonDropDownInput parameter) {
        // No dialog is opened here; the dismiss below closes the one opened by
        // getDoorDeliveryStatus.
        if (HFAUtils.isOnline(context)) {
            Call<DistrictsData> call = RestAdapter.createService(ApiCall.class).getDistricts(parameter);
            call.enqueue(new Callback<DistrictsData>() {
                @Override
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryNewOrder.requestDistricts(GcDoorDeliveryNewOrder.this, parameter);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this,
                                R.string.please_retry, context, t, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // The response list replaces stockyardDistrictsList, which both
                            // district pickers display.
                            GcDoorDeliveryNewOrder.setStockyardDistrictsList(GcDoorDeliveryNewOrder.this, response.body().getMasterlist());

                            Log.d("DistrictsList_Size", String.valueOf(GcDoorDeliveryNewOrder.getStockyardDistrictsList(GcDoorDeliveryNewOrder.this).size()));

                            if (GcDoorDeliveryNewOrder.getStockyardDistrictsList(GcDoorDeliveryNewOrder.this) != null) {
                                GcDoorDeliveryNewOrder.getStockyardDistrictsList(GcDoorDeliveryNewOrder.this).size();
                            }
                        } else {
                            // On any other code the list is emptied, so the stockyard district
                            // picker shows its not-available toast.
                            HFAUtils.showToast(context,response.body().getMessage());
                            if (GcDoorDeliveryNewOrder.getStockyardDistrictsList(GcDoorDeliveryNewOrder.this) != null
                                    && GcDoorDeliveryNewOrder.getStockyardDistrictsList(GcDoorDeliveryNewOrder.this).size() > 0) {
                                GcDoorDeliveryNewOrder.getStockyardDistrictsList(GcDoorDeliveryNewOrder.this).clear();
                            }
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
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
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    /**
     * Door delivery counts as available when the districts endpoint returns "100" for an empty
     * input. The flag is then set and districts are loaded with a second, fresh request whose
     * response dismisses the dialog opened here.
     */
    private void getDoorDeliveryStatus(CommonDropDownInput commonDropDownInput){
        if(HFAUtils.isOnline(context)){
            SPSProgressDialog.showProgressDialog(context);
            ApiCall mInterface = RestAdapter.createService(ApiCall.class);
            Call<DistrictsData> dataCall = mInterface.getDistricts(commonDropDownInput);
            dataCall.enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
                    if(response.isSuccessful()){
                        Log.d("onResponse() - Response", response.body().toString());
                        if(!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100"))
                        {
                            GcDoorDeliveryNewOrder.setDoorDeliveryAvailability(GcDoorDeliveryNewOrder.this, true);
                            CommonDropDownInput districtsInput = new CommonDropDownInput();
                            GcDoorDeliveryNewOrder.requestDistricts(GcDoorDeliveryNewOrder.this, districtsInput);
                        }else {
                            // Not available: the flag goes false, which later stops getCurrentTime
                            // from building the booking.
                            SPSProgressDialog.dismissProgressDialog();
                            GcDoorDeliveryNewOrder.setDoorDeliveryAvailability(GcDoorDeliveryNewOrder.this, false);
                        }
                    }else{
                        if(response.code()==401||response.code()==403|| response.code()==0){
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent=new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    if(t instanceof SocketTimeoutException){
                        // A timeout resends the same input.
                        getDoorDeliveryStatus(commonDropDownInput);
                    }else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this,R.string.please_retry,context, t,"onFailure() - Response" );
                    }
                }
            });
        }else{
            DoorDeliveryNewOrderToaster.showResourceToast(this,R.string.please_check_internet_connection, context);
        }
    }
    /**
     * Second half of the estimate chain, called with type "1" after getEstimatedDistance; its
     * price field is read as the transport cost.
     */
    private void getEstimatedCost(EstimatedCostRequest estimatedCostRequestData){
        if(HFAUtils.isOnline(context)){
            ApiCall mInterface = RestAdapter.createService(ApiCall.class);
            Call<EstimatedCostResponse> dataCall = mInterface.getEstimatedPrice(estimatedCostRequestData);

            dataCall.enqueue(new Callback<EstimatedCostResponse>() {
                @Override
                public void onResponse(Call<EstimatedCostResponse> call, Response<EstimatedCostResponse> response) {
                    // Closes the dialog opened by getEstimatedDistance.
                    SPSProgressDialog.dismissProgressDialog();
                    if(response.isSuccessful()){
                        Log.d("onResponse() - Response", response.body().toString());
                        if(!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100"))
                        {
                            GcDoorDeliveryNewOrder.setTransportCharge(GcDoorDeliveryNewOrder.this, response.body().getPrice());
                            tvTransportCost.setText(response.body().getPrice());
                            // The price text is parsed, so "1200" adds 1200.0; an unparsable price
                            // adds -1.
                            GcDoorDeliveryNewOrder.setTransportAmount(GcDoorDeliveryNewOrder.this, parseQuantity(response.body().getPrice()));
                            tvSandPrice.setText(String.valueOf(GcDoorDeliveryNewOrder.getSandPrice(GcDoorDeliveryNewOrder.this)));
                            GcDoorDeliveryNewOrder.setSandAmount(GcDoorDeliveryNewOrder.this, GcDoorDeliveryNewOrder.getSandPrice(GcDoorDeliveryNewOrder.this));
                            double transportAmount = GcDoorDeliveryNewOrder.getTransportAmount(GcDoorDeliveryNewOrder.this);
                            // Total is sand price plus transport, for example 4500.0 + 1200.0 =
                            // 5700.0, displayed as "5700.0".
                            double totalNetAmount = GcDoorDeliveryNewOrder.getSandAmount(GcDoorDeliveryNewOrder.this)+transportAmount;
                            GcDoorDeliveryNewOrder.setTotalAmount(GcDoorDeliveryNewOrder.this, totalNetAmount);

                            tvNetPayment.setText(String.valueOf(GcDoorDeliveryNewOrder.getTotalAmount(GcDoorDeliveryNewOrder.this)));
                        }else {
                            HFAUtils.showToast(context,response.body().getMessage());
                        }
                    }else {
                        if(response.code()==401||response.code()==403||response.code()==0){
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent=new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<EstimatedCostResponse> call, Throwable t) {
                    if(t instanceof SocketTimeoutException){
                        // A timeout resends the same request through the static forwarder.
                        GcDoorDeliveryNewOrder.requestEstimatedCost(GcDoorDeliveryNewOrder.this, estimatedCostRequestData);
                    }else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this,R.string.please_retry,context, t,"onFailure() - Response" );
                    }
                }
            });
        }else{
            DoorDeliveryNewOrderToaster.showResourceToast(this,R.string.please_check_internet_connection,context);
        }
    }
    /**
     * Uses the same estimate endpoint with type "2", from the delivery hours handler; here the
     * price field is read as the driving distance.
     */
    private void getEstimatedDistance(EstimatedCostRequest estimatedCostRequestData){
        if(HFAUtils.isOnline(context)){
            // This dialog stays open until getEstimatedCost answers or this request ends in an
            // error.
            SPSProgressDialog.showProgressDialog(context);
            ApiCall mInterface = RestAdapter.createService(ApiCall.class);
            Call<EstimatedCostResponse> dataCall = mInterface.getEstimatedPrice(estimatedCostRequestData);

            dataCall.enqueue(new Callback<EstimatedCostResponse>() {
                @Override
                public void onResponse(Call<EstimatedCostResponse> call, Response<EstimatedCostResponse> response) {

                    if(response.isSuccessful()){
                        Log.d("onResponse() - Response", response.body().toString());
                        if(!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100"))
                        {
                            if(!TextUtils.isEmpty(response.body().getPrice())){
                                // For a price of "12.5" the distance shows as "12.5km".
                                tvDrivingDistance.setText(response.body().getPrice()+"km");
                            }else {
                                tvDrivingDistance.setText(getResources().getString(R.string.not_available));
                            }

                            // The duration comes from the maps response stored earlier, not from
                            // this response.
                            if(!TextUtils.isEmpty(GcDoorDeliveryNewOrder.getTime(GcDoorDeliveryNewOrder.this)))
                                tvDeliveryTime.setText(GcDoorDeliveryNewOrder.getTime(GcDoorDeliveryNewOrder.this));
                            // Once the distance is known, request the transport cost for it
                            EstimatedCostRequest estimatedCostRequest = new EstimatedCostRequest();
                            estimatedCostRequest.setPCONSUMERMOBILE(Preferences.getIns().getUserID());
                            // Distance goes as meters text, for example "12345", not the km value
                            // displayed above.
                            estimatedCostRequest.setPDISTANCE(""+GcDoorDeliveryNewOrder.getDistInMeters(GcDoorDeliveryNewOrder.this));
                            estimatedCostRequest.setPQUANTITY(quantityCodeText);
                            estimatedCostRequest.setPTYPE("1");
                            GcDoorDeliveryNewOrder.requestEstimatedCost(GcDoorDeliveryNewOrder.this, estimatedCostRequest);
                        }else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, response.body().getMessage());
                        }
                    }else {
                        if(response.code()==401||response.code()==403||response.code()==0){
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent=new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else {
                            try {
                                SPSProgressDialog.dismissProgressDialog();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<EstimatedCostResponse> call, Throwable t) {
                    if(t instanceof SocketTimeoutException){
                        GcDoorDeliveryNewOrder.requestEstimatedDistance(GcDoorDeliveryNewOrder.this, estimatedCostRequestData);
                    }else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this,R.string.please_retry,context, t,"onFailure() - Response" );
                    }
                }
            });
        }else{
            DoorDeliveryNewOrderToaster.showResourceToast(this,R.string.please_check_internet_connection,context);
        }
    }
    /**
     * Loaded with type "3", the delivery district and the rural/urban code; a failure code empties
     * the list.
     */
    private void getMandals(MastersRequest mastersRequest){
        if(HFAUtils.isOnline(context)){
            SPSProgressDialog.showProgressDialog(context);

            ApiCall mInterface = RestAdapter.createService(ApiCall.class);
            Call<MandalsData> dataCall = mInterface.getMandals(mastersRequest);
            dataCall.enqueue(new Callback<MandalsData>() {
                @Override
                public void onResponse(Call<MandalsData> call, Response<MandalsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if(response.isSuccessful()){
                        Log.d("onResponse() - Response", response.body().toString());
                        if(!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100"))
                        {
                            GcDoorDeliveryNewOrder.setMandalsList(GcDoorDeliveryNewOrder.this, response.body().getMandalli());
                            Log.d("MandalsList_Size", String.valueOf(GcDoorDeliveryNewOrder.getMandalsList(GcDoorDeliveryNewOrder.this).size()));
                        }else {
                            HFAUtils.showToast(context, response.body().getMessage());
                            if(GcDoorDeliveryNewOrder.getMandalsList(GcDoorDeliveryNewOrder.this)!=null && GcDoorDeliveryNewOrder.getMandalsList(GcDoorDeliveryNewOrder.this).size()>0){
                                GcDoorDeliveryNewOrder.getMandalsList(GcDoorDeliveryNewOrder.this).clear();
                            }
                        }
                    }else{
                        if(response.code()==401||response.code()==403|| response.code()==0){
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent=new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<MandalsData> call, Throwable t) {
                    if(t instanceof SocketTimeoutException){
                        GcDoorDeliveryNewOrder.requestMandals(GcDoorDeliveryNewOrder.this, mastersRequest);
                    }else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this,R.string.please_retry,context, t,"onFailure() - Response" );
                    }
                }
            });
        }else{
            DoorDeliveryNewOrderToaster.showResourceToast(this,R.string.please_check_internet_connection,context);
        }
    }
    /**
     * First step after a stockyard is picked: fetches its coordinates, then its details, which
     * start the maps distance and vehicle load requests. The dialog opened here stays open through
     * that chain.
     */
    private void getNewStockyards(StockyardLatLongsRequest stockyardLatLongsRequest){
        if(HFAUtils.isOnline(context)){
            SPSProgressDialog.showProgressDialog(context);

            ApiCall mInterface = RestAdapter.createService(ApiCall.class);
            Call<StockyardLatLongsResponse> dataCall = mInterface.getNewStockyards(stockyardLatLongsRequest);

            dataCall.enqueue(new Callback<StockyardLatLongsResponse>() {
                @Override
                public void onResponse(Call<StockyardLatLongsResponse> call, Response<StockyardLatLongsResponse> response) {

                    if(response.isSuccessful()){
                        Log.d("onResponse() - Response", response.body().toString());
                        if(!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100"))
                        {
                            GcDoorDeliveryNewOrder.setStockyardLatitude(GcDoorDeliveryNewOrder.this, response.body().getSTOCKYARDLAT());
                            GcDoorDeliveryNewOrder.setStockyardLongitude(GcDoorDeliveryNewOrder.this, response.body().getSTOCKYARDLONG());
                            // Both strings must parse as doubles; destinationLatLng becomes the
                            // maps destination.
                            destinationLatLng = new LatLng(Double.valueOf(GcDoorDeliveryNewOrder.getStockyardLatitude(GcDoorDeliveryNewOrder.this)), Double.valueOf(GcDoorDeliveryNewOrder.getStockyardLongitude(GcDoorDeliveryNewOrder.this)));
                            StockyardDetailsRequest stockyardDetailsRequest = new StockyardDetailsRequest();
                            // Details are asked for with type "4", the stockyard district and the
                            // stockyard id, leaving rural/urban and mandal empty.
                            stockyardDetailsRequest.setFDISTRICT(GcDoorDeliveryNewOrder.getSelectedStockyardDistrictCode(GcDoorDeliveryNewOrder.this));
                            stockyardDetailsRequest.setFTYPE("4");
                            stockyardDetailsRequest.setFRURALURBAN("");
                            stockyardDetailsRequest.setFSTOCKYARDID(GcDoorDeliveryNewOrder.getSelectedStockyardId(GcDoorDeliveryNewOrder.this));
                            stockyardDetailsRequest.setUsername(Preferences.getIns().getUserID());
                            stockyardDetailsRequest.setFMANDAL("");
                            GcDoorDeliveryNewOrder.requestStockyardDetails(GcDoorDeliveryNewOrder.this, stockyardDetailsRequest);
                            // The submit button is shown once coordinates exist.
                            btnSubmit.setVisibility(View.VISIBLE);
                        }else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, response.body().getMessage());
                            // On failure the coordinates are cleared and submit is hidden, so an
                            // earlier stockyard's position is not kept.
                            GcDoorDeliveryNewOrder.setStockyardLatitude(GcDoorDeliveryNewOrder.this, "");
                            GcDoorDeliveryNewOrder.setStockyardLongitude(GcDoorDeliveryNewOrder.this, "");
                            destinationLatLng = null;
                            btnSubmit.setVisibility(View.GONE);
                        }
                    }else {
                        if(response.code()==401||response.code()==403||response.code()==0){
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent=new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else {
                            try {
                                SPSProgressDialog.dismissProgressDialog();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<StockyardLatLongsResponse> call, Throwable t) {
                    if(t instanceof SocketTimeoutException){
                        GcDoorDeliveryNewOrder.requestNewStockyards(GcDoorDeliveryNewOrder.this, stockyardLatLongsRequest);
                    }else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this,R.string.please_retry,context, t,"onFailure() - Response" );
                    }
                }
            });
        }else{
            DoorDeliveryNewOrderToaster.showResourceToast(this,R.string.please_check_internet_connection,context);
        }
    }

    private void getOrderCheck(OrderCheckRequest orderCheckRequest) {

        if (HFAUtils.isOnline(context)) {
            // No dialog is opened here; the one from getCurrentNewTime is closed in the branches
            // that end the chain.
            Call<OrderCheckResponse> loginCall = RestAdapter.createService(ApiCall.class).getOrderCheck(orderCheckRequest);

            loginCall.enqueue(new Callback<OrderCheckResponse>() {
                @Override
                public void onResponse(Call<OrderCheckResponse> call, Response<OrderCheckResponse> response) {
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            if (response.body() != null) {
                                String id = response.body().getId();
                                String check = response.body().getCheck();

                                // id/check decide between loading saved locations and opening an order screen
                                if (id.equalsIgnoreCase("0") && check.equalsIgnoreCase("0")) {

                                    // Both "0": saved addresses are requested with type "3", empty
                                    // coordinates and district "0", keeping the dialog open for
                                    // the next step.
                                    SavedLocationRequest loginRequest = new SavedLocationRequest();
                                    loginRequest.setPCAPLAT("");
                                    loginRequest.setPCAPLONG("");
                                    loginRequest.setPCONSUMERMOBILE(Preferences.getIns().getUserID());
                                    loginRequest.setPDISTRICT("0");
                                    loginRequest.setPGEOADDRESS("");
                                    loginRequest.setPIMENOIP(Preferences.getIns().getIMEI());
                                    loginRequest.setPLANDMARK("");
                                    loginRequest.setPREMARKS("");
                                    loginRequest.setPSOURCE("MOB");
                                    loginRequest.setPTYPE("3");

                                    GcDoorDeliveryNewOrder.requestSavedLocations(GcDoorDeliveryNewOrder.this, loginRequest);
                                } else if (id.equalsIgnoreCase("0") && check.equalsIgnoreCase("1")) {

                                    // Only check "1": the details-only screen opens on top of this
                                    // one, which is not finished.
                                    SPSProgressDialog.dismissProgressDialog();
                                    startActivity(new Intent(GcDoorDeliveryNewOrder.this, GCDetailsOnlyActivity.class));
                                } else if (id.equalsIgnoreCase("1") && check.equalsIgnoreCase("0")) {

                                    // id "1" with check "0" or "1" opens the second-order screen;
                                    // pairs outside these four match no branch.
                                    SPSProgressDialog.dismissProgressDialog();
                                    startActivity(new Intent(GcDoorDeliveryNewOrder.this, GCSecondOrderActivity.class));
                                } else if (id.equalsIgnoreCase("1") && check.equalsIgnoreCase("1")) {

                                    SPSProgressDialog.dismissProgressDialog();
                                    startActivity(new Intent(GcDoorDeliveryNewOrder.this, GCSecondOrderActivity.class));
                                }
                            }
                        } else {

                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, response.body().getMessage());
                        }
                    } else {

                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                SPSProgressDialog.dismissProgressDialog();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));

                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<OrderCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryNewOrder.requestOrderCheck(GcDoorDeliveryNewOrder.this, orderCheckRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this, R.string.please_retry, context, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    /**
     * Loaded with type "1" after a "100" quantity delivery status; the dismiss below closes that
     * request's dialog.
     */
    private void getPreferenceHours(HoursRequest hoursRequest) {

        if (HFAUtils.isOnline(context)) {
            Call<HoursResponse> loginCall = RestAdapter.createService(ApiCall.class).getPreferenceHours(hoursRequest);

            loginCall.enqueue(new Callback<HoursResponse>() {
                @Override
                public void onResponse(Call<HoursResponse> call, Response<HoursResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // The list replaces the hours choices; a failure code keeps the
                            // earlier list and only shows the message.
                            GcDoorDeliveryNewOrder.setPreferenceHoursList(GcDoorDeliveryNewOrder.this, response.body().getPrice());
                            if (GcDoorDeliveryNewOrder.getPreferenceHoursList(GcDoorDeliveryNewOrder.this) != null)
                                GcDoorDeliveryNewOrder.getPreferenceHoursList(GcDoorDeliveryNewOrder.this).size();
                        } else {

                            HFAUtils.showToast(context, response.body().getMessage());
                        }
                    } else {

                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {

                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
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
                }

                @Override
                public void onFailure(Call<HoursResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryNewOrder.requestPreferenceHours(GcDoorDeliveryNewOrder.this, hoursRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this, R.string.please_retry, context, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    /**
     * Called after a vehicle load is picked, with the delivery district and that quantity; the
     * answer decides whether door delivery details and the transport cost apply.
     */
    private void getQuantityDeliveryStatus(QuantityDeliveryRequest quantityDeliveryRequest) {


        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            Call<CommonResponse> loginCall = RestAdapter.createService(ApiCall.class).getQuantityDeliveryRequest(quantityDeliveryRequest);

            loginCall.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // Available: the flag is set, hours are requested and the details
                            // section is shown, which makes hours, sand price and transport cost
                            // required on submit.
                            GcDoorDeliveryNewOrder.setQuantityDeliveryAvailability(GcDoorDeliveryNewOrder.this, true);
                            HoursRequest uRequest = new HoursRequest();
                            uRequest.setPCONSUMERMOBILE(Preferences.getIns().getUserID());
                            uRequest.setPTYPE("1");


                            GcDoorDeliveryNewOrder.requestPreferenceHours(GcDoorDeliveryNewOrder.this, uRequest);

                            llDoorDeliveryDetails.setVisibility(View.VISIBLE);
                        } else {

                            SPSProgressDialog.dismissProgressDialog();
                            GcDoorDeliveryNewOrder.setQuantityDeliveryAvailability(GcDoorDeliveryNewOrder.this, false);
                            // Not available: the net payment shows the sand price alone, for
                            // example 4.5 × 1000 as "4500.0", the details are hidden, and with the
                            // flag false getCurrentTime sends no booking.
                            tvNetPayment.setText(String.valueOf(GcDoorDeliveryNewOrder.getSandPrice(GcDoorDeliveryNewOrder.this)));
                            llDoorDeliveryDetails.setVisibility(View.GONE);
                        }
                        // The button text changes to make_payment on either outcome of a
                        // successful HTTP response.
                        btnSubmit.setText(getResources().getString(R.string.make_payment));

                    } else {

                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                SPSProgressDialog.dismissProgressDialog();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));

                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryNewOrder.requestQuantityDeliveryStatus(GcDoorDeliveryNewOrder.this, quantityDeliveryRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this, R.string.please_retry, context, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    /**
     * Asks which vehicle loads are allowed for the current distance; the dismiss below closes the
     * dialog kept open since getNewStockyards.
     */
    private void getQuantityLoads(QuantityLoadRequest quantityLoadRequest) {


        if (HFAUtils.isOnline(context)) {
            Call<QuntityLoadResponse> loginCall = RestAdapter.createService(ApiCall.class).getQuantityLoads(quantityLoadRequest);

            loginCall.enqueue(new Callback<QuntityLoadResponse>() {
                @Override
                public void onResponse(Call<QuntityLoadResponse> call, Response<QuntityLoadResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // The loads replace quantitiesLoadList, which the vehicle picker
                            // displays by DESCRIPTION.
                            GcDoorDeliveryNewOrder.setQuantitiesLoadList(GcDoorDeliveryNewOrder.this, response.body().getQuantities());
                            if (GcDoorDeliveryNewOrder.getQuantitiesLoadList(GcDoorDeliveryNewOrder.this) != null)
                                GcDoorDeliveryNewOrder.getQuantitiesLoadList(GcDoorDeliveryNewOrder.this).size();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            // Any other code is reported as too far: the alert shows the
                            // stockyard's DISTANCE and the route distance in whole km by integer
                            // division, so 12345 meters reads 12. It needs selectedStockyard, set
                            // only when the stockyard came from the adapter dialog.
                            builder.setMessage("For Tractor(4.5MT),Distance should be 0 - " + selectedStockyard.getDISTANCE() + "km between your location and stockyard but Your Distance is " + String.valueOf(GcDoorDeliveryNewOrder.getDistInMeters(GcDoorDeliveryNewOrder.this) / 1000) + "Km,Please select nearest stockyard to you.")
                                    .setCancelable(false)
                                    .setPositiveButton(getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {

                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                            // Clearing the loads keeps the vehicle picker closed for this
                            // stockyard.
                            if (GcDoorDeliveryNewOrder.getQuantitiesLoadList(GcDoorDeliveryNewOrder.this) != null && GcDoorDeliveryNewOrder.getQuantitiesLoadList(GcDoorDeliveryNewOrder.this).size() > 0)
                                GcDoorDeliveryNewOrder.getQuantitiesLoadList(GcDoorDeliveryNewOrder.this).clear();
                        }
                    } else {

                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {

                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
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
                }

                @Override
                public void onFailure(Call<QuntityLoadResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryNewOrder.requestQuantityLoads(GcDoorDeliveryNewOrder.this, quantityLoadRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this, R.string.please_retry, context, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    /**
     * Loads the user's saved delivery addresses; a non-empty list moves on to types of work with
     * type "1" and code "100".
     */
    private void getSavedLocations(SavedLocationRequest savedLocationRequest) {

        if (HFAUtils.isOnline(context)) {
            Call<SavedLocationsResponse> loginCall = RestAdapter.createService(ApiCall.class).getSavedLocations(savedLocationRequest);

            loginCall.enqueue(new Callback<SavedLocationsResponse>() {
                @Override
                public void onResponse(Call<SavedLocationsResponse> call, Response<SavedLocationsResponse> response) {
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {

                            GcDoorDeliveryNewOrder.setSavedLocationsList(GcDoorDeliveryNewOrder.this, response.body().getDatesStockyardsli());
                            // A "100" response with no addresses requests nothing further.
                            if (GcDoorDeliveryNewOrder.getSavedLocationsList(GcDoorDeliveryNewOrder.this) != null && GcDoorDeliveryNewOrder.getSavedLocationsList(GcDoorDeliveryNewOrder.this).size() > 0) {

                                WorkRequest uRequest = new WorkRequest();
                                uRequest.setFTYPE("1");
                                uRequest.setFCODE("100");
                                uRequest.setUsername(Preferences.getIns().getUserID());

                                GcDoorDeliveryNewOrder.requestTypeOfWorks(GcDoorDeliveryNewOrder.this, uRequest);
                            }
                        } else {

                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, response.body().getMessage());
                            if (GcDoorDeliveryNewOrder.getSavedLocationsList(GcDoorDeliveryNewOrder.this) != null && GcDoorDeliveryNewOrder.getSavedLocationsList(GcDoorDeliveryNewOrder.this).size() > 0)
                                GcDoorDeliveryNewOrder.getSavedLocationsList(GcDoorDeliveryNewOrder.this).clear();

                            // Any other code empties the list and shows a blocking dialog that
                            // leads to adding an address and closes this screen.
                            GcDoorDeliveryNewOrder.invokeShowNoLocationDialog(GcDoorDeliveryNewOrder.this, "You Don't have Sand Delivery Address\nPlease Add Delivery Address Before Booking Sand.");
                        }
                    } else {

                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                SPSProgressDialog.dismissProgressDialog();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));

                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SavedLocationsResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryNewOrder.requestSavedLocations(GcDoorDeliveryNewOrder.this, savedLocationRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this, R.string.please_retry, context, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    /**
     * Asks for the stockyard alert with type "3"; on any HTTP success, whatever the body says, it
     * moves on to the stockyard coordinates.
     */
    private void getStockyardAlerts(StockyarAlertRequest request) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            RestAdapter.createService(ApiCall.class)
                    .getStockyardAlert(request).enqueue(new Callback<StockyardAlertResaponse>() {
                @Override
                public void onResponse(@NonNull Call<StockyardAlertResaponse> call,
                                       @NonNull Response<StockyardAlertResaponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        StockyardLatLongsRequest latLongsRequest = null;
                        // Only type "D" leaves the declaration box as it is; any other type hides
                        // it, so checkValidation no longer needs it ticked.
                        if (!TextUtils.isEmpty(response.body().getType()) && response.body().getType().equalsIgnoreCase("D")) {
                            latLongsRequest = new StockyardLatLongsRequest();
                        } else {
                            cbDeclaration.setVisibility(View.GONE);
                            latLongsRequest = new StockyardLatLongsRequest();
                        }
                        latLongsRequest.setFTYPE("4");
                        // The stockyard id goes as RDISTRICT, as in the other coordinate requests.
                        latLongsRequest.setRDISTRICT(getSelectedStockyardId(GcDoorDeliveryNewOrder.this));
                        latLongsRequest.setUsername(Preferences.getIns().getUserID());
                        // getNewStockyards opens its own dialog after this one was dismissed
                        // above.
                        requestNewStockyards(GcDoorDeliveryNewOrder.this, latLongsRequest);
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context,
                                    getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent i = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        } else {
                            try {
                                JSONObject jsonObj = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObj.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jsonObj.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<StockyardAlertResaponse> call, @NonNull final Throwable e) {
                    // Retry the same request on timeout
                    if (e instanceof SocketTimeoutException) {
                        requestStockyardAlerts(GcDoorDeliveryNewOrder.this, request);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this, R.string.please_retry, context, e, "onFailure() - Response");
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    /**
     * Loaded with code "102" after a construction type is picked.
     */
    private void getSizeOfConstructions(WorkRequest workRequest) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            RestAdapter.createService(ApiCall.class)
                    .getSizeOfConstruction(workRequest).enqueue(new Callback<SizeOfConstructionResponse>() {
                @Override
                public void onResponse(@NonNull Call<SizeOfConstructionResponse> call,
                                       @NonNull Response<SizeOfConstructionResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if ((!TextUtils.isEmpty(response.body().getCode())) && (response.body().getCode().equalsIgnoreCase("100"))) {
                            setSizeOfConstructionsList(GcDoorDeliveryNewOrder.this, response.body().getMasterli());
                            if (getSizeOfConstructionsList(GcDoorDeliveryNewOrder.this) != null) {
                                getSizeOfConstructionsList(GcDoorDeliveryNewOrder.this).size();
                            }
                        } else {
                            // A failure code shows the message and empties the list, so the size
                            // picker refuses to open.
                            HFAUtils.showToast(context,response.body().getMessage());
                            if (getSizeOfConstructionsList(GcDoorDeliveryNewOrder.this) != null) {
                                if (getSizeOfConstructionsList(GcDoorDeliveryNewOrder.this).size() > 0) {
                                    getSizeOfConstructionsList(GcDoorDeliveryNewOrder.this).clear();
                                }
                            }
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context,
                                    getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent i = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        } else {
                            try {
                                JSONObject jsonObj = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObj.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jsonObj.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SizeOfConstructionResponse> call, @NonNull final Throwable e) {
                    if (e instanceof SocketTimeoutException) {
                        requestSizeOfConstructions(GcDoorDeliveryNewOrder.this, workRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this, R.string.please_retry, context, e, "onFailure() - Response");
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    /**
     * Asked when the stockyard field is tapped; a non-empty result opens the full-screen
     * stockyards dialog, and a "100" response with no rows opens nothing.
     */
    private void getStockAvailability(StockAvailabilityRequest availabilityRequest) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            RestAdapter.createService(ApiCall.class).getStockAvailability(availabilityRequest).enqueue(new Callback<StockAvailabilityResponse>() {
                @Override
                public void onResponse(@NonNull Call<StockAvailabilityResponse> call, @NonNull Response<StockAvailabilityResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if ((!TextUtils.isEmpty(response.body().getCode())) && (response.body().getCode().equalsIgnoreCase("100"))) {
                            setStockyardsNewList(GcDoorDeliveryNewOrder.this, response.body().getTblStockyardMasterPriceli());
                            if (getStockyardsNewList(GcDoorDeliveryNewOrder.this) != null && getStockyardsNewList(GcDoorDeliveryNewOrder.this).size() > 0) {
                                invokeShowStockAvailabilityDialog(GcDoorDeliveryNewOrder.this, getStockyardsNewList(GcDoorDeliveryNewOrder.this));
                            }
                        } else {
                            // Any other code shows the not-available toast; the earlier list is
                            // kept but no dialog opens.
                            DoorDeliveryNewOrderToaster.showResourceToast(GcDoorDeliveryNewOrder.this, R.string.stockyards_not_available, context);
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context,
                                    getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent i = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        } else {
                            try {
                                JSONObject jsonObj = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObj.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jsonObj.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<StockAvailabilityResponse> call, @NonNull final Throwable e) {
                    if (e instanceof SocketTimeoutException) {
                        requestStockAvailability(GcDoorDeliveryNewOrder.this, availabilityRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this, R.string.please_retry, context, e, "onFailure() - Response");
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    /**
     * No dialog is opened here; it runs inside the chain whose dialog getNewStockyards opened, or
     * with none when reached from the details picker.
     */
    private void getStockyardDetails(StockyardDetailsRequest detailsRequest) {
        if (HFAUtils.isOnline(context)) {
            RestAdapter.createService(ApiCall.class)
                    .getStockyardDetails(detailsRequest).enqueue(new Callback<StockyardDetailsResponse>() {
                @Override
                public void onResponse(@NonNull Call<StockyardDetailsResponse> call,
                                       @NonNull Response<StockyardDetailsResponse> response) {
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if ((!TextUtils.isEmpty(response.body().getCode())) && (response.body().getCode().equalsIgnoreCase("100"))) {
                            setStockyardsDetailsList(GcDoorDeliveryNewOrder.this, response.body().getTblStockyardMasterPriceli());
                            if (getStockyardsDetailsList(GcDoorDeliveryNewOrder.this) != null) {
                                if (getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).size() > 0) {
                                    // Show the details of the first stockyard returned
                                    if (!TextUtils.isEmpty(((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getEStockyardName())) {
                                        tvSandStockyardName.setText(((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getEStockyardName());
                                    } else {
                                        tvSandStockyardName.setText("NA");
                                    }
                                    if (!TextUtils.isEmpty(((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getSELLINGBAL())) {
                                        tvSandInSelling.setText(((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getSELLINGBAL());
                                    } else {
                                        tvSandInSelling.setText("NA");
                                    }
                                    if (!TextUtils.isEmpty(((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getSANDSOLD())) {
                                        tvSandAlreadySold.setText(((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getSANDSOLD());
                                    } else {
                                        tvSandAlreadySold.setText("NA");
                                    }
                                    if (!TextUtils.isEmpty(((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getSTOCKYARDEXTENT())) {
                                        // The available quantity is stored for the
                                        // required-quantity check, which compares its parsed value
                                        // with 4.5.
                                        setAvialableQuantity(GcDoorDeliveryNewOrder.this, ((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getSTOCKYARDEXTENT());
                                        tvSandAvailableQuantity.setText(((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getSTOCKYARDEXTENT() + "");
                                    } else {
                                        setAvialableQuantity(GcDoorDeliveryNewOrder.this, "");
                                        tvSandAvailableQuantity.setText("NA");
                                    }
                                    if (!TextUtils.isEmpty(((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getSANDPRICE())) {
                                        // The price per MT is stored for the sand price; an empty
                                        // value stores "" so later products come out as 0.
                                        setStocyardPrice(GcDoorDeliveryNewOrder.this, ((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getSANDPRICE() + "");
                                        tvPricePerMT.setText(((com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli) getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).get(0)).getSANDPRICE() + "");
                                    } else {
                                        setStocyardPrice(GcDoorDeliveryNewOrder.this, "");
                                        tvPricePerMT.setText("NA");
                                    }
                                }
                            }
                            // Reached on "100" even with no rows, so the distance request runs
                            // whenever details succeed; it needs both sourceLatLng and
                            // destinationLatLng set.
                            callBuildRetrofitAndGetResponse(GcDoorDeliveryNewOrder.this, "driving");
                        } else {
                            // A failure code ends the chain here, so the dialog is dismissed and
                            // the rows are cleared.
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context,response.body().getMessage());
                            if (getStockyardsDetailsList(GcDoorDeliveryNewOrder.this) != null) {
                                if (getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).size() > 0) {
                                    getStockyardsDetailsList(GcDoorDeliveryNewOrder.this).clear();
                                }
                            }
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context,
                                    getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent i = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.setFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        } else {
                            try {
                                SPSProgressDialog.dismissProgressDialog();
                                JSONObject jsonObj = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObj.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jsonObj.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<StockyardDetailsResponse> call, @NonNull final Throwable e) {
                    if (e instanceof SocketTimeoutException) {
                        requestStockyardDetails(GcDoorDeliveryNewOrder.this, detailsRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this, R.string.please_retry, context, e, "onFailure() - Response");
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }


    /**
     * Loads stockyards into stockyardsList for the list-based stockyard pickers; a failure code
     * empties that list.
     */
    private void getStockyards(StockyardRequest stockyardRequest) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getStockyards(stockyardRequest).enqueue(new Callback<StockyardResponse>() {
                @Override
                public void onFailure(Call<StockyardResponse> call, Throwable throwable) {
                    // Retry the same request on timeout
                    if (throwable instanceof SocketTimeoutException) {
                        requestStockyards(GcDoorDeliveryNewOrder.this, stockyardRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this,
                                R.string.please_retry, context, throwable, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<StockyardResponse> call, Response<StockyardResponse> stockyardResponse) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (stockyardResponse.isSuccessful()) {
                        Log.d("onResponse() - Response", stockyardResponse.body().toString());
                        if (!TextUtils.isEmpty(stockyardResponse.body().getCode()) && stockyardResponse.body().getCode().equalsIgnoreCase("100")) {
                            setStockyardsList(GcDoorDeliveryNewOrder.this, stockyardResponse.body().getTblStockyardMasterPriceli());
                        } else {
                            HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, stockyardResponse.body().getMessage());
                            if (getStockyardsList(GcDoorDeliveryNewOrder.this) != null && getStockyardsList(GcDoorDeliveryNewOrder.this).size() > 0) {
                                getStockyardsList(GcDoorDeliveryNewOrder.this).clear();
                            }
                        }
                    } else if (stockyardResponse.code() == 403 || stockyardResponse.code() == 401 || stockyardResponse.code() == 0) {
                        HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, GcDoorDeliveryNewOrder.this.getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intentLogin = new Intent(GcDoorDeliveryNewOrder.this.context, LoginActivity.class);
                        IntentFlagHelper.setFlags(intentLogin, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        GcDoorDeliveryNewOrder.this.startActivity(intentLogin);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(stockyardResponse.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    /**
     * Loaded with code "101" after a type of work is picked; the returns end the handler once the
     * list is stored.
     */
    private void getTypeOfConstructions(WorkRequest workRequest) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getTypeOfConstruction(workRequest).enqueue(new Callback<TypeOfConstructionResponse>() {
                @Override
                public void onFailure(Call<TypeOfConstructionResponse> call, Throwable throwable) {
                    if (throwable instanceof SocketTimeoutException) {
                        // A timeout resends the same request through invokeGetTypeOfConstructions.
                        invokeGetTypeOfConstructions(GcDoorDeliveryNewOrder.this, workRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this,
                                R.string.please_retry, context, throwable, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<TypeOfConstructionResponse> call, Response<TypeOfConstructionResponse> constructionResponse) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (constructionResponse.isSuccessful()) {
                        Log.d("onResponse() - Response", constructionResponse.body().toString());
                        if (!TextUtils.isEmpty(constructionResponse.body().getCode()) && constructionResponse.body().getCode().equalsIgnoreCase("100")) {
                            setTypeOfConstructions(GcDoorDeliveryNewOrder.this, constructionResponse.body().getMasterli());
                            if (getTypeOfConstructionsList(GcDoorDeliveryNewOrder.this) != null) {
                                getTypeOfConstructionsList(GcDoorDeliveryNewOrder.this).size();
                                return;
                            }
                            return;
                        }
                        HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, constructionResponse.body().getMessage());
                        if (getTypeOfConstructionsList(GcDoorDeliveryNewOrder.this) != null && getTypeOfConstructionsList(GcDoorDeliveryNewOrder.this).size() > 0) {
                            getTypeOfConstructionsList(GcDoorDeliveryNewOrder.this).clear();
                        }
                    } else if (constructionResponse.code() == 403 || constructionResponse.code() == 401 || constructionResponse.code() == 0) {
                        HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, GcDoorDeliveryNewOrder.this.getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intentLogin = new Intent(GcDoorDeliveryNewOrder.this.context, LoginActivity.class);
                        IntentFlagHelper.setFlags(intentLogin, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        GcDoorDeliveryNewOrder.this.startActivity(intentLogin);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(constructionResponse.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    /**
     * Last step of the start-up chain: the dismiss below closes the dialog opened by
     * getCurrentNewTime.
     */
    private void getTypeOfWorks(WorkRequest workRequest) {
        if (HFAUtils.isOnline(context)) {
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getTypeOfWork(workRequest).enqueue(new Callback<TypeOfWorkResponse>() {
                @Override
                public void onFailure(Call<TypeOfWorkResponse> call, Throwable throwable) {
                    if (throwable instanceof SocketTimeoutException) {
                        requestTypeOfWorks(GcDoorDeliveryNewOrder.this, workRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this,
                                R.string.please_retry, context, throwable, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<TypeOfWorkResponse> call, Response<TypeOfWorkResponse> workResponse) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (workResponse.isSuccessful()) {
                        // The form is shown on any HTTP success, even when the body carries a
                        // failure code.
                        clSandOrder.setVisibility(View.VISIBLE);
                        Log.d("onResponse() - Response", workResponse.body().toString());
                        if (!TextUtils.isEmpty(workResponse.body().getCode()) && workResponse.body().getCode().equalsIgnoreCase("100")) {
                            setTypeOfWorks(GcDoorDeliveryNewOrder.this, workResponse.body().getMasterli());
                            if (getTypeOfWorks(GcDoorDeliveryNewOrder.this) != null) {
                                getTypeOfWorks(GcDoorDeliveryNewOrder.this).size();
                                return;
                            }
                            return;
                        }
                        // A failure code empties the list, so the type of work picker shows its
                        // not-available toast.
                        HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, workResponse.body().getMessage());
                        if (getTypeOfWorks(GcDoorDeliveryNewOrder.this) != null && getTypeOfWorks(GcDoorDeliveryNewOrder.this).size() > 0) {
                            getTypeOfWorks(GcDoorDeliveryNewOrder.this).clear();
                        }
                    } else if (workResponse.code() == 403 || workResponse.code() == 401 || workResponse.code() == 0) {
                        HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, GcDoorDeliveryNewOrder.this.getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intentLogin = new Intent(GcDoorDeliveryNewOrder.this.context, LoginActivity.class);
                        IntentFlagHelper.setFlags(intentLogin, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        GcDoorDeliveryNewOrder.this.startActivity(intentLogin);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(workResponse.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    /**
     * Loads vehicle quantities, then asks for the stockyard alert with type "3", which leads on to
     * the stockyard coordinates.
     */
    private void getVehicles(RequireQuantityRequest requireQuantityRequest) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getRequiredQuantity(requireQuantityRequest).enqueue(new Callback<QuantityResponse>() {
                @Override
                public void onFailure(Call<QuantityResponse> call, Throwable throwable) {
                    if (throwable instanceof SocketTimeoutException) {
                        requestVehicles(GcDoorDeliveryNewOrder.this, requireQuantityRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this,
                                R.string.please_retry, context, throwable, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<QuantityResponse> call, Response<QuantityResponse> quantityResponse) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (quantityResponse.isSuccessful()) {
                        Log.d("onResponse() - Response", quantityResponse.body().toString());
                        if (!TextUtils.isEmpty(quantityResponse.body().getCode()) && quantityResponse.body().getCode().equalsIgnoreCase("100")) {
                            setVehiclesList(GcDoorDeliveryNewOrder.this, quantityResponse.body().getSandQuantityli());

                            // Once vehicles are loaded, ask for the stockyard's alert
                            StockyarAlertRequest stockyarAlertRequest = new StockyarAlertRequest();
                            stockyarAlertRequest.setFDISTRICT(getSelectedStockyardDistrictCode(GcDoorDeliveryNewOrder.this));
                            stockyarAlertRequest.setFMANDAL("");
                            stockyarAlertRequest.setFRURALURBAN("");
                            stockyarAlertRequest.setFSTOCKYARDID(getSelectedStockyardId(GcDoorDeliveryNewOrder.this));
                            stockyarAlertRequest.setFTYPE("3");
                            stockyarAlertRequest.setUsername(Preferences.getIns().getUserID());
                            requestStockyardAlerts(GcDoorDeliveryNewOrder.this, stockyarAlertRequest);
                        } else {
                            HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, quantityResponse.body().getMessage());
                            if (getVehiclesList(GcDoorDeliveryNewOrder.this) != null && getVehiclesList(GcDoorDeliveryNewOrder.this).size() > 0) {
                                getVehiclesList(GcDoorDeliveryNewOrder.this).clear();
                            }
                        }
                    } else {
                        // An HTTP error here only shows the parsed server message; this loader has
                        // no session-expiry branch.
                        try {
                            JSONObject jsonObject = new JSONObject(quantityResponse.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    /**
     * Loaded with type "5" for the chosen district, rural/urban code and mandal; a failure code
     * empties the list.
     */
    private void getVillages(MastersRequest mastersRequest) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getVillages(mastersRequest).enqueue(new Callback<VillagesData>() {
                @Override
                public void onFailure(Call<VillagesData> call, Throwable throwable) {
                    if (throwable instanceof SocketTimeoutException) {
                        requestVillages(GcDoorDeliveryNewOrder.this, mastersRequest);
                    } else {
                        DoorDeliveryNewOrderErrorReporter.reportError(GcDoorDeliveryNewOrder.this,
                                R.string.please_retry, context, throwable, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<VillagesData> call, Response<VillagesData> villagesDataResponse) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (villagesDataResponse.isSuccessful()) {
                        Log.d("onResponse() - Response", villagesDataResponse.body().toString());
                        if (!TextUtils.isEmpty(villagesDataResponse.body().getCode()) && villagesDataResponse.body().getCode().equalsIgnoreCase("100")) {
                            setVillagesList(GcDoorDeliveryNewOrder.this, villagesDataResponse.body().getPanchyatli());
                            Log.d("VillagesList_Size", String.valueOf(getVillagesList(GcDoorDeliveryNewOrder.this).size()));
                            return;
                        }
                        HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, villagesDataResponse.body().getMessage());
                        if (getVillagesList(GcDoorDeliveryNewOrder.this) != null && getVillagesList(GcDoorDeliveryNewOrder.this).size() > 0) {
                            getVillagesList(GcDoorDeliveryNewOrder.this).clear();
                        }
                    } else if (villagesDataResponse.code() == 403 || villagesDataResponse.code() == 401 || villagesDataResponse.code() == 0) {
                        HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, GcDoorDeliveryNewOrder.this.getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intentLogin = new Intent(GcDoorDeliveryNewOrder.this.context, LoginActivity.class);
                        IntentFlagHelper.setFlags(intentLogin, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        GcDoorDeliveryNewOrder.this.startActivity(intentLogin);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(villagesDataResponse.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcDoorDeliveryNewOrder.this.context, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }
            });
        } else {
            DoorDeliveryNewOrderToaster.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    public static void onTypeOfConstructionItemClick(GcDoorDeliveryNewOrder order, AdapterView<?> parent, View view, int position, long id) {
        order.onTypeOfConstructionSelected(parent, view, position, id);
    }

    /**
     * Stores the stockyard extent text; "" when the details row left it empty.
     */
    public static String setAvialableQuantity(GcDoorDeliveryNewOrder order, String avialableQuantity) {
        order.avialableQuantity = avialableQuantity;
        return avialableQuantity;
    }

    public static void onStockyardDistrictItemClick(GcDoorDeliveryNewOrder order, AdapterView<?> parent, View view, int position, long id) {
        order.onStockyardDistrictSelected(parent, view, position, id);
    }

    public static String getStocyardPrice(GcDoorDeliveryNewOrder order) {
        return order.stocyardPrice;
    }

    /**
     * Checks coarse location, fine location and camera; a result other than 0, which is
     * PERMISSION_GRANTED, marks one missing. Only missing ones are requested, so with the camera
     * granted and both location permissions missing the request names those two, and false tells
     * the caller to wait for onRequestPermissionsResult.
     */
    private boolean isRequiredPermissionsAdded() {
        String[] permissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA"};
        List<String> permissionsRequiredList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this.context, permission) != 0) {
                permissionsRequiredList.add(permission);
            }
        }
        if (permissionsRequiredList.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this.context, permissionsRequiredList.toArray(new String[permissionsRequiredList.size()]), REQUEST_MULTIPLE_PERMISSIONS);
        return false;
    }

    public static void onVillageItemClick(GcDoorDeliveryNewOrder order, AdapterView<?> parent, View view, int position, long id) {
        order.onVillageSelected(parent, view, position, id);
    }

    /**
     * Stores the price per MT text used in both sand price products.
     */
    public static String setStocyardPrice(GcDoorDeliveryNewOrder order, String stocyardPrice) {
        order.stocyardPrice = stocyardPrice;
        return stocyardPrice;
    }

    public static void onRuralUrbanItemClick(GcDoorDeliveryNewOrder order, AdapterView<?> parent, View view, int position, long id) {
        order.onRuralUrbanSelected(parent, view, position, id);
    }

    /**
     * The request value is the travel mode, passed as the fourth argument of the maps call.
     */
    public static void callBuildRetrofitAndGetResponse(GcDoorDeliveryNewOrder order, String requestValue) {
        order.build_retrofit_and_get_response(requestValue);
    }

    public static void onSizeOfConstructionItemClick(GcDoorDeliveryNewOrder order, AdapterView<?> parent, View view, int position, long id) {
        order.onSizeOfConstructionSelected(parent, view, position, id);
    }

    public static void invokeGetTypeOfConstructions(GcDoorDeliveryNewOrder order, WorkRequest workRequest) {
        order.getTypeOfConstructions(workRequest);
    }

    private void onTypeOfWorkSelected(AdapterView parent, View view, int position, long id) {
        // Each handler checks that the click came from the current dialog's list and that the
        // position is in range before reading its list at that position.
        if (parent == lv_data && position < parent.getCount()) {
            Log.d("Selected_Position", String.valueOf(position));


            // Reads typeOfWorks by position, which matches the dialog because the dialog lists
            // typeOfWorks in the same order.
            selectedTypeOfWork = capitalize(typeOfWorks.get(position).getNAME());
            selectedTypeOfWorkCode = typeOfWorks.get(position).getCODE();
            district = selectedTypeOfWorkCode;
            etTypeWork.setText(selectedTypeOfWork);

            // Every later field is cleared and the payment reset, so each later choice must be
            // made again under the new type of work.
            etTypeOfConstruction.setText("");
            etSizeOfConstruction.setText("");
            etDeliveryLocation.setText("");
            etDeliveryLandMark.setText("");
            etDeliveryDistrict.setText("");
            etStockYadrDistrict.setText("");
            etStockyard.setText("");
            etDeliveryVehicleType.setText("");
            tvNetPayment.setText("00.00");

            // Code "101" asks for construction types.
            WorkRequest workRequest = new WorkRequest();
            workRequest.setFTYPE("1");
            workRequest.setFCODE("101");
            workRequest.setUsername(Preferences.getIns().getUserID());
            getTypeOfConstructions(workRequest);

            ConsolePrinter.print(StringBuilderFactory.create("selectedTypeOfWork Name & selectedTypeOfWork Code.......").append(selectedTypeOfWork).append(" "), selectedTypeOfWorkCode, "Selected");
            // Cancelled after the request is sent, so the dialog closes whatever the response.
            bookingDialog.cancel();

        }
    }

    private void onTypeOfConstructionSelected(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Log.d("Selected_Position", String.valueOf(position));


            selectedTypeOfConstructionName = capitalize(typeOfConstructions.get(position).getNAME());
            selectedTypeOfConstructionCode = typeOfConstructions.get(position).getCODE();
            constructionType = selectedTypeOfConstructionCode;
            etTypeOfConstruction.setText(selectedTypeOfConstructionName);

            // The size and all later fields are cleared; the type of work is kept.
            etSizeOfConstruction.setText("");
            etDeliveryLocation.setText("");
            etDeliveryLandMark.setText("");
            etDeliveryDistrict.setText("");
            etStockYadrDistrict.setText("");
            etStockyard.setText("");
            etDeliveryVehicleType.setText("");
            tvNetPayment.setText("00.00");

            // Code "102" asks for sizes.
            WorkRequest workRequest = new WorkRequest();
            workRequest.setFTYPE("1");
            workRequest.setFCODE("102");
            workRequest.setUsername(Preferences.getIns().getUserID());
            getSizeOfConstructions(workRequest);

            ConsolePrinter.print(StringBuilderFactory.create("selectedTypeOfConstructionName & selectedTypeOfConstruction Code.......").append(selectedTypeOfConstructionName).append(" "), selectedTypeOfConstructionCode, "Selected");
            bookingDialog.cancel();

        }
    }

    private void onSizeOfConstructionSelected(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Log.d("Selected_Position", String.valueOf(position));


            selectedSizeOfConstructionName = capitalize(sizeOfConstructions.get(position).getNAME());
            // The size's ID field is stored as its code.
            selectedSizeOfConstructionCode = sizeOfConstructions.get(position).getID();
            selectedVillageFilter = selectedSizeOfConstructionCode;
            etSizeOfConstruction.setText(selectedSizeOfConstructionName);

            // The ID must be a plain integer or parseInt throws; an ID of "20" sets the permitted
            // quantity to 100.
            int sqftCount = Integer.parseInt(selectedSizeOfConstructionCode);
            tvMaxPermitedQuantity.setText(String.valueOf(5 * sqftCount));
            mandal = String.valueOf(5 * sqftCount);

            // No request is made; the user continues with the delivery location picker.
            etDeliveryLocation.setText("");
            etDeliveryLandMark.setText("");
            etDeliveryDistrict.setText("");
            etStockYadrDistrict.setText("");
            etStockyard.setText("");
            etDeliveryVehicleType.setText("");
            tvNetPayment.setText("00.00");

            ConsolePrinter.print(new StringBuilder().append("selectedSizeOfConstructionName & selectedSizeOfConstructionCode Code.......").append(selectedSizeOfConstructionName).append(" "), selectedSizeOfConstructionCode, "Selected");
            bookingDialog.cancel();

        }
    }

    private void onSandQuantitySelected(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Log.d("Selected_Position", String.valueOf(position));


            // The capitalized name is parsed as the quantity, so "4.50" gives 4.5, while text with
            // letters gives -1 and a negative sand price.
            selectedQuantityName = capitalize(quantitiesList.get(position).getSandQuantityNAME());
            double selectedQTY = parseQuantity(selectedQuantityName);
            sandPrice = selectedQTY *parseQuantity(stocyardPrice);
            selectedQuantityCode = quantitiesList.get(position).getSandQuantityCODE();

            // Only the code "4.50" switches the button text here.
            if (selectedQuantityCode.equalsIgnoreCase("4.50")){
                btnSubmit.setText(getResources().getString(R.string.make_payment));
            }

            quantityCodeText = selectedQuantityCode;

            ConsolePrinter.print(TextBuilderHelper.setTextAndAppend(etReqSandQuantity, selectedQuantityName, "selectedQuantityName & selectedQuantityCode .......").append(selectedQuantityName).append(" "), selectedQuantityCode, "Selected");
            bookingDialog.cancel();

        }
    }

    private void onStockyardDistrictSelected(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            // The item is read from the clicked adapter and cast to Masterlist.
            Masterlist stockyard = (Masterlist) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);

            selectedStockyardDistrictName = capitalize(stockyard.getDistrictName());
            selectedStockyardDistrictCode = stockyard.getDistrictCode();

            etStockYadrDistrict.setText(selectedStockyardDistrictName);

            // Choosing a district resets the stockyard and everything after it, hides the details,
            // declaration and stock figures, and requests nothing; the stockyard field queries
            // availability with this district when tapped.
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

            ConsolePrinter.print(new StringBuilder().append("District Name & District Code.......").append(selectedStockyardDistrictName).append(" "), selectedStockyardDistrictCode, "Selected");
            bookingDialog.cancel();

        }
    }

    private void onStockyardSelected(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Log.d("Selected_Position", String.valueOf(position));


            // Reads stockyardsList by position, so the dialog must list stockyardsList in the same
            // order.
            selectedStockyardName = stockyardsList.get(position).getEStockyardName();
            selectedStockyardId = stockyardsList.get(position).getESTOCKYARDID();
            lastStockyardId = selectedStockyardId;

            etStockyard.setText(selectedStockyardName);
            etDeliveryVehicleType.setText("");

            tvDeliveryHours.setText("");
            tvDrivingDistance.setText("");
            tvDeliveryTime.setText("");
            tvSandPrice.setText("");
            tvTransportCost.setText("");
            llDoorDeliveryDetails.setVisibility(View.GONE);
            tvNetPayment.setText("00.00");

            // Coordinates are asked for with type "4" and the stockyard id as RDISTRICT, starting
            // the same chain as onHandleSelection.
            StockyardLatLongsRequest stockyardLatLongsRequest = new StockyardLatLongsRequest();
            stockyardLatLongsRequest.setFTYPE("4");
            stockyardLatLongsRequest.setRDISTRICT(selectedStockyardId);
            stockyardLatLongsRequest.setUsername(Preferences.getIns().getUserID());
            getNewStockyards(stockyardLatLongsRequest);

            ConsolePrinter.print(StringBuilderFactory.create("selectedStockyardName & selectedStockyardId.......").append(selectedStockyardName).append(" "), selectedStockyardId, "Selected");
            bookingDialog.cancel();

        }
    }

    private void onDistrictSelected(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Masterlist districtItem = (Masterlist) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);

            // Stores the district and refreshes the district list with an empty input; nothing
            // else is cleared.
            selectedDistrictName = capitalize(districtItem.getDistrictName());
            selectedDistrictCode = districtItem.getDistrictCode();

            CommonDropDownInput commonDropDownInput = new CommonDropDownInput();
            getDistricts(commonDropDownInput);

            ConsolePrinter.print(StringBuilderFactory.create("District Name & District Code.......").append(selectedDistrictName).append(" "), selectedStockyardDistrictCode, "Selected");
            bookingDialog.cancel();

        }
    }

    private void onRuralUrbanSelected(AdapterView parent, View view, int position, long id) {
        // No position bound is checked here; the item text is read from the clicked list.
        if (parent == lv_data) {
            ruralorUrban = parent.getItemAtPosition(position).toString();
            Log.d("Selected_Position", String.valueOf(position));

            // "Rural" maps to "R", "Urban" to "U", and anything else to "".
            if (ruralorUrban.equalsIgnoreCase("Rural")) {
                selectedROrU = "R";
                ruralUrban = selectedROrU;
            } else if (ruralorUrban.equalsIgnoreCase("Urban")) {
                selectedROrU = "U";
                ruralUrban = selectedROrU;
            } else {
                selectedROrU = "";
                ruralUrban = selectedROrU;
            }

            // Mandals are asked for with type "3", the district and the rural/urban code, leaving
            // mandal empty.
            MastersRequest mastersRequest = new MastersRequest();
            mastersRequest.setFTYPE("3");
            mastersRequest.setFDISTRICT(selectedDistrictCode);
            mastersRequest.setFRURALURBAN(selectedROrU);
            mastersRequest.setFMANDAL("");
            getMandals(mastersRequest);

            ConsolePrinter.print(StringBuilderFactory.create("Rural or Urban ......."), ruralorUrban, "Selected");
            bookingDialog.cancel();

        }
    }

    private void onMandalSelected(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Mandalli mandalli = (Mandalli) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);

            selectedMandalName = mandalli.getMANDALNAME();
            selectedMandalCode = mandalli.getMANDALCODE();

            // Villages are asked for with type "5" and the chosen mandal code.
            MastersRequest mastersRequest = new MastersRequest();
            mastersRequest.setFTYPE("5");
            mastersRequest.setFDISTRICT(selectedDistrictCode);
            mastersRequest.setFRURALURBAN(selectedROrU);
            mastersRequest.setFMANDAL(selectedMandalCode);
            getVillages(mastersRequest);

            ConsolePrinter.print(StringBuilderFactory.create("Mandal Name & Mandal Code.......").append(selectedMandalName).append(" "), selectedMandalCode, "Selected");
            bookingDialog.cancel();

        }
    }

    private void onVillageSelected(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Panchyatli panchyatli = (Panchyatli) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);

            // The choice is stored and the dialog closed; no request follows.
            selectedVillageName = capitalize(panchyatli.getPANCHAYATHNAME());
            selectedVillageCode = panchyatli.getPANCHAYATHCODE();

            ConsolePrinter.print(StringBuilderFactory.create("Village Name & Village Code.......").append(selectedVillageName).append(" "), selectedVillageName, "Selected");
            bookingDialog.cancel();

        }
    }

    private void onDeliveryLocationSelected(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            DatesStockyardsli stockyards = (DatesStockyardsli) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);

            // The location, district and landmark fields take the saved address's values; the geo
            // address field keeps the raw text.
            etDeliveryLocation.setText(capitalize(stockyards.getGEOADDRESS()));
            etDeliveryDistrict.setText(capitalize(stockyards.getDistrictName()));
            etDeliveryGeoAddress.setText(stockyards.getGEOADDRESS());
            etDeliveryLandMark.setText(stockyards.getLANDMARK());

            selectedLocation = stockyards.getADDRESSNAME();
            selectedDeliveryLatitude = stockyards.getCAPLAT();
            selectedDeliveryLongitude = stockyards.getCAPLONG();

            // CAPLAT and CAPLONG must parse as doubles; this point is the maps origin for every
            // later stockyard.
            sourceLatLng = new LatLng(Double.valueOf(selectedDeliveryLatitude), Double.valueOf(selectedDeliveryLongitude));

            // Stockyard choices made for another address are cleared, along with the stock figures
            // and the declaration.
            etStockYadrDistrict.setText("");
            etStockyard.setText("");
            layoutStockDetails.setVisibility(View.GONE);
            etDeliveryVehicleType.setText("");

            tvNetPayment.setText("00.00");
            cbDeclaration.setVisibility(View.GONE);

            // The address's district becomes both the booking district id and the delivery
            // district code used by later requests.
            districtCodeText = stockyards.getDISTRICT();
            selectedDistrictCode = stockyards.getDISTRICT();
            // Door delivery status is checked for this address, which also reloads the stockyard
            // districts.
            getDoorDeliveryStatus(new CommonDropDownInput());

            bookingDialog.cancel();

        }
    }

    private void onStockyardDetailsSelected(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Log.d("Selected_Position", String.valueOf(position));


            // Reads stockyardsList by position like onStockyardSelected, but goes straight to the
            // details request without fetching coordinates, so destinationLatLng keeps whatever it
            // held before.
            selectedStockyardName = stockyardsList.get(position).getEStockyardName();
            selectedStockyardId = stockyardsList.get(position).getESTOCKYARDID();
            lastStockyardId = selectedStockyardId;

            etStockyard.setText(selectedStockyardName);
            etReqSandQuantity.setText("");

            etDeliveryVehicleType.setText("");
            tvNetPayment.setText("00.00");

            // Details are asked for with type "4", the stockyard district and the stockyard id;
            // their success starts the maps distance request.
            StockyardDetailsRequest stockyardDetailsRequest = new StockyardDetailsRequest();
            stockyardDetailsRequest.setFDISTRICT(selectedStockyardDistrictCode);
            stockyardDetailsRequest.setFTYPE("4");
            stockyardDetailsRequest.setFRURALURBAN("");
            stockyardDetailsRequest.setFSTOCKYARDID(selectedStockyardId);
            stockyardDetailsRequest.setUsername(Preferences.getIns().getUserID());
            stockyardDetailsRequest.setFMANDAL("");
            getStockyardDetails(stockyardDetailsRequest);

            ConsolePrinter.print(StringBuilderFactory.create("selectedStockyardName & selectedStockyardId.......").append(selectedStockyardName).append(" "), selectedStockyardId, "Selected");
            bookingDialog.cancel();

        }
    }

    private void onVehicleQuantitySelected(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Log.d("Selected_Position", String.valueOf(position));

            // QUANTITY is turned into text, so 4.5 becomes "4.5"; that text is displayed, stored
            // for the booking and multiplied by the price per MT.
            selectedQuantity = quantitiesLoadList.get(position).getQUANTITY()+ "";
            selectedVehicle = capitalize(quantitiesLoadList.get(position).getDESCRIPTION());
            double selectedQTY = parseQuantity(selectedQuantity);
            sandPrice = selectedQTY *parseQuantity(stocyardPrice);
            etReqSandQuantity.setText(selectedQuantity);
            quantityCodeText = selectedQuantity;
            etDeliveryVehicleType.setText(selectedVehicle);
            // Hours, distance, time, price and cost from any earlier vehicle are cleared and the
            // payment reset to "0.0".
            tvDeliveryHours.setText("");
            tvDrivingDistance.setText("");
            tvDeliveryTime.setText("");
            tvSandPrice.setText("");
            tvTransportCost.setText("");
            tvNetPayment.setText("0.0");

            ConsolePrinter.print(new StringBuilder().append("selectedQuantityName & selectedQuantityCode .......").append(selectedQuantityName).append(" "), selectedQuantityCode, "Selected");
            // The dialog is cancelled before the status request, so a slow response does not leave
            // it open.
            bookingDialog.cancel();
            QuantityDeliveryRequest quantityDeliveryRequest = new QuantityDeliveryRequest();
            // Quantity delivery status is asked for with the delivery district and the chosen
            // quantity.
            quantityDeliveryRequest.setFDISTRICT(selectedDistrictCode);
            quantityDeliveryRequest.setQUANTY(selectedQuantity);
            getQuantityDeliveryStatus(quantityDeliveryRequest);

        }
    }

    private void onDeliveryHoursSelected(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Log.d("Selected_Position", String.valueOf(position));


            selectedHours = preferenceHoursList.get(position).getHOURS();
            selectedHoursSNo = preferenceHoursList.get(position).getSNO();

            tvDeliveryHours.setText(selectedHours + "hrs");

            // Scroll the submit button into view
            View btnSubmitView = findViewById(R.id.btnSubmit);
            // Asking the parent to focus the button scrolls the form so the submit button comes
            // into view.
            btnSubmitView.getParent().requestChildFocus(btnSubmitView, btnSubmitView);

            // Type "2" asks for the driving distance with the route distance in meters, for
            // example "12345", and the chosen quantity; its answer then requests the transport
            // cost.
            EstimatedCostRequest estimatedCostRequest = new EstimatedCostRequest();
            estimatedCostRequest.setPCONSUMERMOBILE(Preferences.getIns().getUserID());
            estimatedCostRequest.setPDISTANCE(distInMeters + "");
            estimatedCostRequest.setPQUANTITY(quantityCodeText);
            estimatedCostRequest.setPTYPE("2");
            getEstimatedDistance(estimatedCostRequest);

            bookingDialog.cancel();

        }
    }

    private void readPhoneStatePermission() {
        // Below Android Q, phone-state access is requested whenever it is missing, since getIMEI
        // returns "" without it. From Q on, the request is made only when none of the three is
        // granted; otherwise the id (the Android ID there) is read at once.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
        } else {
            // The id is saved to Preferences because the booking reads it from there as
            // ESandIMENOIP; an empty id blocks submit.
            mobileId = getIMEI(context);
            Preferences.getIns().setIMEI(mobileId);
            Log.d("IMEI_NUMBER", String.valueOf(mobileId));
        }
    }

    /**
     * Builds a fresh list dialog for one picker. list_type picks the data and header, while the
     * number given to DoorDeliveryNewOrderItemClickListener chooses the handler, so each pair here
     * must stay matched to that listener. Any exception is logged and no dialog opens.
     */
    private void showDialogWithList(int list_type) {
        try {
            bookingDialog = new Dialog(context);
            bookingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bookingDialog.setContentView(R.layout.dialog_with_list);
            TextView tv_selecion_header = bookingDialog.findViewById(R.id.tv_selecion_header);
            //with animation
            Objects.requireNonNull(bookingDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            context.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            EditText et_search = bookingDialog.findViewById(R.id.et_search);
            et_search.setVisibility(View.GONE);
            // lv_data is replaced on each call, and it is what every handler compares the clicked
            // list against.
            lv_data = bookingDialog.findViewById(R.id.list_selection);
            if (list_type == 0) {
                tv_selecion_header.setText(getResources().getString(R.string.select_type_of_work));
                ArrayList<String> types = new ArrayList<>();
                // Only this list and the hours list are null-checked; the other lists are assumed
                // non-null.
                if (typeOfWorks != null && typeOfWorks.size() > 0) {
                    for (int i = 0; i < typeOfWorks.size(); i++) {
                        types.add(capitalize(typeOfWorks.get(i).getNAME()));
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, types);
                lv_data.setAdapter(adapter);
                // The listener gets the code that selects the handler, which differs from
                // list_type for most lists; list 1 uses 5 and list 10 uses 1, for example.
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, list_type));
            } else if (list_type == 1) {
                tv_selecion_header.setText(getResources().getString(R.string.select_type_of_construction));
                ArrayList<String> types = new ArrayList<>();
                for (int i = 0; i < typeOfConstructions.size(); i++) {
                    types.add(capitalize(typeOfConstructions.get(i).getNAME()));
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, types);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 5));
            } else if (list_type == 2) {
                tv_selecion_header.setText(getResources().getString(R.string.select_size_of_construction_sft));
                ArrayList<String> types = new ArrayList<>();
                for (int i = 0; i < sizeOfConstructions.size(); i++) {
                    types.add(capitalize(sizeOfConstructions.get(i).getNAME()));
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, types);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 6));
            } else if (list_type == 3) {
                tv_selecion_header.setText(getResources().getString(R.string.select_required_sand_quantity));
                ArrayList<String> types = new ArrayList<>();
                for (int i = 0; i < quantitiesList.size(); i++) {
                    types.add(capitalize(quantitiesList.get(i).getSandQuantityNAME()));
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, types);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 7));
            } else if (list_type == 4) {
                tv_selecion_header.setText(getResources().getString((R.string.select_district_hint)));
                // Lists 4 and 6 both show stockyardDistrictsList and differ only in the listener
                // code, 8 or 10.
                DistrictsAdapter districtsAdapter = new DistrictsAdapter(this);
                districtsAdapter.addAll(stockyardDistrictsList);
                lv_data.setAdapter(districtsAdapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 8));
            } else if (list_type == 5) {
                tv_selecion_header.setText(getResources().getString((R.string.select_stockyard)));
                ArrayList<String> types = new ArrayList<>();
                for (int i = 0; i < stockyardsList.size(); i++) {
                    types.add(stockyardsList.get(i).getEStockyardName());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, types);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 9));
            } else if (list_type == 6) {
                tv_selecion_header.setText(getResources().getString((R.string.select_district_hint)));
                DistrictsAdapter districtsAdapter = new DistrictsAdapter(this);
                districtsAdapter.addAll(stockyardDistrictsList);
                lv_data.setAdapter(districtsAdapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 10));
            } else if (list_type == 7) {
                tv_selecion_header.setText(getResources().getString((R.string.select_rural_or_urban_hint)));
                ArrayList<String> types = new ArrayList<>();
                // Fixed labels, matched ignoring case by onRuralUrbanSelected.
                types.add("Rural");
                types.add("Urban");
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, types);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 11));
            } else if (list_type == 8) {
                tv_selecion_header.setText(getResources().getString((R.string.select_mandal_municipality)));
                MandalsAdapter mandalsAdapter = new MandalsAdapter(this);
                mandalsAdapter.addAll(mandalsList);
                lv_data.setAdapter(mandalsAdapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 12));
                // Only the mandal and village lists show the search box; each keystroke filters
                // the adapter.
                et_search.setVisibility(View.VISIBLE);
                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        mandalsAdapter.filter(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
            } else if (list_type == 9) {
                tv_selecion_header.setText(getResources().getString((R.string.select_gp_ward_id_hint)));
                VillagesAdapter villagesAdapter = new VillagesAdapter(this);
                villagesAdapter.addAll(villagesList);
                lv_data.setAdapter(villagesAdapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 13));
                et_search.setVisibility(View.VISIBLE);
                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        villagesAdapter.filter(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
            } else if (list_type == 10) {
                tv_selecion_header.setText(getResources().getString((R.string.select_delivery_address)));
                SandDeliveryLocationAdapter adapter = new SandDeliveryLocationAdapter(this);
                adapter.addAll(savedLocationsList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 1));
            } else if (list_type == 11) {
                tv_selecion_header.setText(getResources().getString((R.string.select_stockyard)));
                ArrayList<String> types = new ArrayList<>();
                for (int i = 0; i < newStockyardsList.size(); i++) {
                    types.add(newStockyardsList.get(i).getEStockyardName());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, types);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 2));
            } else if (list_type == 12) {
                tv_selecion_header.setText(getResources().getString((R.string.select_vehicle_type_amp_sand_quantity)));
                ArrayList<String> types = new ArrayList<>();
                for (int i = 0; i < quantitiesLoadList.size(); i++) {
                    types.add(capitalize(quantitiesLoadList.get(i).getDESCRIPTION()));
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, types);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 3));
            } else if (list_type == 13) {
                tv_selecion_header.setText(getResources().getString(R.string.select_delivery_requirement_in_hours));
                ArrayList<String> types = new ArrayList<>();
                if (preferenceHoursList != null && preferenceHoursList.size() > 0) {
                    for (int i = 0; i < preferenceHoursList.size(); i++) {
                        // Each choice is HOURS with "hrs" appended, matching the text the hours
                        // handler writes into the field.
                        types.add(preferenceHoursList.get(i).getHOURS() + "hrs");
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, types);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 4));
            }
            // the keyboard is not hidden for the rural/urban list or an unknown list type
            if (list_type >= 0 && list_type <= 13 && list_type != 7) {
                HFAUtils.hideKeyboard(context);
            }
            // The dialog can be closed with back, leaving the field unchanged.
            bookingDialog.setCancelable(true);
            bookingDialog.show();
        } catch (Exception e) {
            ExceptionLogger.log(e, StringBuilderFactory.create("Exception.........."), System.out);
        }
    }

    /**
     * Shown from onResume while the GPS provider is off; it cannot be cancelled and stays until a
     * later resume finds GPS on and dismisses it.
     */
    private void showLocationNotFoundDialog() {
        try {
            // The layout is set again on each call on the same dialog created in onCreate.
            locationNotFoundDialog.setContentView(R.layout.dialog_location_not_found);
            locationNotFoundDialog.setCancelable(false);
            TextView tv_Alert = locationNotFoundDialog.findViewById(R.id.tv_Alert);
            // The toolbar title and up arrow are changed on the activity, not the dialog, and are
            // not restored when it closes.
            Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.app_name));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            Button btnOk = locationNotFoundDialog.findViewById(R.id.btnOk);
            btnOk.setText(getResources().getString(R.string.dialog_ok));
            locationNotFoundDialog.show();
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // OK opens the location settings; the dialog itself stays open.
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });
        } catch (Exception e) {
            ExceptionLogger.log(e, StringBuilderFactory.create("Exception.........."), System.out);
        }
    }

    /**
     * A new non-cancellable full-screen dialog per call; its only way out is the button, which
     * opens AddLocationActivity and finishes this screen.
     */
    private void showNoLocationDialog(String alertMessage) {
        try {
            Dialog dialog = new Dialog(context, R.style.DialogFullscreen);
            dialog.setContentView(R.layout.dialog_no_booking_alert);
            dialog.setCancelable(false);
            TextView tv_Alert = dialog.findViewById(R.id.tv_Alert);
            Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.app_name));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            Button btnOk = dialog.findViewById(R.id.btnOk);
            btnOk.setText(getResources().getString(R.string.add_delivery_location));
            tv_Alert.setText(alertMessage);
            dialog.show();
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(GcDoorDeliveryNewOrder.this, AddLocationActivity.class);
                    startActivity(i);
                    finish();
                }
            });
        } catch (Exception e) {
            ExceptionLogger.log(e, StringBuilderFactory.create("Exception.........."), System.out);
        }
    }

    /**
     * Shows the stockyards in a full-screen list; picking one calls back onHandleSelection, which
     * dismisses this dialog.
     */
    private void showStockAvailabilityDialog(List<TblStockyardMasterPriceli> stockyardModels) {
        try {
            stockyardsDialog = new Dialog(context, R.style.DialogFullscreen);
            stockyardsDialog.setContentView(R.layout.dialog_stockyards_list);
            stockyardsDialog.setCancelable(true);
            ShimmerRecyclerView rvStockyardList = stockyardsDialog.findViewById(R.id.rvStockyardList);
            EditText search = stockyardsDialog.findViewById(R.id.search);
            TextView tvDistanceAlert = stockyardsDialog.findViewById(R.id.tvDistanceAlert);
            final GCStockyardsAdapter gcStockyardsAdapter = new GCStockyardsAdapter(context, "DOOR_DELIVERY_ACTIVITY");
            rvStockyardList.setLayoutManager(new LinearLayoutManager(context));
            Toolbar toolbar = stockyardsDialog.findViewById(R.id.toolbar);
            toolbar.inflateMenu(R.menu.stockyards_menu);
            toolbar.setTitle(getResources().getString(R.string.select_stockyard));
            toolbar.setBackground(getDrawable(R.drawable.background_blue));
            ArrayList<String> quantities = new ArrayList<>();
            // These three labels are compared below by exact text, ignoring case, so they must
            // stay identical in both places.
            quantities.add("Tractor - 4.50MT");
            quantities.add("6Tyre Lorry - 10MT");
            quantities.add("10Tyre Lorry - 18MT");
            autoCompleteLocation = stockyardsDialog.findViewById(R.id.actQuantities);
            ArrayAdapter<String> allLocationsAdapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, quantities);
            autoCompleteLocation.setAdapter(allLocationsAdapter);
            autoCompleteLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    GcDoorDeliveryNewOrder.setRequiredQuantitySelected(GcDoorDeliveryNewOrder.this, true);
                    // Tractor narrows the list with "4.50" and shows the distance alert; 6-tyre
                    // passes "10" and "18"; anything else is treated as 10-tyre with "18".
                    if (adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("Tractor - 4.50MT")) {
                        gcStockyardsAdapter.forTractor("4.50");
                        tvDistanceAlert.setVisibility(View.VISIBLE);
                    } else if (adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("6Tyre Lorry - 10MT")) {
                        gcStockyardsAdapter.forLorry6Tyre("10", "18");
                        tvDistanceAlert.setVisibility(View.GONE);
                    } else {
                        gcStockyardsAdapter.forLorry10Tyre("18");
                        tvDistanceAlert.setVisibility(View.GONE);
                    }
                }
            });
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.searchBar:
                            // Search shows the box, focuses it and filters the adapter on each
                            // keystroke.
                            search.setVisibility(View.VISIBLE);
                            search.requestFocus();
                            search.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                    gcStockyardsAdapter.filter(charSequence.toString());
                                }

                                @Override
                                public void afterTextChanged(Editable editable) {

                                }
                            });
                            break;
                        case R.id.close:
                            // Close dismisses the dialog without a choice.
                            stockyardsDialog.dismiss();
                            break;
                    }
                    return true;
                }
            });


            if (stockyardModels != null && stockyardModels.size() > 0) {
                // Sorts the caller's list in place in reverse natural order, which requires the
                // model elements to be mutually Comparable; the adapter then receives a copy.
                Collections.sort(stockyardModels, Collections.<TblStockyardMasterPriceli>reverseOrder());
                gcStockyardsAdapter.addAll(new ArrayList<>(stockyardModels));
                rvStockyardList.setAdapter(gcStockyardsAdapter);
            }
            stockyardsDialog.show();
        } catch (Exception e) {
            ExceptionLogger.log(e, StringBuilderFactory.create("Exception.........."), System.out);
        }
    }

    public static String getSelectedDistrictCode(GcDoorDeliveryNewOrder gcDoorDeliveryNewOrder) {
        return gcDoorDeliveryNewOrder.selectedDistrictCode;
    }

    public static String getTransportCharge(GcDoorDeliveryNewOrder gcDoorDeliveryNewOrder) {
        return gcDoorDeliveryNewOrder.transportCharge;
    }

    public static String getSelectedStockyardDistrictCode(GcDoorDeliveryNewOrder gcDoorDeliveryNewOrderForDoorDelivery) {
        return gcDoorDeliveryNewOrderForDoorDelivery.selectedStockyardDistrictCode;
    }

    public static String getSelectedStockyardId(GcDoorDeliveryNewOrder gcDoorDeliveryNewOrderForDoorDelivery) {
        return gcDoorDeliveryNewOrderForDoorDelivery.selectedStockyardId;
    }

    public static List setTypeOfWorks(GcDoorDeliveryNewOrder gcDoorDeliveryNewOrder, List typeOfWorks) {
        gcDoorDeliveryNewOrder.typeOfWorks = typeOfWorks;
        return typeOfWorks;
    }

    public static void requestEstimatedCost(GcDoorDeliveryNewOrder gcDoorDeliveryNewOrder, EstimatedCostRequest estimatedCost) {
        gcDoorDeliveryNewOrder.getEstimatedCost(estimatedCost);
    }

    /**
     * Used by getCurrentTime once both availability flags are true.
     */
    public static void bookFirstOrder(GcDoorDeliveryNewOrder gcDoorDeliveryNewOrder, GCOrderBookingRequest bookingRequest) {
        gcDoorDeliveryNewOrder.bookGCFirstOrder(bookingRequest);
    }

    public static void requestEstimatedDistance(GcDoorDeliveryNewOrder activity, EstimatedCostRequest distance) {
        activity.getEstimatedDistance(distance);
    }

    /**
     * Blocks the form with the server's booking-time text; OK opens the dashboard with a cleared
     * task and finishes this screen.
     */
    private void showBookingTimeDialog(String alertMessage) {
        try {
            Dialog dialog = new Dialog(context, R.style.DialogFullscreen);
            dialog.setContentView(R.layout.dialog_no_booking_alert);
            dialog.setCancelable(false);
            TextView tv_Alert = dialog.findViewById(R.id.tv_Alert);
            Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.app_name));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            Button btnOk = dialog.findViewById(R.id.btnOk);
            tv_Alert.setText(alertMessage);
            dialog.show();
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(GcDoorDeliveryNewOrder.this, GCDashboardActivity.class);
                    IntentFlagHelper.addFlags(intent,
                            Intent.FLAG_ACTIVITY_CLEAR_TOP,
                            Intent.FLAG_ACTIVITY_NEW_TASK,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();

                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            ExceptionLogger.log(e, StringBuilderFactory.create("Exception.........."), System.out);
        }
    }

    public static void requestStockyardAlerts(GcDoorDeliveryNewOrder gcDoorDeliveryNewOrder, StockyarAlertRequest stockyarAlertRequest) {
        gcDoorDeliveryNewOrder.getStockyardAlerts(stockyarAlertRequest);
    }

    /**
     * ButterKnife routes clicks on the listed views here; each picker case refuses to open until
     * the fields before it are set or its list is loaded.
     */
    @OnClick({R.id.etTypeWork, R.id.etTypeOfConstruction, R.id.etSizeOfConstruction, R.id.etStockYadrDistrict, R.id.etStockyard, R.id.etDeliveryLocation, R.id.etDeliveryVehicleType, R.id.etDeliveryHours, R.id.btnSubmit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.etDeliveryHours:
                if (EditTextEmptyChecker.isEmpty(etDeliveryVehicleType))
                    HFAUtils.showToast(this, etDeliveryVehicleType.getHint().toString().toString());
                else
                    showDialogWithList(13);
                break;
            case R.id.etDeliveryLocation:
                // The delivery location needs saved addresses first, then type of work,
                // construction type and size.
                if (savedLocationsList != null && savedLocationsList.size() > 0) {
                    if (EditTextEmptyChecker.isEmpty(etTypeWork))
                        HFAUtils.showToast(this, etTypeWork.getHint().toString());
                    else if (EditTextEmptyChecker.isEmpty(etTypeOfConstruction))
                        HFAUtils.showToast(this, etTypeOfConstruction.getHint().toString());
                    else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction))
                        HFAUtils.showToast(this, etSizeOfConstruction.getHint().toString());
                    else
                        showDialogWithList(10);

                } else
                    HFAUtils.showToast(context, getResources().getString(R.string.sand_delivery_location_not_available));
                break;
            case R.id.etDeliveryVehicleType:
                // The vehicle picker needs a stockyard and at least one allowed load for the
                // current distance.
                if (EditTextEmptyChecker.isEmpty(etStockyard))
                    HFAUtils.showToast(this, etStockyard.getHint().toString());
                else {
                    if (quantitiesLoadList != null && quantitiesLoadList.size() > 0)
                        showDialogWithList(12);
                    else
                        HFAUtils.showToast(GcDoorDeliveryNewOrder.this, getResources().getString(R.string.sand_qantities_not_available));
                }
                break;
            case R.id.etReqSandQuantity:
                double availableQty = parseQuantity(avialableQuantity);
                if (EditTextEmptyChecker.isEmpty(etStockyard))
                    HFAUtils.showToast(context, etStockyard.getHint().toString());
                else if (availableQty < 4.5)
                    HFAUtils.showToast(context, getResources().getString(R.string.available_quantity_less_4));
                else if (quantitiesList != null && quantitiesList.size() > 0)
                    showDialogWithList(3);
                else
                    HFAUtils.showToast(context, getResources().getString(R.string.required_quantities_not_available));
                break;
            case R.id.etTypeWork:
                if (typeOfWorks != null && typeOfWorks.size() > 0)
                    showDialogWithList(0);
                else
                    HFAUtils.showToast(context, getResources().getString(R.string.type_of_works_not_available));
                break;
            case R.id.etSizeOfConstruction:
                if (sizeOfConstructions != null && sizeOfConstructions.size() > 0) {
                    if (EditTextEmptyChecker.isEmpty(etTypeWork))
                        HFAUtils.showToast(this, etTypeWork.getHint().toString());
                    else if (EditTextEmptyChecker.isEmpty(etTypeOfConstruction))
                        HFAUtils.showToast(this, etTypeOfConstruction.getHint().toString());
                    else
                        showDialogWithList(2);
                } else
                    HFAUtils.showToast(context, getResources().getString(R.string.size_of_construction_not_available));
                break;
            case R.id.etTypeOfConstruction:
                if (typeOfConstructions != null && typeOfConstructions.size() > 0) {
                    if (EditTextEmptyChecker.isEmpty(etTypeWork))
                        HFAUtils.showToast(this, etTypeWork.getHint().toString());
                    else
                        showDialogWithList(1);
                } else
                    HFAUtils.showToast(context, getResources().getString(R.string.type_of_constructions_not_available));
                break;
            case R.id.etStockYadrDistrict:
                // Stockyard districts need the loaded list and the first three fields, but not the
                // delivery location.
                if (stockyardDistrictsList != null && stockyardDistrictsList.size() > 0) {
                    if (EditTextEmptyChecker.isEmpty(etTypeWork))
                        HFAUtils.showToast(this, etTypeWork.getHint().toString());
                    else if (EditTextEmptyChecker.isEmpty(etTypeOfConstruction))
                        HFAUtils.showToast(this, etTypeOfConstruction.getHint().toString());
                    else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction))
                        HFAUtils.showToast(this, etSizeOfConstruction.getHint().toString());
                    else
                        showDialogWithList(4);
                } else
                    HFAUtils.showToast(context, getResources().getString(R.string.stockyard_districts_not_available));

                break;
            case R.id.etStockyard:
                if (EditTextEmptyChecker.isEmpty(etTypeWork))
                    HFAUtils.showToast(this, etTypeWork.getHint().toString());
                else if (EditTextEmptyChecker.isEmpty(etTypeOfConstruction))
                    HFAUtils.showToast(this, etTypeOfConstruction.getHint().toString());
                else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction))
                    HFAUtils.showToast(this, etSizeOfConstruction.getHint().toString());
                else if (EditTextEmptyChecker.isEmpty(etStockYadrDistrict))
                    HFAUtils.showToast(this, etStockYadrDistrict.getHint().toString());
                else {
                    // Stockyards are not picked from a plain list here: availability is asked with
                    // type "3", the stockyard district and the delivery district, and the result
                    // opens the stockyards dialog.
                    StockAvailabilityRequest stockAvailabilityRequest = new StockAvailabilityRequest();
                    stockAvailabilityRequest.setFTYPE("3");
                    stockAvailabilityRequest.setFDISTRICT(selectedStockyardDistrictCode);
                    stockAvailabilityRequest.setRDISTRICT(selectedDistrictCode);
                    stockAvailabilityRequest.setUsername(Preferences.getIns().getUserID());
                    getStockAvailability(stockAvailabilityRequest);
                }
                break;
            case R.id.btnSubmit:
                checkValidation();
                break;
        }
    }


    /**
     * Returns the Android ID from Android Q on; below Q it returns the telephony device id only
     * when phone-state access is granted, and "" otherwise.
     */
    @SuppressLint("HardwareIds")
    public String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String imeiNumber = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // Reads through this.context rather than the parameter; in every call made here both
            // are this activity.
            imeiNumber = Settings.Secure.getString(this.context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                imeiNumber = telephonyManager.getDeviceId();
            }
        }
        return imeiNumber;
    }


    // Returns 0 for an empty value and -1 when the value cannot be parsed.
    public double parseQuantity(String qty) {
        double availableQty = 0;
        if (qty != null && qty.length() > 0) {
            try {
                // "4.50" gives 4.5, while "4.5MT" throws and gives -1; null or "" skips parsing
                // and gives 0.
                availableQty = Double.parseDouble(qty);
            } catch (Exception ex) {
                availableQty = -1;
            }
        } else {
            availableQty = 0;
        }

        return availableQty;
    }


    /**
     * Called by GCStockyardsAdapter when a row is picked: stores the model for the distance alert,
     * closes the dialog, clears every later field and the payment, and starts the coordinates
     * request.
     */
    @Override
    public void onHandleSelection(int position, TblStockyardMasterPriceli tblStockyardMasterPriceli) {
        selectedStockyard = tblStockyardMasterPriceli;
        stockyardsDialog.dismiss();
        selectedStockyardName = tblStockyardMasterPriceli.getEStockyardName();
        selectedStockyardId = tblStockyardMasterPriceli.getESTOCKYARDID();
        lastStockyardId = selectedStockyardId;
        etStockyard.setText(selectedStockyardName);
        etDeliveryVehicleType.setText("");
        tvDeliveryHours.setText("");
        tvDrivingDistance.setText("");
        tvDeliveryTime.setText("");
        tvSandPrice.setText("");
        tvTransportCost.setText("");
        llDoorDeliveryDetails.setVisibility(View.GONE);
        tvNetPayment.setText("00.00");

        // Type "4" with the stockyard id as RDISTRICT, as in onStockyardSelected.
        StockyardLatLongsRequest stockyardLatLongsRequest = new StockyardLatLongsRequest();
        stockyardLatLongsRequest.setFTYPE("4");
        stockyardLatLongsRequest.setRDISTRICT(selectedStockyardId);
        stockyardLatLongsRequest.setUsername(Preferences.getIns().getUserID());

        getNewStockyards(stockyardLatLongsRequest);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Responses to request code 123 fetch the location; a phone-state response (101) reads
        // the device id.
        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS) {
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    // getDeviceLocation runs once per granted permission in the answer, so
                    // granting fine location, coarse location and camera starts three location
                    // lookups.
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is granted.");
                        getDeviceLocation();
                    } else {
                        Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is denied.");
                    }
                }
            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_READ_PHONE_STATE) {
            // The id is read whatever the answer; below Q without the permission it comes back "",
            // which blocks submit.
            mobileId = getIMEI(context);
            Preferences.getIns().setIMEI(mobileId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and on every return, so coming back from location settings rechecks
        // GPS.
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // GPS off shows the blocking dialog and skips the location refresh.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showLocationNotFoundDialog();
        } else {
            if (locationNotFoundDialog.isShowing())
                locationNotFoundDialog.dismiss();

            // With GPS on, location and device id are refreshed on every resume once permissions
            // are granted.
            if (isRequiredPermissionsAdded()) {
                getDeviceLocation();
                readPhoneStatePermission();
            }

        }
    }

    /**
     * The toolbar's up arrow behaves like back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
