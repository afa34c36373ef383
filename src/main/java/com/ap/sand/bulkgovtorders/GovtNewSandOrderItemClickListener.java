/*
 * Sends item clicks from several lists in the new-order fragment to one of its static handlers,
 * chosen by the integer given at construction: 0 calls the district handler, 1 the stockyard
 * handler, 2 the vehicle handler, and any other value the trips handler.
 */
package com.ap.sand.bulkgovtorders;

import android.view.View;
import android.widget.AdapterView;

public final class GovtNewSandOrderItemClickListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final GovtNewSandOrderRequestFragment fragment;

    public GovtNewSandOrderItemClickListener(GovtNewSandOrderRequestFragment fragment, int n) {
        super();
        this.index = n;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int n, long l) {
        switch (this.index) {
            default: {
                GovtNewSandOrderRequestFragment.onTripsItemClick(this.fragment, adapterView, view, n, l);
                return;
            }
            case 2: {
                GovtNewSandOrderRequestFragment.onVehicleItemClick(this.fragment, adapterView, view, n, l);
                return;
            }
            case 1: {
                GovtNewSandOrderRequestFragment.onStockyardItemClick(this.fragment, adapterView, view, n, l);
                return;
            }
            // Case 0 has no body, so it leaves the switch and reaches the district call below;
            // default catches only values other than 0, 1 and 2, even though it is listed first.
            case 0:
        }
        GovtNewSandOrderRequestFragment.onDistrictItemClick(this.fragment, adapterView, view, n, l);
    }
}
