/*
 * Handles clicks on the kick-member list page: action 0 goes back, and any other index calls
 * GoogleLoginHelper.launchRequest with a string resource, the fragment's members and a dispatcher
 * bound to the fragment.
 */
package app.family.ui

import android.view.View
import app.util.ResourceUtils
import app.login.GoogleLoginHelper
import app.action.LambdaDispatcher

// Click listener for FamilyKickMemberListFragment, dispatched by action index
class FamilyManageClickListener(
    private val fragment: FamilyKickMemberListFragment,
    private val clickAction: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickAction) {
            0 -> fragment.popBack()
            else -> {
                val title: String = ResourceUtils.getString(2131951891, null)
                GoogleLoginHelper.launchRequest(
                    title,
                    fragment.members,
                    LambdaDispatcher(12, fragment)
                )
            }
        }
    }
}
