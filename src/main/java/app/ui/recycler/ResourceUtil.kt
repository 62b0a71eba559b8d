/*
 * Converts dimension resources to pixel offsets using the application's Resources, which are
 * captured once on first use.
 */
package app.ui.recycler

import android.content.res.Resources
import com.belradex.hotcomic.helper.HotComicApplication

object ResourceUtil {

    /**
     * This needs HotComicApplication.instance to be set, or initialization throws.
     */
    val resources: Resources = HotComicApplication.instance!!.applicationContext.resources

    fun getPixelOffset(dimenId: Int): Int {
        return resources.getDimensionPixelOffset(dimenId)
    }
}
