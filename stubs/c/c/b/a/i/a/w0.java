package c.c.b.a.i.a;

import c.c.b.a.a.n.c_2;

/**
 * Stand-in for the Google Mobile Ads wrapper of native ad options (not served, not rebuilt).
 */
public class w0 {
    public final c_2 a;

    public w0(c_2 options) {
        a = options;
    }
}
