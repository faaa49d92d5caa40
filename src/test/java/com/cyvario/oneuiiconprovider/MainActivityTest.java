/*
 * Checks that the launch intent resolves to MainActivity and that the activity is already
 * finishing once onCreate returns.
 */
package com.cyvario.oneuiiconprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherStartsMainActivityWhichFinishesAtOnce() {
        Context context = RuntimeEnvironment.getApplication();
        // This returns null when no activity declares the launcher entry, and the next line then
        // throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // create() alone: Android skips onStart and onPostCreate once onCreate has finished.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).create().get();
        assertTrue(activity.isFinishing());
    }
}
