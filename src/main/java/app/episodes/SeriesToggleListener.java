/*
 * Click handler for a checkbox that saves its checked state in the adapter's preferences under the
 * view's tag. For the series type it also passes that state and the season to setRangeWatched.
 */
package app.episodes;

import android.view.View;
import android.widget.CheckBox;

public class SeriesToggleListener implements View.OnClickListener {
    public final EpisodeListAdapter owner;
    public final String type;
    public final int season;
    public final String series;

    public SeriesToggleListener(EpisodeListAdapter owner, String type, int season, String series) {
        this.owner = owner;
        this.type = type;
        this.season = season;
        this.series = series;
    }

    @Override
    public void onClick(View view) {
        // By the time onClick runs, the CheckBox has already toggled, so this is the new state.
        boolean selected = ((CheckBox) view).isChecked();
        owner.preferences.edit().putBoolean(view.getTag().toString(), selected).apply();
        // Only the "series" type also updates the range. For example, season 3 passes {3, 1,
        // 3, 60}.
        if (type.equals("series")) {
            EpisodeListAdapter.setRangeWatched(owner, series, new int[]{season, 1, season, EpisodeListAdapter.EPISODE_MAX}, selected);
        }
    }
}
