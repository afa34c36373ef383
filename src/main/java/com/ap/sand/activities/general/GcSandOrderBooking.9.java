package com.ap.sand.activities.general;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.adapters.NearByAdapter;
import com.ap.sand.models.requests.EstimatedCostRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.responses.EstimatedCostResponse;
import com.ap.sand.models.responses.bulk.FinalDetails.FinalDetails;
import com.ap.sand.models.responses.general.generalDetails.GeneralDetailsResponse;
import com.ap.sand.models.responses.mandals.MandalsData;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Booking screen for a sand order. It loads the user's general details, an estimated delivery
 * cost, the final order details with a map route between the delivery point and the stockyard, and
 * the mandal list. Each load is an asynchronous Retrofit call whose callback updates the views.
 */
public class GcSandOrderBooking extends AppCompatActivity implements OnMapReadyCallback, NearByAdapter.CallbackInterface {

    @BindView(R.id.llGeneralDetails)
    public LinearLayout llGeneralDetails;

    @BindView(R.id.tvGetName)
    public TextView tvGetName;
    @BindView(R.id.tvGetAlterNateNumber)
    public TextView tvGetAlterNateNumber;
    @BindView(R.id.tvGetSandQuantity)
    public TextView tvGetSandQuantity;
    @BindView(R.id.tvGetVehicleType)
    public TextView tvGetVehicleType;
    @BindView(R.id.tvDeliveryCharges)
    public TextView tvDeliveryCharges;
    @BindView(R.id.tvTotalCost)
    public TextView tvTotalCost;
    @BindView(R.id.llFinalGeneralDetails)
    public LinearLayout llFinalGeneralDetails;
    @BindView(R.id.llFinalStockyardDetails)
    public LinearLayout llFinalStockyardDetails;

    @BindView(R.id.tvFinalGetName)
    public TextView tvFinalGetName;
    @BindView(R.id.tvFinalGetAlterNateNumber)
    public TextView tvFinalGetAlterNateNumber;
    @BindView(R.id.tvFinalGetSandQuantity)
    public TextView tvFinalGetSandQuantity;
    @BindView(R.id.tvFinalGetVehicleType)
    public TextView tvFinalGetVehicleType;
    @BindView(R.id.tvFinalGetDistance)
    public TextView tvFinalGetDistance;
    @BindView(R.id.tvFinalType)
    public TextView tvFinalType;
    @BindView(R.id.tvFinalGetStockyardName)
    public TextView tvFinalGetStockyardName;
    @BindView(R.id.tvFinalGetSandPrice)
    public TextView tvFinalGetSandPrice;
    @BindView(R.id.tvFinalGetExpecteddateofdelivery)
    public TextView tvFinalGetExpecteddateofdelivery;
    @BindView(R.id.tvFinalGetAddress)
    public TextView tvFinalGetAddress;
    @BindView(R.id.llmaps)
    public LinearLayout llmaps;
    @BindView(R.id.llaccept)
    public LinearLayout llaccept;
    /**
     * Used as the Context for connectivity checks, the progress dialog and toasts in the
     * callbacks.
     */
    public GcSandOrderBooking activity;
    public String requestIp = "";
    public String longitude2 = "";
    public String stockyardLatitude = "";
    public String stockyardLongitude = "";

    /**
     * Hold the decrypted text and its re-serialised JSON between the decrypt and parse steps of a
     * response.
     */
    public String decryptedResponse, formattedJson;

    /**
     * Requests the delivery price for an order and recomputes the total shown as transport plus
     * handling plus sand cost.
     */
    private void getEstimatedCost(EstimatedCostRequest eReq) {

        // Every request first checks connectivity. When offline, only a toast is shown and no call
        // is made.
        if (HFAUtils.isOnline(activity)) {

            // This call is built with createService, while the other calls here use
            // createServiceAfterLogin.
            Call<EstimatedCostResponse> call = RestAdapter.createService(ApiCall.class).getEstimatedPrice(eReq);
            call.enqueue(new retrofit2.Callback<EstimatedCostResponse>() {
                @Override
                public void onResponse(Call<EstimatedCostResponse> call, Response<EstimatedCostResponse> response) {
                    // Dismissed on every response, though this method never shows the dialog
                    // itself.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        EstimatedCostResponse resp = response.body();
                        Log.d("onResponse() - Response", response.body().toString());

                        // A code of "100", compared ignoring case, means success. The isEmpty
                        // check keeps a null code from reaching equalsIgnoreCase. Any other code
                        // shows the server's message.
                        if (!TextUtils.isEmpty(resp.getCode()) && resp.getCode().equalsIgnoreCase("100")) {
                            // The raw price string and its parsed value are stored separately. The
                            // total below reads the parsed transport amount back, so it must be
                            // set first.
                            setTransportCharge(GcSandOrderBooking.this, resp.getPrice());
                            // The price goes through parseDoubleSafe before display, so the text
                            // is a double's string form, e.g. "500" shows as "500.0".
                            tvDeliveryCharges.setText(String.valueOf(parseDoubleSafe(resp.getPrice())));

                            //Set Transport Amount
                            setTransportAmount(GcSandOrderBooking.this, parseDoubleSafe(resp.getPrice()));

                            // Set Total Amount
                            double sandCost = getSandCost(GcSandOrderBooking.this);
                            // Despite its name, this sum includes the sand cost. Example: handling
                            // 100 plus sand 1500 gives 1600. With a transport amount of 500, the
                            // total stored below is 2100.
                            double totalHandlingCharge = getHandlingCharges(GcSandOrderBooking.this) + sandCost;
                            setTotalAmount(GcSandOrderBooking.this, getTransportAmount(GcSandOrderBooking.this) + totalHandlingCharge);

                            tvTotalCost.setText(String.valueOf(getTotalAmount(GcSandOrderBooking.this)));
                        } else {
                            HFAUtils.showToast(activity, resp.getMessage());
                        }
                    } else {
                        //handle error
                        switch (response.code()) {
                            case 401:
                            case 403:
                            case 0:
                                handleSessionExpired(GcSandOrderBooking.this);
                                break;
                            default:
                                // A missing or differently shaped error body only gets logged, so
                                // the user sees no toast in that case.
                                try {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                        }
                    }
                }

                @Override
                public void onFailure(Call<EstimatedCostResponse> call, Throwable t) {
                    // A socket timeout re-issues the same request object. Any other failure is
                    // reported with the please_retry message.
                    if (t instanceof SocketTimeoutException) {
                        fetchEstimatedCost(GcSandOrderBooking.this, eReq);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            SandOrderBookingToaster.showResourceToast(GcSandOrderBooking.this, R.string.please_check_internet_connection, activity);
        }

    }

    /**
     * Fetches the encrypted general profile and, on success, shows the name, alternate number,
     * sand quantity and vehicle type.
     */
    private void getGeneralProfileDetails(final MastersRequest mReq) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<GeneralDetailsResponse> call = RestAdapter
                    .createServiceAfterLogin(ApiCall.class)
                    .getGeneralProfileDetails(mReq);
            call.enqueue(new retrofit2.Callback<GeneralDetailsResponse>() {
                @Override
                public void onResponse(Call<GeneralDetailsResponse> call, Response<GeneralDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            // The body's data is decrypted with the key from Preferences before
                            // any field of the response is read.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // decryptedResponse and formattedJson are fields shared by all three
                            // decrypting calls, so whichever response arrives last overwrites
                            // them. If decryption throws, the exception is only printed and
                            // parsing continues with whatever the field already holds. The
                            // tokenizer reads one JSON value and re-serialises it as text for
                            // Gson.
                            formattedJson = new JSONTokener(decryptedResponse).nextValue().toString();
                            Log.d("Format", formattedJson);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        GeneralDetailsResponse details = new Gson().fromJson(formattedJson, GeneralDetailsResponse.class);

                        if (!TextUtils.isEmpty(details.getCode()) && details.getCode().equalsIgnoreCase("100")) {
                            llGeneralDetails.setVisibility(View.VISIBLE);
                            tvGetAlterNateNumber.setText(details.getDetails().get(0).getAltMobile());
                            tvGetName.setText(details.getDetails().get(0).getUserName());
                            tvGetSandQuantity.setText(details.getDetails().get(0).getSandQuantity());
                            tvGetVehicleType.setText(details.getDetails().get(0).getVehicleType());
                        } else {
                            HFAUtils.showToast(activity, details.getMessage());
                        }
                    } else {
                        //handle error
                        switch (response.code()) {
                            case 401:
                            case 403:
                            case 0:
                                handleSessionExpired(GcSandOrderBooking.this);
                                break;
                            default:
                                try {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GeneralDetailsResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        invokeGetGeneralProfile(GcSandOrderBooking.this, mReq);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(GcSandOrderBooking.this, R.string.please_check_internet_connection, activity);
        }

    }

    /**
     * Fetches the encrypted final order details, fills the final panels and sets up the map route
     * from the two coordinate strings.
     */
    private void getFinalGeneralProfileDetails(final MastersRequest mReq) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<FinalDetails> call = RestAdapter
                    .createServiceAfterLogin(ApiCall.class)
                    .getGeneralFinalProfileDetails(mReq);
            call.enqueue(new retrofit2.Callback<FinalDetails>() {
                @Override
                public void onResponse(Call<FinalDetails> call, Response<FinalDetails> response) {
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

                        // The parsed details are stored before the code check, so even a non-100
                        // response replaces the stored final details.
                        setFinalDetails(GcSandOrderBooking.this, new Gson().fromJson(formattedJson, FinalDetails.class));

                        if (!TextUtils.isEmpty(getFinalDetails(GcSandOrderBooking.this).getCode())
                                && getFinalDetails(GcSandOrderBooking.this).getCode().equalsIgnoreCase("100")) {
                            // A successful final response swaps the screen: the general panel and
                            // accept row are hidden, and the final panels and the map are shown.
                            llGeneralDetails.setVisibility(View.GONE);
                            llaccept.setVisibility(View.GONE);

                            llFinalGeneralDetails.setVisibility(View.VISIBLE);
                            llFinalStockyardDetails.setVisibility(View.VISIBLE);
                            llmaps.setVisibility(View.VISIBLE);

                            // Only the first entry of the details list is read, here and in the
                            // general-details call. At least one entry is expected on a "100"
                            // code.
                            tvFinalGetName.setText(getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getUserName());
                            tvFinalGetAddress.setText(getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getAddress());
                            tvFinalGetAlterNateNumber.setText(getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getAltMobile());
                            tvFinalGetSandQuantity.setText(getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getSandQuantity());
                            tvFinalGetVehicleType.setText(getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getVehicleType());

                            tvFinalGetDistance.setText(getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getDistance());
                            tvFinalType.setText(getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getStockyardType());
                            tvFinalGetStockyardName.setText(getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getReachName());
                            tvFinalGetSandPrice.setText(getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getSandPrice());
                            tvFinalGetExpecteddateofdelivery.setText(getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getExceptedDod());

                            // The delivery coordinates come as one "lat,lng" string split on the
                            // comma, e.g. "16.51,80.62" gives latitude "16.51" and longitude
                            // "80.62". They become the route origin and are passed to
                            // invokeCompleteAddressDestination, despite the stockyard field names.
                            String latLng = getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getDelLat();
                            String[] parts = latLng.split(",");
                            stockyardLatitude = parts[0];
                            stockyardLongitude = parts[1];
                            setOrigin(GcSandOrderBooking.this, new LatLng(Double.valueOf(stockyardLatitude), Double.valueOf(stockyardLongitude)));
                            Log.d("latlng", latLng);

                            invokeCompleteAddressDestination(GcSandOrderBooking.this, Double.valueOf(stockyardLatitude), Double.valueOf(stockyardLongitude));

                            // The stockyard coordinates use the same "lat,lng" form. They become
                            // the route destination and are passed to invokeCompleteAddressSource.
                            String latLng1 = getFinalDetails(GcSandOrderBooking.this).getDetails().get(0).getStockyardLatLong();
                            String[] parts1 = latLng1.split(",");
                            String latitude1 = parts1[0];
                            String longitude1 = parts1[1];
                            setDest(GcSandOrderBooking.this, new LatLng(Double.valueOf(latitude1), Double.valueOf(longitude1)));
                            invokeCompleteAddressSource(GcSandOrderBooking.this, Double.valueOf(latitude1), Double.valueOf(longitude1));

                            // Called last, after both setOrigin and setDest, with "driving" as the
                            // travel mode.
                            invokeBuildRetrofit(GcSandOrderBooking.this, "driving");
                        } else {
                            HFAUtils.showToast(activity, getFinalDetails(GcSandOrderBooking.this).getMessage());
                        }
                    } else {
                        //handle error
                        switch (response.code()) {
                            case 401:
                            case 403:
                            case 0:
                                handleSessionExpired(GcSandOrderBooking.this);
                                break;
                            default:
                                try {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                        }
                    }
                }

                @Override
                public void onFailure(Call<FinalDetails> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        invokeFinalGeneralProfile(GcSandOrderBooking.this, mReq);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(GcSandOrderBooking.this, R.string.please_check_internet_connection, activity);
        }

    }

    /**
     * Fetches the encrypted mandal list and offers it in a selection dialog.
     */
    private void getMandals(MastersRequest mReq) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<MandalsData> call = RestAdapter.createServiceAfterLogin(ApiCall.class).getMandals(mReq);
            call.enqueue(new retrofit2.Callback<MandalsData>() {
                @Override
                public void onResponse(Call<MandalsData> call, Response<MandalsData> response) {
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

                        MandalsData mandalsData = new Gson().fromJson(formattedJson, MandalsData.class);
                        if (!TextUtils.isEmpty(mandalsData.getCode()) && mandalsData.getCode().equalsIgnoreCase("100")) {
                            // The mandal list is stored first. The selection dialog (list id 2)
                            // opens only when the list is non-null and has at least one entry.
                            setMandalsList(GcSandOrderBooking.this, mandalsData.getMandalli());
                            Log.d("MandalsList_Size", String.valueOf(getMandalsList(GcSandOrderBooking.this).size()));
                            if (getMandalsList(GcSandOrderBooking.this) != null && getMandalsList(GcSandOrderBooking.this).size() > 0)
                                openDialogWithList(GcSandOrderBooking.this, 2);
                        } else {
                            HFAUtils.showToast(activity, mandalsData.getMessage());
                            // On a non-100 code, any previously loaded mandals are cleared so the
                            // old list is not offered again.
                            if (getMandalsList(GcSandOrderBooking.this) != null && getMandalsList(GcSandOrderBooking.this).size() > 0)
                                getMandalsList(GcSandOrderBooking.this).clear();
                        }
                    } else {
                        //handle error
                        switch (response.code()) {
                            case 401:
                            case 403:
                            case 0:
                                handleSessionExpired(GcSandOrderBooking.this);
                                break;
                            default:
                                try {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                        }
                    }
                }

                @Override
                public void onFailure(Call<MandalsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        fetchMandals(GcSandOrderBooking.this, mReq);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(GcSandOrderBooking.this, R.string.please_check_internet_connection, activity);
        }

    }

}
