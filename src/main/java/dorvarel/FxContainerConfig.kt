package dorvarel

import app.dispatch.ListDispatcher

/**
 * The floating ball's container animations: [rotationAngles] holds from/to pairs of the scale
 * keyframes the ball runs when it appears; the two configs tune its click and move animations.
 */
class FxContainerConfig : FxContainer() {
    @JvmField var logoScaleClickAnimCfg: ListDispatcher? = null
    @JvmField var logoPositionAnimCfg: ListDispatcher? = null
    @JvmField var rotationAngles: FloatArray = FloatArray(0)
}
