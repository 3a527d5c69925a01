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

    /** The picture of one result digit (0 to 9) of a number emoji game; anything else shows the empty slot. */
    @JvmStatic
    fun getEmojiResId(value: Int?): Int = when (value) {
        0 -> com.nw.nawa.voice.R.drawable.ic_room_emoji_number_0
        1 -> com.nw.nawa.voice.R.drawable.ic_room_emoji_number_1
        2 -> com.nw.nawa.voice.R.drawable.ic_room_emoji_number_2
        3 -> com.nw.nawa.voice.R.drawable.ic_room_emoji_number_3
        4 -> com.nw.nawa.voice.R.drawable.ic_room_emoji_number_4
        5 -> com.nw.nawa.voice.R.drawable.ic_room_emoji_number_5
        6 -> com.nw.nawa.voice.R.drawable.ic_room_emoji_number_6
        7 -> com.nw.nawa.voice.R.drawable.ic_room_emoji_number_7
        8 -> com.nw.nawa.voice.R.drawable.ic_room_emoji_number_8
        9 -> com.nw.nawa.voice.R.drawable.ic_room_emoji_number_9
        else -> com.nw.nawa.voice.R.drawable.ic_room_emoji_game_empty_icon
    }
}
