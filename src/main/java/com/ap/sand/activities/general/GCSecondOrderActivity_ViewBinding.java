/*
 * Looks up the views of a sand-order screen by id, stores them in fields of GCSecondOrderActivity,
 * and sends clicks on four of them to the activity's OnClick method, using Butter Knife's Unbinder
 * contract. The one-argument constructor passes the activity window's decor view as the search
 * root to the two-argument constructor, which does all the lookups. The four clickable views are
 * also kept in this object's own fields, so unbind can detach their listeners after the activity's
 * fields are cleared. Build it only after the activity's layout is set, and call unbind only once,
 * because a second call throws.
 */
package com.ap.sand.activities.general;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ap.sand.R;
import com.google.android.material.button.MaterialButton;

public class GCSecondOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs, and a null value here is how a repeated unbind is
   * detected.
   */
  private GCSecondOrderActivity target;

  /**
   * Kept apart from the activity's typed field so unbind can still reach this view and remove its
   * listener after that field is set to null.
   */
  private View etReqSandQuantityView;

  private View etStockYadrDistrictView;

  private View etStockyardView;

  private View btnSubmitView;

  @UiThread
  public GCSecondOrderActivity_ViewBinding(GCSecondOrderActivity target) {
    // The decor view exists only once the activity has a window, and the lookups below find
    // nothing unless the content layout has already been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GCSecondOrderActivity_ViewBinding(final GCSecondOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException, naming the field in the
    // quoted description, if the id is missing from the layout or the view is of another type, so
    // the layout must contain every id bound here.
    target.layoutSandOrderDetails = Utils.findRequiredViewAsType(source, R.id.layoutSandOrderDetails, "field 'layoutSandOrderDetails'", CardView.class);
    target.layoutSandTransactionDetails = Utils.findRequiredViewAsType(source, R.id.layoutSandTransactionDetails, "field 'layoutSandTransactionDetails'", CardView.class);
    target.tvSandOrderDetails = Utils.findRequiredViewAsType(source, R.id.tvSandOrderDetails, "field 'tvSandOrderDetails'", TextView.class);
    target.tvSandTranDetails = Utils.findRequiredViewAsType(source, R.id.tvSandTranDetails, "field 'tvSandTranDetails'", TextView.class);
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
    target.tvTraId = Utils.findRequiredViewAsType(source, R.id.tvTraId, "field 'tvTraId'", TextView.class);
    target.tvTraDate = Utils.findRequiredViewAsType(source, R.id.tvTraDate, "field 'tvTraDate'", TextView.class);
    target.tvTraBookedQuantity = Utils.findRequiredViewAsType(source, R.id.tvTraBookedQuantity, "field 'tvTraBookedQuantity'", TextView.class);
    target.tvTraTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTraTotalPrice, "field 'tvTraTotalPrice'", TextView.class);
    target.tvTraPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tvTraPaymentStatus, "field 'tvTraPaymentStatus'", TextView.class);
    target.tvTraStockyardId = Utils.findRequiredViewAsType(source, R.id.tvTraStockyardId, "field 'tvTraStockyardId'", TextView.class);
    target.tvTraStockyardName = Utils.findRequiredViewAsType(source, R.id.tvTraStockyardName, "field 'tvTraStockyardName'", TextView.class);
    target.tvTraStatus = Utils.findRequiredViewAsType(source, R.id.tvTraStatus, "field 'tvTraStatus'", TextView.class);
    target.tvTraAddress = Utils.findRequiredViewAsType(source, R.id.tvTraAddress, "field 'tvTraAddress'", TextView.class);
    target.cbDeclaration = Utils.findRequiredViewAsType(source, R.id.cbDeclaration, "field 'cbDeclaration'", CheckBox.class);
    // Looked up as a plain View first because the same view is needed twice: cast to EditText for
    // the activity's field, and kept untyped for registering and later clearing the click
    // listener.
    view = Utils.findRequiredView(source, R.id.etReqSandQuantity, "field 'etReqSandQuantity' and method 'OnClick'");
    target.etReqSandQuantity = Utils.castView(view, R.id.etReqSandQuantity, "field 'etReqSandQuantity'", EditText.class);
    etReqSandQuantityView = view;
    // The debouncing listener drops taps that come in quick succession, and all four clickable
    // views call the same target.OnClick, so that method must tell them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tvNetPayment = Utils.findRequiredViewAsType(source, R.id.tvNetPayment, "field 'tvNetPayment'", TextView.class);
    // Follows the same steps as the quantity field: a required lookup, a cast to EditText, a saved
    // raw reference, and a debounced listener that calls OnClick.
    view = Utils.findRequiredView(source, R.id.etStockYadrDistrict, "field 'etStockYadrDistrict' and method 'OnClick'");
    target.etStockYadrDistrict = Utils.castView(view, R.id.etStockYadrDistrict, "field 'etStockYadrDistrict'", EditText.class);
    etStockYadrDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // A tap on this field also reaches OnClick with this view as the argument, so OnClick's
    // handling of this id decides what the tap does.
    view = Utils.findRequiredView(source, R.id.etStockyard, "field 'etStockyard' and method 'OnClick'");
    target.etStockyard = Utils.castView(view, R.id.etStockyard, "field 'etStockyard'", EditText.class);
    etStockyardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.layoutStockDetails = Utils.findRequiredViewAsType(source, R.id.layoutStockDetails, "field 'layoutStockDetails'", LinearLayout.class);
    target.tvSandStockyardName = Utils.findRequiredViewAsType(source, R.id.tvSandStockyardName, "field 'tvSandStockyardName'", TextView.class);
    target.tvSandAlreadySold = Utils.findRequiredViewAsType(source, R.id.tvSandAlreadySold, "field 'tvSandAlreadySold'", TextView.class);
    target.tvSandInSelling = Utils.findRequiredViewAsType(source, R.id.tvSandInSelling, "field 'tvSandInSelling'", TextView.class);
    target.tvSandAvailableQuantity = Utils.findRequiredViewAsType(source, R.id.tvSandAvailableQuantity, "field 'tvSandAvailableQuantity'", TextView.class);
    // The submit button is bound last among the clickable views but shares the same OnClick entry
    // point, so the submit action depends on OnClick recognising btnSubmit's id.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'OnClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", MaterialButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Bound after the click wiring, but the lookup order has no effect, since each lookup depends
    // only on source and its own id.
    target.tvPricePerMT = Utils.findRequiredViewAsType(source, R.id.tvPricePerMT, "field 'tvPricePerMT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GCSecondOrderActivity target = this.target;
    // Catches a second unbind, because the activity reference has already been cleared by the
    // first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below are reset, so that if anything below fails, the bindings are
    // still counted as cleared.
    this.target = null;

    // After this block, the activity's view fields read as null, so activity code that runs after
    // unbind must not use them.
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
    target.cbDeclaration = null;
    target.etReqSandQuantity = null;
    target.tvNetPayment = null;
    target.etStockYadrDistrict = null;
    target.etStockyard = null;
    target.layoutStockDetails = null;
    target.tvSandStockyardName = null;
    target.tvSandAlreadySold = null;
    target.tvSandInSelling = null;
    target.tvSandAvailableQuantity = null;
    target.btnSubmit = null;
    target.tvPricePerMT = null;

    // Each listener's anonymous class holds the final target, so removing the listeners drops the
    // views' references back to the activity, as well as this object's own references.
    etReqSandQuantityView.setOnClickListener(null);
    etReqSandQuantityView = null;
    etStockYadrDistrictView.setOnClickListener(null);
    etStockYadrDistrictView = null;
    etStockyardView.setOnClickListener(null);
    etStockyardView = null;
    // Last of the four clickable views, and once it is cleared this binding holds no view or
    // activity references at all.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
