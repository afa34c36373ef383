/*
 * Binds the registration screen's layout views into the activity's fields with ButterKnife
 * helpers, and sends clicks on sixteen of them to the activity's single OnClick method. Each view
 * is looked up by id in the given root and cast to its field's type; a missing id or a wrong type
 * throws at once. Each clickable view is also kept in a private field here. This lets unbind
 * detach its listener after the activity's own fields have been cleared. Construction belongs on
 * the UI thread once the layout is in place, and unbind may run only once.
 */
package com.ap.sand.activities.bulk;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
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

/**
 * Holds the bound activity plus one reference per clickable view. After binding, those references
 * are what remain to detach listeners from.
 */
public class BCRegisteredAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value means the bindings are
   * already gone, so a second unbind throws.
   */
  private BCRegisteredAddressActivity target;

  /**
   * This field and the fifteen like it below hold the same View objects as the activity's fields.
   * They are kept separately because unbind nulls the activity's fields before clearing listeners.
   */
  private View etGSTPhotoClickView;

  private View etPanPhotoClickView;

  private View etCompanyPhotoClickView;

  private View etBankCancelledCheckClickView;

  private View etDistrictClickView;

  private View etRoUClickView;

  private View etMandalClickView;

  private View etVillageClickView;

  private View btnRegisterClickView;

  private View btnSendOtpClickView;

  private View btnResendOtpClickView;

  private View btnVerifyOtpClickView;

  private View etBillingDistrictClickView;

  private View etBillingRoUClickView;

  private View etBillingMandalClickView;

  private View etBillingVillageClickView;

  /**
   * Binds against the window's decor view. The activity's content view must already be set, or the
   * required lookups below find nothing and throw.
   */
  @UiThread
  public BCRegisteredAddressActivity_ViewBinding(BCRegisteredAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view that contains every listed id. The lookups search only under this root.
   */
  @UiThread
  public BCRegisteredAddressActivity_ViewBinding(final BCRegisteredAddressActivity target,
      View source) {
    this.target = target;

    // Reused scratch holder for each clickable view. The same object is cast into the activity's
    // field, stored here and given a listener.
    View view;
    // Plain fields use findRequiredViewAsType, which does the lookup and the cast in one step. The
    // string only labels the error message when the id is absent.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvTradeName = Utils.findRequiredViewAsType(source, R.id.tvTradeName, "field 'tvTradeName'", TextView.class);
    target.tvMobileGst = Utils.findRequiredViewAsType(source, R.id.tvMobileGst, "field 'tvMobileGst'", TextView.class);
    target.tvGstAddress = Utils.findRequiredViewAsType(source, R.id.tvGstAddress, "field 'tvGstAddress'", TextView.class);
    target.etAuthorizedPersonName = Utils.findRequiredViewAsType(source, R.id.etAuthorizedPersonName, "field 'etAuthorizedPersonName'", EditText.class);
    target.cbuserid = Utils.findRequiredViewAsType(source, R.id.cbuserid, "field 'cbuserid'", CheckBox.class);
    target.cbuseremail = Utils.findRequiredViewAsType(source, R.id.cbuseremail, "field 'cbuseremail'", CheckBox.class);
    target.etGST = Utils.findRequiredViewAsType(source, R.id.etGST, "field 'etGST'", EditText.class);
    target.etPanNumber = Utils.findRequiredViewAsType(source, R.id.etPanNumber, "field 'etPanNumber'", EditText.class);
    // Clickable views are fetched untyped first, because the same view also needs a listener. The
    // message names both the field and the method so a missing id points at both.
    view = Utils.findRequiredView(source, R.id.etGSTPhoto, "field 'etGSTPhoto' and method 'OnClick'");
    // castView throws if the view under this id is not an EditText, so a layout change to another
    // widget type fails here rather than later.
    target.etGSTPhoto = Utils.castView(view, R.id.etGSTPhoto, "field 'etGSTPhoto'", EditText.class);
    // Saved before the listener is attached so unbind can later reach the view even after the
    // activity's field is null.
    etGSTPhotoClickView = view;
    // The debouncing listener drops a click that arrives before ButterKnife re-enables clicking on
    // the main thread. So a fast double tap reaches OnClick only once, across all the listeners
    // here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls the same handler. The passed view, for example its id, is the
        // only thing that tells a photo field apart from a district or OTP button.
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etPanPhoto, "field 'etPanPhoto' and method 'OnClick'");
    target.etPanPhoto = Utils.castView(view, R.id.etPanPhoto, "field 'etPanPhoto'", EditText.class);
    etPanPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etCompanyPhoto, "field 'etCompanyPhoto' and method 'OnClick'");
    target.etCompanyPhoto = Utils.castView(view, R.id.etCompanyPhoto, "field 'etCompanyPhoto'", EditText.class);
    etCompanyPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etBankCancelledCheck, "field 'etBankCancelledCheck' and method 'OnClick'");
    target.etBankCancelledCheck = Utils.castView(view, R.id.etBankCancelledCheck, "field 'etBankCancelledCheck'", EditText.class);
    etBankCancelledCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Credential and contact fields are bound for reading only and get no listener.
    target.etUserId = Utils.findRequiredViewAsType(source, R.id.etUserId, "field 'etUserId'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etCnfmPassword = Utils.findRequiredViewAsType(source, R.id.etCnfmPassword, "field 'etCnfmPassword'", EditText.class);
    target.etAuthorizedPersonMobile = Utils.findRequiredViewAsType(source, R.id.etAuthorizedPersonMobile, "field 'etAuthorizedPersonMobile'", EditText.class);
    target.etAuthorizedPersonAlternateMobile = Utils.findRequiredViewAsType(source, R.id.etAuthorizedPersonAlternateMobile, "field 'etAuthorizedPersonAlternateMobile'", EditText.class);
    // District, RoU, mandal and village are EditText fields that react to taps rather than typing
    // input here. Each routes to OnClick like the photo fields.
    view = Utils.findRequiredView(source, R.id.etDistrict, "field 'etDistrict' and method 'OnClick'");
    target.etDistrict = Utils.castView(view, R.id.etDistrict, "field 'etDistrict'", EditText.class);
    etDistrictClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etRoU, "field 'etRoU' and method 'OnClick'");
    target.etRoU = Utils.castView(view, R.id.etRoU, "field 'etRoU'", EditText.class);
    etRoUClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etMandal, "field 'etMandal' and method 'OnClick'");
    target.etMandal = Utils.castView(view, R.id.etMandal, "field 'etMandal'", EditText.class);
    etMandalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etVillage, "field 'etVillage' and method 'OnClick'");
    target.etVillage = Utils.castView(view, R.id.etVillage, "field 'etVillage'", EditText.class);
    etVillageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etLandmark = Utils.findRequiredViewAsType(source, R.id.etLandmark, "field 'etLandmark'", EditText.class);
    target.etPincode = Utils.findRequiredViewAsType(source, R.id.etPincode, "field 'etPincode'", EditText.class);
    target.etEmailId = Utils.findRequiredViewAsType(source, R.id.etEmailId, "field 'etEmailId'", EditText.class);
    // The register button is both a typed field and a click source, so it follows the same fetch,
    // cast, store and listen order.
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'OnClick'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", MaterialButton.class);
    btnRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // These layouts are bound as fields without listeners. The activity can then show or hide the
    // OTP, email and register sections.
    target.llOtp = Utils.findRequiredViewAsType(source, R.id.llOtp, "field 'llOtp'", LinearLayout.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.llEmail, "field 'llEmail'", LinearLayout.class);
    target.llBCRegister = Utils.findRequiredViewAsType(source, R.id.llBCRegister, "field 'llBCRegister'", LinearLayout.class);
    // The email and OTP inputs use Material types. A layout that swaps them for plain widgets
    // fails the cast here.
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'tilEmail'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", TextInputEditText.class);
    // Send, resend and verify OTP each get their own stored view. All three still funnel into the
    // one OnClick.
    view = Utils.findRequiredView(source, R.id.btnSendOtp, "field 'btnSendOtp' and method 'OnClick'");
    target.btnSendOtp = Utils.castView(view, R.id.btnSendOtp, "field 'btnSendOtp'", MaterialButton.class);
    btnSendOtpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResendOtp, "field 'btnResendOtp' and method 'OnClick'");
    target.btnResendOtp = Utils.castView(view, R.id.btnResendOtp, "field 'btnResendOtp'", MaterialButton.class);
    btnResendOtpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mTextField = Utils.findRequiredViewAsType(source, R.id.mTextField, "field 'mTextField'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnVerifyOtp, "field 'btnVerifyOtp' and method 'OnClick'");
    target.btnVerifyOtp = Utils.castView(view, R.id.btnVerifyOtp, "field 'btnVerifyOtp'", MaterialButton.class);
    btnVerifyOtpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tilOtp = Utils.findRequiredViewAsType(source, R.id.tilOtp, "field 'tilOtp'", TextInputLayout.class);
    target.tetOtp = Utils.findRequiredViewAsType(source, R.id.tetOtp, "field 'tetOtp'", TextInputEditText.class);
    // The billing checkbox has no listener bound here. Any reaction to it has to be set up by the
    // activity.
    target.cbBillingAddress = Utils.findRequiredViewAsType(source, R.id.cbBillingAddress, "field 'cbBillingAddress'", CheckBox.class);
    // Billing district, RoU, mandal and village repeat the registered-address pattern under their
    // own ids. Each has its own stored click view.
    view = Utils.findRequiredView(source, R.id.etBillingDistrict, "field 'etBillingDistrict' and method 'OnClick'");
    target.etBillingDistrict = Utils.castView(view, R.id.etBillingDistrict, "field 'etBillingDistrict'", EditText.class);
    etBillingDistrictClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etBillingRoU, "field 'etBillingRoU' and method 'OnClick'");
    target.etBillingRoU = Utils.castView(view, R.id.etBillingRoU, "field 'etBillingRoU'", EditText.class);
    etBillingRoUClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etBillingMandal, "field 'etBillingMandal' and method 'OnClick'");
    target.etBillingMandal = Utils.castView(view, R.id.etBillingMandal, "field 'etBillingMandal'", EditText.class);
    etBillingMandalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etBillingVillage, "field 'etBillingVillage' and method 'OnClick'");
    target.etBillingVillage = Utils.castView(view, R.id.etBillingVillage, "field 'etBillingVillage'", EditText.class);
    etBillingVillageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.etBillingAddress = Utils.findRequiredViewAsType(source, R.id.etBillingAddress, "field 'etBillingAddress'", EditText.class);
    target.etBillingLandmark = Utils.findRequiredViewAsType(source, R.id.etBillingLandmark, "field 'etBillingLandmark'", EditText.class);
    target.etBillingPincode = Utils.findRequiredViewAsType(source, R.id.etBillingPincode, "field 'etBillingPincode'", EditText.class);
  }

  /**
   * Clears every binding in two passes: first the activity's view fields, then the listeners on
   * the stored click views. The CallSuper mark means a subclass overriding it must still call
   * this.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the field can be nulled before the clearing work below.
    BCRegisteredAddressActivity target = this.target;
    // Guards against a double unbind. Without it the second call would fail later on a null click
    // view instead of with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else so the binder stops referring to the activity even if a later
    // step throws.
    this.target = null;

    // Dropping these references lets the views be collected with their layout while the activity
    // object itself lives on.
    target.tvCompanyName = null;
    target.tvTradeName = null;
    target.tvMobileGst = null;
    target.tvGstAddress = null;
    target.etAuthorizedPersonName = null;
    target.cbuserid = null;
    target.cbuseremail = null;
    target.etGST = null;
    target.etPanNumber = null;
    target.etGSTPhoto = null;
    target.etPanPhoto = null;
    target.etCompanyPhoto = null;
    target.etBankCancelledCheck = null;
    target.etUserId = null;
    target.etPassword = null;
    target.etCnfmPassword = null;
    target.etAuthorizedPersonMobile = null;
    target.etAuthorizedPersonAlternateMobile = null;
    target.etDistrict = null;
    target.etRoU = null;
    target.etMandal = null;
    target.etVillage = null;
    target.etAddress = null;
    target.etLandmark = null;
    target.etPincode = null;
    target.etEmailId = null;
    target.btnRegister = null;
    target.llOtp = null;
    target.llEmail = null;
    target.llBCRegister = null;
    target.tilEmail = null;
    target.etEmail = null;
    target.btnSendOtp = null;
    target.btnResendOtp = null;
    target.mTextField = null;
    target.btnVerifyOtp = null;
    target.tilOtp = null;
    target.tetOtp = null;
    target.cbBillingAddress = null;
    target.etBillingDistrict = null;
    target.etBillingRoU = null;
    target.etBillingMandal = null;
    target.etBillingVillage = null;
    target.etBillingAddress = null;
    target.etBillingLandmark = null;
    target.etBillingPincode = null;

    // Removes the listener before dropping the reference. The listener refers to the activity, so
    // a view that outlived unbind would otherwise keep the activity reachable.
    etGSTPhotoClickView.setOnClickListener(null);
    etGSTPhotoClickView = null;
    etPanPhotoClickView.setOnClickListener(null);
    etPanPhotoClickView = null;
    etCompanyPhotoClickView.setOnClickListener(null);
    etCompanyPhotoClickView = null;
    etBankCancelledCheckClickView.setOnClickListener(null);
    etBankCancelledCheckClickView = null;
    etDistrictClickView.setOnClickListener(null);
    etDistrictClickView = null;
    etRoUClickView.setOnClickListener(null);
    etRoUClickView = null;
    etMandalClickView.setOnClickListener(null);
    etMandalClickView = null;
    etVillageClickView.setOnClickListener(null);
    etVillageClickView = null;
    btnRegisterClickView.setOnClickListener(null);
    btnRegisterClickView = null;
    btnSendOtpClickView.setOnClickListener(null);
    btnSendOtpClickView = null;
    btnResendOtpClickView.setOnClickListener(null);
    btnResendOtpClickView = null;
    btnVerifyOtpClickView.setOnClickListener(null);
    btnVerifyOtpClickView = null;
    etBillingDistrictClickView.setOnClickListener(null);
    etBillingDistrictClickView = null;
    etBillingRoUClickView.setOnClickListener(null);
    etBillingRoUClickView = null;
    etBillingMandalClickView.setOnClickListener(null);
    etBillingMandalClickView = null;
    etBillingVillageClickView.setOnClickListener(null);
    etBillingVillageClickView = null;
  }
}
