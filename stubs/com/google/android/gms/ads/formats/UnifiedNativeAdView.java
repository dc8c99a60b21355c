package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import c.c.b.a.a.n.j;

/**
 * Stand-in for the Google Mobile Ads native ad view (not served, not rebuilt): a plain FrameLayout
 * that holds the views and the ad it is given.
 */
public class UnifiedNativeAdView extends FrameLayout {
    public MediaView mediaView;
    public View headlineView;
    public View bodyView;
    public View callToActionView;
    public j nativeAd;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setHeadlineView(View headlineView) {
        this.headlineView = headlineView;
    }

    public void setBodyView(View bodyView) {
        this.bodyView = bodyView;
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public void setNativeAd(j nativeAd) {
        // Only stores the ad; the real view also registers its asset views with the ad to track
        // clicks and impressions.
        this.nativeAd = nativeAd;
    }
}
