package com.ap.sand.activities.general;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.CommonDropDownInputFactory;
import com.ap.sand.activities.bulk.CommonDropDownInputGeoSetter;
import com.ap.sand.activities.bulk.EditTextEmptyChecker;
import com.ap.sand.activities.bulk.EditTextIsEmptyChecker;
import com.ap.sand.activities.bulk.EditTextLengthReader;
import com.ap.sand.activities.bulk.EditTextPrefixChecker;
import com.ap.sand.activities.bulk.MastersRequestFactory;
import com.ap.sand.activities.bulk.MastersRequestGeoSetter;
import com.ap.sand.activities.bulk.MastersRequestInputs;
import com.ap.sand.activities.bulk.MastersRequestInputs07To10Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs11To14Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs14To17Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs15To18Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs18To21Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs19To22Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs22To25Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs23To26Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs26To29Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs30To33Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs34To37Setter;
import com.ap.sand.activities.bulk.MastersRequestJsonSerializer;
import com.ap.sand.activities.bulk.TextViewEmptyChecker;
import com.ap.sand.activities.bulk.private_orders.DropDownInputPopulator;
import com.ap.sand.activities.bulk.private_orders.MastersRequestPopulator;
import com.ap.sand.adapters.NearByAdapter;
import com.ap.sand.adapters.NearByAdapterExtra;
import com.ap.sand.delivery_location.AddDeliveryLocationActivity;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.MobileRequest;
import com.ap.sand.models.requests.OtpVerifyRequest;
import com.ap.sand.models.requests.QuantityLoadRequest;
import com.ap.sand.utils.AnimUtils;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

/**
 * Booking screen for sand orders. It gathers the delivery location, verifies a mobile number by
 * OTP and lists nearby stockyards. From the selected stockyard and the current position it then
 * starts either add-to-cart or payment. All button and card taps go through onClick.
 */
public class GcSandOrderBooking extends AppCompatActivity implements OnMapReadyCallback, NearByAdapter.CallbackInterface {
    public GcSandOrderBooking activity;

    public RecyclerView extraRecyclerView;
    public NearByAdapterExtra nearByAdapterExtra;
    public RecyclerView recyclerView;
    public NearByAdapter nearByAdapter;
    /**
     * requestIp is sent with the requests built here. While it is empty, btnMakePayment refuses to
     * continue.
     */
    public String latitude = "", longitude = "", requestIp = "";
    public String longitude2 = "";
    public String stockyardLatitude = "";
    public String stockyardLongitude = "";
    /**
     * This is compared, ignoring case, with the R.string.yes text to choose between the registered
     * and the delivery mobile number.
     */
    private String selectedRegistrationType = "";
    public AnimUtils animUtils = new AnimUtils();
    @BindView(R.id.rgRegister)
    public RadioGroup rgRegister;
    @BindView(R.id.cbselfdeclaration)
    public CheckBox cbselfdeclaration;
    @BindView(R.id.cbselfdeclarationone)
    public CheckBox cbselfdeclarationone;
    @BindView(R.id.cbselfdeclarationThree)
    public CheckBox cbselfdeclarationThree;
    @BindView(R.id.etUserMobile)
    public EditText etUserMobile;
    @BindView(R.id.etDelMobile)
    public EditText etDelMobile;
    @BindView(R.id.etOtp)
    public EditText etOtp;

    @BindView(R.id.etDelLandMark)
    public EditText etDelLandMark;
    @BindView(R.id.etDelPincode)
    public EditText etDelPincode;
    @BindView(R.id.tvSandQuantity)
    public TextView tvSandQuantity;
    @BindView(R.id.tvVehicleType)
    public TextView tvVehicleType;
    @BindView(R.id.tvDelDistrict)
    public TextView tvDelDistrict;
    @BindView(R.id.tvDelRuralOrUrban)
    public TextView tvDelRuralOrUrban;
    @BindView(R.id.tvDelMandal)
    public TextView tvDelMandal;
    @BindView(R.id.tvDelGpOrWard)
    public TextView tvDelGpOrWard;
    @BindView(R.id.tvGeoAddress)
    public TextView tvGeoAddress;
    @BindView(R.id.tvConstructionType)
    public TextView tvConstructionType;
    @BindView(R.id.etSizeOfConstruction)
    public EditText etSizeOfConstruction;
    @BindView(R.id.tvGswsDetails)
    public TextView tvGswsDetails;

    @BindView(R.id.llGSWSDetails)
    public LinearLayout llGSWSDetails;

    /**
     * Nearby results from the "122" lookup. The New and NewInactive lists are shown in
     * recyclerView, and an empty list means not loaded yet.
     */
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByList = new ArrayList<>();
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByListNew = new ArrayList<>();
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByListNewInactive = new ArrayList<>();

    /**
     * Results for extraRecyclerView. An empty list triggers a new "123" lookup on each tap.
     */
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByListNewExtra = new ArrayList<>();
    private List<com.ap.sand.models.responses.general.nearby.Detail> nearByListNewInactiveExtra = new ArrayList<>();
    /**
     * These hold the current position as text. They must parse as doubles before add to cart or
     * payment.
     */
    public String currentLatitude = "";
    public String currentLongitude = "";
    /**
     * The codes picked in the dropdowns. They start empty and are sent as-is if no choice was
     * made.
     */
    private String selectedDistrictCode = "", selectedDistrictCodeNearBy = "", selectedROrU = "", selectedMandalCode = "", stockyardCode = "";
    /**
     * origin and dest are null until add to cart or payment parses the coordinates.
     */
    private LatLng origin = null;
    private LatLng dest = null;

    /**
     * This stays null until it is assigned. Quantity loads then send the text "null" as the
     * distance.
     */
    private Integer distInMeters;
    /**
     * latlngsource must be "latitude,longitude" text when add to cart or payment runs.
     * internalRefer and dbreferenceid feed the OTP resend and verify requests.
     */
    private String internalRefer, dbreferenceid, latlngsource;

    /**
     * This is read after each Encrypt call and becomes the only field of the request that is sent.
     */
    public String clientKey;

    @BindView(R.id.etAddress)
    public EditText etAddress;

    @BindView(R.id.llReachesByDistrict)
    public LinearLayout llReachesByDistrict;

    // Handles the buttons and dropdown cards of the booking screen
    @OnClick({2131362357, R.id.btnSendOtp, R.id.btnResendOtp, R.id.btnVerifyOtp, R.id.btnCnfmAddress, R.id.tvGswsDetails, R.id.cvSandQuantity, R.id.cvVehicleType, R.id.btnMakePayment,
            R.id.cvDistrict, R.id.cvRuralOrUrban, R.id.cvMandal, R.id.cvGpOrWard, R.id.cvGeoAddress, R.id.cvConstructionType,
            R.id.cvRequiredSandQuantity, R.id.btnAddToCart,R.id.cvAvailableQuota,R.id.cvQuotaReached,R.id.cvAvailableQuotaNearByExtra,
            R.id.cvQuotaReachedNearByExtra,R.id.chipMore,R.id.cvDistrictNearBy})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.cvAvailableQuotaNearByExtra:

                // A cached extra list is shown without any network call. An empty list counts as
                // not loaded, so every tap fetches again until the list has entries. The fetch
                // branch sets no adapter itself.
                if(nearByListNewExtra.size()>0)
                {
                    nearByAdapterExtra = new NearByAdapterExtra(GcSandOrderBooking.this, nearByListNewExtra);
                    extraRecyclerView.setAdapter(nearByAdapterExtra);
                }
                else
                {

                    // comma-separated stockyard ids of the nearby list
                    String stockyardidString="";
                    StringBuilder builder = new StringBuilder();

                    // The separator is empty before the first id and a comma afterwards, so there
                    // is no leading or trailing comma. For example, ids 7, 12 and 30 give
                    // "7,12,30", and an empty nearByList gives "".
                    for (int i = 0; i < nearByList.size(); i++) {
                        builder.append(stockyardidString).append(nearByList.get(i).getStockYardId());
                        stockyardidString = ",";
                    }

                    // The extra lookup uses type "123". Unlike the "122" nearby lookup, it also
                    // sends the near-by district code in input04 and the stockyard ids in input05.
                    MastersRequest mastersRequest = MastersRequestFactory.create("123", "1.9", "SandBooking");
                    MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                    mastersRequest.setRequestip(requestIp);
                    mastersRequest.setHskvalue("");
                    mastersRequest.setLatitude(latitude);
                    MastersRequestPopulator.populateMastersRequest(mastersRequest, longitude, "", "mob", "W");
                    mastersRequest.setMobilemodel("");
                    mastersRequest.setInput01(currentLatitude);
                    mastersRequest.setInput02(currentLongitude);
                    mastersRequest.setInput03("");
                    mastersRequest.setInput04(selectedDistrictCodeNearBy);
                    // The ids come from nearByList, not from the extra lists, so the main nearby
                    // results decide what this request excludes or includes.
                    mastersRequest.setInput05(builder.toString());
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
                    mastersRequest.setInput31("");
                    mastersRequest.setInput32("");
                    mastersRequest.setInput33("");
                    mastersRequest.setInput34("");
                    mastersRequest.setInput35("");
                    mastersRequest.setInput36("");
                    mastersRequest.setInput37("");
                    mastersRequest.setInput38("");
                    mastersRequest.setInput39("");
                    mastersRequest.setInput40("");

                    Gson gson = new Gson();

                    String json = gson.toJson(mastersRequest);
                    Log.d("data1", json);

                    try {
                        // Encrypt receives the serialized request and the stored hsk value. Any
                        // exception is printed and swallowed, and the code still goes on to send.
                        Encrypt(json, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The request that is sent carries only clientKey, read after Encrypt returns.
                    // If Encrypt threw, clientKey keeps whatever value it held before.
                    MastersRequest request = new MastersRequest();
                    request.setClientkey(clientKey);


                    getNearByExtra(request);

                }

                break;

            case R.id.cvQuotaReachedNearByExtra:
                // This mirrors the available-quota branch but caches nearByListNewInactiveExtra.
                // When either extra list is empty, both branches send an identical request.
                if(nearByListNewInactiveExtra.size()>0)
                {
                    nearByAdapterExtra = new NearByAdapterExtra(GcSandOrderBooking.this, nearByListNewInactiveExtra);
                    extraRecyclerView.setAdapter(nearByAdapterExtra);
                }
                else
                {
                    // comma-separated stockyard ids of the nearby list
                    String stockyardidString="";
                    StringBuilder builder = new StringBuilder();

                    for (int i = 0; i < nearByList.size(); i++) {
                        builder.append(stockyardidString).append(nearByList.get(i).getStockYardId());
                        stockyardidString = ",";
                    }

                    MastersRequest mastersRequest = MastersRequestFactory.create("123", "1.9", "SandBooking");
                    MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                    mastersRequest.setRequestip(requestIp);
                    mastersRequest.setHskvalue("");
                    mastersRequest.setLatitude(latitude);
                    MastersRequestPopulator.populateMastersRequest(mastersRequest, longitude, "", "mob", "W");
                    mastersRequest.setMobilemodel("");
                    mastersRequest.setInput01(currentLatitude);
                    mastersRequest.setInput02(currentLongitude);
                    mastersRequest.setInput03("");
                    mastersRequest.setInput04(selectedDistrictCodeNearBy);
                    mastersRequest.setInput05(builder.toString());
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
                    mastersRequest.setInput31("");
                    mastersRequest.setInput32("");
                    mastersRequest.setInput33("");
                    mastersRequest.setInput34("");
                    mastersRequest.setInput35("");
                    mastersRequest.setInput36("");
                    mastersRequest.setInput37("");
                    mastersRequest.setInput38("");
                    mastersRequest.setInput39("");
                    mastersRequest.setInput40("");


                    Gson gson = new Gson();

                    String json = gson.toJson(mastersRequest);
                    Log.d("data1", json);

                    try {
                        Encrypt(json, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MastersRequest request = new MastersRequest();
                    request.setClientkey(clientKey);


                    getNearByExtra(request);
                }

                break;

            case R.id.cvAvailableQuota:

                // A cached main list is reused. An empty list counts as not loaded and triggers a
                // "122" lookup that carries only the current coordinates in input01 and input02.
                if(nearByListNew.size()>0)
                {
                    nearByAdapter = new NearByAdapter(GcSandOrderBooking.this, nearByListNew);
                    recyclerView.setAdapter(nearByAdapter);
                }
                else
                {
                    MastersRequest mastersRequest = MastersRequestFactory.create("122", "1.9", "SandBooking");
                    MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                    mastersRequest.setRequestip(requestIp);
                    mastersRequest.setHskvalue("");
                    mastersRequest.setLatitude(latitude);
                    MastersRequestPopulator.populateMastersRequest(mastersRequest, longitude, "", "mob", "W");
                    mastersRequest.setMobilemodel("");
                    mastersRequest.setInput01(currentLatitude);
                    mastersRequest.setInput02(currentLongitude);
                    mastersRequest.setInput03("");
                    mastersRequest.setInput04("");
                    mastersRequest.setInput05("");
                    MastersRequestInputs.setInputs06To09(mastersRequest, "", "", "", "");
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


                    String json = MastersRequestJsonSerializer.toJsonWithInputs38To40(mastersRequest, "", "", "", mastersRequest);
                    Log.d("data1", json);

                    try {
                        Encrypt(json, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // clientKey is read only after Encrypt has returned or failed. Moving this
                    // above the Encrypt call would send the value from the previous request.
                    MastersRequest request = new MastersRequest();
                    request.setClientkey(clientKey);


                    getNearBy(request);
                }

                break;

            case R.id.cvQuotaReached:

                // This mirrors cvAvailableQuota for nearByListNewInactive. The request sent when
                // the list is empty is the same one.
                if(nearByListNewInactive.size()>0)
                {
                    nearByAdapter = new NearByAdapter(GcSandOrderBooking.this, nearByListNewInactive);
                    recyclerView.setAdapter(nearByAdapter);
                }
                else {
                    MastersRequest mastersRequest = MastersRequestFactory.create("122", "1.9", "SandBooking");
                    MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                    mastersRequest.setRequestip(requestIp);
                    mastersRequest.setHskvalue("");
                    mastersRequest.setLatitude(latitude);
                    MastersRequestPopulator.populateMastersRequest(mastersRequest, longitude, "", "mob", "W");
                    mastersRequest.setMobilemodel("");
                    mastersRequest.setInput01(currentLatitude);
                    mastersRequest.setInput02(currentLongitude);
                    mastersRequest.setInput03("");
                    mastersRequest.setInput04("");
                    mastersRequest.setInput05("");
                    MastersRequestInputs.setInputs06To09(mastersRequest, "", "", "", "");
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


                    String json = MastersRequestJsonSerializer.toJsonWithInputs38To40(mastersRequest, "", "", "", mastersRequest);
                    Log.d("data1", json);

                    try {
                        Encrypt(json, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MastersRequest request = new MastersRequest();
                    request.setClientkey(clientKey);


                    getNearBy(request);
                }

                break;

            case R.id.btnAddToCart: {
                // All three declarations must be ticked before the stockyard coordinates are
                // parsed. Each failure shows the same message and ends the case.
                if (!cbselfdeclaration.isChecked()) {
                    HFAUtils.showToast(activity, "Please Check Declaration");
                    break;
                }
                if (!cbselfdeclarationone.isChecked()) {
                    HFAUtils.showToast(activity, "Please Check Declaration");
                    break;
                }
                if (!cbselfdeclarationThree.isChecked()) {
                    HFAUtils.showToast(activity, "Please Check Declaration");
                    break;
                }
                // latlngsource must hold "latitude,longitude" by now. For example, "16.51,80.62"
                // splits into ["16.51", "80.62"]. A null value throws NullPointerException, and
                // text without a comma throws ArrayIndexOutOfBoundsException at parts[1]. Nothing
                // in this case catches either one.
                String[] parts= latlngsource.split(",");


                stockyardLatitude=parts[0];
                stockyardLongitude=parts[1];
                // origin is the stockyard point and dest is the current position. Both are
                // assigned before the route lookup on the last line of this case starts.
                origin = new LatLng(Double.valueOf(stockyardLatitude),Double.valueOf(stockyardLongitude));
                Log.d("latlng",latlngsource);
                getCompleteAddressStringDestination(Double.valueOf(stockyardLatitude),Double.valueOf(stockyardLongitude));
                // currentLatitude and currentLongitude start as empty strings. Double.valueOf
                // throws NumberFormatException until both hold numeric text, so a location must
                // have been obtained before this button is tapped.
                dest = new LatLng( Double.valueOf(currentLatitude), Double.valueOf(currentLongitude));
                getCompleteAddressStringSource(Double.valueOf(currentLatitude), Double.valueOf(currentLongitude));
                build_retrofit_and_get_responseGeoAddressAddedToCart("driving");

                break;
            }

            case R.id.chipMore:
                // This only reveals the district-wise list. Nothing in this method hides it again.
                llReachesByDistrict.setVisibility(View.VISIBLE);

                break;

            case R.id.btnResendOtp:
                // This branch follows the registration choice. R.string.yes uses etUserMobile with
                // type "104", and anything else uses etDelMobile with type "1041". The text is
                // sent as typed, because the emptiness, sameness and isMobileValid checks run only
                // in btnSendOtp.
                if(selectedRegistrationType.equalsIgnoreCase(getResources().getString(R.string.yes)))
                {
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
                    // Resend differs from the first send only in input01 "Resend" and in passing
                    // internalRefer and dbreferenceid in input13 and input14.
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
                    // internalRefer and dbreferenceid are null fields until assigned. Gson leaves
                    // null fields out of its JSON by default, so a resend before they are set
                    // sends no input13 or input14 keys.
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


                    Gson gson = new Gson();

                    String json = gson.toJson(mobileRequest);
                    Log.d("data1", json);

                    try {
                        Encrypt(json, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The sent MobileRequest holds only clientKey. The fields set above travel
                    // only through the json handed to Encrypt.
                    MobileRequest request = new MobileRequest();
                    request.setClientkey(clientKey);


                    sendOtp(request);
                }
                else {


                    MobileRequest mobileRequest = new MobileRequest();

                    // This is the delivery-number counterpart of type "104". Username and input05
                    // both take etDelMobile.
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


                    Gson gson = new Gson();

                    String json = gson.toJson(mobileRequest);
                    Log.d("data1", json);

                    try {
                        Encrypt(json, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MobileRequest request = new MobileRequest();
                    request.setClientkey(clientKey);


                    sendOtp(request);


                }

                break;

            case R.id.btnVerifyOtp:
                // The OTP must be non-empty and at least six characters. This check does not
                // reject longer input.
                if (EditTextEmptyChecker.isEmpty(etOtp)) {
                    SandOrderBookingToaster.showResourceToast(this, R.string.enter_otp_otp, this);
                } else if (EditTextLengthReader.getTextLength(etOtp) < 6) {
                    SandOrderBookingToaster.showResourceToast(this, R.string.entervalidotp, this);
                } else {
                    // The OTP is saved before the request is built, so it stays stored even if the
                    // verify call fails.
                    Preferences.getIns().setOtp(etOtp.getText().toString());

                    OtpVerifyRequest verifyRequest = new OtpVerifyRequest();

                    verifyRequest.setTypeid("102");
                    verifyRequest.setAppbrover("1.9");
                    verifyRequest.setActivity("SandBooking");
                    verifyRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                    verifyRequest.setRequestip(Preferences.getIns().getIMEI());
                    verifyRequest.setHskvalue("");
                    verifyRequest.setLatitude(Preferences.getIns().getLatitute());
                    verifyRequest.setLongitude(Preferences.getIns().getLongitude());
                    verifyRequest.setVersiondate("");
                    verifyRequest.setSource("mob");
                    verifyRequest.setUsername("");
                    verifyRequest.setMobilemodel("");
                    verifyRequest.setCluster("W");
                    // Here the order is dbreferenceid in input01 and internalRefer in input02.
                    // That is the reverse of input13 and input14 in the OTP send and resend
                    // requests, and each order should stay as it is.
                    verifyRequest.setInput01(dbreferenceid);
                    verifyRequest.setInput02(internalRefer);
                    // The delivery number is used when one was entered. Otherwise this falls back
                    // to the number that btnSendOtp's registered branch stored in Preferences.
                    verifyRequest.setInput03(EditTextIsEmptyChecker.isEmpty2(etDelMobile) ? Preferences.getIns().getUserMobile() : etDelMobile.getText().toString());
                    verifyRequest.setInput04(etOtp.getText().toString());
                    verifyRequest.setInput05("");
                    verifyRequest.setInput06("");
                    verifyRequest.setInput07("");
                    verifyRequest.setInput08("");
                    verifyRequest.setInput09("");
                    verifyRequest.setInput10("");
                    verifyRequest.setInput11("");
                    verifyRequest.setInput12("");
                    verifyRequest.setInput13("");
                    verifyRequest.setInput14("");
                    verifyRequest.setInput15("");
                    verifyRequest.setInput16("");
                    verifyRequest.setInput17("");
                    verifyRequest.setInput18("");
                    verifyRequest.setInput19("");
                    verifyRequest.setInput20("");
                    verifyRequest.setInput21("");
                    verifyRequest.setInput22("");
                    verifyRequest.setInput23("");
                    verifyRequest.setInput24("");
                    verifyRequest.setInput25("");
                    verifyRequest.setInput26("");
                    verifyRequest.setInput27("");
                    verifyRequest.setInput28("");
                    verifyRequest.setInput29("");
                    verifyRequest.setInput30("");
                    verifyRequest.setInput31("");
                    verifyRequest.setInput32("");
                    verifyRequest.setInput33("");
                    verifyRequest.setInput34("");
                    verifyRequest.setInput35("");
                    verifyRequest.setInput36("");
                    verifyRequest.setInput37("");
                    verifyRequest.setInput38("");
                    verifyRequest.setInput39("");
                    verifyRequest.setInput40("");


                    Gson gson = new Gson();

                    // not logged: the request carries the OTP
                    String json = gson.toJson(verifyRequest);

                    try {
                        Encrypt(json, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    OtpVerifyRequest request = new OtpVerifyRequest();
                    request.setClientkey(clientKey);


                    validateOtp(request);
                }
                break;

            case R.id.tvGswsDetails:
                // The layout's visibility serves as the toggle state. The arrow icon and the
                // background colour are switched to match it.
                if (llGSWSDetails.getVisibility() == View.VISIBLE) {
                    animUtils.collapse(llGSWSDetails);
                    tvGswsDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
                    tvGswsDetails.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    animUtils.expand(llGSWSDetails);
                    tvGswsDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0);
                    tvGswsDetails.setBackgroundColor(getResources().getColor(R.color.view_background_lite));
                }
                break;

            case R.id.cvSandQuantity: {
                // Sand quantity has no precondition and can be loaded at any time.
                CommonDropDownInput sandQuantityInput = CommonDropDownInputFactory.create("115", "1.9", "SandBooking");
                CommonDropDownInputGeoSetter.setGeoAddress(sandQuantityInput);
                sandQuantityInput.setRequestip(requestIp);
                sandQuantityInput.setHskvalue("");
                sandQuantityInput.setLatitude(latitude);
                // Dropdown requests pass cluster "R", while the nearby, OTP and GP/ward-free
                // requests above pass "W". Keep each request on its own value.
                DropDownInputPopulator.populateDropDownInput(sandQuantityInput, longitude, "", "mob", "R");
                sandQuantityInput.setMobilemodel("");
                sandQuantityInput.setVersiondate("");
                sandQuantityInput.setInput01("");
                sandQuantityInput.setInput02("");
                sandQuantityInput.setInput03("");
                sandQuantityInput.setInput04("");
                sandQuantityInput.setInput05("");
                sandQuantityInput.setInput06("");
                sandQuantityInput.setInput07("");
                sandQuantityInput.setInput08("");
                sandQuantityInput.setInput09("");
                sandQuantityInput.setInput10("");
                sandQuantityInput.setInput11("");
                sandQuantityInput.setInput12("");
                sandQuantityInput.setInput13("");
                sandQuantityInput.setInput14("");
                sandQuantityInput.setInput15("");
                sandQuantityInput.setInput16("");
                sandQuantityInput.setInput17("");
                sandQuantityInput.setInput18("");
                sandQuantityInput.setInput19("");
                sandQuantityInput.setInput20("");
                sandQuantityInput.setInput21("");
                sandQuantityInput.setInput22("");
                sandQuantityInput.setInput23("");
                sandQuantityInput.setInput24("");
                sandQuantityInput.setInput25("");
                sandQuantityInput.setInput26("");
                sandQuantityInput.setInput27("");
                sandQuantityInput.setInput28("");
                sandQuantityInput.setInput29("");
                sandQuantityInput.setInput30("");
                sandQuantityInput.setInput31("");
                sandQuantityInput.setInput32("");
                sandQuantityInput.setInput33("");
                sandQuantityInput.setInput34("");
                sandQuantityInput.setInput35("");
                sandQuantityInput.setInput36("");
                sandQuantityInput.setInput37("");
                sandQuantityInput.setInput38("");
                sandQuantityInput.setInput39("");
                sandQuantityInput.setInput40("");


                Gson gson = new Gson();

                String json = gson.toJson(sandQuantityInput);
                Log.d("data1", json);

                try {
                    Encrypt(json, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonDropDownInput sandQuantityRequest = new CommonDropDownInput();
                sandQuantityRequest.setClientkey(clientKey);


                getSandQuantity(sandQuantityRequest);
                break;
            }

            case R.id.cvVehicleType: {
                // Vehicle type needs a sand quantity first. The field's hint is shown as the
                // message, so the hint text has to read as an instruction.
                if (TextViewEmptyChecker.isEmpty(tvSandQuantity)) {
                    HFAUtils.showToast(this, tvSandQuantity.getHint().toString());
                    break;
                }
                // The vehicle-type request is serialized and passed to Encrypt like the others.
                CommonDropDownInput vehicleTypeInput = CommonDropDownInputFactory.create("105", "1.9", "SandBooking");
                CommonDropDownInputGeoSetter.setGeoAddress(vehicleTypeInput);
                vehicleTypeInput.setRequestip(requestIp);
                vehicleTypeInput.setHskvalue("");
                vehicleTypeInput.setLatitude(latitude);
                DropDownInputPopulator.populateDropDownInput(vehicleTypeInput, longitude, "", "mob", "R");
                vehicleTypeInput.setMobilemodel("");
                vehicleTypeInput.setVersiondate("");
                vehicleTypeInput.setInput01("");
                vehicleTypeInput.setInput02("");
                vehicleTypeInput.setInput03("");
                vehicleTypeInput.setInput04("");
                vehicleTypeInput.setInput05("");
                vehicleTypeInput.setInput06("");
                vehicleTypeInput.setInput07("");
                vehicleTypeInput.setInput08("");
                vehicleTypeInput.setInput09("");
                vehicleTypeInput.setInput10("");
                vehicleTypeInput.setInput11("");
                vehicleTypeInput.setInput12("");
                vehicleTypeInput.setInput13("");
                vehicleTypeInput.setInput14("");
                vehicleTypeInput.setInput15("");
                vehicleTypeInput.setInput16("");
                vehicleTypeInput.setInput17("");
                vehicleTypeInput.setInput18("");
                vehicleTypeInput.setInput19("");
                vehicleTypeInput.setInput20("");
                vehicleTypeInput.setInput21("");
                vehicleTypeInput.setInput22("");
                vehicleTypeInput.setInput23("");
                vehicleTypeInput.setInput24("");
                vehicleTypeInput.setInput25("");
                vehicleTypeInput.setInput26("");
                vehicleTypeInput.setInput27("");
                vehicleTypeInput.setInput28("");
                vehicleTypeInput.setInput29("");
                vehicleTypeInput.setInput30("");
                vehicleTypeInput.setInput31("");
                vehicleTypeInput.setInput32("");
                vehicleTypeInput.setInput33("");
                vehicleTypeInput.setInput34("");
                vehicleTypeInput.setInput35("");
                vehicleTypeInput.setInput36("");
                vehicleTypeInput.setInput37("");
                vehicleTypeInput.setInput38("");
                vehicleTypeInput.setInput39("");
                vehicleTypeInput.setInput40("");


                Gson gson = new Gson();

                String json = gson.toJson(vehicleTypeInput);
                Log.d("data1", json);

                try {
                    Encrypt(json, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // the request built here is not sent
                CommonDropDownInput vehicleTypeRequest = new CommonDropDownInput();
                vehicleTypeRequest.setClientkey(clientKey);
                break;
            }

            case R.id.cvDistrict:
                // The district request is type "500". cvDistrictNearBy sends the same payload, and
                // the two differ only in the callback that receives the result.
                CommonDropDownInput districtsInput=CommonDropDownInputFactory.create("500", "1.9", "SandBooking");
                CommonDropDownInputGeoSetter.setGeoAddress(districtsInput);
                districtsInput.setRequestip(requestIp);
                districtsInput.setHskvalue("");
                districtsInput.setLatitude(latitude);
                DropDownInputPopulator.populateDropDownInput(districtsInput, longitude, "", "mob", "R");
                districtsInput.setMobilemodel("");
                districtsInput.setInput01("");
                districtsInput.setInput02("");
                districtsInput.setInput03("");
                districtsInput.setInput04("");
                districtsInput.setInput05("");
                districtsInput.setInput06("");
                districtsInput.setInput07("");
                districtsInput.setInput08("");
                districtsInput.setInput09("");
                districtsInput.setInput10("");
                districtsInput.setInput11("");
                districtsInput.setInput12("");
                districtsInput.setInput13("");
                districtsInput.setInput14("");
                districtsInput.setInput15("");
                districtsInput.setInput16("");
                districtsInput.setInput17("");
                districtsInput.setInput18("");
                districtsInput.setInput19("");
                districtsInput.setInput20("");
                districtsInput.setInput21("");
                districtsInput.setInput22("");
                districtsInput.setInput23("");
                districtsInput.setInput24("");
                districtsInput.setInput25("");
                districtsInput.setInput26("");
                districtsInput.setInput27("");
                districtsInput.setInput28("");
                districtsInput.setInput29("");
                districtsInput.setInput30("");
                districtsInput.setInput31("");
                districtsInput.setInput32("");
                districtsInput.setInput33("");
                districtsInput.setInput34("");
                districtsInput.setInput35("");
                districtsInput.setInput36("");
                districtsInput.setInput37("");
                districtsInput.setInput38("");
                districtsInput.setInput39("");
                districtsInput.setInput40("");


                Gson gson1 = new Gson();

                String json1 = gson1.toJson(districtsInput);
                Log.d("data1", json1);

                try {
                    Encrypt(json1, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonDropDownInput commonDropDownInput = new CommonDropDownInput();
                commonDropDownInput.setClientkey(clientKey);


                getDistricts(commonDropDownInput);
                break;
            case R.id.cvDistrictNearBy:
                // The payload is identical to cvDistrict. The result goes to getDistrictsNearBy,
                // whose selection feeds selectedDistrictCodeNearBy for the extra nearby lookups.
                CommonDropDownInput districtsInput1=CommonDropDownInputFactory.create("500", "1.9", "SandBooking");
                CommonDropDownInputGeoSetter.setGeoAddress(districtsInput1);
                districtsInput1.setRequestip(requestIp);
                districtsInput1.setHskvalue("");
                districtsInput1.setLatitude(latitude);
                DropDownInputPopulator.populateDropDownInput(districtsInput1, longitude, "", "mob", "R");
                districtsInput1.setMobilemodel("");
                districtsInput1.setInput01("");
                districtsInput1.setInput02("");
                districtsInput1.setInput03("");
                districtsInput1.setInput04("");
                districtsInput1.setInput05("");
                districtsInput1.setInput06("");
                districtsInput1.setInput07("");
                districtsInput1.setInput08("");
                districtsInput1.setInput09("");
                districtsInput1.setInput10("");
                districtsInput1.setInput11("");
                districtsInput1.setInput12("");
                districtsInput1.setInput13("");
                districtsInput1.setInput14("");
                districtsInput1.setInput15("");
                districtsInput1.setInput16("");
                districtsInput1.setInput17("");
                districtsInput1.setInput18("");
                districtsInput1.setInput19("");
                districtsInput1.setInput20("");
                districtsInput1.setInput21("");
                districtsInput1.setInput22("");
                districtsInput1.setInput23("");
                districtsInput1.setInput24("");
                districtsInput1.setInput25("");
                districtsInput1.setInput26("");
                districtsInput1.setInput27("");
                districtsInput1.setInput28("");
                districtsInput1.setInput29("");
                districtsInput1.setInput30("");
                districtsInput1.setInput31("");
                districtsInput1.setInput32("");
                districtsInput1.setInput33("");
                districtsInput1.setInput34("");
                districtsInput1.setInput35("");
                districtsInput1.setInput36("");
                districtsInput1.setInput37("");
                districtsInput1.setInput38("");
                districtsInput1.setInput39("");
                districtsInput1.setInput40("");


                Gson gson2 = new Gson();

                String json2 = gson2.toJson(districtsInput1);
                Log.d("data1", json2);

                try {
                    Encrypt(json2, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonDropDownInput commonDropDownInput1 = new CommonDropDownInput();
                commonDropDownInput1.setClientkey(clientKey);


                getDistrictsNearBy(commonDropDownInput1);
                break;

            case R.id.cvRuralOrUrban:
                if (TextViewEmptyChecker.isEmpty(tvDelDistrict)) {
                    HFAUtils.showToast(this, tvDelDistrict.getHint().toString());
                }
                if (TextViewEmptyChecker.isEmpty(tvDelDistrict)) {
                    HFAUtils.showToast(this, tvDelDistrict.getHint().toString());
                } else {
                    showDialogWithList(1);
                }
                break;
            case R.id.cvMandal:
                // The mandal lookup sends selectedDistrictCode and selectedROrU. It checks only
                // that the rural/urban field is filled.
                if (TextViewEmptyChecker.isEmpty(tvDelRuralOrUrban)) {
                    HFAUtils.showToast(this, tvDelRuralOrUrban.getHint().toString());
                } else {


                    MastersRequest mastersRequest = MastersRequestFactory.create("102", "1.9", "SandBooking");
                    MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                    mastersRequest.setRequestip(requestIp);
                    mastersRequest.setHskvalue("");
                    mastersRequest.setLatitude(latitude);
                    MastersRequestPopulator.populateMastersRequest(mastersRequest, longitude, "", "mob", "R");
                    mastersRequest.setMobilemodel("");
                    mastersRequest.setVersiondate("");
                    // The district code and the rural/urban choice go in input01 and input02. The
                    // mandal list depends on both.
                    mastersRequest.setInput01(selectedDistrictCode);
                    mastersRequest.setInput02(selectedROrU);
                    mastersRequest.setInput03("");
                    mastersRequest.setInput04("");
                    mastersRequest.setInput05("");
                    MastersRequestInputs.setInputs06To09(mastersRequest, "", "", "", "");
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


                    String json = MastersRequestJsonSerializer.toJsonWithInputs38To40(mastersRequest, "", "", "", mastersRequest);
                    Log.d("data1", json);

                    try {
                        Encrypt(json, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MastersRequest request = new MastersRequest();
                    request.setClientkey(clientKey);


                    getMandals(request);
                }
                break;
            case R.id.cvGpOrWard:
                // The village lookup needs the district, rural/urban and mandal fields filled. It
                // sends their codes as input01 to input03.
                if (TextViewEmptyChecker.isEmpty(tvDelDistrict)) {
                    HFAUtils.showToast(this, tvDelDistrict.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvDelRuralOrUrban)) {
                    HFAUtils.showToast(this, tvDelRuralOrUrban.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvDelMandal)) {
                    HFAUtils.showToast(this, tvDelMandal.getHint().toString());
                } else {


                    MastersRequest mastersRequest = MastersRequestFactory.create("103", "1.9", "SandBooking");
                    MastersRequestGeoSetter.setGeoAddress(mastersRequest);
                    mastersRequest.setRequestip(requestIp);
                    mastersRequest.setHskvalue("");
                    mastersRequest.setLatitude(latitude);
                    MastersRequestPopulator.populateMastersRequest(mastersRequest, longitude, "", "mob", "R");
                    mastersRequest.setMobilemodel("");
                    mastersRequest.setInput01(selectedDistrictCode);
                    mastersRequest.setInput02(selectedROrU);
                    mastersRequest.setInput03(selectedMandalCode);
                    mastersRequest.setInput04("");
                    mastersRequest.setInput05("");
                    mastersRequest.setInput06("");
                    MastersRequestInputs07To10Setter.setInputs07To10(mastersRequest, "", "", "", "");
                    MastersRequestInputs11To14Setter.setInputs11To14(mastersRequest, "", "", "", "");
                    MastersRequestInputs15To18Setter.setInputs15To18(mastersRequest, "", "", "", "");
                    MastersRequestInputs19To22Setter.setInputs19To22(mastersRequest, "", "", "", "");
                    MastersRequestInputs23To26Setter.setInputs23To26(mastersRequest, "", "", "", "");
                    mastersRequest.setInput27("");
                    mastersRequest.setInput28("");
                    mastersRequest.setInput29("");
                    mastersRequest.setInput30("");


                    Gson gson = new Gson();

                    String json = gson.toJson(mastersRequest);
                    Log.d("data1", json);

                    try {
                        Encrypt(json, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MastersRequest request = new MastersRequest();
                    request.setClientkey(clientKey);


                    getVillages(request);
                }
                break;
            case R.id.cvConstructionType:
                // The construction-type dialog opens only after the whole location block and the
                // delivery mobile are filled, with the first empty one reported in this order.
                if (TextViewEmptyChecker.isEmpty(tvDelDistrict)) {
                    HFAUtils.showToast(this, tvDelDistrict.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvDelRuralOrUrban)) {
                    HFAUtils.showToast(this, tvDelRuralOrUrban.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvDelMandal)) {
                    HFAUtils.showToast(this, tvDelMandal.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvDelGpOrWard)) {
                    HFAUtils.showToast(this, tvDelGpOrWard.getHint().toString());
                } else if (EditTextEmptyChecker.isEmpty(etDelLandMark)) {
                    HFAUtils.showToast(this, etDelLandMark.getHint().toString());
                } else if (EditTextEmptyChecker.isEmpty(etDelPincode)) {
                    HFAUtils.showToast(this, etDelPincode.getHint().toString());
                } else if (EditTextEmptyChecker.isEmpty(etDelMobile)) {
                    HFAUtils.showToast(this, etDelMobile.getHint().toString());
                } else {
                    showDialogWithList(4);
                }
                break;
            case R.id.cvRequiredSandQuantity:
                // Quantity loads need the delivery mobile, the geo address, the whole location
                // block, the construction type and the size. The first missing one is reported by
                // its hint.
                if (EditTextEmptyChecker.isEmpty(etDelMobile)) {
                    HFAUtils.showToast(this, etDelMobile.getHint().toString());
                } else if(TextViewEmptyChecker.isEmpty(tvGeoAddress))
                {
                    HFAUtils.showToast(this, tvGeoAddress.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvDelDistrict)) {
                    HFAUtils.showToast(this, tvDelDistrict.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvDelRuralOrUrban)) {
                    HFAUtils.showToast(this, tvDelRuralOrUrban.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvDelMandal)) {
                    HFAUtils.showToast(this, tvDelMandal.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvDelGpOrWard)) {
                    HFAUtils.showToast(this, tvDelGpOrWard.getHint().toString());
                } else if (EditTextEmptyChecker.isEmpty(etDelLandMark)) {
                    HFAUtils.showToast(this, etDelLandMark.getHint().toString());
                } else if (EditTextEmptyChecker.isEmpty(etDelPincode)) {
                    HFAUtils.showToast(this, etDelPincode.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvConstructionType)) {
                    HFAUtils.showToast(this, tvConstructionType.getHint().toString());
                } else if (EditTextEmptyChecker.isEmpty(etSizeOfConstruction)) {
                    HFAUtils.showToast(this, etSizeOfConstruction.getHint().toString());
                }

                else{
                    QuantityLoadRequest quantityLoadRequest = new QuantityLoadRequest();


                    // FTYPE is fixed to "5". FCODE is stockyardCode, which starts as an empty
                    // string and goes out as "" if no other value was assigned.
                    quantityLoadRequest.setFTYPE("5");
                    // distInMeters is an Integer. If it is still null, string concatenation sends
                    // the text "null" as the distance.
                    quantityLoadRequest.setDIstance(distInMeters+"");
                    quantityLoadRequest.setFCODE(stockyardCode);
                    quantityLoadRequest.setFDISTRICT(selectedDistrictCode);
                    quantityLoadRequest.setUsername(Preferences.getIns().getUserID());

                    getQuantityLoads(quantityLoadRequest);
                }
                break;
            case R.id.cvGeoAddress:
                // The chosen location comes back under request code 1001. A result handler has to
                // match that code.
                startActivityForResult(new Intent(this, AddDeliveryLocationActivity.class), 1001);

                break;

            case R.id.btnCnfmAddress:

                // The order of these checks decides where the user is sent. The first empty field
                // gets its hint as a toast and getTargetView for that field, and confirmAddress
                // runs only when every check passes.
                if (TextViewEmptyChecker.isEmpty(tvSandQuantity)) {
                    HFAUtils.showToast(this, tvSandQuantity.getHint().toString());
                    getTargetView(R.id.cvSandQuantity);
                } else if (TextViewEmptyChecker.isEmpty(tvVehicleType)) {
                    HFAUtils.showToast(this, tvVehicleType.getHint().toString());
                    getTargetView(R.id.cvVehicleType);
                }

                else if (TextViewEmptyChecker.isEmpty(tvDelDistrict)) {
                    HFAUtils.showToast(this, tvDelDistrict.getHint().toString());
                    getTargetView(R.id.cvDistrict);
                }
                else if (TextViewEmptyChecker.isEmpty(tvDelRuralOrUrban)) {
                    HFAUtils.showToast(this, tvDelRuralOrUrban.getHint().toString());
                    getTargetView(R.id.cvRuralOrUrban);
                }
                else if (TextViewEmptyChecker.isEmpty(tvDelMandal)) {
                    HFAUtils.showToast(this, tvDelMandal.getHint().toString());
                    getTargetView(R.id.cvMandal);
                } else if (TextViewEmptyChecker.isEmpty(tvDelGpOrWard)) {
                    HFAUtils.showToast(this, tvDelGpOrWard.getHint().toString());
                    getTargetView(R.id.cvGpOrWard);
                } else if (EditTextEmptyChecker.isEmpty(etDelLandMark)) {
                    HFAUtils.showToast(this, etDelLandMark.getHint().toString());
                    etDelLandMark.requestFocus();
                    getTargetView(R.id.etDelLandMark);
                }

                else if (EditTextEmptyChecker.isEmpty(etDelPincode)) {
                    HFAUtils.showToast(this, etDelPincode.getHint().toString());
                    etDelPincode.requestFocus();
                    getTargetView(R.id.etDelPincode);
                }

                else if(EditTextLengthReader.getTextLength(etDelPincode)<6)
                {
                    SandOrderBookingToaster.showResourceToast(this, R.string.enter_valid_pincode, this);
                    etDelPincode.requestFocus();
                    getTargetView(R.id.etDelPincode);
                }
                else if(!EditTextPrefixChecker.startsWith2(etDelPincode,"5"))
                {
                    SandOrderBookingToaster.showResourceToast(this, R.string.enter_valid_pincode, this);
                }
                else if (EditTextEmptyChecker.isEmpty(etAddress)) {
                    HFAUtils.showToast(this, etAddress.getHint().toString());
                    etAddress.requestFocus();
                    getTargetView(R.id.etAddress);
                }
                else if(TextViewEmptyChecker.isEmpty(tvGeoAddress))
                {
                    HFAUtils.showToast(this, tvGeoAddress.getHint().toString());
                    getTargetView(R.id.cvGeoAddress);
                }

                else
                {
                    confirmAddress();
                }


                break;
            case R.id.btnMakePayment: {

                // Payment needs requestIp. When it is empty, the phone-state permission is
                // requested again, the user is asked to retry, and the case ends before any
                // declaration is checked. Add to cart does not make this check.
                if(TextUtils.isEmpty(requestIp))
                {
                    readPhoneStatePermission();
                    HFAUtils.showToast(activity, "Please Try Again");
                    break;
                }

                // All three declarations must be ticked, and they are checked in this order. Each
                // failure shows the same message and ends the case without touching latlngsource.
                if (!cbselfdeclaration.isChecked()) {
                    HFAUtils.showToast(activity, "Please Check Declaration");
                    break;
                }
                if (!cbselfdeclarationone.isChecked()) {
                    HFAUtils.showToast(activity, "Please Check Declaration");
                    break;
                }
                if (!cbselfdeclarationThree.isChecked()) {
                    HFAUtils.showToast(activity, "Please Check Declaration");
                    break;
                }


                // Same parsing as in btnAddToCart. latlngsource needs a comma-separated latitude
                // and longitude, and a missing comma or a null value throws here.
                String[] parts= latlngsource.split(",");
                stockyardLatitude=parts[0];
                stockyardLongitude=parts[1];
                origin = new LatLng(Double.valueOf(stockyardLatitude),Double.valueOf(stockyardLongitude));
                Log.d("latlng",latlngsource);


                getCompleteAddressStringDestination(Double.valueOf(stockyardLatitude),Double.valueOf(stockyardLongitude));
                // dest comes from currentLatitude and currentLongitude. They must be numeric text
                // by now, because the initial empty strings make Double.valueOf throw.
                dest = new LatLng( Double.valueOf(currentLatitude), Double.valueOf(currentLongitude));
                getCompleteAddressStringSource(Double.valueOf(currentLatitude), Double.valueOf(currentLongitude));
                build_retrofit_and_get_responseGeoAddress("driving");
                break;
            }

            case R.id.btnSendOtp:
                // -1 is the RadioGroup value for no checked button. Nothing is sent until a
                // registration type is chosen.
                if (rgRegister.getCheckedRadioButtonId()==-1)

                {
                    Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.pleasevalidateyourmobilenumber), BaseTransientBottomBar.LENGTH_SHORT).show();
                }

            else if(selectedRegistrationType.equalsIgnoreCase(getResources().getString(R.string.yes)))
                {
                    if (EditTextIsEmptyChecker.isEmpty2(etUserMobile)) {
                        Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.enter_mobile_number), BaseTransientBottomBar.LENGTH_SHORT).show();
                    } else {
                        String mobile = etUserMobile.getText().toString();
                        // The number is saved before isMobileValid runs. An invalid number
                        // therefore still replaces the stored one that OTP verification falls back
                        // to.
                        Preferences.getIns().setUserMobile(mobile);
                        if (isMobileValid(mobile)) {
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
                            // input01 "New" marks the first send. input13 and input14 stay empty
                            // here, while the resend request fills them with internalRefer and
                            // dbreferenceid.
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


                            Gson gson = new Gson();

                            String json = gson.toJson(mobileRequest);
                            Log.d("data1", json);

                            try {
                                Encrypt(json, Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            MobileRequest request = new MobileRequest();
                            request.setClientkey(clientKey);


                            sendOtp(request);

                        }
                    }
                }

                else
                { if (EditTextIsEmptyChecker.isEmpty2(etDelMobile)) {
                    Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.enter_alternate_mobile_number), BaseTransientBottomBar.LENGTH_SHORT).show();
                }
                else if(etUserMobile.getText().toString().equalsIgnoreCase(etDelMobile.getText().toString()))
                {
                    SandOrderBookingToaster.showResourceToast(this, R.string.mobilenumbershouldnotbesame, activity);

                }
                else {
                    String mobile = etDelMobile.getText().toString();
                    // When isMobileValid returns false, nothing is sent from this branch.
                    if (isMobileValid(mobile)) {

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
                        mobileRequest.setInput01("New");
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


                        Gson gson = new Gson();

                        String json = gson.toJson(mobileRequest);
                        Log.d("data1", json);

                        try {
                            Encrypt(json, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        MobileRequest request = new MobileRequest();
                        request.setClientkey(clientKey);


                        sendOtp(request);

                    }
                } }

                break;
        }
    }


}
