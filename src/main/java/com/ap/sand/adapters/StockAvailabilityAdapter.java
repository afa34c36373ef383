/*
 * Shows stockyard price rows in a RecyclerView, with a search that narrows the rows by stockyard
 * name and a button on each row whose look and action depend on the activityType passed in. addAll
 * fills both the visible list and a master copy. filter rebuilds the visible list from that copy,
 * and onBindViewHolder reads only the visible list, so positions always point at filtered rows. In
 * door-delivery mode, a tap on an available row goes to the host Activity through
 * CallbackInterface, which the constructor takes from the same Context used for resources and
 * inflation.
 */
package com.ap.sand.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class StockAvailabilityAdapter extends RecyclerView.Adapter<StockAvailabilityAdapter.ItemViewHolder> {
    /**
     * Compared case-insensitively in onBindViewHolder with "DOOR_DELIVERY_ACTIVITY" and
     * "GC_DASH_BOARD"; any other value leaves the row button as inflated.
     */
    public String activityType;
    private Context context;
    /**
     * Rows currently shown; every position given to binding indexes into this list.
     */
    private List<TblStockyardMasterPriceli> listOfStrings = new ArrayList<>();
    /**
     * Every row ever added, unfiltered; filter reads from it and never changes it.
     */
    private List<TblStockyardMasterPriceli> listOfStringsCopy = new ArrayList<>();
    /**
     * Stays null when the context does not implement CallbackInterface, because the cast failure
     * below is only logged.
     */
    private CallbackInterface mCallback;

    public StockAvailabilityAdapter(Context context, String activityType) {
        this.context = context;
        Log.d("TYPE_OF_ACTIVITY", activityType);
        this.activityType = activityType;

        try {
            mCallback = ((CallbackInterface) context);
        } catch (ClassCastException ex) {
            Log.e("GCStockyardsAdapter", "Must implement the CallbackInterface in the Activity", ex);
        }

    }

    // Upper-cases the first letter of each word and lower-cases the rest
    private String capitalize(String capString) {
        StringBuffer capBuffer = new StringBuffer();
        // Only runs of ASCII letters match, so digits, dots and spaces pass through unchanged via
        // appendTail: "SAND price 4.50" becomes "Sand Price 4.50".
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()) {
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }

        return capMatcher.appendTail(capBuffer).toString();
    }

    /**
     * Appends to both lists without clearing, so repeated calls add up rows; new rows appear even
     * while a filter is active, until filter runs again.
     */
    public void addAll(List<TblStockyardMasterPriceli> strings) {
        listOfStrings.addAll(strings);
        listOfStringsCopy.addAll(strings);

        notifyDataSetChanged();
    }

    /**
     * charText must be non-null. Matching is a case-insensitive substring test on the stockyard
     * name: query "yard" keeps both "North Yard" and "YARDS". An empty query restores every row
     * from the copy, and a query that matches nothing leaves the list empty.
     */
    public void filter(String charText) {
        if (charText.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<TblStockyardMasterPriceli> newList = new ArrayList<>();
            charText = charText.toLowerCase();

            for (TblStockyardMasterPriceli strings : listOfStringsCopy) {
                if (strings.getEStockyardName().toLowerCase().contains(charText)) {
                    newList.add(strings);
                }
            }
            listOfStrings.clear();
            listOfStrings.addAll(newList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    /**
     * Returning the position gives each row index its own view type, so RecyclerView only reuses a
     * holder at the same index it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Each text falls back to the capitalized not_available string when the value is empty;
        // the MIN, MAX, SELLINGBAL, STOCKYARDEXTENT and SANDPRICE values are converted with
        // toString() before the check.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getEStockyardName())) {
            holder.stockyardName.setText(listOfStrings.get(position).getEStockyardName());
        } else {
            holder.stockyardName.setText(capitalize(context.getResources().getString(R.string.not_available)));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getMIN().toString())) {
            holder.minView.setText(listOfStrings.get(position).getMIN().toString());
        } else {
            holder.minView.setText(capitalize(context.getResources().getString(R.string.not_available)));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getMAX().toString())) {
            holder.maxView.setText(listOfStrings.get(position).getMAX().toString());
        } else {
            holder.maxView.setText(capitalize(context.getResources().getString(R.string.not_available)));
        }

        // Selling balance and extent only choose between "--" and the fallback text; their values
        // are not shown.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getSELLINGBAL().toString())) {
            holder.sellingView.setText("--");
        } else {
            holder.sellingView.setText(capitalize(context.getResources().getString(R.string.not_available)));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getSTOCKYARDEXTENT().toString())) {
            holder.availableView.setText("--");
        } else {
            holder.availableView.setText(capitalize(context.getResources().getString(R.string.not_available)));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getSANDPRICE().toString())) {
            holder.sandPriceView.setText(capitalize(listOfStrings.get(position).getSANDPRICE().toString()));
        } else {
            holder.sandPriceView.setText(capitalize(context.getResources().getString(R.string.not_available)));
        }

        // Exact string comparison: a MIN of "4.50" matches but "4.5" does not. With DISTANCE 10,
        // the note reads "...Distance should be 0 - 10km...". The alert row is set to GONE in this
        // branch and in the other one.
        if (listOfStrings.get(position).getMIN().equalsIgnoreCase("4.50") || listOfStrings.get(position).getMAX().equalsIgnoreCase("4.50")) {
            holder.distanceAlertLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(listOfStrings.get(position).getSANDPRICE().toString())) {
                holder.distanceAlertView.setText("Note : For Tractor(4.5MT) Distance should be 0 - " + listOfStrings.get(position).getDISTANCE() + "km between your location and stockyard");
            } else {
                holder.distanceAlertView.setText(capitalize(context.getResources().getString(R.string.not_available)));
            }
        } else {
            holder.distanceAlertLayout.setVisibility(View.GONE);
        }

        // Door delivery: only an extent strictly above 4.0 counts as available, so exactly 4.0
        // shows as sold. An available row passes the position from bind time and its row object to
        // the host; a sold row only shows a toast, which casts context to Activity.
        if (activityType.equalsIgnoreCase("DOOR_DELIVERY_ACTIVITY")) {
            if (listOfStrings.get(position).getSTOCKYARDEXTENT() > 4.0) {
                holder.selectButton.setText(context.getResources().getString(R.string.select));
                holder.selectButton.setTextColor(context.getResources().getColor(R.color.white));
                holder.selectButton.setBackgroundColor(context.getResources().getColor(R.color.green_primary));
                holder.selectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mCallback.onHandleSelection(position, listOfStrings.get(position));

                    }
                });
            } else {
                holder.selectButton.setText(context.getResources().getString(R.string.sold));
                holder.selectButton.setTextColor(context.getResources().getColor(R.color.white));
                holder.selectButton.setBackgroundColor(context.getResources().getColor(R.color.red_primary));
                holder.selectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HFAUtils.showToast((Activity) context, context.getResources().getString(R.string.sand_already_sold_out));

                    }
                });
            }
        } else if (activityType.equalsIgnoreCase("GC_DASH_BOARD")) {
            if (listOfStrings.get(position).getSTOCKYARDEXTENT() > 4.0) {
                holder.selectButton.setText(context.getResources().getString(R.string.available));
                holder.selectButton.setTextColor(context.getResources().getColor(R.color.green_primary));

            } else {
                holder.selectButton.setText(context.getResources().getString(R.string.not_available));
                holder.selectButton.setTextColor(context.getResources().getColor(R.color.red_primary));
            }
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.list_item_stock_availablility_details, parent, false);
        return new ItemViewHolder(myView);
    }

    /**
     * Implemented by the host Activity to receive the selected row in door-delivery mode.
     */
    public interface CallbackInterface {
        void onHandleSelection(int position, TblStockyardMasterPriceli item);
    }

    /**
     * Looks up all row views once, when the holder is created, so binding only sets text, colours
     * and listeners.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView stockyardName, selectButton, minView, maxView, sellingView, availableView, sandPriceView;
        public LinearLayout distanceAlertLayout;
        public TextView distanceAlertView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            stockyardName = itemView.findViewById(R.id.tvStockyardName);
            selectButton = itemView.findViewById(R.id.tvStockyardSelection);
            minView = itemView.findViewById(R.id.tvMin);
            maxView = itemView.findViewById(R.id.tvMax);
            sellingView = itemView.findViewById(R.id.tvSandInSelling);
            availableView = itemView.findViewById(R.id.tvAvailableSand);
            sandPriceView = itemView.findViewById(R.id.tvSandPrice);
            distanceAlertLayout = itemView.findViewById(R.id.llDistanceAlert);
            distanceAlertView = itemView.findViewById(R.id.tvDistanceAlert);
        }
    }
}
