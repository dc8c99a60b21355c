/*
 * Creates and upgrades the SQLite database that holds episode rows, in one episodes table keyed by
 * unique_id.
 */
package app.jaltedex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EpisodeDatabaseHelper extends SQLiteOpenHelper {
    public EpisodeDatabaseHelper(Context context) {
        // Raising this version number makes onUpgrade run on existing installs.
        super(context, "episodes.db", null, 10);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // ON CONFLICT REPLACE means inserting a row whose unique_id already exists replaces the
        // old row.
        sqLiteDatabase.execSQL("CREATE TABLE episodes (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, type TEXT, date TEXT, overview TEXT, series TEXT, s INTEGER, e INTEGER, run INTEGER, unique_id TEXT NOT NULL,  UNIQUE (unique_id) ON CONFLICT REPLACE);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Upgrading discards every stored episode, and the table is rebuilt empty with the same
        // schema as onCreate.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS episodes");
        sqLiteDatabase.execSQL("CREATE TABLE episodes (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, type TEXT, date TEXT, overview TEXT, series TEXT, s INTEGER, e INTEGER, run INTEGER, unique_id TEXT NOT NULL,  UNIQUE (unique_id) ON CONFLICT REPLACE);");
    }
}
