/*
 * Loads the signed-in consumer's previous sand order and shows it, then lets them pick a district,
 * a stockyard and a quantity from list dialogs and books a new order. The work is one chain of
 * asynchronous calls, each started by the response or selection before it: consumer details, then
 * districts; the district choice fetches stockyards; the stockyard choice fetches stock details,
 * which fetch quantities, which fetch the declaration alert. The lists, codes, price and
 * availability these calls store in fields are what the dialogs, the 4.5 MT gate and the booking
 * request read later. A booking that succeeds hands its transaction id, amount and date to
 * GcPaymentActivity.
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
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ap.sand.R;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.DistrictsAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.ExistingConsumerDetailsRequest;
import com.ap.sand.models.requests.GCOrderBookingRequest;
import com.ap.sand.models.requests.RequireQuantityRequest;
import com.ap.sand.models.requests.StockyarAlertRequest;
import com.ap.sand.models.requests.StockyardDetailsRequest;
import com.ap.sand.models.requests.StockyardRequest;
import com.ap.sand.models.responses.GCOrderBookingResponse;
import com.ap.sand.models.responses.districts.DistrictsData;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.existinguser.ExistingConsumerDetailsResponse;
import com.ap.sand.models.responses.existinguser.Secondorderli;
import com.ap.sand.models.responses.samplequantity.QuantityResponse;
import com.ap.sand.models.responses.samplequantity.SandQuantityli;
import com.ap.sand.models.responses.stockyardalert.StockyardAlertResaponse;
import com.ap.sand.models.responses.stockyarddetails.StockyardDetailsResponse;
import com.ap.sand.models.responses.stockyards.StockyardResponse;
import com.ap.sand.models.responses.stockyards.TblStockyardMasterPriceli;
import com.ap.sand.utils.AnimUtils;
import com.ap.sand.utils.GPSTracker;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit on Android delivers enqueue callbacks on the main thread, which is why every onResponse
 * here writes straight into views and fields without switching threads.
 */
public class GCSecondOrderActivity extends AppCompatActivity {

    /**
     * Filled only by the stockyard list dialog. checkValidation tests this text, not
     * stockyardCode, so clearing it forces a new stockyard choice even though the old code stays
     * in the field.
     */
    @BindView(R.id.etStockyard)
    public EditText etStockyard;

    /**
     * Filled only from the district dialog through onStockyardDistrictSelected. Tapping the
     * stockyard field while this is empty shows its hint as a toast instead of opening the list.
     */
    @BindView(R.id.etStockYadrDistrict)
    public EditText etStockYadrDistrict;

    /**
     * Shows the stockyard's SANDPRICE as returned, or "NA" when the price is null or empty.
     */
    @BindView(R.id.tvPricePerMT)
    public TextView tvPricePerMT;

    @BindView(R.id.tvSandOrderDetails)
    public TextView tvSandOrderDetails;

    @BindView(R.id.tvSandTranDetails)
    public TextView tvSandTranDetails;

    @BindView(R.id.layoutSandOrderDetails)
    public CardView layoutSandOrderDetails;

    @BindView(R.id.layoutSandTransactionDetails)
    public CardView layoutSandTransactionDetails;

    /**
     * Disabled in checkValidation just before the booking call. Every path out of
     * bookGCSecondOrder enables it again: a response, a failure, or no connection.
     */
    @BindView(R.id.btnSubmit)
    public MaterialButton btnSubmit;

    /**
     * Opens the quantity list only when the stockyard's available quantity parses to at least 4.5.
     * Its text is the capitalized quantity name, and it is the value checkValidation requires to
     * be non-empty.
     */
    @BindView(R.id.etReqSandQuantity)
    public EditText etReqSandQuantity;

    /**
     * Hidden or shown by getStockyardAlerts. It blocks submission only while it is visible and
     * unchecked.
     */
    @BindView(R.id.cbDeclaration)
    public CheckBox cbDeclaration;

    @BindView(R.id.tvcustOrderId)
    public TextView tvcustOrderId;

    /**
     * The text here is sent as ESandTotalAmount exactly as shown. After a quantity choice it is a
     * Java double string such as "15000.0". After a district or stockyard change it is reset to
     * "00.00".
     */
    @BindView(R.id.tvNetPayment)
    public TextView tvNetPayment;

    @BindView(R.id.tvSandStockyardName)
    public TextView tvSandStockyardName;

    /**
     * Made visible as soon as a stockyard is chosen, before its details arrive, and hidden again
     * when the district changes.
     */
    @BindView(R.id.layoutStockDetails)
    public LinearLayout layoutStockDetails;

    @BindView(R.id.tvSandInSelling)
    public TextView tvSandInSelling;

    @BindView(R.id.tvSandAlreadySold)
    public TextView tvSandAlreadySold;

    @BindView(R.id.tvSandAvailableQuantity)
    public TextView tvSandAvailableQuantity;

    /**
     * This label and the ones below it keep their layout text. getExistingConsumerDetails appends
     * the previous order's values to them once the response arrives.
     */
    @BindView(R.id.tvCustName)
    public TextView tvCustName;
    @BindView(R.id.tvCustId)
    public TextView tvCustId;
    @BindView(R.id.tvCustMobile)
    public TextView tvCustMobile;
    @BindView(R.id.tvCustTypeOfWork)
    public TextView tvCustTypeOfWork;
    @BindView(R.id.tvCustTypeOfConstruction)
    public TextView tvCustTypeOfConstruction;
    @BindView(R.id.tvCustSizeOfConstruction)
    public TextView tvCustSizeOfConstruction;
    @BindView(R.id.tvCustMaxPermitedQuantity)
    public TextView tvCustMaxPermitedQuantity;

    @BindView(R.id.tvCustConsumedQuantity)
    public TextView tvCustConsumedQuantity;
    @BindView(R.id.tvCustAvailableQuantity)
    public TextView tvCustAvailableQuantity;

    @BindView(R.id.tvTraId)
    public TextView tvTraId;
    @BindView(R.id.tvTraDate)
    public TextView tvTraDate;
    @BindView(R.id.tvTraBookedQuantity)
    public TextView tvTraBookedQuantity;
    @BindView(R.id.tvTraTotalPrice)
    public TextView tvTraTotalPrice;
    @BindView(R.id.tvTraPaymentStatus)
    public TextView tvTraPaymentStatus;

    @BindView(R.id.tvTraStockyardId)
    public TextView tvTraStockyardId;

    @BindView(R.id.tvTraStockyardName)
    public TextView tvTraStockyardName;

    @BindView(R.id.tvTraStatus)
    public TextView tvTraStatus;

    @BindView(R.id.tvTraAddress)
    public TextView tvTraAddress;

    /**
     * Request code that onRequestPermissionsResult matches before it reads the device id again.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;

    private IntentFilter mIntentFilter;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Replaced by a new Dialog on every showDialogWithList call. The selection handlers cancel
     * whichever dialog is current.
     */
    public Dialog listDialog;
    /**
     * The list view of the most recently built dialog. The selection handlers accept a click only
     * when its AdapterView is this same object.
     */
    private ListView lv_data;
    public AnimUtils animUtils = new AnimUtils();
    /**
     * Set to this at the start of onCreate. Callbacks, the permission code and getIMEI use it as
     * their context, so it must be set before any of them run.
     */
    public GCSecondOrderActivity activity;
    /**
     * Null until getQuantities gets a "100" response. The quantity dialog and onQuantitySelected
     * index into it by list position.
     */
    private List<SandQuantityli> quantitiesList;
    /**
     * Null until getStockyards gets a "100" response, and only replaced when a later response
     * arrives. A district change does not clear it.
     */
    private List<TblStockyardMasterPriceli> stockyardsList;

    /**
     * Selection state written by the three selection handlers. The stockyard id and district code
     * are copied into the follow-up requests.
     */
    private String selectedStockyardName;
    private String selectedQuantityName;
    private String selectedStockyardId;
    private String selectedQuantityCode;


    /**
     * Display values from the first previous-order entry. Each falls back to the not_available
     * string when the server value is empty. customerName is also sent as FULLNAME when booking.
     */
    private String customerName;
    private String customerId;
    private String mobileNo;
    private String typeOfWork;
    private String typeOfConstruction;
    private String sizeOfConstruction;
    private String permittedQuantity;
    private String consumedQuantity;
    private String availableQuatity;


    /**
     * Stockyard and address of the previous order, shown in the transaction card only.
     */
    private String stockyardId;
    private String stockyardName;
    private String address;
    private String status;


    /**
     * Transaction values of the previous order, together with the currently selected district code
     * and name.
     */
    private String transactionId;
    private String date;
    private String bookedQuantity;
    private String selectedStockyardDistrictCode;
    private String selectedStockyardDistrictName;
    private String totalPrice;
    private String paymentStatus;

    /**
     * Filled by getDistricts and handed to DistrictsAdapter. While it is null or empty, tapping
     * the district field only shows a toast.
     */
    private List<Masterlist> stockyardDistrictsList;
    /**
     * Only the first element is read. An empty or null list leaves every label unfilled and stops
     * the chain before getDistricts.
     */
    private List<Secondorderli> sandOrderDetails;
    /**
     * Starts as an empty list but is replaced wholesale by each stock details response, whatever
     * that response holds.
     */
    private List<com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli> stockyardsDetailsList = new ArrayList<>();
    /**
     * Stockyard id sent as ESandStockyardID. It is only set when a stockyard is picked.
     */
    public String stockyardCode = "";
    /**
     * Quantity code sent both as ESandQuantity and as REQUIREDQUANTITY.
     */
    public String quantityCode = "";
    /**
     * Price per MT kept as text from the details response. It is cleared to "" on each stockyard
     * choice, and parseAmount turns "" into 0.
     */
    private String stockyardPrice = "";
    /**
     * Stockyard extent kept as text. "" until details arrive, which keeps the 4.5 MT gate closed:
     * parseAmount("") is 0.
     */
    private String avialableQuantity = "";
    /**
     * The previous order's id, sent as PORDERID. If the server value was empty, the not_available
     * string is what gets sent.
     */
    private String orderID;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come first: readPhoneStatePermission and getIMEI, both called below, pass activity
        // to the permission checks.
        activity = this;
        // The language is loaded before setContentView, presumably so the inflated layout picks up
        // the chosen texts.
        String lang = LanguagePreferences.getAppLanguage(this, "APP_LANGUAGE", "");
        HFAUtils.loadText(this, lang);
        setContentView(R.layout.activity_gc_sand_second_order);
        // Binding has to follow setContentView. Every @BindView field is null until this runs, and
        // the @OnClick handler is attached here too.
        ButterKnife.bind(this);

        // Logs a SELECT_CONTENT event naming this screen each time the activity is created.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle mBundle = new Bundle();
        mBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "GcSecondOrderActivity");
        mBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "GcSecondOrderActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, mBundle);

        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // getSupportActionBar is non-null here only because setSupportActionBar was just given the
        // layout's toolbar.
        getSupportActionBar().setTitle("New Order");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Only prompts when GPS is off. onCreate carries on at once, and getPresentLocation below
        // runs with the provider in whatever state it is.
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
        // imei is only assigned by the permission code, so it is still "" when onCreate runs. The
        // permission check therefore runs on every creation.
        if (imei.isEmpty()) {
            readPhoneStatePermission();
        }
        // Stores the current latitude and longitude in Preferences. checkValidation later reads
        // them back for the booking request.
        getPresentLocation();
        // Each header tap toggles its card. The visibility at the moment of the tap decides
        // between collapse and expand.
        tvSandOrderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutSandOrderDetails.getVisibility() == View.VISIBLE) {
                    animUtils.collapse(layoutSandOrderDetails);
                } else {
                    animUtils.expand(layoutSandOrderDetails);
                }
            }
        });


        tvSandTranDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutSandTransactionDetails.getVisibility() == View.VISIBLE) {
                    animUtils.collapse(layoutSandTransactionDetails);
                } else {
                    animUtils.expand(layoutSandTransactionDetails);
                }
            }
        });


        // Starts the whole load chain. Districts are only fetched from inside this call's success
        // path.
        ExistingConsumerDetailsRequest existingConsumerDetailsRequest = new ExistingConsumerDetailsRequest();
        existingConsumerDetailsRequest.setFTYPE("3");
        existingConsumerDetailsRequest.setUsername(Preferences.getIns().getUserID());
        getExistingConsumerDetails(existingConsumerDetailsRequest);


    }

    /**
     * Set by readPhoneStatePermission when it does not request permissions, and again once a
     * permission request returns.
     */
    public String imei = "";

    // Upper-cases the first letter of every word and lower-cases the rest
    private String capitalize(String str) {
        // StringBuffer is used because Matcher.appendReplacement in this form takes a
        // StringBuffer.
        StringBuffer s = new StringBuffer();

        // CASE_INSENSITIVE without UNICODE_CASE makes [a-z] match ASCII letters of either case.
        // Each match is one maximal run of letters. Digits, spaces and commas fall between matches
        // and are copied unchanged, so "SAND order,10" becomes "Sand Order,10". str must not be
        // null: pattern.matcher throws on null.
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            matcher.appendReplacement(s, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());

        }
        // Copies whatever follows the last letter run. A string with no letters, such as "10",
        // comes back unchanged.
        return matcher.appendTail(s).toString();
    }

    /**
     * The checks run in form order and only the first failure is shown. Hints double as messages,
     * so "Please " plus a hint reads as an instruction.
     */
    private void checkValidation() {

        if (etStockYadrDistrict.getText().toString().trim().isEmpty()) {
            HFAUtils.showToast(this, "Please " + etStockYadrDistrict.getHint());

        } else if (etStockyard.getText().toString().trim().isEmpty()) {
            HFAUtils.showToast(this, "Please " + etStockyard.getHint());

        } else if (etReqSandQuantity.getText().toString().trim().isEmpty()) {
            HFAUtils.showToast(this, "Please " + etReqSandQuantity.getHint());

        } else if (cbDeclaration.getVisibility() == View.VISIBLE && !cbDeclaration.isChecked()) {
            HFAUtils.showToast(this, "Please Conform Declaration");

        } else {
            // Only the customer name, location, user id, device id, price, quantity code,
            // stockyard code, total and order id vary. Every other field is a fixed literal.
            GCOrderBookingRequest gcSandFirstOrderRequest = new GCOrderBookingRequest();
            gcSandFirstOrderRequest.setFULLNAME(customerName);
            gcSandFirstOrderRequest.setADDRESS("0");
            gcSandFirstOrderRequest.setLANDMARK("0");
            gcSandFirstOrderRequest.setADDRESSFLAG("1");
            gcSandFirstOrderRequest.setPINCODE("0");
            gcSandFirstOrderRequest.setGPWARDID("0");
            gcSandFirstOrderRequest.setMANDALID("0");
            gcSandFirstOrderRequest.setRURALURBAN("0");
            gcSandFirstOrderRequest.setDISTRICTID("0");
            // CERTIFICATEPATH carries the registered mobile number read from Preferences.
            gcSandFirstOrderRequest.setCERTIFICATEPATH(Preferences.getIns().getRegisteredMobile());
            gcSandFirstOrderRequest.setEOfficerCAPGEOADDRESS("MOB");
            // Latitude and longitude are the strings getPresentLocation stored. The device id is
            // the one readPhoneStatePermission or onRequestPermissionsResult stored.
            gcSandFirstOrderRequest.setESandCAPLAT(Preferences.getIns().getLatitute());
            gcSandFirstOrderRequest.setESandCAPLONG(Preferences.getIns().getLongitude());
            gcSandFirstOrderRequest.setESandCaptuerby(Preferences.getIns().getUserID());
            gcSandFirstOrderRequest.setESandCGST("0");
            gcSandFirstOrderRequest.setESandIMENOIP(Preferences.getIns().getIMEI());
            // Price and total are sent as text: the stored price string and the on-screen total,
            // for example "1500" and "15000.0".
            gcSandFirstOrderRequest.setESandPrice(stockyardPrice);
            gcSandFirstOrderRequest.setESandPurpose("0");
            gcSandFirstOrderRequest.setESandQuantity(quantityCode);
            gcSandFirstOrderRequest.setESandSGST("0");
            gcSandFirstOrderRequest.setESandSource("MOB");
            gcSandFirstOrderRequest.setESandStockyardID(stockyardCode);
            gcSandFirstOrderRequest.setESandTotalAmount(tvNetPayment.getText().toString());
            gcSandFirstOrderRequest.setESandVehicleNumber("");
            gcSandFirstOrderRequest.setESign("dig");
            gcSandFirstOrderRequest.setPERMITQUANTITY("0");
            // orderID comes from the previous order loaded in getExistingConsumerDetails, so this
            // request depends on that response having succeeded.
            gcSandFirstOrderRequest.setPORDERID(orderID);
            gcSandFirstOrderRequest.setPREPORTTYPE("3");
            gcSandFirstOrderRequest.setREQUIREDQUANTITY(quantityCode);
            gcSandFirstOrderRequest.setSIZEOFCONSTRUCTION("0");
            gcSandFirstOrderRequest.setTYPEOFCONSTRUCTION("0");
            gcSandFirstOrderRequest.setTYPEOFWORK("0");
            // Disabled before the booking is handed off, so a second tap does not send another
            // request. It is enabled again once the booking attempt ends.
            btnSubmit.setEnabled(false);
            bookGCSecondOrder(gcSandFirstOrderRequest);
        }
    }

    /**
     * Clears only the four visible values. Codes, price, availability and the declaration checkbox
     * keep their state, but validation reads the text fields, so a new order still needs fresh
     * district, stockyard and quantity choices.
     */
    private void clearAll() {
        etStockYadrDistrict.setText("");
        etStockyard.setText("");
        etReqSandQuantity.setText("");
        tvNetPayment.setText("");
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Yes opens the system location settings
     * and No just closes the dialog; neither affects the rest of onCreate.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.gps_enable_settings))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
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
     * Coordinates are stored as strings built from doubles, for example "16.5" and "80.6". When
     * GPSTracker cannot get a location, nothing is stored and the tracker's own settings alert is
     * shown.
     */
    private void getPresentLocation() {
        GPSTracker gps = new GPSTracker(this);
        if (gps.canGetLocation()) {
            double latitude = gps.getLatitude();
            Log.d("Latitude", latitude + "");
            Preferences.getIns().setLatitude(latitude + "");
            double longitude = gps.getLongitude();
            Preferences.getIns().setLongitude(longitude + "");
            Log.d("Longitude", longitude + "");
        } else
            gps.showSettingsAlert(this);
    }

    private void readPhoneStatePermission() {
        // Below Android Q, permissions are requested whenever READ_PHONE_STATE is not granted,
        // since getIMEI returns "" without it. From Q on, they are requested only when none of
        // the four is granted. Otherwise the else branch reads the device id at once.
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)) {
            {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE},
                        MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
            }
        } else {
            // Stored in Preferences so checkValidation can send it as ESandIMENOIP. When this
            // branch runs, no permission request is made.
            imei = getIMEI(activity);
            Preferences.getIns().setIMEI(imei);
            Log.d("IMEI_NUMBER", String.valueOf(imei));
        }
    }

    /**
     * Runs on any result for this request code, granted or denied. Below Android Q a denial makes
     * getIMEI return "", and from Q on the result does not affect the value read.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_PHONE_STATE) {
            imei = getIMEI(activity);
            Preferences.getIns().setIMEI(imei);
        }
    }

    /**
     * On a "100" response, fills stockyardDistrictsList for the district dialog. Any other code
     * shows the server message and leaves the list as it was. A timeout sends the same input
     * again.
     */
    private void getDistricts(final CommonDropDownInput commonDropDownInput) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getDistricts(commonDropDownInput).enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(@NonNull final Call<DistrictsData> call, @NonNull final Response<DistrictsData> response) {
                    // Dismissed before the body is examined, so every response branch below leaves
                    // the progress dialog closed.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // The code is compared case-insensitively with "100", and an empty or null
                        // code fails this check. response.body() is assumed non-null whenever
                        // isSuccessful() is true.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            stockyardDistrictsList = response.body().getMasterlist();
                            Log.d("DistrictsList_Size", String.valueOf(stockyardDistrictsList.size()));
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        // 401, 403 and 0 clear all stored Preferences and start LoginActivity. The
                        // NEW_TASK and CLEAR_TASK flags remove this screen and the rest of the
                        // back stack.
                        HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        final Intent intent = new Intent(activity, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        try {
                            // Expects an error body of the form {"error":{"message":...}}. Any
                            // other shape, or a failure reading it, is only logged and the user
                            // sees nothing.
                            final JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                        } catch (final Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<DistrictsData> call, Throwable throwable) {
                    // On a timeout the progress dialog is left up and the identical request is
                    // enqueued again, with no limit on attempts. Any other failure dismisses it
                    // and asks the user to retry.
                    if (throwable instanceof SocketTimeoutException) {
                        getDistricts(commonDropDownInput);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", throwable.getMessage());
                    }
                }
            });
        } else
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
    }

    /**
     * Fetches the consumer's earlier order and fills both cards from it. Only a "100" response
     * with at least one entry goes on to load districts, and that is the only place getDistricts
     * is started.
     */
    private void getExistingConsumerDetails(final ExistingConsumerDetailsRequest existingConsumerDetailsRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getExistingConsumerDetails(existingConsumerDetailsRequest).enqueue(new Callback<ExistingConsumerDetailsResponse>() {
                @Override
                public void onResponse(@NonNull final Call<ExistingConsumerDetailsResponse> call, @NonNull final Response<ExistingConsumerDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            sandOrderDetails = response.body().getSecondorderli();
                            if (sandOrderDetails != null && sandOrderDetails.size() > 0) {
                                // Each value uses the server text when it is non-empty and
                                // otherwise the not_available resource. Names, work type,
                                // construction type and payment status also pass through
                                // capitalize.
                                customerName = !TextUtils.isEmpty(sandOrderDetails.get(0).getCUSTOMERNAME()) ?
                                        capitalize(sandOrderDetails.get(0).getCUSTOMERNAME())
                                        : getResources().getString(R.string.not_available);
                                customerId = !TextUtils.isEmpty(sandOrderDetails.get(0).getCUSTOMERID()) ?
                                        sandOrderDetails.get(0).getCUSTOMERID()
                                        : getResources().getString(R.string.not_available);
                                mobileNo = !TextUtils.isEmpty(sandOrderDetails.get(0).getCUSTOMERMOBILE()) ?
                                        sandOrderDetails.get(0).getCUSTOMERMOBILE()
                                        : getResources().getString(R.string.not_available);
                                orderID = !TextUtils.isEmpty(sandOrderDetails.get(0).getOrderId()) ?
                                        sandOrderDetails.get(0).getOrderId()
                                        : getResources().getString(R.string.not_available);
                                typeOfWork = !TextUtils.isEmpty(sandOrderDetails.get(0).getTYPEOFWORK()) ?
                                        capitalize(sandOrderDetails.get(0).getTYPEOFWORK())
                                        : getResources().getString(R.string.not_available);
                                typeOfConstruction = !TextUtils.isEmpty(sandOrderDetails.get(0).getTYPEOFCONSTRUCTION()) ?
                                        capitalize(sandOrderDetails.get(0).getTYPEOFCONSTRUCTION())
                                        : getResources().getString(R.string.not_available);
                                sizeOfConstruction = !TextUtils.isEmpty(sandOrderDetails.get(0).getSIZEOFCONSTRUCTION()) ?
                                        sandOrderDetails.get(0).getSIZEOFCONSTRUCTION() :
                                        getResources().getString(R.string.not_available);
                                permittedQuantity = !TextUtils.isEmpty(sandOrderDetails.get(0).getMAXPERMITEDQUANTITY()) ?
                                        sandOrderDetails.get(0).getMAXPERMITEDQUANTITY() :
                                        getResources().getString(R.string.not_available);
                                // The consumed quantity and the booked quantity below both come
                                // from PERMITQUANTITY, so the two labels always show the same
                                // value.
                                consumedQuantity = !TextUtils.isEmpty(sandOrderDetails.get(0).getPERMITQUANTITY()) ?
                                        sandOrderDetails.get(0).getPERMITQUANTITY() :
                                        getResources().getString(R.string.not_available);
                                availableQuatity = !TextUtils.isEmpty(sandOrderDetails.get(0).getAVAILABLEQUANTITY()) ?
                                        sandOrderDetails.get(0).getAVAILABLEQUANTITY() :
                                        getResources().getString(R.string.not_available);

                                transactionId = !TextUtils.isEmpty(sandOrderDetails.get(0).getTRANSACTIONID()) ?
                                        sandOrderDetails.get(0).getTRANSACTIONID() : getResources().getString(R.string.not_available);
                                date = !TextUtils.isEmpty(sandOrderDetails.get(0).getCAPTUREDATETIME()) ?
                                        sandOrderDetails.get(0).getCAPTUREDATETIME() : getResources().getString(R.string.not_available);
                                bookedQuantity = !TextUtils.isEmpty(sandOrderDetails.get(0).getPERMITQUANTITY()) ?
                                        sandOrderDetails.get(0).getPERMITQUANTITY() : getResources().getString(R.string.not_available);

                                totalPrice = !TextUtils.isEmpty(sandOrderDetails.get(0).getTOTALPRICE()) ?
                                        sandOrderDetails.get(0).getTOTALPRICE() : getResources().getString(R.string.not_available);
                                paymentStatus = !TextUtils.isEmpty(sandOrderDetails.get(0).getPAYMENTSTATUS()) ?
                                        capitalize(sandOrderDetails.get(0).getPAYMENTSTATUS())
                                        : getResources().getString(R.string.not_available);
                                stockyardId = !TextUtils.isEmpty(sandOrderDetails.get(0).getSTOCKYARDID()) ?
                                        sandOrderDetails.get(0).getSTOCKYARDID() : getResources().getString(R.string.not_available);
                                stockyardName = !TextUtils.isEmpty(sandOrderDetails.get(0).getSTOCKYARDNAME()) ?
                                        sandOrderDetails.get(0).getSTOCKYARDNAME() : getResources().getString(R.string.not_available);
                                status = !TextUtils.isEmpty(sandOrderDetails.get(0).getSTATUS()) ?
                                        sandOrderDetails.get(0).getSTATUS() : getResources().getString(R.string.not_available);
                                // Only the district is tested for emptiness. The mandal and
                                // panchayat names are joined with commas as they are, so a null
                                // one appears as the text "null", which capitalize turns into
                                // "Null".
                                address = !TextUtils.isEmpty(sandOrderDetails.get(0).getDISTRICT()) ?
                                        capitalize(sandOrderDetails.get(0).getDISTRICT() + ","
                                                + sandOrderDetails.get(0).getMANDALNAME() + ","
                                                + sandOrderDetails.get(0).getPANCHAYATNAME())
                                        : getResources().getString(R.string.not_available);

                                // Each label keeps its layout text and gets the value on a new line
                                tvCustName.setText(tvCustName.getText().toString() + "\n" + customerName);
                                tvCustId.setText(tvCustId.getText().toString() + "\n" + customerId);
                                tvCustMobile.setText(tvCustMobile.getText().toString() + "\n" + mobileNo);
                                tvcustOrderId.setText(tvcustOrderId.getText().toString() + "\n" + orderID);
                                tvCustTypeOfWork.setText(tvCustTypeOfWork.getText().toString() + "\n" + typeOfWork);
                                tvCustTypeOfConstruction.setText(tvCustTypeOfConstruction.getText().toString() + "\n" + typeOfConstruction);
                                tvCustSizeOfConstruction.setText(tvCustSizeOfConstruction.getText().toString() + "\n" + sizeOfConstruction);
                                tvCustMaxPermitedQuantity.setText(tvCustMaxPermitedQuantity.getText().toString() + "\n" + permittedQuantity);
                                tvCustConsumedQuantity.setText(tvCustConsumedQuantity.getText().toString() + "\n" + consumedQuantity);
                                tvCustAvailableQuantity.setText(tvCustAvailableQuantity.getText().toString() + "\n" + availableQuatity);

                                tvTraId.setText(tvTraId.getText().toString() + "\n" + transactionId);
                                tvTraDate.setText(tvTraDate.getText().toString() + "\n" + date);
                                tvTraBookedQuantity.setText(tvTraBookedQuantity.getText().toString() + "\n" + bookedQuantity);
                                tvTraTotalPrice.setText(tvTraTotalPrice.getText().toString() + "\n" + totalPrice);
                                tvTraPaymentStatus.setText(tvTraPaymentStatus.getText().toString() + "\n" + paymentStatus);
                                tvTraStockyardId.setText(tvTraStockyardId.getText().toString() + "\n" + stockyardId);
                                tvTraStockyardName.setText(tvTraStockyardName.getText().toString() + "\n" + stockyardName);
                                tvTraStatus.setText(tvTraStatus.getText().toString() + "\n" + status);
                                tvTraAddress.setText(tvTraAddress.getText().toString() + "\n" + address);


                                // An empty CommonDropDownInput is sent, so the district request
                                // carries no filter values set by this screen.
                                CommonDropDownInput input = new CommonDropDownInput();
                                getDistricts(input);

                            }


                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        final Intent intent = new Intent(activity, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        try {
                            final JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                        } catch (final Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ExistingConsumerDetailsResponse> call, Throwable throwable) {
                    if (throwable instanceof SocketTimeoutException) {
                        getExistingConsumerDetails(existingConsumerDetailsRequest);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", throwable.getMessage());
                    }
                }
            });
        } else
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
    }

    /**
     * On a "100" response, replaces stockyardsList with the stockyards of the chosen district. The
     * stockyard dialog reads that list by position, so selections rely on the dialog having been
     * built from this same list.
     */
    private void getStockyards(final StockyardRequest stockyardRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getStockyards(stockyardRequest).enqueue(new Callback<StockyardResponse>() {
                @Override
                public void onResponse(@NonNull final Call<StockyardResponse> call, @NonNull final Response<StockyardResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // Any other code keeps the earlier list, which may still hold the
                            // previous district's stockyards.
                            stockyardsList = response.body().getTblStockyardMasterPriceli();
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        final Intent intent = new Intent(activity, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        try {
                            final JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                        } catch (final Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<StockyardResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getStockyards(stockyardRequest);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
    }

    /**
     * On a "100" response, stores the quantity options and then asks for the stockyard's
     * declaration alert. That alert request is only sent when quantities load.
     */
    private void getQuantities(final RequireQuantityRequest requireQuantityRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getRequiredQuantity(requireQuantityRequest).enqueue(new Callback<QuantityResponse>() {
                @Override
                public void onResponse(@NonNull Call<QuantityResponse> call, @NonNull Response<QuantityResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            quantitiesList = response.body().getSandQuantityli();

                            // Reuses the district code and stockyard id chosen earlier, so it must
                            // follow onStockyardSelected. The mandal and rural/urban filters are
                            // sent empty.
                            StockyarAlertRequest stockyarAlertRequest = new StockyarAlertRequest();
                            stockyarAlertRequest.setFDISTRICT(selectedStockyardDistrictCode);
                            stockyarAlertRequest.setFMANDAL("");
                            stockyarAlertRequest.setFRURALURBAN("");
                            stockyarAlertRequest.setFSTOCKYARDID(selectedStockyardId);
                            stockyarAlertRequest.setFTYPE("3");
                            stockyarAlertRequest.setUsername(Preferences.getIns().getUserID());
                            getStockyardAlerts(stockyarAlertRequest);
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        final Intent intent = new Intent(activity, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        try {
                            final JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                        } catch (final Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<QuantityResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getQuantities(requireQuantityRequest);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
    }


    /**
     * Sends the booking and reacts to the server code. The submit button is enabled again on every
     * outcome, so the user can try again.
     */
    private void bookGCSecondOrder(final GCOrderBookingRequest stockyardRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).bookGCOrder(stockyardRequest).enqueue(new Callback<GCOrderBookingResponse>() {
                @Override
                public void onResponse(@NonNull final Call<GCOrderBookingResponse> call, @NonNull final Response<GCOrderBookingResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    // Enabled before the body is read, so every response branch below, errors
                    // included, leaves the button usable.
                    btnSubmit.setEnabled(true);
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // Only "100" moves on: the transaction id, amount and date go to
                        // GcPaymentActivity as extras under the keys TRANSACTION_ID,
                        // TRANSACTION_AMOUNT and TRANSACTION_DATE.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            final String trid = response.body().getTrid();
                            final String tramount = response.body().getTramount();
                            final String trdate = response.body().getTrdate();
                            final Intent intent = new Intent(GCSecondOrderActivity.this, GcPaymentActivity.class);
                            intent.putExtra("TRANSACTION_ID", trid);
                            intent.putExtra("TRANSACTION_AMOUNT", tramount);
                            intent.putExtra("TRANSACTION_DATE", trdate);
                            startActivity(intent);
                            // Runs after startActivity, so the form is already empty if the user
                            // comes back from the payment screen.
                            clearAll();
                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("101")) {
                            // Codes 101, 102, 103 and 105 each show a fixed message and keep the
                            // form filled, so the user can change a choice and submit again. Any
                            // other code clears the form and shows the server message.
                            HFAUtils.showToast(activity, "Sand Order Booking Failed");
                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("102")) {
                            HFAUtils.showToast(activity, "Already order placed with in 3 days or active sand avilable for dispatch please check once..");
                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("103")) {
                            HFAUtils.showToast(activity, "Stockyard Stock not available present at the time");
                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("105")) {
                            HFAUtils.showToast(activity, "More than 60MT already booked per current month");
                        } else {
                            clearAll();
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        final Intent intent = new Intent(activity, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        try {
                            final JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                        } catch (final Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                            // Unlike the other calls, a booking error body that cannot be read
                            // also shows a retry toast, so the user always gets some feedback.
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        }
                    }
                }

                @Override
                public void onFailure(Call<GCOrderBookingResponse> call, Throwable t) {
                    // A failure, a timeout too, clears the form; a booking is not sent again, since
                    // the server may already have stored it.
                    clearAll();
                    btnSubmit.setEnabled(true);
                    HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                    SPSProgressDialog.dismissProgressDialog();
                    Log.e("onFailure() - Response", t.getMessage());
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
            btnSubmit.setEnabled(true);
        }
    }

    /**
     * Decides whether the declaration checkbox is needed for the chosen stockyard. Only type "D"
     * (compared case-insensitively) shows it, with the server message as its text. Other types
     * hide it. HTTP errors leave it as it was.
     */
    private void getStockyardAlerts(final StockyarAlertRequest stockyarAlertRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getStockyardAlert(stockyarAlertRequest).enqueue(new Callback<StockyardAlertResaponse>() {
                @Override
                public void onResponse(@NonNull Call<StockyardAlertResaponse> call, @NonNull Response<StockyardAlertResaponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getType()) && response.body().getType().equalsIgnoreCase("D")) {
                            cbDeclaration.setVisibility(View.VISIBLE);
                            cbDeclaration.setText(response.body().getMessage());
                        } else {
                            cbDeclaration.setVisibility(View.GONE);
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        final Intent intent = new Intent(activity, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        try {
                            final JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                        } catch (final Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<StockyardAlertResaponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getStockyardAlerts(stockyarAlertRequest);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
    }

    /**
     * Converts stored text to a number for the price total and the 4.5 MT gate. Null or "" gives
     * 0, text Double.parseDouble rejects gives -1, and "4.2" gives 4.2.
     */
    public double parseAmount(String string) {
        if (string != null && string.length() > 0) {
            try {
                double doubleValue = Double.parseDouble(string);
                return doubleValue;
            } catch (Exception e) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * Fills the stock details panel for the chosen stockyard and stores its price and extent.
     * Then, on any "100" response, it starts the quantity request, even when the details list
     * comes back empty.
     */
    private void getStockyardDetails(final StockyardDetailsRequest stockyardDetailsRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getStockyardDetails(stockyardDetailsRequest).enqueue(new Callback<StockyardDetailsResponse>() {
                @Override
                public void onResponse(@NonNull final Call<StockyardDetailsResponse> call, @NonNull final Response<StockyardDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // With an empty or null list, the panel keeps whatever it showed
                            // before, and price and availability stay "" from onStockyardSelected.
                            stockyardsDetailsList = response.body().getTblStockyardMasterPriceli();
                            if (stockyardsDetailsList != null && stockyardsDetailsList.size() > 0) {

                                // Only the first entry is used. Each text field falls back to "NA"
                                // when the server value is empty.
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
                                // A null or empty extent shows "NA" and leaves avialableQuantity
                                // as "", which parseAmount reads as 0.
                                if (!TextUtils.isEmpty(stockyardsDetailsList.get(0).getSTOCKYARDEXTENT())) {
                                    avialableQuantity = stockyardsDetailsList.get(0).getSTOCKYARDEXTENT();
                                    tvSandAvailableQuantity.setText(stockyardsDetailsList.get(0).getSTOCKYARDEXTENT() + "");
                                } else {
                                    tvSandAvailableQuantity.setText("NA");
                                }
                                // A missing price shows "NA". stockyardPrice is kept as text
                                // and later multiplied by the chosen tonnage.
                                if (stockyardsDetailsList.get(0).getSANDPRICE() != null && !TextUtils.isEmpty(stockyardsDetailsList.get(0).getSANDPRICE() + "")) {
                                    // The price is read through String.valueOf, so a numeric
                                    // SANDPRICE becomes text in the usual Java form; a double 1500
                                    // would become "1500.0", which parseAmount reads back as
                                    // 1500.0.
                                    stockyardPrice = String.valueOf(stockyardsDetailsList.get(0).getSANDPRICE());
                                    tvPricePerMT.setText(stockyardsDetailsList.get(0).getSANDPRICE() + "");
                                } else {
                                    tvPricePerMT.setText("NA");
                                }

                            }
                            // Sent after the details are shown, whether or not any were returned.
                            // The quantity list and the declaration alert therefore always follow
                            // a successful details response.
                            RequireQuantityRequest requireQuantityRequest = new RequireQuantityRequest();
                            requireQuantityRequest.setFCODE(selectedStockyardId);
                            requireQuantityRequest.setFDISTRICT(selectedStockyardDistrictCode);
                            requireQuantityRequest.setFMANDAL("");
                            requireQuantityRequest.setFRURALURBAN("");
                            requireQuantityRequest.setFTYPE("3");
                            requireQuantityRequest.setUsername(Preferences.getIns().getUserID());
                            getQuantities(requireQuantityRequest);

                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        final Intent intent = new Intent(activity, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        try {
                            final JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                        } catch (final Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<StockyardDetailsResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getStockyardDetails(stockyardDetailsRequest);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
    }

    /**
     * Returns the value sent as the device id. From Android Q on this is
     * Settings.Secure.ANDROID_ID, which needs no permission. Below Q it is
     * TelephonyManager.getDeviceId, and only when READ_PHONE_STATE is granted; otherwise it is "".
     */
    @SuppressLint("HardwareIds")
    public String getIMEI(Context context) {
        TelephonyManager mTelephonyManager;
        mTelephonyManager = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
        String imeiNumber = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Uses activity rather than the context parameter, so activity must already be set.
            imeiNumber = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                imeiNumber = mTelephonyManager.getDeviceId();
            }
        }
        return imeiNumber;
    }

    /**
     * Builds a fresh list dialog for one picker: 3 is quantities, 4 is districts and 5 is
     * stockyards. Any other value shows the dialog with only its layout defaults. An exception
     * anywhere is printed and no dialog is shown.
     */
    private void showDialogWithList(int listType) {
        try {

            listDialog = new Dialog(activity);


            listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            listDialog.setContentView(R.layout.dialog_with_list);
            TextView tv_selecion_header = listDialog.findViewById(R.id.tv_selecion_header);
            // requireNonNull fails fast if the dialog has no window, and the catch below then
            // prevents the dialog from being shown.
            Objects.requireNonNull(listDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            // Keeps the soft keyboard hidden behind the dialog. The search box is hidden as well,
            // so these pickers cannot be filtered.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            EditText et_search = listDialog.findViewById(R.id.et_search);
            et_search.setVisibility(View.GONE);
            lv_data = listDialog.findViewById(R.id.list_selection);

            // The callers check that the matching list is non-null and non-empty before asking for
            // it, which keeps the loops below from reading a null list.
            if (listType == 3) {
                tv_selecion_header.setText("Select Required Sand Quantity(Tons)*");
                List<String> qualityNames=new ArrayList<>();
                // Display names are capitalized here in the same way onQuantitySelected does, so
                // the field shows the same text as the list row.
                for (int i=0;i<quantitiesList.size();i++){
                    qualityNames.add(capitalize(quantitiesList.get(i).getSandQuantityNAME()));
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.dialog_with_list_item,
                        R.id.tv_list_adapetr, qualityNames);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                        onQuantitySelected(parent, view, position, id);
                    }

                });
                HFAUtils.hideKeyboard(activity);
            } else if (listType == 4) {
                tv_selecion_header.setText("Select District *");
                // DistrictsAdapter holds the Masterlist objects themselves, which is why the
                // district handler reads its item through getItemAtPosition instead of by index
                // into a field.
                DistrictsAdapter adapter = new DistrictsAdapter(GCSecondOrderActivity.this);
                adapter.addAll(stockyardDistrictsList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                        onStockyardDistrictSelected(parent, view, position, id);
                    }

                });
                HFAUtils.hideKeyboard(activity);
            } else if (listType == 5) {
                tv_selecion_header.setText("Select Stockyard*");
                List<String> stockyardNames=new ArrayList<>();
                // Rows keep the order of stockyardsList, so a row's position is the index
                // onStockyardSelected reads back.
                for (int i=0;i<stockyardsList.size();i++){
                    stockyardNames.add(stockyardsList.get(i).getEStockyardName());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.dialog_with_list_item,
                        R.id.tv_list_adapetr, stockyardNames);

                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                        onStockyardSelected(parent, view, position, id);
                    }

                });
                HFAUtils.hideKeyboard(activity);
            }
            // Touching outside or pressing back closes the dialog without a selection, and no
            // field changes.
            listDialog.setCancelable(true);
            listDialog.show();
        } catch (Exception e) {
            System.out.println("Exception.........." + e.getMessage());
        }
    }

    /**
     * Computes the total as required quantity times price per MT, and stores the quantity code
     * that the booking request sends.
     */
    private void onQuantitySelected(AdapterView<?> parent, View view, int position, long id) {
        // Accepts only clicks from the list built last, and only positions inside the adapter.
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                selectedQuantityName = capitalize(quantitiesList.get(position).getSandQuantityNAME());

                // The quantity name itself is parsed as a number. For "10" at a price of "1500",
                // the total is 10 × 1500 = 15000.0. A name that is not a plain number parses to
                // -1, and an empty price parses to 0.
                double requiredQuantity = parseAmount(selectedQuantityName);
                double pricePerMT = parseAmount(stockyardPrice);
                double totalPrice = requiredQuantity * pricePerMT;

                // Shown as Java prints a double, for example "15000.0". This exact text is what
                // gets booked.
                tvNetPayment.setText(String.valueOf(totalPrice));

                selectedQuantityCode = quantitiesList.get(position).getSandQuantityCODE();
                quantityCode = selectedQuantityCode;
                etReqSandQuantity.setText(selectedQuantityName);
                Log.d("Selected", "selectedQuantityName & selectedQuantityCode ......."
                        + selectedQuantityName + " " + selectedQuantityCode);
                listDialog.cancel();


            }
        }
    }

    /**
     * Records the district, clears the stockyard and quantity choices below it, and requests that
     * district's stockyards.
     */
    private void onStockyardDistrictSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                Masterlist masterlist = (Masterlist) parent.getItemAtPosition(position);
                selectedStockyardDistrictName = capitalize(masterlist.getDistrictName());
                selectedStockyardDistrictCode = masterlist.getDistrictCode();
                etStockYadrDistrict.setText(selectedStockyardDistrictName);
                // The later fields are cleared because they belonged to the previous district.
                // Their stored codes remain, but validation fails until they are chosen again.
                etStockyard.setText("");
                etReqSandQuantity.setText("");
                // The total is reset to "00.00" and the stock panel is hidden, since both depended
                // on the earlier stockyard.
                tvNetPayment.setText("00.00");
                layoutStockDetails.setVisibility(View.GONE);

                // The same district code is sent in two request fields.
                StockyardRequest stockyardRequest = new StockyardRequest();
                stockyardRequest.setFTYPE("1");
                stockyardRequest.setFDISTRICT(selectedStockyardDistrictCode);
                stockyardRequest.setRDISTRICT(selectedStockyardDistrictCode);
                stockyardRequest.setUsername(Preferences.getIns().getUserID());
                getStockyards(stockyardRequest);

                Log.d("Selected", "District Name & District Code......."
                        + selectedStockyardDistrictName + " " + selectedStockyardDistrictCode);
                listDialog.cancel();
            }
        }
    }

    /**
     * Records the stockyard, clears the price, availability and quantity, and asks for the
     * stockyard's details. Those details in turn trigger the quantity and alert requests.
     */
    private void onStockyardSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                selectedStockyardName = stockyardsList.get(position).getEStockyardName();
                selectedStockyardId = stockyardsList.get(position).getESTOCKYARDID();
                stockyardCode = selectedStockyardId;
                // Cleared before the details request, so until the response arrives the quantity
                // gate sees 0 and any total computed would use a price of 0.
                stockyardPrice = "";
                avialableQuantity = "";

                etStockyard.setText(selectedStockyardName);
                etReqSandQuantity.setText("");
                tvNetPayment.setText("00.00");

                StockyardDetailsRequest stockyardDetailsRequest = new StockyardDetailsRequest();
                stockyardDetailsRequest.setFDISTRICT(selectedStockyardDistrictCode);
                stockyardDetailsRequest.setFTYPE("4");
                stockyardDetailsRequest.setFRURALURBAN("");
                stockyardDetailsRequest.setFSTOCKYARDID(selectedStockyardId);
                stockyardDetailsRequest.setUsername(Preferences.getIns().getUserID());
                stockyardDetailsRequest.setFMANDAL("");
                getStockyardDetails(stockyardDetailsRequest);
                // Shown at once, so until the response replaces them the panel shows the previous
                // stockyard's values.
                layoutStockDetails.setVisibility(View.VISIBLE);

                Log.d("Selected", "selectedStockyardName & selectedStockyardId......."
                        + selectedStockyardName + " " + selectedStockyardId);
                listDialog.cancel();


            }
        }
    }

    // Static bridges for SecondOrderItemClickListener: 0 quantity, 1 district, else stockyard
    public static void onQuantityItemSelected(GCSecondOrderActivity activity, AdapterView parent, View view, int position, long id) { activity.onQuantitySelected(parent, view, position, id); }
    /**
     * These bridges pass their arguments through unchanged, so the same lv_data identity and
     * position checks apply to clicks routed through them.
     */
    public static void onDistrictItemSelected(GCSecondOrderActivity activity, AdapterView parent, View view, int position, long id) { activity.onStockyardDistrictSelected(parent, view, position, id); }
    public static void onStockyardItemSelected(GCSecondOrderActivity activity, AdapterView parent, View view, int position, long id) { activity.onStockyardSelected(parent, view, position, id); }

    /**
     * The pickers are opened by clicks on their EditTexts. Each case checks that its list has
     * loaded before it opens a dialog.
     */
    @OnClick({R.id.etStockYadrDistrict, R.id.etStockyard, R.id.etReqSandQuantity, R.id.btnSubmit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.etStockYadrDistrict:
                // The district list arrives only after consumer details load. A tap before then
                // shows "Stockyard Districts not available".
                if (stockyardDistrictsList != null && stockyardDistrictsList.size() > 0)
                    showDialogWithList(4);
                else
                    HFAUtils.showToast(this.activity, "Stockyard Districts not available");
                break;
            case R.id.etStockyard:
                // The list check comes first, so with no stockyards loaded the user sees
                // "Stockyards Not Available" even when no district has been chosen.
                if (stockyardsList != null && stockyardsList.size() > 0)
                    if (etStockYadrDistrict.getText().toString().trim().isEmpty())
                        HFAUtils.showToast(this, "Please " + etStockYadrDistrict.getHint());
                    else
                        showDialogWithList(5);
                else
                    HFAUtils.showToast(this, "Stockyards Not Available");
                break;
            case R.id.etReqSandQuantity:
                // A stockyard needs an extent of at least 4.5 to open the quantity list. For
                // example, "4.2" or an extent not yet loaded ("" reads as 0) shows the shortfall
                // toast.
                if (parseAmount(avialableQuantity) < 4.5) {
                    HFAUtils.showToast(this.activity, "Available Quantities is less than 4.5(MT)");
                } else {
                    if (quantitiesList != null && quantitiesList.size() > 0)
                        showDialogWithList(3);
                    else
                        HFAUtils.showToast(this.activity, "Required Quantities not available");
                }
                break;
            // Submission goes through checkValidation, which alone disables the button and sends
            // the booking.
            case R.id.btnSubmit:
                checkValidation();
                break;
        }
    }

    /**
     * Back starts GCDashboardActivity with NEW_TASK and CLEAR_TASK. This replaces the whole task
     * instead of only finishing this screen, and super.onBackPressed is never called.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, GCDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow follows the same path as back, and returning true marks the
        // navigation as handled.
        onBackPressed();
        return true;
    }
}
