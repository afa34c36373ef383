/*
 * Shows bulk sand order records in a RecyclerView list, one card per record, and lets the list be
 * narrowed by transaction id. addAll feeds rows into both a full master list and the shown list,
 * and filter rebuilds the shown list from the master each time. onBindViewHolder writes each field
 * as the TextView's hint used as a label plus the value, or a "not available" text when the value
 * is empty. Helpers here also create a timestamped camera image file, turn an image file into
 * Base64, and fetch a QR response whose Base64 payload is saved as a private PDF file.
 */
package com.ap.sand.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.models.requests.QRCodeRequest;
import com.ap.sand.models.requests.QRCodeResponse;
import com.ap.sand.models.responses.sandorderschedules.TblBulkOrderli;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BcSandOrderPrevRequestsAdapter extends RecyclerView.Adapter<BcSandOrderPrevRequestsAdapter.ItemViewHolder> {

    /**
     * Used for inflating rows, reading string resources, showing toasts and opening files, so it
     * must stay valid while the adapter is in use.
     */
    private Context context;
    /**
     * Rows currently shown; getItemCount and onBindViewHolder read only this list, and filter
     * replaces its contents.
     */
    private List<TblBulkOrderli> listOfStrings = new ArrayList<>();
    /**
     * Every row ever added; filter always searches this list, so earlier queries never lose rows
     * for later ones.
     */
    private List<TblBulkOrderli> listOfStringsCopy = new ArrayList<>();

    /**
     * Absolute path of the last file made by createImageFile, or empty until one is made.
     */
    private String currentImagePath = "";

    public BcSandOrderPrevRequestsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Finds each run of ASCII letters, upper-casing its first letter and lower-casing the rest;
     * other characters are kept. For example "ref no: NOT AVAILABLE" becomes "Ref No: Not
     * Available", and "abc1def" becomes "Abc1Def" because the digit splits the run.
     */
    private String capitalize(String capString){
        StringBuffer capBuffer = new StringBuffer();
        java.util.regex.Matcher capMatcher = java.util.regex.Pattern.compile("([a-z])([a-z]*)", java.util.regex.Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()){
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }
        return capMatcher.appendTail(capBuffer).toString();
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMAGE_" + timeStamp;
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile puts random digits between the prefix and ".jpg", so two calls in the
        // same second still get different names; if getExternalFilesDir returns null, the system
        // temp directory is used.
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        currentImagePath = image.getAbsolutePath();

        return image;
    }

    /**
     * Does nothing when no activity can handle image capture; if creating the file fails, the
     * error is shown as a toast and no URI is built.
     */
    private void dispatchCaptureImageIntent(int REQUEST_TAKE_PHOTO) {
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
                FileProvider.getUriForFile(context,
                        "com.codetree.sandvigilance.fileprovider",
                        photoFile);
            }
        }
    }

    /**
     * Appends to both lists, so rows added while a filter is active show up even if they do not
     * match the query, until filter runs again.
     */
    public void addAll(List<TblBulkOrderli> value){
        listOfStrings.addAll(value);
        listOfStringsCopy.addAll(value);
        notifyDataSetChanged();
    }

    /**
     * Matching is a case-insensitive substring test on the transaction id, using the default
     * locale for lower-casing; for example "ab" matches "XAB12". An empty query puts every master
     * row back, and a null query throws.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase();
        if (charText.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<TblBulkOrderli> result = new ArrayList<>();
            for (TblBulkOrderli row : listOfStringsCopy) {

                // Rows with a null or empty transaction id never match a non-empty query.
                if (!TextUtils.isEmpty(row.getTRANSACTIONID()) && row.getTRANSACTIONID().toLowerCase().contains(charText)) {
                    result.add(row);
                }
            }
            listOfStrings.clear();
            listOfStrings.addAll(result);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the position it was
        // created for and is never rebound to another row.
        return position;
    }

    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // The hint acts as the field label; only the "not available" branch is capitalized, so
        // real transaction ids keep their case.
        holder.boRefNo.setText(!TextUtils.isEmpty(listOfStrings.get(position).getTRANSACTIONID()) ?
                holder.boRefNo.getHint() + listOfStrings.get(position).getTRANSACTIONID() :
                capitalize(holder.boRefNo.getHint() + context.getResources().getString(R.string.not_available)));

        // Here the whole text, value included, passes through capitalize, and the value sits on a
        // new line below the label.
        holder.sandTransactionId.setText(capitalize(!TextUtils.isEmpty(listOfStrings.get(position).getSCHEDULENUMBER()) ?
                holder.sandTransactionId.getHint() + "\n" + listOfStrings.get(position).getSCHEDULENUMBER() :
                holder.sandTransactionId.getHint() + context.getResources().getString(R.string.not_available)));

        holder.fullName.setText(!TextUtils.isEmpty(listOfStrings.get(position).getFULLNAME()) ?
                holder.fullName.getHint() + listOfStrings.get(position).getFULLNAME() :
                capitalize(holder.fullName.getHint() + context.getResources().getString(R.string.not_available)));

        holder.scheduleFromDate.setText(capitalize(!TextUtils.isEmpty(listOfStrings.get(position).getSCHEDULEFROMDATE()) ?
                holder.scheduleFromDate.getHint() + listOfStrings.get(position).getSCHEDULEFROMDATE() :
                holder.scheduleFromDate.getHint() + context.getResources().getString(R.string.not_available)));

        // The null check must come first, because "" + null gives the four-letter text "null",
        // which TextUtils.isEmpty would treat as present.
        holder.scheduleToDate.setText(listOfStrings.get(position).getSCHEDULETODATE() != null && !TextUtils.isEmpty("" + listOfStrings.get(position).getSCHEDULETODATE()) ?
                holder.scheduleToDate.getHint() + listOfStrings.get(position).getSCHEDULETODATE() :
                capitalize(holder.scheduleToDate.getHint() + context.getResources().getString(R.string.not_available)));

        // Same null-then-empty test as the schedule end date; the value is joined as text, so it
        // is not formatted.
        holder.scheduleQuantity.setText(listOfStrings.get(position).getSCHEDULESANDQTY() != null && !TextUtils.isEmpty("" + listOfStrings.get(position).getSCHEDULESANDQTY()) ?
                holder.scheduleQuantity.getHint() + listOfStrings.get(position).getSCHEDULESANDQTY() :
                capitalize(holder.scheduleQuantity.getHint() + context.getResources().getString(R.string.not_available)));

        holder.totalQuantity.setText(listOfStrings.get(position).getSUMSCHEDULESANDQTY() != null && !TextUtils.isEmpty("" + listOfStrings.get(position).getSUMSCHEDULESANDQTY()) ?
                holder.totalQuantity.getHint() + listOfStrings.get(position).getSUMSCHEDULESANDQTY() :
                capitalize(holder.totalQuantity.getHint() + context.getResources().getString(R.string.not_available)));

        holder.approvedDate.setText(!TextUtils.isEmpty(listOfStrings.get(position).getAPPROVEDDATE()) ?
                holder.approvedDate.getHint() + listOfStrings.get(position).getAPPROVEDDATE() :
                capitalize(holder.approvedDate.getHint() + context.getResources().getString(R.string.not_available)));

        holder.stockyardName.setText(!TextUtils.isEmpty(listOfStrings.get(position).getSTOCKYARDPREFER1()) ?
                holder.stockyardName.getHint() + listOfStrings.get(position).getSTOCKYARDPREFER1() :
                capitalize(holder.stockyardName.getHint() + context.getResources().getString(R.string.not_available)));

        holder.vehicleType.setText(!TextUtils.isEmpty(listOfStrings.get(position).getDENOMINATIONVALUE()) ?
                holder.vehicleType.getHint() + listOfStrings.get(position).getDENOMINATIONVALUE() :
                capitalize(holder.vehicleType.getHint() + context.getResources().getString(R.string.not_available)));

        holder.noOfTrips.setText(!TextUtils.isEmpty(listOfStrings.get(position).getDENOMINATIONMULTIPLE()) ?
                holder.noOfTrips.getHint() + listOfStrings.get(position).getDENOMINATIONMULTIPLE() :
                capitalize(holder.noOfTrips.getHint() + context.getResources().getString(R.string.not_available)));

        holder.sandOrderRequestStatus.setText(!TextUtils.isEmpty(listOfStrings.get(position).getAPPROVEDSTATUS()) ?
                holder.sandOrderRequestStatus.getHint() + listOfStrings.get(position).getAPPROVEDSTATUS() :
                capitalize(holder.sandOrderRequestStatus.getHint() + context.getResources().getString(R.string.not_available)));

        // A value of "1", in any case, shows "Door Delivery"; any other non-empty value shows
        // "Normal Delivery", and only an empty value falls through to "not available".
        holder.doorDeliveryStatus.setText(!TextUtils.isEmpty(listOfStrings.get(position).getDOORDELIVERY()) ?
                listOfStrings.get(position).getDOORDELIVERY().equalsIgnoreCase("1") ?
                        holder.doorDeliveryStatus.getHint() + "Door Delivery" :
                        holder.doorDeliveryStatus.getHint() + "Normal Delivery" :
                capitalize(holder.doorDeliveryStatus.getHint() + context.getResources().getString(R.string.not_available)));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with parent but not attached, so the RecyclerView can add them itself
        // and the layout params of the parent still apply.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_item_bc_prev_sand_order_request, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Looks up the thirteen TextViews once per holder so binding does not repeat findViewById for
     * each row.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView boRefNo;
        public TextView sandTransactionId;
        public TextView fullName;
        public TextView scheduleFromDate;
        public TextView scheduleToDate;
        public TextView scheduleQuantity;
        public TextView totalQuantity;
        public TextView approvedDate;
        public TextView stockyardName;
        public TextView vehicleType;
        public TextView noOfTrips;
        public TextView doorDeliveryStatus;
        public TextView sandOrderRequestStatus;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            boRefNo = itemView.findViewById(R.id.tvBORefNo);
            sandTransactionId = itemView.findViewById(R.id.tvSandTransactionId);
            fullName = itemView.findViewById(R.id.tvFullName);
            scheduleFromDate = itemView.findViewById(R.id.tvScheduleFromDate);
            scheduleToDate = itemView.findViewById(R.id.tvScheduleToDate);
            scheduleQuantity = itemView.findViewById(R.id.tvScheduleQuantity);
            totalQuantity = itemView.findViewById(R.id.tvTotalQuantity);
            approvedDate = itemView.findViewById(R.id.tvApprovedDate);
            stockyardName = itemView.findViewById(R.id.tvStockyardName);
            vehicleType = itemView.findViewById(R.id.tvVehicleType);
            noOfTrips = itemView.findViewById(R.id.tvNoOfTrips);
            doorDeliveryStatus = itemView.findViewById(R.id.tvDoorDeliveryStatus);
            sandOrderRequestStatus = itemView.findViewById(R.id.tvSandOrderRequestStatus);
        }
    }

    /**
     * Returns an empty string when the file is missing, zero-length or cannot be decoded as an
     * image; the last case also shows a toast.
     */
    public String getBase64Image(File file) {

        String encodedImage = "";

        if (file.exists() && file.length() > 0) {
            Bitmap bitmap = null;
            try (FileInputStream fis = new FileInputStream(file.getAbsolutePath())) {
                bitmap = BitmapFactory.decodeStream(fis);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The bitmap is re-encoded as JPEG at quality 100, so the Base64 text encodes new
                // bytes rather than the file's own bytes, and non-JPEG inputs become JPEG.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] imageBytes = baos.toByteArray();
                // Base64.DEFAULT adds a line break after every 76 output characters.
                encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
            } else {
                Toast.makeText(context, "File is Empty", Toast.LENGTH_SHORT).show();
            }
        }
        return encodedImage;
    }

    /**
     * Runs the request asynchronously; the callbacks run later and close the shared progress
     * dialog, so a caller is expected to have shown it first.
     */
    private void getQrCode(final QRCodeRequest request){

        final Call<QRCodeResponse> quickPayPushApiCall = RestAdapter.createService(ApiCall.class).getQRCode(request);

        quickPayPushApiCall.enqueue(new Callback<QRCodeResponse>() {

            @Override
            public void onResponse(@NonNull Call<QRCodeResponse> call, @NonNull Response<QRCodeResponse> response) {

                // Closed before the body is checked, so the dialog goes away for both success and
                // error responses.
                SPSProgressDialog.dismissProgressDialog();

                if (response.isSuccessful()) {

                    Log.d("onResponse() - Response", response.body().toString());

                    if (!TextUtils.isEmpty(response.body().getCode())) {
                        // Only a code equal to "100", ignoring case, leads to saving the payload;
                        // other codes are ignored without a message.
                        if (response.body().getCode().equalsIgnoreCase("100")) {

                            String base64String = response.body().getBase64String();

                            showTimingAlertDialog(base64String);
                        }
                    }
                } else {
                    try {
                        // Expects an error body shaped like {"error":{"message":...}}; any other
                        // shape, or a missing body, ends in the catch and is only logged.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String message = jsonObject.getJSONObject("error").getString("message");
                        Log.d("Server_Error_Message", message);
                    } catch (Exception e) {
                        Log.d("Server_Error_Exception", e.getMessage());
                    }

                }

            }

            @Override
            public void onFailure(@NonNull Call<QRCodeResponse> call, @NonNull Throwable t) {

                // Retry the same request on a timeout
                if (t instanceof SocketTimeoutException) {
                    // Sends the same request object again on each timeout with no retry limit,
                    // keeping the progress dialog open until a response or another kind of failure
                    // arrives.
                    getQrCode(request);
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    Log.e("onFailure() - Response", t.getMessage());
                }
            }
        });
    }

    /**
     * Despite the name, shows no dialog: it decodes the Base64 text and writes the bytes to
     * myPdf.pdf in app-private storage; a null string does nothing.
     */
    private void showTimingAlertDialog(String image) {
        if (image != null) {
            FileOutputStream fos = null;
            try {
                //Decode the Base64 string to a byte array
                byte[] pdfAsBytes = Base64.decode(image, 0);
                //create a file to write the PDF data
                fos = context.openFileOutput("myPdf.pdf", Context.MODE_PRIVATE);
                fos.write(pdfAsBytes);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                Log.e("showTimingAlertDialog", "Unable to write PDF", e);
                Toast.makeText(context, "Unable to save file", Toast.LENGTH_SHORT).show();
            } finally {
                // Closes the stream on the failure path too, so a write error does not leave the
                // file handle open.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

    }
}
