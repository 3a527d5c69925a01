package app.mine

import android.view.View
import app.binding.MineBinding
import app.fans.FansListTab
import app.like.ui.LikeFragment
import app.list.events.VisitorFragment
import app.net.FamilyApi
import app.ui.listener.MultiLambda2
import app.session.UserSession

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
                    { _, family -> SelectionCallback(host, 1).invoke(family) })}
        }
    }
}
