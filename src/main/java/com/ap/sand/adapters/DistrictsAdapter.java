/*
 * Backs a one-layout list of districts with a searchable in-memory list. addAll appends to a
 * master copy and to the visible list. filter rebuilds the visible list by a case-insensitive
 * substring match on getDistrictName. getCount, getItem and getView read only the visible list,
 * and each row shows getDISTRICT after capitalize.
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
import com.ap.sand.models.responses.districts.Masterlist;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DistrictsAdapter extends ArrayAdapter {
    private List<Masterlist> listOfStrings = new ArrayList<>();
    /**
     * Every district added. filter copies from here, so clearing or narrowing the visible list
     * keeps all data.
     */
    private List<Masterlist> listOfStringsCopy = new ArrayList<>();
    private Context context;

    public DistrictsAdapter(@NonNull Context context) {
        super(context, R.layout.dialog_with_list_item);
        this.context = context;
    }

    /**
     * Sends each ASCII letter run, split into first letter and rest, to
     * MatcherAppender.appendCaseReplacement. appendTail then adds the text after the last run.
     */
    private String capitalize(String string) {
        StringBuffer resultString = new StringBuffer();
        Pattern regex = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher regexMatcher = regex.matcher(string);
        while (regexMatcher.find()) {

            MatcherAppender.appendCaseReplacement(regexMatcher, 1, new StringBuilder(), 2, resultString);

        }
        return regexMatcher.appendTail(resultString).toString();
    }

    public void addAll(List<Masterlist> data) {
        listOfStrings.addAll(data);
        listOfStringsCopy.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * text and every item's getDistrictName must be non-null. Example: "kri" keeps any district
     * whose name contains "kri" in any case. Empty text restores the full list.
     */
    public void filter(String text) {
        if (text.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<Masterlist> result = new ArrayList<>();
            text = text.toLowerCase();
            for (Masterlist item : listOfStringsCopy) {
                if (item.getDistrictName().toLowerCase().contains(text)) {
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
        // A single shared layout lets any recycled convertView serve any row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Nullable
    @Override
    public Masterlist getItem(int position) {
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
        viewHolder = (MyViewHolder) convertView.getTag();
        // The row shows getDISTRICT while filter matches getDistrictName, so both must be set on
        // each item: the second decides a search hit and the first supplies the text.
        viewHolder.text.setText(capitalize(listOfStrings.get(position).getDISTRICT()));
        return convertView;
    }

    public static class MyViewHolder {
        public TextView text;

        public MyViewHolder(View view) {
            text = view.findViewById(R.id.tv_list_adapetr);
        }
    }
}
