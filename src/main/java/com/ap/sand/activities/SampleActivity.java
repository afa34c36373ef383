/*
 * Runs one screen that checks the device's location settings and permissions, finds the device
 * position, resolves it to an address, and loads stockyard stock to show in a searchable
 * full-screen list. Location moves from the settings check, the settings-resolution result or the
 * permission result into getDeviceLocation. That method stores the fix in mLastKnownLocation,
 * latLng, latitude and longitude, then starts FetchAddressIntentService, whose answer returns
 * through AddressResultReceiver into geoAddress. The network methods share one shape: an online
 * check, a progress dialog, an enqueued Retrofit call, shared handling of code "100", of 401/403/0
 * session loss and of JSON error bodies, and, except in makeSandOrderRequest, a resend on socket
 * timeout. Static helpers take the activity as an argument and forward to its private methods and
 * fields.
 */
package com.ap.sand.activities;

import com.ap.sand.utils.DebugLogger;
import com.ap.sand.utils.StringBuilderFactory;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.sand.R;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.GCStockyardsAdapter;
import com.ap.sand.delivery_location.FetchAddressIntentService;
import com.ap.sand.models.requests.BulkStockyardsRequest;
import com.ap.sand.models.requests.BulkVehiclesRequest;
import com.ap.sand.models.requests.InitialApprovedBORequest;
import com.ap.sand.models.requests.PriceCalculationRequest;
import com.ap.sand.models.requests.SandOrderNewScheduleRequest;
import com.ap.sand.models.requests.SandOrderRequestCancellation;
import com.ap.sand.models.requests.SandOrderScheduleRequest;
import com.ap.sand.models.requests.StockAvailabilityRequest;
import com.ap.sand.models.requests.TripsRequest;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.PriceCalculationResponse;
import com.ap.sand.models.responses.bulkstockyards.BulkStockyardsResponse;
import com.ap.sand.models.responses.bulkvehicles.BulkVehiclesResponse;
import com.ap.sand.models.responses.initial_approvals.InitialApprovedBOResponse;
import com.ap.sand.models.responses.sandorderschedules.SandOrderScheduleResponse;
import com.ap.sand.models.responses.sandordeschedules.SandOrderNewSchedules;
import com.ap.sand.models.responses.stock_availability.StockAvailabilityResponse;
import com.ap.sand.models.responses.stock_availability.TblStockyardMasterPriceli;
import com.ap.sand.models.responses.trips.TripsResponse;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.PrintStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's CallbackInterface so that a tapped stockyard row in the list dialog
 * reaches onHandleSelection. The state below lives on the activity instance and is read and
 * written both by anonymous callbacks and by the static helpers further down.
 */
public class SampleActivity extends AppCompatActivity implements GCStockyardsAdapter.CallbackInterface {
    /**
     * Simple class name, used as the log tag for the permission-result log lines written through
     * DebugLogger.
     */
    private static final String TAG = SampleActivity.class.getSimpleName();
    /**
     * Set to this at the start of onCreate and used afterwards as the Context for toasts, dialogs,
     * intents and permission checks; it is null until onCreate runs, so nothing that reads it may
     * run earlier.
     */
    public SampleActivity context;
    /**
     * Request code sent with the permission request in isRequiredPermissionsAdded and matched in
     * onRequestPermissionsResult; results arriving under any other code are ignored there.
     */
    private int REQUEST_MULTIPLE_PERMISSIONS = 1001;
    /**
     * Created in onCreate before any listener can run; getDeviceLocation uses it both for the
     * cached last location and for the one-shot update request.
     */
    private FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * Latest fix, taken either from getLastLocation or from the update callback; it can stay null
     * when neither source yields a position.
     */
    private Location mLastKnownLocation;
    /**
     * Kept in a field so the update callback can pass itself to removeLocationUpdates after its
     * first delivery.
     */
    private LocationCallback locationCallback;
    /**
     * Address text from the geocoding service; it starts empty and becomes an empty string, not
     * null, when the service reply carries no address.
     */
    private String geoAddress = "";
    /**
     * Decimal-string form of latLng's latitude, written together with latLng and longitude; it
     * stays empty until a fix has been processed.
     */
    public String latitude = "";
    public String longitude = "";
    /**
     * Position placed in the address service intent; it is null until the first usable fix, so
     * startAddressService depends on it being assigned first.
     */
    public LatLng latLng;
    /**
     * Stockyards from the last successful stock-availability reply; each success replaces the list
     * object rather than merging, and the list dialog sorts this same object in place.
     */
    private List<TblStockyardMasterPriceli> stockyardsList = new ArrayList<>();
    /**
     * Rebuilt on each startAddressService call, so every service run reports to a fresh receiver
     * bound to a new Handler.
     */
    private AddressResultReceiver resultReceiver;

    /**
     * Applies the saved language, inflates the layout, then starts two independent asynchronous
     * flows: the location-settings check and the stock-availability request. Neither waits for the
     * other, so the stockyard dialog and the location prompts can appear in either order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Reads the stored language under the key APP_LANGUAGE, defaulting to an empty string, and
        // hands it to HFAUtils.loadText before setContentView so the layout is inflated after that
        // call.
        HFAUtils.loadText(this, LanguagePreferences.getAppLanguage(this, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_sample);

        // The client has to exist before the settings task below completes, since its success
        // listener can call getDeviceLocation straight away.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // 10 * 1000 and 5 * 1000 evaluate to 10000 and 5000; together with high-accuracy priority
        // this request is used here just to ask whether the current device settings can satisfy
        // it.
        LocationRequest locationRequest = LocationRequestFactory.create(10 * 1000,
                5 * 1000, LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        SettingsClient client = LocationServices.getSettingsClient(this);
        // The check is asynchronous; the two listeners are registered with this activity, which
        // ties them to its lifecycle in the Tasks API.
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                // checkPermissions both tests and, when a permission is missing, requests it and
                // returns false; in that case the location is fetched later from
                // onRequestPermissionsResult instead of here.
                if (checkPermissions(SampleActivity.this)) {
                    requestDeviceLocation(SampleActivity.this);
                }
            }
        });

        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Only resolvable failures are acted on: the system shows a dialog for changing
                // the settings, and its outcome comes back to onActivityResult under request code
                // 51. Other failure types leave the location unfetched with no message.
                if (e instanceof ResolvableApiException) {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    try {
                        // Request code 51 is the value onActivityResult compares against; changing
                        // one side without the other stops the location fetch after the user
                        // accepts.
                        resolvable.startResolutionForResult(SampleActivity.this, 51);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // If the resolution intent cannot be sent, the stack trace is printed and
                        // no location is requested.
                        sendEx.printStackTrace();
                    }
                }
            }
        });

        // The request fields are fixed here: type "5", both district fields "510", and the user ID
        // stored in Preferences. A reply with code "100" and a non-null list opens the stockyard
        // list dialog.
        StockAvailabilityRequest request = new StockAvailabilityRequest();
        request.setFTYPE("5");
        request.setFDISTRICT("510");
        request.setRDISTRICT("510");
        request.setUsername(Preferences.getIns().getUserID());
        getStockAvailability(request);
    }

    /**
     * Posts a bulk-vehicles request and reports only problems: a body code other than "100", or an
     * empty one, shows the server message, while a "100" reply is just logged. When the device is
     * offline nothing is sent, no dialog appears and a toast asks the user to check the
     * connection.
     */
    private void getBulkVehicles(BulkVehiclesRequest request) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            // Retrofit runs the call off the main thread and, on Android, delivers both callbacks
            // on the main thread, which is why they can show toasts, close dialogs and start
            // activities directly.
            apiCall.getBulkVehicles(request).enqueue(
                    new Callback<BulkVehiclesResponse>() {
                        @Override
                        public void onFailure(Call<BulkVehiclesResponse> call, Throwable t) {
                            // A socket timeout resends the same request object through
                            // retryBulkVehicles, which runs this method again; the progress dialog
                            // is not dismissed on that path and showProgressDialog is called
                            // again.
                            if (t instanceof SocketTimeoutException) {
                                retryBulkVehicles(SampleActivity.this, request);
                            } else {
                                // Any other transport failure ends the attempt: a retry toast is
                                // shown, the dialog is closed and the cause is logged.
                                HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                                SPSProgressDialog.dismissProgressDialog();
                                Log.e("onFailure() - Response", t.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(Call<BulkVehiclesResponse> call, Response<BulkVehiclesResponse> response) {
                            // The dialog is closed before branching, so every HTTP outcome,
                            // including the session-expired redirect, leaves it dismissed.
                            SPSProgressDialog.dismissProgressDialog();

                            if (response.isSuccessful()) {
                                Log.d("onResponse() - Response", response.body().toString());

                                // Example: code "100" shows nothing, while code "101" or an empty
                                // code shows getMessage(); the comparison ignores case, so "100"
                                // matches in any form.
                                if (TextUtils.isEmpty(response.body().getCode()) || !response.body().getCode().equalsIgnoreCase("100"))
                                    HFAUtils.showToast(context, response.body().getMessage());

                            } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                // Status 401, 403 or 0 is handled as a lost session: the stored
                                // preferences are cleared before the login screen starts, so it
                                // opens without the previous user's data.
                                HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent intent = new Intent(context, LoginActivity.class);
                                // NEW_TASK together with CLEAR_TASK empties the current task, so
                                // after this redirect the back button cannot return to this
                                // screen.
                                IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                try {
                                    // Other statuses are expected to carry a JSON body shaped as
                                    // {"error":{"message":...}}; the message is logged and shown.
                                    // A body that is missing, not JSON or lacking those keys
                                    // throws, and the catch below only logs, so the user then sees
                                    // no toast.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                            }
                        }
                    });

        } else {
            // Offline path: no request is made and no progress dialog is shown, only this toast.
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Loads stockyards with prices; on code "100" it stores the reply list in stockyardsList and,
     * when the list is non-null, opens the list dialog through showStockyardsDialog. Offline,
     * failure, session and error-body handling follow the same shape as getBulkVehicles.
     */
    private void getStockAvailability(StockAvailabilityRequest request) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getStockAvailability(request).enqueue(
                    new Callback<StockAvailabilityResponse>() {
                        @Override
                        public void onFailure(Call<StockAvailabilityResponse> call, Throwable t) {
                            if (t instanceof SocketTimeoutException) {
                                // A timeout resends the same request via retryStockAvailability,
                                // which re-enters this method, so a slow server leads to another
                                // request rather than an error toast.
                                retryStockAvailability(SampleActivity.this, request);
                            } else {
                                HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                                SPSProgressDialog.dismissProgressDialog();
                                Log.e("onFailure() - Response", t.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(Call<StockAvailabilityResponse> call, Response<StockAvailabilityResponse> response) {
                            SPSProgressDialog.dismissProgressDialog();

                            if (response.isSuccessful()) {
                                Log.d("onResponse() - Response", response.body().toString());

                                // This test is the inverse of the other methods' check: only a
                                // non-empty code equal to "100", in any case, counts as success.
                                // Any other code shows the server message instead.
                                if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                                    // The field is overwritten even when the reply list is null;
                                    // in that case stockyardsList becomes null and no dialog or
                                    // message appears.
                                    stockyardsList = response.body().getTblStockyardMasterPriceli();
                                    if (stockyardsList != null) {
                                        // The static helper forwards to showLocationDetailsDialog,
                                        // passing the same list object now held in stockyardsList.
                                        showStockyardsDialog(SampleActivity.this, stockyardsList);
                                    }
                                } else
                                    HFAUtils.showToast(context, response.body().getMessage());

                            } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent intent = new Intent(context, LoginActivity.class);
                                IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                try {
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                            }
                        }
                    });

        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Builds a full-screen, cancelable dialog with a toolbar, a hidden search field and a shimmer
     * recycler, fills the adapter with the list in descending natural order and shows it. An
     * exception anywhere while building it is caught and logged, and the dialog may then not
     * appear at all.
     */
    private void showLocationDetailsDialog(List<TblStockyardMasterPriceli> list) {
        try {
            final Dialog dialog = new Dialog(context, R.style.DialogFullscreen);
            dialog.setContentView(R.layout.dialog_stockyards_list);
            dialog.setCancelable(true);

            // Both views are looked up on the dialog, not the activity, because they live in the
            // dialog_stockyards_list layout set just above.
            ShimmerRecyclerView shRvStockyardList = dialog.findViewById(R.id.rvStockyardList);
            EditText etSearch = dialog.findViewById(R.id.search);

            // Created before the menu listener is set so that the search watcher inside it filters
            // this same adapter instance.
            GCStockyardsAdapter adapter = new GCStockyardsAdapter(context, "");

            shRvStockyardList.setLayoutManager(new LinearLayoutManager(context));

            Toolbar toolbar = dialog.findViewById(R.id.toolbar);

            // The menu comes from stockyards_menu and the title is a fixed "Stockyards"; of the
            // menu items, only action_search is handled.
            toolbar.inflateMenu(R.menu.stockyards_menu);
            toolbar.setTitle("Stockyards");
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.action_search:
                            // Tapping search reveals the field and hides its own menu item, so
                            // this branch can run once per dialog and the text watcher is attached
                            // once.
                            etSearch.setVisibility(View.VISIBLE);
                            item.setVisible(false);

                            etSearch.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                    // Every text change passes the whole current text of the field
                                    // to adapter.filter; how rows are matched is decided inside
                                    // the adapter.
                                    adapter.filter(charSequence.toString());
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                }
                            });
                            break;
                    }
                    // Returning false tells the toolbar this listener did not consume the click.
                    return false;
                }
            });

            // With a null or empty list the adapter is never attached, so the dialog opens with an
            // empty list and the search field has nothing to filter.
            if (list != null && list.size() > 0) {
                // Sorts the caller's list in place in descending natural order, which relies on
                // TblStockyardMasterPriceli being Comparable; otherwise sort throws
                // ClassCastException and the catch below logs it. Because stockyardsList is the
                // list passed in, the field ends up in this order too.
                Collections.sort(list, Collections.reverseOrder());
                // The adapter receives a new ArrayList holding the same elements, so later
                // reordering of the source list does not change the list handed over here.
                adapter.addAll(new ArrayList<>(list));
                shRvStockyardList.setAdapter(adapter);
            }

            // Shown last, after the adapter is attached, so the first frame already contains the
            // rows.
            dialog.show();

        } catch (Exception ex) {
            PrintStream out = System.out;
            // Passes the exception with a fixed prefix and System.out to ExceptionLogger, so the
            // output goes to standard output rather than through Log.
            ExceptionLogger.log(ex, StringBuilderFactory.create("Exception.........."), out);
        }
    }

    /**
     * Called by GCStockyardsAdapter through CallbackInterface when a row is selected; it ignores
     * position and just shows the stockyard's name in a short toast.
     */
    @Override
    public void onHandleSelection(int position, TblStockyardMasterPriceli tblPit) {
        Toast.makeText(context, tblPit.getEStockyardName(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the outcome of the settings-resolution dialog started in onCreate. The && chain
     * short-circuits, so checkPermissions, which may prompt for permissions, runs only for request
     * code 51 with RESULT_OK. If permissions are missing, the fetch moves to
     * onRequestPermissionsResult; a declined dialog fetches nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 51 && resultCode == RESULT_OK && checkPermissions(this)) {
            requestDeviceLocation(this);
        }
    }

    /**
     * Reacts only to REQUEST_MULTIPLE_PERMISSIONS with a non-empty result array. Each granted
     * entry calls getDeviceLocation and each denied one is only logged. Example: coarse granted
     * and fine denied gives one fetch and one "is denied." line; granting both runs
     * getDeviceLocation twice.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The length guard skips the empty arrays that arrive when the permission request is
        // interrupted.
        if ((requestCode == REQUEST_MULTIPLE_PERMISSIONS) && (grantResults.length > 0)) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    DebugLogger.log(StringBuilderFactory.create("onRequestPermissionsResult : "), permissions[i], " is granted.", TAG);
                    getDeviceLocation();
                } else {
                    DebugLogger.log(StringBuilderFactory.create("onRequestPermissionsResult : "), permissions[i], " is denied.", TAG);
                }
            }
        }
    }

    /**
     * Asks for the cached last location. A successful non-null result is stored and sent for
     * geocoding at once, while a null result starts high-accuracy updates that stop after their
     * first delivery. The lint suppression drops the permission warning; callers reach this only
     * after checkPermissions returned true or a permission was granted.
     */
    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {
        /*
         * Get the best and most recent location of the device, which may be null in rare
         * cases when a location is not available.
         */
        mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                // An unsuccessful task only shows a toast; no updates are requested on that path.
                if (task.isSuccessful()) {
                    mLastKnownLocation = task.getResult();

                    // Without a Geocoder backend, mLastKnownLocation is still stored, but latLng,
                    // latitude and longitude are not set and neither an address lookup nor an
                    // update request happens.
                    if (!Geocoder.isPresent())
                        Toast.makeText(context, "No Geo Coder Available", Toast.LENGTH_LONG).show();
                    else {
                        if (mLastKnownLocation != null) {
                            latLng = new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());
                            // String.valueOf renders the double as decimal text, for example a
                            // latitude of 12.5 becomes "12.5".
                            latitude = String.valueOf(latLng.latitude);
                            longitude = String.valueOf(latLng.longitude);
                            Log.d("Latitude", latitude);
                            Log.d("Longitude", longitude);
                            // Started only after latLng is assigned, since the service intent
                            // carries latLng.
                            startAddressService();

                        } else {
                            // Creating location request
                            LocationRequest locationRequest = LocationRequestFactory.create(10 * 1000,
                                    5 * 1000, LocationRequest.PRIORITY_HIGH_ACCURACY);
                            // The callback unregisters itself on its first delivery, so at most
                            // one batch is consumed; if that batch has no last location, updates
                            // are already removed and no address is fetched.
                            locationCallback = new LocationCallback() {
                                @Override
                                public void onLocationResult(LocationResult locationResult) {
                                    super.onLocationResult(locationResult);
                                    // Null guard: returning here leaves the updates registered, so
                                    // a later delivery is still handled.
                                    if (locationResult == null) {
                                        return;
                                    }
                                    mLastKnownLocation = locationResult.getLastLocation();
                                    // Uses the field, which holds this callback because it is
                                    // assigned before requestLocationUpdates is called below.
                                    mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
                                    if (mLastKnownLocation != null) {
                                        latLng = new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());
                                        latitude = String.valueOf(latLng.latitude);
                                        longitude = String.valueOf(latLng.longitude);
                                        startAddressService();
                                    }
                                }
                            };
                            // A null Looper makes the callbacks run on the calling thread's
                            // looper, which here is the main thread where the completion listener
                            // runs.
                            mFusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
                        }
                    }

                } else {
                    // Reached when getLastLocation itself fails, as opposed to succeeding with a
                    // null location.
                    Toast.makeText(context, "unable to get last location", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Sends latLng and a fresh result receiver to FetchAddressIntentService. The receiver's
     * Handler is created on the calling thread, the main thread in both callers, so
     * onReceiveResult runs there. latLng must be non-null before this call; both callers set it
     * just before.
     */
    public void startAddressService() {
        resultReceiver = new AddressResultReceiver(new Handler());

        Intent intent = new Intent(this, FetchAddressIntentService.class);
        // The service side has to read these same two key strings for the receiver and the
        // location to arrive; the receiver key carries the ResultReceiver and the location key
        // carries latLng.
        intent.putExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER", resultReceiver);
        intent.putExtra("com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA", latLng);
        startService(intent);
    }

    /**
     * Non-static inner class so that results can reach the enclosing activity's
     * displayAddressOutput. The lint suppression drops the warning about a missing CREATOR on this
     * Parcelable subclass.
     */
    @SuppressLint("ParcelCreator")
    public class AddressResultReceiver extends ResultReceiver {
        /**
         * Holds the most recent address text delivered to this receiver.
         */
        private String addressOutput;

        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {

            // A null bundle is ignored and geoAddress keeps its previous value.
            if (resultData == null)
                return;

            addressOutput = resultData.getString("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY");

            if (addressOutput == null)
                addressOutput = "";

            displayAddressOutput(addressOutput);
        }
    }

    /**
     * Stores the address in geoAddress and logs it under the Geo_Address tag. When it is called
     * from the receiver, the string is never null because null was already mapped to empty there.
     */
    private void displayAddressOutput(String addressOutput) {
        geoAddress = addressOutput;
        Log.d("Geo_Address", geoAddress);
    }

    /**
     * Posts an initial-approved bulk order request; a code "100" reply is only logged, any other
     * code shows the server message. A timeout resends through retryApprovedBulkOrders, and
     * session and error-body handling follow the same shape as getBulkVehicles.
     */
    private void getApprovedBulkOrders(InitialApprovedBORequest request) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getInitialApprovedBO(request).enqueue(
                    new Callback<InitialApprovedBOResponse>() {
                        @Override
                        public void onFailure(Call<InitialApprovedBOResponse> call, Throwable t) {
                            if (t instanceof SocketTimeoutException) {
                                // The retry helper re-enters this method with the same request
                                // object, so the online check and progress dialog run again.
                                retryApprovedBulkOrders(SampleActivity.this, request);
                            } else {
                                HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                                SPSProgressDialog.dismissProgressDialog();
                                Log.e("onFailure() - Response", t.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(Call<InitialApprovedBOResponse> call, Response<InitialApprovedBOResponse> response) {
                            // Dismissed first so each response branch, including the login
                            // redirect, leaves no dialog on screen.
                            SPSProgressDialog.dismissProgressDialog();

                            if (response.isSuccessful()) {
                                Log.d("onResponse() - Response", response.body().toString());

                                // An empty code counts as a failure here, so a reply with no code
                                // shows its message even when the server meant success.
                                if (TextUtils.isEmpty(response.body().getCode()) || !response.body().getCode().equalsIgnoreCase("100"))
                                    HFAUtils.showToast(context, response.body().getMessage());

                            } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                // Same session-loss handling for 401, 403 and 0: the preferences
                                // are cleared, then the login screen opens in a fresh task.
                                HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent intent = new Intent(context, LoginActivity.class);
                                IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                try {
                                    // Error bodies are parsed as {"error":{"message":...}}; a body
                                    // with a different shape ends in the catch and is only logged.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                            }
                        }
                    });

        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Posts a bulk-stockyards request with the same online check, dialog, timeout resend through
     * retryBulkStockyards and response handling as the other list requests; a "100" reply is
     * logged and nothing is shown.
     */
    private void getBulkStockyards(BulkStockyardsRequest request) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getBulkStockyards(request).enqueue(
                    new Callback<BulkStockyardsResponse>() {
                        @Override
                        public void onFailure(Call<BulkStockyardsResponse> call, Throwable t) {
                            if (t instanceof SocketTimeoutException) {
                                // Timeout resends the same request object; other failures close
                                // the dialog and show a retry toast.
                                retryBulkStockyards(SampleActivity.this, request);
                            } else {
                                HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                                SPSProgressDialog.dismissProgressDialog();
                                Log.e("onFailure() - Response", t.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(Call<BulkStockyardsResponse> call, Response<BulkStockyardsResponse> response) {
                            SPSProgressDialog.dismissProgressDialog();

                            if (response.isSuccessful()) {
                                Log.d("onResponse() - Response", response.body().toString());

                                // A "100" code in any case is silent; other or empty codes show
                                // getMessage().
                                if (TextUtils.isEmpty(response.body().getCode()) || !response.body().getCode().equalsIgnoreCase("100"))
                                    HFAUtils.showToast(context, response.body().getMessage());

                            } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                // 401, 403 and 0 clear the preferences and open the login screen
                                // with the previous task cleared.
                                HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent intent = new Intent(context, LoginActivity.class);
                                IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                try {
                                    // For other statuses the message at error.message of the JSON
                                    // error body is logged and shown; parse failures are only
                                    // logged.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                            }
                        }
                    });

        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Posts a price calculation request; a "100" reply is only logged and its contents are not
     * used here. A timeout resends through retryPriceCalculation, and the rest of the handling
     * follows the shared shape.
     */
    private void getPriceCalculation(PriceCalculationRequest request) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getPriceCalculation(request).enqueue(
                    new Callback<PriceCalculationResponse>() {
                        @Override
                        public void onFailure(Call<PriceCalculationResponse> call, Throwable t) {
                            if (t instanceof SocketTimeoutException) {
                                // The same request object is sent again, so a value computed by
                                // the server is not folded into it between attempts.
                                retryPriceCalculation(SampleActivity.this, request);
                            } else {
                                HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                                SPSProgressDialog.dismissProgressDialog();
                                Log.e("onFailure() - Response", t.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(Call<PriceCalculationResponse> call, Response<PriceCalculationResponse> response) {
                            SPSProgressDialog.dismissProgressDialog();

                            if (response.isSuccessful()) {
                                Log.d("onResponse() - Response", response.body().toString());

                                // Non-"100" or empty codes surface the server's message as a
                                // toast.
                                if (TextUtils.isEmpty(response.body().getCode()) || !response.body().getCode().equalsIgnoreCase("100"))
                                    HFAUtils.showToast(context, response.body().getMessage());

                            } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                // Session-loss statuses clear the preferences before the login
                                // screen starts.
                                HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent intent = new Intent(context, LoginActivity.class);
                                IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                try {
                                    // The error body is read once into a JSONObject; a missing or
                                    // malformed body is only logged.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                            }
                        }
                    });

        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Posts a trips request; a "100" reply is only logged, other codes show the server message. A
     * timeout resends through retryNoOfTrips, and session and error handling follow the shared
     * shape.
     */
    private void getNoOfTrips(TripsRequest request) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getNoOfTrips(request).enqueue(
                    new Callback<TripsResponse>() {
                        @Override
                        public void onFailure(Call<TripsResponse> call, Throwable t) {
                            if (t instanceof SocketTimeoutException) {
                                // Re-enters getNoOfTrips with the same request, running the online
                                // check again before resending.
                                retryNoOfTrips(SampleActivity.this, request);
                            } else {
                                HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                                SPSProgressDialog.dismissProgressDialog();
                                Log.e("onFailure() - Response", t.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(Call<TripsResponse> call, Response<TripsResponse> response) {
                            SPSProgressDialog.dismissProgressDialog();

                            if (response.isSuccessful()) {
                                Log.d("onResponse() - Response", response.body().toString());

                                // A "100" code in any case is silent; other or empty codes show
                                // getMessage().
                                if (TextUtils.isEmpty(response.body().getCode()) || !response.body().getCode().equalsIgnoreCase("100"))
                                    HFAUtils.showToast(context, response.body().getMessage());

                            } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                // 401, 403 and 0 lead to the preferences being cleared and the
                                // login screen starting in a new task.
                                HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent intent = new Intent(context, LoginActivity.class);
                                IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                try {
                                    // The toast text is taken from error.message in the JSON error
                                    // body; a parse failure leaves only a log line.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                            }
                        }
                    });

        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Submits a new sand order schedule. A timeout is not resent automatically, because the order
     * may already have been stored.
     */
    private void makeSandOrderRequest(SandOrderNewScheduleRequest request) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.makeSandOrderRequest(request).enqueue(
                    new Callback<CommonResponse>() {
                        @Override
                        public void onFailure(Call<CommonResponse> call, Throwable t) {
                            // Both branches show the same retry toast and close the dialog; they
                            // differ in that only the non-timeout branch logs the cause.
                            if (t instanceof SocketTimeoutException) {
                                HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                                SPSProgressDialog.dismissProgressDialog();
                            } else {
                                HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                                SPSProgressDialog.dismissProgressDialog();
                                Log.e("onFailure() - Response", t.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                            // Dismissed before branching, so no HTTP outcome leaves the dialog up.
                            SPSProgressDialog.dismissProgressDialog();

                            if (response.isSuccessful()) {
                                Log.d("onResponse() - Response", response.body().toString());

                                // Success with code "100" shows nothing beyond the log line; any
                                // other or empty code shows the server message.
                                if (TextUtils.isEmpty(response.body().getCode()) || !response.body().getCode().equalsIgnoreCase("100"))
                                    HFAUtils.showToast(context, response.body().getMessage());

                            } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                // Session-loss statuses 401, 403 and 0 clear the preferences and
                                // send the user to login.
                                HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent intent = new Intent(context, LoginActivity.class);
                                IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                try {
                                    // Other statuses show error.message from the JSON error body;
                                    // parse failures are only logged.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                            }
                        }
                    });

        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Posts a sand order schedule request; a "100" reply is only logged, other codes show the
     * server message. A timeout resends through retrySandOrderSchedules.
     */
    private void getSandOrderSchedules(SandOrderScheduleRequest request) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getSandOrderSchedules(request).enqueue(
                    new Callback<SandOrderScheduleResponse>() {
                        @Override
                        public void onFailure(Call<SandOrderScheduleResponse> call, Throwable t) {
                            if (t instanceof SocketTimeoutException) {
                                // Re-enters getSandOrderSchedules with the same request object.
                                retrySandOrderSchedules(SampleActivity.this, request);
                            } else {
                                HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                                SPSProgressDialog.dismissProgressDialog();
                                Log.e("onFailure() - Response", t.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(Call<SandOrderScheduleResponse> call, Response<SandOrderScheduleResponse> response) {
                            SPSProgressDialog.dismissProgressDialog();

                            if (response.isSuccessful()) {
                                Log.d("onResponse() - Response", response.body().toString());

                                // Empty or non-"100" codes show getMessage(); "100" in any case is
                                // silent.
                                if (TextUtils.isEmpty(response.body().getCode()) || !response.body().getCode().equalsIgnoreCase("100"))
                                    HFAUtils.showToast(context, response.body().getMessage());

                            } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                // 401, 403 and 0 clear the preferences and open the login screen
                                // in a fresh task.
                                HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent intent = new Intent(context, LoginActivity.class);
                                IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                try {
                                    // error.message from the JSON error body is logged and shown;
                                    // a malformed body is only logged.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                            }
                        }
                    });

        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Takes the same SandOrderScheduleRequest type as getSandOrderSchedules but calls
     * getSandOrderSchedulesList and receives SandOrderNewSchedules. A "100" reply is only logged;
     * a timeout resends through retryScheduledSandOrders.
     */
    private void getScheduledSandOrders(SandOrderScheduleRequest request) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getSandOrderSchedulesList(request).enqueue(
                    new Callback<SandOrderNewSchedules>() {
                        @Override
                        public void onFailure(Call<SandOrderNewSchedules> call, Throwable t) {
                            if (t instanceof SocketTimeoutException) {
                                // Re-enters getScheduledSandOrders, not getSandOrderSchedules, so
                                // the resend hits the same endpoint as the first attempt.
                                retryScheduledSandOrders(SampleActivity.this, request);
                            } else {
                                HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                                SPSProgressDialog.dismissProgressDialog();
                                Log.e("onFailure() - Response", t.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(Call<SandOrderNewSchedules> call, Response<SandOrderNewSchedules> response) {
                            SPSProgressDialog.dismissProgressDialog();

                            if (response.isSuccessful()) {
                                Log.d("onResponse() - Response", response.body().toString());

                                // Empty or non-"100" codes show getMessage(); "100" in any case is
                                // silent.
                                if (TextUtils.isEmpty(response.body().getCode()) || !response.body().getCode().equalsIgnoreCase("100"))
                                    HFAUtils.showToast(context, response.body().getMessage());

                            } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                // 401, 403 and 0 clear the preferences and redirect to login.
                                HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent intent = new Intent(context, LoginActivity.class);
                                IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                try {
                                    // The message at error.message of the JSON error body is
                                    // shown; parse failures are only logged.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                            }
                        }
                    });

        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Posts a sand order cancellation. Unlike makeSandOrderRequest, a timeout here resends the
     * same cancellation through retryCancelSandOrderRequest. A "100" reply is only logged.
     */
    private void cancelSandOrderRequest(SandOrderRequestCancellation request) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.cancelSandOrderRequest(request).enqueue(
                    new Callback<CommonResponse>() {
                        @Override
                        public void onFailure(Call<CommonResponse> call, Throwable t) {
                            if (t instanceof SocketTimeoutException) {
                                // Re-enters cancelSandOrderRequest with the same request object,
                                // online check included.
                                retryCancelSandOrderRequest(SampleActivity.this, request);
                            } else {
                                HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                                SPSProgressDialog.dismissProgressDialog();
                                Log.e("onFailure() - Response", t.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                            SPSProgressDialog.dismissProgressDialog();

                            if (response.isSuccessful()) {
                                Log.d("onResponse() - Response", response.body().toString());

                                // Empty or non-"100" codes show getMessage(); "100" in any case is
                                // silent.
                                if (TextUtils.isEmpty(response.body().getCode()) || !response.body().getCode().equalsIgnoreCase("100"))
                                    HFAUtils.showToast(context, response.body().getMessage());

                            } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                // Session-loss statuses clear the preferences before starting the
                                // login screen.
                                HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent intent = new Intent(context, LoginActivity.class);
                                IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                try {
                                    // error.message from the JSON error body is logged and shown;
                                    // a body of another shape is only logged.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));
                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                            }
                        }
                    });

        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Has a side effect: it delegates to isRequiredPermissionsAdded, which also requests any
     * missing permission, and returns false until both location permissions are already granted.
     */
    public static boolean checkPermissions(SampleActivity context) {
        return context.isRequiredPermissionsAdded();
    }

    /**
     * Forwards to the private getDeviceLocation so the anonymous settings listener can start the
     * fetch through a static call.
     */
    public static void requestDeviceLocation(SampleActivity context) {
        context.getDeviceLocation();
    }

    /**
     * Timeout resend used by getNoOfTrips; it runs the whole method again with the same request.
     */
    public static void retryNoOfTrips(SampleActivity context, TripsRequest request) {
        context.getNoOfTrips(request);
    }

    /**
     * Timeout resend used by getSandOrderSchedules, with the same request object.
     */
    public static void retrySandOrderSchedules(SampleActivity context, SandOrderScheduleRequest request) {
        context.getSandOrderSchedules(request);
    }

    /**
     * Timeout resend used by getScheduledSandOrders, targeting the schedules-list endpoint again.
     */
    public static void retryScheduledSandOrders(SampleActivity context, SandOrderScheduleRequest request) {
        context.getScheduledSandOrders(request);
    }

    /**
     * Timeout resend used by cancelSandOrderRequest; the same cancellation request goes out again.
     */
    public static void retryCancelSandOrderRequest(SampleActivity context, SandOrderRequestCancellation request) {
        context.cancelSandOrderRequest(request);
    }

    /**
     * Timeout resend used by getApprovedBulkOrders with the unchanged request.
     */
    public static void retryApprovedBulkOrders(SampleActivity context, InitialApprovedBORequest request) {
        context.getApprovedBulkOrders(request);
    }

    /**
     * Timeout resend used by getBulkStockyards with the unchanged request.
     */
    public static void retryBulkStockyards(SampleActivity context, BulkStockyardsRequest request) {
        context.getBulkStockyards(request);
    }

    /**
     * Timeout resend used by getPriceCalculation with the unchanged request.
     */
    public static void retryPriceCalculation(SampleActivity context, PriceCalculationRequest request) {
        context.getPriceCalculation(request);
    }

    /**
     * Runs makeSandOrderRequest again with the given request.
     */
    public static void retryMakeSandOrderRequest(SampleActivity context, SandOrderNewScheduleRequest request) {
        context.makeSandOrderRequest(request);
    }

    /**
     * Timeout resend used by getBulkVehicles with the unchanged request.
     */
    public static void retryBulkVehicles(SampleActivity context, BulkVehiclesRequest request) {
        context.getBulkVehicles(request);
    }

    /**
     * Timeout resend used by getStockAvailability; a later "100" reply replaces stockyardsList and
     * opens another list dialog.
     */
    public static void retryStockAvailability(SampleActivity context, StockAvailabilityRequest request) {
        context.getStockAvailability(request);
    }

    /**
     * Returns the activity's list object itself, typed as a raw List; it may be null after a "100"
     * reply without a list.
     */
    public static List getStockyardsList(SampleActivity context) {
        return context.stockyardsList;
    }

    /**
     * Replaces the activity's list and returns the argument so the call can be used in an
     * expression.
     */
    public static List setStockyardsList(SampleActivity context, List stockyardsList) {
        context.stockyardsList = stockyardsList;
        return stockyardsList;
    }

    /**
     * Forwards to showLocationDetailsDialog, which sorts the given list in place before showing
     * it.
     */
    public static void showStockyardsDialog(SampleActivity context, List stockyardsList) {
        context.showLocationDetailsDialog(stockyardsList);
    }

    /**
     * Returns the stored fix, which may be null before a location arrives or when none was
     * available.
     */
    public static Location getLastKnownLocation(SampleActivity context) {
        return context.mLastKnownLocation;
    }

    /**
     * Overwrites the stored fix without touching latLng, latitude or longitude, and returns the
     * argument.
     */
    public static Location setLastKnownLocation(SampleActivity context, Location lastKnownLocation) {
        context.mLastKnownLocation = lastKnownLocation;
        return lastKnownLocation;
    }

    /**
     * Returns the current update callback, null until getDeviceLocation has needed live updates.
     */
    public static LocationCallback getLocationCallback(SampleActivity context) {
        return context.locationCallback;
    }

    /**
     * Replaces the stored callback and returns it; the running update callback reads this field
     * when it unregisters, so a replacement changes what it removes.
     */
    public static LocationCallback setLocationCallback(SampleActivity context, LocationCallback locationCallback) {
        context.locationCallback = locationCallback;
        return locationCallback;
    }

    /**
     * Returns the client created in onCreate, null before that.
     */
    public static FusedLocationProviderClient getFusedLocationClient(SampleActivity context) {
        return context.mFusedLocationProviderClient;
    }

    /**
     * Forwards to displayAddressOutput, which stores the text in geoAddress and logs it.
     */
    public static void showAddressOutput(SampleActivity context, String addressOutput) {
        context.displayAddressOutput(addressOutput);
    }

    /**
     * Collects those of the two location permissions that are not yet granted and, if there are
     * any, requests just them under REQUEST_MULTIPLE_PERMISSIONS and returns false. Example:
     * coarse granted and fine missing requests fine alone and returns false; both granted returns
     * true with no prompt.
     */
    private boolean isRequiredPermissionsAdded() {
        String[] requiredPermissions = new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION};
        List<String> requirePermissions = new ArrayList<String>();
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                requirePermissions.add(permission);
            }
        }
        if (!requirePermissions.isEmpty()) {
            // The answer to this request arrives in onRequestPermissionsResult, which starts the
            // location fetch for each granted entry.
            ActivityCompat.requestPermissions(context, requirePermissions.toArray(new String[requirePermissions.size()]), REQUEST_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }
}
