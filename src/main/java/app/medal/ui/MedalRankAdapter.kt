/*
 * Binds medal ranking rows with avatar, VIP badge, name, ID and total. When a PayloadCheckSvgaPlay
 * payload arrives, it replays or clears the VIP name animation. The animation view is reset
 * whenever a row leaves the window.
 */
package app.medal.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.medal.entity.MedalRankItemEntity
import com.nw.nawa.voice.global.PayloadCheckSvgaPlay
import com.nw.nawa.voice.weight.GradientTextView
import com.opensource.svgaplayer.SVGAImageView
import app.image.ImageLoader
import app.adapter.BaseBindingAdapter
import app.text.CommonUtils
import app.svga.SvgaHelper
import vip.VipUtils

/**
 * 勋章排行榜适配器
 */
class MedalRankAdapter : BaseBindingAdapter() {

    override fun createViewHolder(
        context: Context?,
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return MedalCardViewHolder(parent)
    }

    /**
     * The rank shown is position plus 4, so position 0 reads "4".
     */
    override fun bindData(holder: RecyclerView.ViewHolder?, position: Int, item: Any?) {
        val entity = item as MedalRankItemEntity? ?: return
        val binding = (holder as MedalCardViewHolder).binding
        (binding.sixthChild as TextView).text = "${position + 4}"
        // A null userVipInfoDTO passes a null level to both VIP helpers.
        VipUtils.bindVipMedal(binding.secondChild as ImageView, entity.userVipInfoDTO?.vipLevel)
        ImageLoader.loadCornerImage(entity.avatar, binding.firstChild as ImageView)
        VipUtils.bindVipNameWithSvga(
            binding.seventhChild as GradientTextView,
            binding.thirdChild as SVGAImageView,
            entity.userVipInfoDTO?.vipLevel,
            R.color.pb_white0,
            entity.nick
        )
        CommonUtils.setPrefixedText("ID:", entity.appNoStr, binding.fifthChild as TextView)
        (binding.fourthChild as TextView).text = "${entity.totalStr}"
    }

    override fun bindPayloads(
        holder: RecyclerView.ViewHolder?,
        position: Int,
        item: Any?,
        payloads: MutableList<Any>
    ) {
        val entity = item as MedalRankItemEntity? ?: return
        // With no payloads this returns without binding anything; payloads other than
        // PayloadCheckSvgaPlay are skipped in the loop.
        if (payloads.isEmpty()) {
            return
        }
        val binding = (holder as MedalCardViewHolder).binding
        for (payload in payloads) {
            if (payload is PayloadCheckSvgaPlay) {
                //处理VIP:SVIP8 Svga
                val svga = binding.thirdChild as SVGAImageView
                // Only level 8 loads the bundled vip_8_text animation; a null or any other level
                // resets the view, so a recycled row does not keep another user's animation.
                when (entity.userVipInfoDTO?.vipLevel) {
                    8 -> {
                        SvgaHelper.loadUrl(svga, "svga/vip_8_text.svga")
                    }
                    else -> {
                        SvgaHelper.reset(svga, 6)
                    }
                }
            }
        }
    }

    /**
     * Resets only the name animation; other views keep their contents until the next bind.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is MedalCardViewHolder) {
            //重置动画
            SvgaHelper.reset(holder.binding.thirdChild as SVGAImageView, 6)
        }
    }


}
