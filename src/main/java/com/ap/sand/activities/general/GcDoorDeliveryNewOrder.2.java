package com.ap.sand.activities.general;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.CaseReplacementAppender;
import com.ap.sand.activities.bulk.EditTextEmptyChecker;
import com.ap.sand.activities.bulk.TextViewEmptyChecker;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.GCStockyardsAdapter;
import com.ap.sand.interfaces.RetrofitMaps;
import com.ap.sand.models.requests.CurrentTimeRequest;
import com.ap.sand.models.requests.GCOrderBookingRequest;
import com.ap.sand.models.requests.LatestUpdateRequest;
import com.ap.sand.models.requests.QuantityLoadRequest;
import com.ap.sand.models.responses.GCOrderBookingResponse;
import com.ap.sand.models.responses.latestupdates.LatestUpdatesResponse;
import com.ap.sand.models.responses.latestupdates.TblNotificationli;
import com.ap.sand.models.responses.samplequantity.SandQuantityli;
import com.ap.sand.models.responses.stock_availability.TblStockyardMasterPriceli;
import com.ap.sand.pojos.Example;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.maps.model.LatLng;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Screen for placing a new door delivery order: it validates the form, reads route distance from
 * the Maps API to load quantities, and books the order, handing the result to the payment screen.
 */
public class GcDoorDeliveryNewOrder extends AppCompatActivity implements GCStockyardsAdapter.CallbackInterface {

    public GcDoorDeliveryNewOrder context;

    @BindView(R.id.llDoorDeliveryDetails)
    public LinearLayout llDoorDeliveryDetails;
    @BindView(R.id.etTypeWork)
    public EditText etTypeWork;
    @BindView(R.id.etTypeOfConstruction)
    public EditText etTypeOfConstruction;
    @BindView(R.id.etSizeOfConstruction)
    public EditText etSizeOfConstruction;
    @BindView(R.id.etDeliveryLocation)
    public EditText etDeliveryLocation;
    @BindView(R.id.etStockYadrDistrict)
    public EditText etStockYadrDistrict;
    @BindView(R.id.etStockyard)
    public EditText etStockyard;
    @BindView(R.id.etDeliveryVehicleType)
    public EditText etDeliveryVehicleType;
    @BindView(R.id.etDeliveryHours)
    public EditText tvDeliveryHours;
    @BindView(R.id.tvSandPrice)
    public TextView tvSandPrice;
    @BindView(R.id.tvDeliveryCharges)
    public TextView tvTransportCost;
    @BindView(R.id.cbDeclaration)
    public CheckBox cbDeclaration;
    @BindView(R.id.cbRobot)
    public CheckBox cbRobot;
    public Dialog dialog;
    /**
     * The two stockyard lists hold classes with the same simple name from different packages, so
     * both are written fully qualified.
     */
    private List<com.ap.sand.models.responses.stockyards.TblStockyardMasterPriceli> stockyardsList = new ArrayList<>();
    private List<com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli> stockyardsDetailsList = new ArrayList<>();
    public String district = "";
    public String constructionType = "";
    public String district2 = "";
    public String deliveryCharge = "";


    public LatLng sourceLatLng, destinationLatLng;
    private String stockyardLatitude = "", stockyardLongitude = "";
    private boolean requiredQuantitySelected;
    public TblStockyardMasterPriceli selectedStockyard;
    private List<SandQuantityli> vehiclesList;

    public String currentLatitude;

    public String stockyardId;


    // Books the GC first order
    private void bookGCFirstOrder(GCOrderBookingRequest a) {
        // When offline, no request is sent and only the internet-connection toast appears.
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            RestAdapter.createService(ApiCall.class).bookDoorDeliveryOrder(a).enqueue(new Callback<GCOrderBookingResponse>() {
                @Override
                public void onResponse(Call<GCOrderBookingResponse> call, Response<GCOrderBookingResponse> response) {
                    // The progress dialog is closed before any outcome is handled, errors
                    // included.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // Only code "100" moves on to payment; the transaction id, amount and date
                        // reach GcPaymentActivity under these exact keys. Codes are compared
                        // ignoring case, and an empty or unknown code shows the server's message.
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
                        // Status 403, 401 and 0 are all treated as an expired session: stored
                        // preferences are wiped and the login screen opens. The three numbers are
                        // the platform's Intent flag values for clear top, new task and clear
                        // task, so back navigation does not return here.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, 67108864, 268435456, 32768);
                            startActivity(intent);
                        } else {
                            try {
                                // The error body is read as JSON shaped like
                                // {"error":{"message":...}}; if it is missing or shaped
                                // differently, the exception is only logged and the user sees no
                                // message.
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
                    // A socket timeout resends the same request object, with no limit on attempts;
                    // every other failure goes to the retry message.
                    if (t instanceof SocketTimeoutException) {
                        bookGCFirstOrder(a);
                    } else {
                        FailureToastHelper.showFailure(GcDoorDeliveryNewOrder.this, R.string.please_retry, context, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            ResourceToastHelper.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }

    //GPS

    private void buildAlertMessageNoGps() {
        // The dialog cannot be closed with back or by touching outside; its one button opens the
        // system location settings.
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

        // This client is built here on the Maps web API base URL instead of through RestAdapter;
        // Gson maps the JSON reply into Example.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://maps.googleapis.com/maps/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitMaps service = retrofit.create(RetrofitMaps.class);

        // Both sourceLatLng and destinationLatLng must be set before this call. Each is sent as
        // "latitude,longitude", for example "16.5,80.6", with metric units.
        Call<Example> call = service.getDistanceDuration("metric", sourceLatLng.latitude + "," + sourceLatLng.longitude, destinationLatLng.latitude + "," + destinationLatLng.longitude, str_origin);

        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {

                try {
                    // Reads distance and duration of each route
                    for (int i = 0; i < response.body().getRoutes().size(); i++) {
                        String distance = response.body().getRoutes().get(i).getLegs().get(i).getDistance().getText();
                        // distInMeters is only updated when the distance text is present;
                        // otherwise it keeps the value it held before.
                        if (distance != null && !TextUtils.isEmpty(distance)) {
                            distInMeters = response.body().getRoutes().get(i).getLegs().get(i).getDistance().getValue();
                        }
                        time = response.body().getRoutes().get(i).getLegs().get(i).getDuration().getText();
                        timeInMSeconds = response.body().getRoutes().get(i).getLegs().get(i).getDuration().getValue();

                        // A zero distance stops the flow with a toast and empties the quantity
                        // list. Otherwise quantity loads are requested with type "3", the distance
                        // in meters as text, and the selected stockyard and district codes. Each
                        // route in the response sends its own request.
                        if (distInMeters.intValue() != 0) {
                            // load quantities for this distance
                            QuantityLoadRequest body = new QuantityLoadRequest();
                            body.setFTYPE("3");
                            body.setDIstance(distInMeters + "");
                            body.setFCODE(getSelectedStockyardId());
                            body.setFDISTRICT(getSelectedDistrictCode());
                            requestQuantityLoads(body);
                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, "Quantities Not Available");
                            if (getQuantitiesLoadList() != null && getQuantitiesLoadList().size() > 0) {
                                getQuantitiesLoadList().clear();
                            }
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
     * Fields are checked in screen order and only the first empty one is reported, using its hint
     * as the toast text. The hours, sand price and transport cost fields count only while the door
     * delivery section is visible.
     */
    private void checkValidation() {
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
            value = tvSandPrice.getHint().toString() + " Should not be Empty";
        } else if (llDoorDeliveryDetails.getVisibility() == View.VISIBLE && TextViewEmptyChecker.isEmpty(tvTransportCost)) {
            value = tvTransportCost.getHint().toString() + " Should not be Empty";
        } else {
            // Once the fields pass, the gates run in this order: declaration (only when shown),
            // deliveryCharge present, coordinates present and not "0.0", then the robot box.
            // Passing all of them requests the current time with type "1" instead of booking
            // directly.
            if (cbDeclaration.getVisibility() == View.VISIBLE && !cbDeclaration.isChecked()) {
                HFAUtils.showToast(this, "Please Conform Declaration");
            } else {
                if (deliveryCharge == null || TextUtils.isEmpty(deliveryCharge)) {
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
            // This path has already shown its own toast and value is still empty, so it must
            // return before the final toast.
            return;
        }
        HFAUtils.showToast(this, value);
    }

    /**
     * Every run of letters, in either case, is handed to CaseReplacementAppender as groups 1 and
     * 2; characters between runs and after the last one are kept as they are. StringBuffer is the
     * type Matcher's append methods take here.
     */
    private String capitalize(String str) {

        final Matcher matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(str);

        StringBuffer buffer = new StringBuffer();

        while (matcher.find()) {
            CaseReplacementAppender.appendCapitalized(matcher, 1, new StringBuilder(), 2, buffer);
        }

        matcher.appendTail(buffer);

        return buffer.toString();
    }

    /**
     * Fetches booking-time notices. It shows no progress dialog itself but dismisses one on every
     * response.
     */
    private void getBookingTimeAlert(LatestUpdateRequest a) {
        if (HFAUtils.isOnline(context)) {
            RestAdapter.createService(ApiCall.class).getLatestUpdates(a).enqueue(new Callback<LatestUpdatesResponse>() {
                @Override
                public void onResponse(Call<LatestUpdatesResponse> call, Response<LatestUpdatesResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            if (response.body() != null) {
                                bookingTimeUpdates = response.body().getTblNotificationli();
                                // Only the first notification in the list is shown.
                                TblNotificationli notification = bookingTimeUpdates.get(0);
                                if (!TextUtils.isEmpty(notification.getENOTIFICATIONNAME()) && notification.getENOTIFICATIONNAME().contains("*")) {
                                    // the alert text is split over two lines at '*'
                                    String[] parts = notification.getENOTIFICATIONNAME().split(Pattern.quote("*"));
                                    String firstPart = parts[0];
                                    String secondPart = parts[1];
                                    Log.d("PART", firstPart);
                                    Log.d("PART", secondPart);
                                    showBookingTimeAlert(firstPart + "\n" + secondPart);
                                } else {
                                    showBookingTimeAlert(bookingTimeUpdates.get(0).getENOTIFICATIONNAME());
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
                            IntentFlagHelper.addFlags(intent, 67108864, 268435456, 32768);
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
                    if (t instanceof SocketTimeoutException) {
                        getBookingTimeAlert(a);
                    } else {
                        FailureToastHelper.showFailure(GcDoorDeliveryNewOrder.this, R.string.please_retry, context, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            ResourceToastHelper.showResourceToast(this, R.string.please_check_internet_connection, context);
        }
    }
}
