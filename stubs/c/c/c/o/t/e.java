package c.c.c.o.t;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for a Firebase Remote Config value store (not served): the defaults, or the values
 * fetched from the server. The server is the map below, empty unless a test fills it.
 */
public class e {
    public static final Map<String, String> server = new HashMap<>();

    public final Map<String, String> values = new HashMap<>();

    /**
     * Puts the container's values in place of the store's.
     */
    public synchronized e a(f_2 container) {
        values.clear();
        for (Iterator<String> keys = container.configs.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, container.configs.optString(key));
        }
        return this;
    }

    /**
     * Fetches the server's values. The stand-in fetches each time it is asked.
     */
    public synchronized e a(long minimumFetchIntervalSeconds) {
        values.clear();
        values.putAll(server);
        return this;
    }

    /**
     * The work is done by the time this is called, so the continuation has nothing left to do.
     */
    public e a(Object continuation) {
        return this;
    }
}
