package com.ap.sand.activities.newdesign;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ap.sand.R;

/**
 * Binds the @BindView fields of SandDashboardActivityNew (written as ButterKnife's processor would;
 * no annotation processor runs in this build). Only fields are bound here, with no click handlers.
 */
public class SandDashboardActivityNew_ViewBinding implements Unbinder {
  private SandDashboardActivityNew target;

  /**
   * Uses the decor view, so setContentView must already have run.
   */
  @UiThread
  public SandDashboardActivityNew_ViewBinding(SandDashboardActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SandDashboardActivityNew_ViewBinding(SandDashboardActivityNew target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated type.
    // cv_change_language is expected to be a LinearLayout, not a CardView.
    target.btnConsumerLogin = Utils.findRequiredViewAsType(source, R.id.btnConsumerLogin, "field 'btnConsumerLogin'", Button.class);
    target.cvLogin = Utils.findRequiredViewAsType(source, R.id.cvLogin, "field 'cvLogin'", CardView.class);
    target.cv_callUs = Utils.findRequiredViewAsType(source, R.id.cv_callUs, "field 'cv_callUs'", CardView.class);
    target.cv_writeUs = Utils.findRequiredViewAsType(source, R.id.cv_writeUs, "field 'cv_writeUs'", CardView.class);
    target.cv_IVRS = Utils.findRequiredViewAsType(source, R.id.cv_IVRS, "field 'cv_IVRS'", CardView.class);
    target.tvCallUs = Utils.findRequiredViewAsType(source, R.id.tvCallUs, "field 'tvCallUs'", TextView.class);
    target.tvWriteUs = Utils.findRequiredViewAsType(source, R.id.tvWriteUs, "field 'tvWriteUs'", TextView.class);
    target.tvIVRS = Utils.findRequiredViewAsType(source, R.id.tvIVRS, "field 'tvIVRS'", TextView.class);
    target.llLogin1 = Utils.findRequiredViewAsType(source, R.id.llLogin1, "field 'llLogin1'", LinearLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.tvStockyards = Utils.findRequiredViewAsType(source, R.id.tvStockyards, "field 'tvStockyards'", TextView.class);
    target.tvSandQuantity = Utils.findRequiredViewAsType(source, R.id.tvSandQuantity, "field 'tvSandQuantity'", TextView.class);
    target.tvStockyardCount = Utils.findRequiredViewAsType(source, R.id.tvStockyardCount, "field 'tvStockyardCount'", TextView.class);
    target.MarqueeText = Utils.findRequiredViewAsType(source, R.id.MarqueeText, "field 'MarqueeText'", TextView.class);
    target.cv_change_language = Utils.findRequiredViewAsType(source, R.id.cv_change_language, "field 'cv_change_language'", LinearLayout.class);
  }

  /**
   * A second call throws. After unbind, every bound field on the activity is null, so later code
   * must not touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    SandDashboardActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConsumerLogin = null;
    target.cvLogin = null;
    target.cv_callUs = null;
    target.cv_writeUs = null;
    target.cv_IVRS = null;
    target.tvCallUs = null;
    target.tvWriteUs = null;
    target.tvIVRS = null;
    target.llLogin1 = null;
    target.tvLogin = null;
    target.tvQuantity = null;
    target.tvStockyards = null;
    target.tvSandQuantity = null;
    target.tvStockyardCount = null;
    target.MarqueeText = null;
    target.cv_change_language = null;
  }
}
