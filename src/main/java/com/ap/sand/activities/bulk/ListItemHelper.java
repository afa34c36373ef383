/*
 * Debug-logs an int under tag, then returns the adapter's item at position for the caller to cast.
 */
package com.ap.sand.activities.bulk;

import android.util.Log;
import android.widget.AdapterView;

public final class ListItemHelper {
    public static Object getItemAndLog(int value, String tag, AdapterView adapterView, int position) {
        Log.d(tag, String.valueOf(value));
        return adapterView.getItemAtPosition(position);
    }
}
