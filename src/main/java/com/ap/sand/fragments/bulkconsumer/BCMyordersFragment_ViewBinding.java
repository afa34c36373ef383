/*
 * Binds the orders list and the empty-state layout of BCMyordersFragment by id from the inflated
 * root, and clears both fields on unbind. The list must be a ShimmerRecyclerView and the
 * empty-state view a LinearLayout, or the lookup throws. unbind can run only once, since it nulls
 * its target and throws if called again.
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

public class BCMyordersFragment_ViewBinding implements Unbinder {
  private BCMyordersFragment target;

  @UiThread
  public BCMyordersFragment_ViewBinding(BCMyordersFragment target, View source) {
    this.target = target;

    target.rvBulkOrders = Utils.findRequiredViewAsType(source, R.id.rvBulkOrders, "field 'rvBulkOrders'", ShimmerRecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BCMyordersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBulkOrders = null;
    target.llNoDataFound = null;
  }
}
