/*
 * Shows the payment summary for one approved bulk sand order handed in through the intent and then
 * opens the payment gateway screen with a query URL built from that order. When all four
 * coordinates are present, onCreate starts a driving-route lookup. Its callback stores distance
 * and duration, then asks the price service for the transport charge, and that reply recomputes
 * the net payment shown on screen. The click handler reads these shared fields and views whenever
 * it runs. If it runs before the callbacks finish, the URL carries distance 0 and transport amount
 * 0.0. A device identifier is read, or asked for through a permission prompt, and stored in
 * Preferences for the URL.
 */
package com.ap.sand.activities.bulk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.interfaces.RetrofitMaps;
import com.ap.sand.models.requests.PriceCalculationRequest;
import com.ap.sand.models.responses.PriceCalculationResponse;
import com.ap.sand.models.responses.sandordeschedules.TblBulkOrderli;
import com.ap.sand.pojos.Example;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.maps.model.LatLng;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BcNewPaymentActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate and used as the Context for permission checks, toasts and the
     * progress dialog.
     */
    public BcNewPaymentActivity activity;

    @BindView(R.id.tvNetPayment)
    public TextView tvNetPayment;

    @BindView(R.id.tvDeliveryCharges)
    public TextView tvDeliveryCharges;

    @BindView(R.id.tvDeliveryTime)
    public TextView tvDeliveryTime;

    @BindView(R.id.tvApprovedStockyardName)
    public TextView tvApprovedStockyardName;

    @BindView(R.id.tvSandTransactionID)
    public TextView tvSandTransactionID;

    @BindView(R.id.btnMakePayment)
    public Button btnMakePayment;

    @BindView(R.id.tvApprovedSandOrderQuantity)
    public TextView tvApprovedSandOrderQuantity;

    @BindView(R.id.tvDrivingDistance)
    public TextView tvDrivingDistance;

    @BindView(R.id.tvStockyardSandPrice)
    public TextView tvStockyardSandPrice;

    @BindView(R.id.tvSandPrice)
    public TextView tvSandPrice;

    @BindView(R.id.tvBulkOrderReferenceNo)
    public TextView tvBulkOrderReferenceNo;

    /**
     * Coordinate strings stay empty unless the order supplies non-empty values, and the route
     * lookup depends on all four being non-empty.
     */
    private String sourceLatitude = "";
    public LatLng srcLatLng;
    private String sourceLongitude = "";
    public LatLng destLatLng;
    private String destinationLatitude = "";
    private String destinationLongitude = "";
    /**
     * Road distance in metres from the route reply. It stays 0 until that reply arrives, and a 0
     * keeps the price request from being sent.
     */
    private Integer distInMeters = 0;
    private Integer timeInMSeconds = 0;
    /**
     * Sand and transport amounts in rupee-style decimal units as parsed by parseAmount;
     * totalAmount is always recomputed as their sum, never edited on its own.
     */
    private double transportAmount = 0.0;
    private double sandAmount = 0.0;
    private double totalAmount = 0.0;
    private String transportCharge = "";
    /**
     * Duration text from the route reply, shown as the delivery time once pricing succeeds.
     */
    private String time = "";
    public TblBulkOrderli bulkOrder;
    /**
     * Request code matched in onRequestPermissionsResult to recognise the reply to
     * readPhoneStatePermission.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    /**
     * Each builder holds one query segment. All except the schedule number start with a caret, so
     * joining them in getUrl gives values separated by carets.
     */
    public StringBuilder scheduleNumberBuilder = new StringBuilder();
    public StringBuilder dateBuilder = new StringBuilder();
    public StringBuilder ntBuilder = new StringBuilder();
    public StringBuilder stockyardIdBuilder = new StringBuilder();
    public StringBuilder sandQuantityBuilder = new StringBuilder();
    public StringBuilder distanceBuilder = new StringBuilder();
    public StringBuilder denominationMultipleBuilder = new StringBuilder();
    public StringBuilder denominationValueBuilder = new StringBuilder();
    public StringBuilder actualSandQtyBuilder = new StringBuilder();
    public StringBuilder approvedStatusBuilder = new StringBuilder();
    public StringBuilder bulkStockOrderIdBuilder = new StringBuilder();
    public StringBuilder imeiBuilder = new StringBuilder();
    public StringBuilder userIdBuilder = new StringBuilder();
    public StringBuilder transportAmountBuilder = new StringBuilder();
    public StringBuilder sandAmountBuilder = new StringBuilder();
    /**
     * Order date sent as the second URL value.
     */
    public String dtTime = "";
    /**
     * Cached device identifier, empty until readPhoneStatePermission or the permission callback
     * fills it.
     */
    private String ime = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);
        // The date is formatted once, at creation, using the English month abbreviation.
        // A payment made after midnight still carries this day.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        dtTime = df.format(c);
        // The saved app language is applied before the layout is inflated and the toolbar title is
        // read from resources.
        HFAUtils.loadText(activity, LanguagePreferences.getAppLanguage(activity, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_bc_new_payment);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.continue_to_payment));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        activity = this;
        if (getIntent() != null) {
            // The order arrives as a Parcelable under APPROVED_DATA. If it is missing, no fields
            // are filled and the views keep their layout text.
            bulkOrder = getIntent().getParcelableExtra("APPROVED_DATA");
            if (bulkOrder != null) {
                if (!TextUtils.isEmpty(bulkOrder.getSOURCELAT())) {
                    sourceLatitude = bulkOrder.getSOURCELAT();
                }
                if (!TextUtils.isEmpty(bulkOrder.getSOURCELONG())) {
                    sourceLongitude = bulkOrder.getSOURCELONG();
                }
                if (!TextUtils.isEmpty(bulkOrder.getDESTLAT())) {
                    destinationLatitude = bulkOrder.getDESTLAT();
                }
                if (!TextUtils.isEmpty(bulkOrder.getDESTLONG())) {
                    destinationLongitude = bulkOrder.getDESTLONG();
                }
                // The LatLng objects are built, and the route between them looked up, only when
                // all four coordinates are non-empty. Otherwise they stay null.
                if (!TextUtils.isEmpty(sourceLatitude) && !TextUtils.isEmpty(sourceLongitude) && !TextUtils.isEmpty(destinationLatitude) && !TextUtils.isEmpty(destinationLongitude)) {
                    // Double.valueOf throws NumberFormatException on non-numeric coordinate text,
                    // which would end onCreate at this point.
                    srcLatLng = new LatLng(Double.valueOf(sourceLatitude), Double.valueOf(sourceLongitude));
                    destLatLng = new LatLng(Double.valueOf(destinationLatitude), Double.valueOf(destinationLongitude));
                    build_retrofit_and_get_response("driving");
                }

                if (!TextUtils.isEmpty(bulkOrder.getBULKSTOCKORDERID())) {
                    tvBulkOrderReferenceNo.setText(bulkOrder.getBULKSTOCKORDERID());
                } else {
                    tvBulkOrderReferenceNo.setText(getResources().getString(R.string.not_available));
                }

                if (!TextUtils.isEmpty(bulkOrder.getSCHEDULENUMBER())) {
                    tvSandTransactionID.setText(bulkOrder.getSCHEDULENUMBER());
                } else {
                    tvSandTransactionID.setText(getResources().getString(R.string.not_available));
                }

                if (!TextUtils.isEmpty(bulkOrder.getSCHEDULESANDQTY())) {
                    tvApprovedSandOrderQuantity.setText(bulkOrder.getSCHEDULESANDQTY());
                } else {
                    tvApprovedSandOrderQuantity.setText(getResources().getString(R.string.not_available));
                }

                if (!TextUtils.isEmpty(bulkOrder.getSTOCKYARDNAME())) {
                    tvApprovedStockyardName.setText(bulkOrder.getSTOCKYARDNAME());
                } else {
                    tvApprovedStockyardName.setText(getResources().getString(R.string.not_available));
                }

                if (!TextUtils.isEmpty(bulkOrder.getPRICEPERTON())) {
                    tvStockyardSandPrice.setText(bulkOrder.getPRICEPERTON());
                } else {
                    tvStockyardSandPrice.setText(getResources().getString(R.string.not_available));
                }

                // Defaults shown until pricing succeeds. With transport 0.0 and a sand price of
                // "1500", the net payment reads 1500.0. A null sand price is displayed as the text
                // null but counts as 0.0.
                tvDrivingDistance.setText("NA");
                tvDeliveryTime.setText("NA");
                transportCharge = "0.0";
                tvDeliveryCharges.setText("0.0");
                transportAmount = parseAmount(transportCharge);
                tvSandPrice.setText(String.valueOf(bulkOrder.getSANDPRICE()));
                sandAmount = parseAmount(bulkOrder.getSANDPRICE());
                totalAmount = transportAmount + sandAmount;
                tvNetPayment.setText(String.valueOf(totalAmount));
            }
        }

        // ime still holds its initial empty string here, so the permission check runs on every
        // creation of the activity.
        if (ime.isEmpty()) {
            readPhoneStatePermission();
        }

        btnMakePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start each payment URL from empty builders
                for (StringBuilder builder : new StringBuilder[]{scheduleNumberBuilder, dateBuilder, ntBuilder,
                        stockyardIdBuilder, sandQuantityBuilder, distanceBuilder, denominationMultipleBuilder,
                        denominationValueBuilder, actualSandQtyBuilder, approvedStatusBuilder, bulkStockOrderIdBuilder,
                        imeiBuilder, userIdBuilder, transportAmountBuilder, sandAmountBuilder}) {
                    builder.setLength(0);
                }
                scheduleNumberBuilder.append(bulkOrder.getSCHEDULENUMBER());
                dateBuilder.append("^").append(dtTime);
                // The net amount is taken from the text view, so it matches whatever figure the
                // user last saw, including the default before pricing returns.
                ntBuilder.append("^").append(tvNetPayment.getText().toString());
                stockyardIdBuilder.append("^").append(bulkOrder.getSTOCKYARDID());
                sandQuantityBuilder.append("^").append(bulkOrder.getSCHEDULESANDQTY());
                // distInMeters is 0 if the route reply has not arrived yet, or if it never does.
                distanceBuilder.append("^").append(String.valueOf(distInMeters));
                denominationMultipleBuilder.append("^").append(bulkOrder.getDENOMINATIONMULTIPLE());
                denominationValueBuilder.append("^").append(bulkOrder.getDENOMINATIONVALUE());
                actualSandQtyBuilder.append("^").append(bulkOrder.getACTUALSANDQTY());
                approvedStatusBuilder.append("^").append(bulkOrder.getAPPROVEDSTATUS());
                bulkStockOrderIdBuilder.append("^").append(bulkOrder.getBULKSTOCKORDERID());
                // Within this class, the IMEI preference is written by readPhoneStatePermission's
                // else branch and by onRequestPermissionsResult. It may hold an empty string when no
                // device identifier could be read.
                imeiBuilder.append("^").append(Preferences.getIns().getIMEI());
                userIdBuilder.append("^").append(Preferences.getIns().getUserID());
                transportAmountBuilder.append("^").append(String.valueOf(transportAmount));
                sandAmountBuilder.append("^").append(String.valueOf(sandAmount));
                // With schedule number S1 and a net of 1750.0, the query begins S1^, then the
                // date, then ^1750.0, and every later value follows in the same way. A null getter
                // result is appended as the text null.
                String url = getUrl(RestAdapter.outside("https://orders.example/MobileBulkPay.htm?"),
                        scheduleNumberBuilder.toString(), dateBuilder.toString(), ntBuilder.toString(),
                        stockyardIdBuilder.toString(), sandQuantityBuilder.toString(), distanceBuilder.toString(),
                        denominationMultipleBuilder.toString(), denominationValueBuilder.toString(),
                        actualSandQtyBuilder.toString(), approvedStatusBuilder.toString(),
                        bulkStockOrderIdBuilder.toString(), imeiBuilder.toString(), userIdBuilder.toString(),
                        transportAmountBuilder.toString(), sandAmountBuilder.toString());
                // The gateway screen receives the whole URL under the URL extra. This activity
                // stays on the back stack beneath it.
                Intent intent1 = new Intent(BcNewPaymentActivity.this, BcPaymentGateway.class);
                intent1.putExtra("URL", url);
                BcNewPaymentActivity.this.startActivity(intent1);
            }
        });
    }

    /**
     * Builds a one-off Retrofit client with a Gson converter for the maps base URL. It sends
     * origin and destination as "lat,lng" strings in metric units, with the given string as the
     * last argument. The reply is handled on the callback thread Retrofit uses for enqueue.
     */
    private void build_retrofit_and_get_response(String key) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RestAdapter.outside("https://maps.googleapis.com/maps/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitMaps service = retrofit.create(RetrofitMaps.class);
        Call<Example> call = service.getDistanceDuration("metric", srcLatLng.latitude + "," + srcLatLng.longitude, destLatLng.latitude + "," + destLatLng.longitude, key);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    // Each route is read at the leg with the same index. Any exception, including
                    // a null body, is caught and only logged, so the screen keeps its default
                    // figures.
                    for (int i = 0; i < response.body().getRoutes().size(); i++) {
                        String distance = response.body().getRoutes().get(i).getLegs().get(i).getDistance().getText();
                        // distInMeters is replaced only when the distance text is non-empty.
                        // Otherwise it keeps its earlier value, which is 0 on the first reply.
                        if (distance != null && !TextUtils.isEmpty(distance)) {
                            distInMeters = response.body().getRoutes().get(i).getLegs().get(i).getDistance().getValue();
                        }
                        setTime(BcNewPaymentActivity.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getText());
                        setTimeInMSeconds(BcNewPaymentActivity.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getValue());
                        // The price request goes out only for a non-zero distance, so a zero-metre
                        // route leaves transport at 0.0.
                        if (getDistInMeters(BcNewPaymentActivity.this).intValue() != 0) {
                            PriceCalculationRequest requestParamBO = new PriceCalculationRequest();
                            // The type, district and P-type codes are fixed values sent as they
                            // are. The quantity comes from the denomination value and the trip
                            // count from the denomination multiple of the order.
                            requestParamBO.setFTYPE("3");
                            requestParamBO.setPCONSUMERMOBILE(Preferences.getIns().getUserID());
                            requestParamBO.setPDISTANCE("" + getDistInMeters(BcNewPaymentActivity.this));
                            requestParamBO.setPDISTRICT("520");
                            requestParamBO.setPQUANTITY(bulkOrder.getDENOMINATIONVALUE());
                            requestParamBO.setPTRIPS(bulkOrder.getDENOMINATIONMULTIPLE());
                            requestParamBO.setPTYPE("3");
                            requestPriceCalculation(BcNewPaymentActivity.this, requestParamBO);
                        }
                    }
                } catch (Exception e) {
                    Log.d("onResponse", "There is an error");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.d("onFailure", t.toString());
            }
        });

    }

    /**
     * Asks the price service for the transport charge when online and shows a progress dialog
     * while the call runs. When offline it only shows a toast and does not try again later.
     */
    private void getPriceCalculation(final PriceCalculationRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<PriceCalculationResponse> call = RestAdapter.createService(ApiCall.class).getPriceCalculation(request);
            call.enqueue(new Callback<PriceCalculationResponse>() {
                @Override
                public void onResponse(@NonNull Call<PriceCalculationResponse> call, @NonNull Response<PriceCalculationResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // Only a non-empty code equal to "100", ignoring case, counts as success.
                        // Any other code shows the message from the server and leaves the amounts
                        // unchanged.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // The slab value from the reply is shown with a km suffix, and the
                            // delivery time uses the duration text stored by the route callback.
                            tvDrivingDistance.setText(response.body().getSlab() + "km");
                            tvDeliveryTime.setText(getTime(BcNewPaymentActivity.this));
                            transportCharge = response.body().getPrice();
                            tvDeliveryCharges.setText(response.body().getPrice());
                            // An unparseable price becomes -1.0 through parseAmount and still
                            // enters the total.
                            transportAmount = parseAmount(response.body().getPrice());
                            tvSandPrice.setText(String.valueOf(bulkOrder.getSANDPRICE()));
                            sandAmount = parseAmount(bulkOrder.getSANDPRICE());
                            // With a price of "250" and a sand price of "1500", transport is
                            // 250.0, sand is 1500.0 and the net payment shows 1750.0.
                            totalAmount = getSandAmount(BcNewPaymentActivity.this) + getTransportAmount(BcNewPaymentActivity.this);
                            tvNetPayment.setText(String.valueOf(getTotalAmount(BcNewPaymentActivity.this)));
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        JSONObject jObjError;
                        try {
                            // Other error replies are expected as JSON holding error.message. If
                            // parsing fails, or the body is absent, the exception is only logged
                            // and no toast appears.
                            jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<PriceCalculationResponse> call, @NonNull Throwable t) {
                    // A socket timeout resends the same request through requestPriceCalculation,
                    // with no limit on attempts. Other failures dismiss the dialog and ask the
                    // user to retry.
                    if (t instanceof SocketTimeoutException) {
                        requestPriceCalculation(BcNewPaymentActivity.this, request);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Static entry point so the route callback can start pricing on a given activity instance.
     */
    public static void requestPriceCalculation(BcNewPaymentActivity bcNewPaymentActivity, PriceCalculationRequest requestParamBO) {
        bcNewPaymentActivity.getPriceCalculation(requestParamBO);
    }

    /**
     * The static getters and setters read or write fields on the instance passed in, and each
     * setter returns the value it stored.
     */
    public static Integer getDistInMeters(BcNewPaymentActivity bcNewPaymentActivity) {
        return bcNewPaymentActivity.distInMeters;
    }

    public static Integer setTimeInMSeconds(BcNewPaymentActivity bcNewPaymentActivity, Integer integer) {
        bcNewPaymentActivity.timeInMSeconds = integer;
        return integer;
    }

    public static String setTime(BcNewPaymentActivity bcNewPaymentActivity, String str) {
        bcNewPaymentActivity.time = str;
        return str;
    }

    public static double setSandAmount(BcNewPaymentActivity bcNewPaymentActivity, double d) {
        bcNewPaymentActivity.sandAmount = d;
        return d;
    }

    public static double setTransportAmount(BcNewPaymentActivity bcNewPaymentActivity, double d) {
        bcNewPaymentActivity.transportAmount = d;
        return d;
    }

    public static Integer setDistInMeters(BcNewPaymentActivity bcNewPaymentActivity, Integer num) {
        bcNewPaymentActivity.distInMeters = num;
        return num;
    }

    public static String setTransportCharge(BcNewPaymentActivity bcNewPaymentActivity, String str) {
        bcNewPaymentActivity.transportCharge = str;
        return str;
    }

    public static String getTime(BcNewPaymentActivity bcNewPaymentActivity) {
        return bcNewPaymentActivity.time;
    }

    public static double getSandAmount(BcNewPaymentActivity bcNewPaymentActivity) {
        return bcNewPaymentActivity.sandAmount;
    }

    public static double getTransportAmount(BcNewPaymentActivity bcNewPaymentActivity) {
        return bcNewPaymentActivity.transportAmount;
    }

    public static double getTotalAmount(BcNewPaymentActivity bcNewPaymentActivity) {
        return bcNewPaymentActivity.totalAmount;
    }

    public static double setTotalAmount(BcNewPaymentActivity bcNewPaymentActivity, double d) {
        bcNewPaymentActivity.totalAmount = d;
        return d;
    }

    /**
     * Asks for the phone-state and both location permissions in one request, under the request
     * code 101.
     */
    private void readPhoneStatePermission() {
        // Permissions are requested when READ_PHONE_STATE is not granted. Otherwise the else
        // branch runs and reads the identifier.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
        } else {
            // A null identifier is stored as an empty string, so the IMEI preference is never set
            // to null from here.
            String deviceId = getIMEI(activity);
            ime = deviceId != null ? deviceId : "";
            Preferences.getIns().setIMEI(ime);
            Log.d("IMEI_NUMBER", ime);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_PHONE_STATE) {
            String deviceId = getIMEI(activity);
            ime = deviceId != null ? deviceId : "";
            Preferences.getIns().setIMEI(ime);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves like the back button, and returning true marks the
        // navigation as handled.
        onBackPressed();
        return true;
    }

    /**
     * Null or empty text gives 0.0 and text that fails to parse gives -1.0. For example, "250.5"
     * gives 250.5, "" gives 0.0 and "abc" gives -1.0.
     */
    public double parseAmount(String data) {
        if (data == null || data.length() <= 0) {
            return 0.0;
        }
        try {
            return Double.parseDouble(data);
        } catch (Exception e) {
            return -1.0;
        }
    }

    @SuppressLint("HardwareIds")
    public String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);

        String imeiNumber = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imeiNumber = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                imeiNumber = telephonyManager.getDeviceId();
            }
        }
        return imeiNumber;
    }

    /**
     * Appends each segment to the base in the order of the parameters, with no separators or
     * encoding added. The caret separators must therefore already be in the segments, so the
     * argument order decides the field order the gateway receives.
     */
    public String getUrl(String ur, String tltinno, String dt, String nt, String stockyardid, String sandqty, String dis, String noOfTrips, String quantitySand, String actualquantity, String approvedStatus, String bulkStockOrderID, String imeiNumber, String userID, String transportAmount, String sandAmount) {
        StringBuilder stringBuilder = new StringBuilder(ur);
        stringBuilder.append(tltinno).append(dt).append(nt).append(stockyardid);
        stringBuilder.append(sandqty).append(dis).append(noOfTrips).append(quantitySand).append(actualquantity);
        stringBuilder.append(approvedStatus).append(bulkStockOrderID).append(imeiNumber).append(userID);
        stringBuilder.append(transportAmount).append(sandAmount);
        Log.d("URL", "Generated url : " + stringBuilder.toString());
        return stringBuilder.toString();
    }
}
