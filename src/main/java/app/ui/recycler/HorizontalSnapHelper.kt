/*
 * Snaps a horizontal RecyclerView so the chosen item's leading edge lines up with the list's start
 * padding, rather than the centre used by LinearSnapHelper. attachToRecyclerView builds the
 * horizontal OrientationHelper before it hands off to the base class. findSnapView picks the item
 * and calculateDistanceToFinalSnap supplies its x offset.
 */
package app.ui.recycler

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper

class HorizontalSnapHelper : LinearSnapHelper() {

    /**
     * This is only set in attachToRecyclerView, so reading it earlier throws.
     */
    lateinit var horizontalHelper: OrientationHelper


    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        val layoutManager = recyclerView?.layoutManager
        horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val out = intArrayOf(0, 0)

        if (layoutManager.canScrollHorizontally()) {
            // For example, a decorated start of 40 with start padding of 16 scrolls 24 px.
            out[0] = horizontalHelper.getDecoratedStart(targetView) - horizontalHelper.getStartAfterPadding()
        }

        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // The cast requires a LinearLayoutManager, and any other manager throws here.
        val linearLayoutManager = layoutManager as LinearLayoutManager
        val firstVisiblePosition =
            linearLayoutManager.findFirstVisibleItemPosition()
        val isLastItem =
            linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1
        // Snapping is skipped when the last item is completely visible, so the end of the list is
        // not pulled back.
        return if (firstVisiblePosition == RecyclerView.NO_POSITION || isLastItem) {
            null
        } else {
            var firstChildView = linearLayoutManager.findViewByPosition(firstVisiblePosition)
            // For example, with an item 200 px wide whose end is at 90, 90 < 100, so more than
            // half has left the screen and the next item is chosen.
            val isfirstcomplete = horizontalHelper.getDecoratedEnd(firstChildView) < horizontalHelper.getDecoratedMeasurement(firstChildView)/2
            val isvisible = horizontalHelper.getDecoratedEnd(firstChildView) > 0
            // Snap to the next item when the first one is mostly or fully scrolled out
            if (isfirstcomplete || !isvisible) {
                firstChildView = linearLayoutManager.findViewByPosition(firstVisiblePosition + 1)
            }
            firstChildView
        }
    }



}
