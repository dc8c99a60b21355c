package c.c.c.o;

import android.content.Context;

import c.c.c.o.t.e;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config (not served). A value is the fetched one where the fetch
 * brought one, else the default, else "". Its work is done at once, on the caller's thread.
 */
public class h {
    public final Context a;
    public final Executor c_4 = Runnable::run;
    /** The defaults. */
    public final e f = new e();
    /** The fetched values. */
    public final e g = new e();
    public n settings;

    public h(Context context) {
        a = context;
    }

    /**
     * The real one waits here for its stored values; the stand-in has them at once.
     */
    public void a() {
    }

    /**
     * The real one activates the fetched values here; the stand-in's answer as soon as they are fetched.
     */
    public void b() {
    }

    public String a(String key) {
        String value = g.values.get(key);
        if (value == null) {
            value = f.values.get(key);
        }
        return value == null ? "" : value;
    }
}
