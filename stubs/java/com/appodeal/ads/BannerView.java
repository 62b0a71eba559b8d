// Stand-in for the Appodeal ads SDK's banner view (com.appodeal.ads.BannerView): a plain view that
// Appodeal.show(activity, Appodeal.BANNER_VIEW) labels and makes visible.
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BannerView extends TextView {
    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
