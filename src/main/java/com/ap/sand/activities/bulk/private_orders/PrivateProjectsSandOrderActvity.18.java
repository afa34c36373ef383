package com.ap.sand.activities.bulk.private_orders;
import android.app.Dialog;
import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.MastersRequestInputs07To10Setter;
import com.ap.sand.activities.bulk.EditTextLengthReader;
import com.ap.sand.activities.bulk.EditTextIsEmptyChecker;
import com.ap.sand.activities.bulk.EditTextEmptyChecker;
import com.ap.sand.activities.bulk.MastersRequestInputs11To14Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs15To18Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs19To22Setter;
import com.ap.sand.activities.bulk.CommonDropDownInputFactory;
import com.ap.sand.activities.bulk.MastersRequestInputs23To26Setter;
import com.ap.sand.activities.bulk.TextViewEmptyChecker;
import com.ap.sand.activities.bulk.EditTextPrefixChecker;
import com.ap.sand.activities.bulk.MastersRequestInputs27To30Setter;
import com.ap.sand.activities.bulk.MastersRequestFactory;
import com.ap.sand.activities.bulk.CommonDropDownInputGeoSetter;
import com.ap.sand.activities.bulk.MastersRequestInputs31To34Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs35To38Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs39To40JsonLogger;
import com.ap.sand.activities.bulk.MastersRequestGeoSetter;
import com.ap.sand.adapters.NearByAdapterBulk;
import com.ap.sand.delivery_location.AddDeliveryLocationActivity;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import java.util.Locale;

/**
 * Order screen for private projects. It has an add-project dialog whose pickers cascade district,
 * rural/urban, mandal, then GP/ward. A delivery mobile with OTP, three declarations that gate
 * add-to-cart and payment, and a timer that triggers login validation complete the screen.
 */
public class PrivateProjectsSandOrderActvity extends AppCompatActivity implements OnMapReadyCallback, NearByAdapterBulk.CallbackInterface {
    public PrivateProjectsSandOrderActvity activityContext;
    @BindView(R.id.btnAddToCart)
    public Button btnAddToCart;
    @BindView(R.id.etStreet)
    public EditText etStreet;
    @BindView(R.id.etDelLandMark)
    public EditText etDelLandMark;
    @BindView(R.id.etDelPincode)
    public EditText etDelPincode;
    @BindView(R.id.etDelMobile)
    public EditText etDelMobile;
    @BindView(R.id.etOtp)
    public EditText etOtp;
    @BindView(R.id.btnSendOtp)
    public Button btnSendOtp;
    @BindView(R.id.llOtp)
    public LinearLayout llOtp;
    @BindView(R.id.etAddress)
    public EditText etAddress;
    @BindView(R.id.cvRuralOrUrban)
    public CardView cvRuralOrUrban;
    public TextView tvDistrict;
    @BindView(R.id.cvGpOrWard)
    public CardView cvGpOrWard;
    public TextView tvGpOrWard, tvApproveByDeptText;
    /**
     * These default to "" and are sent in requests as they stand until a location is read.
     */
    public String latitude = "", longitude = "";
    @BindView(R.id.tvSubmittedGeoAddress)
    public TextView tvSubmittedGeoAddress;
    @BindView(R.id.cvGeoAddress)
    public CardView cvGeoAddress;
    @BindView(R.id.cvDistrict)
    public CardView cvDistrict;
    public TextView tvDistrictName;
    @BindView(R.id.cvMandal)
    public CardView cvMandal;
    public TextView tvMandal;
    @BindView(R.id.btnMakePayment)
    public Button btnMakePayment;
    @BindView(R.id.tvTermsOfService)
    public TextView tvTermsOfService;
    @BindView(R.id.rgRegister)
    public RadioGroup rgRegister;
    @BindView(R.id.cbselfdeclarationone)
    public CheckBox cbselfdeclarationone;
    @BindView(R.id.cbselfdeclaration)
    public CheckBox cbselfdeclaration;
    @BindView(R.id.etSizeOfConstruction)
    public EditText etSizeOfConstruction;
    @BindView(R.id.tvRequiredSandQuantity)
    public TextView tvRequiredSandQuantity;
    private Dialog locationNotFoundDialog;
    public Geocoder geocoder;
    public RecyclerView nearByRecyclerView,nearByRecyclerViewExtra;
    @BindView(R.id.cvMobile)
    public CardView cvMobile;
    @BindView(R.id.etUserMobile)
    public EditText etUserMobile;
    @BindView(R.id.cvUserMobile)
    public CardView cvUserMobile;
    @BindView(R.id.btnAddProject)
    public Button btnAddProject;
    @BindView(R.id.tvValidateOnlineOrder)
    public TextView tvValidateOnlineOrder;
    @BindView(R.id.cbselfdeclarationThree)
    public CheckBox cbselfdeclarationThree;
    public String requestIp = "";
    public String deviceId = "";
    public String extraDetail = "";
    public String clientKey = "";
    private CountDownTimer countDownTimer;

    public TextView addressTextView;
    public String decryptedData="";
    /**
     * Filled from getLatlngsource() when add-to-cart or payment is pressed.
     */
    public String delLatitude = "";
    public String delLongitude = "";
    /**
     * No default value, so these stay null until assigned.
     */
    public String captureLatitude;
    public String captureLongitude;

    /**
     * Wires every listener, then sends the startup request, and starts the login timer last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        // This runs before setContentView, so the stored language is set before the layout is
        // inflated.
        HFAUtils.loadText(this, LanguagePreferences.getAppLanguage(this, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_sand_order_private_projects);
        // Must follow setContentView, because the @BindView fields stay null until bind runs.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.new_order));
        nearByRecyclerView = (RecyclerView) findViewById(R.id.rvAcceptList);
        nearByRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
        nearByRecyclerViewExtra = (RecyclerView) findViewById(R.id.rvAcceptListNearByExtra);
        nearByRecyclerViewExtra.setLayoutManager(new LinearLayoutManager(activityContext));


        // Appends the masked user id in parentheses to the field's hint text.
        tvValidateOnlineOrder.setText(tvValidateOnlineOrder.getHint().toString() + "(" +
                Preferences.getIns().getMaskedUserId() + ")");
        tvTermsOfService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reassigns the shared dialog field. Opening another dialog replaces the
                // reference that the dismiss calls use.
                dialog = new Dialog(activityContext, R.style.Theme_AppCompat_Light_Dialog_Alert);
                dialog.setContentView(R.layout.termsofservice);
                // The dialog is not cancelable, so a back press or an outside tap leaves it open
                // and only btnProject dismisses it.
                dialog.setCancelable(false);
                dialog.show();
                Button btnProject = (Button) dialog.findViewById(R.id.btnProject);

                btnProject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });


        etDelMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the delivery mobile hides the OTP row and brings back the send
                // button, so an OTP sent for an earlier number must be requested again. The OTP
                // text is cleared only while the field is non-empty.
                llOtp.setVisibility(View.GONE);
                btnSendOtp.setVisibility(View.VISIBLE);
                if (s.length() > 0) {
                    etOtp.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSizeOfConstruction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    // Integer.parseInt throws NumberFormatException for text that is not a plain
                    // int, including values above Integer.MAX_VALUE.
                    if (Integer.parseInt(s.toString()) >= 2000) {
                        // The required quantity is the size divided by 20 in integer division, and
                        // it is worked out only from 2000 upward: 2000 gives 100, 2019 gives 100
                        // and 2500 gives 125. Below 2000 nothing is computed here and only the
                        // hint is blanked.
                        sizeOfConstruction = Integer.parseInt(s.toString()) / 20;
                        tvRequiredSandQuantity.setText(String.valueOf(sizeOfConstruction));
                    } else {
                        tvRequiredSandQuantity.setHint("");
                    }
                } else {
                    // Clearing the size field clears the shown quantity.
                    tvRequiredSandQuantity.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        locationNotFoundDialog = new Dialog(activityContext, R.style.DialogFullscreen);
        geocoder = new Geocoder(this, Locale.getDefault());
        // Location and phone-state reads start only when the required permissions are already
        // present.
        if (isRequiredPermissionsAdded()) {
            getDeviceLocation();
            readPhoneStatePermission();
        }

        rgRegister.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbYes:
                        selectedRegistrationType = getResources().getString(R.string.yes);
                        cvUserMobile.setVisibility(View.VISIBLE);
                        cvMobile.setVisibility(View.GONE);
                        // Registered path: the account mobile fills etUserMobile, and the delivery
                        // mobile and OTP are cleared, so an OTP has to be sent again.
                        etUserMobile.setText(Preferences.getIns().getUserMobile());
                        llOtp.setVisibility(View.GONE);
                        btnSendOtp.setVisibility(View.VISIBLE);
                        etDelMobile.setText("");
                        etOtp.setText("");
                        etDelMobile.setEnabled(true);
                        // countDownTimer is the login-validation timer started at the end of
                        // onCreate, and cancelling it here stops the pending runLoginValidation
                        // call. Returning when it is null ends the handler just as break would.
                        if (countDownTimer == null) {
                            return;
                        }
                        countDownTimer.cancel();
                        break;
                    case R.id.rbNo:
                        selectedRegistrationType = getResources().getString(R.string.no);
                        cvMobile.setVisibility(View.VISIBLE);
                        cvUserMobile.setVisibility(View.GONE);
                        llOtp.setVisibility(View.GONE);
                        btnSendOtp.setVisibility(View.VISIBLE);
                        // Unregistered path: the text in etDelMobile is kept, and only the OTP
                        // state is reset.
                        etOtp.setText("");
                        etDelMobile.setEnabled(true);
                        if (countDownTimer == null) {
                            return;
                        }
                        countDownTimer.cancel();
                        break;
                }


            }
        });

        btnAddProject.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                dialog = new Dialog(activityContext, R.style.Theme_AppCompat_Light_Dialog_Alert);
                dialog.setContentView(R.layout.dialog_add_project);
                // The dialog is not cancelable, so a back press does not close it; btnClose
                // dismisses it.
                dialog.setCancelable(false);
                dialog.show();

                final EditText etRera = dialog.findViewById(R.id.etRera);
                final EditText etProjectName = dialog.findViewById(R.id.etProjectName);
                // This local shadows the activity's etSizeOfConstruction, so the 2000/20 watcher
                // set above does not apply to the dialog's field. The quantity sent for a project
                // is whatever is typed into etSandQuantity.
                final EditText etSizeOfConstruction = dialog.findViewById(R.id.etSizeOfConstruction);
                final EditText etSandQuantity = dialog.findViewById(R.id.etSandQuantity);
                Button btnProject = dialog.findViewById(R.id.btnProject);
                Button btnClose = dialog.findViewById(R.id.btnClose);
                CardView cvDistrict = dialog.findViewById(R.id.cvDistrict);
                CardView cvMandal = dialog.findViewById(R.id.cvMandal);
                CardView cvRuralOrUrban = dialog.findViewById(R.id.cvRuralOrUrban);
                CardView cvGpOrWard = dialog.findViewById(R.id.cvGpOrWard);
                // These locals shadow the activity's bound fields of the same names, and the
                // submit handler below reads the dialog's copies, not the activity's.
                final EditText etStreet = dialog.findViewById(R.id.etStreet);
                final EditText etDelLandMark = dialog.findViewById(R.id.etDelLandMark);
                final EditText etDelPincode = dialog.findViewById(R.id.etDelPincode);
                final EditText etAddress = dialog.findViewById(R.id.etAddress);
                // Unlike the locals above, these assignments overwrite activity fields. After the
                // dialog opens they point at its views, and each new opening rebinds them to the
                // newest dialog.
                addressTextView= dialog.findViewById(R.id.tvGeoAddress);
                CardView cvGeoAddress = dialog.findViewById(R.id.cvGeoAddress);
                tvGpOrWard = dialog.findViewById(R.id.tvDelGpOrWard);
                tvDistrictName = dialog.findViewById(R.id.tvDelDistrict);
                tvMandal = dialog.findViewById(R.id.tvDelMandal);
                tvDistrict = dialog.findViewById(R.id.tvDelRuralOrUrban);
                cvGeoAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(activityContext, AddDeliveryLocationActivity.class);
                        // The location screen's result comes back with request code 1001, and
                        // whatever handles results must match that code.
                        startActivityForResult(intent,1001);
                    }
                });

                cvDistrict.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The district list opens only after a sand quantity has been entered.
                        if (EditTextIsEmptyChecker.isEmpty2(etSandQuantity)) {
                            HFAUtils.showToast(activityContext, etSandQuantity.getHint().toString());
                            return;
                        }
                        CommonDropDownInput commonDropDownInput = CommonDropDownInputFactory.create("500", "1.9", "SandBooking");
                        CommonDropDownInputGeoSetter.setGeoAddress(commonDropDownInput);
                        commonDropDownInput.setRequestip(requestIp);
                        commonDropDownInput.setHskvalue("");
                        commonDropDownInput.setLatitude(latitude);
                        DropDownInputPopulator.populateDropDownInput(commonDropDownInput, longitude, "", "mob", "R");
                        commonDropDownInput.setMobilemodel("");
                        commonDropDownInput.setInput01("");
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
                        Gson GSon = new Gson();
                        String data = GSon.toJson(commonDropDownInput);
                        Log.d("data1", data);
                        // The JSON is logged before it is encrypted with the stored hsk value. If
                        // Encrypt throws, the stack trace is printed and the call below still
                        // runs.
                        try {

                            data = Encrypt(data, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CommonDropDownInput submitInput = new CommonDropDownInput();
                        submitInput.setClientkey(clientKey);
                        invokeDistrictDropDown(submitInput);
                    }
                });

                cvMandal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The mandal list needs both the district and the rural/urban choice,
                        // because their codes go into input01 and input02.
                        if (TextViewEmptyChecker.isEmpty(tvDistrictName)) {
                            HFAUtils.showToast(activityContext, tvDistrictName.getHint().toString());
                            return;
                        }
                        if (TextViewEmptyChecker.isEmpty(tvDistrict)) {
                            HFAUtils.showToast(activityContext, tvDistrict.getHint().toString());
                            return;
                        }
                        MastersRequest mastersRequest = MastersRequestFactory.create("102", "1.9", "SandBooking");
                        MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                        mastersRequest.setRequestip(requestIp);
                        mastersRequest.setHskvalue("");
                        mastersRequest.setLatitude(latitude);
                        MastersRequestPopulator.populateMastersRequest(mastersRequest, longitude, "", "mob", "R");
                        mastersRequest.setMobilemodel("");
                        mastersRequest.setVersiondate("");
                        mastersRequest.setInput01(getSelectedDistrictCode());
                        mastersRequest.setInput02(getSelectedROrU());
                        mastersRequest.setInput03("");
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

                        String data = MastersRequestInputs39To40JsonLogger.setInputsAndToJson(mastersRequest, "", "", mastersRequest, "data1");
                        // As with the district request, an Encrypt failure is only printed and
                        // loadMandals still runs.
                        try {

                            data = Encrypt(data, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MastersRequest submitMastersRequest = new MastersRequest();
                        submitMastersRequest.setClientkey(clientKey);
                        loadMandals(submitMastersRequest);
                    }
                });

                cvRuralOrUrban.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The rural/urban choice needs a district first.
                        if (TextViewEmptyChecker.isEmpty(tvDistrictName)) {
                            HFAUtils.showToast(activityContext, tvDistrictName.getHint().toString());
                            return;
                        }
                        invokeShowDialogWithList(1);
                    }
                });

                cvGpOrWard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The GP/ward lookup needs district, rural/urban and mandal, checked in
                        // that order. input03 carries the mandal code.
                        if (TextViewEmptyChecker.isEmpty(tvDistrictName)) {
                            HFAUtils.showToast(activityContext, tvDistrictName.getHint().toString());
                            return;
                        }
                        if (TextViewEmptyChecker.isEmpty(tvDistrict)) {
                            HFAUtils.showToast(activityContext, tvDistrict.getHint().toString());
                            return;
                        }
                        if (TextViewEmptyChecker.isEmpty(tvMandal)) {
                            HFAUtils.showToast(activityContext, tvMandal.getHint().toString());
                            return;
                        }

                        MastersRequest mastersRequest = MastersRequestFactory.create("103", "1.9", "SandBooking");
                        MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                        mastersRequest.setRequestip(requestIp);
                        mastersRequest.setHskvalue("");
                        mastersRequest.setLatitude(latitude);
                        MastersRequestPopulator.populateMastersRequest(mastersRequest, longitude, "", "mob", "R");
                        mastersRequest.setMobilemodel("");
                        mastersRequest.setInput01(getSelectedDistrictCode());
                        mastersRequest.setInput02(getSelectedROrU());
                        mastersRequest.setInput03(getSelectedMandalCode());
                        mastersRequest.setInput04("");
                        mastersRequest.setInput05("");
                        mastersRequest.setInput06("");
                        mastersRequest.setInput07("");
                        mastersRequest.setInput08("");
                        mastersRequest.setInput09("");
                        mastersRequest.setInput10("");
                        mastersRequest.setInput11("");
                        mastersRequest.setInput12("");
                        mastersRequest.setInput13("");
                        mastersRequest.setInput14("");
                        mastersRequest.setInput15("");
                        mastersRequest.setInput16("");
                        mastersRequest.setInput17("");
                        mastersRequest.setInput18("");
                        mastersRequest.setInput19("");
                        mastersRequest.setInput20("");
                        mastersRequest.setInput21("");
                        mastersRequest.setInput22("");
                        mastersRequest.setInput23("");
                        mastersRequest.setInput24("");
                        mastersRequest.setInput25("");
                        mastersRequest.setInput26("");
                        mastersRequest.setInput27("");
                        mastersRequest.setInput28("");
                        mastersRequest.setInput29("");
                        mastersRequest.setInput30("");

                        Gson GSon = new Gson();
                        String data = GSon.toJson(mastersRequest);
                        Log.d("data1", data);
                        // As above, an Encrypt failure does not stop the following call.
                        try {

                            data = Encrypt(data, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MastersRequest submitMastersRequest = new MastersRequest();
                        submitMastersRequest.setClientkey(clientKey);
                        loadDistricts(submitMastersRequest);
                    }
                });

                btnProject.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Checks run top to bottom and stop at the first empty field, whose hint
                        // becomes the toast text. Reordering them changes which message the user
                        // sees first.
                        if (EditTextIsEmptyChecker.isEmpty2(etRera)) {

                            HFAUtils.showToast(activityContext, etRera.getHint().toString());
                            return;
                        }

                        if (EditTextIsEmptyChecker.isEmpty2(etProjectName)) {
                            HFAUtils.showToast(activityContext, etProjectName.getHint().toString());
                            return;
                        }
                        if (EditTextIsEmptyChecker.isEmpty2(etSizeOfConstruction)) {
                            HFAUtils.showToast(activityContext, etSizeOfConstruction.getHint().toString());
                            return;
                        }
                        if (EditTextIsEmptyChecker.isEmpty2(etSandQuantity)) {
                            HFAUtils.showToast(activityContext, etSandQuantity.getHint().toString());
                            return;
                        }
                        if (TextViewEmptyChecker.isEmpty(tvDistrictName)) {
                            HFAUtils.showToast(activityContext, tvDistrictName.getHint().toString());
                            return;
                        }

                        if (TextViewEmptyChecker.isEmpty(tvDistrict)) {
                            HFAUtils.showToast(activityContext, tvDistrict.getHint().toString());
                            return;
                        }

                        if (TextViewEmptyChecker.isEmpty(tvMandal)) {
                            HFAUtils.showToast(activityContext, tvMandal.getHint().toString());
                            return;
                        }

                        if (TextViewEmptyChecker.isEmpty(tvGpOrWard)) {
                            HFAUtils.showToast(activityContext, tvGpOrWard.getHint().toString());
                            return;
                        }
                        if(EditTextEmptyChecker.isEmpty(etDelLandMark)) {
                            HFAUtils.showToast(activityContext, etDelLandMark.getHint().toString());
                            return;
                        }

                        if(EditTextEmptyChecker.isEmpty(etDelPincode)) {
                            HFAUtils.showToast(activityContext, etDelPincode.getHint().toString());
                            return;
                        }
                        // The pincode must be at least 6 characters long and start with "5". Both
                        // failures show the same enter_valid_pincode message.
                        if (EditTextLengthReader.getTextLength(etDelPincode) < 6) {
                            ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.enter_valid_pincode, activityContext);
                            return;
                        }

                        if (!EditTextPrefixChecker.startsWith2(etDelPincode,"5")) {
                            ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.enter_valid_pincode, activityContext);
                            return;
                        }

                        if(EditTextEmptyChecker.isEmpty(etAddress)) {
                            HFAUtils.showToast(activityContext, etAddress.getHint().toString());
                            return;
                        }

                        if (TextViewEmptyChecker.isEmpty(addressTextView)) {
                            HFAUtils.showToast(activityContext, tvSubmittedGeoAddress.getHint().toString());
                            return;
                        }

                        CommonDropDownInput commonDropDownInput = CommonDropDownInputFactory.create("112", "1.9", "SandBooking");
                        CommonDropDownInputGeoSetter.setGeoAddress(commonDropDownInput);
                        commonDropDownInput.setRequestip(requestIp);
                        commonDropDownInput.setHskvalue("");
                        commonDropDownInput.setLatitude(latitude);
                        // This is the only request in this screen that passes "W" to the
                        // populator; all the others pass "R".
                        DropDownInputPopulator.populateDropDownInput(commonDropDownInput, longitude, "", "mob", "W");
                        commonDropDownInput.setMobilemodel("");
                        // Inputs are positional: 01 user id, 02 project name, 03 construction
                        // size, 04 sand quantity, 05 empty, 06 the etRera text, 07 to 10 the
                        // district, rural/urban, mandal and village codes, 11 to 14 street,
                        // landmark, pincode and address, 15 the captured coordinates, 16 the geo
                        // address text.
                        commonDropDownInput.setInput01(Preferences.getIns().getUserID());
                        commonDropDownInput.setInput02(etProjectName.getText().toString());
                        commonDropDownInput.setInput03(etSizeOfConstruction.getText().toString());
                        commonDropDownInput.setInput04(etSandQuantity.getText().toString());
                        commonDropDownInput.setInput05("");
                        commonDropDownInput.setInput06(etRera.getText().toString());
                        commonDropDownInput.setInput07(getSelectedDistrictCode());
                        commonDropDownInput.setInput08(getSelectedROrU());
                        commonDropDownInput.setInput09(getSelectedMandalCode());
                        commonDropDownInput.setInput10(getSelectedVillageCode());
                        commonDropDownInput.setInput11(etStreet.getText().toString());
                        commonDropDownInput.setInput12(etDelLandMark.getText().toString());
                        commonDropDownInput.setInput13(etDelPincode.getText().toString());
                        commonDropDownInput.setInput14(etAddress.getText().toString());
                        // Sent as "lat,lng". If captureLatitude or captureLongitude was never
                        // assigned, string concatenation puts "null" in that position.
                        commonDropDownInput.setInput15(captureLatitude+","+captureLongitude);
                        commonDropDownInput.setInput16(addressTextView.getText().toString());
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
                        Gson GSon = new Gson();
                        String data = GSon.toJson(commonDropDownInput);
                        Log.d("data1", data);
                        // As above, an Encrypt failure does not stop invokeSubmitProject.
                        try {

                            data = Encrypt(data, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CommonDropDownInput submitInput = new CommonDropDownInput();
                        submitInput.setClientkey(clientKey);
                        invokeSubmitProject(submitInput);
                    }
                });

                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            }
        });




        btnAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three declarations must be checked, and the first unchecked one stops the
                // handler with a toast.
                if (!cbselfdeclaration.isChecked()) {
                    HFAUtils.showToast(activityContext, "Please Check Declaration");
                    return;
                }
                if (!cbselfdeclarationone.isChecked()) {
                    HFAUtils.showToast(activityContext, "Please Check Declaration");
                    return;
                }
                if (!cbselfdeclarationThree.isChecked()) {
                    HFAUtils.showToast(activityContext, "Please Check Declaration");
                    return;
                }
                // getLatlngsource() must hold "latitude,longitude", with index 0 read as latitude
                // and index 1 as longitude. With no comma, index 1 throws
                // ArrayIndexOutOfBoundsException, and a non-numeric part makes Double.valueOf
                // throw NumberFormatException.
                String[] latlngsource = getLatlngsource().split(",");
                delLatitude = latlngsource[0];
                delLongitude = latlngsource[1];
                // The origin is the delivery point and the destination is the consumer point
                // stored in Preferences. Both are set before invokeAddToCart so that it runs with
                // the current pair.
                setOrigin(new LatLng(Double.valueOf(delLatitude), Double.valueOf(delLongitude)));
                Log.d("latlng", getLatlngsource());
                getDestinationAddress(Double.valueOf(delLatitude), Double.valueOf(delLongitude));
                setDest(new LatLng(Double.valueOf(Preferences.getIns().getConsumerLatitute()),
                        Double.valueOf(Preferences.getIns().getConsumerLongitude())));
                getSourceAddress(Double.valueOf(Preferences.getIns().getConsumerLatitute()),
                        Double.valueOf(Preferences.getIns().getConsumerLongitude()));
                invokeAddToCart("driving");
            }
        });


        btnMakePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same three checks as add-to-cart. The first two show a string resource and
                // the third a literal message.
                if (!cbselfdeclaration.isChecked()) {
                    ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.pleasecheckdeclaration, activityContext);
                    return;
                }
                if (!cbselfdeclarationone.isChecked()) {
                    ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.pleasecheckdeclaration, activityContext);
                    return;
                }
                if (!cbselfdeclarationThree.isChecked()) {
                    HFAUtils.showToast(activityContext, "Please Check Declaration");
                    return;
                }
                // The same split and origin/destination order as the add-to-cart handler, here
                // feeding invokeMakePayment.
                String[] latlngsource = getLatlngsource().split(",");
                delLatitude = latlngsource[0];
                delLongitude = latlngsource[1];
                setOrigin(new LatLng(Double.valueOf(delLatitude), Double.valueOf(delLongitude)));
                Log.d("latlng", getLatlngsource());
                getDestinationAddress(Double.valueOf(delLatitude), Double.valueOf(delLongitude));
                setDest(new LatLng(Double.valueOf(Preferences.getIns().getConsumerLatitute()),
                        Double.valueOf(Preferences.getIns().getConsumerLongitude())));
                getSourceAddress(Double.valueOf(Preferences.getIns().getConsumerLatitute()),
                        Double.valueOf(Preferences.getIns().getConsumerLongitude()));
                invokeMakePayment("driving");
            }
        });




        // Startup request built without the factory, so typeid is set by hand to an empty value.
        // input01 is "3rdpage", and ServicesStartStop receives a request holding only the client
        // key.
        CommonDropDownInput commonDropDownInput = new CommonDropDownInput();
        commonDropDownInput.setTypeid("");
        commonDropDownInput.setAppbrover("1.9");
        commonDropDownInput.setActivity("SandBooking");
        CommonDropDownInputGeoSetter.setGeoAddress(commonDropDownInput);
        commonDropDownInput.setRequestip(requestIp);
        commonDropDownInput.setHskvalue("");
        commonDropDownInput.setLatitude(latitude);
        DropDownInputPopulator.populateDropDownInput(commonDropDownInput, longitude, "", "mob", "R");
        commonDropDownInput.setMobilemodel("");
        commonDropDownInput.setInput01("3rdpage");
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
        Gson GSon = new Gson();
        String data = GSon.toJson(commonDropDownInput);
        Log.d("data1", data);
        try {

            data = Encrypt(data, Preferences.getIns().getHskValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        CommonDropDownInput submitInput = new CommonDropDownInput();
        submitInput.setClientkey(clientKey);
        ServicesStartStop(submitInput);


        /**
         * Runs the login validation once the stored log time has elapsed
         */
        Integer counterTime = Integer.valueOf(Preferences.getIns().getLogTime());
        // getLogTime must parse as an int. It is the number of milliseconds before
        // runLoginValidation, so "600000" gives ten minutes. Integer.valueOf throws
        // NumberFormatException on a non-numeric value before the timer exists. The timer ticks
        // every 1000 ms, and onTick does nothing.
        countDownTimer = new CountDownTimer(counterTime, 1000) {

            public void onTick(long millisUntilFinished) {


            }

            // Called once when the full log time has passed, unless a radio change cancelled the
            // timer first.
            public void onFinish() {
                runLoginValidation();
            }
        }.start();
    }
}
