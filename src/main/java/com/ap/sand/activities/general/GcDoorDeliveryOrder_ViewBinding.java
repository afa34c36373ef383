/*
 * Ties the GcDoorDeliveryOrder screen's views to its fields and its click handler through Butter
 * Knife. Construction looks up each required id under a root view, casts the result to the
 * declared widget class and assigns it to the target. Nine views also get a debouncing listener
 * that calls the target's shared OnClick(View). The binder holds plain handles to those nine views
 * so that unbind() can strip the listeners once the target's fields are cleared. The layout must
 * be in place before binding, and unbind() is valid only once; it leaves every field the
 * constructor set at null.
 */
package com.ap.sand.activities.general;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ap.sand.R;

public class GcDoorDeliveryOrder_ViewBinding implements Unbinder {
  /**
   * The bound screen. It is non-null from construction until unbind(), and that null check is what
   * rejects a second unbind.
   */
  private GcDoorDeliveryOrder target;

  /**
   * Per-listener View handles for the nine clickable views. unbind() needs them because it clears
   * the target's typed fields before it detaches the listeners.
   */
  private View etTypeWorkView;

  private View etTypeOfConstructionView;

  private View etSizeOfConstructionView;

  private View etStockYadrDistrictView;

  private View etStockyardView;

  private View etDeliveryVehicleTypeView;

  private View etDeliveryLocationView;

  private View btnSubmitView;

  private View etDeliveryHoursView;

  /**
   * Searches the activity's decor view, so setContentView must have run first or the required
   * lookups fail.
   */
  @UiThread
  public GcDoorDeliveryOrder_ViewBinding(GcDoorDeliveryOrder target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent under source or if the view is not of the expected
   * class. The quoted string names the field in that message. Assignments made before a failure
   * remain in place.
   */
  @UiThread
  public GcDoorDeliveryOrder_ViewBinding(final GcDoorDeliveryOrder target, View source) {
    this.target = target;

    View view;
    // The field clSandOrder comes from the svSandOrder id as a ScrollView.
    target.clSandOrder = Utils.findRequiredViewAsType(source, R.id.svSandOrder, "field 'clSandOrder'", ScrollView.class);
    // Clickable views are fetched as View, cast for the field, and the same object is stored in
    // the binder's handle before its listener is set.
    view = Utils.findRequiredView(source, R.id.etTypeWork, "field 'etTypeWork' and method 'OnClick'");
    target.etTypeWork = Utils.castView(view, R.id.etTypeWork, "field 'etTypeWork'", EditText.class);
    etTypeWorkView = view;
    // Ignores a click that comes while an earlier one has not yet been released on the main
    // thread, then forwards the view. All nine clickable views share this one OnClick, so it must
    // use the view it receives to know which was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etTypeOfConstruction, "field 'etTypeOfConstruction' and method 'OnClick'");
    target.etTypeOfConstruction = Utils.castView(view, R.id.etTypeOfConstruction, "field 'etTypeOfConstruction'", EditText.class);
    etTypeOfConstructionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etSizeOfConstruction, "field 'etSizeOfConstruction' and method 'OnClick'");
    target.etSizeOfConstruction = Utils.castView(view, R.id.etSizeOfConstruction, "field 'etSizeOfConstruction'", EditText.class);
    etSizeOfConstructionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Plain display and input views need no handle, because they get no listener that unbind()
    // would have to remove.
    target.tvMaxPermitedQuantity = Utils.findRequiredViewAsType(source, R.id.tvMaxPermitedQuantity, "field 'tvMaxPermitedQuantity'", TextView.class);
    target.etReqSandQuantity = Utils.findRequiredViewAsType(source, R.id.etReqSandQuantity, "field 'etReqSandQuantity'", EditText.class);
    target.tvNetPayment = Utils.findRequiredViewAsType(source, R.id.tvNetPayment, "field 'tvNetPayment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etStockYadrDistrict, "field 'etStockYadrDistrict' and method 'OnClick'");
    target.etStockYadrDistrict = Utils.castView(view, R.id.etStockYadrDistrict, "field 'etStockYadrDistrict'", EditText.class);
    etStockYadrDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etStockyard, "field 'etStockyard' and method 'OnClick'");
    target.etStockyard = Utils.castView(view, R.id.etStockyard, "field 'etStockyard'", EditText.class);
    etStockyardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etDeliveryVehicleType, "field 'etDeliveryVehicleType' and method 'OnClick'");
    target.etDeliveryVehicleType = Utils.castView(view, R.id.etDeliveryVehicleType, "field 'etDeliveryVehicleType'", EditText.class);
    etDeliveryVehicleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvSandStockyardName = Utils.findRequiredViewAsType(source, R.id.tvSandStockyardName, "field 'tvSandStockyardName'", TextView.class);
    target.tvSandAlreadySold = Utils.findRequiredViewAsType(source, R.id.tvSandAlreadySold, "field 'tvSandAlreadySold'", TextView.class);
    target.tvSandInSelling = Utils.findRequiredViewAsType(source, R.id.tvSandInSelling, "field 'tvSandInSelling'", TextView.class);
    target.tvSandAvailableQuantity = Utils.findRequiredViewAsType(source, R.id.tvSandAvailableQuantity, "field 'tvSandAvailableQuantity'", TextView.class);
    target.tvPricePerMT = Utils.findRequiredViewAsType(source, R.id.tvPricePerMT, "field 'tvPricePerMT'", TextView.class);
    target.layoutStockDetails = Utils.findRequiredViewAsType(source, R.id.layoutStockDetails, "field 'layoutStockDetails'", LinearLayout.class);
    target.cbDeclaration = Utils.findRequiredViewAsType(source, R.id.cbDeclaration, "field 'cbDeclaration'", CheckBox.class);
    target.llDeliveryLocation = Utils.findRequiredViewAsType(source, R.id.llDeliveryLocation, "field 'llDeliveryLocation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.etDeliveryLocation, "field 'etDeliveryLocation' and method 'OnClick'");
    target.etDeliveryLocation = Utils.castView(view, R.id.etDeliveryLocation, "field 'etDeliveryLocation'", EditText.class);
    etDeliveryLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.etDeliveryDistrict = Utils.findRequiredViewAsType(source, R.id.etDeliveryDistrict, "field 'etDeliveryDistrict'", EditText.class);
    target.etDeliveryGeoAddress = Utils.findRequiredViewAsType(source, R.id.etDeliveryGeoAddress, "field 'etDeliveryGeoAddress'", EditText.class);
    target.etDeliveryLandMark = Utils.findRequiredViewAsType(source, R.id.etDeliveryLandMark, "field 'etDeliveryLandMark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'OnClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvDrivingDistance = Utils.findRequiredViewAsType(source, R.id.tvDrivingDistance, "field 'tvDrivingDistance'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tvDeliveryTime, "field 'tvDeliveryTime'", TextView.class);
    // The etDeliveryHours id fills the field tvDeliveryHours as an EditText, and this view is
    // clickable as well.
    view = Utils.findRequiredView(source, R.id.etDeliveryHours, "field 'tvDeliveryHours' and method 'OnClick'");
    target.tvDeliveryHours = Utils.castView(view, R.id.etDeliveryHours, "field 'tvDeliveryHours'", EditText.class);
    etDeliveryHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The field tvTransportCost is bound to the tvDeliveryCharges id.
    target.tvTransportCost = Utils.findRequiredViewAsType(source, R.id.tvDeliveryCharges, "field 'tvTransportCost'", TextView.class);
    target.tvSandPrice = Utils.findRequiredViewAsType(source, R.id.tvSandPrice, "field 'tvSandPrice'", TextView.class);
    target.llDoorDeliveryDetails = Utils.findRequiredViewAsType(source, R.id.llDoorDeliveryDetails, "field 'llDoorDeliveryDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GcDoorDeliveryOrder target = this.target;
    // Throws IllegalStateException when the binding is already released, so a repeated unbind()
    // fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binder no longer refers to the screen; the local copy is used only for
    // the resets below.
    this.target = null;

    // Every field assigned in the constructor is reset to null, so later reads on the screen see
    // no views.
    target.clSandOrder = null;
    target.etTypeWork = null;
    target.etTypeOfConstruction = null;
    target.etSizeOfConstruction = null;
    target.tvMaxPermitedQuantity = null;
    target.etReqSandQuantity = null;
    target.tvNetPayment = null;
    target.etStockYadrDistrict = null;
    target.etStockyard = null;
    target.etDeliveryVehicleType = null;
    target.tvSandStockyardName = null;
    target.tvSandAlreadySold = null;
    target.tvSandInSelling = null;
    target.tvSandAvailableQuantity = null;
    target.tvPricePerMT = null;
    target.layoutStockDetails = null;
    target.cbDeclaration = null;
    target.llDeliveryLocation = null;
    target.etDeliveryLocation = null;
    target.etDeliveryDistrict = null;
    target.etDeliveryGeoAddress = null;
    target.etDeliveryLandMark = null;
    target.btnSubmit = null;
    target.tvDrivingDistance = null;
    target.tvDeliveryTime = null;
    target.tvDeliveryHours = null;
    target.tvTransportCost = null;
    target.tvSandPrice = null;
    target.llDoorDeliveryDetails = null;

    // Listeners are cleared through the stored handles because the typed fields are already null.
    // The listeners capture target, so leaving them attached would keep the screen reachable from
    // its views.
    etTypeWorkView.setOnClickListener(null);
    etTypeWorkView = null;
    etTypeOfConstructionView.setOnClickListener(null);
    etTypeOfConstructionView = null;
    etSizeOfConstructionView.setOnClickListener(null);
    etSizeOfConstructionView = null;
    etStockYadrDistrictView.setOnClickListener(null);
    etStockYadrDistrictView = null;
    etStockyardView.setOnClickListener(null);
    etStockyardView = null;
    etDeliveryVehicleTypeView.setOnClickListener(null);
    etDeliveryVehicleTypeView = null;
    etDeliveryLocationView.setOnClickListener(null);
    etDeliveryLocationView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    etDeliveryHoursView.setOnClickListener(null);
    etDeliveryHoursView = null;
  }
}
