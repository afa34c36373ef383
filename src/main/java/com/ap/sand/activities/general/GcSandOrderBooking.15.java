package com.ap.sand.activities.general;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.ExceptionLogger;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.CommonDropDownInputFactory;
import com.ap.sand.activities.bulk.CommonDropDownInputGeoSetter;
import com.ap.sand.activities.bulk.private_orders.DropDownInputPopulator;
import com.ap.sand.adapters.NearByAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.CurrentTimeRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.MobileRequest;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.constituensy.UserDatum;
import com.ap.sand.models.responses.ordereddetails.OrderedDetailsResponse;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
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

public class GcSandOrderBooking extends AppCompatActivity implements OnMapReadyCallback, NearByAdapter.CallbackInterface {

    /**
     * These stay empty strings until a location is set, and they are sent in requests as they are.
     */
    public String latitude = "", longitude = "";
    public String requestIp = "";
    public String longitude2 = "";
    private String stockyardtosourcedistance = "";
    private Dialog dialogSlot;
    private List<UserDatum> constituencyDetails = new ArrayList<>();
    @BindView(R.id.btnResendOtp)
    public Button btnResendOtp;
    @BindView(R.id.btnSendOtp)
    public Button btnSendOtp;

    @BindView(R.id.llOtp)
    public LinearLayout llOtp;
    @BindView(R.id.mTextField)
    public TextView mTextField;
    /**
     * This is used as the Context for every dialog, toast and permission call, so it must be set
     * before any of these methods run.
     */
    public GcSandOrderBooking activity;

    public String clientKey;
    public String decryptedResponse;
    public String formattedJson;


    private String selectedTypeOfWorkCode;


    // Static accessors through which the activity's callbacks reach its private state
    public static void invokeGetVillages(GcSandOrderBooking booking, MastersRequest request) {
        booking.getVillages(request);
    }

    public static String getSelectedTypeOfWorkCode(GcSandOrderBooking booking) {
        return booking.selectedTypeOfWorkCode;
    }

    /**
     * The dialog that was passed in is returned, so the call can be used directly in an
     * assignment.
     */
    public static Dialog setDialogSlot(GcSandOrderBooking booking, Dialog dialogSlot) {
        booking.dialogSlot = dialogSlot;
        return dialogSlot;
    }

    public static List getConstituencyDetails(GcSandOrderBooking booking) {
        return booking.constituencyDetails;
    }

    public static void invokeGetCurrentTime(GcSandOrderBooking booking, CurrentTimeRequest request) {
        booking.getCurrentTime(request);
    }

    private void readPhoneStatePermission() {

        String[] perms = new String[]{

                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };

        // The permissions are requested only when all three are denied. If any one of them is
        // already granted, the device identifier is read at once instead.
        if ((ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {

            // The outcome comes back through the permission-result callback tagged with request
            // code 101, so that handler has to check for the same number.
            ActivityCompat.requestPermissions(activity,
                    perms,
                    101);

        } else {

            // The identifier is kept both in requestIp, which later goes out as the request's
            // requestip field, and in Preferences for other screens.
            requestIp = getIMEI(activity);
            Preferences.getIns().setIMEI(requestIp);
            Log.d("IMEI_NUMBER", requestIp);
        }
    }

    private void removeFromCart(CommonDropDownInput orderDetails) {
        // When offline, the user only gets a toast and no request is queued.
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<OrderedDetailsResponse> call = RestAdapter.createServiceAfterLogin(ApiCall.class).getOrderedDetails(orderDetails);
            call.enqueue(new Callback<OrderedDetailsResponse>() {
                @Override
                public void onFailure(Call<OrderedDetailsResponse> call, Throwable t) {
                    // A socket timeout goes to removeCartItem instead of being reported. Every
                    // other failure shows the retry message.
                    if (t instanceof SocketTimeoutException) {
                        removeCartItem(GcSandOrderBooking.this, orderDetails);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<OrderedDetailsResponse> call, Response<OrderedDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {

                        try {
                            // The parse below reads the decryptedResponse field, not a return
                            // value, so this call has to run first. A decryption failure is only
                            // printed and the flow continues.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        /**
                         * Converting Api Response to a formatted Json
                         * */
                        try {
                            // formattedJson is a field shared by every response handler, so if
                            // parsing throws here it keeps the value from the previous response
                            // and the Gson step below reads that stale JSON.
                            formattedJson = new JSONTokener(decryptedResponse).nextValue().toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        OrderedDetailsResponse orderedDetailsResponse = new Gson().fromJson(formattedJson, OrderedDetailsResponse.class);

                        // Only the code "100" (compared ignoring case) counts as success. An empty
                        // code or any other value just shows the server's message.
                        if (!TextUtils.isEmpty(orderedDetailsResponse.getCode()) && orderedDetailsResponse.getCode().equalsIgnoreCase("100")) {

                            // The request is built from fixed factory values plus the current
                            // location and device identifier. Input01 carries the user ID and
                            // every other input slot is set to empty.
                            CommonDropDownInput sendInputValues = CommonDropDownInputFactory.create("125", "1.9", "SandBooking");
                            CommonDropDownInputGeoSetter.setGeoAddress(sendInputValues);
                            sendInputValues.setRequestip(requestIp);
                            sendInputValues.setHskvalue("");
                            sendInputValues.setLatitude(latitude);

                            DropDownInputPopulator.populateDropDownInput(sendInputValues, longitude, "", "mob", "R");

                            sendInputValues.setMobilemodel("");
                            sendInputValues.setInput01(Preferences.getIns().getUserID());
                            sendInputValues.setInput02("");
                            sendInputValues.setInput03("");
                            sendInputValues.setInput04("");
                            sendInputValues.setInput05("");
                            sendInputValues.setInput06("");
                            sendInputValues.setInput07("");
                            sendInputValues.setInput08("");
                            sendInputValues.setInput09("");
                            sendInputValues.setInput10("");
                            sendInputValues.setInput11("");
                            sendInputValues.setInput12("");
                            sendInputValues.setInput13("");
                            sendInputValues.setInput14("");
                            sendInputValues.setInput15("");
                            sendInputValues.setInput16("");
                            sendInputValues.setInput17("");
                            sendInputValues.setInput18("");
                            sendInputValues.setInput19("");
                            sendInputValues.setInput20("");
                            sendInputValues.setInput21("");
                            sendInputValues.setInput22("");
                            sendInputValues.setInput23("");
                            sendInputValues.setInput24("");
                            sendInputValues.setInput25("");
                            sendInputValues.setInput26("");
                            sendInputValues.setInput27("");
                            sendInputValues.setInput28("");
                            sendInputValues.setInput29("");
                            sendInputValues.setInput30("");
                            sendInputValues.setInput31("");
                            sendInputValues.setInput32("");
                            sendInputValues.setInput33("");
                            sendInputValues.setInput34("");
                            sendInputValues.setInput35("");
                            sendInputValues.setInput36("");
                            sendInputValues.setInput37("");
                            sendInputValues.setInput38("");
                            sendInputValues.setInput39("");
                            sendInputValues.setInput40("");

                            Gson g = new Gson();
                            String data = g.toJson(sendInputValues);
                            Log.d("data1", data);
                            try {
                                Encrypt(data, Preferences.getIns().getHskValue());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            CommonDropDownInput commonDropDownInput = new CommonDropDownInput();
                            commonDropDownInput.setClientkey(clientKey);

                            // The dialog cannot be dismissed by Back or by tapping outside it. The
                            // only way out is OK, which closes this screen.
                            new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Note")
                                    .setMessage("Your Sand Order is Removed From Cart")
                                    .setCancelable(false)
                                    .setPositiveButton(getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    })
                                    .show();

                        } else {
                            HFAUtils.showToast(activity, orderedDetailsResponse.getMessage());
                        }
                    } else {
                        // A 401, a 403 or a code of 0 is treated as an expired session rather than
                        // a server error message.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            handleSessionExpired(GcSandOrderBooking.this);
                        } else {
                            try {
                                // The error body is expected to look like
                                // {"error":{"message":"..."}}. Any other shape, or a failure
                                // reading the body, is only logged and no toast is shown.
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());

                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }

    }

    public static void invokeServicesStartStop(GcSandOrderBooking booking, CommonDropDownInput input) {
        booking.ServicesStartStop(input);
    }

    public static List setConstituencyDetails(GcSandOrderBooking booking, List constituencyDetails) {
        booking.constituencyDetails = constituencyDetails;
        return constituencyDetails;
    }

    public static String getStockyardtosourcedistance(GcSandOrderBooking booking) {
        return booking.stockyardtosourcedistance;
    }

    private void sendOtp(MobileRequest orderDetails) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            // This call uses the plain service rather than the after-login one that removeFromCart
            // uses.
            Call<CommonResponse> call = RestAdapter.createService(ApiCall.class).sendOtp(orderDetails);
            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    // A socket timeout goes back through invokeSendOtp. Every other failure is
                    // reported with the retry message.
                    if (t instanceof SocketTimeoutException) {
                        invokeSendOtp(GcSandOrderBooking.this, orderDetails);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }

                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        /**
                         * Converting Api Response to a formatted Json
                         * */
                        try {
                            formattedJson = new JSONTokener(decryptedResponse).nextValue().toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        CommonResponse commonResponse = new Gson().fromJson(formattedJson, CommonResponse.class);

                        if (!TextUtils.isEmpty(commonResponse.getCode()) && commonResponse.getCode().equalsIgnoreCase("100")) {

                            // The reference ids from the OTP response are stored before the UI
                            // switches to OTP entry.
                            setDbreferenceid(GcSandOrderBooking.this, commonResponse.getDbreferenceid());
                            setInternalRefer(GcSandOrderBooking.this, commonResponse.getInternalreference());

                            SandOrderBookingToaster.showResourceToast(GcSandOrderBooking.this, R.string.otp_sent_successfully, activity);
                            HFAUtils.showToast(activity, commonResponse.getMessage());
                            // Send is hidden and the OTP panel is shown. Resend stays disabled and
                            // greyed out until the countdown finishes.
                            btnSendOtp.setVisibility(View.GONE);
                            llOtp.setVisibility(View.VISIBLE);
                            btnResendOtp.setEnabled(false);
                            btnResendOtp.setTextColor(getResources().getColor(R.color.grey_primary));
                            btnResendOtp.setBackgroundColor(getResources().getColor(R.color.view_background));
                            mTextField.setVisibility(View.VISIBLE);
                            // The timer runs for 60 000 ms with a tick every 1 000 ms, which gives
                            // about 60 countdown updates before onFinish.
                            CountDownTimer yourCountDownTimer = new CountDownTimer(60000, 1000) {
                                public void onTick(long millisUntilFinished) {

                                    // The seconds come from integer division, with no zero
                                    // padding. For example, 59 999 ms shows as "00:59" and 9 000
                                    // ms shows as "00:9".
                                    mTextField.setText("00:" + millisUntilFinished / 1000);
                                }

                                // Only when the countdown ends does Resend become enabled again
                                // and get its normal colours back.
                                public void onFinish() {
                                    mTextField.setVisibility(View.GONE);
                                    btnResendOtp.setEnabled(true);
                                    btnResendOtp.setEnabled(true);
                                    btnResendOtp.setBackgroundColor(getResources().getColor(R.color.white));
                                    btnResendOtp.setTextColor(getResources().getColor(R.color.colorPrimary));
                                }
                            }.start();
                            // The timer is handed to the activity so it can still be reached after
                            // this callback returns.
                            setYourCountDownTimer(GcSandOrderBooking.this, yourCountDownTimer);

                        } else if (!TextUtils.isEmpty(commonResponse.getCode()) && commonResponse.getCode().equalsIgnoreCase("101")) {
                            HFAUtils.showToast(activity, commonResponse.getMessage());
                            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.mobile_no_registered), Snackbar.LENGTH_SHORT).show();
                        } else {
                            HFAUtils.showToast(activity, commonResponse.getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            handleSessionExpired(GcSandOrderBooking.this);
                        } else {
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
            });
        } else {
            SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * This shows a full-screen alert that cannot be cancelled. Its only button sends the user back
     * to the dashboard.
     */
    private void showBookingTimeDialog(String alertMsg) {
        try {
            final Dialog dialog = new Dialog(activity, R.style.DialogFullscreen);
            dialog.setContentView(R.layout.dialog_no_booking_alert);
            dialog.setCancelable(false);
            TextView tvAlert = dialog.findViewById(R.id.tv_Alert);
            // The action bar title is reset and its Up arrow is removed while the alert is on
            // screen.
            this.getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            Button btnOk = dialog.findViewById(R.id.btnOk);
            tvAlert.setText(alertMsg);
            dialog.show();
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(GcSandOrderBooking.this, GCDashboardActivity.class);
                    // CLEAR_TASK together with NEW_TASK empties the back stack, so the dashboard
                    // becomes the only screen and Back cannot return here.
                    IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            // If building or showing the dialog throws, the exception is only logged and the user
            // sees no alert.
            ExceptionLogger.printException(e, new StringBuilder("Exception.........."), System.out);
        }
    }

}
