/*
 * Wires the FAQ screen's views into GCFaqsActivity's fields and routes clicks on its four cards to
 * the activity's single onClick method. The constructor looks up each required view by id in the
 * given root, casts it to the field's type and stores it on the target. It fails at once if any id
 * is absent or holds another widget class. The four card views are also kept here so unbind can
 * detach their listeners. unbind may run only once, after which the activity's view fields are
 * null.
 */
package com.ap.sand.activities.general;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ap.sand.R;

public class GCFaqsActivity_ViewBinding implements Unbinder {
  private GCFaqsActivity target;

  /**
   * Held only so unbind can remove the listener; the same holds for the other three click-view
   * fields.
   */
  private View signUpClickView;

  private View orderingSandClickView;

  private View paymentClickView;

  private View shippingClickView;

  /**
   * Searches the whole window's decor view, so the activity's content layout must already be set;
   * otherwise the required-view lookups throw.
   */
  @UiThread
  public GCFaqsActivity_ViewBinding(GCFaqsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GCFaqsActivity_ViewBinding(final GCFaqsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is missing from
    // source or the view is of another class.
    target.tvForAnything = Utils.findRequiredViewAsType(source, R.id.tvForAnything, "field 'tvForAnything'", TextView.class);
    target.tvForAnything1 = Utils.findRequiredViewAsType(source, R.id.tvForAnything1, "field 'tvForAnything1'", TextView.class);
    target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tvSignUp, "field 'tvSignUp'", TextView.class);
    target.tvOrderingSand = Utils.findRequiredViewAsType(source, R.id.tvOrderingSand, "field 'tvOrderingSand'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tvPayment, "field 'tvPayment'", TextView.class);
    target.tvShipping = Utils.findRequiredViewAsType(source, R.id.tvShipping, "field 'tvShipping'", TextView.class);
    // The card is looked up once as a plain View, then cast for the field and reused for the
    // listener, so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.cvSignUp, "field 'cvSignUp' and method 'onClick'");
    target.cvSignUp = Utils.castView(view, R.id.cvSignUp, "field 'cvSignUp'", CardView.class);
    signUpClickView = view;
    // The debouncing listener drops clicks that arrive in quick succession before doClick runs.
    // All four cards pass the clicked view to the same target.onClick, which must tell them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvOrderingSand, "field 'cvOrderingSand' and method 'onClick'");
    target.cvOrderingSand = Utils.castView(view, R.id.cvOrderingSand, "field 'cvOrderingSand'", CardView.class);
    orderingSandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvPayment, "field 'cvPayment' and method 'onClick'");
    target.cvPayment = Utils.castView(view, R.id.cvPayment, "field 'cvPayment'", CardView.class);
    paymentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvShipping, "field 'cvShipping' and method 'onClick'");
    target.cvShipping = Utils.castView(view, R.id.cvShipping, "field 'cvShipping'", CardView.class);
    shippingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GCFaqsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work on
    // already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvForAnything = null;
    target.tvForAnything1 = null;
    target.tvSignUp = null;
    target.tvOrderingSand = null;
    target.tvPayment = null;
    target.tvShipping = null;
    target.cvSignUp = null;
    target.cvOrderingSand = null;
    target.cvPayment = null;
    target.cvShipping = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer keep it reachable.
    signUpClickView.setOnClickListener(null);
    signUpClickView = null;
    orderingSandClickView.setOnClickListener(null);
    orderingSandClickView = null;
    paymentClickView.setOnClickListener(null);
    paymentClickView = null;
    shippingClickView.setOnClickListener(null);
    shippingClickView = null;
  }
}
