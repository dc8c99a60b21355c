package c.b.a;

/**
 * Stand-in for Firebase JobDispatcher's trigger (not served): a window, in seconds from now, in
 * which the job is to run.
 */
public class u {
    public final int windowStart;
    public final int windowEnd;

    private u(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    public static u a(int windowStart, int windowEnd) {
        return new u(windowStart, windowEnd);
    }
}
