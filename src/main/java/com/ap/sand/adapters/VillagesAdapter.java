/*
 * Lists panchayat names as single text lines, with a search by name that works in place. addAll
 * fills a visible list and a master copy, and filter rebuilds the visible list from the copy.
 * getCount, getItem and getView read only the visible list. Names are shown in title case through
 * capitalize, while the search compares the raw names in lower case.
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
import com.ap.sand.models.responses.villages.Panchyatli;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VillagesAdapter extends ArrayAdapter {

    private List<Panchyatli> listOfStrings = new ArrayList<>();
    private List<Panchyatli> listOfStringsCopy = new ArrayList<>();
    private Context context;

    public VillagesAdapter(@NonNull Context context) {
        super(context, R.layout.dialog_with_list_item);
        this.context = context;
    }

    // Upper-cases the first letter of each word and lower-cases the rest
    private String capitalize(String capString) {
        // "NORTH WARD" becomes "North Ward"; a hyphen splits words, so "ward-two" becomes
        // "Ward-Two".
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()) {
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }

        return capMatcher.appendTail(capBuffer).toString();
    }

    /**
     * Appends to both lists without clearing, so rows add up across calls.
     */
    public void addAll(List<Panchyatli> strings) {
        listOfStrings.addAll(strings);
        listOfStringsCopy.addAll(strings);

        notifyDataSetChanged();
    }

    /**
     * charText must be non-null. Both sides are lower-cased, so the query matches whatever case
     * the stored name has, and the title-case display does not change which rows match. An empty
     * query restores every row.
     */
    public void filter(String charText) {
        if (charText.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<Panchyatli> newList = new ArrayList<>();
            charText = charText.toLowerCase();

            for (Panchyatli strings : listOfStringsCopy) {
                if (strings.getPANCHAYATHNAME().toLowerCase().contains(charText)) {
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
    public Panchyatli getItem(int position) {
        // Reads the filtered list, so a position the list view reports maps to the row actually
        // shown.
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
        // A view inflated here stores its holder as its tag, so a recycled convertView skips
        // inflation and the view lookup.
        MyViewHolder holder;
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_with_list_item, parent, false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder = (MyViewHolder) convertView.getTag();
        // capitalize turns upper-case names from the data into title case for display only; the
        // stored row is unchanged.
        holder.label.setText(capitalize(listOfStrings.get(position).getPANCHAYATHNAME()));
        return convertView;
    }

    /**
     * Holds the label view once per row view so recycled rows skip findViewById.
     */
    public static class MyViewHolder {
        public TextView label;

        public MyViewHolder(View itemView) {
            label = itemView.findViewById(R.id.tv_list_adapetr);
        }
    }
}
