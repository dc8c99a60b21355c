/*
 * Base class for app tests. Each test starts a local HTTP server from StandInServer and stops it
 * afterwards. The helpers drive the main looper, run the started sync service and look up rows.
 */
package com.caltatix.android.jaltedex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.episodes.EpisodeListAdapter.EpisodeViewHolder;
import app.jaltedex.sync.SyncScheduler;

import com.caltatix.android.jaltedex.sync.JaltedexSyncIntentService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Runs the app under Robolectric with the server stand-in on this machine, and does the host's
 * part: runs the main looper while the app's threads work, and runs the sync service it starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public final Application app = RuntimeEnvironment.getApplication();
    public HttpServer server;

    @Before
    public void serve() throws IOException {
        // Static flags outlive one test, so they are reset before the next test starts the app.
        SyncScheduler.scheduled = false;
        MainActivity.refreshing = false;
        server = StandInServer.start();
    }

    @After
    public void stopServing() {
        server.stop(0);
        // Clears the remote config values a test put, so the next test starts from the defaults.
        c.c.c.o.t.e.server.clear();
    }

    /**
     * Runs the main looper until the condition holds, for ten seconds at most.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round advances the looper by 20 ms and also sleeps 20 ms of real time, so
        // background threads make progress too.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // The condition is checked once more, so one met on the last round still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("Timed out waiting");
        }
    }

    /**
     * Waits for the app to start the sync service, then runs the service as its host would.
     */
    public void runStartedSync() throws InterruptedException {
        // Robolectric only records that the service was started and does not run it, so the test
        // builds it and calls onHandleIntent on this thread.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent intent = shadowOf(app).getNextStartedService();
        Robolectric.buildService(JaltedexSyncIntentService.class, intent).create().get()
                .onHandleIntent(intent);
    }

    /**
     * Opens the app as a user does and waits for its list, filled by its own sync.
     */
    public MainActivity open() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runStartedSync();
        // The list fills only after the sync has written rows.
        waitFor(() -> activity.recyclerView.getChildCount() > 0);
        return activity;
    }

    public static EpisodeViewHolder row(MainActivity activity, int position) {
        // Returns null when that position has no laid-out view holder.
        return (EpisodeViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    public void storeCountry(String code) {
        app.getSharedPreferences("country", Context.MODE_PRIVATE).edit()
                .putString("country_code", code).commit();
    }
}
