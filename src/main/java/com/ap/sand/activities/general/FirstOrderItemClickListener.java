/*
 * Sends clicks from the lists in GcFirstOrderActivity to a static selection handler on that class.
 * The handler is picked by an identifier fixed at construction. Each handler receives the stored
 * activity and the click's adapter view, row view, position and id unchanged.
 */
package com.ap.sand.activities.general;

import android.view.View;
import android.widget.AdapterView;

public final class FirstOrderItemClickListener implements AdapterView.OnItemClickListener{

    /**
     * Chooses the handler; it never changes after construction.
     */
    public final int identifier;

    public final GcFirstOrderActivity activity;

    /**
     * Any identifier is accepted; those outside 0 to 8 select the village handler.
     */
    public FirstOrderItemClickListener(GcFirstOrderActivity activity, int identifier){
        this.identifier = identifier;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int pos, long id) {
        // 0 type of work, 1 type of construction, 2 size of construction, 3 quantity, 4 stockyard
        // district, 5 stockyard, 6 district, 7 rural/urban, 8 mandal. Example: identifier 4 with
        // pos 1 calls onStockyardDistrictItemSelected with pos 1.
        switch (this.identifier){
            case 0: GcFirstOrderActivity.onTypeOfWorkItemSelected(this.activity,adapterView,view,pos,id);break;
            case 1:GcFirstOrderActivity.onTypeOfConstructionItemSelected(this.activity,adapterView,view,pos,id);break;
            case 2: GcFirstOrderActivity.onSizeOfConstructionItemSelected(this.activity, adapterView,view,pos,id);break;
            case 3:GcFirstOrderActivity.onQuantityItemSelected(this.activity,adapterView,view,pos,id);break;
            case 4:GcFirstOrderActivity.onStockyardDistrictItemSelected(this.activity,adapterView,view,pos,id); break;
            case 5: GcFirstOrderActivity.onStockyardItemSelected(this.activity,adapterView,view,pos,id);break;
            case 6: GcFirstOrderActivity.onDistrictItemSelected(this.activity,adapterView,view,pos,id);break;
            case 7: GcFirstOrderActivity.onRuralUrbanItemSelected(this.activity,adapterView,view,pos,id);break;
            case 8:GcFirstOrderActivity.onMandalItemSelected(this.activity,adapterView,view,pos,id);break;
            // Catches 9 and every other unlisted value, negatives included. No break is needed
            // because it is the last branch.
            default:GcFirstOrderActivity.onVillageItemSelected(this.activity,adapterView,view,pos,id);
        }
    }
}
