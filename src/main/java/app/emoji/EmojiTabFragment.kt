package app.emoji

import android.view.View
import androidx.fragment.app.Fragment
import app.adapter.BaseBindingAdapter
import app.emojiadapter.EmojiAdapter
import app.medal.MultiCallback
import com.nw.nawa.voice.business.room.entity.EmojiTabEntity

/**
 * One emoji tab shown as a page: [tab]'s emojis in a grid (app.emojiadapter.EmojiAdapter); a tap
 * (MultiCallback kind 25) is handled as on the emoji dialog's pages (kind 24: the tab's room or VIP
 * level is checked before the emoji is sent).
 */
class EmojiTabFragment : Fragment() {
    /** The tab whose emojis the page shows; null until it is given. */
    var tab: EmojiTabEntity? = null

    companion object {
        /** A tap on [grid]'s item at [position]; ignored while the page has no tab. */
        @JvmStatic
        fun onEmojiItemClick(grid: EmojiAdapter, fragment: EmojiTabFragment, adapter: BaseBindingAdapter, view: View, position: Int) {
            val tab = fragment.tab ?: return
            MultiCallback(24, grid, tab).onItemClick(adapter, view, position)
        }
    }
}
