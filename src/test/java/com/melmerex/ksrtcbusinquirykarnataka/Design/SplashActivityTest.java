/*
 * Checks the launch path: the package's launch intent must name the splash, which fills its
 * progress bar, starts the depot list exactly once and finishes, while a splash left early must
 * start nothing later. Both tests wait in real time and then idle the main looper so that posted
 * work runs.
 */
package com.melmerex.ksrtcbusinquirykarnataka.Design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import com.melmerex.ksrtcbusinquirykarnataka.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherSplashFillsTheProgressThenOpensTheDepotListOnceAndFinishes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        Intent next = null;
        // Polls every 20 ms for at most 500 rounds, about 10 seconds; if nothing starts, next
        // stays null and the class-name assertion fails.
        for (int wait = 0; next == null && wait < 500; wait++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // Extra wait so that a second start, if one were made, is already queued before the check
        // that the queue is empty.
        Thread.sleep(200);

        assertEquals(InquiryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(99, ((ProgressBar) splash.findViewById(R.id.simpleprogress)).getProgress());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void leavingTheSplashEarlyOpensNoDepotListAfterwards() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.pause().stop().destroy();
        // Waits long enough for any start still pending from the destroyed splash to be posted,
        // then idles so it would run.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
