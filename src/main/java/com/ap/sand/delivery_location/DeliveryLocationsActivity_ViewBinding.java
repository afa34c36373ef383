/*
 * Connects the list, add button and no-data layout of DeliveryLocationsActivity to its fields, and
 * later disconnects them. The one-argument constructor searches from the window's decor view and
 * hands off to the two-argument constructor. unbind nulls all three fields and throws if the
 * target was already cleared.
 */
package com.ap.sand.delivery_location;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ap.sand.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public class DeliveryLocationsActivity_ViewBinding implements Unbinder {
    private DeliveryLocationsActivity target;

    @UiThread
    public DeliveryLocationsActivity_ViewBinding(DeliveryLocationsActivity target) {
        // Needs setContentView to have run first, or the required views cannot be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeliveryLocationsActivity_ViewBinding(DeliveryLocationsActivity target, View source) {
        this.target = target;

        // The list view is cast to ShimmerRecyclerView, so the layout must use that type at this
        // id.
        target.rvSavedLocation = Utils.findRequiredViewAsType(source, R.id.rvSavedLocation, "field 'rvSavedLocation'", ShimmerRecyclerView.class);
        target.btnAddLocation = Utils.findRequiredViewAsType(source, R.id.btnAddLocation, "field 'btnAddLocation'", Button.class);
        target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryLocationsActivity target = this.target;
        // Because the target is nulled first, a second call to unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSavedLocation = null;
        target.btnAddLocation = null;
        target.llNoDataFound = null;
    }
}
