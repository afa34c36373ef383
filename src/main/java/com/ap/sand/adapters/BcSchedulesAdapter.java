/*
 * Shows bulk-order sand schedules in a RecyclerView and lets the user act on each one according to
 * its payment status. addAll fills both a shown list and a full backup list, filter rebuilds the
 * shown list from the backup by order id, and every binding and click reads only the shown list.
 * Each row prints hint-prefixed fields. Depending on status, a row opens the payment screen or the
 * dispatch list, or asks the server for a QR image through getQrCode; showTimingAlertDialog then
 * decodes that image and displays it. The QR callback dismisses the shared SPSProgressDialog on
 * every path that finishes the request, but not on the path that retries.
 */
package com.ap.sand.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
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
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.BCDispatchesListActivity;
import com.ap.sand.activities.bulk.BcPaymentActivity;
import com.ap.sand.models.requests.QRCodeRequest;
import com.ap.sand.models.requests.QRCodeResponse;
import com.ap.sand.models.responses.bulkorderschedules.TblOrderSChedule;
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

public class BcSchedulesAdapter extends RecyclerView.Adapter<BcSchedulesAdapter.ItemViewHolder> {

    /**
     * Rows currently displayed. Every position passed in by RecyclerView indexes this list, and
     * filter replaces its contents.
     */
    private List<TblOrderSChedule> listOfStrings = new ArrayList<>();
    /**
     * Full unfiltered set. Only addAll grows it, and filter always searches it rather than the
     * shown list, so widening a query after narrowing it brings earlier rows back.
     */
    private List<TblOrderSChedule> listOfStringsCopy = new ArrayList<>();
    private Context context;
    /**
     * Holds the most recent QR dialog. showTimingAlertDialog builds a fresh one on each call and
     * overwrites this reference.
     */
    public Dialog qrDialog;

    public BcSchedulesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Title-cases each run of letters: the first letter goes to upper case and the rest to lower
     * case. Because the pattern is case-insensitive, [a-z] also matches capitals. Digits, spaces
     * and punctuation are copied through unchanged, so "sand PRICE: 450" becomes "Sand Price:
     * 450". The replacement text holds only letters, so appendReplacement never meets a $ or a
     * backslash.
     */
    private String capitalize(String capString){
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()){
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }

        return capMatcher.appendTail(capBuffer).toString();
    }

    //adds all data from param items to the list.
    public void addAll(List<TblOrderSChedule> items) {
        // Appends rather than replaces, so calling this twice lists the items twice. The items
        // also go into the backup so that later filters can find them.
        listOfStrings.addAll(items);
        listOfStringsCopy.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Keeps rows whose order id contains the query as a case-insensitive substring; for example
     * "ab" keeps "XAB12" but not "XA1B". An empty query restores every row from the backup.
     * Matches are collected in a new list before the shown list is cleared, and the backup itself
     * is never cleared.
     */
    public void filter(String text) {
        if (text.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            text = text.toLowerCase();
            List<TblOrderSChedule> listOfStringss = new ArrayList<>();
            for (TblOrderSChedule item : listOfStringsCopy) {
                if (item.getPORDERID().toLowerCase().contains(text)) {
                    listOfStringss.add(item);
                }
            }
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringss);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position. Click listeners therefore stay on the row whose position they
     * captured, and they read the item at click time.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final BcSchedulesAdapter.ItemViewHolder itemViewHolder, final int position) {

        // Each field shows its hint followed by the value. When the value is null or empty, the
        // hint plus the not_available string is passed through capitalize instead, so only the
        // fallback text is title-cased.
        itemViewHolder.orderIdText.setText(TextUtils.isEmpty(listOfStrings.get(position).getPORDERID()) ? capitalize(itemViewHolder.orderIdText.getHint() + context.getResources().getString(R.string.not_available)) : itemViewHolder.orderIdText.getHint() + listOfStrings.get(position).getPORDERID());
        itemViewHolder.stockyardIdText.setText(TextUtils.isEmpty(listOfStrings.get(position).getPSTOCKYARDID()) ? capitalize(itemViewHolder.stockyardIdText.getHint() + context.getResources().getString(R.string.not_available)) : itemViewHolder.stockyardIdText.getHint() + listOfStrings.get(position).getPSTOCKYARDID());
        itemViewHolder.stockyardNameText.setText(TextUtils.isEmpty(listOfStrings.get(position).getPSTOCKYARDNAME()) ? capitalize(itemViewHolder.stockyardNameText.getHint() + context.getResources().getString(R.string.not_available)) : itemViewHolder.stockyardNameText.getHint() + listOfStrings.get(position).getPSTOCKYARDNAME());
        itemViewHolder.actualQuantityText.setText(TextUtils.isEmpty(listOfStrings.get(position).getPACTUALSANDQTY()) ? capitalize(itemViewHolder.actualQuantityText.getHint() + context.getResources().getString(R.string.not_available)) : itemViewHolder.actualQuantityText.getHint() + listOfStrings.get(position).getPACTUALSANDQTY());
        itemViewHolder.scheduledQuantityText.setText(TextUtils.isEmpty(listOfStrings.get(position).getPSCHEDULESANDQTY()) ? capitalize(itemViewHolder.scheduledQuantityText.getHint() + context.getResources().getString(R.string.not_available)) : itemViewHolder.scheduledQuantityText.getHint() + listOfStrings.get(position).getPSCHEDULESANDQTY());
        // Unlike the other fields, capitalize wraps both branches here, so letters in a present
        // from-date value are title-cased too.
        itemViewHolder.scheduleFromDateText.setText(capitalize(TextUtils.isEmpty(listOfStrings.get(position).getPSCHEDULEFROMDATE()) ? itemViewHolder.scheduleFromDateText.getHint()+context.getResources().getString(R.string.not_available) : itemViewHolder.scheduleFromDateText.getHint()+listOfStrings.get(position).getPSCHEDULEFROMDATE()));
        itemViewHolder.scheduleToDateText.setText(TextUtils.isEmpty(listOfStrings.get(position).getPSCHEDULETODATE()) ? capitalize(itemViewHolder.scheduleToDateText.getHint() + context.getResources().getString(R.string.not_available)) : itemViewHolder.scheduleToDateText.getHint() + listOfStrings.get(position).getPSCHEDULETODATE());
        itemViewHolder.scheduleNumberText.setText(TextUtils.isEmpty(listOfStrings.get(position).getPSCHEDULENUMBER()) ? capitalize(itemViewHolder.scheduleNumberText.getHint() + context.getResources().getString(R.string.not_available)) : itemViewHolder.scheduleNumberText.getHint() + listOfStrings.get(position).getPSCHEDULENUMBER());
        itemViewHolder.paymentDateText.setText(TextUtils.isEmpty(listOfStrings.get(position).getPPAYMETDATE()) ? capitalize(itemViewHolder.paymentDateText.getHint() + context.getResources().getString(R.string.not_available)) : itemViewHolder.paymentDateText.getHint() + listOfStrings.get(position).getPPAYMETDATE());
        itemViewHolder.sandPriceText.setText(TextUtils.isEmpty(listOfStrings.get(position).getPSANDPRICE()) ? capitalize(itemViewHolder.sandPriceText.getHint() + context.getResources().getString(R.string.not_available)) : itemViewHolder.sandPriceText.getHint() + listOfStrings.get(position).getPSANDPRICE());
        itemViewHolder.paymentStatusText.setText(TextUtils.isEmpty(listOfStrings.get(position).getPSTATUS()) ? capitalize(itemViewHolder.paymentStatusText.getHint() + context.getResources().getString(R.string.not_available)) : itemViewHolder.paymentStatusText.getHint() + listOfStrings.get(position).getPSTATUS());
        itemViewHolder.captureDateTimeText.setText(TextUtils.isEmpty(listOfStrings.get(position).getPCAPTUREDATETIME()) ? capitalize(itemViewHolder.captureDateTimeText.getHint() + context.getResources().getString(R.string.not_available)) : itemViewHolder.captureDateTimeText.getHint() + listOfStrings.get(position).getPCAPTUREDATETIME());

        // Status is compared ignoring case. Payment_success shows the QR and dispatch area,
        // Payment_Processing hides the payment button and that area, and any other status, null
        // included, offers payment.
        if ("Payment_success".equalsIgnoreCase(listOfStrings.get(position).getPSTATUS()) || "Payment_Processing".equalsIgnoreCase(listOfStrings.get(position).getPSTATUS())){

            // getPSTATUS is non-null here, because one of the two equalsIgnoreCase checks above
            // only passes for a non-null string.
            if (listOfStrings.get(position).getPSTATUS().equalsIgnoreCase("Payment_success")){
                itemViewHolder.makePaymentButton.setVisibility(View.GONE);
                itemViewHolder.qrLayout.setVisibility(View.VISIBLE);

                itemViewHolder.dispatchesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Disabling the button on the first tap stops further taps on this row
                        // from launching more dispatch screens.
                        itemViewHolder.dispatchesButton.setEnabled(false);
                        Intent intent = new Intent(context, BCDispatchesListActivity.class);
                        // The dispatch screen receives the schedule number, not the order id,
                        // under this key.
                        intent.putExtra("TRANSACTION_ID", listOfStrings.get(position).getPSCHEDULENUMBER());
                        context.startActivity(intent);
                    }
                });

                itemViewHolder.qrCodeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        QRCodeRequest qrCodeRequest = new QRCodeRequest();
                        // The QR request also identifies the row by its schedule number, placed in
                        // the request's order id field.
                        qrCodeRequest.setFORDERID(listOfStrings.get(position).getPSCHEDULENUMBER());
                        getQrCode(qrCodeRequest);
                    }
                });

            }else {
                itemViewHolder.makePaymentButton.setVisibility(View.GONE);
                itemViewHolder.qrLayout.setVisibility(View.GONE);
            }

        }
        else{
            itemViewHolder.makePaymentButton.setVisibility(View.VISIBLE);
            itemViewHolder.qrLayout.setVisibility(View.GONE);

            itemViewHolder.makePaymentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Disabled on the first tap so that a double tap does not open two payment
                    // screens.
                    itemViewHolder.makePaymentButton.setEnabled(false);

                    Intent intent = new Intent(context, BcPaymentActivity.class);
                    // The cast requires the schedule model to implement Parcelable; if it does
                    // not, the tap throws ClassCastException.
                    intent.putExtra("BULK_ORDER_DETAILS", (Parcelable) listOfStrings.get(position));
                    context.startActivity(intent);
                }
            });
        }
    }

    @NonNull
    @Override
    public BcSchedulesAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself, but the parent is still
        // passed so the layout params resolve against it. The view type argument is ignored, so
        // every type inflates the same layout.
        View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_bo_schedules, viewGroup, false);
        return new ItemViewHolder(v);
    }

    /**
     * Looks up every row view once, at creation, so that binding only sets text, visibility and
     * listeners.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView orderIdText;
        public TextView stockyardIdText;
        public TextView stockyardNameText;
        public TextView actualQuantityText;
        public TextView scheduledQuantityText;
        public TextView scheduleFromDateText;
        public TextView scheduleToDateText;
        public TextView scheduleNumberText;
        public TextView sandPriceText;
        public TextView paymentStatusText;
        public TextView paymentDateText;
        public TextView captureDateTimeText;
        public TextView makePaymentButton;
        public LinearLayout qrLayout;
        public TextView dispatchesButton;
        public TextView qrCodeButton;

        public ItemViewHolder (@NonNull View itemView) {
            super(itemView);

            orderIdText = itemView.findViewById(R.id.tvBSOrderId);
            stockyardIdText = itemView.findViewById(R.id.tvBSStockyardId);
            stockyardNameText = itemView.findViewById(R.id.tvBSStockyardName);
            actualQuantityText = itemView.findViewById(R.id.tvBSActualSandQuantity);
            scheduledQuantityText = itemView.findViewById(R.id.tvBSScheduledSandQuantity);
            scheduleFromDateText = itemView.findViewById(R.id.tvScheduleFromDate);
            scheduleToDateText = itemView.findViewById(R.id.tvScheduleToDate);
            scheduleNumberText = itemView.findViewById(R.id.tvScheduleNumber);
            sandPriceText = itemView.findViewById(R.id.tvSandPrice);
            paymentStatusText = itemView.findViewById(R.id.tvBSPaymentStatus);
            paymentDateText = itemView.findViewById(R.id.tvPaymentDate);
            captureDateTimeText = itemView.findViewById(R.id.tvCaptureDateTime);
            makePaymentButton = itemView.findViewById(R.id.tvMakePayment);
            qrLayout = itemView.findViewById(R.id.ll_QR);
            dispatchesButton = itemView.findViewById(R.id.tvDispatches);
            qrCodeButton = itemView.findViewById(R.id.tvQrCode);
        }
    }

    //region Requesting QR Code image
    private void getQrCode(QRCodeRequest qrCodeRequest) {
        // Builds the service and enqueues the request asynchronously, so the callbacks run later,
        // after the click handler has returned.
        RestAdapter.createService(ApiCall.class).getQRCode(qrCodeRequest).enqueue(new Callback<QRCodeResponse>() {
            // One flag per callback instance. The retry re-enqueues this same instance, so the
            // flag persists and limits each getQrCode call to a single retry.
            private boolean retried;

            @Override
            public void onResponse(Call<QRCodeResponse> call, Response<QRCodeResponse> response) {
                // Dismissed before the body is checked, so the progress dialog closes even when no
                // QR ends up shown.
                SPSProgressDialog.dismissProgressDialog();

                if (response.isSuccessful()) {
                    Log.d("onResponse() - Response", response.body().toString());
                    // Only result code "100" leads to the QR dialog. Any other code, or an empty
                    // one, ends here without any message to the user.
                    if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                        final String qrCodeImage = response.body().getBase64String();
                        showTimingAlertDialog(qrCodeImage);
                    }
                }else {
                    try {
                        // The error body is read as JSON of the form {"error":{"message":...}}.
                        // Any read or parse failure, including a missing key, is only logged.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                    } catch (Exception e) {
                        Log.d("Server_Error_Exception", e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<QRCodeResponse> call, Throwable t) {
                // retry the request once after a socket timeout
                if (t instanceof SocketTimeoutException && !retried) {
                    // The progress dialog stays open across the retry. It is dismissed by a
                    // later response or by any later failure.
                    retried = true;
                    // A Retrofit Call can run only once, so a clone is enqueued instead of the
                    // original.
                    call.clone().enqueue(this);
                } else {
                    // Reached on any failure other than a timeout, or on a second timeout.
                    SPSProgressDialog.dismissProgressDialog();
                    Toast.makeText(context, R.string.please_retry, Toast.LENGTH_SHORT).show();
                    Log.e("onFailure() - Response", t.getMessage());
                }
            }
        });
    }
    //endregion

    //region Show QR Code Image Dialog
    private void showTimingAlertDialog(String base64String) {

        try {
             // A new dialog is created each time a QR is requested.
             qrDialog = new Dialog(context);
             qrDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
             qrDialog.setContentView(R.layout.dialog_qr_code);
             final ImageView imgQrCode = qrDialog.findViewById(R.id.imgQrCode);


            // Base64.decode throws IllegalArgumentException on bad input, which the catch below
            // absorbs. decodeByteArray returns null when the bytes are not an image, which leaves
            // the ImageView empty.
            byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            imgQrCode.setImageBitmap(decodedByte);

            // A missing window raises NullPointerException here, which the same catch absorbs, so
            // the dialog is never shown.
            Objects.requireNonNull(qrDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            qrDialog.setCancelable(true);
            qrDialog.show();
        } catch (Exception e) {
            // Every failure in building or showing the dialog ends here. It is printed to standard
            // output and nothing is shown to the user.
            System.out.println("Exception.........." + e.getMessage());
        }
    }
    //endregion
}
