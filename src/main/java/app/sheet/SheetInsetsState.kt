package app.sheet

/**
 * What a bottom sheet's window-insets listener reads and writes: the sheet's inset settings
 * ([behavior]) and whether the bottom gesture inset counts.
 */
class SheetInsetsState(@JvmField val behavior: Behavior, @JvmField val gestureInsetsEnabled: Boolean) {

    /**
     * The sheet's inset settings under the names its listener uses: w top inset, v bottom inset,
     * m bottom gesture inset; o/p/q pad bottom/left/right by the system insets; s/t/u set the
     * left/right/top margins from them.
     */
    class Behavior {
        @JvmField var w = 0
        @JvmField var v = 0
        @JvmField var m = 0
        @JvmField var o = false
        @JvmField var p = false
        @JvmField var q = false
        @JvmField var s = false
        @JvmField var t = false
        @JvmField var u = false

        /** Set by the sheet: re-reads its peek height after the insets changed. */
        @JvmField var peekUpdate: Runnable? = null

        /** Updates the sheet's peek height from the insets just stored. */
        fun P() {
            peekUpdate?.run()
        }
    }
}
