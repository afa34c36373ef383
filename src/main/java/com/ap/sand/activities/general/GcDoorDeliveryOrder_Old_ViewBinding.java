/*
 * Connects the GcDoorDeliveryOrder_Old screen's layout to its view fields and click handling
 * through Butter Knife. The two-argument constructor finds each view by resource id inside a root
 * view, casts it to the field's widget class and stores it on the target. Nine of those views also
 * get a debouncing click listener that forwards to the target's single OnClick(View). The binder
 * keeps its own handles to those nine views so that unbind() can detach the listeners after the
 * target's fields are gone. Binding must happen after the layout exists, and unbind() may run only
 * once; afterwards every view field the constructor filled is null.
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

public class GcDoorDeliveryOrder_Old_ViewBinding implements Unbinder {
  /**
   * The screen whose fields are filled. unbind() sets it to null, which also marks the binding as
   * already released.
   */
  private GcDoorDeliveryOrder_Old target;

  /**
   * Plain View handles for each clickable view, one per listener. They are held here because
   * unbind() nulls the target's typed fields before it removes the listeners.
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
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the first required lookup throws.
   */
  @UiThread
  public GcDoorDeliveryOrder_Old_ViewBinding(GcDoorDeliveryOrder_Old target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order against source, which may be any root that holds these ids. A
   * missing id, or a view of the wrong class, makes the Butter Knife helper throw, and the quoted
   * text names the field in that error. Fields assigned before the failing lookup are not rolled
   * back.
   */
  @UiThread
  public GcDoorDeliveryOrder_Old_ViewBinding(final GcDoorDeliveryOrder_Old target, View source) {
    this.target = target;

    View view;
    // The field clSandOrder is filled from the svSandOrder id and typed as ScrollView.
    target.clSandOrder = Utils.findRequiredViewAsType(source, R.id.svSandOrder, "field 'clSandOrder'", ScrollView.class);
    // Each clickable view is found once as a plain View. It is then cast for the typed field, and
    // that same instance is kept in the binder's handle and given the listener.
    view = Utils.findRequiredView(source, R.id.etTypeWork, "field 'etTypeWork' and method 'OnClick'");
    target.etTypeWork = Utils.castView(view, R.id.etTypeWork, "field 'etTypeWork'", EditText.class);
    etTypeWorkView = view;
    // Drops a repeat click that arrives while an earlier one is still pending on the main thread.
    // It then passes the clicked view to OnClick, which is shared by all nine clickable views and
    // must use that view to tell them apart.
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
    // Views without handlers, which show values or take typed input, are only looked up and cast;
    // they keep no handle in the binder.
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
    // The etDeliveryHours view is stored in the field tvDeliveryHours and cast to EditText. It is
    // also one of the clickable views.
    view = Utils.findRequiredView(source, R.id.etDeliveryHours, "field 'tvDeliveryHours' and method 'OnClick'");
    target.tvDeliveryHours = Utils.castView(view, R.id.etDeliveryHours, "field 'tvDeliveryHours'", EditText.class);
    etDeliveryHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The field tvTransportCost is filled from the tvDeliveryCharges id.
    target.tvTransportCost = Utils.findRequiredViewAsType(source, R.id.tvDeliveryCharges, "field 'tvTransportCost'", TextView.class);
    target.tvSandPrice = Utils.findRequiredViewAsType(source, R.id.tvSandPrice, "field 'tvSandPrice'", TextView.class);
    target.llDoorDeliveryDetails = Utils.findRequiredViewAsType(source, R.id.llDoorDeliveryDetails, "field 'llDoorDeliveryDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GcDoorDeliveryOrder_Old target = this.target;
    // A second call finds target already null and throws IllegalStateException, so each binding
    // must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binder's reference first leaves the binder holding nothing from the screen,
    // even though the local copy is used for the field resets below.
    this.target = null;

    // Resets every field the constructor filled. Any code that runs on the screen after unbind()
    // and reads these fields gets null.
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

    // Removes listeners through the binder's own handles, since the typed fields are already null.
    // Each anonymous listener captures target, so a listener left in place would keep the screen
    // reachable from its views.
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
