/*
 * Opens a past ride's detail by tapping its row in My rides, then opens the problem report from
 * the detail. One test checks the detail's fields, sends a report and hands the report's result
 * back to the detail. The others check that the form refuses a send with no reason or no details.
 * They also check that a problem already saved shows with the form locked. The reasons helper
 * waits until there is one radio button per store reason, so button i stands for
 * backend.store.reasons.get(i).
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import backend.Store;

import com.cyvelia.brunei.rider.view.activity.HomeActivity;
import com.cyvelia.brunei.rider.view.activity.ReportActivity;
import com.cyvelia.brunei.rider.view.activity.RideDetailActivity;
import com.cyvelia.brunei.rider.view.fragment.MyRidesFragment;
import com.cyvelia.brunei.rider.view.fragment.RideDetailFragment;
import com.google.gson.JsonObject;
import com.gregb.library.androidhelper.helper.MetricsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** A past ride's detail, opened from My rides, and the report of a problem on it. */
public class RideDetailTest extends AppTest {

    @Test
    @Config(qualifiers = "en-rBN")
    public void detailShowsTheRideAndAReportedProblemComesBackOnIt() throws Exception {
        Store.User rider = newRider();
        Store.Ride ride = pastRide(rider);
        RideDetailActivity detail = openDetail(rider);
        waitUntil(() -> ride.cost.equals(text(detail, R.id.textView_fragment_ride_details_price)));
        // The start address is the one pastRide gives the ride.
        assertEquals("Jalan Sultan", text(detail, R.id.textView_fragment_ride_details_start_address));
        assertEquals(ride.driver.firstName + " " + ride.driver.lastName, text(detail, R.id.textView_fragment_ride_details_ride_driver));
        // The ride's distance is in miles. It is shown in km with two decimals.
        assertEquals(String.format(Locale.US, "%.2f km", MetricsHelper.convertMileToKm(ride.distance)),
                text(detail, R.id.textView_fragment_ride_details_ride_distance));

        detail.findViewById(R.id.button_fragment_ride_details_report_problem).performClick();
        Intent reportIntent = started(detail, ReportActivity.class);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, reportIntent).setup().get();
        RadioGroup reasons = reasons(report);
        ((RadioButton) reasons.getChildAt(1)).setChecked(true);
        ((EditText) report.findViewById(R.id.edittext_details)).setText("Driver took a long way");
        report.findViewById(R.id.bt_submit_report).performClick();
        // Sending a report closes the report screen, so it finishing marks a successful send.
        waitUntil(report::isFinishing);
        assertEquals("Driver took a long way", ride.problem.details);
        // The second button carries the id of the store's second reason.
        assertEquals(backend.store.reasons.get(1).id, ride.problem.reasonId);

        // The report's result is delivered to the detail by hand. The fragment's ride then holds
        // the new problem without another fetch.
        shadowOf(detail).receiveResult(reportIntent, Activity.RESULT_OK, shadowOf(report).getResultIntent());
        RideDetailFragment fragment = (RideDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("Driver took a long way", fragment.getArgRide().problem.details);
    }

    @Test
    public void sendingWithoutAReasonOrDetailsIsRefused() throws Exception {
        Store.User rider = newRider();
        Store.Ride ride = pastRide(rider);
        ReportActivity report = openReport(rider);
        report.findViewById(R.id.bt_submit_report).performClick();
        // With no reason chosen, a toast refuses the send.
        assertEquals(report.getString(R.string.error_please_select_reason_of_problem), ShadowToast.getTextOfLatestToast());
        // The main looper's pending tasks run before the second attempt.
        shadowOf(Looper.getMainLooper()).idle();

        ((RadioButton) reasons(report).getChildAt(0)).setChecked(true);
        report.findViewById(R.id.bt_submit_report).performClick();
        // A reason without details is refused by an error on the details field.
        assertEquals(report.getString(R.string.error_field_not_valid), ((EditText) report.findViewById(R.id.edittext_details)).getError().toString());
        // Neither attempt reached the store.
        assertNull(ride.problem);
    }

    @Test
    public void anAlreadyReportedProblemIsShownReadOnly() throws Exception {
        Store.User rider = newRider();
        Store.Ride ride = pastRide(rider);
        JsonObject problem = new JsonObject();
        problem.addProperty("details", "Dirty car");
        // The reason id is sent as a string, like the form's own request.
        problem.addProperty("reason_id", String.valueOf(backend.store.reasons.get(2).id));
        backend.store.reportProblem(rider, String.valueOf(ride.id), problem);
        ReportActivity report = openReport(rider);
        assertEquals("Dirty car", text(report, R.id.edittext_details));
        // The saved reason's index (2) selects the matching button.
        assertTrue(((RadioButton) reasons(report).getChildAt(2)).isChecked());
        // The submit area is hidden, which makes the report read-only.
        assertEquals(View.GONE, report.findViewById(R.id.linearLayout_report_problem_submit).getVisibility());
    }

    // ---- helpers

    /** The detail of the rider's only past ride, as its row in My rides opens it. */
    private static RideDetailActivity openDetail(Store.User rider) throws Exception {
        HomeActivity home = openFromDrawer(rider, R.string.drawer_1, MyRidesFragment.class).get();
        RecyclerView history = (RecyclerView) home.findViewById(R.id.recycleView);
        // Exactly one row is expected, so the rider must have just one past ride.
        waitUntil(() -> history.getChildCount() == 1);
        history.getChildAt(0).findViewById(R.id.relativeLayout_adapter_ride).performClick();
        return Robolectric.buildActivity(RideDetailActivity.class, started(home, RideDetailActivity.class)).setup().get();
    }

    private static ReportActivity openReport(Store.User rider) throws Exception {
        RideDetailActivity detail = openDetail(rider);
        detail.findViewById(R.id.button_fragment_ride_details_report_problem).performClick();
        // The report screen is reached the same way a user reaches it, through the detail's
        // button.
        return Robolectric.buildActivity(ReportActivity.class, started(detail, ReportActivity.class)).setup().get();
    }

    /** The report's reason buttons, once the reasons have come. */
    private RadioGroup reasons(ReportActivity report) throws Exception {
        RadioGroup reasons = (RadioGroup) report.findViewById(R.id.rg_report_issue);
        waitUntil(() -> reasons.getChildCount() == backend.store.reasons.size());
        return reasons;
    }
}
