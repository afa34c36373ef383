package com.ap.sand.activities.bulk.private_orders;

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
import com.ap.sand.adapters.NearByAdapterBulk;
import com.ap.sand.adapters.NearByAdapterBulkExtra;
import com.ap.sand.models.requests.PrivateOrderRequest;
import com.ap.sand.models.responses.bulk.FinalDetails.FinalDetails;
import com.ap.sand.models.responses.bulk.ProjectDetails.ProjectDetailsResponse;
import com.ap.sand.models.responses.constituensy.UserDatum;
import com.ap.sand.models.responses.consumer.DailyRepDetsli;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.latestupdates.TblNotificationli;
import com.ap.sand.models.responses.mandals.Mandalli;
import com.ap.sand.models.responses.nooftrips.TripsList;
import com.ap.sand.models.responses.sandcosts.TblStockyardMasterPriceli;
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
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.MobileRequest;
import com.ap.sand.models.requests.OtpVerifyRequest;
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
import com.ap.sand.activities.bulk.BcPaymentGateway;
import com.ap.sand.models.responses.general.geoaddress.GeoAddressResponse;
import com.ap.sand.models.responses.general.submitfinalorderdetails.SubmitFinalResponse;
import android.widget.AdapterView;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.BCDashboardActivity;
import com.ap.sand.activities.bulk.MastersRequestInputs06To09Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs14To17Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs18To21Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs22To25Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs26To29Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs30To33Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs34To37Setter;
import com.ap.sand.activities.bulk.MastersRequestJsonSerializer;
import com.ap.sand.activities.bulk.MastersRequestGeoSetter;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.general.orderdetailsCnfm.OrderDetailsCnfmResponse;
import android.widget.CompoundButton;
import com.ap.sand.interfaces.RetrofitMaps;
import com.ap.sand.pojos.Example;
import com.google.android.gms.maps.SupportMapFragment;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.ap.sand.activities.bulk.MastersRequestFactory;
import com.ap.sand.activities.bulk.MatcherAppender;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.annotation.SuppressLint;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.ap.sand.activities.LocationRequestFactory;
import com.ap.sand.models.responses.districts.DistrictsData;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ap.sand.models.responses.general.generalDetails.GeneralDetailsResponse;
import com.ap.sand.models.responses.mandals.MandalsData;
import com.ap.sand.models.responses.general.nearby.NearByResponse;
import com.ap.sand.models.responses.nooftrips.TripsData;
import com.ap.sand.models.responses.ordereddetails.OrderedDetailsResponse;
import com.ap.sand.models.responses.bulk.ProjectDetails.Detail;
import com.ap.sand.models.responses.bulk.ProjectsResponse;
import com.ap.sand.models.responses.sandquantity.SandQuantityResponse;
import android.Manifest;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.ap.sand.activities.bulk.VersionCheckResponseLogger;
import com.ap.sand.activities.bulk.ListItemHelper;
import com.ap.sand.models.responses.VersionCheckResponse;
import com.ap.sand.models.responses.vehicles.VehicleDetailsResponse;
import com.ap.sand.models.responses.villages.VillagesData;
import com.google.android.material.snackbar.Snackbar;
import com.ap.sand.models.requests.ConstituencyRequest;
import com.ap.sand.activities.bulk.MastersRequestInputs07To10Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs11To14Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs15To18Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs19To22Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs23To26Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs27To30Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs31To34Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs35To38Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs39To40JsonSerializer;
import com.ap.sand.activities.common.LoginActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import com.ap.sand.adapters.DistrictsAdapter;
import com.ap.sand.adapters.MandalsAdapter;
import com.ap.sand.adapters.ProjectsAdapter;
import com.ap.sand.adapters.SandQuantityAdapter;
import com.ap.sand.adapters.TripsAdapter;
import com.ap.sand.adapters.VehicleAdapter;
import com.ap.sand.adapters.VillagesAdapter;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import com.ap.sand.activities.bulk.BytesDecoderLogger;
import com.ap.sand.activities.bulk.CipherIvInitAndMeasure;
import com.ap.sand.activities.bulk.CipherInitializer;
import com.ap.sand.activities.bulk.KeyBytesCopierFactory;
import com.ap.sand.models.requests.GeoAddressSaveRequest;
import com.ap.sand.models.responses.bulk.projectsubmit.ProjectSubmitResponse;
import com.ap.sand.utils.FilePath;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;
import butterknife.OnClick;
import com.ap.sand.activities.bulk.EditTextEmptyChecker;
import com.ap.sand.activities.bulk.EditTextIsEmptyChecker;
import com.ap.sand.activities.bulk.EditTextLengthReader;
import com.ap.sand.activities.bulk.TextViewEmptyChecker;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import butterknife.ButterKnife;
import com.ap.sand.activities.bulk.EditTextPrefixChecker;
import com.ap.sand.delivery_location.AddLocationActivity;
import com.ap.sand.utils.LanguagePreferences;
import android.location.LocationManager;
import android.widget.RelativeLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Order screen for private-project bulk sand. It is the map-ready callback and also receives
 * callbacks from the nearby-list adapter, so it has to keep both interfaces.
 *
 * Screen for placing a private-project sand order. It keeps the selected stockyard, vehicle, trip
 * and route values in fields that other classes reach through the static accessors below, each of
 * which takes the activity instance explicitly.
 *
 * Screen for ordering sand for private projects. The static get, set, fetch and dispatch methods
 * give other classes access to its private fields and methods; each setter returns the value it
 * was given.
 *
 * Books a private-project sand order. It measures the road distance and time between origin and
 * dest with the Directions API, then builds a MastersRequest from them and submits it.
 *
 * Activity for ordering sand for private projects. It is also the map-ready callback and the
 * near-by list's callback.
 *
 * Screen for private-project sand orders. It resolves the device location and address, and loads
 * district lists through two encrypted requests.
 *
 * Screen for a private-project sand order. Its three request methods share one pattern: check
 * connectivity, show a progress dialog, call the API, decrypt and normalise the payload, parse it
 * with Gson, and treat code "100" as success.
 *
 * Screen for private-project bulk sand orders. Every loader follows one sequence: check
 * connectivity, show progress, call the API, decrypt the data field, normalise it as JSON, map it
 * with Gson, then branch on code "100".
 *
 * Screen for a private project's sand order. It fetches the order's details and, depending on
 * status flags, shows the details panel, a validate section, a service dialog or a rejection
 * dialog, along with cart removal and payment actions.
 *
 * This screen handles a private-project sand order. It lists projects, loads one project's address
 * and location, checks remaining quantity, and picks PDF documents. Each server call encrypts or
 * decrypts its data with the Preferences key and treats code "100" as success.
 *
 * Every network call here follows the same flow. It shows the progress dialog, decrypts the body's
 * data field with the stored key, parses the result with Gson and treats code "100" as success.
 * HTTP 401, 403 and 0 all lead to logout.
 *
 * This is the screen for placing a private-project sand order. A single picker dialog (dg) and its
 * list (lv_data) are reused for every drop-down. Each on...Selected handler fills the matching
 * field, resets the fields that depend on it, and closes the dialog.
 *
 * Order screen for private-project sand bookings. The static helpers further down read and write
 * this activity's private fields and call its private methods for other classes in the package;
 * each static setter returns the value it stored.
 *
 * Screen for ordering sand for private projects. It offers selection dialogs for location, work
 * type, vehicle, quantity, project and trips, sends an OTP to a mobile number, and calls the
 * ordered-details service.
 *
 * Activity for booking sand for a private project. It covers an OTP check of a mobile number,
 * location and quantity lookups, nearby stock yard lists, the delivery address and the order
 * itself. It also receives map-ready and nearby-adapter callbacks.
 *
 * Order screen for private projects. It has an add-project dialog whose pickers cascade district,
 * rural/urban, mandal, then GP/ward. A delivery mobile with OTP, three declarations that gate
 * add-to-cart and payment, and a timer that triggers login validation complete the screen.
 *
 * Map screen centred on the consumer's stored position; picking a nearby stockyard in
 * NearByAdapterBulk arrives through onHandleSelection.
 */
public class PrivateProjectsSandOrderActvity extends AppCompatActivity implements OnMapReadyCallback, NearByAdapterBulk.CallbackInterface {

    private static final String TAG = PrivateProjectsSandOrderActvity.class.getSimpleName();

    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;

    /**
     * Request codes must stay distinct from each other and from 101, 123 and 1001 in this class.
     * Otherwise a returned result could be routed to the wrong handler.
     */
    private static final int WORK_ORDER_FILE_SELECT_CODE = 10001;
    private static final int SUPPORTING_FILE_SELECT_CODE = 10002;

    /**
     * Location and capture strings start empty, not null.
     */
    private String geoAddress = "";
    public String captureLatitude = "", captureLongitude = "";
    public String latitude = "", longitude = "";
    public String requestIp = "";
    private String filePathOne = "", filePathTwo = "", filePathThree = "";
    private String fileNameOne = "", fileNameTwo = "", fileNameThree = "";

    public String deviceId = "";
    public String extraDetail = "";

    public List<Address> addressList = new ArrayList<>();

    // Permissions
    private static final int REQUEST_MULTIPLE_PERMISSIONS = 123;

    /**
     * Static, so one builder is shared by every instance of this activity. It also outlives any
     * single instance.
     */
    private static StringBuilder sb;

    public PrivateProjectsSandOrderActvity activityContext;

    @BindView(R.id.btnAddToCart)
    public Button btnAddToCart;

    @BindView(R.id.btnAddProject)
    public Button btnAddProject;

    @BindView(R.id.rgRegister)
    public RadioGroup rgRegister;

    @BindView(R.id.etFullName)
    public EditText etFullName;

    @BindView(R.id.etUserMobile)
    public EditText etUserMobile;

    @BindView(R.id.etAddress)
    public EditText etAddress;

    @BindView(R.id.mTextField)
    public TextView mTextField;

    @BindView(R.id.cvAddress)
    public CardView cvAddress;

    @BindView(R.id.tvGetAddress)
    public TextView tvGetAddress;

    @BindView(R.id.btnCnfmAddress)
    public Button btnCnfmAddress;

    @BindView(R.id.tvValidateOnlineOrder)
    public TextView tvValidateOnlineOrder;

    @BindView(R.id.svSandOrder)
    public ScrollView svSandOrder;

    @BindView(R.id.cvFullName)
    public CardView cvFullName;

    @BindView(R.id.cvUserMobile)
    public CardView cvUserMobile;

    @BindView(R.id.cvMobile)
    public CardView cvMobile;

    @BindView(R.id.etDelMobile)
    public EditText etDelMobile;

    @BindView(R.id.cvAvailableQuotaNearByExtra)
    public CardView cvAvailableQuotaNearByExtra;

    @BindView(R.id.cvQuotaReachedNearByExtra)
    public CardView cvQuotaReachedNearByExtra;

    @BindView(R.id.llOrderLabelsNearByExtra)
    public LinearLayout llOrderLabelsNearByExtra;

    @BindView(R.id.llGeneralDetails)
    public LinearLayout llGeneralDetails;

    @BindView(R.id.llDeliveryDetails)
    public LinearLayout llDeliveryDetails;

    @BindView(R.id.llmaps)
    public LinearLayout llmaps;
    @BindView(R.id.llValidate)
    public LinearLayout llValidate;

    @BindView(R.id.cbDeclaration)
    public CheckBox cbDeclaration;

    @BindView(R.id.cbselfdeclaration)
    public CheckBox cbselfdeclaration;

    @BindView(R.id.cbselfdeclarationone)
    public CheckBox cbselfdeclarationone;

    @BindView(R.id.cbselfdeclarationThree)
    public CheckBox cbselfdeclarationThree;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;


    /**
     * No initializer, so this stays null until it is assigned. Map calls made before that point
     * would fail.
     */
    private GoogleMap mMap;
    public View mapView;
    @BindView(R.id.llaccept)
    public LinearLayout llaccept;


    @BindView(R.id.tvSuccessAddress)
    public TextView tvSuccessAddress;
    @BindView(R.id.tvSuccessMobileNumber)
    public TextView tvSuccessMobileNumber;
    public TextView tvDistrictName;
    @BindView(R.id.tvFinalTotalOrderQuantity)
    public TextView tvFinalTotalOrderQuantity;
    @BindView(R.id.tvProcessingFee)
    public TextView tvProcessingFee;

    @BindView(R.id.tvSubmittedGeoAddress)
    public TextView tvSubmittedGeoAddress;






    public Geocoder geocoder;
    /**
     * Neither of these, nor lv_data, is annotated, so ButterKnife leaves them null.
     */
    public TextView addressTextView;

    private TextView tv_Alert;
    private ListView lv_data;

    private List<TblNotificationli> bookingTimeUpdates = new ArrayList<>();
    private List<com.ap.sand.models.responses.sandquantity.Detail> sandQuantityList = new ArrayList<>();
    /**
     * These three lists feed the nearby adapter. The matching three below with the Extra suffix
     * feed the extra adapter. Each list starts empty, never null.
     */
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByList = new ArrayList<>();
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByListNew = new ArrayList<>();
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByListNewInactive = new ArrayList<>();

    public RecyclerView nearByRecyclerView, nearByRecyclerViewExtra;
    public NearByAdapterBulk nearByAdapter;


    /**
     * Counterparts of nearByList and its two companions, kept separately for
     * NearByAdapterBulkExtra.
     */
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByListExtra = new ArrayList<>();


    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByListNewExtra = new ArrayList<>();
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByListNewInactiveExtra = new ArrayList<>();


    public NearByAdapterBulkExtra nearByAdapterExtra;


    private List<com.ap.sand.models.responses.vehicles.Detail> vehiclesList = new ArrayList<>();

    private String selectedVehicleType = "", selectedVehicleWeight = "";
    private String selectedSandQuantity = "", selectedSandQuantityWeight = "";



    public LatLng currentLatLng;
    public String clientKey = "", decryptedData = "", formattedResponse = "";

    public String delLatitude = "", delLongitude = "";
    public String consumerLatitude = "";
    public String amountText = "";

    /**
     * Starts null, unlike the string consumer fields next to it, which start empty.
     */
    private DailyRepDetsli consumerDetails = null;
    private String consumerAadhaar = "", consumerMobile = "", consumerAlternateMobile = "", consumerDOB = "";
    @BindView(R.id.btnVerifyOtp)
    public Button btnVerifyOtp;

    @BindView(R.id.btnResendOtp)
    public Button btnResendOtp;

    @BindView(R.id.llOtp)
    public LinearLayout llOtp;

    @BindView(R.id.btnSendOtp)
    public Button btnSendOtp;

    @BindView(R.id.etOtp)
    public EditText etOtp;

    /**
     * A CountDownTimer keeps firing until cancel() is called. This timer is independent of
     * yourCountDownTimer.
     */
    private CountDownTimer countDownTimer;


    @BindView(R.id.llBtnADDEDTOCART)
    public LinearLayout llBtnADDEDTOCART;

    @BindView(R.id.btnRemoveFromCart)
    public Button btnRemoveFromCart;
    public TextView tvGpOrWard;
    public TextView tvMandal;

    @BindView(R.id.cvPincode)
    public CardView cvPincode;
    @BindView(R.id.cvLandMark)
    public CardView cvLandMark;

    /**
     * Not bound by ButterKnife, so it is null unless assigned directly.
     */
    public TextView tvDistrict;
    @BindView(R.id.etDelPincode)
    public EditText etDelPincode;

    @BindView(R.id.etDelLandMark)
    public EditText etDelLandMark;

    @BindView(R.id.etStreet)
    public EditText etStreet;

    @BindView(R.id.cvGeoAddress)
    public CardView cvGeoAddress;

    @BindView(R.id.tvGetName)
    public TextView tvGetName;

    @BindView(R.id.tvGetAlterNateNumber)
    public TextView tvGetAlterNateNumber;

    @BindView(R.id.tvGetVehicleType)
    public TextView tvGetVehicleType;

    @BindView(R.id.tvGetSandQuantity)
    public TextView tvGetSandQuantity;

    @BindView(R.id.tvSandQuantity)
    public TextView tvSandQuantity;

    @BindView(R.id.tvSandPrice)
    public TextView tvSandPrice;

    @BindView(R.id.tvNoofTrips)
    public TextView tvNoofTrips;


    @BindView(R.id.tvVehicleType)
    public TextView tvVehicleType;

    @BindView(R.id.tvConvenienceFee)
    public TextView tvConvenienceFee;

    /**
     * All lists here start empty, so they can be read before any load without a null check.
     */
    private List<com.ap.sand.models.responses.bulk.Detail> ProjectsList = new ArrayList<>();
    private List<Masterlist> districtsListNearBy = new ArrayList<>();

    private List<Masterlist> districtsList = new ArrayList<>();
    private List<Mandalli> mandalsList =new ArrayList<>();
    private List<Panchyatli> villagesList = new ArrayList<>();
    private List<TripsList> tripsLists = new ArrayList<>();
    private List<UserDatum> constituencyDetails=new ArrayList<>();
    private List<TblStockyardMasterPriceli> stockyardsDetailsList =new ArrayList<>();
    private List<Masterli> typeOfWorks =new ArrayList<>();
    private List<Quantity> quantitiesLoadList =new ArrayList<>();

    @BindView(R.id.etNameOfProject)
    public EditText etNameOfProject;

    @BindView(R.id.cvNameOfProject)
    public CardView cvNameOfProject;

    @BindView(R.id.cvSizeOfConstruction)
    public CardView cvSizeOfConstruction;

    @BindView(R.id.etSizeOfConstruction)
    public EditText etSizeOfConstruction;

    @BindView(R.id.cvWorkOrderNumber)
    public CardView cvWorkOrderNumber;

    @BindView(R.id.etWorkOrderNumber)
    public EditText etWorkOrderNumber;

    @BindView(R.id.cvWorkOrderDocument)
    public CardView cvWorkOrderDocument;

    @BindView(R.id.tvWorkOrderDocument)
    public TextView tvWorkOrderDocument;

    @BindView(R.id.cvSupportDocument)
    public CardView cvSupportDocument;

    @BindView(R.id.tvSupportDocument)
    public TextView tvSupportDocument;

    @BindView(R.id.cvTypeofProject)
    public CardView cvTypeofProject;

    @BindView(R.id.tvTypeOfProject)
    public TextView tvTypeOfProject;

    @BindView(R.id.tvTypeOfWork)
    public TextView tvTypeOfWork;

    @BindView(R.id.cvTypeOfWork)
    public CardView cvTypeOfWork;

    @BindView(R.id.tvTotalProjectQuantity)
    public TextView tvTotalProjectQuantity;

    @BindView(R.id.tvSuccessName)
    public TextView tvSuccessName;
    @BindView(R.id.nodatafound)
    public LinearLayout nodatafound;
    /**
     * Java names are case-sensitive, so selectedNoofTrips and selectednooftrips are two separate
     * fields. Writing one never updates the other. Every selection here starts as an empty string,
     * not null.
     */
    private String selectedDistrictName="",selectedNoofTrips="",selectedDistrictCode="",selectedDistrictNameNearBy="",selectedDistrictCodeNearBy="",ruralorUrban="",selectednooftrips="",selectedROrU="",
            selectedProjectName="",selectedProjectCode="",selectedMandalName="",selectedMandalCode="",selectedVillageName="",selectedVillageCode="",constituencyCode="",stockyardCode="";
    private String stockyardLatitude="",stockyardLongitude="";


    private LatLng origin,dest;
    /**
     * stocyardPrice and stockyardPrice are two separate fields despite the near-identical
     * spelling. A value stored in one is not seen through the other.
     */
    private String stocyardPrice="";
    /**
     * Boxed Integers that start at 0. Storing null here would make any later unboxing throw.
     */
    private Integer distInMeters=0;
    private String time="";
    private Integer timeInMSeconds=0;

    private String selectedTypeOfWork="",selectedTypeOfWorkCode="";

    private  String transportCharge="";
    /**
     * transportAmount, sandCost and handlingCharges are boxed and start at 0.0, while totalAmount
     * is a primitive double. Only the boxed ones can hold null.
     */
    private Double transportAmount=0.0;

    private String selectedQuantity="",selectedVehicle="";


    private Double sandCost=0.0;
    private Double handlingCharges=0.0;
    private double totalAmount=0.0;
    private String gswsCode="",gswsDistrictCode="",gswsMandalCode="",gswsStatus="";


    /**
     * Plain int, so it defaults to 0 and can never be null.
     */
    private int sizeOfConstruction=0;
    private String workOrderDocument="",supportDocument="";

    @BindView(R.id.tvRequiredSandQuantity)
    public TextView tvRequiredSandQuantity;
    @BindView(R.id.cvSandQuantity)
    public CardView cvSandQuantity;
    @BindView(R.id.cvVehicleType)
    public CardView cvVehicleType;
    @BindView(R.id.cvRequiredSandQuantity)
    public CardView cvRequiredSandQuantity;

    @BindView(R.id.tvLoadRuralOrUrban)
    public TextView tvLoadRuralOrUrban;
    @BindView(R.id.cvRuralOrUrban)
    public CardView cvRuralOrUrban;

    @BindView(R.id.tvLoadGpOrWard)
    public TextView tvLoadGpOrWard;
    @BindView(R.id.cvGpOrWard)
    public CardView cvGpOrWard;


    @BindView(R.id.tvLoadMandal)
    public TextView tvLoadMandal;
    @BindView(R.id.cvMandal)
    public CardView cvMandal;


    @BindView(R.id.tvLoadDistrict)
    public TextView tvLoadDistrict;
    @BindView(R.id.cvDistrict)
    public CardView cvDistrict;
    @BindView(R.id.llReachesByDistrict)
    public LinearLayout llReachesByDistrict;
    @BindView(R.id.cvDistrictNearBy)
    public CardView cvDistrictNearBy;


    /**
     * Not bound by ButterKnife, so it is null unless assigned directly.
     */
    public TextView tvDistrictNearBy;

    @BindView(R.id.llFinalStockyardDetails)
    public LinearLayout llFinalStockyardDetails;

    @BindView(R.id.tvFinalNoofTrips)
    public TextView tvFinalNoofTrips;

    @BindView(R.id.llFinalGeneralDetails)
    public LinearLayout llFinalGeneralDetails;
    @BindView(R.id.tvFinalGetSandQuantity)
    public TextView tvFinalGetSandQuantity;
    @BindView(R.id.tvFinalGetSandPrice)
    public TextView tvFinalGetSandPrice;

    @BindView(R.id.llTollFee)
    public LinearLayout llTollFee;
    @BindView(R.id.tvBankCharges)
    public TextView tvBankCharges;

    @BindView(R.id.tvDeliveryCharges)
    public TextView tvDeliveryCharges;

    @BindView(R.id.llConvenienceFee)
    public LinearLayout llConvenienceFee;

    @BindView(R.id.tvNetAmount)
    public TextView tvNetAmount;


    /**
     * Static accessor that exposes the private location client of the given activity. It returns
     * null until that field is assigned, because the field has no initializer.
     */
    public static FusedLocationProviderClient getFusedLocationProviderClient(PrivateProjectsSandOrderActvity activity) {
        return activity.mFusedLocationProviderClient;
    }

    public static Location getLastKnownLocation(PrivateProjectsSandOrderActvity activity) {
        return activity.mLastKnownLocation;
    }

    public static Location setLastKnownLocation(PrivateProjectsSandOrderActvity activity, Location location) {
        activity.mLastKnownLocation = location;
        return location;
    }

    public static LocationCallback getLocationCallback(PrivateProjectsSandOrderActvity activity) {
        return activity.locationCallback;
    }

    public static LocationCallback setLocationCallback(PrivateProjectsSandOrderActvity activity, LocationCallback callback) {
        activity.locationCallback = callback;
        return callback;
    }

    public static String getGeoAddress(PrivateProjectsSandOrderActvity activity) {
        return activity.geoAddress;
    }

    public static String setGeoAddress(PrivateProjectsSandOrderActvity activity, String address) {
        activity.geoAddress = address;
        return address;
    }

    //Location
    private ImageView imgLocation;
    private Dialog dg;
    private Location mLastKnownLocation;

    private FusedLocationProviderClient mFusedLocationProviderClient;


    private String selectedRegistrationType="";
    //BroadCast
    private IntentFilter mIntentFilter;


    //LocationCallback
    private LocationCallback locationCallback;

    /**
     * The AnimUtils instance created here is not kept in any field.
     */
    public PrivateProjectsSandOrderActvity() {
        new AnimUtils();
    }

    private String stockyardtosourcedistance="";
    private String stockyardName="",stockyardtype="",stockyardPrice="",stockyardExpecteddate="";



    /**
     * Stores the value on the given activity and returns the same value, so a caller can set it
     * and use it in one expression.
     */
    public static String setSelectedRegistrationType(PrivateProjectsSandOrderActvity activity, String selectedRegistrationType) {
        activity.selectedRegistrationType = selectedRegistrationType;
        return selectedRegistrationType;
    }

    @BindView(R.id.imgexpand)
    public ImageView imgexpand;

    /**
     * Differs from WORK_ORDER_FILE_SELECT_CODE (10001) by one digit, so keep the two apart when
     * editing either.
     */
    private static final int DELIVERY_LOCATION_REQUEST_CODE = 1001;


    /**
     * Runs isLoginValidate on the given activity, so code outside the class can trigger it.
     */
    public static void runLoginValidation(PrivateProjectsSandOrderActvity activity) {
        activity.isLoginValidate();
    }

    private String CommonMessage="";
    private String dbreferenceid;

    /**
     * Same set-and-return pattern as setSelectedRegistrationType. The field starts null, not
     * empty.
     */
    public static String setDbreferenceid(PrivateProjectsSandOrderActvity activity, String dbreferenceid) {
        activity.dbreferenceid = dbreferenceid;
        return dbreferenceid;
    }
    /**
     * Passes the request straight to the given activity's bookPrivateOrder.
     */
    public static void submitPrivateOrder(PrivateProjectsSandOrderActvity activity, PrivateOrderRequest request) {
        activity.bookPrivateOrder(request);
    }


    private String imageurl="";
    private ProjectDetailsResponse projectDetailsResponse;
    private FinalDetails finalDetails;

    @BindView(R.id.tvFinalGetStockyardName)
    public TextView tvFinalGetStockyardName;

    @BindView(R.id.tvFinalProjectName)
    public TextView tvFinalProjectName;

    /**
     * distInMeters starts at 0, not null, so unboxing the result is safe unless a null is stored
     * later.
     */
    public static Integer getDistInMeters(PrivateProjectsSandOrderActvity activity) {
        return activity.distInMeters;
    }

    @BindView(R.id.tvFinalType)
    public TextView tvFinalType;

    @BindView(R.id.tvFinalGetVehicleType)
    public TextView tvFinalGetVehicleType;
    private String internalRefer;

    /**
     * Set-and-return like the other static setters. internalRefer starts null.
     */
    public static String setInternalRefer(PrivateProjectsSandOrderActvity activity, String internalRefer) {
        activity.internalRefer = internalRefer;
        return internalRefer;
    }

    @BindView(R.id.tvFinalGetName)
    public TextView tvFinalGetName;

    @BindView(R.id.tvFinalGetAddress)
    public TextView tvFinalGetAddress;

    @BindView(R.id.tvFinalGetAlterNateNumber)
    public TextView tvFinalGetAlterNateNumber;

    @BindView(R.id.tvFinalGetDistance)
    public TextView tvFinalGetDistance;

    @BindView(R.id.tvFinalGetExpecteddateofdelivery)
    public TextView tvFinalGetExpecteddateofdelivery;

    @BindView(R.id.llpaymentdetails)
    public LinearLayout llpaymentdetails;

    @BindView(R.id.tvTermsOfService)
    public TextView tvTermsOfService;

    private String stockyardid;
    private String latlngsource;
    private String latlngdest;
    @BindView(R.id.llSuccessDetails)
    public LinearLayout llSuccessDetails;

    @BindView(R.id.tvSuccessVehicleType)
    public TextView tvSuccessVehicleType;

    @BindView(R.id.tvSuccessBookedQuantity)
    public TextView tvSuccessBookedQuantity;

    @BindView(R.id.tvSuccessDate)
    public TextView tvSuccessDate;
    @BindView(R.id.tvSuccessOrderId)
    public TextView tvSuccessOrderId;
    @BindView(R.id.tvSuccessPaymentStatus)
    public TextView tvSuccessPaymentStatus;

    @BindView(R.id.tvSuccessTransactionId)
    public TextView tvSuccessTransactionId;

    @BindView(R.id.tvSuccessTotalPrice)
    public TextView tvSuccessTotalPrice;

    @BindView(R.id.tvSuccessStockyard)
    public TextView tvSuccessStockyard;

    @BindView(R.id.tvSuccessStockyardAddress)
    public TextView tvSuccessStockyardAddress;

    @BindView(R.id.btnMakePayment)
    public Button btnMakePayment;

    @BindView(R.id.tvSuccessNextBooking)
    public TextView tvSuccessNextBooking;

    @BindView(R.id.tvSuccessDeliveryAddress)
    public TextView tvSuccessDeliveryAddress;


    private Dialog locationNotFoundDialog;

    @BindView(R.id.btnMakePaymentAddedToCart)
    public Button btnMakePaymentAddedToCart;
    @BindView(R.id.tvOrderQuantity)
    public TextView tvOrderQuantity;
    @BindView(R.id.tvAvailableQuantity)
    public TextView tvAvailableQuantity;

    @BindView(R.id.tvBookedQuantity)
    public TextView tvBookedQuantity;

    @BindView(R.id.chipMore)
    public Chip chipMore;
    @BindView(R.id.tvDelDistrictNearBy)
    public TextView tvDelDistrictNearBy;

    private Dialog dialogSlot;

    /**
     * Separate from countDownTimer. Cancelling one leaves the other running.
     */
    private CountDownTimer yourCountDownTimer;


    public TextView tvApproveByDeptText;
    /**
     * Dialog ids passed to invokeShowDialogWithList: 7 selects the quantity list and 9 selects the
     * project list.
     */
    public static final int SHOW_PROJECT_QUANTITY = 7,
            SHOW_PROJECTS = 9;

    private static final int SELECT_PDF_FILE = 10001, SELECT_REVISED_BUD_PDF_FILE = 10002;

    private Dialog dialog;
    public TextView tvInfo;

    public String requestip = "";
    public String extraValue = "";


    /**
     * Checks the start/stop state of the service before the ordered details are loaded. When the
     * device is offline, only a toast is shown and no request is sent.
     */
    private void ServicesStartStop(CommonDropDownInput commonDropDownInput) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            Call<StartStopServiceResponse> call = RestAdapter.createServiceAfterLogin(ApiCall.class).ServicesStartStop(commonDropDownInput);

            call.enqueue(new Callback<StartStopServiceResponse>() {

                @Override
                public void onFailure(Call<StartStopServiceResponse> call, Throwable t) {
                    // A timeout sends the same request again with no retry limit. Every other
                    // failure goes to the shared error handler.
                    if (t instanceof SocketTimeoutException) {
                        invokeServicesStartStop(PrivateProjectsSandOrderActvity.this, commonDropDownInput);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, PrivateProjectsSandOrderActvity.this.activityContext, t, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<StartStopServiceResponse> call, Response<StartStopServiceResponse> response) {

                    // The dialog is closed before the body is inspected, so every branch below
                    // runs with it already dismissed.
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {
                        // An empty data payload is treated like a timeout and the call is
                        // repeated. A null body or null data would throw here.
                        if (!response.body().getData().isEmpty()){
                            try {
                                // The step below parses decryptedData, not a value returned from
                                // this call. If Decrypt throws, the user is asked to retry.
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                                HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                                return;
                            }

                            try {
                                // Re-serialises the decrypted JSON before Gson reads it. On a
                                // parse error, formattedResponse keeps its previous value.
                                formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                                Log.d("Format", formattedResponse);
                            }catch (JSONException jerr){
                                jerr.printStackTrace();
                            }

                            StartStopServiceResponse clientKeyResponse = new Gson().fromJson(formattedResponse, StartStopServiceResponse.class);


                            // Only code "100" continues the booking flow. Any other code,
                            // including an empty one, shows the service dialog instead.
                            if (!TextUtils.isEmpty(clientKeyResponse.getCode()) && clientKeyResponse.getCode().equalsIgnoreCase("100")) {
                                // The banner and the common message are both set only when an
                                // image is present, so a message without an image is not shown.
                                if (!TextUtils.isEmpty(clientKeyResponse.getImgurl())) {
                                    setImageurl(PrivateProjectsSandOrderActvity.this, clientKeyResponse.getImgurl());
                                    setCommonMessage(PrivateProjectsSandOrderActvity.this, clientKeyResponse.getCommonmessage());
                                }
                                // Nothing further happens when mobactive is anything other than
                                // "Y". A null mobactive would throw here.
                                if (clientKeyResponse.getMobactive().equalsIgnoreCase("Y")) {
                                    CommonDropDownInput commonReq = CommonDropDownInputFactory.create("127", "1.9", "SandBooking");
                                    CommonDropDownInputGeoSetter.setGeoAddress(commonReq);
                                    commonReq.setRequestip(requestIp);
                                    // hskvalue is sent blank inside the payload, and the same key
                                    // is passed separately to Encrypt below.
                                    commonReq.setHskvalue("");
                                    commonReq.setLatitude(latitude);
                                    DropDownInputPopulator.populateDropDownInput(commonReq, longitude, "", "mob", "R");
                                    commonReq.setMobilemodel("");
                                    // Only input01 carries data (the user ID). Inputs 02 to 40 are
                                    // sent as empty strings instead of being left null.
                                    commonReq.setInput01(Preferences.getIns().getUserID());
                                    commonReq.setInput02("");
                                    commonReq.setInput03("");
                                    commonReq.setInput04("");
                                    commonReq.setInput05("");
                                    commonReq.setInput06("");
                                    commonReq.setInput07("");
                                    commonReq.setInput08("");
                                    commonReq.setInput09("");
                                    commonReq.setInput10("");
                                    commonReq.setInput11("");
                                    commonReq.setInput12("");
                                    commonReq.setInput13("");
                                    commonReq.setInput14("");
                                    commonReq.setInput15("");
                                    commonReq.setInput16("");
                                    commonReq.setInput17("");
                                    commonReq.setInput18("");
                                    commonReq.setInput19("");
                                    commonReq.setInput20("");
                                    commonReq.setInput21("");
                                    commonReq.setInput22("");
                                    commonReq.setInput23("");
                                    commonReq.setInput24("");
                                    commonReq.setInput25("");
                                    commonReq.setInput26("");
                                    commonReq.setInput27("");
                                    commonReq.setInput28("");
                                    commonReq.setInput29("");
                                    commonReq.setInput30("");
                                    commonReq.setInput31("");
                                    commonReq.setInput32("");
                                    commonReq.setInput33("");
                                    commonReq.setInput34("");
                                    commonReq.setInput35("");
                                    commonReq.setInput36("");
                                    commonReq.setInput37("");
                                    commonReq.setInput38("");
                                    commonReq.setInput39("");
                                    commonReq.setInput40("");

                                    String data = new Gson().toJson(commonReq);
                                    Log.d("data1", data);

                                    try {
                                        // If Encrypt throws, the error is only printed and the
                                        // flow continues.
                                        Encrypt(data, Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The follow-up request carries nothing but clientKey, so it
                                    // relies on Encrypt having stored the result in that field.
                                    // After a failed Encrypt, the previous clientKey is sent.
                                    CommonDropDownInput input = new CommonDropDownInput();
                                    input.setClientkey(clientKey);
                                    dispatchGetOrderedDetails(PrivateProjectsSandOrderActvity.this, input);
                                }
                            } else {
                                invokeShowServiceDialog(PrivateProjectsSandOrderActvity.this);
                                getTvAlert(PrivateProjectsSandOrderActvity.this).setText(clientKeyResponse.getMessage());
                                Preferences.getIns().setBanner(clientKeyResponse.getImgurl());
                                // In this branch the image field is treated as Base64-encoded
                                // bitmap data, not a URL. If decoding fails, decodeByteArray
                                // returns null and the image view is cleared.
                                String baseimg = clientKeyResponse.getImgurl();
                                byte[] decodedString = Base64.decode(baseimg, Base64.DEFAULT);
                                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                getImgLocation(PrivateProjectsSandOrderActvity.this).setImageBitmap(decodedByte);

                            }
                        }else {
                            invokeServicesStartStop(PrivateProjectsSandOrderActvity.this, commonDropDownInput);
                        }
                    } else {
                        // A 401, a 403 or a status of 0 ends the session. Other HTTP errors are
                        // expected to carry a body of the form {"error":{"message":...}}.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            logout(PrivateProjectsSandOrderActvity.this);
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activityContext, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }

    }

    /**
     * Static entry point so that callers holding only the instance can trigger logoutService.
     */
    public static void logout(PrivateProjectsSandOrderActvity PrivateProjectsSandOrderActvity) {
        PrivateProjectsSandOrderActvity.logoutService();
    }

    public static void sendOtpRequest(PrivateProjectsSandOrderActvity private_projects_sand_order_actvity, MobileRequest st) {
        private_projects_sand_order_actvity.sendOtp(st);
    }

    public static void validateOtpRequest(PrivateProjectsSandOrderActvity private_projects_sand_order_actvity, OtpVerifyRequest st) {
        private_projects_sand_order_actvity.validateOtp(st);
    }

    public static void submitOrderConfirmationDetails(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity, MastersRequest in) {
        privateProjectsSandOrderActvity.SubmitOrderConfirmationDetails(in);
    }

    public static void submitFinalOrderConfirmationDetails(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity, MastersRequest in) {
        privateProjectsSandOrderActvity.SubmitFinalOrderConfirmationDetails(in);
    }

    /**
     * Like the other static setters here, this returns the value it stores, so the assignment can
     * be used inside an expression.
     */
    public static String setStockyardName(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity, String stockyardName) {
        privateProjectsSandOrderActvity.stockyardName = stockyardName;
        return stockyardName;
    }

    public static String getSelectedVehicleWeight(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity) {
        return privateProjectsSandOrderActvity.selectedVehicleWeight;
    }

    public static String setSelectedVehicleWeight(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity, String str) {
        privateProjectsSandOrderActvity.selectedVehicleWeight = str;
        return str;
    }

    public static String getSelectedSandQuantityWeight(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity) {
        return privateProjectsSandOrderActvity.selectedSandQuantityWeight;
    }

    public static String getStockyardid(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity) {
        return privateProjectsSandOrderActvity.stockyardid;
    }

    public static String setStockyardid(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity, String str) {
        privateProjectsSandOrderActvity.stockyardid = str;
        return str;
    }


    public static String getStockyardtype(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity) {
        return privateProjectsSandOrderActvity.stockyardtype;
    }

    public static String setStockyardtype(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity, String str) {
        privateProjectsSandOrderActvity.stockyardtype = str;
        return str;
    }

    public static String getStockyardPrice(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity) {
        return privateProjectsSandOrderActvity.stockyardPrice;
    }

    public static String setStockyardPrice(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity, String str) {
        privateProjectsSandOrderActvity.stockyardPrice = str;
        return str;
    }

    public static List getVehiclesList(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity) {
        return privateProjectsSandOrderActvity.vehiclesList;
    }

    /**
     * Replaces the list reference instead of copying it, so later changes made by the caller show
     * up in vehiclesList. The list is a raw type and is not checked against Detail.
     */
    public static List setVehiclesList(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity, List list) {
        privateProjectsSandOrderActvity.vehiclesList = list;
        return list;
    }

    /**
     * Reads the same field that setStockyardName writes.
     */
    public static String getStockyardName(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity) {
        return privateProjectsSandOrderActvity.stockyardName;
    }

    public static Integer getTimeInMSeconds(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity) {
        return privateProjectsSandOrderActvity.timeInMSeconds;
    }

    public static Integer setTimeInMSeconds(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity, Integer num) {
        privateProjectsSandOrderActvity.timeInMSeconds = num;
        return num;
    }

    public static String setTime(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity, String str) {
        privateProjectsSandOrderActvity.time = str;
        return str;
    }

    public static Integer setDistInMeters(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity, Integer num) {
        privateProjectsSandOrderActvity.distInMeters = num;
        return num;
    }

    public static ProjectDetailsResponse getProjectDetailsResponse(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity) {
        return privateProjectsSandOrderActvity.projectDetailsResponse;
    }

    public static ProjectDetailsResponse setProjectDetailsResponse(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity, ProjectDetailsResponse projectDetailsResponse) {
        privateProjectsSandOrderActvity.projectDetailsResponse = projectDetailsResponse;
        return projectDetailsResponse;
    }

    public static String getSelectedProjectCode(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity) {
        return privateProjectsSandOrderActvity.selectedProjectCode;
    }

    public static String getSelectednooftrips(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity) {
        return privateProjectsSandOrderActvity.selectednooftrips;
    }

    public static String getSelectedROrU(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity) {
        return privateProjectsSandOrderActvity.selectedROrU;
    }

    public static String getStockyardtosourcedistance(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity) {
        return privateProjectsSandOrderActvity.stockyardtosourcedistance;
    }

    public static String setStockyardtosourcedistance(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity, String str) {
        privateProjectsSandOrderActvity.stockyardtosourcedistance = str;
        return str;
    }

    public static CountDownTimer getYourCountDownTimer(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity) {
        return privateProjectsSandOrderActvity.yourCountDownTimer;
    }

    /**
     * Only stores the reference. Cancelling any timer that was already stored is left to the
     * caller.
     */
    public static CountDownTimer setYourCountDownTimer(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity, CountDownTimer countDownTimer) {
        privateProjectsSandOrderActvity.yourCountDownTimer = countDownTimer;
        return countDownTimer;
    }
    private void SubmitFinalOrderConfirmationDetails(final MastersRequest request) {

        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);

            RestAdapter
                    .createServiceAfterLogin(ApiCall.class)
                    .SubmitNearByDetails(request)
                    .enqueue(new Callback<SubmitFinalResponse>()  {

                        @Override
                        public void onFailure(Call<SubmitFinalResponse> call, Throwable t) {

                            if (t instanceof SocketTimeoutException) {
                                submitFinalOrderConfirmationDetails(PrivateProjectsSandOrderActvity.this, request);
                            } else {
                                ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this,
                                        R.string.please_retry, activityContext,
                                        t, "onFailure() - Response");
                            }
                        }

                        @Override
                        public void onResponse(Call<SubmitFinalResponse> call, Response<SubmitFinalResponse> response) {

                            SPSProgressDialog.dismissProgressDialog();

                            if (response.isSuccessful())
                            {
                                Log.d("onResponse() - Response", response.body().toString());
                                try {
                                    Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                                    return;
                                }
                                try {
                                    formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                                    Log.d("Format",formattedResponse);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                SubmitFinalResponse submitFinalResponse = new Gson().fromJson(formattedResponse,SubmitFinalResponse.class);
                                if (!TextUtils.isEmpty(submitFinalResponse.getCode()) && submitFinalResponse.getCode().equalsIgnoreCase("100")) {
                                    getDialogSlot(PrivateProjectsSandOrderActvity.this).dismiss();

                                    llGeneralDetails.setVisibility(View.GONE);
                                    llaccept.setVisibility(View.GONE);
                                    llmaps.setVisibility(View.VISIBLE);
                                    llFinalStockyardDetails.setVisibility(View.VISIBLE);
                                    llFinalGeneralDetails.setVisibility(View.VISIBLE);
                                    llpaymentdetails.setVisibility(View.VISIBLE);

                                    tvFinalGetAddress.setText(tvLoadDistrict.getText().toString() +","+ tvLoadMandal.getText().toString()+","+ tvLoadRuralOrUrban.getText().toString() +","+ tvLoadGpOrWard.getText().toString()+","+ etDelLandMark.getText().toString()+","+ etAddress.getText().toString()+","+ etStreet.getText().toString()+","+ etDelPincode.getText().toString());
                                    tvFinalGetAlterNateNumber.setText(etDelMobile.getText().toString());
                                    tvFinalGetName.setText(Preferences.getIns().getConsumerName());
                                    tvFinalGetSandQuantity.setText(tvSandQuantity.getText().toString());
                                    tvFinalGetVehicleType.setText(tvVehicleType.getText().toString());
                                    tvFinalNoofTrips.setText(tvNoofTrips.getText().toString());
                                    tvFinalProjectName.setText(tvTypeOfProject.getText().toString());
                                    tvFinalTotalOrderQuantity.setText(tvOrderQuantity.getText().toString());
                                    setStockyardtosourcedistance(PrivateProjectsSandOrderActvity.this,String.valueOf(submitFinalResponse.getDetails().get(0).getGoogleDistance()));
                                    tvFinalGetDistance.setText(String.valueOf(submitFinalResponse.getDetails().get(0).getGoogleDistance()));
                                    tvFinalType.setText(getStockyardtype(PrivateProjectsSandOrderActvity.this));
                                    tvFinalGetStockyardName.setText(getStockyardName(PrivateProjectsSandOrderActvity.this));

                                    tvFinalGetSandPrice.setText(getStockyardPrice(PrivateProjectsSandOrderActvity.this));
                                    tvFinalGetExpecteddateofdelivery.setText(getStockyardExpectedDate(PrivateProjectsSandOrderActvity.this));

                                    tvDeliveryCharges.setText(submitFinalResponse.getDetails().get(0).getTransportPriceText()+"             " +submitFinalResponse.getDetails().get(0).getTransportPrice());
                                    tvSandPrice.setText(submitFinalResponse.getDetails().get(0).getSandPriceText()+"            " +submitFinalResponse.getDetails().get(0).getSandPrice());
                                    tvNetAmount.setText(submitFinalResponse.getDetails().get(0).getNetPrice());
                                    tvConvenienceFee.setText(submitFinalResponse.getDetails().get(0).getOnlineProcessPrice());
                                } else {

                                    HFAUtils.showToast(activityContext,submitFinalResponse.getMessage());

                                }
                            }  else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                logout(PrivateProjectsSandOrderActvity.this);
                            } else {
                                try {
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message",jObjError.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(activityContext,jObjError.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception",e.getMessage());
                                }
                            }
                        }
                    });
        } else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }

    private void SubmitGeoAddressDetails(final MastersRequest request) {

        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);

            RestAdapter
                    .createServiceAfterLogin(ApiCall.class)
                    .SubmitGeoAddressDetails(request)
                    .enqueue(new Callback<GeoAddressResponse>() {

                        @Override
                        public void onFailure(Call<GeoAddressResponse> call, Throwable t) {

                            if (t instanceof SocketTimeoutException) {
                                dispatchSubmitGeoAddressDetails(PrivateProjectsSandOrderActvity.this, request);
                            } else {
                                ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this,
                                        R.string.please_retry, activityContext,
                                        t, "onFailure() - Response");
                            }
                        }

                        @Override
                        public void onResponse(Call<GeoAddressResponse> call, Response<GeoAddressResponse> response) {

                            SPSProgressDialog.dismissProgressDialog();
                            if (response.isSuccessful())
                            {
                                Log.d("onResponse() - Response", response.body().toString());
                                try {
                                    Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                                    return;
                                }
                                try {
                                    formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                                    Log.d("Format",formattedResponse);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                GeoAddressResponse submitFinalResponse = new Gson().fromJson(formattedResponse,GeoAddressResponse.class);
                                if (!TextUtils.isEmpty(submitFinalResponse.getCode()) && submitFinalResponse.getCode().equalsIgnoreCase("100")) {

                                    try {
                                        String s4 = Preferences.getIns().getOrderId() + "^" + Preferences.getIns().getIMEI() + "^" + Preferences.getIns().getUserID() + "^" + Preferences.getIns().getQuantity() + "^" + Preferences.getIns().getVehicleType() + "^" + Preferences.getIns().getEncUser() + "^" + Preferences.getIns().getDistance() + "^" + Preferences.getIns().getSandPrice() + "^" + Preferences.getIns().getTransportPrice() + "^" + Preferences.getIns().getUserMobile() + "^" + Preferences.getIns().getConsumerDesignation() + "^" + Preferences.getIns().getEmail() + "^" + Preferences.getIns().getConsumerName() + "^" + Preferences.getIns().getBulkNoOfTrips()+ "^" + Preferences.getIns().getLatitute()+ "^" + Preferences.getIns().getLongitude()+ "^" + "1.9";
                                        Encrypt(s4,Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        Decrypt(clientKey,Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    String s5 = Preferences.getIns().getOrderId()+"^"+Preferences.getIns().getIMEI()+"^"+Preferences.getIns().getUserID()+"^"+Preferences.getIns().getQuantity()+"^"+Preferences.getIns().getVehicleType()+"^"+Preferences.getIns().getEncUser()+"^"+Preferences.getIns().getDistance()+"^"+Preferences.getIns().getSandPrice()+"^"+Preferences.getIns().getTransportPrice()+"^"+Preferences.getIns().getUserMobile()+"^"+Preferences.getIns().getConsumerDesignation()+"^"+Preferences.getIns().getEmail()+"^"+Preferences.getIns().getConsumerName()+"^"+Preferences.getIns().getBulkNoOfTrips()+"^"+Preferences.getIns().getLatitute()+"^"+Preferences.getIns().getLongitude()+"^"+"1.9";
                                    String getvalue = "encryptgeoaddress";
                                    Log.d(getvalue,clientKey);
                                    String baseurl = RestAdapter.outside("https://m.orderportal.example/payment/paymentconfirm?id=");
                                    String paymentUrl = getUrl(baseurl,clientKey + "&id1=" + Preferences.getIns().getHskValue() + "&id2=" + Preferences.getIns().getAccessToken());
                                    Intent intent3 = new Intent(PrivateProjectsSandOrderActvity.this, BcPaymentGateway.class);
                                    intent3.putExtra("URL",paymentUrl);
                                    startActivity(intent3);

                                } else {

                                    HFAUtils.showToast(activityContext,submitFinalResponse.getMessage());

                                }
                            }  else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                logout(PrivateProjectsSandOrderActvity.this);
                            } else {
                                try {
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message",jObjError.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(activityContext,jObjError.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception",e.getMessage());
                                }
                            }
                        }
                    });
        } else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }


    /**
     * Sends the geo address details. On code "100" it hides the order panels, builds and encrypts
     * a typeid 127 request for the current user, then calls loadOrderedDetails.
     */
    private void SubmitGeoAddressDetailsAddToCart(MastersRequest request) {
        // When offline, no request is sent and only a toast is shown.
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            ApiCall apiCall = RestAdapter.createServiceAfterLogin(ApiCall.class);
            apiCall.SubmitGeoAddressDetails(request).enqueue(new Callback<com.ap.sand.models.responses.general.geoaddress.GeoAddressResponse>() {
                @Override
                public void onResponse(Call<com.ap.sand.models.responses.general.geoaddress.GeoAddressResponse> call, Response<GeoAddressResponse> response) {
                    // The dialog is closed before the body is checked, so every branch below runs
                    // with it already gone.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        //Encrypted data need to be de-crept
                        try {
                            // The parse below reads the decryptedData field, not a value returned
                            // here, so this call must stay ahead of it; if it throws, the user is
                            // asked to retry.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                            return;
                        }


                        try {
                            // Malformed text throws a JSONException, which is only printed, so
                            // formattedResponse keeps its earlier value and Gson parses that
                            // instead.
                            Object json = new JSONTokener(decryptedData).nextValue();

                            // formattedResponse is a field shared by both submit methods; Retrofit
                            // runs these callbacks on the main thread, so only one response is
                            // parsed at a time.
                            formattedResponse = json.toString();
                            Log.d("Format", formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Gson gson = new Gson();
                        GeoAddressResponse res_Details = gson.fromJson(formattedResponse, GeoAddressResponse.class);

                        // A response counts as successful only when its code is "100", compared
                        // ignoring case; a null or empty code goes to the toast with the server
                        // message.
                        if (!TextUtils.isEmpty(res_Details.getCode()) && res_Details.getCode().equalsIgnoreCase("100")) {
                            // All four panels are hidden before the follow-up request starts.
                            llmaps.setVisibility(View.GONE);
                            llFinalStockyardDetails.setVisibility(View.GONE);
                            llFinalGeneralDetails.setVisibility(View.GONE);
                            llpaymentdetails.setVisibility(View.GONE);

                            CommonDropDownInput mastersRequest = new CommonDropDownInput();
                            mastersRequest.setTypeid("127");
                            mastersRequest.setAppbrover( "1.9");
                            mastersRequest.setActivity("SandBooking");
                            CommonDropDownInputGeoSetter.setGeoAddress(mastersRequest);
                            mastersRequest.setRequestip(requestIp);
                            mastersRequest.setHskvalue("");
                            mastersRequest.setLatitude(latitude);
                            DropDownInputPopulator.populateDropDownInput(mastersRequest, longitude, "", "mob", "R");
                            mastersRequest.setMobilemodel("");
                            //Inputs Set here
                            mastersRequest.setInput01(Preferences.getIns().getUserID());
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
                            Gson gson2 = new Gson();
                            String data = gson2.toJson(mastersRequest);

                            Log.d("data1", data);
                            try {
                                Encrypt(data, Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The follow-up request carries only the clientKey field as it stands
                            // after Encrypt has run; none of the fields set on mastersRequest
                            // above are copied into it.
                            CommonDropDownInput mastersRequest_nearby = new CommonDropDownInput();
                            mastersRequest_nearby.setClientkey(clientKey);
                            PrivateProjectsSandOrderActvity.dispatchGetOrderedDetails(PrivateProjectsSandOrderActvity.this, mastersRequest_nearby);
                        } else {
                            HFAUtils.showToast(activityContext, res_Details.getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        PrivateProjectsSandOrderActvity.logout(PrivateProjectsSandOrderActvity.this);
                    } else {
                        // The error body is expected as JSON holding error.message; any other
                        // shape, or a missing body, is only logged and the user sees no message.
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());

                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }
                @Override
                public void onFailure(Call<com.ap.sand.models.responses.general.geoaddress.GeoAddressResponse> call, Throwable t) {

                    // A timeout resends the same request through submitGeoAddressDetails instead
                    // of reporting an error; this method keeps no retry count, so every timeout
                    // starts another attempt.
                    if (t instanceof SocketTimeoutException) {
                        PrivateProjectsSandOrderActvity.dispatchSubmitGeoAddressDetails(PrivateProjectsSandOrderActvity.this, request);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }

    /**
     * Sends the order confirmation. On code "100" it saves the returned order id, builds and
     * encrypts a typeid 104 request with the consumer's coordinates, then calls loadNearBy.
     */
    private void SubmitOrderConfirmationDetails(MastersRequest request) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            ApiCall apiCall = RestAdapter.createServiceAfterLogin(ApiCall.class);
            apiCall.SubmitOrderConfirmationDetails(request).enqueue(new Callback<OrderDetailsCnfmResponse>() {
                @Override
                public void onResponse(Call<OrderDetailsCnfmResponse> call, Response<OrderDetailsCnfmResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        //Encrypted data need to be de-crept
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                            return;
                        }


                        try {
                            Object json = new JSONTokener(decryptedData).nextValue();

                            formattedResponse = json.toString();
                            Log.d("Format", formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Gson gson = new Gson();
                        OrderDetailsCnfmResponse Orderres_Details = gson.fromJson(formattedResponse, OrderDetailsCnfmResponse.class);

                        if (!TextUtils.isEmpty(Orderres_Details.getCode()) && Orderres_Details.getCode().equalsIgnoreCase("100")) {
                            // The order id comes from the first detail, so a success response with
                            // an empty details list throws here. It is stored before the follow-up
                            // request is built.
                            Preferences.getIns().setOrderId(Orderres_Details.getDetails().get(0).getOrderId());
                            MastersRequest mastersRequest = new MastersRequest();
                            mastersRequest.setTypeid("104");
                            mastersRequest.setAppbrover( "1.9");
                            mastersRequest.setActivity("SandBooking");
                            MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                            mastersRequest.setRequestip(requestIp);
                            mastersRequest.setHskvalue("");
                            mastersRequest.setLatitude(latitude);
                            MastersRequestPopulator.populateMastersRequest(mastersRequest, longitude, "", "mob", "W");
                            mastersRequest.setMobilemodel("");


                            //Inputs Set here
                            mastersRequest.setInput01(Preferences.getIns().getConsumerLatitute());
                            mastersRequest.setInput02(Preferences.getIns().getConsumerLongitude());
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
                            String data = MastersRequestJsonSerializer.serializeRequest(mastersRequest, "", "", "", mastersRequest);

                            Log.d("data1", data);
                            try {
                                Encrypt(data, Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // As above, the follow-up request carries only the clientKey field
                            // read after Encrypt has run.
                            MastersRequest mastersRequest_nearby = new MastersRequest();
                            mastersRequest_nearby.setClientkey(clientKey);
                            PrivateProjectsSandOrderActvity.loadNearBy(PrivateProjectsSandOrderActvity.this, mastersRequest_nearby);
                        } else {
                            HFAUtils.showToast(activityContext, Orderres_Details.getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        PrivateProjectsSandOrderActvity.logout(PrivateProjectsSandOrderActvity.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());

                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }
                @Override
                public void onFailure(Call<OrderDetailsCnfmResponse> call, Throwable t) {

                    // A timeout resends the same request through submitOrderConfirmationDetails;
                    // no retry count is kept here.
                    if (t instanceof SocketTimeoutException) {
                        PrivateProjectsSandOrderActvity.submitOrderConfirmationDetails(PrivateProjectsSandOrderActvity.this, request);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }


    /**
     * These static accessors use the raw List type, so callers get no element type check.
     */
    public static List getSandQuantityList(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity) {
        return privateProjectsSandOrderActvity.sandQuantityList;
    }

    public static String getStockyardExpectedDate(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity) {
        return privateProjectsSandOrderActvity.stockyardExpecteddate;
    }

    /**
     * Replaces the list reference itself; the previous list is neither cleared nor copied.
     */
    public static List setSandQuantityList(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity, List newSandQuantityList) {
        privateProjectsSandOrderActvity.sandQuantityList = newSandQuantityList;
        return newSandQuantityList;
    }

    public static String setStockyardExpectedDate(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity, String newStockyardExpecteddate) {
        privateProjectsSandOrderActvity.stockyardExpecteddate = newStockyardExpecteddate;
        return newStockyardExpecteddate;
    }

    public static void loadNearBy(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity, MastersRequest request) {
        privateProjectsSandOrderActvity.getNearBy(request);
    }

    public static FinalDetails getFinalDetails(PrivateProjectsSandOrderActvity activity) {
        return activity.finalDetails;
    }

    public static void fetchGeneralProfileDetails(PrivateProjectsSandOrderActvity activity, MastersRequest request) {
        activity.getGeneralProfileDetails(request);
    }

    public static FinalDetails setFinalDetails(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity, FinalDetails newFinalDetails) {
        privateProjectsSandOrderActvity.finalDetails = newFinalDetails;
        return newFinalDetails;
    }

    public static List getNearByListExtra(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity) {
        return privateProjectsSandOrderActvity.nearByListExtra;
    }

    public static void fetchFinalGeneralProfileDetails(PrivateProjectsSandOrderActvity activity, MastersRequest request) {
        activity.getFinalGeneralProfileDetails(request);
    }

    public static List setNearByListExtra(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity, List newNearByListExtra) {
        privateProjectsSandOrderActvity.nearByListExtra = newNearByListExtra;
        return newNearByListExtra;
    }

    public static List getProjectsList(PrivateProjectsSandOrderActvity activity) {
        return activity.ProjectsList;
    }

    public static List getNearByListNewExtra(PrivateProjectsSandOrderActvity activity) {
        return activity.nearByListNewExtra;
    }

    public static List setProjectsList(PrivateProjectsSandOrderActvity activity, List list) {
        activity.ProjectsList = list;
        return list;
    }

    public static void dispatchNearByItemClick(PrivateProjectsSandOrderActvity activity,
    AdapterView view, View itemView, int position, long id) {
        activity.onNearByDistrictSelected(view, itemView, position, id);
    }

    public static List getNearByListNewInactiveExtra(PrivateProjectsSandOrderActvity activity) {
        return activity.nearByListNewInactiveExtra;
    }

    public static void fetchProjects(PrivateProjectsSandOrderActvity activity, CommonDropDownInput input) {
        activity.getProjects(input);
    }

    public static void dispatchProjectItemClick(PrivateProjectsSandOrderActvity activity,
    AdapterView view, View itemView, int position, long id) {
        activity.onProjectSelected(view, itemView, position, id);
    }

    public static void fetchNearByExtra(PrivateProjectsSandOrderActvity activity, MastersRequest request) {
        activity.getNearByExtra(request);
    }

    public static void fetchProjectDetail(PrivateProjectsSandOrderActvity activity, CommonDropDownInput input) {
        activity.getProjectDetail(input);
    }

    /**
     * Places the private order. On code "100" it shows a success toast and opens
     * BCDashboardActivity; any other code shows the server message.
     */
    private void bookPrivateOrder(PrivateOrderRequest request) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            com.ap.sand.webservices.ApiCall apiCall = com.ap.sand.webservices.RestAdapter.createServiceAfterLogin(com.ap.sand.webservices.ApiCall.class);
            apiCall.makeNewPrivateOrder(request).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // Unlike the two submit methods, this response is read straight from the
                        // body, with no decrypt or re-parse step.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            HFAUtils.showToast(activityContext,"Sand Ordered Placed Successfully");

                            Intent intent = new Intent(activityContext, BCDashboardActivity.class);
                            // Together these flags make the dashboard the only activity in a fresh
                            // task, so Back does not return to this order screen.
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                    Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    startActivity(intent);
                        } else {

                            HFAUtils.showToast(activityContext, response.body().getMessage());
                        }

                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        PrivateProjectsSandOrderActvity.logout(PrivateProjectsSandOrderActvity.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());

                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }

                    }


                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {

                    // A timeout is reported like any other failure and not sent again, since the
                    // server may already have stored the order.
                    ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                }
            });
        } else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }

    /**
     * Fetches the route, stores distance and time, shows the map and submits the final order
     * confirmation. There is no confirmation step in this path.
     */
    private void build_retrofit_and_get_response(final String key) {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);

        okHttpClient.addInterceptor(httpLoggingInterceptor);


        Retrofit retrofit = new Retrofit.Builder().baseUrl(RestAdapter.outside("https://maps.googleapis.com/maps/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient.build())
                .build();

        RetrofitMaps service = retrofit.create(RetrofitMaps.class);

        // "metric" makes the distance text read in km or m, while the value fields stay in meters
        // and seconds. Coordinates are sent as "lat,lng", e.g. origin 16.5, 80.6 becomes
        // "16.5,80.6". origin and dest must be set before this call, or it throws here rather than
        // in the callback.
        Call<Example> call = service.getDistanceDuration("metric", origin.latitude + "," + origin.longitude, dest.latitude + "," + dest.longitude, key);

        // Retrofit delivers this callback on the Android main thread, so the map fragment, toasts
        // and dialogs below can be touched directly.
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {

                    // Every route in the response runs the whole body, so a response with more
                    // than one route submits the order, or opens the terms dialog, once per route
                    // with a nonzero distance.
                    for (int i = 0; i < response.body().getRoutes().size(); i++) {

                        String distance = response.body().getRoutes().get(i).getLegs().get(i).getDistance().getText();
                        if (distance != null && !TextUtils.isEmpty(distance)) {
                            SPSProgressDialog.dismissProgressDialog();
                            setDistInMeters(PrivateProjectsSandOrderActvity.this, response.body().getRoutes().get(i).getLegs().get(i).getDistance().getValue());
                            Log.d("DISTANCE_IN_METERS", String.valueOf(getDistInMeters(PrivateProjectsSandOrderActvity.this)));
                        }
                        setTime(PrivateProjectsSandOrderActvity.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getText());
                        setTimeInMSeconds(PrivateProjectsSandOrderActvity.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getValue());
                        Log.d("DISTANCE_IN_METERS", String.valueOf(getTimeInMSeconds(PrivateProjectsSandOrderActvity.this)));

                        // A zero stored distance blocks the order and shows "Distance Not
                        // Captured" instead.
                        if (getDistInMeters(PrivateProjectsSandOrderActvity.this) != 0) {
                            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                                    .findFragmentById(R.id.map);
                            // onMapReady on this activity is called once the map loads. The view
                            // is kept in mapView.
                            mapFragment.getMapAsync(PrivateProjectsSandOrderActvity.this);
                            mapView = mapFragment.getView();

                            Log.d("GeoAddress", "" + getDistInMeters(PrivateProjectsSandOrderActvity.this) + getTimeInMSeconds(PrivateProjectsSandOrderActvity.this));
                            MastersRequest masterRequest = new MastersRequest();
                            masterRequest.setTypeid("116");
                            masterRequest.setAppbrover("1.9");
                            masterRequest.setActivity("SandBooking");
                            masterRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                            masterRequest.setRequestip(requestIp);
                            masterRequest.setHskvalue("");
                            masterRequest.setLatitude(latitude);
                            masterRequest.setLongitude(longitude);
                            masterRequest.setVersiondate("");
                            masterRequest.setSource("mob");
                            masterRequest.setCluster("W");
                            masterRequest.setUsername(Preferences.getIns().getUserID());
                            masterRequest.setMobilemodel("");

                            // Meters from the leg distance value, e.g. a 12.5 km route is sent as
                            // "12500".
                            masterRequest.setInput01(String.valueOf(getDistInMeters(PrivateProjectsSandOrderActvity.this)));
                            masterRequest.setInput02(Preferences.getIns().getOrderId());
                            masterRequest.setInput03(getStockyardid(PrivateProjectsSandOrderActvity.this));
                            // Consumer position as one "lat,lng" string, e.g. "16.51,80.62".
                            masterRequest.setInput04(Preferences.getIns().getConsumerLatitute() + "," + Preferences.getIns().getConsumerLongitude());
                            masterRequest.setInput05(extraDetail);
                            masterRequest.setInput06(deviceId);
                            // Raw duration value from the leg, e.g. a 25 minute trip gives "1500".
                            masterRequest.setInput07(String.valueOf(getTimeInMSeconds(PrivateProjectsSandOrderActvity.this)));
                            masterRequest.setInput08("");
                            masterRequest.setInput09("");
                            masterRequest.setInput10("");
                            masterRequest.setInput11("");
                            masterRequest.setInput12("");
                            masterRequest.setInput13("");
                            masterRequest.setInput14("");
                            masterRequest.setInput15("");
                            masterRequest.setInput16("");
                            masterRequest.setInput17("");
                            masterRequest.setInput18("");
                            masterRequest.setInput19("");
                            masterRequest.setInput20("");
                            masterRequest.setInput21("");
                            masterRequest.setInput22("");
                            masterRequest.setInput23("");
                            masterRequest.setInput24("");
                            masterRequest.setInput25("");
                            masterRequest.setInput26("");
                            masterRequest.setInput27("");
                            masterRequest.setInput28("");
                            masterRequest.setInput29("");
                            masterRequest.setInput30("");
                            masterRequest.setInput31("");
                            masterRequest.setInput32("");
                            masterRequest.setInput33("");
                            masterRequest.setInput34("");
                            masterRequest.setInput35("");
                            masterRequest.setInput36("");
                            masterRequest.setInput37("");
                            masterRequest.setInput38("");
                            masterRequest.setInput39("");
                            masterRequest.setInput40("");

                            String data = new Gson().toJson(masterRequest);
                            Log.d("data1", data);

                            // Encrypt runs before clientKey is read below. If it throws, the stack
                            // trace is printed and submission still goes ahead with whatever
                            // clientKey holds at that moment.
                            try {
                                Encrypt(data, Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The request that gets submitted carries only the client key. The
                            // full JSON above goes only to Encrypt and the log.
                            MastersRequest clientRequest = new MastersRequest();
                            clientRequest.setClientkey(clientKey);

                            submitFinalOrderConfirmationDetails(PrivateProjectsSandOrderActvity.this, clientRequest);
                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(activityContext, "Distance Not Captured");

                        }


                    }


                } catch (Exception e) {
                    // A null body, an empty legs list or a missing map fragment all land here. The
                    // progress dialog is closed but no toast is shown, so the user sees no
                    // message.
                    SPSProgressDialog.dismissProgressDialog();
                    Log.d("onResponse", "There is an error");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // Network errors and the 30 second timeouts end here. The progress dialog is
                // closed with only a log line and no toast.
                SPSProgressDialog.dismissProgressDialog();
                Log.d("onFailure", t.toString());
            }
        });

    }

    /**
     * Same route lookup as above, but it submits the geo-address details only after the user ticks
     * the terms checkbox. No map is loaded here.
     */
    private void build_retrofit_and_get_responseGeoAddress(final String key) {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);

        okHttpClient.addInterceptor(httpLoggingInterceptor);


        Retrofit retrofit = new Retrofit.Builder().baseUrl(RestAdapter.outside("https://maps.googleapis.com/maps/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient.build())
                .build();

        RetrofitMaps service = retrofit.create(RetrofitMaps.class);

        Call<Example> call = service.getDistanceDuration("metric", origin.latitude + "," + origin.longitude, dest.latitude + "," + dest.longitude, key);

        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {

                    for (int i = 0; i < response.body().getRoutes().size(); i++) {

                        String distance = response.body().getRoutes().get(i).getLegs().get(i).getDistance().getText();
                        if (distance != null && !TextUtils.isEmpty(distance)) {
                            SPSProgressDialog.dismissProgressDialog();
                            setDistInMeters(PrivateProjectsSandOrderActvity.this, response.body().getRoutes().get(i).getLegs().get(i).getDistance().getValue());
                            Log.d("DISTANCE_IN_METERS", String.valueOf(getDistInMeters(PrivateProjectsSandOrderActvity.this)));
                        }
                        setTime(PrivateProjectsSandOrderActvity.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getText());
                        setTimeInMSeconds(PrivateProjectsSandOrderActvity.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getValue());
                        Log.d("DISTANCE_IN_METERS", String.valueOf(getTimeInMSeconds(PrivateProjectsSandOrderActvity.this)));

                        // Same zero-distance guard as the order path: with no distance, the terms
                        // dialog is not shown.
                        if (getDistInMeters(PrivateProjectsSandOrderActvity.this) != 0) {

                            Log.d("GeoAddress", "" + getDistInMeters(PrivateProjectsSandOrderActvity.this) + getTimeInMSeconds(PrivateProjectsSandOrderActvity.this));

                            // The dialog is kept in the slot, and the listeners below read it back
                            // from there. If the slot is replaced before a tap, they act on the
                            // newer dialog.
                            setDialogSlot(PrivateProjectsSandOrderActvity.this, new Dialog(activityContext, R.style.Theme_AppCompat_Light_Dialog_Alert));
                            getDialogSlot(PrivateProjectsSandOrderActvity.this).setContentView(R.layout.dialog_terms_service);
                            // Back press cannot close it. Only the close icon or ticking the
                            // checkbox dismisses it.
                            getDialogSlot(PrivateProjectsSandOrderActvity.this).setCancelable(false);
                            getDialogSlot(PrivateProjectsSandOrderActvity.this).show();
                            TextView tvContentOne = getDialogSlot(PrivateProjectsSandOrderActvity.this).findViewById(R.id.tvContentOne);
                            tvContentOne.setText(Preferences.getIns().getContentOne());
                            TextView tvContentThree = getDialogSlot(PrivateProjectsSandOrderActvity.this).findViewById(R.id.tvContentThree);
                            tvContentThree.setText(Preferences.getIns().getContentThree());
                            ImageView ivClose = getDialogSlot(PrivateProjectsSandOrderActvity.this).findViewById(R.id.ivClose);
                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getDialogSlot(PrivateProjectsSandOrderActvity.this).cancel();
                                }
                            });
                            CheckBox cbAccept = getDialogSlot(PrivateProjectsSandOrderActvity.this).findViewById(R.id.cbAccept);
                            cbAccept.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    // Ticking is treated as acceptance, and any change to the box
                                    // submits. The dialog is cancelled at the end, so one tap
                                    // gives one submission.
                                    cbAccept.setChecked(true);

                                    MastersRequest masterRequest = new MastersRequest();
                                    masterRequest.setTypeid("115");
                                    masterRequest.setAppbrover("1.9");
                                    masterRequest.setActivity("SandBooking");
                                    MastersRequestGeoSetter.setGeoAddress(masterRequest);
                                    masterRequest.setRequestip(requestIp);
                                    masterRequest.setHskvalue("");
                                    masterRequest.setLatitude(latitude);
                                    masterRequest.setLongitude(longitude);
                                    masterRequest.setVersiondate("");
                                    masterRequest.setSource("mob");
                                    masterRequest.setUsername(Preferences.getIns().getUserID());
                                    masterRequest.setMobilemodel("");
                                    masterRequest.setCluster("W");
                                    // The input order here differs from the order request:
                                    // distance comes from the stockyard-to-source value, not the
                                    // freshly fetched route, and the order id moves to Input06.
                                    masterRequest.setInput01(getStockyardtosourcedistance(PrivateProjectsSandOrderActvity.this));
                                    masterRequest.setInput02(getStockyardid(PrivateProjectsSandOrderActvity.this));
                                    masterRequest.setInput03(extraDetail);
                                    masterRequest.setInput04(deviceId);
                                    masterRequest.setInput05(String.valueOf(getTimeInMSeconds(PrivateProjectsSandOrderActvity.this)));
                                    masterRequest.setInput06(Preferences.getIns().getOrderId());
                                    masterRequest.setInput07(getStockyardExpectedDate(PrivateProjectsSandOrderActvity.this));
                                    masterRequest.setInput08(Preferences.getIns().getUserID());
                                    masterRequest.setInput09("");
                                    masterRequest.setInput10("");
                                    masterRequest.setInput11("0");
                                    masterRequest.setInput12("");
                                    masterRequest.setInput13("");
                                    masterRequest.setInput14("");
                                    masterRequest.setInput15("");
                                    masterRequest.setInput16("");
                                    masterRequest.setInput17("");
                                    masterRequest.setInput18("");
                                    masterRequest.setInput19("");
                                    masterRequest.setInput20("");
                                    masterRequest.setInput21("");
                                    masterRequest.setInput22("");
                                    masterRequest.setInput23("");
                                    masterRequest.setInput24("");
                                    masterRequest.setInput25(Preferences.getIns().getUserMobile());
                                    MastersRequestInputs26To29Setter.setInputs26To29(masterRequest, "", "", "", "");
                                    MastersRequestInputs30To33Setter.setInputs30To33(masterRequest, "", "", "", "");
                                    MastersRequestInputs34To37Setter.setInputs34To37(masterRequest, "", "", "", "");

                                    String data1 = MastersRequestJsonSerializer.serializeRequest(masterRequest, "", "", "", masterRequest);

                                    Log.d("data1", data1);

                                    // As in the order path, a failure in Encrypt is only printed,
                                    // and submission continues.
                                    try {
                                        Encrypt(data1, Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    MastersRequest clientRequest = new MastersRequest();
                                    clientRequest.setClientkey(clientKey);
                                    dispatchSubmitGeoAddressDetails(PrivateProjectsSandOrderActvity.this, clientRequest);
                                    // Closed only after the submit call is started, so the request
                                    // goes out even though the dialog disappears.
                                    getDialogSlot(PrivateProjectsSandOrderActvity.this).cancel();
                                }
                            });
                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(activityContext, "Distance Not Captured");

                        }


                    }


                } catch (Exception e) {
                    // Same catch-all as the order path: any missing field in the response closes
                    // the progress dialog without a user message.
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
     * Asks the Maps API for distance and duration from origin to dest, in metric units. origin and
     * dest must be set before the call, or building the query throws a NullPointerException. key
     * is passed through as the last argument of getDistanceDuration.
     */
    private void build_retrofit_and_get_responseGeoAddressAddedToCart(String key) {


        // BODY level logs the full request line, headers and bodies of every call made through
        // this client.
        HttpLoggingInterceptor interceptor =
                new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        // Both connect and read wait at most 30 seconds; a slower server ends in onFailure.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder().connectTimeout(30, TimeUnit
                .SECONDS).readTimeout(30, TimeUnit.SECONDS);
        httpClient.addInterceptor(interceptor);
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(RestAdapter.outside("https://maps.googleapis.com/maps/"))
                .addConverterFactory(GsonConverterFactory.create()).client(httpClient.build());
        Retrofit retrofit = builder.build();
        RetrofitMaps client = retrofit.create(RetrofitMaps.class);
        retrofit2.Call<Example> call;
        // Coordinates are sent as "lat,lng" using Java's double-to-string form; for example, 16.5
        // and 80.6 become "16.5,80.6".
        call = client.getDistanceDuration("metric", origin.latitude + "," + origin.longitude, dest.latitude + "," + dest.longitude, key);


        // On Android, Retrofit delivers these callbacks on the main thread, which is why dialogs
        // and toasts can be created directly here.
        call.enqueue(new retrofit2.Callback<Example>() {
            @Override
            public void onResponse(retrofit2.Call<Example> call, Response<Example> response) {

                // A null body, or a route without the indexed leg, throws inside this block. The
                // catch below dismisses the progress dialog and logs, so no dialog or toast is
                // shown.
                try {
                    for (int i = 0; i < response.body().getRoutes().size(); i++) {
                        String distance = response.body().getRoutes().get(i).getLegs().get(i).getDistance().getText();
                        if (distance != null) {
                            if (!TextUtils.isEmpty(distance)) {
                                SPSProgressDialog.dismissProgressDialog();


                                // The progress dialog is dismissed and a distance stored only when
                                // the text form is non-empty. The numeric value is what gets
                                // stored.
                                setDistInMeters(PrivateProjectsSandOrderActvity.this, response.body().getRoutes().get(i).getLegs().get(i).getDistance().getValue());
                                Log.d("DISTANCE_IN_METERS", String.valueOf(getDistInMeters(PrivateProjectsSandOrderActvity.this)));

                            }
                        }
                        // Duration text and value are stored for every route, whether or not the
                        // distance check above passed.
                        setTime(PrivateProjectsSandOrderActvity.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getText());
                        setTimeInMSeconds(PrivateProjectsSandOrderActvity.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getValue());
                        Log.d("DISTANCE_IN_METERS", String.valueOf(getTimeInMSeconds(PrivateProjectsSandOrderActvity.this)));

                        // The distance is read back from storage, not from this response. When
                        // this response's distance text is empty, the value checked here is
                        // whatever an earlier request stored. Zero shows the "Distance Not
                        // Captured" toast instead of the terms dialog.
                        if (getDistInMeters(PrivateProjectsSandOrderActvity.this) != 0) {

                            Log.d("GeoAddress", "" + getDistInMeters(PrivateProjectsSandOrderActvity.this) + getTimeInMSeconds(PrivateProjectsSandOrderActvity.this));

                            // Not cancelable, so only the close icon or the checkbox ends this
                            // dialog.
                            dialogSlot = new Dialog(activityContext, R.style.Theme_AppCompat_Light_Dialog_Alert);
                            dialogSlot.setContentView(R.layout.dialog_terms_service);
                            dialogSlot.setCancelable(false);
                            dialogSlot.show();

                            TextView tvContentOne = (TextView) dialogSlot.findViewById(R.id.tvContentOne);
                            tvContentOne.setText(Preferences.getIns().getContentOne());
                            TextView tvContentThree = (TextView) dialogSlot.findViewById(R.id.tvContentThree);
                            tvContentThree.setText(Preferences.getIns().getContentThree());

                            ImageView ivClose = (ImageView) dialogSlot.findViewById(R.id.ivClose);
                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogSlot.cancel();
                                }
                            });


                            CheckBox cbAccept = (CheckBox) dialogSlot.findViewById(R.id.cbAccept);
                            // Every change of the box, checked or unchecked, runs the type 115
                            // booking submit, which builds and sends the request from the current
                            // field values.
                            cbAccept.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                                    cbAccept.setChecked(true);
                                    MastersRequest input = new MastersRequest();
                                    input.setTypeid("115");
                                    input.setAppbrover("1.9");
                                    input.setActivity("SandBooking");
                                    MastersRequestGeoSetter.setGeoAddress(input);
                                    input.setRequestip(requestIp);
                                    input.setHskvalue("");
                                    input.setLatitude(latitude);
                                    input.setLongitude(longitude);
                                    input.setVersiondate("");
                                    input.setSource("mob");
                                    input.setUsername(Preferences.getIns().getUserID());
                                    input.setMobilemodel("");
                                    input.setCluster("W");
                                    input.setInput01(getSelectednooftrips(PrivateProjectsSandOrderActvity.this));
                                    input.setInput02(getStockyardid(PrivateProjectsSandOrderActvity.this));
                                    input.setInput03(extraDetail);
                                    input.setInput04(deviceId);
                                    // Sends the duration value stored just above, turned into a
                                    // decimal string.
                                    input.setInput05(String.valueOf(getTimeInMSeconds(PrivateProjectsSandOrderActvity.this)));
                                    input.setInput06(Preferences.getIns().getOrderId());
                                    input.setInput07(getStockyardExpectedDate(PrivateProjectsSandOrderActvity.this));
                                    input.setInput08(Preferences.getIns().getUserID());
                                    input.setInput09("");
                                    input.setInput10("");
                                    input.setInput11("1");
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
                                    input.setInput25(Preferences.getIns().getUserMobile());

                                    MastersRequestInputs26To29Setter.setInputs26To29(input,"", "", "", "");

                                    MastersRequestInputs30To33Setter.setInputs30To33(input,"", "", "", "");

                                    MastersRequestInputs34To37Setter.setInputs34To37(input,"", "", "", "");

                                    String json = MastersRequestJsonSerializer.serializeRequest(input, "", "", "", input);
                                    Log.d("data1", json);
                                    try {
                                        // Only input1 is submitted, and it carries nothing but
                                        // clientKey, so whatever Encrypt leaves in clientKey is
                                        // what goes out. If Encrypt throws, the exception is only
                                        // printed, clientKey keeps its earlier value, and the
                                        // submit still runs.
                                        Encrypt(json, Preferences.getIns().getHskValue());

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    MastersRequest input1 = new MastersRequest();
                                    input1.setClientkey(clientKey);
                                    invokeSubmitGeoAddressDetailsAddToCart(PrivateProjectsSandOrderActvity.this, input1);
                                    // The dialog closes as soon as the submit has been started.
                                    dialogSlot.cancel();
                                }
                            });

                        } else {
                            SPSProgressDialog.dismissProgressDialog();

                            HFAUtils.showToast(activityContext, "Distance Not Captured");
                        }

                    }
                } catch (Exception e) {
                    SPSProgressDialog.dismissProgressDialog();

                    Log.d("onResponse", "There is an error");
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(retrofit2.Call<Example> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.d("onFailure", t.toString());
            }
        });
    }

    /**
     * Returns the file as Base64 without line breaks; for example, 3 bytes become 4 characters.
     * The buffer is sized from file.length() cast to int. If opening or reading fails, the buffer
     * is still encoded as it stands.
     */
    private String encodeFileToBase64Binary(File file) {
        int size = (int) file.length();
        byte[] bytes = new byte[size];

        try {
            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
            buf.read(bytes, 0, bytes.length);
            buf.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String encodeString = Base64.encodeToString(bytes, Base64.NO_WRAP);

        return encodeString;
    }

    /**
     * Reverse-geocodes one address. Its lines, each followed by "\n", are written to deviceId and
     * returned. getFromLocation blocks while the lookup runs. On any exception, deviceId is
     * returned unchanged.
     */
    private String getCompleteAddressStringDestination(double lat1, double lon1) {

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(lat1, lon1, 1);
            String strAdd = "";
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");
                // getMaxAddressLineIndex() is -1 when the address has no lines, so the loop does
                // not run and the result is "".
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }

                deviceId = strReturnedAddress.toString();
                strAdd = strReturnedAddress.toString();

            } else {
                strAdd = "No Address returned!";
            }
            Log.d("MyCurrentloctionaddress", strAdd);
        } catch (Exception e1) {
            e1.printStackTrace();
            Log.d("MyCurrentloctionaddress", "Canont get Address!");
        }
        return deviceId;
    }

    /**
     * Matches runs of ASCII letters in either case: group 1 is the first letter, group 2 the rest.
     * Digits, spaces and other characters never match; appendTail carries over whatever follows
     * the last match.
     */
    private String capitalize(String str) {
        StringBuffer s = new StringBuffer();
        Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(str);
        while (m.find())
            MatcherAppender.appendCaseReplacement(m, 1, new StringBuilder(), 2, s);
        return m.appendTail(s).toString();

    }

    /**
     * Shows the delivery details for confirmation. Confirming sends a type 104 request; Close
     * dismisses without sending anything.
     */
    private void confirmAddress() {
        dialogSlot = new Dialog(activityContext, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialogSlot.setContentView(R.layout.dialog_confirm_address);
        dialogSlot.setCancelable(false);
        dialogSlot.show();

        TextView tvcnfmAddress = (TextView) dialogSlot.findViewById(R.id.tvcnfmAddress);
        Button btnProject = (Button) dialogSlot.findViewById(R.id.btnProject);
        Button btnClose = (Button) dialogSlot.findViewById(R.id.btnClose);

        // Fields are joined by commas in a fixed order: district, mandal, rural/urban, GP/ward,
        // landmark, address, street, pincode. An empty field leaves two adjacent commas, e.g.
        // "A,,B".
        tvcnfmAddress.setText(tvLoadDistrict.getText().toString() + "," + tvLoadMandal.getText().toString() + "," + tvLoadRuralOrUrban.getText().toString() + "," + tvLoadGpOrWard.getText().toString() + "," + etDelLandMark.getText().toString() + "," + etAddress.getText().toString() + "," + etStreet.getText().toString() + "," + etDelPincode.getText().toString());

        btnProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MastersRequest input = MastersRequestFactory.create("104", "1.9", "SandBooking");


                MastersRequestGeoSetter.setGeoAddress(input);
                input.setRequestip(requestIp);
                input.setHskvalue("");
                input.setLatitude(latitude);

                MastersRequestPopulator.populateMastersRequest(input, longitude, "", "mob", "W");

                input.setMobilemodel("");

                input.setInput01(Preferences.getIns().getConsumerName());
                input.setInput02(Preferences.getIns().getUserMobile());
                input.setInput03(etDelMobile.getText().toString());
                input.setInput04(Preferences.getIns().getUserID());
                input.setInput05("");
                input.setInput06(getSelectedVehicleWeight(PrivateProjectsSandOrderActvity.this));
                input.setInput07(getSelectedSandQuantityWeight(PrivateProjectsSandOrderActvity.this));
                // Inputs 08 to 17 all come from project detail item 0, which is fetched again for
                // each field.
                input.setInput08(String.valueOf(((com.ap.sand.models.responses.bulk.ProjectDetails.Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getDistrictId()));
                input.setInput09(String.valueOf(((com.ap.sand.models.responses.bulk.ProjectDetails.Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getRuralUrbanFlag()));
                input.setInput10(String.valueOf(((com.ap.sand.models.responses.bulk.ProjectDetails.Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getMandalId()));
                input.setInput11(String.valueOf(((com.ap.sand.models.responses.bulk.ProjectDetails.Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getGpWardId()));
                input.setInput12(((com.ap.sand.models.responses.bulk.ProjectDetails.Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getStreetName());
                input.setInput13(((com.ap.sand.models.responses.bulk.ProjectDetails.Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getLandmark());
                input.setInput14(((com.ap.sand.models.responses.bulk.ProjectDetails.Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getPincode());
                input.setInput15(((com.ap.sand.models.responses.bulk.ProjectDetails.Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getAddress());
                // Input16 and Input17 both receive the same project lat-long.
                input.setInput16(((com.ap.sand.models.responses.bulk.ProjectDetails.Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getLatLong());
                input.setInput17(((com.ap.sand.models.responses.bulk.ProjectDetails.Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getLatLong());
                // Input18 and Input19 both receive the current "latitude,longitude" string.
                input.setInput18(latitude + "," + longitude);
                input.setInput19(latitude + "," + longitude);
                input.setInput20(getSelectednooftrips(PrivateProjectsSandOrderActvity.this));
                input.setInput21(getSelectedProjectCode(PrivateProjectsSandOrderActvity.this));
                // Quantities are sent as the text the views currently display, without parsing.
                input.setInput22(tvTotalProjectQuantity.getText().toString());
                input.setInput23(tvBookedQuantity.getText().toString());
                input.setInput24(tvAvailableQuantity.getText().toString());
                input.setInput25(tvOrderQuantity.getText().toString());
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

                // This request is serialized with a plain Gson. The terms flow uses
                // MastersRequestJsonSerializer instead.
                Gson gson = new Gson();

                String json = gson.toJson(input);
                Log.d("data1", json);
                try {
                    Encrypt(json, Preferences.getIns().getHskValue());

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // As in the terms flow, only clientKey is sent; the populated request is never
                // submitted itself.
                MastersRequest input1 = new MastersRequest();
                input1.setClientkey(clientKey);
                submitOrderConfirmationDetails(PrivateProjectsSandOrderActvity.this, input1);


            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSlot.dismiss();
            }
        });
    }

    // Static bridges to the list dialog's item click handlers, the loaders and the near-by lists.
    public static void dispatchNoOfTripsItemClick(PrivateProjectsSandOrderActvity actvity, AdapterView<?> parent, View view, int position, long id) {
        actvity.onNoOfTripsSelected(parent, view, position, id);
    }

    public static void dispatchGetDistricts(PrivateProjectsSandOrderActvity actvity, CommonDropDownInput input) {
        actvity.getDistricts(input);
    }

    public static void dispatchGetMandals(PrivateProjectsSandOrderActvity actvity, MastersRequest request) {
        actvity.getMandals(request);
    }

    public static void dispatchQuantityItemClick(PrivateProjectsSandOrderActvity actvity, AdapterView<?> parent, View view, int position, long id) {
        actvity.onQuantitySelected(parent, view, position, id);
    }

    /**
     * Returns the activity's own list, not a copy, so a caller's changes show up here.
     */
    public static List<com.ap.sand.models.responses.general.nearby.Detail> getNearByList(PrivateProjectsSandOrderActvity actvity) {
        return actvity.nearByList;
    }

    public static void dispatchGetProjectsDetails(PrivateProjectsSandOrderActvity actvity, CommonDropDownInput input) {
        actvity.getProjectsDetails(input);
    }

    public static void dispatchMandalItemClick(PrivateProjectsSandOrderActvity actvity, AdapterView<?> parent, View view, int position, long id) {
        actvity.onMandalSelected(parent, view, position, id);
    }

    /**
     * Replaces the reference rather than copying the elements, and returns the same list it was
     * given.
     */
    public static List<com.ap.sand.models.responses.general.nearby.Detail> setNearByList(PrivateProjectsSandOrderActvity actvity, List<com.ap.sand.models.responses.general.nearby.Detail> nearByList) {
        actvity.nearByList = nearByList;
        return nearByList;
    }

    public static void dispatchSubmitGeoAddressDetails(PrivateProjectsSandOrderActvity actvity, MastersRequest request) {
        actvity.SubmitGeoAddressDetails(request);
    }

    public static void dispatchRuralUrbanItemClick(PrivateProjectsSandOrderActvity actvity, AdapterView<?> parent, View view, int position, long id) {
        actvity.onRuralUrbanSelected(parent, view, position, id);
    }

    /**
     * Returns the live list, not a copy.
     */
    public static List<com.ap.sand.models.responses.general.nearby.Detail> getNearByListNew(PrivateProjectsSandOrderActvity actvity) {
        return actvity.nearByListNew;
    }

    public static void dispatchGetOrderedDetails(PrivateProjectsSandOrderActvity actvity, CommonDropDownInput input) {
        actvity.getOrderedDetails(input);
    }

    public static void dispatchDistrictItemClick(PrivateProjectsSandOrderActvity actvity, AdapterView<?> parent, View view, int position, long id) {
        actvity.onDistrictSelected(parent, view, position, id);
    }

    /**
     * Returns the live list, not a copy.
     */
    public static List<com.ap.sand.models.responses.general.nearby.Detail> getNearByListNewInactive(PrivateProjectsSandOrderActvity actvity) {
        return actvity.nearByListNewInactive;
    }

    public static String getImageurl(PrivateProjectsSandOrderActvity actvity) {
        return actvity.imageurl;
    }
   /**
    * Returns extraDetail, not strAdd. When no address is found or the lookup throws, the field
    * keeps the value stored by an earlier call, or "" if none was stored.
    */
   private String getCompleteAddressStringSource(double LATITUDE, double LONGITUDE) {
        String strAdd;
        Geocoder geocoder = new Geocoder(PrivateProjectsSandOrderActvity.this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            StringBuilder strReturnedAddress;
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                strReturnedAddress = new StringBuilder("");

                // getMaxAddressLineIndex is an index, so the bound is inclusive. Every line is
                // followed by "\n", so two lines "A" and "B" give "A\nB\n".
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                extraDetail=strReturnedAddress.toString();
                strAdd = strReturnedAddress.toString();
            } else {
                strAdd = "No Address returned!";
            }
            Log.d("MyCurrentloctionaddress", strAdd);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("MyCurrentloctionaddress", "Canont get Address!");
        }
        return extraDetail;
    }

    /**
     * Lint's permission check is suppressed. Callers must hold location permission before this
     * runs, or getLastLocation throws SecurityException.
     */
    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(PrivateProjectsSandOrderActvity.this);
        mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {

                // A successful task can still carry a null location when the device has no cached
                // fix. Then a single location update is requested below, and this runs again once
                // it arrives.
                if (task.isSuccessful()) {
                    setLastKnownLocation(PrivateProjectsSandOrderActvity.this, task.getResult());
                    // Without a geocoder backend this returns before the coordinates are written
                    // to Preferences, so the stored latitude and longitude stay as they were.
                    if(!Geocoder.isPresent()){
                        Toast.makeText(PrivateProjectsSandOrderActvity.this, "No Geo Coder Available", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (getLastKnownLocation(PrivateProjectsSandOrderActvity.this) != null) {
                        currentLatLng = new LatLng(getLastKnownLocation(PrivateProjectsSandOrderActvity.this).getLatitude(),
                                getLastKnownLocation(PrivateProjectsSandOrderActvity.this).getLongitude());
                        latitude = String.valueOf(currentLatLng.latitude);
                        longitude = String.valueOf(currentLatLng.longitude);
                        Log.d("Latitude", latitude);
                        Log.d("Longitude",longitude);
                        // Coordinates are kept as strings both here and in Preferences.
                        Preferences.getIns().setLatitude(""+latitude);
                        Preferences.getIns().setLongitude(""+longitude);

                        try {
                            // This uses the geocoder field, not the local one built in
                            // getCompleteAddressStringSource. On IOException, addressList keeps
                            // its previous contents and may still pass the size check below.
                            addressList = geocoder.getFromLocation(
                                    currentLatLng.latitude, currentLatLng.longitude, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if(addressList!=null && addressList.size()>0){
                            String geo_address = addressList.get(0).getLocality();
                            String statename = addressList.get(0).getAdminArea();
                            String country_name = addressList.get(0).getCountryName();
                            String postal_code =addressList.get(0).getPostalCode();
                            String house_no =addressList.get(0).getFeatureName();
                            // The parts are joined in this order: feature name, locality, admin
                            // area, country, postal code. Java string concatenation writes any
                            // missing part as "null".
                            setGeoAddress(PrivateProjectsSandOrderActvity.this,
                                    house_no+","+geo_address+","+statename+","+country_name+","+postal_code);
                            Log.d("Geo_Address", house_no+","+geo_address+","+statename+","+country_name+","+postal_code);
                            Preferences.getIns().setGeoAddress(getGeoAddress(PrivateProjectsSandOrderActvity.this));
                        }
                    }
                    else
                    {
                        LocationRequest mLocationRequest = LocationRequestFactory.create(10000L, 5000L, LocationRequest.PRIORITY_HIGH_ACCURACY);
                        setLocationCallback(PrivateProjectsSandOrderActvity.this, new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                if (locationResult == null) {
                                    return;
                                }
                                // The callback unregisters itself after storing the first fix, so
                                // these updates act as a single location request.
                                setLastKnownLocation(PrivateProjectsSandOrderActvity.this, locationResult.getLastLocation());
                                getFusedLocationProviderClient(PrivateProjectsSandOrderActvity.this)
                                        .removeLocationUpdates(getLocationCallback(PrivateProjectsSandOrderActvity.this));
                                getDeviceLocation();
                            }
                        });
                        getFusedLocationProviderClient(PrivateProjectsSandOrderActvity.this).requestLocationUpdates(mLocationRequest,
                                getLocationCallback(PrivateProjectsSandOrderActvity.this), null);
                    }

                }else {
                    Toast.makeText(PrivateProjectsSandOrderActvity.this, "unable to get last location", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    private void getDistricts(CommonDropDownInput input) {
        // The offline check returns before the progress dialog is shown, so there is no dialog
        // left to dismiss.
        if (!HFAUtils.isOnline(activityContext)) {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);

            return;
        }

        SPSProgressDialog.showProgressDialog(activityContext);

        Call<DistrictsData> getDistrictsDetails =
                RestAdapter.createServiceAfterLogin(ApiCall.class).getDistricts(input) ;

        getDistrictsDetails.enqueue(new Callback<DistrictsData>() {
            @Override
            public void onResponse(Call<DistrictsData> call,
                                   Response<DistrictsData> response) {
                // Dismissed first, so every response branch below, including logout, runs with the
                // dialog already closed.
                SPSProgressDialog.dismissProgressDialog();

                if (response.isSuccessful()) {
                    try{
                        // The response payload is decrypted with the key held in Preferences
                        // before any JSON parsing.
                        Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                    }catch (Exception e){
                        e.printStackTrace();
                        HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                        return;
                    }

                    try{
                        // JSONTokener can handle an object, array or primitive
                        formattedResponse = new JSONTokener(
                                decryptedData).nextValue().toString();
                        Log.d("Format",formattedResponse);
                    }catch (JSONException e){e.printStackTrace();}

                    DistrictsData requestModel = new Gson().fromJson(formattedResponse,DistrictsData.class);
                    // Only a non-empty code equal to "100", compared ignoring case, counts as
                    // success. Any other code shows the server message.
                    if(!TextUtils.isEmpty(requestModel.getCode()) && requestModel.getCode().equalsIgnoreCase("100"))
                    {

                        setDistrictsList(PrivateProjectsSandOrderActvity.this, requestModel.getMasterlist());

                        if(getDistrictsList(PrivateProjectsSandOrderActvity.this)!=null
                                && getDistrictsList(PrivateProjectsSandOrderActvity.this).size()>0) {
                            // Dialog id 0 shows the full district list. The nearby variant below
                            // uses id 10 for the same kind of dialog.
                            invokeShowDialogWithList(PrivateProjectsSandOrderActvity.this, 0);

                        }
                    }else {
                        HFAUtils.showToast(activityContext,requestModel.getMessage());
                        if(getDistrictsList(PrivateProjectsSandOrderActvity.this)!=null
                                && getDistrictsList(PrivateProjectsSandOrderActvity.this).size()>0) {
                            // On a non-success code, entries from an earlier successful call are
                            // dropped, so the list holds nothing from a stale response.
                            getDistrictsList(PrivateProjectsSandOrderActvity.this).clear();
                        }
                    }

                }else  if (response.code() == 403 || response.code() == 401 || response.code()==0) {
                    logout(PrivateProjectsSandOrderActvity.this);
                } else {
                    try {

                        // The error body is read as {"error":{"message":...}}. Any other shape, or
                        // an unreadable body, is caught and only logged.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Log.d("Server_Error_Message",jObjError.getJSONObject("error").getString("message"));
                        HFAUtils.showToast(activityContext,jObjError.getJSONObject("error").getString("message"));

                    } catch (Exception e) {
                        Log.d("Server_Error_Exception",e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<DistrictsData> call,
                                  Throwable t) {
                // A timeout re-issues the same request through loadDistricts with the same input.
                // No retry count is kept here, so each timeout starts another attempt. Other
                // failures go to the shared error handler instead.
                if (t instanceof SocketTimeoutException) {
                    dispatchGetDistricts(PrivateProjectsSandOrderActvity.this, input);
                } else {
                    ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry,
                            activityContext, t, "onFailure() - Response");
                }

            }
        });

    }

    /**
     * Calls the same getDistricts endpoint as the method above, but fills the nearby list, opens
     * dialog 10 and retries through loadDistrictsNearBy.
     */
    private void getDistrictsNearBy(CommonDropDownInput input) {
        if (!HFAUtils.isOnline(activityContext)) {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);

            return;
        }

        SPSProgressDialog.showProgressDialog(activityContext);

        Call<DistrictsData> getDistrictsDetails =
                RestAdapter.createServiceAfterLogin(ApiCall.class).getDistricts(input) ;

        getDistrictsDetails.enqueue(new Callback<DistrictsData>() {
            @Override
            public void onResponse(Call<DistrictsData> call,
                                   Response<DistrictsData> response) {
                SPSProgressDialog.dismissProgressDialog();

                if (response.isSuccessful()) {
                    try{
                        Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                    }catch (Exception e){
                        e.printStackTrace();
                        HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                        return;
                    }

                    try{
                        formattedResponse = new JSONTokener(
                                decryptedData).nextValue().toString();
                        Log.d("Format",formattedResponse);
                    }catch (JSONException e){e.printStackTrace();}

                    DistrictsData requestModel = new Gson().fromJson(formattedResponse,DistrictsData.class);
                    if(!TextUtils.isEmpty(requestModel.getCode()) && requestModel.getCode().equalsIgnoreCase("100"))
                    {

                        setDistrictsListNearBy(PrivateProjectsSandOrderActvity.this, requestModel.getMasterlist());

                        if(getDistrictsListNearBy(PrivateProjectsSandOrderActvity.this)!=null
                                && getDistrictsListNearBy(PrivateProjectsSandOrderActvity.this).size()>0) {
                            invokeShowDialogWithList(PrivateProjectsSandOrderActvity.this, 10);

                        }
                    }else {
                        HFAUtils.showToast(activityContext,requestModel.getMessage());
                        if(getDistrictsListNearBy(PrivateProjectsSandOrderActvity.this)!=null
                                && getDistrictsListNearBy(PrivateProjectsSandOrderActvity.this).size()>0) {
                            getDistrictsListNearBy(PrivateProjectsSandOrderActvity.this).clear();
                        }
                    }

                }else  if (response.code() == 403 || response.code() == 401 || response.code()==0) {
                    logout(PrivateProjectsSandOrderActvity.this);
                } else {
                    try {

                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Log.d("Server_Error_Message",jObjError.getJSONObject("error").getString("message"));
                        HFAUtils.showToast(activityContext,jObjError.getJSONObject("error").getString("message"));

                    } catch (Exception e) {
                        Log.d("Server_Error_Exception",e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<DistrictsData> call,
                                  Throwable t) {
                if (t instanceof SocketTimeoutException) {
                    invokeGetDistrictsNearBy(PrivateProjectsSandOrderActvity.this, input);
                } else {
                    ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry,
                            activityContext, t, "onFailure() - Response");
                }

            }
        });

    }



    // calling function for getting final order details of sand for private projects module

    private void getFinalGeneralProfileDetails(final MastersRequest mastersRequest) {

        // When offline, no request is made and only a toast is shown.
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            ApiCall commonApiInterface = RestAdapter.createServiceAfterLogin(ApiCall.class);
            Call<FinalDetails> addLedgerCall = commonApiInterface.getGeneralFinalProfileDetails(mastersRequest);
            addLedgerCall.enqueue(new Callback<FinalDetails>() {
                @Override
                public void onResponse(Call<FinalDetails> call, Response<FinalDetails> response) {
                    // The dialog is closed before the status is checked, so it closes for every
                    // HTTP status, not just on success.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            // The decryption key comes from Preferences. Any exception here asks
                            // to retry.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                            return;
                        }
                        try {
                            // The tokenizer reads the shared decryptedData field rather than a
                            // value returned by Decrypt.
                            JSONTokener jsonTokener = new JSONTokener(decryptedData);
                            // nextValue reads only the first JSON value, and toString writes it
                            // back out. A quoted string loses one level of quoting, so
                            // "{\"code\":\"100\"}" becomes {"code":"100"}, which Gson can then
                            // parse as an object.
                            Object finalData = jsonTokener.nextValue();
                            formattedResponse = finalData.toString();
                            Log.d("Format", formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        Gson gson = new Gson();
                        // The parsed result is stored with setFinalDetails, and everything below
                        // reads it back through getFinalDetails.
                        setFinalDetails(PrivateProjectsSandOrderActvity.this, gson.fromJson(formattedResponse, FinalDetails.class));
                        // Only the code "100", in any letter case, counts as success. A null or
                        // empty code goes to the else branch.
                        if (!TextUtils.isEmpty(getFinalDetails(PrivateProjectsSandOrderActvity.this).getCode()) && getFinalDetails(PrivateProjectsSandOrderActvity.this).getCode().equalsIgnoreCase("100")) {

                            // This switches from the first-stage view to the final view: the
                            // general details and accept row are hidden, and the final details,
                            // stockyard and map are shown.
                            llGeneralDetails.setVisibility(View.GONE);
                            llaccept.setVisibility(View.GONE);
                            llFinalGeneralDetails.setVisibility(View.VISIBLE);
                            llFinalStockyardDetails.setVisibility(View.VISIBLE);
                            llmaps.setVisibility(View.VISIBLE);

                            HFAUtils.showToast(activityContext, getFinalDetails(PrivateProjectsSandOrderActvity.this).getMessage());

                            // Only the first entry of details is displayed. An empty list has no
                            // element at index 0.
                            tvFinalGetAddress.setText(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getAddress());
                            tvFinalGetAlterNateNumber.setText(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getAltMobile());
                            tvFinalGetName.setText(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getUserName());
                            tvFinalGetSandQuantity.setText(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getSandQuantity());
                            tvFinalGetVehicleType.setText(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getVehicleType());
                            tvFinalGetDistance.setText(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getDistance());
                            tvFinalType.setText(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getStockyardType());
                            tvFinalGetStockyardName.setText(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getReachName());
                            tvFinalGetSandPrice.setText(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getSandPrice());
                            tvFinalGetExpecteddateofdelivery.setText(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getExceptedDod());
                            // These values are kept in Preferences beyond this screen.
                            Preferences.getIns().setVehicleType(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getVehicleType());
                            Preferences.getIns().setDistance(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getDistance());
                            Preferences.getIns().setQuantity(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getSandQuantity());
                            // Preferences stores the total price, while the screen shows the value
                            // from getSandPrice.
                            Preferences.getIns().setSandPrice(String.valueOf(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getTotalSandPrice()));

                            // delivery location comes as "lat,lng"
                            String consumerLatLng = getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getDelLat();

                            // The text must contain a comma between the two numbers, for example
                            // "16.5,80.6" becomes ["16.5","80.6"]. Double.valueOf ignores
                            // surrounding spaces, so "16.5, 80.6" also parses.
                            String[] items1 = consumerLatLng.split(",");

                            // The delivery coordinates are kept in fields and remain set after
                            // this call returns.
                            delLatitude = items1[0];
                            delLongitude = items1[1];


                            // The delivery point is passed to setOrigin and to
                            // getDestinationAddress, while the stockyard goes to setDest and
                            // getSourceAddress.
                            setOrigin(PrivateProjectsSandOrderActvity.this, new LatLng(Double.valueOf(delLatitude), Double.valueOf(delLongitude)));
                            Log.d("latlng", consumerLatLng);


                            getDestinationAddress(PrivateProjectsSandOrderActvity.this, Double.valueOf(delLatitude), Double.valueOf(delLongitude));

                            // stockyard location comes as "lat,lng"
                            consumerLatLng = getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getStockyardLatLong();

                            // The same array is reused for the stockyard pair. These coordinates
                            // are not stored in fields.
                            items1 = consumerLatLng.split(",");


                            setDest(PrivateProjectsSandOrderActvity.this, new LatLng(Double.valueOf(items1[0]), Double.valueOf(items1[1])));

                            getSourceAddress(PrivateProjectsSandOrderActvity.this, Double.valueOf(items1[0]), Double.valueOf(items1[1]));


                        } else {
                            // On a non-success code, only the server message is shown and the
                            // visible panels stay as they were.
                            HFAUtils.showToast(activityContext, getFinalDetails(PrivateProjectsSandOrderActvity.this).getMessage());
                        }
                    } else {
                        // Status 401, 403 or 0 logs the user out instead of showing an error.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            logout(PrivateProjectsSandOrderActvity.this);
                        } else {
                            try {
                                // The error body is expected to look like
                                // {"error":{"message":"..."}}. Any other shape, or an unreadable
                                // body, is only logged.
                                JSONObject errorResponse = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", errorResponse.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activityContext, errorResponse.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<FinalDetails> call, Throwable t) {
                    // A timeout hands the same request to fetchFinalGeneralProfileDetails. Every
                    // other failure goes to ActivityErrorHandler with the please_retry message.
                    if (t instanceof SocketTimeoutException) {
                        fetchFinalGeneralProfileDetails(PrivateProjectsSandOrderActvity.this, mastersRequest);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.please_check_internet_connection, activityContext);
        }
    }


    // calling function for getting order details of sand for private projects module
    private void getGeneralProfileDetails(final MastersRequest mastersRequest) {

        // Same flow as the final-details request, but for the first-stage order details.
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            ApiCall commonApiInterface = RestAdapter.createServiceAfterLogin(ApiCall.class);
            Call<GeneralDetailsResponse> addLedgerCall = commonApiInterface.getGeneralProfileDetails(mastersRequest);
            addLedgerCall.enqueue(new Callback<GeneralDetailsResponse>() {
                @Override
                public void onResponse(Call<GeneralDetailsResponse> call, Response<GeneralDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                            return;
                        }
                        try {
                            JSONTokener jsonTokener = new JSONTokener(decryptedData);
                            Object finalData = jsonTokener.nextValue();
                            formattedResponse = finalData.toString();
                            Log.d("Format", formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        Gson gson = new Gson();
                        GeneralDetailsResponse generalDetailsResponse = gson.fromJson(formattedResponse, GeneralDetailsResponse.class);
                        // Success requires the code "100", as in the final-details request. Null
                        // or empty codes fall through to the toast.
                        if (!TextUtils.isEmpty(generalDetailsResponse.getCode()) && generalDetailsResponse.getCode().equalsIgnoreCase("100")) {

                            // Only llGeneralDetails is made visible. The visibility of the final
                            // panels is left unchanged.
                            llGeneralDetails.setVisibility(View.VISIBLE);
                            HFAUtils.showToast(activityContext, generalDetailsResponse.getMessage());

                            // Only the first entry of details is shown.
                            tvGetAlterNateNumber.setText(generalDetailsResponse.getDetails().get(0).getAltMobile());
                            tvGetName.setText(generalDetailsResponse.getDetails().get(0).getUserName());
                            tvGetSandQuantity.setText(generalDetailsResponse.getDetails().get(0).getSandQuantity());
                            tvGetVehicleType.setText(generalDetailsResponse.getDetails().get(0).getVehicleType());


                        } else {
                            HFAUtils.showToast(activityContext, generalDetailsResponse.getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            logout(PrivateProjectsSandOrderActvity.this);
                        } else {
                            try {
                                JSONObject errorResponse = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", errorResponse.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activityContext, errorResponse.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GeneralDetailsResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout hands the same request to fetchGeneralProfileDetails.
                        fetchGeneralProfileDetails(PrivateProjectsSandOrderActvity.this, mastersRequest);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.please_check_internet_connection, activityContext);
        }
    }

    // calling function for getting mandals details of sand for private projects module
    private void getMandals(final MastersRequest mastersRequest) {

        // Same flow again; the result feeds the mandal selection dialog.
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            ApiCall commonApiInterface = RestAdapter.createServiceAfterLogin(ApiCall.class);
            Call<MandalsData> addLedgerCall = commonApiInterface.getMandals(mastersRequest);
            addLedgerCall.enqueue(new Callback<MandalsData>() {
                @Override
                public void onResponse(Call<MandalsData> call, Response<MandalsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                            return;
                        }
                        try {
                            JSONTokener jsonTokener = new JSONTokener(decryptedData);
                            Object finalData = jsonTokener.nextValue();
                            formattedResponse = finalData.toString();
                            Log.d("Format", formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Gson gson = new Gson();
                        MandalsData projectsResponse = gson.fromJson(formattedResponse, MandalsData.class);
                        if (!TextUtils.isEmpty(projectsResponse.getCode()) && projectsResponse.getCode().equalsIgnoreCase("100")) {
                            // The received list replaces the stored mandal list before the dialog
                            // is considered.
                            setMandalsList(PrivateProjectsSandOrderActvity.this, projectsResponse.getMandalli());
                            Log.d("MandalsList_Size", String.valueOf(getMandalsList(PrivateProjectsSandOrderActvity.this).size()));
                            // The dialog, with argument 2, opens only for a non-null, non-empty
                            // list.
                            if (getMandalsList(PrivateProjectsSandOrderActvity.this) != null && getMandalsList(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                invokeShowDialogWithList(PrivateProjectsSandOrderActvity.this, 2);
                            }
                        } else {
                            // On a non-success code, any mandals already stored are cleared, so
                            // later reads see none from an earlier response.
                            HFAUtils.showToast(activityContext, projectsResponse.getMessage());
                            if (getMandalsList(PrivateProjectsSandOrderActvity.this) != null && getMandalsList(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                getMandalsList(PrivateProjectsSandOrderActvity.this).clear();
                            }
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            logout(PrivateProjectsSandOrderActvity.this);
                        } else {
                            try {
                                JSONObject errorResponse = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", errorResponse.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activityContext, errorResponse.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<MandalsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout hands the same request to loadMandals. Other failures go to
                        // ActivityErrorHandler.
                        dispatchGetMandals(PrivateProjectsSandOrderActvity.this, mastersRequest);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.please_check_internet_connection, activityContext);
        }
    }


    private void getNearBy(MastersRequest mastersRequest) {
        // When offline, only a toast is shown. No request is made and no progress dialog opens.
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            final Call<NearByResponse> mResponse = RestAdapter.createServiceAfterLogin(ApiCall.class).getNearBy(mastersRequest);
            mResponse.enqueue(new Callback<NearByResponse>() {
                @Override public void onResponse(Call<NearByResponse> call, Response<NearByResponse> response) {
                    // The dialog is dismissed first, so every server answer, including error
                    // codes, closes it.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            // The result is read from the shared decryptedData field, not
                            // returned. If decryption throws, the user is asked to retry.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                            return;
                        }

                        try {
                            // A JSONException here is only printed, so formattedResponse keeps its
                            // previous value and Gson below parses that older text.
                            JSONTokener tokener = new JSONTokener(decryptedData);
                            Object finalResult = tokener.nextValue();
                            // nextValue unwraps either payload shape: a JSON object is
                            // re-serialised compactly, and a quoted JSON string such as
                            // "{\"code\":\"100\"}" comes back as its inner text {"code":"100"},
                            // which Gson can then read.
                            formattedResponse = finalResult.toString();
                            Log.d("Format", formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        NearByResponse nearByResponse = new Gson().fromJson(formattedResponse, NearByResponse.class);
                        // The success check is a case-insensitive compare with "100". A null or
                        // empty code falls to the else branch and shows the server message.
                        if (!TextUtils.isEmpty(nearByResponse.getCode()) && nearByResponse.getCode().equalsIgnoreCase("100")) {

                            // On success, the delivery-details panel is hidden and the accept
                            // panel is shown before the list is rebuilt.
                            llDeliveryDetails.setVisibility(View.GONE);
                            llaccept.setVisibility(View.VISIBLE);

                            getDialogSlot(PrivateProjectsSandOrderActvity.this).dismiss();
                            // The three lists are cleared before being refilled, so reaches from
                            // an earlier request do not stay in the active or inactive split.
                            getNearByList(PrivateProjectsSandOrderActvity.this).clear();
                            getNearByListNew(PrivateProjectsSandOrderActvity.this).clear();
                            getNearByListNewInactive(PrivateProjectsSandOrderActvity.this).clear();
                            setNearByList(PrivateProjectsSandOrderActvity.this, nearByResponse.getDetails());

                            // Split reaches by display status: "1" is shown, the rest are kept apart
                            for (int i = 0; i < getNearByList(PrivateProjectsSandOrderActvity.this).size(); i++){

                                if (nearByResponse.getDetails().get(i).getReachDisplayStatus().equalsIgnoreCase("1")){
                                    getNearByListNew(PrivateProjectsSandOrderActvity.this).add(getNearByList(PrivateProjectsSandOrderActvity.this).get(i));
                                }
                                else{
                                    getNearByListNewInactive(PrivateProjectsSandOrderActvity.this).add(getNearByList(PrivateProjectsSandOrderActvity.this).get(i));
                                }
                            }
                            Log.d("nearByListNew", "" + getNearByListNew(PrivateProjectsSandOrderActvity.this).size());

                            // The size check is on the full list, but the adapter only gets the
                            // reaches with display status "1". If every reach is inactive, the
                            // adapter is still set, with an empty list.
                            if (getNearByList(PrivateProjectsSandOrderActvity.this) != null && getNearByList(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                nearByAdapter = new NearByAdapterBulk(PrivateProjectsSandOrderActvity.this, getNearByListNew(PrivateProjectsSandOrderActvity.this));

                                nearByRecyclerView.setAdapter(nearByAdapter);
                            }

                        } else {
                            HFAUtils.showToast(activityContext, nearByResponse.getMessage());

                            // Any non-100 answer shows the no-data view alongside the server
                            // message.
                            nodatafound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // 401, 403 and a code of 0 end the session. Any other failure code shows
                        // the server's error.message instead.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            logout(PrivateProjectsSandOrderActvity.this);
                        } else {
                            try {
                                // errorBody().string() consumes the body, so it is read once and
                                // the parsed object is reused for both the log and the toast. A
                                // body without error.message lands in the catch and shows no
                                // toast.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activityContext, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<NearByResponse> call, Throwable t) {
                    // A timeout retries with the same request instead of showing an error. Every
                    // other failure goes to the shared error handler.
                    if (t instanceof SocketTimeoutException) {
                        loadNearBy(PrivateProjectsSandOrderActvity.this, mastersRequest);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }

    /**
     * Calls the same getNearBy endpoint, but fills the Extra lists and the second recycler. It
     * reveals the extra label and list instead of swapping the delivery and accept panels.
     */
    private void getNearByExtra(MastersRequest mastersRequest) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            final Call<NearByResponse> mResponse = RestAdapter.createServiceAfterLogin(ApiCall.class).getNearBy(mastersRequest);
            mResponse.enqueue(new Callback<NearByResponse>() {
                @Override public void onResponse(Call<NearByResponse> call, Response<NearByResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                            return;
                        }

                        try {
                            JSONTokener tokener = new JSONTokener(decryptedData);
                            Object finalResult = tokener.nextValue();
                            formattedResponse = finalResult.toString();
                            Log.d("Format", formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        NearByResponse nearByResponse = new Gson().fromJson(formattedResponse, NearByResponse.class);
                        if (!TextUtils.isEmpty(nearByResponse.getCode()) && nearByResponse.getCode().equalsIgnoreCase("100")) {

                            llOrderLabelsNearByExtra.setVisibility(View.VISIBLE);
                            nearByRecyclerViewExtra.setVisibility(View.VISIBLE);

                            getDialogSlot(PrivateProjectsSandOrderActvity.this).dismiss();
                            // The Extra lists are kept separate from the main ones, so this load
                            // never disturbs what the first recycler shows.
                            getNearByListExtra(PrivateProjectsSandOrderActvity.this).clear();
                            getNearByListNewExtra(PrivateProjectsSandOrderActvity.this).clear();
                            getNearByListNewInactiveExtra(PrivateProjectsSandOrderActvity.this).clear();
                            setNearByListExtra(PrivateProjectsSandOrderActvity.this, nearByResponse.getDetails());

                            // Split reaches by display status: "1" is shown, the rest are kept apart
                            for (int i = 0; i < getNearByListExtra(PrivateProjectsSandOrderActvity.this).size(); i++){

                                if (nearByResponse.getDetails().get(i).getReachDisplayStatus().equalsIgnoreCase("1")){
                                    getNearByListNewExtra(PrivateProjectsSandOrderActvity.this).add(getNearByListExtra(PrivateProjectsSandOrderActvity.this).get(i));
                                }
                                else{
                                    getNearByListNewInactiveExtra(PrivateProjectsSandOrderActvity.this).add(getNearByListExtra(PrivateProjectsSandOrderActvity.this).get(i));
                                }
                            }
                            Log.d("nearByListNew", "" + getNearByListNewExtra(PrivateProjectsSandOrderActvity.this).size());

                            if (getNearByListExtra(PrivateProjectsSandOrderActvity.this) != null && getNearByListExtra(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                nearByAdapterExtra = new NearByAdapterBulkExtra(PrivateProjectsSandOrderActvity.this, getNearByListNewExtra(PrivateProjectsSandOrderActvity.this));

                                nearByRecyclerViewExtra.setAdapter(nearByAdapterExtra);
                            }

                        } else {
                            HFAUtils.showToast(activityContext, nearByResponse.getMessage());

                            // The no-data view is the same one used by the main list, so a failed
                            // Extra load shows it too.
                            nodatafound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            logout(PrivateProjectsSandOrderActvity.this);
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activityContext, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<NearByResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // Timeouts here retry through fetchNearByExtra, so a retried call refills
                        // the Extra lists, not the main ones.
                        fetchNearByExtra(PrivateProjectsSandOrderActvity.this, mastersRequest);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }


    /**
     * Unlike getNearBy, this neither clears the lists nor splits by display status. The adapter
     * gets the full list, inactive reaches included.
     */
    private void getNearByNew(MastersRequest mastersRequest) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            final Call<NearByResponse> mResponse = RestAdapter.createServiceAfterLogin(ApiCall.class).getNearBy(mastersRequest);
            mResponse.enqueue(new Callback<NearByResponse>() {
                @Override public void onResponse(Call<NearByResponse> call, Response<NearByResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                            return;
                        }

                        try {
                            JSONTokener tokener = new JSONTokener(decryptedData);
                            Object finalResult = tokener.nextValue();
                            formattedResponse = finalResult.toString();
                            Log.d("Format", formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        NearByResponse nearByResponse = new Gson().fromJson(formattedResponse, NearByResponse.class);
                        if (!TextUtils.isEmpty(nearByResponse.getCode()) && nearByResponse.getCode().equalsIgnoreCase("100")) {

                            llDeliveryDetails.setVisibility(View.GONE);
                            llaccept.setVisibility(View.VISIBLE);

                            getDialogSlot(PrivateProjectsSandOrderActvity.this).dismiss();
                            setNearByList(PrivateProjectsSandOrderActvity.this, nearByResponse.getDetails());
                            nearByAdapter = new NearByAdapterBulk(PrivateProjectsSandOrderActvity.this, getNearByList(PrivateProjectsSandOrderActvity.this));

                            nearByRecyclerView.setAdapter(nearByAdapter);
                        } else {
                            HFAUtils.showToast(activityContext, nearByResponse.getMessage());

                            nodatafound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            logout(PrivateProjectsSandOrderActvity.this);
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activityContext, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<NearByResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout here retries through loadNearBy, the same path getNearBy uses.
                        loadNearBy(PrivateProjectsSandOrderActvity.this, mastersRequest);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }


    //-----------------------------no of trips API--------------------

    private void getNooFTrips(MastersRequest mastersRequest) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            // Fetches trip data with the same decrypt-then-parse sequence as the near-by loaders,
            // storing the result through setTripsLists.
            final Call<TripsData> mResponse = RestAdapter.createServiceAfterLogin(ApiCall.class).getNooFTrips(mastersRequest);
            mResponse.enqueue(new Callback<TripsData>() {
                @Override public void onResponse(Call<TripsData> call, Response<TripsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                            return;
                        }

                        try {
                            JSONTokener tokener = new JSONTokener(decryptedData);
                            Object finalResult = tokener.nextValue();
                            formattedResponse = finalResult.toString();
                            Log.d("Format", formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        TripsData tripsDataResponse = new Gson().fromJson(formattedResponse, TripsData.class);
                        if (!TextUtils.isEmpty(tripsDataResponse.getCode()) && tripsDataResponse.getCode().equalsIgnoreCase("100")) {

                            setTripsLists(PrivateProjectsSandOrderActvity.this, tripsDataResponse.getMandalli());
                            Log.d("MandalsList_Size", String.valueOf(getTripsLists(PrivateProjectsSandOrderActvity.this).size()));

                            // The list dialog opens only when at least one entry came back. An
                            // empty success response shows nothing.
                            if (getTripsLists(PrivateProjectsSandOrderActvity.this) != null && getTripsLists(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                invokeShowDialogWithList(PrivateProjectsSandOrderActvity.this, 99);
                            }
                        } else {
                            HFAUtils.showToast(activityContext, tripsDataResponse.getMessage());

                            // On a non-100 code, any previously stored trips are cleared, so later
                            // size checks see the list as empty.
                            if (getTripsLists(PrivateProjectsSandOrderActvity.this) != null && getTripsLists(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                getTripsLists(PrivateProjectsSandOrderActvity.this).clear();
                            }
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            logout(PrivateProjectsSandOrderActvity.this);
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activityContext, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<TripsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout retries through requestNooFTrips with the same request.
                        invokeGetNooFTrips(PrivateProjectsSandOrderActvity.this, mastersRequest);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }

    /**
     * Shows progress, builds an authenticated service and sends orderInput. The response data is
     * then decrypted, reformatted and parsed, and its first detail decides which panel or dialog
     * the screen shows.
     */
    private void getOrderedDetails(CommonDropDownInput orderInput) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            final ApiCall apiCall = RestAdapter.createServiceAfterLogin(ApiCall.class);
            Call<OrderedDetailsResponse> call = apiCall.getOrderedDetails(orderInput);
            call.enqueue(new Callback<OrderedDetailsResponse>() {
                @Override
                public void onResponse(Call<OrderedDetailsResponse> call, Response<OrderedDetailsResponse> response) {

                    // Dismissed before any parsing, so the progress dialog is gone whatever path
                    // the handling below takes.
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {

                        // DECRYPTED THE DATA BY USING HSKVALUE
                        try {
                            // Uses the stored HSK value as the key. A failure asks to retry.
                            PrivateProjectsSandOrderActvity.this.Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                        } catch (Exception e) {

                            e.printStackTrace();

                            HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));

                            return;
                        }


                        //JSON FORMATARA IN STRING DATA FROM DECRYPTION
                        try {
                            // Reads decryptedData after Decrypt has run. Re-serializing through
                            // JSONTokener gives Gson a plain JSON string. On a JSONException,
                            // formattedResponse keeps its earlier value.
                            Object json = new JSONTokener(PrivateProjectsSandOrderActvity.this.decryptedData).nextValue();
                            PrivateProjectsSandOrderActvity.this.formattedResponse = json.toString();
                            Log.d("Format", PrivateProjectsSandOrderActvity.this.formattedResponse);

                        } catch (JSONException e) {

                            e.printStackTrace();
                        }

                        //DESERIALIZE  PARSING RESPONCE FROM JSON STRING DATA


                        final OrderedDetailsResponse orderedDetailsResponse = new Gson().fromJson(PrivateProjectsSandOrderActvity.this.formattedResponse, OrderedDetailsResponse.class);

                        // Only code "100", in any case, counts as success; an empty or other code
                        // shows the server's message instead. Everything below reads
                        // details.get(0), so a success response must carry at least one detail.
                        // Its status flags must also be non-null, since equalsIgnoreCase is called
                        // on them.
                        if (!TextUtils.isEmpty(orderedDetailsResponse.getCode()) && orderedDetailsResponse.getCode().equalsIgnoreCase("100")) {

                            // the order details are filled in only for the cases that set this
                            boolean showSuccessDetails = false;

                            if (orderedDetailsResponse.getDetails().get(0).getOrderTimeStatus().equalsIgnoreCase("1") && orderedDetailsResponse.getDetails().get(0).getStatusForProcess().equalsIgnoreCase("1") && orderedDetailsResponse.getDetails().get(0).getApproveByDept().equalsIgnoreCase("1")) {

                                // A missing or "0" cart flag hides the details panel and shows the
                                // validate section. A "1" shows the cart buttons and the details;
                                // any other value changes neither.
                                if (TextUtils.isEmpty(orderedDetailsResponse.getDetails().get(0).getIsAddedToCart()) || orderedDetailsResponse.getDetails().get(0).getIsAddedToCart().equalsIgnoreCase("0")) {

                                    llSuccessDetails.setVisibility(View.GONE);
                                    llValidate.setVisibility(View.VISIBLE);

                                } else if (orderedDetailsResponse.getDetails().get(0).getIsAddedToCart().equalsIgnoreCase("1")) {

                                    llBtnADDEDTOCART.setVisibility(View.VISIBLE);
                                    showSuccessDetails = true;
                                }


                            } else if (orderedDetailsResponse.getDetails().get(0).getOrderTimeStatus().equalsIgnoreCase("0") && orderedDetailsResponse.getDetails().get(0).getStatusForProcess().equalsIgnoreCase("1") && orderedDetailsResponse.getDetails().get(0).getApproveByDept().equalsIgnoreCase("1")) {
                                // Flags 0/1/1 open a service dialog showing the common message and
                                // an image carried as a Base64 string.
                                PrivateProjectsSandOrderActvity.invokeShowServiceDialog(PrivateProjectsSandOrderActvity.this);

                                PrivateProjectsSandOrderActvity.getTvAlert(PrivateProjectsSandOrderActvity.this).setText(PrivateProjectsSandOrderActvity.getCommonMessage(PrivateProjectsSandOrderActvity.this));

                                byte[] decodedString = Base64.decode(PrivateProjectsSandOrderActvity.getImageurl(PrivateProjectsSandOrderActvity.this), Base64.DEFAULT);
                                // decodeByteArray returns null when the bytes are not a decodable
                                // image, which leaves the view with no bitmap.
                                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                PrivateProjectsSandOrderActvity.getImgLocation(PrivateProjectsSandOrderActvity.this).setImageBitmap(decodedByte);

                            } else if (!(orderedDetailsResponse.getDetails().get(0).getOrderTimeStatus().equalsIgnoreCase("1") && orderedDetailsResponse.getDetails().get(0).getStatusForProcess().equalsIgnoreCase("0") && orderedDetailsResponse.getDetails().get(0).getApproveByDept().equalsIgnoreCase("1"))) {

                                PrivateProjectsSandOrderActvity.setDialogSlot(PrivateProjectsSandOrderActvity.this, new Dialog(PrivateProjectsSandOrderActvity.this.activityContext, R.style.Theme_AppCompat_Light_Dialog_Alert));
                                PrivateProjectsSandOrderActvity.getDialogSlot(PrivateProjectsSandOrderActvity.this).setContentView(R.layout.rejectdialogforbulk);
                                // The dialog is not cancelable, so btnProject is the only way out
                                // of it.
                                PrivateProjectsSandOrderActvity.getDialogSlot(PrivateProjectsSandOrderActvity.this).setCancelable(false);
                                PrivateProjectsSandOrderActvity.getDialogSlot(PrivateProjectsSandOrderActvity.this).show();

                                PrivateProjectsSandOrderActvity.this.tvApproveByDeptText = PrivateProjectsSandOrderActvity.getDialogSlot(PrivateProjectsSandOrderActvity.this).findViewById(R.id.tvApproveByDeptext);
                                PrivateProjectsSandOrderActvity.this.tvApproveByDeptText.setText(orderedDetailsResponse.getDetails().get(0).getApproveByDeptText());

                                ImageView img = PrivateProjectsSandOrderActvity.getDialogSlot(PrivateProjectsSandOrderActvity.this).findViewById(R.id.ImgDocumentsNotApproved);


                                Button btnProject = PrivateProjectsSandOrderActvity.getDialogSlot(PrivateProjectsSandOrderActvity.this).findViewById(R.id.btnProject);
                                btnProject.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PrivateProjectsSandOrderActvity.getDialogSlot(PrivateProjectsSandOrderActvity.this).dismiss();

                                        Intent upLoadActivity = new Intent(PrivateProjectsSandOrderActvity.this.activityContext, BCDashboardActivity.class);

                                        // CLEAR_TASK together with NEW_TASK empties the current
                                        // task before the dashboard starts, so Back cannot return
                                        // to this order screen.
                                        IntentFlagHelper.addFlags(upLoadActivity, Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                                Intent.FLAG_ACTIVITY_NEW_TASK,
                                                Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                        PrivateProjectsSandOrderActvity.this.startActivity(upLoadActivity);
                                    }
                                });


                            } else if (orderedDetailsResponse.getDetails().get(0).getIsAddedToCart().equalsIgnoreCase("0")) {

                                showSuccessDetails = true;

                            }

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


                            // Both cart listeners are attached whichever branch ran above. Each
                            // captures this response, so a click acts on details.get(0) of the
                            // latest response that set them.
                            btnRemoveFromCart.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Type id "126", app version "1.9", activity "SandBooking".
                                    // Input01 is the user id and Input02 the order id; all other
                                    // inputs are blank.
                                    CommonDropDownInput commonDropDownInput = CommonDropDownInputFactory.create("126", "1.9", "SandBooking");

                                    CommonDropDownInputGeoSetter.setGeoAddress(commonDropDownInput);
                                    commonDropDownInput.setRequestip(PrivateProjectsSandOrderActvity.this.requestIp);
                                    // The HSK value inside the payload is blank; the stored key is
                                    // passed to Encrypt separately.
                                    commonDropDownInput.setHskvalue("");
                                    commonDropDownInput.setLatitude(PrivateProjectsSandOrderActvity.this.latitude);

                                    DropDownInputPopulator.populateDropDownInput(commonDropDownInput, PrivateProjectsSandOrderActvity.this.longitude, "", "mob", "W");
                                    commonDropDownInput.setMobilemodel("");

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


                                    //serilize
                                    String userJson = new Gson().toJson(commonDropDownInput);
                                    Log.d("data1", userJson);

                                    try {
                                        PrivateProjectsSandOrderActvity.this.Encrypt(userJson, Preferences.getIns().getHskValue());

                                    } catch (Exception e) {

                                        e.printStackTrace();
                                    }

                                    // The populated request above is only serialized and passed to
                                    // Encrypt. The object sent to invokeRemoveFromCart is a fresh
                                    // one carrying just the client key, so none of the payload
                                    // fields set above are on it.
                                    CommonDropDownInput commonDropDownInput1 = new CommonDropDownInput();
                                    commonDropDownInput1.setClientkey(PrivateProjectsSandOrderActvity.this.clientKey);

                                    PrivateProjectsSandOrderActvity.invokeRemoveFromCart(PrivateProjectsSandOrderActvity.this, commonDropDownInput1);
                                }
                            });


                            btnMakePaymentAddedToCart.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The order's prices, quantity, vehicle type, distance and
                                    // trip count are saved to Preferences before the request is
                                    // built, so they stay stored even if the request later fails.
                                    Preferences.getIns().setOrderId(orderedDetailsResponse.getDetails().get(0).getOrderId());
                                    Preferences.getIns().setTransportPrice(orderedDetailsResponse.getDetails().get(0).getTransportPrice());
                                    Preferences.getIns().setSandPrice(orderedDetailsResponse.getDetails().get(0).getSandPrice());
                                    Preferences.getIns().setQuantity(orderedDetailsResponse.getDetails().get(0).getSandQuantity());
                                    Preferences.getIns().setVehicleType(orderedDetailsResponse.getDetails().get(0).getVehicleType());
                                    Preferences.getIns().setDistance(orderedDetailsResponse.getDetails().get(0).getDistance());

                                    Preferences.getIns().setBulkNoOfTrips(orderedDetailsResponse.getDetails().get(0).getBULK_NO_OF_TRIPS());

                                    MastersRequest mastersRequest = new MastersRequest();
                                    // Type id "120" is used for the payment step, and only
                                    // Input01, the order id, is filled.
                                    mastersRequest.setTypeid("120");
                                    mastersRequest.setAppbrover("1.9");
                                    mastersRequest.setActivity("SandBooking");

                                    MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                                    mastersRequest.setRequestip(PrivateProjectsSandOrderActvity.this.requestIp);
                                    mastersRequest.setHskvalue("");
                                    mastersRequest.setLatitude(PrivateProjectsSandOrderActvity.this.latitude);

                                    MastersRequestPopulator.populateMastersRequest(mastersRequest, PrivateProjectsSandOrderActvity.this.longitude, "", "mob", "W");
                                    mastersRequest.setMobilemodel("");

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

                                    //serilize
                                    String userJson = new Gson().toJson(mastersRequest);
                                    Log.d("data1", userJson);

                                    try {
                                        PrivateProjectsSandOrderActvity.this.Encrypt(userJson, Preferences.getIns().getHskValue());

                                    } catch (Exception e) {

                                        e.printStackTrace();
                                    }

                                    // Same pattern as removal: mastersRequest is only serialized
                                    // and encrypted, and the request handed to
                                    // submitGeoAddressDetails carries only the client key.
                                    MastersRequest mastersRequest1 = new MastersRequest();
                                    mastersRequest1.setClientkey(PrivateProjectsSandOrderActvity.this.clientKey);

                                    PrivateProjectsSandOrderActvity.dispatchSubmitGeoAddressDetails(PrivateProjectsSandOrderActvity.this, mastersRequest1);
                                }
                            });

                        } else {

                            HFAUtils.showToast(PrivateProjectsSandOrderActvity.this.activityContext, orderedDetailsResponse.getMessage());
                        }

                    } else if (response.code() == 403 || response.code() == 401) {
                        // Both 401 and 403 end the session through logout.
                        PrivateProjectsSandOrderActvity.logout(PrivateProjectsSandOrderActvity.this);

                    } else if (response.code() == 0) {
                        // A status code of 0 is treated like an auth failure and also logs out.
                        PrivateProjectsSandOrderActvity.logout(PrivateProjectsSandOrderActvity.this);
                    } else {

                        try {

                            // Expects an error body shaped as {"error":{"message":...}}. A missing
                            // or differently shaped body is caught and only logged, with no toast
                            // shown.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(PrivateProjectsSandOrderActvity.this.activityContext, jObjError.getJSONObject("error").getString("message"));

                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }


                    }
                }

                @Override
                public void onFailure(Call<OrderedDetailsResponse> call, Throwable t) {
                    {
                        if (t instanceof SocketTimeoutException) {
                            // A timeout reissues the request with the same orderInput via
                            // loadOrderedDetails; any other failure shows the retry message.
                            PrivateProjectsSandOrderActvity.dispatchGetOrderedDetails(PrivateProjectsSandOrderActvity.this, orderInput);
                        } else {
                            ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, PrivateProjectsSandOrderActvity.this.activityContext, t, "onFailure() - Response");
                        }
                    }

                }


            });
        } else {
            // When offline, no request is made and no progress dialog appears; only a toast is
            // shown.
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }

    }

    /**
     * Get Project from Server
     * */

    private void getProjects(  final CommonDropDownInput request){
        // When offline, no request is made and only a toast is shown.
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            ApiCall api = RestAdapter.createServiceAfterLogin( ApiCall.class);
            api.getProjects(request).enqueue(new Callback<ProjectsResponse>() {
                @Override
                public void onResponse(Call<ProjectsResponse> call, Response<ProjectsResponse> response) {
                    // The progress dialog is closed first, so every response branch below runs
                    // with it gone.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        try {

                            // Decrypt gives no result here; the parse below takes its input from
                            // decryptedData. It uses the same Preferences key that requests are
                            // encrypted with.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                            return;
                        }
                        try {
                            // Parsing and re-serializing normalizes the decrypted text before Gson
                            // reads it, so '{ "Code" : "100" }' becomes '{"Code":"100"}'. The
                            // parse reads decryptedData, not a return value, so Decrypt must run
                            // first.
                            formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                            Log.d("Format", formattedResponse);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // formattedResponse is a field shared by all four calls. The one used here
                        // is whatever the last step above left in it.
                        ProjectsResponse projectsResponse = new Gson().fromJson(formattedResponse, ProjectsResponse.class);
                        // Only a code of "100", in any letter case, counts as success. An empty or
                        // missing code falls through to the message toast.
                        if (!TextUtils.isEmpty(projectsResponse.getCode()) && projectsResponse.getCode().equalsIgnoreCase("100")) {
                            /**
                             * Show project Ids in Dialog
                             * */
                            PrivateProjectsSandOrderActvity.setProjectsList(PrivateProjectsSandOrderActvity.this, projectsResponse.getDetails());
                            // The picker dialog opens only when the list is present and non-empty.
                            // An empty success shows nothing.
                            if (PrivateProjectsSandOrderActvity.getProjectsList(PrivateProjectsSandOrderActvity.this) != null
                                    && PrivateProjectsSandOrderActvity.getProjectsList(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                PrivateProjectsSandOrderActvity.invokeShowDialogWithList(PrivateProjectsSandOrderActvity.this, SHOW_PROJECTS);
                            }
                        } else {
                            HFAUtils.showToast(activityContext,projectsResponse.getMessage());
                            if (PrivateProjectsSandOrderActvity.getProjectsList(PrivateProjectsSandOrderActvity.this) != null
                                    && PrivateProjectsSandOrderActvity.getProjectsList(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                // A failed lookup empties the earlier project list, so the dialog
                                // cannot offer projects from a previous result.
                                PrivateProjectsSandOrderActvity.getProjectsList(PrivateProjectsSandOrderActvity.this).clear();
                            }
                        }
                    }else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        PrivateProjectsSandOrderActvity.logout(PrivateProjectsSandOrderActvity.this);
                    }
                    else{
                        try {
                            // The error body is expected as {"error":{"message":...}}. Any other
                            // shape, or no body, only reaches the log and the user sees nothing.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message",jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext,jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception",e.getMessage());
                        }

                    }
                }


                @Override
                public void onFailure(Call<ProjectsResponse> call, Throwable t) {
                    // A timeout sends the same request to fetchProjects. Any other failure shows
                    // the retry message.
                    if(t instanceof SocketTimeoutException) {
                        PrivateProjectsSandOrderActvity.fetchProjects(PrivateProjectsSandOrderActvity.this, request);
                    }else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }

                }

            });
        }
        else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }
    /**
     * This loads one project's details. It fills the address and location views and codes from the
     * first detail, saves the coordinates, and locks the address fields.
     */
    private void getProjectDetail(  final CommonDropDownInput request){
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            ApiCall api = RestAdapter.createServiceAfterLogin( ApiCall.class);
            api.getProjectDetail(request).enqueue(new Callback<ProjectDetailsResponse>() {
                @Override
                public void onResponse(Call<ProjectDetailsResponse> call, Response<ProjectDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        try {

                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                            return;
                        }
                        try {
                            formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                            Log.d("Format", formattedResponse);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        ProjectDetailsResponse projectDetailsResponse = new Gson().fromJson(formattedResponse, ProjectDetailsResponse.class);

                        PrivateProjectsSandOrderActvity.setProjectDetailsResponse(PrivateProjectsSandOrderActvity.this, projectDetailsResponse);

                        if (!TextUtils.isEmpty(PrivateProjectsSandOrderActvity.getProjectDetailsResponse(PrivateProjectsSandOrderActvity.this).getCode())
                                && PrivateProjectsSandOrderActvity.getProjectDetailsResponse(PrivateProjectsSandOrderActvity.this).getCode().equalsIgnoreCase("100")) {


                            // Every field below comes from the detail at index 0 only. Any further
                            // details in the response are not shown.
                            tvLoadDistrict.setText(((Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getDistrict());

                            tvLoadMandal.setText(((Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getMandalName());

                            tvLoadRuralOrUrban.setText(((Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getRuralUrban());

                            tvLoadGpOrWard.setText(((Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getPanchayatName());
                            selectedDistrictCode = String.valueOf(((Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getDistrictId());
                            selectedROrU = ((Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getRuralUrbanFlag();
                            selectedMandalCode = String.valueOf(((Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getMandalId());
                            selectedVillageCode = String.valueOf(((Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getGpWardId());

                            etStreet.setText(((Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getStreetName());
                            etDelLandMark.setText(((Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getLandmark());
                            etDelPincode.setText(((Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getPincode());
                            etAddress.setText(((Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getAddress());


                            tvSubmittedGeoAddress.setText(((Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getGeoAddress());

                            PrivateProjectsSandOrderActvity.setLatlngdest(PrivateProjectsSandOrderActvity.this,
                                    ((Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getLatLong());
                            Log.d("latdest",((Detail) OrderDetailLookup.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getLatLong()+"");
                            String longlat = PrivateProjectsSandOrderActvity.getLatlngdest(PrivateProjectsSandOrderActvity.this);
                            // The stored value must be "lat,long" with a comma, or coordinates[1]
                            // throws. No trimming is done, so "16.50, 80.64" gives a second part
                            // of " 80.64".
                            String[] coordinates = longlat.split(",");

                            consumerLatitude= coordinates[0];
                            // amountText receives the second coordinate, which is saved below as
                            // the consumer longitude, not an amount.
                            amountText= coordinates[1];
                            Log.d("latdest",consumerLatitude+"");

                            // Both parts are kept in Preferences, so they outlive this screen.
                            Preferences.getIns().setConsumerLatitude(consumerLatitude);
                            Preferences.getIns().setConsumerLongitude(amountText);


                            // Fields filled from the project record are locked, so the delivery
                            // address cannot be edited away from that record.
                            etAddress.setEnabled(false);
                            etStreet.setEnabled(false);
                            etDelLandMark.setEnabled(false);
                            etDelPincode.setEnabled(false);

                        } else {
                            HFAUtils.showToast(activityContext,PrivateProjectsSandOrderActvity.getProjectDetailsResponse(PrivateProjectsSandOrderActvity.this).getMessage());
                        }
                    }else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        PrivateProjectsSandOrderActvity.logout(PrivateProjectsSandOrderActvity.this);
                    }
                    else{
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message",jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext,jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception",e.getMessage());
                        }

                    }
                }


                @Override
                public void onFailure(Call<ProjectDetailsResponse> call, Throwable t) {
                    if(t instanceof SocketTimeoutException) {
                        // A timeout hands the same request to fetchProjectDetail.
                        PrivateProjectsSandOrderActvity.fetchProjectDetail(PrivateProjectsSandOrderActvity.this, request);
                    }else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }

                }

            });
        }
        else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }

    /**
     * Get Project details from Server
     * */
    private void getProjectsDetails(  final CommonDropDownInput request){
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            ApiCall api = RestAdapter.createServiceAfterLogin( ApiCall.class);
            api.getProjectDetails(request).enqueue(new Callback<ProjectDetailsResponse>() {
                @Override
                public void onResponse(Call<ProjectDetailsResponse> call, Response<ProjectDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        try {

                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                            return;
                        }
                        try {
                            formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                            Log.d("Format", formattedResponse);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        ProjectDetailsResponse projectsDataResponse = new Gson().fromJson(formattedResponse, ProjectDetailsResponse.class);

                        if (!TextUtils.isEmpty(projectsDataResponse.getCode()) && projectsDataResponse.getCode().equalsIgnoreCase("100")) {
                            /**
                             * Validation complete; build the booking request
                             * */
                            CommonDropDownInput commonDropDownInput = CommonDropDownInputFactory.create(
                                "120", "1.9", "SandBooking");
                            CommonDropDownInputGeoSetter.setGeoAddress(commonDropDownInput);
                            commonDropDownInput.setRequestip(requestIp);
                            // hskvalue goes out blank in the payload. The key itself is only
                            // passed to Encrypt.
                            commonDropDownInput.setHskvalue("");
                            commonDropDownInput.setLatitude(latitude);

                            DropDownInputPopulator.populateDropDownInput(commonDropDownInput, longitude, "",  "mob", "R");

                            commonDropDownInput.setMobilemodel("");
                            commonDropDownInput.setInput01(Preferences.getIns().getUserID());
                            // Only the first detail's project id is sent. Input01 is the logged-in
                            // user id.
                            commonDropDownInput.setInput02(projectsDataResponse.getDetails().get(0).getWorkProjectId());  // Project Id
                            // Gson leaves out null fields by default. Setting "" makes each of
                            // input03 to input40 appear in data1 as an empty key.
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

                            // The follow-up detail request carries only clientKey. Its response
                            // fills the address fields and locks them.
                            CommonDropDownInput commonDropDownInput2 = new CommonDropDownInput();
                            commonDropDownInput2.setClientkey(clientKey);
                            PrivateProjectsSandOrderActvity.fetchProjectDetail(PrivateProjectsSandOrderActvity.this, commonDropDownInput2);
                        } else {
                            HFAUtils.showToast(activityContext, projectsDataResponse.getMessage());

                        }
                    }else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        PrivateProjectsSandOrderActvity.logout(PrivateProjectsSandOrderActvity.this);
                    }
                    else{
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message",jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext,jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception",e.getMessage());
                        }

                    }
                }


                @Override
                public void onFailure(Call<ProjectDetailsResponse> call, Throwable t) {
                    if(t instanceof SocketTimeoutException) {
                        // A timeout passes the original request to loadProjectsDetails.
                        PrivateProjectsSandOrderActvity.dispatchGetProjectsDetails(PrivateProjectsSandOrderActvity.this, request);
                    }else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }

                }

            });
        }
        else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }



    /**
     * Fetch remaining Sand Quantity from Server
     * */
    private void getSandQuantity(  final CommonDropDownInput request) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            ApiCall api = RestAdapter.createServiceAfterLogin( ApiCall.class);
            api.getSandQuantity(request).enqueue(new Callback<SandQuantityResponse>() {
                @Override
                public void onResponse(Call<SandQuantityResponse> call, Response<SandQuantityResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        try {

                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                            return;
                        }
                        try {
                            formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                            Log.d("Format", formattedResponse);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        SandQuantityResponse sandQuantityResponse = new Gson().fromJson(formattedResponse, SandQuantityResponse.class);
                        if (!TextUtils.isEmpty(sandQuantityResponse.getCode()) && sandQuantityResponse.getCode().equalsIgnoreCase("100")) {
                            PrivateProjectsSandOrderActvity.setSandQuantityList(PrivateProjectsSandOrderActvity.this, sandQuantityResponse.getDetails());
                            // The quantity dialog opens only for a present, non-empty list.
                            if (PrivateProjectsSandOrderActvity.getSandQuantityList(PrivateProjectsSandOrderActvity.this) != null
                                    && PrivateProjectsSandOrderActvity.getSandQuantityList(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                PrivateProjectsSandOrderActvity.invokeShowDialogWithList(PrivateProjectsSandOrderActvity.this, SHOW_PROJECT_QUANTITY);
                            }
                        } else {
                            HFAUtils.showToast(activityContext,sandQuantityResponse.getMessage());
                            // A second, fixed toast follows the server message and tells the user
                            // to add a project.
                            HFAUtils.showToast(activityContext,"Please Add Project");
                            if (PrivateProjectsSandOrderActvity.getSandQuantityList(PrivateProjectsSandOrderActvity.this) != null
                                    && PrivateProjectsSandOrderActvity.getSandQuantityList(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                // On failure the old quantity list is emptied, so no earlier
                                // quantities stay on offer.
                                PrivateProjectsSandOrderActvity.getSandQuantityList(PrivateProjectsSandOrderActvity.this).clear();
                            }
                        }
                    }else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        PrivateProjectsSandOrderActvity.logout(PrivateProjectsSandOrderActvity.this);
                    }
                    else{
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message",jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext,jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception",e.getMessage());
                        }

                    }
                }


                @Override
                public void onFailure(Call<SandQuantityResponse> call, Throwable t) {
                    if(t instanceof SocketTimeoutException) {
                        PrivateProjectsSandOrderActvity.dispatchGetDistricts(PrivateProjectsSandOrderActvity.this, request);
                    }else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }

                }

            });

        }
        else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }

    /**
     * This opens a chooser for a PDF. documentType 0 is the supporting document and 1 is the
     * revised budget.
     */
    private void getSupportingDocuments(int documentType) {
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        // Limiting the type to application/pdf filters the chooser to PDF providers.
        getContentIntent.setType("application/pdf");
        Intent intent = Intent.createChooser(getContentIntent, "get_file");
        // Only 0 and 1 start a picker. Any other documentType does nothing.
        if (documentType == 0) {
            // The request code tells the result handler which PDF was picked: 10001 for the
            // supporting document and 10002 for the revised budget.
            startActivityForResult(intent, SELECT_PDF_FILE);
        } else if (documentType == 1) {
            startActivityForResult(intent, SELECT_REVISED_BUD_PDF_FILE);
        }
    }

    private void getVehicleDetails(final CommonDropDownInput myInputs) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            RestAdapter.createServiceAfterLogin(ApiCall.class).getVehicleDetails(myInputs).enqueue(new Callback<VehicleDetailsResponse>() {

                @Override
                public void onResponse(Call<VehicleDetailsResponse> call, Response<VehicleDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        try {
                            // Decrypt leaves its plaintext in the decryptedData field rather than
                            // returning it, so this call must run before the tokenizer step below.
                            // An exception here asks to retry.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                            return;
                        }
                        try {
                            // nextValue reads the first JSON value from the decrypted text and
                            // toString writes it back out in compact form. The formattedResponse
                            // field is shared by every call in this class, so Gson must read it
                            // before any later response overwrites it.
                            formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                            Log.d("Format", formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Gson gson = new Gson();
                        VehicleDetailsResponse myList = gson.fromJson(formattedResponse, VehicleDetailsResponse.class);
                        if (!TextUtils.isEmpty(myList.getCode()) && myList.getCode().equalsIgnoreCase("100")) {
                            setVehiclesList(PrivateProjectsSandOrderActvity.this, myList.getDetails());
                            if (getVehiclesList(PrivateProjectsSandOrderActvity.this) != null && getVehiclesList(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                // Only the first vehicle in the list is used. Its type is shown
                                // and its id is stored through setSelectedVehicleWeight, and then
                                // the field is locked so the user cannot pick another.
                                tvVehicleType.setText(((com.ap.sand.models.responses.vehicles.Detail) getVehiclesList(PrivateProjectsSandOrderActvity.this).get(0)).getVehicleType());
                                setSelectedVehicleWeight(PrivateProjectsSandOrderActvity.this, String.valueOf(((com.ap.sand.models.responses.vehicles.Detail) getVehiclesList(PrivateProjectsSandOrderActvity.this).get(0)).getVehicleId()));
                                tvVehicleType.setEnabled(false);
                                tvVehicleType.setFocusable(false);
                            }
                        } else {
                            HFAUtils.showToast(activityContext, myList.getMessage());
                            // On a non-100 code the message is shown and any cached vehicles are
                            // cleared, so a list from an earlier request cannot be selected.
                            if (getVehiclesList(PrivateProjectsSandOrderActvity.this) != null && getVehiclesList(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                getVehiclesList(PrivateProjectsSandOrderActvity.this).clear();
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        logout(PrivateProjectsSandOrderActvity.this);
                    } else {
                        try {
                            // The error body is expected to look like {"error":{"message":...}}.
                            // Any other shape is only logged, and the user sees nothing.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<VehicleDetailsResponse> call, Throwable t) {
                    // On a socket timeout the same inputs are passed to loadDistricts. Any other
                    // failure goes to the shared handler with the please_retry message.
                    if (t instanceof SocketTimeoutException) {
                        dispatchGetDistricts(PrivateProjectsSandOrderActvity.this, myInputs);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }

    private void getVillages(final MastersRequest request) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            RestAdapter.createServiceAfterLogin(ApiCall.class).getVillages(request).enqueue(new Callback<VillagesData>() {

                @Override
                public void onResponse(Call<VillagesData> call, Response<VillagesData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                            return;
                        }
                        try {
                            formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                            Log.d("Format", formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Gson gson1 = new Gson();
                        VillagesData myList = gson1.fromJson(formattedResponse, VillagesData.class);
                        if (!TextUtils.isEmpty(myList.getCode()) && myList.getCode().equalsIgnoreCase("100")) {
                            setVillagesList(PrivateProjectsSandOrderActvity.this, myList.getPanchyatli());
                            // The selection dialog (list type 3) opens only when the new villages
                            // list has at least one entry.
                            if (getVillagesList(PrivateProjectsSandOrderActvity.this) != null && getVillagesList(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                invokeShowDialogWithList(PrivateProjectsSandOrderActvity.this, 3);
                            }
                            Log.d("VillagesList_Size", String.valueOf(getVillagesList(PrivateProjectsSandOrderActvity.this).size()));
                        } else {
                            HFAUtils.showToast(activityContext, myList.getMessage());
                            if (getVillagesList(PrivateProjectsSandOrderActvity.this) != null && getVillagesList(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                getVillagesList(PrivateProjectsSandOrderActvity.this).clear();
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        logout(PrivateProjectsSandOrderActvity.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<VillagesData> call, Throwable t) {
                    // A timeout starts the same villages request again with nothing in between.
                    // This repeats until a response arrives or a different failure occurs.
                    if (t instanceof SocketTimeoutException) {
                        invokeGetVillages(PrivateProjectsSandOrderActvity.this, request);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }

    // Static accessors and forwarders used by callbacks and dialog listeners.
    public static void dispatchSandQuantityItemClick(PrivateProjectsSandOrderActvity actvity, AdapterView parent, View itemView, int position, long id) {
        // Static forwarders let listeners and callbacks reach private handlers and fields of a
        // given activity instance. They read and write the live fields directly, without copying.
        actvity.onSandQuantitySelected(parent, itemView, position, id);
    }

    public static List getDistrictsListNearBy(PrivateProjectsSandOrderActvity actvity) {
        return actvity.districtsListNearBy;
    }

    /**
     * Like the other static setters here, this returns the value it stored, so a call can be used
     * as an expression.
     */
    public static String setImageurl(PrivateProjectsSandOrderActvity actvity, String imageurl) {
        actvity.imageurl = imageurl;
        return imageurl;
    }

    public static void dispatchVehicleTypeItemClick(PrivateProjectsSandOrderActvity actvity, AdapterView parent, View itemView, int position, long id) {
        actvity.onVehicleTypeSelected(parent, itemView, position, id);
    }

    public static List setDistrictsListNearBy(PrivateProjectsSandOrderActvity actvity, List districtsListNearBy) {
        actvity.districtsListNearBy = districtsListNearBy;
        return districtsListNearBy;
    }

    public static String getCommonMessage(PrivateProjectsSandOrderActvity actvity) {
        return actvity.CommonMessage;
    }

    private void onDistrictSelected(AdapterView<?> parent, View view, int position, long id) {
        // This reacts only to clicks in the district list. The position check guards against an
        // index past the adapter's current count.
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Masterlist selectedInput = (Masterlist) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);
                // The displayed name is capitalised, while the LGD district code is kept exactly
                // as it arrived for later requests.
                selectedDistrictName = capitalize(selectedInput.getDISTRICT());
                selectedDistrictCode = selectedInput.getLGD_DISTRICT_CODE();
                tvDistrictName.setText(selectedDistrictName);
                // Changing the district clears every field that depends on it. That covers the
                // ward, mandal, landmark, pincode, construction size and sand quantity, and it
                // also unchecks the declaration, so nothing from the old district carries over.
                tvGpOrWard.setText("");
                tvMandal.setText("");
                etDelLandMark.setText("");
                tvDistrict.setText("");
                etDelPincode.setText("");
                etSizeOfConstruction.setText("");
                tvRequiredSandQuantity.setText("");
                cbDeclaration.setChecked(false);
                Log.d("Selected", "District Name & District Code......." + selectedDistrictName + " " + selectedDistrictCode);
                // The dialog closes only after a valid selection, so an out-of-range click leaves
                // it open.
                dg.cancel();
            }
        }
    }

    private void isLoginValidate() {
        if (HFAUtils.isOnline(activityContext)) {
            // The fixed values "110", "1.9" and "SandBooking" go out with every login-validation
            // request. All unused inputs are sent as empty strings, not left unset.
            MastersRequest myInputs = MastersRequestFactory.create("110", "1.9", "SandBooking");
            MastersRequestGeoSetter.setGeoAddress(myInputs);
            myInputs.setRequestip(requestIp);
            myInputs.setHskvalue("");
            myInputs.setLatitude(Preferences.getIns().getLatitute());
            myInputs.setLongitude(Preferences.getIns().getLongitude());
            myInputs.setVersiondate("");
            myInputs.setSource("mob");
            myInputs.setCluster("W");
            myInputs.setUsername(Preferences.getIns().getUserID());
            myInputs.setMobilemodel("");
            myInputs.setInput01(Preferences.getIns().getUserID());
            myInputs.setInput02(Preferences.getIns().getRole());
            myInputs.setInput03(Preferences.getIns().getHskValue());
            myInputs.setInput04("");
            myInputs.setInput05("");
            MastersRequestInputs06To09Setter.setInputs06To09(myInputs, "", "", "", "");
            myInputs.setInput10("");
            myInputs.setInput11("");
            myInputs.setInput12("");
            myInputs.setInput13("");

            MastersRequestInputs14To17Setter.setInputs14To17(myInputs, "", "", "", "");
            MastersRequestInputs18To21Setter.setInputs18To21(myInputs, "", "", "", "");
            MastersRequestInputs22To25Setter.setInputs22To25(myInputs, "", "", "", "");
            MastersRequestInputs26To29Setter.setInputs26To29(myInputs, "", "", "", "");
            MastersRequestInputs30To33Setter.setInputs30To33(myInputs, "", "", "", "");
            MastersRequestInputs34To37Setter.setInputs34To37(myInputs, "", "", "", "");
            String requestData = MastersRequestJsonSerializer.serializeRequest(myInputs, "", "", "", myInputs);
            try {
                // Encrypt must run before clientKey is read for the outer request, because that
                // request carries only the client key and not the plain fields built above.
                Encrypt(requestData, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            MastersRequest baseDashBoardRequest = new MastersRequest();
            baseDashBoardRequest.setClientkey(clientKey);
            SPSProgressDialog.showProgressDialog(activityContext);
            // This validation goes through the logoutService endpoint on the socket client.
            RestAdapter.createServiceAfterLoginSocket(ApiCall.class).logoutService(baseDashBoardRequest).enqueue(new Callback<VersionCheckResponse>() {

                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        // The body is decrypted only when its data field is non-empty. An empty
                        // data field is ignored without any message.
                        if (!TextUtils.isEmpty(VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response).getData())) {
                            try {
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                                HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                                return;
                            }
                            try {
                                formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                                Log.d("Format", formattedResponse);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Gson gson1 = new Gson();
                            VersionCheckResponse myList = gson1.fromJson(formattedResponse, VersionCheckResponse.class);
                            // A successful validation is silent, and only a non-100 code shows the
                            // server's message.
                            if (!myList.getCode().equalsIgnoreCase("100")) {
                                HFAUtils.showToast(activityContext, myList.getMessage());
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        logout(PrivateProjectsSandOrderActvity.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout runs the whole validation again through runLoginValidation,
                        // which rebuilds and re-encrypts the request.
                        runLoginValidation(PrivateProjectsSandOrderActvity.this);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }

    private boolean isMobileValid(String mobileText) {
        boolean mIsValid = false;
        // Input made only of letters returns false with no snackbar. An empty string fails this
        // pattern, so it falls through to the empty-input message.
        if (!Pattern.matches("[a-zA-Z]+", mobileText)) {
            if (mobileText.length() == 0)
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.hint_username), Snackbar.LENGTH_SHORT).show();
            else if (mobileText.length() < 10 || mobileText.length() > 10) {
                Snackbar.make(
                        findViewById(android.R.id.content),
                        getString(R.string.mobile_10_digits),
                        Snackbar.LENGTH_SHORT).show();
            } else if (!(mobileText.startsWith("6") || mobileText.startsWith("7") || mobileText.startsWith("8") || mobileText.startsWith("9"))) {
                Snackbar.make(
                        findViewById(android.R.id.content),
                        getString(R.string.mobile_invalid),
                        Snackbar.LENGTH_SHORT).show();
            } else {
                mIsValid = true;
            }
        }
        return mIsValid;
    }


    /**
     * Returns true only when all five permissions are already granted. Otherwise it asks only for
     * the missing ones and returns false straight away, before the user has answered.
     */
    private boolean isRequiredPermissionsAdded() {
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};

        List<String> returnPermissions = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activityContext, permission) != PackageManager.PERMISSION_GRANTED)
                returnPermissions.add(permission);
        }

        if (!returnPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(activityContext,
                    returnPermissions.toArray(new String[returnPermissions.size()]), REQUEST_MULTIPLE_PERMISSIONS);
            return false;
        } else {
            return true;
        }
    }

    public static void dispatchTypeOfWorkItemClick(PrivateProjectsSandOrderActvity actvity, AdapterView parent, View itemView, int position, long id) {
        actvity.onTypeOfWorkSelected(parent, itemView, position, id);
    }

    public static void invokeGetDistrictsNearBy(PrivateProjectsSandOrderActvity actvity, CommonDropDownInput input) {
        actvity.getDistrictsNearBy(input);
    }

    public static String setCommonMessage(PrivateProjectsSandOrderActvity actvity, String message) {
        actvity.CommonMessage = message;
        return message;
    }

    public static void dispatchVillageItemClick(PrivateProjectsSandOrderActvity actvity, AdapterView parent, View itemView, int position, long id) {
        actvity.onVillageSelected(parent, itemView, position, id);
    }

    public static List getDistrictsList(PrivateProjectsSandOrderActvity actvity) {
        return actvity.districtsList;
    }

    public static void invokeShowServiceDialog(PrivateProjectsSandOrderActvity actvity) {
        actvity.showServiceDialog();
    }

    public static Dialog getDialogSlot(PrivateProjectsSandOrderActvity actvity) {
        return actvity.dialogSlot;
    }

    public static List setDistrictsList(PrivateProjectsSandOrderActvity actvity, List districtsList) {
        actvity.districtsList = districtsList;
        return districtsList;
    }

    public static TextView getTvAlert(PrivateProjectsSandOrderActvity actvity) {
        return actvity.tv_Alert;
    }


    private void onNearByDistrictSelected(AdapterView<?> parent, View view, int position, long id) {
        // The listener ignores clicks from any list other than the shared picker list. The bounds
        // check skips a position past the adapter's end.
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Masterlist item = (Masterlist) ListItemHelper.getItemAndLog(position,"Selected_Position",parent,position);
                // The name is capitalized for display. The LGD code is kept as given and is what
                // goes into input04.
                selectedDistrictNameNearBy = capitalize(item.getDISTRICT());
                selectedDistrictCodeNearBy = item.getLGD_DISTRICT_CODE();
                tvDelDistrictNearBy.setText(selectedDistrictNameNearBy);

                // comma-separated ids of the nearby stock yards
                StringBuilder selectedStockYardList = new StringBuilder();
                // delm is empty for the first id and "," afterwards, so ids 5, 7, 9 give "5,7,9"
                // with no leading or trailing comma. An empty nearByList gives "", which is still
                // sent as input05.
                String delm = "";
                for (int i = 0; i < nearByList.size(); i++) {
                    selectedStockYardList.append(delm).append(nearByList.get(i).getStockYardId());
                    delm = ",";
                }

                MastersRequest request = MastersRequestFactory.create("121", "1.9", "SandBooking");

                MastersRequestGeoSetter.setGeoAddress(request);

                request.setRequestip(requestip);
                request.setHskvalue("");
                request.setLatitude(latitude);
                MastersRequestPopulator.populateMastersRequest(request,longitude,"","mob","W");
                request.setMobilemodel("");
                // input01 and input02 carry the captured coordinates, kept separate from the
                // device latitude/longitude set above.
                request.setInput01(captureLatitude);
                request.setInput02(captureLongitude);
                request.setInput03("");
                request.setInput04(selectedDistrictCodeNearBy);
                request.setInput05(selectedStockYardList.toString());
                request.setInput06("");
                request.setInput07("");
                request.setInput08("");
                request.setInput09("");
                request.setInput10("");
                request.setInput11("");
                request.setInput12("");
                request.setInput13("");
                request.setInput14("");
                request.setInput15("");
                request.setInput16("");
                request.setInput17("");
                request.setInput18("");
                request.setInput19("");
                request.setInput20("");
                request.setInput21("");
                request.setInput22("");
                request.setInput23("");
                request.setInput24("");
                request.setInput25("");
                request.setInput26("");
                request.setInput27("");
                request.setInput28("");
                request.setInput29("");
                request.setInput30("");
                request.setInput31("");
                request.setInput32("");
                request.setInput33("");
                request.setInput34("");
                request.setInput35("");
                request.setInput36("");
                request.setInput37("");
                request.setInput38("");
                request.setInput39("");
                request.setInput40("");

                Gson gson = new Gson();
                String data1 = gson.toJson(request);
                Log.d("data1", data1);

                try {
                    // If Encrypt throws, the exception is only printed. Execution continues and
                    // the follow-up request below still goes out with whatever clientKey currently
                    // holds.
                    Encrypt(data1, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The follow-up request carries only clientKey, read after Encrypt has returned.
                // Moving this above the Encrypt call would change which key value is sent.
                MastersRequest request1 = new MastersRequest();
                request1.setClientkey(clientKey);
                getNearByExtra(request1);


                // The dialog is closed only after the request has been sent, and only when the
                // click passed both checks.
                dg.cancel();
            }
        }
    }

    private void onTypeOfWorkSelected(AdapterView<?> parent, View view, int position, long id) {

        if (parent == lv_data) {

            // toString of the adapter item is taken as the label, so the adapter must hold plain
            // strings or objects whose toString is the label.
            selectedTypeOfWork = parent.getItemAtPosition(position).toString();

            Log.d("Selected_Position",String.valueOf(position));

            // Labels are compared ignoring case. A label outside these four leaves
            // selectedTypeOfWorkCode at whatever it held before.
            if (selectedTypeOfWork.equalsIgnoreCase("Construction")) {
                selectedTypeOfWorkCode = "1";
            } else if (selectedTypeOfWork.equalsIgnoreCase("Ready Mix Concrete Plant")) {
                selectedTypeOfWorkCode = "2";
            }else if (selectedTypeOfWork.equalsIgnoreCase("Batching Plant")) {
                selectedTypeOfWorkCode = "3";
            }else if (selectedTypeOfWork.equalsIgnoreCase("Fertilizer Industry")) {
                selectedTypeOfWorkCode = "4";
            }
            else {
                selectedROrU = "";
            }

            // Changing the type of work resets the delivery inputs and clears the declaration
            // tick.
            tvTypeOfWork.setText(selectedTypeOfWork);
            etDelLandMark.setText("");
            etDelPincode.setText("");
            etSizeOfConstruction.setText("");
            tvRequiredSandQuantity.setText("");
            cbDeclaration.setChecked(false);

            Log.d("Selected", "Rural or Urban ......." + ruralorUrban);
            dg.cancel();
        }
    }

    private void onRuralUrbanSelected(AdapterView<?> parent, View view, int position, long id) {

        if (parent == lv_data) {

            // The stored label is what tvDistrict shows. selectedROrU holds the one-letter code.
            ruralorUrban = parent.getItemAtPosition(position).toString();

            Log.d("Selected_Position",String.valueOf(position));

            // Any label other than Rural or Urban maps selectedROrU to "", so the code is never
            // left at an earlier value here.
            if (ruralorUrban.equalsIgnoreCase("Rural")) {
                selectedROrU = "R";
            } else if (ruralorUrban.equalsIgnoreCase("Urban")) {
                selectedROrU = "U";
            }
            else {
                selectedROrU = "";
            }

            // Changing rural/urban resets mandal, GP or ward and all delivery inputs, and unticks
            // the declaration, so the user must re-enter everything that depends on the area type.
            tvDistrict.setText(ruralorUrban);
            tvMandal.setText("");
            tvGpOrWard.setText("");
            etDelLandMark.setText("");
            etDelPincode.setText("");
            etSizeOfConstruction.setText("");
            tvRequiredSandQuantity.setText("");
            cbDeclaration.setChecked(false);

            Log.d("Selected", "Rural or Urban ......." + ruralorUrban);
            dg.cancel();
        }
    }

    private void onNoOfTripsSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                TripsList item = (TripsList) ListItemHelper.getItemAndLog(position,"Selected_Position",parent,position);
                // The displayed trip count is the raw value from getBulkTripDd; the line below
                // sets it.
                selectednooftrips = capitalize(String.valueOf(item.getBulkTripDd()));
                selectednooftrips = String.valueOf(item.getBulkTripDd());

                tvNoofTrips.setText(selectednooftrips);
                // The trip count is also stored in Preferences, so it outlives this screen.
                Preferences.getIns().setBulkNoOfTrips(selectednooftrips);

                // order quantity = sand quantity per trip * number of trips
                Integer sandQuantityWeight = Integer.parseInt(selectedSandQuantityWeight);
                Integer noOfTrips = Integer.parseInt(selectednooftrips);
                // This is the derived order quantity, for example 20 per trip * 3 trips = 60.
                // Integer multiplication wraps silently on overflow, so very large inputs would
                // show a wrong (possibly negative) number rather than fail.
                Integer orderQuantity = noOfTrips * sandQuantityWeight;

                tvOrderQuantity.setText(String.valueOf(orderQuantity));
                // The order quantity is always derived, never typed, so the view is made read-only
                // after it is filled.
                tvOrderQuantity.setEnabled(false);
                tvOrderQuantity.setFocusable(false);

                Log.d("Selected", "District Name & District Code......." + selectedDistrictName + " " + selectedDistrictCode);
                dg.cancel();
            }
        }
    }

    private void onProjectSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                // Project items are bulk Detail objects. getWorkProjectId supplies the code sent
                // as input02.
                com.ap.sand.models.responses.bulk.Detail item = (com.ap.sand.models.responses.bulk.Detail) ListItemHelper.getItemAndLog(position,"Selected_Position",parent,position);
                selectedProjectName = item.getProjectName();
                selectedProjectCode = item.getWorkProjectId();

                // A new project invalidates every figure derived from the previous one. Totals,
                // booked, available, order quantity, vehicle, sand quantity and trips are all
                // blanked before the new details are requested.
                tvTypeOfProject.setText(selectedProjectName);
                tvTotalProjectQuantity.setText("");
                tvBookedQuantity.setText("");
                tvAvailableQuantity.setText("");
                tvOrderQuantity.setText("");
                tvVehicleType.setText("");
                tvSandQuantity.setText("");
                tvNoofTrips.setText("");

                CommonDropDownInput commonDropDownInput = new CommonDropDownInput();

                commonDropDownInput.setTypeid("112");
                commonDropDownInput.setAppbrover("1.9");
                commonDropDownInput.setActivity("SandBooking");
                CommonDropDownInputGeoSetter.setGeoAddress(commonDropDownInput);


                commonDropDownInput.setRequestip(requestip);
                commonDropDownInput.setHskvalue("");
                commonDropDownInput.setLatitude(latitude);
                DropDownInputPopulator.populateDropDownInput(commonDropDownInput, longitude, "", "mob", "R");
                commonDropDownInput.setMobilemodel("");
                commonDropDownInput.setInput01(Preferences.getIns().getUserID());
                // input01 is the logged-in user id and input02 the chosen project id. The
                // remaining inputs are sent as empty strings.
                commonDropDownInput.setInput02(selectedProjectCode);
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

                Gson gson = new Gson();
                String data1 = gson.toJson(commonDropDownInput);
                Log.d("data1", data1);

                try {
                    Encrypt(data1, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonDropDownInput clientKeyRequest = new CommonDropDownInput();
                clientKeyRequest.setClientkey(clientKey);

                // The project details request carries only clientKey, read after the Encrypt call
                // above.
                getProjectsDetails(clientKeyRequest);

                Log.d("Selected", "Mandal Name & Mandal Code......." + selectedMandalName + " " + selectedMandalCode);
                dg.cancel();
            }
        }
    }

    private void onMandalSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Mandalli item = (Mandalli) ListItemHelper.getItemAndLog(position,"Selected_Position",parent,position);

                selectedMandalName = item.getMANDALNAME();
                selectedMandalCode = item.getLGD_MANDAL_CODE();

                // A new mandal keeps the area type but clears the delivery details and the
                // declaration, which must then be ticked again.
                tvMandal.setText(selectedMandalName);
                etDelLandMark.setText("");
                etDelPincode.setText("");
                etSizeOfConstruction.setText("");
                tvRequiredSandQuantity.setText("");
                cbDeclaration.setChecked(false);

                Log.d("Selected", "Mandal Name & Mandal Code......." + selectedMandalName + " " + selectedMandalCode);
                dg.cancel();
            }
        }
    }

    private void onVillageSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Panchyatli item = (Panchyatli) ListItemHelper.getItemAndLog(position,"Selected_Position",parent,position);
                // The panchayat name is shown in tvGpOrWard. Its LGD code is what later fills
                // FGPWARD.
                selectedVillageName = capitalize(item.getPANCHAYATHNAME());
                selectedVillageCode = item.getLGD_PANCHAYAT_CODE();

                tvGpOrWard.setText(selectedVillageName);
                etDelLandMark.setText("");
                etDelPincode.setText("");
                etSizeOfConstruction.setText("");
                tvRequiredSandQuantity.setText("");
                cbDeclaration.setChecked(false);

                Log.d("Selected", "Village Name & Village Code......." + selectedVillageName + " " + selectedVillageName);
                dg.cancel();
            }
        }
    }

    private void onQuantitySelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position",String.valueOf(position));

                // This indexes quantitiesLoadList directly rather than going through the adapter,
                // so that list must stay in the same order and length as the list shown. "" + a
                // null code yields the string "null", not "".
                selectedQuantity = "" + quantitiesLoadList.get(position).getQUANTITYCODE();

                selectedVehicle = capitalize(quantitiesLoadList.get(position).getDESCRIPTION());

                // The description goes to tvRequiredSandQuantity, and the quantity code is kept
                // separately in selectedQuantity.
                tvRequiredSandQuantity.setText(selectedVehicle);

                Log.d("Selected", "selectedQuantityName & selectedQuantityCode ......." + selectedQuantity + " " + selectedVehicle);
                dg.cancel();
            }
        }
    }

    private void onVehicleTypeSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                com.ap.sand.models.responses.vehicles.Detail item = (com.ap.sand.models.responses.vehicles.Detail) ListItemHelper.getItemAndLog(position,"Selected_Position",parent,position);
                // Vehicle type and weight are stored as display and numeric text. No request is
                // sent from this handler.
                selectedVehicleType = capitalize(item.getVehicleType());
                selectedVehicleWeight = String.valueOf(item.getVehicleWeight());

                tvVehicleType.setText(selectedVehicleType);

                ConstituencyRequest request = new ConstituencyRequest();
                request.setEOTPCAPLAT(captureLatitude);
                request.setEOTPCAPLONG(captureLongitude);

                request.setFDISTRICT(selectedDistrictCode);
                request.setFGPWARD(selectedVillageCode);
                request.setFMANDAL(selectedMandalCode);
                request.setFRURALURBAN(selectedROrU);
                request.setFTYPE("1");
                request.setUsername(Preferences.getIns().getUserID());

                Log.d("Selected", "Village Name & Village Code......." + selectedVillageName + " " + selectedVillageName);
                dg.cancel();
            }
        }
    }

    private void onSandQuantitySelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                // This Detail is the sand-quantity response type, not the nearby or bulk Detail
                // used elsewhere in this class.
                com.ap.sand.models.responses.sandquantity.Detail item = (com.ap.sand.models.responses.sandquantity.Detail) ListItemHelper.getItemAndLog(position,"Selected_Position",parent,position);
                selectedSandQuantity = capitalize(item.getVehicleWeightText());
                selectedSandQuantityWeight = String.valueOf(item.getVehicleWeight());

                tvSandQuantity.setText(selectedSandQuantity);

                tvVehicleType.setText("");
                tvNoofTrips.setText("");
                tvOrderQuantity.setText("");

                CommonDropDownInput commonDropDownInput = new CommonDropDownInput();

                commonDropDownInput.setTypeid("105");
                commonDropDownInput.setAppbrover("1.9");
                commonDropDownInput.setActivity("SandBooking");
                CommonDropDownInputGeoSetter.setGeoAddress(commonDropDownInput);

                commonDropDownInput.setRequestip(requestip);
                commonDropDownInput.setHskvalue("");
                commonDropDownInput.setLatitude(latitude);
                DropDownInputPopulator.populateDropDownInput(commonDropDownInput, longitude, "", "mob", "R");
                commonDropDownInput.setMobilemodel("");
                commonDropDownInput.setVersiondate("");
                // The weight is sent as text exactly as produced by String.valueOf on the selected
                // item.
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

                Gson gson = new Gson();
                String data1 = gson.toJson(commonDropDownInput);
                Log.d("data1", data1);

                try {
                    Encrypt(data1, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonDropDownInput clientKeyRequest = new CommonDropDownInput();
                clientKeyRequest.setClientkey(clientKey);

                // Vehicle details are fetched for the newly chosen sand weight, using clientKey as
                // it stands after Encrypt.
                getVehicleDetails(clientKeyRequest);

                ConstituencyRequest request = new ConstituencyRequest();
                request.setEOTPCAPLAT(captureLatitude);
                request.setEOTPCAPLONG(captureLongitude);

                request.setFDISTRICT(selectedDistrictCode);
                request.setFGPWARD(selectedVillageCode);
                request.setFMANDAL(selectedMandalCode);
                request.setFRURALURBAN(selectedROrU);
                request.setFTYPE("1");
                request.setUsername(Preferences.getIns().getUserID());

                Log.d("Selected", "Village Name & Village Code......." + selectedVillageName + " " + selectedVillageName);
                dg.cancel();
            }
        }
    }


    /**
     * Sends the logout request (type id "108"). The request that goes out carries only clientKey,
     * so Encrypt must run on the serialized request before clientKey is read below.
     */
    private void logoutService() {
        if (HFAUtils.isOnline(activityContext)) {
            // Same type id, app version and activity fields that the No button handler sets one by
            // one, here built through the factory.
            MastersRequest mastersRequest = MastersRequestFactory.create("108", "1.9", "SandBooking");
            MastersRequestGeoSetter.setGeoAddress(mastersRequest);
            mastersRequest.setRequestip(requestIp);
            mastersRequest.setHskvalue("");
            mastersRequest.setLatitude(latitude);
            MastersRequestPopulator.populateMastersRequest(mastersRequest, longitude, "", "mob", "W");
            mastersRequest.setMobilemodel("");
            // Only inputs 01 to 03 carry data: user id, role and hsk value. Every other input up
            // to 40 is set explicitly to an empty string.
            mastersRequest.setInput01(Preferences.getIns().getUserID());
            mastersRequest.setInput02(Preferences.getIns().getRole());
            mastersRequest.setInput03(Preferences.getIns().getHskValue());
            mastersRequest.setInput04("");
            mastersRequest.setInput05("");
            mastersRequest.setInput06("");
            MastersRequestInputs07To10Setter.setInputs07To10(mastersRequest, "", "", "", "");
            MastersRequestInputs11To14Setter.setInputs11To14(mastersRequest, "", "", "", "");
            MastersRequestInputs15To18Setter.setInputs15To18(mastersRequest, "", "", "", "");
            MastersRequestInputs19To22Setter.setInputs19To22(mastersRequest, "", "", "", "");
            MastersRequestInputs23To26Setter.setInputs23To26(mastersRequest, "", "", "", "");
            MastersRequestInputs27To30Setter.setInputs27To30(mastersRequest, "", "", "", "");
            MastersRequestInputs31To34Setter.setInputs31To34(mastersRequest, "", "", "", "");
            MastersRequestInputs35To38Setter.setInputs35To38(mastersRequest, "", "", "", "");
            // Sets inputs 39 and 40, then returns the whole request as JSON, which is what gets
            // encrypted.
            String data1 = MastersRequestInputs39To40JsonSerializer.setInputsAndToJson(mastersRequest, "", "", mastersRequest, "data1");

            // Encrypt data before service call
            try {
                // An encryption failure is only printed, and the call still goes out with whatever
                // clientKey holds at that point.
                Encrypt(data1, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            MastersRequest mastersRequest1 = new MastersRequest();
            mastersRequest1.setClientkey(clientKey);
            // The progress dialog is shown before enqueue, and onResponse dismisses it whatever
            // the HTTP status.
            SPSProgressDialog.showProgressDialog(activityContext);
            RestAdapter.createServiceAfterLoginSocket(ApiCall.class).logoutService(mastersRequest1).enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    // A socket timeout ends the session locally instead of showing the retry
                    // message.
                    if (t instanceof SocketTimeoutException) {
                        logout(PrivateProjectsSandOrderActvity.this);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this,R.string.please_retry,activityContext,t,"onFailure() - Response");
                    }


                }

                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        // The body is only decrypted and parsed when its data field is non-empty;
                        // an empty data field ends handling with no message.
                        VersionCheckResponse versionCheckResponse = VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response);
                        String a = versionCheckResponse.getData();
                        if (!TextUtils.isEmpty(a)) {
                            try {
                                // Decryption writes into decryptedData. If it throws, the user is
                                // asked to retry.
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                                HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                                return;
                            }

                            try {
                                // nextValue parses the decrypted text and toString writes it out
                                // again as compact JSON. If parsing fails, formattedResponse keeps
                                // its earlier value.
                                JSONTokener jsonTokener = new JSONTokener(decryptedData);
                                Object jsonValue = jsonTokener.nextValue();
                                formattedResponse = jsonValue.toString();
                                Log.d("Format", formattedResponse);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The decrypted JSON has the same shape as the outer response, so the
                            // same class is reused for it. Codes are compared case-insensitively
                            // as strings.
                            VersionCheckResponse versionCheckResponse1 = new Gson().fromJson(formattedResponse, VersionCheckResponse.class);
                            // Code "100" means the session expired. Stored preferences are cleared
                            // and login opens in a fresh task.
                            if (versionCheckResponse1.getCode().equalsIgnoreCase("100")) {
                                HFAUtils.showToast(activityContext, getResources().getString(R.string.login_session_expired));

                                Preferences.getIns().clear();

                                Intent intent = new Intent(PrivateProjectsSandOrderActvity.this.activityContext, LoginActivity.class);
                                IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else if (versionCheckResponse1.getCode().equalsIgnoreCase("100") && versionCheckResponse1.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                Intent intent = new Intent(activityContext, LoginActivity.class);
                                // set the new task and clear flags
                                IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();

                            } else if (versionCheckResponse1.getCode().equalsIgnoreCase("101") && versionCheckResponse1.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                Intent intent = new Intent(activityContext, LoginActivity.class);
                                IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } else {
                                HFAUtils.showToast(activityContext, versionCheckResponse1.getMessage());

                            }

                        }

                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        logout(PrivateProjectsSandOrderActvity.this);
                    } else {
                        // Other HTTP errors are expected to carry a body shaped like
                        // {"error":{"message":...}}. The message is logged and shown.
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }
            });

        } else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);

        }

    }
    /**
     * Stores the dialog in the private field so that other classes can share the same instance.
     */
    public static Dialog setDialogSlot(PrivateProjectsSandOrderActvity actvity, Dialog dialogSlot) {
        actvity.dialogSlot = dialogSlot;
        return dialogSlot;
    }
    public static List getMandalsList(PrivateProjectsSandOrderActvity actvity) {
        return actvity.mandalsList;
    }
    public static ImageView getImgLocation(com.ap.sand.activities.bulk.private_orders.PrivateProjectsSandOrderActvity actvity) {
        return actvity.imgLocation;
    }
    public static int getSizeOfConstruction(com.ap.sand.activities.bulk.private_orders.PrivateProjectsSandOrderActvity actvity) {
        return actvity.sizeOfConstruction;
    }
    public static List setMandalsList(PrivateProjectsSandOrderActvity actvity, List mandalsList) {
        actvity.mandalsList = mandalsList;
        return mandalsList;
    }
    public static void invokeServicesStartStop(com.ap.sand.activities.bulk.private_orders.PrivateProjectsSandOrderActvity actvity, CommonDropDownInput model) {
        actvity.ServicesStartStop(model);
    }
    public static void invokeGetVillages(PrivateProjectsSandOrderActvity actvity, MastersRequest mastersRequest) {
        actvity.getVillages(mastersRequest);
    }

    public static List getVillagesList(PrivateProjectsSandOrderActvity actvity) {
        return actvity.villagesList;

    }
    public static void invokeRemoveFromCart(com.ap.sand.activities.bulk.private_orders.PrivateProjectsSandOrderActvity actvity, CommonDropDownInput model) {
        actvity.removeFromCart(model);
    }

    /**
     * Shows one nearby stockyard in a dialog. With setCancelable(false), neither the back key nor
     * a touch outside closes it.
     */
    private void opendialogActive(com.ap.sand.models.responses.general.nearby.Detail detail) {
        dialogSlot = new Dialog(activityContext, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialogSlot.setContentView(R.layout.dialog_slot_book);
        dialogSlot.setCancelable(false);
        dialogSlot.show();

        TextView tvName = dialogSlot.findViewById(R.id.tvName);
        TextView tvDistance = dialogSlot.findViewById(R.id.tvDistance);
        TextView tvPrice = dialogSlot.findViewById(R.id.tvSandPrice);
        TextView tv_date = dialogSlot.findViewById(R.id.tvexpectedDateofDelivery);
        TextView tvType = dialogSlot.findViewById(R.id.tvType);
        TextView tvStatus = dialogSlot.findViewById(R.id.tvStatus);
        LinearLayout ll_Active = dialogSlot.findViewById(R.id.llActive);


        // Each label's layout hint serves as its prefix. For example, a hint "Price: " and a price
        // of 500 give "Price: 500". Every one of these views therefore needs a hint in
        // dialog_slot_book, because getHint() is dereferenced.
        tvType.setText(tvType.getHint().toString() + detail.getType());
        tvName.setText(tvName.getHint().toString() + detail.getName());
        tv_date.setText(tv_date.getHint().toString() + detail.getExpDate());
        tvDistance.setText(tvDistance.getHint().toString() + detail.getDistanceInKm());
        tvPrice.setText(tvPrice.getHint().toString() + detail.getPrice());
        tvStatus.setText(tvStatus.getHint().toString() + detail.getReachDistanceStatus());

// A reachable stockyard shows the active layout instead of the status and OK button
        Button btnOk = dialogSlot.findViewById(R.id.btnOk);
        // Any value other than "1" takes the status and OK layout. The value must not be null.
        if (detail.getReachDisplayStatus().equals("1")) {
            tvStatus.setVisibility(View.GONE);
            ll_Active.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
        } else {
            ll_Active.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.VISIBLE);
        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialogSlot(PrivateProjectsSandOrderActvity.this).dismiss();
            }
        });
        Button btnYes = dialogSlot.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes keeps the chosen stockyard's type, name, price, expected date and id on the
                // activity before the route is requested.
                setStockyardtype(PrivateProjectsSandOrderActvity.this, detail.getType());
                setStockyardName(PrivateProjectsSandOrderActvity.this, detail.getName());
                setStockyardPrice(PrivateProjectsSandOrderActvity.this, detail.getPrice());
                setStockyardExpectedDate(PrivateProjectsSandOrderActvity.this, detail.getExpDate());
                setStockyardid(PrivateProjectsSandOrderActvity.this, detail.getStockYardId());
                setLatlngsource(PrivateProjectsSandOrderActvity.this, detail.getStockyardLatLong());
                // The stockyard position must be "lat,lng". For example, "16.5,80.6" gives
                // delLatitude "16.5" and delLongitude "80.6". A value without a comma throws an
                // index error, and non-numeric parts throw NumberFormatException.
                String latlong[] = getLatlngsource(PrivateProjectsSandOrderActvity.this).split(",");
                delLatitude = latlong[0];
                delLongitude = latlong[1];
                // The route origin is the stockyard and the route end is the consumer position
                // stored in preferences.
                setOrigin(PrivateProjectsSandOrderActvity.this,new LatLng(Double.valueOf(delLatitude), Double.valueOf(delLongitude)));
                Log.d("latlng", getLatlngsource(PrivateProjectsSandOrderActvity.this));
                getDestinationAddress(PrivateProjectsSandOrderActvity.this, Double.valueOf(delLatitude), Double.valueOf(delLongitude));
                setDest(PrivateProjectsSandOrderActvity.this,new LatLng(Double.valueOf(Preferences.getIns().getConsumerLatitute()), Double.valueOf(Preferences.getIns().getConsumerLongitude())));
                getSourceAddress(PrivateProjectsSandOrderActvity.this, Double.valueOf(Preferences.getIns().getConsumerLatitute()), Double.valueOf(Preferences.getIns().getConsumerLongitude()));
                // Runs only after origin and dest are both set, since the route request uses them,
                // in driving mode.
                build_retrofit_and_get_response("driving");
            }
        });

        Button btnNo = dialogSlot.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No closes the dialog and reloads nearby stockyards (type id "104") around the
                // consumer's stored position.
                getDialogSlot(PrivateProjectsSandOrderActvity.this).dismiss();
                MastersRequest mastersRequest = new MastersRequest();
                mastersRequest.setTypeid("104");
                mastersRequest.setAppbrover("1.9");
                mastersRequest.setActivity("SandBooking");
                MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                mastersRequest.setRequestip(requestIp);
                mastersRequest.setHskvalue("");
                mastersRequest.setLatitude(latitude);
                MastersRequestPopulator.populateMastersRequest(mastersRequest, longitude, "", "mob", "W");
                mastersRequest.setMobilemodel("");
                // Inputs 01 and 02 carry the consumer's latitude and longitude, and all other
                // inputs are empty strings.
                mastersRequest.setInput01(Preferences.getIns().getConsumerLatitute());
                mastersRequest.setInput02(Preferences.getIns().getConsumerLongitude());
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
                // Encrypt data before service call
                try {
                    // As with logout, only clientKey is sent, so encryption must come before it is
                    // read. A failure is only printed.
                    Encrypt(data1, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MastersRequest mastersRequest1 = new MastersRequest();
                mastersRequest1.setClientkey(clientKey);
                // The request passed on holds nothing but clientKey.
                loadNearBy(PrivateProjectsSandOrderActvity.this, mastersRequest1);
            }
        });
    }
    /**
     * Stores the construction size on the activity and returns it.
     */
    public static int setSizeOfConstruction(com.ap.sand.activities.bulk.private_orders.PrivateProjectsSandOrderActvity actvity, int sizeOfConstruction) {
        actvity.sizeOfConstruction = sizeOfConstruction;
        return sizeOfConstruction;
    }

    public static List setVillagesList(PrivateProjectsSandOrderActvity actvity, List villagesList) {
        actvity.villagesList = villagesList;
        return villagesList;
    }
    public static void invokeShowDialogWithList(PrivateProjectsSandOrderActvity actvity, int typeID) {
        actvity.showDialogWithList(typeID);
    }

    public static String getSelectedVillageCode(PrivateProjectsSandOrderActvity actvity) {
        return actvity.selectedVillageCode;
    }

    public static String getSelectedDistrictCode(PrivateProjectsSandOrderActvity actvity) {
        return actvity.selectedDistrictCode;
    }

    public static String getSelectedMandalCode(PrivateProjectsSandOrderActvity actvity) {
        return actvity.selectedMandalCode;
    }

    public static List getTripsLists(com.ap.sand.activities.bulk.private_orders.PrivateProjectsSandOrderActvity actvity) {

        return actvity.tripsLists;
    }

    public static String getLatlngdest(PrivateProjectsSandOrderActvity actvity) {
        return actvity.latlngdest;
    }
    public static void invokeSubmitProject(com.ap.sand.activities.bulk.private_orders.PrivateProjectsSandOrderActvity actvity, CommonDropDownInput model) {
        actvity.submitProject(model);

    }

    public static List setTripsLists(PrivateProjectsSandOrderActvity actvity, List tripsLists) {
        actvity.tripsLists = tripsLists;
        return actvity.tripsLists;
    }

    public static String setLatlngdest(com.ap.sand.activities.bulk.private_orders.PrivateProjectsSandOrderActvity actvity, String latlngdest) {
        actvity.latlngdest = latlngdest;
        return latlngdest;
    }


    /**
     * Reads the device id into requestIp, or asks for phone state and location permissions first.
     */
    private void readPhoneStatePermission() {
        if (ContextCompat.checkSelfPermission(activityContext, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
            && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(activityContext, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(activityContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            // This code identifies the request when the permission result comes back to the activity.
            ActivityCompat.requestPermissions(activityContext, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);

        } else {
            // The value from getIMEI becomes requestIp, which every request sends as requestip. It
            // is also saved in preferences.
            requestIp = getIMEI(activityContext);
            Preferences.getIns().setIMEI(requestIp);
            Log.d("IMEI_NUMBER", String.valueOf(requestIp));
        }
    }


    /**
     *
     *Show Selection Dialog for District,Mandal,Villages Selection.
     *
     */
    private void showDialogWithList(int dialogType) {
        // Any exception while building the dialog is only printed, and no dialog is shown. For
        // example, a null quantitiesLoadList fails on size() under type 5 and ends here.
        try {
            // Each call replaces dg and lv_data. Only the most recently shown dialog and its list
            // can be reached through these fields.
            dg = new Dialog(activityContext, R.style.RoundedCornerDialog);
            dg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dg.setContentView(R.layout.dialog_with_list);
            TextView tv_header = dg.findViewById(R.id.tv_selecion_header);
            dg.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            activityContext.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            final EditText editText = dg.findViewById(R.id.et_search);

            // The search box starts hidden. Only the mandal, village, vehicle and project lists
            // show it again. A dialogType with no branch still shows the dialog, with no header
            // text and no list adapter.
            editText.setVisibility(View.GONE);
            lv_data = dg.findViewById(R.id.list_selection);
            if (dialogType == 0) {
                tv_header.setText(getResources().getString(R.string.select_district_hint));
                DistrictsAdapter districtsAdapter = new DistrictsAdapter(this);
                districtsAdapter.addAll(districtsList);
                lv_data.setAdapter(districtsAdapter);
                // The OrderItemClickListener index is a separate code from dialogType. Here both are 0,
                // but elsewhere they differ: 1→3, 2→6, 10→2, 7→10, 3→7, 8→1, 5→8, 6→9, 9→5, 99→4.
                // Changing one without the other sends the chosen item to the wrong handler.
                lv_data.setOnItemClickListener(new OrderItemClickListener(this, 0));
                HFAUtils.hideKeyboard(activityContext);
            }

             else if (dialogType == 1) {
                tv_header.setText(getResources().getString(R.string.select_rural_or_urban_hint));
                ArrayList<String> ruralOrUrbanList = new ArrayList<>();
                ruralOrUrbanList.add("Rural");
                ruralOrUrbanList.add("Urban");
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>
                        (activityContext, R.layout.dialog_with_list_item, R.id.tv_list_adapetr,
                                ruralOrUrbanList);
                lv_data.setAdapter(arrayAdapter);
                // Rural/Urban is a fixed list, so the listener gets the row position within these
                // two entries.
                lv_data.setOnItemClickListener(new OrderItemClickListener(this, 3));
            }
            else if (dialogType == 2) {
                tv_header.setText(getResources().getString(R.string.select_mandal_municipality));
                MandalsAdapter mandalsAdapter = new MandalsAdapter(this);
                mandalsAdapter.addAll(mandalsList);
                lv_data.setAdapter(mandalsAdapter);
                lv_data.setOnItemClickListener(new OrderItemClickListener(this, 6));
                editText.setVisibility(View.VISIBLE);
                editText.addTextChangedListener(new TextWatcher() {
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
                HFAUtils.hideKeyboard(activityContext);
            }

            else if (dialogType == 10) {
                tv_header.setText(getResources().getString(R.string.select_district_hint));
                DistrictsAdapter districtsAdapter = new DistrictsAdapter(this);
                districtsAdapter.addAll(districtsListNearBy);
                lv_data.setAdapter(districtsAdapter);
                lv_data.setOnItemClickListener(new OrderItemClickListener(this, 2));
                HFAUtils.hideKeyboard(activityContext);
            }

            else if (dialogType == 7) {
                tv_header.setText(getResources().getString(R.string.select_sand_quantity));
                SandQuantityAdapter sandQuantityAdapter = new SandQuantityAdapter(this);
                sandQuantityAdapter.addAll(sandQuantityList);
                lv_data.setAdapter(sandQuantityAdapter);
                lv_data.setOnItemClickListener(new OrderItemClickListener(this, 10));
                // This field stays hidden, so the filter watcher attached below never receives
                // typed text for the quantity list.
                editText.setVisibility(View.GONE);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        sandQuantityAdapter.filter(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                HFAUtils.hideKeyboard(activityContext);
            }

            else if (dialogType == 3) {
                tv_header.setText(getResources().getString(R.string.select_gp_ward_id_hint));
                VillagesAdapter villagesAdapter = new VillagesAdapter(this);
                villagesAdapter.addAll(villagesList);
                lv_data.setAdapter(villagesAdapter);
                lv_data.setOnItemClickListener(new OrderItemClickListener(this, 7));
                editText.setVisibility(View.VISIBLE);
                editText.addTextChangedListener(new TextWatcher() {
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
                HFAUtils.hideKeyboard(activityContext);
            } else if (dialogType == 8) {
                tv_header.setText(getResources().getString(R.string.select_type_of_work));
                ArrayList<String> typeOfWorkList = new ArrayList<>();
                typeOfWorkList.add("Construction");
                typeOfWorkList.add("Ready Mix Concrete Plant");
                typeOfWorkList.add("Batching Plant");
                typeOfWorkList.add("Fertilizer Industry");
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>
                        (activityContext, R.layout.dialog_with_list_item, R.id.tv_list_adapetr,
                                typeOfWorkList);
                lv_data.setAdapter(arrayAdapter);
                lv_data.setOnItemClickListener(new OrderItemClickListener(this, 1));
            } else if (dialogType == 5) {
                tv_header.setText(getResources().getString(R.string.select_vehicle_type_amp_sand_quantity));
                ArrayList<String> loadTypeList = new ArrayList<>();
                // Each description is capitalized for display only. The listener receives the row
                // position, which matches the index in quantitiesLoadList.
                for (int i = 0; i < quantitiesLoadList.size(); i++) {
                    loadTypeList.add(capitalize(quantitiesLoadList.get(i).getDESCRIPTION()));
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>
                        (activityContext, R.layout.dialog_with_list_item, R.id.tv_list_adapetr,
                                loadTypeList);
                lv_data.setAdapter(arrayAdapter);
                lv_data.setOnItemClickListener(new OrderItemClickListener(this, 8));
                HFAUtils.hideKeyboard(activityContext);
            } else if (dialogType == 6) {
                tv_header.setText(getResources().getString(R.string.select_vehicle_type));
                VehicleAdapter vehicleAdapter = new VehicleAdapter(this);
                vehicleAdapter.addAll(vehiclesList);
                lv_data.setAdapter(vehicleAdapter);
                lv_data.setOnItemClickListener(new OrderItemClickListener(this, 9));
                editText.setVisibility(View.VISIBLE);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        vehicleAdapter.filter(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                HFAUtils.hideKeyboard(activityContext);
            } else if (dialogType == 9) {
                tv_header.setText(getResources().getString(R.string.select_project));
                ProjectsAdapter projectsAdapter = new ProjectsAdapter(this);
                projectsAdapter.addAll(ProjectsList);
                lv_data.setAdapter(projectsAdapter);
                lv_data.setOnItemClickListener(new OrderItemClickListener(this, 5));
                editText.setVisibility(View.VISIBLE);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        projectsAdapter.filter(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                HFAUtils.hideKeyboard(activityContext);
            } else if (dialogType == 99) {
                tv_header.setText(getResources().getString(R.string.select_no_of_trips));
                TripsAdapter tripsAdapter = new TripsAdapter(this);
                tripsAdapter.addAll(tripsLists);
                lv_data.setAdapter(tripsAdapter);
                lv_data.setOnItemClickListener(new OrderItemClickListener(this, 4));
                HFAUtils.hideKeyboard(activityContext);
            }

            dg.setCancelable(true);
            dg.show();
        } catch (Exception e) {
            System.out.println("Exception.........."+e);
        }

    }

    private void removeFromCart(CommonDropDownInput commonDropDownInput) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            RestAdapter.createServiceAfterLogin(ApiCall.class).getOrderedDetails(commonDropDownInput).
                    enqueue(new Callback<OrderedDetailsResponse>() {
                        @Override
                        public void onResponse(Call<OrderedDetailsResponse> call, Response<OrderedDetailsResponse> response) {
                            SPSProgressDialog.dismissProgressDialog();
                            if (response.isSuccessful()) {
                                try {
                                    Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                                    return;
                                }
                                try {
                                    // This reads the decryptedData field, not a value returned by
                                    // Decrypt. The Decrypt call above must run first. If it
                                    // throws, the user is asked to retry.
                                    formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                                    Log.d("Format", formattedResponse);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The response is parsed from the formattedResponse field, which
                                // sendOtp also writes. Callbacks share these fields rather than
                                // holding their own copy.
                                OrderedDetailsResponse commonResponse = new Gson().fromJson(formattedResponse, OrderedDetailsResponse.class);
                                // Only code "100" counts as success. Any other code, including an
                                // empty one, shows the server message.
                                if (!TextUtils.isEmpty(commonResponse.getCode()) && commonResponse.getCode().equalsIgnoreCase("100")) {
                                    // This local request hides the method parameter inside this
                                    // block. The onFailure retry below still uses the parameter.
                                    CommonDropDownInput commonDropDownInput = CommonDropDownInputFactory.create("127",
                                            "1.9",
                                            "SandBooking");
                                    CommonDropDownInputGeoSetter.setGeoAddress(commonDropDownInput);
                                    commonDropDownInput.setRequestip(requestIp);
                                    commonDropDownInput.setHskvalue("");
                                    commonDropDownInput.setLatitude(latitude);
                                    DropDownInputPopulator.populateDropDownInput(commonDropDownInput, longitude, "", "mob", "R");
                                    commonDropDownInput.setMobilemodel("");
                                    // Input01 carries the user ID. Every other input slot is sent
                                    // as an empty string.
                                    commonDropDownInput.setInput01(Preferences.getIns().getUserID());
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
                                    Gson commonRequestGson = new Gson();
                                    String commonDropDownRequest = commonRequestGson.toJson(commonDropDownInput);
                                    Log.d("data1", commonDropDownRequest);
                                    try {
                                        // Encrypt runs before inputRemove is built. inputRemove
                                        // carries only the current clientKey value and no other
                                        // field.
                                        Encrypt(commonDropDownRequest, Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    CommonDropDownInput inputRemove = new CommonDropDownInput();
                                    inputRemove.setClientkey(clientKey);
                                    dispatchGetOrderedDetails(PrivateProjectsSandOrderActvity.this, inputRemove);

                                } else {
                                    HFAUtils.showToast(activityContext, commonResponse.getMessage());
                                }
                            } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                logout(PrivateProjectsSandOrderActvity.this);
                            } else {
                                try {
                                    // The error body is read as {"error":{"message":...}}. Any
                                    // other shape, or a missing body, is only logged.
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(activityContext, jsonObject.getJSONObject("error").getString("message"));
                                } catch (Exception ignored) {
                                    Log.d("Server_Error_Exception", ignored.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<OrderedDetailsResponse> call, Throwable e) {
                            // A timeout hands the same request to invokeRemoveFromCart. Any other
                            // failure goes to ActivityErrorHandler with the retry message.
                            if (e instanceof SocketTimeoutException) {

                                invokeRemoveFromCart(PrivateProjectsSandOrderActvity.this, commonDropDownInput);
                            } else {
                                ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, e, "onFailure() - Response");
                            }
                        }
                    });


        } else {
            // With no connection, no request is made and only a toast is shown.
            ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.please_check_internet_connection, activityContext);
        }

    }

    /**
     * Static accessors let other classes in the package read this field and call the private
     * methods on a given instance.
     */
    public static String getLatlngsource(PrivateProjectsSandOrderActvity activity) {
        return activity.latlngsource;
    }

    public static String setLatlngsource(PrivateProjectsSandOrderActvity activity, String latlngsource) {
        activity.latlngsource = latlngsource;
        return latlngsource;
    }

    public static LatLng setOrigin(PrivateProjectsSandOrderActvity activity, LatLng origin) {
        activity.origin = origin;
        return origin;
    }

    public static LatLng setDest(PrivateProjectsSandOrderActvity activity, LatLng dest) {
        activity.dest = dest;
        return dest;
    }

    public static String getDestinationAddress(PrivateProjectsSandOrderActvity activity, double latitude, double longitude) {
        return activity.getCompleteAddressStringDestination(latitude, longitude);
    }

    public static String getSourceAddress(PrivateProjectsSandOrderActvity activity, double latitude, double longitude) {
        return activity.getCompleteAddressStringSource(latitude, longitude);
    }

    public static void invokeGetNooFTrips(PrivateProjectsSandOrderActvity activity, MastersRequest request) {
        activity.getNooFTrips(request);
    }

    public static void invokeSubmitGeoAddressDetailsAddToCart(PrivateProjectsSandOrderActvity activity, MastersRequest request) {
        activity.SubmitGeoAddressDetailsAddToCart(request);
    }

    private void sendOtp(MobileRequest MobileRequest) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            // Uses createService, not the createServiceAfterLogin used by removeFromCart.
            RestAdapter.createService(ApiCall.class).sendOtp(MobileRequest).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                            return;
                        }

                        try {
                            formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                            Log.d("Format", formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        CommonResponse commonResponse = new Gson().fromJson(formattedResponse,CommonResponse.class);
                        // On code "100" the server's dbreferenceid and internalreference are
                        // stored on this activity. OTP entry is shown, and resend stays disabled
                        // until the countdown ends.
                        if (!TextUtils.isEmpty(commonResponse.getCode()) && commonResponse.getCode().equalsIgnoreCase("100")) {
                            setDbreferenceid(PrivateProjectsSandOrderActvity.this, commonResponse.getDbreferenceid());
                            setInternalRefer(PrivateProjectsSandOrderActvity.this, commonResponse.getInternalreference());

                            ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.otp_sent_successfully, activityContext);
                            HFAUtils.showToast(activityContext, commonResponse.getMessage());
                            btnSendOtp.setVisibility(View.GONE);
                            llOtp.setVisibility(View.VISIBLE);
                            btnResendOtp.setEnabled(false);
                            btnResendOtp.setTextColor(getResources().getColor(R.color.grey_primary));
                            btnResendOtp.setBackgroundColor(getResources().getColor(R.color.view_background));
                            mTextField.setVisibility(View.VISIBLE);
                            // Counts 60 s in 1 s steps. Seconds are not zero-padded: 59999 ms
                            // shows "00:59", and 9000 ms shows "00:9". The started timer is handed
                            // to setYourCountDownTimer.
                            setYourCountDownTimer(PrivateProjectsSandOrderActvity.this, new CountDownTimer(60000L, 1000L) {

                                public void onTick(long millisUntilFinished) {
                                    mTextField.setText("00:" + millisUntilFinished / 1000);
                                }

                                // Restores the resend button's enabled state and colours that were
                                // greyed out when the OTP was sent.
                                public void onFinish() {
                                    mTextField.setVisibility(View.GONE);
                                    btnResendOtp.setEnabled(true);
                                    btnResendOtp.setEnabled(true);
                                    btnResendOtp.setBackgroundColor(getResources().getColor(R.color.white));
                                    btnResendOtp.setTextColor(getResources().getColor(R.color.colorPrimary));
                                }
                            }.start());
                        } else if (!TextUtils.isEmpty(commonResponse.getCode()) && commonResponse.getCode().equalsIgnoreCase("101")) {
                            HFAUtils.showToast(activityContext, commonResponse.getMessage());
                            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.mobile_no_registered),
                                    Snackbar.LENGTH_SHORT).show();
                        } else {
                            HFAUtils.showToast(activityContext, commonResponse.getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        logout(PrivateProjectsSandOrderActvity.this);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception ignored) {
                            Log.d("Server_Error_Exception", ignored.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable e) {
                    // A timeout hands the same MobileRequest to sendOtpRequest. Other failures go
                    // to ActivityErrorHandler.
                    if (e instanceof SocketTimeoutException) {

                        sendOtpRequest(PrivateProjectsSandOrderActvity.this, MobileRequest);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, e, "onFailure() - Response");
                    }
                }
            });
        } else {
            ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.please_check_internet_connection, activityContext);
        }
    }


    private void showLocationNotFoundDialog() {
        try {
            locationNotFoundDialog.setContentView(R.layout.dialog_location_not_found);
            locationNotFoundDialog.setCancelable(false);
            TextView alertView = (TextView) locationNotFoundDialog.findViewById(R.id.tv_Alert);
            getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            Button bt_Ok = (Button) locationNotFoundDialog.findViewById(R.id.btnOk);
            bt_Ok.setText(getResources().getString(R.string.dialog_ok));
            locationNotFoundDialog.show();
            bt_Ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

                }
            });
        } catch (Exception e) {

            System.out.println("Exception.........." + e);
        }
    }

    private void showServiceDialog() {
        try {
            locationNotFoundDialog.setContentView(R.layout.dialog_servicestartstop_full);
            locationNotFoundDialog.setCancelable(false);
            tv_Alert = (TextView) locationNotFoundDialog.findViewById(R.id.tv_Alert);
            imgLocation = (ImageView) locationNotFoundDialog.findViewById(R.id.imgLocation);
            Button bt_Ok = (Button) locationNotFoundDialog.findViewById(R.id.btnOk);
            bt_Ok.setText(getResources().getString(R.string.dialog_ok));
            locationNotFoundDialog.show();

            bt_Ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(activityContext, BCDashboardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();


                }
            });
        } catch (Exception e) {

            System.out.println("Exception.........." + e);
        }
    }



    private void submitProject(CommonDropDownInput input) {

        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            RestAdapter.createServiceAfterLogin(ApiCall.class).submitProjects(input)
                    .enqueue(new Callback<ProjectSubmitResponse>() {
                        @Override
                        public void onResponse(Call<ProjectSubmitResponse> call, Response<ProjectSubmitResponse> response) {

                            SPSProgressDialog.dismissProgressDialog();
                            if (response.isSuccessful()) {
                                try {
                                    PrivateProjectsSandOrderActvity.this.Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                                    return;
                                }

                                try {
                                    formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                                    Log.d("Format", formattedResponse);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                ProjectSubmitResponse projectSubmitResponse = new Gson().fromJson(formattedResponse, ProjectSubmitResponse.class);
                                if (!TextUtils.isEmpty(projectSubmitResponse.getCode()) && projectSubmitResponse.getCode().equalsIgnoreCase("100")) {
                                    HFAUtils.showToast(activityContext, projectSubmitResponse.getDetails().get(0).getStatusText());
                                    dialog.dismiss();

                                } else{
                                    HFAUtils.showToast(activityContext, projectSubmitResponse.getDetails().get(0).getStatusText());
                                    HFAUtils.showToast(activityContext, projectSubmitResponse.getMessage());
                                }
                            } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                logout(PrivateProjectsSandOrderActvity.this);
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
                        public void onFailure(Call<ProjectSubmitResponse> call, Throwable t) {
                            if (t instanceof java.net.SocketTimeoutException) {
                                invokeSubmitProject(PrivateProjectsSandOrderActvity.this, input);
                            } else {
                                ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                            }
                        }
                    });
        } else
            ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.please_check_internet_connection, activityContext);

    }


    private void  validateOtp(OtpVerifyRequest signInRequest) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(PrivateProjectsSandOrderActvity.this);
            RestAdapter.createService(ApiCall.class).verifyOtp(signInRequest)
                    .enqueue(new Callback<CommonResponse>() {
                        @Override
                        public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                            SPSProgressDialog.dismissProgressDialog();
                            if (response.isSuccessful()) {
                                Log.d("onResponse() - Response", response.body().toString());
                                try {
                                    PrivateProjectsSandOrderActvity.this.Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    HFAUtils.showToast(activityContext, activityContext.getString(R.string.please_retry));
                                    return;
                                }

                                try {
                                    formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                                    Log.d("Format", formattedResponse);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }



                                CommonResponse commonResponse = new Gson().fromJson(formattedResponse, CommonResponse.class);
                                if (!TextUtils.isEmpty(commonResponse.getCode()) && commonResponse.getCode().equalsIgnoreCase("100")) {
                                    Preferences.getIns().setRegisteredMobile(etUserMobile.getText().toString());
                                    cvMobile.setVisibility(View.GONE);
                                    llValidate.setVisibility(View.GONE);
                                    cvUserMobile.setVisibility(View.GONE);
                                    llOtp.setVisibility(View.GONE);
                                    llDeliveryDetails.setVisibility(View.VISIBLE);

                                } else{
                                    HFAUtils.showToast(activityContext, commonResponse.getMessage());
                                }
                            } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                logout(PrivateProjectsSandOrderActvity.this);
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
                            if (t instanceof java.net.SocketTimeoutException) {
                                validateOtpRequest(PrivateProjectsSandOrderActvity.this, signInRequest);
                            } else {
                                ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                            }
                        }
                    });
        } else
            ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.please_check_internet_connection, activityContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == DELIVERY_LOCATION_REQUEST_CODE) {

            GeoAddressSaveRequest geoResult =
                    (GeoAddressSaveRequest) data.getParcelableExtra("result");
            addressTextView.setText(geoResult.getPGEOADDRESS());
            captureLatitude = geoResult.getPCAPLAT() ;
            captureLongitude = geoResult.getPCAPLONG() ;
            origin =  new LatLng(Double.valueOf(captureLatitude), Double.valueOf(captureLongitude));

            Log.d("CONSUMER_LATITUDE",  captureLatitude);
            Log.d("CONSUMER_LONGITUDE", captureLongitude );

        } else if (resultCode == RESULT_OK && requestCode == SELECT_PDF_FILE) {

            Uri uri = data.getData();
            if (uri == null) {
                Toast.makeText(activityContext,"Cannot upload file to server",Toast.LENGTH_SHORT).show();
                return;
            }

            // Get the absolute path from the Uri
            String path = FilePath.getPath(activityContext, uri);

            if (path == null || path.equals("")) {
                Toast.makeText(activityContext,"Cannot upload file to server",Toast.LENGTH_SHORT).show();
                return;
            }

            filePathOne = path ;
            File imageRawFile = new File(filePathOne);
            long fileLength = imageRawFile.length();
            fileLength = fileLength/1024;
            String fileKBSize = String.valueOf(fileLength);

            fileNameOne = new File(path).getName();
            tvWorkOrderDocument.setText(fileNameOne);
            workOrderDocument = encodeFileToBase64Binary(imageRawFile) ;

            Log.d("WORK_ORDER_DOCUMENT", workOrderDocument);
            Log.d("WORK_ORDER_SIZE", fileKBSize);


        }
        else if (resultCode == RESULT_OK && requestCode == SELECT_REVISED_BUD_PDF_FILE) {

            Uri uri = data.getData();
            if (uri == null) {
                Toast.makeText(activityContext,"Cannot upload file to server",Toast.LENGTH_SHORT).show();
                return;
            }

            // Get the absolute path from the Uri
            String path = FilePath.getPath(activityContext, uri);

            if (path == null || path.equals("")) {
                Toast.makeText(activityContext,"Cannot upload file to server",Toast.LENGTH_SHORT).show();
                return;
            }

            filePathTwo = path ;
            File imageRawFile = new File(filePathTwo);
            long fileLength = imageRawFile.length();
            fileLength = fileLength/1024;
            String fileKBSize = String.valueOf(fileLength);

            fileNameTwo = new File(path).getName();
            tvSupportDocument.setText(fileNameTwo);
            supportDocument = encodeFileToBase64Binary(imageRawFile) ;
            Log.d("SUPPORT_DOCUMENT", supportDocument);
            Log.d("SUPPORT_DOCUMENT_SIZE", fileKBSize);
        }

    }

    public String Decrypt(String text, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = new byte[16];
        byte[] keys= key.getBytes("UTF-8");
        int length = keys.length;
        if (length > iv.length) {
            length = iv.length;
        }
        SecretKeySpec keySpec = KeyBytesCopierFactory.copyAndCreateKey(keys, 0, iv, 0, length, iv, "AES");
        int bufferLength = CipherIvInitAndMeasure.initCipherWithIv(iv, cipher, Cipher.DECRYPT_MODE, keySpec, text);
        byte[] decryptedVal = new byte[bufferLength];
        try {
            decryptedVal = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
        }catch (Exception e){
            Log.d("Erron in Decryption",e.toString());
            throw new IllegalStateException(e);
        }
        decryptedData = new String(decryptedVal, "UTF-8");
        return BytesDecoderLogger.decodeAndLog(decryptedVal, "UTF-8", "Hash", decryptedVal, "UTF-8");
    }


    public String Encrypt(String text, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = new byte[16];
        byte[] keys= key.getBytes("UTF-8");
        int length = keys.length;
        if (length > iv.length) {
            length = iv.length;
        }
        SecretKeySpec keySpec = KeyBytesCopierFactory.copyAndCreateKey(keys, 0, iv, 0, length, iv, "AES");
        CipherInitializer.initCipher(iv, cipher, Cipher.ENCRYPT_MODE, keySpec);
        byte[] EncryptedValue = cipher.doFinal(text.getBytes("UTF-8"));

        clientKey = Base64.encodeToString(EncryptedValue, Base64.DEFAULT);
        Log.d("Hash",clientKey);
        return clientKey;
    }


    public String getBase64Image(String filePath) {
        Bitmap bitmap = null;

        File imgFile = new File(filePath);
        if (imgFile.exists() && imgFile.length() > 0) {

            try (FileInputStream inputStream = new FileInputStream(imgFile.getAbsolutePath())) {
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }


            if (bitmap == null) {
                Toast.makeText(activityContext,"File is Empty",Toast.LENGTH_SHORT).show();
            } else {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();

                String encodedImageString = Base64.encodeToString(byteArray, Base64.DEFAULT);
                Log.d("BASE64", encodedImageString);

                return encodedImageString;
            }
        }

        return "";
    }


    @SuppressLint("HardwareIds")
    public String getIMEI(Context context) {
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        String deviceID;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deviceID = Settings.Secure.getString(activityContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                deviceID = "";
            } else {
                deviceID = telephonyManager.getDeviceId();
            }
        }
        return deviceID;
    }

    public String getUrl(String type, String suffix) {
        StringBuilder stringBuilder = new StringBuilder(type);
        stringBuilder.append(suffix);
        Log.d("URL", "Generated url : " + stringBuilder.toString());
        return stringBuilder.toString();
    }

    // Handles the screen's buttons and cards: validates the input, builds the matching request and sends it.
    @OnClick({2131361934, 2131362357, 2131362066, 2131361936, 2131361944, 2131361920, 2131362118, 2131362123,
            2131362037, 2131362098, 2131362107, 2131362058, 2131362103, 2131362078, 2131362084, 2131362059, 2131362038,
            2131362099, 2131362102, 2131362117, 2131362070, 2131362126, 2131362114, 2131361938, 2131361988})
    public void onClick(View view) {
        // Most branches follow one pattern: fill a request, turn it into JSON with Gson, pass that
        // JSON and the stored hsk value to Encrypt, then send a new request whose only field is
        // clientKey. The new request is built after Encrypt returns, so it carries whatever
        // clientKey holds at that point, and that order has to stay. If Encrypt throws, the
        // exception is only printed and the request still goes out with the clientKey left from
        // before.
        switch (view.getId()) {
            case R.id.btnSendOtp:
                // -1 means no button in rgRegister is checked. No OTP is requested until a
                // registration type is picked.
                if (rgRegister.getCheckedRadioButtonId() == -1) {
                    Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.pleasevalidateyourmobilenumber), Snackbar.LENGTH_SHORT).show();
                    return;
                } else if (selectedRegistrationType.equalsIgnoreCase(getResources().getString(R.string.yes))) {
                    if (EditTextIsEmptyChecker.isEmpty(etUserMobile)) {
                        Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.enter_mobile_number), Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                    String userMobile = etUserMobile.getText().toString();
                    // The number is stored before isMobileValid runs, so an invalid number still
                    // replaces the stored one. Verify falls back to this stored value when
                    // etDelMobile is empty.
                    Preferences.getIns().setUserMobile(userMobile);
                    // When isMobileValid returns false, nothing is sent and no message is shown
                    // here.
                    if (isMobileValid(userMobile)) {

                        MobileRequest mobileRequest = new MobileRequest();
                        // Type "104" goes with the user's own number; the alternate-number branch
                        // uses "1041".
                        mobileRequest.setTypeid("104");
                        mobileRequest.setAppbrover("1.9");
                        mobileRequest.setActivity("SandBookingRegistration");
                        mobileRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                        // OTP requests take requestip from the IMEI stored in Preferences, while
                        // the dropdown and masters requests use the requestIp field.
                        mobileRequest.setRequestip(Preferences.getIns().getIMEI());
                        mobileRequest.setHskvalue("");
                        mobileRequest.setLatitude(Preferences.getIns().getLatitute());
                        mobileRequest.setLongitude(Preferences.getIns().getLongitude());
                        mobileRequest.setVersiondate("");
                        mobileRequest.setSource("mob");
                        mobileRequest.setCluster("W");
                        mobileRequest.setUsername(etUserMobile.getText().toString());
                        mobileRequest.setMobilemodel("");
                        // "New" marks a first send. Resend puts "Resend" here and also fills
                        // Input13 and Input14 with the two references.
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
                        String data = new Gson().toJson(mobileRequest);
                        Log.d("data1", data);
                        try {
                            Encrypt(data, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Built only after Encrypt has run, so any value Encrypt leaves in
                        // clientKey is the one sent.
                        MobileRequest otprequest = new MobileRequest();
                        otprequest.setClientkey(clientKey);

                        sendOtp(otprequest);
                    }
                } else {
                    if (EditTextIsEmptyChecker.isEmpty(etDelMobile)) {
                        Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.enter_alternate_mobile_number), Snackbar.LENGTH_SHORT).show();
                        return;
                    } else {
                        // The alternate number must differ from etUserMobile. Equal text stops
                        // here, before any request is built.
                        if (etUserMobile.getText().toString().equalsIgnoreCase(etDelMobile.getText().toString())) {
                            ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.mobilenumbershouldnotbesame, activityContext);

                            return;
                        }
                        if (isMobileValid(etDelMobile.getText().toString())) {

                            MobileRequest mobileRequest = new MobileRequest();
                            // "1041" is the alternate-number type and goes with etDelMobile in
                            // Username and Input05.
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
                            mobileRequest.setInput07("1707163256564904625");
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
                            String data = new Gson().toJson(mobileRequest);
                            Log.d("data1", data);
                            try {
                                Encrypt(data, Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            MobileRequest otprequest = new MobileRequest();
                            otprequest.setClientkey(clientKey);

                            sendOtp(otprequest);
                        }
                    }
                }


                break;

            case R.id.btnResendOtp:


                // This is the same choice as in send: "yes" resends to etUserMobile and anything
                // else to etDelMobile. Resend does no empty or validity check on the number.
                if (selectedRegistrationType.equalsIgnoreCase(getResources().getString(R.string.yes))) {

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
                    // internalRefer and dbreferenceid have no initial value, so they stay null
                    // until set. Gson leaves null fields out of the JSON by default.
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
                    String data = new Gson().toJson(mobileRequest);
                    Log.d("data1", data);
                    try {
                        Encrypt(data, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // As in send, the outgoing request is built after Encrypt and carries only
                    // clientKey.
                    MobileRequest otprequest = new MobileRequest();
                    otprequest.setClientkey(clientKey);

                    sendOtp(otprequest);
                } else {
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
                    String data = new Gson().toJson(mobileRequest);
                    Log.d("data1", data);
                    try {
                        Encrypt(data, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    MobileRequest otprequest = new MobileRequest();
                    otprequest.setClientkey(clientKey);

                    sendOtp(otprequest);
                }
                break;

            case R.id.btnCnfmAddress:
                // Fields are checked in screen order and the first empty one stops the handler,
                // using its hint as the message. confirmAddress runs only after every check
                // passes.
                if (TextViewEmptyChecker.isEmpty(tvTypeOfProject)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvTypeOfProject.getHint().toString());
                    return;
                }
                if (TextViewEmptyChecker.isEmpty(tvSandQuantity)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvSandQuantity.getHint().toString());
                    return;
                }
                if (TextViewEmptyChecker.isEmpty(tvVehicleType)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvVehicleType.getHint().toString());
                    return;
                }
                if (TextViewEmptyChecker.isEmpty(tvNoofTrips)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvNoofTrips.getHint().toString());
                    return;
                }
                if (TextViewEmptyChecker.isEmpty(tvLoadDistrict)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvLoadDistrict.getHint().toString());
                    return;
                }
                if (TextViewEmptyChecker.isEmpty(tvLoadRuralOrUrban)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvLoadRuralOrUrban.getHint().toString());
                    return;
                }
                if (TextViewEmptyChecker.isEmpty(tvLoadMandal)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvLoadMandal.getHint().toString());
                    return;
                }
                if (TextViewEmptyChecker.isEmpty(tvLoadGpOrWard)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvLoadGpOrWard.getHint().toString());
                    return;
                }
                if (EditTextEmptyChecker.isEmpty(etDelLandMark)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, etDelLandMark.getHint().toString());
                    return;
                }
                if (EditTextEmptyChecker.isEmpty(etDelPincode)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, etDelPincode.getHint().toString());
                    return;
                }
                // Only a length below 6 is rejected, so "52000" fails and "520001" passes. The
                // characters themselves are not checked here.
                if (EditTextLengthReader.getTextLength(etDelPincode) < 6) {
                    ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.enter_valid_pincode, PrivateProjectsSandOrderActvity.this);
                    return;
                }
                if (EditTextEmptyChecker.isEmpty(etAddress)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, etAddress.getHint().toString());
                    return;
                }
                if (TextViewEmptyChecker.isEmpty(tvSubmittedGeoAddress)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvSubmittedGeoAddress.getHint().toString());
                    return;
                }

                confirmAddress();

                break;

            case R.id.cvAvailableQuotaNearByExtra:

                // While nearByListNewExtra holds entries, it is shown directly and no request is
                // made. Once filled, this list is not refreshed from here.
                if (nearByListNewExtra.size() > 0) {
                    nearByAdapterExtra = new NearByAdapterBulkExtra(PrivateProjectsSandOrderActvity.this, nearByListNewExtra);
                    nearByRecyclerViewExtra.setAdapter(nearByAdapterExtra);
                } else {
                    // Type "121" sends the capture coordinates, selectedDistrictCodeNearBy in
                    // Input04 and the ids already present in nearByList in Input05.
                    String type = "121";
                    String appBrowser = "1.9";

                    StringBuilder stringBuilder = new StringBuilder();

                    // comma separated ids of the stock yards already listed
                    String comma = "";
                    // Yards with ids 12, 7 and 30 give "12,7,30". An empty nearByList gives an
                    // empty string.
                    for (int i = 0; i < nearByList.size(); i++) {
                        stringBuilder.append(comma);
                        stringBuilder.append(nearByList.get(i).getStockYardId());
                        comma = ",";
                    }


                    MastersRequest input = MastersRequestFactory.create(type, appBrowser, "SandBooking");
                    MastersRequestGeoSetter.setGeoAddress(input);
                    input.setRequestip(requestIp);
                    input.setHskvalue("");
                    input.setLatitude(latitude);
                    MastersRequestPopulator.populateMastersRequest(input, longitude, "", "mob", "W");
                    input.setMobilemodel("");
                    input.setInput01(captureLatitude);
                    input.setInput02(captureLongitude);
                    input.setInput03("");
                    input.setInput04(selectedDistrictCodeNearBy);
                    input.setInput05(stringBuilder.toString());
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
                    String data = new Gson().toJson(input);
                    Log.d("data1", data);
                    try {
                        Encrypt(data, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MastersRequest request = new MastersRequest();
                    request.setClientkey(clientKey);

                    getNearByExtra(request);
                }
                break;

            case R.id.cvQuotaReachedNearByExtra:

                // This sends the same request as the available-quota card above. Only the cached
                // list checked first differs, and both cards call getNearByExtra.
                if (nearByListNewInactiveExtra.size() > 0) {
                    nearByAdapterExtra = new NearByAdapterBulkExtra(PrivateProjectsSandOrderActvity.this, nearByListNewInactiveExtra);
                    nearByRecyclerViewExtra.setAdapter(nearByAdapterExtra);
                } else {
                    String type = "121";
                    String appBrowser = "1.9";

                    StringBuilder stringBuilder = new StringBuilder();

                    // comma separated ids of the stock yards already listed
                    String comma = "";
                    for (int i = 0; i < nearByList.size(); i++) {
                        stringBuilder.append(comma);
                        stringBuilder.append(nearByList.get(i).getStockYardId());
                        comma = ",";
                    }


                    MastersRequest input = MastersRequestFactory.create(type, appBrowser, "SandBooking");
                    MastersRequestGeoSetter.setGeoAddress(input);
                    input.setRequestip(requestIp);
                    input.setHskvalue("");
                    input.setLatitude(latitude);
                    MastersRequestPopulator.populateMastersRequest(input, longitude, "", "mob", "W");
                    input.setMobilemodel("");
                    input.setInput01(captureLatitude);
                    input.setInput02(captureLongitude);
                    input.setInput03("");
                    input.setInput04(selectedDistrictCodeNearBy);
                    input.setInput05(stringBuilder.toString());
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
                    String data = new Gson().toJson(input);
                    Log.d("data1", data);
                    try {
                        Encrypt(data, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MastersRequest request = new MastersRequest();
                    request.setClientkey(clientKey);

                    getNearByExtra(request);
                }
                break;

            case R.id.cvAvailableQuota:
                // nearByListNew works as a cache. While it has entries the adapter is rebuilt from
                // it, and the server is asked only while it is empty.
                if (nearByListNew.size() > 0) {
                    nearByAdapter = new NearByAdapterBulk(PrivateProjectsSandOrderActvity.this, nearByListNew);
                    nearByRecyclerView.setAdapter(nearByAdapter);
                } else {
                    String type = "104";
                    String appBrowser = "1.9";


                    MastersRequest input = MastersRequestFactory.create(type, appBrowser, "SandBooking");
                    MastersRequestGeoSetter.setGeoAddress(input);
                    input.setRequestip(requestIp);
                    input.setHskvalue("");
                    input.setLatitude(latitude);
                    MastersRequestPopulator.populateMastersRequest(input, longitude, "", "mob", "W");
                    input.setMobilemodel("");
                    // This request uses the consumer coordinates from Preferences, not
                    // captureLatitude and captureLongitude as the "121" requests do.
                    input.setInput01(Preferences.getIns().getConsumerLatitute());
                    input.setInput02(Preferences.getIns().getConsumerLongitude());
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
                    String data = new Gson().toJson(input);
                    Log.d("data1", data);
                    try {
                        Encrypt(data, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MastersRequest request = new MastersRequest();
                    request.setClientkey(clientKey);

                    getNearBy(request);
                }

                break;

            case R.id.cvQuotaReached:

                // This is the quota-reached counterpart of the card above. It sends the same "104"
                // request, but the cache checked first is nearByListNewInactive.
                if (nearByListNewInactive.size() > 0) {
                    nearByAdapter = new NearByAdapterBulk(PrivateProjectsSandOrderActvity.this, nearByListNewInactive);
                    nearByRecyclerView.setAdapter(nearByAdapter);
                } else {
                    String type = "104";
                    String appBrowser = "1.9";


                    MastersRequest input = MastersRequestFactory.create(type, appBrowser, "SandBooking");
                    MastersRequestGeoSetter.setGeoAddress(input);
                    input.setRequestip(requestIp);
                    input.setHskvalue("");
                    input.setLatitude(latitude);
                    MastersRequestPopulator.populateMastersRequest(input, longitude, "", "mob", "W");
                    input.setMobilemodel("");
                    input.setInput01(Preferences.getIns().getConsumerLatitute());
                    input.setInput02(Preferences.getIns().getConsumerLongitude());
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
                    String data = new Gson().toJson(input);
                    Log.d("data1", data);
                    try {
                        Encrypt(data, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MastersRequest request = new MastersRequest();
                    request.setClientkey(clientKey);

                    getNearBy(request);
                }

                break;

            case R.id.cvDistrictNearBy:


                // Type "500" sets no input values.
                String type7 = "500";
                String appBrowser7 = "1.9";


                CommonDropDownInput input7 = CommonDropDownInputFactory.create(type7, appBrowser7, "SandBooking");
                CommonDropDownInputGeoSetter.setGeoAddress(input7);
                input7.setRequestip(requestIp);
                input7.setHskvalue("");
                input7.setLatitude(latitude);
                DropDownInputPopulator.populateDropDownInput(input7, longitude, "", "mob", "R");
                input7.setMobilemodel("");
                input7.setInput01("");
                input7.setInput02("");
                input7.setInput03("");
                input7.setInput04("");
                input7.setInput05("");
                input7.setInput06("");
                input7.setInput07("");
                input7.setInput08("");
                input7.setInput09("");
                input7.setInput10("");
                input7.setInput11("");
                input7.setInput12("");
                input7.setInput13("");
                input7.setInput14("");
                input7.setInput15("");
                input7.setInput16("");
                input7.setInput17("");
                input7.setInput18("");
                input7.setInput19("");
                input7.setInput20("");
                input7.setInput21("");
                input7.setInput22("");
                input7.setInput23("");
                input7.setInput24("");
                input7.setInput25("");
                input7.setInput26("");
                input7.setInput27("");
                input7.setInput28("");
                input7.setInput29("");
                input7.setInput30("");
                input7.setInput31("");
                input7.setInput32("");
                input7.setInput33("");
                input7.setInput34("");
                input7.setInput35("");
                input7.setInput36("");
                input7.setInput37("");
                input7.setInput38("");
                input7.setInput39("");
                input7.setInput40("");
                String data7 = new Gson().toJson(input7);
                Log.d("data1", data7);
                try {
                    Encrypt(data7, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonDropDownInput request7 = new CommonDropDownInput();
                request7.setClientkey(clientKey);
                getDistrictsNearBy(request7);

                break;

            case R.id.cvVehicleType:

                String type = "105";
                String appBrowser = "1.9";


                CommonDropDownInput input = CommonDropDownInputFactory.create(type, appBrowser, "SandBooking");
                CommonDropDownInputGeoSetter.setGeoAddress(input);
                input.setRequestip(requestIp);
                input.setHskvalue("");
                input.setLatitude(latitude);
                DropDownInputPopulator.populateDropDownInput(input, longitude, "", "mob", "R");
                input.setMobilemodel("");
                input.setVersiondate("");
                input.setInput01("");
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
                String data = new Gson().toJson(input);
                Log.d("data1", data);
                try {
                    Encrypt(data, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonDropDownInput request = new CommonDropDownInput();
                request.setClientkey(clientKey);

                break;

            case R.id.chipMore:
                // This only shows the layout; nothing in this handler hides it again.
                llReachesByDistrict.setVisibility(View.VISIBLE);
                break;

            case R.id.cvSandQuantity:
                // Sand quantity cannot be opened until a project type is chosen.
                if (tvTypeOfProject.getText().toString().isEmpty()) {
                    HFAUtils.showToast(activityContext, tvTypeOfProject.getHint().toString());
                    return;
                }
                String type5 = "115";
                String appBrowser5 = "1.9";


                CommonDropDownInput input5 = CommonDropDownInputFactory.create(type5, appBrowser5, "SandBooking");
                CommonDropDownInputGeoSetter.setGeoAddress(input5);
                input5.setRequestip(requestIp);
                input5.setHskvalue("");
                input5.setLatitude(latitude);
                DropDownInputPopulator.populateDropDownInput(input5, longitude, "", "mob", "R");

                input5.setMobilemodel("");
                input5.setVersiondate("");
                input5.setInput01("");
                input5.setInput02("");
                input5.setInput03("");
                input5.setInput04("");
                input5.setInput05("");
                input5.setInput06("");
                input5.setInput07("");
                input5.setInput08("");
                input5.setInput09("");
                input5.setInput10("");
                input5.setInput11("");
                input5.setInput12("");
                input5.setInput13("");
                input5.setInput14("");
                input5.setInput15("");
                input5.setInput16("");
                input5.setInput17("");
                input5.setInput18("");
                input5.setInput19("");
                input5.setInput20("");
                input5.setInput21("");
                input5.setInput22("");
                input5.setInput23("");
                input5.setInput24("");
                input5.setInput25("");
                input5.setInput26("");
                input5.setInput27("");
                input5.setInput28("");
                input5.setInput29("");
                input5.setInput30("");
                input5.setInput31("");
                input5.setInput32("");
                input5.setInput33("");
                input5.setInput34("");
                input5.setInput35("");
                input5.setInput36("");
                input5.setInput37("");
                input5.setInput38("");
                input5.setInput39("");
                input5.setInput40("");
                String data11 = new Gson().toJson(input5);
                Log.d("data1", data11);
                try {
                    Encrypt(data11, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonDropDownInput request5 = new CommonDropDownInput();
                request5.setClientkey(clientKey);
                getSandQuantity(request5);
                break;


            case R.id.btnSubmit:
                // The checks form one else-if chain, so only the first failing field is reported.
                // An empty EditText is recorded in emptyEditText and reported further down with
                // its hint. A failing TextView, size, document or declaration check shows its own
                // message and returns at once.
                EditText emptyEditText = null;
                if (EditTextEmptyChecker.isEmpty(etWorkOrderNumber)) {
                    emptyEditText = etWorkOrderNumber;
                } else if (EditTextEmptyChecker.isEmpty(etNameOfProject)) {
                    emptyEditText = etNameOfProject;
                } else if (TextViewEmptyChecker.isEmpty(tvTypeOfWork)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvTypeOfWork.getHint().toString());
                    return;

                } else if (EditTextEmptyChecker.isEmpty(etFullName)) {
                    emptyEditText = etFullName;
                } else if (TextViewEmptyChecker.isEmpty(tvLoadDistrict)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvLoadDistrict.getHint().toString());
                    return;
                } else if (TextViewEmptyChecker.isEmpty(tvLoadGpOrWard)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvLoadGpOrWard.getHint().toString());
                    return;
                } else if (TextViewEmptyChecker.isEmpty(tvLoadMandal)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvLoadMandal.getHint().toString());
                    return;
                } else if (TextViewEmptyChecker.isEmpty(tvLoadRuralOrUrban)) {

                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvLoadRuralOrUrban.getHint().toString());
                    return;
                } else if (EditTextEmptyChecker.isEmpty(etDelLandMark)) {
                    emptyEditText = etDelLandMark;
                } else if (EditTextEmptyChecker.isEmpty(etAddress)) {
                    emptyEditText = etAddress;
                } else if (EditTextEmptyChecker.isEmpty(etDelPincode)) {
                    emptyEditText = etDelPincode;
                } else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction)) {
                    emptyEditText = etSizeOfConstruction;
                } else if (Integer.parseInt(etSizeOfConstruction.getText().toString()) < 2000) {

                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, "" + getResources().getString(R.string.size_of_construction_min_2000sft));
                    return;
                } else if (TextViewEmptyChecker.isEmpty(tvRequiredSandQuantity)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, "" + getResources().getString(R.string.size_of_construction_min_2000sft));
                    return;
                } else if (TextViewEmptyChecker.isEmpty(tvWorkOrderDocument)) {

                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvWorkOrderDocument.getHint().toString());
                    return;
                } else if (TextViewEmptyChecker.isEmpty(tvSupportDocument)) {

                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvSupportDocument.getHint().toString());
                    return;
                } else if (!cbDeclaration.isChecked()) {
                    HFAUtils.showToast(activityContext, "Please Check Declaration");
                    return;
                }


                // emptyEditText is still null here only when every check in the chain above has
                // passed.
                if (emptyEditText == null) {

                    // The order is not sent without a device ID. The ID is fetched again and the
                    // user has to tap submit once more.
                    if (TextUtils.isEmpty(requestIp)) {
                        requestIp = getIMEI(activityContext);
                        HFAUtils.showToast(activityContext, "Device ID not Captured Please Try Again");
                        return;
                    }


                    // Latitude and longitude are kept as text. An empty value or the exact text
                    // "0.0" counts as not captured, which starts a new location request and stops
                    // this submit. The order below sends captureLatitude and captureLongitude, and
                    // this check does not look at those two.
                    if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude) || latitude.equalsIgnoreCase("0.0") || longitude.equalsIgnoreCase("0.0")) {

                        getDeviceLocation();
                        HFAUtils.showToast(activityContext, getResources().getString(R.string.geo_coordinates_not_captured));
                        return;
                    }

                    PrivateOrderRequest pRequest = new PrivateOrderRequest();
                    // Only the address is trimmed; every other text field goes into the order as
                    // typed.
                    pRequest.setEADDRESS(etAddress.getText().toString().trim());
                    pRequest.setECAPLAT(captureLatitude);
                    pRequest.setECAPLONG(captureLongitude);
                    pRequest.setECaptuerby(Preferences.getIns().getUserID());
                    pRequest.setECERTIFICATEUPLOAD(workOrderDocument);
                    pRequest.setEDISTRICTID(selectedDistrictCode);
                    pRequest.setEFULLNAME(etFullName.getText().toString());
                    pRequest.setEGPWARDID(selectedVillageCode);
                    pRequest.setEIMENOIP(requestIp);
                    pRequest.setELANDMARK(etDelLandMark.getText().toString());
                    pRequest.setEMANDALID(selectedMandalCode);
                    pRequest.setEMAXPERMITTEDSANDQTY(tvRequiredSandQuantity.getText().toString());
                    pRequest.setEPINCODE(etDelPincode.getText().toString());
                    pRequest.setERURALURBAN(selectedROrU);
                    pRequest.setESIZEOFCONSTRUCTION(etSizeOfConstruction.getText().toString());
                    pRequest.setESource("MOB");
                    pRequest.setETYPEOFCONSTRUCTION(selectedTypeOfWorkCode);
                    pRequest.setEUPLOADSUPPORTINGDOC(supportDocument);
                    pRequest.setEWORKORDER(etWorkOrderNumber.getText().toString());

                    bookPrivateOrder(pRequest);

                } else {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, emptyEditText.getHint().toString());
                    return;
                }
                break;

            case R.id.cvNoofTrips:
                // The number of trips cannot be looked up until a sand quantity is chosen.
                if (TextViewEmptyChecker.isEmpty(tvSandQuantity)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvSandQuantity.getHint().toString());
                    return;
                }
                String type1 = "119";
                String appBrowser1 = "1.9";


                MastersRequest input1 = MastersRequestFactory.create(type1, appBrowser1, "SandBooking");
                MastersRequestGeoSetter.setGeoAddress(input1);
                input1.setRequestip(requestIp);
                input1.setHskvalue("");
                input1.setLatitude(latitude);
                MastersRequestPopulator.populateMastersRequest(input1, longitude, "", "mob", "R");
                input1.setMobilemodel("");
                input1.setVersiondate("");
                input1.setInput01("");
                input1.setInput02("");
                input1.setInput03("");
                input1.setInput04("");
                input1.setInput05("");
                input1.setInput06("");
                input1.setInput07("");
                input1.setInput08("");
                input1.setInput09("");
                input1.setInput10("");
                input1.setInput11("");
                input1.setInput12("");
                input1.setInput13("");
                input1.setInput14("");
                input1.setInput15("");
                input1.setInput16("");
                input1.setInput17("");
                input1.setInput18("");
                input1.setInput19("");
                input1.setInput20("");
                input1.setInput21("");
                input1.setInput22("");
                input1.setInput23("");
                input1.setInput24("");
                input1.setInput25("");
                input1.setInput26("");
                input1.setInput27("");
                input1.setInput28("");
                input1.setInput29("");
                input1.setInput30("");
                input1.setInput31("");
                input1.setInput32("");
                input1.setInput33("");
                input1.setInput34("");
                input1.setInput35("");
                input1.setInput36("");
                input1.setInput37("");
                input1.setInput38("");
                input1.setInput39("");
                input1.setInput40("");
                String data1 = new Gson().toJson(input1);
                Log.d("data1", data1);
                try {
                    Encrypt(data1, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MastersRequest request1 = new MastersRequest();
                request1.setClientkey(clientKey);
                getNooFTrips(request1);


                break;

            case R.id.cvDistrict:
                // The district list cannot be opened until an order quantity is set.
                if (tvOrderQuantity.getText().toString().isEmpty()) {
                    HFAUtils.showToast(activityContext, tvOrderQuantity.getHint().toString());
                    return;
                }
                String type2 = "101";
                String appBrowser2 = "1.9";


                CommonDropDownInput input2 = CommonDropDownInputFactory.create(type2, appBrowser2, "SandBooking");
                CommonDropDownInputGeoSetter.setGeoAddress(input2);
                input2.setRequestip(requestIp);
                input2.setHskvalue("");
                input2.setLatitude(latitude);
                DropDownInputPopulator.populateDropDownInput(input2, longitude, "", "mob", "R");
                input2.setMobilemodel("");
                input2.setInput01("");
                input2.setInput02("");
                input2.setInput03("");
                input2.setInput04("");
                input2.setInput05("");
                input2.setInput06("");
                input2.setInput07("");
                input2.setInput08("");
                input2.setInput09("");
                input2.setInput10("");
                input2.setInput11("");
                input2.setInput12("");
                input2.setInput13("");
                input2.setInput14("");
                input2.setInput15("");
                input2.setInput16("");
                input2.setInput17("");
                input2.setInput18("");
                input2.setInput19("");
                input2.setInput20("");
                input2.setInput21("");
                input2.setInput22("");
                input2.setInput23("");
                input2.setInput24("");
                input2.setInput25("");
                input2.setInput26("");
                input2.setInput27("");
                input2.setInput28("");
                input2.setInput29("");
                input2.setInput30("");
                input2.setInput31("");
                input2.setInput32("");
                input2.setInput33("");
                input2.setInput34("");
                input2.setInput35("");
                input2.setInput36("");
                input2.setInput37("");
                input2.setInput38("");
                input2.setInput39("");
                input2.setInput40("");
                String data2 = new Gson().toJson(input2);
                Log.d("data1", data2);
                try {
                    Encrypt(data2, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonDropDownInput dropDownInput = new CommonDropDownInput();
                dropDownInput.setClientkey(clientKey);
                break;

            case R.id.cvGpOrWard:
                // District, GP or ward, and mandal must all be filled, and they are checked in
                // that order. The request sends the district, rural/urban and mandal codes in
                // Input01 to Input03.
                if (TextViewEmptyChecker.isEmpty(tvDistrictName)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvDistrictName.getHint().toString());
                    return;
                }
                if (TextViewEmptyChecker.isEmpty(tvGpOrWard)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvGpOrWard.getHint().toString());
                    return;
                }
                if (TextViewEmptyChecker.isEmpty(tvMandal)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvMandal.getHint().toString());
                    return;
                }
                String type4 = "103";
                String appBrowser4 = "1.9";


                MastersRequest input4 = MastersRequestFactory.create(type4, appBrowser4, "SandBooking");
                MastersRequestGeoSetter.setGeoAddress(input4);
                input4.setRequestip(requestIp);
                input4.setHskvalue("");
                input4.setLatitude(latitude);
                MastersRequestPopulator.populateMastersRequest(input4, longitude, "", "mob", "R");
                input4.setMobilemodel("");
                input4.setInput01(selectedDistrictCode);
                input4.setInput02(selectedROrU);
                input4.setInput03(selectedMandalCode);
                input4.setInput04("");
                input4.setInput05("");
                input4.setInput06("");
                input4.setInput07("");
                input4.setInput08("");
                input4.setInput09("");
                input4.setInput10("");
                input4.setInput11("");
                input4.setInput12("");
                input4.setInput13("");
                input4.setInput14("");
                input4.setInput15("");
                input4.setInput16("");
                input4.setInput17("");
                input4.setInput18("");
                input4.setInput19("");
                input4.setInput20("");
                input4.setInput21("");
                input4.setInput22("");
                input4.setInput23("");
                input4.setInput24("");
                input4.setInput25("");
                input4.setInput26("");
                input4.setInput27("");
                input4.setInput28("");
                input4.setInput29("");
                input4.setInput30("");

                String data4 = new Gson().toJson(input4);
                Log.d("data1", data4);
                try {
                    Encrypt(data4, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MastersRequest request4 = new MastersRequest();
                request4.setClientkey(clientKey);

                break;

            case R.id.cvRuralOrUrban:

                // Rural or urban cannot be chosen until a district is.
                if (TextViewEmptyChecker.isEmpty(tvDistrictName)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvDistrictName.getHint().toString());
                    return;
                }

                break;

            case R.id.cvMandal:
                // The mandal lookup sends the district code in Input01 and the rural/urban code in
                // Input02, so a district must be chosen first.
                if (TextViewEmptyChecker.isEmpty(tvDistrictName)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvDistrictName.getHint().toString());
                    return;
                }
                if (TextViewEmptyChecker.isEmpty(tvGpOrWard)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvGpOrWard.getHint().toString());
                    return;
                }
                String type3 = "102";
                String appBrowser3 = "1.9";


                MastersRequest input3 = MastersRequestFactory.create(type3, appBrowser3, "SandBooking");
                MastersRequestGeoSetter.setGeoAddress(input3);
                input3.setRequestip(requestIp);
                input3.setHskvalue("");
                input3.setLatitude(latitude);
                MastersRequestPopulator.populateMastersRequest(input3, longitude, "", "mob", "R");
                input3.setMobilemodel("");
                input3.setVersiondate("");
                input3.setInput01(selectedDistrictCode);
                input3.setInput02(selectedROrU);
                input3.setInput03("");
                input3.setInput04("");
                input3.setInput05("");
                input3.setInput06("");
                input3.setInput07("");
                input3.setInput08("");
                input3.setInput09("");
                input3.setInput10("");
                input3.setInput11("");
                input3.setInput12("");
                input3.setInput13("");
                input3.setInput14("");
                input3.setInput15("");
                input3.setInput16("");
                input3.setInput17("");
                input3.setInput18("");
                input3.setInput19("");
                input3.setInput20("");
                input3.setInput21("");
                input3.setInput22("");
                input3.setInput23("");
                input3.setInput24("");
                input3.setInput25("");
                input3.setInput26("");
                input3.setInput27("");
                input3.setInput28("");
                input3.setInput29("");
                input3.setInput30("");
                input3.setInput31("");
                input3.setInput32("");
                input3.setInput33("");
                input3.setInput34("");
                input3.setInput35("");
                input3.setInput36("");
                input3.setInput37("");
                input3.setInput38("");
                input3.setInput39("");
                input3.setInput40("");
                String data3 = new Gson().toJson(input3);
                Log.d("data1", data3);
                try {
                    Encrypt(data3, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MastersRequest request3 = new MastersRequest();
                request3.setClientkey(clientKey);

                break;

            case R.id.cvTypeofProject:

                String type8 = "108";
                String appBrowser8 = "1.9";


                CommonDropDownInput input8 = CommonDropDownInputFactory.create(type8, appBrowser8, "SandBooking");
                CommonDropDownInputGeoSetter.setGeoAddress(input8);
                input8.setRequestip(requestIp);
                input8.setHskvalue("");
                input8.setLatitude(latitude);
                DropDownInputPopulator.populateDropDownInput(input8, longitude, "", "mob", "R");
                input8.setMobilemodel("");
                // Project types are requested for the current user ID, passed in Input01.
                input8.setInput01(Preferences.getIns().getUserID());
                input8.setInput02("");
                input8.setInput03("");
                input8.setInput04("");
                input8.setInput05("");
                input8.setInput06("");
                input8.setInput07("");
                input8.setInput08("");
                input8.setInput09("");
                input8.setInput10("");
                input8.setInput11("");
                input8.setInput12("");
                input8.setInput13("");
                input8.setInput14("");
                input8.setInput15("");
                input8.setInput16("");
                input8.setInput17("");
                input8.setInput18("");
                input8.setInput19("");
                input8.setInput20("");
                input8.setInput21("");
                input8.setInput22("");
                input8.setInput23("");
                input8.setInput24("");
                input8.setInput25("");
                input8.setInput26("");
                input8.setInput27("");
                input8.setInput28("");
                input8.setInput29("");
                input8.setInput30("");
                input8.setInput31("");
                input8.setInput32("");
                input8.setInput33("");
                input8.setInput34("");
                input8.setInput35("");
                input8.setInput36("");
                input8.setInput37("");
                input8.setInput38("");
                input8.setInput39("");
                input8.setInput40("");
                String data8 = new Gson().toJson(input8);
                Log.d("data1", data8);
                try {
                    Encrypt(data8, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonDropDownInput request8 = new CommonDropDownInput();
                request8.setClientkey(clientKey);
                getProjects(request8);
                break;

            case R.id.cvTypeOfWork:
                showDialogWithList(8);
                break;

            case R.id.cvWorkOrderDocument:

                // Argument 0 picks the work-order document and 1 the supporting document. The
                // picker opens only when isRequiredPermissionsAdded returns true.
                if (isRequiredPermissionsAdded()) {
                    getSupportingDocuments(0);
                }

                break;
            case R.id.cvSupportDocument:

                if (isRequiredPermissionsAdded()) {
                    getSupportingDocuments(1);
                }
                break;
            case R.id.btnVerifyOtp:
                // The OTP must be non-empty and at least 6 characters long, so "12345" is
                // rejected.
                if (EditTextEmptyChecker.isEmpty(etOtp)) {
                    ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.enter_otp_otp, PrivateProjectsSandOrderActvity.this);
                } else if (EditTextLengthReader.getTextLength(etOtp) < 6) {
                    ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.entervalidotp, PrivateProjectsSandOrderActvity.this);
                } else {
                    // The OTP is stored before the request is sent, whatever the reply turns out
                    // to be.
                    Preferences.getIns().setOtp(etOtp.getText().toString());
                    OtpVerifyRequest request6 = new OtpVerifyRequest();
                    request6.setTypeid("102");
                    request6.setAppbrover("1.9");
                    request6.setActivity("SandBooking");
                    request6.setGeoaddress(Preferences.getIns().getGeoAddress());
                    request6.setRequestip(Preferences.getIns().getIMEI());
                    request6.setHskvalue("");
                    request6.setLatitude(Preferences.getIns().getLatitute());
                    request6.setLongitude(Preferences.getIns().getLongitude());
                    request6.setVersiondate("");
                    request6.setSource("mob");
                    request6.setUsername("");
                    request6.setMobilemodel("");
                    request6.setCluster("W");
                    // Input01 carries dbreferenceid and Input02 carries internalRefer, the reverse
                    // of their order in the resend request's Input13 and Input14.
                    request6.setInput01(dbreferenceid);
                    request6.setInput02(internalRefer);
                    // A filled alternate field wins; otherwise the number stored by send OTP is
                    // used. A number typed into etDelMobile after sending to the own number is
                    // therefore the one verified.
                    request6.setInput03(!EditTextIsEmptyChecker.isEmpty(etDelMobile) ? etDelMobile.getText().toString() : Preferences.getIns().getUserMobile());
                    request6.setInput04(etOtp.getText().toString());
                    request6.setInput05("");
                    request6.setInput06("");
                    request6.setInput07("");
                    request6.setInput08("");
                    request6.setInput09("");
                    request6.setInput10("");
                    request6.setInput11("");
                    request6.setInput12("");
                    request6.setInput13("");
                    request6.setInput14("");
                    request6.setInput15("");
                    request6.setInput16("");
                    request6.setInput17("");
                    request6.setInput18("");
                    request6.setInput19("");
                    request6.setInput20("");
                    request6.setInput21("");
                    request6.setInput22("");
                    request6.setInput23("");
                    request6.setInput24("");
                    request6.setInput25("");
                    request6.setInput26("");
                    request6.setInput27("");
                    request6.setInput28("");
                    request6.setInput29("");
                    request6.setInput30("");
                    request6.setInput31("");
                    request6.setInput32("");
                    request6.setInput33("");
                    request6.setInput34("");
                    request6.setInput35("");
                    request6.setInput36("");
                    request6.setInput37("");
                    request6.setInput38("");
                    request6.setInput39("");
                    request6.setInput40("");
                    String data6 = new Gson().toJson(request6);
                    try {
                        Encrypt(data6, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    OtpVerifyRequest otpRequest = new OtpVerifyRequest();
                    otpRequest.setClientkey(clientKey);
                    validateOtp(otpRequest);
                }
                break;
        }
    }

    /**
     * Wires every listener, then sends the startup request, and starts the login timer last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        // This runs before setContentView, so the stored language is set before the layout is
        // inflated.
        HFAUtils.loadText(this, LanguagePreferences.getAppLanguage(this, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_sand_order_private_projects);
        // Must follow setContentView, because the @BindView fields stay null until bind runs.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.new_order));
        nearByRecyclerView = (RecyclerView) findViewById(R.id.rvAcceptList);
        nearByRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
        nearByRecyclerViewExtra = (RecyclerView) findViewById(R.id.rvAcceptListNearByExtra);
        nearByRecyclerViewExtra.setLayoutManager(new LinearLayoutManager(activityContext));


        // Appends the masked user id in parentheses to the field's hint text.
        tvValidateOnlineOrder.setText(tvValidateOnlineOrder.getHint().toString() + "(" +
                Preferences.getIns().getMaskedUserId() + ")");
        tvTermsOfService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reassigns the shared dialog field. Opening another dialog replaces the
                // reference that the dismiss calls use.
                dialog = new Dialog(activityContext, R.style.Theme_AppCompat_Light_Dialog_Alert);
                dialog.setContentView(R.layout.termsofservice);
                // The dialog is not cancelable, so a back press or an outside tap leaves it open
                // and only btnProject dismisses it.
                dialog.setCancelable(false);
                dialog.show();
                Button btnProject = (Button) dialog.findViewById(R.id.btnProject);

                btnProject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });


        etDelMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the delivery mobile hides the OTP row and brings back the send
                // button, so an OTP sent for an earlier number must be requested again. The OTP
                // text is cleared only while the field is non-empty.
                llOtp.setVisibility(View.GONE);
                btnSendOtp.setVisibility(View.VISIBLE);
                if (s.length() > 0) {
                    etOtp.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSizeOfConstruction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    // Integer.parseInt throws NumberFormatException for text that is not a plain
                    // int, including values above Integer.MAX_VALUE.
                    if (Integer.parseInt(s.toString()) >= 2000) {
                        // The required quantity is the size divided by 20 in integer division, and
                        // it is worked out only from 2000 upward: 2000 gives 100, 2019 gives 100
                        // and 2500 gives 125. Below 2000 nothing is computed here and only the
                        // hint is blanked.
                        sizeOfConstruction = Integer.parseInt(s.toString()) / 20;
                        tvRequiredSandQuantity.setText(String.valueOf(sizeOfConstruction));
                    } else {
                        tvRequiredSandQuantity.setHint("");
                    }
                } else {
                    // Clearing the size field clears the shown quantity.
                    tvRequiredSandQuantity.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        locationNotFoundDialog = new Dialog(activityContext, R.style.DialogFullscreen);
        geocoder = new Geocoder(this, Locale.getDefault());
        // Location and phone-state reads start only when the required permissions are already
        // present.
        if (isRequiredPermissionsAdded()) {
            getDeviceLocation();
            readPhoneStatePermission();
        }

        rgRegister.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbYes:
                        selectedRegistrationType = getResources().getString(R.string.yes);
                        cvUserMobile.setVisibility(View.VISIBLE);
                        cvMobile.setVisibility(View.GONE);
                        // Registered path: the account mobile fills etUserMobile, and the delivery
                        // mobile and OTP are cleared, so an OTP has to be sent again.
                        etUserMobile.setText(Preferences.getIns().getUserMobile());
                        llOtp.setVisibility(View.GONE);
                        btnSendOtp.setVisibility(View.VISIBLE);
                        etDelMobile.setText("");
                        etOtp.setText("");
                        etDelMobile.setEnabled(true);
                        // countDownTimer is the login-validation timer started at the end of
                        // onCreate, and cancelling it here stops the pending runLoginValidation
                        // call. Returning when it is null ends the handler just as break would.
                        if (countDownTimer == null) {
                            return;
                        }
                        countDownTimer.cancel();
                        break;
                    case R.id.rbNo:
                        selectedRegistrationType = getResources().getString(R.string.no);
                        cvMobile.setVisibility(View.VISIBLE);
                        cvUserMobile.setVisibility(View.GONE);
                        llOtp.setVisibility(View.GONE);
                        btnSendOtp.setVisibility(View.VISIBLE);
                        // Unregistered path: the text in etDelMobile is kept, and only the OTP
                        // state is reset.
                        etOtp.setText("");
                        etDelMobile.setEnabled(true);
                        if (countDownTimer == null) {
                            return;
                        }
                        countDownTimer.cancel();
                        break;
                }


            }
        });

        btnAddProject.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                dialog = new Dialog(activityContext, R.style.Theme_AppCompat_Light_Dialog_Alert);
                dialog.setContentView(R.layout.dialog_add_project);
                // The dialog is not cancelable, so a back press does not close it; btnClose
                // dismisses it.
                dialog.setCancelable(false);
                dialog.show();

                final EditText etRera = dialog.findViewById(R.id.etRera);
                final EditText etProjectName = dialog.findViewById(R.id.etProjectName);
                // This local shadows the activity's etSizeOfConstruction, so the 2000/20 watcher
                // set above does not apply to the dialog's field. The quantity sent for a project
                // is whatever is typed into etSandQuantity.
                final EditText etSizeOfConstruction = dialog.findViewById(R.id.etSizeOfConstruction);
                final EditText etSandQuantity = dialog.findViewById(R.id.etSandQuantity);
                Button btnProject = dialog.findViewById(R.id.btnProject);
                Button btnClose = dialog.findViewById(R.id.btnClose);
                CardView cvDistrict = dialog.findViewById(R.id.cvDistrict);
                CardView cvMandal = dialog.findViewById(R.id.cvMandal);
                CardView cvRuralOrUrban = dialog.findViewById(R.id.cvRuralOrUrban);
                CardView cvGpOrWard = dialog.findViewById(R.id.cvGpOrWard);
                // These locals shadow the activity's bound fields of the same names, and the
                // submit handler below reads the dialog's copies, not the activity's.
                final EditText etStreet = dialog.findViewById(R.id.etStreet);
                final EditText etDelLandMark = dialog.findViewById(R.id.etDelLandMark);
                final EditText etDelPincode = dialog.findViewById(R.id.etDelPincode);
                final EditText etAddress = dialog.findViewById(R.id.etAddress);
                // Unlike the locals above, these assignments overwrite activity fields. After the
                // dialog opens they point at its views, and each new opening rebinds them to the
                // newest dialog.
                addressTextView= dialog.findViewById(R.id.tvGeoAddress);
                CardView cvGeoAddress = dialog.findViewById(R.id.cvGeoAddress);
                tvGpOrWard = dialog.findViewById(R.id.tvDelGpOrWard);
                tvDistrictName = dialog.findViewById(R.id.tvDelDistrict);
                tvMandal = dialog.findViewById(R.id.tvDelMandal);
                tvDistrict = dialog.findViewById(R.id.tvDelRuralOrUrban);
                cvGeoAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(activityContext, AddLocationActivity.class);
                        // The location screen's result comes back with request code 1001, and
                        // whatever handles results must match that code.
                        startActivityForResult(intent, DELIVERY_LOCATION_REQUEST_CODE);
                    }
                });

                cvDistrict.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The district list opens only after a sand quantity has been entered.
                        if (EditTextIsEmptyChecker.isEmpty(etSandQuantity)) {
                            HFAUtils.showToast(activityContext, etSandQuantity.getHint().toString());
                            return;
                        }
                        CommonDropDownInput commonDropDownInput = CommonDropDownInputFactory.create("500", "1.9", "SandBooking");
                        CommonDropDownInputGeoSetter.setGeoAddress(commonDropDownInput);
                        commonDropDownInput.setRequestip(requestIp);
                        commonDropDownInput.setHskvalue("");
                        commonDropDownInput.setLatitude(latitude);
                        DropDownInputPopulator.populateDropDownInput(commonDropDownInput, longitude, "", "mob", "R");
                        commonDropDownInput.setMobilemodel("");
                        commonDropDownInput.setInput01("");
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
                        Gson GSon = new Gson();
                        String data = GSon.toJson(commonDropDownInput);
                        Log.d("data1", data);
                        // The JSON is logged before it is encrypted with the stored hsk value. If
                        // Encrypt throws, the stack trace is printed and the call below still
                        // runs.
                        try {

                            data = Encrypt(data, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CommonDropDownInput submitInput = new CommonDropDownInput();
                        submitInput.setClientkey(clientKey);
                        getDistricts(submitInput);
                    }
                });

                cvMandal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The mandal list needs both the district and the rural/urban choice,
                        // because their codes go into input01 and input02.
                        if (TextViewEmptyChecker.isEmpty(tvDistrictName)) {
                            HFAUtils.showToast(activityContext, tvDistrictName.getHint().toString());
                            return;
                        }
                        if (TextViewEmptyChecker.isEmpty(tvDistrict)) {
                            HFAUtils.showToast(activityContext, tvDistrict.getHint().toString());
                            return;
                        }
                        MastersRequest mastersRequest = MastersRequestFactory.create("102", "1.9", "SandBooking");
                        MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                        mastersRequest.setRequestip(requestIp);
                        mastersRequest.setHskvalue("");
                        mastersRequest.setLatitude(latitude);
                        MastersRequestPopulator.populateMastersRequest(mastersRequest, longitude, "", "mob", "R");
                        mastersRequest.setMobilemodel("");
                        mastersRequest.setVersiondate("");
                        mastersRequest.setInput01(getSelectedDistrictCode(PrivateProjectsSandOrderActvity.this));
                        mastersRequest.setInput02(getSelectedROrU(PrivateProjectsSandOrderActvity.this));
                        mastersRequest.setInput03("");
                        mastersRequest.setInput04("");
                        mastersRequest.setInput05("");
                        mastersRequest.setInput06("");
                        MastersRequestInputs07To10Setter.setInputs07To10(mastersRequest, "", "", "", "");
                        MastersRequestInputs11To14Setter.setInputs11To14(mastersRequest, "", "", "", "");
                        MastersRequestInputs15To18Setter.setInputs15To18(mastersRequest, "", "", "", "");
                        MastersRequestInputs19To22Setter.setInputs19To22(mastersRequest, "", "", "", "");
                        MastersRequestInputs23To26Setter.setInputs23To26(mastersRequest, "", "", "", "");
                        MastersRequestInputs27To30Setter.setInputs27To30(mastersRequest, "", "", "", "");
                        MastersRequestInputs31To34Setter.setInputs31To34(mastersRequest, "", "", "", "");
                        MastersRequestInputs35To38Setter.setInputs35To38(mastersRequest, "", "", "", "");

                        String data = MastersRequestInputs39To40JsonSerializer.setInputsAndToJson(mastersRequest, "", "", mastersRequest, "data1");
                        // As with the district request, an Encrypt failure is only printed and
                        // loadMandals still runs.
                        try {

                            data = Encrypt(data, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MastersRequest submitMastersRequest = new MastersRequest();
                        submitMastersRequest.setClientkey(clientKey);
                        getMandals(submitMastersRequest);
                    }
                });

                cvRuralOrUrban.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The rural/urban choice needs a district first.
                        if (TextViewEmptyChecker.isEmpty(tvDistrictName)) {
                            HFAUtils.showToast(activityContext, tvDistrictName.getHint().toString());
                            return;
                        }
                        invokeShowDialogWithList(PrivateProjectsSandOrderActvity.this, 1);
                    }
                });

                cvGpOrWard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The GP/ward lookup needs district, rural/urban and mandal, checked in
                        // that order. input03 carries the mandal code.
                        if (TextViewEmptyChecker.isEmpty(tvDistrictName)) {
                            HFAUtils.showToast(activityContext, tvDistrictName.getHint().toString());
                            return;
                        }
                        if (TextViewEmptyChecker.isEmpty(tvDistrict)) {
                            HFAUtils.showToast(activityContext, tvDistrict.getHint().toString());
                            return;
                        }
                        if (TextViewEmptyChecker.isEmpty(tvMandal)) {
                            HFAUtils.showToast(activityContext, tvMandal.getHint().toString());
                            return;
                        }

                        MastersRequest mastersRequest = MastersRequestFactory.create("103", "1.9", "SandBooking");
                        MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                        mastersRequest.setRequestip(requestIp);
                        mastersRequest.setHskvalue("");
                        mastersRequest.setLatitude(latitude);
                        MastersRequestPopulator.populateMastersRequest(mastersRequest, longitude, "", "mob", "R");
                        mastersRequest.setMobilemodel("");
                        mastersRequest.setInput01(getSelectedDistrictCode(PrivateProjectsSandOrderActvity.this));
                        mastersRequest.setInput02(getSelectedROrU(PrivateProjectsSandOrderActvity.this));
                        mastersRequest.setInput03(getSelectedMandalCode(PrivateProjectsSandOrderActvity.this));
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

                        Gson GSon = new Gson();
                        String data = GSon.toJson(mastersRequest);
                        Log.d("data1", data);
                        // As above, an Encrypt failure does not stop the following call.
                        try {

                            data = Encrypt(data, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MastersRequest submitMastersRequest = new MastersRequest();
                        submitMastersRequest.setClientkey(clientKey);
                        getVillages(submitMastersRequest);
                    }
                });

                btnProject.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Checks run top to bottom and stop at the first empty field, whose hint
                        // becomes the toast text. Reordering them changes which message the user
                        // sees first.
                        if (EditTextIsEmptyChecker.isEmpty(etRera)) {

                            HFAUtils.showToast(activityContext, etRera.getHint().toString());
                            return;
                        }

                        if (EditTextIsEmptyChecker.isEmpty(etProjectName)) {
                            HFAUtils.showToast(activityContext, etProjectName.getHint().toString());
                            return;
                        }
                        if (EditTextIsEmptyChecker.isEmpty(etSizeOfConstruction)) {
                            HFAUtils.showToast(activityContext, etSizeOfConstruction.getHint().toString());
                            return;
                        }
                        if (EditTextIsEmptyChecker.isEmpty(etSandQuantity)) {
                            HFAUtils.showToast(activityContext, etSandQuantity.getHint().toString());
                            return;
                        }
                        if (TextViewEmptyChecker.isEmpty(tvDistrictName)) {
                            HFAUtils.showToast(activityContext, tvDistrictName.getHint().toString());
                            return;
                        }

                        if (TextViewEmptyChecker.isEmpty(tvDistrict)) {
                            HFAUtils.showToast(activityContext, tvDistrict.getHint().toString());
                            return;
                        }

                        if (TextViewEmptyChecker.isEmpty(tvMandal)) {
                            HFAUtils.showToast(activityContext, tvMandal.getHint().toString());
                            return;
                        }

                        if (TextViewEmptyChecker.isEmpty(tvGpOrWard)) {
                            HFAUtils.showToast(activityContext, tvGpOrWard.getHint().toString());
                            return;
                        }
                        if(EditTextEmptyChecker.isEmpty(etDelLandMark)) {
                            HFAUtils.showToast(activityContext, etDelLandMark.getHint().toString());
                            return;
                        }

                        if(EditTextEmptyChecker.isEmpty(etDelPincode)) {
                            HFAUtils.showToast(activityContext, etDelPincode.getHint().toString());
                            return;
                        }
                        // The pincode must be at least 6 characters long and start with "5". Both
                        // failures show the same enter_valid_pincode message.
                        if (EditTextLengthReader.getTextLength(etDelPincode) < 6) {
                            ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.enter_valid_pincode, activityContext);
                            return;
                        }

                        if (!EditTextPrefixChecker.startsWith(etDelPincode,"5")) {
                            ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.enter_valid_pincode, activityContext);
                            return;
                        }

                        if(EditTextEmptyChecker.isEmpty(etAddress)) {
                            HFAUtils.showToast(activityContext, etAddress.getHint().toString());
                            return;
                        }

                        if (TextViewEmptyChecker.isEmpty(addressTextView)) {
                            HFAUtils.showToast(activityContext, tvSubmittedGeoAddress.getHint().toString());
                            return;
                        }

                        CommonDropDownInput commonDropDownInput = CommonDropDownInputFactory.create("112", "1.9", "SandBooking");
                        CommonDropDownInputGeoSetter.setGeoAddress(commonDropDownInput);
                        commonDropDownInput.setRequestip(requestIp);
                        commonDropDownInput.setHskvalue("");
                        commonDropDownInput.setLatitude(latitude);
                        // This is the only request in this screen that passes "W" to the
                        // populator; all the others pass "R".
                        DropDownInputPopulator.populateDropDownInput(commonDropDownInput, longitude, "", "mob", "W");
                        commonDropDownInput.setMobilemodel("");
                        // Inputs are positional: 01 user id, 02 project name, 03 construction
                        // size, 04 sand quantity, 05 empty, 06 the etRera text, 07 to 10 the
                        // district, rural/urban, mandal and village codes, 11 to 14 street,
                        // landmark, pincode and address, 15 the captured coordinates, 16 the geo
                        // address text.
                        commonDropDownInput.setInput01(Preferences.getIns().getUserID());
                        commonDropDownInput.setInput02(etProjectName.getText().toString());
                        commonDropDownInput.setInput03(etSizeOfConstruction.getText().toString());
                        commonDropDownInput.setInput04(etSandQuantity.getText().toString());
                        commonDropDownInput.setInput05("");
                        commonDropDownInput.setInput06(etRera.getText().toString());
                        commonDropDownInput.setInput07(getSelectedDistrictCode(PrivateProjectsSandOrderActvity.this));
                        commonDropDownInput.setInput08(getSelectedROrU(PrivateProjectsSandOrderActvity.this));
                        commonDropDownInput.setInput09(getSelectedMandalCode(PrivateProjectsSandOrderActvity.this));
                        commonDropDownInput.setInput10(getSelectedVillageCode(PrivateProjectsSandOrderActvity.this));
                        commonDropDownInput.setInput11(etStreet.getText().toString());
                        commonDropDownInput.setInput12(etDelLandMark.getText().toString());
                        commonDropDownInput.setInput13(etDelPincode.getText().toString());
                        commonDropDownInput.setInput14(etAddress.getText().toString());
                        // Sent as "lat,lng". If captureLatitude or captureLongitude was never
                        // assigned, string concatenation puts "null" in that position.
                        commonDropDownInput.setInput15(captureLatitude+","+captureLongitude);
                        commonDropDownInput.setInput16(addressTextView.getText().toString());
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
                        Gson GSon = new Gson();
                        String data = GSon.toJson(commonDropDownInput);
                        Log.d("data1", data);
                        // As above, an Encrypt failure does not stop invokeSubmitProject.
                        try {

                            data = Encrypt(data, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CommonDropDownInput submitInput = new CommonDropDownInput();
                        submitInput.setClientkey(clientKey);
                        invokeSubmitProject(PrivateProjectsSandOrderActvity.this, submitInput);
                    }
                });

                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            }
        });




        btnAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three declarations must be checked, and the first unchecked one stops the
                // handler with a toast.
                if (!cbselfdeclaration.isChecked()) {
                    HFAUtils.showToast(activityContext, "Please Check Declaration");
                    return;
                }
                if (!cbselfdeclarationone.isChecked()) {
                    HFAUtils.showToast(activityContext, "Please Check Declaration");
                    return;
                }
                if (!cbselfdeclarationThree.isChecked()) {
                    HFAUtils.showToast(activityContext, "Please Check Declaration");
                    return;
                }
                // getLatlngsource() must hold "latitude,longitude", with index 0 read as latitude
                // and index 1 as longitude. With no comma, index 1 throws
                // ArrayIndexOutOfBoundsException, and a non-numeric part makes Double.valueOf
                // throw NumberFormatException.
                String[] latlngsource = getLatlngsource(PrivateProjectsSandOrderActvity.this).split(",");
                delLatitude = latlngsource[0];
                delLongitude = latlngsource[1];
                // The origin is the delivery point and the destination is the consumer point
                // stored in Preferences. Both are set before invokeAddToCart so that it runs with
                // the current pair.
                setOrigin(PrivateProjectsSandOrderActvity.this, new LatLng(Double.valueOf(delLatitude), Double.valueOf(delLongitude)));
                Log.d("latlng", getLatlngsource(PrivateProjectsSandOrderActvity.this));
                getDestinationAddress(PrivateProjectsSandOrderActvity.this, Double.valueOf(delLatitude), Double.valueOf(delLongitude));
                setDest(PrivateProjectsSandOrderActvity.this, new LatLng(Double.valueOf(Preferences.getIns().getConsumerLatitute()),
                        Double.valueOf(Preferences.getIns().getConsumerLongitude())));
                getSourceAddress(PrivateProjectsSandOrderActvity.this, Double.valueOf(Preferences.getIns().getConsumerLatitute()),
                        Double.valueOf(Preferences.getIns().getConsumerLongitude()));
                build_retrofit_and_get_responseGeoAddressAddedToCart("driving");
            }
        });


        btnMakePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same three checks as add-to-cart. The first two show a string resource and
                // the third a literal message.
                if (!cbselfdeclaration.isChecked()) {
                    ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.pleasecheckdeclaration, activityContext);
                    return;
                }
                if (!cbselfdeclarationone.isChecked()) {
                    ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.pleasecheckdeclaration, activityContext);
                    return;
                }
                if (!cbselfdeclarationThree.isChecked()) {
                    HFAUtils.showToast(activityContext, "Please Check Declaration");
                    return;
                }
                // The same split and origin/destination order as the add-to-cart handler, here
                // feeding invokeMakePayment.
                String[] latlngsource = getLatlngsource(PrivateProjectsSandOrderActvity.this).split(",");
                delLatitude = latlngsource[0];
                delLongitude = latlngsource[1];
                setOrigin(PrivateProjectsSandOrderActvity.this, new LatLng(Double.valueOf(delLatitude), Double.valueOf(delLongitude)));
                Log.d("latlng", getLatlngsource(PrivateProjectsSandOrderActvity.this));
                getDestinationAddress(PrivateProjectsSandOrderActvity.this, Double.valueOf(delLatitude), Double.valueOf(delLongitude));
                setDest(PrivateProjectsSandOrderActvity.this, new LatLng(Double.valueOf(Preferences.getIns().getConsumerLatitute()),
                        Double.valueOf(Preferences.getIns().getConsumerLongitude())));
                getSourceAddress(PrivateProjectsSandOrderActvity.this, Double.valueOf(Preferences.getIns().getConsumerLatitute()),
                        Double.valueOf(Preferences.getIns().getConsumerLongitude()));
                build_retrofit_and_get_responseGeoAddress("driving");
            }
        });




        // Startup request built without the factory, so typeid is set by hand to an empty value.
        // input01 is "3rdpage", and ServicesStartStop receives a request holding only the client
        // key.
        CommonDropDownInput commonDropDownInput = new CommonDropDownInput();
        commonDropDownInput.setTypeid("");
        commonDropDownInput.setAppbrover("1.9");
        commonDropDownInput.setActivity("SandBooking");
        CommonDropDownInputGeoSetter.setGeoAddress(commonDropDownInput);
        commonDropDownInput.setRequestip(requestIp);
        commonDropDownInput.setHskvalue("");
        commonDropDownInput.setLatitude(latitude);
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
        Gson GSon = new Gson();
        String data = GSon.toJson(commonDropDownInput);
        Log.d("data1", data);
        try {

            data = Encrypt(data, Preferences.getIns().getHskValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        CommonDropDownInput submitInput = new CommonDropDownInput();
        submitInput.setClientkey(clientKey);
        ServicesStartStop(submitInput);


        /**
         * Runs the login validation once the stored log time has elapsed
         */
        Integer counterTime = Integer.valueOf(Preferences.getIns().getLogTime());
        // getLogTime must parse as an int. It is the number of milliseconds before
        // runLoginValidation, so "600000" gives ten minutes. Integer.valueOf throws
        // NumberFormatException on a non-numeric value before the timer exists. The timer ticks
        // every 1000 ms, and onTick does nothing.
        countDownTimer = new CountDownTimer(counterTime, 1000) {

            public void onTick(long millisUntilFinished) {


            }

            // Called once when the full log time has passed, unless a radio change cancelled the
            // timer first.
            public void onFinish() {
                runLoginValidation(PrivateProjectsSandOrderActvity.this);
            }
        }.start();
    }

    @Override
    public void onHandleSelection(int position, com.ap.sand.models.responses.general.nearby.Detail detail) {
        // The list position is ignored; only the selected detail is used.
        opendialogActive(detail);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored consumer coordinates must parse as numbers; Double.valueOf throws on null or
        // non-numeric text, so the map never gets its marker.
        LatLng sydney = new LatLng(Double.valueOf(Preferences.getIns().getConsumerLatitute()), Double.valueOf(Preferences.getIns().getConsumerLongitude()));
        mMap = googleMap;
        mMap.addMarker(new MarkerOptions().position(sydney).title("Marker in India"));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 15));
        mMap.getUiSettings().setZoomControlsEnabled(true);

        // The button is moved only when mapView is set and holds the looked-up view; otherwise the
        // default placement stays.
        if (mapView != null &&
                mapView.findViewById(Integer.parseInt("1")) != null) {
            // Get the button view
            View locationButton = ((View) mapView.findViewById(Integer.parseInt("1")).getParent())
                    .findViewById(Integer.parseInt("2"));
            // and next place it at the bottom
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    locationButton.getLayoutParams();
            // position at the bottom
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            // Top alignment is cleared first because a view aligned to both parent edges is
            // stretched between them.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            // Margins are in pixels, not dp; the negative left margin pulls the button partly past
            // the left edge.
            layoutParams.setMargins(-30, 0, 0, 30);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_MULTIPLE_PERMISSIONS: {

                // Each permission granted in the same result calls getDeviceLocation again, so it
                // can run several times. A phone-state result (101) reads the device id.
                if (grantResults.length > 0) {


                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is granted.");
                            getDeviceLocation();
                        } else {
                            Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is denied.");
                        }
                    }
                }
                break;
            }
            case MY_PERMISSIONS_REQUEST_READ_PHONE_STATE:
                requestIp = getIMEI(activityContext);
                Preferences.getIns().setIMEI(requestIp);
                break;
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // countDownTimer must be assigned before the first onResume. It is cancelled only in
        // onStop, not on pause.
        countDownTimer.start();
    }

    @Override
    public void onStart() {
        super.onStart();

        readPhoneStatePermission();

        // activityContext and locationNotFoundDialog must both be set before onStart, or this path
        // throws.
        final LocationManager manager = (LocationManager) activityContext.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; network location being on still shows the dialog.
        if (!manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {

            showLocationNotFoundDialog();
        }
        else {
            if (locationNotFoundDialog.isShowing())
                locationNotFoundDialog.dismiss();

            if (isRequiredPermissionsAdded ()) {
                getDeviceLocation ();
                // Called here a second time; the permission request at the top of onStart already
                // ran once.
                readPhoneStatePermission ();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        /*
          Cancelling timer on activity stop
         */


        countDownTimer.cancel();

    }

    /**
     * The dialog cannot be closed by back press or an outside tap. The local tvSandPrice shadows
     * the field of the same name, so the field is not updated here.
     */
    public void opendialog(final com.ap.sand.models.responses.general.nearby.Detail detail) {
        dialogSlot = new Dialog(activityContext, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialogSlot.setContentView(R.layout.dialog_slot_book);
        dialogSlot.setCancelable(false);
        dialogSlot.show();
        TextView tvType = (TextView) dialogSlot.findViewById(R.id.tvType);
        TextView tvName = (TextView) dialogSlot.findViewById(R.id.tvName);
        TextView tvDistance = (TextView) dialogSlot.findViewById(R.id.tvDistance);
        TextView tvSandPrice = (TextView) dialogSlot.findViewById(R.id.tvSandPrice);
        TextView tvexpectedDateofDelivery = (TextView) dialogSlot.findViewById(R.id.tvexpectedDateofDelivery);
        tvType.setText(detail.getType());
        tvName.setText(detail.getName());
        tvexpectedDateofDelivery.setText(detail.getExpDate());
        tvDistance.setText(detail.getDistanceInKm());
        tvSandPrice.setText(detail.getPrice());
        Button btnYes = (Button) dialogSlot.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] latlngeldel;
                setStockyardtype(PrivateProjectsSandOrderActvity.this, detail.getType());
                setStockyardName(PrivateProjectsSandOrderActvity.this, detail.getName());
                setStockyardPrice(PrivateProjectsSandOrderActvity.this, detail.getPrice());
                setStockyardExpectedDate(PrivateProjectsSandOrderActvity.this, detail.getExpDate());
                setStockyardid(PrivateProjectsSandOrderActvity.this, detail.getStockYardId());
                // Must run before the getLatlngsource call below, which reads this value back.
                setLatlngsource(PrivateProjectsSandOrderActvity.this, detail.getStockyardLatLong());
                // split the stockyard's "lat,lng" into latitude and longitude
                latlngeldel = getLatlngsource(PrivateProjectsSandOrderActvity.this).split(",");
                // Needs at least one comma, or index 1 throws. Double.valueOf trims surrounding
                // spaces, so "16.5, 80.6" gives 16.5 and 80.6.
                delLatitude = latlngeldel[0];
                delLongitude = latlngeldel[1];
                // the stockyard is the origin, the consumer's position the destination
               setOrigin(PrivateProjectsSandOrderActvity.this, new LatLng(Double.valueOf(delLatitude), Double.valueOf(delLongitude)));
               Log.d("latlng",getLatlngsource(PrivateProjectsSandOrderActvity.this));
                getDestinationAddress(PrivateProjectsSandOrderActvity.this, Double.valueOf(delLatitude),Double.valueOf(delLongitude));
                setDest(PrivateProjectsSandOrderActvity.this, new LatLng(Double.valueOf(Preferences.getIns().getConsumerLatitute()), Double.valueOf(Preferences.getIns().getConsumerLongitude())));
                getSourceAddress(PrivateProjectsSandOrderActvity.this, Double.valueOf(Preferences.getIns().getConsumerLatitute()), Double.valueOf(Preferences.getIns().getConsumerLongitude()));

            }
        });
        Button btnNo = (Button) dialogSlot.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog closes before the request is built, so a failure below leaves it
                // closed.
                getDialogSlot(PrivateProjectsSandOrderActvity.this).dismiss();

                MastersRequest masterRequest = new MastersRequest();
                masterRequest.setTypeid("104");
                masterRequest.setAppbrover("1.9");
                masterRequest.setActivity("SandBooking");
                MastersRequestGeoSetter.setGeoAddress(masterRequest);
                masterRequest.setRequestip(requestIp);
                masterRequest.setHskvalue("");
                // latitude and requestIp are sent as empty strings unless assigned elsewhere
                // first.
                masterRequest.setLatitude(latitude);


                MastersRequestPopulator.populateMastersRequest(masterRequest,  deviceId, "", "mob", "W");
                masterRequest.setMobilemodel("");
                masterRequest.setInput01(Preferences.getIns().getConsumerLatitute());
                masterRequest.setInput02(Preferences.getIns().getConsumerLongitude());
                masterRequest.setInput03("");
                masterRequest.setInput04("");
                masterRequest.setInput05("");
                MastersRequestInputs06To09Setter.setInputs06To09(masterRequest,  "", "", "", "");
                masterRequest.setInput10("");
                masterRequest.setInput11("");
                masterRequest.setInput12("");
                masterRequest.setInput13("");
                MastersRequestInputs14To17Setter.setInputs14To17(masterRequest,  "", "", "", "");
                MastersRequestInputs18To21Setter.setInputs18To21(masterRequest,  "", "", "", "");
                MastersRequestInputs22To25Setter.setInputs22To25(masterRequest,  "", "", "", "");
                MastersRequestInputs26To29Setter.setInputs26To29(masterRequest,  "", "", "", "");
                MastersRequestInputs30To33Setter.setInputs30To33(masterRequest,  "", "", "", "");
                MastersRequestInputs34To37Setter.setInputs34To37(masterRequest,  "", "", "", "");
                String serializeMastersRequest = MastersRequestJsonSerializer.serializeRequest(masterRequest, "", "", "", masterRequest);
                Log.d("data1", serializeMastersRequest);


                try {

                    // A failure is only printed, so loadNearBy below still runs.
                    Encrypt(serializeMastersRequest, Preferences.getIns().getHskValue());


                } catch (Exception e) {
                    e.printStackTrace();
                }


                // loadNearBy receives this fresh request holding only clientKey; the fields filled
                // in above appear only in the serialized string.
                MastersRequest mastersRequestInputs14To40 = new MastersRequest();

                mastersRequestInputs14To40.setClientkey(clientKey);

                loadNearBy(PrivateProjectsSandOrderActvity.this, mastersRequestInputs14To40);

            }
        });
    }
}
