package app.notice

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.notice_chat.entity.NoticeChatUIEntity
import com.nw.nawa.voice.global.EventOpenLink
import java.util.Locale

/**
 * The notice rows of the notice chat: the notice's title and text in the row's content frame, in
 * the app's language when the notice carries that translation; a tap opens the notice's link.
 */
open class NoticeChatAdapter : AdapterDelegate {
    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder = NoticeChatViewHolder(parent)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val msg = (item as NoticeChatUIEntity? ?: return).noticeMsg ?: return
        val frame = (holder as NoticeChatViewHolder).binding.content as FrameLayout
        val text = frame.getChildAt(0) as? TextView ?: TextView(frame.context).also { frame.addView(it) }
        val language = Locale.getDefault().language
        val local = msg.i18nJsonMap?.get(language)
        val title = local?.name?.takeIf { it.isNotEmpty() } ?: msg.noticeTitle.orEmpty()
        val content = local?.noticeContent?.takeIf { it.isNotEmpty() } ?: msg.noticeContent.orEmpty()
        text.text = if (title.isEmpty()) content else "$title\n$content"
        val link = msg.skipUri?.takeIf { it.isNotEmpty() } ?: msg.landingPageUrl
        frame.setOnClickListener(if (link.isNullOrEmpty()) null else android.view.View.OnClickListener {
            LiveEventBus.get(EventOpenLink::class.java).post(EventOpenLink(link))
        })
    }
}
