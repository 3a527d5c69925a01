package app.room.expandbean

import android.view.View
import app.popup.BasePopup

/**
 * Click listener shared by several screens (R8 merged them into one class): [kind] picks the job,
 * [target] (and [extra]) are what the creating call site hands in. Each area adds its own kinds to
 * the switch below.
 * - 0: ExpandBeanRuleDialog's close button; 28: OnlinePeopleDialog's close button. Both close
 *   their popup.
 */
class ClickDispatcher @JvmOverloads constructor(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any? = null,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0, 28 -> (target as BasePopup).dismiss()
            // Other areas' kinds (6, 13, 22, 23, 25, 29 ...) go here.
            else -> {}
        }
    }
}
