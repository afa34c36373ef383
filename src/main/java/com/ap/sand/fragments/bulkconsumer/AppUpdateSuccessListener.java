/*
 * Forwards a Play Core app-update success result to one of two static handlers on
 * BCHomeFragmentDashboard, chosen by the integer given at construction, casting the result to
 * AppUpdateInfo and passing the stored fragment along.
 */
package com.ap.sand.fragments.bulkconsumer;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

public final class AppUpdateSuccessListener implements OnSuccessListener {
    public final BCHomeFragmentDashboard fragment;
    public final int switching_field;

    public AppUpdateSuccessListener(BCHomeFragmentDashboard bCHomeFragmentDashboard, int i) {
        this.switching_field = i;
        this.fragment = bCHomeFragmentDashboard;
    }

    @Override // com.google.android.play.core.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // 0 selects runViewCreatedUpdateFlow; any other value, not only 1, selects
        // runResumeUpdateFlow.
        switch (this.switching_field) {
            case 0:
                BCHomeFragmentDashboard.runViewCreatedUpdateFlow(this.fragment, (AppUpdateInfo) obj);
                return;
            default:
                BCHomeFragmentDashboard.runResumeUpdateFlow(this.fragment, (AppUpdateInfo) obj);
                return;
        }
    }
}
