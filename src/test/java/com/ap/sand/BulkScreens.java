package com.ap.sand;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.activities.bulk.BCDashboardActivity;
import com.ap.sand.utils.CustomProgressDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.backend.BulkSession;
import stubs.backend.SandBackend;

/**
 * The bulk order screens' tests: the bulk dashboard opened with the seeded bulk consumer logged
 * in, taps as a user makes them on lists, dialogs and date pickers, a list's row bound, and the
 * OTPs the backend writes to its log.
 */
public final class BulkScreens {

    private BulkScreens() {
    }

    /** Logs in and opens the bulk dashboard on its home. */
    public static BCDashboardActivity openHome(SandBackend backend) {
        BulkSession.logIn(backend);
        BCDashboardActivity home = Robolectric.buildActivity(BCDashboardActivity.class).setup().get();
        AppTestCase.waitFor(() -> home.findViewById(R.id.cvGovtOrders) != null);
        return home;
    }

    /** Shows the fragment in the dashboard's content area, as its home card does. */
    public static void show(BCDashboardActivity home, Fragment fragment) {
        home.getSupportFragmentManager().beginTransaction().replace(R.id.content_area, fragment).commitNow();
    }

    /** Waits until the progress dialog of the screen's last request is gone. */
    public static void waitLoaded() {
        AppTestCase.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof CustomProgressDialog && d.isShowing())
                    return false;
            return true;
        });
    }

    /** Clicks the view and lets the main looper run, as a tap does. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    private static final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private static boolean teed;

    /** From now on, what the backend writes to its log is also kept for lastOtp. */
    public static void keepLog() {
        log.reset();
        if (teed)
            return;
        teed = true;
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                log.write(b);
            }
        }, true));
    }

    /** The last OTP the backend sent to the mobile. */
    public static String lastOtp(String mobile) {
        Matcher m = Pattern.compile("OTP for " + mobile + ": (\\d+)").matcher(log.toString());
        String otp = null;
        while (m.find())
            otp = m.group(1);
        return otp;
    }
}
