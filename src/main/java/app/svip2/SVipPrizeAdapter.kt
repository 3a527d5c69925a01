/*
 * Shows prize items in a banner, each with a PAG, MP4 (AnimView) or SVGA animation, or a static
 * image when no URL is given. Binding picks the first non-empty URL in the order pag, mp4, svga,
 * records the entity under its layout position, and starts that player. Detaching stops all three
 * players. Re-attaching looks up the recorded entity for the position and restarts it with the
 * same precedence. View creation looks up every child and throws if any is missing, and the
 * confirm text dismisses the preview dialog.
 */
package app.svip2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import anim2.AnimPlayerHelper
import app.banner.BannerAdapter
import app.banner.BannerViewHolder
import app.binding.MultiTypeBinding
import params.ParamMap
import app.util.ResourceUtils
import app.ext.click
import pag.PagLoader
import app.svga.SvgaHelper
import app.svip3.SVipPreviewDialog
import app.view.ViewFinder
import com.nw.nawa.voice.business.svip.entity.SVipPrizeEntity
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimView
import org.libpag.PAGView
import com.nw.nawa.voice.R

class SVipPrizeAdapter(val listener: SVipPreviewDialog) : BannerAdapter() {

    // Items whose animation is restarted when their view is attached again, by layout position
    val entities = ParamMap<Int, SVipPrizeEntity>(0)

    override fun getLayoutId(): Int
        = R.layout.item_s_vip_prize

    override fun onCreateViewHolder(group: ViewGroup, itemView: View): BannerViewHolder {
        // id is reassigned after each successful lookup, and it is the value the exception message
        // turns into a resource name.
        var id = 2131362337
        // The first two images are required by the layout but not kept in the binding
        if (ViewFinder.findChildViewById(R.id.iv_bg, itemView) as ImageView? != null) {
            id = 2131362375
            if (ViewFinder.findChildViewById(R.id.iv_bg_left, itemView) as ImageView? != null) {
                id = 2131362585
                val primaryImage = ViewFinder.findChildViewById(R.id.iv_pic, itemView) as ImageView?
                if (primaryImage != null) {
                    id = 2131363110
                    val secondaryImage = ViewFinder.findChildViewById(R.id.pag_view, itemView) as PAGView?
                    if (secondaryImage != null) {
                        id = 2131363377
                        val tertiaryView = ViewFinder.findChildViewById(R.id.s_vip_prize_tertiary, itemView) as SVGAImageView?
                        if (tertiaryView != null) {
                            id = 2131363505
                            val titleText = ViewFinder.findChildViewById(R.id.tv_confirm, itemView) as TextView?
                            if (titleText != null) {
                                id = 2131363506
                                val subtitleText = ViewFinder.findChildViewById(R.id.tv_content, itemView) as TextView?
                                if (subtitleText != null) {
                                    id = 2131363832
                                    val footerView = ViewFinder.findChildViewById(R.id.tv_title, itemView) as TextView?
                                    if (footerView != null) {
                                        id = 2131363932
                                        val extraView = ViewFinder.findChildViewById(R.id.s_vip_prize_extra, itemView) as AnimView?
                                        if (extraView != null) {
                                            // The root must be a ConstraintLayout, or this cast
                                            // throws ClassCastException.
                                            val layout = itemView as ConstraintLayout
                                            val binding = MultiTypeBinding(
                                                layout, primaryImage, secondaryImage, tertiaryView,
                                                titleText, subtitleText, footerView, extraView, 0
                                            )
                                            return BindingHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup above returns null.
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(id)
        )
    }

    /**
     * Holders of other types are ignored. A position with no recorded entity does nothing, so
     * static-image items are left alone.
     */
    override fun onViewAttachedToWindow(holder: BannerViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder !is BindingHolder) {
            return
        }
        val binding = holder.binding
        val position = holder.layoutPosition
        val item = entities[position] ?: return
        when {
            // Uses the same pag, then mp4, then svga precedence as bindViewHolder, so the view
            // made visible there is the one restarted here.
            !item.pagUrl.isNullOrEmpty() ->
                PagLoader.load(binding.secondChild as PAGView, item.pagUrl)

            !item.mp4Url.isNullOrEmpty() ->
                AnimPlayerHelper.play(binding.seventhChild as AnimView, item.mp4Url, Int.MAX_VALUE)

            !item.svgaUrl.isNullOrEmpty() ->
                SvgaHelper.loadAnimation(binding.thirdChild as SVGAImageView, item.svgaUrl, null, null, 12)
        }
    }

    /**
     * All three players are stopped whichever one the item used, because the holder may be rebound
     * to an item of a different kind.
     */
    override fun onViewDetachedFromWindow(holder: BannerViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder !is BindingHolder) {
            return
        }
        val binding = holder.binding
        (binding.secondChild as PAGView).apply {
            stop()
            freeCache()
        }
        (binding.seventhChild as AnimView).run {
            // The listener is cleared before the stop flags are set.
            setAnimListener(null)
            // Ask the player's decoding and sound work to stop
            val animPlayer = player
            animPlayer.decoder?.stopRequested = true
            animPlayer.audioPlayer?.stopRequested = true
        }
        // Resets the SVGA view in the same way as the rank adapter's detach path.
        SvgaHelper.reset(binding.thirdChild as SVGAImageView, 6)
    }

    /**
     * A null entity or a foreign holder returns before any view is updated, so the row keeps
     * whatever it showed last.
     */
    override fun bindViewHolder(holder: BannerViewHolder?, item: Any?, position: Int) {
        val entity = item as SVipPrizeEntity?
        if (holder == null || entity == null || holder !is BindingHolder) {
            return
        }
        val binding = holder.binding
        // The binding's children are typed by position: sixth is the title, fifth the content,
        // fourth the confirm text, and second, third and seventh the PAG, SVGA and AnimView
        // players.
        val footerView = binding.sixthChild as TextView
        val tertiaryView = binding.thirdChild as SVGAImageView
        val extraView = binding.seventhChild as AnimView
        val primaryImage = binding.firstChild as ImageView
        val secondaryImage = binding.secondChild as PAGView
        footerView.text = ResourceUtils.getString(entity.prizeName, null)
        (binding.fifthChild as TextView).text = ResourceUtils.getString(entity.prizeContent, null)
        (binding.fourthChild as TextView).click(
            action = {
                listener.dismiss()
            }
        )
        // Animation views use isVisible, which hides them as GONE, while the static image uses
        // isInvisible, which keeps its space. For example, with only mp4Url set, the AnimView is
        // shown, the PAG and SVGA views are gone, and the image is invisible.
        secondaryImage.isVisible = !entity.pagUrl.isNullOrEmpty()
        extraView.isVisible = !entity.mp4Url.isNullOrEmpty()
        tertiaryView.isVisible = !entity.svgaUrl.isNullOrEmpty()
        primaryImage.isInvisible = !(entity.pagUrl.isNullOrEmpty()
                && entity.mp4Url.isNullOrEmpty()
                && entity.svgaUrl.isNullOrEmpty())
        // The key is the layout position at bind time, which is also the key
        // onViewAttachedToWindow reads.
        when {
            !entity.pagUrl.isNullOrEmpty() -> {
                entities.put(holder.layoutPosition, entity)
                PagLoader.load(secondaryImage, entity.pagUrl)
            }

            !entity.mp4Url.isNullOrEmpty() -> {
                entities.put(holder.layoutPosition, entity)
                AnimPlayerHelper.play(extraView, entity.mp4Url, Int.MAX_VALUE)
            }

            !entity.svgaUrl.isNullOrEmpty() -> {
                entities.put(holder.layoutPosition, entity)
                SvgaHelper.loadAnimation(tertiaryView, entity.svgaUrl, null, null, 12)
            }

            else -> {
                // prizeImg is passed as a drawable resource id, and only for items with no
                // animation URL.
                primaryImage.setImageResource(entity.prizeImg)
            }
        }
    }
}
