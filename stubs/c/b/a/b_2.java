package c.b.a;

import android.content.Context;

/**
 * Stand-in for Firebase JobDispatcher's job validator (not served).
 */
public class b_2 {
    public b_2(Context context) {
    }

    /**
     * Returns what is wrong with the job, or null.
     */
    public String a(j job) {
        // Only these two checks here; the real validator checks more.
        if (job.service == null || job.tag == null) {
            return "A job needs a service and a tag";
        }
        if (job.trigger == null || job.trigger.windowStart > job.trigger.windowEnd) {
            return "A job needs a window that does not end before it starts";
        }
        return null;
    }
}
