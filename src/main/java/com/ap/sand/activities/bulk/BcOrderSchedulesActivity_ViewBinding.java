/*
 * Binds the schedule list and the no-data layout of BcOrderSchedulesActivity to its public fields,
 * and nulls both again in unbind(). The binding must be created after the content view is set, and
 * unbind() may run only once.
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

public class BcOrderSchedulesActivity_ViewBinding implements Unbinder {
  private BcOrderSchedulesActivity target;

  @UiThread
  public BcOrderSchedulesActivity_ViewBinding(BcOrderSchedulesActivity target) {
    // The decor view serves as the search root, covering the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BcOrderSchedulesActivity_ViewBinding(BcOrderSchedulesActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has another class, so a layout change surfaces at
    // bind time.
    target.rvBulkSchedules = Utils.findRequiredViewAsType(source, R.id.rvBulkSchedules, "field 'rvBulkSchedules'", ShimmerRecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BcOrderSchedulesActivity target = this.target;
    // A repeated unbind() fails here, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBulkSchedules = null;
    target.llNoDataFound = null;
  }
}
