/*
 * Looks up the payment status of one order id through an encrypted request and reply.
 * checkPaymentStatus validates the id, fills a CommonDropDownInput, serialises it with Gson and
 * runs Encrypt, which leaves the Base64 ciphertext in clientKey. A second CommonDropDownInput
 * holding only that clientKey is what getPaymentStatus sends. On a successful reply, Decrypt
 * stores the plaintext in decryptedData, which is re-parsed as JSON, mapped to
 * ProjectDetailsResponse and shown as the first detail's status text. Both cipher methods take
 * their key from the stored HSK value, and their results pass between methods through fields
 * rather than return values.
 */
package com.ap.sand.fragments.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.BytesDecoderLogger;
import com.ap.sand.activities.bulk.CipherInitializer;
import com.ap.sand.activities.bulk.CommonDropDownInputFactory;
import com.ap.sand.activities.bulk.CommonDropDownInputGeoSetter;
import com.ap.sand.activities.bulk.CipherIvInitAndMeasure;
import com.ap.sand.activities.bulk.KeyBytesCopierFactory;
import com.ap.sand.activities.bulk.private_orders.DropDownInputPopulator;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.responses.bulk.ProjectDetails.ProjectDetailsResponse;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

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
 * Payment status of one sand order: the user enters the order id and the backend
 * (_mobsandpayment02092021, typeid 101, input01 order id, input02 user id) answers its status.
 */
public class GCPaymentStatusFragment extends Fragment {

    public Activity hostActivity;
    public EditText etOrderId;
    public TextView tvPaymentStatus;

    /**
     * Written by Encrypt and read by checkPaymentStatus right after it; holds the most recent
     * Base64 ciphertext.
     */
    public String clientKey = "";
    /**
     * Written by Decrypt and read by the response callback. It is set to "" when decryption fails,
     * and the callback uses this field, not Decrypt's return value.
     */
    public String decryptedData = "";
    /**
     * Compact JSON text rebuilt from decryptedData, which is what Gson maps to the response model.
     */
    public String formattedJson = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.hostActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_status, container, false);
        etOrderId = view.findViewById(R.id.etOrderId);
        tvPaymentStatus = view.findViewById(R.id.tvPaymentStatus);
        // Each tap runs the whole sequence again: validate, build, encrypt and send.
        view.findViewById(R.id.btnCheckStatus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPaymentStatus();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hostActivity.setTitle(getResources().getString(R.string.payment_status));
    }

    private void checkPaymentStatus() {
        String orderId = etOrderId.getText().toString().trim();
        // An empty or whitespace-only id sets a field error and sends nothing.
        if (TextUtils.isEmpty(orderId)) {
            etOrderId.setError(getResources().getString(R.string.enter_order_id));
            return;
        }
        // Type id "101" and the two other constants go to the factory. The setters after it add
        // geo data, the IMEI as request IP, coordinates, and the order and user ids in input01 and
        // input02.
        CommonDropDownInput request = CommonDropDownInputFactory.create("101", "1.9", "SandBooking");
        CommonDropDownInputGeoSetter.setGeoAddress(request);
        request.setRequestip(Preferences.getIns().getIMEI());
        // hskvalue travels empty inside the plaintext; the stored HSK value is used only as the
        // cipher key.
        request.setHskvalue("");
        request.setLatitude(Preferences.getIns().getLatitute());
        // Longitude and three constant values are applied through DropDownInputPopulator instead
        // of separate setters.
        DropDownInputPopulator.populateDropDownInput(request, Preferences.getIns().getLongitude(), "", "mob", "R");
        request.setMobilemodel("");
        request.setInput01(orderId);
        request.setInput02(Preferences.getIns().getUserID());

        String data1 = new Gson().toJson(request);
        Log.d("data1", data1);
        // Any cipher failure stops here with a retry toast, so nothing is sent when encryption did
        // not produce a new clientKey.
        try {
            Encrypt(data1, Preferences.getIns().getHskValue());
        } catch (Exception e) {
            e.printStackTrace();
            HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_retry));
            return;
        }

        // The wire request carries only clientKey; every other field travels inside that
        // ciphertext.
        CommonDropDownInput request1 = new CommonDropDownInput();
        request1.setClientkey(clientKey);
        getPaymentStatus(request1);
    }

    private void getPaymentStatus(final CommonDropDownInput request) {
        if (HFAUtils.isOnline(hostActivity)) {
            SPSProgressDialog.showProgressDialog(hostActivity);
            // Uses the after-login service, whereas the other two screens here build theirs with
            // createService.
            ApiCall apiCall = RestAdapter.createServiceAfterLogin(ApiCall.class);
            Call<ProjectDetailsResponse> call = apiCall.getPaymentStatus(request);
            call.enqueue(new Callback<ProjectDetailsResponse>() {
                @Override
                public void onResponse(Call<ProjectDetailsResponse> call, Response<ProjectDetailsResponse> response) {

                    // Dismissed first, so every HTTP reply ends the progress dialog.
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {
                        try {
                            // Decrypt fills decryptedData as a side effect; its return value is
                            // ignored.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.please_retry));
                            return;
                        }
                        try {
                            // nextValue parses the first JSON value and toString writes it back
                            // compactly. An empty decryptedData from a failed decrypt makes
                            // nextValue throw a JSONException, which ends in the retry toast.
                            formattedJson = (new JSONTokener(decryptedData).nextValue()).toString();
                            Log.d("Format", formattedJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.please_retry));
                            return;
                        }

                        ProjectDetailsResponse response1 = new Gson().fromJson(formattedJson, ProjectDetailsResponse.class);
                        // A decrypted body of null parses to JSONObject.NULL, prints as "null",
                        // and Gson maps that to null; this check turns that case into a retry
                        // toast.
                        if (response1 == null) {
                            HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.please_retry));
                            return;
                        }
                        // A status is shown only for code "100" with at least one detail, and it
                        // is taken from the first detail. Otherwise the previous status is cleared
                        // and the server message is toasted.
                        if (!TextUtils.isEmpty(response1.getCode()) && response1.getCode().equalsIgnoreCase("100")
                                && response1.getDetails() != null && response1.getDetails().size() > 0) {
                            tvPaymentStatus.setText(response1.getDetails().get(0).getStatusText());
                        } else {
                            tvPaymentStatus.setText("");
                            HFAUtils.showToast(hostActivity, response1.getMessage());
                        }
                    } else {
                        // The same expired-session handling as the other screens: toast, clear
                        // preferences, then start LoginActivity with clear-top, new-task and
                        // clear-task flags.
                        if (response.code() == 403 || response.code() == 401 || (response.code() == 0)) {
                            HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(hostActivity, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            hostActivity.startActivity(intent);
                        } else {
                            try {
                                // If the error body is not JSON or has no error.message, only a
                                // log line is written and no toast appears.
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
                public void onFailure(Call<ProjectDetailsResponse> call, Throwable t) {
                    // Every transport failure, timeout included, gets one retry toast; the request
                    // is not resent.
                    HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.please_retry));
                    SPSProgressDialog.dismissProgressDialog();
                    Log.e("onFailure() - Response", t.getMessage());
                }
            });
        } else {
            HFAUtils.showToast(hostActivity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    public String Decrypt(String cipherText, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // Same transformation as Encrypt (AES, CBC mode, PKCS5 padding), so replies must be
        // produced with the same key and IV handling.
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] bIV = new byte[16];
        // The key text is UTF-8 encoded, and at most its first 16 bytes are passed on: a 20-byte
        // key passes 16 and a 10-byte key passes 10. The same 16-byte bIV array goes both to the
        // key helper and to the cipher init.
        byte[] sharedKey = key.getBytes("UTF-8");

        int length = sharedKey.length;
        // The helper also receives cipherText and returns a length, which here only sizes the
        // dataBytes array before doFinal assigns a new one.
        int decryptedPlainTextLength = CipherIvInitAndMeasure.initCipherWithIv(bIV, c, Cipher.DECRYPT_MODE,
                KeyBytesCopierFactory.copyAndCreateKey(sharedKey, 0, bIV, 0, (length > 16 ? 16 : length), bIV, "AES"), cipherText);
        byte[] dataBytes = new byte[decryptedPlainTextLength];
        try {
            // The input is Base64-decoded with DEFAULT flags, which skip line breaks. Any decode,
            // key or padding failure is logged, empties decryptedData and returns "" instead of
            // throwing.
            dataBytes = c.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
            decryptedData = "";
            return "";
        }
        // decryptedData is assigned before the helper call, so the callback has the plaintext even
        // though it ignores the returned string.
        decryptedData = new String(dataBytes, "UTF-8");
        return BytesDecoderLogger.decodeAndLog(dataBytes, "UTF-8", "Hash", dataBytes, "UTF-8");
    }

    public String Encrypt(String text, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] bIV = new byte[16];
        byte[] sharedKey = key.getBytes("UTF-8");

        int length = sharedKey.length;
        CipherInitializer.initCipher(bIV, cipher, Cipher.ENCRYPT_MODE,
                KeyBytesCopierFactory.copyAndCreateKey(sharedKey, 0, bIV, 0, (length > 16 ? 16 : length), bIV, "AES"));
        // The plaintext is the UTF-8 bytes of the Gson JSON, and doFinal pads it up to the next
        // multiple of 16. For example, 40 bytes become 48 and 48 bytes become 64.
        byte[] encrypted = cipher.doFinal(text.getBytes("UTF-8"));
        // Base64.DEFAULT inserts a newline every 76 output characters and one at the end, and
        // those newlines are part of clientKey as sent.
        this.clientKey = Base64.encodeToString(encrypted, Base64.DEFAULT);
        Log.d("Hash", this.clientKey);
        return this.clientKey;
    }
}
