package com.ap.sand.activities.bulk;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener for BCRegisteredAddressActivity; the type selects the handler.
 */
public final class BCRegisteredAddressItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final BCRegisteredAddressActivity activity;

    /**
     * Any int is accepted; values outside 0 to 6 go to onEighthListItemClick.
     */
    public BCRegisteredAddressItemClickListener(BCRegisteredAddressActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Type 0 maps to the first handler, up to type 6 for the seventh. The eighth handler has
        // no case of its own and is reached only through default. Adding a list means inserting a
        // case before default so its type keeps its own handler.
        switch (type) {
            case 0:
                BCRegisteredAddressActivity.onFirstListItemClick(activity, adapterView, view, position, id);
                return;
            case 1:
                BCRegisteredAddressActivity.onSecondListItemClick(activity, adapterView, view, position, id);
                return;
            case 2:
                BCRegisteredAddressActivity.onThirdListItemClick(activity, adapterView, view, position, id);
                return;
            case 3:
                BCRegisteredAddressActivity.onFourthListItemClick(activity, adapterView, view, position, id);
                return;
            case 4:
                BCRegisteredAddressActivity.onFifthListItemClick(activity, adapterView, view, position, id);
                return;
            case 5:
                BCRegisteredAddressActivity.onSixthListItemClick(activity, adapterView, view, position, id);
                return;
            case 6:
                BCRegisteredAddressActivity.onSeventhListItemClick(activity, adapterView, view, position, id);
                return;
            default:
                BCRegisteredAddressActivity.onEighthListItemClick(activity, adapterView, view, position, id);
                return;
        }
    }
}
