/*
 * Feeds a RecyclerView of stockyard rows from two lists: a master copy that holds every loaded
 * row, and a visible list that each filter method clears and rebuilds from the master copy. Rows
 * enter through addAll. filter matches on the stockyard name, while the lorry and tractor methods
 * match text inside the MIN and MAX strings. onBindViewHolder writes each field, showing a
 * capitalized not_available string when a value is empty, and styles the selection view by
 * activityType. In DOOR_DELIVERY_ACTIVITY a selectable row reports the click to the hosting
 * Context, which must implement CallbackInterface.
 */
package com.ap.sand.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.models.responses.stock_availability.TblStockyardMasterPriceli;
import com.ap.sand.utils.HFAUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GCStockyardsAdapter extends RecyclerView.Adapter<GCStockyardsAdapter.ItemViewHolder> {

    /**
     * Visible rows; getItemCount and every bind position index into this list, so it changes
     * whenever a filter runs.
     */
    private List<TblStockyardMasterPriceli> listOfStrings = new ArrayList<>();
    /**
     * Master copy that filters read from, so a new query starts from every row instead of
     * narrowing the previous result.
     */
    private List<TblStockyardMasterPriceli> listOfStringsCopy = new ArrayList<>();
    /**
     * Stays null when the context does not implement CallbackInterface; only the door-delivery
     * select click uses it.
     */
    private CallbackInterface mCallback;

    private Context context;
    public String activityType;

    public GCStockyardsAdapter(Context context, String activityType) {
        this.context = context;
        Log.d("TYPE_OF_ACTIVITY",activityType);
        this.activityType = activityType;
        // The cast sits in a try, so a context without the interface only logs an error instead of
        // failing construction.
        try {
            mCallback = (CallbackInterface) context;
        } catch (ClassCastException e) {
            Log.e("GCStockyardsAdapter", "Must implement the CallbackInterface in the Activity", e);
        }
    }

    // Upper-cases the first letter of each word and lower-cases the rest
    private String capitalize(final String line) {
        // Example: "NOT AVAILABLE" becomes "Not Available"; digits and punctuation are not matched
        // by the letter pattern, so "12.5" comes back unchanged.
        StringBuffer result = new StringBuffer();
        Matcher matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(line);
        while (matcher.find())
            matcher.appendReplacement(result, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        return matcher.appendTail(result).toString();
    }

    /**
     * Appends to both lists without clearing them, so calling it twice with the same rows shows
     * each row twice.
     */
    public void addAll(List<TblStockyardMasterPriceli> listOfStrings) {
        this.listOfStrings.addAll(listOfStrings);
        this.listOfStringsCopy.addAll(listOfStrings);
        notifyDataSetChanged();
    }

    /**
     * Case-insensitive substring match on the name: "kri" keeps a row named "Krishna Yard". An
     * empty query restores every row from the master copy.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase();
        if (charText.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<TblStockyardMasterPriceli> filteredList = new ArrayList<>();
            for (TblStockyardMasterPriceli row : listOfStringsCopy) {
                if (row.getEStockyardName().toLowerCase().contains(charText)) {
                    filteredList.add(row);
                }
            }
            listOfStrings.clear();
            listOfStrings.addAll(filteredList);
        }

        notifyDataSetChanged();
    }

    /**
     * Plain substring test on the MIN and MAX strings, not a numeric range check: "10" matches a
     * MAX of "10" and also one of "100". The query is lower-cased but the row values are not.
     */
    public void forLorry10Tyre(String charText) {
        charText = charText.toLowerCase();
        if (charText.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<TblStockyardMasterPriceli> filteredList = new ArrayList<>();
            for (TblStockyardMasterPriceli row : listOfStringsCopy) {
                if (row.getMIN().contains(charText) || row.getMAX().contains(charText)) {
                    filteredList.add(row);
                }
            }
            listOfStrings.clear();
            listOfStrings.addAll(filteredList);
        }

        notifyDataSetChanged();
    }

    /**
     * Same test as forLorry10Tyre, plus a match of m against MAX. m is not lower-cased, and an
     * empty m matches every row whenever charText is non-empty.
     */
    public void forLorry6Tyre(String charText,String m) {

        charText = charText.toLowerCase();
        if (charText.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<TblStockyardMasterPriceli> filteredList = new ArrayList<>();
            for (TblStockyardMasterPriceli row : listOfStringsCopy) {
                if (row.getMIN().contains(charText) || row.getMAX().contains(charText) || row.getMAX().contains(m)) {
                    filteredList.add(row);
                }
            }
            listOfStrings.clear();
            listOfStrings.addAll(filteredList);
        }

        notifyDataSetChanged();
    }

    /**
     * Uses exactly the same MIN/MAX substring test as forLorry10Tyre.
     */
    public void forTractor(String charText) {
        charText = charText.toLowerCase();
        if (charText.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<TblStockyardMasterPriceli> filteredList = new ArrayList<>();
            for (TblStockyardMasterPriceli row : listOfStringsCopy) {
                if (row.getMIN().contains(charText) || row.getMAX().contains(charText)) {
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
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position; onCreateViewHolder ignores the type and inflates the same
        // layout.
        return position;
    }

    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        if (!TextUtils.isEmpty(listOfStrings.get(position).getEStockyardName()))
            holder.stockyardNameText.setText(listOfStrings.get(position).getEStockyardName());
        else
            holder.stockyardNameText.setText(capitalize(context.getResources().getString(R.string.not_available)));

        // The numeric fields are turned into text with toString before the emptiness check, then
        // passed through capitalize, which leaves digits unchanged.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getSANDSOLD().toString()))
            holder.soldText.setText(capitalize(listOfStrings.get(position).getSANDSOLD().toString()));
        else
            holder.soldText.setText(capitalize(context.getResources().getString(R.string.not_available)));

        if (!TextUtils.isEmpty(listOfStrings.get(position).getSELLINGBAL().toString()))
            holder.sellingBalanceText.setText(capitalize(listOfStrings.get(position).getSELLINGBAL().toString()));
        else
            holder.sellingBalanceText.setText(capitalize(context.getResources().getString(R.string.not_available)));

        if (!TextUtils.isEmpty(listOfStrings.get(position).getSTOCKYARDEXTENT().toString()))
            holder.availableExtentText.setText(capitalize(listOfStrings.get(position).getSTOCKYARDEXTENT().toString()));
        else
            holder.availableExtentText.setText(capitalize(context.getResources().getString(R.string.not_available)));

        if (!TextUtils.isEmpty(listOfStrings.get(position).getSANDPRICE().toString()))
            holder.sandPriceText.setText(capitalize(listOfStrings.get(position).getSANDPRICE().toString()));
        else
            holder.sandPriceText.setText(capitalize(context.getResources().getString(R.string.not_available)));

       // Only these two activity types style the selection view; any other value leaves it as the
       // layout defines it.
       if(this.activityType.equalsIgnoreCase("DOOR_DELIVERY_ACTIVITY")){

           // Rows with an extent above 4 count as available: an extent of 5 gets the green Select
           // button, while 4 or less gets the red Sold state.
           if (listOfStrings.get(position).getSTOCKYARDEXTENT() > 4) {
               holder.selectionButton.setText(context.getResources().getString(R.string.select));
               holder.selectionButton.setTextColor(context.getResources().getColor(R.color.white));

               holder.selectionButton.setBackgroundColor(context.getResources().getColor(R.color.green_primary));

               // The lambda captures the position from this bind and passes the row found at that
               // position in the visible list when the click happens.
               holder.selectionButton.setOnClickListener(view -> mCallback.onHandleSelection(position, listOfStrings.get(position)));
           } else {
               holder.selectionButton.setText(context.getResources().getString(R.string.sold));
               holder.selectionButton.setTextColor(context.getResources().getColor(R.color.white));
               holder.selectionButton.setBackgroundColor(context.getResources().getColor(R.color.red_primary));
               // Casts the context to Activity for the toast, so this branch expects the adapter
               // to be built with an Activity.
               holder.selectionButton.setOnClickListener(view -> HFAUtils.showToast((Activity) context, context.getResources().getString(R.string.sand_already_sold_out)));
           }
       }else  if(this.activityType.equalsIgnoreCase("GC_DASH_BOARD")){
           // On the dashboard the view only reports availability through its text and color; no
           // click listener is set here.
           if (listOfStrings.get(position).getSTOCKYARDEXTENT() > 4) {
               holder.selectionButton.setText(context.getResources().getString(R.string.available));
               holder.selectionButton.setTextColor(context.getResources().getColor(R.color.green_primary));

           } else {
               holder.selectionButton.setText(context.getResources().getString(R.string.not_available));
               holder.selectionButton.setTextColor(context.getResources().getColor(R.color.red_primary));

           }
       }

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = inflater.inflate(R.layout.list_item_stockyard_details, parent, false);
        return new ItemViewHolder(v);
    }

    /**
     * Looks up the row's views once so that binding does not search the layout again.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView stockyardNameText, selectionButton, soldText, sellingBalanceText, availableExtentText, sandPriceText;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            stockyardNameText = itemView.findViewById(R.id.tvStockyardName);
            selectionButton = itemView.findViewById(R.id.tvStockyardSelection);
            soldText = itemView.findViewById(R.id.tvSandSold);
            sellingBalanceText = itemView.findViewById(R.id.tvSandInSelling);
            availableExtentText = itemView.findViewById(R.id.tvAvailableSand);
            sandPriceText = itemView.findViewById(R.id.tvSandPrice);

        }

    }

    /**
     * Implemented by the hosting Activity to receive the chosen row and its position in the
     * visible list.
     */
    public interface CallbackInterface {

        void onHandleSelection(int position, TblStockyardMasterPriceli result);
    }
}
