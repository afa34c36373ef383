package com.ap.sand.activities.general;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.AdapterItemLogger;
import com.ap.sand.activities.bulk.MastersRequestDefaultsFiller;
import com.ap.sand.activities.bulk.MastersRequestFactory;
import com.ap.sand.activities.bulk.MastersRequestGeoSetter;
import com.ap.sand.activities.bulk.MastersRequestInputs07To10Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs11To14Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs15To18Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs19To22Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs23To26Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs27To30Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs31To34Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs35To38Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs39To40JsonLogger;
import com.ap.sand.activities.bulk.VersionCheckResponseLogger;
import com.ap.sand.activities.bulk.private_orders.MastersRequestPopulator;
import com.ap.sand.adapters.NearByAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.ConstituencyRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.responses.VersionCheckResponse;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.mandals.Mandalli;
import com.ap.sand.models.responses.villages.Panchyatli;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Booking screen. Every list picker handler acts only when the event comes from lv_data, and then
 * closes dg.
 */
public class GcSandOrderBooking extends AppCompatActivity implements OnMapReadyCallback ,
        NearByAdapter.CallbackInterface {
    private static final String TAG;

    /**
     * Must be assigned before these methods run, because the Context-taking calls and toasts here
     * go through it.
     */
    public GcSandOrderBooking activity;

    public String latitude = "";
    public String longitude = "";
    public String requestIp = "";

    private String geoAddress = "";
    public String currentLatitude = "";
    public String currentLongitude = "";
    public String longitude2 = "";
    private Dialog dialogSlot, dg;
    private Location mLastKnownLocation;

    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByList = new ArrayList<>();
    private List<Mandalli> mandalsList = new ArrayList<>();
    /**
     * An empty string means nothing has been picked yet. These codes are what the requests send.
     */
    private String selectedDistrictName = "", selectedDistrictCode = "";
    private String selectedDistrictNameNearBy = "", selectedDistrictCodeNearBy = "";
    private String ruralorUrban = "", selectedROrU = "";
    private String  selectedMandalName = "", selectedMandalCode = "";
    private String  selectedVillageName = "", selectedVillageCode = "";
    private String  selectedVehicleType = "",selectedVehicleWeight = "";
    /**
     * These two start as null until a type of work is picked, unlike the other selections, which
     * start as "".
     */
    private String selectedTypeOfWork,selectedTypeOfWorkCode;
    private ListView lv_data;

    // Bind Views
    @BindView(R.id.tvDelDistrict)
    public TextView tvDelDistrict;

    @BindView(R.id.tvDelDistrictNearBy)
    public TextView tvDelDistrictNearBy;

    @BindView(R.id.tvDelRuralOrUrban)
    public TextView tvDelRuralOrUrban;

    @BindView(R.id.tvDelMandal)
    public TextView tvDelMandal;

    @BindView(R.id.tvDelGpOrWard)
    public TextView tvDelGpOrWard;

    @BindView(R.id.tvConstructionType)
    public TextView tvConstructionType;

    @BindView(R.id.etDelLandMark)
    public EditText etDelLandMark;

    @BindView(R.id.etDelPincode)
    public EditText etDelPincode;

    @BindView(R.id.etSizeOfConstruction)
    public EditText etSizeOfConstruction;

    @BindView(R.id.tvVehicleType)
    public TextView tvVehicleType;



    // Sand details


    @BindView(R.id.tvRequiredSandQuantity)
    public TextView tvRequiredSandQuantity;

    @BindView(R.id.tvDeliveryCharges)
    public TextView tvDeliveryCharges;

    @BindView(R.id.tvHandlingCharges)
    public TextView tvHandlingCharges;

    @BindView(R.id.tvSandCost)
    public TextView tvSandCost;

    @BindView(R.id.tvTotalCost)
    public TextView tvTotalCost;

    @BindView(R.id.cbDeclaration)
    public CheckBox cbDeclaration;

    @BindView(R.id.cbRobot)
    public CheckBox cbRobot;


    public String clientKey;


    public String decryptedResponse;
    public String formattedJson;

    /**
     * Sends service "110", version "1.9", with the user id, role and HSK value in inputs 01 to 03
     * and the remaining inputs blank. The request JSON is encrypted with the HSK value before
     * sending.
     */
    private void isLoginValidate(){

        if (HFAUtils.isOnline(activity)) {
            final MastersRequest requestDetails = MastersRequestFactory.create("110","1.9","SandBooking");
            MastersRequestDefaultsFiller.fillRequest(requestDetails, "", "", "mob", "W");
            requestDetails.setMobilemodel("");
            requestDetails.setInput01(Preferences.getIns().getUserID());
            requestDetails.setInput02(Preferences.getIns().getRole());
            requestDetails.setInput03(Preferences.getIns().getHskValue());
            requestDetails.setInput04("");
            requestDetails.setInput05("");
            requestDetails.setInput06("");
            MastersRequestInputs07To10Setter.setInputs07To10(requestDetails, "", "", "", "");
            MastersRequestInputs11To14Setter.setInputs11To14(requestDetails, "", "", "", "");
            MastersRequestInputs15To18Setter.setInputs15To18(requestDetails, "", "", "", "");
            MastersRequestInputs19To22Setter.setInputs19To22(requestDetails, "", "", "", "");
            MastersRequestInputs23To26Setter.setInputs23To26(requestDetails, "", "", "", "");
            MastersRequestInputs27To30Setter.setInputs27To30(requestDetails, "", "", "", "");
            MastersRequestInputs31To34Setter.setInputs31To34(requestDetails, "", "", "", "");
            MastersRequestInputs35To38Setter.setInputs35To38(requestDetails, "", "", "", "");
            String data1 = MastersRequestInputs39To40JsonLogger.setInputsAndToJson(requestDetails, "", "", requestDetails, "data1");
            try {
                Encrypt(data1, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            MastersRequest requestDetailsLogin = new MastersRequest();
            // Only clientKey travels in this outer request, and it is read after Encrypt has run,
            // so the Encrypt call must stay ahead of this line. If Encrypt threw, clientKey keeps
            // whatever value it held before.
            requestDetailsLogin.setClientkey(clientKey);

            SPSProgressDialog.showProgressDialog(activity);

            RestAdapter
                    .createServiceAfterLoginSocket(ApiCall.class)
                    .logoutService(requestDetailsLogin)
                    .enqueue(new Callback<VersionCheckResponse>() {
                        @Override
                        public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                            SPSProgressDialog.dismissProgressDialog();
                            // A 2xx reply is decoded here. Codes 401, 403 and 0 go to
                            // session-expired handling. Any other code tries to show error.message
                            // from the error body.
                            if (response.isSuccessful()) {
                                SPSProgressDialog.dismissProgressDialog();

                                VersionCheckResponse versionCheckResponse = (VersionCheckResponse) VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response);


                                // An empty data field is skipped without any message, so nothing
                                // is decrypted and the screen stays as it was.
                                if (!TextUtils.isEmpty(versionCheckResponse.getData())) {

                                    try {
                                        // Decrypt is expected to fill decryptedResponse. A failure
                                        // is only printed, and parsing then goes on with the
                                        // earlier value.
                                        Decrypt(response.body().getData(),Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        // nextValue returns a JSONObject, JSONArray, String,
                                        // Number, Boolean or JSONObject.NULL. Every branch ends in
                                        // toString, so formattedJson is the compact text.
                                        // Malformed text throws JSONException, which leaves
                                        // formattedJson as it was.
                                        Object json = new JSONTokener(decryptedResponse).nextValue();
                                        if (json instanceof JSONObject)
                                            formattedJson = ((JSONObject) json).toString();// you have an object
                                        else if (json instanceof JSONArray)
                                            formattedJson = ((JSONArray) json).toString();// you have an array
                                        else
                                            formattedJson = json.toString();

                                        Log.d("Format",formattedJson);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    Gson gson;
                                    gson = new Gson();
                                   VersionCheckResponse object = gson.fromJson(formattedJson, VersionCheckResponse.class);

                                    // Code "100" counts as success and shows nothing. Any other
                                    // code shows the server's message as a toast.
                                    if(!object.getCode().equalsIgnoreCase("100")) {
                                        HFAUtils.showToast(activity, object.getMessage());
                                    }

                                }

                            } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                // Server Authentication Failed or Unauthorized Access
                                handleSessionExpired(GcSandOrderBooking.this);
                            } else {

                                try {
                                    // The error body is expected as {"error":{"message":...}} and
                                    // can be read only once, so its text is parsed a single time
                                    // here. Any failure is only logged.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<VersionCheckResponse> call, Throwable t) {

                            // A timeout re-runs login validation instead of showing an error.
                            // Every other failure goes to the error reporter with the please_retry
                            // text.
                            if (t instanceof SocketTimeoutException) {
                                triggerLoginValidation(GcSandOrderBooking.this);
                            } else {
                                SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                            }

                        }
                    });

        } else {
            // When offline, no request is built and only the internet-connection toast is shown.
            SandOrderBookingToaster.showResourceToast(this, R.string.please_check_internet_connection,activity);
        }

    }

    /**
     * Returns true only for exactly 10 characters starting with 6, 7, 8 or 9. For example,
     * 9876543210 passes, 5876543210 shows mobile_invalid, and input made only of letters returns
     * false with no message.
     */
    private boolean isMobileValid(String mobile) {
        boolean isValid = false;
        if (!Pattern.matches("[a-zA-Z]+", mobile)) {
            if (mobile.length() == 0) {
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.hint_username),
                        Snackbar.LENGTH_SHORT).show();
            } else if (mobile.length() < 10 || mobile.length() > 10) {
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.mobile_10_digits),
                        Snackbar.LENGTH_SHORT).show();
            } else if (mobile.startsWith("6") || mobile.startsWith("7") || mobile.startsWith("8") || mobile.startsWith("9")) {
                isValid = true;
            } else {
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.mobile_invalid),
                        Snackbar.LENGTH_SHORT).show();
            }
        }

        return isValid;
    }
    /**
     * Returns true only when coarse location, fine location and camera are all granted. Otherwise
     * it requests just the missing ones and returns false. The answer comes back to
     * onRequestPermissionsResult under request code 123.
     */
    private boolean isRequiredPermissionsAdded() {
        boolean isValid = false;

        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA};
        List<String> requiredPermissions = new ArrayList<>();

        for (String requestedPermission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, requestedPermission) != PackageManager.PERMISSION_GRANTED) {
                requiredPermissions.add(requestedPermission);
            }
        }

        if (!requiredPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(activity, requiredPermissions.toArray(new String[requiredPermissions.size()]),
                    123);

        } else {
            isValid = true;
        }

        return isValid;
    }
    /**
     * True only when a TelephonyManager exists and the SIM state is READY. No SIM, a locked SIM or
     * an absent service all give false.
     */
    private boolean isTelephonyEnabled() {
        boolean isTelEnabled = false;

        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            isTelEnabled = true;
        }

        return isTelEnabled;
    }

    /**
     * These static accessors let helper classes read and write private state of a given instance.
     * The setters return their argument so they can be used inside an expression.
     */
    public static void loadDistricts(GcSandOrderBooking booking, CommonDropDownInput commonDropDownInput) {
        booking.getDistricts(commonDropDownInput);
    }

    public static Location setLastKnownLocation(GcSandOrderBooking booking, Location location) {
        booking.mLastKnownLocation = location;
        return location;
    }


    public static String getTag() {
        return TAG;
    }

    public static List getMandalsList(GcSandOrderBooking booking) {
        return booking.mandalsList;
    }


    public static String getGeoAddress4(GcSandOrderBooking booking) {
        return booking.geoAddress;
    }


    public static Dialog getDialogSlot(GcSandOrderBooking booking) {
        return booking.dialogSlot;
    }

    public static List setMandalsList(GcSandOrderBooking booking, List list) {
        booking.mandalsList = list;
        return list;
    }

    public static String setGeoAddress3(GcSandOrderBooking booking, String s) {
        booking.geoAddress = s;
        return s;
    }

    /**
     * Picking a district clears every field below it: rural or urban, mandal, ward, landmark,
     * pincode, construction, costs and both checkboxes. All of them depend on the district.
     */
    private void handleDistrictSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            // Guards against a position beyond the adapter's items before the cast to Masterlist.
            if (position < parent.getCount()) {
                Masterlist group = (Masterlist) AdapterItemLogger.getItemAndLog(position, "Selected_Position", parent, position);
                selectedDistrictName = capitalize(group.getDISTRICT());
                selectedDistrictCode = group.getLGD_DISTRICT_CODE();
                tvDelDistrict.setText(selectedDistrictName);
                tvDelRuralOrUrban.setText("");
                tvDelMandal.setText("");
                tvDelGpOrWard.setText("");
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

                androidx.media.a_2.a(new StringBuilder().append("District Name & District Code.......")
                        .append(selectedDistrictName).append(" "), selectedDistrictCode, "Selected");
                // Closes the picker dialog. dg must be the dialog showing lv_data when this
                // handler runs.
                dg.cancel();
            }
        }
    }

    /**
     * Sends service "123". Input01 and input02 carry the current coordinates, input04 the chosen
     * district code, input05 the stock yard list, and everything else is blank.
     */
    private void handleNearByDistrictSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Masterlist group = (Masterlist) AdapterItemLogger.getItemAndLog(position, "Selected_Position", parent, position);
                selectedDistrictNameNearBy = capitalize(group.getDISTRICT());
                selectedDistrictCodeNearBy = group.getLGD_DISTRICT_CODE();
                tvDelDistrictNearBy.setText(selectedDistrictNameNearBy);

                // Joins the stock yard ids of nearByList with commas. For example, ids 12, 15 and
                // 20 give "12,15,20", and an empty list gives "".
                StringBuilder requiredStockYards = new StringBuilder();
                for (int i = 0; i < nearByList.size(); i++) {
                    if (i > 0) {
                        requiredStockYards.append(",");
                    }
                    requiredStockYards.append(nearByList.get(i).getStockYardId());
                }

                // Service : getNearByExtra

                final MastersRequest requestDetails = MastersRequestFactory.create("123","1.9","SandBooking");
                MastersRequestGeoSetter.setGeoAddress(requestDetails);
                requestDetails.setRequestip(requestIp);
                // The HSK value is left blank in the request body. It is only passed to Encrypt
                // below.
                requestDetails.setHskvalue("");
                requestDetails.setLatitude(latitude);
                MastersRequestPopulator.populateMastersRequest(requestDetails, longitude,"", "mob", "W");
                requestDetails.setMobilemodel("");
                requestDetails.setInput01(currentLatitude); requestDetails.setInput02(currentLongitude);
                requestDetails.setInput03("");
                requestDetails.setInput04(selectedDistrictCodeNearBy);
                requestDetails.setInput05(requiredStockYards.toString());
                requestDetails.setInput06("");
                requestDetails.setInput07("");
                requestDetails.setInput08("");
                requestDetails.setInput09("");
                requestDetails.setInput10("");
                requestDetails.setInput11("");
                requestDetails.setInput12("");
                requestDetails.setInput13("");
                requestDetails.setInput14("");
                requestDetails.setInput15("");
                requestDetails.setInput16("");
                requestDetails.setInput17("");
                requestDetails.setInput18("");
                requestDetails.setInput19("");
                requestDetails.setInput20("");
                requestDetails.setInput21("");
                requestDetails.setInput22("");
                requestDetails.setInput23("");
                requestDetails.setInput24("");
                requestDetails.setInput25("");
                requestDetails.setInput26("");
                requestDetails.setInput27("");
                requestDetails.setInput28("");
                requestDetails.setInput29("");
                requestDetails.setInput30("");
                requestDetails.setInput31("");
                requestDetails.setInput32("");
                requestDetails.setInput33("");
                requestDetails.setInput34("");
                requestDetails.setInput35("");
                requestDetails.setInput36("");
                requestDetails.setInput37("");
                requestDetails.setInput38("");
                requestDetails.setInput39(""); requestDetails.setInput40("");

                Gson gson = new Gson();
                String json = gson.toJson(requestDetails);
                Log.d("data1",json);
                try {
                    Encrypt(json, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // As in isLoginValidate, the outer request carries only clientKey, so it must be
                // built after Encrypt on the plain JSON above.
                MastersRequest requestDetailsPrimary = new MastersRequest();
                requestDetailsPrimary.setClientkey(clientKey);
                getNearByExtra(requestDetailsPrimary);
                dg.cancel();
            }
        }
    }

    /**
     * Maps the label case-insensitively to "R" or "U", and anything else to "". It clears mandal
     * and every field below, but keeps the district.
     */
    private void handleRuralOrUrbanSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            ruralorUrban = parent.getItemAtPosition(position).toString();
            Log.d("Selected_Position",String.valueOf(position));
            if (ruralorUrban.equalsIgnoreCase("Rural")) {
                selectedROrU = "R";
            } else if (ruralorUrban.equalsIgnoreCase("Urban")) {
                selectedROrU = "U";
            } else {
                selectedROrU = "";
            }
            tvDelRuralOrUrban.setText(ruralorUrban);
            tvDelMandal.setText("");
            tvDelGpOrWard.setText("");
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

            androidx.media.a_2.a(new StringBuilder().append("Rural or Urban ......."), ruralorUrban, "Selected");
            dg.cancel();
        }
    }

    /**
     * Clears ward and every field below, but keeps district and rural or urban. The mandal name is
     * shown as received, without capitalize.
     */
    private void handleMandalSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Mandalli group = (Mandalli) AdapterItemLogger.getItemAndLog(position, "Selected_Position", parent, position);
                selectedMandalName = group.getMANDALNAME();
                selectedMandalCode = group.getLGD_MANDAL_CODE();
                tvDelMandal.setText(selectedMandalName);
                tvDelGpOrWard.setText("");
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

                androidx.media.a_2.a(new StringBuilder().append("Mandal Name & Mandal Code.......")
                        .append(selectedMandalName).append(" "), selectedMandalCode, "Selected");
                dg.cancel();
            }
        }
    }

    /**
     * Clears landmark and every field below. The village name is capitalized like the district
     * name.
     */
    private void handleVillageSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Panchyatli group = (Panchyatli) AdapterItemLogger.getItemAndLog(position, "Selected_Position", parent, position);
                selectedVillageName = capitalize(group.getPANCHAYATHNAME());
                selectedVillageCode = group.getLGD_PANCHAYAT_CODE();
                tvDelGpOrWard.setText(selectedVillageName);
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

                ConstituencyRequest request = new ConstituencyRequest();
                request.setEOTPCAPLAT(currentLatitude); request.setEOTPCAPLONG(currentLongitude);
                request.setFDISTRICT(selectedDistrictCode);
                request.setFGPWARD(selectedVillageCode);
                request.setFMANDAL(selectedMandalCode);
                request.setFRURALURBAN(selectedROrU);
                request.setFTYPE("1");
                request.setUsername(Preferences.getIns().getUserID());
                

                androidx.media.a_2.a(new StringBuilder().append("Village Name & Village Code.......")
                        .append(selectedVillageName).append(" "), selectedVillageCode, "Selected");
                dg.cancel();
            }
        }
    }



    /**
     * Residential maps to "1" and Others to "2"; any other label maps to "". Unlike the location
     * pickers, this leaves the cost fields and checkboxes as they are.
     */
    private void handleTypeOfWorkSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            selectedTypeOfWork = parent.getItemAtPosition(position).toString();
            Log.d("Selected_Position",String.valueOf(position));

            if (selectedTypeOfWork.equalsIgnoreCase("Residential")) {
                selectedTypeOfWorkCode = "1";
            } else if (selectedTypeOfWork.equalsIgnoreCase("Others")) {
                selectedTypeOfWorkCode = "2";
            } else {
                selectedTypeOfWorkCode = "";
            }

            tvConstructionType.setText(selectedTypeOfWork);
            dg.cancel();
        }
    }
    /**
     * The vehicle weight is kept as text, so 10 becomes "10". Picking a vehicle clears landmark
     * and every field below, but keeps the location choices above.
     */
    private void handleVehicleSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                com.ap.sand.models.responses.vehicles.Detail group = (com.ap.sand.models.responses.vehicles.Detail)
                        AdapterItemLogger.getItemAndLog(position, "Selected_Position", parent, position);
                selectedVehicleType = capitalize(group.getVehicleType());
                selectedVehicleWeight = String.valueOf(group.getVehicleWeight());
                tvVehicleType.setText(selectedVehicleType);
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

                ConstituencyRequest request = new ConstituencyRequest();
                request.setEOTPCAPLAT(currentLatitude); request.setEOTPCAPLONG(currentLongitude);
                request.setFDISTRICT(selectedDistrictCode);
                request.setFGPWARD(selectedVillageCode);
                request.setFMANDAL(selectedMandalCode);
                request.setFRURALURBAN(selectedROrU);
                request.setFTYPE("1");
                request.setUsername(Preferences.getIns().getUserID());


                androidx.media.a_2.a(new StringBuilder().append("Village Name & Village Code.......")
                        .append(selectedVillageName).append(" "), selectedVillageCode, "Selected");
                dg.cancel();
            }
        }
    }
}
