package com.ap.sand.activities.common;

import static com.ap.sand.AppTestCase.nextStarted;
import static com.ap.sand.AppTestCase.otpSentTo;
import static com.ap.sand.AppTestCase.tap;
import static com.ap.sand.AppTestCase.waitFor;
import static com.ap.sand.AppTestCase.waitForReplies;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ap.sand.R;
import com.ap.sand.utils.Preferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What a user does on the way in: opening the login screen, registering, logging in through the screens. */
public final class Steps {

    private Steps() {
    }

    /** The landing page's Login card opens the login screen, which gets a session and a captcha. */
    public static LoginActivity openLogin() {
        // the splash screen has asked for these
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SandDashboardActivity landing = Robolectric.buildActivity(SandDashboardActivity.class).setup().get();
        // a user taps Login once the page has loaded (its index page comes on the page's own session)
        SandDashboardActivityTest.loaded(landing);
        landing.cvLogin.performClick();
        return startLogin(started(landing, LoginActivity.class));
    }

    public static LoginActivity startLogin(Intent intent) {
        Preferences.getIns().setCaptchaId("");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        waitFor(() -> !Preferences.getIns().getCaptchaId().isEmpty());
        return login;
    }

    /** The login screen's Sign up button opens the registration screen, which gets its session. */
    public static RegistrationActivity openRegistration() {
        LoginActivity login = openLogin();
        tap(login.btnSignUp);
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class,
                started(login, RegistrationActivity.class)).setup().get();
        waitForReplies();
        return registration;
    }

    /** Picks the consumer type (closing its note), then verifies the mobile with the OTP sent to it. */
    public static void verifyMobile(RegistrationActivity registration, int type, String mobile) {
        registration.findViewById(type).performClick();
        latestDialog().findViewById(R.id.btnClose).performClick();
        registration.etMobile.setText(mobile);
        tap(registration.btnSendOtp);
        registration.tetOtp.setText(otpSentTo(mobile));
        tap(registration.btnVerifyOtp);
        waitForReplies();
    }

    /** Taps a field that opens a list and picks the list's item at the position. */
    public static void pick(View field, int position) {
        waitForReplies();
        tap(field);
        ListView list = latestDialog().findViewById(R.id.list_selection);
        list.performItemClick(null, position, position);
        waitForReplies();
    }

    /** Fills the form and taps Login; the captcha typed is the text the image shows, which the app keeps. */
    public static void logIn(LoginActivity login, int type, String user, String password) {
        login.findViewById(type).performClick();
        login.etMobile.setText(user);
        login.etPassword.setText(password);
        login.etCaptcha.setText(Preferences.getIns().getCaptchaId());
        tap(login.btnSendOtp);
    }

    /** The next screen the activity starts, which must be of the given class. */
    public static Intent started(Activity activity, Class<? extends Activity> screen) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(activity)) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
