/*
 * Connects GcHomeFragmentDashboard to its inflated layout: the constructor looks up six text views
 * and thirteen cards by id and stores them in the fragment's fields, and eleven of those cards get
 * a listener that forwards taps to the fragment's single onClick. unbind reverses this by nulling
 * the fragment's fields and detaching each listener, and it may run only once per binding, since a
 * second call throws.
 */
package com.ap.sand.fragments.generalconsumer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ap.sand.R;

public class GcHomeFragmentDashboard_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which is how a repeated
   * unbind is detected and rejected.
   */
  private GcHomeFragmentDashboard target;

  /**
   * Each of the eleven ...ClickView fields keeps the very view its listener was set on, so unbind
   * can detach that listener without looking the view up again.
   */
  private View profileClickView;

  private View myBookingsClickView;

  private View deliveryLocationsClickView;

  private View stockAvailabilityClickView;

  private View stockyardLocatorClickView;

  private View userManualClickView;

  private View grievancesClickView;

  private View paymentStatusClickView;

  private View faqsClickView;

  private View callSupportClickView;

  private View customerFeedbackClickView;

  /**
   * Must run on the main thread after the layout is inflated; every lookup is required, so a
   * layout missing any of these ids makes Butter Knife throw, with the quoted description naming
   * the field.
   */
  @UiThread
  public GcHomeFragmentDashboard_ViewBinding(final GcHomeFragmentDashboard target, View source) {
    this.target = target;

    // Reused for each clickable card so one lookup serves the field, the click-view field and the
    // listener.
    View view;
    target.MarqueeText = Utils.findRequiredViewAsType(source, R.id.MarqueeText, "field 'MarqueeText'", TextView.class);
    target.tvConsumerName = Utils.findRequiredViewAsType(source, R.id.tvConsumerName, "field 'tvConsumerName'", TextView.class);
    target.tvDesignation = Utils.findRequiredViewAsType(source, R.id.tvDesignation, "field 'tvDesignation'", TextView.class);
    target.tvConsumerMobile = Utils.findRequiredViewAsType(source, R.id.tvConsumerMobile, "field 'tvConsumerMobile'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvLoginDetails = Utils.findRequiredViewAsType(source, R.id.tvLoginDetails, "field 'tvLoginDetails'", TextView.class);
    // Clickable cards follow one order: find the view, cast it to CardView for the field, remember
    // it for unbind, then attach the listener; the cast throws if the id names some other view
    // type.
    view = Utils.findRequiredView(source, R.id.cvProfile, "field 'cvProfile' and method 'onClick'");
    target.cvProfile = Utils.castView(view, R.id.cvProfile, "field 'cvProfile'", CardView.class);
    profileClickView = view;
    // DebouncingOnClickListener swallows a tap that arrives while an earlier one is still pending,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every card sends the same onClick, so the fragment tells them apart by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvMyBookings, "field 'cvMyBookings' and method 'onClick'");
    target.cvMyBookings = Utils.castView(view, R.id.cvMyBookings, "field 'cvMyBookings'", CardView.class);
    myBookingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only: no listener is attached here, so taps on this card never reach
    // onClick through this binding.
    target.cvSandOrder = Utils.findRequiredViewAsType(source, R.id.cvSandOrder, "field 'cvSandOrder'", CardView.class);
    view = Utils.findRequiredView(source, R.id.cvDeliveryLocations, "field 'cvDeliveryLocations' and method 'onClick'");
    target.cvDeliveryLocations = Utils.castView(view, R.id.cvDeliveryLocations, "field 'cvDeliveryLocations'", CardView.class);
    deliveryLocationsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvStockAvailability, "field 'cvStockAvailability' and method 'onClick'");
    target.cvStockAvailability = Utils.castView(view, R.id.cvStockAvailability, "field 'cvStockAvailability'", CardView.class);
    stockAvailabilityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvStockyardLocator, "field 'cvStockyardLocator' and method 'onClick'");
    target.cvStockyardLocator = Utils.castView(view, R.id.cvStockyardLocator, "field 'cvStockyardLocator'", CardView.class);
    stockyardLocatorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvUserManual, "field 'cvUserManual' and method 'onClick'");
    target.cvUserManual = Utils.castView(view, R.id.cvUserManual, "field 'cvUserManual'", CardView.class);
    userManualClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvGrievances, "field 'cvGrievances' and method 'onClick'");
    target.cvGrievances = Utils.castView(view, R.id.cvGrievances, "field 'cvGrievances'", CardView.class);
    grievancesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvPaymentStatus, "field 'cvPaymentStatus' and method 'onClick'");
    target.cvPaymentStatus = Utils.castView(view, R.id.cvPaymentStatus, "field 'cvPaymentStatus'", CardView.class);
    paymentStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvFaqs, "field 'cvFaqs' and method 'onClick'");
    target.cvFaqs = Utils.castView(view, R.id.cvFaqs, "field 'cvFaqs'", CardView.class);
    faqsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvCallSupport, "field 'cvCallSupport' and method 'onClick'");
    target.cvCallSupport = Utils.castView(view, R.id.cvCallSupport, "field 'cvCallSupport'", CardView.class);
    callSupportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvCustomerFeedback, "field 'cvCustomerFeedback' and method 'onClick'");
    target.cvCustomerFeedback = Utils.castView(view, R.id.cvCustomerFeedback, "field 'cvCustomerFeedback'", CardView.class);
    customerFeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Also field-only, like cvSandOrder; these two are the only cards without a click-view field.
    target.cvPromotersList = Utils.findRequiredViewAsType(source, R.id.cvPromotersList, "field 'cvPromotersList'", CardView.class);
  }

  /**
   * Callable once; it releases the fragment first, then its view fields, then the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    GcHomeFragmentDashboard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step so a second call throws even if one of the later lines fails.
    this.target = null;

    // Nulling the fragment's fields drops its references to views that belong to the released
    // layout.
    target.MarqueeText = null;
    target.tvConsumerName = null;
    target.tvDesignation = null;
    target.tvConsumerMobile = null;
    target.tvVersion = null;
    target.tvLoginDetails = null;
    target.cvProfile = null;
    target.cvMyBookings = null;
    target.cvSandOrder = null;
    target.cvDeliveryLocations = null;
    target.cvStockAvailability = null;
    target.cvStockyardLocator = null;
    target.cvUserManual = null;
    target.cvGrievances = null;
    target.cvPaymentStatus = null;
    target.cvFaqs = null;
    target.cvCallSupport = null;
    target.cvCustomerFeedback = null;
    target.cvPromotersList = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // holds the fragment through the captured target.
    profileClickView.setOnClickListener(null);
    profileClickView = null;
    myBookingsClickView.setOnClickListener(null);
    myBookingsClickView = null;
    deliveryLocationsClickView.setOnClickListener(null);
    deliveryLocationsClickView = null;
    stockAvailabilityClickView.setOnClickListener(null);
    stockAvailabilityClickView = null;
    stockyardLocatorClickView.setOnClickListener(null);
    stockyardLocatorClickView = null;
    userManualClickView.setOnClickListener(null);
    userManualClickView = null;
    grievancesClickView.setOnClickListener(null);
    grievancesClickView = null;
    paymentStatusClickView.setOnClickListener(null);
    paymentStatusClickView = null;
    faqsClickView.setOnClickListener(null);
    faqsClickView = null;
    callSupportClickView.setOnClickListener(null);
    callSupportClickView = null;
    customerFeedbackClickView.setOnClickListener(null);
    customerFeedbackClickView = null;
  }
}
