/*
 * RecyclerView adapter that lists bulk order records and narrows them with a text search on the
 * order id. It keeps two lists: the rows on screen and a full copy of everything ever added.
 * addAll grows both lists, and filter rebuilds the screen list from the copy. Row rendering is
 * handed off to the static BcMyordersAdapter.bindOrder, using the text views that each holder
 * looks up once.
 */
package com.ap.sand.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.models.responses.bulkorders.TblBulkOrderli;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BcPaymentsAdater extends RecyclerView.Adapter<BcPaymentsAdater.ItemViewHolder> {

    private Context context;
    /**
     * Rows actually shown; getItemCount and onBindViewHolder read only this list, and filter
     * replaces its contents.
     */
    private List<TblBulkOrderli> listOfStrings = new ArrayList<>();
    /**
     * Every item passed to addAll, kept so that a narrower search never loses rows a later, wider
     * search needs back.
     */
    private List<TblBulkOrderli> listOfStringsCopy = new ArrayList<>();


    public BcPaymentsAdater(Context context) {

        this.context = context;
    }

    /**
     * Recases each run of ASCII letters to an initial capital and lowercase rest, leaving other
     * characters in place, e.g. "ORDER id-5" becomes "Order Id-5".
     */
    private String capitalize(String text) {
        StringBuffer res = new StringBuffer();
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = pattern.matcher(text);
        while (m.find()) {
            m.appendReplacement(res, m.group(1).toUpperCase() + m.group(2).toLowerCase());
        }
        return m.appendTail(res).toString();
    }

    /**
     * Appends to both lists rather than replacing them, so passing the same items twice shows them
     * twice.
     */
    public void addAll(List<TblBulkOrderli> values) {
        listOfStrings.addAll(values);
        listOfStringsCopy.addAll(values);
        notifyDataSetChanged();
    }

    /**
     * An empty query restores the full copy; otherwise a row stays when its order id contains the
     * query ignoring case, e.g. query "AB" keeps order id "xab12".
     */
    public void filter(String query) {
        if (query.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<TblBulkOrderli> item_payments = new ArrayList<>();
            query = query.toLowerCase();

            for (TblBulkOrderli item_payment : listOfStringsCopy) {
                if (item_payment.getOrderId().toLowerCase().contains(query)) {
                    item_payments.add(item_payment);
                }
            }
            listOfStrings.clear();
            listOfStrings.addAll(item_payments);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder created for one position is only
        // reused for that same position.
        return position;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.list_item_bo_payments, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The eight text views must be passed in the order bindOrder's parameter list expects,
        // together with the context's resources.
        BcMyordersAdapter.bindOrder(listOfStrings.get(position), context.getResources(), holder.tvBORefNo, holder.tvFullName, holder.tvWorkOrderId, holder.tvTypeOfProject,
                holder.tvSizeOfConstruction, holder.tvPermittedQuantity, holder.tvStatus, holder.tvApprovedDate);
    }

    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tvBORefNo, tvFullName, tvWorkOrderId, tvTypeOfProject, tvSizeOfConstruction, tvPermittedQuantity, tvStatus, tvApprovedDate;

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
            TextView tvCaptureImages = itemView.findViewById(R.id.tvCaptureImages);

        }
    }
}
