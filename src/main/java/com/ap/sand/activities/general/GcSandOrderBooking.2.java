package com.ap.sand.activities.general;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.CommonDropDownInputFactory;
import com.ap.sand.activities.bulk.CommonDropDownInputGeoSetter;
import com.ap.sand.activities.bulk.private_orders.DropDownInputPopulator;
import com.ap.sand.adapters.NearByAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.responses.consumer.DailyRepDetsli;
import com.ap.sand.models.responses.sandcosts.TblStockyardMasterPriceli;
import com.ap.sand.models.responses.sandquantity.Detail;
import com.ap.sand.models.responses.startstopservice.StartStopServiceResponse;
import com.ap.sand.models.responses.work.Quantity;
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
     * Booking screen that first asks the server whether the service is running, and only then goes
     * on to fetch the ordered details.
     */
    public class GcSandOrderBooking extends AppCompatActivity implements OnMapReadyCallback, NearByAdapter.CallbackInterface {

    private String stockyardid;
    public TextView alertText;
    /**
     * These start as empty strings, so the request built below gets "" rather than null until they
     * are set.
     */
    public String latitude = "", longitude = "", requestIp = "",longitude2="";;
    public ImageView imageView;


    private DailyRepDetsli consumerDetails = null;
    private List<Detail> sandQuantityList = new ArrayList<>();
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByList = new ArrayList<>();
     private List<com.ap.sand.models.responses.general.nearby.Detail> nearByListNew = new ArrayList<>();
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByListNewInactive = new ArrayList<>();

    private List<com.ap.sand.models.responses.vehicles.Detail> vehiclesList = new ArrayList<>();
    private List<TblStockyardMasterPriceli> stockyardsDetailsList = new ArrayList<>();
    private List<Quantity> quantitiesLoadList = new ArrayList<>();

    private String consumerAadhaar = "";
    private String consumerMobile = "", consumerAlternateMobile = "";
    private String consumerDOB = "";
    private Integer distInMeters;
    private String time;
    private Integer timeInMSeconds;
    private String gswsStatus;
    public GcSandOrderBooking activity;
    public String clientKey, decryptedResponse, formattedJson;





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
                                triggerServiceDialog(GcSandOrderBooking.this);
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
                            triggerServiceDialog(GcSandOrderBooking.this);
                            alertText.setText(startStopServiceResponse.getMessage());

                            byte[] decodedString = Base64.decode(startStopServiceResponse.getImgurl(), Base64.DEFAULT);
                            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                            imageView.setImageBitmap(decodedByte);

                        } else {
                            if(! TextUtils.isEmpty(startStopServiceResponse.getImgurl())) {
                                setImageUrl(GcSandOrderBooking.this, startStopServiceResponse.getImgurl());
                                setCommonMessage(GcSandOrderBooking.this,startStopServiceResponse.getCommonmessage());
                            }
                            triggerServiceDialog(GcSandOrderBooking.this);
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



}
