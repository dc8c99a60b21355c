/*
 * Drives the visibility of one f_2 view from callbacks of the b_2 base class. d shows the view
 * along with the frame's parent, while a(int) logs through the activity's tag and hides only the
 * view, leaving that parent as it was. The other overrides do nothing.
 */
package app.episodes;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.caltatix.android.jaltedex.MainActivity;

public class AdLoadListener extends c.c.b.a.a.b_2 {
    public final MainActivity activity;
    public final c.c.b.a.a.f_2 adView;
    public final FrameLayout layout;

    public AdLoadListener(MainActivity activity, c.c.b.a.a.f_2 adView, FrameLayout layout) {
        this.activity = activity;
        this.adView = adView;
        this.layout = layout;
    }

    @Override
    public void e() {

    }

    @Override
    public void a() {

    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
        // Throws ClassCastException unless the frame sits directly inside a LinearLayout.
        adView.setVisibility(View.VISIBLE);
        ((LinearLayout)layout.getParent()).setVisibility(View.VISIBLE);
    }

    @Override
    public void a(int i) {
        Log.d(activity.tag, "ADMOB: onAdFailedToLoad");
        adView.setVisibility(View.GONE);
    }
}
