/*
 * Dispatches clicks from the lists of GcSandOrderBooking to static handlers on that class. The
 * handler is chosen by an index fixed at construction, and the stored activity plus the click's
 * view, position and id are forwarded unchanged.
 */
package com.ap.sand.activities.general;

import android.view.View;
import android.widget.AdapterView;

public final class SandOrderBookingItemClickListener implements AdapterView.OnItemClickListener {


    /**
     * Never changes after construction, so one instance always reaches the same handler.
     */
    public final int index;

    /**
     * Passed to each handler because the handlers are static.
     */
    public final GcSandOrderBooking activity;

    /**
     * There is no range check; unlisted values reach the quantity handler.
     */
    public SandOrderBookingItemClickListener(GcSandOrderBooking sandOrderBookingActivity, int position){
        this.index=position;
        this.activity=sandOrderBookingActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int pos, long id) {
        // Each index from 0 to 7 has its own handler. Index 8 and any out-of-range value, negative
        // or larger, reach onQuantityItemSelected.
        switch(this.index){
            // Example: index 6 with a click on position 2 calls onVehicleItemSelected with pos 2.
            case 0:GcSandOrderBooking.onDistrictItemSelected(this.activity,adapterView,view,pos,id);break;
            case 1:GcSandOrderBooking.onNearByDistrictItemSelected(this.activity,adapterView,view,pos,id);break;
            case 2:GcSandOrderBooking.onRuralOrUrbanItemSelected(this.activity,adapterView,view,pos,id);break;
            case 3:GcSandOrderBooking.onMandalItemSelected(activity, adapterView,view,pos,id);break;
            case 4: GcSandOrderBooking.onVillageItemSelected(activity,adapterView,view,pos,id);break;
            case 5: GcSandOrderBooking.onTypeOfWorkItemSelected(activity,adapterView,view,pos,id);break;
            case 6: GcSandOrderBooking.onVehicleItemSelected(activity,adapterView,view,pos,id);break;
            case 7: GcSandOrderBooking.onVehicleWeightItemSelected(activity,adapterView,view,pos,id);break;
            default:GcSandOrderBooking.onQuantityItemSelected(activity,adapterView,view,pos,id);break;
        }
    }
}
