/*
 * Shows login records in a RecyclerView, with one nearbylist row per Detail. The constructor keeps
 * the caller's list, and getItemCount reads its size. onCreateViewHolder inflates a row, and the
 * holder looks up its text views once. onBindViewHolder then fills the five text views for each
 * position, using not_available whenever a value is null or empty.
 */
package com.ap.sand.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.models.responses.general.logindetails.Detail;

import java.util.ArrayList;
import java.util.List;

public class LastLoginAdapter extends RecyclerView.Adapter<LastLoginAdapter.ItemViewHolder> {
    /**
     * Replaced by the constructor's list rather than copied, so later changes to the caller's list
     * only show after the caller signals a data change.
     */
    private List<Detail> listOfStrings = new ArrayList<>();
    private Context context;


    public LastLoginAdapter(Context context, List<Detail> listOfStrings) {

        this.context = context;
        this.listOfStrings = listOfStrings;

    }
    public class ItemViewHolder extends RecyclerView.ViewHolder  {
        public TextView typeText;
        public TextView nameText;
        public TextView distanceText;
        public TextView priceText;
        public TextView deliveryText;

        /**
         * Field names follow the layout ids, not the data: onBindViewHolder fills them from
         * getCallSource, getStatusText, getCallImeiMacIp, getLastLogTime and getCallAppBroVer, in
         * that order.
         */
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.tvType);
            nameText = itemView.findViewById(R.id.tvName);
            distanceText = itemView.findViewById(R.id.tvDistance);
            priceText = itemView.findViewById(R.id.tvSandPrice);
            deliveryText = itemView.findViewById(R.id.tvexpectedDateofDelivery);
            CheckBox selectsinglesandordercheckbox = itemView.findViewById(R.id.selectreachdepo);

        }

    }

    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // TextUtils.isEmpty is true for null as well as "", so in either case the row falls back
        // to not_available; for example, a Detail whose call source is null shows the
        // not_available text in typeText.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getCallSource())) {
            holder.typeText.setText(listOfStrings.get(position).getCallSource());
        } else {
            holder.typeText.setText(context.getResources().getString(R.string.not_available));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getStatusText())) {
            holder.nameText.setText(listOfStrings.get(position).getStatusText());
        } else {
            holder.nameText.setText(context.getResources().getString(R.string.not_available));
        }
        if (!TextUtils.isEmpty(listOfStrings.get(position).getCallImeiMacIp())) {
            holder.distanceText.setText(listOfStrings.get(position).getCallImeiMacIp());
        } else {
            holder.distanceText.setText(context.getResources().getString(R.string.not_available));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getLastLogTime())) {
            holder.priceText.setText(listOfStrings.get(position).getLastLogTime());
        } else {
            holder.priceText.setText(context.getResources().getString(R.string.not_available));
        }

        // isPresent is true when the version is empty, so the ternary shows the version only when
        // isPresent is false and the fallback text otherwise.
        boolean isPresent = TextUtils.isEmpty(listOfStrings.get(position).getCallAppBroVer());
            holder.deliveryText.setText(!isPresent?listOfStrings.get(position).getCallAppBroVer(): context.getResources().getString(R.string.not_available));



    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.nearbylist, parent, false);
        return new ItemViewHolder(view);

    }
}
