package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.loadCornerImage
import app.seat2.SeatViewHolder
import app.seat2.SeatViewHolderType1
import app.seat2.SeatViewHolderType2
import app.svga.loadAnimation
import app.svga.loadUrl
import app.svga.reset
import app.binding.SeatItemBinding
import app.voice.seat.RoomSeatController
import com.chad.library.adapter4.BaseQuickAdapter
import com.netease.yunxin.artemis.ArtemisTask.b_2
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.entity.SeatPayloadEntity
import seat.ui.SeatUIEntity

/**
 * The room's seat list: one row per seat of RoomStateManager.members. A seat's micSizeType (see
 * VoiceRoomManager.computeMicStatus) picks its layout: 1 the usual seat, 0 the small seat of the
 * 30-seat theme, 2 the large seat. An empty seat shows its number and the add (or, when the
 * position is locked, the lock) icon; a taken one shows the user's avatar with headwear and name,
 * the muted icon while the mic is off, and the voice wave while the user speaks.
 */
class SeatListAdapter(@JvmField val controller: RoomSeatController) :
    BaseQuickAdapter<SeatUIEntity, RecyclerView.ViewHolder>() {

    /** The seats shown, in position order (the same list as items). */
    val seatList: List<SeatUIEntity>
        get() = items

    override fun getItemViewType(position: Int, list: List<SeatUIEntity>): Int =
        when (list.getOrNull(position)?.micSizeType) {
            0 -> 1
            2 -> 2
            else -> 0
        }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val task = b_2(0, controller)
        return when (viewType) {
            1 -> SeatViewHolderType1(parent, task)
            2 -> SeatViewHolderType2(parent, task)
            else -> SeatViewHolder(parent, task)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: SeatUIEntity?) {
        val binding = bindingOf(holder) ?: return
        if (item == null) return
        bindSeat(binding, item, false)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: SeatUIEntity?, payloads: List<Any>) {
        val binding = bindingOf(holder)
        if (binding == null || item == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, item, payloads)
            return
        }
        for (payload in payloads) {
            if (payload !is SeatPayloadEntity) {
                bindSeat(binding, item, false)
                continue
            }
            when (payload.type) {
                SeatPayloadEntity.TYPE_VOLUME -> showVolume(binding, item, payload.volume)
                SeatPayloadEntity.TYPE_EMOJI -> binding.svgaView.loadAnimation(payload.emojiResUrl)
                SeatPayloadEntity.TYPE_CHARM -> {
                    item.charm = payload.charmValue
                    showCharm(binding, item)
                }
                SeatPayloadEntity.TYPE_SHOW_DYM_HEAD_WEAR -> bindSeat(binding, item, true)
                else -> bindSeat(binding, item, false)
            }
        }
    }

    private fun bindingOf(holder: RecyclerView.ViewHolder): SeatItemBinding? = when (holder) {
        is SeatViewHolder -> holder.binding
        is SeatViewHolderType1 -> holder.binding
        is SeatViewHolderType2 -> holder.binding
        else -> null
    }

    private fun bindSeat(binding: SeatItemBinding, seat: SeatUIEntity, animateHeadwear: Boolean) {
        val taken = seat.uid > 0
        binding.root.visibility = if (seat.micHideFlag) View.INVISIBLE else View.VISIBLE
        binding.group.visibility = if (taken) View.VISIBLE else View.GONE
        binding.ivSeatItemLeaveReminder.visibility = View.GONE
        if (taken) {
            binding.ivSeatItemUpdown.visibility = View.GONE
            binding.headWearView.visibility = View.VISIBLE
            binding.headWearView.updateHeadWear(
                56f, seat.avatar, seat.headwearUrl,
                if (animateHeadwear) seat.headwearVggUrl else "", null, true
            )
            binding.sdvHeader.loadCornerImage(seat.avatar, 28f)
            binding.tvMicState.text = seat.name.orEmpty()
            binding.ivSeatItemCloseMute.visibility = if (seat.micState == 1) View.VISIBLE else View.GONE
        } else {
            binding.headWearView.stopAnimation()
            binding.headWearView.visibility = View.GONE
            binding.sdvHeader.setImageDrawable(null)
            binding.ivSeatItemUpdown.visibility = View.VISIBLE
            binding.ivSeatItemUpdown.setImageResource(
                if (seat.posState == 1) R.drawable.voice_ic_badge_lock else R.drawable.voice_ic_room_add
            )
            binding.tvMicState.text = (seat.position + 1).toString()
            binding.ivSeatItemCloseMute.visibility = if (seat.micState == 1) View.VISIBLE else View.GONE
        }
        showCharm(binding, seat)
        showVolume(binding, seat, 0)
    }

    private fun showCharm(binding: SeatItemBinding, seat: SeatUIEntity) {
        binding.tvInAnim.visibility = if (seat.uid > 0) View.VISIBLE else View.GONE
        binding.tvInAnim.text = seat.charm.toString()
    }

    /** A taken, unmuted seat with a volume above 0 shows the voice wave; any other stops it. */
    private fun showVolume(binding: SeatItemBinding, seat: SeatUIEntity, volume: Int) {
        val speaking = volume > 0 && seat.uid > 0 && seat.micState == 0
        binding.ivSeatItemSpeaking.visibility = if (speaking) View.VISIBLE else View.GONE
        binding.vSpeaking.visibility = if (speaking) View.VISIBLE else View.INVISIBLE
        if (speaking) {
            val wave = seat.soundWaveUrl
            if (wave.isNullOrEmpty()) {
                binding.svgaAnimSeat.loadUrl("svga/room_seat_voice.svga")
            } else {
                binding.svgaAnimSeat.loadAnimation(wave)
            }
        } else {
            binding.svgaAnimSeat.reset()
        }
    }
}
