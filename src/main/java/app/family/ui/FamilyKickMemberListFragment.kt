/*
 * Fragment that lists family members page by page in a single column and offers a kick button.
 * createBinding inflates the layout and checks every required child before building the binding.
 * onViewCreated wires the list with load more only and requests the first page; later pages come
 * from the load-more listener. The kick button's state and count follow the size of members and
 * are recomputed by updateSubmitButton.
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
import app.binding.FamilyKickMemberBinding
import app.net.FamilyApi
import app.tracking.ViewUtils
import app.ui.base.BindingFragment
import app.ui.dialog.ListUpdateCallback
import app.ui.holder2.FamilyMemberAdapter
import app.util.ResourceUtils
import app.view.setDebouncedClick
import app.view.ViewFinder
import com.noober.background.view.BLLinearLayout
import com.nw.nawa.voice.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@SuppressLint("SetTextI18n")
class FamilyKickMemberListFragment : BindingFragment<FamilyKickMemberBinding>() {

    /**
     * Page index passed to every member-list request; nothing in this class changes it.
     */
    @JvmField
    var pageNo = 0
    @JvmField
    var total = 0
    /**
     * Its size alone drives the kick button in updateSubmitButton; this class never adds to it.
     */
    val members = ArrayList<Any>()
    val adapter by lazy { FamilyMemberAdapter() }

    override fun getPageName(): String = "FamilyKickMemberListF"

    override fun createBinding(inflater: LayoutInflater): FamilyKickMemberBinding {
        // Inflated with no parent, so no container layout params apply at this point.
        val view = inflater.inflate(2131558644, null, false)
        // Each required child is looked up in turn; the first missing one is reported.
        var id = 2131362329
        val ivBack = ViewFinder.findChildViewById<ImageView>(2131362329, view)
        if (ivBack != null) {
            id = 2131362376
            // This child and the two later unnamed lookups must exist, though the binding does not
            // keep them.
            if (ViewFinder.findChildViewById<ImageView>(2131362376, view) != null) {
                id = 2131363210
                val recyclerView = ViewFinder.findChildViewById<RecyclerView>(2131363210, view)
                if (recyclerView != null) {
                    id = 2131363340
                    val refreshLayout = ViewFinder.findChildViewById<SmartRefreshLayout>(2131363340, view)
                    if (refreshLayout != null) {
                        id = 2131363591
                        val tvKick = ViewFinder.findChildViewById<TextView>(2131363591, view)
                        if (tvKick != null) {
                            id = 2131363832
                            if (ViewFinder.findChildViewById<TextView>(2131363832, view) != null) {
                                id = 2131363949
                                if (ViewFinder.findChildViewById<BLLinearLayout>(2131363949, view) != null) {
                                    return FamilyKickMemberBinding(
                                        ivBack,
                                        tvKick,
                                        view as ConstraintLayout,
                                        recyclerView,
                                        refreshLayout
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun loadPage(isRefresh: Boolean) {
        // Asks for 20 members at pageNo; isRefresh goes to ListUpdateCallback together with this
        // fragment.
        FamilyApi.getFamilyMemberList(this, isRefresh, pageNo, 20, ListUpdateCallback(this, isRefresh, 13))
    }

    fun updateSubmitButton() {
        val binding = binding ?: return
        with(binding) {
            val totalCount = members.size
            // With no members the button is dimmed to half opacity and made unclickable, and the
            // label gets an empty suffix.
            if (totalCount == 0) {
                tvKick.alpha = 0.5f
                tvKick.isClickable = false
                tvKick.text = ResourceUtils.getString(R.string.kick_member, "")
            } else {
                tvKick.alpha = 1f
                tvKick.isClickable = true
                // Counts above 99 are capped in the label: 5 members give " (5)" and 150 give "
                // (99+)".
                val t = if (totalCount > 99) "99+" else totalCount.toString()
                tvKick.text = ResourceUtils.getString(R.string.kick_member, " ($t)")
            }
        }
    }

    override fun initListeners() {
        val binding = binding
        if (binding != null) {
            binding.ivBack.setDebouncedClick(listener = FamilyKickMemberClickListener(this, 0))
            // Kick clicks are debounced at 1000 ms, while back uses the default interval.
            binding.tvKick.setDebouncedClick(1000, FamilyKickMemberClickListener(this, 1))
        }
        // Runs even without a binding, but then returns at once and leaves the button untouched.
        updateSubmitButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        with(binding) {
            ViewUtils.mirrorForRtl(ivBack)
            adjustTopMargin(ivBack, 10f)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
            recyclerView.itemAnimator = null
            recyclerView.setHasFixedSize(true)
            adapter.isStateViewEnable = true
            adapter.setStateViewLayout(root.context, R.layout.state_list_empty)
            // Pull-to-refresh is off, so after the first load new data arrives only through load
            // more, which requests with isRefresh false.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setOnLoadMoreListener {
                loadPage(false)
            }
            adapter.setOnItemClickListener(com.netease.nimlib.n.k(23, this@FamilyKickMemberListFragment))
            // The initial request passes isRefresh true with the current pageNo.
            loadPage(true)
        }
    }
}
