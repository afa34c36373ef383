/*
 * Connects the views of an AddLocationActivity layout to that activity's fields, and later
 * disconnects them. The one-argument constructor searches from the activity window's decor view
 * and hands off to the two-argument constructor. That constructor finds each id inside the given
 * root and writes the cast view into the matching activity field. unbind sets those same fields to
 * null and drops the stored target. Each binding can therefore be cleared only once.
 */
package com.ap.sand.delivery_location;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ap.sand.R;

public class AddLocationActivity_ViewBinding implements Unbinder {
    private AddLocationActivity target;

    @UiThread
    public AddLocationActivity_ViewBinding(AddLocationActivity target) {
        // The decor view holds the inflated content only after setContentView has run, so this
        // constructor must come after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddLocationActivity_ViewBinding(AddLocationActivity target, View source) {
        // The target is kept so that unbind can later find the fields it must clear.
        this.target = target;

        // Each lookup fails with an exception if its id is absent from the source tree or holds a
        // view of an incompatible type, so a layout change breaks binding at once.
        target.llRoU = Utils.findRequiredViewAsType(source, R.id.llRoU, "field 'llRoU'", LinearLayout.class);
        target.llMandal = Utils.findRequiredViewAsType(source, R.id.llMandal, "field 'llMandal'", LinearLayout.class);
        target.llGPOrWard = Utils.findRequiredViewAsType(source, R.id.llGPOrWard, "field 'llGPOrWard'", LinearLayout.class);
        target.llLandMark = Utils.findRequiredViewAsType(source, R.id.llLandMark, "field 'llLandMark'", LinearLayout.class);
        target.llMobile = Utils.findRequiredViewAsType(source, R.id.llMobile, "field 'llMobile'", LinearLayout.class);
        target.tvRuralOrUrban = Utils.findRequiredViewAsType(source, R.id.tvRuralOrUrban, "field 'tvRuralOrUrban'", TextView.class);
        target.tvMandal = Utils.findRequiredViewAsType(source, R.id.tvMandal, "field 'tvMandal'", TextView.class);
        target.tvGpOrWord = Utils.findRequiredViewAsType(source, R.id.tvGpOrWord, "field 'tvGpOrWord'", TextView.class);
        // etMobileNo and etPincode are bound as TextView, so the views at those ids may be
        // TextView or any subclass of it.
        target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.etMobileNo, "field 'etMobileNo'", TextView.class);
        target.etPincode = Utils.findRequiredViewAsType(source, R.id.etPincode, "field 'etPincode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddLocationActivity target = this.target;
        // Reading and nulling the target first makes a second unbind call fail here rather than
        // silently clear fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRoU = null;
        target.llMandal = null;
        target.llGPOrWard = null;
        target.llLandMark = null;
        target.llMobile = null;
        target.tvRuralOrUrban = null;
        target.tvMandal = null;
        target.tvGpOrWord = null;
        target.etMobileNo = null;
        target.etPincode = null;
    }
}
