/*
 * Checks that registration refuses bad input and starts no next screen. The cases are a wrong OTP,
 * an already registered mobile or Aadhaar number, an Aadhaar number failing its check, and an
 * unknown GSTIN. Each test ends by asserting that nextStarted returns null.
 */
package com.ap.sand.activities.common;

import static com.ap.sand.activities.common.Steps.latestDialog;
import static com.ap.sand.activities.common.Steps.openRegistration;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;

import org.junit.Test;

public class RegistrationActivityTest extends AppTestCase {

    @Test
    public void aWrongOtpKeepsTheUserOnTheOtpStep() {
        RegistrationActivity registration = openRegistration();
        registration.findViewById(R.id.rbGeneral).performClick();
        // Choosing general consumer opens a dialog that is closed before the form is filled.
        latestDialog().findViewById(R.id.btnClose).performClick();
        registration.etMobile.setText("9123456780");
        tap(registration.btnSendOtp);
        String otp = otpSentTo("9123456780");
        // Picks a code that can never match the real OTP: 654321 if the sent code is 123456,
        // otherwise 123456.
        registration.tetOtp.setText(otp.equals("123456") ? "654321" : "123456");
        tap(registration.btnVerifyOtp);
        waitForReplies();
        assertEquals("Invalid OTP", lastToast());
        assertNull(nextStarted(registration));
    }

    @Test
    public void aRegisteredMobileOrAadhaarNumberIsRefused() {
        RegistrationActivity registration = openRegistration();
        registration.findViewById(R.id.rbGeneral).performClick();
        latestDialog().findViewById(R.id.btnClose).performClick();
        registration.etMobile.setText("9876543210");
        tap(registration.btnSendOtp);
        waitForReplies();
        assertEquals("Mobile number already registered", lastToast());
        // No OTP is recorded for a number that is refused as already registered.
        assertNull(otpSentTo("9876543210"));

        registration.tetAadhaar.setText("234567890124");
        tap(registration.btnAadhaar);
        waitForReplies();
        assertEquals("This Aadhaar number is already registered", lastToast());
        assertNull(nextStarted(registration));
    }

    @Test
    public void anAadhaarNumberFailingItsCheckDigitOrAnUnknownGstinIsRefused() {
        RegistrationActivity registration = openRegistration();
        registration.tetAadhaar.setText("498765432103");
        tap(registration.btnAadhaar);
        // This refusal shows on the screen at once, before any reply is awaited, unlike the GSTIN
        // check, which waits for a toast.
        assertTrue(texts(registration.findViewById(android.R.id.content)).contains("Enter a valid Aadhaar number"));

        registration.tetGst.setText("37AAAAA0000A1Z5");
        tap(registration.btnGst);
        waitForReplies();
        assertEquals("Enter a valid GSTIN", lastToast());
        assertNull(nextStarted(registration));
    }
}
