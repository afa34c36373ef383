/*
 * Binds the profile screen's views, a display set and an update set, into GCProfileActivity's
 * fields by id, with no click handling. The constructor resolves each id in the given root view
 * and casts it to the field's declared type. The layout must therefore contain every id with a
 * matching widget class, or construction throws IllegalStateException. unbind reverses this by
 * nulling the same twenty-two fields and the stored target, and calling it twice throws.
 */
package com.ap.sand.activities.general;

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

public class GCProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it is the only state this binding keeps, since no
   * listeners are attached.
   */
  private GCProfileActivity target;

  /**
   * Looks up views under the activity window's decor view, so it belongs after the content layout
   * is set; before that the lookups find nothing and throw.
   */
  @UiThread
  public GCProfileActivity_ViewBinding(GCProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source can be any root that contains every id, such as an inflated layout, when the decor view
   * is not the right place to search.
   */
  @UiThread
  public GCProfileActivity_ViewBinding(GCProfileActivity target, View source) {
    this.target = target;

    // The first missing or wrongly typed id stops construction with an exception, leaving the
    // fields after it unset.
    target.rgRegister = Utils.findRequiredViewAsType(source, R.id.rgRegister, "field 'rgRegister'", RadioGroup.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.svDetails = Utils.findRequiredViewAsType(source, R.id.svDetails, "field 'svDetails'", ScrollView.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    target.tvDateOfBirth = Utils.findRequiredViewAsType(source, R.id.tvDateOfBirth, "field 'tvDateOfBirth'", TextView.class);
    // Despite its prefix this field is cast to EditText, so the view with id tvEmail must be an
    // EditText or a subclass.
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", EditText.class);
    target.tvEmailId = Utils.findRequiredViewAsType(source, R.id.tvEmailId, "field 'tvEmailId'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.tvAlterMobile = Utils.findRequiredViewAsType(source, R.id.tvAlterMobile, "field 'tvAlterMobile'", TextView.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tvOccupation, "field 'tvOccupation'", TextView.class);
    target.rgUpdateRegister = Utils.findRequiredViewAsType(source, R.id.rgUpdateRegister, "field 'rgUpdateRegister'", RadioGroup.class);
    target.tvUpdateName = Utils.findRequiredViewAsType(source, R.id.tvUpdateName, "field 'tvUpdateName'", TextView.class);
    target.tvUpdateMobile = Utils.findRequiredViewAsType(source, R.id.tvUpdateMobile, "field 'tvUpdateMobile'", TextView.class);
    target.tvUpdateDateOfBirth = Utils.findRequiredViewAsType(source, R.id.tvUpdateDateOfBirth, "field 'tvUpdateDateOfBirth'", TextView.class);
    target.tvUpdateOccupation = Utils.findRequiredViewAsType(source, R.id.tvUpdateOccupation, "field 'tvUpdateOccupation'", TextView.class);
    target.cvUpdateOccupation = Utils.findRequiredViewAsType(source, R.id.cvUpdateOccupation, "field 'cvUpdateOccupation'", CardView.class);
    target.llUpdateProfile = Utils.findRequiredViewAsType(source, R.id.llUpdateProfile, "field 'llUpdateProfile'", LinearLayout.class);
    target.cvUpdateDateOfBirth = Utils.findRequiredViewAsType(source, R.id.cvUpdateDateOfBirth, "field 'cvUpdateDateOfBirth'", CardView.class);
    target.llProfile = Utils.findRequiredViewAsType(source, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
    target.etAlterMobile = Utils.findRequiredViewAsType(source, R.id.etAlterMobile, "field 'etAlterMobile'", EditText.class);
    target.tvUpdateGender = Utils.findRequiredViewAsType(source, R.id.tvUpdateGender, "field 'tvUpdateGender'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GCProfileActivity target = this.target;
    // The null check turns a second call into an IllegalStateException rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view hierarchy be collected while the activity object itself is
    // still alive. Any field set in the constructor must also be cleared here.
    target.rgRegister = null;
    target.tvName = null;
    target.tvMobile = null;
    target.svDetails = null;
    target.btnUpdate = null;
    target.tvDateOfBirth = null;
    target.tvEmail = null;
    target.tvEmailId = null;
    target.tvGender = null;
    target.tvAlterMobile = null;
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
    target.etAlterMobile = null;
    target.tvUpdateGender = null;
  }
}
