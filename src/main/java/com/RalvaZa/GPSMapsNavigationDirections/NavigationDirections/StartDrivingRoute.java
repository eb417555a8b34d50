/*
 * A screen with one destination field. Start sends a driving navigation intent to Google Maps. If
 * Maps is not installed, it shows a toast and opens the Maps page in the store instead.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.e;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.NavigationDirections.GPS.Maps.Navigations.Directions.Tracker.R;

public class StartDrivingRoute extends e {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_driving_route);
        final EditText destination = (EditText) findViewById(R.id.destination);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.encode percent-encodes the typed text, so "Big Ben" gives
                // "google.navigation:q=Big%20Ben&mode=d".
                Intent navigation = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("google.navigation:q=" + Uri.encode(destination.getText().toString()) + "&mode=d"));
                // Naming the package means only Google Maps can take the intent. When Maps is
                // absent, startActivity throws ActivityNotFoundException, which sends control to
                // the store fallback.
                navigation.setPackage("com.google.android.apps.maps");
                try {
                    startActivity(navigation);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(StartDrivingRoute.this, "Install this First", Toast.LENGTH_LONG).show();
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.google.android.apps.maps")));
                }
            }
        });
    }
}
