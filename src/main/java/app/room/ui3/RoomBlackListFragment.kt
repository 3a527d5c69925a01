/*
 * Shows a room's blacklist as a pull-to-refresh list of user cards. createBinding inflates the
 * layout and checks the required views, onViewCreated wires the list to a lazily built adapter,
 * and bindClicks sets the back button. A tap on a card's child view goes to RoomListActionListener
 * kind 0, which reads the tapped user through getAdapter() and opens a confirm dialog. Loading
 * starts from refreshLoad.autoRefresh(), which hands control to the refresh and load-more
 * listener.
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
import app.binding.RoomBlackListBinding
import app.chat.dialog.ObjectFactory
import app.chat.dialog.SwitchClickListener
import app.holder.TaggedHolder
import app.room.adapter.UserCardAdapter
import app.tracking.ViewUtils
import app.view.ViewHelper
import app.ui.base.BindingFragment
import app.view.ViewFinder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.nw.nawa.voice.R

@SuppressLint("SetTextI18n")
class RoomBlackListFragment : BindingFragment<RoomBlackListBinding>() {

    override fun getLogTag(): String = "RoomBlackListF"

    val pageSize = 20

    var totalCount = 0
    var remainingCount = 0

    /**
     * The factory builds the adapter on the first read of value. getAdapter casts the result, so
     * it throws ClassCastException if the factory returns anything other than a UserCardAdapter.
     */
    val lazyAdapter = lazy(ObjectFactory(8))
    fun getAdapter(): UserCardAdapter = lazyAdapter.value as UserCardAdapter

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val rootView = inflater.inflate(2131558685, null, false)
        // id of the first required view that is missing
        var missingId = 2131362329
        // missingId is set before each lookup, so when a lookup returns null the nested ifs fall
        // through holding that view's ID. For example, if refresh_load is absent, missingId is
        // 2131363179 when the exception is built.
        val ivBack = ViewFinder.findChildViewById(R.id.iv_back, rootView) as ImageView?
        if (ivBack != null) {
            missingId = 2131362376
            // iv_page_bg only has to exist; it is not kept in the binding.
            if ((ViewFinder.findChildViewById(R.id.iv_page_bg, rootView) as ImageView?) != null) {
                missingId = 2131363179
                val refreshLoad = ViewFinder.findChildViewById(R.id.refresh_load, rootView) as SmartRefreshLayout?
                if (refreshLoad != null) {
                    missingId = 2131363231
                    val rvData = ViewFinder.findChildViewById(R.id.rv_data, rootView) as RecyclerView?
                    if (rvData != null) {
                        missingId = 2131363657
                        // The binding's tvTitle is the view found under R.id.tv_number. tv_title
                        // is checked below but not stored.
                        val tvTitle = ViewFinder.findChildViewById(R.id.tv_number, rootView) as TextView?
                        if (tvTitle != null) {
                            missingId = 2131363832
                            if ((ViewFinder.findChildViewById(R.id.tv_title, rootView) as TextView?) != null) {
                                return RoomBlackListBinding(ivBack, tvTitle, rootView as ConstraintLayout, rvData, refreshLoad)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        // Inflation fails at once here rather than returning a binding with null views.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindClicks() {
        binding?.apply {
            ViewUtils.setClickListener(ivBack, null, SwitchClickListener(5, this@RoomBlackListFragment), 3)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            ViewHelper.mirrorForRtl(ivBack)
            adjustTopMargin(ivBack, 10.0f)

            rvData.layoutManager = LinearLayoutManager(rvData.context)
            rvData.adapter = getAdapter()
            // With no item animator, removing a card updates the list without animation.
            rvData.itemAnimator = null
            // This tells RecyclerView that adapter changes do not alter its own size, so it can
            // skip re-measuring itself.
            rvData.setHasFixedSize(true)

            val ada = getAdapter()
            ada.setUseEmpty(true)
            ada.setEmptyView(root.context, 2131558448)
            // Child clicks on the view with this ID go to RoomListActionListener kind 0, which is
            // given this fragment and this binding.
            ItemClickHelper.addChildClickListener(ada, 2131362443, RoomListActionListener(0, this@RoomBlackListFragment, this))

            refreshLoad.setOnRefreshLoadMoreListener(TaggedHolder(18, this@RoomBlackListFragment))
            // The listener is set first, so the refresh that autoRefresh starts reaches it and
            // loads the first page.
            refreshLoad.autoRefresh()
        }
    }
}
