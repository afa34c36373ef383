/*
 * Opens the grievance screen from the general consumer's home card and drives its category picker,
 * reason field and submit button against the test backend. openGrievances() waits until the
 * grievance list adapter exists and the category list has entries; the local row() binds a fresh
 * view holder at a position and returns its texts one per line. The tests cover a registration
 * that adds a pending row and clears the reason, the two refused inputs, and a failure that
 * arrives after the activity was recreated.
 */
package com.ap.sand.fragments.common;

import static com.ap.sand.activities.common.Steps.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;

import org.junit.Test;

public class GCSpandanaGrievanceFragmentTest extends AppTestCase {

    private static GCSpandanaGrievanceFragment openGrievances() throws Exception {
        GCSpandanaGrievanceFragment f = LoggedIn.open(LoggedIn.gcDashboard(), R.id.cvGrievances);
        // Both lists come from the backend, and picking a category before its adapter fills would
        // have nothing to choose.
        waitFor(() -> f.grievancesAdapter != null && f.categoriesAdapter.getCount() > 0);
        return f;
    }

    /** The row the list shows at the position, its texts one per line. */
    private static String row(RecyclerView list, int position) {
        // A holder is created and bound directly instead of reading a laid-out child, so any
        // position can be read; the position is passed as the view type as well.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, position);
        list.getAdapter().bindViewHolder(holder, position);
        return texts(holder.itemView);
    }

    @Test
    public void aGrievanceRegisteredInACategoryIsListedAsPending() throws Exception {
        GCSpandanaGrievanceFragment f = openGrievances();
        assertEquals(1, f.grievancesAdapter.getItemCount());
        assertTrue(row(f.rvGrievances, 0).contains("Status : Resolved"));

        pick(f.tvGrievanceCategory, 2);
        assertEquals("Less quantity delivered", f.tvGrievanceCategory.getText().toString());
        f.etGrievanceReason.setText("Only 3 of the 5 tonnes were delivered");
        f.getView().findViewById(R.id.btnSubmitGrievance).performClick();
        // Registration counts as done once the list holds two rows: the seeded resolved one and
        // the new one.
        waitFor(() -> f.grievancesAdapter.getItemCount() == 2);

        assertEquals("Grievance registered successfully, ID GRV1002", lastToast());
        // The row's category is capitalised differently from the picker's text, and the date line
        // is cut out with replaceFirst because it varies with when the test runs.
        assertEquals("Grievance ID : GRV1002\nCategory : Less Quantity Delivered\nGrievance : Only 3 of the 5 tonnes were delivered\n"
                + "Status : Pending\n", row(f.rvGrievances, 1).replaceFirst("Date : .+\n", ""));
        assertEquals("", f.etGrievanceReason.getText().toString());
    }

    @Test
    public void aGrievanceWithoutCategoryOrTextIsNotSent() throws Exception {
        GCSpandanaGrievanceFragment f = openGrievances();
        View submit = f.getView().findViewById(R.id.btnSubmitGrievance);
        f.etGrievanceReason.setText("No vehicle came");
        submit.performClick();
        // No category has been picked yet, so the category message comes even though reason text
        // is set.
        assertEquals(f.getString(R.string.select_grievance_category), lastToast());

        pick(f.tvGrievanceCategory, 0);
        f.etGrievanceReason.setText("   ");
        submit.performClick();
        // Waiting for replies before counting shows that no registration went out: the list keeps
        // only the seeded row.
        waitForReplies();
        assertEquals(f.getString(R.string.enter_grievance), lastToast());
        assertEquals(1, f.grievancesAdapter.getItemCount());
    }

    @Test
    public void aRegistrationThatFailsAfterTheScreenWasRecreatedAsksToRetry() throws Exception {
        GCSpandanaGrievanceFragment f = openGrievances();
        // The retry text is fetched now, because Fragment.getString needs the fragment attached
        // and recreate() detaches it.
        String retry = f.getString(R.string.please_retry);
        pick(f.tvGrievanceCategory, 0);
        f.etGrievanceReason.setText("No vehicle came");
        // With the backend stopped the submit fails, and recreating the activity makes that
        // failure arrive after this fragment is gone, which isAdded confirms.
        backend.stop();
        f.getView().findViewById(R.id.btnSubmitGrievance).performClick();
        f.getActivity().recreate();
        waitForReplies();
        assertFalse(f.isAdded());
        assertEquals(retry, lastToast());
    }
}
