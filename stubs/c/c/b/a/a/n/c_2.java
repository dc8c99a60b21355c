package c.c.b.a.a.n;

/**
 * Stand-in for the Google Mobile Ads native ad options (not served, not rebuilt).
 */
public class c_2 {
    public final int adChoicesPlacement;

    private c_2(int adChoicesPlacement) {
        this.adChoicesPlacement = adChoicesPlacement;
    }

    public static class a_2 {
        public int f;

        public c_2 a() {
            return new c_2(f);
        }
    }
}
