/*
 * Generated ButterKnife binding for the home fragment. The constructor finds each of the
 * fragment's eight @BindView TextViews by id and assigns them to its public fields. unbind sets
 * those fields back to null.
 */
package com.ap.sand.fragments.bulkconsumer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ap.sand.R;

public class BulkHomeFragment_ViewBinding implements Unbinder {
    private BulkHomeFragment target;

    /**
     * findRequiredViewAsType throws if an id is missing or its view is not a TextView, so a layout
     * lacking any of these views fails at bind time.
     */
    @UiThread
    public BulkHomeFragment_ViewBinding(BulkHomeFragment target, View source) {
        this.target = target;

        target.tvRequired = Utils.findRequiredViewAsType(source, R.id.tvRequired, "field 'tvRequired'", TextView.class);
        target.tvConsumed = Utils.findRequiredViewAsType(source, R.id.tvConsumed, "field 'tvConsumed'", TextView.class);
        target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tvAvailable, "field 'tvAvailable'", TextView.class);
        target.tvDispatched = Utils.findRequiredViewAsType(source, R.id.tvDispatched, "field 'tvDispatched'", TextView.class);
        target.MarqueeText = Utils.findRequiredViewAsType(source, R.id.MarqueeText, "field 'MarqueeText'", TextView.class);
        target.tvConsumerName = Utils.findRequiredViewAsType(source, R.id.tvConsumerName, "field 'tvConsumerName'", TextView.class);
        target.tvDesignation = Utils.findRequiredViewAsType(source, R.id.tvDesignation, "field 'tvDesignation'", TextView.class);
        target.tvConsumerMobile = Utils.findRequiredViewAsType(source, R.id.tvConsumerMobile, "field 'tvConsumerMobile'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BulkHomeFragment target = this.target;
        // The first call clears target, so a second call throws. floatingButton is never touched
        // here because it is not bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRequired = null;
        target.tvConsumed = null;
        target.tvAvailable = null;
        target.tvDispatched = null;
        target.MarqueeText = null;
        target.tvConsumerName = null;
        target.tvDesignation = null;
        target.tvConsumerMobile = null;
    }
}
