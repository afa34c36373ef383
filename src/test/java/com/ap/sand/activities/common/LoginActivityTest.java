package com.ap.sand.activities.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;
import com.ap.sand.activities.bulk.BCDashboardActivity;
import com.ap.sand.activities.general.GCDashboardActivity;
import com.ap.sand.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LoginActivityTest extends AppTestCase {

    /** The landing page's Login card opens the login screen, which gets a session and a captcha. */
    static LoginActivity openLogin() {
        // the splash screen has asked for these
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SandDashboardActivity landing = Robolectric.buildActivity(SandDashboardActivity.class).setup().get();
        waitFor(() -> !Preferences.getIns().getAccessToken().isEmpty());
        landing.cvLogin.performClick();
        Intent intent = nextStarted(landing);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return startLogin(intent);
    }

    static LoginActivity startLogin(Intent intent) {
        Preferences.getIns().setCaptchaId("");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        waitFor(() -> !Preferences.getIns().getCaptchaId().isEmpty());
        return login;
    }

    /** Fills the form as a user does; the captcha is the text the image shows, which the app keeps. */
    static void logIn(LoginActivity login, int type, String user, String password) {
        login.findViewById(type).performClick();
        login.etMobile.setText(user);
        login.etPassword.setText(password);
        login.etCaptcha.setText(Preferences.getIns().getCaptchaId());
        login.btnSendOtp.performClick();
    }

    static Intent waitForStart(LoginActivity login) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(login)) != null);
        return next[0];
    }

    @Test
    public void aGeneralConsumerLogsInWithTheCaptcha() {
        LoginActivity login = openLogin();
        assertFalse(login.imgCaptcha.getDrawable() == null);
        logIn(login, R.id.rbGeneral, "9876543210", "Sand@1234");
        assertEquals(GCDashboardActivity.class.getName(), waitForStart(login).getComponent().getClassName());
        assertEquals("9876543210", Preferences.getIns().getUserID());
        assertEquals(16, Preferences.getIns().getHskValue().length());
        assertEquals("900000", Preferences.getIns().getLogTime());
    }

    @Test
    public void aBulkConsumerLogsInWithTheMobileNumber() {
        LoginActivity login = openLogin();
        logIn(login, R.id.rbBulk, "8765432109", "Bulk@1234");
        assertEquals(BCDashboardActivity.class.getName(), waitForStart(login).getComponent().getClassName());
        assertEquals("BC8765432109", Preferences.getIns().getUserID());
    }
}
