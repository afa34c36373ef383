/*
 * Looks up the profile screen's views by resource id and stores them in fields of a
 * BCProfileActivity, then clears those fields again on unbind. The activity constructor uses the
 * window's decor view as the search root, and the two-argument constructor performs every lookup.
 * The binder keeps the activity in one field, which serves both as the target of the assignments
 * and as the marker of whether binding is still live. Construct first, call unbind once, and do
 * not call it again.
 */
package com.ap.sand.activities.bulk;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ap.sand.R;

public class BCProfileActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind sets it to null. A null value is what
   * makes a second unbind call fail.
   */
  private BCProfileActivity target;

  /**
   * Searches from the decor view, so every view in the window can be found. The activity's content
   * must already be set, or the required lookups below will fail.
   */
  @UiThread
  public BCProfileActivity_ViewBinding(BCProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws IllegalStateException when the id is absent under
   * source or the view is not of the given class. The quoted field name appears in that message. A
   * failure stops binding partway, so fields assigned before it stay set.
   */
  @UiThread
  public BCProfileActivity_ViewBinding(BCProfileActivity target, View source) {
    // Stored before the lookups, so unbind can reach the activity even though it never re-reads
    // source.
    this.target = target;

    // The lookup sequence has no effect on the result, because each line is independent. Only the
    // id-to-field pairing matters, and renaming either the layout id or the activity field means
    // editing the matching line here.
    target.rgRegister = Utils.findRequiredViewAsType(source, R.id.rgRegister, "field 'rgRegister'", RadioGroup.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvRegisteredDate = Utils.findRequiredViewAsType(source, R.id.tvRegisteredDate, "field 'tvRegisteredDate'", TextView.class);
    target.tvEmailId = Utils.findRequiredViewAsType(source, R.id.tvEmailId, "field 'tvEmailId'", TextView.class);
    target.tvAlternateMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvAlternateMobileNumber, "field 'tvAlternateMobileNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvBillingAddress = Utils.findRequiredViewAsType(source, R.id.tvBillingAddress, "field 'tvBillingAddress'", TextView.class);
    target.tvGstNo = Utils.findRequiredViewAsType(source, R.id.tvGstNo, "field 'tvGstNo'", TextView.class);
    target.tvPanNumber = Utils.findRequiredViewAsType(source, R.id.tvPanNumber, "field 'tvPanNumber'", TextView.class);
    target.tvCompanyCertificate = Utils.findRequiredViewAsType(source, R.id.tvCompanyCertificate, "field 'tvCompanyCertificate'", TextView.class);
    target.tvBankCancelledCheck = Utils.findRequiredViewAsType(source, R.id.tvBankCancelledCheck, "field 'tvBankCancelledCheck'", TextView.class);
    target.cvDistrict = Utils.findRequiredViewAsType(source, R.id.cvDistrict, "field 'cvDistrict'", CardView.class);
    target.cvRuralOrUrban = Utils.findRequiredViewAsType(source, R.id.cvRuralOrUrban, "field 'cvRuralOrUrban'", CardView.class);
    target.cvMandal = Utils.findRequiredViewAsType(source, R.id.cvMandal, "field 'cvMandal'", CardView.class);
    target.cvLandMark = Utils.findRequiredViewAsType(source, R.id.cvLandMark, "field 'cvLandMark'", CardView.class);
    target.cvPincode = Utils.findRequiredViewAsType(source, R.id.cvPincode, "field 'cvPincode'", CardView.class);
    target.cvGpOrWard = Utils.findRequiredViewAsType(source, R.id.cvGpOrWard, "field 'cvGpOrWard'", CardView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.etStreet, "field 'etStreet'", EditText.class);
    target.etDelLandMark = Utils.findRequiredViewAsType(source, R.id.etDelLandMark, "field 'etDelLandMark'", EditText.class);
    target.etDelPincode = Utils.findRequiredViewAsType(source, R.id.etDelPincode, "field 'etDelPincode'", EditText.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.svDetails = Utils.findRequiredViewAsType(source, R.id.svDetails, "field 'svDetails'", ScrollView.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    target.tvDelGpOrWard = Utils.findRequiredViewAsType(source, R.id.tvDelGpOrWard, "field 'tvDelGpOrWard'", TextView.class);
    target.tvDelDistrict = Utils.findRequiredViewAsType(source, R.id.tvDelDistrict, "field 'tvDelDistrict'", TextView.class);
    target.tvDelRuralOrUrban = Utils.findRequiredViewAsType(source, R.id.tvDelRuralOrUrban, "field 'tvDelRuralOrUrban'", TextView.class);
    target.tvDelMandal = Utils.findRequiredViewAsType(source, R.id.tvDelMandal, "field 'tvDelMandal'", TextView.class);
    target.tvDateOfBirth = Utils.findRequiredViewAsType(source, R.id.tvDateOfBirth, "field 'tvDateOfBirth'", TextView.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tvOccupation, "field 'tvOccupation'", TextView.class);
    // The update section has its own radio group and name, mobile, birth-date and occupation
    // views, separate from the display ones bound above. Code in the activity must use the field
    // for the section it means.
    target.rgUpdateRegister = Utils.findRequiredViewAsType(source, R.id.rgUpdateRegister, "field 'rgUpdateRegister'", RadioGroup.class);
    target.tvUpdateName = Utils.findRequiredViewAsType(source, R.id.tvUpdateName, "field 'tvUpdateName'", TextView.class);
    target.tvUpdateMobile = Utils.findRequiredViewAsType(source, R.id.tvUpdateMobile, "field 'tvUpdateMobile'", TextView.class);
    target.tvUpdateDateOfBirth = Utils.findRequiredViewAsType(source, R.id.tvUpdateDateOfBirth, "field 'tvUpdateDateOfBirth'", TextView.class);
    target.tvUpdateOccupation = Utils.findRequiredViewAsType(source, R.id.tvUpdateOccupation, "field 'tvUpdateOccupation'", TextView.class);
    target.cvUpdateOccupation = Utils.findRequiredViewAsType(source, R.id.cvUpdateOccupation, "field 'cvUpdateOccupation'", CardView.class);
    target.llUpdateProfile = Utils.findRequiredViewAsType(source, R.id.llUpdateProfile, "field 'llUpdateProfile'", LinearLayout.class);
    target.cvUpdateDateOfBirth = Utils.findRequiredViewAsType(source, R.id.cvUpdateDateOfBirth, "field 'cvUpdateDateOfBirth'", CardView.class);
    target.llProfile = Utils.findRequiredViewAsType(source, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super, because the annotation enforces it, so the
   * fields are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying into a local lets the field be cleared before the views are released, while the
    // local keeps the activity reachable for the assignments below.
    BCProfileActivity target = this.target;
    // A second call, or a call after a failed release, ends here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the binder drops its reference to the activity even
    // though the following lines only write nulls.
    this.target = null;

    // Every field assigned in the constructor is set back to null here, so the activity keeps no
    // references to the old views. A view added to the constructor needs a matching line in this
    // list.
    target.rgRegister = null;
    target.tvName = null;
    target.tvRegisteredDate = null;
    target.tvEmailId = null;
    target.tvAlternateMobileNumber = null;
    target.tvAddress = null;
    target.tvBillingAddress = null;
    target.tvGstNo = null;
    target.tvPanNumber = null;
    target.tvCompanyCertificate = null;
    target.tvBankCancelledCheck = null;
    target.cvDistrict = null;
    target.cvRuralOrUrban = null;
    target.cvMandal = null;
    target.cvLandMark = null;
    target.cvPincode = null;
    target.cvGpOrWard = null;
    target.etAddress = null;
    target.etStreet = null;
    target.etDelLandMark = null;
    target.etDelPincode = null;
    target.tvMobile = null;
    target.svDetails = null;
    target.btnUpdate = null;
    target.tvDelGpOrWard = null;
    target.tvDelDistrict = null;
    target.tvDelRuralOrUrban = null;
    target.tvDelMandal = null;
    target.tvDateOfBirth = null;
    target.tvOccupation = null;
    target.rgUpdateRegister = null;
    target.tvUpdateName = null;
    target.tvUpdateMobile = null;
    target.tvUpdateDateOfBirth = null;
    target.tvUpdateOccupation = null;
    target.cvUpdateOccupation = null;
    target.llUpdateProfile = null;
    target.cvUpdateDateOfBirth = null;
    target.llProfile = null;
  }
}
