/*
 * One item-click listener type serves several lists in AddLocationActivity. The integer given at
 * construction decides which of the activity's selection handlers gets every click, and the
 * parent, view, position and id are passed through unchanged.
 */
package com.ap.sand.delivery_location;

import android.view.View;
import android.widget.AdapterView;

public final class AddLocationItemClickListener implements AdapterView.OnItemClickListener {

    public final int listenerId;
    public final AddLocationActivity activity;

    public AddLocationItemClickListener(AddLocationActivity activity, int listenerId) {
        this.listenerId = listenerId;
        this.activity = activity;
    }

    // Forwards the click to the handler in AddLocationActivity chosen by listenerId
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (listenerId) {
            case 0:
                activity.onDistrictSelected(parent, view, position, id);
                return;
            case 1:
                activity.onRuralUrbanSelected(parent, view, position, id);
                return;
            case 2:
                activity.onMandalSelected(parent, view, position, id);
                return;
            // Any id other than 0, 1 or 2 lands here, so 3, 7 or -1 all reach onVillageSelected.
            default:
                activity.onVillageSelected(parent, view, position, id);
                return;
        }
    }
}
