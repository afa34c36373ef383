/*
 * Runs the public landing screen: a timed image slider, dispatched-quantity and stockyard figures,
 * a marquee alert, a scrolling notice area, contact cards, a login entry and a language switch.
 * onCreate starts two independent request chains. getDispatchedQuantity → getBookingTimeAlert →
 * getLatestUpdates exchange plain responses. getVersionCheck → getNotification → getIndexDetails
 * exchange AES payloads keyed by the hsk value in Preferences, which begins as a fixed start key
 * and is replaced by the key the version check returns. Encrypt and Decrypt leave their output in
 * the shared fields hashValue and decryptedText, so every caller reads the field directly after
 * the call. A 403, 401 or 0 status resets the key and repeats the version check through
 * getVersionCheckForNotification.
 */
package com.ap.sand.activities.newdesign;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.BCDashboardActivity;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.activities.common.VerticalScrollingTextView;
import com.ap.sand.activities.general.GCDashboardActivity;
import com.ap.sand.adapters.CustomAdapter;
import com.ap.sand.adapters.LatestUpdatesAdapter;
import com.ap.sand.models.DispatchedQuantityResponse;
import com.ap.sand.models.requests.DispatchedQuantityRequest;
import com.ap.sand.models.requests.LatestUpdateRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.VersionCheckRequest;
import com.ap.sand.models.responses.VersionCheckResponse;
import com.ap.sand.models.responses.general.indexpage.Detail;
import com.ap.sand.models.responses.general.indexpage.IndexPageResponse;
import com.ap.sand.models.responses.latestupdates.LatestUpdatesResponse;
import com.ap.sand.models.responses.latestupdates.TblNotificationli;
import com.ap.sand.models.responses.startstopservice.NotificationResponse;
import com.ap.sand.models.responses.villages.Panchyatli;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SandDashboardActivityNew extends AppCompatActivity {
    /**
     * Device identifier put into both version-check requests. It is filled from onStart onward, by
     * readPhoneStatePermission or by the READ_PHONE_STATE permission result, and is also saved in
     * Preferences, where the index request reads it as requestip. getVersionCheck is first called
     * in onCreate, before onStart runs, so that first request carries the value the field had
     * before onStart.
     */
    public String imei = "";
    /**
     * Request code for the combined phone-state and location request. onRequestPermissionsResult
     * reads the identifier when this code comes back.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    /**
     * Slide drawables shown in order by the pager. The array length, here 3, is the modulus the
     * slider timer uses to wrap back to the first slide.
     */
    public Integer[] slideImages = {R.drawable.slideone, R.drawable.slidetwo, R.drawable.slidethree};
    /**
     * This page, assigned as the first step of onCreate. Every request helper, toast and dialog
     * uses it as its Context, so none of them can run before onCreate.
     */
    public SandDashboardActivityNew activity;
    private static final String TAG = SandDashboardActivityNew.class.getSimpleName();
    private static StringBuilder sb;
    /**
     * List dialog built by showDialogWithList. It is held in a field so that the dialog's
     * continue-button listener can dismiss it.
     */
    public Dialog dialog;
    private ListView lv_data;
    /**
     * Last notice list received by getLatestUpdates. showDialogWithList feeds this list to its
     * adapter, so that dialog shows whatever the most recent successful response held.
     */
    private List<TblNotificationli> latestUpdates;
    /**
     * ButterKnife binds this to the same view id that onCreate also looks up into tv_marquee_text.
     * getNotification writes Content1 here and getBookingTimeAlert writes its first alert through
     * the other field, so the response that arrives last decides what the marquee shows.
     */
    @BindView(R.id.MarqueeText)
    public TextView MarqueeText;
    @BindView(R.id.tvWriteUs)
    public TextView tvWriteUs;
    @BindView(R.id.tvCallUs)
    public TextView tvCallUs;
    @BindView(R.id.tvIVRS)
    public TextView tvIVRS;
    @BindView(R.id.tvQuantity)
    public TextView tvQuantity;
    @BindView(R.id.tvStockyardCount)
    public TextView tvStockyardCount;
    @BindView(R.id.tvSandQuantity)
    public TextView tvSandQuantity;
    @BindView(R.id.tvStockyards)
    public TextView tvStockyards;
    @BindView(R.id.cv_writeUs)
    public CardView cv_writeUs;
    @BindView(R.id.cv_callUs)
    public CardView cv_callUs;
    @BindView(R.id.cv_IVRS)
    public CardView cv_IVRS;
    @BindView(R.id.cv_change_language)
    public LinearLayout cv_change_language;
    @BindView(R.id.btnConsumerLogin)
    public Button btnConsumerLogin;
    @BindView(R.id.cvLogin)
    public CardView cvLogin;
    @BindView(R.id.tvLogin)
    public TextView tvLogin;
    @BindView(R.id.llLogin1)
    public LinearLayout llLogin1;
    /**
     * Slider pager, looked up in onCreate. The slider thread touches it only through post(), so
     * adapter changes and page changes run on the UI thread.
     */
    public ViewPager viewPager;
    /**
     * Timer that advances the slider. It is created on the slider's background thread rather than
     * in onCreate, so it stays null until that thread has run.
     */
    public Timer timer;
    /**
     * Notice area inside the scrolling view. getLatestUpdates writes the joined notice list here
     * and getIndexDetails writes the registration text here, so whichever of the two chains
     * answers later decides the final content.
     */
    public VerticalScrollingTextView scrollingText;
    /**
     * Same view as MarqueeText, found again by id. It is marked selected in onCreate so that the
     * marquee scrolls, and getBookingTimeAlert writes to it.
     */
    private TextView tv_marquee_text;
    private TextView tvVersion;
    /**
     * In-app update client, created in onCreate. onResume queries it again, which works because
     * onCreate always runs before the first onResume.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Request code passed to both immediate-update flows. onActivityResult does not compare
     * against it.
     */
    private static final int MY_REQUEST_CODE = 121;
    /**
     * List returned by the FTYPE "1" updates request. Only its first entry is shown and saved as
     * the alert.
     */
    private List<TblNotificationli> bookingTimeUpdates;

    public SandDashboardActivityNew() {
        new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(SandDashboardActivityNew.this) {

                    private static final float SPEED = 10000f;

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return SPEED / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
    }

    /**
     * Request code for the batch request made by isRequiredPermissionsAdded. The result handler
     * only logs each grant or denial for this code.
     */
    private static final int REQUEST_MULTIPLE_PERMISSIONS = 123;

    /**
     * Second step of the figures chain, called with FTYPE "1" once getDispatchedQuantity succeeds.
     * On code "100" with a non-empty list, the first entry's name goes to the marquee and is saved
     * as the alert, and then the FTYPE "3" notice list is requested. The progress dialog opened by
     * getDispatchedQuantity stays up through this step and is closed by getLatestUpdates or by an
     * error branch here.
     */
    private void getBookingTimeAlert(final LatestUpdateRequest latestUpdateRequest) {
        if (HFAUtils.isOnline(activity)) {
            RestAdapter.createService(ApiCall.class).getLatestUpdates(latestUpdateRequest).enqueue(new Callback<LatestUpdatesResponse>() {
                @Override
                public void onFailure(Call<LatestUpdatesResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getLatestUpdates(latestUpdateRequest);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }

                @Override
                public void onResponse(Call<LatestUpdatesResponse> call, Response<LatestUpdatesResponse> response) {
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        // Only code "100", compared ignoring case, counts as success. Any other
                        // code dismisses the dialog and shows the server's message.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            if (response.body() != null) {
                                bookingTimeUpdates = response.body().getTblNotificationli();
                                if (bookingTimeUpdates != null && bookingTimeUpdates.size() > 0) {
                                    // Only element 0 is used, so with three alerts only the first
                                    // one ever reaches the marquee and Preferences.
                                    tv_marquee_text.setText(bookingTimeUpdates.get(0).getENOTIFICATIONNAME());
                                    Preferences.getIns().setAlert(bookingTimeUpdates.get(0).getENOTIFICATIONNAME());
                                    // This local request shadows the method's parameter. FTYPE "3"
                                    // asks for the notice list that getLatestUpdates turns into
                                    // the scrolling text.
                                    LatestUpdateRequest latestUpdateRequest = new LatestUpdateRequest();
                                    latestUpdateRequest.setFTYPE("3");
                                    latestUpdateRequest.setUsername(Preferences.getIns().getUserID());
                                    getLatestUpdates(latestUpdateRequest);
                                }
                            }
                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        // For a non-2xx status, the error body is read as an object whose "error"
                        // member holds "message". A body of any other shape throws, and that
                        // exception is only logged, so the user gets no toast in that case.
                        SPSProgressDialog.dismissProgressDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * First step of the figures chain, started from onCreate with FTYPE "1". It shows the progress
     * dialog, fills the quantity and stockyard texts on code "100", and hands on to
     * getBookingTimeAlert. Every socket timeout re-sends the same request object with no retry
     * count, and each retry shows the progress dialog again.
     */
    private void getDispatchedQuantity(final DispatchedQuantityRequest dispatchedQuantityRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getDispatchedQuantity(dispatchedQuantityRequest).enqueue(new Callback<DispatchedQuantityResponse>() {
                @Override
                public void onFailure(Call<DispatchedQuantityResponse> call, Throwable t) {

                    if (t instanceof SocketTimeoutException) {
                        getDispatchedQuantity(dispatchedQuantityRequest);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }

                @Override
                public void onResponse(Call<DispatchedQuantityResponse> call, Response<DispatchedQuantityResponse> response) {
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            if (response.body() != null) {
                                // Each text is replaced only when the server value is non-empty,
                                // so an empty field leaves the layout's existing text in place.
                                // The stockyard count arrives in the Message field.
                                if (!TextUtils.isEmpty(response.body().getTOTALQUANTITY()))
                                    tvQuantity.setText(response.body().getTOTALQUANTITY());
                                if (!TextUtils.isEmpty(response.body().getMessage()))
                                    tvStockyardCount.setText(response.body().getMessage());
                                // The chain continues only after code "100". Any other code ends
                                // it here, after a toast and with the dialog dismissed.
                                LatestUpdateRequest latestUpdateRequest = new LatestUpdateRequest();
                                latestUpdateRequest.setFTYPE("1");
                                latestUpdateRequest.setUsername(Preferences.getIns().getUserID());
                                getBookingTimeAlert(latestUpdateRequest);
                            }
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            SPSProgressDialog.dismissProgressDialog();
                        }
                    } else {
                        SPSProgressDialog.dismissProgressDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Index detail rows. The list is emptied on every successful index response before the new
     * values are applied.
     */
    public List<Detail> details = new ArrayList<>();
    /**
     * Base64 cipher text from the most recent Encrypt call. Callers copy it into clientkey right
     * after calling Encrypt. If Encrypt throws, the previous value stays in this field and is sent
     * instead.
     */
    public String hashValue = "";
    /**
     * Third step of the encrypted chain, called by getNotification. The response's data field is
     * decrypted with the current hsk into decryptedText, normalised into formattedJson, and mapped
     * by Gson to IndexPageResponse. On code "100" it fills the contact and version texts, stores
     * Content through Content5 in Preferences, and wires the three contact cards to the values in
     * this response.
     */
    private void getIndexDetails(final MastersRequest mastersRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getIndexDetails(mastersRequest).enqueue(new Callback<IndexPageResponse>() {
                @Override
                public void onFailure(Call<IndexPageResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getIndexDetails(mastersRequest);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }

                @Override
                public void onResponse(Call<IndexPageResponse> call, Response<IndexPageResponse> response) {
                    // The dialog is dismissed before any branching, so every outcome of this
                    // response, including the early returns below, leaves it closed.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            // The return value of Decrypt is ignored. The plaintext is read from
                            // the decryptedText field it sets. Any decrypt or Base64 error ends
                            // this response with a retry toast.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }


                        try {
                            // nextValue parses the first JSON value of the plaintext and toString
                            // writes it back out. For example, an object spread over several
                            // indented lines becomes one compact line that Gson then reads. A
                            // malformed object raises JSONException and stops here with a retry
                            // toast.
                            formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }

                        IndexPageResponse indexPageResponse = new Gson().fromJson(formattedJson, IndexPageResponse.class);

                        if (!TextUtils.isEmpty(indexPageResponse.getCode()) && indexPageResponse.getCode().equalsIgnoreCase("100")) {
                            details.clear();

                            // This replaces any notice list that getLatestUpdates has already
                            // written into the same view.
                            scrollingText.setText(indexPageResponse.getRegistration());
                            tvCallUs.setText(indexPageResponse.getCallUs());
                            tvWriteUs.setText(indexPageResponse.getWriteUs());
                            tvIVRS.setText("IVRS Support:" + indexPageResponse.getIVRSSupport());
                            tvVersion.setText("Version@1.9" + indexPageResponse.getCopyright());
                            Preferences.getIns().setContent(indexPageResponse.getContent());
                            Preferences.getIns().setContentOne(indexPageResponse.getContent1());
                            Preferences.getIns().setContentTwo(indexPageResponse.getContent2());
                            Preferences.getIns().setContentThree(indexPageResponse.getContent3());
                            Preferences.getIns().setContentFour(indexPageResponse.getContent4());
                            Preferences.getIns().setContentFive(indexPageResponse.getContent5());
                            // The card listeners are only attached after a successful response, so
                            // taps before that do nothing. Each listener captures this response
                            // object, so a later successful response replaces them with listeners
                            // that use the newer numbers.
                            cv_callUs.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    makeACall(indexPageResponse.getCallUs());
                                }
                            });

                            cv_IVRS.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    makeACall(indexPageResponse.getIVRSSupport());
                                }
                            });

                            cv_writeUs.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // ACTION_SENDTO with mailto data offers only apps that handle
                                    // email addresses. The subject and body are fixed placeholder
                                    // texts, and only the address comes from the server.
                                    Intent email = new Intent(Intent.ACTION_SENDTO);
                                    email.putExtra(Intent.EXTRA_SUBJECT, "Subject of email");
                                    email.putExtra(Intent.EXTRA_TEXT, "Body of email");
                                    email.setData(Uri.parse("mailto:" + indexPageResponse.getWriteUs()));
                                    email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(email);
                                }
                            });
                        } else {
                            HFAUtils.showToast(activity, indexPageResponse.getMessage());
                        }
                    } else {
                        // A 403, 401 or 0 status resets the hsk to the start key and runs
                        // getVersionCheckForNotification. That method only stores a new token and
                        // key, so this index request is not sent again automatically.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            Preferences.getIns().setHskValue("1234567891234567");
                            getVersionCheckForNotification();
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Last step of the figures chain, called with FTYPE "3". On code "100" with a non-empty list,
     * every notification name is written into the scrolling notice area. This also dismisses the
     * progress dialog that getDispatchedQuantity opened.
     */
    private void getLatestUpdates(final LatestUpdateRequest latestUpdateRequest) {
        if (HFAUtils.isOnline(activity)) {

            RestAdapter.createService(ApiCall.class).getLatestUpdates(latestUpdateRequest).enqueue(new Callback<LatestUpdatesResponse>() {
                @Override
                public void onFailure(Call<LatestUpdatesResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getLatestUpdates(latestUpdateRequest);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }

                @Override
                public void onResponse(Call<LatestUpdatesResponse> call, Response<LatestUpdatesResponse> response) {
                    // This closes the dialog that has stayed open since getDispatchedQuantity. An
                    // empty or null list still closes it but leaves the notice text unchanged.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            if (response.body() != null) {
                                latestUpdates = response.body().getTblNotificationli();
                                if (latestUpdates != null && latestUpdates.size() > 0) {

                                    // Each entry becomes ">>" plus its name, a newline, a dashed
                                    // rule and another newline. For example, entries "A" and "B"
                                    // give ">>A", rule, ">>B", rule, each on its own line.
                                    StringBuilder stringBuilder = new StringBuilder();
                                    for (int i = 0; i < latestUpdates.size(); i++) {
                                        stringBuilder.append(">>").append(latestUpdates.get(i).getENOTIFICATIONNAME()).append("\n");
                                        stringBuilder.append("--------------------------------------------------------------").append("\n");
                                    }
                                    scrollingText.setText(stringBuilder.toString());
                                }
                            }
                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        SPSProgressDialog.dismissProgressDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Decrypts Base64 cipher text with AES/CBC/PKCS5Padding. The UTF-8 key bytes fill a 16-byte
     * array that is used as both the AES-128 key and the IV. A key shorter than 16 bytes leaves
     * the rest of the array zero. For example, a 10-byte key gives its 10 bytes followed by 6
     * zeros. Encrypt derives the key the same way, so a value encrypted with a key string decrypts
     * with that same string. The plaintext is stored in decryptedText as well as returned.
     */
    public  String Decrypt(String text, String securitykeySamp) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] key;
        byte[] iv = new byte[16];
        key = securitykeySamp.getBytes("UTF-8");
        int len = key.length;

        // Longer keys are cut to 16 bytes. For example, a 24-byte key string uses only its first
        // 16 bytes, and the remaining 8 have no effect.
        if (len > iv.length)
            len = iv.length;

        // the first 16 key bytes serve as both the AES key and the IV
        System.arraycopy(key, 0, iv, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(iv, "AES");

        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));

        // This array is sized from the encoded length but is then replaced by the array doFinal
        // returns. Only the doFinal result is ever decoded.
        byte[] results = new byte[cipher.getOutputSize(text.length())];
        //Decryption code
        try {
            // Flag 0 is Base64.DEFAULT. A bad Base64 string, a wrong key or bad padding all arrive
            // here and are re-thrown as IllegalStateException, which every caller catches as a
            // plain Exception.
            results = cipher.doFinal(Base64.decode(text, 0));

        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
            throw new IllegalStateException(e);
        }

        // This shared field is what the callers read next, through JSONTokener. They never use the
        // returned string.
        decryptedText = new String(results, "UTF-8");

        return new String(results, "UTF-8");
    }

    /**
     * Plaintext from the latest Decrypt call, shared by all three encrypted responses. Each caller
     * reads it right after its own Decrypt call.
     */
    public  String decryptedText = "";

    /**
     * Re-serialised JSON built from decryptedText. Each encrypted response overwrites it before
     * Gson reads it.
     */
    public String formattedJson = "";

    /**
     * Encrypts the UTF-8 text with the same key and IV derivation as Decrypt. The Base64 result
     * (flag 0, Base64.DEFAULT) goes into hashValue, is saved as the hash value in Preferences, and
     * is returned. Callers ignore the return value and read hashValue. A failure before doFinal
     * leaves both the field and the saved value unchanged.
     */
    public  String Encrypt(final String text, String securitykeySamp) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] key;
        byte[] iv = new byte[16];
        key = securitykeySamp.getBytes("UTF-8");
        int len = key.length;

        if (len > iv.length)
            len = iv.length;

        // the first 16 key bytes serve as both the AES key and the IV
        System.arraycopy(key, 0, iv, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(iv, "AES");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
        byte[] results = cipher.doFinal(text.getBytes("UTF-8"));

        hashValue = Base64.encodeToString(results, 0);
        Log.d("Hash", hashValue);
        // The saved copy is what callers test with getHashValue().isEmpty() before they send the
        // next encrypted request.
        Preferences.getIns().setHashValue(hashValue);

        return hashValue;
    }

    /**
     * Second step of the encrypted chain, called by getVersionCheck with the encrypted "1page"
     * request as clientkey. On code "100" it shows Content1 in the marquee. It then builds the
     * "6page" request from the saved geo address, identifier, coordinates and user id, encrypts it
     * with the current hsk, and passes only the cipher text to getIndexDetails. Its timeout retry
     * and its 403, 401 or 0 handling work as in getIndexDetails.
     */
    private void getNotification(final MastersRequest mastersRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getNotification(mastersRequest).enqueue(new Callback<NotificationResponse>() {
                @Override
                public void onFailure(Call<NotificationResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getNotification(mastersRequest);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }

                @Override
                public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        Log.d("onResponse() - Response", response.body().toString());
                        // An empty data field leaves nothing to decrypt. The user gets a
                        // signature-mismatch toast and the chain stops.
                        if (!TextUtils.isEmpty(response.body().getData())) {

                            try {
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                                HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                                return;
                            }

                            try {
                                formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                                Log.d("Format", formattedJson);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                                return;
                            }

                            NotificationResponse notificationResponse = new Gson().fromJson(formattedJson, NotificationResponse.class);

                            if (!TextUtils.isEmpty(notificationResponse.getCode()) && notificationResponse.getCode().equalsIgnoreCase("100")) {
                                MarqueeText.setText(notificationResponse.getContent1());
                                // This request is never sent as it is. It is turned into JSON,
                                // encrypted, and only the cipher text travels, as the clientkey of
                                // mastersRequest1 below.
                                MastersRequest indexRequest = new MastersRequest();
                                indexRequest.setTypeid("");
                                indexRequest.setAppbrover("1.9");
                                indexRequest.setActivity("SandBooking");
                                indexRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                                indexRequest.setRequestip(Preferences.getIns().getIMEI());
                                indexRequest.setHskvalue("");
                                indexRequest.setLatitude(Preferences.getIns().getLatitute());
                                indexRequest.setLongitude(Preferences.getIns().getLongitude());
                                indexRequest.setVersiondate("");
                                indexRequest.setSource("mob");
                                indexRequest.setUsername(Preferences.getIns().getUserID());
                                indexRequest.setCluster("R");
                                indexRequest.setMobilemodel("");
                                indexRequest.setInput01("6page");
                                indexRequest.setInput02("");
                                indexRequest.setInput03("");
                                indexRequest.setInput04("");
                                indexRequest.setInput05("");
                                indexRequest.setInput06("");
                                indexRequest.setInput07("");
                                indexRequest.setInput08("");
                                indexRequest.setInput09("");
                                indexRequest.setInput10("");
                                indexRequest.setInput11("");
                                indexRequest.setInput12("");
                                indexRequest.setInput13("");
                                indexRequest.setInput14("");
                                indexRequest.setInput15("");
                                indexRequest.setInput16("");
                                indexRequest.setInput17("");
                                indexRequest.setInput18("");
                                indexRequest.setInput19("");
                                indexRequest.setInput20("");
                                indexRequest.setInput21("");
                                indexRequest.setInput22("");
                                indexRequest.setInput23("");
                                indexRequest.setInput24("");
                                indexRequest.setInput25("");
                                indexRequest.setInput26("");
                                indexRequest.setInput27("");
                                indexRequest.setInput28("");
                                indexRequest.setInput29("");
                                indexRequest.setInput30("");
                                String data1 = new Gson().toJson(indexRequest);
                                Log.d("data1", data1);
                                try {
                                    Encrypt(data1, Preferences.getIns().getHskValue());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                MastersRequest mastersRequest1 = new MastersRequest();
                                mastersRequest1.setClientkey(hashValue);
                                // This check reads the saved hash value rather than hashValue, and
                                // it skips the index request while that saved value is empty.
                                if (!Preferences.getIns().getHashValue().isEmpty()) {
                                    getIndexDetails(mastersRequest1);
                                }
                            } else {
                                HFAUtils.showToast(activity, notificationResponse.getMessage());
                            }

                        } else {
                            HFAUtils.showToast(activity, "Failure Signature Mismatched");
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            Preferences.getIns().setHskValue("1234567891234567");
                            getVersionCheckForNotification();
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * First step of the encrypted chain, called from onCreate after the hsk has been set to the
     * start key. The version request is encrypted with the current hsk and sent as clientkey. The
     * reply is always decrypted with the fixed start key. On code "100" the server's token and hsk
     * are stored, and a non-empty token leads to the "1page" notification request. Other codes, or
     * empty data, open the blocking update dialog. A timeout repeats this whole method.
     */
    private void getVersionCheck() {
        if (HFAUtils.isOnline(activity)) {
            VersionCheckRequest versionCheckRequest = new VersionCheckRequest();
            versionCheckRequest.setVersion("1.9");
            versionCheckRequest.setAppname("SandBooking");
            versionCheckRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
            versionCheckRequest.setImeino(imei);
            versionCheckRequest.setHskvalue("");
            versionCheckRequest.setLat("");
            versionCheckRequest.setLng("");
            versionCheckRequest.setVersiondate("");
            String data = new Gson().toJson(versionCheckRequest);
            Log.d("data1", data);
            try {
                // The hsk is read at the time of this call. On a timeout retry, it is whatever key
                // is stored by then, which may already be the server's key rather than the start
                // key.
                Encrypt(data, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            VersionCheckRequest versionCheckRequest1 = new VersionCheckRequest();
            versionCheckRequest1.setClientkey(hashValue);

            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createServiceBeforeLogin(ApiCall.class).checkVerAndSession(versionCheckRequest1).enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getVersionCheck();
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }

                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        if (!TextUtils.isEmpty(response.body().getData())) {
                            try {
                                // Replies to the version check are decrypted with the fixed start
                                // key whatever hsk is stored. The request, by contrast, was
                                // encrypted with the stored value.
                                Decrypt(response.body().getData(), "1234567891234567");
                            } catch (Exception e) {
                                e.printStackTrace();
                                HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                                return;
                            }

                            try {
                                formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                                return;
                            }

                            VersionCheckResponse versionCheckResponse = new Gson().fromJson(formattedJson, VersionCheckResponse.class);

                            // Code "100" means the version was accepted. Storing the new hsk
                            // before the Encrypt call below makes the notification request use the
                            // server's key.
                            if (versionCheckResponse.getCode().equalsIgnoreCase("100")) {
                                Preferences.getIns().setAccessToken(versionCheckResponse.getToken());
                                Preferences.getIns().setHskValue(versionCheckResponse.getHsk());
                                // An empty token stores the values but ends the chain here,
                                // without a notification request and without any message.
                                if (!versionCheckResponse.getToken().isEmpty()) {
                                    Log.d("notification", HFAUtils.getCurrentDateTime());
                                    MastersRequest masterRequest = new MastersRequest();
                                    masterRequest.setTypeid("");
                                    masterRequest.setAppbrover("1.9");
                                    masterRequest.setActivity("SandBooking");
                                    masterRequest.setGeoaddress("");
                                    masterRequest.setRequestip("");
                                    masterRequest.setHskvalue("");
                                    masterRequest.setLatitude("");
                                    masterRequest.setLongitude("");
                                    masterRequest.setVersiondate("");
                                    masterRequest.setSource("mob");
                                    masterRequest.setUsername("");
                                    masterRequest.setCluster("R");
                                    masterRequest.setMobilemodel("");
                                    // The "1page" value in input01 is the only input field set,
                                    // and it is what separates this request from the "6page" index
                                    // request. The location, identifier and user fields are left
                                    // empty here.
                                    masterRequest.setInput01("1page");
                                    masterRequest.setInput02("");
                                    masterRequest.setInput03("");
                                    masterRequest.setInput04("");
                                    masterRequest.setInput05("");
                                    masterRequest.setInput06("");
                                    masterRequest.setInput07("");
                                    masterRequest.setInput08("");
                                    masterRequest.setInput09("");
                                    masterRequest.setInput10("");
                                    masterRequest.setInput11("");
                                    masterRequest.setInput12("");
                                    masterRequest.setInput13("");
                                    masterRequest.setInput14("");
                                    masterRequest.setInput15("");
                                    masterRequest.setInput16("");
                                    masterRequest.setInput17("");
                                    masterRequest.setInput18("");
                                    masterRequest.setInput19("");
                                    masterRequest.setInput20("");
                                    masterRequest.setInput21("");
                                    masterRequest.setInput22("");
                                    masterRequest.setInput23("");
                                    masterRequest.setInput24("");
                                    masterRequest.setInput25("");
                                    masterRequest.setInput26("");
                                    masterRequest.setInput27("");
                                    masterRequest.setInput28("");
                                    masterRequest.setInput29("");
                                    masterRequest.setInput30("");
                                    String data = new Gson().toJson(masterRequest);
                                    Log.d("data1", data);
                                    try {
                                        Encrypt(data, Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    MastersRequest mastersRequest = new MastersRequest();
                                    mastersRequest.setClientkey(hashValue);
                                    if (!Preferences.getIns().getHashValue().isEmpty()) {
                                        getNotification(mastersRequest);
                                    }
                                }
                            } else {
                                // A code other than "100" opens the non-cancelable update dialog
                                // and also toasts the server's message. The encrypted chain stops
                                // here.
                                showInvalidVersionDialog("ANDHRA SAND App is Updated\nPlease Reinstall Your App");
                                HFAUtils.showToast(activity, versionCheckResponse.getMessage());
                            }
                        } else {
                            // A successful HTTP reply with an empty data field is also treated as
                            // an outdated app.
                            showInvalidVersionDialog("ANDHRA SAND App is Updated\nPlease Reinstall Your App");
                        }
                    } else {
                        // A refused or unauthorised version check goes back to the start key and
                        // retries through the variant that does not continue the chain.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            Preferences.getIns().setHskValue("1234567891234567");
                            getVersionCheckForNotification();
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Sends the same encrypted version request as getVersionCheck and decrypts the reply with the
     * start key. On code "100" it only stores the token and hsk and logs the time; it does not
     * request notifications or index details. The three 403, 401 or 0 branches call it after
     * resetting the hsk. A timeout here runs the full getVersionCheck, which does continue into
     * getNotification.
     */
    private void getVersionCheckForNotification() {
        if (HFAUtils.isOnline(activity)) {
            VersionCheckRequest versionCheckRequest = new VersionCheckRequest();
            versionCheckRequest.setVersion("1.9");
            versionCheckRequest.setAppname("SandBooking");
            versionCheckRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
            versionCheckRequest.setImeino(imei);
            versionCheckRequest.setHskvalue("");
            versionCheckRequest.setLat("");
            versionCheckRequest.setLng("");
            versionCheckRequest.setVersiondate("");
            String data = new Gson().toJson(versionCheckRequest);
            Log.d("data1", data);
            try {
                Encrypt(data, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            VersionCheckRequest versionCheckRequest1 = new VersionCheckRequest();
            versionCheckRequest1.setClientkey(hashValue);

            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createServiceBeforeLogin(ApiCall.class).checkVerAndSession(versionCheckRequest1).enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getVersionCheck();
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }

                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        Log.d("Response", response.body().toString());

                        if (!TextUtils.isEmpty(response.body().getData())) {
                            try {
                                Decrypt(response.body().getData(), "1234567891234567");
                            } catch (Exception e) {
                                e.printStackTrace();
                                HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                                return;
                            }

                            try {
                                formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                                return;
                            }

                            VersionCheckResponse versionCheckResponse = new Gson().fromJson(formattedJson, VersionCheckResponse.class);

                            if (versionCheckResponse.getCode().equalsIgnoreCase("100")) {
                                Preferences.getIns().setAccessToken(versionCheckResponse.getToken());
                                Preferences.getIns().setHskValue(versionCheckResponse.getHsk());
                                if (!versionCheckResponse.getToken().isEmpty()) {
                                    Log.d("notification", HFAUtils.getCurrentDateTime());
                                }
                            } else {
                                showInvalidVersionDialog("ANDHRA SAND App is Updated\nPlease Reinstall Your App");
                                HFAUtils.showToast(activity, versionCheckResponse.getMessage());
                            }
                        } else {
                            showInvalidVersionDialog("ANDHRA SAND App is Updated\nPlease Reinstall Your App");
                        }
                    } else {
                        // Callers reset the hsk to the start key just before calling this method,
                        // so a refusal here normally ends the retries. It only repeats if a
                        // different key has been stored in the meantime.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            // A check refused under the start key is not sent again under that same key.
                            if (!"1234567891234567".equals(Preferences.getIns().getHskValue())) {
                                Preferences.getIns().setHskValue("1234567891234567");
                                getVersionCheckForNotification();
                            }
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }


    /**
     * Sets up the page in this order. activity is assigned first because every helper uses it. The
     * saved language is loaded before the layout is inflated. Views are bound, the slider thread
     * is started, the figures chain is launched, click listeners are set, the update check is
     * queued, and the base URL and hsk are reset before the version check starts. Because the hsk
     * is reset first, the first version request is encrypted with the start key even if an earlier
     * session stored the server's key.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        HFAUtils.loadText(activity, LanguagePreferences.getAppLanguage(activity, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_sand_dashboard);
        ButterKnife.bind(this);
        tv_marquee_text = findViewById(R.id.MarqueeText);
        // A marquee TextView only scrolls while it is selected, so this call starts the marquee
        // motion.
        tv_marquee_text.setSelected(true);
        scrollingText = findViewById(R.id.tvContent);
        scrollingText.setMovementMethod(new ScrollingMovementMethod());
        scrollingText.scroll();
        viewPager = findViewById(R.id.pager);
        tvVersion = findViewById(R.id.tvVersion);

        // The adapter is built off the UI thread, and setAdapter is posted back to the pager. The
        // timer waits 3000 ms before the first advance and then advances every 5000 ms.
        new Thread(new Runnable() { // Initialize Slider
            @Override
            public void run() {
                final CustomAdapter adapter = new CustomAdapter(SandDashboardActivityNew.this, slideImages);
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.setAdapter(adapter);
                    }
                });
                final TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        viewPager.post(new Runnable() {
                            @Override
                            public void run() {
                                // The next page wraps by the slide count. With 3 slides the pages
                                // run 0 → 1 → 2 → 0.
                                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % slideImages.length);
                            }
                        });
                    }
                };
                timer = new Timer();
                timer.schedule(timerTask, 3000, 5000);
            }
        }).start();

        DispatchedQuantityRequest dispatchedQuantityRequest = new DispatchedQuantityRequest();
        // FTYPE "1" is the only value this screen sends for dispatched quantity.
        dispatchedQuantityRequest.setFTYPE("1");
        getDispatchedQuantity(dispatchedQuantityRequest);

        btnConsumerLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The login card routes according to the remembered login, as decided in
        // navigateToNextScreen.
        cvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToNextScreen();
            }
        });

        cv_change_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLanguageSelectionDialog();
            }
        });

        //Checking app update
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        // The update check is asynchronous. createUpdateFlow runs only when the query succeeds,
        // and a failed query leaves the page as it is.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::createUpdateFlow);
        // The stored base URL and hsk are both reset before the first encrypted request, so the
        // chain starts from a known state.
        Preferences.getIns().setBaseUrl("");
        Preferences.getIns().setHskValue("1234567891234567");
        getVersionCheck();
    }

    /**
     * Chooses the next screen from the remembered-login flags. The GC flag is checked first, so
     * when both GC and BC are remembered the GC dashboard opens. With neither flag set, the login
     * screen opens.
     */
    private void navigateToNextScreen() {
        Intent intent;
        if (Preferences.getIns().getRemeberGC()) {
            intent = new Intent(SandDashboardActivityNew.this, GCDashboardActivity.class);
        } else if (Preferences.getIns().getRemeberBC()) {
            intent = new Intent(SandDashboardActivityNew.this, BCDashboardActivity.class);
        } else {
            intent = new Intent(SandDashboardActivityNew.this, LoginActivity.class);
        }
        startActivity(intent);
    }

    /**
     * Opens a cancelable dialog for choosing between English and Telugu. The stored language
     * selects the radio button that starts checked. Confirming saves "en" or "te" and restarts
     * this page as a new task, so onCreate runs again with the chosen language. Cancelling keeps
     * the current language and does not restart.
     */
    private void openLanguageSelectionDialog() {
        final Dialog dialog = new Dialog(activity, R.style.CustomAlertDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.language_change_dialog);
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        final RadioButton teluguRadio = dialog.findViewById(R.id.radioTelugu);
        final RadioButton englishRadio = dialog.findViewById(R.id.radioEnglist);

        // An empty stored language counts as English, so on first launch the English button starts
        // checked.
        if (LanguagePreferences.getAppLanguage(activity, "APP_LANGUAGE", "").equalsIgnoreCase("")
                || LanguagePreferences.getAppLanguage(activity, "APP_LANGUAGE", "").equalsIgnoreCase("en")) {
            englishRadio.setChecked(true);
        } else {
            teluguRadio.setChecked(true);
        }
        Button btnChangeLanguage = dialog.findViewById(R.id.btnChangeLanguage);
        btnChangeLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (englishRadio.isChecked()) {
                    LanguagePreferences.setAppLanguage(activity, "APP_LANGUAGE", "en");
                } else if (teluguRadio.isChecked()) {
                    LanguagePreferences.setAppLanguage(activity, "APP_LANGUAGE", "te");
                }
                // CLEAR_TASK together with NEW_TASK removes this instance and builds the page
                // again from onCreate, which reloads the texts in the newly saved language.
                dialog.dismiss();
                Intent intent = new Intent(activity, SandDashboardActivityNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Shows a full-screen dialog that cannot be cancelled, with the given message and an Update
     * button. The button opens the app's store listing through ACTION_VIEW. Any failure while
     * building the dialog is only printed.
     */
    private void showInvalidVersionDialog(String updateMessage) {
        try {
            final Dialog dialog = new Dialog(activity, R.style.DialogFullscreen);
            dialog.setContentView(R.layout.dialog_no_booking_alert);
            dialog.setCancelable(false);
            TextView tvResult = dialog.findViewById(R.id.tv_Alert);
            Button btnOK = dialog.findViewById(R.id.btnOk);
            btnOK.setText("Update");
            tvResult.setText(updateMessage);
            dialog.show();
            // The click does not dismiss the dialog, so it is still showing when the user comes
            // back from the store.
            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != activity) {
                        Intent playstoreIntent = new Intent(Intent.ACTION_VIEW);
                        playstoreIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.andhra.sand"));
                        startActivity(playstoreIntent);
                    }
                }
            });
        } catch (Exception e) {
            System.out.println("Exception.........." + e.getMessage());
        }
    }

    /**
     * Shows latestUpdates in a titled list dialog with the search box hidden and a visible
     * continue button that closes it. The dialog is stored in the dialog field so the listener can
     * dismiss it. Exceptions while building it are only printed.
     */
    private void showDialogWithList() {
        try {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_with_list);
            TextView tv_dialog_title = dialog.findViewById(R.id.tv_selecion_header);
            EditText tv_search = dialog.findViewById(R.id.et_search);
            tv_search.setVisibility(View.GONE);
            Button button_continue = dialog.findViewById(R.id.btnContinue);
            button_continue.setVisibility(View.VISIBLE);
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            lv_data = dialog.findViewById(R.id.list_selection);
            tv_dialog_title.setText("Latest Updates");
            LatestUpdatesAdapter listadapter = new LatestUpdatesAdapter(activity);
            listadapter.addAll(latestUpdates);
            lv_data.setAdapter(listadapter);
            dialog.setCancelable(true);
            dialog.show();
            button_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            System.out.println("Exception.........." + e.getMessage());
        }
    }

    /**
     * Collects every listed permission that has not been granted and requests all of them in one
     * call under REQUEST_MULTIPLE_PERMISSIONS. It returns false when a request was started and
     * true when nothing is missing. The user's answer arrives later in onRequestPermissionsResult,
     * not in this return value.
     */
    private boolean isRequiredPermissionsAdded() {
        List<String> permissionsNeeded = new ArrayList<String>();

        String[] permissionsList;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            permissionsList = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CALL_PHONE
            };

        } else {

            permissionsList = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CALL_PHONE

            };

        }


        // For example, if only CALL_PHONE is missing, the request lists just that one permission
        // and the method returns false.
        for (String p : permissionsList) {
            int result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(p);
            }
        }

        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
                    REQUEST_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Handles permission answers by request code. The batch request only logs each result. The
     * phone-state request reads and saves the device identifier. Any other code, including the
     * call permission request made by makeACall, is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_MULTIPLE_PERMISSIONS:
                // The platform passes empty arrays when the permission interaction is cancelled,
                // and this check skips the loop in that case. Otherwise, grantResults lines up
                // index by index with permissions.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is granted.");

                        } else {
                            Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is denied.");
                        }
                    }
                }
                break;
            case MY_PERMISSIONS_REQUEST_READ_PHONE_STATE:
                // The identifier is read whatever the grant result is. getIMEI checks the
                // phone-state permission itself before Q and returns an empty string when it is
                // missing.
                imei = getIMEI(activity);
                Preferences.getIns().setIMEI(imei);
                break;
            // The call permission request made with code 23 lands here, so granting it does not
            // place the pending call. The user has to tap the card again.
            default:
                break;
        }
    }

    /**
     * Returns true only when a TelephonyManager exists and the SIM state is SIM_STATE_READY. With
     * no SIM or a locked SIM, makeACall does nothing.
     */
    private boolean isTelephonyEnabled() {
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    //Get Updated Version
    private void createUpdateFlow(AppUpdateInfo appUpdateInfo) {
        // An immediate, full-screen update starts only when an update is available and the
        // immediate type is allowed. A flexible-only update is left alone.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        SandDashboardActivityNew.this,
                        MY_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Restarts the immediate update flow when the platform reports an update that this app already
     * started and that is still in progress, so the user is returned to the update screen.
     */
    private void resumeUpdateFlow(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        SandDashboardActivityNew.this,
                        MY_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs the in-progress check on every resume, so leaving the app during an immediate update
     * brings the update screen back when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::resumeUpdateFlow);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the slider's timer ends with the page, so its thread no longer holds the finished page
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Places a phone call to the given number. Without CALL_PHONE it only requests the permission
     * under code 23. With the permission and a ready SIM it starts ACTION_CALL with a tel: URI.
     * With no ready SIM it does nothing and shows no message. A missing call handler produces a
     * toast.
     */
    private void makeACall(String mobileNumber) {
        ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CALL_PHONE},
                    23);
        } else if (activity != null && isTelephonyEnabled()) {
            try {
                // ACTION_CALL dials at once rather than opening the dialer, which is why it needs
                // the CALL_PHONE check above.
                startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + mobileNumber)));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, "No application available to make call.", Toast.LENGTH_LONG).show();
            }
            Log.e("mobilen ", mobileNumber);
        }

    }

    /**
     * Requests phone-state and location permissions only when READ_PHONE_STATE is missing and, on
     * Q or later, both location permissions are missing as well. Otherwise it reads the identifier
     * now. For example, on Q with phone state denied but fine location granted, it reads the
     * identifier straight away. Before Q with phone state denied, it asks for the permissions and
     * the identifier is read in onRequestPermissionsResult.
     */
    private void readPhoneStatePermission() {
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
        } else {
            imei = getIMEI(activity);
            Preferences.getIns().setIMEI(imei);
            Log.d("IMEI_NUMBER", String.valueOf(imei));
        }
    }

    /**
     * Returns ANDROID_ID on Q and later. Before Q it returns the telephony device id when
     * READ_PHONE_STATE is granted, and an empty string when it is not. The Q branch uses the
     * activity field instead of the context parameter, so it relies on onCreate having set that
     * field.
     */
    @SuppressLint("HardwareIds")
    public String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imei = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                imei = telephonyManager.getDeviceId();
            }
        }
        return imei;
    }

    /**
     * Each start re-reads or requests the device identifier. When a GC or BC login is remembered,
     * it also recolours the login strip and changes its label to the proceed text, matching the
     * route navigateToNextScreen will take.
     */
    @Override
    public void onStart() {
        super.onStart();
        readPhoneStatePermission();
        if (Preferences.getIns().getRemeberGC() || Preferences.getIns().getRemeberBC()) {
            llLogin1.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            tvLogin.setText(getResources().getString(R.string.proceed_to_continue));
        }
    }

    /**
     * Removes the title bar and sets full-screen flags. requestWindowFeature only works before
     * setContentView, so this has to be called before the layout is set in onCreate.
     */
    public void makeFullScreenActivity() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled result, whatever its request code, shows the must-update toast, opens the
        // home screen and finishes every activity in this task. Declining the immediate update
        // therefore closes the app.
        if (resultCode == RESULT_CANCELED) {
            HFAUtils.showToast(activity, "AP SAND app should be Updated");
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
            finishAffinity();
        }
    }

    private List<Panchyatli> villagesList = new ArrayList<>();

}
