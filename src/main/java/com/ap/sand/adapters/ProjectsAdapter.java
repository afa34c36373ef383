/*
 * Supplies a filterable list of bulk-order Detail records to a list or dropdown view, each row
 * showing the project name with the first letter of each word capitalized. Records go into both a
 * displayed list and a master copy through addAll. filter clears the displayed list and refills it
 * from the copy, so typing and deleting a query never drops records.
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
import com.ap.sand.models.responses.bulk.Detail;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProjectsAdapter extends ArrayAdapter {

	private List<Detail> listOfStrings = new ArrayList<>();
	/**
	 * Unfiltered master list; filter only reads it, so it keeps every record added.
	 */
	private List<Detail> listOfStringsCopy = new ArrayList<>();
	private Context context;

	public ProjectsAdapter(@NonNull Context context) {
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
	 * Each run of letters gets its first letter uppercased and the rest kept, so "new bridge"
	 * becomes "New Bridge" while "NH-16" stays "NH-16". Only letters go into the replacement, so
	 * appendReplacement has no group references to expand.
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
	 * Appends to both lists, so records added while a filter is active appear in the displayed
	 * list even if they do not match, until filter runs again.
	 */
	public void addAll(List<Detail> list) {
		listOfStrings.addAll(list);
		listOfStringsCopy.addAll(list);
		notifyDataSetChanged();
	}

	// Filters the list by project name
	public void filter(String charText) {
		// Lowercasing both sides makes the substring test case-insensitive; e.g. "ROAD" keeps
		// "Road Works".
		charText = charText.toLowerCase();
		listOfStrings.clear();
		if (charText.isEmpty()) {
			listOfStrings.addAll(listOfStringsCopy);
		} else {
			List<Detail> filteredList = new ArrayList<>();
			for (Detail wp : listOfStringsCopy) {
				if (wp.getProjectName().toLowerCase().contains(charText)) {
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
			// A view is inflated only when none is recycled, and its holder is kept in the tag for
			// reuse.
			convertView = inflater.inflate(R.layout.dialog_with_list_item, parent, false);
			MyViewHolder mViewHolder = new MyViewHolder(convertView);
			convertView.setTag(mViewHolder);
		}

		final MyViewHolder holder = (MyViewHolder) convertView.getTag();

		holder.label.setText(capitalize(listOfStrings.get(position).getProjectName()));
		return convertView;
	}
}
