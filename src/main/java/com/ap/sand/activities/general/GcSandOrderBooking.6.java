package com.ap.sand.activities.general;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.NearByAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.ConstituencyRequest;
import com.ap.sand.models.requests.LatestUpdateRequest;
import com.ap.sand.models.requests.StockyardLatLongsRequest;
import com.ap.sand.models.responses.constituensy.ConstituencyResponse;
import com.ap.sand.models.responses.constituensy.UserDatum;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.latestupdates.LatestUpdatesResponse;
import com.ap.sand.models.responses.latestupdates.TblNotificationli;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sand order booking screen. The static methods below let callbacks and helpers read and write its
 * private fields and reach its private handlers.
 */
public class GcSandOrderBooking extends AppCompatActivity implements OnMapReadyCallback, NearByAdapter.CallbackInterface {

    /**
     * Used as the Context for the online check, toasts and the progress dialog in the network
     * methods, so it must be set before they run.
     */
    public GcSandOrderBooking activity;

    public String requestIp = "";


    /**
     * Holds the last destination address text from getCompleteAddressStringDestination.
     */
    public String longitude2 = "";
    @BindView(R.id.tvConstituency)
    public TextView tvConstituency;

    /**
     * Holds the last source address text from getCompleteAddressStringSource.
     */
    public String inputThree = "";


    private List<Masterlist> districtsListNearBy = new ArrayList<>();
    /**
     * Boxed, so it stays null until it is set through setTransportAmount, unlike totalAmount,
     * which starts at 0.
     */
    private Double transportAmount;
    private double totalAmount;

    private String imageurl;

    // Static accessors and forwarders used from callbacks.
    public static void forwardDialogItemSeven(GcSandOrderBooking gcSandOrderBooking, AdapterView<?> parent, View view, int position, long id) {
        gcSandOrderBooking.onDialogItemSeven(parent, view, position, id);
    }

    public static List setDistrictsListNearBy(GcSandOrderBooking gcSandOrderBooking, List districtsListNearBy) {
        gcSandOrderBooking.districtsListNearBy = districtsListNearBy;
        return districtsListNearBy;
    }

    public static Double setTransportAmount(GcSandOrderBooking gcSandOrderBooking, Double transportAmount) {
        gcSandOrderBooking.transportAmount = transportAmount;
        return transportAmount;
    }

    public static String setImageUrl(GcSandOrderBooking gcSandOrderBooking, String imageUrl) {
        gcSandOrderBooking.imageurl = imageUrl;
        return imageUrl;
    }

    public static void forwardDialogItemZero(GcSandOrderBooking gcSandOrderBooking, AdapterView<?> parent, View view, int position, long id) {
        gcSandOrderBooking.onDialogItemZero(parent, view, position, id);
    }

    public static void openDialogWithList(GcSandOrderBooking gcSandOrderBooking, int position) {
        gcSandOrderBooking.showDialogWithList(position);
    }

    public static double setTotalAmount(GcSandOrderBooking gcSandOrderBooking, double totalAmount) {
        gcSandOrderBooking.totalAmount = totalAmount;
        return totalAmount;
    }

    public static void forwardDialogItemEight(GcSandOrderBooking gcSandOrderBooking, AdapterView<?> parent, View view, int position, long id) {
        gcSandOrderBooking.onDialogItemEight(parent, view, position, id);
    }

    public static void loadDistrictsNearBy(GcSandOrderBooking gcSandOrderBooking, CommonDropDownInput input) {
        gcSandOrderBooking.getDistrictsNearBy(input);
    }

    public static Double getTransportAmount(GcSandOrderBooking gcSandOrderBooking) {
        return gcSandOrderBooking.transportAmount;
    }

    public static String getImageUrl(GcSandOrderBooking gcSandOrderBooking) {
        return gcSandOrderBooking.imageurl;
    }

    public static double getTotalAmount(GcSandOrderBooking gcSandOrderBooking) {
        return gcSandOrderBooking.totalAmount;
    }

    /**
     * Fetches the latest notifications and shows the first one in the booking-time dialog. Nothing
     * is requested when the device is offline; a toast is shown instead.
     */
    private void getBookingTimeAlert(LatestUpdateRequest latestUpdateRequest) {
        if (HFAUtils.isOnline(activity)) {
            RestAdapter.createService(ApiCall.class).getLatestUpdates(latestUpdateRequest).enqueue(new Callback<LatestUpdatesResponse>() {
                @Override
                public void onResponse(Call<LatestUpdatesResponse> call, Response<LatestUpdatesResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // Only code "100" counts as success; any other code shows the server's
                        // message as a toast.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {

                            if (response.body() != null) {

                                setBookingTimeUpdates(GcSandOrderBooking.this, response.body().getTblNotificationli());

                                // Only the first notification in the list is used. A name
                                // containing "*" is shown on two lines; any other name is shown
                                // unchanged.
                                if (!TextUtils.isEmpty(((TblNotificationli) getBookingTimeUpdates(GcSandOrderBooking.this).get(0)).getENOTIFICATIONNAME()) && ((TblNotificationli) getBookingTimeUpdates(GcSandOrderBooking.this).get(0)).getENOTIFICATIONNAME().contains("*")) {

                                    // Pattern.quote is needed because split takes a regex and a
                                    // bare "*" is not a valid pattern. For "A*B*C" only the first
                                    // two parts are shown, as "A\nB", and "C" is dropped.
                                    String arr[] = ((TblNotificationli) getBookingTimeUpdates(GcSandOrderBooking.this).get(0)).getENOTIFICATIONNAME().split(Pattern.quote("*"));

                                    String aString = arr[0];
                                    String bString = arr[1];

                                    Log.d("PART", aString);
                                    Log.d("PART", bString);

                                    String times = aString + "\n" + bString;

                                    invokeBookingTimeDialog(GcSandOrderBooking.this, times);

                                } else {

                                    invokeBookingTimeDialog(GcSandOrderBooking.this, ((TblNotificationli) getBookingTimeUpdates(GcSandOrderBooking.this).get(0)).getENOTIFICATIONNAME());
                                }
                            }

                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        // 401, 403 and a code of 0 are all handled as an expired session. Every
                        // other error status falls through to the server message.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            handleSessionExpired(GcSandOrderBooking.this);
                        } else {
                            // The error body is expected as JSON shaped {"error":{"message":...}}.
                            // A body that doesn't parse, or lacks that path, is only logged and
                            // shows no toast.
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<LatestUpdatesResponse> call, Throwable t) {
                    // A socket timeout sends the same request again through
                    // invokeBookingTimeAlert. Other failures are reported as a retry prompt.
                    if (t instanceof SocketTimeoutException) {
                        invokeBookingTimeAlert(GcSandOrderBooking.this, latestUpdateRequest);
                    } else {
                        FailureReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            ResourceToaster.showResourceToast(GcSandOrderBooking.this, R.string.please_check_internet_connection, activity);
        }
    }

    /**
     * Reverse-geocodes one point and returns it as text, with every address line followed by "\n":
     * lines "Street" and "City" give "Street\nCity\n". If the lookup throws or returns null, the
     * previous value of longitude2 is returned unchanged, which is "" before the first success.
     */
    private String getCompleteAddressStringDestination(double LATITUDE, double LONGITUDE) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            // Asks for at most one result, so only the best match is used.
            // Geocoder.getFromLocation blocks until the lookup ends.
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");

                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                longitude2 = strReturnedAddress.toString();
                Log.d("MyCurrentloctionaddress", strReturnedAddress.toString());
            } else {
                Log.d("MyCurrentloctionaddress", "No Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("MyCurrentloctionaddress", "Canont get Address!");
        }
        return longitude2;
    }

    /**
     * Same as the destination lookup, but the text is kept in inputThree. A failed lookup returns
     * whatever inputThree already held.
     */
    private String getCompleteAddressStringSource(double LATITUDE, double LONGITUDE) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");

                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                inputThree = strReturnedAddress.toString();
                Log.d("MyCurrentloctionaddress", strReturnedAddress.toString());
            } else {
                Log.d("MyCurrentloctionaddress", "No Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("MyCurrentloctionaddress", "Canont get Address!");
        }
        return inputThree;
    }

    /**
     * Looks up the constituency and stockyard for the request and updates tvConstituency. When
     * offline, only a toast is shown.
     */
    private void getConstituency(ConstituencyRequest constituencyRequest) {
        if (HFAUtils.isOnline(activity)) {
            // The progress dialog shown here is dismissed first in onResponse. onFailure does not
            // dismiss it here.
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getConstituency(constituencyRequest).enqueue(new Callback<ConstituencyResponse>() {
                @Override
                public void onResponse(Call<ConstituencyResponse> call, Response<ConstituencyResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // Code "100" is the only success value; on any other code the server
                        // message is shown and the villages list is cleared.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // Only the first UserDatum supplies the constituency name and code and
                            // the stockyard id and name. The code must be stored before
                            // getStockyardCode is read below.
                            setConstituencyDetails(GcSandOrderBooking.this, response.body().getUserData());
                            tvConstituency.setText(capitalizeText(GcSandOrderBooking.this, ((UserDatum) getConstituencyDetails(GcSandOrderBooking.this).get(0)).getCONSTNAME()));

                            setConstituencyCode(GcSandOrderBooking.this, ((UserDatum) getConstituencyDetails(GcSandOrderBooking.this).get(0)).getCONSTCODE());
                            setStockyardCode(GcSandOrderBooking.this, ((UserDatum) getConstituencyDetails(GcSandOrderBooking.this).get(0)).getGENSTOCKYARDID());
                            setStockyardName(GcSandOrderBooking.this, ((UserDatum) getConstituencyDetails(GcSandOrderBooking.this).get(0)).getSTOCKYARDNAME());
                            StockyardLatLongsRequest stockyardLatLongsRequest = new StockyardLatLongsRequest();

                            stockyardLatLongsRequest.setFTYPE("4");
                            stockyardLatLongsRequest.setRDISTRICT(getStockyardCode(GcSandOrderBooking.this));
                            stockyardLatLongsRequest.setFDISTRICT(getSelectedDistrictCode(GcSandOrderBooking.this));
                            stockyardLatLongsRequest.setSOURCE("MOB");

                            stockyardLatLongsRequest.setUsername(Preferences.getIns().getUserID());

                            Log.d("VillagesList_Size", String.valueOf(getVillagesList(GcSandOrderBooking.this).size()));

                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            // When the server rejects the lookup, the villages list is emptied so
                            // that villages from an earlier constituency are not kept. A null list
                            // is left as it is.
                            if (getVillagesList(GcSandOrderBooking.this) != null && getVillagesList(GcSandOrderBooking.this).size() > 0) {
                                getVillagesList(GcSandOrderBooking.this).clear();
                            }
                        }
                    } else {
                        // On session expiry the stored preferences are cleared first. Login then
                        // starts with CLEAR_TASK and NEW_TASK, so Back cannot return to this
                        // screen. handleSessionExpired still runs afterwards.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(
                                    activity,
                                    getResources().getString(R.string.login_session_expired)
                            );
                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(
                                    intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                    Intent.FLAG_ACTIVITY_NEW_TASK,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                            );
                            startActivity(intent);
                            handleSessionExpired(GcSandOrderBooking.this);
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ConstituencyResponse> call, Throwable t) {
                    // A socket timeout repeats the same constituency request through
                    // requestConstituency.
                    if (t instanceof SocketTimeoutException) {
                        requestConstituency(GcSandOrderBooking.this, constituencyRequest);
                    } else {
                        FailureReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
            });
        } else {
            ResourceToaster.showResourceToast(GcSandOrderBooking.this, R.string.please_check_internet_connection, activity);
        }
    }

}
