package sdk

/** Names the social SDK code logs under. */
object SdkConstants {
    @JvmField val tag: String = "InstrumentUtility"
}
