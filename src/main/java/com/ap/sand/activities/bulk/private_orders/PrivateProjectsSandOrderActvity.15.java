package com.ap.sand.activities.bulk.private_orders;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.CommonDropDownInputFactory;
import com.ap.sand.activities.bulk.CommonDropDownInputGeoSetter;
import com.ap.sand.adapters.DistrictsAdapter;
import com.ap.sand.adapters.MandalsAdapter;
import com.ap.sand.adapters.NearByAdapterBulk;
import com.ap.sand.adapters.NearByAdapterBulkExtra;
import com.ap.sand.adapters.ProjectsAdapter;
import com.ap.sand.adapters.SandQuantityAdapter;
import com.ap.sand.adapters.TripsAdapter;
import com.ap.sand.adapters.VehicleAdapter;
import com.ap.sand.adapters.VillagesAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.MobileRequest;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.mandals.Mandalli;
import com.ap.sand.models.responses.nooftrips.TripsList;
import com.ap.sand.models.responses.ordereddetails.OrderedDetailsResponse;
import com.ap.sand.models.responses.sandquantity.Detail;
import com.ap.sand.models.responses.villages.Panchyatli;
import com.ap.sand.models.responses.work.Quantity;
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

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for ordering sand for private projects. It offers selection dialogs for location, work
 * type, vehicle, quantity, project and trips, sends an OTP to a mobile number, and calls the
 * ordered-details service.
 */
public class PrivateProjectsSandOrderActvity extends AppCompatActivity implements OnMapReadyCallback, NearByAdapterBulk.CallbackInterface {

    /**
     * Location, IP and device values start empty and are sent as they are until set.
     */
    public String latitude = "", longitude = "", requestIp = "",
            deviceId = "";

    /**
     * clientKey, decryptedData and formattedResponse are shared working fields for Encrypt,
     * Decrypt and the response callbacks. They are not kept per request.
     */
    public String clientKey = "";
    public String decryptedData = "";
    public String formattedResponse = "";
    /**
     * Context for dialogs, toasts, progress dialogs and connectivity checks.
     */
    public PrivateProjectsSandOrderActvity activityContext;

    public NearByAdapterBulkExtra nearByAdapterExtra;
    private Dialog dg;
    private String latlngsource;
    private ListView lv_data;
    private List<Detail> sandQuantityList = new ArrayList<>();
    private List<com.ap.sand.models.responses.vehicles.Detail> vehiclesList = new ArrayList<>();
    /**
     * These lists stay null until loaded. showDialogWithList passes them directly to the adapters.
     */
    private List<com.ap.sand.models.responses.bulk.Detail> ProjectsList;
    private List<Masterlist> districtsListNearBy;
    private List<Masterlist> districtsList;
    private List<Mandalli> mandalsList;
    private List<Panchyatli> villagesList;
    private List<TripsList> tripsLists;
    private List<Quantity> quantitiesLoadList;

    /**
     * The OTP entry row is hidden until an OTP is sent successfully.
     */
    @BindView(R.id.llOtp)
    public LinearLayout llOtp;

    @BindView(R.id.btnSendOtp)
    public Button btnSendOtp;

    @BindView(R.id.btnResendOtp)
    public Button btnResendOtp;

    /**
     * Shows the resend countdown. It is visible only while the timer runs.
     */
    @BindView(R.id.mTextField)
    public TextView mTextField;


    /**
     *
     *Show Selection Dialog for District,Mandal,Villages Selection.
     *
     */
    private void showDialogWithList(int dialogType) {
        // Any exception while building the dialog is only printed, and no dialog is shown. For
        // example, a null quantitiesLoadList fails on size() under type 5 and ends here.
        try {
            // Each call replaces dg and lv_data. Only the most recently shown dialog and its list
            // can be reached through these fields.
            dg = new Dialog(activityContext, R.style.RoundedCornerDialog);
            dg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dg.setContentView(R.layout.dialog_with_list);
            TextView tv_header = dg.findViewById(R.id.tv_selecion_header);
            dg.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            activityContext.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            final EditText editText = dg.findViewById(R.id.et_search);

            // The search box starts hidden. Only the mandal, village, vehicle and project lists
            // show it again. A dialogType with no branch still shows the dialog, with no header
            // text and no list adapter.
            editText.setVisibility(View.GONE);
            lv_data = dg.findViewById(R.id.list_selection);
            if (dialogType == 0) {
                tv_header.setText(getResources().getString(R.string.select_district_hint));
                DistrictsAdapter districtsAdapter = new DistrictsAdapter(this);
                districtsAdapter.addAll(districtsList);
                lv_data.setAdapter(districtsAdapter);
                // The SelectionListener index is a separate code from dialogType. Here both are 0,
                // but elsewhere they differ: 1→3, 2→6, 10→2, 7→10, 3→7, 8→1, 5→8, 6→9, 9→5, 99→4.
                // Changing one without the other sends the chosen item to the wrong handler.
                lv_data.setOnItemClickListener(new SelectionListener(this, 0));
                HFAUtils.hideKeyboard(activityContext);
            }

             else if (dialogType == 1) {
                tv_header.setText(getResources().getString(R.string.select_rural_or_urban_hint));
                ArrayList<String> ruralOrUrbanList = new ArrayList<>();
                ruralOrUrbanList.add("Rural");
                ruralOrUrbanList.add("Urban");
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>
                        (activityContext, R.layout.dialog_with_list_item, R.id.tv_list_adapetr,
                                ruralOrUrbanList);
                lv_data.setAdapter(arrayAdapter);
                // Rural/Urban is a fixed list, so the listener gets the row position within these
                // two entries.
                lv_data.setOnItemClickListener(new SelectionListener(this, 3));
            }
            else if (dialogType == 2) {
                tv_header.setText(getResources().getString(R.string.select_mandal_municipality));
                MandalsAdapter mandalsAdapter = new MandalsAdapter(this);
                mandalsAdapter.addAll(mandalsList);
                lv_data.setAdapter(mandalsAdapter);
                lv_data.setOnItemClickListener(new SelectionListener(this, 6));
                editText.setVisibility(View.VISIBLE);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        mandalsAdapter.filter(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                HFAUtils.hideKeyboard(activityContext);
            }

            else if (dialogType == 10) {
                tv_header.setText(getResources().getString(R.string.select_district_hint));
                DistrictsAdapter districtsAdapter = new DistrictsAdapter(this);
                districtsAdapter.addAll(districtsListNearBy);
                lv_data.setAdapter(districtsAdapter);
                lv_data.setOnItemClickListener(new SelectionListener(this, 2));
                HFAUtils.hideKeyboard(activityContext);
            }

            else if (dialogType == 7) {
                tv_header.setText(getResources().getString(R.string.select_sand_quantity));
                SandQuantityAdapter sandQuantityAdapter = new SandQuantityAdapter(this);
                sandQuantityAdapter.addAll(sandQuantityList);
                lv_data.setAdapter(sandQuantityAdapter);
                lv_data.setOnItemClickListener(new SelectionListener(this, 10));
                // This field stays hidden, so the filter watcher attached below never receives
                // typed text for the quantity list.
                editText.setVisibility(View.GONE);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        sandQuantityAdapter.filter(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                HFAUtils.hideKeyboard(activityContext);
            }

            else if (dialogType == 3) {
                tv_header.setText(getResources().getString(R.string.select_gp_ward_id_hint));
                VillagesAdapter villagesAdapter = new VillagesAdapter(this);
                villagesAdapter.addAll(villagesList);
                lv_data.setAdapter(villagesAdapter);
                lv_data.setOnItemClickListener(new SelectionListener(this, 7));
                editText.setVisibility(View.VISIBLE);
                editText.addTextChangedListener(new TextWatcher() {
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
                HFAUtils.hideKeyboard(activityContext);
            } else if (dialogType == 8) {
                tv_header.setText(getResources().getString(R.string.select_type_of_work));
                ArrayList<String> typeOfWorkList = new ArrayList<>();
                typeOfWorkList.add("Construction");
                typeOfWorkList.add("Ready Mix Concrete Plant");
                typeOfWorkList.add("Batching Plant");
                typeOfWorkList.add("Fertilizer Industry");
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>
                        (activityContext, R.layout.dialog_with_list_item, R.id.tv_list_adapetr,
                                typeOfWorkList);
                lv_data.setAdapter(arrayAdapter);
                lv_data.setOnItemClickListener(new SelectionListener(this, 1));
            } else if (dialogType == 5) {
                tv_header.setText(getResources().getString(R.string.select_vehicle_type_amp_sand_quantity));
                ArrayList<String> loadTypeList = new ArrayList<>();
                // Each description is capitalized for display only. The listener receives the row
                // position, which matches the index in quantitiesLoadList.
                for (int i = 0; i < quantitiesLoadList.size(); i++) {
                    loadTypeList.add(capitalize(quantitiesLoadList.get(i).getDESCRIPTION()));
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>
                        (activityContext, R.layout.dialog_with_list_item, R.id.tv_list_adapetr,
                                loadTypeList);
                lv_data.setAdapter(arrayAdapter);
                lv_data.setOnItemClickListener(new SelectionListener(this, 8));
                HFAUtils.hideKeyboard(activityContext);
            } else if (dialogType == 6) {
                tv_header.setText(getResources().getString(R.string.select_vehicle_type));
                VehicleAdapter vehicleAdapter = new VehicleAdapter(this);
                vehicleAdapter.addAll(vehiclesList);
                lv_data.setAdapter(vehicleAdapter);
                lv_data.setOnItemClickListener(new SelectionListener(this, 9));
                editText.setVisibility(View.VISIBLE);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        vehicleAdapter.filter(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                HFAUtils.hideKeyboard(activityContext);
            } else if (dialogType == 9) {
                tv_header.setText(getResources().getString(R.string.select_project));
                ProjectsAdapter projectsAdapter = new ProjectsAdapter(this);
                projectsAdapter.addAll(ProjectsList);
                lv_data.setAdapter(projectsAdapter);
                lv_data.setOnItemClickListener(new SelectionListener(this, 5));
                editText.setVisibility(View.VISIBLE);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        projectsAdapter.filter(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                HFAUtils.hideKeyboard(activityContext);
            } else if (dialogType == 99) {
                tv_header.setText(getResources().getString(R.string.select_no_of_trips));
                TripsAdapter tripsAdapter = new TripsAdapter(this);
                tripsAdapter.addAll(tripsLists);
                lv_data.setAdapter(tripsAdapter);
                lv_data.setOnItemClickListener(new SelectionListener(this, 4));
                HFAUtils.hideKeyboard(activityContext);
            }

            dg.setCancelable(true);
            dg.show();
        } catch (Exception e) {
            System.out.println("Exception.........."+e);
        }

    }

    private void removeFromCart(CommonDropDownInput commonDropDownInput) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            RestAdapter.createServiceAfterLogin(ApiCall.class).getOrderedDetails(commonDropDownInput).
                    enqueue(new Callback<OrderedDetailsResponse>() {
                        @Override
                        public void onResponse(Call<OrderedDetailsResponse> call, Response<OrderedDetailsResponse> response) {
                            SPSProgressDialog.dismissProgressDialog();
                            if (response.isSuccessful()) {
                                try {
                                    Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // This reads the decryptedData field, not a value returned by
                                    // Decrypt. The Decrypt call above must run first. If it
                                    // throws, the value left by an earlier call is parsed instead.
                                    formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                                    Log.d("Format", formattedResponse);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The response is parsed from the formattedResponse field, which
                                // sendOtp also writes. Callbacks share these fields rather than
                                // holding their own copy.
                                OrderedDetailsResponse commonResponse = new Gson().fromJson(formattedResponse, OrderedDetailsResponse.class);
                                // Only code "100" counts as success. Any other code, including an
                                // empty one, shows the server message.
                                if (!TextUtils.isEmpty(commonResponse.getCode()) && commonResponse.getCode().equalsIgnoreCase("100")) {
                                    // This local request hides the method parameter inside this
                                    // block. The onFailure retry below still uses the parameter.
                                    CommonDropDownInput commonDropDownInput = CommonDropDownInputFactory.create("127",
                                            "1.9",
                                            "SandBooking");
                                    CommonDropDownInputGeoSetter.setGeoAddress(commonDropDownInput);
                                    commonDropDownInput.setRequestip(requestIp);
                                    commonDropDownInput.setHskvalue("");
                                    commonDropDownInput.setLatitude(latitude);
                                    DropDownInputPopulator.populateDropDownInput(commonDropDownInput, longitude, "", "mob", "R");
                                    commonDropDownInput.setMobilemodel("");
                                    // Input01 carries the user ID. Every other input slot is sent
                                    // as an empty string.
                                    commonDropDownInput.setInput01(Preferences.getIns().getUserID());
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
                                    Gson commonRequestGson = new Gson();
                                    String commonDropDownRequest = commonRequestGson.toJson(commonDropDownInput);
                                    Log.d("data1", commonDropDownRequest);
                                    try {
                                        // Encrypt runs before inputRemove is built. inputRemove
                                        // carries only the current clientKey value and no other
                                        // field.
                                        Encrypt(commonDropDownRequest, Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    CommonDropDownInput inputRemove = new CommonDropDownInput();
                                    inputRemove.setClientkey(clientKey);
                                    loadOrderedDetails(PrivateProjectsSandOrderActvity.this, inputRemove);

                                } else {
                                    HFAUtils.showToast(activityContext, commonResponse.getMessage());
                                }
                            } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                logout(PrivateProjectsSandOrderActvity.this);
                            } else {
                                try {
                                    // The error body is read as {"error":{"message":...}}. Any
                                    // other shape, or a missing body, is only logged.
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(activityContext, jsonObject.getJSONObject("error").getString("message"));
                                } catch (Exception ignored) {
                                    Log.d("Server_Error_Exception", ignored.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<OrderedDetailsResponse> call, Throwable e) {
                            // A timeout hands the same request to invokeRemoveFromCart. Any other
                            // failure goes to FailureHandler with the retry message.
                            if (e instanceof SocketTimeoutException) {

                                invokeRemoveFromCart(PrivateProjectsSandOrderActvity.this, commonDropDownInput);
                            } else {
                                FailureHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, e, "onFailure() - Response");
                            }
                        }
                    });


        } else {
            // With no connection, no request is made and only a toast is shown.
            ResourceToast.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.please_check_internet_connection, activityContext);
        }

    }

    /**
     * Static accessors let other classes in the package read this field and call the private
     * methods on a given instance.
     */
    public static String getLatlngsource(PrivateProjectsSandOrderActvity activity) {
        return activity.latlngsource;
    }

    public static void invokeGetNooFTrips(PrivateProjectsSandOrderActvity activity, MastersRequest request) {
        activity.getNooFTrips(request);
    }

    public static void invokeSubmitGeoAddressDetailsAddToCart(PrivateProjectsSandOrderActvity activity, MastersRequest request) {
        activity.SubmitGeoAddressDetailsAddToCart(request);
    }

    private void sendOtp(MobileRequest MobileRequest) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            // Uses createService, not the createServiceAfterLogin used by removeFromCart.
            RestAdapter.createService(ApiCall.class).sendOtp(MobileRequest).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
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

                        CommonResponse commonResponse = new Gson().fromJson(formattedResponse,CommonResponse.class);
                        // On code "100" the server's dbreferenceid and internalreference are
                        // stored on this activity. OTP entry is shown, and resend stays disabled
                        // until the countdown ends.
                        if (!TextUtils.isEmpty(commonResponse.getCode()) && commonResponse.getCode().equalsIgnoreCase("100")) {
                            setDbreferenceid(PrivateProjectsSandOrderActvity.this, commonResponse.getDbreferenceid());
                            setInternalRefer(PrivateProjectsSandOrderActvity.this, commonResponse.getInternalreference());

                            ResourceToast.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.otp_sent_successfully, activityContext);
                            HFAUtils.showToast(activityContext, commonResponse.getMessage());
                            btnSendOtp.setVisibility(View.GONE);
                            llOtp.setVisibility(View.VISIBLE);
                            btnResendOtp.setEnabled(false);
                            btnResendOtp.setTextColor(getResources().getColor(R.color.grey_primary));
                            btnResendOtp.setBackgroundColor(getResources().getColor(R.color.view_background));
                            mTextField.setVisibility(View.VISIBLE);
                            // Counts 60 s in 1 s steps. Seconds are not zero-padded: 59999 ms
                            // shows "00:59", and 9000 ms shows "00:9". The started timer is handed
                            // to setYourCountDownTimer.
                            setYourCountDownTimer(PrivateProjectsSandOrderActvity.this, new CountDownTimer(60000L, 1000L) {

                                public void onTick(long millisUntilFinished) {
                                    mTextField.setText("00:" + millisUntilFinished / 1000);
                                }

                                // Restores the resend button's enabled state and colours that were
                                // greyed out when the OTP was sent.
                                public void onFinish() {
                                    mTextField.setVisibility(View.GONE);
                                    btnResendOtp.setEnabled(true);
                                    btnResendOtp.setEnabled(true);
                                    btnResendOtp.setBackgroundColor(getResources().getColor(R.color.white));
                                    btnResendOtp.setTextColor(getResources().getColor(R.color.colorPrimary));
                                }
                            }.start());
                        } else if (!TextUtils.isEmpty(commonResponse.getCode()) && commonResponse.getCode().equalsIgnoreCase("101")) {
                            HFAUtils.showToast(activityContext, commonResponse.getMessage());
                            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.mobile_no_registered),
                                    Snackbar.LENGTH_SHORT).show();
                        } else {
                            HFAUtils.showToast(activityContext, commonResponse.getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        logout(PrivateProjectsSandOrderActvity.this);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception ignored) {
                            Log.d("Server_Error_Exception", ignored.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable e) {
                    // A timeout hands the same MobileRequest to sendOtpRequest. Other failures go
                    // to FailureHandler.
                    if (e instanceof SocketTimeoutException) {

                        sendOtpRequest(PrivateProjectsSandOrderActvity.this, MobileRequest);
                    } else {
                        FailureHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, e, "onFailure() - Response");
                    }
                }
            });
        } else {
            ResourceToast.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.please_check_internet_connection, activityContext);
        }
    }
}
