/*
 * Adapts AdapterView item clicks to static dispatch methods on PrivateProjectsSandOrderActvity, so
 * one listener class can serve many dropdowns. Each instance fixes its handlerIndex when built. On
 * each click it passes the activity, adapter view, clicked view, position and long argument
 * unchanged to the method that index picks. The listener keeps no state between clicks, so any
 * later behaviour comes from the activity's handlers.
 */
package com.ap.sand.activities.bulk.private_orders;

import android.view.View;
import android.widget.AdapterView;

/**
 * Routes item clicks to the activity's static handler chosen by {@code handlerIndex}.
 */
public final class OrderItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Values 0 to 9 each pick their own handler in onItemClick. Any other value, negative
     * included, falls to the default branch and reaches dispatchSandQuantityItemClick.
     */
    public final int handlerIndex;

    /**
     * Passed as the first argument to every dispatch method; the listener keeps this activity
     * reachable for as long as it stays attached to a view.
     */
    public final PrivateProjectsSandOrderActvity activity;

    /**
     * The caller chooses the dropdown behaviour through handlerIndex; nothing here checks the
     * value against the views the listener is later set on.
     */
    public OrderItemClickListener(PrivateProjectsSandOrderActvity activity, int handlerIndex) {
        this.handlerIndex = handlerIndex;
        // This switch has only a default branch, so activity is assigned whatever handlerIndex is.
        switch (handlerIndex) {
            default:
                this.activity = activity;
                return;
        }
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int index, long currentTimeStamp) {
        // Example: an instance built with 6 sends every click to dispatchMandalItemClick, and one
        // built with 12 goes to the default branch. Each break stops a case from falling into the
        // next handler.
        switch (handlerIndex) {
            case 0:
                PrivateProjectsSandOrderActvity.dispatchDistrictItemClick(activity, adapterView, view, index, currentTimeStamp);
                break;
            case 1:
                PrivateProjectsSandOrderActvity.dispatchTypeOfWorkItemClick(activity, adapterView, view, index, currentTimeStamp);
                break;
            case 2:
                PrivateProjectsSandOrderActvity.dispatchNearByItemClick(activity, adapterView, view, index, currentTimeStamp);
                break;
            case 3:
                PrivateProjectsSandOrderActvity.dispatchRuralUrbanItemClick(activity, adapterView, view, index, currentTimeStamp);
                break;
            case 4:
                PrivateProjectsSandOrderActvity.dispatchNoOfTripsItemClick(activity, adapterView, view, index, currentTimeStamp);
                break;
            case 5:
                PrivateProjectsSandOrderActvity.dispatchProjectItemClick(activity, adapterView, view, index, currentTimeStamp);
                break;
            case 6:
                PrivateProjectsSandOrderActvity.dispatchMandalItemClick(activity, adapterView, view, index, currentTimeStamp);
                break;
            case 7:
                PrivateProjectsSandOrderActvity.dispatchVillageItemClick(activity, adapterView, view, index, currentTimeStamp);
                break;
            case 8:
                PrivateProjectsSandOrderActvity.dispatchQuantityItemClick(activity, adapterView, view, index, currentTimeStamp);
                break;
            case 9:
                PrivateProjectsSandOrderActvity.dispatchVehicleTypeItemClick(activity, adapterView, view, index, currentTimeStamp);
                break;
            default:
                PrivateProjectsSandOrderActvity.dispatchSandQuantityItemClick(activity, adapterView, view, index, currentTimeStamp);
                break;
        }
    }
}
