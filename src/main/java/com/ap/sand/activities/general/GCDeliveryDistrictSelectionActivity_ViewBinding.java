/*
 * Binds three views of GCDeliveryDistrictSelectionActivity from a view tree into its fields and
 * clears them again on unbind. The one-argument constructor uses the activity's window decor view
 * as the tree, and findRequiredViewAsType throws if an id is absent or has another type. unbind
 * works once; a second call throws IllegalStateException because target is already null.
 */
package com.ap.sand.activities.general;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ap.sand.R;

public class GCDeliveryDistrictSelectionActivity_ViewBinding implements Unbinder {
  private GCDeliveryDistrictSelectionActivity target;

  @UiThread
  public GCDeliveryDistrictSelectionActivity_ViewBinding(GCDeliveryDistrictSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GCDeliveryDistrictSelectionActivity_ViewBinding(GCDeliveryDistrictSelectionActivity target, View source) {
    this.target = target;

    target.tv_Alert = Utils.findRequiredViewAsType(source, R.id.tv_Alert, "field 'tv_Alert'", TextView.class);
    target.etDistrict = Utils.findRequiredViewAsType(source, R.id.etDistrict, "field 'etDistrict'", EditText.class);
    // The field btnContinue is bound to the layout id btnOk, so the field and id names differ
    // here.
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnContinue'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GCDeliveryDistrictSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Alert = null;
    target.etDistrict = null;
    target.btnContinue = null;
  }
}
