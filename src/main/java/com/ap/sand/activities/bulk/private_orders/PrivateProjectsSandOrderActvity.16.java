package com.ap.sand.activities.bulk.private_orders;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.BytesDecoderLogger;
import com.ap.sand.activities.bulk.CipherIvInitAndMeasure;
import com.ap.sand.activities.bulk.CipherInitializer;
import com.ap.sand.activities.bulk.KeyBytesCopierFactory;
import com.ap.sand.activities.general.GCDashboardActivity;
import com.ap.sand.adapters.NearByAdapterBulk;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.GeoAddressSaveRequest;
import com.ap.sand.models.requests.OtpVerifyRequest;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.bulk.projectsubmit.ProjectSubmitResponse;
import com.ap.sand.utils.FilePath;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivateProjectsSandOrderActvity extends AppCompatActivity implements OnMapReadyCallback, NearByAdapterBulk.CallbackInterface{


    private LatLng origin;
    private LatLng dest;
    @BindView(R.id.llOtp) public LinearLayout llOtp;
    @BindView(R.id.llDeliveryDetails) public LinearLayout llDeliveryDetails;
   @BindView(R.id.llValidate) public LinearLayout llValidate  ;
   @BindView(R.id.cvMobile) public CardView cvMobile;
    @BindView(R.id.cvUserMobile) public CardView cvUserMobile;

   @BindView(R.id.etUserMobile) public EditText etUserMobile ;
    private String geoAddress = "";
    public String requestIp = "";
    private String filePathOne="", filePathTwo="", fileNameOne="",fileNameTwo = "" ;

    private String workOrderDocument,supportDocument ;
    public String deviceId = "";
    public String clientKey = ""  ;
    public String decryptedData = "";
    public String formattedResponse = "" ;
    public TextView addressTextView;
    public PrivateProjectsSandOrderActvity activityContext;

    public  String captureLatitude, captureLongitude ;
    private String latlngsource;
    private String selectedDistrictCode;
    private String selectedMandalCode;

    @BindView(R.id.tvWorkOrderDocument) public TextView tvWorkOrderDocument ;
    @BindView(R.id.tvSupportDocument) public TextView tvSupportDocument ;
    private TextView tv_Alert;
    private ImageView imgLocation;
    private Dialog locationNotFoundDialog;

    private LocationCallback locationCallback;
    private Location mLastKnownLocation;


    private void showLocationNotFoundDialog() {
        try {
            locationNotFoundDialog.setContentView(R.layout.dialog_location_not_found);
            locationNotFoundDialog.setCancelable(false);
            TextView alertView = (TextView) locationNotFoundDialog.findViewById(R.id.tv_Alert);
            getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            Button bt_Ok = (Button) locationNotFoundDialog.findViewById(R.id.btnOk);
            bt_Ok.setText(getResources().getString(R.string.dialog_ok));
            locationNotFoundDialog.show();
            bt_Ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

                }
            });
        } catch (Exception e) {

            System.out.println("Exception.........." + e);
        }
    }

    private void showServiceDialog() {
        try {
            locationNotFoundDialog.setContentView(R.layout.dialog_servicestartstop_full);
            locationNotFoundDialog.setCancelable(false);
            tv_Alert = (TextView) locationNotFoundDialog.findViewById(R.id.tv_Alert);
            imgLocation = (ImageView) locationNotFoundDialog.findViewById(R.id.imgLocation);
            Button bt_Ok = (Button) locationNotFoundDialog.findViewById(R.id.btnOk);
            bt_Ok.setText(getResources().getString(R.string.dialog_ok));
            locationNotFoundDialog.show();

            bt_Ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(activityContext, GCDashboardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();


                }
            });
        } catch (Exception e) {

            System.out.println("Exception.........." + e);
        }
    }



    private void submitProject(CommonDropDownInput input) {

        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            RestAdapter.createServiceAfterLogin(ApiCall.class).submitProjects(input)
                    .enqueue(new Callback<ProjectSubmitResponse>() {
                        @Override
                        public void onResponse(Call<ProjectSubmitResponse> call, Response<ProjectSubmitResponse> response) {

                            SPSProgressDialog.dismissProgressDialog();
                            if (response.isSuccessful()) {
                                try {
                                    PrivateProjectsSandOrderActvity.this.Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    formattedResponse = (String) new JSONTokener(decryptedData).nextValue().toString();
                                    Log.d("Format", formattedResponse);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                ProjectSubmitResponse projectSubmitResponse = new Gson().fromJson(formattedResponse, ProjectSubmitResponse.class);
                                if (!TextUtils.isEmpty(projectSubmitResponse.getCode()) && projectSubmitResponse.getCode().equalsIgnoreCase("100")) {
                                    HFAUtils.showToast(activityContext, projectSubmitResponse.getDetails().get(0).getStatusText());
                                    getDialogSlot(PrivateProjectsSandOrderActvity.this).dismiss();

                                } else{
                                    HFAUtils.showToast(activityContext, projectSubmitResponse.getDetails().get(0).getStatusText());
                                    HFAUtils.showToast(activityContext, projectSubmitResponse.getMessage());
                                }
                            } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                logout(PrivateProjectsSandOrderActvity.this);
                            } else {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(activityContext, jsonObject.getJSONObject("error").getString("message"));

                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ProjectSubmitResponse> call, Throwable t) {
                            if (t instanceof java.net.SocketTimeoutException) {
                                invokeSubmitProject(PrivateProjectsSandOrderActvity.this, input);
                            } else {
                                ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                            }
                        }
                    });
        } else
            ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.please_check_internet_connection, activityContext);

    }


    private void  validateOtp(OtpVerifyRequest signInRequest) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(PrivateProjectsSandOrderActvity.this);
            RestAdapter.createService(ApiCall.class).verifyOtp(signInRequest)
                    .enqueue(new Callback<CommonResponse>() {
                        @Override
                        public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                            SPSProgressDialog.dismissProgressDialog();
                            if (response.isSuccessful()) {
                                Log.d("onResponse() - Response", response.body().toString());
                                try {
                                    PrivateProjectsSandOrderActvity.this.Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    formattedResponse = (String) new JSONTokener(decryptedData).nextValue().toString();
                                    Log.d("Format", formattedResponse);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }



                                CommonResponse commonResponse = new Gson().fromJson(formattedResponse, CommonResponse.class);
                                if (!TextUtils.isEmpty(commonResponse.getCode()) && commonResponse.getCode().equalsIgnoreCase("100")) {
                                    Preferences.getIns().setRegisteredMobile(etUserMobile.getText().toString());
                                    cvMobile.setVisibility(View.GONE);
                                    llValidate.setVisibility(View.GONE);
                                    cvUserMobile.setVisibility(View.GONE);
                                    llOtp.setVisibility(View.GONE);
                                    llDeliveryDetails.setVisibility(View.VISIBLE);

                                } else{
                                    HFAUtils.showToast(activityContext, commonResponse.getMessage());
                                }
                            } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                                logout(PrivateProjectsSandOrderActvity.this);
                            } else {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                    HFAUtils.showToast(activityContext, jsonObject.getJSONObject("error").getString("message"));

                                } catch (Exception e) {
                                    Log.d("Server_Error_Exception", e.getMessage());
                                }
                            }
                        }
                        @Override
                        public void onFailure(Call<CommonResponse> call, Throwable t) {
                            if (t instanceof java.net.SocketTimeoutException) {
                                validateOtpRequest(PrivateProjectsSandOrderActvity.this, signInRequest);
                            } else {
                                ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                            }
                        }
                    });
        } else
            ResourceToastPresenter.showResourceToast(PrivateProjectsSandOrderActvity.this, R.string.please_check_internet_connection, activityContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == -1 && requestCode == 1001) {

            GeoAddressSaveRequest geoResult =
                    (GeoAddressSaveRequest) data.getParcelableExtra("result");
            addressTextView.setText(geoResult.getPGEOADDRESS());
            captureLatitude = geoResult.getPCAPLAT() ;
            captureLongitude = geoResult.getPCAPLONG() ;
            origin =  new LatLng(Double.valueOf(captureLatitude), Double.valueOf(captureLongitude));

            Log.d("CONSUMER_LATITUDE",  captureLatitude);
            Log.d("CONSUMER_LONGITUDE", captureLongitude );

        } else if (resultCode == -1 && requestCode == 10001) {

            Uri uri = data.getData();
            if (uri == null) {
                Toast.makeText(activityContext,"Cannot upload file to server",Toast.LENGTH_SHORT).show();
                return;
            }

            // Get the absolute path from the Uri
            String path = FilePath.getPath(activityContext, uri);

            if (path == null || path.equals("")) {
                Toast.makeText(activityContext,"Cannot upload file to server",Toast.LENGTH_SHORT).show();
                return;
            }

            filePathOne = path ;
            File imageRawFile = new File(filePathOne);
            long fileLength = imageRawFile.length();
            fileLength = fileLength/1024;
            String fileKBSize = String.valueOf(fileLength);

            fileNameOne = new File(path).getName();
            tvWorkOrderDocument.setText(fileNameOne);
            workOrderDocument = encodeFileToBase64Binary(imageRawFile) ;

            Log.d("WORK_ORDER_DOCUMENT", workOrderDocument);
            Log.d("WORK_ORDER_SIZE", fileKBSize);


        }
        else if (resultCode == -1 && requestCode == 10002) {

            Uri uri = data.getData();
            if (uri == null) {
                Toast.makeText(activityContext,"Cannot upload file to server",Toast.LENGTH_SHORT).show();
                return;
            }

            // Get the absolute path from the Uri
            String path = FilePath.getPath(activityContext, uri);

            if (path == null || path.equals("")) {
                Toast.makeText(activityContext,"Cannot upload file to server",Toast.LENGTH_SHORT).show();
                return;
            }

            filePathTwo = path ;
            File imageRawFile = new File(filePathTwo);
            long fileLength = imageRawFile.length();
            fileLength = fileLength/1024;
            String fileKBSize = String.valueOf(fileLength);

            fileNameTwo = new File(path).getName();
            tvSupportDocument.setText(fileNameTwo);
            supportDocument = encodeFileToBase64Binary(imageRawFile) ;
            Log.d("SUPPORT_DOCUMENT", supportDocument);
            Log.d("SUPPORT_DOCUMENT_SIZE", fileKBSize);
        }

    }

    public String Decrypt(String text, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = new byte[16];
        byte[] keys= key.getBytes("UTF-8");
        int length = keys.length;
        if (length > iv.length) {
            length = iv.length;
        }
        SecretKeySpec keySpec = KeyBytesCopierFactory.copyAndCreateKey(keys, 0, iv, 0, length, iv, "AES");
        int bufferLength = CipherIvInitAndMeasure.initCipherWithIv(iv, cipher, Cipher.DECRYPT_MODE, keySpec, text);
        byte[] decryptedVal = new byte[bufferLength];
        try {
            decryptedVal = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
        }catch (Exception e){
            Log.d("Erron in Decryption",e.toString());
        }
        decryptedData = new String(decryptedVal, "UTF-8");
        return BytesDecoderLogger.decodeAndLog(decryptedVal, "UTF-8", "Hash", decryptedVal, "UTF-8");
    }


    public String Encrypt(String text, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = new byte[16];
        byte[] keys= key.getBytes("UTF-8");
        int length = keys.length;
        if (length > iv.length) {
            length = iv.length;
        }
        SecretKeySpec keySpec = KeyBytesCopierFactory.copyAndCreateKey(keys, 0, iv, 0, length, iv, "AES");
        CipherInitializer.initCipher(iv, cipher, Cipher.ENCRYPT_MODE, keySpec);
        byte[] EncryptedValue = cipher.doFinal(text.getBytes("UTF-8"));

        clientKey = Base64.encodeToString(EncryptedValue, Base64.DEFAULT);
        Log.d("Hash",clientKey);
        return clientKey;
    }


    public String getBase64Image(String filePath) {
        Bitmap bitmap = null;

        File imgFile = new File(filePath);
        if (imgFile.exists() && imgFile.length() > 0) {

            try {
                bitmap = BitmapFactory.decodeStream(new FileInputStream(imgFile.getAbsolutePath()));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }


            if (bitmap == null) {
                Toast.makeText(activityContext,"File is Empty",Toast.LENGTH_SHORT).show();
            } else {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();

                String encodedImageString = Base64.encodeToString(byteArray, Base64.DEFAULT);
                Log.d("BASE64", encodedImageString);

                return encodedImageString;
            }
        }

        return "";
    }


    @SuppressLint("HardwareIds")
    public String getIMEI(Context context) {
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        String deviceID;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deviceID = Settings.Secure.getString(activityContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                deviceID = "";
            } else {
                deviceID = telephonyManager.getDeviceId();
            }
        }
        return deviceID;
    }

    public String getUrl(String type, String suffix) {
        StringBuilder stringBuilder = new StringBuilder(type);
        stringBuilder.append(suffix);
        Log.d("URL", "Generated url : " + stringBuilder.toString());
        return stringBuilder.toString();
    }
}
