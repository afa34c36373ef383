/*
 * Connects GcHomeFragment to its layout: the constructor stores eight text views and four cards in
 * the fragment's fields and routes taps on the booked and dispatched sand cards to the fragment's
 * onClick; unbind nulls those fields and detaches both listeners, and throws if called twice.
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

public class GcHomeFragment_ViewBinding implements Unbinder {
  private GcHomeFragment target;

  /**
   * Keep the two views that got listeners so unbind can remove them; the other cards have none.
   */
  private View bookedSandClickView;

  private View dispatchedSandClickView;

  /**
   * Runs on the main thread; each lookup is required, so a missing id or a view that is not the
   * declared type throws, naming the field from the quoted text.
   */
  @UiThread
  public GcHomeFragment_ViewBinding(final GcHomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvRequired = Utils.findRequiredViewAsType(source, R.id.tvRequired, "field 'tvRequired'", TextView.class);
    target.tvConsumed = Utils.findRequiredViewAsType(source, R.id.tvConsumed, "field 'tvConsumed'", TextView.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tvAvailable, "field 'tvAvailable'", TextView.class);
    target.tvDispatched = Utils.findRequiredViewAsType(source, R.id.tvDispatched, "field 'tvDispatched'", TextView.class);
    target.MarqueeText = Utils.findRequiredViewAsType(source, R.id.MarqueeText, "field 'MarqueeText'", TextView.class);
    target.tvConsumerName = Utils.findRequiredViewAsType(source, R.id.tvConsumerName, "field 'tvConsumerName'", TextView.class);
    target.tvDesignation = Utils.findRequiredViewAsType(source, R.id.tvDesignation, "field 'tvDesignation'", TextView.class);
    target.tvConsumerMobile = Utils.findRequiredViewAsType(source, R.id.tvConsumerMobile, "field 'tvConsumerMobile'", TextView.class);
    // cvRequiredSand and cvBalancedSand are bound without listeners, so only the booked and
    // dispatched cards react to taps here.
    target.cvRequiredSand = Utils.findRequiredViewAsType(source, R.id.cvRequiredSand, "field 'cvRequiredSand'", CardView.class);
    view = Utils.findRequiredView(source, R.id.cvBookedSand, "field 'cvBookedSand' and method 'onClick'");
    target.cvBookedSand = Utils.castView(view, R.id.cvBookedSand, "field 'cvBookedSand'", CardView.class);
    bookedSandClickView = view;
    // The debouncing listener lets one tap through and ignores repeats until it is handled; both
    // cards call the same onClick, distinguished by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvDispatchedSand, "field 'cvDispatchedSand' and method 'onClick'");
    target.cvDispatchedSand = Utils.castView(view, R.id.cvDispatchedSand, "field 'cvDispatchedSand'", CardView.class);
    dispatchedSandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cvBalancedSand = Utils.findRequiredViewAsType(source, R.id.cvBalancedSand, "field 'cvBalancedSand'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GcHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind hit the exception above.
    this.target = null;

    target.tvRequired = null;
    target.tvConsumed = null;
    target.tvAvailable = null;
    target.tvDispatched = null;
    target.MarqueeText = null;
    target.tvConsumerName = null;
    target.tvDesignation = null;
    target.tvConsumerMobile = null;
    target.cvRequiredSand = null;
    target.cvBookedSand = null;
    target.cvDispatchedSand = null;
    target.cvBalancedSand = null;

    // Detaching listeners drops the views' references to listeners that capture the fragment.
    bookedSandClickView.setOnClickListener(null);
    bookedSandClickView = null;
    dispatchedSandClickView.setOnClickListener(null);
    dispatchedSandClickView = null;
  }
}
