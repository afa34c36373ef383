/*
 * Routes an adapter item click to a static handler on one of four activities. Each constructor
 * takes one activity type and fixes a type code from 0 to 3 for it, so the code and the target's
 * class always agree. onItemClick switches on that code, casts the target back and passes the
 * click's view, position and id straight through.
 */
package com.ap.sand.activities.bulk;

import android.view.View;
import android.widget.AdapterView;

import com.ap.sand.activities.general.GCDeliveryDistrictSelectionActivity;
import com.ap.sand.activities.general.GCProfileActivity;
import com.ap.sand.activities.general.MapsActivity;

/**
 * Shared item click listener; the constructor used decides which activity handler receives the click.
 */
public final class ActivityItemClickDispatcher implements AdapterView.OnItemClickListener {
    /**
     * Written only by the constructors, so it holds 0, 1, 2 or 3.
     */
    public final int type;
    public final Object target;

    public ActivityItemClickDispatcher(BCAddVehicleActivity target) {
        type = 0;
        this.target = target;
    }

    public ActivityItemClickDispatcher(GCDeliveryDistrictSelectionActivity target) {
        type = 1;
        this.target = target;
    }

    public ActivityItemClickDispatcher(GCProfileActivity target) {
        type = 2;
        this.target = target;
    }

    public ActivityItemClickDispatcher(MapsActivity target) {
        type = 3;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Each cast matches its code because the two are set together in one constructor. Code 3
        // is handled by default.
        switch (type) {
            case 0:
                BCAddVehicleActivity.onDialogItemClick((BCAddVehicleActivity) target, adapterView, view, position, id);
                return;
            case 1:
                GCDeliveryDistrictSelectionActivity.handleDistrictItemClick((GCDeliveryDistrictSelectionActivity) target, adapterView, view, position, id);
                return;
            case 2:
                GCProfileActivity.invokeDistrictSelection((GCProfileActivity) target, adapterView, view, position, id);
                return;
            default:
                MapsActivity.handleHoursItemClick((MapsActivity) target, adapterView, view, position, id);
                return;
        }
    }
}
