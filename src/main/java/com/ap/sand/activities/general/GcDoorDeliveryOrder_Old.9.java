package com.ap.sand.activities.general;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ap.sand.R;
import com.ap.sand.activities.ExceptionLogger;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.EditTextEmptyChecker;
import com.ap.sand.delivery_location.AddLocationActivity;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.samplequantity.SandQuantityli;
import com.ap.sand.models.responses.savedlocations.DatesStockyardsli;
import com.ap.sand.models.responses.stockyards.TblStockyardMasterPriceli;
import com.ap.sand.models.responses.work.Masterli;
import com.ap.sand.models.responses.work.Quantity;
import com.ap.sand.utils.HFAUtils;
import com.google.android.gms.maps.model.LatLng;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

public class GcDoorDeliveryOrder_Old extends AppCompatActivity {

    private static final String TAG = GcDoorDeliveryOrder_Old.class.getSimpleName();
    /**
     * Used as the Context for dialogs and toasts, so it must point to this activity before any of
     * them are shown.
     */
    public GcDoorDeliveryOrder_Old activity;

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
    @BindView(R.id.etDeliveryLocation)
    public EditText etDeliveryLocation;


    @BindView(R.id.btnSubmit)
    public Button btnSubmit;

    public LatLng stockyardLatLng;
    private List<Masterli> typeOfWorks = new ArrayList<>();
    private List<com.ap.sand.models.responses.construction.Masterli> typeOfConstructions = new ArrayList<>();
    private List<com.ap.sand.models.responses.sqfts.Masterli> sizeOfConstructions = new ArrayList<>();
    private List<Quantity> quantitiesLoadList;
    private List<SandQuantityli> quantitiesList = new ArrayList<>();
    private List<Masterlist> stockyardDistrictsList = new ArrayList<>();
    private List<TblStockyardMasterPriceli> stockyardsList = new ArrayList<>();
    private List<com.ap.sand.models.responses.stockyarddetails.TblStockyardMasterPriceli> stockyardsDetailsList = new ArrayList<>();
    private List<DatesStockyardsli> savedLocationsList = new ArrayList<>();
    public List<Address> addresses;
    private Dialog dialog;
    public String deliveryText = "";
    private String stocyardPrice = "", transportCharge;
    private String avialableQuantity = "";
    private double transportAmount, sandAmount;

    private void showLocationDetailsDialog(String msg) {

        try {
            // Not cancelable, so the OK button is the only way out. It clears the task and
            // restarts at the dashboard, so Back cannot return to this form.
            Dialog alertDialog = new Dialog(activity, R.style.DialogFullscreen);
            alertDialog.setContentView(R.layout.dialog_no_booking_alert);
            alertDialog.setCancelable(false);

            TextView tv_Alert = alertDialog.findViewById(R.id.tv_Alert);

            // This retitles this activity's action bar, not the dialog, and hides its up arrow
            // while the alert is shown.
            getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            Button btnOk = alertDialog.findViewById(R.id.btnOk);

            tv_Alert.setText(msg);

            alertDialog.show();

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(GcDoorDeliveryOrder_Old.this, GCDashboardActivity.class);
                    IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    alertDialog.dismiss();
                }
            });
        } catch (Exception e) {
            PrintStream out = System.out;
            ExceptionLogger.log(e, new StringBuilder("Exception.........."), out);
        }
    }


    private void showNoLocationDialog(String msg) {

        try {
            Dialog alertDialog = new Dialog(activity, R.style.DialogFullscreen);
            alertDialog.setContentView(R.layout.dialog_no_booking_alert);
            alertDialog.setCancelable(false);

            TextView tv_Alert = alertDialog.findViewById(R.id.tv_Alert);

            getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            Button btnOk = alertDialog.findViewById(R.id.btnOk);
            // The button text is replaced so that OK leads to adding a location. This activity is
            // finished, so the form is rebuilt on return.
            btnOk.setText("Set Delivery Location");

            tv_Alert.setText(msg);

            alertDialog.show();

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(GcDoorDeliveryOrder_Old.this, AddLocationActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        } catch (Exception e) {
            PrintStream out = System.out;
            ExceptionLogger.log(e, new StringBuilder("Exception.........."), out);
        }
    }


    /**
     * Only views whose ids are listed here reach this handler. The switch matches by R.id, so a
     * case whose id is missing from this list never runs.
     */
    @OnClick({2131362256, 2131362253, 2131362246, 2131362210, 2131362247, 2131362248, 2131362211, 2131362208,
            2131361938})
    public void OnClick(View view) {
        // Fields must be filled in order: type of work, construction type, size, district,
        // stockyard, vehicle type, hours. Each case refuses to open its list until the earlier
        // fields are set. The number passed to showDialogWithList selects which list is shown.
        switch (view.getId()) {
            case R.id.etDeliveryHours:
                if (EditTextEmptyChecker.isEmpty(etDeliveryVehicleType)) {
                    HFAUtils.showToast(this, "Please " + etDeliveryVehicleType.getHint());
                } else {
                    showDialogWithList(13);
                }
                break;
            case R.id.etDeliveryLocation:
                // Saved locations are checked before the form fields, so an empty list always
                // gives the "not available" toast, whatever has been filled in.
                if (savedLocationsList != null && savedLocationsList.size() > 0) {
                    if (EditTextEmptyChecker.isEmpty(etTypeWork)) {
                        HFAUtils.showToast(this, "Please " + etTypeWork.getHint());
                    } else if (EditTextEmptyChecker.isEmpty(etTypeOfConstruction)) {
                        HFAUtils.showToast(this, "Please " + etTypeOfConstruction.getHint());
                    } else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction)) {
                        HFAUtils.showToast(this, "Please " + etSizeOfConstruction.getHint());
                    } else {
                        showDialogWithList(10);
                    }
                } else {
                    HFAUtils.showToast(activity, "Sand Delivery Locations Not Available");
                }
                break;
            case R.id.etDeliveryVehicleType:
                // Vehicle types depend on the chosen stockyard, so the stockyard must be set
                // before the load list is offered.
                if (EditTextEmptyChecker.isEmpty(etStockyard)) {
                    HFAUtils.showToast(this, "Please " + etStockyard.getHint());
                } else if (quantitiesLoadList != null && quantitiesLoadList.size() > 0) {
                    showDialogWithList(12);
                } else {
                    HFAUtils.showToast(this, "Sand Quantities Not Available");
                }

                break;


            case R.id.etReqSandQuantity:
                // Computed before the stockyard check. An empty quantity gives 0 and an
                // unparseable one gives -1, so both fail the 4.5 test below and show the "less
                // than 4.5(MT)" toast rather than the list.
                double aDouble = parseQuantity(avialableQuantity);
                if (EditTextEmptyChecker.isEmpty(etStockyard)) {
                    HFAUtils.showToast(activity, "Please " + etStockyard.getHint());
                } else if (aDouble < 4.5) {
                    HFAUtils.showToast(activity, "Available Quantities is less than 4.5(MT)");
                } else if (quantitiesList != null && quantitiesList.size() > 0) {
                    showDialogWithList(3);
                } else {
                    HFAUtils.showToast(activity, "Required Quantities not available");
                }
                break;
            case R.id.etSizeOfConstruction:
                if (sizeOfConstructions == null || sizeOfConstructions.size() <= 0) {
                    HFAUtils.showToast(activity, "Sizes of construction not available");
                } else if (EditTextEmptyChecker.isEmpty(etTypeWork)) {
                    HFAUtils.showToast(this, "Please " + etTypeWork.getHint());
                } else if (EditTextEmptyChecker.isEmpty(etTypeOfConstruction)) {
                    HFAUtils.showToast(this, "Please " + etTypeOfConstruction.getHint());
                } else {
                    showDialogWithList(2);
                }

                break;
            case R.id.etStockYadrDistrict:
                if (stockyardDistrictsList == null || stockyardDistrictsList.size() <= 0) {
                    HFAUtils.showToast(activity, "Stockyard Districts not available");
                } else if (EditTextEmptyChecker.isEmpty(etTypeWork)) {
                    HFAUtils.showToast(this, "Please " + etTypeWork.getHint());
                } else if (EditTextEmptyChecker.isEmpty(etTypeOfConstruction)) {
                    HFAUtils.showToast(this, "Please " + etTypeOfConstruction.getHint());
                } else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction)) {
                    HFAUtils.showToast(this, "Please " + etSizeOfConstruction.getHint());
                } else {
                    showDialogWithList(4);
                }
                break;
            case R.id.etStockyard:
                if (stockyardsList != null && stockyardsList.size() > 0) {
                    if (EditTextEmptyChecker.isEmpty(etTypeWork)) {
                        HFAUtils.showToast(this, "Please " + etTypeWork.getHint());
                    } else if (EditTextEmptyChecker.isEmpty(etTypeOfConstruction)) {
                        HFAUtils.showToast(this, "Please " + etTypeOfConstruction.getHint());
                    } else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction)) {
                        HFAUtils.showToast(this, "Please " + etSizeOfConstruction.getHint());
                    } else if (EditTextEmptyChecker.isEmpty(etStockYadrDistrict)) {
                        HFAUtils.showToast(this, "Please " + etStockYadrDistrict.getHint());
                    } else {
                        showDialogWithList(5);
                    }
                } else {
                    HFAUtils.showToast(this, "Stockyards Not Available");
                }
                break;
            case R.id.etTypeOfConstruction:
                if (typeOfConstructions == null || typeOfConstructions.size() <= 0) {
                    HFAUtils.showToast(activity, "Type of Constructions not available");
                } else if (EditTextEmptyChecker.isEmpty(etTypeWork)) {
                    HFAUtils.showToast(this, "Please " + etTypeWork.getHint());
                } else {
                    showDialogWithList(1);
                }
                break;


            case R.id.etTypeWork:
                if (typeOfWorks == null || typeOfWorks.size() <= 0) {
                    HFAUtils.showToast(activity, "Type of works not available");
                } else {
                    showDialogWithList(0);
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
        String uuid = "";
        // From Android 10 the device id is no longer readable, so the ANDROID_ID is used instead
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            uuid = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {


            // Below Android 10 without READ_PHONE_STATE, the empty string is returned.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                uuid = telephonyManager.getDeviceId();
            }

        }

        return uuid;

    }


    /**
     * Returns 0 for null or empty input and -1 when the text is not a number, so callers can tell
     * "nothing available" from "bad value" only by sign.
     */
    public double parseQuantity(String aQty) {
        double parsedNumber = 0;
        try {
            if (aQty == null || aQty.length() <= 0) {
                parsedNumber = 0;
            } else {
                parsedNumber = Double.parseDouble(aQty);
            }
        } catch (Exception e) {
            parsedNumber = -1;
        }
        return parsedNumber;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled. getDeviceLocation runs once for every granted
        // permission, so it can run more than once for a single request.
        if (requestCode == 123) {
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is granted.");
                        getDeviceLocation();
                    } else {
                        Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is denied.");
                    }
                }
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }



}
