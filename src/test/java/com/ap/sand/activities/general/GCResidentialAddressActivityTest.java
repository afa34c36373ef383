/*
 * Tests registering a general consumer. From the registration screen, either an OTP-verified
 * mobile or an Aadhaar number leads to the residential address form. The form is filled, submitted
 * and confirmed, and the new account then logs in and reaches the dashboard. The helpers split the
 * flow: open starts the form and waits for its replies, fillAddress fills the shared fields, and
 * register sets the password, submits and follows the confirmation to the login screen. The last
 * test submits the form repeatedly and checks the toast each wrong field gives, in the order the
 * form checks them.
 */
package com.ap.sand.activities.general;

import static com.ap.sand.activities.common.Steps.latestDialog;
import static com.ap.sand.activities.common.Steps.logIn;
import static com.ap.sand.activities.common.Steps.openRegistration;
import static com.ap.sand.activities.common.Steps.pick;
import static com.ap.sand.activities.common.Steps.startLogin;
import static com.ap.sand.activities.common.Steps.started;
import static com.ap.sand.activities.common.Steps.verifyMobile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.activities.common.RegistrationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GCResidentialAddressActivityTest extends AppTestCase {

    /**
     * Waits for the replies to the requests the form makes on start before the form is used.
     */
    static GCResidentialAddressActivity open(Intent intent) {
        GCResidentialAddressActivity address = Robolectric.buildActivity(GCResidentialAddressActivity.class, intent).setup().get();
        waitForReplies();
        return address;
    }

    /** Name, gender and the address picked from the district, rural/urban, mandal and village lists. */
    static void fillAddress(GCResidentialAddressActivity address) {
        address.etUserName.setText("Lakshmi Devi");
        address.findViewById(R.id.rbFemale).performClick();
        // List positions depend on the test data: district 1 gives Guntur and village 1 gives
        // Pamulapadu, as the first test asserts.
        pick(address.etDistrict, 1);
        pick(address.etRoU, 0);
        pick(address.etMandal, 0);
        pick(address.etVillage, 1);
        address.etAddress.setText("4-12 Temple Street");
        address.etPincode.setText("522236");
        address.etEmailId.setText("lakshmi@example.com");
    }

    /** Submits the form and, on the confirmation showing the user id, goes on to the login screen. */
    static LoginActivity register(GCResidentialAddressActivity address, String password, String userIdShown) {
        address.etPassword.setText(password);
        address.etCnfmPassword.setText(password);
        // cbAbove is checked here, while cbDeclaration is left to the caller: the mobile test
        // clicks it and the Aadhaar test does not.
        address.cbAbove.setChecked(true);
        tap(address.btnSubmit);
        waitForReplies();
        Dialog done = latestDialog();
        // The confirmation text is the your_user_id string followed by the login id, which is the
        // mobile for an OTP registration or the typed user id for Aadhaar.
        assertEquals(address.getString(R.string.your_user_id) + userIdShown, texts(done.findViewById(R.id.tv_Alert)).trim());
        done.findViewById(R.id.btnContinue).performClick();
        // Continue starts the login screen, which is built and waited on until it has a captcha.
        return startLogin(started(address, LoginActivity.class));
    }

    @Test
    public void aGeneralConsumerRegistersWithAMobileOtpAndLogsIn() {
        RegistrationActivity registration = openRegistration();
        // The mobile verified by OTP is carried into the address form.
        verifyMobile(registration, R.id.rbGeneral, "9123456780");
        GCResidentialAddressActivity address = open(started(registration, GCResidentialAddressActivity.class));
        assertEquals("9123456780", address.etMobile.getText().toString());
        fillAddress(address);
        assertEquals("Guntur", address.etDistrict.getText().toString());
        assertEquals("Pamulapadu", address.etVillage.getText().toString());
        address.cbDeclaration.performClick();
        LoginActivity login = register(address, "Lakshmi@123", "9123456780");

        // Logging in with the mobile as the user name reaches the general consumer dashboard.
        logIn(login, R.id.rbGeneral, "9123456780", "Lakshmi@123");
        started(login, GCDashboardActivity.class);
    }

    @Test
    public void aGeneralConsumerRegistersWithAnAadhaarNumberAndLogsInWithTheUserId() {
        RegistrationActivity registration = openRegistration();
        // The Aadhaar route skips the mobile OTP, and the account then needs its own user id.
        registration.tetAadhaar.setText("498765432102");
        tap(registration.btnAadhaar);
        GCResidentialAddressActivity address = open(started(registration, GCResidentialAddressActivity.class));
        fillAddress(address);
        address.etUserId.setText("lakshmi.devi");
        LoginActivity login = register(address, "Lakshmi@123", "lakshmi.devi");

        logIn(login, R.id.rbGeneral, "lakshmi.devi", "Lakshmi@123");
        started(login, GCDashboardActivity.class);
    }

    @Test
    public void theFormRefusesEmptyAndUnsafeFields() {
        RegistrationActivity registration = openRegistration();
        verifyMobile(registration, R.id.rbGeneral, "9123456780");
        GCResidentialAddressActivity address = open(started(registration, GCResidentialAddressActivity.class));
        // Each submit stops at the first field that is still wrong, so filling one field at a time
        // walks the checks in order: name, user id, password strength, password match,
        // declaration.
        tap(address.btnSubmit);
        assertEquals("Full name", lastToast());
        address.etUserName.setText("Lakshmi Devi");
        address.findViewById(R.id.rbFemale).performClick();
        tap(address.btnSubmit);
        assertEquals("User ID", lastToast());
        address.etUserId.setText("lakshmi.devi");
        address.etPassword.setText("lakshmi123");
        tap(address.btnSubmit);
        assertEquals("Use at least one special character, one digit and one capital letter", lastToast());
        address.etPassword.setText("Lakshmi@123");
        address.etCnfmPassword.setText("Lakshmi@124");
        tap(address.btnSubmit);
        assertEquals("Both passwords must match", lastToast());
        address.etCnfmPassword.setText("Lakshmi@123");
        tap(address.btnSubmit);
        assertEquals("Please Check Declaration", lastToast());
        // None of the failed submits started another screen.
        assertNull(nextStarted(address));
    }
}
