/*
 * Adapts AdapterView item clicks to four static handlers on BCNewOrderFragment, so one listener
 * class serves several lists. The integer given at construction picks the handler, and the click's
 * view, position and id are passed through unchanged together with the stored fragment.
 */
package com.ap.sand.fragments.bulkconsumer;

import android.view.View;
import android.widget.AdapterView;

public final class BCNewOrderItemClickListener implements AdapterView.OnItemClickListener {
    public final BCNewOrderFragment fragment;
    public final int switching_field;

    public BCNewOrderItemClickListener(BCNewOrderFragment bCNewOrderFragment, int i) {
        this.switching_field = i;
        this.fragment = bCNewOrderFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Values 0, 1 and 2 map to the first three handlers; every other value, negatives
        // included, falls to onFourthItemClick.
        switch (this.switching_field) {
            case 0:
                BCNewOrderFragment.onFirstItemClick(this.fragment, adapterView, view, i, j);
                return;
            case 1:
                BCNewOrderFragment.onSecondItemClick(this.fragment, adapterView, view, i, j);
                return;
            case 2:
                BCNewOrderFragment.onThirdItemClick(this.fragment, adapterView, view, i, j);
                return;
            default:
                BCNewOrderFragment.onFourthItemClick(this.fragment, adapterView, view, i, j);
                return;
        }
    }
}
