/*
 * The helpers act through static fields and Robolectric shadows, so their effects last for the
 * rest of a test. useStubServer rewrites the product and icon URLs, and withoutGoogleMaps turns on
 * activity resolution checks. launch builds whatever activity the manifest names as launcher,
 * rather than a fixed class. await and texts are used together to poll the screen until the
 * expected strings appear.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.NavigationDirections.GPS.Maps.Navigations.Directions.Tracker.R;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.Fragment.Recommanded1;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.recommaned.Recommanded;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers shared by the tests and the start: launching as the launcher does, waiting, reading the screen. */
public final class Screens {

    /** Points the app at the stub server's files (a file: url, or the given base). */
    public static void useStubServer(String base) {
        if (base == null) {
            base = "file://" + new File("stubs").getAbsolutePath() + "/";
        }
        // This must run before the activity launches, since HomeScreen reads productsUrl when its
        // loading thread starts.
        Recommanded1.productsUrl = base + "recomondeddata/get_all_products.php";
        // Set here directly because Recommanded copies imageBaseUrl only once, when it
        // initializes.
        Recommanded.iconBaseUrl = base + "recomondeddata/image/";
    }

    public static final String MARKET = "market://details?id=com.google.android.apps.maps";

    /** A phone with the store but without Google Maps: only the market link resolves. */
    public static void withoutGoogleMaps() {
        // With activity checks on, Robolectric makes startActivity throw ActivityNotFoundException
        // for any intent that no registered activity resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        // Any non-empty package and class names are enough for the market intent to resolve.
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Details";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET)), store);
    }

    /** The image of a tile of a page, as its grid shows it. */
    public static View tile(Fragment page, int position) {
        GridView grid = (GridView) page.getView();
        // Passing null as the view to reuse makes the adapter return a newly built item view. The
        // tests click this image view.
        return grid.getAdapter().getView(position, null, grid).findViewById(R.id.image);
    }

    /** Launches the manifest's launcher activity. */
    public static Activity launch() throws ClassNotFoundException {
        // getLaunchIntentForPackage gives null when the manifest has no launcher activity, and the
        // next line would then throw.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is passed in, so the activity sees the same intent a real launch would
        // give it.
        return Robolectric.buildActivity(type, launcher).setup().get();
    }

    /** Runs the main looper until the condition holds, for 20 s at most. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // 400 rounds of 50 ms sleep make the 20 s limit. Each round first runs the main-looper
        // tasks, which lets background threads post their results in the meantime.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The last check is returned so the caller can assert on it.
        return condition.getAsBoolean();
    }

    /** The texts of the text views shown below the given view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false when the view or any ancestor is not visible, so hidden texts are
        // skipped. Texts are trimmed, and the walk is depth-first with each parent before its
        // children.
        if (view.isShown() && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
