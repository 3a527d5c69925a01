package app.config

/**
 * The device's performance tier (-1 until known; then 0 low, 1 middle, 2 high), which effects,
 * animation speed and delays follow. The app sets [phoneLevel]; the other names read the same tier.
 */
object CommonConfig {
    @JvmField var deviceLevel: Int = -1
    @JvmField var state: Int = -1
    @JvmField var vggLevel: Int = -1
    @JvmField var animationSpeed: Int = -1
    @JvmField var effectLevel: Int = -1
    @JvmField var level: Int = -1
    @JvmField var frameRateLevel: Int = -1
    @JvmField var delayLevel: Int = -1
    @JvmField var listScreenH: Int = -1

    @JvmStatic
    var phoneLevel: Int = -1
        set(value) {
            field = value
            deviceLevel = value
            state = value
            vggLevel = value
            animationSpeed = value
            effectLevel = value
            level = value
            frameRateLevel = value
            delayLevel = value
            listScreenH = value
        }
}
