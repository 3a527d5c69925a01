/*
 * Routes events from an androidx Observer to many different screens: the integer code given at
 * construction picks one branch in onChanged. Each branch casts the incoming event and the stored
 * target to the types it expects, then refreshes that target's views or calls one of its loading
 * methods. Whoever creates the observer must pair the code with a matching target, because every
 * branch casts without checking and a mismatch throws ClassCastException on the first delivery.
 * Many branches read the current state from UserSession, RegionSelection or RoomStateManager
 * rather than from the event, so those events only act as a signal.
 */
package app.medal

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import api.callback.GameListCallback
import pag.PagLoader
import app.binding.item.BannerItemBinding
import app.binding.ChatInputBinding
import app.binding.EggDialogBinding
import app.binding.GoldResultBinding
import app.binding.MyEmojiDialogBinding
import app.binding.RankTabBinding
import app.binding.apply.RoomGiftOverlay
import app.callback.RoomBannerController
import app.callback.RoomSmallActivityAdapter
import app.chat.dialog.MyEmojiDialog
import app.chat.dialog.SwitchClickListener
import app.dialogs.NavClickListener
import app.dispatch2.DalvoTecItemBinding
import app.dispatch3.HomeFragment
import app.egg.EggDialog
import app.handler.BannerCallback
import app.home.newuser.MineFragment
import app.home2.NewCountryFragment
import app.home3.CountryHomeFragment
import app.image.ImageLoader
import app.json.JsonUtils
import app.like.ui.LikeFragment
import app.list.events.VisitorFragment
import app.pag.FighterResultHolder
import app.popup.BasePopup
import app.popup.DialogHolder
import app.rank.RankRewardDetailFragment
import app.rank.RankRewardFragment
import app.rank.RankTimeDetailFragment
import app.rank.RankTimeFragment
import app.rank.ui2.RankRewardSectionAdapter
import app.region.RegionSelection
import app.util.ResourceUtils
import app.room.callback.RoomStateManager
import app.room.event.VoiceRoomFragment
import app.room.share.RoomSharePage
import app.room.userlist.UserListFragment
import app.session.UserSession
import app.share.WebShareFragment
import app.topup.ResultDispatcher
import app.tracking.ViewUtils
import app.ui.AppUtils
import app.ui.base.BaseCenterPopup
import app.ui.base.BaseDragPopup
import app.web.AgentWebController
import app.binding.views.CombViews
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.entity.EmojiTabEntity
import com.nw.nawa.voice.business.room.room_activity.RoomSmallActivityEntity
import com.nw.nawa.voice.webview.web.entity.CallBackJsBean
import com.zhpan.bannerview.BannerViewPager
import dialog.mic.ApplyUpMicListDialog

/**
 * 按 [eventType] 分派的事件观察者，[target] 为处理该事件的对象。
 */
class EventObserver<T>(
    private val eventType: Int,
    private val target: Any,
) : Observer<T> {

    /**
     * Runs once per delivered event. Only the branch for eventType runs, and all of its effects
     * land on the target's views or on the target's own loading methods.
     */
    override fun onChanged(event: T) {
        // Codes 0 to 28 each have their own branch. Every other value, including negative ones,
        // falls into the final else branch.
        when (eventType) {
            0 -> { // MedalTabDelegate — EventClickWearChange
                event as com.nw.nawa.voice.business.medal.EventClickWearChange
                target as MedalTabDelegate
                // Only the event's isFromTitle flag is passed on; no other field of the event is
                // read.
                target.loadFiledList(event.isFromTitle)
            }

            1 -> { // RoomBannerController — EventRoomUpdateRoomActivity
                event as com.nw.nawa.voice.business.room.event.EventRoomUpdateRoomActivity
                target as RoomBannerController
                // A null or empty list hides the banner without clearing target.items, so the
                // previous entries stay in that list.
                val list = event.list
                @Suppress("UNCHECKED_CAST")
                val data = target.items as ArrayList<RoomSmallActivityEntity>
                @Suppress("UNCHECKED_CAST")
                val banner = target.banner as BannerViewPager<RoomSmallActivityEntity>?
                if (banner != null) {
                    if (!list.isNullOrEmpty()) {
                        data.clear()
                        data.addAll(list)
                        // A banner with no adapter has never been set up, so the first non-empty
                        // list does the one-time wiring. Later lists only refresh the data.
                        val isFirstBind = banner.adapter == null
                        if (isFirstBind) {
                            @Suppress("UNCHECKED_CAST")
                            val adapter = target.lazyHelper.value as RoomSmallActivityAdapter
                            banner.setAdapter(adapter)
                            // Binding to the owner's lifecycle lets the banner library follow that
                            // owner's lifecycle.
                            banner.setLifecycleRegistry(target.owner.lifecycle)
                            // Page clicks go back to the controller through a BannerCallback with
                            // code 4.
                            banner.setOnPageClickListener(BannerCallback(4, target))
                            banner.create(data)
                            banner.visibility = View.VISIBLE
                        } else {
                            // refreshData gets the same data list that was just cleared and
                            // refilled above.
                            banner.refreshData(data)
                        }
                        banner.visibility = View.VISIBLE
                    } else {
                        banner.visibility = View.GONE
                    }
                }
            }

            2 -> { // VisitorFragment — EventOnMyUserInfoChange
                event as com.nw.nawa.voice.global.EventOnMyUserInfoChange
                target as VisitorFragment
                // Visitors reload only when the user level is 3 or more; below that, a profile
                // change does nothing here. Case 25 uses the same threshold.
                if (UserSession.getUserLevel() >= 3) target.loadVisitors(true)
            }

            3 -> { // RoomGiftOverlay — EventOnWalletChange
                event as com.nw.nawa.voice.global.EventOnWalletChange
                // The balance is read from UserSession when the event arrives, and the event
                // itself is not read. The same applies to every wallet branch below.
                target as RoomGiftOverlay
                (target.header as TextView).setText(UserSession.balance().toString())
            }

            4 -> { // CombViews — EventOnWalletChange
                event as com.nw.nawa.voice.global.EventOnWalletChange
                target as CombViews
                // With no wallet, the diamond count is shown as 0 rather than left at its old
                // value.
                val entity = UserSession.getWallet()
                (target.diamondText as TextView).setText((entity?.diamondNum ?: 0).toString())
            }

            5 -> { // BannerItemBinding — EventOnWalletChange
                event as com.nw.nawa.voice.global.EventOnWalletChange
                target as BannerItemBinding
                val entity = UserSession.getWallet()
                // redbeanNum is shown as text directly, and the string "0" is used when there is
                // no wallet.
                val redbean = entity?.redbeanNum ?: "0"
                (target.redbeanText as TextView).setText(redbean)
            }

            6 -> { // WebShareFragment — EventShareSelectChange
                event as com.nw.nawa.voice.business.room.room_share.event.EventShareSelectChange
                target as WebShareFragment
                target.updateConfirmButton()
            }

            7 -> { // BaseDragPopup — EventDismissAllDialog
                event as com.nw.nawa.voice.global.EventDismissAllDialog
                // The cast to BaseDragPopup only checks the type. The dismiss itself goes through
                // DialogHolder, so the target must be both types.
                target as BaseDragPopup<*>
                (target as DialogHolder).dismiss()
            }

            8 -> { // BaseCenterPopup — EventDismissAllDialog
                event as com.nw.nawa.voice.global.EventDismissAllDialog
                // The target must also be a BasePopup, because close is called through that type.
                target as BaseCenterPopup<*>
                (target as BasePopup).close()
            }

            9 -> { // DalvoTecItemBinding — EventDefault2MemberTask
                event as com.nw.nawa.voice.business.room.event.EventDefault2MemberTask
                // Jumps to page index 1 without animation. ViewPager2 limits the index to its page
                // count and ignores the call while it has no adapter or no pages.
                target as DalvoTecItemBinding
                (target.viewPager as ViewPager2).setCurrentItem(1, false)
            }

            10 -> { // UserListFragment — EventFollowStateChange 同步关注状态
                event as com.nw.nawa.voice.business.profile.event.EventFollowStateChange
                target as UserListFragment
                val list = target.userListAdapter.items
                // The result is used as an index and item pair. A null result means no item
                // matched the ResultDispatcher with code 8, and then nothing changes.
                val result = AppUtils.findIndexed(list, ResultDispatcher(8, event))
                if (result != null) {
                    val index = result.first as Int
                    val entity = result.second as com.nw.nawa.voice.business.profile.entity.UserInfoEntity
                    // The matched entity is changed in place, and only its row is redrawn.
                    entity.isFollowByMe = event.isFollow
                    target.userListAdapter.notifyItemChanged(index)
                }
            }

            11 -> { // RankRewardDetailFragment — EventRewardRegionChange
                event as com.nw.nawa.voice.business.apprank.event.EventRewardRegionChange
                target as RankRewardDetailFragment
                val rankAdapter = target.adapter.value as RankRewardSectionAdapter
                // A regionId of -1 is the global choice, the same value case 12 uses to show the
                // global icon. The adapter's numbered flag is true only for it, and it is set
                // before the prize list reloads.
                rankAdapter.numbered = (RegionSelection.regionId == -1)
                target.loadPrizeList()
            }

            12 -> { // RankRewardFragment — EventRewardRegionChange
                event as com.nw.nawa.voice.business.apprank.event.EventRewardRegionChange
                target as RankRewardFragment
                // With no binding the event is ignored.
                val binding = target.binding as RankTabBinding?
                if (binding != null) {
                    val regionImgView = binding.icon
                    val regionNameTv = binding.label
                    if (RegionSelection.regionId == -1) {
                        regionImgView.setImageResource(R.mipmap.img_rank_global)
                        regionNameTv.setText(ResourceUtils.getString(R.string.region_ordinary_room, null))
                    } else {
                        // For a specific region, the icon and label come from the current user's
                        // regionInfoVO, not from RegionSelection. A missing simpleCode shows the
                        // text "null".
                        val imgUrl = UserSession.currentUser?.regionInfoVO?.imgFileUrl
                        ImageLoader.loadScaledImage(imgUrl, regionImgView)
                        val code = UserSession.currentUser?.regionInfoVO?.simpleCode
                        regionNameTv.setText(code.toString())
                    }
                }
            }

            13 -> { // RankTimeDetailFragment — EventRegionIdChange
                event as com.nw.nawa.voice.business.apprank.event.EventRegionIdChange
                target as RankTimeDetailFragment
                // Only a reload is triggered; the new region is read by the fragment itself.
                target.requestRankList()
            }

            14 -> { // RankTimeFragment — EventRegionIdChange
                event as com.nw.nawa.voice.business.apprank.event.EventRegionIdChange
                target as RankTimeFragment
                target.refreshRegionInfo()
            }

            15 -> { // HomeFragment — EventCreateRoom
                event as com.nw.nawa.voice.webview.web.EventCreateRoom
                target as HomeFragment
                // A create-room event only starts the fragment's stream request; none of the
                // event's fields are read.
                target.requestStreamStart()
            }

            16 -> { // ApplyUpMicListDialog — EventChangeNotApply 关闭弹窗
                event as com.nw.nawa.voice.business.room.event.EventChangeNotApply
                // Any EventChangeNotApply closes this dialog through DialogHolder.
                target as ApplyUpMicListDialog
                (target as DialogHolder).dismiss()
            }

            17 -> { // MineFragment — EventUpdateMine
                event as com.nw.nawa.voice.business.home.event.EventUpdateMine
                target as MineFragment
                target.loadMineRooms()
            }

            18 -> { // ChatInputBinding.tvTipNewApply — EventFamilyApply 显示新申请提示
                event as com.nw.nawa.voice.manager.socketio.EventFamilyApply
                target as ChatInputBinding
                // This branch only ever shows the tip and never hides it.
                target.tvTipNewApply.setVisibility(View.VISIBLE)
            }

            19 -> { // NewCountryFragment — EventUpdateHomeCountry
                event as com.nw.nawa.voice.business.home.event.EventUpdateHomeCountry
                target as NewCountryFragment
                target.loadCountryRooms(true)
            }

            20 -> { // MyEmojiDialog — EventRoomLevelUpdate 刷新表情角标
                event as com.nw.nawa.voice.manager.socketio.EventRoomLevelUpdate
                target as MyEmojiDialog
                val binding = target.mViewBinding as MyEmojiDialogBinding?
                if (binding != null) {
                    // The red mark is found by position in the TabLayout, so tab i must match
                    // tabs[i].
                    val list = target.tabs
                    list.forEachIndexed { index, emojiTabEntity ->
                        val entity = emojiTabEntity as EmojiTabEntity
                        val tabRedMark = binding.tabLayout.getTabAt(index)?.customView?.findViewById<ImageView>(R.id.tab_my_emoji_red_mark)
                        if (tabRedMark != null) {
                            // The mark shows when the room level is below the tab's required
                            // level, with missing room info counted as level 0. For example, a tab
                            // needing level 2 in a level-1 room shows the mark, while a level-2
                            // room hides it.
                            tabRedMark.visibility = if ((RoomStateManager.roomInfo?.roomLevel ?: 0) < entity.roomLevel) View.VISIBLE else View.GONE
                        }
                    }
                }
            }

            21 -> { // CountryHomeFragment — EventUpdateHomeCountry
                event as com.nw.nawa.voice.business.home.event.EventUpdateHomeCountry
                target as CountryHomeFragment
                target.loadRegionRoomList(true)
            }

            22 -> { // FighterResultHolder — EventReqFighterResult 刷新宝箱进度
                event as com.nw.nawa.voice.business.room.fighter.event.EventReqFighterResult
                target as FighterResultHolder
                val result = event.data
                val progressView = target.progressBar
                if (progressView != null) {
                    // max is set before progress so that the new progress is not cut down to an
                    // older, smaller max.
                    progressView.max = result.curBoxMaxValue
                    progressView.progress = result.curBoxValue
                    // A boxStatus of 1 hides the bar; any other status shows it.
                    progressView.setVisibility(if (result.boxStatus == 1) View.GONE else View.VISIBLE)
                }
                val curBoxMaxValue = result.curBoxMaxValue
                // The ratio uses float division. For example, 40 of 50 gives 0.8 and shows the
                // animation instead of the static box, while 39 of 50 gives 0.78 and takes the
                // else path.
                if (result.curBoxValue.toFloat() / curBoxMaxValue >= 0.8) {
                    val pagPath = target.pagView
                    if (pagPath != null) {
                        // Levels 1 to 6 each have their own file. Any other level, such as 0 or 8,
                        // uses the level 7 file.
                        val data = when (result.curBoxLevel) {
                            1 -> "assets://pag/fighter_small_lv1.pag"
                            2 -> "assets://pag/fighter_small_lv2.pag"
                            3 -> "assets://pag/fighter_small_lv3.pag"
                            4 -> "assets://pag/fighter_small_lv4.pag"
                            5 -> "assets://pag/fighter_small_lv5.pag"
                            6 -> "assets://pag/fighter_small_lv6.pag"
                            else -> "assets://pag/fighter_small_lv7.pag"
                        }

                        PagLoader.load(pagPath, data)
                        pagPath.visibility = View.VISIBLE
                    }
                    val boxImage = target.imageView
                    if (boxImage != null) {
                        boxImage.visibility = View.GONE
                    }
                } else {
                    val pagPath = target.pagView
                    if (pagPath != null) {
                        // Below the threshold, the animation is stopped and its cache released
                        // before it is hidden. The static image for the level is shown instead.
                        pagPath.stop()
                    }
                    if (pagPath != null) {
                        pagPath.freeCache()
                    }
                    if (pagPath != null) {
                        pagPath.visibility = View.GONE
                    }
                    val boxImage = target.imageView
                    if (boxImage != null) {
                        boxImage.visibility = View.VISIBLE
                    }
                    if (boxImage != null) {
                        // Same level mapping as the animation files: anything outside 1 to 6 uses
                        // box_lv7.
                        val resId = when (result.curBoxLevel) {
                            1 -> R.mipmap.box_lv1
                            2 -> R.mipmap.box_lv2
                            3 -> R.mipmap.box_lv3
                            4 -> R.mipmap.box_lv4
                            5 -> R.mipmap.box_lv5
                            6 -> R.mipmap.box_lv6
                            else -> R.mipmap.box_lv7
                        }
                        boxImage.setImageResource(resId)
                    }
                }
                // The presenter refresh and the click wiring run on both paths, after the views
                // are updated.
                val presenter = target.presenter
                if (presenter != null) {
                    presenter.refreshPlan(result)
                }
                val container = target.container
                if (container != null) {
                    // The click listener is set again on every result, using a SwitchClickListener
                    // with code 8 that holds this target.
                    ViewUtils.setClickListener(container, null, SwitchClickListener(8, target), 3)
                }
            }

            23 -> { // RoomSharePage — EventShareSelectChange
                event as com.nw.nawa.voice.business.room.room_share.event.EventShareSelectChange
                target as RoomSharePage
                target.onShareSelectChanged()
            }

            24 -> { // AgentWebController — EventWeb 多 action 分支
                event as com.nw.nawa.voice.webview.web.EventWeb
                target as AgentWebController
                // A null action is ignored, and unknown actions reach the empty else branch.
                val action = event.action
                if (action != null) {
                    when (action) {
                        "webClose", "closeGame", "closeWin" -> {
                            val activityRef = target.activity
                            val fragment = target.fragment
                            if (activityRef != null) {
                                activityRef.dismiss()
                            }
                            // The fragment is popped only when its parent base fragment differs
                            // from the VoiceRoomFragment the lookup returns. When both are null,
                            // nothing is popped and only the dismiss runs.
                            val roomFragment = if (fragment != null) fragment.findFragment(VoiceRoomFragment::class.java) as VoiceRoomFragment? else null
                            if (fragment?.getParentBaseFragment() != roomFragment) {
                                if (fragment != null) fragment.pop()
                            }
                        }

                        "webGoBack" -> {
                            val agentWeb = target.agentWeb
                            if (agentWeb != null) {
                                // The return value of back is not used.
                                agentWeb.back()
                            }
                        }

                        "webRefresh" -> {
                            val webView = target.agentWeb?.webCreator?.webView
                            if (webView != null) {
                                webView.reload()
                            }
                        }

                        "updateCoin" -> {
                            val nativeBridge = target.nativeBridge
                            if (nativeBridge != null) {
                                // A coin update notifies the page twice: first a walletUpdate call
                                // with a JSON object holding the user id as a string, then the
                                // generic callback with the event's own action and data.
                                nativeBridge.callJs("walletUpdate(" + JsonUtils.toJson2(mapOf("userId" to UserSession.getUid().toString())) + ")")
                            }
                            val bridge = target.nawaBridge
                            if (bridge != null) {
                                bridge.callJs(CallBackJsBean(event.action, event.data))
                            }
                        }

                        "selectPhotoResult", "onShareCallback" -> {
                            // These two actions only pass the event's action and data back to the
                            // page.
                            val nawaBridge = target.nawaBridge
                            if (nawaBridge != null) {
                                val callback = CallBackJsBean(event.action, event.data)
                                nawaBridge.callJs(callback)
                            }
                        }

                        else -> {}
                    }
                }
            }

            25 -> { // LikeFragment — EventOnMyUserInfoChange
                event as com.nw.nawa.voice.global.EventOnMyUserInfoChange
                target as LikeFragment
                if (UserSession.getUserLevel() >= 3) target.loadData(true)
            }

            26 -> { // GameListCallback — EventRoomUpdateGameList 刷新入口显隐
                event as com.nw.nawa.voice.business.room.event.EventRoomUpdateGameList
                target as GameListCallback
                val list = event.list
                val entryView = target.entryView
                if (entryView != null) {
                    // An empty game list hides the entry, and any non-empty list shows it.
                    val isAccepted = !list.isEmpty()
                    entryView.visibility = if (isAccepted) View.VISIBLE else View.GONE
                    // The click listener is set whenever the entry view exists, even when the view
                    // is hidden. The click goes to NavClickListener with code 28.
                    ViewUtils.setClickListener(entryView, null, NavClickListener(28), 3)
                }
            }

            27 -> { // EggDialogBinding — EventOnWalletChange
                event as com.nw.nawa.voice.global.EventOnWalletChange
                target as EggDialogBinding
                (target.tvLeftGold as TextView).setText(UserSession.balance().toString())
            }

            28 -> { // EggDialog — EventExpandBeanTimes
                event as com.nw.nawa.voice.business.room.game.expand_bean.event.EventExpandBeanTimes
                target as EggDialog
                // Passes on the requested number of times, with false as the second argument.
                target.smashEgg(event.times, false)
            }

            else -> { // GoldResultBinding — EventOnWalletChange
                // Every code not matched above ends here, so a wrong code with any other target
                // type fails at the cast to GoldResultBinding.
                event as com.nw.nawa.voice.global.EventOnWalletChange
                target as GoldResultBinding
                (target.goldText as TextView).setText(UserSession.balance().toString())
            }
        }
    }
}
