/*
 * Shows stockyard dispatch records in a RecyclerView, one card per record, and narrows the list by
 * transaction id. addAll appends records to a master list and to the displayed list. filter
 * rebuilds the displayed list from the master, so every search starts from all loaded records.
 * onBindViewHolder reads the displayed list at the bound position and fills ten text fields,
 * putting a capitalized not-available string in place of any empty value.
 */
package com.ap.sand.activities.newdesign.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.models.responses.gcbookingsstatus.TblStockyardDispatchli;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DispatchesAdapter extends RecyclerView.Adapter<DispatchesAdapter.ItemViewHolder> {

    /**
     * Records currently on screen; getItemCount and onBindViewHolder read only this list, and
     * filter replaces its contents.
     */
    private List<TblStockyardDispatchli> listOfStrings = new ArrayList<>();
    /**
     * Master list of every record passed to addAll; filter reads it but never removes from it,
     * which is how an empty query restores the full set.
     */
    private List<TblStockyardDispatchli> listOfStringsCopy = new ArrayList<>();
    /**
     * Used to inflate item layouts and to read the not-available string resource.
     */
    private Context context;

    public DispatchesAdapter(Context context) {
        this.context = context;
    }



    /**
     * Title-cases each run of ASCII letters, making the first letter upper case and the rest
     * lower, and leaves digits, spaces and punctuation as they are. For example "NOT AVAILABLE"
     * becomes "Not Available", and "ap09ab1234" becomes "Ap09Ab1234" because the digits split the
     * letters into two runs.
     */
    private String capitalize(String capString){
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()){
            // appendReplacement copies the text between matches unchanged and then the recased
            // word; the replacement holds only letters, so no group references are read from it.
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }

        return capMatcher.appendTail(capBuffer).toString();
    }

    /**
     * New records are added to the displayed list without being matched against any active query,
     * so they appear even while a filter is in effect, and passing the same records twice shows
     * them twice.
     */
    public void addAll(List<TblStockyardDispatchli> list) {
        listOfStrings.addAll(list);
        listOfStringsCopy.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Matches case-insensitively anywhere in the transaction id, so "ab1" matches "TXAB12";
     * records whose transaction id is null never match a non-empty query.
     */
    public void filter(String query){
        query = query.toLowerCase();
        List<TblStockyardDispatchli> filteredName = new ArrayList<>();
        if(query.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        }else {
            for(TblStockyardDispatchli name: listOfStringsCopy){
                if(name.getTRANSACTIONID() != null && name.getTRANSACTIONID().toLowerCase().contains(query))
                    filteredName.add(name);
            }
            // Matches are collected into a separate list first, then copied in after the displayed
            // list is cleared.
            listOfStrings.clear();
            listOfStrings.addAll(filteredName);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }


    /**
     * Returning the position gives every row its own view type, so onCreateViewHolder receives the
     * position as viewType and a recycled holder is reused only for a row at that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position){

        // Each block shows the record's value, or the capitalized not-available string when the
        // value is null or empty. The transaction and transit ids are shown as stored, while the
        // other eight fields go through capitalize.
        if(!TextUtils.isEmpty(listOfStrings.get(position).getTRANSACTIONID()))
            holder.transactionId.setText(listOfStrings.get(position).getTRANSACTIONID());
        else
            holder.transactionId.setText(capitalize(context.getResources().
                    getString(R.string.not_available)));

        if(!TextUtils.isEmpty(listOfStrings.get(position).getTRANSITID()))
            holder.transitId.setText(listOfStrings.get(position).getTRANSITID());
        else
            holder.transitId.setText(capitalize(context.getResources().
                    getString(R.string.not_available)));

        if(!TextUtils.isEmpty(listOfStrings.get(position).getOUTQUANTITY()))
            holder.quantity.setText(capitalize(listOfStrings.get(position).getOUTQUANTITY()));
        else
            holder.quantity.setText(capitalize(context.getResources().
                    getString(R.string.not_available)));

        if(!TextUtils.isEmpty(listOfStrings.get(position).getCAPTUERDATETIME()))
            holder.dispatchedDate.setText(capitalize(listOfStrings.get(position).getCAPTUERDATETIME()));
        else
            holder.dispatchedDate.setText(capitalize(context.getResources().
                    getString(R.string.not_available)));

        if(!TextUtils.isEmpty(listOfStrings.get(position).getSTOCKYARDNAME()))
            holder.dispatchedStockyard.setText(capitalize(listOfStrings.get(position).getSTOCKYARDNAME()));
        else
            holder.dispatchedStockyard.setText(capitalize(context.getResources().
                    getString(R.string.not_available)));

        if(!TextUtils.isEmpty(listOfStrings.get(position).getOTP()))
            holder.tripCloserOtp.setText(capitalize(listOfStrings.get(position).getOTP()));
        else
            holder.tripCloserOtp.setText(capitalize(context.getResources().
                    getString(R.string.not_available)));

        if(!TextUtils.isEmpty(listOfStrings.get(position).getVEHICLENO()))
            holder.vehicleNo.setText(capitalize(listOfStrings.get(position).getVEHICLENO()));
        else
            holder.vehicleNo.setText(capitalize(context.getResources().
                    getString(R.string.not_available)));

        if(!TextUtils.isEmpty(listOfStrings.get(position).getVEHICLETYPE()))
            holder.vehicleType.setText(capitalize(listOfStrings.get(position).getVEHICLETYPE()));
        else
            holder.vehicleType.setText(capitalize(context.getResources().
                    getString(R.string.not_available)));

        if(!TextUtils.isEmpty(listOfStrings.get(position).getDRIVERNAME()))
            holder.driverName.setText(capitalize(listOfStrings.get(position).getDRIVERNAME()));
        else
            holder.driverName.setText(capitalize(context.getResources().
                    getString(R.string.not_available)));

        if(!TextUtils.isEmpty(listOfStrings.get(position).getDRIVERMOBILENUMBER()))
            holder.driverMobile.setText(capitalize(listOfStrings.get(position).getDRIVERMOBILENUMBER()));
        else
            holder.driverMobile.setText(capitalize(context.getResources().
                    getString(R.string.not_available)));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView adds the item view to the parent itself; the
        // parent is still passed so the layout's size parameters are resolved against it.
        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.list_item_dispatched_details_new, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Looks up the card's ten text views once per holder, so binding only has to set text.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView transactionId, transitId, vehicleNo, vehicleType, driverName, driverMobile, quantity, tripCloserOtp, dispatchedStockyard, dispatchedDate;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            transactionId = (TextView) view.findViewById(R.id.tvTransactionId);
            transitId = (TextView) view.findViewById(R.id.tvTransitID);
            vehicleNo = (TextView) view.findViewById(R.id.tvVehicleNo);
            vehicleType = (TextView) view.findViewById(R.id.tvVehicleType);
            driverName = (TextView) view.findViewById(R.id.tvDriverName);
            driverMobile = (TextView) view.findViewById(R.id.tvDriverMobile);
            quantity = (TextView) view.findViewById(R.id.tvQuantity);
            tripCloserOtp = (TextView) view.findViewById(R.id.tvTripCloserOtp);
            dispatchedStockyard = (TextView) view.findViewById(R.id.tvDispatchedStockyard);
            dispatchedDate = (TextView) view.findViewById(R.id.tvDispatchedDate);
        }
    }
}
