/*
 * Shows a scrollable list of nearby Detail records on the booking activity, one card per record
 * with its type and name, and decides what a tap on a card does. A tap on a record whose
 * kmBelow20Status is "1" opens a modal dialog that either returns the user to the dashboard or
 * simply closes. Any other tap is passed to the activity through onHandleSelection with the
 * position and the record. The list is held by reference, so addAll and clearAll change the
 * caller's list and then redraw every row.
 */
package com.ap.sand.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.general.GCDashboardActivity;
import com.ap.sand.activities.general.GcSandOrderBooking;
import com.ap.sand.models.responses.general.nearby.Detail;
import com.ap.sand.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

public class NearByAdapterExtra extends RecyclerView.Adapter<NearByAdapterExtra.ItemViewHolder> {

	/**
	 * The booking activity serves both as the context for inflating views and building dialogs and
	 * as the selection callback.
	 */
	private GcSandOrderBooking context;
	private NearByAdapter.CallbackInterface mCallback;

	private List<Detail> listOfStrings = new ArrayList<>();

	public interface CallbackInterface {
		/**
		 * Callback invoked when clicked
		 *
		 * @param position - the position
		 */
		void onHandleSelection(int position, Detail detail);
	}

	/**
	 * Keeps the given list itself rather than a copy, so it must be non-null, and later edits
	 * through addAll or clearAll also show up in the caller's list.
	 */
	public NearByAdapterExtra(GcSandOrderBooking context, List<Detail> list) {
		this.context = context;
		listOfStrings = list;

		try {
			this.mCallback = context;
		} catch (final ClassCastException e) {
			Log.e("OrdersAdapter", "Must implement the CallbackInterface in the Activity", e);
		}
	}

	public void addAll(List<Detail> list) {
		listOfStrings.addAll(list);
		notifyDataSetChanged();
	}

	public void clearAll() {
		listOfStrings.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return listOfStrings.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Returning the position gives every row its own view type, so the RecyclerView never
		// reuses one position's view for another position.
		return position;
	}

	/**
	 * Holds the most recently opened status dialog; the dialog's button listeners read this field,
	 * so they always close the latest dialog.
	 */
	private Dialog dialogSlot;

	@Override
	public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {

		// A non-empty name shows as the type, two spaces, a dash, two spaces and the name, e.g.
		// type A and name B give "A  -  B"; an empty or null name shows the not-available text and
		// the type is dropped.
		if(!TextUtils.isEmpty(listOfStrings.get(position).getName()))
			holder.nameText.setText(listOfStrings.get(position).getType()+ "  -  "+listOfStrings.get(position).getName());
		else
			holder.nameText.setText(context.getResources().getString(R.string.not_available));

		holder.orderCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Only the status "1" (case ignored) leads to the dialog; an empty, null or other
				// status passes the tap straight to the callback.
				if(!TextUtils.isEmpty(listOfStrings.get(position).getKmBelow20Status())
						&& listOfStrings.get(position).getKmBelow20Status().equalsIgnoreCase("1")) {

					dialogSlot = new Dialog(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
					dialogSlot.setContentView(R.layout.dialog_nearbyadapter_status);
					// Not cancelable, so back and outside taps do nothing and the user must use
					// one of the dialog's controls.
					dialogSlot.setCancelable(false);
					dialogSlot.show();

					Button btnCancel = (Button) dialogSlot.findViewById(R.id.btnCancel);
					btnCancel.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {

							dialogSlot.dismiss();
							// Cancel leaves the booking flow: the clear-top, new-task and
							// clear-task flags start the dashboard on a fresh task, so back does
							// not return to this screen.
							Intent i = new Intent(context, GCDashboardActivity.class);
							IntentFlagHelper.addFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP
									, Intent.FLAG_ACTIVITY_NEW_TASK
									, Intent.FLAG_ACTIVITY_CLEAR_TASK
							);
							context.startActivity(i);
						}
					});

					Button btnContinue = (Button) dialogSlot.findViewById(R.id.btnContinue);
					btnContinue.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							// Continue and the close icon both only cancel the dialog; the
							// selection callback is not called on this path, so the record is not
							// chosen.
							dialogSlot.cancel();
						}
					});

					TextView tvContentFive = (TextView) dialogSlot.findViewById(R.id.tvContentFive);
					tvContentFive.setText(Preferences.getIns().getContentFive());

					ImageView ivClose = (ImageView) dialogSlot.findViewById(R.id.ivClose);
					ivClose.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							dialogSlot.cancel();
						}
					});

				} else {
					mCallback.onHandleSelection(position, listOfStrings.get(position));
				}
			}
		});
	}

	@NonNull
	@Override
	public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		final ItemViewHolder itemViewHolder;
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot is false because the RecyclerView attaches the card itself.
		View v = inflater.inflate(R.layout.nearbylistnew, parent, false);
		itemViewHolder = new ItemViewHolder(v);
		return itemViewHolder;
	}

	/**
	 * Looks up the card's views once per holder; the binding above uses only nameText and
	 * orderCard.
	 */
	public class ItemViewHolder extends RecyclerView.ViewHolder {
		public TextView tvType,nameText,tvSandPrice,tvexpectedDateofDelivery,selectreachdepo,tvDistanceLessthan;
		public Button tvGetDetails;
		public CardView orderCard;

		public ItemViewHolder(@NonNull View itemView) {
			super(itemView);
			tvType = (TextView)itemView.findViewById(R.id.tvType);
			nameText = (TextView)itemView.findViewById(R.id.tvName);
			tvSandPrice = (TextView)itemView.findViewById(R.id.tvSandPrice);
			tvexpectedDateofDelivery = (TextView)itemView.findViewById(R.id.tvexpectedDateofDelivery);
			selectreachdepo = (TextView)itemView.findViewById(R.id.selectreachdepo);
			tvexpectedDateofDelivery = (TextView)itemView.findViewById(R.id.tvexpectedDateofDelivery);
			tvDistanceLessthan = (TextView)itemView.findViewById(R.id.tvDistanceLessthan);
			tvGetDetails = (Button)itemView.findViewById(R.id.tvGetDetails);
			orderCard = (CardView)itemView.findViewById(R.id.cvOrder);

		}
	}
}
