/*
 * Shows each vehicle's number and type as a RecyclerView row, with a search by vehicle number.
 * addAll fills both the visible list and a master copy, filter rebuilds the visible list from the
 * copy, and clearAll empties only the visible list. An empty value is shown as the view's hint
 * followed by the not_available text, passed through capitalize.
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
import com.ap.sand.models.responses.vehicles.VehDatum;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VehiclesAdapter extends RecyclerView.Adapter<VehiclesAdapter.ItemViewHolder> {

    private List<VehDatum> listOfStrings = new ArrayList<>();
    private List<VehDatum> listOfStringsCopy = new ArrayList<>();
    private Context context;

    public VehiclesAdapter(Context context) {
        this.context = context;
    }

    // Upper-cases the first letter of each word and lower-cases the rest
    private String capitalize(String capString) {
        // Only letter runs are recased, so digits and separators in a vehicle number stay as they
        // are.
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()) {
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }

        return capMatcher.appendTail(capBuffer).toString();
    }

    public void addAll(List<VehDatum> strings) {
        listOfStrings.addAll(strings);
        listOfStringsCopy.addAll(strings);

        notifyDataSetChanged();
    }

    /**
     * Only the visible list is cleared; the copy keeps every row, so filter("") afterwards brings
     * all of them back, and a later addAll adds to the copy, which then holds old and new rows.
     */
    public void clearAll() {
        listOfStrings.clear();
        notifyDataSetChanged();
    }

    /**
     * charText must be non-null. A case-insensitive substring test on the vehicle number: "ab"
     * keeps "AB12" and "xab9". An empty query restores every row from the copy.
     */
    public void filter(String charText) {
        if (charText.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<VehDatum> newList = new ArrayList<>();
            charText = charText.toLowerCase();

            for (VehDatum strings : listOfStringsCopy) {
                if (strings.getVEHICLENO().toLowerCase().contains(charText)) {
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

    @Override
    public int getItemViewType(int position) {
        // Each row index is its own view type, so a holder is only reused at the index it was
        // created for.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Fallback text is the view's hint with the not_available string appended by
        // StringResources, then capitalized; a hint of "vehicle no " becomes "Vehicle No "
        // followed by the resource text in title case.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getVEHICLENO())) {
            holder.vehicleNoView.setText(listOfStrings.get(position).getVEHICLENO());
        } else {
            holder.vehicleNoView.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.vehicleNoView.getHint()))));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getVehicle_type())) {
            holder.vehicleTypeView.setText(listOfStrings.get(position).getVehicle_type());
        } else {
            holder.vehicleTypeView.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.vehicleTypeView.getHint()))));
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView adds the row view itself; parent only
        // supplies layout params.
        View myView = inflater.inflate(R.layout.list_item_added_vehicle, parent, false);
        return new ItemViewHolder(myView);
    }

    /**
     * Looks up both text views once per holder, so binding only sets text.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView vehicleNoView, vehicleTypeView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            vehicleNoView = itemView.findViewById(R.id.tvVehicleNo);
            vehicleTypeView = itemView.findViewById(R.id.tvTypeOfVehicle);
        }
    }
}
