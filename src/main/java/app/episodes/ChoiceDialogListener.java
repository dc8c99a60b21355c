package app.episodes;

import android.content.DialogInterface;

public class ChoiceDialogListener implements DialogInterface.OnClickListener {
    public final EpisodeListAdapter owner;
    public final String seriesKey;
    public final int first;
    public final int second;

    public ChoiceDialogListener(EpisodeListAdapter owner, String seriesKey, int first, int second) {
        this.owner = owner;
        this.seriesKey = seriesKey;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EpisodeListAdapter.setRangeWatched(owner, seriesKey,
                new int[] {1, 1, first, second}, true);
    }
}
