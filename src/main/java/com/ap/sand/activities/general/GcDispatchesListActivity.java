/*
 * Shows the dispatch records for one transaction. The screen reads a TRANSACTION_ID extra and
 * builds a BookingStatusRequest with FTYPE "3" and that id as its username. It sends the request
 * through the ApiCall service that RestAdapter creates. Placeholder rows show before the call and
 * hide when it ends. A body with code "100" fills DispatchesAdapter, and any other code shows the
 * no-data panel. HTTP 401, 403 or 0 clear the stored preferences and open the login screen, while
 * other errors and network failures show a toast.
 */
package com.ap.sand.activities.general;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.BundleHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.DispatchesAdapter;
import com.ap.sand.models.requests.BookingStatusRequest;
import com.ap.sand.models.responses.gcbookingsstatus.BookingStatusResponse;
import com.ap.sand.models.responses.gcbookingsstatus.TblStockyardDispatchli;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.SocketTimeoutException;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GcDispatchesListActivity extends AppCompatActivity {

        /**
         * Holds this same instance from onCreate onward and serves as the Context for utilities,
         * the adapter and intents, including inside the anonymous Retrofit callback.
         */
        public GcDispatchesListActivity hostActivity;

    @BindView(R.id.rvDispatchesList)
    public ShimmerRecyclerView rvDispatchesList;

    /**
     * Set from the last response whose code is "100"; stays null until such a response arrives.
     */
    private List<TblStockyardDispatchli> dispatchesList;

    public DispatchesAdapter dispatchesAdapter;

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Shown when the response code is empty or anything other than "100"; hidden once rows are
     * added.
     */
    @BindView(R.id.llNoDataFound)
    public LinearLayout llNoDataFound;

            @Override
        public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        hostActivity = this;
        // The saved app language, or an empty string when none is stored, is passed to
        // HFAUtils.loadText before setContentView inflates the layout.
        String language = LanguagePreferences.getAppLanguage(hostActivity, "APP_LANGUAGE", "");
        HFAUtils.loadText(hostActivity, language);
        setContentView(R.layout.activity_gc_dispatches_list);
        // Binding must come before any use of rvDispatchesList or llNoDataFound below, since those
        // fields are null until it runs.
        ButterKnife.bind(this);
        //Get Firebase Instance
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // The event bundle gets this screen's name under the ITEM_ID and ITEM_NAME keys through
        // BundleHelper and is then logged as a SELECT_CONTENT event.
        BundleHelper.putUserMobile(bundle, FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME, "GCDispatchesListActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Needs setSupportActionBar to have run first; the up arrow enabled below leads to
        // onSupportNavigateUp.
        getSupportActionBar().setTitle(getResources().getString(R.string.dispatches_details));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //Initialize Adapter
        dispatchesAdapter = new DispatchesAdapter(hostActivity);

        rvDispatchesList.setLayoutManager(new LinearLayoutManager(hostActivity));
        rvDispatchesList.setAdapter(dispatchesAdapter);
        // Placeholder rows stay visible until a response arrives or a failure hides them.
        rvDispatchesList.showShimmerAdapter();

        if (getIntent() != null) {

            String tranId = getIntent().getStringExtra("TRANSACTION_ID");

            // The request goes out only for a non-empty id; a missing extra or an empty string
            // fetches nothing.
            if (!TextUtils.isEmpty(tranId)) {
                BookingStatusRequest request = new BookingStatusRequest();
                request.setFTYPE("3");
                // The transaction id travels in the request's username field, next to the fixed
                // FTYPE value "3".
                request.setUsername(tranId);
                getDispatchesList(request);
            }
        }

    }

    //Call Dispatches List WS
    private void getDispatchesList(BookingStatusRequest request) {
        if (HFAUtils.isOnline(hostActivity)) {

            // The call is queued asynchronously, and on Android Retrofit delivers onResponse and
            // onFailure on the main thread, so they can change views directly.
            RestAdapter.createService(ApiCall.class).getGCBookingsStatus(request).enqueue(new Callback<BookingStatusResponse>() {
                @Override
                public void onResponse(Call<BookingStatusResponse> call, Response<BookingStatusResponse> response) {
                    // Hidden first so the placeholders go away on every response path, whether it
                    // succeeds or fails.
                    rvDispatchesList.hideShimmerAdapter();

                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());
                        // A body with code "100" loads rows, while any other code or an empty code
                        // shows the no-data panel; for example, code "101" leaves the list empty
                        // and shows llNoDataFound.
                        if (!TextUtils.isEmpty(response.body().getCode())) {

                            if (response.body().getCode().equalsIgnoreCase("100")) {
                                dispatchesList = response.body().getTblStockyardDispatchli();

                                // A "100" body without a list returns here and leaves both the
                                // adapter and the no-data panel as they were.
                                if (dispatchesList == null) {
                                    return;
                                }
                                dispatchesAdapter.addAll(dispatchesList);
                                llNoDataFound.setVisibility(View.GONE);
                            } else {
                                llNoDataFound.setVisibility(View.VISIBLE);
                            }


                        } else {

                            llNoDataFound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // These three status codes count as an ended session: a 401, for example,
                        // shows the session-expired toast, calls clear on the Preferences instance
                        // and starts LoginActivity.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {

                            HFAUtils.showToast(hostActivity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(hostActivity, LoginActivity.class);

                                    // The login intent is given the clear-top, new-task and
                                    // clear-task flags through IntentFlagHelper.
                                    IntentFlagHelper.addFlags(intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                    Intent.FLAG_ACTIVITY_NEW_TASK,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            startActivity(intent);

                        } else {
                            try {
                                // The error body is read as JSON of the form
                                // {"error":{"message":...}}. If parsing fails, or the message is
                                // absent, it is logged and a generic retry toast appears.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                // With the body {"error":{"message":"Invalid id"}}, the text
                                // "Invalid id" is both logged and shown as the toast.
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(hostActivity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                                HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BookingStatusResponse> call, Throwable t) {
                    // Both branches show the same retry toast and hide the placeholders; only the
                    // non-timeout branch logs the throwable's message.
                    if (t instanceof SocketTimeoutException) {
                        // A timeout clears the placeholder and asks the user to retry.
                        HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));
                        rvDispatchesList.hideShimmerAdapter();
                    } else {
                        HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));
                        rvDispatchesList.hideShimmerAdapter();
                        Log.e("onFailure() - Response", t.getMessage());
                    }

                }
            });


        } else {
            HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_check_internet_connection));
        }
    }
    /**
     * The toolbar's up arrow acts as Back, and returning true reports the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {

        onBackPressed();
        return true;
    }
}
