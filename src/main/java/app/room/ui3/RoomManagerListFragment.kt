/*
 * Shows the room's managers as a pull-to-refresh list. createBinding inflates and checks the
 * layout, and bindClicks sets the help and back buttons. onViewCreated wires the list to a lazily
 * built UserInfoAdapter with two child-click handlers, then starts a refresh.
 * RoomGameLaunchCallback kind 0 reads and lowers the public count fields and rewrites the title
 * with them after a manager is removed.
 */
package app.room.ui3

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.ext.ItemClickHelper
import app.binding.RoomManagerListBinding
import app.chat.dialog.ObjectFactory
import app.chat.dialog.SwitchClickListener
import app.dialogs.NavClickListener
import app.home.ActionDispatcher
import app.list.events.ItemClickListener
import app.medal.MedalClickListener
import app.room.adapter.UserInfoAdapter
import app.tracking.ViewUtils
import app.view.ViewHelper
import app.ui.base.BindingFragment
import app.view.ViewFinder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.nw.nawa.voice.R

@SuppressLint("SetTextI18n")
class RoomManagerListFragment : BindingFragment<RoomManagerListBinding>() {
    override fun getLogTag() = "RoomManagerListF"

    /**
     * Both counts start at 0, and the title count is only lowered while remainingCount is above 0.
     */
    var totalCount = 0
    var remainingCount = 0

    val pageSize = 20

    /**
     * Built on the first read of value. Each use casts it to UserInfoAdapter, which throws
     * ClassCastException for any other type.
     */
    val adapter = lazy(ObjectFactory(9))

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val rootView = inflater.inflate(2131558684, null, false)
        // id of the first required view that is missing
        var missingId = 2131362329
        // missingId is updated before each lookup, so the exception names the first view that was
        // not found.
        val ivBack = ViewFinder.findChildViewById(R.id.iv_back, rootView) as ImageView?
        if (ivBack != null) {
            missingId = 2131362376
            if ((ViewFinder.findChildViewById(R.id.iv_page_bg, rootView) as ImageView?) != null) {
                missingId = 2131362643
                // The view found under iv_help_2 becomes ivHelp, and the help click is bound to
                // it.
                val ivHelp = ViewFinder.findChildViewById(R.id.iv_help_2, rootView) as ImageView?
                if (ivHelp != null) {
                    missingId = 2131363179
                    val refreshLoad = ViewFinder.findChildViewById(R.id.refresh_load, rootView) as SmartRefreshLayout?
                    if (refreshLoad != null) {
                        missingId = 2131363231
                        val rvData = ViewFinder.findChildViewById(R.id.rv_data, rootView) as RecyclerView?
                        if (rvData != null) {
                            missingId = 2131363657
                            // The tv_number view is stored as tvTitle; RoomGameLaunchCallback
                            // rewrites this text with the counts.
                            val tvTitle = ViewFinder.findChildViewById(R.id.tv_number, rootView) as TextView?
                            if (tvTitle != null) {
                                missingId = 2131363832
                                if ((ViewFinder.findChildViewById(R.id.tv_title, rootView) as TextView?) != null) {
                                    return RoomManagerListBinding(ivBack, ivHelp, tvTitle, rootView as ConstraintLayout, rvData, refreshLoad)
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID into a name for the message, and the NullPointerException
        // stops inflation.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindClicks() {
        binding?.apply {
            ViewUtils.setClickListener(ivHelp, null, NavClickListener(24), 3)
            ViewUtils.setClickListener(ivBack, null, SwitchClickListener(7, this@RoomManagerListFragment), 3)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            ViewHelper.mirrorForRtl(ivBack)
            adjustTopMargin(ivBack, 10.0f)

            rvData.layoutManager = LinearLayoutManager(rvData.context)
            // Both reads of adapter.value return the same instance, so the list shows the adapter
            // configured below.
            rvData.adapter = adapter.value as UserInfoAdapter
            rvData.itemAnimator = null
            rvData.setHasFixedSize(true)

            val value = adapter.value as UserInfoAdapter
            value.setUseEmpty(true)
            value.setEmptyView(root.context, 2131558448)
            // Two child views in each row get separate handlers: one is given the adapter, this
            // fragment and the binding, and the other only the adapter.
            ItemClickHelper.addChildClickListener(
                value, 2131362443, MedalClickListener(value, this@RoomManagerListFragment, this, 1)
            )
            ItemClickHelper.addChildClickListener(
                value, 2131362447, ItemClickListener(4, value)
            )

            refreshLoad.setOnRefreshLoadMoreListener(ActionDispatcher(11, this@RoomManagerListFragment))
            // Called after the listener is set, so the first load goes through it.
            refreshLoad.autoRefresh()
        }
    }


}
