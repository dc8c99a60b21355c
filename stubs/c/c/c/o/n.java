package c.c.c.o;

/**
 * Stand-in for the Firebase Remote Config settings (not served).
 */
public class n {
    public final long minimumFetchIntervalSeconds;

    public n(b_2 builder, Object unused) {
        minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    public static class b_2 {
        public long minimumFetchIntervalSeconds;

        public b_2 a(long seconds) {
            minimumFetchIntervalSeconds = seconds;
            return this;
        }
    }
}
