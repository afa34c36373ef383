/*
 * Lists nearby entries in a RecyclerView inside GcSandOrderBooking and routes card taps. The
 * constructor keeps the caller's list and casts the activity to CallbackInterface, and
 * onBindViewHolder sets the title and a click listener for each card. Tapping an entry whose
 * getKmBelow20Status is "1" opens a dialog that either sends the user to GCDashboardActivity or
 * simply closes. Any other tap passes the position and Detail to onHandleSelection.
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

public class NearByAdapter extends RecyclerView.Adapter<NearByAdapter.ItemViewHolder> {
    /**
     * Holds the most recently opened status dialog; each qualifying tap builds a new one,
     * overwrites this field, and the dialog's button listeners use it.
     */
    private Dialog dialogSlot;
    private List<Detail> listOfStrings = new ArrayList<>();
    private GcSandOrderBooking context;
    private CallbackInterface mCallback;

    //create an interface
    public interface CallbackInterface {

        /**
         * Callback invoked when an item is selected
         */

        void onHandleSelection(int position, Detail detail);

    }



    public NearByAdapter(GcSandOrderBooking context, List<Detail> listOfStrings) {

        this.context = context;
        this.listOfStrings = listOfStrings;
        try{
            // If the activity does not implement CallbackInterface, the error is only logged and
            // mCallback stays null.
            mCallback = (CallbackInterface) context;
        }
        catch (ClassCastException e){
            Log.e("OrdersAdapter","Must implement the CallbackInterface in the Activity", e);
        }
    }

    public void addAll(List<Detail> data) {

        // listOfStrings is the caller's list, not a copy, so addAll and clearAll also change the
        // list the caller holds.
        listOfStrings.addAll(data);
        notifyDataSetChanged();
    }

    public void clearAll() {
        listOfStrings.clear();
        notifyDataSetChanged();

    }
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public CardView cardView;

        /**
         * Several views are looked up, but only nameText and cardView are kept; binding uses just
         * these two.
         */
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            TextView typeText = itemView.findViewById(R.id.tvType);
            nameText = itemView.findViewById(R.id.tvName);
            TextView priceText = itemView.findViewById(R.id.tvSandPrice);
            TextView deliveryText = itemView.findViewById(R.id.tvexpectedDateofDelivery);
            TextView selectsinglesandordercheckbox = itemView.findViewById(R.id.selectreachdepo);
            TextView tvexpectedDateofDelivery = itemView.findViewById(R.id.tvexpectedDateofDelivery);
            TextView distanceText = itemView.findViewById(R.id.tvDistanceLessthan);
            Button tvGetDetails = itemView.findViewById(R.id.tvGetDetails);
            cardView = itemView.findViewById(R.id.cvOrder);

        }

    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }

    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // Only the name is checked. The shown text is type + "  -  " + name, so type "A" and name
        // "B" give "A  -  B".
        if (!TextUtils.isEmpty(listOfStrings.get(position).getName())) {
            holder.nameText.setText(listOfStrings.get(position).getType() +"  -  "+ listOfStrings.get(position).getName());
        } else {
            holder.nameText.setText(context.getResources().getString(R.string.not_available));
        }
        // The listener uses the position passed to this bind; notifyDataSetChanged from addAll or
        // clearAll rebinds the rows and replaces it.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty check runs first, so a null status never reaches equalsIgnoreCase.
                // Only a status equal to "1" opens the dialog; anything else goes to the callback.
                if((!TextUtils.isEmpty(listOfStrings.get(position).getKmBelow20Status()) && listOfStrings.get(position).getKmBelow20Status().equalsIgnoreCase("1"))){
                    dialogSlot = new Dialog(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
                    dialogSlot.setContentView(R.layout.dialog_nearbyadapter_status);
                    // Not cancelable, so the back key cannot dismiss it; only btnCancel,
                    // btnContinue or ivClose close it.
                    dialogSlot.setCancelable(false);
                    dialogSlot.show();
                    Button btnCancel = dialogSlot.findViewById(R.id.btnCancel);
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, GCDashboardActivity.class);
                            // These flags start the dashboard as the root of a cleared task, so
                            // the booking screen does not stay on the back stack.
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            dialogSlot.dismiss();
                            context.startActivity(intent);
                        }
                    });

                    Button btnContinue = dialogSlot.findViewById(R.id.btnContinue);
                    btnContinue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Continue only closes the dialog; it does not call onHandleSelection,
                            // so this tap selects nothing.
                            dialogSlot.cancel();
                        }
                    });
                    TextView tvContentfive=dialogSlot.findViewById(R.id.tvContentFive);
                    // The dialog text comes from Preferences, not from the tapped Detail.
                    tvContentfive.setText(Preferences.getIns().getContentFive());
                    ImageView tvClose = dialogSlot.findViewById(R.id.ivClose);
                    tvClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogSlot.cancel();


                        }
                    });
                }
                else{
                    mCallback.onHandleSelection(position, listOfStrings.get(position));
                }
            }

        });

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.nearbylistnew, parent, false);
        return new ItemViewHolder(view);

    }
}
