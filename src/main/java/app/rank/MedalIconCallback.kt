package app.rank

import android.graphics.Bitmap
import android.text.style.ImageSpan
import app.binding.RankItemBinding
import app.handler.StyledText
import com.nw.nawa.voice.business.apprank.entity.AppRankEntity

/**
 * Told the picture of medal [medalIndex] of a rank row, or null when it could not be had; [kind]
 * picks the row. 0: a rank period page's second or third place ([holder] its RankItemBinding,
 * [entity] its AppRankEntity). The picture goes into [text] as an image after the medal's tag
 * ("MEDAL" and the index); once the last medal is in, the row's medal line shows the text.
 */
class MedalIconCallback(
    private val text: StyledText,
    private val medalIndex: Int,
    private val holder: Any,
    private val entity: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                val bitmap = result as Bitmap?
                val row = holder as RankItemBinding
                val rank = entity as AppRankEntity
                val tag = "MEDAL$medalIndex"
                val start = text.length
                if (bitmap != null) {
                    text.appendTag(tag)
                    text.setSpan(ImageSpan(row.root.context, bitmap, ImageSpan.ALIGN_BASELINE), start, start + tag.length, text.spanFlags)
                }
                if (medalIndex == (rank.medalList?.size ?: 0) - 1) {
                    row.mtvMedals?.post {
                        row.mtvMedals.text = text
                        row.mtvMedals.isSelected = true
                    }
                }
            }
            else -> throw IllegalStateException("MedalIconCallback: unknown kind $kind")
        }
        return Unit
    }
}
