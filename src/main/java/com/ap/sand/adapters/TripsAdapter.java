/*
 * Supplies trip values to a list of single text lines, keeping its own row list in place of the
 * superclass's storage. getCount, getItem and getView all read listOfStrings, so the local addAll
 * is what fills the rows. Each row shows the trip value passed through capitalize, using the view
 * holder type declared in DistrictsAdapter.
 */
package com.ap.sand.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.sand.R;
import com.ap.sand.models.responses.nooftrips.TripsList;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TripsAdapter extends ArrayAdapter {

    private List<TripsList> listOfStrings = new ArrayList<>();
    private List<TripsList> listOfStringsCopy = new ArrayList<>();
    private Context context;

    public TripsAdapter(@NonNull Context context) {
        super(context, R.layout.dialog_with_list_item);
        this.context = context;
    }

    // Upper-cases the first letter of each word and lower-cases the rest
    private String capitalize(String capString) {
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()) {
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }

        return capMatcher.appendTail(capBuffer).toString();
    }

    /**
     * Appends to the existing rows, so each call adds rather than replaces; notifyDataSetChanged
     * makes the attached list ask again for getCount and getView.
     */
    public void addAll(List<TripsList> strings) {
        listOfStrings.addAll(strings);
        listOfStringsCopy.addAll(strings);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listOfStrings.size();
    }

    @Nullable
    @Override
    public TripsList getItem(int position) {
        return listOfStrings.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, so every position uses the same view type and any
        // convertView can be reused.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // ListView reads this when the adapter is set and requires at least one type; all rows
        // share the single type above.
        return 1;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A view inflated here carries its holder as its tag, so a recycled convertView skips
        // inflation and findViewById; the holder is then read back from the tag for both new and
        // recycled views.
        DistrictsAdapter.MyViewHolder holder;
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_with_list_item, parent, false);
            holder = new DistrictsAdapter.MyViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder = (DistrictsAdapter.MyViewHolder) convertView.getTag();
        // String.valueOf turns the trip value into text before capitalize.
        holder.text.setText(capitalize(String.valueOf((listOfStrings.get(position).getBulkTripDd()))));
        return convertView;
    }

    public static class MyViewHolder {
    }
}
