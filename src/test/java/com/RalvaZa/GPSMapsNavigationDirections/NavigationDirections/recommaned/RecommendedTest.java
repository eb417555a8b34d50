/*
 * Tests the recommended-apps section of the launcher against the stub products. They cover which
 * cards are shown or hidden, the uid order in AppState.recommendedApps, icon sizing, rebuilding
 * without duplicates, the URL and flags a tap opens, the toast when nothing can open a link, and
 * the offline dialog. Before each test, the app is pointed at the local stubs folder.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.recommaned;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.NavigationDirections.GPS.Maps.Navigations.Directions.Tracker.R;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.Screens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecommendedTest {

    /**
     * The grid and the list are paired by index with the id of the name view in their cards.
     */
    private static final int[] RECYCLERS = {R.id.recyler_grid_ads, R.id.recyler_list_ads};
    private static final int[] NAMES = {R.id.appname_gridview_ads, R.id.appname_listview_ads};

    @Before
    public void stubServer() {
        Screens.useStubServer(null);
    }

    /** The app names in the grid and the list, of the cards shown only or of all. */
    private static List<String> names(Activity home, boolean shownOnly) {
        List<String> names = new ArrayList<>();
        for (int r = 0; r < 2; r++) {
            ViewGroup recycler = (ViewGroup) home.findViewById(RECYCLERS[r]);
            // A recycler missing from the layout is found as null and simply skipped.
            for (int i = 0; recycler != null && i < recycler.getChildCount(); i++) {
                TextView name = (TextView) recycler.getChildAt(i).findViewById(NAMES[r]);
                // With shownOnly false, hidden cards such as "No Icon" are counted too.
                if (!shownOnly || name.isShown()) {
                    names.add(name.getText().toString());
                }
            }
        }
        // Apps land in the grid or the list at random, so the names are sorted before comparing.
        Collections.sort(names);
        return names;
    }

    @Test
    public void uidRulesAndIcons() throws Exception {
        Activity home = Screens.launch();
        // the card whose icon is missing is hidden; the others stay
        assertTrue(Screens.await(() -> names(home, true).equals(Arrays.asList("Compass", "Notes", "Speedometer", "Torch", "Weather"))));
        // Counting hidden cards adds "No Icon", so six cards exist and one of them is hidden.
        assertEquals(Arrays.asList("Compass", "No Icon", "Notes", "Speedometer", "Torch", "Weather"), names(home, false));
        // "Ruler" fills the banner card rather than a grid or list card.
        assertEquals("Ruler", ((TextView) home.findViewById(R.id.baneradappname)).getText());
        assertTrue(home.findViewById(R.id.bannerappcardview).isShown());

        List<String> uids = new ArrayList<>();
        for (HashMap<String, String> app : AppState.recommendedApps) {
            uids.add(app.get("uid"));
        }
        // The first three uids must come in exactly this order; the remaining ones may come in any
        // order.
        assertEquals(Arrays.asList("102", "101", "100"), uids.subList(0, 3));
        assertEquals(new HashSet<>(Arrays.asList("160", "170", "180")), new HashSet<>(uids.subList(3, uids.size())));
        // sizes come from the screen width
        View icon = home.findViewById(R.id.android_listsview_image_ads);
        assertTrue((icon != null ? icon : home.findViewById(R.id.android_gridview_image_ads)).getLayoutParams().width > 0);

        // a view built again shows each app once
        Fragment page = home.getFragmentManager().findFragmentById(R.id.container);
        // Detaching and attaching the fragment rebuilds its view. commitNow applies each step
        // before the next line.
        home.getFragmentManager().beginTransaction().detach(page).commitNow();
        home.getFragmentManager().beginTransaction().attach(page).commitNow();
        // After the rebuild the same six names appear, with no card added twice.
        assertEquals(Arrays.asList("Compass", "No Icon", "Notes", "Speedometer", "Torch", "Weather"), names(home, false));
    }

    /**
     * Taps the card and compares the opened URL with the url of the product whose appname matches.
     * If two products share that name, the last one wins; if none matches, the expected URL is
     * null.
     */
    private static void assertOpensUrl(Activity home, View card, String appName) {
        card.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        String url = null;
        for (HashMap<String, String> app : Recommanded.allApps) {
            if (app.get("appname").equals(appName)) {
                url = app.get("url");
            }
        }
        assertEquals(url, opened.getDataString());
        // The flags must equal exactly these three, with no others set.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET, opened.getFlags());
    }

    @Test
    public void tapsOpenTheAppsUrls() throws Exception {
        Activity home = null;
        ViewGroup grid = null;
        ViewGroup list = null;
        // apps are spread over the grid and the list at random: launch until both have one
        for (int i = 0; i < 30 && (grid == null || grid.getChildCount() == 0 || list.getChildCount() == 0); i++) {
            final Activity launched = Screens.launch();
            // This waits only for the grid recycler to exist, not for its cards.
            Screens.await(() -> launched.findViewById(R.id.recyler_grid_ads) != null);
            home = launched;
            grid = (ViewGroup) home.findViewById(R.id.recyler_grid_ads);
            list = (ViewGroup) home.findViewById(R.id.recyler_list_ads);
        }
        View tile = grid.getChildAt(0);
        assertOpensUrl(home, tile, ((TextView) tile.findViewById(R.id.appname_gridview_ads)).getText().toString());
        // The list is checked through its last row and the grid through its first tile.
        View row = list.getChildAt(list.getChildCount() - 1);
        assertOpensUrl(home, row, ((TextView) row.findViewById(R.id.appname_listview_ads)).getText().toString());
        assertOpensUrl(home, home.findViewById(R.id.bannerappcardview), "Ruler");

        // on a phone where nothing opens the links, each tap says so
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (View card : new View[] {tile, row, home.findViewById(R.id.bannerappcardview)}) {
            // Resetting before each tap makes the check see only the toast from that tap.
            ShadowToast.reset();
            card.performClick();
            assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void withoutNetworkTheDialog() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the launcher shows the dialog and builds no cards.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity home = Screens.launch();
        // Waits up to 20 s for any alert dialog to appear.
        Screens.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Check Internet Connection...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(0, names(home, false).size());
    }
}
