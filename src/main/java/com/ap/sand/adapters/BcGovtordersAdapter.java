/*
 * Shows a searchable list of government work orders in a RecyclerView, and a tapped row's request
 * button starts the sand order request screen. addAll fills both a full copy and the shown list,
 * filter rebuilds the shown list from the copy by order ID, and onBindViewHolder writes each field
 * after its view's hint, or a capitalized not-available label when the field is empty. The class
 * also holds helpers for a camera file, Base64 images and QR code requests. getQrCode posts a
 * request asynchronously and, when the response code is "100", hands the returned Base64 document
 * to showTimingAlertDialog, which writes it to private storage.
 */
package com.ap.sand.adapters;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.bulkgovtorders.GovtSandOrderRequestActivity;
import com.ap.sand.models.requests.QRCodeRequest;
import com.ap.sand.models.requests.QRCodeResponse;
import com.ap.sand.models.responses.govtorders.WorkOrderInfo;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BcGovtordersAdapter extends RecyclerView.Adapter<BcGovtordersAdapter.ItemViewHolder> {
    /**
     * Context for inflating rows, reading string resources, starting the order request activity
     * and showing toasts.
     */
    private Context context;
    /**
     * Rows currently shown. getItemCount and onBindViewHolder read only this list, and filter
     * replaces its contents.
     */
    private List<WorkOrderInfo> listOfStrings = new ArrayList<>();
    /**
     * Every order ever passed to addAll, in order. filter always searches this list, so a search
     * can be narrowed and widened again without reloading.
     */
    private List<WorkOrderInfo> listOfStringsCopy = new ArrayList<>();
    /**
     * Absolute path of the last file made by createImageFile; it stays empty until then.
     */
    private String currentImagePath="";

    public BcGovtordersAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holds the views of one government work order row
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views filled by onBindViewHolder. Each view's hint text serves as the label printed
         * before its value.
         */
        public TextView orderRefNoView,workOrderRefNoView,customerNameView, workOrderIdView,typeOfProjectView,approvedQuantityView,totalScheduledQuantityView,approvedDateView,makeOrderRequestView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            orderRefNoView = (TextView) itemView.findViewById(R.id.tvBORefNo);
            workOrderRefNoView=(TextView)itemView.findViewById(R.id.tvWorkOrderRefNo);
            customerNameView = (TextView) itemView.findViewById(R.id.tvFullName);
            workOrderIdView = (TextView) itemView.findViewById(R.id.tvWorkOrderId);
            typeOfProjectView = (TextView) itemView.findViewById(R.id.tvTypeOfProject);
            approvedQuantityView = (TextView) itemView.findViewById(R.id.tvApprovedQuantity);
            totalScheduledQuantityView = (TextView) itemView.findViewById(R.id.tvTotalSchQuantity);
            TextView statusView = (TextView) itemView.findViewById(R.id.tvStatus);
            approvedDateView = (TextView) itemView.findViewById(R.id.tvApprovedDate);
            TextView captureImagesView = (TextView) itemView.findViewById(R.id.tvCaptureImages);
            TextView dispatchesView = (TextView) itemView.findViewById(R.id.tvDispatches);
            makeOrderRequestView = (TextView) itemView.findViewById(R.id.tvMakeSandOrderRequest);

        }
    }

    /**
     * JsonResponse array to list
     *
     * @param list
     */
    public void addAll(List<WorkOrderInfo> list) {
        // Appends to both lists, so items added while a filter is active show at once even if they
        // don't match it. Duplicates are kept.
        listOfStrings.addAll(list);
        listOfStringsCopy.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Case-insensitive substring match on the order ID, run against the full copy. For example,
     * "ab" keeps an order with ID "XAB12" and drops one whose ID is null. An empty string restores
     * every order, and text must not be null.
     */
    public void filter(String text) {
        if (text.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<WorkOrderInfo> result = new ArrayList<>();
            text = text.toLowerCase();
            for (WorkOrderInfo item : listOfStringsCopy) {
                if (item.getORDERID() != null && item.getORDERID().toLowerCase().contains(text)) {
                    result.add(item);
                }
            }
            listOfStrings.clear();
            listOfStrings.addAll(result);
        }
        notifyDataSetChanged();
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView only reuses a
     * recycled holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Returns the total number of items in the data set hold by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        // Each field follows one rule: the hint plus the value, or the hint plus the not-available
        // string run through capitalize when the value is null or empty. Of the present values,
        // only the customer name and the project type are also capitalized.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getORDERID())){
            holder.orderRefNoView.setText(holder.orderRefNoView.getHint() + listOfStrings.get(position).getORDERID());
        }else {
            holder.orderRefNoView.setText(capitalize((holder.orderRefNoView.getHint() + context.getResources().getString(R.string.not_available))));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getWORKID())){
            holder.workOrderRefNoView.setText(holder.workOrderRefNoView.getHint() + listOfStrings.get(position).getWORKID());
        }else {
            holder.workOrderRefNoView.setText(capitalize((holder.workOrderRefNoView.getHint() + context.getResources().getString(R.string.not_available))));
        }
        if (!TextUtils.isEmpty(listOfStrings.get(position).getCUSTOMERNAME())){
            holder.customerNameView.setText(capitalize(holder.customerNameView.getHint() + listOfStrings.get(position).getCUSTOMERNAME()));
        }else {
            holder.customerNameView.setText(capitalize(holder.customerNameView.getHint() + context.getResources().getString(R.string.not_available)));
        }
        if (!TextUtils.isEmpty(listOfStrings.get(position).getWORKORDERID())){
            holder.workOrderIdView.setText(holder.workOrderIdView.getHint() + listOfStrings.get(position).getWORKORDERID());
        }else {
            holder.workOrderIdView.setText(capitalize(holder.workOrderIdView.getHint() + context.getResources().getString(R.string.not_available)));
        }
        if (!TextUtils.isEmpty(listOfStrings.get(position).getWORKNAME())){
            // The project type goes on a new line below its hint.
            holder.typeOfProjectView.setText(capitalize(holder.typeOfProjectView.getHint() + "\n" + listOfStrings.get(position).getWORKNAME()));
        }else {
            holder.typeOfProjectView.setText(capitalize(holder.typeOfProjectView.getHint() + context.getResources().getString(R.string.not_available)));
        }
        if (!TextUtils.isEmpty(listOfStrings.get(position).getPERMITQUANTITY())){
            holder.approvedQuantityView.setText(holder.approvedQuantityView.getHint() + listOfStrings.get(position).getPERMITQUANTITY());
        }else {
            holder.approvedQuantityView.setText(capitalize(holder.approvedQuantityView.getHint() + context.getResources().getString(R.string.not_available)));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getREQUIREDQTY())){
            holder.totalScheduledQuantityView.setText(holder.totalScheduledQuantityView.getHint() + listOfStrings.get(position).getREQUIREDQTY());
        }else {
            holder.totalScheduledQuantityView.setText(capitalize(holder.totalScheduledQuantityView.getHint() + context.getResources().getString(R.string.not_available)));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getCREATEDDATE())){
            holder.approvedDateView.setText(holder.approvedDateView.getHint() + listOfStrings.get(position).getCREATEDDATE());
        }else {
            holder.approvedDateView.setText(capitalize(holder.approvedDateView.getHint() + context.getResources().getString(R.string.not_available)));
        }

        // Each bind sets a new listener, replacing the one from the holder's previous binding.
        holder.makeOrderRequestView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, GovtSandOrderRequestActivity.class);
                // The cast requires WorkOrderInfo to implement Parcelable, or the click throws
                // ClassCastException. The order is passed under the key BULK_ORDER_DETAILS.
                i.putExtra("BULK_ORDER_DETAILS", (Parcelable) listOfStrings.get(position));
                context.startActivity(i);
            }
        });

    }

    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to represent an item.
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    @NonNull
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView adds
        // the row itself.
        View itemView = inflater.inflate(R.layout.list_item_govt_order, parent, false);
        return new ItemViewHolder(itemView);
    }

    /**
     * Rewrites each run of ASCII letters as one capital followed by lowercase letters and leaves
     * every other character as it is. For example, "status: NOT available" becomes "Status: Not
     * Available", and "abc123def" becomes "Abc123Def" because digits end a run.
     */
    private String capitalize(String input) {
        StringBuffer result = new StringBuffer();
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            // The replacement holds only letters, so appendReplacement finds no $ or backslash to
            // interpret.
            matcher.appendReplacement(result, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }
        return matcher.appendTail(result).toString();
    }

    /**
     * Creating the image file
     *
     * @return imgFile
     * @throws IOException
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss",Locale.getDefault()).format(new Date());
        // createTempFile adds random digits after this prefix, so two captures in the same second
        // still get distinct files.
        String imageFileName = "IMAGE_" + timeStamp;
        // Files go to the app-specific external Pictures directory. If getExternalFilesDir returns
        // null, createTempFile uses the system temporary directory instead.
        File image = File.createTempFile(imageFileName, ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        // Stored in the field so the path outlives this call.
        currentImagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Prepares an image file and its content URI when a camera app is available
     *
     * @param requestCode
     */
    private void dispatchCaptureImageIntent(int requestCode) {
        // resolveActivity returns null when no installed app handles image capture, and then no
        // file is created.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            // If the file can't be created, a toast shows the exception message and no URI is
            // made.
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
                Toast.makeText(context, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The content URI comes from FileProvider under a fixed authority. That authority
                // has to match a provider declared for the app, or getUriForFile fails.
                Uri photoURI = FileProvider.getUriForFile(context,
                                                          "com.codetree.sandvigilance.fileprovider", photoFile);
            }
        }
    }

    /**
     * Returns the empty string when the file is missing or zero-length, and also when decoding
     * fails, which also shows a "File is Empty" toast. The image is decoded and re-compressed as
     * JPEG at quality 100, so the Base64 covers the re-encoded bytes, not the file's own.
     * Base64.DEFAULT wraps its output with line breaks every 76 characters, and each 3 bytes
     * become 4 characters, so 300 KB gives about 400 KB of text.
     */
    public String getBase64Image(File file) {
        String base64 = "";
        if (file.exists() && file.length() > 0) {
            Bitmap bitmap = null;
            // try-with-resources closes the stream even if decoding throws. BitmapFactory returns
            // null for data it can't decode.
            try (FileInputStream inputStream = new FileInputStream(file.getAbsolutePath())) {
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] fileBytes = baos.toByteArray();
                base64 = Base64.encodeToString(fileBytes, Base64.DEFAULT);
            } else {
                Toast.makeText(context, "File is Empty", Toast.LENGTH_SHORT).show();
            }
        }
        return base64;
    }


    /**
     * Retrofit runs the call asynchronously, so the callbacks fire after this method returns. A
     * progress dialog is dismissed on any response and on any failure except a timeout.
     */
    private void getQrCode(final QRCodeRequest qrCodeRequest) {
        Call<QRCodeResponse> call = RestAdapter.createService(ApiCall.class).getQRCode(qrCodeRequest);
        call.enqueue(new Callback<QRCodeResponse>() {
            @Override
            public void onResponse(Call<QRCodeResponse> call, Response<QRCodeResponse> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.isSuccessful()) {
                    Log.d("onResponse() - Response", response.body().toString());
                    // The Base64 string is passed on only when the code is non-empty and equals
                    // "100", ignoring case. Any other code just ends the call with the dialog
                    // dismissed.
                    if (!TextUtils.isEmpty(response.body().getCode())) {
                        if (response.body().getCode().equalsIgnoreCase("100")) {
                            String base64 = response.body().getBase64String();
                            showTimingAlertDialog(base64);
                        }
                    }
                } else {
                    try {
                        // The error body is read as JSON with an "error" object holding a
                        // "message". Any other shape throws, and the exception message is logged
                        // instead.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                    } catch (Exception e) {
                        Log.d("Server_Error_Exception", e.getMessage());
                    }
                }
            }
            @Override
            public void onFailure(Call<QRCodeResponse> call, Throwable t) {
                //this is used to check if any exception was thrown during request
                if (t instanceof SocketTimeoutException) {
                    // A timeout resends the same request with no limit on attempts. The progress
                    // dialog stays up until some later outcome.
                    getQrCode(qrCodeRequest);//retry
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    Log.e("onFailure() - Response", t.getMessage());
                }
            }
        });
    }

    /**
     * Writes the decoded Base64 document to myPdf.pdf in private storage
     */
    private void showTimingAlertDialog(String encodedByteArray) {
        // A null string writes no file and shows no toast.
        if (encodedByteArray != null) {
            FileOutputStream fileOutputStream = null;
            try {
                final String FILE_NAME = "myPdf.pdf";
                // MODE_PRIVATE replaces any existing myPdf.pdf, so only the latest document is
                // kept.
                // Flag 0 is Base64.DEFAULT, which accepts the line-wrapped form. Bad Base64 throws
                // and falls into the catch, and nothing is written then.
                byte[] decode = Base64.decode(encodedByteArray, 0);
                fileOutputStream = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
                fileOutputStream.write(decode);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                Log.e("showTimingAlertDialog", "Unable to save document", e);
                Toast.makeText(context, "Unable to save document", Toast.LENGTH_SHORT).show();
            } finally {
                // Closes the stream when decoding succeeded but writing failed. After the close
                // inside the try, this second close has no further effect.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

}
