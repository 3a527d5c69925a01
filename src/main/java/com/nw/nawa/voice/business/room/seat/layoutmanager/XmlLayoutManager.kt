/*
 * Places RecyclerView items on the positions of seat views inside a fixed container. The
 * constructor measures the container at screen width with unbounded height, lays it out, then
 * collects and sorts its SeatView children once. onLayoutChildren puts item i on the bounds of the
 * i-th sorted seat. onMeasure sizes the RecyclerView to the container. The container must already
 * hold its children when the manager is built.
 */
package com.nw.nawa.voice.business.room.seat.layoutmanager

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.room.background2.EventHandlerFunction
import app.util.ResourceUtils
import seat.ComparatorKeyFunction
import seat.SeatView
import java.util.Comparator
import sorting.ListSorter

class XmlLayoutManager(val container: ViewGroup) : RecyclerView.LayoutManager() {
    /**
     * Index i holds the frame used for adapter position i.
     */
    val seatViews = ArrayList<View>()

    init {
        // Set before the measure and layout pass so the captured child bounds follow the current
        // direction.
        container.layoutDirection = if (ResourceUtils.isRtl()) View.LAYOUT_DIRECTION_RTL
        else View.LAYOUT_DIRECTION_LTR

        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            ResourceUtils.getScreenWidth(), View.MeasureSpec.EXACTLY
        )

        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            0, View.MeasureSpec.UNSPECIFIED
        )

        container.measure(widthMeasureSpec, heightMeasureSpec)
        // Laying out at the origin lets the child bounds serve directly as item coordinates.
        container.layout(0, 0, container.measuredWidth, container.measuredHeight)

        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (child is SeatView) {
                seatViews.add(child)
            }
        }
        // Seat views are ordered by an integer key taken from each view
        val comparator = Comparator.comparingInt(ComparatorKeyFunction(EventHandlerFunction(17)))
        ListSorter.sortWith(seatViews, comparator)
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // An empty item count recycles every view; otherwise all views are scrapped first so each
        // pass adds them again.
        if (recycler == null || state == null) return
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        detachAndScrapAttachedViews(recycler)
        if (seatViews.isEmpty()) return

        for (i in 0 until itemCount) {
            // Items past the seat count are skipped; for example, 10 items and 8 seats lays out
            // positions 0 to 7 only.
            if (i < seatViews.size) {
                val src = seatViews[i]
                val holder = recycler.getViewForPosition(i)
                addView(holder)
                measureChildWithMargins(holder, 0, 0)
                if (src.visibility == View.GONE) {
                    // A GONE seat gives a zero-size rect at its top-left corner, so the item takes
                    // no space.
                    layoutDecorated(holder, src.left, src.top, src.left, src.top)
                } else {
                    layoutDecorated(holder, src.left, src.top, src.right, src.bottom)
                }
            }
        }
    }

    override fun onMeasure(
        recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int
    ) {
        // Uses the container's laid-out size and ignores both specs.
        setMeasuredDimension(container.width, container.height)
    }
}
