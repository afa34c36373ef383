package com.ap.sand.activities.bulk.private_orders;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import androidx.appcompat.app.AppCompatActivity;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.CommonDropDownInputFactory;
import com.ap.sand.activities.bulk.CommonDropDownInputGeoSetter;
import com.ap.sand.adapters.NearByAdapterBulk;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.MobileRequest;
import com.ap.sand.models.requests.OtpVerifyRequest;
import com.ap.sand.models.responses.bulk.ProjectDetails.ProjectDetailsResponse;
import com.ap.sand.models.responses.startstopservice.StartStopServiceResponse;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.Gson;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for placing a private-project sand order. It keeps the selected stockyard, vehicle, trip
 * and route values in fields that other classes reach through the static accessors below, each of
 * which takes the activity instance explicitly.
 */
public class PrivateProjectsSandOrderActvity extends AppCompatActivity implements OnMapReadyCallback,
        NearByAdapterBulk.CallbackInterface {

    public PrivateProjectsSandOrderActvity activityContext;
    private ProjectDetailsResponse projectDetailsResponse;
    private String stockyardid;
    private CountDownTimer yourCountDownTimer;
    /**
     * Location, IP and device values start as empty strings rather than null, so they can be
     * copied into outgoing requests before they are known.
     */
    public String latitude = "";
    public String longitude = "";
    public String requestIp = "";
    public String deviceId = "";
    private List<com.ap.sand.models.responses.vehicles.Detail> vehiclesList = new ArrayList<>();
    private String selectedVehicleWeight = "";
    private String selectedSandQuantityWeight = "";
    /**
     * clientKey, decryptedData and formattedResponse carry the results of the encrypt, decrypt and
     * format steps from one call to the next. A failed step leaves the value from the previous
     * call in place.
     */
    public String clientKey = "";
    public String decryptedData = "";
    public String formattedResponse = "";
    private String selectednooftrips;
    private String selectedROrU;
    private String selectedProjectCode;
    private Integer distInMeters;
    private String time;
    private Integer timeInMSeconds;
    private String stockyardtosourcedistance;
    private String stockyardName;
    private String stockyardtype;
    private String stockyardPrice;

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
                        PrivateProjectsSandOrderActvity actvity = PrivateProjectsSandOrderActvity.this;
                        ActivityErrorHandler.handleError(actvity, R.string.please_retry, actvity.activityContext, t, "onFailure() - Response");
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
                                // this call. If Decrypt throws, the exception is only printed, and
                                // whatever decryptedData already held gets parsed.
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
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
                                    setImageUrl(PrivateProjectsSandOrderActvity.this, clientKeyResponse.getImgurl());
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
                                    loadOrderedDetails(PrivateProjectsSandOrderActvity.this, input);
                                }
                            } else {
                                openServiceDialog(PrivateProjectsSandOrderActvity.this);
                                getAlertView(PrivateProjectsSandOrderActvity.this).setText(clientKeyResponse.getMessage());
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
    public static String getStockyardName2(PrivateProjectsSandOrderActvity privateProjectsSandOrderActvity) {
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

}
