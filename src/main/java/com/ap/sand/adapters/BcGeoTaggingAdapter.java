/*
 * Shows bulk orders in a list where each row is filled through BcMyordersAdapter.bindOrder and has
 * a capture-images action that opens BCGeoTaggingActivity for that row's order. Callers load rows
 * with addAll, which appends to both the shown list and an unfiltered copy. filter then rebuilds
 * the shown list from that copy, so the copy must be loaded before a search can find anything.
 */
package com.ap.sand.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.BCGeoTaggingActivity;
import com.ap.sand.models.responses.bulkorders.TblBulkOrderli;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BcGeoTaggingAdapter extends RecyclerView.Adapter<BcGeoTaggingAdapter.ItemViewHolder> {

    /**
     * Used to inflate rows, read resources for binding and start the geo-tagging activity, so it
     * has to be a context that can start activities.
     */
    private Context context;
    /**
     * Rows currently shown and counted by getItemCount; filter replaces its contents.
     */
    private List<TblBulkOrderli> listOfStrings = new ArrayList<>();
    /**
     * Every row ever passed to addAll, never filtered, so a search can be narrowed or cleared
     * without reloading the data.
     */
    private List<TblBulkOrderli> listOfStringsCopy = new ArrayList<>();


    public BcGeoTaggingAdapter(Context context) {
        this.context = context;
    }

    private String capitalize(String capString){
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()){
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }

        return capMatcher.appendTail(capBuffer).toString();
    }
    
    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView only reuses a
        // holder for the same position; onCreateViewHolder ignores the type and inflates one
        // layout for all rows.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final TblBulkOrderli item = listOfStrings.get(position);
        BcMyordersAdapter.bindOrder(item, context.getResources(), holder.tvBORefNo, holder.tvFullName, holder.tvWorkOrderId, holder.tvTypeOfProject,
                holder.tvSizeOfConstruction, holder.tvPermittedQuantity, holder.tvStatus, holder.tvApprovedDate);
        // The listener captures this row's item, so a tap sends that order's id as the
        // TransactionId extra.
        holder.tvCaptureImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BCGeoTaggingActivity.class);
                intent.putExtra("TransactionId", item.getOrderId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_item_bo_capture_geo_tagging, parent, false);
        return new ItemViewHolder(view);
    }


    /**
     * Appends to both lists, so new rows appear even while a filter is active until the next
     * filter call.
     */
    public void addAll(List<TblBulkOrderli> listOfStrings) {
        this.listOfStrings.addAll(listOfStrings);
        this.listOfStringsCopy.addAll(listOfStrings);
        notifyDataSetChanged();
    }


    /**
     * Case-insensitive substring test on the order id: searching "AB1" becomes "ab1", which keeps
     * "XAB123" and drops "XAC123". An empty string restores every row from the copy.
     */
    public void filter(String strSearch) {
        if (strSearch.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {

            List<TblBulkOrderli> listOfStringsFiltered = new ArrayList<>();
            strSearch = strSearch.toLowerCase();
            for (TblBulkOrderli object : listOfStringsCopy) {
                if (object.getOrderId().toLowerCase().contains(strSearch)) {
                    listOfStringsFiltered.add(object);
                }
            }
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsFiltered);
        }
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tvBORefNo, tvFullName, tvWorkOrderId, tvTypeOfProject, tvSizeOfConstruction, tvPermittedQuantity, tvStatus, tvApprovedDate, tvCaptureImages;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            tvBORefNo = itemView.findViewById(R.id.tvBORefNo);
            tvFullName = itemView.findViewById(R.id.tvFullName);
            tvWorkOrderId = itemView.findViewById(R.id.tvWorkOrderId);
            tvTypeOfProject = itemView.findViewById(R.id.tvTypeOfProject);
            tvSizeOfConstruction = itemView.findViewById(R.id.tvSizeOfConstruction);
            tvPermittedQuantity = itemView.findViewById(R.id.tvPermittedQuantity);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvApprovedDate = itemView.findViewById(R.id.tvApprovedDate);
            tvCaptureImages = itemView.findViewById(R.id.tvCaptureImages);
        }
    }
}
