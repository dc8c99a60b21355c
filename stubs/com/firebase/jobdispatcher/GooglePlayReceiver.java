package com.firebase.jobdispatcher;

import c.b.a.j;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase JobDispatcher's receiver (not served): remembers each scheduled job by its
 * tag.
 */
public class GooglePlayReceiver {
    public static final Map<String, j> jobs = new HashMap<>();

    public static synchronized void a(j job) {
        jobs.put(job.tag, job);
    }
}
