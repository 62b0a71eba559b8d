// Stand-in for the Appodeal ads SDK's native ad view (com.appodeal.ads.native_ad.views.NativeAdViewContentStream):
// a plain view that shows the native ad it is given.
package com.appodeal.ads.native_ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.appodeal.ads.NativeAd;

public class NativeAdViewContentStream extends TextView {
    public NativeAdViewContentStream(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Ignores the ad; the SDK's view shows its content.
        setText("Ad");
        setVisibility(VISIBLE);
    }
}
