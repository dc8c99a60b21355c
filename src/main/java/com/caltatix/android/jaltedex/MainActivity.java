/*
 * Shows a scrollable list of episodes read through a CursorLoader (id 1111), either for all series
 * with a series picker or, when started with non-empty "series" and "s" extras, for one series and
 * season. onCreateLoader builds the query from the current series, the season and the order and
 * filter preferences, and loadCursor hands the result to the adapter. It then scrolls back to the
 * position that saveScrollPosition stored in the "last_item_position" preferences under the series
 * name. A change to any default preference sets the static refreshing flag, and onStart then
 * restarts the loader. onCreate also starts sync, looks up a country code when none is stored, and
 * loads remote config defaults from an XML resource. For installs older than two hours it sets up
 * a native or banner ad, chosen by the "ad_type" config value.
 */
package com.caltatix.android.jaltedex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;

import c.c.b.a.a.c_2;
import c.c.b.a.i.a.i9;
import c.c.b.a.i.a.m3;
import c.c.b.a.i.a.s12;
import c.c.b.a.i.a.v02;
import c.c.b.a.i.a.w0;
import c.c.b.a.i.a.y32;
import c.c.b.a.i.a.z12;
import c.c.c.o.g;
import c.c.c.o.h;
import c.c.c.o.n;
import c.c.c.o.r;
import app.episodes.AdLoadListener;
import app.episodes.EpisodeListAdapter;
import app.episodes.EpisodeListAdapter.OnEpisodeClickListener;
import app.episodes.ErrorResponseListener;
import app.episodes.MarkEpisodesWatchedListener;
import app.episodes.MarkSeasonWatchedListener;
import app.episodes.NoOpAdListener;
import app.episodes.ResponseHandler;
import app.episodes.StopRefreshTask;
import app.episodes.StringResponseListener;
import app.jaltedex.database.JaltedexContract;
import app.jaltedex.sync.SyncScheduler;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.caltatix.android.jaltedex.release.R;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The main activity of the app.
 * Displays a list of episodes depending on the current display mode (series or list by season)
 */

public class MainActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>, SharedPreferences.OnSharedPreferenceChangeListener,
        OnEpisodeClickListener {

    /**
     * Static, so it is shared by every instance: onSharedPreferenceChanged sets it for any key,
     * and the next onStart of any instance restarts the loader and clears it.
     */
    public static boolean refreshing = false;
    public final String tag = MainActivity.class.getSimpleName();
    public ContextMenuRecyclerView recyclerView;
    public EpisodeListAdapter seriesAdapter;
    public LinearLayoutCompat loadingContainer;
    /**
     * Adapter position that loadCursor scrolls to after each load; stays -1 until the first load
     * finishes.
     */
    public int lastPosition = -1;
    /**
     * True only when the launching intent carried a non-empty "series" extra; it keeps the series
     * picker hidden and the up button shown.
     */
    public boolean seriesMode = false;

    /**
     * The series currently shown
     */
    public String series = "Jaltedex";

    /**
     * The season to be shown when on series mode, -1 if none was given
     */
    public int season = -1;
    /**
     * SwipeRefreshLayout for swipe to manually refresh the list
     */
    public SwipeRefreshLayout swipeRefresh;

    public c_2 adLoader;

    /**
     * Counts series switches made through onSeriesClick; once it is above zero, loadCursor adds
     * the saved visible-span offset to the saved position.
     */
    public int clickCount = 0;
    public h remoteConfig;
    /**
     * Read from the private "country" preferences in onCreate; the default "--" means no code is
     * stored yet and triggers the network lookup.
     */
    public String countryCode;

    /**
     * remoteConfig is assigned here, before onCreate, so it is already set when onCreate applies
     * settings and defaults to it.
     */
    public MainActivity() {
        c.c.c.c_2 firebaseApp = c.c.c.c_2.d();
        firebaseApp.a();
        remoteConfig = firebaseApp.d.a(r.class).a();
    }

    /**
     * The columns to be queried from the Episodes table
     */
    public static final String[] PROJECTION = {
            "series",
            "s",
            "e",
            "unique_id",
            "run",
            "name",
            "type",
            "date",
            "overview"
    };

    /**
     * Static and given the activity, so the swipe listener and the loading placeholder can both
     * call it. It shows the spinner, starts the sync service and posts StopRefreshTask to run 1500
     * ms later on a Handler bound to the calling thread's looper.
     */
    public static void refreshList(MainActivity activity) {
        activity.swipeRefresh.setRefreshing(true);
        // Saving before the sync stores the position of the list as it looked just before the
        // refresh, keyed by the current series.
        activity.saveScrollPosition();
        Toast.makeText(activity.getApplicationContext(), "Refreshing list", Toast.LENGTH_SHORT).show();
        SyncScheduler.startSyncService(activity);
        new Handler().postDelayed(new StopRefreshTask(activity), 1500);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_check_complete_season) {

            final ContextMenuRecyclerView.RecyclerContextMenuInfo info;
            // The info comes from ContextMenuRecyclerView; its position is the adapter position of
            // the row that was long-pressed.
            info = (ContextMenuRecyclerView.RecyclerContextMenuInfo) item.getMenuInfo();
            EpisodeListAdapter adapter = seriesAdapter;
            // The shared cursor is moved to the pressed row, so the column reads below refer to
            // that row.
            adapter.cursor.moveToPosition(info.position);
            // Indices follow PROJECTION order: 0 is "series", 1 is "s", 2 is "e".
            String seriesName = adapter.cursor.getString(0);
            int seasonNumber = adapter.cursor.getInt(1);
            // Nothing is marked until "Yes" is pressed; MarkSeasonWatchedListener gets the
            // adapter, series and season, and the null "No" listener just dismisses the dialog.
            new AlertDialog.Builder(adapter.context)
                    .setMessage("Are you sure you want to mark " + seriesName + " Season " + seasonNumber
                            + " as watched?")
                    .setCancelable(true)
                    .setPositiveButton("Yes", new MarkSeasonWatchedListener(adapter, seriesName, seasonNumber))
                    .setNegativeButton("No", null)
                    .show();
            return true;

        } else if (id == R.id.action_check_series_up_to_episode) {

            final ContextMenuRecyclerView.RecyclerContextMenuInfo info;
            info = (ContextMenuRecyclerView.RecyclerContextMenuInfo) item.getMenuInfo();
            EpisodeListAdapter adapter = seriesAdapter;
            adapter.cursor.moveToPosition(info.position);
            String seriesName = adapter.cursor.getString(0);
            int seasonNumber = adapter.cursor.getInt(1);
            int episodeNumber = adapter.cursor.getInt(2);
            // The adapter's displayPattern is formatted with the season, then the episode number,
            // so the prompt names the cut-off episode in the list's own format.
            new AlertDialog.Builder(adapter.context)
                    .setMessage("Are you sure you want to mark all " + seriesName + " episodes as watched up to "
                            + String.format(adapter.displayPattern, seasonNumber, episodeNumber) + " ?")
                    .setCancelable(true)
                    .setPositiveButton("Yes",
                            new MarkEpisodesWatchedListener(adapter, seriesName, seasonNumber, episodeNumber))
                    .setNegativeButton("No", null)
                    .show();
        }
        // Returns true for both actions and for any other item id, so no other handler receives a
        // context item from this activity.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // An empty "series" extra is treated like a missing one: series stays "Jaltedex",
            // season stays -1 and the activity stays in list mode.
            if (extras.getString("series") != null) {
                series = extras.getString("series");
                if (series != null && series.length() > 0) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    // Bundle.getInt returns 0 when "s" is absent, so a series intent without a
                    // season asks for season 0, not -1.
                    season = extras.getInt("s");
                    seriesMode = true;
                    setTitle(series);
                }
            }
        }

        setContentView(R.layout.activity_main);

        getSupportActionBar().setElevation(0.0F);

        // Registered here and removed in onDestroy; while registered, any preference change marks
        // the list for a reload on the next onStart.
        PreferenceManager.getDefaultSharedPreferences(this)
                .registerOnSharedPreferenceChangeListener(this);

        recyclerView = findViewById(R.id.recyclerview_main);
        loadingContainer = findViewById(R.id.loading_container);
        // Tapping the loading placeholder runs the same refresh as a swipe.
        loadingContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshList(MainActivity.this);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        seriesAdapter = new EpisodeListAdapter(this, this);
        recyclerView.setAdapter(seriesAdapter);
        // Long-pressing a row inflates menu_context through onCreateContextMenu; the row position
        // reaches onContextItemSelected through RecyclerContextMenuInfo.
        registerForContextMenu(recyclerView);
        // The series picker and its divider are shown only in list mode.
        if (!seriesMode) {
            findViewById(R.id.series_scrollview).setVisibility(View.VISIBLE);
            findViewById(R.id.divider_series_scrollview).setVisibility(View.VISIBLE);
        }
        // The placeholder stays visible until loadCursor receives a cursor with at least one row.
        loadingContainer.setVisibility(View.VISIBLE);

        // Start the episode loader, or reconnect to the existing one
        LoaderManager.getInstance(this).initLoader(1111, null, this);

        // Runs on every creation; whether a sync actually starts is decided inside SyncScheduler.
        SyncScheduler.startSyncIfNeeded(this);

        // Create Swipe to manually refresh the episode list
        swipeRefresh = findViewById(R.id.swiperefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refreshList(MainActivity.this);
            }
        });

        SharedPreferences locationPreferences = getSharedPreferences("country",
                Context.MODE_PRIVATE);
        countryCode = locationPreferences.getString("country_code", "--");
        // The lookup runs on every creation until a code other than "--" has been stored under
        // "country_code".
        if (countryCode.equals("--")) {
            // Use Volley to determine country code
            DiskBasedCache cache = new DiskBasedCache(getCacheDir(), 1024 * 1024); // 1MB cap
            // A private Volley queue with a 1 MB disk cache in the app cache directory and an
            // HttpURLConnection-based stack; its replies go to StringResponseListener and its
            // failures to ErrorResponseListener.
            BasicNetwork network = new BasicNetwork(new HurlStack());
            RequestQueue requestQueue = new RequestQueue(cache, network);
            // Start the volley request queue: stop any running dispatchers, then start new ones
            requestQueue.start();
            // The lookup address can be replaced through a JVM system property; otherwise the
            // default address is used.
            String url = System.getProperty("jaltedex.lookup.url", "https://api.myip.com");
            // Request a string response
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new StringResponseListener(this), new ErrorResponseListener(this));
            // Add the request to the RequestQueue.
            requestQueue.add(stringRequest);
        }

        // Remote config settings: minimum fetch interval of 12 hours
        n.b_2 settingsBuilder = new n.b_2();
        // 12 hours is 43,200 seconds.
        settingsBuilder.a(TimeUnit.HOURS.toSeconds(12L));
        n settings = new n(settingsBuilder, null);
        c.c.b.a.e.o.r.a(remoteConfig.c_4, new g(remoteConfig, settings));

        // Remote config defaults, read from the XML resource
        Context configContext = remoteConfig.a;
        // Filled from R.xml.remote_config_defaults; if parsing stops on an error, it keeps the
        // entries read before the error.
        Map<String, String> defaults = new HashMap<>();
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                // Pull parser loop: each start tag records its name, text under "key" or "value"
                // is kept, and each closing "entry" stores the pair. For example
                // <entry><key>ad_type</key><value>banner</value></entry> puts ad_type → banner.
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            // An entry missing its key or its value is skipped with a warning. A
                            // repeated key overwrites the earlier value, because HashMap.put
                            // replaces it.
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Cleared at every end tag so that whitespace text between elements is not
                        // taken as a key or value.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        switch (tagName) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            // Text inside any tag other than key or value is only logged and never
                            // stored.
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            c.c.c.o.t.f_2.b_2 containerBuilder = c.c.c.o.t.f_2.a();
            // The parsed map is wrapped in a JSONObject before it is handed on as the defaults.
            containerBuilder.a = new JSONObject(defaults);
            c.c.c.o.t.f_2 defaultsContainer = containerBuilder.a();
            remoteConfig.f.a(defaultsContainer).a(c.c.c.o.a_2.a);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            c.c.b.a.e.o.r.d(null);
        }

        remoteConfig.a();
        // The same 43,200-second interval as in the settings above.
        long fetchInterval = TimeUnit.HOURS.toSeconds(12L);
        remoteConfig.g.a(fetchInterval).a(c.c.c.o.f_2.a);
        remoteConfig.b();

        // Only show ads if the app has been installed for more than 2 hours
        long installTimestamp = 0L;
        try {
            // firstInstallTime is in milliseconds since the epoch. If the package lookup fails,
            // the value stays 0, the age looks huge and the install counts as not recent.
            installTimestamp = getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // 7,200,000 ms is two hours. For example, an install 90 minutes old gives 5,400,000, which
        // is below the limit, so no ad is set up.
        boolean isRecentInstall = Calendar.getInstance().getTimeInMillis() - installTimestamp < 7200000;
        if (!isRecentInstall) {
            // Trimmed before matching; any value other than "native" or "banner" sets up no ad.
            String ad_type = remoteConfig.a("ad_type").trim();
            switch (ad_type) {
                case "native":
                    String nativeAdUnitId = getString(R.string.ADMOB_native_advanced_ad_unit_id);
                    String ADMOB_APP_ID = getString(R.string.ADMOB_app_id);

                    y32.a().a(this, ADMOB_APP_ID, null);
                    c.c.b.a.e.o.r.a(this, "context cannot be null");

                    z12 builder = s12.j.b.a(this, nativeAdUnitId, new i9());

                    // ResponseHandler receives this activity and is attached to the builder below.
                    ResponseHandler listener = new ResponseHandler(this);

                    // Each builder step is wrapped on its own, so a RemoteException in one step is
                    // logged and the later steps still run.
                    try {
                        builder.a(new m3(listener));
                    } catch (RemoteException e) {
                        c.c.b.a.e.o.r.d("Failed to add google native ad listener", e);
                    }

                    NoOpAdListener noAdListener = new NoOpAdListener(this);

                    try {
                        builder.a(new v02(noAdListener));
                    } catch (RemoteException e) {
                        c.c.b.a.e.o.r.d("Failed to set AdListener.", e);
                    }

                    c.c.b.a.a.n.c_2.a_2 nativeAdOptionsBuilder = new c.c.b.a.a.n.c_2.a_2();
                    nativeAdOptionsBuilder.f = 1;
                    c.c.b.a.a.n.c_2 nativeAdOptions = nativeAdOptionsBuilder.a();

                    try {
                        builder.a(new w0(nativeAdOptions));
                    } catch (RemoteException e) {
                        c.c.b.a.e.o.r.d("Failed to specify native ad options", e);
                    }

                    try {
                        // If building fails, adLoader is set to null.
                        adLoader = new c_2(this, builder.y0());
                    } catch (RemoteException e) {
                        c.c.b.a.e.o.r.c("Failed to build AdLoader.", e);
                        adLoader = null;
                    }

                    c.c.b.a.a.d_2.a_2 requestBuilder = new c.c.b.a.a.d_2.a_2();

                    // The "keywords" value is trimmed and split on commas, empty pieces are
                    // skipped and each piece is trimmed, so "drama, comedy" adds "drama" and
                    // "comedy".
                    for (String string : remoteConfig.a("keywords").trim().split(",")) {
                        if (string != null && string.length() > 0) {
                            requestBuilder.a(string.trim());
                            Log.d(tag, "keyword: " + string);
                        }
                    }
                    adLoader.a(requestBuilder.a());
                    break;
                case "banner":
                    String adUnitId = getString(R.string.ADMOB_banner_ad_unit_id);
                    c.c.b.a.a.f_2 adView = new c.c.b.a.a.f_2(this);
                    // The banner starts GONE; AdLoadListener is given the view and the
                    // ad_placeholder container.
                    adView.setVisibility(View.GONE);
                    adView.setAdSize(c.c.b.a.a.e_2.m);
                    adView.setAdUnitId(adUnitId);
                    FrameLayout bannerContainer = findViewById(R.id.ad_placeholder);
                    adView.setAdListener(new AdLoadListener(this, adView, bannerContainer));
                    bannerContainer.addView(adView);
                    c.c.b.a.a.d_2.a_2 adRequestBuilder = new c.c.b.a.a.d_2.a_2();
                    adRequestBuilder.a.n = "android_studio:ad_template";
                    // Same keyword parsing as in the native branch, applied to the banner request.
                    for (String string : remoteConfig.a("keywords").trim().split(",")) {
                        if (string != null && string.length() > 0) {
                            adRequestBuilder.a(string.trim());
                            Log.d(tag, "keyword: " + string);
                        }
                    }
                    c.c.b.a.a.d_2 adRequest = adRequestBuilder.a();
                    adView.a(adRequest);
                    break;
            }
        }
    }

    /**
     * Shows a native ad
     *
     * @param activity The Activity where the ad will be displayed
     * @param nativeAd The native ad to display
     */
    public static void showNativeAd(MainActivity activity, c.c.b.a.a.n.j nativeAd) {
        // Show the ad.
        FrameLayout frameLayout = activity.findViewById(R.id.ad_placeholder);
        // Inflate a layout and add it to the parent ViewGroup.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity
                .getLayoutInflater().inflate(R.layout.native_ad_view_list_item, null);
        // Every asset view is filled and registered with the UnifiedNativeAdView before
        // setNativeAd is called.
        MediaView adMedia = adView.findViewById(R.id.icon_display);
        adMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        adView.setMediaView(adMedia);

        // Locate the view that will hold the headline, set its text, and
        // use the populated NativeAdView instance to register the headline view.
        TextView headlineView = adView.findViewById(R.id.text_title);
        headlineView.setText(nativeAd.c());
        adView.setHeadlineView(headlineView);

        TextView bodyView = adView.findViewById(R.id.text_subtitle);
        bodyView.setText(nativeAd.a());
        adView.setBodyView(bodyView);

        // Locate the Button in the native_ad_view_list_item.xml layout file, set its text to
        // the button's call to action (if any), and register it with the NativeAdView instance.
        Button callToActionView = adView.findViewById(R.id.ad_call_to_action);
        callToActionView.setText(nativeAd.b());

        adView.setCallToActionView(callToActionView);

        // Populate the UnifiedNativeAdView object with the native ad, after all the asset Views.
        adView.setNativeAd(nativeAd);

        // The placeholder is cleared first, so repeated calls replace the previous ad instead of
        // stacking views.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        // The surrounding banner_container is only made visible once an ad view is in place.
        activity.findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only id 1111 is handled; any other id throws.
        if (id == 1111) {
            Uri episodeListUri = JaltedexContract.EpisodeColumns.CONTENT_URI;
            String order = PreferenceManager.getDefaultSharedPreferences(MainActivity.this)
                    .getString(getString(R.string.pref_order_key),
                            getString(R.string.pref_order_ascending));
            String orderBy = PreferenceManager.getDefaultSharedPreferences(MainActivity.this)
                    .getString(getString(R.string.pref_order_by_key),
                            getString(R.string.pref_order_by_viewing_order));
            // The sort clause is the order-by preference value, a space and the direction
            // preference value, passed as the CursorLoader sortOrder.
            orderBy += " " + order;

            Set<String> seriesFilter = PreferenceManager.getDefaultSharedPreferences(MainActivity.this)
                    .getStringSet(getString(R.string.pref_series_filter_key), null);
            String[] seriesFilterValues;
            try {
                // getStringSet returns null when the filter was never set, so toArray throws and
                // the catch falls back to an empty array; an unset filter and an empty one
                // therefore give the same query.
                seriesFilterValues = seriesFilter.toArray(new String[0]);
            } catch (Exception e) {
                seriesFilterValues = new String[0];
            }
            Set<String> runFilter = PreferenceManager.getDefaultSharedPreferences(MainActivity.this)
                    .getStringSet(getString(R.string.pref_run_filter_key), null);
            String[] runFilterValues;
            try {
                runFilterValues = runFilter.toArray(new String[0]);
            } catch (Exception e) {
                runFilterValues = new String[0];
            }

            // The series, season and filter values go into the selection string itself, so no
            // selection arguments are passed below.
            String selection = JaltedexContract.EpisodeColumns.buildSelection(
                    series,
                    season,
                    seriesFilterValues,
                    runFilterValues);
            // PROJECTION fixes the column order that onContextItemSelected relies on when it reads
            // columns 0 to 2.
            return new CursorLoader(this,
                    episodeListUri,
                    PROJECTION,
                    selection,
                    null,
                    orderBy);
        }
        throw new RuntimeException("Loader Not Implemented: " + id);
    }

    /**
     * Called for every finished load, including loads after onSeriesClick, restarts from onStart
     * and content changes.
     */
    public void loadCursor(Cursor c) {
        boolean fromSavedInstance = (clickCount > 0);
        seriesAdapter.cursor = c;
        seriesAdapter.notifyDataSetChanged();
        lastPosition = getSharedPreferences("last_item_position", Context
                .MODE_PRIVATE).getInt(series, 0);
        if (fromSavedInstance) {
            // After a series switch, the stored span between the first and last visible rows is
            // added. For example, stored position 10 and offset 7 scroll to 17, so the rows seen
            // last end up on screen.
            lastPosition += getSharedPreferences("last_item_position", Context
                    .MODE_PRIVATE).getInt(series + "_offset", 0);
        }
        recyclerView.getLayoutManager().scrollToPosition(lastPosition);
        // With an empty cursor the loading placeholder stays visible and can be tapped to refresh.
        if (c.getCount() != 0) {
            loadingContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The cursor reference is dropped when the loader resets, so the adapter no longer reads
        // the old cursor.
        seriesAdapter.cursor = null;
        seriesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        loadCursor(data);
    }

    @Override
    public void onItemClick(String series, int season) {

        // Opens another instance of this activity in series mode; "series" and "s" are read back
        // by onCreate.
        Intent seasonIntent = new Intent(MainActivity.this, MainActivity.class);
        seasonIntent.putExtra("series", series);
        seasonIntent.putExtra("s", season);
        startActivity(seasonIntent);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // menu_context holds the two actions handled in onContextItemSelected.
        getMenuInflater().inflate(R.menu.menu_context, menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        PreferenceManager.getDefaultSharedPreferences(this)
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up button is enabled only in series mode, where back returns to the list
                // that opened this instance.
                onBackPressed();
                return (true);
            case R.id.action_settings:
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                return (true);
            case R.id.action_scroll_to_start:
                recyclerView.scrollToPosition(0);
                return (true);
            case R.id.action_scroll_to_end:
                // Scrolls to the last adapter position.
                recyclerView.scrollToPosition(seriesAdapter.getItemCount() - 1);
                return (true);
        }
        return super.onOptionsItemSelected(item);
    }

    public void onSeriesClick(View v) {
        // Must run before series is replaced, so the old series' position is stored under its own
        // key.
        saveScrollPosition();
        // The clicked view's tag holds the series name; restartLoader below then re-runs
        // onCreateLoader with it.
        series = v.getTag().toString();
        LoaderManager.getInstance(MainActivity.this).restartLoader(1111, null, MainActivity.this);
        setTitle(series);
        clickCount++;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The reload is deferred instead of done here; onStart handles it.
        refreshing = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A single reload covers any number of preference changes made while the activity was
        // stopped.
        if (refreshing) {
            LoaderManager.getInstance(this).restartLoader(1111, null, this);
            refreshing = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The position is stored whenever the activity stops being visible, so loadCursor can
        // return to it later.
        saveScrollPosition();
    }

    /**
     * Stores the first visible position under the series name and the span to the last visible
     * position under the name plus "_offset". For example, rows 4 to 11 visible store 4 and 7. Any
     * exception is swallowed, which leaves the earlier stored values unchanged.
     */
    public final void saveScrollPosition() {
        try {
            int position = ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .findFirstVisibleItemPosition();
            int offset = ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .findLastVisibleItemPosition() - position;
            getSharedPreferences("last_item_position", Context.MODE_PRIVATE)
                    .edit()
                    .putInt(series, position)
                    .putInt(series + "_offset", offset)
                    .apply();
        } catch (Exception ignored) {
        }
    }

}
