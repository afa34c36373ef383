/*
 * Binds the residential-address form of GCResidentialAddressActivity, putting eighteen form views
 * into the activity's fields. Clicks on the district, RoU, mandal and village fields and on the
 * submit button all go to one OnClick method. Inputs that need no handler are bound by id and type
 * only. The five clickable views are also kept in fields of this class so unbind can detach their
 * listeners after nulling the activity's references. Construction must find every id with the
 * expected widget class, and unbind may be called only once.
 */
package com.ap.sand.activities.general;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ap.sand.R;

public class GCResidentialAddressActivity_ViewBinding implements Unbinder {
  private GCResidentialAddressActivity target;

  /**
   * These five references exist only for unbind; without them the listeners could not be cleared
   * from the views.
   */
  private View etDistrictClickView;

  private View etRoUClickView;

  private View etMandalClickView;

  private View etVillageClickView;

  private View btnSubmitClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be
   * inflated.
   */
  @UiThread
  public GCResidentialAddressActivity_ViewBinding(GCResidentialAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GCResidentialAddressActivity_ViewBinding(final GCResidentialAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookup and cast are split so one View serves both the field and the listener. A missing id
    // throws IllegalStateException quoting both the field and the method.
    view = Utils.findRequiredView(source, R.id.etDistrict, "field 'etDistrict' and method 'OnClick'");
    target.etDistrict = Utils.castView(view, R.id.etDistrict, "field 'etDistrict'", EditText.class);
    etDistrictClickView = view;
    // Each click, after debouncing, reaches target.OnClick with the tapped view. The four location
    // fields and the button share that method, so it has to switch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etRoU, "field 'etRoU' and method 'OnClick'");
    target.etRoU = Utils.castView(view, R.id.etRoU, "field 'etRoU'", EditText.class);
    etRoUClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etMandal, "field 'etMandal' and method 'OnClick'");
    target.etMandal = Utils.castView(view, R.id.etMandal, "field 'etMandal'", EditText.class);
    etMandalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etVillage, "field 'etVillage' and method 'OnClick'");
    target.etVillage = Utils.castView(view, R.id.etVillage, "field 'etVillage'", EditText.class);
    etVillageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Plain inputs use a combined find-and-cast, since nothing else here needs the View.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etLandmark = Utils.findRequiredViewAsType(source, R.id.etLandmark, "field 'etLandmark'", EditText.class);
    target.etPincode = Utils.findRequiredViewAsType(source, R.id.etPincode, "field 'etPincode'", EditText.class);
    target.etEmailId = Utils.findRequiredViewAsType(source, R.id.etEmailId, "field 'etEmailId'", EditText.class);
    // Unlike the text inputs above, the submit button is also kept as a View so its listener can
    // be removed in unbind.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'OnClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // These radio group, checkbox and text lookups run after the listeners are attached. A missing
    // id here still aborts construction, with the earlier listeners already set on their views.
    target.rgRegister = Utils.findRequiredViewAsType(source, R.id.rgRegister, "field 'rgRegister'", RadioGroup.class);
    target.cbDeclaration = Utils.findRequiredViewAsType(source, R.id.cbDeclaration, "field 'cbDeclaration'", CheckBox.class);
    target.cbAbove = Utils.findRequiredViewAsType(source, R.id.cbAbove, "field 'cbAbove'", CheckBox.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etUserId = Utils.findRequiredViewAsType(source, R.id.etUserId, "field 'etUserId'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etCnfmPassword = Utils.findRequiredViewAsType(source, R.id.etCnfmPassword, "field 'etCnfmPassword'", EditText.class);
    target.etDob = Utils.findRequiredViewAsType(source, R.id.etDob, "field 'etDob'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GCResidentialAddressActivity target = this.target;
    // Nulling this.target before the rest means a repeated unbind fails fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added to one list must be
    // added to the other.
    target.etDistrict = null;
    target.etRoU = null;
    target.etMandal = null;
    target.etVillage = null;
    target.etAddress = null;
    target.etLandmark = null;
    target.etPincode = null;
    target.etEmailId = null;
    target.btnSubmit = null;
    target.rgRegister = null;
    target.cbDeclaration = null;
    target.cbAbove = null;
    target.etUserName = null;
    target.etUserId = null;
    target.etPassword = null;
    target.etCnfmPassword = null;
    target.etDob = null;
    target.etMobile = null;

    // Detaching each listener removes the anonymous class that captured the activity, and then the
    // stored view reference is dropped.
    etDistrictClickView.setOnClickListener(null);
    etDistrictClickView = null;
    etRoUClickView.setOnClickListener(null);
    etRoUClickView = null;
    etMandalClickView.setOnClickListener(null);
    etMandalClickView = null;
    etVillageClickView.setOnClickListener(null);
    etVillageClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
