/*
 * Binds the sand order request screen's views into the activity's fields with ButterKnife helpers,
 * and sends clicks on seven views to the activity's onClick method. Lookups are by id under the
 * given root; a missing id or wrong type throws during construction. Clickable views are also
 * stored here so unbind can detach their listeners after clearing the activity's fields.
 * Construction belongs on the UI thread after the layout is in place, and unbind works only once.
 */
package com.ap.sand.activities.bulk;

import android.view.View;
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
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public class BCSandOrderRequestActivity_ViewBinding implements Unbinder {
  private BCSandOrderRequestActivity target;

  /**
   * This field and the six click fields below keep each clickable view reachable for unbind. The
   * submit button is held only here, since the activity gets no field for it.
   */
  private View etDistrictClickView;

  private View etStockyardClickView;

  private View etVehicleTypeClickView;

  private View etNoOfTripsClickView;

  private View etScheduleFromDateClickView;

  private View etScheduleToDateClickView;

  private View btnSubmitClickView;

  /**
   * Uses the window's decor view as the search root. The content view must be set first, or the
   * required lookups throw.
   */
  @UiThread
  public BCSandOrderRequestActivity_ViewBinding(BCSandOrderRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BCSandOrderRequestActivity_ViewBinding(final BCSandOrderRequestActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvBulkOrderReferenceNo = Utils.findRequiredViewAsType(source, R.id.tvBulkOrderReferenceNo, "field 'tvBulkOrderReferenceNo'", TextView.class);
    target.tvConsumerName = Utils.findRequiredViewAsType(source, R.id.tvConsumerName, "field 'tvConsumerName'", TextView.class);
    target.tvWorkOrderId = Utils.findRequiredViewAsType(source, R.id.tvWorkOrderId, "field 'tvWorkOrderId'", TextView.class);
    target.tvTypeOfProject = Utils.findRequiredViewAsType(source, R.id.tvTypeOfProject, "field 'tvTypeOfProject'", TextView.class);
    target.tvSizeOfConstruction = Utils.findRequiredViewAsType(source, R.id.tvSizeOfConstruction, "field 'tvSizeOfConstruction'", TextView.class);
    target.tvPermitQuantity = Utils.findRequiredViewAsType(source, R.id.tvPermitQuantity, "field 'tvPermitQuantity'", TextView.class);
    // The handler here is lowercase onClick, unlike the registration screen's binder. The message
    // string names it, so a missing id reports both the field and the method.
    view = Utils.findRequiredView(source, R.id.etDistrict, "field 'etDistrict' and method 'onClick'");
    target.etDistrict = Utils.castView(view, R.id.etDistrict, "field 'etDistrict'", EditText.class);
    etDistrictClickView = view;
    // Debounced, so a second tap that lands before clicking is re-enabled on the main thread is
    // dropped. All seven listeners route to the same method, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etStockyard, "field 'etStockyard' and method 'onClick'");
    target.etStockyard = Utils.castView(view, R.id.etStockyard, "field 'etStockyard'", EditText.class);
    etStockyardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etVehicleType, "field 'etVehicleType' and method 'onClick'");
    target.etVehicleType = Utils.castView(view, R.id.etVehicleType, "field 'etVehicleType'", EditText.class);
    etVehicleTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etNoOfTrips, "field 'etNoOfTrips' and method 'onClick'");
    target.etNoOfTrips = Utils.castView(view, R.id.etNoOfTrips, "field 'etNoOfTrips'", EditText.class);
    etNoOfTripsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Schedule quantity is a display field with no listener, bound between the trip count and the
    // date fields.
    target.tvScheduleQuantity = Utils.findRequiredViewAsType(source, R.id.tvScheduleQuantity, "field 'tvScheduleQuantity'", TextView.class);
    // Both schedule date fields respond to taps through onClick rather than having their own
    // handlers.
    view = Utils.findRequiredView(source, R.id.etScheduleFromDate, "field 'etScheduleFromDate' and method 'onClick'");
    target.etScheduleFromDate = Utils.castView(view, R.id.etScheduleFromDate, "field 'etScheduleFromDate'", EditText.class);
    etScheduleFromDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etScheduleToDate, "field 'etScheduleToDate' and method 'onClick'");
    target.etScheduleToDate = Utils.castView(view, R.id.etScheduleToDate, "field 'etScheduleToDate'", EditText.class);
    etScheduleToDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    // The scroll view, empty-state layout and shimmer list are bound for display only and get no
    // listener.
    target.svNewSandOrderRequest = Utils.findRequiredViewAsType(source, R.id.svNewSandOrderRequest, "field 'svNewSandOrderRequest'", ScrollView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
    target.rvPreviousRequests = Utils.findRequiredViewAsType(source, R.id.rvPreviousRequests, "field 'rvPreviousRequests'", ShimmerRecyclerView.class);
    // Submit is looked up only to attach a listener. There is no cast and no activity field, so
    // the message names just the method.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears the activity's view fields, then removes each stored listener and drops the reference.
   * A second call throws because the activity reference is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    BCSandOrderRequestActivity target = this.target;
    // The null check catches a repeated unbind before any listener call could fail on an
    // already-cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBulkOrderReferenceNo = null;
    target.tvConsumerName = null;
    target.tvWorkOrderId = null;
    target.tvTypeOfProject = null;
    target.tvSizeOfConstruction = null;
    target.tvPermitQuantity = null;
    target.etDistrict = null;
    target.etStockyard = null;
    target.etVehicleType = null;
    target.etNoOfTrips = null;
    target.tvScheduleQuantity = null;
    target.etScheduleFromDate = null;
    target.etScheduleToDate = null;
    target.etRemarks = null;
    target.svNewSandOrderRequest = null;
    target.llNoDataFound = null;
    // The list view reference is dropped here, though nothing in this binder detaches an adapter
    // from it.
    target.rvPreviousRequests = null;

    etDistrictClickView.setOnClickListener(null);
    etDistrictClickView = null;
    etStockyardClickView.setOnClickListener(null);
    etStockyardClickView = null;
    etVehicleTypeClickView.setOnClickListener(null);
    etVehicleTypeClickView = null;
    etNoOfTripsClickView.setOnClickListener(null);
    etNoOfTripsClickView = null;
    etScheduleFromDateClickView.setOnClickListener(null);
    etScheduleFromDateClickView = null;
    etScheduleToDateClickView.setOnClickListener(null);
    etScheduleToDateClickView = null;
    // Submit's listener is cleared through the stored view, since the activity never had a field
    // for it.
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
