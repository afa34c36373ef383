/*
 * Robolectric tests of bulk consumer registration that follows the common registration screen. The
 * static helpers open the form, verify the email by OTP, attach document photos, fill the company
 * details and submit. The tests chain these helpers from either a verified mobile number or a
 * looked-up GSTIN through to logging in on the dashboard. Two more tests check that a wrong email
 * OTP keeps the registration section hidden and that the server refuses a GSTIN already in use.
 */
package com.ap.sand.activities.bulk;

import static com.ap.sand.activities.common.Steps.latestDialog;
import static com.ap.sand.activities.common.Steps.logIn;
import static com.ap.sand.activities.common.Steps.openRegistration;
import static com.ap.sand.activities.common.Steps.pick;
import static com.ap.sand.activities.common.Steps.startLogin;
import static com.ap.sand.activities.common.Steps.started;
import static com.ap.sand.activities.common.Steps.verifyMobile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.activities.common.RegistrationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class BCRegisteredAddressActivityTest extends AppTestCase {

    static BCRegisteredAddressActivity open(Intent intent) {
        BCRegisteredAddressActivity form = Robolectric.buildActivity(BCRegisteredAddressActivity.class, intent).setup().get();
        // The form is returned only after waitForReplies, so fields that its starting requests
        // fill are ready for the caller's checks.
        waitForReplies();
        return form;
    }

    static void verifyEmail(BCRegisteredAddressActivity form, String email) {
        form.etEmail.setText(email);
        tap(form.btnSendOtp);
        // The OTP is taken through otpSentTo for this address, so the test does not depend on a
        // fixed code.
        form.tetOtp.setText(otpSentTo(email));
        tap(form.btnVerifyOtp);
        waitForReplies();
        // A verified email opens the registration section and copies the address into etEmailId.
        assertEquals(View.VISIBLE, form.llBCRegister.getVisibility());
        assertEquals(email, form.etEmailId.getText().toString());
    }

    /** Picks a photo of the document from the device's files. */
    static void attach(BCRegisteredAddressActivity form, View field) throws IOException {
        tap(field);
        // Tapping a document field starts a chooser, and its intent is kept so the result can be
        // returned against it.
        Intent chooser = nextStarted(form);
        File photo = File.createTempFile("document", ".png");
        // ImageIO runs on the test JVM and writes a real 40 by 30 PNG to disk for the form to read
        // through a file Uri.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** The company's documents, its address (billing the same) and the password. */
    static void fillCompany(BCRegisteredAddressActivity form) throws IOException {
        form.etAuthorizedPersonName.setText("K Srinivas");
        form.etPanNumber.setText("AADCB5678L");
        for (View document : new View[]{form.etGSTPhoto, form.etPanPhoto, form.etCompanyPhoto, form.etBankCancelledCheck})
            attach(form, document);
        // Lists are picked by position: the third district, then the first entry of each list that
        // depends on it.
        pick(form.etDistrict, 2);
        pick(form.etRoU, 0);
        pick(form.etMandal, 0);
        pick(form.etVillage, 0);
        form.etAddress.setText("4-56 Beach Road");
        form.etPincode.setText("530003");
        form.cbBillingAddress.setChecked(true);
        form.etPassword.setText("Bharat@2024");
        form.etCnfmPassword.setText("Bharat@2024");
    }

    /** Submits the form and, on the confirmation showing the user id, goes on to the login screen. */
    static LoginActivity register(BCRegisteredAddressActivity form, String userIdShown) {
        tap(form.btnRegister);
        waitForReplies();
        Dialog done = latestDialog();
        // The confirmation shows the your_user_id text followed directly by the user id. That id
        // is the mobile number when cbuserid is ticked and the typed user id otherwise.
        assertEquals(form.getString(R.string.your_user_id) + userIdShown, texts(done.findViewById(R.id.tv_Alert)).trim());
        done.findViewById(R.id.btnContinue).performClick();
        return startLogin(started(form, LoginActivity.class));
    }

    @Test
    public void aBulkConsumerRegistersWithAMobileOtpAndLogsIn() throws IOException {
        RegistrationActivity registration = openRegistration();
        verifyMobile(registration, R.id.rbBulk, "7654321098");
        BCRegisteredAddressActivity form = open(started(registration, BCRegisteredAddressActivity.class));
        assertEquals("7654321098", form.etAuthorizedPersonMobile.getText().toString());
        verifyEmail(form, "office@bharatinfra.example");
        form.etGST.setText("37AADCB5678L1Z2");
        // Ticking cbuserid makes the verified mobile the user id, which is why the confirmation
        // and the login below use 7654321098.
        form.cbuserid.performClick();
        fillCompany(form);
        LoginActivity login = register(form, "7654321098");

        logIn(login, R.id.rbBulk, "7654321098", "Bharat@2024");
        started(login, BCDashboardActivity.class);
    }

    @Test
    public void aBulkConsumerRegistersWithAGstinAndLogsInWithTheUserId() throws IOException {
        RegistrationActivity registration = openRegistration();
        registration.tetGst.setText("37AADCB5678L1Z2");
        tap(registration.btnGst);
        BCRegisteredAddressActivity form = open(started(registration, BCRegisteredAddressActivity.class));
        // The GSTIN lookup fills in the company name before anything is typed on the form.
        assertEquals("Bharat Infra Projects", form.tvCompanyName.getText().toString());
        verifyEmail(form, "office@bharatinfra.example");
        form.etAuthorizedPersonMobile.setText("7654321098");
        form.etUserId.setText("bharatinfra");
        fillCompany(form);
        LoginActivity login = register(form, "bharatinfra");

        logIn(login, R.id.rbBulk, "bharatinfra", "Bharat@2024");
        started(login, BCDashboardActivity.class);
    }

    @Test
    public void aWrongEmailOtpKeepsTheFormClosed() {
        RegistrationActivity registration = openRegistration();
        verifyMobile(registration, R.id.rbBulk, "7654321098");
        BCRegisteredAddressActivity form = open(started(registration, BCRegisteredAddressActivity.class));
        form.etEmail.setText("office@bharatinfra.example");
        tap(form.btnSendOtp);
        String otp = otpSentTo("office@bharatinfra.example");
        // Whichever code was sent, the typed one differs from it: 654321 when the sent code is
        // 123456, and 123456 otherwise.
        form.tetOtp.setText(otp.equals("123456") ? "654321" : "123456");
        tap(form.btnVerifyOtp);
        waitForReplies();
        assertEquals("Invalid OTP", lastToast());
        assertEquals(View.GONE, form.llBCRegister.getVisibility());
    }

    @Test
    public void theServerRefusesARegisteredGstin() throws IOException {
        RegistrationActivity registration = openRegistration();
        verifyMobile(registration, R.id.rbBulk, "7654321098");
        BCRegisteredAddressActivity form = open(started(registration, BCRegisteredAddressActivity.class));
        verifyEmail(form, "office@bharatinfra.example");
        // This is the GST number that the profile test shows for the logged-in bulk consumer, so
        // the server treats it as already registered.
        form.etGST.setText("37AABCS1234K1Z5");
        form.cbuserid.performClick();
        fillCompany(form);
        tap(form.btnRegister);
        waitForReplies();
        assertEquals("GSTIN already registered", lastToast());
        // No screen is started after the refusal, so the user stays on the form.
        assertNull(nextStarted(form));
    }
}
