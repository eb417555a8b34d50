/*
 * Shows a grid of 27 place categories and, on a tap, searches Google Maps for that category.
 * getView builds each tile from the index-aligned iconIds and labels arrays and attaches a click
 * handler. The handler shows the interstitial if one is loaded, then sends a geo query, built from
 * searchTerms at the same index, to the Maps package. If sending throws, a toast appears and a
 * store link for Maps is sent instead. The map Uri and Intent live in fields shared by all tiles
 * and are overwritten on each tap.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.Fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.commonclasses.InterstitialAds;
import com.NavigationDirections.GPS.Maps.Navigations.Directions.Tracker.R;

public final class PlacesFragment extends f  {

    GridView gridView;
    /**
     * Store link prefix; the catch branch appends the Maps package name to it.
     */
    String marketUrl = "market://details?id=";
    Intent mapIntent;
    Uri mapUri;
    String lastClicked = "nothing clicked";
    PlaceAdapter adapter;
    /**
     * 27 icons, index-aligned with labels and searchTerms. getCount uses this length, so tile
     * positions run from 0 to 26.
     */
    int[] iconIds = {

            R.drawable.hospital,
            R.drawable.hotels,
            R.drawable.mosque,
            R.drawable.airports,
            R.drawable.banks,
            R.drawable.atms,
            R.drawable.postoffice,
            R.drawable.schools,
            R.drawable.university,
            R.drawable.firestation,
            R.drawable.policestation,
            R.drawable.park,
            R.drawable.bakery,
            R.drawable.cafe,
            R.drawable.servicestation,
            R.drawable.church,
            R.drawable.clothingstore,
            R.drawable.dentist,
            R.drawable.doctor,
            R.drawable.gasstation,
            R.drawable.beautysalon,
            R.drawable.jewelrystore,
            R.drawable.petstore,
            R.drawable.pharmacy,
            R.drawable.shoestore,
            R.drawable.shoppingmall,
            R.drawable.subwaystation,

    };
    String[] labels = {"Hospital", "Hotels", "Mosques", "Airports", "Banks", "Atms","Post Office","School",
            "University","Fire Station", "Police Station", "Parks","Bakery","Cafe","Service Station","Church","Clothing Store",
            "Dentist","Doctor","Gas Station","Beauty Salon","Jewelry Store","Pet Store","Pharmacy","Shoe Store","Shopping Mall","Subway Station"


    };

    /**
     * Query words matched to tiles by position: position 0 gives "hospitals" and position 3 gives
     * "airports".
     */
    String[] searchTerms = { "hospitals", "hotels", "mosques", "airports","banks","atms","postoffices","schools","universitys",
            "firestations","policestations","parks","Bakery","Cafe","Car Wash","Church","Clothing Store","Dentist","Doctor","Gas Station",
            "Hair Care","Jewelry Store","Pet Store","Pharmacy","Shoe Store","Shopping Mall","Subway Station","Zoo"};

    // builds the fragment's view
    @Override
    public View a(LayoutInflater inflater, ViewGroup container) {
        // Uses the same layout and grid id as the navigation tab; only the adapter differs.
        View view = inflater.inflate(R.layout.activity_main, container, false);


        gridView = (GridView) view.findViewById(R.id.gridview);
        adapter = new PlaceAdapter(b());
        gridView.setAdapter(adapter);

        return view;
    }
    /**
     * Caches a tile's child views so a recycled tile needs no further findViewById calls.
     */
    public static final class PlaceItemHolder {
        ImageView image;
        TextView name;
        ProgressBar loading;
        LinearLayout mainLayout;
    }
    public final class PlaceAdapter extends BaseAdapter{
        private Context context;
        LayoutInflater inflater;
        public PlaceAdapter(Context con) {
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
            return iconIds[arg0];
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(final int position, View v, ViewGroup parent) {
            PlaceItemHolder holder;
            // A new tile is inflated and tagged with its holder. A recycled tile reads the holder
            // back from its tag, so the tag must always be a PlaceItemHolder.
            if (v == null) {
                holder = new PlaceItemHolder();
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
                holder = (PlaceItemHolder) v.getTag();
            }
            holder.image.setImageResource(iconIds[position]);
            holder.name.setText(" " +labels[position] + " ");
            // Replacing the listener on every bind keeps the captured position in step with the
            // tile a recycled view now shows.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View arg0) {


                    // Checked on every tap, so a loaded interstitial appears before each map
                    // search.
                    if (InterstitialAds.interstitialAd != null && InterstitialAds.interstitialAd.isLoaded()) {
                        InterstitialAds.interstitialAd.show();
                    }


                    try {

                        // For position 3 this yields geo:0,0?q=airports, and setPackage then
                        // restricts delivery to the Maps package.
                        mapUri = Uri.parse("geo:0,0?q=" + searchTerms[position]);
                        mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);
                        mapIntent.setPackage("com.google.android.apps.maps");
                        a(mapIntent);
                    } catch (Exception e) {
                        // Any exception from the try lands here. The user gets a toast, then the
                        // store page for the Maps package through the same a(...) call.
                        Toast.makeText(b(), "Install this First", Toast.LENGTH_LONG).show();
                        a(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(marketUrl + "com.google.android.apps.maps")));
                    }


                }
            });
            return v;
        }

    }


}
