/*
 * Shows the signed-in user's vehicles in a list loaded from the server when the screen opens, with
 * a button that opens BCAddVehicleActivity. onCreate binds the views, shows a shimmer placeholder,
 * builds a VehiclesRequest with the stored user ID and passes it to getSavedLocations, which
 * enqueues the call. The asynchronous callback hides the placeholder and then does one of four
 * things: fills the adapter, shows the no-data layout, sends the user back to login on an
 * auth-related status, or shows the server's error message. A timeout sends the same request
 * again.
 */
package com.ap.sand.activities.bulk;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.VehiclesAdapter;
import com.ap.sand.models.requests.VehiclesRequest;
import com.ap.sand.models.responses.vehicles.VehDatum;
import com.ap.sand.models.responses.vehicles.VehiclesResponse;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BCVehiclesActivity extends AppCompatActivity {

    @BindView(R.id.rvAddedVehicles)
    public ShimmerRecyclerView rvAddedVehicles;
    @BindView(R.id.btnAddVehicle)
    public Button btnAddVehicle;
    @BindView(R.id.llNoDataFound)
    public LinearLayout llNoDataFound;
    public BCVehiclesActivity activityContext;
    public Toolbar toolbar;
    public VehiclesAdapter vehiclesAdapter;
    private List<VehDatum> savedLocationsList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callbacks below use activityContext as their Context for toasts and intents, since
        // inside the anonymous callback classes `this` is not the activity.
        activityContext = this;
        HFAUtils.loadText(this, LanguagePreferences.getAppLanguage(this,
                "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_bc_vehicles_list);
        activityContext = this;
        toolbar = findViewById(R.id.toolbar);
        // Binding must come after setContentView because the generated binder looks up views by id
        // under the window's decor view and fails if a required view is missing; btnAddVehicle and
        // rvAddedVehicles are used right after this.
        ButterKnife.bind(BCVehiclesActivity.this);
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar only because setSupportActionBar was called on
        // the line before.
        getSupportActionBar().setTitle(getResources().getString(R.string.vehicles));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        btnAddVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iAddVehicle = new Intent(BCVehiclesActivity.this, BCAddVehicleActivity.class);
                startActivity(iAddVehicle);
            }
        });
        vehiclesAdapter = new VehiclesAdapter(this);
        rvAddedVehicles.setLayoutManager(new LinearLayoutManager(this));
        // The placeholder stays visible until the request ends: it is hidden on any response, on a
        // non-timeout failure, or at once when offline.
        rvAddedVehicles.showShimmerAdapter();
        // Only the version "1.9", FTYPE "2", SOURCE "MOB" and the stored user ID carry values;
        // every other field is sent as an empty string.
        VehiclesRequest request = new VehiclesRequest();
        request.setEVersion("1.9");
        request.setFgeoaddres("");
        request.setFlat("");
        request.setFlong("");
        request.setGpsStatus("");
        request.setFTYPE("2");
        request.setREQUESTIP("");
        request.setREQUESTIP("");
        request.setSOURCE("MOB");
        request.setVehicleno("");
        request.setVehicletype("");
        request.setUsername(Preferences.getIns().getUserID());
        getSavedLocations(request);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * Sends the request only when online; offline, it hides the placeholder and shows a toast.
     */
    private void getSavedLocations(VehiclesRequest request) {
        if (HFAUtils.isOnline(activityContext)) {
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getAddedVehicles(request).enqueue(new Callback<VehiclesResponse>() {
                @Override
                public void onResponse(Call<VehiclesResponse> call, Response<VehiclesResponse> response) {
                    rvAddedVehicles.hideShimmerAdapter();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // TextUtils.isEmpty is also true for null, so a body without a code goes
                        // to the no-data branch instead of failing in equalsIgnoreCase. Only code
                        // "100" with a non-empty list fills the list; for example, "100" with an
                        // empty list, or any other code, shows llNoDataFound.
                        if (!TextUtils.isEmpty(response.body().getCode())
                                && response.body().getCode().equalsIgnoreCase("100")) {
                            savedLocationsList = response.body().getVehData();
                            if (savedLocationsList != null && savedLocationsList.size() > 0) {
                                llNoDataFound.setVisibility(View.GONE);
                                // The adapter is attached to the RecyclerView only here, so when
                                // there is no data the list has no adapter after the placeholder
                                // is hidden.
                                vehiclesAdapter.addAll(savedLocationsList);
                                rvAddedVehicles.setAdapter(vehiclesAdapter);
                            } else {
                                llNoDataFound.setVisibility(View.VISIBLE);
                            }
                        } else {
                            llNoDataFound.setVisibility(View.VISIBLE);
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(activityContext,
                                getResources().getString(R.string.login_session_expired));
                        // The stored session is cleared before LoginActivity opens; the clear-task
                        // and new-task flags leave login as the only activity in the new task, so
                        // Back cannot return to this screen.
                        Preferences.getIns().clear();
                        Intent intent = new Intent(activityContext, LoginActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        try {
                            // This expects an error body shaped like {"error":{"message":...}}. A
                            // missing body, non-JSON text or a missing key goes to the catch,
                            // where it is only logged and no toast appears.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<VehiclesResponse> call, Throwable error) {
                    // A timeout sends the same request object again while the placeholder is still
                    // showing; every other failure shows a retry toast and hides the placeholder.
                    if (error instanceof SocketTimeoutException) {
                        getSavedLocations(request);
                    } else {
                        HFAUtils.showToast(activityContext, getResources().getString(R.string.please_retry));
                        rvAddedVehicles.hideShimmerAdapter();
                        Log.e("onFailure() - Response", error.getMessage());
                    }
                }
            });

        } else {
            rvAddedVehicles.hideShimmerAdapter();
            HFAUtils.showToast(activityContext, getResources().getString(R.string.please_check_internet_connection));
        }

    }
}
