package com.ap.sand.activities.bulk.private_orders;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.AdapterItemLogger;
import com.ap.sand.activities.bulk.MastersRequestFactory;
import com.ap.sand.activities.bulk.CommonDropDownInputGeoSetter;
import com.ap.sand.activities.bulk.MastersRequestGeoSetter;
import com.ap.sand.adapters.NearByAdapterBulk;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.ConstituencyRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.mandals.Mandalli;
import com.ap.sand.models.responses.nooftrips.TripsList;
import com.ap.sand.models.responses.sandquantity.Detail;
import com.ap.sand.models.responses.villages.Panchyatli;
import com.ap.sand.models.responses.work.Quantity;
import com.ap.sand.utils.Preferences;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

/**
 * This is the screen for placing a private-project sand order. A single picker dialog (dg) and its
 * list (lv_data) are reused for every drop-down. Each on...Selected handler fills the matching
 * field, resets the fields that depend on it, and closes the dialog.
 */
public class PrivateProjectsSandOrderActvity extends AppCompatActivity implements OnMapReadyCallback,
        NearByAdapterBulk.CallbackInterface {

    public TextView tvGpOrWard,tvMandal,tvDistrict;

    private Dialog dg;

    public String latitude = "", longitude = "", requestip = "",deviceId = "";

    private ListView lv_data;

    /**
     * These are the nearby stock yards whose ids are joined into input05 when a nearby district is
     * chosen.
     */
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByList = new ArrayList<>();

    /**
     * These start as "" rather than null, so string use is safe before any selection.
     * selectedSandQuantityWeight must hold digits before trips are chosen.
     */
    private String selectedVehicleType = "", selectedVehicleWeight = "", selectedSandQuantity = "",
            selectedSandQuantityWeight = "";


    @BindView(R.id.tvDelDistrictNearBy)
    public TextView tvDelDistrictNearBy;

    @BindView(R.id.tvNoofTrips)
    public TextView tvNoofTrips;

    @BindView(R.id.tvVehicleType)
    public TextView tvVehicleType;

    @BindView(R.id.tvSandQuantity)
    public TextView tvSandQuantity;

    @BindView(R.id.tvOrderQuantity)
    public TextView tvOrderQuantity;

    @BindView(R.id.etSizeOfConstruction)
    public EditText etSizeOfConstruction;

    @BindView(R.id.etDelLandMark)
    public EditText etDelLandMark;

    @BindView(R.id.etDelPincode)
    public EditText etDelPincode;

    @BindView(R.id.tvRequiredSandQuantity)
    public TextView tvRequiredSandQuantity;

    @BindView(R.id.tvTypeOfProject)
    public TextView tvTypeOfProject;

    @BindView(R.id.tvTotalProjectQuantity)
    public TextView tvTotalProjectQuantity;

    @BindView(R.id.tvBookedQuantity)
    public TextView tvBookedQuantity;

    @BindView(R.id.tvAvailableQuantity)
    public TextView tvAvailableQuantity;

    @BindView(R.id.tvTypeOfWork)
    public TextView tvTypeOfWork;

    @BindView(R.id.cbDeclaration)
    public CheckBox cbDeclaration;

    public String clientKey = "", captureLatitude, captureLongitude ;

    private List<Quantity> quantitiesLoadList;

    private String selectedTypeOfWork, selectedTypeOfWorkCode, selectedQuantity, selectedVillageName, selectedVillageCode, selectedVehicle,
            selectedDistrictName, selectedDistrictCode, selectedDistrictNameNearBy, selectedDistrictCodeNearBy,
            selectedProjectName,selectedProjectCode, selectedMandalName, selectedMandalCode,  selectednooftrips,
            selectedROrU,ruralorUrban;


    private void onNearByDistrictSelected(AdapterView<?> parent, View view, int position, long id) {
        // The listener ignores clicks from any list other than the shared picker list. The bounds
        // check skips a position past the adapter's end.
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Masterlist item = (Masterlist) AdapterItemLogger.getItemAndLog(position,"Selected_Position",parent,position);
                // The name is capitalized for display. The LGD code is kept as given and is what
                // goes into input04.
                selectedDistrictNameNearBy = capitalize(item.getDISTRICT());
                selectedDistrictCodeNearBy = item.getLGD_DISTRICT_CODE();
                tvDelDistrictNearBy.setText(selectedDistrictNameNearBy);

                // comma-separated ids of the nearby stock yards
                StringBuilder selectedStockYardList = new StringBuilder();
                // delm is empty for the first id and "," afterwards, so ids 5, 7, 9 give "5,7,9"
                // with no leading or trailing comma. An empty nearByList gives "", which is still
                // sent as input05.
                String delm = "";
                for (int i = 0; i < nearByList.size(); i++) {
                    selectedStockYardList.append(delm).append(nearByList.get(i).getStockYardId());
                    delm = ",";
                }

                MastersRequest request = MastersRequestFactory.create("121", "1.9", "SandBooking");

                MastersRequestGeoSetter.setGeoAddress(request);

                request.setRequestip(requestip);
                request.setHskvalue("");
                request.setLatitude(latitude);
                MastersRequestPopulator.populateMastersRequest(request,longitude,"","mob","W");
                request.setMobilemodel("");
                // input01 and input02 carry the captured coordinates, kept separate from the
                // device latitude/longitude set above.
                request.setInput01(captureLatitude);
                request.setInput02(captureLongitude);
                request.setInput03("");
                request.setInput04(selectedDistrictCodeNearBy);
                request.setInput05(selectedStockYardList.toString());
                request.setInput06("");
                request.setInput07("");
                request.setInput08("");
                request.setInput09("");
                request.setInput10("");
                request.setInput11("");
                request.setInput12("");
                request.setInput13("");
                request.setInput14("");
                request.setInput15("");
                request.setInput16("");
                request.setInput17("");
                request.setInput18("");
                request.setInput19("");
                request.setInput20("");
                request.setInput21("");
                request.setInput22("");
                request.setInput23("");
                request.setInput24("");
                request.setInput25("");
                request.setInput26("");
                request.setInput27("");
                request.setInput28("");
                request.setInput29("");
                request.setInput30("");
                request.setInput31("");
                request.setInput32("");
                request.setInput33("");
                request.setInput34("");
                request.setInput35("");
                request.setInput36("");
                request.setInput37("");
                request.setInput38("");
                request.setInput39("");
                request.setInput40("");

                Gson gson = new Gson();
                String data1 = gson.toJson(request);
                Log.d("data1", data1);

                try {
                    // If Encrypt throws, the exception is only printed. Execution continues and
                    // the follow-up request below still goes out with whatever clientKey currently
                    // holds.
                    Encrypt(data1, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The follow-up request carries only clientKey, read after Encrypt has returned.
                // Moving this above the Encrypt call would change which key value is sent.
                MastersRequest request1 = new MastersRequest();
                request1.setClientkey(clientKey);
                getNearByExtra(request1);


                // The dialog is closed only after the request has been sent, and only when the
                // click passed both checks.
                dg.cancel();
            }
        }
    }

    private void onTypeOfWorkSelected(AdapterView<?> parent, View view, int position, long id) {

        if (parent == lv_data) {

            // toString of the adapter item is taken as the label, so the adapter must hold plain
            // strings or objects whose toString is the label.
            selectedTypeOfWork = parent.getItemAtPosition(position).toString();

            Log.d("Selected_Position",String.valueOf(position));

            // Labels are compared ignoring case. A label outside these four leaves
            // selectedTypeOfWorkCode at whatever it held before.
            if (selectedTypeOfWork.equalsIgnoreCase("Construction")) {
                selectedTypeOfWorkCode = "1";
            } else if (selectedTypeOfWork.equalsIgnoreCase("Ready Mix Concrete Plant")) {
                selectedTypeOfWorkCode = "2";
            }else if (selectedTypeOfWork.equalsIgnoreCase("Batching Plant")) {
                selectedTypeOfWorkCode = "3";
            }else if (selectedTypeOfWork.equalsIgnoreCase("Fertilizer Industry")) {
                selectedTypeOfWorkCode = "4";
            }
            else {
                selectedROrU = "";
            }

            // Changing the type of work resets mandal and the delivery inputs, and clears the
            // declaration tick.
            tvTypeOfWork.setText(selectedTypeOfWork);
            tvMandal.setText("");
            etDelLandMark.setText("");
            etDelPincode.setText("");
            etSizeOfConstruction.setText("");
            tvRequiredSandQuantity.setText("");
            cbDeclaration.setChecked(false);

            Log.d("Selected", "Rural or Urban ......." + ruralorUrban);
            dg.cancel();
        }
    }

    private void onRuralUrbanSelected(AdapterView<?> parent, View view, int position, long id) {

        if (parent == lv_data) {

            // The stored label is what tvGpOrWard shows. selectedROrU holds the one-letter code.
            ruralorUrban = parent.getItemAtPosition(position).toString();

            Log.d("Selected_Position",String.valueOf(position));

            // Any label other than Rural or Urban maps selectedROrU to "", so the code is never
            // left at an earlier value here.
            if (ruralorUrban.equalsIgnoreCase("Rural")) {
                selectedROrU = "R";
            } else if (ruralorUrban.equalsIgnoreCase("Urban")) {
                selectedROrU = "U";
            }
            else {
                selectedROrU = "";
            }

            // Changing rural/urban resets mandal, district and all delivery inputs, and unticks
            // the declaration, so the user must re-enter everything that depends on the area type.
            tvGpOrWard.setText(ruralorUrban);
            tvMandal.setText("");
            tvDistrict.setText("");
            etDelLandMark.setText("");
            etDelPincode.setText("");
            etSizeOfConstruction.setText("");
            tvRequiredSandQuantity.setText("");
            cbDeclaration.setChecked(false);

            Log.d("Selected", "Rural or Urban ......." + ruralorUrban);
            dg.cancel();
        }
    }

    private void onNoOfTripsSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                TripsList item = (TripsList) AdapterItemLogger.getItemAndLog(position,"Selected_Position",parent,position);
                // The displayed trip count is the raw value from getBulkTripDd; the line below
                // sets it.
                selectednooftrips = capitalize(String.valueOf(item.getBulkTripDd()));
                selectednooftrips = String.valueOf(item.getBulkTripDd());

                tvNoofTrips.setText(selectednooftrips);
                // The trip count is also stored in Preferences, so it outlives this screen.
                Preferences.getIns().setBulkNoOfTrips(selectednooftrips);

                // order quantity = sand quantity per trip * number of trips
                Integer sandQuantityWeight = Integer.parseInt(selectedSandQuantityWeight);
                Integer noOfTrips = Integer.parseInt(selectednooftrips);
                // This is the derived order quantity, for example 20 per trip * 3 trips = 60.
                // Integer multiplication wraps silently on overflow, so very large inputs would
                // show a wrong (possibly negative) number rather than fail.
                Integer orderQuantity = noOfTrips * sandQuantityWeight;

                tvOrderQuantity.setText(String.valueOf(orderQuantity));
                // The order quantity is always derived, never typed, so the view is made read-only
                // after it is filled.
                tvOrderQuantity.setEnabled(false);
                tvOrderQuantity.setFocusable(false);

                Log.d("Selected", "District Name & District Code......." + selectedDistrictName + " " + selectedDistrictCode);
                dg.cancel();
            }
        }
    }

    private void onProjectSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                // Project items are bulk Detail objects. getWorkProjectId supplies the code sent
                // as input02.
                com.ap.sand.models.responses.bulk.Detail item = (com.ap.sand.models.responses.bulk.Detail) AdapterItemLogger.getItemAndLog(position,"Selected_Position",parent,position);
                selectedProjectName = item.getProjectName();
                selectedProjectCode = item.getWorkProjectId();

                // A new project invalidates every figure derived from the previous one. Totals,
                // booked, available, order quantity, vehicle, sand quantity and trips are all
                // blanked before the new details are requested.
                tvTypeOfProject.setText(selectedProjectName);
                tvTotalProjectQuantity.setText("");
                tvBookedQuantity.setText("");
                tvAvailableQuantity.setText("");
                tvOrderQuantity.setText("");
                tvVehicleType.setText("");
                tvSandQuantity.setText("");
                tvNoofTrips.setText("");

                CommonDropDownInput commonDropDownInput = new CommonDropDownInput();

                commonDropDownInput.setTypeid("112");
                commonDropDownInput.setAppbrover("1.9");
                commonDropDownInput.setActivity("SandBooking");
                CommonDropDownInputGeoSetter.setGeoAddress(commonDropDownInput);


                commonDropDownInput.setRequestip(requestip);
                commonDropDownInput.setHskvalue("");
                commonDropDownInput.setLatitude(latitude);
                DropDownInputPopulator.populateDropDownInput(commonDropDownInput, longitude, "", "mob", "R");
                commonDropDownInput.setMobilemodel("");
                commonDropDownInput.setInput01(Preferences.getIns().getUserID());
                // input01 is the logged-in user id and input02 the chosen project id. The
                // remaining inputs are sent as empty strings.
                commonDropDownInput.setInput02(selectedProjectCode);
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

                Gson gson = new Gson();
                String data1 = gson.toJson(commonDropDownInput);
                Log.d("data1", data1);

                try {
                    Encrypt(data1, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonDropDownInput clientKeyRequest = new CommonDropDownInput();
                clientKeyRequest.setClientkey(clientKey);

                // The project details request carries only clientKey, read after the Encrypt call
                // above.
                getProjectsDetails(clientKeyRequest);

                Log.d("Selected", "Mandal Name & Mandal Code......." + selectedMandalName + " " + selectedMandalCode);
                dg.cancel();
            }
        }
    }

    private void onMandalSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Mandalli item = (Mandalli) AdapterItemLogger.getItemAndLog(position,"Selected_Position",parent,position);

                selectedMandalName = item.getMANDALNAME();
                selectedMandalCode = item.getLGD_MANDAL_CODE();

                // A new mandal keeps the area type but clears the delivery details and the
                // declaration, which must then be ticked again.
                tvMandal.setText(selectedMandalName);
                etDelLandMark.setText("");
                etDelPincode.setText("");
                etSizeOfConstruction.setText("");
                tvRequiredSandQuantity.setText("");
                cbDeclaration.setChecked(false);

                Log.d("Selected", "Mandal Name & Mandal Code......." + selectedMandalName + " " + selectedMandalCode);
                dg.cancel();
            }
        }
    }

    private void onVillageSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Panchyatli item = (Panchyatli) AdapterItemLogger.getItemAndLog(position,"Selected_Position",parent,position);
                // The panchayat name is shown in tvDistrict. Its LGD code is what later fills
                // FGPWARD.
                selectedVillageName = capitalize(item.getPANCHAYATHNAME());
                selectedVillageCode = item.getLGD_PANCHAYAT_CODE();

                tvDistrict.setText(selectedVillageName);
                etDelLandMark.setText("");
                etDelPincode.setText("");
                etSizeOfConstruction.setText("");
                tvRequiredSandQuantity.setText("");
                cbDeclaration.setChecked(false);

                Log.d("Selected", "Village Name & Village Code......." + selectedVillageName + " " + selectedVillageName);
                dg.cancel();
            }
        }
    }

    private void onQuantitySelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position",String.valueOf(position));

                // This indexes quantitiesLoadList directly rather than going through the adapter,
                // so that list must stay in the same order and length as the list shown. "" + a
                // null code yields the string "null", not "".
                selectedQuantity = "" + quantitiesLoadList.get(position).getQUANTITYCODE();

                selectedVehicle = capitalize(quantitiesLoadList.get(position).getDESCRIPTION());

                // The description goes to tvRequiredSandQuantity, and the quantity code is kept
                // separately in selectedQuantity.
                tvRequiredSandQuantity.setText(selectedVehicle);

                Log.d("Selected", "selectedQuantityName & selectedQuantityCode ......." + selectedQuantity + " " + selectedVehicle);
                dg.cancel();
            }
        }
    }

    private void onVehicleTypeSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                com.ap.sand.models.responses.vehicles.Detail item = (com.ap.sand.models.responses.vehicles.Detail) AdapterItemLogger.getItemAndLog(position,"Selected_Position",parent,position);
                // Vehicle type and weight are stored as display and numeric text. No request is
                // sent from this handler.
                selectedVehicleType = capitalize(item.getVehicleType());
                selectedVehicleWeight = String.valueOf(item.getVehicleWeight());

                tvVehicleType.setText(selectedVehicleType);

                ConstituencyRequest request = new ConstituencyRequest();
                request.setEOTPCAPLAT(captureLatitude);
                request.setEOTPCAPLONG(captureLongitude);

                request.setFDISTRICT(selectedDistrictCode);
                request.setFGPWARD(selectedVillageCode);
                request.setFMANDAL(selectedMandalCode);
                request.setFRURALURBAN(selectedROrU);
                request.setFTYPE("1");
                request.setUsername(Preferences.getIns().getUserID());

                Log.d("Selected", "Village Name & Village Code......." + selectedVillageName + " " + selectedVillageName);
                dg.cancel();
            }
        }
    }

    private void onSandQuantitySelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                // This Detail is the sand-quantity response type, not the nearby or bulk Detail
                // used elsewhere in this class.
                Detail item = (Detail) AdapterItemLogger.getItemAndLog(position,"Selected_Position",parent,position);
                selectedSandQuantity = capitalize(item.getVehicleWeightText());
                selectedSandQuantityWeight = String.valueOf(item.getVehicleWeight());

                tvSandQuantity.setText(selectedSandQuantity);

                tvVehicleType.setText("");
                tvNoofTrips.setText("");
                tvOrderQuantity.setText("");

                CommonDropDownInput commonDropDownInput = new CommonDropDownInput();

                commonDropDownInput.setTypeid("105");
                commonDropDownInput.setAppbrover("1.9");
                commonDropDownInput.setActivity("SandBooking");
                CommonDropDownInputGeoSetter.setGeoAddress(commonDropDownInput);

                commonDropDownInput.setRequestip(requestip);
                commonDropDownInput.setHskvalue("");
                commonDropDownInput.setLatitude(latitude);
                DropDownInputPopulator.populateDropDownInput(commonDropDownInput, longitude, "", "mob", "R");
                commonDropDownInput.setMobilemodel("");
                commonDropDownInput.setVersiondate("");
                // The weight is sent as text exactly as produced by String.valueOf on the selected
                // item.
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

                Gson gson = new Gson();
                String data1 = gson.toJson(commonDropDownInput);
                Log.d("data1", data1);

                try {
                    Encrypt(data1, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonDropDownInput clientKeyRequest = new CommonDropDownInput();
                clientKeyRequest.setClientkey(clientKey);

                // Vehicle details are fetched for the newly chosen sand weight, using clientKey as
                // it stands after Encrypt.
                getVehicleDetails(clientKeyRequest);

                ConstituencyRequest request = new ConstituencyRequest();
                request.setEOTPCAPLAT(captureLatitude);
                request.setEOTPCAPLONG(captureLongitude);

                request.setFDISTRICT(selectedDistrictCode);
                request.setFGPWARD(selectedVillageCode);
                request.setFMANDAL(selectedMandalCode);
                request.setFRURALURBAN(selectedROrU);
                request.setFTYPE("1");
                request.setUsername(Preferences.getIns().getUserID());

                Log.d("Selected", "Village Name & Village Code......." + selectedVillageName + " " + selectedVillageName);
                dg.cancel();
            }
        }
    }

}
