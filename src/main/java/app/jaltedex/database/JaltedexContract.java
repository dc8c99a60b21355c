package app.jaltedex.database;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.Arrays;
import java.util.Collections;

public class JaltedexContract {
    public static final Uri BASE_URI = Uri.parse("content://com.caltatix.android.jaltedex");

    public static final class EpisodeColumns implements BaseColumns {
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("episodes").build();

        /**
         * Returns a raw SQL WHERE clause with values written into the text. A null showName is
         * treated as "Jaltedex". That branch needs non-null series and runs arrays.
         */
        public static String buildSelection(String showName, int season, String[] series, String[] runs) {
            if (showName == null) {
                showName = "Jaltedex";
            }
            if (showName.equals("Pre-Crisis Multiverse")) {
                return "run = -1000";
            } else if (showName.equals("Post-Crisis Multiverse")) {
                return  "run = 1000";
            } else if (showName.equals("Jaltedex")) {
                // An empty series array selects every listed series. Otherwise "(" is passed on
                // and makeGroupSelection fills it in.
                String seriesQueryPart = series.length == 0 ?
                        "('Arrow', 'The Flash', 'Legends of Tomorrow', 'Supergirl', 'Batwoman', 'Black Lightning', 'Vixen', 'Freedom Fighters: The Ray', 'Constantine', 'Arrow: Blood Rush', 'The Flash: Chronicles of Cisco')" : "(";
                seriesQueryPart = makeGroupSelection(series, seriesQueryPart);
                String runsQueryPart = "(1, 2, 3, 4, 5, 6, 7, 8, 9, 0)";
                String numbersLikeRuns[] = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};
                // The given runs are used only if at least one matches a single digit. For
                // example, {"10"} alone falls back to all runs 0–9.
                if (!Collections.disjoint(Arrays.asList(runs), Arrays.asList(numbersLikeRuns))) {
                    runsQueryPart = "(";
                    // Run values are written unquoted
                    for (String run : runs) {
                        runsQueryPart += run + ",";
                    }
                    // Drops the trailing comma, so "(1,2," becomes "(1,2)".
                    runsQueryPart = runsQueryPart.substring(0, runsQueryPart.length() - 1) + ")";
                }
                return "run IN " + runsQueryPart + " AND series IN " + seriesQueryPart;
            } else {
                // Escape quotes so the name stays inside its SQL literal
                showName = showName.replace("'", "''");
                // This runs after escaping. The appended "','" closes one literal and opens the
                // next, giving "series IN ('The Flash','The Flash: Chronicles of Cisco')".
                if (showName.equals("The Flash")) {
                    showName += "','The Flash: Chronicles of Cisco";
                } else if (showName.equals("Arrow")) {
                    showName += "','Arrow: Blood Rush";
                }
                // A positive number filters on season column s and episodes only. Zero or negative
                // includes movies.
                if (season > 0) {
                    return "series IN ('" + showName + "') AND s = " + season + " AND type IN ('episode') ";
                } else {
                    return "series IN ('" + showName + "') AND type IN ('episode','movie') ";
                }
            }
        }

        /**
         * Replaces the last character of the result with ")". With "(" and {"Arrow"} this gives
         * "('Arrow')". With an empty array the full list's own ")" is removed and put back, so it
         * passes through unchanged.
         */
        private static String makeGroupSelection(String[] series, String seriesQueryPart) {
            for (String item : series) {
                seriesQueryPart += "'" + String.valueOf(item).replace("'", "''") + "',";
            }
            seriesQueryPart = seriesQueryPart.substring(0, seriesQueryPart.length() - 1);
            seriesQueryPart += ")";
            return seriesQueryPart;
        }
    }
}
