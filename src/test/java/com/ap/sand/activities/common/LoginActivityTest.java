/*
 * Drives the login screen through whole sign-in journeys against a running backend and checks what
 * each one leaves behind: which dashboard opens and what is saved in Preferences. Each test opens
 * a fresh login screen and submits a consumer type, user ID and password. It then waits either for
 * a started activity or for replies and a toast. The session, forgotten-password and expiry cases
 * chain several steps, so their order matters: a later login succeeds only after the earlier
 * dialog, reset or refreshed captcha has happened.
 */
package com.ap.sand.activities.common;

import static com.ap.sand.activities.common.Steps.latestDialog;
import static com.ap.sand.activities.common.Steps.logIn;
import static com.ap.sand.activities.common.Steps.openLogin;
import static com.ap.sand.activities.common.Steps.startLogin;
import static com.ap.sand.activities.common.Steps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;
import com.ap.sand.activities.bulk.BCDashboardActivity;
import com.ap.sand.activities.general.GCDashboardActivity;
import com.ap.sand.utils.Preferences;

import org.junit.Test;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void aGeneralConsumerLogsInWithTheCaptcha() {
        LoginActivity login = openLogin();
        // The captcha image must already be decoded into a bitmap 180 pixels wide before the form
        // is submitted.
        assertEquals(180, ((BitmapDrawable) login.imgCaptcha.getDrawable()).getBitmap().getWidth());
        logIn(login, R.id.rbGeneral, "9876543210", "Sand@1234");
        started(login, GCDashboardActivity.class);
        // A general consumer's user ID is stored exactly as typed, with no prefix, unlike the bulk
        // case below.
        assertEquals("9876543210", Preferences.getIns().getUserID());
        // Only the length of the HSK value is checked, fixed at 16 characters, so its content may
        // vary.
        assertEquals(16, Preferences.getIns().getHskValue().length());
        assertEquals("900000", Preferences.getIns().getLogTime());
    }

    @Test
    public void aBulkConsumerLogsInWithTheMobileNumber() {
        LoginActivity login = openLogin();
        logIn(login, R.id.rbBulk, "8765432109", "Bulk@1234");
        started(login, BCDashboardActivity.class);
        // A bulk consumer types the bare mobile number, yet the stored user ID carries a BC
        // prefix, so 8765432109 becomes BC8765432109.
        assertEquals("BC8765432109", Preferences.getIns().getUserID());
    }

    @Test
    public void aLoginWhileTheLastSessionIsOpenEndsItAndLogsInAgain() {
        LoginActivity login = openLogin();
        logIn(login, R.id.rbGeneral, "9876543210", "Sand@1234");
        started(login, GCDashboardActivity.class);

        login = openLogin();
        logIn(login, R.id.rbGeneral, "9876543210", "Sand@1234");
        // The second login on an open session does not start a dashboard, so the test waits for
        // replies and reads the notice dialog instead.
        waitForReplies();
        AlertDialog note = (AlertDialog) latestDialog();
        assertTrue(texts(note.getWindow().getDecorView()).contains("Previous login session is not expired"));
        // Confirming the notice ends the old session, and the test then expects the login screen
        // to be started again.
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        login = startLogin(started(login, LoginActivity.class));
        // Ending the session clears the stored user ID to an empty string before the fresh login.
        assertEquals("", Preferences.getIns().getUserID());
        logIn(login, R.id.rbGeneral, "9876543210", "Sand@1234");
        started(login, GCDashboardActivity.class);
    }

    @Test
    public void aForgottenPasswordIsResetWithAnOtpToTheRegisteredMobile() {
        LoginActivity login = openLogin();
        login.btnForgot.performClick();
        Dialog forgot = latestDialog();
        ((EditText) forgot.findViewById(R.id.etMobile)).setText("9876543210");
        // Verification uses whatever otpSentTo returns for this number after Send OTP, so the send
        // must come first.
        forgot.findViewById(R.id.btnSendOtp).performClick();
        ((EditText) forgot.findViewById(R.id.etOtp)).setText(otpSentTo("9876543210"));
        forgot.findViewById(R.id.btnVerifyOtp).performClick();
        waitForReplies();
        // The new-password section is visible only once the OTP has been accepted.
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.changepassword).getVisibility());
        ((EditText) forgot.findViewById(R.id.etNew)).setText("Fresh#2024");
        ((EditText) forgot.findViewById(R.id.etCnfm)).setText("Fresh#2024");
        forgot.findViewById(R.id.btnChangePassword).performClick();
        waitForReplies();
        assertEquals("Password changed successfully", lastToast());
        // A successful change closes the dialog, and the next login must use the new password
        // rather than the old one.
        assertTrue(!forgot.isShowing());

        logIn(login, R.id.rbGeneral, "9876543210", "Fresh#2024");
        started(login, GCDashboardActivity.class);
    }

    @Test
    public void emptyFieldsAndAWrongCaptchaAreRefusedOnTheDevice() {
        LoginActivity login = openLogin();
        // Each tap comes after one more field is filled, so the messages check the validations in
        // order: consumer type on screen, then user ID, password and captcha as toasts.
        tap(login.btnSendOtp);
        assertTrue(texts(login.findViewById(android.R.id.content)).contains("Select type of consumer"));
        login.findViewById(R.id.rbGeneral).performClick();
        tap(login.btnSendOtp);
        assertEquals("Enter your user id or mobile number", lastToast());
        login.etMobile.setText("9876543210");
        tap(login.btnSendOtp);
        assertEquals("Enter password", lastToast());
        login.etPassword.setText("Sand@1234");
        tap(login.btnSendOtp);
        assertEquals("Please enter the captcha", lastToast());
        String captcha = Preferences.getIns().getCaptchaId();
        // The wrong captcha drops the first character and appends one that differs from it,
        // keeping the length, e.g. ABC12 becomes BC12B. It could equal the original only if every
        // character matched the first, which the appended letter rules out.
        login.etCaptcha.setText(captcha.substring(1) + (captcha.charAt(0) == 'A' ? 'B' : 'A'));
        tap(login.btnSendOtp);
        assertEquals("Enter the correct captcha", lastToast());
        // None of these refusals starts another activity.
        assertEquals(null, nextStarted(login));
    }

    @Test
    public void aWrongPasswordGetsTheServersMessage() {
        LoginActivity login = openLogin();
        // Bulk users may also type the BC-prefixed ID. The extra 5 makes the password wrong, and
        // the same screen then accepts the right one.
        logIn(login, R.id.rbBulk, "BC8765432109", "Bulk@12345");
        waitForReplies();
        assertEquals("Invalid User ID or Password", lastToast());
        logIn(login, R.id.rbBulk, "BC8765432109", "Bulk@1234");
        started(login, BCDashboardActivity.class);
    }

    @Test
    public void aGeneralConsumersWrongPasswordGetsTheServersMessageAndKeepsTheLoginScreen() {
        LoginActivity login = openLogin();
        logIn(login, R.id.rbGeneral, "9876543210", "Sand@12345");
        waitForReplies();
        assertEquals("Invalid User ID or Password", lastToast());
        logIn(login, R.id.rbGeneral, "9876543210", "Sand@1234");
        started(login, GCDashboardActivity.class);
    }

    @Test
    public void anExpiredSessionGoesBackToTheVersionCheckAndANewCaptcha() throws Exception {
        // Shortens the backend's pre-session idle limit to 2000 ms, so the 2100 ms sleep below
        // outlives the session opened with the login screen.
        restartBackend("config.json", config -> config.replace("\"presession_idle_ms\": 1800000", "\"presession_idle_ms\": 2000"));

        LoginActivity login = openLogin();
        String token = Preferences.getIns().getAccessToken();
        String captcha = Preferences.getIns().getCaptchaId();
        Thread.sleep(2100);
        logIn(login, R.id.rbGeneral, "9876543210", "Sand@1234");
        // A new captcha ID and access token show that the app went back through the version check
        // instead of logging in under the stale session. Only the second login reaches the
        // dashboard.
        waitFor(() -> !Preferences.getIns().getCaptchaId().equals(captcha));
        assertNotEquals(token, Preferences.getIns().getAccessToken());
        logIn(login, R.id.rbGeneral, "9876543210", "Sand@1234");
        started(login, GCDashboardActivity.class);
    }
}
