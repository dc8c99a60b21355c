package app.episodes;

import android.view.View;
import android.widget.CheckBox;

public class SeriesToggleListener implements View.OnClickListener {
    public final EpisodeListAdapter owner;
    public final String category;
    public final int channel;
    public final String seriesKey;

    public SeriesToggleListener(EpisodeListAdapter owner, String category, int channel, String seriesKey) {
        this.owner = owner;
        this.category = category;
        this.channel = channel;
        this.seriesKey = seriesKey;
    }

    @Override
    public void onClick(View view) {
        // The view must be a CheckBox with a non-null tag. The tag string is the preference key
        // for its checked state.
        boolean selected = ((CheckBox) view).isChecked();
        owner.preferences.edit().putBoolean(view.getTag().toString(), selected).apply();
        // Only the "series" category also updates the range. For example, channel 3 passes {3, 1,
        // 3, 60}.
        if (category.equals("series")) {
            EpisodeListAdapter.setRangeWatched(owner, seriesKey, new int[]{channel, 1, channel, 60}, selected);
        }
    }
}
