/*
 * Lets a logged-in user register a vehicle in three server steps, after first loading the list of
 * vehicle types to choose from. onCreate sends a type request (FTYPE "3"), and its result fills
 * vehiclesList. Tapping the type field opens a dialog over that list, and picking a row stores the
 * type name and id. Submit checks both text fields, then chains getVehicleInfo, validateVehicleNo
 * and addNewVehicle; each step starts only from the previous step's code "100" callback, and the
 * last one opens BCDashboardActivity and finishes. All four calls handle HTTP errors the same way:
 * 401, 403 or 0 clears Preferences and returns to LoginActivity, and other errors show
 * error.message from the JSON error body.
 */
package com.ap.sand.activities.bulk;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.ExceptionLogger;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.models.requests.VehicleInfoRequest;
import com.ap.sand.models.requests.VehiclesRequest;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.bulkvehicletypes.BulkVehicleTypeResponse;
import com.ap.sand.models.responses.bulkvehicletypes.VehDatum;
import com.ap.sand.models.responses.vehicle.VehicleInfoResponce;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;

import java.io.PrintStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BCAddVehicleActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate and used as the Context for toasts, dialogs, adapters and intents,
     * including inside the Retrofit callbacks.
     */
    public BCAddVehicleActivity context;

    /**
     * These view fields are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.etVehicleNo)
    public EditText etVehicleNo;

    @BindView(R.id.etVehicleType)
    public EditText etVehicleType;

    @BindView(R.id.etGpsStatus)
    public EditText etGpsStatus;

    @BindView(R.id.tvGPS)
    public TextView tvGPS;

    @BindView(R.id.btnSubmit)
    public AppCompatButton btnSubmit;

    private Toolbar toolbar;
    /**
     * Holds the server message from validateVehicleNo, which is also shown as the GPS status text.
     */
    private String selectedType ="";

    /**
     * Taken from getVEHICLECLASSWAIT of the picked type; the add request carries vehicleTypeName,
     * not this value.
     */
    private String vehicleTypeId;
    private double  selectedQuantity;
    private Dialog dialog;
    /**
     * Reassigned each time the dialog opens; onDialogItemClick compares against it so that only
     * clicks from the newest list are accepted.
     */
    private ListView lv_data;
    /**
     * Starts empty and is replaced by the server list on a code "100" type response; its order
     * matches the dialog rows, so a row index selects the same entry here.
     */
    private List<VehDatum> vehiclesList = new ArrayList<>();
    /**
     * Type name sent in the add request; editing the vehicle number clears only the visible type
     * field, not this value.
     */
    private String vehicleTypeName = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Runs before the layout is inflated, using the stored APP_LANGUAGE value or an empty
        // default.
        HFAUtils.loadText(this, LanguagePreferences.getAppLanguage(this,"APP_LANGUAGE",""));
        setContentView(R.layout.activity_bc_add_vehicle);
        // Fills the @BindView fields; the listeners set below depend on this having run.
        ButterKnife.bind(this);

        toolbar = findViewById(R.id.toolbar);
        context = this;
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran just above.
        getSupportActionBar().setTitle(getResources().getString(R.string.add_new_vehicle));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

       // for bind vehicle types
        VehiclesRequest request = new VehiclesRequest();
        request.setEVersion("1.9");
        request.setFgeoaddres("");
        request.setFlat("");
        request.setFlong("");
        request.setGpsStatus("");
        // FTYPE "3" with empty vehicle, location and GPS fields asks for the type list; the add
        // request later uses FTYPE "1" with real values.
        request.setFTYPE("3");
        request.setREQUESTIP("");
        request.setREQUESTIP("");
        request.setSOURCE("MOB");
        request.setVehicleno("");
        request.setVehicletype("");
        request.setUsername(Preferences.getIns().getUserID());
        // The call is asynchronous, so the type dialog shows an empty list if it is opened before
        // the response arrives or if the fetch failed.
        getVehicles(request);
      etVehicleType.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // 0 is the only selector that showDialogWithList fills with data.
              showDialogWithList(0);
          }
      });
      etGpsStatus.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

          }
      });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is checked first, so with both fields blank only the number prompt
                // appears; the toast text is "Please " followed by the field's hint.
                if(EditTextEmptyChecker.isEmpty(etVehicleNo)){
                    HFAUtils.showToast(context,"Please "+ etVehicleNo.getHint());
                }
                else if(EditTextEmptyChecker.isEmpty(etVehicleType)){
                    HFAUtils.showToast(context,"Please "+ etVehicleType.getHint());
                }else{
                    VehicleInfoRequest  request = new VehicleInfoRequest();
                    request.setVehicleNo(etVehicleNo.getText().toString());
                    // Only the number goes to the first step; the type is read later, when
                    // validateVehicleNo builds the add request.
                    getVehicleInfo(request);
                }
            }
        });

        etVehicleNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the number discards the earlier type choice and GPS result, so
                // Submit fails the type check until a type is picked again, and the GPS row
                // reappears only after a fresh validation.
                etVehicleType.setText("");
                tvGPS.setVisibility(View.GONE);
                etGpsStatus.setText("");
                etGpsStatus.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        //This method is called when the up button is pressed. Just the pop back stack.
        onBackPressed();
        return true;
    }
    // Dialog list
    private void showDialogWithList( final int selectId){

        try{
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_with_list);
            TextView tv_selecion_header = (TextView)dialog.findViewById(R.id.tv_selecion_header);

            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            // This applies to the activity window and keeps the keyboard hidden while the dialog
            // is up.
            context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            EditText et_search =(EditText) dialog.findViewById(R.id.et_search);
            et_search.setVisibility(View.GONE);
            lv_data = (ListView)dialog.findViewById(R.id.list_selection);

            if(selectId == 0){
                tv_selecion_header.setText("Select Vehicle Type*");
                List<String> dataList = new ArrayList<>();
                for(int i=0;i<vehiclesList.size();i++){
                    dataList.add(vehiclesList.get(i).getVEHICLECLASS());
                }
                ArrayAdapter<String>adapter = new ArrayAdapter<String>(context,R.layout.dialog_with_list_item,R.id.tv_list_adapetr, dataList);
                lv_data.setAdapter(adapter);
             lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                 @Override
                 public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                     // Row position i is passed through unchanged and used as the vehiclesList
                     // index.
                     onDialogItemClick(adapterView, view,i,l);
                 }
             });
            }

            dialog.setCancelable(true);
            dialog.show();
        }catch (Exception ex){
            // If anything before show() throws, the failure goes to ExceptionLogger with
            // System.out and no dialog is shown.
            PrintStream out = System.out;
            ExceptionLogger.log(ex, new StringBuilder("Exception.........."), out);
        }
    }
    // Entry point used by the vehicle type list's item click listener
    public static void onDialogItemClick(BCAddVehicleActivity bcAddVehicleActivity, AdapterView adapterView, View view, int i, long l) {
        bcAddVehicleActivity.onDialogItemClick(adapterView, view, i, l);
    }
    /**
     * Ignores clicks from any list other than the current lv_data, and positions past the adapter
     * count. Example: picking row 2 copies the class name of vehiclesList.get(2) into the field
     * and its VEHICLECLASSWAIT value, as a string, into vehicleTypeId, then cancels the dialog.
     */
    private void onDialogItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        if(adapterView == lv_data ){
            if(i < adapterView.getCount()){
                Log.d("Selected_Position",String.valueOf(i));
                vehicleTypeId = String.valueOf(vehiclesList.get(i).getVEHICLECLASSWAIT());
                vehicleTypeName = vehiclesList.get(i).getVEHICLECLASS();
                etVehicleType.setText(vehicleTypeName);
                dialog.cancel();
            }

        }
    }
    /**
     * Loads the vehicle types; when offline it only shows a toast, and vehiclesList keeps its
     * previous value.
     */
    private void getVehicles(VehiclesRequest request){
        if(HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            Call<BulkVehicleTypeResponse> vehicleTypeResponseCall = RestAdapter.createService(ApiCall.class)
                    .getVehicles(request);
            vehicleTypeResponseCall.enqueue(new Callback<BulkVehicleTypeResponse>() {
                @Override
                public void onResponse(Call<BulkVehicleTypeResponse> call, Response<BulkVehicleTypeResponse> response) {
                    // The progress dialog is dismissed before any branch runs, so every response
                    // path closes it.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // A missing or empty code counts as a failure, and the response message is
                        // shown as a toast.
                        if(!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            vehiclesList = response.body().getVehData();
                        }else{
                            HFAUtils.showToast(context, response.body().getMessage());
                        }
                    } else {
                        // error response, no access to resource?
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            // Stored user data is cleared before the login screen starts with
                            // clear-top, new-task and clear-task flags.
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent,Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                // The error body is expected to be JSON with an error object
                                // holding message; if it is not, or reading fails, the exception
                                // is only logged and no toast appears.
                                JSONObject jsonObjectResponse = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObjectResponse.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jsonObjectResponse.getJSONObject("error").getString("message"));

                            } catch (Exception ex) {
                                Log.d("Server_Error_Exception", ex.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BulkVehicleTypeResponse> call, Throwable t) {
                    // A timeout resends the same request without dismissing the progress dialog,
                    // and the repeated call shows it again; other failures show a retry hint and
                    // dismiss the dialog.
                    if(t instanceof SocketTimeoutException) {
                        getVehicles(request);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        // something went completely south (like no internet connection)
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Second step, which sends the bare number. Code "100" shows the returned message as the GPS
     * status and builds the add request; "101" with id "1" shows the same status plus a GPS
     * warning and stops there; any other code shows the message as a toast.
     */
    private void validateVehicleNo(String vehicleNo){
        if(HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            Call<CommonResponse> commonResponseCall = RestAdapter.createService(ApiCall.class)
                    .validateVehicleNo(vehicleNo);
            commonResponseCall.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {
                        if(!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            Log.d("onResponse() - Response", response.body().toString());
                            selectedType = response.body().getMessage();
                            tvGPS.setVisibility(View.VISIBLE);
                            etGpsStatus.setVisibility(View.VISIBLE);
                            etGpsStatus.setText(selectedType);
                            //for vehicle No
                            VehiclesRequest request = new VehiclesRequest();
                            // FTYPE "1", together with the device location, IMEI and user id from
                            // Preferences, marks this as an add request.
                            request.setEVersion("1.9");
                            request.setFgeoaddres(Preferences.getIns().getGeoAddress());
                            request.setFlat(Preferences.getIns().getLatitute());
                            request.setFlong(Preferences.getIns().getLongitude());
                            // Sends the message just written to etGpsStatus, that is, the server's
                            // GPS status text.
                            request.setGpsStatus(etGpsStatus.getText().toString());
                            request.setFTYPE("1");
                            request.setREQUESTIP(Preferences.getIns().getIMEI());
                            request.setSOURCE("MOB");
                            // The number is read from the field again rather than from the
                            // vehicleNo argument.
                            request.setVehicleno(etVehicleNo.getText().toString());
                            request.setVehicletype(vehicleTypeName);
                            request.setUsername(Preferences.getIns().getUserID());
                            addNewVehicle(request);

                        }else if(!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("101")
                                && response.body().getId().equalsIgnoreCase("1")) {
                                Log.d("onResponse() - Response", response.body().toString());
                                HFAUtils.showToast(context, "Vehicles Should have GPS Enabled");
                                selectedType = response.body().getMessage();
                                tvGPS.setVisibility(View.VISIBLE);
                                etGpsStatus.setVisibility(View.VISIBLE);
                                etGpsStatus.setText(selectedType);
                        }else{
                            HFAUtils.showToast(context, response.body().getMessage());
                        }
                    } else {
                        // error response, no access to resource?
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent,Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                JSONObject jsonObjectResponse = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObjectResponse.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jsonObjectResponse.getJSONObject("error").getString("message"));

                            } catch (Exception ex) {
                                Log.d("Server_Error_Exception", ex.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    if(t instanceof SocketTimeoutException) {
                        // A timeout repeats the same number check, and the repeated call takes
                        // over the progress dialog.
                        validateVehicleNo(vehicleNo);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        // something went completely south (like no internet connection)
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Final step: on code "100" it shows the server message as a toast, opens BCDashboardActivity
     * and finishes this screen, so back skips the form.
     */
    private void addNewVehicle(VehiclesRequest request){
        if(HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            Call<CommonResponse> commonResponseCall = RestAdapter.createService(ApiCall.class)
                    .addVehicles(request);
            commonResponseCall.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if(!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            Toast.makeText(context,response.body().getMessage(),Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(BCAddVehicleActivity.this,BCDashboardActivity.class);
                            startActivity(intent);
                            finish();

                        }else{
                            HFAUtils.showToast(context, response.body().getMessage());
                        }
                    } else {
                        // error response, no access to resource?
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent,Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                JSONObject jsonObjectResponse = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObjectResponse.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jsonObjectResponse.getJSONObject("error").getString("message"));

                            } catch (Exception ex) {
                                Log.d("Server_Error_Exception", ex.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    // Unlike the other calls, a timeout here is not resent; both branches dismiss
                    // the dialog and show the retry hint, and only non-timeout failures are
                    // logged.
                    if(t instanceof SocketTimeoutException) {
                        SPSProgressDialog.dismissProgressDialog();
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        // something went completely south (like no internet connection)
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }


    /**
     * First server step after Submit. It does not check connectivity but shows the progress dialog
     * before sending. Code "100" moves on to validateVehicleNo; any other code shows the message
     * and hides the GPS status row.
     */
    private void getVehicleInfo(VehicleInfoRequest request){
        SPSProgressDialog.showProgressDialog(context);
        Call<VehicleInfoResponce> responceCall = RestAdapter.createService(ApiCall.class)
                .getVehicleInfo(request);
        responceCall.enqueue(new Callback<VehicleInfoResponce>() {
            @Override
            public void onResponse(Call<VehicleInfoResponce> call, Response<VehicleInfoResponce> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.isSuccessful()) {
                    if(!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                      // Reads the number from the field rather than from request.
                      validateVehicleNo(etVehicleNo.getText().toString());
                    }else{
                        Toast.makeText(getApplicationContext(),response.body().getMessage(),Toast.LENGTH_SHORT).show();
                        // A rejected number also clears any GPS status left from an earlier
                        // attempt.
                        tvGPS.setVisibility(View.GONE);
                        etGpsStatus.setText("");
                        etGpsStatus.setVisibility(View.GONE);
                    }
                } else {
                    // error response, no access to resource?
                    if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intent = new Intent(context, LoginActivity.class);
                        IntentFlagHelper.addFlags(intent,Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        try {
                            JSONObject jsonObjectResponse = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObjectResponse.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(context, jsonObjectResponse.getJSONObject("error").getString("message"));

                        } catch (Exception ex) {
                            Log.d("Server_Error_Exception", ex.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VehicleInfoResponce> call, Throwable t) {
                if(t instanceof SocketTimeoutException) {
                    // A timeout resends the same request object while the progress dialog is still
                    // up.
                    getVehicleInfo(request);
                } else {
                    HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                    // something went completely south (like no internet connection)
                    SPSProgressDialog.dismissProgressDialog();
                    Log.e("onFailure() - Response", t.getMessage());
                }
            }
        });

    }
}
