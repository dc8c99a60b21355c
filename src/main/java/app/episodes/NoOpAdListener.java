/*
 * Subclass of b_2 whose only override, a(int), has an empty body.
 */
package app.episodes;

import com.caltatix.android.jaltedex.MainActivity;

public class NoOpAdListener extends c.c.b.a.a.b_2 {
    public NoOpAdListener(MainActivity activity) {
    }

    @Override
    public void a(int i) {
    }
}
