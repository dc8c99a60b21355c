/*
 * Serves the episodes table of an SQLite database, opened through EpisodeDatabaseHelper in
 * onCreate, to other components through content URIs. URI_MATCHER sorts each URI into either the
 * whole table or one row chosen by a numeric last segment. Writes go through bulkInsert and
 * delete, which notify observers of the URI when rows change, and query registers its cursor for
 * those notices. shutdown closes the helper.
 */
package com.caltatix.android.jaltedex.data;

import android.annotation.TargetApi;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;

import app.jaltedex.database.EpisodeDatabaseHelper;

/**
 * Exposes the "episodes" table under the com.caltatix.android.jaltedex authority.
 * Only bulkInsert, delete on the collection URI and query do any work.
 */
public class DataProvider extends ContentProvider {
  /**
   * Only "episodes" (EPISODES) and "episodes/" followed by digits (EPISODE_WITH_ID) match. Any
   * other path yields NO_MATCH.
   */
  public static final UriMatcher URI_MATCHER;

  private static final int EPISODES = 100;
  private static final int EPISODE_WITH_ID = 101;

  /**
   * Set in onCreate, and every other method assumes it is non-null.
   */
  public EpisodeDatabaseHelper database;

  static {
    URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    URI_MATCHER.addURI("com.caltatix.android.jaltedex", "episodes", EPISODES);
    URI_MATCHER.addURI("com.caltatix.android.jaltedex", "episodes/#", EPISODE_WITH_ID);
  }

  @Override
  public int bulkInsert(Uri uri, ContentValues[] values) {
    // The URI is not matched here: rows always go into episodes, and the URI is used only for the
    // change notice.
    final SQLiteDatabase db = database.getWritableDatabase();
    int rowsInserted = 0;
    db.beginTransaction();
    try {
      for (ContentValues value : values) {
        // insert returns -1 for a failed row. That row is skipped and not counted, and the
        // transaction still commits the rest; for example, three values with one failure return 2.
        long _id = db.insert("episodes", null, value);
        if (_id != -1) {
          rowsInserted++;
        }
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }

    // If we successfully inserted anything, notify everyone so the UI can be updated.
    if (rowsInserted > 0) {
      getContext().getContentResolver().notifyChange(uri, null);
    }
    return rowsInserted;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    if (null == selection) {
      // The clause "1" is true for every row, so a null selection deletes the whole table and
      // still returns the number of rows removed.
      selection = "1";
    }
    switch (URI_MATCHER.match(uri)) {
      case EPISODES:
        final SQLiteDatabase db = database.getWritableDatabase();
        int rowsDeleted = db.delete(
          "episodes",
          selection,
          selectionArgs);
        if (rowsDeleted != 0) {
          getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowsDeleted;
      default:
        throw new UnsupportedOperationException("Unknown uri: " + uri);
    }
  }

  @Override
  public String getType(Uri uri) {
    throw new RuntimeException("We are not implementing getType in Sunshine.");
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    throw new RuntimeException("We are not implementing insert in Sunshine. Use bulkInsert instead");
  }

  @Override
  public boolean onCreate() {
    database = new EpisodeDatabaseHelper(getContext());
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    Cursor cursor;
    switch (URI_MATCHER.match(uri)) {
      case EPISODES:
        cursor = database.getReadableDatabase().query(
          "episodes",
          projection,
          selection,
          selectionArgs,
          null,
          null,
          sortOrder);
        break;
      case EPISODE_WITH_ID:
        // For "episodes/42", the segment "42" is bound to unique_id, and the caller's selection
        // and selectionArgs are ignored.
        String[] tempSelectionArgs = new String[]{uri.getLastPathSegment()};
        cursor = database.getReadableDatabase().query(
          "episodes",
          projection,
          "unique_id = ? ",
          tempSelectionArgs,
          null, null, sortOrder);
        break;
      default:
        // By default, we assume a bad URI
        throw new UnsupportedOperationException("Unknown uri: " + uri);
    }
    // Watch for changes to this uri and notify on change.
    cursor.setNotificationUri(getContext().getContentResolver(), uri);
    return cursor;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new RuntimeException("We are not implementing update in Sunshine");
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  @Override
  public void shutdown() {

    // Closes the helper's connections before the base class shutdown runs.
    database.close();
    super.shutdown();
  }
}
