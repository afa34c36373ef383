/*
 * Wires the GCDetailsOnlyActivity fields for its order and transaction details to views found in a
 * layout, and nulls them on unbind. Construction looks up each id in the source tree and casts it,
 * so the activity's content must already be set before the binding is created. The target
 * reference is the only state, and unbind clears it first so a repeated call throws.
 */
package com.ap.sand.activities.general;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ap.sand.R;

/**
 * Holds the activity only between construction and unbind; a null target afterwards marks the
 * binding as spent.
 */
public class GCDetailsOnlyActivity_ViewBinding implements Unbinder {
  private GCDetailsOnlyActivity target;

  /**
   * Uses the window decor view as the search root, since it contains the content set by
   * setContentView.
   */
  @UiThread
  public GCDetailsOnlyActivity_ViewBinding(GCDetailsOnlyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GCDetailsOnlyActivity_ViewBinding(GCDetailsOnlyActivity target, View source) {
    this.target = target;

    // Two CardView containers come first, and the remaining 21 fields are TextViews. Each is bound
    // to an id of the same name, so renaming an id in the layout needs the matching change here
    // and in the activity.
    target.layoutSandOrderDetails = Utils.findRequiredViewAsType(source, R.id.layoutSandOrderDetails, "field 'layoutSandOrderDetails'", CardView.class);
    target.layoutSandTransactionDetails = Utils.findRequiredViewAsType(source, R.id.layoutSandTransactionDetails, "field 'layoutSandTransactionDetails'", CardView.class);
    // Heading texts for the order card and the transaction card.
    target.tvSandOrderDetails = Utils.findRequiredViewAsType(source, R.id.tvSandOrderDetails, "field 'tvSandOrderDetails'", TextView.class);
    target.tvSandTranDetails = Utils.findRequiredViewAsType(source, R.id.tvSandTranDetails, "field 'tvSandTranDetails'", TextView.class);
    // Customer and order fields, from name through available quantity, fill the order card.
    target.tvCustName = Utils.findRequiredViewAsType(source, R.id.tvCustName, "field 'tvCustName'", TextView.class);
    target.tvCustId = Utils.findRequiredViewAsType(source, R.id.tvCustId, "field 'tvCustId'", TextView.class);
    target.tvCustMobile = Utils.findRequiredViewAsType(source, R.id.tvCustMobile, "field 'tvCustMobile'", TextView.class);
    target.tvcustOrderId = Utils.findRequiredViewAsType(source, R.id.tvcustOrderId, "field 'tvcustOrderId'", TextView.class);
    target.tvCustTypeOfWork = Utils.findRequiredViewAsType(source, R.id.tvCustTypeOfWork, "field 'tvCustTypeOfWork'", TextView.class);
    target.tvCustTypeOfConstruction = Utils.findRequiredViewAsType(source, R.id.tvCustTypeOfConstruction, "field 'tvCustTypeOfConstruction'", TextView.class);
    target.tvCustSizeOfConstruction = Utils.findRequiredViewAsType(source, R.id.tvCustSizeOfConstruction, "field 'tvCustSizeOfConstruction'", TextView.class);
    target.tvCustMaxPermitedQuantity = Utils.findRequiredViewAsType(source, R.id.tvCustMaxPermitedQuantity, "field 'tvCustMaxPermitedQuantity'", TextView.class);
    target.tvCustConsumedQuantity = Utils.findRequiredViewAsType(source, R.id.tvCustConsumedQuantity, "field 'tvCustConsumedQuantity'", TextView.class);
    target.tvCustAvailableQuantity = Utils.findRequiredViewAsType(source, R.id.tvCustAvailableQuantity, "field 'tvCustAvailableQuantity'", TextView.class);
    // Transaction fields, from id through address, fill the transaction card.
    target.tvTraId = Utils.findRequiredViewAsType(source, R.id.tvTraId, "field 'tvTraId'", TextView.class);
    target.tvTraDate = Utils.findRequiredViewAsType(source, R.id.tvTraDate, "field 'tvTraDate'", TextView.class);
    target.tvTraBookedQuantity = Utils.findRequiredViewAsType(source, R.id.tvTraBookedQuantity, "field 'tvTraBookedQuantity'", TextView.class);
    target.tvTraTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTraTotalPrice, "field 'tvTraTotalPrice'", TextView.class);
    target.tvTraPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tvTraPaymentStatus, "field 'tvTraPaymentStatus'", TextView.class);
    target.tvTraStockyardId = Utils.findRequiredViewAsType(source, R.id.tvTraStockyardId, "field 'tvTraStockyardId'", TextView.class);
    target.tvTraStockyardName = Utils.findRequiredViewAsType(source, R.id.tvTraStockyardName, "field 'tvTraStockyardName'", TextView.class);
    target.tvTraStatus = Utils.findRequiredViewAsType(source, R.id.tvTraStatus, "field 'tvTraStatus'", TextView.class);
    target.tvTraAddress = Utils.findRequiredViewAsType(source, R.id.tvTraAddress, "field 'tvTraAddress'", TextView.class);
  }

  /**
   * Unbinding releases all 23 view references so the activity stops holding them once it no longer
   * needs its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling the field, so the views can still be cleared after
    // the guard.
    GCDetailsOnlyActivity target = this.target;
    // A second unbind finds null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. A field added there without a matching
    // line here would keep its view referenced after unbind.
    target.layoutSandOrderDetails = null;
    target.layoutSandTransactionDetails = null;
    target.tvSandOrderDetails = null;
    target.tvSandTranDetails = null;
    target.tvCustName = null;
    target.tvCustId = null;
    target.tvCustMobile = null;
    target.tvcustOrderId = null;
    target.tvCustTypeOfWork = null;
    target.tvCustTypeOfConstruction = null;
    target.tvCustSizeOfConstruction = null;
    target.tvCustMaxPermitedQuantity = null;
    target.tvCustConsumedQuantity = null;
    target.tvCustAvailableQuantity = null;
    target.tvTraId = null;
    target.tvTraDate = null;
    target.tvTraBookedQuantity = null;
    target.tvTraTotalPrice = null;
    target.tvTraPaymentStatus = null;
    target.tvTraStockyardId = null;
    target.tvTraStockyardName = null;
    target.tvTraStatus = null;
    target.tvTraAddress = null;
  }
}
