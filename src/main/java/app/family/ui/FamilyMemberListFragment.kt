/*
 * Shows a paged, refreshable list of a family's members. createBinding inflates the layout and
 * looks up each required child view in turn. If one is missing, it throws and names the first view
 * it failed to find. onViewCreated sets up the list, its empty view, and the refresh and load-more
 * listener, then starts a refresh. loadMembers fetches pages of 20 for familyId. familyId and
 * memberType must be set before the view is created, as FamilyMenuClickListener does before
 * startFragment.
 */
package app.family.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FamilyMemberListBinding
import app.ext.setThrottleClick
import app.net.CallbackAdapter
import app.net.FamilyApi
import app.request.setDefaultHandler
import app.ui.base.BindingFragment
import app.ui.dialog.ListUpdateCallback
import app.ui.holder2.FamilyMemberAdapter
import app.view.ViewFinder
import app.view.ViewHelper
import com.nw.nawa.voice.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@SuppressLint("SetTextI18n")
class FamilyMemberListFragment : BindingFragment<FamilyMemberListBinding>() {
    /**
     * Both fields are set by the caller. A memberType of 1 or 2 shows the invite button, and any
     * other value hides it.
     */
    @JvmField var familyId = 0
    @JvmField var memberType = 0

    /**
     * Created on first access and then shared by the RecyclerView and the handlers attached in
     * onViewCreated.
     */
    val adapter by lazy { FamilyMemberAdapter() }

    override fun createBinding(inflater: LayoutInflater): FamilyMemberListBinding {
        val view = inflater.inflate(2131558648, null, false)
        // Tracks the id of the view being looked up so a missing one can be reported.
        var id = 2131362329
        val ivBack = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
        if (ivBack != null) {
            id = 2131362376
            // iv_page_bg and tv_title are only checked for presence; neither is stored in the
            // binding.
            if ((ViewFinder.findChildViewById(R.id.iv_page_bg, view) as ImageView?) != null) {
                id = 2131363210
                val rvMember = ViewFinder.findChildViewById(R.id.recycler_view, view) as RecyclerView?
                if (rvMember != null) {
                    id = 2131363340
                    val refreshLayout = ViewFinder.findChildViewById(R.id.refresh_layout, view) as SmartRefreshLayout?
                    if (refreshLayout != null) {
                        id = 2131363592
                        val tvInvite = ViewFinder.findChildViewById(R.id.tv_invite, view) as TextView?
                        if (tvInvite != null) {
                            id = 2131363832
                            if ((ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?) != null) {
                                return FamilyMemberListBinding(ivBack, tvInvite, view as ConstraintLayout, rvMember, refreshLayout)
                            }
                        }
                    }
                }
            }
        }
        // For example, if refresh_layout is missing, id was last set just before that lookup, so
        // the exception names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getLogTag(): String = "FamilyMemberListF"

    override fun initListeners() {
        // With no binding, no listeners are attached.
        binding?.let {
            // The back and invite buttons share InviteClickListener and are told apart by codes 0
            // and 1; both clicks are throttled.
            it.ivBack.setThrottleClick(null, InviteClickListener(this, 0), 3)
            it.tvInvite.setThrottleClick(null, InviteClickListener(this, 1), 3)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val f = binding ?: return
        with(f.refreshLayout) {
            ViewHelper.applyTopInset(f.ivBack)
            expandTouchArea(f.ivBack, 10f)
            f.tvInvite.visibility =
                if (memberType == 1 || memberType == 2) View.VISIBLE else View.GONE
            f.rvMember.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@FamilyMemberListFragment.adapter
                // Clearing the item animator means item changes are applied without animation.
                itemAnimator = null
                setHasFixedSize(true)
                // Shows widget_status_empty while the adapter has no items.
                this@FamilyMemberListFragment.adapter.setUseEmpty(true)
                this@FamilyMemberListFragment.adapter.setEmptyView(f.root.context, R.layout.widget_status_empty)
            }
            setOnRefreshLoadMoreListener(CallbackAdapter(24, this@FamilyMemberListFragment))
            adapter.setDefaultHandler(com.netease.nimlib.n.k(25, this@FamilyMemberListFragment))
            // The listener is attached first, so the refresh started here reaches it.
            autoRefresh()
        }
    }

    fun loadMembers(refresh: Boolean) {
        // The same refresh flag goes to both the request and ListUpdateCallback, so the callback
        // knows which kind of load it is handling.
        FamilyApi.getFamilyMemberList(
            context = this,
            refresh = refresh,
            familyId = familyId,
            pageSize = 20,
            callback = ListUpdateCallback(this, refresh, 15)
        )
    }
}
