/*
 * Binds seven views from a MapsActivity layout to that activity's fields and later clears them,
 * through the Butter Knife Unbinder contract. The one-argument constructor searches the window's
 * decor view. The two-argument constructor looks up each id under the given root and throws if a
 * view is missing or has the wrong type. Calling unbind a second time on the same binding throws.
 */
package com.ap.sand.activities.general;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ap.sand.R;

public class MapsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between binding and unbind, so it also marks whether unbind has already run.
     */
    private MapsActivity target;

    @UiThread
    public MapsActivity_ViewBinding(MapsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapsActivity_ViewBinding(MapsActivity target, View source) {
        this.target = target;
        target.tvDrivingDistance = Utils.findRequiredViewAsType(source, R.id.tvDrivingDistance, "field 'tvDrivingDistance'", TextView.class);
        target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tvDeliveryTime, "field 'tvDeliveryTime'", TextView.class);
        target.tvDeliveryHours = Utils.findRequiredViewAsType(source, R.id.tvDeliveryHours, "field 'tvDeliveryHours'", TextView.class);
        // The field name and the view id differ: tvTransportCost is bound to
        // R.id.tvDeliveryCharges.
        target.tvTransportCost = Utils.findRequiredViewAsType(source, R.id.tvDeliveryCharges, "field 'tvTransportCost'", TextView.class);
        target.tvSandPrice = Utils.findRequiredViewAsType(source, R.id.tvSandPrice, "field 'tvSandPrice'", TextView.class);
        target.tvNetAmount = Utils.findRequiredViewAsType(source, R.id.tvNetAmount, "field 'tvNetAmount'", TextView.class);
        target.btnMakePayment = Utils.findRequiredViewAsType(source, R.id.btnMakePayment, "field 'btnMakePayment'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapsActivity target = this.target;
        // A second unbind fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference to the activity is cleared first, then each bound field is set to null so
        // the views are released.
        this.target = null;
        target.tvDrivingDistance = null;
        target.tvDeliveryTime = null;
        target.tvDeliveryHours = null;
        target.tvTransportCost = null;
        target.tvSandPrice = null;
        target.tvNetAmount = null;
        target.btnMakePayment = null;
    }
}
