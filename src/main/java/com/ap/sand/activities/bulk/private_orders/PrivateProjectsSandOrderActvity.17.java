package com.ap.sand.activities.bulk.private_orders;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.EditTextEmptyChecker;
import com.ap.sand.activities.bulk.EditTextIsEmptyChecker;
import com.ap.sand.activities.bulk.EditTextLengthReader;
import com.ap.sand.activities.bulk.CommonDropDownInputFactory;
import com.ap.sand.activities.bulk.CommonDropDownInputGeoSetter;
import com.ap.sand.activities.bulk.MastersRequestFactory;
import com.ap.sand.activities.bulk.MastersRequestGeoSetter;
import com.ap.sand.activities.bulk.TextViewEmptyChecker;
import com.ap.sand.adapters.NearByAdapterBulk;
import com.ap.sand.adapters.NearByAdapterBulkExtra;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.MobileRequest;
import com.ap.sand.models.requests.OtpVerifyRequest;
import com.ap.sand.models.requests.PrivateOrderRequest;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity for booking sand for a private project. It covers an OTP check of a mobile number,
 * location and quantity lookups, nearby stock yard lists, the delivery address and the order
 * itself. It also receives map-ready and nearby-adapter callbacks.
 */
public class PrivateProjectsSandOrderActvity extends AppCompatActivity implements OnMapReadyCallback, NearByAdapterBulk.CallbackInterface {

    public PrivateProjectsSandOrderActvity activityContext;
    /**
     * Empty text or "0.0" here means no location, and submit is blocked until both values are set.
     */
    public String latitude = "", longitude = "";
    /**
     * This starts empty. Submit fetches it again and stops while it is still empty.
     */
    public String requestIp = "";
    public String extraValue = "";
    /**
     * The stock yard ids in this list are sent in the extra nearby requests.
     */
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByList = new ArrayList<>();
    /**
     * This and the inactive list cache the available and quota-reached results. While non-empty
     * they are shown without a new request.
     */
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByListNew = new ArrayList<>();
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByListNewInactive = new ArrayList<>();
    /**
     * Sent with resend and verify; null until assigned.
     */
    private String internalRefer;
    private String dbreferenceid;
    /**
     * The only field set on every request that is actually sent; it starts empty.
     */
    public String clientKey = "";
    /**
     * Sent with the order and the "121" nearby requests; the submit location check does not look
     * at them.
     */
    public String captureLatitude, captureLongitude;
    /**
     * Rural/urban code sent in the mandal and GP or ward requests and in the order.
     */
    private String selectedROrU;

    @BindView(R.id.cvTypeofProject)
    public CardView cvTypeofProject;

    @BindView(R.id.tvTypeOfProject)
    public TextView tvTypeOfProject;

    @BindView(R.id.cvSandQuantity)
    public CardView cvSandQuantity;

    @BindView(R.id.tvSandQuantity)
    public TextView tvSandQuantity;

    @BindView(R.id.cvVehicleType)
    public CardView cvVehicleType;

    @BindView(R.id.tvVehicleType)
    public TextView tvVehicleType;

    @BindView(R.id.tvNoofTrips)
    public TextView tvNoofTrips;

    @BindView(R.id.cvDistrict)
    public CardView cvDistrict;

    @BindView(R.id.tvLoadDistrict)
    public TextView tvLoadDistrict;

    public TextView tvDistrict;

    @BindView(R.id.cvRuralOrUrban)
    public CardView cvRuralOrUrban;


    @BindView(R.id.tvLoadRuralOrUrban)
    public TextView tvLoadRuralOrUrban;


    @BindView(R.id.cvMandal)
    public CardView cvMandal;

    @BindView(R.id.tvLoadMandal)
    public TextView tvLoadMandal;

    public TextView tvMandal;

    @BindView(R.id.cvGpOrWard)
    public CardView cvGpOrWard;

    @BindView(R.id.tvLoadGpOrWard)
    public TextView tvLoadGpOrWard;

    public TextView tvGpOrWard;

    public RecyclerView nearByRecyclerView;
    public NearByAdapterBulk nearByAdapter;
    public RecyclerView nearByRecyclerViewExtra;
    public NearByAdapterBulkExtra nearByAdapterExtra;
    @BindView(R.id.etFullName)
    public EditText etFullName;


    @BindView(R.id.etDelMobile)
    public EditText etDelMobile;


    @BindView(R.id.etAddress)
    public EditText etAddress;


    @BindView(R.id.etDelLandMark)
    public EditText etDelLandMark;


    @BindView(R.id.etDelPincode)
    public EditText etDelPincode;

    @BindView(R.id.etUserMobile)
    public EditText etUserMobile;


    @BindView(R.id.etWorkOrderNumber)
    public EditText etWorkOrderNumber;

    @BindView(R.id.cvTypeOfWork)
    public CardView cvTypeOfWork;

    @BindView(R.id.tvTypeOfWork)
    public TextView tvTypeOfWork;


    @BindView(R.id.etSizeOfConstruction)
    public EditText etSizeOfConstruction;


    @BindView(R.id.tvRequiredSandQuantity)
    public TextView tvRequiredSandQuantity;

    @BindView(R.id.etNameOfProject)
    public EditText etNameOfProject;

    @BindView(R.id.cvSupportDocument)
    public CardView cvSupportDocument;

    @BindView(R.id.cvWorkOrderDocument)
    public CardView cvWorkOrderDocument;

    @BindView(R.id.btnCnfmAddress)
    public Button btnCnfmAddress;

    @BindView(R.id.btnSubmit)
    public Button btnSubmit;

    @BindView(R.id.btnSendOtp)
    public Button btnSendOtp;

    @BindView(R.id.btnResendOtp)
    public Button btnResendOtp;

    @BindView(R.id.btnVerifyOtp)
    public Button btnVerifyOtp;

    @BindView(R.id.rgRegister)
    public RadioGroup rgRegister;

    @BindView(R.id.llReachesByDistrict)
    public LinearLayout llReachesByDistrict;

    @BindView(R.id.chipMore)
    public Chip chipMore;

    @BindView(R.id.etOtp)
    public EditText etOtp;

    @BindView(R.id.tvWorkOrderDocument)
    public TextView tvWorkOrderDocument;

    @BindView(R.id.tvSupportDocument)
    public TextView tvSupportDocument;

    @BindView(R.id.cbDeclaration)
    public CheckBox cbDeclaration;

    @BindView(R.id.cvAvailableQuotaNearByExtra)
    public CardView cvAvailableQuotaNearByExtra;

    @BindView(R.id.cvQuotaReachedNearByExtra)
    public CardView cvQuotaReachedNearByExtra;

    @BindView(R.id.cvDistrictNearBy)
    public CardView cvDistrictNearBy;

    @BindView(R.id.tvSubmittedGeoAddress)
    public TextView tvSubmittedGeoAddress;

    public TextView tvDistrictName;

    @BindView(R.id.tvOrderQuantity)
    public TextView tvOrderQuantity;

    // Handles the screen's buttons and cards: validates the input, builds the matching request and sends it.
    @OnClick({2131361934, 2131362357, 2131362066, 2131361936, 2131361944, 2131361920, 2131362118, 2131362123,
            2131362037, 2131362098, 2131362107, 2131362058, 2131362103, 2131362078, 2131362084, 2131362059, 2131362038,
            2131362099, 2131362102, 2131362117, 2131362070, 2131362126, 2131362114, 2131361938, 2131361988})
    public void onClick(View view) {
        // Most branches follow one pattern: fill a request, turn it into JSON with Gson, pass that
        // JSON and the stored hsk value to Encrypt, then send a new request whose only field is
        // clientKey. The new request is built after Encrypt returns, so it carries whatever
        // clientKey holds at that point, and that order has to stay. If Encrypt throws, the
        // exception is only printed and the request still goes out with the clientKey left from
        // before.
        switch (view.getId()) {
            case R.id.btnSendOtp:
                // -1 means no button in rgRegister is checked. No OTP is requested until a
                // registration type is picked.
                if (rgRegister.getCheckedRadioButtonId() == -1) {
                    Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.pleasevalidateyourmobilenumber), Snackbar.LENGTH_SHORT).show();
                    return;
                } else if (selectedRegistrationType.equalsIgnoreCase(getResources().getString(R.string.yes))) {
                    if (EditTextIsEmptyChecker.isEmpty(etUserMobile)) {
                        Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.enter_mobile_number), Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                    String userMobile = etUserMobile.getText().toString();
                    // The number is stored before isMobileValid runs, so an invalid number still
                    // replaces the stored one. Verify falls back to this stored value when
                    // etDelMobile is empty.
                    Preferences.getIns().setUserMobile(userMobile);
                    // When isMobileValid returns false, nothing is sent and no message is shown
                    // here.
                    if (isMobileValid(userMobile)) {

                        MobileRequest mobileRequest = new MobileRequest();
                        // Type "104" goes with the user's own number; the alternate-number branch
                        // uses "1041".
                        mobileRequest.setTypeid("104");
                        mobileRequest.setAppbrover("1.9");
                        mobileRequest.setActivity("SandBookingRegistration");
                        mobileRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                        // OTP requests take requestip from the IMEI stored in Preferences, while
                        // the dropdown and masters requests use the requestIp field.
                        mobileRequest.setRequestip(Preferences.getIns().getIMEI());
                        mobileRequest.setHskvalue("");
                        mobileRequest.setLatitude(Preferences.getIns().getLatitute());
                        mobileRequest.setLongitude(Preferences.getIns().getLongitude());
                        mobileRequest.setVersiondate("");
                        mobileRequest.setSource("mob");
                        mobileRequest.setCluster("W");
                        mobileRequest.setUsername(etUserMobile.getText().toString());
                        mobileRequest.setMobilemodel("");
                        // "New" marks a first send. Resend puts "Resend" here and also fills
                        // Input13 and Input14 with the two references.
                        mobileRequest.setInput01("New");
                        mobileRequest.setInput02("Single");
                        mobileRequest.setInput03("no");
                        mobileRequest.setInput04("APTEPL");
                        mobileRequest.setInput05(etUserMobile.getText().toString());
                        mobileRequest.setInput06("1");
                        mobileRequest.setInput07("1707163358713282930");
                        mobileRequest.setInput08("");
                        mobileRequest.setInput09("");
                        mobileRequest.setInput10("");
                        mobileRequest.setInput11("");
                        mobileRequest.setInput12("");
                        mobileRequest.setInput13("");
                        mobileRequest.setInput14("");
                        mobileRequest.setInput15("");
                        mobileRequest.setInput16("");
                        mobileRequest.setInput17("");
                        mobileRequest.setInput18("");
                        mobileRequest.setInput19("");
                        mobileRequest.setInput20("");
                        mobileRequest.setInput21("");
                        mobileRequest.setInput22("");
                        mobileRequest.setInput23("");
                        mobileRequest.setInput24("");
                        mobileRequest.setInput25("");
                        mobileRequest.setInput26("");
                        mobileRequest.setInput27("");
                        mobileRequest.setInput28("");
                        mobileRequest.setInput29("");
                        mobileRequest.setInput30("");
                        mobileRequest.setInput31("");
                        mobileRequest.setInput32("");
                        mobileRequest.setInput33("");
                        mobileRequest.setInput34("");
                        mobileRequest.setInput35("");
                        mobileRequest.setInput36("");
                        mobileRequest.setInput37("");
                        mobileRequest.setInput38("");
                        mobileRequest.setInput39("");
                        mobileRequest.setInput40("");
                        String data = new Gson().toJson(mobileRequest);
                        Log.d("data1", data);
                        try {
                            Encrypt(data, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Built only after Encrypt has run, so any value Encrypt leaves in
                        // clientKey is the one sent.
                        MobileRequest otprequest = new MobileRequest();
                        otprequest.setClientkey(clientKey);

                        sendOtp(otprequest);
                    }
                } else {
                    if (EditTextIsEmptyChecker.isEmpty(etDelMobile)) {
                        Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.enter_alternate_mobile_number), Snackbar.LENGTH_SHORT).show();
                        return;
                    } else {
                        // The alternate number must differ from etUserMobile. Equal text stops
                        // here, before any request is built.
                        if (etUserMobile.getText().toString().equalsIgnoreCase(etDelMobile.getText().toString())) {
                            ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.mobilenumbershouldnotbesame, activityContext);

                            return;
                        }
                        if (isMobileValid(etDelMobile.getText().toString())) {

                            MobileRequest mobileRequest = new MobileRequest();
                            // "1041" is the alternate-number type and goes with etDelMobile in
                            // Username and Input05.
                            mobileRequest.setTypeid("1041");
                            mobileRequest.setAppbrover("1.9");
                            mobileRequest.setActivity("SandBookingRegistration");
                            mobileRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                            mobileRequest.setRequestip(Preferences.getIns().getIMEI());
                            mobileRequest.setHskvalue("");
                            mobileRequest.setLatitude(Preferences.getIns().getLatitute());
                            mobileRequest.setLongitude(Preferences.getIns().getLongitude());
                            mobileRequest.setVersiondate("");
                            mobileRequest.setSource("mob");
                            mobileRequest.setCluster("W");
                            mobileRequest.setUsername(etDelMobile.getText().toString());
                            mobileRequest.setMobilemodel("");
                            mobileRequest.setInput01("New");
                            mobileRequest.setInput02("Single");
                            mobileRequest.setInput03("no");
                            mobileRequest.setInput04("APTEPL");
                            mobileRequest.setInput05(etDelMobile.getText().toString());
                            mobileRequest.setInput06("1");
                            mobileRequest.setInput07("1707163256564904625");
                            mobileRequest.setInput08("");
                            mobileRequest.setInput09("");
                            mobileRequest.setInput10("");
                            mobileRequest.setInput11("");
                            mobileRequest.setInput12("");
                            mobileRequest.setInput13("");
                            mobileRequest.setInput14("");
                            mobileRequest.setInput15("");
                            mobileRequest.setInput16("");
                            mobileRequest.setInput17("");
                            mobileRequest.setInput18("");
                            mobileRequest.setInput19("");
                            mobileRequest.setInput20("");
                            mobileRequest.setInput21("");
                            mobileRequest.setInput22("");
                            mobileRequest.setInput23("");
                            mobileRequest.setInput24("");
                            mobileRequest.setInput25("");
                            mobileRequest.setInput26("");
                            mobileRequest.setInput27("");
                            mobileRequest.setInput28("");
                            mobileRequest.setInput29("");
                            mobileRequest.setInput30("");
                            mobileRequest.setInput31("");
                            mobileRequest.setInput32("");
                            mobileRequest.setInput33("");
                            mobileRequest.setInput34("");
                            mobileRequest.setInput35("");
                            mobileRequest.setInput36("");
                            mobileRequest.setInput37("");
                            mobileRequest.setInput38("");
                            mobileRequest.setInput39("");
                            mobileRequest.setInput40("");
                            String data = new Gson().toJson(mobileRequest);
                            Log.d("data1", data);
                            try {
                                Encrypt(data, Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            MobileRequest otprequest = new MobileRequest();
                            otprequest.setClientkey(clientKey);

                            sendOtp(otprequest);
                        }
                    }
                }


                break;

            case R.id.btnResendOtp:


                // This is the same choice as in send: "yes" resends to etUserMobile and anything
                // else to etDelMobile. Resend does no empty or validity check on the number.
                if (selectedRegistrationType.equalsIgnoreCase(getResources().getString(R.string.yes))) {

                    MobileRequest mobileRequest = new MobileRequest();
                    mobileRequest.setTypeid("104");
                    mobileRequest.setAppbrover("1.9");
                    mobileRequest.setActivity("SandBookingRegistration");
                    mobileRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                    mobileRequest.setRequestip(Preferences.getIns().getIMEI());
                    mobileRequest.setHskvalue("");
                    mobileRequest.setLatitude(Preferences.getIns().getLatitute());
                    mobileRequest.setLongitude(Preferences.getIns().getLongitude());
                    mobileRequest.setVersiondate("");
                    mobileRequest.setSource("mob");
                    mobileRequest.setCluster("W");
                    mobileRequest.setUsername(etUserMobile.getText().toString());
                    mobileRequest.setMobilemodel("");
                    mobileRequest.setInput01("Resend");
                    mobileRequest.setInput02("Single");
                    mobileRequest.setInput03("no");
                    mobileRequest.setInput04("APTEPL");
                    mobileRequest.setInput05(etUserMobile.getText().toString());
                    mobileRequest.setInput06("1");
                    mobileRequest.setInput07("1707163358713282930");
                    mobileRequest.setInput08("");
                    mobileRequest.setInput09("");
                    mobileRequest.setInput10("");
                    mobileRequest.setInput11("");
                    mobileRequest.setInput12("");
                    // internalRefer and dbreferenceid have no initial value, so they stay null
                    // until set. Gson leaves null fields out of the JSON by default.
                    mobileRequest.setInput13(internalRefer);
                    mobileRequest.setInput14(dbreferenceid);
                    mobileRequest.setInput15("");
                    mobileRequest.setInput16("");
                    mobileRequest.setInput17("");
                    mobileRequest.setInput18("");
                    mobileRequest.setInput19("");
                    mobileRequest.setInput20("");
                    mobileRequest.setInput21("");
                    mobileRequest.setInput22("");
                    mobileRequest.setInput23("");
                    mobileRequest.setInput24("");
                    mobileRequest.setInput25("");
                    mobileRequest.setInput26("");
                    mobileRequest.setInput27("");
                    mobileRequest.setInput28("");
                    mobileRequest.setInput29("");
                    mobileRequest.setInput30("");
                    mobileRequest.setInput31("");
                    mobileRequest.setInput32("");
                    mobileRequest.setInput33("");
                    mobileRequest.setInput34("");
                    mobileRequest.setInput35("");
                    mobileRequest.setInput36("");
                    mobileRequest.setInput37("");
                    mobileRequest.setInput38("");
                    mobileRequest.setInput39("");
                    mobileRequest.setInput40("");
                    String data = new Gson().toJson(mobileRequest);
                    Log.d("data1", data);
                    try {
                        Encrypt(data, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // As in send, the outgoing request is built after Encrypt and carries only
                    // clientKey.
                    MobileRequest otprequest = new MobileRequest();
                    otprequest.setClientkey(clientKey);

                    sendOtp(otprequest);
                } else {
                    MobileRequest mobileRequest = new MobileRequest();
                    mobileRequest.setTypeid("1041");
                    mobileRequest.setAppbrover("1.9");
                    mobileRequest.setActivity("SandBookingRegistration");
                    mobileRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                    mobileRequest.setRequestip(Preferences.getIns().getIMEI());
                    mobileRequest.setHskvalue("");
                    mobileRequest.setLatitude(Preferences.getIns().getLatitute());
                    mobileRequest.setLongitude(Preferences.getIns().getLongitude());
                    mobileRequest.setVersiondate("");
                    mobileRequest.setSource("mob");
                    mobileRequest.setCluster("W");
                    mobileRequest.setUsername(etDelMobile.getText().toString());
                    mobileRequest.setMobilemodel("");
                    mobileRequest.setInput01("Resend");
                    mobileRequest.setInput02("Single");
                    mobileRequest.setInput03("no");
                    mobileRequest.setInput04("APTEPL");
                    mobileRequest.setInput05(etDelMobile.getText().toString());
                    mobileRequest.setInput06("1");
                    mobileRequest.setInput07("1707163358713282930");
                    mobileRequest.setInput08("");
                    mobileRequest.setInput09("");
                    mobileRequest.setInput10("");
                    mobileRequest.setInput11("");
                    mobileRequest.setInput12("");
                    mobileRequest.setInput13(internalRefer);
                    mobileRequest.setInput14(dbreferenceid);
                    mobileRequest.setInput15("");
                    mobileRequest.setInput16("");
                    mobileRequest.setInput17("");
                    mobileRequest.setInput18("");
                    mobileRequest.setInput19("");
                    mobileRequest.setInput20("");
                    mobileRequest.setInput21("");
                    mobileRequest.setInput22("");
                    mobileRequest.setInput23("");
                    mobileRequest.setInput24("");
                    mobileRequest.setInput25("");
                    mobileRequest.setInput26("");
                    mobileRequest.setInput27("");
                    mobileRequest.setInput28("");
                    mobileRequest.setInput29("");
                    mobileRequest.setInput30("");
                    mobileRequest.setInput31("");
                    mobileRequest.setInput32("");
                    mobileRequest.setInput33("");
                    mobileRequest.setInput34("");
                    mobileRequest.setInput35("");
                    mobileRequest.setInput36("");
                    mobileRequest.setInput37("");
                    mobileRequest.setInput38("");
                    mobileRequest.setInput39("");
                    mobileRequest.setInput40("");
                    String data = new Gson().toJson(mobileRequest);
                    Log.d("data1", data);
                    try {
                        Encrypt(data, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    MobileRequest otprequest = new MobileRequest();
                    otprequest.setClientkey(clientKey);

                    sendOtp(otprequest);
                }
                break;

            case R.id.btnCnfmAddress:
                // Fields are checked in screen order and the first empty one stops the handler,
                // using its hint as the message. confirmAddress runs only after every check
                // passes.
                if (TextViewEmptyChecker.isEmpty(tvTypeOfProject)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvTypeOfProject.getHint().toString());
                    return;
                }
                if (TextViewEmptyChecker.isEmpty(tvSandQuantity)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvSandQuantity.getHint().toString());
                    return;
                }
                if (TextViewEmptyChecker.isEmpty(tvVehicleType)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvVehicleType.getHint().toString());
                    return;
                }
                if (TextViewEmptyChecker.isEmpty(tvNoofTrips)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvNoofTrips.getHint().toString());
                    return;
                }
                if (TextViewEmptyChecker.isEmpty(tvLoadDistrict)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvLoadDistrict.getHint().toString());
                    return;
                }
                if (TextViewEmptyChecker.isEmpty(tvLoadRuralOrUrban)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvLoadRuralOrUrban.getHint().toString());
                    return;
                }
                if (TextViewEmptyChecker.isEmpty(tvLoadMandal)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvLoadMandal.getHint().toString());
                    return;
                }
                if (TextViewEmptyChecker.isEmpty(tvLoadGpOrWard)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvLoadGpOrWard.getHint().toString());
                    return;
                }
                if (EditTextEmptyChecker.isEmpty(etDelLandMark)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, etDelLandMark.getHint().toString());
                    return;
                }
                if (EditTextEmptyChecker.isEmpty(etDelPincode)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, etDelPincode.getHint().toString());
                    return;
                }
                // Only a length below 6 is rejected, so "52000" fails and "520001" passes. The
                // characters themselves are not checked here.
                if (EditTextLengthReader.getTextLength(etDelPincode) < 6) {
                    ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.enter_valid_pincode, PrivateProjectsSandOrderActvity.this);
                    return;
                }
                if (EditTextEmptyChecker.isEmpty(etAddress)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, etAddress.getHint().toString());
                    return;
                }
                if (TextViewEmptyChecker.isEmpty(tvSubmittedGeoAddress)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvSubmittedGeoAddress.getHint().toString());
                    return;
                }

                confirmAddress();

                break;

            case R.id.cvAvailableQuotaNearByExtra:

                // While nearByListNewExtra holds entries, it is shown directly and no request is
                // made. Once filled, this list is not refreshed from here.
                if (nearByListNewExtra.size() > 0) {
                    nearByAdapterExtra = new NearByAdapterBulkExtra(PrivateProjectsSandOrderActvity.this, nearByListNewExtra);
                    nearByRecyclerViewExtra.setAdapter(nearByAdapterExtra);
                } else {
                    // Type "121" sends the capture coordinates, selectedDistrictCodeNearBy in
                    // Input04 and the ids already present in nearByList in Input05.
                    String type = "121";
                    String appBrowser = "1.9";

                    StringBuilder stringBuilder = new StringBuilder();

                    // comma separated ids of the stock yards already listed
                    String comma = "";
                    // Yards with ids 12, 7 and 30 give "12,7,30". An empty nearByList gives an
                    // empty string.
                    for (int i = 0; i < nearByList.size(); i++) {
                        stringBuilder.append(comma);
                        stringBuilder.append(nearByList.get(i).getStockYardId());
                        comma = ",";
                    }


                    MastersRequest input = MastersRequestFactory.create(type, appBrowser, "SandBooking");
                    MastersRequestGeoSetter.setGeoAddress(input);
                    input.setRequestip(requestIp);
                    input.setHskvalue("");
                    input.setLatitude(latitude);
                    MastersRequestPopulator.populateMastersRequest(input, longitude, "", "mob", "W");
                    input.setMobilemodel("");
                    input.setInput01(captureLatitude);
                    input.setInput02(captureLongitude);
                    input.setInput03("");
                    input.setInput04(selectedDistrictCodeNearBy);
                    input.setInput05(stringBuilder.toString());
                    input.setInput06("");
                    input.setInput07("");
                    input.setInput08("");
                    input.setInput09("");
                    input.setInput10("");
                    input.setInput11("");
                    input.setInput12("");
                    input.setInput13("");
                    input.setInput14("");
                    input.setInput15("");
                    input.setInput16("");
                    input.setInput17("");
                    input.setInput18("");
                    input.setInput19("");
                    input.setInput20("");
                    input.setInput21("");
                    input.setInput22("");
                    input.setInput23("");
                    input.setInput24("");
                    input.setInput25("");
                    input.setInput26("");
                    input.setInput27("");
                    input.setInput28("");
                    input.setInput29("");
                    input.setInput30("");
                    input.setInput31("");
                    input.setInput32("");
                    input.setInput33("");
                    input.setInput34("");
                    input.setInput35("");
                    input.setInput36("");
                    input.setInput37("");
                    input.setInput38("");
                    input.setInput39("");
                    input.setInput40("");
                    String data = new Gson().toJson(input);
                    Log.d("data1", data);
                    try {
                        Encrypt(data, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MastersRequest request = new MastersRequest();
                    request.setClientkey(clientKey);

                    getNearByExtra(request);
                }
                break;

            case R.id.cvQuotaReachedNearByExtra:

                // This sends the same request as the available-quota card above. Only the cached
                // list checked first differs, and both cards call getNearByExtra.
                if (nearByListNewInactiveExtra.size() > 0) {
                    nearByAdapterExtra = new NearByAdapterBulkExtra(PrivateProjectsSandOrderActvity.this, nearByListNewInactiveExtra);
                    nearByRecyclerViewExtra.setAdapter(nearByAdapterExtra);
                } else {
                    String type = "121";
                    String appBrowser = "1.9";

                    StringBuilder stringBuilder = new StringBuilder();

                    // comma separated ids of the stock yards already listed
                    String comma = "";
                    for (int i = 0; i < nearByList.size(); i++) {
                        stringBuilder.append(comma);
                        stringBuilder.append(nearByList.get(i).getStockYardId());
                        comma = ",";
                    }


                    MastersRequest input = MastersRequestFactory.create(type, appBrowser, "SandBooking");
                    MastersRequestGeoSetter.setGeoAddress(input);
                    input.setRequestip(requestIp);
                    input.setHskvalue("");
                    input.setLatitude(latitude);
                    MastersRequestPopulator.populateMastersRequest(input, longitude, "", "mob", "W");
                    input.setMobilemodel("");
                    input.setInput01(captureLatitude);
                    input.setInput02(captureLongitude);
                    input.setInput03("");
                    input.setInput04(selectedDistrictCodeNearBy);
                    input.setInput05(stringBuilder.toString());
                    input.setInput06("");
                    input.setInput07("");
                    input.setInput08("");
                    input.setInput09("");
                    input.setInput10("");
                    input.setInput11("");
                    input.setInput12("");
                    input.setInput13("");
                    input.setInput14("");
                    input.setInput15("");
                    input.setInput16("");
                    input.setInput17("");
                    input.setInput18("");
                    input.setInput19("");
                    input.setInput20("");
                    input.setInput21("");
                    input.setInput22("");
                    input.setInput23("");
                    input.setInput24("");
                    input.setInput25("");
                    input.setInput26("");
                    input.setInput27("");
                    input.setInput28("");
                    input.setInput29("");
                    input.setInput30("");
                    input.setInput31("");
                    input.setInput32("");
                    input.setInput33("");
                    input.setInput34("");
                    input.setInput35("");
                    input.setInput36("");
                    input.setInput37("");
                    input.setInput38("");
                    input.setInput39("");
                    input.setInput40("");
                    String data = new Gson().toJson(input);
                    Log.d("data1", data);
                    try {
                        Encrypt(data, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MastersRequest request = new MastersRequest();
                    request.setClientkey(clientKey);

                    getNearByExtra(request);
                }
                break;

            case R.id.cvAvailableQuota:
                // nearByListNew works as a cache. While it has entries the adapter is rebuilt from
                // it, and the server is asked only while it is empty.
                if (nearByListNew.size() > 0) {
                    nearByAdapter = new NearByAdapterBulk(PrivateProjectsSandOrderActvity.this, nearByListNew);
                    nearByRecyclerView.setAdapter(nearByAdapter);
                } else {
                    String type = "104";
                    String appBrowser = "1.9";


                    MastersRequest input = MastersRequestFactory.create(type, appBrowser, "SandBooking");
                    MastersRequestGeoSetter.setGeoAddress(input);
                    input.setRequestip(requestIp);
                    input.setHskvalue("");
                    input.setLatitude(latitude);
                    MastersRequestPopulator.populateMastersRequest(input, longitude, "", "mob", "W");
                    input.setMobilemodel("");
                    // This request uses the consumer coordinates from Preferences, not
                    // captureLatitude and captureLongitude as the "121" requests do.
                    input.setInput01(Preferences.getIns().getConsumerLatitute());
                    input.setInput02(Preferences.getIns().getConsumerLongitude());
                    input.setInput03("");
                    input.setInput04("");
                    input.setInput05("");
                    input.setInput06("");
                    input.setInput07("");
                    input.setInput08("");
                    input.setInput09("");
                    input.setInput10("");
                    input.setInput11("");
                    input.setInput12("");
                    input.setInput13("");
                    input.setInput14("");
                    input.setInput15("");
                    input.setInput16("");
                    input.setInput17("");
                    input.setInput18("");
                    input.setInput19("");
                    input.setInput20("");
                    input.setInput21("");
                    input.setInput22("");
                    input.setInput23("");
                    input.setInput24("");
                    input.setInput25("");
                    input.setInput26("");
                    input.setInput27("");
                    input.setInput28("");
                    input.setInput29("");
                    input.setInput30("");
                    input.setInput31("");
                    input.setInput32("");
                    input.setInput33("");
                    input.setInput34("");
                    input.setInput35("");
                    input.setInput36("");
                    input.setInput37("");
                    input.setInput38("");
                    input.setInput39("");
                    input.setInput40("");
                    String data = new Gson().toJson(input);
                    Log.d("data1", data);
                    try {
                        Encrypt(data, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MastersRequest request = new MastersRequest();
                    request.setClientkey(clientKey);

                    getNearBy(request);
                }

                break;

            case R.id.cvQuotaReached:

                // This is the quota-reached counterpart of the card above. It sends the same "104"
                // request, but the cache checked first is nearByListNewInactive.
                if (nearByListNewInactive.size() > 0) {
                    nearByAdapter = new NearByAdapterBulk(PrivateProjectsSandOrderActvity.this, nearByListNewInactive);
                    nearByRecyclerView.setAdapter(nearByAdapter);
                } else {
                    String type = "104";
                    String appBrowser = "1.9";


                    MastersRequest input = MastersRequestFactory.create(type, appBrowser, "SandBooking");
                    MastersRequestGeoSetter.setGeoAddress(input);
                    input.setRequestip(requestIp);
                    input.setHskvalue("");
                    input.setLatitude(latitude);
                    MastersRequestPopulator.populateMastersRequest(input, longitude, "", "mob", "W");
                    input.setMobilemodel("");
                    input.setInput01(Preferences.getIns().getConsumerLatitute());
                    input.setInput02(Preferences.getIns().getConsumerLongitude());
                    input.setInput03("");
                    input.setInput04("");
                    input.setInput05("");
                    input.setInput06("");
                    input.setInput07("");
                    input.setInput08("");
                    input.setInput09("");
                    input.setInput10("");
                    input.setInput11("");
                    input.setInput12("");
                    input.setInput13("");
                    input.setInput14("");
                    input.setInput15("");
                    input.setInput16("");
                    input.setInput17("");
                    input.setInput18("");
                    input.setInput19("");
                    input.setInput20("");
                    input.setInput21("");
                    input.setInput22("");
                    input.setInput23("");
                    input.setInput24("");
                    input.setInput25("");
                    input.setInput26("");
                    input.setInput27("");
                    input.setInput28("");
                    input.setInput29("");
                    input.setInput30("");
                    input.setInput31("");
                    input.setInput32("");
                    input.setInput33("");
                    input.setInput34("");
                    input.setInput35("");
                    input.setInput36("");
                    input.setInput37("");
                    input.setInput38("");
                    input.setInput39("");
                    input.setInput40("");
                    String data = new Gson().toJson(input);
                    Log.d("data1", data);
                    try {
                        Encrypt(data, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MastersRequest request = new MastersRequest();
                    request.setClientkey(clientKey);

                    getNearBy(request);
                }

                break;

            case R.id.cvDistrictNearBy:


                // Type "500" sets no input values.
                String type7 = "500";
                String appBrowser7 = "1.9";


                CommonDropDownInput input7 = CommonDropDownInputFactory.create(type7, appBrowser7, "SandBooking");
                CommonDropDownInputGeoSetter.setGeoAddress(input7);
                input7.setRequestip(requestIp);
                input7.setHskvalue("");
                input7.setLatitude(latitude);
                DropDownInputPopulator.populateDropDownInput(input7, longitude, "", "mob", "R");
                input7.setMobilemodel("");
                input7.setInput01("");
                input7.setInput02("");
                input7.setInput03("");
                input7.setInput04("");
                input7.setInput05("");
                input7.setInput06("");
                input7.setInput07("");
                input7.setInput08("");
                input7.setInput09("");
                input7.setInput10("");
                input7.setInput11("");
                input7.setInput12("");
                input7.setInput13("");
                input7.setInput14("");
                input7.setInput15("");
                input7.setInput16("");
                input7.setInput17("");
                input7.setInput18("");
                input7.setInput19("");
                input7.setInput20("");
                input7.setInput21("");
                input7.setInput22("");
                input7.setInput23("");
                input7.setInput24("");
                input7.setInput25("");
                input7.setInput26("");
                input7.setInput27("");
                input7.setInput28("");
                input7.setInput29("");
                input7.setInput30("");
                input7.setInput31("");
                input7.setInput32("");
                input7.setInput33("");
                input7.setInput34("");
                input7.setInput35("");
                input7.setInput36("");
                input7.setInput37("");
                input7.setInput38("");
                input7.setInput39("");
                input7.setInput40("");
                String data7 = new Gson().toJson(input7);
                Log.d("data1", data7);
                try {
                    Encrypt(data7, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonDropDownInput request7 = new CommonDropDownInput();
                request7.setClientkey(clientKey);
                getDistrictsNearBy(request7);

                break;

            case R.id.cvVehicleType:

                String type = "105";
                String appBrowser = "1.9";


                CommonDropDownInput input = CommonDropDownInputFactory.create(type, appBrowser, "SandBooking");
                CommonDropDownInputGeoSetter.setGeoAddress(input);
                input.setRequestip(requestIp);
                input.setHskvalue("");
                input.setLatitude(latitude);
                DropDownInputPopulator.populateDropDownInput(input, longitude, "", "mob", "R");
                input.setMobilemodel("");
                input.setVersiondate("");
                input.setInput01("");
                input.setInput02("");
                input.setInput03("");
                input.setInput04("");
                input.setInput05("");
                input.setInput06("");
                input.setInput07("");
                input.setInput08("");
                input.setInput09("");
                input.setInput10("");
                input.setInput11("");
                input.setInput12("");
                input.setInput13("");
                input.setInput14("");
                input.setInput15("");
                input.setInput16("");
                input.setInput17("");
                input.setInput18("");
                input.setInput19("");
                input.setInput20("");
                input.setInput21("");
                input.setInput22("");
                input.setInput23("");
                input.setInput24("");
                input.setInput25("");
                input.setInput26("");
                input.setInput27("");
                input.setInput28("");
                input.setInput29("");
                input.setInput30("");
                input.setInput31("");
                input.setInput32("");
                input.setInput33("");
                input.setInput34("");
                input.setInput35("");
                input.setInput36("");
                input.setInput37("");
                input.setInput38("");
                input.setInput39("");
                input.setInput40("");
                String data = new Gson().toJson(input);
                Log.d("data1", data);
                try {
                    Encrypt(data, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonDropDownInput request = new CommonDropDownInput();
                request.setClientkey(clientKey);

                break;

            case R.id.chipMore:
                // This only shows the layout; nothing in this handler hides it again.
                llReachesByDistrict.setVisibility(View.VISIBLE);
                break;

            case R.id.cvSandQuantity:
                // Sand quantity cannot be opened until a project type is chosen.
                if (tvTypeOfProject.getText().toString().isEmpty()) {
                    HFAUtils.showToast(activityContext, tvTypeOfProject.getHint().toString());
                    return;
                }
                String type5 = "115";
                String appBrowser5 = "1.9";


                CommonDropDownInput input5 = CommonDropDownInputFactory.create(type5, appBrowser5, "SandBooking");
                CommonDropDownInputGeoSetter.setGeoAddress(input5);
                input5.setRequestip(requestIp);
                input5.setHskvalue("");
                input5.setLatitude(latitude);
                DropDownInputPopulator.populateDropDownInput(input5, longitude, "", "mob", "R");

                input5.setMobilemodel("");
                input5.setVersiondate("");
                input5.setInput01("");
                input5.setInput02("");
                input5.setInput03("");
                input5.setInput04("");
                input5.setInput05("");
                input5.setInput06("");
                input5.setInput07("");
                input5.setInput08("");
                input5.setInput09("");
                input5.setInput10("");
                input5.setInput11("");
                input5.setInput12("");
                input5.setInput13("");
                input5.setInput14("");
                input5.setInput15("");
                input5.setInput16("");
                input5.setInput17("");
                input5.setInput18("");
                input5.setInput19("");
                input5.setInput20("");
                input5.setInput21("");
                input5.setInput22("");
                input5.setInput23("");
                input5.setInput24("");
                input5.setInput25("");
                input5.setInput26("");
                input5.setInput27("");
                input5.setInput28("");
                input5.setInput29("");
                input5.setInput30("");
                input5.setInput31("");
                input5.setInput32("");
                input5.setInput33("");
                input5.setInput34("");
                input5.setInput35("");
                input5.setInput36("");
                input5.setInput37("");
                input5.setInput38("");
                input5.setInput39("");
                input5.setInput40("");
                String data11 = new Gson().toJson(input5);
                Log.d("data1", data11);
                try {
                    Encrypt(data11, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonDropDownInput request5 = new CommonDropDownInput();
                request5.setClientkey(clientKey);
                getSandQuantity(request5);
                break;


            case R.id.btnSubmit:
                // The checks form one else-if chain, so only the first failing field is reported.
                // An empty EditText is recorded in emptyEditText and reported further down with
                // its hint. A failing TextView, size, document or declaration check shows its own
                // message and returns at once.
                EditText emptyEditText = null;
                if (EditTextEmptyChecker.isEmpty(etWorkOrderNumber)) {
                    emptyEditText = etWorkOrderNumber;
                } else if (EditTextEmptyChecker.isEmpty(etNameOfProject)) {
                    emptyEditText = etNameOfProject;
                } else if (TextViewEmptyChecker.isEmpty(tvTypeOfWork)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvTypeOfWork.getHint().toString());
                    return;

                } else if (EditTextEmptyChecker.isEmpty(etFullName)) {
                    emptyEditText = etFullName;
                } else if (TextViewEmptyChecker.isEmpty(tvDistrictName)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvDistrictName.getHint().toString());
                    return;
                } else if (TextViewEmptyChecker.isEmpty(tvGpOrWard)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvGpOrWard.getHint().toString());
                    return;
                } else if (TextViewEmptyChecker.isEmpty(tvMandal)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvMandal.getHint().toString());
                    return;
                } else if (TextViewEmptyChecker.isEmpty(tvDistrict)) {

                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvDistrict.getHint().toString());
                    return;
                } else if (EditTextEmptyChecker.isEmpty(etDelLandMark)) {
                    emptyEditText = etDelLandMark;
                } else if (EditTextEmptyChecker.isEmpty(etAddress)) {
                    emptyEditText = etAddress;
                } else if (EditTextEmptyChecker.isEmpty(etDelPincode)) {
                    emptyEditText = etDelPincode;
                } else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction)) {
                    emptyEditText = etSizeOfConstruction;
                } else if (Integer.parseInt(etSizeOfConstruction.getText().toString()) < 2000) {

                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, "" + getResources().getString(R.string.size_of_construction_min_2000sft));
                    return;
                } else if (TextViewEmptyChecker.isEmpty(tvRequiredSandQuantity)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, "" + getResources().getString(R.string.size_of_construction_min_2000sft));
                    return;
                } else if (TextViewEmptyChecker.isEmpty(tvWorkOrderDocument)) {

                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvWorkOrderDocument.getHint().toString());
                    return;
                } else if (TextViewEmptyChecker.isEmpty(tvSupportDocument)) {

                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvSupportDocument.getHint().toString());
                    return;
                } else if (!cbDeclaration.isChecked()) {
                    HFAUtils.showToast(activityContext, "Please Check Declaration");
                    return;
                }


                // emptyEditText is still null here only when every check in the chain above has
                // passed.
                if (emptyEditText == null) {

                    // The order is not sent without a device ID. The ID is fetched again and the
                    // user has to tap submit once more.
                    if (TextUtils.isEmpty(requestIp)) {
                        requestIp = getIMEI(activityContext);
                        HFAUtils.showToast(activityContext, "Device ID not Captured Please Try Again");
                        return;
                    }


                    // Latitude and longitude are kept as text. An empty value or the exact text
                    // "0.0" counts as not captured, which starts a new location request and stops
                    // this submit. The order below sends captureLatitude and captureLongitude, and
                    // this check does not look at those two.
                    if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude) || latitude.equalsIgnoreCase("0.0") || longitude.equalsIgnoreCase("0.0")) {

                        getDeviceLocation();
                        HFAUtils.showToast(activityContext, getResources().getString(R.string.geo_coordinates_not_captured));
                        return;
                    }

                    PrivateOrderRequest pRequest = new PrivateOrderRequest();
                    // Only the address is trimmed; every other text field goes into the order as
                    // typed.
                    pRequest.setEADDRESS(etAddress.getText().toString().trim());
                    pRequest.setECAPLAT(captureLatitude);
                    pRequest.setECAPLONG(captureLongitude);
                    pRequest.setECaptuerby(Preferences.getIns().getUserID());
                    pRequest.setECERTIFICATEUPLOAD(workOrderDocument);
                    pRequest.setEDISTRICTID(selectedDistrictCode);
                    pRequest.setEFULLNAME(etFullName.getText().toString());
                    pRequest.setEGPWARDID(selectedVillageCode);
                    pRequest.setEIMENOIP(requestIp);
                    pRequest.setELANDMARK(etDelLandMark.getText().toString());
                    pRequest.setEMANDALID(selectedMandalCode);
                    pRequest.setEMAXPERMITTEDSANDQTY(tvRequiredSandQuantity.getText().toString());
                    pRequest.setEPINCODE(etDelPincode.getText().toString());
                    pRequest.setERURALURBAN(selectedROrU);
                    pRequest.setESIZEOFCONSTRUCTION(etSizeOfConstruction.getText().toString());
                    pRequest.setESource("MOB");
                    pRequest.setETYPEOFCONSTRUCTION(selectedTypeOfWorkCode);
                    pRequest.setEUPLOADSUPPORTINGDOC(supportDocument);
                    pRequest.setEWORKORDER(etWorkOrderNumber.getText().toString());

                    bookPrivateOrder(pRequest);

                } else {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, emptyEditText.getHint().toString());
                    return;
                }
                break;

            case R.id.cvNoofTrips:
                // The number of trips cannot be looked up until a sand quantity is chosen.
                if (TextViewEmptyChecker.isEmpty(tvSandQuantity)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvSandQuantity.getHint().toString());
                    return;
                }
                String type1 = "119";
                String appBrowser1 = "1.9";


                MastersRequest input1 = MastersRequestFactory.create(type1, appBrowser1, "SandBooking");
                MastersRequestGeoSetter.setGeoAddress(input1);
                input1.setRequestip(requestIp);
                input1.setHskvalue("");
                input1.setLatitude(latitude);
                MastersRequestPopulator.populateMastersRequest(input1, longitude, "", "mob", "R");
                input1.setMobilemodel("");
                input1.setVersiondate("");
                input1.setInput01("");
                input1.setInput02("");
                input1.setInput03("");
                input1.setInput04("");
                input1.setInput05("");
                input1.setInput06("");
                input1.setInput07("");
                input1.setInput08("");
                input1.setInput09("");
                input1.setInput10("");
                input1.setInput11("");
                input1.setInput12("");
                input1.setInput13("");
                input1.setInput14("");
                input1.setInput15("");
                input1.setInput16("");
                input1.setInput17("");
                input1.setInput18("");
                input1.setInput19("");
                input1.setInput20("");
                input1.setInput21("");
                input1.setInput22("");
                input1.setInput23("");
                input1.setInput24("");
                input1.setInput25("");
                input1.setInput26("");
                input1.setInput27("");
                input1.setInput28("");
                input1.setInput29("");
                input1.setInput30("");
                input1.setInput31("");
                input1.setInput32("");
                input1.setInput33("");
                input1.setInput34("");
                input1.setInput35("");
                input1.setInput36("");
                input1.setInput37("");
                input1.setInput38("");
                input1.setInput39("");
                input1.setInput40("");
                String data1 = new Gson().toJson(input1);
                Log.d("data1", data1);
                try {
                    Encrypt(data1, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MastersRequest request1 = new MastersRequest();
                request1.setClientkey(clientKey);
                getNooFTrips(request1);


                break;

            case R.id.cvDistrict:
                // The district list cannot be opened until an order quantity is set.
                if (tvOrderQuantity.getText().toString().isEmpty()) {
                    HFAUtils.showToast(activityContext, tvOrderQuantity.getHint().toString());
                    return;
                }
                String type2 = "101";
                String appBrowser2 = "1.9";


                CommonDropDownInput input2 = CommonDropDownInputFactory.create(type2, appBrowser2, "SandBooking");
                CommonDropDownInputGeoSetter.setGeoAddress(input2);
                input2.setRequestip(requestIp);
                input2.setHskvalue("");
                input2.setLatitude(latitude);
                DropDownInputPopulator.populateDropDownInput(input2, longitude, "", "mob", "R");
                input2.setMobilemodel("");
                input2.setInput01("");
                input2.setInput02("");
                input2.setInput03("");
                input2.setInput04("");
                input2.setInput05("");
                input2.setInput06("");
                input2.setInput07("");
                input2.setInput08("");
                input2.setInput09("");
                input2.setInput10("");
                input2.setInput11("");
                input2.setInput12("");
                input2.setInput13("");
                input2.setInput14("");
                input2.setInput15("");
                input2.setInput16("");
                input2.setInput17("");
                input2.setInput18("");
                input2.setInput19("");
                input2.setInput20("");
                input2.setInput21("");
                input2.setInput22("");
                input2.setInput23("");
                input2.setInput24("");
                input2.setInput25("");
                input2.setInput26("");
                input2.setInput27("");
                input2.setInput28("");
                input2.setInput29("");
                input2.setInput30("");
                input2.setInput31("");
                input2.setInput32("");
                input2.setInput33("");
                input2.setInput34("");
                input2.setInput35("");
                input2.setInput36("");
                input2.setInput37("");
                input2.setInput38("");
                input2.setInput39("");
                input2.setInput40("");
                String data2 = new Gson().toJson(input2);
                Log.d("data1", data2);
                try {
                    Encrypt(data2, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonDropDownInput dropDownInput = new CommonDropDownInput();
                dropDownInput.setClientkey(clientKey);
                break;

            case R.id.cvGpOrWard:
                // District, GP or ward, and mandal must all be filled, and they are checked in
                // that order. The request sends the district, rural/urban and mandal codes in
                // Input01 to Input03.
                if (TextViewEmptyChecker.isEmpty(tvDistrictName)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvDistrictName.getHint().toString());
                    return;
                }
                if (TextViewEmptyChecker.isEmpty(tvGpOrWard)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvGpOrWard.getHint().toString());
                    return;
                }
                if (TextViewEmptyChecker.isEmpty(tvMandal)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvMandal.getHint().toString());
                    return;
                }
                String type4 = "103";
                String appBrowser4 = "1.9";


                MastersRequest input4 = MastersRequestFactory.create(type4, appBrowser4, "SandBooking");
                MastersRequestGeoSetter.setGeoAddress(input4);
                input4.setRequestip(requestIp);
                input4.setHskvalue("");
                input4.setLatitude(latitude);
                MastersRequestPopulator.populateMastersRequest(input4, longitude, "", "mob", "R");
                input4.setMobilemodel("");
                input4.setInput01(selectedDistrictCode);
                input4.setInput02(selectedROrU);
                input4.setInput03(selectedMandalCode);
                input4.setInput04("");
                input4.setInput05("");
                input4.setInput06("");
                input4.setInput07("");
                input4.setInput08("");
                input4.setInput09("");
                input4.setInput10("");
                input4.setInput11("");
                input4.setInput12("");
                input4.setInput13("");
                input4.setInput14("");
                input4.setInput15("");
                input4.setInput16("");
                input4.setInput17("");
                input4.setInput18("");
                input4.setInput19("");
                input4.setInput20("");
                input4.setInput21("");
                input4.setInput22("");
                input4.setInput23("");
                input4.setInput24("");
                input4.setInput25("");
                input4.setInput26("");
                input4.setInput27("");
                input4.setInput28("");
                input4.setInput29("");
                input4.setInput30("");

                String data4 = new Gson().toJson(input4);
                Log.d("data1", data4);
                try {
                    Encrypt(data4, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MastersRequest request4 = new MastersRequest();
                request4.setClientkey(clientKey);

                break;

            case R.id.cvRuralOrUrban:

                // Rural or urban cannot be chosen until a district is.
                if (TextViewEmptyChecker.isEmpty(tvDistrictName)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvDistrictName.getHint().toString());
                    return;
                }

                break;

            case R.id.cvMandal:
                // The mandal lookup sends the district code in Input01 and the rural/urban code in
                // Input02, so a district must be chosen first.
                if (TextViewEmptyChecker.isEmpty(tvDistrictName)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvDistrictName.getHint().toString());
                    return;
                }
                if (TextViewEmptyChecker.isEmpty(tvGpOrWard)) {
                    HFAUtils.showToast(PrivateProjectsSandOrderActvity.this, tvGpOrWard.getHint().toString());
                    return;
                }
                String type3 = "102";
                String appBrowser3 = "1.9";


                MastersRequest input3 = MastersRequestFactory.create(type3, appBrowser3, "SandBooking");
                MastersRequestGeoSetter.setGeoAddress(input3);
                input3.setRequestip(requestIp);
                input3.setHskvalue("");
                input3.setLatitude(latitude);
                MastersRequestPopulator.populateMastersRequest(input3, longitude, "", "mob", "R");
                input3.setMobilemodel("");
                input3.setVersiondate("");
                input3.setInput01(selectedDistrictCode);
                input3.setInput02(selectedROrU);
                input3.setInput03("");
                input3.setInput04("");
                input3.setInput05("");
                input3.setInput06("");
                input3.setInput07("");
                input3.setInput08("");
                input3.setInput09("");
                input3.setInput10("");
                input3.setInput11("");
                input3.setInput12("");
                input3.setInput13("");
                input3.setInput14("");
                input3.setInput15("");
                input3.setInput16("");
                input3.setInput17("");
                input3.setInput18("");
                input3.setInput19("");
                input3.setInput20("");
                input3.setInput21("");
                input3.setInput22("");
                input3.setInput23("");
                input3.setInput24("");
                input3.setInput25("");
                input3.setInput26("");
                input3.setInput27("");
                input3.setInput28("");
                input3.setInput29("");
                input3.setInput30("");
                input3.setInput31("");
                input3.setInput32("");
                input3.setInput33("");
                input3.setInput34("");
                input3.setInput35("");
                input3.setInput36("");
                input3.setInput37("");
                input3.setInput38("");
                input3.setInput39("");
                input3.setInput40("");
                String data3 = new Gson().toJson(input3);
                Log.d("data1", data3);
                try {
                    Encrypt(data3, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MastersRequest request3 = new MastersRequest();
                request3.setClientkey(clientKey);

                break;

            case R.id.cvTypeofProject:

                String type8 = "108";
                String appBrowser8 = "1.9";


                CommonDropDownInput input8 = CommonDropDownInputFactory.create(type8, appBrowser8, "SandBooking");
                CommonDropDownInputGeoSetter.setGeoAddress(input8);
                input8.setRequestip(requestIp);
                input8.setHskvalue("");
                input8.setLatitude(latitude);
                DropDownInputPopulator.populateDropDownInput(input8, longitude, "", "mob", "R");
                input8.setMobilemodel("");
                // Project types are requested for the current user ID, passed in Input01.
                input8.setInput01(Preferences.getIns().getUserID());
                input8.setInput02("");
                input8.setInput03("");
                input8.setInput04("");
                input8.setInput05("");
                input8.setInput06("");
                input8.setInput07("");
                input8.setInput08("");
                input8.setInput09("");
                input8.setInput10("");
                input8.setInput11("");
                input8.setInput12("");
                input8.setInput13("");
                input8.setInput14("");
                input8.setInput15("");
                input8.setInput16("");
                input8.setInput17("");
                input8.setInput18("");
                input8.setInput19("");
                input8.setInput20("");
                input8.setInput21("");
                input8.setInput22("");
                input8.setInput23("");
                input8.setInput24("");
                input8.setInput25("");
                input8.setInput26("");
                input8.setInput27("");
                input8.setInput28("");
                input8.setInput29("");
                input8.setInput30("");
                input8.setInput31("");
                input8.setInput32("");
                input8.setInput33("");
                input8.setInput34("");
                input8.setInput35("");
                input8.setInput36("");
                input8.setInput37("");
                input8.setInput38("");
                input8.setInput39("");
                input8.setInput40("");
                String data8 = new Gson().toJson(input8);
                Log.d("data1", data8);
                try {
                    Encrypt(data8, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonDropDownInput request8 = new CommonDropDownInput();
                request8.setClientkey(clientKey);
                getProjects(request8);
                break;

            case R.id.cvTypeOfWork:
                showDialogWithList(6);
                break;

            case R.id.cvWorkOrderDocument:

                // Argument 0 picks the work-order document and 1 the supporting document. The
                // picker opens only when isRequiredPermissionsAdded returns true.
                if (isRequiredPermissionsAdded()) {
                    getSupportingDocuments(0);
                }

                break;
            case R.id.cvSupportDocument:

                if (isRequiredPermissionsAdded()) {
                    getSupportingDocuments(1);
                }
                break;
            case R.id.btnVerifyOtp:
                // The OTP must be non-empty and at least 6 characters long, so "12345" is
                // rejected.
                if (EditTextEmptyChecker.isEmpty(etOtp)) {
                    ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.enter_otp_otp, PrivateProjectsSandOrderActvity.this);
                } else if (EditTextLengthReader.getTextLength(etOtp) < 6) {
                    ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.entervalidotp, PrivateProjectsSandOrderActvity.this);
                } else {
                    // The OTP is stored before the request is sent, whatever the reply turns out
                    // to be.
                    Preferences.getIns().setOtp(etOtp.getText().toString());
                    OtpVerifyRequest request6 = new OtpVerifyRequest();
                    request6.setTypeid("102");
                    request6.setAppbrover("1.9");
                    request6.setActivity("SandBooking");
                    request6.setGeoaddress(Preferences.getIns().getGeoAddress());
                    request6.setRequestip(Preferences.getIns().getIMEI());
                    request6.setHskvalue("");
                    request6.setLatitude(Preferences.getIns().getLatitute());
                    request6.setLongitude(Preferences.getIns().getLongitude());
                    request6.setVersiondate("");
                    request6.setSource("mob");
                    request6.setUsername("");
                    request6.setMobilemodel("");
                    request6.setCluster("W");
                    // Input01 carries dbreferenceid and Input02 carries internalRefer, the reverse
                    // of their order in the resend request's Input13 and Input14.
                    request6.setInput01(dbreferenceid);
                    request6.setInput02(internalRefer);
                    // A filled alternate field wins; otherwise the number stored by send OTP is
                    // used. A number typed into etDelMobile after sending to the own number is
                    // therefore the one verified.
                    request6.setInput03(!EditTextIsEmptyChecker.isEmpty(etDelMobile) ? etDelMobile.getText().toString() : Preferences.getIns().getUserMobile());
                    request6.setInput04(etOtp.getText().toString());
                    request6.setInput05("");
                    request6.setInput06("");
                    request6.setInput07("");
                    request6.setInput08("");
                    request6.setInput09("");
                    request6.setInput10("");
                    request6.setInput11("");
                    request6.setInput12("");
                    request6.setInput13("");
                    request6.setInput14("");
                    request6.setInput15("");
                    request6.setInput16("");
                    request6.setInput17("");
                    request6.setInput18("");
                    request6.setInput19("");
                    request6.setInput20("");
                    request6.setInput21("");
                    request6.setInput22("");
                    request6.setInput23("");
                    request6.setInput24("");
                    request6.setInput25("");
                    request6.setInput26("");
                    request6.setInput27("");
                    request6.setInput28("");
                    request6.setInput29("");
                    request6.setInput30("");
                    request6.setInput31("");
                    request6.setInput32("");
                    request6.setInput33("");
                    request6.setInput34("");
                    request6.setInput35("");
                    request6.setInput36("");
                    request6.setInput37("");
                    request6.setInput38("");
                    request6.setInput39("");
                    request6.setInput40("");
                    String data6 = new Gson().toJson(request6);
                    try {
                        Encrypt(data6, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    OtpVerifyRequest otpRequest = new OtpVerifyRequest();
                    otpRequest.setClientkey(clientKey);
                    validateOtp(otpRequest);
                }
                break;
        }
    }

}
