/*
 * Shows ranked SeatUIEntity rows with a rank number, headwear avatar, VIP medal, name, ID badge,
 * region, gender and charm. The full bind passes no headwearVggUrl. The headwear animation and the
 * level-8 name animation start only when a PayloadCheckSvgaPlay payload arrives, and
 * onViewDetachedFromWindow stops both. A PayloadUpdateCharm payload rewrites only the charm text
 * and leaves the rest of the row as it was.
 */
package voice.room.adapter

import app.binding.VipRankBinding
import app.image.loadScaledImage
import app.svga.loadUrl
import app.svga.reset
import app.adapter.BaseBindingAdapter
import app.util2.formatCompactNumber
import seat.ui.SeatUIEntity
import vip.bindVipIdView
import vip.bindVipMedal
import vip.bindVipNameWithSvga
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.ludo.entity.PayloadUpdateCharm
import com.nw.nawa.voice.global.PayloadCheckSvgaPlay
import com.nw.nawa.voice.weight.headwear.HeadWearView
import com.opensource.svgaplayer.SVGAImageView

class VipRankAdapter : BaseBindingAdapter() {
    /**
     * Stops the headwear animation and clears the name SVGA when a row leaves the screen, so
     * off-screen rows do not keep playing. Both lookups tolerate a missing view (the empty list's
     * row has neither).
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder.itemView.findViewById<HeadWearView?>(R.id.userId)?.stopAnimation()
        holder.itemView.findViewById<SVGAImageView>(R.id.svgaView).reset()
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        return VipRankBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(binding: ViewBinding, position: Int, item: Any?) {
        binding as VipRankBinding
        val data = item as SeatUIEntity
        // The rank comes from the entity's own position field plus one, not from the adapter
        // position argument.
        binding.numberText.text = "${data.position + 1}"
        // The VIP level goes in as avatarFailed. A null vipInfo passes null here and to every VIP
        // binder below.
        binding.headWearView.updateHeadWear(70f, data.avatar, data.headwearUrl, avatarFailed = data.vipInfo?.vipLevel)
        binding.vipMedal.bindVipMedal(data.vipInfo?.vipLevel)
        binding.nameText.bindVipNameWithSvga(binding.svgaView, data.vipInfo?.vipLevel, R.color.room_vip_name_default, name = data.name)
        binding.idText.bindVipIdView(binding.idBadge, data.vipInfo?.vipLevel, R.color.text_id, appNo = data.appNoStr, prettyNoType = data.prettyTypeStr)
        binding.regionImage.loadScaledImage(data.regionInfoVO?.imgFileUrl)
        // gender 1 shows the male icon; any other value, including 0, shows the female icon.
        binding.genderIcon.setImageResource(if (data.gender == 1) R.drawable.voice_ico_male else R.drawable.voice_ico_female)
        binding.charmText.text = data.charm.formatCompactNumber()
    }

    override fun bindPayload(binding: ViewBinding, position: Int, item: Any?, payload: Any) {
        binding as VipRankBinding
        val data = item as SeatUIEntity
        when(payload) {
            is PayloadCheckSvgaPlay -> {
                // For a null or empty headwearVggUrl this is skipped, so the static headwear from
                // bindItem stays in place.
                if (!data.headwearVggUrl.isNullOrEmpty()) {
                    // The same call as in bindItem, with headwearVggUrl added as the fourth
                    // argument.
                    binding.headWearView.updateHeadWear(70f, data.avatar, data.headwearUrl, data.headwearVggUrl, data.vipInfo?.vipLevel)
                }
                // Only level 8 loads the name animation. Every other level, including a null
                // vipInfo, resets the view, so a recycled row stops an earlier level-8 animation.
                when(data.vipInfo?.vipLevel) {
                    8 -> {
                        binding.svgaView.loadUrl("svga/vip_8_text.svga")
                    }
                    else -> binding.svgaView.reset()
                }
            }
            is PayloadUpdateCharm -> {
                // The text takes charmValue from the payload rather than data.charm.
                binding.charmText.text = payload.charmValue.formatCompactNumber()
            }
        }
    }


}
