// Stand-in for Play Core's in-app update client (an app-store service that can't be had here).
// It answers that no update is available, so the app goes on.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
