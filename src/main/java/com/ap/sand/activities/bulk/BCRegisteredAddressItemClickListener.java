/*
 * Forwards item clicks to one of eight static handlers on BCRegisteredAddressActivity, chosen by
 * the type fixed at construction. Codes 0 to 3 reach the district, rural/urban, mandal and village
 * handlers, and codes 4 to 6 reach the billing district, rural/urban and mandal handlers. The
 * listener keeps no other state and adds nothing to the click.
 */
package com.ap.sand.activities.bulk;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener for BCRegisteredAddressActivity; the type selects the handler.
 */
public final class BCRegisteredAddressItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Final, so each instance serves the same handler for its whole life.
     */
    public final int type;
    public final BCRegisteredAddressActivity activity;

    /**
     * Any int is accepted; values outside 0 to 6 go to onBillingVillageItemClick.
     */
    public BCRegisteredAddressItemClickListener(BCRegisteredAddressActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Example: a listener built with type 5 calls onBillingRuralUrbanItemClick on every click,
        // while one built with 9 or -1 falls through to default.
        switch (type) {
            case 0:
                BCRegisteredAddressActivity.onDistrictItemClick(activity, adapterView, view, position, id);
                return;
            case 1:
                BCRegisteredAddressActivity.onRuralUrbanItemClick(activity, adapterView, view, position, id);
                return;
            case 2:
                BCRegisteredAddressActivity.onMandalItemClick(activity, adapterView, view, position, id);
                return;
            case 3:
                BCRegisteredAddressActivity.onVillageItemClick(activity, adapterView, view, position, id);
                return;
            case 4:
                BCRegisteredAddressActivity.onBillingDistrictItemClick(activity, adapterView, view, position, id);
                return;
            case 5:
                BCRegisteredAddressActivity.onBillingRuralUrbanItemClick(activity, adapterView, view, position, id);
                return;
            case 6:
                BCRegisteredAddressActivity.onBillingMandalItemClick(activity, adapterView, view, position, id);
                return;
            default:
                BCRegisteredAddressActivity.onBillingVillageItemClick(activity, adapterView, view, position, id);
                return;
        }
    }
}
