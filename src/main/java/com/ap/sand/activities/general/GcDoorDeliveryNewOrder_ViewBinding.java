/*
 * Fills the fields of GcDoorDeliveryNewOrder from the order screen's layout. Each view is looked
 * up by id, must be present and is cast to the field's type. Nine of them, the tapped inputs and
 * the submit button, also get a debouncing click listener that passes the tapped view to the
 * activity's single OnClick method. Those nine views are kept in this object so that unbind can
 * detach their listeners after it clears every field. Construction must follow layout inflation,
 * and unbind may run only once.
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

public class GcDoorDeliveryNewOrder_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null to mark the bindings as
   * cleared.
   */
  private GcDoorDeliveryNewOrder target;

  /**
   * Views that received a click listener, kept only so that unbind can remove the listener;
   * display-only views need no such reference.
   */
  private View etTypeWorkClickView;
  private View etTypeOfConstructionClickView;
  private View etSizeOfConstructionClickView;
  private View etStockYadrDistrictClickView;
  private View etStockyardClickView;
  private View etDeliveryVehicleTypeClickView;
  private View etDeliveryLocationClickView;
  private View btnSubmitClickView;
  private View etDeliveryHoursClickView;

  @UiThread
  public GcDoorDeliveryNewOrder_ViewBinding(GcDoorDeliveryNewOrder target) {
    // Searches the window's decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GcDoorDeliveryNewOrder_ViewBinding(final GcDoorDeliveryNewOrder target, View source) {
    this.target = target;

    // The field clSandOrder is filled from the svSandOrder id as a ScrollView; here the field name
    // and the id name differ.
    target.clSandOrder = Utils.findRequiredViewAsType(source, R.id.svSandOrder, "field 'clSandOrder'", ScrollView.class);
    // Reused for each clickable element: the view is found once, cast into the field, remembered
    // for unbind, then given its listener.
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field and the method in the error message.
    view = Utils.findRequiredView(source, R.id.etTypeWork, "field 'etTypeWork' and method 'OnClick'");
    target.etTypeWork = Utils.castView(view, R.id.etTypeWork, "field 'etTypeWork'", EditText.class);
    etTypeWorkClickView = view;
    // The debouncing listener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a fast double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.etTypeOfConstruction, "field 'etTypeOfConstruction' and method 'OnClick'");
    target.etTypeOfConstruction = Utils.castView(view, R.id.etTypeOfConstruction, "field 'etTypeOfConstruction'", EditText.class);
    etTypeOfConstructionClickView = view;
    // Each clickable view gets its own listener instance, but all of them forward to the same
    // target.OnClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.etSizeOfConstruction, "field 'etSizeOfConstruction' and method 'OnClick'");
    target.etSizeOfConstruction = Utils.castView(view, R.id.etSizeOfConstruction, "field 'etSizeOfConstruction'", EditText.class);
    etSizeOfConstructionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // Display-only views are bound in one step with findRequiredViewAsType and get no listener, so
    // no reference to them is kept here.
    target.tvMaxPermitedQuantity = Utils.findRequiredViewAsType(source, R.id.tvMaxPermitedQuantity, "field 'tvMaxPermitedQuantity'", TextView.class);
    target.etReqSandQuantity = Utils.findRequiredViewAsType(source, R.id.etReqSandQuantity, "field 'etReqSandQuantity'", EditText.class);
    target.tvNetPayment = Utils.findRequiredViewAsType(source, R.id.tvNetPayment, "field 'tvNetPayment'", TextView.class);
    // The misspelled field name matches its layout id and has to stay as spelled for the lookup to
    // line up.
    view = Utils.findRequiredView(source, R.id.etStockYadrDistrict, "field 'etStockYadrDistrict' and method 'OnClick'");
    target.etStockYadrDistrict = Utils.castView(view, R.id.etStockYadrDistrict, "field 'etStockYadrDistrict'", EditText.class);
    etStockYadrDistrictClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.etStockyard, "field 'etStockyard' and method 'OnClick'");
    target.etStockyard = Utils.castView(view, R.id.etStockyard, "field 'etStockyard'", EditText.class);
    etStockyardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.etDeliveryVehicleType, "field 'etDeliveryVehicleType' and method 'OnClick'");
    target.etDeliveryVehicleType = Utils.castView(view, R.id.etDeliveryVehicleType, "field 'etDeliveryVehicleType'", EditText.class);
    etDeliveryVehicleTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.tvSandStockyardName = Utils.findRequiredViewAsType(source, R.id.tvSandStockyardName, "field 'tvSandStockyardName'", TextView.class);
    target.tvSandAlreadySold = Utils.findRequiredViewAsType(source, R.id.tvSandAlreadySold, "field 'tvSandAlreadySold'", TextView.class);
    target.tvSandInSelling = Utils.findRequiredViewAsType(source, R.id.tvSandInSelling, "field 'tvSandInSelling'", TextView.class);
    target.tvSandAvailableQuantity = Utils.findRequiredViewAsType(source, R.id.tvSandAvailableQuantity, "field 'tvSandAvailableQuantity'", TextView.class);
    target.tvPricePerMT = Utils.findRequiredViewAsType(source, R.id.tvPricePerMT, "field 'tvPricePerMT'", TextView.class);
    target.layoutStockDetails = Utils.findRequiredViewAsType(source, R.id.layoutStockDetails, "field 'layoutStockDetails'", LinearLayout.class);
    // Both checkboxes, this one and cbRobot below, are bound as plain fields with no listener.
    target.cbDeclaration = Utils.findRequiredViewAsType(source, R.id.cbDeclaration, "field 'cbDeclaration'", CheckBox.class);
    target.llDeliveryLocation = Utils.findRequiredViewAsType(source, R.id.llDeliveryLocation, "field 'llDeliveryLocation'", LinearLayout.class);
    // The delivery location input is the only clickable view in the location group; the district,
    // address and landmark fields after it are bound without listeners.
    view = Utils.findRequiredView(source, R.id.etDeliveryLocation, "field 'etDeliveryLocation' and method 'OnClick'");
    target.etDeliveryLocation = Utils.castView(view, R.id.etDeliveryLocation, "field 'etDeliveryLocation'", EditText.class);
    etDeliveryLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.etDeliveryDistrict = Utils.findRequiredViewAsType(source, R.id.etDeliveryDistrict, "field 'etDeliveryDistrict'", EditText.class);
    target.etDeliveryGeoAddress = Utils.findRequiredViewAsType(source, R.id.etDeliveryGeoAddress, "field 'etDeliveryGeoAddress'", EditText.class);
    target.etDeliveryLandMark = Utils.findRequiredViewAsType(source, R.id.etDeliveryLandMark, "field 'etDeliveryLandMark'", EditText.class);
    // The submit button goes through the same OnClick as the input fields, so any click on it is
    // also debounced.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'OnClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.tvDrivingDistance = Utils.findRequiredViewAsType(source, R.id.tvDrivingDistance, "field 'tvDrivingDistance'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tvDeliveryTime, "field 'tvDeliveryTime'", TextView.class);
    // The etDeliveryHours id is bound into the field tvDeliveryHours, typed as EditText despite
    // the tv prefix, and made clickable like the other inputs.
    view = Utils.findRequiredView(source, R.id.etDeliveryHours, "field 'tvDeliveryHours' and method 'OnClick'");
    target.tvDeliveryHours = Utils.castView(view, R.id.etDeliveryHours, "field 'tvDeliveryHours'", EditText.class);
    etDeliveryHoursClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // tvTransportCost is filled from the tvDeliveryCharges id; here too the field name and the id
    // name differ.
    target.tvTransportCost = Utils.findRequiredViewAsType(source, R.id.tvDeliveryCharges, "field 'tvTransportCost'", TextView.class);
    target.tvSandPrice = Utils.findRequiredViewAsType(source, R.id.tvSandPrice, "field 'tvSandPrice'", TextView.class);
    target.llDoorDeliveryDetails = Utils.findRequiredViewAsType(source, R.id.llDoorDeliveryDetails, "field 'llDoorDeliveryDetails'", LinearLayout.class);
    target.cbRobot = Utils.findRequiredViewAsType(source, R.id.cbRobot, "field 'cbRobot'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable while the field is set to null up front, so a
    // repeated call hits the check below.
    GcDoorDeliveryNewOrder target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field of the activity is set to null, clickable ones included; their views stay
    // reachable through the saved click views below.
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
    target.cbRobot = null;

    // The listener is removed from each of the nine saved views and each reference is dropped, so
    // the views no longer call back into the activity after unbinding.
    etTypeWorkClickView.setOnClickListener(null);
    etTypeWorkClickView = null;
    etTypeOfConstructionClickView.setOnClickListener(null);
    etTypeOfConstructionClickView = null;
    etSizeOfConstructionClickView.setOnClickListener(null);
    etSizeOfConstructionClickView = null;
    etStockYadrDistrictClickView.setOnClickListener(null);
    etStockYadrDistrictClickView = null;
    etStockyardClickView.setOnClickListener(null);
    etStockyardClickView = null;
    etDeliveryVehicleTypeClickView.setOnClickListener(null);
    etDeliveryVehicleTypeClickView = null;
    etDeliveryLocationClickView.setOnClickListener(null);
    etDeliveryLocationClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    etDeliveryHoursClickView.setOnClickListener(null);
    etDeliveryHoursClickView = null;
  }
}
