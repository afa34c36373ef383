package com.ap.sand.activities.general;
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

/** @noinspection ALL*/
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
}
