/*
 * Callback of type b_2 that hands each response object it receives, together with the stored
 * activity, to MainActivity.showNativeAd.
 */
package app.episodes;

import com.caltatix.android.jaltedex.MainActivity;

public class ResponseHandler implements c.c.b.a.a.n.j.b_2 {
    public final MainActivity activity;

    public ResponseHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.b.a.a.n.j response) {
        MainActivity.showNativeAd(activity, response);
    }
}
