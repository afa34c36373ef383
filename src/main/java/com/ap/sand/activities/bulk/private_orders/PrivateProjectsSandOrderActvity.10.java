package com.ap.sand.activities.bulk.private_orders;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.BCDashboardActivity;
import com.ap.sand.activities.bulk.CommonDropDownInputFactory;
import com.ap.sand.activities.bulk.CommonDropDownInputGeoSetter;
import com.ap.sand.activities.bulk.MastersRequestGeoSetter;
import com.ap.sand.adapters.NearByAdapterBulk;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.responses.ordereddetails.OrderedDetailsResponse;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.Gson;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for a private project's sand order. It fetches the order's details and, depending on
 * status flags, shows the details panel, a validate section, a service dialog or a rejection
 * dialog, along with cart removal and payment actions.
 */
public class PrivateProjectsSandOrderActvity extends AppCompatActivity implements OnMapReadyCallback,

        NearByAdapterBulk.CallbackInterface {


    @BindView(R.id.llSuccessDetails)
    public LinearLayout llSuccessDetails;

    @BindView(R.id.tvSuccessAddress)
    public TextView tvSuccessAddress;

    @BindView(R.id.tvSuccessDeliveryAddress)
    public TextView tvSuccessDeliveryAddress;

    @BindView(R.id.tvSuccessStockyard)
    public TextView tvSuccessStockyard;

    @BindView(R.id.tvSuccessStockyardAddress)
    public TextView tvSuccessStockyardAddress;

    @BindView(R.id.tvSuccessTransactionId)
    public TextView tvSuccessTransactionId;

    @BindView(R.id.tvSuccessDate)
    public TextView tvSuccessDate;

    @BindView(R.id.tvSuccessBookedQuantity)
    public TextView tvSuccessBookedQuantity;

    @BindView(R.id.tvSuccessVehicleType)
    public TextView tvSuccessVehicleType;

    @BindView(R.id.tvSuccessTotalPrice)
    public TextView tvSuccessTotalPrice;

    @BindView(R.id.tvSuccessPaymentStatus)
    public TextView tvSuccessPaymentStatus;

    @BindView(R.id.tvSuccessNextBooking)
    public TextView tvSuccessNextBooking;

    @BindView(R.id.tvSuccessOrderId)
    public TextView tvSuccessOrderId;

    @BindView(R.id.tvSuccessName)
    public TextView tvSuccessName;

    @BindView(R.id.tvSuccessMobileNumber)
    public TextView tvSuccessMobileNumber;

    @BindView(R.id.llBtnADDEDTOCART)
    public LinearLayout llBtnADDEDTOCART;

    @BindView(R.id.btnRemoveFromCart)
    public Button btnRemoveFromCart;

    @BindView(R.id.btnMakePaymentAddedToCart)
    public Button btnMakePaymentAddedToCart;

    @BindView(R.id.llValidate)
    public LinearLayout llValidate;


    public TextView tvApproveByDeptText;
    public PrivateProjectsSandOrderActvity activityContext;
    /**
     * Location, IP, device and client values copied into outgoing requests. They start empty and
     * are sent as they stand.
     */
    public String latitude = "", longitude = "", requestIp = "", deviceId = "", clientKey = "";
    /**
     * Shared across calls: the parse step reads decryptedData after Decrypt runs and writes
     * formattedResponse for Gson. Neither is cleared per response, so a failed step leaves the
     * previous text in place.
     */
    public String decryptedData = "";
    public String formattedResponse = "";

    /**
     * Shows progress, builds an authenticated service and sends orderInput. The response data is
     * then decrypted, reformatted and parsed, and its first detail decides which panel or dialog
     * the screen shows.
     */
    private void getOrderedDetails(CommonDropDownInput orderInput) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            final ApiCall apiCall = RestAdapter.createServiceAfterLogin(ApiCall.class);
            Call<OrderedDetailsResponse> call = apiCall.getOrderedDetails(orderInput);
            call.enqueue(new Callback<OrderedDetailsResponse>() {
                @Override
                public void onResponse(Call<OrderedDetailsResponse> call, Response<OrderedDetailsResponse> response) {

                    // Dismissed before any parsing, so the progress dialog is gone whatever path
                    // the handling below takes.
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {

                        // DECRYPTED THE DATA BY USING HSKVALUE
                        try {
                            // Uses the stored HSK value as the key. Failures are only printed, and
                            // processing carries on with the previous decryptedData.
                            PrivateProjectsSandOrderActvity.this.Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                        } catch (Exception e) {

                            e.printStackTrace();
                        }


                        //JSON FORMATARA IN STRING DATA FROM DECRYPTION
                        try {
                            // Reads decryptedData after Decrypt has run; if decryption threw, this
                            // parses whatever the field already held. Re-serializing through
                            // JSONTokener gives Gson a plain JSON string. On a JSONException,
                            // formattedResponse likewise keeps its earlier value.
                            Object json = new JSONTokener(PrivateProjectsSandOrderActvity.this.decryptedData).nextValue();
                            PrivateProjectsSandOrderActvity.this.formattedResponse = json.toString();
                            Log.d("Format", PrivateProjectsSandOrderActvity.this.formattedResponse);

                        } catch (JSONException e) {

                            e.printStackTrace();
                        }

                        //DESERIALIZE  PARSING RESPONCE FROM JSON STRING DATA


                        final OrderedDetailsResponse orderedDetailsResponse = new Gson().fromJson(PrivateProjectsSandOrderActvity.this.formattedResponse, OrderedDetailsResponse.class);

                        // Only code "100", in any case, counts as success; an empty or other code
                        // shows the server's message instead. Everything below reads
                        // details.get(0), so a success response must carry at least one detail.
                        // Its status flags must also be non-null, since equalsIgnoreCase is called
                        // on them.
                        if (!TextUtils.isEmpty(orderedDetailsResponse.getCode()) && orderedDetailsResponse.getCode().equalsIgnoreCase("100")) {

                            // the order details are filled in only for the cases that set this
                            boolean showSuccessDetails = false;

                            if (orderedDetailsResponse.getDetails().get(0).getOrderTimeStatus().equalsIgnoreCase("1") && orderedDetailsResponse.getDetails().get(0).getStatusForProcess().equalsIgnoreCase("1") && orderedDetailsResponse.getDetails().get(0).getApproveByDept().equalsIgnoreCase("1")) {

                                // A missing or "0" cart flag hides the details panel and shows the
                                // validate section. A "1" shows the cart buttons and the details;
                                // any other value changes neither.
                                if (TextUtils.isEmpty(orderedDetailsResponse.getDetails().get(0).getIsAddedToCart()) || orderedDetailsResponse.getDetails().get(0).getIsAddedToCart().equalsIgnoreCase("0")) {

                                    llSuccessDetails.setVisibility(View.GONE);
                                    llValidate.setVisibility(View.VISIBLE);

                                } else if (orderedDetailsResponse.getDetails().get(0).getIsAddedToCart().equalsIgnoreCase("1")) {

                                    llBtnADDEDTOCART.setVisibility(View.VISIBLE);
                                    showSuccessDetails = true;
                                }


                            } else if (orderedDetailsResponse.getDetails().get(0).getOrderTimeStatus().equalsIgnoreCase("0") && orderedDetailsResponse.getDetails().get(0).getStatusForProcess().equalsIgnoreCase("1") && orderedDetailsResponse.getDetails().get(0).getApproveByDept().equalsIgnoreCase("1")) {
                                // Flags 0/1/1 open a service dialog showing the common message and
                                // an image carried as a Base64 string.
                                PrivateProjectsSandOrderActvity.openServiceDialog(PrivateProjectsSandOrderActvity.this);

                                PrivateProjectsSandOrderActvity.getAlertView(PrivateProjectsSandOrderActvity.this).setText(PrivateProjectsSandOrderActvity.getCommonMessage(PrivateProjectsSandOrderActvity.this));

                                byte[] decodedString = Base64.decode(PrivateProjectsSandOrderActvity.getImageUrl(PrivateProjectsSandOrderActvity.this), Base64.DEFAULT);
                                // decodeByteArray returns null when the bytes are not a decodable
                                // image, which leaves the view with no bitmap.
                                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                PrivateProjectsSandOrderActvity.getImgLocation(PrivateProjectsSandOrderActvity.this).setImageBitmap(decodedByte);

                            } else if (!(orderedDetailsResponse.getDetails().get(0).getOrderTimeStatus().equalsIgnoreCase("1") && orderedDetailsResponse.getDetails().get(0).getStatusForProcess().equalsIgnoreCase("0") && orderedDetailsResponse.getDetails().get(0).getApproveByDept().equalsIgnoreCase("1"))) {

                                PrivateProjectsSandOrderActvity.setDialogSlot(PrivateProjectsSandOrderActvity.this, new Dialog(PrivateProjectsSandOrderActvity.this.activityContext, R.style.Theme_AppCompat_Light_Dialog_Alert));
                                PrivateProjectsSandOrderActvity.getDialogSlot(PrivateProjectsSandOrderActvity.this).setContentView(R.layout.rejectdialogforbulk);
                                // The dialog is not cancelable, so btnProject is the only way out
                                // of it.
                                PrivateProjectsSandOrderActvity.getDialogSlot(PrivateProjectsSandOrderActvity.this).setCancelable(false);
                                PrivateProjectsSandOrderActvity.getDialogSlot(PrivateProjectsSandOrderActvity.this).show();

                                PrivateProjectsSandOrderActvity.this.tvApproveByDeptText = PrivateProjectsSandOrderActvity.getDialogSlot(PrivateProjectsSandOrderActvity.this).findViewById(R.id.tvApproveByDeptext);
                                PrivateProjectsSandOrderActvity.this.tvApproveByDeptText.setText(orderedDetailsResponse.getDetails().get(0).getApproveByDeptText());

                                ImageView img = PrivateProjectsSandOrderActvity.getDialogSlot(PrivateProjectsSandOrderActvity.this).findViewById(R.id.ImgDocumentsNotApproved);


                                Button btnProject = PrivateProjectsSandOrderActvity.getDialogSlot(PrivateProjectsSandOrderActvity.this).findViewById(R.id.btnProject);
                                btnProject.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PrivateProjectsSandOrderActvity.getDialogSlot(PrivateProjectsSandOrderActvity.this).dismiss();

                                        Intent upLoadActivity = new Intent(PrivateProjectsSandOrderActvity.this.activityContext, BCDashboardActivity.class);

                                        // CLEAR_TASK together with NEW_TASK empties the current
                                        // task before the dashboard starts, so Back cannot return
                                        // to this order screen.
                                        IntentFlagHelper.addFlags(upLoadActivity, Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                                Intent.FLAG_ACTIVITY_NEW_TASK,
                                                Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                        PrivateProjectsSandOrderActvity.this.startActivity(upLoadActivity);
                                    }
                                });


                            } else if (orderedDetailsResponse.getDetails().get(0).getIsAddedToCart().equalsIgnoreCase("0")) {

                                showSuccessDetails = true;

                            }

                            if (showSuccessDetails) {
                                llSuccessDetails.setVisibility(View.VISIBLE);
                                tvSuccessName.setText(orderedDetailsResponse.getDetails().get(0).getUserName());
                                tvSuccessOrderId.setText(orderedDetailsResponse.getDetails().get(0).getOrderId());
                                tvSuccessMobileNumber.setText(orderedDetailsResponse.getDetails().get(0).getMobileNumber());
                                tvSuccessAddress.setText(orderedDetailsResponse.getDetails().get(0).getAddress());
                                tvSuccessDeliveryAddress.setText(orderedDetailsResponse.getDetails().get(0).getLatLong());
                                tvSuccessStockyard.setText(orderedDetailsResponse.getDetails().get(0).getStockyardName());
                                tvSuccessStockyardAddress.setText(orderedDetailsResponse.getDetails().get(0).getStockyardAddress());
                                tvSuccessTransactionId.setText(orderedDetailsResponse.getDetails().get(0).getPaymentTransactionId());
                                tvSuccessDate.setText(orderedDetailsResponse.getDetails().get(0).getOrderDate());
                                tvSuccessBookedQuantity.setText(orderedDetailsResponse.getDetails().get(0).getSandQuantity());
                                tvSuccessVehicleType.setText(orderedDetailsResponse.getDetails().get(0).getVehicleType());
                                tvSuccessTotalPrice.setText(orderedDetailsResponse.getDetails().get(0).getTotalPrice());
                                tvSuccessPaymentStatus.setText(orderedDetailsResponse.getDetails().get(0).getPaymentStatusMessage());
                                tvSuccessNextBooking.setText(orderedDetailsResponse.getDetails().get(0).getOrderChekMessage());
                            }


                            // Both cart listeners are attached whichever branch ran above. Each
                            // captures this response, so a click acts on details.get(0) of the
                            // latest response that set them.
                            btnRemoveFromCart.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Type id "126", app version "1.9", activity "SandBooking".
                                    // Input01 is the user id and Input02 the order id; all other
                                    // inputs are blank.
                                    CommonDropDownInput commonDropDownInput = CommonDropDownInputFactory.create("126", "1.9", "SandBooking");

                                    CommonDropDownInputGeoSetter.setGeoAddress(commonDropDownInput);
                                    commonDropDownInput.setRequestip(PrivateProjectsSandOrderActvity.this.requestIp);
                                    // The HSK value inside the payload is blank; the stored key is
                                    // passed to Encrypt separately.
                                    commonDropDownInput.setHskvalue("");
                                    commonDropDownInput.setLatitude(PrivateProjectsSandOrderActvity.this.latitude);

                                    DropDownInputPopulator.populateDropDownInput(commonDropDownInput, PrivateProjectsSandOrderActvity.this.longitude, "", "mob", "W");
                                    commonDropDownInput.setMobilemodel("");

                                    commonDropDownInput.setInput01(Preferences.getIns().getUserID());
                                    commonDropDownInput.setInput02(orderedDetailsResponse.getDetails().get(0).getOrderId());
                                    commonDropDownInput.setInput03("");
                                    commonDropDownInput.setInput04("");
                                    commonDropDownInput.setInput05("");
                                    commonDropDownInput.setInput06("");
                                    commonDropDownInput.setInput07("");
                                    commonDropDownInput.setInput08("");
                                    commonDropDownInput.setInput09("");
                                    commonDropDownInput.setInput10("");

                                    commonDropDownInput.setInput11("");
                                    commonDropDownInput.setInput12("");
                                    commonDropDownInput.setInput13("");
                                    commonDropDownInput.setInput14("");
                                    commonDropDownInput.setInput15("");
                                    commonDropDownInput.setInput16("");
                                    commonDropDownInput.setInput17("");
                                    commonDropDownInput.setInput18("");
                                    commonDropDownInput.setInput19("");
                                    commonDropDownInput.setInput20("");

                                    commonDropDownInput.setInput21("");
                                    commonDropDownInput.setInput22("");
                                    commonDropDownInput.setInput23("");
                                    commonDropDownInput.setInput24("");
                                    commonDropDownInput.setInput25("");
                                    commonDropDownInput.setInput26("");
                                    commonDropDownInput.setInput27("");
                                    commonDropDownInput.setInput28("");
                                    commonDropDownInput.setInput29("");
                                    commonDropDownInput.setInput30("");

                                    commonDropDownInput.setInput31("");
                                    commonDropDownInput.setInput32("");
                                    commonDropDownInput.setInput33("");
                                    commonDropDownInput.setInput34("");
                                    commonDropDownInput.setInput35("");
                                    commonDropDownInput.setInput36("");
                                    commonDropDownInput.setInput37("");
                                    commonDropDownInput.setInput38("");
                                    commonDropDownInput.setInput39("");
                                    commonDropDownInput.setInput40("");


                                    //serilize
                                    String userJson = new Gson().toJson(commonDropDownInput);
                                    Log.d("data1", userJson);

                                    try {
                                        PrivateProjectsSandOrderActvity.this.Encrypt(userJson, Preferences.getIns().getHskValue());

                                    } catch (Exception e) {

                                        e.printStackTrace();
                                    }

                                    // The populated request above is only serialized and passed to
                                    // Encrypt. The object sent to invokeRemoveFromCart is a fresh
                                    // one carrying just the client key, so none of the payload
                                    // fields set above are on it.
                                    CommonDropDownInput commonDropDownInput1 = new CommonDropDownInput();
                                    commonDropDownInput1.setClientkey(PrivateProjectsSandOrderActvity.this.clientKey);

                                    PrivateProjectsSandOrderActvity.invokeRemoveFromCart(PrivateProjectsSandOrderActvity.this, commonDropDownInput1);
                                }
                            });


                            btnMakePaymentAddedToCart.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The order's prices, quantity, vehicle type, distance and
                                    // trip count are saved to Preferences before the request is
                                    // built, so they stay stored even if the request later fails.
                                    Preferences.getIns().setOrderId(orderedDetailsResponse.getDetails().get(0).getOrderId());
                                    Preferences.getIns().setTransportPrice(orderedDetailsResponse.getDetails().get(0).getTransportPrice());
                                    Preferences.getIns().setSandPrice(orderedDetailsResponse.getDetails().get(0).getSandPrice());
                                    Preferences.getIns().setQuantity(orderedDetailsResponse.getDetails().get(0).getSandQuantity());
                                    Preferences.getIns().setVehicleType(orderedDetailsResponse.getDetails().get(0).getVehicleType());
                                    Preferences.getIns().setDistance(orderedDetailsResponse.getDetails().get(0).getDistance());

                                    Preferences.getIns().setBulkNoOfTrips(orderedDetailsResponse.getDetails().get(0).getBULK_NO_OF_TRIPS());

                                    MastersRequest mastersRequest = new MastersRequest();
                                    // Type id "120" is used for the payment step, and only
                                    // Input01, the order id, is filled.
                                    mastersRequest.setTypeid("120");
                                    mastersRequest.setAppbrover("1.9");
                                    mastersRequest.setActivity("SandBooking");

                                    MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                                    mastersRequest.setRequestip(PrivateProjectsSandOrderActvity.this.requestIp);
                                    mastersRequest.setHskvalue("");
                                    mastersRequest.setLatitude(PrivateProjectsSandOrderActvity.this.latitude);

                                    MastersRequestPopulator.populateMastersRequest(mastersRequest, PrivateProjectsSandOrderActvity.this.longitude, "", "mob", "W");
                                    mastersRequest.setMobilemodel("");

                                    mastersRequest.setInput01(orderedDetailsResponse.getDetails().get(0).getOrderId());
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

                                    //serilize
                                    String userJson = new Gson().toJson(mastersRequest);
                                    Log.d("data1", userJson);

                                    try {
                                        PrivateProjectsSandOrderActvity.this.Encrypt(userJson, Preferences.getIns().getHskValue());

                                    } catch (Exception e) {

                                        e.printStackTrace();
                                    }

                                    // Same pattern as removal: mastersRequest is only serialized
                                    // and encrypted, and the request handed to
                                    // submitGeoAddressDetails carries only the client key.
                                    MastersRequest mastersRequest1 = new MastersRequest();
                                    mastersRequest1.setClientkey(PrivateProjectsSandOrderActvity.this.clientKey);

                                    PrivateProjectsSandOrderActvity.submitGeoAddressDetails(PrivateProjectsSandOrderActvity.this, mastersRequest1);
                                }
                            });

                        } else {

                            HFAUtils.showToast(PrivateProjectsSandOrderActvity.this.activityContext, orderedDetailsResponse.getMessage());
                        }

                    } else if (response.code() == 403 || response.code() == 401) {
                        // Both 401 and 403 end the session through logout.
                        PrivateProjectsSandOrderActvity.logout(PrivateProjectsSandOrderActvity.this);

                    } else if (response.code() == 0) {
                        // A status code of 0 is treated like an auth failure and also logs out.
                        PrivateProjectsSandOrderActvity.logout(PrivateProjectsSandOrderActvity.this);
                    } else {

                        try {

                            // Expects an error body shaped as {"error":{"message":...}}. A missing
                            // or differently shaped body is caught and only logged, with no toast
                            // shown.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(PrivateProjectsSandOrderActvity.this.activityContext, jObjError.getJSONObject("error").getString("message"));

                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }


                    }
                }

                @Override
                public void onFailure(Call<OrderedDetailsResponse> call, Throwable t) {
                    {
                        if (t instanceof SocketTimeoutException) {
                            // A timeout reissues the request with the same orderInput via
                            // loadOrderedDetails; any other failure shows the retry message.
                            PrivateProjectsSandOrderActvity.loadOrderedDetails(PrivateProjectsSandOrderActvity.this, orderInput);
                        } else {
                            ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, PrivateProjectsSandOrderActvity.this.activityContext, t, "onFailure() - Response");
                        }
                    }

                }


            });
        } else {
            // When offline, no request is made and no progress dialog appears; only a toast is
            // shown.
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }

    }



}
