package com.ap.sand.activities.general;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.adapters.NearByAdapter;
import com.ap.sand.models.requests.ConsumerDetailsRequest;
import com.ap.sand.models.requests.CurrentTimeRequest;
import com.ap.sand.models.requests.OrderCheckRequest;
import com.ap.sand.models.responses.CurrentTimeResponse;
import com.ap.sand.models.responses.consumer.ConsumerDetailsResponse;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import java.net.SocketTimeoutException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GcSandOrderBooking extends AppCompatActivity implements OnMapReadyCallback, NearByAdapter.CallbackInterface {
    @BindView(R.id.tvAadhaar)
    public TextView tvAadhaar;
    @BindView(R.id.tvConsumerMobile)
    public TextView tvConsumerMobile;
    @BindView(R.id.tvDistrictLabel)
    public TextView tvDistrict;
    @BindView(R.id.tvDateOfBirth)
    public TextView tvDateOfBirth;
    @BindView(R.id.tvGender)
    public TextView tvGender;
    @BindView(R.id.tvMandal)
    public TextView tvMandal;
    @BindView(R.id.tvRoU)
    public TextView tvRoU;
    @BindView(R.id.tvGpOrWard)
    public TextView tvGpOrWard;
    @BindView(R.id.tvHouseHoldID)
    public TextView tvHouseHoldID;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvAlternativeMobile)
    public TextView tvAlternativeMobile;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;

    public GcSandOrderBooking activity;

    @BindView(R.id.svSandOrder)
    public ScrollView svSandOrder;

    /**
     * Both start empty until the user picks a date and time.
     */
    public String selectedDate = "", selectedTime = "";

    /**
     * Loads the consumer record, stores its normalised fields and fills the profile views, or
     * sends the user back to the dashboard when the status is not "100".
     */
    private void getConsumerDetails(final ConsumerDetailsRequest consumerDetailsRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<ConsumerDetailsResponse> callConsumerDetails = RestAdapter.createService(ApiCall.class).getConsumerDetails(consumerDetailsRequest);
            callConsumerDetails.enqueue(new Callback<ConsumerDetailsResponse>() {
                @Override
                public void onResponse(Call<ConsumerDetailsResponse> call, Response<ConsumerDetailsResponse> response) {
                    // Dismissed before any branching, so every response path clears the progress
                    // dialog.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // A code of "100" is the only success case; any other code shows the
                        // server message as a toast and leaves the form hidden.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // Only the first entry of the returned list is used, and later reads
                            // go through getConsumerDetails2.
                            setConsumerDetails(GcSandOrderBooking.this, response.body().getDailyRepDetsli().get(0));
                            if (getConsumerDetails2(GcSandOrderBooking.this) != null) {

                                // Numeric fields can arrive with a trailing ".0", e.g. a status of
                                // "100.0", so the suffix is stripped before the value is stored
                                // and compared; a value without it is kept unchanged.
                                setGswsStatus(GcSandOrderBooking.this, getConsumerDetails2(GcSandOrderBooking.this).getSTATUS().contains(".0") ? getConsumerDetails2(GcSandOrderBooking.this).getSTATUS().replace(".0", "") : getConsumerDetails2(GcSandOrderBooking.this).getSTATUS());

                                // Only a stored status of "100" opens the booking form; any other
                                // status shows the record's MSG and leads back to the dashboard.
                                if (getGswsStatus(GcSandOrderBooking.this).equalsIgnoreCase("100")) {
                                    svSandOrder.setVisibility(View.VISIBLE);
                                    setConsumerAadhaar(GcSandOrderBooking.this, getConsumerDetails2(GcSandOrderBooking.this).getUIDNUM().contains(".0") ? getConsumerDetails2(GcSandOrderBooking.this).getUIDNUM().replace(".0", "") : getConsumerDetails2(GcSandOrderBooking.this).getUIDNUM());
                                    setConsumerMobile(GcSandOrderBooking.this, getConsumerDetails2(GcSandOrderBooking.this).getMOBILE().contains(".0") ? getConsumerDetails2(GcSandOrderBooking.this).getMOBILE().replace(".0", "") : getConsumerDetails2(GcSandOrderBooking.this).getMOBILE());
                                    setConsumerAlternateMobile(GcSandOrderBooking.this, getConsumerDetails2(GcSandOrderBooking.this).getMOBILENUMBER().contains(".0") ? getConsumerDetails2(GcSandOrderBooking.this).getMOBILENUMBER().replace(".0", "") : getConsumerDetails2(GcSandOrderBooking.this).getMOBILENUMBER());
                                    // The date of birth arrives as a date-time at midnight, e.g.
                                    // "1990-05-01T00:00:00" becomes "1990-05-01".
                                    setConsumerDOB(GcSandOrderBooking.this, getConsumerDetails2(GcSandOrderBooking.this).getDOBDT().contains("T00:00:00") ? getConsumerDetails2(GcSandOrderBooking.this).getDOBDT().replace("T00:00:00", "") : getConsumerDetails2(GcSandOrderBooking.this).getDOBDT());

                                    // The GSWS, district and mandal codes get the same ".0"
                                    // stripping as the status before they are stored.
                                    setGswsCode(GcSandOrderBooking.this, getConsumerDetails2(GcSandOrderBooking.this).getGSWSCODE().contains(".0") ? getConsumerDetails2(GcSandOrderBooking.this).getGSWSCODE().replace(".0", "") : getConsumerDetails2(GcSandOrderBooking.this).getGSWSCODE());
                                    setGswsDistrictCode(GcSandOrderBooking.this, getConsumerDetails2(GcSandOrderBooking.this).getDISTRICTCODE().contains(".0") ? getConsumerDetails2(GcSandOrderBooking.this).getDISTRICTCODE().replace(".0", "") : getConsumerDetails2(GcSandOrderBooking.this).getDISTRICTCODE());
                                    setGswsMandalCode(GcSandOrderBooking.this, getConsumerDetails2(GcSandOrderBooking.this).getMANDALCODE().contains(".0") ? getConsumerDetails2(GcSandOrderBooking.this).getMANDALCODE().replace(".0", "") : getConsumerDetails2(GcSandOrderBooking.this).getMANDALCODE());

                                    // Views read the stored values back rather than the raw
                                    // record, so they show the stripped forms.
                                    tvAadhaar.setText(getConsumerAadhaar(GcSandOrderBooking.this));
                                    tvConsumerMobile.setText(getConsumerMobile(GcSandOrderBooking.this));
                                    tvName.setText(capitalizeText(GcSandOrderBooking.this, getConsumerDetails2(GcSandOrderBooking.this).getCITIZENNAME()));
                                    tvAlternativeMobile.setText(getConsumerAlternateMobile(GcSandOrderBooking.this));
                                    tvGender.setText(capitalizeText(GcSandOrderBooking.this, getConsumerDetails2(GcSandOrderBooking.this).getGENDER()));
                                    tvHouseHoldID.setText(getConsumerDetails2(GcSandOrderBooking.this).getHHID());

                                    tvDateOfBirth.setText(getConsumerDOB(GcSandOrderBooking.this));
                                    tvDistrict.setText(capitalizeText(GcSandOrderBooking.this, getConsumerDetails2(GcSandOrderBooking.this).getDISTRICTNAME()));
                                    tvRoU.setText(getConsumerDetails2(GcSandOrderBooking.this).getRURALURBANFLAG());
                                    tvMandal.setText(capitalizeText(GcSandOrderBooking.this, getConsumerDetails2(GcSandOrderBooking.this).getMANDALNAME()));
                                    tvGpOrWard.setText(capitalizeText(GcSandOrderBooking.this, getConsumerDetails2(GcSandOrderBooking.this).getSECRETARIATNAME()));
                                    tvAddress.setText(capitalizeText(GcSandOrderBooking.this, getConsumerDetails2(GcSandOrderBooking.this).getADDRESS()));
                                } else {
                                    // The dialog cannot be cancelled, so OK is the only way out,
                                    // and it always leaves this screen.
                                    new MaterialAlertDialogBuilder(activity).setTitle("Note")
                                            .setMessage(getConsumerDetails2(GcSandOrderBooking.this).getMSG())
                                            .setCancelable(false)
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent intent = new Intent(activity, GCDashboardActivity.class);
                                                    // Clearing the task means Back from the dashboard
                                                    // cannot return to this screen.
                                                    IntentFlagHelper.applyFlags(intent,
                                                            Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                                            Intent.FLAG_ACTIVITY_NEW_TASK,
                                                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                    );
                                                    startActivity(intent);
                                                }
                                            })
                                            .show();
                                }
                            }
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        // 401, 403 and a code of 0 are all handled as an expired session, not as a
                        // server error.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            handleSessionExpired(GcSandOrderBooking.this);
                        } else {
                            try {
                                // Error bodies are read as {"error":{"message":...}}; if the body
                                // has another shape, the exception is only logged and no toast is
                                // shown.
                                JSONObject jObjErrorServer = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjErrorServer.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjErrorServer.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ConsumerDetailsResponse> call, Throwable t) {
                    // A timeout re-issues the same request; other failures are reported with a
                    // retry prompt.
                    if (t instanceof SocketTimeoutException) {
                        invokeConsumerDetails(GcSandOrderBooking.this, consumerDetailsRequest);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            // Offline, no request is made and the user only sees a toast.
            SandOrderBookingToaster.showResourceToast(GcSandOrderBooking.this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * Fetches the current time and then chains into the order check.
     */
    private void getCurrentNewTime(final CurrentTimeRequest currentTimeRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<CurrentTimeResponse> callCurrentTimeResponse = RestAdapter.createService(ApiCall.class).getCurrentTime(currentTimeRequest);
            callCurrentTimeResponse.enqueue(new Callback<CurrentTimeResponse>() {
                @Override
                public void onResponse(Call<CurrentTimeResponse> call, Response<CurrentTimeResponse> response) {
                    // On success the progress dialog stays up because the order check follows
                    // straight away; it is dismissed here only on error responses.
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        OrderCheckRequest orderCheckRequest;

                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("1")) {
                            orderCheckRequest = new OrderCheckRequest();
                        } else {
                            orderCheckRequest = new OrderCheckRequest();
                        }

                        orderCheckRequest.setFTYPE("7");
                        orderCheckRequest.setUsername(Preferences.getIns().getUserID());

                        // The order check is sent whatever code the time service returned, with
                        // type "7" and the stored user ID.
                        invokeOrderCheck(GcSandOrderBooking.this, orderCheckRequest);
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            // Dismissed before the session is handled, so the dialog does not stay
                            // over the next screen.
                            SPSProgressDialog.dismissProgressDialog();
                            handleSessionExpired(GcSandOrderBooking.this);
                        } else {
                            try {
                                SPSProgressDialog.dismissProgressDialog();
                                JSONObject jObjErrorServer = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjErrorServer.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjErrorServer.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<CurrentTimeResponse> call, Throwable t) {
                    // As with the consumer lookup, a timeout re-sends the same time request.
                    if (t instanceof SocketTimeoutException) {
                        invokeCurrentNewTime(GcSandOrderBooking.this, currentTimeRequest);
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
