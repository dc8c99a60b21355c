/*
 * Dialog button handler that marks every episode of one season of a series watched.
 */
package app.episodes;

import android.content.DialogInterface;

public class MarkSeasonWatchedListener implements DialogInterface.OnClickListener {
    public final EpisodeListAdapter owner;
    public final String series;
    public final int season;

    public MarkSeasonWatchedListener(EpisodeListAdapter owner, String series, int season) {
        this.owner = owner;
        this.series = series;
        this.season = season;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Start and end share the season, and ending at EPISODE_MAX covers the whole season
        // whatever its length.
        EpisodeListAdapter.setRangeWatched(owner, series, new int[]{season, 1, season, EpisodeListAdapter.EPISODE_MAX}, true);
    }
}
