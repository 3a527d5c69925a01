package resource

/**
 * Addresses of the animation files the main screen downloads ahead of use: font, gift, rich font
 * and greedy animations. None ship with the app, so the lists start empty.
 */
object AnimResources {
    @JvmField
    val fontAnimations: MutableList<String> = ArrayList()

    @JvmField
    val giftAnimations: MutableList<String> = ArrayList()

    @JvmField
    val fontRichAnimations: MutableList<String> = ArrayList()

    @JvmField
    val greedyAnimations: MutableList<String> = ArrayList()
}
