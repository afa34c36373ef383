package com.ap.sand.activities.bulk.private_orders;
import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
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
import com.ap.sand.activities.bulk.MastersRequestInputs;
import com.ap.sand.activities.bulk.VersionCheckResponseLogger;
import com.ap.sand.activities.bulk.MastersRequestInputs18To21Setter;
import com.ap.sand.activities.bulk.AdapterItemLogger;
import com.ap.sand.activities.bulk.MastersRequestInputs22To25Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs26To29Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs30To33Setter;
import com.ap.sand.activities.bulk.MastersRequestFactory;
import com.ap.sand.activities.bulk.MastersRequestInputs34To37Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs14To17Setter;
import com.ap.sand.activities.bulk.MastersRequestJsonSerializer;
import com.ap.sand.activities.bulk.MastersRequestGeoSetter;
import com.ap.sand.adapters.NearByAdapterBulk;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.responses.VersionCheckResponse;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.vehicles.VehicleDetailsResponse;
import com.ap.sand.models.responses.villages.VillagesData;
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

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every network call here follows the same flow. It shows the progress dialog, decrypts the body's
 * data field with the stored key, parses the result with Gson and treats code "100" as success.
 * HTTP 401, 403 and 0 all lead to logout.
 */
public class PrivateProjectsSandOrderActvity extends AppCompatActivity implements OnMapReadyCallback, NearByAdapterBulk.CallbackInterface {

    private Dialog dialog, dialogSlot;
    public PrivateProjectsSandOrderActvity activityContext;
    public String requestIp = "";
    public String deviceId = "";
    public String clientKey = "", decryptedData = "";
    private ListView lv_data;
    public String formattedResponse = "";
    private String selectedDistrictName, selectedDistrictCode;
    private String CommonMessage;

    @BindView(R.id.cbDeclaration)
    public CheckBox cbDeclaration;

    @BindView(R.id.etDelLandMark)
    public EditText etDelLandMark;

    @BindView(R.id.etDelPincode)
    public EditText etDelPincode;

    @BindView(R.id.etSizeOfConstruction)
    public EditText etSizeOfConstruction;

    @BindView(R.id.tvRequiredSandQuantity)
    public TextView tvRequiredSandQuantity;

    @BindView(R.id.tvVehicleType)
    public TextView tvVehicleType;

    private List<Masterlist> districtsList;
    private TextView tv_Alert;
    public TextView tvInfo, tvDistrictName, tvDistrict, tvGpOrWard, tvMandal;
    private String imageurl;
    private List<Masterlist> districtsListNearBy;

    private void getVehicleDetails(final CommonDropDownInput myInputs) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            RestAdapter.createServiceAfterLogin(ApiCall.class).getVehicleDetails(myInputs).enqueue(new Callback<VehicleDetailsResponse>() {

                @Override
                public void onResponse(Call<VehicleDetailsResponse> call, Response<VehicleDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        try {
                            // Decrypt leaves its plaintext in the decryptedData field rather than
                            // returning it, so this call must run before the tokenizer step below.
                            // An exception here is only printed, and parsing still goes ahead.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // nextValue reads the first JSON value from the decrypted text and
                            // toString writes it back out in compact form. The formattedResponse
                            // field is shared by every call in this class, so Gson must read it
                            // before any later response overwrites it.
                            formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                            Log.d("Format", formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Gson gson = new Gson();
                        VehicleDetailsResponse myList = gson.fromJson(formattedResponse, VehicleDetailsResponse.class);
                        if (!TextUtils.isEmpty(myList.getCode()) && myList.getCode().equalsIgnoreCase("100")) {
                            setVehiclesList(PrivateProjectsSandOrderActvity.this, myList.getDetails());
                            if (getVehiclesList(PrivateProjectsSandOrderActvity.this) != null && getVehiclesList(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                // Only the first vehicle in the list is used. Its type is shown
                                // and its id is stored through setSelectedVehicleWeight, and then
                                // the field is locked so the user cannot pick another.
                                tvVehicleType.setText(((com.ap.sand.models.responses.vehicles.Detail) getVehiclesList(PrivateProjectsSandOrderActvity.this).get(0)).getVehicleType());
                                setSelectedVehicleWeight(PrivateProjectsSandOrderActvity.this, String.valueOf(((com.ap.sand.models.responses.vehicles.Detail) getVehiclesList(PrivateProjectsSandOrderActvity.this).get(0)).getVehicleId()));
                                tvVehicleType.setEnabled(false);
                                tvVehicleType.setFocusable(false);
                            }
                        } else {
                            HFAUtils.showToast(activityContext, myList.getMessage());
                            // On a non-100 code the message is shown and any cached vehicles are
                            // cleared, so a list from an earlier request cannot be selected.
                            if (getVehiclesList(PrivateProjectsSandOrderActvity.this) != null && getVehiclesList(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                getVehiclesList(PrivateProjectsSandOrderActvity.this).clear();
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        logout(PrivateProjectsSandOrderActvity.this);
                    } else {
                        try {
                            // The error body is expected to look like {"error":{"message":...}}.
                            // Any other shape is only logged, and the user sees nothing.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<VehicleDetailsResponse> call, Throwable t) {
                    // On a socket timeout the same inputs are passed to loadDistricts. Any other
                    // failure goes to the shared handler with the please_retry message.
                    if (t instanceof SocketTimeoutException) {
                        loadDistricts(PrivateProjectsSandOrderActvity.this, myInputs);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }

    private void getVillages(final MastersRequest request) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            RestAdapter.createServiceAfterLogin(ApiCall.class).getVillages(request).enqueue(new Callback<VillagesData>() {

                @Override
                public void onResponse(Call<VillagesData> call, Response<VillagesData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                            Log.d("Format", formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Gson gson1 = new Gson();
                        VillagesData myList = gson1.fromJson(formattedResponse, VillagesData.class);
                        if (!TextUtils.isEmpty(myList.getCode()) && myList.getCode().equalsIgnoreCase("100")) {
                            setVillagesList(PrivateProjectsSandOrderActvity.this, myList.getPanchyatli());
                            // The selection dialog (list type 3) opens only when the new villages
                            // list has at least one entry.
                            if (getVillagesList(PrivateProjectsSandOrderActvity.this) != null && getVillagesList(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                invokeShowDialogWithList(PrivateProjectsSandOrderActvity.this, 3);
                            }
                            Log.d("VillagesList_Size", String.valueOf(getVillagesList(PrivateProjectsSandOrderActvity.this).size()));
                        } else {
                            HFAUtils.showToast(activityContext, myList.getMessage());
                            if (getVillagesList(PrivateProjectsSandOrderActvity.this) != null && getVillagesList(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                getVillagesList(PrivateProjectsSandOrderActvity.this).clear();
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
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

                @Override
                public void onFailure(Call<VillagesData> call, Throwable t) {
                    // A timeout starts the same villages request again with nothing in between.
                    // This repeats until a response arrives or a different failure occurs.
                    if (t instanceof SocketTimeoutException) {
                        invokeGetVillages(PrivateProjectsSandOrderActvity.this, request);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }

    // Static accessors and forwarders used by callbacks and dialog listeners.
    public static void showDialogWithListClick9(PrivateProjectsSandOrderActvity actvity, AdapterView parent, View itemView, int position, long id) {
        // Static forwarders let listeners and callbacks reach private handlers and fields of a
        // given activity instance. They read and write the live fields directly, without copying.
        actvity.onShowDialogWithListClick9(parent, itemView, position, id);
    }

    public static List getDistrictsListNearBy(PrivateProjectsSandOrderActvity actvity) {
        return actvity.districtsListNearBy;
    }

    /**
     * Like the other static setters here, this returns the value it stored, so a call can be used
     * as an expression.
     */
    public static String setImageurl(PrivateProjectsSandOrderActvity actvity, String imageurl) {
        actvity.imageurl = imageurl;
        return imageurl;
    }

    public static void showDialogWithListClick8(PrivateProjectsSandOrderActvity actvity, AdapterView parent, View itemView, int position, long id) {
        actvity.onShowDialogWithListClick8(parent, itemView, position, id);
    }

    public static List setDistrictsListNearBy(PrivateProjectsSandOrderActvity actvity, List districtsListNearBy) {
        actvity.districtsListNearBy = districtsListNearBy;
        return districtsListNearBy;
    }

    public static String getCommonMessage(PrivateProjectsSandOrderActvity actvity) {
        return actvity.CommonMessage;
    }

    private void onDistrictSelected(AdapterView<?> parent, View view, int position, long id) {
        // This reacts only to clicks in the district list. The position check guards against an
        // index past the adapter's current count.
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Masterlist selectedInput = (Masterlist) AdapterItemLogger.getItemAndLog(position, "Selected_Position", parent, position);
                // The displayed name is capitalised, while the LGD district code is kept exactly
                // as it arrived for later requests.
                selectedDistrictName = capitalize(selectedInput.getDISTRICT());
                selectedDistrictCode = selectedInput.getLGD_DISTRICT_CODE();
                tvDistrictName.setText(selectedDistrictName);
                // Changing the district clears every field that depends on it. That covers the
                // ward, mandal, landmark, pincode, construction size and sand quantity, and it
                // also unchecks the declaration, so nothing from the old district carries over.
                tvGpOrWard.setText("");
                tvMandal.setText("");
                etDelLandMark.setText("");
                tvDistrict.setText("");
                etDelPincode.setText("");
                etSizeOfConstruction.setText("");
                tvRequiredSandQuantity.setText("");
                cbDeclaration.setChecked(false);
                Log.d("Selected", "District Name & District Code......." + selectedDistrictName + " " + selectedDistrictCode);
                // The dialog closes only after a valid selection, so an out-of-range click leaves
                // it open.
                dialog.cancel();
            }
        }
    }

    private void isLoginValidate() {
        if (HFAUtils.isOnline(activityContext)) {
            // The fixed values "110", "1.9" and "SandBooking" go out with every login-validation
            // request. All unused inputs are sent as empty strings, not left unset.
            MastersRequest myInputs = MastersRequestFactory.create("110", "1.9", "SandBooking");
            MastersRequestGeoSetter.setGeoAddress(myInputs);
            myInputs.setRequestip(requestIp);
            myInputs.setHskvalue("");
            myInputs.setLatitude(Preferences.getIns().getLatitute());
            myInputs.setLongitude(Preferences.getIns().getLongitude());
            myInputs.setVersiondate("");
            myInputs.setSource("mob");
            myInputs.setCluster("W");
            myInputs.setUsername(Preferences.getIns().getUserID());
            myInputs.setMobilemodel("");
            myInputs.setInput01(Preferences.getIns().getUserID());
            myInputs.setInput02(Preferences.getIns().getRole());
            myInputs.setInput03(Preferences.getIns().getHskValue());
            myInputs.setInput04("");
            myInputs.setInput05("");
            MastersRequestInputs.setInputs06To09(myInputs, "", "", "", "");
            myInputs.setInput10("");
            myInputs.setInput11("");
            myInputs.setInput12("");
            myInputs.setInput13("");

            MastersRequestInputs14To17Setter.setInputs14To17(myInputs, "", "", "", "");
            MastersRequestInputs18To21Setter.setInputs18To21(myInputs, "", "", "", "");
            MastersRequestInputs22To25Setter.setInputs22To25(myInputs, "", "", "", "");
            MastersRequestInputs26To29Setter.setInputs26To29(myInputs, "", "", "", "");
            MastersRequestInputs30To33Setter.setInputs30To33(myInputs, "", "", "", "");
            MastersRequestInputs34To37Setter.setInputs34To37(myInputs, "", "", "", "");
            String requestData = MastersRequestJsonSerializer.serializeRequest(myInputs, "", "", "", myInputs);
            try {
                // Encrypt must run before clientKey is read for the outer request, because that
                // request carries only the client key and not the plain fields built above.
                Encrypt(requestData, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            MastersRequest baseDashBoardRequest = new MastersRequest();
            baseDashBoardRequest.setClientkey(clientKey);
            SPSProgressDialog.showProgressDialog(activityContext);
            // This validation goes through the logoutService endpoint on the socket client.
            RestAdapter.createServiceAfterLoginSocket(ApiCall.class).logoutService(baseDashBoardRequest).enqueue(new Callback<VersionCheckResponse>() {

                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        // The body is decrypted only when its data field is non-empty. An empty
                        // data field is ignored without any message.
                        if (!TextUtils.isEmpty(((VersionCheckResponse) VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response)).getData())) {
                            try {
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                                Log.d("Format", formattedResponse);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Gson gson1 = new Gson();
                            VersionCheckResponse myList = gson1.fromJson(formattedResponse, VersionCheckResponse.class);
                            // A successful validation is silent, and only a non-100 code shows the
                            // server's message.
                            if (!myList.getCode().equalsIgnoreCase("100")) {
                                HFAUtils.showToast(activityContext, myList.getMessage());
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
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

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout runs the whole validation again through runLoginValidation,
                        // which rebuilds and re-encrypts the request.
                        runLoginValidation(PrivateProjectsSandOrderActvity.this);
                    } else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }

    private boolean isMobileValid(String mobileText) {
        boolean mIsValid = false;
        // Input made only of letters returns false with no snackbar. An empty string fails this
        // pattern, so it falls through to the empty-input message.
        if (!Pattern.matches("[a-zA-Z]+", mobileText)) {
            if (mobileText.length() == 0)
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.hint_username), Snackbar.LENGTH_SHORT).show();
            else if (mobileText.length() < 10 || mobileText.length() > 10) {
                Snackbar.make(
                        findViewById(android.R.id.content),
                        getString(R.string.mobile_10_digits),
                        Snackbar.LENGTH_SHORT).show();
            } else if (!(mobileText.startsWith("6") || mobileText.startsWith("7") || mobileText.startsWith("8") || mobileText.startsWith("9"))) {
                Snackbar.make(
                        findViewById(android.R.id.content),
                        getString(R.string.mobile_invalid),
                        Snackbar.LENGTH_SHORT).show();
            } else {
                mIsValid = true;
            }
        }
        return mIsValid;
    }


    /**
     * Returns true only when all five permissions are already granted. Otherwise it asks only for
     * the missing ones and returns false straight away, before the user has answered.
     */
    private boolean isRequiredPermissionsAdded() {
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};

        List<String> returnPermissions = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activityContext, permission) != PackageManager.PERMISSION_GRANTED)
                returnPermissions.add(permission);
        }

        if (!returnPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(activityContext,
                    returnPermissions.toArray(new String[returnPermissions.size()]), 123);
            return false;
        } else {
            return true;
        }
    }

    public static void showDialogWithListClick4(PrivateProjectsSandOrderActvity actvity, AdapterView parent, View itemView, int position, long id) {
        actvity.onShowDialogWithListClick4(parent, itemView, position, id);
    }

    public static void invokeGetDistrictsNearBy(PrivateProjectsSandOrderActvity actvity, CommonDropDownInput input) {
        actvity.getDistrictsNearBy(input);
    }

    public static String setCommonMessage(PrivateProjectsSandOrderActvity actvity, String message) {
        actvity.CommonMessage = message;
        return message;
    }

    public static void showDialogWithListClick6(PrivateProjectsSandOrderActvity actvity, AdapterView parent, View itemView, int position, long id) {
        actvity.onShowDialogWithListClick6(parent, itemView, position, id);
    }

    public static List getDistrictsList(PrivateProjectsSandOrderActvity actvity) {
        return actvity.districtsList;
    }

    public static void invokeShowServiceDialog(PrivateProjectsSandOrderActvity actvity) {
        actvity.showServiceDialog();
    }

    public static Dialog getDialogSlot(PrivateProjectsSandOrderActvity actvity) {
        return actvity.dialogSlot;
    }

    public static List setDistrictsList(PrivateProjectsSandOrderActvity actvity, List districtsList) {
        actvity.districtsList = districtsList;
        return districtsList;
    }

    public static TextView getTvAlert(PrivateProjectsSandOrderActvity actvity) {
        return actvity.tv_Alert;
    }
}
