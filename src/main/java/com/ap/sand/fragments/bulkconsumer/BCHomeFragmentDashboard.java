/*
 * Runs the home dashboard for a signed-in bulk consumer. onAttach keeps the host activity and
 * onCreateView inflates and binds the cards. onViewCreated fills the header from Preferences,
 * wires the call and promoter shortcuts, asks for an immediate in-app update and starts a
 * countdown whose end sends an encrypted session check. Card taps in onClick either start an
 * activity or swap a fragment into R.id.content_area through replaceFragment. Each Retrofit call
 * follows the same pattern: code "100" means success, HTTP 401, 403 or 0 leads to logoutService,
 * and a socket timeout re-sends the same call. Session and logout requests are AES-encrypted into
 * clientKey, and their replies are decrypted into decryptedText and formattedResponse, which serve
 * as shared scratch state between Encrypt, Decrypt and the callbacks.
 */
package com.ap.sand.fragments.bulkconsumer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.Fade;
import android.transition.Slide;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.BCProfileActivity;
import com.ap.sand.activities.bulk.BCVehiclesActivity;
import com.ap.sand.activities.bulk.BundleHelper;
import com.ap.sand.activities.bulk.BytesDecoderLogger;
import com.ap.sand.activities.bulk.MatcherAppender;
import com.ap.sand.activities.bulk.CipherInitializer;
import com.ap.sand.activities.bulk.CipherIvInitAndMeasure;
import com.ap.sand.activities.bulk.KeyBytesCopierFactory;
import com.ap.sand.activities.bulk.MastersRequestFactory;
import com.ap.sand.activities.bulk.MastersRequestGeoSetter;
import com.ap.sand.activities.bulk.MastersRequestInputs06To09Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs14To17Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs18To21Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs22To25Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs26To29Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs30To33Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs34To37Setter;
import com.ap.sand.activities.bulk.MastersRequestJsonSerializer;
import com.ap.sand.activities.bulk.VersionCheckResponseLogger;
import com.ap.sand.activities.bulk.private_orders.PrivateProjectsSandOrderActvity;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.GCStockyardsAdapter;
import com.ap.sand.fragments.common.GCPaymentStatusFragment;
import com.ap.sand.fragments.common.GCSpandanaGrievanceFragment;
import com.ap.sand.fragments.generalconsumer.GCFaqsFragment;
import com.ap.sand.fragments.generalconsumer.GCFeedBackFragment;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.StockAvailabilityRequest;
import com.ap.sand.models.requests.VersionCheckRequest;
import com.ap.sand.models.responses.BaseUrlResponse;
import com.ap.sand.models.responses.CurrentTimeResponse;
import com.ap.sand.models.responses.UserDashboardResponse;
import com.ap.sand.models.responses.VersionCheckResponse;
import com.ap.sand.models.responses.latestupdates.TblNotificationli;
import com.ap.sand.models.responses.stock_availability.StockAvailabilityResponse;
import com.ap.sand.models.responses.stock_availability.TblStockyardMasterPriceli;
import com.ap.sand.stockyard_locator.StockyardLocationActivity;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

public class BCHomeFragmentDashboard extends Fragment {
    /**
     * Log tag that replaceFragment uses when it records each fragment swap.
     */
    private static final String TAG = BCHomeFragmentDashboard.class.getSimpleName();
    /**
     * Set once in onAttach and not cleared in this class; every lifecycle method below runs after
     * onAttach, which is why they all use it directly as their Context.
     */
    private Activity activity;
    /**
     * Request code sent with the phone-state and location permission request in
     * readPhoneStatePermission.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;

    @BindView(R.id.cvProfile)
    public CardView cvProfile;
    @BindView(R.id.cvVehicles)
    public CardView cvVehicles;
    @BindView(R.id.cvSandOrderRequest)
    public CardView cvSandOrderRequest;
    @BindView(R.id.cvGeoTagging)
    public CardView cvGeoTagging;
    @BindView(R.id.cvPaymentStatus)
    public CardView cvPaymentStatus;
    @BindView(R.id.cvMyBookings)
    public CardView cvMyBookings;
    @BindView(R.id.cvFaqs)
    public CardView cvFaqs;
    @BindView(R.id.cvGrievances)
    public CardView cvGrievances;
    @BindView(R.id.cvCallSupport)
    public CardView cvCallSupport;
    @BindView(R.id.cvStockyardLocator)
    public CardView cvStockyardLocator;
    @BindView(R.id.tvConsumerMobile)
    public TextView tvConsumerMobile;
    /**
     * Device identifier set by readPhoneStatePermission. It stays "" until that method reaches its
     * else branch, and it is copied into requestip of the session and logout requests.
     */
    public String imei = "";
    @BindView(R.id.tvDesignation)
    public TextView tvDesignation;
    @BindView(R.id.tvConsumerName)
    public TextView tvConsumerName;
    @BindView(R.id.MarqueeText)
    public TextView MarqueeText;
    /**
     * Kept as a field so that the OK listener in showVersionDialog can dismiss the same dialog it
     * was built with.
     */
    public Dialog versionDialog;
    private ListView lv_data;
    public FragmentManager fragmentManager;
    /**
     * Request code for the immediate in-app update flow; a cancelled update comes back through
     * onActivityResult.
     */
    private static final int MY_REQUEST_CODE = 121;
    /**
     * Created in onViewCreated and reused in onResume, which comes after onViewCreated in the
     * fragment lifecycle.
     */
    private AppUpdateManager appUpdateManager;
    private FirebaseAnalytics mFirebaseAnalytics;
    private UserDashboardResponse userDashboardResponse = new UserDashboardResponse();
    /**
     * Base64 ciphertext written by Encrypt. isLoginValidate and logoutService read it right after
     * calling Encrypt and put it into the request's clientkey, so the value sent is whatever the
     * last successful Encrypt produced.
     */
    public String clientKey = "";
    /**
     * Plaintext from the last successful Decrypt. Decrypt resets it to "" when cipher.doFinal
     * fails, and the response callbacks parse it next.
     */
    public String decryptedText = "";
    /**
     * JSON text rebuilt from decryptedText in the response callbacks and handed to Gson.
     */
    public String formattedResponse = "";
    @BindView(R.id.cvUserManual)
    public CardView cvUserManual;
    /**
     * The stockyard list dialog, kept as a field so that the toolbar close action can dismiss it.
     */
    private Dialog fullscreenDialog;
    /**
     * Last stockyard list returned by getStockAvailability. showLocationDetailsDialog sorts this
     * same list in place, so its order changes after the dialog opens.
     */
    private List<TblStockyardMasterPriceli> stockyardsNewList = new ArrayList<>();
    private TextView tv_marquee_text;
    private List<TblNotificationli> latestUpdates;

    @BindView(R.id.cvPromotersList)
    public CardView cvPromotersList;
    @BindView(R.id.cvBulkOrderPayment)
    public CardView cvBulkOrderPayment;
    /**
     * Session timer built in onViewCreated, cancelled in onStop and started again in onResume. The
     * countdown therefore only runs while the fragment is started, and it begins again from its
     * full length on each resume.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundle = new Bundle();
        BundleHelper.putUserMobile(bundle, FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME, "GcHomeFragment");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        activity.setTitle(R.string.app_name);
        // Name and designation pass through capitalize; the mobile number is shown exactly as
        // stored.
        this.tvConsumerName.setText(capitalize(Preferences.getIns().getConsumerName()));
        this.tvDesignation.setText(capitalize(Preferences.getIns().getConsumerDesignation()));
        this.tvConsumerMobile.setText(Preferences.getIns().getUserMobile());
        // Must be set before any replaceFragment call, because replaceFragment begins its
        // transaction on this manager.
        this.fragmentManager = getFragmentManager();
        ((TextView) view.findViewById(R.id.callSupport)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                makeACall("14500");
            }
        });
        // The promoters card is not in the @OnClick id list, so its listener is attached here by
        // hand.
        cvPromotersList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, PrivateProjectsSandOrderActvity.class));
            }
        });

        this.MarqueeText.setText(getResources().getString(R.string.welcome_ssms));
        // A TextView set to marquee ellipsizing only scrolls while it is selected, so this line
        // starts the scrolling welcome text.
        this.MarqueeText.setSelected(true);
        // The update info request is asynchronous; updateFlowOnViewCreated runs only when it
        // succeeds, and a failure is ignored.
        AppUpdateManager create = AppUpdateManagerFactory.create(activity);
        this.appUpdateManager = create;
        create.getAppUpdateInfo().addOnSuccessListener(this::updateFlowOnViewCreated);
        // The stored log time becomes the countdown length in milliseconds, ticking every 1000 ms.
        // Ticks do nothing and onFinish fires isLoginValidate. For example, a stored value of
        // 300000 sends the session check after five minutes of started time.
        Integer i = Integer.valueOf(Preferences.getIns().getLogTime());
        countDownTimer = new CountDownTimer(i, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                isLoginValidate();
            }
        }.start();
    }


    /**
     * Asks the alternate service for the base URL status. On code "100" it chains into
     * getVersionCheck and leaves the progress dialog open, because getVersionCheck closes it on a
     * successful reply. Any other code shows the server's message and closes the dialog.
     */
    private void getBaseUrl() {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createDifferentService(ApiCall.class).getUrl().enqueue(new Callback<BaseUrlResponse>() {
                @Override
                public void onResponse(Call<BaseUrlResponse> call, Response<BaseUrlResponse> response) {
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // The code check ignores case, and an empty code counts as failure.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            getVersionCheck();
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                            SPSProgressDialog.dismissProgressDialog();
                        }
                    } else {
                        SPSProgressDialog.dismissProgressDialog();
                        try {
                            // Error bodies are expected as JSON carrying error.message. Any other
                            // body, including an unreadable one, is only logged, and the user sees
                            // nothing.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseUrlResponse> call, Throwable t) {
                    // Each timeout re-sends the call and shows the progress dialog again, and no
                    // retry count is kept. Any other failure ends with a retry toast.
                    if (t instanceof SocketTimeoutException) {
                        getBaseUrl();
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            // When offline, only a toast appears; no progress dialog was shown, so there is
            // nothing to dismiss.
            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Makes a server round-trip before opening an order screen. buttonValue picks the target: 0
     * opens BCNewOrderFragment, 1 opens BCSandOrderRequestFragment, and any other value opens
     * nothing. In this class it is called only from onClick, with 1.
     */
    private void getCurrentNewTime(final int buttonValue) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getBulkRestriction().enqueue(new Callback<CurrentTimeResponse>() {
                @Override
                public void onResponse(Call<CurrentTimeResponse> call, Response<CurrentTimeResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // Both tag values lead to the same choice based on buttonValue alone,
                            // so the tag does not change the destination.
                            if (response.body().getTag().equalsIgnoreCase("0")) {
                                if (buttonValue == 0) {
                                    replaceFragment(R.id.content_area, new BCNewOrderFragment(), false);
                                } else if (buttonValue == 1) {
                                    replaceFragment(R.id.content_area, new BCSandOrderRequestFragment(), false);
                                }
                            } else {
                                if (buttonValue == 0) {
                                    replaceFragment(R.id.content_area, new BCNewOrderFragment(), false);
                                } else if (buttonValue == 1) {
                                    replaceFragment(R.id.content_area, new BCSandOrderRequestFragment(), false);
                                }
                            }
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        SPSProgressDialog.dismissProgressDialog();
                        logoutService();
                    } else {
                        try {
                            SPSProgressDialog.dismissProgressDialog();
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<CurrentTimeResponse> call, Throwable t) {
                    // The retry passes the same buttonValue, so the chosen destination survives a
                    // timeout.
                    if (t instanceof SocketTimeoutException) {
                        getCurrentNewTime(buttonValue);
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Sends the given request. On "100" it stores the returned stockyard list in stockyardsNewList
     * and shows it through showLocationDetailsDialog. Any other code gives the fixed not-available
     * toast, and the server's own message is not shown.
     */
    private void getStockAvailability(final StockAvailabilityRequest stockAvailabilityRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getStockAvailability(stockAvailabilityRequest).enqueue(new Callback<StockAvailabilityResponse>() {
                @Override
                public void onResponse(Call<StockAvailabilityResponse> call, Response<StockAvailabilityResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            stockyardsNewList = response.body().getTblStockyardMasterPriceli();
                            showLocationDetailsDialog(stockyardsNewList);
                        } else {
                            HFAUtils.showToast(activity, activity.getResources().getString(R.string.stockyards_not_available));
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        logoutService();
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

                @Override
                public void onFailure(Call<StockAvailabilityResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // The retry reuses the same request object unchanged.
                        getStockAvailability(stockAvailabilityRequest);
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Sends an empty VersionCheckRequest; it is called from onResume and after getBaseUrl. Code
     * "98" opens the duplicate-session dialog and "99" opens the reinstall dialog. Any other code,
     * including "100", changes nothing on screen.
     */
    private void getVersionCheck() {
        if (HFAUtils.isOnline(activity)) {
            VersionCheckRequest versionCheckRequest = new VersionCheckRequest();
            RestAdapter.createService(ApiCall.class).checkVerAndSession(versionCheckRequest).enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    if (response.isSuccessful()) {
                        // Closes the progress dialog that getBaseUrl left open before it chained
                        // into this call.
                        SPSProgressDialog.dismissProgressDialog();
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("98")) {
                            showDuplicateSessionDialog("Duplicate Session Found\nPlease login again...");
                        } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("99")) {
                            showInvalidVersionDialog("AP SAND App is Updated\nPlease Reinstall Your App");
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        SPSProgressDialog.dismissProgressDialog();
                        logoutService();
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

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getVersionCheck();
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fired when the session countdown ends. Builds a masters request that holds only the user ID,
     * role and hsk value, serializes it and encrypts it into clientKey. It then posts a fresh
     * MastersRequest carrying only that client key through ApiCall's logoutService endpoint on the
     * after-login socket service. The reply's data is decrypted with the same hsk value and
     * parsed, and only a code other than "100" is shown to the user.
     */
    private void isLoginValidate() {
        if (HFAUtils.isOnline(activity)) {
            MastersRequest mastersRequest = MastersRequestFactory.create("110", "1.9", "SandBooking");
            MastersRequestGeoSetter.setGeoAddress(mastersRequest);
            mastersRequest.setRequestip(imei);
            mastersRequest.setHskvalue("");
            mastersRequest.setLatitude(Preferences.getIns().getLatitute());
            mastersRequest.setLongitude(Preferences.getIns().getLongitude());
            mastersRequest.setVersiondate("");
            mastersRequest.setSource("mob");
            mastersRequest.setCluster("W");
            mastersRequest.setUsername(Preferences.getIns().getUserID());
            mastersRequest.setMobilemodel("");
            mastersRequest.setInput01(Preferences.getIns().getUserID());//UserName/Mobile
            mastersRequest.setInput02(Preferences.getIns().getRole());//RoleId
            mastersRequest.setInput03(Preferences.getIns().getHskValue());
            mastersRequest.setInput04("");
            mastersRequest.setInput05("");
            MastersRequestInputs06To09Setter.setInputs06To09(mastersRequest, "", "", "", "");
            mastersRequest.setInput10("");
            mastersRequest.setInput11("");
            mastersRequest.setInput12("");
            mastersRequest.setInput13("");
            MastersRequestInputs14To17Setter.setInputs14To17(mastersRequest, "", "", "", "");

            MastersRequestInputs18To21Setter.setInputs18To21(mastersRequest, "", "", "", "");

            MastersRequestInputs22To25Setter.setInputs22To25(mastersRequest, "", "", "", "");

            MastersRequestInputs26To29Setter.setInputs26To29(mastersRequest, "", "", "", "");

            MastersRequestInputs30To33Setter.setInputs30To33(mastersRequest, "", "", "", "");

            MastersRequestInputs34To37Setter.setInputs34To37(mastersRequest, "", "", "", "");

            // Produces the JSON text that Encrypt turns into clientKey.
            String jsonObject = MastersRequestJsonSerializer.serializeRequest(mastersRequest, "", "", "", mastersRequest);
            try {
                // Encrypt's return value is ignored, because it works through its side effect on
                // clientKey. If it throws, the method returns before showing a progress dialog or
                // sending anything.
                Encrypt(jsonObject, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // Only the encrypted key travels; the readable request built above stays on the
            // device.
            MastersRequest gcDashboardRequiestObj = new MastersRequest();
            gcDashboardRequiestObj.setClientkey(clientKey);
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createServiceAfterLoginSocket(ApiCall.class).logoutService(gcDashboardRequiestObj).enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        VersionCheckResponse enc = VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response);
                        // An empty data field skips decryption and parsing, so the reply is
                        // accepted silently.
                        if (!TextUtils.isEmpty(enc.getData())) {
                            try {
                                // Decrypt reports a cipher failure by clearing decryptedText and
                                // formattedResponse instead of throwing, so the parse below then
                                // sees "".
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // On "" JSONTokener.nextValue throws JSONException and
                                // formattedResponse stays "". Gson then returns null for the empty
                                // text, so no toast appears.
                                JSONTokener tokener = new JSONTokener(decryptedText);
                                formattedResponse = tokener.nextValue().toString();
                                Log.d("Format", formattedResponse);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Gson gson = new Gson();
                            VersionCheckResponse userDashboardResponse = null;
                            try {
                                userDashboardResponse = gson.fromJson(formattedResponse, VersionCheckResponse.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            // A "100" reply stays silent; any other parsed code shows the server's
                            // message.
                            if (userDashboardResponse != null && !userDashboardResponse.getCode().equalsIgnoreCase("100")) {
                                HFAUtils.showToast(activity, userDashboardResponse.getMessage());
                            }

                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        logoutService();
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

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    // A timeout rebuilds and re-encrypts the whole request before sending it
                    // again.
                    if (t instanceof SocketTimeoutException) {
                        isLoginValidate();
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });


        } else {
            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_check_internet_connection));
        }
    }


    /**
     * Returns true only when a TelephonyManager exists and the SIM reports READY. An absent,
     * locked or still-loading SIM gives false, and makeACall then does nothing.
     */
    private boolean isTelephonyEnabled() {
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * Walks every run of letters found without regard to case, where group 1 is the run's first
     * letter and group 2 the rest, and lets MatcherAppender append each match to res. appendTail
     * then adds whatever follows the last run. For "sand yard 2" the runs are "sand" (s, and) and
     * "yard" (y, ard), and " 2" comes from appendTail. A null str throws from Pattern.matcher.
     */
    private String capitalize(String str) {
        StringBuffer res = new StringBuffer();
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            MatcherAppender.appendCaseReplacement(matcher, 1, new StringBuilder(), 2, res);
        }
        return matcher.appendTail(res).toString();
    }

    /**
     * Full-screen, non-cancellable alert that reuses the no-booking layout with its button
     * relabelled. The button opens this app's store listing and leaves the dialog open, so Back
     * cannot get past it.
     */
    private void showInvalidVersionDialog(String displayMessage) {
        try {
            final Dialog dialog = new Dialog(activity, R.style.DialogFullscreen);
            dialog.setContentView(R.layout.dialog_no_booking_alert);
            dialog.setCancelable(false);
            TextView tv_Alert = (TextView) dialog.findViewById(R.id.tv_Alert);
            Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
            btnOk.setText("Update");
            tv_Alert.setText(displayMessage);
            dialog.show();
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity != null) {
                        Intent viewIntent =
                                new Intent("android.intent.action.VIEW",
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.ap.sand&hl=en_IN"));
                        startActivity(viewIntent);
                    }
                }
            });


        } catch (Exception e) {
            // Any failure while building the dialog is printed to standard output, and the screen
            // carries on without the dialog.
            System.out.println("Exception.........." + e);
        }

    }

    /**
     * Same non-cancellable layout; its OK button ends the session on the device and sends the user
     * to sign in again.
     */
    private void showDuplicateSessionDialog(String displayMessage) {
        try {
            final Dialog dialog = new Dialog(activity, R.style.DialogFullscreen);
            dialog.setContentView(R.layout.dialog_no_booking_alert);
            dialog.setCancelable(false);
            TextView tv_Alert = (TextView) dialog.findViewById(R.id.tv_Alert);
            Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
            tv_Alert.setText(displayMessage);
            dialog.show();
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity != null) {
                        // Wipes every stored preference, including the user ID and hsk value that
                        // the encrypted requests depend on.
                        Preferences.getIns().clear();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        // The clear-task and new-task flags drop every activity in the current
                        // task, so Back cannot return to the dashboard.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }
            });


        } catch (Exception e) {
            System.out.println("Exception.........." + e);
        }

    }

    /**
     * Same non-cancellable layout, but its OK button only dismisses the dialog and changes neither
     * the session nor the screen.
     */
    private void showBookingTimeDialog(String displayMessage) {
        try {
            final Dialog dialog = new Dialog(activity, R.style.DialogFullscreen);
            dialog.setContentView(R.layout.dialog_no_booking_alert);
            dialog.setCancelable(false);
            TextView tv_Alert = (TextView) dialog.findViewById(R.id.tv_Alert);
            Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
            tv_Alert.setText(displayMessage);
            dialog.show();
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


        } catch (Exception e) {
            System.out.println("Exception.........." + e);
        }

    }

    /**
     * Opens a cancellable full-screen stockyard list whose toolbar offers search and close. The
     * given list is sorted in place in reverse natural order, so TblStockyardMasterPriceli must be
     * Comparable, and the caller's list is left reordered while the adapter gets its own copy. A
     * null or empty list still shows the dialog, only with no adapter attached.
     */
    private void showLocationDetailsDialog(List<TblStockyardMasterPriceli> stockyardsNewList) {
        try {
            fullscreenDialog = new Dialog(activity, R.style.DialogFullscreen);
            fullscreenDialog.setContentView(R.layout.dialog_stockyards_list);
            fullscreenDialog.setCancelable(true);
            final ShimmerRecyclerView rvStockyardList = (ShimmerRecyclerView) fullscreenDialog.findViewById(R.id.rvStockyardList);
            final EditText searchEdit = (EditText) fullscreenDialog.findViewById(R.id.search);
            final GCStockyardsAdapter gcStockyardsAdapter = new GCStockyardsAdapter(activity, "GC_DASH_BOARD");
            rvStockyardList.setLayoutManager(new LinearLayoutManager(activity));
            final Toolbar toolbar = (Toolbar) fullscreenDialog.findViewById(R.id.toolbar);
            toolbar.inflateMenu(R.menu.stockyards_menu);
            toolbar.setTitle(getResources().getString(R.string.stockyards));
            TextView tvStockAvailability = ((TextView) fullscreenDialog.findViewById(R.id.tvStockAvailability));
            tvStockAvailability.setVisibility(View.VISIBLE);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.searchBar:
                            // A search tap reveals the field and attaches a watcher that filters
                            // the adapter with the whole current text on each change.
                            searchEdit.setVisibility(View.VISIBLE);
                            searchEdit.requestFocus();
                            searchEdit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                    gcStockyardsAdapter.filter(charSequence.toString());
                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                }
                            });

                            break;
                        case R.id.close:
                            fullscreenDialog.dismiss();
                            break;
                    }
                    // Returning true marks every menu click as handled, including item ids not
                    // matched above.
                    return true;
                }
            });
            if (stockyardsNewList != null && stockyardsNewList.size() > 0) {
                Collections.sort(stockyardsNewList, Collections.<TblStockyardMasterPriceli>reverseOrder());
                gcStockyardsAdapter.addAll(new ArrayList(stockyardsNewList));
                rvStockyardList.setAdapter(gcStockyardsAdapter);
            }
            fullscreenDialog.show();
        } catch (Exception e) {
            System.out.println("Exception.........." + e);
        }

    }

    /**
     * Reuses the list dialog layout as a plain alert: the search box, list and alert panel are
     * hidden, and only the message and an OK button show. OK goes to LoginActivity in a fresh task
     * but, unlike showDuplicateSessionDialog, does not clear Preferences.
     */
    private void showVersionDialog() {
        try {
            versionDialog = new Dialog(activity);
            versionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            versionDialog.setContentView(R.layout.dialog_with_list);
            TextView tv_selecion_header = (TextView) versionDialog.findViewById(R.id.tv_selecion_header);
            TextView tv_Alert = (TextView) versionDialog.findViewById(R.id.tv_Alert);
            EditText etSearch = (EditText) versionDialog.findViewById(R.id.et_search);
            etSearch.setVisibility(View.GONE);
            Button btnContinue = (Button) versionDialog.findViewById(R.id.btnContinue);
            btnContinue.setText("OK");
            btnContinue.setVisibility(View.VISIBLE);
            // requireNonNull turns a missing window into an exception that the catch below
            // handles, and in that case the dialog is never shown.
            Objects.requireNonNull(versionDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            lv_data = (ListView) versionDialog.findViewById(R.id.list_selection);
            tv_selecion_header.setText("Version Alert");
            lv_data.setVisibility(View.GONE);
            LinearLayout llAlert = (LinearLayout) versionDialog.findViewById(R.id.llAlert);
            llAlert.setVisibility(View.GONE);
            tv_Alert.setVisibility(View.VISIBLE);
            tv_Alert.setText("You are using older version,Please update to newer version");
            versionDialog.setCancelable(false);
            versionDialog.show();
            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity != null) {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        versionDialog.dismiss();
                    }
                }
            });


        } catch (Exception e) {
            System.out.println("Exception.........." + e);
        }

    }

    /**
     * Base64-decodes text and decrypts it with AES/CBC/PKCS5Padding, using a 16-byte buffer seeded
     * from the UTF-8 bytes of key. The plaintext is published through decryptedText; the returned
     * string comes from BytesDecoderLogger, and both callers ignore it. Any failure inside
     * doFinal, such as bad Base64 or padding, is logged and becomes "" in decryptedText,
     * formattedResponse and the return value instead of an exception.
     */
    public String Decrypt(String text, String key) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException
    {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        byte[] iv = new byte[16];
        byte[] raw_byte = key.getBytes("UTF-8");
        // length feeds the clamp below. For example, a 24-byte key contributes its first 16 bytes,
        // while a 10-byte key contributes only 10.
        int length = raw_byte.length;
        // Up to 16 key bytes are copied into iv, from which the cipher key is built
        byte[] encrypted = new byte[CipherIvInitAndMeasure.initCipherWithIv(iv, cipher, Cipher.DECRYPT_MODE,
                KeyBytesCopierFactory.copyAndCreateKey(raw_byte, 0, iv, 0, length > 16 ? 16 : length, iv, "AES"), text)];
        try {
            // Replaces the placeholder array, sized by the init helper, with the real plaintext
            // bytes.
            encrypted = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
            decryptedText = "";
            formattedResponse = "";
            return "";
        }
        // decryptedText changes only on success; if a setup step throws one of the declared
        // exceptions, the previous value stays in place.
        decryptedText = new String(encrypted, "UTF-8");
        String result = BytesDecoderLogger.decodeAndLog(encrypted, "UTF-8", "Hash", encrypted, "UTF-8");
        return result;
    }

    /**
     * Uses the same key and buffer setup as Decrypt, but in encrypt mode. The UTF-8 bytes of text
     * are encrypted and Base64-encoded into clientKey, which is both stored and returned.
     * Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so clientKey carries
     * those line breaks. Unlike Decrypt, this method lets every failure propagate to the caller.
     */
    public String Encrypt(String text, String key) throws UnsupportedEncodingException,
            InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException,
            BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        byte[] iv = new byte[16];
        byte[] raw_byte = key.getBytes("UTF-8");
        int length = raw_byte.length;
        // Up to 16 key bytes are copied into iv, from which the cipher key is built
        CipherInitializer.initCipher(iv, cipher, Cipher.ENCRYPT_MODE,
                KeyBytesCopierFactory.copyAndCreateKey(raw_byte, 0, iv, 0, length > 16 ? 16 : length, iv, "AES"));

        clientKey = Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.DEFAULT);
        Log.d("Hash", clientKey);
        return clientKey;
    }

    /**
     * On Android 10 (Q) and later it returns the secure-settings ANDROID_ID, which needs no
     * permission. Below Q it reads the telephony device ID only when READ_PHONE_STATE is granted,
     * and otherwise returns "". context only supplies the TelephonyManager; activity is used for
     * the rest.
     */
    @SuppressLint("HardwareIds")
    public String getIMEI(Context context) {

        TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String IMEINo = "";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            IMEINo = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) ==
                    PackageManager.PERMISSION_GRANTED) {
                IMEINo = mTelephonyMgr.getDeviceId();
            }
        }

        return IMEINo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HFAUtils.loadText(activity, LanguagePreferences.getAppLanguage(activity, "APP_LANGUAGE", ""));
        View view = inflater.inflate(R.layout.fragment_home_bulk_new, container, false);
        setupWindowAnimations();
        ButterKnife.bind(this, view);
        activity.setTitle(R.string.app_name);
        return view;
    }

    /**
     * The cast assumes the host context is an Activity; any other host throws ClassCastException
     * here.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * requestCode is not checked, so any cancelled result delivered here sends the user to the
     * home screen, and finishAffinity closes this task's activities. The main case is a declined
     * immediate update started with MY_REQUEST_CODE. OK and other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            HFAUtils.showToast(activity, "AP SAND app should be Updated");
            Intent a = new Intent(Intent.ACTION_MAIN);
            a.addCategory(Intent.CATEGORY_HOME);
            a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(a);
            activity.finishAffinity();
        }
    }

    /**
     * On each resume it restarts the session countdown from its full length and resumes an
     * interrupted immediate update. It also requests the phone-state and location permissions or
     * reads the device ID, and checks version and session with the server.
     */
    @Override
    public void onResume() {
        super.onResume();
        countDownTimer.start();
        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(this::updateFlowOnResume);
        readPhoneStatePermission();
        getVersionCheck();
    }

    /**
     * Package-level entry point that runs the view-created update check on the given fragment.
     */
    static void runViewCreatedUpdateFlow(BCHomeFragmentDashboard fragment, AppUpdateInfo appUpdateInfo) {
        fragment.updateFlowOnViewCreated(appUpdateInfo);
    }

    /**
     * Package-level entry point that runs the resume update check on the given fragment.
     */
    static void runResumeUpdateFlow(BCHomeFragmentDashboard fragment, AppUpdateInfo appUpdateInfo) {
        fragment.updateFlowOnResume(appUpdateInfo);
    }

    /**
     * Only relaunches an immediate update that was already started and interrupted; an update that
     * is merely available is left to updateFlowOnViewCreated.
     */
    private void updateFlowOnResume(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        activity,
                        MY_REQUEST_CODE
                );
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts an immediate update only when Play reports one available and the immediate type is
     * allowed. The outcome returns to onActivityResult with MY_REQUEST_CODE.
     */
    private void updateFlowOnViewCreated(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        activity,
                        MY_REQUEST_CODE
                );
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Without CALL_PHONE it requests that permission with code 23 and places no call on this tap.
     * With it, the call is placed only when activity is set and the SIM is ready, and otherwise
     * nothing happens. ACTION_CALL dials without a confirmation screen; if no app can handle it, a
     * long toast appears.
     */
    private void makeACall(String number) {
        ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CALL_PHONE},
                    23);
        } else if (activity != null && isTelephonyEnabled()) {

            String callPhoneNumber = number;
            try {
                Intent startIntent = new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + number));
                startActivity(startIntent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, "No application available to make call.", Toast.LENGTH_LONG).show();
            }
            Log.e("mobilen ", callPhoneNumber);
        }

    }


    /**
     * Builds the same encrypted envelope as isLoginValidate with a different factory code and
     * sends it to the logout endpoint. Every callback in this class that gets HTTP 401, 403 or 0
     * ends up here, except this method's own. A decrypted "100" means an expired session: it shows
     * a toast, clears Preferences and opens login in a fresh task. "101" with the message "Logout
     * fail" also clears and opens login. A null parse asks the user to retry, and any other code
     * shows the server's message.
     */
    private void logoutService() {
        if (HFAUtils.isOnline(activity)) {
            MastersRequest mastersRequest = MastersRequestFactory.create("108", "1.9", "SandBooking");
            MastersRequestGeoSetter.setGeoAddress(mastersRequest);
            mastersRequest.setRequestip(imei);
            mastersRequest.setHskvalue("");
            mastersRequest.setLatitude(Preferences.getIns().getLatitute());
            mastersRequest.setLongitude(Preferences.getIns().getLongitude());
            mastersRequest.setVersiondate("");
            mastersRequest.setSource("mob");
            mastersRequest.setCluster("W");
            mastersRequest.setUsername(Preferences.getIns().getUserID());
            mastersRequest.setMobilemodel("");
            mastersRequest.setInput01(Preferences.getIns().getUserID());//UserName/Mobile
            mastersRequest.setInput02(Preferences.getIns().getRole());//RoleId
            mastersRequest.setInput03(Preferences.getIns().getHskValue());
            mastersRequest.setInput04("");
            mastersRequest.setInput05("");
            MastersRequestInputs06To09Setter.setInputs06To09(mastersRequest, "", "", "", "");
            mastersRequest.setInput10("");
            mastersRequest.setInput11("");
            mastersRequest.setInput12("");
            mastersRequest.setInput13("");
            MastersRequestInputs14To17Setter.setInputs14To17(mastersRequest, "", "", "", "");

            MastersRequestInputs18To21Setter.setInputs18To21(mastersRequest, "", "", "", "");

            MastersRequestInputs22To25Setter.setInputs22To25(mastersRequest, "", "", "", "");

            MastersRequestInputs26To29Setter.setInputs26To29(mastersRequest, "", "", "", "");

            MastersRequestInputs30To33Setter.setInputs30To33(mastersRequest, "", "", "", "");

            MastersRequestInputs34To37Setter.setInputs34To37(mastersRequest, "", "", "", "");

            String jsonObject = MastersRequestJsonSerializer.serializeRequest(mastersRequest, "", "", "", mastersRequest);
            try {
                // If encryption throws, the request still goes out carrying whatever clientKey
                // already holds.
                Encrypt(jsonObject, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            MastersRequest gcDashboardRequiestObj = new MastersRequest();
            gcDashboardRequiestObj.setClientkey(clientKey);
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createServiceAfterLoginSocket(ApiCall.class).logoutService(gcDashboardRequiestObj).enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        VersionCheckResponse enc = VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response);
                        if (!TextUtils.isEmpty(enc.getData())) {
                            try {
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                JSONTokener tokener = new JSONTokener(decryptedText);
                                formattedResponse = tokener.nextValue().toString();
                                Log.d("Format", formattedResponse);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Gson gson = new Gson();
                            VersionCheckResponse logoutResponse = null;
                            try {
                                logoutResponse = gson.fromJson(formattedResponse, VersionCheckResponse.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            // null here means decryption or parsing produced nothing usable, as
                            // traced in isLoginValidate.
                            if (logoutResponse == null) {
                                HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                            } else if (logoutResponse.getCode().equalsIgnoreCase("100")) {
                                HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent intent = new Intent(activity, LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                activity.startActivity(intent);
                            } else if (logoutResponse.getCode().equalsIgnoreCase("100") && logoutResponse.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                Intent intent = new Intent(activity, LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                activity.startActivity(intent);
                            } else if (logoutResponse.getCode().equalsIgnoreCase("101") && logoutResponse.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                Intent intent = new Intent(activity, LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                activity.startActivity(intent);
                            } else {
                                HFAUtils.showToast(activity, logoutResponse.getMessage());
                            }

                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().clear();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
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

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout rebuilds and re-encrypts the logout request before sending it
                        // again.
                        logoutService();
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });


        } else {
            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_check_internet_connection));
        }

    }

    /**
     * Requests phone state and both location permissions when phone state is missing and either
     * the OS is below Q or neither location permission is granted. Otherwise it reads the ID
     * through getIMEI, turns null into "", and stores it in imei and in Preferences. For example,
     * on Android 10 with coarse location granted but not phone state, no request is made and
     * ANDROID_ID is read.
     */
    private void readPhoneStatePermission() {
        if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED))) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
        } else {
            imei = Objects.toString(getIMEI(activity), "");
            Preferences.getIns().setIMEI(imei);
            Log.d("IMEI_NUMBER", imei);

        }
    }


    /**
     * Applies a 1000 ms fade on enter and a 1000 ms slide on return to the host activity's window,
     * so they shape the activity's transitions rather than this fragment's.
     */
    private void setupWindowAnimations() {
        Fade fade = new Fade();
        fade.setDuration(1000);
        activity.getWindow().setEnterTransition(fade);
        Slide slide = new Slide();
        slide.setDuration(1000);
        activity.getWindow().setReturnTransition(slide);
    }

    /**
     * Single ButterKnife handler for the listed card ids. Most cards start an activity or swap a
     * fragment into R.id.content_area with an unnamed back-stack entry. The sand order card goes
     * through getCurrentNewTime(1) first. Ids without a matching case do nothing.
     */
    @OnClick({R.id.cvProfile, R.id.cvVehicles, R.id.cvSandOrderRequest, R.id.cvGeoTagging, R.id.cvPaymentStatus,
            R.id.cvMyBookings, R.id.cvFaqs, R.id.cvGrievances, R.id.cvCallSupport, R.id.cvStockyardLocator,
            R.id.cvUserManual, R.id.cvGovtBulkOrderPayment, R.id.cvPvtBulkOrderPayment, R.id.cvGovtOrders, R.id.cvBulkOrderPayment})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.cvGovtOrders:
                replaceFragment(R.id.content_area, new BCGovtOrdersFragment(), false);
                break;
            case R.id.cvGovtBulkOrderPayment:
                replaceFragment(R.id.content_area, new GovtOrderPaymentsFragment(), false);
                break;
            case R.id.cvPvtBulkOrderPayment:
                replaceFragment(R.id.content_area, new PrivateOrderPaymentsFragment(), false);
                break;

            case R.id.cvBulkOrderPayment:
                replaceFragment(R.id.content_area, new BulkOrderPaymentsFragment(), false);
                break;
            case R.id.cvProfile:
                Intent myProfileActivity = new Intent(activity, BCProfileActivity.class);
                startActivity(myProfileActivity);
                break;

            case R.id.cvVehicles:
                Intent myActivity = new Intent(activity, BCVehiclesActivity.class);
                startActivity(myActivity);
                break;

            case R.id.cvSandOrderRequest:
                getCurrentNewTime(1);
                break;

            // The geo-tagging card opens the feedback fragment.
            case R.id.cvGeoTagging:
                replaceFragment(R.id.content_area, new GCFeedBackFragment(), false);
                break;

            case R.id.cvPaymentStatus:
                replaceFragment(R.id.content_area, new GCPaymentStatusFragment(), false);
                break;

            case R.id.cvMyBookings:
                replaceFragment(R.id.content_area, new BCMyordersFragment(), false);
                break;


            case R.id.cvFaqs:
                replaceFragment(R.id.content_area, new GCFaqsFragment(), false);
                break;

            case R.id.cvGrievances:
                replaceFragment(R.id.content_area, new GCSpandanaGrievanceFragment(), false);
                break;

            // Asks for confirmation first: only the yes button dials, and no just closes the
            // alert.
            case R.id.cvCallSupport:
                new AlertDialog.Builder(activity).setMessage(getResources().getString(R.string.call_alert)).setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.yes),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        makeACall("14500");
                                    }
                                }).setNegativeButton(getResources().getString(R.string.no), null).show();
                break;

            case R.id.cvStockyardLocator:
                Intent stockyardIntent = new Intent(activity, StockyardLocationActivity.class);
                startActivity(stockyardIntent);
                break;

            // Opens the bulk user manual PDF in any app that handles VIEW for that address; the
            // catch covers the case where no such app exists.
            case R.id.cvUserManual:
                try {
                    Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://sand.ap.gov.in/Downloads/APSandApplicationManual-Bulk.pdf"));
                    startActivity(viewIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * Replaces whatever is in container with fragment, tagged by its class name and shown with
     * fade animations. The transaction always goes on the back stack, so Back returns to the
     * previous screen. replace only picks the entry's name: true uses the class name and false
     * leaves it unnamed, and every call in this class passes false. commit is asynchronous and
     * throws if it runs after the activity has saved its state.
     */
    public void replaceFragment(int container, Fragment fragment, boolean replace) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        int enterAnim = android.R.anim.fade_in;
        int exitAnim = android.R.anim.fade_out;
        transaction.setCustomAnimations(enterAnim, exitAnim);

        transaction.replace(container, fragment, fragment.getClass().getName());
        transaction.addToBackStack(replace ? fragment.getClass().getName() : null);
        transaction.commit();
        Log.d(TAG, "Previous fragment replaced with " + fragment.getClass().getSimpleName());
    }

    /**
     * Cancels the countdown so that isLoginValidate cannot fire while the fragment is stopped;
     * onResume starts it again from the beginning.
     */
    @Override
    public void onStop() {
        super.onStop();
        countDownTimer.cancel();
    }

}
