/*
 * Routes the results of many asynchronous requests to the screen, dialog or callback that asked
 * for them, with one class standing in for many small callbacks. Each instance carries a kind
 * number chosen at construction plus two captured values, receiver and arg, and invoke casts those
 * two and its three call arguments to the types that kind expects. In the branches shown, p1 is a
 * status code, p2 a result payload and p3 a message, and most branches treat 200 as success and
 * toast a non-empty message otherwise. Kind, receiver and arg must agree; a mismatch ends in a
 * ClassCastException at the first cast. Several branches share global state, such as the
 * showing-sign flag, the lucky bag queue and the lucky wheel member list.
 */
package app.chat

import app.task.RequestSigner
import java.io.File

import C1.A_2
import app.text.DirectionalityHeuristic
import app.session.UserSession
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.callback.BusinessCallback
import app.anniversary2.SignDialog
import app.billing.ProductParams
import app.dispatch.LambdaHolder
import app.dispatch4.TreasureNavigationAction
import app.egg.ActionCallback
import app.event.dispatch.AppHelper
import app.event.dispatch.PopupHelper
import app.home.HomeTabFragment
import app.home.delegate.BannerClickListener
import app.home.delegate.WalletTabDelegate
import app.like.ui.LikeRankFragment
import app.like.ui.RankClickListener
import app.taltenor.ValnoToResultHandler
import app.mine.MineFragment
import app.misc.ReferrerGiftHandler
import app.overlay.OverlayView
import app.profile.edit.EditUserInfoFragment
import app.ranking.like.LikeRankClickListener
import app.ranking.like.RankRewardDialog
import region.RegionItemAdapter
import app.room.level.ActionTask
import app.dalvotec.DalvoTecFragment
import app.timer.CountdownTimer
import app.collections.ListUtils
import types.TypeHelper
import app.dialog.DialogUtils
import vip.VipSettingHolder
import app.ui.base.BaseActivity
import callback.Callback
import app.callback.CallbackInterface
import callback.ResultCallback
import carousel.ItemAdapter
import carousel.ItemHolder
import app.tracking.ViewUtils
import com.google.android.gms.internal.play_billing.C_2
import com.hjq.language.MultiLanguages
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.blacklist.entity.CheckBlackStateEntity
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.find.entity.RoomFindActivityEntity
import com.nw.nawa.voice.business.home.entity.RegionGroupEntity
import com.nw.nawa.voice.business.home.sign.CheckSign
import com.nw.nawa.voice.business.home.sign.SignEntity
import com.nw.nawa.voice.business.like.entity.LikeRankListEntity
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.main.entity.AnniversaryEntity
import com.nw.nawa.voice.business.message.entity.MessageUIEntity
import com.nw.nawa.voice.business.profile.entity.AlbumEntity
import com.nw.nawa.voice.business.profile.entity.FileResultEntity
import com.nw.nawa.voice.business.profile.entity.RegionInfoVO
import com.nw.nawa.voice.business.room.lucky_bag.EventValnoToChange
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToInfo
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToResult
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelEntity
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelMemberEntity
import com.nw.nawa.voice.business.room.room_setting.entity.RoomBackgroundEntity
import com.nw.nawa.voice.business.vip.entity.VipSettingEntity
import com.nw.nawa.voice.business.vip.entity.VipSettingSwitchEntity
import com.nw.nawa.voice.manager.socketio.entity.ReceiveValnoTo
import com.zhpan.bannerview.BannerViewPager
import app.common.Logger2
import app.util.ResourceUtils
import app.util.ToastUtils
import databinding.EditBinding
import app.binding.FamilyCardBinding
import app.binding.LikeRankBinding
import app.binding.RankRewardBinding
import app.binding.HomeTabBinding
import databinding.RoomFindItemBinding
import app.binding.SignDialogBinding
import app.binding.UserReportDialogBinding
import app.json.AppDispatchers
import app.net.FamilyApi
import app.rxstream.NextConsumer
import app.family.ui.FamilySettingFragment
import app.family.ui.FamilyDetailFragment
import helper.HashCombiner
import app.room.socket.AppState
import net.rentarex.GetRequest
import app.image.ImageLoader
import app.handler.LocaleUtils
import app.login2.AccountApi
import app.factory.ErrorConsumer
import app.login2.ReloadAction
import app.dispatch.SwitchAction
import app.valnoto.ValnoToApi
import app.network.HttpManager
import outline.CommonUtils
import app.binding.apply.RoomGiftOverlay
import app.billing2.BillingHelper
import app.animation.PredicateDispatch
import prefs.PreferenceStore
import app.factory.UserProfileApi
import app.factory.UserProfileFragment
import app.context.ContextFolder
import app.billing.GPayManager
import httpext.HttpExt
import app.room.callback.VoiceRoomManager
import room.RoomManager
import app.find.RoomActivityDelegate
import rxlife.LifeBinder
import util.ActivityStack
import app.vap.VapUtils
import app.room.socket.NamedTask
import app.room.callback.RoomStateManager
import app.view.ViewHelper
import upload.UploadCallback
import app.dialog.UserReportDialog
import app.luckywheel.AppConfig
import com.nw.nawa.voice.R

/**
 * A single CallbackInterface whose behaviour is picked by kind; receiver and arg are fixed at
 * construction and never change, so one instance always handles one kind of reply. Kinds without a
 * matching branch fall to the else branch, which expects the VIP settings pair.
 */
class ResultHandler(
    val kind: Int,
    val receiver: Any?,
    val arg: Any?
) : CallbackInterface {
    /**
     * Builds a kind 25 handler; bridge is accepted but not stored, so only the entity and the item
     * binding reach invoke.
     */
    constructor(find: RoomFindActivityEntity, bridge: RoomActivityDelegate, holder: RoomFindItemBinding) : this(25, find, holder)
    /**
     * Builds a kind 17 handler; note the order: the callback becomes receiver and the fragment
     * becomes arg, which is how branch 17 casts them back.
     */
    constructor(fragment: FamilyDetailFragment, callback: ResultCallback) : this(17, callback, fragment)

    /**
     * Always returns Unit, also from the early returns in branches 3 and 19, so callers cannot
     * read a result from it. Arguments are cast without checks, so a wrong type for the current
     * kind throws rather than skipping the branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val target = receiver; val extra = arg
        when (kind) {
            0 -> {
                // Narrows the full message list down to the conversations whose contact id appears
                // in the returned id list.
                val cb = target as ResultCallback; val collector = extra as ArrayList<MessageUIEntity>; val code = p1 as Int; val ids = p2 as List<Any?>?
                if (code == 200 && !ids.isNullOrEmpty()) {
                    val filtered = mutableListOf<MessageUIEntity>()
                    for (item in collector) {
                        val listEntity = item
                        if (ids.contains(listEntity.intContactId)) {
                            filtered += listEntity
                            // The size check runs after the add, so the loop stops once five
                            // matches are kept; with eight matching messages the callback gets the
                            // first five in the order of collector, not the order of ids.
                            if (filtered.size > 4) break
                        }
                    }
                    cb.invoke(filtered)
                } else {
                    // Failure or an empty id list still answers the callback, with an empty list,
                    // so the caller always gets a reply.
                    cb.invoke(ArrayList<MessageUIEntity>())
                }
            }
            1 -> {
                // The banner is set up only when items came back; on failure or an empty list
                // nothing changes and the view keeps whatever visibility it had.
                val bannerView = target as RoomGiftOverlay; val delegate = extra as WalletTabDelegate; val code = p1 as Int; val items = p2 as List<Any?>?
                if (code == 200 && !items.isNullOrEmpty()) {
                    val bvp = bannerView.extra as BannerViewPager<Any?>
                    bvp.setAdapter(delegate.walletAdapter.value as app.home.delegate.HomeBannerDelegate)
                    // Adapter, lifecycle and click listener are all set before create is called
                    // with the items, and the view is made visible only after that.
                    bvp.setLifecycleRegistry(delegate.lifecycleOwner.lifecycle)
                    // Each click builds a new BannerClickListener over the same items list and
                    // forwards the clicked position to it.
                    bvp.setOnPageClickListener { _, position -> BannerClickListener(bvp, items).onClick(position) }
                    bvp.create(items)
                    bvp.setVisibility(View.VISIBLE)
                }
            }
            2 -> {
                // Handles the reply to an avatar image upload; loading is dismissed on both paths.
                val ref = target as UserProfileFragment; val file = extra as File; val code = p1 as Int; val result = p2 as FileResultEntity?; val msg = p3 as String
                ref.dismissLoading()
                if (code == 200 && result != null) {
                    // A successful upload is followed by a second request that saves the returned
                    // url as the avatar; its reply goes to an UploadCallback built with kind 8,
                    // the file and this fragment.
                    UserProfileApi.updateUserInfo(ref, avatar = result.url, callback = UploadCallback(8, file, ref))
                } else { if (msg.isNotEmpty()) ToastUtils.show(msg) }
            }
            3 -> {
                // Here receiver and arg are the product id and product type, p1 is a query code
                // where 0 means success, p2 a message and p3 the number of items found.
                val productId = target as String?; val productType = extra as String?; val code = p1 as Int; val msg = p2 as String?; val size = p3 as Int
                if (code == 0 && size > 0) {
                    Logger2.log(4, "GPayManager", HashCombiner.concat(size, "支付档位查询结果 size="))
                    // Without a top activity there is nothing to launch the purchase flow from, so
                    // the branch only logs and stops.
                    val activity = ActivityStack.topActivity()
                    if (activity != null) {
                        val accountId = UserSession.getUid().toString()
                        // The product type is passed on as the builder's second text field and the
                        // product id is the lookup key; a null value becomes the text null through
                        // toString.
                        val userId = productType.toString()
                        val packageId = productId.toString()
                        // p receives the final outcome as a code and a message on every path
                        // below.
                        val p = ContextFolder(3)
                        // The queried details must already be cached under the product id; a
                        // missing entry ends with code 2002 and no purchase flow.
                        val entry = BillingHelper.pendingRequests.get(packageId) as C1.j?
                        if (entry == null) { p.invoke(2002, "product not found") } else {
                            // builds the billing flow parameters for the queried product
                            val args = ProductParams(3)
                            args.productDetails = entry
                            // The offer token is copied only when the entry and its nested value
                            // both provide one.
                            if (entry.a() != null) { val token = entry.a().a; if (token != null) args.offerToken = token }
                            // This check and the list check below throw instead of reporting
                            // through p, so a bad entry surfaces as an exception to whoever
                            // invoked this handler.
                            if ((args.productDetails as C1.j).h != null && args.offerToken as String? == null) throw NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.")
                            val unmodified = ViewHelper.listOf(C1.e_2(args))
                            val list = ArrayList(unmodified)
                            val invalid = list.isEmpty()
                            if (invalid) throw IllegalArgumentException("Details of the products must be provided.")
                            list.forEach(A_2())
                            val builder = C1.f_2()
                            // True only when the first list element has a non-empty packageName
                            // field.
                            builder.a = !invalid && !((list[0] as C1.e_2).a.b.optString("packageName").isEmpty())
                            builder.c = accountId
                            builder.d = userId
                            val empty1 = TextUtils.isEmpty(null) && TextUtils.isEmpty(null)
                            val empty2 = TextUtils.isEmpty(null)
                            if (!empty1 && !empty2) throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                            builder.e = DialogUtils(3)
                            builder.g = ArrayList()
                            builder.b = true
                            builder.f = C_2.w(list)
                            // The client may not be set up yet; then, or when the launch returns
                            // null, the outcome is code 2004.
                            val client = BillingHelper.billingClient
                            if (client != null) {
                                val result = client.d(activity, builder)
                                // A non-null launch result is forwarded as its two fields and the
                                // handler returns at once, so the 2004 fallback below only runs
                                // when no result came back.
                                if (result != null) { p.invoke(result.a, result.b); return Unit }
                            }
                            p.invoke(2004, "launchPurchase")
                        }
                    } else { Logger2.debug("GPayManager", "activity is null") }
                } else {
                    // A failed query or an empty product list is only reported; no purchase flow
                    // starts and no outcome callback is created.
                    GPayManager.report(18, "支付档位查询失败1.1", code.toString(), msg, false)
                }
            }
            4 -> {
                // Only a dialog that is still showing is updated, so a late reply after dismissal
                // changes nothing.
                val dlg = target as UserReportDialog; val binding = extra as UserReportDialogBinding; val code = p1 as Int; val result = p2 as CheckBlackStateEntity?
                if (dlg.isShowing()) {
                    // Any failure or missing result counts as not blocked, so the action text
                    // falls back to the block label.
                    val blocked = code == 200 && result != null && result.inBlacklist
                    dlg.isSelected = blocked
                    binding.tvBlockAction.setText(ResourceUtils.getString(if (blocked) R.string.unblock_user else R.string.block_user, null))
                }
            }
            5 -> {
                // On success the cached room info takes the new background url before the fragment
                // closes; with no cached room info the safe call skips the assignment.
                val fragment = target as DalvoTecFragment; val background = extra as RoomBackgroundEntity; val code = p1 as Int; val msg = p3 as String
                fragment.dismissLoading()
                if (code == 200) {
                    ToastUtils.show(R.string.room_info_saved)
                    RoomManager.roomInfo?.defBackpic = background.picUrl
                    fragment.close()
                } else if (msg.isNotEmpty()) { ToastUtils.show(msg) }
            }
            6 -> {
                // The views are only touched while the fragment's view exists, since the binding
                // refers to it.
                val fragment = target as HomeTabFragment; val binding = extra as HomeTabBinding; val code = p1 as Int; val list = p2 as List<Any?>?
                if (!fragment.isViewDestroyed()) {
                    if (list.isNullOrEmpty()) {
                        binding.empty.setVisibility(View.GONE); binding.host.setVisibility(View.GONE)
                    } else {
                        binding.empty.setVisibility(View.VISIBLE); binding.host.setVisibility(View.VISIBLE)
                        val items = mutableListOf<Any?>()
                        items.addAll(list)
                        // The result is copied into a new mutable list before submission, so the
                        // adapter does not hold the caller's list.
                        val adapter = fragment.recommendAdapter
                        adapter.submitList(items)
                    }
                }
            }
            7 -> {
                // Receives the regions of one group and prepares them for the region list.
                val regionGroup = target as RegionGroupEntity; val adapter = extra as RegionItemAdapter; val code = p1 as Int; var list = p2 as MutableList<RegionInfoVO>?
                if (list != null) {
                    val groupId = regionGroup.id; val groupName = regionGroup.regionGroupName
                    // A first row with regionId -1 carries the group's own name and id, so a
                    // non-null list always starts with an entry for the whole group.
                    list.add(0, RegionInfoVO(regionId = -1, regionName = groupName, regionGroupId = groupId))
                }
                val selected = TypeHelper.selectedRegion
                if (selected != null && list != null) {
                    // The stored selection is marked only when both its region id and group id
                    // match; with no selection or no list nothing is marked, and at most the first
                    // match is flagged.
                    val match = list.firstOrNull { item -> item.regionId == selected.regionId && item.regionGroupId == selected.regionGroupId }
                    match?.isSelect = true
                }
                // A null list is submitted as it is.
                adapter.submitList(list)
            }
            8 -> {
                // Handles the sign-in check and, on every path, goes on to request the anniversary
                // reward.
                val vapUtils = target as DirectionalityHeuristic; val activity = extra as BaseActivity; val code = p1 as Int; val result = p2 as CheckSign?
                if (code != 200 || result == null) {
                    // A failed request or a missing result turns the flag off.
                    vapUtils.active = false
                } else {
                    vapUtils.active = result.signSwitch
                    if (result.signSwitch) {
                        // When signFlag is set no dialog is shown; otherwise the shared
                        // VapUtils.showingSign flag is raised and a SignDialog is built.
                        if (result.signFlag) { VapUtils.showingSign = false } else {
                            VapUtils.showingSign = true
                            val navAction = TreasureNavigationAction(vapUtils, 0)
                            val rewardAction = TreasureNavigationAction(vapUtils, 1)
                            val host = ResourceUtils.getTopActivity()
                            // checkNotNull throws IllegalStateException if there is no top
                            // activity at this moment.
                            val dialog = SignDialog(checkNotNull(host))
                            // The two TreasureNavigationAction instances, built with 0 and 1,
                            // become the dialog's start and end badges; branch 20 calls
                            // signEndBadge after a successful sign.
                            dialog.signStartBadge = navAction
                            dialog.signEndBadge = rewardAction
                            PopupHelper.showPopupWithOptions(host, dialog, false, false, false, 60)
                        }
                        // Passes 0 while the sign dialog is up and 1 otherwise, read from the flag
                        // just set.
                        vapUtils.update(if (VapUtils.showingSign) 0 else 1)
                    }
                }
                // From here the reward request runs regardless of the sign result above.
                HttpManager.prepare(false)
                val rewardCallback = BusinessCallback(16)
                val params = HashCombiner.newMap(0, false)
                // The common parameters are signed into params under the key sn before the request
                // is built; the same params are signed again below for the response parser.
                HttpExt.putSign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "请求GET=/hd/first-anniversary/getFireworksReward")
                val request = GetRequest.get("/hd/first-anniversary/getFireworksReward")
                request.prepare()
                val sign = HttpManager.sign(params)
                // The observable is bound to the activity's lifecycle, and both success and error
                // go to the same BusinessCallback through NextConsumer and ErrorConsumer.
                LifeBinder.bind(request.toObservable(RequestSigner.createParser(request.param, "data", sign, AnniversaryEntity::class.java, false)), activity)
                    .subscribe(NextConsumer(15, rewardCallback), ErrorConsumer(rewardCallback, 8))
            }
            9 -> {
                // Fills the album editor so that it shows eight slots.
                val binding = target as EditBinding; val fragment = extra as EditUserInfoFragment
                val adapter = fragment.albums; val code = p1 as Int; val albums = p2 as List<AlbumEntity>?
                binding.albumCountText.setText(ResourceUtils.getString(2131951701, (albums?.size ?: 0).toString()))
                // Eight minus the album count: with 3 albums, 5 placeholders are added, giving 8
                // items; with 8 or more the value is zero or negative and none are added. A null
                // list counts as zero, giving eight empty slots.
                val empty = 8 - (albums?.size ?: 0)
                albums?.forEach { adapter.add(it) }
                if (1 <= empty) {
                    var count = 1
                    while (true) {
                        adapter.add(AlbumEntity())
                        if (count == empty) break
                        count++
                    }
                }
                // The items collected in fragment.albums are submitted to the adapter that draws
                // them.
                fragment.adapter.submitList(adapter.getItems())
            }
            10 -> {
                // Fills the like ranking page: countdown, top three, remaining list and the user's
                // own row.
                val fragment = target as LikeRankFragment; val binding = extra as LikeRankBinding; val code = p1 as Int; val data = p2 as LikeRankListEntity?
                if (data != null) {
                    // A new countdown starts only when diffTime is positive; diffTime is
                    // multiplied by 1000, so 90 becomes a 90000 ms timer.
                    if (data.diffTime > 0) {
                        val seconds = data.diffTime
                        val timer = fragment.countdown
                        // Any earlier timer is stopped and detached first, so only one countdown
                        // drives the fragment.
                        timer?.stop(); timer?.listener = null; fragment.countdown = null
                        val cd = CountdownTimer(seconds * 1000L)
                        fragment.countdown = cd
                        cd.listener = com.netease.yunxin.artemis.ArtemisTask.b_2(1, fragment)
                        cd.start()
                    }
                    if (data.ranks?.isNotEmpty() == true) {
                        // The top three slots are found by rank value, not by position, so a
                        // missing rank leaves that slot as it was.
                        val first = data.ranks?.find { it.rank == 1 }
                        if (first != null) {
                            ImageLoader.loadDefaultRoundAvatar(binding.firstAvatar, null, first.avatar)
                            binding.firstNick.setText(first.nick); CommonUtils.setPrefixText("ID:", first.appNoStr, binding.firstId)
                            binding.firstTotal.setText(AppHelper.formatCompactNumber(first.total))
                            ViewUtils.setClickListener(binding.firstAvatar, null, RankClickListener(first, 0), 3)
                        }
                        val second = data.ranks?.find { it.rank == 2 }
                        if (second != null) {
                            ImageLoader.loadDefaultRoundAvatar(binding.secondAvatar, null, second.avatar)
                            binding.secondNick.setText(second.nick); CommonUtils.setPrefixText("ID:", second.appNoStr, binding.secondId)
                            binding.secondTotal.setText(AppHelper.formatCompactNumber(second.total))
                            ViewUtils.setClickListener(binding.secondAvatar, null, RankClickListener(second, 1), 3)
                        }
                        val third = data.ranks?.find { it.rank == 3 }
                        if (third != null) {
                            ImageLoader.loadDefaultRoundAvatar(binding.thirdAvatar, null, third.avatar)
                            binding.thirdNick.setText(third.nick); CommonUtils.setPrefixText("ID:", third.appNoStr, binding.thirdId)
                            binding.thirdTotal.setText(AppHelper.formatCompactNumber(third.total))
                            ViewUtils.setClickListener(binding.thirdAvatar, null, RankClickListener(third, 2), 3)
                        }
                        // The list drops the first three entries by position, while the slots
                        // above pick entries by rank value.
                        val rest = ListUtils.drop(data.ranks!!, 3)
                        fragment.rankAdapter().submitList(rest)
                    }
                }
                // The user's own row is filled whenever meRank is present, even when the ranks
                // list is empty.
                data?.meRank?.let { meRank ->
                    val myRank = binding.myRank
                    val avatar = myRank.avatarImage
                    myRank.rootLayout.setBackgroundResource(2131099972)
                    // Ranks 1 to 50 are shown as numbers; 0 and anything above 50 show 50+, so
                    // rank 51 and rank 0 look the same.
                    myRank.rankText.setText(if (meRank.rank <= 50 && meRank.rank != 0) meRank.rank.toString() else "50+")
                    ImageLoader.loadDefaultRoundAvatar(avatar, null, meRank.avatar)
                    myRank.nickText.setText(meRank.nick.toString())
                    CommonUtils.setPrefixText("ID:", meRank.appNoStr, myRank.idText)
                    myRank.totalText.setText(AppHelper.formatCompactNumber(meRank.total))
                    ViewUtils.setClickListener(avatar, null, RankClickListener(meRank, 3), 3)
                }
            }
            11 -> {
                // Same top-three filling as branch 10 for the reward dialog, without countdown,
                // list or own row; click listeners also receive the dialog.
                val binding = target as RankRewardBinding
                val dialog = extra as RankRewardDialog; val code = p1 as Int; val data = p2 as LikeRankListEntity?
                if (data != null && data.ranks?.isNotEmpty() == true) {
                    val first = data.ranks?.find { it.rank == 1 }
                    if (first != null) {
                        ImageLoader.loadDefaultRoundAvatar(binding.firstAvatar, null, first.avatar)
                        binding.firstNick.setText(first.nick); CommonUtils.setPrefixText("ID:", first.appNoStr, binding.firstId)
                        binding.firstTotal.setText(AppHelper.formatCompactNumber(first.total))
                        ViewUtils.setClickListener(binding.firstAvatar, null, LikeRankClickListener(dialog, first, 0), 3)
                    }
                    val second = data.ranks?.find { it.rank == 2 }
                    if (second != null) {
                        ImageLoader.loadDefaultRoundAvatar(binding.secondAvatar, null, second.avatar)
                        binding.secondNick.setText(second.nick); CommonUtils.setPrefixText("ID:", second.appNoStr, binding.secondId)
                        binding.secondTotal.setText(AppHelper.formatCompactNumber(second.total))
                        ViewUtils.setClickListener(binding.secondAvatar, null, LikeRankClickListener(dialog, second, 1), 3)
                    }
                    val third = data.ranks?.find { it.rank == 3 }
                    if (third != null) {
                        ImageLoader.loadDefaultRoundAvatar(binding.thirdAvatar, null, third.avatar)
                        binding.thirdNick.setText(third.nick); CommonUtils.setPrefixText("ID:", third.appNoStr, binding.thirdId)
                        binding.thirdTotal.setText(AppHelper.formatCompactNumber(third.total))
                        ViewUtils.setClickListener(binding.thirdAvatar, null, LikeRankClickListener(dialog, third, 2), 3)
                    }
                }
            }
            12 -> {
                // Hands the family to the callback first, then caches it under key.
                val callback = target as (Any?) -> Any?; val key = extra as String; val code = p1 as Int; val result = p2 as FamilyEntity?; val msg = p3 as String
                callback.invoke(result)
                // A null result is cached too, while a family with id 0 is not; a result with
                // familyId 0 reaches the callback but leaves the cache unchanged.
                if (result == null || result.familyId != 0) FamilyApi.cache.put(key, result)
            }
            13 -> {
                // Reply to setting a password.
                val owner = target as LifecycleOwner; val action = extra as ReloadAction; val code = p1 as Int; val msg = p3 as String
                if (code == 200) {
                    // On success the IS_SHOW_SET_PSW preference is set to false before the user
                    // info is refreshed, and the action runs through ActionCallback(5, action)
                    // instead of directly.
                    PreferenceStore.put(java.lang.Boolean.FALSE, "IS_SHOW_SET_PSW")
                    UserSession.refreshUserInfo(owner, ActionCallback(5, action))
                } else {
                    // On failure the action runs at once and the message is shown.
                    action.invoke()
                    if (msg.isNotEmpty()) ToastUtils.show(msg)
                }
            }
            14 -> {
                // On success the login entity is saved first, then the token is checked, with a
                // LambdaDispatcher of kind 22 getting the reply.
                val action = target as SwitchAction; val owner = extra as LifecycleOwner; val code = p1 as Int; val result = p2 as LoginEntity?; val msg = p3 as String
                if (code == 200 && result != null) {
                    UserSession.saveLogin(result)
                    AccountApi.validateToken(owner, false, LambdaDispatcher(22, action, owner))
                } else {
                    action.invoke()
                    if (msg.isNotEmpty()) ToastUtils.show(msg)
                }
            }
            15 -> {
                // Same flow as branch 14, except that the token check reply goes to a
                // LambdaDispatcher of kind 23.
                val action = target as SwitchAction; val owner = extra as LifecycleOwner; val code = p1 as Int; val result = p2 as LoginEntity?; val msg = p3 as String
                if (code == 200 && result != null) {
                    UserSession.saveLogin(result)
                    AccountApi.validateToken(owner, false, LambdaDispatcher(23, action, owner))
                } else {
                    action.invoke()
                    if (msg.isNotEmpty()) ToastUtils.show(msg)
                }
            }
            16 -> {
                // Reply to opening a lucky bag.
                val info = target as ValnoToInfo; val handler = extra as ValnoToResultHandler; val code = p1 as Int
                var result = p2 as ValnoToResult?; val msg = p3 as String
                // Codes 200, 23001 and 23004 all count as handled results; any other code only
                // shows the message and leaves the queue untouched.
                if (code != 200 && code != 23001 && code != 23004) {
                    ToastUtils.show(msg)
                } else {
                    // A missing result is replaced by an empty ValnoToResult, so the handler
                    // always gets an object, and the reply code is stored in it.
                    if (result == null) result = ValnoToResult()
                    result.code = code
                    // An event is dispatched only when gold or the gift count is positive; type 1
                    // picks the receive event name and any other type the gift one.
                    if (result.gold > 0 || result.giftNum > 0) {
                        val scope = AppState.getInstance()
                        val event = if (result.type == 1) "EVENT_LUCKY_BAG_RECEIVE" else "EVENT_LUCKY_BAG_GIFT"
                        val gold = result.gold
                        val user = UserSession.currentUser()
                        val payload = ReceiveValnoTo(1, info, gold, result, user)
                        AppDispatchers.execute(NamedTask(scope, payload, event, 1))
                    }
                    val queue = ValnoToApi.valnoToList
                    val action = ActionCallback(13, info)
                    val filter = PredicateDispatch(action, 3)
                    // The handled bag is removed from the shared queue by a predicate built from
                    // info, then a change event is posted, and only then does the handler receive
                    // the result.
                    queue.removeIf(filter)
                    LiveEventBus.get(EventValnoToChange::class.java).post(EventValnoToChange())
                    handler.invoke(result)
                }
            }
            17 -> {
                // Loading ends first; on 200 the callback gets the Int result, which may be null.
                val fragment = extra as FamilyDetailFragment; val checkCallback = target as ResultCallback; val code = p1 as Int; val result = p2 as Int?; val msg = p3 as String
                fragment.dismissLoading()
                if (code == 200) checkCallback.invoke(result)
                else if (msg.isNotEmpty()) ToastUtils.show(msg)
            }
            18 -> {
                // Fills the family settings card.
                val fragment = target as FamilySettingFragment; val binding = extra as FamilyCardBinding; val code = p1 as Int; val family = p2 as FamilyEntity?; val msg = p3 as String
                if (code == 200 && family != null) {
                    // The memberType checks below read fragment.family, so it is replaced first.
                    fragment.family = family
                    // Owner-only edit views and arrows are shown for the owner and hidden for
                    // everyone else.
                    binding.ownerEditView.setVisibility(if (fragment.isOwner()) View.VISIBLE else View.GONE)
                    binding.ownerTitleArrow.setVisibility(if (fragment.isOwner()) View.VISIBLE else View.GONE)
                    binding.ownerDescArrow.setVisibility(if (fragment.isOwner()) View.VISIBLE else View.GONE)
                    ImageLoader.loadCornerImage(family.frontCover, binding.coverImage, 10f)
                    fragment.adapter.submitList(family.memberList)
                    // Shown as count over limit, for example 12/50.
                    binding.memberCountText.setText(family.memberNum.toString() + "/" + family.memberNumLimit)
                    binding.titleText.setText(family.familyTitle.toString())
                    CommonUtils.setPrefixText("ID:", family.appNoStr, binding.idText)
                    binding.descText.setText(family.familyDesc.toString())
                    // Manager views appear for memberType 1 or 2 and stay hidden for any other
                    // value.
                    binding.managerView.setVisibility(if (fragment.family?.memberType == 1 || fragment.family?.memberType == 2) View.VISIBLE else View.GONE)
                    binding.ownerNoticeArrow.setVisibility(if (fragment.isOwner()) View.VISIBLE else View.GONE)
                    binding.managerSettingView.setVisibility(if (fragment.family?.memberType == 1 || fragment.family?.memberType == 2) View.VISIBLE else View.GONE)
                    binding.ownerMuteArrow.setVisibility(if (fragment.isOwner()) View.VISIBLE else View.GONE)
                    binding.muteTypeText.setText(ResourceUtils.getString(if (family.muteType == 0) R.string.family_speak_everyone else R.string.family_speak_managers, null))
                    binding.ownerJoinTypeArrow.setVisibility(if (fragment.isOwner()) View.VISIBLE else View.GONE)
                    binding.joinTypeText.setText(ResourceUtils.getString(if (family.joinType == 1) R.string.family_join_open else R.string.family_join_approval, null))
                    // The member-only section and the exit button both show only when
                    // joinFamilyStatus is 1; the button reads dissolve for the owner and exit for
                    // others.
                    binding.memberOnlyView.setVisibility(if (family.joinFamilyStatus == 1) View.VISIBLE else View.GONE)
                    binding.notifySwitch.setSelected(family.msgNotifyStatus == 1)
                    binding.exitButton.setVisibility(if (family.joinFamilyStatus == 1) View.VISIBLE else View.GONE)
                    binding.exitButton.setText(ResourceUtils.getString(if (fragment.isOwner()) R.string.family_dissolve else R.string.family_exit, null))
                    // On success the overlay held by recyclerHelper is hidden; on failure its
                    // error layout is shown instead, and the card is left as it was.
                    fragment.recyclerHelper?.let { (it.data as OverlayView).setVisibility(View.GONE) }
                } else { fragment.recyclerHelper?.let { val overlay = it.data as OverlayView; overlay.show(overlay.errorLayout) } }
            }
            19 -> {
                // Reply to uploading a new family cover.
                val fragment = target as FamilySettingFragment; val family = extra as FamilyEntity; val code = p1 as Int; val result = p2 as FileResultEntity?; val msg = p3 as String
                fragment.dismissLoading()
                if (code == 200 && result != null) {
                    // Only a non-empty url leads to the preview and the update request; the branch
                    // returns right after, so that path shows no message, even when the binding is
                    // already gone.
                    if (!result.url.isNullOrEmpty()) {
                        (fragment.binding as FamilyCardBinding?)?.let {
                            ImageLoader.loadCornerImage(result.url, it.coverImage, 5f, defaultImg = R.drawable.ic_image_placeholder)
                            val owner = fragment.viewLifecycleOwner
                            val id = family.familyId
                            val url = result.url
                            val cb = LambdaHolder(4, fragment, result)
                            // The update sends only the cover url, with null for the two fields
                            // before it, and its reply goes to LambdaHolder(4, fragment, result).
                            FamilyApi.update(owner, id, null, null, url, cb, 12)
                        }
                        return Unit
                    }
                }
                // Reached on any failed code, on a null result or on an empty url.
                if (msg.isNotEmpty()) ToastUtils.show(msg)
            }
            20 -> {
                // Reply to the sign action inside the sign dialog.
                val dlg = target as SignDialog; val binding = extra as SignDialogBinding; val code = p1 as Int; val result = p2 as SignEntity?; val msg = p3 as String
                if (dlg.isShowing()) {
                    // A success without any prize is treated like a failure here.
                    if (code != 200 || result == null || result.prizeVos.isNullOrEmpty()) {
                        if (msg.isNotEmpty()) ToastUtils.show(msg)
                    } else {
                        // Clears the shared flag raised in branch 8, switches the dialog to its
                        // prize state and hides the sign button; INVISIBLE keeps its space in the
                        // layout.
                        VapUtils.showingSign = false
                        binding.titleText.setText(ResourceUtils.getString(2131952786, null))
                        binding.contentText.setText(ResourceUtils.getString(2131952787, null))
                        binding.iconImage.setImageResource(2131231563)
                        binding.buttonText.setText(ResourceUtils.getString(2131952871, null))
                        binding.signButton.setVisibility(View.INVISIBLE)
                        // Only the first prize's image is shown.
                        ImageLoader.loadImage(result.prizeVos?.get(0)?.prizeImgUrl, binding.prizeImage)
                        binding.prizeLayout.setVisibility(View.VISIBLE)
                        // Runs the end badge action that branch 8 sets when it builds the dialog;
                        // nothing runs if none was set.
                        dlg.signEndBadge?.invoke()
                    }
                }
            }
            21 -> {
                // Reply to loading the lucky wheel.
                val cb = target as ResultCallback; val action = extra as Callback?; val code = p1 as Int; val result = p2 as LuckyWheelEntity?; val msg = p3 as String
                if (code == 200 && result != null) {
                    // The shared member list is cleared and refilled before the callback runs, so
                    // the callback sees this reply's members; a null member list leaves it empty.
                    val members = AppConfig.pendingCallbacks
                    members.clear()
                    members.addAll(result.memberList ?: ArrayList<LuckyWheelMemberEntity>())
                    cb.invoke(result)
                } else {
                    if (msg.isNotEmpty()) ToastUtils.show(msg)
                    // On failure the optional action runs after the message, and the previous
                    // members are kept.
                    action?.invoke()
                }
            }
            22 -> {
                // On 200 the receiver runs; on code 2103 the arg runs and the message is shown;
                // other failures only show the message.
                val action = target as () -> Any?; val handler = extra as () -> Any?; val code = p1 as Int; val msg = p3 as String
                if (code == 200) action.invoke()
                else {
                    if (code == 2103) handler.invoke()
                    if (msg.isNotEmpty()) ToastUtils.show(msg)
                }
            }
            23 -> {
                // Same logic as branch 22 with the names swapped: the receiver runs on success and
                // the arg on code 2103.
                val handler = target as () -> Any?; val action = extra as () -> Any?; val code = p1 as Int; val msg = p3 as String
                if (code == 200) handler.invoke()
                else {
                    if (code == 2103) action.invoke()
                    if (msg.isNotEmpty()) ToastUtils.show(msg)
                }
            }
            24 -> {
                // Refreshes a carousel item and restarts its scroll task.
                val adapter = target as ItemAdapter?; val holder = extra as ItemHolder; val binding = holder.binding; val list = p2 as List<Any?>?; val msg = p3 as String
                adapter?.submitList(list)
                // Removing the pending task first keeps at most one scheduled run; the new one
                // fires 500 ms later. A null adapter skips submission but still restarts
                // scrolling.
                binding.handlerView.removeCallbacks(holder.scrollTask); binding.handlerView.postDelayed(holder.scrollTask, 500L)
            }
            25 -> {
                // Reply to a subscribe toggle on a room activity item.
                val find = target as RoomFindActivityEntity; val holder = extra as RoomFindItemBinding; val code = p1 as Int; val msg = p3 as String
                if (code == 200) {
                    ToastUtils.show(R.string.room_activity_subscribed)
                    // The local flag is flipped rather than read from the reply, and the count
                    // follows it: subscribing adds one, unsubscribing subtracts one but never goes
                    // below zero, so 0 stays 0.
                    find.subFlag = !find.subFlag
                    RoomActivityDelegate.updateSubscribe(holder.subscribeText as TextView, holder.subscribeIcon as ImageView, find.subFlag)
                    if (find.subFlag) find.userNum = find.userNum + 1
                    else if (find.userNum > 0) find.userNum = find.userNum - 1
                    (holder.userNumText as TextView).setText(find.userNum.toString())
                } else if (msg.isNotEmpty()) ToastUtils.show(msg)
            }
            26 -> {
                // Reply to changing the app language.
                val fragment = target as MineFragment; val language = extra as String; val code = p1 as Int; val msg = p3 as String
                fragment.dismissLoading()
                if (code == 200) {
                    // Leaves the current voice room, if any, before the restart below.
                    if (RoomStateManager.hasRoomInfo()) VoiceRoomManager.leaveRoom()
                    PreferenceStore.put(language, "APP_LANGUAGE")
                    // The language string is looked up in the locale map; a key with no entry
                    // passes a null Locale.
                    MultiLanguages.setAppLanguage(fragment.activity, (LocaleUtils.lazyValue.value as Map<*, *>)[language] as java.util.Locale?)
                    MultiLanguages.updateAppLanguage(fragment.activity)
                    // Runs last, after the preference and the app locale have been stored.
                    ResourceUtils.restart(false)
                } else if (msg.isNotEmpty()) ToastUtils.show(msg)
            }
            27 -> {
                // Runs the editor task on 200 and the failure action on any other code; p2 and p3
                // are ignored.
                val editor = target as ActionTask; val onFail = extra as SwitchAction; val code = p1 as Int
                if (code == 200) editor.invoke() else onFail.invoke()
            }
            else -> {
                // Any kind not matched above lands here, so such a handler has to be built with a
                // ReferrerGiftHandler whose data is an OverlayView, and with a VipSettingHolder.
                val overlay = (target as ReferrerGiftHandler).data as OverlayView; val delegate = extra as VipSettingHolder
                val code = p1 as Int; val result = p2 as VipSettingSwitchEntity?; val msg = p3 as String
                if (code == 200 && result != null) {
                    overlay.setVisibility(View.GONE)
                    // Builds the eight VIP setting rows; each row is switched on only when its
                    // server field equals 1.
                    val items = mutableListOf<VipSettingEntity>()
                    // The same number goes into the formatted label and the matching Int field of
                    // each row: rows 1 and 2 use 4, rows 3, 4 and 8 use 6, and rows 5 to 7 use 7.
                    val fmt = ResourceUtils.getString(2131952412, "4")
                    items += VipSettingEntity(1, R.drawable.ic_vip_setting_disable_follow_room, ResourceUtils.getString(R.string.vip_setting_disable_follow_room, null), fmt, 4, result.disableFollowRoom == 1)
                    items += VipSettingEntity(2, R.drawable.ic_vip_setting_chat_permission, ResourceUtils.getString(R.string.vip_setting_chat_permission, null), fmt, 4, result.chatPermission == 1)
                    val fmt6 = ResourceUtils.getString(2131952412, "6")
                    items += VipSettingEntity(3, R.drawable.ic_vip_setting_hide_level, ResourceUtils.getString(R.string.vip_setting_hide_level, null), fmt6, 6, result.hideLevelSwitch == 1)
                    items += VipSettingEntity(4, R.drawable.ic_vip_setting_rank_hide, ResourceUtils.getString(R.string.vip_setting_rank_hide, null), fmt6, 6, result.rankHideSwitch == 1)
                    val fmt7 = ResourceUtils.getString(2131952412, "7")
                    items += VipSettingEntity(5, R.drawable.ic_vip_setting_hide_access, ResourceUtils.getString(R.string.vip_setting_hide_access, null), fmt7, 7, result.hideAccessSwitch == 1)
                    items += VipSettingEntity(6, R.drawable.ic_vip_setting_hide_online, ResourceUtils.getString(R.string.vip_setting_hide_online, null), fmt7, 7, result.hideOnlineSwitch == 1)
                    items += VipSettingEntity(7, R.drawable.ic_vip_setting_hide_enter_room, ResourceUtils.getString(R.string.vip_setting_hide_enter_room, null), fmt7, 7, result.hideEnterRoomSwitch == 1)
                    items += VipSettingEntity(8, R.drawable.ic_vip_setting_notify_banner, ResourceUtils.getString(R.string.vip_setting_notify_banner, null), fmt6, 6, result.notifyBannerSwitch == 1)
                    delegate.adapter.value.submitList(items)
                } else {
                    // On failure the overlay switches to its error layout instead of hiding.
                    overlay.show(overlay.errorLayout)
                    if (msg.isNotEmpty()) ToastUtils.show(msg)
                }
            }
        }
        return Unit
    }
}
