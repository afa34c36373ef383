/*
 * Writes the stored user mobile under mobileKey, then value under key.
 */
package com.ap.sand.activities.bulk;

import android.os.Bundle;

import com.ap.sand.utils.Preferences;

public final class BundleHelper {
    /**
     * If key equals mobileKey, value replaces the mobile.
     */
    public static void putUserMobile(Bundle bundle, String mobileKey, String key, String value) {
        bundle.putString(mobileKey, Preferences.getIns().getUserMobile());
        bundle.putString(key, value);
    }
}
