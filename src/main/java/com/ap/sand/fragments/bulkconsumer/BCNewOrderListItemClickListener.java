/*
 * Routes AdapterView item clicks to one of two static handlers on BCNewOrderFragment, passing the
 * fragment and a list captured at construction along with the click arguments.
 */
package com.ap.sand.fragments.bulkconsumer;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

public final class BCNewOrderListItemClickListener implements AdapterView.OnItemClickListener {
    public final BCNewOrderFragment fragment;
    public final List list;
    public final int switching_field;

    public BCNewOrderListItemClickListener(BCNewOrderFragment bCNewOrderFragment, List list, int i) {
        this.switching_field = i;
        this.fragment = bCNewOrderFragment;
        this.list = list;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // 0 picks onFirstListItemClick and any other value picks onSecondListItemClick. The list
        // is held by reference, so the handler sees later changes made to it.
        switch (this.switching_field) {
            case 0:
                BCNewOrderFragment.onFirstListItemClick(this.fragment, this.list, adapterView, view, i, j);
                return;
            default:
                BCNewOrderFragment.onSecondListItemClick(this.fragment, this.list, adapterView, view, i, j);
                return;
        }
    }
}
