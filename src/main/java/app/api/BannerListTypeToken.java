/*
 * Captures ArrayList<String> as a runtime Type so Gson can read banner lists.
 */
package app.api;

import java.util.ArrayList;

public class BannerListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
    public BannerListTypeToken(BannerResponseListener listener) {
    }
}
