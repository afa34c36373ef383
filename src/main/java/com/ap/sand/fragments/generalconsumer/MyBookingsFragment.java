/*
 * Shows the signed-in consumer's sand orders in a list, and lets them open one order's details in
 * a dialog and save that order's receipt or invoice as a PDF. Every server exchange follows one
 * pattern: fill a request object, turn it into JSON with Gson, AES-encrypt it with Encrypt into
 * the shared clientKey field, send a fresh request holding only that key through Retrofit, then
 * pass the reply's data field to Decrypt. Decrypt writes the shared decryptedData field, which is
 * normalised into the shared formattedJson field and parsed by Gson. Because the callbacks and
 * both cipher methods share these fields, each request has to be encrypted just before it is
 * wrapped and sent. The list loads in onActivityCreated. getAnnouncementDialog fetches one order's
 * details and opens the dialog, whose buttons start a download that saves the file and shows it. A
 * countdown timer runs isLoginValidate, and 401, 403 or 0 responses lead to logoutService, which
 * clears preferences and returns to LoginActivity.
 */
package com.ap.sand.fragments.generalconsumer;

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
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.BytesDecoderLogger;
import com.ap.sand.activities.bulk.BundleHelper;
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
import com.ap.sand.activities.newdesign.adapter.SandOrderHistoryAdapter;
import com.ap.sand.models.requests.GcBookingDetailsRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.UserDetailsRequest;
import com.ap.sand.models.responses.VersionCheckResponse;
import com.ap.sand.models.responses.gcbookingdetails.BookingDetailsResponse;
import com.ap.sand.models.responses.gcbookingdetails.TblStockyardMasterPriceli;
import com.ap.sand.models.responses.general.generalDetails.GeneralDetailsResponse;
import com.ap.sand.models.responses.pdfdownload.PdfDownloadResponse;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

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
 * The adapter is built with this fragment as its callback target. Most methods run on Retrofit's
 * callback thread, which for Android is the main thread, so they can touch views and dialogs
 * directly.
 */
public class MyBookingsFragment extends Fragment implements SandOrderHistoryAdapter.CallbackInterface {


    /**
     * Set in onAttach and used as the context for toasts, dialogs, the progress dialog and
     * analytics. It is null before the fragment is attached, so nothing here should run earlier
     * than that.
     */
    public Activity hostActivity;
    /**
     * Bound by ButterKnife in onCreateView. It shows shimmer placeholders from onActivityCreated
     * until the first bookings response or a non-timeout failure arrives.
     */
    @BindView(R.id.rvMyBookings)
    public ShimmerRecyclerView rvMyBookings;


    /**
     * Created only when the bookings reply has code 100 and a non-empty details list. Otherwise
     * the recycler keeps whatever adapter it already had.
     */
    public SandOrderHistoryAdapter adapter;
    /**
     * Holds the details list from the last successful bookings reply. It is read only to decide
     * whether to build the adapter.
     */
    private List<TblStockyardMasterPriceli> bookingsList;

    /**
     * Reassigned each time showSelectedDoc_pdf builds a new viewer dialog, so it refers to the
     * viewer opened most recently.
     */
    public PDFView pdfView;
    /**
     * The last parsed download reply. showSelectedDoc_pdf decodes its pdf field again, so this
     * must be assigned before the viewer is opened.
     */
    private PdfDownloadResponse pdfDownloadResponse;

    /**
     * Made visible when the bookings reply code is not 100, and hidden once a non-empty list has
     * been shown.
     */
    @BindView(R.id.llNoDataFound)
    public LinearLayout llNoDataFound;
    /**
     * The order detail dialog created in getGeneralProfileDetails. Both download callbacks dismiss
     * it on code 100, so they rely on it having been created before a download button could be
     * pressed.
     */
    private Dialog dialogSlot;
    /**
     * Parsed order details. The first entry of its details list supplies the order id that the
     * download requests send and that the saved PDF file names use.
     */
    private GeneralDetailsResponse generalDetailsResponse;

    /**
     * Base64 ciphertext written by Encrypt. Each request builder reads it right after calling
     * Encrypt; if Encrypt throws, the value from the previous call, or the initial empty string,
     * is sent instead.
     */
    public String clientKey = "";
    /**
     * Plaintext written by Decrypt as a side effect. The callbacks read this field rather than
     * Decrypt's return value.
     */
    public String decryptedData = "";
    /**
     * Decrypted JSON after JSONTokener has parsed it and written it back out. Gson then reads it
     * into the response type of whichever callback ran last.
     */
    public String formattedJson = "";
    /**
     * Created in onActivityCreated, restarted in onResume and cancelled in onStop. When it
     * finishes it calls isLoginValidate.
     */
    private CountDownTimer countDownTimer;
    /**
     * Request code passed to the storage permission request, and matched in
     * onRequestPermissionsResult.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Required by the adapter callback interface. Its body is empty, so selections routed through
     * it have no effect in this fragment.
     */
    @Override
    public void onHandleSelection(int position, TblStockyardMasterPriceli model) {
    }

    /**
     * Runs after onCreateView, so the views bound by ButterKnife already exist. It starts the
     * bookings request and creates the session timer that onResume and onStop later control.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the title and logs a SELECT_CONTENT analytics event. BundleHelper fills the item id
        // and name parameters in the bundle.
        hostActivity.setTitle(getResources().getString(R.string.my_bookings));
        mFirebaseAnalytics  = FirebaseAnalytics.getInstance(hostActivity);
        Bundle bundle = new Bundle();
        BundleHelper.putUserMobile(bundle, FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME, "MyBookingFragment");

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        // A layout manager has to be set before the shimmer adapter can draw. The shimmer stays
        // until getBookingsList's callback hides it.
        rvMyBookings.setLayoutManager(new LinearLayoutManager(hostActivity));
        rvMyBookings.showShimmerAdapter();

        // Bookings list request with type id 117. input01 carries the stored user id and input02
        // the consumer designation. Every other input is sent as an empty string so that the
        // serialized JSON has all 40 keys.
        GcBookingDetailsRequest request = new GcBookingDetailsRequest();
        request.setTypeid("117");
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

        // The JSON here is the plaintext for Encrypt. It is logged before encryption.
        Gson gson = new Gson();
        String data1 = gson.toJson(request);
        Log.d("data1", data1);

        // Encrypt stores its result in clientKey. On an exception only the stack trace is printed,
        // and the request below carries whatever clientKey already held.
        try {
            Encrypt(data1, Preferences.getIns().getHskValue());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request sent over the wire carries only the encrypted blob in clientkey. All of its
        // other fields are left at their defaults.
        GcBookingDetailsRequest request1 = new GcBookingDetailsRequest();

        request1.setClientkey(clientKey);

        getBookingsList(request1);


        // The stored log time is read as milliseconds. Integer.valueOf throws
        // NumberFormatException for a null or non-numeric value, which would stop
        // onActivityCreated before the timer is set. For example, "600000" gives a ten-minute
        // countdown.
        Integer timeInMilliseconds = Integer.valueOf(Preferences.getIns().getLogTime());
        // The timer ticks once per 1000 ms, but onTick does nothing. Only the final onFinish
        // matters.
        countDownTimer = new CountDownTimer(timeInMilliseconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // When the countdown runs out, the session is checked with the server.
                isLoginValidate();
            }
        }.start();
    }

    /**
     * Fetches the invoice PDF for the order shown in dialogSlot. It is sent through
     * apiCall.downloadReceipt, like downloadReceipt, but it saves into the Order Invoice folder
     * with getFileFromBase64AndSaveInSDCard1. The request must already hold the encrypted
     * clientKey.
     */
    private void downloadInvoice(UserDetailsRequest downloadReceiptRequest) {
        // When offline, only a toast is shown and no call is made.
        if (HFAUtils.isOnline(hostActivity)) {

            SPSProgressDialog.showProgressDialog(hostActivity);

            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            Call<PdfDownloadResponse> call = apiCall.downloadReceipt(downloadReceiptRequest);
            call.enqueue(new Callback<PdfDownloadResponse>() {
                @Override
                public void onResponse(Call<PdfDownloadResponse> call, Response<PdfDownloadResponse> response) {

                    // The progress dialog is dismissed first, so every branch below starts without
                    // it.
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            // The reply's data field is decrypted into decryptedData. Any failure,
                            // including the IllegalStateException that Decrypt wraps around
                            // doFinal errors, ends this callback with a retry toast.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(hostActivity, hostActivity.getString(R.string.please_retry));
                            return;
                        }
                        try {
                            // nextValue parses the decrypted text, and toString writes it back out
                            // as compact JSON. Text that does not parse throws JSONException,
                            // which ends this callback with a retry toast.
                            formattedJson = (new JSONTokener(decryptedData).nextValue()).toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            HFAUtils.showToast(hostActivity, hostActivity.getString(R.string.please_retry));
                            return;
                        }

                        Gson gson = new Gson();
                        pdfDownloadResponse = gson.fromJson(formattedJson, PdfDownloadResponse.class);
                        // TextUtils.isEmpty guards a null or missing code before it is compared.
                        // Only code 100, in any letter case, counts as success.
                        if (!TextUtils.isEmpty(pdfDownloadResponse.getCode()) && pdfDownloadResponse.getCode().equalsIgnoreCase("100")) {
                            // The detail dialog is closed before the file is saved and the viewer
                            // opens, so only one of the two dialogs is on screen at a time.
                            dialogSlot.dismiss();

                            // The file name comes from the first order detail entry. The toast
                            // reports whether the write succeeded, but the viewer opens either
                            // way, because it decodes the same base64 again from
                            // pdfDownloadResponse rather than reading the file.
                            if (getFileFromBase64AndSaveInSDCard1(pdfDownloadResponse.getPdf(), generalDetailsResponse.getDetails().get(0).getOrderId(), "pdf").filInvoiceStatus) {
                                HFAUtils.showToast(hostActivity, hostActivity.getString(R.string.pdfdownloadsuccessfully));
                            } else {
                                HFAUtils.showToast(hostActivity, hostActivity.getString(R.string.please_retry));
                            }
                            showSelectedDoc_pdf();

                        } else {
                            // For any code other than 100 the server's own message is shown, and
                            // dialogSlot stays open.
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(hostActivity, pdfDownloadResponse.getMessage());

                        }
                    } else {

                        // An HTTP 403 or 401, or a code of 0, starts logoutService. Other error
                        // bodies are expected to be JSON shaped as {"error":{"message":...}}; if
                        // they are not, the parse error is only logged.
                        if (response.code() == 403 || response.code() == 401 || (response.code() == 0)) {
                            SPSProgressDialog.dismissProgressDialog();
                            logoutService();
                        } else {

                            try {
                                SPSProgressDialog.dismissProgressDialog();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(hostActivity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<PdfDownloadResponse> call, Throwable t) {
                    // A timeout sends the same request again, with no retry count, by calling this
                    // method recursively. Other failures show a retry toast and dismiss the
                    // progress dialog.
                    if (t instanceof SocketTimeoutException) {
                        downloadInvoice(downloadReceiptRequest);
                    } else {
                        HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Receipt counterpart of downloadInvoice, reached from btnYes. It uses the same endpoint and
     * reply handling but writes with getFileFromBase64AndSaveInSDCard into the Order Receipt
     * folder.
     */
    private void downloadReceipt(UserDetailsRequest downloadReceiptRequest) {
        if (HFAUtils.isOnline(hostActivity)) {

            // The progress dialog stays on screen until the callback below, or a non-timeout
            // failure, dismisses it.
            SPSProgressDialog.showProgressDialog(hostActivity);

            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            Call<PdfDownloadResponse> call = apiCall.downloadReceipt(downloadReceiptRequest);
            call.enqueue(new Callback<PdfDownloadResponse>() {
                @Override
                public void onResponse(Call<PdfDownloadResponse> call, Response<PdfDownloadResponse> response) {

                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            // Decryption of the reply body. A failure here returns early with a
                            // retry toast, and dialogSlot stays open.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(hostActivity, hostActivity.getString(R.string.please_retry));
                            return;
                        }

                        try {
                            // Round-tripping the text through JSONTokener checks that it is JSON
                            // before Gson reads it. Invalid text aborts with a retry toast.
                            formattedJson = (new JSONTokener(decryptedData).nextValue()).toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            HFAUtils.showToast(hostActivity, hostActivity.getString(R.string.please_retry));
                            return;
                        }

                        Gson gson = new Gson();
                        pdfDownloadResponse = gson.fromJson(formattedJson, PdfDownloadResponse.class);
                        // Code 100 means the reply carries a base64 PDF in its pdf field. Any
                        // other code shows the server message instead.
                        if (!TextUtils.isEmpty(pdfDownloadResponse.getCode()) && pdfDownloadResponse.getCode().equalsIgnoreCase("100")) {
                            dialogSlot.dismiss();

                            // filStatus is false only when an IOException occurred while the
                            // receipt file was being opened, written or closed.
                            if (getFileFromBase64AndSaveInSDCard(pdfDownloadResponse.getPdf(), generalDetailsResponse.getDetails().get(0).getOrderId(), "pdf").filStatus) {
                                HFAUtils.showToast(hostActivity, hostActivity.getString(R.string.pdfdownloadsuccessfully));
                            } else {
                                HFAUtils.showToast(hostActivity, hostActivity.getString(R.string.please_retry));
                            }
                            showSelectedDoc_pdf();

                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(hostActivity, pdfDownloadResponse.getMessage());

                        }
                    } else {

                        // Authentication failures, HTTP 401 or 403, or a code of 0, end the
                        // session through logoutService rather than showing a message.
                        if (response.code() == 403 || response.code() == 401 || (response.code() == 0)) {
                            SPSProgressDialog.dismissProgressDialog();
                            logoutService();
                        } else {

                            try {
                                SPSProgressDialog.dismissProgressDialog();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(hostActivity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<PdfDownloadResponse> call, Throwable t) {
                    // A socket timeout retries with the same encrypted request. Every other
                    // failure only informs the user.
                    if (t instanceof SocketTimeoutException) {
                        downloadReceipt(downloadReceiptRequest);
                    } else {
                        HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Result of an invoice save. filInvoiceStatus is true only when the write and the close both
     * finished without an IOException; fileInvoicePath is filled in either case.
     */
    public static class GetInvoicePathStatus {
        public boolean filInvoiceStatus;
        public String fileInvoicePath;
    }

    /**
     * Sends the encrypted bookings request through the post-login service and fills the recycler
     * from the decrypted reply. The shimmer is hidden when the first response arrives, whatever it
     * contains.
     */
    private void getBookingsList(GcBookingDetailsRequest request) {
        if (HFAUtils.isOnline(hostActivity)) {
            ApiCall apiCall = RestAdapter.createServiceAfterLogin(ApiCall.class);
            Call<BookingDetailsResponse> call = apiCall.getGCBookingsList(request);
            call.enqueue(new Callback<BookingDetailsResponse>() {
                @Override
                public void onResponse(Call<BookingDetailsResponse> call, Response<BookingDetailsResponse> response) {

                    rvMyBookings.hideShimmerAdapter();

                    // A successful HTTP status only means the envelope arrived. The real result
                    // code is inside the encrypted data field.
                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(hostActivity, hostActivity.getString(R.string.please_retry));
                            return;
                        }

                        try {
                            formattedJson = (new JSONTokener(decryptedData).nextValue()).toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            HFAUtils.showToast(hostActivity, hostActivity.getString(R.string.please_retry));
                            return;
                        }

                        Gson gson = new Gson();
                        BookingDetailsResponse response1 = gson.fromJson(formattedJson, BookingDetailsResponse.class);
                        // On code 100 with a null or empty list, nothing else changes. The shimmer
                        // is already gone, and llNoDataFound keeps the visibility it had in the
                        // layout.
                        if (!TextUtils.isEmpty(response1.getCode()) && response1.getCode().equalsIgnoreCase("100")) {
                            bookingsList = response1.getDetails();
                            if (bookingsList != null && bookingsList.size() > 0) {
                                // A new adapter is built over the response list itself. Later
                                // changes to bookingsList are therefore the same list the adapter
                                // sees.
                                adapter = new SandOrderHistoryAdapter(MyBookingsFragment.this, bookingsList);
                                rvMyBookings.setAdapter(adapter);
                                llNoDataFound.setVisibility(View.GONE);
                            }
                        } else {
                            // A code other than 100 shows the server message and the no-data view
                            // together.
                            HFAUtils.showToast(hostActivity, response1.getMessage());
                            llNoDataFound.setVisibility(View.VISIBLE);
                        }
                    } else {

                        // These statuses are treated as an ended session, and nothing else is
                        // shown.
                        if (response.code() == 403 || response.code() == 401 || (response.code() == 0)) {
                            logoutService();
                        } else {

                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(hostActivity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BookingDetailsResponse> call, Throwable t) {
                    // On a timeout the shimmer is left running, because the retry's response will
                    // hide it.
                    if (t instanceof SocketTimeoutException) {
                        getBookingsList(request);
                    } else {
                        HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.please_retry));
                        rvMyBookings.hideShimmerAdapter();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Formats the current local time with pattern dd-MM-yy hh.mm for use in file names. hh is a
     * 12-hour clock with no AM or PM marker, so 14:07 and 02:07 both give 02.07. Locale.ENGLISH
     * keeps the digits ASCII whatever the device locale is.
     */
    public static String getCurrentDateTime() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy hh.mm", Locale.ENGLISH);
        return sdf.format(cal.getTime());
    }

    /**
     * Builds a path of the form <external storage>/Download/Order Invoice/<orderId> <date
     * time>.<extension>, creating the folder if it is missing. The mkdirs result is not checked,
     * so a folder that cannot be created only shows up later as an IOException when the file is
     * opened.
     */
    public static String getInvoicePath(String orderId, String fileExtension) {
        File root = new File(Environment.getExternalStorageDirectory(), "/Download/Order Invoice");
        if (!root.exists()) {
            root.mkdirs();
        }
        // Example: order id ORD1 at 14:07 with extension pdf gives a name that starts with "ORD1
        // ", carries the date, ends in "02.07.pdf", and contains spaces.
        return root.getAbsolutePath() + "/" + orderId + " " + getCurrentDateTime() + "." + fileExtension;
    }

    /**
     * Same as getInvoicePath, but under Download/Order Receipt. Receipt and invoice files for the
     * same order and minute therefore do not overwrite each other.
     */
    public static String getReportPath(String orderId, String fileExtension) {
        File root = new File(Environment.getExternalStorageDirectory(), "/Download/Order Receipt");
        if (!root.exists()) {
            root.mkdirs();
        }
        return root.getAbsolutePath() + "/" + orderId + " " + getCurrentDateTime() + "." + fileExtension;
    }

    /**
     * Decodes base64 text and writes the bytes to a new invoice path, replacing any file with the
     * same name because append is false. Base64.decode throws IllegalArgumentException for bad
     * input; that is not an IOException, so it is not caught here and reaches the caller.
     */
    public static GetInvoicePathStatus getFileFromBase64AndSaveInSDCard1(String encodedString, String orderId, String fileExtension) {
        GetInvoicePathStatus invoicePathStatus = new GetInvoicePathStatus();
        try {
            byte[] pdfAsBytes = Base64.decode(encodedString, Base64.DEFAULT);
            FileOutputStream os = new FileOutputStream(getInvoicePath(orderId, fileExtension), false);
            // The finally block closes the stream even when write or flush throws. The IOException
            // then reaches the catch below.
            try {
                os.write(pdfAsBytes);
                os.flush();
            } finally {
                os.close();
            }
            // The stored path comes from a second getInvoicePath call, so it carries the time of
            // that call.
            invoicePathStatus.filInvoiceStatus = true;
            invoicePathStatus.fileInvoicePath = getInvoicePath(orderId, fileExtension);
            Log.d("pdf", "" + invoicePathStatus);
        } catch (IOException e) {
            e.printStackTrace();
            invoicePathStatus.filInvoiceStatus = false;
            invoicePathStatus.fileInvoicePath = getInvoicePath(orderId, fileExtension);
        }
        return invoicePathStatus;
    }

    /**
     * Result of a receipt save. filStatus is true only after an error-free write and close;
     * filePath is set whether or not the write succeeded.
     */
    public static class GetFilePathAndStatus {
        public boolean filStatus;
        public String filePath;
    }

    /**
     * Receipt version of the invoice writer. It follows the same steps but builds its paths with
     * getReportPath, so the file lands in Download/Order Receipt.
     */
    public static GetFilePathAndStatus getFileFromBase64AndSaveInSDCard(String encodedString, String orderId, String fileExtension) {
        GetFilePathAndStatus filePathAndStatus = new GetFilePathAndStatus();
        try {
            byte[] pdfAsBytes = Base64.decode(encodedString, Base64.DEFAULT);
            // Opening with append set to false truncates any existing file at the same path.
            FileOutputStream os = new FileOutputStream(getReportPath(orderId, fileExtension), false);
            try {
                os.write(pdfAsBytes);
                os.flush();
            } finally {
                os.close();
            }
            filePathAndStatus.filStatus = true;
            filePathAndStatus.filePath = getReportPath(orderId, fileExtension);
            Log.d("pdf", "" + filePathAndStatus);
        } catch (IOException e) {
            e.printStackTrace();
            filePathAndStatus.filStatus = false;
            filePathAndStatus.filePath = getReportPath(orderId, fileExtension);
        }
        return filePathAndStatus;
    }

    /**
     * Fetches one order's details and, on code 100, opens the detail dialog. The dialog's buttons
     * then start the receipt or invoice download. The passed request must already carry the
     * encrypted clientKey set by getAnnouncementDialog.
     */
    private void getGeneralProfileDetails(MastersRequest request) {
        if (HFAUtils.isOnline(hostActivity)) {
            SPSProgressDialog.showProgressDialog(hostActivity);
            ApiCall apiCall = RestAdapter.createServiceAfterLogin(ApiCall.class);
            Call<GeneralDetailsResponse> call = apiCall.getGeneralProfileDetails(request);
            call.enqueue(new Callback<GeneralDetailsResponse>() {
                @Override
                public void onResponse(Call<GeneralDetailsResponse> call, Response<GeneralDetailsResponse> response) {

                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(hostActivity, hostActivity.getString(R.string.please_retry));
                            return;
                        }

                        try {
                            formattedJson = (new JSONTokener(decryptedData).nextValue()).toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            HFAUtils.showToast(hostActivity, hostActivity.getString(R.string.please_retry));
                            return;
                        }

                        Gson gson = new Gson();
                        // Kept in a field rather than a local because the button handlers below,
                        // and the download callbacks, read the order id from it later.
                        generalDetailsResponse = gson.fromJson(formattedJson, GeneralDetailsResponse.class);
                        if (!TextUtils.isEmpty(generalDetailsResponse.getCode()) && generalDetailsResponse.getCode().equalsIgnoreCase("100")) {
                            // A new dialog is created for each successful reply and replaces the
                            // earlier reference. It cannot be cancelled, so in this file only
                            // imgClose or a download with code 100 dismisses it.
                            dialogSlot = new Dialog(hostActivity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                            dialogSlot.setContentView(R.layout.mybooking_layout_print);
                            dialogSlot.setCancelable(false);
                            dialogSlot.show();

                            // Every view is looked up in the dialog's own content view. These ids
                            // must exist in mybooking_layout_print, or the setText calls below
                            // throw NullPointerException.
                            TextView tvSandOrderId = dialogSlot.findViewById(R.id.tvSandOrderId);
                            TextView tvOrderedDate = dialogSlot.findViewById(R.id.tvOrderedDate);
                            TextView tvOrderedQuantity = dialogSlot.findViewById(R.id.tvOrderedQuantity);
                            TextView tvVehicleType = dialogSlot.findViewById(R.id.tvVehicleType);
                            TextView tvSandCost = dialogSlot.findViewById(R.id.tvSandCost);
                            TextView tvTransportCharges = dialogSlot.findViewById(R.id.tvTransportCharges);
                            TextView tvConvenienceFee = dialogSlot.findViewById(R.id.tvConvenienceFee);
                            TextView tvTotalAmountPaid = dialogSlot.findViewById(R.id.tvTotalAmountPaid);
                            TextView tvPaymentStatus = dialogSlot.findViewById(R.id.tvPaymentStatus);
                            TextView tvCustomerName = dialogSlot.findViewById(R.id.tvCustomerName);
                            TextView tvMobileNo = dialogSlot.findViewById(R.id.tvMobileNo);
                            TextView tvAddress = dialogSlot.findViewById(R.id.tvAddress);
                            TextView tvInchargeName = dialogSlot.findViewById(R.id.tvInchargeName);
                            TextView tvInchargeNameMobile = dialogSlot.findViewById(R.id.tvInchargeNameMobile);
                            TextView tvInchargeNameAddress = dialogSlot.findViewById(R.id.tvInchargeNameAddress);

                            // Each label is built by passing a fresh StringBuilder and its view to
                            // HintStringAppender, then appending the matching value from the first
                            // details entry. get(0) throws IndexOutOfBoundsException if the
                            // details list is empty.
                            StringBuilder orderIdBuilder = new StringBuilder();
                            HintStringAppender.appendHint(tvSandOrderId, orderIdBuilder, "");
                            tvSandOrderId.setText(orderIdBuilder.append(generalDetailsResponse.getDetails().get(0).getOrderId()).toString());
                            StringBuilder orderDateBuilder = new StringBuilder();
                            HintStringAppender.appendHint(tvOrderedDate, orderDateBuilder, "");
                            tvOrderedDate.setText(orderDateBuilder.append(generalDetailsResponse.getDetails().get(0).getOrderDate()).toString());
                            StringBuilder quantityBuilder = new StringBuilder();
                            HintStringAppender.appendHint(tvOrderedQuantity, quantityBuilder, "");
                            tvOrderedQuantity.setText(quantityBuilder.append(generalDetailsResponse.getDetails().get(0).getSandQuantity()).toString());
                            StringBuilder vehicleTypeBuilder = new StringBuilder();
                            HintStringAppender.appendHint(tvVehicleType, vehicleTypeBuilder, "");
                            tvVehicleType.setText(vehicleTypeBuilder.append(generalDetailsResponse.getDetails().get(0).getVehicleType()).toString());
                            StringBuilder sandCostBuilder = new StringBuilder();
                            HintStringAppender.appendHint(tvSandCost, sandCostBuilder, "");
                            tvSandCost.setText(sandCostBuilder.append(generalDetailsResponse.getDetails().get(0).getSandPrice()).toString());
                            StringBuilder transportBuilder = new StringBuilder();
                            HintStringAppender.appendHint(tvTransportCharges, transportBuilder, "");
                            tvTransportCharges.setText(transportBuilder.append(generalDetailsResponse.getDetails().get(0).getTransportPrice()).toString());
                            StringBuilder convenienceFeeBuilder = new StringBuilder();
                            HintStringAppender.appendHint(tvConvenienceFee, convenienceFeeBuilder, "");
                            tvConvenienceFee.setText(convenienceFeeBuilder.append(generalDetailsResponse.getDetails().get(0).getCONVEYANCE_FEE()).toString());
                            StringBuilder totalAmountBuilder = new StringBuilder();
                            HintStringAppender.appendHint(tvTotalAmountPaid, totalAmountBuilder, "");
                            tvTotalAmountPaid.setText(totalAmountBuilder.append(generalDetailsResponse.getDetails().get(0).getNetPrice()).toString());
                            StringBuilder paymentStatusBuilder = new StringBuilder();
                            HintStringAppender.appendHint(tvPaymentStatus, paymentStatusBuilder, "");
                            tvPaymentStatus.setText(paymentStatusBuilder.append(generalDetailsResponse.getDetails().get(0).getPaymentStatus()).toString());
                            StringBuilder customerNameBuilder = new StringBuilder();
                            HintStringAppender.appendHint(tvCustomerName, customerNameBuilder, "");
                            tvCustomerName.setText(customerNameBuilder.append(generalDetailsResponse.getDetails().get(0).getUserName()).toString());
                            StringBuilder mobileNoBuilder = new StringBuilder();
                            HintStringAppender.appendHint(tvMobileNo, mobileNoBuilder, "");
                            tvMobileNo.setText(mobileNoBuilder.append(generalDetailsResponse.getDetails().get(0).getMobileNumber()).toString());
                            StringBuilder addressBuilder = new StringBuilder();
                            HintStringAppender.appendHint(tvAddress, addressBuilder, "");
                            tvAddress.setText(addressBuilder.append(generalDetailsResponse.getDetails().get(0).getDeliveryAddress()).toString());
                            // These two views show only their own hint text, with no value from
                            // the response appended.
                            tvInchargeName.setText("" + tvInchargeName.getHint().toString());
                            tvInchargeNameMobile.setText("" + tvInchargeNameMobile.getHint().toString());
                            StringBuilder stockyardAddressBuilder = new StringBuilder();
                            HintStringAppender.appendHint(tvInchargeNameAddress, stockyardAddressBuilder, "");
                            tvInchargeNameAddress.setText(stockyardAddressBuilder.append(generalDetailsResponse.getDetails().get(0).getStockyardAddress()).toString());

                            // btnNo starts the invoice download and btnYes starts the receipt
                            // download. Both build the same request apart from the type id.
                            Button btnNo = dialogSlot.findViewById(R.id.btnNo);
                            ImageView imgClose = dialogSlot.findViewById(R.id.imgClose);
                            imgClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialogSlot.dismiss();
                                }
                            });
                            btnNo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The permission request is only shown; the download below
                                    // starts at once without waiting for the answer. The file
                                    // write can therefore fail with an IOException on first use
                                    // and report a retry.
                                    requestPermission();
                                    UserDetailsRequest downloadReceiptRequest = new UserDetailsRequest();
                                    // Invoice request with type id 102. It carries the order id in
                                    // input01 and input04, user id, IMEI, encrypted user, role and
                                    // the hsk value in the inputs shown, and "mob" and "General"
                                    // as literal values.
                                    downloadReceiptRequest.setTypeid("102");
                                    downloadReceiptRequest.setAppbrover("1.9");
                                    downloadReceiptRequest.setActivity("SandBooking");
                                    downloadReceiptRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                                    downloadReceiptRequest.setRequestip(Preferences.getIns().getIMEI());
                                    downloadReceiptRequest.setHskvalue("");
                                    downloadReceiptRequest.setLatitude(Preferences.getIns().getLatitute());
                                    downloadReceiptRequest.setLongitude(Preferences.getIns().getLongitude());
                                    downloadReceiptRequest.setVersiondate("");
                                    downloadReceiptRequest.setSource("mob");
                                    downloadReceiptRequest.setCluster("R");
                                    downloadReceiptRequest.setUsername(Preferences.getIns().getUserID());
                                    downloadReceiptRequest.setMobilemodel("");
                                    downloadReceiptRequest.setInput01(generalDetailsResponse.getDetails().get(0).getOrderId());
                                    downloadReceiptRequest.setInput02(Preferences.getIns().getUserID());
                                    downloadReceiptRequest.setInput03(Preferences.getIns().getIMEI());
                                    downloadReceiptRequest.setInput04(generalDetailsResponse.getDetails().get(0).getOrderId());
                                    downloadReceiptRequest.setInput05("mob");
                                    downloadReceiptRequest.setInput06(Preferences.getIns().getEncUser());
                                    downloadReceiptRequest.setInput07("General");
                                    downloadReceiptRequest.setInput08(Preferences.getIns().getRole());
                                    downloadReceiptRequest.setInput09("General");
                                    downloadReceiptRequest.setInput10(Preferences.getIns().getHskValue());
                                    downloadReceiptRequest.setInput11("");
                                    downloadReceiptRequest.setInput12("");
                                    downloadReceiptRequest.setInput13("");
                                    downloadReceiptRequest.setInput14("");
                                    downloadReceiptRequest.setInput15("");
                                    downloadReceiptRequest.setInput16("");
                                    downloadReceiptRequest.setInput17("");
                                    downloadReceiptRequest.setInput18("");
                                    downloadReceiptRequest.setInput19("");
                                    downloadReceiptRequest.setInput20("");
                                    downloadReceiptRequest.setInput21("");
                                    downloadReceiptRequest.setInput22("");
                                    downloadReceiptRequest.setInput23("");
                                    downloadReceiptRequest.setInput24("");
                                    downloadReceiptRequest.setInput25("");
                                    downloadReceiptRequest.setInput26("");
                                    downloadReceiptRequest.setInput27("");
                                    downloadReceiptRequest.setInput28("");
                                    downloadReceiptRequest.setInput29("");
                                    downloadReceiptRequest.setInput30("");
                                    downloadReceiptRequest.setInput31("");
                                    downloadReceiptRequest.setInput32("");
                                    downloadReceiptRequest.setInput33("");
                                    downloadReceiptRequest.setInput34("");
                                    downloadReceiptRequest.setInput35("");
                                    downloadReceiptRequest.setInput36("");
                                    downloadReceiptRequest.setInput37("");
                                    downloadReceiptRequest.setInput38("");
                                    downloadReceiptRequest.setInput39("");
                                    downloadReceiptRequest.setInput40("");

                                    // The request is serialized and encrypted here, and the
                                    // wrapper below sends only the resulting clientKey.
                                    Gson gson = new Gson();
                                    String data1 = gson.toJson(downloadReceiptRequest);

                                    try {
                                        Encrypt(data1, Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    UserDetailsRequest request2 = new UserDetailsRequest();

                                    request2.setClientkey(clientKey);
                                    // downloadInvoice shows its own progress dialog and, on code
                                    // 100, dismisses dialogSlot.
                                    downloadInvoice(request2);
                                }
                            });

                            Button btnYes = dialogSlot.findViewById(R.id.btnYes);
                            btnYes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Receipt branch. It is identical to btnNo's handler except
                                    // for type id 101 and the call to downloadReceipt.
                                    requestPermission();
                                    UserDetailsRequest downloadReceiptRequest = new UserDetailsRequest();
                                    // The inputs are filled from the same order entry and stored
                                    // preferences as the invoice request.
                                    downloadReceiptRequest.setTypeid("101");
                                    downloadReceiptRequest.setAppbrover("1.9");
                                    downloadReceiptRequest.setActivity("SandBooking");
                                    downloadReceiptRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                                    downloadReceiptRequest.setRequestip(Preferences.getIns().getIMEI());
                                    downloadReceiptRequest.setHskvalue("");
                                    downloadReceiptRequest.setLatitude(Preferences.getIns().getLatitute());
                                    downloadReceiptRequest.setLongitude(Preferences.getIns().getLongitude());
                                    downloadReceiptRequest.setVersiondate("");
                                    downloadReceiptRequest.setSource("mob");
                                    downloadReceiptRequest.setCluster("R");
                                    downloadReceiptRequest.setUsername(Preferences.getIns().getUserID());
                                    downloadReceiptRequest.setMobilemodel("");
                                    downloadReceiptRequest.setInput01(generalDetailsResponse.getDetails().get(0).getOrderId());
                                    downloadReceiptRequest.setInput02(Preferences.getIns().getUserID());
                                    downloadReceiptRequest.setInput03(Preferences.getIns().getIMEI());
                                    downloadReceiptRequest.setInput04(generalDetailsResponse.getDetails().get(0).getOrderId());
                                    downloadReceiptRequest.setInput05("mob");
                                    downloadReceiptRequest.setInput06(Preferences.getIns().getEncUser());
                                    downloadReceiptRequest.setInput07("General");
                                    downloadReceiptRequest.setInput08(Preferences.getIns().getRole());
                                    downloadReceiptRequest.setInput09("General");
                                    downloadReceiptRequest.setInput10(Preferences.getIns().getHskValue());
                                    downloadReceiptRequest.setInput11("");
                                    downloadReceiptRequest.setInput12("");
                                    downloadReceiptRequest.setInput13("");
                                    downloadReceiptRequest.setInput14("");
                                    downloadReceiptRequest.setInput15("");
                                    downloadReceiptRequest.setInput16("");
                                    downloadReceiptRequest.setInput17("");
                                    downloadReceiptRequest.setInput18("");
                                    downloadReceiptRequest.setInput19("");
                                    downloadReceiptRequest.setInput20("");
                                    downloadReceiptRequest.setInput21("");
                                    downloadReceiptRequest.setInput22("");
                                    downloadReceiptRequest.setInput23("");
                                    downloadReceiptRequest.setInput24("");
                                    downloadReceiptRequest.setInput25("");
                                    downloadReceiptRequest.setInput26("");
                                    downloadReceiptRequest.setInput27("");
                                    downloadReceiptRequest.setInput28("");
                                    downloadReceiptRequest.setInput29("");
                                    downloadReceiptRequest.setInput30("");
                                    downloadReceiptRequest.setInput31("");
                                    downloadReceiptRequest.setInput32("");
                                    downloadReceiptRequest.setInput33("");
                                    downloadReceiptRequest.setInput34("");
                                    downloadReceiptRequest.setInput35("");
                                    downloadReceiptRequest.setInput36("");
                                    downloadReceiptRequest.setInput37("");
                                    downloadReceiptRequest.setInput38("");
                                    downloadReceiptRequest.setInput39("");
                                    downloadReceiptRequest.setInput40("");

                                    Gson gson = new Gson();
                                    String data1 = gson.toJson(downloadReceiptRequest);

                                    try {
                                        // If encryption fails, the stale clientKey from the
                                        // previous Encrypt call is what gets sent.
                                        Encrypt(data1, Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    UserDetailsRequest request2 = new UserDetailsRequest();

                                    request2.setClientkey(clientKey);
                                    // A receipt save with code 100 also opens the PDF viewer.
                                    downloadReceipt(request2);
                                }
                            });


                        } else {
                            // A code other than 100 shows only the server message, and no dialog
                            // is created.
                            HFAUtils.showToast(hostActivity, generalDetailsResponse.getMessage());

                        }
                    } else {

                        // An authentication failure on this call ends the session through
                        // logoutService.
                        if (response.code() == 403 || response.code() == 401 || (response.code() == 0)) {
                            logoutService();
                        } else {

                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(hostActivity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GeneralDetailsResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // On a timeout the same encrypted request is sent again. The progress
                        // dialog shown by this call stays up until a response arrives.
                        getGeneralProfileDetails(request);
                    } else {
                        HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Called when the countdown timer finishes. It sends a type 110 request, built from user id,
     * role and hsk value with cluster "W", through apiCall.logoutService. A successful reply only
     * shows a toast when its code is not 100, while 401, 403 or 0 hand over to logoutService.
     */
    private void isLoginValidate() {
        if (HFAUtils.isOnline(hostActivity)) {

            // MastersRequestFactory and the setter helpers fill the header and inputs in blocks.
            // Only input01 to input03 carry values; the rest are empty strings.
            MastersRequest request = MastersRequestFactory.create("110", "1.9", "SandBooking");

            MastersRequestDefaultsFiller.fillRequest(request, "", "", "mob", "W");
            request.setMobilemodel("");
            request.setInput01(Preferences.getIns().getUserID());
            request.setInput02(Preferences.getIns().getRole());
            request.setInput03(Preferences.getIns().getHskValue());
            request.setInput04("");
            request.setInput05("");
            request.setInput06("");
            MastersRequestInputs07To10Setter.setInputs07To10(request, "", "", "", "");
            MastersRequestInputs11To14Setter.setInputs11To14(request, "", "", "", "");
            MastersRequestInputs15To18Setter.setInputs15To18(request, "", "", "", "");
            MastersRequestInputs19To22Setter.setInputs19To22(request, "", "", "", "");
            MastersRequestInputs23To26Setter.setInputs23To26(request, "", "", "", "");
            MastersRequestInputs27To30Setter.setInputs27To30(request, "", "", "", "");
            MastersRequestInputs31To34Setter.setInputs31To34(request, "", "", "", "");
            MastersRequestInputs35To38Setter.setInputs35To38(request, "", "", "", "");

            // The serializer helper fills input39 and input40 and returns the JSON string that
            // Encrypt uses as plaintext.
            String data1 = MastersRequestInputs39To40JsonSerializer.setInputsAndToJson(request, "", "", request, "data1");

            try {
                Encrypt(data1, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }

            MastersRequest request2 = new MastersRequest();
            request2.setClientkey(clientKey);

            // The progress dialog is shown only after encryption, so a failure while building the
            // request does not leave it on screen.
            SPSProgressDialog.showProgressDialog(hostActivity);
            ApiCall apiCall = RestAdapter.createServiceAfterLogin(ApiCall.class);
            Call<VersionCheckResponse> call = apiCall.logoutService(request2);
            call.enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {

                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        VersionCheckResponse checkResponse = VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response);
                        // When the envelope's data field is empty, the reply is ignored and no
                        // message appears.
                        if (!TextUtils.isEmpty(checkResponse.getData())) {
                            try {
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                                HFAUtils.showToast(hostActivity, hostActivity.getString(R.string.please_retry));
                                return;
                            }

                            try {
                                formattedJson = (new JSONTokener(decryptedData).nextValue()).toString();
                                Log.d("Format", formattedJson);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                HFAUtils.showToast(hostActivity, hostActivity.getString(R.string.please_retry));
                                return;
                            }

                            Gson gson = new Gson();
                            VersionCheckResponse response1 = gson.fromJson(formattedJson, VersionCheckResponse.class);
                            // Code 100 means the session is still valid and nothing is shown. Any
                            // other code surfaces the server message.
                            if (!response1.getCode().equalsIgnoreCase("100")) {
                                HFAUtils.showToast(hostActivity, response1.getMessage());
                            }

                        }
                    } else {
                        // The session is rejected, so the full logout flow runs.
                        if (response.code() == 403 || response.code() == 401 || (response.code() == 0)) {
                            logoutService();
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(hostActivity, jObjError.getJSONObject("error")
                                        .getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    // A timeout simply runs the whole check again, re-encrypting a new request.
                    if (t instanceof SocketTimeoutException) {
                        isLoginValidate();
                    } else {
                        HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });

        } else {
            HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string
                    .please_check_internet_connection));
        }

    }

    /**
     * Sends a type 108 request that ends the session on the server, then sends the user to
     * LoginActivity. Its header is set field by field instead of through
     * MastersRequestDefaultsFiller, but it uses the same cluster "W" and inputs as
     * isLoginValidate.
     */
    private void logoutService() {
        if (HFAUtils.isOnline(hostActivity)) {

            MastersRequest request = MastersRequestFactory.create("108","1.9","SandBooking");
            request.setGeoaddress(Preferences.getIns().getGeoAddress());
            request.setRequestip(Preferences.getIns().getIMEI());
            request.setHskvalue("");
            request.setLatitude(Preferences.getIns().getLatitute());
            request.setLongitude(Preferences.getIns().getLongitude());
            request.setVersiondate("");
            request.setSource("mob");
            request.setUsername(Preferences.getIns().getUserID());
            request.setMobilemodel("");
            request.setCluster("W");
            request.setInput01(Preferences.getIns().getUserID());
            request.setInput02(Preferences.getIns().getRole());
            request.setInput03(Preferences.getIns().getHskValue());
            request.setInput04("");
            request.setInput05("");
            request.setInput06("");
            MastersRequestInputs07To10Setter.setInputs07To10(request, "", "", "", "");
            MastersRequestInputs11To14Setter.setInputs11To14(request, "", "", "", "");
            MastersRequestInputs15To18Setter.setInputs15To18(request, "", "", "", "");
            MastersRequestInputs19To22Setter.setInputs19To22(request, "", "", "", "");
            MastersRequestInputs23To26Setter.setInputs23To26(request, "", "", "", "");
            MastersRequestInputs27To30Setter.setInputs27To30(request, "", "", "", "");
            MastersRequestInputs31To34Setter.setInputs31To34(request, "", "", "", "");
            MastersRequestInputs35To38Setter.setInputs35To38(request, "", "", "", "");
            // The returned string is the JSON plaintext for Encrypt, with input39 and input40
            // filled as empty strings.
            String data1 = MastersRequestInputs39To40JsonSerializer.setInputsAndToJson(request, "", "", request, "data1");


            try {
                Encrypt(data1, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }

            MastersRequest request2 = new MastersRequest();
            request2.setClientkey(clientKey);

            // The progress dialog is dismissed at the start of onResponse, or on a non-timeout
            // failure.
            SPSProgressDialog.showProgressDialog(hostActivity);
            ApiCall apiCall = RestAdapter.createServiceAfterLogin(ApiCall.class);
            Call<VersionCheckResponse> call = apiCall.logoutService(request2);
            call.enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {

                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        VersionCheckResponse checkResponse = VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response);
                        if (!TextUtils.isEmpty(checkResponse.getData())) {
                            try {
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                                HFAUtils.showToast(hostActivity, hostActivity.getString(R.string.please_retry));
                                return;
                            }

                            try {
                                formattedJson = (new JSONTokener(decryptedData).nextValue()).toString();
                                Log.d("Format", formattedJson);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                HFAUtils.showToast(hostActivity, hostActivity.getString(R.string.please_retry));
                                return;
                            }

                            Gson gson = new Gson();
                            VersionCheckResponse response1 = gson.fromJson(formattedJson, VersionCheckResponse.class);
                            // Code 100 shows the session expired message, clears every stored
                            // preference, and starts LoginActivity. CLEAR_TASK together with
                            // NEW_TASK removes the current task's activities, so Back cannot
                            // return to this screen.
                            if (response1.getCode().equalsIgnoreCase("100")) {
                                HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent mIntent = new Intent(hostActivity, LoginActivity.class);
                                IntentFlagHelper.addFlags(mIntent,
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                        Intent.FLAG_ACTIVITY_NEW_TASK,
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                hostActivity.startActivity(mIntent);

                            } else if (response1.getCode().equalsIgnoreCase("100") && response1.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                Intent mIntent = new Intent(hostActivity, LoginActivity.class);
                                IntentFlagHelper.addFlags(mIntent,
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                        Intent.FLAG_ACTIVITY_NEW_TASK,
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                hostActivity.startActivity(mIntent);
                            } else if (response1.getCode().equalsIgnoreCase("101") && response1.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                Intent mIntent = new Intent(hostActivity, LoginActivity.class);
                                IntentFlagHelper.addFlags(mIntent,
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                        Intent.FLAG_ACTIVITY_NEW_TASK,
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                hostActivity.startActivity(mIntent);
                            } else {
                                // Any other code leaves the user signed in and shows the server
                                // message.
                                HFAUtils.showToast(hostActivity, response1.getMessage());

                            }

                        }
                    } else {
                        // A 401, 403 or 0 on the logout call itself clears local state directly
                        // instead of calling logoutService again, so an authentication failure
                        // cannot loop.
                        if (response.code() == 403 || response.code() == 401 || (response.code() == 0)) {
                            Preferences.getIns().clear();
                            Intent mIntent = new Intent(hostActivity, LoginActivity.class);
                            IntentFlagHelper.addFlags(mIntent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                    Intent.FLAG_ACTIVITY_NEW_TASK,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            hostActivity.startActivity(mIntent);
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(hostActivity, jObjError.getJSONObject("error")
                                        .getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    // A timeout repeats the logout with a newly encrypted request.
                    if (t instanceof SocketTimeoutException) {
                        logoutService();
                    } else {
                        HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });

        } else {
            HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string
                    .please_check_internet_connection));
        }

    }

    /**
     * Decodes a base64 PDF and writes it to <external storage>/WorkBox/Attachments-N.pdf, where N
     * is a random number from 0 to 9999. It only writes the file; nothing in this method opens it.
     * Any exception, including a bad base64 string, is caught and only printed.
     */
    public static void storetoPdfandOpen(Context context, String pdf) {
        String root = Environment.getExternalStorageDirectory().toString();
        Log.d("ResponseEnv", root);
        File file = new File(root + "/WorkBox");
        if (!file.exists()) {
            file.mkdirs();
        }

        // Example: nextInt(10000) returning 42 gives Attachments-42.pdf. Two calls can draw the
        // same number, and then the later call replaces the earlier file.
        String randomnumber = Integer.toString(new Random().nextInt(10000));
        String fileName = "Attachments-" + randomnumber + ".pdf";

        File pdfFile = new File(file, fileName);
        // An existing file with the same name is deleted before it is written again.
        if (pdfFile.exists()) {
            pdfFile.delete();
        }
        try {
            FileOutputStream f = new FileOutputStream(pdfFile);
            f.write(Base64.decode(pdf, 0));

            f.flush();
            f.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a full-screen, non-cancelable dialog that renders pdfDownloadResponse's pdf field with
     * PDFView. It decodes the base64 from memory rather than reading the saved file, so it works
     * even when the save failed.
     */
    private void showSelectedDoc_pdf() {
        final Dialog dialog = new Dialog(hostActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dg_pdf_viewer_layout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivClose);
        TextView tv_title_dg_pdf = (TextView) dialog.findViewById(R.id.tv_title_dg_pdf);
        pdfView = dialog.findViewById(R.id.pdf_view_doc_warehouse);
        // The dialog is shown before the bytes are loaded, so the viewer is already attached to a
        // window when loading starts.
        dialog.show();
        // Flag 0 is Base64.DEFAULT, the same decoding the file writers use.
        byte[] pdfAsBytes = Base64.decode(pdfDownloadResponse.getPdf(), 0);
        pdfView.fromBytes(pdfAsBytes)
                .load();

        // ivClose is the only way out, because the dialog ignores Back and outside touches.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Takes a booking from the list and requests that order's full details, which then open the
     * detail dialog. An order id that is empty skips the request with no message; a null id throws
     * NullPointerException on isEmpty.
     */
    public void getAnnouncementDialog(TblStockyardMasterPriceli model) {
        if (!model.getOrderId().isEmpty()) {

            // Type 129 request with cluster "R". input01 carries the order id and input02 the
            // role; all other inputs are empty.
            MastersRequest request = MastersRequestFactory.create("129", "1.9", "SandBooking");

            MastersRequestDefaultsFiller.fillRequest(request, "", "", "mob", "R");
            request.setMobilemodel("");
            request.setInput01(model.getOrderId());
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
            // The serialized request is logged in plain text before it is encrypted.
            String data1 = gson.toJson(request);
            Log.d("data1", data1);

            try {
                Encrypt(data1, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The wrapper sent to the server holds only the ciphertext set by Encrypt just above.
            MastersRequest request2 = new MastersRequest();

            request2.setClientkey(clientKey);
            getGeneralProfileDetails(request2);
        }
    }

    /**
     * Decrypts base64 AES/CBC/PKCS5 ciphertext with a key taken from the UTF-8 bytes of the key
     * string. It stores the plaintext in decryptedData, which is what every callback reads.
     * Failures inside doFinal are rethrown as IllegalStateException, so callers must catch
     * Exception rather than only the declared checked types.
     */
    public String Decrypt(String cipherText, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] bIV = new byte[16];
        byte[] sharedKey = key.getBytes("UTF-8");

        // At most 16 key bytes are copied into the key: a 20-byte key passes 16 and a 10-byte key
        // passes 10. KeyBytesCopierFactory builds the AES key and fills the bIV buffer that both
        // the key copy and the cipher initialisation use.
        int length = sharedKey.length;
        // The helper initialises the cipher for decryption and returns a length. That length only
        // presizes dataBytes, which doFinal replaces on the next line.
        int decryptedPlainTextLength = CipherIvInitAndMeasure.initCipherWithIv(bIV, c, Cipher.DECRYPT_MODE,
                KeyBytesCopierFactory.copyAndCreateKey(sharedKey, 0, bIV, 0, (length > 16 ? 16 : length), bIV, "AES"), cipherText);
        byte[] dataBytes = new byte[decryptedPlainTextLength];
        try {

            // Base64.DEFAULT decoding skips the line breaks that Encrypt's DEFAULT encoding
            // inserts, so both directions use the same format.
            dataBytes = c.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
            throw new IllegalStateException(e);
        }
        // decryptedData is assigned before the return, so callers that ignore the return value
        // still see the plaintext.
        decryptedData = new String(dataBytes, "UTF-8");
        return BytesDecoderLogger.decodeAndLog(dataBytes, "UTF-8", "Hash", dataBytes, "UTF-8");
    }

    /**
     * Encrypts UTF-8 text with AES/CBC/PKCS5 using the same key derivation as Decrypt, so a reply
     * that the server encrypts in the same way can be read back. The base64 result is stored in
     * clientKey and also returned.
     */
    public String Encrypt(String text, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] bIV = new byte[16];
        byte[] sharedKey = key.getBytes("UTF-8");

        int length = sharedKey.length;
        // CipherInitializer sets encryption mode on the cipher with the key built from the first
        // 16 key bytes or fewer, together with the shared bIV buffer.
        CipherInitializer.initCipher(bIV, cipher, Cipher.ENCRYPT_MODE,
                KeyBytesCopierFactory.copyAndCreateKey(sharedKey, 0, bIV, 0, (length > 16 ? 16 : length), bIV, "AES"));
        byte[] encrypted = cipher.doFinal(text.getBytes("UTF-8"));
        // Base64.DEFAULT wraps its output at 76 characters and ends it with a newline, so
        // clientKey contains line breaks.
        this.clientKey = Base64.encodeToString(encrypted, Base64.DEFAULT);
        Log.d("Hash", this.clientKey);
        return this.clientKey;
    }

    /**
     * The context is cast to Activity, so attaching this fragment to a context that is not an
     * Activity throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.hostActivity = (Activity) context;

    }

    /**
     * The stored app language is passed to HFAUtils.loadText before the layout is inflated, so the
     * fragment's text is loaded in that language. ButterKnife then binds the fields annotated with
     * BindView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HFAUtils.loadText(hostActivity, LanguagePreferences.getAppLanguage(hostActivity,
                "APP_LANGUAGE", ""));

        View view = inflater.inflate(R.layout.fragment_my_bookings, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE only when it is not already granted. The request is
     * asynchronous, so the caller continues before the user answers.
     */
    private void requestPermission() {

        int permissionCheck = ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(hostActivity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CODE_ASK_PERMISSIONS);
        }
    }

    /**
     * Only REQUEST_CODE_ASK_PERMISSIONS is handled here, by a toast reporting the first result.
     * Other request codes go to the default handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(hostActivity, "Permission Granted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(hostActivity, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * start() begins the countdown again from its full duration. Each return to the screen
     * therefore gives a whole new interval before the session check runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        countDownTimer.start();
    }

    /**
     * Cancelling in onStop keeps the session check from firing while the fragment is not visible.
     * onResume starts it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        countDownTimer.cancel();
    }


}
