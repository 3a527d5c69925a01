package appbar

/** Whether an app bar is fully expanded or fully collapsed. */
class OffsetState {
    @JvmField
    var isExpanded: Boolean = true

    @JvmField
    var isCollapsed: Boolean = false
}
