/*
 * Binds the five text views of BcPaymentActivity's layout, including the proceed label, to its
 * public fields and nulls them in unbind(). Each lookup fails if its id is missing or holds
 * another view class; a second unbind() throws because the target is already cleared.
 */
package com.ap.sand.activities.bulk;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ap.sand.R;

public class BcPaymentActivity_ViewBinding implements Unbinder {
  private BcPaymentActivity target;

  @UiThread
  public BcPaymentActivity_ViewBinding(BcPaymentActivity target) {
    // Searches the window's decor view, which holds the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BcPaymentActivity_ViewBinding(BcPaymentActivity target, View source) {
    this.target = target;

    // The time and proceed views are bound here but not set by the code in BcPaymentActivity's
    // onCreate.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTransactionID = Utils.findRequiredViewAsType(source, R.id.tvTransactionID, "field 'tvTransactionID'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tvPayAmount, "field 'tvPayAmount'", TextView.class);
    target.tvProceed = Utils.findRequiredViewAsType(source, R.id.tvProceed, "field 'tvProceed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BcPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTransactionID = null;
    target.tvAmount = null;
    target.tvPayAmount = null;
    target.tvProceed = null;
  }
}
