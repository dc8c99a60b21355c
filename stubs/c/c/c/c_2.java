package c.c.c;

import android.app.ActivityThread;
import android.content.Context;

import c.c.c.o.r;

/**
 * Stand-in for the Firebase app (not served). It finds the application context itself and serves
 * the one component the activity asks for, the remote config.
 */
public class c_2 {
    private static c_2 instance;

    public final Context context;

    /**
     * The component registry: the app answers for its components itself.
     */
    public final c_2 d = this;

    private r remoteConfigComponent;

    private c_2(Context context) {
        this.context = context;
    }

    public static synchronized c_2 d() {
        Context application = ActivityThread.currentApplication();
        // The real FirebaseApp throws if never initialized; this stub creates one, again whenever
        // the application changes.
        if (instance == null || instance.context != application) {
            instance = new c_2(application);
        }
        return instance;
    }

    /**
     * The real app checks that it was not deleted; this one never is.
     */
    public void a() {
    }

    public synchronized <T> T a(Class<T> component) {
        if (remoteConfigComponent == null) {
            remoteConfigComponent = new r(context);
        }
        return component.cast(remoteConfigComponent);
    }
}
