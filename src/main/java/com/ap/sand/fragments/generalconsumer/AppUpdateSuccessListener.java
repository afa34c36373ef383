/*
 * Routes a Play Core app-update success result back into GcHomeFragmentDashboard, choosing between
 * its resume-time and create-time update checks by an integer mode fixed at construction.
 */
package com.ap.sand.fragments.generalconsumer;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

public final class AppUpdateSuccessListener implements OnSuccessListener {
   public final GcHomeFragmentDashboard dashboard;
   public final int mode;

   public AppUpdateSuccessListener(GcHomeFragmentDashboard participant, int i) {
      this.mode = i;
      this.dashboard = participant;
   }

   @Override
   public final void onSuccess(Object obj) {
      // Mode 0 goes to the resume check and any other value, such as 1, falls to the create check;
      // both cast the result to AppUpdateInfo.
      switch (this.mode) {
         case 0 -> GcHomeFragmentDashboard.checkUpdateOnResume(this.dashboard, (AppUpdateInfo) obj);
         default -> GcHomeFragmentDashboard.checkUpdateOnCreate(this.dashboard, (AppUpdateInfo) obj);
      }
   }
}
