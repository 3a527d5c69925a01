/*
 * Click handler for FamilyListFragment: action 0 is the back button, and any other value is the
 * action button.
 */
package app.family.ui

import android.view.View

class FamilyListClickListener(
    val fragment: FamilyListFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.navigateBack()
            else -> {
                val joined = fragment.joinedEntity
                // A missing joined family or familyId 0 opens the create page. Otherwise the join
                // is cancelled first, and FamilyFilterCallback action 2 opens the create page on
                // success.
                if (joined != null && joined.familyId != 0) {
                    fragment.showLoading(true)
                    fragment.applyJoin(fragment.joinedEntity!!, false, FamilyFilterCallback(fragment, 2))
                } else {
                    fragment.navigateTo(FamilyCreateFragment())
                }
            }
        }
    }
}
