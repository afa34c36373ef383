/*
 * Binds the order-form activity's views into its public fields, sends clicks from eleven of those
 * views to the activity's single OnClick method, and undoes both in unbind. The constructor looks
 * up each view by resource id in the source tree, casts it to the field's widget type and stores
 * it on the target. For each clickable view it also keeps the view in a private click field of its
 * own, so unbind can detach the listener after the activity's fields are gone. unbind may be
 * called once; afterwards the target's fields are null and no view calls back into the activity.
 */
package com.ap.sand.activities.general;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ap.sand.R;

/**
 * Ties one activity instance to its views for the span between construction and unbind.
 */
public class GcFirstOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, so a null value means the binding
   * has already been released.
   */
  private GcFirstOrderActivity target;

  /**
   * Each click field holds the same View that the matching target field points at. That way unbind
   * can still reach the view to remove its listener after the target's reference has been nulled.
   */
  private View clickTypeWork;

  private View clickTypeOfConstruction;

  private View clickSizeOfConstruction;

  private View clickReqSandQuantity;

  private View clickStockYadrDistrict;

  private View clickStockyard;

  private View clickDistrict;

  private View clickRoU;

  private View clickMandal;

  private View clickVillage;

  private View clickSubmit;

  /**
   * Binds against the window's decor view, so every id is searched in the whole window. The
   * activity's content view must already be set, or the required lookups fail.
   */
  @UiThread
  public GcFirstOrderActivity_ViewBinding(GcFirstOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the target's fields in layout order. An id that is not found, or that resolves to a
   * different widget type, throws an exception naming the field, so a layout that drops or retypes
   * one of these views fails here instead of leaving a null field.
   */
  @UiThread
  public GcFirstOrderActivity_ViewBinding(final GcFirstOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast for the target field,
    // remembered in its click field, then given a listener.
    View view;
    // The field clSandOrder is filled from the svSandOrder id and typed as a ScrollView.
    target.clSandOrder = Utils.findRequiredViewAsType(source, R.id.svSandOrder, "field 'clSandOrder'", ScrollView.class);
    // The description text only appears in the exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.etTypeWork, "field 'etTypeWork' and method 'OnClick'");
    target.etTypeWork = Utils.castView(view, R.id.etTypeWork, "field 'etTypeWork'", EditText.class);
    clickTypeWork = view;
    // Every clickable view calls the same target.OnClick with the clicked View, so OnClick must
    // tell the views apart itself. The debouncing wrapper drops a click that arrives right after
    // another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etTypeOfConstruction, "field 'etTypeOfConstruction' and method 'OnClick'");
    target.etTypeOfConstruction = Utils.castView(view, R.id.etTypeOfConstruction, "field 'etTypeOfConstruction'", EditText.class);
    clickTypeOfConstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etSizeOfConstruction, "field 'etSizeOfConstruction' and method 'OnClick'");
    target.etSizeOfConstruction = Utils.castView(view, R.id.etSizeOfConstruction, "field 'etSizeOfConstruction'", EditText.class);
    clickSizeOfConstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Display-only views like this one get no listener and no click field, so unbind only has to
    // null them.
    target.tvMaxPermitedQuantity = Utils.findRequiredViewAsType(source, R.id.tvMaxPermitedQuantity, "field 'tvMaxPermitedQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etReqSandQuantity, "field 'etReqSandQuantity' and method 'OnClick'");
    target.etReqSandQuantity = Utils.castView(view, R.id.etReqSandQuantity, "field 'etReqSandQuantity'", EditText.class);
    clickReqSandQuantity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tvNetPayment = Utils.findRequiredViewAsType(source, R.id.tvNetPayment, "field 'tvNetPayment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etStockYadrDistrict, "field 'etStockYadrDistrict' and method 'OnClick'");
    target.etStockYadrDistrict = Utils.castView(view, R.id.etStockYadrDistrict, "field 'etStockYadrDistrict'", EditText.class);
    clickStockYadrDistrict = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etStockyard, "field 'etStockyard' and method 'OnClick'");
    target.etStockyard = Utils.castView(view, R.id.etStockyard, "field 'etStockyard'", EditText.class);
    clickStockyard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // rdAsDelivery is bound as a LinearLayout.
    target.rdAsDelivery = Utils.findRequiredViewAsType(source, R.id.rdAsDelivery, "field 'rdAsDelivery'", LinearLayout.class);
    target.lldeliveryAddress = Utils.findRequiredViewAsType(source, R.id.lldeliveryAddress, "field 'lldeliveryAddress'", LinearLayout.class);
    target.llSyardTable = Utils.findRequiredViewAsType(source, R.id.llSyardTable,
        "field 'llSyardTable'", LinearLayout.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etDistrict, "field 'etDistrict' and method 'OnClick'");
    target.etDistrict = Utils.castView(view, R.id.etDistrict, "field 'etDistrict'", EditText.class);
    clickDistrict = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etRoU, "field 'etRoU' and method 'OnClick'");
    target.etRoU = Utils.castView(view, R.id.etRoU, "field 'etRoU'", EditText.class);
    clickRoU = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etMandal, "field 'etMandal' and method 'OnClick'");
    target.etMandal = Utils.castView(view, R.id.etMandal, "field 'etMandal'", EditText.class);
    clickMandal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etVillage, "field 'etVillage' and method 'OnClick'");
    target.etVillage = Utils.castView(view, R.id.etVillage, "field 'etVillage'", EditText.class);
    clickVillage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etLandmark = Utils.findRequiredViewAsType(source, R.id.etLandmark, "field 'etLandmark'", EditText.class);
    target.etPincode = Utils.findRequiredViewAsType(source, R.id.etPincode, "field 'etPincode'", EditText.class);
    target.etEmailId = Utils.findRequiredViewAsType(source, R.id.etEmailId, "field 'etEmailId'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    // The field tvDistrict is filled from the tvDistrictLabel id, so the two names must stay
    // paired if either one changes.
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tvDistrictLabel, "field 'tvDistrict'", TextView.class);
    target.tvRoU = Utils.findRequiredViewAsType(source, R.id.tvRoU, "field 'tvRoU'", TextView.class);
    target.tvMandalOrMuncipality = Utils.findRequiredViewAsType(source, R.id.tvMandalOrMuncipality, "field 'tvMandalOrMuncipality'", TextView.class);
    target.tvGpOrWord = Utils.findRequiredViewAsType(source, R.id.tvGpOrWord, "field 'tvGpOrWord'", TextView.class);
    target.tvAddressOrDNo = Utils.findRequiredViewAsType(source, R.id.tvAddressOrDNo, "field 'tvAddressOrDNo'", TextView.class);
    target.tvLandmark = Utils.findRequiredViewAsType(source, R.id.tvLandmark, "field 'tvLandmark'", TextView.class);
    target.tvPincode = Utils.findRequiredViewAsType(source, R.id.tvPincode, "field 'tvPincode'", TextView.class);
    target.tvSandStockyardName = Utils.findRequiredViewAsType(source, R.id.tvSandStockyardName, "field 'tvSandStockyardName'", TextView.class);
    target.tvSandAlreadySold = Utils.findRequiredViewAsType(source, R.id.tvSandAlreadySold, "field 'tvSandAlreadySold'", TextView.class);
    target.tvSandInSelling = Utils.findRequiredViewAsType(source, R.id.tvSandInSelling, "field 'tvSandInSelling'", TextView.class);
    target.tvSandAvailableQuantity = Utils.findRequiredViewAsType(source, R.id.tvSandAvailableQuantity, "field 'tvSandAvailableQuantity'", TextView.class);
    target.tvPricePerMT = Utils.findRequiredViewAsType(source, R.id.tvPricePerMT, "field 'tvPricePerMT'", TextView.class);
    // The only RadioGroup bound here; this binding sets no listener on it.
    target.rgAddress = Utils.findRequiredViewAsType(source, R.id.rgAddress, "field 'rgAddress'", RadioGroup.class);
    target.layoutStockDetails = Utils.findRequiredViewAsType(source, R.id.layoutStockDetails, "field 'layoutStockDetails'", LinearLayout.class);
    target.cbDeclaration = Utils.findRequiredViewAsType(source, R.id.cbDeclaration, "field 'cbDeclaration'", CheckBox.class);
    target.llNoDelivery = Utils.findRequiredViewAsType(source, R.id.llNoDelivery, "field 'llNoDelivery'", LinearLayout.class);
    // The submit button goes through the same OnClick as the selectable input fields.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'OnClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    clickSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  /**
   * Runs in three steps: clear the stored target so a second call throws IllegalStateException,
   * null every view field on the activity, then remove each click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    GcFirstOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity must not use these fields; they stay null unless the activity is
    // bound again.
    target.clSandOrder = null;
    target.etTypeWork = null;
    target.etTypeOfConstruction = null;
    target.etSizeOfConstruction = null;
    target.tvMaxPermitedQuantity = null;
    target.etReqSandQuantity = null;
    target.tvNetPayment = null;
    target.etStockYadrDistrict = null;
    target.etStockyard = null;
    target.rdAsDelivery = null;
    target.lldeliveryAddress = null;
    target.llSyardTable = null;
    target.etMobile = null;
    target.etName = null;
    target.etDistrict = null;
    target.etRoU = null;
    target.etMandal = null;
    target.etVillage = null;
    target.etAddress = null;
    target.etLandmark = null;
    target.etPincode = null;
    target.etEmailId = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvDistrict = null;
    target.tvRoU = null;
    target.tvMandalOrMuncipality = null;
    target.tvGpOrWord = null;
    target.tvAddressOrDNo = null;
    target.tvLandmark = null;
    target.tvPincode = null;
    target.tvSandStockyardName = null;
    target.tvSandAlreadySold = null;
    target.tvSandInSelling = null;
    target.tvSandAvailableQuantity = null;
    target.tvPricePerMT = null;
    target.rgAddress = null;
    target.layoutStockDetails = null;
    target.cbDeclaration = null;
    target.llNoDelivery = null;
    target.btnSubmit = null;

    // Setting the listener to null removes the anonymous listener and its reference to the
    // activity from each view. The click fields are still set at this point because only the
    // target's fields were cleared above.
    clickTypeWork.setOnClickListener(null);
    clickTypeWork = null;
    clickTypeOfConstruction.setOnClickListener(null);
    clickTypeOfConstruction = null;
    clickSizeOfConstruction.setOnClickListener(null);
    clickSizeOfConstruction = null;
    clickReqSandQuantity.setOnClickListener(null);
    clickReqSandQuantity = null;
    clickStockYadrDistrict.setOnClickListener(null);
    clickStockYadrDistrict = null;
    clickStockyard.setOnClickListener(null);
    clickStockyard = null;
    clickDistrict.setOnClickListener(null);
    clickDistrict = null;
    clickRoU.setOnClickListener(null);
    clickRoU = null;
    clickMandal.setOnClickListener(null);
    clickMandal = null;
    clickVillage.setOnClickListener(null);
    clickVillage = null;
    clickSubmit.setOnClickListener(null);
    clickSubmit = null;
  }
}
