/*
 * Forwards clicks from the address lists of GCResidentialAddressActivity to its static select
 * handlers. The handler is chosen by an index fixed at construction, and the stored activity and
 * the click's arguments are passed on unchanged.
 */
package com.ap.sand.activities.general;

import android.view.View;
import android.widget.AdapterView;

public final class ResidentialAddressItemClickListener implements AdapterView.OnItemClickListener{

    public final int index;
    public final GCResidentialAddressActivity activity;

    public ResidentialAddressItemClickListener(GCResidentialAddressActivity residentialAddressActivity, int position){
        this.index=position;
        this.activity=residentialAddressActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int pos, long id) {
        // 0 selects the district, 1 rural/urban, 2 the mandal. Every other index, including
        // negatives, selects a village. Example: index 5 calls selectVillageItem.
        switch (index){
            case 0:
                GCResidentialAddressActivity.selectDistrictItem(activity,adapterView,view,pos,id);
                break;
            case 1:
                GCResidentialAddressActivity.selectRuralUrbanItem(activity,adapterView,view,pos,id);
                break;
            case 2:
                GCResidentialAddressActivity.selectMandalItem(activity,adapterView,view,pos,id);
                break;
            default:
                GCResidentialAddressActivity.selectVillageItem(activity,adapterView,view,pos,id);
                break;
        }
    }
}
