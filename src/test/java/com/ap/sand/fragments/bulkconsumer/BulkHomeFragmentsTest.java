/*
 * Opens the bulk consumer's dashboard through BulkScreens, puts each home fragment into it, and
 * checks what it shows once the backend's data has arrived. Both tests first wait for a text view
 * to fill, because the values come in after the fragment is shown, and only then read the quantity
 * labels or the notice text and pager.
 */
package com.ap.sand.fragments.bulkconsumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ap.sand.AppTestCase;
import com.ap.sand.BulkScreens;
import com.ap.sand.activities.bulk.BCDashboardActivity;

import org.junit.Test;

public class BulkHomeFragmentsTest extends AppTestCase {

    @Test
    public void theBulkHomeShowsTheConsumersQuantities() throws Exception {
        BCDashboardActivity home = BulkScreens.openHome();
        BulkHomeFragment bulkHome = new BulkHomeFragment();
        BulkScreens.show(home, bulkHome);
        // The labels stay empty until the reply is bound, so reading them right after show would
        // compare against an empty string.
        waitFor(() -> bulkHome.tvRequired.getText().length() > 0);
        // Each quantity is shown with one decimal and an "(MT)" suffix, and available is required
        // minus consumed: 2700.0 - 208.0 = 2492.0.
        assertEquals("2700.0(MT)", bulkHome.tvRequired.getText().toString());
        assertEquals("208.0(MT)", bulkHome.tvConsumed.getText().toString());
        assertEquals("2492.0(MT)", bulkHome.tvAvailable.getText().toString());
        assertEquals("56.0(MT)", bulkHome.tvDispatched.getText().toString());
        assertEquals("Sri Constructions", bulkHome.tvConsumerName.getText().toString());
    }

    @Test
    public void theBcHomeShowsTheLatestUpdates() throws Exception {
        BCDashboardActivity home = BulkScreens.openHome();
        BcHomeFragment bcHome = new BcHomeFragment();
        BulkScreens.show(home, bcHome);
        waitFor(() -> bcHome.notificationText.getText().length() > 0);
        String notices = bcHome.notificationText.getText().toString();
        // The notice is passed as the assertion message so a failure prints it in full; only the
        // first notice and the start of the next are pinned, each begun by ">>" and separated by a
        // blank line.
        assertTrue(notices, notices.startsWith(">>Bulk sand schedules are allotted within two working days of the request\n\n>>"));
        // The notice text having filled does not mean the pager's data has come, so its page count
        // is read only after the outstanding replies.
        waitForReplies();
        assertEquals(3, bcHome.viewPager.getAdapter().getCount());
    }
}
