/*
 * Routes the results of many separate requests and billing callbacks through one invoke method,
 * choosing the branch by the type number fixed at construction. Each branch casts the untyped p1,
 * p2 and p3 arguments to the shapes it expects. That is usually a status code in p1, a response
 * body in p2 and a message or purchase list in p3. The branch then writes shared singleton holders
 * (wallet, gift, config, emoji, room and billing), posts LiveEventBus events or shows a toast.
 * Branches share no state with each other, and the only state on the instance is type.
 */
package app.callback

import app.anim.GiftAnimHelper
import app.collection.MapUtils
import app.config.ConfigHolder
import app.gift2.Repository
import app.action.LambdaDispatcher
import app.callback.CallbackInterface
import app.animation.GiftManager
import app.image.ImageLoader
import app.event.dispatch.DeferredTask
import app.valnoto.ValnoToApi
import dialog.mic.MicControlDialog
import app.network.HttpManager
import app.billing.GPayManager
import app.room.callback.EmojiStore
import app.room.callback.RoomEventHandler
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import app.agora.AgoraManager
import app.vap.LazyFactory
import app.json.AppDispatchers
import app.session.UserSession
import app.util.ResourceUtils
import app.util.ToastUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.gift.entity.GiftConfigEntity
import com.nw.nawa.voice.business.gift.entity.GiftResEntity
import com.nw.nawa.voice.business.main.entity.AnniversaryEntity
import com.nw.nawa.voice.business.main.entity.ConfigEntity
import com.nw.nawa.voice.business.room.entity.AgoraTokenEntity
import com.nw.nawa.voice.business.room.entity.EmojiResListEntity
import com.nw.nawa.voice.business.room.entity.EmojiTabEntity
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.business.room.event.EventLeaveRoom
import com.nw.nawa.voice.business.room.event.EventRoomUpdateRoomActivity
import com.nw.nawa.voice.business.room.lucky_bag.EventValnoToChange
import com.nw.nawa.voice.business.room.room_content.entity.PayloadRoomSocketReconnect
import com.nw.nawa.voice.business.svip.entity.SVipInfoEntity
import com.nw.nawa.voice.business.wallet.entity.UserWalletEntity
import com.nw.nawa.voice.database.entity.CountryDBEntity
import com.nw.nawa.voice.global.EventOnWalletChange
import com.nw.nawa.voice.global.EventOpenNewWeb
import com.nw.nawa.voice.global.EventShowAnniversary
import com.nw.nawa.voice.manager.country.CountryListEntity
import prefs.PreferenceStore
import com.nw.nawa.voice.R

/**
 * One instance serves exactly one branch of invoke. type picks the branch, and any value not
 * matched by 0 to 24 falls into the final branch that updates LazyFactory.sidUrl.
 */
class BusinessCallback(
    val type: Int,
) : CallbackInterface {
    /**
     * The casts are unchecked, so each branch relies on its caller passing arguments of the
     * expected types. A mismatched argument throws ClassCastException at the cast, or later when
     * generic list elements are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (type) {
            0 -> {
                // The element type of the list is not checked here. The list is forwarded
                // unchanged inside the room activity update event, and a null list is posted as
                // null.
                val activities = p2 as List<Nothing>?
                LiveEventBus.get(EventRoomUpdateRoomActivity::class.java)
                    .post(EventRoomUpdateRoomActivity(activities))
            }
            1 -> {
                val body = p2 as UserWalletEntity?
                if (body != null) {
                    // The wallet is stored under the "MY_WALLET" key before the change event is
                    // posted. A null body stores nothing and posts nothing.
                    PreferenceStore.putObject(body, "MY_WALLET")
                    LiveEventBus.get(EventOnWalletChange::class.java)
                        .post(EventOnWalletChange())
                }
            }
            2 -> {
                val code = p1 as Int
                val body = p2 as GiftResEntity?
                if (code == 200 && body != null && !body.giftVersion.isNullOrEmpty()) {
                    // The panel list is cached under key 28 only when the request returned 200, a
                    // body exists and giftVersion is non-empty. A missing giftPanelList is stored
                    // as an empty list, so the key is still replaced.
                    GiftManager.giftPanelCache.put(
                        28,
                        body.giftPanelList ?: arrayListOf()
                    )
                }
            }
            3 -> {
                val code = p1 as Int
                // Any non-200 code clears GiftManager.giftConfig to null instead of keeping the
                // previous config. A 200 with a null body also leaves it null.
                val body = p2 as GiftConfigEntity?
                GiftManager.giftConfig = if (code == 200) body else null
            }
            4 -> {
                val code = p1 as Int
                // A 200 response with a non-zero activity id opens the web detail page for that
                // id. Any other outcome opens the subscription page with page set to 2, including
                // an error code, a null id or 0.
                val body = p2 as Int?
                if (code == 200 && body != null && body != 0) {
                    val params = MapUtils.paramsOf(
                        "activityId" to body
                    )
                    LiveEventBus.get(EventOpenNewWeb::class.java)
                        .post(
                            EventOpenNewWeb(
                                "#/roomEvent/detail",
                                params,
                            )
                        )
                } else {
                    val params = MapUtils.paramsOf(
                        "page" to 2
                    )
                    LiveEventBus.get(EventOpenNewWeb::class.java)
                        .post(
                            EventOpenNewWeb(
                                "#/roomEvent/subscription",
                                params,
                            )
                        )
                }
            }
            // 支付回调
            5 -> {
                // Codes follow the Play Billing response codes. 0 (OK) hands the purchases to
                // GPayManager.handlePurchases with the "pay" tag. 1 (user canceled) shows a cancel
                // toast and reports with 2. Any other code reports a failure with 18, the code as
                // text and the message.
                val code = p1 as Int
                val msg = p2 as String?
                val purchases = p3 as MutableList<Purchase>?
                if (code != 0) {
                    if (code != 1) {
                        GPayManager.report(18, "支付回调：支付失败", code.toString(), msg, false)
                    } else {
                        ToastUtils.show(R.string.cancel)
                        GPayManager.report(2, "支付回调：取消支付", code.toString(), msg, false)
                    }
                } else {
                    GPayManager.handlePurchases(GPayManager.billingClient, "pay", purchases)
                }
            }

            // 一次性商品支付回调
            6 -> {
                // Unlike branch 5, every code, success or not, goes straight to
                // GPayManager.onPurchasesResponse, tagged as one-time (INAPP) products. Branch 7
                // does the same for subscriptions (SUBS).
                val code = p1 as Int
                val msg = p2 as String?
                val purchases = p3 as MutableList<Purchase>?
                GPayManager.onPurchasesResponse(purchases, BillingClient.ProductType.INAPP, code, msg)
            }
            // 订阅商品支付回调
            7 -> {
                val code = p1 as Int
                val msg = p2 as String?
                val purchases = p3 as MutableList<Purchase>?
                GPayManager.onPurchasesResponse(purchases, BillingClient.ProductType.SUBS, code, msg)
            }
            8 -> {
                // The pending count is decremented before playNext is called, so playNext runs
                // after this finished animation has been taken off the count.
                GiftAnimHelper.pendingCount.decrementAndGet()
                GiftAnimHelper.playNext()
            }
            9 -> {
                // Branches 9, 11, 20 and 21 share one pattern that differs only in the success
                // text. A 200 shows a fixed success string, any other code shows the server
                // message, and an empty message shows nothing.
                val de = p1 as Int
                val msg = p3 as String
                if (de == 200) {
                    ToastUtils.show(R.string.operation_success)
                } else {
                    if (msg.isNotEmpty()) {
                        ToastUtils.show(msg)
                    }
                }
            }
            10 -> {
                // Branches 10, 12, 18 and 22 stay silent on success. For non-200 codes they toast
                // the error message only when it is non-empty.
                val de = p1 as Int
                val msg = p3 as String
                if (de != 200 && msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
            }
            11 -> {
                val de = p1 as Int
                val msg = p3 as String
                if (de == 200) {
                    ToastUtils.show(R.string.platform_success_sent)
                } else {
                    if (msg.isNotEmpty()) {
                        ToastUtils.show(msg)
                    }
                }
            }
            12 -> {
                val de = p1 as Int
                val msg = p3 as String
                if (de != 200 && msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
            }
            13 -> {
                val code = p1 as Int
                // The global config is replaced only on 200, and then even with a null body. Any
                // other code keeps the previous ConfigHolder.config.
                val config = p2 as ConfigEntity?
                if (code == 200) ConfigHolder.config = config
            }

            14 -> {
                val config = p2 as CountryListEntity?
                val list = config?.allCountries
                // A null response, a null allCountries or an empty list skips both the database
                // save and the image preloads.
                if (!list.isNullOrEmpty()) {
                    val dbList = arrayListOf<CountryDBEntity>()
                    for (country in list) {
                        val db = CountryDBEntity().apply {
                            // unique is the regionId as text, so two countries with the same
                            // regionId get the same key.
                            unique = country.regionId.toString()
                            nameEn = country.nameEn.orEmpty()
                            nameAr = country.nameAr.orEmpty()
                            imgFileUrl = country.imgFileUrl.orEmpty()
                            regionCode = country.regionCode.orEmpty()
                            simpleCode = country.simpleCode.orEmpty()
                            regionId = country.regionId
                        }
                        dbList.add(db)
                        // Each flag image is requested through ImageLoader while the list is
                        // walked, separately from the save.
                        ImageLoader.loadImage(country.imgFileUrl)
                    }
                    if (dbList.isNotEmpty()) {
                        // The whole list of rows is handed once to LambdaDispatcher with selector
                        // 7, run through AppDispatchers.execute.
                        AppDispatchers.execute { LambdaDispatcher(7, dbList).invoke() }
                    }
                }
            }
            15 -> {
                // The id list, possibly null, is wrapped in a DeferredTask with selector 1 and run
                // by Repository.instance. Nothing else happens in this branch.
                val entity = p2 as List<Long>?
                Repository.instance.runTask(DeferredTask(entity, 1))
            }

            16 -> {
                val code = p1 as Int
                val body = p2 as? AnniversaryEntity
                if (body != null && code == 200) {
                    val serverTime = body.timeStamp
                    // Remaining time is countDown minus the gap between HttpManager.getServerTime
                    // and the body's timeStamp divided by 1000. For example, countDown 3600,
                    // timeStamp 1,000,000 and server time 1,030,000 give 3600 - 30 = 3570.
                    val time = body.countDown - (HttpManager.getServerTime() - serverTime) / 1000
                    // A result of 0 or less means the countdown has already ended, so no event is
                    // posted.
                    if (time > 0) {
                        LiveEventBus.get(EventShowAnniversary::class.java)
                            .post(EventShowAnniversary(time))
                    }
                }
            }

            17 -> {
                val bagList = p2 as List<Nothing>?
                val data = ValnoToApi.valnoToList
                // The shared ValnoToApi.valnoToList is cleared and refilled in place, so holders
                // of the same list object see the new contents. A null input leaves the list
                // empty, and the change event is posted in every case.
                data.clear()
                data.addAll(bagList ?: arrayListOf())
                LiveEventBus.get(EventValnoToChange::class.java)
                    .post(EventValnoToChange())
            }
            18 -> {
                val code = p1 as Int
                val msg = p3 as String
                if (code != 200 && msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
            }
            // 表情
            19 -> {
                val emojiData = EmojiStore.emojiMap
                val tabsOut = EmojiStore.tabList
                val tabsIn = p2 as List<EmojiResListEntity>?
                if (!tabsIn.isNullOrEmpty()) {
                    // Both stores are cleared only when the new tab list is non-empty. A null or
                    // empty response keeps the old tabs and emojis.
                    tabsOut.clear()
                    emojiData.clear()
                    for ((index, bean) in tabsIn.withIndex()) {
                        // Tabs missing an icon or emojis are skipped, but index comes from the
                        // input position, so tab indexes can have gaps. With three inputs where
                        // the second is skipped, the tabs get indexes 0 and 2.
                        if (bean.imgUrl.isNullOrEmpty() || bean.enjoyLists.isNullOrEmpty()) continue
                        ImageLoader.loadImage(bean.imgUrl)
                        tabsOut.add(EmojiTabEntity(
                            index,
                            bean.imgUrl,
                            bean.roomLevel,
                            bean.roomLevelPic,
                            bean.vipLevel,
                            bean.vipLevelPic,
                            bean.enjoyLists
                        ))
                        bean.enjoyLists.forEach {
                            ImageLoader.loadImage(it.imgUrl)
                            // Emojis from all tabs share one map keyed by id, so a repeated id
                            // keeps the entry from the later tab.
                            emojiData.put(it.id, it)
                        }
                    }
                }
            }
            20 -> {
                val de = p1 as Int
                val msg = p3 as String
                if (de == 200) {
                    ToastUtils.show(R.string.platform_success_saved)
                } else {
                    if (msg.isNotEmpty()) {
                        ToastUtils.show(msg)
                    }
                }
            }
            21 -> {
                val de = p1 as Int
                val msg = p3 as String
                if (de == 200) {
                    ToastUtils.show(R.string.platform_success_done)
                } else {
                    if (msg.isNotEmpty()) {
                        ToastUtils.show(msg)
                    }
                }
            }
            22 -> {
                val de = p1 as Int
                val msg = p3 as String
                if (de != 200 && msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
            }
            //声网token
            23 -> {
                val code = p1 as Int
                val body = p2 as AgoraTokenEntity?
                if (code == 200 && body != null && !body.token.isNullOrEmpty()) {
                    // The token is renewed only for a 200 with a non-empty token, and the call is
                    // skipped when no RTC engine exists.
                    AgoraManager.rtcEngine?.renewToken(body.token)
                }
            }

            // 获取房间信息
            24 -> {
                val code = p1 as Int
                val entity = p2 as RoomInfoEntity?
                val msg = p3 as String
                // Code 200 applies the room info. 300019 posts EventLeaveRoom with 5 and the
                // server message, and 13003 posts it with 1 and the kicked-out string. Any other
                // code toasts a non-empty message.
                when (code) {
                    200 -> {
                        if (entity == null) {
                            ToastUtils.show("Get room data error, please enter room again")
                        } else {
                            // Stored first so the later reads of RoomStateManager.roomInfo in this
                            // branch return this entity.
                            RoomStateManager.roomInfo = entity
                            VoiceRoomManager.refreshMicList(entity.roomMicVOList, true)
                            // noVisibleMember is true when RoomStateManager finds no visible
                            // member. It is passed to initEngine, and only when it is false is
                            // local audio muting set from the loaded flag and the admin state.
                            val noVisibleMember = RoomStateManager.findFirstVisibleMember() == null
                            AgoraManager.initEngine(true, noVisibleMember)
                            if (!noVisibleMember) AgoraManager.setLocalAudioMuted(RoomStateManager.loaded, RoomStateManager.isSelfAdmin())
                            val fragment = RoomEventHandler.roomVm
                            // The UI updates run only while a room view model exists and its view
                            // is attached. Otherwise only the state and engine updates above
                            // happen.
                            if (fragment != null && !fragment.isViewDetached()) {
                                val roomInfo = RoomStateManager.roomInfo
                                if (roomInfo != null) {
                                    // roomState is recomputed from getTakeMicType before the view
                                    // is told about the new room info.
                                    RoomStateManager.roomState = RoomStateManager.getTakeMicType()
                                    fragment.onRoomInfoChanged(roomInfo)
                                    val followJoinPanel = fragment.infoPanel
                                    if (followJoinPanel != null) {
                                        followJoinPanel.binding.tvContribution.text =
                                            roomInfo.sendGiftDay.toLong().toString()
                                    }
                                    val contentPanel = fragment.contentPanel
                                    if (contentPanel != null) {
                                        // Notify every content tab that the room socket reconnected
                                        contentPanel.tabs.forEachIndexed { index, _ ->
                                            contentPanel.adapter
                                                .notifyItemChanged(index, PayloadRoomSocketReconnect())
                                        }
                                        // The content panel reloads its room data after every tab
                                        // has been notified with the reconnect payload.
                                        contentPanel.loadRoomData()
                                    }
                                    val giftOverlay = fragment.bottomBar
                                    if (giftOverlay != null) {
                                        // The mic dialog's seats are laid out again and refreshed
                                        // only while it is showing.
                                        val dialog = giftOverlay.micControlDialog as MicControlDialog?
                                        if (dialog != null && dialog.isShow()) {
                                            // The seat layout is rebuilt from the current member
                                            // count and room theme id before the seat list is
                                            // refreshed.
                                            dialog.updateRoomSeatLayoutManager(RoomStateManager.members.size, RoomStateManager.getRoomThemeId())
                                            dialog.refreshSeatList()
                                        }
                                    }
                                    fragment.infoPanel?.let { app.room.panel.RoomFollowJoinPanel.refreshFollowState(it) }
                                    fragment.refreshFloatEntry()
                                    // The current user's mic is reported as on when a visible
                                    // member exists. The bottom bar then selects that user's seat
                                    // only if the view is still attached at that point.
                                    fragment.onMicChanged(UserSession.getUid(), !noVisibleMember)
                                    val userId = UserSession.getUid()
                                    if (!fragment.isViewDetached()) {
                                        fragment.bottomBar?.setSeatSelected(userId)
                                    }
                                }
                            }
                        }
                    }
                    300019 -> {
                        LiveEventBus.get(EventLeaveRoom::class.java)
                            .post(EventLeaveRoom(5, msg))
                    }
                    13003 -> {
                        val text = ResourceUtils.getString(R.string.platform_room_kicked_out, null)
                        LiveEventBus.get(EventLeaveRoom::class.java)
                            .post(EventLeaveRoom(1, text))
                    }
                    else -> {
                        if (msg.isNotEmpty()) {
                            ToastUtils.show(msg)
                        }
                    }
                }
            }

            else -> {
                // Every type outside 0 to 24 lands here. The body's sidUrl is stored in
                // LazyFactory.sidUrl, and a null body clears it to null.
                val body = p2 as SVipInfoEntity?
                LazyFactory.sidUrl = if (body == null) null else body.sidUrl
            }
        }
        // invoke always returns Unit, whichever branch ran.
        return Unit
    }
}
