/*
 * Routes a successful Play Core app-update info result to the dashboard. Action 0 goes to the
 * create-time handler and any other value goes to the resume-time handler.
 */
package com.ap.sand.activities.common;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

public final class AppUpdateSuccessListener implements OnSuccessListener
{
    public final int action;
    public final SandDashboardActivity dashboard;
    
    public AppUpdateSuccessListener(SandDashboardActivity dashboard, int action)
    {
        this.action = action;
        this.dashboard = dashboard;
    }
    @Override
    public final void onSuccess(Object info)
    {
        switch(action)
        {
            case 0:
                SandDashboardActivity.handleCreateUpdate(dashboard, (AppUpdateInfo)info);
                break;
            // Every action other than 0 lands here, so a new action code is handled as a resume
            // check unless it gets its own case.
            default:
                SandDashboardActivity.handleResumeUpdate(dashboard, (AppUpdateInfo)info);
                break;
        }

    }
}
