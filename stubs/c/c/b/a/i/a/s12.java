package c.c.b.a.i.a;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads client (not served, not rebuilt) that starts a native ad
 * loader's builder. It serves as its own factory.
 */
public class s12 {
    public static final s12 j = new s12();

    public final s12 b = this;

    public z12 a(Context context, String adUnitId, i9 adapterCreator) {
        return new z12(adUnitId);
    }
}
