/*
 * Shows bulk sand order schedules in a RecyclerView and lets the user act on each row according to
 * its approval status. Rows arrive through addAll, which fills both a visible list and a full
 * copy; filter rebuilds the visible list from the copy by schedule number, and onBindViewHolder
 * reads only the visible list. A paid row offers dispatches and a QR code, fetched by getQrCode
 * and shown by showTimingAlertDialog. An unpaid row offers cancellation through
 * cancelSandOrderRequest, or opens the payment screen. The context must be an Activity, since the
 * network and toast paths cast it to one.
 */
package com.ap.sand.adapters;

import com.ap.sand.utils.StringBuilderFactory;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.activities.ExceptionLogger;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.BCDispatchesListActivity;
import com.ap.sand.activities.bulk.BcNewPaymentActivity;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.models.requests.QRCodeRequest;
import com.ap.sand.models.requests.QRCodeResponse;
import com.ap.sand.models.requests.SandOrderRequestCancellation;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.sandordeschedules.TblBulkOrderli;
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
import java.io.PrintStream;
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

public class BcSandOrderSchedulesAdapter extends RecyclerView.Adapter<BcSandOrderSchedulesAdapter.ItemViewHolder> {
    private Context context;
    /**
     * Rows currently shown; every position the adapter reports indexes this list, and filter
     * replaces its contents.
     */
    private List<TblBulkOrderli> listOfStrings = new ArrayList<>();
    /**
     * Full set of rows received through addAll; filter always rebuilds the visible list from here,
     * so clearing the query restores every row.
     */
    private List<TblBulkOrderli> listOfStringsCopy = new ArrayList<>();
    /**
     * Absolute path of the last file made by createImageFile; stays empty until that method runs.
     */
    private String currentImagePath = "";
    /**
     * Replaced by a new dialog on each successful QR fetch, and public so callers can reach the
     * dialog last shown.
     */
    public Dialog qrCodeDialog;

    public BcSandOrderSchedulesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to both lists so later filtering sees the new rows. The visible list gets them as
     * they are, without any filter text applied, and the whole list is then redrawn.
     */
    public void addAll(List<TblBulkOrderli> tblBulkOrderlis) {
        this.listOfStrings.addAll(tblBulkOrderlis);
        this.listOfStringsCopy.addAll(tblBulkOrderlis);
        this.notifyDataSetChanged();
    }

    /**
     * Matching is a case-insensitive substring test on the schedule number: query "ab" keeps a row
     * numbered "SCH-AB12" because both sides are lowercased first. An empty query copies the full
     * list back. The query must be non-null, and when it is not empty so must each row's schedule
     * number, or toLowerCase throws.
     */
    public void filter(String charText) {
        if (charText.isEmpty()) {
            this.listOfStrings.clear();
            this.listOfStrings.addAll(this.listOfStringsCopy);
        } else {
            ArrayList<TblBulkOrderli> filteredList = new ArrayList<>();
            charText = charText.toLowerCase();

            for (TblBulkOrderli tblBulkOrderli : this.listOfStringsCopy) {
                if (tblBulkOrderli.getSCHEDULENUMBER().toLowerCase().contains(charText)) {
                    filteredList.add(tblBulkOrderli);
                }
            }

            this.listOfStrings.clear();
            this.listOfStrings.addAll(filteredList);
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates one row without attaching it, since RecyclerView attaches it itself; the
        // viewType argument is not read.
        LayoutInflater mInflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.list_item_bo_new_schedules, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        if (!TextUtils.isEmpty(listOfStrings.get(position).getSCHEDULENUMBER())) {
            holder.tvSandTransactionId.setText(holder.tvSandTransactionId.getHint() + "" + listOfStrings.get(position).getSCHEDULENUMBER());
        } else {
            holder.tvSandTransactionId.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.tvSandTransactionId.getHint()))));
        }
        if (!TextUtils.isEmpty(listOfStrings.get(position).getSCHEDULEFROMDATE())) {
            // Only the from date runs its value through capitalize, so letter runs in the date
            // text start uppercase.
            holder.tvScheduleFromDate.setText(capitalize(holder.tvScheduleFromDate.getHint() + listOfStrings.get(position).getSCHEDULEFROMDATE()));
        } else {
            holder.tvScheduleFromDate.setText(capitalize(holder.tvScheduleFromDate.getHint() + context.getResources().getString(R.string.not_available)));
        }
        // The null check comes first because concatenating null with "" yields the text null,
        // which is not empty and would otherwise be shown.
        if (listOfStrings.get(position).getSCHEDULETODATE() != null && !TextUtils.isEmpty("" + listOfStrings.get(position).getSCHEDULETODATE())) {
            holder.tvScheduleToDate.setText("" + holder.tvScheduleToDate.getHint() + listOfStrings.get(position).getSCHEDULETODATE());
        } else {
            holder.tvScheduleToDate.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.tvScheduleToDate.getHint()))));
        }

        if (listOfStrings.get(position).getSCHEDULESANDQTY() != null && !TextUtils.isEmpty("" + listOfStrings.get(position).getSCHEDULESANDQTY())) {
            holder.tvScheduleQuantity.setText(holder.tvScheduleQuantity.getHint() + "" + listOfStrings.get(position).getSCHEDULESANDQTY());
        } else {
            holder.tvScheduleQuantity.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.tvScheduleQuantity.getHint()))));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getSTOCKYARDNAME())) {
            holder.tvStockyardName.setText(holder.tvStockyardName.getHint() + "" + listOfStrings.get(position).getSTOCKYARDNAME());
        } else {
            holder.tvStockyardName.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.tvStockyardName.getHint()))));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getDENOMINATIONVALUE())) {
            holder.tvVehicleType.setText(holder.tvVehicleType.getHint() + "" + listOfStrings.get(position).getDENOMINATIONVALUE());
        } else {
            holder.tvVehicleType.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.tvVehicleType.getHint()))));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getDENOMINATIONMULTIPLE())) {
            holder.tvNoOfTrips.setText(holder.tvNoOfTrips.getHint() + "" + listOfStrings.get(position).getDENOMINATIONMULTIPLE());
        } else {
            holder.tvNoOfTrips.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.tvNoOfTrips.getHint()))));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getAPPROVEDSTATUS())) {
            holder.tvSandOrderRequestStatus.setText(holder.tvSandOrderRequestStatus.getHint() + "" + listOfStrings.get(position).getAPPROVEDSTATUS());
        } else {
            holder.tvSandOrderRequestStatus.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.tvSandOrderRequestStatus.getHint()))));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getDOORDELIVERY())) {
            // A value of "1", ignoring case, means door delivery; any other non-empty value is
            // shown as normal delivery.
            holder.tvDoorDeliveryStatus.setText(listOfStrings.get(position).getDOORDELIVERY().equalsIgnoreCase("1") ? (holder.tvDoorDeliveryStatus.getHint() + "" + "Door Delivery") : (holder.tvDoorDeliveryStatus.getHint() + "" + "Normal Delivery"));
        } else {
            holder.tvDoorDeliveryStatus.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.tvDoorDeliveryStatus.getHint()))));
        }
        // Only these four status strings, compared ignoring case, count as a paid or in-progress
        // order; any other value falls to the cancel/accept branch. A null status, which the
        // empty check above also tolerates, falls to the cancel/accept branch too.
        if (listOfStrings.get(position).getAPPROVEDSTATUS() != null && (listOfStrings.get(position).getAPPROVEDSTATUS().equalsIgnoreCase("Payment_success") ||
                listOfStrings.get(position).getAPPROVEDSTATUS().equalsIgnoreCase("Payment_Processing") ||
                listOfStrings.get(position).getAPPROVEDSTATUS().equalsIgnoreCase("Payment_initiated") ||
                listOfStrings.get(position).getAPPROVEDSTATUS().equalsIgnoreCase("Payment_Pending On bank Side"))) {
            // The accept and cancel group is hidden for all four of these statuses.
            holder.llAccept.setVisibility(View.GONE);
            // Only a successful payment exposes the QR and dispatches group; the three pending
            // states show neither group.
            if (listOfStrings.get(position).getAPPROVEDSTATUS().equalsIgnoreCase("Payment_success")) {
                holder.tvMakePayment.setVisibility(View.GONE);
                holder.llQr.setVisibility(View.VISIBLE);
                // Click handlers look up the row by this bound position in the visible list at the
                // moment of the tap, not at bind time.
                holder.tvDispatches.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, BCDispatchesListActivity.class);
                        // The schedule number is passed under the extra key TRANSACTION_ID.
                        intent.putExtra("TRANSACTION_ID", listOfStrings.get(position).getSCHEDULENUMBER());
                        context.startActivity(intent);
                    }
                });


                holder.tvQrCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        QRCodeRequest qrCodeRequest = new QRCodeRequest();
                        // The schedule number also serves as the order id of the QR request.
                        qrCodeRequest.setFORDERID(listOfStrings.get(position).getSCHEDULENUMBER());
                        getQrCode(qrCodeRequest);

                    }
                });
            } else {
                holder.tvMakePayment.setVisibility(View.GONE);
                holder.llQr.setVisibility(View.GONE);
            }

        } else {
            holder.llQr.setVisibility(View.GONE);
            holder.llAccept.setVisibility(View.VISIBLE);
            // Cancellation needs a yes in a non-cancelable confirm dialog; No simply closes it
            // because its listener is null.
            holder.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder alertDialog =
                            new AlertDialog.Builder(context);
                    alertDialog.setMessage(context.getResources().getString(R.string.sand_order_request_cancellation_alert)).setCancelable(false)
                            .setPositiveButton(context.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The request carries the schedule number as order id, fixed
                                    // type, status and source codes, and the device id and user id
                                    // saved in Preferences.
                                    SandOrderRequestCancellation sandOrderRequestCancellation = new SandOrderRequestCancellation();
                                    sandOrderRequestCancellation.setFORDERID(listOfStrings.get(position).getSCHEDULENUMBER());
                                    sandOrderRequestCancellation.setFTYPE("6");
                                    sandOrderRequestCancellation.setIMEIIP(Preferences.getIns().getIMEI());
                                    sandOrderRequestCancellation.setPACTSTA("3");
                                    sandOrderRequestCancellation.setSOURCE("MOB");
                                    sandOrderRequestCancellation.setUsername(Preferences.getIns().getUserID());
                                    cancelSandOrderRequest(sandOrderRequestCancellation);
                                }
                            }).setNegativeButton(context.getResources().getString(R.string.no), null).show();
                }
            });
            holder.tvAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentNewPayment = new Intent(context, BcNewPaymentActivity.class);
                    // The cast requires TblBulkOrderli to be Parcelable; the whole row goes to the
                    // payment screen under APPROVED_DATA.
                    intentNewPayment.putExtra("APPROVED_DATA", (Parcelable) listOfStrings.get(position));
                    context.startActivity(intentNewPayment);
                }
            });
        }
    }

    /**
     * Sends the cancellation only when online, otherwise just toasts. A progress dialog spans the
     * call and is dismissed on each outcome except a timeout, which re-enters this method with the
     * same request, rechecks connectivity and shows the dialog again.
     */
    private void cancelSandOrderRequest(SandOrderRequestCancellation sandOrderRequestCancellation) {
        if (HFAUtils.isOnline((Activity) context)) {
            SPSProgressDialog.showProgressDialog(context);
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            Call<CommonResponse> call = apiCall.cancelSandOrderRequest(sandOrderRequestCancellation);
            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        // A successful response must carry a body, since toString, getCode and
                        // getMessage are called on it directly.
                        Log.d("onResponse() - Response", ((response.body())).toString());
                        if (!TextUtils.isEmpty(response.body().getCode())) {
                            if (response.body().getCode().equalsIgnoreCase("100")) {
                            }
                        }
                        // The server message is toasted whatever the code field holds.
                        HFAUtils.showToast((Activity) context, response.body().getMessage());
                    } else {
                        // Status 401 or 403, or a code of 0, counts as an expired session: saved
                        // preferences are wiped and login opens in a fresh task with the back
                        // stack cleared.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast((Activity) context, context.getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(context, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        } else {
                            try {
                                // Other errors are expected as JSON of the form
                                // {"error":{"message":...}}; any other body, or a read failure, is
                                // only logged.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast((Activity) context, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    // A timeout repeats the call; any other failure ends with a retry toast and
                    // the progress dialog dismissed.
                    if (t instanceof SocketTimeoutException) {
                        cancelSandOrderRequest(sandOrderRequestCancellation);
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

    /**
     * Uppercases the first letter of every run of ASCII letters and leaves the rest of each run as
     * it is: "not available" becomes "Not Available" and "nOT" becomes "NOT". Digits and
     * punctuation split runs, so "2nd" becomes "2Nd". The replacement holds only letters, so
     * appendReplacement's special handling of $ and backslash never applies.
     */
    private String capitalize(final String line) {
        StringBuffer result = new StringBuffer();
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(line);
        while (matcher.find()) {
            matcher.appendReplacement(result, matcher.group(1).toUpperCase() + matcher.group(2));
        }
        return matcher.appendTail(result).toString();
    }

    /**
     * Names the file IMAGE_ plus a timestamp to the second; createTempFile adds its own random
     * part before .jpg, so two calls in the same second still get distinct files. If the external
     * pictures directory is unavailable and null comes back, createTempFile falls back to the
     * system temp directory. The resulting path is recorded in currentImagePath.
     */
    private File createImageFile() throws IOException {
        String imageFileName = StringBuilderFactory.create("IMAGE_").append(new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date())).toString();
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        currentImagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Does nothing unless some installed activity can handle image capture. A failure to create
     * the file is shown as a toast and skips the FileProvider step; the authority passed there
     * must match a provider declared for the app, or getUriForFile throws.
     */
    private void dispatchCaptureImageIntent(int code) {
        Intent captureImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureImageIntent.resolveActivity(context.getPackageManager()) != null) {
            File imageFile = null;
            try {
                imageFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            if (imageFile != null) {
                FileProvider.getUriForFile(context,
                        "com.codetree.sandvigilance.fileprovider",
                        imageFile);
            }
        }
    }

    /**
     * Only a response whose code is "100" opens the QR dialog; other codes and HTTP errors produce
     * nothing visible, with error messages only logged. A timeout sends the same request again,
     * and other failures dismiss the progress dialog and log the cause.
     */
    private void getQrCode(QRCodeRequest qrCodeRequest) {
        ApiCall apiCall = RestAdapter.createService(ApiCall.class);
        Call<QRCodeResponse> call = apiCall.getQRCode(qrCodeRequest);
        call.enqueue(new Callback<QRCodeResponse>() {
            @Override
            public void onResponse(Call<QRCodeResponse> call, Response<QRCodeResponse> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.isSuccessful()) {
                    Log.d("onResponse() - Response", ((response.body())).toString());
                    if (!TextUtils.isEmpty(response.body().getCode())) {
                        if (response.body().getCode().equalsIgnoreCase("100")) {
                            String base64String = response.body().getBase64String();
                            showTimingAlertDialog(base64String);
                        }
                    }
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                    } catch (Exception e) {
                        Log.d("Server_Error_Exception", e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<QRCodeResponse> call, Throwable t) {
                if (t instanceof SocketTimeoutException) {
                    getQrCode(qrCodeRequest);
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    Log.e("onFailure() - Response", t.getMessage());
                }
            }
        });
    }

    /**
     * Builds a fresh untitled dialog each time and stores it in qrCodeDialog. If the decoded bytes
     * are not an image, decodeByteArray returns null and the view stays empty. Any exception, such
     * as from a null or malformed string or a missing window, is caught and handed to
     * ExceptionLogger with System.out, and no dialog appears.
     */
    private void showTimingAlertDialog(String base64String) {
        try {
            qrCodeDialog = new Dialog(context);
            qrCodeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            qrCodeDialog.setContentView(R.layout.dialog_qr_code);
            ImageView imgQrCode = qrCodeDialog.findViewById(R.id.imgQrCode);

            byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imgQrCode.setImageBitmap(decodedByte);
            // The window must exist before its animation style is set; requireNonNull turns its
            // absence into an exception caught below.
            Objects.requireNonNull(qrCodeDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            qrCodeDialog.setCancelable(true);
            qrCodeDialog.show();
        } catch (Exception e) {
            PrintStream out = System.out;
            ExceptionLogger.log(e, StringBuilderFactory.create("Exception.........."), out);
        }

    }

    /**
     * Returns an empty string for a missing or zero-length file, or when the file cannot be
     * decoded as an image, in which case a toast says so. Otherwise the image is re-encoded as
     * JPEG at quality 100, so the output is JPEG whatever the source format, then Base64 encoded
     * with the DEFAULT flag, which wraps lines with newlines.
     */
    public String getBase64Image(File imgFile) {
        String encodedImg = "";
        if (imgFile.exists() && imgFile.length() > 0) {
            Bitmap selectedImageBitmap = null;
            // try-with-resources closes the stream even when decoding fails.
            try (FileInputStream inputStream = new FileInputStream(imgFile.getAbsolutePath())) {
                selectedImageBitmap = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (selectedImageBitmap != null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                selectedImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                        byteArrayOutputStream);
                byte[] bytes = byteArrayOutputStream.toByteArray();
                encodedImg = Base64.encodeToString(bytes, Base64.DEFAULT);
            } else {
                Toast.makeText(context, "File is Empty", Toast.LENGTH_SHORT).show();
            }

        }
        return encodedImg;
    }

    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    /**
     * Holds a row's views, looked up once per created holder so binding never searches the view
     * tree.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSandTransactionId, tvScheduleFromDate, tvScheduleToDate, tvScheduleQuantity, tvStockyardName, tvVehicleType, tvNoOfTrips, tvDoorDeliveryStatus, tvSandOrderRequestStatus, tvMakePayment;
        public LinearLayout llQr, llAccept;
        public TextView tvDispatches, tvQrCode, tvAccept, tvCancel;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            TextView tvBORefNo = itemView.findViewById(R.id.tvBORefNo);
            tvSandTransactionId = itemView.findViewById(R.id.tvSandTransactionId);
            TextView tvFullName = itemView.findViewById(R.id.tvFullName);
            tvScheduleFromDate = itemView.findViewById(R.id.tvScheduleFromDate);
            tvScheduleToDate = itemView.findViewById(R.id.tvScheduleToDate);
            tvScheduleQuantity = itemView.findViewById(R.id.tvScheduleQuantity);
            TextView tvApprovedDate = itemView.findViewById(R.id.tvApprovedDate);
            tvStockyardName = itemView.findViewById(R.id.tvStockyardName);
            tvVehicleType = itemView.findViewById(R.id.tvVehicleType);
            tvNoOfTrips = itemView.findViewById(R.id.tvNoOfTrips);
            tvDoorDeliveryStatus = itemView.findViewById(R.id.tvDoorDeliveryStatus);
            tvSandOrderRequestStatus = itemView.findViewById(R.id.tvSandOrderRequestStatus);
            tvMakePayment = itemView.findViewById(R.id.tvMakePayment);
            // onBindViewHolder shows at most one of these two groups for any row, and hides both
            // for pending payments.
            llQr = itemView.findViewById(R.id.ll_QR);
            llAccept = itemView.findViewById(R.id.ll_Accept);
            tvDispatches = itemView.findViewById(R.id.tvDispatches);
            tvQrCode = itemView.findViewById(R.id.tvQrCode);
            tvAccept = itemView.findViewById(R.id.tvAccept);
            tvCancel = itemView.findViewById(R.id.tvCancel);

        }
    }
}
