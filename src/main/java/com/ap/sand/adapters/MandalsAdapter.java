/*
 * Backs a searchable list of mandals with an ArrayAdapter. addAll loads a shown list and a master
 * copy, and filter rebuilds the shown list from the copy by mandal name. getCount, getItem and
 * getView read only the shown list.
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
import com.ap.sand.models.responses.mandals.Mandalli;

import java.util.ArrayList;
import java.util.List;

public class MandalsAdapter extends ArrayAdapter {

    /**
     * Rows on screen; listOfStringsCopy holds all items added so far and is the list every filter
     * call starts from.
     */
    private List<Mandalli> listOfStrings = new ArrayList<>();
    private List<Mandalli> listOfStringsCopy = new ArrayList<>();
    private Context context;

    public MandalsAdapter(@NonNull Context context) {
        super(context, R.layout.dialog_with_list_item);
        this.context = context;
    }

    /**
     * Both lists grow together, and any filter in effect is not reapplied to the new items.
     */
    public void addAll(List<Mandalli> data) {
        listOfStrings.addAll(data);
        listOfStringsCopy.addAll(data);
        notifyDataSetChanged();
    }


    // Filters the list by mandal name, ignoring case
    public void filter(String query) {

        // An empty query restores everything. Otherwise both sides are lowercased, so query "PET"
        // keeps a mandal named "Eastpet" because "eastpet" contains "pet".
        if (query.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<Mandalli> tempList = new ArrayList<>();
            query = query.toLowerCase();
            for (Mandalli detail : listOfStringsCopy) {
                if (detail.getMANDALNAME().toLowerCase().contains(query)) {
                    tempList.add(detail);
                }
            }
            listOfStrings.clear();
            listOfStrings.addAll(tempList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listOfStrings.size();
    }

    @Nullable
    @Override
    public Mandalli getItem(int position) {
        return listOfStrings.get(position);
    }


    @Override
    public int getViewTypeCount() {

        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, so every position uses the same view type.
        return 0;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        MyViewHolder mViewHolder;
        // convertView is null only for a new row, which is inflated once with its holder saved in
        // the tag; reused rows read the holder back from the tag.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.dialog_with_list_item, parent, false);
            mViewHolder = new MyViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {

            mViewHolder = (MyViewHolder) convertView.getTag();
        }
        mViewHolder.labelText.setText(listOfStrings.get(position).getMANDALNAME());
        return convertView;
    }

    public static class MyViewHolder {

        public TextView labelText;

        public MyViewHolder(View item) {

            labelText = (TextView) item.findViewById(R.id.tv_list_adapetr);

        }

    }
}
