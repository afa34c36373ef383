package com.ap.sand.activities.general;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.ap.sand.activities.bulk.AdapterItemLogger;
import com.ap.sand.adapters.DistrictsAdapter;
import com.ap.sand.adapters.MandalsAdapter;
import com.ap.sand.adapters.SandDeliveryLocationAdapter;
import com.ap.sand.adapters.VillagesAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.StockyardLatLongsRequest;
import com.ap.sand.models.requests.StockyardRequest;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.mandals.Mandalli;
import com.ap.sand.models.responses.preference_hours.Price;
import com.ap.sand.models.responses.samplequantity.SandQuantityli;
import com.ap.sand.models.responses.savedlocations.DatesStockyardsli;
import com.ap.sand.models.responses.stockyards.TblStockyardMasterPriceli;
import com.ap.sand.models.responses.villages.Panchyatli;
import com.ap.sand.models.responses.work.Masterli;
import com.ap.sand.models.responses.work.Quantity;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * This activity builds a door delivery order by chaining dependent list pickers: district, rural
 * or urban, mandal and village for delivery, then stockyard district, stockyard and the delivery
 * options. Each choice resets or reloads what depends on it.
 */
public class GcDoorDeliveryOrder_Old extends AppCompatActivity {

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

    @BindView(R.id.cbDeclaration)
    public CheckBox cbDeclaration;

    @BindView(R.id.etStockYadrDistrict)
    public EditText etStockYadrDistrict;

    @BindView(R.id.etStockyard)
    public EditText etStockyard;

    @BindView(R.id.layoutStockDetails)
    public LinearLayout layoutStockDetails;

    public GcDoorDeliveryOrder_Old activity;

    private ListView lv_data;
    private String time;
    @BindView(R.id.llDoorDeliveryDetails)
    public LinearLayout llDoorDeliveryDetails;
    private List<Masterli> typeOfWorks = new ArrayList<>();
    private List<com.ap.sand.models.responses.construction.Masterli> typeOfConstructions = new ArrayList<>();
    private List<com.ap.sand.models.responses.sqfts.Masterli> sizeOfConstructions = new ArrayList<>();
    private List<Price> preferenceHoursList = new ArrayList<>();
    private List<SandQuantityli> quantitiesList = new ArrayList<>();
    private List<Masterlist> stockyardDistrictsList = new ArrayList<>();

    /**
     * Each selection keeps its display name and its code side by side. The names fill the text
     * fields and the codes go into the requests.
     */
    private String selectedStockyardDistrictName = "", selectedStockyardDistrictCode = "";
    private List<TblStockyardMasterPriceli> stockyardsList = new ArrayList<>();
    private String selectedStockyardName = "";
    private String selectedStockyardId = "";
    private List<Mandalli> mandalsList = new ArrayList<>();
    private List<Panchyatli> villagesList = new ArrayList<>();
    private String selectedDistrictName = "", selectedDistrictCode = "";
    private String selectedROrU = "";
    private String ruralorUrban = "";
    private String selectedMandalName = "";
    private String selectedMandalCode = "";
    private String selectedVillageName = "";
    private String selectedVillageCode = "";
    public String selectedTime = "";
    public String drivingDistance = "";
    public LatLng currentLatLng;
    public String stockyardId = "";
    public Dialog dialog;
    public String latitudeText;
    public String district;
    public String imei = "";
    private List<DatesStockyardsli> savedLocationsList = new ArrayList<>();
    private List<com.ap.sand.models.responses.stockyard_latlongs.TblStockyardMasterPriceli> newStockyardsList = new ArrayList<>();

    private Integer timeInMSeconds;
    private List<Quantity> quantitiesLoadList;

    private void readPhoneStatePermission() {
        // The IMEI branch runs whenever at least one of the three permissions is already granted.
        // The request is made only when none of them is granted, so a partly granted state never
        // asks again.
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The result arrives with request code 101, so any permission result handler must
            // check for that same code.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    101);
        } else {
            imei = getIMEI(activity);
            Preferences.getIns().setIMEI(imei);
            Log.d("IMEI_NUMBER", imei);
        }
    }

    private void onStockyardDistrictSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or beyond the adapter's count are ignored, so a stale click cannot read
        // past the list.
        if (parent == lv_data && position < parent.getCount()) {
            Masterlist item = (Masterlist) AdapterItemLogger.getItemAndLog(position, "Selected_Position", parent, position);
            selectedStockyardDistrictName = capitalize(item.getDistrictName());
            selectedStockyardDistrictCode = item.getDistrictCode();
            etStockYadrDistrict.setText(selectedStockyardDistrictName);
            // Picking a new stockyard district invalidates the chosen stockyard and everything
            // derived from it. Those fields are cleared and hidden until a new stockyard is
            // chosen.
            etStockyard.setText("");


            etDeliveryVehicleType.setText("");
            etDeliveryVehicleType.setText("");
            tvDeliveryHours.setText("");
            tvDrivingDistance.setText("");
            tvDeliveryTime.setText("");
            tvSandPrice.setText("");
            tvTransportCost.setText("");

            llDoorDeliveryDetails.setVisibility(View.GONE);
            // The net payment shows "00.00" rather than blank while nothing is priced.
            tvNetPayment.setText("00.00");
            cbDeclaration.setVisibility(View.GONE);

            layoutStockDetails.setVisibility(View.GONE);


            StockyardRequest stockyardRequest = new StockyardRequest();
            stockyardRequest.setFTYPE("3");
            stockyardRequest.setFDISTRICT(selectedStockyardDistrictCode);
            // The request carries both the stockyard district and the delivery district, so the
            // delivery district should be chosen before this point.
            stockyardRequest.setRDISTRICT(selectedDistrictCode);
            stockyardRequest.setUsername(Preferences.getIns().getUserID());

           getStockyards(stockyardRequest);

            // The district name and code are logged after the stockyard request has been started.
            Log.e("Selected", "District Name & District Code......." + selectedStockyardDistrictName + " " + selectedStockyardDistrictCode);

            // The dialog is closed only after the selection has been stored and the next request
            // started.
            dialog.cancel();
        }
    }

    private void onStockyardSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Log.d("Selected_Position", String.valueOf(position));

            // This reads stockyardsList by position, so it relies on dialog type 5 listing names
            // in the same order as stockyardsList.
            selectedStockyardName = stockyardsList.get(position).getEStockyardName();
            selectedStockyardId = stockyardsList.get(position).getESTOCKYARDID();
            etStockyard.setText(selectedStockyardName);
            // The same stockyard id is kept in both selectedStockyardId and stockyardId.
            stockyardId = stockyardsList.get(position).getESTOCKYARDID();

            // Choosing another stockyard clears the delivery and cost fields, as a district change
            // does. The stockyard details layout is left visible.
            etDeliveryVehicleType.setText("");
            tvDeliveryHours.setText("");
            tvDrivingDistance.setText("");
            tvDeliveryTime.setText("");
            tvSandPrice.setText("");
            tvTransportCost.setText("");
            llDoorDeliveryDetails.setVisibility(View.GONE);
            tvNetPayment.setText("00.00");

            StockyardLatLongsRequest stockyardRequest = new StockyardLatLongsRequest();
            stockyardRequest.setFTYPE("4");
            stockyardRequest.setRDISTRICT(selectedStockyardId);

            stockyardRequest.setUsername(Preferences.getIns().getUserID());


            getNewStockyards(stockyardRequest);

            // The stockyard name and id are logged after the location request has been started.
            Log.e("Selected", "selectedStockyardName & selectedStockyardId......." + selectedStockyardName + " " + selectedStockyardId);

            dialog.cancel();
        }
    }

    private void onDistrictSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Masterlist item = (Masterlist) AdapterItemLogger.getItemAndLog(position, "Selected_Position", parent, position);

            selectedDistrictName = capitalize(item.getDistrictName());
            selectedDistrictCode = item.getDistrictCode();
            // The districts are reloaded with an empty input after the delivery district changes.
            getDistricts(new CommonDropDownInput());

            Log.e("Selected", "District Name & District Code......." + selectedDistrictName + " " + selectedStockyardDistrictCode);

            dialog.cancel();
        }
    }

    private void onRuralUrbanSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            // No count guard is needed here because dialog type 7 only ever lists the two fixed
            // entries "Rural" and "Urban".
            ruralorUrban = parent.getItemAtPosition(position).toString();
            Log.d("Selected_Position", String.valueOf(position));

            // Each label maps to a one-letter code, for example "urban" becomes "U". Any other
            // text clears both codes to the empty string.
            if (ruralorUrban.equalsIgnoreCase("Rural")) {
                selectedROrU = "R";
                drivingDistance = "R";
            } else if (ruralorUrban.equalsIgnoreCase("Urban")) {
                selectedROrU = "U";
                drivingDistance = "U";
            } else {
                selectedROrU = "";
                drivingDistance = "";
            }

            MastersRequest mastersRequest = new MastersRequest();
            mastersRequest.setFTYPE("3");
            mastersRequest.setFDISTRICT(selectedDistrictCode);
            mastersRequest.setFRURALURBAN(selectedROrU);
            // The mandal filter is sent empty because this request loads the mandals for the
            // district and the rural/urban choice.
            mastersRequest.setFMANDAL("");

            getMandals(mastersRequest);

            Log.e("Selected", "Rural or Urban ......." + ruralorUrban);

            dialog.cancel();
        }
    }

    private void onMandalSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Mandalli item = (Mandalli) AdapterItemLogger.getItemAndLog(position, "Selected_Position", parent, position);
            selectedMandalName = item.getMANDALNAME();
            selectedMandalCode = item.getMANDALCODE();

            MastersRequest mastersRequest = new MastersRequest();
            // This request carries the mandal code, unlike the mandal request, which leaves it
            // empty.
            mastersRequest.setFTYPE("5");
            mastersRequest.setFDISTRICT(selectedDistrictCode);
            mastersRequest.setFRURALURBAN(selectedROrU);
            mastersRequest.setFMANDAL(selectedMandalCode);

            getVillages(mastersRequest);
            Log.e("Selected", "Mandal Name & Mandal Code......." + selectedMandalName + " " + selectedMandalCode);

            dialog.cancel();
        }
    }

    private void onVillageSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Panchyatli item = (Panchyatli) AdapterItemLogger.getItemAndLog(position, "Selected_Position", parent, position);
            // Selecting a village only stores its name and code. No further request follows.
            selectedVillageName = capitalize(item.getPANCHAYATHNAME());
            selectedVillageCode = item.getPANCHAYATHCODE();
            Log.e("Selected", "Village Name & Village Code......." + selectedVillageName + " " + selectedVillageName);

            dialog.cancel();
        }
    }

    /**
     * Each dialog type attaches a listener whose code differs from the dialog type. For example,
     * type 1 uses code 5 and type 10 uses code 1, so look up the pairing here before changing a
     * dialog type or a listener code.
     */
    private void showDialogWithList(final int dialogType) {
        try {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_with_list);
            TextView tv_search_header = dialog.findViewById(R.id.tv_selecion_header);

            // Objects.requireNonNull throws if the dialog has no window yet. That is caught below,
            // and then no dialog is shown.
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            // The keyboard is kept hidden on the activity window while a list is open.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            EditText et_search = dialog.findViewById(R.id.et_search);
            // The search box is hidden by default and is shown again only for the mandal and
            // village lists, types 8 and 9.
            et_search.setVisibility(View.GONE);

            // lv_data is replaced every time a dialog opens. The selection handlers compare parent
            // with it, so a click from an older dialog's list is ignored.
            lv_data = dialog.findViewById(R.id.list_selection);

            List<String> WorkingProjectList = new ArrayList<>();

            if (dialogType == 0) {
                tv_search_header.setText("Select Type Of Work *");

                WorkingProjectList = new ArrayList<>();

                // Type 0 tolerates a null typeOfWorks and shows an empty list. The other list
                // types iterate their lists directly.
                if (typeOfWorks != null && typeOfWorks.size() > 0) {
                    for (int i = 0; i < typeOfWorks.size(); i++) {
                        WorkingProjectList.add(capitalize(typeOfWorks.get(i).getNAME()));
                    }
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, WorkingProjectList);
                lv_data.setAdapter(adapter);

                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 0));

            } else if (dialogType == 1) {
                tv_search_header.setText("Select Type Of Construction*");

                WorkingProjectList = new ArrayList<>();

                for (int i = 0; i < typeOfConstructions.size(); i++) {
                    WorkingProjectList.add(capitalize(typeOfConstructions.get(i).getNAME()));
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, WorkingProjectList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 5));
            } else if (dialogType == 2) {
                tv_search_header.setText("Select Size Of Construction(sft)*");

                WorkingProjectList = new ArrayList<>();

                for (int i = 0; i < sizeOfConstructions.size(); i++) {
                    WorkingProjectList.add(capitalize(sizeOfConstructions.get(i).getNAME()));
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, WorkingProjectList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 6));
            } else if (dialogType == 3) {
                tv_search_header.setText("Select Required Sand Quantity(Tons)*");

                WorkingProjectList = new ArrayList<>();

                for (int i = 0; i < quantitiesList.size(); i++) {
                    WorkingProjectList.add(capitalize(quantitiesList.get(i).getSandQuantityNAME()));
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, WorkingProjectList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 7));
            } else if (dialogType == 4) {
                tv_search_header.setText("Select District *");

                // Types 4 and 6 both list stockyardDistrictsList, but they attach different
                // listener codes, 8 and 10.
                DistrictsAdapter adapter = new DistrictsAdapter(this);
                adapter.addAll(stockyardDistrictsList);

                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 8));
            } else if (dialogType == 5) {
                tv_search_header.setText("Select Stockyard*");

                WorkingProjectList = new ArrayList<>();

                for (int i = 0; i < stockyardsList.size(); i++) {
                    WorkingProjectList.add(stockyardsList.get(i).getEStockyardName());
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, WorkingProjectList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 9));
            } else if (dialogType == 6) {
                tv_search_header.setText("Select District *");

                DistrictsAdapter adapter = new DistrictsAdapter(this);
                adapter.addAll(stockyardDistrictsList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 10));
            } else if (dialogType == 7) {
                tv_search_header.setText("Select Rural / Urban");

                WorkingProjectList = new ArrayList<>();

                WorkingProjectList.add("Rural");
                WorkingProjectList.add("Urban");

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, WorkingProjectList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 11));

            } else if (dialogType == 8) {
                tv_search_header.setText("Select Mandal *");

                MandalsAdapter adapter = new MandalsAdapter(this);
                adapter.addAll(mandalsList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 12));

                et_search.setVisibility(View.VISIBLE);
                et_search.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {

                    }

                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {

                    }

                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        // Each keystroke filters the mandal adapter by the full current search
                        // text.
                        adapter.filter(s.toString());
                    }
                });
            } else if (dialogType == 9) {
                tv_search_header.setText("Select Village *");

                VillagesAdapter villagesAdapter = new VillagesAdapter(this);
                villagesAdapter.addAll(villagesList);

                lv_data.setAdapter(villagesAdapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 13));

                et_search.setVisibility(View.VISIBLE);
                et_search.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {

                    }

                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {

                    }

                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        // Each keystroke filters the village adapter by the full current search
                        // text.
                        villagesAdapter.filter(s.toString());
                    }
                });
            } else if (dialogType == 10) {
                tv_search_header.setText("Select Delivery Location*");

                SandDeliveryLocationAdapter adapter = new SandDeliveryLocationAdapter(this);
                adapter.addAll(savedLocationsList);

                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 1));
            } else if (dialogType == 11) {
                tv_search_header.setText("Select Stockyard*");

                WorkingProjectList = new ArrayList<>();

                // Type 11 lists newStockyardsList, which is separate from the stockyardsList used
                // by type 5.
                for (int i = 0; i < newStockyardsList.size(); i++) {
                    WorkingProjectList.add(newStockyardsList.get(i).getEStockyardName());
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, WorkingProjectList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 2));
            } else if (dialogType == 12) {
                tv_search_header.setText("Select Delivery Vehicle*");


                WorkingProjectList = new ArrayList<>();

                for (int i = 0; i < quantitiesLoadList.size(); i++) {
                    WorkingProjectList.add(capitalize(quantitiesLoadList.get(i).getDESCRIPTION()));
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, WorkingProjectList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 3));
            } else if (dialogType == 13) {
                tv_search_header.setText("Select Delivery Hours Preference *");

                WorkingProjectList = new ArrayList<>();

                if (preferenceHoursList != null && preferenceHoursList.size() > 0) {
                    for (int i = 0; i < preferenceHoursList.size(); i++) {
                        // The hours are shown with a suffix, for example 4 becomes "4hrs". The
                        // listener must therefore work from the position, not the displayed text.
                        WorkingProjectList.add(preferenceHoursList.get(i).getHOURS() + "hrs");
                    }
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, WorkingProjectList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryOrderOldItemClickListener(this, 4));
            }

            // The keyboard is hidden for every known list except Rural / Urban
            if (dialogType >= 0 && dialogType <= 13 && dialogType != 7) {
                HFAUtils.hideKeyboard(activity);
            }

            // The dialog can be dismissed by back or by an outside touch without a selection, and
            // the earlier selection then stays as it was.
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception ex) {
            // Any failure while building the dialog is printed and swallowed, so the user sees no
            // dialog and no error.
            System.out.println("Exception.........." + ex);
        }
    }

}
