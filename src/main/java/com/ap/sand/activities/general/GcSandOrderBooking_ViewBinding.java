/*
 * Binds the views of the GcSandOrderBooking screen's layout to fields on a GcSandOrderBooking
 * instance and wires click handling, following ButterKnife's Unbinder contract. The two-argument
 * constructor looks up each required view by resource id under a source view, checks it against
 * the declared widget type and stores it on the target. Twenty-three of those views also get a
 * debouncing click listener, and every one of those listeners forwards the click to the same
 * target.onClick method. The raw clickable views are kept in private fields of this binding so
 * unbind can detach their listeners later. unbind may run only once after construction, and it
 * leaves every bound target field null.
 */
package com.ap.sand.activities.general;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ap.sand.R;
import com.google.android.material.chip.Chip;

/**
 * Keeps the target only between construction and unbind. A null target means the bindings were
 * already cleared, and unbind checks that before it changes anything.
 */
public class GcSandOrderBooking_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind. While it is non-null, a later unbind
   * call is allowed.
   */
  private GcSandOrderBooking target;

  /**
   * Each clickable* field holds the uncast View for one id that has a click listener. unbind uses
   * these fields to remove the listeners after the matching target fields have been nulled. There
   * is one field per onClick binding in the constructor, 23 in all, and each is written exactly
   * once there.
   */
  private View clickableImgexpand;

  private View clickableTvGswsDetails;

  private View clickableCvGeoAddress;

  private View clickableCvDistrictNearBy;

  private View clickableCvVehicleType;

  private View clickableCvSandQuantity;

  private View clickableCvDistrict;

  private View clickableCvRuralOrUrban;

  private View clickableCvMandal;

  private View clickableCvGpOrWard;

  private View clickableCvConstructionType;

  private View clickableCvRequiredSandQuantity;

  /**
   * Holds the chip's view so its listener can be cleared. The target's chipMore field is nulled in
   * unbind before the listener is removed.
   */
  private View clickableChipMore;

  /**
   * The send, resend and verify OTP buttons each keep their own field here, even though all three
   * listeners call the same target method.
   */
  private View clickableBtnSendOtp;

  private View clickableBtnResendOtp;

  private View clickableBtnVerifyOtp;

  private View clickableBtnMakePayment;

  private View clickableBtnAddToCart;

  private View clickableBtnCnfmAddress;

  /**
   * The four quota cards, including the two NearByExtra ones, are clickable as well, so they also
   * need a stored view for listener removal.
   */
  private View clickableCvAvailableQuota;

  private View clickableCvQuotaReached;

  private View clickableCvAvailableQuotaNearByExtra;

  private View clickableCvQuotaReachedNearByExtra;

  /**
   * Convenience entry point that searches the whole window, so it can only succeed after the
   * activity's content view holds every id listed below. If it is called earlier, the first lookup
   * of a missing id throws.
   */
  @UiThread
  public GcSandOrderBooking_ViewBinding(GcSandOrderBooking target) {
    // The decor view is the root of the window's hierarchy, so any id inside the content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread, because it reads the view hierarchy and sets listeners. source can
   * be any view whose subtree contains every required id. Lookups run in the order written, and
   * the first missing id or wrong widget type throws IllegalStateException. When that happens, the
   * target fields and listeners set before that point stay in place and no binding object is
   * returned to unbind them.
   */
  @UiThread
  public GcSandOrderBooking_ViewBinding(final GcSandOrderBooking target, View source) {
    // Stored before any lookup so that unbind later has the target. The rest of the constructor
    // writes through the parameter instead, which is the same object.
    this.target = target;

    // findRequiredViewAsType does the lookup and the type check in one call. The quoted text only
    // feeds the exception message that names the field whose view is missing or has the wrong
    // class.
    target.svSandOrder = Utils.findRequiredViewAsType(source, R.id.svSandOrder, "field 'svSandOrder'", ScrollView.class);
    target.llGSWSDetails = Utils.findRequiredViewAsType(source, R.id.llGSWSDetails, "field 'llGSWSDetails'", LinearLayout.class);
    target.llTollFee = Utils.findRequiredViewAsType(source, R.id.llTollFee, "field 'llTollFee'", LinearLayout.class);
    target.llConvenienceFee = Utils.findRequiredViewAsType(source, R.id.llConvenienceFee, "field 'llConvenienceFee'", LinearLayout.class);
    // This local is reused for every clickable view. The assignment inside each call keeps the
    // uncast View, so it can be stored in a clickable* field and given a listener after castView
    // has checked its type.
    View view;
    // Lookup and cast are split here because this id backs both a field and the onClick binding.
    // The description passed to findRequiredView names both uses, so a missing view reports both
    // in its error.
    target.imgexpand = Utils.castView(view = Utils.findRequiredView(source, R.id.imgexpand, "field 'imgexpand' and method 'onClick'"), R.id.imgexpand, "field 'imgexpand'", ImageView.class);
    clickableImgexpand = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has been posted to the main thread and run. In ButterKnife that enabled flag is shared by
    // every such listener, so one tap briefly blocks taps on all the other bound views too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target here is the final constructor parameter captured by the anonymous class, not
        // this.target. Clicks would therefore still reach the activity after unbind nulls
        // this.target, and only removing the listener in unbind stops that.
        target.onClick(clickedView);
      }
    });
    target.llGeneralDetails = Utils.findRequiredViewAsType(source, R.id.llGeneralDetails, "field 'llGeneralDetails'", LinearLayout.class);
    target.llpaymentdetails = Utils.findRequiredViewAsType(source, R.id.llpaymentdetails, "field 'llpaymentdetails'", LinearLayout.class);
    target.llFinalGeneralDetails = Utils.findRequiredViewAsType(source, R.id.llFinalGeneralDetails, "field 'llFinalGeneralDetails'", LinearLayout.class);
    target.llFinalStockyardDetails = Utils.findRequiredViewAsType(source, R.id.llFinalStockyardDetails, "field 'llFinalStockyardDetails'", LinearLayout.class);
    // Same pattern as the expand image: a typed field plus the shared onClick. Every listener
    // calls one method with only the clicked view as its argument, so any per-view behaviour has
    // to come from that view.
    target.tvGswsDetails = Utils.castView(view = Utils.findRequiredView(source, R.id.tvGswsDetails, "field 'tvGswsDetails' and method 'onClick'"), R.id.tvGswsDetails, "field 'tvGswsDetails'", TextView.class);
    clickableTvGswsDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvDelDistrictNearBy = Utils.findRequiredViewAsType(source, R.id.tvDelDistrictNearBy, "field 'tvDelDistrictNearBy'", TextView.class);
    // Bound only as a plain card. Unlike the tvGswsDetails text bound just above, it has no click
    // listener.
    target.cvGswsDetails = Utils.findRequiredViewAsType(source, R.id.cvGswsDetails, "field 'cvGswsDetails'", CardView.class);
    // The geo-address card is clickable, and its clicks go to the same onClick as every other
    // bound control.
    target.cvGeoAddress = Utils.castView(view = Utils.findRequiredView(source, R.id.cvGeoAddress, "field 'cvGeoAddress' and method 'onClick'"), R.id.cvGeoAddress, "field 'cvGeoAddress'", CardView.class);
    clickableCvGeoAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The user-mobile and mobile cards are bound without listeners. Tapping them does nothing
    // through this class.
    target.cvUserMobile = Utils.findRequiredViewAsType(source, R.id.cvUserMobile, "field 'cvUserMobile'", CardView.class);
    // Clickable card. The nearby-district text bound at the top, tvDelDistrictNearBy, is a
    // separate non-clickable field.
    target.cvDistrictNearBy = Utils.castView(view = Utils.findRequiredView(source, R.id.cvDistrictNearBy, "field 'cvDistrictNearBy' and method 'onClick'"), R.id.cvDistrictNearBy, "field 'cvDistrictNearBy'", CardView.class);
    clickableCvDistrictNearBy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.cvMobile = Utils.findRequiredViewAsType(source, R.id.cvMobile, "field 'cvMobile'", CardView.class);
    // The vehicle-type and sand-quantity cards both forward clicks. Their TextViews, tvVehicleType
    // and tvSandQuantity, are bound separately and have no listener.
    target.cvVehicleType = Utils.castView(view = Utils.findRequiredView(source, R.id.cvVehicleType, "field 'cvVehicleType' and method 'onClick'"), R.id.cvVehicleType, "field 'cvVehicleType'", CardView.class);
    clickableCvVehicleType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvSandQuantity = Utils.findRequiredViewAsType(source, R.id.tvSandQuantity, "field 'tvSandQuantity'", TextView.class);
    target.cvSandQuantity = Utils.castView(view = Utils.findRequiredView(source, R.id.cvSandQuantity, "field 'cvSandQuantity' and method 'onClick'"), R.id.cvSandQuantity, "field 'cvSandQuantity'", CardView.class);
    clickableCvSandQuantity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tvVehicleType, "field 'tvVehicleType'", TextView.class);
    // The district, rural-or-urban, mandal and ward cards that follow are each clickable. Each one
    // registers its own debouncing listener and stores its own view for unbind.
    target.cvDistrict = Utils.castView(view = Utils.findRequiredView(source, R.id.cvDistrict, "field 'cvDistrict' and method 'onClick'"), R.id.cvDistrict, "field 'cvDistrict'", CardView.class);
    clickableCvDistrict = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.cvRuralOrUrban = Utils.castView(view = Utils.findRequiredView(source, R.id.cvRuralOrUrban, "field 'cvRuralOrUrban' and method 'onClick'"), R.id.cvRuralOrUrban, "field 'cvRuralOrUrban'", CardView.class);
    clickableCvRuralOrUrban = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.cvMandal = Utils.castView(view = Utils.findRequiredView(source, R.id.cvMandal, "field 'cvMandal' and method 'onClick'"), R.id.cvMandal, "field 'cvMandal'", CardView.class);
    clickableCvMandal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.cvGpOrWard = Utils.castView(view = Utils.findRequiredView(source, R.id.cvGpOrWard, "field 'cvGpOrWard' and method 'onClick'"), R.id.cvGpOrWard, "field 'cvGpOrWard'", CardView.class);
    clickableCvGpOrWard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The address, street, landmark, pincode and constituency cards are bound only as containers.
    // None of them gets a listener here.
    target.cvAddress = Utils.findRequiredViewAsType(source, R.id.cvAddress, "field 'cvAddress'", CardView.class);
    target.cvStreetName = Utils.findRequiredViewAsType(source, R.id.cvStreetName, "field 'cvStreetName'", CardView.class);
    target.cvLandMark = Utils.findRequiredViewAsType(source, R.id.cvLandMark, "field 'cvLandMark'", CardView.class);
    target.cvPincode = Utils.findRequiredViewAsType(source, R.id.cvPincode, "field 'cvPincode'", CardView.class);
    target.cvConstituency = Utils.findRequiredViewAsType(source, R.id.cvConstituency, "field 'cvConstituency'", CardView.class);
    // Clickable construction-type card. The size-of-construction card right after it is bound
    // without one.
    target.cvConstructionType = Utils.castView(view = Utils.findRequiredView(source, R.id.cvConstructionType, "field 'cvConstructionType' and method 'onClick'"), R.id.cvConstructionType, "field 'cvConstructionType'", CardView.class);
    clickableCvConstructionType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.cvSizeOfConstruction = Utils.findRequiredViewAsType(source, R.id.cvSizeOfConstruction, "field 'cvSizeOfConstruction'", CardView.class);
    // Last clickable card in the address and construction block. It shares the onClick path like
    // the others.
    target.cvRequiredSandQuantity = Utils.castView(view = Utils.findRequiredView(source, R.id.cvRequiredSandQuantity, "field 'cvRequiredSandQuantity' and method 'onClick'"), R.id.cvRequiredSandQuantity, "field 'cvRequiredSandQuantity'", CardView.class);
    clickableCvRequiredSandQuantity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The tvGet* and tvFinalGet* texts are plain TextView bindings. This class never writes their
    // content.
    target.tvGetAlterNateNumber = Utils.findRequiredViewAsType(source, R.id.tvGetAlterNateNumber, "field 'tvGetAlterNateNumber'", TextView.class);
    target.tvGetName = Utils.findRequiredViewAsType(source, R.id.tvGetName, "field 'tvGetName'", TextView.class);
    target.mTextField = Utils.findRequiredViewAsType(source, R.id.mTextField, "field 'mTextField'", TextView.class);
    target.tvGetSandQuantity = Utils.findRequiredViewAsType(source, R.id.tvGetSandQuantity, "field 'tvGetSandQuantity'", TextView.class);
    target.tvGetVehicleType = Utils.findRequiredViewAsType(source, R.id.tvGetVehicleType, "field 'tvGetVehicleType'", TextView.class);
    target.tvGetAddress = Utils.findRequiredViewAsType(source, R.id.tvGetAddress, "field 'tvGetAddress'", TextView.class);
    target.tvFinalGetAlterNateNumber = Utils.findRequiredViewAsType(source, R.id.tvFinalGetAlterNateNumber, "field 'tvFinalGetAlterNateNumber'", TextView.class);
    target.tvFinalGetName = Utils.findRequiredViewAsType(source, R.id.tvFinalGetName, "field 'tvFinalGetName'", TextView.class);
    target.tvFinalGetSandQuantity = Utils.findRequiredViewAsType(source, R.id.tvFinalGetSandQuantity, "field 'tvFinalGetSandQuantity'", TextView.class);
    target.tvFinalGetVehicleType = Utils.findRequiredViewAsType(source, R.id.tvFinalGetVehicleType, "field 'tvFinalGetVehicleType'", TextView.class);
    target.tvFinalGetAddress = Utils.findRequiredViewAsType(source, R.id.tvFinalGetAddress, "field 'tvFinalGetAddress'", TextView.class);
    target.llaccept = Utils.findRequiredViewAsType(source, R.id.llaccept, "field 'llaccept'", LinearLayout.class);
    // castView checks that the view under chipMore is a Material Chip. Any other widget class
    // under this id throws with the field name in the message.
    target.chipMore = Utils.castView(view = Utils.findRequiredView(source, R.id.chipMore, "field 'chipMore' and method 'onClick'"), R.id.chipMore, "field 'chipMore'", Chip.class);
    clickableChipMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The layout containers from here on are bound without listeners. Only the fields on the
    // target are set.
    target.llReachesByDistrict = Utils.findRequiredViewAsType(source, R.id.llReachesByDistrict, "field 'llReachesByDistrict'", LinearLayout.class);
    target.llOrderLabelsNearByExtra = Utils.findRequiredViewAsType(source, R.id.llOrderLabelsNearByExtra, "field 'llOrderLabelsNearByExtra'", LinearLayout.class);
    target.tvAadhaar = Utils.findRequiredViewAsType(source, R.id.tvAadhaar, "field 'tvAadhaar'", TextView.class);
    target.tvConsumerMobile = Utils.findRequiredViewAsType(source, R.id.tvConsumerMobile, "field 'tvConsumerMobile'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAlternativeMobile = Utils.findRequiredViewAsType(source, R.id.tvAlternativeMobile, "field 'tvAlternativeMobile'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.tvHouseHoldID = Utils.findRequiredViewAsType(source, R.id.tvHouseHoldID, "field 'tvHouseHoldID'", TextView.class);
    target.tvDateOfBirth = Utils.findRequiredViewAsType(source, R.id.tvDateOfBirth, "field 'tvDateOfBirth'", TextView.class);
    // The field name and the resource id differ here: tvDistrict is looked up as tvDistrictLabel.
    // Renaming either side must keep this pairing, or the lookup will fail at runtime.
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tvDistrictLabel, "field 'tvDistrict'", TextView.class);
    target.nodatafound = Utils.findRequiredViewAsType(source, R.id.nodatafound, "field 'nodatafound'", LinearLayout.class);
    target.tvRoU = Utils.findRequiredViewAsType(source, R.id.tvRoU, "field 'tvRoU'", TextView.class);
    target.tvMandal = Utils.findRequiredViewAsType(source, R.id.tvMandal, "field 'tvMandal'", TextView.class);
    target.tvGpOrWard = Utils.findRequiredViewAsType(source, R.id.tvGpOrWard, "field 'tvGpOrWard'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvGeoAddress = Utils.findRequiredViewAsType(source, R.id.tvGeoAddress, "field 'tvGeoAddress'", TextView.class);
    target.tvDelDistrict = Utils.findRequiredViewAsType(source, R.id.tvDelDistrict, "field 'tvDelDistrict'", TextView.class);
    target.tvDelRuralOrUrban = Utils.findRequiredViewAsType(source, R.id.tvDelRuralOrUrban, "field 'tvDelRuralOrUrban'", TextView.class);
    target.tvDelMandal = Utils.findRequiredViewAsType(source, R.id.tvDelMandal, "field 'tvDelMandal'", TextView.class);
    target.tvConstituency = Utils.findRequiredViewAsType(source, R.id.tvConstituency, "field 'tvConstituency'", TextView.class);
    target.tvDelGpOrWard = Utils.findRequiredViewAsType(source, R.id.tvDelGpOrWard, "field 'tvDelGpOrWard'", TextView.class);
    // The EditText fields are bound as plain references. Reading or validating what they contain
    // is left to the target.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etStreetName = Utils.findRequiredViewAsType(source, R.id.etStreetName, "field 'etStreetName'", EditText.class);
    target.etDelLandMark = Utils.findRequiredViewAsType(source, R.id.etDelLandMark, "field 'etDelLandMark'", EditText.class);
    target.etDelPincode = Utils.findRequiredViewAsType(source, R.id.etDelPincode, "field 'etDelPincode'", EditText.class);
    target.etDelMobile = Utils.findRequiredViewAsType(source, R.id.etDelMobile, "field 'etDelMobile'", EditText.class);
    target.etUserMobile = Utils.findRequiredViewAsType(source, R.id.etUserMobile, "field 'etUserMobile'", EditText.class);
    target.tvConstructionType = Utils.findRequiredViewAsType(source, R.id.tvConstructionType, "field 'tvConstructionType'", TextView.class);
    target.etSizeOfConstruction = Utils.findRequiredViewAsType(source, R.id.etSizeOfConstruction, "field 'etSizeOfConstruction'", EditText.class);
    target.tvRequiredSandQuantity = Utils.findRequiredViewAsType(source, R.id.tvRequiredSandQuantity, "field 'tvRequiredSandQuantity'", TextView.class);
    target.tvSandCost = Utils.findRequiredViewAsType(source, R.id.tvSandCost, "field 'tvSandCost'", TextView.class);
    target.tvHandlingCharges = Utils.findRequiredViewAsType(source, R.id.tvHandlingCharges, "field 'tvHandlingCharges'", TextView.class);
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tvTotalCost, "field 'tvTotalCost'", TextView.class);
    // Both checkboxes are bound with no change listener, so toggling them triggers nothing in this
    // class.
    target.cbRobot = Utils.findRequiredViewAsType(source, R.id.cbRobot, "field 'cbRobot'", CheckBox.class);
    target.cbDeclaration = Utils.findRequiredViewAsType(source, R.id.cbDeclaration, "field 'cbDeclaration'", CheckBox.class);
    target.llOtp = Utils.findRequiredViewAsType(source, R.id.llOtp, "field 'llOtp'", LinearLayout.class);
    target.etOtp = Utils.findRequiredViewAsType(source, R.id.etOtp, "field 'etOtp'", EditText.class);
    // The radio group gets no listener here either. Only the field on the target is set.
    target.rgRegister = Utils.findRequiredViewAsType(source, R.id.rgRegister, "field 'rgRegister'", RadioGroup.class);
    // The send, resend and verify OTP buttons each get a separate listener instance, and all of
    // them end up in the same onClick call.
    target.btnSendOtp = Utils.castView(view = Utils.findRequiredView(source, R.id.btnSendOtp, "field 'btnSendOtp' and method 'onClick'"), R.id.btnSendOtp, "field 'btnSendOtp'", Button.class);
    clickableBtnSendOtp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.btnResendOtp = Utils.castView(view = Utils.findRequiredView(source, R.id.btnResendOtp, "field 'btnResendOtp' and method 'onClick'"), R.id.btnResendOtp, "field 'btnResendOtp'", Button.class);
    clickableBtnResendOtp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.btnVerifyOtp = Utils.castView(view = Utils.findRequiredView(source, R.id.btnVerifyOtp, "field 'btnVerifyOtp' and method 'onClick'"), R.id.btnVerifyOtp, "field 'btnVerifyOtp'", Button.class);
    clickableBtnVerifyOtp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Make-payment button. btnMakePaymentAddedToCart, bound further down, is a different view and
    // gets no listener from this class.
    target.btnMakePayment = Utils.castView(view = Utils.findRequiredView(source, R.id.btnMakePayment, "field 'btnMakePayment' and method 'onClick'"), R.id.btnMakePayment, "field 'btnMakePayment'", Button.class);
    clickableBtnMakePayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The add-to-cart and confirm-address buttons follow the same clickable pattern. The matching
    // remove-from-cart button is bound later without a listener.
    target.btnAddToCart = Utils.castView(view = Utils.findRequiredView(source, R.id.btnAddToCart, "field 'btnAddToCart' and method 'onClick'"), R.id.btnAddToCart, "field 'btnAddToCart'", Button.class);
    clickableBtnAddToCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.btnCnfmAddress = Utils.castView(view = Utils.findRequiredView(source, R.id.btnCnfmAddress, "field 'btnCnfmAddress' and method 'onClick'"), R.id.btnCnfmAddress, "field 'btnCnfmAddress'", Button.class);
    clickableBtnCnfmAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here to the quota cards, only typed fields are assigned. No listener is attached in
    // this stretch.
    target.llDeliveryDetails = Utils.findRequiredViewAsType(source, R.id.llDeliveryDetails, "field 'llDeliveryDetails'", LinearLayout.class);
    target.llSuccessDetails = Utils.findRequiredViewAsType(source, R.id.llSuccessDetails, "field 'llSuccessDetails'", LinearLayout.class);
    target.llBtnADDEDTOCART = Utils.findRequiredViewAsType(source, R.id.llBtnADDEDTOCART, "field 'llBtnADDEDTOCART'", LinearLayout.class);
    // Both buttons are bound with findRequiredViewAsType, unlike the other buttons, so this class
    // gives them no click listener.
    target.btnRemoveFromCart = Utils.findRequiredViewAsType(source, R.id.btnRemoveFromCart, "field 'btnRemoveFromCart'", Button.class);
    target.btnMakePaymentAddedToCart = Utils.findRequiredViewAsType(source, R.id.btnMakePaymentAddedToCart, "field 'btnMakePaymentAddedToCart'", Button.class);
    target.tvValidateOnlineOrder = Utils.findRequiredViewAsType(source, R.id.tvValidateOnlineOrder, "field 'tvValidateOnlineOrder'", TextView.class);
    // The tvSuccess* fields are plain TextViews. Their text is set elsewhere in the target, not by
    // this binding.
    target.tvSuccessName = Utils.findRequiredViewAsType(source, R.id.tvSuccessName, "field 'tvSuccessName'", TextView.class);
    target.tvSuccessOrderId = Utils.findRequiredViewAsType(source, R.id.tvSuccessOrderId, "field 'tvSuccessOrderId'", TextView.class);
    target.tvSuccessMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvSuccessMobileNumber, "field 'tvSuccessMobileNumber'", TextView.class);
    target.tvSuccessAddress = Utils.findRequiredViewAsType(source, R.id.tvSuccessAddress, "field 'tvSuccessAddress'", TextView.class);
    target.tvSuccessDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tvSuccessDeliveryAddress, "field 'tvSuccessDeliveryAddress'", TextView.class);
    target.tvSuccessStockyard = Utils.findRequiredViewAsType(source, R.id.tvSuccessStockyard, "field 'tvSuccessStockyard'", TextView.class);
    target.tvSuccessStockyardAddress = Utils.findRequiredViewAsType(source, R.id.tvSuccessStockyardAddress, "field 'tvSuccessStockyardAddress'", TextView.class);
    target.tvSuccessTransactionId = Utils.findRequiredViewAsType(source, R.id.tvSuccessTransactionId, "field 'tvSuccessTransactionId'", TextView.class);
    target.tvSuccessDate = Utils.findRequiredViewAsType(source, R.id.tvSuccessDate, "field 'tvSuccessDate'", TextView.class);
    target.tvSuccessBookedQuantity = Utils.findRequiredViewAsType(source, R.id.tvSuccessBookedQuantity, "field 'tvSuccessBookedQuantity'", TextView.class);
    target.tvSuccessVehicleType = Utils.findRequiredViewAsType(source, R.id.tvSuccessVehicleType, "field 'tvSuccessVehicleType'", TextView.class);
    target.tvSuccessTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvSuccessTotalPrice, "field 'tvSuccessTotalPrice'", TextView.class);
    target.tvSuccessPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tvSuccessPaymentStatus, "field 'tvSuccessPaymentStatus'", TextView.class);
    target.tvSuccessNextBooking = Utils.findRequiredViewAsType(source, R.id.tvSuccessNextBooking, "field 'tvSuccessNextBooking'", TextView.class);
    target.llValidate = Utils.findRequiredViewAsType(source, R.id.llValidate, "field 'llValidate'", LinearLayout.class);
    // The two quota cards and their NearByExtra variants are the last four clickable views. Each
    // one stores its view for removal in unbind.
    target.cvAvailableQuota = Utils.castView(view = Utils.findRequiredView(source, R.id.cvAvailableQuota, "field 'cvAvailableQuota' and method 'onClick'"), R.id.cvAvailableQuota, "field 'cvAvailableQuota'", CardView.class);
    clickableCvAvailableQuota = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.cvQuotaReached = Utils.castView(view = Utils.findRequiredView(source, R.id.cvQuotaReached, "field 'cvQuotaReached' and method 'onClick'"), R.id.cvQuotaReached, "field 'cvQuotaReached'", CardView.class);
    clickableCvQuotaReached = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same handling as the quota cards above: the NearByExtra pair also forwards its clicks to
    // target.onClick.
    target.cvAvailableQuotaNearByExtra = Utils.castView(view = Utils.findRequiredView(source, R.id.cvAvailableQuotaNearByExtra, "field 'cvAvailableQuotaNearByExtra' and method 'onClick'"), R.id.cvAvailableQuotaNearByExtra, "field 'cvAvailableQuotaNearByExtra'", CardView.class);
    clickableCvAvailableQuotaNearByExtra = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.cvQuotaReachedNearByExtra = Utils.castView(view = Utils.findRequiredView(source, R.id.cvQuotaReachedNearByExtra, "field 'cvQuotaReachedNearByExtra' and method 'onClick'"), R.id.cvQuotaReachedNearByExtra, "field 'cvQuotaReachedNearByExtra'", CardView.class);
    clickableCvQuotaReachedNearByExtra = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining lookups bind the final summary, price breakdown and declaration views without
    // listeners.
    target.tvFinalGetExpecteddateofdelivery = Utils.findRequiredViewAsType(source, R.id.tvFinalGetExpecteddateofdelivery, "field 'tvFinalGetExpecteddateofdelivery'", TextView.class);
    target.tvFinalGetSandPrice = Utils.findRequiredViewAsType(source, R.id.tvFinalGetSandPrice, "field 'tvFinalGetSandPrice'", TextView.class);
    target.tvFinalGetDistance = Utils.findRequiredViewAsType(source, R.id.tvFinalGetDistance, "field 'tvFinalGetDistance'", TextView.class);
    target.tvFinalGetStockyardName = Utils.findRequiredViewAsType(source, R.id.tvFinalGetStockyardName, "field 'tvFinalGetStockyardName'", TextView.class);
    target.tvFinalType = Utils.findRequiredViewAsType(source, R.id.tvFinalType, "field 'tvFinalType'", TextView.class);
    target.llmaps = Utils.findRequiredViewAsType(source, R.id.llmaps, "field 'llmaps'", LinearLayout.class);
    target.tvSandPrice = Utils.findRequiredViewAsType(source, R.id.tvSandPrice, "field 'tvSandPrice'", TextView.class);
    target.tvDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.tvDeliveryCharges, "field 'tvDeliveryCharges'", TextView.class);
    target.tvNetAmount = Utils.findRequiredViewAsType(source, R.id.tvNetAmount, "field 'tvNetAmount'", TextView.class);
    target.tvProcessingFee = Utils.findRequiredViewAsType(source, R.id.tvProcessingFee, "field 'tvProcessingFee'", TextView.class);
    target.tvConvenienceFee = Utils.findRequiredViewAsType(source, R.id.tvConvenienceFee, "field 'tvConvenienceFee'", TextView.class);
    target.tvBankCharges = Utils.findRequiredViewAsType(source, R.id.tvBankCharges, "field 'tvBankCharges'", TextView.class);
    // Three separate self-declaration checkboxes are bound without listeners.
    target.cbselfdeclaration = Utils.findRequiredViewAsType(source, R.id.cbselfdeclaration, "field 'cbselfdeclaration'", CheckBox.class);
    target.cbselfdeclarationone = Utils.findRequiredViewAsType(source, R.id.cbselfdeclarationone, "field 'cbselfdeclarationone'", CheckBox.class);
    target.cbselfdeclarationThree = Utils.findRequiredViewAsType(source, R.id.cbselfdeclarationThree, "field 'cbselfdeclarationThree'", CheckBox.class);
    // This is the last lookup. Reaching the end of the constructor means every id resolved to the
    // expected type.
    target.tvTermsOfService = Utils.findRequiredViewAsType(source, R.id.tvTermsOfService, "field 'tvTermsOfService'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fields clearable after this.target is set to null on the next lines.
    GcSandOrderBooking target = this.target;
    // A second call finds target null and throws. Callers must track whether they have already
    // unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field work, so a repeat call fails even if a later step
    // throws.
    this.target = null;

    // Nulls every target field the constructor set, in the same order. After this, the target's
    // code must not touch these fields without a null check.
    target.svSandOrder = null;
    target.llGSWSDetails = null;
    target.llTollFee = null;
    target.llConvenienceFee = null;
    target.imgexpand = null;
    target.llGeneralDetails = null;
    target.llpaymentdetails = null;
    target.llFinalGeneralDetails = null;
    target.llFinalStockyardDetails = null;
    target.tvGswsDetails = null;
    target.tvDelDistrictNearBy = null;
    target.cvGswsDetails = null;
    target.cvGeoAddress = null;
    target.cvUserMobile = null;
    target.cvDistrictNearBy = null;
    target.cvMobile = null;
    target.cvVehicleType = null;
    target.tvSandQuantity = null;
    target.cvSandQuantity = null;
    target.tvVehicleType = null;
    target.cvDistrict = null;
    target.cvRuralOrUrban = null;
    target.cvMandal = null;
    target.cvGpOrWard = null;
    target.cvAddress = null;
    target.cvStreetName = null;
    target.cvLandMark = null;
    target.cvPincode = null;
    target.cvConstituency = null;
    target.cvConstructionType = null;
    target.cvSizeOfConstruction = null;
    target.cvRequiredSandQuantity = null;
    target.tvGetAlterNateNumber = null;
    target.tvGetName = null;
    target.mTextField = null;
    target.tvGetSandQuantity = null;
    target.tvGetVehicleType = null;
    target.tvGetAddress = null;
    target.tvFinalGetAlterNateNumber = null;
    target.tvFinalGetName = null;
    target.tvFinalGetSandQuantity = null;
    target.tvFinalGetVehicleType = null;
    target.tvFinalGetAddress = null;
    target.llaccept = null;
    target.chipMore = null;
    target.llReachesByDistrict = null;
    target.llOrderLabelsNearByExtra = null;
    target.tvAadhaar = null;
    target.tvConsumerMobile = null;
    target.tvName = null;
    target.tvAlternativeMobile = null;
    target.tvGender = null;
    target.tvHouseHoldID = null;
    target.tvDateOfBirth = null;
    target.tvDistrict = null;
    target.nodatafound = null;
    target.tvRoU = null;
    target.tvMandal = null;
    target.tvGpOrWard = null;
    target.tvAddress = null;
    target.tvGeoAddress = null;
    target.tvDelDistrict = null;
    target.tvDelRuralOrUrban = null;
    target.tvDelMandal = null;
    target.tvConstituency = null;
    target.tvDelGpOrWard = null;
    target.etAddress = null;
    target.etStreetName = null;
    target.etDelLandMark = null;
    target.etDelPincode = null;
    target.etDelMobile = null;
    target.etUserMobile = null;
    target.tvConstructionType = null;
    target.etSizeOfConstruction = null;
    target.tvRequiredSandQuantity = null;
    target.tvSandCost = null;
    target.tvHandlingCharges = null;
    target.tvTotalCost = null;
    target.cbRobot = null;
    target.cbDeclaration = null;
    target.llOtp = null;
    target.etOtp = null;
    target.rgRegister = null;
    target.btnSendOtp = null;
    target.btnResendOtp = null;
    target.btnVerifyOtp = null;
    target.btnMakePayment = null;
    target.btnAddToCart = null;
    target.btnCnfmAddress = null;
    target.llDeliveryDetails = null;
    target.llSuccessDetails = null;
    target.llBtnADDEDTOCART = null;
    target.btnRemoveFromCart = null;
    target.btnMakePaymentAddedToCart = null;
    target.tvValidateOnlineOrder = null;
    target.tvSuccessName = null;
    target.tvSuccessOrderId = null;
    target.tvSuccessMobileNumber = null;
    target.tvSuccessAddress = null;
    target.tvSuccessDeliveryAddress = null;
    target.tvSuccessStockyard = null;
    target.tvSuccessStockyardAddress = null;
    target.tvSuccessTransactionId = null;
    target.tvSuccessDate = null;
    target.tvSuccessBookedQuantity = null;
    target.tvSuccessVehicleType = null;
    target.tvSuccessTotalPrice = null;
    target.tvSuccessPaymentStatus = null;
    target.tvSuccessNextBooking = null;
    target.llValidate = null;
    target.cvAvailableQuota = null;
    target.cvQuotaReached = null;
    target.cvAvailableQuotaNearByExtra = null;
    target.cvQuotaReachedNearByExtra = null;
    target.tvFinalGetExpecteddateofdelivery = null;
    target.tvFinalGetSandPrice = null;
    target.tvFinalGetDistance = null;
    target.tvFinalGetStockyardName = null;
    target.tvFinalType = null;
    target.llmaps = null;
    target.tvSandPrice = null;
    target.tvDeliveryCharges = null;
    target.tvNetAmount = null;
    target.tvProcessingFee = null;
    target.tvConvenienceFee = null;
    target.tvBankCharges = null;
    target.cbselfdeclaration = null;
    target.cbselfdeclarationone = null;
    target.cbselfdeclarationThree = null;
    target.tvTermsOfService = null;

    // Listeners are removed through the stored clickable views, because the matching target fields
    // are already null. Each removal drops the anonymous listener that captured the target.
    clickableImgexpand.setOnClickListener(null);
    clickableImgexpand = null;
    clickableTvGswsDetails.setOnClickListener(null);
    clickableTvGswsDetails = null;
    clickableCvGeoAddress.setOnClickListener(null);
    clickableCvGeoAddress = null;
    clickableCvDistrictNearBy.setOnClickListener(null);
    clickableCvDistrictNearBy = null;
    clickableCvVehicleType.setOnClickListener(null);
    clickableCvVehicleType = null;
    clickableCvSandQuantity.setOnClickListener(null);
    clickableCvSandQuantity = null;
    clickableCvDistrict.setOnClickListener(null);
    clickableCvDistrict = null;
    clickableCvRuralOrUrban.setOnClickListener(null);
    clickableCvRuralOrUrban = null;
    clickableCvMandal.setOnClickListener(null);
    clickableCvMandal = null;
    clickableCvGpOrWard.setOnClickListener(null);
    clickableCvGpOrWard = null;
    clickableCvConstructionType.setOnClickListener(null);
    clickableCvConstructionType = null;
    clickableCvRequiredSandQuantity.setOnClickListener(null);
    clickableCvRequiredSandQuantity = null;
    // The chip is released like the others: its listener is removed first, then the stored view is
    // dropped.
    clickableChipMore.setOnClickListener(null);
    clickableChipMore = null;
    clickableBtnSendOtp.setOnClickListener(null);
    clickableBtnSendOtp = null;
    clickableBtnResendOtp.setOnClickListener(null);
    clickableBtnResendOtp = null;
    clickableBtnVerifyOtp.setOnClickListener(null);
    clickableBtnVerifyOtp = null;
    clickableBtnMakePayment.setOnClickListener(null);
    clickableBtnMakePayment = null;
    clickableBtnAddToCart.setOnClickListener(null);
    clickableBtnAddToCart = null;
    clickableBtnCnfmAddress.setOnClickListener(null);
    clickableBtnCnfmAddress = null;
    // The four quota cards are the last listeners to be detached. Each one is cleared through its
    // own stored view.
    clickableCvAvailableQuota.setOnClickListener(null);
    clickableCvAvailableQuota = null;
    clickableCvQuotaReached.setOnClickListener(null);
    clickableCvQuotaReached = null;
    clickableCvAvailableQuotaNearByExtra.setOnClickListener(null);
    clickableCvAvailableQuotaNearByExtra = null;
    clickableCvQuotaReachedNearByExtra.setOnClickListener(null);
    // This is the final clear. After it, this binding holds no references to the views or to the
    // target.
    clickableCvQuotaReachedNearByExtra = null;
  }
}
