/*
 * Shows the signed-in user's sand order details. It sends one request (FTYPE "3", username from
 * Preferences) when the screen is created and fills two collapsible cards, customer/order and
 * transaction, from the first entry of the returned order list. A reply whose code is not "100"
 * opens a blocking "order pending" dialog that leads back to the dashboard. HTTP 401, 403 or 0
 * clears the stored preferences and restarts at login. Timeouts re-send the same request. Back and
 * the toolbar up arrow both go to the dashboard in a fresh task.
 */
package com.ap.sand.activities.general;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.ExceptionLogger;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.BundleHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.models.requests.ExistingConsumerDetailsRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.responses.existinguser.ExistingConsumerDetailsResponse;
import com.ap.sand.models.responses.existinguser.Secondorderli;
import com.ap.sand.utils.AnimUtils;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds each display string in a field between the network reply and the view update; every field
 * is written only inside the successful-response path of getExistingConsumerDetails.
 */
public class GCDetailsOnlyActivity extends AppCompatActivity {

    /**
     * Set in onCreate and used as the Context inside the anonymous listeners and Retrofit
     * callback, where "this" would mean the inner object.
     */
    public GCDetailsOnlyActivity selfActivity;

    /**
     * The transaction-card labels below are injected by ButterKnife.bind in onCreate and are null
     * until that call has run.
     */
    @BindView(R.id.tvTraId)
    public TextView tvTraId;
    @BindView(R.id.tvTraDate)
    public TextView tvTraDate;
    @BindView(R.id.tvTraBookedQuantity)
    public TextView tvTraBookedQuantity;
    @BindView(R.id.tvTraTotalPrice)
    public TextView tvTraTotalPrice;
    @BindView(R.id.tvTraPaymentStatus)
    public TextView tvTraPaymentStatus;
    @BindView(R.id.tvTraStockyardId)
    public TextView tvTraStockyardId;
    @BindView(R.id.tvTraStockyardName)
    public TextView tvTraStockyardName;
    @BindView(R.id.tvTraStatus)
    public TextView tvTraStatus;
    @BindView(R.id.tvTraAddress)
    public TextView tvTraAddress;
    /**
     * Labels for the customer/order card; each gets its text in one pass once a reply with code
     * "100" arrives.
     */
    @BindView(R.id.tvcustOrderId)
    public TextView tvcustOrderId;
    @BindView(R.id.tvCustTypeOfWork)
    public TextView tvCustTypeOfWork;
    @BindView(R.id.tvCustTypeOfConstruction)
    public TextView tvCustTypeOfConstruction;
    @BindView(R.id.tvCustSizeOfConstruction)
    public TextView tvCustSizeOfConstruction;
    @BindView(R.id.tvCustMaxPermitedQuantity)
    public TextView tvCustMaxPermitedQuantity;
    @BindView(R.id.tvCustConsumedQuantity)
    public TextView tvCustConsumedQuantity;
    @BindView(R.id.tvCustAvailableQuantity)
    public TextView tvCustAvailableQuantity;
    @BindView(R.id.tvCustName)
    public TextView tvCustName;
    @BindView(R.id.tvSandOrderDetails)
    public TextView tvSandOrderDetails;
    @BindView(R.id.tvCustId)
    public TextView tvCustId;
    @BindView(R.id.tvCustMobile)
    public TextView tvCustMobile;

    @BindView(R.id.tvSandTranDetails)
    public TextView tvSandTranDetails;

    /**
     * Cards shown or hidden by clicking their header text views.
     */
    @BindView(R.id.layoutSandOrderDetails)
    public CardView layoutSandOrderDetails;
    @BindView(R.id.layoutSandTransactionDetails)
    public CardView layoutSandTransactionDetails;

    /**
     * Display values for the labels. Each holds either the server value, sometimes passed through
     * capitalize, or the not_available string resource. They stay null until a usable reply
     * arrives.
     */
    private String transactionId;
    private String date;
    private String bookedQuantity;
    private String totalPrice;
    private String paymentStatus;
    private String stockyardId;
    private String stockyardName;
    private String status;
    private String address;
    private String mobileNo;
    private String orderID;
    private String typeOfWork;
    private String typeOfConstruction;
    private String sizeOfConstruction;
    private String permittedQuantity;
    private String consumedQuantity;
    private String availableQuatity;
    private String customerName;
    private String customerId;

    /**
     * Order list from the last successful reply; only element 0 is ever read.
     */
    private List<Secondorderli> sandOrderDetails;
    /**
     * Created anew on every showOrderStatusDialog call, so this field refers to the most recent
     * dialog.
     */
    public Dialog orderStatusDialog;

    private ListView lv_data;

    /**
     * Drives the expand and collapse animations of the two cards.
     */
    public AnimUtils animUtils = new AnimUtils();
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selfActivity = this;
        // The stored language code (empty string if none) is handed to HFAUtils.loadText before
        // the layout is inflated.
        String strLanguage = LanguagePreferences.getAppLanguage(this, "APP_LANGUAGE", "");
        HFAUtils.loadText(this, strLanguage);
        setContentView(R.layout.activity_gc_details_only);
        // Must run after setContentView and before any @BindView field is used; the click
        // listeners set below dereference those fields.
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(selfActivity);
        Bundle bundle = new Bundle();
        // Logs a SELECT_CONTENT analytics event tagged with this screen's name, using a bundle
        // filled by BundleHelper.putUserMobile.
        BundleHelper.putUserMobile(bundle, FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME, "GcDetailsOnlyActivty");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because the toolbar was installed on the line
        // above.
        getSupportActionBar().setTitle("Order Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tvSandOrderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A card counts as open only when VISIBLE; GONE or INVISIBLE both lead to expand,
                // so a click always flips the card to the other state.
                if (layoutSandOrderDetails.getVisibility() == View.VISIBLE) {
                    animUtils.collapse(layoutSandOrderDetails);
                } else {
                    animUtils.expand(layoutSandOrderDetails);
                }
            }
        });
        tvSandTranDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutSandTransactionDetails.getVisibility() == View.VISIBLE) {
                    animUtils.collapse(layoutSandTransactionDetails);
                } else {
                    animUtils.expand(layoutSandTransactionDetails);
                }
            }
        });
        // The request is built and sent on every onCreate, so recreating the activity, for example
        // on rotation, fetches the data again.
        ExistingConsumerDetailsRequest existingConsumerDetailsRequest = new ExistingConsumerDetailsRequest();
        existingConsumerDetailsRequest.setFTYPE("3");
        existingConsumerDetailsRequest.setUsername(Preferences.getIns().getUserID());
        getExistingConsumerDetails(existingConsumerDetailsRequest);
    }

    /**
     * Sends the consumer-details request if the device is online. Retrofit delivers
     * onResponse/onFailure on the main thread, so they may touch views directly. The progress
     * dialog is dismissed at the start of onResponse and on non-timeout failures. On a timeout it
     * is left up and this method runs again with the same request, which calls showProgressDialog
     * once more. There is no retry counter, so this repeats for as long as calls keep timing out.
     */
    private void getExistingConsumerDetails(ExistingConsumerDetailsRequest existingConsumerDetailsRequest) {
        if (HFAUtils.isOnline(selfActivity)) {
            SPSProgressDialog.showProgressDialog(selfActivity);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            apiCall.getExistingConsumerDetails(existingConsumerDetailsRequest).enqueue(new Callback<ExistingConsumerDetailsResponse>() {
                @Override
                public void onResponse(Call<ExistingConsumerDetailsResponse> call, Response<ExistingConsumerDetailsResponse> response) {
                    // Dismissed first so that every response branch below, including the error
                    // branches, leaves no spinner on screen.
                    SPSProgressDialog.dismissProgressDialog();
                    // isSuccessful covers HTTP 200-299 only; the body is dereferenced here without
                    // a null check.
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // The code is compared to "100" ignoring case. A null, empty or different
                        // code on a 2xx reply goes to the pending-order dialog instead of the
                        // detail view.
                        if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                            sandOrderDetails = response.body().getSecondorderli();
                            // A null or empty list with code "100" takes no branch: nothing is
                            // set, no dialog opens, and the labels keep their layout text.
                            if (sandOrderDetails != null && sandOrderDetails.size() > 0) {
                                // Each block below follows one rule: TextUtils.isEmpty treats null
                                // and "" alike, and either case falls back to the not_available
                                // string. Name, type of work, construction type, payment status
                                // and address are title-cased through capitalize; identifiers,
                                // quantities, date and price are copied verbatim.
                                if (!TextUtils.isEmpty(sandOrderDetails.get(0).getCUSTOMERNAME())) {
                                    customerName = capitalize(sandOrderDetails.get(0).getCUSTOMERNAME());
                                } else {
                                    customerName = getResources().getString(R.string.not_available);
                                }
                                if (!TextUtils.isEmpty(sandOrderDetails.get(0).getCUSTOMERID())) {
                                    customerId = sandOrderDetails.get(0).getCUSTOMERID();
                                } else {
                                    customerId = getResources().getString(R.string.not_available);
                                }
                                if (!TextUtils.isEmpty(sandOrderDetails.get(0).getCUSTOMERMOBILE())) {
                                    mobileNo = sandOrderDetails.get(0).getCUSTOMERMOBILE();
                                } else {
                                    mobileNo = getResources().getString(R.string.not_available);
                                }
                                if (!TextUtils.isEmpty(sandOrderDetails.get(0).getOrderId())) {
                                    orderID = sandOrderDetails.get(0).getOrderId();
                                } else {
                                    orderID = getResources().getString(R.string.not_available);
                                }
                                if (!TextUtils.isEmpty(sandOrderDetails.get(0).getTYPEOFWORK())) {
                                    typeOfWork = capitalize(sandOrderDetails.get(0).getTYPEOFWORK());
                                } else {
                                    typeOfWork = getResources().getString(R.string.not_available);
                                }
                                if (!TextUtils.isEmpty(sandOrderDetails.get(0).getTYPEOFCONSTRUCTION())) {
                                    typeOfConstruction = capitalize(sandOrderDetails.get(0).getTYPEOFCONSTRUCTION());
                                } else {
                                    typeOfConstruction = getResources().getString(R.string.not_available);
                                }
                                if (!TextUtils.isEmpty(sandOrderDetails.get(0).getSIZEOFCONSTRUCTION())) {
                                    sizeOfConstruction = sandOrderDetails.get(0).getSIZEOFCONSTRUCTION();
                                } else {
                                    sizeOfConstruction = getResources().getString(R.string.not_available);
                                }
                                if (!TextUtils.isEmpty(sandOrderDetails.get(0).getMAXPERMITEDQUANTITY())) {
                                    permittedQuantity = sandOrderDetails.get(0).getMAXPERMITEDQUANTITY();
                                } else {
                                    permittedQuantity = getResources().getString(R.string.not_available);
                                }
                                // Uses the same getter, getPERMITQUANTITY, as bookedQuantity
                                // further down, so both labels always show the same value.
                                if (!TextUtils.isEmpty(sandOrderDetails.get(0).getPERMITQUANTITY())) {
                                    consumedQuantity = sandOrderDetails.get(0).getPERMITQUANTITY();
                                } else {
                                    consumedQuantity = getResources().getString(R.string.not_available);
                                }
                                if (!TextUtils.isEmpty(sandOrderDetails.get(0).getAVAILABLEQUANTITY())) {
                                    availableQuatity = sandOrderDetails.get(0).getAVAILABLEQUANTITY();
                                } else {
                                    availableQuatity = getResources().getString(R.string.not_available);
                                }
                                if (!TextUtils.isEmpty(sandOrderDetails.get(0).getTRANSACTIONID())) {
                                    transactionId = sandOrderDetails.get(0).getTRANSACTIONID();
                                } else {
                                    transactionId = getResources().getString(R.string.not_available);
                                }
                                if (!TextUtils.isEmpty(sandOrderDetails.get(0).getCAPTUREDATETIME())) {
                                    date = sandOrderDetails.get(0).getCAPTUREDATETIME();
                                } else {
                                    date = getResources().getString(R.string.not_available);
                                }
                                if (!TextUtils.isEmpty(sandOrderDetails.get(0).getPERMITQUANTITY())) {
                                    bookedQuantity = sandOrderDetails.get(0).getPERMITQUANTITY();
                                } else {
                                    bookedQuantity = getResources().getString(R.string.not_available);
                                }
                                if (!TextUtils.isEmpty(sandOrderDetails.get(0).getTOTALPRICE())) {
                                    totalPrice = sandOrderDetails.get(0).getTOTALPRICE();
                                } else {
                                    totalPrice = getResources().getString(R.string.not_available);
                                }
                                if (!TextUtils.isEmpty(sandOrderDetails.get(0).getPAYMENTSTATUS())) {
                                    paymentStatus = capitalize(sandOrderDetails.get(0).getPAYMENTSTATUS());
                                } else {
                                    paymentStatus = getResources().getString(R.string.not_available);
                                }
                                if (!TextUtils.isEmpty(sandOrderDetails.get(0).getSTOCKYARDID())) {
                                    stockyardId = sandOrderDetails.get(0).getSTOCKYARDID();
                                } else {
                                    stockyardId = getResources().getString(R.string.not_available);
                                }
                                if (!TextUtils.isEmpty(sandOrderDetails.get(0).getSTOCKYARDNAME())) {
                                    stockyardName = sandOrderDetails.get(0).getSTOCKYARDNAME();
                                } else {
                                    stockyardName = getResources().getString(R.string.not_available);
                                }
                                if (!TextUtils.isEmpty(sandOrderDetails.get(0).getSTATUS())) {
                                    status = sandOrderDetails.get(0).getSTATUS();
                                } else {
                                    status = getResources().getString(R.string.not_available);
                                }
                                // Only the district is checked. Mandal and panchayat are
                                // concatenated unchecked, so a null part becomes the text "null",
                                // and capitalize then turns it into "Null", e.g. "a,null,b"
                                // becomes "A,Null,B".
                                if (!TextUtils.isEmpty(sandOrderDetails.get(0).getDISTRICT())) {
                                    address = capitalize(sandOrderDetails.get(0).getDISTRICT() + "," + sandOrderDetails.get(0).getMANDALNAME() + "," + sandOrderDetails.get(0).getPANCHAYATNAME());
                                } else {
                                    address = getResources().getString(R.string.not_available);
                                }
                                // SET DATA
                                StringBuilder custNameText = new StringBuilder();
                                // Each label is filled the same way: a fresh StringBuilder is
                                // passed with the view and a newline separator to
                                // HintAppender.appendHint, then the stored value is appended and
                                // the result set as the text.
                                HintAppender.appendHint(tvCustName, custNameText, "\n");
                                tvCustName.setText(custNameText.append(customerName).toString());
                                StringBuilder custIdText = new StringBuilder();
                                HintAppender.appendHint(tvCustId, custIdText, "\n");
                                tvCustId.setText(custIdText.append(customerId).toString());
                                StringBuilder custMobileText = new StringBuilder();
                                HintAppender.appendHint(tvCustMobile, custMobileText, "\n");
                                tvCustMobile.setText(custMobileText.append(mobileNo).toString());
                                StringBuilder custOrderIdText = new StringBuilder();
                                HintAppender.appendHint(tvcustOrderId, custOrderIdText, "\n");
                                tvcustOrderId.setText(custOrderIdText.append(orderID).toString());
                                StringBuilder custTypeOfWorkText = new StringBuilder();
                                HintAppender.appendHint(tvCustTypeOfWork, custTypeOfWorkText, "\n");
                                tvCustTypeOfWork.setText(custTypeOfWorkText.append(typeOfWork).toString());
                                StringBuilder custTypeOfConstructionText = new StringBuilder();
                                HintAppender.appendHint(tvCustTypeOfConstruction, custTypeOfConstructionText, "\n");
                                tvCustTypeOfConstruction.setText(custTypeOfConstructionText.append(typeOfConstruction).toString());
                                StringBuilder custSizeOfConstructionText = new StringBuilder();
                                HintAppender.appendHint(tvCustSizeOfConstruction, custSizeOfConstructionText, "\n");
                                tvCustSizeOfConstruction.setText(custSizeOfConstructionText.append(sizeOfConstruction).toString());
                                StringBuilder custMaxPermitedQuantityText = new StringBuilder();
                                HintAppender.appendHint(tvCustMaxPermitedQuantity, custMaxPermitedQuantityText, "\n");
                                tvCustMaxPermitedQuantity.setText(custMaxPermitedQuantityText.append(permittedQuantity).toString());
                                StringBuilder custConsumedQuantityText = new StringBuilder();
                                HintAppender.appendHint(tvCustConsumedQuantity, custConsumedQuantityText, "\n");
                                tvCustConsumedQuantity.setText(custConsumedQuantityText.append(consumedQuantity).toString());
                                StringBuilder custAvailableQuantityText = new StringBuilder();
                                HintAppender.appendHint(tvCustAvailableQuantity, custAvailableQuantityText, "\n");
                                tvCustAvailableQuantity.setText(custAvailableQuantityText.append(availableQuatity).toString());
                                StringBuilder traIdText = new StringBuilder();
                                HintAppender.appendHint(tvTraId, traIdText, "\n");
                                tvTraId.setText(traIdText.append(transactionId).toString());
                                StringBuilder traDateText = new StringBuilder();
                                HintAppender.appendHint(tvTraDate, traDateText, "\n");
                                tvTraDate.setText(traDateText.append(date).toString());
                                StringBuilder traBookedQuantityText = new StringBuilder();
                                HintAppender.appendHint(tvTraBookedQuantity, traBookedQuantityText, "\n");
                                tvTraBookedQuantity.setText(traBookedQuantityText.append(bookedQuantity).toString());
                                StringBuilder traTotalPriceText = new StringBuilder();
                                HintAppender.appendHint(tvTraTotalPrice, traTotalPriceText, "\n");
                                tvTraTotalPrice.setText(traTotalPriceText.append(totalPrice).toString());
                                StringBuilder traPaymentStatusText = new StringBuilder();
                                HintAppender.appendHint(tvTraPaymentStatus, traPaymentStatusText, "\n");
                                tvTraPaymentStatus.setText(traPaymentStatusText.append(paymentStatus).toString());
                                StringBuilder traStockyardIdText = new StringBuilder();
                                HintAppender.appendHint(tvTraStockyardId, traStockyardIdText, "\n");
                                tvTraStockyardId.setText(traStockyardIdText.append(stockyardId).toString());
                                StringBuilder traStockyardNameText = new StringBuilder();
                                HintAppender.appendHint(tvTraStockyardName, traStockyardNameText, "\n");
                                tvTraStockyardName.setText(traStockyardNameText.append(stockyardName).toString());
                                StringBuilder traStatusText = new StringBuilder();
                                HintAppender.appendHint(tvTraStatus, traStatusText, "\n");
                                tvTraStatus.setText(traStatusText.append(status).toString());
                                StringBuilder traAddressText = new StringBuilder();
                                HintAppender.appendHint(tvTraAddress, traAddressText, "\n");
                                tvTraAddress.setText(traAddressText.append(address).toString());
                                MastersRequest mastersRequest = new MastersRequest();
                                mastersRequest.setFTYPE("8");
                                mastersRequest.setFDISTRICT(sandOrderDetails.get(0).getDISTRICTID());
                                mastersRequest.setFRURALURBAN("");
                                mastersRequest.setFMANDAL("");
                            }
                        } else {
                            // Reached for any 2xx reply whose code is not "100".
                            showOrderStatusDialog();
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(selfActivity, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intent = new Intent(selfActivity, LoginActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        // Other HTTP errors are expected to carry JSON shaped like
                        // {"error":{"message":...}}, whose message is logged and shown as a toast.
                        // A non-JSON body, missing keys or an IO error while reading the body is
                        // caught and only logged, so the user sees no message.
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(selfActivity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ExistingConsumerDetailsResponse> call, final Throwable throwable) {
                    // A timeout re-sends the same request object through the full method,
                    // including the online check.
                    if (throwable instanceof SocketTimeoutException) {
                        getExistingConsumerDetails(existingConsumerDetailsRequest);
                    } else {
                        // Any other failure ends the attempt: the user gets a retry toast, and
                        // nothing is re-sent automatically.
                        HFAUtils.showToast(selfActivity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", throwable.getMessage());
                    }
                }
            });
        } else {
            // Offline: no progress dialog, no request and no later retry, so the screen stays with
            // its layout text until it is recreated.
            HFAUtils.showToast(selfActivity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Title-cases every run of ASCII letters; [a-z] with CASE_INSENSITIVE matches both cases. The
     * first letter of each run is upper-cased and the rest lower-cased, while digits, punctuation,
     * spaces and non-ASCII letters are copied unchanged by appendReplacement/appendTail. Example:
     * "RCC-slab2" gives "Rcc", "-", "Slab", "2", i.e. "Rcc-Slab2". The replacement contains only
     * letters, so '$' and '\' never reach appendReplacement. A null argument would throw in
     * matcher(); every caller passes a checked or concatenated non-null string.
     */
    private String capitalize(String capString) {
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()) {
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }
        return capMatcher.appendTail(capBuffer).toString();
    }

    /**
     * Reuses the generic list-dialog layout as a plain message box: search, list and llAlert are
     * hidden, tv_Alert shows a fixed bilingual pending message, and the only exit is the OK
     * button. Any exception while building it, such as a missing view id, is caught and sent to
     * ExceptionLogger on System.out, and the dialog may then never show.
     */
    private void showOrderStatusDialog() {
        try {
            orderStatusDialog = new Dialog(selfActivity);
            orderStatusDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            orderStatusDialog.setContentView(R.layout.dialog_with_list);
            TextView tv_Header = orderStatusDialog.findViewById(R.id.tv_selecion_header);
            TextView tv_Alert = orderStatusDialog.findViewById(R.id.tv_Alert);
            EditText et_search = orderStatusDialog.findViewById(R.id.et_search);
            et_search.setVisibility(View.GONE);
            Button btnContinue = orderStatusDialog.findViewById(R.id.btnContinue);
            btnContinue.setText("OK");
            btnContinue.setVisibility(View.VISIBLE);
            // requireNonNull throws if the dialog has no window; that exception lands in the catch
            // below.
            Objects.requireNonNull(orderStatusDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            lv_data = orderStatusDialog.findViewById(R.id.list_selection);
            tv_Header.setText("Order Status");
            lv_data.setVisibility(View.GONE);
            LinearLayout llAlert = orderStatusDialog.findViewById(R.id.llAlert);
            llAlert.setVisibility(View.GONE);
            tv_Alert.setVisibility(View.VISIBLE);
            tv_Alert.setText("Sand Order Pending...Please Wait Until Order Conformation(ఇసుక ఆర్డర్ పెండింగ్‌లో ఉంది ...దయచేసి ఆర్డర్ కన్ఫర్మేషన్ వరకు వేచి ఉండండి)");
            // Non-cancelable, so neither back nor an outside touch closes it; OK is the only way
            // out.
            orderStatusDialog.setCancelable(false);
            orderStatusDialog.show();
            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dashboard is started in a fresh task, clearing this one, before the
                    // dialog is dismissed.
                    Intent intent = new Intent(selfActivity, GCDashboardActivity.class);
                    IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    orderStatusDialog.dismiss();
                }
            });

        } catch (Exception e) {
            ExceptionLogger.log(e, new StringBuilder("Exception.........."), System.out);
        }

    }

    /**
     * Does not call super. Instead it opens the dashboard with NEW_TASK | CLEAR_TASK, which clears
     * the current task, this activity included, rather than simply popping back to the previous
     * screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, GCDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * The toolbar up arrow takes the same route as back; returning true marks the navigation as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
