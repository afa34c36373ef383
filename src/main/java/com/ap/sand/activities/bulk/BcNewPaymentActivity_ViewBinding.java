/*
 * Binds the views of BcNewPaymentActivity's layout to its public fields and clears them again. A
 * constructor looks up each view by id in a source view and stores it on the activity, and
 * unbind() later nulls the same eleven fields. Create the binding once the content view is set,
 * and call unbind() at most once.
 */
package com.ap.sand.activities.bulk;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ap.sand.R;

public class BcNewPaymentActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get set. It is null after unbind(), which is how a second unbind()
   * is detected.
   */
  private BcNewPaymentActivity target;

  @UiThread
  public BcNewPaymentActivity_ViewBinding(BcNewPaymentActivity target) {
    // Uses the window's decor view as the search root, so the whole content view set on the
    // activity is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BcNewPaymentActivity_ViewBinding(BcNewPaymentActivity target, View source) {
    // The target is kept so that unbind() can null exactly the fields set here.
    this.target = target;

    // Each lookup throws if the id is absent from the source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.tvBulkOrderReferenceNo = Utils.findRequiredViewAsType(source, R.id.tvBulkOrderReferenceNo, "field 'tvBulkOrderReferenceNo'", TextView.class);
    target.tvSandTransactionID = Utils.findRequiredViewAsType(source, R.id.tvSandTransactionID, "field 'tvSandTransactionID'", TextView.class);
    target.tvApprovedSandOrderQuantity = Utils.findRequiredViewAsType(source, R.id.tvApprovedSandOrderQuantity, "field 'tvApprovedSandOrderQuantity'", TextView.class);
    target.tvApprovedStockyardName = Utils.findRequiredViewAsType(source, R.id.tvApprovedStockyardName, "field 'tvApprovedStockyardName'", TextView.class);
    target.tvStockyardSandPrice = Utils.findRequiredViewAsType(source, R.id.tvStockyardSandPrice, "field 'tvStockyardSandPrice'", TextView.class);
    target.tvDrivingDistance = Utils.findRequiredViewAsType(source, R.id.tvDrivingDistance, "field 'tvDrivingDistance'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tvDeliveryTime, "field 'tvDeliveryTime'", TextView.class);
    target.tvSandPrice = Utils.findRequiredViewAsType(source, R.id.tvSandPrice, "field 'tvSandPrice'", TextView.class);
    target.tvDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.tvDeliveryCharges, "field 'tvDeliveryCharges'", TextView.class);
    target.tvNetPayment = Utils.findRequiredViewAsType(source, R.id.tvNetPayment, "field 'tvNetPayment'", TextView.class);
    target.btnMakePayment = Utils.findRequiredViewAsType(source, R.id.btnMakePayment, "field 'btnMakePayment'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BcNewPaymentActivity target = this.target;
    // A second call finds the target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated call still throws.
    this.target = null;

    target.tvBulkOrderReferenceNo = null;
    target.tvSandTransactionID = null;
    target.tvApprovedSandOrderQuantity = null;
    target.tvApprovedStockyardName = null;
    target.tvStockyardSandPrice = null;
    target.tvDrivingDistance = null;
    target.tvDeliveryTime = null;
    target.tvSandPrice = null;
    target.tvDeliveryCharges = null;
    target.tvNetPayment = null;
    target.btnMakePayment = null;
  }
}
