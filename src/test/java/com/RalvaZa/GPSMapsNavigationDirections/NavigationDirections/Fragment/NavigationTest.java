/*
 * Robolectric tests of the NAVIGATION page in Recommanded1: location permission, the GPS provider
 * state, the toasts showing the fix, listener registration while the page is shown, and its three
 * tiles. The shadow LocationManager belongs to the application, so providers and fixes set here
 * carry over between openPage calls within a test. Each openPage builds a fresh activity and
 * stores it in tabs, and later assertions read the intents started from it.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;

import com.NavigationDirections.GPS.Maps.Navigations.Directions.Tracker.R;

import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.Screens;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.StartDrivingRoute;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private ShadowLocationManager locations;
    private Activity tabs;

    @Before
    public void gpsOn() {
        // Every test starts with the GPS provider on; tests that need it off or gone change it
        // afterwards.
        locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private NavigationFragment openPage() {
        // setup() runs the activity through create, start and resume, so the first page is
        // attached when this returns.
        tabs = Robolectric.buildActivity(Recommanded1.class).setup().get();
        return (NavigationFragment) tabs.getFragmentManager().findFragmentById(R.id.viewpager);
    }

    private void setFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The same fix goes to all three providers, so whichever one the page reads gives 51.5,
        // -0.12.
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            locations.setLastKnownLocation(provider, fix);
        }
    }

    private static void grantLocation() {
        // Only fine location is granted. The my-location test below sees a request for coarse
        // location when nothing is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void pageToastsTheFixAndListensWhileShown() {
        // The fix is set before any page opens, so the toasts after the grant carry these numbers.
        setFix(51.5, -0.12);
        // without the location permission the page makes no location calls
        assertFalse(locations.getLocationUpdateListeners().contains(openPage()));
        grantLocation();
        NavigationFragment page = openPage();
        assertTrue(ShadowToast.showedToast("Latitude: 51.5"));
        assertTrue(ShadowToast.showedToast("Longitude: -0.12"));
        // The page itself is the registered LocationListener.
        assertTrue(locations.getLocationUpdateListeners().contains(page));
        // leaving the page for NEARBY stops its updates
        ((ViewGroup) tabs.findViewById(R.id.tabs)).getChildAt(1).performClick();
        // Runs the main-looper tasks that the tab click posted, so the page switch is done before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(locations.getLocationUpdateListeners().contains(page));
    }

    @Test
    public void locationMessages() {
        grantLocation();
        openPage();
        // GPS is on but no fix was set, so this message appears and nothing is started.
        assertTrue(ShadowToast.showedToast("Location can't be retrieved"));
        assertNull(shadowOf(tabs).getNextStartedActivity());

        // With GPS off, the page sends the user to the location settings instead.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        openPage();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(tabs).getNextStartedActivity().getAction());

        // After every provider is removed, the page reports that none was found.
        for (String provider : ((LocationManager) tabs.getSystemService(Context.LOCATION_SERVICE)).getAllProviders()) {
            locations.removeProvider(provider);
        }
        openPage();
        assertTrue(ShadowToast.showedToast("No Provider Found"));
    }

    @Test
    public void gpsRouteFinderOpensNavigation() {
        // Nothing is typed on this page, so the route finder sends an empty query to Google Maps.
        Screens.tile(openPage(), 0).performClick();
        Intent started = shadowOf(tabs).getNextStartedActivity();
        assertEquals("google.navigation:q=", started.getDataString());
        assertEquals("com.google.android.apps.maps", started.getPackage());
    }

    @Test
    public void myLocationAsksForPermissionThenOpensTheMap() {
        setFix(51.5, -0.12);
        NavigationFragment page = openPage();
        Screens.tile(page, 1).performClick();
        // Without the permission, the tap asks for coarse location with request code 1.
        // Robolectric records that request as an activity started for result.
        ShadowActivity.IntentForResult request = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        String[] asked = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked[0]);
        // the request is the only activity started
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(tabs).getNextStartedActivity().getAction());

        // An empty result array and a denial both start nothing.
        page.onRequestPermissionsResult(1, asked, new int[0]);
        page.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(tabs).getNextStartedActivity());
        page.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        // The map URL carries the fix as "q=latitude,longitude", here 51.5,-0.12.
        String map = "http://maps.google.com/maps?q=51.5,-0.12(your Current Location)&iwloc=A&hl=es";
        assertEquals(map, shadowOf(tabs).getNextStartedActivity().getDataString());

        // Once the permission is held, the tap opens the map directly, with no new request.
        grantLocation();
        Screens.tile(page, 1).performClick();
        assertEquals(map, shadowOf(tabs).getNextStartedActivity().getDataString());
    }

    @Test
    public void drivingRouteNavigatesToTheTypedDestination() {
        // Tile 2 opens StartDrivingRoute, and the test then builds that activity from the recorded
        // intent.
        Screens.tile(openPage(), 2).performClick();
        Intent started = shadowOf(tabs).getNextStartedActivity();
        assertEquals(StartDrivingRoute.class.getName(), started.getComponent().getClassName());
        Activity route = Robolectric.buildActivity(StartDrivingRoute.class, started).setup().get();
        ((EditText) route.findViewById(R.id.destination)).setText("Big Ben");
        route.findViewById(R.id.start).performClick();
        Intent navigation = shadowOf(route).getNextStartedActivity();
        assertEquals("google.navigation:q=Big%20Ben&mode=d", navigation.getDataString());
        assertEquals("com.google.android.apps.maps", navigation.getPackage());

        // Now only the store link resolves, so the tap shows the toast and opens the store page.
        Screens.withoutGoogleMaps();
        route.findViewById(R.id.start).performClick();
        assertEquals("Install this First", ShadowToast.getTextOfLatestToast());
        assertEquals(Screens.MARKET, shadowOf(route).getNextStartedActivity().getDataString());
    }
}
