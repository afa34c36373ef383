package com.ap.sand.activities.general;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.MastersRequestInputs;
import com.ap.sand.activities.bulk.MastersRequestJsonSerializer;
import com.ap.sand.activities.bulk.MastersRequestGeoSetter;
import com.ap.sand.activities.bulk.MastersRequestInputs14To17Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs18To21Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs22To25Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs26To29Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs30To33Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs34To37Setter;
import com.ap.sand.activities.bulk.private_orders.MastersRequestPopulator;
import com.ap.sand.adapters.NearByAdapter;
import com.ap.sand.interfaces.RetrofitMaps;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.NewSandOrderRequest;
import com.ap.sand.models.responses.general.nearby.Detail;
import com.ap.sand.models.responses.general.orderdetailsCnfm.OrderDetailsCnfmResponse;
import com.ap.sand.models.responses.sandcosts.TblStockyardMasterPriceli;
import com.ap.sand.models.responses.woverification.newsandorder.NewSandOrderResponse;
import com.ap.sand.pojos.Example;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Activity that books a sand order. It measures route distance and duration through the maps
 * service and sends master requests whose JSON is encrypted into clientKey before submission.
 */
public class GcSandOrderBooking extends AppCompatActivity implements OnMapReadyCallback, NearByAdapter.CallbackInterface {
    public GcSandOrderBooking activity;
    public String clientKey;
    public String decryptedResponse;
    public String formattedJson;
    public View rootView;
    private String internalRefer;
    private CountDownTimer yourCountDownTimer;

    private String latlngsource;
    public String latitude = "";
    public String longitude = "";
    public String requestIp = "";
    public String longitude2 = "";
    public String inputThree = "";


    private List<Detail> nearByListExtra = new ArrayList<>();
    private List<Detail> nearByListNewExtra = new ArrayList<>();
    private List<Detail> nearByListNewInactiveExtra = new ArrayList<>();

    private List<TblStockyardMasterPriceli> stockyardsDetailsList = new ArrayList<>();
    public String currentLatitude = "";
    public String currentLongitude = "";

    private String consumerDOB = "";
    private LatLng origin = null;
    private LatLng dest = null;
    private String selectedQuantity;
    private Double sandCost;
    private Double handlingCharges;

    private String gswsCode;
    private String gswsDistrictCode;
    private String gswsMandalCode;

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


                            String URL = getUrl("https://sand.ap.gov.in/SMPay.htm?", OrderId + "^" + refNo);
                            Intent intent = new Intent(GcSandOrderBooking.this, GcPaymentGatewayActivity.class);
                            intent.putExtra("URL", URL);
                            startActivity(intent);

                        } else {
                            HFAUtils.showToast(activity, Responses.getMessage());

                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        handleSessionExpired();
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
                    // Only timeouts are retried here, with the identical request body.
                    if (t instanceof SocketTimeoutException) {
                        bookNewSandOrder(requestBody);
                    } else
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
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://maps.googleapis.com/maps/").addConverterFactory(GsonConverterFactory.create()).client(httpClient1.build());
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
                            SubmitFinalOrderConfirmation(requestBody2);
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
     * into SandOrderConfirmation. Timeouts resend the same body.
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
                            // decryptedResponse is a field. Parsing below uses whatever it holds
                            // after this call, even if Decrypt threw.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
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
                            MastersRequestGeoSetter.apply(requestBody1_1);
                            requestBody1_1.setRequestip(requestIp);
                            requestBody1_1.setHskvalue("");
                            requestBody1_1.setLatitude(latitude);
                            MastersRequestPopulator.populate(requestBody1_1, longitude, "", "mob", "W");
                            requestBody1_1.setMobilemodel("");
                            // Request 122 sends the current position as two separate inputs,
                            // unlike request 118, which joins them into one "lat,lng" string.
                            requestBody1_1.setInput01(currentLatitude);
                            requestBody1_1.setInput02(currentLongitude);
                            requestBody1_1.setInput03("");
                            requestBody1_1.setInput04("");
                            requestBody1_1.setInput05("");
                            MastersRequestInputs.set(requestBody1_1, "", "", "", "");
                            // The order id is the only value in input10, and the remaining inputs
                            // stay empty.
                            requestBody1_1.setInput10(orderId);
                            requestBody1_1.setInput11("");
                            requestBody1_1.setInput12("");
                            requestBody1_1.setInput13("");
                            MastersRequestInputs14To17Setter.set(requestBody1_1, "", "", "", "");
                            MastersRequestInputs18To21Setter.set(requestBody1_1, "", "", "", "");
                            MastersRequestInputs22To25Setter.set(requestBody1_1, "", "", "", "");
                            MastersRequestInputs26To29Setter.set(requestBody1_1, "", "", "", "");
                            MastersRequestInputs30To33Setter.set(requestBody1_1, "", "", "", "");
                            MastersRequestInputs34To37Setter.set(requestBody1_1, "", "", "", "");
                            String json1_1 = MastersRequestJsonSerializer.toJson(requestBody1_1, "", "", "", requestBody1_1);
                            Log.d("data1", json1_1);

                            try {
                                // As with request 118, an encryption failure is only printed and
                                // SandOrderConfirmation still runs.
                                Encrypt(json1_1, Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            MastersRequest requestBody2_1 = new MastersRequest();
                            requestBody2_1.setClientkey(clientKey);
                            SandOrderConfirmation(requestBody2_1);
                        } else {
                            HFAUtils.showToast(activity, Responses.getMessage());
                        }

                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        handleSessionExpired();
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
}
