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

/**
 * Order screen for private-project bulk sand. It is the map-ready callback and also receives
 * callbacks from the nearby-list adapter, so it has to keep both interfaces.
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
    private List<Detail> sandQuantityList = new ArrayList<>();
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

}
