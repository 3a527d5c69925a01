/*
 * Shows an avatar under an optional head-wear frame, which is either a static image or an SVGA
 * animation. The avatar's constraint biases from the inflated layout are captured once, so
 * updateHeadWear can restore them after shifting the avatar for the no-head-wear case. Each update
 * sizes both frame views, places and loads the avatar, then picks animation over static image over
 * nothing. A delayed runnable hides the static frame once an animation is loaded, and each update
 * cancels any pending one first.
 */
package com.nw.nawa.voice.weight.headwear

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import transform.CircleBorderTransformation
import com.nw.nawa.voice.R
import com.opensource.svgaplayer.SVGAImageView
import app.config.CommonConfig
import app.image.loadImage
import image.loadImageWithOptions
import svga.loadAnimation
import svga.reset
import utils.dp
import utils.getColor

public class HeadWearView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

  private val root: View = LayoutInflater.from(context).inflate(R.layout.layout_voice_head_wear, this)

  private val avatarImage: ImageView? = root.findViewById(R.id.avatar_image)

  public val frameImage: ImageView? = root.findViewById(R.id.image_head_wear)

  public var svgaImage: SVGAImageView? = root.findViewById(R.id.svg_head_wear)

  /**
   * Null when the avatar is missing or its params are not ConstraintLayout params; in that case
   * the restore branch is skipped.
   */
  private val avatarVerticalBias: Float? = (avatarImage?.layoutParams as? ConstraintLayout.LayoutParams)?.verticalBias

  private val avatarHorizontalBias: Float? = (avatarImage?.layoutParams as? ConstraintLayout.LayoutParams)?.horizontalBias

  private val hideFrameRunnable = Runnable { frameImage?.visibility = INVISIBLE }

  public fun updateHeadWear(frameSize: Float, avatarUrl: String?, headWearUrl: String? = "", headWearAnimation: String? = "", avatarFailed: Int? = null, inRoom: Boolean = false) {
    // frameSize is in dp and is converted to pixels by the dp extension. Both frame views get this
    // square size.
    val borderSize = (frameSize).dp

    frameImage?.let {
      it.updateLayoutParams<MarginLayoutParams> {
        width = borderSize
        height = borderSize
      }
    }
    svgaImage?.let {
      it.updateLayoutParams<MarginLayoutParams> {
        width = borderSize
        height = borderSize
      }
    }

    // With no head-wear at all, the avatar is pushed to 0.7 bias on both axes. Otherwise the
    // captured biases are restored.
    if ((headWearUrl.isNullOrEmpty() && headWearAnimation.isNullOrEmpty())) {
      avatarImage?.let {
        it.updateLayoutParams<ConstraintLayout.LayoutParams> {
          verticalBias = 0.7f
          horizontalBias = 0.7f
        }
      }
    } else if (avatarVerticalBias != null && avatarHorizontalBias != null) {
      avatarImage?.updateLayoutParams<ConstraintLayout.LayoutParams> {
        verticalBias = avatarVerticalBias
        horizontalBias = avatarHorizontalBias
      }
    }

    if (avatarUrl.isNullOrEmpty()) {
      // In a room, the default avatar goes through Glide with a center crop and a 1dp white
      // circular border. It also serves as placeholder and error image.
      if (inRoom) {
        avatarImage?.let {
          Glide
            .with(it.context)
            .load(R.drawable.avatar)
            .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), CircleBorderTransformation(1.0f.dp, getColor(android.R.color.white))))
              .placeholder(R.drawable.avatar).error(R.drawable.avatar))
            .into(it)
        }
      } else {
        avatarImage?.setImageResource(R.drawable.avatar)
      }
    } else {
      loadImageWithOptions(avatarUrl, avatarImage, avatarFailed, inRoom, 2131100082)
    }

    // Cancel a hide left over from an earlier animation, so it can't hide a static frame shown by
    // this call.
    frameImage?.removeCallbacks(hideFrameRunnable)

    // An animation wins when both values are given. The static frame's visibility is left as it is
    // until hideFrameRunnable fires.
    if (!headWearAnimation.isNullOrEmpty()) {
      svgaImage.loadAnimation(headWearAnimation)
      // hide the static frame after a screen-dependent delay
      val delayTime = when (CommonConfig.listScreenH) {
        // listScreenH 1 gives 400 ms, 2 gives 300 ms, and any other value gives 500 ms.
        1 -> 400L
        2 -> 300L
        else -> 500L
      }
      frameImage?.postDelayed(hideFrameRunnable, delayTime)
    } else if (!headWearUrl.isNullOrEmpty()) {
      loadImage(headWearUrl, frameImage)
      frameImage?.visibility = VISIBLE

      svgaImage.reset()
      svgaImage?.visibility = INVISIBLE
    } else {
      svgaImage.reset()
      svgaImage?.visibility = INVISIBLE

      frameImage?.visibility = INVISIBLE
    }
  }

  /**
   * Resets the SVGA view but leaves both views' visibility unchanged.
   */
  public fun stopAnimation() {
    svgaImage.reset()
  }

  public companion object {
    /** Hides the static frame of [view], once its animated frame shows. */
    @JvmStatic
    public fun refresh(view: HeadWearView) {
      view.frameImage?.visibility = INVISIBLE
    }
  }
}
