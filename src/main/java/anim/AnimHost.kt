package anim

/** Shows an animation over its screen; [overlayBinding] holds the overlay's views (hint text and image). */
interface AnimHost {
    val overlayBinding: Any?
}
