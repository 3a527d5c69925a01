package t

import app.mall.mine.ResponseDispatcher

/** The dynamic ranges of a camera that reports no profiles, under their compiled name. */
object d_2 {
    /** Kind 28 with no profiles: the standard range only. */
    @JvmField
    val a: ResponseDispatcher = ResponseDispatcher(28, null)
}
