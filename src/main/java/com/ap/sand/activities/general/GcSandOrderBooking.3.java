package com.ap.sand.activities.general;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.CommonDropDownInputFactory;
import com.ap.sand.activities.bulk.CommonDropDownInputGeoSetter;
import com.ap.sand.activities.bulk.private_orders.DropDownInputPopulator;
import com.ap.sand.adapters.NearByAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.responses.general.geoaddress.GeoAddressResponse;
import com.ap.sand.models.responses.general.submitfinalorderdetails.SubmitFinalResponse;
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

public class GcSandOrderBooking extends AppCompatActivity implements OnMapReadyCallback, NearByAdapter.CallbackInterface {

    public GcSandOrderBooking activity;

    @BindView(R.id.etStreetName)
    public EditText etStreetName;
    @BindView(R.id.etDelPincode)
    public EditText etDelPincode;
    @BindView(R.id.etDelMobile)
    public EditText etDelMobile;
    @BindView(R.id.etDelLandMark)
    public EditText etDelLandMark;
    @BindView(R.id.etAddress)
    public EditText etAddress;

    @BindView(R.id.tvFinalGetExpecteddateofdelivery)
    public TextView tvFinalGetExpecteddateofdelivery;
    @BindView(R.id.tvFinalGetAddress)
    public TextView tvFinalGetAddress;
    @BindView(R.id.tvFinalGetAlterNateNumber)
    public TextView tvFinalGetAlterNateNumber;
    @BindView(R.id.tvFinalGetName)
    public TextView tvFinalGetName;
    @BindView(R.id.tvFinalGetSandPrice)
    public TextView tvFinalGetSandPrice;
    @BindView(R.id.tvFinalGetDistance)
    public TextView tvFinalGetDistance;
    @BindView(R.id.tvFinalType)
    public TextView tvFinalType;
    @BindView(R.id.tvFinalGetStockyardName)
    public TextView tvFinalGetStockyardName;
    @BindView(R.id.tvFinalGetVehicleType)
    public TextView tvFinalGetVehicleType;
    @BindView(R.id.tvFinalGetSandQuantity)
    public TextView tvFinalGetSandQuantity;

    @BindView(R.id.llmaps)
    public LinearLayout llmaps;
    @BindView(R.id.llaccept)
    public LinearLayout llaccept;
    @BindView(R.id.llpaymentdetails)
    public LinearLayout llpaymentdetails;
    @BindView(R.id.llFinalStockyardDetails)
    public LinearLayout llFinalStockyardDetails;
    @BindView(R.id.llFinalGeneralDetails)
    public LinearLayout llFinalGeneralDetails;
    @BindView(R.id.llGeneralDetails)
    public LinearLayout llGeneralDetails;

    @BindView(R.id.tvVehicleType)
    public TextView tvVehicleType;
    @BindView(R.id.tvSandQuantity)
    public TextView tvSandQuantity;
    @BindView(R.id.tvDeliveryCharges)
    public TextView tvDeliveryCharges;
    @BindView(R.id.tvSandPrice)
    public TextView tvSandPrice;
    @BindView(R.id.tvConvenienceFee)
    public TextView tvConvenienceFee;
    @BindView(R.id.tvNetAmount)
    public TextView tvNetAmount;

    @BindView(R.id.tvDelDistrict)
    public TextView tvDelDistrict;
    @BindView(R.id.tvDelMandal)
    public TextView tvDelMandal;
    @BindView(R.id.tvDelRuralOrUrban)
    public TextView tvDelRuralOrUrban;
    @BindView(R.id.tvDelGpOrWard)
    public TextView tvDelGpOrWard;

    public String latitude = "";
    public String longitude = "";
    public String requestIp = "";
    public String longitude2 = "";
    public String clientKey;
    public String decryptedResponse, formattedJson;



    private void SubmitFinalOrderConfirmationDetails(MastersRequest request) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall service = RestAdapter.createServiceAfterLogin(ApiCall.class);
            Call<SubmitFinalResponse> submitFinalOrderConfirmationDetailsRequestCall = service.SubmitNearByDetails(request);

            submitFinalOrderConfirmationDetailsRequestCall.enqueue(new Callback<SubmitFinalResponse>() {
                @Override
                public void onFailure(Call<SubmitFinalResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        invokeSubmitFinalOrderConfirmation(GcSandOrderBooking.this, request);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<SubmitFinalResponse> call, Response<SubmitFinalResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            formattedJson = new JSONTokener(decryptedResponse).nextValue().toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        SubmitFinalResponse submitfinalresponseObject = new Gson().fromJson(formattedJson, SubmitFinalResponse.class);
                        if (!TextUtils.isEmpty(submitfinalresponseObject.getCode()) && submitfinalresponseObject.getCode().equalsIgnoreCase("100")) {

                            getDialogSlot(GcSandOrderBooking.this).dismiss();
                            llGeneralDetails.setVisibility(View.GONE);
                            llaccept.setVisibility(View.GONE);
                            llmaps.setVisibility(View.VISIBLE);
                            llFinalStockyardDetails.setVisibility(View.VISIBLE);
                            llFinalGeneralDetails.setVisibility(View.VISIBLE);
                            llpaymentdetails.setVisibility(View.VISIBLE);


                            tvFinalGetAddress.setText(tvDelDistrict.getText().toString()+","+tvDelMandal.getText().toString()+","+tvDelRuralOrUrban.getText().toString()+","+tvDelGpOrWard.getText().toString()+","+etDelLandMark.getText().toString()+","+etStreetName.getText().toString()+","+etAddress.getText().toString()+","+etDelPincode.getText().toString());
                            tvFinalGetAlterNateNumber.setText(etDelMobile.getText().toString());
                            tvFinalGetName.setText(Preferences.getIns().getConsumerName());
                            tvFinalGetSandQuantity.setText(String.valueOf(tvSandQuantity.getText().toString()));
                            tvFinalGetVehicleType.setText(tvVehicleType.getText().toString());
                            setStockyardToSourceDistance(GcSandOrderBooking.this, String.valueOf(submitfinalresponseObject.getDetails().get(0).getGoogleDistance()));
                            tvFinalGetDistance.setText(String.valueOf(submitfinalresponseObject.getDetails().get(0).getGoogleDistance()));
                            tvFinalType.setText(getStockyardType2(GcSandOrderBooking.this));
                            tvFinalGetStockyardName.setText(getStockyardName3(GcSandOrderBooking.this));
                            tvFinalGetSandPrice.setText(getStockyardPrice(GcSandOrderBooking.this));
                            tvFinalGetExpecteddateofdelivery.setText(getStockyardExpectedDate(GcSandOrderBooking.this));

                            Preferences.getIns().setVehicleType(tvVehicleType.getText().toString());
                            Preferences.getIns().setDistance(String.valueOf(submitfinalresponseObject.getDetails().get(0).getGoogleDistance()));
                            Preferences.getIns().setQuantity(String.valueOf(tvSandQuantity.getText().toString()));
                            Preferences.getIns().setSandPrice(String.valueOf(submitfinalresponseObject.getDetails().get(0).getSandPrice()));
                            Preferences.getIns().setTransportPrice(String.valueOf(submitfinalresponseObject.getDetails().get(0).getTransportPrice()));


                            tvDeliveryCharges.setText(submitfinalresponseObject.getDetails().get(0).getTransportPriceText() + "             " + submitfinalresponseObject.getDetails().get(0).getTransportPrice());
                            tvSandPrice.setText(submitfinalresponseObject.getDetails().get(0).getSandPriceText() + "            " + submitfinalresponseObject.getDetails().get(0).getSandPrice());
                            tvNetAmount.setText(String.valueOf(submitfinalresponseObject.getDetails().get(0).getNetPrice()));
                            tvConvenienceFee.setText(String.valueOf(submitfinalresponseObject.getDetails().get(0).getOnlineProcessPrice()));

                        } else {
                            HFAUtils.showToast(activity, submitfinalresponseObject.getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            handleSessionExpired(GcSandOrderBooking.this);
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
            ResourceToasts.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }

    }


    private void SubmitGeoAddressDetails(MastersRequest request) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall service = RestAdapter.createServiceAfterLogin(ApiCall.class);
            final Call<GeoAddressResponse> submitGeoAddressDetailsRequestCall = service.SubmitGeoAddressDetails(request);

            submitGeoAddressDetailsRequestCall.enqueue(new Callback<GeoAddressResponse>() {
                @Override
                public void onFailure(Call<GeoAddressResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        submitGeoAddress(GcSandOrderBooking.this, request);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<GeoAddressResponse> call, Response<GeoAddressResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            formattedJson = new JSONTokener(decryptedResponse).nextValue().toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        GeoAddressResponse geoAddressresponseObject = new Gson().fromJson(formattedJson, GeoAddressResponse.class);
                        if (!TextUtils.isEmpty(geoAddressresponseObject.getCode()) && geoAddressresponseObject.getCode().equalsIgnoreCase("100")) {


                            try {
                                Encrypt(Preferences.getIns().getOrderId() + "^" +
                                                Preferences.getIns().getIMEI() + "^" +
                                                Preferences.getIns().getUserID() + "^" +
                                                Preferences.getIns().getQuantity() + "^" +
                                                Preferences.getIns().getVehicleType() + "^" +
                                                Preferences.getIns().getEncUser() + "^" +
                                                Preferences.getIns().getDistance() + "^" +
                                                Preferences.getIns().getSandPrice() + "^" +
                                                Preferences.getIns().getTransportPrice() + "^" +
                                                Preferences.getIns().getUserMobile() + "^" +
                                                Preferences.getIns().getConsumerDesignation() + "^" +
                                                Preferences.getIns().getEmail() + "^" +
                                                Preferences.getIns().getConsumerName() + "^" +
                                                1 + "^" +
                                                Preferences.getIns().getLatitute() + "^" +
                                                Preferences.getIns().getLongitude() + "^" +
                                                1.9

                                        , Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Log.d("encryptgeoaddress", Preferences.getIns().getOrderId() + "^" +
                                    Preferences.getIns().getIMEI() + "^" +
                                    Preferences.getIns().getUserID() + "^" +
                                    Preferences.getIns().getQuantity() + "^" +
                                    Preferences.getIns().getVehicleType() + "^" +
                                    Preferences.getIns().getEncUser() + "^" +
                                    Preferences.getIns().getDistance() + "^" +
                                    Preferences.getIns().getSandPrice() + "^" +
                                    Preferences.getIns().getTransportPrice() + "^" +
                                    Preferences.getIns().getUserMobile() + "^" +
                                    Preferences.getIns().getConsumerDesignation() + "^" +
                                    Preferences.getIns().getEmail() + "^" +
                                    Preferences.getIns().getConsumerName() + "^" +
                                    1 + "^" +
                                    Preferences.getIns().getLatitute() + "^" +
                                    Preferences.getIns().getLongitude() + "^" +
                                    1.9
                            );

                            Log.d("encryptgeoaddress", clientKey);
                            try {
                                Decrypt(clientKey, Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String url = getUrl("https://m.orderportal.example/payment/paymentconfirm?id=", clientKey + "&id1=" + Preferences.getIns().getHskValue() + "&id2=" + Preferences.getIns().getAccessToken());

                            Intent intent = new Intent(GcSandOrderBooking.this, GcPaymentGatewayActivity.class);
                            intent.putExtra("URL", url);
                            startActivity(intent);


                            getDialogSlot(GcSandOrderBooking.this).cancel();
                        } else {
                            HFAUtils.showToast(activity, geoAddressresponseObject.getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            handleSessionExpired(GcSandOrderBooking.this);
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
            ResourceToasts.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }

    }


    private void SubmitGeoAddressDetailsAddToCart(MastersRequest request) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall service = RestAdapter.createServiceAfterLogin(ApiCall.class);
            final Call<GeoAddressResponse> submitGeoAddressDetailsRequestCall = service.SubmitGeoAddressDetails(request);

            submitGeoAddressDetailsRequestCall.enqueue(new Callback<GeoAddressResponse>() {
                @Override
                public void onFailure(Call<GeoAddressResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        submitGeoAddressToCart(GcSandOrderBooking.this, request);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<GeoAddressResponse> call, Response<GeoAddressResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            formattedJson = new JSONTokener(decryptedResponse).nextValue().toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        GeoAddressResponse geoAddressresponseObject = new Gson().fromJson(formattedJson, GeoAddressResponse.class);


                        if (!TextUtils.isEmpty(geoAddressresponseObject.getCode()) && geoAddressresponseObject.getCode().equalsIgnoreCase("100")) {


                            CommonDropDownInput commondropdowninput = CommonDropDownInputFactory.create("125", "1.9", "SandBooking");

                            CommonDropDownInputGeoSetter.setGeoAddress(commondropdowninput);
                            commondropdowninput.setRequestip(requestIp);
                            commondropdowninput.setHskvalue("");
                            commondropdowninput.setLatitude(latitude);
                            DropDownInputPopulator.populateDropDownInput(commondropdowninput, longitude, "", "mob", "R");
                            commondropdowninput.setMobilemodel("");
                            commondropdowninput.setInput01(Preferences.getIns().getUserID());
                            commondropdowninput.setInput02("");
                            commondropdowninput.setInput03("");
                            commondropdowninput.setInput04("");
                            commondropdowninput.setInput05("");
                            commondropdowninput.setInput06("");
                            commondropdowninput.setInput07("");
                            commondropdowninput.setInput08("");
                            commondropdowninput.setInput09("");
                            commondropdowninput.setInput10("");
                            commondropdowninput.setInput11("");
                            commondropdowninput.setInput12("");
                            commondropdowninput.setInput13("");
                            commondropdowninput.setInput14("");
                            commondropdowninput.setInput15("");
                            commondropdowninput.setInput16("");
                            commondropdowninput.setInput17("");
                            commondropdowninput.setInput18("");
                            commondropdowninput.setInput19("");
                            commondropdowninput.setInput20("");
                            commondropdowninput.setInput21("");
                            commondropdowninput.setInput22("");
                            commondropdowninput.setInput23("");
                            commondropdowninput.setInput24("");
                            commondropdowninput.setInput25("");
                            commondropdowninput.setInput26("");
                            commondropdowninput.setInput27("");
                            commondropdowninput.setInput28("");
                            commondropdowninput.setInput29("");
                            commondropdowninput.setInput30("");
                            commondropdowninput.setInput31("");
                            commondropdowninput.setInput32("");
                            commondropdowninput.setInput33("");
                            commondropdowninput.setInput34("");
                            commondropdowninput.setInput35("");
                            commondropdowninput.setInput36("");
                            commondropdowninput.setInput37("");
                            commondropdowninput.setInput38("");
                            commondropdowninput.setInput39("");
                            commondropdowninput.setInput40("");
                            String data1 = new Gson().toJson(commondropdowninput);
                            Log.d("data1", data1);

                            try {
                                Encrypt(data1, Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            CommonDropDownInput input = new CommonDropDownInput();
                            input.setClientkey(clientKey);

                            fetchOrderedDetails(GcSandOrderBooking.this, input);

                            getDialogSlot(GcSandOrderBooking.this).dismiss();
                            llmaps.setVisibility(View.GONE);
                            llFinalStockyardDetails.setVisibility(View.GONE);
                            llFinalGeneralDetails.setVisibility(View.GONE);
                            llpaymentdetails.setVisibility(View.GONE);

                        } else {
                            HFAUtils.showToast(activity, geoAddressresponseObject.getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            handleSessionExpired(GcSandOrderBooking.this);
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
            ResourceToasts.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }

    }


}
