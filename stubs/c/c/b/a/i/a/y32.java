package c.c.b.a.i.a;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads initializer (not served, not rebuilt): holds the app id.
 */
public class y32 {
    private static final y32 instance = new y32();

    public String appId;

    public static y32 a() {
        return instance;
    }

    public void a(Context context, String appId, Object settings) {
        this.appId = appId;
    }
}
