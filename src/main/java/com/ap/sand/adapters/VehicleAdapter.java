/*
 * Lists vehicle types as single text lines, with a search over the type name that works in place.
 * addAll fills a visible list and a master copy, and filter rebuilds the visible list from the
 * copy. getCount, getItem and getView read only the visible list, so a position always refers to a
 * filtered row.
 */
package com.ap.sand.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.sand.R;
import com.ap.sand.models.responses.vehicles.Detail;

import java.util.ArrayList;
import java.util.List;

public class VehicleAdapter extends ArrayAdapter {

    private List<Detail> listOfStrings = new ArrayList<>();
    private List<Detail> listOfStringsCopy = new ArrayList<>();
    private Context context;

    public VehicleAdapter(@NonNull Context context) {
        super(context, R.layout.dialog_with_list_item);
        this.context = context;
    }

    /**
     * Appends to both lists, so rows add up across calls.
     */
    public void addAll(List<Detail> strings) {
        listOfStrings.addAll(strings);
        listOfStringsCopy.addAll(strings);

        notifyDataSetChanged();
    }

    /**
     * charText must be non-null. A case-insensitive substring test on the vehicle type: "tr" keeps
     * both "Tractor" and "TRUCK". An empty query restores every row from the copy.
     */
    public void filter(String charText) {
        if (charText.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<Detail> newList = new ArrayList<>();
            charText = charText.toLowerCase();

            for (Detail strings : listOfStringsCopy) {
                if (strings.getVehicleType().toLowerCase().contains(charText)) {
                    newList.add(strings);
                }
            }
            listOfStrings.clear();
            listOfStrings.addAll(newList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listOfStrings.size();
    }

    @Nullable
    @Override
    public Detail getItem(int position) {
        return listOfStrings.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, so every position uses the same view type.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A view inflated here stores its holder as its tag; a recycled convertView reuses it
        // without looking up views again.
        VehicleAdapter.MyViewHolder holder;
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_with_list_item, parent, false);
            holder = new VehicleAdapter.MyViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder = (VehicleAdapter.MyViewHolder) convertView.getTag();
        // The vehicle type is shown as received, without capitalize.
        holder.label.setText(listOfStrings.get(position).getVehicleType());
        return convertView;
    }

    /**
     * Holds the row's label view so recycled rows skip findViewById.
     */
    public static class MyViewHolder {
        public TextView label;

        public MyViewHolder(View itemView) {
            label = itemView.findViewById(R.id.tv_list_adapetr);
        }
    }
}
