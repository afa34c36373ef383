package com.ap.sand.activities.general;
import android.content.Intent;
import android.location.Address;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.models.requests.HoursRequest;
import com.ap.sand.models.requests.QuantityDeliveryRequest;
import com.ap.sand.models.requests.QuantityLoadRequest;
import com.ap.sand.models.requests.SavedLocationRequest;
import com.ap.sand.models.requests.StockyarAlertRequest;
import com.ap.sand.models.requests.StockyardLatLongsRequest;
import com.ap.sand.models.requests.WorkRequest;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.QuntityLoadResponse;
import com.ap.sand.models.responses.preference_hours.HoursResponse;
import com.ap.sand.models.responses.savedlocations.SavedLocationsResponse;
import com.ap.sand.models.responses.sqfts.SizeOfConstructionResponse;
import com.ap.sand.models.responses.stockyardalert.StockyardAlertResaponse;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import java.net.SocketTimeoutException;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen that runs the lookups behind a door delivery order. Every request method follows the same
 * shape: it sends nothing while offline, shows the progress dialog, and treats a body code of
 * "100" as success. HTTP 401, 403 or 0 reset the session, and a socket timeout sends the same
 * request again.
 */
public class GcDoorDeliveryOrder_Old extends AppCompatActivity {

    /**
     * The request methods use this as their Context for the online check, toasts and dialogs, so
     * it must be set before any of them is called.
     */
    public GcDoorDeliveryOrder_Old activity;

    @BindView(R.id.llDoorDeliveryDetails)
    public LinearLayout llDoorDeliveryDetails;

    @BindView(R.id.tvNetPayment)
    public TextView tvNetPayment;

    @BindView(R.id.cbDeclaration)
    public CheckBox cbDeclaration;

    @BindView(R.id.btnSubmit)
    public Button btnSubmit;

    public List<Address> addresses;

    public String constructionCode = "";
    public String district;

    public String deliveryText = "";

    private void getSavedLocations(SavedLocationRequest savedLocationRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getSavedLocations(savedLocationRequest).enqueue(new Callback<SavedLocationsResponse>() {
                @Override
                public void onResponse(Call<SavedLocationsResponse> call, Response<SavedLocationsResponse> response) {
                    // The dialog is dismissed before any branch runs, so it closes on every
                    // response path, including the session-expired redirect.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // A null or empty code fails this check and goes to the else branch the
                        // same way as any code other than "100".
                        if (!TextUtils.isEmpty(response.body().getCode())
                                && response.body().getCode().equalsIgnoreCase("100")) {
                            GcDoorDeliveryOrder_Old.setSavedLocationsList(GcDoorDeliveryOrder_Old.this, response.body().getDatesStockyardsli());
                            // An empty list is still stored, but the type-of-works fetch is
                            // chained only when at least one saved location came back.
                            if (GcDoorDeliveryOrder_Old.getSavedLocationsList(GcDoorDeliveryOrder_Old.this) != null
                                    && GcDoorDeliveryOrder_Old.getSavedLocationsList(GcDoorDeliveryOrder_Old.this).size() > 0) {
                                WorkRequest workRequest = new WorkRequest();
                                // FTYPE "1" and FCODE "100" are sent as fixed values, and the user
                                // ID is the key for the request.
                                workRequest.setFTYPE("1");
                                workRequest.setFCODE("100");
                                workRequest.setUsername(Preferences.getIns().getUserID());
                                GcDoorDeliveryOrder_Old.fetchTypeOfWorks(GcDoorDeliveryOrder_Old.this, workRequest);
                            }
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            // The cached list is emptied so that locations from an earlier call
                            // cannot stay usable once the server reports none.
                            if (GcDoorDeliveryOrder_Old.getSavedLocationsList(GcDoorDeliveryOrder_Old.this) != null
                                    && GcDoorDeliveryOrder_Old.getSavedLocationsList(GcDoorDeliveryOrder_Old.this).size() > 0) {
                                GcDoorDeliveryOrder_Old.getSavedLocationsList(GcDoorDeliveryOrder_Old.this).clear();
                            }
                            // The dialog is shown for every code other than "100", not only when
                            // the list is empty.
                            GcDoorDeliveryOrder_Old.displayNoLocationDialog(GcDoorDeliveryOrder_Old.this,
                                    "You Don't have Sand Delivery Address\nPlease Add Delivery Address Before Booking Sand.");
                        }
                    } else {
                        // 401, 403 and 0 count as an expired session. Any other HTTP error shows
                        // the server's message, which is read from a JSON body shaped like
                        // {"error":{"message":...}}.
                        if (response.code() != 403 && response.code() != 401 && response.code() != 0) {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }

                        } else {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            // Preferences are cleared before the login screen opens, so the stored
                            // user ID is gone by the time it starts.
                            Preferences.getIns().clear();
                            Intent i = new Intent(activity, LoginActivity.class);
                            // These flags clear the task's back stack, so Back from the login
                            // screen cannot return to this activity.
                            IntentFlagHelper.addIntentFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        }
                    }

                }

                @Override
                public void onFailure(Call<SavedLocationsResponse> call, Throwable t) {
                    // Retry the same request on timeout
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.fetchSavedLocations(GcDoorDeliveryOrder_Old.this, savedLocationRequest);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            // When offline, only a toast is shown. No dialog opens and no request is queued, so
            // nothing retries automatically.
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * Fetches the construction-size master list. On "100" the returned list is stored as is, even
     * when empty. Any other code shows the message and empties the cached list.
     */
    private void getSizeOfConstructions(WorkRequest workRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getSizeOfConstruction(workRequest).enqueue(new Callback<SizeOfConstructionResponse>() {
                @Override
                public void onResponse(Call<SizeOfConstructionResponse> call, Response<SizeOfConstructionResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())
                                && response.body().getCode().equalsIgnoreCase("100")) {
                            // The list is taken from getMasterli() in the response.
                            GcDoorDeliveryOrder_Old.setSizeOfConstructions(GcDoorDeliveryOrder_Old.this, response.body().getMasterli());
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            if (GcDoorDeliveryOrder_Old.getSizeOfConstructionList(GcDoorDeliveryOrder_Old.this) != null
                                    && GcDoorDeliveryOrder_Old.getSizeOfConstructionList(GcDoorDeliveryOrder_Old.this).size() > 0) {
                                GcDoorDeliveryOrder_Old.getSizeOfConstructionList(GcDoorDeliveryOrder_Old.this).clear();
                            }
                        }
                    } else {
                        if (response.code() != 403 && response.code() != 401 && response.code() != 0) {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }

                        } else {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent i = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addIntentFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        }
                    }

                }

                @Override
                public void onFailure(Call<SizeOfConstructionResponse> call, Throwable t) {
                    // As with saved locations, a timeout sends the same request object again. Any
                    // other failure goes to the error reporter with the retry message.
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.fetchSizeOfConstructions(GcDoorDeliveryOrder_Old.this, workRequest);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * Fetches the quantity options. On "100" they are stored; any other code shows the message and
     * empties the cached list, as the size lookup does.
     */
    private void getQuantityLoads(QuantityLoadRequest quantityLoadRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getQuantityLoads(quantityLoadRequest).enqueue(new Callback<QuntityLoadResponse>() {
                @Override
                public void onResponse(Call<QuntityLoadResponse> call, Response<QuntityLoadResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())
                                && response.body().getCode().equalsIgnoreCase("100")) {
                            // The quantities are stored exactly as the response returns them.
                            GcDoorDeliveryOrder_Old.setQuantitiesLoadList(GcDoorDeliveryOrder_Old.this, response.body().getQuantities());
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            if (GcDoorDeliveryOrder_Old.getQuantitiesLoadList(GcDoorDeliveryOrder_Old.this) != null
                                    && GcDoorDeliveryOrder_Old.getQuantitiesLoadList(GcDoorDeliveryOrder_Old.this).size() > 0) {
                                GcDoorDeliveryOrder_Old.getQuantitiesLoadList(GcDoorDeliveryOrder_Old.this).clear();
                            }
                        }
                    } else {
                        if (response.code() != 403 && response.code() != 401 && response.code() != 0) {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }

                        } else {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent i = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addIntentFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        }
                    }

                }

                @Override
                public void onFailure(Call<QuntityLoadResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.fetchQuantityLoads(GcDoorDeliveryOrder_Old.this, quantityLoadRequest);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }

                }
            });

        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }


    /**
     * Fetches the preferred delivery hours. Unlike the other lookups, a code other than "100" only
     * shows the message and leaves the stored hours as they were.
     */
    private void getPreferenceHours(HoursRequest hoursRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getPreferenceHours(hoursRequest).enqueue(new Callback<HoursResponse>() {
                @Override
                public void onResponse(Call<HoursResponse> call, Response<HoursResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())
                                && response.body().getCode().equalsIgnoreCase("100")) {
                            // The hours list is read through getPrice() on the response.
                            GcDoorDeliveryOrder_Old.setPreferenceHoursList(GcDoorDeliveryOrder_Old.this, response.body().getPrice());
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        if (response.code() != 403 && response.code() != 401 && response.code() != 0) {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }

                        } else {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent i = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addIntentFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        }
                    }

                }

                @Override
                public void onFailure(Call<HoursResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        GcDoorDeliveryOrder_Old.fetchPreferenceHours(GcDoorDeliveryOrder_Old.this, hoursRequest);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * Looks up the stockyard alert type and then always asks for stockyard coordinates. No body
     * code is checked here, so any successful HTTP response moves on to the next request.
     */
    private void getStockyardAlerts(StockyarAlertRequest stockyarAlertRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getStockyardAlert(stockyarAlertRequest).enqueue(new Callback<StockyardAlertResaponse>() {
                @Override
                public void onResponse(Call<StockyardAlertResaponse> call, Response<StockyardAlertResaponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        StockyardLatLongsRequest stockyardLatLongsRequest;
                        // The only difference between the branches is the declaration checkbox.
                        // Type "D" leaves it as it is, and any other type, including a null or
                        // empty one, hides it.
                        if (!TextUtils.isEmpty(response.body().getType())
                                && response.body().getType().equalsIgnoreCase("D")) {
                            stockyardLatLongsRequest = new StockyardLatLongsRequest();
                        } else {
                            cbDeclaration.setVisibility(View.GONE);
                            stockyardLatLongsRequest = new StockyardLatLongsRequest();
                        }
                        // FTYPE "4" selects the coordinates query, and the district field carries
                        // the selected stockyard id.
                        stockyardLatLongsRequest.setFTYPE("4");
                        stockyardLatLongsRequest.setRDISTRICT(GcDoorDeliveryOrder_Old.getSelectedStockyardId(GcDoorDeliveryOrder_Old.this));
                        stockyardLatLongsRequest.setUsername(Preferences.getIns().getUserID());
                        GcDoorDeliveryOrder_Old.fetchNewStockyards(GcDoorDeliveryOrder_Old.this, stockyardLatLongsRequest);
                    } else {
                        if (response.code() != 403 && response.code() != 401 && response.code() != 0) {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }

                        } else {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent i = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addIntentFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        }
                    }

                }

                @Override
                public void onFailure(Call<StockyardAlertResaponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout re-dispatches the alert request, not the coordinates request
                        // that follows it.
                        GcDoorDeliveryOrder_Old.dispatchStockyardAlerts(GcDoorDeliveryOrder_Old.this, stockyarAlertRequest);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);
        }
    }



    /**
     * Checks whether door delivery can be offered for the chosen quantity. On "100" it records
     * availability, requests the hours with PTYPE "1" keyed by the user ID, and shows the delivery
     * details. On any other code it records unavailability, hides the details and shows only the
     * sand price as the net payment.
     */
    private void getQuantityDeliveryStatus(QuantityDeliveryRequest quantityDeliveryRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getQuantityDeliveryRequest(quantityDeliveryRequest).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())
                                && response.body().getCode().equalsIgnoreCase("100")) {
                            // Availability is recorded before the hours request is sent, so code
                            // that reads the flag while that request is running sees true.
                            GcDoorDeliveryOrder_Old.setQuantityDeliveryAvailability(GcDoorDeliveryOrder_Old.this, true);
                            HoursRequest hoursRequest = new HoursRequest();
                            hoursRequest.setPCONSUMERMOBILE(Preferences.getIns().getUserID());
                            hoursRequest.setPTYPE("1");
                            GcDoorDeliveryOrder_Old.fetchPreferenceHours(GcDoorDeliveryOrder_Old.this, hoursRequest);
                            llDoorDeliveryDetails.setVisibility(View.VISIBLE);
                        } else {
                            GcDoorDeliveryOrder_Old.setQuantityDeliveryAvailability(GcDoorDeliveryOrder_Old.this, false);
                            // With door delivery unavailable, the net payment is just the sand
                            // price shown as text, with nothing added for delivery.
                            tvNetPayment.setText(String.valueOf(GcDoorDeliveryOrder_Old.getSandPrice(GcDoorDeliveryOrder_Old.this)));
                            llDoorDeliveryDetails.setVisibility(View.GONE);
                        }
                        // The button label is set on both code outcomes, but only after a
                        // successful HTTP response. An error response or a failure leaves the
                        // earlier label in place.
                        btnSubmit.setText("Make Payment / \u0c2a\u0c47\u0c2e\u0c46\u0c02\u0c1f\u0c4d \u0c1a\u0c46\u0c2f\u0c4d\u0c2f\u0c02\u0c21\u0c3f");
                    } else {
                        if (response.code() != 403 && response.code() != 401 && response.code() != 0) {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }

                        } else {
                            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent i = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addIntentFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        }
                    }

                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout repeats the availability check with the same request object,
                        // so the quantity is checked again as it was when first sent.
                        GcDoorDeliveryOrder_Old.fetchQuantityDeliveryStatus(GcDoorDeliveryOrder_Old.this, quantityDeliveryRequest);
                    } else {
                        DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });

        } else {
            DoorDeliveryOrderOldToaster.showResourceToast(this, R.string.please_check_internet_connection, activity);

        }
    }
}
