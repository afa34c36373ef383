/*
 * Connects one PrivateProjectsSandOrderActvity instance to the views of its inflated layout. The
 * constructor looks up each view by resource id, casts it to the declared widget type and stores
 * it in the matching activity field. For 25 of those ids it also attaches a debounced click
 * listener that calls the activity's single onClick(View). Lookups run against the activity's
 * decor view or a root the caller passes in, so the layout must already be in place when the
 * binding is built. The binding keeps the activity and every clickable view in its own fields, so
 * unbind() can later null the activity's view fields and detach each listener; a second unbind()
 * call throws.
 */
package com.ap.sand.activities.bulk.private_orders;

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
 * Each instance serves one activity: the target is fixed in the constructor and cleared in
 * unbind(), and nothing here points the binding at another activity or layout afterwards.
 */
public class PrivateProjectsSandOrderActvity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is non-null from construction until unbind(), which
   * treats a null value here as a sign that it has already run.
   */
  private PrivateProjectsSandOrderActvity target;

  /**
   * Each ...ClickTarget field keeps the exact View that received a listener, apart from the
   * activity's fields. unbind() can then remove the listener after it has already nulled those
   * fields, and it can also reach views that have no activity field at all.
   */
  private View btnResendOtpClickTarget;

  private View btnCnfmAddressClickTarget;

  private View cvVehicleTypeClickTarget;

  private View cvTypeofProjectClickTarget;

  private View cvSandQuantityClickTarget;

  private View cvDistrictNearByClickTarget;

  private View cvAvailableQuotaNearByExtraClickTarget;

  private View cvQuotaReachedNearByExtraClickTarget;

  private View cvGeoAddressClickTarget;

  private View cvTypeOfWorkClickTarget;

  private View cvWorkOrderDocumentClickTarget;

  private View cvSupportDocumentClickTarget;

  private View cvDistrictClickTarget;

  private View cvRuralOrUrbanClickTarget;

  private View cvMandalClickTarget;

  private View cvRequiredSandQuantityClickTarget;

  private View cvGpOrWardClickTarget;

  private View btnSubmitClickTarget;

  private View btnSendOtpClickTarget;

  private View btnVerifyOtpClickTarget;

  private View imgexpandClickTarget;

  private View chipMoreClickTarget;

  /**
   * cvAvailableQuota, cvQuotaReached and cvNoofTrips are bound only for clicks. The activity has
   * no field for them, so this reference and the two below are unbind()'s only handle on those
   * views.
   */
  private View cvAvailableQuotaClickTarget;

  private View cvQuotaReachedClickTarget;

  private View cvNoofTripsClickTarget;

  /**
   * Uses the activity's decor view as the lookup root, so each id is searched across the whole
   * window. Call it after the activity's layout has been set; before that the ids are absent and
   * the first required lookup throws.
   */
  @UiThread
  public PrivateProjectsSandOrderActvity_ViewBinding(PrivateProjectsSandOrderActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Every lookup is required: if an id is missing under
   * source, or the view there is not of the class the field expects, Utils throws with the quoted
   * description in its message. That happens part way through the constructor, so fields assigned
   * and listeners attached before the failing id stay in place while no binding object is
   * returned, and unbind() cannot be called to undo them.
   */
  @UiThread
  public PrivateProjectsSandOrderActvity_ViewBinding(final PrivateProjectsSandOrderActvity target,
      View source) {
    // Stored before any lookup so unbind() has the reference. The listeners below use the final
    // parameter instead, capturing the activity directly.
    this.target = target;

    // Reused holder. For each clickable id it first carries the untyped view, which then goes to
    // castView, the click target field and setOnClickListener, so all three refer to the same
    // object.
    View view;
    // Plain field binding: lookup and cast happen in one call, and no listener is attached, so
    // this class routes no taps on this view to onClick.
    target.mTextField = Utils.findRequiredViewAsType(source, R.id.mTextField, "field 'mTextField'", TextView.class);
    // The description names both the field and the click method; it is used only in the exception
    // text when the id cannot be found under source.
    view = Utils.findRequiredView(source, R.id.btnResendOtp, "field 'btnResendOtp' and method 'onClick'");
    // castView reuses the view found on the line above instead of searching again. If btnResendOtp
    // is not a Button or a subclass of it, the cast throws with a message naming the field.
    target.btnResendOtp = Utils.castView(view, R.id.btnResendOtp, "field 'btnResendOtp'", Button.class);
    // Kept apart from target.btnResendOtp because unbind() nulls that field before it detaches
    // listeners.
    btnResendOtpClickTarget = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run. Its enabled flag is shared by all instances, so two taps landing in the same frame,
    // even on two different views bound here, reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same onClick(View), so the activity has to tell
        // the sources apart through the passed view, for example by v.getId().
        target.onClick(v);
      }
    });
    // Same sequence as above: find, cast, remember, attach. Because the cast runs before the
    // listener is set, a type mismatch throws before this view gets a listener.
    view = Utils.findRequiredView(source, R.id.btnCnfmAddress, "field 'btnCnfmAddress' and method 'onClick'");
    target.btnCnfmAddress = Utils.castView(view, R.id.btnCnfmAddress, "field 'btnCnfmAddress'", Button.class);
    btnCnfmAddressClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cvVehicleType is held as a CardView; the cast accepts CardView or a subclass and throws for
    // any other view class placed under that id.
    view = Utils.findRequiredView(source, R.id.cvVehicleType, "field 'cvVehicleType' and method 'onClick'");
    target.cvVehicleType = Utils.castView(view, R.id.cvVehicleType, "field 'cvVehicleType'", CardView.class);
    cvVehicleTypeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The lowercase "of" in cvTypeofProject must match the layout id and the activity field
    // exactly, while cvTypeOfWork further down uses a capital "O"; the lookup is by id, so a
    // mismatch fails at runtime.
    view = Utils.findRequiredView(source, R.id.cvTypeofProject, "field 'cvTypeofProject' and method 'onClick'");
    target.cvTypeofProject = Utils.castView(view, R.id.cvTypeofProject, "field 'cvTypeofProject'", CardView.class);
    cvTypeofProjectClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvSandQuantity is a TextView bound without a listener next to its card cvSandQuantity; only
    // the card receives clicks from this class.
    target.tvSandQuantity = Utils.findRequiredViewAsType(source, R.id.tvSandQuantity, "field 'tvSandQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cvSandQuantity, "field 'cvSandQuantity' and method 'onClick'");
    target.cvSandQuantity = Utils.castView(view, R.id.cvSandQuantity, "field 'cvSandQuantity'", CardView.class);
    cvSandQuantityClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Six TextViews bound with no listeners. A missing id in any of them stops the constructor
    // before the later click bindings, such as cvDistrictNearBy, are attached.
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tvVehicleType, "field 'tvVehicleType'", TextView.class);
    target.tvTypeOfProject = Utils.findRequiredViewAsType(source, R.id.tvTypeOfProject, "field 'tvTypeOfProject'", TextView.class);
    target.tvTotalProjectQuantity = Utils.findRequiredViewAsType(source, R.id.tvTotalProjectQuantity, "field 'tvTotalProjectQuantity'", TextView.class);
    target.tvBookedQuantity = Utils.findRequiredViewAsType(source, R.id.tvBookedQuantity, "field 'tvBookedQuantity'", TextView.class);
    target.tvAvailableQuantity = Utils.findRequiredViewAsType(source, R.id.tvAvailableQuantity, "field 'tvAvailableQuantity'", TextView.class);
    // tvNoofTrips is bound as a field here, while cvNoofTrips is bound only for clicks at the very
    // end of the constructor and has no activity field.
    target.tvNoofTrips = Utils.findRequiredViewAsType(source, R.id.tvNoofTrips, "field 'tvNoofTrips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cvDistrictNearBy, "field 'cvDistrictNearBy' and method 'onClick'");
    target.cvDistrictNearBy = Utils.castView(view, R.id.cvDistrictNearBy, "field 'cvDistrictNearBy'", CardView.class);
    cvDistrictNearByClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDelDistrictNearBy = Utils.findRequiredViewAsType(source, R.id.tvDelDistrictNearBy, "field 'tvDelDistrictNearBy'", TextView.class);
    // The two NearByExtra cards both forward to onClick. So do cvAvailableQuota and cvQuotaReached
    // at the end, which gives onClick four separate card ids with similar names to distinguish.
    view = Utils.findRequiredView(source, R.id.cvAvailableQuotaNearByExtra, "field 'cvAvailableQuotaNearByExtra' and method 'onClick'");
    target.cvAvailableQuotaNearByExtra = Utils.castView(view, R.id.cvAvailableQuotaNearByExtra, "field 'cvAvailableQuotaNearByExtra'", CardView.class);
    cvAvailableQuotaNearByExtraClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvQuotaReachedNearByExtra, "field 'cvQuotaReachedNearByExtra' and method 'onClick'");
    target.cvQuotaReachedNearByExtra = Utils.castView(view, R.id.cvQuotaReachedNearByExtra, "field 'cvQuotaReachedNearByExtra'", CardView.class);
    cvQuotaReachedNearByExtraClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvOrderQuantity and llOrderLabelsNearByExtra are stored only; a layout without them fails
    // the whole binding even if the activity never uses them.
    target.tvOrderQuantity = Utils.findRequiredViewAsType(source, R.id.tvOrderQuantity, "field 'tvOrderQuantity'", TextView.class);
    target.llOrderLabelsNearByExtra = Utils.findRequiredViewAsType(source, R.id.llOrderLabelsNearByExtra, "field 'llOrderLabelsNearByExtra'", LinearLayout.class);
    target.tvTermsOfService = Utils.findRequiredViewAsType(source, R.id.tvTermsOfService, "field 'tvTermsOfService'", TextView.class);
    // nodatafound must be a LinearLayout and svSandOrder a ScrollView; a class mismatch throws
    // just like a missed lookup.
    target.nodatafound = Utils.findRequiredViewAsType(source, R.id.nodatafound, "field 'nodatafound'", LinearLayout.class);
    target.svSandOrder = Utils.findRequiredViewAsType(source, R.id.svSandOrder, "field 'svSandOrder'", ScrollView.class);
    // cvGeoAddress is clickable; the TextView tvSubmittedGeoAddress, bound later, is a separate
    // field without a listener.
    view = Utils.findRequiredView(source, R.id.cvGeoAddress, "field 'cvGeoAddress' and method 'onClick'");
    target.cvGeoAddress = Utils.castView(view, R.id.cvGeoAddress, "field 'cvGeoAddress'", CardView.class);
    cvGeoAddressClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Card and EditText pairs such as cvWorkOrderNumber and etWorkOrderNumber are looked up
    // separately under the same root. Each needs its own id somewhere under source, and the card
    // is not searched on its own for its text field.
    target.cvWorkOrderNumber = Utils.findRequiredViewAsType(source, R.id.cvWorkOrderNumber, "field 'cvWorkOrderNumber'", CardView.class);
    target.etWorkOrderNumber = Utils.findRequiredViewAsType(source, R.id.etWorkOrderNumber, "field 'etWorkOrderNumber'", EditText.class);
    target.cvNameOfProject = Utils.findRequiredViewAsType(source, R.id.cvNameOfProject, "field 'cvNameOfProject'", CardView.class);
    target.etNameOfProject = Utils.findRequiredViewAsType(source, R.id.etNameOfProject, "field 'etNameOfProject'", EditText.class);
    // cvTypeOfWork is clickable, while tvTypeOfWork right after it is a plain field.
    view = Utils.findRequiredView(source, R.id.cvTypeOfWork, "field 'cvTypeOfWork' and method 'onClick'");
    target.cvTypeOfWork = Utils.castView(view, R.id.cvTypeOfWork, "field 'cvTypeOfWork'", CardView.class);
    cvTypeOfWorkClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTypeOfWork = Utils.findRequiredViewAsType(source, R.id.tvTypeOfWork, "field 'tvTypeOfWork'", TextView.class);
    // Full name and address cards plus their EditTexts, including etStreet, are fields only; the
    // constructor attaches no text listeners.
    target.cvFullName = Utils.findRequiredViewAsType(source, R.id.cvFullName, "field 'cvFullName'", CardView.class);
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'etFullName'", EditText.class);
    target.cvAddress = Utils.findRequiredViewAsType(source, R.id.cvAddress, "field 'cvAddress'", CardView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.etStreet, "field 'etStreet'", EditText.class);
    // The two document cards are clickable, and each has a TextView (tvWorkOrderDocument,
    // tvSupportDocument) bound right after it as a plain field.
    view = Utils.findRequiredView(source, R.id.cvWorkOrderDocument, "field 'cvWorkOrderDocument' and method 'onClick'");
    target.cvWorkOrderDocument = Utils.castView(view, R.id.cvWorkOrderDocument, "field 'cvWorkOrderDocument'", CardView.class);
    cvWorkOrderDocumentClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWorkOrderDocument = Utils.findRequiredViewAsType(source, R.id.tvWorkOrderDocument, "field 'tvWorkOrderDocument'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cvSupportDocument, "field 'cvSupportDocument' and method 'onClick'");
    target.cvSupportDocument = Utils.castView(view, R.id.cvSupportDocument, "field 'cvSupportDocument'", CardView.class);
    cvSupportDocumentClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSupportDocument = Utils.findRequiredViewAsType(source, R.id.tvSupportDocument, "field 'tvSupportDocument'", TextView.class);
    // cvDistrict, cvRuralOrUrban and cvMandal each get their own listener and click target. Their
    // TextViews tvLoadDistrict, tvLoadRuralOrUrban and tvLoadMandal are bound further down, after
    // cvGpOrWard.
    view = Utils.findRequiredView(source, R.id.cvDistrict, "field 'cvDistrict' and method 'onClick'");
    target.cvDistrict = Utils.castView(view, R.id.cvDistrict, "field 'cvDistrict'", CardView.class);
    cvDistrictClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvRuralOrUrban, "field 'cvRuralOrUrban' and method 'onClick'");
    target.cvRuralOrUrban = Utils.castView(view, R.id.cvRuralOrUrban, "field 'cvRuralOrUrban'", CardView.class);
    cvRuralOrUrbanClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvMandal, "field 'cvMandal' and method 'onClick'");
    target.cvMandal = Utils.castView(view, R.id.cvMandal, "field 'cvMandal'", CardView.class);
    cvMandalClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Landmark, pincode and construction-size cards are stored as fields only; their EditTexts
    // etDelLandMark, etDelPincode and etSizeOfConstruction are bound separately further down.
    target.cvLandMark = Utils.findRequiredViewAsType(source, R.id.cvLandMark, "field 'cvLandMark'", CardView.class);
    target.cvPincode = Utils.findRequiredViewAsType(source, R.id.cvPincode, "field 'cvPincode'", CardView.class);
    target.cvSizeOfConstruction = Utils.findRequiredViewAsType(source, R.id.cvSizeOfConstruction, "field 'cvSizeOfConstruction'", CardView.class);
    // cvRequiredSandQuantity is clickable, while tvRequiredSandQuantity is bound later as a plain
    // TextView.
    view = Utils.findRequiredView(source, R.id.cvRequiredSandQuantity, "field 'cvRequiredSandQuantity' and method 'onClick'");
    target.cvRequiredSandQuantity = Utils.castView(view, R.id.cvRequiredSandQuantity, "field 'cvRequiredSandQuantity'", CardView.class);
    cvRequiredSandQuantityClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cvGpOrWard is the last clickable card in this group; its TextView tvLoadGpOrWard follows a
    // few lines below.
    view = Utils.findRequiredView(source, R.id.cvGpOrWard, "field 'cvGpOrWard' and method 'onClick'");
    target.cvGpOrWard = Utils.castView(view, R.id.cvGpOrWard, "field 'cvGpOrWard'", CardView.class);
    cvGpOrWardClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSubmittedGeoAddress = Utils.findRequiredViewAsType(source, R.id.tvSubmittedGeoAddress, "field 'tvSubmittedGeoAddress'", TextView.class);
    // cvUserMobile and cvMobile are two distinct CardView fields; each needs its own id in the
    // layout.
    target.cvUserMobile = Utils.findRequiredViewAsType(source, R.id.cvUserMobile, "field 'cvUserMobile'", CardView.class);
    target.cvMobile = Utils.findRequiredViewAsType(source, R.id.cvMobile, "field 'cvMobile'", CardView.class);
    target.tvLoadDistrict = Utils.findRequiredViewAsType(source, R.id.tvLoadDistrict, "field 'tvLoadDistrict'", TextView.class);
    target.tvLoadGpOrWard = Utils.findRequiredViewAsType(source, R.id.tvLoadGpOrWard, "field 'tvLoadGpOrWard'", TextView.class);
    target.tvLoadRuralOrUrban = Utils.findRequiredViewAsType(source, R.id.tvLoadRuralOrUrban, "field 'tvLoadRuralOrUrban'", TextView.class);
    target.tvLoadMandal = Utils.findRequiredViewAsType(source, R.id.tvLoadMandal, "field 'tvLoadMandal'", TextView.class);
    target.etDelLandMark = Utils.findRequiredViewAsType(source, R.id.etDelLandMark, "field 'etDelLandMark'", EditText.class);
    target.etDelPincode = Utils.findRequiredViewAsType(source, R.id.etDelPincode, "field 'etDelPincode'", EditText.class);
    target.etSizeOfConstruction = Utils.findRequiredViewAsType(source, R.id.etSizeOfConstruction, "field 'etSizeOfConstruction'", EditText.class);
    target.tvRequiredSandQuantity = Utils.findRequiredViewAsType(source, R.id.tvRequiredSandQuantity, "field 'tvRequiredSandQuantity'", TextView.class);
    // Four CheckBoxes and a RadioGroup are only stored. Any checked-change listeners for them are
    // set outside this class.
    target.cbDeclaration = Utils.findRequiredViewAsType(source, R.id.cbDeclaration, "field 'cbDeclaration'", CheckBox.class);
    target.cbselfdeclaration = Utils.findRequiredViewAsType(source, R.id.cbselfdeclaration, "field 'cbselfdeclaration'", CheckBox.class);
    target.cbselfdeclarationone = Utils.findRequiredViewAsType(source, R.id.cbselfdeclarationone, "field 'cbselfdeclarationone'", CheckBox.class);
    target.cbselfdeclarationThree = Utils.findRequiredViewAsType(source, R.id.cbselfdeclarationThree, "field 'cbselfdeclarationThree'", CheckBox.class);
    target.rgRegister = Utils.findRequiredViewAsType(source, R.id.rgRegister, "field 'rgRegister'", RadioGroup.class);
    target.etUserMobile = Utils.findRequiredViewAsType(source, R.id.etUserMobile, "field 'etUserMobile'", EditText.class);
    // btnSubmit is one of three Buttons here that forward to onClick, together with btnSendOtp and
    // btnVerifyOtp; btnResendOtp, bound first, makes a fourth.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llOtp and etOtp sit between btnSubmit and the OTP buttons in binding order; this order
    // matters only for which views are already bound when a missing id throws.
    target.llOtp = Utils.findRequiredViewAsType(source, R.id.llOtp, "field 'llOtp'", LinearLayout.class);
    target.etOtp = Utils.findRequiredViewAsType(source, R.id.etOtp, "field 'etOtp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSendOtp, "field 'btnSendOtp' and method 'onClick'");
    target.btnSendOtp = Utils.castView(view, R.id.btnSendOtp, "field 'btnSendOtp'", Button.class);
    btnSendOtpClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVerifyOtp, "field 'btnVerifyOtp' and method 'onClick'");
    target.btnVerifyOtp = Utils.castView(view, R.id.btnVerifyOtp, "field 'btnVerifyOtp'", Button.class);
    btnVerifyOtpClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The LinearLayouts and TextViews from here to btnAddProject are stored as fields with no
    // listeners.
    target.etDelMobile = Utils.findRequiredViewAsType(source, R.id.etDelMobile, "field 'etDelMobile'", EditText.class);
    target.llDeliveryDetails = Utils.findRequiredViewAsType(source, R.id.llDeliveryDetails, "field 'llDeliveryDetails'", LinearLayout.class);
    target.tvFinalGetAlterNateNumber = Utils.findRequiredViewAsType(source, R.id.tvFinalGetAlterNateNumber, "field 'tvFinalGetAlterNateNumber'", TextView.class);
    target.tvFinalGetName = Utils.findRequiredViewAsType(source, R.id.tvFinalGetName, "field 'tvFinalGetName'", TextView.class);
    target.tvFinalGetSandQuantity = Utils.findRequiredViewAsType(source, R.id.tvFinalGetSandQuantity, "field 'tvFinalGetSandQuantity'", TextView.class);
    target.tvFinalGetVehicleType = Utils.findRequiredViewAsType(source, R.id.tvFinalGetVehicleType, "field 'tvFinalGetVehicleType'", TextView.class);
    target.tvFinalGetAddress = Utils.findRequiredViewAsType(source, R.id.tvFinalGetAddress, "field 'tvFinalGetAddress'", TextView.class);
    target.llGeneralDetails = Utils.findRequiredViewAsType(source, R.id.llGeneralDetails, "field 'llGeneralDetails'", LinearLayout.class);
    target.llFinalGeneralDetails = Utils.findRequiredViewAsType(source, R.id.llFinalGeneralDetails, "field 'llFinalGeneralDetails'", LinearLayout.class);
    target.llFinalStockyardDetails = Utils.findRequiredViewAsType(source, R.id.llFinalStockyardDetails, "field 'llFinalStockyardDetails'", LinearLayout.class);
    target.tvGetAlterNateNumber = Utils.findRequiredViewAsType(source, R.id.tvGetAlterNateNumber, "field 'tvGetAlterNateNumber'", TextView.class);
    target.tvGetName = Utils.findRequiredViewAsType(source, R.id.tvGetName, "field 'tvGetName'", TextView.class);
    target.tvGetSandQuantity = Utils.findRequiredViewAsType(source, R.id.tvGetSandQuantity, "field 'tvGetSandQuantity'", TextView.class);
    target.tvGetVehicleType = Utils.findRequiredViewAsType(source, R.id.tvGetVehicleType, "field 'tvGetVehicleType'", TextView.class);
    target.tvGetAddress = Utils.findRequiredViewAsType(source, R.id.tvGetAddress, "field 'tvGetAddress'", TextView.class);
    target.llaccept = Utils.findRequiredViewAsType(source, R.id.llaccept, "field 'llaccept'", LinearLayout.class);
    target.llValidate = Utils.findRequiredViewAsType(source, R.id.llValidate, "field 'llValidate'", LinearLayout.class);
    // btnAddProject, btnMakePayment, btnAddToCart, btnRemoveFromCart and btnMakePaymentAddedToCart
    // are Buttons bound without a listener, unlike the OTP and submit buttons. Taps on them reach
    // only handlers the activity sets itself.
    target.btnAddProject = Utils.findRequiredViewAsType(source, R.id.btnAddProject, "field 'btnAddProject'", Button.class);
    target.tvFinalProjectName = Utils.findRequiredViewAsType(source, R.id.tvFinalProjectName, "field 'tvFinalProjectName'", TextView.class);
    target.tvFinalNoofTrips = Utils.findRequiredViewAsType(source, R.id.tvFinalNoofTrips, "field 'tvFinalNoofTrips'", TextView.class);
    target.tvFinalTotalOrderQuantity = Utils.findRequiredViewAsType(source, R.id.tvFinalTotalOrderQuantity, "field 'tvFinalTotalOrderQuantity'", TextView.class);
    target.tvFinalGetExpecteddateofdelivery = Utils.findRequiredViewAsType(source, R.id.tvFinalGetExpecteddateofdelivery, "field 'tvFinalGetExpecteddateofdelivery'", TextView.class);
    target.tvFinalGetSandPrice = Utils.findRequiredViewAsType(source, R.id.tvFinalGetSandPrice, "field 'tvFinalGetSandPrice'", TextView.class);
    target.tvFinalGetDistance = Utils.findRequiredViewAsType(source, R.id.tvFinalGetDistance, "field 'tvFinalGetDistance'", TextView.class);
    target.tvFinalGetStockyardName = Utils.findRequiredViewAsType(source, R.id.tvFinalGetStockyardName, "field 'tvFinalGetStockyardName'", TextView.class);
    target.tvFinalType = Utils.findRequiredViewAsType(source, R.id.tvFinalType, "field 'tvFinalType'", TextView.class);
    // llmaps and llpaymentdetails are containers stored for the activity; this class does not
    // change their visibility.
    target.llmaps = Utils.findRequiredViewAsType(source, R.id.llmaps, "field 'llmaps'", LinearLayout.class);
    target.llpaymentdetails = Utils.findRequiredViewAsType(source, R.id.llpaymentdetails, "field 'llpaymentdetails'", LinearLayout.class);
    target.btnMakePayment = Utils.findRequiredViewAsType(source, R.id.btnMakePayment, "field 'btnMakePayment'", Button.class);
    target.btnAddToCart = Utils.findRequiredViewAsType(source, R.id.btnAddToCart, "field 'btnAddToCart'", Button.class);
    target.llBtnADDEDTOCART = Utils.findRequiredViewAsType(source, R.id.llBtnADDEDTOCART, "field 'llBtnADDEDTOCART'", LinearLayout.class);
    target.btnRemoveFromCart = Utils.findRequiredViewAsType(source, R.id.btnRemoveFromCart, "field 'btnRemoveFromCart'", Button.class);
    target.btnMakePaymentAddedToCart = Utils.findRequiredViewAsType(source, R.id.btnMakePaymentAddedToCart, "field 'btnMakePaymentAddedToCart'", Button.class);
    // The amount and fee TextViews and llTollFee are fields only; this class writes no text into
    // them.
    target.tvSandPrice = Utils.findRequiredViewAsType(source, R.id.tvSandPrice, "field 'tvSandPrice'", TextView.class);
    target.tvDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.tvDeliveryCharges, "field 'tvDeliveryCharges'", TextView.class);
    target.tvProcessingFee = Utils.findRequiredViewAsType(source, R.id.tvProcessingFee, "field 'tvProcessingFee'", TextView.class);
    target.tvConvenienceFee = Utils.findRequiredViewAsType(source, R.id.tvConvenienceFee, "field 'tvConvenienceFee'", TextView.class);
    target.tvBankCharges = Utils.findRequiredViewAsType(source, R.id.tvBankCharges, "field 'tvBankCharges'", TextView.class);
    target.llTollFee = Utils.findRequiredViewAsType(source, R.id.llTollFee, "field 'llTollFee'", LinearLayout.class);
    // imgexpand is the only ImageView that forwards clicks; the cast requires ImageView or a
    // subclass such as an image button.
    view = Utils.findRequiredView(source, R.id.imgexpand, "field 'imgexpand' and method 'onClick'");
    target.imgexpand = Utils.castView(view, R.id.imgexpand, "field 'imgexpand'", ImageView.class);
    imgexpandClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llConvenienceFee = Utils.findRequiredViewAsType(source, R.id.llConvenienceFee, "field 'llConvenienceFee'", LinearLayout.class);
    // llSuccessDetails and the tvSuccess TextViews after it are fields only; the constructor
    // attaches no listeners to them.
    target.llSuccessDetails = Utils.findRequiredViewAsType(source, R.id.llSuccessDetails, "field 'llSuccessDetails'", LinearLayout.class);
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
    // tvNetAmount and tvValidateOnlineOrder are the last plain TextViews before the chip.
    target.tvNetAmount = Utils.findRequiredViewAsType(source, R.id.tvNetAmount, "field 'tvNetAmount'", TextView.class);
    target.tvValidateOnlineOrder = Utils.findRequiredViewAsType(source, R.id.tvValidateOnlineOrder, "field 'tvValidateOnlineOrder'", TextView.class);
    // chipMore is cast to a Material Chip. setOnClickListener replaces any listener the view
    // already had, so a listener the activity sets on it later displaces the call to
    // target.onClick, as it would for every view bound here.
    view = Utils.findRequiredView(source, R.id.chipMore, "field 'chipMore' and method 'onClick'");
    target.chipMore = Utils.castView(view, R.id.chipMore, "field 'chipMore'", Chip.class);
    chipMoreClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llReachesByDistrict is the last view stored in an activity field; everything after it is
    // bound only for clicks.
    target.llReachesByDistrict = Utils.findRequiredViewAsType(source, R.id.llReachesByDistrict, "field 'llReachesByDistrict'", LinearLayout.class);
    // Looked up with findRequiredView only: the description names just the method, and with no
    // cast, any View class under this id is accepted.
    view = Utils.findRequiredView(source, R.id.cvAvailableQuota, "method 'onClick'");
    cvAvailableQuotaClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cvQuotaReached, like cvAvailableQuota, is reachable only through its click target field.
    view = Utils.findRequiredView(source, R.id.cvQuotaReached, "method 'onClick'");
    cvQuotaReachedClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last lookup. Once it succeeds, all 25 click targets are non-null, which unbind() relies on
    // when it calls setOnClickListener on each of them.
    view = Utils.findRequiredView(source, R.id.cvNoofTrips, "method 'onClick'");
    cvNoofTripsClickTarget = view;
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
    // Copied into a local so the body can keep writing to the activity after this.target has been
    // cleared.
    PrivateProjectsSandOrderActvity target = this.target;
    // A second call finds null and throws, so each binding may be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so even if a later step throws, any repeat call reports the
    // bindings as cleared instead of running again.
    this.target = null;

    // Nulls every view field the constructor assigned, in the same order. After this, code in the
    // activity that reads these fields gets null and fails with NullPointerException when it calls
    // methods on them.
    target.mTextField = null;
    target.btnResendOtp = null;
    target.btnCnfmAddress = null;
    target.cvVehicleType = null;
    target.cvTypeofProject = null;
    target.tvSandQuantity = null;
    target.cvSandQuantity = null;
    target.tvVehicleType = null;
    target.tvTypeOfProject = null;
    target.tvTotalProjectQuantity = null;
    target.tvBookedQuantity = null;
    target.tvAvailableQuantity = null;
    target.tvNoofTrips = null;
    target.cvDistrictNearBy = null;
    target.tvDelDistrictNearBy = null;
    target.cvAvailableQuotaNearByExtra = null;
    target.cvQuotaReachedNearByExtra = null;
    target.tvOrderQuantity = null;
    target.llOrderLabelsNearByExtra = null;
    target.tvTermsOfService = null;
    target.nodatafound = null;
    target.svSandOrder = null;
    target.cvGeoAddress = null;
    target.cvWorkOrderNumber = null;
    target.etWorkOrderNumber = null;
    target.cvNameOfProject = null;
    target.etNameOfProject = null;
    target.cvTypeOfWork = null;
    target.tvTypeOfWork = null;
    target.cvFullName = null;
    target.etFullName = null;
    target.cvAddress = null;
    target.etAddress = null;
    target.etStreet = null;
    target.cvWorkOrderDocument = null;
    target.tvWorkOrderDocument = null;
    target.cvSupportDocument = null;
    target.tvSupportDocument = null;
    target.cvDistrict = null;
    target.cvRuralOrUrban = null;
    target.cvMandal = null;
    target.cvLandMark = null;
    target.cvPincode = null;
    target.cvSizeOfConstruction = null;
    target.cvRequiredSandQuantity = null;
    target.cvGpOrWard = null;
    target.tvSubmittedGeoAddress = null;
    target.cvUserMobile = null;
    target.cvMobile = null;
    target.tvLoadDistrict = null;
    target.tvLoadGpOrWard = null;
    target.tvLoadRuralOrUrban = null;
    target.tvLoadMandal = null;
    target.etDelLandMark = null;
    target.etDelPincode = null;
    target.etSizeOfConstruction = null;
    target.tvRequiredSandQuantity = null;
    target.cbDeclaration = null;
    target.cbselfdeclaration = null;
    target.cbselfdeclarationone = null;
    target.cbselfdeclarationThree = null;
    target.rgRegister = null;
    target.etUserMobile = null;
    target.btnSubmit = null;
    target.llOtp = null;
    target.etOtp = null;
    target.btnSendOtp = null;
    target.btnVerifyOtp = null;
    target.etDelMobile = null;
    target.llDeliveryDetails = null;
    target.tvFinalGetAlterNateNumber = null;
    target.tvFinalGetName = null;
    target.tvFinalGetSandQuantity = null;
    target.tvFinalGetVehicleType = null;
    target.tvFinalGetAddress = null;
    target.llGeneralDetails = null;
    target.llFinalGeneralDetails = null;
    target.llFinalStockyardDetails = null;
    target.tvGetAlterNateNumber = null;
    target.tvGetName = null;
    target.tvGetSandQuantity = null;
    target.tvGetVehicleType = null;
    target.tvGetAddress = null;
    target.llaccept = null;
    target.llValidate = null;
    target.btnAddProject = null;
    target.tvFinalProjectName = null;
    target.tvFinalNoofTrips = null;
    target.tvFinalTotalOrderQuantity = null;
    target.tvFinalGetExpecteddateofdelivery = null;
    target.tvFinalGetSandPrice = null;
    target.tvFinalGetDistance = null;
    target.tvFinalGetStockyardName = null;
    target.tvFinalType = null;
    target.llmaps = null;
    target.llpaymentdetails = null;
    target.btnMakePayment = null;
    target.btnAddToCart = null;
    target.llBtnADDEDTOCART = null;
    target.btnRemoveFromCart = null;
    target.btnMakePaymentAddedToCart = null;
    target.tvSandPrice = null;
    target.tvDeliveryCharges = null;
    target.tvProcessingFee = null;
    target.tvConvenienceFee = null;
    target.tvBankCharges = null;
    target.llTollFee = null;
    target.imgexpand = null;
    target.llConvenienceFee = null;
    target.llSuccessDetails = null;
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
    target.tvNetAmount = null;
    target.tvValidateOnlineOrder = null;
    target.chipMore = null;
    // The three click-only views have no field here; they are handled only through their click
    // targets below.
    target.llReachesByDistrict = null;

    // Listener removal goes through the stored click targets, not the activity fields nulled
    // above. Detaching drops each view's reference to its anonymous listener, which captured the
    // activity.
    btnResendOtpClickTarget.setOnClickListener(null);
    btnResendOtpClickTarget = null;
    btnCnfmAddressClickTarget.setOnClickListener(null);
    btnCnfmAddressClickTarget = null;
    cvVehicleTypeClickTarget.setOnClickListener(null);
    cvVehicleTypeClickTarget = null;
    cvTypeofProjectClickTarget.setOnClickListener(null);
    cvTypeofProjectClickTarget = null;
    cvSandQuantityClickTarget.setOnClickListener(null);
    cvSandQuantityClickTarget = null;
    cvDistrictNearByClickTarget.setOnClickListener(null);
    cvDistrictNearByClickTarget = null;
    cvAvailableQuotaNearByExtraClickTarget.setOnClickListener(null);
    cvAvailableQuotaNearByExtraClickTarget = null;
    cvQuotaReachedNearByExtraClickTarget.setOnClickListener(null);
    cvQuotaReachedNearByExtraClickTarget = null;
    cvGeoAddressClickTarget.setOnClickListener(null);
    cvGeoAddressClickTarget = null;
    cvTypeOfWorkClickTarget.setOnClickListener(null);
    cvTypeOfWorkClickTarget = null;
    // Removal follows the order in which the listeners were attached, but each step is independent
    // of the others.
    cvWorkOrderDocumentClickTarget.setOnClickListener(null);
    cvWorkOrderDocumentClickTarget = null;
    cvSupportDocumentClickTarget.setOnClickListener(null);
    cvSupportDocumentClickTarget = null;
    cvDistrictClickTarget.setOnClickListener(null);
    cvDistrictClickTarget = null;
    cvRuralOrUrbanClickTarget.setOnClickListener(null);
    cvRuralOrUrbanClickTarget = null;
    cvMandalClickTarget.setOnClickListener(null);
    cvMandalClickTarget = null;
    cvRequiredSandQuantityClickTarget.setOnClickListener(null);
    cvRequiredSandQuantityClickTarget = null;
    cvGpOrWardClickTarget.setOnClickListener(null);
    cvGpOrWardClickTarget = null;
    btnSubmitClickTarget.setOnClickListener(null);
    btnSubmitClickTarget = null;
    btnSendOtpClickTarget.setOnClickListener(null);
    btnSendOtpClickTarget = null;
    btnVerifyOtpClickTarget.setOnClickListener(null);
    btnVerifyOtpClickTarget = null;
    imgexpandClickTarget.setOnClickListener(null);
    imgexpandClickTarget = null;
    chipMoreClickTarget.setOnClickListener(null);
    chipMoreClickTarget = null;
    // The three views with no activity field are released here the same way as the rest.
    cvAvailableQuotaClickTarget.setOnClickListener(null);
    cvAvailableQuotaClickTarget = null;
    cvQuotaReachedClickTarget.setOnClickListener(null);
    cvQuotaReachedClickTarget = null;
    cvNoofTripsClickTarget.setOnClickListener(null);
    // Last step; after it the binding holds no view or activity reference.
    cvNoofTripsClickTarget = null;
  }
}
