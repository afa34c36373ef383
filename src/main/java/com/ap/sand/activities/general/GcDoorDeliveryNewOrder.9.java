package com.ap.sand.activities.general;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.sand.R;
import com.ap.sand.activities.ExceptionLogger;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.adapters.DistrictsAdapter;
import com.ap.sand.adapters.GCStockyardsAdapter;
import com.ap.sand.adapters.MandalsAdapter;
import com.ap.sand.adapters.SandDeliveryLocationAdapter;
import com.ap.sand.adapters.VillagesAdapter;
import com.ap.sand.delivery_location.AddLocationActivity;
import com.ap.sand.models.requests.EstimatedCostRequest;
import com.ap.sand.models.requests.GCOrderBookingRequest;
import com.ap.sand.models.requests.StockyarAlertRequest;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.mandals.Mandalli;
import com.ap.sand.models.responses.preference_hours.Price;
import com.ap.sand.models.responses.samplequantity.SandQuantityli;
import com.ap.sand.models.responses.savedlocations.DatesStockyardsli;
import com.ap.sand.models.responses.stock_availability.TblStockyardMasterPriceli;
import com.ap.sand.models.responses.villages.Panchyatli;
import com.ap.sand.models.responses.work.Masterli;
import com.ap.sand.models.responses.work.Quantity;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Screen for placing a new door-delivery order. It builds the selection dialogs and implements the
 * callback GCStockyardsAdapter uses when a stockyard is picked.
 */
public class GcDoorDeliveryNewOrder extends AppCompatActivity implements GCStockyardsAdapter.CallbackInterface {

    private String transportCharge;
    public String mobileId = "";
    public LatLng currentLatLng;
    public Geocoder geocoder;
    /**
     * Holds this activity. Every dialog and adapter here is built on it, so it must be set before
     * any of these methods run.
     */
    public GcDoorDeliveryNewOrder context;
    public Dialog bookingDialog;
    private Dialog locationNotFoundDialog;
    private ListView lv_data;
    public Dialog stockyardsDialog;

    private List<Masterli> typeOfWorks = new ArrayList<>();
    private List<com.ap.sand.models.responses.construction.Masterli> typeOfConstructions = new ArrayList<>();
    private List<com.ap.sand.models.responses.sqfts.Masterli> sizeOfConstructions = new ArrayList<>();
    private List<Price> preferenceHoursList = new ArrayList<>();
    private List<SandQuantityli> quantitiesList = new ArrayList<>();
    private List<Masterlist> stockyardDistrictsList = new ArrayList<>();
    private String selectedStockyardDistrictCode = "";
    private List<com.ap.sand.models.responses.stockyards.TblStockyardMasterPriceli> stockyardsList = new ArrayList<>();
    private String selectedStockyardId = "";
    private List<Mandalli> mandalsList = new ArrayList<>();
    private List<Panchyatli> villagesList = new ArrayList<>();
    private String selectedDistrictCode = "";
    public String district = "", district2 = "";
    private Dialog dialog;
    private List<DatesStockyardsli> savedLocationsList = new ArrayList<>();
    public AutoCompleteTextView autoCompleteLocation;
    private List<com.ap.sand.models.responses.stockyard_latlongs.TblStockyardMasterPriceli> newStockyardsList = new ArrayList<>();
    public String stockyardId;
    /**
     * Left null until assigned, unlike the lists above.
     */
    private List<Quantity> quantitiesLoadList;

    private void readPhoneStatePermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 101 is the request code that identifies this request in the permission-result
            // callback.
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        } else {
            // The id is stored in Preferences as well as in mobileId, so other screens can read
            // it.
            mobileId = getIMEI(context);
            Preferences.getIns().setIMEI(mobileId);
            Log.d("IMEI_NUMBER", mobileId);
        }
    }

    /**
     * Builds one of fourteen pick lists in a fresh dialog. The code passed to
     * DoorDeliveryNewOrderItemClickListener is not the list type: 0→0, 1→5, 2→6, 3→7, 4→8, 5→9,
     * 6→10, 7→11, 8→12, 9→13, 10→1, 11→2, 12→3, 13→4. Keep each pair together when adding or
     * moving a list. Any other value shows an empty dialog with no listener.
     */
    private void showDialogWithList(int list_type) {
        try {
            // Each call replaces bookingDialog, so the field only refers to the most recently
            // opened list.
            bookingDialog = new Dialog(context);
            bookingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bookingDialog.setContentView(R.layout.dialog_with_list);
            TextView tv_selecion_header = bookingDialog.findViewById(R.id.tv_selecion_header);
            //with animation
            Objects.requireNonNull(bookingDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            // This changes the soft-input mode of the activity's own window, not the dialog's
            // window.
            context.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            EditText et_search = bookingDialog.findViewById(R.id.et_search);
            // The search box starts hidden. Only the mandal (8) and village (9) lists make it
            // visible and attach a filter.
            et_search.setVisibility(View.GONE);
            lv_data = bookingDialog.findViewById(R.id.list_selection);
            if (list_type == 0) {
                tv_selecion_header.setText(getResources().getString(R.string.select_type_of_work));
                ArrayList<String> types = new ArrayList<>();
                // Only this list and the preference-hours list are checked for null.
                // setTypeOfWorks stores whatever it is given, including null.
                if (typeOfWorks != null && typeOfWorks.size() > 0) {
                    for (int i = 0; i < typeOfWorks.size(); i++) {
                        types.add(capitalize(typeOfWorks.get(i).getNAME()));
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, types);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, list_type));
            } else if (list_type == 1) {
                tv_selecion_header.setText(getResources().getString(R.string.select_type_of_construction));
                ArrayList<String> types = new ArrayList<>();
                for (int i = 0; i < typeOfConstructions.size(); i++) {
                    types.add(capitalize(typeOfConstructions.get(i).getNAME()));
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, types);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 5));
            } else if (list_type == 2) {
                tv_selecion_header.setText(getResources().getString(R.string.select_size_of_construction_sft));
                ArrayList<String> types = new ArrayList<>();
                for (int i = 0; i < sizeOfConstructions.size(); i++) {
                    types.add(capitalize(sizeOfConstructions.get(i).getNAME()));
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, types);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 6));
            } else if (list_type == 3) {
                tv_selecion_header.setText(getResources().getString(R.string.select_required_sand_quantity));
                ArrayList<String> types = new ArrayList<>();
                for (int i = 0; i < quantitiesList.size(); i++) {
                    types.add(capitalize(quantitiesList.get(i).getSandQuantityNAME()));
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, types);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 7));
            } else if (list_type == 4) {
                tv_selecion_header.setText(getResources().getString((R.string.select_district_hint)));
                // List types 4 and 6 show the same stockyard districts. They differ only in click
                // code, 8 versus 10.
                DistrictsAdapter districtsAdapter = new DistrictsAdapter(this);
                districtsAdapter.addAll(stockyardDistrictsList);
                lv_data.setAdapter(districtsAdapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 8));
            } else if (list_type == 5) {
                tv_selecion_header.setText(getResources().getString((R.string.select_stockyard)));
                ArrayList<String> types = new ArrayList<>();
                for (int i = 0; i < stockyardsList.size(); i++) {
                    types.add(stockyardsList.get(i).getEStockyardName());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, types);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 9));
            } else if (list_type == 6) {
                tv_selecion_header.setText(getResources().getString((R.string.select_district_hint)));
                DistrictsAdapter districtsAdapter = new DistrictsAdapter(this);
                districtsAdapter.addAll(stockyardDistrictsList);
                lv_data.setAdapter(districtsAdapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 10));
            } else if (list_type == 7) {
                tv_selecion_header.setText(getResources().getString((R.string.select_rural_or_urban_hint)));
                ArrayList<String> types = new ArrayList<>();
                // The list is fixed: position 0 is Rural and position 1 is Urban.
                types.add("Rural");
                types.add("Urban");
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, types);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 11));
            } else if (list_type == 8) {
                tv_selecion_header.setText(getResources().getString((R.string.select_mandal_municipality)));
                MandalsAdapter mandalsAdapter = new MandalsAdapter(this);
                mandalsAdapter.addAll(mandalsList);
                lv_data.setAdapter(mandalsAdapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 12));
                et_search.setVisibility(View.VISIBLE);
                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // The adapter is re-filtered on every keystroke with the full current
                        // text.
                        mandalsAdapter.filter(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
            } else if (list_type == 9) {
                tv_selecion_header.setText(getResources().getString((R.string.select_gp_ward_id_hint)));
                VillagesAdapter villagesAdapter = new VillagesAdapter(this);
                villagesAdapter.addAll(villagesList);
                lv_data.setAdapter(villagesAdapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 13));
                et_search.setVisibility(View.VISIBLE);
                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        villagesAdapter.filter(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
            } else if (list_type == 10) {
                tv_selecion_header.setText(getResources().getString((R.string.select_delivery_address)));
                SandDeliveryLocationAdapter adapter = new SandDeliveryLocationAdapter(this);
                adapter.addAll(savedLocationsList);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 1));
            } else if (list_type == 11) {
                tv_selecion_header.setText(getResources().getString((R.string.select_stockyard)));
                ArrayList<String> types = new ArrayList<>();
                for (int i = 0; i < newStockyardsList.size(); i++) {
                    types.add(newStockyardsList.get(i).getEStockyardName());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, types);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 2));
            } else if (list_type == 12) {
                tv_selecion_header.setText(getResources().getString((R.string.select_vehicle_type_amp_sand_quantity)));
                ArrayList<String> types = new ArrayList<>();
                // quantitiesLoadList has no initial value, unlike the other lists. It must be
                // assigned before list type 12 is requested. If it is not, the exception is only
                // logged by the catch below and no dialog appears.
                for (int i = 0; i < quantitiesLoadList.size(); i++) {
                    types.add(capitalize(quantitiesLoadList.get(i).getDESCRIPTION()));
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, types);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 3));
            } else if (list_type == 13) {
                tv_selecion_header.setText(getResources().getString(R.string.select_delivery_requirement_in_hours));
                ArrayList<String> types = new ArrayList<>();
                if (preferenceHoursList != null && preferenceHoursList.size() > 0) {
                    for (int i = 0; i < preferenceHoursList.size(); i++) {
                        // "hrs" is appended with no space, so a value of 24 is shown as "24hrs".
                        types.add(preferenceHoursList.get(i).getHOURS() + "hrs");
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, types);
                lv_data.setAdapter(adapter);
                lv_data.setOnItemClickListener(new DoorDeliveryNewOrderItemClickListener(this, 4));
            }
            // the keyboard is not hidden for the rural/urban list or an unknown list type
            if (list_type >= 0 && list_type <= 13 && list_type != 7) {
                HFAUtils.hideKeyboard(context);
            }
            bookingDialog.setCancelable(true);
            bookingDialog.show();
        } catch (Exception e) {
            // Any failure while building the dialog is logged and the dialog is not shown.
            ExceptionLogger.log(e, android.support.v4.media.e_2.a("Exception.........."), System.out);
        }
    }

    /**
     * locationNotFoundDialog must already be created before this runs. If it is null, the
     * exception is only logged and nothing is shown.
     */
    private void showLocationNotFoundDialog() {
        try {
            locationNotFoundDialog.setContentView(R.layout.dialog_location_not_found);
            // The dialog cannot be cancelled. OK only opens the system location settings and does
            // not dismiss it, so the dialog is still up when the user comes back.
            locationNotFoundDialog.setCancelable(false);
            TextView tv_Alert = locationNotFoundDialog.findViewById(R.id.tv_Alert);
            // requireNonNull throws when the activity has no action bar. The catch then logs it,
            // and the dialog is not shown.
            Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.app_name));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            Button btnOk = locationNotFoundDialog.findViewById(R.id.btnOk);
            btnOk.setText(getResources().getString(R.string.dialog_ok));
            locationNotFoundDialog.show();
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });
        } catch (Exception e) {
            ExceptionLogger.log(e, android.support.v4.media.e_2.a("Exception.........."), System.out);
        }
    }

    /**
     * Full-screen, non-cancellable alert whose only way out is OK. OK opens AddLocationActivity
     * and finishes this activity.
     */
    private void showNoLocationDialog(String alertMessage) {
        try {
            // A local dialog that is not kept in a field. Only its own OK handler ends it, by
            // finishing the activity.
            Dialog dialog = new Dialog(context, R.style.DialogFullscreen);
            dialog.setContentView(R.layout.dialog_no_booking_alert);
            dialog.setCancelable(false);
            TextView tv_Alert = dialog.findViewById(R.id.tv_Alert);
            Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.app_name));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            Button btnOk = dialog.findViewById(R.id.btnOk);
            btnOk.setText(getResources().getString(R.string.add_delivery_location));
            tv_Alert.setText(alertMessage);
            dialog.show();
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(GcDoorDeliveryNewOrder.this, AddLocationActivity.class);
                    startActivity(i);
                    finish();
                }
            });
        } catch (Exception e) {
            ExceptionLogger.log(e, android.support.v4.media.e_2.a("Exception.........."), System.out);
        }
    }

    /**
     * Shows the stockyards for selection in a full-screen dialog that can be filtered by vehicle
     * type and by name.
     */
    private void showStockAvailabilityDialog(List<TblStockyardMasterPriceli> stockyardModels) {
        try {
            stockyardsDialog = new Dialog(context, R.style.DialogFullscreen);
            stockyardsDialog.setContentView(R.layout.dialog_stockyards_list);
            stockyardsDialog.setCancelable(true);
            ShimmerRecyclerView rvStockyardList = stockyardsDialog.findViewById(R.id.rvStockyardList);
            EditText search = stockyardsDialog.findViewById(R.id.search);
            TextView tvDistanceAlert = stockyardsDialog.findViewById(R.id.tvDistanceAlert);
            // The adapter is told which screen it is serving through this fixed tag.
            final GCStockyardsAdapter gcStockyardsAdapter = new GCStockyardsAdapter(context, "DOOR_DELIVERY_ACTIVITY");
            rvStockyardList.setLayoutManager(new LinearLayoutManager(context));
            Toolbar toolbar = stockyardsDialog.findViewById(R.id.toolbar);
            toolbar.inflateMenu(R.menu.stockyards_menu);
            toolbar.setTitle(getResources().getString(R.string.select_stockyard));
            toolbar.setBackground(getDrawable(R.drawable.background_blue));
            ArrayList<String> quantities = new ArrayList<>();
            // These three labels are matched by exact text (ignoring case) in the click listener
            // below. A label changed in only one place falls through to the 10-tyre branch.
            quantities.add("Tractor - 4.50MT");
            quantities.add("6Tyre Lorry - 10MT");
            quantities.add("10Tyre Lorry - 18MT");
            autoCompleteLocation = stockyardsDialog.findViewById(R.id.actQuantities);
            ArrayAdapter<String> allLocationsAdapter = new ArrayAdapter<>(context, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, quantities);
            autoCompleteLocation.setAdapter(allLocationsAdapter);
            autoCompleteLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The quantity is marked as chosen before the adapter is filtered for the
                    // vehicle.
                    GcDoorDeliveryNewOrder.setRequiredQuantitySelected(GcDoorDeliveryNewOrder.this, true);
                    if (adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("Tractor - 4.50MT")) {
                        // The distance alert is shown only for the tractor choice. Both lorry
                        // choices hide it again.
                        gcStockyardsAdapter.forTractor("4.50");
                        tvDistanceAlert.setVisibility(View.VISIBLE);
                    } else if (adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("6Tyre Lorry - 10MT")) {
                        gcStockyardsAdapter.forLorry6Tyre("10", "18");
                        tvDistanceAlert.setVisibility(View.GONE);
                    } else {
                        // Anything that is neither the tractor nor the 6-tyre label is treated as
                        // a 10-tyre lorry.
                        gcStockyardsAdapter.forLorry10Tyre("18");
                        tvDistanceAlert.setVisibility(View.GONE);
                    }
                }
            });
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.searchBar:
                            search.setVisibility(View.VISIBLE);
                            search.requestFocus();
                            search.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                    gcStockyardsAdapter.filter(charSequence.toString());
                                }

                                @Override
                                public void afterTextChanged(Editable editable) {

                                }
                            });
                            break;
                        case R.id.close:
                            stockyardsDialog.dismiss();
                            break;
                    }
                    // Every menu click is reported as handled, including ids not in the switch.
                    return true;
                }
            });


            // An empty or null list leaves the list without an adapter rather than clearing an old
            // one.
            if (stockyardModels != null && stockyardModels.size() > 0) {
                // Collections.sort reorders the caller's list in place, largest first by the
                // elements' own ordering. The adapter then gets a separate copy. If the list is
                // null or empty, no adapter is set, and the dialog opens with an empty list.
                Collections.sort(stockyardModels, Collections.<TblStockyardMasterPriceli>reverseOrder());
                gcStockyardsAdapter.addAll(new ArrayList<>(stockyardModels));
                rvStockyardList.setAdapter(gcStockyardsAdapter);
            }
            stockyardsDialog.show();
        } catch (Exception e) {
            ExceptionLogger.log(e, android.support.v4.media.e_2.a("Exception.........."), System.out);
        }
    }

    /**
     * These static helpers take the activity explicitly so other classes can read and write its
     * private state and call its private requests.
     */
    public static String getSelectedDistrictCode(GcDoorDeliveryNewOrder gcDoorDeliveryNewOrder) {
        return gcDoorDeliveryNewOrder.selectedDistrictCode;
    }

    public static String getTransportCharge(GcDoorDeliveryNewOrder gcDoorDeliveryNewOrder) {
        return gcDoorDeliveryNewOrder.transportCharge;
    }

    public static String getSelectedStockyardDistrictCode(GcDoorDeliveryNewOrder gcDoorDeliveryNewOrderForDoorDelivery) {
        return gcDoorDeliveryNewOrderForDoorDelivery.selectedStockyardDistrictCode;
    }

    public static String getSelectedStockyardId(GcDoorDeliveryNewOrder gcDoorDeliveryNewOrderForDoorDelivery) {
        return gcDoorDeliveryNewOrderForDoorDelivery.selectedStockyardId;
    }

    /**
     * Stores the given list as is, without a copy, and returns that same reference. A null
     * argument is accepted.
     */
    public static List setTypeOfWorks(GcDoorDeliveryNewOrder gcDoorDeliveryNewOrder, List typeOfWorks) {
        gcDoorDeliveryNewOrder.typeOfWorks = typeOfWorks;
        return typeOfWorks;
    }

    public static void requestEstimatedCost(GcDoorDeliveryNewOrder gcDoorDeliveryNewOrder, EstimatedCostRequest estimatedCost) {
        gcDoorDeliveryNewOrder.getEstimatedCost(estimatedCost);
    }

    public static void bookFirstOrder(GcDoorDeliveryNewOrder gcDoorDeliveryNewOrder, GCOrderBookingRequest bookingRequest) {
        gcDoorDeliveryNewOrder.bookGCFirstOrder(bookingRequest);
    }

    public static void requestEstimatedDistance(GcDoorDeliveryNewOrder activity, EstimatedCostRequest distance) {
        activity.getEstimatedDistance(distance);
    }

    /**
     * Full-screen, non-cancellable alert. OK returns to GCDashboardActivity.
     */
    private void showBookingTimeDialog(String alertMessage) {
        try {
            Dialog dialog = new Dialog(context, R.style.DialogFullscreen);
            dialog.setContentView(R.layout.dialog_no_booking_alert);
            dialog.setCancelable(false);
            TextView tv_Alert = dialog.findViewById(R.id.tv_Alert);
            Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.app_name));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            Button btnOk = dialog.findViewById(R.id.btnOk);
            tv_Alert.setText(alertMessage);
            dialog.show();
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(GcDoorDeliveryNewOrder.this, GCDashboardActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the current task, so the dashboard
                    // becomes its root and Back cannot return here.
                    IntentFlagHelper.addFlags(intent,
                            Intent.FLAG_ACTIVITY_CLEAR_TOP,
                            Intent.FLAG_ACTIVITY_NEW_TASK,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();

                    // The dialog is dismissed even though the activity is finishing, so its window
                    // is not left attached to a destroyed activity.
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            ExceptionLogger.log(e, android.support.v4.media.e_2.a("Exception.........."), System.out);
        }
    }

    public static void requestStockyardAlerts(GcDoorDeliveryNewOrder gcDoorDeliveryNewOrder, StockyarAlertRequest stockyarAlertRequest) {
        gcDoorDeliveryNewOrder.getStockyardAlerts(stockyarAlertRequest);
    }
}
