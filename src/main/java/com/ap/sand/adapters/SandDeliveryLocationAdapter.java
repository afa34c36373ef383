/*
 * Supplies a filterable list of saved stockyard locations to a list or dropdown view, each row
 * showing the location's geo address with the first letter of each word capitalized. addAll fills
 * both a displayed list and a master copy. filter rebuilds the displayed list from the copy by
 * matching the district name, which is a different field from the address the row shows.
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
import com.ap.sand.models.responses.savedlocations.DatesStockyardsli;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SandDeliveryLocationAdapter extends ArrayAdapter {

	private List<DatesStockyardsli> listOfStrings = new ArrayList<>();
	/**
	 * Master list that filter rebuilds from; it only grows, through addAll.
	 */
	private List<DatesStockyardsli> listOfStringsCopy = new ArrayList<>();
	private Context context;

	public static class MyViewHolder {
		public TextView label;

		public MyViewHolder(View view) {
			label = view.findViewById(R.id.tv_list_adapetr);
		}

	}

	public SandDeliveryLocationAdapter(@NonNull Context context) {
		super(context, R.layout.dialog_with_list_item);
		this.context = context;
	}

	/**
	 * Capitalizes the first letter of each run of ASCII letters and keeps the remaining letters as
	 * given, so "plot 4, main road" becomes "Plot 4, Main Road". Replacements contain only matched
	 * letters, so appendReplacement treats none of them as special.
	 */
	private String capitalize(String str)
	{
		StringBuffer res = new StringBuffer();

		Pattern ptrn = Pattern.compile("([a-z])([a-z]*)",Pattern.CASE_INSENSITIVE);
		Matcher m = ptrn.matcher(str);

		// Declare variables
		String firstChar;
		String rest;

		// Check if pattern mathches on each word
		while (m.find())
		{
			firstChar = m.group(1); //first char
			rest      = m.group(2); //rest of word

			m.appendReplacement(res, firstChar.toUpperCase() + rest);
		}

		m.appendTail(res);
		return(res.toString());
	}

	/**
	 * Duplicates are kept; adding the same list twice shows each location twice.
	 */
	public void addAll(List<DatesStockyardsli> list) {
		listOfStrings.addAll(list);
		listOfStringsCopy.addAll(list);
		notifyDataSetChanged();
	}

	// Filters the list by district name
	public void filter(String charText) {
		// The lowercased query is tested as a substring of the lowercased district name, not the
		// address in the row, so a row can match on text it does not display; an empty query
		// restores every location.
		charText = charText.toLowerCase();
		listOfStrings.clear();
		if (charText.isEmpty()) {
			listOfStrings.addAll(listOfStringsCopy);
		} else {
			List<DatesStockyardsli> filteredList = new ArrayList<>();
			for (DatesStockyardsli wp : listOfStringsCopy) {
				if (wp.getDistrictName().toLowerCase().contains(charText)) {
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
	public DatesStockyardsli getItem(int position) {
		return listOfStrings.get(position);
	}

	/**
	 * All positions share one view type, so a recycled view may be reused at any position.
	 */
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
			// Inflates only when no recycled view is passed in; the holder kept in the tag lets
			// reused rows skip the view lookup.
			convertView = inflater.inflate(R.layout.dialog_with_list_item, parent, false);
			MyViewHolder mViewHolder = new MyViewHolder(convertView);
			convertView.setTag(mViewHolder);
		}

		final MyViewHolder holder = (MyViewHolder) convertView.getTag();

		holder.label.setText(capitalize(listOfStrings.get(position).getGEOADDRESS()));
		return convertView;
	}

}
