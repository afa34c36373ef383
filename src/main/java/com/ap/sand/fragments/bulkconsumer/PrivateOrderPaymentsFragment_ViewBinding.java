/*
 * Fills PrivateOrderPaymentsFragment's two view fields from an inflated layout and clears them
 * again on unbind. The constructor needs a view holding rvBulkOrders and llNoDataFound of the
 * expected types; unbind may be called once, after which both fields are null.
 */
package com.ap.sand.fragments.bulkconsumer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ap.sand.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public class PrivateOrderPaymentsFragment_ViewBinding implements Unbinder {
  private PrivateOrderPaymentsFragment target;

  @UiThread
  public PrivateOrderPaymentsFragment_ViewBinding(PrivateOrderPaymentsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.rvBulkOrders = Utils.findRequiredViewAsType(source, R.id.rvBulkOrders, "field 'rvBulkOrders'", ShimmerRecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateOrderPaymentsFragment target = this.target;
    // target is nulled just below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBulkOrders = null;
    target.llNoDataFound = null;
  }
}
