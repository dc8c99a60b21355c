package c.c.b.a.a;

/**
 * Stand-in for the Google Mobile Ads banner sizes (not served, not rebuilt): a banner as wide as
 * the screen and 50 dp high.
 */
public class e_2 {
    public static final e_2 m = new e_2(50);

    public final int heightDp;

    private e_2(int heightDp) {
        this.heightDp = heightDp;
    }
}
