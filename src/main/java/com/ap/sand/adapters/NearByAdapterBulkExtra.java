/*
 * Shows nearby entries for PrivateProjectsSandOrderActvity as nearbylistnew cards, using the list
 * passed to the constructor. The constructor casts the activity to
 * NearByAdapterBulk.CallbackInterface, not to the interface nested here. onBindViewHolder sets
 * each card's title and a click listener that passes the position and Detail to that callback.
 * addAll and clearAll edit the caller's list and refresh all rows.
 */
package com.ap.sand.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.private_orders.PrivateProjectsSandOrderActvity;
import com.ap.sand.models.responses.general.nearby.Detail;

import java.util.ArrayList;
import java.util.List;

public class NearByAdapterBulkExtra extends RecyclerView.Adapter<NearByAdapterBulkExtra.ItemViewHolder> {
    private List<Detail> listOfStrings = new ArrayList<>();
    private PrivateProjectsSandOrderActvity context;
    /**
     * Typed as NearByAdapterBulk.CallbackInterface, so the activity must implement that interface
     * for taps to arrive; implementing only this class's CallbackInterface leaves this field null.
     */
    private NearByAdapterBulk.CallbackInterface mCallback;

    public interface CallbackInterface {

        /**
         * Callback invoked when an item is selected
         */

        void onHandleSelection(int position, Detail detail);

    }



    public NearByAdapterBulkExtra(PrivateProjectsSandOrderActvity context, List<Detail> listOfStrings) {

        this.context = context;
        this.listOfStrings = listOfStrings;
        try{
            mCallback = (NearByAdapterBulk.CallbackInterface) context;
        }
        catch (ClassCastException e){
            // A failed cast is only logged, which leaves mCallback null.
            Log.e("OrdersAdapter","Must implement the CallbackInterface in the Activity", e);
        }
    }

    public void addAll(List<Detail> data) {

        // Appends to the caller's list directly, then redraws every row.
        listOfStrings.addAll(data);
        notifyDataSetChanged();
    }

    public void clearAll() {
        listOfStrings.clear();
        notifyDataSetChanged();

    }
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public CardView cardView;

        /**
         * Only nameText and cardView are stored; the other lookups stay local to this constructor.
         */
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            TextView typeText = itemView.findViewById(R.id.tvType);
            nameText = itemView.findViewById(R.id.tvName);
            TextView priceText = itemView.findViewById(R.id.tvSandPrice);
            TextView deliveryText = itemView.findViewById(R.id.tvexpectedDateofDelivery);
            TextView selectsinglesandordercheckbox = itemView.findViewById(R.id.selectreachdepo);
            TextView tvexpectedDateofDelivery = itemView.findViewById(R.id.tvexpectedDateofDelivery);
            TextView distanceText = itemView.findViewById(R.id.tvDistanceLessthan);
            Button tvGetDetails = itemView.findViewById(R.id.tvGetDetails);
            cardView = itemView.findViewById(R.id.cvOrder);

        }

    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are never shared between positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // Falls back to not_available when the name is null or empty; the type is not checked
        // before it is joined as type + "  -  " + name.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getName())) {
            holder.nameText.setText(listOfStrings.get(position).getType() +"  -  "+ listOfStrings.get(position).getName());
        } else {
            holder.nameText.setText(context.getResources().getString(R.string.not_available));
        }
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap goes to mCallback with the bind-time position; unlike NearByAdapter,
                // there is no status check and no dialog.
                mCallback.onHandleSelection(position, listOfStrings.get(position));
            }

        });

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.nearbylistnew, parent, false);
        return new ItemViewHolder(view);

    }
}
