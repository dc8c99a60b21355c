/*
 * Tests that the first start asks for the country and stores it, and that the stored code decides
 * the watch link. It also checks that a failed lookup stores nothing, while a stored code skips
 * the request.
 */
package com.caltatix.android.jaltedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.caltatix.android.jaltedex.release.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * The country lookup on first start, and the watch links that depend on it.
 */
public class CountryTest extends AppTest {

    private SharedPreferences country() {
        return app.getSharedPreferences("country", Context.MODE_PRIVATE);
    }

    private boolean lookupFailed(MainActivity activity) {
        // The failure is seen only through the log line under the activity's tag.
        return ShadowLog.getLogsForTag(activity.tag).stream()
                .anyMatch(log -> log.msg.equals("Country lookup failed"));
    }

    @Test
    public void firstStartStoresTheCountryThatDecidesTheWatchLinks() throws Exception {
        MainActivity activity = open();
        // The local server answers the lookup with us.
        waitFor(() -> country().getString("country_code", "--").equals("us"));

        activity.findViewById(R.id.series_scrollview).findViewWithTag("Post-Crisis Multiverse").performClick();
        // Switching series requeries, so the test waits until the first row holds the expected
        // series.
        waitFor(() -> row(activity, 0) != null && "Smallville".equals(activity.seriesAdapter.cursor.getString(0)));
        row(activity, 0).itemView.performClick();
        waitFor(() -> row(activity, 0) != null && row(activity, 0).linkLayout.isShown());
        // With us stored, the expanded row shows its link, and tapping it opens an affiliate URL
        // carrying the series name.
        assertEquals("Watch on Hulu", row(activity, 0).linkText.getText().toString());
        row(activity, 0).linkLayout.performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString()
                .startsWith("https://golead.pl/p/AFFILIATE_ID?ml_sub1=smallville-"));

        storeCountry("gb");
        activity.seriesAdapter.notifyDataSetChanged();
        // With gb stored, the rebound row hides its link.
        waitFor(() -> row(activity, 0) != null && row(activity, 0).linkLayout.getVisibility() == View.GONE);
    }

    @Test
    public void failedLookupLeavesNoCodeAndAStoredCodeSendsNoRequest() throws Exception {
        String lookup = System.getProperty("jaltedex.lookup.url");
        // Pointing the lookup at a path the server lacks makes the lookup fail.
        System.setProperty("jaltedex.lookup.url", lookup.replace("/lookup", "/missing"));
        MainActivity failed = open();
        waitFor(() -> lookupFailed(failed));
        // "--" is only the default used for reading here, so nothing was stored.
        assertEquals("--", country().getString("country_code", "--"));
        // The episode list still loads all 7 rows without a country.
        assertEquals(7, failed.seriesAdapter.getItemCount());

        // Clears the earlier failure line so it isn't counted for the second activity.
        ShadowLog.reset();
        storeCountry("gb");
        MainActivity stored = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> stored.recyclerView.getChildCount() == 7);
        assertFalse(lookupFailed(stored));
        assertEquals("gb", country().getString("country_code", "--"));
    }
}
