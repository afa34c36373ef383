/*
 * Wires LoginActivity's layout views into its fields with Butter Knife and routes six click
 * targets to its single OnClick method. The one-argument constructor hands the window's decor view
 * to the two-argument one, which does every lookup and throws if a required id is missing or has
 * the wrong type. Each clickable view is also held in a private field so unbind can detach its
 * listener. unbind works once per instance: it clears the activity's view fields and listeners,
 * and a second call throws.
 */
package com.ap.sand.activities.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ap.sand.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * These six click targets are kept only so unbind can remove the listeners set on them.
   */
  private View sendOtpClickView;

  private View verifyOtpClickView;

  private View resendOtpClickView;

  private View signUpClickView;

  private View forgotClickView;

  private View refreshClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view as root means ids are searched across the whole window, so the content view
    // must already be set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the raw view gets the listener, while a cast copy goes
    // into the activity's field.
    View view;
    target.rgRegister = Utils.findRequiredViewAsType(source, R.id.rgRegister, "field 'rgRegister'", RadioGroup.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.llMobile, "field 'llMobile'", LinearLayout.class);
    target.llOtp = Utils.findRequiredViewAsType(source, R.id.llOtp, "field 'llOtp'", LinearLayout.class);
    target.llRegistration = Utils.findRequiredViewAsType(source, R.id.llRegistration, "field 'llRegistration'", LinearLayout.class);
    target.tilMobile = Utils.findRequiredViewAsType(source, R.id.tilMobile, "field 'tilMobile'", TextInputLayout.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", TextInputEditText.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", TextInputEditText.class);
    target.tilCaptcha = Utils.findRequiredViewAsType(source, R.id.tilCaptcha, "field 'tilCaptcha'", TextInputLayout.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.etCaptcha, "field 'etCaptcha'", TextInputEditText.class);
    target.tilOtp = Utils.findRequiredViewAsType(source, R.id.tilOtp, "field 'tilOtp'", TextInputLayout.class);
    target.tetOtp = Utils.findRequiredViewAsType(source, R.id.tetOtp, "field 'tetOtp'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSendOtp, "field 'btnSendOtp' and method 'OnClick'");
    target.btnSendOtp = Utils.castView(view, R.id.btnSendOtp, "field 'btnSendOtp'", MaterialButton.class);
    sendOtpClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick; all six
    // targets share OnClick, which has to tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVerifyOtp, "field 'btnVerifyOtp' and method 'OnClick'");
    target.btnVerifyOtp = Utils.castView(view, R.id.btnVerifyOtp, "field 'btnVerifyOtp'", MaterialButton.class);
    verifyOtpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResendOtp, "field 'btnResendOtp' and method 'OnClick'");
    target.btnResendOtp = Utils.castView(view, R.id.btnResendOtp, "field 'btnResendOtp'", MaterialButton.class);
    resendOtpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignUp, "field 'btnSignUp' and method 'OnClick'");
    target.btnSignUp = Utils.castView(view, R.id.btnSignUp, "field 'btnSignUp'", MaterialButton.class);
    signUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnForgot, "field 'btnForgot' and method 'OnClick'");
    target.btnForgot = Utils.castView(view, R.id.btnForgot, "field 'btnForgot'", MaterialButton.class);
    forgotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.imgCaptcha = Utils.findRequiredViewAsType(source, R.id.imgCaptcha, "field 'imgCaptcha'", ImageView.class);
    // refresh is bound as a MaterialCardView, not a button, yet its clicks reach the same OnClick
    // as the buttons.
    view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'OnClick'");
    target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", MaterialCardView.class);
    refreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the activity from holding the old views after unbinding.
    target.rgRegister = null;
    target.llMobile = null;
    target.llOtp = null;
    target.llRegistration = null;
    target.tilMobile = null;
    target.etMobile = null;
    target.tilPassword = null;
    target.etPassword = null;
    target.tilCaptcha = null;
    target.etCaptcha = null;
    target.tilOtp = null;
    target.tetOtp = null;
    target.btnSendOtp = null;
    target.btnVerifyOtp = null;
    target.btnResendOtp = null;
    target.btnSignUp = null;
    target.btnForgot = null;
    target.imgCaptcha = null;
    target.refresh = null;
    target.constraintLayout = null;

    // The anonymous listeners capture target, so detaching them cuts the path from the views back
    // to the activity.
    sendOtpClickView.setOnClickListener(null);
    sendOtpClickView = null;
    verifyOtpClickView.setOnClickListener(null);
    verifyOtpClickView = null;
    resendOtpClickView.setOnClickListener(null);
    resendOtpClickView = null;
    signUpClickView.setOnClickListener(null);
    signUpClickView = null;
    forgotClickView.setOnClickListener(null);
    forgotClickView = null;
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
  }
}
