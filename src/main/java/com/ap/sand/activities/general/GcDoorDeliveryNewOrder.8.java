package com.ap.sand.activities.general;
import android.app.Dialog;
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

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.AdapterItemLogger;
import com.ap.sand.activities.bulk.EditTextSetAndAppend;
import com.ap.sand.adapters.GCStockyardsAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.EstimatedCostRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.QuantityDeliveryRequest;
import com.ap.sand.models.requests.StockyardDetailsRequest;
import com.ap.sand.models.requests.StockyardLatLongsRequest;
import com.ap.sand.models.requests.WorkRequest;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.mandals.Mandalli;
import com.ap.sand.models.responses.preference_hours.Price;
import com.ap.sand.models.responses.samplequantity.SandQuantityli;
import com.ap.sand.models.responses.savedlocations.DatesStockyardsli;
import com.ap.sand.models.responses.villages.Panchyatli;
import com.ap.sand.models.responses.work.Masterli;
import com.ap.sand.models.responses.work.Quantity;
import com.ap.sand.utils.Preferences;
import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity for placing a door-delivery sand order. Each onDialogItemNClick handler serves one
 * picker shown in bookingDialog. It stores the choice, clears the fields that depend on it, and
 * usually requests the data for the next step.
 */
public class GcDoorDeliveryNewOrder extends AppCompatActivity implements GCStockyardsAdapter.CallbackInterface {

    /**
     * All pickers share this one dialog and its list, lv_data. Every handler cancels the dialog
     * once a valid row is chosen.
     */
    public Dialog bookingDialog;
    private ListView lv_data;
    @BindView(R.id.etDeliveryLocation)
    public EditText etDeliveryLocation;

    @BindView(R.id.etDeliveryDistrict)
    public EditText etDeliveryDistrict;
    @BindView(R.id.etTypeWork)
    public EditText etTypeWork;
    @BindView(R.id.etDeliveryGeoAddress)
    public EditText etDeliveryGeoAddress;

    @BindView(R.id.etDeliveryLandMark)
    public EditText etDeliveryLandMark;
    @BindView(R.id.etTypeOfConstruction)
    public EditText etTypeOfConstruction;
    @BindView(R.id.etSizeOfConstruction)
    public EditText etSizeOfConstruction;
    @BindView(R.id.etReqSandQuantity)
    public EditText etReqSandQuantity;
    @BindView(R.id.etStockyard)
    public EditText etStockyard;
    @BindView(R.id.etStockYadrDistrict)
    public EditText etStockYadrDistrict;
    @BindView(R.id.etDeliveryVehicleType)
    public EditText etDeliveryVehicleType;
    @BindView(R.id.etDeliveryHours)
    public EditText tvDeliveryHours;
    @BindView(R.id.tvSandPrice)
    public TextView tvSandPrice;
    @BindView(R.id.tvDeliveryCharges)
    public TextView tvTransportCost;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    @BindView(R.id.tvMaxPermitedQuantity)
    public TextView tvMaxPermitedQuantity;

    @BindView(R.id.layoutStockDetails)
    public LinearLayout layoutStockDetails;
    @BindView(R.id.llDoorDeliveryDetails)
    public LinearLayout llDoorDeliveryDetails;
    @BindView(R.id.tvDrivingDistance)
    public TextView tvDrivingDistance;
    @BindView(R.id.tvDeliveryTime)
    public TextView tvDeliveryTime;
    @BindView(R.id.tvNetPayment)
    public TextView tvNetPayment;

    @BindView(R.id.cbDeclaration)
    public CheckBox cbDeclaration;

    private String time;
    private String selectedHours = "", selectedHoursSNo = "";

    private List<Masterli> typeOfWorks = new ArrayList<>();
    private List<com.ap.sand.models.responses.construction.Masterli> typeOfConstructions = new ArrayList<>();
    private List<com.ap.sand.models.responses.sqfts.Masterli> sizeOfConstructions = new ArrayList<>();
    private List<Price> preferenceHoursList = new ArrayList<>();
    private List<SandQuantityli> quantitiesList = new ArrayList<>();

    private String selectedTypeOfWork = "", selectedTypeOfWorkCode = "";
    private String selectedTypeOfConstructionName = "", selectedTypeOfConstructionCode = "";
    private String selectedSizeOfConstructionName = "", selectedSizeOfConstructionCode = "";
    private String selectedQuantityName = "", selectedQuantityCode = "";

    private String selectedStockyardDistrictName = "", selectedStockyardDistrictCode = "";

    private List<com.ap.sand.models.responses.stockyards.TblStockyardMasterPriceli> stockyardsList = new ArrayList<>();

    private String selectedStockyardName = "", selectedStockyardId = "";

    private String selectedDistrictName = "", selectedDistrictCode = "", selectedROrU = "", ruralorUrban = "";
    private String selectedMandalName = "", selectedMandalCode = "", selectedVillageName = "", selectedVillageCode = "";

    public LatLng sourceLatLng;
    public LatLng destinationLatLng;

    /**
     * These public strings copy selections under other names: district holds the type-of-work
     * code, constructionType the construction code, selectedVillageFilter the size ID, and mandal
     * the maximum permitted quantity.
     */
    public String district = "", constructionType = "", selectedVillageFilter = "", mandal = "", districtCodeText = "";
    public String ruralUrban = "", lastStockyardId = "", quantityCodeText = "";

    public String deliveryCharge = "";

    private static final String TAG;
    private String stocyardPrice = "";

    private String selectedDeliveryLatitude = "", selectedDeliveryLongitude = "", selectedQuantity, selectedVehicle, selectedLocation;

    /**
     * Both are boxed and stay null until assigned. String concatenation then yields the text
     * "null".
     */
    private Integer distInMeters;
    private Integer timeInMSeconds;
    /**
     * Recomputed on every quantity pick, as the quantity times stocyardPrice.
     */
    private double sandPrice;
    private List<Quantity> quantitiesLoadList;

    private void onDialogItem0Click(AdapterView parent, View view, int position, long id) {
        // Clicks from any list other than lv_data are ignored. The position is used to index
        // typeOfWorks, so the adapter on lv_data must list those items in the same order.
        if (parent == lv_data && position < parent.getCount()) {
            Log.d("Selected_Position", String.valueOf(position));


            selectedTypeOfWork = capitalize(typeOfWorks.get(position).getNAME());
            selectedTypeOfWorkCode = typeOfWorks.get(position).getCODE();
            // district carries the type-of-work code here, not a district.
            district = selectedTypeOfWorkCode;
            etTypeWork.setText(selectedTypeOfWork);

            // A new work type invalidates every later choice, so those fields are emptied and the
            // net payment returns to "00.00" until it is recalculated.
            etTypeOfConstruction.setText("");
            etSizeOfConstruction.setText("");
            etDeliveryLocation.setText("");
            etDeliveryLandMark.setText("");
            etDeliveryDistrict.setText("");
            etStockYadrDistrict.setText("");
            etStockyard.setText("");
            etDeliveryVehicleType.setText("");
            tvNetPayment.setText("00.00");

            // This code pair goes with getTypeOfConstructions. The construction step sends FCODE
            // "102" for sizes instead.
            WorkRequest workRequest = new WorkRequest();
            workRequest.setFTYPE("1");
            workRequest.setFCODE("101");
            workRequest.setUsername(Preferences.getIns().getUserID());
            getTypeOfConstructions(workRequest);

            androidx.media.a_2.a(android.support.v4.media.e_2.a("selectedTypeOfWork Name & selectedTypeOfWork Code.......").append(selectedTypeOfWork).append(" "), selectedTypeOfWorkCode, "Selected");
            bookingDialog.cancel();

        }
    }

    private void onDialogItem1Click(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Log.d("Selected_Position", String.valueOf(position));


            // A new construction type keeps the work type but clears everything after it.
            selectedTypeOfConstructionName = capitalize(typeOfConstructions.get(position).getNAME());
            selectedTypeOfConstructionCode = typeOfConstructions.get(position).getCODE();
            constructionType = selectedTypeOfConstructionCode;
            etTypeOfConstruction.setText(selectedTypeOfConstructionName);

            etSizeOfConstruction.setText("");
            etDeliveryLocation.setText("");
            etDeliveryLandMark.setText("");
            etDeliveryDistrict.setText("");
            etStockYadrDistrict.setText("");
            etStockyard.setText("");
            etDeliveryVehicleType.setText("");
            tvNetPayment.setText("00.00");

            WorkRequest workRequest = new WorkRequest();
            workRequest.setFTYPE("1");
            workRequest.setFCODE("102");
            workRequest.setUsername(Preferences.getIns().getUserID());
            getSizeOfConstructions(workRequest);

            androidx.media.a_2.a(android.support.v4.media.e_2.a("selectedTypeOfConstructionName & selectedTypeOfConstruction Code.......").append(selectedTypeOfConstructionName).append(" "), selectedTypeOfConstructionCode, "Selected");
            bookingDialog.cancel();

        }
    }

    private void onDialogItem2Click(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Log.d("Selected_Position", String.valueOf(position));


            selectedSizeOfConstructionName = capitalize(sizeOfConstructions.get(position).getNAME());
            selectedSizeOfConstructionCode = sizeOfConstructions.get(position).getID();
            selectedVillageFilter = selectedSizeOfConstructionCode;
            etSizeOfConstruction.setText(selectedSizeOfConstructionName);

            // The size ID must be an integer string; Integer.parseInt throws NumberFormatException
            // otherwise. For an ID of "3", the maximum permitted quantity shown is 5 × 3 = 15.
            int sqftCount = Integer.parseInt(selectedSizeOfConstructionCode);
            tvMaxPermitedQuantity.setText(String.valueOf(5 * sqftCount));
            mandal = String.valueOf(5 * sqftCount);

            etDeliveryLocation.setText("");
            etDeliveryLandMark.setText("");
            etDeliveryDistrict.setText("");
            etStockYadrDistrict.setText("");
            etStockyard.setText("");
            etDeliveryVehicleType.setText("");
            tvNetPayment.setText("00.00");

            androidx.media.a_2.a(new StringBuilder().append("selectedSizeOfConstructionName & selectedSizeOfConstructionCode Code.......").append(selectedSizeOfConstructionName).append(" "), selectedSizeOfConstructionCode, "Selected");
            bookingDialog.cancel();

        }
    }

    private void onDialogItem3Click(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Log.d("Selected_Position", String.valueOf(position));


            selectedQuantityName = capitalize(quantitiesList.get(position).getSandQuantityNAME());
            // The price scales with the parsed quantity. For example, a quantity read as 4.5 and a
            // stockyard price read as 1200 give a sandPrice of 5400.
            double selectedQTY = parseQuantity(selectedQuantityName);
            sandPrice = selectedQTY *parseQuantity(stocyardPrice);
            selectedQuantityCode = quantitiesList.get(position).getSandQuantityCODE();

            // The comparison is an exact text match apart from case, so "4.5" does not match. The
            // button text changes only in this direction and is not reset here.
            if (selectedQuantityCode.equalsIgnoreCase("4.50")){
                btnSubmit.setText(getResources().getString(R.string.make_payment));
            }

            quantityCodeText = selectedQuantityCode;

            androidx.media.a_2.a(EditTextSetAndAppend.setTextAndStartMessage(etReqSandQuantity, selectedQuantityName, "selectedQuantityName & selectedQuantityCode .......").append(selectedQuantityName).append(" "), selectedQuantityCode, "Selected");
            bookingDialog.cancel();

        }
    }

    private void onDialogItem4Click(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            // The row comes from the adapter, not from a field list, so this picker's adapter must
            // hold Masterlist items or the cast fails.
            Masterlist stockyard = (Masterlist) AdapterItemLogger.logPositionAndGetItem(position, "Selected_Position", parent, position);

            selectedStockyardDistrictName = capitalize(stockyard.getDistrictName());
            selectedStockyardDistrictCode = stockyard.getDistrictCode();

            etStockYadrDistrict.setText(selectedStockyardDistrictName);

            // A new stockyard district clears the stockyard and everything priced from it. It also
            // hides the delivery details, the declaration and the stock details until they are
            // rebuilt.
            etStockyard.setText("");
            etDeliveryVehicleType.setText("");

            etDeliveryVehicleType.setText("");
            tvDeliveryHours.setText("");

            tvDrivingDistance.setText("");
            tvDeliveryTime.setText("");
            tvSandPrice.setText("");
            tvTransportCost.setText("");
            llDoorDeliveryDetails.setVisibility(View.GONE);
            tvNetPayment.setText("00.00");

            cbDeclaration.setVisibility(View.GONE);
            layoutStockDetails.setVisibility(View.GONE);

            androidx.media.a_2.a(new StringBuilder().append("District Name & District Code.......").append(selectedStockyardDistrictName).append(" "), selectedStockyardDistrictCode, "Selected");
            bookingDialog.cancel();

        }
    }

    private void onDialogItem5Click(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Log.d("Selected_Position", String.valueOf(position));


            // The position indexes stockyardsList, so it must hold the same rows, in the same
            // order, as the list on screen.
            selectedStockyardName = stockyardsList.get(position).getEStockyardName();
            selectedStockyardId = stockyardsList.get(position).getESTOCKYARDID();
            lastStockyardId = selectedStockyardId;

            etStockyard.setText(selectedStockyardName);
            etDeliveryVehicleType.setText("");

            tvDeliveryHours.setText("");
            tvDrivingDistance.setText("");
            tvDeliveryTime.setText("");
            tvSandPrice.setText("");
            tvTransportCost.setText("");
            llDoorDeliveryDetails.setVisibility(View.GONE);
            tvNetPayment.setText("00.00");

            StockyardLatLongsRequest stockyardLatLongsRequest = new StockyardLatLongsRequest();
            stockyardLatLongsRequest.setFTYPE("4");
            // The stockyard ID is sent in the RDISTRICT field of this request.
            stockyardLatLongsRequest.setRDISTRICT(selectedStockyardId);
            stockyardLatLongsRequest.setUsername(Preferences.getIns().getUserID());
            getNewStockyards(stockyardLatLongsRequest);

            androidx.media.a_2.a(android.support.v4.media.e_2.a("selectedStockyardName & selectedStockyardId.......").append(selectedStockyardName).append(" "), selectedStockyardId, "Selected");
            bookingDialog.cancel();

        }
    }

    private void onDialogItem6Click(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Masterlist districtItem = (Masterlist) AdapterItemLogger.logPositionAndGetItem(position, "Selected_Position", parent, position);

            selectedDistrictName = capitalize(districtItem.getDistrictName());
            selectedDistrictCode = districtItem.getDistrictCode();

            CommonDropDownInput commonDropDownInput = new CommonDropDownInput();
            // The chosen district is stored before getDistricts runs, so later requests use it.
            getDistricts(commonDropDownInput);

            androidx.media.a_2.a(android.support.v4.media.e_2.a("District Name & District Code.......").append(selectedDistrictName).append(" "), selectedStockyardDistrictCode, "Selected");
            bookingDialog.cancel();

        }
    }

    private void onDialogItem7Click(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data) {
            // The row's text decides the code: "Rural" sends R, "Urban" sends U, ignoring case,
            // and any other text sends an empty code.
            ruralorUrban = parent.getItemAtPosition(position).toString();
            Log.d("Selected_Position", String.valueOf(position));

            if (ruralorUrban.equalsIgnoreCase("Rural")) {
                selectedROrU = "R";
                ruralUrban = selectedROrU;
            } else if (ruralorUrban.equalsIgnoreCase("Urban")) {
                selectedROrU = "U";
                ruralUrban = selectedROrU;
            } else {
                selectedROrU = "";
                ruralUrban = selectedROrU;
            }

            MastersRequest mastersRequest = new MastersRequest();
            mastersRequest.setFTYPE("3");
            // Mandals are fetched with the district picked earlier. The order is district, then
            // rural/urban, then mandal.
            mastersRequest.setFDISTRICT(selectedDistrictCode);
            mastersRequest.setFRURALURBAN(selectedROrU);
            mastersRequest.setFMANDAL("");
            getMandals(mastersRequest);

            androidx.media.a_2.a(android.support.v4.media.e_2.a("Rural or Urban ......."), ruralorUrban, "Selected");
            bookingDialog.cancel();

        }
    }

    private void onDialogItem8Click(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Mandalli mandalli = (Mandalli) AdapterItemLogger.logPositionAndGetItem(position, "Selected_Position", parent, position);

            selectedMandalName = mandalli.getMANDALNAME();
            selectedMandalCode = mandalli.getMANDALCODE();

            MastersRequest mastersRequest = new MastersRequest();
            mastersRequest.setFTYPE("5");
            mastersRequest.setFDISTRICT(selectedDistrictCode);
            mastersRequest.setFRURALURBAN(selectedROrU);
            // Villages need all three earlier picks: district, rural/urban and mandal.
            mastersRequest.setFMANDAL(selectedMandalCode);
            getVillages(mastersRequest);

            androidx.media.a_2.a(android.support.v4.media.e_2.a("Mandal Name & Mandal Code.......").append(selectedMandalName).append(" "), selectedMandalCode, "Selected");
            bookingDialog.cancel();

        }
    }

    private void onDialogItem9Click(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Panchyatli panchyatli = (Panchyatli) AdapterItemLogger.logPositionAndGetItem(position, "Selected_Position", parent, position);

            selectedVillageName = capitalize(panchyatli.getPANCHAYATHNAME());
            selectedVillageCode = panchyatli.getPANCHAYATHCODE();

            androidx.media.a_2.a(android.support.v4.media.e_2.a("Village Name & Village Code.......").append(selectedVillageName).append(" "), selectedVillageName, "Selected");
            bookingDialog.cancel();

        }
    }

    private void onDialogItem10Click(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            DatesStockyardsli stockyards = (DatesStockyardsli) AdapterItemLogger.logPositionAndGetItem(position, "Selected_Position", parent, position);

            etDeliveryLocation.setText(capitalize(stockyards.getGEOADDRESS()));
            etDeliveryDistrict.setText(capitalize(stockyards.getDistrictName()));
            etDeliveryGeoAddress.setText(stockyards.getGEOADDRESS());
            etDeliveryLandMark.setText(stockyards.getLANDMARK());

            selectedLocation = stockyards.getADDRESSNAME();
            selectedDeliveryLatitude = stockyards.getCAPLAT();
            selectedDeliveryLongitude = stockyards.getCAPLONG();

            // The saved location's coordinates must be numeric strings. Double.valueOf throws
            // NumberFormatException on other text and NullPointerException on null.
            sourceLatLng = new LatLng(Double.valueOf(selectedDeliveryLatitude), Double.valueOf(selectedDeliveryLongitude));

            // A new delivery location clears the stockyard side and hides the stock details and
            // declaration, since they depend on the location.
            etStockYadrDistrict.setText("");
            etStockyard.setText("");
            layoutStockDetails.setVisibility(View.GONE);
            etDeliveryVehicleType.setText("");

            tvNetPayment.setText("00.00");
            cbDeclaration.setVisibility(View.GONE);

            // Both fields take the saved location's district. This replaces any district picked
            // earlier, and the later quantity-delivery check sends selectedDistrictCode.
            districtCodeText = stockyards.getDISTRICT();
            selectedDistrictCode = stockyards.getDISTRICT();
            getDoorDeliveryStatus(new CommonDropDownInput());

            bookingDialog.cancel();

        }
    }

    private void onDialogItem11Click(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Log.d("Selected_Position", String.valueOf(position));


            selectedStockyardName = stockyardsList.get(position).getEStockyardName();
            selectedStockyardId = stockyardsList.get(position).getESTOCKYARDID();
            lastStockyardId = selectedStockyardId;

            etStockyard.setText(selectedStockyardName);
            // A new stockyard clears the requested quantity, because vehicle loads and price
            // depend on the stockyard.
            etReqSandQuantity.setText("");

            etDeliveryVehicleType.setText("");
            tvNetPayment.setText("00.00");

            StockyardDetailsRequest stockyardDetailsRequest = new StockyardDetailsRequest();
            // The details request uses the stockyard district from the earlier district pick, so
            // that pick must come first.
            stockyardDetailsRequest.setFDISTRICT(selectedStockyardDistrictCode);
            stockyardDetailsRequest.setFTYPE("4");
            stockyardDetailsRequest.setFRURALURBAN("");
            stockyardDetailsRequest.setFSTOCKYARDID(selectedStockyardId);
            stockyardDetailsRequest.setUsername(Preferences.getIns().getUserID());
            stockyardDetailsRequest.setFMANDAL("");
            getStockyardDetails(stockyardDetailsRequest);

            androidx.media.a_2.a(android.support.v4.media.e_2.a("selectedStockyardName & selectedStockyardId.......").append(selectedStockyardName).append(" "), selectedStockyardId, "Selected");
            bookingDialog.cancel();

        }
    }

    private void onDialogItem12Click(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Log.d("Selected_Position", String.valueOf(position));

            // The quantity is turned into text by concatenation. The same text is shown, priced
            // and later sent as the quantity.
            selectedQuantity = quantitiesLoadList.get(position).getQUANTITY()+ "";
            selectedVehicle = capitalize(quantitiesLoadList.get(position).getDESCRIPTION());
            double selectedQTY = parseQuantity(selectedQuantity);
            sandPrice = selectedQTY *parseQuantity(stocyardPrice);
            etReqSandQuantity.setText(selectedQuantity);
            // quantityCodeText becomes PQUANTITY in the estimated-cost request made when hours are
            // chosen, so a vehicle must be picked before the hours.
            quantityCodeText = selectedQuantity;
            etDeliveryVehicleType.setText(selectedVehicle);
            // A new vehicle load clears the hours, distance, time and cost figures, since those
            // come from the estimate request that follows.
            tvDeliveryHours.setText("");
            tvDrivingDistance.setText("");
            tvDeliveryTime.setText("");
            tvSandPrice.setText("");
            tvTransportCost.setText("");
            tvNetPayment.setText("0.0");

            androidx.media.a_2.a(new StringBuilder().append("selectedQuantityName & selectedQuantityCode .......").append(selectedQuantityName).append(" "), selectedQuantityCode, "Selected");
            bookingDialog.cancel();
            QuantityDeliveryRequest quantityDeliveryRequest = new QuantityDeliveryRequest();
            // The district here comes from the delivery location pick, because that handler
            // overwrites selectedDistrictCode.
            quantityDeliveryRequest.setFDISTRICT(selectedDistrictCode);
            quantityDeliveryRequest.setQUANTY(selectedQuantity);
            getQuantityDeliveryStatus(quantityDeliveryRequest);

        }
    }

    private void onDialogItem13Click(AdapterView parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Log.d("Selected_Position", String.valueOf(position));


            selectedHours = preferenceHoursList.get(position).getHOURS();
            selectedHoursSNo = preferenceHoursList.get(position).getSNO();

            // "hrs" is appended with no space, so "4" is shown as "4hrs".
            tvDeliveryHours.setText(selectedHours + "hrs");

            // Scroll the submit button into view
            View btnSubmitView = findViewById(R.id.btnSubmit);
            btnSubmitView.getParent().requestChildFocus(btnSubmitView, btnSubmitView);

            EstimatedCostRequest estimatedCostRequest = new EstimatedCostRequest();
            estimatedCostRequest.setPCONSUMERMOBILE(Preferences.getIns().getUserID());
            // The distance is sent as text. If distInMeters has not been set, the text "null" is
            // sent.
            estimatedCostRequest.setPDISTANCE(distInMeters + "");
            estimatedCostRequest.setPQUANTITY(quantityCodeText);
            estimatedCostRequest.setPTYPE("2");
            getEstimatedDistance(estimatedCostRequest);

            bookingDialog.cancel();

        }
    }
}
