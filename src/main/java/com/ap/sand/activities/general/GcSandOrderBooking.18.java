package com.ap.sand.activities.general;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.CommonDropDownInputGeoSetter;
import com.ap.sand.activities.bulk.MastersRequestGeoSetter;
import com.ap.sand.activities.bulk.MastersRequestInputs;
import com.ap.sand.activities.bulk.MastersRequestInputs14To17Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs18To21Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs22To25Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs26To29Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs30To33Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs34To37Setter;
import com.ap.sand.activities.bulk.MastersRequestJsonSerializer;
import com.ap.sand.activities.bulk.private_orders.DropDownInputPopulator;
import com.ap.sand.activities.bulk.private_orders.MastersRequestPopulator;
import com.ap.sand.adapters.NearByAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.CurrentTimeRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import java.util.Locale;

/**
 * Order-booking screen: an idle countdown ends the session, reCAPTCHA gates the checkbox, and the
 * map and nearby list depend on the device's current location.
 */
public class GcSandOrderBooking extends AppCompatActivity implements OnMapReadyCallback, NearByAdapter.CallbackInterface {
    private static final String TAG = GcSandOrderBooking.class.getSimpleName();
    private GoogleMap mMap;
    @BindView(R.id.btnSendOtp)
    public Button btnSendOtp;
    @BindView(R.id.etUserMobile)
    public EditText etUserMobile;
    @BindView(R.id.cvUserMobile)
    public CardView cvUserMobile;
    @BindView(R.id.rgRegister)
    public RadioGroup rgRegister;
    @BindView(R.id.llOtp)
    public LinearLayout llOtp;
    @BindView(R.id.etOtp)
    public EditText etOtp;
    @BindView(R.id.etDelMobile)
    public EditText etDelMobile;
    @BindView(R.id.cbRobot)
    public CheckBox cbRobot;
    @BindView(R.id.cvMobile)
    public CardView cvMobile;
    @BindView(R.id.tvTermsOfService)
    public TextView tvTermsOfService;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvValidateOnlineOrder)
    public TextView tvValidateOnlineOrder;
    public Geocoder geocoder;
    private CountDownTimer countDownTimer;
    @BindView(R.id.tvSandPrice)
    public TextView tvSandPrice;
    public GcSandOrderBooking activity;
    public String latitude = "", longitude = "", requestIp = "", longitude2 = "", stockyardLatitude = "",
            stockyardLongitude = "",
            captchaSiteKey = "YOUR_RECAPTCHA_SITE_KEY", currentLatitude = "", currentLongitude = "";
    public RecyclerView recyclerView;
    public RecyclerView extraRecyclerView;
    public View rootView;
    private Dialog dialogSlot, locationNotFoundDialog;
    public String clientKey;

    @Override
    public void onHandleSelection(int position, com.ap.sand.models.responses.general.nearby.Detail transactionDetail) {
        opendialogActive(transactionDetail);
    }

    /**
     * Shows a non-cancelable slot dialog, so the user must tap Yes or No to leave it.
     */
    public void opendialog(com.ap.sand.models.responses.general.nearby.Detail detail) {
        dialogSlot = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialogSlot.setContentView(R.layout.dialog_slot_book);

        dialogSlot.setCancelable(false);
        dialogSlot.show();
        TextView tvType = dialogSlot.findViewById(R.id.tvType);
        TextView tvName = dialogSlot.findViewById(R.id.tvName);
        TextView tvDistance = dialogSlot.findViewById(R.id.tvDistance);
        TextView tvPrice = dialogSlot.findViewById(R.id.tvSandPrice);
        TextView tvExpectedDateofDelivery = dialogSlot.findViewById(R.id.tvexpectedDateofDelivery);
        tvType.setText(detail.getType());
        tvName.setText(detail.getName());
        tvExpectedDateofDelivery.setText(detail.getExpDate());
        tvDistance.setText(detail.getDistanceInKm());
        tvPrice.setText(detail.getPrice());
        Button btnYes = dialogSlot.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stockyardType = detail.getType();
                stockyardName = detail.getName();
                stockyardPrice = detail.getPrice();
                stockyardExpectedDate = detail.getExpDate();
                stockyardid = detail.getStockYardId();
                latlngsource = detail.getStockyardLatLong();
                // The stockyard position must be "latitude,longitude" text; without a comma,
                // latLong[1] throws ArrayIndexOutOfBoundsException, and Double.valueOf throws
                // NumberFormatException on non-numeric parts.
                String[] latLong = latlngsource.split(",");
                stockyardLatitude = latLong[0];
                stockyardLongitude = latLong[1];
                origin = new LatLng(Double.valueOf(stockyardLatitude), Double.valueOf(stockyardLongitude));
                Log.d("latlng", latlngsource);
                invokeCompleteAddressDestination(Double.valueOf(stockyardLatitude),
                        Double.valueOf(stockyardLongitude));
                // The stockyard is the origin and the device's current position is the
                // destination. currentLatitude and currentLongitude must already hold numeric text
                // here, because Double.valueOf throws NumberFormatException on their initial empty
                // value.
                dest = new LatLng(Double.valueOf(currentLatitude), Double.valueOf(currentLongitude));
                    invokeCompleteAddressSource(Double.valueOf(currentLatitude),
                            Double.valueOf(currentLongitude));
                invokeBuildRetrofit("driving");
            }
        });

        Button btnNo = dialogSlot.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSlot.dismiss();
                MastersRequest request = new MastersRequest();
                request.setTypeid("122");
                request.setAppbrover("1.9");
                request.setActivity("SandBooking");

                MastersRequestGeoSetter.setGeoAddress(request);
                request.setRequestip(requestIp);
                request.setHskvalue("");
                request.setLatitude(latitude);
                MastersRequestPopulator.populateMastersRequest(request, longitude, "", "mob", "W");
                request.setMobilemodel("");
                // Inputs 01 and 02 carry the device's current position; every other input is sent
                // as an empty string.
                request.setInput01(currentLatitude);
                request.setInput02(currentLongitude);
                request.setInput03("");
                request.setInput04("");
                request.setInput05("");
                MastersRequestInputs.setInputs06To09(request, "", "", "", "");
                request.setInput10("");
                request.setInput11("");
                request.setInput12("");
                request.setInput13("");
                MastersRequestInputs14To17Setter.setInputs14To17(request, "", "", "", "");
                MastersRequestInputs18To21Setter.setInputs18To21(request, "", "", "", "");
                MastersRequestInputs22To25Setter.setInputs22To25(request, "", "", "", "");
                MastersRequestInputs26To29Setter.setInputs26To29(request, "", "", "", "");
                MastersRequestInputs30To33Setter.setInputs30To33(request, "", "", "", "");
                MastersRequestInputs34To37Setter.setInputs34To37(request, "", "", "", "");
                String dataBeforeEncryption = MastersRequestJsonSerializer.serializeRequest(request, "", "", "", request);
                Log.d("data1", dataBeforeEncryption);
                try {
                    // If Encrypt throws, the exception is only printed and the nearby request
                    // below still goes out with whatever clientKey currently holds.
                    Encrypt(dataBeforeEncryption, Preferences.getIns().getHskValue());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Only the client key is sent in the nearby request, and it is read after the
                // encryption attempt above.
                MastersRequest request1 = new MastersRequest();
                request1.setClientkey(clientKey);
                invokeGetNearBy(request1);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // This runs before setContentView, so whatever it loads is in place before the layout is
        // inflated.
        HFAUtils.loadText(this, LanguagePreferences.getAppLanguage(this, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_gc_sand_order_booking);
        // The binding has to follow setContentView, because @BindView fields are looked up in the
        // inflated layout and stay null before this call.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.sand_order));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.rvAcceptList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        extraRecyclerView = (RecyclerView) findViewById(R.id.rvAcceptListNearByExtra);
        extraRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The label is built from the hint, so the layout must give tvValidateOnlineOrder a hint
        // or getHint().toString() throws.
        tvValidateOnlineOrder.setText(tvValidateOnlineOrder.getHint().toString() + "(" + Preferences.getIns().getMaskedUserId() + ")");
        cbRobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click has already toggled the box. reCAPTCHA runs only when the box has just
                // become checked, and unchecking simply resets the text colour.
                if (cbRobot.isChecked()) {
                    SafetyNet.getClient(activity).verifyWithRecaptcha(captchaSiteKey)
                            .addOnSuccessListener(new OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse>() {
                                @Override
                                public void onSuccess(SafetyNetApi.RecaptchaTokenResponse response) {
                                    // An empty token leaves the box in whatever state the click
                                    // left it, with no green text.
                                    if (!response.getTokenResult().isEmpty()) {
                                        HFAUtils.showToast(activity, "Proceed To Make Payment");
                                        cbRobot.setChecked(true);
                                        cbRobot.setTextColor(Color.GREEN);
                                    }
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    String errorMessage = "";
                                    if (e instanceof ApiException) {
                                        // An error occurred when communicating with the
                                        // reCAPTCHA service. Refer to the status code to
                                        // handle the error appropriately.
                                        cbRobot.setChecked(false);
                                        ApiException apiException = (ApiException) e;
                                        int statusCode = apiException.getStatusCode();
                                        errorMessage = CommonStatusCodes.getStatusCodeString(statusCode);

                                        Log.d(TAG, "Error: " +
                                                errorMessage);
                                    } else {
                                        // A different, unknown type of error occurred.
                                        Log.d(TAG, "Error: " + e.getMessage());
                                    }

                                }
                            });
                } else {
                    cbRobot.setTextColor(Color.BLACK);
                }
            }
        });
        tvTermsOfService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This reuses the dialogSlot field that the slot dialog also uses. The listeners
                // below read that field when they are clicked, so they act on whichever dialog was
                // assigned to it last.
                dialogSlot = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                dialogSlot.setContentView(R.layout.termsofservice);
                dialogSlot.setCancelable(false);
                dialogSlot.show();
                // This is the dialog's own radio group, and it shadows the activity's rgRegister
                // field.
                RadioGroup rgRegister = dialogSlot.findViewById(R.id.rgRegister);
                rgRegister.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                        TextView tvContent;
                        TextView tvContentOne;
                        switch (checkedId) {
                            case R.id.rbYes:
                                tvContent = dialogSlot.findViewById(R.id.tvContent);
                                tvContentOne = dialogSlot.findViewById(R.id.tvContentOne);
                                tvContentOne.setText(Preferences.getIns().getContentOne());
                                tvContent.setText(Preferences.getIns().getContent());
                                break;
                            case R.id.rbNo:
                                tvContent = dialogSlot.findViewById(R.id.tvContent);
                                tvContentOne = dialogSlot.findViewById(R.id.tvContentOne);
                                tvContent.setText(Preferences.getIns().getContentTwo());
                                tvContentOne.setText(Preferences.getIns().getContentThree());
                                break;
                        }
                    }
                });

                // Before any choice is made, the dialog shows the same text as the rbYes option.
                TextView tvContent = dialogSlot.findViewById(R.id.tvContent);
                tvContent.setText(Preferences.getIns().getContent());
                TextView tvContentOne = dialogSlot.findViewById(R.id.tvContentOne);
                tvContentOne.setText(Preferences.getIns().getContentOne());

                Button btnProject = dialogSlot.findViewById(R.id.btnProject);
                btnProject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogSlot.dismiss();
                    }
                });
                ImageView ivClose = dialogSlot.findViewById(R.id.ivClose);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogSlot.dismiss();
                    }
                });
            }
        });
        etDelMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change to the delivery number hides the OTP row and shows the send button
                // again, so an OTP is never left paired with an edited number.
                llOtp.setVisibility(View.GONE);
                btnSendOtp.setVisibility(View.VISIBLE);
                // The OTP is cleared only while the number is non-empty. Deleting the whole number
                // leaves any typed OTP in place.
                if (charSequence.length() > 0)
                    etOtp.setText("");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        rgRegister.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rbYes:
                        selectedRegistrationType = getResources().getString(R.string.yes);
                        cvUserMobile.setVisibility(View.VISIBLE);
                        cvMobile.setVisibility(View.GONE);
                        // Choosing "yes" fills the user's stored mobile number and clears the
                        // delivery number. Choosing "no" keeps whatever delivery number was typed.
                        etUserMobile.setText(Preferences.getIns().getUserMobile());
                        llOtp.setVisibility(View.GONE);
                        btnSendOtp.setVisibility(View.VISIBLE);
                        etDelMobile.setText("");
                        etOtp.setText("");
                        // countDownTimer is assigned later in onCreate, so this null check guards
                        // against the listener firing first. Cancelling here stops the login
                        // timeout until the next onResume starts it again.
                        if (countDownTimer == null)
                            return;
                        countDownTimer.cancel();
                        break;
                    case R.id.rbNo:
                        selectedRegistrationType = getResources().getString(R.string.no);
                        cvMobile.setVisibility(View.VISIBLE);
                        cvUserMobile.setVisibility(View.GONE);
                        llOtp.setVisibility(View.GONE);
                        btnSendOtp.setVisibility(View.VISIBLE);
                        etOtp.setText("");
                        if (countDownTimer == null)
                            return;
                        countDownTimer.cancel();
                        break;
                }
            }
        });
        // The log time is read as milliseconds and must be numeric, or Integer.valueOf throws. For
        // example, "300000" gives a 5-minute countdown.
        Integer time = Integer.valueOf(Preferences.getIns().getLogTime());
        // The tick interval is 1 s, but onTick does nothing. Only onFinish matters, and it
        // triggers login validation once the full time has elapsed.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                triggerLoginValidation();
            }

        }.start();

        geocoder = new Geocoder(this, Locale.getDefault());
        if (isRequiredPermissionsAdded()) {
            getDeviceLocation();
            readPhoneStatePermission();
        }
        locationNotFoundDialog = new Dialog(activity, R.style.DialogFullscreen);

        CurrentTimeRequest currentTimeRequest = new CurrentTimeRequest();
        currentTimeRequest.setFTYPE("1");
        CommonDropDownInput commonDropDownInput = new CommonDropDownInput();
        commonDropDownInput.setTypeid("");
        commonDropDownInput.setAppbrover("1.9");
        commonDropDownInput.setActivity("SandBooking");
        CommonDropDownInputGeoSetter.setGeoAddress(commonDropDownInput);
        commonDropDownInput.setRequestip(requestIp);
        commonDropDownInput.setHskvalue("");
        commonDropDownInput.setLatitude(latitude);
        // This path passes "R" where the slot dialog's request passes "W". All input fields are
        // sent as empty strings except input01.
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
        // This request is serialized directly with Gson, unlike the MastersRequest path, which
        // goes through MastersRequestJsonSerializer.
        String dataBeforeEncryption = new Gson().toJson(commonDropDownInput);
        Log.d("data1", dataBeforeEncryption);
        try {
            // As in the slot dialog, an Encrypt failure is only printed, and ServicesStartStop
            // still runs with the current clientKey.
            Encrypt(dataBeforeEncryption, Preferences.getIns().getHskValue());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        CommonDropDownInput commonDropDownInputs = new CommonDropDownInput();
        commonDropDownInputs.setClientkey(clientKey);
        ServicesStartStop(commonDropDownInputs);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Same rule as in the slot dialog: currentLatitude and currentLongitude must parse as
        // doubles before the map is ready, or this line throws before mMap is assigned.
        LatLng latLng = new LatLng(Double.valueOf(currentLatitude), Double.valueOf(currentLongitude));

        mMap = googleMap;
        mMap.addMarker(new MarkerOptions().position(latLng).title("Marker in India"));
        // Zoom level 15 centres the camera on the current position at street scale.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        mMap.getUiSettings().setZoomControlsEnabled(true);

        // This only runs when rootView is set and contains a view with id 1. The parent of that
        // view must also hold a view with id 2 whose layout params are
        // RelativeLayout.LayoutParams, otherwise the lookup or the cast fails.
        if (rootView != null &&
                rootView.findViewById(Integer.parseInt("1")) != null) {
            // Get the button view
            View locationButton = ((View) rootView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    locationButton.getLayoutParams();

            // move it to the bottom of its parent
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            // A negative left margin pulls the button 30 px past its parent's left edge. The
            // bottom margin lifts it 30 px off the bottom.
            layoutParams.setMargins(-30, 0, 0, 30);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // If request is cancelled, the result arrays are empty.
        if (requestCode == 123) {
            // An empty result array means the request was cancelled. Only request code 123 is
            // handled, so requests made with any other code are ignored here.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Log.i(TAG, "onRequestPermissionsResult : " + permissions[i] + " is granted.");
                        // This runs once for each granted permission, so granting two permissions
                        // fetches the location twice.
                        getDeviceLocation();
                    } else {
                        Log.i(TAG, "onRequestPermissionsResult : " + permissions[i] + " is denied.");
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // start() restarts the countdown from its full duration. Each return to the foreground
        // therefore gives a fresh timeout, and onStop cancels the timer while the screen is not
        // visible.
        countDownTimer.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        readPhoneStatePermission();
        // This check repeats on every onStart, so turning GPS on in settings and coming back
        // dismisses the dialog and fetches the location again.
        LocationManager service = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // if GPS is off, show the location-not-found dialog
        if (!enabled) {
            showLocationNotFoundDialog();
        } else {
            // locationNotFoundDialog is created in onCreate, which always runs before onStart, so
            // it is non-null here.
            if (locationNotFoundDialog.isShowing()) {
                locationNotFoundDialog.dismiss();
            }
            if (isRequiredPermissionsAdded()) {
                getDeviceLocation();
                readPhoneStatePermission();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        countDownTimer.cancel();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }
}
