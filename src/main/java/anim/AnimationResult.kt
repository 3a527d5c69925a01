package anim

import com.airbnb.lottie.LottieComposition

/** A parsed animation, or the failure that kept it from parsing (exactly one of the two is set). */
class AnimationResult(@JvmField val value: LottieComposition?, @JvmField val exception: Throwable?)
