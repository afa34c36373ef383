package com.ap.sand.activities.general;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.EditTextEmptyChecker;
import com.ap.sand.adapters.GCStockyardsAdapter;
import com.ap.sand.models.requests.StockAvailabilityRequest;
import com.ap.sand.models.requests.StockyardLatLongsRequest;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.samplequantity.SandQuantityli;
import com.ap.sand.models.responses.savedlocations.DatesStockyardsli;
import com.ap.sand.models.responses.stock_availability.TblStockyardMasterPriceli;
import com.ap.sand.models.responses.work.Masterli;
import com.ap.sand.models.responses.work.Quantity;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import java.util.ArrayList;
import java.util.List;

/**
 * Order form for door delivery. Its fields are meant to be filled in order: type of work, type of
 * construction, size of construction, stockyard district, stockyard, vehicle type, then delivery
 * hours. Each picker refuses to open until the fields before it are set. It also receives the
 * stockyard chosen in the adapter's list through onHandleSelection.
 */
public class GcDoorDeliveryNewOrder extends AppCompatActivity implements GCStockyardsAdapter.CallbackInterface {

    private static final String TAG;

    private Dialog locationNotFoundDialog;
    public GcDoorDeliveryNewOrder context;
    private List<Masterli> typeOfWorks = new ArrayList<>();

    private List<com.ap.sand.models.responses.construction.Masterli> typeOfConstructions = new ArrayList<>();
    private List<com.ap.sand.models.responses.sqfts.Masterli> sizeOfConstructions = new ArrayList<>();
    private List<SandQuantityli> quantitiesList = new ArrayList<>();
    private List<Quantity> quantitiesLoadList;

    private List<Masterlist> stockyardDistrictsList = new ArrayList<>();

    private String selectedStockyardDistrictCode = "";
    private String selectedStockyardName = "";
    private String selectedStockyardId = "";
    private String selectedDistrictCode = "";
    public String lastStockyardId = "";
    private String avialableQuantity = "";

    private double transportAmount, sandAmount;

    private List<DatesStockyardsli> savedLocationsList = new ArrayList<>();

    public Dialog dialog;


    @BindView(R.id.etTypeWork)
    public EditText etTypeWork;

    @BindView(R.id.etTypeOfConstruction)
    public EditText etTypeOfConstruction;

    @BindView(R.id.etSizeOfConstruction)
    public EditText etSizeOfConstruction;

    @BindView(R.id.etReqSandQuantity)
    public EditText etReqSandQuantity;

    @BindView(R.id.etStockYadrDistrict)
    public EditText etStockYadrDistrict;

    @BindView(R.id.etStockyard)
    public EditText etStockyard;

    @BindView(R.id.etDeliveryVehicleType)
    public EditText etDeliveryVehicleType;

    @BindView(R.id.etDeliveryHours)
    public EditText tvDeliveryHours;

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

    @BindView(R.id.etDeliveryLocation)
    public EditText etDeliveryLocation;

    @BindView(R.id.llDoorDeliveryDetails)
    public LinearLayout llDoorDeliveryDetails;

    @BindView(R.id.btnSubmit)
    public Button btnSubmit;

    public List<Address> addressList;
    public TblStockyardMasterPriceli selectedStockyard;
    public String deliveryCharge = "";
    private String transportCharge;
    private Integer distInMeters;
    public AutoCompleteTextView autoCompleteLocation;

    @OnClick({R.id.etTypeWork, R.id.etTypeOfConstruction, R.id.etSizeOfConstruction, R.id.etStockYadrDistrict, R.id.etStockyard, R.id.etDeliveryLocation, R.id.etDeliveryVehicleType, R.id.etDeliveryHours, R.id.btnSubmit})
    public void OnClick(View view) {
        // When a field's prerequisite is empty, a toast shows that field's hint as the prompt. The
        // checks run in form order, so only the first empty field is reported.
        switch (view.getId()) {
            case R.id.etDeliveryHours:
                if (EditTextEmptyChecker.isEmpty(etDeliveryVehicleType))
                    HFAUtils.showToast(this, etDeliveryVehicleType.getHint().toString().toString());
                else
                    showDialogWithList(13);
                break;
            case R.id.etDeliveryLocation:
                // Saved locations are checked before the form fields. With no saved locations the
                // user gets that message even when the earlier fields are also empty.
                if (savedLocationsList != null && savedLocationsList.size() > 0) {
                    if (EditTextEmptyChecker.isEmpty(etTypeWork))
                        HFAUtils.showToast(this, etTypeWork.getHint().toString());
                    else if (EditTextEmptyChecker.isEmpty(etTypeOfConstruction))
                        HFAUtils.showToast(this, etTypeOfConstruction.getHint().toString());
                    else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction))
                        HFAUtils.showToast(this, etSizeOfConstruction.getHint().toString());
                    else
                        showDialogWithList(10);

                } else
                    HFAUtils.showToast(context, getResources().getString(R.string.sand_delivery_location_not_available));
                break;
            case R.id.etDeliveryVehicleType:
                if (EditTextEmptyChecker.isEmpty(etStockyard))
                    HFAUtils.showToast(this, etStockyard.getHint().toString());
                else {
                    // Vehicle types come from quantitiesLoadList, which may be null. A null list
                    // is treated the same as an empty one.
                    if (quantitiesLoadList != null && quantitiesLoadList.size() > 0)
                        showDialogWithList(12);
                    else
                        HFAUtils.showToast(GcDoorDeliveryNewOrder.this, getResources().getString(R.string.sand_qantities_not_available));
                }
                break;
            case R.id.etReqSandQuantity:
                // The available quantity is parsed before the stockyard check. Until a stockyard
                // has set it, the empty string parses to 0.
                double availableQty = parseQuantity(avialableQuantity);
                if (EditTextEmptyChecker.isEmpty(etStockyard))
                    HFAUtils.showToast(context, etStockyard.getHint().toString());
                else if (availableQty < 4.5)
                    HFAUtils.showToast(context, getResources().getString(R.string.available_quantity_less_4));
                else if (quantitiesList != null && quantitiesList.size() > 0)
                    showDialogWithList(3);
                else
                    HFAUtils.showToast(context, getResources().getString(R.string.required_quantities_not_available));
                break;
            case R.id.etTypeWork:
                if (typeOfWorks != null && typeOfWorks.size() > 0)
                    showDialogWithList(0);
                else
                    HFAUtils.showToast(context, getResources().getString(R.string.type_of_works_not_available));
                break;
            case R.id.etSizeOfConstruction:
                if (sizeOfConstructions != null && sizeOfConstructions.size() > 0) {
                    if (EditTextEmptyChecker.isEmpty(etTypeWork))
                        HFAUtils.showToast(this, etTypeWork.getHint().toString());
                    else if (EditTextEmptyChecker.isEmpty(etTypeOfConstruction))
                        HFAUtils.showToast(this, etTypeOfConstruction.getHint().toString());
                    else
                        showDialogWithList(2);
                } else
                    HFAUtils.showToast(context, getResources().getString(R.string.size_of_construction_not_available));
                break;
            case R.id.etTypeOfConstruction:
                if (typeOfConstructions != null && typeOfConstructions.size() > 0) {
                    if (EditTextEmptyChecker.isEmpty(etTypeWork))
                        HFAUtils.showToast(this, etTypeWork.getHint().toString());
                    else
                        showDialogWithList(1);
                } else
                    HFAUtils.showToast(context, getResources().getString(R.string.type_of_constructions_not_available));
                break;
            case R.id.etStockYadrDistrict:
                if (stockyardDistrictsList != null && stockyardDistrictsList.size() > 0) {
                    if (EditTextEmptyChecker.isEmpty(etTypeWork))
                        HFAUtils.showToast(this, etTypeWork.getHint().toString());
                    else if (EditTextEmptyChecker.isEmpty(etTypeOfConstruction))
                        HFAUtils.showToast(this, etTypeOfConstruction.getHint().toString());
                    else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction))
                        HFAUtils.showToast(this, etSizeOfConstruction.getHint().toString());
                    else
                        showDialogWithList(4);
                } else
                    HFAUtils.showToast(context, getResources().getString(R.string.stockyard_districts_not_available));

                break;
            case R.id.etStockyard:
                if (EditTextEmptyChecker.isEmpty(etTypeWork))
                    HFAUtils.showToast(this, etTypeWork.getHint().toString());
                else if (EditTextEmptyChecker.isEmpty(etTypeOfConstruction))
                    HFAUtils.showToast(this, etTypeOfConstruction.getHint().toString());
                else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction))
                    HFAUtils.showToast(this, etSizeOfConstruction.getHint().toString());
                else if (EditTextEmptyChecker.isEmpty(etStockYadrDistrict))
                    HFAUtils.showToast(this, etStockYadrDistrict.getHint().toString());
                else {
                    // The stock lookup is sent only once all four earlier fields are set. It
                    // carries the stockyard district and the selected district codes, so both
                    // codes must already hold the user's choices.
                    StockAvailabilityRequest stockAvailabilityRequest = new StockAvailabilityRequest();
                    stockAvailabilityRequest.setFTYPE("3");
                    stockAvailabilityRequest.setFDISTRICT(selectedStockyardDistrictCode);
                    stockAvailabilityRequest.setRDISTRICT(selectedDistrictCode);
                    stockAvailabilityRequest.setUsername(Preferences.getIns().getUserID());
                    getStockAvailability(stockAvailabilityRequest);
                }
                break;
            case R.id.btnSubmit:
                checkValidation();
                break;
        }
    }


    @SuppressLint("HardwareIds")
    public String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String imeiNumber = "";

        // From Android 10 (Q) the hardware device ID is not available to ordinary apps, so the
        // Android ID stands in for it there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            imeiNumber = Settings.Secure.getString(this.context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } else {
            // Below Q the device ID is read only when READ_PHONE_STATE is granted. Without it the
            // method returns an empty string, never null from this branch.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                imeiNumber = telephonyManager.getDeviceId();
            }
        }
        return imeiNumber;
    }


    // Returns 0 for an empty value and -1 when the value cannot be parsed.
    public double parseQuantity(String qty) {
        double availableQty = 0;
        if (qty != null && qty.length() > 0) {
            try {
                availableQty = Double.parseDouble(qty);
            } catch (Exception ex) {
                // -1 marks unparseable input so that callers can tell it apart from an empty value
                // (0). Both fall below the minimum quantity check.
                availableQty = -1;
            }
        } else {
            availableQty = 0;
        }

        return availableQty;
    }


    @Override
    public void onHandleSelection(int position, TblStockyardMasterPriceli tblStockyardMasterPriceli) {
        selectedStockyard = tblStockyardMasterPriceli;
        dialog.dismiss();
        selectedStockyardName = tblStockyardMasterPriceli.getEStockyardName();
        selectedStockyardId = tblStockyardMasterPriceli.getESTOCKYARDID();
        // lastStockyardId keeps the chosen id after the other selection state is cleared or
        // replaced.
        lastStockyardId = selectedStockyardId;
        etStockyard.setText(selectedStockyardName);
        // Vehicle type, hours, distance, time and all prices depend on the stockyard. They are
        // cleared, and the details hidden, so nothing from a previous stockyard stays on screen.
        etDeliveryVehicleType.setText("");
        tvDeliveryHours.setText("");
        tvDrivingDistance.setText("");
        tvDeliveryTime.setText("");
        tvSandPrice.setText("");
        tvTransportCost.setText("");
        llDoorDeliveryDetails.setVisibility(View.GONE);
        // The net payment is reset to a zero display value rather than left blank.
        tvNetPayment.setText("00.00");

        StockyardLatLongsRequest stockyardLatLongsRequest = new StockyardLatLongsRequest();
        stockyardLatLongsRequest.setFTYPE("4");
        // The selected stockyard id goes in the RDISTRICT field of this request.
        stockyardLatLongsRequest.setRDISTRICT(selectedStockyardId);
        stockyardLatLongsRequest.setUsername(Preferences.getIns().getUserID());

        getNewStockyards(stockyardLatLongsRequest);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only responses to request code 123 are handled. Other codes are ignored after the super
        // call.
        if (requestCode == 123) {
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is granted.");
                        // getDeviceLocation runs once for every granted permission. Granting
                        // several permissions in one response triggers it several times.
                        getDeviceLocation();
                    } else {
                        Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is denied.");
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // GPS is checked on every resume, so returning from the system settings re-evaluates it.
        // Both context and locationNotFoundDialog must already be set before the first resume.
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showLocationNotFoundDialog();
        } else {
            // When GPS is back on, a dialog still showing from an earlier resume is closed.
            if (locationNotFoundDialog.isShowing())
                locationNotFoundDialog.dismiss();

            // Location and phone-state work starts only when the required permissions are already
            // present.
            if (isRequiredPermissionsAdded()) {
                getDeviceLocation();
                readPhoneStatePermission();
            }

        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }
}
