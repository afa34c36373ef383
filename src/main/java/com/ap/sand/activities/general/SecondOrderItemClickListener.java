/*
 * Sends list clicks in GCSecondOrderActivity to one of three static handlers, chosen by an index
 * fixed at construction, and forwards the activity and click arguments unchanged.
 */
package com.ap.sand.activities.general;

import android.view.View;
import android.widget.AdapterView;

public final class SecondOrderItemClickListener implements AdapterView.OnItemClickListener{

    public final int index;

    public final GCSecondOrderActivity activity;

    public SecondOrderItemClickListener(GCSecondOrderActivity secondOrderActivity, int position){
        this.index=position;
        this.activity=secondOrderActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int pos, long id) {
        // 0 is quantity and 1 is district. Any other index, including 2 or a negative, reaches the
        // stockyard handler.
        switch (index){
            case 0:GCSecondOrderActivity.onQuantityItemSelected(activity,adapterView,view,pos,id);break;
            case 1:GCSecondOrderActivity.onDistrictItemSelected(activity,adapterView,view,pos,id);break;
            default:GCSecondOrderActivity.onStockyardItemSelected(activity,adapterView,view,pos,id);
        }
    }
}
