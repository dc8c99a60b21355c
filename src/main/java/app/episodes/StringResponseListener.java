package app.episodes;

import c.a.b.p;

import com.caltatix.android.jaltedex.MainActivity;

/**
 * Holds the activity reference only; this class adds no body of its own.
 */
public class StringResponseListener implements p.b_2<String> {
    public final MainActivity activity;

    public StringResponseListener(MainActivity activity) {
        this.activity = activity;
    }
}
