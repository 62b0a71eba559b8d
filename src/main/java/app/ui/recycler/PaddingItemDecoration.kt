/*
 * Adds horizontal gaps of mid_view_padding. Each item except the first gets left padding, and the
 * last item also gets right padding.
 */
package app.ui.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belradex.hotcomic.R

class PaddingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val halfSize = ResourceUtil.getPixelOffset(R.dimen.mid_view_padding)
        // The offsets are cleared first, so values left over from an earlier call cannot carry
        // over.
        rect.set(0, 0, 0, 0)

        // Right padding only for the last item
        val last = parent.layoutManager?.itemCount?.minus(1)
        if (last != null) {
            if (parent.getChildAdapterPosition(view) == last)
               rect.right = halfSize
        }

        // For example, with five items, item 0 gets no left gap and item 4 gets both gaps.
        if (parent.getChildAdapterPosition(view) != 0)
            rect.left = halfSize
    }
}
