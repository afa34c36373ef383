/*
 * Shows a searchable list of sand order schedule rows in a RecyclerView, and also holds helpers
 * for camera capture, image encoding and fetching a Base64 document from the server. Rows arrive
 * through addAll, which fills both the shown list and a master copy. filter rebuilds the shown
 * list from that copy, and onBindViewHolder reads the shown list by position. getQrCode posts a
 * request through ApiCall and, on a success code, passes the Base64 payload to
 * showTimingAlertDialog, which writes it to a private file. createImageFile records the path of
 * each file it makes in currentImagePath.
 */
package com.ap.sand.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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
import com.ap.sand.models.responses.govpresch.TblOrderSChedule;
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

public class GovSandOrderPrevRequestsAdapter extends RecyclerView.Adapter<GovSandOrderPrevRequestsAdapter.ItemViewHolder> {
    private Context context;
    /**
     * listOfStrings is what the list shows and counts; listOfStringsCopy keeps every row ever
     * added, so filter can narrow the view and later restore it without losing items.
     */
    private List<TblOrderSChedule> listOfStrings = new ArrayList<>(), listOfStringsCopy = new ArrayList<>();

    /**
     * Absolute path of the latest file made by createImageFile; it stays empty until one is made.
     */
    private String currentImagePath = "";

    public GovSandOrderPrevRequestsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Title-cases each run of letters: the first letter goes upper case and the rest lower, while
     * digits, spaces and punctuation pass through unchanged. For example "BO REF: not available"
     * becomes "Bo Ref: Not Available".
     */
    private String capitalize(String str) {
        StringBuffer res = new StringBuffer();
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(str);
        // appendReplacement copies the text between matches unchanged, and appendTail adds
        // whatever follows the last match, so nothing outside the letter runs is dropped.
        while (matcher.find())
            matcher.appendReplacement(res, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());

        return matcher.appendTail(res).toString();
    }

    private File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat")
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMAGE_" + timeStamp;
        // App-specific pictures folder on external storage, where the temporary image is created.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );

        currentImagePath = image.getAbsolutePath();
        return image;
    }

    private void dispatchCaptureImageIntent(int cameraRequestCode) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (cameraIntent.resolveActivity(context.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Turns the file into a content URI through the FileProvider registered under this
                // authority; getUriForFile throws if no provider with that authority is declared
                // for the app.
                Uri photoURI = FileProvider.getUriForFile(context,
                        "com.example.sandvigilance.fileprovider",
                        photoFile);
            }
        }
    }

    /**
     * Sends the request asynchronously and handles the reply in the callback. Every reply path
     * dismisses SPSProgressDialog except a socket timeout, which leaves the dialog up while the
     * same request is sent again.
     */
    private void getQrCode(final QRCodeRequest request) {
        ApiCall apiCall = RestAdapter.createService(ApiCall.class);
        apiCall.getQRCode(request).enqueue(new Callback<QRCodeResponse>() {
            @Override
            public void onResponse(Call<QRCodeResponse> call, Response<QRCodeResponse> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.isSuccessful()) {
                    Log.d("onResponse() - Response", response.body().toString());

                    // Only a non-empty code equal to "100", ignoring case, leads to saving the
                    // document; any other code ends after the log line with nothing shown.
                    if (!TextUtils.isEmpty(response.body().getCode())) {
                        if (response.body().getCode().equalsIgnoreCase("100")) {
                            String base64Img = response.body().getBase64String();
                            showTimingAlertDialog(base64Img);

                        }
                    }

                } else {
                    try {
                        // The error body is parsed as JSON shaped like {"error":{"message":...}};
                        // any other shape, or a missing body, falls into the catch, and only the
                        // exception message is logged.
                        String serverMessage = new JSONObject(response.errorBody().string())
                                .getJSONObject("error")
                                .getString("message");
                        Log.d("Server_Error_Message", serverMessage);
                    } catch (Exception e) {
                        Log.d("Server_Error_Exception", e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<QRCodeResponse> call, Throwable e) {
                // A socket timeout calls getQrCode again with the same request, with no delay and
                // no count of tries, so it keeps retrying while timeouts continue.
                if (e instanceof SocketTimeoutException) {
                    getQrCode(request);
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    Log.e("onFailure() - Response", e.getMessage());
                }
            }
        });
    }

    /**
     * Decodes the Base64 text and writes the bytes to myPdf.pdf in app-private storage.
     * MODE_PRIVATE truncates, so each call replaces any earlier file. A null argument does
     * nothing, and bad Base64 or a write error is logged and reported with a toast.
     */
    private void showTimingAlertDialog(String base64) {
        if (base64 != null) {
            try {
                byte[] pdfAsBytes = Base64.decode(base64, Base64.DEFAULT);
                // try-with-resources closes the stream even when write throws; the outer catch
                // then handles the error.
                try (FileOutputStream fos = context.openFileOutput("myPdf.pdf", Context.MODE_PRIVATE)) {
                    fos.write(pdfAsBytes);
                    fos.flush();
                }
            } catch (Exception e) {
                Log.e("showTimingAlertDialog", "Saving PDF failed", e);
                Toast.makeText(context, "Unable to save document", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Appends to both the shown list and the master copy, then redraws. A filter already in force
     * is not re-applied, so the new rows show until filter runs again.
     */
    public void addAll(List<TblOrderSChedule> list) {
        listOfStrings.addAll(list);
        listOfStringsCopy.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * text must not be null. Empty text restores every row from the master copy. Otherwise a row
     * is kept when its order id contains the text, ignoring case, and rows with a null id are
     * dropped; for example "ab" keeps "XAB12" but not "X1B2".
     */
    public void filter(String text) {
        if (text.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            String filterPattern = text.toLowerCase();
            List<TblOrderSChedule> temp = new ArrayList<>();

            for (TblOrderSChedule item : listOfStringsCopy)
                if (item.getPORDERID() != null && item.getPORDERID().toLowerCase().contains(filterPattern))
                    temp.add(item);

            listOfStrings.clear();
            listOfStrings.addAll(temp);
        }
        notifyDataSetChanged();
    }

    /**
     * Reads an image file, re-encodes it as JPEG and returns the bytes as Base64 text. It returns
     * an empty string when the file is missing, zero length or cannot be decoded, and only the
     * decode failure shows a toast. Base64.DEFAULT wraps the output into lines, so the result
     * contains newlines.
     */
    public String getBase64Image(File imagePath) {
        int quality = 100;
        Bitmap ImageBitmap = null;

        if (imagePath.exists() && imagePath.length() > 0) {
            try (FileInputStream fis = new FileInputStream(imagePath.getAbsolutePath())) {
                // decodeStream returns null instead of throwing when the data is not an image, and
                // the null check below catches that case.
                ImageBitmap = BitmapFactory.decodeStream(fis);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (ImageBitmap != null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Re-encoding always produces a JPEG, even if the source was PNG or another
                // format; quality 100 keeps compression loss lowest at the cost of size.
                ImageBitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);

                byte[] byteArray = byteArrayOutputStream.toByteArray();
                return Base64.encodeToString(byteArray, Base64.DEFAULT);
            } else {
                Toast.makeText(context, "File is Empty", Toast.LENGTH_SHORT).show();
            }
        }
        return "";
    }


    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never reuses a
        // holder built for one position at a different position.
        return position;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.list_item_gov_prev_sand_order_request, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Each label is the TextView's hint followed by the value, so the layout hint acts as the
        // field caption, and a missing value shows the not_available string instead. Some fields
        // go through capitalize and some don't, so those raw values keep their original case.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getPORDERID()))
            holder.boRefNo.setText(holder.boRefNo.getHint() + listOfStrings.get(position).getPORDERID());
        else
            holder.boRefNo.setText(capitalize(holder.boRefNo.getHint() + context.getResources().getString(R.string.not_available)));

        if (!TextUtils.isEmpty(listOfStrings.get(position).getPSCHEDULENUMBER()))
            holder.transactionId.setText(capitalize(holder.transactionId.getHint() + "\n" + listOfStrings.get(position).getPSCHEDULENUMBER()));
        else
            holder.transactionId.setText(capitalize(holder.transactionId.getHint() + context.getResources().getString(R.string.not_available)));

        if (!TextUtils.isEmpty(listOfStrings.get(position).getPSCHEDULEFROMDATE()))
            holder.fromDate.setText(capitalize(holder.fromDate.getHint() + listOfStrings.get(position).getPSCHEDULEFROMDATE()));
        else
            holder.fromDate.setText(capitalize(holder.fromDate.getHint() + context.getResources().getString(R.string.not_available)));

        // The value is joined to "" to turn it into text. The null test must come first because ""
        // + null gives "null", which TextUtils.isEmpty treats as non-empty.
        if (listOfStrings.get(position).getPSCHEDULETODATE() != null && !TextUtils.isEmpty("" + listOfStrings.get(position).getPSCHEDULETODATE()))
            holder.toDate.setText(holder.toDate.getHint() + "" + listOfStrings.get(position).getPSCHEDULETODATE());
        else
            holder.toDate.setText(capitalize(holder.toDate.getHint() + context.getResources().getString(R.string.not_available)));

        // Same null-first check as the to-date field, for the same reason.
        if (listOfStrings.get(position).getPSCHEDULESANDQTY() != null && !TextUtils.isEmpty("" + listOfStrings.get(position).getPSCHEDULESANDQTY()))
            holder.quantity.setText(holder.quantity.getHint() + "" + listOfStrings.get(position).getPSCHEDULESANDQTY());
        else
            holder.quantity.setText(capitalize(holder.quantity.getHint() + context.getResources().getString(R.string.not_available)));

        if (!TextUtils.isEmpty(listOfStrings.get(position).getPSTATUS()))
            holder.status.setText(holder.status.getHint() + listOfStrings.get(position).getPSTATUS());
        else
            holder.status.setText(capitalize(holder.status.getHint() + context.getResources().getString(R.string.not_available)));
    }

    /**
     * Looks up the row's views once per holder, so binding can set the public fields directly
     * without calling findViewById each time.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView boRefNo, transactionId, fromDate, toDate, quantity, status;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            boRefNo = itemView.findViewById(R.id.tvBORefNo);
            transactionId = itemView.findViewById(R.id.tvSandTransactionId);
            TextView firmname = itemView.findViewById(R.id.tvFullName);
            fromDate = itemView.findViewById(R.id.tvScheduleFromDate);
            toDate = itemView.findViewById(R.id.tvScheduleToDate);
            quantity = itemView.findViewById(R.id.tvScheduleQuantity);
            TextView totalQuantity = itemView.findViewById(R.id.tvTotalQuantity);
            TextView approvedDate = itemView.findViewById(R.id.tvApprovedDate);
            TextView stockyardName = itemView.findViewById(R.id.tvStockyardName);
            TextView vehicleType = itemView.findViewById(R.id.tvVehicleType);
            TextView noOfTrips = itemView.findViewById(R.id.tvNoOfTrips);
            TextView doorDeliveryStatus = itemView.findViewById(R.id.tvDoorDeliveryStatus);
            status = itemView.findViewById(R.id.tvSandOrderRequestStatus);
        }
    }
}
