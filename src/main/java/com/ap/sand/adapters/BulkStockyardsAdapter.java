/*
 * Backs a list of bulk stockyards, showing each stockyard name title-cased in a single-TextView
 * row. addAll loads both a shown list and a backup list, and filter narrows the shown list by name
 * using the backup. getCount, getItem and getView read only the shown list, so the visible rows
 * follow the last filter. Rows are recycled through a view holder kept in each view's tag.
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
import com.ap.sand.models.responses.bulkstockyards.TblStockyardMasterPriceli;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BulkStockyardsAdapter extends ArrayAdapter {

    /**
     * Rows currently offered. filter replaces this list's contents, and getCount, getItem and
     * getView all index it.
     */
    private List<TblStockyardMasterPriceli> listOfStrings = new ArrayList<>();
    /**
     * Unfiltered backup that only addAll grows, so filter can always recover rows that an earlier
     * query removed.
     */
    private List<TblStockyardMasterPriceli> listOfStringsCopy = new ArrayList<>();
    private Context context;

    //constructor, call on creation
    public BulkStockyardsAdapter(@NonNull Context context) {
        // getView inflates its own row layout, and getCount and getItem read this adapter's lists,
        // so the base class's own item storage is not what these overrides show.
        super(context, R.layout.dialog_with_list_item);
        this.context = context;
    }

    /**
     * Capitalizes the first letter of each letter run and lowers the rest, so "NORTH yard" becomes
     * "North Yard".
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
    public void addAll(List<TblStockyardMasterPriceli> items) {
        listOfStrings.addAll(items);
        listOfStringsCopy.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Case-insensitive substring match on stockyard name, made against the backup. An empty query
     * shows every row again.
     */
    public void filter(String text) {
        if (text.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            text = text.toLowerCase();
            List<TblStockyardMasterPriceli> listOfStringss = new ArrayList<>();
            for (TblStockyardMasterPriceli item : listOfStringsCopy) {
                if (item.getSTOCKYARDNAME().toLowerCase().contains(text)) {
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
    public TblStockyardMasterPriceli getItem(int position) {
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
        // A null convertView means no row is available for reuse, so one is inflated and its
        // holder stored in the tag. A reused row already carries its holder, which saves another
        // findViewById.
        if (convertView == null) {
            v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_with_list_item, parent, false);
            v.setTag(new MyViewHolder(v));
        } else {
            v = convertView;
        }

        BulkStockyardsAdapter.MyViewHolder myViewHolder = (BulkStockyardsAdapter.MyViewHolder) v.getTag();
        // Names are displayed title-cased while filter compares lower-cased names, so the display
        // casing never changes what a search finds.
        myViewHolder.listText.setText(capitalize(listOfStrings.get(position).getSTOCKYARDNAME()));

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
