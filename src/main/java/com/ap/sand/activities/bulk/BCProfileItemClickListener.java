/*
 * Forwards list item clicks to one of five static selection handlers on BCProfileActivity, picked
 * by the type given at construction. The activity and the click's arguments pass through
 * unchanged.
 */
package com.ap.sand.activities.bulk;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener for BCProfileActivity; the type selects the handler.
 */
public final class BCProfileItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final BCProfileActivity activity;

    /**
     * Any int is accepted. Codes 0 to 3 pick the occupation, district, rural/urban and mandal
     * handlers, and every other value reaches dispatchVillageSelected.
     */
    public BCProfileItemClickListener(BCProfileActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (type) {
            case 0:
                BCProfileActivity.dispatchOccupationSelected(activity, adapterView, view, position, id);
                return;
            case 1:
                BCProfileActivity.dispatchDistrictSelected(activity, adapterView, view, position, id);
                return;
            case 2:
                BCProfileActivity.dispatchRuralUrbanSelection(activity, adapterView, view, position, id);
                return;
            case 3:
                BCProfileActivity.dispatchMandalSelected(activity, adapterView, view, position, id);
                return;
            default:
                BCProfileActivity.dispatchVillageSelected(activity, adapterView, view, position, id);
                return;
        }
    }
}
