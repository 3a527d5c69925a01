package app.chat.dialog

import android.view.View
import app.dispatch4.TreasureNavigationAction
import app.text.DirectionalityHeuristic

/**
 * A click whose action [kind] picks; [target] is what the action works on. Kinds: 11 the home
 * page's sign-in lamp (target its DirectionalityHeuristic): opens the treasure page.
 */
class IndexedClickListener(@JvmField val kind: Int, @JvmField val target: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            11 -> TreasureNavigationAction(target as DirectionalityHeuristic, 0).invoke()
        }
    }
}
