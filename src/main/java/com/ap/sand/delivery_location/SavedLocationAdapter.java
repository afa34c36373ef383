/*
 * Backs a RecyclerView of saved delivery locations. It keeps a full master list and a displayed
 * list that filter can narrow by address name. Each row shows the district, geo address and
 * landmark, using the view's hint plus a not-available text when a field is empty. Tapping View
 * Location opens a Google Maps search for the address. addAll fills both lists, while clearAll
 * empties only the displayed one.
 */
package com.ap.sand.delivery_location;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.adapters.StringResources;
import com.ap.sand.models.responses.savedlocations.DatesStockyardsli;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SavedLocationAdapter extends RecyclerView.Adapter<SavedLocationAdapter.ItemViewHolder>  {

    /**
     * The displayed rows; getItemCount and onBindViewHolder read only this list.
     */
    private List<DatesStockyardsli> listOfStrings = new ArrayList<>();
    /**
     * The unfiltered master list. filter rebuilds the displayed list from it, so cleared or
     * filtered-out items can return.
     */
    private List<DatesStockyardsli> listOfStringsCopy = new ArrayList<>();

    private Context context;

    public SavedLocationAdapter(Context mContext) {
        context = mContext;
    }

    /**
     * Uppercases the first letter of each run of ASCII letters and leaves the rest and any
     * non-letters as they are. "east godavari district" becomes "East Godavari District", and
     * "ab12cd" becomes "Ab12Cd".
     */
    private String capitalize(String str)
    {
        StringBuffer s= new StringBuffer();
        Pattern wordPattern= Pattern.compile("([a-z])([a-z]*)",Pattern.CASE_INSENSITIVE);
        Matcher wordMatcher= wordPattern.matcher(str);
        while (wordMatcher.find()) {
            wordMatcher.appendReplacement(s,
                            wordMatcher.group(1).toUpperCase()+wordMatcher.group(2));
        }
        wordMatcher.appendTail(s);

        return s.toString();
    }

    /**
     * Appends to both lists, so calling it twice without clearing shows every item twice.
     */
    public void addAll(List<DatesStockyardsli> list) {
        listOfStrings.addAll(list);
        listOfStringsCopy.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The master copy is left intact, so a later filter("") restores every item.
     */
    public void clearAll() {
        listOfStrings.clear();
        notifyDataSetChanged();
    }

    /**
     * Case-insensitive substring match on ADDRESSNAME. "kak" keeps "Kakinada Road", and an empty
     * string restores the whole master list.
     */
    public void filter(String filterValue) {
        String filterStr = filterValue.toLowerCase();
        List<DatesStockyardsli> sourceItems;

        if (filterStr.isEmpty()) {
            // The displayed list and the master copy are separate objects, so clearing one before
            // copying from the other does not lose data.
            listOfStrings.clear();
            sourceItems = listOfStringsCopy;
        } else {
            sourceItems = new ArrayList<>();
            for (DatesStockyardsli item : listOfStringsCopy) {
                if (item.getADDRESSNAME().toLowerCase().contains(filterStr)) {
                    sourceItems.add(item);
                }
            }
            listOfStrings.clear();
        }
        listOfStrings.addAll(sourceItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // A present district name is shown as "<name> District" in capitalized form. An empty one
        // falls back to the view's hint followed by the not-available text.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getDistrictName())) {
            holder.districtView.setText(capitalize(listOfStrings.get(position).getDistrictName() + " District"));
        }else {
            holder.districtView.setText(capitalize(holder.districtView.getHint() + context.getResources().getString(R.string.not_available)));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getGEOADDRESS())) {
            holder.addressView.setText(capitalize(listOfStrings.get(position).getGEOADDRESS()));
        }else {
            holder.addressView.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.addressView.getHint()))));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getLANDMARK())) {
            // Unlike the other fields, the landmark is shown as hint plus raw value, without
            // capitalization.
            holder.landmarkView.setText(holder.landmarkView.getHint() + listOfStrings.get(position).getLANDMARK());
        }else {
            holder.landmarkView.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.landmarkView.getHint()))));
        }

        holder.viewLocationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // Commas and spaces are kept unencoded so the address reads naturally in the
                    // query. The click handler uses the position captured when the row was bound.
                    String strUri = "http://maps.google.co.in/maps?q=" + Uri.encode(listOfStrings.get(position).getGEOADDRESS(), ", ");
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(strUri));
                    // Pinning the Maps activity class means the intent fails with
                    // ActivityNotFoundException when that app is missing, and that case is caught
                    // below.
                    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                    context.startActivity(intent);
                }catch(ActivityNotFoundException e){
                    Toast.makeText(context, "No application can handle this request."
                            + " Please install a Google Maps Application.", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = inflater.inflate(R.layout.list_item_saved_location, parent, false);
        ItemViewHolder eventViewHolder = new ItemViewHolder(view);
        return eventViewHolder;
    }

    /**
     * Looks up the four row TextViews once when the holder is created, so binding avoids repeated
     * findViewById calls.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView districtView, addressView, landmarkView, viewLocationView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            districtView = itemView.findViewById(R.id.tvDeliveryDistrict);
            addressView = itemView.findViewById(R.id.tvDeliveryAddress);
            viewLocationView = itemView.findViewById(R.id.tvViewLocation);
            landmarkView = itemView.findViewById(R.id.tvLandMark);
        }
    }
}
