/*
 * Runs the app's opening dashboard, which shows an image slider, scrolling notices, dispatch
 * figures, contact cards, a language switch, a login entry point and Google Play in-app update
 * checks. onCreate starts two request chains. The public chain fetches the dispatched quantity,
 * then booking-time alerts, then the latest updates, and each step starts the next one from its
 * success callback. The encrypted chain sends a version check under a start key, which returns a
 * token and a new key; that key encrypts the notification request, and a successful notification
 * reply sends the index-page request. Encrypt and Decrypt hand their results through the
 * encryptedText and decryptedText fields, and a 401, 403 or 0 reply resets the key and repeats the
 * version check.
 */
package com.ap.sand.activities.common;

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
import com.ap.sand.activities.bulk.CipherIvInitAndMeasure;
import com.ap.sand.activities.bulk.VersionCheckResponseLogger;
import com.ap.sand.activities.bulk.MastersRequestDefaultsFiller;
import com.ap.sand.activities.bulk.CipherInitializer;
import com.ap.sand.activities.bulk.BytesDecoderLogger;
import com.ap.sand.activities.bulk.KeyBytesCopierFactory;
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
import com.google.android.play.core.tasks.OnSuccessListener;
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

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callbacks run on the main thread on Android. That is why every enqueue callback below
 * can touch views and the shared text fields directly, without posting back to the UI thread.
 */
public class SandDashboardActivity extends AppCompatActivity {

    private static final String TAG = SandDashboardActivity.class.getSimpleName();
    /**
     * Request code given to the in-app update flow. onActivityResult never compares against it, so
     * it treats every cancelled result the same way.
     */
    private static final int MY_REQUEST_CODE = 121;
    /**
     * Request code of the combined request made by isRequiredPermissionsAdded. Results under this
     * code are only logged, one line per permission.
     */
    private static final int REQUEST_MULTIPLE_PERMISSIONS = 123;

    @BindView(R.id.tvIVRS)
    public TextView tvIVRS;

    @BindView(R.id.btnConsumerLogin)
    public Button btnConsumerLogin;
    @BindView(R.id.cv_change_language)
    public LinearLayout cv_change_language;
    @BindView(R.id.llLogin1)
    public LinearLayout llLogin1;
    @BindView(R.id.cvLogin)
    public CardView cvLogin;
    @BindView(R.id.MarqueeText)
    public TextView MarqueeText;
    @BindView(R.id.tvWriteUs)
    public TextView tvWriteUs;
    @BindView(R.id.tvCallUs)
    public TextView tvCallUs;

    @BindView(R.id.cv_IVRS)
    public CardView cv_IVRS;
    @BindView(R.id.cv_callUs)
    public CardView cv_callUs;
    @BindView(R.id.cv_writeUs)
    public CardView cv_writeUs;

    @BindView(R.id.tvLogin)
    public TextView tvLogin;
    @BindView(R.id.tvStockyardCount)
    public TextView tvStockyardCount;
    @BindView(R.id.tvQuantity)
    public TextView tvQuantity;
    @BindView(R.id.tvSandQuantity)
    public TextView tvSandQuantity;
    @BindView(R.id.tvStockyards)
    public TextView tvStockyards;
    /**
     * Vertical scroller that shows the index-page registration text. The latest-updates list also
     * writes here, and both chains run at the same time, so the response that arrives last decides
     * what stays on screen.
     */
    public VerticalScrollingTextView scrollingText;
    /**
     * This is the same view as MarqueeText, since both use R.id.MarqueeText. The booking-time
     * chain writes through this field and the notification reply writes through MarqueeText, so
     * the later of the two wins.
     */
    private TextView tv_marquee_text;
    public Dialog listDialog;
    private AppUpdateManager appUpdateManager;
    /**
     * Filled from the booking-time response. Its first entry feeds the marquee and the saved
     * alert.
     */
    private List<TblNotificationli> bookingTimeUpdates;
    /**
     * Filled from the latest-updates response. The scroller text builder reads it, and so does
     * showDialogWithList.
     */
    private List<TblNotificationli> latestUpdates;
    private TextView tvVersion;
    private List<Panchyatli> villagesList = new ArrayList<>();
    private ListView lv_data;
    /**
     * Set to this in onCreate and used as both a Context and an Activity for dialogs and
     * permission requests. It is null until onCreate runs.
     */
    public SandDashboardActivity context;
    /**
     * Device id sent with each version check. readPhoneStatePermission fills it from onStart, and
     * the phone-state permission result fills it again.
     */
    public String imei = "";
    public ViewPager viewPager;
    /**
     * Drawables for the slider. The array length is the modulus that wraps the auto-advance back
     * to the first slide.
     */
    public Integer[] slideImages = {R.drawable.slideone, R.drawable.slidetwo, R.drawable.slidethree};
    /**
     * Created on the pager thread, not the UI thread, so it can still be null when onDestroy
     * checks it.
     */
    public Timer slideTimer;
    public List<Detail> details = new ArrayList<>();
    /**
     * Request code of the phone-state and location request. Its result always triggers a fresh
     * getIMEI, whether access was granted or refused.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    /**
     * Last Base64 ciphertext produced by Encrypt. Callers read it right after calling Encrypt to
     * fill clientkey, so when Encrypt throws, they send whatever an earlier call left here.
     */
    public  String encryptedText = "";
    /**
     * Plain text of the last successful Decrypt. Each response handler tokenizes it immediately
     * after the call, before any other callback can replace it.
     */
    public String decryptedText = "";

    /**
     * JSON text that a JSONTokener derives from decryptedText. Gson then parses it into the
     * matching response model.
     */
    public String jsonText = "";
    private static StringBuilder stringBuilder;

    public SandDashboardActivity() {
        new LockableLinearLayoutManager(this);
    }

    public void makeFullScreenActivity() {
        // requestWindowFeature throws once content has been added to the window, so any caller
        // must run this method before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first so that HFAUtils and every later helper that takes context get the live
        // activity instead of null.
        context = SandDashboardActivity.this;
        // Loads the strings for the saved language before the layout is inflated. The language
        // dialog restarts the activity, so this line runs again with the new choice.
        HFAUtils.loadText(this, LanguagePreferences.getAppLanguage(this, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_sand_dashboard);
        // Binds the @BindView fields. They stay null until this call, so the listeners and
        // callbacks that use them must be set up afterwards.
        ButterKnife.bind(this);

        tv_marquee_text = (TextView) findViewById(R.id.MarqueeText);
        // A TextView only scrolls its marquee while it is selected, so selecting it starts the
        // horizontal scroll.
        tv_marquee_text.setSelected(true);
        scrollingText = (VerticalScrollingTextView) findViewById(R.id.tvContent);
        // Attaching the movement method is what lets the text scroll inside its own bounds before
        // scroll() starts the animation.
        scrollingText.setMovementMethod(new ScrollingMovementMethod());
        scrollingText.scroll();

        viewPager = (ViewPager) findViewById(R.id.pager);
        tvVersion = (TextView) findViewById(R.id.tvVersion);
        // The adapter and timer are built off the UI thread. Every change to viewPager is posted
        // back to it because a ViewPager may only be changed on the main thread.
        Thread pagerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                final CustomAdapter viewPagerAdapter = new CustomAdapter(SandDashboardActivity.this, slideImages);
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted so the adapter is attached on the UI thread; the timer ticks
                        // start only after this post has been queued.
                        viewPager.setAdapter(viewPagerAdapter);
                    }
                });

                // Advances the slider to the next image on the UI thread
                TimerTask slideTask = new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own thread, so each tick posts the page
                        // change to the view instead of making it directly.
                        viewPager.post(new Runnable() {
                            @Override
                            public void run() {
                                // With three slides, item 2 advances to (2 + 1) % 3 = 0, so the
                                // slider wraps back to the first image.
                                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % slideImages.length);
                            }
                        });
                    }
                };

                slideTimer = new Timer();

                // The first advance comes 3000 ms after scheduling, and after that one comes every
                // 5000 ms until onDestroy cancels the timer.
                slideTimer.schedule(slideTask, 3000, 5000);
            }
        });
        pagerThread.start();

        DispatchedQuantityRequest dispatchedQuantityRequest = new DispatchedQuantityRequest();
        // FTYPE 1 starts the public chain: dispatched quantity, then booking-time alerts, then
        // latest updates.
        dispatchedQuantityRequest.setFTYPE("1");
        callGetDispatchedQuantity(this, dispatchedQuantityRequest);

        btnConsumerLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        cvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a dashboard or the login screen depending on the remembered session flags,
                // as onStart shows them on the card.
                navigateToNextScreen();
            }
        });

        cv_change_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLanguageSelectionDialog();
            }
        });

        // The manager comes from the activity context so that the update flow can later be started
        // for this activity.
        appUpdateManager = AppUpdateManagerFactory.create(context);
        // Update info arrives asynchronously. The same listener type is created again in onResume
        // with 1 instead of 0, which tells the two call sites apart.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(this, 0));
        Preferences.getIns().setBaseUrl("");
        // The key must be reset to the start value before getVersionCheck, because that method
        // encrypts its request under whatever key is stored. The server's reply then installs a
        // new key for later calls.
        Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
        // onStart has not run yet at this point, so imei still holds its initial value in the
        // request built here.
        getVersionCheck();

    }

    /**
     * Starts an immediate Play update only when an update is available and the immediate type is
     * allowed; in every other case nothing happens. If the user cancels, control returns to
     * onActivityResult with RESULT_CANCELED.
     */
    static void handleCreateUpdate(SandDashboardActivity dashboard, AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                // The activity is passed as the host, so the flow's result comes back to this
                // instance under MY_REQUEST_CODE.
                dashboard.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, dashboard, MY_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resumes an immediate update that the app started earlier and that is still running, for
     * example when the user comes back mid-install. Other availability states are ignored.
     */
    static void handleResumeUpdate(SandDashboardActivity dashboard, AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                dashboard.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, dashboard, MY_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result closes the app. The request code is not checked, so any cancelled
        // result delivered here sends the user to the home screen and ends the task.
        if (resultCode == RESULT_CANCELED) {
            HFAUtils.showToast(context, "AP SAND app should be Updated");
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
            // finishAffinity closes this activity and the ones below it in the task, so the app
            // cannot be used without taking the update.
            finishAffinity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground asks for update info again, so an interrupted immediate
        // update can be picked up.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(this, 1));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the slider's timer ends with the page, so its thread no longer holds the finished page
        if (slideTimer != null) {
            slideTimer.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Either asks for phone-state access or, when access is already settled, computes and
        // stores the device id. It does this on every start, not just the first.
        readPhoneStatePermission();
        // A remembered general or bulk login turns the login card into a continue prompt.
        // navigateToNextScreen reads the same two flags to skip the login screen.
        if (Preferences.getIns().getRemeberGC() || Preferences.getIns().getRemeberBC()) {
            llLogin1.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            tvLogin.setText(getResources().getString(R.string.proceed_to_continue));
        }

    }

    private void navigateToNextScreen() {
        Intent intent = null;
        // The general login takes precedence. When both flags are set, the general dashboard opens
        // and the bulk flag is ignored.
        if (Preferences.getIns().getRemeberGC())
            intent = new Intent(SandDashboardActivity.this, GCDashboardActivity.class);
        else if (Preferences.getIns().getRemeberBC())
            intent = new Intent(SandDashboardActivity.this, BCDashboardActivity.class);
        else
            intent = new Intent(SandDashboardActivity.this, LoginActivity.class);
        // Nothing is finished here, so Back from the next screen returns to this dashboard.
        startActivity(intent);
    }

    private void openLanguageSelectionDialog() {
        Dialog dialog = new Dialog(context, R.style.CustomAlertDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.language_change_dialog);
        // requireNonNull makes a dialog without a window fail at once, instead of at the later
        // attribute use.
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
        context.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        final RadioButton radioTel = (RadioButton) dialog.findViewById(R.id.radioTelugu);
        final RadioButton radioEng = (RadioButton) dialog.findViewById(R.id.radioEnglist);

        // An unset setting or en checks English. Any other stored value, such as te, checks
        // Telugu.
        if (LanguagePreferences.getAppLanguage(context, "APP_LANGUAGE", "").
                equalsIgnoreCase("") || LanguagePreferences.getAppLanguage(context, "APP_LANGUAGE", "")
                .equalsIgnoreCase("en")) {
            radioEng.setChecked(true);

        } else {
            radioTel.setChecked(true);
        }
        Button btnChangeLanguage = (Button) dialog.findViewById(R.id.btnChangeLanguage);

        btnChangeLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If neither radio button is checked, the stored language stays as it is, but the
                // activity still restarts.
                if (radioEng.isChecked()) {
                    LanguagePreferences.setAppLanguage(context, "APP_LANGUAGE", "en");
                } else if (radioTel.isChecked()) {
                    LanguagePreferences.setAppLanguage(context, "APP_LANGUAGE", "te");
                }

                dialog.dismiss();

                Intent intent = new Intent(context, SandDashboardActivity.class);
                // CLEAR_TASK together with NEW_TASK throws away the current task. A fresh
                // dashboard then runs onCreate and loads the text for the newly saved language.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * First step of the encrypted chain. The request JSON is encrypted with the stored key and
     * sent only as clientkey. The reply's data is decrypted with the start key, and a code 100
     * reply stores a new token and key before the notification request is encrypted under that new
     * key.
     */
    private void getVersionCheck() {
        if (HFAUtils.isOnline(context)) {
            VersionCheckRequest request = new VersionCheckRequest();
            // Version and app name are fixed values. The remaining fields are sent as empty
            // strings rather than left unset.
            request.setVersion("1.9");
            request.setAppname("SandBooking");
            request.setGeoaddress(Preferences.getIns().getGeoAddress());
            request.setImeino(imei);
            request.setHskvalue("");
            request.setLat("");
            request.setLng("");
            request.setVersiondate("");

            Gson gson = new Gson();
// Java object to JSON, and assign to a String
            String data1 = gson.toJson(request);
            Log.d("data1", data1);

            try {
                // Encrypt writes its result both to encryptedText and to the stored hash value. A
                // thrown exception is only printed, so encryptedText keeps the value from any
                // earlier call.
                Encrypt(data1, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A second request object carries only the ciphertext as clientkey. The plain request
            // above exists only to be serialized and encrypted.
            VersionCheckRequest request1 = new VersionCheckRequest();
            request1.setClientkey(encryptedText);
            SPSProgressDialog.showProgressDialog(context);
            // The before-login service is used because no access token exists yet at this point in
            // the chain.
            Call<VersionCheckResponse> call = RestAdapter.createServiceBeforeLogin(ApiCall.class).checkVerAndSession(request1);
            call.enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    // A timeout runs the whole version check again with a freshly encrypted
                    // request, and every further timeout does the same. Other failures dismiss the
                    // progress dialog and ask the user to retry.
                    if (t instanceof SocketTimeoutException) {
                        callGetVersionCheck(SandDashboardActivity.this);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }

                }

                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        // An empty data field counts as a version mismatch and shows the reinstall
                        // dialog.
                        if (!TextUtils.isEmpty(response.body().getData())) {

                            try {
                                // This reply is always decrypted with the start key, not the
                                // stored key, because the next key only arrives inside it.
                                Decrypt(response.body().getData(), "YOUR_DEFAULT_HSK");
                            } catch (Exception e) {
                                e.printStackTrace();
                                HFAUtils.showToast(context, context.getString(R.string.please_retry));
                                return;
                            }

                            try {
                                // When the plain text is itself a quoted JSON string, nextValue
                                // unwraps it. For example, the quoted text "{\"a\":1}" becomes
                                // {"a":1}, and toString then gives Gson plain JSON; an object is
                                // simply written back out.
                                JSONTokener token = new JSONTokener(decryptedText);
                                jsonText = token.nextValue().toString();
                                Log.d("Format", jsonText);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                HFAUtils.showToast(context, context.getString(R.string.please_retry));
                                return;
                            }

                            Gson gson = new Gson();
                            //JSON String to Java object
                            VersionCheckResponse response1 = gson.fromJson(jsonText, VersionCheckResponse.class);
                            // Only code 100 counts as success. Any other code shows the reinstall
                            // dialog together with the server's message.
                            if (response1.getCode().equalsIgnoreCase("100")) {

                                Preferences.getIns().setAccessToken(response1.getToken());
                                // From here on, requests are encrypted and replies decrypted with
                                // this server-issued key, until a 401, 403 or 0 reply resets it.
                                Preferences.getIns().setHskValue(response1.getHsk());

                                // An empty token ends the chain here, and no notification request
                                // is sent.
                                if (!(response1.getToken().isEmpty())) {
                                    Log.d("notification", HFAUtils.getCurrentDateTime());
                                    MastersRequest masterRequest = new MastersRequest();
                                    masterRequest.setTypeid("");
                                    // input01 is 1page for this request, whereas getNotification
                                    // later sends 6page for the index request. All other inputs go
                                    // out blank.
                                    masterRequest.setAppbrover("1.9");
                                    masterRequest.setActivity("SandBooking");
                                    MastersRequestDefaultsFiller.fillRequest(masterRequest, "", "", "mob", "R");
                                    masterRequest.setMobilemodel("");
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

                                    Gson gson1 = new Gson();
// Java object to JSON, and assign to a String
                                    String data2 = gson1.toJson(masterRequest);
                                    Log.d("data1", data2);

                                    try {
                                        // Encrypted with the key just stored from the reply, not
                                        // with the start key.
                                        Encrypt(data2, Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    MastersRequest request1 = new MastersRequest();
                                    request1.setClientkey(encryptedText);
                                    // Encrypt stores its Base64 output as the hash value, so this
                                    // check passes after any successful encryption, including one
                                    // from an earlier call.
                                    if (!Preferences.getIns().getHashValue().isEmpty()) {
                                        callGetNotification(SandDashboardActivity.this, request1);
                                    }
                                }
                            } else {
                                // The server answered but did not accept this version. The
                                // non-cancellable dialog sends the user to the store listing.
                                callShowInvalidVersionDialog(SandDashboardActivity.this, "ANDHRA SAND App is Updated\nPlease Reinstall Your App");
                                HFAUtils.showToast(context, response1.getMessage());
                            }

                        } else {
                            callShowInvalidVersionDialog(SandDashboardActivity.this, "ANDHRA SAND App is Updated\nPlease Reinstall Your App");
                        }
                    } else {
                        // A 401, 403 or code 0 is treated as an expired key. The start key is
                        // restored and the notification version check runs, which refreshes the
                        // token and key without starting the notification chain again.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
                            callGetVersionCheckForNotification(SandDashboardActivity.this);
                        } else {
                            // Other errors are expected as a JSON body holding error.message. A
                            // body that is absent or shaped differently only gets its exception
                            // logged.
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));

                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());

                            }
                        }
                    }
                }
            });
        } else {
            // Offline, the chain never starts, so the marquee and contact cards keep their layout
            // defaults.
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Sends the same request and decrypts the same way as getVersionCheck. On code 100, however,
     * it only refreshes the token and key and starts no follow-up request, which makes it the
     * recovery path after an auth failure.
     */
    private void getVersionCheckForNotification() {
        if (HFAUtils.isOnline(context)) {
            VersionCheckRequest request = new VersionCheckRequest();
            request.setVersion("1.9");
            request.setAppname("SandBooking");
            request.setGeoaddress(Preferences.getIns().getGeoAddress());
            request.setImeino(imei);
            request.setHskvalue("");
            request.setLat("");
            request.setLng("");
            request.setVersiondate("");

            Gson gson = new Gson();
// Java object to JSON, and assign to a String
            String data1 = gson.toJson(request);
            Log.d("data1", data1);

            try {
                Encrypt(data1, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }

            VersionCheckRequest request1 = new VersionCheckRequest();
            request1.setClientkey(encryptedText);
            SPSProgressDialog.showProgressDialog(context);
            Call<VersionCheckResponse> call = RestAdapter.createServiceBeforeLogin(ApiCall.class).checkVerAndSession(request1);
            call.enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout here runs the full getVersionCheck, and that call does start
                        // the notification chain again.
                        callGetVersionCheck(SandDashboardActivity.this);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }

                }

                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> responseT) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (responseT.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        // The empty-data test uses the object returned by the logger, while
                        // decryption below reads the body directly from responseT.
                        VersionCheckResponse response = VersionCheckResponseLogger.logVersionResponse(responseT.body(), "Response", responseT);
                        if (!TextUtils.isEmpty(response.getData())) {

                            try {
                                Decrypt(responseT.body().getData(), "YOUR_DEFAULT_HSK");
                            } catch (Exception e) {
                                e.printStackTrace();
                                HFAUtils.showToast(context, context.getString(R.string.please_retry));
                                return;
                            }

                            try {
                                JSONTokener token = new JSONTokener(decryptedText);
                                jsonText = token.nextValue().toString();
                                Log.d("Format", jsonText);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                HFAUtils.showToast(context, context.getString(R.string.please_retry));
                                return;
                            }

                            Gson gson = new Gson();
                            //JSON String to Java object
                            VersionCheckResponse response1 = gson.fromJson(jsonText, VersionCheckResponse.class);
                            // Success stores the token and key exactly as getVersionCheck does,
                            // but no masters request follows.
                            if (response1.getCode().equalsIgnoreCase("100")) {

                                Preferences.getIns().setAccessToken(response1.getToken());
                                Preferences.getIns().setHskValue(response1.getHsk());

                                if (!(response1.getToken().isEmpty())) {
                                    Log.d("notification", HFAUtils.getCurrentDateTime());
                                }
                            } else {
                                callShowInvalidVersionDialog(SandDashboardActivity.this, "ANDHRA SAND App is Updated\nPlease Reinstall Your App");
                                HFAUtils.showToast(context, response1.getMessage());
                            }

                        } else {
                            callShowInvalidVersionDialog(SandDashboardActivity.this, "ANDHRA SAND App is Updated\nPlease Reinstall Your App");
                        }
                    } else {
                        if (responseT.code() == 403 || responseT.code() == 401 || responseT.code() == 0) {
                            // A check refused under the start key is not sent again under that same key.
                            if (!"YOUR_DEFAULT_HSK".equals(Preferences.getIns().getHskValue())) {
                                // For example, a 403 from getNotification resets the key and calls
                                // this method. If this call also gets a 403, the stored key is
                                // already the start key, so no further request is made and the
                                // loop stops.
                                Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
                                callGetVersionCheckForNotification(SandDashboardActivity.this);
                            }
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(responseT.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));

                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());

                            }
                        }
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * These static forwarders let the anonymous callbacks reach private instance methods through
     * an explicit activity reference. Each one only calls the matching method on the activity it
     * is given.
     */
    public static void callGetVersionCheckForNotification(SandDashboardActivity context) {
        context.getVersionCheckForNotification();
    }

    public static void callGetVersionCheck(SandDashboardActivity context) {
        context.getVersionCheck();
    }

    public static void callGetNotification(SandDashboardActivity context, MastersRequest request) {
        context.getNotification(request);
    }

    public static void callGetIndexDetails(SandDashboardActivity context, MastersRequest request) {
        context.getIndexDetails(request);
    }

    public static void callShowInvalidVersionDialog(SandDashboardActivity context, String message) {
        context.showInvalidVersionDialog(message);
    }

    public static TextView getMarqueeTextView(SandDashboardActivity context) {
        return context.tv_marquee_text;
    }

    public static void callGetBookingTimeAlert(SandDashboardActivity context, LatestUpdateRequest request) {
        context.getBookingTimeAlert(request);
    }

    public static void callGetDispatchedQuantity(SandDashboardActivity context, DispatchedQuantityRequest request) {
        context.getDispatchedQuantity(request);
    }

    public static void callOpenLanguageSelectionDialog(SandDashboardActivity context) {
        context.openLanguageSelectionDialog();
    }

    public static void callNavigateToNextScreen(SandDashboardActivity context) {
        context.navigateToNextScreen();
    }

    public static TextView getVersionTextView(SandDashboardActivity context) {
        return context.tvVersion;
    }

    public static void callMakeACall(SandDashboardActivity context, String number) {
        context.makeACall(number);
    }

    /**
     * The raw List return type means callers must cast each item back to TblNotificationli.
     */
    public static List getBookingTimeUpdates(SandDashboardActivity context) {
        return context.bookingTimeUpdates;
    }

    public static List getLatestUpdatesList(SandDashboardActivity context) {
        return context.latestUpdates;
    }

    /**
     * Assigns the list and returns it, so a caller can store and read it in one expression.
     */
    public static List setLatestUpdatesList(SandDashboardActivity context, List latestUpdatesList) {
        context.latestUpdates = latestUpdatesList;
        return context.latestUpdates;
    }

    public static List setBookingTimeUpdates(SandDashboardActivity context, List list) {
        context.bookingTimeUpdates = list;
        return context.bookingTimeUpdates;
    }

    public static void callGetLatestUpdates(SandDashboardActivity context, LatestUpdateRequest request) {
        context.getLatestUpdates(request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only results of the bulk request are logged, reading grantResults at the same index as
        // permissions. An empty grantResults, as with a cancelled request, skips the logging.
        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS && grantResults.length > 0) {

            for (int currPosition = 0; currPosition < permissions.length; currPosition++) {
                if (grantResults[currPosition] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "onRequestPermissionsResult : " + permissions[currPosition] + " is granted.");
                } else {
                    Log.d(TAG, "onRequestPermissionsResult : " + permissions[currPosition] + " is denied.");
                }
            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_READ_PHONE_STATE) {
            imei = getIMEI(context);
            Preferences.getIns().setIMEI(imei);
        }
    }

    /**
     * Collects every listed permission not yet granted and requests them all at once. Returns true
     * only when none were outstanding. Both SDK branches list the same eight permissions.
     */
    private boolean isRequiredPermissionsAdded() {
        String[] requiredPermissions = null;
        List<String> permissionList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            requiredPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CALL_PHONE};


        } else {

            requiredPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CALL_PHONE};
        }
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }

        // A false result means a request is now pending, and its answer arrives later in
        // onRequestPermissionsResult under REQUEST_MULTIPLE_PERMISSIONS.
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), REQUEST_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * True only when a telephony service exists and the SIM is ready. An absent or locked SIM
     * gives false, and makeACall then does nothing.
     */
    private boolean isTelephonyEnabled() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * Last step of the encrypted chain, sent with the 6page request that getNotification builds.
     * It decrypts with the stored key and, on code 100, fills the contact texts, the version label
     * and the saved content fields, then connects the contact cards to this reply's numbers and
     * address.
     */
    private void getIndexDetails(MastersRequest masterRequest) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            Call<IndexPageResponse> call = RestAdapter.createService(ApiCall.class).getIndexDetails(masterRequest);
            call.enqueue(new Callback<IndexPageResponse>() {
                @Override
                public void onFailure(Call<IndexPageResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout resends the same request object, so the ciphertext made
                        // earlier under the key stored at that time is used again.
                        callGetIndexDetails(SandDashboardActivity.this, masterRequest);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }

                }

                @Override
                public void onResponse(Call<IndexPageResponse> call, final Response<IndexPageResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            // Decrypted with the currently stored key, which is the one the
                            // version check issued.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(context, context.getString(R.string.please_retry));
                            return;
                        }

                        try {
                            JSONTokener token = new JSONTokener(decryptedText);
                            jsonText = token.nextValue().toString();
                            Log.d("Format", jsonText);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            HFAUtils.showToast(context, context.getString(R.string.please_retry));
                            return;
                        }

                        Gson gson = new Gson();
                        //JSON String to Java object
                        IndexPageResponse response1 = gson.fromJson(jsonText, IndexPageResponse.class);

                        // A code 100 is required; an empty or other code shows the server message
                        // and leaves the cards without listeners.
                        if (!TextUtils.isEmpty(response1.getCode()) && response1.getCode().equalsIgnoreCase("100")) {
                            details.clear();
                            // Overwrites the scroller. The latest-updates response also writes
                            // here, and whichever arrives later stays on screen.
                            scrollingText.setText(response1.getRegistration());
                            tvCallUs.setText(response1.getCallUs());
                            tvWriteUs.setText(response1.getWriteUs());

                            tvIVRS.setText("IVRS Support:"+response1.getIVRSSupport());
                            getVersionTextView(SandDashboardActivity.this).setText("Version@1.9" + response1.getCopyright());

                            // The six content strings are saved to preferences and are not
                            // displayed by this activity.
                            Preferences.getIns().setContent(response1.getContent());
                            Preferences.getIns().setContentOne(response1.getContent1());
                            Preferences.getIns().setContentTwo(response1.getContent2());
                            Preferences.getIns().setContentThree(response1.getContent3());
                            Preferences.getIns().setContentFour(response1.getContent4());
                            Preferences.getIns().setContentFive(response1.getContent5());

                            // These listeners are set only after a successful reply, so the
                            // contact cards ignore taps until then. They capture response1 and
                            // dial the numbers it holds.
                            cv_callUs.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    callMakeACall(SandDashboardActivity.this, response1.getCallUs());
                                }
                            });

                            cv_IVRS.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    callMakeACall(SandDashboardActivity.this, response1.getIVRSSupport());
                                }
                            });

                            cv_writeUs.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "Subject of email");
                                    intent.putExtra(Intent.EXTRA_TEXT, "Body of email");
                                    // Putting the address into a mailto URI means only mail apps
                                    // answer ACTION_SENDTO.
                                    intent.setData(Uri.parse("mailto:" + response1.getWriteUs()));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            HFAUtils.showToast(context, response1.getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            // The same expired-key recovery as the other encrypted calls: restore
                            // the start key and refresh it through the notification version check.
                            Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
                            callGetVersionCheckForNotification(SandDashboardActivity.this);
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));

                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());

                            }
                        }

                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Decrypts Base64 text with AES/CBC/PKCS5Padding. The key uses at most the first 16 UTF-8
     * bytes of userkey, so a 20-byte key gives len 16 and a 10-byte key gives len 10. Those bytes
     * go to KeyBytesCopierFactory together with the iv array. The plain text lands in
     * decryptedText, which is what callers read.
     */
    public String Decrypt(String encryptedText, String userkey) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = new byte[16];
        int len = userkey.getBytes("UTF-8").length;
        if (userkey.getBytes("UTF-8").length > iv.length)
            len = iv.length;
        // doFinal below replaces the array sized here, so from this call only the cipher
        // initialization affects the result.
        byte[] results = new byte[CipherIvInitAndMeasure.initCipherWithIv(iv, cipher, Cipher.DECRYPT_MODE,
                KeyBytesCopierFactory.copyAndCreateKey(userkey.getBytes("UTF-8"), 0, iv, 0, len, iv, "AES"), encryptedText)];


        try {
            results = cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
            // Base64 and padding failures surface as IllegalStateException. Every caller catches
            // Exception, shows a retry toast and returns.
            throw new IllegalStateException(e);
        }
        // Written to the shared field before returning, so a handler can read the plain text right
        // after the call without using the return value.
        decryptedText = new String(results, "UTF-8");
        String stringData = BytesDecoderLogger.decodeAndLog(results, "UTF-8", "Hash", results, "UTF-8");
        return stringData;
    }

    /**
     * Mirror of Decrypt with the same 16-byte key-length rule. The ciphertext is Base64 with
     * DEFAULT flags, which wrap lines and end with a newline, and it is written to encryptedText
     * and to the stored hash value before being returned.
     */
    public String Encrypt(String cleartext, String userkey) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = new byte[16];
        int len = userkey.getBytes("UTF-8").length;
        if (userkey.getBytes("UTF-8").length > iv.length)
            len = iv.length;
        CipherInitializer.initCipher(iv, cipher, Cipher.ENCRYPT_MODE,
                KeyBytesCopierFactory.copyAndCreateKey(userkey.getBytes("UTF-8"), 0, iv, 0, len, iv, "AES"));
        byte[] results = cipher.doFinal(cleartext.getBytes("UTF-8"));
        encryptedText = Base64.encodeToString(results, Base64.DEFAULT);
        Log.d("Hash", encryptedText);
        // Storing the ciphertext as the hash value is what the non-empty checks before
        // getNotification and getIndexDetails test.
        Preferences.getIns().setHashValue(encryptedText);
        return encryptedText;
    }

    /**
     * On Android 10 and later, the secure Android id is returned without any permission. Earlier
     * versions read the telephony device id only when phone-state access is granted and otherwise
     * return the initial value.
     */
    @SuppressLint("HardwareIds")
    public String getIMEI(Context context) {
        String IMEI_Number = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The Settings lookup uses the activity field context, not the parameter, so it relies
            // on onCreate having set that field.
            IMEI_Number = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            IMEI_Number = telephonyManager.getDeviceId();
        }
        return IMEI_Number;
    }

    /**
     * Middle step of the encrypted chain. A code 100 reply sets the marquee to content1, then
     * builds the 6page request, encrypts it under the stored key and passes it to getIndexDetails.
     */
    private void getNotification(MastersRequest masterRequest) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            Call<NotificationResponse> call = RestAdapter.createService(ApiCall.class).getNotification(masterRequest);
            call.enqueue(new Callback<NotificationResponse>() {
                @Override
                public void onFailure(Call<NotificationResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        callGetNotification(SandDashboardActivity.this, masterRequest);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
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
                        // An empty data field is reported as a signature mismatch, not as a
                        // version problem.
                        if (!TextUtils.isEmpty(response.body().getData())) {
                            try {
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                                HFAUtils.showToast(context, context.getString(R.string.please_retry));
                                return;
                            }

                            try {
                                JSONTokener token = new JSONTokener(decryptedText);
                                jsonText = token.nextValue().toString();
                                Log.d("Format", jsonText);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                HFAUtils.showToast(context, context.getString(R.string.please_retry));
                                return;
                            }

                            Gson gson = new Gson();
                            //JSON String to Java object
                            NotificationResponse response1 = gson.fromJson(jsonText, NotificationResponse.class);

                            if (!TextUtils.isEmpty(response1.getCode()) && response1.getCode().equalsIgnoreCase("100")) {
                                MarqueeText.setText(response1.getContent1());

                                MastersRequest masterRequest = new MastersRequest();
                                masterRequest.setTypeid("");
                                masterRequest.setAppbrover("1.9");
                                masterRequest.setActivity("SandBooking");
                                masterRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                                // The device id stored by readPhoneStatePermission travels in the
                                // requestip field.
                                masterRequest.setRequestip(Preferences.getIns().getIMEI());
                                masterRequest.setHskvalue("");
                                masterRequest.setLatitude(Preferences.getIns().getLatitute());
                                masterRequest.setLongitude(Preferences.getIns().getLongitude());
                                masterRequest.setVersiondate("");
                                masterRequest.setSource("mob");
                                masterRequest.setUsername(Preferences.getIns().getUserID());
                                masterRequest.setCluster("R");
                                masterRequest.setMobilemodel("");
                                // input01 switches from the version check's 1page to 6page; every
                                // other input stays blank.
                                masterRequest.setInput01("6page");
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


                                Gson gson1 = new Gson();
// Java object to JSON, and assign to a String
                                String data1 = gson1.toJson(masterRequest);
                                Log.d("data1", data1);

                                try {
                                    Encrypt(data1, Preferences.getIns().getHskValue());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                MastersRequest request1 = new MastersRequest();
                                request1.setClientkey(encryptedText);
                                // As in getVersionCheck, this passes once any encryption has
                                // succeeded, since Encrypt stores its output as the hash value.
                                if (!Preferences.getIns().getHashValue().isEmpty()) {
                                    callGetIndexDetails(SandDashboardActivity.this, request1);
                                }
                            } else {
                                HFAUtils.showToast(context, response1.getMessage());
                            }
                        } else {
                            HFAUtils.showToast(context, "Failure Signature Mismatched");
                        }
                    } else {

                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
                            callGetVersionCheckForNotification(SandDashboardActivity.this);
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));

                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());

                            }
                        }
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Full-screen alert that cannot be cancelled: Back does not close it, and the button only
     * opens the store listing. The dialog therefore stays until the app is left. Any failure while
     * building it is printed and ignored.
     */
    private void showInvalidVersionDialog(String msg) {
        try {
            Dialog booking_alert = new Dialog(context, R.style.DialogFullscreen);
            booking_alert.setContentView(R.layout.dialog_no_booking_alert);
            booking_alert.setCancelable(false);

            TextView tvAlert = (TextView) booking_alert.findViewById(R.id.tv_Alert);

            Button btnUpdate = (Button) booking_alert.findViewById(R.id.btnOk);
            // The shared alert layout's OK button is relabelled Update, since here it leads to the
            // store instead of closing the dialog.
            btnUpdate.setText("Update");
            tvAlert.setText(msg);
            booking_alert.show();
            btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context != null) {
                        Intent i = new Intent("android.intent.action.VIEW");
                        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.andhra.sand"));
                        startActivity(i);
                    }
                }
            });
        } catch (Exception e) {
            System.out.println("Exception.........." + e);
        }
    }

    /**
     * Second step of the public chain, using FTYPE 1. It stores the returned list, puts the first
     * entry's name on the marquee and in the saved alert, then asks for latest updates with FTYPE
     * 3. A null or empty list ends the chain here.
     */
    private void getBookingTimeAlert(LatestUpdateRequest request) {
        if (HFAUtils.isOnline(context)) {
            Call<LatestUpdatesResponse> call = RestAdapter.createService(ApiCall.class).getLatestUpdates(request);
            call.enqueue(new Callback<LatestUpdatesResponse>() {
                @Override
                public void onFailure(Call<LatestUpdatesResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        callGetLatestUpdates(SandDashboardActivity.this, request);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }

                }

                @Override
                public void onResponse(Call<LatestUpdatesResponse> call, Response<LatestUpdatesResponse> response) {
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // Code 100 gates the list handling; any other code dismisses the dialog
                        // and toasts the server message.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {

                            if (response.body() != null) {
                                setBookingTimeUpdates(SandDashboardActivity.this, response.body().getTblNotificationli());
                                if (getBookingTimeUpdates(SandDashboardActivity.this) != null && getBookingTimeUpdates(SandDashboardActivity.this)
                                        .size() > 0) {
                                    // getBookingTimeUpdates returns a raw List, so the element has
                                    // to be cast back to TblNotificationli.
                                    getMarqueeTextView(SandDashboardActivity.this).setText(((TblNotificationli) getBookingTimeUpdates(SandDashboardActivity.this).get
                                            (0)).getENOTIFICATIONNAME());
                                    Preferences.getIns().setAlert(((TblNotificationli) getBookingTimeUpdates(SandDashboardActivity.this).get(0)).getENOTIFICATIONNAME());
                                    LatestUpdateRequest latestUpdateRequest = new LatestUpdateRequest();
                                    // FTYPE 3 selects the latest-updates list for the third step,
                                    // as opposed to the FTYPE 1 used for booking-time alerts.
                                    latestUpdateRequest.setFTYPE("3");
                                    latestUpdateRequest.setUsername(Preferences.getIns().getUserID());
                                    callGetLatestUpdates(SandDashboardActivity.this, latestUpdateRequest);
                                }
                            }

                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, response.body().getMessage());
                        }


                    } else {
                        SPSProgressDialog.dismissProgressDialog();
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));

                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());

                        }

                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Last step of the public chain. It dismisses the progress dialog that getDispatchedQuantity
     * showed for the whole chain and joins every entry into the vertical scroller.
     */
    private void getLatestUpdates(LatestUpdateRequest request) {
        if (HFAUtils.isOnline(context)) {
            Call<LatestUpdatesResponse> call = RestAdapter.createService(ApiCall.class).getLatestUpdates(request);
            call.enqueue(new Callback<LatestUpdatesResponse>() {
                @Override
                public void onFailure(Call<LatestUpdatesResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        callGetLatestUpdates(SandDashboardActivity.this, request);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }

                }

                @Override
                public void onResponse(Call<LatestUpdatesResponse> call, Response<LatestUpdatesResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {

                            if (response.body() != null) {
                                setLatestUpdatesList(SandDashboardActivity.this, response.body().getTblNotificationli());

                                // A null or empty list leaves the scroller with whatever text it
                                // already had.
                                if (getLatestUpdatesList(SandDashboardActivity.this) != null && getLatestUpdatesList(SandDashboardActivity.this)
                                        .size() > 0) {
                                    // Each entry becomes >> followed by its name, a newline, a
                                    // dashed rule and another newline. For entries A and B the
                                    // text reads >>A, rule, >>B, rule, each on its own line.
                                    StringBuilder builder = new StringBuilder();
                                    for (int i = 0; i < getLatestUpdatesList(SandDashboardActivity.this).size(); i++) {
                                        builder.append(">>").append(((TblNotificationli) getLatestUpdatesList(SandDashboardActivity.this).get(i))
                                                .getENOTIFICATIONNAME()).append
                                                ("\n").append("--------------------------------------------------------------").append("\n");
                                    }
                                    scrollingText.setText(builder.toString());
                                }
                            }

                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(context, response.body().getMessage());
                        }


                    } else {
                        SPSProgressDialog.dismissProgressDialog();
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));

                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());

                        }

                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Shows latestUpdates in a list dialog with the search box hidden, and the Continue button
     * only closes it. An exception while building the dialog is printed, and the dialog may then
     * not appear.
     */
    private void showDialogWithList() {
        try {
            listDialog = new Dialog(context);
            listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            listDialog.setContentView(R.layout.dialog_with_list);
            TextView tv_selecion_header = (TextView) listDialog.findViewById(R.id.tv_selecion_header);
            EditText et_search = (EditText) listDialog.findViewById(R.id.et_search);
            Button btnContinue = (Button) listDialog.findViewById(R.id.btnContinue);
            btnContinue.setVisibility(View.VISIBLE);

            Objects.requireNonNull(listDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;

            lv_data = (ListView) listDialog.findViewById(R.id.list_selection);
            et_search.setVisibility(View.GONE);

            tv_selecion_header.setText("Latest Updates");
            LatestUpdatesAdapter floatAdapter = new LatestUpdatesAdapter(SandDashboardActivity.this);
            // Reads the list stored by the last latest-updates response, so it reflects only what
            // that response returned.
            floatAdapter.addAll(latestUpdates);
            lv_data.setAdapter(floatAdapter);

            listDialog.setCancelable(true);
            listDialog.show();

            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listDialog.dismiss();
                }
            });

        } catch (Exception e) {
            System.out.println("Exception.........." + e);
        }
    }

    /**
     * First step of the public chain. It shows the progress dialog and leaves it up on success so
     * the later steps can finish; getLatestUpdates dismisses it.
     */
    private void getDispatchedQuantity(DispatchedQuantityRequest request) {
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            Call<DispatchedQuantityResponse> call = RestAdapter.createService(ApiCall.class).getDispatchedQuantity(request);
            call.enqueue(new Callback<DispatchedQuantityResponse>() {
                @Override
                public void onFailure(Call<DispatchedQuantityResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout resends the same request, and the progress dialog stays up for
                        // the retry.
                        callGetDispatchedQuantity(SandDashboardActivity.this, request);
                    } else {
                        HFAUtils.showToast(context, getResources().getString(R.string.please_retry));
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
                                if (!TextUtils.isEmpty(response.body().getTOTALQUANTITY())) {
                                    // The quantity and the message only replace their views when
                                    // non-empty, so a blank field keeps the layout's default text.
                                    tvQuantity.setText(response.body().getTOTALQUANTITY());
                                }
                                if (!TextUtils.isEmpty(response.body().getMessage())) {
                                    // The message field is shown as the stockyard count.
                                    tvStockyardCount.setText(response.body().getMessage());
                                }

                                LatestUpdateRequest latestUpdateRequest = new LatestUpdateRequest();
                                // Booking-time alerts are asked for with FTYPE 1 and the stored
                                // user id, and only after the quantity reply succeeded.
                                latestUpdateRequest.setFTYPE("1");
                                latestUpdateRequest.setUsername(Preferences.getIns().getUserID());
                                callGetBookingTimeAlert(SandDashboardActivity.this, latestUpdateRequest);
                            }

                        } else {
                            HFAUtils.showToast(context, response.body().getMessage());
                            SPSProgressDialog.dismissProgressDialog();
                        }


                    } else {
                        SPSProgressDialog.dismissProgressDialog();
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));

                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());

                        }

                    }
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Without CALL_PHONE it only asks for the permission, under code 23, which
     * onRequestPermissionsResult does not handle; the user has to tap again after granting. With
     * the permission, a ready SIM is needed and ACTION_CALL dials immediately.
     */
    private void makeACall(String num) {
        ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CALL_PHONE}, 23);
        } else {
            if (context != null && isTelephonyEnabled()) {
                try {
                    Intent call = new Intent(Intent.ACTION_CALL).setData(
                            Uri.parse("tel:" + num));
                    startActivity(call);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Toast.makeText(context, "No application available to make call.",
                            Toast.LENGTH_LONG).show();
                }
                Log.e("mobilen ", num);
            }
        }
    }

    /**
     * Requests phone-state and both location permissions together when phone-state is not granted
     * and either the SDK is below Android 10 or neither location permission is held. For example,
     * on Android 10 with fine location granted but phone-state denied, no request is made and
     * getIMEI reads the Android id.
     */
    private void readPhoneStatePermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)) {

            ActivityCompat.requestPermissions(context,
                    new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
                            .ACCESS_COARSE_LOCATION},
                    MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
        } else {
            // Reached when the request is skipped. The id is computed and saved right away so
            // later masters requests can send it.
            imei = getIMEI(context);
            Preferences.getIns().setIMEI(imei);
            Log.d("IMEI_NUMBER", String.valueOf(imei));
        }
    }

    // Layout manager whose smooth scrolling runs much faster than the default
    class LockableLinearLayoutManager extends LinearLayoutManager {
        public LockableLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {

            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(SandDashboardActivity.this) {

                private final float SPEED = 10000f;

                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // calculateSpeedPerPixel returns milliseconds per pixel, so a larger value
                    // means a slower scroll. At 480 dpi this gives 10000 / 480 ≈ 20.8 ms per
                    // pixel, compared with 25 / 480 ≈ 0.05 ms for the library default.
                    return SPEED / displayMetrics.densityDpi;
                }

            };

            smoothScroller.setTargetPosition(position);
            // Starting the scroller through the layout manager ties it to the RecyclerView that
            // owns this manager.
            startSmoothScroll(smoothScroller);
        }
    }
}
