package com.ap.sand.activities.general;
import com.ap.sand.utils.ConsolePrinter;
import com.ap.sand.utils.StringBuilderFactory;
import android.app.Dialog;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.adapters.NearByAdapter;
import com.ap.sand.adapters.NearByAdapterExtra;
import com.ap.sand.models.responses.bulk.FinalDetails.FinalDetails;
import com.ap.sand.models.responses.constituensy.UserDatum;
import com.ap.sand.models.responses.consumer.DailyRepDetsli;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.latestupdates.TblNotificationli;
import com.ap.sand.models.responses.mandals.Mandalli;
import com.ap.sand.models.responses.sandcosts.TblStockyardMasterPriceli;
import com.ap.sand.models.responses.sandquantity.Detail;
import com.ap.sand.models.responses.villages.Panchyatli;
import com.ap.sand.models.responses.work.Masterli;
import com.ap.sand.models.responses.work.Quantity;
import com.ap.sand.utils.AnimUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.chip.Chip;
import java.util.ArrayList;
import java.util.List;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import com.ap.sand.activities.bulk.CommonDropDownInputFactory;
import com.ap.sand.activities.bulk.CommonDropDownInputGeoSetter;
import com.ap.sand.activities.bulk.private_orders.DropDownInputPopulator;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.responses.startstopservice.StartStopServiceResponse;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.gson.Gson;
import java.net.SocketTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Intent;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.responses.general.geoaddress.GeoAddressResponse;
import com.ap.sand.models.responses.general.submitfinalorderdetails.SubmitFinalResponse;
import android.annotation.SuppressLint;
import androidx.annotation.NonNull;
import com.ap.sand.activities.bulk.MastersRequestInputs06To09Setter;
import com.ap.sand.activities.bulk.MastersRequestJsonSerializer;
import com.ap.sand.activities.bulk.MastersRequestGeoSetter;
import com.ap.sand.activities.bulk.MastersRequestInputs14To17Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs18To21Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs22To25Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs26To29Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs30To33Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs34To37Setter;
import com.ap.sand.activities.bulk.private_orders.MastersRequestPopulator;
import com.ap.sand.interfaces.RetrofitMaps;
import com.ap.sand.models.requests.NewSandOrderRequest;
import com.ap.sand.models.responses.general.orderdetailsCnfm.OrderDetailsCnfmResponse;
import com.ap.sand.models.responses.woverification.newsandorder.NewSandOrderResponse;
import com.ap.sand.pojos.Example;
import com.google.android.gms.maps.SupportMapFragment;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import com.ap.sand.activities.bulk.MatcherAppender;
import com.ap.sand.activities.bulk.MastersRequestFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.models.requests.ConstituencyRequest;
import com.ap.sand.models.requests.LatestUpdateRequest;
import com.ap.sand.models.requests.StockyardLatLongsRequest;
import com.ap.sand.models.responses.constituensy.ConstituencyResponse;
import com.ap.sand.models.responses.latestupdates.LatestUpdatesResponse;
import java.util.Locale;
import android.content.DialogInterface;
import com.ap.sand.models.requests.ConsumerDetailsRequest;
import com.ap.sand.models.requests.CurrentTimeRequest;
import com.ap.sand.models.requests.OrderCheckRequest;
import com.ap.sand.models.responses.CurrentTimeResponse;
import com.ap.sand.models.responses.consumer.ConsumerDetailsResponse;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import android.widget.Toast;
import com.ap.sand.activities.LocationRequestFactory;
import com.ap.sand.models.responses.districts.DistrictsData;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import java.io.IOException;
import com.ap.sand.models.requests.EstimatedCostRequest;
import com.ap.sand.models.responses.EstimatedCostResponse;
import com.ap.sand.models.responses.general.generalDetails.GeneralDetailsResponse;
import com.ap.sand.models.responses.mandals.MandalsData;
import com.ap.sand.models.responses.OrderCheckResponse;
import com.ap.sand.models.responses.general.nearby.NearByResponse;
import com.ap.sand.models.requests.QuantityLoadRequest;
import com.ap.sand.models.responses.QuntityLoadResponse;
import com.ap.sand.models.responses.ordereddetails.OrderedDetailsResponse;
import com.ap.sand.models.requests.SandCostsRequest;
import com.ap.sand.models.responses.sandcosts.SandCostResponse;
import com.ap.sand.models.responses.sandquantity.SandQuantityResponse;
import com.ap.sand.models.responses.stockyard_latlongs.StockyardLatLongsResponse;
import com.ap.sand.models.responses.vehicles.VehicleDetailsResponse;
import com.ap.sand.models.responses.villages.VillagesData;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.ap.sand.activities.bulk.ListItemHelper;
import com.ap.sand.activities.bulk.MastersRequestDefaultsFiller;
import com.ap.sand.activities.bulk.MastersRequestInputs07To10Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs11To14Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs15To18Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs19To22Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs23To26Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs27To30Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs31To34Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs35To38Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs39To40JsonSerializer;
import com.ap.sand.activities.bulk.VersionCheckResponseLogger;
import com.ap.sand.models.responses.VersionCheckResponse;
import com.google.android.material.snackbar.Snackbar;
import org.json.JSONArray;
import android.net.Uri;
import com.ap.sand.activities.ExceptionLogger;
import com.ap.sand.models.requests.MobileRequest;
import com.ap.sand.models.responses.CommonResponse;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import com.ap.sand.activities.bulk.BytesDecoderLogger;
import com.ap.sand.activities.bulk.CipherInitializer;
import com.ap.sand.activities.bulk.CipherIvInitAndMeasure;
import com.ap.sand.activities.bulk.KeyBytesCopierFactory;
import com.ap.sand.adapters.DistrictsAdapter;
import com.ap.sand.adapters.MandalsAdapter;
import com.ap.sand.adapters.SandQuantityAdapter;
import com.ap.sand.adapters.VehicleAdapter;
import com.ap.sand.adapters.VillagesAdapter;
import com.ap.sand.models.requests.GeoAddressSaveRequest;
import com.ap.sand.models.requests.OtpVerifyRequest;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import butterknife.OnClick;
import com.ap.sand.activities.bulk.EditTextEmptyChecker;
import com.ap.sand.activities.bulk.EditTextIsEmptyChecker;
import com.ap.sand.activities.bulk.EditTextLengthReader;
import com.ap.sand.activities.bulk.EditTextPrefixChecker;
import com.ap.sand.activities.bulk.TextViewEmptyChecker;
import com.ap.sand.delivery_location.AddLocationActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import butterknife.ButterKnife;
import com.ap.sand.utils.LanguagePreferences;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Booking screen that first asks the server whether the service is running, and only then goes
 * on to fetch the ordered details.
 *
 * Activity that books a sand order. It measures route distance and duration through the maps
 * service and sends master requests whose JSON is encrypted into clientKey before submission.
 *
 * Booking screen for sand orders. It measures the route between origin and dest through the Google
 * Maps web API, then shows the terms dialog, and ticking that dialog's box submits the order. The
 * static methods let other classes reach its private members.
 *
 * Sand order booking screen. The static methods below let callbacks and helpers read and write its
 * private fields and reach its private handlers.
 *
 * The screen collects delivery details and the device position, fetches the server time before
 * sending a new sand order, and loads district lists for selection.
 *
 * Booking screen for a sand order. It loads the user's general details, an estimated delivery
 * cost, the final order details with a map route between the delivery point and the stockyard, and
 * the mandal list. Each load is an asynchronous Retrofit call whose callback updates the views.
 *
 * Screen that shows the state of the user's sand order and drives the cart actions (remove, make
 * payment) and the quantity load list. It takes map-ready and NearByAdapter callbacks.
 *
 * Booking screen that loads villages, sand quantities, vehicles, stockyard prices and the
 * stockyard location through Retrofit callbacks. Every request checks connectivity first; offline,
 * it shows a toast and sends nothing.
 *
 * Booking screen. Every list picker handler acts only when the event comes from lv_data, and then
 * closes dg.
 *
 * Booking screen for sand orders. It gathers the delivery location, verifies a mobile number by
 * OTP and lists nearby stockyards. From the selected stockyard and the current position it then
 * starts either add-to-cart or payment. All button and card taps go through onClick.
 *
 * Order-booking screen: an idle countdown ends the session, reCAPTCHA gates the checkbox, and the
 * map and nearby list depend on the device's current location.
 * @noinspection ALL
 */
public class GcSandOrderBooking extends AppCompatActivity implements OnMapReadyCallback, NearByAdapter.CallbackInterface {
    private static final String TAG = "GcSandOrderBooking";

    /**
     * Being static, this builder is shared by every instance of the activity and outlives any
     * single one. Text appended in one instance is still there in the next unless it is cleared or
     * replaced.
     */
    private static StringBuilder sb;

    /**
     * Each request code must differ from the others, here and at DELIVERY_LOCATION_REQUEST_CODE,
     * so a result callback can tell which request it answers. The codes also have to fit in the
     * low 16 bits, as androidx activity results require. 123, 101 and 1001 all do.
     */
    private static final int REQUEST_MULTIPLE_PERMISSIONS = 123;
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;

    @BindView(R.id.tvTermsOfService)
    public TextView tvTermsOfService;
    @BindView(R.id.svSandOrder)
    public ScrollView svSandOrder;
    @BindView(R.id.btnSendOtp)
    public Button btnSendOtp;
    @BindView(R.id.etUserMobile)
    public EditText etUserMobile;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvHouseHoldID)
    public TextView tvHouseHoldID;
    @BindView(R.id.tvGender)
    public TextView tvGender;
    @BindView(R.id.tvAadhaar)
    public TextView tvAadhaar;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.tvDateOfBirth)
    public TextView tvDateOfBirth;
    @BindView(R.id.tvConsumerMobile)
    public TextView tvConsumerMobile;
    @BindView(R.id.tvAlternativeMobile)
    public TextView tvAlternativeMobile;
    @BindView(R.id.cvMobile)
    public CardView cvMobile;
    @BindView(R.id.cvGswsDetails)
    public CardView cvGswsDetails;
    @BindView(R.id.llGSWSDetails)
    public LinearLayout llGSWSDetails;
    @BindView(R.id.tvGswsDetails)
    public TextView tvGswsDetails;
    @BindView(R.id.cvUserMobile)
    public CardView cvUserMobile;
    @BindView(R.id.llOtp)
    public LinearLayout llOtp;
    @BindView(R.id.etOtp)
    public EditText etOtp;
    @BindView(R.id.btnVerifyOtp)
    public Button btnVerifyOtp;
    @BindView(R.id.btnResendOtp)
    public Button btnResendOtp;
    @BindView(R.id.tvGetVehicleType)
    public TextView tvGetVehicleType;
    @BindView(R.id.tvGetName)
    public TextView tvGetName;
    @BindView(R.id.tvGetAddress)
    public TextView tvGetAddress;
    @BindView(R.id.tvGetSandQuantity)
    public TextView tvGetSandQuantity;
    @BindView(R.id.tvGetAlterNateNumber)
    public TextView tvGetAlterNateNumber;
    @BindView(R.id.tvDeliveryCharges)
    public TextView tvDeliveryCharges;
    @BindView(R.id.llDeliveryDetails)
    public LinearLayout llDeliveryDetails;
    @BindView(R.id.tvBankCharges)
    public TextView tvBankCharges;
    @BindView(R.id.tvNetAmount)
    public TextView tvNetAmount;
    @BindView(R.id.cbDeclaration)
    public CheckBox cbDeclaration;
    @BindView(R.id.llpaymentdetails)
    public LinearLayout llpaymentdetails;
    @BindView(R.id.llaccept)
    public LinearLayout llaccept;
    @BindView(R.id.nodatafound)
    public LinearLayout nodatafound;
    @BindView(R.id.btnAddToCart)
    public Button btnAddToCart;
    @BindView(R.id.btnMakePayment)
    public Button btnMakePayment;
    @BindView(R.id.llBtnADDEDTOCART)
    public LinearLayout llBtnADDEDTOCART;
    @BindView(R.id.btnRemoveFromCart)
    public Button btnRemoveFromCart;
    @BindView(R.id.btnMakePaymentAddedToCart)
    public Button btnMakePaymentAddedToCart;
    @BindView(R.id.llmaps)
    public LinearLayout llmaps;
    @BindView(R.id.cvSandQuantity)
    public CardView cvSandQuantity;
    @BindView(R.id.cvQuotaReached)
    public CardView cvQuotaReached;
    @BindView(R.id.cvAvailableQuota)
    public CardView cvAvailableQuota;
    @BindView(R.id.cvRequiredSandQuantity)
    public CardView cvRequiredSandQuantity;
    @BindView(R.id.tvSandQuantity)
    public TextView tvSandQuantity;
    @BindView(R.id.tvRequiredSandQuantity)
    public TextView tvRequiredSandQuantity;
    @BindView(R.id.tvVehicleType)
    public TextView tvVehicleType;
    @BindView(R.id.mTextField)
    public TextView mTextField;
    @BindView(R.id.rgRegister)
    public RadioGroup rgRegister;
    @BindView(R.id.cvAddress)
    public CardView cvAddress;
    @BindView(R.id.etAddress)
    public EditText etAddress;
    /**
     * These stay null until a fix arrives, the map is ready and the client and callback are
     * created.
     */
    private Location mLastKnownLocation;
    private GoogleMap mMap;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private LocationCallback locationCallback;

    private static final int DELIVERY_LOCATION_REQUEST_CODE = 1001;
    /**
     * These dialogs are null until built. Showing or dismissing one first needs a null check.
     */
    private Dialog dg, dialogSlot, locationNotFoundDialog;
    private ListView lv_data;

    /**
     * A started CountDownTimer keeps firing onTick and onFinish until cancel() is called. Ending
     * the activity alone does not stop it.
     */
    private CountDownTimer countDownTimer, yourCountDownTimer;

    public Geocoder geocoder;

    /**
     * Every String field here starts as "" rather than null, so comparisons and concatenation on
     * them are null-free until code assigns null.
     */
    private String geoAddress = "";
    public String requestIp = "";
    public String selectedDate = "";
    public String selectedTime = "";
    public String selectedAmount = "";
    public String selectedStockyard = "";
    public String selectedVehicleNumber = "";
    public String inputThree = "";

    @BindView(R.id.tvValidateOnlineOrder)
    public TextView tvValidateOnlineOrder;
    @BindView(R.id.llValidate)
    public LinearLayout llValidate;

    @BindView(R.id.imgexpand)
    public ImageView imgexpand;
    @BindView(R.id.chipMore)
    public Chip chipMore;

    /**
     * This starts empty rather than null, so an empty Geocoder result and the not-yet-looked-up
     * state look the same.
     */
    public List<Address> addressList = new ArrayList<>();

    /**
     * Every list field starts as an empty ArrayList, so size checks and iteration work before any
     * response has filled them.
     */
    private List<TblNotificationli> bookingTimeUpdates = new ArrayList<>();
    private String selectedRegistrationType = "";
    public String captchaSiteKey = "YOUR_RECAPTCHA_SITE_KEY";
    /**
     * This stays null until consumer details are loaded, so readers must check for null first.
     */
    private DailyRepDetsli consumerDetails = null;

    public AnimUtils animUtils = new AnimUtils();
    private List<Detail> sandQuantityList = new ArrayList<>();
    /**
     * The simple name Detail already means com.ap.sand.models.responses.sandquantity.Detail
     * through the import, so the nearby and vehicle Detail types must stay fully qualified.
     * Importing either one as well would not compile. These six lists come in pairs: plain, New
     * and NewInactive, each with an Extra twin.
     */
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByList = new ArrayList<>();
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByListNew = new ArrayList<>();
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByListNewInactive = new ArrayList<>();
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByListExtra = new ArrayList<>();
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByListNewExtra = new ArrayList<>();
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByListNewInactiveExtra = new ArrayList<>();
    private List<com.ap.sand.models.responses.vehicles.Detail> vehiclesList = new ArrayList<>();
    private List<Masterlist> districtsList = new ArrayList<>();
    private List<Masterlist> districtsListNearBy = new ArrayList<>();
    private List<Mandalli> mandalsList = new ArrayList<>();
    private List<Panchyatli> villagesList = new ArrayList<>();
    private List<UserDatum> constituencyDetails = new ArrayList<>();
    private List<TblStockyardMasterPriceli> stockyardsDetailsList = new ArrayList<>();
    private List<Masterli> typeOfWorks = new ArrayList<>();
    private List<Quantity> quantitiesLoadList = new ArrayList<>();

    /**
     * Coordinates are kept as text, and an empty string means no fix yet. Double.parseDouble
     * throws NumberFormatException on "", so parse these only after they have been filled.
     */
    public String currentLatitude = "";
    public String currentLongitude = "";

    private String consumerAadhaar = "";
    private String consumerMobile = "";
    private String consumerAlternateMobile = "";
    private String consumerDOB = "";
    private String selectedDistrictName = "";
    private String selectedDistrictCode = "";
    private String selectedDistrictNameNearBy = "";
    private String selectedDistrictCodeNearBy = "";
    private String ruralorUrban = "";
    private String tyretype = "";
    private String selectedTyreType = "";
    private String selectedROrU = "";
    private String selectedMandalName = "";
    private String selectedMandalCode = "";
    private String selectedVillageName = "";
    private String selectedVillageCode = "";
    private String selectedVehicleType = "";
    private String selectedVehicleWeight = "";
    private String selectedSandQuantity = "";
    private String selectedSandQuantityWeight = "";
    private String constituencyCode = "";
    private String stockyardCode = "";
    private String stockyardtosourcedistance = "";
    private String stockyardName = "";
    private String stockyardtype = "";
    private String stockyardPrice = "";
    private String stockyardExpecteddate = "";
    private String stockyardLatitude = "";
    private String stockyardLongitude = "";
    /**
     * origin and dest start null and must be set before anything builds a route or camera bounds
     * from them.
     */
    private LatLng origin = null;
    private LatLng dest = null;
    /**
     * This is a separate field from stockyardPrice above. Writing one leaves the other unchanged.
     */
    private String stocyardPrice = "";
    /**
     * These are boxed Integer and start at 0, not null, so unboxing one before it is assigned
     * yields 0 instead of throwing. Assigning null to either brings that risk back.
     */
    private Integer distInMeters = 0;
    private String destination = "";
    private String time = "";
    private Integer timeInMSeconds = 0;
    private String selectedTypeOfWork = "";
    private String selectedTypeOfWorkCode = "";
    private String transportCharge = "";
    /**
     * These are boxed Double and start at 0.0 for the same unboxing reason. totalAmount below is a
     * primitive double and can never be null.
     */
    private Double transportAmount = 0.0;
    private String selectedQuantity = "";
    private String selectedVehicle = "";
    private Double sandCost = 0.0;
    private Double handlingCharges = 0.0;
    private double totalAmount = 0.0;
    private String gswsCode = "";
    private String gswsDistrictCode = "";
    private String gswsMandalCode = "";
    private String gswsStatus = "";
    public String statusCode = "";
    public String statusMessage = "";
    public String statusDetail = "";
    private String CommonMessage = "";
    private String imageurl = "";

    /**
     * The field name and the view id differ: this field holds the view whose id is
     * tvDistrictLabel, not a view called tvDistrict. Keep the annotation id in step with the
     * layout, not with the field name.
     */
    @BindView(R.id.tvDistrictLabel)
    public TextView tvDistrict;
    @BindView(R.id.tvMandal)
    public TextView tvMandal;
    @BindView(R.id.tvConstituency)
    public TextView tvConstituency;
    @BindView(R.id.tvGpOrWard)
    public TextView tvGpOrWard;
    @BindView(R.id.tvRoU)
    public TextView tvRoU;
    @BindView(R.id.tvDelDistrict)
    public TextView tvDelDistrict;
    @BindView(R.id.tvDelDistrictNearBy)
    public TextView tvDelDistrictNearBy;
    @BindView(R.id.tvDelMandal)
    public TextView tvDelMandal;
    @BindView(R.id.tvDelGpOrWard)
    public TextView tvDelGpOrWard;
    @BindView(R.id.tvDelRuralOrUrban)
    public TextView tvDelRuralOrUrban;
    @BindView(R.id.tvFinalType)
    public TextView tvFinalType;
    @BindView(R.id.tvFinalGetName)
    public TextView tvFinalGetName;
    @BindView(R.id.tvFinalGetAddress)
    public TextView tvFinalGetAddress;
    @BindView(R.id.tvFinalGetVehicleType)
    public TextView tvFinalGetVehicleType;
    @BindView(R.id.tvFinalGetSandQuantity)
    public TextView tvFinalGetSandQuantity;
    @BindView(R.id.tvFinalGetSandPrice)
    public TextView tvFinalGetSandPrice;
    @BindView(R.id.tvFinalGetDistance)
    public TextView tvFinalGetDistance;
    @BindView(R.id.tvFinalGetStockyardName)
    public TextView tvFinalGetStockyardName;
    @BindView(R.id.tvFinalGetAlterNateNumber)
    public TextView tvFinalGetAlterNateNumber;
    @BindView(R.id.tvFinalGetExpecteddateofdelivery)
    public TextView tvFinalGetExpecteddateofdelivery;

    @BindView(R.id.tvSuccessOrderId)
    public TextView tvSuccessOrderId;
    @BindView(R.id.tvSuccessTransactionId)
    public TextView tvSuccessTransactionId;
    @BindView(R.id.tvSuccessName)
    public TextView tvSuccessName;
    @BindView(R.id.tvSuccessAddress)
    public TextView tvSuccessAddress;
    @BindView(R.id.tvSuccessMobileNumber)
    public TextView tvSuccessMobileNumber;
    @BindView(R.id.tvSuccessVehicleType)
    public TextView tvSuccessVehicleType;
    @BindView(R.id.tvSuccessBookedQuantity)
    public TextView tvSuccessBookedQuantity;
    @BindView(R.id.tvSuccessTotalPrice)
    public TextView tvSuccessTotalPrice;
    @BindView(R.id.tvSuccessStockyard)
    public TextView tvSuccessStockyard;
    @BindView(R.id.tvSuccessDate)
    public TextView tvSuccessDate;
    @BindView(R.id.tvSuccessStockyardAddress)
    public TextView tvSuccessStockyardAddress;
    @BindView(R.id.tvSuccessPaymentStatus)
    public TextView tvSuccessPaymentStatus;
    @BindView(R.id.tvSuccessNextBooking)
    public TextView tvSuccessNextBooking;
    @BindView(R.id.tvSuccessDeliveryAddress)
    public TextView tvSuccessDeliveryAddress;

    @BindView(R.id.llGeneralDetails)
    public LinearLayout llGeneralDetails;
    @BindView(R.id.llFinalGeneralDetails)
    public LinearLayout llFinalGeneralDetails;
    @BindView(R.id.llFinalStockyardDetails)
    public LinearLayout llFinalStockyardDetails;
    @BindView(R.id.llSuccessDetails)
    public LinearLayout llSuccessDetails;
    @BindView(R.id.llReachesByDistrict)
    public LinearLayout llReachesByDistrict;
    @BindView(R.id.cvVehicleType)
    public CardView cvVehicleType;
    @BindView(R.id.cvDistrict)
    public CardView cvDistrict;
    @BindView(R.id.cvMandal)
    public CardView cvMandal;
    @BindView(R.id.cvGpOrWard)
    public CardView cvGpOrWard;
    @BindView(R.id.cvRuralOrUrban)
    public CardView cvRuralOrUrban;
    @BindView(R.id.cvGeoAddress)
    public CardView cvGeoAddress;
    @BindView(R.id.cvConstituency)
    public CardView cvConstituency;

    @BindView(R.id.etDelPincode)
    public EditText etDelPincode;
    @BindView(R.id.etDelLandMark)
    public EditText etDelLandMark;
    @BindView(R.id.etDelMobile)
    public EditText etDelMobile;
    @BindView(R.id.btnCnfmAddress)
    public Button btnCnfmAddress;
    @BindView(R.id.cvPincode)
    public CardView cvPincode;
    @BindView(R.id.cvStreetName)
    public CardView cvStreetName;
    @BindView(R.id.etStreetName)
    public EditText etStreetName;
    @BindView(R.id.cvLandMark)
    public CardView cvLandMark;
    @BindView(R.id.llTollFee)
    public LinearLayout llTollFee;
    @BindView(R.id.tvProcessingFee)
    public TextView tvProcessingFee;
    @BindView(R.id.llConvenienceFee)
    public LinearLayout llConvenienceFee;
    @BindView(R.id.tvConvenienceFee)
    public TextView tvConvenienceFee;
    @BindView(R.id.tvHandlingCharges)
    public TextView tvHandlingCharges;
    @BindView(R.id.tvTotalCost)
    public TextView tvTotalCost;
    @BindView(R.id.tvSandCost)
    public TextView tvSandCost;
    @BindView(R.id.tvSandPrice)
    public TextView tvSandPrice;

    @BindView(R.id.tvGeoAddress)
    public TextView tvGeoAddress;
    @BindView(R.id.cvConstructionType)
    public CardView cvConstructionType;
    @BindView(R.id.tvConstructionType)
    public TextView tvConstructionType;

    @BindView(R.id.cvAvailableQuotaNearByExtra)
    public CardView cvAvailableQuotaNearByExtra;
    @BindView(R.id.cvQuotaReachedNearByExtra)
    public CardView cvQuotaReachedNearByExtra;
    @BindView(R.id.cvDistrictNearBy)
    public CardView cvDistrictNearBy;
    @BindView(R.id.llOrderLabelsNearByExtra)
    public LinearLayout llOrderLabelsNearByExtra;
    @BindView(R.id.cvSizeOfConstruction)
    public CardView cvSizeOfConstruction;
    @BindView(R.id.etSizeOfConstruction)
    public EditText etSizeOfConstruction;
    @BindView(R.id.cbselfdeclarationone)
    public CheckBox cbselfdeclarationone;
    @BindView(R.id.cbselfdeclaration)
    public CheckBox cbselfdeclaration;
    @BindView(R.id.cbselfdeclarationThree)
    public CheckBox cbselfdeclarationThree;
    public RecyclerView recyclerView;
    public RecyclerView extraRecyclerView;
    public NearByAdapter nearByAdapter;
    public NearByAdapterExtra nearByAdapterExtra;


    /**
     * This stays null until a location has been turned into a LatLng.
     */
    public LatLng currentLatLng;

    public View rootView;

    private FinalDetails finalDetails;

    public ImageView imageView;
    private IntentFilter mIntentFilter;
    private String internalRefer;
    /**
     * This field has the activity's own type and stays null until assigned.
     */
    public GcSandOrderBooking activity;

    public TextView alertText;

    private String stockyardid;
    private String dbreferenceid;
    private String latlngsource;

    @BindView(R.id.cbRobot)
    public CheckBox cbRobot;
/**
 * These start as empty strings, so the request built below gets "" rather than null until they
 * are set.
 */
public String latitude = "", longitude = "", longitude2="";;
public String clientKey, decryptedResponse, formattedJson;
    /**
     * consumerAddress receives the normalized JSON that Gson then parses in the village, sand
     * quantity and vehicle callbacks. It is shared by every request, so two responses handled
     * together would overwrite each other.
     */
    public String consumerAddress;
    public String consumerGender;





/**
 * Checks whether the service is open before booking. The input is kept so a timed-out call can
 * be sent again unchanged.
 */
private void ServicesStartStop(final CommonDropDownInput input) {
    if (HFAUtils.isOnline(activity)) {
        SPSProgressDialog.showProgressDialog(activity);
        ApiCall apiCall = RestAdapter.createServiceAfterLogin(ApiCall.class);


        Call<StartStopServiceResponse> startStopServiceCall = apiCall.ServicesStartStop(input);
        startStopServiceCall.enqueue(new Callback<StartStopServiceResponse>() {
            @Override
            public void onResponse(Call<StartStopServiceResponse> call, Response<StartStopServiceResponse> response) {
                // Dismissed before any branching, so the dialog closes on every HTTP outcome,
                // including bodies that fail to parse.
                SPSProgressDialog.dismissProgressDialog();
                if (response.isSuccessful()) {

                    try {
                        // The parse below reads the decryptedResponse field, not a return
                        // value of this call. It needs the same HSK value that is used to
                        // encrypt outgoing data.
                        Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                    } catch (Exception e) {

                        e.printStackTrace();

                        HFAUtils.showToast(activity, activity.getString(R.string.please_retry));

                        return;
                    }
                    try {
                        //converting string to json format
                        formattedJson = new JSONTokener(decryptedResponse).nextValue().toString();
                        Log.d("Format", formattedJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // putting the json format data to plain Java Object

                    StartStopServiceResponse startStopServiceResponse = new Gson().fromJson(formattedJson,StartStopServiceResponse.class);


                    // Code "100" means the service answered normally. Mobactive then decides
                    // whether mobile booking may go ahead.
                    if (!TextUtils.isEmpty(startStopServiceResponse.getCode()) && startStopServiceResponse.getCode().equalsIgnoreCase("100")) {
                        // The image and common message are only pushed when image data is
                        // present.
                        if(!TextUtils.isEmpty(startStopServiceResponse.getImgurl())) {
                            setImageUrl(GcSandOrderBooking.this, startStopServiceResponse.getImgurl());
                            setCommonMessage(GcSandOrderBooking.this,startStopServiceResponse.getCommonmessage());
                        }
                        if (startStopServiceResponse.getMobactive().equalsIgnoreCase("Y")) {

                            // This local shadows the method's input. onFailure still retries
                            // with the original parameter.
                            final CommonDropDownInput input = CommonDropDownInputFactory.create("125","1.9","SandBooking");
                            CommonDropDownInputGeoSetter.setGeoAddress(input);
                            input.setRequestip(requestIp);
                            input.setHskvalue("");
                            input.setLatitude(latitude);
                            // The longitude goes in through the populator here, while the
                            // latitude is set directly above.
                            DropDownInputPopulator.populateDropDownInput(input, longitude, "","mob","R");
                            input.setMobilemodel("");
                            // Only input01 carries a value, the user ID. Inputs 02 to 40 are
                            // sent as empty strings, not left null.
                            input.setInput01(Preferences.getIns().getUserID());
                            input.setInput02("");
                            input.setInput03("");
                            input.setInput04("");
                            input.setInput05("");
                            input.setInput06("");
                            input.setInput07("");
                            input.setInput08("");
                            input.setInput09("");
                            input.setInput10("");
                            input.setInput11("");
                            input.setInput12("");
                            input.setInput13("");
                            input.setInput14("");
                            input.setInput15("");
                            input.setInput16("");
                            input.setInput17("");
                            input.setInput18("");
                            input.setInput19("");
                            input.setInput20("");
                            input.setInput21("");
                            input.setInput22("");
                            input.setInput23("");
                            input.setInput24("");
                            input.setInput25("");
                            input.setInput26("");
                            input.setInput27("");
                            input.setInput28("");
                            input.setInput29("");
                            input.setInput30("");
                            input.setInput31("");
                            input.setInput32("");
                            input.setInput33("");
                            input.setInput34("");
                            input.setInput35("");
                            input.setInput36("");
                            input.setInput37("");
                            input.setInput38("");
                            input.setInput39("");
                            input.setInput40("");
                            Gson gson1 = new Gson();
                            String data1 = gson1.toJson(input);
                            Log.d("data1",data1);
                            try {
                                // Encrypts the JSON just built. If it throws, the exception is
                                // only printed, and clientKey keeps whatever value it already
                                // had.
                                Encrypt(data1, Preferences.getIns().getHskValue());

                            } catch (Exception e) {

                                e.printStackTrace();
                            }

                            // Only the encrypted form travels. This fresh object carries just
                            // clientKey, which is read after Encrypt, so the two steps must
                            // stay in this order.
                            CommonDropDownInput commonDropDownInput = new CommonDropDownInput();
                            commonDropDownInput.setClientkey(clientKey);

                            fetchOrderedDetails(GcSandOrderBooking.this, commonDropDownInput);


                        } else {
                            // Mobile booking is switched off. The server message and image are
                            // shown in the service dialog instead.
                            openServiceDialog(GcSandOrderBooking.this);
                            alertText.setText(startStopServiceResponse.getMessage());
                            // getImgurl is decoded as Base64 image bytes, not fetched as a
                            // URL.
                            byte[] decodedString = Base64.decode(startStopServiceResponse.getImgurl(), Base64.DEFAULT);
                            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                            imageView.setImageBitmap(decodedByte);
                        }

                    } else if (!TextUtils.isEmpty(startStopServiceResponse.getCode()) && startStopServiceResponse.getCode().equalsIgnoreCase("101")) {
                        if(!TextUtils.isEmpty(startStopServiceResponse.getImgurl())) {
                            setImageUrl(GcSandOrderBooking.this, startStopServiceResponse.getImgurl());
                            setCommonMessage(GcSandOrderBooking.this,startStopServiceResponse.getCommonmessage());
                        }
                        openServiceDialog(GcSandOrderBooking.this);
                        alertText.setText(startStopServiceResponse.getMessage());

                        byte[] decodedString = Base64.decode(startStopServiceResponse.getImgurl(), Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                        imageView.setImageBitmap(decodedByte);

                    } else {
                        if(! TextUtils.isEmpty(startStopServiceResponse.getImgurl())) {
                            setImageUrl(GcSandOrderBooking.this, startStopServiceResponse.getImgurl());
                            setCommonMessage(GcSandOrderBooking.this,startStopServiceResponse.getCommonmessage());
                        }
                        openServiceDialog(GcSandOrderBooking.this);
                        alertText.setText(startStopServiceResponse.getMessage());
                        byte[] decodedString = Base64.decode(startStopServiceResponse.getImgurl(), Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                        imageView.setImageBitmap(decodedByte);
                    }

                } else {
                    // 401, 403 and a status of 0 are all treated as an expired session.
                    if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        handleSessionExpired(GcSandOrderBooking.this);
                    } else {

                        try {
                            // Expects an error body shaped like {"error":{"message":...}}. Any
                            // other shape ends in the catch, and the user sees no toast.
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
            public void onFailure(Call<StartStopServiceResponse> call, Throwable t) {
                // Only a socket timeout is retried, and it goes back through
                // invokeServicesStartStop with the original input. Other failures are reported
                // with the retry message.
                if (t instanceof SocketTimeoutException) {
                    invokeServicesStartStop(GcSandOrderBooking.this,input);
                } else {
                    SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry,
                            activity, t, "onFailure() - Response");
                }
            }
        });

    } else {
        // No request is made while offline. The user is only told to check the connection.
        SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
    }
}



    private void SubmitFinalOrderConfirmationDetails(MastersRequest request) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall service = RestAdapter.createServiceAfterLogin(ApiCall.class);
            Call<SubmitFinalResponse> submitFinalOrderConfirmationDetailsRequestCall = service.SubmitNearByDetails(request);

            submitFinalOrderConfirmationDetailsRequestCall.enqueue(new Callback<SubmitFinalResponse>() {
                @Override
                public void onFailure(Call<SubmitFinalResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        invokeSubmitFinalOrderConfirmation(GcSandOrderBooking.this, request);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<SubmitFinalResponse> call, Response<SubmitFinalResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }
                        try {
                            formattedJson = new JSONTokener(decryptedResponse).nextValue().toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        SubmitFinalResponse submitfinalresponseObject = new Gson().fromJson(formattedJson, SubmitFinalResponse.class);
                        if (!TextUtils.isEmpty(submitfinalresponseObject.getCode()) && submitfinalresponseObject.getCode().equalsIgnoreCase("100")) {

                            getDialogSlot(GcSandOrderBooking.this).dismiss();
                            llGeneralDetails.setVisibility(View.GONE);
                            llaccept.setVisibility(View.GONE);
                            llmaps.setVisibility(View.VISIBLE);
                            llFinalStockyardDetails.setVisibility(View.VISIBLE);
                            llFinalGeneralDetails.setVisibility(View.VISIBLE);
                            llpaymentdetails.setVisibility(View.VISIBLE);


                            tvFinalGetAddress.setText(tvDelDistrict.getText().toString()+","+tvDelMandal.getText().toString()+","+tvDelRuralOrUrban.getText().toString()+","+tvDelGpOrWard.getText().toString()+","+etDelLandMark.getText().toString()+","+etStreetName.getText().toString()+","+etAddress.getText().toString()+","+etDelPincode.getText().toString());
                            tvFinalGetAlterNateNumber.setText(etDelMobile.getText().toString());
                            tvFinalGetName.setText(Preferences.getIns().getConsumerName());
                            tvFinalGetSandQuantity.setText(String.valueOf(tvSandQuantity.getText().toString()));
                            tvFinalGetVehicleType.setText(tvVehicleType.getText().toString());
                            setStockyardToSourceDistance(GcSandOrderBooking.this, String.valueOf(submitfinalresponseObject.getDetails().get(0).getGoogleDistance()));
                            tvFinalGetDistance.setText(String.valueOf(submitfinalresponseObject.getDetails().get(0).getGoogleDistance()));
                            tvFinalType.setText(getStockyardType(GcSandOrderBooking.this));
                            tvFinalGetStockyardName.setText(getStockyardName(GcSandOrderBooking.this));
                            tvFinalGetSandPrice.setText(getStockyardPrice(GcSandOrderBooking.this));
                            tvFinalGetExpecteddateofdelivery.setText(getStockyardExpectedDate(GcSandOrderBooking.this));

                            Preferences.getIns().setVehicleType(tvVehicleType.getText().toString());
                            Preferences.getIns().setDistance(String.valueOf(submitfinalresponseObject.getDetails().get(0).getGoogleDistance()));
                            Preferences.getIns().setQuantity(String.valueOf(tvSandQuantity.getText().toString()));
                            Preferences.getIns().setSandPrice(String.valueOf(submitfinalresponseObject.getDetails().get(0).getSandPrice()));
                            Preferences.getIns().setTransportPrice(String.valueOf(submitfinalresponseObject.getDetails().get(0).getTransportPrice()));


                            tvDeliveryCharges.setText(submitfinalresponseObject.getDetails().get(0).getTransportPriceText() + "             " + submitfinalresponseObject.getDetails().get(0).getTransportPrice());
                            tvSandPrice.setText(submitfinalresponseObject.getDetails().get(0).getSandPriceText() + "            " + submitfinalresponseObject.getDetails().get(0).getSandPrice());
                            tvNetAmount.setText(String.valueOf(submitfinalresponseObject.getDetails().get(0).getNetPrice()));
                            tvConvenienceFee.setText(String.valueOf(submitfinalresponseObject.getDetails().get(0).getOnlineProcessPrice()));

                        } else {
                            HFAUtils.showToast(activity, submitfinalresponseObject.getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            handleSessionExpired(GcSandOrderBooking.this);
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
            SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }

    }


    private void SubmitGeoAddressDetails(MastersRequest request) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall service = RestAdapter.createServiceAfterLogin(ApiCall.class);
            final Call<GeoAddressResponse> submitGeoAddressDetailsRequestCall = service.SubmitGeoAddressDetails(request);

            submitGeoAddressDetailsRequestCall.enqueue(new Callback<GeoAddressResponse>() {
                @Override
                public void onFailure(Call<GeoAddressResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        submitGeoAddress(GcSandOrderBooking.this, request);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<GeoAddressResponse> call, Response<GeoAddressResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }
                        try {
                            formattedJson = new JSONTokener(decryptedResponse).nextValue().toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        GeoAddressResponse geoAddressresponseObject = new Gson().fromJson(formattedJson, GeoAddressResponse.class);
                        if (!TextUtils.isEmpty(geoAddressresponseObject.getCode()) && geoAddressresponseObject.getCode().equalsIgnoreCase("100")) {


                            try {
                                Encrypt(Preferences.getIns().getOrderId() + "^" +
                                                Preferences.getIns().getIMEI() + "^" +
                                                Preferences.getIns().getUserID() + "^" +
                                                Preferences.getIns().getQuantity() + "^" +
                                                Preferences.getIns().getVehicleType() + "^" +
                                                Preferences.getIns().getEncUser() + "^" +
                                                Preferences.getIns().getDistance() + "^" +
                                                Preferences.getIns().getSandPrice() + "^" +
                                                Preferences.getIns().getTransportPrice() + "^" +
                                                Preferences.getIns().getUserMobile() + "^" +
                                                Preferences.getIns().getConsumerDesignation() + "^" +
                                                Preferences.getIns().getEmail() + "^" +
                                                Preferences.getIns().getConsumerName() + "^" +
                                                1 + "^" +
                                                Preferences.getIns().getLatitute() + "^" +
                                                Preferences.getIns().getLongitude() + "^" +
                                                1.9

                                        , Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Log.d("encryptgeoaddress", Preferences.getIns().getOrderId() + "^" +
                                    Preferences.getIns().getIMEI() + "^" +
                                    Preferences.getIns().getUserID() + "^" +
                                    Preferences.getIns().getQuantity() + "^" +
                                    Preferences.getIns().getVehicleType() + "^" +
                                    Preferences.getIns().getEncUser() + "^" +
                                    Preferences.getIns().getDistance() + "^" +
                                    Preferences.getIns().getSandPrice() + "^" +
                                    Preferences.getIns().getTransportPrice() + "^" +
                                    Preferences.getIns().getUserMobile() + "^" +
                                    Preferences.getIns().getConsumerDesignation() + "^" +
                                    Preferences.getIns().getEmail() + "^" +
                                    Preferences.getIns().getConsumerName() + "^" +
                                    1 + "^" +
                                    Preferences.getIns().getLatitute() + "^" +
                                    Preferences.getIns().getLongitude() + "^" +
                                    1.9
                            );

                            Log.d("encryptgeoaddress", clientKey);
                            try {
                                Decrypt(clientKey, Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String url = getUrl(RestAdapter.outside("https://m.orderportal.example/payment/paymentconfirm?id="), clientKey + "&id1=" + Preferences.getIns().getHskValue() + "&id2=" + Preferences.getIns().getAccessToken());

                            Intent intent = new Intent(GcSandOrderBooking.this, GcPaymentGatewayActivity.class);
                            intent.putExtra("URL", url);
                            startActivity(intent);


                            getDialogSlot(GcSandOrderBooking.this).cancel();
                        } else {
                            HFAUtils.showToast(activity, geoAddressresponseObject.getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            handleSessionExpired(GcSandOrderBooking.this);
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
            SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }

    }


    private void SubmitGeoAddressDetailsAddToCart(MastersRequest request) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall service = RestAdapter.createServiceAfterLogin(ApiCall.class);
            final Call<GeoAddressResponse> submitGeoAddressDetailsRequestCall = service.SubmitGeoAddressDetails(request);

            submitGeoAddressDetailsRequestCall.enqueue(new Callback<GeoAddressResponse>() {
                @Override
                public void onFailure(Call<GeoAddressResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        submitGeoAddressToCart(GcSandOrderBooking.this, request);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<GeoAddressResponse> call, Response<GeoAddressResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }
                        try {
                            formattedJson = new JSONTokener(decryptedResponse).nextValue().toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        GeoAddressResponse geoAddressresponseObject = new Gson().fromJson(formattedJson, GeoAddressResponse.class);


                        if (!TextUtils.isEmpty(geoAddressresponseObject.getCode()) && geoAddressresponseObject.getCode().equalsIgnoreCase("100")) {


                            CommonDropDownInput commondropdowninput = CommonDropDownInputFactory.create("125", "1.9", "SandBooking");

                            CommonDropDownInputGeoSetter.setGeoAddress(commondropdowninput);
                            commondropdowninput.setRequestip(requestIp);
                            commondropdowninput.setHskvalue("");
                            commondropdowninput.setLatitude(latitude);
                            DropDownInputPopulator.populateDropDownInput(commondropdowninput, longitude, "", "mob", "R");
                            commondropdowninput.setMobilemodel("");
                            commondropdowninput.setInput01(Preferences.getIns().getUserID());
                            commondropdowninput.setInput02("");
                            commondropdowninput.setInput03("");
                            commondropdowninput.setInput04("");
                            commondropdowninput.setInput05("");
                            commondropdowninput.setInput06("");
                            commondropdowninput.setInput07("");
                            commondropdowninput.setInput08("");
                            commondropdowninput.setInput09("");
                            commondropdowninput.setInput10("");
                            commondropdowninput.setInput11("");
                            commondropdowninput.setInput12("");
                            commondropdowninput.setInput13("");
                            commondropdowninput.setInput14("");
                            commondropdowninput.setInput15("");
                            commondropdowninput.setInput16("");
                            commondropdowninput.setInput17("");
                            commondropdowninput.setInput18("");
                            commondropdowninput.setInput19("");
                            commondropdowninput.setInput20("");
                            commondropdowninput.setInput21("");
                            commondropdowninput.setInput22("");
                            commondropdowninput.setInput23("");
                            commondropdowninput.setInput24("");
                            commondropdowninput.setInput25("");
                            commondropdowninput.setInput26("");
                            commondropdowninput.setInput27("");
                            commondropdowninput.setInput28("");
                            commondropdowninput.setInput29("");
                            commondropdowninput.setInput30("");
                            commondropdowninput.setInput31("");
                            commondropdowninput.setInput32("");
                            commondropdowninput.setInput33("");
                            commondropdowninput.setInput34("");
                            commondropdowninput.setInput35("");
                            commondropdowninput.setInput36("");
                            commondropdowninput.setInput37("");
                            commondropdowninput.setInput38("");
                            commondropdowninput.setInput39("");
                            commondropdowninput.setInput40("");
                            String data1 = new Gson().toJson(commondropdowninput);
                            Log.d("data1", data1);

                            try {
                                Encrypt(data1, Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            CommonDropDownInput input = new CommonDropDownInput();
                            input.setClientkey(clientKey);

                            fetchOrderedDetails(GcSandOrderBooking.this, input);

                            getDialogSlot(GcSandOrderBooking.this).dismiss();
                            llmaps.setVisibility(View.GONE);
                            llFinalStockyardDetails.setVisibility(View.GONE);
                            llFinalGeneralDetails.setVisibility(View.GONE);
                            llpaymentdetails.setVisibility(View.GONE);

                        } else {
                            HFAUtils.showToast(activity, geoAddressresponseObject.getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            handleSessionExpired(GcSandOrderBooking.this);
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
            SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }

    }

    /**
     * Posts a new order. On result code "100" it opens the payment gateway for the first
     * transaction. A socket timeout resends the same request body, and any other failure is
     * reported with a retry prompt.
     */
    private void bookNewSandOrder(NewSandOrderRequest requestBody) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<NewSandOrderResponse> call = RestAdapter.createService(ApiCall.class).bookNewSandOrder(requestBody);
            call.enqueue(new Callback<NewSandOrderResponse>() {
                @SuppressLint({"LogNotTimber", "LogTimber"})
                @Override
                public void onResponse(@NonNull Call<NewSandOrderResponse> call, @NonNull Response<NewSandOrderResponse> response) {
                    // Dismissed before branching, so every response path closes the dialog opened
                    // above.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        NewSandOrderResponse Responses = response.body();

                        // Only code "100", compared without case, counts as success. Any other
                        // code shows the server message instead.
                        if (!TextUtils.isEmpty(Responses.getCode()) && Responses.getCode().equalsIgnoreCase("100")) {
                            // Order id and reference number both come from the transaction id of
                            // the first detail entry, so the list must not be empty. An id "T1"
                            // yields "T1^T1" below.
                            String OrderId = Responses.getDailyRepDetsli().get(0).getTRANSACTIONID();
                            String refNo = Responses.getDailyRepDetsli().get(0).getTRANSACTIONID();


                            String URL = getUrl(RestAdapter.outside("https://sand.ap.gov.in/SMPay.htm?"), OrderId + "^" + refNo);
                            Intent intent = new Intent(GcSandOrderBooking.this, GcPaymentGatewayActivity.class);
                            intent.putExtra("URL", URL);
                            startActivity(intent);

                        } else {
                            HFAUtils.showToast(activity, Responses.getMessage());

                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        // The error body is expected as {"error":{"message":...}}. If reading or
                        // parsing it fails, the exception is only logged and no toast appears.
                        JSONObject jObjError = null;
                        try {
                            jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }


                @SuppressLint("LogNotTimber")
                @Override
                public void onFailure(@NonNull Call<NewSandOrderResponse> call, @NonNull Throwable t) {
                    // A timeout is reported like any other failure and not sent again, since the
                    // server may already have stored the order.
                    SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(GcSandOrderBooking.this, (R.string.please_check_internet_connection), activity);
        }
    }

    /**
     * Builds a fresh client on each call, with 30 second connect and read timeouts and full body
     * logging. origin and dest must be set before this runs, because their coordinates are read
     * directly.
     */
    private void build_retrofit_and_get_response(String type) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient1 = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        httpClient1.addInterceptor(interceptor);
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(RestAdapter.outside("https://maps.googleapis.com/maps/")).addConverterFactory(GsonConverterFactory.create()).client(httpClient1.build());
        Retrofit retrofit = builder.build();

        RetrofitMaps cService = retrofit.create(RetrofitMaps.class);
        // Each point is sent as "lat,lng", for example (16.5, 80.6) becomes "16.5,80.6". Units are
        // "metric", and type is passed through unchanged.
        Call<Example> call = cService.getDistanceDuration("metric", origin.latitude + "," + origin.longitude, dest.latitude + "," + dest.longitude, type);

        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {

                    for (int i = 0; i < response.body().getRoutes().size(); i++) {
                        String distance = response.body().getRoutes().get(i).getLegs().get(i).getDistance().getText();
                        // The progress dialog is closed here only when distance text is present.
                        // The catch and failure paths close it otherwise.
                        if (distance != null && !TextUtils.isEmpty(distance)) {
                            SPSProgressDialog.dismissProgressDialog();
                            distInMeters = response.body().getRoutes().get(i).getLegs().get(i).getDistance().getValue();
                            Log.d("DISTANCE_IN_METERS", String.valueOf(distInMeters));
                        }
                        time = response.body().getRoutes().get(i).getLegs().get(i).getDuration().getText();
                        timeInMSeconds = response.body().getRoutes().get(i).getLegs().get(i).getDuration().getValue();
                        Log.d("DISTANCE_IN_METERS", String.valueOf(timeInMSeconds));


                        // A non-zero distance is the gate. At zero, the user sees "Distance Not
                        // Captured" and no request is sent for that route.
                        if (distInMeters != 0) {
                            // Registers this activity for onMapReady, which runs asynchronously
                            // after this response handler continues.
                            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                            mapFragment.getMapAsync(GcSandOrderBooking.this);
                            rootView = mapFragment.getView();
                            Log.d("GeoAddress", "" + distInMeters + timeInMSeconds);
                            // Request 118 carries the measured route. input01 is the distance
                            // value (12500 becomes "12500"), input02 is the order id saved by
                            // SubmitOrderConfirmationDetails, input03 is the stockyard, input04 is
                            // the current position as "lat,lng", and input07 is the duration
                            // value.
                            MastersRequest requestBody1 = new MastersRequest();
                            requestBody1.setTypeid("118");
                            requestBody1.setAppbrover("1.9");
                            requestBody1.setActivity("SandBooking");
                            requestBody1.setGeoaddress(Preferences.getIns().getGeoAddress());
                            requestBody1.setRequestip(requestIp);
                            requestBody1.setHskvalue("");
                            requestBody1.setLatitude(latitude);
                            requestBody1.setLongitude(longitude);
                            requestBody1.setVersiondate("");
                            requestBody1.setSource("mob");
                            requestBody1.setCluster("W");
                            requestBody1.setUsername(Preferences.getIns().getUserID());
                            requestBody1.setMobilemodel("");
                            requestBody1.setInput01(String.valueOf(distInMeters));
                            requestBody1.setInput02(Preferences.getIns().getOrderId());
                            requestBody1.setInput03(stockyardid);
                            requestBody1.setInput04(currentLatitude + "," + currentLongitude);
                            requestBody1.setInput05(inputThree);
                            requestBody1.setInput06(longitude2);
                            requestBody1.setInput07(String.valueOf(timeInMSeconds));
                            requestBody1.setInput08("");
                            requestBody1.setInput09("");
                            requestBody1.setInput10("");
                            requestBody1.setInput11("");
                            requestBody1.setInput12("");
                            requestBody1.setInput13("");
                            requestBody1.setInput14("");
                            requestBody1.setInput15("");
                            requestBody1.setInput16("");
                            requestBody1.setInput17("");
                            requestBody1.setInput18("");
                            requestBody1.setInput19("");
                            requestBody1.setInput20("");
                            requestBody1.setInput21("");
                            requestBody1.setInput22("");
                            requestBody1.setInput23("");
                            requestBody1.setInput24("");
                            requestBody1.setInput25("");
                            requestBody1.setInput26("");
                            requestBody1.setInput27("");
                            requestBody1.setInput28("");
                            requestBody1.setInput29("");
                            requestBody1.setInput30("");
                            requestBody1.setInput31("");
                            requestBody1.setInput32("");
                            requestBody1.setInput33("");
                            requestBody1.setInput34("");
                            requestBody1.setInput35("");
                            requestBody1.setInput36("");
                            requestBody1.setInput37("");
                            requestBody1.setInput38("");
                            requestBody1.setInput39("");
                            requestBody1.setInput40("");
                            String json1 = new Gson().toJson(requestBody1);
                            Log.d("data1", json1);

                            // An exception from Encrypt is only printed. The follow-up request
                            // below is still sent with the current clientKey.
                            try {
                                Encrypt(String.valueOf(json1), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The outgoing body carries nothing but clientKey, so Encrypt must
                            // have run first in this sequence.
                            MastersRequest requestBody2 = new MastersRequest();
                            requestBody2.setClientkey(clientKey);
                            SubmitFinalOrderConfirmationDetails(requestBody2);
                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(activity, "Distance Not Captured");
                        }
                    }

                } catch (Exception e) {
                    // Any exception in the loop, such as a null body or a missing leg, closes the
                    // dialog and is only logged.
                    SPSProgressDialog.dismissProgressDialog();
                    Log.d("onResponse", "There is an error");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // Unlike the order calls, a maps failure is not retried and no message is shown to
                // the user.
                SPSProgressDialog.dismissProgressDialog();
                Log.d("onFailure", t.toString());
            }
        });
    }

    /**
     * Sends order confirmation details. The response data is encrypted and is decrypted with the
     * stored key before parsing. On code "100", it saves the first order id and chains request 122
     * into getNearBy. Timeouts resend the same body.
     */
    private void SubmitOrderConfirmationDetails(MastersRequest requestBody) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<OrderDetailsCnfmResponse> call = RestAdapter.createServiceAfterLogin(ApiCall.class).SubmitOrderConfirmationDetails(requestBody);
            call.enqueue(new Callback<OrderDetailsCnfmResponse>() {
                @SuppressLint({"LogNotTimber", "LogTimber"})
                @Override
                public void onResponse(@NonNull Call<OrderDetailsCnfmResponse> call, @NonNull Response<OrderDetailsCnfmResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            // decryptedResponse is a field, which parsing below reads. A reply
                            // that does not decrypt asks to retry.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }
                        try {
                            // Re-serialises the decrypted text through JSONTokener before Gson
                            // reads it. On JSONException, formattedJson keeps its earlier value.
                            formattedJson = new JSONTokener(decryptedResponse).nextValue().toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Gson gson = new Gson();
                        // If formattedJson is null, Gson returns null, and the getCode call that
                        // follows would then throw.
                        OrderDetailsCnfmResponse Responses = gson.fromJson(formattedJson, OrderDetailsCnfmResponse.class);
                        if (!TextUtils.isEmpty(Responses.getCode()) && Responses.getCode().equalsIgnoreCase("100")) {

                            String orderId = Responses.getDetails().get(0).getOrderId();
                            // Stored before the next request because the distance request later
                            // reads this order id from Preferences as input02.
                            Preferences.getIns().setOrderId(orderId);

                            MastersRequest requestBody1_1 = new MastersRequest();
                            requestBody1_1.setTypeid("122");
                            requestBody1_1.setAppbrover("1.9");
                            requestBody1_1.setActivity("SandBooking");
                            MastersRequestGeoSetter.setGeoAddress(requestBody1_1);
                            requestBody1_1.setRequestip(requestIp);
                            requestBody1_1.setHskvalue("");
                            requestBody1_1.setLatitude(latitude);
                            MastersRequestPopulator.populateMastersRequest(requestBody1_1, longitude, "", "mob", "W");
                            requestBody1_1.setMobilemodel("");
                            // Request 122 sends the current position as two separate inputs,
                            // unlike request 118, which joins them into one "lat,lng" string.
                            requestBody1_1.setInput01(currentLatitude);
                            requestBody1_1.setInput02(currentLongitude);
                            requestBody1_1.setInput03("");
                            requestBody1_1.setInput04("");
                            requestBody1_1.setInput05("");
                            MastersRequestInputs06To09Setter.setInputs06To09(requestBody1_1, "", "", "", "");
                            // The order id is the only value in input10, and the remaining inputs
                            // stay empty.
                            requestBody1_1.setInput10(orderId);
                            requestBody1_1.setInput11("");
                            requestBody1_1.setInput12("");
                            requestBody1_1.setInput13("");
                            MastersRequestInputs14To17Setter.setInputs14To17(requestBody1_1, "", "", "", "");
                            MastersRequestInputs18To21Setter.setInputs18To21(requestBody1_1, "", "", "", "");
                            MastersRequestInputs22To25Setter.setInputs22To25(requestBody1_1, "", "", "", "");
                            MastersRequestInputs26To29Setter.setInputs26To29(requestBody1_1, "", "", "", "");
                            MastersRequestInputs30To33Setter.setInputs30To33(requestBody1_1, "", "", "", "");
                            MastersRequestInputs34To37Setter.setInputs34To37(requestBody1_1, "", "", "", "");
                            String json1_1 = MastersRequestJsonSerializer.serializeRequest(requestBody1_1, "", "", "", requestBody1_1);
                            Log.d("data1", json1_1);

                            try {
                                // As with request 118, an encryption failure is only printed and
                                // getNearBy still runs.
                                Encrypt(json1_1, Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            MastersRequest requestBody2_1 = new MastersRequest();
                            requestBody2_1.setClientkey(clientKey);
                            getNearBy(requestBody2_1);
                        } else {
                            HFAUtils.showToast(activity, Responses.getMessage());
                        }

                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        JSONObject jObjError = null;
                        try {
                            jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @SuppressLint("LogNotTimber")
                @Override
                public void onFailure(@NonNull Call<OrderDetailsCnfmResponse> call, @NonNull Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        SubmitOrderConfirmationDetails(requestBody);
                    } else
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(GcSandOrderBooking.this, (R.string.please_check_internet_connection), activity);
        }
    }

    /**
     * Requests the route from origin to dest and, once a non-zero distance is stored, shows the
     * terms dialog that books the order directly. It differs from the cart variant only in input11
     * and in the submit call.
     */
    private void build_retrofit_and_get_responseGeoAddress(final String params) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs whole request and response bodies, params included.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        builder.addInterceptor(loggingInterceptor);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RestAdapter.outside("https://maps.googleapis.com/maps/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();
        RetrofitMaps service = retrofit.create(RetrofitMaps.class);
        // Coordinates go as "lat,lng" strings, e.g. origin (16.5, 80.6) becomes "16.5,80.6".
        // "metric" makes the distance text come back in km/m.
        Call<Example> call3 = service.getDistanceDuration(
                "metric", origin.latitude + "," + origin.longitude, dest.latitude + "," + dest.longitude, params);
        call3.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {

                try {

                    for (int i = 0; i < response.body().getRoutes().size(); i++) {
                        String distance = response.body().getRoutes().get(i).getLegs().get(i).getDistance().getText();
                        // When the text is empty, the stored distance keeps its earlier value, and
                        // the zero check below judges that earlier value.
                        if (distance != null && !TextUtils.isEmpty(distance)) {
                            SPSProgressDialog.dismissProgressDialog();
                            setDistInMeters(GcSandOrderBooking.this, response.body().getRoutes().get(i).getLegs().get(i).getDistance().getValue());
                            Log.d("DISTANCE_IN_METERS", String.valueOf(getDistInMeters(GcSandOrderBooking.this)));
                        }


                        setTime(GcSandOrderBooking.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getText());
                        setTimeInMSeconds(GcSandOrderBooking.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getValue());

                        Log.d("DISTANCE_IN_METERS", String.valueOf(getTimeInMSeconds(GcSandOrderBooking.this)));
                        // A stored distance of 0 counts as not measured. The user gets a toast and
                        // no terms dialog.
                        if (getDistInMeters(GcSandOrderBooking.this) != 0) {
                            Log.d("GeoAddress", getDistInMeters(GcSandOrderBooking.this) + "" +
                                    getTimeInMSeconds(GcSandOrderBooking.this));

                          // Each route that passes the check creates a new dialog and overwrites
                          // dialogSlot. The close and accept listeners read the field when
                          // clicked, so they act on the dialog created last.
                          dialogSlot = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                            dialogSlot.setContentView(R.layout.dialog_terms_service);
                            // Back press and outside taps cannot close it. Only ivClose or
                            // accepting the terms closes it.
                            dialogSlot.setCancelable(false);
                            dialogSlot.show();

                            TextView contentOne, contentThree;
                            contentOne = dialogSlot.findViewById(R.id.tvContentOne);
                            contentThree = dialogSlot.findViewById(R.id.tvContentThree);
                            contentOne.setText(Preferences.getIns().getContentOne());
                            contentThree.setText(Preferences.getIns().getContentThree());
                            ImageView ivClose = (ImageView) dialogSlot.findViewById(R.id.ivClose);
                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogSlot.cancel();
                                }
                            });

                            final CheckBox checkBox = (CheckBox) dialogSlot.findViewById(R.id.cbAccept);
                            // Ticking the box is the acceptance that submits the booking. The
                            // dialog has no separate submit button.
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    checkBox.setChecked(true);
                                    //Submit booking details
                                    MastersRequest mr = new MastersRequest();
                                    // Type 117 is the Maps-distance booking request.
                                    // confirmAddress sends type 101 instead.
                                    mr.setTypeid("117");
                                    mr.setAppbrover("1.9");
                                    mr.setActivity("SandBooking");
                                    MastersRequestGeoSetter.setGeoAddress(mr);
                                    mr.setRequestip(requestIp);
                                    mr.setHskvalue("");
                                    mr.setLatitude(latitude);
                                    MastersRequestPopulator.populateMastersRequest(mr, longitude, "", "mob", "W");
                                    mr.setMobilemodel("");
                                    mr.setInput01(getStockyardtosourcedistance(GcSandOrderBooking.this));
                                    mr.setInput02(getStockyardid(GcSandOrderBooking.this));
                                    mr.setInput03(inputThree);
                                    mr.setInput04(longitude2);
                                    // Sends the duration value stored from this same response.
                                    mr.setInput05(String.valueOf(getTimeInMSeconds(GcSandOrderBooking.this)));
                                    mr.setInput06(Preferences.getIns().getOrderId());
                                    mr.setInput07(getStockyardExpectedDate(GcSandOrderBooking.this));
                                    mr.setInput08(Preferences.getIns().getUserID());
                                    mr.setInput09("");
                                    mr.setInput10("");
                                    // "0" marks a direct booking. The cart variant sends "1" here.
                                    mr.setInput11("0");
                                    mr.setInput12("");
                                    mr.setInput13("");
                                    mr.setInput14("");
                                    mr.setInput15("");
                                    mr.setInput16("");
                                    mr.setInput17("");
                                    mr.setInput18("");
                                    mr.setInput19("");
                                    mr.setInput20("");
                                    mr.setInput21("");
                                    mr.setInput22("");
                                    mr.setInput23("");
                                    mr.setInput24("");
                                    mr.setInput25(Preferences.getIns().getUserMobile());
                                    MastersRequestInputs26To29Setter.setInputs26To29(mr, "", "", "", "");
                                    MastersRequestInputs30To33Setter.setInputs30To33(mr, "", "", "", "");
                                    MastersRequestInputs34To37Setter.setInputs34To37(mr, "", "", "", "");
                                    String Data = MastersRequestJsonSerializer.serializeRequest(mr, "", "", "", mr);
                                    Log.d("data1", Data);
                                    try {
                                        // Encrypt may throw. The failure is only printed, and the
                                        // submit below still goes ahead.
                                        Encrypt(Data, Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // This is the object actually submitted, and it carries only
                                    // clientKey.
                                    MastersRequest mr2 = new MastersRequest();
                                    mr2.setClientkey(clientKey);
                                    submitGeoAddress(GcSandOrderBooking.this, mr2);

                                    // Cancelling here closes the terms dialog once the booking has
                                    // been sent.
                                    dialogSlot.cancel();
                                }
                            });
                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(activity, "Distance Not Captured");
                        }

                    }

                } catch (Exception e) {
                    SPSProgressDialog.dismissProgressDialog();
                    Log.d("onResponse", "There is an error");
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.d("onFailure", t.toString());
            }
        });

    }

    /**
     * Same route lookup and terms dialog as the direct booking, but it adds the order to the cart.
     * It sends input11 "1" and submits through submitGeoAddressToCart.
     */
    private void build_retrofit_and_get_responseGeoAddressAddedToCart(final String params) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        builder.addInterceptor(loggingInterceptor);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RestAdapter.outside("https://maps.googleapis.com/maps/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();
        RetrofitMaps service = retrofit.create(RetrofitMaps.class);
        Call<Example> call3 = service.getDistanceDuration(
                "metric", origin.latitude + "," + origin.longitude, dest.latitude + "," + dest.longitude, params);
        call3.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {

                try {

                    for (int i = 0; i < response.body().getRoutes().size(); i++) {
                        String distance = response.body().getRoutes().get(i).getLegs().get(i).getDistance().getText();
                        if (distance != null && !TextUtils.isEmpty(distance)) {
                            SPSProgressDialog.dismissProgressDialog();
                            setDistInMeters(GcSandOrderBooking.this, response.body().getRoutes().get(i).getLegs().get(i).getDistance().getValue());
                            Log.d("DISTANCE_IN_METERS", String.valueOf(getDistInMeters(GcSandOrderBooking.this)));
                        }


                        setTime(GcSandOrderBooking.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getText());
                        setTimeInMSeconds(GcSandOrderBooking.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getValue());


                        Log.d("DISTANCE_IN_METERS", String.valueOf(getTimeInMSeconds(GcSandOrderBooking.this)));
                        if (getDistInMeters(GcSandOrderBooking.this) != 0) {
                            Log.d("GeoAddress", getDistInMeters(GcSandOrderBooking.this) + "" +
                                    getTimeInMSeconds(GcSandOrderBooking.this));

                           dialogSlot = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                            dialogSlot.setContentView(R.layout.dialog_terms_service);
                            dialogSlot.setCancelable(false);
                            dialogSlot.show();

                            TextView contentOne, contentThree;
                            contentOne = dialogSlot.findViewById(R.id.tvContentOne);
                            contentThree = dialogSlot.findViewById(R.id.tvContentThree);
                            contentOne.setText(Preferences.getIns().getContentOne());
                            contentThree.setText(Preferences.getIns().getContentThree());
                            ImageView ivClose = (ImageView) dialogSlot.findViewById(R.id.ivClose);
                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogSlot.cancel();
                                }
                            });

                            final CheckBox checkBox = (CheckBox) dialogSlot.findViewById(R.id.cbAccept);
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    checkBox.setChecked(true);
                                    //Submit booking details
                                    MastersRequest mr = new MastersRequest();
                                    mr.setTypeid("117");
                                    mr.setAppbrover("1.9");
                                    mr.setActivity("SandBooking");
                                    MastersRequestGeoSetter.setGeoAddress(mr);
                                    mr.setRequestip(requestIp);
                                    mr.setHskvalue("");
                                    mr.setLatitude(latitude);
                                    MastersRequestPopulator.populateMastersRequest(mr, longitude, "", "mob", "W");
                                    mr.setMobilemodel("");
                                    mr.setInput01(getStockyardtosourcedistance(GcSandOrderBooking.this));
                                    mr.setInput02(getStockyardid(GcSandOrderBooking.this));
                                    mr.setInput03(inputThree);
                                    mr.setInput04(longitude2);
                                    mr.setInput05(String.valueOf(getTimeInMSeconds(GcSandOrderBooking.this)));
                                    mr.setInput06(Preferences.getIns().getOrderId());
                                    mr.setInput07(getStockyardExpectedDate(GcSandOrderBooking.this));
                                    mr.setInput08(Preferences.getIns().getUserID());
                                    mr.setInput09("");
                                    mr.setInput10("");
                                    // "1" marks an add-to-cart request. The direct booking sends
                                    // "0".
                                    mr.setInput11("1");
                                    mr.setInput12("");
                                    mr.setInput13("");
                                    mr.setInput14("");
                                    mr.setInput15("");
                                    mr.setInput16("");
                                    mr.setInput17("");
                                    mr.setInput18("");
                                    mr.setInput19("");
                                    mr.setInput20("");
                                    mr.setInput21("");
                                    mr.setInput22("");
                                    mr.setInput23("");
                                    mr.setInput24("");
                                    mr.setInput25(Preferences.getIns().getUserMobile());
                                    MastersRequestInputs26To29Setter.setInputs26To29(mr, "", "", "", "");
                                    MastersRequestInputs30To33Setter.setInputs30To33(mr, "", "", "", "");
                                    MastersRequestInputs34To37Setter.setInputs34To37(mr, "", "", "", "");
                                    String Data = MastersRequestJsonSerializer.serializeRequest(mr, "", "", "", mr);
                                    Log.d("data1", Data);
                                    try {
                                        Encrypt(Data, Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    MastersRequest mr2 = new MastersRequest();
                                    mr2.setClientkey(clientKey);
                                    // This is the only call that differs from the direct booking
                                    // flow besides input11.
                                    submitGeoAddressToCart(GcSandOrderBooking.this, mr2);

                                    dialogSlot.cancel();
                                }
                            });
                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(activity, "Distance Not Captured");
                        }

                    }

                } catch (Exception e) {
                    SPSProgressDialog.dismissProgressDialog();
                    Log.d("onResponse", "There is an error");
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.d("onFailure", t.toString());
            }
        });

    }

    /**
     * Bridge that lets other classes run the private list-item handler for the showDialogWithList
     * list that uses handler 5.
     */
    public static void onTypeOfWorkItemSelected(GcSandOrderBooking booking, AdapterView parent, View view, int position, long id) {
        booking.handleTypeOfWorkSelected(parent, view, position, id);
    }

    /**
     * Bridge to the private capitalize for callers outside this class.
     */
    public static String capitalizeWords(GcSandOrderBooking booking, String text) {
        return booking.capitalize(text);
    }

    /**
     * Stores the charge and returns the same string unchanged, so callers can assign and use it in
     * one expression.
     */
    public static String setTransportCharge(GcSandOrderBooking booking, String transportCharge) {
        booking.transportCharge = transportCharge;
        return transportCharge;
    }

    /**
     * Bridge to the private cart submit. Callers outside the activity need an instance to pass in.
     */
    public static void submitGeoAddressToCart(GcSandOrderBooking booking, MastersRequest request) {
        booking.SubmitGeoAddressDetailsAddToCart(request);
    }

    /**
     * Rewrites each run of letters through MatcherAppender, with group 1 as the first
     * letter and group 2 as the rest. Any text between runs and after the last run is kept by the
     * matcher's append methods.
     */
    private String capitalize(String str) {
        // Matcher.appendTail here takes a StringBuffer, which is why a StringBuilder is not used.
        StringBuffer buff = new StringBuffer();
        // Without UNICODE_CASE the flag only widens [a-z] to ASCII A–Z. Digits, apostrophes and
        // non-ASCII letters split words, so "o'neil 2nd" gives the runs "o", "neil" and "nd".
        final Pattern pattern = Pattern.compile("([a-z])([a-z]*)",
                Pattern.CASE_INSENSITIVE);
        Matcher m = pattern.matcher(str);
        while (m.find()) {
            MatcherAppender.appendCaseReplacement(m, 1, new StringBuilder(), 2, buff);
        }
        return m.appendTail(buff).toString();
    }

    /**
     * Shows the full delivery address for a last check before sending the type 101 booking
     * request. The same dialogSlot field is reused, replacing any dialog it held.
     */
    private void confirmAddress() {

        dialogSlot = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialogSlot.setContentView(R.layout.dialog_confirm_address);
        dialogSlot.setCancelable(false);
        dialogSlot.show();
        TextView tvcnfmAddress = (TextView) dialogSlot.findViewById(R.id.tvcnfmAddress);
        Button btnProject = (Button) dialogSlot.findViewById(R.id.btnProject);
        Button btnClose = (Button) dialogSlot.findViewById(R.id.btnClose);

        // Parts are joined in this order: district, mandal, rural/urban, GP/ward, landmark,
        // street, address, pincode. An empty field still leaves its comma, e.g. "A,B,,C".
        tvcnfmAddress.setText(tvDelDistrict.getText().toString() + "," + tvDelMandal.getText().toString() + "," + tvDelRuralOrUrban.getText().toString() + "," + tvDelGpOrWard.getText().toString() + "," + etDelLandMark.getText().toString() + "," + etStreetName.getText().toString() + "," + etAddress.getText().toString() + "," + etDelPincode.getText().toString());
        btnProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Submit booking details
                MastersRequest mr = MastersRequestFactory.create("101", "1.9", "SandBooking");
                MastersRequestGeoSetter.setGeoAddress(mr);
                mr.setRequestip(requestIp);
                mr.setHskvalue("");
                mr.setLatitude(latitude);
                MastersRequestPopulator.populateMastersRequest(mr, longitude, "", "mob", "W");
                mr.setMobilemodel("");
                mr.setInput01(Preferences.getIns().getConsumerName());
                mr.setInput02(Preferences.getIns().getUserMobile());
                mr.setInput03(etDelMobile.getText().toString());
                mr.setInput04(Preferences.getIns().getUserID());
                mr.setInput05("");
                // The weights and codes come from earlier selections. This request sends whatever
                // they hold when the button is pressed.
                mr.setInput06(getSelectedVehicleWeight(GcSandOrderBooking.this));
                mr.setInput07(getSelectedSandQuantityWeight(GcSandOrderBooking.this));
                mr.setInput08(getSelectedDistrictCode(GcSandOrderBooking.this));
                mr.setInput09(getSelectedROrU(GcSandOrderBooking.this));
                mr.setInput10(getSelectedMandalCode(GcSandOrderBooking.this));
                mr.setInput11(getSelectedVillageCode(GcSandOrderBooking.this));
                mr.setInput12(etAddress.getText().toString());
                mr.setInput13(etStreetName.getText().toString());
                mr.setInput14(etDelPincode.getText().toString());
                mr.setInput15(etDelLandMark.getText().toString());
                // Inputs 16 and 17 both carry the device's current position. Inputs 18 and 19 both
                // carry the chosen delivery position.
                mr.setInput16(currentLatitude + "," + currentLongitude);
                mr.setInput17(currentLatitude + "," + currentLongitude);
                mr.setInput18(latitude + "," + longitude);
                mr.setInput19(latitude + "," + longitude);
                mr.setInput20("");
                mr.setInput21("");
                MastersRequestInputs22To25Setter.setInputs22To25(mr, "", "", "", "");
                MastersRequestInputs26To29Setter.setInputs26To29(mr, "", "", "", "");
                MastersRequestInputs30To33Setter.setInputs30To33(mr, "", "", "", "");
                MastersRequestInputs34To37Setter.setInputs34To37(mr, "", "", "", "");
                String Data = MastersRequestJsonSerializer.serializeRequest(mr, "", "", "", mr);
                Log.d("data1", Data);
                try {
                    Encrypt(Data, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // As in the Maps flows, the submitted object carries only clientKey.
                MastersRequest mr2 = new MastersRequest();
                mr2.setClientkey(clientKey);

                // The confirm dialog is not dismissed after submitting. Only btnClose dismisses
                // it.
                submitConfirmationForBooking(GcSandOrderBooking.this, mr2);

            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSlot.dismiss();
            }
        });

    }

    /**
     * Bridge that lets other classes run the private list-item handler for the showDialogWithList
     * list that uses handler 1.
     */
    public static void onNearByDistrictItemSelected(GcSandOrderBooking booking, AdapterView parent, View view, int position, long id) {
        booking.handleNearByDistrictSelected(parent, view, position, id);
    }

    /**
     * Returns the activity's own list rather than a copy, so changes made by callers show up here.
     */
    public static List getDistrictsListNearBy(GcSandOrderBooking booking) {
        return booking.districtsListNearBy;
    }

    // Static accessors and forwarders used from callbacks.
    public static void onVehicleWeightItemSelected(GcSandOrderBooking gcSandOrderBooking, AdapterView<?> parent, View view, int position, long id) {
        gcSandOrderBooking.onVehicleWeightSelected(parent, view, position, id);
    }

    public static List setDistrictsListNearBy(GcSandOrderBooking gcSandOrderBooking, List districtsListNearBy) {
        gcSandOrderBooking.districtsListNearBy = districtsListNearBy;
        return districtsListNearBy;
    }

    public static Double setTransportAmount(GcSandOrderBooking gcSandOrderBooking, Double transportAmount) {
        gcSandOrderBooking.transportAmount = transportAmount;
        return transportAmount;
    }

    public static String setImageUrl(GcSandOrderBooking gcSandOrderBooking, String imageUrl) {
        gcSandOrderBooking.imageurl = imageUrl;
        return imageUrl;
    }

    public static void onDistrictItemSelected(GcSandOrderBooking gcSandOrderBooking, AdapterView<?> parent, View view, int position, long id) {
        gcSandOrderBooking.handleDistrictSelected(parent, view, position, id);
    }

    public static void openDialogWithList(GcSandOrderBooking gcSandOrderBooking, int position) {
        gcSandOrderBooking.showDialogWithList(position);
    }

    public static double setTotalAmount(GcSandOrderBooking gcSandOrderBooking, double totalAmount) {
        gcSandOrderBooking.totalAmount = totalAmount;
        return totalAmount;
    }

    public static void onQuantityItemSelected(GcSandOrderBooking gcSandOrderBooking, AdapterView<?> parent, View view, int position, long id) {
        gcSandOrderBooking.onQuantitySelected(parent, view, position, id);
    }

    public static void loadDistrictsNearBy(GcSandOrderBooking gcSandOrderBooking, CommonDropDownInput input) {
        gcSandOrderBooking.getDistrictsNearBy(input);
    }

    public static Double getTransportAmount(GcSandOrderBooking gcSandOrderBooking) {
        return gcSandOrderBooking.transportAmount;
    }

    public static String getImageUrl(GcSandOrderBooking gcSandOrderBooking) {
        return gcSandOrderBooking.imageurl;
    }

    public static double getTotalAmount(GcSandOrderBooking gcSandOrderBooking) {
        return gcSandOrderBooking.totalAmount;
    }

    public static void fetchOrderedDetails(GcSandOrderBooking booking, CommonDropDownInput input) {
        booking.getOrderedDetails(input);
    }

    public static void submitGeoAddress(GcSandOrderBooking booking, MastersRequest request) {
        booking.SubmitGeoAddressDetails(request);
    }

    public static void invokeSubmitFinalOrderConfirmation(GcSandOrderBooking booking, MastersRequest request) {
        booking.SubmitFinalOrderConfirmationDetails(request);
    }

    public static void invokeBookingTimeAlert(GcSandOrderBooking booking, LatestUpdateRequest request) {
        booking.getBookingTimeAlert(request);
    }

    public static void invokeBookingTimeDialog(GcSandOrderBooking booking, String alertMsg) {
        booking.showBookingTimeDialog(alertMsg);
    }

    public static List<TblNotificationli> getBookingTimeUpdates(GcSandOrderBooking booking) {
        return booking.bookingTimeUpdates;
    }

    public static List<TblNotificationli> setBookingTimeUpdates(GcSandOrderBooking booking, List<TblNotificationli> bookingTimeUpdates) {
        booking.bookingTimeUpdates = bookingTimeUpdates;
        return bookingTimeUpdates;
    }

    public static void invokeConsumerDetails(GcSandOrderBooking booking, ConsumerDetailsRequest request) {
        booking.getConsumerDetails(request);
    }

    public static void invokeCurrentNewTime(GcSandOrderBooking booking, CurrentTimeRequest request) {
        booking.getCurrentNewTime(request);
    }

    public static void invokeOrderCheck(GcSandOrderBooking booking, OrderCheckRequest request) {
        booking.getOrderCheck(request);
    }

    public static DailyRepDetsli getConsumerDetails(GcSandOrderBooking booking) {
        return booking.consumerDetails;
    }

    public static DailyRepDetsli setConsumerDetails(GcSandOrderBooking booking, DailyRepDetsli consumerDetails) {
        booking.consumerDetails = consumerDetails;
        return consumerDetails;
    }

    public static String getConsumerAadhaar(GcSandOrderBooking booking) {
        return booking.consumerAadhaar;
    }

    public static String setConsumerAadhaar(GcSandOrderBooking booking, String consumerAadhaar) {
        booking.consumerAadhaar = consumerAadhaar;
        return consumerAadhaar;
    }

    public static String getConsumerMobile(GcSandOrderBooking booking) {
        return booking.consumerMobile;
    }

    public static String setConsumerMobile(GcSandOrderBooking booking, String consumerMobile) {
        booking.consumerMobile = consumerMobile;
        return consumerMobile;
    }

    public static String getConsumerAlternateMobile(GcSandOrderBooking booking) {
        return booking.consumerAlternateMobile;
    }

    public static String setConsumerAlternateMobile(GcSandOrderBooking booking, String consumerAlternateMobile) {
        booking.consumerAlternateMobile = consumerAlternateMobile;
        return consumerAlternateMobile;
    }

    public static String getConsumerDOB(GcSandOrderBooking booking) {
        return booking.consumerDOB;
    }

    public static String setConsumerDOB(GcSandOrderBooking booking, String consumerDOB) {
        booking.consumerDOB = consumerDOB;
        return consumerDOB;
    }

    public static String getGswsStatus(GcSandOrderBooking booking) {
        return booking.gswsStatus;
    }

    public static String setGswsStatus(GcSandOrderBooking booking, String gswsStatus) {
        booking.gswsStatus = gswsStatus;
        return gswsStatus;
    }

    public static String getGswsCode(GcSandOrderBooking booking) {
        return booking.gswsCode;
    }

    public static String setGswsCode(GcSandOrderBooking booking, String gswsCode) {
        booking.gswsCode = gswsCode;
        return gswsCode;
    }

    public static String getGswsDistrictCode(GcSandOrderBooking booking) {
        return booking.gswsDistrictCode;
    }

    public static String setGswsDistrictCode(GcSandOrderBooking booking, String gswsDistrictCode) {
        booking.gswsDistrictCode = gswsDistrictCode;
        return gswsDistrictCode;
    }

    public static String getGswsMandalCode(GcSandOrderBooking booking) {
        return booking.gswsMandalCode;
    }

    public static String setGswsMandalCode(GcSandOrderBooking booking, String gswsMandalCode) {
        booking.gswsMandalCode = gswsMandalCode;
        return gswsMandalCode;
    }

    public static String getSelectedQuantity(GcSandOrderBooking booking) {
        return booking.selectedQuantity;
    }

    public static String getStockyardid(GcSandOrderBooking booking) {
        return booking.stockyardid;
    }

    public static Integer getDistInMeters(GcSandOrderBooking booking) {
        return booking.distInMeters;
    }

    public static Integer setDistInMeters(GcSandOrderBooking booking, Integer distInMeters) {
        booking.distInMeters = distInMeters;
        return distInMeters;
    }

    public static String setTime(GcSandOrderBooking booking, String time) {
        booking.time = time;
        return time;
    }

    public static Integer getTimeInMSeconds(GcSandOrderBooking booking) {
        return booking.timeInMSeconds;
    }

    public static Integer setTimeInMSeconds(GcSandOrderBooking booking, Integer timeInMSeconds) {
        booking.timeInMSeconds = timeInMSeconds;
        return timeInMSeconds;
    }

    /**
     * Fetches the latest notifications and shows the first one in the booking-time dialog. Nothing
     * is requested when the device is offline; a toast is shown instead.
     */
    private void getBookingTimeAlert(LatestUpdateRequest latestUpdateRequest) {
        if (HFAUtils.isOnline(activity)) {
            RestAdapter.createService(ApiCall.class).getLatestUpdates(latestUpdateRequest).enqueue(new Callback<LatestUpdatesResponse>() {
                @Override
                public void onResponse(Call<LatestUpdatesResponse> call, Response<LatestUpdatesResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // Only code "100" counts as success; any other code shows the server's
                        // message as a toast.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {

                            if (response.body() != null && response.body().getTblNotificationli().size() > 0) {

                                setBookingTimeUpdates(GcSandOrderBooking.this, response.body().getTblNotificationli());

                                // Only the first notification in the list is used. A name
                                // containing "*" is shown on two lines; any other name is shown
                                // unchanged.
                                if (!TextUtils.isEmpty(getBookingTimeUpdates(GcSandOrderBooking.this).get(0).getENOTIFICATIONNAME()) && getBookingTimeUpdates(GcSandOrderBooking.this).get(0).getENOTIFICATIONNAME().contains("*")) {

                                    // Pattern.quote is needed because split takes a regex and a
                                    // bare "*" is not a valid pattern. For "A*B*C" only the first
                                    // two parts are shown, as "A\nB", and "C" is dropped.
                                    String arr[] = getBookingTimeUpdates(GcSandOrderBooking.this).get(0).getENOTIFICATIONNAME().split(Pattern.quote("*"), -1);

                                    String aString = arr[0];
                                    String bString = arr[1];

                                    Log.d("PART", aString);
                                    Log.d("PART", bString);

                                    String times = aString + "\n" + bString;

                                    invokeBookingTimeDialog(GcSandOrderBooking.this, times);

                                } else {

                                    invokeBookingTimeDialog(GcSandOrderBooking.this, getBookingTimeUpdates(GcSandOrderBooking.this).get(0).getENOTIFICATIONNAME());
                                }
                            }

                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        // 401, 403 and a code of 0 are all handled as an expired session. Every
                        // other error status falls through to the server message.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            handleSessionExpired(GcSandOrderBooking.this);
                        } else {
                            // The error body is expected as JSON shaped {"error":{"message":...}}.
                            // A body that doesn't parse, or lacks that path, is only logged and
                            // shows no toast.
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
                public void onFailure(Call<LatestUpdatesResponse> call, Throwable t) {
                    // A socket timeout sends the same request again through
                    // invokeBookingTimeAlert. Other failures are reported as a retry prompt.
                    if (t instanceof SocketTimeoutException) {
                        invokeBookingTimeAlert(GcSandOrderBooking.this, latestUpdateRequest);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(GcSandOrderBooking.this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * Reverse-geocodes one point and returns it as text, with every address line followed by "\n":
     * lines "Street" and "City" give "Street\nCity\n". If the lookup throws or returns null, the
     * previous value of longitude2 is returned unchanged, which is "" before the first success.
     */
    private String getCompleteAddressStringDestination(double LATITUDE, double LONGITUDE) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            // Asks for at most one result, so only the best match is used.
            // Geocoder.getFromLocation blocks until the lookup ends.
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");

                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                longitude2 = strReturnedAddress.toString();
                Log.d("MyCurrentloctionaddress", strReturnedAddress.toString());
            } else {
                Log.d("MyCurrentloctionaddress", "No Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("MyCurrentloctionaddress", "Canont get Address!");
        }
        return longitude2;
    }

    /**
     * Same as the destination lookup, but the text is kept in inputThree. A failed lookup returns
     * whatever inputThree already held.
     */
    private String getCompleteAddressStringSource(double LATITUDE, double LONGITUDE) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");

                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                inputThree = strReturnedAddress.toString();
                Log.d("MyCurrentloctionaddress", strReturnedAddress.toString());
            } else {
                Log.d("MyCurrentloctionaddress", "No Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("MyCurrentloctionaddress", "Canont get Address!");
        }
        return inputThree;
    }

    /**
     * Looks up the constituency and stockyard for the request and updates tvConstituency. When
     * offline, only a toast is shown.
     */
    private void getConstituency(ConstituencyRequest constituencyRequest) {
        if (HFAUtils.isOnline(activity)) {
            // The progress dialog shown here is dismissed first in onResponse. onFailure does not
            // dismiss it here.
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getConstituency(constituencyRequest).enqueue(new Callback<ConstituencyResponse>() {
                @Override
                public void onResponse(Call<ConstituencyResponse> call, Response<ConstituencyResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // Code "100" is the only success value; on any other code the server
                        // message is shown and the villages list is cleared.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // Only the first UserDatum supplies the constituency name and code and
                            // the stockyard id and name. The code must be stored before
                            // getStockyardCode is read below.
                            setConstituencyDetails(GcSandOrderBooking.this, response.body().getUserData());
                            tvConstituency.setText(capitalizeWords(GcSandOrderBooking.this, ((UserDatum) getConstituencyDetails(GcSandOrderBooking.this).get(0)).getCONSTNAME()));

                            setConstituencyCode(GcSandOrderBooking.this, ((UserDatum) getConstituencyDetails(GcSandOrderBooking.this).get(0)).getCONSTCODE());
                            setStockyardCode(GcSandOrderBooking.this, ((UserDatum) getConstituencyDetails(GcSandOrderBooking.this).get(0)).getGENSTOCKYARDID());
                            setStockyardName(GcSandOrderBooking.this, ((UserDatum) getConstituencyDetails(GcSandOrderBooking.this).get(0)).getSTOCKYARDNAME());
                            StockyardLatLongsRequest stockyardLatLongsRequest = new StockyardLatLongsRequest();

                            stockyardLatLongsRequest.setFTYPE("4");
                            stockyardLatLongsRequest.setRDISTRICT(getStockyardCode(GcSandOrderBooking.this));
                            stockyardLatLongsRequest.setFDISTRICT(getSelectedDistrictCode(GcSandOrderBooking.this));
                            stockyardLatLongsRequest.setSOURCE("MOB");

                            stockyardLatLongsRequest.setUsername(Preferences.getIns().getUserID());

                            Log.d("VillagesList_Size", String.valueOf(getVillagesList(GcSandOrderBooking.this).size()));

                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            // When the server rejects the lookup, the villages list is emptied so
                            // that villages from an earlier constituency are not kept. A null list
                            // is left as it is.
                            if (getVillagesList(GcSandOrderBooking.this) != null && getVillagesList(GcSandOrderBooking.this).size() > 0) {
                                getVillagesList(GcSandOrderBooking.this).clear();
                            }
                        }
                    } else {
                        // On session expiry the stored preferences are cleared first. Login then
                        // starts with CLEAR_TASK and NEW_TASK, so Back cannot return to this
                        // screen. handleSessionExpired still runs afterwards.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(
                                    activity,
                                    getResources().getString(R.string.login_session_expired)
                            );
                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(
                                    intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                    Intent.FLAG_ACTIVITY_NEW_TASK,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                            );
                            startActivity(intent);
                            handleSessionExpired(GcSandOrderBooking.this);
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
                public void onFailure(Call<ConstituencyResponse> call, Throwable t) {
                    // A socket timeout repeats the same constituency request through
                    // requestConstituency.
                    if (t instanceof SocketTimeoutException) {
                        requestConstituency(GcSandOrderBooking.this, constituencyRequest);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(GcSandOrderBooking.this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * Loads the consumer record, stores its normalised fields and fills the profile views, or
     * sends the user back to the dashboard when the status is not "100".
     */
    private void getConsumerDetails(final ConsumerDetailsRequest consumerDetailsRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<ConsumerDetailsResponse> callConsumerDetails = RestAdapter.createService(ApiCall.class).getConsumerDetails(consumerDetailsRequest);
            callConsumerDetails.enqueue(new Callback<ConsumerDetailsResponse>() {
                @Override
                public void onResponse(Call<ConsumerDetailsResponse> call, Response<ConsumerDetailsResponse> response) {
                    // Dismissed before any branching, so every response path clears the progress
                    // dialog.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // A code of "100" is the only success case; any other code shows the
                        // server message as a toast and leaves the form hidden.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // Only the first entry of the returned list is used, and later reads
                            // go through getConsumerDetails.
                            setConsumerDetails(GcSandOrderBooking.this, response.body().getDailyRepDetsli().get(0));
                            if (getConsumerDetails(GcSandOrderBooking.this) != null) {

                                // Numeric fields can arrive with a trailing ".0", e.g. a status of
                                // "100.0", so the suffix is stripped before the value is stored
                                // and compared; a value without it is kept unchanged.
                                setGswsStatus(GcSandOrderBooking.this, getConsumerDetails(GcSandOrderBooking.this).getSTATUS().contains(".0") ? getConsumerDetails(GcSandOrderBooking.this).getSTATUS().replace(".0", "") : getConsumerDetails(GcSandOrderBooking.this).getSTATUS());

                                // Only a stored status of "100" opens the booking form; any other
                                // status shows the record's MSG and leads back to the dashboard.
                                if (getGswsStatus(GcSandOrderBooking.this).equalsIgnoreCase("100")) {
                                    svSandOrder.setVisibility(View.VISIBLE);
                                    setConsumerAadhaar(GcSandOrderBooking.this, getConsumerDetails(GcSandOrderBooking.this).getUIDNUM().contains(".0") ? getConsumerDetails(GcSandOrderBooking.this).getUIDNUM().replace(".0", "") : getConsumerDetails(GcSandOrderBooking.this).getUIDNUM());
                                    setConsumerMobile(GcSandOrderBooking.this, getConsumerDetails(GcSandOrderBooking.this).getMOBILE().contains(".0") ? getConsumerDetails(GcSandOrderBooking.this).getMOBILE().replace(".0", "") : getConsumerDetails(GcSandOrderBooking.this).getMOBILE());
                                    setConsumerAlternateMobile(GcSandOrderBooking.this, getConsumerDetails(GcSandOrderBooking.this).getMOBILENUMBER().contains(".0") ? getConsumerDetails(GcSandOrderBooking.this).getMOBILENUMBER().replace(".0", "") : getConsumerDetails(GcSandOrderBooking.this).getMOBILENUMBER());
                                    // The date of birth arrives as a date-time at midnight, e.g.
                                    // "1990-05-01T00:00:00" becomes "1990-05-01".
                                    setConsumerDOB(GcSandOrderBooking.this, getConsumerDetails(GcSandOrderBooking.this).getDOBDT().contains("T00:00:00") ? getConsumerDetails(GcSandOrderBooking.this).getDOBDT().replace("T00:00:00", "") : getConsumerDetails(GcSandOrderBooking.this).getDOBDT());

                                    // The GSWS, district and mandal codes get the same ".0"
                                    // stripping as the status before they are stored.
                                    setGswsCode(GcSandOrderBooking.this, getConsumerDetails(GcSandOrderBooking.this).getGSWSCODE().contains(".0") ? getConsumerDetails(GcSandOrderBooking.this).getGSWSCODE().replace(".0", "") : getConsumerDetails(GcSandOrderBooking.this).getGSWSCODE());
                                    setGswsDistrictCode(GcSandOrderBooking.this, getConsumerDetails(GcSandOrderBooking.this).getDISTRICTCODE().contains(".0") ? getConsumerDetails(GcSandOrderBooking.this).getDISTRICTCODE().replace(".0", "") : getConsumerDetails(GcSandOrderBooking.this).getDISTRICTCODE());
                                    setGswsMandalCode(GcSandOrderBooking.this, getConsumerDetails(GcSandOrderBooking.this).getMANDALCODE().contains(".0") ? getConsumerDetails(GcSandOrderBooking.this).getMANDALCODE().replace(".0", "") : getConsumerDetails(GcSandOrderBooking.this).getMANDALCODE());

                                    // Views read the stored values back rather than the raw
                                    // record, so they show the stripped forms.
                                    tvAadhaar.setText(getConsumerAadhaar(GcSandOrderBooking.this));
                                    tvConsumerMobile.setText(getConsumerMobile(GcSandOrderBooking.this));
                                    tvName.setText(capitalizeWords(GcSandOrderBooking.this, getConsumerDetails(GcSandOrderBooking.this).getCITIZENNAME()));
                                    tvAlternativeMobile.setText(getConsumerAlternateMobile(GcSandOrderBooking.this));
                                    tvGender.setText(capitalizeWords(GcSandOrderBooking.this, getConsumerDetails(GcSandOrderBooking.this).getGENDER()));
                                    tvHouseHoldID.setText(getConsumerDetails(GcSandOrderBooking.this).getHHID());

                                    tvDateOfBirth.setText(getConsumerDOB(GcSandOrderBooking.this));
                                    tvDistrict.setText(capitalizeWords(GcSandOrderBooking.this, getConsumerDetails(GcSandOrderBooking.this).getDISTRICTNAME()));
                                    tvRoU.setText(getConsumerDetails(GcSandOrderBooking.this).getRURALURBANFLAG());
                                    tvMandal.setText(capitalizeWords(GcSandOrderBooking.this, getConsumerDetails(GcSandOrderBooking.this).getMANDALNAME()));
                                    tvGpOrWard.setText(capitalizeWords(GcSandOrderBooking.this, getConsumerDetails(GcSandOrderBooking.this).getSECRETARIATNAME()));
                                    tvAddress.setText(capitalizeWords(GcSandOrderBooking.this, getConsumerDetails(GcSandOrderBooking.this).getADDRESS()));
                                } else {
                                    // The dialog cannot be cancelled, so OK is the only way out,
                                    // and it always leaves this screen.
                                    new MaterialAlertDialogBuilder(activity).setTitle("Note")
                                            .setMessage(getConsumerDetails(GcSandOrderBooking.this).getMSG())
                                            .setCancelable(false)
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent intent = new Intent(activity, GCDashboardActivity.class);
                                                    // Clearing the task means Back from the dashboard
                                                    // cannot return to this screen.
                                                    IntentFlagHelper.addFlags(intent,
                                                            Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                                            Intent.FLAG_ACTIVITY_NEW_TASK,
                                                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                    );
                                                    startActivity(intent);
                                                }
                                            })
                                            .show();
                                }
                            }
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        // 401, 403 and a code of 0 are all handled as an expired session, not as a
                        // server error.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            handleSessionExpired(GcSandOrderBooking.this);
                        } else {
                            try {
                                // Error bodies are read as {"error":{"message":...}}; if the body
                                // has another shape, the exception is only logged and no toast is
                                // shown.
                                JSONObject jObjErrorServer = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjErrorServer.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjErrorServer.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ConsumerDetailsResponse> call, Throwable t) {
                    // A timeout re-issues the same request; other failures are reported with a
                    // retry prompt.
                    if (t instanceof SocketTimeoutException) {
                        invokeConsumerDetails(GcSandOrderBooking.this, consumerDetailsRequest);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            // Offline, no request is made and the user only sees a toast.
            SandOrderBookingToaster.showResourceToast(GcSandOrderBooking.this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * Fetches the current time and then chains into the order check.
     */
    private void getCurrentNewTime(final CurrentTimeRequest currentTimeRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<CurrentTimeResponse> callCurrentTimeResponse = RestAdapter.createService(ApiCall.class).getCurrentTime(currentTimeRequest);
            callCurrentTimeResponse.enqueue(new Callback<CurrentTimeResponse>() {
                @Override
                public void onResponse(Call<CurrentTimeResponse> call, Response<CurrentTimeResponse> response) {
                    // On success the progress dialog stays up because the order check follows
                    // straight away; it is dismissed here only on error responses.
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        OrderCheckRequest orderCheckRequest;

                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("1")) {
                            orderCheckRequest = new OrderCheckRequest();
                        } else {
                            orderCheckRequest = new OrderCheckRequest();
                        }

                        orderCheckRequest.setFTYPE("7");
                        orderCheckRequest.setUsername(Preferences.getIns().getUserID());

                        // The order check is sent whatever code the time service returned, with
                        // type "7" and the stored user ID.
                        invokeOrderCheck(GcSandOrderBooking.this, orderCheckRequest);
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            // Dismissed before the session is handled, so the dialog does not stay
                            // over the next screen.
                            SPSProgressDialog.dismissProgressDialog();
                            handleSessionExpired(GcSandOrderBooking.this);
                        } else {
                            try {
                                SPSProgressDialog.dismissProgressDialog();
                                JSONObject jObjErrorServer = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjErrorServer.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjErrorServer.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<CurrentTimeResponse> call, Throwable t) {
                    // As with the consumer lookup, a timeout re-sends the same time request.
                    if (t instanceof SocketTimeoutException) {
                        invokeCurrentNewTime(GcSandOrderBooking.this, currentTimeRequest);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(GcSandOrderBooking.this, R.string.please_check_internet_connection, activity);
        }
    }
    //Current Time
    private void getCurrentTime(final CurrentTimeRequest request)

    {
        if (HFAUtils.isOnline(activity))
        {
            SPSProgressDialog.showProgressDialog(activity);
            // This call uses createService, while the district loaders use
            // createServiceAfterLogin.
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            Call<CurrentTimeResponse> requestCall = apiCall.getCurrentTime(request);
            requestCall.enqueue(new Callback<CurrentTimeResponse>()
            {
                @Override
                public void onResponse(Call<CurrentTimeResponse> call, Response<CurrentTimeResponse> response)
                {
                    // The dialog is dismissed before branching, so every response path hides it.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful())
                    {
                        // A successful response is assumed to carry a body.
                        Log.d("onResponse() - Response", response.body().toString());
                        // The empty check comes first, so a null code falls to the other branch
                        // instead of throwing.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("1"))
                        {
                            NewSandOrderRequest newRequest = new NewSandOrderRequest();

                            // The geo address comes from the last geocoding result stored by the
                            // location handler.
                            newRequest.setPCAPGEO(GcSandOrderBooking.getGeoAddress(GcSandOrderBooking.this));
                            newRequest.setPCAPLAT(GcSandOrderBooking.this.latitude);
                            newRequest.setPCAPLONG(GcSandOrderBooking.this.longitude);
                            newRequest.setPCAPTUREDBY(Preferences.getIns().getUserID());
                            newRequest.setPCITIZENNAME(GcSandOrderBooking.getConsumerDetails(GcSandOrderBooking.this).getCITIZENNAME());
                            newRequest.setPCONSTID(GcSandOrderBooking.getConstituencyCode(GcSandOrderBooking.this));
                            newRequest.setPCONSUMERUID(GcSandOrderBooking.getConsumerAadhaar(GcSandOrderBooking.this));
                            // Field text is sent as typed, without trimming or validation.
                            newRequest.setPDALTMOBILENO(GcSandOrderBooking.this.etDelMobile.getText().toString());
                            newRequest.setPDELDIST(GcSandOrderBooking.getSelectedDistrictCode(GcSandOrderBooking.this));
                            newRequest.setPDELIVERLOCATON(GcSandOrderBooking.this.tvGeoAddress.getText().toString());
                            newRequest.setPDELLAT(GcSandOrderBooking.this.currentLatitude);
                            newRequest.setPDELLONG(GcSandOrderBooking.this.currentLongitude);
                            newRequest.setPDELMANDAL(GcSandOrderBooking.getSelectedMandalCode(GcSandOrderBooking.this));
                            newRequest.setPDELWARD(GcSandOrderBooking.getSelectedVillageCode(GcSandOrderBooking.this));
                            newRequest.setPDOB(GcSandOrderBooking.getConsumerDetails(GcSandOrderBooking.this).getDOBDT());
                            newRequest.setPDOORNO(GcSandOrderBooking.getConsumerDetails(GcSandOrderBooking.this).getDOORNO());
                            newRequest.setPESTIMATEDHOURS(String.valueOf(GcSandOrderBooking.getTimeInMSeconds(GcSandOrderBooking.this)));
                            newRequest.setPESTIMATEMETERS(String.valueOf(GcSandOrderBooking.getDistInMeters(GcSandOrderBooking.this)));
                            newRequest.setPGENDER(GcSandOrderBooking.getConsumerDetails(GcSandOrderBooking.this).getGENDER());
                            newRequest.setPGSWSDIST(GcSandOrderBooking.getGswsDistrictCode(GcSandOrderBooking.this));
                            newRequest.setPGSWSMANDAL(GcSandOrderBooking.getGswsMandalCode(GcSandOrderBooking.this));
                            newRequest.setPGSWSSEC(GcSandOrderBooking.getGswsCode(GcSandOrderBooking.this));
                            newRequest.setPGSWSTRXID("");
                            newRequest.setPHOUSEHOLDID(GcSandOrderBooking.getConsumerDetails(GcSandOrderBooking.this).getHHID());
                            newRequest.setPIMENOIP(GcSandOrderBooking.this.requestIp);
                            // Address, street and landmark are always joined with two commas, even
                            // when a field is blank. For example, an address of "12-3", an empty
                            // street and a landmark of "Temple" give "12-3,,Temple".
                            newRequest.setPLANDMARK(GcSandOrderBooking.this.etAddress.getText().toString() + "," + GcSandOrderBooking.this.etStreetName.getText().toString() + "," + GcSandOrderBooking.this.etDelLandMark.getText().toString());
                            newRequest.setPMOBILENUM(GcSandOrderBooking.getConsumerMobile(GcSandOrderBooking.this));
                            newRequest.setPPINCODE(GcSandOrderBooking.this.etDelPincode.getText().toString());
                            newRequest.setPPRESENTREQUIREDQUANTITY(GcSandOrderBooking.getSelectedQuantity(GcSandOrderBooking.this));
                            newRequest.setPRESIDENTTYPE(GcSandOrderBooking.getSelectedTypeOfWorkCode(GcSandOrderBooking.this));
                            newRequest.setPRURALURBAN(GcSandOrderBooking.getConsumerDetails(GcSandOrderBooking.this).getRURALURBANFLAG());
                            newRequest.setP_DEL_RU(GcSandOrderBooking.getSelectedROrU(GcSandOrderBooking.this));
                            newRequest.setPSIZEOFCONSTRUCTION(GcSandOrderBooking.this.etSizeOfConstruction.getText().toString());
                            // The source, type, user type and construction type are fixed values
                            // for this screen. The transaction id fields are sent empty.
                            newRequest.setPSOURCE("MOB");
                            newRequest.setPSTOCKYARDID(GcSandOrderBooking.getStockyardCode(GcSandOrderBooking.this));
                            newRequest.setPTRANSACTIONID("");
                            newRequest.setPType("1");
                            newRequest.setPTYPEOFCONSTRUCTION("0");
                            newRequest.setPTYPEOFWORK("");
                            newRequest.setPUSERTYPE("GENERALCONSUMER");

                            GcSandOrderBooking.submitNewSandOrder(GcSandOrderBooking.this, newRequest);
                        }
                    else
                        {
                            NewSandOrderRequest newRequest = new NewSandOrderRequest();
                            newRequest.setPCAPGEO(GcSandOrderBooking.getGeoAddress(GcSandOrderBooking.this));
                            newRequest.setPCAPLAT(GcSandOrderBooking.this.latitude);
                            newRequest.setPCAPLONG(GcSandOrderBooking.this.longitude);
                            newRequest.setPCAPTUREDBY(Preferences.getIns().getUserID());
                            newRequest.setPCITIZENNAME(GcSandOrderBooking.getConsumerDetails(GcSandOrderBooking.this).getCITIZENNAME());
                            newRequest.setPCONSTID(GcSandOrderBooking.getConstituencyCode(GcSandOrderBooking.this));
                            newRequest.setPCONSUMERUID(GcSandOrderBooking.getConsumerAadhaar(GcSandOrderBooking.this));
                            newRequest.setPDALTMOBILENO(GcSandOrderBooking.this.etDelMobile.getText().toString());
                            newRequest.setPDELDIST(GcSandOrderBooking.getSelectedDistrictCode(GcSandOrderBooking.this));
                            newRequest.setPDELIVERLOCATON(GcSandOrderBooking.this.tvGeoAddress.getText().toString());
                            newRequest.setPDELLAT(GcSandOrderBooking.this.currentLatitude);
                            newRequest.setPDELLONG(GcSandOrderBooking.this.currentLongitude);
                            newRequest.setPDELMANDAL(GcSandOrderBooking.getSelectedMandalCode(GcSandOrderBooking.this));
                            newRequest.setPDELWARD(GcSandOrderBooking.getSelectedVillageCode(GcSandOrderBooking.this));
                            newRequest.setPDOB(GcSandOrderBooking.getConsumerDetails(GcSandOrderBooking.this).getDOBDT());
                            newRequest.setPDOORNO(GcSandOrderBooking.getConsumerDetails(GcSandOrderBooking.this).getDOORNO());
                            newRequest.setPESTIMATEDHOURS(String.valueOf(GcSandOrderBooking.getTimeInMSeconds(GcSandOrderBooking.this)));
                            newRequest.setPESTIMATEMETERS(String.valueOf(GcSandOrderBooking.getDistInMeters(GcSandOrderBooking.this)));
                            newRequest.setPGENDER(GcSandOrderBooking.getConsumerDetails(GcSandOrderBooking.this).getGENDER());
                            newRequest.setPGSWSDIST(GcSandOrderBooking.getGswsDistrictCode(GcSandOrderBooking.this));
                            newRequest.setPGSWSMANDAL(GcSandOrderBooking.getGswsMandalCode(GcSandOrderBooking.this));
                            newRequest.setPGSWSSEC(GcSandOrderBooking.getGswsCode(GcSandOrderBooking.this));
                            newRequest.setPGSWSTRXID("");
                            newRequest.setPHOUSEHOLDID(GcSandOrderBooking.getConsumerDetails(GcSandOrderBooking.this).getHHID());
                            newRequest.setPIMENOIP(GcSandOrderBooking.this.requestIp);
                            newRequest.setPLANDMARK(GcSandOrderBooking.this.etAddress.getText().toString() + "," + GcSandOrderBooking.this.etStreetName.getText().toString() + "," + GcSandOrderBooking.this.etDelLandMark.getText().toString());
                            newRequest.setPMOBILENUM(GcSandOrderBooking.getConsumerMobile(GcSandOrderBooking.this));
                            newRequest.setPPINCODE(GcSandOrderBooking.this.etDelPincode.getText().toString());
                            newRequest.setPPRESENTREQUIREDQUANTITY(GcSandOrderBooking.getSelectedQuantity(GcSandOrderBooking.this));
                            newRequest.setPRESIDENTTYPE(GcSandOrderBooking.getSelectedTypeOfWorkCode(GcSandOrderBooking.this));
                            newRequest.setPRURALURBAN(GcSandOrderBooking.getConsumerDetails(GcSandOrderBooking.this).getRURALURBANFLAG());
                            newRequest.setP_DEL_RU(GcSandOrderBooking.getSelectedROrU(GcSandOrderBooking.this));
                            newRequest.setPSIZEOFCONSTRUCTION(GcSandOrderBooking.this.etSizeOfConstruction.getText().toString());
                            newRequest.setPSOURCE("MOB");
                            newRequest.setPSTOCKYARDID(GcSandOrderBooking.getStockyardCode(GcSandOrderBooking.this));
                            newRequest.setPTRANSACTIONID("");
                            newRequest.setPType("1");
                            newRequest.setPTYPEOFCONSTRUCTION("0");
                            newRequest.setPTYPEOFWORK("");
                            newRequest.setPUSERTYPE("GENERALCONSUMER");

                            GcSandOrderBooking.submitNewSandOrder(GcSandOrderBooking.this, newRequest);
                        }
                    }
                    else if (response.code() == 403 || response.code() == 401 || response.code() == 0)
                    {
                        GcSandOrderBooking.handleSessionExpired(GcSandOrderBooking.this);
                    }
                    else
                        {
                        // The error body is read once into a JSONObject and then reused, because
                        // an OkHttp response body can be consumed only once. It is expected to
                        // look like {"error":{"message":...}}. Any other shape only logs, and no
                        // toast is shown.
                        try
                        {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));

                            HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                        }
                        catch (Exception e)
                        {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }
                @Override
                public void onFailure(Call<CurrentTimeResponse> call, Throwable t)
                {
                    // Only a socket timeout is retried, with the same request object. Every other
                    // failure goes to the error reporter with the retry message.
                    if (t instanceof SocketTimeoutException)
                    {
                        GcSandOrderBooking.invokeGetCurrentTime(GcSandOrderBooking.this, request);
                    }
                    else
                        {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this,  R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        }
        else {
            SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }

    }

    //Current Location
    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // getLastLocation can succeed with a null result when the device has no cached fix.
        Task<Location> locationTask = mFusedLocationProviderClient.getLastLocation();

        locationTask.addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                if (task.isSuccessful())
                {
                    GcSandOrderBooking.setLastKnownLocation(GcSandOrderBooking.this, task.getResult());
                    // A null last location requests a single location update below, and this runs
                    // again once it arrives.
                    // Returning here happens before the coordinates are read. Without a geocoder,
                    // latitude and longitude are not updated even when a fix exists.
                    if (!Geocoder.isPresent()) {
                        Toast.makeText(GcSandOrderBooking.this,
                                "No Geo Coder Available", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (GcSandOrderBooking.getLastKnownLocation(GcSandOrderBooking.this) != null) {
                        currentLatLng = new LatLng(GcSandOrderBooking.getLastKnownLocation(GcSandOrderBooking.this).getLatitude(), GcSandOrderBooking.getLastKnownLocation(GcSandOrderBooking.this).getLongitude());
                        // The coordinates are stored as decimal strings before geocoding, so a
                        // later geocoder failure still leaves them set.
                        latitude = String.valueOf(currentLatLng.latitude);
                        longitude = String.valueOf(currentLatLng.longitude);

                        Log.d("Latitude", latitude);
                        Log.d("Longitude", longitude);

                        // Persisting the coordinates lets other screens read the same position.
                        Preferences.getIns().setLatitude("" + latitude);
                        Preferences.getIns().setLongitude("" + longitude);

                        try {
                            // Only one address is requested. An IOException leaves addressList at
                            // its previous value, so the check below may see an older result.
                            addressList = geocoder.getFromLocation(
                                    currentLatLng.latitude, currentLatLng.longitude, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // getFromLocation can return null or an empty list, and only the first
                        // entry is used.
                        if (addressList != null && addressList.size() > 0) {
                            String locality = addressList.get(0).getLocality();
                            String administrativeArea = addressList.get(0).getAdminArea();
                            String country = addressList.get(0).getCountryName();
                            String postalCode = addressList.get(0).getPostalCode();
                            String featureName = addressList.get(0).getFeatureName();


                            // The geo address is stored as "feature,locality,admin
                            // area,country,postal code". Any part the geocoder leaves null becomes
                            // the text "null", as in "A,B,C,D,null".
                            GcSandOrderBooking.setGeoAddress(GcSandOrderBooking.this, featureName + "," + locality + "," + administrativeArea + "," + country
                                    + "," + postalCode);

                            Log.d("Geo_Address", featureName + "," + locality + "," + administrativeArea + "," + country
                                    + "," + postalCode);
                            // The geo address is saved only when geocoding returns at least one
                            // address.
                            Preferences.getIns().setGeoAddress(GcSandOrderBooking.getGeoAddress(GcSandOrderBooking.this));

                        }
                    }
                    else {
                        // This is a high accuracy request, used only while no location is known.
                        final LocationRequest locationRequest = LocationRequestFactory.create(10000L, 5000L, LocationRequest.PRIORITY_HIGH_ACCURACY);

                        GcSandOrderBooking.setLocationCallback(GcSandOrderBooking.this, new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                if (locationResult == null) {
                                    return;
                                }
                                GcSandOrderBooking.setLastKnownLocation(GcSandOrderBooking.this, locationResult.getLastLocation());
                                // The callback removes itself after the first result, so only one
                                // update is stored.
                                GcSandOrderBooking.getFusedLocationProviderClient(GcSandOrderBooking.this).removeLocationUpdates(GcSandOrderBooking.getLocationCallback(GcSandOrderBooking.this));
                                getDeviceLocation();
                            }
                        });
                        // A null Looper delivers results on the calling thread's looper, so this
                        // call needs a thread that has one.
                        GcSandOrderBooking.getFusedLocationProviderClient(GcSandOrderBooking.this).requestLocationUpdates(locationRequest, GcSandOrderBooking.getLocationCallback(GcSandOrderBooking.this), null /* Looper */);
                    }
                }
                else {
                    Toast.makeText(GcSandOrderBooking.this,
                            "unable to get last location", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * This loader fetches encrypted district data, decrypts it with the stored key and shows the
     * list for selection. A timeout reloads it through loadDistricts with the same input.
     */
    private void getDistricts(CommonDropDownInput input) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall apiCall = RestAdapter.createServiceAfterLogin(ApiCall.class);

            Call<DistrictsData> requestCall = apiCall.getDistricts(input);
            requestCall.enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        try {
                            // Decrypt is expected to fill decryptedResponse, which the next step
                            // reads. If it throws, the user is asked to retry.
                            GcSandOrderBooking.this.Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }
                        try {
                            // Re-reading the decrypted text through JSONTokener hands Gson a
                            // re-serialised JSON string. If this parse fails, formattedJson keeps
                            // its earlier value.
                            GcSandOrderBooking.this.formattedJson = new JSONTokener(GcSandOrderBooking.this.decryptedResponse).nextValue().toString();
                            Log.d("Format", GcSandOrderBooking.this.formattedJson);
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                        DistrictsData districtsData = new Gson().fromJson(GcSandOrderBooking.this.formattedJson, DistrictsData.class);
                        // The district service reports success with code "100", unlike the "1"
                        // checked in the current time call. A null or empty code counts as a
                        // failure.
                        if (TextUtils.isEmpty(districtsData.getCode()) || !districtsData.getCode().equalsIgnoreCase("100")) {
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, districtsData.getMessage());
                            // On failure the existing list is cleared in place, so districts from
                            // an earlier load are not offered again. Both paths return without
                            // opening the dialog.
                            if (GcSandOrderBooking.getDistrictsList(GcSandOrderBooking.this) != null && GcSandOrderBooking.getDistrictsList(GcSandOrderBooking.this).size() > 0) {
                                GcSandOrderBooking.getDistrictsList(GcSandOrderBooking.this).clear();
                                return;
                            }
                            return;
                        }
                        GcSandOrderBooking.setDistrictsList(GcSandOrderBooking.this, districtsData.getMasterlist());
                        if (GcSandOrderBooking.getDistrictsList(GcSandOrderBooking.this) != null && GcSandOrderBooking.getDistrictsList(GcSandOrderBooking.this).size() > 0) {
                            // The dialog opens only for a non-empty list. The second argument is 0
                            // here and 10 in the nearby loader.
                            GcSandOrderBooking.openDialogWithList(GcSandOrderBooking.this, 0);
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        GcSandOrderBooking.handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcSandOrderBooking.loadDistricts(GcSandOrderBooking.this, input);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
            // The return skips the offline toast below once the request is queued.
            return;
        }
        SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
    }

    /**
     * This uses the same district endpoint and input type as getDistricts. The result goes into
     * the nearby list, and the dialog opens with 10.
     */
    private void getDistrictsNearBy(CommonDropDownInput input) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall apiCall = RestAdapter.createServiceAfterLogin(ApiCall.class);

            Call<DistrictsData> requestCall = apiCall.getDistricts(input);
            requestCall.enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        try {
                            GcSandOrderBooking.this.Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }
                        try {
                            GcSandOrderBooking.this.formattedJson = new JSONTokener(GcSandOrderBooking.this.decryptedResponse).nextValue().toString();
                            Log.d("Format", GcSandOrderBooking.this.formattedJson);
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                        DistrictsData districtsData = new Gson().fromJson(GcSandOrderBooking.this.formattedJson, DistrictsData.class);
                        if (TextUtils.isEmpty(districtsData.getCode()) || !districtsData.getCode().equalsIgnoreCase("100")) {
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, districtsData.getMessage());
                            // On failure only the nearby list is cleared. The main district list
                            // is left unchanged.
                            if (GcSandOrderBooking.getDistrictsListNearBy(GcSandOrderBooking.this) != null && GcSandOrderBooking.getDistrictsListNearBy(GcSandOrderBooking.this).size() > 0) {
                                GcSandOrderBooking.getDistrictsListNearBy(GcSandOrderBooking.this).clear();
                                return;
                            }
                            return;
                        }
                        GcSandOrderBooking.setDistrictsListNearBy(GcSandOrderBooking.this, districtsData.getMasterlist());
                        if (GcSandOrderBooking.getDistrictsListNearBy(GcSandOrderBooking.this) != null && GcSandOrderBooking.getDistrictsListNearBy(GcSandOrderBooking.this).size() > 0) {
                            GcSandOrderBooking.openDialogWithList(GcSandOrderBooking.this, 10);
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        GcSandOrderBooking.handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout reloads through loadDistrictsNearBy, so the retry fills the
                        // nearby list and not the main one.
                        GcSandOrderBooking.loadDistrictsNearBy(GcSandOrderBooking.this, input);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
            return;
        }
        SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
    }

    /**
     * Requests the delivery price for an order and recomputes the total shown as transport plus
     * handling plus sand cost.
     */
    private void getEstimatedCost(EstimatedCostRequest eReq) {

        // Every request first checks connectivity. When offline, only a toast is shown and no call
        // is made.
        if (HFAUtils.isOnline(activity)) {

            // This call is built with createService, while the other calls here use
            // createServiceAfterLogin.
            Call<EstimatedCostResponse> call = RestAdapter.createService(ApiCall.class).getEstimatedPrice(eReq);
            call.enqueue(new retrofit2.Callback<EstimatedCostResponse>() {
                @Override
                public void onResponse(Call<EstimatedCostResponse> call, Response<EstimatedCostResponse> response) {
                    // Dismissed on every response, though this method never shows the dialog
                    // itself.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        EstimatedCostResponse resp = response.body();
                        Log.d("onResponse() - Response", response.body().toString());

                        // A code of "100", compared ignoring case, means success. The isEmpty
                        // check keeps a null code from reaching equalsIgnoreCase. Any other code
                        // shows the server's message.
                        if (!TextUtils.isEmpty(resp.getCode()) && resp.getCode().equalsIgnoreCase("100")) {
                            // The raw price string and its parsed value are stored separately. The
                            // total below reads the parsed transport amount back, so it must be
                            // set first.
                            setTransportCharge(GcSandOrderBooking.this, resp.getPrice());
                            // The price goes through parseDoubleSafe before display, so the text
                            // is a double's string form, e.g. "500" shows as "500.0".
                            tvDeliveryCharges.setText(String.valueOf(parseDoubleSafe(resp.getPrice())));

                            //Set Transport Amount
                            setTransportAmount(GcSandOrderBooking.this, parseDoubleSafe(resp.getPrice()));

                            // Set Total Amount
                            double sandCost = getSandCost(GcSandOrderBooking.this);
                            // Despite its name, this sum includes the sand cost. Example: handling
                            // 100 plus sand 1500 gives 1600. With a transport amount of 500, the
                            // total stored below is 2100.
                            double totalHandlingCharge = getHandlingCharges(GcSandOrderBooking.this) + sandCost;
                            setTotalAmount(GcSandOrderBooking.this, getTransportAmount(GcSandOrderBooking.this) + totalHandlingCharge);

                            tvTotalCost.setText(String.valueOf(getTotalAmount(GcSandOrderBooking.this)));
                        } else {
                            HFAUtils.showToast(activity, resp.getMessage());
                        }
                    } else {
                        //handle error
                        switch (response.code()) {
                            case 401:
                            case 403:
                            case 0:
                                handleSessionExpired(GcSandOrderBooking.this);
                                break;
                            default:
                                // A missing or differently shaped error body only gets logged, so
                                // the user sees no toast in that case.
                                try {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                        }
                    }
                }

                @Override
                public void onFailure(Call<EstimatedCostResponse> call, Throwable t) {
                    // A socket timeout re-issues the same request object. Any other failure is
                    // reported with the please_retry message.
                    if (t instanceof SocketTimeoutException) {
                        fetchEstimatedCost(GcSandOrderBooking.this, eReq);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            SandOrderBookingToaster.showResourceToast(GcSandOrderBooking.this, R.string.please_check_internet_connection, activity);
        }

    }

    /**
     * Fetches the encrypted general profile and, on success, shows the name, alternate number,
     * sand quantity and vehicle type.
     */
    private void getGeneralProfileDetails(final MastersRequest mReq) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<GeneralDetailsResponse> call = RestAdapter
                    .createServiceAfterLogin(ApiCall.class)
                    .getGeneralProfileDetails(mReq);
            call.enqueue(new retrofit2.Callback<GeneralDetailsResponse>() {
                @Override
                public void onResponse(Call<GeneralDetailsResponse> call, Response<GeneralDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            // The body's data is decrypted with the key from Preferences before
                            // any field of the response is read.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }

                        try {
                            // decryptedResponse and formattedJson are fields shared by all three
                            // decrypting calls, so whichever response arrives last overwrites
                            // them. If decryption throws, the user is asked to retry before this.
                            // The tokenizer reads one JSON value and re-serialises it as text for
                            // Gson.
                            formattedJson = new JSONTokener(decryptedResponse).nextValue().toString();
                            Log.d("Format", formattedJson);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        GeneralDetailsResponse details = new Gson().fromJson(formattedJson, GeneralDetailsResponse.class);

                        if (!TextUtils.isEmpty(details.getCode()) && details.getCode().equalsIgnoreCase("100")) {
                            llGeneralDetails.setVisibility(View.VISIBLE);
                            tvGetAlterNateNumber.setText(details.getDetails().get(0).getAltMobile());
                            tvGetName.setText(details.getDetails().get(0).getUserName());
                            tvGetSandQuantity.setText(details.getDetails().get(0).getSandQuantity());
                            tvGetVehicleType.setText(details.getDetails().get(0).getVehicleType());
                        } else {
                            HFAUtils.showToast(activity, details.getMessage());
                        }
                    } else {
                        //handle error
                        switch (response.code()) {
                            case 401:
                            case 403:
                            case 0:
                                handleSessionExpired(GcSandOrderBooking.this);
                                break;
                            default:
                                try {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GeneralDetailsResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        invokeGetGeneralProfile(GcSandOrderBooking.this, mReq);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(GcSandOrderBooking.this, R.string.please_check_internet_connection, activity);
        }

    }

    /**
     * Fetches the encrypted final order details, fills the final panels and sets up the map route
     * from the two coordinate strings.
     */
    private void getFinalGeneralProfileDetails(final MastersRequest mReq) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<FinalDetails> call = RestAdapter
                    .createServiceAfterLogin(ApiCall.class)
                    .getGeneralFinalProfileDetails(mReq);
            call.enqueue(new retrofit2.Callback<FinalDetails>() {
                @Override
                public void onResponse(Call<FinalDetails> call, Response<FinalDetails> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }

                        try {
                            formattedJson = new JSONTokener(decryptedResponse).nextValue().toString();
                            Log.d("Format", formattedJson);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The parsed details are stored before the code check, so even a non-100
                        // response replaces the stored final details.
                        setFinalDetails(GcSandOrderBooking.this, new Gson().fromJson(formattedJson, FinalDetails.class));

                        if (!TextUtils.isEmpty(getFinalDetails(GcSandOrderBooking.this).getCode())
                                && getFinalDetails(GcSandOrderBooking.this).getCode().equalsIgnoreCase("100")) {
                            // A successful final response swaps the screen: the general panel and
                            // accept row are hidden, and the final panels and the map are shown.
                            llGeneralDetails.setVisibility(View.GONE);
                            llaccept.setVisibility(View.GONE);

                            llFinalGeneralDetails.setVisibility(View.VISIBLE);
                            llFinalStockyardDetails.setVisibility(View.VISIBLE);
                            llmaps.setVisibility(View.VISIBLE);

                            // Only the first entry of the details list is read, here and in the
                            // general-details call. At least one entry is expected on a "100"
                            // code.
                            tvFinalGetName.setText(getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getUserName());
                            tvFinalGetAddress.setText(getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getAddress());
                            tvFinalGetAlterNateNumber.setText(getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getAltMobile());
                            tvFinalGetSandQuantity.setText(getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getSandQuantity());
                            tvFinalGetVehicleType.setText(getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getVehicleType());

                            tvFinalGetDistance.setText(getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getDistance());
                            tvFinalType.setText(getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getStockyardType());
                            tvFinalGetStockyardName.setText(getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getReachName());
                            tvFinalGetSandPrice.setText(getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getSandPrice());
                            tvFinalGetExpecteddateofdelivery.setText(getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getExceptedDod());

                            // The delivery coordinates come as one "lat,lng" string split on the
                            // comma, e.g. "16.51,80.62" gives latitude "16.51" and longitude
                            // "80.62". They become the route origin and are passed to
                            // invokeCompleteAddressDestination, despite the stockyard field names.
                            String latLng = getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getDelLat();
                            String[] parts = latLng.split(",");
                            stockyardLatitude = parts[0];
                            stockyardLongitude = parts[1];
                            setOrigin(GcSandOrderBooking.this, new LatLng(Double.valueOf(stockyardLatitude), Double.valueOf(stockyardLongitude)));
                            Log.d("latlng", latLng);

                            invokeCompleteAddressDestination(GcSandOrderBooking.this, Double.valueOf(stockyardLatitude), Double.valueOf(stockyardLongitude));

                            // The stockyard coordinates use the same "lat,lng" form. They become
                            // the route destination and are passed to invokeCompleteAddressSource.
                            String latLng1 = getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getStockyardLatLong();
                            String[] parts1 = latLng1.split(",");
                            String latitude1 = parts1[0];
                            String longitude1 = parts1[1];
                            setDest(GcSandOrderBooking.this, new LatLng(Double.valueOf(latitude1), Double.valueOf(longitude1)));
                            invokeCompleteAddressSource(GcSandOrderBooking.this, Double.valueOf(latitude1), Double.valueOf(longitude1));

                            // Called last, after both setOrigin and setDest, with "driving" as the
                            // travel mode.
                            invokeBuildRetrofit(GcSandOrderBooking.this, "driving");
                        } else {
                            HFAUtils.showToast(activity, getFinalDetails(GcSandOrderBooking.this).getMessage());
                        }
                    } else {
                        //handle error
                        switch (response.code()) {
                            case 401:
                            case 403:
                            case 0:
                                handleSessionExpired(GcSandOrderBooking.this);
                                break;
                            default:
                                try {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                        }
                    }
                }

                @Override
                public void onFailure(Call<FinalDetails> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        invokeFinalGeneralProfile(GcSandOrderBooking.this, mReq);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(GcSandOrderBooking.this, R.string.please_check_internet_connection, activity);
        }

    }

    /**
     * Fetches the encrypted mandal list and offers it in a selection dialog.
     */
    private void getMandals(MastersRequest mReq) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<MandalsData> call = RestAdapter.createServiceAfterLogin(ApiCall.class).getMandals(mReq);
            call.enqueue(new retrofit2.Callback<MandalsData>() {
                @Override
                public void onResponse(Call<MandalsData> call, Response<MandalsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }

                        try {
                            formattedJson = new JSONTokener(decryptedResponse).nextValue().toString();
                            Log.d("Format", formattedJson);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        MandalsData mandalsData = new Gson().fromJson(formattedJson, MandalsData.class);
                        if (!TextUtils.isEmpty(mandalsData.getCode()) && mandalsData.getCode().equalsIgnoreCase("100")) {
                            // The mandal list is stored first. The selection dialog (list id 2)
                            // opens only when the list is non-null and has at least one entry.
                            setMandalsList(GcSandOrderBooking.this, mandalsData.getMandalli());
                            Log.d("MandalsList_Size", String.valueOf(getMandalsList(GcSandOrderBooking.this).size()));
                            if (getMandalsList(GcSandOrderBooking.this) != null && getMandalsList(GcSandOrderBooking.this).size() > 0)
                                openDialogWithList(GcSandOrderBooking.this, 2);
                        } else {
                            HFAUtils.showToast(activity, mandalsData.getMessage());
                            // On a non-100 code, any previously loaded mandals are cleared so the
                            // old list is not offered again.
                            if (getMandalsList(GcSandOrderBooking.this) != null && getMandalsList(GcSandOrderBooking.this).size() > 0)
                                getMandalsList(GcSandOrderBooking.this).clear();
                        }
                    } else {
                        //handle error
                        switch (response.code()) {
                            case 401:
                            case 403:
                            case 0:
                                handleSessionExpired(GcSandOrderBooking.this);
                                break;
                            default:
                                try {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                        }
                    }
                }

                @Override
                public void onFailure(Call<MandalsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        loadMandals(GcSandOrderBooking.this, mReq);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(GcSandOrderBooking.this, R.string.please_check_internet_connection, activity);
        }

    }

    // The nearby-source and order-check network calls, and how their responses are handled.
    /**
     * Asks the server which order screen applies to this user. The response's id and check values,
     * each "0" or "1", pick the next step: "0"/"0" stays here and loads consumer details, "0"/"1"
     * opens GCDetailsOnlyActivity, and "1" with either check opens GCSecondOrderActivity.
     */
    private void getOrderCheck(OrderCheckRequest orderCheckRequest) {
        if (HFAUtils.isOnline(activity)) {
            RestAdapter.createService(ApiCall.class).getOrderCheck(orderCheckRequest).enqueue(new Callback<OrderCheckResponse>() {
                @Override
                public void onResponse(Call<OrderCheckResponse> call, Response<OrderCheckResponse> response) {
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // The code compares against "100" ignoring case. Any other code, or an
                        // empty one, shows the server's message instead.
                        if (!TextUtils.isEmpty(response.body().getCode()) &&
                                response.body().getCode().equalsIgnoreCase("100")) {

                            if(response.body()!=null)
                            {
                                String getid = response.body().getId();
                                String check = response.body().getCheck();
                                // Only this pair leaves the progress dialog showing and goes on to
                                // the consumer details request. Every other pair closes the dialog
                                // before starting the next activity.
                                if (getid.equalsIgnoreCase("0") && check.equalsIgnoreCase("0")) {
                                    getSupportActionBar().setTitle(getResources().getString(R.string.sand_order));
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                                    ConsumerDetailsRequest consumerDetailsRequest = new ConsumerDetailsRequest();
                                    // The stored user ID is sent as the Aadhaar number, with FTYPE
                                    // "1" and SOURCE "GENERAL_CONSUMER" marking a general consumer
                                    // lookup.
                                    consumerDetailsRequest.setAadhaarno(Preferences.getIns().getUserID());
                                    consumerDetailsRequest.setFTYPE("1");
                                    consumerDetailsRequest.setSOURCE("GENERAL_CONSUMER");
                                    invokeConsumerDetails(GcSandOrderBooking.this, consumerDetailsRequest);
                                }
                                else if (getid.equalsIgnoreCase("0") && check.equalsIgnoreCase("1"))
                                {
                                    SPSProgressDialog.dismissProgressDialog();
                                    startActivity(new Intent(GcSandOrderBooking.this, GCDetailsOnlyActivity.class));
                                }else if (getid.equalsIgnoreCase("1") && check.equalsIgnoreCase("0"))
                                {
                                    SPSProgressDialog.dismissProgressDialog();
                                    startActivity(new Intent(GcSandOrderBooking.this, GCSecondOrderActivity.class));
                                }else if (getid.equalsIgnoreCase("1") && check.equalsIgnoreCase("1"))
                                {
                                    SPSProgressDialog.dismissProgressDialog();
                                    startActivity(new Intent(GcSandOrderBooking.this, GCSecondOrderActivity.class));
                                }


                            }



                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        // 401, 403 and 0 are all handled as an expired session rather than as a
                        // server error.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            SPSProgressDialog.dismissProgressDialog();
                            handleSessionExpired(GcSandOrderBooking.this);
                        } else {
                            try {
                                SPSProgressDialog.dismissProgressDialog();
                                // Non-session HTTP errors expect a body shaped like
                                // {"error":{"message":...}}. If the body has another shape, the
                                // exception is only logged and no toast is shown.
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<OrderCheckResponse> call, Throwable throwable) {
                    // A timeout sends the same request again through invokeOrderCheck, and each
                    // later timeout does the same. Any other failure goes to the error reporter
                    // with the please_retry message.
                    if (throwable instanceof SocketTimeoutException) {
                        invokeOrderCheck(GcSandOrderBooking.this, orderCheckRequest);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, throwable, "onFailure() - Response");
                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * Loads nearby sources for the main list. The response carries an encrypted data field that is
     * decrypted with the stored HSK value, reparsed as JSON and then mapped to NearByResponse.
     */
    private void getNearBy(MastersRequest mastersRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createServiceAfterLogin(ApiCall.class).getNearBy(mastersRequest).enqueue(new Callback<NearByResponse>() {
                @Override
                public void onResponse(Call<NearByResponse> call, Response<NearByResponse> response) {
                    // The dialog is closed before any branch runs, so every outcome of the call,
                    // success or error, leaves it closed.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            // Decrypt's return value is not used here. The next step reads the
                            // decryptedResponse field instead.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        }catch (Exception e){
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }

                        try{
                            formattedJson = new JSONTokener(decryptedResponse).nextValue().toString(); // convert it to object and then back to string
                            Log.d("Format",formattedJson);
                        }catch(JSONException e){
                            e.printStackTrace();
                        }

                        // The outer response body is reused only for its data field. Code, message
                        // and details are all read from this second, decrypted object.
                        NearByResponse nearByResponse = new Gson().fromJson(formattedJson,NearByResponse.class);

                        if (!TextUtils.isEmpty(nearByResponse.getCode()) && nearByResponse.getCode().equalsIgnoreCase("100")) {
                            llDeliveryDetails.setVisibility(View.GONE);
                            llaccept.setVisibility(View.VISIBLE);
                            getDialogSlot(GcSandOrderBooking.this).dismiss();
                            // All three lists are cleared before being refilled, so a repeated
                            // call replaces the previous results instead of appending to them.
                            getNearByList(GcSandOrderBooking.this).clear();
                            getNearByListNew(GcSandOrderBooking.this).clear();
                            getNearByListNewInactive(GcSandOrderBooking.this).clear();
                            populateNearByList(GcSandOrderBooking.this, nearByResponse.getDetails());

                            // Reading the status from getDetails() at index i while taking the
                            // item from getNearByList() at the same index assumes
                            // populateNearByList keeps the order and size of the details.
                            for (int i = 0; i < getNearByList(GcSandOrderBooking.this).size(); i++) {
                                // Sources whose reachDisplayStatus is "1" go to the shown list and
                                // all others go to the inactive list. For example, 5 sources with
                                // 3 marked "1" give an adapter of 3 rows and an inactive list of
                                // 2.
                                if (nearByResponse.getDetails().get(i).getReachDisplayStatus().equalsIgnoreCase("1")) {
                                    getNearByListNew(GcSandOrderBooking.this).add(getNearByList(GcSandOrderBooking.this).get(i));
                                } else {
                                    getNearByListNewInactive(GcSandOrderBooking.this).add(getNearByList(GcSandOrderBooking.this).get(i));
                                }
                            }

                            Log.d("nearByListNew",""+getNearByListNew(GcSandOrderBooking.this).size());

                            // The check uses the full list, but the adapter only receives the
                            // active subset. If no source is marked "1", the view gets an empty
                            // adapter and nodatafound stays unchanged.
                            if (getNearByList(GcSandOrderBooking.this) != null && getNearByList(GcSandOrderBooking.this).size() > 0) {
                                nearByAdapter = new NearByAdapter(GcSandOrderBooking.this,getNearByListNew(GcSandOrderBooking.this));
                                recyclerView.setAdapter(nearByAdapter);
                            }
                        } else {
                            HFAUtils.showToast(activity, nearByResponse.getMessage());
                            nodatafound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            handleSessionExpired(GcSandOrderBooking.this);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<NearByResponse> call, Throwable throwable) {
                    if (throwable instanceof SocketTimeoutException) {
                        invokeGetNearBy(GcSandOrderBooking.this, mastersRequest);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, throwable, "onFailure() - Response");
                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * Calls the same getNearBy endpoint as getNearBy, but fills the Extra lists and
     * extraRecyclerView instead of the main ones. Decryption and parsing follow the same steps.
     */
    private void getNearByExtra(MastersRequest mastersRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createServiceAfterLogin(ApiCall.class).getNearBy(mastersRequest).enqueue(new Callback<NearByResponse>() {
                @Override
                public void onResponse(Call<NearByResponse> call, Response<NearByResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        }catch (Exception e){
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }

                        try{
                            formattedJson = new JSONTokener(decryptedResponse).nextValue().toString(); // convert it to object and then back to string
                            Log.d("Format",formattedJson);
                        }catch(JSONException e){
                            e.printStackTrace();
                        }

                        NearByResponse nearByResponse = new Gson().fromJson(formattedJson,NearByResponse.class);

                        if (!TextUtils.isEmpty(nearByResponse.getCode()) && nearByResponse.getCode().equalsIgnoreCase("100")) {
                            // The extra list and its labels are only made visible on code "100".
                            // The delivery details and accept views are left as they are.
                            llOrderLabelsNearByExtra.setVisibility(View.VISIBLE);
                            extraRecyclerView.setVisibility(View.VISIBLE);
                            getDialogSlot(GcSandOrderBooking.this).dismiss();
                            getNearByListExtra(GcSandOrderBooking.this).clear();
                            getNearByListNewExtra(GcSandOrderBooking.this).clear();
                            getNearByListNewInactiveExtra(GcSandOrderBooking.this).clear();
                            populateNearByListExtra(GcSandOrderBooking.this, nearByResponse.getDetails());

                            // As in getNearBy, the status at index i comes from the response
                            // details, so populateNearByListExtra has to keep the details' order.
                            for (int i = 0; i < getNearByListExtra(GcSandOrderBooking.this).size(); i++) {
                                if (nearByResponse.getDetails().get(i).getReachDisplayStatus().equalsIgnoreCase("1")) {
                                    getNearByListNewExtra(GcSandOrderBooking.this).add(getNearByListExtra(GcSandOrderBooking.this).get(i));
                                } else {
                                    getNearByListNewInactiveExtra(GcSandOrderBooking.this).add(getNearByListExtra(GcSandOrderBooking.this).get(i));
                                }
                            }

                            Log.d("nearByListNew",""+getNearByListNewExtra(GcSandOrderBooking.this).size());

                            if (getNearByListExtra(GcSandOrderBooking.this) != null && getNearByListExtra(GcSandOrderBooking.this).size() > 0) {
                                nearByAdapterExtra = new NearByAdapterExtra(GcSandOrderBooking.this,getNearByListNewExtra(GcSandOrderBooking.this));
                                extraRecyclerView.setAdapter(nearByAdapterExtra);
                            }
                        } else {
                            HFAUtils.showToast(activity, nearByResponse.getMessage());
                            // This is the same nodatafound view the main list uses, so a failure
                            // in either call shows it.
                            nodatafound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            handleSessionExpired(GcSandOrderBooking.this);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<NearByResponse> call, Throwable throwable) {
                    if (throwable instanceof SocketTimeoutException) {
                        // On timeout, the request is sent again through fetchNearByExtra, not
                        // invokeGetNearBy, so the retry fills the Extra lists.
                        fetchNearByExtra(GcSandOrderBooking.this, mastersRequest);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, throwable, "onFailure() - Response");
                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }


    /**
     * Fetches the user's current order and picks which panel to show from the first detail's time,
     * process and cart flags. It also wires the cart buttons to that same order.
     */
    private void getOrderedDetails(CommonDropDownInput commonDropDownInput) {
        // When offline no request is sent and only a toast is shown.
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);

            ApiCall apiCall = RestAdapter.createServiceAfterLogin(ApiCall.class);

            Call<OrderedDetailsResponse> getOrderDetails = apiCall.getOrderedDetails(commonDropDownInput);
            getOrderDetails.enqueue(new Callback<OrderedDetailsResponse>() {
                @Override
                public void onResponse(Call<OrderedDetailsResponse> call, Response<OrderedDetailsResponse> response) {
                    // The progress dialog is dismissed before any branch, so every response path,
                    // success or error, clears it.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        try {
                            // The body's data field is encrypted with the stored HSK value.
                            // Decrypt writes decryptedResponse, which the next step reads, so this
                            // call must come first.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }

                        try {
                            // Parsing with JSONTokener and calling toString re-serialises the
                            // decrypted text into compact JSON before Gson reads it.
                            formattedJson = new JSONTokener(decryptedResponse).nextValue().toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Gson gson = new Gson();
                        // Only "100" counts as success. Any other code shows the server's message
                        // instead.
                        OrderedDetailsResponse orderedDetailsResponse = gson.fromJson(formattedJson, OrderedDetailsResponse.class);
                        if (!TextUtils.isEmpty(orderedDetailsResponse.getCode()) && orderedDetailsResponse.getCode().equalsIgnoreCase("100")) {
                            // The added-to-cart case also shows the order details
                            boolean showSuccessDetails = false;
                            // Only the first entry of details is read, here and in the button
                            // handlers below. Time status "1" with process status "1" is the
                            // bookable state, where the cart flag decides between the validate
                            // form and the cart buttons.
                            if (orderedDetailsResponse.getDetails().get(0).getOrderTimeStatus().equalsIgnoreCase("1")
                                    && orderedDetailsResponse.getDetails().get(0).getStatusForProcess().equalsIgnoreCase("1")) {
                                // An empty or "0" cart flag means nothing is in the cart yet. The
                                // details panel is hidden and the validate form is shown.
                                if (TextUtils.isEmpty(orderedDetailsResponse.getDetails().get(0).getIsAddedToCart()) || orderedDetailsResponse.getDetails().get(0).getIsAddedToCart().equalsIgnoreCase("0")) {
                                    llSuccessDetails.setVisibility(View.GONE);
                                    llValidate.setVisibility(View.VISIBLE);
                                } else if (orderedDetailsResponse.getDetails().get(0).getIsAddedToCart().equalsIgnoreCase("1")) {
                                    // Cart flag "1" shows the remove and pay buttons along with
                                    // the order details.
                                    llBtnADDEDTOCART.setVisibility(View.VISIBLE);
                                    showSuccessDetails = true;
                                }
                            } else if (orderedDetailsResponse.getDetails().get(0).getOrderTimeStatus().equalsIgnoreCase("0")
                                    && orderedDetailsResponse.getDetails().get(0).getStatusForProcess().equalsIgnoreCase("1")) {
                                // Time status "0" with process status "1" shows the service dialog
                                // instead of any order panel. Its text and image come from shared
                                // values.
                                openServiceDialog(GcSandOrderBooking.this);
                                alertText.setText(getCommonMessage(GcSandOrderBooking.this));
                                String imageUrl = getImageUrl(GcSandOrderBooking.this);
                                // The image arrives as Base64 text. If the bytes are not a
                                // decodable image, BitmapFactory returns null and the ImageView is
                                // left empty.
                                byte[] decodedString = Base64.decode(imageUrl, Base64.DEFAULT);
                                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                imageView.setImageBitmap(decodedByte);

                            } else if(((orderedDetailsResponse.getDetails().get(0).getOrderTimeStatus().equalsIgnoreCase("0")
                                    && orderedDetailsResponse.getDetails().get(0).getStatusForProcess().equalsIgnoreCase("0"))
                                    || (orderedDetailsResponse.getDetails().get(0).getOrderTimeStatus().equalsIgnoreCase("1")
                                    && orderedDetailsResponse.getDetails().get(0).getStatusForProcess().equalsIgnoreCase("0")
                                    && orderedDetailsResponse.getDetails().get(0).getIsAddedToCart().equalsIgnoreCase("0")))) {
                                // Details are shown for time "0" with process "0", and for time
                                // "1" with process "0" and cart flag "0". Other flag combinations
                                // change no panel.
                                showSuccessDetails = true;
                            }
                            // Every details field comes from the same first detail entry.
                            if (showSuccessDetails) {
                                llSuccessDetails.setVisibility(View.VISIBLE);
                                tvSuccessName.setText(orderedDetailsResponse.getDetails().get(0).getUserName());
                                tvSuccessOrderId.setText(orderedDetailsResponse.getDetails().get(0).getOrderId());
                                tvSuccessMobileNumber.setText(orderedDetailsResponse.getDetails().get(0).getMobileNumber());
                                tvSuccessAddress.setText(orderedDetailsResponse.getDetails().get(0).getAddress());
                                tvSuccessDeliveryAddress.setText(orderedDetailsResponse.getDetails().get(0).getLatLong());
                                tvSuccessStockyard.setText(orderedDetailsResponse.getDetails().get(0).getStockyardName());
                                tvSuccessStockyardAddress.setText(orderedDetailsResponse.getDetails().get(0).getStockyardAddress());
                                tvSuccessTransactionId.setText(orderedDetailsResponse.getDetails().get(0).getPaymentTransactionId());
                                tvSuccessDate.setText(orderedDetailsResponse.getDetails().get(0).getOrderDate());
                                tvSuccessBookedQuantity.setText(orderedDetailsResponse.getDetails().get(0).getSandQuantity());
                                tvSuccessVehicleType.setText(orderedDetailsResponse.getDetails().get(0).getVehicleType());
                                tvSuccessTotalPrice.setText(orderedDetailsResponse.getDetails().get(0).getTotalPrice());
                                tvSuccessPaymentStatus.setText(orderedDetailsResponse.getDetails().get(0).getPaymentStatusMessage());
                                tvSuccessNextBooking.setText(orderedDetailsResponse.getDetails().get(0).getOrderChekMessage());
                            }
                            // Both button listeners are attached whatever panel was chosen. They
                            // capture this response, so a click acts on the order fetched here.
                            btnRemoveFromCart.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Remove-from-cart request: type "126", app version "1.9",
                                    // activity "SandBooking".
                                    CommonDropDownInput commonDropDownInput = CommonDropDownInputFactory.create("126",
                                            "1.9", "SandBooking");
                                    com.ap.sand.activities.bulk.CommonDropDownInputGeoSetter.setGeoAddress(commonDropDownInput);
                                    commonDropDownInput.setRequestip(requestIp);
                                    commonDropDownInput.setHskvalue("");
                                    commonDropDownInput.setLatitude(latitude);
                                    DropDownInputPopulator.populateDropDownInput(commonDropDownInput,longitude,"","mob","W");
                                    commonDropDownInput.setMobilemodel("");
                                    // Input01 carries the user ID and Input02 the order ID. Inputs
                                    // 03 to 40 are sent as empty strings.
                                    commonDropDownInput.setInput01(Preferences.getIns().getUserID());
                                    commonDropDownInput.setInput02(orderedDetailsResponse.getDetails().get(0).getOrderId());
                                    commonDropDownInput.setInput03("");
                                    commonDropDownInput.setInput04("");
                                    commonDropDownInput.setInput05("");
                                    commonDropDownInput.setInput06("");
                                    commonDropDownInput.setInput07("");
                                    commonDropDownInput.setInput08("");
                                    commonDropDownInput.setInput09("");
                                    commonDropDownInput.setInput10("");
                                    commonDropDownInput.setInput11("");
                                    commonDropDownInput.setInput12("");
                                    commonDropDownInput.setInput13("");
                                    commonDropDownInput.setInput14("");
                                    commonDropDownInput.setInput15("");
                                    commonDropDownInput.setInput16("");
                                    commonDropDownInput.setInput17("");
                                    commonDropDownInput.setInput18("");
                                    commonDropDownInput.setInput19("");
                                    commonDropDownInput.setInput20("");
                                    commonDropDownInput.setInput21("");
                                    commonDropDownInput.setInput22("");
                                    commonDropDownInput.setInput23("");
                                    commonDropDownInput.setInput24("");
                                    commonDropDownInput.setInput25("");
                                    commonDropDownInput.setInput26("");
                                    commonDropDownInput.setInput27("");
                                    commonDropDownInput.setInput28("");
                                    commonDropDownInput.setInput29("");
                                    commonDropDownInput.setInput30("");
                                    commonDropDownInput.setInput31("");
                                    commonDropDownInput.setInput32("");
                                    commonDropDownInput.setInput33("");
                                    commonDropDownInput.setInput34("");
                                    commonDropDownInput.setInput35("");
                                    commonDropDownInput.setInput36("");
                                    commonDropDownInput.setInput37("");
                                    commonDropDownInput.setInput38("");
                                    commonDropDownInput.setInput39("");
                                    commonDropDownInput.setInput40("");
                                    // The plain request is logged as JSON and then encrypted,
                                    // never sent as is.
                                    String data = new Gson().toJson(commonDropDownInput);
                                    Log.d("data1", data);
                                    try {
                                        // Encrypt sets clientKey, which is read two lines below.
                                        // If encryption throws, the exception is printed and
                                        // whatever clientKey already holds is sent.
                                        Encrypt(data, Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Only the encrypted payload goes over the wire, wrapped in a
                                    // fresh object whose sole field is clientkey.
                                    CommonDropDownInput commonDropDownInput1 = new CommonDropDownInput();
                                    commonDropDownInput1.setClientkey(clientKey);
                                    invokeRemoveFromCart(GcSandOrderBooking.this, commonDropDownInput1);
                                }
                            });
                            btnMakePaymentAddedToCart.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The order's ID, prices, quantity, vehicle type and distance
                                    // are stored in Preferences before the payment request is
                                    // built.
                                    Preferences.getIns().setOrderId(orderedDetailsResponse.getDetails().get(0).getOrderId());
                                    Preferences.getIns().setTransportPrice(orderedDetailsResponse.getDetails().get(0).getTransportPrice());
                                    Preferences.getIns().setSandPrice(orderedDetailsResponse.getDetails().get(0).getSandPrice());
                                    Preferences.getIns().setQuantity(orderedDetailsResponse.getDetails().get(0).getSandQuantity());
                                    Preferences.getIns().setVehicleType(orderedDetailsResponse.getDetails().get(0).getVehicleType());
                                    Preferences.getIns().setDistance(orderedDetailsResponse.getDetails().get(0).getDistance());
                                    MastersRequest mastersRequest = new MastersRequest();
                                    // Payment request: type "120", with the same version and
                                    // activity as the remove request.
                                    mastersRequest.setTypeid("120");
                                    mastersRequest.setAppbrover("1.9");
                                    mastersRequest.setActivity("SandBooking");
                                    MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                                    mastersRequest.setRequestip(requestIp);
                                    mastersRequest.setHskvalue("");
                                    mastersRequest.setLatitude(latitude);
                                    MastersRequestPopulator.populateMastersRequest(mastersRequest,longitude,"","mob","W");
                                    mastersRequest.setMobilemodel("");

                                    // Only Input01 carries a value, the order ID. Inputs 02 to 40
                                    // are empty.
                                    mastersRequest.setInput01(orderedDetailsResponse.getDetails().get(0).getOrderId());
                                    mastersRequest.setInput02("");
                                    mastersRequest.setInput03("");
                                    mastersRequest.setInput04("");
                                    mastersRequest.setInput05("");
                                    mastersRequest.setInput06("");
                                    mastersRequest.setInput07("");
                                    mastersRequest.setInput08("");
                                    mastersRequest.setInput09("");
                                    mastersRequest.setInput10("");
                                    mastersRequest.setInput11("");
                                    mastersRequest.setInput12("");
                                    mastersRequest.setInput13("");
                                    mastersRequest.setInput14("");
                                    mastersRequest.setInput15("");
                                    mastersRequest.setInput16("");
                                    mastersRequest.setInput17("");
                                    mastersRequest.setInput18("");
                                    mastersRequest.setInput19("");
                                    mastersRequest.setInput20("");
                                    mastersRequest.setInput21("");
                                    mastersRequest.setInput22("");
                                    mastersRequest.setInput23("");
                                    mastersRequest.setInput24("");
                                    mastersRequest.setInput25("");
                                    mastersRequest.setInput26("");
                                    mastersRequest.setInput27("");
                                    mastersRequest.setInput28("");
                                    mastersRequest.setInput29("");
                                    mastersRequest.setInput30("");
                                    mastersRequest.setInput31("");
                                    mastersRequest.setInput32("");
                                    mastersRequest.setInput33("");
                                    mastersRequest.setInput34("");
                                    mastersRequest.setInput35("");
                                    mastersRequest.setInput36("");
                                    mastersRequest.setInput37("");
                                    mastersRequest.setInput38("");
                                    mastersRequest.setInput39("");
                                    mastersRequest.setInput40("");
                                    String data = new Gson().toJson(mastersRequest);
                                    Log.d("data1", data);
                                    try {
                                        Encrypt(data, Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // As with the remove request, only the clientkey wrapper is
                                    // sent.
                                    MastersRequest mastersRequest1 = new MastersRequest();
                                    mastersRequest1.setClientkey(clientKey);
                                    submitGeoAddress(GcSandOrderBooking.this, mastersRequest1);
                                    // The slot dialog is cancelled right after the payment request
                                    // is enqueued, without waiting for its result.
                                    getDialogSlot(GcSandOrderBooking.this).cancel();
                                }
                            });

                        } else {
                            // Non-"100" codes surface the server message as a toast.
                            HFAUtils.showToast(activity, orderedDetailsResponse.getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        // HTTP 401 and 403 are treated as an expired session, and so is 0.
                        handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        try {
                            // Other HTTP errors are expected to carry {"error":{"message":...}}.
                            // If the body is missing or shaped differently, the problem is only
                            // logged and no toast appears.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception ex) {
                            Log.d("Server_Error_Exception", ex.getMessage());

                        }
                    }
                }

                @Override
                public void onFailure(Call<OrderedDetailsResponse> call, Throwable e) {
                    // A socket timeout retries through fetchOrderedDetails with the same input.
                    // Other failures go to the error reporter with a "please retry" message.
                    if (e instanceof SocketTimeoutException) {
                        fetchOrderedDetails(GcSandOrderBooking.this, commonDropDownInput);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, e,
                                "onFailure() - Response");
                    }
                }
            });
        } else {
            // The offline toast is shown from this activity using a string resource.
            SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    //Invoke the Quantity Loads API
    private void getQuantityLoads(QuantityLoadRequest quantityLoadRequest) {
        // Fetches the available sand quantities and opens the picker dialog when at least one is
        // returned. Offline, it only shows a toast.
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            // This call uses createService rather than createServiceAfterLogin, unlike the order
            // details request, and its response is read as plain JSON with no Decrypt step.
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            Call<QuntityLoadResponse> quantityLoadsCall = apiCall.getQuantityLoads(quantityLoadRequest);
            quantityLoadsCall.enqueue(new Callback<QuntityLoadResponse>() {
                @Override
                public void onResponse(Call<QuntityLoadResponse> call, Response<QuntityLoadResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // Only code "100" counts as success. Otherwise the server message is
                        // toasted.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // The list is stored before it is checked, so a null or empty result
                            // still replaces any list stored earlier.
                            setQuantitiesLoadList(GcSandOrderBooking.this, response.body().getQuantities());
                            if (getQuantitiesLoadList(GcSandOrderBooking.this) != null && getQuantitiesLoadList(GcSandOrderBooking.this).size() > 0) {
                                // The dialog opens only for a non-empty list; null and empty both
                                // show "Quantities Not Available". The 5 selects which list dialog
                                // openDialogWithList shows.
                                openDialogWithList(GcSandOrderBooking.this, 5);
                            } else {
                                HFAUtils.showToast(activity, "Quantities Not Available");
                            }
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }

                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        // HTTP 401, 403 and 0 end the session, the same as for order details.
                        handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception ex) {
                            Log.d("Server_Error_Exception", ex.getMessage());

                        }
                    }
                }

                @Override
                public void onFailure(Call<QuntityLoadResponse> call, Throwable e) {
                    // A socket timeout retries with the same request through
                    // invokeGetQuantityLoads. Other failures are reported.
                    if (e instanceof SocketTimeoutException) {
                        invokeGetQuantityLoads(GcSandOrderBooking.this, quantityLoadRequest);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, e,
                                "onFailure() - Response");
                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * The progress dialog opens before the call and closes at the start of onResponse. A timeout
     * hands the same request back to invokeGetVillages instead of reporting an error; any other failure
     * goes to the error reporter.
     */
    private void getVillages(MastersRequest villagesRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createServiceAfterLogin(ApiCall.class).getVillages(villagesRequest).enqueue(new Callback<VillagesData>() {
                public void onFailure(Call<VillagesData> call, Throwable e) {
                    if (e instanceof SocketTimeoutException) {
                        GcSandOrderBooking.invokeGetVillages(GcSandOrderBooking.this, villagesRequest);
                        return;
                    }
                    SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, GcSandOrderBooking.this.activity, e, "onFailure() - Response");
                }

                public void onResponse(Call<VillagesData> call, Response<VillagesData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        android.util.Log.d("onResponse() - Response", response.body().toString());
                        android.util.Log.d("onResponse() - Response", response.body().toString());
                        try {
                            // The decrypted payload is not returned here. The next step reads
                            // decryptedResponse, so this call must stay before it.
                            GcSandOrderBooking.this.Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }
                        try {
                            // nextValue() unwraps one JSON layer. A string literal such as
                            // "\"{\\\"code\\\":\\\"100\\\"}\"" yields the inner text
                            // {"code":"100"}, and an object is re-serialized by toString(). Either
                            // way, consumerAddress ends up holding object JSON for Gson.
                            GcSandOrderBooking.this.consumerAddress = new JSONTokener(GcSandOrderBooking.this.decryptedResponse).nextValue().toString();
                            android.util.Log.d("Format", GcSandOrderBooking.this.consumerAddress);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        VillagesData villagesData = new Gson().fromJson(GcSandOrderBooking.this.consumerAddress, VillagesData.class);
                        // Only code "100", compared without case, counts as success. A missing or
                        // empty code takes the failure path.
                        if (TextUtils.isEmpty(villagesData.getCode()) || !villagesData.getCode().equalsIgnoreCase("100")) {
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, villagesData.getMessage());
                            // On failure, previously loaded villages are cleared so the dialog
                            // cannot offer entries from an earlier request.
                            if (GcSandOrderBooking.getVillagesList(GcSandOrderBooking.this) != null && GcSandOrderBooking.getVillagesList(GcSandOrderBooking.this).size() > 0) {
                                GcSandOrderBooking.getVillagesList(GcSandOrderBooking.this).clear();
                                return;
                            }
                            return;
                        }
                        GcSandOrderBooking.setVillagesList(GcSandOrderBooking.this, villagesData.getPanchyatli());
                        // The list dialog opens only when at least one village came back. An empty
                        // result changes the stored list but shows nothing.
                        if (GcSandOrderBooking.getVillagesList(GcSandOrderBooking.this) != null && GcSandOrderBooking.getVillagesList(GcSandOrderBooking.this).size() > 0) {
                            GcSandOrderBooking.openDialogWithList(GcSandOrderBooking.this, 3);
                        }
                        android.util.Log.d("VillagesList_Size", String.valueOf(GcSandOrderBooking.getVillagesList(GcSandOrderBooking.this).size()));
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        GcSandOrderBooking.handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        try {
                            // Server errors are expected as {"error":{"message":...}}. Any other
                            // body, or a missing message, is only logged, and the user sees no
                            // toast.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            android.util.Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e2) {
                            android.util.Log.d("Server_Error_Exception", e2.getMessage());
                        }
                    }
                }
            });
            return;
        }
        SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, this.activity);
    }

    /**
     * Same request flow as getVillages. A timeout re-issues the same input through loadDistricts.
     */
    private void getSandQuantity(CommonDropDownInput sandQunatityInput) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createServiceAfterLogin(ApiCall.class).getSandQuantity(sandQunatityInput).enqueue(new Callback<SandQuantityResponse>() {
                public void onFailure(Call<SandQuantityResponse> call, Throwable e) {
                    if (e instanceof SocketTimeoutException) {
                        GcSandOrderBooking.loadDistricts(GcSandOrderBooking.this, sandQunatityInput);
                        return;
                    }
                    SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, GcSandOrderBooking.this.activity, e, "onFailure() - Response");
                }

                public void onResponse(Call<SandQuantityResponse> call, Response<SandQuantityResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        try {
                            GcSandOrderBooking.this.Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }
                        try {
                            GcSandOrderBooking.this.consumerAddress = new JSONTokener(GcSandOrderBooking.this.decryptedResponse).nextValue().toString();
                            android.util.Log.d("Format", GcSandOrderBooking.this.consumerAddress);
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                        SandQuantityResponse sandQuantityResponse = new Gson().fromJson(GcSandOrderBooking.this.consumerAddress, SandQuantityResponse.class);
                        // On success the quantities replace the stored list, and the list dialog
                        // opens only when the list is non-empty. On any other code, the stale list
                        // is cleared.
                        if (!TextUtils.isEmpty(sandQuantityResponse.getCode()) && sandQuantityResponse.getCode().equalsIgnoreCase("100")) {
                            GcSandOrderBooking.setSandQuantityList(GcSandOrderBooking.this, sandQuantityResponse.getDetails());
                            if (GcSandOrderBooking.getSandQuantityList(GcSandOrderBooking.this) != null && GcSandOrderBooking.getSandQuantityList(GcSandOrderBooking.this).size() > 0) {
                                GcSandOrderBooking.openDialogWithList(GcSandOrderBooking.this, 7);
                            }
                        } else {
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, sandQuantityResponse.getMessage());
                            if (GcSandOrderBooking.getSandQuantityList(GcSandOrderBooking.this) != null && GcSandOrderBooking.getSandQuantityList(GcSandOrderBooking.this).size() > 0) {
                                GcSandOrderBooking.getSandQuantityList(GcSandOrderBooking.this).clear();
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        GcSandOrderBooking.handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            android.util.Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e3) {
                            android.util.Log.d("Server_Error_Exception", e3.getMessage());
                        }
                    }
                }
            });
            return;
        }
        SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, this.activity);
    }

    /**
     * Same decrypt-then-parse flow. A timeout re-issues the same input through loadDistricts.
     */
    private void getVehicleDetails(CommonDropDownInput sandQunatityInput) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createServiceAfterLogin(ApiCall.class).getVehicleDetails(sandQunatityInput).enqueue(new Callback<VehicleDetailsResponse>() {
                public void onFailure(Call<VehicleDetailsResponse> call, Throwable e) {
                    if (e instanceof SocketTimeoutException) {
                        GcSandOrderBooking.loadDistricts(GcSandOrderBooking.this, sandQunatityInput);
                        return;
                    }
                    SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, GcSandOrderBooking.this.activity, e, "onFailure() - Response");
                }

                public void onResponse(Call<VehicleDetailsResponse> call, Response<VehicleDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        try {
                            GcSandOrderBooking.this.Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }
                        try {
                            GcSandOrderBooking.this.consumerAddress = new JSONTokener(GcSandOrderBooking.this.decryptedResponse).nextValue().toString();
                            android.util.Log.d("Format", GcSandOrderBooking.this.consumerAddress);
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                        VehicleDetailsResponse detailsResponse = new Gson().fromJson(GcSandOrderBooking.this.consumerAddress, VehicleDetailsResponse.class);
                        if (!TextUtils.isEmpty(detailsResponse.getCode()) && detailsResponse.getCode().equalsIgnoreCase("100")) {
                            GcSandOrderBooking.setVehiclesList(GcSandOrderBooking.this, detailsResponse.getDetails());
                            // The first vehicle returned is selected automatically, and its id is
                            // stored through setSelectedVehicleWeight. The field is then disabled
                            // and made unfocusable so the user cannot pick another.
                            if (GcSandOrderBooking.getVehiclesList(GcSandOrderBooking.this) != null && GcSandOrderBooking.getVehiclesList(GcSandOrderBooking.this).size() > 0) {
                                GcSandOrderBooking.setSelectedVehicleWeight(GcSandOrderBooking.this, String.valueOf(GcSandOrderBooking.getVehiclesList(GcSandOrderBooking.this).get(0).getVehicleId()));
                                GcSandOrderBooking.this.tvVehicleType.setText(GcSandOrderBooking.getVehiclesList(GcSandOrderBooking.this).get(0).getVehicleType());
                                GcSandOrderBooking.this.tvVehicleType.setEnabled(false);
                                GcSandOrderBooking.this.tvVehicleType.setFocusable(false);
                            }
                        } else {
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, detailsResponse.getMessage());
                            if (GcSandOrderBooking.getVehiclesList(GcSandOrderBooking.this) != null && GcSandOrderBooking.getVehiclesList(GcSandOrderBooking.this).size() > 0) {
                                GcSandOrderBooking.getVehiclesList(GcSandOrderBooking.this).clear();
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        GcSandOrderBooking.handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            android.util.Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e3) {
                            android.util.Log.d("Server_Error_Exception", e3.getMessage());
                        }
                    }
                }
            });
            return;
        }
        SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, this.activity);
    }

    /**
     * This method shows no progress dialog of its own, yet it dismisses one on every branch except
     * success. On success the dialog stays open because the estimated-cost request is chained
     * straight after.
     */
    private void getStockyardDetails(SandCostsRequest sandCostsRequest) {
        if (HFAUtils.isOnline(activity)) {
            // Uses createService, not createServiceAfterLogin, and the body is read directly
            // without Decrypt.
            RestAdapter.createService(ApiCall.class).getStockyardPrices(sandCostsRequest).enqueue(new Callback<SandCostResponse>() {
                public void onFailure(Call<SandCostResponse> call, Throwable e) {
                    if (e instanceof SocketTimeoutException) {
                        GcSandOrderBooking.fetchStockyardDetails(GcSandOrderBooking.this, sandCostsRequest);
                        return;
                    }
                    SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, GcSandOrderBooking.this.activity, e, "onFailure() - Response");
                }

                public void onResponse(Call<SandCostResponse> call, Response<SandCostResponse> response) {
                    if (response.isSuccessful()) {
                        android.util.Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            GcSandOrderBooking.setStockyardsDetailsList(GcSandOrderBooking.this, response.body().getTblStockyardMasterPriceli());
                            if (GcSandOrderBooking.getStockyardsDetailsList(GcSandOrderBooking.this) != null && GcSandOrderBooking.getStockyardsDetailsList(GcSandOrderBooking.this).size() > 0) {
                                // Only the first stockyard entry is used for pricing.
                                if (!TextUtils.isEmpty("" + GcSandOrderBooking.getStockyardsDetailsList(GcSandOrderBooking.this).get(0).getSANDPRICE())) {
                                    // Cost is the unit price times the selected quantity. For
                                    // example, a price of 375 with quantity "20" gives 7500.
                                    GcSandOrderBooking.setSandCost(GcSandOrderBooking.this, GcSandOrderBooking.getStockyardsDetailsList(GcSandOrderBooking.this).get(0).getSANDPRICE() * GcSandOrderBooking.this.parseDoubleSafe(GcSandOrderBooking.getSelectedQuantity(GcSandOrderBooking.this)));
                                    GcSandOrderBooking.this.tvSandCost.setText(String.valueOf(GcSandOrderBooking.getSandCost(GcSandOrderBooking.this)));
                                } else {
                                    GcSandOrderBooking.this.tvSandCost.setText("NA");
                                }
                                if (!TextUtils.isEmpty("" + GcSandOrderBooking.getStockyardsDetailsList(GcSandOrderBooking.this).get(0).getDEPOTRANSPORT())) {
                                    // Handling charges follow the same rule, using DEPOTRANSPORT
                                    // as the per-unit rate.
                                    GcSandOrderBooking.setHandlingCharges(GcSandOrderBooking.this, GcSandOrderBooking.getStockyardsDetailsList(GcSandOrderBooking.this).get(0).getDEPOTRANSPORT() * GcSandOrderBooking.this.parseDoubleSafe(GcSandOrderBooking.getSelectedQuantity(GcSandOrderBooking.this)));
                                    GcSandOrderBooking.this.tvHandlingCharges.setText(String.valueOf(GcSandOrderBooking.getHandlingCharges(GcSandOrderBooking.this)));
                                } else {
                                    GcSandOrderBooking.this.tvHandlingCharges.setText("NA");
                                }
                            }
                            // The estimated-cost request is sent whenever the code is "100", even
                            // when no stockyard entries came back and the cost fields were left
                            // untouched.
                            EstimatedCostRequest estimatedCostRequest = new EstimatedCostRequest();
                            estimatedCostRequest.setPCONSUMERMOBILE(Preferences.getIns().getUserID());
                            // Distance is sent as text from getDistInMeters, and quantity as the
                            // selected text unchanged.
                            estimatedCostRequest.setPDISTANCE(String.valueOf(GcSandOrderBooking.getDistInMeters(GcSandOrderBooking.this)));
                            estimatedCostRequest.setPQUANTITY(GcSandOrderBooking.getSelectedQuantity(GcSandOrderBooking.this));
                            estimatedCostRequest.setP_DISTRICT(GcSandOrderBooking.getSelectedDistrictCode(GcSandOrderBooking.this));
                            // P_TRIPS is filled from the selected mandal code.
                            estimatedCostRequest.setP_TRIPS(GcSandOrderBooking.getSelectedMandalCode(GcSandOrderBooking.this));
                            estimatedCostRequest.setPTYPE("5");
                            GcSandOrderBooking.fetchEstimatedCost(GcSandOrderBooking.this, estimatedCostRequest);
                        } else {
                            // The chain stops here, so the dialog must be closed on this branch.
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, response.body().getMessage());
                            if (GcSandOrderBooking.getStockyardsDetailsList(GcSandOrderBooking.this) != null && GcSandOrderBooking.getStockyardsDetailsList(GcSandOrderBooking.this).size() > 0) {
                                GcSandOrderBooking.getStockyardsDetailsList(GcSandOrderBooking.this).clear();
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        SPSProgressDialog.dismissProgressDialog();
                        GcSandOrderBooking.handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        try {
                            SPSProgressDialog.dismissProgressDialog();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            android.util.Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e2) {
                            android.util.Log.d("Server_Error_Exception", e2.getMessage());
                        }
                    }
                }
            });
            return;
        }
        SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, this.activity);
    }

    /**
     * Shows a progress dialog but does not dismiss it on success, leaving it for whatever uses
     * dest next. Every other response branch dismisses it.
     */
    private void getStockyardLatLngs(StockyardLatLongsRequest stockyardLatLongsRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getNewStockyards(stockyardLatLongsRequest).enqueue(new Callback<StockyardLatLongsResponse>() {
                public void onFailure(Call<StockyardLatLongsResponse> call, Throwable e) {
                    if (e instanceof SocketTimeoutException) {
                        GcSandOrderBooking.invokeStockyardLatLngs(GcSandOrderBooking.this, stockyardLatLongsRequest);
                        return;
                    }
                    SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, GcSandOrderBooking.this.activity, e, "onFailure() - Response");
                }

                public void onResponse(Call<StockyardLatLongsResponse> call, Response<StockyardLatLongsResponse> response) {
                    if (response.isSuccessful()) {
                        android.util.Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            GcSandOrderBooking.setStockyardLatitude(GcSandOrderBooking.this, response.body().getSTOCKYARDLAT());
                            GcSandOrderBooking.setStockyardLongitude(GcSandOrderBooking.this, response.body().getSTOCKYARDLONG());
                            // Both coordinates must be numeric text. Double.valueOf throws on
                            // anything else, and that exception would escape this callback.
                            GcSandOrderBooking.setDest(GcSandOrderBooking.this, new LatLng(Double.valueOf(GcSandOrderBooking.getStockyardLatitude(GcSandOrderBooking.this)).doubleValue(), Double.valueOf(GcSandOrderBooking.getStockyardLongitude(GcSandOrderBooking.this)).doubleValue()));
                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, response.body().getMessage());
                            // On failure, the stored coordinates are reset and dest is set to null
                            // so no earlier stockyard is reused. 8 is View.GONE, which hides the
                            // payment button until a later successful lookup.
                            GcSandOrderBooking.setStockyardLatitude(GcSandOrderBooking.this, "");
                            GcSandOrderBooking.setStockyardLongitude(GcSandOrderBooking.this, "");
                            GcSandOrderBooking.setDest(GcSandOrderBooking.this, null);
                            GcSandOrderBooking.this.btnMakePayment.setVisibility(View.GONE);
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        SPSProgressDialog.dismissProgressDialog();
                        GcSandOrderBooking.handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        try {
                            SPSProgressDialog.dismissProgressDialog();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            android.util.Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(GcSandOrderBooking.this.activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e2) {
                            android.util.Log.d("Server_Error_Exception", e2.getMessage());
                        }
                    }
                }
            });
            return;
        }
        SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, this.activity);
    }

    /**
     * viewID must belong to the current layout, because findViewById returns null otherwise.
     * Asking the parent to focus the view makes a scrolling parent bring it on screen.
     */
    private void getTargetView(int viewID) {
        View yourTargetView = findViewById(viewID);
        yourTargetView.getParent().requestChildFocus(yourTargetView, yourTargetView);
    }

    // Item-click handlers of the list dialog
    public static void onRuralOrUrbanItemSelected(GcSandOrderBooking booking, AdapterView parent, View view, int position, long id) {
        booking.handleRuralOrUrbanSelected(parent, view, position, id);
    }

    /**
     * The static accessors take the instance explicitly, so anonymous callbacks and helper classes
     * can reach private state and methods.
     */
    public static List getDistrictsList(GcSandOrderBooking booking) {
        return booking.districtsList;
    }

    public static void submitNewSandOrder(GcSandOrderBooking booking, NewSandOrderRequest request) {
        booking.bookNewSandOrder(request);
    }

    public static void onVillageItemSelected(GcSandOrderBooking booking, AdapterView parent, View view, int position, long id) {
        booking.handleVillageSelected(parent, view, position, id);
    }

    /**
     * Returns the same list it stores, so callers can chain on it. Passing null makes
     * getDistrictsList return null.
     */
    public static List setDistrictsList(GcSandOrderBooking booking, List districtsList) {
        booking.districtsList = districtsList;
        return districtsList;
    }

    public static Location getLastKnownLocation(GcSandOrderBooking booking) {
        return booking.mLastKnownLocation;
    }

    public static void invokeGetGeneralProfile(GcSandOrderBooking booking, MastersRequest request) {
        booking.getGeneralProfileDetails(request);
    }

    public static void invokeFinalGeneralProfile(GcSandOrderBooking booking, MastersRequest request) {
        booking.getFinalGeneralProfileDetails(request);
    }

    public static void fetchEstimatedCost(GcSandOrderBooking booking, EstimatedCostRequest request) {
        booking.getEstimatedCost(request);
    }

    public static FinalDetails getFinalDetails(GcSandOrderBooking booking) {
        return booking.finalDetails;
    }

    public static FinalDetails setFinalDetails(GcSandOrderBooking booking, FinalDetails finalDetails) {
        booking.finalDetails = finalDetails;
        return finalDetails;
    }

    public static LatLng setOrigin(GcSandOrderBooking booking, LatLng origin) {
        booking.origin = origin;
        return origin;
    }

    public static LatLng setDest(GcSandOrderBooking booking, LatLng dest) {
        booking.dest = dest;
        return dest;
    }

    public static String invokeCompleteAddressDestination(GcSandOrderBooking booking, double latitude, double longitude) {
        return booking.getCompleteAddressStringDestination(latitude, longitude);
    }

    public static String invokeCompleteAddressSource(GcSandOrderBooking booking, double latitude, double longitude) {
        return booking.getCompleteAddressStringSource(latitude, longitude);
    }

    public static void invokeBuildRetrofit(GcSandOrderBooking booking, String type) {
        booking.build_retrofit_and_get_response(type);
    }

    public static void invokeGetNearBy(GcSandOrderBooking booking, MastersRequest request) {
        booking.getNearBy(request);
    }

    public static void fetchNearByExtra(GcSandOrderBooking booking, MastersRequest request) {
        booking.getNearByExtra(request);
    }

    public static List<com.ap.sand.models.responses.general.nearby.Detail> getNearByList(GcSandOrderBooking booking) {
        return booking.nearByList;
    }

    public static List<com.ap.sand.models.responses.general.nearby.Detail> populateNearByList(GcSandOrderBooking booking, List<com.ap.sand.models.responses.general.nearby.Detail> nearByList) {
        booking.nearByList = nearByList;
        return nearByList;
    }

    public static List<com.ap.sand.models.responses.general.nearby.Detail> getNearByListNew(GcSandOrderBooking booking) {
        return booking.nearByListNew;
    }

    public static List<com.ap.sand.models.responses.general.nearby.Detail> getNearByListNewInactive(GcSandOrderBooking booking) {
        return booking.nearByListNewInactive;
    }

    public static List<com.ap.sand.models.responses.general.nearby.Detail> getNearByListExtra(GcSandOrderBooking booking) {
        return booking.nearByListExtra;
    }

    public static List<com.ap.sand.models.responses.general.nearby.Detail> populateNearByListExtra(GcSandOrderBooking booking, List<com.ap.sand.models.responses.general.nearby.Detail> nearByListExtra) {
        booking.nearByListExtra = nearByListExtra;
        return nearByListExtra;
    }

    public static List<com.ap.sand.models.responses.general.nearby.Detail> getNearByListNewExtra(GcSandOrderBooking booking) {
        return booking.nearByListNewExtra;
    }

    public static List<com.ap.sand.models.responses.general.nearby.Detail> getNearByListNewInactiveExtra(GcSandOrderBooking booking) {
        return booking.nearByListNewInactiveExtra;
    }

    public static void invokeGetQuantityLoads(GcSandOrderBooking booking, QuantityLoadRequest request) {
        booking.getQuantityLoads(request);
    }

    public static List<Quantity> getQuantitiesLoadList(GcSandOrderBooking booking) {
        return booking.quantitiesLoadList;
    }

    public static List<Quantity> setQuantitiesLoadList(GcSandOrderBooking booking, List<Quantity> quantitiesLoadList) {
        booking.quantitiesLoadList = quantitiesLoadList;
        return quantitiesLoadList;
    }

    public static List<Detail> getSandQuantityList(GcSandOrderBooking booking) {
        return booking.sandQuantityList;
    }

    public static List<Detail> setSandQuantityList(GcSandOrderBooking booking, List<Detail> sandQuantityList) {
        booking.sandQuantityList = sandQuantityList;
        return sandQuantityList;
    }

    public static List<com.ap.sand.models.responses.vehicles.Detail> getVehiclesList(GcSandOrderBooking booking) {
        return booking.vehiclesList;
    }

    public static List<com.ap.sand.models.responses.vehicles.Detail> setVehiclesList(GcSandOrderBooking booking, List<com.ap.sand.models.responses.vehicles.Detail> vehiclesList) {
        booking.vehiclesList = vehiclesList;
        return vehiclesList;
    }

    public static void fetchStockyardDetails(GcSandOrderBooking booking, SandCostsRequest request) {
        booking.getStockyardDetails(request);
    }

    public static List<TblStockyardMasterPriceli> getStockyardsDetailsList(GcSandOrderBooking booking) {
        return booking.stockyardsDetailsList;
    }

    public static List<TblStockyardMasterPriceli> setStockyardsDetailsList(GcSandOrderBooking booking, List<TblStockyardMasterPriceli> stockyardsDetailsList) {
        booking.stockyardsDetailsList = stockyardsDetailsList;
        return stockyardsDetailsList;
    }

    public static Double getSandCost(GcSandOrderBooking booking) {
        return booking.sandCost;
    }

    public static Double setSandCost(GcSandOrderBooking booking, Double sandCost) {
        booking.sandCost = sandCost;
        return sandCost;
    }

    public static Double getHandlingCharges(GcSandOrderBooking booking) {
        return booking.handlingCharges;
    }

    public static Double setHandlingCharges(GcSandOrderBooking booking, Double handlingCharges) {
        booking.handlingCharges = handlingCharges;
        return handlingCharges;
    }

    public static void invokeStockyardLatLngs(GcSandOrderBooking booking, StockyardLatLongsRequest request) {
        booking.getStockyardLatLngs(request);
    }

    public static String getStockyardLatitude(GcSandOrderBooking booking) {
        return booking.stockyardLatitude;
    }

    public static String setStockyardLatitude(GcSandOrderBooking booking, String stockyardLatitude) {
        booking.stockyardLatitude = stockyardLatitude;
        return stockyardLatitude;
    }

    public static String getStockyardLongitude(GcSandOrderBooking booking) {
        return booking.stockyardLongitude;
    }

    public static String setStockyardLongitude(GcSandOrderBooking booking, String stockyardLongitude) {
        booking.stockyardLongitude = stockyardLongitude;
        return stockyardLongitude;
    }

    /**
     * Sends service "110", version "1.9", with the user id, role and HSK value in inputs 01 to 03
     * and the remaining inputs blank. The request JSON is encrypted with the HSK value before
     * sending.
     */
    private void isLoginValidate(){

        if (HFAUtils.isOnline(activity)) {
            final MastersRequest requestDetails = MastersRequestFactory.create("110","1.9","SandBooking");
            MastersRequestDefaultsFiller.fillRequest(requestDetails, "", "", "mob", "W");
            requestDetails.setMobilemodel("");
            requestDetails.setInput01(Preferences.getIns().getUserID());
            requestDetails.setInput02(Preferences.getIns().getRole());
            requestDetails.setInput03(Preferences.getIns().getHskValue());
            requestDetails.setInput04("");
            requestDetails.setInput05("");
            requestDetails.setInput06("");
            MastersRequestInputs07To10Setter.setInputs07To10(requestDetails, "", "", "", "");
            MastersRequestInputs11To14Setter.setInputs11To14(requestDetails, "", "", "", "");
            MastersRequestInputs15To18Setter.setInputs15To18(requestDetails, "", "", "", "");
            MastersRequestInputs19To22Setter.setInputs19To22(requestDetails, "", "", "", "");
            MastersRequestInputs23To26Setter.setInputs23To26(requestDetails, "", "", "", "");
            MastersRequestInputs27To30Setter.setInputs27To30(requestDetails, "", "", "", "");
            MastersRequestInputs31To34Setter.setInputs31To34(requestDetails, "", "", "", "");
            MastersRequestInputs35To38Setter.setInputs35To38(requestDetails, "", "", "", "");
            String data1 = MastersRequestInputs39To40JsonSerializer.setInputsAndToJson(requestDetails, "", "", requestDetails, "data1");
            try {
                Encrypt(data1, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            MastersRequest requestDetailsLogin = new MastersRequest();
            // Only clientKey travels in this outer request, and it is read after Encrypt has run,
            // so the Encrypt call must stay ahead of this line. If Encrypt threw, clientKey keeps
            // whatever value it held before.
            requestDetailsLogin.setClientkey(clientKey);

            SPSProgressDialog.showProgressDialog(activity);

            RestAdapter
                    .createServiceAfterLoginSocket(ApiCall.class)
                    .logoutService(requestDetailsLogin)
                    .enqueue(new Callback<VersionCheckResponse>() {
                        @Override
                        public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                            SPSProgressDialog.dismissProgressDialog();
                            // A 2xx reply is decoded here. Codes 401, 403 and 0 go to
                            // session-expired handling. Any other code tries to show error.message
                            // from the error body.
                            if (response.isSuccessful()) {
                                SPSProgressDialog.dismissProgressDialog();

                                VersionCheckResponse versionCheckResponse = VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response);


                                // An empty data field is skipped without any message, so nothing
                                // is decrypted and the screen stays as it was.
                                if (!TextUtils.isEmpty(versionCheckResponse.getData())) {

                                    try {
                                        // Decrypt is expected to fill decryptedResponse. A failure
                                        // asks to retry.
                                        Decrypt(response.body().getData(),Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                                        return;
                                    }
                                    try {
                                        // nextValue returns a JSONObject, JSONArray, String,
                                        // Number, Boolean or JSONObject.NULL. Every branch ends in
                                        // toString, so formattedJson is the compact text.
                                        // Malformed text throws JSONException, which leaves
                                        // formattedJson as it was.
                                        Object json = new JSONTokener(decryptedResponse).nextValue();
                                        if (json instanceof JSONObject)
                                            formattedJson = ((JSONObject) json).toString();// you have an object
                                        else if (json instanceof JSONArray)
                                            formattedJson = ((JSONArray) json).toString();// you have an array
                                        else
                                            formattedJson = json.toString();

                                        Log.d("Format",formattedJson);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    Gson gson;
                                    gson = new Gson();
                                   VersionCheckResponse object = gson.fromJson(formattedJson, VersionCheckResponse.class);

                                    // Code "100" counts as success and shows nothing. Any other
                                    // code shows the server's message as a toast.
                                    if(!object.getCode().equalsIgnoreCase("100")) {
                                        HFAUtils.showToast(activity, object.getMessage());
                                    }

                                }

                            } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                // Server Authentication Failed or Unauthorized Access
                                handleSessionExpired(GcSandOrderBooking.this);
                            } else {

                                try {
                                    // The error body is expected as {"error":{"message":...}} and
                                    // can be read only once, so its text is parsed a single time
                                    // here. Any failure is only logged.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<VersionCheckResponse> call, Throwable t) {

                            // A timeout re-runs login validation instead of showing an error.
                            // Every other failure goes to the error reporter with the please_retry
                            // text.
                            if (t instanceof SocketTimeoutException) {
                                validateLogin(GcSandOrderBooking.this);
                            } else {
                                SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                            }

                        }
                    });

        } else {
            // When offline, no request is built and only the internet-connection toast is shown.
            SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection,activity);
        }

    }

    /**
     * Returns true only for exactly 10 characters starting with 6, 7, 8 or 9. For example,
     * 9876543210 passes, 5876543210 shows mobile_invalid, and input made only of letters returns
     * false with no message.
     */
    private boolean isMobileValid(String mobile) {
        boolean isValid = false;
        if (!Pattern.matches("[a-zA-Z]+", mobile)) {
            if (mobile.length() == 0) {
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.hint_username),
                        Snackbar.LENGTH_SHORT).show();
            } else if (mobile.length() < 10 || mobile.length() > 10) {
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.mobile_10_digits),
                        Snackbar.LENGTH_SHORT).show();
            } else if (mobile.startsWith("6") || mobile.startsWith("7") || mobile.startsWith("8") || mobile.startsWith("9")) {
                isValid = true;
            } else {
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.mobile_invalid),
                        Snackbar.LENGTH_SHORT).show();
            }
        }

        return isValid;
    }
    /**
     * Returns true only when coarse location, fine location and camera are all granted. Otherwise
     * it requests just the missing ones and returns false. The answer comes back to
     * onRequestPermissionsResult under request code 123.
     */
    private boolean isRequiredPermissionsAdded() {
        boolean isValid = false;

        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA};
        List<String> requiredPermissions = new ArrayList<>();

        for (String requestedPermission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, requestedPermission) != PackageManager.PERMISSION_GRANTED) {
                requiredPermissions.add(requestedPermission);
            }
        }

        if (!requiredPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(activity, requiredPermissions.toArray(new String[requiredPermissions.size()]),
                    REQUEST_MULTIPLE_PERMISSIONS);

        } else {
            isValid = true;
        }

        return isValid;
    }
    /**
     * True only when a TelephonyManager exists and the SIM state is READY. No SIM, a locked SIM or
     * an absent service all give false.
     */
    private boolean isTelephonyEnabled() {
        boolean isTelEnabled = false;

        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            isTelEnabled = true;
        }

        return isTelEnabled;
    }

    /**
     * These static accessors let helper classes read and write private state of a given instance.
     * The setters return their argument so they can be used inside an expression.
     */
    public static void loadDistricts(GcSandOrderBooking booking, CommonDropDownInput commonDropDownInput) {
        booking.getDistricts(commonDropDownInput);
    }

    public static Location setLastKnownLocation(GcSandOrderBooking booking, Location location) {
        booking.mLastKnownLocation = location;
        return location;
    }


    public static String getTag() {
        return TAG;
    }

    public static List getMandalsList(GcSandOrderBooking booking) {
        return booking.mandalsList;
    }


    public static String getGeoAddress(GcSandOrderBooking booking) {
        return booking.geoAddress;
    }


    public static Dialog getDialogSlot(GcSandOrderBooking booking) {
        return booking.dialogSlot;
    }

    public static List setMandalsList(GcSandOrderBooking booking, List list) {
        booking.mandalsList = list;
        return list;
    }

    public static String setGeoAddress(GcSandOrderBooking booking, String s) {
        booking.geoAddress = s;
        return s;
    }

    /**
     * Picking a district clears every field below it: rural or urban, mandal, ward, landmark,
     * pincode, construction, costs and both checkboxes. All of them depend on the district.
     */
    private void handleDistrictSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            // Guards against a position beyond the adapter's items before the cast to Masterlist.
            if (position < parent.getCount()) {
                Masterlist group = (Masterlist) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);
                selectedDistrictName = capitalize(group.getDISTRICT());
                selectedDistrictCode = group.getLGD_DISTRICT_CODE();
                tvDelDistrict.setText(selectedDistrictName);
                tvDelRuralOrUrban.setText("");
                tvDelMandal.setText("");
                tvDelGpOrWard.setText("");
                etDelLandMark.setText("");
                etDelPincode.setText("");
                tvConstructionType.setText("");
                etSizeOfConstruction.setText("");
                tvRequiredSandQuantity.setText("");
                tvSandCost.setText("");
                tvHandlingCharges.setText("");
                tvDeliveryCharges.setText("");
                tvTotalCost.setText("");
                cbDeclaration.setChecked(false);
                cbRobot.setChecked(false);

                ConsolePrinter.print(new StringBuilder().append("District Name & District Code.......")
                        .append(selectedDistrictName).append(" "), selectedDistrictCode, "Selected");
                // Closes the picker dialog. dg must be the dialog showing lv_data when this
                // handler runs.
                dg.cancel();
            }
        }
    }

    /**
     * Sends service "123". Input01 and input02 carry the current coordinates, input04 the chosen
     * district code, input05 the stock yard list, and everything else is blank.
     */
    private void handleNearByDistrictSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Masterlist group = (Masterlist) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);
                selectedDistrictNameNearBy = capitalize(group.getDISTRICT());
                selectedDistrictCodeNearBy = group.getLGD_DISTRICT_CODE();
                tvDelDistrictNearBy.setText(selectedDistrictNameNearBy);

                // Joins the stock yard ids of nearByList with commas. For example, ids 12, 15 and
                // 20 give "12,15,20", and an empty list gives "".
                StringBuilder requiredStockYards = new StringBuilder();
                for (int i = 0; i < nearByList.size(); i++) {
                    if (i > 0) {
                        requiredStockYards.append(",");
                    }
                    requiredStockYards.append(nearByList.get(i).getStockYardId());
                }

                // Service : getNearByExtra

                final MastersRequest requestDetails = MastersRequestFactory.create("123","1.9","SandBooking");
                MastersRequestGeoSetter.setGeoAddress(requestDetails);
                requestDetails.setRequestip(requestIp);
                // The HSK value is left blank in the request body. It is only passed to Encrypt
                // below.
                requestDetails.setHskvalue("");
                requestDetails.setLatitude(latitude);
                MastersRequestPopulator.populateMastersRequest(requestDetails, longitude,"", "mob", "W");
                requestDetails.setMobilemodel("");
                requestDetails.setInput01(currentLatitude); requestDetails.setInput02(currentLongitude);
                requestDetails.setInput03("");
                requestDetails.setInput04(selectedDistrictCodeNearBy);
                requestDetails.setInput05(requiredStockYards.toString());
                requestDetails.setInput06("");
                requestDetails.setInput07("");
                requestDetails.setInput08("");
                requestDetails.setInput09("");
                requestDetails.setInput10("");
                requestDetails.setInput11("");
                requestDetails.setInput12("");
                requestDetails.setInput13("");
                requestDetails.setInput14("");
                requestDetails.setInput15("");
                requestDetails.setInput16("");
                requestDetails.setInput17("");
                requestDetails.setInput18("");
                requestDetails.setInput19("");
                requestDetails.setInput20("");
                requestDetails.setInput21("");
                requestDetails.setInput22("");
                requestDetails.setInput23("");
                requestDetails.setInput24("");
                requestDetails.setInput25("");
                requestDetails.setInput26("");
                requestDetails.setInput27("");
                requestDetails.setInput28("");
                requestDetails.setInput29("");
                requestDetails.setInput30("");
                requestDetails.setInput31("");
                requestDetails.setInput32("");
                requestDetails.setInput33("");
                requestDetails.setInput34("");
                requestDetails.setInput35("");
                requestDetails.setInput36("");
                requestDetails.setInput37("");
                requestDetails.setInput38("");
                requestDetails.setInput39(""); requestDetails.setInput40("");

                Gson gson = new Gson();
                String json = gson.toJson(requestDetails);
                Log.d("data1",json);
                try {
                    Encrypt(json, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // As in isLoginValidate, the outer request carries only clientKey, so it must be
                // built after Encrypt on the plain JSON above.
                MastersRequest requestDetailsPrimary = new MastersRequest();
                requestDetailsPrimary.setClientkey(clientKey);
                getNearByExtra(requestDetailsPrimary);
                dg.cancel();
            }
        }
    }

    /**
     * Maps the label case-insensitively to "R" or "U", and anything else to "". It clears mandal
     * and every field below, but keeps the district.
     */
    private void handleRuralOrUrbanSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            ruralorUrban = parent.getItemAtPosition(position).toString();
            Log.d("Selected_Position",String.valueOf(position));
            if (ruralorUrban.equalsIgnoreCase("Rural")) {
                selectedROrU = "R";
            } else if (ruralorUrban.equalsIgnoreCase("Urban")) {
                selectedROrU = "U";
            } else {
                selectedROrU = "";
            }
            tvDelRuralOrUrban.setText(ruralorUrban);
            tvDelMandal.setText("");
            tvDelGpOrWard.setText("");
            etDelLandMark.setText("");
            etDelPincode.setText("");
            tvConstructionType.setText("");
            etSizeOfConstruction.setText("");
            tvRequiredSandQuantity.setText("");
            tvSandCost.setText("");
            tvHandlingCharges.setText("");
            tvDeliveryCharges.setText("");
            tvTotalCost.setText("");
            cbDeclaration.setChecked(false);
            cbRobot.setChecked(false);

            ConsolePrinter.print(new StringBuilder().append("Rural or Urban ......."), ruralorUrban, "Selected");
            dg.cancel();
        }
    }

    /**
     * Clears ward and every field below, but keeps district and rural or urban. The mandal name is
     * shown as received, without capitalize.
     */
    private void handleMandalSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Mandalli group = (Mandalli) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);
                selectedMandalName = group.getMANDALNAME();
                selectedMandalCode = group.getLGD_MANDAL_CODE();
                tvDelMandal.setText(selectedMandalName);
                tvDelGpOrWard.setText("");
                etDelLandMark.setText("");
                etDelPincode.setText("");
                tvConstructionType.setText("");
                etSizeOfConstruction.setText("");
                tvRequiredSandQuantity.setText("");
                tvSandCost.setText("");
                tvHandlingCharges.setText("");
                tvDeliveryCharges.setText("");
                tvTotalCost.setText("");
                cbDeclaration.setChecked(false);
                cbRobot.setChecked(false);

                ConsolePrinter.print(new StringBuilder().append("Mandal Name & Mandal Code.......")
                        .append(selectedMandalName).append(" "), selectedMandalCode, "Selected");
                dg.cancel();
            }
        }
    }

    /**
     * Clears landmark and every field below. The village name is capitalized like the district
     * name.
     */
    private void handleVillageSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Panchyatli group = (Panchyatli) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);
                selectedVillageName = capitalize(group.getPANCHAYATHNAME());
                selectedVillageCode = group.getLGD_PANCHAYAT_CODE();
                tvDelGpOrWard.setText(selectedVillageName);
                etDelLandMark.setText("");
                etDelPincode.setText("");
                tvConstructionType.setText("");
                etSizeOfConstruction.setText("");
                tvRequiredSandQuantity.setText("");
                tvSandCost.setText("");
                tvHandlingCharges.setText("");
                tvDeliveryCharges.setText("");
                tvTotalCost.setText("");
                cbDeclaration.setChecked(false);
                cbRobot.setChecked(false);

                ConstituencyRequest request = new ConstituencyRequest();
                request.setEOTPCAPLAT(currentLatitude); request.setEOTPCAPLONG(currentLongitude);
                request.setFDISTRICT(selectedDistrictCode);
                request.setFGPWARD(selectedVillageCode);
                request.setFMANDAL(selectedMandalCode);
                request.setFRURALURBAN(selectedROrU);
                request.setFTYPE("1");
                request.setUsername(Preferences.getIns().getUserID());
                

                ConsolePrinter.print(new StringBuilder().append("Village Name & Village Code.......")
                        .append(selectedVillageName).append(" "), selectedVillageCode, "Selected");
                dg.cancel();
            }
        }
    }



    /**
     * Residential maps to "1" and Others to "2"; any other label maps to "". Unlike the location
     * pickers, this leaves the cost fields and checkboxes as they are.
     */
    private void handleTypeOfWorkSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            selectedTypeOfWork = parent.getItemAtPosition(position).toString();
            Log.d("Selected_Position",String.valueOf(position));

            if (selectedTypeOfWork.equalsIgnoreCase("Residential")) {
                selectedTypeOfWorkCode = "1";
            } else if (selectedTypeOfWork.equalsIgnoreCase("Others")) {
                selectedTypeOfWorkCode = "2";
            } else {
                selectedTypeOfWorkCode = "";
            }

            tvConstructionType.setText(selectedTypeOfWork);
            dg.cancel();
        }
    }
    /**
     * The vehicle weight is kept as text, so 10 becomes "10". Picking a vehicle clears landmark
     * and every field below, but keeps the location choices above.
     */
    private void handleVehicleSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                com.ap.sand.models.responses.vehicles.Detail group = (com.ap.sand.models.responses.vehicles.Detail)
                        ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);
                selectedVehicleType = capitalize(group.getVehicleType());
                selectedVehicleWeight = String.valueOf(group.getVehicleWeight());
                tvVehicleType.setText(selectedVehicleType);
                etDelLandMark.setText("");
                etDelPincode.setText("");
                tvConstructionType.setText("");
                etSizeOfConstruction.setText("");
                tvRequiredSandQuantity.setText("");
                tvSandCost.setText("");
                tvHandlingCharges.setText("");
                tvDeliveryCharges.setText("");
                tvTotalCost.setText("");
                cbDeclaration.setChecked(false);
                cbRobot.setChecked(false);

                ConstituencyRequest request = new ConstituencyRequest();
                request.setEOTPCAPLAT(currentLatitude); request.setEOTPCAPLONG(currentLongitude);
                request.setFDISTRICT(selectedDistrictCode);
                request.setFGPWARD(selectedVillageCode);
                request.setFMANDAL(selectedMandalCode);
                request.setFRURALURBAN(selectedROrU);
                request.setFTYPE("1");
                request.setUsername(Preferences.getIns().getUserID());


                ConsolePrinter.print(new StringBuilder().append("Village Name & Village Code.......")
                        .append(selectedVillageName).append(" "), selectedVillageCode, "Selected");
                dg.cancel();
            }
        }
    }

    
    /**
     * A new vehicle weight resets the whole form below it and asks for vehicle details for that
     * weight.
     */
    private void onVehicleWeightSelected(AdapterView parent, View view, int position, long id) {

        // Both pickers share lv_data. A click from any other list is ignored, and a position at or
        // past the adapter count is dropped.
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Detail item = (Detail) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);

                selectedSandQuantity = capitalize(item.getVehicleWeightText());
                selectedSandQuantityWeight = String.valueOf(item.getVehicleWeight());

                tvSandQuantity.setText(selectedSandQuantity);

                // Every field below depends on the chosen quantity, so they are cleared along with
                // both checkboxes. The user has to confirm the declaration and the robot check
                // again after each change.
                tvVehicleType.setText("");
                etDelLandMark.setText("");
                etDelPincode.setText("");
                tvConstructionType.setText("");
                etSizeOfConstruction.setText("");
                tvRequiredSandQuantity.setText("");
                tvSandCost.setText("");
                tvHandlingCharges.setText("");
                tvDeliveryCharges.setText("");
                tvTotalCost.setText("");
                cbDeclaration.setChecked(false);
                cbRobot.setChecked(false);


                CommonDropDownInput commonDropDownInput = new CommonDropDownInput();

                commonDropDownInput.setTypeid("105");
                commonDropDownInput.setAppbrover("1.9");
                commonDropDownInput.setActivity("SandBooking");

                CommonDropDownInputGeoSetter.setGeoAddress(commonDropDownInput);

                commonDropDownInput.setRequestip(requestIp);
                commonDropDownInput.setHskvalue("");
                commonDropDownInput.setLatitude(latitude);
                DropDownInputPopulator.populateDropDownInput(commonDropDownInput, longitude, "", "mob", "R");
                commonDropDownInput.setMobilemodel("");
                commonDropDownInput.setVersiondate("");
                // Only input01 carries a value, the chosen vehicle weight; inputs 02 to 40 are
                // sent empty.
                commonDropDownInput.setInput01(selectedSandQuantityWeight);
                commonDropDownInput.setInput02("");
                commonDropDownInput.setInput03("");
                commonDropDownInput.setInput04("");
                commonDropDownInput.setInput05("");
                commonDropDownInput.setInput06("");
                commonDropDownInput.setInput07("");
                commonDropDownInput.setInput08("");
                commonDropDownInput.setInput09("");
                commonDropDownInput.setInput10("");
                commonDropDownInput.setInput11("");
               commonDropDownInput.setInput12("");
                commonDropDownInput.setInput13("");
                commonDropDownInput.setInput14("");
                commonDropDownInput.setInput15("");
                commonDropDownInput.setInput16("");
                commonDropDownInput.setInput17("");
                commonDropDownInput.setInput18("");
                commonDropDownInput.setInput19("");
                commonDropDownInput.setInput20("");
                commonDropDownInput.setInput21("");
                commonDropDownInput.setInput22("");
                commonDropDownInput.setInput23("");
                commonDropDownInput.setInput24("");
                commonDropDownInput.setInput25("");
                commonDropDownInput.setInput26("");
                commonDropDownInput.setInput27("");
                commonDropDownInput.setInput28("");
                commonDropDownInput.setInput29("");
                commonDropDownInput.setInput30("");
                commonDropDownInput.setInput31("");
                commonDropDownInput.setInput32("");
                commonDropDownInput.setInput33("");
                commonDropDownInput.setInput34("");
                commonDropDownInput.setInput35("");
                commonDropDownInput.setInput36("");
                commonDropDownInput.setInput37("");
                commonDropDownInput.setInput38("");
                commonDropDownInput.setInput39("");
                commonDropDownInput.setInput40("");
                String data1 = new Gson().toJson(commonDropDownInput);
                Log.d("data1", data1);
                try {
                    Encrypt(data1, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonDropDownInput commonDropDownInput1 = new CommonDropDownInput();
                // The object sent carries nothing but clientKey; the fields filled in above go out
                // only through whatever Encrypt has left in clientKey, so Encrypt must run first.
                // If Encrypt throws, the failure is only printed and the previous clientKey is
                // sent.
                commonDropDownInput1.setClientkey(clientKey);
                getVehicleDetails(commonDropDownInput1);


                ConstituencyRequest constituencyRequest = new ConstituencyRequest();
                constituencyRequest.setEOTPCAPLAT(currentLatitude);
                constituencyRequest.setEOTPCAPLONG(currentLongitude);
                constituencyRequest.setFDISTRICT(selectedDistrictCode);
                constituencyRequest.setFGPWARD(selectedVillageCode);
                constituencyRequest.setFMANDAL(selectedMandalCode);
                constituencyRequest.setFRURALURBAN(selectedROrU);
                constituencyRequest.setFTYPE("1");
                constituencyRequest.setUsername(Preferences.getIns().getUserID());
                ConsolePrinter.print(new StringBuilder().append("Village Name & Village Code.......")
                        .append(selectedVillageName).append(" "), selectedVillageName, "Selected");

                // The picker closes only after a valid item has been handled. An ignored click
                // leaves it open.
                dg.cancel();
            }
        }
    }

    /**
     * Takes the chosen quantity from quantitiesLoadList and asks for the sand costs for this
     * district, quantity and stockyard.
     */
    private void onQuantitySelected(AdapterView parent, View view, int position, long id) {

        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                // This indexes quantitiesLoadList by the list position, so the adapter on lv_data
                // must show that list in the same order. The guard above checks the adapter count,
                // not the list size.
                selectedQuantity = "" + quantitiesLoadList.get(position).getQUANTITYCODE();
                selectedVehicle = capitalize(quantitiesLoadList.get(position).getDESCRIPTION());

                tvRequiredSandQuantity.setText(selectedVehicle);




                SandCostsRequest sandCostsRequest = new SandCostsRequest();
                sandCostsRequest.setFDISTRICT(selectedDistrictCode);
                sandCostsRequest.setFSANDQUANTY(selectedQuantity);
                // stockyardCode is "" until a stockyard is chosen, and then it is sent empty.
                sandCostsRequest.setFSTOCKYARDID(stockyardCode);
                sandCostsRequest.setFTYPE("1");
                sandCostsRequest.setUsername(Preferences.getIns().getUserID());

                getStockyardDetails(sandCostsRequest);
                ConsolePrinter.print(StringBuilderFactory.create("selectedQuantityName & selectedQuantityCode .......")
                        .append(selectedQuantity).append(" "), selectedVehicle, "Selected");
                // The picker closes only after a valid quantity has been handled.
                dg.cancel();
            }
        }
    }

    private void logoutService() {

        // When offline, only a toast is shown. Nothing stored locally is cleared and no logout is
        // sent.
        if (HFAUtils.isOnline(activity)) {
            MastersRequest commonDropDownInput = MastersRequestFactory.create("108", "1.9", "SandBooking");
            MastersRequestGeoSetter.setGeoAddress(commonDropDownInput);
            commonDropDownInput.setRequestip(requestIp);
            commonDropDownInput.setHskvalue("");
            commonDropDownInput.setLatitude(latitude);
            MastersRequestPopulator.populateMastersRequest(commonDropDownInput, longitude, "", "mob", "W");
            commonDropDownInput.setMobilemodel("");
            // The user ID, role and hsk value go in inputs 01 to 03. The hsk value is read here
            // again as the key for Encrypt below.
            commonDropDownInput.setInput01(Preferences.getIns().getUserID());
            commonDropDownInput.setInput02(Preferences.getIns().getRole());
            commonDropDownInput.setInput03(Preferences.getIns().getHskValue());
            commonDropDownInput.setInput04("");
            commonDropDownInput.setInput05("");
            commonDropDownInput.setInput06("");
            MastersRequestInputs07To10Setter.setInputs07To10(commonDropDownInput, "", "", "", "");
            MastersRequestInputs11To14Setter.setInputs11To14(commonDropDownInput, "", "", "", "");
            MastersRequestInputs15To18Setter.setInputs15To18(commonDropDownInput, "", "", "", "");
            MastersRequestInputs19To22Setter.setInputs19To22(commonDropDownInput, "", "", "", "");
            MastersRequestInputs23To26Setter.setInputs23To26(commonDropDownInput, "", "", "", "");
            MastersRequestInputs27To30Setter.setInputs27To30(commonDropDownInput, "", "", "", "");
            MastersRequestInputs31To34Setter.setInputs31To34(commonDropDownInput, "", "", "", "");
            MastersRequestInputs35To38Setter.setInputs35To38(commonDropDownInput, "", "", "", "");
            String data1 = MastersRequestInputs39To40JsonSerializer.setInputsAndToJson(commonDropDownInput, "", "", commonDropDownInput, "data1");
            try {
                Encrypt(data1, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }

            MastersRequest commonDropDownInput1 = new MastersRequest();
            // As with the other requests, only clientKey is sent, so this line must stay after the
            // Encrypt call above. A failed Encrypt leaves the clientKey from the last request in
            // place.
            commonDropDownInput1.setClientkey(clientKey);
            // The progress dialog stays up until onResponse dismisses it.
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall apiCall = RestAdapter.createServiceAfterLoginSocket(ApiCall.class);
            Call<VersionCheckResponse> objectCall = apiCall.logoutService(commonDropDownInput1);
            objectCall.enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    // Retrofit on Android delivers this callback on the main thread, so the toasts
                    // and startActivity calls below run on the UI thread.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        VersionCheckResponse versionCheckResponse = VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response);
                        // An empty data field is ignored without any message. The progress dialog
                        // has already been dismissed above.
                        if (!TextUtils.isEmpty(versionCheckResponse.getData())) {
                            try {
                                // decryptedResponse is a field read on the next step. If Decrypt
                                // throws, the user is asked to retry.
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                                HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                                return;
                            }
                            try {
                                // Parsing and calling toString() turns the decrypted text into
                                // compact JSON for Gson. On a JSONException, formattedJson keeps
                                // its value from the previous response.
                                formattedJson = new JSONTokener(decryptedResponse).nextValue().toString();
                                Log.d("Format", formattedJson);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            VersionCheckResponse commonResponse = new Gson().fromJson(formattedJson, VersionCheckResponse.class);
                            // Code "100" shows the session-expired message, wipes stored
                            // preferences and restarts at login. Only "101" paired with "Logout
                            // fail" also clears the session; any other code just shows the server
                            // message and leaves the user signed in.
                            if (commonResponse.getCode().equalsIgnoreCase("100")) {
                                HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent loginIntent = new Intent(activity, LoginActivity.class);
                                IntentFlagHelper.addFlags(loginIntent,Intent.FLAG_ACTIVITY_CLEAR_TOP ,Intent.FLAG_ACTIVITY_NEW_TASK , Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                startActivity(loginIntent);
                                finish();
                            } else if (commonResponse.getCode().equalsIgnoreCase("100") && commonResponse.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                Intent loginIntent = new Intent(activity, LoginActivity.class);
                                IntentFlagHelper.addFlags(loginIntent,Intent.FLAG_ACTIVITY_CLEAR_TOP ,Intent.FLAG_ACTIVITY_NEW_TASK , Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(loginIntent);
                                finish();
                            } else if (commonResponse.getCode().equalsIgnoreCase("101") && commonResponse.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                Intent loginIntent = new Intent(activity, LoginActivity.class);
                                IntentFlagHelper.addFlags(loginIntent,Intent.FLAG_ACTIVITY_CLEAR_TOP ,Intent.FLAG_ACTIVITY_NEW_TASK , Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(loginIntent);
                                finish();
                            } else {
                                HFAUtils.showToast(activity, commonResponse.getMessage());
                            }
                        }
                    } else {
                        // 401, 403 and 0 are all treated as an ended session. NEW_TASK with
                        // CLEAR_TASK empties the task, so this screen goes away even without
                        // finish().
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent faiIntent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(faiIntent,Intent.FLAG_ACTIVITY_CLEAR_TOP ,Intent.FLAG_ACTIVITY_NEW_TASK , Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            startActivity(faiIntent);
                        } else {
                            try {
                                // The error body must be JSON with error.message. Any other shape,
                                // or a missing body, is only logged and the user sees no message.
                                JSONObject jsonobj = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonobj.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jsonobj.getJSONObject("error").getString("message"));
                            } catch (Exception ex) {
                                Log.d("Server_Error_Exception", ex.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // retry the logout after a timeout
                        handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this,R.string.please_retry,activity,t,"onFailure() - Response");

                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(GcSandOrderBooking.this,R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * These static accessors let other classes read and write this activity's private state. The
     * setters return the value they store, so they can be used inside an expression.
     */
    public static String getSelectedVehicleWeight(GcSandOrderBooking booking) {
        return booking.selectedVehicleWeight;
    }

    public static void loadMandals(GcSandOrderBooking booking, MastersRequest request) {
        booking.getMandals(request);
    }

    public static void handleSessionExpired(GcSandOrderBooking booking) {
        booking.logoutService();
    }

    private void makeACall(String mobileNumber) {
        ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE");
        // ACTION_CALL needs CALL_PHONE. Without it, the method asks for the permission with
        // request code 23 and returns without dialling; the number is not kept.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CALL_PHONE"}, 23);
        } else if (activity != null && isTelephonyEnabled()) {
            try {
                // The catch covers a missing dialler as well as other launch failures. The log
                // line below runs either way.
                startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + mobileNumber)));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, "No application available to make call.", Toast.LENGTH_LONG).show();
            }
            Log.e("mobilen ", mobileNumber);
        }
    }

    public static String getCommonMessage(GcSandOrderBooking booking) {
        return booking.CommonMessage;
    }

    public static void validateLogin(GcSandOrderBooking booking) {
        booking.isLoginValidate();
    }

    public static LocationCallback getLocationCallback(GcSandOrderBooking booking) {
        return booking.locationCallback;
    }

    public static String setCommonMessage(GcSandOrderBooking booking, String commonMessage) {
        booking.CommonMessage = commonMessage;
        return commonMessage;
    }

    public static List<Panchyatli> getVillagesList(GcSandOrderBooking booking) {
        return booking.villagesList;
    }

    public static LocationCallback setLocationCallback(GcSandOrderBooking booking, LocationCallback locationCallback) {
        booking.locationCallback = locationCallback;
        return locationCallback;
    }

    /**
     * Shows one nearby stockyard with each label's hint used as its prefix. Yes stores the
     * stockyard and sets up the route; No asks the server again using the current coordinates.
     */
    private void opendialogActive(com.ap.sand.models.responses.general.nearby.Detail nearbyDetail) {
        dialogSlot = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialogSlot.setContentView(R.layout.dialog_slot_book);
        // The dialog is not cancelable, so back and outside taps do nothing; only OK and No close
        // it here.
        dialogSlot.setCancelable(false);
        dialogSlot.show();
        TextView tvDialogType = (TextView) dialogSlot.findViewById(R.id.tvType);
        TextView tvDialogName = (TextView) dialogSlot.findViewById(R.id.tvName);
        TextView tvDistance = (TextView) dialogSlot.findViewById(R.id.tvDistance);
        TextView tvDialogSandPrice = (TextView) dialogSlot.findViewById(R.id.tvSandPrice);
        TextView tvExpectedDate = (TextView) dialogSlot.findViewById(R.id.tvexpectedDateofDelivery);
        TextView tvStatus = (TextView) dialogSlot.findViewById(R.id.tvStatus);
        LinearLayout llActive = (LinearLayout) dialogSlot.findViewById(R.id.llActive);
        // each label keeps its hint as a prefix
        tvDialogType.setText(tvDialogType.getHint().toString() + nearbyDetail.getType());
        tvDialogName.setText(tvDialogName.getHint().toString() + nearbyDetail.getName());
        tvExpectedDate.setText(tvExpectedDate.getHint().toString() + nearbyDetail.getExpDate());
        tvDistance.setText(tvDistance.getHint().toString() + nearbyDetail.getDistanceInKm());
        tvDialogSandPrice.setText(tvDialogSandPrice.getHint().toString() + nearbyDetail.getPrice());
        tvStatus.setText(tvStatus.getHint().toString() + nearbyDetail.getReachDistanceStatus());
        Button btnOk = (Button) dialogSlot.findViewById(R.id.btnOk);
        // Status "1" shows the Yes/No row and hides OK and the status line. Any other value offers
        // only OK, which just closes the dialog.
        if (nearbyDetail.getReachDisplayStatus().equals("1")) {
            tvStatus.setVisibility(View.GONE);
            llActive.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
        } else {
            llActive.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.VISIBLE);
        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GcSandOrderBooking.getDialogSlot(GcSandOrderBooking.this).dismiss();
            }
        });
        ((Button) dialogSlot.findViewById(R.id.btnYes)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GcSandOrderBooking.setStockyardType(GcSandOrderBooking.this, nearbyDetail.getType());
                GcSandOrderBooking.setStockyardName(GcSandOrderBooking.this, nearbyDetail.getName());
                GcSandOrderBooking.setStockyardPrice(GcSandOrderBooking.this, nearbyDetail.getPrice());
                GcSandOrderBooking.setStockyardExpectedDate(GcSandOrderBooking.this, nearbyDetail.getExpDate());
                GcSandOrderBooking.setSelectedStockyardId(GcSandOrderBooking.this, nearbyDetail.getStockYardId());
                GcSandOrderBooking.setStockyardLatLong(GcSandOrderBooking.this, nearbyDetail.getStockyardLatLong());
                // The stockyard position must arrive as "lat,lng". Without a comma, latLong[1]
                // throws ArrayIndexOutOfBoundsException. A part that is not a number makes
                // Double.valueOf throw NumberFormatException.
                String[] latLong = GcSandOrderBooking.getStockyardLatLong(GcSandOrderBooking.this).split(",");
                GcSandOrderBooking.this.stockyardLatitude = latLong[0];
                GcSandOrderBooking.this.stockyardLongitude = latLong[1];
                // The route runs from the stockyard as origin to the user's current position as
                // destination, with travel mode "driving".
                GcSandOrderBooking.setOrigin(GcSandOrderBooking.this,
                        new LatLng(Double.valueOf(GcSandOrderBooking.this.stockyardLatitude),
                        Double.valueOf(GcSandOrderBooking.this.stockyardLongitude)));
                Log.d("latlng", GcSandOrderBooking.getStockyardLatLong(GcSandOrderBooking.this));
                GcSandOrderBooking.invokeCompleteAddressDestination(GcSandOrderBooking.this, Double.valueOf(GcSandOrderBooking.this.stockyardLatitude),
                        Double.valueOf(GcSandOrderBooking.this.stockyardLongitude));
                // currentLatitude and currentLongitude start as "". They must hold a captured fix
                // before Yes is pressed, or Double.valueOf("") throws NumberFormatException.
                GcSandOrderBooking.setDest(GcSandOrderBooking.this,
                        new LatLng(Double.valueOf(GcSandOrderBooking.this.currentLatitude),
                        Double.valueOf(GcSandOrderBooking.this.currentLongitude)));
                GcSandOrderBooking.invokeCompleteAddressSource(GcSandOrderBooking.this, Double.valueOf(GcSandOrderBooking.this.currentLatitude),
                        Double.valueOf(GcSandOrderBooking.this.currentLongitude));
                GcSandOrderBooking.invokeBuildRetrofit(GcSandOrderBooking.this, "driving");
            }
        });
        ((Button) dialogSlot.findViewById(R.id.btnNo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No closes the dialog first and then sends the user's current coordinates as
                // input01 and input02. Every other input is sent empty.
                GcSandOrderBooking.getDialogSlot(GcSandOrderBooking.this).dismiss();
                MastersRequest mastersRequest = new MastersRequest();
                mastersRequest.setTypeid("122");
                mastersRequest.setAppbrover("1.9");
                mastersRequest.setActivity("SandBooking");
                MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                mastersRequest.setRequestip(requestIp);
                mastersRequest.setHskvalue("");
                mastersRequest.setLatitude(latitude);
                MastersRequestPopulator.populateMastersRequest(mastersRequest, longitude, "", "mob", "W");
                mastersRequest.setMobilemodel("");
                mastersRequest.setInput01(currentLatitude);
                mastersRequest.setInput02(currentLongitude);
                mastersRequest.setInput03("");
                mastersRequest.setInput04("");
                mastersRequest.setInput05("");
                MastersRequestInputs06To09Setter.setInputs06To09(mastersRequest, "", "", "", "");
                mastersRequest.setInput10("");
                mastersRequest.setInput11("");
                mastersRequest.setInput12("");
                mastersRequest.setInput13("");
                MastersRequestInputs14To17Setter.setInputs14To17(mastersRequest, "", "", "", "");
                MastersRequestInputs18To21Setter.setInputs18To21(mastersRequest, "", "", "", "");
                MastersRequestInputs22To25Setter.setInputs22To25(mastersRequest, "", "", "", "");
                MastersRequestInputs26To29Setter.setInputs26To29(mastersRequest, "", "", "", "");
                MastersRequestInputs30To33Setter.setInputs30To33(mastersRequest, "", "", "", "");
                MastersRequestInputs34To37Setter.setInputs34To37(mastersRequest, "", "", "", "");
                String data1 = MastersRequestJsonSerializer.serializeRequest(mastersRequest, "", "", "", mastersRequest);
                Log.d("data1", data1);
                try {
                    Encrypt(data1, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MastersRequest mastersRequest1 = new MastersRequest();
                // Only clientKey is sent, read after Encrypt has run on the payload above. If
                // Encrypt throws, the older clientKey goes out unchanged.
                mastersRequest1.setClientkey(clientKey);
                GcSandOrderBooking.invokeGetNearBy(GcSandOrderBooking.this, mastersRequest1);
            }
        });
    }

    public static String setSelectedVehicleWeight(GcSandOrderBooking booking, String selectedVehicleWeight) {
        booking.selectedVehicleWeight = selectedVehicleWeight;
        return selectedVehicleWeight;
    }

    public static List<Panchyatli> setVillagesList(GcSandOrderBooking booking, List<Panchyatli> villagesList) {
        booking.villagesList = villagesList;
        return villagesList;
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(GcSandOrderBooking booking) {
        return booking.mFusedLocationProviderClient;
    }

    public static void openServiceDialog(GcSandOrderBooking booking) {
        booking.showServiceDialog();
    }

    public static String setSelectedStockyardId(GcSandOrderBooking booking, String stockyardid) {
        booking.stockyardid = stockyardid;
        return stockyardid;
    }

    public static String getStockyardLatLong(GcSandOrderBooking booking) {
        return booking.latlngsource;
    }

    public static String setStockyardLatLong(GcSandOrderBooking booking, String latlngsource) {
        booking.latlngsource = latlngsource;
        return latlngsource;
    }

    public static void onMandalItemSelected(GcSandOrderBooking booking, AdapterView parent, View view, int position, long id) {
        booking.handleMandalSelected(parent, view, position, id);
    }

    public static void onVehicleItemSelected(GcSandOrderBooking booking, AdapterView parent, View view, int position, long id) {
        booking.handleVehicleSelected(parent, view, position, id);
    }

    public static void invokeSendOtp(GcSandOrderBooking booking, MobileRequest request) {
        booking.sendOtp(request);
    }

    public static void invokeValidateOtp(GcSandOrderBooking booking, OtpVerifyRequest request) {
        booking.validateOtp(request);
    }

    public static String setDbreferenceid(GcSandOrderBooking booking, String dbreferenceid) {
        booking.dbreferenceid = dbreferenceid;
        return dbreferenceid;
    }

    public static String setInternalRefer(GcSandOrderBooking booking, String internalRefer) {
        booking.internalRefer = internalRefer;
        return internalRefer;
    }

    public static CountDownTimer setYourCountDownTimer(GcSandOrderBooking booking, CountDownTimer yourCountDownTimer) {
        booking.yourCountDownTimer = yourCountDownTimer;
        return yourCountDownTimer;
    }


    // Static accessors through which the activity's callbacks reach its private state
    public static void invokeGetVillages(GcSandOrderBooking booking, MastersRequest request) {
        booking.getVillages(request);
    }

    public static String getSelectedTypeOfWorkCode(GcSandOrderBooking booking) {
        return booking.selectedTypeOfWorkCode;
    }

    /**
     * The dialog that was passed in is returned, so the call can be used directly in an
     * assignment.
     */
    public static Dialog setDialogSlot(GcSandOrderBooking booking, Dialog dialogSlot) {
        booking.dialogSlot = dialogSlot;
        return dialogSlot;
    }

    public static List getConstituencyDetails(GcSandOrderBooking booking) {
        return booking.constituencyDetails;
    }

    public static void invokeGetCurrentTime(GcSandOrderBooking booking, CurrentTimeRequest request) {
        booking.getCurrentTime(request);
    }

    private void readPhoneStatePermission() {

        String[] perms = new String[]{

                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };

        // Below API 29 the permissions are requested whenever READ_PHONE_STATE is denied, since
        // the identifier is "" without it. From API 29 they are requested only when all three are
        // denied; otherwise the device identifier is read at once.
        if ((ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) && (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q || (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED))) {

            // The outcome comes back through the permission-result callback tagged with request
            // code 101, so that handler has to check for the same number.
            ActivityCompat.requestPermissions(activity,
                    perms,
                    MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);

        } else {

            // The identifier is kept both in requestIp, which later goes out as the request's
            // requestip field, and in Preferences for other screens.
            requestIp = getIMEI(activity);
            Preferences.getIns().setIMEI(requestIp);
            Log.d("IMEI_NUMBER", String.valueOf(requestIp));
        }
    }

    private void removeFromCart(CommonDropDownInput orderDetails) {
        // When offline, the user only gets a toast and no request is queued.
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<OrderedDetailsResponse> call = RestAdapter.createServiceAfterLogin(ApiCall.class).getOrderedDetails(orderDetails);
            call.enqueue(new Callback<OrderedDetailsResponse>() {
                @Override
                public void onFailure(Call<OrderedDetailsResponse> call, Throwable t) {
                    // A socket timeout goes to invokeRemoveFromCart instead of being reported. Every
                    // other failure shows the retry message.
                    if (t instanceof SocketTimeoutException) {
                        invokeRemoveFromCart(GcSandOrderBooking.this, orderDetails);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<OrderedDetailsResponse> call, Response<OrderedDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {

                        try {
                            // The parse below reads the decryptedResponse field, not a return
                            // value, so this call has to run first. A decryption failure asks to
                            // retry.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }


                        /**
                         * Converting Api Response to a formatted Json
                         * */
                        try {
                            // formattedJson is a field shared by every response handler, so if
                            // parsing throws here it keeps the value from the previous response
                            // and the Gson step below reads that stale JSON.
                            formattedJson = new JSONTokener(decryptedResponse).nextValue().toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        OrderedDetailsResponse orderedDetailsResponse = new Gson().fromJson(formattedJson, OrderedDetailsResponse.class);

                        // Only the code "100" (compared ignoring case) counts as success. An empty
                        // code or any other value just shows the server's message.
                        if (!TextUtils.isEmpty(orderedDetailsResponse.getCode()) && orderedDetailsResponse.getCode().equalsIgnoreCase("100")) {

                            // The request is built from fixed factory values plus the current
                            // location and device identifier. Input01 carries the user ID and
                            // every other input slot is set to empty.
                            CommonDropDownInput sendInputValues = CommonDropDownInputFactory.create("125", "1.9", "SandBooking");
                            CommonDropDownInputGeoSetter.setGeoAddress(sendInputValues);
                            sendInputValues.setRequestip(requestIp);
                            sendInputValues.setHskvalue("");
                            sendInputValues.setLatitude(latitude);

                            DropDownInputPopulator.populateDropDownInput(sendInputValues, longitude, "", "mob", "R");

                            sendInputValues.setMobilemodel("");
                            sendInputValues.setInput01(Preferences.getIns().getUserID());
                            sendInputValues.setInput02("");
                            sendInputValues.setInput03("");
                            sendInputValues.setInput04("");
                            sendInputValues.setInput05("");
                            sendInputValues.setInput06("");
                            sendInputValues.setInput07("");
                            sendInputValues.setInput08("");
                            sendInputValues.setInput09("");
                            sendInputValues.setInput10("");
                            sendInputValues.setInput11("");
                            sendInputValues.setInput12("");
                            sendInputValues.setInput13("");
                            sendInputValues.setInput14("");
                            sendInputValues.setInput15("");
                            sendInputValues.setInput16("");
                            sendInputValues.setInput17("");
                            sendInputValues.setInput18("");
                            sendInputValues.setInput19("");
                            sendInputValues.setInput20("");
                            sendInputValues.setInput21("");
                            sendInputValues.setInput22("");
                            sendInputValues.setInput23("");
                            sendInputValues.setInput24("");
                            sendInputValues.setInput25("");
                            sendInputValues.setInput26("");
                            sendInputValues.setInput27("");
                            sendInputValues.setInput28("");
                            sendInputValues.setInput29("");
                            sendInputValues.setInput30("");
                            sendInputValues.setInput31("");
                            sendInputValues.setInput32("");
                            sendInputValues.setInput33("");
                            sendInputValues.setInput34("");
                            sendInputValues.setInput35("");
                            sendInputValues.setInput36("");
                            sendInputValues.setInput37("");
                            sendInputValues.setInput38("");
                            sendInputValues.setInput39("");
                            sendInputValues.setInput40("");

                            Gson g = new Gson();
                            String data = g.toJson(sendInputValues);
                            Log.d("data1", data);
                            try {
                                Encrypt(data, Preferences.getIns().getHskValue());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            CommonDropDownInput commonDropDownInput = new CommonDropDownInput();
                            commonDropDownInput.setClientkey(clientKey);

                            // The dialog cannot be dismissed by Back or by tapping outside it. The
                            // only way out is OK, which closes this screen.
                            new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Note")
                                    .setMessage("Your Sand Order is Removed From Cart")
                                    .setCancelable(false)
                                    .setPositiveButton(getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    })
                                    .show();

                        } else {
                            HFAUtils.showToast(activity, orderedDetailsResponse.getMessage());
                        }
                    } else {
                        // A 401, a 403 or a code of 0 is treated as an expired session rather than
                        // a server error message.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            handleSessionExpired(GcSandOrderBooking.this);
                        } else {
                            try {
                                // The error body is expected to look like
                                // {"error":{"message":"..."}}. Any other shape, or a failure
                                // reading the body, is only logged and no toast is shown.
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());

                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }

    }

    public static void invokeServicesStartStop(GcSandOrderBooking booking, CommonDropDownInput input) {
        booking.ServicesStartStop(input);
    }

    public static List setConstituencyDetails(GcSandOrderBooking booking, List constituencyDetails) {
        booking.constituencyDetails = constituencyDetails;
        return constituencyDetails;
    }

    public static String getStockyardtosourcedistance(GcSandOrderBooking booking) {
        return booking.stockyardtosourcedistance;
    }

    private void sendOtp(MobileRequest orderDetails) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            // This call uses the plain service rather than the after-login one that removeFromCart
            // uses.
            Call<CommonResponse> call = RestAdapter.createService(ApiCall.class).sendOtp(orderDetails);
            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    // A socket timeout goes back through invokeSendOtp. Every other failure is
                    // reported with the retry message.
                    if (t instanceof SocketTimeoutException) {
                        invokeSendOtp(GcSandOrderBooking.this, orderDetails);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }


                        /**
                         * Converting Api Response to a formatted Json
                         * */
                        try {
                            formattedJson = new JSONTokener(decryptedResponse).nextValue().toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        CommonResponse commonResponse = new Gson().fromJson(formattedJson, CommonResponse.class);

                        if (!TextUtils.isEmpty(commonResponse.getCode()) && commonResponse.getCode().equalsIgnoreCase("100")) {

                            // The reference ids from the OTP response are stored before the UI
                            // switches to OTP entry.
                            setDbreferenceid(GcSandOrderBooking.this, commonResponse.getDbreferenceid());
                            setInternalRefer(GcSandOrderBooking.this, commonResponse.getInternalreference());

                            SandOrderBookingToaster.showResourceToast(GcSandOrderBooking.this, R.string.otp_sent_successfully, activity);
                            HFAUtils.showToast(activity, commonResponse.getMessage());
                            // Send is hidden and the OTP panel is shown. Resend stays disabled and
                            // greyed out until the countdown finishes.
                            btnSendOtp.setVisibility(View.GONE);
                            llOtp.setVisibility(View.VISIBLE);
                            btnResendOtp.setEnabled(false);
                            btnResendOtp.setTextColor(getResources().getColor(R.color.grey_primary));
                            btnResendOtp.setBackgroundColor(getResources().getColor(R.color.view_background));
                            mTextField.setVisibility(View.VISIBLE);
                            // The timer runs for 60 000 ms with a tick every 1 000 ms, which gives
                            // about 60 countdown updates before onFinish.
                            CountDownTimer yourCountDownTimer = new CountDownTimer(60000, 1000) {
                                public void onTick(long millisUntilFinished) {

                                    // The seconds come from integer division, with no zero
                                    // padding. For example, 59 999 ms shows as "00:59" and 9 000
                                    // ms shows as "00:9".
                                    mTextField.setText("00:" + millisUntilFinished / 1000);
                                }

                                // Only when the countdown ends does Resend become enabled again
                                // and get its normal colours back.
                                public void onFinish() {
                                    mTextField.setVisibility(View.GONE);
                                    btnResendOtp.setEnabled(true);
                                    btnResendOtp.setEnabled(true);
                                    btnResendOtp.setBackgroundColor(getResources().getColor(R.color.white));
                                    btnResendOtp.setTextColor(getResources().getColor(R.color.colorPrimary));
                                }
                            }.start();
                            // The timer is handed to the activity so it can still be reached after
                            // this callback returns.
                            setYourCountDownTimer(GcSandOrderBooking.this, yourCountDownTimer);

                        } else if (!TextUtils.isEmpty(commonResponse.getCode()) && commonResponse.getCode().equalsIgnoreCase("101")) {
                            HFAUtils.showToast(activity, commonResponse.getMessage());
                            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.mobile_no_registered), Snackbar.LENGTH_SHORT).show();
                        } else {
                            HFAUtils.showToast(activity, commonResponse.getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            handleSessionExpired(GcSandOrderBooking.this);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());

                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * This shows a full-screen alert that cannot be cancelled. Its only button sends the user back
     * to the dashboard.
     */
    private void showBookingTimeDialog(String alertMsg) {
        try {
            final Dialog dialog = new Dialog(activity, R.style.DialogFullscreen);
            dialog.setContentView(R.layout.dialog_no_booking_alert);
            dialog.setCancelable(false);
            TextView tvAlert = dialog.findViewById(R.id.tv_Alert);
            // The action bar title is reset and its Up arrow is removed while the alert is on
            // screen.
            this.getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            Button btnOk = dialog.findViewById(R.id.btnOk);
            tvAlert.setText(alertMsg);
            dialog.show();
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(GcSandOrderBooking.this, GCDashboardActivity.class);
                    // CLEAR_TASK together with NEW_TASK empties the back stack, so the dashboard
                    // becomes the only screen and Back cannot return here.
                    IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            // If building or showing the dialog throws, the exception is only logged and the user
            // sees no alert.
            ExceptionLogger.log(e, new StringBuilder("Exception.........."), System.out);
        }
    }
    public static String getStockyardName(GcSandOrderBooking up) {
        return up.stockyardName;
    }

    public static String setStockyardName(GcSandOrderBooking up, String s) {
        up.stockyardName = s;
        return s;
    }

    public static String getStockyardPrice(GcSandOrderBooking up) {
        return up.stockyardPrice;
    }

    public static String setStockyardPrice(GcSandOrderBooking up, String s) {
        up.stockyardPrice = s;
        return s;
    }

    public static String getStockyardExpectedDate(GcSandOrderBooking up) {
        return up.stockyardExpecteddate;
    }

    public static String setStockyardExpectedDate(GcSandOrderBooking up, String s) {
        up.stockyardExpecteddate = s;
        return s;
    }

    public static String getSelectedDistrictCode(GcSandOrderBooking up) {
        return up.selectedDistrictCode;
    }

    public static String getSelectedROrU(GcSandOrderBooking up) {
        return up.selectedROrU;
    }

    public static String getSelectedMandalCode(GcSandOrderBooking up) {
        return up.selectedMandalCode;
    }

    public static String getSelectedVillageCode(GcSandOrderBooking up) {
        return up.selectedVillageCode;
    }

    public static String getSelectedSandQuantityWeight(GcSandOrderBooking up) {
        return up.selectedSandQuantityWeight;
    }

    public static String getStockyardCode(GcSandOrderBooking up) {
        return up.stockyardCode;
    }

    public static String setStockyardCode(GcSandOrderBooking up, String s) {
        up.stockyardCode = s;
        return s;
    }

    public static String getStockyardType(GcSandOrderBooking up) {
        return up.stockyardtype;
    }

    public static String setStockyardType(GcSandOrderBooking up, String s) {
        up.stockyardtype = s;
        return s;
    }

    public static String getConstituencyCode(GcSandOrderBooking up) {
        return up.constituencyCode;
    }

    public static String setConstituencyCode(GcSandOrderBooking up, String s) {
        up.constituencyCode = s;
        return s;
    }

    public static String setStockyardToSourceDistance(GcSandOrderBooking up, String s) {
        up.stockyardtosourcedistance = s;
        return s;
    }

    public static void invokeRemoveFromCart(GcSandOrderBooking sandOrderBooking, CommonDropDownInput input) {
        sandOrderBooking.removeFromCart(input);
    }

    public static void submitConfirmationForBooking(GcSandOrderBooking sandOrderBooking, MastersRequest submit) {
        sandOrderBooking.SubmitOrderConfirmationDetails(submit);
    }

    public static void requestConstituency(GcSandOrderBooking sandOrderBooking, ConstituencyRequest constituencyRequest) {
        sandOrderBooking.getConstituency(constituencyRequest);
    }

    private void validateOtp(OtpVerifyRequest verify) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(GcSandOrderBooking.this);
            ApiCall api = RestAdapter.createService(ApiCall.class);
            Call<CommonResponse> call = api.verifyOtp(verify);
            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        invokeValidateOtp(GcSandOrderBooking.this, verify);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        CommonResponse masterListResponse = null;
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }
                        try {
                            formattedJson = new JSONTokener(decryptedResponse).nextValue().toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        masterListResponse = new Gson().fromJson(formattedJson, CommonResponse.class);
                        if (!TextUtils.isEmpty(masterListResponse.getCode()) && masterListResponse.getCode().equalsIgnoreCase("100")) {
                            Preferences.getIns().setRegisteredMobile(etUserMobile.getText().toString());
                            cvMobile.setVisibility(View.GONE);
                            llValidate.setVisibility(View.GONE);
                            cvUserMobile.setVisibility(View.GONE);
                            llOtp.setVisibility(View.GONE);
                            llDeliveryDetails.setVisibility(View.VISIBLE);
                        } else {
                            HFAUtils.showToast(activity,masterListResponse.getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        GcSandOrderBooking.handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity,jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(GcSandOrderBooking.this, R.string.please_check_internet_connection, activity);
        }
    }


    private void showDialogWithList(int dialogTypeNumber) {
        try {
            dg = new Dialog(activity, R.style.RoundedCornerDialog);
            dg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dg.setContentView(R.layout.dialog_with_list);
            TextView tv_selecion_header = (TextView) dg.findViewById(R.id.tv_selecion_header);
            Objects.requireNonNull(dg.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            EditText et_search = (EditText) dg.findViewById(R.id.et_search);
            et_search.setVisibility(View.GONE);
            lv_data = (ListView) dg.findViewById(R.id.list_selection);

            if (dialogTypeNumber == 0) {
                tv_selecion_header.setText(getResources().getString(R.string.select_district_hint));
                DistrictsAdapter districtsAdapter = new DistrictsAdapter(GcSandOrderBooking.this);
                districtsAdapter.addAll(districtsList);
                lv_data.setAdapter(districtsAdapter);
                lv_data.setOnItemClickListener(new SandOrderBookingItemClickListener(this, 0));
                HFAUtils.hideKeyboard(activity);
            }

            else if (dialogTypeNumber == 10) {
                tv_selecion_header.setText(getResources().getString(R.string.select_district_hint));
                DistrictsAdapter districtsAdapter = new DistrictsAdapter(GcSandOrderBooking.this);
                districtsAdapter.addAll(districtsListNearBy);
                lv_data.setAdapter(districtsAdapter);
                lv_data.setOnItemClickListener(new SandOrderBookingItemClickListener(this, 1));
                HFAUtils.hideKeyboard(activity);
            }

            else if (dialogTypeNumber == 1) {
                tv_selecion_header.setText(getResources().getString(R.string.select_rural_or_urban_hint));
                List<String> dataList = new ArrayList<>();
                dataList.add("Rural");
                dataList.add("Urban");
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, dataList);
                lv_data.setAdapter(dataAdapter);
                lv_data.setOnItemClickListener(new SandOrderBookingItemClickListener(this, 2));
            }

            else if (dialogTypeNumber == 2) {
                tv_selecion_header.setText(getResources().getString(R.string.select_mandal_municipality));
                MandalsAdapter mandalsAdapter = new MandalsAdapter(GcSandOrderBooking.this);
                mandalsAdapter.addAll(mandalsList);
                lv_data.setAdapter(mandalsAdapter);
                lv_data.setOnItemClickListener(new SandOrderBookingItemClickListener(this, 3));
                et_search.setVisibility(View.VISIBLE);
                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        mandalsAdapter.filter(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                HFAUtils.hideKeyboard(activity);
            }

            else if (dialogTypeNumber == 3) {
                tv_selecion_header.setText(getResources().getString(R.string.select_gp_ward_id_hint));
                VillagesAdapter villagesAdapter = new VillagesAdapter(GcSandOrderBooking.this);
                villagesAdapter.addAll(villagesList);
                lv_data.setAdapter(villagesAdapter);
                lv_data.setOnItemClickListener(new SandOrderBookingItemClickListener(this, 4));
                et_search.setVisibility(View.VISIBLE);
                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        villagesAdapter.filter(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                HFAUtils.hideKeyboard(activity);
            }

            else if (dialogTypeNumber == 4) {
                tv_selecion_header.setText(getResources().getString(R.string.select_type_of_construction));
                List<String> typeOfSpinnerConstructionList = new ArrayList<>();
                typeOfSpinnerConstructionList.add("Residential");
                typeOfSpinnerConstructionList.add("Others");
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, typeOfSpinnerConstructionList);
                lv_data.setAdapter(dataAdapter);
                lv_data.setOnItemClickListener(new SandOrderBookingItemClickListener(this, 5));
            }

            else if (dialogTypeNumber == 6) {
                tv_selecion_header.setText("Select Vehicle Type");
                VehicleAdapter vehicleAdapter = new VehicleAdapter(GcSandOrderBooking.this);
                vehicleAdapter.addAll(vehiclesList);
                lv_data.setAdapter(vehicleAdapter);
                lv_data.setOnItemClickListener(new SandOrderBookingItemClickListener(this, 6));
                et_search.setVisibility(View.GONE);
                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        vehicleAdapter.filter(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                HFAUtils.hideKeyboard(activity);
            }

            else if (dialogTypeNumber == 7) {
                tv_selecion_header.setText("Select Sand Quantity");
                SandQuantityAdapter sandQuantityAdapter = new SandQuantityAdapter(GcSandOrderBooking.this);
                sandQuantityAdapter.addAll(sandQuantityList);
                lv_data.setAdapter(sandQuantityAdapter);
                lv_data.setOnItemClickListener(new SandOrderBookingItemClickListener(this, 7));
                et_search.setVisibility(View.GONE);
                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        sandQuantityAdapter.filter(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                HFAUtils.hideKeyboard(activity);
            }

            else if (dialogTypeNumber == 5) {

                tv_selecion_header.setText(getResources().getString(R.string.select_vehicle_type_amp_sand_quantity));

                ArrayList<String> quantitiesLoadListArr = new ArrayList<>();
                for (int i = 0; i < quantitiesLoadList.size(); i++) {
                    quantitiesLoadListArr.add(capitalize(quantitiesLoadList.get(i).getDESCRIPTION()));
                }
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, quantitiesLoadListArr);
                lv_data.setAdapter(dataAdapter);
                lv_data.setOnItemClickListener(new SandOrderBookingItemClickListener(this, 8));

                HFAUtils.hideKeyboard(activity);
            }


            dg.setCancelable(true);
            dg.show();
        } catch (Exception e) {
            System.out.println("Exception.........." + e.getMessage());
        }
    }

    private void showLocationNotFoundDialog() {
        try {
            locationNotFoundDialog.setContentView(R.layout.dialog_location_not_found);
            locationNotFoundDialog.setCancelable(false);
            TextView tv_Alert = (TextView) locationNotFoundDialog.findViewById(R.id.tv_Alert);
            getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            Button btn_ok = (Button) locationNotFoundDialog.findViewById(R.id.btnOk);
            btn_ok.setText(getResources().getString(R.string.dialog_ok));
            locationNotFoundDialog.show();
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });
        } catch (Exception e) {
            System.out.println("Exception.........." + e.getMessage());
        }
    }
    private void showServiceDialog() {
        try {
            locationNotFoundDialog.setContentView(R.layout.dialog_servicestartstop_full);
            locationNotFoundDialog.setCancelable(false);
            imageView = (ImageView) locationNotFoundDialog.findViewById(R.id.imgLocation);
            alertText = (TextView) locationNotFoundDialog.findViewById(R.id.tv_Alert);
            Button btn_ok = (Button) locationNotFoundDialog.findViewById(R.id.btnOk);
            btn_ok.setText(getResources().getString(R.string.dialog_ok));
            locationNotFoundDialog.show();
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, GCDashboardActivity.class);
                    IntentFlagHelper.addFlags(intent,
                            Intent.FLAG_ACTIVITY_CLEAR_TOP,
                            Intent.FLAG_ACTIVITY_NEW_TASK,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            });
        } catch (Exception e) {
            System.out.println("Exception.........." + e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check which request we're responding to
        if (requestCode == DELIVERY_LOCATION_REQUEST_CODE) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                GeoAddressSaveRequest setLocation = data.getParcelableExtra("result");
                tvGeoAddress.setText(setLocation.getPGEOADDRESS());
                currentLatitude = setLocation.getPCAPLAT();
                currentLongitude = setLocation.getPCAPLONG();
                origin = new LatLng(Double.valueOf(currentLatitude), Double.valueOf(currentLongitude));

                Log.d("CONSUMER_LATITUDE", currentLatitude);
                Log.d("CONSUMER_LONGITUDE", currentLongitude);
            }
        }
    }

    /**
     * Returns the device IMEI, or the Android ID from API level 29 on.
     */
    @SuppressLint("HardwareIds")
    public String getIMEI(Context m_context) {

        String m_szImei = "";
        TelephonyManager TelephonyMgr = (TelephonyManager) m_context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            m_szImei = Settings.Secure.getString(activity.getContentResolver(),Settings.Secure.ANDROID_ID);
        } else {
            String requiredPermission = "android.permission.READ_PHONE_STATE";
            if (ContextCompat.checkSelfPermission(this, requiredPermission) == PackageManager.PERMISSION_GRANTED) {
                m_szImei = TelephonyMgr.getDeviceId();
            }
        }
        return m_szImei;
    }

    public String Encrypt(String value, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] initialiv = new byte[16];
        CipherInitializer.initCipher(initialiv, cipher, Cipher.ENCRYPT_MODE,
                KeyBytesCopierFactory.copyAndCreateKey(key.getBytes("UTF-8"), 0, initialiv, 0, ((key.getBytes("UTF-8").length) > 16) ? 16 : key.getBytes("UTF-8").length, initialiv, "AES"));
        clientKey = Base64.encodeToString(cipher.doFinal(value.getBytes("UTF-8")), Base64.DEFAULT);
        Log.d("Hash", clientKey);
        return clientKey;
    }

    public String Decrypt(String text, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] initialiv = new byte[16];
        // Initialises the cipher and sizes the fallback buffer from the input
        byte[] results = new byte[CipherIvInitAndMeasure.initCipherWithIv(initialiv, cipher, Cipher.DECRYPT_MODE,
                KeyBytesCopierFactory.copyAndCreateKey(key.getBytes("UTF-8"), 0, initialiv, 0, ((key.getBytes("UTF-8").length) > 16) ? 16 : key.getBytes("UTF-8").length, initialiv, "AES"), text)];
        try {
            results = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
            throw new IllegalStateException(e);
        }
        decryptedResponse = new String(results, "UTF-8");
        return BytesDecoderLogger.decodeAndLog(results, "UTF-8", "Hash", results, "UTF-8");
    }

    public double parseDoubleSafe(String value) {
        try {
            if (value != null && value.length() > 0)
                return Double.parseDouble(value);
            return 0;
        } catch (Exception ignored) {
            return -1;
        }
    }


    public String getUrl(String baseUrl, String onfigUrlKey) {
        StringBuilder sb1 = new StringBuilder(baseUrl);
        sb1.append(onfigUrlKey);
        Log.d("URL", "Generated url : " + sb1.toString());
        return sb1.toString();
    }

    // Handles the buttons and dropdown cards of the booking screen
    @OnClick({2131362357, R.id.btnSendOtp, R.id.btnResendOtp, R.id.btnVerifyOtp, R.id.btnCnfmAddress, R.id.tvGswsDetails, R.id.cvSandQuantity, R.id.cvVehicleType, R.id.btnMakePayment,
            R.id.cvDistrict, R.id.cvRuralOrUrban, R.id.cvMandal, R.id.cvGpOrWard, R.id.cvGeoAddress, R.id.cvConstructionType,
            R.id.cvRequiredSandQuantity, R.id.btnAddToCart,R.id.cvAvailableQuota,R.id.cvQuotaReached,R.id.cvAvailableQuotaNearByExtra,
            R.id.cvQuotaReachedNearByExtra,R.id.chipMore,R.id.cvDistrictNearBy})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.cvAvailableQuotaNearByExtra:

                // A cached extra list is shown without any network call. An empty list counts as
                // not loaded, so every tap fetches again until the list has entries. The fetch
                // branch sets no adapter itself.
                if(nearByListNewExtra.size()>0)
                {
                    nearByAdapterExtra = new NearByAdapterExtra(GcSandOrderBooking.this, nearByListNewExtra);
                    extraRecyclerView.setAdapter(nearByAdapterExtra);
                }
                else
                {

                    // comma-separated stockyard ids of the nearby list
                    String stockyardidString="";
                    StringBuilder builder = new StringBuilder();

                    // The separator is empty before the first id and a comma afterwards, so there
                    // is no leading or trailing comma. For example, ids 7, 12 and 30 give
                    // "7,12,30", and an empty nearByList gives "".
                    for (int i = 0; i < nearByList.size(); i++) {
                        builder.append(stockyardidString).append(nearByList.get(i).getStockYardId());
                        stockyardidString = ",";
                    }

                    // The extra lookup uses type "123". Unlike the "122" nearby lookup, it also
                    // sends the near-by district code in input04 and the stockyard ids in input05.
                    MastersRequest mastersRequest = MastersRequestFactory.create("123", "1.9", "SandBooking");
                    MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                    mastersRequest.setRequestip(requestIp);
                    mastersRequest.setHskvalue("");
                    mastersRequest.setLatitude(latitude);
                    MastersRequestPopulator.populateMastersRequest(mastersRequest, longitude, "", "mob", "W");
                    mastersRequest.setMobilemodel("");
                    mastersRequest.setInput01(currentLatitude);
                    mastersRequest.setInput02(currentLongitude);
                    mastersRequest.setInput03("");
                    mastersRequest.setInput04(selectedDistrictCodeNearBy);
                    // The ids come from nearByList, not from the extra lists, so the main nearby
                    // results decide what this request excludes or includes.
                    mastersRequest.setInput05(builder.toString());
                    mastersRequest.setInput06("");
                    mastersRequest.setInput07("");
                    mastersRequest.setInput08("");
                    mastersRequest.setInput09("");
                    mastersRequest.setInput10("");
                    mastersRequest.setInput11("");
                    mastersRequest.setInput12("");
                    mastersRequest.setInput13("");
                    mastersRequest.setInput14("");
                    mastersRequest.setInput15("");
                    mastersRequest.setInput16("");
                    mastersRequest.setInput17("");
                    mastersRequest.setInput18("");
                    mastersRequest.setInput19("");
                    mastersRequest.setInput20("");
                    mastersRequest.setInput21("");
                    mastersRequest.setInput22("");
                    mastersRequest.setInput23("");
                    mastersRequest.setInput24("");
                    mastersRequest.setInput25("");
                    mastersRequest.setInput26("");
                    mastersRequest.setInput27("");
                    mastersRequest.setInput28("");
                    mastersRequest.setInput29("");
                    mastersRequest.setInput30("");
                    mastersRequest.setInput31("");
                    mastersRequest.setInput32("");
                    mastersRequest.setInput33("");
                    mastersRequest.setInput34("");
                    mastersRequest.setInput35("");
                    mastersRequest.setInput36("");
                    mastersRequest.setInput37("");
                    mastersRequest.setInput38("");
                    mastersRequest.setInput39("");
                    mastersRequest.setInput40("");

                    Gson gson = new Gson();

                    String json = gson.toJson(mastersRequest);
                    Log.d("data1", json);

                    try {
                        // Encrypt receives the serialized request and the stored hsk value. Any
                        // exception is printed and swallowed, and the code still goes on to send.
                        Encrypt(json, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The request that is sent carries only clientKey, read after Encrypt returns.
                    // If Encrypt threw, clientKey keeps whatever value it held before.
                    MastersRequest request = new MastersRequest();
                    request.setClientkey(clientKey);


                    getNearByExtra(request);

                }

                break;

            case R.id.cvQuotaReachedNearByExtra:
                // This mirrors the available-quota branch but caches nearByListNewInactiveExtra.
                // When either extra list is empty, both branches send an identical request.
                if(nearByListNewInactiveExtra.size()>0)
                {
                    nearByAdapterExtra = new NearByAdapterExtra(GcSandOrderBooking.this, nearByListNewInactiveExtra);
                    extraRecyclerView.setAdapter(nearByAdapterExtra);
                }
                else
                {
                    // comma-separated stockyard ids of the nearby list
                    String stockyardidString="";
                    StringBuilder builder = new StringBuilder();

                    for (int i = 0; i < nearByList.size(); i++) {
                        builder.append(stockyardidString).append(nearByList.get(i).getStockYardId());
                        stockyardidString = ",";
                    }

                    MastersRequest mastersRequest = MastersRequestFactory.create("123", "1.9", "SandBooking");
                    MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                    mastersRequest.setRequestip(requestIp);
                    mastersRequest.setHskvalue("");
                    mastersRequest.setLatitude(latitude);
                    MastersRequestPopulator.populateMastersRequest(mastersRequest, longitude, "", "mob", "W");
                    mastersRequest.setMobilemodel("");
                    mastersRequest.setInput01(currentLatitude);
                    mastersRequest.setInput02(currentLongitude);
                    mastersRequest.setInput03("");
                    mastersRequest.setInput04(selectedDistrictCodeNearBy);
                    mastersRequest.setInput05(builder.toString());
                    mastersRequest.setInput06("");
                    mastersRequest.setInput07("");
                    mastersRequest.setInput08("");
                    mastersRequest.setInput09("");
                    mastersRequest.setInput10("");
                    mastersRequest.setInput11("");
                    mastersRequest.setInput12("");
                    mastersRequest.setInput13("");
                    mastersRequest.setInput14("");
                    mastersRequest.setInput15("");
                    mastersRequest.setInput16("");
                    mastersRequest.setInput17("");
                    mastersRequest.setInput18("");
                    mastersRequest.setInput19("");
                    mastersRequest.setInput20("");
                    mastersRequest.setInput21("");
                    mastersRequest.setInput22("");
                    mastersRequest.setInput23("");
                    mastersRequest.setInput24("");
                    mastersRequest.setInput25("");
                    mastersRequest.setInput26("");
                    mastersRequest.setInput27("");
                    mastersRequest.setInput28("");
                    mastersRequest.setInput29("");
                    mastersRequest.setInput30("");
                    mastersRequest.setInput31("");
                    mastersRequest.setInput32("");
                    mastersRequest.setInput33("");
                    mastersRequest.setInput34("");
                    mastersRequest.setInput35("");
                    mastersRequest.setInput36("");
                    mastersRequest.setInput37("");
                    mastersRequest.setInput38("");
                    mastersRequest.setInput39("");
                    mastersRequest.setInput40("");


                    Gson gson = new Gson();

                    String json = gson.toJson(mastersRequest);
                    Log.d("data1", json);

                    try {
                        Encrypt(json, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MastersRequest request = new MastersRequest();
                    request.setClientkey(clientKey);


                    getNearByExtra(request);
                }

                break;

            case R.id.cvAvailableQuota:

                // A cached main list is reused. An empty list counts as not loaded and triggers a
                // "122" lookup that carries only the current coordinates in input01 and input02.
                if(nearByListNew.size()>0)
                {
                    nearByAdapter = new NearByAdapter(GcSandOrderBooking.this, nearByListNew);
                    recyclerView.setAdapter(nearByAdapter);
                }
                else
                {
                    MastersRequest mastersRequest = MastersRequestFactory.create("122", "1.9", "SandBooking");
                    MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                    mastersRequest.setRequestip(requestIp);
                    mastersRequest.setHskvalue("");
                    mastersRequest.setLatitude(latitude);
                    MastersRequestPopulator.populateMastersRequest(mastersRequest, longitude, "", "mob", "W");
                    mastersRequest.setMobilemodel("");
                    mastersRequest.setInput01(currentLatitude);
                    mastersRequest.setInput02(currentLongitude);
                    mastersRequest.setInput03("");
                    mastersRequest.setInput04("");
                    mastersRequest.setInput05("");
                    MastersRequestInputs06To09Setter.setInputs06To09(mastersRequest, "", "", "", "");
                    mastersRequest.setInput10("");
                    mastersRequest.setInput11("");
                    mastersRequest.setInput12("");
                    mastersRequest.setInput13("");
                    MastersRequestInputs14To17Setter.setInputs14To17(mastersRequest, "", "", "", "");
                    MastersRequestInputs18To21Setter.setInputs18To21(mastersRequest, "", "", "", "");
                    MastersRequestInputs22To25Setter.setInputs22To25(mastersRequest, "", "", "", "");
                    MastersRequestInputs26To29Setter.setInputs26To29(mastersRequest, "", "", "", "");
                    MastersRequestInputs30To33Setter.setInputs30To33(mastersRequest, "", "", "", "");
                    MastersRequestInputs34To37Setter.setInputs34To37(mastersRequest, "", "", "", "");


                    String json = MastersRequestJsonSerializer.serializeRequest(mastersRequest, "", "", "", mastersRequest);
                    Log.d("data1", json);

                    try {
                        Encrypt(json, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // clientKey is read only after Encrypt has returned or failed. Moving this
                    // above the Encrypt call would send the value from the previous request.
                    MastersRequest request = new MastersRequest();
                    request.setClientkey(clientKey);


                    getNearBy(request);
                }

                break;

            case R.id.cvQuotaReached:

                // This mirrors cvAvailableQuota for nearByListNewInactive. The request sent when
                // the list is empty is the same one.
                if(nearByListNewInactive.size()>0)
                {
                    nearByAdapter = new NearByAdapter(GcSandOrderBooking.this, nearByListNewInactive);
                    recyclerView.setAdapter(nearByAdapter);
                }
                else {
                    MastersRequest mastersRequest = MastersRequestFactory.create("122", "1.9", "SandBooking");
                    MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                    mastersRequest.setRequestip(requestIp);
                    mastersRequest.setHskvalue("");
                    mastersRequest.setLatitude(latitude);
                    MastersRequestPopulator.populateMastersRequest(mastersRequest, longitude, "", "mob", "W");
                    mastersRequest.setMobilemodel("");
                    mastersRequest.setInput01(currentLatitude);
                    mastersRequest.setInput02(currentLongitude);
                    mastersRequest.setInput03("");
                    mastersRequest.setInput04("");
                    mastersRequest.setInput05("");
                    MastersRequestInputs06To09Setter.setInputs06To09(mastersRequest, "", "", "", "");
                    mastersRequest.setInput10("");
                    mastersRequest.setInput11("");
                    mastersRequest.setInput12("");
                    mastersRequest.setInput13("");
                    MastersRequestInputs14To17Setter.setInputs14To17(mastersRequest, "", "", "", "");
                    MastersRequestInputs18To21Setter.setInputs18To21(mastersRequest, "", "", "", "");
                    MastersRequestInputs22To25Setter.setInputs22To25(mastersRequest, "", "", "", "");
                    MastersRequestInputs26To29Setter.setInputs26To29(mastersRequest, "", "", "", "");
                    MastersRequestInputs30To33Setter.setInputs30To33(mastersRequest, "", "", "", "");
                    MastersRequestInputs34To37Setter.setInputs34To37(mastersRequest, "", "", "", "");


                    String json = MastersRequestJsonSerializer.serializeRequest(mastersRequest, "", "", "", mastersRequest);
                    Log.d("data1", json);

                    try {
                        Encrypt(json, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MastersRequest request = new MastersRequest();
                    request.setClientkey(clientKey);


                    getNearBy(request);
                }

                break;

            case R.id.btnAddToCart: {
                // All three declarations must be ticked before the stockyard coordinates are
                // parsed. Each failure shows the same message and ends the case.
                if (!cbselfdeclaration.isChecked()) {
                    HFAUtils.showToast(activity, "Please Check Declaration");
                    break;
                }
                if (!cbselfdeclarationone.isChecked()) {
                    HFAUtils.showToast(activity, "Please Check Declaration");
                    break;
                }
                if (!cbselfdeclarationThree.isChecked()) {
                    HFAUtils.showToast(activity, "Please Check Declaration");
                    break;
                }
                // latlngsource must hold "latitude,longitude" by now. For example, "16.51,80.62"
                // splits into ["16.51", "80.62"]. A null value throws NullPointerException, and
                // text without a comma throws ArrayIndexOutOfBoundsException at parts[1]. Nothing
                // in this case catches either one.
                String[] parts= latlngsource.split(",");


                stockyardLatitude=parts[0];
                stockyardLongitude=parts[1];
                // origin is the stockyard point and dest is the current position. Both are
                // assigned before the route lookup on the last line of this case starts.
                origin = new LatLng(Double.valueOf(stockyardLatitude),Double.valueOf(stockyardLongitude));
                Log.d("latlng",latlngsource);
                getCompleteAddressStringDestination(Double.valueOf(stockyardLatitude),Double.valueOf(stockyardLongitude));
                // currentLatitude and currentLongitude start as empty strings. Double.valueOf
                // throws NumberFormatException until both hold numeric text, so a location must
                // have been obtained before this button is tapped.
                dest = new LatLng( Double.valueOf(currentLatitude), Double.valueOf(currentLongitude));
                getCompleteAddressStringSource(Double.valueOf(currentLatitude), Double.valueOf(currentLongitude));
                build_retrofit_and_get_responseGeoAddressAddedToCart("driving");

                break;
            }

            case R.id.chipMore:
                // This only reveals the district-wise list. Nothing in this method hides it again.
                llReachesByDistrict.setVisibility(View.VISIBLE);

                break;

            case R.id.btnResendOtp:
                // This branch follows the registration choice. R.string.yes uses etUserMobile with
                // type "104", and anything else uses etDelMobile with type "1041". The text is
                // sent as typed, because the emptiness, sameness and isMobileValid checks run only
                // in btnSendOtp.
                if(selectedRegistrationType.equalsIgnoreCase(getResources().getString(R.string.yes)))
                {
                    MobileRequest mobileRequest = new MobileRequest();

                    mobileRequest.setTypeid("104");
                    mobileRequest.setAppbrover("1.9");
                    mobileRequest.setActivity("SandBookingRegistration");
                    mobileRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                    mobileRequest.setRequestip(Preferences.getIns().getIMEI());
                    mobileRequest.setHskvalue("");
                    mobileRequest.setLatitude(Preferences.getIns().getLatitute());
                    mobileRequest.setLongitude(Preferences.getIns().getLongitude());
                    mobileRequest.setVersiondate("");
                    mobileRequest.setSource("mob");
                    mobileRequest.setCluster("W");
                    mobileRequest.setUsername(etUserMobile.getText().toString());
                    mobileRequest.setMobilemodel("");
                    // Resend differs from the first send only in input01 "Resend" and in passing
                    // internalRefer and dbreferenceid in input13 and input14.
                    mobileRequest.setInput01("Resend");
                    mobileRequest.setInput02("Single");
                    mobileRequest.setInput03("no");
                    mobileRequest.setInput04("APTEPL");
                    mobileRequest.setInput05(etUserMobile.getText().toString());
                    mobileRequest.setInput06("1");
                    mobileRequest.setInput07("1707163358713282930");
                    mobileRequest.setInput08("");
                    mobileRequest.setInput09("");
                    mobileRequest.setInput10("");
                    mobileRequest.setInput11("");
                    mobileRequest.setInput12("");
                    // internalRefer and dbreferenceid are null fields until assigned. Gson leaves
                    // null fields out of its JSON by default, so a resend before they are set
                    // sends no input13 or input14 keys.
                    mobileRequest.setInput13(internalRefer);
                    mobileRequest.setInput14(dbreferenceid);
                    mobileRequest.setInput15("");
                    mobileRequest.setInput16("");
                    mobileRequest.setInput17("");
                    mobileRequest.setInput18("");
                    mobileRequest.setInput19("");
                    mobileRequest.setInput20("");
                    mobileRequest.setInput21("");
                    mobileRequest.setInput22("");
                    mobileRequest.setInput23("");
                    mobileRequest.setInput24("");
                    mobileRequest.setInput25("");
                    mobileRequest.setInput26("");
                    mobileRequest.setInput27("");
                    mobileRequest.setInput28("");
                    mobileRequest.setInput29("");
                    mobileRequest.setInput30("");
                    mobileRequest.setInput31("");
                    mobileRequest.setInput32("");
                    mobileRequest.setInput33("");
                    mobileRequest.setInput34("");
                    mobileRequest.setInput35("");
                    mobileRequest.setInput36("");
                    mobileRequest.setInput37("");
                    mobileRequest.setInput38("");
                    mobileRequest.setInput39("");
                    mobileRequest.setInput40("");


                    Gson gson = new Gson();

                    String json = gson.toJson(mobileRequest);
                    Log.d("data1", json);

                    try {
                        Encrypt(json, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The sent MobileRequest holds only clientKey. The fields set above travel
                    // only through the json handed to Encrypt.
                    MobileRequest request = new MobileRequest();
                    request.setClientkey(clientKey);


                    sendOtp(request);
                }
                else {


                    MobileRequest mobileRequest = new MobileRequest();

                    // This is the delivery-number counterpart of type "104". Username and input05
                    // both take etDelMobile.
                    mobileRequest.setTypeid("1041");
                    mobileRequest.setAppbrover("1.9");
                    mobileRequest.setActivity("SandBookingRegistration");
                    mobileRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                    mobileRequest.setRequestip(Preferences.getIns().getIMEI());
                    mobileRequest.setHskvalue("");
                    mobileRequest.setLatitude(Preferences.getIns().getLatitute());
                    mobileRequest.setLongitude(Preferences.getIns().getLongitude());
                    mobileRequest.setVersiondate("");
                    mobileRequest.setSource("mob");
                    mobileRequest.setCluster("W");
                    mobileRequest.setUsername(etDelMobile.getText().toString());
                    mobileRequest.setMobilemodel("");
                    mobileRequest.setInput01("Resend");
                    mobileRequest.setInput02("Single");
                    mobileRequest.setInput03("no");
                    mobileRequest.setInput04("APTEPL");
                    mobileRequest.setInput05(etDelMobile.getText().toString());
                    mobileRequest.setInput06("1");
                    mobileRequest.setInput07("1707163358713282930");
                    mobileRequest.setInput08("");
                    mobileRequest.setInput09("");
                    mobileRequest.setInput10("");
                    mobileRequest.setInput11("");
                    mobileRequest.setInput12("");
                    mobileRequest.setInput13(internalRefer);
                    mobileRequest.setInput14(dbreferenceid);
                    mobileRequest.setInput15("");
                    mobileRequest.setInput16("");
                    mobileRequest.setInput17("");
                    mobileRequest.setInput18("");
                    mobileRequest.setInput19("");
                    mobileRequest.setInput20("");
                    mobileRequest.setInput21("");
                    mobileRequest.setInput22("");
                    mobileRequest.setInput23("");
                    mobileRequest.setInput24("");
                    mobileRequest.setInput25("");
                    mobileRequest.setInput26("");
                    mobileRequest.setInput27("");
                    mobileRequest.setInput28("");
                    mobileRequest.setInput29("");
                    mobileRequest.setInput30("");
                    mobileRequest.setInput31("");
                    mobileRequest.setInput32("");
                    mobileRequest.setInput33("");
                    mobileRequest.setInput34("");
                    mobileRequest.setInput35("");
                    mobileRequest.setInput36("");
                    mobileRequest.setInput37("");
                    mobileRequest.setInput38("");
                    mobileRequest.setInput39("");
                    mobileRequest.setInput40("");


                    Gson gson = new Gson();

                    String json = gson.toJson(mobileRequest);
                    Log.d("data1", json);

                    try {
                        Encrypt(json, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MobileRequest request = new MobileRequest();
                    request.setClientkey(clientKey);


                    sendOtp(request);


                }

                break;

            case R.id.btnVerifyOtp:
                // The OTP must be non-empty and at least six characters. This check does not
                // reject longer input.
                if (EditTextEmptyChecker.isEmpty(etOtp)) {
                    SandOrderBookingToaster.showResourceToast(this, R.string.enter_otp_otp, this);
                } else if (EditTextLengthReader.getTextLength(etOtp) < 6) {
                    SandOrderBookingToaster.showResourceToast(this, R.string.entervalidotp, this);
                } else {
                    // The OTP is saved before the request is built, so it stays stored even if the
                    // verify call fails.
                    Preferences.getIns().setOtp(etOtp.getText().toString());

                    OtpVerifyRequest verifyRequest = new OtpVerifyRequest();

                    verifyRequest.setTypeid("102");
                    verifyRequest.setAppbrover("1.9");
                    verifyRequest.setActivity("SandBooking");
                    verifyRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                    verifyRequest.setRequestip(Preferences.getIns().getIMEI());
                    verifyRequest.setHskvalue("");
                    verifyRequest.setLatitude(Preferences.getIns().getLatitute());
                    verifyRequest.setLongitude(Preferences.getIns().getLongitude());
                    verifyRequest.setVersiondate("");
                    verifyRequest.setSource("mob");
                    verifyRequest.setUsername("");
                    verifyRequest.setMobilemodel("");
                    verifyRequest.setCluster("W");
                    // Here the order is dbreferenceid in input01 and internalRefer in input02.
                    // That is the reverse of input13 and input14 in the OTP send and resend
                    // requests, and each order should stay as it is.
                    verifyRequest.setInput01(dbreferenceid);
                    verifyRequest.setInput02(internalRefer);
                    // The delivery number is used when one was entered. Otherwise this falls back
                    // to the number that btnSendOtp's registered branch stored in Preferences.
                    verifyRequest.setInput03(EditTextIsEmptyChecker.isEmpty(etDelMobile) ? Preferences.getIns().getUserMobile() : etDelMobile.getText().toString());
                    verifyRequest.setInput04(etOtp.getText().toString());
                    verifyRequest.setInput05("");
                    verifyRequest.setInput06("");
                    verifyRequest.setInput07("");
                    verifyRequest.setInput08("");
                    verifyRequest.setInput09("");
                    verifyRequest.setInput10("");
                    verifyRequest.setInput11("");
                    verifyRequest.setInput12("");
                    verifyRequest.setInput13("");
                    verifyRequest.setInput14("");
                    verifyRequest.setInput15("");
                    verifyRequest.setInput16("");
                    verifyRequest.setInput17("");
                    verifyRequest.setInput18("");
                    verifyRequest.setInput19("");
                    verifyRequest.setInput20("");
                    verifyRequest.setInput21("");
                    verifyRequest.setInput22("");
                    verifyRequest.setInput23("");
                    verifyRequest.setInput24("");
                    verifyRequest.setInput25("");
                    verifyRequest.setInput26("");
                    verifyRequest.setInput27("");
                    verifyRequest.setInput28("");
                    verifyRequest.setInput29("");
                    verifyRequest.setInput30("");
                    verifyRequest.setInput31("");
                    verifyRequest.setInput32("");
                    verifyRequest.setInput33("");
                    verifyRequest.setInput34("");
                    verifyRequest.setInput35("");
                    verifyRequest.setInput36("");
                    verifyRequest.setInput37("");
                    verifyRequest.setInput38("");
                    verifyRequest.setInput39("");
                    verifyRequest.setInput40("");


                    Gson gson = new Gson();

                    // not logged: the request carries the OTP
                    String json = gson.toJson(verifyRequest);

                    try {
                        Encrypt(json, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    OtpVerifyRequest request = new OtpVerifyRequest();
                    request.setClientkey(clientKey);


                    validateOtp(request);
                }
                break;

            case R.id.tvGswsDetails:
                // The layout's visibility serves as the toggle state. The arrow icon and the
                // background colour are switched to match it.
                if (llGSWSDetails.getVisibility() == View.VISIBLE) {
                    animUtils.collapse(llGSWSDetails);
                    tvGswsDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
                    tvGswsDetails.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    animUtils.expand(llGSWSDetails);
                    tvGswsDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0);
                    tvGswsDetails.setBackgroundColor(getResources().getColor(R.color.view_background_lite));
                }
                break;

            case R.id.cvSandQuantity: {
                // Sand quantity has no precondition and can be loaded at any time.
                CommonDropDownInput sandQuantityInput = CommonDropDownInputFactory.create("115", "1.9", "SandBooking");
                CommonDropDownInputGeoSetter.setGeoAddress(sandQuantityInput);
                sandQuantityInput.setRequestip(requestIp);
                sandQuantityInput.setHskvalue("");
                sandQuantityInput.setLatitude(latitude);
                // Dropdown requests pass cluster "R", while the nearby, OTP and GP/ward-free
                // requests above pass "W". Keep each request on its own value.
                DropDownInputPopulator.populateDropDownInput(sandQuantityInput, longitude, "", "mob", "R");
                sandQuantityInput.setMobilemodel("");
                sandQuantityInput.setVersiondate("");
                sandQuantityInput.setInput01("");
                sandQuantityInput.setInput02("");
                sandQuantityInput.setInput03("");
                sandQuantityInput.setInput04("");
                sandQuantityInput.setInput05("");
                sandQuantityInput.setInput06("");
                sandQuantityInput.setInput07("");
                sandQuantityInput.setInput08("");
                sandQuantityInput.setInput09("");
                sandQuantityInput.setInput10("");
                sandQuantityInput.setInput11("");
                sandQuantityInput.setInput12("");
                sandQuantityInput.setInput13("");
                sandQuantityInput.setInput14("");
                sandQuantityInput.setInput15("");
                sandQuantityInput.setInput16("");
                sandQuantityInput.setInput17("");
                sandQuantityInput.setInput18("");
                sandQuantityInput.setInput19("");
                sandQuantityInput.setInput20("");
                sandQuantityInput.setInput21("");
                sandQuantityInput.setInput22("");
                sandQuantityInput.setInput23("");
                sandQuantityInput.setInput24("");
                sandQuantityInput.setInput25("");
                sandQuantityInput.setInput26("");
                sandQuantityInput.setInput27("");
                sandQuantityInput.setInput28("");
                sandQuantityInput.setInput29("");
                sandQuantityInput.setInput30("");
                sandQuantityInput.setInput31("");
                sandQuantityInput.setInput32("");
                sandQuantityInput.setInput33("");
                sandQuantityInput.setInput34("");
                sandQuantityInput.setInput35("");
                sandQuantityInput.setInput36("");
                sandQuantityInput.setInput37("");
                sandQuantityInput.setInput38("");
                sandQuantityInput.setInput39("");
                sandQuantityInput.setInput40("");


                Gson gson = new Gson();

                String json = gson.toJson(sandQuantityInput);
                Log.d("data1", json);

                try {
                    Encrypt(json, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonDropDownInput sandQuantityRequest = new CommonDropDownInput();
                sandQuantityRequest.setClientkey(clientKey);


                getSandQuantity(sandQuantityRequest);
                break;
            }

            case R.id.cvVehicleType: {
                // Vehicle type needs a sand quantity first. The field's hint is shown as the
                // message, so the hint text has to read as an instruction.
                if (TextViewEmptyChecker.isEmpty(tvSandQuantity)) {
                    HFAUtils.showToast(this, tvSandQuantity.getHint().toString());
                    break;
                }
                // The vehicle-type request is serialized and passed to Encrypt like the others.
                CommonDropDownInput vehicleTypeInput = CommonDropDownInputFactory.create("105", "1.9", "SandBooking");
                CommonDropDownInputGeoSetter.setGeoAddress(vehicleTypeInput);
                vehicleTypeInput.setRequestip(requestIp);
                vehicleTypeInput.setHskvalue("");
                vehicleTypeInput.setLatitude(latitude);
                DropDownInputPopulator.populateDropDownInput(vehicleTypeInput, longitude, "", "mob", "R");
                vehicleTypeInput.setMobilemodel("");
                vehicleTypeInput.setVersiondate("");
                vehicleTypeInput.setInput01("");
                vehicleTypeInput.setInput02("");
                vehicleTypeInput.setInput03("");
                vehicleTypeInput.setInput04("");
                vehicleTypeInput.setInput05("");
                vehicleTypeInput.setInput06("");
                vehicleTypeInput.setInput07("");
                vehicleTypeInput.setInput08("");
                vehicleTypeInput.setInput09("");
                vehicleTypeInput.setInput10("");
                vehicleTypeInput.setInput11("");
                vehicleTypeInput.setInput12("");
                vehicleTypeInput.setInput13("");
                vehicleTypeInput.setInput14("");
                vehicleTypeInput.setInput15("");
                vehicleTypeInput.setInput16("");
                vehicleTypeInput.setInput17("");
                vehicleTypeInput.setInput18("");
                vehicleTypeInput.setInput19("");
                vehicleTypeInput.setInput20("");
                vehicleTypeInput.setInput21("");
                vehicleTypeInput.setInput22("");
                vehicleTypeInput.setInput23("");
                vehicleTypeInput.setInput24("");
                vehicleTypeInput.setInput25("");
                vehicleTypeInput.setInput26("");
                vehicleTypeInput.setInput27("");
                vehicleTypeInput.setInput28("");
                vehicleTypeInput.setInput29("");
                vehicleTypeInput.setInput30("");
                vehicleTypeInput.setInput31("");
                vehicleTypeInput.setInput32("");
                vehicleTypeInput.setInput33("");
                vehicleTypeInput.setInput34("");
                vehicleTypeInput.setInput35("");
                vehicleTypeInput.setInput36("");
                vehicleTypeInput.setInput37("");
                vehicleTypeInput.setInput38("");
                vehicleTypeInput.setInput39("");
                vehicleTypeInput.setInput40("");


                Gson gson = new Gson();

                String json = gson.toJson(vehicleTypeInput);
                Log.d("data1", json);

                try {
                    Encrypt(json, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // the request built here is not sent
                CommonDropDownInput vehicleTypeRequest = new CommonDropDownInput();
                vehicleTypeRequest.setClientkey(clientKey);
                break;
            }

            case R.id.cvDistrict:
                // The district request is type "500". cvDistrictNearBy sends the same payload, and
                // the two differ only in the callback that receives the result.
                CommonDropDownInput districtsInput=CommonDropDownInputFactory.create("500", "1.9", "SandBooking");
                CommonDropDownInputGeoSetter.setGeoAddress(districtsInput);
                districtsInput.setRequestip(requestIp);
                districtsInput.setHskvalue("");
                districtsInput.setLatitude(latitude);
                DropDownInputPopulator.populateDropDownInput(districtsInput, longitude, "", "mob", "R");
                districtsInput.setMobilemodel("");
                districtsInput.setInput01("");
                districtsInput.setInput02("");
                districtsInput.setInput03("");
                districtsInput.setInput04("");
                districtsInput.setInput05("");
                districtsInput.setInput06("");
                districtsInput.setInput07("");
                districtsInput.setInput08("");
                districtsInput.setInput09("");
                districtsInput.setInput10("");
                districtsInput.setInput11("");
                districtsInput.setInput12("");
                districtsInput.setInput13("");
                districtsInput.setInput14("");
                districtsInput.setInput15("");
                districtsInput.setInput16("");
                districtsInput.setInput17("");
                districtsInput.setInput18("");
                districtsInput.setInput19("");
                districtsInput.setInput20("");
                districtsInput.setInput21("");
                districtsInput.setInput22("");
                districtsInput.setInput23("");
                districtsInput.setInput24("");
                districtsInput.setInput25("");
                districtsInput.setInput26("");
                districtsInput.setInput27("");
                districtsInput.setInput28("");
                districtsInput.setInput29("");
                districtsInput.setInput30("");
                districtsInput.setInput31("");
                districtsInput.setInput32("");
                districtsInput.setInput33("");
                districtsInput.setInput34("");
                districtsInput.setInput35("");
                districtsInput.setInput36("");
                districtsInput.setInput37("");
                districtsInput.setInput38("");
                districtsInput.setInput39("");
                districtsInput.setInput40("");


                Gson gson1 = new Gson();

                String json1 = gson1.toJson(districtsInput);
                Log.d("data1", json1);

                try {
                    Encrypt(json1, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonDropDownInput commonDropDownInput = new CommonDropDownInput();
                commonDropDownInput.setClientkey(clientKey);


                getDistricts(commonDropDownInput);
                break;
            case R.id.cvDistrictNearBy:
                // The payload is identical to cvDistrict. The result goes to getDistrictsNearBy,
                // whose selection feeds selectedDistrictCodeNearBy for the extra nearby lookups.
                CommonDropDownInput districtsInput1=CommonDropDownInputFactory.create("500", "1.9", "SandBooking");
                CommonDropDownInputGeoSetter.setGeoAddress(districtsInput1);
                districtsInput1.setRequestip(requestIp);
                districtsInput1.setHskvalue("");
                districtsInput1.setLatitude(latitude);
                DropDownInputPopulator.populateDropDownInput(districtsInput1, longitude, "", "mob", "R");
                districtsInput1.setMobilemodel("");
                districtsInput1.setInput01("");
                districtsInput1.setInput02("");
                districtsInput1.setInput03("");
                districtsInput1.setInput04("");
                districtsInput1.setInput05("");
                districtsInput1.setInput06("");
                districtsInput1.setInput07("");
                districtsInput1.setInput08("");
                districtsInput1.setInput09("");
                districtsInput1.setInput10("");
                districtsInput1.setInput11("");
                districtsInput1.setInput12("");
                districtsInput1.setInput13("");
                districtsInput1.setInput14("");
                districtsInput1.setInput15("");
                districtsInput1.setInput16("");
                districtsInput1.setInput17("");
                districtsInput1.setInput18("");
                districtsInput1.setInput19("");
                districtsInput1.setInput20("");
                districtsInput1.setInput21("");
                districtsInput1.setInput22("");
                districtsInput1.setInput23("");
                districtsInput1.setInput24("");
                districtsInput1.setInput25("");
                districtsInput1.setInput26("");
                districtsInput1.setInput27("");
                districtsInput1.setInput28("");
                districtsInput1.setInput29("");
                districtsInput1.setInput30("");
                districtsInput1.setInput31("");
                districtsInput1.setInput32("");
                districtsInput1.setInput33("");
                districtsInput1.setInput34("");
                districtsInput1.setInput35("");
                districtsInput1.setInput36("");
                districtsInput1.setInput37("");
                districtsInput1.setInput38("");
                districtsInput1.setInput39("");
                districtsInput1.setInput40("");


                Gson gson2 = new Gson();

                String json2 = gson2.toJson(districtsInput1);
                Log.d("data1", json2);

                try {
                    Encrypt(json2, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonDropDownInput commonDropDownInput1 = new CommonDropDownInput();
                commonDropDownInput1.setClientkey(clientKey);


                getDistrictsNearBy(commonDropDownInput1);
                break;

            case R.id.cvRuralOrUrban:
                if (TextViewEmptyChecker.isEmpty(tvDelDistrict)) {
                    HFAUtils.showToast(this, tvDelDistrict.getHint().toString());
                }
                if (TextViewEmptyChecker.isEmpty(tvDelDistrict)) {
                    HFAUtils.showToast(this, tvDelDistrict.getHint().toString());
                } else {
                    showDialogWithList(1);
                }
                break;
            case R.id.cvMandal:
                // The mandal lookup sends selectedDistrictCode and selectedROrU. It checks only
                // that the rural/urban field is filled.
                if (TextViewEmptyChecker.isEmpty(tvDelRuralOrUrban)) {
                    HFAUtils.showToast(this, tvDelRuralOrUrban.getHint().toString());
                } else {


                    MastersRequest mastersRequest = MastersRequestFactory.create("102", "1.9", "SandBooking");
                    MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                    mastersRequest.setRequestip(requestIp);
                    mastersRequest.setHskvalue("");
                    mastersRequest.setLatitude(latitude);
                    MastersRequestPopulator.populateMastersRequest(mastersRequest, longitude, "", "mob", "R");
                    mastersRequest.setMobilemodel("");
                    mastersRequest.setVersiondate("");
                    // The district code and the rural/urban choice go in input01 and input02. The
                    // mandal list depends on both.
                    mastersRequest.setInput01(selectedDistrictCode);
                    mastersRequest.setInput02(selectedROrU);
                    mastersRequest.setInput03("");
                    mastersRequest.setInput04("");
                    mastersRequest.setInput05("");
                    MastersRequestInputs06To09Setter.setInputs06To09(mastersRequest, "", "", "", "");
                    mastersRequest.setInput10("");
                    mastersRequest.setInput11("");
                    mastersRequest.setInput12("");
                    mastersRequest.setInput13("");
                    MastersRequestInputs14To17Setter.setInputs14To17(mastersRequest, "", "", "", "");
                    MastersRequestInputs18To21Setter.setInputs18To21(mastersRequest, "", "", "", "");
                    MastersRequestInputs22To25Setter.setInputs22To25(mastersRequest, "", "", "", "");
                    MastersRequestInputs26To29Setter.setInputs26To29(mastersRequest, "", "", "", "");
                    MastersRequestInputs30To33Setter.setInputs30To33(mastersRequest, "", "", "", "");
                    MastersRequestInputs34To37Setter.setInputs34To37(mastersRequest, "", "", "", "");


                    String json = MastersRequestJsonSerializer.serializeRequest(mastersRequest, "", "", "", mastersRequest);
                    Log.d("data1", json);

                    try {
                        Encrypt(json, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MastersRequest request = new MastersRequest();
                    request.setClientkey(clientKey);


                    getMandals(request);
                }
                break;
            case R.id.cvGpOrWard:
                // The village lookup needs the district, rural/urban and mandal fields filled. It
                // sends their codes as input01 to input03.
                if (TextViewEmptyChecker.isEmpty(tvDelDistrict)) {
                    HFAUtils.showToast(this, tvDelDistrict.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvDelRuralOrUrban)) {
                    HFAUtils.showToast(this, tvDelRuralOrUrban.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvDelMandal)) {
                    HFAUtils.showToast(this, tvDelMandal.getHint().toString());
                } else {


                    MastersRequest mastersRequest = MastersRequestFactory.create("103", "1.9", "SandBooking");
                    MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                    mastersRequest.setRequestip(requestIp);
                    mastersRequest.setHskvalue("");
                    mastersRequest.setLatitude(latitude);
                    MastersRequestPopulator.populateMastersRequest(mastersRequest, longitude, "", "mob", "R");
                    mastersRequest.setMobilemodel("");
                    mastersRequest.setInput01(selectedDistrictCode);
                    mastersRequest.setInput02(selectedROrU);
                    mastersRequest.setInput03(selectedMandalCode);
                    mastersRequest.setInput04("");
                    mastersRequest.setInput05("");
                    mastersRequest.setInput06("");
                    MastersRequestInputs07To10Setter.setInputs07To10(mastersRequest, "", "", "", "");
                    MastersRequestInputs11To14Setter.setInputs11To14(mastersRequest, "", "", "", "");
                    MastersRequestInputs15To18Setter.setInputs15To18(mastersRequest, "", "", "", "");
                    MastersRequestInputs19To22Setter.setInputs19To22(mastersRequest, "", "", "", "");
                    MastersRequestInputs23To26Setter.setInputs23To26(mastersRequest, "", "", "", "");
                    mastersRequest.setInput27("");
                    mastersRequest.setInput28("");
                    mastersRequest.setInput29("");
                    mastersRequest.setInput30("");


                    Gson gson = new Gson();

                    String json = gson.toJson(mastersRequest);
                    Log.d("data1", json);

                    try {
                        Encrypt(json, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MastersRequest request = new MastersRequest();
                    request.setClientkey(clientKey);


                    getVillages(request);
                }
                break;
            case R.id.cvConstructionType:
                // The construction-type dialog opens only after the whole location block and the
                // delivery mobile are filled, with the first empty one reported in this order.
                if (TextViewEmptyChecker.isEmpty(tvDelDistrict)) {
                    HFAUtils.showToast(this, tvDelDistrict.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvDelRuralOrUrban)) {
                    HFAUtils.showToast(this, tvDelRuralOrUrban.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvDelMandal)) {
                    HFAUtils.showToast(this, tvDelMandal.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvDelGpOrWard)) {
                    HFAUtils.showToast(this, tvDelGpOrWard.getHint().toString());
                } else if (EditTextEmptyChecker.isEmpty(etDelLandMark)) {
                    HFAUtils.showToast(this, etDelLandMark.getHint().toString());
                } else if (EditTextEmptyChecker.isEmpty(etDelPincode)) {
                    HFAUtils.showToast(this, etDelPincode.getHint().toString());
                } else if (EditTextEmptyChecker.isEmpty(etDelMobile)) {
                    HFAUtils.showToast(this, etDelMobile.getHint().toString());
                } else {
                    showDialogWithList(4);
                }
                break;
            case R.id.cvRequiredSandQuantity:
                // Quantity loads need the delivery mobile, the geo address, the whole location
                // block, the construction type and the size. The first missing one is reported by
                // its hint.
                if (EditTextEmptyChecker.isEmpty(etDelMobile)) {
                    HFAUtils.showToast(this, etDelMobile.getHint().toString());
                } else if(TextViewEmptyChecker.isEmpty(tvGeoAddress))
                {
                    HFAUtils.showToast(this, tvGeoAddress.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvDelDistrict)) {
                    HFAUtils.showToast(this, tvDelDistrict.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvDelRuralOrUrban)) {
                    HFAUtils.showToast(this, tvDelRuralOrUrban.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvDelMandal)) {
                    HFAUtils.showToast(this, tvDelMandal.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvDelGpOrWard)) {
                    HFAUtils.showToast(this, tvDelGpOrWard.getHint().toString());
                } else if (EditTextEmptyChecker.isEmpty(etDelLandMark)) {
                    HFAUtils.showToast(this, etDelLandMark.getHint().toString());
                } else if (EditTextEmptyChecker.isEmpty(etDelPincode)) {
                    HFAUtils.showToast(this, etDelPincode.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvConstructionType)) {
                    HFAUtils.showToast(this, tvConstructionType.getHint().toString());
                } else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction)) {
                    HFAUtils.showToast(this, etSizeOfConstruction.getHint().toString());
                }

                else{
                    QuantityLoadRequest quantityLoadRequest = new QuantityLoadRequest();


                    // FTYPE is fixed to "5". FCODE is stockyardCode, which starts as an empty
                    // string and goes out as "" if no other value was assigned.
                    quantityLoadRequest.setFTYPE("5");
                    // distInMeters is an Integer. If it is still null, string concatenation sends
                    // the text "null" as the distance.
                    quantityLoadRequest.setDIstance(distInMeters+"");
                    quantityLoadRequest.setFCODE(stockyardCode);
                    quantityLoadRequest.setFDISTRICT(selectedDistrictCode);
                    quantityLoadRequest.setUsername(Preferences.getIns().getUserID());

                    getQuantityLoads(quantityLoadRequest);
                }
                break;
            case R.id.cvGeoAddress:
                // The chosen location comes back under request code 1001. A result handler has to
                // match that code.
                startActivityForResult(new Intent(this, AddLocationActivity.class), DELIVERY_LOCATION_REQUEST_CODE);

                break;

            case R.id.btnCnfmAddress:

                // The order of these checks decides where the user is sent. The first empty field
                // gets its hint as a toast and getTargetView for that field, and confirmAddress
                // runs only when every check passes.
                if (TextViewEmptyChecker.isEmpty(tvSandQuantity)) {
                    HFAUtils.showToast(this, tvSandQuantity.getHint().toString());
                    getTargetView(R.id.cvSandQuantity);
                } else if (TextViewEmptyChecker.isEmpty(tvVehicleType)) {
                    HFAUtils.showToast(this, tvVehicleType.getHint().toString());
                    getTargetView(R.id.cvVehicleType);
                }

                else if (TextViewEmptyChecker.isEmpty(tvDelDistrict)) {
                    HFAUtils.showToast(this, tvDelDistrict.getHint().toString());
                    getTargetView(R.id.cvDistrict);
                }
                else if (TextViewEmptyChecker.isEmpty(tvDelRuralOrUrban)) {
                    HFAUtils.showToast(this, tvDelRuralOrUrban.getHint().toString());
                    getTargetView(R.id.cvRuralOrUrban);
                }
                else if (TextViewEmptyChecker.isEmpty(tvDelMandal)) {
                    HFAUtils.showToast(this, tvDelMandal.getHint().toString());
                    getTargetView(R.id.cvMandal);
                } else if (TextViewEmptyChecker.isEmpty(tvDelGpOrWard)) {
                    HFAUtils.showToast(this, tvDelGpOrWard.getHint().toString());
                    getTargetView(R.id.cvGpOrWard);
                } else if (EditTextEmptyChecker.isEmpty(etDelLandMark)) {
                    HFAUtils.showToast(this, etDelLandMark.getHint().toString());
                    etDelLandMark.requestFocus();
                    getTargetView(R.id.etDelLandMark);
                }

                else if (EditTextEmptyChecker.isEmpty(etDelPincode)) {
                    HFAUtils.showToast(this, etDelPincode.getHint().toString());
                    etDelPincode.requestFocus();
                    getTargetView(R.id.etDelPincode);
                }

                else if(EditTextLengthReader.getTextLength(etDelPincode)<6)
                {
                    SandOrderBookingToaster.showResourceToast(this, R.string.enter_valid_pincode, this);
                    etDelPincode.requestFocus();
                    getTargetView(R.id.etDelPincode);
                }
                else if(!EditTextPrefixChecker.startsWith(etDelPincode,"5"))
                {
                    SandOrderBookingToaster.showResourceToast(this, R.string.enter_valid_pincode, this);
                }
                else if (EditTextEmptyChecker.isEmpty(etAddress)) {
                    HFAUtils.showToast(this, etAddress.getHint().toString());
                    etAddress.requestFocus();
                    getTargetView(R.id.etAddress);
                }
                else if(TextViewEmptyChecker.isEmpty(tvGeoAddress))
                {
                    HFAUtils.showToast(this, tvGeoAddress.getHint().toString());
                    getTargetView(R.id.cvGeoAddress);
                }

                else
                {
                    confirmAddress();
                }


                break;
            case R.id.btnMakePayment: {

                // Payment needs requestIp. When it is empty, the phone-state permission is
                // requested again, the user is asked to retry, and the case ends before any
                // declaration is checked. Add to cart does not make this check.
                if(TextUtils.isEmpty(requestIp))
                {
                    readPhoneStatePermission();
                    HFAUtils.showToast(activity, "Please Try Again");
                    break;
                }

                // All three declarations must be ticked, and they are checked in this order. Each
                // failure shows the same message and ends the case without touching latlngsource.
                if (!cbselfdeclaration.isChecked()) {
                    HFAUtils.showToast(activity, "Please Check Declaration");
                    break;
                }
                if (!cbselfdeclarationone.isChecked()) {
                    HFAUtils.showToast(activity, "Please Check Declaration");
                    break;
                }
                if (!cbselfdeclarationThree.isChecked()) {
                    HFAUtils.showToast(activity, "Please Check Declaration");
                    break;
                }


                // Same parsing as in btnAddToCart. latlngsource needs a comma-separated latitude
                // and longitude, and a missing comma or a null value throws here.
                String[] parts= latlngsource.split(",");
                stockyardLatitude=parts[0];
                stockyardLongitude=parts[1];
                origin = new LatLng(Double.valueOf(stockyardLatitude),Double.valueOf(stockyardLongitude));
                Log.d("latlng",latlngsource);


                getCompleteAddressStringDestination(Double.valueOf(stockyardLatitude),Double.valueOf(stockyardLongitude));
                // dest comes from currentLatitude and currentLongitude. They must be numeric text
                // by now, because the initial empty strings make Double.valueOf throw.
                dest = new LatLng( Double.valueOf(currentLatitude), Double.valueOf(currentLongitude));
                getCompleteAddressStringSource(Double.valueOf(currentLatitude), Double.valueOf(currentLongitude));
                build_retrofit_and_get_responseGeoAddress("driving");
                break;
            }

            case R.id.btnSendOtp:
                // -1 is the RadioGroup value for no checked button. Nothing is sent until a
                // registration type is chosen.
                if (rgRegister.getCheckedRadioButtonId()==-1)

                {
                    Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.pleasevalidateyourmobilenumber), BaseTransientBottomBar.LENGTH_SHORT).show();
                }

            else if(selectedRegistrationType.equalsIgnoreCase(getResources().getString(R.string.yes)))
                {
                    if (EditTextIsEmptyChecker.isEmpty(etUserMobile)) {
                        Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.enter_mobile_number), BaseTransientBottomBar.LENGTH_SHORT).show();
                    } else {
                        String mobile = etUserMobile.getText().toString();
                        // The number is saved before isMobileValid runs. An invalid number
                        // therefore still replaces the stored one that OTP verification falls back
                        // to.
                        Preferences.getIns().setUserMobile(mobile);
                        if (isMobileValid(mobile)) {
                            MobileRequest mobileRequest = new MobileRequest();

                            mobileRequest.setTypeid("104");
                            mobileRequest.setAppbrover("1.9");
                            mobileRequest.setActivity("SandBookingRegistration");
                            mobileRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                            mobileRequest.setRequestip(Preferences.getIns().getIMEI());
                            mobileRequest.setHskvalue("");
                            mobileRequest.setLatitude(Preferences.getIns().getLatitute());
                            mobileRequest.setLongitude(Preferences.getIns().getLongitude());
                            mobileRequest.setVersiondate("");
                            mobileRequest.setSource("mob");
                            mobileRequest.setCluster("W");
                            mobileRequest.setUsername(etUserMobile.getText().toString());
                            mobileRequest.setMobilemodel("");
                            // input01 "New" marks the first send. input13 and input14 stay empty
                            // here, while the resend request fills them with internalRefer and
                            // dbreferenceid.
                            mobileRequest.setInput01("New");
                            mobileRequest.setInput02("Single");
                            mobileRequest.setInput03("no");
                            mobileRequest.setInput04("APTEPL");
                            mobileRequest.setInput05(etUserMobile.getText().toString());
                            mobileRequest.setInput06("1");
                            mobileRequest.setInput07("1707163358713282930");
                            mobileRequest.setInput08("");
                            mobileRequest.setInput09("");
                            mobileRequest.setInput10("");
                            mobileRequest.setInput11("");
                            mobileRequest.setInput12("");
                            mobileRequest.setInput13("");
                            mobileRequest.setInput14("");
                            mobileRequest.setInput15("");
                            mobileRequest.setInput16("");
                            mobileRequest.setInput17("");
                            mobileRequest.setInput18("");
                            mobileRequest.setInput19("");
                            mobileRequest.setInput20("");
                            mobileRequest.setInput21("");
                            mobileRequest.setInput22("");
                            mobileRequest.setInput23("");
                            mobileRequest.setInput24("");
                            mobileRequest.setInput25("");
                            mobileRequest.setInput26("");
                            mobileRequest.setInput27("");
                            mobileRequest.setInput28("");
                            mobileRequest.setInput29("");
                            mobileRequest.setInput30("");
                            mobileRequest.setInput31("");
                            mobileRequest.setInput32("");
                            mobileRequest.setInput33("");
                            mobileRequest.setInput34("");
                            mobileRequest.setInput35("");
                            mobileRequest.setInput36("");
                            mobileRequest.setInput37("");
                            mobileRequest.setInput38("");
                            mobileRequest.setInput39("");
                            mobileRequest.setInput40("");


                            Gson gson = new Gson();

                            String json = gson.toJson(mobileRequest);
                            Log.d("data1", json);

                            try {
                                Encrypt(json, Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            MobileRequest request = new MobileRequest();
                            request.setClientkey(clientKey);


                            sendOtp(request);

                        }
                    }
                }

                else
                { if (EditTextIsEmptyChecker.isEmpty(etDelMobile)) {
                    Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.enter_alternate_mobile_number), BaseTransientBottomBar.LENGTH_SHORT).show();
                }
                else if(etUserMobile.getText().toString().equalsIgnoreCase(etDelMobile.getText().toString()))
                {
                    SandOrderBookingToaster.showResourceToast(this, R.string.mobilenumbershouldnotbesame, activity);

                }
                else {
                    String mobile = etDelMobile.getText().toString();
                    // When isMobileValid returns false, nothing is sent from this branch.
                    if (isMobileValid(mobile)) {

                        MobileRequest mobileRequest = new MobileRequest();

                        mobileRequest.setTypeid("1041");
                        mobileRequest.setAppbrover("1.9");
                        mobileRequest.setActivity("SandBookingRegistration");
                        mobileRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                        mobileRequest.setRequestip(Preferences.getIns().getIMEI());
                        mobileRequest.setHskvalue("");
                        mobileRequest.setLatitude(Preferences.getIns().getLatitute());
                        mobileRequest.setLongitude(Preferences.getIns().getLongitude());
                        mobileRequest.setVersiondate("");
                        mobileRequest.setSource("mob");
                        mobileRequest.setCluster("W");
                        mobileRequest.setUsername(etDelMobile.getText().toString());
                        mobileRequest.setMobilemodel("");
                        mobileRequest.setInput01("New");
                        mobileRequest.setInput02("Single");
                        mobileRequest.setInput03("no");
                        mobileRequest.setInput04("APTEPL");
                        mobileRequest.setInput05(etDelMobile.getText().toString());
                        mobileRequest.setInput06("1");
                        mobileRequest.setInput07("1707163358713282930");
                        mobileRequest.setInput08("");
                        mobileRequest.setInput09("");
                        mobileRequest.setInput10("");
                        mobileRequest.setInput11("");
                        mobileRequest.setInput12("");
                        mobileRequest.setInput13("");
                        mobileRequest.setInput14("");
                        mobileRequest.setInput15("");
                        mobileRequest.setInput16("");
                        mobileRequest.setInput17("");
                        mobileRequest.setInput18("");
                        mobileRequest.setInput19("");
                        mobileRequest.setInput20("");
                        mobileRequest.setInput21("");
                        mobileRequest.setInput22("");
                        mobileRequest.setInput23("");
                        mobileRequest.setInput24("");
                        mobileRequest.setInput25("");
                        mobileRequest.setInput26("");
                        mobileRequest.setInput27("");
                        mobileRequest.setInput28("");
                        mobileRequest.setInput29("");
                        mobileRequest.setInput30("");
                        mobileRequest.setInput31("");
                        mobileRequest.setInput32("");
                        mobileRequest.setInput33("");
                        mobileRequest.setInput34("");
                        mobileRequest.setInput35("");
                        mobileRequest.setInput36("");
                        mobileRequest.setInput37("");
                        mobileRequest.setInput38("");
                        mobileRequest.setInput39("");
                        mobileRequest.setInput40("");


                        Gson gson = new Gson();

                        String json = gson.toJson(mobileRequest);
                        Log.d("data1", json);

                        try {
                            Encrypt(json, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        MobileRequest request = new MobileRequest();
                        request.setClientkey(clientKey);


                        sendOtp(request);

                    }
                } }

                break;
        }
    }

    @Override
    public void onHandleSelection(int position, com.ap.sand.models.responses.general.nearby.Detail transactionDetail) {
        opendialogActive(transactionDetail);
    }

    /**
     * Shows a non-cancelable slot dialog, so the user must tap Yes or No to leave it.
     */
    public void opendialog(com.ap.sand.models.responses.general.nearby.Detail detail) {
        dialogSlot = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialogSlot.setContentView(R.layout.dialog_slot_book);

        dialogSlot.setCancelable(false);
        dialogSlot.show();
        TextView tvType = dialogSlot.findViewById(R.id.tvType);
        TextView tvName = dialogSlot.findViewById(R.id.tvName);
        TextView tvDistance = dialogSlot.findViewById(R.id.tvDistance);
        TextView tvPrice = dialogSlot.findViewById(R.id.tvSandPrice);
        TextView tvExpectedDateofDelivery = dialogSlot.findViewById(R.id.tvexpectedDateofDelivery);
        tvType.setText(detail.getType());
        tvName.setText(detail.getName());
        tvExpectedDateofDelivery.setText(detail.getExpDate());
        tvDistance.setText(detail.getDistanceInKm());
        tvPrice.setText(detail.getPrice());
        Button btnYes = dialogSlot.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stockyardtype = detail.getType();
                stockyardName = detail.getName();
                stockyardPrice = detail.getPrice();
                stockyardExpecteddate = detail.getExpDate();
                stockyardid = detail.getStockYardId();
                latlngsource = detail.getStockyardLatLong();
                // The stockyard position must be "latitude,longitude" text; without a comma,
                // latLong[1] throws ArrayIndexOutOfBoundsException, and Double.valueOf throws
                // NumberFormatException on non-numeric parts.
                String[] latLong = latlngsource.split(",");
                stockyardLatitude = latLong[0];
                stockyardLongitude = latLong[1];
                origin = new LatLng(Double.valueOf(stockyardLatitude), Double.valueOf(stockyardLongitude));
                Log.d("latlng", latlngsource);
                getCompleteAddressStringDestination(Double.valueOf(stockyardLatitude),
                        Double.valueOf(stockyardLongitude));
                // The stockyard is the origin and the device's current position is the
                // destination. currentLatitude and currentLongitude must already hold numeric text
                // here, because Double.valueOf throws NumberFormatException on their initial empty
                // value.
                dest = new LatLng(Double.valueOf(currentLatitude), Double.valueOf(currentLongitude));
                    getCompleteAddressStringSource(Double.valueOf(currentLatitude),
                            Double.valueOf(currentLongitude));
                build_retrofit_and_get_response("driving");
            }
        });

        Button btnNo = dialogSlot.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSlot.dismiss();
                MastersRequest request = new MastersRequest();
                request.setTypeid("122");
                request.setAppbrover("1.9");
                request.setActivity("SandBooking");

                MastersRequestGeoSetter.setGeoAddress(request);
                request.setRequestip(requestIp);
                request.setHskvalue("");
                request.setLatitude(latitude);
                MastersRequestPopulator.populateMastersRequest(request, longitude, "", "mob", "W");
                request.setMobilemodel("");
                // Inputs 01 and 02 carry the device's current position; every other input is sent
                // as an empty string.
                request.setInput01(currentLatitude);
                request.setInput02(currentLongitude);
                request.setInput03("");
                request.setInput04("");
                request.setInput05("");
                MastersRequestInputs06To09Setter.setInputs06To09(request, "", "", "", "");
                request.setInput10("");
                request.setInput11("");
                request.setInput12("");
                request.setInput13("");
                MastersRequestInputs14To17Setter.setInputs14To17(request, "", "", "", "");
                MastersRequestInputs18To21Setter.setInputs18To21(request, "", "", "", "");
                MastersRequestInputs22To25Setter.setInputs22To25(request, "", "", "", "");
                MastersRequestInputs26To29Setter.setInputs26To29(request, "", "", "", "");
                MastersRequestInputs30To33Setter.setInputs30To33(request, "", "", "", "");
                MastersRequestInputs34To37Setter.setInputs34To37(request, "", "", "", "");
                String dataBeforeEncryption = MastersRequestJsonSerializer.serializeRequest(request, "", "", "", request);
                Log.d("data1", dataBeforeEncryption);
                try {
                    // If Encrypt throws, the exception is only printed and the nearby request
                    // below still goes out with whatever clientKey currently holds.
                    Encrypt(dataBeforeEncryption, Preferences.getIns().getHskValue());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Only the client key is sent in the nearby request, and it is read after the
                // encryption attempt above.
                MastersRequest request1 = new MastersRequest();
                request1.setClientkey(clientKey);
                getNearBy(request1);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // This runs before setContentView, so whatever it loads is in place before the layout is
        // inflated.
        HFAUtils.loadText(this, LanguagePreferences.getAppLanguage(this, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_gc_sand_order_booking);
        // The binding has to follow setContentView, because @BindView fields are looked up in the
        // inflated layout and stay null before this call.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.sand_order));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.rvAcceptList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        extraRecyclerView = (RecyclerView) findViewById(R.id.rvAcceptListNearByExtra);
        extraRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The label is built from the hint, so the layout must give tvValidateOnlineOrder a hint
        // or getHint().toString() throws.
        tvValidateOnlineOrder.setText(tvValidateOnlineOrder.getHint().toString() + "(" + Preferences.getIns().getMaskedUserId() + ")");
        cbRobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click has already toggled the box. reCAPTCHA runs only when the box has just
                // become checked, and unchecking simply resets the text colour.
                if (cbRobot.isChecked()) {
                    SafetyNet.getClient(activity).verifyWithRecaptcha(captchaSiteKey)
                            .addOnSuccessListener(new OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse>() {
                                @Override
                                public void onSuccess(SafetyNetApi.RecaptchaTokenResponse response) {
                                    // An empty token unticks the box, as a failure does.
                                    if (!response.getTokenResult().isEmpty()) {
                                        HFAUtils.showToast(activity, "Proceed To Make Payment");
                                        cbRobot.setChecked(true);
                                        cbRobot.setTextColor(Color.GREEN);
                                    } else {
                                        cbRobot.setChecked(false);
                                    }
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    String errorMessage = "";
                                    if (e instanceof ApiException) {
                                        // An error occurred when communicating with the
                                        // reCAPTCHA service. Refer to the status code to
                                        // handle the error appropriately.
                                        cbRobot.setChecked(false);
                                        ApiException apiException = (ApiException) e;
                                        int statusCode = apiException.getStatusCode();
                                        errorMessage = CommonStatusCodes.getStatusCodeString(statusCode);

                                        Log.d(TAG, "Error: " +
                                                errorMessage);
                                    } else {
                                        // A different, unknown type of error occurred.
                                        cbRobot.setChecked(false);
                                        Log.d(TAG, "Error: " + e.getMessage());
                                    }

                                }
                            });
                } else {
                    cbRobot.setTextColor(Color.BLACK);
                }
            }
        });
        tvTermsOfService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This reuses the dialogSlot field that the slot dialog also uses. The listeners
                // below read that field when they are clicked, so they act on whichever dialog was
                // assigned to it last.
                dialogSlot = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                dialogSlot.setContentView(R.layout.termsofservice);
                dialogSlot.setCancelable(false);
                dialogSlot.show();
                // This is the dialog's own radio group, and it shadows the activity's rgRegister
                // field.
                RadioGroup rgRegister = dialogSlot.findViewById(R.id.rgRegister);
                rgRegister.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                        TextView tvContent;
                        TextView tvContentOne;
                        switch (checkedId) {
                            case R.id.rbYes:
                                tvContent = dialogSlot.findViewById(R.id.tvContent);
                                tvContentOne = dialogSlot.findViewById(R.id.tvContentOne);
                                tvContentOne.setText(Preferences.getIns().getContentOne());
                                tvContent.setText(Preferences.getIns().getContent());
                                break;
                            case R.id.rbNo:
                                tvContent = dialogSlot.findViewById(R.id.tvContent);
                                tvContentOne = dialogSlot.findViewById(R.id.tvContentOne);
                                tvContent.setText(Preferences.getIns().getContentTwo());
                                tvContentOne.setText(Preferences.getIns().getContentThree());
                                break;
                        }
                    }
                });

                // Before any choice is made, the dialog shows the same text as the rbYes option.
                TextView tvContent = dialogSlot.findViewById(R.id.tvContent);
                tvContent.setText(Preferences.getIns().getContent());
                TextView tvContentOne = dialogSlot.findViewById(R.id.tvContentOne);
                tvContentOne.setText(Preferences.getIns().getContentOne());

                Button btnProject = dialogSlot.findViewById(R.id.btnProject);
                btnProject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogSlot.dismiss();
                    }
                });
                ImageView ivClose = dialogSlot.findViewById(R.id.ivClose);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogSlot.dismiss();
                    }
                });
            }
        });
        etDelMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change to the delivery number hides the OTP row and shows the send button
                // again, so an OTP is never left paired with an edited number.
                llOtp.setVisibility(View.GONE);
                btnSendOtp.setVisibility(View.VISIBLE);
                // The OTP is cleared only while the number is non-empty. Deleting the whole number
                // leaves any typed OTP in place.
                if (charSequence.length() > 0)
                    etOtp.setText("");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        rgRegister.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rbYes:
                        selectedRegistrationType = getResources().getString(R.string.yes);
                        cvUserMobile.setVisibility(View.VISIBLE);
                        cvMobile.setVisibility(View.GONE);
                        // Choosing "yes" fills the user's stored mobile number and clears the
                        // delivery number. Choosing "no" keeps whatever delivery number was typed.
                        etUserMobile.setText(Preferences.getIns().getUserMobile());
                        llOtp.setVisibility(View.GONE);
                        btnSendOtp.setVisibility(View.VISIBLE);
                        etDelMobile.setText("");
                        etOtp.setText("");
                        // countDownTimer is assigned later in onCreate, so this null check guards
                        // against the listener firing first. Cancelling here stops the login
                        // timeout until the next onResume starts it again.
                        if (countDownTimer == null)
                            return;
                        countDownTimer.cancel();
                        break;
                    case R.id.rbNo:
                        selectedRegistrationType = getResources().getString(R.string.no);
                        cvMobile.setVisibility(View.VISIBLE);
                        cvUserMobile.setVisibility(View.GONE);
                        llOtp.setVisibility(View.GONE);
                        btnSendOtp.setVisibility(View.VISIBLE);
                        etOtp.setText("");
                        if (countDownTimer == null)
                            return;
                        countDownTimer.cancel();
                        break;
                }
            }
        });
        // The log time is read as milliseconds and must be numeric, or Integer.valueOf throws. For
        // example, "300000" gives a 5-minute countdown.
        Integer time = Integer.valueOf(Preferences.getIns().getLogTime());
        // The tick interval is 1 s, but onTick does nothing. Only onFinish matters, and it
        // triggers login validation once the full time has elapsed.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                isLoginValidate();
            }

        }.start();

        geocoder = new Geocoder(this, Locale.getDefault());
        if (isRequiredPermissionsAdded()) {
            getDeviceLocation();
            readPhoneStatePermission();
        }
        locationNotFoundDialog = new Dialog(activity, R.style.DialogFullscreen);
        // Paying for the order in the cart closes dialogSlot, also when no dialog was opened
        // on this visit to the screen.
        dialogSlot = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);

        CurrentTimeRequest currentTimeRequest = new CurrentTimeRequest();
        currentTimeRequest.setFTYPE("1");
        CommonDropDownInput commonDropDownInput = new CommonDropDownInput();
        commonDropDownInput.setTypeid("");
        commonDropDownInput.setAppbrover("1.9");
        commonDropDownInput.setActivity("SandBooking");
        CommonDropDownInputGeoSetter.setGeoAddress(commonDropDownInput);
        commonDropDownInput.setRequestip(requestIp);
        commonDropDownInput.setHskvalue("");
        commonDropDownInput.setLatitude(latitude);
        // This path passes "R" where the slot dialog's request passes "W". All input fields are
        // sent as empty strings except input01.
        DropDownInputPopulator.populateDropDownInput(commonDropDownInput, longitude, "", "mob", "R");
        commonDropDownInput.setMobilemodel("");
        commonDropDownInput.setInput01("3rdpage");
        commonDropDownInput.setInput02("");
        commonDropDownInput.setInput03("");
        commonDropDownInput.setInput04("");
        commonDropDownInput.setInput05("");
        commonDropDownInput.setInput06("");
        commonDropDownInput.setInput07("");
        commonDropDownInput.setInput08("");
        commonDropDownInput.setInput09("");
        commonDropDownInput.setInput10("");
        commonDropDownInput.setInput11("");
        commonDropDownInput.setInput12("");
        commonDropDownInput.setInput13("");
        commonDropDownInput.setInput14("");
        commonDropDownInput.setInput15("");
        commonDropDownInput.setInput16("");
        commonDropDownInput.setInput17("");
        commonDropDownInput.setInput18("");
        commonDropDownInput.setInput19("");
        commonDropDownInput.setInput20("");
        commonDropDownInput.setInput21("");
        commonDropDownInput.setInput22("");
        commonDropDownInput.setInput23("");
        commonDropDownInput.setInput24("");
        commonDropDownInput.setInput25("");
        commonDropDownInput.setInput26("");
        commonDropDownInput.setInput27("");
        commonDropDownInput.setInput28("");
        commonDropDownInput.setInput29("");
        commonDropDownInput.setInput30("");
        commonDropDownInput.setInput31("");
        commonDropDownInput.setInput32("");
        commonDropDownInput.setInput33("");
        commonDropDownInput.setInput34("");
        commonDropDownInput.setInput35("");
        commonDropDownInput.setInput36("");
        commonDropDownInput.setInput37("");
        commonDropDownInput.setInput38("");
        commonDropDownInput.setInput39("");
        commonDropDownInput.setInput40("");
        // This request is serialized directly with Gson, unlike the MastersRequest path, which
        // goes through MastersRequestJsonSerializer.
        String dataBeforeEncryption = new Gson().toJson(commonDropDownInput);
        Log.d("data1", dataBeforeEncryption);
        try {
            // As in the slot dialog, an Encrypt failure is only printed, and ServicesStartStop
            // still runs with the current clientKey.
            Encrypt(dataBeforeEncryption, Preferences.getIns().getHskValue());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        CommonDropDownInput commonDropDownInputs = new CommonDropDownInput();
        commonDropDownInputs.setClientkey(clientKey);
        ServicesStartStop(commonDropDownInputs);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Same rule as in the slot dialog: currentLatitude and currentLongitude must parse as
        // doubles before the map is ready, or this line throws before mMap is assigned.
        LatLng latLng = new LatLng(Double.valueOf(currentLatitude), Double.valueOf(currentLongitude));

        mMap = googleMap;
        mMap.addMarker(new MarkerOptions().position(latLng).title("Marker in India"));
        // Zoom level 15 centres the camera on the current position at street scale.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        mMap.getUiSettings().setZoomControlsEnabled(true);

        // This only runs when rootView is set and contains a view with id 1. The parent of that
        // view must also hold a view with id 2 whose layout params are
        // RelativeLayout.LayoutParams, otherwise the lookup or the cast fails.
        if (rootView != null &&
                rootView.findViewById(Integer.parseInt("1")) != null) {
            // Get the button view
            View locationButton = ((View) rootView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    locationButton.getLayoutParams();

            // move it to the bottom of its parent
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            // A negative left margin pulls the button 30 px past its parent's left edge. The
            // bottom margin lifts it 30 px off the bottom.
            layoutParams.setMargins(-30, 0, 0, 30);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // If request is cancelled, the result arrays are empty.
        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS) {
            // An empty result array means the request was cancelled.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Log.i(TAG, "onRequestPermissionsResult : " + permissions[i] + " is granted.");
                        // This runs once for each granted permission, so granting two permissions
                        // fetches the location twice.
                        getDeviceLocation();
                    } else {
                        Log.i(TAG, "onRequestPermissionsResult : " + permissions[i] + " is denied.");
                    }
                }
            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_READ_PHONE_STATE) {
            requestIp = getIMEI(activity);
            Preferences.getIns().setIMEI(requestIp);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // start() restarts the countdown from its full duration. Each return to the foreground
        // therefore gives a fresh timeout, and onStop cancels the timer while the screen is not
        // visible.
        countDownTimer.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        readPhoneStatePermission();
        // This check repeats on every onStart, so turning GPS on in settings and coming back
        // dismisses the dialog and fetches the location again.
        LocationManager service = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // if GPS is off, show the location-not-found dialog
        if (!enabled) {
            showLocationNotFoundDialog();
        } else {
            // locationNotFoundDialog is created in onCreate, which always runs before onStart, so
            // it is non-null here.
            if (locationNotFoundDialog.isShowing()) {
                locationNotFoundDialog.dismiss();
            }
            if (isRequiredPermissionsAdded()) {
                getDeviceLocation();
                readPhoneStatePermission();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        countDownTimer.cancel();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }
}
