package app.api;

import java.util.ArrayList;

/**
 * The subclass keeps ArrayList<String> as a generic argument, which erasure would otherwise drop.
 */
public class BannerListTypeToken extends g.k.e.e0.a<ArrayList<String>> {
    public BannerListTypeToken(BannerResponseListener listener) {
    }
}
