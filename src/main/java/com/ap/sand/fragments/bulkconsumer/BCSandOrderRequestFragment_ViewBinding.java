/*
 * Binds the ShimmerRecyclerView and the no-data LinearLayout that BCSandOrderRequestFragment reads
 * in its request callback, and clears both on unbind. Both ids must exist in the fragment's
 * layout, or the constructor throws. unbind may be called once; a second call throws because the
 * target is already null.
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

public class BCSandOrderRequestFragment_ViewBinding implements Unbinder {
  private BCSandOrderRequestFragment target;

  @UiThread
  public BCSandOrderRequestFragment_ViewBinding(BCSandOrderRequestFragment target, View source) {
    this.target = target;

    target.rvBulkOrders = Utils.findRequiredViewAsType(source, R.id.rvBulkOrders, "field 'rvBulkOrders'", ShimmerRecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BCSandOrderRequestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBulkOrders = null;
    target.llNoDataFound = null;
  }
}
