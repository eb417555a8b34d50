/*
 * Runs a full-screen activity with a toolbar and two tabs, NAVIGATION and NEARBY, backed by
 * NavigationFragment and PlacesFragment. onCreate shows the interstitial if it is loaded,
 * configures d_2 with c_2 options built from the app icon, binds the toolbar, and resets the
 * static tabItems and productList lists. The pager and tabs are filled only when an active network
 * exists; otherwise they stay empty. TabPagerAdapter keeps fragments and titles in two lists that
 * addFragment appends to together, so a single page index finds both.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.Fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.f;
import android.support.v4.app.k;
import android.support.v4.app.n;
import android.support.v4.view.ViewPager;
import android.support.v7.app.e;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.commonclasses.InterstitialAds;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.recommaned.AdHelper;
import com.NavigationDirections.GPS.Maps.Navigations.Directions.Tracker.R;
import com.a.a.b.c_2;
import com.a.a.b.d_2;
import com.a.a.b.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class Recommanded1 extends e {

    /**
     * Static, so it is shared across instances; onCreate replaces it with a new empty list each
     * time.
     */
    public static ArrayList<HashMap<String, String>> tabItems;

    // url to make request
    public static String imageBaseUrl = "http://apps.example/recomondeddata/image/";
    public static String productsUrl = "http://apps.example/recomondeddata/get_all_products.php";
    AdHelper recommendedHelper = new AdHelper();


    /**
     * Created in onCreate on the thread running it. Its callback returns false for every message,
     * so the Handler's own handleMessage runs next.
     */
    public static Handler uiHandler;
    private Toolbar toolbar;
    private ViewPager viewPager;
    c_2 displayOptions;
    d_2 imageLoader;
    JSONArray products = null;
    private TabLayout tabLayout;
    public static ArrayList<HashMap<String, String>> productList;
    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so the no-title request and
        // fullscreen flags come before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.locationtracker);
        if (InterstitialAds.interstitialAd != null && InterstitialAds.interstitialAd.isLoaded()) {
            InterstitialAds.interstitialAd.show();
        }
        imageLoader = d_2.a();
        imageLoader.a(e_2.a(this));
        // The three drawable slots b, c and a all get the app icon, and flags h and i are switched
        // on before a() builds the options.
        c_2.a_2 optionsBuilder = new c_2.a_2();
        optionsBuilder.b = R.drawable.appicon;
        optionsBuilder.c = R.drawable.appicon;
        optionsBuilder.a = R.drawable.appicon;
        optionsBuilder.h = true;
        optionsBuilder.i = true;
        displayOptions = optionsBuilder.a();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        d().a(toolbar);

        d().a().a(true);
        d().a().c();
        tabItems = new ArrayList<>();
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        gridView = (GridView) findViewById(R.id.gridview);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        productList = new ArrayList<HashMap<String, String>>();

        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when there is no default network. In that case no tabs
        // are added and the pager gets no adapter.
        if (networkInfo != null) {
            setupViewPager(viewPager);
            tabLayout.setupWithViewPager(viewPager);

        }

        uiHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });

    }

    private void setupViewPager(ViewPager viewPager) {
        // Both fragments are added before setAdapter, so the pager sees two pages from the start:
        // index 0 is NAVIGATION and index 1 is NEARBY.
        TabPagerAdapter adapter = new TabPagerAdapter(b_());
        adapter.addFragment(new NavigationFragment(), "  NAVIGATION  ");
        adapter.addFragment(new PlacesFragment(), "  NEARBY  ");

        viewPager.setAdapter(adapter);
        // tell the pager and its observers that the pages changed
        synchronized (adapter) {
            if (adapter.b != null) {
                adapter.b.onChanged();
            }
        }
        adapter.a.notifyChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // The toolbar's home arrow closes this activity; any other item goes to the
                // superclass.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    final class TabPagerAdapter extends n {

        /**
         * fragments and titles are parallel lists. addFragment is the only place either one grows,
         * which keeps their sizes equal.
         */
        private final List<f> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(k fm) {
            super(fm);
        }

        // fragment shown at the given page
        @Override
        public final f a(int position) {
            return fragments.get(position);
        }

        // number of pages
        @Override
        public final int b() {
            // The page count follows the fragments list, so titles.get(position) in b(int) stays
            // in range for every page.
            return fragments.size();
        }

        public final void addFragment(f fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        // tab title of the given page
        @Override
        public final CharSequence b(int position) {
            return titles.get(position);
        }
    }
}
