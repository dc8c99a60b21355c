package c.c.b.a.a;

import android.content.Context;
import android.text.TextUtils;

import c.c.b.a.a.n.j;
import c.c.b.a.i.a.z12;

/**
 * Stand-in for the Google Mobile Ads native ad loader (not served, not rebuilt). Each load answers
 * at once with one plain ad, handed to the listener that the builder was given.
 */
public class c_2 {
    public final Context context;
    public final z12 builder;

    public c_2(Context context, z12 builder) {
        this.context = context;
        this.builder = builder;
    }

    public void a(d_2 request) {
        builder.adLoadedListener.a.a(new j("Sample ad",
                "An ad about " + TextUtils.join(", ", request.keywords), "Open"));
    }
}
