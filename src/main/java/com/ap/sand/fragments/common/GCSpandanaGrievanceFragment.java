/*
 * Lets the user file a grievance under a chosen category and lists the grievances already filed.
 * onActivityCreated starts two independent requests: categories fill categoriesAdapter, which the
 * picker dialog reuses, and the list fills a fresh GrievancesAdapter. Picking a row sets
 * selectedCategoryId and the label. submitGrievance checks the category and the reason before
 * registerGrievance sends them, and a "100" reply clears the form and reloads the list. All three
 * calls share onErrorResponse for HTTP errors and onFailureResponse for transport failures, except
 * that the two read calls resend themselves on a timeout.
 */
package com.ap.sand.fragments.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.GrievancesAdapter;
import com.ap.sand.adapters.GrievancesCategoriesAdapter;
import com.ap.sand.models.requests.GrievanceCategoryRequest;
import com.ap.sand.models.requests.GrievancesRequest;
import com.ap.sand.models.requests.RegisterGrievanceRequest;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.grievances.GrievancesListResponse;
import com.ap.sand.models.responses.grievances_categories.GrievanceCategoriesResponse;
import com.ap.sand.models.responses.grievances_categories.Grivacegetli;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;

import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Grievances: pick a category (grivancecategoryget), write the grievance and register it
 * (sandgrievanceregistrationMob), and see the user's grievances with their status (grivanceget).
 */
public class GCSpandanaGrievanceFragment extends Fragment {

    /**
     * Host activity from onAttach, used for toasts, resources, the picker dialog and the login
     * intent in every callback.
     */
    public Activity hostActivity;
    public TextView tvGrievanceCategory;
    public EditText etGrievanceReason;
    public RecyclerView rvGrievances;

    /**
     * Created once in onActivityCreated and filled by the category call. The dialog shows whatever
     * it holds when opened, so the list is empty until that call succeeds.
     */
    public GrievancesCategoriesAdapter categoriesAdapter;
    /**
     * Replaced by a new instance on each successful list reply, so a reload shows only the new
     * rows instead of adding them to the old ones.
     */
    public GrievancesAdapter grievancesAdapter;
    /**
     * The most recent picker dialog, kept so the row click listener can close it.
     */
    private Dialog dialog;
    /**
     * Empty means no category is picked. It is set from the chosen row's id and reset to empty
     * after a successful registration.
     */
    private String selectedCategoryId = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.hostActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grievances, container, false);
        tvGrievanceCategory = view.findViewById(R.id.tvGrievanceCategory);
        etGrievanceReason = view.findViewById(R.id.etGrievanceReason);
        rvGrievances = view.findViewById(R.id.rvGrievances);
        // Tapping the category label opens the picker; the label itself cannot be typed into.
        tvGrievanceCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCategoriesDialog();
            }
        });
        view.findViewById(R.id.btnSubmitGrievance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitGrievance();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hostActivity.setTitle(getResources().getString(R.string.grievances));

        categoriesAdapter = new GrievancesCategoriesAdapter(hostActivity);
        // Only the layout manager is set here; the list adapter is attached when the first list
        // reply arrives.
        rvGrievances.setLayoutManager(new LinearLayoutManager(hostActivity));

        // The category request uses type "1" and the user id. It is sent once per
        // onActivityCreated, so categories are not refreshed later.
        GrievanceCategoryRequest categoryRequest = new GrievanceCategoryRequest();
        categoryRequest.setFTYPE("1");
        categoryRequest.setUsername(Preferences.getIns().getUserID());
        getGrievanceCategories(categoryRequest);

        // Started right after the category call without waiting for it, so the two replies may
        // arrive in either order.
        loadGrievances();
    }

    /**
     * Builds a fresh request on each call; it runs at start and again after each successful
     * registration.
     */
    private void loadGrievances() {
        GrievancesRequest request = new GrievancesRequest();
        request.setFTYPE("1");
        request.setUsername(Preferences.getIns().getUserID());
        getGrievancesList(request);
    }

    private void showCategoriesDialog() {
        // A new Dialog is built on every tap and stored in dialog, replacing the reference to any
        // earlier one.
        dialog = new Dialog(hostActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_with_list);
        ((TextView) dialog.findViewById(R.id.tv_selecion_header)).setText(getResources().getString(R.string.select_grievance_category));
        // The search box is hidden, so the category list is shown unfiltered.
        dialog.findViewById(R.id.et_search).setVisibility(View.GONE);
        ListView lv_data = (ListView) dialog.findViewById(R.id.list_selection);
        lv_data.setAdapter(categoriesAdapter);
        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The list position maps directly to the adapter item. The id is kept for
                // submission and only the name is shown.
                Grivacegetli item = categoriesAdapter.getItem(position);
                selectedCategoryId = item.getGRIEVANCEID();
                tvGrievanceCategory.setText(item.getGRIEVANCENAME());
                dialog.cancel();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    private void submitGrievance() {
        String reason = etGrievanceReason.getText().toString().trim();
        // The category is checked before the reason, so with both missing only the category toast
        // appears.
        if (TextUtils.isEmpty(selectedCategoryId)) {
            HFAUtils.showToast(hostActivity, getResources().getString(R.string.select_grievance_category));
        } else if (TextUtils.isEmpty(reason)) {
            HFAUtils.showToast(hostActivity, getResources().getString(R.string.enter_grievance));
        } else {
            RegisterGrievanceRequest request = new RegisterGrievanceRequest();
            request.setPCAPTUREBY(Preferences.getIns().getUserID());
            request.setPCAPLAT(Preferences.getIns().getLatitute());
            request.setPCAPLANG(Preferences.getIns().getLongitude());
            request.setPGRIEVANCECODE(selectedCategoryId);
            // The date-time comes from the device at submit time; latitude, longitude and IMEI
            // come from stored preferences.
            request.setPGRIEVANCEDATE(HFAUtils.getCurrentDateTime());
            request.setPGRIEVANCEREASON(reason);
            request.setPIMENOIP(Preferences.getIns().getIMEI());
            request.setPSOURCE("mob");
            registerGrievance(request);
        }
    }

    private void getGrievanceCategories(final GrievanceCategoryRequest request) {
        if (HFAUtils.isOnline(hostActivity)) {
            RestAdapter.createService(ApiCall.class).getGrievanceCategories(request).enqueue(new Callback<GrievanceCategoriesResponse>() {
                @Override
                public void onResponse(Call<GrievanceCategoriesResponse> call, Response<GrievanceCategoriesResponse> response) {
                    if (response.isSuccessful()) {
                        // Categories are added only for code "100" with a non-null list; any other
                        // code toasts the server message.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")
                                && response.body().getGrivacegetli() != null) {
                            categoriesAdapter.addAll(response.body().getGrivacegetli());
                        } else {
                            HFAUtils.showToast(hostActivity, response.body().getMessage());
                        }
                    } else {
                        onErrorResponse(response);
                    }
                }

                @Override
                public void onFailure(Call<GrievanceCategoriesResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout resends the same request with no retry limit. Each resend
                        // checks isOnline again, so the loop ends with a toast once the device is
                        // offline.
                        getGrievanceCategories(request);
                    } else {
                        onFailureResponse(t);
                    }
                }
            });
        } else {
            HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.please_check_internet_connection));
        }
    }

    private void getGrievancesList(final GrievancesRequest request) {
        if (HFAUtils.isOnline(hostActivity)) {
            RestAdapter.createService(ApiCall.class).getGrievancesList(request).enqueue(new Callback<GrievancesListResponse>() {
                @Override
                public void onResponse(Call<GrievancesListResponse> call, Response<GrievancesListResponse> response) {
                    if (response.isSuccessful()) {
                        // The new adapter is attached before the code is checked, so a reply other
                        // than "100" leaves an empty list on screen with the server message
                        // toasted.
                        grievancesAdapter = new GrievancesAdapter(hostActivity);
                        rvGrievances.setAdapter(grievancesAdapter);
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")
                                && response.body().getGrivacegetli() != null) {
                            grievancesAdapter.addAll(response.body().getGrivacegetli());
                        } else {
                            HFAUtils.showToast(hostActivity, response.body().getMessage());
                        }
                    } else {
                        onErrorResponse(response);
                    }
                }

                @Override
                public void onFailure(Call<GrievancesListResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // Same unlimited resend on timeout as the category call, and it also stops
                        // when isOnline turns false.
                        getGrievancesList(request);
                    } else {
                        onFailureResponse(t);
                    }
                }
            });
        } else {
            HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.please_check_internet_connection));
        }
    }

    private void registerGrievance(final RegisterGrievanceRequest request) {
        if (HFAUtils.isOnline(hostActivity)) {
            SPSProgressDialog.showProgressDialog(hostActivity);
            RestAdapter.createService(ApiCall.class).registerGrievance(request).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    // The progress dialog shown before the call is dismissed on every HTTP reply.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        // The server message is toasted for any successful HTTP reply. The form is
                        // cleared and the list reloaded only for code "100", so a rejected
                        // grievance keeps the user's input.
                        HFAUtils.showToast(hostActivity, response.body().getMessage());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            selectedCategoryId = "";
                            tvGrievanceCategory.setText("");
                            etGrievanceReason.setText("");
                            loadGrievances();
                        }
                    } else {
                        onErrorResponse(response);
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    // A timeout is not sent again, since the server may already have stored the grievance.
                    onFailureResponse(t);
                }
            });
        } else {
            HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * 401, 403 and 0 end the session and open the login screen; any other error shows the
     * server's error.message.
     */
    private void onErrorResponse(Response<?> response) {
        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
            HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.login_session_expired));
            Preferences.getIns().clear();
            Intent intent = new Intent(hostActivity, LoginActivity.class);
            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
            hostActivity.startActivity(intent);
        } else {
            try {
                // If the body is not JSON or lacks error.message, the exception is only logged and
                // no toast is shown.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                HFAUtils.showToast(hostActivity, jObjError.getJSONObject("error").getString("message"));
            } catch (Exception e) {
                Log.d("Server_Error_Exception", e.getMessage());
            }
        }
    }

    private void onFailureResponse(Throwable t) {
        // Dismisses the progress dialog for every caller, although only registerGrievance shows
        // one. The two read calls reach this method only for failures other than timeouts.
        SPSProgressDialog.dismissProgressDialog();
        HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.please_retry));
        Log.e("onFailure() - Response", t.getMessage());
    }
}
