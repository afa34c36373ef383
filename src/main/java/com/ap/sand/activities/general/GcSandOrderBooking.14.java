package com.ap.sand.activities.general;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.AdapterItemLogger;
import com.ap.sand.activities.bulk.CommonDropDownInputGeoSetter;
import com.ap.sand.activities.bulk.MastersRequestFactory;
import com.ap.sand.activities.bulk.MastersRequestGeoSetter;
import com.ap.sand.activities.bulk.MastersRequestInputs;
import com.ap.sand.activities.bulk.MastersRequestInputs07To10Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs11To14Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs14To17Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs15To18Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs18To21Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs19To22Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs22To25Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs23To26Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs26To29Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs27To30Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs30To33Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs31To34Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs34To37Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs35To38Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs39To40JsonLogger;
import com.ap.sand.activities.bulk.MastersRequestJsonSerializer;
import com.ap.sand.activities.bulk.VersionCheckResponseLogger;
import com.ap.sand.activities.bulk.private_orders.DropDownInputPopulator;
import com.ap.sand.activities.bulk.private_orders.MastersRequestPopulator;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.NearByAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.ConstituencyRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.SandCostsRequest;
import com.ap.sand.models.responses.VersionCheckResponse;
import com.ap.sand.models.responses.sandquantity.Detail;
import com.ap.sand.models.responses.villages.Panchyatli;
import com.ap.sand.models.responses.work.Quantity;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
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
     * This is used as the Context for dialogs, toasts, permission checks and intents, so it must
     * be set before any of these methods run.
     */
    public GcSandOrderBooking activity;

    /**
     * Location and IP values start as "" instead of null so they can go into requests as they are
     * before a fix or address is known.
     */
    public String latitude = "", longitude = "",requestIp="";
    public String longitude2 ="" ;
    public String stockyardLatitude = "", stockyardLongitude = "";
    public String currentLatitude = "";
    public String currentLongitude = "";

    private FusedLocationProviderClient mFusedLocationProviderClient;
    private LocationCallback locationCallback;

    @BindView(R.id.tvSandQuantity)
    public TextView tvSandQuantity;
    @BindView(R.id.tvVehicleType)
    public TextView tvVehicleType;
    @BindView(R.id.etDelLandMark)
    public EditText etDelLandMark;
    @BindView(R.id.etDelPincode)
    public EditText etDelPincode;
    @BindView(R.id.tvConstructionType)
    public TextView tvConstructionType;
    @BindView(R.id.etSizeOfConstruction)
    public EditText etSizeOfConstruction;
    @BindView(R.id.tvRequiredSandQuantity)
    public TextView tvRequiredSandQuantity;
    @BindView(R.id.tvSandCost)
    public TextView tvSandCost;
    @BindView(R.id.tvHandlingCharges)
    public TextView tvHandlingCharges;
    @BindView(R.id.tvDeliveryCharges)
    public TextView tvDeliveryCharges;
    @BindView(R.id.tvTotalCost)
    public TextView tvTotalCost;
    @BindView(R.id.cbRobot)
    public CheckBox cbRobot;
    @BindView(R.id.cbDeclaration)
    public CheckBox cbDeclaration;



    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvSandPrice)
    public TextView tvSandPrice;

    private String selectedVehicleWeight = "";
    private List<Panchyatli> villagesList = new ArrayList<>();

    private String selectedDistrictCode = "";

    private String selectedROrU = "";
    private String selectedMandalCode = "";
    private String selectedVillageName = "";
    private String selectedVillageCode = "";
    private String selectedSandQuantity="";
    private String selectedSandQuantityWeight="";

 private String stockyardCode = "";

    
    /**
     * A new vehicle weight resets the whole form below it and asks for vehicle details for that
     * weight.
     */
    private void onVehicleWeightSelected(AdapterView parent, View view, int position, long id) {

        // Both pickers share lv_data. A click from any other list is ignored, and a position at or
        // past the adapter count is dropped.
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Detail item = (Detail) AdapterItemLogger.getItemAndLog(position, "Selected_Position", parent, position);

                selectedSandQuantity = capitalize(item.getVehicleWeightText());
                selectedSandQuantityWeight = String.valueOf(item.getVehicleWeight());

                tvSandQuantity.setText(selectedSandQuantity);

                // Every field below depends on the chosen quantity, so they are cleared along with
                // both checkboxes. The user has to confirm the declaration and the robot check
                // again after each change.
                tvVehicleType.setText("");
                etDelLandMark.setText("");
                etDelPincode.setText("");
                tvConstructionType.setText("");
                etSizeOfConstruction.setText("");
                tvRequiredSandQuantity.setText("");
                tvSandCost.setText("");
                tvHandlingCharges.setText("");
                tvDeliveryCharges.setText("");
                tvTotalCost.setText("");
                cbDeclaration.setChecked(false);
                cbRobot.setChecked(false);


                CommonDropDownInput commonDropDownInput = new CommonDropDownInput();

                commonDropDownInput.setTypeid("105");
                commonDropDownInput.setAppbrover("1.9");
                commonDropDownInput.setActivity("SandBooking");

                CommonDropDownInputGeoSetter.setGeoAddress(commonDropDownInput);

                commonDropDownInput.setRequestip(requestIp);
                commonDropDownInput.setHskvalue("");
                commonDropDownInput.setLatitude(latitude);
                DropDownInputPopulator.populateDropDownInput(commonDropDownInput, longitude, "", "mob", "R");
                commonDropDownInput.setMobilemodel("");
                commonDropDownInput.setVersiondate("");
                // Only input01 carries a value, the chosen vehicle weight; inputs 02 to 40 are
                // sent empty.
                commonDropDownInput.setInput01(selectedSandQuantityWeight);
                commonDropDownInput.setInput02("");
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
                String data1 = new Gson().toJson(commonDropDownInput);
                Log.d("data1", data1);
                try {
                    Encrypt(data1, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonDropDownInput commonDropDownInput1 = new CommonDropDownInput();
                // The object sent carries nothing but clientKey; the fields filled in above go out
                // only through whatever Encrypt has left in clientKey, so Encrypt must run first.
                // If Encrypt throws, the failure is only printed and the previous clientKey is
                // sent.
                commonDropDownInput1.setClientkey(clientKey);
                getVehicleDetails(commonDropDownInput1);


                ConstituencyRequest constituencyRequest = new ConstituencyRequest();
                constituencyRequest.setEOTPCAPLAT(currentLatitude);
                constituencyRequest.setEOTPCAPLONG(currentLongitude);
                constituencyRequest.setFDISTRICT(selectedDistrictCode);
                constituencyRequest.setFGPWARD(selectedVillageCode);
                constituencyRequest.setFMANDAL(selectedMandalCode);
                constituencyRequest.setFRURALURBAN(selectedROrU);
                constituencyRequest.setFTYPE("1");
                constituencyRequest.setUsername(Preferences.getIns().getUserID());
                androidx.media.a_2.a(new StringBuilder().append("Village Name & Village Code.......")
                        .append(selectedVillageName).append(" "), selectedVillageName, "Selected");

                // The picker closes only after a valid item has been handled. An ignored click
                // leaves it open.
                dg.cancel();
            }
        }
    }




    private String selectedQuantity;
    private String selectedVehicle;

    /**
     * Takes the chosen quantity from quantitiesLoadList and asks for the sand costs for this
     * district, quantity and stockyard.
     */
    private void onQuantitySelected(AdapterView parent, View view, int position, long id) {

        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                // This indexes quantitiesLoadList by the list position, so the adapter on lv_data
                // must show that list in the same order. The guard above checks the adapter count,
                // not the list size.
                selectedQuantity = "" + quantitiesLoadList.get(position).getQUANTITYCODE();
                selectedVehicle = capitalize(quantitiesLoadList.get(position).getDESCRIPTION());

                tvRequiredSandQuantity.setText(selectedVehicle);




                SandCostsRequest sandCostsRequest = new SandCostsRequest();
                sandCostsRequest.setFDISTRICT(selectedDistrictCode);
                sandCostsRequest.setFSANDQUANTY(selectedQuantity);
                // stockyardCode is "" until a stockyard is chosen, and then it is sent empty.
                sandCostsRequest.setFSTOCKYARDID(stockyardCode);
                sandCostsRequest.setFTYPE("1");
                sandCostsRequest.setUsername(Preferences.getIns().getUserID());

                getStockyardDetails(sandCostsRequest);
                androidx.media.a_2.a(android.support.v4.media.e_2.a("selectedQuantityName & selectedQuantityCode .......")
                        .append(selectedQuantity).append(" "), selectedVehicle, "Selected");
                // The picker closes only after a valid quantity has been handled.
                dg.cancel();
            }
        }
    }

    private ListView lv_data;
    private Dialog dg;
    private Dialog dialogSlot;

    /**
     * Filled with the quantities from the server. onQuantitySelected reads it by list position.
     */
    private List<Quantity> quantitiesLoadList = new ArrayList<>();
    private String CommonMessage;

    private void logoutService() {

        // When offline, only a toast is shown. Nothing stored locally is cleared and no logout is
        // sent.
        if (HFAUtils.isOnline(activity)) {
            MastersRequest commonDropDownInput = MastersRequestFactory.create("108", "1.9", "SandBooking");
            MastersRequestGeoSetter.setGeoAddress(commonDropDownInput);
            commonDropDownInput.setRequestip(requestIp);
            commonDropDownInput.setHskvalue("");
            commonDropDownInput.setLatitude(latitude);
            MastersRequestPopulator.populateMastersRequest(commonDropDownInput, longitude, "", "mob", "W");
            commonDropDownInput.setMobilemodel("");
            // The user ID, role and hsk value go in inputs 01 to 03. The hsk value is read here
            // again as the key for Encrypt below.
            commonDropDownInput.setInput01(Preferences.getIns().getUserID());
            commonDropDownInput.setInput02(Preferences.getIns().getRole());
            commonDropDownInput.setInput03(Preferences.getIns().getHskValue());
            commonDropDownInput.setInput04("");
            commonDropDownInput.setInput05("");
            commonDropDownInput.setInput06("");
            MastersRequestInputs07To10Setter.setInputs07To10(commonDropDownInput, "", "", "", "");
            MastersRequestInputs11To14Setter.setInputs11To14(commonDropDownInput, "", "", "", "");
            MastersRequestInputs15To18Setter.setInputs15To18(commonDropDownInput, "", "", "", "");
            MastersRequestInputs19To22Setter.setInputs19To22(commonDropDownInput, "", "", "", "");
            MastersRequestInputs23To26Setter.setInputs23To26(commonDropDownInput, "", "", "", "");
            MastersRequestInputs27To30Setter.setInputs27To30(commonDropDownInput, "", "", "", "");
            MastersRequestInputs31To34Setter.setInputs31To34(commonDropDownInput, "", "", "", "");
            MastersRequestInputs35To38Setter.setInputs35To38(commonDropDownInput, "", "", "", "");
            String data1 = MastersRequestInputs39To40JsonLogger.setInputsAndToJson(commonDropDownInput, "", "", commonDropDownInput, "data1");
            try {
                Encrypt(data1, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }

            MastersRequest commonDropDownInput1 = new MastersRequest();
            // As with the other requests, only clientKey is sent, so this line must stay after the
            // Encrypt call above. A failed Encrypt leaves the clientKey from the last request in
            // place.
            commonDropDownInput1.setClientkey(clientKey);
            // The progress dialog stays up until onResponse dismisses it.
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall apiCall = RestAdapter.createServiceAfterLoginSocket(ApiCall.class);
            Call<VersionCheckResponse> objectCall = apiCall.logoutService(commonDropDownInput1);
            objectCall.enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    // Retrofit on Android delivers this callback on the main thread, so the toasts
                    // and startActivity calls below run on the UI thread.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        VersionCheckResponse versionCheckResponse = VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response);
                        // An empty data field is ignored without any message. The progress dialog
                        // has already been dismissed above.
                        if (!TextUtils.isEmpty(versionCheckResponse.getData())) {
                            try {
                                // decryptedResponse is a field read on the next step. If Decrypt
                                // throws, the text left over from an earlier response is parsed
                                // instead.
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // Parsing and calling toString() turns the decrypted text into
                                // compact JSON for Gson. On a JSONException, formattedJson keeps
                                // its value from the previous response.
                                formattedJson = (String) new JSONTokener(decryptedResponse).nextValue().toString();
                                Log.d("Format", formattedJson);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            VersionCheckResponse commonResponse = new Gson().fromJson(formattedJson, VersionCheckResponse.class);
                            // Code "100" shows the session-expired message, wipes stored
                            // preferences and restarts at login. Only "101" paired with "Logout
                            // fail" also clears the session; any other code just shows the server
                            // message and leaves the user signed in.
                            if (commonResponse.getCode().equalsIgnoreCase("100")) {
                                HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent loginIntent = new Intent(activity, LoginActivity.class);
                                IntentFlagHelper.applyFlags(loginIntent,Intent.FLAG_ACTIVITY_CLEAR_TOP ,Intent.FLAG_ACTIVITY_NEW_TASK , Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                startActivity(loginIntent);
                                finish();
                            } else if (commonResponse.getCode().equalsIgnoreCase("100") && commonResponse.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                Intent loginIntent = new Intent(activity, LoginActivity.class);
                                IntentFlagHelper.applyFlags(loginIntent,Intent.FLAG_ACTIVITY_CLEAR_TOP ,Intent.FLAG_ACTIVITY_NEW_TASK , Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(loginIntent);
                                finish();
                            } else if (commonResponse.getCode().equalsIgnoreCase("101") && commonResponse.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                Intent loginIntent = new Intent(activity, LoginActivity.class);
                                IntentFlagHelper.applyFlags(loginIntent,Intent.FLAG_ACTIVITY_CLEAR_TOP ,Intent.FLAG_ACTIVITY_NEW_TASK , Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(loginIntent);
                                finish();
                            } else {
                                HFAUtils.showToast(activity, commonResponse.getMessage());
                            }
                        }
                    } else {
                        // 401, 403 and 0 are all treated as an ended session. NEW_TASK with
                        // CLEAR_TASK empties the task, so this screen goes away even without
                        // finish().
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent faiIntent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.applyFlags(faiIntent,Intent.FLAG_ACTIVITY_CLEAR_TOP ,Intent.FLAG_ACTIVITY_NEW_TASK , Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            startActivity(faiIntent);
                        } else {
                            try {
                                // The error body must be JSON with error.message. Any other shape,
                                // or a missing body, is only logged and the user sees no message.
                                JSONObject jsonobj = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonobj.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jsonobj.getJSONObject("error").getString("message"));
                            } catch (Exception ex) {
                                Log.d("Server_Error_Exception", ex.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // retry the logout after a timeout
                        handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this,R.string.please_retry,activity,t,"onFailure() - Response");

                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(GcSandOrderBooking.this,R.string.please_check_internet_connection, activity);
        }
    }
    /**
     * clientKey is shared state: Encrypt runs first and each request then copies clientKey.
     * Requests that run at the same time all read this one field.
     */
    public String clientKey;
    /**
     * These fields hold the last decrypted and formatted response. They are not reset, so an old
     * value stays until a later response replaces it.
     */
    public String decryptedResponse, formattedJson;

    /**
     * These static accessors let other classes read and write this activity's private state. The
     * setters return the value they store, so they can be used inside an expression.
     */
    public static String getSelectedVehicleWeight(GcSandOrderBooking booking) {
        return booking.selectedVehicleWeight;
    }

    public static void loadMandals(GcSandOrderBooking booking, MastersRequest request) {
        booking.getMandals(request);
    }

    public static void handleSessionExpired(GcSandOrderBooking booking) {
        booking.logoutService();
    }

    private void makeACall(String mobileNumber) {
        ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE");
        // ACTION_CALL needs CALL_PHONE. Without it, the method asks for the permission with
        // request code 23 and returns without dialling; the number is not kept.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CALL_PHONE"}, 23);
        } else if (activity != null && isTelephonyEnabled()) {
            try {
                // The catch covers a missing dialler as well as other launch failures. The log
                // line below runs either way.
                startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + mobileNumber)));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, "No application available to make call.", Toast.LENGTH_LONG).show();
            }
            Log.e("mobilen ", mobileNumber);
        }
    }

    public static String getCommonMessage(GcSandOrderBooking booking) {
        return booking.CommonMessage;
    }

    public static void validateLogin(GcSandOrderBooking booking) {
        booking.isLoginValidate();
    }

    public static LocationCallback getLocationCallback(GcSandOrderBooking booking) {
        return booking.locationCallback;
    }

    public static String setCommonMessage(GcSandOrderBooking booking, String commonMessage) {
        booking.CommonMessage = commonMessage;
        return commonMessage;
    }

    public static List<Panchyatli> getVillagesList(GcSandOrderBooking booking) {
        return booking.villagesList;
    }

    public static LocationCallback setLocationCallback(GcSandOrderBooking booking, LocationCallback locationCallback) {
        booking.locationCallback = locationCallback;
        return locationCallback;
    }

    /**
     * Shows one nearby stockyard with each label's hint used as its prefix. Yes stores the
     * stockyard and sets up the route; No asks the server again using the current coordinates.
     */
    private void opendialogActive(com.ap.sand.models.responses.general.nearby.Detail nearbyDetail) {
        dialogSlot = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialogSlot.setContentView(R.layout.dialog_slot_book);
        // The dialog is not cancelable, so back and outside taps do nothing; only OK and No close
        // it here.
        dialogSlot.setCancelable(false);
        dialogSlot.show();
        TextView tvDialogType = (TextView) dialogSlot.findViewById(R.id.tvType);
        TextView tvDialogName = (TextView) dialogSlot.findViewById(R.id.tvName);
        TextView tvDistance = (TextView) dialogSlot.findViewById(R.id.tvDistance);
        TextView tvDialogSandPrice = (TextView) dialogSlot.findViewById(R.id.tvSandPrice);
        TextView tvExpectedDate = (TextView) dialogSlot.findViewById(R.id.tvexpectedDateofDelivery);
        TextView tvStatus = (TextView) dialogSlot.findViewById(R.id.tvStatus);
        LinearLayout llActive = (LinearLayout) dialogSlot.findViewById(R.id.llActive);
        // each label keeps its hint as a prefix
        tvDialogType.setText(tvDialogType.getHint().toString() + nearbyDetail.getType());
        tvDialogName.setText(tvDialogName.getHint().toString() + nearbyDetail.getName());
        tvExpectedDate.setText(tvExpectedDate.getHint().toString() + nearbyDetail.getExpDate());
        tvDistance.setText(tvDistance.getHint().toString() + nearbyDetail.getDistanceInKm());
        tvDialogSandPrice.setText(tvDialogSandPrice.getHint().toString() + nearbyDetail.getPrice());
        tvStatus.setText(tvStatus.getHint().toString() + nearbyDetail.getReachDistanceStatus());
        Button btnOk = (Button) dialogSlot.findViewById(R.id.btnOk);
        // Status "1" shows the Yes/No row and hides OK and the status line. Any other value offers
        // only OK, which just closes the dialog.
        if (nearbyDetail.getReachDisplayStatus().equals("1")) {
            tvStatus.setVisibility(View.GONE);
            llActive.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
        } else {
            llActive.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.VISIBLE);
        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GcSandOrderBooking.getSlotDialog(GcSandOrderBooking.this).dismiss();
            }
        });
        ((Button) dialogSlot.findViewById(R.id.btnYes)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GcSandOrderBooking.setSelectedType(GcSandOrderBooking.this, nearbyDetail.getType());
                GcSandOrderBooking.setSelectedName(GcSandOrderBooking.this, nearbyDetail.getName());
                GcSandOrderBooking.setSelectedPrice(GcSandOrderBooking.this, nearbyDetail.getPrice());
                GcSandOrderBooking.setSelectedExpDate(GcSandOrderBooking.this, nearbyDetail.getExpDate());
                GcSandOrderBooking.setSelectedStockyardId(GcSandOrderBooking.this, nearbyDetail.getStockYardId());
                GcSandOrderBooking.setStockyardLatLong(GcSandOrderBooking.this, nearbyDetail.getStockyardLatLong());
                // The stockyard position must arrive as "lat,lng". Without a comma, latLong[1]
                // throws ArrayIndexOutOfBoundsException. A part that is not a number makes
                // Double.valueOf throw NumberFormatException.
                String[] latLong = GcSandOrderBooking.getStockyardLatLong(GcSandOrderBooking.this).split(",");
                GcSandOrderBooking booking = GcSandOrderBooking.this;
                booking.stockyardLatitude = latLong[0];
                booking.stockyardLongitude = latLong[1];
                // The route runs from the stockyard as origin to the user's current position as
                // destination, with travel mode "driving".
                GcSandOrderBooking.setOrigin(booking,
                        new LatLng(Double.valueOf(GcSandOrderBooking.this.stockyardLatitude),
                        Double.valueOf(GcSandOrderBooking.this.stockyardLongitude)));
                Log.d("latlng", GcSandOrderBooking.getStockyardLatLong(GcSandOrderBooking.this));
                GcSandOrderBooking.setOriginCoordinates(booking, Double.valueOf(booking.stockyardLatitude),
                        Double.valueOf(booking.stockyardLongitude));
                // currentLatitude and currentLongitude start as "". They must hold a captured fix
                // before Yes is pressed, or Double.valueOf("") throws NumberFormatException.
                GcSandOrderBooking.setDestination(GcSandOrderBooking.this,
                        new LatLng(Double.valueOf(GcSandOrderBooking.this.currentLatitude),
                        Double.valueOf(GcSandOrderBooking.this.currentLongitude)));
                GcSandOrderBooking.setDestinationCoordinates(booking, Double.valueOf(booking.currentLatitude),
                        Double.valueOf(booking.currentLongitude));
                GcSandOrderBooking.setTravelMode(GcSandOrderBooking.this, "driving");
            }
        });
        ((Button) dialogSlot.findViewById(R.id.btnNo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No closes the dialog first and then sends the user's current coordinates as
                // input01 and input02. Every other input is sent empty.
                GcSandOrderBooking.getSlotDialog(GcSandOrderBooking.this).dismiss();
                MastersRequest mastersRequest = new MastersRequest();
                mastersRequest.setTypeid("122");
                mastersRequest.setAppbrover("1.9");
                mastersRequest.setActivity("SandBooking");
                MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                mastersRequest.setRequestip(requestIp);
                mastersRequest.setHskvalue("");
                mastersRequest.setLatitude(latitude);
                MastersRequestPopulator.populateMastersRequest(mastersRequest, longitude, "", "mob", "W");
                mastersRequest.setMobilemodel("");
                mastersRequest.setInput01(currentLatitude);
                mastersRequest.setInput02(currentLongitude);
                mastersRequest.setInput03("");
                mastersRequest.setInput04("");
                mastersRequest.setInput05("");
                MastersRequestInputs.setInputs06To09(mastersRequest, "", "", "", "");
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
                String data1 = MastersRequestJsonSerializer.setInputsAndToJson(mastersRequest, "", "", "", mastersRequest);
                Log.d("data1", data1);
                try {
                    Encrypt(data1, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MastersRequest mastersRequest1 = new MastersRequest();
                // Only clientKey is sent, read after Encrypt has run on the payload above. If
                // Encrypt throws, the older clientKey goes out unchanged.
                mastersRequest1.setClientkey(clientKey);
                GcSandOrderBooking.submitMastersRequest(GcSandOrderBooking.this, mastersRequest1);
            }
        });
    }

    public static String setSelectedVehicleWeight(GcSandOrderBooking booking, String selectedVehicleWeight) {
        booking.selectedVehicleWeight = selectedVehicleWeight;
        return selectedVehicleWeight;
    }

    public static List<Panchyatli> setVillagesList(GcSandOrderBooking booking, List<Panchyatli> villagesList) {
        booking.villagesList = villagesList;
        return villagesList;
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(GcSandOrderBooking booking) {
        return booking.mFusedLocationProviderClient;
    }

    public static void openServiceDialog(GcSandOrderBooking booking) {
        booking.showServiceDialog();
    }
}
