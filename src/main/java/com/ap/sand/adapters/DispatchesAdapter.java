/*
 * Feeds a RecyclerView of stockyard dispatch records from an in-memory master copy and a visible
 * list. addAll fills both lists, and filter rebuilds the visible list by a case-insensitive
 * substring match on the transaction id. onBindViewHolder fills eight text rows per record. Each
 * row prefixes the view's hint as a label and falls back to a not-available text when a value is
 * empty or null.
 */
package com.ap.sand.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.MatcherAppender;
import com.ap.sand.models.responses.gcbookingsstatus.TblStockyardDispatchli;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DispatchesAdapter extends RecyclerView.Adapter<DispatchesAdapter.ItemViewHolder> {
    private List<TblStockyardDispatchli> listOfStrings = new ArrayList<>();
    /**
     * Holds every dispatch added. filter always starts from this list, so successive searches do
     * not narrow each other.
     */
    private List<TblStockyardDispatchli> listOfStringsCopy = new ArrayList<>();
    private Context context;

    public DispatchesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sends each ASCII letter run to MatcherAppender.appendCaseReplacement, with group 1 as its
     * first letter and group 2 as the rest. Digits and separators are not matched. appendTail adds
     * the text after the last run.
     */
    private String capitalize(String string) {
        StringBuffer resultString = new StringBuffer();
        Pattern regex = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher regexMatcher = regex.matcher(string);
        while (regexMatcher.find()) {

            MatcherAppender.appendCaseReplacement(regexMatcher, 1, new StringBuilder(), 2, resultString);

        }
        return regexMatcher.appendTail(resultString).toString();
    }

    public void addAll(List<TblStockyardDispatchli> data) {
        listOfStrings.addAll(data);
        listOfStringsCopy.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * text must be non-null, and empty text restores every record. Example: "ab12" keeps records
     * whose transaction id, lowercased, contains "ab12", such as "XAB123".
     */
    public void filter(String text) {
        if (text.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<TblStockyardDispatchli> result = new ArrayList<>();
            text = text.toLowerCase();
            for (TblStockyardDispatchli item : listOfStringsCopy) {
                // Records with a null transaction id are skipped on any non-empty search, yet an
                // empty search still shows them.
                if (item.getTRANSACTIONID() != null && item.getTRANSACTIONID().toLowerCase().contains(text)) {
                    result.add(item);
                }
            }
            listOfStrings.clear();
            listOfStrings.addAll(result);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // Transaction and transit ids are shown without capitalize, so their letter case stays as
        // received. Only their fallbacks go through StringResources and capitalize.
        if (TextUtils.isEmpty(listOfStrings.get(position).getTRANSACTIONID()))
            holder.transactionIdText.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.transactionIdText.getHint()))));
        else
            holder.transactionIdText.setText(holder.transactionIdText.getHint() + listOfStrings.get(position).getTRANSACTIONID());

        if (TextUtils.isEmpty(listOfStrings.get(position).getTRANSITID()))
            holder.transitIdText.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.transitIdText.getHint()))));
        else
            holder.transitIdText.setText(holder.transitIdText.getHint() + listOfStrings.get(position).getTRANSITID());

        // The vehicle number and type must both be present, or the whole row falls back. Present
        // values are joined as "number,type" after the hint.
        if (TextUtils.isEmpty(listOfStrings.get(position).getVEHICLENO()) || TextUtils.isEmpty(listOfStrings.get(position).getVEHICLETYPE()))
            holder.vehicleDetailsText.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.vehicleDetailsText.getHint()))));
        else
            holder.vehicleDetailsText.setText(holder.vehicleDetailsText.getHint() + listOfStrings.get(position).getVEHICLENO() + "," + listOfStrings.get(position).getVEHICLETYPE());

        // The driver row needs both name and mobile number. The joined "hint name,mobile" string
        // is capitalized as a whole.
        if (TextUtils.isEmpty(listOfStrings.get(position).getDRIVERNAME()) || TextUtils.isEmpty(listOfStrings.get(position).getDRIVERMOBILENUMBER()))
            holder.driverDetailsText.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.driverDetailsText.getHint()))));
        else
            holder.driverDetailsText.setText(capitalize(holder.driverDetailsText.getHint() + listOfStrings.get(position).getDRIVERNAME() + "," + listOfStrings.get(position).getDRIVERMOBILENUMBER()));

        // Quantity, date and stockyard build their fallback by appending
        // getString(R.string.not_available) straight after the hint instead of calling
        // StringResources.
        if (TextUtils.isEmpty(listOfStrings.get(position).getOUTQUANTITY()))
            holder.quantityText.setText(capitalize(holder.quantityText.getHint() + context.getResources().getString(R.string.not_available)));
        else
            holder.quantityText.setText(capitalize(holder.quantityText.getHint() + listOfStrings.get(position).getOUTQUANTITY()));

        if (TextUtils.isEmpty(listOfStrings.get(position).getCAPTUERDATETIME()))
            holder.dateText.setText(capitalize(holder.dateText.getHint() + context.getResources().getString(R.string.not_available)));
        else
            holder.dateText.setText(capitalize(holder.dateText.getHint() + listOfStrings.get(position).getCAPTUERDATETIME()));

        if (TextUtils.isEmpty(listOfStrings.get(position).getSTOCKYARDNAME()))
            holder.stockyardText.setText(capitalize(holder.stockyardText.getHint() + context.getResources().getString(R.string.not_available)));
        else
            holder.stockyardText.setText(capitalize(holder.stockyardText.getHint() + listOfStrings.get(position).getSTOCKYARDNAME()));

        // The OTP is capitalized, but its digits lie outside the letter pattern.
        if (TextUtils.isEmpty(listOfStrings.get(position).getOTP()))
            holder.otpText.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.otpText.getHint()))));
        else
            holder.otpText.setText(capitalize(holder.otpText.getHint() + listOfStrings.get(position).getOTP()));

    }


    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is recycled only for that same position. All
        // types share one layout.
        return position;
    }


    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_item_dispatched_details, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView transactionIdText, vehicleDetailsText, driverDetailsText, quantityText, dateText, stockyardText, transitIdText, otpText;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            // The transaction id goes to the view with id tvDispatchedTransitId, while
            // transitIdText is found by tvTransitID.
            transactionIdText = view.findViewById(R.id.tvDispatchedTransitId);
            vehicleDetailsText = view.findViewById(R.id.tvDispatchedVehicleDetails);
            driverDetailsText = view.findViewById(R.id.tvDispatchedDriverDetails);
            quantityText = view.findViewById(R.id.tvDispatchedQuantity);
            dateText = view.findViewById(R.id.tvDispatchedDate);
            stockyardText = view.findViewById(R.id.tvDispatchedStockyard);
            transitIdText = view.findViewById(R.id.tvTransitID);
            otpText = view.findViewById(R.id.tvTripCloserOtp);
        }
    }
}
