/*
 * Routes event-bus payloads to one of ten handlers, chosen by the kind code given at construction;
 * binding holds whatever object that handler acts on. Each branch casts both binding and the
 * incoming value to the types it expects, so a kind must be paired with a matching binding and
 * event type or the cast throws ClassCastException. The handlers forward plant-bean times to
 * ExpandBeanDialog, reset family join state, show the wallet balance, apply role updates, set a
 * LiveValue, reload music, update playback UI, react to foreground changes and rebuild agency
 * banner pages.
 */
package app.room.expandbean

import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.Observer
import banner.BannerItemBinding
import app.binding.ValnoToDialogBinding
import app.binding.MusicListBinding
import app.binding.BadgeBinding2
import app.binding.SvipMainBinding
import app.family.ui.FamilyDetailFragment
import app.family.ui.FamilyFilterCallback
import app.family.ui.FamilyListFragment
import app.gift2.ConfigState
import app.login.GoogleLoginHelper
import app.valnoto.history.CameraZoomHelper
import app.music.scan.MusicListCallback
import app.music.scan.MusicListFragment
import app.room.online.OnlinePeopleDialog
import app.room2.LiveValue
import app.session.UserSession
import app.svip.SVipMainFragment
import app.tasks.AudioPlayerHolder
import app.util.AppUtils
import app.util.pair.SafeLazy
import com.pridera.other.agora.EventPlayPositionChanged
import com.pridera.other.nimkit.EventYXMemberRemove
import com.netease.nimlib.sdk.media.player.AudioPlayer
import com.nw.nawa.voice.business.family.adapter.payload.PayloadFamilyJoinStatus
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.gift.banner.entity.AgencyBannerEntity
import com.nw.nawa.voice.business.gift.event.EventUpdateAgencyData
import com.nw.nawa.voice.business.gift.level.entity.AgencyGiftLevelEntity
import com.nw.nawa.voice.business.room.event.EventRoomUpdateRoleType
import com.nw.nawa.voice.business.room.game.expand_bean.event.EventExpandBeanTimes
import com.nw.nawa.voice.business.room.music.event.EventUploadMusicSuccess
import com.nw.nawa.voice.global.EventForegroundChange
import com.nw.nawa.voice.global.EventOnWalletChange
import com.nw.nawa.voice.manager.socketio.EventFamilyApplyResult
import com.zhpan.bannerview.BannerViewPager
import gift.GiftController

class EventObserver(
    val kind: Int,
    val binding: Any
) : Observer<Any> {

    override fun onChanged(it: Any) {
        when (kind) {
            0 -> {
                val dialog = binding as ExpandBeanDialog
                val event = it as EventExpandBeanTimes
                // fromUser = false marks the call as event-driven rather than a grid tap.
                // requestPlantBean still drops it while a request is running or no room owner uid
                // is known.
                dialog.requestPlantBean(event.times, fromUser = false)
            }
            1 -> {
                val owner = binding as FamilyDetailFragment
                val event = it as EventYXMemberRemove
                // Only the current user's removal counts; the id is compared as a string against
                // the event account. The reset applies only when the removed team id matches the
                // shown family's imTid.
                if (event.data.account == UserSession.getUid().toString() &&
                    owner.familyEntity?.imTid == event.data.tid
                ) {
                    // The entity and the join button both get status 0, so the model and the shown
                    // state agree; the action buttons are then made visible again.
                    owner.familyEntity?.joinFamilyStatus = 0
                    owner.updateJoinButton(0)
                    owner.setButtonsVisible(true)
                }
            }
            2 -> {
                val owner = binding as FamilyListFragment
                val event = it as EventFamilyApplyResult
                // Only a rejected application changes anything; an approved one is ignored here.
                if (!event.data.hasAgree) {
                    // Finds the first adapter item matching FamilyFilterCallback; null means no
                    // matching row, and then only joinedEntity is cleared.
                    val index = AppUtils.indexOfFirstOrNull(
                        owner.adapter.items,
                        FamilyFilterCallback(owner, 0)
                    )?.toInt()
                    if (index != null) {
                        // The item's status is reset only when it is non-null, but the row is
                        // refreshed either way, as a partial update carrying
                        // PayloadFamilyJoinStatus(false).
                        val item = owner.adapter.getItem(index) as FamilyEntity?
                        if (item != null) {
                            item.joinFamilyStatus = 0
                        }
                        owner.adapter.notifyItemChanged(index, PayloadFamilyJoinStatus(false))
                    }
                    // joinedEntity is cleared for every rejection, whether or not a row was found.
                    owner.joinedEntity = null
                }
            }
            3 -> {
                val d = binding as ValnoToDialogBinding
                // The event is only cast; the balance shown is read fresh from UserSession.
                it as EventOnWalletChange
                d.tvBalance.text = UserSession.balance().toString()
            }
            4 -> {
                (binding as OnlinePeopleDialog).applyRoleUpdate(it as EventRoomUpdateRoleType)
            }
            5 -> {
                val event = binding as LiveValue
                // The payload is passed into the LiveValue unchanged.
                event.setValue(it)
            }
            6 -> {
                val fragment = binding as MusicListFragment
                it as EventUploadMusicSuccess
                // Entities are reloaded only while the fragment's view binding exists, so an
                // upload event after the view is gone does nothing.
                if ((fragment.viewBinding as MusicListBinding?) != null) {
                    val config = ConfigState.instance
                    val callback = MusicListCallback(fragment, 0)
                    config.subscribeEntities(callback)
                }
            }
            7 -> {
                val helper = binding as CameraZoomHelper
                val event = it as EventPlayPositionChanged
                val position = event.position
                val d = helper.extra as BadgeBinding2?
                if (d != null) {
                    // A negative position leaves the seek bar unchanged but still updates the time
                    // text. A position such as 65000 sets progress to 65000 and is passed as-is to
                    // formatDate with the pattern mm:ss.
                    if (position >= 0L) {
                        (d.seekBar as SeekBar).progress = position.toInt()
                    }
                    (d.musicNameDup as TextView).text = GoogleLoginHelper.formatDate(position, "mm:ss")
                }
            }

            8 -> {
                val fragment = binding as SVipMainFragment
                val event = it as EventForegroundChange
                // Music resumes only when the app comes to the foreground with auto-play on. Every
                // other case, including foreground with auto-play off, marks the music icon
                // selected and stops the shared player if there is one.
                if (event.isOnForeground && fragment.autoPlayEnabled) {
                    fragment.playBackgroundMusic()
                } else {
                    val f = fragment.viewBinding as SvipMainBinding?
                    if (f != null) {
                        f.ivMusic.setSelected(true)
                    }
                    val player: AudioPlayer? = AudioPlayerHolder.player
                    player?.stop()
                }

            }
            else -> {
                val fragment = binding as GiftController
                val event = it as EventUpdateAgencyData
                val data: AgencyGiftLevelEntity = event.data
                val td = fragment.api.itemBinding as BannerItemBinding
                val pending = fragment.pending
                // The pending list is rebuilt on every event with exactly two pages: the current
                // top three first and the previous top three second. The pager is then refreshed
                // with that list.
                pending.clear()
                pending.add(AgencyBannerEntity(data.top3List))
                pending.add(AgencyBannerEntity(data.lastTop3List))
                (td.pager as BannerViewPager<AgencyBannerEntity>).refreshData(pending as List<AgencyBannerEntity>)
            }
        }
    }
}
