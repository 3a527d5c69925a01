package app.guard

import app.util.ToastUtils
import com.nw.nawa.voice.R

/** Checks around family screens that need a family the user belongs to. */
object FamilyGuard {

    /** Tells the user that the family screen asked for is not open to them (no current family). */
    @JvmStatic
    fun onFamilyUnavailable() {
        ToastUtils.show(R.string.family_unavailable)
    }
}
