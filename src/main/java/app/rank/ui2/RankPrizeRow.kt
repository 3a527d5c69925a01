package app.rank.ui2

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A rank reward section's prize row (rv_section in layout_rank_section_view_holder). Its prizes are inflated from the
 * section's own layout, which fills its row's width; in this row each prize takes its own width, so the next prizes
 * follow it on screen.
 */
class RankPrizeRow(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams =
        super.generateLayoutParams(attrs).apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
}
