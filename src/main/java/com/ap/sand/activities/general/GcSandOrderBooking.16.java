package com.ap.sand.activities.general;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.BytesDecoderLogger;
import com.ap.sand.activities.bulk.CipherInitializer;
import com.ap.sand.activities.bulk.CipherIvInitAndMeasure;
import com.ap.sand.activities.bulk.KeyBytesCopierFactory;
import com.ap.sand.adapters.DistrictsAdapter;
import com.ap.sand.adapters.MandalsAdapter;
import com.ap.sand.adapters.NearByAdapter;
import com.ap.sand.adapters.SandQuantityAdapter;
import com.ap.sand.adapters.VehicleAdapter;
import com.ap.sand.adapters.VillagesAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.ConstituencyRequest;
import com.ap.sand.models.requests.GeoAddressSaveRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.OtpVerifyRequest;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.mandals.Mandalli;
import com.ap.sand.models.responses.sandquantity.Detail;
import com.ap.sand.models.responses.villages.Panchyatli;
import com.ap.sand.models.responses.work.Quantity;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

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

public class GcSandOrderBooking extends AppCompatActivity implements OnMapReadyCallback, NearByAdapter.CallbackInterface {
    public GcSandOrderBooking activity;
    public View rootView;

    @BindView(R.id.llOtp)
    public LinearLayout llOtp;

    @BindView(R.id.cvMobile)
    public CardView cvMobile;

    @BindView(R.id.llValidate)
    public LinearLayout llValidate;

    @BindView(R.id.cvUserMobile)
    public CardView cvUserMobile;

    @BindView(R.id.etUserMobile)
    public EditText etUserMobile;

    @BindView(R.id.llDeliveryDetails)
    public LinearLayout llDeliveryDetails;

    @BindView(R.id.tvGeoAddress)
    public TextView tvGeoAddress;

    private Dialog locationNotFoundDialog;

    public String requestIp = "";
    public String longitude2 = "";
    private Dialog dg;
    private ListView lv_data;
    private List<Detail> sandQuantityList = new ArrayList<>();
    private List<com.ap.sand.models.responses.vehicles.Detail> vehiclesList = new ArrayList<>();
    private List<Masterlist> districtsList = new ArrayList<>();
    private List<Masterlist> districtsListNearBy = new ArrayList<>();
    private List<Mandalli> mandalsList = new ArrayList<>();
    private List<Panchyatli> villagesList = new ArrayList<>();
    private List<Quantity> quantitiesLoadList = new ArrayList<>();

    public String currentLatitude = "";
    public String currentLongitude = "";
    private String selectedDistrictCode = "";
    private String selectedROrU = "";
    private String selectedMandalCode = "";
    private String selectedVillageCode = "";
    private String selectedSandQuantityWeight = "";
    private String constituencyCode = "";
    private String stockyardCode = "";
    private String stockyardtosourcedistance = "";
    private String stockyardName = "";
    private String stockyardtype = "";
    private String stockyardPrice ="";
    private String stockyardExpecteddate = "";
    private LatLng origin = null;
    public static String getStockyardName3(GcSandOrderBooking up) {
        return up.stockyardName;
    }

    public static String setStockyardName(GcSandOrderBooking up, String s) {
        up.stockyardName = s;
        return s;
    }

    public static String getStockyardPrice(GcSandOrderBooking up) {
        return up.stockyardPrice;
    }

    public static String setStockyardPrice(GcSandOrderBooking up, String s) {
        up.stockyardPrice = s;
        return s;
    }

    public static String getStockyardExpectedDate(GcSandOrderBooking up) {
        return up.stockyardExpecteddate;
    }

    public static String setStockyardExpectedDate(GcSandOrderBooking up, String s) {
        up.stockyardExpecteddate = s;
        return s;
    }

    public static String getSelectedDistrictCode(GcSandOrderBooking up) {
        return up.selectedDistrictCode;
    }

    public static String getSelectedROrU(GcSandOrderBooking up) {
        return up.selectedROrU;
    }

    public static String getSelectedMandalCode(GcSandOrderBooking up) {
        return up.selectedMandalCode;
    }

    public static String getSelectedVillageCode(GcSandOrderBooking up) {
        return up.selectedVillageCode;
    }

    public static String getSelectedSandQuantityWeight(GcSandOrderBooking up) {
        return up.selectedSandQuantityWeight;
    }

    public static String getStockyardCode(GcSandOrderBooking up) {
        return up.stockyardCode;
    }

    public static String setStockyardCode(GcSandOrderBooking up, String s) {
        up.stockyardCode = s;
        return s;
    }

    public static String getStockyardType2(GcSandOrderBooking up) {
        return up.stockyardtype;
    }

    public static String setStockyardType(GcSandOrderBooking up, String s) {
        up.stockyardtype = s;
        return s;
    }

    public static String getConstituencyCode(GcSandOrderBooking up) {
        return up.constituencyCode;
    }

    public static String setConstituencyCode(GcSandOrderBooking up, String s) {
        up.constituencyCode = s;
        return s;
    }

    public static String setStockyardToSourceDistance(GcSandOrderBooking up, String s) {
        up.stockyardtosourcedistance = s;
        return s;
    }

    public static void invokeRemoveFromCart(GcSandOrderBooking sandOrderBooking, CommonDropDownInput input) {
        sandOrderBooking.removeFromCart(input);
    }

    public static void submitConfirmationForBooking(GcSandOrderBooking sandOrderBooking, MastersRequest submit) {
        sandOrderBooking.SubmitOrderConfirmationDetails(submit);
    }

    public static void requestConstituency(GcSandOrderBooking sandOrderBooking, ConstituencyRequest constituencyRequest) {
        sandOrderBooking.getConstituency(constituencyRequest);
    }

    private void validateOtp(OtpVerifyRequest verify) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(GcSandOrderBooking.this);
            ApiCall api = RestAdapter.createService(ApiCall.class);
            Call<CommonResponse> call = api.verifyOtp(verify);
            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        invokeValidateOtp(GcSandOrderBooking.this, verify);
                    } else {
                        SandOrderBookingErrorReporter.reportError(GcSandOrderBooking.this, R.string.please_retry, activity, t, "onFailure() - Response");
                    }
                }
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        CommonResponse masterListResponse = null;
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            formattedJson = new JSONTokener(decryptedResponse).nextValue().toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        masterListResponse = new Gson().fromJson(formattedJson, CommonResponse.class);
                        if (!TextUtils.isEmpty(masterListResponse.getCode()) && masterListResponse.getCode().equalsIgnoreCase("100")) {
                            Preferences.getIns().setRegisteredMobile(etUserMobile.getText().toString());
                            cvMobile.setVisibility(View.GONE);
                            llValidate.setVisibility(View.GONE);
                            cvUserMobile.setVisibility(View.GONE);
                            llOtp.setVisibility(View.GONE);
                            llDeliveryDetails.setVisibility(View.VISIBLE);
                        } else {
                            HFAUtils.showToast(activity,masterListResponse.getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        GcSandOrderBooking.handleSessionExpired(GcSandOrderBooking.this);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity,jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }
            });
        } else {
            SandOrderBookingToaster.showResourceToast(GcSandOrderBooking.this, R.string.please_check_internet_connection, activity);
        }
    }


    private void showDialogWithList(int dialogTypeNumber) {
        try {
            dg = new Dialog(activity, R.style.RoundedCornerDialog);
            dg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dg.setContentView(R.layout.dialog_with_list);
            TextView tv_selecion_header = (TextView) dg.findViewById(R.id.tv_selecion_header);
            Objects.requireNonNull(dg.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            EditText et_search = (EditText) dg.findViewById(R.id.et_search);
            et_search.setVisibility(View.GONE);
            lv_data = (ListView) dg.findViewById(R.id.list_selection);

            if (dialogTypeNumber == 0) {
                tv_selecion_header.setText(getResources().getString(R.string.select_district_hint));
                DistrictsAdapter districtsAdapter = new DistrictsAdapter(GcSandOrderBooking.this);
                districtsAdapter.addAll(districtsList);
                lv_data.setAdapter(districtsAdapter);
                lv_data.setOnItemClickListener(new SandOrderBookingItemClickListener(this, 0));
                HFAUtils.hideKeyboard(activity);
            }

            else if (dialogTypeNumber == 10) {
                tv_selecion_header.setText(getResources().getString(R.string.select_district_hint));
                DistrictsAdapter districtsAdapter = new DistrictsAdapter(GcSandOrderBooking.this);
                districtsAdapter.addAll(districtsListNearBy);
                lv_data.setAdapter(districtsAdapter);
                lv_data.setOnItemClickListener(new SandOrderBookingItemClickListener(this, 1));
                HFAUtils.hideKeyboard(activity);
            }

            else if (dialogTypeNumber == 1) {
                tv_selecion_header.setText(getResources().getString(R.string.select_rural_or_urban_hint));
                List<String> dataList = new ArrayList<>();
                dataList.add("Rural");
                dataList.add("Urban");
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, dataList);
                lv_data.setAdapter(dataAdapter);
                lv_data.setOnItemClickListener(new SandOrderBookingItemClickListener(this, 2));
            }

            else if (dialogTypeNumber == 2) {
                tv_selecion_header.setText(getResources().getString(R.string.select_mandal_municipality));
                MandalsAdapter mandalsAdapter = new MandalsAdapter(GcSandOrderBooking.this);
                mandalsAdapter.addAll(mandalsList);
                lv_data.setAdapter(mandalsAdapter);
                lv_data.setOnItemClickListener(new SandOrderBookingItemClickListener(this, 3));
                et_search.setVisibility(View.VISIBLE);
                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        mandalsAdapter.filter(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                HFAUtils.hideKeyboard(activity);
            }

            else if (dialogTypeNumber == 3) {
                tv_selecion_header.setText(getResources().getString(R.string.select_gp_ward_id_hint));
                VillagesAdapter villagesAdapter = new VillagesAdapter(GcSandOrderBooking.this);
                villagesAdapter.addAll(villagesList);
                lv_data.setAdapter(villagesAdapter);
                lv_data.setOnItemClickListener(new SandOrderBookingItemClickListener(this, 4));
                et_search.setVisibility(View.VISIBLE);
                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        villagesAdapter.filter(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                HFAUtils.hideKeyboard(activity);
            }

            else if (dialogTypeNumber == 4) {
                tv_selecion_header.setText(getResources().getString(R.string.select_type_of_construction));
                List<String> typeOfSpinnerConstructionList = new ArrayList<>();
                typeOfSpinnerConstructionList.add("Residential");
                typeOfSpinnerConstructionList.add("Others");
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, typeOfSpinnerConstructionList);
                lv_data.setAdapter(dataAdapter);
                lv_data.setOnItemClickListener(new SandOrderBookingItemClickListener(this, 5));
            }

            else if (dialogTypeNumber == 6) {
                tv_selecion_header.setText("Select Vehicle Type");
                VehicleAdapter vehicleAdapter = new VehicleAdapter(GcSandOrderBooking.this);
                vehicleAdapter.addAll(vehiclesList);
                lv_data.setAdapter(vehicleAdapter);
                lv_data.setOnItemClickListener(new SandOrderBookingItemClickListener(this, 6));
                et_search.setVisibility(View.GONE);
                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        vehicleAdapter.filter(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                HFAUtils.hideKeyboard(activity);
            }

            else if (dialogTypeNumber == 7) {
                tv_selecion_header.setText("Select Sand Quantity");
                SandQuantityAdapter sandQuantityAdapter = new SandQuantityAdapter(GcSandOrderBooking.this);
                sandQuantityAdapter.addAll(sandQuantityList);
                lv_data.setAdapter(sandQuantityAdapter);
                lv_data.setOnItemClickListener(new SandOrderBookingItemClickListener(this, 7));
                et_search.setVisibility(View.GONE);
                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        sandQuantityAdapter.filter(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                HFAUtils.hideKeyboard(activity);
            }

            else if (dialogTypeNumber == 5) {

                tv_selecion_header.setText(getResources().getString(R.string.select_vehicle_type_amp_sand_quantity));

                ArrayList<String> quantitiesLoadListArr = new ArrayList<>();
                for (int i = 0; i < quantitiesLoadList.size(); i++) {
                    quantitiesLoadListArr.add(capitalize(quantitiesLoadList.get(i).getDESCRIPTION()));
                }
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, quantitiesLoadListArr);
                lv_data.setAdapter(dataAdapter);
                lv_data.setOnItemClickListener(new SandOrderBookingItemClickListener(this, 8));

                HFAUtils.hideKeyboard(activity);
            }


            dg.setCancelable(true);
            dg.show();
        } catch (Exception e) {
            System.out.println("Exception.........." + e.getMessage());
        }
    }

    private void showLocationNotFoundDialog() {
        try {
            locationNotFoundDialog.setContentView(R.layout.dialog_location_not_found);
            locationNotFoundDialog.setCancelable(false);
            TextView tv_Alert = (TextView) locationNotFoundDialog.findViewById(R.id.tv_Alert);
            getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            Button btn_ok = (Button) locationNotFoundDialog.findViewById(R.id.btnOk);
            btn_ok.setText(getResources().getString(R.string.dialog_ok));
            locationNotFoundDialog.show();
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });
        } catch (Exception e) {
            System.out.println("Exception.........." + e.getMessage());
        }
    }
    public TextView alertText;
    public ImageView imageView;
    private void showServiceDialog() {
        try {
            locationNotFoundDialog.setContentView(R.layout.dialog_servicestartstop_full);
            locationNotFoundDialog.setCancelable(false);
            imageView = (ImageView) locationNotFoundDialog.findViewById(R.id.imgLocation);
            alertText = (TextView) locationNotFoundDialog.findViewById(R.id.tv_Alert);
            Button btn_ok = (Button) locationNotFoundDialog.findViewById(R.id.btnOk);
            btn_ok.setText(getResources().getString(R.string.dialog_ok));
            locationNotFoundDialog.show();
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, GCDashboardActivity.class);
                    IntentFlagHelper.addFlags(intent,
                            Intent.FLAG_ACTIVITY_CLEAR_TOP,
                            Intent.FLAG_ACTIVITY_NEW_TASK,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            });
        } catch (Exception e) {
            System.out.println("Exception.........." + e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check which request we're responding to
        if (requestCode == 1001) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                GeoAddressSaveRequest setLocation = data.getParcelableExtra("result");
                tvGeoAddress.setText(setLocation.getPGEOADDRESS());
                currentLatitude = setLocation.getPCAPLAT();
                currentLongitude = setLocation.getPCAPLONG();
                origin = new LatLng(Double.valueOf(currentLatitude), Double.valueOf(currentLongitude));

                Log.d("CONSUMER_LATITUDE", currentLatitude);
                Log.d("CONSUMER_LONGITUDE", currentLongitude);
            }
        }
    }

    /**
     * Returns the device IMEI, or the Android ID from API level 29 on.
     */
    @SuppressLint("HardwareIds")
    public String getIMEI(Context m_context) {

        String m_szImei = "";
        TelephonyManager TelephonyMgr = (TelephonyManager) m_context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            m_szImei = Settings.Secure.getString(activity.getContentResolver(),Settings.Secure.ANDROID_ID);
        } else {
            String requiredPermission = "android.permission.READ_PHONE_STATE";
            if (ContextCompat.checkSelfPermission(this, requiredPermission) == PackageManager.PERMISSION_GRANTED) {
                m_szImei = TelephonyMgr.getDeviceId();
            }
        }
        return m_szImei;
    }
    public String clientKey;
    public String decryptedResponse;
    public String formattedJson;

    public String Encrypt(String value, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] initialiv = new byte[16];
        CipherInitializer.initCipher(initialiv, cipher, Cipher.ENCRYPT_MODE,
                KeyBytesCopierFactory.copyAndCreateKey(key.getBytes("UTF-8"), 0, initialiv, 0, ((key.getBytes("UTF-8").length) > 16) ? 16 : key.getBytes("UTF-8").length, initialiv, "AES"));
        clientKey = Base64.encodeToString(cipher.doFinal(value.getBytes("UTF-8")), Base64.DEFAULT);
        Log.d("Hash", clientKey);
        return clientKey;
    }

    public String Decrypt(String text, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] initialiv = new byte[16];
        // Initialises the cipher and sizes the fallback buffer from the input
        byte[] results = new byte[CipherIvInitAndMeasure.initCipherWithIv(initialiv, cipher, Cipher.DECRYPT_MODE,
                KeyBytesCopierFactory.copyAndCreateKey(key.getBytes("UTF-8"), 0, initialiv, 0, ((key.getBytes("UTF-8").length) > 16) ? 16 : key.getBytes("UTF-8").length, initialiv, "AES"), text)];
        try {
            results = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
        }
        decryptedResponse = new String(results, "UTF-8");
        return BytesDecoderLogger.decodeAndLog(results, "UTF-8", "Hash", results, "UTF-8");
    }

    public double parseDoubleSafe(String value) {
        try {
            if (value != null && value.length() > 0)
                return Double.parseDouble(value);
            return 0;
        } catch (Exception ignored) {
            return -1;
        }
    }


    public String getUrl(String baseUrl, String onfigUrlKey) {
        StringBuilder sb1 = new StringBuilder(baseUrl);
        sb1.append(onfigUrlKey);
        Log.d("URL", "Generated url : " + sb1.toString());
        return sb1.toString();
    }


}
