/*
 * Checks the rating prompt that Home shows on a set launch. Two launches show no dialog, the third
 * shows the rate-app message, and after its neutral button is tapped a fourth launch shows none.
 * AppTest's @Before clears the AppRate singleton, so the launch count starts at zero for this
 * test.
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.cyvelia.brunei.rider.view.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app-rating prompt that Home shows from its third launch on. */
public class AppRatingTest extends AppTest {

    @Test
    public void thirdLaunchAsksForARatingAndLaterPutsItOff() throws Exception {
        signIn(newRider());
        launchAndLeave();
        launchAndLeave();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ActivityController<HomeActivity> third = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = third.get();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.home_activity_rate_app_message), message(prompt));

        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Runs the work the click posted before the third Home is destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        third.pause().stop().destroy();
        // Clears the shadow's record of the last dialog, so the assertNull that follows sees only
        // what the fourth launch shows.
        ShadowAlertDialog.reset();
        launchAndLeave();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** One launch of Home, closed again. */
    private static void launchAndLeave() {
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy();
    }
}
