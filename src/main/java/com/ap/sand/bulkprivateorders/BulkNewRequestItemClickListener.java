package com.ap.sand.bulkprivateorders;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener for the picker lists of BulkNewSandOrderRequestFragment; the index selects the handler.
 */
public final class BulkNewRequestItemClickListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final BulkNewSandOrderRequestFragment fragment;

    public BulkNewRequestItemClickListener(BulkNewSandOrderRequestFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // 0 is district, 1 stockyard, 2 vehicle type and any other value the trip count, the same
        // codes the fragment uses to fill the list.
        switch (index) {
            case 0:
                BulkNewSandOrderRequestFragment.handleDistrictSelected(fragment, adapterView, view, position, id);
                return;
            case 1:
                BulkNewSandOrderRequestFragment.handleStockyardSelected(fragment, adapterView, view, position, id);
                return;
            case 2:
                BulkNewSandOrderRequestFragment.handleVehicleTypeSelected(fragment, adapterView, view, position, id);
                return;
            default:
                BulkNewSandOrderRequestFragment.handleTripsSelected(fragment, adapterView, view, position, id);
                return;
        }
    }
}
