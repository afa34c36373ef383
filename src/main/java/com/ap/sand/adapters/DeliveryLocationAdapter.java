/*
 * Feeds a RecyclerView of saved delivery locations from an in-memory master copy and a visible
 * list. addAll fills both lists. filter rebuilds the visible list by a case-insensitive substring
 * match on the address name. clearAll empties only the visible list. onBindViewHolder fills the
 * district, address and landmark rows, using each view's hint as a label prefix. It also wires a
 * button that opens the item's geo address in the maps app.
 */
package com.ap.sand.adapters;

import com.ap.sand.utils.StringBuilderFactory;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.MatcherAppender;
import com.ap.sand.models.responses.savedlocations.DatesStockyardsli;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeliveryLocationAdapter extends RecyclerView.Adapter<DeliveryLocationAdapter.ItemViewHolder> {
    private List<DatesStockyardsli> listOfStrings = new ArrayList<>();
    /**
     * Holds every added location. filter and an empty search restore the visible rows from this
     * list.
     */
    private List<DatesStockyardsli> listOfStringsCopy = new ArrayList<>();
    private Context context;

    public DeliveryLocationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sends each letter run to MatcherAppender.appendCaseReplacement, with its first-letter group
     * 1 and remaining-letters group 2, writing into resultString. appendTail then adds whatever
     * text follows the last run.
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


    public void addAll(List<DatesStockyardsli> data) {
        listOfStrings.addAll(data);
        listOfStringsCopy.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Leaves listOfStringsCopy intact, so a later filter("") brings every item back.
     */
    public void clearAll() {
        listOfStrings.clear();
        notifyDataSetChanged();
    }

    /**
     * text and every item's address name must be non-null. Example: "Main" becomes "main" and
     * keeps items whose address name contains it in any case. Empty text restores all items.
     */
    public void filter(String text) {
        if (text.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<DatesStockyardsli> result = new ArrayList<>();
            text = text.toLowerCase();
            for (DatesStockyardsli item : listOfStringsCopy) {
                if (item.getADDRESSNAME().toLowerCase().contains(text)) {
                    result.add(item);
                }
            }
            listOfStrings.clear();
            listOfStrings.addAll(result);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // When the district is empty or null, the row shows the hint plus the not_available
        // string. Otherwise the hint, the name and " District" are joined first and capitalized
        // together, so the label's words pass through capitalize as well.
        if (TextUtils.isEmpty(listOfStrings.get(position).getDistrictName()))
            holder.districtText.setText(capitalize(holder.districtText.getHint() + context.getResources().getString(R.string.not_available)));
        else
            holder.districtText.setText(capitalize(holder.districtText.getHint() + listOfStrings.get(position).getDistrictName() + " District"));

        // An address with content is shown capitalized but without the hint prefix. The fallback
        // passes the hint and the not_available id to StringResources.
        if (TextUtils.isEmpty(listOfStrings.get(position).getGEOADDRESS()))
            holder.addressText.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.addressText.getHint()))));
        else
            holder.addressText.setText(capitalize(listOfStrings.get(position).getGEOADDRESS()));

        // A present landmark gets its hint prefix but skips capitalize, keeping the received
        // letter case.
        if (TextUtils.isEmpty(listOfStrings.get(position).getLANDMARK()))
            holder.landmarkText.setText(capitalize(StringResources.getResourceString(context, R.string.not_available, new StringBuilder().append(holder.landmarkText.getHint()))));
        else
            holder.landmarkText.setText(holder.landmarkText.getHint() + listOfStrings.get(position).getLANDMARK());

        // The listener reads listOfStrings at click time, using the position captured when the row
        // was bound.
        holder.viewLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The raw geo address is appended to a maps query URL and parsed as it stands.
                String geoData = StringBuilderFactory.create("http://maps.google.co.in/maps?q=").append(listOfStrings.get(position).getGEOADDRESS()).toString();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoData));
                // Pinning the component keeps any other map handler from being chosen.
                // startActivity throws ActivityNotFoundException if that component is absent.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position. onCreateViewHolder ignores viewType because every type inflates the same
        // layout.
        return position;
    }


    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_item_saved_location, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView districtText, addressText, landmarkText, viewLocationButton;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            districtText = view.findViewById(R.id.tvDeliveryDistrict);
            addressText = view.findViewById(R.id.tvDeliveryAddress);
            viewLocationButton = view.findViewById(R.id.tvViewLocation);
            landmarkText = view.findViewById(R.id.tvLandMark);
        }
    }
}
