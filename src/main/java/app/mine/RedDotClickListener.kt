package app.mine

import android.view.View
import app.binding.MineBinding
import app.fans.FansListTab
import app.like.ui.LikeFragment
import app.list.events.VisitorFragment
import app.net.FamilyApi
import app.ui.listener.MultiLambda2
import app.session.UserSession
import app.family.ui.FamilyDetailFragment
import com.nw.nawa.voice.business.family.entity.FamilyEntity

/**
 * Actions 0 to 2 open a list and hide its red dot right away. Any other action requests the user's
 * family info first.
 */
class RedDotClickListener(private val host: MineFragment,
                          private val binding: MineBinding,
                          private val action: Int): View.OnClickListener {

    /**
     * 简单事件的分发处理
     */
    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                host.getMainFragment().startFragment(FansListTab())
                binding.viewRedPointFans.visibility = View.GONE
            }
            1 -> {
                host.getMainFragment().startFragment(VisitorFragment())
                binding.viewRedPointVisitor.visibility = View.GONE
            }
            2 -> {
                host.getMainFragment().startFragment(LikeFragment())
                binding.viewRedPointLike.visibility = View.GONE
            }
            else -> {
                // The loading indicator stays visible until the family info response is handled.
                host.showLoading(true)
                FamilyApi.getFamilyInfo(host.viewLifecycleOwner, UserSession.getUid(),
                    { _, family -> openFamily(family as FamilyEntity?) })}
        }
    }

    // The family info's answer (MultiLambda2(binding, host), a form no class here takes): a member's own
    // family opens its page; a user in no family gets the family list (SelectionCallback 1) with the answer as its
    // joined entity. GUESS: join status 1 marks a member, as the family page's button reads it.
    private fun openFamily(family: FamilyEntity?) {
        if (family != null && family.familyId != 0 && family.joinFamilyStatus == 1) {
            host.dismissLoading()
            host.getMainFragment().startFragment(FamilyDetailFragment().apply { familyEntity = family })
        } else {
            SelectionCallback(host, 1).invoke(family)
        }
    }
}
