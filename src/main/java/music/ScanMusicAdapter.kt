/*
 * Binds ScanMusicEntity rows with a selection icon. A full bind sets the index, title, singer with
 * mm:ss duration, and selected state. The payload bind updates only the icon from any
 * MusicSelectPayload, so a selection change does not rewrite the text.
 */
package music

import app.adapter.BaseBindingAdapter
import app.login.GoogleLoginHelper
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nw.nawa.voice.business.room.music.entity.MusicSelectPayload
import com.nw.nawa.voice.business.room.music.entity.ScanMusicEntity

class ScanMusicAdapter : BaseBindingAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val vh = holder as ScanMusicViewHolder
        // A null item returns early, leaving the previous contents of the recycled holder.
        val data = item as ScanMusicEntity? ?: return
        val binding = vh.binding
        (binding.indexView as TextView).text = (vh.layoutPosition + 1).toString()
        (binding.titleView as TextView).text = data.getShowTitle()
        (binding.detailView as TextView).text =
            (data.singer
                ?: context.getString(2131952946)) + "   " + GoogleLoginHelper.formatDate(
                data.duration.toLong(),
                "mm:ss"
            )
        (binding.selectView as ImageView).setSelected(data.isSelect)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
        payloads: List<Any>
    ) {
        val vh = holder as ScanMusicViewHolder
        // If the item is null or no payloads are given, this overload changes nothing.
        if (item as ScanMusicEntity? != null && !payloads.isEmpty()) {
            val binding = vh.binding
            // Several payloads can arrive together and are applied in order, so the last
            // MusicSelectPayload decides the icon. Payloads of any other type are skipped.
            for (payload in payloads) {
                if (payload is MusicSelectPayload) {
                    (binding.selectView as ImageView).setSelected(payload.isSelect)
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ScanMusicViewHolder(parent)
    }
}
