package c.c.b.a.e.o;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import app.jaltedex.database.JaltedexContract;
import app.jaltedex.network.EpisodeFetcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * The app's sync, and the small helpers that the activity calls beside it.
 */
public class r {
    private static final String TAG = "JaltedexSync";

    /**
     * Downloads the episode data file, a JSON array of objects keyed by the episodes table's
     * columns, and replaces the table's rows with them. A failed download or bad JSON is logged and
     * leaves the table as it was.
     */
    public static void f(Context context) {
        try {
            String content = EpisodeFetcher.readContent(EpisodeFetcher.getDataUrl());
            JSONArray episodes = new JSONArray(content == null ? "[]" : content);
            ContentValues[] rows = new ContentValues[episodes.length()];
            for (int i = 0; i < rows.length; i++) {
                JSONObject episode = episodes.getJSONObject(i);
                rows[i] = new ContentValues();
                for (Iterator<String> keys = episode.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    rows[i].put(key, episode.getString(key));
                }
            }
            if (rows.length > 0) {
                ContentResolver resolver = context.getContentResolver();
                resolver.delete(JaltedexContract.EpisodeColumns.CONTENT_URI, null, null);
                resolver.bulkInsert(JaltedexContract.EpisodeColumns.CONTENT_URI, rows);
            }
        } catch (IOException | JSONException e) {
            c("Sync failed, the episodes stay as they were", e);
        }
    }

    /**
     * Runs the task on the executor. A failure is logged.
     */
    public static void a(Executor executor, final Callable<?> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.call();
                } catch (Exception e) {
                    d("Task failed", e);
                }
            }
        });
    }

    /**
     * Throws a NullPointerException with the message when the reference is null.
     */
    public static void a(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    /**
     * A finished result holding the value.
     */
    public static <T> T d(T result) {
        return result;
    }

    public static void d(String message, Throwable e) {
        Log.w(TAG, message, e);
    }

    public static void c(String message, Throwable e) {
        Log.e(TAG, message, e);
    }
}
