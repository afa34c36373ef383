package com.ap.sand.activities.general;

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
import com.ap.sand.activities.bulk.CommonDropDownInputFactory;
import com.ap.sand.activities.bulk.CommonDropDownInputGeoSetter;
import com.ap.sand.activities.bulk.MastersRequestGeoSetter;
import com.ap.sand.activities.bulk.private_orders.DropDownInputPopulator;
import com.ap.sand.activities.bulk.private_orders.MastersRequestPopulator;
import com.ap.sand.adapters.NearByAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.QuantityLoadRequest;
import com.ap.sand.models.responses.QuntityLoadResponse;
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
 * Screen that shows the state of the user's sand order and drives the cart actions (remove, make
 * payment) and the quantity load list. It takes map-ready and NearByAdapter callbacks.
 */
public class GcSandOrderBooking extends AppCompatActivity  implements OnMapReadyCallback, NearByAdapter.CallbackInterface {

    @BindView(R.id.btnMakePaymentAddedToCart)
    public Button btnMakePaymentAddedToCart;
    @BindView(R.id.btnRemoveFromCart)
    public Button btnRemoveFromCart;
    public GcSandOrderBooking activity;
    public TextView alertText;
    @BindView(R.id.llBtnADDEDTOCART)
    public LinearLayout llBtnADDEDTOCART;
    @BindView(R.id.llSuccessDetails)
    public LinearLayout llSuccessDetails;
    @BindView(R.id.llValidate)
    public LinearLayout llValidate;
    public ImageView imageView;
    @BindView(R.id.tvSuccessAddress)
    public TextView tvSuccessAddress;
    @BindView(R.id.tvSuccessBookedQuantity)
    public TextView tvSuccessBookedQuantity;
    @BindView(R.id.tvSuccessDate)
    public TextView tvSuccessDate;
    @BindView(R.id.tvSuccessDeliveryAddress)
    public TextView tvSuccessDeliveryAddress;
    @BindView(R.id.tvSuccessMobileNumber)
    public TextView tvSuccessMobileNumber;
    @BindView(R.id.tvSuccessName)
    public TextView tvSuccessName;
    @BindView(R.id.tvSuccessNextBooking)
    public TextView tvSuccessNextBooking;
    @BindView(R.id.tvSuccessOrderId)
    public TextView tvSuccessOrderId;
    @BindView(R.id.tvSuccessPaymentStatus)
    public TextView tvSuccessPaymentStatus;
    @BindView(R.id.tvSuccessStockyard)
    public TextView tvSuccessStockyard;
    @BindView(R.id.tvSuccessStockyardAddress)
    public TextView tvSuccessStockyardAddress;
    @BindView(R.id.tvSuccessTotalPrice)
    public TextView tvSuccessTotalPrice;
    @BindView(R.id.tvSuccessTransactionId)
    public TextView tvSuccessTransactionId;
    @BindView(R.id.tvSuccessVehicleType)
    public TextView tvSuccessVehicleType;
    /**
     * Location and IP values start as empty strings, so requests built before they are filled send
     * "" rather than null.
     */
    public String latitude = "", longitude = "", requestIp = "", longitude2 = "";
    /**
     * Shared scratch fields: Encrypt leaves its result in clientKey and Decrypt in
     * decryptedResponse, and callers read them right after the call. Two requests in flight at
     * once would overwrite each other's values.
     */
    public String clientKey, decryptedResponse, formattedJson;


    /**
     * Fetches the user's current order and picks which panel to show from the first detail's time,
     * process and cart flags. It also wires the cart buttons to that same order.
     */
    private void getOrderedDetails(CommonDropDownInput commonDropDownInput) {
        // When offline no request is sent and only a toast is shown.
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);

            ApiCall apiCall = RestAdapter.createServiceAfterLogin(ApiCall.class);

            Call<OrderedDetailsResponse> getOrderDetails = apiCall.getOrderedDetails(commonDropDownInput);
            getOrderDetails.enqueue(new Callback<OrderedDetailsResponse>() {
                @Override
                public void onResponse(Call<OrderedDetailsResponse> call, Response<OrderedDetailsResponse> response) {
                    // The progress dialog is dismissed before any branch, so every response path,
                    // success or error, clears it.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        try {
                            // The body's data field is encrypted with the stored HSK value.
                            // Decrypt writes decryptedResponse, which the next step reads, so this
                            // call must come first.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // Parsing with JSONTokener and calling toString re-serialises the
                            // decrypted text into compact JSON before Gson reads it.
                            formattedJson = new JSONTokener(decryptedResponse).nextValue().toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Gson gson = new Gson();
                        // Only "100" counts as success. Any other code shows the server's message
                        // instead.
                        OrderedDetailsResponse orderedDetailsResponse = gson.fromJson(formattedJson, OrderedDetailsResponse.class);
                        if (!TextUtils.isEmpty(orderedDetailsResponse.getCode()) && orderedDetailsResponse.getCode().equalsIgnoreCase("100")) {
                            // The added-to-cart case also shows the order details
                            boolean showSuccessDetails = false;
                            // Only the first entry of details is read, here and in the button
                            // handlers below. Time status "1" with process status "1" is the
                            // bookable state, where the cart flag decides between the validate
                            // form and the cart buttons.
                            if (orderedDetailsResponse.getDetails().get(0).getOrderTimeStatus().equalsIgnoreCase("1")
                                    && orderedDetailsResponse.getDetails().get(0).getStatusForProcess().equalsIgnoreCase("1")) {
                                // An empty or "0" cart flag means nothing is in the cart yet. The
                                // details panel is hidden and the validate form is shown.
                                if (TextUtils.isEmpty(orderedDetailsResponse.getDetails().get(0).getIsAddedToCart()) || orderedDetailsResponse.getDetails().get(0).getIsAddedToCart().equalsIgnoreCase("0")) {
                                    llSuccessDetails.setVisibility(View.GONE);
                                    llValidate.setVisibility(View.VISIBLE);
                                } else if (orderedDetailsResponse.getDetails().get(0).getIsAddedToCart().equalsIgnoreCase("1")) {
                                    // Cart flag "1" shows the remove and pay buttons along with
                                    // the order details.
                                    llBtnADDEDTOCART.setVisibility(View.VISIBLE);
                                    showSuccessDetails = true;
                                }
                            } else if (orderedDetailsResponse.getDetails().get(0).getOrderTimeStatus().equalsIgnoreCase("0")
                                    && orderedDetailsResponse.getDetails().get(0).getStatusForProcess().equalsIgnoreCase("1")) {
                                // Time status "0" with process status "1" shows the service dialog
                                // instead of any order panel. Its text and image come from shared
                                // values.
                                triggerServiceDialog(GcSandOrderBooking.this);
                                alertText.setText(getCommonMessage(GcSandOrderBooking.this));
                                String imageUrl = getImageUrl(GcSandOrderBooking.this);
                                // The image arrives as Base64 text. If the bytes are not a
                                // decodable image, BitmapFactory returns null and the ImageView is
                                // left empty.
                                byte[] decodedString = Base64.decode(imageUrl, Base64.DEFAULT);
                                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                imageView.setImageBitmap(decodedByte);

                            } else if(((orderedDetailsResponse.getDetails().get(0).getOrderTimeStatus().equalsIgnoreCase("0")
                                    && orderedDetailsResponse.getDetails().get(0).getStatusForProcess().equalsIgnoreCase("0"))
                                    || (orderedDetailsResponse.getDetails().get(0).getOrderTimeStatus().equalsIgnoreCase("1")
                                    && orderedDetailsResponse.getDetails().get(0).getStatusForProcess().equalsIgnoreCase("0")
                                    && orderedDetailsResponse.getDetails().get(0).getIsAddedToCart().equalsIgnoreCase("0")))) {
                                // Details are shown for time "0" with process "0", and for time
                                // "1" with process "0" and cart flag "0". Other flag combinations
                                // change no panel.
                                showSuccessDetails = true;
                            }
                            // Every details field comes from the same first detail entry.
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
                            // Both button listeners are attached whatever panel was chosen. They
                            // capture this response, so a click acts on the order fetched here.
                            btnRemoveFromCart.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Remove-from-cart request: type "126", app version "1.9",
                                    // activity "SandBooking".
                                    CommonDropDownInput commonDropDownInput = CommonDropDownInputFactory.create("126",
                                            "1.9", "SandBooking");
                                    com.ap.sand.activities.bulk.CommonDropDownInputGeoSetter.setGeoAddress(commonDropDownInput);
                                    commonDropDownInput.setRequestip(requestIp);
                                    commonDropDownInput.setHskvalue("");
                                    commonDropDownInput.setLatitude(latitude);
                                    DropDownInputPopulator.populateDropDownInput(commonDropDownInput,longitude,"","mob","W");
                                    commonDropDownInput.setMobilemodel("");
                                    // Input01 carries the user ID and Input02 the order ID. Inputs
                                    // 03 to 40 are sent as empty strings.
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
                                    // The plain request is logged as JSON and then encrypted,
                                    // never sent as is.
                                    String data = new Gson().toJson(commonDropDownInput);
                                    Log.d("data1", data);
                                    try {
                                        // Encrypt sets clientKey, which is read two lines below.
                                        // If encryption throws, the exception is printed and
                                        // whatever clientKey already holds is sent.
                                        Encrypt(data, Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Only the encrypted payload goes over the wire, wrapped in a
                                    // fresh object whose sole field is clientkey.
                                    CommonDropDownInput commonDropDownInput1 = new CommonDropDownInput();
                                    commonDropDownInput1.setClientkey(clientKey);
                                    removeCartItem(GcSandOrderBooking.this, commonDropDownInput1);
                                }
                            });
                            btnMakePaymentAddedToCart.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The order's ID, prices, quantity, vehicle type and distance
                                    // are stored in Preferences before the payment request is
                                    // built.
                                    Preferences.getIns().setOrderId(orderedDetailsResponse.getDetails().get(0).getOrderId());
                                    Preferences.getIns().setTransportPrice(orderedDetailsResponse.getDetails().get(0).getTransportPrice());
                                    Preferences.getIns().setSandPrice(orderedDetailsResponse.getDetails().get(0).getSandPrice());
                                    Preferences.getIns().setQuantity(orderedDetailsResponse.getDetails().get(0).getSandQuantity());
                                    Preferences.getIns().setVehicleType(orderedDetailsResponse.getDetails().get(0).getVehicleType());
                                    Preferences.getIns().setDistance(orderedDetailsResponse.getDetails().get(0).getDistance());
                                    MastersRequest mastersRequest = new MastersRequest();
                                    // Payment request: type "120", with the same version and
                                    // activity as the remove request.
                                    mastersRequest.setTypeid("120");
                                    mastersRequest.setAppbrover("1.9");
                                    mastersRequest.setActivity("SandBooking");
                                    MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                                    mastersRequest.setRequestip(requestIp);
                                    mastersRequest.setHskvalue("");
                                    mastersRequest.setLatitude(latitude);
                                    MastersRequestPopulator.populateMastersRequest(mastersRequest,longitude,"","mob","W");
                                    mastersRequest.setMobilemodel("");

                                    // Only Input01 carries a value, the order ID. Inputs 02 to 40
                                    // are empty.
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
                                    String data = new Gson().toJson(mastersRequest);
                                    Log.d("data1", data);
                                    try {
                                        Encrypt(data, Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // As with the remove request, only the clientkey wrapper is
                                    // sent.
                                    MastersRequest mastersRequest1 = new MastersRequest();
                                    mastersRequest1.setClientkey(clientKey);
                                    submitGeoAddress(GcSandOrderBooking.this, mastersRequest1);
                                    // The slot dialog is cancelled right after the payment request
                                    // is enqueued, without waiting for its result.
                                    getDialogSlot(GcSandOrderBooking.this).cancel();
                                }
                            });

                        } else {
                            // Non-"100" codes surface the server message as a toast.
                            HFAUtils.showToast(activity, orderedDetailsResponse.getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        // HTTP 401 and 403 are treated as an expired session, and so is 0.
                        handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        try {
                            // Other HTTP errors are expected to carry {"error":{"message":...}}.
                            // If the body is missing or shaped differently, the problem is only
                            // logged and no toast appears.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception ex) {
                            Log.d("Server_Error_Exception", ex.getMessage());

                        }
                    }
                }

                @Override
                public void onFailure(Call<OrderedDetailsResponse> call, Throwable e) {
                    // A socket timeout retries through fetchOrderedDetails with the same input.
                    // Other failures go to the error reporter with a "please retry" message.
                    if (e instanceof SocketTimeoutException) {
                        fetchOrderedDetails(GcSandOrderBooking.this, commonDropDownInput);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, e,
                                "onFailure() - Response");
                    }
                }
            });
        } else {
            // The offline toast is shown from this activity using a string resource.
            SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    //Invoke the Quantity Loads API
    private void getQuantityLoads(QuantityLoadRequest quantityLoadRequest) {
        // Fetches the available sand quantities and opens the picker dialog when at least one is
        // returned. Offline, it only shows a toast.
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            // This call uses createService rather than createServiceAfterLogin, unlike the order
            // details request, and its response is read as plain JSON with no Decrypt step.
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            Call<QuntityLoadResponse> quantityLoadsCall = apiCall.getQuantityLoads(quantityLoadRequest);
            quantityLoadsCall.enqueue(new Callback<QuntityLoadResponse>() {
                @Override
                public void onResponse(Call<QuntityLoadResponse> call, Response<QuntityLoadResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // Only code "100" counts as success. Otherwise the server message is
                        // toasted.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // The list is stored before it is checked, so a null or empty result
                            // still replaces any list stored earlier.
                            setQuantitiesLoadList(GcSandOrderBooking.this, response.body().getQuantities());
                            if (getQuantitiesLoadList(GcSandOrderBooking.this) != null && getQuantitiesLoadList(GcSandOrderBooking.this).size() > 0) {
                                // The dialog opens only for a non-empty list; null and empty both
                                // show "Quantities Not Available". The 5 selects which list dialog
                                // openDialogWithList shows.
                                openDialogWithList(GcSandOrderBooking.this, 5);
                            } else {
                                HFAUtils.showToast(activity, "Quantities Not Available");
                            }
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }

                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        // HTTP 401, 403 and 0 end the session, the same as for order details.
                        handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception ex) {
                            Log.d("Server_Error_Exception", ex.getMessage());

                        }
                    }
                }

                @Override
                public void onFailure(Call<QuntityLoadResponse> call, Throwable e) {
                    // A socket timeout retries with the same request through
                    // invokeGetQuantityLoads. Other failures are reported.
                    if (e instanceof SocketTimeoutException) {
                        invokeGetQuantityLoads(GcSandOrderBooking.this, quantityLoadRequest);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, e,
                                "onFailure() - Response");
                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }


}
