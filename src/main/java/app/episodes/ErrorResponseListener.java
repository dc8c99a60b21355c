package app.episodes;

import c.a.b.p;

import com.caltatix.android.jaltedex.MainActivity;

/**
 * Ignores the activity and declares no body of its own.
 */
public class ErrorResponseListener implements p.a_2 {
    public ErrorResponseListener(MainActivity activity) {
    }
}
