package app.room.callback

import com.nw.nawa.voice.business.room.entity.EmojiResEntity
import com.nw.nawa.voice.business.room.entity.EmojiTabEntity

/**
 * The room emojis loaded from the server: the tabs of the emoji panel and every emoji by its id.
 * emojiTabs and tabList are the same list.
 */
object EmojiStore {
    @JvmField
    val emojiMap: HashMap<String?, EmojiResEntity> = HashMap()

    @JvmField
    val tabList: ArrayList<EmojiTabEntity> = ArrayList()

    @JvmField
    val emojiTabs: ArrayList<EmojiTabEntity> = tabList
}
