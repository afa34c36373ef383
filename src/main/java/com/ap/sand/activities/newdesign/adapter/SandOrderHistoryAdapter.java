/*
 * Lists a consumer's sand orders in a RecyclerView, one card per order, hosted by
 * MyBookingsFragment, and narrows the list by order id. The constructor and addAll load a
 * displayed list and a master list together. filter rebuilds the displayed list from the master.
 * onBindViewHolder fills each card from the order at that position and from the consumer name and
 * mobile held in Preferences. It also wires the dispatch-details chip to the fragment's
 * getAnnouncementDialog, passing that card's order.
 */
package com.ap.sand.activities.newdesign.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.fragments.generalconsumer.MyBookingsFragment;
import com.ap.sand.models.responses.gcbookingdetails.TblStockyardMasterPriceli;
import com.ap.sand.utils.Preferences;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SandOrderHistoryAdapter extends RecyclerView.Adapter<SandOrderHistoryAdapter.ItemViewHolder> {

    /**
     * Orders currently shown; filter replaces its contents, and getItemCount and onBindViewHolder
     * read it.
     */
    private List<TblStockyardMasterPriceli> listOfStrings = new ArrayList<>();
    /**
     * Every loaded order; filter searches it and restores from it.
     */
    private List<TblStockyardMasterPriceli> listOfStringsCopy = new ArrayList<>();
    /**
     * The hosting fragment, used for string resources and to open the dispatch dialog.
     */
    private MyBookingsFragment context;
    private CallbackInterface mCallback;

    /**
     * Receives a row position together with the order at that position.
     */
    public interface CallbackInterface{
        void onHandleSelection(int position, TblStockyardMasterPriceli tblStockyardMasterPriceli);
    }

    /**
     * The passed list is copied into both the displayed list and listOfStringsCopy, so filter's
     * clear and addAll leave the caller's list untouched.
     */
    public SandOrderHistoryAdapter(MyBookingsFragment context, List<TblStockyardMasterPriceli> list) {
        this.context = context;
        this.listOfStrings = new ArrayList<>(list);
        this.listOfStringsCopy.addAll(list);

        try{
            mCallback = context;
        }catch (ClassCastException e){
            Log.e("OrdersAdapter", "Must implement the CallbackInterface in the Activity", e);
        }
    }

    /**
     * Title-cases each run of letters and leaves other characters unchanged. For example, "Sand
     * Order " stays as it is, and "1500 rs" would become "1500 Rs".
     */
    private String capitalize(String capString){
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()){
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }

        return capMatcher.appendTail(capBuffer).toString();
    }

    /**
     * Appends to both lists without matching the new orders against the current query, so they
     * show even while a filter is active; passing the same orders again duplicates them.
     */
    public void addAll(List<TblStockyardMasterPriceli> list) {
        listOfStrings.addAll(list);
        listOfStringsCopy.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Matches case-insensitively anywhere in the order id. An empty query brings back every order,
     * and orders whose id is null are left out of any non-empty search.
     */
    public void filter(String query){
        query = query.toLowerCase();
        List<TblStockyardMasterPriceli> filteredName = new ArrayList<>();
        if(query.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        }else {
            for(TblStockyardMasterPriceli name: listOfStringsCopy){
                if(name.getOrderId() != null && name.getOrderId().toLowerCase().contains(query))
                    filteredName.add(name);
            }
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
     * Each position is its own view type, so holders are recycled only between rows at the same
     * position.
     */
    @Override
    public int getItemViewType(int position){
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position){

        // Held in a final local so that the dispatch-details click listener created below refers
        // to this order.
        final TblStockyardMasterPriceli tblStockyardMasterPriceli = listOfStrings.get(position);

        // The title counts from one over the displayed list, so position 0 reads "Sand Order 1".
        // After a filter, the numbers follow the filtered positions rather than the full list.
        holder.sandOrderTitle.setText(capitalize("Sand Order ") + (position + 1));

        // Null or empty values fall back to the capitalized not-available string. Order id,
        // quantity and status are shown as stored, while the date and price pass through
        // capitalize.
        if(!TextUtils.isEmpty(listOfStrings.get(position).getOrderId()))
            holder.transactionId.setText(listOfStrings.get(position).getOrderId());
        else
            holder.transactionId.setText(capitalize(context.getResources().
                    getString(R.string.not_available)));

        if(!TextUtils.isEmpty(listOfStrings.get(position).getExpectedDod()))
            holder.orderedDate.setText(capitalize(listOfStrings.get(position).getExpectedDod()));
        else
            holder.orderedDate.setText(capitalize(context.getResources().
                    getString(R.string.not_available)));

        if(!TextUtils.isEmpty(listOfStrings.get(position).getSandQuantity()))
            holder.orderedQuantity.setText(listOfStrings.get(position).getSandQuantity());
        else
            holder.orderedQuantity.setText(capitalize(context.getResources().
                    getString(R.string.not_available)));

        if(!TextUtils.isEmpty(listOfStrings.get(position).getSandPrice()))
            holder.totalPrice.setText(capitalize(listOfStrings.get(position).getSandPrice()));
        else
            holder.totalPrice.setText(capitalize(context.getResources().
                    getString(R.string.not_available)));

        if(!TextUtils.isEmpty(listOfStrings.get(position).getStatusText()))
            holder.orderStatus.setText(listOfStrings.get(position).getStatusText());
        else
            holder.orderStatus.setText(capitalize(context.getResources().
                    getString(R.string.not_available)));

        // Name and mobile come from Preferences rather than from the order, so every card shows
        // the same consumer.
        holder.consumerName.setText(capitalize(Preferences.getIns().getConsumerName()));
        holder.consumerMobile.setText(capitalize(Preferences.getIns().getUserMobile()));

        // A new listener is set on each bind, replacing the one left by the holder's previous row.
        holder.dispatchDetailsChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.getAnnouncementDialog(tblStockyardMasterPriceli);
            }
        });

        holder.qrCodeChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        // Inflates with the parent's context and without attaching, because RecyclerView adds the
        // view to the parent itself.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_order_history, parent, false));
    }

    /**
     * Resolves the card's text views and its two chips once per holder.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView transactionId, sandOrderTitle, orderedDate, consumerName, consumerMobile, orderedQuantity, totalPrice, orderStatus;
        public Chip qrCodeChip, dispatchDetailsChip;
        public ItemViewHolder(@NonNull View view) {
            super(view);
            transactionId = (TextView) view.findViewById(R.id.tvTransactionId);
            sandOrderTitle = (TextView) view.findViewById(R.id.tvSandOrderTitle);
            orderedDate = (TextView) view.findViewById(R.id.tvOrderedDate);
            consumerName = (TextView) view.findViewById(R.id.tvConsumerName);
            consumerMobile = (TextView) view.findViewById(R.id.tvConsumerMobile);
            orderedQuantity = (TextView) view.findViewById(R.id.tvOrderedQuantity);
            totalPrice = (TextView) view.findViewById(R.id.tvTotalPrice);
            orderStatus = (TextView) view.findViewById(R.id.tvOrderStatus);
            qrCodeChip = (Chip) view.findViewById(R.id.chipQrCode);
            dispatchDetailsChip = (Chip) view.findViewById(R.id.chipDispatchDetails);
            CardView registeredAddressLayout = (CardView) view.findViewById(R.id.cvRegisteredAddress);
        }
    }
}
