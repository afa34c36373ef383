/*
 * Binds MyBookingsFragment's bookings list and its no-data layout to the fragment's fields by id,
 * with no click handling; unbind clears both fields once.
 */
package com.ap.sand.fragments.generalconsumer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ap.sand.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public class MyBookingsFragment_ViewBinding implements Unbinder {
  private MyBookingsFragment target;

  @UiThread
  public MyBookingsFragment_ViewBinding(MyBookingsFragment target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or wrong view type throws, so the layout must
    // contain a ShimmerRecyclerView and a LinearLayout with these ids.
    target.rvMyBookings = Utils.findRequiredViewAsType(source, R.id.rvMyBookings, "field 'rvMyBookings'", ShimmerRecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyBookings = null;
    target.llNoDataFound = null;
  }
}
