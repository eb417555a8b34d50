/*
 * Holds a shared static list of recommended apps, one string map each. The list is null until some
 * code assigns it.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.recommaned;

import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.commonclasses.ScreenMetrics;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Its screenWidth and screenHeight are the ones of ScreenMetrics.
 */
public class AppState extends ScreenMetrics {

    public static ArrayList<HashMap<String, String>> recommendedApps;
}
