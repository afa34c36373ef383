/*
 * Looks up the activity's five bound views by id, stores them in its fields, and later sets them
 * to null again; the binding holds the activity only until unbind.
 */
package com.ap.sand.activities.bulk;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ap.sand.R;

public class BCAddVehicleActivity_ViewBinding implements Unbinder {
  private BCAddVehicleActivity target;

  @UiThread
  public BCAddVehicleActivity_ViewBinding(BCAddVehicleActivity target) {
    // With no explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BCAddVehicleActivity_ViewBinding(BCAddVehicleActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing from source or the
    // view has a different type.
    target.etVehicleNo = Utils.findRequiredViewAsType(source, R.id.etVehicleNo, "field 'etVehicleNo'", EditText.class);
    target.etVehicleType = Utils.findRequiredViewAsType(source, R.id.etVehicleType, "field 'etVehicleType'", EditText.class);
    target.etGpsStatus = Utils.findRequiredViewAsType(source, R.id.etGpsStatus, "field 'etGpsStatus'", EditText.class);
    target.tvGPS = Utils.findRequiredViewAsType(source, R.id.tvGPS, "field 'tvGPS'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BCAddVehicleActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVehicleNo = null;
    target.etVehicleType = null;
    target.etGpsStatus = null;
    target.tvGPS = null;
    target.btnSubmit = null;
  }
}
