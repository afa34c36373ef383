/*
 * Backs a one-layout list of vehicle quantity loads with a searchable in-memory list. addAll
 * appends to a master copy and to the visible list. filter rebuilds the visible list from the
 * master copy by a case-insensitive substring match on the description. getCount, getItem and
 * getView read only the visible list, and each row shows the description after capitalize.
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
import com.ap.sand.activities.bulk.MatcherAppender;
import com.ap.sand.models.responses.bulkvehicles.VehcileQuantityLoad;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("rawtypes")
public class BulkVehiclesAdapter extends ArrayAdapter {
    /**
     * The visible rows. filter replaces them wholesale, so an item's position can change after
     * each search.
     */
    private List<VehcileQuantityLoad> listOfStrings = new ArrayList<>();
    /**
     * Every item ever added. filter reads only this list, so narrowing the visible rows never
     * loses data.
     */
    private List<VehcileQuantityLoad> listOfStringsCopy = new ArrayList<>();
    private Context context;

    public BulkVehiclesAdapter(@NonNull Context context) {
        super(context, R.layout.dialog_with_list_item);
        this.context = context;
    }

    private String capitalize(String string) {
        StringBuffer resultString = new StringBuffer();
        // Matches each run of ASCII letters in either case, with the first letter in group 1 and
        // the rest in group 2. Digits, spaces and punctuation fall between matches: for "two
        // wheeler 6T" the runs are "two", "wheeler" and "T".
        Pattern regex = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher regexMatcher = regex.matcher(string);
        while (regexMatcher.find()) {

            MatcherAppender.appendCaseReplacement(regexMatcher, 1, new StringBuilder(), 2, resultString);

        }
        // appendTail adds any input after the matcher's append position, such as a trailing
        // number.
        return regexMatcher.appendTail(resultString).toString();
    }

    /**
     * Appends to both lists even while a filter is active, so new items show until the next filter
     * call.
     */
    public void addAll(List<VehcileQuantityLoad> data) {
        listOfStrings.addAll(data);
        listOfStringsCopy.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * text must be non-null, and so must every item's description. Example: a master copy
     * [Tractor, Lorry 10 Ton] with "TON" lowercases the text to "ton" and keeps only Lorry 10 Ton.
     * Empty text restores every item.
     */
    public void filter(String text) {
        if (text.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<VehcileQuantityLoad> result = new ArrayList<>();
            text = text.toLowerCase();
            for (VehcileQuantityLoad item : listOfStringsCopy) {
                if (item.getDESCRIPTION().toLowerCase().contains(text)) {
                    result.add(item);
                }
            }
            listOfStrings.clear();
            listOfStrings.addAll(result);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listOfStrings.size();
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses one layout, so any recycled convertView fits any position.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Nullable
    @Override
    public VehcileQuantityLoad getItem(int position) {
        return listOfStrings.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        MyViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.dialog_with_list_item, parent, false);
            viewHolder = new MyViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // The holder is read back from the tag for both freshly inflated and recycled views.
        viewHolder = (MyViewHolder) convertView.getTag();
        viewHolder.text.setText(capitalize(listOfStrings.get(position).getDESCRIPTION()));
        return convertView;
    }

    public static class MyViewHolder {
        public TextView text;

        public MyViewHolder(View view) {
            text = view.findViewById(R.id.tv_list_adapetr);
        }
    }
}
