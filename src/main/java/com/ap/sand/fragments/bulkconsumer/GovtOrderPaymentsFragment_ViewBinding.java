/*
 * Fills and releases the two views the payments fragment marks with @BindView. ButterKnife.bind
 * reaches the constructor, which finds rvBulkOrders and llNoDataFound in the inflated root and
 * throws if either is missing or of another type. unbind sets both fragment fields back to null.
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

public class GovtOrderPaymentsFragment_ViewBinding implements Unbinder {
  private GovtOrderPaymentsFragment target;

  @UiThread
  public GovtOrderPaymentsFragment_ViewBinding(GovtOrderPaymentsFragment target, View source) {
    this.target = target;

    target.rvBulkOrders = Utils.findRequiredViewAsType(source, R.id.rvBulkOrders, "field 'rvBulkOrders'", ShimmerRecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GovtOrderPaymentsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBulkOrders = null;
    target.llNoDataFound = null;
  }
}
