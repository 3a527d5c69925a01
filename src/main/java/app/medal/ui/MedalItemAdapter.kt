/*
 * Shows medal banners whose artwork can be a plain image, a PAG animation or an SVGA animation,
 * chosen per item unless staticMode forces the plain image. bindData shows the chosen view and
 * hides the rest, stopping whichever players are hidden. Items that start an animation are
 * recorded in entitiesByPosition by layout position. onViewAttachedToWindow reads that map to
 * restart playback after onViewDetachedFromWindow has stopped PAG, freed its cache and reset SVGA.
 */
package app.medal.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.medal.entity.MedalItemEntity
import com.opensource.svgaplayer.SVGAImageView
import app.view.ViewFinder
import app.image.ImageLoader
import app.binding.apply.RoomGiftOverlay
import org.libpag.PAGView
import pag.PagLoader
import app.svga.SvgaHelper
import params.ParamMap
import app.banner.BannerAdapter
import app.banner.BannerViewHolder

class MedalItemAdapter : BannerAdapter() {

    /** 位置到实体对象的映射(用于动画资源加载) */
    val entitiesByPosition = ParamMap<Int, MedalItemEntity>(0)

    /**
     * When true, bindData loads only the plain image and stops and hides both animation views,
     * even if the item has a PAG or SVGA URL.
     */
    var staticMode: Boolean = false

    /**
     * Each lookup runs only if the previous one found its view, and missingId is set just before
     * each lookup, so the exception names the first view that was absent.
     */
    override fun createViewHolder(parent: ViewGroup?, itemView: View): BannerViewHolder {
        //逐个查找子视图，缺失时抛出带资源名的异常
        var missingId = 2131362552
        val firstImage = ViewFinder.findChildViewById(R.id.iv_medal, itemView) as ImageView?
        if (firstImage != null) {
            missingId = 2131362710
            val secondImage = ViewFinder.findChildViewById(R.id.iv_title, itemView) as ImageView?
            if (secondImage != null) {
                missingId = 2131363112
                val pagView = ViewFinder.findChildViewById(R.id.pagView, itemView) as PAGView?
                if (pagView != null) {
                    missingId = 2131363374
                    val svgaView = ViewFinder.findChildViewById(R.id.svga_medal, itemView) as SVGAImageView?
                    if (svgaView != null) {
                        missingId = 2131363526
                        val firstText = ViewFinder.findChildViewById(R.id.tv_desc, itemView) as TextView?
                        if (firstText != null) {
                            missingId = 2131363599
                            val secondText = ViewFinder.findChildViewById(R.id.secondText, itemView) as TextView?
                            if (secondText != null) {
                                // The item view's root must be a ConstraintLayout; any other root
                                // type throws a ClassCastException here.
                                val layout = itemView as ConstraintLayout
                                val binding = RoomGiftOverlay(
                                    layout,
                                    firstImage,
                                    secondImage,
                                    pagView,
                                    svgaView,
                                    firstText,
                                    secondText,
                                    1
                                )
                                return MedalBindingHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into the
        // resource name shown in the message.
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }

    /**
     * A null holder or item, or a holder of another type, returns without touching the views.
     */
    override fun bindData(holder: BannerViewHolder?, entity: Any?, position: Int) {
        val item = entity as MedalItemEntity?
        if (holder == null || item == null || holder !is MedalBindingHolder) {
            return
        }

        val bindingHolder: MedalBindingHolder = holder
        val binding = bindingHolder.binding
        // PAG is stopped and its cache freed before hiding, so a recycled holder does not keep
        // playing an earlier item's animation.
        if (staticMode) {
            //静态
            val imgView = binding.queue as ImageView//图片
            val svga = binding.binding as SVGAImageView
            val pag = binding.flag as PAGView
            ImageLoader.loadScaledImage(item.picUrl, imgView)
            imgView.visibility = View.VISIBLE
            (binding.holder as ImageView).visibility = View.GONE
            pag.stop()
            pag.freeCache()
            pag.visibility = View.GONE
            SvgaHelper.reset(svga, 6)
            svga.visibility = View.GONE
        } else {
            //动态
            val imgView = binding.queue as ImageView//图片
            val svgaImg = binding.holder as ImageView//封面
            val svga = binding.binding as SVGAImageView
            val pag = binding.flag as PAGView
            imgView.visibility = View.GONE
            // PAG wins when both URLs are set; the item is stored under its layout position first
            // so a later reattach can reload the same file.
            if (!item.pagUrl.isNullOrEmpty()) {
                //PAG优先
                entitiesByPosition.put(bindingHolder.layoutPosition, item)
                PagLoader.load(pag, item.pagUrl)
                pag.visibility = View.VISIBLE
                SvgaHelper.reset(svga, 6)
                svga.visibility = View.GONE
                svgaImg.visibility = View.GONE
            } else if (!item.vggUrl.isNullOrEmpty()) {
                //SVGA
                entitiesByPosition.put(bindingHolder.layoutPosition, item)
                // PAG is stopped and freed before SVGA starts, so this branch never leaves both
                // animations running.
                pag.stop()
                pag.freeCache()
                pag.visibility = View.GONE
                SvgaHelper.loadAnimation(svga, item.vggUrl, null, null, 12)
                svga.visibility = View.VISIBLE
                svgaImg.visibility = View.GONE
            } else {
                //静态图
                ImageLoader.loadScaledImage(item.picUrl, svgaImg)
                pag.stop()
                pag.freeCache()
                pag.visibility = View.GONE
                SvgaHelper.reset(svga, 6)
                svga.visibility = View.GONE
                svgaImg.visibility = View.VISIBLE
            }
        }

        (binding.extra as TextView).text = "${item.medalName}"
        (binding.header as TextView).text = "${item.medalDesc}"
    }


    override fun getLayoutId(): Int {
        return R.layout.fmt_vip_svip_agree_view
    }

    /**
     * The entity is looked up by the holder's current layout position; a position that bindData
     * never stored returns without loading anything.
     */
    override fun onViewAttachedToWindow(holder: BannerViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder !is MedalBindingHolder) {
            return
        }
        //恢复
        val binding = holder.binding
        val layoutPosition = holder.layoutPosition
        val entity = entitiesByPosition.get(layoutPosition)

        if (entity == null) {
            return
        }

        // Keeps the same PAG-first order as bindData, so a reattached row restarts the animation
        // it showed before.
        if (!entity.pagUrl.isNullOrEmpty()) {
            //PAG
            PagLoader.load(binding.flag as PAGView, entity.pagUrl)
        } else if (!entity.vggUrl.isNullOrEmpty()) {
            //加载动画
            SvgaHelper.loadAnimation(binding.binding as SVGAImageView, entity.vggUrl, null, null, 12)
        }
    }

    /**
     * Both players are stopped whatever the row was showing, and the PAG cache is freed, so
     * playback returns only when the attach hook or a new bind loads the file again.
     */
    override fun onViewDetachedFromWindow(holder: BannerViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder !is MedalBindingHolder) {
            return
        }
        //暂停
        val binding = holder.binding

        val pag = binding.flag as PAGView
        pag.stop()
        pag.freeCache()
        SvgaHelper.reset(binding.binding as SVGAImageView, 6)
    }
}
