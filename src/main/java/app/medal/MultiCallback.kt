/*
 * Bundles many unrelated callbacks into one class. The constructor's kind chooses a branch, and
 * target and arg carry the two captured objects that each branch casts to its own types. Item
 * taps, long-presses, PAG loads and b switch on kind. The other overrides ignore kind and assume
 * one fixed pairing of target and arg, so a mismatched pairing fails at the first cast with a
 * ClassCastException. The secondary constructors fix kind 15, 5 or 9, so callers pass only the
 * typed objects.
 */
package app.medal

import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.impl.CaptureConfig
import A.PagBackgroundRunnable

import androidx.camera.core.DynamicRange

import app.util.MainThreadPoster
import app.common.Logger2
import app.util.ResourceUtils
import app.util.ToastUtils

import android.view.Surface
import android.view.View

import androidx.core.view.W_2
import androidx.recyclerview.widget.RecyclerView

import app.medal.ui.MedalBadgeAdapter
import app.chat2.ChatFragment
import groupchat.GroupChatFragment
import callback.ResultCallback
import app.country.CountryListAdapter
import app.country.CountrySelectDialog
import app.binding.CountdownBinding
import app.binding.ChatInputBinding
import app.binding.DialogRoomEmojiInputBinding
import app.binding.DialogDalvoTecPreviewBinding
import app.chat.dialog.RoomInputDialog
import app.emoji.EmojiTabFragment
import app.emojiadapter.EmojiAdapter
import app.animation.GiftManager
import app.animation.GiftUpdateLambda
import app.task2.GiftListAdapter
import app.task2.GiftTabDelegate
import app.giftpanel.CallbackTask
import app.dispatch.GiftPanelPresenter
import app.home.HomeRegion
import app.share.WebShareDialog
import app.click.AvatarItemBinding
import room.DalvoTecPreviewDialog
import app.room.background.RoomBackgroundController
import options.OptionDialogHelper
import region.RegionItemAdapter
import region.RegionPageAdapter
import app.room.callback.RoomStateManager
import app.room.adapter.MicDataAdapter
import app.room.adapter.RoomModeAdapter
import app.room.adapter.RoomBackgroundAdapter
import app.dalvotec.DalvoTecAddFragment
import app.dalvotec.DalvoTecFragment
import app.share2.MessageListAdapter
import app.share2.ShareUserAdapter
import app.share2.ShareTabAdapter
import app.room.share.RoomShareHelper
import app.session.UserSession

import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.chat.entity.ChatUIEntity
import com.nw.nawa.voice.business.gift.content.entity.GiftPayloadEntity
import com.nw.nawa.voice.business.gift.entity.GiftEntity
import com.nw.nawa.voice.business.home.event.EventUpdateHomeCountry
import com.nw.nawa.voice.business.medal.EventChangeMedalItemSelect
import com.nw.nawa.voice.business.medal.entity.BadgeMedalEntity
import com.nw.nawa.voice.business.medal.entity.MedalSubTabEntity
import com.nw.nawa.voice.business.message.entity.MessageUIEntity
import com.nw.nawa.voice.business.profile.entity.RegionInfoVO
import com.nw.nawa.voice.business.room.entity.EmojiResEntity
import com.nw.nawa.voice.business.room.entity.EmojiTabEntity
import com.nw.nawa.voice.business.room.entity.MicDataEntity
import com.nw.nawa.voice.business.room.entity.OptionEntity
import com.nw.nawa.voice.business.room.event.EventClickEmoji
import com.nw.nawa.voice.business.room.room_setting.entity.RoomBackgroundEntity
import com.nw.nawa.voice.business.room.room_setting.entity.DalvoTecPayload
import com.nw.nawa.voice.business.room.room_share.entity.ShareUserEntity
import com.nw.nawa.voice.business.room.room_share.event.EventShareSelectChange
import com.nw.nawa.voice.database.entity.CountryDBEntity

import java.io.File
import java.util.Objects

import org.libpag.PAGFile
import org.libpag.PAGView

import androidx.camera.core.SurfaceRequest.TransformationInfoListener
import androidx.camera.core.SurfaceRequest

/** Shared callback; [kind] selects which behaviour runs for [target] and [arg]. */
@Suppress("LocalVariableName")
class MultiCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
) :
    PAGFile.LoadListener, X.j, TransformationInfoListener,
    H2.k, app.boxstore.ResultListener, D.a_2, m5.a_2, app.adapter.BaseBindingAdapter.OnItemLongClickListener,
    app.adapter.BaseBindingAdapter.OnItemClickListener, (String) -> Any? {

    /** Kind 22: a tapped emoji goes to the end of the group chat's input (binding in arg). */
    override fun invoke(emoji: String): Any? = (arg as app.binding.ChatInputBinding).etInput.append(emoji)

    /** Item clicks: [c] runs the kind's behaviour (26: a tapped emoji goes to the end of the room input). */
    override fun onItemClick(adapter: app.adapter.BaseBindingAdapter, view: View, i: Int) = handleItemClick(adapter, view, i)

    /** Kinds 20 (private chat) and 23 (group chat): a long-pressed message gets its options (copy for text, delete). */
    override fun onItemLongClick(adapter: app.adapter.BaseBindingAdapter, view: View, i: Int) = handleItemLongClick(adapter, view, i)

    /**
     * Kind 15, read by b: target is the CameraInfo and arg is the list that collects the capture
     * listeners b creates.
     */
    constructor(owner: androidx.camera.core.impl.Observable.Observer<*>, camera: androidx.camera.core.CameraInfo, pending: ArrayList<Any?>) : this(15, camera, pending)

    /**
     * Kind 5, which b completes at once with the label "Init GlRenderer".
     */
    constructor(renderer: DefaultSurfaceProcessor, config: DynamicRange) : this(5, renderer, config)

    /**
     * Kind 9, which b handles the same way as kind 5.
     */
    constructor(renderer: androidx.camera.core.processing.concurrent.DualSurfaceProcessor, config: DynamicRange) : this(9, renderer, config)

    /**
     * Ignores kind: stores the request in g and the file in f on the target, then runs h if it is
     * set. Both fields are assigned before h runs, so h can read them; a null h leaves the values
     * stored with nothing notified.
     */
    override fun a(f1: File) {
        val slave = target as I2.d_2
        val request = arg as I2.b_2
        slave.g = request
        slave.f = f1
        val callback = slave.h
        callback?.run()
    }

    /**
     * Reads JPEG quality and rotation from the first CaptureConfig in arg, defaulting to 100 and
     * 0, then snapshots the processor; arg must hold at least one CaptureConfig, and only index 0
     * is read.
     */
    override fun apply(o: Any?): H4.b_2 {
        val renderer = target as DefaultSurfaceProcessor?
        val captureConfigs = arg as ArrayList<*>
        val qualityConfig = (captureConfigs[0] as CaptureConfig).implementationOptions
        var quality: Any? = 100
        // retrieveOption throws IllegalArgumentException for an absent option, so the empty catch
        // keeps the default of 100; the rotation lookup below works the same way with 0.
        try {
            quality = qualityConfig.retrieveOption(CaptureConfig.OPTION_JPEG_QUALITY)
        } catch (e: IllegalArgumentException) {
        }
        // requireNonNull throws if the option is stored as null, and the cast then needs an Int
        // value.
        val qualityValue: Int = Objects.requireNonNull(quality) as Int
        val rotationConfig = (captureConfigs[0] as CaptureConfig).implementationOptions
        var rotation: Any? = 0
        try {
            rotation = rotationConfig.retrieveOption(CaptureConfig.OPTION_ROTATION)
        } catch (e: IllegalArgumentException) {
        }
        val rotationValue: Int = Objects.requireNonNull(rotation) as Int
        // For example, quality 100 and rotation 90 call renderer.snapshot(100, 90), and y2.j.d is
        // given the result.
        if (renderer != null) {
            return y2.j.d(renderer.snapshot(qualityValue, rotationValue))
        }
        // With a null processor, the exception is passed to D.m_2 with 1 and returned rather than
        // thrown.
        val e = Exception("Failed to take picture: pipeline is not ready.")
        return D.m_2(1, e)
    }

    /**
     * Chooses by kind how completer is given its value, and returns a label string describing that
     * work.
     */
    override fun b(completer: X.i_2): Any {
        return when (kind) {
            5 -> {
                // The processor's constructor has initialised its renderer for the config already.
                completer.a(null)
                "Init GlRenderer"
            }
            // Kind 9 calls completer.a(null) at once, just as kind 5 does.
            9 -> {
                completer.a(null)
                "Init GlRenderer"
            }
            // Kind 13: arg must be the CameraX instance, whose initializeFuture is passed to
            // y2.j.c together with completer.
            13 -> {
                val cameraX = arg as androidx.camera.core.CameraX
                y2.j.c(cameraX.initializeFuture, completer)
                "ProcessCameraProvider-initializeCameraX"
            }
            // Kind 15: the listener built from completer and the camera is added to pending before
            // it is registered as a session capture callback. Registration needs the CameraInfo to
            // also be a CameraInfoInternal, or the cast throws.
            15 -> {
                val this_ = target as androidx.camera.core.CameraInfo
                val pending = arg as ArrayList<Any?>
                val listener = P.c_2(completer, this_)
                pending.add(listener)
                (this_ as androidx.camera.core.impl.CameraInfoInternal).addSessionCaptureCallback(android.support.v4.media.session.a_2.g(), listener)
                "waitForCaptureResult"
            }
            else -> {
                // Every other kind, including kinds that only the click handlers use, is treated
                // as a surface request. The Surface in arg is provided, and completer receives the
                // result passed to the provideSurface callback.
                val this_ = target as SurfaceRequest
                val surface = arg as Surface
                ee.l_2.e("TextureViewImpl", "Surface set on Preview.")
                this_.provideSurface(surface, android.support.v4.media.session.a_2.g()) { completer.a(it) }
                "provideSurface[request=$this_ surface=$surface]"
            }
        }
    }

    /**
     * Dispatches on kind, with i as the tapped adapter position; k1 and view are used only by
     * kinds 25 and 26. Any kind without its own branch falls through to the share-user toggle at
     * the end.
     */
    fun handleItemClick(k1: app.adapter.BaseBindingAdapter, view: View, i: Int) {
        when (kind) {
            // Kind 0: posts EventChangeMedalItemSelect with the tapped badge and the sub-tab's
            // tabId; a null item posts nothing.
            0 -> {
                val this_ = target as MedalBadgeAdapter
                val subTab = arg as MedalSubTabEntity
                val item = this_.getItem(i) as BadgeMedalEntity?
                if (item != null) {
                    val eventChangeMedalItemSelect = EventChangeMedalItemSelect(item, subTab.tabId)
                    LiveEventBus.get(EventChangeMedalItemSelect::class.java).post(eventChangeMedalItemSelect)
                }
            }
            // Kinds 1 and 2 share the same single-selection logic and differ only in which
            // refreshViews runs. The size check ignores positions past the end of a, and tapping
            // the gift already stored as defaultGift (same giftId) does nothing.
            1 -> {
                val this_ = target as GiftListAdapter
                val page = arg as GiftPanelPresenter
                if (this_.a.size > i) {
                    val selectItem = this_.a[i] as GiftEntity
                    val giftItem = GiftManager.defaultGift
                    if (giftItem == null || giftItem.giftId != selectItem.giftId) {
                        val list = this_.a
                        // Finds the previous selection; -1 means none, and then lastItemPostion
                        // stays null, so nothing is cleared.
                        val lastIndex = list.indexOfFirst { (it as GiftEntity).isSelect }
                        val last = list.getOrNull(lastIndex)
                        val lastItemPostion: Pair<Int, Any>? =
                            if (lastIndex != -1 && last != null) Pair(lastIndex, last) else null
                        if (lastItemPostion != null) {
                            val index = lastItemPostion.first
                            (lastItemPostion.second as GiftEntity).isSelect = false
                            // The old row is cleared before the new one is set, so at most one
                            // gift is selected. GiftPayloadEntity goes along as a payload, so the
                            // adapter can rebind the row partially.
                            this_.notifyItemChanged(index, GiftPayloadEntity(1, false))
                        }
                        selectItem.isSelect = true
                        this_.notifyItemChanged(i, GiftPayloadEntity(1, true))
                        // For example, with gift 7 selected at index 2, tapping gift 9 at index 5
                        // clears index 2, selects index 5 and stores gift 9 here. The equality
                        // check above reads this value on the next tap.
                        GiftManager.defaultGift = selectItem
                        page.host.refreshViews()
                    }
                }
            }
            // Kind 2 runs the same logic as kind 1 but refreshes giftBoardDialog of the
            // GiftTabDelegate.
            2 -> {
                val this_ = target as GiftListAdapter
                val page = arg as GiftTabDelegate
                if (this_.a.size > i) {
                    val selectItem = this_.a[i] as GiftEntity
                    val giftItem = GiftManager.defaultGift
                    if (giftItem == null || giftItem.giftId != selectItem.giftId) {
                        val list = this_.a
                        val lastIndex = list.indexOfFirst { (it as GiftEntity).isSelect }
                        val last = list.getOrNull(lastIndex)
                        val lastItemPostion: Pair<Int, Any>? =
                            if (lastIndex != -1 && last != null) Pair(lastIndex, last) else null
                        if (lastItemPostion != null) {
                            val index = lastItemPostion.first
                            (lastItemPostion.second as GiftEntity).isSelect = false
                            this_.notifyItemChanged(index, GiftPayloadEntity(1, false))
                        }
                        selectItem.isSelect = true
                        this_.notifyItemChanged(i, GiftPayloadEntity(1, true))
                        GiftManager.defaultGift = selectItem
                        page.giftBoardDialog.refreshViews()
                    }
                }
            }
            // Kind 8: toggles isSelect, so any number of messages can be selected, then has the
            // dialog update its confirm button. getOrNull ignores positions out of range.
            8 -> {
                val this_ = target as MessageListAdapter
                val fragment = arg as WebShareDialog
                val message = this_.items.getOrNull(i) as MessageUIEntity?
                if (message != null) {
                    message.isSelect = !message.isSelect
                    this_.notifyItemChanged(i)
                    fragment.updateConfirmButton()
                }
            }
            // Kind 12: hiding is capped but unhiding is not. With 18 hidden mics, tapping a
            // visible one only shows a toast, while tapping a hidden one unhides it and leaves 17.
            12 -> {
                val this_ = target as MicDataAdapter
                val dialog = arg as RoomModeAdapter
                val item = this_.getItem(i) as MicDataEntity?
                if (item != null) {
                    val hiddenMics = this_.items.filter { (it as MicDataEntity).micHideFlag }
                    if (hiddenMics.size >= 18 && !item.micHideFlag) {
                        ToastUtils.show(2131951811)
                    } else {
                        item.micHideFlag = !item.micHideFlag
                        this_.notifyItemChanged(i)
                        // The flag changes before updateHideMicList is called, so the adapter it
                        // receives already includes this toggle.
                        dialog.updateHideMicList(this_)
                    }
                }
            }
            // Kind 17: passes the country to the dialog's callback if one is set, then closes the
            // dialog either way; a null item does neither.
            17 -> {
                val this_ = target as CountryListAdapter
                val dialog = arg as CountrySelectDialog
                val dbCountry = this_.getItem(i) as CountryDBEntity?
                if (dbCountry != null) {
                    dialog.callback?.invoke(dbCountry)
                    dialog.close()
                }
            }
            // Kind 18: an item with type -1 opens DalvoTecAddFragment instead of being selected.
            // Any other type gets single selection, with the previous selection looked up in
            // fragment.adapter.
            18 -> {
                val this_ = target as RoomBackgroundAdapter
                val fragment = arg as DalvoTecFragment
                val selectItem = this_.getItem(i) as RoomBackgroundEntity?
                if (selectItem != null) {
                    if (selectItem.type != -1) {
                        val list = fragment.adapter.items
                        val lastIndex = list.indexOfFirst { (it as RoomBackgroundEntity).isSelect }
                        val last = list.getOrNull(lastIndex)
                        val lastItemPostion: Pair<Int, Any>? =
                            if (lastIndex != -1 && last != null) Pair(lastIndex, last) else null
                        if (lastItemPostion != null) {
                            val index = lastItemPostion.first
                            (lastItemPostion.second as RoomBackgroundEntity).isSelect = false
                            fragment.adapter.notifyItemChanged(index, DalvoTecPayload(1, false))
                        }
                        selectItem.isSelect = true
                        // The fragment keeps the chosen entity in selectedBackground alongside the
                        // isSelect flag.
                        fragment.selectedBackground = selectItem
                        this_.notifyItemChanged(i, DalvoTecPayload(1, true))
                    } else {
                        fragment.start(DalvoTecAddFragment())
                    }
                }
            }
            // Kind 21: combines inputText with the tapped phrase through A.e_2.g and stores the
            // result back in the field. Positions past the end of a are ignored.
            21 -> {
                val this_ = target as ChatFragment
                val binding = arg as CountdownBinding
                val phraseAdapter = lazyOf(this_.emojiAdapter)
                if ((phraseAdapter.value as app.list.EmojiAdapter).a.size > i) {
                    val phrase = (phraseAdapter.value as app.list.EmojiAdapter).a[i] as String
                    this_.inputText = A.e_2.g(this_.inputText, phrase)
                    // setText replaces the whole field with inputText, and setSelection at its
                    // length puts the cursor after the inserted phrase.
                    binding.etInput.setText(this_.inputText)
                    binding.etInput.setSelection(this_.inputText.length)
                }
            }
            // Kind 22 works like kind 21 but uses the group fragment's draftText; a null item
            // leaves the draft unchanged.
            22 -> {
                val this_ = target as GroupChatFragment
                val binding = arg as ChatInputBinding
                val item = (this_.emojiAdapterLazy.value as app.list.EmojiAdapter).getItem(i) as String?
                if (item != null) {
                    this_.draftText = A.e_2.g(this_.draftText, item)
                    binding.etInput.setText(this_.draftText)
                    binding.etInput.setSelection(this_.draftText.length)
                }
            }
            // Kind 24: a tab with roomLevelPic is checked against the room's level, otherwise a
            // tab with vipLevelPic against the user's VIP level, and a tab with neither is open to
            // all. Only a passing check posts EventClickEmoji.
            24 -> {
                val this_ = target as EmojiAdapter
                val tab = arg as EmojiTabEntity
                if (this_.a.size > i) {
                    val emoji = this_.a[i] as EmojiResEntity
                    val roomLevelPic = tab.roomLevelPic
                    if (!roomLevelPic.isNullOrEmpty()) {
                        val roomInfo = RoomStateManager.roomInfo
                        // With no room info the level counts as 0. For example, a tab with
                        // roomLevel 5 in a level-3 room shows a toast with 5 and posts nothing,
                        // while in a level-5 room the emoji is posted.
                        if (tab.roomLevel > (roomInfo?.roomLevel ?: 0)) {
                            ToastUtils.show(ResourceUtils.getString(2131952681, tab.roomLevel))
                        } else {
                            LiveEventBus.get(EventClickEmoji::class.java).post(EventClickEmoji(emoji))
                        }
                    } else {
                        val vipLevelPic = tab.vipLevelPic
                        if (!vipLevelPic.isNullOrEmpty()) {
                            if (tab.vipLevel > UserSession.getVipLevel()) {
                                ToastUtils.show(ResourceUtils.getString(2131952412, tab.vipLevel))
                            } else {
                                LiveEventBus.get(EventClickEmoji::class.java).post(EventClickEmoji(emoji))
                            }
                        } else {
                            LiveEventBus.get(EventClickEmoji::class.java).post(EventClickEmoji(emoji))
                        }
                    }
                }
            }
            // Kinds 25 and 26 pass everything, including k1 and view, on to static handlers.
            25 -> EmojiTabFragment.onEmojiItemClick(target as EmojiAdapter, arg as EmojiTabFragment, k1, view, i)
            26 -> RoomInputDialog.insertEmoji(target as RoomInputDialog, arg as DialogRoomEmojiInputBinding, k1, view, i)
            // Kind 28: HomeRegion.selected is set before EventUpdateHomeCountry is posted, so
            // observers that read the field see the new region; the dialog is then closed.
            28 -> {
                val this_ = target as RegionItemAdapter
                val page = arg as RegionPageAdapter
                val itemCountry = this_.getItem(i) as RegionInfoVO?
                if (itemCountry != null) {
                    HomeRegion.selected = itemCountry
                    val eventUpdateHomeCountry = EventUpdateHomeCountry(itemCountry)
                    LiveEventBus.get(EventUpdateHomeCountry::class.java).post(eventUpdateHomeCountry)
                    page.dialog.close()
                }
            }
            else -> {
                // Toggles the user and reports the uid and new state to the tab callback.
                // selectedUsers is kept in step: an entry is added only if none has the same uid,
                // and every entry with that uid is removed on deselect. For example, a uid already
                // added from another tab is not added twice.
                val this_ = target as ShareUserAdapter
                val dialog = arg as ShareTabAdapter
                val item = this_.items.getOrNull(i) as ShareUserEntity?
                if (item != null) {
                    item.isSelect = !item.isSelect
                    dialog.callback.invoke(item.uid, item.isSelect)
                    if (item.isSelect) {
                        val selected = RoomShareHelper.selectedUsers
                        if (!selected.any { (it as ShareUserEntity).uid == item.uid }) {
                            RoomShareHelper.selectedUsers.add(item)
                        }
                    } else {
                        RoomShareHelper.selectedUsers.removeIf { (it as ShareUserEntity).uid == item.uid }
                    }
                    // The event carries no data, so listeners must read selectedUsers, which is
                    // already updated by this point.
                    LiveEventBus.get(EventShareSelectChange::class.java).post(EventShareSelectChange())
                }
            }
        }
    }

    /**
     * Kind 20 works on a ChatFragment; any other kind is treated as a GroupChatFragment. Both
     * branches rebuild a reused option list on every long-press.
     */
    fun handleItemLongClick(k1: app.adapter.BaseBindingAdapter, view: View, i: Int) {
        when (kind) {
            20 -> {
                val this_ = target as ChatFragment
                val menuOptions = this_.menuOptionsLazy
                val recyclerView = arg as RecyclerView
                val autoMessage = this_.chatAdapter.getItem(i) as ChatUIEntity?
                if (autoMessage != null) {
                    (menuOptions.value as MutableList<Any?>).clear()
                    // Option 1 is added only for uiType 1, so uiType 3 or 4 gets at most option 2.
                    if (autoMessage.uiType == 1) {
                        (menuOptions.value as MutableList<Any?>).add(OptionEntity(1, ResourceUtils.getString(2131951899, null)))
                    }
                    // Option 2 is left out for official users, so a uiType 3 message there gets an
                    // empty list.
                    if (!this_.isOfficialUser) {
                        (menuOptions.value as MutableList<Any?>).add(OptionEntity(2, ResourceUtils.getString(2131951931, null)))
                    }
                    val t = autoMessage.uiType
                    // Only uiTypes 1, 3 and 4 open the dialog; other types build the list but show
                    // nothing. The last GiftUpdateLambda argument is 2 here and 3 in the group
                    // branch.
                    if (t == 1 || t == 3 || t == 4) {
                        OptionDialogHelper.show(
                            menuOptions.value as MutableList<Any?>,
                            GiftUpdateLambda(autoMessage, recyclerView, this_, i, 2)
                        )
                    }
                }
            }
            else -> {
                // Same as kind 20, except the list comes from unusedLazy and option 2 is always
                // added.
                val this_ = target as GroupChatFragment
                val menuOptions = this_.unusedLazy
                val recyclerView = arg as RecyclerView
                val autoMessage = this_.chatAdapter.getItem(i) as ChatUIEntity?
                if (autoMessage != null) {
                    (menuOptions.value as MutableList<Any?>).clear()
                    if (autoMessage.uiType == 1) {
                        (menuOptions.value as MutableList<Any?>).add(OptionEntity(1, ResourceUtils.getString(2131951899, null)))
                    }
                    (menuOptions.value as MutableList<Any?>).add(OptionEntity(2, ResourceUtils.getString(2131951931, null)))
                    val t = autoMessage.uiType
                    if (t == 1 || t == 3 || t == 4) {
                        OptionDialogHelper.show(
                            menuOptions.value as MutableList<Any?>,
                            GiftUpdateLambda(autoMessage, recyclerView, this_, i, 3)
                        )
                    }
                }
            }
        }
    }

    /**
     * Logs the error and the unique-key lookup, then wraps the listener and result in CallbackTask
     * kind 6. The task is passed to MainThreadPoster.post inside W_2 with 2.
     */
    override fun onResult(o: Any?, error: Throwable?) {
        val unique = target as String
        val listener = arg as ResultCallback
        Logger2.error(error)
        Logger2.log(3, "ObjectBox", "getByUnique unique=" + unique + " result=" + o + " , error=" + error)
        val task = CallbackTask(6, listener, o)
        MainThreadPoster.post(W_2(task, 2))
    }

    /**
     * Ignores kind: passes each event to target first and then to arg, so both receive it in that
     * order.
     */
    override fun f(event: m5.b_2) {
        val this_ = target as m5.a_2
        val listener = arg as m5.a_2
        this_.f(event)
        listener.f(event)
    }

    /**
     * target must be the OpenGlRenderer and arg the SurfaceRequest whose transformation info this
     * is.
     */
    override fun onTransformationInfoUpdate(info: SurfaceRequest.TransformationInfo) {
        val this_ = target as androidx.camera.core.processing.OpenGlRenderer
        val request = arg as SurfaceRequest
        // YUV is used only for a 10-bit HDR request whose info has a camera transform; otherwise DEFAULT.
        val format = if (request.dynamicRange.is10BitHdr && info.hasCameraTransform()) androidx.camera.core.processing.util.GLUtils.InputFormat.YUV else androidx.camera.core.processing.util.GLUtils.InputFormat.DEFAULT
        // The renderer switches its program only when the format actually changes.
        this_.setInputFormat(format)
    }

    /**
     * Kind 3 posts to the AvatarItemBinding's backgroundPag view; every other kind posts to the
     * preview dialog's pagBgView. View.post queues the runnable on the view's UI thread, whichever
     * thread calls onLoad.
     */
    override fun onLoad(file: PAGFile) {
        when (kind) {
            3 -> {
                val this_ = target as AvatarItemBinding
                val pagExtraData = arg as RoomBackgroundController
                (this_.backgroundPag as PAGView).post(PagBackgroundRunnable(file, this_, pagExtraData, 1))
            }
            else -> {
                val this_ = target as DialogDalvoTecPreviewBinding
                val pagExtraData = arg as DalvoTecPreviewDialog
                this_.pagBgView.post(app.task.DispatchRunnable(file, this_, pagExtraData, 3))
            }
        }
    }
}
