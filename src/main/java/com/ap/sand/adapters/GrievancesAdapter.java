/*
 * Shows grievance records in a RecyclerView, with a search over the grievance id. addAll fills
 * both the shown list and a master copy, and filter rebuilds the shown list from that copy.
 * onBindViewHolder writes each field of the row at a position into its TextView, prefixed by that
 * view's hint as a caption.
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
import com.ap.sand.models.responses.grievances.Grivacegetli;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GrievancesAdapter extends RecyclerView.Adapter<GrievancesAdapter.ItemViewHolder> {
    private Context context;
    /**
     * listOfStrings drives the count and the binding; listOfStringsCopy holds every added row, so
     * filter can narrow the list and later restore it.
     */
    private List<Grivacegetli> listOfStrings = new ArrayList<>(), listOfStringsCopy = new ArrayList<>();


    public GrievancesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Upper-cases the first letter of each letter run and lower-cases the rest, leaving other
     * characters alone; for example "status: OPEN" becomes "Status: Open".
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
     * Appends to both lists and redraws. A filter already in force is not re-applied, so the new
     * rows show until filter runs again.
     */
    public void addAll(List<Grivacegetli> list) {
        listOfStrings.addAll(list);
        listOfStringsCopy.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * text must not be null. Empty text restores all rows. Otherwise a row is kept when its
     * grievance id contains the text, ignoring case, and rows with a null id are skipped; with
     * "g1", an id "G12" matches and "X21" does not.
     */
    public void filter(String text) {
        if (text.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            String filterPattern = text.toLowerCase();
            List<Grivacegetli> temp = new ArrayList<>();

            for (Grivacegetli item : listOfStringsCopy)
                if (item.getGRIEVANCEID() != null && item.getGRIEVANCEID().toLowerCase().contains(filterPattern))
                    temp.add(item);

            listOfStrings.clear();
            listOfStrings.addAll(temp);
        }
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is never reused for a different
        // position.
        return position;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = layoutInflater.inflate(R.layout.list_item_grievances, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Id, description and date keep the value's original case. Name, status and every
        // not_available fallback go through capitalize, which also title-cases the hint caption in
        // front of them.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getGRIEVANCEID()))
            holder.grievanceId.setText(holder.grievanceId.getHint() + listOfStrings.get(position).getGRIEVANCEID());
        else
            holder.grievanceId.setText(capitalize(holder.grievanceId.getHint() + context.getResources().getString(R.string.not_available)));

        if (!TextUtils.isEmpty(listOfStrings.get(position).getGRIEVANCENAME()))
            holder.grievanceName.setText(capitalize(holder.grievanceName.getHint() + listOfStrings.get(position).getGRIEVANCENAME()));
        else
            holder.grievanceName.setText(capitalize(holder.grievanceName.getHint() + context.getResources().getString(R.string.not_available)));

        if (!TextUtils.isEmpty(listOfStrings.get(position).getGRIEVANCEREASON()))
            holder.grievanceDescription.setText(holder.grievanceDescription.getHint() + listOfStrings.get(position).getGRIEVANCEREASON());
        else
            holder.grievanceDescription.setText(capitalize(holder.grievanceDescription.getHint() + context.getResources().getString(R.string.not_available)));

        if (!TextUtils.isEmpty(listOfStrings.get(position).getGRIEVANCEDATE()))
            holder.grievanceDate.setText(holder.grievanceDate.getHint() + listOfStrings.get(position).getGRIEVANCEDATE());
        else
            holder.grievanceDate.setText(capitalize(holder.grievanceDate.getHint() + context.getResources().getString(R.string.not_available)));

        if (!TextUtils.isEmpty(listOfStrings.get(position).getSTATUS()))
            holder.grievanceStatus.setText(capitalize(holder.grievanceStatus.getHint() + listOfStrings.get(position).getSTATUS()));
        else
            holder.grievanceStatus.setText(capitalize(holder.grievanceStatus.getHint() + context.getResources().getString(R.string.not_available)));
    }

    /**
     * Finds the five views once per holder, so binding can set them directly.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView grievanceId, grievanceName, grievanceDescription, grievanceDate, grievanceStatus;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            grievanceId = itemView.findViewById(R.id.tvGrievanceId);
            grievanceName = itemView.findViewById(R.id.tvGrievanceName);
            grievanceDescription = itemView.findViewById(R.id.tvGrievanceDescription);
            grievanceDate = itemView.findViewById(R.id.tvGrievanceDate);
            grievanceStatus = itemView.findViewById(R.id.tvGrievanceStatus);
        }
    }
}
