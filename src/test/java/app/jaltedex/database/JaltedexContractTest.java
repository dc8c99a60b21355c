/*
 * Checks the SQL selection strings that buildSelection makes from a series, a season, and optional
 * series and run filters.
 */
package app.jaltedex.database;

import static app.jaltedex.database.JaltedexContract.EpisodeColumns.buildSelection;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JaltedexContractTest {
    private static final String[] NONE = new String[0];
    private static final String ALL_RUNS = "(1, 2, 3, 4, 5, 6, 7, 8, 9, 0)";

    @Test
    public void multiversesSelectTheirRun() {
        // The two multiverse names select only their run, ignoring season and filters.
        assertEquals("run = -1000", buildSelection("Pre-Crisis Multiverse", -1, null, null));
        assertEquals("run = 1000", buildSelection("Post-Crisis Multiverse", -1, null, null));
    }

    @Test
    public void allSeriesTakeTheFiltersOrTheDefaults() {
        String all = buildSelection(null, -1, NONE, NONE);
        // For all series the season is ignored, and a run filter of only 10 gives the same result
        // as no filters.
        assertEquals(all, buildSelection("Jaltedex", 3, NONE, new String[] {"10"}));
        assertEquals("run IN " + ALL_RUNS + " AND series IN ('Arrow', 'The Flash', 'Legends of Tomorrow',"
                + " 'Supergirl', 'Batwoman', 'Black Lightning', 'Vixen', 'Freedom Fighters: The Ray',"
                + " 'Constantine', 'Arrow: Blood Rush', 'The Flash: Chronicles of Cisco')", all);
        // Filter values are quoted with doubled single quotes and joined by commas without spaces,
        // unlike the default list.
        assertEquals("run IN (2,10) AND series IN ('Arrow','O''Brien')",
                buildSelection("Jaltedex", -1, new String[] {"Arrow", "O'Brien"}, new String[] {"2", "10"}));
    }

    @Test
    public void oneSeriesTakesItsCompanionAndTheSeason() {
        // One series pulls in its companion series; season 2 adds an s clause and keeps episodes
        // only.
        assertEquals("series IN ('The Flash','The Flash: Chronicles of Cisco') AND s = 2 AND type IN ('episode') ",
                buildSelection("The Flash", 2, NONE, NONE));
        // Season 0 adds no s clause and lets movies in, as does -1 below.
        assertEquals("series IN ('Arrow','Arrow: Blood Rush') AND type IN ('episode','movie') ",
                buildSelection("Arrow", 0, NONE, NONE));
        assertEquals("series IN ('Lucifer''s') AND type IN ('episode','movie') ",
                buildSelection("Lucifer's", -1, NONE, NONE));
    }
}
