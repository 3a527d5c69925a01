package animation

/** The switch that lets the animation player's mixing run; made enabled by [AnimFactory]. */
class AnimEngine {
    var enabled: Boolean = false
}
