/*
 * Gathers Glide entry points that differ in their options: the transformation (centre crop,
 * rounded corners with or without a fill colour, circle crop, or none), the placeholder and error
 * image, the priority, and whether animated images play. Each view-based method returns early for
 * a null ImageView and loads through the view's own context. The preload and callback methods use
 * the top activity or a given context instead. They skip or answer null when that context or the
 * URL is absent. Several methods gate animation on a number such as giftId or vipLevel, applying
 * dontAnimate below a threshold.
 */
package app.image

import util.ActivityStack
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.nw.nawa.voice.R
import transform.ColorCornerTransformation
import transform.CornerTransformation
import app.util.ResourceUtils

object ImageLoader {

    // 以低优先级预加载图片
    fun loadImage(imgUrl: String?) {
        loadImageWithPriority(imgUrl, Priority.LOW)
    }

    fun loadImageWithPriority(
        imgUrl: String?,
        priority: Priority
    ){
        // Nothing happens for a null or empty URL, or when ActivityStack has no top activity.
        // DiskCacheStrategy.ALL keeps both the source and the transformed result on disk.
        // preload() fetches with no target, so a later load of the same URL can come from cache.
        if (!imgUrl.isNullOrEmpty()) {
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(priority)
            val context = ActivityStack.topActivity()
            if (context != null) {
                Glide.with(context)
                    .load(imgUrl)
                    .apply(options)
                    .preload()
            }
        }
    }

    /**
     * isBlur chooses the whole transform. When true, it applies a centre crop, then
     * ColorCornerTransformation with radius converted from dp and blurColor resolved as a colour
     * resource. When false, it applies a plain centre crop with hardware bitmaps disallowed.
     * blurColor must be a colour resource ID, not a colour value.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImageWithOptions(
        imgUrl: String?,
        imageView: ImageView?,
        giftId: Int?,
        isBlur: Boolean = false,
        blurColor: Int = android.R.color.white,
        radius: Float = 1f,
        defaultImg: Int = R.mipmap.theme_default
    ) {
        imageView ?: return
        val options =
            if (isBlur) {
                RequestOptions.bitmapTransform(
                    MultiTransformation(
                        CenterCrop(),
                        ColorCornerTransformation(ResourceUtils.dp2px(radius), ResourceUtils.getColor(blurColor))
                    )
                )
            } else {
                RequestOptions()
                    .centerCrop()
                    .disallowHardwareConfig()
            }
        // The chained result is dropped; these settings take effect because the setters change and
        // return this same options object.
        options
            .placeholder(defaultImg)
            .error(defaultImg)
            .priority(Priority.HIGH)

        // Animation is allowed only from giftId 5 up: a giftId of 3 or null loads still, while 5
        // or 7 may animate.
        if (giftId == null || giftId < 5) {
            options.dontAnimate()
        }

        Glide.with(imageView.context)
            .load(imgUrl)
            .apply(options)
            .into(imageView)
    }


    /**简单加载图片
     占位图与错误图默认 R.mipmap.theme_default
     优先级 Priority.NORMAL
     **/
    @JvmStatic
    @JvmOverloads
    fun loadPlaceholderImage(
        imgUrl: String?,
        imageView: ImageView?,
        defaultImg: Int = R.mipmap.theme_default,

        ) {
        imageView ?: return

        // Always still and centre-cropped with a software bitmap. For a null URL, Glide shows the
        // error image, since no fallback is set.
        val basicOption = RequestOptions()
            .dontAnimate()
            .centerCrop()
            .disallowHardwareConfig()
            .placeholder(defaultImg)
            .error(defaultImg)
            .priority(Priority.NORMAL)
        Glide.with(imageView.context)
            .load(imgUrl)
            .apply(basicOption)
            .into(imageView)
    }

    @JvmStatic
    @JvmOverloads
    fun loadThresholdImage(
        imgUrl: String?,
        imageView: ImageView?,
        giftId: Int?,
        standard: Int = 5
    ) {
        imageView ?: return
        // Uses the same gate as loadImageWithOptions, but with a caller-chosen threshold. With
        // standard 5, giftId 4 loads still and 5 may animate; with standard 10, giftId 7 also
        // loads still. No transformation is set, and app_icon stands in while loading and on
        // error.
        val basicOption = RequestOptions()
            .placeholder(R.mipmap.app_icon)
            .error(R.mipmap.app_icon)
            .priority(Priority.NORMAL)
        if (giftId == null || giftId < standard) {
            basicOption.dontAnimate()
        }
        Glide.with(imageView.context)
            .load(imgUrl)
            .apply(basicOption)
            .into(imageView)
    }

    @JvmStatic
    @JvmOverloads
    fun loadTransformedImage(
        imageView: ImageView?,
        imgUrl: String?,
        isBlur: Boolean? = false,
        radius: Float = 1f
    ) {
        imageView ?: return
        // Rounded corners without a fill colour. Here the ImageView comes first in the parameter
        // list, unlike in the neighbouring methods.
        val options = RequestOptions.bitmapTransform(
            MultiTransformation(
                CenterCrop(),
                CornerTransformation(ResourceUtils.dp2px(radius))
            )
        )
        options
            .placeholder(R.drawable.image_corner_placeholder)
            .error(R.drawable.image_corner_placeholder)
            .priority(Priority.HIGH)
        // isBlur only decides animation: null or false applies dontAnimate, and true lets animated
        // images play.
        if (isBlur == null || !isBlur) {
            options.dontAnimate()
        }
        Glide.with(imageView.context)
            .load(imgUrl)
            .apply(options)
            .into(imageView)
    }

    @JvmStatic
    @JvmOverloads
    fun loadCornerImage(
        imgUrl: String?,
        imageView: ImageView?,
        radius: Float = 1f,
        blurColor: Int = android.R.color.white,
        defaultImg: Int = R.mipmap.theme_default
    ) {
        imageView ?: return
        // Always still, with corners drawn by ColorCornerTransformation using the resolved
        // blurColor, as in the isBlur branch of loadImageWithOptions.
        val basicOption = RequestOptions.bitmapTransform(
            MultiTransformation(
                CenterCrop(),
                ColorCornerTransformation(ResourceUtils.dp2px(radius), ResourceUtils.getColor(blurColor))
            )
        )
            .dontAnimate()
            .placeholder(defaultImg)
            .error(defaultImg)
            .priority(Priority.NORMAL)

        Glide.with(imageView.context)
            .load(imgUrl)
            .apply(basicOption)
            .into(imageView)
    }

    @JvmStatic
    @JvmOverloads
    fun loadCornerImageDefault(
        imgUrl: String?,
        imageView: ImageView?,
        radius: Float,
        defaultImage: Int = R.drawable.theme_image_bg
    ) {
        // Fixes the priority at NORMAL and defaults the image to theme_image_bg rather than
        // theme_default.
        loadCornerImagePriority(
            imgUrl,
            imageView,
            radius,
            defaultImage,
            Priority.NORMAL
        )
    }


    /**
     * priority has no default and comes last, so a Kotlin caller who relies on the earlier
     * defaults must pass priority by name.
     */
    @JvmStatic
    @JvmOverloads
    fun loadCornerImagePriority(
        imgUrl: String?,
        imageView: ImageView?,
        radius: Float = 1f,
        defaultImg: Int = R.mipmap.theme_default,
        priority: Priority
    ) {
        imageView ?: return
        val basicOption = RequestOptions.bitmapTransform(
            MultiTransformation(
                CenterCrop(),
                CornerTransformation(ResourceUtils.dp2px(radius))
            )
        )
            .dontAnimate()
            .placeholder(defaultImg)
            .error(defaultImg)
            .priority(priority)

        Glide.with(imageView.context)
            .load(imgUrl)
            .apply(basicOption)
            .into(imageView)
    }


    @JvmStatic
    @JvmOverloads
    fun loadScaledImage(
        imgUrl: String?,
        imageView: ImageView?,
        defaultImg: Int = R.drawable.theme_image_bg,
        priority: Priority = Priority.NORMAL
    ) {
        imageView ?: return
        // No transformation is set, so Glide derives any crop or fit from the ImageView's
        // scaleType; animation is always off.
        val basicOption = RequestOptions()
            .dontAnimate()
            .placeholder(defaultImg)
            .error(defaultImg)
            .priority(priority)

        Glide.with(imageView.context)
            .load(imgUrl)
            .apply(basicOption)
            .into(imageView)
    }


    /** loadScaledImage with its defaults: the image at [imgUrl] into [imageView]. */
    @JvmStatic
    fun loadImage(imgUrl: String?, imageView: ImageView?) {
        loadScaledImage(imgUrl, imageView)
    }

    /**
     * A user's avatar: loadImageWithOptions, where [vipLevel] takes the giftId place (below VIP 5
     * the avatar shows still, from 5 up it may animate).
     */
    @JvmStatic
    @JvmOverloads
    fun loadAvatar(
        imgUrl: String?,
        imageView: ImageView?,
        vipLevel: Int? = null,
        isBlur: Boolean = false,
        blurColor: Int = android.R.color.white,
        radius: Float = 1f,
        defaultImg: Int = R.mipmap.theme_default
    ) {
        // A colour of 0 (the banners' avatars) is no colour: the corners stay clear.
        loadImageWithOptions(imgUrl, imageView, vipLevel, isBlur, if (blurColor == 0) android.R.color.transparent else blurColor, radius, defaultImg)
    }

    /**
     * A user's avatar in the compiled default-argument form (the family rank's podium calls it with 12): [defaultMask]
     * marks the parameters left at their defaults (12: vipLevel and isBlur), so this is [loadAvatar] with its defaults.
     */
    @JvmStatic
    fun loadAvatar(imgUrl: String?, imageView: ImageView?, defaultMask: Int) {
        loadAvatar(imgUrl, imageView)
    }

    /** A round avatar; below VIP 5 it shows still. The default avatar stands in until it loads. */
    @JvmStatic
    fun loadDefaultRoundAvatar(mImageView: ImageView?, vipLevel: Int?, avatarUrl: String?) {
        mImageView ?: return
        val options = RequestOptions.circleCropTransform()
            .placeholder(R.drawable.avatar)
            .error(R.drawable.avatar)
            .priority(Priority.NORMAL)
        if (vipLevel == null || vipLevel < 5) {
            options.dontAnimate()
        }
        Glide.with(mImageView.context)
            .load(avatarUrl)
            .apply(options)
            .into(mImageView)
    }

    // 按指定尺寸加载 Bitmap，结果在主线程通过回调返回
    @JvmStatic
    fun loadImageWithCallback(context: Context?, url: String?, width: Int, height: Int, callback: Function1<Bitmap?, Unit>) {
        // Here the null answer comes at once on the caller's thread, not posted to the UI thread
        // as the listener does.
        if (context == null || url.isNullOrEmpty()) {
            callback(null)
            return
        }
        // act 1 makes the listener cast the result to Bitmap, matching asBitmap(). The future
        // returned by submit() is not kept, so the callback is the only way the bitmap comes back.
        Glide.with(context).asBitmap().load(url)
            .listener(ImageLoadListener(callback, 1)).submit(width, height)
    }



}
