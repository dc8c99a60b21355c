package app.episodes;

import android.content.DialogInterface;

public class RemindDialogListener implements DialogInterface.OnClickListener {
    public final EpisodeListAdapter owner;
    public final String seriesKey;
    public final int channel;

    public RemindDialogListener(EpisodeListAdapter owner, String seriesKey, int channel) {
        this.owner = owner;
        this.seriesKey = seriesKey;
        this.channel = channel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EpisodeListAdapter.setRangeWatched(owner, seriesKey, new int[]{channel, 1, channel, 60}, true);
    }
}
