package c.c.b.a.i.a;

import c.c.b.a.a.n.j;

/**
 * Stand-in for the Google Mobile Ads wrapper of a native ad listener (not served, not rebuilt).
 */
public class m3 {
    public final j.b_2 a;

    public m3(j.b_2 listener) {
        a = listener;
    }
}
