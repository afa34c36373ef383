/*
 * Drives the bulk-consumer new-order form. The user picks a work type and a project type from
 * fixed lists, attaches two images and fills in sizes and text, then picks district, rural/urban,
 * mandal and village from lists the server returns one level at a time. Districts load once when
 * the view is built; each lower list is requested only after the level above is chosen, and
 * picking a level clears the text of every field below it. For project code "5" with an urban
 * choice, the work order number is checked with the server and an OTP must be confirmed in a
 * dialog before mandals load. Submit runs validations(), which builds a BulkOrderBookingRequest
 * from the fields, the stored codes, two Base64 images and the location and device values kept in
 * Preferences, and bookBulkOrder() posts it; every other server call re-issues itself on a timeout
 * and sends the user to login on HTTP 401, 403 or 0.
 */
package com.ap.sand.fragments.bulkconsumer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.ListItemHelper;
import com.ap.sand.activities.bulk.BCDashboardActivity;
import com.ap.sand.activities.bulk.EditTextEmptyChecker;
import com.ap.sand.activities.bulk.EditTextIsEmptyChecker;
import com.ap.sand.activities.bulk.EditTextLengthReader;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.adapters.DistrictsAdapter;
import com.ap.sand.adapters.MandalsAdapter;
import com.ap.sand.adapters.VillagesAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.ProjectType;
import com.ap.sand.models.Worktype;
import com.ap.sand.models.requests.BulkOrderBookingRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.WOVerificationRequest;
import com.ap.sand.models.requests.WOtpVerifyRequest;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.districts.DistrictsData;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.mandals.Mandalli;
import com.ap.sand.models.responses.mandals.MandalsData;
import com.ap.sand.models.responses.villages.Panchyatli;
import com.ap.sand.models.responses.villages.VillagesData;
import com.ap.sand.models.responses.woverification.FileDetail;
import com.ap.sand.models.responses.woverification.OwnerDetails;
import com.ap.sand.models.responses.woverification.WOVerificationResponse;
import com.ap.sand.utils.FilePath;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The whole form state lives in these fields: the chosen names and codes, the fetched lists, the
 * picked file paths and the dialog currently open, so click handlers and network callbacks all
 * read and write the same values. The Activity captured in onAttach is the context for every
 * toast, dialog, permission check and service call made here.
 */
public class BCNewOrderFragment extends Fragment {

    /**
     * Request code for the phone-state prompt raised by readPhoneStatePermission().
     * onRequestPermissionsResult() matches it and reads the device id whatever the user answered.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    private static final String TAG = "BCNewOrderFragment";
    public Activity activity;
    public EditText typeOfWorkEdit, workOrderEdit, certificateUploadEdit,
            supportingDocumentEdit, typeOfProjectEdit, constructionSizeEdit, certifiedSandQuantityEdit,
            otherInformationEdit, ruralUrbanEdit, mandalEdit, villageEdit, addressEdit, landmarkEdit, pincodeEdit,
            fullNameEdit, districtEdit;
    public Button submitButton, getDetailsButton, verifyButton;
    public TextView ownerNameView, ownerAddressView, emailView, mobileView, buildingAreaView;
    public EditText otpEdit;
    /**
     * Display names and codes of the chosen work and project type. The codes, not the names, drive
     * the logic: workTypeCode "7" switches the size fields and the booking values, and
     * projectTypeCode "5" with an urban choice triggers work order verification. Both stay null
     * until a row is picked.
     */
    public String workTypeName, projectTypeName, workTypeCode, projectTypeCode;
    public String districtName, districtCode;
    /**
     * The single dialog slot shared by the list pickers and the work order verification dialog.
     * Each opening replaces it, and the selection handlers and the Verify button close whichever
     * dialog it holds at that moment.
     */
    public Dialog dialog;
    public LatLng currentLatLng;
    /**
     * These start empty, so a request built before a device id or a location fix is read carries
     * empty strings. getDeviceLocation() and the device id readers fill them and also copy the
     * values into Preferences, which is where the booking request reads them.
     */
    public String imeiNumber = "", latitudeText = "", longitudeText = "";
    public Geocoder geocoder;
    public List<Address> addressList = new ArrayList<>();
    public LinearLayout sizeOfConstructionLayout, requiredSandQuantityLayout, requirementsLayout;
    private Location mLastKnownLocation;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private LocationCallback locationCallback;
    private ListView list_data;
    /**
     * Built-up area from the first file detail of a successful work order check. It is only shown
     * in the verification dialog and is not part of the booking request.
     */
    private Double builtUpArea;
    /**
     * Values from the lower pickers. selectedROrU holds "R", "U" or an empty string and is sent as
     * the rural/urban flag; the mandal and village codes feed the village and booking requests.
     * Clearing a field's text does not reset these, but validations() checks the text fields, so a
     * level must be picked again after a higher one changes.
     */
    private String ruralorUrban, selectedROrU, selectedMandalCode, selectedMandalName,
            selectedVillageCode, selectedVillageName;
    private OwnerDetails ownerDetails;
    /**
     * Filled by getDistricts(), getMandals() and getVillages() when the server replies with code
     * "100", and copied into a new adapter each time the matching picker opens. A later successful
     * fetch replaces the list outright.
     */
    private List<Masterlist> stockyardDistrictsList;
    private List<Mandalli> mandalsList;
    private List<Panchyatli> villagesList;
    /**
     * Comma-joined address from the geocoder, sent with the OTP check; the booking request takes
     * the same value from Preferences instead.
     */
    private String geoAddress = "";
    private EditText etRequiredSandQuantity;


    /**
     * Tells onActivityResult() which image picker returned: 1001 is the certificate picker, and
     * FILE_SELECT_CODE2 (1002) below is the supporting document picker.
     */
    private static final int FILE_SELECT_CODE = 1001;
    /**
     * Local paths of the picked images, read back in validations() and turned into Base64 by
     * getBase64Image(). The matching names are only shown in the tapped field.
     */
    private String filePathOne = "";
    private String filePathTwo = "";
    private String filePathThree = "";
    private String fileNameOne = "";
    private String fileNameTwo = "";
    private String fileNameThree = "";

    private static final int FILE_SELECT_CODE2 = 1002;
    private IntentFilter mIntentFilter;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Logs a SELECT_CONTENT analytics event whose item id and name are this screen's class name,
     * each time the host activity is created.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "BCNewOrderFragment".toString());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "BCNewOrderFragment".toString());
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
    /**
     * Keeps the host cast to Activity, so this fragment can only be attached to an Activity. Every
     * later use of activity depends on this having run first.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Builds the form and wires every listener in this order: check GPS and prompt if it is off,
     * read the location if all five permissions are already held (otherwise the missing ones are
     * requested), read the device id, bind the views, attach the listeners, and finally start the
     * districts request. The districts request is the only network call made on entry; every other
     * list waits for a user choice.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_bc_new_order, container, false);
        activity.setTitle(getResources().getString(R.string.new_order));

        // Getting LocationManager object
        // from System Service LOCATION_SERVICE
        LocationManager locationManager
                = (LocationManager) this.activity.getSystemService(Context.LOCATION_SERVICE);

        // Create an object of boolean type,
        // store the value of GPS Provider
        boolean gpsEnabled
                = locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER);

        // If GPS is off, ask the user to open the location settings
        if (!gpsEnabled) {
            // The prompt only offers the settings screen. Location is still requested below, and a
            // null fix leaves the coordinate fields as they are.
            buildAlertMessageNoGps();
        }
        geocoder = new Geocoder(activity, Locale.getDefault());
        if (isRequiredPermissionsAdded()) {
            getDeviceLocation();
        }

        // On a fresh fragment imeiNumber is empty, so this either reads the id at once or asks for
        // the permissions it needs first.
        if (imeiNumber.isEmpty())
            readPhoneStatePermission();
        typeOfWorkEdit = (EditText) rootView.findViewById(R.id.etTypeOfWork);
        workOrderEdit = (EditText) rootView.findViewById(R.id.etWorkOrder);
        certificateUploadEdit = (EditText) rootView.findViewById(R.id.etUploadCertificate);
        supportingDocumentEdit = (EditText) rootView.findViewById(R.id.etUploadSupportingDocument);
        typeOfProjectEdit = (EditText) rootView.findViewById(R.id.etTypeOfProject);
        constructionSizeEdit = (EditText) rootView.findViewById(R.id.etSizeOfConstruction);
        certifiedSandQuantityEdit = (EditText) rootView.findViewById(R.id.etCertifiedSandQuantity);
        otherInformationEdit = (EditText) rootView.findViewById(R.id.etOtherInformation);
        fullNameEdit = (EditText) rootView.findViewById(R.id.etFullName);
        districtEdit = (EditText) rootView.findViewById(R.id.etDistrict);
        ruralUrbanEdit = (EditText) rootView.findViewById(R.id.etRorU);
        mandalEdit = (EditText) rootView.findViewById(R.id.etMandal);
        villageEdit = (EditText) rootView.findViewById(R.id.etVillage);
        landmarkEdit = (EditText) rootView.findViewById(R.id.etLandmark);
        addressEdit = (EditText) rootView.findViewById(R.id.etAddress);
        pincodeEdit = (EditText) rootView.findViewById(R.id.etPincode);
        sizeOfConstructionLayout = (LinearLayout) rootView.findViewById(R.id.llSizeOfConstruction);
        requiredSandQuantityLayout = (LinearLayout) rootView.findViewById(R.id.llRequiredSandQuantity);
        etRequiredSandQuantity = (EditText) rootView.findViewById(R.id.etRequiredSandQuantity);
        submitButton = (Button) rootView.findViewById(R.id.btnSubmit);
        getDetailsButton = (Button) rootView.findViewById(R.id.btnGetDetails);

        // Derives the certified sand quantity as construction size divided by 20: typing 2500
        // gives "125.0" and 2010 gives "100.5". A lone "." is not parsed and clears the result
        // instead. When the size field is emptied, the outer check fails and the previous quantity
        // stays on screen.
        constructionSizeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (!constructionSizeEdit.getText().toString().trim().isEmpty() && !s.toString().trim().isEmpty()) {
                        if (!s.toString().trim().equalsIgnoreCase(".")
                                && !constructionSizeEdit.getText().toString().trim().equalsIgnoreCase(".")) {
                            // Float division on the parsed size. Other text that does not parse,
                            // such as "1.2.3", throws, is caught below and leaves the quantity
                            // unchanged.
                            float quantity = Float.parseFloat(constructionSizeEdit.getText().toString().trim()) / 20;
                            certifiedSandQuantityEdit.setText(String.valueOf(quantity));
                        } else {
                            certifiedSandQuantityEdit.setText("");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Tapping either upload field opens the picker only when all five permissions are already
        // held. Otherwise the missing ones are requested and the picker does not open, so the user
        // taps again after granting.
        certificateUploadEdit.setOnClickListener(v -> {
            if (isRequiredPermissionsAdded()) {
                showFileChooser();
            }
        });
        supportingDocumentEdit.setOnClickListener(v -> {
            if (isRequiredPermissionsAdded()) {
                showFileChooser2();
            }
        });
        // The integer picks the list that showDialogWithList() builds: 0 work type, 1 project
        // type, 2 district, 3 rural/urban, 4 mandal, 5 village.
        typeOfWorkEdit.setOnClickListener(v -> showDialogWithList(0));
        typeOfProjectEdit.setOnClickListener(v -> showDialogWithList(1));
        districtEdit.setOnClickListener(view -> showDialogWithList(2));
        // Each lower picker opens only when every field above it has text, which keeps the
        // district, rural/urban, mandal, village order. The toast names the first empty level.
        ruralUrbanEdit.setOnClickListener(view -> {
            if (EditTextIsEmptyChecker.isEmpty(districtEdit)) {
                HFAUtils.showToast(activity, getResources().getString(R.string.select_district_hint));
            } else {
                showDialogWithList(3);
            }
        });
        mandalEdit.setOnClickListener(v -> {
            if (EditTextIsEmptyChecker.isEmpty(districtEdit)) {
                HFAUtils.showToast(activity, getResources().getString(R.string.select_district_hint));
            } else if (EditTextIsEmptyChecker.isEmpty(ruralUrbanEdit)) {
                HFAUtils.showToast(activity, getResources().getString(R.string.select_rural_or_urban_hint));
            } else {
                showDialogWithList(4);
            }
        });
        villageEdit.setOnClickListener(v -> {
            if (EditTextIsEmptyChecker.isEmpty(districtEdit)) {
                HFAUtils.showToast(activity, getResources().getString(R.string.select_district_hint));
            } else if (EditTextIsEmptyChecker.isEmpty(ruralUrbanEdit)) {
                HFAUtils.showToast(activity, getResources().getString(R.string.select_rural_or_urban_hint));
            } else if (EditTextIsEmptyChecker.isEmpty(mandalEdit)) {
                HFAUtils.showToast(activity, getResources().getString(R.string.select_mandal_municipality));
            } else {
                showDialogWithList(5);
            }
        });

        submitButton.setOnClickListener(view -> validations());
        // Runs the same work order check as the urban private-project path in
        // handleRuralUrbanSelected(), but on demand. A successful check opens the OTP dialog from
        // inside validateWorkOrder().
        getDetailsButton.setOnClickListener(v -> {
            if (EditTextEmptyChecker.isEmpty(workOrderEdit)) {
                HFAUtils.showToast(activity, getResources().getString(R.string.enter_work_order));
                return;
            }
            WOVerificationRequest request = new WOVerificationRequest();
            // The logged-in user id from Preferences goes in as the mobile number. imeiNumber may
            // still be empty if the phone-state prompt has not been answered yet.
            request.setEOPTMOBILENUMBER(Preferences.getIns().getUserID());
            request.setEOTPIMENOIP(imeiNumber);
            request.setFileNo(workOrderEdit.getText().toString());
            request.setFTYPE("2");
            validateWorkOrder(request);
        });

        requirementsLayout = (LinearLayout) rootView.findViewById(R.id.llNewOrderRequirements);
        // Fetched once here. The district picker shows whatever stockyardDistrictsList holds at
        // the moment it is opened.
        getDistricts();
        return rootView;
    }

    /**
     * Receives the image picker result. Only RESULT_OK with one of the two request codes is
     * handled, so a cancelled pick keeps the earlier path and field text. The Uri is resolved to a
     * file path through FilePath.getPath(); a null or empty path is reported with a toast and not
     * stored, so the field stays empty for validations() if nothing was picked before.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == FILE_SELECT_CODE) {
            // Get the Uri of the selected file
            Uri uri = data.getData();
            if (uri != null) {
                String path = FilePath.getPath(BCNewOrderFragment.this.activity, uri);
                if (path != null && !path.equals("")) {
                    filePathOne = path;
                    File file = new File(path);
                    fileNameOne = file.getName();
                    certificateUploadEdit.setText(fileNameOne);
                } else {
                    Toast.makeText(BCNewOrderFragment.this.activity, "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(BCNewOrderFragment.this.activity, "Cannot upload file to server", Toast.LENGTH_SHORT).show();
            }


        } else if (resultCode == Activity.RESULT_OK && requestCode == FILE_SELECT_CODE2) {
            // Get the Uri of the selected file
            Uri uri = data.getData();
            if (uri != null) {
                String path = FilePath.getPath(BCNewOrderFragment.this.activity, uri);
                Log.i("selectedFilePath ", "Selected File Path:" + path);
                if (path != null && !path.equals("")) {
                    filePathTwo = path;
                    File file = new File(path);
                    fileNameTwo = file.getName();
                    supportingDocumentEdit.setText(fileNameTwo);
                } else {
                    Toast.makeText(BCNewOrderFragment.this.activity, "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(BCNewOrderFragment.this.activity, "Cannot upload file to server", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Returns true only when all five location, storage and camera permissions are granted.
     * Otherwise it requests just the missing ones and returns false at once, before the user
     * answers, so callers skip their action this time and the answer arrives in
     * onRequestPermissionsResult().
     */
    private boolean isRequiredPermissionsAdded() {
        String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        List<String> permissionsList = new ArrayList();
        for (int i = 0; i < PERMISSIONS.length; i++)
            if (ContextCompat.checkSelfPermission(this.activity, PERMISSIONS[i]) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(PERMISSIONS[i]);
        if (!permissionsList.isEmpty()) {
            // Code 123 has the same value as REQUEST_MULTIPLE_PERMISSIONS, so the answer is
            // handled by that case.
            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                    123);
            return false;
        } else {
            return true;
        }
    }

    private final static int REQUEST_MULTIPLE_PERMISSIONS = 123;

    /**
     * Handles both permission prompts this fragment raises, telling them apart by request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Location is fetched again once, when a location permission is held.
            case REQUEST_MULTIPLE_PERMISSIONS: {
                // Each outcome is only logged; the check below reads the current grant state
                // rather than grantResults.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is granted.");
                        } else {
                            Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is denied.");
                        }
                    }
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        getDeviceLocation();
                    }
                }
                break;
            }
            // The device id is read whatever the user chose. From Android 10 on getIMEI() does not
            // need the phone-state permission; below that it returns an empty string when the
            // permission was refused.
            case MY_PERMISSIONS_REQUEST_READ_PHONE_STATE:
                imeiNumber = getIMEI(activity);
                Preferences.getIns().setIMEI(imeiNumber);
                break;
        }
    }

    /**
     * Non-cancelable prompt shown when the GPS provider is off. Yes opens the system location
     * settings screen; No just closes the prompt.
     */
    private void buildAlertMessageNoGps() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setMessage(getResources().getString(R.string.gps_enable_settings))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Title-cases each run of ASCII letters: the first letter goes upper case and the rest lower
     * case, while digits, spaces and punctuation pass through unchanged. For example "repair work"
     * becomes "Repair Work" and "NORTH-EAST 2" becomes "North-East 2". The replacement text holds
     * only letters, so appendReplacement never meets the $ or \ characters it would treat
     * specially.
     */
    private String capitalize(String line) {
        StringBuffer res = new StringBuffer();
        String str = "([a-z])([a-z]*)";
        Pattern pattern = Pattern.compile(str, Pattern.CASE_INSENSITIVE);
        Matcher m = pattern.matcher(line);

        while (m.find())
            m.appendReplacement(res, m.group(1).toUpperCase() + m.group(2).toLowerCase());

        return m.appendTail(res).toString();
    }

    /**
     * Reads the file into one array sized by its length and returns it Base64-encoded. A missing
     * or unreadable file is only logged, and the array is encoded as it stands.
     */
    private String encodeFileToBase64Binary(File yourFile) {
        int size = (int) yourFile.length();
        byte[] bytes = new byte[size];
        try {
            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(yourFile));
            buf.read(bytes, 0, bytes.length);
            buf.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Decodes an image at full size. If that runs out of memory it tries once more with
     * inSampleSize 2, which halves each side, so a 4000×3000 image comes back as 2000×1500 with a
     * quarter of the pixels. Returns null when the file cannot be decoded or the retry throws an
     * exception.
     */
    private Bitmap getBitmapImage(File imagePath) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(imagePath.getAbsolutePath());
        } catch (OutOfMemoryError e) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                bitmap = BitmapFactory.decodeFile(imagePath.getAbsolutePath(), options);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return bitmap;
    }


    /**
     * Asks the fused provider for its last known location. On success with a non-null fix and a
     * geocoder present, it stores the coordinates in the fields and Preferences, then looks up one
     * address and stores it the same way. A failed task shows a toast; a null fix does nothing, so
     * the coordinates stay as they were.
     */
    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {
        mFusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(this.activity);
        Task<Location> locationResult = mFusedLocationProviderClient.getLastLocation();
        locationResult.addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull final Task<Location> task) {
                if (task.isSuccessful()) {
                    mLastKnownLocation = task.getResult();
                    if (mLastKnownLocation != null) {
                        if (Geocoder.isPresent()) {
                            if (mLastKnownLocation != null) {
                                // Coordinates are kept as plain decimal strings from
                                // String.valueOf, the same form later sent with the OTP and
                                // booking requests.
                                currentLatLng = new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());
                                latitudeText = String.valueOf(currentLatLng.latitude);
                                longitudeText = String.valueOf(currentLatLng.longitude);
                                Log.d("Latitude", latitudeText);
                                Log.d("Longitude", longitudeText);
                                Preferences.getIns().setLatitude("" + latitudeText);
                                Preferences.getIns().setLongitude("" + longitudeText);

                                try {
                                    // Asks for at most one result. An IOException is only logged
                                    // and leaves addressList as it was, so an earlier address, or
                                    // none, is kept.
                                    addressList = geocoder.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                String strAddress = "";
                                if (addressList != null && addressList.size() > 0) {
                                    String city = addressList.get(0).getLocality();
                                    String state = addressList.get(0).getAdminArea();
                                    String country = addressList.get(0).getCountryName();
                                    String postalCode = addressList.get(0).getPostalCode();
                                    String knownName = addressList.get(0).getFeatureName();
                                    // Joined in the order feature name, locality, admin area,
                                    // country, postal code. A part the geocoder leaves null
                                    // appears as the text "null", since string concatenation
                                    // prints a null that way.
                                    strAddress = knownName + "," + city + "," + state + "," + country + "," + postalCode;
                                    Log.d("Geo_Address", knownName + "," + city + "," + state + "," + country + "," + postalCode);
                                    Preferences.getIns().setGeoAddress(strAddress);
                                    geoAddress = strAddress;
                                }

                            } else {
                                LocationRequest mLocationRequest = LocationRequest.create();
                                mLocationRequest.setInterval(10000);
                                mLocationRequest.setFastestInterval(5000);
                                mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                                locationCallback = new LocationCallback() {
                                    @Override
                                    public void onLocationResult(LocationResult locationResult) {
                                        super.onLocationResult(locationResult);
                                        if (locationResult == null) {
                                            return;
                                        }
                                        mLastKnownLocation = locationResult.getLastLocation();
                                        mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
                                    }
                                };

                                mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, locationCallback,
                                        null /* Looper */);
                            }
                        } else {
                            Toast.makeText(activity, "No Geo Coder Available", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(activity, "unable to get last location", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts an empty CommonDropDownInput and keeps the returned district list only when the
     * response code is "100"; any other code, or a missing one, shows the server message. An HTTP
     * 401, 403 or 0 clears Preferences and starts LoginActivity with the task cleared; other HTTP
     * errors show error.message from the JSON error body.
     */
    private void getDistricts() {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            CommonDropDownInput input = new CommonDropDownInput();
            Call<DistrictsData> getDistrictsResponseCall = RestAdapter.createService(ApiCall.class).getDistricts(input);
            getDistrictsResponseCall.enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())) {
                            if (response.body().getCode().equalsIgnoreCase("100")) {
                                stockyardDistrictsList = response.body().getMasterlist();
                                Log.d("DistrictsList_Size", String.valueOf(stockyardDistrictsList.size()));
                            } else {
                                HFAUtils.showToast(activity, response.body().getMessage());
                            }
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        // Treated as a lost session: every stored preference is wiped and
                        // LoginActivity starts in a cleared task, replacing this screen's back
                        // stack.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent logoutIntent = new Intent(activity, LoginActivity.class);
                            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(logoutIntent);
                        } else {
                            try {
                                // Expects a body shaped like {"error":{"message":...}}. Any other
                                // shape, or a missing body, throws into the catch and is only
                                // logged.
                                JSONObject errorJsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", errorJsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, errorJsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    // A timeout starts the identical request again without dismissing the progress
                    // dialog, and no attempt count is kept, so the dialog stays up until a reply
                    // or a different kind of failure arrives.
                    if (t instanceof SocketTimeoutException) {
                        getDistricts();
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
     * Same flow as getDistricts() for the mandal list, with the request built by the caller: FTYPE
     * "3", the district code, the rural/urban flag and an empty mandal. Success replaces
     * mandalsList, which the mandal picker reads the next time it opens.
     */
    private void getMandals(MastersRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<MandalsData> getMandalsResponseCall = RestAdapter.createService(ApiCall.class).getMandals(request);
            getMandalsResponseCall.enqueue(new Callback<MandalsData>() {
                @Override
                public void onResponse(Call<MandalsData> call, Response<MandalsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())) {
                            if (response.body().getCode().equalsIgnoreCase("100")) {
                                mandalsList = response.body().getMandalli();
                                Log.d("MandalsList_Size", String.valueOf(mandalsList.size()));
                            } else {
                                HFAUtils.showToast(activity, response.body().getMessage());
                            }
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent logoutIntent = new Intent(activity, LoginActivity.class);
                            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(logoutIntent);
                        } else {
                            try {
                                JSONObject errorJsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", errorJsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, errorJsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<MandalsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getMandals(request);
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
     * Same flow again for villages, with FTYPE "5" and the chosen mandal code added by
     * handleMandalSelected(). Success replaces villagesList.
     */
    private void getVillages(MastersRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<VillagesData> getVillagesResponseCall = RestAdapter.createService(ApiCall.class).getVillages(request);
            getVillagesResponseCall.enqueue(new Callback<VillagesData>() {
                @Override
                public void onResponse(Call<VillagesData> call, Response<VillagesData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())) {
                            if (response.body().getCode().equalsIgnoreCase("100")) {
                                villagesList = response.body().getPanchyatli();
                                Log.d("VillagesList_Size", String.valueOf(villagesList.size()));
                            } else {
                                HFAUtils.showToast(activity, response.body().getMessage());
                            }
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent logoutIntent = new Intent(activity, LoginActivity.class);
                            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(logoutIntent);
                        } else {
                            try {
                                JSONObject errorJsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", errorJsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, errorJsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<VillagesData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getVillages(request);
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
     * Reads the device id at once when it may, otherwise requests phone state together with both
     * location permissions under code 101. It requests when phone state is missing and either the
     * device runs below Android 10 or neither location permission is held. For example, on Android
     * 10 with fine location granted but no phone state, it skips the prompt and reads ANDROID_ID
     * through getIMEI().
     */
    private void readPhoneStatePermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)) {

            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
            return;
        } else {
            imeiNumber = getIMEI(activity);
            Preferences.getIns().setIMEI(imeiNumber);
            Log.d("IMEI_NUMBER", String.valueOf(imeiNumber));
        }
    }

    /**
     * Builds the shared list dialog for the picker chosen by dialogType and binds list_data to its
     * ListView. The handlers compare the clicked AdapterView against list_data, so only clicks
     * from the list opened last are accepted. The search box is hidden except for mandals and
     * villages, where typing filters the adapter.
     */
    private void showDialogWithList(int dialogType) {
        try {
            dialog = new Dialog(activity);
            dialog.show();
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_with_list);
            TextView header = dialog.findViewById(R.id.tv_selecion_header);
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            EditText searchEditText = dialog.findViewById(R.id.et_search);
            searchEditText.setVisibility(View.GONE);
            list_data = (ListView) dialog.findViewById(R.id.list_selection);
            switch (dialogType) {
                case 0:
                    header.setText(getResources().getString(R.string.select_type_of_work));
                    List<Worktype> workType = new ArrayList<>();
                    // Fixed rows with their codes. The list order is the display order, so a
                    // clicked position indexes straight into workType in handleWorkTypeSelected().
                    workType.add(new Worktype("New Construction", "4"));
                    workType.add(new Worktype("Repair work", "5"));
                    workType.add(new Worktype("Industrial work", "7"));
                    List<String> workType2 = new ArrayList<>();
                    if (workType.size() > 0) {
                        for (int i = 0; i < workType.size(); i++) {
                            workType2.add(capitalize(workType.get(i).getWorkType()));
                        }
                    }
                    ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this.activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, workType2);
                    list_data.setAdapter(adapter3);

                    // Index 0 here and 1 in the project case mark which fixed list the listener
                    // reports, and the list itself is handed over so the handler can read the code
                    // at the clicked position.
                    list_data.setOnItemClickListener(new BCNewOrderListItemClickListener(this, workType, 0));
                    break;
                case 1:
                    header.setText(getResources().getString(R.string.select_type_of_project));
                    List<ProjectType> constructionType = new ArrayList<>();
                    constructionType.add(new ProjectType("Government Projects", "4"));
                    constructionType.add(new ProjectType("Private Projects", "5"));
                    constructionType.add(new ProjectType("Industrial Works", "7"));
                    constructionType.add(new ProjectType("Others", "6"));
                    List<String> constructionType2 = new ArrayList<>();
                    if (constructionType.size() > 0) {
                        for (int i = 0; i < constructionType.size(); i++) {
                            constructionType2.add(capitalize(constructionType.get(i).getProjectsType()));
                        }
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, constructionType2);
                    list_data.setAdapter(adapter);

                    list_data.setOnItemClickListener(new BCNewOrderListItemClickListener(this, constructionType, 1));
                    break;

                case 2:

                    header.setText(getResources().getString(R.string.select_district_hint));
                    DistrictsAdapter adapter2 = new DistrictsAdapter(activity);
                    // Fills the adapter with whatever getDistricts() last stored.
                    adapter2.addAll(stockyardDistrictsList);
                    list_data.setAdapter(adapter2);

                    list_data.setOnItemClickListener(new BCNewOrderItemClickListener(this, 0));
                    HFAUtils.hideKeyboard(activity);
                    break;

                case 3:
                    header.setText(getResources().getString(R.string.select_rural_or_urban_hint));
                    List<String> rorulist = new ArrayList<>();
                    // handleRuralUrbanSelected() maps these exact strings to the flags "R" and
                    // "U", so any change to the wording here must be matched there.
                    rorulist.add("Rural");

                    rorulist.add("Urban");

                    ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this.activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, rorulist);
                    list_data.setAdapter(adapter4);

                    list_data.setOnItemClickListener(new BCNewOrderItemClickListener(this, 1));
                    break;

                case 4:
                    header.setText(getResources().getString(R.string.select_mandal_municipality));
                    MandalsAdapter adapter5 = new MandalsAdapter(activity);
                    // A new MandalsAdapter is built on each opening, so the search filter always
                    // starts from the full list of the last getMandals() success.
                    adapter5.addAll(mandalsList);
                    list_data.setAdapter(adapter5);

                    list_data.setOnItemClickListener(new BCNewOrderItemClickListener(this, 2));
                    searchEditText.setVisibility(View.VISIBLE);
                    searchEditText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Filtering is done by the adapter. The handler passes the AdapterView
                            // to ListItemHelper rather than indexing mandalsList, so the clicked
                            // position is read against the rows as filtered.
                            adapter5.filter(s.toString());
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    HFAUtils.hideKeyboard(activity);
                    break;

                case 5:
                    header.setText(getResources().getString(R.string.select_gp_ward_id_hint));
                    VillagesAdapter adapter6 = new VillagesAdapter(activity);
                    adapter6.addAll(villagesList);
                    list_data.setAdapter(adapter6);

                    list_data.setOnItemClickListener(new BCNewOrderItemClickListener(this, 3));
                    searchEditText.setVisibility(View.VISIBLE);
                    searchEditText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            adapter6.filter(s.toString());
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    HFAUtils.hideKeyboard(activity);
                    break;

            }
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {
            System.out.println("Exception.........." + e.getMessage());
        }

    }

    /**
     * Package-level static entry points that forward to the private handlers, giving code in this
     * package a way to reach them. The List variants also pass the fixed row list that the first
     * two pickers use.
     */
    static void onFirstListItemClick(BCNewOrderFragment fragment, List list, AdapterView<?> parent, View view, int position, long id) {
        fragment.handleWorkTypeSelected(list, parent, view, position, id);
    }

    static void onSecondListItemClick(BCNewOrderFragment fragment, List list, AdapterView<?> parent, View view, int position, long id) {
        fragment.handleProjectTypeSelected(list, parent, view, position, id);
    }

    static void onFirstItemClick(BCNewOrderFragment fragment, AdapterView<?> parent, View view, int position, long id) {
        fragment.handleDistrictSelected(parent, view, position, id);
    }

    static void onSecondItemClick(BCNewOrderFragment fragment, AdapterView<?> parent, View view, int position, long id) {
        fragment.handleRuralUrbanSelected(parent, view, position, id);
    }

    static void onThirdItemClick(BCNewOrderFragment fragment, AdapterView<?> parent, View view, int position, long id) {
        fragment.handleMandalSelected(parent, view, position, id);
    }

    static void onFourthItemClick(BCNewOrderFragment fragment, AdapterView<?> parent, View view, int position, long id) {
        fragment.handleVillageSelected(parent, view, position, id);
    }

    /**
     * Stores the chosen work type and switches the size inputs. Code "7" hides the construction
     * size and shows the required sand quantity; any other code does the reverse and clears the
     * required quantity.
     */
    private void handleWorkTypeSelected(List<Worktype> workType, AdapterView<?> parent, View view, int position, long id) {

        // Accepts the click only from the list of the dialog opened last, and only for a position
        // inside that list.
        if (parent == list_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                workTypeName = capitalize(workType.get(position).getWorkType());
                workTypeCode = workType.get(position).getWorkTypeCOde();
                typeOfWorkEdit.setText(workTypeName);
                if (workTypeCode.equalsIgnoreCase("7")) {
                    sizeOfConstructionLayout.setVisibility(View.GONE);
                    requiredSandQuantityLayout.setVisibility(View.VISIBLE);
                    // Order matters: setting "1" fires the size watcher, which writes 1 / 20 =
                    // "0.05" into the certified quantity, and the next line clears it again. For
                    // code "7" validations() skips the size checks while the layout is hidden and
                    // sends a fixed "1" itself.
                    constructionSizeEdit.setText("1");
                    certifiedSandQuantityEdit.setText("");
                } else {
                    sizeOfConstructionLayout.setVisibility(View.VISIBLE);
                    requiredSandQuantityLayout.setVisibility(View.GONE);
                    etRequiredSandQuantity.setText("");
                }
                dialog.cancel();
            }
        }
    }

    /**
     * Stores the chosen project type and clears the size, remarks, name and the whole location
     * cascade. After a change every location level must be picked again, and the next rural/urban
     * choice is checked against the new project code.
     */
    private void handleProjectTypeSelected(List<ProjectType> constructionType, AdapterView<?> parent, View view, int position, long id) {

        if (parent == list_data) {
            if (position < parent.getCount()) {
                Log.d("Selected_Position", String.valueOf(position));
                projectTypeName = capitalize(constructionType.get(position).getProjectsType());
                projectTypeCode = constructionType.get(position).getProjectzCode();
                typeOfProjectEdit.setText(projectTypeName);

                constructionSizeEdit.setText("");
                otherInformationEdit.setText("");
                fullNameEdit.setText("");
                districtEdit.setText("");
                ruralUrbanEdit.setText("");
                mandalEdit.setText("");
                villageEdit.setText("");
                addressEdit.setText("");
                landmarkEdit.setText("");
                pincodeEdit.setText("");
                dialog.cancel();
            }
        }
    }

    /**
     * Reads the clicked Masterlist through ListItemHelper, shows its name in title case and keeps
     * its code for the mandal and booking requests, then clears every field below district so
     * those levels are picked again.
     */
    private void handleDistrictSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == list_data) {
            if (position < parent.getCount()) {

                Masterlist districtSelected = (Masterlist) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);

                districtName = capitalize(districtSelected.getDistrictName());
                districtCode = districtSelected.getDistrictCode();
                districtEdit.setText(districtName);
                ruralUrbanEdit.setText("");
                mandalEdit.setText("");
                villageEdit.setText("");
                addressEdit.setText("");
                landmarkEdit.setText("");
                pincodeEdit.setText("");
                Log.d("Selected", "District Name & District Code......." + districtName + " " + districtCode);
                dialog.cancel();
            }
        }
    }

    /**
     * Maps "Rural" to "R" and "Urban" to "U", with any other text giving an empty flag, and clears
     * the fields below. It then either starts work order verification or loads mandals directly,
     * depending on the project code and flag.
     */
    private void handleRuralUrbanSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == list_data) {
            ruralorUrban = parent.getItemAtPosition(position).toString();
            ruralUrbanEdit.setText(ruralorUrban);
            mandalEdit.setText("");
            villageEdit.setText("");
            addressEdit.setText("");
            landmarkEdit.setText("");
            pincodeEdit.setText("");
            Log.d("Selected_Position", String.valueOf(position));
            if (ruralorUrban.equalsIgnoreCase("Rural")) {
                selectedROrU = "R";
            } else if (ruralorUrban.equalsIgnoreCase("Urban")) {
                selectedROrU = "U";
            } else {
                selectedROrU = "";
            }

            // Private projects in urban areas need the work order verified first
            if ("5".equalsIgnoreCase(projectTypeCode) && selectedROrU.equalsIgnoreCase("U")) {

                // With no work order number the method returns here, before dialog.cancel(), so
                // the rural/urban list stays open, the field keeps the choice and no mandals are
                // requested.
                if (EditTextEmptyChecker.isEmpty(workOrderEdit)) {
                    HFAUtils.showToast(activity, getResources().getString(R.string.enter_work_order));
                    return;
                } else {
                    WOVerificationRequest request = new WOVerificationRequest();
                    request.setEOPTMOBILENUMBER(Preferences.getIns().getUserID());
                    request.setEOTPIMENOIP(imeiNumber);
                    request.setFileNo(workOrderEdit.getText().toString());
                    request.setFTYPE("2");
                    validateWorkOrder(request);
                }
            } else {
                // Every other combination requests mandals at once. Example: project code "4" with
                // "Urban" comes here, while "5" with "Urban" goes through verification and loads
                // mandals only after the OTP is confirmed.
                MastersRequest request = new MastersRequest();
                request.setFTYPE("3");
                request.setFDISTRICT(districtCode);
                request.setFRURALURBAN(selectedROrU);
                request.setFMANDAL("");
                getMandals(request);
            }

            Log.d("Selected", "Rural or Urban ......." + ruralorUrban);
            // The list dialog is closed right after the asynchronous check starts, so it is
            // already gone when validateWorkOrder() replies and puts the OTP dialog into the
            // dialog field.
            dialog.cancel();
        }
    }

    /**
     * Keeps the mandal name as the server sent it, without title casing, clears the village and
     * address fields, and requests villages for this district, rural/urban flag and mandal.
     */
    private void handleMandalSelected(AdapterView<?> parent, View view, int position, long id) {

        Mandalli mandalSelected;
        if (parent == list_data) {
            if (position < parent.getCount()) {
                mandalSelected = (Mandalli) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);
                selectedMandalName = mandalSelected.getMANDALNAME();
                selectedMandalCode = mandalSelected.getMANDALCODE();
                mandalEdit.setText(selectedMandalName);
                villageEdit.setText("");
                addressEdit.setText("");
                landmarkEdit.setText("");
                pincodeEdit.setText("");

                MastersRequest request = new MastersRequest();
                request.setFTYPE("5");
                request.setFDISTRICT(districtCode);
                request.setFRURALURBAN(selectedROrU);
                request.setFMANDAL(selectedMandalCode);
                getVillages(request);
                Log.d("Selected", "Mandal Name & Mandal Code......." + selectedMandalName + " " + selectedMandalCode);
                dialog.cancel();
            }
        }
    }

    /**
     * Keeps the village name in title case and its code, which the booking sends through
     * setEGPWARDID. Address, landmark and pincode are cleared so they are entered for this
     * village.
     */
    private void handleVillageSelected(AdapterView<?> parent, View view, int position, long id) {
        Panchyatli villageSelected;
        if (parent == list_data) {
            if (position < parent.getCount()) {
                villageSelected = (Panchyatli) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);
                selectedVillageName = capitalize(villageSelected.getPANCHAYATHNAME());
                selectedVillageCode = villageSelected.getPANCHAYATHCODE();
                villageEdit.setText(selectedVillageName);

                addressEdit.setText("");
                landmarkEdit.setText("");

                pincodeEdit.setText("");
                Log.d("Selected", "Village Name & Village Code......." + selectedVillageName + " " + selectedVillageCode);

                dialog.cancel();
            }
        }
    }


    /**
     * Opens a chooser for any image type; the result returns through onActivityResult() under
     * FILE_SELECT_CODE. showFileChooser2() does the same under FILE_SELECT_CODE2.
     */
    private void showFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "get_file"), FILE_SELECT_CODE);
    }

    private void showFileChooser2() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "get_file"), FILE_SELECT_CODE2);
    }

    /**
     * Shows the owner's name, address, email, mobile and built-up area from the work order check
     * and asks for the OTP. The dialog cannot be cancelled, so it closes only through Verify with
     * a non-empty OTP; an empty field shows its hint as the toast and keeps the dialog open.
     */
    private void showWorkOrderVerification(OwnerDetails ownerDetails, Double buildingArea) {
        try {
            dialog = new Dialog(activity, R.style.CustomAlertDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_work_order_verification);
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            dialog.show();
            TextView header = dialog.findViewById(R.id.tv_selecion_header);
            ownerNameView = dialog.findViewById(R.id.tvOwnerName);
            ownerAddressView = dialog.findViewById(R.id.tvOwnerAddress);
            emailView = dialog.findViewById(R.id.tvEmail);
            buildingAreaView = dialog.findViewById(R.id.tvBuildingArea);
            mobileView = dialog.findViewById(R.id.tvMobileNo);
            otpEdit = dialog.findViewById(R.id.etVOtp);
            verifyButton = dialog.findViewById(R.id.btnVerify);

            ownerNameView.setText(ownerDetails.getName());
            ownerAddressView.setText(ownerDetails.getAddress());
            emailView.setText(ownerDetails.getEmail());
            mobileView.setText(ownerDetails.getMobile());
            buildingAreaView.setText(buildingArea.toString());

            verifyButton.setOnClickListener(v -> {
                if (EditTextEmptyChecker.isEmpty(otpEdit)) {
                    HFAUtils.showToast(activity, otpEdit.getHint().toString());
                } else {

                        // The dialog closes before the request goes out. If the OTP is rejected,
                        // verifyWOtp() clears the location fields, and a new dialog comes only
                        // from picking rural/urban again or tapping Get Details.
                        dialog.dismiss();
                        WOtpVerifyRequest request = new WOtpVerifyRequest();
                        request.setEOPTMOBILENUMBER(Preferences.getIns().getUserID());

                        request.setEOTP(otpEdit.getText().toString());
                        // Location and device values come from this fragment's fields, so they are
                        // empty if no fix or id has been read yet. The source, screen and type
                        // values are the same for every OTP check.
                        request.setEOTPCAPGEOADDRESS(geoAddress);
                        request.setEOTPCAPLAT(latitudeText);
                        request.setEOTPCAPLONG(longitudeText);
                        request.setEOTPCAPTUERBY(Preferences.getIns().getUserID());
                        request.setEOTPIMENOIP(imeiNumber);
                        request.setEOTPSOURCE("MOB");
                        request.setEScreen("MAUD Servise");
                        request.setEType("10");
                        request.setOTYPE("10");


                        verifyWOtp(request);
                }
            });
        } catch (Exception e) {
            System.out.println("Exception.........." + e.getMessage());
        }

    }

    /**
     * Checks the work order number with the server. On code "100" it takes the first file detail's
     * owner and built-up area and opens the OTP dialog when an owner is present; a "100" reply
     * with no owner opens nothing. Other codes show the server message, and HTTP errors and
     * timeouts are handled as in getDistricts().
     */
    private void validateWorkOrder(WOVerificationRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<WOVerificationResponse> changePasswordResponseCall = RestAdapter.createService(ApiCall.class).validateWorkOrder(request);
            changePasswordResponseCall.enqueue(new Callback<WOVerificationResponse>() {
                @Override
                public void onResponse(Call<WOVerificationResponse> call, Response<WOVerificationResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())) {
                            if (response.body().getCode().equalsIgnoreCase("100")) {
                                // Only element 0 of the file details is read, even when the server
                                // returns several.
                                ownerDetails = response.body().getDetails().getFileDetails().get(0).getOwnerDetails();
                                builtUpArea = response.body().getDetails().getFileDetails().get(0).getBuiltupArea();
                                if (ownerDetails != null) {
                                    showWorkOrderVerification(ownerDetails, builtUpArea);
                                }
                            } else {
                                HFAUtils.showToast(activity, response.body().getMessage());
                            }
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }

                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent logoutIntent = new Intent(activity, LoginActivity.class);
                            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(logoutIntent);
                        } else {
                            try {
                                JSONObject errorJsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", errorJsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, errorJsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<WOVerificationResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        validateWorkOrder(request);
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
     * Sends the OTP with location and device values. On code "100" it reveals the requirements
     * section, hides Get Details, disables the work order field so the number cannot change after
     * verification, and loads mandals. Any other code enables the work order field again and
     * clears rural/urban and everything below, so that choice must be made again.
     */
    private void verifyWOtp(WOtpVerifyRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<CommonResponse> otpResponseCall = RestAdapter.createService(ApiCall.class).verifyWOtp(request);
            otpResponseCall.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())
                                && response.body().getCode().equalsIgnoreCase("100")) {
                            HFAUtils.showToast(activity, "Work Order / Plan Approval Number Verification Completed");
                            requirementsLayout.setVisibility(View.VISIBLE);
                            getDetailsButton.setVisibility(View.GONE);
                            workOrderEdit.setEnabled(false);

                            // Same mandal request as the direct path in
                            // handleRuralUrbanSelected(), built from districtCode and selectedROrU
                            // as they stand when the reply arrives.
                            MastersRequest request2 = new MastersRequest();
                            request2.setFTYPE("3");
                            request2.setFDISTRICT(districtCode);
                            request2.setFRURALURBAN(selectedROrU);
                            request2.setFMANDAL("");
                            getMandals(request2);
                        } else {
                            HFAUtils.showToast(activity, "Work Order / Plan Approval Number Verification Failed");
                            workOrderEdit.setEnabled(true);
                            ruralUrbanEdit.setText("");
                            mandalEdit.setText("");
                            villageEdit.setText("");
                            addressEdit.setText("");
                            landmarkEdit.setText("");
                            pincodeEdit.setText("");
                        }

                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent logoutIntent = new Intent(activity, LoginActivity.class);
                            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(logoutIntent);
                        } else {
                            try {
                                JSONObject errorJsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", errorJsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, errorJsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        verifyWOtp(request);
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
     * Checks the fields top to bottom and stops at the first problem, showing that field's hint as
     * the toast. An upload field counts as filled once a file name is shown, and
     * onActivityResult() writes the name only after a path was resolved. Only when every check
     * passes is the booking request built and sent.
     */
    private void validations() {

        if (EditTextEmptyChecker.isEmpty(typeOfWorkEdit)) {
            HFAUtils.showToast(activity, typeOfWorkEdit.getHint().toString());
            return;
        }
        if (EditTextEmptyChecker.isEmpty(workOrderEdit)) {
            HFAUtils.showToast(activity, workOrderEdit.getHint().toString());
            return;
        }
        if (EditTextEmptyChecker.isEmpty(certificateUploadEdit)) {
            HFAUtils.showToast(activity, certificateUploadEdit.getHint().toString());
            return;
        }
        if (EditTextEmptyChecker.isEmpty(supportingDocumentEdit)) {
            HFAUtils.showToast(activity, supportingDocumentEdit.getHint().toString());
            return;
        }
        if (EditTextEmptyChecker.isEmpty(typeOfProjectEdit)) {
            HFAUtils.showToast(activity, typeOfProjectEdit.getHint().toString());
            return;
        }

        // The size checks apply only while the size layout is visible, which
        // handleWorkTypeSelected() arranges for every work code except "7".
        if (sizeOfConstructionLayout.getVisibility() == View.VISIBLE) {
            if (EditTextEmptyChecker.isEmpty(constructionSizeEdit)) {
                HFAUtils.showToast(activity, constructionSizeEdit.getHint().toString());
                return;
            }
        }

        if (sizeOfConstructionLayout.getVisibility() == View.VISIBLE) {
            double constructionSize;
            try {
                constructionSize = Double.parseDouble(constructionSizeEdit.getText().toString());
            } catch (NumberFormatException e) {
                constructionSize = 0;
            }
            // Text that does not parse counts as 0 and is rejected; for example "1999.5" is
            // refused and "2000" accepted.
            if (constructionSize < 2000.0) {
                HFAUtils.showToast(activity, getResources().getString(R.string.size_of_construction_minimum_2000sft_2000));
                return;
            }
        }

        // For code "7" only presence is checked; the required quantity is sent as typed.
        if (requiredSandQuantityLayout.getVisibility() == View.VISIBLE) {
            if (EditTextEmptyChecker.isEmpty(etRequiredSandQuantity)) {
                HFAUtils.showToast(activity, etRequiredSandQuantity.getHint().toString());
                return;
            }
        }


        if (EditTextEmptyChecker.isEmpty(otherInformationEdit)) {
            HFAUtils.showToast(activity, otherInformationEdit.getHint().toString());
            return;
        }

        if (EditTextEmptyChecker.isEmpty(fullNameEdit)) {
            HFAUtils.showToast(activity, fullNameEdit.getHint().toString());
            return;
        }
        if (EditTextEmptyChecker.isEmpty(districtEdit)) {
            HFAUtils.showToast(activity, districtEdit.getHint().toString());
            return;
        }
        if (EditTextEmptyChecker.isEmpty(ruralUrbanEdit)) {
            HFAUtils.showToast(activity, ruralUrbanEdit.getHint().toString());
            return;
        }
        if (EditTextEmptyChecker.isEmpty(mandalEdit)) {
            HFAUtils.showToast(activity, mandalEdit.getHint().toString());
            return;
        }
        if (EditTextEmptyChecker.isEmpty(villageEdit)) {
            HFAUtils.showToast(activity, villageEdit.getHint().toString());
            return;
        }
        if (EditTextEmptyChecker.isEmpty(addressEdit)) {
            HFAUtils.showToast(activity, addressEdit.getHint().toString());
            return;
        }
        if (EditTextEmptyChecker.isEmpty(landmarkEdit)) {
            HFAUtils.showToast(activity, landmarkEdit.getHint().toString());
            return;
        }
        if (EditTextEmptyChecker.isEmpty(pincodeEdit)) {
            HFAUtils.showToast(activity, pincodeEdit.getHint().toString());
            return;
        }

        // Text shorter than six characters is refused with the pincode hint; its content is not
        // checked beyond that.
        if (EditTextLengthReader.getTextLength(pincodeEdit) < 6 ) {
            HFAUtils.showToast(activity, pincodeEdit.getHint().toString());
            return;
        }

        // Codes go to the server, not display names: work and project codes, district, rural/urban
        // flag, mandal and village codes, while name, address, landmark, pincode and remarks are
        // sent as typed.
        BulkOrderBookingRequest request = new BulkOrderBookingRequest();
        request.setETYPEOFWORK(workTypeCode);
        request.setEWORKORDER(workOrderEdit.getText().toString());
        // Both images are re-encoded and sent as Base64 text. A path that no longer points to a
        // decodable image gives an empty string instead.
        request.setECERTIFICATEUPLOAD(getBase64Image(filePathOne));
        request.setEUPLOADSUPPORTINGDOC(getBase64Image(filePathTwo));
        request.setETYPEOFCONSTRUCTION(projectTypeCode);
        // For code "7" the size is a fixed "1" and the sand quantity is the typed one; otherwise
        // both come from the size field and its derived certified quantity, for example "2500" and
        // "125.0".
        if (workTypeCode.equalsIgnoreCase("7")) {
            request.setESIZEOFCONSTRUCTION("1");
            request.setEMAXPERMITTEDSANDQTY(etRequiredSandQuantity.getText().toString());
        } else {
            request.setESIZEOFCONSTRUCTION(constructionSizeEdit.getText().toString());
            request.setEMAXPERMITTEDSANDQTY(certifiedSandQuantityEdit.getText().toString());
        }
        request.setEREMARKS(otherInformationEdit.getText().toString());
        request.setEFULLNAME(fullNameEdit.getText().toString());
        request.setEDISTRICTID(districtCode);
        request.setERURALURBAN(selectedROrU);
        request.setEMANDALID(selectedMandalCode);
        request.setEGPWARDID(selectedVillageCode);
        request.setELANDMARK(landmarkEdit.getText().toString());
        request.setEADDRESS(addressEdit.getText().toString());
        request.setEPINCODE(pincodeEdit.getText().toString());
        // Location, device id and geocoded address come from Preferences here, where
        // getDeviceLocation() and the device id readers store them, not from this fragment's
        // fields.
        request.setECAPLAT(Preferences.getIns().getLatitute());
        request.setECAPLONG(Preferences.getIns().getLongitude());
        request.setEIMENOIP(Preferences.getIns().getIMEI());
        // The transaction id is always sent empty.
        request.setETRANSACTIONID("");
        request.setECaptuerby(Preferences.getIns().getUserID());
        request.setECAPGEOADDRESS(Preferences.getIns().getGeoAddress());
        request.setESource("MOB");

        // Disabled before the request is handed off, so a second tap cannot book twice. A failed
        // booking enables it again.
        submitButton.setEnabled(false);
        bookBulkOrder(request);
    }

    /**
     * Posts the booking and expects a plain string body. A body equal to "100", case ignored,
     * counts as booked: toasts are shown, the dashboard starts and this activity finishes. Any
     * other body, an HTTP error other than a lost session, a failure or being offline enables
     * Submit again.
     */
    private void bookBulkOrder(BulkOrderBookingRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<String> otpResponseCall = RestAdapter.createService(ApiCall.class).makeBulkOrderBooking(request);
            otpResponseCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (response.body().equalsIgnoreCase("100")) {
                            HFAUtils.showToast(activity, "Ordered Booked  Successfully");
                            Toast.makeText(BCNewOrderFragment.this.activity, "Ordered Booked  Successfully", Toast.LENGTH_SHORT).show();
                            Intent createOrderResetIntent = new Intent(activity, BCDashboardActivity.class);
                            // CLEAR_TOP brings back an existing dashboard instance if one is on
                            // the stack, and finish() removes this screen either way.
                            createOrderResetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            createOrderResetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(createOrderResetIntent);
                            activity.finish();
                        } else {
                            submitButton.setEnabled(true);
                            HFAUtils.showToast(activity, "Please Try Again");
                        }
                    } else {
                        // On a lost session Submit stays disabled, since the user is moved to
                        // LoginActivity.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent logoutIntent = new Intent(activity, LoginActivity.class);
                            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(logoutIntent);
                        } else {
                            submitButton.setEnabled(true);
                            try {
                                JSONObject errorJsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", errorJsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, errorJsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A timeout is not sent again, since the server may already have stored the order.
                    submitButton.setEnabled(true);
                    HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                    SPSProgressDialog.dismissProgressDialog();
                    Log.e("onFailure() - Response", t.getMessage());
                }
            });
        } else {
            // Offline, nothing is sent, so Submit is enabled again at once.
            submitButton.setEnabled(true);
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Decodes the file to a Bitmap and compresses it again as JPEG at quality 100 before Base64
     * encoding, so the bytes sent differ from the picked file even when it was already a JPEG, and
     * a PNG loses its transparency. A missing or zero-length file returns an empty string without
     * a message; a file that does not decode as an image returns an empty string and shows a
     * toast.
     */
    public String getBase64Image(String FilePath) {

        File mediaStorageDir = new File(FilePath);

        if (mediaStorageDir.exists() && mediaStorageDir.length() > 0) {
            String encodedImage = "";
            Bitmap yourSelectedImage = null;
            try (InputStream inputStream = new FileInputStream(mediaStorageDir.getAbsolutePath())) {
                yourSelectedImage = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (yourSelectedImage != null) {

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                yourSelectedImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] byteArrayImage = baos.toByteArray();
                // Android's DEFAULT flags wrap the Base64 text with a line break every 76
                // characters.
                encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);

                Log.d("BASE64", encodedImage);
                return encodedImage;
            } else {
                Toast.makeText(this.activity, "File is Empty", Toast.LENGTH_SHORT).show();
                return "";
            }
        } else {


            return "";
        }
    }

    /**
     * Returns the value sent as the device identifier. From Android 10 on it is ANDROID_ID from
     * secure settings, which needs no runtime permission; below that it is the telephony device id
     * when phone state is granted, otherwise an empty string. The context argument is used only
     * for the telephony service; the other lookups use the attached activity.
     */
    @SuppressLint("HardwareIds")
    public String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Settings.Secure.getString(activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                return telephonyManager.getDeviceId();
            } else
                return "";
        }

    }
}
