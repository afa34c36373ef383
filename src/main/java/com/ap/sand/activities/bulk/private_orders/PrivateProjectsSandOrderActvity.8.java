package com.ap.sand.activities.bulk.private_orders;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.adapters.NearByAdapterBulk;
import com.ap.sand.models.requests.MastersRequest;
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for a private-project sand order. Its three request methods share one pattern: check
 * connectivity, show a progress dialog, call the API, decrypt and normalise the payload, parse it
 * with Gson, and treat code "100" as success.
 */
public class PrivateProjectsSandOrderActvity extends AppCompatActivity implements OnMapReadyCallback, NearByAdapterBulk.CallbackInterface {

    public PrivateProjectsSandOrderActvity activityContext;

    /**
     * All three request handlers share these fields. Each successful response overwrites
     * formattedResponse, so parsing always reads the most recent value written.
     */
    public String formattedResponse = "", decryptedData = "", deviceId = "", requestIp = "";

    @BindView(R.id.llGeneralDetails)
    public LinearLayout llGeneralDetails;
    @BindView(R.id.tvGetSandQuantity)
    public TextView tvGetSandQuantity;
    @BindView(R.id.tvGetAlterNateNumber)
    public TextView tvGetAlterNateNumber;
    @BindView(R.id.tvGetName)
    public TextView tvGetName;
    @BindView(R.id.tvGetVehicleType)
    public TextView tvGetVehicleType;
    @BindView(R.id.llFinalGeneralDetails)
    public LinearLayout llFinalGeneralDetails;
    @BindView(R.id.tvFinalGetAddress)
    public TextView tvFinalGetAddress;
    @BindView(R.id.tvFinalGetAlterNateNumber)
    public TextView tvFinalGetAlterNateNumber;
    @BindView(R.id.tvFinalGetName)
    public TextView tvFinalGetName;
    @BindView(R.id.tvFinalGetSandQuantity)
    public TextView tvFinalGetSandQuantity;
    @BindView(R.id.tvFinalGetVehicleType)
    public TextView tvFinalGetVehicleType;
    @BindView(R.id.llFinalStockyardDetails)
    public LinearLayout llFinalStockyardDetails;
    @BindView(R.id.tvFinalType)
    public TextView tvFinalType;
    @BindView(R.id.tvFinalGetStockyardName)
    public TextView tvFinalGetStockyardName;
    @BindView(R.id.tvFinalGetDistance)
    public TextView tvFinalGetDistance;
    @BindView(R.id.tvFinalGetExpecteddateofdelivery)
    public TextView tvFinalGetExpecteddateofdelivery;
    @BindView(R.id.tvFinalGetSandPrice)
    public TextView tvFinalGetSandPrice;
    @BindView(R.id.llaccept)
    public LinearLayout llaccept;
    @BindView(R.id.llmaps)
    public LinearLayout llmaps;



    // calling function for getting final order details of sand for private projects module

    private void getFinalGeneralProfileDetails(final MastersRequest mastersRequest) {

        // When offline, no request is made and only a toast is shown.
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            ApiCall commonApiInterface = RestAdapter.createServiceAfterLogin(ApiCall.class);
            Call<FinalDetails> addLedgerCall = commonApiInterface.getGeneralFinalProfileDetails(mastersRequest);
            addLedgerCall.enqueue(new Callback<FinalDetails>() {
                @Override
                public void onResponse(Call<FinalDetails> call, Response<FinalDetails> response) {
                    // The dialog is closed before the status is checked, so it closes for every
                    // HTTP status, not just on success.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            // The decryption key comes from Preferences. Any exception here is
                            // only printed, and parsing below still runs.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // The tokenizer reads the shared decryptedData field rather than a
                            // value returned by Decrypt.
                            JSONTokener jsonTokener = new JSONTokener(decryptedData);
                            // nextValue reads only the first JSON value, and toString writes it
                            // back out. A quoted string loses one level of quoting, so
                            // "{\"code\":\"100\"}" becomes {"code":"100"}, which Gson can then
                            // parse as an object.
                            Object finalData = jsonTokener.nextValue();
                            formattedResponse = finalData.toString();
                            Log.d("Format", formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        Gson gson = new Gson();
                        // The parsed result is stored with setFinalDetails, and everything below
                        // reads it back through getFinalDetails.
                        setFinalDetails(PrivateProjectsSandOrderActvity.this, gson.fromJson(formattedResponse, FinalDetails.class));
                        // Only the code "100", in any letter case, counts as success. A null or
                        // empty code goes to the else branch.
                        if (!TextUtils.isEmpty(getFinalDetails(PrivateProjectsSandOrderActvity.this).getCode()) && getFinalDetails(PrivateProjectsSandOrderActvity.this).getCode().equalsIgnoreCase("100")) {

                            // This switches from the first-stage view to the final view: the
                            // general details and accept row are hidden, and the final details,
                            // stockyard and map are shown.
                            llGeneralDetails.setVisibility(View.GONE);
                            llaccept.setVisibility(View.GONE);
                            llFinalGeneralDetails.setVisibility(View.VISIBLE);
                            llFinalStockyardDetails.setVisibility(View.VISIBLE);
                            llmaps.setVisibility(View.VISIBLE);

                            HFAUtils.showToast(activityContext, getFinalDetails(PrivateProjectsSandOrderActvity.this).getMessage());

                            // Only the first entry of details is displayed. An empty list has no
                            // element at index 0.
                            tvFinalGetAddress.setText(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getAddress());
                            tvFinalGetAlterNateNumber.setText(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getAltMobile());
                            tvFinalGetName.setText(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getUserName());
                            tvFinalGetSandQuantity.setText(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getSandQuantity());
                            tvFinalGetVehicleType.setText(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getVehicleType());
                            tvFinalGetDistance.setText(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getDistance());
                            tvFinalType.setText(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getStockyardType());
                            tvFinalGetStockyardName.setText(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getReachName());
                            tvFinalGetSandPrice.setText(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getSandPrice());
                            tvFinalGetExpecteddateofdelivery.setText(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getExceptedDod());
                            // These values are kept in Preferences beyond this screen.
                            Preferences.getIns().setVehicleType(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getVehicleType());
                            Preferences.getIns().setDistance(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getDistance());
                            Preferences.getIns().setQuantity(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getSandQuantity());
                            // Preferences stores the total price, while the screen shows the value
                            // from getSandPrice.
                            Preferences.getIns().setSandPrice(String.valueOf(getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getTotalSandPrice()));

                            // delivery location comes as "lat,lng"
                            String consumerLatLng = getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getDelLat();

                            // The text must contain a comma between the two numbers, for example
                            // "16.5,80.6" becomes ["16.5","80.6"]. Double.valueOf ignores
                            // surrounding spaces, so "16.5, 80.6" also parses.
                            String[] items1 = consumerLatLng.split(",");

                            // The delivery coordinates are kept in fields and remain set after
                            // this call returns.
                            delLatitude = items1[0];
                            delLongitude = items1[1];


                            // The delivery point is passed to setOrigin and to
                            // getDestinationAddress, while the stockyard goes to setDest and
                            // getSourceAddress.
                            setOrigin(PrivateProjectsSandOrderActvity.this, new LatLng(Double.valueOf(delLatitude), Double.valueOf(delLongitude)));
                            Log.d("latlng", consumerLatLng);


                            getDestinationAddress(PrivateProjectsSandOrderActvity.this, Double.valueOf(delLatitude), Double.valueOf(delLongitude));

                            // stockyard location comes as "lat,lng"
                            consumerLatLng = getFinalDetails(PrivateProjectsSandOrderActvity.this).getDetails().get(0).getStockyardLatLong();

                            // The same array is reused for the stockyard pair. These coordinates
                            // are not stored in fields.
                            items1 = consumerLatLng.split(",");


                            setDest(PrivateProjectsSandOrderActvity.this, new LatLng(Double.valueOf(items1[0]), Double.valueOf(items1[1])));

                            getSourceAddress(PrivateProjectsSandOrderActvity.this, Double.valueOf(items1[0]), Double.valueOf(items1[1]));


                        } else {
                            // On a non-success code, only the server message is shown and the
                            // visible panels stay as they were.
                            HFAUtils.showToast(activityContext, getFinalDetails(PrivateProjectsSandOrderActvity.this).getMessage());
                        }
                    } else {
                        // Status 401, 403 or 0 logs the user out instead of showing an error.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            logout(PrivateProjectsSandOrderActvity.this);
                        } else {
                            try {
                                // The error body is expected to look like
                                // {"error":{"message":"..."}}. Any other shape, or an unreadable
                                // body, is only logged.
                                JSONObject errorResponse = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", errorResponse.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activityContext, errorResponse.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<FinalDetails> call, Throwable t) {
                    // A timeout hands the same request to fetchFinalGeneralProfileDetails. Every
                    // other failure goes to ActivityErrorHandler with the please_retry message.
                    if (t instanceof SocketTimeoutException) {
                        fetchFinalGeneralProfileDetails(PrivateProjectsSandOrderActvity.this, mastersRequest);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.please_check_internet_connection, activityContext);
        }
    }


    // calling function for getting order details of sand for private projects module
    private void getGeneralProfileDetails(final MastersRequest mastersRequest) {

        // Same flow as the final-details request, but for the first-stage order details.
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            ApiCall commonApiInterface = RestAdapter.createServiceAfterLogin(ApiCall.class);
            Call<GeneralDetailsResponse> addLedgerCall = commonApiInterface.getGeneralProfileDetails(mastersRequest);
            addLedgerCall.enqueue(new Callback<GeneralDetailsResponse>() {
                @Override
                public void onResponse(Call<GeneralDetailsResponse> call, Response<GeneralDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            JSONTokener jsonTokener = new JSONTokener(decryptedData);
                            Object finalData = jsonTokener.nextValue();
                            formattedResponse = finalData.toString();
                            Log.d("Format", formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        Gson gson = new Gson();
                        GeneralDetailsResponse generalDetailsResponse = gson.fromJson(formattedResponse, GeneralDetailsResponse.class);
                        // Success requires the code "100", as in the final-details request. Null
                        // or empty codes fall through to the toast.
                        if (!TextUtils.isEmpty(generalDetailsResponse.getCode()) && generalDetailsResponse.getCode().equalsIgnoreCase("100")) {

                            // Only llGeneralDetails is made visible. The visibility of the final
                            // panels is left unchanged.
                            llGeneralDetails.setVisibility(View.VISIBLE);
                            HFAUtils.showToast(activityContext, generalDetailsResponse.getMessage());

                            // Only the first entry of details is shown.
                            tvGetAlterNateNumber.setText(generalDetailsResponse.getDetails().get(0).getAltMobile());
                            tvGetName.setText(generalDetailsResponse.getDetails().get(0).getUserName());
                            tvGetSandQuantity.setText(generalDetailsResponse.getDetails().get(0).getSandQuantity());
                            tvGetVehicleType.setText(generalDetailsResponse.getDetails().get(0).getVehicleType());


                        } else {
                            HFAUtils.showToast(activityContext, generalDetailsResponse.getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            logout(PrivateProjectsSandOrderActvity.this);
                        } else {
                            try {
                                JSONObject errorResponse = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", errorResponse.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activityContext, errorResponse.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GeneralDetailsResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout hands the same request to fetchGeneralProfileDetails.
                        fetchGeneralProfileDetails(PrivateProjectsSandOrderActvity.this, mastersRequest);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.please_check_internet_connection, activityContext);
        }
    }

    /**
     * Only the final-details response sets these. They stay "" until that response succeeds.
     */
    public String delLatitude = "";
    public String delLongitude = "";

    // calling function for getting mandals details of sand for private projects module
    private void getMandals(final MastersRequest mastersRequest) {

        // Same flow again; the result feeds the mandal selection dialog.
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            ApiCall commonApiInterface = RestAdapter.createServiceAfterLogin(ApiCall.class);
            Call<MandalsData> addLedgerCall = commonApiInterface.getMandals(mastersRequest);
            addLedgerCall.enqueue(new Callback<MandalsData>() {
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
                            JSONTokener jsonTokener = new JSONTokener(decryptedData);
                            Object finalData = jsonTokener.nextValue();
                            formattedResponse = finalData.toString();
                            Log.d("Format", formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Gson gson = new Gson();
                        MandalsData projectsResponse = gson.fromJson(formattedResponse, MandalsData.class);
                        if (!TextUtils.isEmpty(projectsResponse.getCode()) && projectsResponse.getCode().equalsIgnoreCase("100")) {
                            // The received list replaces the stored mandal list before the dialog
                            // is considered.
                            setMandalsList(PrivateProjectsSandOrderActvity.this, projectsResponse.getMandalli());
                            Log.d("MandalsList_Size", String.valueOf(getMandalsList(PrivateProjectsSandOrderActvity.this).size()));
                            // The dialog, with argument 2, opens only for a non-null, non-empty
                            // list.
                            if (getMandalsList(PrivateProjectsSandOrderActvity.this) != null && getMandalsList(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                invokeShowDialogWithList(PrivateProjectsSandOrderActvity.this, 2);
                            }
                        } else {
                            // On a non-success code, any mandals already stored are cleared, so
                            // later reads see none from an earlier response.
                            HFAUtils.showToast(activityContext, projectsResponse.getMessage());
                            if (getMandalsList(PrivateProjectsSandOrderActvity.this) != null && getMandalsList(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                getMandalsList(PrivateProjectsSandOrderActvity.this).clear();
                            }
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            logout(PrivateProjectsSandOrderActvity.this);
                        } else {
                            try {
                                JSONObject errorResponse = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", errorResponse.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activityContext, errorResponse.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<MandalsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout hands the same request to loadMandals. Other failures go to
                        // ActivityErrorHandler.
                        loadMandals(PrivateProjectsSandOrderActvity.this, mastersRequest);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.please_check_internet_connection, activityContext);
        }
    }
}
