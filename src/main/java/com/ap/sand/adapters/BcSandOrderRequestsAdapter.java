/*
 * Backs a RecyclerView list of bulk sand order records, showing each record's fields as
 * label-plus-value text and opening BulkSandOrderRequestActivity for rows whose status is
 * approved. Two lists hold the data: addAll appends to both, filter rebuilds the displayed list
 * from the master copy by transaction id, and binding and counting read only the displayed list.
 * Helpers create a timestamped JPEG file in the app's pictures directory, encode an image file as
 * Base64, and request a QR code document from the web service, writing the returned Base64 PDF
 * into app-private storage.
 */
package com.ap.sand.adapters;

import android.content.Context;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.bulkprivateorders.BulkSandOrderRequestActivity;
import com.ap.sand.models.requests.QRCodeRequest;
import com.ap.sand.models.requests.QRCodeResponse;
import com.ap.sand.models.responses.private_orders.TblBulkOrderli;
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

public class BcSandOrderRequestsAdapter extends RecyclerView.Adapter<BcSandOrderRequestsAdapter.ItemViewHolder> {
    /**
     * Rows currently shown; its size is the item count, and the positions passed to
     * onBindViewHolder index into it, so filter changes what every position refers to.
     */
    private List<TblBulkOrderli> listOfStrings;
    /**
     * Master copy of every row ever passed to addAll; filter always reads from it, so narrowing a
     * search and then widening it brings back rows that were hidden.
     */
    private List<TblBulkOrderli> listOfStringsCopy;
    /**
     * Absolute path of the file most recently made by createImageFile, which is the only place it
     * changes.
     */
    private String currentImagePath;
    private Context mContext;

    /**
     * Both lists start empty, so getItemCount is 0 and nothing is drawn until addAll runs.
     */
    public BcSandOrderRequestsAdapter(Context context) {
        listOfStrings = new ArrayList<>();
        listOfStringsCopy = new ArrayList<>();
        mContext = context;
        currentImagePath = "";
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to the RecyclerView, which adds the view itself.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_item_bc_sand_order_request, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each position its own view type, so a holder is only reused
        // for the same position; onCreateViewHolder ignores viewType and always inflates the same
        // layout.
        return position;
    }

    /**
     * Appends rather than replaces, so calling it twice with the same items shows each item twice;
     * an active filter is not reapplied, so the new rows stay visible until filter is called
     * again.
     */
    public void addAll(List<TblBulkOrderli> items) {
        listOfStrings.addAll(items);
        listOfStringsCopy.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Matching is a case-insensitive substring test on the transaction id only, and rows with a
     * null id never match a non-empty query. Example: "AB12" is lowered to "ab12" and matches an
     * id "xyzAB123". An empty text restores every row from the master copy; a null text throws at
     * isEmpty.
     */
    public void filter(String text) {
        List<TblBulkOrderli> bcs = new ArrayList<>();
        if (!text.isEmpty()) {
            text = text.toLowerCase();

            for (TblBulkOrderli bc : listOfStringsCopy) {
                if (bc.getETRANSACTIONID() != null && bc.getETRANSACTIONID().toLowerCase().contains(text))
                    bcs.add(bc);
            }

            // The displayed list is cleared and refilled rather than reassigned, so getItemCount
            // and onBindViewHolder keep reading the same list object.
            listOfStrings.clear();
            listOfStrings.addAll(bcs);
        } else {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        }
        // The whole list is redrawn because the change is not described row by row.
        notifyDataSetChanged();
    }


    /**
     * createTempFile inserts random characters between the prefix and ".jpg", so two calls within
     * the same second still get distinct files; besides returning the file, it records its path in
     * currentImagePath.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMAGE_" + timeStamp;
        File storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        currentImagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Proceeds only when some installed activity handles ACTION_IMAGE_CAPTURE; it then creates the
     * destination file and builds a content URI for it through the FileProvider authority.
     */
    private void dispatchCaptureImageIntent(int requestCode) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if( cameraIntent.resolveActivity(mContext.getPackageManager()) != null) {
            File imageFile = null;

            // If the file cannot be created, the exception message is shown as a toast and
            // imageFile stays null, which skips the URI step below.
            try {
                imageFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            if( imageFile != null) {
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // paths configured for this authority.
                FileProvider.getUriForFile(mContext, "com.codetree.sandvigilance.fileprovider", imageFile);
            }
        }
    }

    /**
     * Returns an empty string when the file is missing or zero-length, or when it cannot be
     * decoded as a bitmap, the last case also showing a toast. Otherwise the image is decoded and
     * re-encoded as JPEG at quality 100, so the Base64 is of the recompressed data rather than the
     * file's original bytes.
     */
    public String getBase64Image(File imageFile) {
        String base64 = "";

        if(imageFile.exists() && imageFile.length() > 0) {
            Bitmap bitmap = null;
            // try-with-resources closes the stream even when reading fails; decodeStream returns
            // null instead of throwing for data it cannot decode, which the null check below
            // catches.
            try (FileInputStream fis = new FileInputStream(imageFile.getAbsolutePath())) {
                bitmap = BitmapFactory.decodeStream(fis);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if( bitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                byte[] bytes = baos.toByteArray();
                // Base64.DEFAULT breaks the output into lines, so the result contains newline
                // characters.
                base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
            } else {
                Toast.makeText(mContext, "File is Empty", Toast.LENGTH_SHORT).show();
                return "";
            }
        }

        return base64;
    }

    /**
     * The call runs asynchronously through Retrofit, whose callbacks arrive on the Android main
     * thread, so they can show toasts and dismiss the shared progress dialog. Every response and
     * every failure other than a timeout dismisses that dialog; a timeout leaves it up while the
     * same request is sent again.
     */
    private void getQrCode(QRCodeRequest request) {
        ApiCall requestService = RestAdapter.createService(ApiCall.class);
        Call<QRCodeResponse> bcsRequestsCall = requestService.getQRCode(request);

        bcsRequestsCall.enqueue(new Callback<QRCodeResponse>() {
            @Override
            public void onResponse(Call<QRCodeResponse> call, Response<QRCodeResponse> response) {
                SPSProgressDialog.dismissProgressDialog();
                QRCodeResponse qrResponse = null;

                // Only a successful response whose code is "100" leads to saving the PDF; any
                // other code is ignored without a message.
                if( response.isSuccessful() ) {
                    Log.d("onResponse() - Response", response.body().toString());
                    qrResponse = response.body();

                    if (!TextUtils.isEmpty(qrResponse.getCode())) {
                        if( qrResponse.getCode().equalsIgnoreCase("100")) {
                            String pdfBase64 = qrResponse.getBase64String();
                            showTimingAlertDialog(pdfBase64);
                        }
                    }
                } else {
                    try {
                        // A non-2xx error body is read as JSON with an "error" object holding
                        // "message"; any parse problem or missing key lands in the catch below and
                        // is only logged.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        JSONObject jsonObject1 = jsonObject.getJSONObject("error");

                        Log.d("Server_Error_Message", jsonObject1.getString("message"));
                    } catch (Exception e) {
                        Log.d("Server_Error_Exception", e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<QRCodeResponse> call, Throwable t) {
                // Each timeout resends the same request object as a new call, and this repeats for
                // every further timeout.
                if( t instanceof SocketTimeoutException) {
                    // retry on timeout
                    getQrCode(request);
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    Log.e("onFailure() - Response", String.valueOf(t.getMessage()));
                }
            }
        });
    }

    /**
     * Takes the Base64 text received by getQrCode and writes the decoded bytes to the app-private
     * file; the document is stored but not opened or shown here.
     */
    private void showTimingAlertDialog(String pdfBase64){
        if(pdfBase64!=null) {
            try {
                // To create a new pdf
                byte[] pdfAsBytes = Base64.decode(pdfBase64, Base64.DEFAULT);
                // MODE_PRIVATE truncates, so each saved PDF replaces the previous "myPdf.pdf" in
                // app-private storage. A null string is skipped, and decode or write failures are
                // logged and shown to the user.
                try (FileOutputStream os = mContext.openFileOutput("myPdf.pdf", Context.MODE_PRIVATE)) {
                    os.write(pdfAsBytes);
                    os.flush();
                }
            } catch (Exception e) {
                Log.e("showTimingAlertDialog", "Saving PDF failed", e);
                Toast.makeText(mContext, "Unable to save document", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each field's text is the TextView's hint, used as its label, followed by the value, or by
     * the not_available string when the value is null or empty. Reference number, work order and
     * dates put the value on a new line; the other fields append it directly. Where capitalize
     * wraps the text, every word is recased, including the value: hint "Type: " with "RESIDENTIAL
     * house" becomes "Type: Residential House".
     */
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder viewHolder, int position) {
        // Copied into a final local so the anonymous click listener below can capture the bound
        // position.
        final int pos = position;

        // boRefNo
        if( !TextUtils.isEmpty(listOfStrings.get(position).getETRANSACTIONID()) )
            viewHolder.boRefNo.setText(new StringBuilder().append(viewHolder.boRefNo.getHint()).append("\n").append(listOfStrings.get(position).getETRANSACTIONID()).toString());
        else
            viewHolder.boRefNo.setText(capitalize(new StringBuilder().append(viewHolder.boRefNo.getHint()).append(mContext.getResources().getString(R.string.not_available)).toString()));

        // fullName
        if( !TextUtils.isEmpty(listOfStrings.get(position).getEFULLNAME()) )
            viewHolder.fullName.setText(capitalize(new StringBuilder().append(viewHolder.fullName.getHint()).append(listOfStrings.get(position).getEFULLNAME()).toString()));
        else
            viewHolder.fullName.setText(capitalize(new StringBuilder().append(viewHolder.fullName.getHint()).append(mContext.getResources().getString(R.string.not_available)).toString()));

        // workOrderId
        if( !TextUtils.isEmpty(listOfStrings.get(position).getEWORKORDER()) )
            viewHolder.workOrderId.setText(new StringBuilder().append(viewHolder.workOrderId.getHint()).append("\n").append(listOfStrings.get(position).getEWORKORDER()).toString());
        else
            viewHolder.workOrderId.setText(capitalize(new StringBuilder().append(viewHolder.workOrderId.getHint()).append(mContext.getResources().getString(R.string.not_available)).toString()));

        // typeOfProject
        if( !TextUtils.isEmpty(listOfStrings.get(position).getETYPEOFCONSTRUCTION()) )
            viewHolder.typeOfProject.setText(capitalize(new StringBuilder().append(viewHolder.typeOfProject.getHint()).append(listOfStrings.get(position).getETYPEOFCONSTRUCTION()).toString()));
        else
            viewHolder.typeOfProject.setText(capitalize(new StringBuilder().append(viewHolder.typeOfProject.getHint()).append(mContext.getResources().getString(R.string.not_available)).toString()));

        // sizeOfConstruction
        if( !TextUtils.isEmpty(listOfStrings.get(position).getESIZEOFCONSTRUCTION()) )
            viewHolder.sizeOfConstruction.setText(viewHolder.sizeOfConstruction.getHint() + listOfStrings.get(position).getESIZEOFCONSTRUCTION());
        else
            viewHolder.sizeOfConstruction.setText(capitalize(new StringBuilder().append(viewHolder.sizeOfConstruction.getHint()).append(mContext.getResources().getString(R.string.not_available)).toString()));

        // permittedQuantity
        if( !TextUtils.isEmpty(listOfStrings.get(position).getEMAXPERMITTEDSANDQTY()) )
            viewHolder.permittedQuantity.setText(viewHolder.permittedQuantity.getHint() + listOfStrings.get(position).getEMAXPERMITTEDSANDQTY());
        else
            viewHolder.permittedQuantity.setText(capitalize(new StringBuilder().append(viewHolder.permittedQuantity.getHint()).append(mContext.getResources().getString(R.string.not_available)).toString()));

        // utilizedQuantity
        if( !TextUtils.isEmpty(listOfStrings.get(position).getSUMSCHEDULESANDQTY()) )
            viewHolder.utilizedQuantity.setText(viewHolder.utilizedQuantity.getHint() + listOfStrings.get(position).getSUMSCHEDULESANDQTY());
        else
            viewHolder.utilizedQuantity.setText(capitalize(new StringBuilder().append(viewHolder.utilizedQuantity.getHint()).append(mContext.getResources().getString(R.string.not_available)).toString()));

        // dispatchedQuantity
        if( !TextUtils.isEmpty(listOfStrings.get(position).getDISPATCHSANDQTY()) )
            viewHolder.dispatchedQuantity.setText(viewHolder.dispatchedQuantity.getHint() + listOfStrings.get(position).getDISPATCHSANDQTY());
        else
            viewHolder.dispatchedQuantity.setText(capitalize(new StringBuilder().append(viewHolder.dispatchedQuantity.getHint()).append(mContext.getResources().getString(R.string.not_available)).toString()));

        // workSiteLocation
        if( !TextUtils.isEmpty(listOfStrings.get(position).getECAPGEOADDRESS()) )
            viewHolder.workSiteLocation.setText(viewHolder.workSiteLocation.getHint() + listOfStrings.get(position).getECAPGEOADDRESS());
        else
            viewHolder.workSiteLocation.setText(capitalize(new StringBuilder().append(viewHolder.workSiteLocation.getHint()).append(mContext.getResources().getString(R.string.not_available)).toString()));

        // approvedStatus
        if( !TextUtils.isEmpty(listOfStrings.get(position).getSTATUS()) )
            viewHolder.approvedStatus.setText(viewHolder.approvedStatus.getHint() + listOfStrings.get(position).getSTATUS());
        else
            viewHolder.approvedStatus.setText(capitalize(new StringBuilder().append(viewHolder.approvedStatus.getHint()).append(mContext.getResources().getString(R.string.not_available)).toString()));

        // approvedDate
        if( !TextUtils.isEmpty(listOfStrings.get(position).getSTATUS()) )
            viewHolder.approvedDate.setText(new StringBuilder().append(viewHolder.approvedStatus.getHint()).append("\n").append(listOfStrings.get(position).getSTATUS()).toString());
        else
            viewHolder.approvedDate.setText(capitalize(new StringBuilder().append(viewHolder.approvedStatus.getHint()).append(mContext.getResources().getString(R.string.not_available)).toString()));

        // approvedDate
        if( !TextUtils.isEmpty(listOfStrings.get(position).getAPPROVEDDATE()) )
            viewHolder.approvedDate.setText(new StringBuilder().append(viewHolder.approvedDate.getHint()).append("\n").append(listOfStrings.get(position).getAPPROVEDDATE()).toString());
        else
            viewHolder.approvedDate.setText(capitalize(new StringBuilder().append(viewHolder.approvedDate.getHint()).append(mContext.getResources().getString(R.string.not_available)).toString()));

        // makeSandOrderRequest
        if( "Approved".equalsIgnoreCase(listOfStrings.get(position).getSTATUS())) {
            // The row's status is compared case-insensitively with the literal first, so a null
            // status counts as not approved.
            viewHolder.makeSandOrderRequest.setVisibility(View.VISIBLE);
            // The listener is set on each bind, so a reused holder always opens the row at its
            // current position.
            viewHolder.makeSandOrderRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(mContext, BulkSandOrderRequestActivity.class);
                    // The row travels under the key BULK_ORDER_DETAILS; the row type must
                    // implement Parcelable for this cast to succeed when clicked.
                    i.putExtra("BULK_ORDER_DETAILS", (Parcelable) listOfStrings.get(pos));
                    mContext.startActivity(i);
                }
            });
        } else {
            // GONE rather than INVISIBLE, so the button takes no space in rows that are not
            // approved.
            viewHolder.makeSandOrderRequest.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so the count shrinks while a filter is active.
        return listOfStrings.size();
    }

    /**
     * Looks up each row view once when the holder is created, so binding only sets text,
     * visibility and listeners on the stored fields.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView boRefNo;
        public TextView fullName;
        public TextView workOrderId;
        public TextView typeOfProject;
        public TextView sizeOfConstruction;
        public TextView permittedQuantity;
        public TextView utilizedQuantity;
        public TextView dispatchedQuantity;
        public TextView workSiteLocation;
        public TextView approvedStatus;
        public TextView approvedDate;
        public TextView makeSandOrderRequest;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            boRefNo = itemView.findViewById(R.id.tvBORefNo);
            fullName = itemView.findViewById(R.id.tvFullName);
            workOrderId = itemView.findViewById(R.id.tvWorkOrderId);
            typeOfProject = itemView.findViewById(R.id.tvTypeOfProject);
            sizeOfConstruction = itemView.findViewById(R.id.tvSizeOfConstruction);
            permittedQuantity = itemView.findViewById(R.id.tvPermittedQuantity);
            approvedStatus = itemView.findViewById(R.id.tvApprovedStatus);
            utilizedQuantity = itemView.findViewById(R.id.tvUtilizedQuantity);
            dispatchedQuantity = itemView.findViewById(R.id.tvDispatchedQuantity);
            workSiteLocation = itemView.findViewById(R.id.tvWorkSiteLocation);
            makeSandOrderRequest = itemView.findViewById(R.id.tvMakeSandOrderRequest);
            TextView status = itemView.findViewById(R.id.tvStatus);
            approvedDate = itemView.findViewById(R.id.tvApprovedDate);
            TextView captureImages = itemView.findViewById(R.id.tvCaptureImages);
            TextView dispatches = itemView.findViewById(R.id.tvDispatches);
            TextView qrCode = itemView.findViewById(R.id.tvQrCode);
        }
    }

    /**
     * Every run of ASCII letters gets its first letter upper-cased and the rest lower-cased;
     * digits, spaces, punctuation and non-ASCII letters split words and pass through unchanged.
     * Example: "Status: not AVAILABLE" becomes "Status: Not Available", and "sq.ft" becomes
     * "Sq.Ft".
     */
    private String capitalize(String input) {
        // The long-standing appendReplacement overload used here writes into a StringBuffer.
        StringBuffer buffer = new StringBuffer();
        // Without UNICODE_CASE, CASE_INSENSITIVE matches only ASCII letters, so [a-z] also matches
        // upper-case A to Z.
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(input);

        while (matcher.find()) {
            // The replacement text would treat "$" or "\" as special, but it holds only letters,
            // so it needs no quoting.
            matcher.appendReplacement(buffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }

        // appendTail copies whatever follows the last match, such as trailing digits; input with
        // no letters comes back unchanged.
        return matcher.appendTail(buffer).toString();
    }
}
