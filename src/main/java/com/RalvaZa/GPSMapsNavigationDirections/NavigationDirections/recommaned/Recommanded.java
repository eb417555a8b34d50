/*
 * Static state for the recommended apps: the downloaded product list and the base URL for app
 * icons.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.recommaned;

import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.Fragment.Recommanded1;

import java.util.ArrayList;
import java.util.HashMap;

public class Recommanded {

    /** One map a product (uid, name, appname, url), filled by HomeScreen. */
    public static ArrayList<HashMap<String, String>> allApps = new ArrayList<>();
    /**
     * Copied from Recommanded1.imageBaseUrl once, when this class initializes. Later changes to
     * that field do not reach this one, which is why Screens sets this field directly.
     */
    public static String iconBaseUrl = Recommanded1.imageBaseUrl;
}
