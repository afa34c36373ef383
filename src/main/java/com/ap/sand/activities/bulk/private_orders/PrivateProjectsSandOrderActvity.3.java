package com.ap.sand.activities.bulk.private_orders;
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
import com.ap.sand.activities.bulk.BcPaymentGateway;
import com.ap.sand.adapters.NearByAdapterBulk;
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

public class PrivateProjectsSandOrderActvity extends AppCompatActivity implements OnMapReadyCallback,NearByAdapterBulk.CallbackInterface {

    @BindView(R.id.llmaps)
    public LinearLayout llmaps;

    @BindView(R.id.llaccept)
    public LinearLayout llaccept;

    @BindView(R.id.llGeneralDetails)
    public LinearLayout llGeneralDetails;

    @BindView(R.id.llFinalStockyardDetails)
    public LinearLayout llFinalStockyardDetails;

    @BindView(R.id.llFinalGeneralDetails)
    public LinearLayout llFinalGeneralDetails;

    @BindView(R.id.llpaymentdetails)
    public LinearLayout llpaymentdetails;

  @BindView(R.id.tvTypeOfProject)
    public TextView tvTypeOfProject;

    @BindView(R.id.tvNoofTrips)
    public TextView tvNoofTrips;

    @BindView(R.id.tvOrderQuantity)
    public TextView tvOrderQuantity;

       @BindView(R.id.tvVehicleType)
    public TextView tvVehicleType;

    @BindView(R.id.tvSandQuantity)
    public TextView tvSandQuantity;

    @BindView(R.id.tvFinalProjectName)
    public TextView tvFinalProjectName;

    @BindView(R.id.tvFinalNoofTrips)
    public TextView tvFinalNoofTrips;

    @BindView(R.id.tvFinalTotalOrderQuantity)
    public TextView tvFinalTotalOrderQuantity;

    @BindView(R.id.tvFinalGetVehicleType)
    public TextView tvFinalGetVehicleType;

    @BindView(R.id.tvFinalGetSandQuantity)
    public TextView tvFinalGetSandQuantity;

    @BindView(R.id.tvLoadDistrict)
    public TextView tvLoadDistrict;

    @BindView(R.id.tvLoadMandal)
    public TextView tvLoadMandal;

    @BindView(R.id.tvLoadRuralOrUrban)
    public TextView tvLoadRuralOrUrban;

    @BindView(R.id.tvLoadGpOrWard)
    public TextView tvLoadGpOrWard;

    @BindView(R.id.tvDeliveryCharges)
    public TextView tvDeliveryCharges;

    @BindView(R.id.tvSandPrice)
    public TextView tvSandPrice;

    @BindView(R.id.tvNetAmount)
    public TextView tvNetAmount;

    @BindView(R.id.tvConvenienceFee)
    public TextView tvConvenienceFee;

    @BindView(R.id.etDelPincode)
    public EditText etDelPincode;

    @BindView(R.id.etDelLandMark)
    public EditText etDelLandMark;

    @BindView(R.id.etAddress)
    public EditText etAddress;

    @BindView(R.id.etStreet)
    public EditText etStreet;

    @BindView(R.id.etDelMobile)
    public EditText etDelMobile;

    @BindView(R.id.tvFinalGetDistance)
    public TextView tvFinalGetDistance;

    @BindView(R.id.tvFinalGetAddress)
    public TextView tvFinalGetAddress;

    @BindView(R.id.tvFinalGetAlterNateNumber)
    public TextView tvFinalGetAlterNateNumber;


    @BindView(R.id.tvFinalGetStockyardName)
    public TextView tvFinalGetStockyardName;

    @BindView(R.id.tvFinalType)
    public TextView tvFinalType;

    @BindView(R.id.tvFinalGetSandPrice)
    public TextView tvFinalGetSandPrice;

    @BindView(R.id.tvFinalGetExpecteddateofdelivery)
    public TextView tvFinalGetExpecteddateofdelivery;

    @BindView(R.id.tvFinalGetName)
    public TextView tvFinalGetName;


    public PrivateProjectsSandOrderActvity activityContext;

    public String requestIp = "";
    public String deviceId = "";

    public String clientKey = "";

    public String decryptedData = "";
    public String formattedResponse = "";
    private void SubmitFinalOrderConfirmationDetails(final MastersRequest request) {

        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);

            RestAdapter
                    .createServiceAfterLogin(ApiCall.class)
                    .SubmitNearByDetails(request)
                    .enqueue(new Callback<SubmitFinalResponse>()  {

                        @Override
                        public void onFailure(Call<SubmitFinalResponse> call, Throwable t) {

                            if (t instanceof SocketTimeoutException) {
                                submitFinalOrderConfirmationDetails(PrivateProjectsSandOrderActvity.this, request);
                            } else {
                                ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this,
                                        R.string.please_retry, activityContext,
                                        t, "onFailure() - Response");
                            }
                        }

                        @Override
                        public void onResponse(Call<SubmitFinalResponse> call, Response<SubmitFinalResponse> response) {

                            SPSProgressDialog.dismissProgressDialog();

                            if (response.isSuccessful())
                            {
                                Log.d("onResponse() - Response", response.body().toString());
                                try {
                                    Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                                    Log.d("Format",formattedResponse);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                SubmitFinalResponse submitFinalResponse = new Gson().fromJson(formattedResponse,SubmitFinalResponse.class);
                                if (!TextUtils.isEmpty(submitFinalResponse.getCode()) && submitFinalResponse.getCode().equalsIgnoreCase("100")) {
                                    getDialogSlot(PrivateProjectsSandOrderActvity.this).dismiss();

                                    llGeneralDetails.setVisibility(View.GONE);
                                    llaccept.setVisibility(View.GONE);
                                    llmaps.setVisibility(View.VISIBLE);
                                    llFinalStockyardDetails.setVisibility(View.VISIBLE);
                                    llFinalGeneralDetails.setVisibility(View.VISIBLE);
                                    llpaymentdetails.setVisibility(View.VISIBLE);

                                    tvFinalGetAddress.setText(tvLoadDistrict.getText().toString() +","+ tvLoadMandal.getText().toString()+","+ tvLoadRuralOrUrban.getText().toString() +","+ tvLoadGpOrWard.getText().toString()+","+ etDelLandMark.getText().toString()+","+ etAddress.getText().toString()+","+ etStreet.getText().toString()+","+ etDelPincode.getText().toString());
                                    tvFinalGetAlterNateNumber.setText(etDelMobile.getText().toString());
                                    tvFinalGetName.setText(Preferences.getIns().getConsumerName());
                                    tvFinalGetSandQuantity.setText(tvSandQuantity.getText().toString());
                                    tvFinalGetVehicleType.setText(tvVehicleType.getText().toString());
                                    tvFinalNoofTrips.setText(tvNoofTrips.getText().toString());
                                    tvFinalProjectName.setText(tvTypeOfProject.getText().toString());
                                    tvFinalTotalOrderQuantity.setText(tvOrderQuantity.getText().toString());
                                    setStockyardtosourcedistance(PrivateProjectsSandOrderActvity.this,String.valueOf(submitFinalResponse.getDetails().get(0).getGoogleDistance()));
                                    tvFinalGetDistance.setText(String.valueOf(submitFinalResponse.getDetails().get(0).getGoogleDistance()));
                                    tvFinalType.setText(getStockyardtype(PrivateProjectsSandOrderActvity.this));
                                    tvFinalGetStockyardName.setText(getStockyardName2(PrivateProjectsSandOrderActvity.this));

                                    tvFinalGetSandPrice.setText(getStockyardPrice(PrivateProjectsSandOrderActvity.this));
                                    tvFinalGetExpecteddateofdelivery.setText(getStockyardExpectedDate(PrivateProjectsSandOrderActvity.this));

                                    tvDeliveryCharges.setText(submitFinalResponse.getDetails().get(0).getTransportPriceText()+"             " +submitFinalResponse.getDetails().get(0).getTransportPrice());
                                    tvSandPrice.setText(submitFinalResponse.getDetails().get(0).getSandPriceText()+"            " +submitFinalResponse.getDetails().get(0).getSandPrice());
                                    tvNetAmount.setText(submitFinalResponse.getDetails().get(0).getNetPrice());
                                    tvConvenienceFee.setText(submitFinalResponse.getDetails().get(0).getOnlineProcessPrice());
                                } else {

                                    HFAUtils.showToast(activityContext,submitFinalResponse.getMessage());

                                }
                            }  else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                logout(PrivateProjectsSandOrderActvity.this);
                            } else {
                                try {
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message",jObjError.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(activityContext,jObjError.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception",e.getMessage());
                                }
                            }
                        }
                    });
        } else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }

    private void SubmitGeoAddressDetails(final MastersRequest request) {

        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);

            RestAdapter
                    .createServiceAfterLogin(ApiCall.class)
                    .SubmitGeoAddressDetails(request)
                    .enqueue(new Callback<GeoAddressResponse>() {

                        @Override
                        public void onFailure(Call<GeoAddressResponse> call, Throwable t) {

                            if (t instanceof SocketTimeoutException) {
                                submitGeoAddressDetails(PrivateProjectsSandOrderActvity.this, request);
                            } else {
                                ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this,
                                        R.string.please_retry, activityContext,
                                        t, "onFailure() - Response");
                            }
                        }

                        @Override
                        public void onResponse(Call<GeoAddressResponse> call, Response<GeoAddressResponse> response) {

                            SPSProgressDialog.dismissProgressDialog();
                            if (response.isSuccessful())
                            {
                                Log.d("onResponse() - Response", response.body().toString());
                                try {
                                    Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                                    Log.d("Format",formattedResponse);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                GeoAddressResponse submitFinalResponse = new Gson().fromJson(formattedResponse,GeoAddressResponse.class);
                                if (!TextUtils.isEmpty(submitFinalResponse.getCode()) && submitFinalResponse.getCode().equalsIgnoreCase("100")) {

                                    try {
                                        String s4 = Preferences.getIns().getOrderId() + "^" + Preferences.getIns().getIMEI() + "^" + Preferences.getIns().getUserID() + "^" + Preferences.getIns().getQuantity() + "^" + Preferences.getIns().getVehicleType() + "^" + Preferences.getIns().getEncUser() + "^" + Preferences.getIns().getDistance() + "^" + Preferences.getIns().getSandPrice() + "^" + Preferences.getIns().getTransportPrice() + "^" + Preferences.getIns().getUserMobile() + "^" + Preferences.getIns().getConsumerDesignation() + "^" + Preferences.getIns().getEmail() + "^" + Preferences.getIns().getConsumerName() + "^" + Preferences.getIns().getBulkNoOfTrips()+ "^" + Preferences.getIns().getLatitute()+ "^" + Preferences.getIns().getLongitude()+ "^" + "1.9";
                                        Encrypt(s4,Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        Decrypt(clientKey,Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    String s5 = Preferences.getIns().getOrderId()+"^"+Preferences.getIns().getIMEI()+"^"+Preferences.getIns().getUserID()+"^"+Preferences.getIns().getQuantity()+"^"+Preferences.getIns().getVehicleType()+"^"+Preferences.getIns().getEncUser()+"^"+Preferences.getIns().getDistance()+"^"+Preferences.getIns().getSandPrice()+"^"+Preferences.getIns().getTransportPrice()+"^"+Preferences.getIns().getUserMobile()+"^"+Preferences.getIns().getConsumerDesignation()+"^"+Preferences.getIns().getEmail()+"^"+Preferences.getIns().getConsumerName()+"^"+Preferences.getIns().getBulkNoOfTrips()+"^"+Preferences.getIns().getLatitute()+"^"+Preferences.getIns().getLongitude()+"^"+"1.9";
                                    String getvalue = "encryptgeoaddress";
                                    Log.d(getvalue,clientKey);
                                    String baseurl = "https://m.orderportal.example/payment/paymentconfirm?id=";
                                    String paymentUrl = getUrl(baseurl,clientKey + "&id1=" + Preferences.getIns().getHskValue() + "&id2=" + Preferences.getIns().getAccessToken());
                                    Intent intent3 = new Intent(PrivateProjectsSandOrderActvity.this, BcPaymentGateway.class);
                                    intent3.putExtra("URL",paymentUrl);
                                    startActivity(intent3);

                                } else {

                                    HFAUtils.showToast(activityContext,submitFinalResponse.getMessage());

                                }
                            }  else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                logout(PrivateProjectsSandOrderActvity.this);
                            } else {
                                try {
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message",jObjError.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(activityContext,jObjError.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception",e.getMessage());
                                }
                            }
                        }
                    });
        } else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }
}
