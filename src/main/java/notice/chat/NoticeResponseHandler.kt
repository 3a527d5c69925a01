/*
 * Passes one network result to a ResultCallback, with type choosing how p1, p2 and p3 are read: p1
 * as the status code, p2 as the payload and p3 as the message, where each is used. Several
 * branches turn a null list into an empty one before calling back, some first store the result in
 * shared state, and the code-based branches toast the message when the code is not 200. Type 1 is
 * the notice-page path used by NoticeChatLoader.loadPage; it rebuilds NoticeChatLoader.messages
 * and releases the loading flag.
 */
package notice.chat

import app.gift.GiftAnimHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.notice_chat.entity.NoticeMsgEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelConfigEntity
import com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingConfigEntity
import com.nw.nawa.voice.global.EventOnMyUserInfoChange
import com.nw.nawa.voice.manager.resdown.FileResEntity
import com.nw.nawa.voice.manager.socketio.entity.CpCarEnterRoom
import app.luckywheel.AppConfig
import app.util.pair.UnitValue
import app.callback.CallbackInterface
import callback.ResultCallback
import listeners.ItemComparator
import sorting.ListSorter
import prefs.PreferenceStore
import app.room.callback.RoomStateManager
import app.session.UserSession
import app.util.FeatureGate
import app.util.ToastUtils

/**
 * 网络请求回调
 */
class NoticeResponseHandler(private val callback: ResultCallback?, private val type: Int): CallbackInterface {
    /**
     * type is fixed at construction. Any unmatched value falls to the else branch, which reads p1
     * as Int, p2 as a list and p3 as String.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (type) {
            0 -> {
                val listNoticeMsgEntity = p2 as MutableList<NoticeMsgEntity>?
                listNoticeMsgEntity?.forEach {
                    it.transformMap(it.i18nJson)
                }
                // A null payload still calls back, with an empty list. callback must be non-null
                // here, otherwise the !! throws.
                if (listNoticeMsgEntity == null) {
                    callback!!.invoke(ArrayList<NoticeMsgEntity>())
                } else {
                    callback!!.invoke(listNoticeMsgEntity)
                }
            }
            1 -> {
                val result = p2 as MutableList<NoticeMsgEntity>?
                val messages = NoticeChatLoader.messages
                // 20 items sets hasMore to true; 19 items or a null result sets it to false. The
                // count is taken before filtering, so items of dropped types still count toward a
                // full page.
                NoticeChatLoader.hasMore = (result?.size ?: 0) >= 20
                // ListCallback copies the list through addTimeDividers, so clearing it for the
                // next page does not touch what the adapter already holds.
                messages.clear()
                result?.forEach { entity ->
                    if (entity.noticeType == 1 || entity.noticeType == 2 || entity.noticeType == 3) {
                        messages.add(NoticeChatLoader.toUiEntity(entity))
                    }
                }
                if (messages.size > 1) {
                    ListSorter.sortWith(messages, ItemComparator(2))
                }
                callback!!.invoke(messages)
                // loading is cleared only after the callback returns, so a loadPage called from
                // inside the callback is still dropped.
                NoticeChatLoader.loading = false
            }
            2 -> {
                val listCpCarEnterRoom = p2 as MutableList<CpCarEnterRoom>?
                if (listCpCarEnterRoom == null) {
                    callback!!.invoke(ArrayList<CpCarEnterRoom>())
                } else {
                    callback!!.invoke(listCpCarEnterRoom)
                }
                // The callback gets the list first, and downloads start only after that and only
                // when the feature gate is on.
                if (FeatureGate.isEnabled()) {
                    listCpCarEnterRoom?.forEach { cpCarEnterRoom ->
                        GiftAnimHelper.download(FileResEntity(mp4Url = cpCarEnterRoom.mp4Url))
                    }
                }
            }
            3 -> {
                val userInfoEntity = p2 as UserInfoEntity?
                val msg = p3 as String
                if (userInfoEntity != null) {
                    UserSession.currentUser = userInfoEntity // 设置当前用户信息
                    // A null nick is stored as an empty string.
                    PreferenceStore.put(userInfoEntity.nick ?: "", "LOGIN_NAME")
                    PreferenceStore.put(userInfoEntity.isNewRegister, "IS_NEW_REGISTER")
                    callback?.invoke(userInfoEntity)
                    val eventChange = EventOnMyUserInfoChange()
                    LiveEventBus.get(EventOnMyUserInfoChange::class.java).post(eventChange)
                    // The user is set, saved and announced through the event before
                    // UserSession.update runs last. Here callback is optional.
                    UserSession.update(userInfoEntity)
                } else {
                    // A null user with an empty message shows nothing.
                    if (msg.isNotEmpty()) ToastUtils.show(msg)
                }
            }
            4 -> {
                val result = p2 as MutableList<*>?
                if (result == null) {
                    callback!!.invoke(ArrayList<Any?>())
                } else {
                    callback!!.invoke(result)
                }
            }
            // Types 5, 7, 8 and 9 behave the same: the code always goes to the callback, and any
            // code other than 200 shows a non-empty message as a toast.
            5 -> {
                val code = p1 as Int
                val msg = p3 as String
                callback!!.invoke(code)
                if (code != 200) {
                    if (msg.isNotEmpty()) ToastUtils.show(msg)
                }
            }
            6 -> {
                // Both null and false become false.
                val result = p2 as Boolean?
                callback!!.invoke(result == true)
            }
            7 -> {
                val code = p1 as Int
                val msg = p3 as String
                callback!!.invoke(code)
                if (code != 200) {
                    if (msg.isNotEmpty()) ToastUtils.show(msg)
                }
            }
            8 -> {
                val code = p1 as Int
                val msg = p3 as String
                callback!!.invoke(code)
                if (code != 200) {
                    if (msg.isNotEmpty()) ToastUtils.show(msg)
                }
            }
            9 -> {
                val code = p1 as Int
                val msg = p3 as String
                callback!!.invoke(code)
                if (code != 200) {
                    if (msg.isNotEmpty()) ToastUtils.show(msg)
                }
            }
            10 -> {
                // Unlike types 4 and 12, a null list is passed on as null.
                val result = p2 as  MutableList<*>?
                callback!!.invoke(result)
            }
            11 -> { // 查询幸运大转盘的配置
                val result = p2 as LuckyWheelConfigEntity?
                AppConfig.config = result
                callback?.invoke(result)
            }
            12 -> {
                val result = p2 as  MutableList<*>?
                if (result == null) callback!!.invoke(ArrayList<Any?>()) else callback!!.invoke(result)
            }
            // 获取房间设置
            13 -> {
                val result = p2 as RoomSettingConfigEntity?
                RoomStateManager.roomSettingConfig = result
                // The shared field keeps null, but a non-null callback gets a default
                // RoomSettingConfigEntity instead.
                if (callback != null) {
                    if (result == null) {
                        callback.invoke(RoomSettingConfigEntity())
                    } else {
                        callback.invoke(result)
                    }

                }
            }
            else -> {
                val code = p1 as Int
                val result = p2 as MutableList<*>?
                val msg = p3 as String
                // Only code 200 with a non-empty list reaches the callback and returns early.
                // Every other case, including 200 with an empty list, falls through to the toast
                // and never calls the callback.
                if (code == 200) {
                    if (!result.isNullOrEmpty()) { callback!!.invoke(result) ; return UnitValue.INSTANCE }
                }
                if (msg.isNotEmpty()) ToastUtils.show(msg)
            }
        }
        return UnitValue.INSTANCE
    }
}
