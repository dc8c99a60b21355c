/*
 * Robolectric tests of the episode sync: that starting schedules one job with the expected fields,
 * that a pull, a tap or the refresh preference starts the sync service, that the job service can
 * be run and stopped, and that the episodes provider inserts, replaces, queries and deletes as
 * expected. The tests share the app and helpers of AppTest and the static job map of
 * GooglePlayReceiver, which scheduling fills and a later test reads by tag. Nine rows is what each
 * test expects once a sync has completed.
 */
package com.caltatix.android.jaltedex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.jaltedex.database.JaltedexContract;
import app.jaltedex.sync.SyncScheduler;

import c.b.a.j;
import c.b.a.n;

import com.caltatix.android.jaltedex.sync.JaltedexFirebaseJobService;
import com.caltatix.android.jaltedex.sync.JaltedexSyncIntentService;
import com.firebase.jobdispatcher.GooglePlayReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The sync, its schedule and the provider it fills.
 */
public class SyncTest extends AppTest {
    private static final Uri EPISODES = JaltedexContract.EpisodeColumns.CONTENT_URI;

    /**
     * Counts every row of the episodes table; try-with-resources closes the cursor.
     */
    private int episodeCount() {
        try (Cursor cursor = app.getContentResolver().query(EPISODES, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void firstStartSchedulesTheJobOnceAndFillsTheEmptyTable() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        SyncScheduler.startSyncIfNeeded(app);
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // Exactly one broadcast is expected after both the activity start and the explicit call,
        // so a second request must not schedule again.
        assertEquals(1, broadcasts.size());
        Bundle written = broadcasts.get(0).getExtras();
        assertEquals("SCHEDULE_TASK", written.getString("scheduler_action"));
        assertEquals("jaltedex-sync", written.getString("tag"));
        assertEquals(JaltedexFirebaseJobService.class.getName(), written.getString("service"));
        // The window ends 90000 after it starts (270000 - 180000).
        assertEquals(180000, written.getInt("window_start"));
        assertEquals(270000, written.getInt("window_end"));
        assertEquals(2, written.getInt("lifetime"));
        assertArrayEquals(new int[] {2}, written.getIntArray("constraints"));
        assertTrue(written.getBoolean("recurring") && written.getBoolean("replace_current"));
        // The job is also kept by its tag, and scheduledJobRunsTheSyncAndFinishesOrIsCancelled
        // reads it back from this static map.
        assertNotNull(GooglePlayReceiver.jobs.get("jaltedex-sync"));

        runStartedSync();
        assertEquals(9, episodeCount());
        // Once the sync has run, no further service start is expected.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void pullTapAndSettingsRefreshStartTheSyncAndTheSpinnerStops() throws Exception {
        MainActivity activity = open();
        // SwipeRefreshLayout keeps its listener in the private field mListener; reading it by
        // reflection lets the test fire onRefresh as a pull would, and breaks if the library
        // renames the field.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.swipeRefresh)).onRefresh();
        assertTrue(activity.swipeRefresh.isRefreshing());
        assertEquals(JaltedexSyncIntentService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The spinner must stay on through 1499 ms of main looper time and be off at exactly 1500
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertTrue(activity.swipeRefresh.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(activity.swipeRefresh.isRefreshing());

        // A tap on the loading container and the refresh preference must each start a service as
        // well.
        activity.loadingContainer.performClick();
        assertNotNull(shadowOf(app).getNextStartedService());

        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        ((SettingsFragment) settings.getSupportFragmentManager().findFragmentById(android.R.id.content))
                .findPreference("refresh").performClick();
        assertNotNull(shadowOf(app).getNextStartedService());
    }

    /**
     * Counts the jobs that the service reports finished.
     */
    public static class CountingJobService extends JaltedexFirebaseJobService {
        /**
         * Static, so it outlives each service instance and each test; it is reset before use.
         */
        static final AtomicInteger finished = new AtomicInteger();

        /**
         * Counts the finish report instead of passing it on.
         */
        @Override
        public void a(n job, boolean needsReschedule) {
            finished.incrementAndGet();
        }
    }

    @Test
    public void scheduledJobRunsTheSyncAndFinishesOrIsCancelled() throws Exception {
        SyncScheduler.scheduleJob(app);
        j job = GooglePlayReceiver.jobs.get("jaltedex-sync");
        CountingJobService service = Robolectric.buildService(CountingJobService.class).create().get();
        // Reset after the service is built, since an earlier run may have left a count.
        CountingJobService.finished.set(0);

        // The test expects a(job) to return true and a finish report to follow on its own, by
        // which time the table holds 9 episodes.
        assertTrue(service.a(job));
        waitFor(() -> CountingJobService.finished.get() > 0);
        assertEquals(9, episodeCount());
        // Stopping the finished job is still expected to return true and to leave syncTask
        // cancelled.
        assertTrue(service.b(job));
        assertTrue(service.syncTask.isCancelled());
    }

    @Test
    public void failedDownloadOrBadJsonLeavesTheTable() throws Exception {
        // Strips the file name from the data URL so other paths of the same server can be set:
        // base + "/jaltedex.json" gives base.
        String base = System.getProperty("jaltedex.data.url").replace("/jaltedex.json", "");
        // The same call runs three times: with the data URL, with a path the server has no handler
        // for and so answers with 404, and with /lookup, whose answer is not episode data; 9 rows
        // must remain after all three.
        c.c.b.a.e.o.r.f(app);
        System.setProperty("jaltedex.data.url", base + "/missing");
        c.c.b.a.e.o.r.f(app);
        System.setProperty("jaltedex.data.url", base + "/lookup");
        c.c.b.a.e.o.r.f(app);
        assertEquals(9, episodeCount());
    }

    /**
     * A row of only unique_id and name; rows with the same unique_id replace each other, as the
     * test below shows.
     */
    private static ContentValues episode(String uniqueId, String name) {
        ContentValues values = new ContentValues();
        values.put("unique_id", uniqueId);
        values.put("name", name);
        return values;
    }

    @Test
    public void providerInsertsReplacesQueriesAndDeletes() {
        ContentResolver resolver = app.getContentResolver();
        assertEquals(2, resolver.bulkInsert(EPISODES,
                new ContentValues[] {episode("42", "first"), episode("43", "other")}));
        // The same unique_id 42 replaces the row instead of adding one, so the count stays 2 and
        // its name becomes "again".
        resolver.bulkInsert(EPISODES, new ContentValues[] {episode("42", "again")});
        assertEquals(2, episodeCount());
        // With the id in the path only row 42 comes back, although the selection names row 43's
        // value: the path decides the row and the selection has no effect.
        try (Cursor one = resolver.query(Uri.withAppendedPath(EPISODES, "42"),
                new String[] {"name"}, "name = 'other'", null, null)) {
            assertTrue(one.moveToFirst());
            assertEquals("again", one.getString(0));
            assertFalse(one.moveToNext());
        }
        // Deleting without a selection clears the table and reports both rows.
        assertEquals(2, resolver.delete(EPISODES, null, null));
        assertEquals(0, episodeCount());

        // An id that is not a number is expected to be refused with an exception; the empty catch
        // is the passing case.
        try {
            resolver.query(Uri.withAppendedPath(EPISODES, "abc"), null, null, null, null);
            fail("Unknown uri accepted");
        } catch (UnsupportedOperationException expected) {
        }
        // Deleting a single episode by id is expected to be refused the same way.
        try {
            resolver.delete(Uri.withAppendedPath(EPISODES, "42"), null, null);
            fail("Delete of one episode accepted");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
