/*
 * An empty class with no members.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.recommaned;

public class AdHelper {
}
