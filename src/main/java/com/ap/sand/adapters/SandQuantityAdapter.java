/*
 * Supplies vehicle-weight options from sandquantity Detail records to a list or dropdown view.
 * addAll fills both a displayed list and a master copy, and filter rebuilds the displayed list
 * from the copy by matching the vehicle weight. Each row shows the record's weight text as given
 * and looks up its label through VehicleAdapter's view holder class.
 */
package com.ap.sand.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.sand.R;
import com.ap.sand.models.responses.sandquantity.Detail;

import java.util.ArrayList;
import java.util.List;

public class SandQuantityAdapter extends ArrayAdapter {

	private List<Detail> listOfStrings = new ArrayList<>();
	/**
	 * Master list filter rebuilds from; only addAll adds to it.
	 */
	private List<Detail> listOfStringsCopy = new ArrayList<>();
	private Context context;

	public SandQuantityAdapter(@NonNull Context context) {
		super(context, R.layout.dialog_with_list_item);
		this.context = context;
	}

	public static class MyViewHolder {

	}

	public void addAll(List<Detail> list) {
		listOfStrings.addAll(list);
		listOfStringsCopy.addAll(list);
		notifyDataSetChanged();
	}

	// Filters the list by vehicle weight
	public void filter(String charText) {
		// The query is matched as a case-insensitive substring of the weight value, while the row
		// shows the weight text; e.g. "10" keeps weights "10" and "100". An empty query restores
		// every option.
		charText = charText.toLowerCase();
		listOfStrings.clear();
		if (charText.isEmpty()) {
			listOfStrings.addAll(listOfStringsCopy);
		} else {
			List<Detail> filteredList = new ArrayList<>();
			for (Detail wp : listOfStringsCopy) {
				if (wp.getVehicleWeight().toLowerCase().contains(charText)) {
					filteredList.add(wp);
				}
			}
			listOfStrings.addAll(filteredList);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return listOfStrings.size();
	}

	@Nullable
	@Override
	public Detail getItem(int position) {
		return listOfStrings.get(position);
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@NonNull
	@Override
	public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.dialog_with_list_item, parent, false);
			// The tag holds a VehicleAdapter.MyViewHolder, and the cast on reuse relies on every
			// view here being tagged the same way.
			VehicleAdapter.MyViewHolder mViewHolder = new VehicleAdapter.MyViewHolder(convertView);
			convertView.setTag(mViewHolder);
		}

		final VehicleAdapter.MyViewHolder holder = (VehicleAdapter.MyViewHolder) convertView.getTag();

		// Text is set as given, without the word capitalization the other list adapters apply.
		holder.label.setText(listOfStrings.get(position).getVehicleWeightText());
		return convertView;
	}
}
