package app.family.ui

import android.view.View
import app.net.FamilyApi
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity

/**
 * The kick page's buttons: action 0 goes back; any other action removes the selected members
 * from the family (pageNo holds the family's id), then goes back once the server accepts (200).
 */
class FamilyKickMemberClickListener(
    val fragment: FamilyKickMemberListFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.popBack()
            else -> {
                val ids = ArrayList<Int?>(fragment.members.map { (it as FamilyMemberEntity).uid })
                if (ids.isEmpty()) return
                fragment.showLoading(true)
                FamilyApi.kickOutFamily(fragment, fragment.pageNo, ids) { code ->
                    fragment.dismissLoading()
                    if (code == 200) fragment.popBack()
                }
            }
        }
    }
}
