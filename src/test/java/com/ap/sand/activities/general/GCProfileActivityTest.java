/*
 * Tests the profile screen reached from the dashboard's profile card. A profile not yet filled in
 * shows the update form with name and gender already set. Saving it switches to the read-only
 * view, which a new instance shows again. An underage date of birth is refused by a toast and
 * nothing is saved. openProfile returns only once customerRegistrations is no longer null, and the
 * reopened screens are waited on the same way.
 */
package com.ap.sand.activities.general;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ap.sand.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class GCProfileActivityTest extends GcTestCase {

    private GCProfileActivity openProfile() throws Exception {
        login();
        GCDashboardActivity dashboard = dashboard();
        dashboard.findViewById(R.id.cvProfile).performClick();
        GCProfileActivity profile = Robolectric.buildActivity(GCProfileActivity.class, nextStarted(dashboard)).setup().get();
        waitFor(() -> profile.customerRegistrations != null);
        return profile;
    }

    /**
     * Android date pickers count months from 0, so 1990, 0, 15 shows as 15/01/1990.
     */
    private static void pickDateOfBirth(GCProfileActivity profile, int year, int month, int day) {
        profile.cvUpdateDateOfBirth.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A short idle lets the picker's callback update the date field.
        idleFor(100);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void aNewProfileIsFilledInAndTheChangeIsThereOnReload() throws Exception {
        GCProfileActivity profile = openProfile();
        assertEquals(View.VISIBLE, profile.llUpdateProfile.getVisibility());
        assertEquals(View.GONE, profile.llProfile.getVisibility());
        assertEquals("Ravi Kumar", text(profile.tvUpdateName));
        assertEquals("Male", text(profile.tvUpdateGender));

        profile.findViewById(R.id.rbUpdateMale).performClick();
        pickDateOfBirth(profile, 1990, 0, 15);
        assertEquals("15/01/1990", text(profile.tvUpdateDateOfBirth));
        profile.cvUpdateOccupation.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.list_selection) != null);
        ListView occupations = ShadowDialog.getLatestDialog().findViewById(R.id.list_selection);
        // The occupation list has four entries, and position 1 is Business.
        assertEquals(4, occupations.getAdapter().getCount());
        occupations.performItemClick(null, 1, 1);
        assertEquals("Business", text(profile.tvUpdateOccupation));

        ((EditText) profile.tvEmail).setText("ravi.kumar@example.com");
        profile.etAlterMobile.setText("9123456780");
        profile.btnUpdate.performClick();
        // The wait ends once the read-only view is shown with the saved date, which happens after
        // the update request replies.
        waitFor(() -> profile.llProfile.getVisibility() == View.VISIBLE && text(profile.tvDateOfBirth).equals("15/01/1990"));
        assertEquals("Profile updated successfully", lastToast());

        // A fresh instance without an intent loads the profile again, so the values checked are
        // the ones that were saved.
        GCProfileActivity reopened = Robolectric.buildActivity(GCProfileActivity.class).setup().get();
        waitFor(() -> reopened.customerRegistrations != null);
        assertEquals(View.VISIBLE, reopened.llProfile.getVisibility());
        assertEquals("Ravi Kumar", text(reopened.tvName));
        assertEquals("15/01/1990", text(reopened.tvDateOfBirth));
        assertEquals("9123456780", text(reopened.tvAlterMobile));
        assertEquals("ravi.kumar@example.com", text(reopened.tvEmailId));
    }

    @Test
    public void anUnderageDateOfBirthIsNotSent() throws Exception {
        GCProfileActivity profile = openProfile();
        // The date 1 June 2015 (month 5 counts from 0) is under 18 years, so the update is
        // refused.
        pickDateOfBirth(profile, 2015, 5, 1);
        profile.etAlterMobile.setText("9123456780");
        profile.btnUpdate.performClick();
        idleFor(500);
        assertEquals("Age Must Be 18 Years and Above", lastToast());
        // The update form stays on screen and a reopened profile still shows it, so nothing was
        // saved.
        assertEquals(View.VISIBLE, profile.llUpdateProfile.getVisibility());

        GCProfileActivity reopened = Robolectric.buildActivity(GCProfileActivity.class).setup().get();
        waitFor(() -> reopened.customerRegistrations != null);
        assertEquals(View.VISIBLE, reopened.llUpdateProfile.getVisibility());
    }
}
