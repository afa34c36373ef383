package com.ap.sand.activities.bulk.private_orders;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.adapters.NearByAdapterBulk;
import com.ap.sand.adapters.NearByAdapterBulkExtra;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.responses.general.nearby.NearByResponse;
import com.ap.sand.models.responses.nooftrips.TripsData;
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
 * Screen for private-project bulk sand orders. Every loader follows one sequence: check
 * connectivity, show progress, call the API, decrypt the data field, normalise it as JSON, map it
 * with Gson, then branch on code "100".
 */
public class PrivateProjectsSandOrderActvity extends AppCompatActivity implements OnMapReadyCallback, NearByAdapterBulk.CallbackInterface{

    public PrivateProjectsSandOrderActvity activityContext;
    public String requestIp = "";
    public String deviceId = "";

    public NearByAdapterBulk nearByAdapter;
    public RecyclerView nearByRecyclerView;

    /**
     * Scratch fields shared by every loader in this class. They hold only the last decrypted and
     * re-formatted payload, and each callback overwrites them before reading them.
     */
    public String decryptedData = "";
    public String formattedResponse = "";

    @BindView(R.id.nodatafound)
    public LinearLayout nodatafound;

    @BindView(R.id.llaccept)
    public LinearLayout llaccept;

    @BindView(R.id.llDeliveryDetails)
    public LinearLayout llDeliveryDetails;

    //---------------------near by extra--------------//

    @BindView(R.id.llOrderLabelsNearByExtra)
    public LinearLayout llOrderLabelsNearByExtra;

    public RecyclerView nearByRecyclerViewExtra;
    public NearByAdapterBulkExtra nearByAdapterExtra;


    private void getNearBy(MastersRequest mastersRequest) {
        // When offline, only a toast is shown. No request is made and no progress dialog opens.
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            final Call<NearByResponse> mResponse = RestAdapter.createServiceAfterLogin(ApiCall.class).getNearBy(mastersRequest);
            mResponse.enqueue(new Callback<NearByResponse>() {
                @Override public void onResponse(Call<NearByResponse> call, Response<NearByResponse> response) {
                    // The dialog is dismissed first, so every server answer, including error
                    // codes, closes it.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            // The result is read from the shared decryptedData field, not
                            // returned. If decryption throws, the exception is only printed and
                            // parsing carries on with whatever that field already holds from an
                            // earlier response.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // A JSONException here is only printed, so formattedResponse keeps its
                            // previous value and Gson below parses that older text.
                            JSONTokener tokener = new JSONTokener(decryptedData);
                            Object finalResult = tokener.nextValue();
                            // nextValue unwraps either payload shape: a JSON object is
                            // re-serialised compactly, and a quoted JSON string such as
                            // "{\"code\":\"100\"}" comes back as its inner text {"code":"100"},
                            // which Gson can then read.
                            formattedResponse = finalResult.toString();
                            Log.d("Format", formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        NearByResponse nearByResponse = new Gson().fromJson(formattedResponse, NearByResponse.class);
                        // The success check is a case-insensitive compare with "100". A null or
                        // empty code falls to the else branch and shows the server message.
                        if (!TextUtils.isEmpty(nearByResponse.getCode()) && nearByResponse.getCode().equalsIgnoreCase("100")) {

                            // On success, the delivery-details panel is hidden and the accept
                            // panel is shown before the list is rebuilt.
                            llDeliveryDetails.setVisibility(View.GONE);
                            llaccept.setVisibility(View.VISIBLE);

                            getDialogSlot(PrivateProjectsSandOrderActvity.this).dismiss();
                            // The three lists are cleared before being refilled, so reaches from
                            // an earlier request do not stay in the active or inactive split.
                            getNearByList(PrivateProjectsSandOrderActvity.this).clear();
                            getNearByListNew(PrivateProjectsSandOrderActvity.this).clear();
                            getNearByListNewInactive(PrivateProjectsSandOrderActvity.this).clear();
                            setNearByList(PrivateProjectsSandOrderActvity.this, nearByResponse.getDetails());

                            // Split reaches by display status: "1" is shown, the rest are kept apart
                            for (int i = 0; i < getNearByList(PrivateProjectsSandOrderActvity.this).size(); i++){

                                if (nearByResponse.getDetails().get(i).getReachDisplayStatus().equalsIgnoreCase("1")){
                                    getNearByListNew(PrivateProjectsSandOrderActvity.this).add(getNearByList(PrivateProjectsSandOrderActvity.this).get(i));
                                }
                                else{
                                    getNearByListNewInactive(PrivateProjectsSandOrderActvity.this).add(getNearByList(PrivateProjectsSandOrderActvity.this).get(i));
                                }
                            }
                            Log.d("nearByListNew", "" + getNearByListNew(PrivateProjectsSandOrderActvity.this).size());

                            // The size check is on the full list, but the adapter only gets the
                            // reaches with display status "1". If every reach is inactive, the
                            // adapter is still set, with an empty list.
                            if (getNearByList(PrivateProjectsSandOrderActvity.this) != null && getNearByList(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                nearByAdapter = new NearByAdapterBulk(PrivateProjectsSandOrderActvity.this, getNearByListNew(PrivateProjectsSandOrderActvity.this));

                                nearByRecyclerView.setAdapter(nearByAdapter);
                            }

                        } else {
                            HFAUtils.showToast(activityContext, nearByResponse.getMessage());

                            // Any non-100 answer shows the no-data view alongside the server
                            // message.
                            nodatafound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // 401, 403 and a code of 0 end the session. Any other failure code shows
                        // the server's error.message instead.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            logout(PrivateProjectsSandOrderActvity.this);
                        } else {
                            try {
                                // errorBody().string() consumes the body, so it is read once and
                                // the parsed object is reused for both the log and the toast. A
                                // body without error.message lands in the catch and shows no
                                // toast.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activityContext, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<NearByResponse> call, Throwable t) {
                    // A timeout retries with the same request instead of showing an error. Every
                    // other failure goes to the shared error handler.
                    if (t instanceof SocketTimeoutException) {
                        loadNearBy(PrivateProjectsSandOrderActvity.this, mastersRequest);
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
     * Calls the same getNearBy endpoint, but fills the Extra lists and the second recycler. It
     * reveals the extra label and list instead of swapping the delivery and accept panels.
     */
    private void getNearByExtra(MastersRequest mastersRequest) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            final Call<NearByResponse> mResponse = RestAdapter.createServiceAfterLogin(ApiCall.class).getNearBy(mastersRequest);
            mResponse.enqueue(new Callback<NearByResponse>() {
                @Override public void onResponse(Call<NearByResponse> call, Response<NearByResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            JSONTokener tokener = new JSONTokener(decryptedData);
                            Object finalResult = tokener.nextValue();
                            formattedResponse = finalResult.toString();
                            Log.d("Format", formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        NearByResponse nearByResponse = new Gson().fromJson(formattedResponse, NearByResponse.class);
                        if (!TextUtils.isEmpty(nearByResponse.getCode()) && nearByResponse.getCode().equalsIgnoreCase("100")) {

                            llOrderLabelsNearByExtra.setVisibility(View.VISIBLE);
                            nearByRecyclerViewExtra.setVisibility(View.VISIBLE);

                            getDialogSlot(PrivateProjectsSandOrderActvity.this).dismiss();
                            // The Extra lists are kept separate from the main ones, so this load
                            // never disturbs what the first recycler shows.
                            getNearByListExtra(PrivateProjectsSandOrderActvity.this).clear();
                            getNearByListNewExtra(PrivateProjectsSandOrderActvity.this).clear();
                            getNearByListNewInactiveExtra(PrivateProjectsSandOrderActvity.this).clear();
                            setNearByListExtra(PrivateProjectsSandOrderActvity.this, nearByResponse.getDetails());

                            // Split reaches by display status: "1" is shown, the rest are kept apart
                            for (int i = 0; i < getNearByListExtra(PrivateProjectsSandOrderActvity.this).size(); i++){

                                if (nearByResponse.getDetails().get(i).getReachDisplayStatus().equalsIgnoreCase("1")){
                                    getNearByListNewExtra(PrivateProjectsSandOrderActvity.this).add(getNearByListExtra(PrivateProjectsSandOrderActvity.this).get(i));
                                }
                                else{
                                    getNearByListNewInactiveExtra(PrivateProjectsSandOrderActvity.this).add(getNearByListExtra(PrivateProjectsSandOrderActvity.this).get(i));
                                }
                            }
                            Log.d("nearByListNew", "" + getNearByListNewExtra(PrivateProjectsSandOrderActvity.this).size());

                            if (getNearByListExtra(PrivateProjectsSandOrderActvity.this) != null && getNearByListExtra(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                nearByAdapterExtra = new NearByAdapterBulkExtra(PrivateProjectsSandOrderActvity.this, getNearByListNewExtra(PrivateProjectsSandOrderActvity.this));

                                nearByRecyclerViewExtra.setAdapter(nearByAdapterExtra);
                            }

                        } else {
                            HFAUtils.showToast(activityContext, nearByResponse.getMessage());

                            // The no-data view is the same one used by the main list, so a failed
                            // Extra load shows it too.
                            nodatafound.setVisibility(View.VISIBLE);
                        }
                    } else {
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

                @Override
                public void onFailure(Call<NearByResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // Timeouts here retry through fetchNearByExtra, so a retried call refills
                        // the Extra lists, not the main ones.
                        fetchNearByExtra(PrivateProjectsSandOrderActvity.this, mastersRequest);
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
     * Unlike getNearBy, this neither clears the lists nor splits by display status. The adapter
     * gets the full list, inactive reaches included.
     */
    private void getNearByNew(MastersRequest mastersRequest) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            final Call<NearByResponse> mResponse = RestAdapter.createServiceAfterLogin(ApiCall.class).getNearBy(mastersRequest);
            mResponse.enqueue(new Callback<NearByResponse>() {
                @Override public void onResponse(Call<NearByResponse> call, Response<NearByResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            JSONTokener tokener = new JSONTokener(decryptedData);
                            Object finalResult = tokener.nextValue();
                            formattedResponse = finalResult.toString();
                            Log.d("Format", formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        NearByResponse nearByResponse = new Gson().fromJson(formattedResponse, NearByResponse.class);
                        if (!TextUtils.isEmpty(nearByResponse.getCode()) && nearByResponse.getCode().equalsIgnoreCase("100")) {

                            llDeliveryDetails.setVisibility(View.GONE);
                            llaccept.setVisibility(View.VISIBLE);

                            getDialogSlot(PrivateProjectsSandOrderActvity.this).dismiss();
                            setNearByList(PrivateProjectsSandOrderActvity.this, nearByResponse.getDetails());
                            nearByAdapter = new NearByAdapterBulk(PrivateProjectsSandOrderActvity.this, getNearByList(PrivateProjectsSandOrderActvity.this));

                            nearByRecyclerView.setAdapter(nearByAdapter);
                        } else {
                            HFAUtils.showToast(activityContext, nearByResponse.getMessage());

                            nodatafound.setVisibility(View.VISIBLE);
                        }
                    } else {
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

                @Override
                public void onFailure(Call<NearByResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout here retries through loadNearBy, the same path getNearBy uses.
                        loadNearBy(PrivateProjectsSandOrderActvity.this, mastersRequest);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }


    //-----------------------------no of trips API--------------------

    private void getNooFTrips(MastersRequest mastersRequest) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            // Fetches trip data with the same decrypt-then-parse sequence as the near-by loaders,
            // storing the result through setTripsLists.
            final Call<TripsData> mResponse = RestAdapter.createServiceAfterLogin(ApiCall.class).getNooFTrips(mastersRequest);
            mResponse.enqueue(new Callback<TripsData>() {
                @Override public void onResponse(Call<TripsData> call, Response<TripsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            JSONTokener tokener = new JSONTokener(decryptedData);
                            Object finalResult = tokener.nextValue();
                            formattedResponse = finalResult.toString();
                            Log.d("Format", formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        TripsData tripsDataResponse = new Gson().fromJson(formattedResponse, TripsData.class);
                        if (!TextUtils.isEmpty(tripsDataResponse.getCode()) && tripsDataResponse.getCode().equalsIgnoreCase("100")) {

                            setTripsLists(PrivateProjectsSandOrderActvity.this, tripsDataResponse.getMandalli());
                            Log.d("MandalsList_Size", String.valueOf(getTripsLists(PrivateProjectsSandOrderActvity.this).size()));

                            // The list dialog opens only when at least one entry came back. An
                            // empty success response shows nothing.
                            if (getTripsLists(PrivateProjectsSandOrderActvity.this) != null && getTripsLists(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                invokeShowDialogWithList(PrivateProjectsSandOrderActvity.this, 99);
                            }
                        } else {
                            HFAUtils.showToast(activityContext, tripsDataResponse.getMessage());

                            // On a non-100 code, any previously stored trips are cleared, so later
                            // size checks see the list as empty.
                            if (getTripsLists(PrivateProjectsSandOrderActvity.this) != null && getTripsLists(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                getTripsLists(PrivateProjectsSandOrderActvity.this).clear();
                            }
                        }
                    } else {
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

                @Override
                public void onFailure(Call<TripsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout retries through requestNooFTrips with the same request.
                        requestNooFTrips(PrivateProjectsSandOrderActvity.this, mastersRequest);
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
