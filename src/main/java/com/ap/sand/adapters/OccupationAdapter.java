/*
 * Feeds a filterable list of occupation Detail records to a list or dropdown view, each row
 * showing the record's name with the first letter of each word capitalized. addAll appends to both
 * the displayed list and a master copy. filter rebuilds the displayed list from that master copy,
 * so narrowing the list never loses records and an empty query brings them all back.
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
import com.ap.sand.models.responses.occupation.Detail;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OccupationAdapter extends ArrayAdapter {

	private List<Detail> listOfStrings = new ArrayList<>();
	/**
	 * Master list that filter reads from; only addAll adds to it, so it holds every record ever
	 * added.
	 */
	private List<Detail> listOfStringsCopy = new ArrayList<>();
	private Context context;

	public OccupationAdapter(@NonNull Context context) {
		super(context, R.layout.dialog_with_list_item);
		this.context = context;
	}

	public static class MyViewHolder {
		public TextView label;

		public MyViewHolder(View view) {
			label = view.findViewById(R.id.tv_list_adapetr);
		}

	}

	/**
	 * Uppercases the first letter of each run of ASCII letters and leaves the rest as given, e.g.
	 * "farm worker" becomes "Farm Worker" and "co-op" becomes "Co-Op"; digits and other characters
	 * pass through. The replacement holds only matched letters, so appendReplacement finds no $ or
	 * backslash to interpret.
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

	public void addAll(List<Detail> list) {
		listOfStrings.addAll(list);
		listOfStringsCopy.addAll(list);
		notifyDataSetChanged();
	}

	// Filters the list by name
	public void filter(String charText) {
		// Matching is a case-insensitive substring test, since both the query and each name are
		// lowercased, so "ARM" keeps "Farmer".
		charText = charText.toLowerCase();
		listOfStrings.clear();
		if (charText.isEmpty()) {
			listOfStrings.addAll(listOfStringsCopy);
		} else {
			List<Detail> filteredList = new ArrayList<>();
			for (Detail wp : listOfStringsCopy) {
				if (wp.getName().toLowerCase().contains(charText)) {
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
			// Inflates only when no recycled view is given; the holder is stored in the tag so
			// reused rows skip the view lookup.
			convertView = inflater.inflate(R.layout.dialog_with_list_item, parent, false);
			OccupationAdapter.MyViewHolder mViewHolder = new OccupationAdapter.MyViewHolder(convertView);
			convertView.setTag(mViewHolder);
		}

		final OccupationAdapter.MyViewHolder holder = (OccupationAdapter.MyViewHolder) convertView.getTag();

		holder.label.setText(capitalize(listOfStrings.get(position).getName()));
		return convertView;
	}
}
