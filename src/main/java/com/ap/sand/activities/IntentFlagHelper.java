package com.ap.sand.activities;

import android.content.Intent;

public final class IntentFlagHelper {
    /**
     * Adds the three flags to those the intent already has.
     */
    public static void addFlags(Intent intent, int flag1, int flag2, int flag3) {
        intent.addFlags(flag1 | flag2 | flag3);
    }

    /**
     * Replaces the intent's flags with the three given ones.
     */
    public static void setFlags(Intent intent, int flag1, int flag2, int flag3) {
        intent.setFlags(flag1 | flag2 | flag3);
    }
}
