/*
 * Connects the views of an AddLocationWithSlidingUpPannel layout to that activity's fields, and
 * later disconnects them. The one-argument constructor uses the window's decor view as the search
 * root and hands off to the two-argument constructor. That constructor assigns one LinearLayout
 * and six EditText fields by id. unbind nulls every field and the stored target, and it throws if
 * it is called a second time.
 */
package com.ap.sand.delivery_location;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ap.sand.R;

public class AddLocationWithSlidingUpPannel_ViewBinding implements Unbinder {
    private AddLocationWithSlidingUpPannel target;

    @UiThread
    public AddLocationWithSlidingUpPannel_ViewBinding(AddLocationWithSlidingUpPannel target) {
        // The decor view holds the content only after setContentView, so binding must follow it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddLocationWithSlidingUpPannel_ViewBinding(AddLocationWithSlidingUpPannel target, View source) {
        this.target = target;

        // A missing id, or a view whose type cannot be cast to the requested class, makes the
        // lookup throw during construction.
        target.llManualAddress = Utils.findRequiredViewAsType(source, R.id.llManualAddress, "field 'llManualAddress'", LinearLayout.class);
        target.etRoU = Utils.findRequiredViewAsType(source, R.id.etRoU, "field 'etRoU'", EditText.class);
        target.etMandal = Utils.findRequiredViewAsType(source, R.id.etMandal, "field 'etMandal'", EditText.class);
        target.etVillage = Utils.findRequiredViewAsType(source, R.id.etVillage, "field 'etVillage'", EditText.class);
        target.etLandmark = Utils.findRequiredViewAsType(source, R.id.etLandmark, "field 'etLandmark'", EditText.class);
        target.etPincode = Utils.findRequiredViewAsType(source, R.id.etPincode, "field 'etPincode'", EditText.class);
        target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.etMobileNo, "field 'etMobileNo'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddLocationWithSlidingUpPannel target = this.target;
        // Nulling the target before the fields makes a repeated unbind detectable and raises
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llManualAddress = null;
        target.etRoU = null;
        target.etMandal = null;
        target.etVillage = null;
        target.etLandmark = null;
        target.etPincode = null;
        target.etMobileNo = null;
    }
}
