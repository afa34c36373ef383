/*
 * Shows booking rows by order id and gives each row two actions: opening its dispatch list or
 * fetching a QR code. Rows are loaded with addAll into a visible list and a master copy, and
 * filter narrows the visible list by order id. The dispatches action starts
 * GcDispatchesListActivity with the order id as TRANSACTION_ID. The QR action sends a
 * QRCodeRequest through getQrCode, which runs a Retrofit call asynchronously behind a progress
 * dialog. On response code "100", showTimingAlertDialog decodes the returned Base64 image into a
 * dialog.
 */
package com.ap.sand.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.activities.general.GcDispatchesListActivity;
import com.ap.sand.models.requests.QRCodeRequest;
import com.ap.sand.models.requests.QRCodeResponse;
import com.ap.sand.models.responses.gcbookingdetails.TblStockyardMasterPriceli;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GcBookingsAdapter extends RecyclerView.Adapter<GcBookingsAdapter.ItemViewHolder> {

    /**
     * Holds the most recent QR dialog; each successful fetch replaces it with a new Dialog.
     */
    public Dialog qrDialog;
    private Dialog dialog;
    private List<TblStockyardMasterPriceli> listOfStrings = new ArrayList<>();
    private List<TblStockyardMasterPriceli> listOfStringsCopy = new ArrayList<>();
    private Context context;


    public GcBookingsAdapter(Context context) {
        this.context = context;
    }

    // Upper-cases the first letter of each word and lower-cases the rest
    private String capitalize(final String line) {
        StringBuffer result = new StringBuffer();
        Matcher matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(line);
        while (matcher.find())
            matcher.appendReplacement(result, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        return matcher.appendTail(result).toString();
    }

    /**
     * Appends to both lists without clearing them, so repeated calls add duplicate rows.
     */
    public void addAll(List<TblStockyardMasterPriceli> listOfStrings) {
        this.listOfStrings.addAll(listOfStrings);
        this.listOfStringsCopy.addAll(listOfStrings);
        notifyDataSetChanged();
    }

    /**
     * Case-insensitive substring match on the order id; an empty query restores every row from the
     * master copy.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase();
        if (charText.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<TblStockyardMasterPriceli> filteredList = new ArrayList<>();
            for (TblStockyardMasterPriceli row : listOfStringsCopy) {
                if (row.getOrderId().toLowerCase().contains(charText)) {
                    filteredList.add(row);
                }
            }
            listOfStrings.clear();
            listOfStrings.addAll(filteredList);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are only reused for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The view's hint is used as a label prefix: a hint of "Order ID: " and an id of "123"
        // display "Order ID: 123". The fallback capitalizes the whole string, hint included.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getOrderId()))
            holder.orderIdText.setText(holder.orderIdText.getHint() + listOfStrings.get(position).getOrderId());
        else
            holder.orderIdText.setText(capitalize(holder.orderIdText.getHint() + context.getResources().getString(R.string.not_available)));

        if (!TextUtils.isEmpty(listOfStrings.get(position).getDispatchStatus()))
            holder.statusText.setText(holder.statusText.getHint() + listOfStrings.get(position).getDispatchStatus());
        else
            holder.statusText.setText(capitalize(holder.statusText.getHint() + context.getResources().getString(R.string.not_available)));


        // Both listeners capture the position from this bind and read the row from the visible
        // list when tapped.
        holder.dispatchesText.setOnClickListener(view -> {
            Intent getDispatches = new Intent(context, GcDispatchesListActivity.class);
            getDispatches.putExtra("TRANSACTION_ID", listOfStrings.get(position).getOrderId());
            context.startActivity(getDispatches);
        });
        holder.qrCodeText.setOnClickListener(view -> {
            QRCodeRequest request = new QRCodeRequest();
            request.setFORDERID(listOfStrings.get(position).getOrderId());
            getQrCode(request);
        });

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = inflater.inflate(R.layout.list_item_bookings, parent, false);
        return new ItemViewHolder(v);
    }

    private void getQrCode(QRCodeRequest request) {
        // The progress dialog stays up until a response arrives or a failure other than a timeout
        // occurs.
        SPSProgressDialog.showProgressDialog(context);
        Call<QRCodeResponse> loginCall = RestAdapter.createService(ApiCall.class).getQRCode(request);
        loginCall.enqueue(new Callback<QRCodeResponse>() {
            @Override
            public void onResponse(Call<QRCodeResponse> call, Response<QRCodeResponse> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.isSuccessful()) {
                    Log.d("onResponse() - Response", response.body().toString());

                    // Only code "100" opens the QR dialog; any other code in a successful response
                    // is only logged.
                    if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {

                        String base64String = response.body().getBase64String();
                        showTimingAlertDialog(base64String);

                    }

                } else {
                    // Error bodies are expected to be JSON with an error.message field; if parsing
                    // fails, only the exception message is logged.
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
                // Retry on timeout
                if (t instanceof SocketTimeoutException) {
                    getQrCode(request);
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    Log.e("onFailure() - Response", String.valueOf(t.getMessage()));
                }
            }
        });
    }


    private void showTimingAlertDialog(String base64String) {

        try {
            // Builds a new dialog each time the method is called.
            qrDialog = new Dialog(context);
            qrDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            qrDialog.setContentView(R.layout.dialog_qr_code);

            ImageView imgQrCode = qrDialog.findViewById(R.id.imgQrCode);
            // Flag 0 is Base64.DEFAULT. If the bytes are not a valid image, decodeByteArray
            // returns null and the image view shows nothing.
            byte[] decodedString = Base64.decode(base64String, 0);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imgQrCode.setImageBitmap(decodedByte);


            // requireNonNull throws if the dialog has no window, and the catch below then only
            // prints the message, so no dialog is shown.
            Objects.requireNonNull(qrDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            qrDialog.setCancelable(true);
            qrDialog.show();


        } catch (Exception e) {
            System.out.println("Exception.........." + e.getMessage());
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Only these four views are kept for binding; the other lookups in the constructor are
         * local and are not used afterwards.
         */
        public TextView orderIdText, statusText, dispatchesText, qrCodeText;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            orderIdText = itemView.findViewById(R.id.tvBookingOrderId);
            TextView stockyardNameText = itemView.findViewById(R.id.tvBookingStockyardName);
            TextView transactionIdText = itemView.findViewById(R.id.tvBookingTransactionID);
            TextView orderedDateText = itemView.findViewById(R.id.tvBookingTransactionDate);
            TextView quantityText = itemView.findViewById(R.id.tvBookingQuantity);
            TextView priceText = itemView.findViewById(R.id.tvBookingTotalPrice);
            statusText = itemView.findViewById(R.id.tvBookingStatus);
            dispatchesText = itemView.findViewById(R.id.tvDispatches);
            qrCodeText = itemView.findViewById(R.id.tvQrCode);
            CardView cardView = itemView.findViewById(R.id.cvBooking);

        }

    }
}
