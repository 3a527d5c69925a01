/*
 * Binds each MusicDBEntity row of a RecyclerView list. It shows the one-based position, the title,
 * and the singer followed by the duration as mm:ss. Rows for the playing entry get a different
 * text color.
 */
package music

import app.adapter.BaseBindingAdapter
import app.util.ResourceUtils
import app.login.GoogleLoginHelper
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nw.nawa.voice.database.entity.MusicDBEntity

class MusicAdapter : BaseBindingAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val vh = holder as MusicViewHolder
        // A null item returns early and leaves whatever the recycled holder showed before.
        val data = item as MusicDBEntity? ?: return
        val binding = vh.binding
        val tvIndex = binding.indexView as TextView
        val tvArtist = binding.detailView as TextView
        val tvTitle = binding.titleView as TextView
        // The number comes from layoutPosition plus one, so the first row shows "1".
        tvIndex.text = (vh.layoutPosition + 1).toString()
        tvTitle.text = data.getTitle()
        // A missing singer falls back to a string resource.
        val singer = data.getSinger() ?: context.getString(2131952946)
        tvArtist.text = "$singer   ${GoogleLoginHelper.formatDate(data.getDuration().toLong(), "mm:ss")}"

        // Both colors are set on every bind, because recycled holders would otherwise keep the
        // color of the row they showed before.
        val color = ResourceUtils.getColor(if (data.isPlaying()) 2131100042 else 2131099750)
        tvTitle.setTextColor(color)
        (binding.indexView as TextView).setTextColor(color)
        tvArtist.setTextColor(color)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MusicViewHolder(parent)
    }

}
