package com.ap.sand.activities.bulk.private_orders;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.BCDashboardActivity;
import com.ap.sand.activities.bulk.MastersRequestInputs;
import com.ap.sand.activities.bulk.MastersRequestInputs14To17Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs18To21Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs22To25Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs26To29Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs30To33Setter;
import com.ap.sand.activities.bulk.CommonDropDownInputGeoSetter;
import com.ap.sand.activities.bulk.MastersRequestInputs34To37Setter;
import com.ap.sand.activities.bulk.MastersRequestJsonSerializer;
import com.ap.sand.activities.bulk.MastersRequestGeoSetter;
import com.ap.sand.adapters.NearByAdapterBulk;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.PrivateOrderRequest;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.bulk.FinalDetails.FinalDetails;
import com.ap.sand.models.responses.general.geoaddress.GeoAddressResponse;
import com.ap.sand.models.responses.general.orderdetailsCnfm.OrderDetailsCnfmResponse;
import com.ap.sand.models.responses.sandquantity.Detail;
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
 * Screen for ordering sand for private projects. The static get, set, fetch and dispatch methods
 * give other classes access to its private fields and methods; each setter returns the value it
 * was given.
 */
public class PrivateProjectsSandOrderActvity extends AppCompatActivity implements OnMapReadyCallback,
        NearByAdapterBulk.CallbackInterface   {
    /**
     * Used as the Context for dialogs, toasts and connectivity checks, so it must be set before
     * any request method runs.
     */
    public PrivateProjectsSandOrderActvity activityContext;

    //latlong
    public String latitude = "", longitude = "";
    //request ip address
    public String requestIp = "";
    public String deviceId = "";

    private List<Detail> sandQuantityList = new ArrayList<>();
    /**
     * Null until setStockyardExpectedDate is called.
     */
    private String stockyardExpecteddate;

    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByListExtra = new ArrayList<>();
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByListNewExtra = new ArrayList<>();
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByListNewInactiveExtra = new ArrayList<>();
    /**
     * Unlike the other lists this one starts null, so getProjectsList returns null until
     * setProjectsList is called.
     */
    private List<com.ap.sand.models.responses.bulk.Detail> ProjectsList;

    /**
     * Null until setFinalDetails is called.
     */
    private FinalDetails finalDetails;

    public String clientKey = "";



    /**
     * ButterKnife fills these views only once binding has run; before that they are null and the
     * success path in SubmitGeoAddressDetailsAddToCart would fail on them.
     */
    @BindView(R.id.llFinalStockyardDetails)
    public LinearLayout llFinalStockyardDetails;


    @BindView(R.id.llFinalGeneralDetails)
    public LinearLayout llFinalGeneralDetails;

    @BindView(R.id.llmaps)
    public LinearLayout llmaps;


    @BindView(R.id.llpaymentdetails)
    public LinearLayout llpaymentdetails;

    //decrypted and formatted responses

    public String decryptedData = "", formattedResponse = "";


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
                            // here, so this call must stay ahead of it; if it throws, the parse
                            // sees whatever the field already held.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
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
                            CommonDropDownInputGeoSetter.setGeoAddresses(mastersRequest);
                            mastersRequest.setRequestip(requestIp);
                            mastersRequest.setHskvalue("");
                            mastersRequest.setLatitude(latitude);
                            DropDownInputRequestDetailsSetter.setRequestDetails(mastersRequest, longitude, "", "mob", "R");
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
                            PrivateProjectsSandOrderActvity.loadOrderedDetails(PrivateProjectsSandOrderActvity.this, mastersRequest_nearby);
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
                        PrivateProjectsSandOrderActvity.submitGeoAddressDetails(PrivateProjectsSandOrderActvity.this, request);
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
                            MastersRequestGeoSetter.setGeoAddresses(mastersRequest);
                            mastersRequest.setRequestip(requestIp);
                            mastersRequest.setHskvalue("");
                            mastersRequest.setLatitude(latitude);
                            MastersRequestDetailsSetter.setRequestDetails(mastersRequest, longitude, "", "mob", "W");
                            mastersRequest.setMobilemodel("");


                            //Inputs Set here
                            mastersRequest.setInput01(Preferences.getIns().getConsumerLatitute());
                            mastersRequest.setInput02(Preferences.getIns().getConsumerLongitude());
                            mastersRequest.setInput03("");
                            mastersRequest.setInput04("");
                            mastersRequest.setInput05("");
                            MastersRequestInputs.setInputs(mastersRequest, "", "", "", "");
                            mastersRequest.setInput10("");
                            mastersRequest.setInput11("");
                            mastersRequest.setInput12("");
                            mastersRequest.setInput13("");
                            MastersRequestInputs14To17Setter.setInputs(mastersRequest, "", "", "", "");
                            MastersRequestInputs18To21Setter.setInputs(mastersRequest, "", "", "", "");
                            MastersRequestInputs22To25Setter.setInputs(mastersRequest, "", "", "", "");
                            MastersRequestInputs26To29Setter.setInputs(mastersRequest, "", "", "", "");
                            MastersRequestInputs30To33Setter.setInputs(mastersRequest, "", "", "", "");
                            MastersRequestInputs34To37Setter.setInputs(mastersRequest, "", "", "", "");
                            String data = MastersRequestJsonSerializer.serialize(mastersRequest, "", "", "", mastersRequest);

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
        activity.onNearByItemClick(view, itemView, position, id);
    }

    public static List getNearByListNewInactiveExtra(PrivateProjectsSandOrderActvity activity) {
        return activity.nearByListNewInactiveExtra;
    }

    public static void fetchProjects(PrivateProjectsSandOrderActvity activity, CommonDropDownInput input) {
        activity.getProjects(input);
    }

    public static void dispatchProjectItemClick(PrivateProjectsSandOrderActvity activity,
    AdapterView view, View itemView, int position, long id) {
        activity.onProjectItemClick(view, itemView, position, id);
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
                            // These values equal Intent.FLAG_ACTIVITY_CLEAR_TOP,
                            // FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK; together they
                            // make the dashboard the only activity in a fresh task, so Back does
                            // not return to this order screen.
                            IntentFlagHelper.addFlags(intent, 0x04000000,
                                    0x10000000, 0x00008000);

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

                    // A timeout resends the same order through submitPrivateOrder; no retry count
                    // is kept here.
                    if (t instanceof SocketTimeoutException) {
                        PrivateProjectsSandOrderActvity.submitPrivateOrder(PrivateProjectsSandOrderActvity.this, request);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }


}
