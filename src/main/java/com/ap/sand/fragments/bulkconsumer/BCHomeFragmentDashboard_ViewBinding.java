/*
 * Connects the views of a home dashboard layout to fields of BCHomeFragmentDashboard and sends
 * taps on its cards to that fragment's onClick, then undoes both on unbind. The constructor looks
 * up each view by id in the given root. Where the fragment holds a typed field, it casts the view
 * into that field. It also keeps every clickable view in a private field of its own. unbind uses
 * those kept views to remove the click listeners and clears the fragment's fields, so it must run
 * after the constructor and only once.
 */
package com.ap.sand.fragments.bulkconsumer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ap.sand.R;

public class BCHomeFragmentDashboard_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as already cleared.
   */
  private BCHomeFragmentDashboard target;

  /**
   * Each clickable card is kept here apart from the fragment's fields. Three cards are bound for
   * clicks only and have no fragment field, and unbind still needs every one of them to remove its
   * listener.
   */
  private View cvProfileView;
  private View cvMyBookingsView;
  private View cvGeoTaggingView;
  private View cvSandOrderRequestView;
  private View cvVehiclesView;
  private View cvBulkOrderPaymentView;
  private View cvStockyardLocatorView;
  private View cvUserManualView;
  private View cvGrievancesView;
  private View cvPaymentStatusView;
  private View cvFaqsView;
  private View cvCallSupportView;
  private View cvGovtOrdersView;
  private View cvGovtBulkOrderPaymentView;
  private View cvPvtBulkOrderPaymentView;

  /**
   * Must run on the UI thread with the fragment's inflated root as source. Any id missing from
   * that root makes the lookup throw with the quoted description naming the field or method, so
   * the layout ids and this list must stay in step.
   */
  @UiThread
  public BCHomeFragmentDashboard_ViewBinding(final BCHomeFragmentDashboard target, View source) {
    this.target = target;

    // Reused for each clickable card. It is found untyped first so the same reference can be cast
    // for the fragment field, saved for unbind and given a listener.
    View view;
    target.MarqueeText = Utils.findRequiredViewAsType(source, R.id.MarqueeText, "field 'MarqueeText'", TextView.class);
    target.tvConsumerName = Utils.findRequiredViewAsType(source, R.id.tvConsumerName, "field 'tvConsumerName'", TextView.class);
    target.tvDesignation = Utils.findRequiredViewAsType(source, R.id.tvDesignation, "field 'tvDesignation'", TextView.class);
    target.tvConsumerMobile = Utils.findRequiredViewAsType(source, R.id.tvConsumerMobile, "field 'tvConsumerMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cvProfile, "field 'cvProfile' and method 'onClick'");
    // castView checks that the found view is a CardView; a different widget under this id throws
    // rather than leaving a wrong type in the field.
    target.cvProfile = Utils.castView(view, R.id.cvProfile, "field 'cvProfile'", CardView.class);
    cvProfileView = view;
    // All fifteen listeners forward to the same target.onClick, so the fragment must tell the
    // cards apart by the clicked view, for example by its id. The debouncing base class drops
    // further taps in the short window after one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvMyBookings, "field 'cvMyBookings' and method 'onClick'");
    target.cvMyBookings = Utils.castView(view, R.id.cvMyBookings, "field 'cvMyBookings'", CardView.class);
    cvMyBookingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvGeoTagging, "field 'cvGeoTagging' and method 'onClick'");
    target.cvGeoTagging = Utils.castView(view, R.id.cvGeoTagging, "field 'cvGeoTagging'", CardView.class);
    cvGeoTaggingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvSandOrderRequest, "field 'cvSandOrderRequest' and method 'onClick'");
    target.cvSandOrderRequest = Utils.castView(view, R.id.cvSandOrderRequest, "field 'cvSandOrderRequest'", CardView.class);
    cvSandOrderRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvVehicles, "field 'cvVehicles' and method 'onClick'");
    target.cvVehicles = Utils.castView(view, R.id.cvVehicles, "field 'cvVehicles'", CardView.class);
    cvVehiclesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvBulkOrderPayment, "field 'cvBulkOrderPayment' and method 'onClick'");
    target.cvBulkOrderPayment = Utils.castView(view, R.id.cvBulkOrderPayment, "field 'cvBulkOrderPayment'", CardView.class);
    cvBulkOrderPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvStockyardLocator, "field 'cvStockyardLocator' and method 'onClick'");
    target.cvStockyardLocator = Utils.castView(view, R.id.cvStockyardLocator, "field 'cvStockyardLocator'", CardView.class);
    cvStockyardLocatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvUserManual, "field 'cvUserManual' and method 'onClick'");
    target.cvUserManual = Utils.castView(view, R.id.cvUserManual, "field 'cvUserManual'", CardView.class);
    cvUserManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvGrievances, "field 'cvGrievances' and method 'onClick'");
    target.cvGrievances = Utils.castView(view, R.id.cvGrievances, "field 'cvGrievances'", CardView.class);
    cvGrievancesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvPaymentStatus, "field 'cvPaymentStatus' and method 'onClick'");
    target.cvPaymentStatus = Utils.castView(view, R.id.cvPaymentStatus, "field 'cvPaymentStatus'", CardView.class);
    cvPaymentStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvFaqs, "field 'cvFaqs' and method 'onClick'");
    target.cvFaqs = Utils.castView(view, R.id.cvFaqs, "field 'cvFaqs'", CardView.class);
    cvFaqsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvCallSupport, "field 'cvCallSupport' and method 'onClick'");
    target.cvCallSupport = Utils.castView(view, R.id.cvCallSupport, "field 'cvCallSupport'", CardView.class);
    cvCallSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The promoters card is bound as a field only and gets no click listener here.
    target.cvPromotersList = Utils.findRequiredViewAsType(source, R.id.cvPromotersList, "field 'cvPromotersList'", CardView.class);
    // The last three cards are looked up for their click listener only. The fragment has no field
    // for them, so the reference lives solely in this binding.
    view = Utils.findRequiredView(source, R.id.cvGovtOrders, "method 'onClick'");
    cvGovtOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvGovtBulkOrderPayment, "method 'onClick'");
    cvGovtBulkOrderPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvPvtBulkOrderPayment, "method 'onClick'");
    cvPvtBulkOrderPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears in two steps: first the fragment's view fields, then the listener on every kept card.
   * Afterwards the fragment no longer holds the views, and the views no longer call back into it.
   */
  @Override
  @CallSuper
  public void unbind() {
    BCHomeFragmentDashboard target = this.target;
    // Reading and nulling target first makes a second call fail here, before it can reach the card
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MarqueeText = null;
    target.tvConsumerName = null;
    target.tvDesignation = null;
    target.tvConsumerMobile = null;
    target.cvProfile = null;
    target.cvMyBookings = null;
    target.cvGeoTagging = null;
    target.cvSandOrderRequest = null;
    target.cvVehicles = null;
    target.cvBulkOrderPayment = null;
    target.cvStockyardLocator = null;
    target.cvUserManual = null;
    target.cvGrievances = null;
    target.cvPaymentStatus = null;
    target.cvFaqs = null;
    target.cvCallSupport = null;
    target.cvPromotersList = null;

    // Listeners are removed through the kept references, not the fragment's fields. Those fields
    // were nulled just above, and three cards never had one.
    cvProfileView.setOnClickListener(null);
    cvProfileView = null;
    cvMyBookingsView.setOnClickListener(null);
    cvMyBookingsView = null;
    cvGeoTaggingView.setOnClickListener(null);
    cvGeoTaggingView = null;
    cvSandOrderRequestView.setOnClickListener(null);
    cvSandOrderRequestView = null;
    cvVehiclesView.setOnClickListener(null);
    cvVehiclesView = null;
    cvBulkOrderPaymentView.setOnClickListener(null);
    cvBulkOrderPaymentView = null;
    cvStockyardLocatorView.setOnClickListener(null);
    cvStockyardLocatorView = null;
    cvUserManualView.setOnClickListener(null);
    cvUserManualView = null;
    cvGrievancesView.setOnClickListener(null);
    cvGrievancesView = null;
    cvPaymentStatusView.setOnClickListener(null);
    cvPaymentStatusView = null;
    cvFaqsView.setOnClickListener(null);
    cvFaqsView = null;
    cvCallSupportView.setOnClickListener(null);
    cvCallSupportView = null;
    cvGovtOrdersView.setOnClickListener(null);
    cvGovtOrdersView = null;
    cvGovtBulkOrderPaymentView.setOnClickListener(null);
    cvGovtBulkOrderPaymentView = null;
    cvPvtBulkOrderPaymentView.setOnClickListener(null);
    cvPvtBulkOrderPaymentView = null;
  }
}
