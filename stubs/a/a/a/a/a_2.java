/* Stand-in for a location tracker library (obfuscated as a.a.a.a.a_2), over the platform LocationManager. */
package a.a.a.a;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.provider.Settings;

public class a_2 implements LocationListener {

    /** Update interval in ms. */
    public int a;
    private final LocationManager locationManager;
    private Location latest;

    public a_2(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The provider it uses. */
    public String c() {
        return LocationManager.GPS_PROVIDER;
    }

    /** Whether the provider is enabled; if so, tracks it. */
    public boolean a(String provider) {
        if (!locationManager.isProviderEnabled(provider)) {
            return false;
        }
        latest = locationManager.getLastKnownLocation(provider);
        locationManager.requestLocationUpdates(provider, a, 0, this);
        return true;
    }

    /** Opens the location settings. */
    public static void a(Context context) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /** Latitude of the latest fix. */
    public double a() {
        return latest == null ? 0 : latest.getLatitude();
    }

    /** Longitude of the latest fix. */
    public double b() {
        return latest == null ? 0 : latest.getLongitude();
    }

    @Override
    public void onLocationChanged(Location location) {
        latest = location;
    }
}
