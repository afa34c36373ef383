/*
 * Routes clicks from the lists of GcDoorDeliveryOrder_Old to static handlers on that class. Each
 * instance fixes its index at construction, so every click it receives reaches the same handler.
 * That handler gets the stored activity plus the adapter view, row view, position and row id, all
 * unchanged.
 */
package com.ap.sand.activities.general;

import android.view.View;
import android.widget.AdapterView;

/**
 * Sends a list selection to the GcDoorDeliveryOrder_Old handler named by the index given at
 * construction.
 */
public final class DoorDeliveryOrderItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Read on every click to choose the handler. Being final, it means one instance never changes
     * handlers.
     */
    public final int index;
    /**
     * Passed as the first argument to each handler, because the handlers are static and need the
     * activity to act on.
     */
    public final GcDoorDeliveryOrder_Old activity;

    /**
     * Any int is accepted here. An index outside 0 to 12 is not rejected but routed to the village
     * handler when clicked.
     */
    public DoorDeliveryOrderItemClickListener(GcDoorDeliveryOrder_Old doorDeliveryOrderActivity, int index){
        this.index = index;
        this.activity = doorDeliveryOrderActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int pos, long id) {
        // Cases 0 to 12 each have their own handler, in the order listed. Any other index,
        // negative or above 12, goes to onVillageItemClick. Renumbering a case reroutes every
        // caller passing that index.
        switch (this.index){

            // Example: a listener built with index 3 sends a click on row 2 to
            // onVehicleQuantitySelected with pos 2.
            case 0: GcDoorDeliveryOrder_Old.onTypeOfWorkItemClick(activity, adapterView,view,pos,id);break;
            case 1:GcDoorDeliveryOrder_Old.onDeliveryLocationItemClick(activity,adapterView,view,pos,id);break;
            case 2:GcDoorDeliveryOrder_Old.onStockyardDetailsItemClick(activity,adapterView,view,pos,id);break;
            case 3:GcDoorDeliveryOrder_Old.onVehicleQuantitySelected(activity, adapterView,view,pos,id);break;
            case 4:GcDoorDeliveryOrder_Old.onDeliveryHoursSelected(activity,adapterView,view,pos,id); break;
            case 5: GcDoorDeliveryOrder_Old.onTypeOfConstructionItemClick(activity,adapterView,view,pos,id);break;
            case 6: GcDoorDeliveryOrder_Old.onSizeOfConstructionItemClick(activity,adapterView,view,pos,id);break;
            case 7: GcDoorDeliveryOrder_Old.onSandQuantitySelected(activity,adapterView,view,pos,id);break;
            case 8: GcDoorDeliveryOrder_Old.onStockyardDistrictItemClick(activity,adapterView,view,pos,id);break;
            case 9: GcDoorDeliveryOrder_Old.onStockyardItemClick(activity,adapterView,view,pos,id);break;
            case 10: GcDoorDeliveryOrder_Old.onDistrictItemClick(activity,adapterView,view,pos,id);break;
            case 11: GcDoorDeliveryOrder_Old.onRuralUrbanItemClick(activity,adapterView,view,pos,id);break;
            case 12:GcDoorDeliveryOrder_Old.onMandalItemClick(activity,adapterView,view,pos,id);break;
            // This is the last branch, so the missing break cannot fall into another case.
            default:GcDoorDeliveryOrder_Old.onVillageItemClick(activity,adapterView,view,pos,id);
        }
    }
}
