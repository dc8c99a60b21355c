package c.c.c.o;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Firebase Remote Config task that applies new settings (not served).
 */
public class g implements Callable<Void> {
    private final h config;
    private final n settings;

    public g(h config, n settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
