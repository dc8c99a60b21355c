/*
 * Click handler that flips the selected state of the title view held by one episode row, so each
 * click reverses the one before.
 */
package app.episodes;

import android.view.View;
import android.widget.TextView;

public class ExpandToggleListener implements View.OnClickListener {
    public final EpisodeListAdapter.EpisodeViewHolder holder;

    public ExpandToggleListener(EpisodeListAdapter owner, EpisodeListAdapter.EpisodeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        TextView titleView = holder.titleView;
        titleView.setSelected(!titleView.isSelected());
    }
}
