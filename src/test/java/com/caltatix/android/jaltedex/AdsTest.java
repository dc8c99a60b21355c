/*
 * Robolectric tests of the ad slot in MainActivity. It shows a banner by default, a native ad when
 * the remote config asks for one, and no ad for another ad type or a recent install.
 */
package com.caltatix.android.jaltedex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caltatix.android.jaltedex.release.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The remote config that picks the ad, and the ad it shows.
 */
public class AdsTest extends AppTest {

    private MainActivity start() {
        // A stored country skips the lookup request on start.
        storeCountry("us");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void defaultBannerShowsOnAnOldInstallAndHidesWhenItFails() {
        MainActivity activity = start();
        FrameLayout placeholder = activity.findViewById(R.id.ad_placeholder);
        c.c.b.a.a.f_2 banner = (c.c.b.a.a.f_2) placeholder.getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_container).getVisibility());
        assertEquals(activity.getString(R.string.ADMOB_banner_ad_unit_id), banner.adUnitId);
        // These are the keywords sent with the request, as the list's toString prints them.
        assertEquals("[tv series, superheroes, comics]", banner.request.keywords.toString());

        // After the listener's a is called with 3, the banner must be hidden.
        banner.adListener.a(3);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void nativeAdFromTheRemoteConfigServerShowsInThePlaceholder() {
        // The value is put before start so it is in place when the activity reads its config.
        c.c.c.o.t.e.server.put("ad_type", "native");
        MainActivity activity = start();
        FrameLayout placeholder = activity.findViewById(R.id.ad_placeholder);
        UnifiedNativeAdView ad = (UnifiedNativeAdView) placeholder.getChildAt(0);
        assertEquals(1, placeholder.getChildCount());
        // The title and call to action show the ad's own texts, while the subtitle is built from
        // the keywords.
        assertEquals(ad.nativeAd.c(), ((TextView) ad.findViewById(R.id.text_title)).getText().toString());
        assertEquals("An ad about tv series, superheroes, comics",
                ((TextView) ad.findViewById(R.id.text_subtitle)).getText().toString());
        assertEquals(ad.nativeAd.b(), ((TextView) ad.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_container).getVisibility());
    }

    @Test
    public void youngInstallOrAnotherAdTypeShowsNoAd() {
        // This value, padded with spaces, leads to no ad in the placeholder.
        c.c.c.o.t.e.server.put("ad_type", " none ");
        MainActivity other = start();
        assertEquals(0, ((FrameLayout) other.findViewById(R.id.ad_placeholder)).getChildCount());

        c.c.c.o.t.e.server.clear();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .firstInstallTime = System.currentTimeMillis() - 7100000;
        MainActivity young = start();
        assertEquals(0, ((FrameLayout) young.findViewById(R.id.ad_placeholder)).getChildCount());
        assertEquals(View.GONE, young.findViewById(R.id.banner_container).getVisibility());
        // The config still reads banner, so only the install age keeps the ad away here.
        assertEquals("banner", young.remoteConfig.a("ad_type"));
    }
}
