/*
 * Fills the geo-tagging fragment's two view fields with views found by resource ID under the given
 * root, and clears them in unbind.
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

public class CaptureWorksiteFragment_ViewBinding implements Unbinder {
  private CaptureWorksiteFragment target;

  @UiThread
  public CaptureWorksiteFragment_ViewBinding(CaptureWorksiteFragment target, View source) {
    this.target = target;

    target.rvBulkOrders = Utils.findRequiredViewAsType(source, R.id.rvBulkOrders, "field 'rvBulkOrders'", ShimmerRecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CaptureWorksiteFragment target = this.target;
    // Because the first unbind nulls target, a repeated call throws rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBulkOrders = null;
    target.llNoDataFound = null;
  }
}
