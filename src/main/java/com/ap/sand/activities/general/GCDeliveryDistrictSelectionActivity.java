/*
 * Drives the first step of a sand order: it checks the server time, loads the district list and a
 * district-level alert, and lets the user pick a district before continuing. The network methods
 * chain through the static request helpers. On the current-time response, code "1" leads to the
 * districts request, which then leads to the door-delivery alert request. Any other code leads to
 * the booking-time alert, which blocks the screen with a dialog whose only exit opens the
 * dashboard. Picking a district from the list dialog fires a door-delivery status request. That
 * request sets the shared flag the Continue button reads to choose the next order screen.
 */
package com.ap.sand.activities.general;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.ActivityItemClickDispatcher;
import com.ap.sand.activities.bulk.ListItemHelper;
import com.ap.sand.activities.bulk.EditTextEmptyChecker;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.DistrictsAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.CurrentTimeRequest;
import com.ap.sand.models.requests.LatestUpdateRequest;
import com.ap.sand.models.requests.OrderCheckRequest;
import com.ap.sand.models.responses.CurrentTimeResponse;
import com.ap.sand.models.responses.districts.DistrictsData;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.latestupdates.LatestUpdatesResponse;
import com.ap.sand.models.responses.latestupdates.TblNotificationli;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GCDeliveryDistrictSelectionActivity extends AppCompatActivity {

    private Toolbar toolbar;
    /**
     * Holds this instance so that anonymous callbacks and listeners can pass the activity as a
     * Context, where a bare `this` would refer to the callback object.
     */
    public GCDeliveryDistrictSelectionActivity activity;
    /**
     * Starts empty and is replaced as a whole only when the districts response returns code "100".
     * Until then, tapping the district field shows "Districts Not Available" instead of the list
     * dialog.
     */
    private List<Masterlist> districtsList = new ArrayList<>();
    /**
     * Stays false until a door-delivery status response returns code "100". Any other status code
     * resets it to false. Continue reads it to pick the next screen.
     */
    private boolean doorDeliveryAvailability = false;
    /**
     * Set only in onDistrictItemClick from the tapped Masterlist. Both stay empty until the user
     * picks a district from the dialog.
     */
    private String selectedDistrictName = "", selectedDistrictCode = "";
    /**
     * Holds the most recent list dialog. Each showDialogWithList call replaces it, and
     * onDistrictItemClick cancels whichever one is current.
     */
    private Dialog dialog;
    /**
     * Points at the list inside the current dialog. onDistrictItemClick compares the clicked
     * parent to it by identity, so clicks from any other AdapterView are ignored.
     */
    private ListView lv_data;
    /**
     * Filled only from a latest-updates response with code "100" and a non-empty list. Only its
     * first entry is ever read.
     */
    private List<TblNotificationli> bookingTimeUpdates = new ArrayList<>();

    /**
     * The three bound views are null until ButterKnife.bind runs after setContentView, so they
     * must not be touched earlier in onCreate.
     */
    @BindView(R.id.btnOk)
    public Button btnContinue;

    @BindView(R.id.etDistrict)
    public EditText etDistrict;

    /**
     * Shows the district name of the first entry in the door-delivery alert response. This is the
     * activity's own view, separate from the same-named local inside showLocationDetailsDialog.
     */
    @BindView(R.id.tv_Alert)
    public TextView tv_Alert;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = GCDeliveryDistrictSelectionActivity.this;
        // Applies the saved app language before the layout is inflated, so the language step runs
        // ahead of the views being built.
        HFAUtils.loadText(activity, LanguagePreferences.getAppLanguage(GCDeliveryDistrictSelectionActivity.this, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_delivery_district_selection);
        // Must follow setContentView, because binding looks up the view ids in the layout that has
        // just been inflated.
        ButterKnife.bind(this);

        toolbar = findViewById(R.id.toolbar);
        // Has to run before the getSupportActionBar calls below, which would otherwise return null
        // and throw.
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Sand Order");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The time check with FTYPE "1" is the root of every later network call on this screen.
        // Its response code decides between the districts chain and the booking-time alert.
        CurrentTimeRequest currentTimeRequest = new CurrentTimeRequest();
        currentTimeRequest.setFTYPE("1");

        getCurrentTime(currentTimeRequest);

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the toast text from the field's hint. For example, a hint of "Select
                // District" produces "Please Select District".
                if (EditTextEmptyChecker.isEmpty(etDistrict)) {
                    HFAUtils.showToast(activity, "Please " + etDistrict.getHint().toString());
                } else {
                    // If the user taps Continue before any status response arrives, the flag is
                    // still false, so GcFirstOrderActivity opens.
                    if (isDoorDeliveryAvailable(GCDeliveryDistrictSelectionActivity.this)) {
                        startActivity(new Intent(GCDeliveryDistrictSelectionActivity.this, GcDoorDeliveryOrder_Old.class));
                    } else {
                        startActivity(new Intent(GCDeliveryDistrictSelectionActivity.this, GcFirstOrderActivity.class));
                    }
                }
            }
        });

        etDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks for null as well as size, because the list reference is overwritten with
                // whatever masterlist the districts response carries.
                if (getDistrictsList(GCDeliveryDistrictSelectionActivity.this) != null && getDistrictsList(GCDeliveryDistrictSelectionActivity.this).size() > 0) {
                    // Selection type 0 is the only value for which showDialogWithList fills the
                    // list with districts.
                    showDistrictDialog(GCDeliveryDistrictSelectionActivity.this, 0);
                } else {
                    HFAUtils.showToast(activity, "Districts Not Available");
                }
            }
        });
    }

    /**
     * The static helpers from here on only forward to instance state or private methods. Callbacks
     * call them with the activity passed in explicitly.
     */
    public static void showDistrictDialog(GCDeliveryDistrictSelectionActivity gcDeliveryDistrictSelectionActivity, int selectionType) {
        gcDeliveryDistrictSelectionActivity.showDialogWithList(selectionType);
    }

    /**
     * Returns a raw List of the stored reference. Callers cast its items back to Masterlist or
     * TblNotificationli.
     */
    public static List getDistrictsList(GCDeliveryDistrictSelectionActivity gcDeliveryDistrictSelectionActivity) {
        return gcDeliveryDistrictSelectionActivity.districtsList;
    }

    /**
     * Returns the list it has just assigned, so a caller can chain on it.
     */
    public static List setDistrictsList(GCDeliveryDistrictSelectionActivity gcDeliveryDistrictSelectionActivity, List districtsList) {
        return gcDeliveryDistrictSelectionActivity.districtsList = districtsList;
    }

    /**
     * Routes to getDistricts. On success, that method chains into requestDoorDeliveryAlert.
     */
    public static void requestDistricts(GCDeliveryDistrictSelectionActivity gcDeliveryDistrictSelectionActivity, CommonDropDownInput commonDropDownInput) {
        gcDeliveryDistrictSelectionActivity.getDistricts(commonDropDownInput);
    }

    public static void requestDoorDeliveryAlert(GCDeliveryDistrictSelectionActivity gcDeliveryDistrictSelectionActivity, CommonDropDownInput commonDropDownInput) {
        gcDeliveryDistrictSelectionActivity.getDoorDeliveryAlert(commonDropDownInput);
    }

    public static void requestDoorDeliveryStatus(GCDeliveryDistrictSelectionActivity gcDeliveryDistrictSelectionActivity, CommonDropDownInput commonDropDownInput) {
        gcDeliveryDistrictSelectionActivity.getDoorDeliveryStatus(commonDropDownInput);
    }

    public static void requestBookingTimeAlert(GCDeliveryDistrictSelectionActivity gcDeliveryDistrictSelectionActivity, LatestUpdateRequest latestUpdateRequest) {
        gcDeliveryDistrictSelectionActivity.getBookingTimeAlert(latestUpdateRequest);
    }

    public static void requestCurrentTime(GCDeliveryDistrictSelectionActivity gcDeliveryDistrictSelectionActivity, CurrentTimeRequest currentTimeRequest) {
        gcDeliveryDistrictSelectionActivity.getCurrentTime(currentTimeRequest);
    }

    /**
     * Returns the value that was just assigned, not the previous one.
     */
    public static boolean setDoorDeliveryAvailability(GCDeliveryDistrictSelectionActivity gcDeliveryDistrictSelectionActivity, boolean doorDeliveryAvailability) {
        return gcDeliveryDistrictSelectionActivity.doorDeliveryAvailability = doorDeliveryAvailability;
    }

    public static boolean isDoorDeliveryAvailable(GCDeliveryDistrictSelectionActivity gcDeliveryDistrictSelectionActivity) {
        return gcDeliveryDistrictSelectionActivity.doorDeliveryAvailability;
    }

    /**
     * Stores the notification list reference as given.
     */
    public static List setBookingTimeUpdates(GCDeliveryDistrictSelectionActivity gcDeliveryDistrictSelectionActivity, List bookingTimeUpdates) {
        return gcDeliveryDistrictSelectionActivity.bookingTimeUpdates = bookingTimeUpdates;
    }

    public static List getBookingTimeUpdates(GCDeliveryDistrictSelectionActivity gcDeliveryDistrictSelectionActivity) {
        return gcDeliveryDistrictSelectionActivity.bookingTimeUpdates;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar up arrow act as back. Returning true tells the framework the
        // navigation was handled.
        onBackPressed();
        return true;
    }

    /**
     * Sets the door-delivery flag from the response code alone; the body's list is not read.
     * Offline, non-2xx and non-timeout failures all leave the flag at its previous value.
     */
    private void getDoorDeliveryStatus(CommonDropDownInput commonDropDownInput) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall orderService = RestAdapter.createService(ApiCall.class);

            // This uses the same getDistricts endpoint as the districts and alert requests, so
            // only this callback's handling makes it a status check.
            Call<DistrictsData> doorDeliveryAlertDataCall = orderService.getDistricts(commonDropDownInput);
            doorDeliveryAlertDataCall.enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
                    // The progress dialog is dismissed before any branching, so every response,
                    // success or error, clears it.
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        // TextUtils.isEmpty treats a null code as empty, so a missing code is
                        // handled before equalsIgnoreCase is called.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            setDoorDeliveryAvailability(GCDeliveryDistrictSelectionActivity.this, true);
                        } else {
                            // Any code other than "100" sets the flag to false. Picking a second
                            // district whose status is not "100" therefore undoes an earlier true.
                            setDoorDeliveryAvailability(GCDeliveryDistrictSelectionActivity.this, false);
                        }
                    } else {
                        // Only non-2xx responses reach this switch. A 2xx response with a failing
                        // code is handled in the branch above.
                        switch (response.code()) {
                            case 403:
                            case 401:
                            // Code 0 is grouped with 401 and 403 and is treated as an expired
                            // session.
                            case 0:
                                HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                                // The stored preferences are cleared before login opens, so no
                                // earlier session data carries over.
                                Preferences.getIns().clear();
                                Intent intentLogin = new Intent(activity, LoginActivity.class);
                                // These three flags together start login as the root of a fresh
                                // task, so back cannot return to this screen.
                                intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intentLogin);
                                break;
                            default:
                                try {
                                    // Expects an error body shaped like {"error":{"message":...}}.
                                    // A null body, non-JSON text or a missing key throws into the
                                    // catch, and the error is only logged.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    // A timeout resends the same input with no retry limit. The progress dialog is
                    // shown again on each attempt and is not dismissed in between.
                    if (t instanceof SocketTimeoutException) {
                        getDoorDeliveryStatus(commonDropDownInput);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            // When offline, no request is made and the flag is not changed.
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Puts the first district name from the response into tv_Alert. Non-2xx errors are handled the
     * same way as in the other requests.
     */
    private void getDoorDeliveryAlert(final CommonDropDownInput commonDropDownInput) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);

            ApiCall orderService = RestAdapter.createService(ApiCall.class);

            Call<DistrictsData> doorDeliveryAlertDataCall = orderService.getDistricts(commonDropDownInput);
            doorDeliveryAlertDataCall.enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // The body null check runs only after the body has already been
                            // dereferenced above. The size check below decides whether the text is
                            // changed.
                            if (response.body() != null) {
                                // An empty masterlist leaves tv_Alert with whatever text it
                                // already had.
                                if (response.body().getMasterlist().size() > 0) {
                                    tv_Alert.setText(response.body().getMasterlist().get(0).getDistrictName());
                                }
                            }
                        } else {
                            // A non-"100" code shows the server's message from the body as a
                            // toast.
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        switch (response.code()) {
                            case 403:
                            case 401:
                            case 0:
                                HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent intentLogin = new Intent(activity, LoginActivity.class);
                                intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intentLogin);
                                break;
                            default:
                                try {
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout restarts from requestDistricts, not this method. If that
                        // succeeds, it reloads districtsList and then chains back into this alert
                        // request.
                        requestDistricts(GCDeliveryDistrictSelectionActivity.this, commonDropDownInput);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Loads the districts that feed the selection dialog. It is first reached from the
     * current-time response and is re-entered on its own timeouts or on alert timeouts.
     */
    private void getDistricts(CommonDropDownInput commonDropDownInput) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall orderService = RestAdapter.createService(ApiCall.class);

            Call<DistrictsData> districtsDataCall = orderService.getDistricts(commonDropDownInput);
            districtsDataCall.enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // The stored reference now points to the response's masterlist. A
                            // dialog that is already open keeps the items it was filled with.
                            setDistrictsList(GCDeliveryDistrictSelectionActivity.this, response.body().getMasterlist());
                            Log.d("DistrictsList_Size", String.valueOf(getDistrictsList(GCDeliveryDistrictSelectionActivity.this).size()));
                            CommonDropDownInput commonDropDownInput = new CommonDropDownInput();
                            // The alert request runs only after the list has been stored. It is
                            // sent with a fresh CommonDropDownInput that has no fields set.
                            GCDeliveryDistrictSelectionActivity.requestDoorDeliveryAlert(GCDeliveryDistrictSelectionActivity.this, commonDropDownInput);

                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        switch (response.code()) {
                            case 403:
                            case 401:
                            case 0:
                                HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent intentLogin = new Intent(activity, LoginActivity.class);
                                intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intentLogin);
                                break;
                            default:
                                try {
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout resends the same input with no limit.
                        requestDistricts(GCDeliveryDistrictSelectionActivity.this, commonDropDownInput);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Root of the screen's request chain, started once from onCreate. Its result decides whether
     * the user can pick a district at all or is sent to the booking-time alert.
     */
    private void getCurrentTime(final CurrentTimeRequest currentTimeRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall orderService = RestAdapter.createService(ApiCall.class);

            Call<CurrentTimeResponse> currentTimeResponseCall = orderService.getCurrentTime(currentTimeRequest);
            currentTimeResponseCall.enqueue(new Callback<CurrentTimeResponse>() {
                @Override
                public void onResponse(Call<CurrentTimeResponse> call, Response<CurrentTimeResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        // This endpoint treats "1" as its success code, unlike the "100" checked
                        // by the other three callbacks.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("1")) {
                            OrderCheckRequest orderCheckRequest = new OrderCheckRequest();
                            orderCheckRequest.setFTYPE("7");
                            orderCheckRequest.setUsername(Preferences.getIns().getUserID());
                            CommonDropDownInput commonDropDownInput = new CommonDropDownInput();
                            // On success, districts are requested with a CommonDropDownInput that
                            // has no fields set.
                            GCDeliveryDistrictSelectionActivity.requestDistricts(GCDeliveryDistrictSelectionActivity.this, commonDropDownInput);
                        } else {
                            // Any other code, including an empty one, requests latest updates with
                            // FTYPE "1" and the stored user id instead of loading districts.
                            LatestUpdateRequest latestUpdateRequest = new LatestUpdateRequest();
                            latestUpdateRequest.setFTYPE("1");
                            latestUpdateRequest.setUsername(Preferences.getIns().getUserID());

                            GCDeliveryDistrictSelectionActivity.requestBookingTimeAlert(GCDeliveryDistrictSelectionActivity.this, latestUpdateRequest);
                        }
                    } else {
                        switch (response.code()) {
                            case 403:
                            case 401:
                            case 0:
                                HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent intentLogin = new Intent(activity, LoginActivity.class);
                                intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intentLogin);
                                break;
                            default:
                                try {
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Call<CurrentTimeResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout resends the same time request, with the same FTYPE, through
                        // the static helper and with no limit.
                        requestCurrentTime(GCDeliveryDistrictSelectionActivity.this, currentTimeRequest);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches the latest notifications and shows the first one in a blocking dialog. It is reached
     * only when the current-time code is not "1".
     */
    private void getBookingTimeAlert(final LatestUpdateRequest latestUpdateRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall orderService = RestAdapter.createService(ApiCall.class);
            Call<LatestUpdatesResponse> latestUpdates = orderService.getLatestUpdates(latestUpdateRequest);
            latestUpdates.enqueue(new Callback<LatestUpdatesResponse>() {
                @Override
                public void onResponse(Call<LatestUpdatesResponse> call, Response<LatestUpdatesResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // If the notification list is empty, nothing is stored and no dialog
                            // appears, so the user stays on this screen without a district list.
                            if (response.body() != null && response.body().getTblNotificationli().size() > 0) {
                                setBookingTimeUpdates(GCDeliveryDistrictSelectionActivity.this, response.body().getTblNotificationli());

                                // Only the first notification's name is checked. A name containing
                                // "*" goes to the split path below.
                                if (!TextUtils.isEmpty(((TblNotificationli) getBookingTimeUpdates(GCDeliveryDistrictSelectionActivity.this).get(0)).getENOTIFICATIONNAME()) && ((TblNotificationli) getBookingTimeUpdates(GCDeliveryDistrictSelectionActivity.this).get(0)).getENOTIFICATIONNAME().contains("*")) {
                                    String xx = ((TblNotificationli) getBookingTimeUpdates(GCDeliveryDistrictSelectionActivity.this).get(0)).getENOTIFICATIONNAME();
                                    // Pattern.quote is needed because split takes a regex, where a
                                    // bare "*" is invalid. The -1 limit keeps trailing empty
                                    // strings, so "Closed*" yields ["Closed", ""] and parts[1]
                                    // exists.
                                    String[] parts = xx.split(Pattern.quote("*"), -1);
                                    String part1 = parts[0];
                                    String part2 = parts[1];
                                    Log.d("PART", part1);
                                    Log.d("PART", part2);
                                    // Joins the first two pieces on a newline. For example,
                                    // "A*B*C" splits into ["A","B","C"] and is shown as "A\nB".
                                    String Final = part1 + "\n" + part2;
                                    showLocationAlert(GCDeliveryDistrictSelectionActivity.this, Final);
                                } else {
                                    // A name without "*" is passed through unchanged. That
                                    // includes an empty or null name, because isEmpty
                                    // short-circuits into this branch.
                                    showLocationAlert(GCDeliveryDistrictSelectionActivity.this, ((TblNotificationli) getBookingTimeUpdates(GCDeliveryDistrictSelectionActivity.this).get(0)).getENOTIFICATIONNAME());
                                }
                            }
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        switch (response.code()) {
                            case 403:
                            case 401:
                            case 0:
                                HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent intentLogin = new Intent(activity, LoginActivity.class);
                                intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intentLogin);
                                break;
                            default:
                                try {
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Call<LatestUpdatesResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        requestBookingTimeAlert(GCDeliveryDistrictSelectionActivity.this, latestUpdateRequest);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Shows a full-screen message that the user cannot dismiss with back or an outside tap. Its
     * only exit is OK, which leaves for the dashboard.
     */
    private void showLocationDetailsDialog(String message) {
        try {
            final Dialog alertDialog;
            // Uses the DialogFullscreen style, and setCancelable(false) leaves the OK button as
            // the only way to close it.
            alertDialog = new Dialog(activity, R.style.DialogFullscreen);
            alertDialog.setContentView(R.layout.dialog_no_booking_alert);
            alertDialog.setCancelable(false);

            TextView tv_Alert;
            tv_Alert = (TextView) alertDialog.findViewById(R.id.tv_Alert);
            // While the alert is up, the toolbar title switches to the app name and the up arrow
            // is removed, so the toolbar offers no way back.
            getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);

            Button btnOk = alertDialog.findViewById(R.id.btnOk);
            tv_Alert.setText(message);

            alertDialog.show();

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the dashboard, then dismisses the dialog and finishes this activity,
                    // so back from the dashboard does not return here.
                    Intent intent = new Intent(GCDeliveryDistrictSelectionActivity.this, GCDashboardActivity.class);
                    startActivity(intent);
                    alertDialog.dismiss();
                    finish();
                }
            });
        } catch (Exception ex) {
            // Any exception while building the dialog is printed to standard output, and no dialog
            // is shown.
            System.out.println("Exception.........." + ex);
        }
    }

    /**
     * Forwards to the instance method so the booking-time callback can open the dialog.
     */
    public static void showLocationAlert(GCDeliveryDistrictSelectionActivity gcDeliveryDistrictSelectionActivity, String message) {
        gcDeliveryDistrictSelectionActivity.showLocationDetailsDialog(message);
    }

    // Entry point used by the district list's item click listener
    public static void handleDistrictItemClick(GCDeliveryDistrictSelectionActivity gcDeliveryDistrictSelectionActivity, AdapterView parent, View view, int position, long id) {
        gcDeliveryDistrictSelectionActivity.onDistrictItemClick(parent, view, position, id);
    }

    /**
     * Records the picked district, shows it in the field, and triggers the door-delivery status
     * request. A click from any other list, or with a position past the end, does nothing.
     */
    private void onDistrictItemClick(android.widget.AdapterView parent, View view, int position, long id) {
        // Works only because showDialogWithList assigns lv_data to the dialog's list before
        // attaching the listener.
        if (parent == lv_data) {
            if (position < parent.getCount()) {
                // The cast assumes the adapter holds Masterlist items, which is how
                // showDialogWithList fills it for selection type 0.
                Masterlist itemAtPosition = (Masterlist) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);
                selectedDistrictName = itemAtPosition.getDistrictName();
                selectedDistrictCode = itemAtPosition.getDistrictCode();

                etDistrict.setText(selectedDistrictName);

                CommonDropDownInput commonDropDownInput = new CommonDropDownInput();
                // The status request carries a new CommonDropDownInput with no fields set. The
                // chosen code is kept only in selectedDistrictCode.
                GCDeliveryDistrictSelectionActivity.requestDoorDeliveryStatus(GCDeliveryDistrictSelectionActivity.this, commonDropDownInput);

                Log.i("Selected", "District Name & District Code......." + selectedDistrictName + " " + selectedDistrictCode);

                // The dialog closes after the request is queued. The Continue flag updates only
                // when that response arrives.
                dialog.cancel();
            }
        }
    }

    /**
     * Builds a new list dialog on each call. Only selection type 0 fills it, with the districts
     * loaded at the moment it opens.
     */
    private void showDialogWithList(int selectionType) {
        try {
            // A new dialog is created each time, and the field's earlier reference is dropped.
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_with_list);
            TextView tv_selecion_header = dialog.findViewById(R.id.tv_selecion_header);

            // requireNonNull throws if the dialog has no window. The catch below swallows that,
            // and the dialog is not shown.
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            // Keeps the soft keyboard hidden on the activity window while the list is up.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            EditText et_search = dialog.findViewById(R.id.et_search);
            // The search box in the shared layout is hidden, so the district list cannot be
            // filtered.
            et_search.setVisibility(View.GONE);
            lv_data = dialog.findViewById(R.id.list_selection);

            // For any other selection type, the dialog shows the layout's default header and a
            // list with no adapter.
            if (selectionType == 0) {
                tv_selecion_header.setText("Select District *");
                DistrictsAdapter adapter = new DistrictsAdapter(this);
                // The adapter is filled from districtsList at this moment. A later districts
                // response is not reflected until the dialog is reopened.
                adapter.addAll(districtsList);
                lv_data.setAdapter(adapter);
                // The dispatcher is built with this activity. The identity check on lv_data in
                // onDistrictItemClick depends on lv_data being set just above.
                lv_data.setOnItemClickListener(new ActivityItemClickDispatcher(this));
                HFAUtils.hideKeyboard(activity);
            }

            // Unlike the booking alert, this dialog can be dismissed with back or an outside tap
            // without making a choice.
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {
            // Errors while building the dialog are only printed to standard output, and the user
            // gets no list.
            System.out.println("Exception.........." + e);
        }
    }
}
