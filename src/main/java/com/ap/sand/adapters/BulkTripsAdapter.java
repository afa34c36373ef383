/*
 * Lists DenomValue entries by their NUM value, one per row, in the same shape as a filterable
 * ArrayAdapter. addAll fills a shown list and a backup list, and filter rebuilds the shown list
 * from the backup. getView fills rows that reuse a holder stored in each view's tag. getCount and
 * getItem read the shown list, so positions always refer to the filtered rows.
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
import com.ap.sand.models.responses.trips.DenomValue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BulkTripsAdapter extends ArrayAdapter {

    /**
     * Rows currently offered; filter replaces this list's contents.
     */
    private List<DenomValue> listOfStrings = new ArrayList<>();
    /**
     * Unfiltered backup grown only by addAll. filter searches here, so clearing the query restores
     * everything.
     */
    private List<DenomValue> listOfStringsCopy = new ArrayList<>();
    private Context context;

    //constructor, call on creation
    public BulkTripsAdapter(@NonNull Context context) {
        super(context, R.layout.dialog_with_list_item);
        this.context = context;
    }

    /**
     * Title-cases letter runs. Digits pass through untouched, so for a purely numeric value the
     * output equals the input.
     */
    private String capitalize(String capString){
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()){
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }

        return capMatcher.appendTail(capBuffer).toString();
    }

    //adds all data from param items to the list.
    public void addAll(List<DenomValue> items) {
        listOfStrings.addAll(items);
        listOfStringsCopy.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Matches on the text form of NUM, so a query of "1" keeps 1, 10 and 21. An empty query
     * restores the whole backup.
     */
    public void filter(String text) {
        if (text.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            text = text.toLowerCase();
            List<DenomValue> listOfStringss = new ArrayList<>();
            for (DenomValue item : listOfStringsCopy) {
                if (item.getNUM().toString().toLowerCase().contains(text)) {
                    listOfStringss.add(item);
                }
            }
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringss);
        }
        notifyDataSetChanged();
    }

    // get count of data.
    @Override
    public int getCount() {
        return listOfStrings.size();
    }

    // gives item on a position from list.
    @Nullable
    @Override
    public DenomValue getItem(int position) {
        return listOfStrings.get(position);
    }

    //all rows share one view type
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    //creates a view; views recycled when data are more than screen size
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        View v;
        // With no row to reuse, a row is inflated and its holder stored in the tag. Reused rows
        // skip the lookup.
        if (convertView == null) {
            v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_with_list_item, parent, false);
            v.setTag(new MyViewHolder(v));
        } else {
            v = convertView;
        }

        BulkTripsAdapter.MyViewHolder myViewHolder = (MyViewHolder) v.getTag();
        // NUM is turned into a string by concatenation, because capitalize takes a String.
        myViewHolder.listText.setText(capitalize(listOfStrings.get(position).getNUM()+""));

        return v;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }
    //view holder for getView() method
    public static class MyViewHolder {
        public TextView listText;

        public MyViewHolder(View item) {
            listText = item.findViewById(R.id.tv_list_adapetr);
        }
    }
}
