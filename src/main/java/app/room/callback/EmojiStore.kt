package app.room.callback

import androidx.lifecycle.LifecycleOwner
import app.callback.BusinessCallback
import app.common.Logger2
import app.lifecycle.LifecycleBinder
import app.mall.mine.CallbackDispatcher
import app.network.HttpManager
import app.params.HashCombiner
import app.task.RequestSigner
import com.nw.nawa.voice.business.room.entity.EmojiResEntity
import com.nw.nawa.voice.business.room.entity.EmojiResListEntity
import net.rentarex.HttpRequestFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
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

    /**
     * Fetches the room emoji tabs (GET /room/stream/getMemeList, whose errors CallbackDispatcher
     * kind 1 reports); BusinessCallback kind 19 refills emojiMap and tabList from the answer.
     */
    @OptIn(ExperimentalStdlibApi::class)
    @JvmStatic
    fun load(owner: LifecycleOwner) {
        val callback = BusinessCallback(19)
        val params = HashCombiner.create(0, false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/room/stream/getMemeList")
        val request = HttpRequestFactory.get("/room/stream/getMemeList")
        request.prepare()
        request.param.add(HttpManager.encodeParams(params), "data")
        LifecycleBinder.bind(request.toObservable(typeOf<MutableList<EmojiResListEntity>>().javaType), owner)
            .subscribe({ value: Any? -> callback.invoke(200, value, "") }, CallbackDispatcher(1, callback))
    }
}
