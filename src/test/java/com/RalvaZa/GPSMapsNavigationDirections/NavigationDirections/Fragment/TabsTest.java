/*
 * Tests the tab screen Recommanded1. Start on HomeScreen opens it, its two tabs swap
 * NavigationFragment and PlacesFragment in the view pager, the toolbar's up button finishes it,
 * and without a network it shows neither tabs nor a page.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.NavigationDirections.GPS.Maps.Navigations.Directions.Tracker.R;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.HomeScreen;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * Idling the main looper first commits any fragment transaction a tab click posted; the result
     * is null when no page is attached.
     */
    private static Object page(Activity tabs) {
        shadowOf(Looper.getMainLooper()).idle();
        return tabs.getFragmentManager().findFragmentById(R.id.viewpager);
    }

    @Test
    public void startOpensTabsAndTabsSwitchPages() throws Exception {
        // Points HomeScreen's product download at the local stubs folder rather than a real
        // server.
        Screens.useStubServer(null);
        Activity home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.findViewById(R.id.start).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Recommanded1.class.getName(), started.getComponent().getClassName());
        Activity tabs = Robolectric.buildActivity(Recommanded1.class, started).setup().get();

        TabLayout tabLayout = (TabLayout) tabs.findViewById(R.id.tabs);
        // The tabs are read as direct TextView children of the layout. The titles carry two spaces
        // on each side.
        assertEquals(2, tabLayout.getChildCount());
        assertEquals("  NAVIGATION  ", ((TextView) tabLayout.getChildAt(0)).getText());
        assertEquals("  NEARBY  ", ((TextView) tabLayout.getChildAt(1)).getText());
        assertTrue(page(tabs) instanceof NavigationFragment);
        tabLayout.getChildAt(1).performClick();
        assertTrue(page(tabs) instanceof PlacesFragment);
        tabLayout.getChildAt(0).performClick();
        assertTrue(page(tabs) instanceof NavigationFragment);
    }

    @Test
    public void upClosesTheScreen() throws Exception {
        Activity tabs = Robolectric.buildActivity(Recommanded1.class).setup().get();
        ViewGroup toolbar = (ViewGroup) tabs.findViewById(R.id.toolbar);
        // The up button is the toolbar's ImageButton child, so clicking every ImageButton reaches
        // it without knowing its id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void withoutNetworkNoTabsNorPage() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen behave as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity tabs = Robolectric.buildActivity(Recommanded1.class).setup().get();
        assertEquals(0, ((ViewGroup) tabs.findViewById(R.id.tabs)).getChildCount());
        assertEquals(null, page(tabs));
    }
}
