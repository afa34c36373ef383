/*
 * Lists the schedules of bulk sand orders, with the schedule number, dates, quantities, price,
 * stockyard and status on each row, each labelled by its view's hint. The row's status chooses its
 * actions. A pending or failed payment opens BcPaymentActivity with the schedule. A successful
 * payment exposes a dispatches action that opens BCDispatchesListActivity and a QR code action
 * that fetches the image over Retrofit and shows it in a dialog. addAll and clearAll keep the
 * shown list and its unfiltered copy in step, and filter narrows the shown list by order id.
 * Network callbacks reach back into the adapter through static helpers to retry timeouts, show the
 * dialog or read the context.
 */
package com.ap.sand.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.activities.ExceptionLogger;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.BCDispatchesListActivity;
import com.ap.sand.activities.bulk.BcPaymentActivity;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.models.requests.QRCodeRequest;
import com.ap.sand.models.requests.QRCodeResponse;
import com.ap.sand.models.requests.SandOrderRequestCancellation;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.bulkorderschedules.TblOrderSChedule;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BcGovOrderPaymentsAdapter extends RecyclerView.Adapter<BcGovOrderPaymentsAdapter.ItemViewHolder> {

    /**
     * The network paths cast this to Activity for the online check and for toasts, so it must be
     * an Activity. It is also used to start activities and build dialogs.
     */
    private Context context;
    /**
     * Rows currently shown; filter replaces and clearAll empties its contents.
     */
    private List<TblOrderSChedule> listOfStrings = new ArrayList<>();
    /**
     * Every row passed to addAll, kept unfiltered so a search can be undone without reloading.
     */
    private List<TblOrderSChedule> listOfStringsCopy = new ArrayList<>();
    private String currentImagePath = "";



    public BcGovOrderPaymentsAdapter(Context context) {
        this.context = context;
    }

    /**
     * The fields hold the views that onBindViewHolder fills or shows and hides. qrContainer is
     * toggled as a whole by payment status.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView dispatches;
        public TextView qrCode;
        public TextView sandOrderRequestStatus;
        public TextView makePayment;
        public TextView stockyardName;
        public TextView permittedQuantity;
        public TextView sandTransactionId;
        public TextView scheduleFromDate;
        public TextView scheduleToDate;
        public TextView scheduleQuantity;
        public TextView totalPrice;
        public LinearLayout qrContainer;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            TextView tvBORefNo = itemView.findViewById(R.id.tvBORefNo);
            sandTransactionId = itemView.findViewById(R.id.tvSandTransactionId);
            TextView tvFullName = itemView.findViewById(R.id.tvFullName);
            scheduleFromDate = itemView.findViewById(R.id.tvScheduleFromDate);
            scheduleToDate = itemView.findViewById(R.id.tvScheduleToDate);
            scheduleQuantity = itemView.findViewById(R.id.tvScheduleQuantity);
            permittedQuantity = itemView.findViewById(R.id.tvPermittedQuantity);
            TextView tvPricePerMT = itemView.findViewById(R.id.tvPricePerMT);
            totalPrice = itemView.findViewById(R.id.tvTotalPrice);
            TextView tvApprovedDate = itemView.findViewById(R.id.tvApprovedDate);
            stockyardName = itemView.findViewById(R.id.tvStockyardName);
            TextView tvVehicleType = itemView.findViewById(R.id.tvVehicleType);
            TextView tvNoOfTrips = itemView.findViewById(R.id.tvNoOfTrips);
            TextView tvDoorDeliveryStatus = itemView.findViewById(R.id.tvDoorDeliveryStatus);
            sandOrderRequestStatus = itemView.findViewById(R.id.tvSandOrderRequestStatus);
            makePayment = itemView.findViewById(R.id.tvMakePayment);
            qrContainer = itemView.findViewById(R.id.ll_QR);
            LinearLayout acceptContainer = itemView.findViewById(R.id.ll_Accept);
            dispatches = itemView.findViewById(R.id.tvDispatches);
            qrCode = itemView.findViewById(R.id.tvQrCode);
            TextView accept = itemView.findViewById(R.id.tvAccept);
            TextView cancel = itemView.findViewById(R.id.tvCancel);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the same
        // position; onCreateViewHolder ignores the type and inflates the same layout.
        return position;
    }




    /**
     * Upper-cases the first letter of each run of letters and lower-cases the rest, leaving other
     * characters unchanged. For example, "status: NOT AVAILABLE" becomes "Status: Not Available".
     * Digits split runs, so "ab12cd" becomes "Ab12Cd".
     */
    private String capitalize(String capString){
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()){
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }

        return capMatcher.appendTail(capBuffer).toString();
    }


    /**
     * Each bind sets every text and the visibility of both action areas, so a row whose status
     * changed after notifyDataSetChanged shows its new state.
     */
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {


        // Each view's hint serves as its label, with the value appended. When the value is empty,
        // the not-available string is appended instead, and the whole text goes through
        // capitalize, so the label's case can change too.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getPSCHEDULENUMBER())) {
            holder.sandTransactionId.setText(holder.sandTransactionId.getHint() + listOfStrings.get(position).getPSCHEDULENUMBER());
        } else {
            holder.sandTransactionId.setText(capitalize(holder.sandTransactionId.getHint() + context.getResources().getString(R.string.not_available)));
        }

        // Unlike most present values, the from date also passes through capitalize, so any letters
        // in it, such as a month name, come out in title case.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getPSCHEDULEFROMDATE())) {
            holder.scheduleFromDate.setText(capitalize(holder.scheduleFromDate.getHint() + listOfStrings.get(position).getPSCHEDULEFROMDATE()));
        } else {
            holder.scheduleFromDate.setText(capitalize(holder.scheduleFromDate.getHint() + context.getResources().getString(R.string.not_available)));
        }

        // The "" prefix turns a non-string value into text, so a null value is checked first and
        // falls back to not available too.
        if (listOfStrings.get(position).getPSCHEDULETODATE() != null && !TextUtils.isEmpty("" + listOfStrings.get(position).getPSCHEDULETODATE())) {
            holder.scheduleToDate.setText("" + holder.scheduleToDate.getHint() + listOfStrings.get(position).getPSCHEDULETODATE());
        } else {
            holder.scheduleToDate.setText(capitalize(holder.scheduleToDate.getHint() + context.getResources().getString(R.string.not_available)));
        }

        if (listOfStrings.get(position).getPSCHEDULESANDQTY() != null && !TextUtils.isEmpty("" + listOfStrings.get(position).getPSCHEDULESANDQTY())) {
            holder.scheduleQuantity.setText("" + holder.scheduleQuantity.getHint() + listOfStrings.get(position).getPSCHEDULESANDQTY());
        } else {
            holder.scheduleQuantity.setText(capitalize(holder.scheduleQuantity.getHint() + context.getResources().getString(R.string.not_available)));
        }


        if (listOfStrings.get(position).getPSANDPRICE() != null && !TextUtils.isEmpty("" + listOfStrings.get(position).getPSANDPRICE())) {
            holder.totalPrice.setText("" + holder.totalPrice.getHint() + listOfStrings.get(position).getPSANDPRICE());
        } else {
            holder.totalPrice.setText(capitalize(holder.totalPrice.getHint() + context.getResources().getString(R.string.not_available)));
        }


        // The actual sand quantity is what fills the permitted-quantity view.
        if (listOfStrings.get(position).getPACTUALSANDQTY() != null && !TextUtils.isEmpty("" + listOfStrings.get(position).getPACTUALSANDQTY())) {
            holder.permittedQuantity.setText("" + holder.permittedQuantity.getHint() + listOfStrings.get(position).getPACTUALSANDQTY());
        } else {
            holder.permittedQuantity.setText(capitalize(holder.permittedQuantity.getHint() + context.getResources().getString(R.string.not_available)));
        }


        // Plain string values are tested with TextUtils.isEmpty alone, which treats null and ""
        // alike as missing.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getPSTOCKYARDNAME())) {
            holder.stockyardName.setText(holder.stockyardName.getHint() + listOfStrings.get(position).getPSTOCKYARDNAME());
        } else {
            holder.stockyardName.setText(capitalize(holder.stockyardName.getHint() + context.getResources().getString(R.string.not_available)));
        }


        if (!TextUtils.isEmpty(listOfStrings.get(position).getPSTATUS())) {
            holder.sandOrderRequestStatus.setText(holder.sandOrderRequestStatus.getHint() + listOfStrings.get(position).getPSTATUS());
        } else {
            holder.sandOrderRequestStatus.setText(capitalize(holder.sandOrderRequestStatus.getHint() + context.getResources().getString(R.string.not_available)));
        }


        // A null status matches none of the branches below and is treated as any other status.
        // Comparisons ignore case.
        if ("Payment_pending".equalsIgnoreCase(listOfStrings.get(position).getPSTATUS())
                || "Payment_failure".equalsIgnoreCase(listOfStrings.get(position).getPSTATUS())) {
            // Only the pay action shows; the QR and dispatches block stays hidden until the
            // payment succeeds.
            holder.makePayment.setVisibility(View.VISIBLE);
            holder.qrContainer.setVisibility(View.GONE);

            holder.makePayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, BcPaymentActivity.class);
                    // The schedule travels as a Parcelable extra, so the cast only succeeds if
                    // TblOrderSChedule implements Parcelable.
                    intent.putExtra("BULK_ORDER_DETAILS", (Parcelable) listOfStrings.get(position));
                    context.startActivity(intent);

                }
            });

        } else if ("Payment_success".equalsIgnoreCase(listOfStrings.get(position).getPSTATUS())) {
            holder.makePayment.setVisibility(View.GONE);

            holder.qrContainer.setVisibility(View.VISIBLE);

            holder.dispatches.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BCDispatchesListActivity.class);
                    // The dispatches screen receives the order id, not the schedule number, as
                    // TRANSACTION_ID.
                    intent.putExtra("TRANSACTION_ID", listOfStrings.get(position).getPORDERID());
                    context.startActivity(intent);
                }
            });

            holder.qrCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the order id is sent; getQrCode shows the returned image when the
                    // response code is "100".
                    QRCodeRequest qrCodeRequest = new QRCodeRequest();
                    qrCodeRequest.setFORDERID(listOfStrings.get(position).getPORDERID());
                    getQrCode(qrCodeRequest);
                }
            });
        } else {
            // Every other status hides the payment and QR actions.
            holder.makePayment.setVisibility(View.GONE);
            holder.qrContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_item_bo_gov_payments, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Appends to both lists, so new rows show even while a filter is active. Calling clearAll
     * first replaces the data instead of adding to it.
     */
    public void addAll(List<TblOrderSChedule> listOfStrings) {
        this.listOfStrings.addAll(listOfStrings);
        this.listOfStringsCopy.addAll(listOfStrings);
        notifyDataSetChanged();
    }

    /**
     * Empties both lists, so a later filter finds nothing until addAll runs again.
     */
    public void clearAll() {
        this.listOfStrings.clear();
        this.listOfStringsCopy.clear();
        notifyDataSetChanged();
    }


    /**
     * Case-insensitive substring test on the order id: "Ord7" becomes "ord7", which keeps "XORD71"
     * and drops "XORD81". An empty string restores every row, and the copy itself is never changed
     * here.
     */
    public void filter(String strSearch) {
        if (strSearch.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {

            List<TblOrderSChedule> listOfStringsFiltered = new ArrayList<>();
            strSearch = strSearch.toLowerCase();
            for (TblOrderSChedule object : listOfStringsCopy) {
                if (object.getPORDERID().toLowerCase().contains(strSearch)) {
                    listOfStringsFiltered.add(object);
                }
            }
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsFiltered);
        }
        notifyDataSetChanged();
    }


    /**
     * Sends the cancellation only when HFAUtils reports the device online, and shows a progress
     * dialog first. A successful reply toasts the server message. Codes 401, 403 and 0 clear
     * stored preferences and restart at LoginActivity with the task cleared. Other errors toast
     * the error.message field read from the error body, and parse failures are only logged. A
     * socket timeout sends the same request again through retryCancelRequest, which repeats the
     * online check and shows the dialog again.
     */
    private void cancelSandOrderRequest(SandOrderRequestCancellation sandOrderRequestCancellation) {
        if (HFAUtils.isOnline((Activity) context)) {
            SPSProgressDialog.showProgressDialog(context);
            final ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            Call<CommonResponse> call = apiCall.cancelSandOrderRequest(sandOrderRequestCancellation);
            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())) {
                            if (response.body().getCode().equalsIgnoreCase("100")) {

                            }
                        }
                        HFAUtils.showToast((Activity) context, response.body().getMessage());
                    } else {
                        // Status 0 is handled the same as 401 and 403, as an expired session.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast((Activity) context, getContext(BcGovOrderPaymentsAdapter.this).getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent loginIntent = new Intent(getContext(BcGovOrderPaymentsAdapter.this), LoginActivity.class);
                            IntentFlagHelper.addFlags(loginIntent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            getContext(BcGovOrderPaymentsAdapter.this).startActivity(loginIntent);
                        } else {
                            try {
                                // The error body is expected to be JSON with a nested error object
                                // holding a message string; any other shape lands in the catch and
                                // is only logged.
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast((Activity) context, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        retryCancelRequest(BcGovOrderPaymentsAdapter.this, sandOrderRequestCancellation);
                    } else {
                        HFAUtils.showToast((Activity) context, "Please Retry");
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });

        } else {
            HFAUtils.showToast((Activity) context, context.getResources().getString(R.string.please_check_internet_connection));
        }

    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMAGE_" + timeStamp;
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        currentImagePath = image.getAbsolutePath();

        return image;
    }

    /**
     * Enqueues the QR request without its own connectivity check. A success with code "100" passes
     * the Base64 image to showQrCodeDialog, while other codes give no visible result and error
     * bodies are only logged. Every outcome except a timeout dismisses the shared progress dialog,
     * and a socket timeout reissues the same request through requestQrCode.
     */
    private void getQrCode(QRCodeRequest qrCodeRequest) {
        final ApiCall apiCall = RestAdapter.createService(ApiCall.class);
         Call<QRCodeResponse> call = apiCall.getQRCode(qrCodeRequest);
        call.enqueue(new Callback<QRCodeResponse>() {
            @Override
            public void onResponse(Call<QRCodeResponse> call, Response<QRCodeResponse> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.isSuccessful()) {
                    Log.d("onResponse() - Response", response.body().toString());
                    if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                        String base64String = response.body().getBase64String();
                        showQrCodeDialog(BcGovOrderPaymentsAdapter.this, base64String);
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                    } catch (Exception e) {
                        Log.d("Server_Error_Exception", e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<QRCodeResponse> call, Throwable t) {
                if (t instanceof SocketTimeoutException) {
                    requestQrCode(BcGovOrderPaymentsAdapter.this, qrCodeRequest);
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    Log.e("onFailure() - Response", t.getMessage());
                }
            }
        });
    }

    /**
     * Last QR dialog built by showTimingAlertDialog; each new display replaces it.
     */
    public Dialog dialog;


    /**
     * Decodes the Base64 text into bytes and shows them as a bitmap in a cancelable, untitled
     * dialog using the DialogAnimation style. Malformed Base64 throws inside the try and goes to
     * ExceptionLogger before show, so no dialog appears. Bytes that are not an image give a null
     * bitmap and an empty image view.
     */
    private  void showTimingAlertDialog(String base64String) {
        try {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_qr_code);
            ImageView imgQrCode = dialog.findViewById(R.id.imgQrCode);


            byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            imgQrCode.setImageBitmap(decodedByte);

            // requireNonNull turns a missing window into an exception that the catch below logs.
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.setCancelable(true);
            dialog.show();


        } catch (Exception e) {
            ExceptionLogger.log(e, new StringBuilder("Exception.........."), System.out);

        }
    }



    private void dispatchCaptureImageIntent(int position) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {

            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
                Toast.makeText(context, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {

                 Uri photoURI = FileProvider.getUriForFile(context,
                         "com.codetree.sandvigilance.fileprovider",
                         photoFile);
            }
        }
    }


    /**
     * Returns the file's image re-encoded as JPEG at quality 100 and then as Base64. It returns an
     * empty string when the file is missing, zero-length or not decodable as a bitmap, and only
     * the undecodable case shows a toast. Because of the re-encode, the result differs from the
     * file's raw bytes even when the file is already a JPEG.
     */
    public String getBase64Image(File file) {
        if (file.exists() && file.length() > 0) {
            Bitmap bitmap = null;
            // try-with-resources closes the stream whether or not decoding succeeds; a read error
            // is printed and leaves the bitmap null.
            try (FileInputStream fis = new FileInputStream(file.getAbsolutePath())) {
                bitmap = BitmapFactory.decodeStream(fis);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (bitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] b = baos.toByteArray();
                return Base64.encodeToString(b, Base64.DEFAULT);
            } else {
                Toast.makeText(context, "File is Empty", Toast.LENGTH_SHORT).show();
            }
        }
        return "";
    }

    /**
     * Lets the QR response callback open the dialog on the given adapter.
     */
    public static void showQrCodeDialog(BcGovOrderPaymentsAdapter bcGovOrderPaymentsAdapter, String base64String) {
        bcGovOrderPaymentsAdapter.showTimingAlertDialog(base64String);
    }

    /**
     * Used when a QR request times out; it calls getQrCode again with the same request object.
     */
    public static void requestQrCode(BcGovOrderPaymentsAdapter bcGovOrderPaymentsAdapter, QRCodeRequest qrCodeRequest) {
        bcGovOrderPaymentsAdapter.getQrCode(qrCodeRequest);
    }


    /**
     * Returns the live shown list itself, so changes made through it alter the adapter's rows
     * without notifying the RecyclerView.
     */
    public static List getItems(BcGovOrderPaymentsAdapter bcGovOrderPaymentsAdapter) {
        return bcGovOrderPaymentsAdapter.listOfStrings;
    }


    /**
     * Used when a cancellation times out; it runs cancelSandOrderRequest again, repeating the
     * online check and the progress dialog.
     */
    public static void retryCancelRequest(BcGovOrderPaymentsAdapter bcGovOrderPaymentsAdapter, SandOrderRequestCancellation sandOrderRequestCancellation) {
        bcGovOrderPaymentsAdapter.cancelSandOrderRequest(sandOrderRequestCancellation);
    }

    /**
     * Gives the callbacks the adapter's context for reading resources and starting LoginActivity.
     */
    public static Context getContext(BcGovOrderPaymentsAdapter bcGovOrderPaymentsAdapter){
        return bcGovOrderPaymentsAdapter.context;
    }
}
