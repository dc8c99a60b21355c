/*
 * Schedules a recurring sync job through Google Play services and, once per process, starts an
 * immediate sync when the local episode table has no matching rows. startSyncIfNeeded sets the
 * shared scheduled flag and calls scheduleJob. It then queries the content provider on a new
 * thread and calls startSyncService if nothing is found.
 */
package app.jaltedex.sync;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;

import app.jaltedex.database.JaltedexContract;

import c.b.a.g;
import c.b.a.j;
import c.b.a.u;
import c.b.a.w;

import com.firebase.jobdispatcher.GooglePlayReceiver;
import com.caltatix.android.jaltedex.sync.JaltedexFirebaseJobService;
import com.caltatix.android.jaltedex.sync.JaltedexSyncIntentService;

import java.util.concurrent.TimeUnit;

public class SyncScheduler {
    /**
     * 50 hours is 180000 seconds, and FLEX_SECONDS is half of that, 90000.
     */
    public static final int INTERVAL_SECONDS =
            (int) TimeUnit.HOURS.toSeconds(50);
    public static final int FLEX_SECONDS = INTERVAL_SECONDS / 2;

    /**
     * Set by startSyncIfNeeded so that later calls in the same process return at once.
     */
    public static boolean scheduled = false;

    public static void scheduleJob(Context context) {
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, new Intent(), 0);

        g writer = new g();
        c.b.a.b_2 validator = new c.b.a.b_2(context);
        w enforcer = new w(validator);
        j.b_2 jobBuilder = new j.b_2(enforcer);
        jobBuilder.b = JaltedexFirebaseJobService.class.getName();
        jobBuilder.d = "jaltedex-sync";
        jobBuilder.g = new int[]{2};
        jobBuilder.f = 2;
        jobBuilder.j = true;
        // With the constants above, the arguments are 180000 and 270000 seconds.
        jobBuilder.e = u.a(INTERVAL_SECONDS, FLEX_SECONDS + INTERVAL_SECONDS);
        jobBuilder.i = true;
        j job = jobBuilder.a();

        Intent scheduleIntent = new Intent("com.google.android.gms.gcm.ACTION_SCHEDULE");
        scheduleIntent.setPackage("com.google.android.gms");
        scheduleIntent.putExtra("scheduler_action", "SCHEDULE_TASK");
        scheduleIntent.putExtra("app", pending);
        scheduleIntent.putExtra("source", 8);
        scheduleIntent.putExtra("source_version", 1);

        // The extras bundle is passed to writer.a and then put back onto the intent before the
        // broadcast.
        Bundle extras = scheduleIntent.getExtras();
        writer.a(job, extras);
        scheduleIntent.putExtras(extras);

        context.sendBroadcast(scheduleIntent);

        GooglePlayReceiver.a(job);
    }

    /**
     * synchronized makes the check and set of scheduled atomic, so two threads cannot both
     * schedule the job.
     */
    public synchronized static void startSyncIfNeeded(final Context context) {
        if (scheduled) {
            return;
        }
        scheduled = true;

        scheduleJob(context);

        // The query runs on a new thread so the caller does not wait on the provider.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Check if there is anything in db
                Uri uri = JaltedexContract.EpisodeColumns.CONTENT_URI;
                String[] projection = { BaseColumns._ID };
                // Traced through buildSelection, this gives "run IN (1,2,3,4) AND series IN
                // ('Arrow','The Flash')".
                String query = JaltedexContract.EpisodeColumns.buildSelection(
                        "Jaltedex", -1, new String[] {"Arrow", "The Flash"}, new String[] {"1", "2", "3", "4"});
                Cursor cursor = context.getContentResolver().query(uri, projection, query, null, null);
                // A null cursor is treated like an empty result and also starts a sync.
                if (cursor == null || cursor.getCount() == 0) {
                    startSyncService(context);
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }).start();
    }

    public static void startSyncService(Context context) {
        context.startService(new Intent(context, JaltedexSyncIntentService.class));
    }
}
