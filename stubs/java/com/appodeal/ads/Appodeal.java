// Stand-in for the Appodeal ads SDK (com.appodeal.ads.Appodeal): no network. initialize() and cache() make the
// named ad types available; show() plays a rewarded video or interstitial by reporting, on the main looper,
// through the callbacks registered for that type, and shows the banner in the view set by setBannerViewId().
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Appodeal {
    public static final int INTERSTITIAL = 1;
    public static final int BANNER = 2;
    public static final int BANNER_VIEW = 4;
    public static final int REWARDED_VIDEO = 8;
    public static final int NATIVE = 16;

    private static int loaded;
    private static int bannerViewId;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
        cache(activity, adTypes);
    }

    public static void cache(Activity activity, int adTypes) {
        // Marks the types loaded at once and never calls onRewardedVideoLoaded or
        // onInterstitialLoaded, where the Appodeal SDK loads ads over the network and reports each
        // load through those callbacks.
        loaded |= adTypes;
    }

    public static boolean isLoaded(int adType) {
        return (loaded & adType) != 0;
    }

    public static void setBannerViewId(int id) {
        bannerViewId = id;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static List<NativeAd> getNativeAds(int count) {
        List<NativeAd> ads = new ArrayList<>();
        for (int i = 0; i < count && isLoaded(NATIVE); i++) {
            ads.add(new NativeAd());
        }
        return ads;
    }

    public static boolean show(Activity activity, final int adType) {
        if (!isLoaded(adType == BANNER_VIEW ? BANNER : adType)) {
            return false;
        }
        if (adType == BANNER_VIEW) {
            BannerView banner = activity.findViewById(bannerViewId);
            banner.setText("Ad");
            banner.setVisibility(View.VISIBLE);
            return true;
        }
        // The app registers its callbacks right after show(), so they are read when the ad plays.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adType == REWARDED_VIDEO && rewardedVideoCallbacks != null) {
                rewardedVideoCallbacks.onRewardedVideoShown();
                // Always a reward of 1 "reward", where the SDK reports the placement's own amount
                // and currency.
                rewardedVideoCallbacks.onRewardedVideoFinished(1, "reward");
                rewardedVideoCallbacks.onRewardedVideoClosed(true);
            } else if (adType == INTERSTITIAL && interstitialCallbacks != null) {
                interstitialCallbacks.onInterstitialShown();
                interstitialCallbacks.onInterstitialClosed();
            }
        });
        return true;
    }
}
