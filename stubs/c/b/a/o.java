package c.b.a;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase JobDispatcher's job service (not served). The scheduler host (Play
 * services) is absent: whoever runs a job calls a(job) itself, and b(job) to stop it.
 */
public abstract class o extends Service {
    /**
     * Starts the job; true while work goes on after the call returns.
     */
    public abstract boolean a(n job);

    /**
     * Stops the job; true when it is to be retried.
     */
    public abstract boolean b(n job);

    /**
     * Tells the host that the job is finished. There is no host to tell.
     */
    public void a(n job, boolean needsReschedule) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding gives null in this stub; the real JobService returns a binder for its host.
        return null;
    }
}
