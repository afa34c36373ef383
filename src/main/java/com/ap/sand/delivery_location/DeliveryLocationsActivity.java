/*
 * Shows the user's saved delivery locations and offers a button that opens AddLocationActivity.
 * onCreate applies the stored language, binds the views and shows a shimmer placeholder. It then
 * builds a SavedLocationRequest and passes it to getSavedLocations. That method sends the request
 * asynchronously and, on the callback, either fills the adapter, shows the no-data view, sends the
 * user to login, or shows an error toast. Socket timeouts resend the same request through
 * retrySavedLocations.
 */
package com.ap.sand.delivery_location;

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
import com.ap.sand.models.requests.SavedLocationRequest;
import com.ap.sand.models.responses.savedlocations.DatesStockyardsli;
import com.ap.sand.models.responses.savedlocations.SavedLocationsResponse;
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

public class DeliveryLocationsActivity extends AppCompatActivity {

    public Toolbar toolbar;

    /**
     * Holds this same instance once onCreate runs. The network callbacks use it as the context for
     * toasts and intents.
     */
    public DeliveryLocationsActivity activity;

    @BindView(R.id.rvSavedLocation)
    public ShimmerRecyclerView rvSavedLocation;

    @BindView(R.id.btnAddLocation)
    public Button btnAddLocation;

    @BindView(R.id.llNoDataFound)
    public LinearLayout llNoDataFound;

    public SavedLocationAdapter adapter;

    /**
     * Replaced with the server's list on a successful response and then handed to the adapter.
     */
    private List<DatesStockyardsli> savedLocationsList = new ArrayList<DatesStockyardsli>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        //Load selected language
        String language = LanguagePreferences.getAppLanguage(this, "APP_LANGUAGE", "");
        // Runs before setContentView so that the inflated layout picks up text in the selected
        // language.
        HFAUtils.loadText(this, language);

        setContentView(R.layout.activity_delivery_locations);
        toolbar = findViewById(R.id.toolbar);


        // Must follow setContentView, because ButterKnife looks the bound views up in the layout
        // that is already set.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // setSupportActionBar was called just before, so getSupportActionBar returns the toolbar's
        // bar here.
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        btnAddLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DeliveryLocationsActivity.this, AddLocationActivity.class));
            }
        });

        // The adapter is attached to the list only once data arrives; until then the shimmer
        // placeholder fills the list.
        adapter = new SavedLocationAdapter(this);
        rvSavedLocation.setLayoutManager(new LinearLayoutManager(this));
        rvSavedLocation.showShimmerAdapter();

        SavedLocationRequest request = new SavedLocationRequest();
        request.setPCAPLAT("");
        request.setPCAPLONG("");
        // Only the consumer mobile (the stored user id) and the IMEI come from preferences; the
        // remaining fields are fixed values for this listing call.
        request.setPCONSUMERMOBILE(Preferences.getIns().getUserID());
        request.setPDISTRICT("0");
        request.setPGEOADDRESS("");
        request.setPIMENOIP(Preferences.getIns().getIMEI());
        request.setPLANDMARK("");
        request.setPREMARKS("");
        request.setPSOURCE("MOB");
        request.setPTYPE("3");

        getSavedLocations(request);

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void getSavedLocations(SavedLocationRequest request) {

        // When offline, no request is sent; a toast is shown and the shimmer is hidden.
        if (HFAUtils.isOnline(activity)) {

            ApiCall clientService = RestAdapter.createService(ApiCall.class);

            Call<SavedLocationsResponse> getAllDistricts = clientService.getSavedLocations(request);
            getAllDistricts.enqueue(new Callback<SavedLocationsResponse>() {
                @Override
                public void onResponse(Call<SavedLocationsResponse> call, Response<SavedLocationsResponse> response) {
                    // The shimmer is hidden on every HTTP response, successful or not, before the
                    // body is examined.
                    rvSavedLocation.hideShimmerAdapter();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        // Only a body code of "100", matched case-insensitively, counts as
                        // success; any other code, or an empty one, shows the no-data view.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            savedLocationsList = response.body().getDatesStockyardsli();
                            if (savedLocationsList != null && savedLocationsList.size() > 0) {
                                llNoDataFound.setVisibility(View.GONE);
                                adapter.addAll(savedLocationsList);
                                rvSavedLocation.setAdapter(adapter);
                                // Exactly two saved locations hide the add button. A list of 1 or
                                // 3 leaves it visible.
                                if(savedLocationsList.size() == 2){
                                    btnAddLocation.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            llNoDataFound.setVisibility(View.VISIBLE);
                        }
                    } else {

                        // Status 401, 403 or 0 is treated as an expired session. The stored
                        // preferences are cleared and the user is sent to the login screen.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            // The clear-task and new-task flags start LoginActivity on a fresh
                            // task, so back navigation cannot return to this screen.
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            JSONObject jObjError = null;
                            try {
                                // Expects an error body shaped like {"error":{"message":...}}. Any
                                // read or parse failure is logged and a retry toast is shown.
                                jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));

                                HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", String.valueOf(e));
                                HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SavedLocationsResponse> call, Throwable throwable) {

                    // On a timeout the shimmer stays visible and the identical request is sent
                    // again; each further timeout repeats this.
                    if (throwable instanceof SocketTimeoutException) {
                        retrySavedLocations(DeliveryLocationsActivity.this, request);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        rvSavedLocation.hideShimmerAdapter();
                        Log.e("onFailure() - Response", throwable.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
            rvSavedLocation.hideShimmerAdapter();
        }
    }

    /**
     * A static entry point that calls the private getSavedLocations on the given instance, which
     * the anonymous callback uses to resend.
     */
    public static void retrySavedLocations(final DeliveryLocationsActivity deliveryLocationsActivity, SavedLocationRequest request) {
        deliveryLocationsActivity.getSavedLocations(request);
    }

}
