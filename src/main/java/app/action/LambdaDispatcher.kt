/*
 * Builds UI objects or runs one-off side effects, chosen by an integer kind and applied to an
 * untyped payload. A single invoke() switches on kind, casts payload to the type that branch
 * needs, and either returns a newly built object (adapters, listeners, delegates) or does its work
 * and returns UnitValue.INSTANCE. Multi-type adapters are filled the same way each time: providers
 * are registered under item types 0, 1, 2 and so on, then itemTypeResolver is set last. Some
 * side-effect branches post events on LiveEventBus instead of calling their receivers directly.
 */
package app.action

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.adapter.TypeResolver
import app.api.FindFragment
import app.binding.SVipRankFragmentBinding
import app.discover.DiscoverPageAdapter
import app.discover.list.DiscoverAdapter
import app.egg.ActionCallback
import app.egg.EggAnimationListener
import app.egg.EggDialog
import app.family.FamilyRankAdapter
import app.family.FamilyRuleTabAdapter
import app.family.FamilyTabDelegate
import app.family.FamilyTabAdapter
import app.family2.FamilyRuleDialog
import app.family.ui.FamilyDetailFragment
import app.family.ui.FamilyKickMemberListFragment
import app.family.ui.FamilyShareFragment
import app.find.RoomActivityDelegate
import app.gift2.GiftConfigStore
import app.login.GoogleLoginHelper
import app.login2.LoginFragment
import app.login2.PhoneLoginFragment
import app.valnoto.history.ValnoToHistoryAdapter
import app.valnoto.history.ValnoToHistoryDelegate
import app.valnoto.history.ValnoToHistoryItemBinder
import app.valnoto.history.ValnoToTabBinder
import app.valnoto.ui.FourColumnTabDelegate
import app.valnoto.ui.ValnoToTabAdapter
import app.valnoto.ui.TwoColumnTabDelegate
import app.taltenor.ValnoToDialog
import app.taltenor.ValnoToHistoryDialog
import app.medal3.MedalFragment
import app.medal.ui.MedalPagerAdapter
import app.medal.MedalTabAdapter
import app.medal.MedalTabAdapterDelegate
import app.medal.MedalTabDelegate
import app.net.FamilyApi
import app.room.chat3.RoomChatTabDelegate
import app.room.event.VoiceRoomFragment
import app.room.tab.RoomChatTabAdapter
import svip.SVipRewardFragment
import app.svip2.SVipPrizeAdapter
import app.svip3.SVipPreviewDialog
import app.tabs.TabPageHost
import app.tabs.adapter.FirstTabItemProvider
import app.tabs.adapter.SecondTabItemProvider
import app.tabs.adapter.TabPageAdapter
import app.tabs.adapter.ThirdTabItemProvider
import app.util.pair.UnitValue
import vip.VipFragment
import app.vip.VipTabAdapter
import callback.Callback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridera.other.nimkit.EventYXLogUpload
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.session.b.h_2
import com.netease.yunxin.artemis.ArtemisTask.b_2
import com.nw.nawa.voice.business.mall.entity.ShopEntity
import com.nw.nawa.voice.business.room.ludo.entity.LudoGameEntity
import com.nw.nawa.voice.business.vip.entity.VipSettingEntity
import com.nw.nawa.voice.global.EventClickEnterRoom
import com.nw.nawa.voice.global.EventEnterRoom
import com.nw.nawa.voice.global.EventReqMyUserInfo
import com.nw.nawa.voice.global.EventReqMyWallet
import app.gif.GifCompressHelper
import app.util.ToastUtils
import org.json.JSONObject
import app.country.TaskRunnable
import app.mall.mine.MallSecondFragment
import com.nw.nawa.voice.R

/**
 * kind picks the branch and payload must already be the type that branch casts to. A mismatch only
 * throws ClassCastException when invoke() runs, not when the object is built.
 */
class LambdaDispatcher(
    val kind: Int,
    val payload: Any?
) : Callback {

    /**
     * Any kind outside 0..28, negative ones included, falls into the else branch, which expects a
     * VipSettingEntity.
     */
    override fun invoke(): Any = when (kind) {
        0 -> TaskRunnable(13, payload as FighterBottomDialog)
        1 -> {
            val host = payload as TabPageHost
            val clickCallback = b_2(11, host)
            // All three providers share the same clickCallback instance, so clicks from any item
            // type reach the same host.
            TabPageAdapter().apply {
                addItemType(0, FirstTabItemProvider(clickCallback))
                addItemType(1, SecondTabItemProvider(clickCallback))
                addItemType(2, ThirdTabItemProvider(clickCallback))
                itemTypeResolver = h_2(7)
            }
        }

        2 -> EggAnimationListener(payload as EggDialog)
        3 -> {
            // The message can be null, and string templating then shows the word null after the
            // comma.
            val cause = (payload as Exception).message
            ToastUtils.show("compress fail,$cause")
            // The callback runs only when one is set, and it gets an empty string instead of a
            // path.
            GifCompressHelper.callback?.invoke("")
            UnitValue.INSTANCE
        }

        4 -> {
            val fragment = payload as LoginFragment
            // A null loadingDialog counts as not showing, so hideLoading() runs only when a dialog
            // exists and reports itself shown.
            if (fragment.loadingDialog?.isShow() == true) fragment.hideLoading()
            UnitValue.INSTANCE
        }

        5 -> {
            (payload as PhoneLoginFragment).hideLoading()
            UnitValue.INSTANCE
        }

        6 -> {
            val room = payload as EventClickEnterRoom
            // The click event is turned into an EventEnterRoom carrying the same roomUid, so
            // enter-room listeners react to it.
            LiveEventBus.get(EventEnterRoom::class.java).post(EventEnterRoom(room.roomUid))
            UnitValue.INSTANCE
        }

        7 -> {
            val list = payload as ArrayList<*>
            // The whole list is handed over unchecked with a null second argument. Element types
            // are not checked here.
            GiftConfigStore.getGiftManager().putEntities(list, null)
            UnitValue.INSTANCE
        }

        8 -> {
            // Clears Glide's disk cache, which is only allowed off the main thread
            val glide = com.bumptech.glide.Glide.get(payload as Activity)
            // Glide is obtained first. On the main thread this throws before any cache is cleared.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw IllegalArgumentException("You must call this method on a background thread")
            }
            glide.clearDiskCache()
            UnitValue.INSTANCE
        }

        9 -> FamilyRuleTabAdapter(payload as FamilyRuleDialog)

        10 -> {
            val binder = payload as ValnoToTabBinder
            // gridMode chooses the binder. When true it gets the history item binder bound to the
            // host; when false it gets a gift binder with no host.
            if (binder.gridMode) ValnoToHistoryItemBinder(binder.host)
            else app.valnoto.history.ValnoToGiftItemBinder()
        }

        11 -> {
            val holder = payload as FamilyDetailFragment
            app.ui.holder2.FamilyTabPagerAdapter().apply {
                addItemType(0, FamilyTabAdapter(holder))
                addItemType(1, FamilyTabDelegate(holder))
                addItemType(2, FamilyRankAdapter(holder))
                // Item types 0 to 2 all wrap the same fragment. The resolver is set after
                // registration, like the other adapter branches.
                itemTypeResolver = h_2(13)
            }
        }

        12 -> {
            val fragment = payload as FamilyKickMemberListFragment
            // Loading is shown before the request starts. The result is passed on to
            // ActionCallback(20, fragment), which handles the reply. The members cast to
            // ArrayList<Int?> is unchecked.
            fragment.showLoading(true)
            FamilyApi.requestKickList(
                fragment.viewLifecycleOwner,
                fragment.pageNo,
                fragment.members as ArrayList<Int?>,
                { ActionCallback(20, fragment).invoke(it) }
            )
            UnitValue.INSTANCE
        }

        13 -> {
            val fragment = payload as FamilyShareFragment
            // The order is hide the loading, confirm with a toast, then close, so the fragment is
            // not closed while a spinner is still up.
            fragment.hideLoading()
            ToastUtils.show(R.string.success)
            fragment.close()
            UnitValue.INSTANCE
        }

        14 -> {
            val dialog = payload as ValnoToHistoryDialog
            ValnoToHistoryAdapter().apply {
                // Types 0 and 2 use the same binder class and differ only in the boolean flag.
                // This flag is the gridMode that kind 10 later reads.
                addItemType(0, ValnoToTabBinder(dialog, true))
                addItemType(1, ValnoToHistoryDelegate(dialog))
                addItemType(2, ValnoToTabBinder(dialog, false))
                itemTypeResolver = h_2(17)
            }
        }

        15 -> {
            val dialog = payload as ValnoToDialog
            ValnoToTabAdapter().apply {
                addItemType(0, TwoColumnTabDelegate(dialog))
                addItemType(1, FourColumnTabDelegate(dialog))
                itemTypeResolver = h_2(16)
            }
        }

        16 -> {
            val fragment = payload as FindFragment
            DiscoverAdapter().apply {
                // Only item type 0 is registered, so every item the resolver maps elsewhere has no
                // provider here.
                addItemType(0, DiscoverPageAdapter(fragment))
                itemTypeResolver = h_2(21)
            }
        }

        17 -> {
            GoogleLoginHelper.signIn(payload as FragmentActivity)
            UnitValue.INSTANCE
        }

        18 -> {
            // The delegate gets the adapter's lifecycleOwner, not the adapter itself.
            val lifecycleOwner = (payload as DiscoverPageAdapter).lifecycleOwner
            RoomActivityDelegate(lifecycleOwner)
        }

        19 -> {
            LiveEventBus.get(EventEnterRoom::class.java).post(EventEnterRoom((payload as LudoGameEntity).roomUid))
            UnitValue.INSTANCE
        }

        20 -> {
            // Malformed content throws JSONException from the constructor, while missing keys read
            // as 0 through optInt.
            val jSONObject = JSONObject((payload as CustomNotification).content)
            val optInt = jSONObject.optInt("first")
            val optInt2 = jSONObject.optInt("second")
            // Notification asking the client to upload its IM logs
            if (optInt == 108 && optInt2 == 1081) {
                val logFileType = jSONObject.optJSONObject("data")?.optInt("logFileType") ?: 0
                LiveEventBus.get(EventYXLogUpload::class.java).post(EventYXLogUpload(logFileType))
            }
            UnitValue.INSTANCE
        }

        21 -> {
            // The toast shows the item's current isSelect state. Then a user-info refresh is
            // requested so the equipped state reloads.
            ToastUtils.show(if ((payload as ShopEntity).isSelect) R.string.platform_shop_equipped else R.string.platform_shop_unequipped)
            LiveEventBus.get(EventReqMyUserInfo::class.java).post(EventReqMyUserInfo())
            UnitValue.INSTANCE
        }

        22 -> {
            val helper = payload as MallSecondFragment
            LiveEventBus.get(EventReqMyWallet::class.java).post(EventReqMyWallet())
            ToastUtils.show(R.string.send_success)
            // The holder is dismissed and then cleared, so a later call finds null and skips it.
            helper.detailHolder?.dismiss()
            helper.detailHolder = null
            UnitValue.INSTANCE
        }

        23 -> {
            val roomContext = payload as VoiceRoomFragment
            RoomChatTabAdapter().apply {
                addItemType(0, RoomChatTabDelegate(roomContext))
                // All four tab types map to RoomChatTabDelegate, each its own instance, so only
                // the resolver's type decides which registration is used.
                addItemType(1, RoomChatTabDelegate(roomContext))
                addItemType(2, RoomChatTabDelegate(roomContext))
                addItemType(3, RoomChatTabDelegate(roomContext))
                itemTypeResolver = TypeResolver(9)
            }
        }

        24 -> SVipPrizeAdapter(payload as SVipPreviewDialog)

        25 -> {
            (payload as SVipRankFragmentBinding).yearArrowIv.rotationX = 0.0f
            UnitValue.INSTANCE
        }

        26 -> {
            val fragment = payload as SVipRewardFragment
            ToastUtils.show(R.string.platform_svip_reward_received)
            // Points are reloaded before the exchange list, after the reward toast.
            fragment.loadPoints()
            fragment.loadExchangeList()
            UnitValue.INSTANCE
        }

        27 -> {
            val fragment = payload as MedalFragment
            MedalPagerAdapter().apply {
                addItemType(0, MedalTabAdapterDelegate(fragment))
                addItemType(1, MedalTabAdapter(fragment))
                addItemType(2, MedalTabDelegate(fragment))
                // Three different delegate classes share the same MedalFragment.
                itemTypeResolver = TypeResolver(12)
            }
        }

        28 -> VipTabAdapter(payload as VipFragment)

        else -> {
            with(payload as VipSettingEntity) {
                // The on or off format string is picked by switch and filled with the entity's
                // title.
                ToastUtils.showResFormat(if (switch) R.string.platform_vip_setting_on else R.string.platform_vip_setting_off, title)
            }
            UnitValue.INSTANCE
        }
    }
}
