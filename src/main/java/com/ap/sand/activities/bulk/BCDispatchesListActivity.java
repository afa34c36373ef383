/*
 * Shows the dispatch records for one booking. onCreate sets up the toolbar, analytics event, list
 * and shimmer, then builds a request from the intent's TRANSACTION_ID and passes it to
 * getDispatchesList, which sends it asynchronously through Retrofit. The callback fills the
 * adapter, shows the no-data view with the server's message, clears preferences and restarts at
 * login on 401, 403 or 0, or shows an error toast. The timeoutRetried flag lasts for the
 * activity's lifetime, so at most one request is resent after a timeout.
 */
package com.ap.sand.activities.bulk;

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

public class BCDispatchesListActivity extends AppCompatActivity
{

    /**
     * Fields set by the generated binding class are left non-private so that class can assign and
     * clear them directly.
     */
    @BindView(R.id.rvDispatchesList)
    public ShimmerRecyclerView rvDispatchesList;


    @BindView(R.id.llNoDataFound) public LinearLayout llNoDataFound;

    public DispatchesAdapter adapter;

    private List<TblStockyardDispatchli> dispatchesList;
    /**
     * Starts false and is set only on the first SocketTimeoutException; it is never reset, so a
     * second timeout falls through to the failure branch.
     */
    private boolean timeoutRetried;
    /**
     * The activity itself, used as the Context for toasts and intents inside the anonymous
     * callback.
     */
    public BCDispatchesListActivity context;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = this;
       // Loading the Text for Language Selected last time
        HFAUtils.loadText(BCDispatchesListActivity.this, LanguagePreferences.getAppLanguage(BCDispatchesListActivity.this, "APP_LANGUAGE", ""));
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the window's decor view and the required lookups would fail without it.
        setContentView(R.layout.activity_bc_dispatches_list);
        context=this;
        ButterKnife.bind(this);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        // The item id logged is the ITEM_NAME key string itself, so every open of this screen logs
        // the same id and category.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME);
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "BCDispatchesListActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar is non-null here only because the toolbar was installed on the line
        // above.
        getSupportActionBar().setTitle(getResources().getString(R.string.dispatches_details));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // The real adapter is attached before the shimmer is shown, so hideShimmerAdapter has an
        // adapter to bring back.
        adapter = new DispatchesAdapter(this);
        rvDispatchesList.setLayoutManager(new LinearLayoutManager(this));
        rvDispatchesList.setAdapter(adapter);
        // The shimmer placeholder stays until a response arrives or a failure other than a first
        // timeout occurs; without a booking id, or when offline, it is never hidden.
        rvDispatchesList.showShimmerAdapter();

        if (getIntent() != null) {
            String bookingId = getIntent().getStringExtra("TRANSACTION_ID");
            // The booking id travels in the request's username field; a missing or empty id means
            // no request is sent.
            if (!TextUtils.isEmpty(bookingId)){
                BookingStatusRequest bookingStatusRequest=new BookingStatusRequest();
                bookingStatusRequest.setFTYPE("3");
                bookingStatusRequest.setUsername(bookingId);
                getDispatchesList(bookingStatusRequest);
            }
        }
    }

    /**
     * Called once from onCreate and again from onFailure with the same request object for the
     * single timeout retry; callbacks arrive on the main thread, so views are updated directly.
     */
    private void getDispatchesList(BookingStatusRequest bookingStatusRequest){

        if (HFAUtils.isOnline(context)) {

            ApiCall service = RestAdapter.createService(ApiCall.class);
            Call<BookingStatusResponse> responseCall = service.getGCBookingsStatus(bookingStatusRequest);
            responseCall.enqueue(new Callback<BookingStatusResponse>() {
                @Override
                public void onResponse(Call<BookingStatusResponse> call, Response<BookingStatusResponse> response) {
                    // Hidden for every HTTP response, whether successful, an auth error or another
                    // error code.
                    rvDispatchesList.hideShimmerAdapter();

                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());
                        // The code is compared case-insensitively; a null or empty code takes the
                        // else branch and shows the server message.
                        if (!TextUtils.isEmpty(response.body().getCode()) &&
                                response.body().getCode().equalsIgnoreCase("100")) {

                            dispatchesList = response.body().getTblStockyardDispatchli();
                            // With three records the adapter gets three rows and the no-data view
                            // is hidden; an empty list shows the no-data view; a null list leaves
                            // both unchanged.
                            if (dispatchesList != null) {
                                adapter.addAll(dispatchesList);
                                llNoDataFound.setVisibility(dispatchesList.isEmpty() ? View.VISIBLE : View.GONE);
                            }
                        } else
                        {
                            llNoDataFound.setVisibility(View.VISIBLE);
                            HFAUtils.showToast(context, response.body().getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 ||  response.code() == 0)
                    {
                        HFAUtils.showToast(context, getResources().getString(R.string.login_session_expired));
                        Preferences pref = Preferences.getIns();
                        pref.clear();
                        Intent i = new Intent(context, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                    } else
                    {
                        try {
                            // Expects an error body shaped like {"error":{"message":...}};
                            // anything else shows the no-data view and a retry message.
                            JSONObject jResponse = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jResponse.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(context, jResponse.getJSONObject("error").getString("message"));
                        } catch (  Exception e) {
                            Log.d("Server_Error_Exception", String.valueOf(e.getMessage()));
                            llNoDataFound.setVisibility(View.VISIBLE);
                            HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        }
                    }
                }

                @Override
                public void onFailure(Call<BookingStatusResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException && !timeoutRetried) {
                        // A first timeout resends the same request once, leaving the shimmer
                        // showing.
                        timeoutRetried = true;
                        getDispatchesList(bookingStatusRequest);
                    } else {
                        // Reached for any non-timeout failure or for a timeout after the one retry
                        // has been used.
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        rvDispatchesList.hideShimmerAdapter();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * The toolbar's up arrow behaves exactly like Back; returning true marks the navigation as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }
}
