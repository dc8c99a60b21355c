/*
 * Runnable that ends the activity's swipe-to-refresh spinner; since it touches a view, it has to
 * run on the UI thread.
 */
package app.episodes;

import com.caltatix.android.jaltedex.MainActivity;

public class StopRefreshTask implements Runnable {
    public final MainActivity activity;

    public StopRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.swipeRefresh.setRefreshing(false);
    }
}
