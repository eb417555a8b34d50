/*
 * Launches the manifest's launcher activity against the local stub products and waits, up to 20 s,
 * for Start and six app names to appear.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void launcherShowsStartAndTheLoadedApps() throws Exception {
        Screens.useStubServer(null);
        Activity home = Screens.launch();
        assertEquals(HomeScreen.class, home.getClass());
        // await idles the main looper between polls, which lets the loading thread's posted
        // fragment add run.
        assertTrue(Screens.await(() -> Screens.texts(home.getWindow().getDecorView()).containsAll(
                Arrays.asList("Start", "Compass", "Weather", "Torch", "Ruler", "Notes", "Speedometer"))));
    }
}
