package c.c.b.a.a;

/**
 * Stand-in for the Google Mobile Ads listener (not served, not rebuilt): d() is told of a loaded
 * ad, a(int) of a failed load; the other events never come.
 */
public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
