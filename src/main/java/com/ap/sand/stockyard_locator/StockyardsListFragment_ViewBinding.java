/*
 * Wires the fragment's three @BindView fields to views found by id in source, and throws if any
 * view is missing or of the wrong type. unbind nulls those fields again. radiusSeekBar is not
 * handled here.
 */
package com.ap.sand.stockyard_locator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ap.sand.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public class StockyardsListFragment_ViewBinding implements Unbinder {

   private StockyardsListFragment target;

   @UiThread
   public StockyardsListFragment_ViewBinding(StockyardsListFragment target, View source) {
      this.target = target;

      // The quoted field description is what appears in the exception message if the view cannot
      // be found.
      target.rvStockyardList = Utils.findRequiredViewAsType(source, R.id.rvStockyardList, "field 'rvStockyardList'", ShimmerRecyclerView.class);
      target.tvAvlStockyards = Utils.findRequiredViewAsType(source, R.id.tvAvlStockyards, "field 'tvAvlStockyards'", TextView.class);
      target.llRadius = Utils.findRequiredViewAsType(source, R.id.llRadius, "field 'llRadius'", LinearLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      StockyardsListFragment target = this.target;
      // target is cleared on the first unbind, so a second call throws instead of touching the
      // released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.rvStockyardList = null;
      target.tvAvlStockyards = null;
      target.llRadius = null;
   }
}
