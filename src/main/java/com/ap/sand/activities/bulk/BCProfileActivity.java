/*
 * Shows the signed-in customer's profile and lets them change the delivery address by picking a
 * district, a rural or urban type, a mandal and a GP or ward from server lists, then sending the
 * new address with street, landmark and pincode. Every server exchange follows one pattern: a
 * request object is filled, turned into JSON by Gson and AES-encrypted by Encrypt into the shared
 * encryptedPayload field. That value is wrapped as the clientkey of a fresh request and enqueued
 * with Retrofit, and the reply's data goes through Decrypt into decryptedText, is normalized into
 * formattedJson and is parsed back with Gson. Pick-list replies fill districtsList, mandalsList or
 * villagesList and open showDialogWithList, whose item handlers store the chosen names and codes
 * that later requests read. A CountDownTimer built from the stored log time calls isLoginValidate
 * when it runs out, and HTTP 401, 403 or 0 sends the app through logoutService back to
 * LoginActivity.
 */
package com.ap.sand.activities.bulk;

import com.ap.sand.utils.ConsolePrinter;
import com.ap.sand.utils.StringBuilderFactory;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.ExceptionLogger;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.DistrictsAdapter;
import com.ap.sand.adapters.MandalsAdapter;
import com.ap.sand.adapters.OccupationAdapter;
import com.ap.sand.adapters.VillagesAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.UserDetailsRequest;
import com.ap.sand.models.responses.VersionCheckResponse;
import com.ap.sand.models.responses.districts.DistrictsData;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.mandals.Mandalli;
import com.ap.sand.models.responses.mandals.MandalsData;
import com.ap.sand.models.responses.occupation.Detail;
import com.ap.sand.models.responses.savedlocations.DatesStockyardsli;
import com.ap.sand.models.responses.userdetails.TblCUSTOMERREGli;
import com.ap.sand.models.responses.userdetails.UserDetailsResponse;
import com.ap.sand.models.responses.villages.Panchyatli;
import com.ap.sand.models.responses.villages.VillagesData;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.gson.Gson;

import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

/**
 * Screen that loads the registered user's details when created and then drives the cascading
 * address pickers; all network callbacks run on the main thread and write the same shared fields,
 * so a later reply overwrites what an earlier one left.
 */
public class BCProfileActivity extends AppCompatActivity {

    /**
     * The pick-list dialog currently on screen; showDialogWithList replaces it on each call and
     * the selection handlers cancel it after storing a choice.
     */
    public Dialog dialog;
    /**
     * Base64 ciphertext written by Encrypt and read right after each Encrypt call to fill the
     * clientkey of the outgoing request, so its value is only meaningful immediately after that
     * call.
     */
    public String encryptedPayload = "";
    /**
     * Plain UTF-8 text of the last reply that Decrypt opened; it is set only when decryption
     * succeeds.
     */
    public String decryptedText = "";
    /**
     * JSON string produced by re-reading decryptedText with JSONTokener; each callback hands it to
     * Gson right afterwards.
     */
    public String formattedJson = "";

    /**
     * Name and code of the chosen GP or ward, set in onVillageSelected; the code goes into Input10
     * of the update request.
     */
    private String selectedVillageName = "";
    private String selectedVillageCode = "";
    private TblCUSTOMERREGli regUserDetails;
    /**
     * Customer rows from the last successful details reply; only the first row is shown on screen.
     */
    public List<TblCUSTOMERREGli> customerRegList;
    /**
     * Session countdown created in onCreate, restarted in onResume and cancelled in onStop, so it
     * only runs its full length while the screen is in the foreground.
     */
    private CountDownTimer countDownTimer;
    /**
     * List view inside the current dialog; the selection handlers compare the clicked parent to
     * it, so clicks from an earlier dialog's list are ignored.
     */
    private ListView lv_data;
    /**
     * Code and capitalized name of the chosen occupation, filled by onOccupationSelected.
     */
    private String selectedOccupationCode;
    private String selectedOccupationName;
    private Calendar myCalendar;

    /**
     * Set to this in onCreate and used as the Context inside anonymous callbacks, where this would
     * mean the callback object.
     */
    public BCProfileActivity hostActivity;
    @BindView(R.id.svDetails)
    public ScrollView svDetails;
    @BindView(R.id.llUpdateProfile)
    public LinearLayout llUpdateProfile;
    @BindView(R.id.rgRegister)
    public RadioGroup rgRegister;
    @BindView(R.id.rgUpdateRegister)
    public RadioGroup rgUpdateRegister;
    @BindView(R.id.tvRegisteredDate)
    public TextView tvRegisteredDate;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvUpdateMobile)
    public TextView tvUpdateMobile;
    @BindView(R.id.tvMobile)
    public TextView tvMobile;
    @BindView(R.id.tvUpdateDateOfBirth)
    public TextView tvUpdateDateOfBirth;
    @BindView(R.id.tvDateOfBirth)
    public TextView tvDateOfBirth;
    @BindView(R.id.tvUpdateOccupation)
    public TextView tvUpdateOccupation;
    @BindView(R.id.tvOccupation)
    public TextView tvOccupation;
    @BindView(R.id.tvUpdateName)
    public TextView tvUpdateName;
    @BindView(R.id.cvDistrict)
    public CardView cvDistrict;
    /**
     * The address text views double as selection state: each click handler and the Update button
     * test them for emptiness to decide whether the previous level was chosen, and their hints
     * serve as the toast text when they are not.
     */
    @BindView(R.id.tvDelDistrict)
    public TextView tvDelDistrict;

    @BindView(R.id.tvDelRuralOrUrban)
    public TextView tvDelRuralOrUrban;
    @BindView(R.id.tvDelMandal)
    public TextView tvDelMandal;
    @BindView(R.id.tvDelGpOrWard)
    public TextView tvDelGpOrWard;
    /**
     * Free-text address; it is checked last in the Update validation chain and sent as Input13.
     */
    @BindView(R.id.etAddress)
    public EditText etAddress;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.tvAlternateMobileNumber)
    public TextView tvAlternateMobileNumber;
    @BindView(R.id.tvEmailId)
    public TextView tvEmailId;
    @BindView(R.id.tvBillingAddress)
    public TextView tvBillingAddress;
    @BindView(R.id.tvGstNo)
    public TextView tvGstNo;
    @BindView(R.id.tvPanNumber)
    public TextView tvPanNumber;
    @BindView(R.id.tvCompanyCertificate)
    public TextView tvCompanyCertificate;
    @BindView(R.id.tvBankCancelledCheck)
    public TextView tvBankCancelledCheck;
    /**
     * Street and landmark inputs, sent as Input12 and Input11; selecting a new district, area
     * type, mandal or GP clears the landmark.
     */
    @BindView(R.id.etStreet)
    public EditText etStreet;
    @BindView(R.id.etDelLandMark)
    public EditText etDelLandMark;
    /**
     * Pincode input, checked for emptiness, a length of at least 6 and a leading "5" before the
     * update is sent as Input14.
     */
    @BindView(R.id.etDelPincode)
    public EditText etDelPincode;
    @BindView(R.id.cvLandMark)
    public CardView cvLandMark;
    @BindView(R.id.cvPincode)
    public CardView cvPincode;
    @BindView(R.id.cvMandal)
    public CardView cvMandal;
    @BindView(R.id.cvRuralOrUrban)
    public CardView cvRuralOrUrban;
    @BindView(R.id.cvGpOrWard)
    public CardView cvGpOrWard;
    @BindView(R.id.llProfile)
    public LinearLayout llProfile;
    /**
     * Runs the full validation chain and, when it passes, sends the address update.
     */
    @BindView(R.id.btnUpdate)
    public Button btnUpdate;
    @BindView(R.id.cvUpdateOccupation)
    public CardView cvUpdateOccupation;
    @BindView(R.id.cvUpdateDateOfBirth)
    public CardView cvUpdateDateOfBirth;

    private TextView[] tvDeliveryAddress;
    private TextView[] tvDeliveryDistrict;
    private TextView[] tvLandMark;
    private TextView[] tvViewLocation;
    private List<DatesStockyardsli> savedLocationsList = new ArrayList<>();

    /**
     * Name and LGD code of the chosen district; the code is Input01 of the mandal and village
     * requests and Input07 of the update request.
     */
    private String selectedDistrictName = "";
    private String selectedDistrictCode = "";
    /**
     * Label of the chosen row ("Rural" or "Urban") shown in tvDelRuralOrUrban; the short code sent
     * to the server is kept separately in selectedROrU.
     */
    private String ruralorUrban = "";
    private String selectednooftrips = "";

    /**
     * Source list for the occupation dialog (selection 0), handed straight to
     * OccupationAdapter.addAll.
     */
    private List<Detail> details;

    /**
     * Walks the input with a case-insensitive letter-run pattern and rebuilds it piece by piece
     * through MatcherAppender; text between and after the letter runs is carried over unchanged.
     */
    private String capitalize(String line) {
        StringBuffer res = new StringBuffer();
        // Group 1 holds the first letter of each run and group 2 the rest, so "new york" is
        // matched as "n"+"ew" and then "y"+"ork", and a word with no letters is never matched.
        Matcher matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(line);
        while (matcher.find()) {
            MatcherAppender.appendCaseReplacement(matcher, 1, new StringBuilder(), 2, res);
        }
        // appendTail adds whatever follows the last match, for example the " 2" in "Ward 2",
        // because digits are never part of a match.
        return matcher.appendTail(res).toString();

    }

    /**
     * Sets up the screen, fires the first details request, wires the four address pickers and the
     * Update button, and starts the session countdown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before any request below, because the network methods use hostActivity as
        // their Context.
        hostActivity = this;
        // The language is loaded before setContentView so anything HFAUtils.loadText changes is
        // already in place when the layout is inflated.
        String applanguage = LanguagePreferences.getAppLanguage(this, "APP_LANGUAGE", "");
        HFAUtils.loadText(this, applanguage);
        setContentView(R.layout.activity_bcprofile);
        // Binding has to follow setContentView; the @BindView lookups search the layout that call
        // inflated.
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        LinearLayout llDelivaryLocation = (LinearLayout) findViewById(R.id.llDeliveryLocation);
        // getSupportActionBar only returns the toolbar after setSupportActionBar above, so these
        // calls depend on that order.
        getSupportActionBar().setTitle(getResources().getString(R.string.profile));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);



        // Request for the current user's registered details; only the type id, user fields,
        // location and Input01 carry values and every other input is sent as an empty string.
        UserDetailsRequest userDetailsRequest2 = new UserDetailsRequest();

        userDetailsRequest2.setTypeid("103");
        userDetailsRequest2.setAppbrover("1.9");
        userDetailsRequest2.setActivity("SandBooking");
        userDetailsRequest2.setGeoaddress(Preferences.getIns().getGeoAddress());
        userDetailsRequest2.setRequestip(Preferences.getIns().getIMEI());
        userDetailsRequest2.setHskvalue("");
        userDetailsRequest2.setLatitude(Preferences.getIns().getLatitute());
        userDetailsRequest2.setLongitude(Preferences.getIns().getLongitude());
        userDetailsRequest2.setVersiondate("");
        userDetailsRequest2.setSource("mob");
        userDetailsRequest2.setCluster("R");
        userDetailsRequest2.setUsername(Preferences.getIns().getUserID());
        userDetailsRequest2.setMobilemodel("");
        // The user ID appears twice, as the username and as Input01, which is the field this
        // request uses to look up the customer.
        userDetailsRequest2.setInput01(Preferences.getIns().getUserID());
        userDetailsRequest2.setInput02("");
        userDetailsRequest2.setInput03("");
        userDetailsRequest2.setInput04("");
        userDetailsRequest2.setInput05("");
        userDetailsRequest2.setInput06("");
        userDetailsRequest2.setInput07("");
        userDetailsRequest2.setInput08("");
        userDetailsRequest2.setInput09("");
        userDetailsRequest2.setInput10("");
        userDetailsRequest2.setInput11("");
        userDetailsRequest2.setInput12("");
        userDetailsRequest2.setInput13("");
        userDetailsRequest2.setInput14("");
        userDetailsRequest2.setInput15("");
        userDetailsRequest2.setInput16("");
        userDetailsRequest2.setInput17("");
        userDetailsRequest2.setInput18("");
        userDetailsRequest2.setInput19("");
        userDetailsRequest2.setInput20("");
        userDetailsRequest2.setInput21("");
        userDetailsRequest2.setInput22("");
        userDetailsRequest2.setInput23("");
        userDetailsRequest2.setInput24("");
        userDetailsRequest2.setInput25("");
        userDetailsRequest2.setInput26("");
        userDetailsRequest2.setInput27("");
        userDetailsRequest2.setInput28("");
        userDetailsRequest2.setInput29("");
        userDetailsRequest2.setInput30("");
        userDetailsRequest2.setInput31("");
        userDetailsRequest2.setInput32("");
        userDetailsRequest2.setInput33("");
        userDetailsRequest2.setInput34("");
        userDetailsRequest2.setInput35("");
        userDetailsRequest2.setInput36("");
        userDetailsRequest2.setInput37("");
        userDetailsRequest2.setInput38("");
        userDetailsRequest2.setInput39("");
        userDetailsRequest2.setInput40("");

        // The plain request exists only to be serialized; the server never receives this object
        // directly.
        String data1 = new Gson().toJson(userDetailsRequest2);
        Log.d("data1", data1);

        try {

            // Encrypt stores its result in encryptedPayload, which the next lines read, so this
            // call has to come first.
            Encrypt(data1, Preferences.getIns().getHskValue());

            // The outgoing request carries only the encrypted JSON in clientkey; all other fields
            // of this second object stay unset.
            UserDetailsRequest userDetailsRequest = new UserDetailsRequest();
            userDetailsRequest.setClientkey(encryptedPayload);

            getRegisteredUserDetails(userDetailsRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fetches the district list each time the district card is tapped; the reply opens the
        // picker from getDistricts.
        cvDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The district request is seeded with type "101" and the same version and activity
                // strings as the other requests in this screen.
                CommonDropDownInput commonDropDownInput1 = CommonDropDownInputFactory.create("101", "1.9", "SandBooking");
                commonDropDownInput1.setGeoaddress(Preferences.getIns().getGeoAddress());
                commonDropDownInput1.setRequestip(Preferences.getIns().getIMEI());
                commonDropDownInput1.setHskvalue("");
                commonDropDownInput1.setLatitude(Preferences.getIns().getLatitute());
                commonDropDownInput1.setLongitude(Preferences.getIns().getLongitude());
                commonDropDownInput1.setVersiondate("");
                commonDropDownInput1.setSource("mob");
                commonDropDownInput1.setCluster("R");
                commonDropDownInput1.setUsername(Preferences.getIns().getUserID());
                commonDropDownInput1.setMobilemodel("");
                commonDropDownInput1.setInput01("");
                commonDropDownInput1.setInput02("");
                commonDropDownInput1.setInput03("");
                commonDropDownInput1.setInput04("");
                commonDropDownInput1.setInput05("");
                commonDropDownInput1.setInput06("");
                commonDropDownInput1.setInput07("");
                commonDropDownInput1.setInput08("");
                commonDropDownInput1.setInput09("");
                commonDropDownInput1.setInput10("");
                commonDropDownInput1.setInput11("");
                commonDropDownInput1.setInput12("");
                commonDropDownInput1.setInput13("");
                commonDropDownInput1.setInput14("");
                commonDropDownInput1.setInput15("");
                commonDropDownInput1.setInput16("");
                commonDropDownInput1.setInput17("");
                commonDropDownInput1.setInput18("");
                commonDropDownInput1.setInput19("");
                commonDropDownInput1.setInput20("");
                commonDropDownInput1.setInput21("");
                commonDropDownInput1.setInput22("");
                commonDropDownInput1.setInput23("");
                commonDropDownInput1.setInput24("");
                commonDropDownInput1.setInput25("");
                commonDropDownInput1.setInput26("");
                commonDropDownInput1.setInput27("");
                commonDropDownInput1.setInput28("");
                commonDropDownInput1.setInput29("");
                commonDropDownInput1.setInput30("");
                commonDropDownInput1.setInput31("");
                commonDropDownInput1.setInput32("");
                commonDropDownInput1.setInput33("");
                commonDropDownInput1.setInput34("");
                commonDropDownInput1.setInput35("");
                commonDropDownInput1.setInput36("");
                commonDropDownInput1.setInput37("");
                commonDropDownInput1.setInput38("");
                commonDropDownInput1.setInput39("");
                commonDropDownInput1.setInput40("");

                // The JSON is logged under "data1" before encryption, as in the other request
                // builders here.
                String data = new Gson().toJson(commonDropDownInput1);
                Log.d("data1", data);

                try {

                    Encrypt(data, Preferences.getIns().getHskValue());

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A new object holds just the clientkey so that the plain fields built above are
                // not sent alongside the ciphertext.
                CommonDropDownInput commonDropDownInput2 = new CommonDropDownInput();
                commonDropDownInput2.setClientkey(encryptedPayload);

                getDistricts(commonDropDownInput2);

            }
        });

        // Mandal lookup needs both the district and the area type, so the handler stops at the
        // first empty one and shows its hint as a toast.
        cvMandal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextViewEmptyChecker.isEmpty(tvDelDistrict)) {
                    HFAUtils.showToast(hostActivity, tvDelDistrict.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvDelRuralOrUrban)) {
                    HFAUtils.showToast(hostActivity, tvDelRuralOrUrban.getHint().toString());
                } else {

                    // Type "102" request whose filled inputs are the district code in Input01 and
                    // the R or U code in Input02; the helpers below blank inputs 07 to 40.
                    MastersRequest mastersRequest = MastersRequestFactory.create("102", "1.9", "SandBooking");
                    MastersRequestDefaultsFiller.fillRequest(mastersRequest, "", "", "mob", "R");
                        mastersRequest.setMobilemodel("");
                        mastersRequest.setVersiondate("");
                        mastersRequest.setInput01(selectedDistrictCode);
                        mastersRequest.setInput02(selectedROrU);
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
                        // The serializer helper fills inputs 39 and 40 and returns the JSON that
                        // is encrypted next.
                        String data = MastersRequestInputs39To40JsonSerializer.setInputsAndToJson(mastersRequest, "", "", mastersRequest, "data1");

                        try {

                            Encrypt(data, Preferences.getIns().getHskValue());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Wrapper sent to getMandals; only its clientkey is set.
                        MastersRequest mastersRequest2 = new MastersRequest();
                        mastersRequest2.setClientkey(encryptedPayload);

                        getMandals(mastersRequest2);
                }

            }
        });

        // The rural or urban choice needs only a district; the list itself is built locally in
        // showDialogWithList, so no request is sent.
        cvRuralOrUrban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextViewEmptyChecker.isEmpty(tvDelDistrict)) {
                    HFAUtils.showToast(hostActivity, tvDelDistrict.getHint().toString());
                } else {
                    showDialogWithList(2);
                }
            }
        });

        // The GP or ward lookup requires district, area type and mandal in that order, and the
        // first empty one is reported.
        cvGpOrWard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextViewEmptyChecker.isEmpty(tvDelDistrict)) {
                    HFAUtils.showToast(hostActivity, tvDelDistrict.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvDelRuralOrUrban)) {
                    HFAUtils.showToast(hostActivity, tvDelRuralOrUrban.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvDelMandal)) {
                    HFAUtils.showToast(hostActivity, tvDelMandal.getHint().toString());
                } else {

                    // Type "103" request; Input01 to Input03 carry district code, R or U code and
                    // mandal code, the values the earlier picks stored.
                    MastersRequest mastersRequest = MastersRequestFactory.create("103", "1.9", "SandBooking");
                    MastersRequestDefaultsFiller.fillRequest(mastersRequest, "", "", "mob", "R");
                    mastersRequest.setMobilemodel("");
                    mastersRequest.setInput01(selectedDistrictCode);
                    mastersRequest.setInput02(selectedROrU);
                    mastersRequest.setInput03(selectedMandalCode);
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

                    // Inputs beyond Input30 are never set on this request, so Gson writes whatever
                    // defaults MastersRequest holds for them.
                    String data = new Gson().toJson(mastersRequest);
                    Log.d("data1", data);

                    try {

                        Encrypt(data, Preferences.getIns().getHskValue());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MastersRequest mastersRequest2 = new MastersRequest();
                    mastersRequest2.setClientkey(encryptedPayload);

                    // getVillages decrypts the reply and, on success, opens the GP or ward picker.
                    getVillages(mastersRequest2);
                }
            }
        });

        // Sends the new delivery address after every field passes the checks below.
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run top to bottom and only the first failure is reported: district, area
                // type, mandal, GP or ward, street, landmark, pincode presence, pincode length,
                // pincode prefix, then address.
                if (TextViewEmptyChecker.isEmpty(tvDelDistrict)) {
                    HFAUtils.showToast(hostActivity, tvDelDistrict.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvDelRuralOrUrban)) {
                    HFAUtils.showToast(hostActivity, tvDelRuralOrUrban.getHint().toString());
                }

                else if (TextViewEmptyChecker.isEmpty(tvDelMandal)) {
                    HFAUtils.showToast(hostActivity, tvDelMandal.getHint().toString());
                } else if (TextViewEmptyChecker.isEmpty(tvDelGpOrWard)) {
                    HFAUtils.showToast(hostActivity, tvDelGpOrWard.getHint().toString());
                } else if (EditTextEmptyChecker.isEmpty(etStreet)) {
                    HFAUtils.showToast(hostActivity, etStreet.getHint().toString());
                }
                else if (EditTextEmptyChecker.isEmpty(etDelLandMark)) {
                    HFAUtils.showToast(hostActivity, etDelLandMark.getHint().toString());
                } else if (EditTextEmptyChecker.isEmpty(etDelPincode)) {
                    HFAUtils.showToast(hostActivity, etDelPincode.getHint().toString());
                } else if (EditTextLengthReader.getTextLength(etDelPincode) < 6) {
                    HFAUtils.showToast(hostActivity, getResources().getString(R.string.enter_valid_pincode));
                } else if (!EditTextPrefixChecker.startsWith(etDelPincode, "5")) {
                    HFAUtils.showToast(hostActivity, getResources().getString(R.string.enter_valid_pincode));
                } else if (EditTextEmptyChecker.isEmpty(etAddress)) {
                    HFAUtils.showToast(hostActivity, etAddress.getHint().toString());
                } else {

                    // Type "114" update request built from the stored codes and the text fields.
                    UserDetailsRequest userDetailsRequest = new UserDetailsRequest();
                    userDetailsRequest.setTypeid("114");
                    userDetailsRequest.setAppbrover("1.9");
                    userDetailsRequest.setActivity("SandBooking");
                    userDetailsRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                    userDetailsRequest.setRequestip(Preferences.getIns().getIMEI());
                    userDetailsRequest.setHskvalue("");
                    // This request uses cluster "W", unlike the "R" used by the detail and list
                    // requests.
                    userDetailsRequest.setCluster("W");
                    userDetailsRequest.setLatitude(Preferences.getIns().getLatitute());
                    userDetailsRequest.setLongitude(Preferences.getIns().getLongitude());
                    userDetailsRequest.setVersiondate("");
                    userDetailsRequest.setSource("mob");
                    userDetailsRequest.setUsername(Preferences.getIns().getUserID());
                    userDetailsRequest.setMobilemodel("");
                    // Input01 identifies the user; Input07 to Input10 hold the district code, R or
                    // U code, mandal code and village code from the pickers.
                    userDetailsRequest.setInput01(Preferences.getIns().getUserID());
                    userDetailsRequest.setInput02("");
                    userDetailsRequest.setInput03("");
                    userDetailsRequest.setInput04("");
                    userDetailsRequest.setInput05("");
                    userDetailsRequest.setInput06("");
                    userDetailsRequest.setInput07(selectedDistrictCode);
                    userDetailsRequest.setInput08(selectedROrU);
                    userDetailsRequest.setInput09(selectedMandalCode);
                    userDetailsRequest.setInput10(selectedVillageCode);
                    // Input11 to Input14 carry landmark, street, address and pincode as typed,
                    // without trimming.
                    userDetailsRequest.setInput11(etDelLandMark.getText().toString());
                    userDetailsRequest.setInput12(etStreet.getText().toString());
                    userDetailsRequest.setInput13(etAddress.getText().toString());
                    userDetailsRequest.setInput14(etDelPincode.getText().toString());
                    userDetailsRequest.setInput15("");
                    userDetailsRequest.setInput16("");
                    userDetailsRequest.setInput17("");
                    userDetailsRequest.setInput18("");
                    userDetailsRequest.setInput19("");
                    userDetailsRequest.setInput20("");
                    userDetailsRequest.setInput21("");
                    userDetailsRequest.setInput22("");
                    userDetailsRequest.setInput23("");
                    userDetailsRequest.setInput24("");
                    userDetailsRequest.setInput25("");
                    userDetailsRequest.setInput26("");
                    userDetailsRequest.setInput27("");
                    userDetailsRequest.setInput28("");
                    userDetailsRequest.setInput29("");
                    userDetailsRequest.setInput30("");
                    userDetailsRequest.setInput31("");
                    userDetailsRequest.setInput32("");
                    userDetailsRequest.setInput33("");
                    userDetailsRequest.setInput34("");
                    userDetailsRequest.setInput35("");
                    userDetailsRequest.setInput36("");
                    userDetailsRequest.setInput37("");
                    userDetailsRequest.setInput38("");
                    userDetailsRequest.setInput39("");
                    userDetailsRequest.setInput40("");

                    // Serialized, encrypted and wrapped in the same way as every other request in
                    // this screen.
                    String data11 = new Gson().toJson(userDetailsRequest);
                    Log.d("data1", data11);

                    try {

                        Encrypt(data11, Preferences.getIns().getHskValue());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    UserDetailsRequest request = new UserDetailsRequest();
                    request.setClientkey(encryptedPayload);

                    // On success sentRegisteredUserDetails reloads the details so the screen shows
                    // what the server stored.
                    sentRegisteredUserDetails(request);
                }
            }
        });


        // The stored log time is parsed as milliseconds; a non-numeric value makes Integer.valueOf
        // throw NumberFormatException and onCreate fails here.
        Integer logTime = Integer.valueOf(Preferences.getIns().getLogTime());

        // Counts down logTime milliseconds with a one-second tick; onTick does nothing, so only
        // the end of the countdown matters.
        countDownTimer = new CountDownTimer(logTime, 1000) {

            public void onTick(long millisUntilFinished) {


            }

            // When the countdown runs out the session is checked with the server.
            public void onFinish() {
                // code fire after finish
                isLoginValidate();
            }
        }.start();

    }

    /**
     * Asks the server whether the session is still valid; a reply whose code is not "100" shows
     * its message, and an HTTP 401, 403 or 0 moves on to logoutService.
     */
    private void isLoginValidate() {

        // Without a network the check is skipped with a toast and the countdown is not restarted
        // here.
        if (HFAUtils.isOnline(hostActivity)) {

            // Type "110" request sent with cluster "W".
            MastersRequest mastersRequest2 = MastersRequestFactory.create("110", "1.9", "SandBooking");

            MastersRequestDefaultsFiller.fillRequest(mastersRequest2, "",
                    "", "mob", "W");
            mastersRequest2.setMobilemodel("");
            // Inputs 01 to 03 carry the user ID, role and stored HSK value; the same HSK value is
            // also the encryption key.
            mastersRequest2.setInput01(Preferences.getIns().getUserID());
            mastersRequest2.setInput02(Preferences.getIns().getRole());
            mastersRequest2.setInput03(Preferences.getIns().getHskValue());
            mastersRequest2.setInput04("");
            mastersRequest2.setInput05("");
            mastersRequest2.setInput06("");

            MastersRequestInputs07To10Setter.setInputs07To10(mastersRequest2, "", "", "", "");
            MastersRequestInputs11To14Setter.setInputs11To14(mastersRequest2, "", "", "", "");
            MastersRequestInputs15To18Setter.setInputs15To18(mastersRequest2, "", "", "", "");
            MastersRequestInputs19To22Setter.setInputs19To22(mastersRequest2, "", "", "", "");
            MastersRequestInputs23To26Setter.setInputs23To26(mastersRequest2, "", "", "", "");
            MastersRequestInputs27To30Setter.setInputs27To30(mastersRequest2, "", "", "", "");
            MastersRequestInputs31To34Setter.setInputs31To34(mastersRequest2, "", "", "", "");
            MastersRequestInputs35To38Setter.setInputs35To38(mastersRequest2, "", "", "", "");

            String data = MastersRequestInputs39To40JsonSerializer.setInputsAndToJson(mastersRequest2, "", "", mastersRequest2, "data1");

            try {

                Encrypt(data, Preferences.getIns().getHskValue());

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the ciphertext is sent, wrapped in a new MastersRequest.
            MastersRequest mastersRequest = new MastersRequest();
            mastersRequest.setClientkey(encryptedPayload);


            // The progress dialog shown here is dismissed at the start of onResponse or in the
            // non-timeout branch of onFailure.
            SPSProgressDialog.showProgressDialog(hostActivity);

            // This check goes through the same logoutService endpoint that logoutService uses, but
            // with a different type id.
            RestAdapter.createServiceAfterLoginSocket(ApiCall.class).logoutService(mastersRequest).enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {

                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        String data = VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response).getData();
                        // The helper logs the body and hands back the object whose data is tested;
                        // an empty data value skips decryption and parsing.
                        if (!TextUtils.isEmpty(data)) {

                            try {

                                // A decryption failure ends the callback with no toast, because
                                // Decrypt turns every cipher error into an exception that is
                                // caught here.
                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }

                            try {

                                // nextValue parses the decrypted text and toString writes it back
                                // as compact JSON for Gson.
                                formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                                Log.d("Format", formattedJson);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // A "100" code takes no action, so the user stays on the screen; any
                            // other code only shows the server's message.
                            VersionCheckResponse mastersResponse = new Gson().fromJson(formattedJson, VersionCheckResponse.class);

                            if (!mastersResponse.getCode().equalsIgnoreCase("100")) {
                                HFAUtils.showToast(hostActivity, mastersResponse.getMessage());
                            }

                        }
                    } else {

                        // 401, 403 and a code of 0 all end the session through logoutService;
                        // other HTTP errors are read as {"error":{"message":...}} and the message
                        // is shown.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            logoutService();
                        } else {
                            try {
                                // errorBody().string() can be read once; a body that is not in
                                // this shape lands in the catch and is only logged.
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
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {

                    // A timeout repeats the whole check, rebuilding and re-encrypting the request,
                    // and repeats again on every further timeout.
                    if (t instanceof SocketTimeoutException) {
                        isLoginValidate();
                    } else {
                        HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }

                }
            });
        } else {
            HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Posts the encrypted mandal request and, when the reply code is "100" and the list is
     * non-empty, stores it and opens the mandal picker.
     */
    private void getMandals(MastersRequest mastersRequest) {
        if (HFAUtils.isOnline(hostActivity)) {
            SPSProgressDialog.showProgressDialog(hostActivity);

            // The mandal, village and district lists go through createServiceAfterLogin, while the
            // user details calls use createService.
            RestAdapter.createServiceAfterLogin(ApiCall.class).getMandals(mastersRequest).enqueue(new Callback<MandalsData>() {
                @Override
                public void onResponse(Call<MandalsData> call, Response<MandalsData> response) {

                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {

                            // The reply's data is decrypted with the same HSK key used to encrypt
                            // the request.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }


                        try {

                            formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                            Log.d("Format", formattedJson);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Gson reads formattedJson, the field the step above just wrote.
                        MandalsData mandalsData = new Gson().fromJson(formattedJson, MandalsData.class);

                        // The code is checked for emptiness before equalsIgnoreCase so that an
                        // empty code goes to the else branch with the server's message.
                        if (!TextUtils.isEmpty(mandalsData.getCode()) && mandalsData.getCode().equalsIgnoreCase("100")) {

                            // The field is replaced by the reply's list, so showDialogWithList(3)
                            // reads the new mandals.
                            mandalsList = mandalsData.getMandalli();

                            if (mandalsList != null) {
                                Log.d("MandalsList_Size", String.valueOf(mandalsList.size()));
                                // An empty list leaves the user with no dialog and no message.
                                if (mandalsList.size() > 0) {
                                    showDialogWithList(3);
                                }
                            }

                        } else {
                            // On any other code the old mandals are cleared so that a later dialog
                            // cannot show a previous district's list.
                            HFAUtils.showToast(hostActivity, mandalsData.getMessage());
                            if (mandalsList != null) {
                                if (mandalsList.size() > 0) {
                                    mandalsList.clear();
                                }
                            }
                        }
                    } else {

                        // Same HTTP error handling as in isLoginValidate.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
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
                public void onFailure(Call<MandalsData> call, Throwable t) {

                    // A timeout resends the same encrypted request object, captured from the
                    // method parameter.
                    if (t instanceof SocketTimeoutException) {
                        getMandals(mastersRequest);
                    } else {
                        HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }

                }
            });
        } else {
            HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_check_internet_connection));
        }
    }


    /**
     * Fetches the registered customer's record and, when the reply code is "100" and at least one
     * row exists, fills the profile text views from the first row.
     */
    private void getRegisteredUserDetails(UserDetailsRequest userDetailsRequest) {
        if (HFAUtils.isOnline(hostActivity)) {
            SPSProgressDialog.showProgressDialog(hostActivity);

            // Sent through createService rather than the after-login service used by the list
            // lookups.
            RestAdapter.createService(ApiCall.class).getRegisteredUserDetails(userDetailsRequest).enqueue(new Callback<UserDetailsResponse>() {
                @Override
                public void onResponse(Call<UserDetailsResponse> call, Response<UserDetailsResponse> response) {

                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {

                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }


                        try {

                            formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                            Log.d("Format", formattedJson);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        UserDetailsResponse mastersResponse = new Gson().fromJson(formattedJson, UserDetailsResponse.class);

                        // An empty or non-"100" code shows the server message instead of updating
                        // any field.
                        if (!TextUtils.isEmpty(mastersResponse.getCode()) && mastersResponse.getCode().equalsIgnoreCase("100")) {

                            // The rows are kept in customerRegList; the text views below read them
                            // again from the response through get(0).
                            customerRegList = mastersResponse.getTblCUSTOMERREGli();

                            if (customerRegList != null) {
                                if (customerRegList.size() > 0) {
                                    // The name comes from Preferences, not from the reply, so it
                                    // shows the name stored at login.
                                    tvName.setText(Preferences.getIns().getConsumerName());
                                    // Each view is set from row 0; a null getter result clears
                                    // that view's text.
                                    tvRegisteredDate.setText(mastersResponse.getTblCUSTOMERREGli().get(0).getRegDate());
                                    tvEmailId.setText(mastersResponse.getTblCUSTOMERREGli().get(0).getEmail());
                                    tvAlternateMobileNumber.setText(mastersResponse.getTblCUSTOMERREGli().get(0).getAltMobile());
                                    tvAddress.setText(mastersResponse.getTblCUSTOMERREGli().get(0).getAddress());
                                    tvBillingAddress.setText(mastersResponse.getTblCUSTOMERREGli().get(0).getBUILDINGADDRESS());
                                    tvGstNo.setText(mastersResponse.getTblCUSTOMERREGli().get(0).getGstNo());
                                    tvPanNumber.setText(mastersResponse.getTblCUSTOMERREGli().get(0).getPanNo());
                                    tvCompanyCertificate.setText(mastersResponse.getTblCUSTOMERREGli().get(0).getCancelChequeUrl());
                                    tvBankCancelledCheck.setText(mastersResponse.getTblCUSTOMERREGli().get(0).getCancelChequeUrl());

                                }
                            }

                        } else {
                            // The dialog was already dismissed at the top of onResponse;
                            // dismissing again here keeps this branch the same as the others.
                            SPSProgressDialog.dismissProgressDialog();

                            HFAUtils.showToast(hostActivity, mastersResponse.getMessage());

                        }
                    } else {

                        // Session errors on this call also end in logoutService.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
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
                public void onFailure(Call<UserDetailsResponse> call, Throwable t) {

                    // A timeout resends the same request, so the user ID in it is the one that was
                    // current when onCreate ran.
                    if (t instanceof SocketTimeoutException) {
                        getRegisteredUserDetails(userDetailsRequest);
                    } else {
                        HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }

                }
            });
        } else {
            HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Sends the address update and, on a "100" reply, shows a success toast and reloads the
     * profile with a fresh details request.
     */
    private void sentRegisteredUserDetails(UserDetailsRequest userDetailsRequest) {
        if (HFAUtils.isOnline(hostActivity)) {
            SPSProgressDialog.showProgressDialog(hostActivity);

            // Sent through createService, the same factory used by getRegisteredUserDetails.
            RestAdapter.createService(ApiCall.class).sendRegisteredUserDetails(userDetailsRequest).enqueue(new Callback<UserDetailsResponse>() {
                @Override
                public void onResponse(Call<UserDetailsResponse> call, Response<UserDetailsResponse> response) {

                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {

                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }


                        try {

                            formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                            Log.d("Format", formattedJson);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        UserDetailsResponse mastersResponse = new Gson().fromJson(formattedJson, UserDetailsResponse.class);

                        // Only a non-empty "100" code counts as a saved update; anything else
                        // shows the server's message and leaves the form as typed.
                        if (!TextUtils.isEmpty(mastersResponse.getCode()) && mastersResponse.getCode().equalsIgnoreCase("100")) {

                            HFAUtils.showToast(hostActivity, getResources().getString(R.string.profile_updated_successfully));

                            // This local shadows the method parameter inside onResponse; onFailure
                            // below still resends the original update request.
                            UserDetailsRequest userDetailsRequest = new UserDetailsRequest();
                            userDetailsRequest.setTypeid("103");
                            userDetailsRequest.setAppbrover("1.9");
                            userDetailsRequest.setActivity("SandBooking");
                            userDetailsRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                            userDetailsRequest.setRequestip(Preferences.getIns().getIMEI());
                            userDetailsRequest.setHskvalue("");
                            userDetailsRequest.setLatitude(Preferences.getIns().getLatitute());
                            userDetailsRequest.setLongitude(Preferences.getIns().getLongitude());
                            userDetailsRequest.setVersiondate("");
                            userDetailsRequest.setSource("mob");
                            userDetailsRequest.setCluster("R");
                            userDetailsRequest.setUsername(Preferences.getIns().getUserID());
                            userDetailsRequest.setMobilemodel("");
                            userDetailsRequest.setInput01(Preferences.getIns().getUserID());
                            userDetailsRequest.setInput02("");
                            userDetailsRequest.setInput03("");
                            userDetailsRequest.setInput04("");
                            userDetailsRequest.setInput05("");
                            userDetailsRequest.setInput06("");
                            userDetailsRequest.setInput07("");
                            userDetailsRequest.setInput08("");
                            userDetailsRequest.setInput09("");
                            userDetailsRequest.setInput10("");
                            userDetailsRequest.setInput11("");
                            userDetailsRequest.setInput12("");
                            userDetailsRequest.setInput13("");
                            userDetailsRequest.setInput14("");
                            userDetailsRequest.setInput15("");
                            userDetailsRequest.setInput16("");
                            userDetailsRequest.setInput17("");
                            userDetailsRequest.setInput18("");
                            userDetailsRequest.setInput19("");
                            userDetailsRequest.setInput20("");
                            userDetailsRequest.setInput21("");
                            userDetailsRequest.setInput22("");
                            userDetailsRequest.setInput23("");
                            userDetailsRequest.setInput24("");
                            userDetailsRequest.setInput25("");
                            userDetailsRequest.setInput26("");
                            userDetailsRequest.setInput27("");
                            userDetailsRequest.setInput28("");
                            userDetailsRequest.setInput29("");
                            userDetailsRequest.setInput30("");
                            userDetailsRequest.setInput31("");
                            userDetailsRequest.setInput32("");
                            userDetailsRequest.setInput33("");
                            userDetailsRequest.setInput34("");
                            userDetailsRequest.setInput35("");
                            userDetailsRequest.setInput36("");
                            userDetailsRequest.setInput37("");
                            userDetailsRequest.setInput38("");
                            userDetailsRequest.setInput39("");
                            userDetailsRequest.setInput40("");

                            String data = new Gson().toJson(userDetailsRequest);
                            Log.d("data1", data);

                            try {

                                Encrypt(data, Preferences.getIns().getHskValue());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            UserDetailsRequest request = new UserDetailsRequest();
                            request.setClientkey(encryptedPayload);

                            // The reload goes through getRegisteredUserDetails, which shows its
                            // own progress dialog and updates the text views.
                            getRegisteredUserDetails(request);

                        } else {
                            SPSProgressDialog.dismissProgressDialog();

                            HFAUtils.showToast(hostActivity, mastersResponse.getMessage());

                        }
                    } else {

                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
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
                public void onFailure(Call<UserDetailsResponse> call, Throwable t) {

                    // A timeout resends the same update, so a request that reached the server
                    // before timing out is sent a second time.
                    if (t instanceof SocketTimeoutException) {
                        sentRegisteredUserDetails(userDetailsRequest);
                    } else {
                        HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }

                }
            });
        } else {
            HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Posts the encrypted GP or ward request and opens the picker when the reply code is "100" and
     * the list is non-empty.
     */
    private void getVillages(MastersRequest mastersRequest) {
        if (HFAUtils.isOnline(hostActivity)) {
            SPSProgressDialog.showProgressDialog(hostActivity);

            RestAdapter.createServiceAfterLogin(ApiCall.class).getVillages(mastersRequest).enqueue(new Callback<VillagesData>() {
                @Override
                public void onResponse(Call<VillagesData> call, Response<VillagesData> response) {

                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        Log.d("onResponse() - Response", response.body().toString());

                        try {

                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }


                        try {

                            formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                            Log.d("Format", formattedJson);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        VillagesData mastersResponse = new Gson().fromJson(formattedJson, VillagesData.class);

                        if (!TextUtils.isEmpty(mastersResponse.getCode()) && mastersResponse.getCode().equalsIgnoreCase("100")) {

                            // The field is replaced with the reply's list before
                            // showDialogWithList(4) reads it.
                            villagesList = mastersResponse.getPanchyatli();

                            if (villagesList != null) {
                                if (villagesList.size() > 0) {
                                    showDialogWithList(4);
                                }
                                // The size is logged even when it is 0, in which case no dialog
                                // opens.
                                Log.d("VillagesList_Size", String.valueOf(villagesList.size()));
                            }

                        } else {
                            // Any other code shows the message and clears the previous list.
                            HFAUtils.showToast(hostActivity, mastersResponse.getMessage());
                            if (villagesList != null) {
                                if (villagesList.size() > 0) {
                                    villagesList.clear();
                                }
                            }
                        }
                    } else {

                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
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
                public void onFailure(Call<VillagesData> call, Throwable t) {

                    if (t instanceof SocketTimeoutException) {
                        getVillages(mastersRequest);
                    } else {
                        HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }

                }
            });
        } else {
            HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Sends a logout request and, depending on the reply, clears Preferences and restarts at
     * LoginActivity in a new task.
     */
    private void logoutService() {
        if (HFAUtils.isOnline(hostActivity)) {

            // Type "108" request, otherwise built like the one in isLoginValidate.
            MastersRequest mastersRequest2 = MastersRequestFactory.create("108", "1.9", "SandBooking");

            MastersRequestDefaultsFiller.fillRequest(mastersRequest2, "",
                    "", "mob", "W");
            mastersRequest2.setMobilemodel("");
            mastersRequest2.setInput01(Preferences.getIns().getUserID());
            mastersRequest2.setInput02(Preferences.getIns().getRole());
            // The HSK value goes both inside the payload and as the encryption key.
            mastersRequest2.setInput03(Preferences.getIns().getHskValue());
            mastersRequest2.setInput04("");
            mastersRequest2.setInput05("");
            mastersRequest2.setInput06("");

            MastersRequestInputs07To10Setter.setInputs07To10(mastersRequest2, "", "", "", "");
            MastersRequestInputs11To14Setter.setInputs11To14(mastersRequest2, "", "", "", "");
            MastersRequestInputs15To18Setter.setInputs15To18(mastersRequest2, "", "", "", "");
            MastersRequestInputs19To22Setter.setInputs19To22(mastersRequest2, "", "", "", "");
            MastersRequestInputs23To26Setter.setInputs23To26(mastersRequest2, "", "", "", "");
            MastersRequestInputs27To30Setter.setInputs27To30(mastersRequest2, "", "", "", "");
            MastersRequestInputs31To34Setter.setInputs31To34(mastersRequest2, "", "", "", "");
            MastersRequestInputs35To38Setter.setInputs35To38(mastersRequest2, "", "", "", "");

            String data = MastersRequestInputs39To40JsonSerializer.setInputsAndToJson(mastersRequest2, "", "", mastersRequest2, "data1");

            try {

                Encrypt(data, Preferences.getIns().getHskValue());

            } catch (Exception e) {
                e.printStackTrace();
            }

            MastersRequest mastersRequest = new MastersRequest();
            mastersRequest.setClientkey(encryptedPayload);


            SPSProgressDialog.showProgressDialog(hostActivity);

            // Same endpoint and service factory as isLoginValidate.
            RestAdapter.createServiceAfterLoginSocket(ApiCall.class).logoutService(mastersRequest).enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {

                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();
                        // An empty data value leaves the user on this screen with no message.
                        String data = VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response).getData();
                        if (!TextUtils.isEmpty(data)) {

                            try {

                                Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }

                            try {

                                formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                                Log.d("Format", formattedJson);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            VersionCheckResponse mastersResponse = new Gson().fromJson(formattedJson, VersionCheckResponse.class);

                            // Each branch below either assigns gotoHome or returns, so the lines
                            // after the chain always have an Intent to start.
                            Intent gotoHome;
                            // A "100" code clears the stored preferences and shows the
                            // session-expired message before leaving.
                            if (mastersResponse.getCode().equalsIgnoreCase("100")) {
                                HFAUtils.showToast(hostActivity, getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                gotoHome = new Intent(BCProfileActivity.this, LoginActivity.class);

                            } else if (mastersResponse.getCode().equalsIgnoreCase("100") && mastersResponse.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                gotoHome = new Intent(hostActivity, LoginActivity.class);
                            } else if (mastersResponse.getCode().equalsIgnoreCase("101") && mastersResponse.getMessage().equalsIgnoreCase("Logout fail")) {
                                Preferences.getIns().clear();
                                gotoHome = new Intent(hostActivity, LoginActivity.class);
                            } else {
                                HFAUtils.showToast(hostActivity, mastersResponse.getMessage());
                                return;
                            }


                            // CLEAR_TASK together with NEW_TASK starts LoginActivity in a fresh
                            // task, so back cannot return to this screen.
                            gotoHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            gotoHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            gotoHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(gotoHome);
                            // finish removes this activity from the old task as well.
                            finish();
                        }
                    } else {

                        // Unlike the other methods, an HTTP 401, 403 or 0 here clears Preferences
                        // and opens LoginActivity directly instead of calling logoutService again.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            Preferences.getIns().clear();
                            Intent gotoLogin = new Intent(hostActivity, LoginActivity.class);
                            gotoLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            gotoLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            gotoLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(gotoLogin);
                            finish();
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
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {

                    // A timeout repeats the full logout, including a new encryption of the
                    // request.
                    if (t instanceof SocketTimeoutException) {
                        logoutService();
                    } else {
                        HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }

                }
            });
        } else {
            HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Posts the encrypted district request and opens the district picker when the reply code is
     * "100" and the list is non-empty.
     */
    private void getDistricts(CommonDropDownInput commonDropDownInput) {
        if (HFAUtils.isOnline(hostActivity)) {
            SPSProgressDialog.showProgressDialog(hostActivity);

            // Uses createServiceAfterLogin, as the mandal and village lookups do.
            RestAdapter.createServiceAfterLogin(ApiCall.class).getDistricts(commonDropDownInput).enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {

                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {

                        try {

                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }


                        try {

                            formattedJson = new JSONTokener(decryptedText).nextValue().toString();
                            Log.d("Format", formattedJson);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        DistrictsData districtsData = new Gson().fromJson(formattedJson, DistrictsData.class);

                        if (!TextUtils.isEmpty(districtsData.getCode()) && districtsData.getCode().equalsIgnoreCase("100")) {

                            // districtsList is replaced by the reply's list before
                            // showDialogWithList(1) copies it into the adapter.
                            districtsList = districtsData.getMasterlist();

                            if (districtsList != null) {
                                if (districtsList.size() > 0) {
                                    showDialogWithList(1);
                                }
                            }

                        } else {
                            // Any other code shows the message and clears the old list.
                            HFAUtils.showToast(hostActivity, districtsData.getMessage());
                            if (districtsList != null) {
                                if (districtsList.size() > 0) {
                                    districtsList.clear();
                                }
                            }
                        }
                    } else {

                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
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
                public void onFailure(Call<DistrictsData> call, Throwable t) {

                    if (t instanceof SocketTimeoutException) {
                        getDistricts(commonDropDownInput);
                    } else {
                        HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }

                }
            });
        } else {
            HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Pick-list data shared between the network callbacks that fill them and showDialogWithList
     * that reads them; each starts empty and non-null, but a reply can replace it with null.
     */
    private List<Masterlist> districtsList = new ArrayList<>();
    private List<Mandalli> mandalsList = new ArrayList<>();
    private List<Panchyatli> villagesList = new ArrayList<>();

    /**
     * Static entry point that forwards a click to the private handler; being package-visible, it
     * can be called from other classes in this package.
     */
    static void dispatchOccupationSelected(BCProfileActivity activity, AdapterView<?> parent, View view, int position, long id) {
        activity.onOccupationSelected(parent, view, position, id);
    }

    /**
     * Handles a row click in the occupation dialog by storing the capitalized name and numeric id
     * of the clicked item and showing the name.
     */
    private void onOccupationSelected(AdapterView<?> parent, View view, int position, long id) {
        // The click is acted on only when it comes from the dialog's current list and the position
        // lies inside the adapter's range.
        if (parent == lv_data && position < parent.getCount()) {
            Detail detail = (Detail) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);
            // getName is passed through capitalize, so a null name would fail inside the Pattern
            // matcher.
            selectedOccupationName = capitalize(detail.getName());
            selectedOccupationCode = String.valueOf(detail.getId());
            tvUpdateOccupation.setText(selectedOccupationName);
            selectedOccupationName.equalsIgnoreCase("Others");
            ConsolePrinter.print(new StringBuilder().append("District Name & District Code.......")
                    .append(selectedOccupationName).append(" "), selectedOccupationCode, "Selected");
            // Cancelling closes the picker after the choice is stored.
            dialog.cancel();
        }
    }

    static void dispatchDistrictSelected(BCProfileActivity activity, AdapterView<?> parent, View view, int position, long id) {
        activity.onDistrictSelected(parent, view, position, id);
    }

    /**
     * Stores the clicked district and clears every lower level shown on screen.
     */
    private void onDistrictSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Masterlist masterlist = (Masterlist) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);
            // The district name is capitalized for display; the LGD code is kept as the server
            // sent it.
            selectedDistrictName = capitalize(masterlist.getDISTRICT());
            selectedDistrictCode = masterlist.getLGD_DISTRICT_CODE();
            tvDelDistrict.setText(selectedDistrictName);
            // Clearing these views makes the Update checks fail until area type, mandal and GP or
            // ward are picked again, so codes left from the previous district cannot be sent with
            // the new one.
            tvDelRuralOrUrban.setText("");
            tvDelMandal.setText("");
            etDelLandMark.setText("");
            tvDelGpOrWard.setText("");
            // The builder that TextBuilderHelper returns is extended with the name and then
            // printed with the code.
            ConsolePrinter.print(TextBuilderHelper.setTextAndAppend(etDelPincode, "", "District Name & District Code.......")
                    .append(selectedDistrictName).append(" "), selectedDistrictCode, "Selected");
            dialog.cancel();
        }
    }

    static void dispatchRuralUrbanSelection(BCProfileActivity activity, AdapterView<?> parent, View view, int position, long id) {
        activity.onRuralUrbanSelected(parent, view, position, id);
    }

    /**
     * Maps the clicked label to the one-letter code that the mandal, village and update requests
     * send.
     */
    private void onRuralUrbanSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data) {
            // No position bound is checked here; the list always holds the two locally built rows.
            ruralorUrban = parent.getItemAtPosition(position).toString();
            Log.d("Selected_Position", String.valueOf(position));
            // "Rural" becomes "R" and "Urban" becomes "U"; any other label leaves an empty code.
            if (ruralorUrban.equalsIgnoreCase("Rural")) {
                selectedROrU = "R";
            } else if (ruralorUrban.equalsIgnoreCase("Urban")) {
                selectedROrU = "U";
            } else {
                selectedROrU = "";
            }
            // Clearing mandal, GP or ward and landmark forces those to be picked again for the new
            // area type.
            tvDelRuralOrUrban.setText(ruralorUrban);
            tvDelMandal.setText("");
            tvDelGpOrWard.setText("");
            etDelLandMark.setText("");
            ConsolePrinter.print(TextBuilderHelper.setTextAndAppend(etDelPincode, "", "Rural or Urban ......."), ruralorUrban, "Selected");
            dialog.cancel();
        }
    }

    static void dispatchMandalSelected(BCProfileActivity activity, AdapterView<?> parent, View view, int position, long id) {
        activity.onMandalSelected(parent, view, position, id);
    }

    /**
     * Stores the clicked mandal's name, unchanged, and its LGD code, which the village request
     * sends as Input03.
     */
    private void onMandalSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Mandalli mandalli = (Mandalli) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);
            // The mandal name is shown as received, without capitalize.
            selectedMandalName = mandalli.getMANDALNAME();
            selectedMandalCode = mandalli.getLGD_MANDAL_CODE();
            tvDelMandal.setText(selectedMandalName);
            etDelLandMark.setText("");
            ConsolePrinter.print(TextBuilderHelper.setTextAndAppend(etDelPincode, "", "Mandal Name & Mandal Code.......")
                    .append(selectedMandalName).append(" "), selectedMandalCode, "Selected");
            dialog.cancel();
        }
    }

    static void dispatchVillageSelected(BCProfileActivity activity, AdapterView<?> parent, View view, int position, long id) {
        activity.onVillageSelected(parent, view, position, id);
    }

    /**
     * Stores the clicked GP or ward; its LGD code becomes Input10 of the update request.
     */
    private void onVillageSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_data && position < parent.getCount()) {
            Panchyatli panchyatli = (Panchyatli) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);
            // The GP or ward name is capitalized for display before it is stored.
            selectedVillageName = capitalize(panchyatli.getPANCHAYATHNAME());
            selectedVillageCode = panchyatli.getLGD_PANCHAYAT_CODE();
            tvDelGpOrWard.setText(selectedVillageName);
            etDelLandMark.setText("");
            ConsolePrinter.print(TextBuilderHelper.setTextAndAppend(etDelPincode, "", "Village Name & Village Code.......")
                    .append(selectedVillageName).append(" "), selectedVillageName, "Selected");
            dialog.cancel();
        }
    }

    /**
     * Builds and shows a list dialog whose content depends on selection: 0 occupations, 1
     * districts, 2 the fixed Rural/Urban pair, 3 mandals with search, 4 GP or wards with search;
     * other values show an empty list.
     */
    private void showDialogWithList(int selection) {

        try {
            // A new Dialog is created on each call and stored in the field that the item handlers
            // cancel.
            dialog = new Dialog(hostActivity, R.style.RoundedCornerDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_with_list);

            TextView tv_header = dialog.findViewById(R.id.tv_selecion_header);

            // requireNonNull throws if the dialog has no window, which the catch below reports and
            // the dialog is not shown.
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;

            // Keeps the soft keyboard hidden on the activity while the picker is open.
            hostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            // The search box starts hidden and is shown only for the mandal and GP or ward lists.
            EditText et_search = dialog.findViewById(R.id.et_search);
            et_search.setVisibility(View.GONE);

            // Display the list view
            lv_data = dialog.findViewById(R.id.list_selection);
            // The list view was just stored in lv_data, so the handlers registered below accept
            // clicks only from this dialog's list.
            if (selection == 0) {
                tv_header.setText("Select Occupation");

                // The adapter copies the current list when the dialog opens; later changes to
                // details do not reach it.
                OccupationAdapter occupationAdapter = new OccupationAdapter(this);
                occupationAdapter.addAll(details);
                lv_data.setAdapter(occupationAdapter);
                lv_data.setOnItemClickListener(new BCProfileItemClickListener(this, 0));
                HFAUtils.hideKeyboard(hostActivity);
            }

            // This test is a separate if rather than an else-if, but selections 0 and 1 cannot
            // both match.
            if (selection == 1) {
                tv_header.setText(getResources().getString(R.string.select_district_hint));

                DistrictsAdapter districtsAdapter = new DistrictsAdapter(this);
                districtsAdapter.addAll(districtsList);
                lv_data.setAdapter(districtsAdapter);
                lv_data.setOnItemClickListener(new BCProfileItemClickListener(this, 1));
                HFAUtils.hideKeyboard(hostActivity);

            } else if (selection == 2) {
                tv_header.setText(getResources().getString(R.string.select_rural_or_urban_hint));

                // The two labels are built here, and onRuralUrbanSelected maps exactly these
                // strings to "R" and "U".
                List<String> stringList = new ArrayList<>();
                stringList.add("Rural");
                stringList.add("Urban");

                // Each row uses dialog_with_list_item, with the label placed in its
                // tv_list_adapetr text view.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(hostActivity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, stringList);
                lv_data.setAdapter(dataAdapter);
                lv_data.setOnItemClickListener(new BCProfileItemClickListener(this, 2));

            } else if (selection == 3) {
                tv_header.setText(getResources().getString(R.string.select_mandal_municipality));

                // Filled from mandalsList as it stands when the dialog opens.
                MandalsAdapter mandalsAdapter = new MandalsAdapter(this);
                mandalsAdapter.addAll(mandalsList);
                lv_data.setAdapter(mandalsAdapter);
                lv_data.setOnItemClickListener(new BCProfileItemClickListener(this, 3));
                // Each key press in the search box filters the mandal adapter through its filter
                // method.
                et_search.setVisibility(View.VISIBLE);

                et_search.addTextChangedListener(new TextWatcher() {

                    public void afterTextChanged(Editable s) {

                    }

                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    // Only onTextChanged does anything; the other two watcher methods are required
                    // by TextWatcher.
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        mandalsAdapter.filter(s.toString());
                    }
                });

                HFAUtils.hideKeyboard(hostActivity);

            } else if (selection == 4) {
                tv_header.setText(getResources().getString(R.string.select_gp_ward_id_hint));

                // Filled from villagesList as it stands when the dialog opens, with the same
                // search wiring as the mandal list.
                VillagesAdapter villagesAdapter = new VillagesAdapter(this);
                villagesAdapter.addAll(villagesList);
                lv_data.setAdapter(villagesAdapter);
                lv_data.setOnItemClickListener(new BCProfileItemClickListener(this, 4));
                et_search.setVisibility(View.VISIBLE);

                et_search.addTextChangedListener(new TextWatcher() {

                    public void afterTextChanged(Editable s) {

                    }

                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        villagesAdapter.filter(s.toString());
                    }
                });

                HFAUtils.hideKeyboard(hostActivity);
            }


            // The user can dismiss the picker with back or an outside tap, leaving the earlier
            // choice unchanged.
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {
            // Any exception while building the dialog is passed to ExceptionLogger with
            // System.out, and the dialog is not shown.
            PrintStream out = System.out;
            ExceptionLogger.log(e, StringBuilderFactory.create("Exception.........."), out);
        }

    }

    /**
     * start restarts the countdown from the full log time each time the screen returns, so time
     * spent in the background does not count.
     */
    @Override
    public void onResume() {
        super.onResume();

        countDownTimer.start();

    }

    /**
     * Cancelling stops onFinish from firing while the screen is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();

        countDownTimer.cancel();

    }

    /**
     * Writes myCalendar to the date-of-birth view as a two-digit day, two-digit month and
     * four-digit year separated by slashes, using Locale.US digits.
     */
    private void updateLabel() {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        tvDateOfBirth.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * The toolbar's up arrow behaves like the back button; returning true marks the navigation as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * One-letter area code from onRuralUrbanSelected: "R", "U" or empty.
     */
    private String selectedROrU = "";

    private String selectedProjectName = "";
    private String selectedProjectCode = "";
    /**
     * Name and LGD code of the chosen mandal, set in onMandalSelected; the code is Input03 of the
     * village request and Input09 of the update request.
     */
    private String selectedMandalName = "";
    private String selectedMandalCode = "";

    /**
     * Decrypts Base64 AES/CBC/PKCS5 text with a key taken from the first 16 UTF-8 bytes of the
     * given string, stores the plain text in decryptedText and returns the helper's decoded
     * string.
     */
    public String Decrypt(String text, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key array is zero-filled, so a shorter key is padded with zero bytes: a 10-byte key
        // gives 10 key bytes followed by 6 zeros.
        byte[] keyBytes = new byte[16];
        byte[] b = key.getBytes("UTF-8");
        int len = b.length;
        // Longer keys are cut to 16 bytes, so two keys that share their first 16 bytes give the
        // same cipher.
        if (len > keyBytes.length) len = keyBytes.length;
        System.arraycopy(b, 0, keyBytes, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        // The same 16 bytes serve as both AES key and CBC IV, matching Encrypt, so text from
        // Encrypt with the same key string decrypts here.
        IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);


        // This buffer is replaced by the array doFinal returns, so its size does not limit the
        // result.
        byte[] results = new byte[cipher.getOutputSize(text.length())];
        try {

            // Base64.DEFAULT decoding accepts the line breaks that Encrypt's Base64.DEFAULT output
            // contains.
            results = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));

        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
            // A null or malformed Base64 string, or a wrong key that breaks the padding check, is
            // rethrown as InvalidKeyException, which every caller here catches before returning.
            throw new InvalidKeyException(e);
        }
        // decryptedText is written only after doFinal succeeds, so on failure it keeps its earlier
        // value.
        decryptedText = new String(results, "UTF-8");

        // Callers in this class ignore this return value and read decryptedText instead.
        return BytesDecoderLogger.decodeAndLog(results, "UTF-8", "Hash", results, "UTF-8"); // it returns the result as a String

    }

    /**
     * Encrypts the UTF-8 text with AES/CBC/PKCS5 using the same 16-byte key and IV derivation as
     * Decrypt, stores the Base64 result in encryptedPayload and returns it.
     */
    public String Encrypt(String text, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] keyBytes = new byte[16];
        byte[] b = key.getBytes("UTF-8");
        int len = b.length;
        if (len > keyBytes.length) len = keyBytes.length;
        System.arraycopy(b, 0, keyBytes, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

        // PKCS5 padding rounds the input up to the next 16-byte block, adding a full block when
        // the length is already a multiple: a 20-byte JSON gives 32 bytes, and a 32-byte one gives
        // 48.
        byte[] results = cipher.doFinal(text.getBytes("UTF-8"));

        // The assignment to encryptedPayload happens inside the log call, so removing this line
        // would leave the field unchanged; Base64.DEFAULT adds line breaks, turning 32 bytes into
        // 44 characters plus a trailing newline.
        Log.d("Hash", encryptedPayload = Base64.encodeToString(results, Base64.DEFAULT));

        // Callers ignore this return and read encryptedPayload, which holds the same string.
        return encryptedPayload; // it returns the result as a String
    }
}
