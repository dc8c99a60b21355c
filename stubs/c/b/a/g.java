package c.b.a;

import android.os.Bundle;

/**
 * Stand-in for Firebase JobDispatcher's job writer (not served): puts a job into a bundle.
 */
public class g {
    public void a(j job, Bundle bundle) {
        bundle.putString("service", job.service);
        bundle.putString("tag", job.tag);
        bundle.putInt("window_start", job.trigger.windowStart);
        bundle.putInt("window_end", job.trigger.windowEnd);
        bundle.putInt("lifetime", job.lifetime);
        bundle.putIntArray("constraints", job.constraints);
        bundle.putBoolean("recurring", job.recurring);
        bundle.putBoolean("replace_current", job.replaceCurrent);
    }
}
