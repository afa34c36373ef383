package com.ap.sand.activities.bulk.private_orders;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.MastersRequestInputs06To09Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs07To10Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs11To14Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs14To17Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs15To18Setter;
import com.ap.sand.activities.bulk.VersionCheckResponseLogger;
import com.ap.sand.activities.bulk.MastersRequestInputs18To21Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs19To22Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs22To25Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs23To26Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs26To29Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs27To30Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs30To33Setter;
import com.ap.sand.activities.bulk.MastersRequestFactory;
import com.ap.sand.activities.bulk.MastersRequestInputs31To34Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs34To37Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs35To38Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs39To40JsonLogger;
import com.ap.sand.activities.bulk.MastersRequestJsonSerializer;
import com.ap.sand.activities.bulk.MastersRequestGeoSetter;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.NearByAdapterBulk;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.responses.VersionCheckResponse;
import com.ap.sand.models.responses.mandals.Mandalli;
import com.ap.sand.models.responses.nooftrips.TripsList;
import com.ap.sand.models.responses.villages.Panchyatli;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import java.net.SocketTimeoutException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Order screen for private-project sand bookings. The static helpers further down read and write
 * this activity's private fields and call its private methods for other classes in the package;
 * each static setter returns the value it stored.
 */
public class PrivateProjectsSandOrderActvity extends AppCompatActivity implements OnMapReadyCallback, NearByAdapterBulk.CallbackInterface {

    private Dialog dialogSlot;
    private ImageView imgLocation;
    public PrivateProjectsSandOrderActvity activityContext;
    private String latlngdest;
    @BindView(R.id.tvSandPrice)
    public TextView tvSandPrice;
    public String latitude = "", longitude = "";
    public String requestIp = "";
    public String deviceId = "";
    public String clientKey = "";
    public String decryptedData = "";
    public String formattedResponse = "";
    public String delLatitude = "", delLongitude = "";
    private List<Mandalli> mandalsList;
    private List<Panchyatli> villagesList;
    private List<TripsList> tripsLists;
    private String selectedVillageCode;
    private int sizeOfConstruction;


    /**
     * Sends the logout request (type id "108"). The request that goes out carries only clientKey,
     * so Encrypt must run on the serialized request before clientKey is read below.
     */
    private void logoutService() {
        if (HFAUtils.isOnline(activityContext)) {
            // Same type id, app version and activity fields that the No button handler sets one by
            // one, here built through the factory.
            MastersRequest mastersRequest = MastersRequestFactory.create("108", "1.9", "SandBooking");
            MastersRequestGeoSetter.setGeoAddress(mastersRequest);
            mastersRequest.setRequestip(requestIp);
            mastersRequest.setHskvalue("");
            mastersRequest.setLatitude(latitude);
            MastersRequestPopulator.populateMastersRequest(mastersRequest, longitude, "", "mob", "W");
            mastersRequest.setMobilemodel("");
            // Only inputs 01 to 03 carry data: user id, role and hsk value. Every other input up
            // to 40 is set explicitly to an empty string.
            mastersRequest.setInput01(Preferences.getIns().getUserID());
            mastersRequest.setInput02(Preferences.getIns().getRole());
            mastersRequest.setInput03(Preferences.getIns().getHskValue());
            mastersRequest.setInput04("");
            mastersRequest.setInput05("");
            mastersRequest.setInput06("");
            MastersRequestInputs07To10Setter.setInputs07To10(mastersRequest, "", "", "", "");
            MastersRequestInputs11To14Setter.setInputs11To14(mastersRequest, "", "", "", "");
            MastersRequestInputs15To18Setter.setInputs15To18(mastersRequest, "", "", "", "");
            MastersRequestInputs19To22Setter.setInputs19To22(mastersRequest, "", "", "", "");
            MastersRequestInputs23To26Setter.setInputs23To26(mastersRequest, "", "", "", "");
            MastersRequestInputs27To30Setter.setInputs27To30(mastersRequest, "", "", "", "");
            MastersRequestInputs31To34Setter.setInputs31To34(mastersRequest, "", "", "", "");
            MastersRequestInputs35To38Setter.setInputs35To38(mastersRequest, "", "", "", "");
            // Sets inputs 39 and 40, then returns the whole request as JSON, which is what gets
            // encrypted.
            String data1 = MastersRequestInputs39To40JsonLogger.setInputsAndToJson(mastersRequest, "", "", mastersRequest, "data1");

            // Encrypt data before service call
            try {
                // An encryption failure is only printed, and the call still goes out with whatever
                // clientKey holds at that point.
                Encrypt(data1, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            MastersRequest mastersRequest1 = new MastersRequest();
            mastersRequest1.setClientkey(clientKey);
            // The progress dialog is shown before enqueue, and onResponse dismisses it whatever
            // the HTTP status.
            SPSProgressDialog.showProgressDialog(activityContext);
            RestAdapter.createServiceAfterLoginSocket(ApiCall.class).logoutService(mastersRequest1).enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    // A socket timeout ends the session locally instead of showing the retry
                    // message.
                    if (t instanceof SocketTimeoutException) {
                        logout(PrivateProjectsSandOrderActvity.this);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this,R.string.please_retry,activityContext,t,"onFailure() - Response");
                    }


                }

                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        // The body is only decrypted and parsed when its data field is non-empty;
                        // an empty data field ends handling with no message.
                        VersionCheckResponse versionCheckResponse = (VersionCheckResponse) VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response);
                        String a = versionCheckResponse.getData();
                        if (!TextUtils.isEmpty(a)) {
                            try {
                                // Decryption writes into decryptedData. If it throws, the parsing
                                // below runs on the value left from an earlier call.
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // nextValue parses the decrypted text and toString writes it out
                                // again as compact JSON. If parsing fails, formattedResponse keeps
                                // its earlier value.
                                JSONTokener jsonTokener = new JSONTokener(decryptedData);
                                Object jsonValue = jsonTokener.nextValue();
                                formattedResponse = jsonValue.toString();
                                Log.d("Format", formattedResponse);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The decrypted JSON has the same shape as the outer response, so the
                            // same class is reused for it. Codes are compared case-insensitively
                            // as strings.
                            VersionCheckResponse versionCheckResponse1 = new Gson().fromJson(formattedResponse, VersionCheckResponse.class);
                            // Code "100" means the session expired. Stored preferences are cleared
                            // and login opens in a fresh task.
                            if (versionCheckResponse1.getCode().equalsIgnoreCase("100")) {
                                HFAUtils.showToast(activityContext, getResources().getString(R.string.login_session_expired));

                                Preferences.getIns().clear();

                                Intent intent = new Intent(PrivateProjectsSandOrderActvity.this.activityContext, LoginActivity.class);
                                IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else if (versionCheckResponse1.getCode().equalsIgnoreCase("100") && versionCheckResponse1.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                Intent intent = new Intent(activityContext, LoginActivity.class);
                                // set the new task and clear flags
                                IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();

                            } else if (versionCheckResponse1.getCode().equalsIgnoreCase("101") && versionCheckResponse1.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                Intent intent = new Intent(activityContext, LoginActivity.class);
                                IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } else {
                                HFAUtils.showToast(activityContext, versionCheckResponse1.getMessage());

                            }

                        }

                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        logout(PrivateProjectsSandOrderActvity.this);
                    } else {
                        // Other HTTP errors are expected to carry a body shaped like
                        // {"error":{"message":...}}. The message is logged and shown.
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }
            });

        } else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);

        }

    }
    /**
     * Stores the dialog in the private field so that other classes can share the same instance.
     */
    public static Dialog setDialogSlot(PrivateProjectsSandOrderActvity actvity, Dialog dialogSlot) {
        actvity.dialogSlot = dialogSlot;
        return dialogSlot;
    }
    public static List getMandalsList(PrivateProjectsSandOrderActvity actvity) {
        return actvity.mandalsList;
    }
    public static ImageView getImgLocation(com.ap.sand.activities.bulk.private_orders.PrivateProjectsSandOrderActvity actvity) {
        return actvity.imgLocation;
    }
    public static int getSizeOfConstruction(com.ap.sand.activities.bulk.private_orders.PrivateProjectsSandOrderActvity actvity) {
        return actvity.sizeOfConstruction;
    }
    public static List setMandalsList(PrivateProjectsSandOrderActvity actvity, List mandalsList) {
        actvity.mandalsList = mandalsList;
        return mandalsList;
    }
    public static void invokeServicesStartStop(com.ap.sand.activities.bulk.private_orders.PrivateProjectsSandOrderActvity actvity, CommonDropDownInput model) {
        actvity.ServicesStartStop(model);
    }
    public static void invokeGetVillages(PrivateProjectsSandOrderActvity actvity, MastersRequest mastersRequest) {
        actvity.getVillages(mastersRequest);
    }

    public static List getVillagesList(PrivateProjectsSandOrderActvity actvity) {
        return actvity.villagesList;

    }
    public static void invokeRemoveFromCart(com.ap.sand.activities.bulk.private_orders.PrivateProjectsSandOrderActvity actvity, CommonDropDownInput model) {
        actvity.removeFromCart(model);
    }

    /**
     * Shows one nearby stockyard in a dialog. With setCancelable(false), neither the back key nor
     * a touch outside closes it.
     */
    private void opendialogActive(com.ap.sand.models.responses.general.nearby.Detail detail) {
        dialogSlot = new Dialog(activityContext, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialogSlot.setContentView(R.layout.dialog_slot_book);
        dialogSlot.setCancelable(false);
        dialogSlot.show();

        TextView tvName = dialogSlot.findViewById(R.id.tvName);
        TextView tvDistance = dialogSlot.findViewById(R.id.tvDistance);
        TextView tvPrice = dialogSlot.findViewById(R.id.tvSandPrice);
        TextView tv_date = dialogSlot.findViewById(R.id.tvexpectedDateofDelivery);
        TextView tvType = dialogSlot.findViewById(R.id.tvType);
        TextView tvStatus = dialogSlot.findViewById(R.id.tvStatus);
        LinearLayout ll_Active = dialogSlot.findViewById(R.id.llActive);


        // Each label's layout hint serves as its prefix. For example, a hint "Price: " and a price
        // of 500 give "Price: 500". Every one of these views therefore needs a hint in
        // dialog_slot_book, because getHint() is dereferenced.
        tvType.setText(tvType.getHint().toString() + detail.getType());
        tvName.setText(tvName.getHint().toString() + detail.getName());
        tv_date.setText(tv_date.getHint().toString() + detail.getExpDate());
        tvDistance.setText(tvDistance.getHint().toString() + detail.getDistanceInKm());
        tvPrice.setText(tvPrice.getHint().toString() + detail.getPrice());
        tvStatus.setText(tvStatus.getHint().toString() + detail.getReachDistanceStatus());

// A reachable stockyard shows the active layout instead of the status and OK button
        Button btnOk = dialogSlot.findViewById(R.id.btnOk);
        // Any value other than "1" takes the status and OK layout. The value must not be null.
        if (detail.getReachDisplayStatus().equals("1")) {
            tvStatus.setVisibility(View.GONE);
            ll_Active.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
        } else {
            ll_Active.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.VISIBLE);
        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialogSlot(PrivateProjectsSandOrderActvity.this).dismiss();
            }
        });
        Button btnYes = dialogSlot.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes keeps the chosen stockyard's type, name, price, expected date and id on the
                // activity before the route is requested.
                setStockyardtype(PrivateProjectsSandOrderActvity.this, detail.getType());
                setStockyardName(PrivateProjectsSandOrderActvity.this, detail.getName());
                setStockyardPrice(PrivateProjectsSandOrderActvity.this, detail.getPrice());
                setStockyardExpectedDate(PrivateProjectsSandOrderActvity.this, detail.getExpDate());
                setStockyardid(PrivateProjectsSandOrderActvity.this, detail.getStockYardId());
                setLatlngsource(PrivateProjectsSandOrderActvity.this, detail.getStockyardLatLong());
                // The stockyard position must be "lat,lng". For example, "16.5,80.6" gives
                // delLatitude "16.5" and delLongitude "80.6". A value without a comma throws an
                // index error, and non-numeric parts throw NumberFormatException.
                String latlong[] = getLatlngsource(PrivateProjectsSandOrderActvity.this).split(",");
                delLatitude = latlong[0];
                delLongitude = latlong[1];
                // The route origin is the stockyard and the route end is the consumer position
                // stored in preferences.
                setOrigin(PrivateProjectsSandOrderActvity.this,new LatLng(Double.valueOf(delLatitude), Double.valueOf(delLongitude)));
                Log.d("latlng", getLatlngsource(PrivateProjectsSandOrderActvity.this));
                getDestinationAddress(PrivateProjectsSandOrderActvity.this, Double.valueOf(delLatitude), Double.valueOf(delLongitude));
                setDest(PrivateProjectsSandOrderActvity.this,new LatLng(Double.valueOf(Preferences.getIns().getConsumerLatitute()), Double.valueOf(Preferences.getIns().getConsumerLongitude())));
                getSourceAddress(PrivateProjectsSandOrderActvity.this, Double.valueOf(Preferences.getIns().getConsumerLatitute()), Double.valueOf(Preferences.getIns().getConsumerLongitude()));
                // Runs only after origin and dest are both set, since the route request uses them,
                // in driving mode.
                runBuildRetrofitAndGetResponse(PrivateProjectsSandOrderActvity.this,"driving");
            }
        });

        Button btnNo = dialogSlot.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No closes the dialog and reloads nearby stockyards (type id "104") around the
                // consumer's stored position.
                getDialogSlot(PrivateProjectsSandOrderActvity.this).dismiss();
                MastersRequest mastersRequest = new MastersRequest();
                mastersRequest.setTypeid("104");
                mastersRequest.setAppbrover("1.9");
                mastersRequest.setActivity("SandBooking");
                MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                mastersRequest.setRequestip(requestIp);
                mastersRequest.setHskvalue("");
                mastersRequest.setLatitude(latitude);
                MastersRequestPopulator.populateMastersRequest(mastersRequest, longitude, "", "mob", "W");
                mastersRequest.setMobilemodel("");
                // Inputs 01 and 02 carry the consumer's latitude and longitude, and all other
                // inputs are empty strings.
                mastersRequest.setInput01(Preferences.getIns().getConsumerLatitute());
                mastersRequest.setInput02(Preferences.getIns().getConsumerLongitude());
                mastersRequest.setInput03("");
                mastersRequest.setInput04("");
                mastersRequest.setInput05("");
                MastersRequestInputs06To09Setter.setInputs06To09(mastersRequest, "", "", "", "");
                mastersRequest.setInput10("");
                mastersRequest.setInput11("");
                mastersRequest.setInput12("");
                mastersRequest.setInput13("");
                MastersRequestInputs14To17Setter.setInputs14To17(mastersRequest, "", "", "", "");
                MastersRequestInputs18To21Setter.setInputs18To21(mastersRequest, "", "", "", "");
                MastersRequestInputs22To25Setter.setInputs22To25(mastersRequest, "", "", "", "");
                MastersRequestInputs26To29Setter.setInputs26To29(mastersRequest, "", "", "", "");
                MastersRequestInputs30To33Setter.setInputs30To33(mastersRequest, "", "", "", "");
                MastersRequestInputs34To37Setter.setInputs34To37(mastersRequest, "", "", "", "");
                String data1 = MastersRequestJsonSerializer.serializeRequest(mastersRequest, "", "", "", mastersRequest);

                Log.d("data1", data1);
                // Encrypt data before service call
                try {
                    // As with logout, only clientKey is sent, so encryption must come before it is
                    // read. A failure is only printed.
                    Encrypt(data1, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MastersRequest mastersRequest1 = new MastersRequest();
                mastersRequest1.setClientkey(clientKey);
                // The request passed on holds nothing but clientKey.
                loadNearBy(PrivateProjectsSandOrderActvity.this, mastersRequest1);
            }
        });
    }
    /**
     * Stores the construction size on the activity and returns it.
     */
    public static int setSizeOfConstruction(com.ap.sand.activities.bulk.private_orders.PrivateProjectsSandOrderActvity actvity, int sizeOfConstruction) {
        actvity.sizeOfConstruction = sizeOfConstruction;
        return sizeOfConstruction;
    }

    public static List setVillagesList(PrivateProjectsSandOrderActvity actvity, List villagesList) {
        actvity.villagesList = villagesList;
        return villagesList;
    }
    public static void invokeShowDialogWithList(PrivateProjectsSandOrderActvity actvity, int typeID) {
        actvity.showDialogWithList(typeID);
    }

    public static String getSelectedVillageCode(PrivateProjectsSandOrderActvity actvity) {
        return actvity.selectedVillageCode;
    }
    public static List getTripsLists(com.ap.sand.activities.bulk.private_orders.PrivateProjectsSandOrderActvity actvity) {

        return actvity.tripsLists;
    }

    public static String getLatlngdest(PrivateProjectsSandOrderActvity actvity) {
        return actvity.latlngdest;
    }
    public static void invokeSubmitProject(com.ap.sand.activities.bulk.private_orders.PrivateProjectsSandOrderActvity actvity, CommonDropDownInput model) {
        actvity.submitProject(model);

    }

    public static List setTripsLists(PrivateProjectsSandOrderActvity actvity, List tripsLists) {
        actvity.tripsLists = tripsLists;
        return actvity.tripsLists;
    }

    public static String setLatlngdest(com.ap.sand.activities.bulk.private_orders.PrivateProjectsSandOrderActvity actvity, String latlngdest) {
        actvity.latlngdest = latlngdest;
        return latlngdest;
    }


    /**
     * Reads the device id into requestIp, or asks for phone state and location permissions first.
     */
    private void readPhoneStatePermission() {
        if (ContextCompat.checkSelfPermission(activityContext, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(activityContext, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(activityContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 101 identifies this request when the permission result comes back to the activity.
            ActivityCompat.requestPermissions(activityContext, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);

        } else {
            // The value from getIMEI becomes requestIp, which every request sends as requestip. It
            // is also saved in preferences.
            requestIp = getIMEI(activityContext);
            Preferences.getIns().setIMEI(requestIp);
            Log.d("IMEI_NUMBER", requestIp);
        }
    }
}
