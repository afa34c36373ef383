/*
 * Binds the payment screen's five labels into the activity's public fields and nulls them again in
 * unbind; no listeners are set.
 */
package com.ap.sand.activities.general;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ap.sand.R;

public class GcPaymentActivity_ViewBinding implements Unbinder {
  private GcPaymentActivity target;

  /**
   * Searches the window's decor view, so the activity's content must be set before this runs.
   */
  @UiThread
  public GcPaymentActivity_ViewBinding(GcPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GcPaymentActivity_ViewBinding(GcPaymentActivity target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTransactionID = Utils.findRequiredViewAsType(source, R.id.tvTransactionID, "field 'tvTransactionID'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tvPayAmount, "field 'tvPayAmount'", TextView.class);
    target.tvProceed = Utils.findRequiredViewAsType(source, R.id.tvProceed, "field 'tvProceed'", TextView.class);
  }

  /**
   * May run once: the target is cleared first, so a second call throws IllegalStateException
   * before touching any field.
   */
  @Override
  @CallSuper
  public void unbind() {
    GcPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTransactionID = null;
    target.tvAmount = null;
    target.tvPayAmount = null;
    target.tvProceed = null;
  }
}
