/*
 * The launcher screen. Its Start button opens Recommanded1. At creation, with an active network, a
 * background thread downloads the product list into Recommanded.allApps and then adds a
 * RecommendedFragment to the container on the UI thread. Without a network the fragment is added
 * at once. In both cases the fragment is added only after loadProducts has returned, whether the
 * download succeeded or failed.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.e;
import android.view.View;

import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.Fragment.Recommanded1;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.recommaned.Recommanded;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.recommaned.RecommendedFragment;
import com.NavigationDirections.GPS.Maps.Navigations.Directions.Tracker.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeScreen extends e {

    public static ArrayList<HashMap<String, String>> pinnedApps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_screen);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeScreen.this, Recommanded1.class));
            }
        });

        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active NetworkInfo means there is no connected network, so the download is
        // skipped.
        if (connMgr.getActiveNetworkInfo() == null) {
            // the fragment itself tells the user there is no network
            showRecommended();
            return;
        }
        // The download runs off the main thread because Android refuses network calls on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadProducts();
                // Fragment transactions must run on the UI thread, so the result is posted back
                // here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showRecommended();
                    }
                });
            }
        }).start();
    }

    private void showRecommended() {
        // The download can finish after the user has left. Adding a fragment to a destroyed
        // activity throws, so the add is skipped then. commitAllowingStateLoss also lets the add
        // go through after the state has been saved.
        if (!isDestroyed()) {
            b_().a.beginTransaction().add(R.id.container, new RecommendedFragment()).commitAllowingStateLoss();
        }
    }

    // Reads {"products":[{"uid":..,"name":..,"appname":..,"url":..}, ...]} into Recommanded.allApps.
    private static void loadProducts() {
        // Try-with-resources closes the stream on every path, including parse failures.
        try (InputStream in = new URL(Recommanded1.productsUrl).openStream()) {
            // The "\\A" delimiter makes Scanner return the whole stream as one token. An empty
            // response makes next() throw, and the catch below absorbs that.
            JSONArray products = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("products");
            ArrayList<HashMap<String, String>> apps = new ArrayList<>();
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.getJSONObject(i);
                HashMap<String, String> app = new HashMap<>();
                for (String key : new String[] {"uid", "name", "appname", "url"}) {
                    // getString throws if any of the four keys is missing, so one incomplete
                    // product aborts the whole load.
                    app.put(key, product.getString(key));
                }
                apps.add(app);
            }
            // The list is assigned only after every product has parsed, so on any failure the
            // previous allApps stays as it was.
            Recommanded.allApps = apps;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
