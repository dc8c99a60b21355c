/*
 * Opens a link in whichever app handles ACTION_VIEW, started from the adapter's context.
 */
package app.episodes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class OpenUrlListener implements View.OnClickListener {
    public final EpisodeListAdapter owner;
    public final String url;

    public OpenUrlListener(EpisodeListAdapter owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    /**
     * Two fixed prefixes are swapped for a redirect whose query value becomes the rest of the
     * path, so a link ending in series/abc yields ml_sub1=abc; any other URL passes through
     * unchanged.
     */
    @Override
    public void onClick(View view) {
        // Hulu links are opened through the affiliate redirect
        owner.context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(url.replace("https://www.hulu.com/series/", "https://golead.pl/p/AFFILIATE_ID?ml_sub1=")
                        .replace("https://www.hulu.com/movie/", "https://golead.pl/p/AFFILIATE_ID?ml_sub1="))));
    }
}
