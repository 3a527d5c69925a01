/*
 * Binds each badge medal entity into a detail row. It picks one of two image views by mode and one
 * of two image loaders by the isPurse flag, then fills in the name. Only while expanded is set
 * does it also fill the time-limit text and a gradient label. Both expanded and mode are read on
 * every bind, so changing either affects only rows bound afterward, and nothing in the adapter
 * rebinds when they change.
 */
package app.medal.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.medal.entity.BadgeMedalEntity
import com.bumptech.glide.request.RequestOptions
import app.util.ResourceUtils
import I2.enableHardwareAccelerated
import app.image.GlideRequestManager
import app.image.ImageLoader
import com.bumptech.glide.load.MultiTransformation
import app.adapter.BaseBindingAdapter
import pd.RoundTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * 勋章徽章适配器
 */
class MedalBadgeAdapter : BaseBindingAdapter() {

    /**
     * When true, the detail layout and the extra label are shown, and the validity text and label are filled in
     * on each bind.
     */
    var expanded: Boolean = false

    /** 模式 */
    var mode: Int = 0

    /**
     * Context and viewType are ignored, so every row uses the same MedalDetailViewHolder layout.
     */
    override fun createViewHolder(
        context: Context?,
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return MedalDetailViewHolder(parent)
    }

    override fun bindData(holder: RecyclerView.ViewHolder?, position: Int, item: Any?) {
        // A null item returns before any view is touched, so a recycled holder keeps whatever the
        // previous bind left in it.
        val entity = item as BadgeMedalEntity? ?: return
        val binding = (holder as MedalDetailViewHolder).binding

        /** 更新可见性 */
        (binding.sixthChild as View).isVisible = expanded
        (binding.seventhChild as View).isVisible = expanded
        (binding.firstChild as View).isVisible = mode != 2
        (binding.secondChild as View).isVisible = mode == 2
        (binding.sixthChild as View).enableHardwareAccelerated()
        (binding.fourthChild as View).enableHardwareAccelerated()
        (binding.thirdChild as View).enableHardwareAccelerated()
        // An isPurse of 0 goes through Glide with its own crop and rounding; every other value,
        // such as 1 or 2, uses ImageLoader's scaled load instead.
        if (entity.isPurse == 0) {
            // The target must match the visibility set above: mode 2 shows secondChild, and any
            // other mode shows firstChild.
            val imageView = (if (mode == 2) {
                binding.secondChild
            } else {
                binding.firstChild
            }) as ImageView
            // CenterCrop runs before RoundTransformation, so the corners are rounded on the
            // already cropped bitmap; one placeholder drawable covers both loading and failure,
            // and dontAnimate drops the fade-in.
            val options = RequestOptions.bitmapTransform(
                MultiTransformation(CenterCrop(), RoundTransformation())
            )
                .dontAnimate()
                .placeholder(R.drawable.ic_holderview_square_rect_bg)
                .error(R.drawable.ic_holderview_square_rect_bg)
                .priority(Priority.NORMAL)
            (Glide.with(imageView.context) as GlideRequestManager).load(entity.picUrl).apply(options)
                .into(imageView)
        } else {
            ImageLoader.loadScaledImage(
                entity.picUrl,
                (if (mode == 2) {
                    binding.secondChild
                } else {
                    binding.firstChild
                }) as ImageView
            )
        }
        (binding.fifthChild as TextView).text = "${entity.medalName}"

        // The time-limit views and label are only touched when expanded. When collapsed, those
        // views keep their last contents, and the detail layout and the extra label are hidden.
        if (expanded) {
            // The secondaryImage view shows only for time-limited medals.
            (binding.thirdChild as View).isVisible = entity.hasTimeLimit
            (binding.fourthChild as TextView).text = if (!entity.hasTimeLimit) {
                // Without a time limit the string takes no argument; with one, days is turned into
                // a string, so days of 7 fills the template with "7".
                ResourceUtils.getString(R.string.common_1, null)
            } else {
                ResourceUtils.getString(R.string.common_2, entity.days.toString())
            }
            // An isPurse of 2 gets the common_3 label on a two-color gradient; any other value,
            // including 0, gets common_7 on a three-color gradient, and both use 30dp corners at
            // gradient angle 0.
            if (entity.isPurse == 2) {
                (binding.seventhChild as BLTextView).text = ResourceUtils.getString(R.string.common_3, null)
                (binding.seventhChild as BLTextView).background = DrawableCreator.Builder()
                    .setShape(DrawableCreator.Shape.Rectangle)
                    .setCornersRadius(ResourceUtils.dp2px(30f))
                    .setGradientAngle(0)
                    .setGradientColor(
                        ResourceUtils.getColor(2131099787),
                        ResourceUtils.getColor(2131099847)
                    )
                    .build()
            } else {
                (binding.seventhChild as BLTextView).text = ResourceUtils.getString(R.string.common_7, null)
                (binding.seventhChild as BLTextView).background = DrawableCreator.Builder()
                    .setShape(DrawableCreator.Shape.Rectangle)
                    .setCornersRadius(ResourceUtils.dp2px(30f))
                    .setGradientAngle(0)
                    .setGradientColor(
                        ResourceUtils.getColor(R.color.pb_yellow_4_start_2),
                        ResourceUtils.getColor(R.color.pb_yellow_4_end_2),
                        ResourceUtils.getColor(R.color.pb_yellow_1)
                    )
                    .build()
            }
        }
    }


}
