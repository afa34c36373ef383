package com.ap.sand.activities.general;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlags;
import com.ap.sand.activities.bulk.AdapterItemLogger;
import com.ap.sand.activities.bulk.EditTextSetAndAppend;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.EstimatedCostRequest;
import com.ap.sand.models.requests.GCOrderBookingRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.QuantityDeliveryRequest;
import com.ap.sand.models.requests.StockyardDetailsRequest;
import com.ap.sand.models.requests.WorkRequest;
import com.ap.sand.models.responses.preference_hours.Price;
import com.ap.sand.models.responses.stockyards.TblStockyardMasterPriceli;
import com.ap.sand.models.responses.villages.VillagesData;
import com.ap.sand.models.responses.work.Masterli;
import com.ap.sand.models.responses.work.Quantity;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.maps.model.LatLng;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GcDoorDeliveryOrder_Old extends AppCompatActivity {

    @BindView(R.id.etTypeWork)
    public EditText etTypeWork;
    @BindView(R.id.etTypeOfConstruction)
    public EditText etTypeOfConstruction;
    @BindView(R.id.etSizeOfConstruction)
    public EditText etSizeOfConstruction;
    @BindView(R.id.etReqSandQuantity)
    public EditText etReqSandQuantity;
    @BindView(R.id.etDeliveryLocation)
    public EditText etDeliveryLocation;
    @BindView(R.id.etDeliveryLandMark)
    public EditText etDeliveryLandMark;
    @BindView(R.id.etDeliveryDistrict)
    public EditText etDeliveryDistrict;
    @BindView(R.id.layoutStockDetails)
    public LinearLayout layoutStockDetails;
    @BindView(R.id.etStockYadrDistrict)
    public EditText etStockYadrDistrict;
    @BindView(R.id.etStockyard)
    public EditText etStockyard;
    @BindView(R.id.etDeliveryVehicleType)
    public EditText etDeliveryVehicleType;
    @BindView(R.id.etDeliveryHours)
    public EditText tvDeliveryHours;
    @BindView(R.id.etDeliveryGeoAddress)
    public EditText etDeliveryGeoAddress;
    @BindView(R.id.tvDrivingDistance)
    public TextView tvDrivingDistance;
    @BindView(R.id.tvDeliveryTime)
    public TextView tvDeliveryTime;
    @BindView(R.id.tvSandPrice)
    public TextView tvSandPrice;
    @BindView(R.id.tvDeliveryCharges)
    public TextView tvTransportCost;
    @BindView(R.id.tvNetPayment)
    public TextView tvNetPayment;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    @BindView(R.id.tvMaxPermitedQuantity)
    public TextView tvMaxPermitedQuantity;
    @BindView(R.id.cbDeclaration)
    public CheckBox cbDeclaration;
    /**
     * The single ListView shown in the selection dialog. Handlers compare against this exact
     * instance to ignore clicks from other lists.
     */
    private ListView lv_data;
    private String selectedHours = "", selectedHoursSNo = "";

    public Dialog dialog;
    public GcDoorDeliveryOrder_Old activity;

    private List<Masterli> typeOfWorks = new ArrayList<>();
    private List<com.ap.sand.models.responses.construction.Masterli> typeOfConstructions = new ArrayList<>();

    private List<com.ap.sand.models.responses.sqfts.Masterli> sizeOfConstructions = new ArrayList<>();
    private List<Price> preferenceHoursList = new ArrayList<>();
    private List<com.ap.sand.models.responses.samplequantity.SandQuantityli> quantitiesList = new ArrayList<>();


    private String selectedTypeOfWork = "", selectedTypeOfWorkCode = "", selectedTypeOfConstructionName = "";
    private String selectedTypeOfConstructionCode = "", selectedSizeOfConstructionName = "", selectedSizeOfConstructionCode = "";
    private String selectedQuantityName = "", selectedQuantityCode = "", selectedStockyardDistrictCode = "";
    private List<TblStockyardMasterPriceli> stockyardsList = new ArrayList<>();
    private String selectedStockyardName = "", selectedStockyardId = "", selectedDistrictCode = "";

    public String sandOrderNumber = "";


    public String constructionCode = "";
    public String deliveryText="";
    public String maxPermittedQuantity="";
    public String deliveryDistrictCode="";
    public String drivingDistance = "";
    public String consignorName="";
    public String stockyardId="";
    public String bookingId = "";
    /**
     * Kept as text. It is converted to a number each time a quantity is picked, so it must be set
     * before quantity selection for the price to apply.
     */
    private String stocyardPrice = "", stockyardLongitude = "";
    private String selectedDeliveryLatitude = "", selectedDeliveryLongitude = "";
    public LatLng deliveryLatLng, stockyardLatLng;
    private String selectedQuantity;
    private String selectedVehicle;
    private String selectedLocation;
    /**
     * Driving distance in meters, set from outside through setDistInMeters. It stays null until
     * then.
     */
    private Integer distInMeters;
    private List<Quantity> quantitiesLoadList;
    private double sandPrice;

    private static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA
    };

    /**
     * Fetches villages for the request and stores them in the shared villages list. When offline,
     * no request is sent and only a toast is shown.
     */
    private void getVillages(final MastersRequest request) {
        if (HFAUtils.isOnline(activity)) {
        SPSProgressDialog.showProgressDialog(activity);
        RestAdapter.createService(ApiCall.class).getVillages(request).enqueue(new Callback<VillagesData>() {
            @Override
            public void onFailure(Call<VillagesData> call, Throwable t) {
                // A socket timeout is retried through fetchVillages with the same request. Every
                // other failure is passed to the error reporter.
                if (t instanceof SocketTimeoutException) {
                    fetchVillages(GcDoorDeliveryOrder_Old.this, request);
                } else {
                    RequestFailureReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                }
            }
            @Override
            public void onResponse(Call<VillagesData> call, Response<VillagesData> response) {
                // The progress dialog is dismissed first, so it closes on every server reply,
                // whether it succeeds or fails.
                SPSProgressDialog.dismissProgressDialog();
                if (response.isSuccessful()) {
                    Log.d("onResponse() - Response", response.body().toString());
                    // Only code "100" counts as success. Any other code shows the server message
                    // and empties the stored villages list, so stale villages from an earlier
                    // request are not offered.
                    if (!TextUtils.isEmpty(response.body().getCode())
                            && response.body().getCode().equalsIgnoreCase("100")) {
                        setVillagesList(GcDoorDeliveryOrder_Old.this, response.body().getPanchyatli());
                        Log.d("VillagesList_Size", String.valueOf(getVillagesList(GcDoorDeliveryOrder_Old.this).size()));
                    } else {
                        HFAUtils.showToast(activity, response.body().getMessage());
                        if (getVillagesList(GcDoorDeliveryOrder_Old.this) != null
                                && getVillagesList(GcDoorDeliveryOrder_Old.this).size() > 0)
                            getVillagesList(GcDoorDeliveryOrder_Old.this).clear();
                    }
                } else {
                    // 401, 403 and 0 are all treated as an expired session. Stored preferences are
                    // cleared before LoginActivity is started.
                    if (response.code() == 403 || response.code() == 401
                            || response.code() == 0) {
                        HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent i = new Intent(activity, LoginActivity.class);
                        IntentFlags.addFlags(i, 67108864, 268435456, 32768);
                        startActivity(i);
                    } else {
                        try {
                            // The error body is expected to be JSON with a message under "error".
                            // If it is not, the exception is only logged and the user sees
                            // nothing.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }
            }
        });
        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }
    /**
     * Every select handler acts only on clicks from the dialog's lv_data list and only for
     * positions inside it. Each one closes the dialog once the selection is applied.
     */
    private void selectTypeOfWork(AdapterView<?> parent, View view, int position, long id) {
        if(parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                selectedTypeOfWork = capitalize(typeOfWorks.get(position).getNAME());
                selectedTypeOfWorkCode =  typeOfWorks.get(position).getCODE();
                // sandOrderNumber holds the chosen work-type code, not a generated order number.
                sandOrderNumber = selectedTypeOfWorkCode;
                etTypeWork.setText(selectedTypeOfWork);
                // A new work type invalidates every later choice. All downstream fields and the
                // net payment are reset before the construction types are reloaded.
                etTypeOfConstruction.setText("");
                etSizeOfConstruction.setText("");
                etDeliveryLocation.setText("");
                etDeliveryLandMark.setText("");
                etDeliveryDistrict.setText("");
                etStockYadrDistrict.setText("");
                etStockyard.setText("");
                etDeliveryVehicleType.setText("");
                tvNetPayment.setText("00.00");

                WorkRequest request = new WorkRequest();
                request.setFTYPE("1");
                // This request and the one in selectTypeOfConstruction differ only in FCODE. The
                // FCODE decides which master list comes back.
                request.setFCODE("101");
                request.setUsername(Preferences.getIns().getUserID());
                getTypeOfConstructions(request);
                Log.d("Selected",  "selectedTypeOfWork Name & selectedTypeOfWork Code......." + selectedTypeOfWork + " " + selectedTypeOfWorkCode);
                dialog.cancel();
            }
        }
    }

    private void selectTypeOfConstruction(AdapterView<?> parent, View view, int position, long id) {
        if(parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                selectedTypeOfConstructionName = capitalize(typeOfConstructions.get(position).getNAME());
                selectedTypeOfConstructionCode =  typeOfConstructions.get(position).getCODE();
                constructionCode = selectedTypeOfConstructionCode;
                etTypeOfConstruction.setText(selectedTypeOfConstructionName);
                // Changing the construction type clears the size and every later field, so no old
                // size stays paired with a new type.
                etSizeOfConstruction.setText("");
                etDeliveryLocation.setText("");
                etDeliveryLandMark.setText("");
                etDeliveryDistrict.setText("");
                etStockYadrDistrict.setText("");
                etStockyard.setText("");
                etDeliveryVehicleType.setText("");
                tvNetPayment.setText("00.00");

                WorkRequest request = new WorkRequest();
                request.setFTYPE("1");
                request.setFCODE("102");
                request.setUsername(Preferences.getIns().getUserID());
                getSizeOfConstructions(request);
                Log.d("Selected",  "selectedTypeOfConstructionName & selectedTypeOfConstruction Code......." + selectedTypeOfConstructionName + " " + selectedTypeOfConstructionCode);

                dialog.cancel();
            }
        }
    }

    private void selectSizeOfConstruction(AdapterView<?> parent, View view, int position, long id) {
        if(parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                selectedSizeOfConstructionName = capitalize(sizeOfConstructions.get(position).getNAME());
                // The size ID is used as a number below. It must be a plain integer string, or
                // Integer.parseInt throws.
                selectedSizeOfConstructionCode =  sizeOfConstructions.get(position).getID();
                deliveryText = selectedSizeOfConstructionCode;
                etSizeOfConstruction.setText(selectedSizeOfConstructionName);
                // The permitted sand quantity is five times the size code
                int maxPermittedSand = Integer.parseInt(selectedSizeOfConstructionCode);
                // For example, a size ID of "3" gives a maximum of 15. The value is kept both on
                // screen and in maxPermittedQuantity.
                int conversion = maxPermittedSand * 5;
                tvMaxPermitedQuantity.setText(String.valueOf(conversion));
                maxPermittedQuantity = String.valueOf(conversion);
                etDeliveryLocation.setText("");
                etDeliveryLandMark.setText("");
                etDeliveryDistrict.setText("");
                etStockYadrDistrict.setText("");
                etStockyard.setText("");
                etDeliveryVehicleType.setText("");
                tvNetPayment.setText("00.00");
                Log.d("Selected",  "selectedSizeOfConstructionName & selectedSizeOfConstructionCode Code......." + selectedSizeOfConstructionName + " " + selectedSizeOfConstructionCode);

                dialog.cancel();
            }
        }
    }

    private void selectSandQuantity(AdapterView<?> parent, View view, int position, long id) {
        if(parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                selectedQuantityName = capitalize(quantitiesList.get(position).getSandQuantityNAME());
                double quantity = toDouble(selectedQuantityName);
                // The sand price is the stockyard price multiplied by the chosen quantity. A price
                // of "800" with a quantity of "4.5" gives 3600.0.
                sandPrice = toDouble(stocyardPrice) * quantity;
                selectedQuantityCode = quantitiesList.get(position).getSandQuantityCODE();
                // Only the "4.50" quantity code changes the submit button label. Other codes leave
                // whatever label it already had.
                if (selectedQuantityCode.equalsIgnoreCase("4.50")) {
                    btnSubmit.setText("Make Payment / \u0c2a\u0c47\u0c2e\u0c46\u0c02\u0c1f\u0c4d \u0c1a\u0c46\u0c2f\u0c4d\u0c2f\u0c02\u0c21\u0c3f");
                }
                // The quantity code becomes bookingId, which selectDeliveryHours later sends as
                // PQUANTITY.
                bookingId = selectedQuantityCode;
                Log.d("Selected", EditTextSetAndAppend.setTextAndAppend(etReqSandQuantity, selectedQuantityName,
                        "selectedQuantityName & selectedQuantityCode .......").append(selectedQuantityName).append(" ")
                        .append(selectedQuantityCode).toString());
                dialog.cancel();
            }
        }
    }

    private void selectStockyardItem(AdapterView<?> parent, View view, int position, long id) {
        if(parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                selectedStockyardName = stockyardsList.get(position).getEStockyardName();
                selectedStockyardId =  stockyardsList.get(position).getESTOCKYARDID();
                stockyardId = selectedStockyardId;

                etStockyard.setText(selectedStockyardName);
                // A new stockyard invalidates the quantity, vehicle and payment. These are cleared
                // before the stockyard details are fetched.
                etReqSandQuantity.setText("");
                etDeliveryVehicleType.setText("");
                tvNetPayment.setText("00.00");

                StockyardDetailsRequest request = new StockyardDetailsRequest();
                // The district sent here is selectedStockyardDistrictCode, not the delivery
                // district.
                request.setFDISTRICT(selectedStockyardDistrictCode);
                request.setFTYPE("4");
                request.setFRURALURBAN("");
                request.setFSTOCKYARDID(selectedStockyardId);
                request.setUsername(Preferences.getIns().getUserID());
                request.setFMANDAL("");
                getStockyardDetails(request);
                layoutStockDetails.setVisibility(View.VISIBLE);
                Log.d("Selected",  "selectedStockyardName & selectedStockyardId......." + selectedStockyardName + " " + selectedStockyardId);
                dialog.cancel();
            }
        }
    }
    private void selectStockyard(AdapterView<?> parent, View view, int position, long id) {
        if(parent == lv_data) {
            if (position < parent.getCount()) {
                // The clicked row is read from the adapter, not from a field list. The adapter
                // must hold DatesStockyardsli items, or the cast fails.
                com.ap.sand.models.responses.savedlocations.DatesStockyardsli dataObject = (com.ap.sand.models.responses.savedlocations.DatesStockyardsli) AdapterItemLogger.getItemAndLog(position, "Selected_Position", parent, position);
                etDeliveryLocation.setText(capitalize(dataObject.getGEOADDRESS()));
                etDeliveryDistrict.setText(capitalize(dataObject.getDistrictName()));
                etDeliveryGeoAddress.setText(dataObject.getGEOADDRESS());
                etDeliveryLandMark.setText(dataObject.getLANDMARK());
                selectedLocation = dataObject.getADDRESSNAME();
                selectedDeliveryLatitude = dataObject.getCAPLAT();
                selectedDeliveryLongitude = dataObject.getCAPLONG();
                // The saved latitude and longitude must be numeric strings. Double.valueOf throws
                // on anything else.
                deliveryLatLng = new LatLng((Double.valueOf(selectedDeliveryLatitude)), (Double.valueOf(selectedDeliveryLongitude)));
                etStockYadrDistrict.setText("");
                etStockyard.setText("");
                // The stockyard section and the declaration are hidden until the new location's
                // delivery status is checked again.
                layoutStockDetails.setVisibility(View.GONE);

                etDeliveryVehicleType.setText("");
                tvNetPayment.setText("00.00");
                cbDeclaration.setVisibility(View.GONE);
                String distCode = dataObject.getDISTRICT();
                deliveryDistrictCode = distCode;
                // Both district fields take the same code. getQuantityDeliveryStatus later reads
                // selectedDistrictCode.
                selectedDistrictCode = distCode;
                CommonDropDownInput commonDropDownInput = new CommonDropDownInput();
                getDoorDeliveryStatus(commonDropDownInput);
                dialog.cancel();
            }
        }
    }

    private void selectVehicleQuantity(AdapterView<?> parent, View view, int position, long id) {
        if(parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                // The quantity is converted to a string so it can serve as the field text, the
                // price input and bookingId alike.
                selectedQuantity = "" + quantitiesLoadList.get(position).getQUANTITY();
                selectedVehicle = capitalize(quantitiesLoadList.get(position).getDESCRIPTION());
                double quantity = toDouble(selectedQuantity);
                sandPrice = toDouble(stocyardPrice) * quantity;
                etReqSandQuantity.setText(selectedQuantity);
                bookingId = selectedQuantity;
                etDeliveryVehicleType.setText(selectedVehicle);
                // Picking a vehicle invalidates the hours, distance, time and every cost shown.
                // These are blanked before the delivery status is requested.
                tvDeliveryHours.setText("");
                tvDrivingDistance.setText("");
                tvDeliveryTime.setText("");
                tvSandPrice.setText("");
                tvTransportCost.setText("");
                tvNetPayment.setText("0.0");
                Log.d("Selected",  "selectedQuantityName & selectedQuantityCode ......." + selectedQuantityName + " " + selectedQuantityCode);
                dialog.cancel();

                // This request is built after the dialog closes. It depends on
                // selectedDistrictCode from the earlier location choice.
                QuantityDeliveryRequest request = new QuantityDeliveryRequest();
                request.setFDISTRICT(selectedDistrictCode);
                request.setQUANTY(selectedQuantity);
                getQuantityDeliveryStatus(request);
            }
        }
    }

    private void selectDeliveryHours(AdapterView<?> parent, View view, int position, long id) {
        if(parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                selectedHours = preferenceHoursList.get(position).getHOURS();
                selectedHoursSNo = preferenceHoursList.get(position).getSNO();
                // The hours are shown with an "hrs" suffix, while selectedHours keeps only the raw
                // value.
                tvDeliveryHours.setText(selectedHours + "hrs");

                EstimatedCostRequest request = new EstimatedCostRequest();
                request.setPCONSUMERMOBILE(Preferences.getIns().getUserID());
                // The estimate depends on distInMeters and bookingId, which earlier steps set.
                // String concatenation turns a null distance into the text "null".
                request.setPDISTANCE("" + distInMeters);
                request.setPQUANTITY(bookingId);
                // PTYPE "2" is fixed for every estimate made from this screen.
                request.setPTYPE("2");
                getEstimatedDistance(request);
                dialog.cancel();
            }
        }
    }

    // Static bridges to the list dialog's item-click handlers
    public static void onStockyardSelected(GcDoorDeliveryOrder_Old gcDoorDeliveryOrder, AdapterView view, View view1, int i, long l1) {
        gcDoorDeliveryOrder.selectStockyard(view, view1, i, l1);
    }

    public static void onSandQuantitySelected(GcDoorDeliveryOrder_Old gcDoorDeliveryOrder, AdapterView view, View view1, int i, long l1) {
        gcDoorDeliveryOrder.selectSandQuantity(view, view1, i, l1);
    }

    public static void onVehicleQuantitySelected(GcDoorDeliveryOrder_Old gcDoorDeliveryOrder, AdapterView view, View view1, int i, long l1) {
        gcDoorDeliveryOrder.selectVehicleQuantity(view, view1, i, l1);
    }

    public static void onDeliveryOptionSelected(GcDoorDeliveryOrder_Old gcDoorDeliveryOrder, AdapterView view, View view1, int i, long l1) {
        gcDoorDeliveryOrder.selectDeliveryOption(view, view1, i, l1);
    }

    public static void onDeliveryHoursSelected(GcDoorDeliveryOrder_Old gcDoorDeliveryOrder, AdapterView view, View view1, int i, long l1) {
        gcDoorDeliveryOrder.selectDeliveryHours(view, view1, i, l1);
    }

    /**
     * Stores the value on the given activity and returns it unchanged, so a caller can assign and
     * use it in one expression.
     */
    public static String setStockyardLongitude(GcDoorDeliveryOrder_Old gcDoorDeliveryOrder, String stockyardLongitude) {
        gcDoorDeliveryOrder.stockyardLongitude = stockyardLongitude;
        return stockyardLongitude;
    }

    public static void bookGCOrder(GcDoorDeliveryOrder_Old gcDoorDeliveryOrder, GCOrderBookingRequest gcOrderBookingRequest) {
        gcDoorDeliveryOrder.bookGCFirstOrder(gcOrderBookingRequest);
    }

    /**
     * Reads the driving distance stored on the activity. It stays null until setDistInMeters has
     * been called.
     */
    public static Integer getDistInMeters(GcDoorDeliveryOrder_Old gcDoorDeliveryOrder) {
        return gcDoorDeliveryOrder.distInMeters;
    }

    /**
     * Like setStockyardLongitude, this returns the value it stored.
     */
    public static Integer setDistInMeters(GcDoorDeliveryOrder_Old gcDoorDeliveryOrder, Integer distInMeters) {
        gcDoorDeliveryOrder.distInMeters = distInMeters;
        return distInMeters;
    }

    /**
     * Asks only for the location and camera permissions not yet granted. It returns false while a
     * request is outstanding, so the caller has to try again once the result arrives. The result
     * handler must check request code 123.
     */
    private boolean isRequiredPermissionsAdded() {
        List<String> remainingPermissions = new ArrayList<>();
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                remainingPermissions.add(permission);
            }
        }

        if (!remainingPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(activity, remainingPermissions.toArray(new String[remainingPermissions.size()]), 123);
            return false;
        }
        return true;
    }

    /**
     * Returns the activity's own list, not a copy, so changes made through it affect what
     * selectSizeOfConstruction reads.
     */
    public static List getSizeOfConstructionList(GcDoorDeliveryOrder_Old gcDoorDeliveryOrder) {
        return gcDoorDeliveryOrder.sizeOfConstructions;
    }

}
