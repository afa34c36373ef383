/*
 * Tests the bulk consumer's new-order form. openForm grants permissions, shows the bulk home and
 * taps its button to get the form. getDetails looks up a work order, verify enters the owner's
 * OTP, upload hands a PNG back through the file chooser's result, and chooseWork fills the work
 * type, both documents and the project type. The tests chain these in the form's order: details,
 * verification, work, size, address, then submit. They check that a full booking appears as
 * pending, that area picks made first and a size of a lone point only toast, and that an unknown
 * work order or wrong OTP keep the requirements hidden.
 */
package com.ap.sand.fragments.bulkconsumer;

import static com.ap.sand.BulkScreens.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.AppTestCase;
import com.ap.sand.BulkScreens;
import com.ap.sand.R;
import com.ap.sand.activities.bulk.BCDashboardActivity;
import com.ap.sand.adapters.BcSandOrderRequestsAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class BCNewOrderFragmentTest extends AppTestCase {

    /** The new-order form, from the bulk home's button. */
    private BCNewOrderFragment openForm(BCDashboardActivity home) {
        // Every permission the form may ask for is granted before it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        // A fresh home fragment is shown in the dashboard so its button exists to tap.
        BulkHomeFragment bulkHome = new BulkHomeFragment();
        BulkScreens.show(home, bulkHome);
        tap(bulkHome.getView().findViewById(R.id.fab));
        waitForReplies();
        // The form replaces the home in the content area; the cast fails if anything else is shown
        // there.
        return (BCNewOrderFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_area);
    }

    private static void getDetails(BCNewOrderFragment form, String workOrder) {
        form.workOrderEdit.setText(workOrder);
        tap(form.getDetailsButton);
        waitForReplies();
    }

    /** Enters the OTP the owner got (or a wrong one) in the work order's owner dialog. */
    private static void verify(BCNewOrderFragment form, boolean right) {
        assertEquals("K Venkata Rao", form.ownerNameView.getText().toString());
        // The OTP is read back from what was sent to the owner's number.
        String otp = otpSentTo("9000011111");
        // A wrong code is 999999 minus the right one, which can never equal it for an integer:
        // 123456 becomes 876543.
        form.otpEdit.setText(right ? otp : String.valueOf(999999 - Integer.parseInt(otp)));
        tap(form.verifyButton);
        waitForReplies();
    }

    /** Picks an image for the upload field as the file chooser would hand it back. */
    private static void upload(BCDashboardActivity home, EditText field, String name) throws Exception {
        // A real 40 by 40 PNG is written to the cache dir so the form can open the file the
        // chooser returns.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(field);
        // Tapping the field must start a chooser for a result; the image's file URI is then handed
        // back as that result's data.
        ShadowActivity.IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The field then shows the file's name.
        assertEquals(name, field.getText().toString());
    }

    /** The first type of work, its two documents and the first type of project. */
    private static void chooseWork(BCDashboardActivity home, BCNewOrderFragment form) throws Exception {
        tap(form.typeOfWorkEdit);
        // pick(0) takes the first entry of the list just opened.
        pick(0);
        upload(home, form.certificateUploadEdit, "certificate.png");
        upload(home, form.supportingDocumentEdit, "plan.png");
        tap(form.typeOfProjectEdit);
        pick(0);
    }

    @Test
    public void aBulkOrderIsBookedOnAVerifiedWorkOrderAndWaitsForApproval() throws Exception {
        BCDashboardActivity home = BulkScreens.openHome();
        BCNewOrderFragment form = openForm(home);
        getDetails(form, "BP/KRI/2024/1001");
        verify(form, true);
        assertTrue(ShadowToast.showedToast("Work Order / Plan Approval Number Verification Completed"));
        assertEquals(View.VISIBLE, form.requirementsLayout.getVisibility());

        chooseWork(home, form);
        form.constructionSizeEdit.setText("2400");
        // The certified quantity is derived as the size is typed: 2400 sft gives 120.0.
        assertEquals("120.0", form.certifiedSandQuantityEdit.getText().toString());
        form.otherInformationEdit.setText("G+2 residential");
        form.fullNameEdit.setText("Sri Constructions");
        tap(form.districtEdit);
        pick(0);
        tap(form.ruralUrbanEdit);
        pick(0);
        // Replies are awaited after this pick and the mandal's before the next list is opened.
        waitForReplies();
        tap(form.mandalEdit);
        pick(0);
        waitForReplies();
        tap(form.villageEdit);
        pick(0);
        form.addressEdit.setText("4-12, Main Road");
        form.landmarkEdit.setText("Near School");
        form.pincodeEdit.setText("521101");
        tap(form.submitButton);
        // The wait matches the toast text exactly, double space included.
        waitFor(() -> "Ordered Booked  Successfully".equals(lastToast()));
        // A booking restarts the dashboard.
        assertEquals(BCDashboardActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        BulkScreens.show(home, new BCSandOrderRequestFragment());
        RecyclerView orders = home.findViewById(R.id.rvBulkOrders);
        // Waits for the requests adapter to hold three orders; the new booking is the third row.
        waitFor(() -> orders.getAdapter() instanceof BcSandOrderRequestsAdapter && orders.getAdapter().getItemCount() == 3);
        String booked = texts(BulkScreens.row(orders, 2));
        assertTrue(booked, booked.contains("BP/KRI/2024/1001") && booked.contains("Pending"));
    }

    @Test
    public void anAreaPickedBeforeTheProjectTypeAndASizeOfOnlyAPointAreTakenWithoutACrash() throws Exception {
        BCDashboardActivity home = BulkScreens.openHome();
        BCNewOrderFragment form = openForm(home);
        getDetails(form, "BP/KRI/2024/1001");
        verify(form, true);
        // District and rural/urban are picked before the work and project type, the reverse of the
        // first test's order.
        tap(form.districtEdit);
        pick(0);
        tap(form.ruralUrbanEdit);
        pick(0);
        waitForReplies();
        assertEquals("Rural", form.ruralUrbanEdit.getText().toString());

        chooseWork(home, form);
        // A lone point is not a number; submit must answer with the minimum-size toast instead of
        // failing to parse it.
        form.constructionSizeEdit.setText(".");
        tap(form.submitButton);
        assertEquals(form.getString(R.string.size_of_construction_minimum_2000sft_2000), lastToast());
    }

    @Test
    public void anUnknownWorkOrderOrAWrongOtpLeavesTheFormClosed() throws Exception {
        BCNewOrderFragment form = openForm(BulkScreens.openHome());
        // An empty form stops at its first check, the type of work.
        tap(form.submitButton);
        assertEquals(form.getString(R.string.select_type_of_work), lastToast());
        getDetails(form, "BP/KRI/2024/9999");
        assertEquals("Invalid Work Order / Plan Approval Number", lastToast());
        getDetails(form, "BP/KRI/2024/1001");
        verify(form, false);
        assertEquals("Work Order / Plan Approval Number Verification Failed", lastToast());
        // After either failure the requirements section stays hidden.
        assertEquals(View.GONE, form.requirementsLayout.getVisibility());
    }
}
