/*
 * Backs a searchable single-line list of notifications with an ArrayAdapter. addAll fills both a
 * shown list and a master copy, and filter rebuilds the shown list from the copy. getCount,
 * getItem and getView all read the shown list, so the display follows the last addAll or filter
 * call.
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
import com.ap.sand.models.responses.latestupdates.TblNotificationli;

import java.util.ArrayList;
import java.util.List;

public class LatestUpdatesAdapter extends ArrayAdapter {

    /**
     * Rows currently displayed; listOfStringsCopy keeps every item passed to addAll so that a
     * filter can be undone.
     */
    private List<TblNotificationli> listOfStrings = new ArrayList<>();
    private List<TblNotificationli> listOfStringsCopy = new ArrayList<>();
    private Context context;

    public LatestUpdatesAdapter(@NonNull Context context) {
        super(context, R.layout.dialog_with_list_item);
        this.context = context;
    }

    /**
     * Appends to both lists without re-running any active filter, so new items appear even if they
     * do not match the last query.
     */
    public void addAll(List<TblNotificationli> data) {
        listOfStrings.addAll(data);
        listOfStringsCopy.addAll(data);
        notifyDataSetChanged();
    }


    // Filters the list by notification name, ignoring case
    public void filter(String query) {

        // An empty query restores the full copy. Otherwise matching is a lowercase substring test:
        // query "Sand" becomes "sand" and keeps a name "River SAND update", because "river sand
        // update" contains it.
        if (query.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<TblNotificationli> tempList = new ArrayList<>();
            query = query.toLowerCase();
            for (TblNotificationli detail : listOfStringsCopy) {
                if (detail.getENOTIFICATIONNAME().toLowerCase().contains(query)) {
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
    public TblNotificationli getItem(int position) {
        return listOfStrings.get(position);
    }


    @Override
    public int getViewTypeCount() {

        return 1;
    }

    /**
     * All rows share one layout, so every position uses the same view type.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        MyViewHolder mViewHolder;
        // A recycled row already carries its holder in its tag, so the findViewById lookup only
        // runs when a row is first inflated.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.dialog_with_list_item, parent, false);
            mViewHolder = new MyViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (MyViewHolder) convertView.getTag();
        }
        mViewHolder.labelText.setText(listOfStrings.get(position).getENOTIFICATIONNAME());
        return convertView;
    }

    public static class MyViewHolder {

        public TextView labelText;

        public MyViewHolder(View item) {

            labelText = (TextView) item.findViewById(R.id.tv_list_adapetr);

        }

    }
}
