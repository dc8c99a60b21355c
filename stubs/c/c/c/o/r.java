package c.c.c.o;

import android.content.Context;

/**
 * Stand-in for the Firebase Remote Config component (not served): holds the default remote config.
 */
public class r {
    private final Context context;
    private h remoteConfig;

    public r(Context context) {
        this.context = context;
    }

    public synchronized h a() {
        if (remoteConfig == null) {
            remoteConfig = new h(context);
        }
        return remoteConfig;
    }
}
