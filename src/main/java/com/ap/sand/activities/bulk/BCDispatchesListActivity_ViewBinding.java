/*
 * Binds BCDispatchesListActivity's two view fields. The constructors look the views up by id, from
 * the window's decor view when no source view is given, and assign them straight into the
 * activity. unbind nulls those fields and drops the target, so it may run only once per binding.
 */
package com.ap.sand.activities.bulk;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ap.sand.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public class BCDispatchesListActivity_ViewBinding implements Unbinder {
  private BCDispatchesListActivity target;

  @UiThread
  public BCDispatchesListActivity_ViewBinding(BCDispatchesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BCDispatchesListActivity_ViewBinding(BCDispatchesListActivity target, View source) {
    this.target = target;

    target.rvDispatchesList = Utils.findRequiredViewAsType(source, R.id.rvDispatchesList, "field 'rvDispatchesList'", ShimmerRecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BCDispatchesListActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDispatchesList = null;
    target.llNoDataFound = null;
  }
}
