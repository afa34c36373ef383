package com.ap.sand.activities.general;

import android.view.View;
import android.widget.AdapterView;

/**
 * Sends a list selection to the GcDoorDeliveryOrder handler named by the index given at
 * construction.
 */
public final class DoorDeliveryOrderItemClickListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final GcDoorDeliveryOrder activity;

    /**
     * The int argument becomes the dispatch index read on every click; each dialog needs its own
     * listener.
     */
    public DoorDeliveryOrderItemClickListener(GcDoorDeliveryOrder doorDeliveryOrderActivity, int anEuclideanIntegerVectorQuantity){
        this.index = anEuclideanIntegerVectorQuantity;
        this.activity = doorDeliveryOrderActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int pos, long id) {
        // Cases 0 to 12 each have their own handler, in the order listed. Any other index,
        // negative or above 12, goes to onListItemPicked. Renumbering a case reroutes every caller
        // passing that index.
        switch (this.index){

            case 0: GcDoorDeliveryOrder.onTypeOfWorkSelected(activity, adapterView,view,pos,id);break;
            case 1:GcDoorDeliveryOrder.forwardDialogItemClickTen(activity,adapterView,view,pos,id);break;
            case 2:GcDoorDeliveryOrder.onStockyardSelected(activity,adapterView,view,pos,id);break;
            case 3:GcDoorDeliveryOrder.onQuantitySelected(activity, adapterView,view,pos,id);break;
            case 4:GcDoorDeliveryOrder.listItemClick13(activity,adapterView,view,pos,id); break;
            case 5: GcDoorDeliveryOrder.dispatchDialogItemClickOne(activity,adapterView,view,pos,id);break;
            case 6: GcDoorDeliveryOrder.listItemClick2(activity,adapterView,view,pos,id);break;
            case 7: GcDoorDeliveryOrder.onSandQuantitySelected(activity,adapterView,view,pos,id);break;
            case 8: GcDoorDeliveryOrder.listItemClick4(activity,adapterView,view,pos,id);break;
            case 9: GcDoorDeliveryOrder.listItemClick5(activity,adapterView,view,pos,id);break;
            case 10: GcDoorDeliveryOrder.listItemClick6(activity,adapterView,view,pos,id);break;
            case 11: GcDoorDeliveryOrder.forwardDialogItemClickSeven(activity,adapterView,view,pos,id);break;
            case 12:GcDoorDeliveryOrder.dispatchMandalItemClick(activity,adapterView,view,pos,id);break;
            default:GcDoorDeliveryOrder.onListItemPicked(activity,adapterView,view,pos,id);
        }
    }
}
