package com.ap.sand.activities.general;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener that forwards each selection to the matching handler in {@link GcDoorDeliveryNewOrder}.
 */
public final class DoorDeliveryNewOrderItemClickListener implements AdapterView.OnItemClickListener{

    /**
     * Chooses which handler gets every click; it is fixed for the listener's life, so each dialog
     * needs its own instance.
     */
    public final int index;

    public final GcDoorDeliveryNewOrder activity;

    public DoorDeliveryNewOrderItemClickListener(GcDoorDeliveryNewOrder doorDeliveryNewOrderActivity, int position){
        this.index=position;
        this.activity=doorDeliveryNewOrderActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int pos, long id) {
        // Cases 0 to 12 each map to one handler, and handler names do not follow the index. Any
        // value below 0 or above 12 reaches onVillageItemClick. Renumbering a case changes
        // the handler that every caller using that index reaches.
        switch (this.index){
            case 0:GcDoorDeliveryNewOrder.onTypeOfWorkItemClick(activity,adapterView,view,pos,id);break;
            case 1:GcDoorDeliveryNewOrder.onDeliveryLocationItemClick(activity,adapterView,view,pos,id);break;
            case 2:GcDoorDeliveryNewOrder.onStockyardDetailsItemClick(activity,adapterView,view,pos,id);break;
            case 3:GcDoorDeliveryNewOrder.onQuantityItemClick(activity,adapterView,view,pos,id);break;
            case 4:GcDoorDeliveryNewOrder.onDeliveryHoursItemClick(activity,adapterView,view,pos,id);break;
            case 5:GcDoorDeliveryNewOrder.onTypeOfConstructionItemClick(activity,adapterView,view,pos,id);break;
            case 6:GcDoorDeliveryNewOrder.onSizeOfConstructionItemClick(activity,adapterView,view,pos,id);break;
            case 7:GcDoorDeliveryNewOrder.onSandQuantityItemClick(activity,adapterView,view,pos,id);break;
            case 8:GcDoorDeliveryNewOrder.onStockyardDistrictItemClick(activity,adapterView,view,pos,id);break;
            case 9:GcDoorDeliveryNewOrder.onStockyardItemClick(activity,adapterView,view,pos,id);break;
            case 10:GcDoorDeliveryNewOrder.onDistrictItemClick(activity,adapterView,view,pos,id);break;
            case 11:GcDoorDeliveryNewOrder.onRuralUrbanItemClick(activity,adapterView,view,pos,id);break;
            case 12:GcDoorDeliveryNewOrder.onMandalItemClick(activity,adapterView,view,pos,id);break;
            default:GcDoorDeliveryNewOrder.onVillageItemClick(activity,adapterView,view,pos,id);break;
        }
    }
}
