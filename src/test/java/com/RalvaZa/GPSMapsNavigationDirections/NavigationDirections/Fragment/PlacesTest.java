/*
 * Tests the NEARBY page: switching to its tab, the 27 tiles of its grid, a tile's label, the geo
 * search a tile sends to Google Maps, and the toast and store link when Maps is missing.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.NavigationDirections.GPS.Maps.Navigations.Directions.Tracker.R;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlacesTest {

    @Test
    public void aTileSearchesGoogleMapsOrOffersItsMarketLink() {
        Activity tabs = Robolectric.buildActivity(Recommanded1.class).setup().get();
        ((ViewGroup) tabs.findViewById(R.id.tabs)).getChildAt(1).performClick();
        // Lets the posted fragment transaction from the tab click run before the page is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        PlacesFragment page = (PlacesFragment) tabs.getFragmentManager().findFragmentById(R.id.viewpager);
        GridView grid = (GridView) page.getView();
        assertEquals(27, grid.getAdapter().getCount());
        TextView label = (TextView) grid.getAdapter().getView(14, null, grid).findViewById(R.id.name);
        // The label is compared untrimmed, so the spaces around the name are part of the expected
        // text.
        assertEquals(" Service Station ", label.getText());

        // Clicks the image view that the adapter built for position 14.
        Screens.tile(page, 14).performClick();
        Intent search = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("geo:0,0?q=Car Wash", search.getDataString());
        assertEquals("com.google.android.apps.maps", search.getPackage());

        // Now only the store link resolves, so tapping tile 0 shows the toast and opens the store
        // page.
        Screens.withoutGoogleMaps();
        Screens.tile(page, 0).performClick();
        assertEquals("Install this First", ShadowToast.getTextOfLatestToast());
        assertEquals(Screens.MARKET, shadowOf(tabs).getNextStartedActivity().getDataString());
    }
}
