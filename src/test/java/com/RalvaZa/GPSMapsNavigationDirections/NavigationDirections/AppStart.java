/*
 * Runs the app under Robolectric against the server named by the apps.url property, or the local
 * stubs folder when it is unset. It launches the launcher activity, waits until the screen
 * settles, and prints each visible text behind "| ".
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections;

import android.app.Activity;

import com.NavigationDirections.GPS.Maps.Navigations.Directions.Tracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (not a test, left out of the test run): launches the launcher activity with the
 * products and icons at the server given by -Dapps.url, and prints the texts on its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Screens.useStubServer(System.getProperty("apps.url"));
        final Activity home = Screens.launch();
        // A one-element array lets the lambda keep the previous hash. Java reads the old last[0]
        // before the assignment, so the check holds once two polls in a row give the same hash of
        // the texts and the fragment is attached.
        final int[] last = {-1};
        // waits until the texts on the screen stop changing
        Screens.await(() -> last[0] == (last[0] = Screens.texts(home.getWindow().getDecorView()).hashCode()) && home.getFragmentManager().findFragmentById(R.id.container) != null);
        for (String text : Screens.texts(home.getWindow().getDecorView())) {
            System.out.println("| " + text);
        }
    }
}
