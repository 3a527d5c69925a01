/*
 * Maps one integer id to one click action, so a single View.OnClickListener type can serve
 * dialogs, fragments, adapters, bindings and entities. onClick switches on id, casts target to the
 * type that branch expects and asserts it is non-null. It then dismisses or pops that target,
 * toggles a view or a stored flag, posts an event, or inflates and fades in the room music panel.
 * The id and target must match: a null target throws a NullPointerException when clicked, and a
 * target of another type throws a ClassCastException. Ids 0 to 28 have their own branches; every
 * other id is handled by VipDialog.
 */
package app.anniversary2

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import app.binding.BadgeBinding2
import app.binding.IconToggleBinding
import app.binding.MusicListBinding
import app.binding.RankItemBinding
import app.event.dispatch.PopupHelper
import app.context.ContextFolder
import app.gift.highlight.GiftHighlightFragment
import app.json.SeekBarListener
import app.login2.NavigationClickListener
import app.main.MainFragment
import app.mine.ActionClickListener
import app.music.scan.MusicPlayer
import app.music.scan.MusicStatusBinder
import app.music.scan.PermissionClickListener
import app.music.scan.ScanMusicObserver
import app.music.scan.VolumeClickListener
import app.music.scan.FunctionObserver
import app.popup2.CpRuleDialog
import app.popup2.FriendSendDialog
import app.popup2.MallSendRuleDialog
import app.popup2.MallTopUpDialog
import app.popup2.ProfileSyncVehicleRuleDialog
import prefs.PreferenceStore
import app.report.ErrorReporter
import app.room.chat.RoomChatPanel
import app.room.event.VoiceRoomFragment
import app.room.expandbean.EventObserver
import app.svip2.SVipPrizeAdapter
import app.settings.AboutUsFragment
import app.settings.AccountDetailFragment
import app.settings.ClearCacheFragment
import app.settings.DeleteAccountFragment
import app.settings.SettingAccountFragment
import app.settings.SettingFragment
import app.discover.DiscoverPageAdapter
import app.dialog.language.LanguageChangeDialog
import app.luckywheel.LuckyWheelRuleDialog
import app.luckywheel.LuckyWheelTurntableDialog
import app.luckywheel.LuckyWheelCloseTipsDialog
import app.medal3.MedalFragment
import app.ui.listener.LudoRecordDialog
import app.ui.listener.LudoRuleDialog
import app.ui.listener.MultiLambda2
import app.tracking.ViewUtils
import app.view.ViewFinder
import app.view.ViewHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridera.other.agora.EventPlayPositionChanged
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.find.entity.RoomFindActivityEntity
import com.nw.nawa.voice.global.EventEnterRoom
import vip.VipDialog

// Shared click listener; the id selects the action run on the target
class ClickHandler(
    val id: Int,
    val target: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                // AnniversaryRewardDialog attaches this id to its action text.
                val dialog = target as AnniversaryRewardDialog?
                dialog!!.dismiss()
            }

            1 -> {
                val dialog = target as CelebrateDialog?
                dialog!!.hideBottom()
                val activity = ErrorReporter.getTopActivity()
                if (activity != null) {
                    // A new CelebrateRewardDialog is created for each click and shown on the top
                    // activity, not on the clicked view's context.
                    PopupHelper.showPopupWithOptions(activity, CelebrateRewardDialog(activity), false, false, false, 60)
                }
            }

            2 -> {
                val adapterHolder = target as CelebrateRewardDialog?
                adapterHolder!!.dismiss()
            }

            3 -> {
                val dialog = target as LuckyWheelCloseTipsDialog?
                dialog!!.dismiss()
            }

            4 -> {
                val binding = target as RankItemBinding?
                val image = binding!!.toggle
                // The toggle's selected state flips and the new value is saved under
                // "LUCKY_WHEEL_JOIN_TIPS". For example, unselected becomes selected and true is
                // stored.
                image.isSelected = !image.isSelected
                PreferenceStore.putBoolean(image.isSelected, "LUCKY_WHEEL_JOIN_TIPS")
            }

            5 -> {
                val fragment = target as LuckyWheelRuleDialog?
                fragment!!.handleClick()
            }

            6 -> {
                val dialog = target as LuckyWheelTurntableDialog?
                dialog!!.dismiss()
            }

            7 -> {
                val binding = target as IconToggleBinding?
                val image = binding!!.icon
                // The icon's tag must already hold a Boolean; a null or non-Boolean tag makes this
                // non-null cast throw.
                val selected = image.tag as Boolean
                val image2 = binding.icon
                val selected2 = !selected
                // The flipped value is written back to the tag, so the next click flips it again.
                image2.tag = selected2
                val image3 = binding.icon
                // A true state shows the first drawable id and a false state shows the second.
                val iconRes = if (selected2) 2131231661 else 2131231665
                image3.setImageResource(iconRes)
            }

            8 -> {
                val adapter = target as DiscoverPageAdapter?
                val fragment = adapter!!.lifecycleOwner.parentFragment as? MainFragment
                if (fragment != null) {
                    // A new GiftHighlightFragment is started on every click.
                    fragment.start(GiftHighlightFragment())
                }
            }

            9 -> {
                val dialog = target as CpRuleDialog?
                dialog!!.dismiss()
            }

            10 -> {
                val dialog = target as FriendSendDialog?
                dialog!!.dismiss()
            }

            11 -> {
                val dialog = target as MallSendRuleDialog?
                dialog!!.dismiss()
            }

            12 -> {
                val dialog = target as MallTopUpDialog?
                dialog!!.dismiss()
            }

            13 -> {
                val dialog = target as ProfileSyncVehicleRuleDialog?
                val callback = dialog!!.vehicleSync
                // The optional vehicleSync callback runs first, and the dialog is dismissed
                // whether or not the callback is set.
                if (callback != null) {
                    callback.invoke()
                }
                dialog.dismiss()
            }

            14 -> {
                val room = target as RoomFindActivityEntity?
                val event = EventEnterRoom(room!!.roomUid)
                LiveEventBus.get(EventEnterRoom::class.java).post(event)
            }

            15 -> {
                val dialog = target as LudoRecordDialog?
                dialog!!.handleClick()
            }

            16 -> {
                val dialog = target as LudoRuleDialog?
                dialog!!.dismiss()
            }

            17 -> {
                val fragment = target as AboutUsFragment?
                fragment!!.pop()
            }

            18 -> {
                val fragment = target as AccountDetailFragment?
                fragment!!.pop()
            }

            19 -> {
                val fragment = target as ClearCacheFragment?
                fragment!!.pop()
            }

            20 -> {
                val fragment = target as DeleteAccountFragment?
                fragment!!.pop()
            }

            21 -> {
                val fragment = target as SettingAccountFragment?
                fragment!!.pop()
            }

            22 -> {
                val fragment = target as SettingFragment?
                fragment!!.pop()
            }

            23 -> {
                val binding = target as MusicListBinding?
                val group = binding!!.groupMusicMenu
                // visible is true whenever the menu is not currently VISIBLE, including when it is
                // INVISIBLE.
                val visible = (binding.groupMusicMenu.visibility != View.VISIBLE)
                // 0 is View.VISIBLE and 8 is View.GONE. For example, GONE or INVISIBLE becomes
                // VISIBLE, and VISIBLE becomes GONE.
                group.visibility = if (visible) 0 else 8
            }

            24 -> {
                val adapter = target as MusicStatusBinder?
                val controller = adapter!!.lifecycleOwner.musicPanel
                // Without a musicPanel controller the click does nothing.
                if (controller != null) {
                    // The music panel is inflated and wired on first use, then faded in
                    if (controller.pending == null) {
                        // The labelled run block lets return@inflate leave only the inflation step
                        // and continue to the fade-in below.
                        run inflate@{
                            val stub = controller.subject as ViewStub
                            // A ViewStub can be inflated only once, so the pending check above
                            // keeps this call to the first click.
                            val inflated = stub.inflate()
                            // pending is set right after inflation and before the lookups, so a
                            // later click never inflates the stub again.
                            controller.pending = inflated
                            // viewId always holds the id being looked up, so the exception at the
                            // end names the first missing view.
                            var viewId = R.id.close_btn

                            // close_btn is checked for presence but is not stored in the binding;
                            // the navigation listener goes on the root layout instead.
                            val closeBtn = ViewFinder.findChildViewById(viewId, inflated) as FrameLayout?
                            if (closeBtn != null) {
                                viewId = R.id.iv_music_pause
                                val pauseBtn = ViewFinder.findChildViewById(viewId, inflated) as ImageView?
                                if (pauseBtn != null) {
                                    viewId = R.id.iv_play_list
                                    val playListBtn = ViewFinder.findChildViewById(viewId, inflated) as ImageView?
                                    if (playListBtn != null) {
                                        viewId = R.id.iv_floating_lyrics
                                        val lyricsBtn = ViewFinder.findChildViewById(viewId, inflated) as ImageView?
                                        if (lyricsBtn != null) {
                                            viewId = R.id.iv_background_style
                                            val backgroundBtn = ViewFinder.findChildViewById(viewId, inflated) as ImageView?
                                            if (backgroundBtn != null) {
                                                viewId = R.id.iv_account_permission
                                                val permissionBtn = ViewFinder.findChildViewById(viewId, inflated) as ImageView?
                                                if (permissionBtn != null) {
                                                    viewId = R.id.iv_speaker_close
                                                    val speakerCloseBtn = ViewFinder.findChildViewById(viewId, inflated) as ImageView?
                                                    if (speakerCloseBtn != null) {
                                                        viewId = R.id.iv_music_list
                                                        val musicList = ViewFinder.findChildViewById(viewId, inflated) as ImageView?
                                                        if (musicList != null) {
                                                            viewId = R.id.iv_music_source_loop
                                                            val sourceLoopBtn = ViewFinder.findChildViewById(viewId, inflated) as ImageView?
                                                            if (sourceLoopBtn != null) {
                                                                viewId = R.id.seekbar_music_slider
                                                                val seekBar = ViewFinder.findChildViewById(viewId, inflated) as SeekBar?
                                                                if (seekBar != null) {
                                                                    viewId = R.id.seekbar_speaker_slider
                                                                    val speakerSeekBar = ViewFinder.findChildViewById(viewId, inflated) as SeekBar?
                                                                    if (speakerSeekBar != null) {
                                                                        viewId = R.id.tv_music_name
                                                                        val musicName = ViewFinder.findChildViewById(viewId, inflated) as TextView?
                                                                        if (musicName != null) {
                                                                            viewId = R.id.tv_music_name_dup
                                                                            val musicNameDup = ViewFinder.findChildViewById(viewId, inflated) as TextView?
                                                                            if (musicNameDup != null) {
                                                                                viewId = R.id.tv_performer_name
                                                                                val performerName = ViewFinder.findChildViewById(viewId, inflated) as TextView?
                                                                                if (performerName != null) {
                                                                                    // The inflated panel root must be a FrameLayout for
                                                                                    // the binding and the fade-in.
                                                                                    val layout = inflated as FrameLayout
                                                                                    val binding2 = BadgeBinding2(
                                                                                        layout,
                                                                                        pauseBtn,
                                                                                        playListBtn,
                                                                                        lyricsBtn,
                                                                                        backgroundBtn,
                                                                                        permissionBtn,
                                                                                        speakerCloseBtn,
                                                                                        musicList,
                                                                                        sourceLoopBtn,
                                                                                        seekBar,
                                                                                        speakerSeekBar,
                                                                                        musicName,
                                                                                        musicNameDup,
                                                                                        performerName
                                                                                    )
                                                                                    // The binding is kept in extra; the fade-in below
                                                                                    // and later clicks read it from there.
                                                                                    controller.extra = binding2
                                                                                    ViewHelper.setup(speakerCloseBtn)
                                                                                    ViewHelper.setup(lyricsBtn)
                                                                                    ViewUtils.setClickListener(layout, null, NavigationClickListener(8), 3)
                                                                                    // The pause and background buttons get
                                                                                    // PermissionClickListener with the controller
                                                                                    // itself, using ids 1 and 0.
                                                                                    ViewUtils.setClickListener(pauseBtn, null, PermissionClickListener(controller, 1), 3)
                                                                                    ViewUtils.setClickListener(playListBtn, null, ActionClickListener(2), 3)
                                                                                    ViewUtils.setClickListener(lyricsBtn, null, ActionClickListener(3), 3)
                                                                                    ViewUtils.setClickListener(speakerCloseBtn, null, ActionClickListener(4), 3)
                                                                                    ViewUtils.setClickListener(backgroundBtn, null, PermissionClickListener(controller, 0), 3)
                                                                                    // Permission, music-list and source-loop buttons
                                                                                    // share VolumeClickListener over the new binding,
                                                                                    // with ids 0, 1 and 2.
                                                                                    ViewUtils.setClickListener(permissionBtn, null, VolumeClickListener(binding2, 0), 3)
                                                                                    val seekListener = SeekBarListener(ContextFolder(17))
                                                                                    seekBar.setOnSeekBarChangeListener(seekListener)
                                                                                    val volLiveData = MusicPlayer.volumeLive
                                                                                    val volValue = volLiveData.value as Int?
                                                                                    speakerSeekBar.setProgress(if (volValue == null) 0 else volValue)
                                                                                    val speakerListener = SeekBarListener(MultiLambda2(2, binding2))
                                                                                    speakerSeekBar.setOnSeekBarChangeListener(speakerListener)
                                                                                    ViewUtils.setClickListener(musicList, null, VolumeClickListener(binding2, 1), 3)
                                                                                    ViewUtils.setClickListener(sourceLoopBtn, null, VolumeClickListener(binding2, 2), 3)
                                                                                    val currentMusicLive = MusicPlayer.currentMusic
                                                                                    // The controller's state must be a
                                                                                    // VoiceRoomFragment. It is the lifecycle owner for
                                                                                    // all four observers below, so LiveData stops
                                                                                    // delivering to them once the fragment is destroyed.
                                                                                    val roomFragment = controller.state as VoiceRoomFragment
                                                                                    val currentMusicObserver = ScanMusicObserver(controller, 1)
                                                                                    // Because a lifecycle owner is used, an already-set
                                                                                    // current music value is delivered as soon as the
                                                                                    // fragment is at least started.
                                                                                    currentMusicLive.observe(roomFragment, FunctionObserver(currentMusicObserver, 1))
                                                                                    val playStateLive = MusicPlayer.playState
                                                                                    // Play-state and volume changes each get their own
                                                                                    // ScanMusicObserver, with ids 2 and 3, wrapped in
                                                                                    // the same way as the current-music observer.
                                                                                    val playStateObserver = ScanMusicObserver(controller, 2)
                                                                                    playStateLive.observe(roomFragment, FunctionObserver(playStateObserver, 1))
                                                                                    val volumeObserver = ScanMusicObserver(controller, 3)
                                                                                    volLiveData.observe(roomFragment, FunctionObserver(volumeObserver, 1))
                                                                                    val positionObserver = EventObserver(7, controller)
                                                                                    // Playback position events from LiveEventBus go to
                                                                                    // EventObserver id 7, which holds the controller,
                                                                                    // for as long as the room fragment lives.
                                                                                    LiveEventBus.get(EventPlayPositionChanged::class.java).observe(roomFragment, positionObserver as androidx.lifecycle.Observer<EventPlayPositionChanged>)
                                                                                    return@inflate
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // This line is reached only when a lookup returns null; the exception
                            // names that view's resource.
                            val missingId = inflated.resources.getResourceName(viewId)
                            throw NullPointerException("Missing required view with ID: ".plus(missingId))
                        }
                    }
                    // extra stays null if the lookups never completed; in that case no fade-in
                    // happens.
                    val scratch = controller.extra as BadgeBinding2?
                    if (scratch != null) {
                        val frameLayout = scratch.root as FrameLayout
                        // Every click, including the first, makes the panel visible, resets its
                        // alpha to 0 and fades it to fully opaque over 200 ms, so an already
                        // visible panel fades in again.
                        frameLayout.visibility = View.VISIBLE
                        frameLayout.alpha = 0.0f
                        frameLayout.animate().setDuration(200L).alpha(1.0f).start()
                    }
                }
            }

            25 -> {
                val dialog = target as LanguageChangeDialog?
                dialog!!.dismiss()
            }

            26 -> {
                val panel = target as RoomChatPanel?
                panel!!.publicChatHigh = !panel.publicChatHigh
                panel.updateLayout(true)
            }

            27 -> {
                val adapter = target as SVipPrizeAdapter?
                adapter!!.listener.dismiss()
            }

            28 -> {
                val fragment = target as MedalFragment?
                fragment!!.pop()
            }

            else -> {
                // Any id without its own branch (29, negative ids and so on) treats the target as
                // a VipDialog and calls handleAction.
                val dialog = target as VipDialog?
                dialog!!.handleAction()
            }
        }
    }
}
