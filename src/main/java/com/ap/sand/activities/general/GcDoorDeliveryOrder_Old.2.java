package com.ap.sand.activities.general;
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
import com.ap.sand.activities.bulk.EditTextEmptyChecker;
import com.ap.sand.activities.bulk.TextViewEmptyChecker;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.interfaces.RetrofitMaps;
import com.ap.sand.models.requests.CurrentTimeRequest;
import com.ap.sand.models.requests.GCOrderBookingRequest;
import com.ap.sand.models.requests.LatestUpdateRequest;
import com.ap.sand.models.requests.QuantityLoadRequest;
import com.ap.sand.models.responses.GCOrderBookingResponse;
import com.ap.sand.models.responses.latestupdates.LatestUpdatesResponse;
import com.ap.sand.models.responses.latestupdates.TblNotificationli;
import com.ap.sand.models.responses.savedlocations.DatesStockyardsli;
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

public class GcDoorDeliveryOrder_Old extends AppCompatActivity {

    public GcDoorDeliveryOrder_Old activity;
    @BindView(R.id.etTypeWork)
    public EditText etTypeWork;
    @BindView(R.id.etTypeOfConstruction)
    public EditText etTypeOfConstruction;
    @BindView(R.id.etSizeOfConstruction)
    public EditText etSizeOfConstruction;
    @BindView(R.id.etDeliveryLocation)
    public EditText etDeliveryLocation;
    @BindView(R.id.etStockyard)
    public EditText etStockyard;
    @BindView(R.id.etDeliveryVehicleType)
    public EditText etDeliveryVehicleType;
    @BindView(R.id.llDoorDeliveryDetails)
    public LinearLayout llDoorDeliveryDetails;
    @BindView(R.id.etDeliveryHours)
    public EditText tvDeliveryHours;
    @BindView(R.id.cbDeclaration)
    public CheckBox cbDeclaration;
    @BindView(R.id.tvDeliveryCharges)
    public TextView tvTransportCost;
    @BindView(R.id.tvSandPrice)
    public TextView tvSandPrice;
    @BindView(R.id.etStockYadrDistrict)
    public EditText etStockYadrDistrict;

    public String sandOrderNumber = "";
    public String constructionCode = "";

    public String deliveryText = "";
    public LatLng deliveryLatLng;
    public LatLng stockyardLatLng;
    public String maxPermittedQuantity = "";
    public String fullName = "";
    private List<DatesStockyardsli> savedLocationsList = new ArrayList<DatesStockyardsli>();
    private String stockyardLatitude = "";
    private String stockyardLongitude = "";
    public String drivingDistance="";


    /**
     * Sends the door-delivery booking. A success opens payment, a known failure code shows its
     * message, and a status that means the session has ended sends the user back to login.
     */
    private void bookGCFirstOrder(GCOrderBookingRequest request) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<GCOrderBookingResponse> call = RestAdapter.createService(ApiCall.class).bookDoorDeliveryOrder(request);
            call.enqueue(new Callback<GCOrderBookingResponse>() {
                @Override
                public void onFailure(Call<GCOrderBookingResponse> call, Throwable t) {
                    // A socket timeout is not shown to the user. The same request object goes to
                    // bookGCOrder instead, and every other failure goes to the error reporter.
                    if (t instanceof SocketTimeoutException) {
                        bookGCOrder(GcDoorDeliveryOrder_Old.this, request);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<GCOrderBookingResponse> call, Response<GCOrderBookingResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // Only code "100" counts as a booked order. It alone opens the payment
                        // screen, passing the transaction id, amount and date from the response.
                        // Codes 101, 102, 103 and 105 show fixed messages, and any other code
                        // shows the server's own message.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            String trId = response.body().getTrid();
                            String trAmount = response.body().getTramount();
                            String trDate = response.body().getTrdate();

                            Intent intent = new Intent(GcDoorDeliveryOrder_Old.this,GcPaymentActivity.class);
                            intent.putExtra("TRANSACTION_ID",trId);
                            intent.putExtra("TRANSACTION_AMOUNT",trAmount);
                            intent.putExtra("TRANSACTION_DATE",trDate);
                            startActivity(intent);
                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("101")) {

                            HFAUtils.showToast(activity, "sand order booking fail");

                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("102")) {
                            HFAUtils.showToast(activity, " sand order booking fail");

                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("103")) {
                            HFAUtils.showToast(activity, "stockyard stock not available");

                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("105")) {
                            HFAUtils.showToast(activity, "More than 60MT already booked per current month");

                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        // Status 401, 403 or 0 is taken as an expired session. Stored preferences
                        // are cleared, and login starts with CLEAR_TASK and NEW_TASK so that this
                        // screen is not left on the back stack.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                // Other error statuses are read as a JSON body shaped
                                // {"error":{"message":...}}. If the body is absent or shaped
                                // differently, the exception is only logged and no toast appears.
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
            // When offline, no request is sent and no progress dialog is shown.
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    private void buildAlertMessageNoGps() {
        // The dialog cannot be dismissed from outside, so the user must answer it. Yes opens the
        // system location settings, and No only closes the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.gps_enable_settings))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * deliveryLatLng and stockyardLatLng must both be set before this runs, because they are read
     * before the call is queued. Each point is sent as "lat,lng", for example "16.5,80.6". The
     * type argument is passed through as the last parameter of getDistanceDuration.
     */
    private void build_retrofit_and_get_response(String type) {

        String url = "https://maps.googleapis.com/maps/";
        // A new Retrofit instance with a Gson converter is built on every call to parse the
        // distance response.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        final RetrofitMaps service = retrofit.create(RetrofitMaps.class);


        Call<Example> call = service.getDistanceDuration("metric", String.valueOf("" + deliveryLatLng.latitude + "," + deliveryLatLng.longitude), String.valueOf("" + stockyardLatLng.latitude + "," + stockyardLatLng.longitude), type);

        call.enqueue(new Callback<Example>() {
            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.d("onFailure", t.toString());
            }

            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {

                // Any exception while reading the response, including a null body or a missing
                // route, is caught and only logged. The stored distance and time then keep their
                // earlier values.
                try {
                    for (int i = 0; i < response.body().getRoutes().size(); i++) {
                        String distance = response.body().getRoutes().get(i).getLegs().get(i).getDistance().getText();
                        // The distance is stored only when its text is present and non-empty. The
                        // duration text and value below are stored unconditionally.
                        if (distance != null) {
                            if(!TextUtils.isEmpty(distance)) {
                                setDistInMeters(GcDoorDeliveryOrder_Old.this,response.body().getRoutes().get(i).getLegs().get(i).getDistance().getValue());
                            }
                        }
                        setTime(GcDoorDeliveryOrder_Old.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getText());
                        setTimeInMSeconds(GcDoorDeliveryOrder_Old.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getValue());
                        if (getDistInMeters(GcDoorDeliveryOrder_Old.this) != 0) {

                            // Request the quantity loads allowed for this distance
                            QuantityLoadRequest request = new QuantityLoadRequest();
                            request.setFTYPE("3");
                            request.setDIstance(""+getDistInMeters(GcDoorDeliveryOrder_Old.this));
                            request.setFCODE(getSelectedStockyardId(GcDoorDeliveryOrder_Old.this));
                            request.setFDISTRICT(getSelectedDistrictCode(GcDoorDeliveryOrder_Old.this));
                            fetchQuantityLoads(GcDoorDeliveryOrder_Old.this,request);

                        } else {
                            if (getQuantitiesLoadList(GcDoorDeliveryOrder_Old.this)!=null&&getQuantitiesLoadList(GcDoorDeliveryOrder_Old.this).size() > 0)
                                getQuantitiesLoadList(GcDoorDeliveryOrder_Old.this).clear();
                        }

                    }


                } catch (Exception e) {
                    Log.d("onResponse", "There is an error");
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * CASE_INSENSITIVE lets [a-z] match capitals too, so every run of letters is rewritten as one
     * capital followed by lowercase. Anything else is copied as it is, for example "GRAVEL road-2"
     * becomes "Gravel Road-2". appendTail keeps the text after the last match.
     */
    private String capitalize(String input) {
        StringBuffer result = new StringBuffer();
        Pattern regexp = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = regexp.matcher(input);
        while (matcher.find()) {
            matcher.appendReplacement(result, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /**
     * Fields are checked in screen order, and only the first empty one is reported. The messages
     * for the first five fields are "Please " plus the hint, and later ones use the hint as it is.
     */
    private void checkValidation() {
        String errorMsg;
        if (EditTextEmptyChecker.isEmpty(etTypeWork)) {
            errorMsg = "Please " + etTypeWork.getHint();
        } else if (EditTextEmptyChecker.isEmpty(etTypeOfConstruction)) {
            errorMsg = "Please " + etTypeOfConstruction.getHint();
        } else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction)) {
            errorMsg = "Please " + etSizeOfConstruction.getHint();
        } else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction)) {
            errorMsg = "Please " + etSizeOfConstruction.getHint();
        } else if (EditTextEmptyChecker.isEmpty(etDeliveryLocation)) {
            errorMsg = "Please " + etDeliveryLocation.getHint();
        } else if (EditTextEmptyChecker.isEmpty(etStockYadrDistrict)) {
            errorMsg = etStockYadrDistrict.getHint().toString();
        } else if (EditTextEmptyChecker.isEmpty(etStockyard)) {
            errorMsg = etStockyard.getHint().toString();
        } else if (EditTextEmptyChecker.isEmpty(etDeliveryVehicleType)) {
            errorMsg = etDeliveryVehicleType.getHint().toString();
        } else if ((llDoorDeliveryDetails.getVisibility() == View.VISIBLE) && (EditTextEmptyChecker.isEmpty(tvDeliveryHours))) {
            errorMsg = tvDeliveryHours.getHint().toString();
        } else if ((llDoorDeliveryDetails.getVisibility() == View.VISIBLE) && (TextViewEmptyChecker.isEmpty(tvSandPrice))) {
            errorMsg = tvSandPrice.getHint().toString()+" Should not be Empty";
        } else if ((llDoorDeliveryDetails.getVisibility() == View.VISIBLE) && (TextViewEmptyChecker.isEmpty(tvTransportCost))) {
            errorMsg = tvTransportCost.getHint().toString()+" Should not be Empty";
        } else if ((cbDeclaration.getVisibility() == View.VISIBLE) && !cbDeclaration.isChecked()) {
            errorMsg = "Please Conform Declaration";
        } else {
            // Once every check passes, the flow continues by requesting the current time with
            // FTYPE "1". The early return skips the toast.
            CurrentTimeRequest request = new CurrentTimeRequest();
            request.setFTYPE("1");
            getCurrentTime(request);
            return;
        }

        HFAUtils.showToast(this, errorMsg);

    }

    /**
     * Fetches the latest updates, stores the notification list and shows the first entry's text as
     * the booking-time alert.
     */
    private void getBookingTimeAlert(LatestUpdateRequest request) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<LatestUpdatesResponse> call = RestAdapter.createService(ApiCall.class).getLatestUpdates(request);
            call.enqueue(new Callback<LatestUpdatesResponse>() {
                @Override
                public void onFailure(Call<LatestUpdatesResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout hands the same request to requestBookingTimeAlert, and other
                        // failures go to the error reporter.
                        requestBookingTimeAlert(GcDoorDeliveryOrder_Old.this, request);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<LatestUpdatesResponse> call, Response<LatestUpdatesResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // Only code "100" replaces the stored booking-time notifications. Any
                        // other code shows the server message and leaves them as they were.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            if (response.body() != null) {
                                setBookingTimeUpdates(GcDoorDeliveryOrder_Old.this, response.body().getTblNotificationli());
                                // A '*' in the notification text separates it into two lines
                                if (!TextUtils.isEmpty(((TblNotificationli) getBookingTimeUpdates(GcDoorDeliveryOrder_Old.this).get(0)).getENOTIFICATIONNAME())
                                        && ((TblNotificationli) getBookingTimeUpdates(GcDoorDeliveryOrder_Old.this).get(0)).getENOTIFICATIONNAME().contains("*")) {
                                    // split takes a regex, so the '*' is quoted so that it is
                                    // matched literally. Only the first two pieces are joined, so
                                    // "Opens 6 AM*Closes 8 PM" shows as two lines, and any text
                                    // after a second '*' is not shown.
                                    String[] parts = ((TblNotificationli) getBookingTimeUpdates(GcDoorDeliveryOrder_Old.this).get(0)).getENOTIFICATIONNAME().split(Pattern.quote("*"));
                                    String firstPart = parts[0];
                                    String secondPart = parts[1];
                                    Log.d("PART", firstPart);
                                    Log.d("PART", secondPart);
                                    String message = firstPart + "\n" + secondPart;
                                    showBookingTimeAlert(GcDoorDeliveryOrder_Old.this, message);
                                } else {
                                    showBookingTimeAlert(GcDoorDeliveryOrder_Old.this,
                                            ((TblNotificationli) getBookingTimeUpdates(GcDoorDeliveryOrder_Old.this).get(0)).getENOTIFICATIONNAME());
                                }
                            }
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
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
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }
}
