/*
 * Forwards item clicks to one of four static handlers on BCSandOrderRequestActivity, chosen by the
 * type fixed at construction. The activity and all click arguments pass through.
 */
package com.ap.sand.activities.bulk;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener for BCSandOrderRequestActivity; the type selects the handler.
 */
public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final BCSandOrderRequestActivity activity;

    /**
     * Codes 0 to 2 pick the district, stockyard and vehicle type handlers, and 3 or any other int
     * reaches onNoOfTripsItemClick.
     */
    public DialogItemClickListener(BCSandOrderRequestActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (type) {
            case 0:
                BCSandOrderRequestActivity.onDistrictItemClick(activity, adapterView, view, position, id);
                return;
            case 1:
                BCSandOrderRequestActivity.onStockyardItemClick(activity, adapterView, view, position, id);
                return;
            case 2:
                BCSandOrderRequestActivity.onVehicleTypeItemClick(activity, adapterView, view, position, id);
                return;
            default:
                BCSandOrderRequestActivity.onNoOfTripsItemClick(activity, adapterView, view, position, id);
                return;
        }
    }
}
