/*
 * Connects the three @BindView fields of BCVehiclesActivity to views found by id under a root
 * view, which defaults to the window's decor view, and sets them back to null on unbind. The
 * target reference is also cleared on unbind, which is how a second call is detected.
 */
package com.ap.sand.activities.bulk;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ap.sand.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public class BCVehiclesActivity_ViewBinding implements Unbinder {
  private BCVehiclesActivity target;

  @UiThread
  public BCVehiclesActivity_ViewBinding(BCVehiclesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BCVehiclesActivity_ViewBinding(BCVehiclesActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has a
    // different type, so a layout change is caught while the screen is being created.
    target.rvAddedVehicles = Utils.findRequiredViewAsType(source, R.id.rvAddedVehicles, "field 'rvAddedVehicles'", ShimmerRecyclerView.class);
    target.btnAddVehicle = Utils.findRequiredViewAsType(source, R.id.btnAddVehicle, "field 'btnAddVehicle'", Button.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BCVehiclesActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddedVehicles = null;
    target.btnAddVehicle = null;
    target.llNoDataFound = null;
  }
}
