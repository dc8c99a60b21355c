/*
 * Dialog button handler that marks a series watched from its first episode through the held season
 * and episode.
 */
package app.episodes;

import android.content.DialogInterface;

public class MarkEpisodesWatchedListener implements DialogInterface.OnClickListener {
    public final EpisodeListAdapter owner;
    public final String series;
    public final int season;
    public final int episode;

    public MarkEpisodesWatchedListener(EpisodeListAdapter owner, String series, int season, int episode) {
        this.owner = owner;
        this.series = series;
        this.season = season;
        this.episode = episode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The array reads from-season, from-episode, to-season, to-episode, so every earlier
        // season is marked up to the episode maximum.
        EpisodeListAdapter.setRangeWatched(owner, series,
                new int[] {1, 1, season, episode}, true);
    }
}
