/*
 * Static screen width and height; nothing shown here assigns them.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.commonclasses;

public class ScreenMetrics {

    public static int screenWidth;
    public static int screenHeight;
}
