/*
 * Drives the general consumer home dashboard: it binds the tile views, sends tile taps to
 * fragments, activities, a phone call or a document viewer, and runs the server exchanges behind
 * them. Most secure calls follow one path: a request object is serialized with Gson, encrypted by
 * Encrypt into the encryptedPayload field, wrapped as the only clientkey of a new request, sent
 * through Retrofit, and the reply's data is decrypted by Decrypt into decryptedData before Gson
 * parses it again. onAttach must run before anything else, because nearly every method reads the
 * stored activity. A CountDownTimer started in onViewCreated, restarted in onResume and cancelled
 * in onStop runs the login validation call when it expires, and Play Core update checks run on
 * view creation and on each resume.
 */
package com.ap.sand.fragments.generalconsumer;

import com.ap.sand.utils.StringBuilderFactory;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.ap.sand.activities.ExceptionLogger;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.MastersRequestInputs07To10Setter;
import com.ap.sand.activities.bulk.CipherIvInitAndMeasure;
import com.ap.sand.activities.bulk.MastersRequestInputs11To14Setter;
import com.ap.sand.activities.bulk.VersionCheckResponseLogger;
import com.ap.sand.activities.bulk.MastersRequestInputs15To18Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs19To22Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs23To26Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs27To30Setter;
import com.ap.sand.activities.bulk.MastersRequestFactory;
import com.ap.sand.activities.bulk.MastersRequestInputs31To34Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs35To38Setter;
import com.ap.sand.activities.bulk.MastersRequestDefaultsFiller;
import com.ap.sand.activities.bulk.MatcherAppender;
import com.ap.sand.activities.bulk.CipherInitializer;
import com.ap.sand.activities.bulk.MastersRequestInputs39To40JsonSerializer;
import com.ap.sand.activities.bulk.BytesDecoderLogger;
import com.ap.sand.activities.bulk.KeyBytesCopierFactory;
import com.ap.sand.activities.bulk.BundleHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.activities.general.GCProfileActivity;
import com.ap.sand.activities.general.GcSandOrderBooking;
import com.ap.sand.adapters.StockAvailabilityAdapter;
import com.ap.sand.delivery_location.DeliveryLocationsActivity;
import com.ap.sand.fragments.common.GCPaymentStatusFragment;
import com.ap.sand.fragments.common.GCSpandanaGrievanceFragment;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.CurrentTimeRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.StockAvailabilityRequest;
import com.ap.sand.models.requests.VersionCheckRequest;
import com.ap.sand.models.responses.BaseUrlResponse;
import com.ap.sand.models.responses.CurrentTimeResponse;
import com.ap.sand.models.responses.UserDashboardResponse;
import com.ap.sand.models.responses.VersionCheckResponse;
import com.ap.sand.models.responses.general.logindetails.Detail;
import com.ap.sand.models.responses.general.logindetails.LoginDetailsResponse;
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.PrintStream;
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

/**
 * Holds the view bindings, the shared request and reply strings, the dialogs and the timer; the
 * public static methods at the end only forward to private fields and methods, so code that holds
 * a fragment reference, including the anonymous callbacks here, can reach them.
 */
public class GcHomeFragmentDashboard extends Fragment {
    private static final String TAG = GcHomeFragmentDashboard.class.getSimpleName();
    /**
     * Request code given to both in-app update flows started by handleUpdateOnCreate and
     * handleUpdateOnResume.
     */
    private static final int MY_REQUEST_CODE = 121;
    @BindView(R.id.cvSandOrder)
    public CardView cvSandOrder;
    @BindView(R.id.cvPromotersList)
    public CardView cvPromotersList;
    @BindView(R.id.cvStockAvailability)
    public CardView cvStockAvailability;
    @BindView(R.id.cvStockyardLocator)
    public CardView cvStockyardLocator;
    @BindView(R.id.cvPaymentStatus)
    public CardView cvPaymentStatus;
    @BindView(R.id.cvMyBookings)
    public CardView cvMyBookings;
    @BindView(R.id.cvDeliveryLocations)
    public CardView cvDeliveryLocations;
    @BindView(R.id.cvCustomerFeedback)
    public CardView cvCustomerFeedback;
    @BindView(R.id.cvGrievances)
    public CardView cvGrievances;
    @BindView(R.id.cvUserManual)
    public CardView cvUserManual;
    @BindView(R.id.cvFaqs)
    public CardView cvFaqs;
    @BindView(R.id.cvCallSupport)
    public CardView cvCallSupport;
    @BindView(R.id.cvProfile)
    public CardView cvProfile;
    @BindView(R.id.tvVersion)
    public TextView tvVersion;
    @BindView(R.id.tvConsumerName)
    public TextView tvConsumerName;
    @BindView(R.id.tvDesignation)
    public TextView tvDesignation;
    @BindView(R.id.tvConsumerMobile)
    public TextView tvConsumerMobile;
    /**
     * Shows the last login time once getLoginDetails succeeds; after that, a tap on it opens the
     * login details dialog.
     */
    @BindView(R.id.tvLoginDetails)
    public TextView tvLoginDetails;
    /**
     * Set in onViewCreated; replaceFragment calls beginTransaction on it, so no tile that swaps
     * fragments may run before onViewCreated.
     */
    public FragmentManager fragmentManager;
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.MarqueeText)
    public TextView MarqueeText;
    /**
     * Kept as a field so the OK button listener in showVersionDialog can dismiss the same dialog
     * it belongs to.
     */
    public Dialog versionDialog;
    private UserDashboardResponse userDashboardResponse = new UserDashboardResponse();
    /**
     * Host activity stored by onAttach and used as the context for toasts, dialogs, services and
     * starting activities; getHostActivity returns this same field.
     */
    private Activity activity;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Replaced by each successful stock availability reply. showLocationDetailsDialog sorts the
     * list it is given in place, so after a dialog opens this list is in reverse order.
     */
    private List<TblStockyardMasterPriceli> stockyardsNewList = new ArrayList<>();
    private Dialog fullscreenDialog;
    /**
     * Session timer: when it finishes it runs isLoginValidate; onResume restarts it and onStop
     * cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Output of Encrypt, which every encryption overwrites; each request reads it straight after
     * its own Encrypt call. If Encrypt throws, the caller catches the exception and sends whatever
     * value was left before, which starts as an empty string.
     */
    public String encryptedPayload = "";
    /**
     * Output of Decrypt; the reply handlers read it straight after decryption, so one reply's text
     * is replaced when the next reply is decrypted.
     */
    public String decryptedData = "";
    /**
     * The login details dialog currently shown; the OK button listener reads it back through
     * getDialogSlot to dismiss it.
     */
    private Dialog dialogSlot;
    /**
     * Login detail rows from the last successful getLoginDetails reply, read by the tap listener
     * on tvLoginDetails.
     */
    private List<Detail> latestUpdatesone;
    private TextView tv_marquee_text;
    private ListView lv_data;
    /**
     * Decrypted reply text as re-serialized by JSONTokener. If tokenizing throws and the handler
     * does not return, this keeps its previous value and that older text is what Gson parses next.
     */
    public String formattedJson = "";
    private List<TblNotificationli> latestUpdates;
    /**
     * Created in onViewCreated and used again in onResume, so onResume depends on onViewCreated
     * having run first.
     */
    private AppUpdateManager appUpdateManager;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        // Builds the analytics bundle through the helper with the item id key, the item name key
        // and the screen label, then logs it as a content selection event.
        Bundle bundle = new Bundle();
        BundleHelper.putUserMobile(bundle, FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME, "GcHomeFragment");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        activity.setTitle(R.string.app_name);
        // Name and designation pass through capitalize; the mobile number is shown as it is
        // stored.
        tvConsumerName.setText(capitalize(Preferences.getIns().getConsumerName()));
        tvDesignation.setText(capitalize(Preferences.getIns().getConsumerDesignation()));
        tvConsumerMobile.setText(Preferences.getIns().getUserMobile());
        tvVersion.setText("Version @ 1.9");

        // Must be set before any tile calls replaceFragment.
        fragmentManager = getFragmentManager();
        // This support text view is looked up by id rather than bound, and it dials its fixed
        // number straight away without the confirmation dialog that the cvCallSupport tile shows.
        TextView callSupport = view.findViewById(R.id.callSupport);
        callSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                makeACall("14500");
            }
        });
        // Both the sand order tile and the promoters list tile start the booking activity; they
        // are wired here, not in the @OnClick list below.
        cvSandOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getHostActivity(GcHomeFragmentDashboard.this), GcSandOrderBooking.class));
            }
        });
        cvPromotersList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getHostActivity(GcHomeFragmentDashboard.this), GcSandOrderBooking.class));
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHostActivity(GcHomeFragmentDashboard.this);
            }
        });

        // Login details request: the type id, app version and activity label identify the
        // operation, location and device id come from preferences, and of the forty inputs only
        // input01 carries data, the user id. Gson still writes inputs 02 to 40 into the JSON as
        // empty strings.
        CommonDropDownInput commonDropDownInput = new CommonDropDownInput();
        commonDropDownInput.setTypeid("119");
        commonDropDownInput.setAppbrover("1.9");
        commonDropDownInput.setActivity("SandBooking");
        commonDropDownInput.setGeoaddress(Preferences.getIns().getGeoAddress());
        commonDropDownInput.setRequestip(Preferences.getIns().getIMEI());
        commonDropDownInput.setHskvalue("");
        commonDropDownInput.setLatitude(Preferences.getIns().getLatitute());
        commonDropDownInput.setLongitude(Preferences.getIns().getLongitude());
        commonDropDownInput.setVersiondate("");
        commonDropDownInput.setSource("mob");
        commonDropDownInput.setCluster("R");
        commonDropDownInput.setUsername(Preferences.getIns().getUserID());
        commonDropDownInput.setMobilemodel("");
        commonDropDownInput.setInput01(Preferences.getIns().getUserID());
        commonDropDownInput.setInput02("");
        commonDropDownInput.setInput03("");
        commonDropDownInput.setInput04("");
        commonDropDownInput.setInput05("");
        commonDropDownInput.setInput06("");
        commonDropDownInput.setInput07("");
        commonDropDownInput.setInput08("");
        commonDropDownInput.setInput09("");
        commonDropDownInput.setInput10("");
        commonDropDownInput.setInput11("");
        commonDropDownInput.setInput12("");
        commonDropDownInput.setInput13("");
        commonDropDownInput.setInput14("");
        commonDropDownInput.setInput15("");
        commonDropDownInput.setInput16("");
        commonDropDownInput.setInput17("");
        commonDropDownInput.setInput18("");
        commonDropDownInput.setInput19("");
        commonDropDownInput.setInput20("");
        commonDropDownInput.setInput21("");
        commonDropDownInput.setInput22("");
        commonDropDownInput.setInput23("");
        commonDropDownInput.setInput24("");
        commonDropDownInput.setInput25("");
        commonDropDownInput.setInput26("");
        commonDropDownInput.setInput27("");
        commonDropDownInput.setInput28("");
        commonDropDownInput.setInput29("");
        commonDropDownInput.setInput30("");
        commonDropDownInput.setInput31("");
        commonDropDownInput.setInput32("");
        commonDropDownInput.setInput33("");
        commonDropDownInput.setInput34("");
        commonDropDownInput.setInput35("");
        commonDropDownInput.setInput36("");
        commonDropDownInput.setInput37("");
        commonDropDownInput.setInput38("");
        commonDropDownInput.setInput39("");
        commonDropDownInput.setInput40("");

        // The plain JSON is logged before encryption, then encrypted with the stored HSK value;
        // only the encrypted form goes over the network.
        final Gson gson = new Gson();
        String jsonString = gson.toJson(commonDropDownInput);
        Log.d("data1", jsonString);

        // A failure here is only printed, so getLoginDetails below still runs with whatever
        // encryptedPayload already held.
        try {
            Encrypt(jsonString, Preferences.getIns().getHskValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The wire request carries nothing but the encrypted payload as its clientkey; all the
        // fields set above travel inside it.
        CommonDropDownInput commonDropDownInput1 = new CommonDropDownInput();
        commonDropDownInput1.setClientkey(encryptedPayload);
        getLoginDetails(commonDropDownInput1);
        // A stored alert replaces the default welcome text; an empty or missing alert falls back
        // to the string resource.
        if (TextUtils.isEmpty(Preferences.getIns().getAlert())) {
            MarqueeText.setText(getResources().getString(R.string.welcome_ssms));
        } else {
            MarqueeText.setText(Preferences.getIns().getAlert());
        }
        // A TextView with marquee ellipsizing scrolls only while selected or focused, so selecting
        // it starts the scrolling.
        MarqueeText.setSelected(true);
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        // The listener gets flag 1 here and 0 in onResume; the two matching handlers are
        // handleUpdateOnCreate and handleUpdateOnResume.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(GcHomeFragmentDashboard.this, 1));

        String cTime = Preferences.getIns().getLogTime();

        // The stored log time is parsed as milliseconds, and text that is not a whole number makes
        // Integer.valueOf throw NumberFormatException. For example, a stored value of 300000
        // counts down five minutes, ticking every 1000 ms with an empty onTick, and then onFinish
        // fires.
        Integer i = Integer.valueOf(cTime);
        countDownTimer = new CountDownTimer(i, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            // Expiry runs the login validation request through the static bridge; the timer does
            // not restart itself, and only onResume starts it again.
            public void onFinish() {

                retryLoginValidate(GcHomeFragmentDashboard.this);

                return;
            }
        }.start();
    }

    /**
     * Scans the text for runs of letters, matched without regard to case: group 1 is the first
     * letter and group 2 the rest. For each run the helper appends a replacement built from those
     * groups into capBuffer, and appendTail adds the text after the last match. For example, "ravi
     * kumar" gives two matches, "ravi" and "kumar", and the space between them is kept as
     * matched-over text.
     */
    private String capitalize(String capString) {
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()) {
            MatcherAppender.appendCaseReplacement(capMatcher, 1,
                    new StringBuilder(), 2, capBuffer);
        }

        return capMatcher.appendTail(capBuffer).toString();
    }

    /**
     * Places a direct phone call to the given number. Without CALL_PHONE permission it only
     * requests it, with request code 23, and places no call, so the user has to tap again after
     * granting. With permission, the call is placed only when the activity is set and the SIM is
     * ready; otherwise nothing happens and no message is shown.
     */
    private void makeACall(String mobilen) {
        ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);

        // Check if the permission is already available.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 23);

        } else {
            if (activity != null && isTelephonyEnabled()) {

                try {
                    // ACTION_CALL dials immediately rather than opening the dialer; any failure to
                    // start it is caught and reported with a toast.
                    startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + mobilen)));


                } catch (Exception exception) {
                    exception.printStackTrace();
                    Toast.makeText(activity, "No application available to make call.", Toast.LENGTH_LONG).show();
                }
                Log.e("mobilen ", mobilen);
            }
        }

    }

    /**
     * Returns true only when a TelephonyManager exists and the SIM state is exactly
     * SIM_STATE_READY; absent, locked or unknown SIM states all count as not enabled.
     */
    private boolean isTelephonyEnabled() {
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * ButterKnife routes taps on the listed tiles here. Fragment tiles replace the content area,
     * activity tiles start their screens, and the stock availability tile starts a two-step server
     * check. The call support tile asks for confirmation first, and the user manual tile opens a
     * document through ACTION_VIEW.
     */
    @OnClick({R.id.cvUserManual, R.id.cvStockAvailability, R.id.cvPaymentStatus, R.id.cvMyBookings,
            R.id.cvDeliveryLocations, R.id.cvCustomerFeedback, R.id.cvGrievances,
            R.id.cvFaqs, R.id.cvCallSupport, R.id.cvProfile,R.id.cvStockyardLocator})
    public void onClick(View view) {
        Fragment fragment;
        Intent intent;
        switch (view.getId()) {
            // Stock availability does not open a screen directly: it first asks for the server
            // time with FTYPE 1, and getCurrentNewTime goes on to the stock request only if that
            // reply allows it.
            case R.id.cvStockAvailability:
                CurrentTimeRequest currentTimeRequest=new CurrentTimeRequest();
                currentTimeRequest.setFTYPE("1");
                getCurrentNewTime(currentTimeRequest);
                break;
            // replaceFragment is passed false for each fragment tile, which only decides the back
            // stack entry name; see replaceFragment.
            case R.id.cvPaymentStatus:
                fragment = new GCPaymentStatusFragment();
                replaceFragment(R.id.content_area, fragment, false);
                break;
            case R.id.cvMyBookings:
                fragment = new MyBookingsFragment();
                replaceFragment(R.id.content_area, fragment, false);
                break;
            case R.id.cvDeliveryLocations:
                intent = new Intent(activity, DeliveryLocationsActivity.class);
                startActivity(intent);
                break;
            case R.id.cvCustomerFeedback:
                fragment = new GCFeedBackFragment();
                replaceFragment(R.id.content_area, fragment, false);
                break;
            case R.id.cvGrievances:
                fragment = new GCSpandanaGrievanceFragment();
                replaceFragment(R.id.content_area, fragment, false);
                break;

            case R.id.cvFaqs:
                fragment = new GCFaqsFragment();
                replaceFragment(R.id.content_area, fragment, false);
                break;
            // Asks for confirmation in a dialog that cannot be cancelled; only the positive button
            // places the call, and the negative button just closes the dialog.
            case R.id.cvCallSupport:
                new AlertDialog.Builder(activity)
                        .setMessage(getResources().getString(R.string.call_alert))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                makeACall("9000000001");
                            }
                        }).setNegativeButton(getResources().getString(R.string.no), null).show();
                break;
            case R.id.cvProfile:
                intent = new Intent(activity, GCProfileActivity.class);
                startActivity(intent);
                break;
            case R.id.cvStockyardLocator:
                intent = new Intent(activity, StockyardLocationActivity.class);
                startActivity(intent);
                break;
            // Opens the manual in whatever app handles ACTION_VIEW for that address; if none
            // exists the exception is printed and nothing else happens.
            case R.id.cvUserManual:
                try
                {
                    Intent i=new Intent();
                    i.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse("https://manual.example/Downloads/ApplicationManual-General.pdf");
                    i.setData(uri);
                    startActivity(i);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }


        }
    }

    /**
     * First step of the stock availability flow. It shows a progress dialog and posts the time
     * request. A reply code of "1", compared without regard to case, builds a stock request with
     * FTYPE 3 and the user's district as both district fields and hands it to
     * getStockAvailability. Any other code shows a toast. Offline, it only shows a toast.
     */
    private void getCurrentNewTime(CurrentTimeRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class).getCurrentTime(request).enqueue(new Callback<CurrentTimeResponse>() {
                @Override
                public void onResponse(Call<CurrentTimeResponse> call, Response<CurrentTimeResponse> response) {
                    // The progress dialog is dismissed before the stock request is sent;
                    // getStockAvailability shows none of its own but dismisses on its reply.
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("1")) {
                            StockAvailabilityRequest stockyardRequest = new StockAvailabilityRequest();
                            stockyardRequest.setFTYPE("3");
                            stockyardRequest.setFDISTRICT(Preferences.getIns().getUserDistrict());
                            stockyardRequest.setRDISTRICT(Preferences.getIns().getUserDistrict());
                            stockyardRequest.setUsername(Preferences.getIns().getUserID());
                            fetchStockAvailability(GcHomeFragmentDashboard.this, stockyardRequest);
                        } else {
                            HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this), "Stockyards Not in Active");
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this), activity.getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intent = new Intent(getHostActivity(GcHomeFragmentDashboard.this), LoginActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    } else {
                        // Other HTTP errors are expected to carry JSON shaped as error.message; if
                        // the body is missing or shaped differently the exception is only logged
                        // and the user sees nothing.
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this), jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                // On failure the user is told to retry; unlike most other calls here, a timeout is
                // not retried.
                @Override
                public void onFailure(Call<CurrentTimeResponse> call, Throwable t) {
                    HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this),activity.getString(R.string.please_retry));
                    SPSProgressDialog.dismissProgressDialog();
                    Log.e("onFailure() - Response", t.getMessage());
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }
    public void opendialogLoginTime() {
    }

    /**
     * Posts the encrypted login details request. On success it decrypts and parses the reply and,
     * for code "100", shows the last login time and arms the details dialog. Any other code shows
     * the server message as a toast. 401, 403 and 0 go to logoutService, and other HTTP errors
     * show the error body message.
     */
    private void getLoginDetails(CommonDropDownInput commonDropDownInput) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createServiceAfterLogin(ApiCall.class).getLoginDetails(commonDropDownInput).enqueue(new Callback<LoginDetailsResponse>() {
                @Override
                public void onResponse(Call<LoginDetailsResponse> call, Response<LoginDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {

                        try {
                            // Decrypt stores its text in decryptedData; its return value is not
                            // used. A decryption failure shows a retry toast and stops handling
                            // this reply.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this), getHostActivity(GcHomeFragmentDashboard.this).getString(R.string.please_retry));
                            return;
                        }
                        // Round-tripping through JSONTokener re-serializes the decrypted text as
                        // compact JSON; a JSONException is only printed, so the older
                        // formattedJson is parsed below.
                        try {
                            formattedJson = new JSONTokener(decryptedData).nextValue().toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LoginDetailsResponse loginDetailsResponse = new Gson().fromJson(formattedJson, LoginDetailsResponse.class);
                        // Only code "100", compared without regard to case, counts as success; an
                        // empty code falls to the message toast.
                        if (!TextUtils.isEmpty(loginDetailsResponse.getCode()) && loginDetailsResponse.getCode().equalsIgnoreCase("100")) {
                            // Precondition: the reply holds at least one detail row, since get(0)
                            // is read here; the label shows that row's last login time followed by
                            // "->".
                            tvLoginDetails.setText(StringBuilderFactory.create("").append(loginDetailsResponse.getDetails().get(0).getLastLogTime()).append("->").toString());
                            latestUpdatesone = loginDetailsResponse.getDetails();
                            // The tap listener is attached only when the list is non-null and
                            // non-empty; otherwise tapping the label does nothing.
                            if (getLatestUpdatesone(GcHomeFragmentDashboard.this) != null && getLatestUpdatesone(GcHomeFragmentDashboard.this).size() > 0) {


                                Log.d("size", String.valueOf(getLatestUpdatesone(GcHomeFragmentDashboard.this).size()));
                                tvLoginDetails.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Each tap builds a new dialog and stores it in
                                        // dialogSlot, so the OK button below dismisses the dialog
                                        // from that tap; it cannot be closed by back or an outside
                                        // touch.
                                        dialogSlot = setDialogSlot(GcHomeFragmentDashboard.this, new Dialog(getHostActivity(GcHomeFragmentDashboard.this), R.style.Theme_AppCompat_Light_Dialog_Alert));
                                        getDialogSlot(GcHomeFragmentDashboard.this).setContentView(R.layout.last_login_details);
                                        getDialogSlot(GcHomeFragmentDashboard.this).setCancelable(false);
                                        getDialogSlot(GcHomeFragmentDashboard.this).show();
                                        TextView tvLoginType = (TextView) getDialogSlot(GcHomeFragmentDashboard.this).findViewById(R.id.tvLoginType);
                                        TextView tvstatus = (TextView) getDialogSlot(GcHomeFragmentDashboard.this).findViewById(R.id.tvStatus);
                                        TextView tvIpIMEI = (TextView) getDialogSlot(GcHomeFragmentDashboard.this).findViewById(R.id.tvIpIMEI);
                                        TextView tvDateTime = (TextView) getDialogSlot(GcHomeFragmentDashboard.this).findViewById(R.id.tvDateTime);
                                        TextView tvVersion = (TextView) getDialogSlot(GcHomeFragmentDashboard.this).findViewById(R.id.tvVersion);
                                        // Each pass overwrites the same five text views, so after
                                        // the loop they show the fields of the last row; with
                                        // three rows, only the third row's values are visible.
                                        for (int i = 0; i < getLatestUpdatesone(GcHomeFragmentDashboard.this).size(); i++) {
                                            Log.d("size", String.valueOf(getLatestUpdatesone(GcHomeFragmentDashboard.this).size()));
                                            tvLoginType.setText(((Detail) getLatestUpdatesone(GcHomeFragmentDashboard.this).get(i)).getCallSource());
                                            tvstatus.setText(((Detail) getLatestUpdatesone(GcHomeFragmentDashboard.this).get(i)).getStatusText());
                                            tvIpIMEI.setText(((Detail) getLatestUpdatesone(GcHomeFragmentDashboard.this).get(i)).getCallImeiMacIp());
                                            tvDateTime.setText(((Detail) getLatestUpdatesone(GcHomeFragmentDashboard.this).get(i)).getLastLogTime());
                                            tvVersion.setText(((Detail) getLatestUpdatesone(GcHomeFragmentDashboard.this).get(i)).getCallAppBroVer());
                                        }
                                        Button btnOk = (Button) getDialogSlot(GcHomeFragmentDashboard.this).findViewById(R.id.btnOk);
                                        btnOk.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                getDialogSlot(GcHomeFragmentDashboard.this).dismiss();
                                            }
                                        });
                                    }
                                });
                            }
                        } else {
                            HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this), loginDetailsResponse.getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {

                        runLogoutService(GcHomeFragmentDashboard.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this), jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                // A timeout re-sends the same request object, with no limit on the count; any
                // other failure shows a retry toast and dismisses the progress dialog.
                @Override
                public void onFailure(Call<LoginDetailsResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getLoginDetails(commonDropDownInput);
                    } else {
                        HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this),activity.getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity,activity.getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches the base URL from a separate service, stores the returned value in preferences when
     * the code is "100", then starts the version check through the static bridge. On success the
     * progress dialog is left open for getVersionCheck to dismiss; every other outcome dismisses
     * it here. A timeout calls this method again.
     */
    private void getBaseUrl() {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createDifferentService(ApiCall.class).getUrl().enqueue(new Callback<BaseUrlResponse>() {
                @Override
                public void onResponse(Call<BaseUrlResponse> call, Response<BaseUrlResponse> response) {
                    if(response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if(!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            Preferences.getIns().setBaseUrl(response.body().getAPSAND());
                            runVersionCheck(GcHomeFragmentDashboard.this);
                        } else {
                            HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this), response.body().getMessage());
                            SPSProgressDialog.dismissProgressDialog();
                        }
                    } else {
                        SPSProgressDialog.dismissProgressDialog();
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this), jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseUrlResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getBaseUrl();
                    } else {
                        HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this), activity.getString(R.string.please_retry));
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
     * Posts an empty version request and, on success, dismisses the progress dialog. Code "98"
     * opens the duplicate session dialog and code "99" opens the invalid version dialog; any other
     * code does nothing. 401, 403 and 0 clear preferences and return to login, and a timeout runs
     * the check again through runVersionCheck.
     */
    private void getVersionCheck() {
        if(HFAUtils.isOnline(activity)) {
            VersionCheckRequest request = new VersionCheckRequest();
            RestAdapter.createService(ApiCall.class).checkVerAndSession(request).enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    if(response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        Log.d("onResponse() - Response", response.body().toString());
                        if(!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("98")) {
                            showDuplicateSessionAlert(GcHomeFragmentDashboard.this, "Duplicate Session Found\nPlease login again...");
                        } else if(!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("99")) {
                            showInvalidVersionAlert(GcHomeFragmentDashboard.this, "AP SAND App is Updated\nPlease Reinstall Your App");
                        }
                    } else if(response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        SPSProgressDialog.dismissProgressDialog();
                        HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this), activity.getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intent = new Intent(getHostActivity(GcHomeFragmentDashboard.this), LoginActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this), jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        runVersionCheck(GcHomeFragmentDashboard.this);
                    } else {
                        HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this), activity.getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Second step of the stock availability flow; it expects the caller to have shown the progress
     * dialog and dismisses it on every reply. Code "100" stores the stockyard list and opens the
     * stockyard dialog with it; any other code shows a not-available toast. A timeout re-sends the
     * same request.
     */
    private void getStockAvailability(StockAvailabilityRequest request) {
        if(HFAUtils.isOnline(activity)) {
            RestAdapter.createService(ApiCall.class).getStockAvailability(request).enqueue(new Callback<StockAvailabilityResponse>() {
                @Override
                public void onResponse(Call<StockAvailabilityResponse> call, Response<StockAvailabilityResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if(response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if(!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            // The reply's list becomes the fragment's list and is then passed
                            // straight to the dialog, which sorts it in place.
                            stockyardsNewList = response.body().getTblStockyardMasterPriceli();
                            showLocationDetailsDialog(getStockyardsList(GcHomeFragmentDashboard.this));
                        } else {
                            HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this), activity.getResources().getString(R.string.stockyards_not_available));
                        }
                    } else if(response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this), activity.getResources().getString(R.string.login_session_expired));
                        SPSProgressDialog.dismissProgressDialog();
                        Preferences.getIns().clear();
                        Intent intent = new Intent(getHostActivity(GcHomeFragmentDashboard.this), LoginActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this), jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<StockAvailabilityResponse> call, Throwable t) {
                    if(t instanceof SocketTimeoutException) {
                        getStockAvailability(request);
                    } else {
                        HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this),activity.getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity,activity.getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Swaps the fragment in the given container with fade animations, tagging it with its class
     * name. The transaction is added to the back stack either way: backstackable only chooses
     * whether the entry is named after the class or left with a null name. Back therefore returns
     * to the dashboard in both cases.
     */
    public void replaceFragment(final int containerViewId, final Fragment fragment, boolean backstackable) {

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out);
        fragmentTransaction.replace(containerViewId, fragment, fragment.getClass().getName());
        fragmentTransaction.addToBackStack(backstackable ? fragment.getClass().getName() : null);
        fragmentTransaction.commit();
        Log.d(TAG, StringBuilderFactory.create("Previous fragment replaced with ").append(fragment.getClass().getSimpleName()).toString());
    }

    /**
     * Sets one-second fade and slide transitions on the host window; onCreateView calls it before
     * the layout is returned.
     */
    private void setupWindowAnimations() {
        Fade enterFade = new Fade();
        enterFade.setDuration(1000);
        activity.getWindow().setEnterTransition(enterFade);

        Slide returnSlide = new Slide();
        returnSlide.setDuration(1000);
        activity.getWindow().setReturnTransition(returnSlide);
    }

    /**
     * Decrypts Base64 AES/CBC/PKCS5 text with a key taken from the key string's UTF-8 bytes, and
     * leaves the plain text in decryptedData. The cipher is set up through the two helpers, and
     * the result array is first sized by the helper's return value and then replaced by doFinal's
     * output. Any doFinal failure, such as bad Base64, a wrong key or bad padding, is logged and
     * rethrown as IllegalStateException; callers catch it and show a retry toast.
     */
    public String Decrypt(String text, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The AES key is always 16 bytes. Longer key strings are cut to their first 16 UTF-8
        // bytes, and shorter ones fill only the front of the array. For example, a 20-byte key
        // uses bytes 0 to 15, while a 10-byte key fills bytes 0 to 9 and leaves 10 to 15 at their
        // initial value.
        byte[] keyBytes = new byte[16];
        byte[] b = key.getBytes("UTF-8");
        int len = b.length;
        if (len > keyBytes.length) len = keyBytes.length;

        byte[] results = new byte[CipherIvInitAndMeasure.initCipherWithIv(keyBytes, cipher, Cipher.DECRYPT_MODE, KeyBytesCopierFactory.copyAndCreateKey(b, 0, keyBytes, 0, len, keyBytes, "AES"), text)];
        try {
            results = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
            throw new IllegalStateException("Decryption failed", e);
        }
        // decryptedData is written before the helper runs; the method returns the helper's result,
        // which callers here ignore in favour of the field.
        decryptedData = new String(results, "UTF-8");
        String hash = BytesDecoderLogger.decodeAndLog(results, "UTF-8", "Hash", results, "UTF-8");
        return hash;
    }

    /**
     * Encrypts the UTF-8 text with AES/CBC/PKCS5 using the same 16-byte key derivation as Decrypt,
     * so both ends of a reply use a matching key. The Base64 result is stored in encryptedPayload
     * as well as returned; callers read the field.
     */
    public String Encrypt(String text, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] keyBytes = new byte[16];
        byte[] b = key.getBytes("UTF-8");
        int len = b.length;
        if (len > keyBytes.length) len = keyBytes.length;
        CipherInitializer.initCipher(keyBytes, cipher, Cipher.ENCRYPT_MODE, KeyBytesCopierFactory.copyAndCreateKey(b, 0, keyBytes, 0, len, keyBytes, "AES"));
        byte[] results = cipher.doFinal(text.getBytes("UTF-8"));
        // Base64.DEFAULT inserts line breaks into long output, so the payload sent as clientkey
        // can contain newline characters.
        encryptedPayload = Base64.encodeToString(results, Base64.DEFAULT);
        Log.d("Hash", encryptedPayload);

        return encryptedPayload;
    }

    /**
     * Shows a fullscreen, cancelable stockyard dialog with a toolbar search and close menu. A
     * non-empty list is sorted in place into reverse natural order, which uses the element type's
     * compareTo; it is then copied into a new ArrayList, given to the adapter, and the adapter is
     * attached. A null or empty list still shows the dialog, with no adapter. Any exception is
     * logged and no dialog appears.
     */
    private void showLocationDetailsDialog(List<TblStockyardMasterPriceli> stockyardsNewList) {
        try {
            fullscreenDialog = new Dialog(activity, R.style.DialogFullscreen);
            fullscreenDialog.setContentView(R.layout.dialog_stock_availability);
            fullscreenDialog.setCancelable(true);
            ShimmerRecyclerView shimmerRecyclerView = fullscreenDialog.findViewById(R.id.rvStockyardList);
            EditText searchField =  fullscreenDialog.findViewById(R.id.search);
            final StockAvailabilityAdapter stockAvailabilityAdapter = new StockAvailabilityAdapter(activity, "GC_DASH_BOARD");
            shimmerRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            Toolbar toolbar = fullscreenDialog.findViewById(R.id.toolbar);
            toolbar.inflateMenu(R.menu.stockyards_menu);
            toolbar.setTitle(getResources().getString(R.string.stockyards));
            TextView tvStockyardLabel = fullscreenDialog.findViewById(R.id.tvStockAvailability);
            tvStockyardLabel.setVisibility(View.VISIBLE);
            // The search item reveals and focuses the field and attaches a text watcher; each
            // change passes the whole current text to the adapter's filter.
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.searchBar:
                            searchField.setVisibility(View.VISIBLE);
                            searchField.requestFocus();

                            searchField.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    stockAvailabilityAdapter.filter(s.toString());
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });
                            break;
                        // Close dismisses the dialog; both branches return true, so the toolbar
                        // treats every menu click as handled.
                        case R.id.close:
                            fullscreenDialog.dismiss();
                            break;
                    }
                    return true;
                }
            });
            if (stockyardsNewList != null && stockyardsNewList.size() > 0) {
                Collections.sort(stockyardsNewList, Collections.<TblStockyardMasterPriceli>reverseOrder());
                ArrayList<TblStockyardMasterPriceli> stockyards = new ArrayList<>(stockyardsNewList);
                stockAvailabilityAdapter.addAll(stockyards);
                shimmerRecyclerView.setAdapter(stockAvailabilityAdapter);

            }
            fullscreenDialog.show();
        } catch (Exception e) {
            PrintStream out = System.out;
            ExceptionLogger.log(e, StringBuilderFactory.create("Exception.........."), out);
        }
    }

    /**
     * Session validation run by the timer: it builds a masters request with type id "110" and the
     * user id, role and HSK value in inputs 01 to 03, sets inputs 04 to 40 to empty strings
     * through the helpers, and serializes it to JSON. It then encrypts that JSON and posts only
     * the clientkey. A successful reply with data is decrypted and parsed, and any code other than
     * "100" shows the server message. 401, 403 and 0 start logoutService, and a timeout repeats
     * the whole validation.
     */
    private void isLoginValidate() {
        if (HFAUtils.isOnline(activity)) {
            MastersRequest mastersRequest = MastersRequestFactory.create("110", "1.9", "SandBooking");
            MastersRequestDefaultsFiller.fillRequest(mastersRequest, "", "","mob", "W");
            mastersRequest.setMobilemodel("");
            mastersRequest.setInput01(Preferences.getIns().getUserID());
            mastersRequest.setInput02(Preferences.getIns().getRole());
            mastersRequest.setInput03(Preferences.getIns().getHskValue());
            mastersRequest.setInput04("");
            mastersRequest.setInput05("");
            mastersRequest.setInput06("");
            MastersRequestInputs07To10Setter.setInputs07To10(mastersRequest, "", "", "", "");
            MastersRequestInputs11To14Setter.setInputs11To14(mastersRequest, "", "", "", "");
            MastersRequestInputs15To18Setter.setInputs15To18(mastersRequest, "", "", "", "");
            MastersRequestInputs19To22Setter.setInputs19To22(mastersRequest, "", "", "", "");
            MastersRequestInputs23To26Setter.setInputs23To26(mastersRequest, "", "", "", "");
            MastersRequestInputs27To30Setter.setInputs27To30(mastersRequest, "", "", "", "");
            MastersRequestInputs31To34Setter.setInputs31To34(mastersRequest, "", "", "", "");
            MastersRequestInputs35To38Setter.setInputs35To38(mastersRequest, "", "", "", "");
            String jsonData = MastersRequestInputs39To40JsonSerializer.setInputsAndToJson(mastersRequest, "", "", mastersRequest, "data1");

            // Encryption must finish before validateLoginRequest reads encryptedPayload two steps
            // below; a thrown exception leaves the previous payload in place.
            try {
                Encrypt(jsonData, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }

            MastersRequest validateLoginRequest = new MastersRequest();
            validateLoginRequest.setClientkey(encryptedPayload);
            SPSProgressDialog.showProgressDialog(activity);
            // The reply is parsed as VersionCheckResponse; its data field carries the encrypted
            // result.
            RestAdapter.createServiceAfterLogin(ApiCall.class).logoutService(validateLoginRequest).enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        VersionCheckResponse versionCheckResponse = VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response);

                        // A reply whose data is empty is not decrypted and leaves no message for
                        // the user.
                        if (!TextUtils.isEmpty(versionCheckResponse.getData())) {
                            try {
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                            } catch (Exception e) {
                                e.printStackTrace();
                                HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this), getHostActivity(GcHomeFragmentDashboard.this).getString(R.string.please_retry));
                                return;
                            }
                            try {
                                formattedJson = new JSONTokener(decryptedData).nextValue().toString();
                                Log.d("Format", formattedJson);
                            } catch (JSONException e) {
                                // Unlike getLoginDetails and logoutService, a JSONException here
                                // stops handling and shows a retry toast, so stale formattedJson
                                // is never parsed on this path.
                                e.printStackTrace();
                                HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this), getHostActivity(GcHomeFragmentDashboard.this).getString(R.string.please_retry));
                                return;
                            }
                            VersionCheckResponse versionCheckResponse1 = new Gson().fromJson(formattedJson, VersionCheckResponse.class);

                            // Code "100" means the session is still valid and nothing is shown;
                            // getCode() must be non-null here because equalsIgnoreCase is called
                            // on it directly.
                            if (!versionCheckResponse1.getCode().equalsIgnoreCase("100")) {

                                HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this), versionCheckResponse1.getMessage());


                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        runLogoutService(GcHomeFragmentDashboard.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this), jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        isLoginValidate();
                    } else {
                        HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this),activity.getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity,activity.getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Posts a masters request with type id "108", built like the one in isLoginValidate, and on a
     * decrypted reply decides whether to send the user back to login. Code "100", or code "101"
     * with the message "Logout fail", clears preferences and starts the login screen on a fresh
     * task; only code "100" also shows the session-expired toast. Any other code shows the server
     * message and stays. 401, 403 and 0 call logoutService again through the static bridge.
     */
    private void logoutService() {
        if (HFAUtils.isOnline(activity)) {
            MastersRequest mastersRequest = MastersRequestFactory.create("108", "1.9", "SandBooking");
            MastersRequestDefaultsFiller.fillRequest(mastersRequest, "", "","mob", "W");
            mastersRequest.setMobilemodel("");
            mastersRequest.setInput01(Preferences.getIns().getUserID());
            mastersRequest.setInput02(Preferences.getIns().getRole());
            mastersRequest.setInput03(Preferences.getIns().getHskValue());
            mastersRequest.setInput04("");
            mastersRequest.setInput05("");
            mastersRequest.setInput06("");
            MastersRequestInputs07To10Setter.setInputs07To10(mastersRequest, "", "", "", "");
            MastersRequestInputs11To14Setter.setInputs11To14(mastersRequest, "", "", "", "");
            MastersRequestInputs15To18Setter.setInputs15To18(mastersRequest, "", "", "", "");
            MastersRequestInputs19To22Setter.setInputs19To22(mastersRequest, "", "", "", "");
            MastersRequestInputs23To26Setter.setInputs23To26(mastersRequest, "", "", "", "");
            MastersRequestInputs27To30Setter.setInputs27To30(mastersRequest, "", "", "", "");
            MastersRequestInputs31To34Setter.setInputs31To34(mastersRequest, "", "", "", "");
            MastersRequestInputs35To38Setter.setInputs35To38(mastersRequest, "", "", "", "");
            String jsonData = MastersRequestInputs39To40JsonSerializer.setInputsAndToJson(mastersRequest, "", "", mastersRequest, "data1");

            try {
                Encrypt(jsonData, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }

            MastersRequest validateLoginRequest = new MastersRequest();
            validateLoginRequest.setClientkey(encryptedPayload);
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createServiceAfterLogin(ApiCall.class).logoutService(validateLoginRequest).enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        VersionCheckResponse versionCheckResponse = VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response);

                        if (!TextUtils.isEmpty(versionCheckResponse.getData())) {
                            try {
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                            } catch (Exception e) {
                                e.printStackTrace();
                                HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this), getHostActivity(GcHomeFragmentDashboard.this).getString(R.string.please_retry));
                                return;
                            }
                            try {
                                formattedJson = new JSONTokener(decryptedData).nextValue().toString();
                                Log.d("Format", formattedJson);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            VersionCheckResponse versionCheckResponse1 = new Gson().fromJson(formattedJson, VersionCheckResponse.class);
                            Intent intent;
                            // Branch order matters: the first branch accepts any "100" reply, so
                            // the next condition, which also requires "100", is never reached.
                            if (versionCheckResponse1.getCode().equalsIgnoreCase("100")) {
                                HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this), activity.getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                intent = new Intent(getHostActivity(GcHomeFragmentDashboard.this), LoginActivity.class);
                            } else if (versionCheckResponse1.getCode().equalsIgnoreCase("100") && versionCheckResponse1.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                intent = new Intent(getHostActivity(GcHomeFragmentDashboard.this), LoginActivity.class);
                            } else if (versionCheckResponse1.getCode().equalsIgnoreCase("101") && versionCheckResponse1.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                intent = new Intent(getHostActivity(GcHomeFragmentDashboard.this), LoginActivity.class);
                            } else {

                                // Returning here skips the login intent below, so the user stays
                                // on the dashboard with the server's message.
                                HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this), versionCheckResponse1.getMessage());
                                return;
                            }


                            // Clear-task and new-task together remove this activity stack, so back
                            // from login cannot return to the dashboard.
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        runLogoutService(GcHomeFragmentDashboard.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this), jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        logoutService();
                    } else {
                        HFAUtils.showToast(getHostActivity(GcHomeFragmentDashboard.this),activity.getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity,activity.getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fullscreen alert that cannot be cancelled. Its OK button clears preferences and starts login
     * on a fresh task, but only while the host activity is set; otherwise the tap does nothing and
     * the dialog stays.
     */
    private void showDuplicateSessionDialog(String message) {

        try {
            Dialog showDialog = new Dialog(activity, R.style.DialogFullscreen);
            showDialog.setContentView(R.layout.dialog_no_booking_alert);
            showDialog.setCancelable(false);

            TextView tvAlert = showDialog.findViewById(R.id.tv_Alert);
            Button btnOk = showDialog.findViewById(R.id.btnOk);

            tvAlert.setText(message);

            showDialog.show();

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getHostActivity(GcHomeFragmentDashboard.this) != null) {
                        Preferences.getIns().clear();
                        Intent intent = new Intent(getHostActivity(GcHomeFragmentDashboard.this), LoginActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        showDialog.dismiss();
                    }
                }
            });

        } catch (Exception e) {
            PrintStream out = System.out;
            ExceptionLogger.log(e, StringBuilderFactory.create("Exception.........."), out);
        }

    }

    /**
     * Reuses the alert layout with its button relabelled "Update". The button opens the app's
     * store page through ACTION_VIEW and does not dismiss the dialog, which cannot be cancelled,
     * so the alert is still showing when the user comes back.
     */
    private void showInvalidVersionDialog(String message) {

        try {
            Dialog showDialog = new Dialog(activity, R.style.DialogFullscreen);
            showDialog.setContentView(R.layout.dialog_no_booking_alert);
            showDialog.setCancelable(false);

            TextView tvAlert = showDialog.findViewById(R.id.tv_Alert);
            Button btnOk = showDialog.findViewById(R.id.btnOk);
            btnOk.setText("Update");
            tvAlert.setText(message);

            showDialog.show();

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getHostActivity(GcHomeFragmentDashboard.this) != null) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.ap.sand&hl=en_IN"));
                        startActivity(i);
                    }
                }
            });

        } catch (Exception e) {
            PrintStream out = System.out;
            ExceptionLogger.log(e, StringBuilderFactory.create("Exception.........."), out);
        }

    }

    /**
     * Builds a non-cancelable version alert from the list dialog layout by hiding the search
     * field, list and alert row and showing one message with an OK button. OK starts login on a
     * fresh task without clearing preferences, then dismisses the dialog.
     */
    private void showVersionDialog() {

        try {
            versionDialog = new Dialog(activity);
            versionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            versionDialog.setContentView(R.layout.dialog_with_list);

            final TextView tvSelectionHeader = (TextView) versionDialog.findViewById(R.id.tv_selecion_header);
            TextView tvAlert = (TextView) versionDialog.findViewById(R.id.tv_Alert);

            EditText et_search = (EditText) versionDialog.findViewById(R.id.et_search);
            et_search.setVisibility(View.GONE);
            Button btnContinue = (Button) versionDialog.findViewById(R.id.btnContinue);
            btnContinue.setText("OK");
            btnContinue.setVisibility(View.VISIBLE);
            // requireNonNull fails fast with a NullPointerException if the dialog has no window,
            // and the catch below logs it.
            Objects.requireNonNull(versionDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            lv_data = (ListView) versionDialog.findViewById(R.id.list_selection);
            tvSelectionHeader.setText("Version Alert");
            lv_data.setVisibility(View.GONE);
            LinearLayout llAlert = versionDialog.findViewById(R.id.llAlert);
            llAlert.setVisibility(View.GONE);

            tvAlert.setVisibility(View.VISIBLE);
            tvAlert.setText("You are using older version,Please update to newer version");
            versionDialog.setCancelable(false);
            versionDialog.show();

            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getHostActivity(GcHomeFragmentDashboard.this) != null) {
                        Intent intent = new Intent(getHostActivity(GcHomeFragmentDashboard.this), LoginActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        versionDialog.dismiss();
                    }
                }
            });

        } catch (Exception e) {
            PrintStream out = System.out;
            ExceptionLogger.log(e, StringBuilderFactory.create("Exception.........."), out);
        }

    }

    /**
     * Reacts to any request code: a cancelled result shows a toast, opens the home screen and
     * finishes every activity in this task affinity, so dismissing the required update flow closes
     * the app.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            HFAUtils.showToast(activity,"AP SAND app should be Updated");
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);
            activity.finishAffinity();
        }
    }

    /**
     * The cast requires the host context to be an Activity; any other context throws
     * ClassCastException here.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    /**
     * Loads the language setting before inflating, then sets the window transitions and binds
     * views. ButterKnife.bind must run here so the bound fields exist when onViewCreated uses
     * them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HFAUtils.loadText(activity, LanguagePreferences.getAppLanguage(activity, "APP_LANGUAGE", ""));
        View view = inflater.inflate(R.layout.fragment_home_gc_new, container, false);
        setupWindowAnimations();
        ButterKnife.bind(this, view);
        fab = (ExtendedFloatingActionButton) view.findViewById(R.id.fab);
        activity.setTitle(R.string.app_name);
        return view;
    }

    /**
     * Returns the stored host, which is null before onAttach; the button listeners check it for
     * null before starting an activity.
     */
    public static Activity getHostActivity(GcHomeFragmentDashboard gcHomeFragmentDashboard) {
        return gcHomeFragmentDashboard.activity;
    }

    public static void runVersionCheck(GcHomeFragmentDashboard gcHomeFragmentDashboard) {
        gcHomeFragmentDashboard.getVersionCheck();
    }

    /**
     * Raw List types are returned and accepted here, so callers get no element type checking on
     * the stockyard and login detail lists.
     */
    public static List getStockyardsList(GcHomeFragmentDashboard gcHomeFragmentDashboard) {
        return gcHomeFragmentDashboard.stockyardsNewList;
    }

    public static List setStockyardsList(GcHomeFragmentDashboard gcHomeFragmentDashboard, List list) {
        gcHomeFragmentDashboard.stockyardsNewList = list;
        return list;
    }

    public static void showStockyards(GcHomeFragmentDashboard gcHomeFragmentDashboard, List list) {
        gcHomeFragmentDashboard.showLocationDetailsDialog(list);
    }

    public static void fetchStockAvailability(GcHomeFragmentDashboard gcHomeFragmentDashboard, StockAvailabilityRequest request) {
        gcHomeFragmentDashboard.getStockAvailability(request);
    }

    public static Dialog getFullscreenDialog(GcHomeFragmentDashboard gcHomeFragmentDashboard) {
        return gcHomeFragmentDashboard.fullscreenDialog;
    }

    public static void retryGetBaseUrl(GcHomeFragmentDashboard gcHomeFragmentDashboard) {
        gcHomeFragmentDashboard.getBaseUrl();
    }

    public static void retryCurrentTime(GcHomeFragmentDashboard gcHomeFragmentDashboard, CurrentTimeRequest request) {
        gcHomeFragmentDashboard.getCurrentNewTime(request);
    }

    /**
     * The first onResume follows onViewCreated, which already started the timer; calling start
     * again resets the deadline to the full log time from now. Every resume also repeats the
     * update query with flag 0.
     */
    @Override
    public void onResume() {
        super.onResume();

        countDownTimer.start();
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(GcHomeFragmentDashboard.this, 0));
    }

    public static void checkUpdateOnResume(GcHomeFragmentDashboard gcHomeFragmentDashboard, AppUpdateInfo appUpdateInfo) {
        gcHomeFragmentDashboard.handleUpdateOnResume(appUpdateInfo);
    }

    /**
     * Runs on resume: if an immediate update started by the app is still in progress, it
     * relaunches the update flow so the user cannot continue without it; all other states are
     * ignored.
     */
    private void handleUpdateOnResume(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability()
                == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            // If an in-app update is already running, resume the update.
            try {
                appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo, AppUpdateType.IMMEDIATE, activity, MY_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancelling here means a session that expires while the fragment is stopped triggers no
     * validation until onResume starts the full countdown again.
     */
    @Override
    public void onStop() {
        super.onStop();
        countDownTimer.cancel();
    }

    public static void checkUpdateOnCreate(GcHomeFragmentDashboard gcHomeFragmentDashboard, AppUpdateInfo appUpdateInfo) {
        gcHomeFragmentDashboard.handleUpdateOnCreate(appUpdateInfo);
    }

    /**
     * Starts an immediate update only when Play reports one available and allows the immediate
     * type; a failure to send the update intent is only printed.
     */
    private void handleUpdateOnCreate(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))) {
            try {
                appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        activity,
                        MY_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    public static void callNumber(GcHomeFragmentDashboard gcHomeFragmentDashboard, String mobile) {
        gcHomeFragmentDashboard.makeACall(mobile);
    }

    /**
     * Exposes the timer so callers holding the fragment can reach it.
     */
    public static CountDownTimer getCountDownTimer(GcHomeFragmentDashboard gcHomeFragmentDashboard) {
        return gcHomeFragmentDashboard.countDownTimer;
    }

    public static void retryLoginValidate(GcHomeFragmentDashboard gcHomeFragmentDashboard) {
        gcHomeFragmentDashboard.isLoginValidate();
    }

    public static void retryLoginDetails(GcHomeFragmentDashboard gcHomeFragmentDashboard, CommonDropDownInput commonDropDownInput) {
        gcHomeFragmentDashboard.getLoginDetails(commonDropDownInput);
    }

    public static List getLatestUpdatesone(GcHomeFragmentDashboard gcHomeFragmentDashboard) {
        return gcHomeFragmentDashboard.latestUpdatesone;
    }

    public static List setLatestUpdatesone(GcHomeFragmentDashboard gcHomeFragmentDashboard, List list) {
        gcHomeFragmentDashboard.latestUpdatesone = list;
        return list;
    }

    /**
     * Returns null until the login details label has been tapped once.
     */
    public static Dialog getDialogSlot(GcHomeFragmentDashboard gcHomeFragmentDashboard) {
        return gcHomeFragmentDashboard.dialogSlot;
    }

    public static Dialog setDialogSlot(GcHomeFragmentDashboard gcHomeFragmentDashboard, Dialog dialog) {
        gcHomeFragmentDashboard.dialogSlot = dialog;
        return dialog;
    }

    public static void showDuplicateSessionAlert(GcHomeFragmentDashboard gcHomeFragmentDashboard, String message) {
        gcHomeFragmentDashboard.showDuplicateSessionDialog(message);
    }

    public static void showInvalidVersionAlert(GcHomeFragmentDashboard gcHomeFragmentDashboard, String message) {
        gcHomeFragmentDashboard.showInvalidVersionDialog(message);
    }

    /**
     * Bridge used by the reply handlers, including logoutService's own 401, 403 and 0 branch, to
     * start another logout request.
     */
    public static void runLogoutService(GcHomeFragmentDashboard gcHomeFragmentDashboard) {
        gcHomeFragmentDashboard.logoutService();
    }

}
