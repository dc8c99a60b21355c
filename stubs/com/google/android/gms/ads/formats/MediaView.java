package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for the Google Mobile Ads media view (not served, not rebuilt): a plain View that holds
 * its scale type.
 */
public class MediaView extends View {
    public ImageView.ScaleType scaleType;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
