package app.image

import activity.ActivityStack
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.nw.nawa.voice.R
import transform.ColorCornerTransformation
import transform.CornerTransformation
import util.ResUtils

/**
 * Every loader that takes an ImageView returns silently when the view is null, and then starts no
 * request.
 */
object ImageLoader {

    // 以低优先级预加载图片
    fun loadImage(imgUrl: String?) {
        loadImageWithPriority(imgUrl, Priority.LOW)
    }

    fun loadImageWithPriority(
        imgUrl: String?,
        priority: Priority
    ){
        // A null or empty URL starts no preload and reports nothing.
        if (!imgUrl.isNullOrEmpty()) {
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.b)
                .priority(priority)
            // The preload uses the top activity as context. If there is none, it is skipped with
            // no error.
            val context = ActivityStack.topActivity()
            if (context != null) {
                val builder = (Glide.b(context).c(context) as GlideRequests)
                    .j(imgUrl)
                    .W(options)
                builder.O(d2.c_2(builder.u), null, builder, g2.f_2.a)
            }
        }
    }

    @JvmStatic
    fun loadImageWithOptions(
        imgUrl: String?,
        imageView: ImageView?,
        giftId: Int?,
        isBlur: Boolean = false,
        blurColor: Int = android.R.color.white,
        radius: Float = 1f,
        defaultImg: Int = R.mipmap.theme_default
    ) {
        // The radius is given in dp and turned into pixels by dp2px, so the default 1f is one dp,
        // not one pixel.
        imageView ?: return
        val options =
            if (isBlur) {
                RequestOptions.bitmapTransform(
                    MultiTransformation(
                        T1.h_2(),
                        ColorCornerTransformation(ResUtils.dp2px(radius), ResUtils.getColor(blurColor))
                    )
                )
            } else {
                RequestOptions()
                    .c()
                    .d()
            }
        // The chain's return value is discarded, so these settings must land on options itself.
        // The same value is used for both the t and j images.
        options
            .t(defaultImg)
            .j(defaultImg)
            .priority(Priority.HIGH)

        // A null giftId or one below 5 gets h(). From 5 upward it is skipped, the same cutoff as
        // loadThresholdImage's default standard.
        if (giftId == null || giftId < 5) {
            options.h()
        }

        (Glide.d(imageView.context) as GlideRequests)
            .j(imgUrl)
            .W(options)
            .N(imageView)
    }


    /**简单加载图片
     占位图与错误图默认 R.mipmap.theme_default
     优先级 Priority.NORMAL
     **/
    @JvmStatic
    fun loadPlaceholderImage(
        imgUrl: String?,
        imageView: ImageView?,
        defaultImg: Int = R.mipmap.theme_default,

        ) {
        imageView ?: return

        // Unlike the other loaders, this always applies h(), c() and d() together.
        val basicOption = RequestOptions()
            .h()
            .c()
            .d()
            .t(defaultImg)
            .j(defaultImg)
            .priority(Priority.NORMAL)
        (Glide.d(imageView.context) as GlideRequests)
            .j(imgUrl)
            .W(basicOption)
            .N(imageView)
    }

    fun loadThresholdImage(
        imgUrl: String?,
        imageView: ImageView?,
        giftId: Int?,
        standard: Int = 5
    ) {
        imageView ?: return
        val basicOption = RequestOptions()
            .t(R.mipmap.app_icon)
            .j(R.mipmap.app_icon)
            .priority(Priority.NORMAL)
        // The cutoff is exclusive. With standard 5, giftId 4 gets h() but 5 does not, and a null
        // giftId always gets it.
        if (giftId == null || giftId < standard) {
            basicOption.h()
        }
        (Glide.d(imageView.context) as GlideRequests)
            .j(imgUrl)
            .W(basicOption)
            .N(imageView)
    }

    fun loadTransformedImage(
        imageView: ImageView?,
        imgUrl: String?,
        isBlur: Boolean? = false,
        radius: Float = 1f
    ) {
        imageView ?: return
        val options = RequestOptions.bitmapTransform(
            MultiTransformation(
                T1.h_2(),
                CornerTransformation(ResUtils.dp2px(radius))
            )
        )
        // As above, the chain result is not kept, so the calls must change options in place.
        options
            .t(2131231351)
            .j(2131231351)
            .priority(Priority.HIGH)
        // isBlur only decides whether h() is applied. The T1 and corner transforms are used either
        // way, and null counts as false.
        if (isBlur == null || !isBlur) {
            options.h()
        }
        (Glide.d(imageView.context) as GlideRequests)
            .j(imgUrl)
            .W(options)
            .N(imageView)
    }

    fun loadCornerImage(
        imgUrl: String?,
        imageView: ImageView?,
        radius: Float = 1f,
        blurColor: Int = android.R.color.white,
        defaultImg: Int = R.mipmap.theme_default
    ) {
        imageView ?: return
        val basicOption = RequestOptions.bitmapTransform(
            MultiTransformation(
                T1.h_2(),
                ColorCornerTransformation(ResUtils.dp2px(radius), ResUtils.getColor(blurColor))
            )
        )
            .h()
            .t(defaultImg)
            .j(defaultImg)
            .priority(Priority.NORMAL)

        (Glide.d(imageView.context) as GlideRequests)
            .j(imgUrl)
            .W(basicOption)
            .N(imageView)
    }

    /**
     * This only fixes priority at NORMAL. Radius has no default here, so every caller must pass
     * it.
     */
    fun loadCornerImageDefault(
        imgUrl: String?,
        imageView: ImageView?,
        radius: Float,
        defaultImage: Int = R.drawable.theme_image_bg
    ) {
        loadCornerImagePriority(
            imgUrl,
            imageView,
            radius,
            defaultImage,
            Priority.NORMAL
        )
    }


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
                T1.h_2(),
                CornerTransformation(ResUtils.dp2px(radius))
            )
        )
            .h()
            .t(defaultImg)
            .j(defaultImg)
            .priority(priority)

        (Glide.d(imageView.context) as GlideRequests)
            .j(imgUrl)
            .W(basicOption)
            .N(imageView)
    }


    fun loadScaledImage(
        imgUrl: String?,
        imageView: ImageView?,
        defaultImg: Int = R.drawable.theme_image_bg,
        priority: Priority = Priority.NORMAL
    ) {
        imageView ?: return
        val basicOption = RequestOptions()
            .h()
            .t(defaultImg)
            .j(defaultImg)
            .priority(priority)

        (Glide.d(imageView.context) as GlideRequests)
            .j(imgUrl)
            .W(basicOption)
            .N(imageView)
    }


    // 按指定尺寸加载 Bitmap，结果在主线程通过回调返回
    fun loadImageWithCallback(context: Context?, url: String?, width: Int, height: Int, callback: Function1<Bitmap?, Unit>) {
        // This early exit calls back synchronously on the caller's thread. A loaded result is
        // posted to the UI thread through ImageLoadListener instead.
        if (context == null || url.isNullOrEmpty()) {
            callback(null)
            return
        }
        (Glide.b(context).b(context) as GlideRequests).h().c0().C(T1.j()).U(url)
            .X().b0().Z(ImageLoadListener(callback, 1)).V(width, height)
    }



}
