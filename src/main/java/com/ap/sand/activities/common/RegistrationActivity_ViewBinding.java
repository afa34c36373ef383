/*
 * Binds RegistrationActivity's layout views to its fields through Butter Knife and sends clicks on
 * five buttons to its single OnClick method. Construction does all lookups from a root view, the
 * decor view by default, and throws on any missing or mistyped id. The clickable views are kept in
 * private fields so unbind can remove their listeners. unbind runs once: it clears the activity's
 * view fields and listeners, then any further call throws.
 */
package com.ap.sand.activities.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ap.sand.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class RegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private RegistrationActivity target;

  /**
   * The five click targets are held only so unbind can detach the listeners this constructor sets.
   */
  private View verifyOtpClickView;

  private View resendOtpClickView;

  private View sendOtpClickView;

  private View aadhaarClickView;

  private View gstClickView;

  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in place or
    // a lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup, its cast into the activity field and its
    // listener setup.
    View view;
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.llMobile, "field 'llMobile'", LinearLayout.class);
    target.llOtp = Utils.findRequiredViewAsType(source, R.id.llOtp, "field 'llOtp'", LinearLayout.class);
    target.llAadhaar = Utils.findRequiredViewAsType(source, R.id.llAadhaar, "field 'llAadhaar'", LinearLayout.class);
    target.llGst = Utils.findRequiredViewAsType(source, R.id.llGst, "field 'llGst'", LinearLayout.class);
    target.tilMobile = Utils.findRequiredViewAsType(source, R.id.tilMobile, "field 'tilMobile'", TextInputLayout.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", TextInputEditText.class);
    target.tilOtp = Utils.findRequiredViewAsType(source, R.id.tilOtp, "field 'tilOtp'", TextInputLayout.class);
    target.tetOtp = Utils.findRequiredViewAsType(source, R.id.tetOtp, "field 'tetOtp'", TextInputEditText.class);
    target.tilAadhaar = Utils.findRequiredViewAsType(source, R.id.tilAadhaar, "field 'tilAadhaar'", TextInputLayout.class);
    target.tetAadhaar = Utils.findRequiredViewAsType(source, R.id.tetAadhaar, "field 'tetAadhaar'", TextInputEditText.class);
    target.tilGst = Utils.findRequiredViewAsType(source, R.id.tilGst, "field 'tilGst'", TextInputLayout.class);
    target.tetGst = Utils.findRequiredViewAsType(source, R.id.tetGst, "field 'tetGst'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnVerifyOtp, "field 'btnVerifyOtp' and method 'OnClick'");
    target.btnVerifyOtp = Utils.castView(view, R.id.btnVerifyOtp, "field 'btnVerifyOtp'", MaterialButton.class);
    verifyOtpClickView = view;
    // Every listener here calls the same OnClick, so the activity tells verify, resend, send,
    // Aadhaar and GST clicks apart from v; debouncing suppresses rapid repeat clicks.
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
    view = Utils.findRequiredView(source, R.id.btnSendOtp, "field 'btnSendOtp' and method 'OnClick'");
    target.btnSendOtp = Utils.castView(view, R.id.btnSendOtp, "field 'btnSendOtp'", MaterialButton.class);
    sendOtpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // btnAadhaar and btnGst are cast to plain Button, while the three OTP buttons are
    // MaterialButton; the layout's view types must match or castView throws.
    view = Utils.findRequiredView(source, R.id.btnAadhaar, "field 'btnAadhaar' and method 'OnClick'");
    target.btnAadhaar = Utils.castView(view, R.id.btnAadhaar, "field 'btnAadhaar'", Button.class);
    aadhaarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGst, "field 'btnGst' and method 'OnClick'");
    target.btnGst = Utils.castView(view, R.id.btnGst, "field 'btnGst'", Button.class);
    gstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // These remaining views only fill fields and get no listeners, so unbind does nothing for them
    // beyond nulling.
    target.mTextField = Utils.findRequiredViewAsType(source, R.id.mTextField, "field 'mTextField'", TextView.class);
    target.rgRegister = Utils.findRequiredViewAsType(source, R.id.rgRegister, "field 'rgRegister'", RadioGroup.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvFullForm = Utils.findRequiredViewAsType(source, R.id.tvFullForm, "field 'tvFullForm'", TextView.class);
    target.ivDescription = Utils.findRequiredViewAsType(source, R.id.ivDescription, "field 'ivDescription'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationActivity target = this.target;
    // Calling unbind twice throws here, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field the constructor set stops the activity from keeping references to
    // detached views.
    target.llMobile = null;
    target.llOtp = null;
    target.llAadhaar = null;
    target.llGst = null;
    target.tilMobile = null;
    target.etMobile = null;
    target.tilOtp = null;
    target.tetOtp = null;
    target.tilAadhaar = null;
    target.tetAadhaar = null;
    target.tilGst = null;
    target.tetGst = null;
    target.btnVerifyOtp = null;
    target.btnResendOtp = null;
    target.btnSendOtp = null;
    target.btnAadhaar = null;
    target.btnGst = null;
    target.mTextField = null;
    target.rgRegister = null;
    target.tvDescription = null;
    target.tvFullForm = null;
    target.ivDescription = null;

    // Each anonymous listener captures target, so removing the listeners also stops the views from
    // reaching the activity.
    verifyOtpClickView.setOnClickListener(null);
    verifyOtpClickView = null;
    resendOtpClickView.setOnClickListener(null);
    resendOtpClickView = null;
    sendOtpClickView.setOnClickListener(null);
    sendOtpClickView = null;
    aadhaarClickView.setOnClickListener(null);
    aadhaarClickView = null;
    gstClickView.setOnClickListener(null);
    gstClickView = null;
  }
}
