package com.ap.sand.activities.common;

import static com.ap.sand.AppTestCase.nextStarted;
import static com.ap.sand.AppTestCase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.ap.sand.R;
import com.ap.sand.utils.CustomProgressDialog;
import com.ap.sand.utils.Preferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What a user does on the way in: opening the login screen, logging in, reading a sent OTP. */
public final class Steps {

    /** The backend's stand-in for the SMS and mail gateways writes each OTP to its log (stdout). */
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    static {
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (LOG) {
                    LOG.write(b);
                }
            }
        }, true));
    }

    private Steps() {
    }

    /** The landing page's Login card opens the login screen, which gets a session and a captcha. */
    public static LoginActivity openLogin() {
        synchronized (LOG) {
            LOG.reset();
        }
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
        idle();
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
        idle();
    }

    /** Taps a field that opens a list and picks the list's item at the position. */
    public static void pick(View field, int position) {
        idle();
        tap(field);
        ListView list = latestDialog().findViewById(R.id.list_selection);
        list.performItemClick(null, position, position);
        idle();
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

    /** Waits until no request is running (each shows the progress dialog until its answer). */
    public static void idle() {
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof CustomProgressDialog && d.isShowing())
                    return false;
            return true;
        });
    }

    /** A tap; ButterKnife's listeners take the next tap only once the main looper has run. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The last OTP sent to the mobile number or e-mail id, as its receiver reads it. */
    public static String otpSentTo(String to) {
        idle();
        String log;
        synchronized (LOG) {
            log = LOG.toString();
        }
        Matcher m = Pattern.compile("OTP for " + Pattern.quote(to) + ": (\\d+)").matcher(log);
        String otp = null;
        while (m.find())
            otp = m.group(1);
        return otp;
    }
}
