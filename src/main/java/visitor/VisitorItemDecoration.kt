/*
 * Draws date group headers for a RecyclerView backed by VisitorAdapter. getItemOffsets reserves
 * headerHeight above the first row of each group and 4 pixels above every other row. onDraw fills
 * that space with a header band and date, or with a thin gap band. onDrawOver paints a sticky
 * header for the group at the top, which is pushed up when the next group's first row arrives. The
 * layout direction is read once, and in RTL the text is placed from the right edge.
 */
package visitor

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.Logger2
import app.util.ResourceUtils

class VisitorItemDecoration : RecyclerView.ItemDecoration() {

    /** 标题高度（px）*/
    private val headerHeight = ResourceUtils.dp2px(20f)
    /** 标题左右内边距（px）*/
    private val textPadding = ResourceUtils.dp2px(20f)

    private val backgroundPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#F1F1F1")
        }
    }
    private val textPaint: Paint by lazy {
        TextPaint().apply {
            color = Color.BLACK
            textSize = ResourceUtils.dp2px(12f).toFloat()
            isAntiAlias = true
            isFakeBoldText = true
        }
    }
    private val textBounds by lazy {
        Rect()
    }

    //是否是RTL
    private val isRtl = ResourceUtils.isRtl()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Lists with any other adapter get no extra offsets here.
        if (parent.adapter is VisitorAdapter) {
            val adapter = parent.adapter as VisitorAdapter
            val position = parent.getChildLayoutPosition(view)
            val isFirst = adapter.isFirstInGroup(position)
            if (isFirst) {
                // 有分组标题时，设置偏移量以留出标题空间
                outRect.set(0, headerHeight, 0, 0)
            } else {
                // 4 is a raw pixel count, not dp.
                outRect.set(0, 4, 0, 0)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        if (parent.adapter is VisitorAdapter) {
            val adapter = parent.adapter as VisitorAdapter
            val childCount = parent.childCount

            // In RTL, left holds the right content edge and right holds the left one. Text
            // positions are measured back from left.
            val left = if (isRtl) {
                parent.width - parent.paddingRight
            } else {
                parent.paddingLeft
            }
            val right = if (isRtl) {
                parent.paddingLeft
            } else {
                parent.width - parent.paddingRight
            }

            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildLayoutPosition(child)

                val isFirst = adapter.isFirstInGroup(position)
                // 在每个分组的第一个 item 上方绘制日期标题
                if (isFirst && (child.top - headerHeight - parent.paddingTop) >= 0) {
                    c.drawRect(
                        left.toFloat(),
                        (child.top - headerHeight).toFloat(),
                        right.toFloat(),
                        child.top.toFloat(),
                        backgroundPaint
                    )

                    // 绘制日期文本
                    val date = adapter.getGroupDate2(position)
                    textPaint.getTextBounds(date, 0, date.length, textBounds)

                    // 绘制日期文字
                    val textX = if (isRtl) {
                        // In RTL, the text ends textPadding before the right edge.
                        left - textBounds.width() - textPadding
                    } else {
                        left + textPadding
                    }
                    val textY = child.top - headerHeight / 2f

                    // textY is the middle of the band, and adding half the text height sets the
                    // baseline. For example, child.top 200 and a 60 px header give textY 170, and
                    // a 24 px text height puts the baseline at 182.
                    c.drawText(date, textX.toFloat(), textBounds.height() / 2f + textY, textPaint)
                } else if ((child.top - headerHeight - parent.paddingTop) >= 0) {

                    c.drawRect(
                        left.toFloat(),
                        (child.top - 4).toFloat(),
                        right.toFloat(),
                        child.top.toFloat(),
                        backgroundPaint
                    )

                }
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // With any other adapter, no sticky header is drawn.
        val adapter = parent.adapter as? VisitorAdapter ?: return

        var nextFirstChild: View? = null
        val firstVisiblePosition: Int
        try {
            // A layout manager that is not a LinearLayoutManager fails this cast; the failure is
            // logged and the sticky header is skipped.
            val layoutManager = parent.layoutManager as LinearLayoutManager
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            // This is the first visible row's view; its bottom decides how far the sticky header
            // is pushed.
            val firstVisibleChild = parent.findViewHolderForAdapterPosition(firstVisiblePosition)
            nextFirstChild = firstVisibleChild?.itemView
        } catch (e: Exception) {
            Logger2.error(e)
            return
        }

        //判断是否是RTL
        val left = try {
            if (isRtl) {
                parent.width - parent.paddingRight
            } else {
                parent.paddingLeft
            }
        } catch (e: Exception) {
            Logger2.error(e)
            return
        }
        val right = try {
            if (isRtl) {
                parent.paddingLeft
            } else {
                parent.width - parent.paddingRight
            }
        } catch (e: Exception) {
            Logger2.error(e)
            return
        }
        val top = try {
            parent.paddingTop
        } catch (e: Exception) {
            Logger2.error(e)
            return
        }
        val isSecondItemFirstInGroup = try {
            // True when the row below the first visible one starts a new group, so the current
            // header has to make room.
            adapter.isFirstInGroup(firstVisiblePosition + 1)
        } catch (e: Exception) {
            Logger2.error(e)
            return
        }
        val offset = headerHeight
        try {
            if (isSecondItemFirstInGroup) {
                // 下一组标题顶上来时，当前吸顶标题随之收缩
                val bottom =
                    Math.min(offset.toDouble(), ((nextFirstChild?.bottom ?: 0) - parent.paddingTop).toDouble())
                        .toInt()

                c.drawRect(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    (bottom + top).toFloat(),
                    backgroundPaint
                )

                // 绘制日期文字
                val date = adapter.getGroupDate2(firstVisiblePosition)
                textPaint.getTextBounds(date, 0, date.length, textBounds)

                val textX = if (isRtl) {
                    left - textBounds.width() - textPadding
                } else {
                    left + textPadding
                }
                // The text centre follows the band's bottom edge, so the date slides up with it:
                // 35 - 30 puts it at 5 in the example above.
                val textY = (bottom + top).toFloat() - offset / 2f

                c.drawText(date, textX.toFloat(), textBounds.height() / 2f + textY, textPaint)
            } else {
                // No group boundary is near the top, so a full-height band is drawn just below the
                // padding.
                c.drawRect(
                    left.toFloat(), top.toFloat(), right.toFloat(),
                    (offset + top).toFloat(), backgroundPaint
                )

                // 绘制日期文字
                val date = adapter.getGroupDate2(firstVisiblePosition)
                textPaint.getTextBounds(date, 0, date.length, textBounds)

                val textX = if (isRtl) {
                    left - textBounds.width() - textPadding
                } else {
                    left + textPadding
                }
                val textY = offset / 2f + top

                c.drawText(date, textX.toFloat(), textBounds.height() / 2f + textY, textPaint)
            }
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }
}
