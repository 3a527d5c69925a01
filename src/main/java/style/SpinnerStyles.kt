package style

import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/** How a refresh header moves with the content. */
object SpinnerStyles {
    @JvmField
    val FIXED_BEHIND: SpinnerStyle = SpinnerStyle.FixedBehind
}
