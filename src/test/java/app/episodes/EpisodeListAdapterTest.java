/*
 * Robolectric tests of the adapter's range marking in the "views" preferences, and of its
 * watch-link, installed-app and country helpers.
 */
package app.episodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EpisodeListAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final EpisodeListAdapter adapter = new EpisodeListAdapter(app, null);

    @Test
    public void rangeRunsEarlierSeasonsToTheEpisodeMaxAndStopsAtTheEnd() {
        SharedPreferences views = app.getSharedPreferences("views", Context.MODE_PRIVATE);
        // This runs from season 2 episode 3 to season 3 episode 5. Season 2 covers episodes 3 to
        // 60 and stops, and season 3 covers 1 to 5.
        EpisodeListAdapter.setRangeWatched(adapter, "X", new int[] {2, 3, 3, 5}, true);
        assertFalse(views.contains("X 2 2"));
        assertTrue(views.getBoolean("X 2 3", false) && views.getBoolean("X 2 60", false));
        assertFalse(views.contains("X 2 61"));
        assertTrue(views.getBoolean("X 3 1", false) && views.getBoolean("X 3 5", false));
        assertFalse(views.contains("X 3 6"));

        // Unmarking stores false instead of removing the key, since reading with a default of true
        // still gives false.
        EpisodeListAdapter.setRangeWatched(adapter, "X", new int[] {2, 3, 2, 4}, false);
        assertFalse(views.getBoolean("X 2 4", true));
        // A start season after the end season writes nothing.
        EpisodeListAdapter.setRangeWatched(adapter, "Y", new int[] {3, 1, 2, 60}, true);
        assertFalse(views.contains("Y 3 1") || views.contains("Y 2 1"));
    }

    @Test
    public void watchLinksFollowTheEpisodeTheInstalledAppsAndTheCountry() {
        // Episode 13 has its own link, episode 14 falls back to the show page, and a series
        // without links gives null.
        assertTrue(adapter.getWatchUrl("Constantine", 13).contains("waiting-for-the-man"));
        assertEquals("http://www.cwseed.com/shows/constantine/", adapter.getWatchUrl("Constantine", 14));
        assertNull(adapter.getWatchUrl("Arrow: Blood Rush", 1));
        assertNull(adapter.getWatchUrl("Unknown", 1));

        assertFalse(adapter.isAppInstalled("com.netflix.mediaclient"));
        PackageInfo netflix = new PackageInfo();
        netflix.packageName = "com.netflix.mediaclient";
        // Installing a package through the shadow package manager turns the check from false to
        // true.
        shadowOf(app.getPackageManager()).installPackage(netflix);
        assertTrue(adapter.isAppInstalled("com.netflix.mediaclient"));

        assertFalse(adapter.isInCountry("us"));
        app.getSharedPreferences("country", Context.MODE_PRIVATE).edit().putString("country_code", "US").commit();
        // A stored upper-case code still does not match the lower-case argument.
        assertFalse(adapter.isInCountry("us"));
    }
}
