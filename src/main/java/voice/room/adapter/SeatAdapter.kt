/*
 * Renders room seats from SeatUIEntity. bindItem draws the whole seat state, while bindPayload
 * applies partial updates keyed by SeatPayloadEntity.type without rebinding the row. A seat whose
 * uid is above zero shows its occupant's avatar; otherwise the icon depends on posState. Payload
 * type 3 plays an emoji animation, and type 1 drives the speaking wave from the volume level.
 */
package voice.room.adapter

import app.binding.BackgroundBinding
import app.egg.EmojiPlayEggCallback
import app.image.loadCornerImage
import app.svga.loadAnimation
import app.svga.loadUrl
import app.svga.reset
import app.adapter.BaseBindingAdapter
import app.util2.resolveUrl
import seat.ui.SeatUIEntity
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.entity.SeatPayloadEntity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class SeatAdapter : BaseBindingAdapter() {
    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        return BackgroundBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(binding: ViewBinding, position: Int, item: Any?) {
        binding as BackgroundBinding
        val data = item as SeatUIEntity
        val iconView = binding.avatarImage
        // A micState of 1 shows the mute icon and any other value hides it; the volume payload
        // below animates only when micState is 0.
        binding.muteIcon.visibility = if(data.micState == 1) View.VISIBLE else View.GONE
        if (data.uid > 0) {
            iconView.loadCornerImage(data.avatar)
        } else {
            // posState 1 shows the lock drawable; any other value, including 0, shows the add
            // drawable.
            iconView.setImageResource(
                if (data.posState == 1) R.drawable.voice_ic_badge_lock else R.drawable.voice_ic_room_add
            )
        }
        // position is zero-based, so seat 0 is labelled 1.
        binding.seatNumberText.text = "${data.position + 1}"
    }

    override fun bindPayload(binding: ViewBinding, position: Int, item: Any?, payload: Any) {
        binding as BackgroundBinding
        val data = item as SeatUIEntity
        val bubbleView = binding.voiceSvga
        // Payloads of any other class are ignored, and so are SeatPayloadEntity types other than 1
        // and 3.
        when (payload) {
            is SeatPayloadEntity -> {
                when (payload.type) {
                    // emoji played on the seat
                    3 -> binding.emojiSvga.loadAnimation(payload.emojiResUrl, EmojiPlayEggCallback(binding))
                    // microphone volume update
                    1 -> {
                        // The wave plays only when volume is positive and the seat is unmuted. A
                        // volume of 0 or a muted seat resets the view, which stops a wave left
                        // over from an earlier update.
                        if (payload.volume > 0 && data.micState == 0) {
                            val voiceWaveUrl = data.soundWaveUrl?.resolveUrl()
                            // If soundWaveUrl is null or resolves to empty, the bundled asset path
                            // is loaded instead.
                            if (voiceWaveUrl.isNullOrEmpty()) {
                                bubbleView.loadUrl("svga/room_seat_voice.svga")
                            } else {
                                bubbleView.loadAnimation(voiceWaveUrl)
                            }
                        } else {
                            bubbleView.reset()
                        }
                    }
                }
            }
        }
    }


}
