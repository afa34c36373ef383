package com.ap.sand;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.activities.bulk.BCDashboardActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * The bulk order screens' tests: the bulk dashboard opened with the seeded bulk consumer logged
 * in, picks as a user makes them on lists and date pickers, and a list's row bound.
 */
public final class BulkScreens {

    private BulkScreens() {
    }

    /** Logs the seeded bulk consumer in and opens the bulk dashboard on its home. */
    public static BCDashboardActivity openHome() throws Exception {
        AppTestCase.login(AppTestCase.BULK, AppTestCase.BC_USER, AppTestCase.BC_PASSWORD);
        BCDashboardActivity home = Robolectric.buildActivity(BCDashboardActivity.class).setup().get();
        AppTestCase.waitFor(() -> home.findViewById(R.id.cvGovtOrders) != null);
        return home;
    }

    /** Shows the fragment in the dashboard's content area, as its home card does. */
    public static void show(BCDashboardActivity home, Fragment fragment) {
        home.getSupportFragmentManager().beginTransaction().replace(R.id.content_area, fragment).commitNow();
    }

    /** Taps the row at the position of the list dialog shown last; returns how many rows it had. */
    public static int pick(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_selection);
        int count = list.getAdapter().getCount();
        if (position < count)
            list.performItemClick(null, position, position);
        return count;
    }

    /** Sets the date picker shown last to the day this many days from today and presses OK. */
    public static void pickDate(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the adapter's row at the position, bound as the list would bind it. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
