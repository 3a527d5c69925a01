package anim

import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import java.io.InputStream
import java.util.zip.ZipInputStream

/** Parses Lottie animations (JSON or zip) with Lottie's own factory; cacheKey null keeps it out of Lottie's cache. */
object AnimationParser {
    @JvmStatic
    fun fromJson(cacheKey: String?, stream: InputStream): AnimationResult =
        wrap(LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey))

    @JvmStatic
    fun fromZip(context: Context, stream: ZipInputStream, cacheKey: String?): AnimationResult =
        wrap(LottieCompositionFactory.fromZipStreamSync(context, stream, cacheKey))

    private fun wrap(result: LottieResult<com.airbnb.lottie.LottieComposition>): AnimationResult =
        AnimationResult(result.value, result.exception)
}
