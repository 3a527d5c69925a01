/*
 * Routes child-view clicks in several lists, chosen by kind, and casts host and data to the types
 * that kind needs. Kind 0 asks to remove a user from the room blacklist, kind 1 opens a room from
 * search results, kind 2 previews a mall item by its tab, kind 3 hands a user to a friend send
 * dialog, and any other kind toggles a banner setting on the server. Each kind reads the clicked
 * item by position from its own source, not from the adapter argument.
 */
package app.room.ui3

import android.view.View
import app.adapter.SlideSearchDelegate
import app.adapter.UserInfoAdapter
import app.adapter.BaseBindingAdapter
import app.adapter.ItemChildClickListener
import app.binding.RoomBlackListBinding
import app.dialog.preview.BubblePreviewDialog
import app.dialog.preview.EnterEffectPreviewDialog
import app.dialog.preview.FloatScreenPreviewDialog
import app.dialog.preview.FullScreenPreviewDialog
import app.dialog.preview.HeadWearPreviewDialog
import app.dialog.preview.MicWavePreviewDialog
import app.dialog2.RemoveRoleConfirmDialog
import app.dispatch5.ResultCallback
import app.event.dispatch.PopupHelper
import app.heartbeat.ErrorCallback
import app.instrument.InstrumentHelper
import app.lifecycle.LifecycleBinder
import app.list.adapter.GiveDaysDelegate
import app.list.adapter.UserInfoDelegate
import app.network.HttpManager
import app.collection.MapUtils
import app.popup2.FriendSendDialog
import app.report.ErrorReporter
import app.room.callback.VoiceRoomManager
import app.room.socket.NamedTask
import app.screen.ListScreen
import app.svip.DispatchAdapter
import app.task.RequestSigner
import app.tasks.AudioPlayerHolder
import app.tracking.ViewUtils
import app.util.Logger
import app.util.ResourceUtils
import app.jalrinia.AppUtils
import app.vip.BannerItemDelegate
import app.vip.BannerSwitchCallback
import app.vip.BannerTabDelegate
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.mall.entity.MallSendTabEntity
import com.nw.nawa.voice.business.mall.entity.ShopEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.vip.entity.BannerSettingEntity
import com.nw.nawa.voice.global.EventEnterRoom
import com.nw.nawa.voice.global.EventShowCommonLoading
import net.rentarex.HttpRequestFactory
import vip.VipApi

class RoomListActionListener(val kind: Int, val host: Any, val data: Any) : ItemChildClickListener {
    override fun onItemChildClick(adapter: BaseBindingAdapter, view: View?, position: Int) {
        when (kind) {
            0 -> {
                val fragment = host as RoomBlackListFragment
                val binding = data as RoomBlackListBinding
                // Indexes the list directly, so position must be in range.
                val userModel = fragment.getAdapter().items[position] as UserInfoEntity
                val defaultMode = RemoveRoleConfirmDialog.defaultMode
                val message = ResourceUtils.getString(2131951734, null)
                // Nothing is removed here; removal is left to the task set as onConfirm, which
                // receives the fragment, the user and the binding.
                val onConfirm = NamedTask(fragment, userModel, binding, 2)
                // A top activity is required; the !! throws NullPointerException when there is
                // none.
                val activity = ResourceUtils.getTopActivity()!!
                val dialog = RemoveRoleConfirmDialog(activity)
                dialog.message = message
                dialog.userInfo = userModel
                dialog.onConfirm = onConfirm
                PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)
            }
            1 -> {
                val searchDelegate = host as SlideSearchDelegate
                val userAdapter = data as UserInfoAdapter
                val searchFragment = searchDelegate.host
                // Search focus is cleared before the lookup, so it is cleared even when the
                // position has no item.
                searchFragment.clearSearchFocus()
                // getOrNull turns an out-of-range position into a no-op.
                val userInfoEntity = userAdapter.items.getOrNull(position) as UserInfoEntity?
                if (userInfoEntity != null) {
                    // A positive inRoomUid means the user is in a room, so that room is joined
                    // with the user as tgUid. Otherwise an enter-room event is posted with the
                    // user's own uid.
                    if (userInfoEntity.inRoomUid > 0) {
                        val entering = VoiceRoomManager.enterRoomInProgress
                        VoiceRoomManager.joinRoom(searchFragment, userInfoEntity.inRoomUid, source = 4, tgUid = userInfoEntity.uid)
                    } else {
                        val roomUid = userInfoEntity.uid
                        val enterRoomEvent = EventEnterRoom(roomUid)
                        LiveEventBus.get(EventEnterRoom::class.java).post(enterRoomEvent)
                    }
                }
            }
            2 -> {
                val giveDelegate = host as GiveDaysDelegate
                val tab = data as MallSendTabEntity
                val mallSendModel = giveDelegate.getItem(position) as ShopEntity?
                if (mallSendModel != null) {
                    // Each tab id picks a preview; an unknown id does nothing.
                    when (tab.tabIdStr) {
                        "headwear" -> {
                            val headwearIndex = HeadWearPreviewDialog.DEFAULT_INDEX
                            ErrorCallback.showHeadWearPreview(mallSendModel.picUrl, mallSendModel.vggUrl)
                        }
                        "sound_wave" -> {
                            val soundWaveValue = MicWavePreviewDialog.DEFAULT_VALUE
                            val vggUrl = mallSendModel.vggUrl
                            // A null vggUrl passes null instead of a full URL.
                            InstrumentHelper.showTextDialog(if (vggUrl != null) ErrorReporter.fullUrl(vggUrl) else null)
                        }
                        "car" -> {
                            val carIndex = FullScreenPreviewDialog.DEFAULT_INDEX
                            ErrorCallback.showFullScreenPreview(4, mallSendModel.vggUrl, mallSendModel.mp4Url)
                        }
                        "floating_screen" -> {
                            val floatCode = FloatScreenPreviewDialog.defaultCode
                            ListScreen.show(mallSendModel)
                        }
                        "entrance_effect" -> {
                            val effectMode = EnterEffectPreviewDialog.defaultMode
                            ErrorCallback.showEnterEffectPreview(mallSendModel.entranceEffectUrl, mallSendModel.vggUrl, mallSendModel.mp4Url, mallSendModel.entranceEffectHead)
                        }
                        "chat_bubble" -> {
                            val bubbleValue = BubblePreviewDialog.defaultValue
                            AppUtils.showMessageDialog(mallSendModel.picUrl)
                        }
                    }
                }
            }
            3 -> {
                val userDelegate = host as UserInfoDelegate
                val friendSendDialog = data as FriendSendDialog
                val userInfoEntity = userDelegate.getItem(position) as UserInfoEntity?
                if (userInfoEntity != null) {
                    // If the dialog has no callback, the click is dropped.
                    friendSendDialog.callback?.invoke(userInfoEntity)
                }
            }
            else -> {
                val itemDelegate = host as BannerItemDelegate
                val tabDelegate = data as BannerTabDelegate
                val bannerSettingModel = itemDelegate.getItem(position) as BannerSettingEntity?
                if (bannerSettingModel != null) {
                    // The switch is flipped before the request, so status carries the new value;
                    // for example, a switch that becomes false sends status 0. A loading event is
                    // posted before the request is sent.
                    bannerSettingModel.switch = !bannerSettingModel.switch
                    val loadingEvent = EventShowCommonLoading()
                    LiveEventBus.get(EventShowCommonLoading::class.java).post(loadingEvent)
                    val switchValues = VipApi.switchValues
                    val bannerSettingDialog = tabDelegate.owner
                    val switchType = bannerSettingModel.type
                    val status = if (bannerSettingModel.switch) 1 else 0
                    val switchCallback = BannerSwitchCallback(bannerSettingModel, itemDelegate, position, tabDelegate)
                    val commonParams = HttpManager.commonParams
                    // The body holds switchType and status. It is passed to RequestSigner.sign
                    // with the common params before being added to the POST to
                    // /user/banner/switch/changeSwitch.
                    val params = MapUtils.paramsOf(Pair("switchType", switchType), Pair("status", status))
                    HttpManager.prepare(false)
                    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                    Logger.log(4, "HttpManager", "\u8bf7\u6c42POST=/user/banner/switch/changeSwitch")
                    val request = HttpRequestFactory.postJson("/user/banner/switch/changeSwitch")
                    request.prepare()
                    request.addAll(HttpManager.buildParams(params))
                    // The request is bound to the dialog's lifecycle. Both result handlers get the
                    // same BannerSwitchCallback, which holds the item, the delegates and the
                    // position.
                    LifecycleBinder.bind(request.toObservable(sd.u_2.b(Any::class, false)), bannerSettingDialog)
                        .t(DispatchAdapter(19, switchCallback), ResultCallback(25, switchCallback))
                }
            }
        }
    }
}
