/*
 * RecyclerView adapter that lists order schedules and lets the user act on each one according to
 * its payment status. As with a plain list adapter, search narrows the visible rows by order id
 * from a full copy that addAll fills. Binding writes each field as the view's hint followed by the
 * value, or a not-available text. The status then decides between a pay button, which opens the
 * payment screen, and a QR row. The QR row opens the dispatch list or fetches a QR image from the
 * server, shown in a dialog. Network calls go through Retrofit's enqueue and retry themselves on
 * socket timeouts. Helpers that create a camera image file, Base64-encode an image and cancel an
 * order are also kept here.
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

public class BcPvtOrderPaymentsAdapter extends RecyclerView.Adapter<BcPvtOrderPaymentsAdapter.ItemViewHolder> {

    private Context context;
    /**
     * Rows shown on screen; filter replaces its contents and the click listeners read from it at
     * click time.
     */
    private List<TblOrderSChedule> listOfStrings = new ArrayList<>();
    /**
     * Every item added through addAll, the source filter searches so that earlier narrowing is
     * undone by a wider query.
     */
    private List<TblOrderSChedule> listOfStringsCopy = new ArrayList<>();
    /**
     * Replaced by a new dialog on each showTimingAlertDialog call, so it refers only to the most
     * recent QR dialog.
     */
    public Dialog qrDialog;
    /**
     * Set by createImageFile to the absolute path of the last temp image created.
     */
    private String currentImagePath = "";


    public BcPvtOrderPaymentsAdapter(Context context) {

        this.context = context;
    }

    /**
     * Recases each run of ASCII letters to one capital then lowercase, keeping other characters,
     * e.g. "ORDER id-5" becomes "Order Id-5".
     */
    private String capitalize(String text) {
        StringBuffer res = new StringBuffer();
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = pattern.matcher(text);
        while (m.find()) {
            m.appendReplacement(res, m.group(1).toUpperCase() + m.group(2).toLowerCase());
        }
        return m.appendTail(res).toString();
    }

    /**
     * Appends to both lists rather than replacing, so repeated calls with the same items duplicate
     * rows.
     */
    public void addAll(List<TblOrderSChedule> values) {
        listOfStrings.addAll(values);
        listOfStringsCopy.addAll(values);
        notifyDataSetChanged();
    }

    /**
     * Empty query restores every row; otherwise rows whose order id contains the query, ignoring
     * case, are kept, e.g. "AB" keeps "xab12".
     */
    public void filter(String query) {
        if (query.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<TblOrderSChedule> item_payments = new ArrayList<>();
            query = query.toLowerCase();

            for (TblOrderSChedule item_payment : listOfStringsCopy) {
                if (item_payment.getPORDERID().toLowerCase().contains(query)) {
                    item_payments.add(item_payment);
                }
            }
            listOfStrings.clear();
            listOfStrings.addAll(item_payments);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as view type means a holder is only reused for the same position,
        // since every row inflates the same layout anyway.
        return position;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater)
                context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.list_item_bo_pvt_payments, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // Null or empty order id falls back to text from StringResources.getResourceString, given
        // the not_available id and a builder seeded with the hint, then capitalized.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getPORDERID())) {
            holder.sandTransactionId.setText(holder.sandTransactionId.getHint() + listOfStrings.get(position).getPORDERID());
        } else {
            holder.sandTransactionId.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.sandTransactionId.getHint()))));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getPSCHEDULEFROMDATE())) {
            // Unlike the other fields, the from-date line is capitalized in both branches, so
            // letters inside the value are recased as well.
            holder.scheduleFromDate.setText(capitalize(holder.scheduleFromDate.getHint() + listOfStrings.get(position).getPSCHEDULEFROMDATE()));
        } else {
            holder.scheduleFromDate.setText(capitalize(holder.scheduleFromDate.getHint() + context.getResources().getString(R.string.not_available)));
        }

        // Appending "" turns the value into a String before the emptiness test, so a null value
        // is checked first and falls back to not_available.
        if (listOfStrings.get(position).getPSCHEDULETODATE() != null && !TextUtils.isEmpty(listOfStrings.get(position).getPSCHEDULETODATE() + "")) {
            // The leading "" makes the whole expression a String concatenation from the start,
            // whatever the types of the hint and the value.
            holder.scheduleToDate.setText("" + holder.scheduleToDate.getHint() + listOfStrings.get(position).getPSCHEDULETODATE());
        } else {
            holder.scheduleToDate.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.scheduleToDate.getHint()))));
        }

        // Quantity, price and actual quantity follow the same null-then-empty test as the to-date.
        if (listOfStrings.get(position).getPSCHEDULESANDQTY() != null && !TextUtils.isEmpty(listOfStrings.get(position).getPSCHEDULESANDQTY() + "")) {
            holder.scheduleQuantity.setText("" + holder.scheduleQuantity.getHint() + listOfStrings.get(position).getPSCHEDULESANDQTY());
        } else {
            holder.scheduleQuantity.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.scheduleQuantity.getHint()))));
        }

        if (listOfStrings.get(position).getPSANDPRICE() != null && !TextUtils.isEmpty(listOfStrings.get(position).getPSANDPRICE() + "")) {
            holder.totalPrice.setText("" + holder.totalPrice.getHint() + listOfStrings.get(position).getPSANDPRICE());
        } else {
            holder.totalPrice.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.totalPrice.getHint()))));
        }

        if (listOfStrings.get(position).getPACTUALSANDQTY() != null && !TextUtils.isEmpty(listOfStrings.get(position).getPACTUALSANDQTY() + "")) {
            // The actual sand quantity is what fills the permitted-quantity view.
            holder.permittedQuantity.setText("" + holder.permittedQuantity.getHint() + listOfStrings.get(position).getPACTUALSANDQTY());
        } else {
            holder.permittedQuantity.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.permittedQuantity.getHint()))));
        }


        // Stockyard name and status use only TextUtils.isEmpty, which is true for null as well as
        // for an empty string.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getPSTOCKYARDNAME())) {
            holder.stockyardName.setText(holder.stockyardName.getHint() + listOfStrings.get(position).getPSTOCKYARDNAME());
        } else {
            holder.stockyardName.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.stockyardName.getHint()))));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getPSTATUS())) {
            holder.orderStatus.setText(holder.orderStatus.getHint() + listOfStrings.get(position).getPSTATUS());
        } else {
            holder.orderStatus.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.orderStatus.getHint()))));
        }

        // A null status, which the check above also accepts, counts as any other status. Only "Payment_success" reveals the QR layout and wires up dispatches and the QR code.
        // The other three statuses only hide the pay button. Any other status, including an empty
        // one, shows it.
        if (listOfStrings.get(position).getPSTATUS() != null && (listOfStrings.get(position).getPSTATUS().equalsIgnoreCase("Payment_success") ||
                listOfStrings.get(position).getPSTATUS().equalsIgnoreCase("Payment_Processing") ||
                listOfStrings.get(position).getPSTATUS().equalsIgnoreCase("Payment_initiated") ||
                listOfStrings.get(position).getPSTATUS().equalsIgnoreCase("Payment_Pending On bank Side"))){

            if (listOfStrings.get(position).getPSTATUS().equalsIgnoreCase("Payment_success")) {
                // A paid order never shows the pay button; the QR row replaces it.
                holder.makePayment.setVisibility(View.GONE);
                holder.qrLayout.setVisibility(View.VISIBLE);

                // The listener looks up listOfStrings by the bound position when clicked, so it
                // reads whatever row sits at that index in the current list.
                holder.dispatches.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent =  new Intent(context, BCDispatchesListActivity.class);
                        // The dispatch list screen receives the order id under the TRANSACTION_ID
                        // extra.
                        intent.putExtra("TRANSACTION_ID",listOfStrings.get(position).getPORDERID());
                        context.startActivity(intent);
                    }
                });

                holder.qrCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The QR request carries only the order id.
                        QRCodeRequest request = new QRCodeRequest();
                        request.setFORDERID(listOfStrings.get(position).getPORDERID());
                        getQrCode(request);
                    }
                });

            }else {
                // Payments still in progress show neither the pay button nor the QR row.
                holder.makePayment.setVisibility(View.GONE);
                holder.qrLayout.setVisibility(View.GONE);
            }

        }else {
            holder.makePayment.setVisibility(View.VISIBLE);
            holder.qrLayout.setVisibility(View.GONE);

            // This listener is attached only on this branch, so it exists only on rows whose
            // status is not one of the four payment states.
            holder.makePayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent =  new Intent(context, BcPaymentActivity.class);
                    // The cast requires TblOrderSChedule to implement Parcelable, otherwise it
                    // throws ClassCastException on click; the payment screen gets the whole row
                    // under BULK_ORDER_DETAILS.
                    intent.putExtra("BULK_ORDER_DETAILS", (Parcelable) listOfStrings.get(position));
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    /**
     * Holds the views that onBindViewHolder writes to, looked up once per inflated row.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView sandTransactionId;
        public TextView scheduleFromDate;
        public TextView scheduleToDate;
        public TextView scheduleQuantity;
        public TextView permittedQuantity;
        public TextView totalPrice;
        public TextView stockyardName;
        public TextView orderStatus;
        public TextView makePayment;
        public LinearLayout qrLayout;
        public TextView dispatches;
        public TextView qrCode;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            TextView tvBORefNo = itemView.findViewById(R.id.tvBORefNo);
            sandTransactionId = itemView.findViewById(R.id.tvSandTransactionId);
            TextView tvFullName = itemView.findViewById(R.id.tvFullName);
            scheduleFromDate = itemView.findViewById(R.id.tvScheduleFromDate);
            scheduleToDate = itemView.findViewById(R.id.tvScheduleToDate);
            scheduleQuantity = itemView.findViewById(R.id.tvScheduleQuantity);
            permittedQuantity = itemView.findViewById(R.id.tvPermittedQuantity);
            TextView pricePerMT = itemView.findViewById(R.id.tvPricePerMT);
            totalPrice = itemView.findViewById(R.id.tvTotalPrice);
            TextView approvedDate = itemView.findViewById(R.id.tvApprovedDate);
            stockyardName = itemView.findViewById(R.id.tvStockyardName);
            TextView vehicleType = itemView.findViewById(R.id.tvVehicleType);
            TextView noOfTrips = itemView.findViewById(R.id.tvNoOfTrips);
            TextView doorDeliveryStatus = itemView.findViewById(R.id.tvDoorDeliveryStatus);
            orderStatus = itemView.findViewById(R.id.tvSandOrderRequestStatus);
            makePayment = itemView.findViewById(R.id.tvMakePayment);

            // qrLayout is shown or hidden opposite makePayment for paid orders and hidden for
            // every other status.
            qrLayout = itemView.findViewById(R.id.ll_QR);
            LinearLayout accept = itemView.findViewById(R.id.ll_Accept);
            dispatches = itemView.findViewById(R.id.tvDispatches);
            qrCode = itemView.findViewById(R.id.tvQrCode);

            TextView tvAccept = itemView.findViewById(R.id.tvAccept);
            TextView tvCancel = itemView.findViewById(R.id.tvCancel);

        }
    }

    /**
     * Builds a name from "IMAGE_" and a timestamp; createTempFile adds its own random part, so two
     * calls in the same second still get distinct files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
       String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMAGE_" + timeStamp;
        // App-specific pictures folder; if getExternalFilesDir returns null, createTempFile falls
        // back to the system temp directory.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        currentImagePath = image.getAbsolutePath();
        return image;
    }


    /**
     * Does nothing unless some installed app can handle the capture intent; a failure to create
     * the file is shown as a toast with the exception message.
     */
    private void dispatchCaptureImageIntent(int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
                Toast.makeText(context, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
            if (photoFile != null) {
                // getUriForFile throws IllegalArgumentException when the authority or the file's
                // folder is not configured for that provider.
                Uri photoUri = FileProvider.getUriForFile(context, "com.codetree.sandvigilance.fileprovider",
                        photoFile);
            }
        }
    }

    /**
     * Returns "" for a missing or zero-length file and for one that does not decode as an image;
     * otherwise re-encodes it as JPEG at quality 100 and Base64-encodes the bytes.
     */
    public String getBase64Image(File originalFile) {
        if (originalFile.exists() && originalFile.length() > 0) {
            Bitmap imageToStore = null;
            try (FileInputStream inputStream = new FileInputStream(originalFile.getAbsolutePath())) {
                imageToStore = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (imageToStore != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                imageToStore.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] b = baos.toByteArray();
                // Base64.DEFAULT wraps the output into lines with newline characters rather than
                // one continuous string.
                return Base64.encodeToString(b, Base64.DEFAULT);
            } else {
                // Reached only when the file exists and is non-empty but BitmapFactory could not
                // decode it.
                Toast.makeText(context, "File is Empty", Toast.LENGTH_SHORT).show();
                return "";
            }
        }
        return "";
    }

    /**
     * Sends the QR request asynchronously; on Android, Retrofit runs the callbacks on the main
     * thread, so they may touch views and dialogs.
     */
    private void getQrCode(QRCodeRequest request) {
        ApiCall apiCall = RestAdapter.createService(ApiCall.class);
        Call<QRCodeResponse> transfer = apiCall.getQRCode(request);
        transfer.enqueue(new Callback<QRCodeResponse>() {
            @Override
            public void onResponse(Call<QRCodeResponse> call, Response<QRCodeResponse> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.isSuccessful()) {
                    Log.d("onResponse() - Response", response.body().toString());
                    if (!TextUtils.isEmpty(response.body().getCode())) {
                        String code = response.body().getCode();
                        // Only code "100", compared ignoring case, opens the dialog; other codes
                        // and empty codes end silently after the log.
                        if (code.equalsIgnoreCase("100")) {


                            String base64String =  response.body().getBase64String();

                            showTimingAlertDialog(base64String);

                        }
                    }

                } else {
                    try {
                        // Expects an error body shaped like {"error":{"message":...}}; any other
                        // body or parse failure is only logged.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));

                    } catch (Exception e) {
                        Log.d("Server_Error_Exception", e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<QRCodeResponse> call, Throwable t) {

                // A socket timeout resends the same request with no counter, so it repeats for as
                // long as each attempt times out.
                if (t instanceof SocketTimeoutException) {
                    getQrCode(request);
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    Log.e("onFailure() - Response", t.getMessage());
                }
            }
        });
    }

    /**
     * Decodes the Base64 string into a bitmap and shows it in a new cancelable dialog without a
     * title bar. Invalid Base64 or a missing window throws and is caught and logged by
     * ExceptionLogger. Bytes that are not an image give a null bitmap and an empty image view.
     */
    private void showTimingAlertDialog(String base64String) {
        try {
            qrDialog = new Dialog(context);
            qrDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            qrDialog.setContentView(R.layout.dialog_qr_code);
            ImageView imgQrCode = qrDialog.findViewById(R.id.imgQrCode);
            byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imgQrCode.setImageBitmap(decodedByte);
            // requireNonNull throws when the dialog has no window, and the catch below handles
            // that case as well.
            Objects.requireNonNull(qrDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            qrDialog.setCancelable(true);
            qrDialog.show();

        } catch (Exception e) {
            ExceptionLogger.log(e, new StringBuilder("Exception.........."), System.out);
        }
    }

    /**
     * The context must be an Activity, since it is cast for the online check and the toasts. The
     * progress dialog opens before the call and closes on a response or a non-timeout failure.
     * Timeout retries leave it open.
     */
    private void cancelSandOrderRequest(SandOrderRequestCancellation cancellation) {
        if (HFAUtils.isOnline((Activity) context)) {
            SPSProgressDialog.showProgressDialog(context);

            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            Call<CommonResponse> transfer = apiCall.cancelSandOrderRequest(cancellation);
            transfer.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())) {
                            String code = response.body().getCode();
                            if (code.equalsIgnoreCase("100")) {

                            }
                        }

                        // A successful response shows the server's message whatever its code is.
                        HFAUtils.showToast((Activity) context, response.body().getMessage());

                    } else {
                        // Status 401, 403 or 0 counts as an expired session: stored preferences
                        // are cleared and login is opened as a new task, with the old task
                        // cleared.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast((Activity) context, context.getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        } else {

                            try {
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

                    // Timeouts retry the same cancellation without a limit and without closing the
                    // progress dialog.
                    if (t instanceof SocketTimeoutException) {
                        cancelSandOrderRequest(cancellation);
                    } else {
                        HFAUtils.showToast((Activity) context, "Please Retry");
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            // When offline no request is made and only the connection message is shown.
            HFAUtils.showToast((Activity) context, context.getResources().getString(R.string.please_check_internet_connection));
        }
    }
}
