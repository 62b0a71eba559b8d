// Stand-in for the Appodeal ads SDK's native ad (com.appodeal.ads.NativeAd): one ad, handed out by Appodeal.getNativeAds().
package com.appodeal.ads;

/**
 * No title, text or images, unlike the SDK's native ad.
 */
public class NativeAd {
}
