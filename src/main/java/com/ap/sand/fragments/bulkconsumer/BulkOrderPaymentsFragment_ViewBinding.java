/*
 * Fills the payments fragment's two view fields with views found by resource ID under the given
 * root, and clears them again in unbind.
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

public class BulkOrderPaymentsFragment_ViewBinding implements Unbinder {
  private BulkOrderPaymentsFragment target;

  @UiThread
  public BulkOrderPaymentsFragment_ViewBinding(BulkOrderPaymentsFragment target, View source) {
    this.target = target;

    target.rvBulkOrders = Utils.findRequiredViewAsType(source, R.id.rvBulkOrders, "field 'rvBulkOrders'", ShimmerRecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BulkOrderPaymentsFragment target = this.target;
    // Nulling target on the first unbind makes any second call throw, instead of silently clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBulkOrders = null;
    target.llNoDataFound = null;
  }
}
