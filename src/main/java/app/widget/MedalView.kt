package app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.image.ImageLoader
import app.util.ResourceUtils
import com.nw.nawa.voice.business.profile.entity.MedalEntity

/** One medal of a user's medal row: its picture, 22dp high, with a small gap after it. */
class MedalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    init {
        val size = ResourceUtils.dp2px(22f)
        layoutParams = LinearLayout.LayoutParams(size, size).apply { marginEnd = ResourceUtils.dp2px(2f) }
        scaleType = ScaleType.FIT_CENTER
    }

    /** Shows [medal]'s picture. */
    fun bind(medal: MedalEntity) {
        ImageLoader.loadImage(medal.picUrl, this)
    }
}
