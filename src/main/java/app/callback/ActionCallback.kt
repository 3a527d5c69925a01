package app.callback

import app.family.ui.FamilyDetailFragment
import app.main.MainFragment
import com.nw.nawa.voice.business.family.entity.FamilyEntity

/**
 * A result (code, data) handed to the screen chosen by [kind] (R8 merged these; each kind's owner
 * adds its branch). Kind 21: the family a main-screen event asked to open (MainFragmentEventObserver);
 * the loading shown for the request ends, and a family that arrived opens in its detail page
 * (FamilyCallback has shown a failure's message already).
 */
class ActionCallback(private val kind: Int, private val target: Any?) : (Any?, Any?) -> Unit {

    override fun invoke(code: Any?, data: Any?) {
        when (kind) {
            21 -> {
                val fragment = target as MainFragment
                fragment.dismissLoading()
                val family = data as FamilyEntity?
                if (code == 200 && family != null) {
                    fragment.startFragment(FamilyDetailFragment().apply { familyEntity = family })
                }
            }
        }
    }
}
