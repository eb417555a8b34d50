/*
 * Builds a screen that promotes other apps, fed by the shared app list Recommanded.allApps. When
 * the view is created, filterRecommendations splits the apps by numeric uid into pinned apps, one
 * banner app and recommended apps. The recommended list is then shuffled, the pinned apps are put
 * in front, and setupAdapters spreads the apps at random between a three-column grid and a
 * one-column list. Each row loads its icon from Recommanded.iconBaseUrl plus the app's "name"
 * value. A tap opens the app's "url" with an ACTION_VIEW intent. The adapters and holders read the
 * fragment's parallel name and URL lists by position, so these lists must stay aligned.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.recommaned;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.f;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.HomeScreen;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.commonclasses.ScreenMetrics;
import com.NavigationDirections.GPS.Maps.Navigations.Directions.Tracker.R;
import com.a.a.b.c_2;
import com.a.a.b.d_2;
import com.a.a.b.e_2;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;

/**
 * Fragment holding a banner card and two recycler views of promoted apps; every list it fills is
 * rebuilt each time its view is created.
 */
public final class RecommendedFragment extends f {

    /**
     * Row holder for the grid recycler; the constructor sizes its views from
     * ScreenMetrics.screenWidth, and a tap opens the URL stored at the row's index in gridUrls.
     */
    public final class GridAdHolder extends RecyclerView.u implements View.OnClickListener {
        final ProgressBar progressBar;
        ImageView appIcon;
        TextView appName;
        CardView card;
        TextView installButton;

        public GridAdHolder(View itemView) {
            super(itemView);
            // The whole item view is the click target, not just the install label.
            itemView.setOnClickListener(this);
            appIcon = (ImageView) itemView.findViewById(R.id.android_gridview_image_ads);
            appName = (TextView) itemView.findViewById(R.id.appname_gridview_ads);
            card = (CardView) itemView.findViewById(R.id.card_view_ads_item);
            installButton = (TextView) itemView.findViewById(R.id.install);
            // Marks the name selected; a TextView with marquee ellipsizing only scrolls while it
            // is selected.
            appName.setSelected(true);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_view_ads);

            // sizes are scaled from a 720px wide reference layout
            FrameLayout.LayoutParams cardParams = (FrameLayout.LayoutParams) card.getLayoutParams();
            // At a 720px wide screen this gives 720 / 3.5 = 205.7, cast to 205px wide and 250px
            // high; at 1080px it gives 308 by 375, so three cards fit across the grid either way.
            cardParams.width = ((int) ((ScreenMetrics.screenWidth) / 3.5));
            cardParams.height = (ScreenMetrics.screenWidth * 250 / 720);

            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) appIcon.getLayoutParams();
            // The icon is square at a sixth of the width: 120px at 720, 180px at 1080.
            iconParams.width = ((ScreenMetrics.screenWidth) / 6);
            iconParams.height = ((ScreenMetrics.screenWidth) / 6);

            // Integer math sets a text size in raw pixels of 20 at 720 and 30 at 1080, so the text
            // does not follow the user's font scale.
            appName.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenMetrics.screenWidth * 20 / 720);

            LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) installButton.getLayoutParams();
            // The button is 150 by 55 at 720; at 1080 it is 225 by 82, because 59400 / 720 = 82.5
            // is truncated.
            buttonParams.width = (ScreenMetrics.screenWidth * 150 / 720);
            buttonParams.height = (ScreenMetrics.screenWidth * 55 / 720);

            installButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenMetrics.screenWidth * 24 / 720);
        }

        @Override
        public void onClick(View v) {

            // The value from d() is used directly as an index into gridUrls, which setupAdapters
            // fills in the same order as gridNames, the list that drives the grid adapter.
            int itemPosition = this.d();

            String gridURL = gridUrls.get(itemPosition);

            Uri uri = Uri.parse(gridURL);
            Intent GoStore = new Intent(Intent.ACTION_VIEW, uri);
            GoStore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            // If no activity accepts the flagged intent, the same URL is tried again with a plain
            // VIEW intent that has no flags; if that fails too, a message says so.
            try {
                RecommendedFragment.this.a(GoStore);
            } catch (ActivityNotFoundException ex) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(gridURL));
                try {
                    RecommendedFragment.this.a(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(b(), "No app can open this link", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Row holder for the one-column list recycler; it works like GridAdHolder but uses a larger
     * layout, and a tap reads listUrls.
     */
    public final class ListAdHolder extends RecyclerView.u implements View.OnClickListener {
        final ProgressBar progressBar;
        ImageView appIcon;
        TextView appName;
        TextView installButton;
        CardView card;

        public ListAdHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            appIcon = (ImageView) itemView.findViewById(R.id.android_listsview_image_ads);
            appName = (TextView) itemView.findViewById(R.id.appname_listview_ads);
            appName.setSelected(true);
            installButton = (TextView) itemView.findViewById(R.id.install);
            card = (CardView) itemView.findViewById(R.id.card_view_ads_item_listview);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_view_adsList);

            FrameLayout.LayoutParams cardParams = (FrameLayout.LayoutParams) card.getLayoutParams();
            // The card is 140px high at 720 and 210px at 1080; its width is left to the layout.
            cardParams.height = (ScreenMetrics.screenWidth * 140) / 720;

            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) appIcon.getLayoutParams();
            iconParams.width = ((ScreenMetrics.screenWidth) / 5);
            // The icon's width and height use different ratios: 144 by 130 at 720 and 216 by 195
            // at 1080, so it is not square.
            iconParams.height = ((ScreenMetrics.screenWidth * 130) / 720);

            LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) installButton.getLayoutParams();
            buttonParams.width = ((ScreenMetrics.screenWidth) / 4);
            buttonParams.height = ((ScreenMetrics.screenWidth) / 10);

            LinearLayout.LayoutParams nameParams = (LinearLayout.LayoutParams) appName.getLayoutParams();
            // The name gets a fixed width of 2.5 parts of the screen (288px at 720), which keeps
            // long names from pushing the install label aside.
            nameParams.width = (int) ((ScreenMetrics.screenWidth) / 2.5);

            appName.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenMetrics.screenWidth * 30 / 720);
            installButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenMetrics.screenWidth * 28 / 720);
        }

        @Override
        public void onClick(View v) {

            int itemPosition = this.d();
            // Indexes listUrls, the URL list that lines up with listNames and AdAdapter2's rows.
            String listURL = listUrls.get(itemPosition);

            Uri uri = Uri.parse(listURL);
            Intent GoStore = new Intent(Intent.ACTION_VIEW, uri);
            GoStore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            try {
                RecommendedFragment.this.a(GoStore);
            } catch (ActivityNotFoundException ex) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(listURL));
                try {
                    RecommendedFragment.this.a(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(b(), "No app can open this link", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Static and reset to an empty list on every view creation, so it is shared across instances.
     */
    public static ArrayList<HashMap<String, String>> recommendedItems;
    /**
     * Static and filled by filterRecommendations; it holds at most one entry, the banner app.
     */
    public static ArrayList<HashMap<String, String>> bannerList = new ArrayList<>();
    AdHelper adsHelper = new AdHelper();
    int adCount = 0;
    JSONArray appsArray = null;
    int counter = 0;
    /**
     * Number of columns handed to the grid recycler's GridLayoutManager.
     */
    private int gridColumns = 3;
    GridView gridView;
    c_2 displayOptions;
    ImageView mainImage;
    ImageView bannerImage;
    TextView bannerAppName;
    CardView bannerCard;
    RecyclerView gridAdsRecycler;
    RecyclerView listAdsRecycler;
    /**
     * The three grid lists and the three list lists are parallel: index i in each holds the
     * display name, icon name and URL of the same app.
     */
    ArrayList<String> gridNames = new ArrayList<>();
    ArrayList<String> gridAppNames = new ArrayList<>();
    ArrayList<String> gridUrls = new ArrayList<>();
    ArrayList<String> listNames = new ArrayList<>();
    ArrayList<String> listAppNames = new ArrayList<>();
    ArrayList<String> listUrls = new ArrayList<>();
    d_2 imageLoader;

    @Override
    public final void a(Bundle bundle) {
        super.a(bundle);
    }

    @Override
    public final View a(LayoutInflater layoutInflater, ViewGroup container) {
        View view = layoutInflater.inflate(R.layout.all_products1, container, false);


        // Later loads call d_2.a() directly rather than this field.
        imageLoader = d_2.a();
        imageLoader.a(e_2.a(b()));
        recommendedItems = new ArrayList<>();
        AppState.recommendedApps = new ArrayList<>();
        c_2.a_2 optionsBuilder = new c_2.a_2();

        optionsBuilder.b = R.drawable.appicon;
        optionsBuilder.c = R.drawable.appicon;
        optionsBuilder.a = R.drawable.appicon;
        // Every icon load in this fragment reuses these options, including the appicon drawable
        // and the RGB_565 decoding set below.
        optionsBuilder.h = true;
        optionsBuilder.i = true;
        // RGB_565 decodes bitmaps at two bytes per pixel with no alpha channel, half the memory of
        // ARGB_8888.
        optionsBuilder.k.inPreferredConfig = Bitmap.Config.RGB_565;
        displayOptions = optionsBuilder.a();


        // These go into AppState; the holders size themselves from ScreenMetrics.screenWidth
        // instead.
        AppState.screenWidth = c().getDisplayMetrics().widthPixels;
        AppState.screenHeight = c().getDisplayMetrics().heightPixels;

        gridView = (GridView) view.findViewById(R.id.gridview);
        gridAdsRecycler = (RecyclerView) view.findViewById(R.id.recyler_grid_ads);
        listAdsRecycler = (RecyclerView) view.findViewById(R.id.recyler_list_ads);
        // With nested scrolling off, both recyclers stop taking their own scroll gestures, which
        // leaves scrolling to the surrounding layout.
        gridAdsRecycler.setNestedScrollingEnabled(false);
        listAdsRecycler.setNestedScrollingEnabled(false);
        bannerCard = (CardView) view.findViewById(R.id.bannerappcardview);
        bannerImage = (ImageView) view.findViewById(R.id.bannerappimage);
        bannerAppName = (TextView) view.findViewById(R.id.baneradappname);
        mainImage = (ImageView) view.findViewById(R.id.image);

        ConnectivityManager connectivityManager = (ConnectivityManager) b().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Counts as connected whenever getActiveNetworkInfo returns an object; its own connected
        // state is not checked.
        boolean isConnected = (networkInfo != null);


        if (isConnected) {

            // Must run before the shuffle, because it clears and refills both
            // AppState.recommendedApps and HomeScreen.pinnedApps.
            filterRecommendations();

            Collections.shuffle(AppState.recommendedApps);
            // pinned apps always go to the front of the shuffled list
            for (int eslahAds = 0; eslahAds < HomeScreen.pinnedApps.size(); eslahAds++) {
                // Each pinned app is inserted at index 0, so their order flips: pinned [A, B, C]
                // ends as [C, B, A, ...shuffled apps].
                AppState.recommendedApps.add(0, HomeScreen.pinnedApps.get(eslahAds));
            }
            setupAdapters();

        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(b());
            builder.setMessage("Check Internet Connection...");
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }

            });
            AlertDialog alert = builder.create();
            alert.show();
        }

        return view;
    }

    @Override
    public final void a(Activity activity) {
        super.a(activity);
    }

    @Override
    public final void m() {
        super.m();
    }


    @Override
    public final void a(int requestCode, int resultCode, Intent data) {

        super.a(requestCode, resultCode, data);
    }

    // Apps with uid 100..199 are used here: 100, 101 and 102 are pinned,
    // the first other one becomes the banner and the rest are recommended.
    private static void filterRecommendations() {

        // All three target lists are cleared first, so running this again never duplicates
        // entries.
        AppState.recommendedApps.clear();
        HomeScreen.pinnedApps.clear();
        bannerList.clear();
        boolean firstBanner = true;
        // Trace for uids 99, 100, 105, 150, 101, 200: 99 and 200 fall outside the range and are
        // skipped, 100 and 101 are pinned, 105 is the first other uid and becomes the banner, and
        // 150 is recommended. A missing or non-numeric uid makes parseInt throw
        // NumberFormatException, which nothing in this method catches.
        for (int i = 0; i < Recommanded.allApps.size(); i++) {
            if (((Integer.parseInt(Recommanded.allApps.get(i).get("uid")) >= 100) && (Integer.parseInt(Recommanded.allApps.get(i).get("uid")) < 200))) {
                if (((Integer.parseInt(Recommanded.allApps.get(i).get("uid")) != 100) && (Integer.parseInt(Recommanded.allApps.get(i).get("uid")) != 101) && (Integer.parseInt(Recommanded.allApps.get(i).get("uid")) != 102))) {
                    if (firstBanner) {
                        bannerList.add(Recommanded.allApps.get(i));
                        firstBanner = false;
                    } else
                        AppState.recommendedApps.add(Recommanded.allApps.get(i));
                } else
                    HomeScreen.pinnedApps.add(Recommanded.allApps.get(i));
            }
        }
    }

    /**
     * Splits the recommended apps between the grid and the list, wires up the banner, then
     * attaches one adapter to each recycler. Any exception inside is printed and then ignored, so
     * a failure leaves the remaining views unset.
     */
    private void setupAdapters() {

        try {

            // The six parallel lists are emptied first so their indexes start again at zero.
            gridAppNames.clear();
            gridNames.clear();
            gridUrls.clear();
            listAppNames.clear();
            listNames.clear();
            listUrls.clear();
            for (int i = 0; i < AppState.recommendedApps.size(); i++) {

                // about two in five apps go to the grid, the rest to the list
                int x = new Random().nextInt(5);
                if (x == 0 || x == 1) {

                    // Each branch appends to all three of its lists, which keeps their indexes
                    // aligned for the adapters and click handlers.
                    gridAppNames.add(AppState.recommendedApps.get(i).get("appname"));
                    gridNames.add(AppState.recommendedApps.get(i).get("name"));
                    gridUrls.add(AppState.recommendedApps.get(i).get("url"));
                } else {

                    listAppNames.add(AppState.recommendedApps.get(i).get("appname"));
                    listNames.add(AppState.recommendedApps.get(i).get("name"));
                    listUrls.add(AppState.recommendedApps.get(i).get("url"));
                }
            }
            try {
                // With no banner app, get(0) throws IndexOutOfBoundsException; the inner catch
                // then skips only the banner setup, and the recyclers are still wired below.
                final String bannerappname = bannerList.get(0).get("name");
                final String bannertitle = bannerList.get(0).get("appname");
                final String bannerlink = bannerList.get(0).get("url");

                d_2.a().a(Recommanded.iconBaseUrl + bannerappname, bannerImage, displayOptions, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                        // The banner card's visibility follows the icon load: a failed load hides
                        // it and a finished load shows it.
                        bannerCard.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        bannerCard.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
                bannerAppName.setText(bannertitle);
                bannerCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Uses the banner URL captured when this listener was built, and uses the
                        // same fallback from a flagged intent to a plain one, then to a toast, as
                        // the row holders.
                        Uri uri = Uri.parse(bannerlink);
                        Intent GoStore = new Intent(Intent.ACTION_VIEW, uri);
                        GoStore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                        try {
                            a(GoStore);
                        } catch (ActivityNotFoundException ex) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(bannerlink));
                            try {
                                a(i);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(b(), "No app can open this link", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Uses the three grid columns; each holder's card width (screen / 3.5) leaves spare
            // room in each cell.
            GridLayoutManager gridML = new GridLayoutManager(b(), gridColumns);
            gridAdsRecycler.setHasFixedSize(true);
            gridAdsRecycler.setLayoutManager(gridML);

            AdAdapter adapter = new AdAdapter(b(), gridNames);
            gridAdsRecycler.setAdapter(adapter);

            // A GridLayoutManager with one column lays the rows out as a single vertical list.
            GridLayoutManager listML = new GridLayoutManager(b(), 1);
            listAdsRecycler.setHasFixedSize(true);
            listAdsRecycler.setLayoutManager(listML);

            // The list adapter gets listNames for its icons and its row count; the text it shows
            // comes from listAppNames at the same index.
            AdAdapter2 adapter2 = new AdAdapter2(b(), listNames);
            listAdsRecycler.setAdapter(adapter2);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter for the one-column list; the item count and icon names come from the list passed in,
     * and the row text is read from the fragment's listAppNames.
     */
    public final class AdAdapter2 extends RecyclerView.a_2 {

        ArrayList<String> names = new ArrayList<>();
        private Context context;

        public AdAdapter2(Context context, ArrayList<String> names) {

            this.context = context;
            this.names = names;

        }

        /**
         * Inflates the list item layout and builds a ListAdHolder, whose constructor does all the
         * size setup.
         */
        @Override
        public ListAdHolder a(ViewGroup parent, int viewType) {

            LayoutInflater li = LayoutInflater.from(parent.getContext());
            View convertView = li.inflate(R.layout.listview_item_ads, null);
            return new ListAdHolder(convertView);
        }

        @Override
        public void a(final RecyclerView.u holder, final int position) {

            final ListAdHolder adHolder = (ListAdHolder) holder;
            // Relies on listAppNames and names having the same length and order, which
            // setupAdapters ensures.
            adHolder.appName.setText(listAppNames.get(position));
            String iconName = names.get(position);

            // The icon URL is iconBaseUrl followed by the app's "name" value, such as base +
            // "foo.png".
            d_2.a().a(Recommanded.iconBaseUrl + iconName, adHolder.appIcon, displayOptions, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                    // The spinner stays visible until the failed, completed or cancelled callback
                    // hides it.
                    adHolder.progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Failing rows hide their card and name but stay in the adapter, so the row's
                    // slot remains in the list.
                    adHolder.progressBar.setVisibility(View.GONE);

                    adHolder.appName.setVisibility(View.GONE);
                    adHolder.card.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    adHolder.progressBar.setVisibility(View.GONE);
                    // The bitmap is set here by hand as well, alongside the loader's own handling
                    // of the target view.
                    adHolder.appIcon.setImageBitmap(loadedImage);
                    adHolder.appName.setVisibility(View.VISIBLE);
                    adHolder.card.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                    // A cancelled load only hides the spinner; the card and name keep whatever
                    // visibility they had.
                    adHolder.progressBar.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public int a() {
            // The row count is the size of the names list given to the constructor.
            return names.size();
        }
    }

    /**
     * Adapter for the grid, built the same way as AdAdapter2 but with GridAdHolder rows; it reads
     * gridAppNames for the text and the constructor's names for icons and count.
     */
    public final class AdAdapter extends RecyclerView.a_2 {

        ArrayList<String> names = new ArrayList<>();
        private Context context;

        public AdAdapter(Context context, ArrayList<String> names) {

            this.context = context;
            this.names = names;

        }

        @Override
        public GridAdHolder a(ViewGroup parent, int viewType) {

            final LayoutInflater li = LayoutInflater.from(parent.getContext());
            // The view is inflated with a null parent, so the GridAdHolder constructor alone sizes
            // the card, icon and button.
            final View convertView = li.inflate(R.layout.gridview_item_ads, null);
            return new GridAdHolder(convertView);
        }

        @Override
        public void a(final RecyclerView.u holder, final int position) {

            final GridAdHolder adHolder = (GridAdHolder) holder;
            // Position i names the same app in gridAppNames, gridNames and gridUrls, so the text,
            // icon and tap target all match.
            adHolder.appName.setText(gridAppNames.get(position));
            String iconName = names.get(position);

            // Same icon URL rule and display options as the list rows.
            d_2.a().a(Recommanded.iconBaseUrl + iconName, adHolder.appIcon, displayOptions, new ImageLoadingListener() {

                @Override
                public void onLoadingStarted(String imageUri, View view) {

                    adHolder.progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // A failed load hides this grid cell's card and name, which leaves a blank
                    // cell in the grid.
                    adHolder.progressBar.setVisibility(View.GONE);

                    adHolder.appName.setVisibility(View.GONE);
                    adHolder.card.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    // Once loaded, the icon is shown and both the card and the name become
                    // visible.
                    adHolder.progressBar.setVisibility(View.GONE);
                    adHolder.appIcon.setImageBitmap(loadedImage);
                    adHolder.appName.setVisibility(View.VISIBLE);
                    adHolder.card.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                    // Cancel only clears the spinner, as in the list adapter.
                    adHolder.progressBar.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public int a() {
            // Equals gridNames.size(), which setupAdapters fixed before the adapter was built.
            return names.size();
        }
    }
}
