/*
 * Feeds a list of grievance categories to a list-style view through ArrayAdapter, with search by
 * category name. Rows are kept in this class's own lists: getCount and getItem read listOfStrings,
 * which addAll and filter maintain. getView shows each category name title-cased.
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
import com.ap.sand.models.responses.grievances_categories.Grivacegetli;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GrievancesCategoriesAdapter extends ArrayAdapter {
    private Context context;
    /**
     * listOfStrings is what getCount, getItem and getView read; listOfStringsCopy keeps every
     * added category so filter can restore it.
     */
    private List<Grivacegetli> listOfStrings = new ArrayList<>(), listOfStringsCopy = new ArrayList<>();

    public GrievancesCategoriesAdapter(@NonNull Context context) {
        // The base class gets the same row layout that getView inflates. The rows themselves come
        // from listOfStrings, not from the base class's storage.
        super(context, R.layout.dialog_with_list_item);
        this.context = context;
    }

    /**
     * Title-cases each letter run, for example "SAND QUALITY" becomes "Sand Quality"; non-letters
     * are left unchanged.
     */
    private String capitalize(String str) {
        StringBuffer res = new StringBuffer();
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(str);
        while (matcher.find())
            matcher.appendReplacement(res, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        return matcher.appendTail(res).toString();
    }


    /**
     * Adds to both the shown list and the master copy, then notifies, so the list redraws with the
     * new count.
     */
    public void addAll(List<Grivacegetli> list) {
        listOfStrings.addAll(list);
        listOfStringsCopy.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empty text restores every category. Otherwise a category is kept when its name contains the
     * text, ignoring case. Every category needs a non-null name here, because getGRIEVANCENAME()
     * is called on each one.
     */
    public void filter(String text) {
        if (text.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            String filterPattern = text.toLowerCase();
            List<Grivacegetli> temp = new ArrayList<>();

            for (Grivacegetli item : listOfStringsCopy)
                if (item.getGRIEVANCENAME().toLowerCase().contains(filterPattern))
                    temp.add(item);

            listOfStrings.clear();
            listOfStrings.addAll(temp);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listOfStrings.size();
    }

    @Nullable
    @Override
    public Grivacegetli getItem(int position) {
        return listOfStrings.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        MyViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.dialog_with_list_item, parent, false);
            viewHolder = new MyViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }

        viewHolder.listText.setText(capitalize(listOfStrings.get(position).getGRIEVANCENAME()));

        return convertView;
    }

    public static class MyViewHolder {
        public TextView listText;

        public MyViewHolder(View item) {
            listText = (TextView) item.findViewById(R.id.tv_list_adapetr);
        }
    }
}
