package app.chat.dialog

import android.view.View
import app.popup.BasePopup

/**
 * Click actions of popups; the kind picks the action and [target] is the popup it acts on.
 * Kind 21 closes the popup (the close button of app.ranking.like.RankRewardDialog).
 */
class CommandFactory(
    val kind: Int,
    val target: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            21 -> (target as BasePopup).dismiss()
        }
    }
}
