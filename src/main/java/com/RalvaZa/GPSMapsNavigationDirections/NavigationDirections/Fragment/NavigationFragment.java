/*
 * Fills a three-tile grid whose taps open a navigation query, the current location on a map, or
 * the driving-route screen, and reads the device position in two separate ways. While building its
 * view it picks a location provider, registers the fragment as a listener when location permission
 * is held, and passes any last known fix to onLocationChanged, which only prints it. It then takes
 * latitude and longitude from an a_2 tracker. Those two fields are what the My Location tap and
 * the permission result put into the map URL, so the view must be built before either one runs.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.Fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.f;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.StartDrivingRoute;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.commonclasses.InterstitialAds;
import com.NavigationDirections.GPS.Maps.Navigations.Directions.Tracker.R;

import a.a.a.a.a_2;

/**
 * Registers itself for location updates while building its view, when location permission is
 * granted, and removes them when destroyed.
 */
public final class NavigationFragment extends f implements LocationListener {

    GridView gridView;
    /**
     * Prefix to which a package name is appended to form a store link for that package.
     */
    String marketUrl = "market://details?id=";

    String lastClicked = "nothing clicked";
    NavigationAdapter adapter;
    /**
     * Grid icons, matched to labels by index: entry 0 pairs with "Gps Route Finder", 1 with "My
     * Location" and 2 with "Driving Route". The adapter's getCount uses this array's length, so
     * labels needs at least as many entries, and click positions run from 0 to 2.
     */
    int[] iconIds = {

            R.drawable.a2,
            R.drawable.a1,
            R.drawable.driving_route,



    };
    String[] labels = {"Gps Route Finder",
            "My Location",
            "Driving Route"

    };

    /**
     * Query words for the geo intent in the last branch of the click handler, indexed by grid
     * position.
     */
    String[] searchTerms = { "hospitals", "hotels", "mosques", "airports"};
    LocationManager locationManager;
    final int locationRequestCode;

    public NavigationFragment() {
        locationRequestCode = 10001;
    }

    // builds the fragment's view
    @Override
    public View a(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.activity_main, container, false);


        // b() supplies the Context for the service lookup. The manager is kept in a field so that
        // m() can unregister this listener later.
        locationManager = (LocationManager) b().getSystemService(Context.LOCATION_SERVICE);

        Criteria criteria = new Criteria();
        // An empty Criteria sets no requirement, and passing false for enabledOnly lets a provider
        // that is switched off be returned. A null or empty name falls through to the "No Provider
        // Found" toast.
        bestProvider = locationManager.getBestProvider(criteria, false);

        if (bestProvider != null && !bestProvider.equals("")) {
            // Get the location from the given provider
            if (android.support.v4.app.a_2.a( b(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED&&
                    android.support.v4.app.a_2.a( b(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Reached only when both fine and coarse permission are denied. Holding either
                // one, for example coarse granted and fine denied, takes the else branch and
                // registers for updates.
                System.out.println(">>>>>> Location  1111");
            } else {
                Location location = locationManager.getLastKnownLocation(bestProvider);
                // Asks the same provider for updates no more often than every 20000 ms (20 s), and
                // only after a move of at least 1.0 metre. This fragment receives them in
                // onLocationChanged until m() removes it.
                locationManager.requestLocationUpdates(bestProvider, 20000L, 1.0F,

                        this);


                if (location != null) {

                    System.out.println(">>>>>> Location  222222--" + location);
                    // The cached fix goes through the same callback at once, so it is reported
                    // without waiting up to 20 s for the first update. A null fix, as on a device
                    // with no earlier reading, only shows a toast.
                    onLocationChanged(location);
                } else {
                    Toast.makeText(b(), "Location can't be retrieved", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(b(), "No Provider Found", Toast.LENGTH_SHORT).show();
        }


        gridView = (GridView) view.findViewById(R.id.gridview);
        // Tile content comes from iconIds and labels; getView wires each tile's click to a
        // different action by position.
        adapter = new NavigationAdapter(b());
         gridView.setAdapter(adapter);


        locationTracker = new a_2(b());

        locationTracker.a = 5000;

        // When a(c()) on the tracker returns false, the static a_2.a(b()) is called. Either way,
        // the coordinates are read next.
        if (!locationTracker.a(locationTracker.c())) {

            a_2.a(b());
        }




        // These boxed Doubles are read later by the My Location tap and by the permission result.
        // If the tracker returned null, string concatenation there would write "null" into the
        // URL.
        longitude = locationTracker.b();
        latitude = locationTracker.a();

        Toast.makeText(b(), "Latitude: " + latitude, Toast.LENGTH_SHORT).show();
        Toast.makeText(b(), "Longitude: " + longitude, Toast.LENGTH_SHORT).show();
        return view;
    }
    boolean locationRequested = false;

    @Override
    public final void m() {
        super.m();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only logs the fix; latitude and longitude are assigned solely from the tracker in
        // a(LayoutInflater, ViewGroup).
        System.out.println(">>>>>>Curront LOcation Current Location: " + location.getLatitude() + ", " + location.getLongitude());


    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    Double latitude;
    Double longitude;
    @Override
    public void onProviderDisabled(String provider) {

    }

    private a_2 locationTracker;




    String bestProvider;
    public static final class NavItemHolder {
        ImageView image;
        TextView name;
        ProgressBar loading;
        LinearLayout mainLayout;
    }


    /**
     * Request code used both when asking for permission at the My Location tap and when matching
     * the answer in a(int, int[]), so the two uses must stay equal.
     */
    int permissionRequestCode = 1 ;


    // result of the location permission request
    @Override
    public final void a(int requestCode, int[] grantResults) {
        // Requests with any other code are ignored. Only grantResults[0] is checked, which matches
        // the first permission asked for, coarse location. An empty array, as when the dialog is
        // dismissed without an answer, opens nothing.
        if (requestCode==permissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                System.out.println("kkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkk>>>>>>>222222--" +latitude+"_--"+longitude);
                // Same map URL as the My Location tap. For example, latitude 51.5 and longitude
                // -0.12 give the query q=51.5,-0.12(your Current Location).
                a(new Intent(Intent.ACTION_VIEW,

                        Uri.parse("http://maps.google.com/maps?q=" + latitude + "," + longitude + "(your Current Location)&iwloc=A&hl=es")));
                return;
            }
        }
    }
    Intent mapIntent;
    Uri mapUri;
    /**
     * Serves one tile per iconIds entry, labelled from the label at the same index.
     */
    public final class NavigationAdapter extends BaseAdapter{
        private Context context;
        LayoutInflater inflater;
        public NavigationAdapter(Context con) {
            this.context = con;
            inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        @Override
        public int getCount() {
            return iconIds.length;
        }

        @Override
        public Object getItem(int arg0) {
            // Returns the drawable id as the item rather than a model object.
            return iconIds[arg0];
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(final int position, View v, ViewGroup parent) {
            NavItemHolder holder;
            // Recycles tiles. A new tile is inflated, its child views are looked up once, and the
            // holder is stored as the view's tag. A reused tile gets its holder back from that
            // tag, so the tag must always be a NavItemHolder.
            if (v == null) {
                holder = new NavItemHolder();
                v = inflater.inflate(R.layout.list_item1, null);
                holder.image = (ImageView) v
                        .findViewById(R.id.image);
                holder.name = (TextView) v
                        .findViewById(R.id.name);
                holder.loading = (ProgressBar) v
                        .findViewById(R.id.loading);
                holder.mainLayout = (LinearLayout) v
                        .findViewById(R.id.main);
                v.setTag(holder);
            } else {
                holder = (NavItemHolder) v.getTag();
            }
            holder.image.setImageResource(iconIds[position]);
            holder.name.setText(" " +labels[position] + " ");
            // A fresh listener is set on every bind and replaces the one a recycled tile carried,
            // so the captured position always matches the tile now shown.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View arg0) {


                    // Dispatch by tile index: 2 opens StartDrivingRoute, 0 sends the navigation
                    // query, and 1 shows the location map.
                    if (position==2){
                        Intent i= new Intent(b(),StartDrivingRoute.class);
                        a(i);
                    }
                    else if ( position==0) {

                        // The interstitial is shown only when it exists and has finished loading;
                        // the navigation intent is sent either way.
                        if (InterstitialAds.interstitialAd != null && InterstitialAds.interstitialAd.isLoaded()) {
                            InterstitialAds.interstitialAd.show();
                        }

                        try {
                            // The empty navigation query is limited to the Google Maps package.
                            // Any exception in this block only shows a message.
                            Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=")) ;
                            navigation.setPackage("com.google.android.apps.maps");
                            a(navigation);
                        }
                        catch (Exception e) {
                            Toast.makeText(b(), "Install this First", Toast.LENGTH_LONG).show();
                        }
                    }else if ( position==1){

                        // Below Android M the check is skipped, because permissions are granted at
                        // install there. From M on, the request is made only if both coarse and
                        // fine are denied, and the map then opens from a(int, int[]) once coarse
                        // is granted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M&&b().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                &&b().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            // ask for location permission through the fragment's host
                            if (s == null) {
                                throw new IllegalStateException("Fragment " + NavigationFragment.this + " not attached to Activity");
                            }
                            s.a(NavigationFragment.this, new String[] {Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION }, permissionRequestCode);
                        } else {
                            System.out.println("kkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkk>>>>>>>222222--" +latitude+"_--"+longitude);

                            a(new Intent(Intent.ACTION_VIEW,

                                    Uri.parse("http://maps.google.com/maps?q=" + latitude + "," + longitude + "(your Current Location)&iwloc=A&hl=es")));


                        }


                        // Set after either branch, whether the map opened or permission was
                        // requested.
                        lastClicked = "MyLocation Clicked";
                    }
                    else  { try {

                        mapUri = Uri.parse("geo:0,0?q=" + searchTerms[position]);
                        mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);
                        mapIntent.setPackage("com.google.android.apps.maps");
                        a(mapIntent);
                    } catch (Exception e) {
                        Toast.makeText(b(), "Install this First", Toast.LENGTH_LONG).show();
                        a(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(marketUrl + "com.google.android.apps.maps")));
                    }
                    }
                }
            });
            return v;
        }

    }


}
