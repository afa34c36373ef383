/*
 * Finds the activity's two views by id in a root view, checks that each exists, casts each to its
 * field's type and stores it; unbind later clears both fields.
 */
package com.ap.sand.activities.general;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ap.sand.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public class GcDispatchesListActivity_ViewBinding implements Unbinder {
  private GcDispatchesListActivity target;

  @UiThread
  public GcDispatchesListActivity_ViewBinding(GcDispatchesListActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GcDispatchesListActivity_ViewBinding(GcDispatchesListActivity target, View source) {
    this.target = target;

    target.rvDispatchesList = Utils.findRequiredViewAsType(source, R.id.rvDispatchesList, "field 'rvDispatchesList'", ShimmerRecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GcDispatchesListActivity target = this.target;
    // A second unbind throws, because the first one sets the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDispatchesList = null;
    target.llNoDataFound = null;
  }
}
