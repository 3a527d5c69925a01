/*
 * Builds a screen that lists entries in a RecyclerView inside a SmartRefreshLayout, with a back
 * button and a nav button above it. createBinding inflates the layout and checks the required
 * child views one after another, either returning a GiftHighlightBinding or throwing if one is
 * absent. bindEvents attaches click handlers to the two buttons. onViewCreated then moves the back
 * button clear of the status bar, wires the list to the adapter held in viewmodel, registers
 * listeners for taps on each row's avatar and info area, and starts a refresh. All of these steps
 * work through the nullable binding, so they do nothing while it is null.
 */
package app.gift.highlight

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
import app.binding.GiftHighlightBinding
import app.dialog.preview.ViewClickDispatcher
import app.dialogs.NavClickListener
import app.factory.RefreshListener
import app.gift.highlight2.GiftHighLightAdapter
import app.view.ViewHelper
import app.tracking.ViewUtils
import app.ui.base.BindingFragment
import app.vap.LazyFactory
import app.view.ViewFinder
import com.nw.nawa.voice.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@SuppressLint("SetTextI18n")
class GiftHighlightFragment : BindingFragment<GiftHighlightBinding>() {
    override fun getLogTag(): String = "GiftHighLightF"

    /**
     * The lookups are nested, so missingId always holds the id of the first required view that was
     * not found when control falls through to the throw. The page background and title views are
     * checked but not passed into the binding.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(2131558654, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = 2131362329
        val backButton = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
        if (backButton != null) {
            missingId = 2131362376
            if (ViewFinder.findChildViewById(R.id.iv_page_bg, view) as ImageView? != null) {
                missingId = 2131362645
                val navButton = ViewFinder.findChildViewById(R.id.iv_nav_close, view) as ImageView?
                if (navButton != null) {
                    missingId = 2131363210
                    val recyclerView = ViewFinder.findChildViewById(R.id.recycler_view, view) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = 2131363340
                        val refreshLayout = ViewFinder.findChildViewById(R.id.refresh_layout, view) as SmartRefreshLayout?
                        if (refreshLayout != null) {
                            missingId = 2131363832
                            if (ViewFinder.findChildViewById(R.id.tv_title, view) as TextView? != null) {
                                // The root view is cast to ConstraintLayout, so a layout whose
                                // root has another type fails here with a ClassCastException.
                                return GiftHighlightBinding(
                                    view as ConstraintLayout,
                                    backButton,
                                    navButton,
                                    recyclerView,
                                    refreshLayout
                                )
                            }
                        }
                    }
                }
            }
        }
        // The numeric id is turned into its resource name only to make the exception message
        // readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Despite its name, this holds a GiftHighLightAdapter, built by the factory given to
     * LazyFactory.create; it becomes the RecyclerView's adapter in onViewCreated.
     */
    val viewmodel by LazyFactory.create {
        GiftHighLightAdapter()
    }

    /**
     * If binding is null, no listener is attached. Each button gets its own dispatcher object, and
     * the back button's dispatcher is also given this fragment.
     */
    override fun bindEvents() {
        binding?.backButton?.let { btn ->
            ViewUtils.setClickListener(btn, null, ViewClickDispatcher(7, this), 3)
        }
        binding?.navButton?.let { btn ->
            ViewUtils.setClickListener(btn, null, NavClickListener(13), 3)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            val refreshLayout = refreshLayout
            val recyclerView = recyclerView
            val backButton = backButton
            // The status-bar adjustment runs before the extra 10f top margin is applied to the
            // same button.
            ViewHelper.adjustForStatusBar(backButton)
            adjustTopMargin(backButton, 10f)

            recyclerView.run{
                layoutManager = LinearLayoutManager(context)
                adapter = viewmodel
                // Item animations are turned off, and the list is marked as fixed-size, so content
                // changes do not trigger a full relayout.
                setItemAnimator(null)
                setHasFixedSize(true)
            }
            viewmodel.run {
                t(true)
                u(recyclerView.context, 2131558448)
                // The avatar and info-container taps use the same listener class and fragment, and
                // differ only in the second argument, 0 or 1.
                addOnItemChildClickListener(R.id.avatar, HighLightUserClickListener(this@GiftHighlightFragment, 0))
                addOnItemChildClickListener(R.id.infoContainer, HighLightUserClickListener(this@GiftHighlightFragment, 1))
            }

            // The refresh and load-more listener is registered before autoRefresh, so the first
            // refresh that autoRefresh starts already reaches it.
            refreshLayout.setOnRefreshLoadMoreListener(RefreshListener(6, this@GiftHighlightFragment))
            refreshLayout.autoRefresh()

        }
    }

}
