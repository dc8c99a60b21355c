package c.c.b.a.i.a;

import c.c.b.a.a.b_2;

/**
 * Stand-in for the Google Mobile Ads wrapper of an ad listener (not served, not rebuilt).
 */
public class v02 {
    public final b_2 a;

    public v02(b_2 listener) {
        a = listener;
    }
}
