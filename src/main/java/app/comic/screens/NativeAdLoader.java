/*
 * When the ad SDK has a native ad available, binds the first one to the parent fragment's native
 * ad view and asks the SDK to cache another native ad. With none available, it does nothing.
 */
package app.comic.screens;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.belradex.hotcomic.R;

public class NativeAdLoader implements Runnable {
    public final HomeFragment parent;

    public NativeAdLoader(HomeFragment parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (Appodeal.getNativeAds(1).size() > 0) {
            NativeAd ad = Appodeal.getNativeAds(1).get(0);
            NativeAdViewContentStream contentStream = parent.rootView.findViewById(R.id.native_ads_view);
            contentStream.setNativeAd(ad);
            Appodeal.cache(parent.getActivity(), Appodeal.NATIVE);
        }
    }
}
