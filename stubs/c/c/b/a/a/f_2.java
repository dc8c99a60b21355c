package c.c.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads banner view (not served, not rebuilt): a plain grey View of
 * the banner's size that holds what it is given. Each load answers at once with one plain ad.
 */
public class f_2 extends View {
    public e_2 adSize;
    public String adUnitId;
    public b_2 adListener;
    public d_2 request;

    public f_2(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                Math.round(adSize.heightDp * getResources().getDisplayMetrics().density));
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(b_2 adListener) {
        this.adListener = adListener;
    }

    public void a(d_2 request) {
        this.request = request;
        // With no listener set this throws NullPointerException, unlike the real banner view,
        // which loads without one.
        adListener.d();
    }
}
