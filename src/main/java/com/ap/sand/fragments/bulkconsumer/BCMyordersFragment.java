/*
 * Shows a bulk consumer's sand orders and lets the user open one order's details, then download
 * and view its receipt PDF. Each outgoing request is turned into JSON by Gson, AES-encrypted by
 * Encrypt into the shared encryptedData field, and sent as the clientkey of a fresh request
 * object. Each successful reply with data goes through Decrypt into decryptedData, is rewritten
 * into formattedJson and is parsed with Gson. The list loads in onActivityCreated;
 * getAnnouncementDialog leads to getGeneralProfileDetails, whose Yes button calls downloadReceipt,
 * which saves and shows the PDF. A countdown re-checks the session, and replies with HTTP 401, 403
 * or 0 lead to logoutService.
 */
package com.ap.sand.fragments.bulkconsumer;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.BundleHelper;
import com.ap.sand.activities.bulk.BytesDecoderLogger;
import com.ap.sand.activities.bulk.CipherInitializer;
import com.ap.sand.activities.bulk.CipherIvInitAndMeasure;
import com.ap.sand.activities.bulk.KeyBytesCopierFactory;
import com.ap.sand.activities.bulk.MastersRequestDefaultsFiller;
import com.ap.sand.activities.bulk.MastersRequestFactory;
import com.ap.sand.activities.bulk.MastersRequestInputs07To10Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs11To14Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs15To18Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs19To22Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs23To26Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs27To30Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs31To34Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs35To38Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs39To40JsonSerializer;
import com.ap.sand.activities.bulk.VersionCheckResponseLogger;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.activities.general.HintStringAppender;
import com.ap.sand.adapters.BcMyordersAdapter;
import com.ap.sand.fragments.generalconsumer.MyBookingsFragment;
import com.ap.sand.models.requests.BulkOrdersRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.UserDetailsRequest;
import com.ap.sand.models.responses.VersionCheckResponse;
import com.ap.sand.models.responses.bulkorders.BulkOrdersResponse;
import com.ap.sand.models.responses.bulkorders.TblBulkOrderli;
import com.ap.sand.models.responses.gcbookingdetails.TblStockyardMasterPriceli;
import com.ap.sand.models.responses.general.generalDetails.Detail;
import com.ap.sand.models.responses.general.generalDetails.GeneralDetailsResponse;
import com.ap.sand.models.responses.pdfdownload.PdfDownloadResponse;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's callback interface so that BcMyordersAdapter can be built with this
 * fragment as its listener. Every network call is enqueued, and its callback later reads fields
 * that Encrypt and Decrypt overwrite. For that reason, code that reads encryptedData,
 * decryptedData or formattedJson must run straight after the Encrypt or Decrypt call that wrote
 * them, before any other call replaces them.
 */
public class BCMyordersFragment extends Fragment implements BcMyordersAdapter.CallbackInterface {

    /**
     * ButterKnife binds this in onCreateView. It shows a shimmer placeholder from
     * onActivityCreated until getBulkOrders gets any reply or a failure that is not a timeout.
     */
    @BindView(R.id.rvBulkOrders)
    public ShimmerRecyclerView rvBulkOrders;
    /**
     * Empty-state view. It is made visible when the order list reply has a code other than 100,
     * and hidden once a non-empty list has been added to the adapter.
     */
    @BindView(R.id.llNoDataFound)
    public LinearLayout llNoDataFound;
    /**
     * Host activity, stored in onAttach. Every callback uses it as the Context for toasts,
     * dialogs, progress dialogs, string lookups and intents.
     */
    public Activity activity;
    /**
     * Created in onActivityCreated with this fragment as its callback. getBulkOrders passes it the
     * order rows from a code 100 reply.
     */
    public BcMyordersAdapter adapter;
    /**
     * Session countdown created and started in onActivityCreated. onResume starts it again and
     * onStop cancels it, so isLoginValidate only runs after a full countdown that was not
     * interrupted by a stop.
     */
    private CountDownTimer countDownTimer;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Order list from the latest code 100 reply. It is passed to the adapter only when it is
     * non-null and holds at least one row.
     */
    private List<TblBulkOrderli> bookingsList;
    /**
     * Assigned in downloadReceipt before showSelectedDoc_pdf runs. The viewer decodes the Base64
     * PDF stored here, so this must be set first.
     */
    private PdfDownloadResponse pdfDownloadResponse;
    /**
     * Order details dialog opened by getGeneralProfileDetails. downloadReceipt dismisses it after
     * a code 100 reply, so downloadReceipt depends on this dialog already existing.
     */
    private Dialog dialogSlot;
    /**
     * Shared outputs of Encrypt, Decrypt and the JSON rewrite step. When Encrypt throws,
     * encryptedData keeps its earlier value, which starts as an empty string, and callers still
     * send that value as the clientkey.
     */
    public String encryptedData = "", decryptedData = "", formattedJson = "";
    /**
     * The details reply is kept in a field because both the Yes button handler and downloadReceipt
     * read the order id of its first detail after the dialog has opened.
     */
    private GeneralDetailsResponse generalDetailsResponse;
    public PDFView pdfView;
    /**
     * Request code checked in onRequestPermissionsResult. requestPermission passes the same value,
     * 123, written as a literal.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host Context is an Activity; any other Context makes the cast throw
        // ClassCastException when the fragment is attached.
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bc_my_orders, container, false);
        // Binding must happen here, before onActivityCreated, because that method uses
        // rvBulkOrders and llNoDataFound straight away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity.setTitle(getResources().getString(R.string.my_bookings));
        // Logs a select-content analytics event for this screen. The bundle helper fills in the
        // item id and name entries, with the item name being this fragment's name.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundle = new Bundle();
        BundleHelper.putUserMobile(bundle, FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME, "BCMyordersFragment");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        rvBulkOrders.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter gets this fragment as its callback. The shimmer shown next stays up until
        // getBulkOrders hides it.
        adapter = new BcMyordersAdapter(this);
        rvBulkOrders.setAdapter(adapter);
        rvBulkOrders.showShimmerAdapter();

        // Builds the plain order list request with type id 117. The user id goes into both
        // username and input01, the consumer designation goes into input02, and inputs 03 to 40
        // are empty strings.
        BulkOrdersRequest request = new BulkOrdersRequest();
        request.setTypeid("117");
        request.setAppbrover("1.9");
        request.setActivity("SandBooking");
        request.setGeoaddress(Preferences.getIns().getGeoAddress());
        request.setRequestip(Preferences.getIns().getIMEI());
        request.setHskvalue("");
        request.setCluster("R");
        request.setLatitude(Preferences.getIns().getLatitute());
        request.setLongitude(Preferences.getIns().getLongitude());
        request.setVersiondate("");
        request.setSource("mob");
        request.setUsername(Preferences.getIns().getUserID());
        request.setMobilemodel("");
        request.setInput01(Preferences.getIns().getUserID());
        request.setInput02(Preferences.getIns().getConsumerDesignation());
        request.setInput03("");
        request.setInput04("");
        request.setInput05("");
        request.setInput06("");
        request.setInput07("");
        request.setInput08("");
        request.setInput09("");
        request.setInput10("");
        request.setInput11("");
        request.setInput12("");
        request.setInput13("");
        request.setInput14("");
        request.setInput15("");
        request.setInput16("");
        request.setInput17("");
        request.setInput18("");
        request.setInput19("");
        request.setInput20("");
        request.setInput21("");
        request.setInput22("");
        request.setInput23("");
        request.setInput24("");
        request.setInput25("");
        request.setInput26("");
        request.setInput27("");
        request.setInput28("");
        request.setInput29("");
        request.setInput30("");
        request.setInput31("");
        request.setInput32("");
        request.setInput33("");
        request.setInput34("");
        request.setInput35("");
        request.setInput36("");
        request.setInput37("");
        request.setInput38("");
        request.setInput39("");
        request.setInput40("");

        Gson gson = new Gson();
        // Gson serialises the whole request, empty fields included. Only this JSON, once
        // encrypted, reaches the server, inside the clientkey of the fresh request built below.
        String data1 = gson.toJson(request);
        Log.d("data1", data1);

        try {
            // Encrypt is called for its side effect on encryptedData; its return value is not
            // used.
            Encrypt(data1, Preferences.getIns().getHskValue());
        } catch (Exception e) {
            e.printStackTrace();
        }

        BulkOrdersRequest encryptedRequest = new BulkOrdersRequest();
        // The outgoing request carries only the clientkey; every other field of this second object
        // is left unset.
        encryptedRequest.setClientkey(encryptedData);

        getBulkOrders(encryptedRequest);

        // Re-validates the login session once the configured time has elapsed
        Integer millisInFuture = Integer.valueOf(Preferences.getIns().getLogTime());
        // The log time preference is parsed into an Integer of milliseconds, and a non-numeric
        // value makes Integer.valueOf throw NumberFormatException. The 1000 ms ticks do nothing,
        // so a value of 600000 means one isLoginValidate call after ten minutes.
        int countdownInterval = 1000;
        // onTick has no body because only the moment the countdown finishes matters.
        countDownTimer = new CountDownTimer(millisInFuture, countdownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                isLoginValidate();
            }
        }.start();
    }

    /**
     * Sends transaction 110 to the same logoutService endpoint that logoutService uses, with the
     * user id, role and hsk value as inputs 01 to 03. A decrypted code of 100 shows nothing, and
     * any other code shows the server's message. HTTP 401, 403 or 0 hand over to logoutService,
     * and a socket timeout runs this whole method again.
     */
    private void isLoginValidate() {
        if (HFAUtils.isOnline(activity)) {
            String transactionID = "110";

            // The factory and filler helpers set the shared header fields. Here the cluster
            // argument is W, while the order list, detail and receipt requests use R.
            MastersRequest request = MastersRequestFactory.create(transactionID,
                    "1.9",
                    "SandBooking");

            MastersRequestDefaultsFiller.fillRequest(request,
                    "",
                    "",
                    "mob",
                    "W");
            request.setMobilemodel("");


            // Only inputs 01 to 03 carry values: the user id, the role, and the same hsk value
            // that is then used as the encryption key.
            request.setInput01(Preferences.getIns().getUserID());
            request.setInput02(Preferences.getIns().getRole());
            request.setInput03(Preferences.getIns().getHskValue());
            request.setInput04("");
            request.setInput05("");
            request.setInput06("");
            // Inputs 07 to 38 are all set to empty strings, four at a time, by the setter helpers.
            MastersRequestInputs07To10Setter.setInputs07To10(
                    request,
                    "",
                    "",
                    "",
                    ""
            );
            MastersRequestInputs11To14Setter.setInputs11To14(
                    request,
                    "",
                    "",
                    "",
                    ""
            );
            MastersRequestInputs15To18Setter.setInputs15To18(
                    request,
                    "",
                    "",
                    "",
                    ""
            );
            MastersRequestInputs19To22Setter.setInputs19To22(
                    request,
                    "",
                    "",
                    "",
                    ""
            );
            MastersRequestInputs23To26Setter.setInputs23To26(
                    request,
                    "",
                    "",
                    "",
                    ""
            );
            MastersRequestInputs27To30Setter.setInputs27To30(
                    request,
                    "",
                    "",
                    "",
                    ""
            );
            MastersRequestInputs31To34Setter.setInputs31To34(
                    request,
                    "",
                    "",
                    "",
                    ""
            );
            MastersRequestInputs35To38Setter.setInputs35To38(
                    request,
                    "",
                    "",
                    "",
                    ""
            );


            // Sets inputs 39 and 40 to empty strings and returns the JSON text of the request.
            // That text is encrypted exactly as the order list request is.
            String data1 = MastersRequestInputs39To40JsonSerializer.setInputsAndToJson(
                    request,
                    "",
                    "",
                    request,
                    "data1"
            );


            try {
                // If encryption fails, the exception is only printed, and the request below is
                // still sent with whatever encryptedData held before.
                Encrypt(data1, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            MastersRequest encryptedRequest = new MastersRequest();
            encryptedRequest.setClientkey(encryptedData);
            // A progress dialog covers the call. Every path through onResponse, and the failure
            // path that is not a timeout, dismiss it.
            SPSProgressDialog.showProgressDialog(activity);
            Call<VersionCheckResponse> callHandler = RestAdapter.createServiceAfterLoginSocket(ApiCall.class).logoutService(encryptedRequest);
            callHandler.enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(final Call<VersionCheckResponse> call, final Response<VersionCheckResponse> response) {
                    // Dismissing at the top closes the dialog for both the success and the error
                    // branches. The call inside the success branch repeats the same dismissal.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        // The response returned by the logging helper is the one checked for data.
                        // An empty data string skips decryption, and nothing is shown.
                        VersionCheckResponse basicResponse = VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response);
                        if (!TextUtils.isEmpty(basicResponse.getData())) {
                            try {
                                // Decrypt fills decryptedData. Decrypt wraps any failure, which
                                // ends here with a retry toast and no parsing.
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                                HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                                return;
                            }

                            try {
                                // JSONTokener parses the decrypted text and toString writes it
                                // back as compact JSON for Gson. If parsing fails, formattedJson
                                // keeps the text from an earlier reply.
                                JSONTokener token = new JSONTokener(decryptedData);
                                Object finalResult = token.nextValue();
                                formattedJson = finalResult.toString();
                                Log.d("Format", formattedJson);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            VersionCheckResponse response1 = new Gson().fromJson(formattedJson, VersionCheckResponse.class);
                            // Code 100 means the session is still valid and nothing is shown; any
                            // other code shows the message from the decrypted reply.
                            if (!response1.getCode().equalsIgnoreCase("100")) {
                                HFAUtils.showToast(activity, response1.getMessage());
                            }
                        }
                    } else {

                        // HTTP 401, 403 and a status of 0 are treated as an ended session and go
                        // to logoutService instead of showing an error.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            logoutService();
                        } else {
                            try {
                                // Other HTTP errors are expected to carry a JSON body with
                                // error.message. If reading or parsing that body fails, only the
                                // exception message is logged, and no toast appears.
                                JSONObject errorObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", errorObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, errorObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable e) {
                    // A socket timeout runs the whole method again, which rebuilds and re-encrypts
                    // the request. Each further timeout repeats this.
                    if (e instanceof SocketTimeoutException) {
                        isLoginValidate();
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", e.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_check_internet_connection));
        }
    }


    /**
     * Sends transaction 108 with the same inputs, header values and endpoint as isLoginValidate. A
     * decrypted code of 100, a code of 101 with the message Logout fail, or HTTP 401, 403 or 0
     * clear the stored preferences and open LoginActivity in a new task. Other codes only show the
     * server message.
     */
    private void logoutService() {
        if (HFAUtils.isOnline(activity)) {
            String transactionID = "108";

            MastersRequest request = MastersRequestFactory.create(transactionID,
                    "1.9",
                    "SandBooking");

            // Same header values as isLoginValidate, including cluster W, so the two requests
            // differ only in transaction id.
            MastersRequestDefaultsFiller.fillRequest(request,
                    "",
                    "",
                    "mob",
                    "W");
            request.setMobilemodel("");


            request.setInput01(Preferences.getIns().getUserID());
            request.setInput02(Preferences.getIns().getRole());
            request.setInput03(Preferences.getIns().getHskValue());
            request.setInput04("");
            request.setInput05("");
            request.setInput06("");
            MastersRequestInputs07To10Setter.setInputs07To10(
                    request,
                    "",
                    "",
                    "",
                    ""
            );
            MastersRequestInputs11To14Setter.setInputs11To14(
                    request,
                    "",
                    "",
                    "",
                    ""
            );
            MastersRequestInputs15To18Setter.setInputs15To18(
                    request,
                    "",
                    "",
                    "",
                    ""
            );
            MastersRequestInputs19To22Setter.setInputs19To22(
                    request,
                    "",
                    "",
                    "",
                    ""
            );
            MastersRequestInputs23To26Setter.setInputs23To26(
                    request,
                    "",
                    "",
                    "",
                    ""
            );
            MastersRequestInputs27To30Setter.setInputs27To30(
                    request,
                    "",
                    "",
                    "",
                    ""
            );
            MastersRequestInputs31To34Setter.setInputs31To34(
                    request,
                    "",
                    "",
                    "",
                    ""
            );
            MastersRequestInputs35To38Setter.setInputs35To38(
                    request,
                    "",
                    "",
                    "",
                    ""
            );


            String data1 = MastersRequestInputs39To40JsonSerializer.setInputsAndToJson(
                    request,
                    "",
                    "",
                    request,
                    "data1"
            );


            try {
                // As in isLoginValidate, a failed encryption still sends the request, using the
                // earlier encryptedData.
                Encrypt(data1, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            MastersRequest encryptedRequest = new MastersRequest();
            encryptedRequest.setClientkey(encryptedData);
            SPSProgressDialog.showProgressDialog(activity);
            // The endpoint is the same as in isLoginValidate; only the transaction id inside the
            // encrypted payload differs.
            Call<VersionCheckResponse> callHandler = RestAdapter.createServiceAfterLoginSocket(ApiCall.class).logoutService(encryptedRequest);
            callHandler.enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(final Call<VersionCheckResponse> call, final Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        // Replies with an empty data string fall through without decryption, so
                        // neither a toast nor a navigation happens.
                        VersionCheckResponse basicResponse = VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response);
                        if (!TextUtils.isEmpty(basicResponse.getData())) {
                            try {
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                                HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                                return;
                            }

                            try {
                                JSONTokener token = new JSONTokener(decryptedData);
                                Object finalResult = token.nextValue();
                                formattedJson = finalResult.toString();
                                Log.d("Format", formattedJson);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            VersionCheckResponse response1 = new Gson().fromJson(formattedJson, VersionCheckResponse.class);
                            // Code 100, compared ignoring case, shows the session expired message,
                            // clears the preferences and opens the login screen.
                            if (response1.getCode().equalsIgnoreCase("100")) {
                                HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();

                                // FLAG_ACTIVITY_NEW_TASK together with FLAG_ACTIVITY_CLEAR_TASK
                                // makes LoginActivity the root of a fresh task, so pressing back
                                // does not return to this screen.
                                Intent intent = new Intent(activity, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                activity.startActivity(intent);
                            } else if (response1.getCode().equalsIgnoreCase("100") &&
                                    response1.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                Intent intent = new Intent(activity, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                activity.startActivity(intent);

                            } else if (response1.getCode().equalsIgnoreCase("101") &&
                                    response1.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                Intent intent = new Intent(activity, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                activity.startActivity(intent);

                            }
                            else {
                                // Any other combination of code and message leaves the user signed
                                // in here and only shows the message.
                                HFAUtils.showToast(activity, response1.getMessage());

                            }
                        }
                    } else {

                        // This branch needs no decrypted reply: preferences are cleared and login
                        // opens at once. The other methods call logoutService for these statuses,
                        // but here that would call this method again.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        } else {
                            try {
                                JSONObject errorObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", errorObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, errorObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable e) {
                    if (e instanceof SocketTimeoutException) {
                        // A socket timeout rebuilds and resends the logout request by calling this
                        // method again.
                        logoutService();
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", e.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Sends the already encrypted order list request. A code 100 reply fills the adapter, and any
     * other code shows the message and the empty view. HTTP 401, 403 or 0 call logoutService, and
     * a socket timeout sends the same request object again.
     */
    private void getBulkOrders(BulkOrdersRequest request) {
        if (HFAUtils.isOnline(activity)) {
            Call<BulkOrdersResponse> callHandler = RestAdapter.createServiceAfterLogin(ApiCall.class).getBulkOrdersList(request);
            callHandler.enqueue(new Callback<BulkOrdersResponse>() {
                @Override
                public void onResponse(final Call<BulkOrdersResponse> call, final Response<BulkOrdersResponse> response) {
                    // The shimmer is hidden on every reply, successful or not, before any
                    // decryption or parsing.
                    rvBulkOrders.hideShimmerAdapter();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            // Unlike isLoginValidate, this callback does not check the data for
                            // emptiness first, so an empty data string goes straight to Decrypt.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }

                        try {
                            JSONTokener token = new JSONTokener(decryptedData);
                            Object finalResult = token.nextValue();
                            formattedJson = finalResult.toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        BulkOrdersResponse response1 = new Gson().fromJson(formattedJson, BulkOrdersResponse.class);
                        // TextUtils.isEmpty checks for a missing code before the case-insensitive
                        // comparison with 100.
                        if (!TextUtils.isEmpty(response1.getCode()) &&
                                response1.getCode().equalsIgnoreCase("100")) {
                            bookingsList = response1.getTblBulkOrderli();
                            // A code 100 reply with a null or empty list changes neither the
                            // adapter nor the empty view.
                            if (bookingsList != null && bookingsList.size() > 0) {
                                adapter.addAll(bookingsList);
                                llNoDataFound.setVisibility(View.GONE);
                            }
                        } else {
                            HFAUtils.showToast(activity, response1.getMessage());
                            llNoDataFound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            logoutService();
                        } else {
                            try {
                                JSONObject errorObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", errorObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, errorObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BulkOrdersResponse> call, Throwable e) {
                    if (e instanceof SocketTimeoutException) {
                        // The request was encrypted once in onActivityCreated, so the retry sends
                        // the same clientkey unchanged.
                        getBulkOrders(request);
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        // The shimmer is hidden here as well, because a failure never reaches
                        // onResponse.
                        rvBulkOrders.hideShimmerAdapter();
                        Log.e("onFailure() - Response", e.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Builds the path Download/fileName.ext under external storage and creates the folder if it is
     * missing. For example, fileName ORD1 and ext pdf give a path ending in /Download/ORD1.pdf.
     */
    public static String getReportPath(String fileName, String ext) {
        final File dir = new File(Environment.getExternalStorageDirectory(), "/Download/");

        if (!dir.exists()) {
            dir.mkdirs();
        }
        String fullPath = dir.getAbsolutePath() + "/" + fileName + "." + ext;
        Log.d("pdf", "" + fullPath);

        return fullPath;
    }

    /**
     * Required by BcMyordersAdapter.CallbackInterface. A selection event from the adapter has no
     * effect in this fragment.
     */
    @Override
    public void onHandleSelection(int position, TblStockyardMasterPriceli stockyardMasterPrice) {

    }

    /**
     * Pairs a write success flag with the path of the file.
     */
    public static class GetFilePathAndStatus {
        public boolean filStatus;
        public String filePath;
    }

    /**
     * Decodes a Base64 PDF and writes it to the path from getReportPath, replacing any existing
     * file. It returns MyBookingsFragment's status type, with filStatus true after a successful
     * write and false when an IOException is caught. The path is filled in either way.
     */
    public static MyBookingsFragment.GetFilePathAndStatus getFileFromBase64AndSaveInSDCard(String encodedPdf, String fileName, String ext) {
        MyBookingsFragment.GetFilePathAndStatus getResponseFilePath = new MyBookingsFragment.GetFilePathAndStatus();
        try {

            // A flag value of 0 is Base64.DEFAULT, the same decoding used for the viewer.
            byte[] pdfAsBytes = Base64.decode(encodedPdf, 0);
            String reportPath = getReportPath(fileName, ext);
            File baseDir = new File(Environment.getExternalStorageDirectory(), "/Download/");
            // The target's canonical path must start with the canonical Download folder path plus
            // a separator. A fileName such as ../x resolves outside that folder and throws, which
            // returns filStatus false without writing anything.
            if (!new File(reportPath).getCanonicalPath()
                    .startsWith(baseDir.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            FileOutputStream os;
            // The false argument opens the file in overwrite mode, and the finally block closes
            // the stream even if write or flush throws.
            os = new FileOutputStream(reportPath, false);
            try {
                os.write(pdfAsBytes);
                os.flush();
            } finally {
                os.close();
            }
            getResponseFilePath.filStatus = true;
            // getReportPath runs again here, so the folder check and the path log happen a second
            // time for the same path.
            getResponseFilePath.filePath = getReportPath(fileName, ext);
            Log.d("pdf", "" + getResponseFilePath);
            return getResponseFilePath;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only reached after a caught IOException. The caller reads filStatus to choose between a
        // success toast and a retry toast.
        getResponseFilePath.filStatus = false;
        getResponseFilePath.filePath = getReportPath(fileName, ext);
        return getResponseFilePath;
    }

    /**
     * Fetches one order's details and shows them in a dialog that cannot be cancelled. The Yes
     * button builds and encrypts a receipt request and calls downloadReceipt, and No only
     * dismisses the dialog. As in the other calls, HTTP 401, 403 or 0 lead to logoutService, and a
     * timeout repeats the call with the same encrypted request.
     */
    private void getGeneralProfileDetails(MastersRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<GeneralDetailsResponse> callHandler = RestAdapter.createServiceAfterLogin(ApiCall.class).getGeneralProfileDetails(request);
            callHandler.enqueue(new Callback<GeneralDetailsResponse>() {
                @Override
                public void onResponse(final Call<GeneralDetailsResponse> call, final Response<GeneralDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }

                        try {
                            JSONTokener token = new JSONTokener(decryptedData);
                            Object finalResult = token.nextValue();
                            formattedJson = finalResult.toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Stored in a field, not a local variable, because the Yes button and
                        // downloadReceipt read it after this callback has returned.
                        generalDetailsResponse = new Gson().fromJson(formattedJson, GeneralDetailsResponse.class);
                        if (!TextUtils.isEmpty(generalDetailsResponse.getCode()) &&
                                generalDetailsResponse.getCode().equalsIgnoreCase("100")) {
                            // With setCancelable(false), the dialog closes only through the No
                            // button or a successful receipt download; back and outside touches do
                            // nothing.
                            dialogSlot = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                            dialogSlot.setContentView(R.layout.mybooking_layout_print);
                            dialogSlot.setCancelable(false);
                            dialogSlot.show();
                            TextView tvSandOrderId, tvOrderedDate, tvOrderedQuantity, tvVehicleType, tvSandCost,
                                    tvTransportCharges, tvConvenienceFee, tvTotalAmountPaid, tvPaymentStatus,
                                    tvCustomerName, tvMobileNo, tvAddress, tvInchargeName, tvInchargeNameMobile, tvInchargeNameAddress;

                            tvSandOrderId = (TextView) dialogSlot.findViewById(R.id.tvSandOrderId);
                            tvOrderedDate = (TextView) dialogSlot.findViewById(R.id.tvOrderedDate);
                            tvOrderedQuantity = (TextView) dialogSlot.findViewById(R.id.tvOrderedQuantity);
                            tvVehicleType = (TextView) dialogSlot.findViewById(R.id.tvVehicleType);
                            tvSandCost = (TextView) dialogSlot.findViewById(R.id.tvSandCost);
                            tvTransportCharges = (TextView) dialogSlot.findViewById(R.id.tvTransportCharges);
                            tvConvenienceFee = (TextView) dialogSlot.findViewById(R.id.tvConvenienceFee);
                            tvTotalAmountPaid = (TextView) dialogSlot.findViewById(R.id.tvTotalAmountPaid);
                            tvPaymentStatus = (TextView) dialogSlot.findViewById(R.id.tvPaymentStatus);
                            tvCustomerName = (TextView) dialogSlot.findViewById(R.id.tvCustomerName);
                            tvMobileNo = (TextView) dialogSlot.findViewById(R.id.tvMobileNo);
                            tvAddress = (TextView) dialogSlot.findViewById(R.id.tvAddress);
                            tvInchargeName = (TextView) dialogSlot.findViewById(R.id.tvInchargeName);
                            tvInchargeNameMobile = (TextView) dialogSlot.findViewById(R.id.tvInchargeNameMobile);
                            tvInchargeNameAddress = (TextView) dialogSlot.findViewById(R.id.tvInchargeNameAddress);

                            // Every labelled field follows the same steps: a new builder, the
                            // view's hint handled by HintStringAppender, then a value from the
                            // first detail appended. Only index 0 of getDetails is used, so an
                            // empty details list would throw IndexOutOfBoundsException here.
                            StringBuilder sbSandOrderId = new StringBuilder();
                            HintStringAppender.appendHint(tvSandOrderId, sbSandOrderId, "");
                            tvSandOrderId.setText(sbSandOrderId.append(generalDetailsResponse.getDetails().get(0).getOrderId()).toString());

                            StringBuilder sbOrderedDate = new StringBuilder();
                            HintStringAppender.appendHint(tvOrderedDate, sbOrderedDate, "");
                            tvOrderedDate.setText(sbOrderedDate.append(generalDetailsResponse.getDetails().get(0).getOrderDate()).toString());

                            StringBuilder sbOrderedQuantity = new StringBuilder();
                            HintStringAppender.appendHint(tvOrderedQuantity, sbOrderedQuantity, "");
                            tvOrderedQuantity.setText(sbOrderedQuantity.append(generalDetailsResponse.getDetails().get(0).getSandQuantity()).toString());

                            StringBuilder sbVehicleType = new StringBuilder();
                            HintStringAppender.appendHint(tvVehicleType, sbVehicleType, "");
                            tvVehicleType.setText(sbVehicleType.append(generalDetailsResponse.getDetails().get(0).getVehicleType()).toString());

                            StringBuilder sbSandCost = new StringBuilder();
                            HintStringAppender.appendHint(tvSandCost, sbSandCost, "");
                            tvSandCost.setText(sbSandCost.append(generalDetailsResponse.getDetails().get(0).getSandPrice()).toString());

                            StringBuilder sbTransportCharges = new StringBuilder();
                            HintStringAppender.appendHint(tvTransportCharges, sbTransportCharges, "");
                            tvTransportCharges.setText(sbTransportCharges.append(generalDetailsResponse.getDetails().get(0).getTransportPrice()).toString());

                            StringBuilder sbConvenienceFee = new StringBuilder();
                            HintStringAppender.appendHint(tvConvenienceFee, sbConvenienceFee, "");
                            // The convenience fee view is filled from the detail's conveyance fee
                            // value.
                            tvConvenienceFee.setText(sbConvenienceFee.append(generalDetailsResponse.getDetails().get(0).getCONVEYANCE_FEE()).toString());


                            StringBuilder sbTotalAmountPaid = new StringBuilder();
                            HintStringAppender.appendHint(tvTotalAmountPaid, sbTotalAmountPaid, "");
                            tvTotalAmountPaid.setText(sbTotalAmountPaid.append(generalDetailsResponse.getDetails().get(0).getNetPrice()).toString());

                            StringBuilder sbPaymentStatus = new StringBuilder();
                            HintStringAppender.appendHint(tvPaymentStatus, sbPaymentStatus, "");
                            tvPaymentStatus.setText(sbPaymentStatus.append(generalDetailsResponse.getDetails().get(0).getPaymentStatus()).toString());

                            StringBuilder sbCustomerName = new StringBuilder();
                            HintStringAppender.appendHint(tvCustomerName, sbCustomerName, "");
                            tvCustomerName.setText(sbCustomerName.append(generalDetailsResponse.getDetails().get(0).getUserName()).toString());

                            StringBuilder sbMobileNo = new StringBuilder();
                            HintStringAppender.appendHint(tvMobileNo, sbMobileNo, "");
                            tvMobileNo.setText(sbMobileNo.append(generalDetailsResponse.getDetails().get(0).getMobileNumber()).toString());

                            StringBuilder sbAddress = new StringBuilder();
                            HintStringAppender.appendHint(tvAddress, sbAddress, "");
                            tvAddress.setText(sbAddress.append(generalDetailsResponse.getDetails().get(0).getDeliveryAddress()).toString());

                            // The incharge name and mobile fields show only their hint text; no
                            // value from the detail is added to them.
                            tvInchargeName.setText("" + tvInchargeName.getHint().toString());
                            tvInchargeNameMobile.setText("" + tvInchargeNameMobile.getHint().toString());

                            StringBuilder sbInchargeNameAddress = new StringBuilder();
                            HintStringAppender.appendHint(tvInchargeNameAddress, sbInchargeNameAddress, "");
                            // The incharge address comes from the first detail's stockyard
                            // address.
                            tvInchargeNameAddress.setText(sbInchargeNameAddress.append(generalDetailsResponse.getDetails().get(0).getStockyardAddress()).toString());

                            Button btn_no = (Button) dialogSlot.findViewById(R.id.btnNo);
                            btn_no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Dismissing only closes the dialog; generalDetailsResponse
                                    // stays set until the next details reply.
                                    dialogSlot.dismiss();
                                }
                            });

                            Button btn_yes = (Button) dialogSlot.findViewById(R.id.btnYes);
                            btn_yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // Receipt request with type id 101. The first detail's order
                                    // id goes into both input01 and input04. The user id, IMEI,
                                    // encrypted user, role and hsk value fill the other inputs,
                                    // and Bulk appears in inputs 07 and 09.
                                    UserDetailsRequest request = new UserDetailsRequest();
                                    request.setTypeid("101");
                                    request.setAppbrover("1.9");
                                    request.setActivity("SandBooking");
                                    request.setGeoaddress(Preferences.getIns().getGeoAddress());
                                    request.setRequestip(Preferences.getIns().getIMEI());
                                    request.setHskvalue("");
                                    request.setLatitude(Preferences.getIns().getLatitute());
                                    request.setLongitude(Preferences.getIns().getLongitude());
                                    request.setVersiondate("");
                                    request.setSource("mob");
                                    request.setCluster("R");
                                    request.setUsername(Preferences.getIns().getUserID());
                                    request.setMobilemodel("");
                                    request.setInput01(generalDetailsResponse.getDetails().get(0).getOrderId());
                                    request.setInput02(Preferences.getIns().getUserID());
                                    request.setInput03(Preferences.getIns().getIMEI());
                                    request.setInput04(generalDetailsResponse.getDetails().get(0).getOrderId());
                                    request.setInput05("mob");
                                    request.setInput06(Preferences.getIns().getEncUser());
                                    request.setInput07("Bulk");
                                    request.setInput08(Preferences.getIns().getRole());
                                    request.setInput09("Bulk");
                                    request.setInput10(Preferences.getIns().getHskValue());
                                    // Inputs 11 to 40 carry no data and are set to empty strings.
                                    request.setInput11("");
                                    request.setInput12("");
                                    request.setInput13("");
                                    request.setInput14("");
                                    request.setInput15("");
                                    request.setInput16("");
                                    request.setInput17("");
                                    request.setInput18("");
                                    request.setInput19("");
                                    request.setInput20("");
                                    request.setInput21("");
                                    request.setInput22("");
                                    request.setInput23("");
                                    request.setInput24("");
                                    request.setInput25("");
                                    request.setInput26("");
                                    request.setInput27("");
                                    request.setInput28("");
                                    request.setInput29("");
                                    request.setInput30("");
                                    request.setInput31("");
                                    request.setInput32("");
                                    request.setInput33("");
                                    request.setInput34("");
                                    request.setInput35("");
                                    request.setInput36("");
                                    request.setInput37("");
                                    request.setInput38("");
                                    request.setInput39("");
                                    request.setInput40("");

                                    // The request carries the encryption key, so it is not logged
                                    Gson gson = new Gson();
                                    String data1 = gson.toJson(request);

                                    try {
                                        Encrypt(data1, Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    UserDetailsRequest encryptedRequest = new UserDetailsRequest();
                                    // As with the other requests, only the encrypted clientkey is
                                    // sent, and a failed Encrypt leaves the earlier encryptedData
                                    // in it.
                                    encryptedRequest.setClientkey(encryptedData);
                                    downloadReceipt(encryptedRequest);
                                }
                            });

                        } else {
                            // A details code other than 100 shows the server message, and no
                            // dialog is opened.
                            HFAUtils.showToast(activity, generalDetailsResponse.getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            // HTTP 401, 403 or 0 end the session through logoutService instead of
                            // opening the dialog.
                            logoutService();
                        } else {
                            try {
                                JSONObject errorObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", errorObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, errorObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GeneralDetailsResponse> call, Throwable e) {
                    if (e instanceof SocketTimeoutException) {
                        getGeneralProfileDetails(request);
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", e.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Requests the receipt PDF for the order shown in dialogSlot. On code 100 it closes that
     * dialog, saves the Base64 PDF under the order id, shows a toast for the save result and opens
     * the viewer; other codes show the message. It uses createService, while the other calls in
     * this class use the after-login services.
     */
    private void downloadReceipt(UserDetailsRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<PdfDownloadResponse> callHandler = RestAdapter.createService(ApiCall.class).downloadReceipt(request);
            callHandler.enqueue(new Callback<PdfDownloadResponse>() {
                @Override
                public void onResponse(final Call<PdfDownloadResponse> call, final Response<PdfDownloadResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }

                        try {
                            JSONTokener token = new JSONTokener(decryptedData);
                            Object finalResult = token.nextValue();
                            formattedJson = finalResult.toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Kept in a field because showSelectedDoc_pdf decodes the PDF from this
                        // reply.
                        pdfDownloadResponse = new Gson().fromJson(formattedJson, PdfDownloadResponse.class);
                        if (!TextUtils.isEmpty(pdfDownloadResponse.getCode()) &&
                                pdfDownloadResponse.getCode().equalsIgnoreCase("100")) {
                            // dialogSlot must have been created by getGeneralProfileDetails, which
                            // is always true when this method is reached from the Yes button.
                            dialogSlot.dismiss();
                            // The file name is the first detail's order id with extension pdf, so
                            // downloading the same order again overwrites the same file.
                            MyBookingsFragment.GetFilePathAndStatus fileStatus = getFileFromBase64AndSaveInSDCard(pdfDownloadResponse.getPdf(),
                                    generalDetailsResponse.getDetails().get(0).getOrderId(), "pdf");
                            if (fileStatus.filStatus) {
                                HFAUtils.showToast(activity, activity.getResources().getString(R.string.pdfdownloadsuccessfully));
                            } else {
                                HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                            }
                            // The viewer opens whether or not the save worked, because it decodes
                            // the PDF from pdfDownloadResponse and not from the saved file.
                            showSelectedDoc_pdf();

                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(activity, pdfDownloadResponse.getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            SPSProgressDialog.dismissProgressDialog();
                            // The progress dialog is dismissed before logoutService shows its own.
                            logoutService();
                        } else {
                            try {
                                SPSProgressDialog.dismissProgressDialog();
                                JSONObject errorObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", errorObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, errorObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<PdfDownloadResponse> call, Throwable e) {
                    if (e instanceof SocketTimeoutException) {
                        // A socket timeout sends the same encrypted receipt request again.
                        downloadReceipt(request);
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", e.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Shows the PDF from pdfDownloadResponse in a dialog without a title bar. Back and outside
     * touches are turned off, so only the close icon dismisses it.
     */
    private void showSelectedDoc_pdf() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dg_pdf_viewer_layout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        TextView tv_title_dg_pdf = dialog.findViewById(R.id.tv_title_dg_pdf);
        // pdfView is kept in a field, so it always points at the viewer from the most recent
        // dialog.
        pdfView = dialog.findViewById(R.id.pdf_view_doc_warehouse);
        dialog.show();

        // A flag value of 0 is Base64.DEFAULT. The decoded bytes go straight to the PDF view
        // without touching storage.
        byte[] pdfAsBytes = Base64.decode(pdfDownloadResponse.getPdf(), 0);

        pdfView.fromBytes(pdfAsBytes)
                .load();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Decrypts Base64 text with AES in CBC mode with PKCS5 padding, using at most the first 16
     * UTF-8 bytes of key. The plaintext is stored in decryptedData as a side effect, and every
     * caller reads that field. Any failure inside doFinal is thrown again as an
     * InvalidKeyException.
     */
    public String Decrypt(String text, String key) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // keyBytes is a 16-byte buffer for a 128-bit AES key. len is capped at 16, so a 24-byte
        // key gives len 16 and a 10-byte key gives len 10.
        byte[] keyBytes = new byte[16];
        byte[] b = key.getBytes("UTF-8");
        int len = b.length;
        if (len > keyBytes.length) len = keyBytes.length;

        // The helper sets up the cipher in decrypt mode with the key built from keyBytes and
        // returns a length used only to size results; doFinal then replaces that array.
        byte[] results = new byte[CipherIvInitAndMeasure.initCipherWithIv(keyBytes, cipher, Cipher.DECRYPT_MODE,
                KeyBytesCopierFactory.copyAndCreateKey(b, 0, keyBytes, 0, len, keyBytes, "AES"), text)];
        try {
            // DEFAULT decoding here matches the DEFAULT encoding used by Encrypt, so the line
            // breaks that encoding adds are accepted.
            results = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
            // Wrapping the failure gives callers one checked exception type. Each caller catches
            // Exception, shows a retry toast and stops handling the reply.
            throw new InvalidKeyException("Decryption failed", e);
        }
        // decryptedData is set only after doFinal succeeds, so a failed decryption leaves the
        // previous reply's text in place.
        decryptedData = new String(results, "UTF-8");
        // The returned value comes from the decoder helper. Every caller in this class ignores it
        // and reads decryptedData instead.
        return BytesDecoderLogger.decodeAndLog(
                results,
                "UTF-8",
                "Hash",
                results,
                "UTF-8"
        );
    }

    /**
     * Encrypts the UTF-8 bytes of text with the same AES/CBC/PKCS5 setup and key handling as
     * Decrypt, and stores the Base64 result in encryptedData. Callers copy that value into a
     * request's clientkey. Each call overwrites encryptedData, so the value must be read before
     * the next Encrypt.
     */
    public String Encrypt(String text, String key) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] keyBytes = new byte[16];
        byte[] b = key.getBytes("UTF-8");
        int len = b.length;
        if (len > keyBytes.length) len = keyBytes.length;

        // The same 16-byte buffer and capped length as in Decrypt make the keys match, so replies
        // encrypted with this hsk value can be decrypted.
        CipherInitializer.initCipher(keyBytes, cipher, Cipher.ENCRYPT_MODE,
                KeyBytesCopierFactory.copyAndCreateKey(b, 0, keyBytes, 0, len, keyBytes, "AES"));
        // PKCS5 padding always adds 1 to 16 bytes, up to a multiple of 16. For example, a 20-byte
        // JSON string becomes 32 bytes of ciphertext, and a 32-byte string becomes 48.
        byte[] results = cipher.doFinal(text.getBytes("UTF-8"));
        // Base64.DEFAULT wraps long output with line breaks, and the text is stored with those
        // breaks included.
        encryptedData = Base64.encodeToString(results, Base64.DEFAULT);
        Log.d("Hash", encryptedData);
        return encryptedData;
    }

    /**
     * Asks for write access to external storage only when it has not already been granted. The
     * result comes back through onRequestPermissionsResult with request code 123.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(getContext(),
                "android.permission.WRITE_EXTERNAL_STORAGE")
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    123);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            // Only the first grant result is read, matching the single permission that
            // requestPermission asks for.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, "Permission Granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Other request codes go on to the base Fragment handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Starts the details flow for one order. An order with an empty id does nothing; otherwise a
     * request with transaction 129, carrying the order id and the role, is encrypted and passed to
     * getGeneralProfileDetails.
     */
    public void getAnnouncementDialog(TblBulkOrderli tblBulkOrderi) {
        if (!tblBulkOrderi.getOrderId().isEmpty()) {
            MastersRequest request = MastersRequestFactory.create("129",
                    "1.9",
                    "SandBooking");
            // Cluster R, as in the order list and receipt requests.
            MastersRequestDefaultsFiller.fillRequest(request,
                    "",
                    "",
                    "mob",
                    "R");
            request.setMobilemodel("");


            // The order id is the only input that varies between calls; input02 is the stored
            // role, and the rest are empty.
            request.setInput01(tblBulkOrderi.getOrderId());
            request.setInput02(Preferences.getIns().getRole());
            request.setInput03("");
            request.setInput04("");
            request.setInput05("");
            request.setInput06("");
            request.setInput07("");
            request.setInput08("");
            request.setInput09("");
            request.setInput10("");
            request.setInput11("");
            request.setInput12("");
            request.setInput13("");
            request.setInput14("");
            request.setInput15("");
            request.setInput16("");
            request.setInput17("");
            request.setInput18("");
            request.setInput19("");
            request.setInput20("");
            request.setInput21("");
            request.setInput22("");
            request.setInput23("");
            request.setInput24("");
            request.setInput25("");
            request.setInput26("");
            request.setInput27("");
            request.setInput28("");
            request.setInput29("");
            request.setInput30("");
            request.setInput31("");
            request.setInput32("");
            request.setInput33("");
            request.setInput34("");
            request.setInput35("");
            request.setInput36("");
            request.setInput37("");
            request.setInput38("");
            request.setInput39("");
            request.setInput40("");

            Gson gson = new Gson();
            String data1 = gson.toJson(request);
            Log.d("data1", data1);

            try {
                Encrypt(data1, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }

            MastersRequest encryptedRequest = new MastersRequest();
            encryptedRequest.setClientkey(encryptedData);
            // Encryption happens here, before the call, so a timeout retry in
            // getGeneralProfileDetails sends this same clientkey.
            getGeneralProfileDetails(encryptedRequest);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // start() counts from the full duration again, so coming back to the fragment resets the
        // session countdown.
        countDownTimer.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here stops isLoginValidate from firing while the fragment is stopped.
        // onResume starts the countdown again.
        countDownTimer.cancel();
    }
}
