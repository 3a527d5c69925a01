/*
 * Draws date-grouped section headers for a RecyclerView backed by BillItemAdapter. getItemOffsets
 * reserves headerHeight above every position that the adapter reports as a group start. onDraw
 * paints a band with the date label into that gap for each attached header child. onDrawOver
 * paints a pinned band at the top padding for the first visible item's group. All three ask the
 * adapter through isHeaderPosition and getDateLabel, so grouping changes belong in the adapter;
 * the paints and the bounds rect are created lazily and reused by every draw.
 */
package app.bill.ui

import app.common.Logger2
import app.util.ResourceUtils

import app.factory.ObjectFactory

import app.util.pair.SafeLazy

import app.vap.LazyFactory

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.min

class BillDecorationItem : RecyclerView.ItemDecoration() {
    /**
     * Pixel height of the gap reserved above each group start and of every header band, so onDraw
     * and onDrawOver only line up with the inset while all three use this value.
     */
    private val headerHeight = ResourceUtils.dp2px(20f)
    /**
     * Horizontal gap between the band's start edge and the label.
     */
    private val textPadding = ResourceUtils.dp2px(20f)
    private val backgroundPaint: SafeLazy<Paint> = LazyFactory.lazyOf { ObjectFactory(24).invoke() as Paint }
    private val textPaint: SafeLazy<Paint> = LazyFactory.lazyOf { ObjectFactory(25).invoke() as Paint }
    /**
     * Scratch rect that each getTextBounds call overwrites, so its width and height are read right
     * after measuring the current label.
     */
    private val textBounds: SafeLazy<Rect> = LazyFactory.lazyOf { ObjectFactory(26).invoke() as Rect }
    /**
     * Read once at construction, so this instance keeps the layout direction it was created with.
     */
    private val isRtl = ResourceUtils.isRtl()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // For any other adapter, outRect is left as the superclass set it.
        if (parent.adapter is BillItemAdapter) {
            val adapter = parent.adapter as BillItemAdapter
            val pos = parent.getChildLayoutPosition(view)
            // For example, with labels A, A, B, positions 0 and 2 get a top inset of headerHeight
            // and position 1 gets none.
            if (adapter.isHeaderPosition(pos)) {
                outRect.set(0, headerHeight, 0, 0)
            } else {
                outRect.set(0, 0, 0, 0)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        if (parent.adapter is BillItemAdapter) {
            val adapter = parent.adapter as BillItemAdapter
            val childCount = parent.childCount

            // In right-to-left layouts drawStart is the right edge and drawEnd the left, so the
            // text offsets below subtract from drawStart.
            val drawStart = if (isRtl) parent.width - parent.paddingRight else parent.paddingLeft
            val drawEnd = if (isRtl) parent.paddingLeft else parent.width - parent.paddingRight

            // Only attached children are visited, so bands are painted just for views currently
            // laid out.
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val pos = parent.getChildLayoutPosition(child)

                if (adapter.isHeaderPosition(pos)) {
                    // The band fills the inset above the child, from child.top - headerHeight down
                    // to child.top.
                    val top = child.top - headerHeight
                    // Bands that would start above the top padding are skipped; onDrawOver paints
                    // the pinned header in that area.
                    if (top >= parent.paddingTop) {
                        c.drawRect(
                            drawStart.toFloat(),
                            top.toFloat(),
                            drawEnd.toFloat(),
                            child.top.toFloat(),
                            backgroundPaint.value
                        )
                        val dateText = adapter.getDateLabel(pos)
                        // Measures the label so its width can place right-to-left text and its
                        // height can center it vertically.
                        textPaint.value.getTextBounds(dateText, 0, dateText.length, textBounds.value)
                        val textX = if (isRtl) {
                            drawStart - textBounds.value.width() - textPadding
                        } else {
                            drawStart + textPadding
                        }
                        // Baseline is the band's middle plus half the text height; with top 100,
                        // headerHeight 60 and text height 20 it is 100 + 30 + 10 = 140.
                        val textY = top + headerHeight / 2f + textBounds.value.height() / 2f
                        c.drawText(dateText, textX.toFloat(), textY, textPaint.value)
                    }
                } else {
                    val top = child.top - headerHeight
                    if (top < parent.paddingTop) continue
                    c.drawRect(
                        drawStart.toFloat(),
                        child.top.toFloat(),
                        drawEnd.toFloat(),
                        child.top.toFloat(),
                        backgroundPaint.value
                    )
                }
            }
        }
    }

    // Draws the sticky header of the first visible item; the next group's header pushes it up.
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Any exception while drawing is logged instead of thrown, so a failure only drops the
        // pinned header for that frame.
        try {
            if (parent.adapter !is BillItemAdapter) return

            val adapter = parent.adapter as BillItemAdapter
            // The cast expects a LinearLayoutManager; any other manager throws here and ends in
            // the catch below.
            val layoutManager = parent.layoutManager as LinearLayoutManager
            // Can be RecyclerView.NO_POSITION (-1) when nothing is visible, in which case
            // getDateLabel returns an empty string.
            val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
            // Null when no holder is found for that position; the bottom computation then falls
            // back to 0.
            val firstView = parent.findViewHolderForAdapterPosition(firstVisiblePos)?.itemView

            val drawStart = if (isRtl) parent.width - parent.paddingRight else parent.paddingLeft
            val drawEnd = if (isRtl) parent.paddingLeft else parent.width - parent.paddingRight
            val top = parent.paddingTop

            // When the next item opens a new group, the pinned band shrinks with the first view,
            // so the incoming header pushes it up.
            if (adapter.isHeaderPosition(firstVisiblePos + 1)) {
                val bottom = (firstView?.bottom ?: 0) - parent.paddingTop
                // anchor is the band's bottom edge, at most headerHeight below top; with
                // paddingTop 0, headerHeight 60 and the first view's bottom at 25, anchor is 25
                // and the band is 25 pixels tall.
                val anchor = top + min(headerHeight.toDouble(), bottom.toDouble()).toInt()

                c.drawRect(
                    drawStart.toFloat(),
                    top.toFloat(),
                    drawEnd.toFloat(),
                    anchor.toFloat(),
                    backgroundPaint.value
                )
                val dateText = adapter.getDateLabel(firstVisiblePos)
                textPaint.value.getTextBounds(dateText, 0, dateText.length, textBounds.value)
                val textX = if (isRtl) {
                    drawStart - textBounds.value.width() - textPadding
                } else {
                    drawStart + textPadding
                }
                // The label is centered on a band ending at anchor, so it rises with anchor; with
                // anchor 25, headerHeight 60 and text height 20 the baseline is 25 - 30 + 10 = 5.
                val textY = anchor - headerHeight / 2f + textBounds.value.height() / 2f
                c.drawText(dateText, textX.toFloat(), textY, textPaint.value)
            } else {
                // Otherwise the pinned band has full headerHeight, starting at the top padding.
                c.drawRect(
                    drawStart.toFloat(),
                    top.toFloat(),
                    drawEnd.toFloat(),
                    (headerHeight + top).toFloat(),
                    backgroundPaint.value
                )
                val dateText = adapter.getDateLabel(firstVisiblePos)
                textPaint.value.getTextBounds(dateText, 0, dateText.length, textBounds.value)
                val textX = if (isRtl) {
                    drawStart - textBounds.value.width() - textPadding
                } else {
                    drawStart + textPadding
                }
                val textY = top + headerHeight / 2f + textBounds.value.height() / 2f
                c.drawText(dateText, textX.toFloat(), textY, textPaint.value)
            }
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }
}
