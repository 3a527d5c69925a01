package app.floatmargin

/** The margins (px) the floating window keeps from the screen's edges while it is dragged. */
class MarginConfig(
    @JvmField var left: Float = 0f,
    @JvmField var top: Float = 0f,
    @JvmField var right: Float = 0f,
    @JvmField var bottom: Float = 0f,
)
