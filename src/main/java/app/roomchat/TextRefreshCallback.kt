package app.roomchat

import app.handler.StyledText
import callback.Callback
import com.nw.nawa.voice.weight.GradientTextView

/**
 * Runs when one badge of a chat row's name line is in place ([kind] 0 the experience level, 1 the
 * charm level, 2 the medals): the nick view shows the name line as built so far, with the badge
 * images that have loaded, unless the row has since been bound to another line.
 */
class TextRefreshCallback(
    private val binder: RoomChatItemBinder,
    private val views: RoomChatViewHolder.Views,
    private val text: StyledText,
    private val kind: Int
) : Callback {
    override fun invoke(): Any? {
        if (views.flag.tag === text) (views.flag as GradientTextView).text = text
        return Unit
    }
}
