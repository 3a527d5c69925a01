/*
 * Shows a draggable popup with a three-tab history view. setupDialog fills one list with three tab
 * entities (ids 0, 1 and 2, with titles from string resources). It gives each entity a custom view
 * in the TabLayout, then submits the same list to the ViewPager2 adapter, so tabs and pages line
 * up by index. setupDialog depends on getViewBinding, which finds the required views under the
 * popup root and throws if any is missing. Tab selection and page changes go to two listener
 * fields that each hold this dialog.
 */
package app.taltenor

import app.util.ResourceUtils
import app.view.ViewHelper
import app.binding.ValnoToHistoryDialogBinding
import app.valnoto.history.ListAdapterStub
import app.tracking.ViewUtils
import app.ui.base.BaseDragPopup
import app.util2.AppUtils
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import click.ClosePopupHelper
import com.google.android.material.tabs.TabLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToHistoryTabEntity
import host.HostActivity
import listener.TabPageChangeBinder

@SuppressLint("ViewConstructor")
class ValnoToHistoryDialog(application: HostActivity) : BaseDragPopup<ValnoToHistoryDialogBinding>(application) {

    /**
     * This list is shared by the tab strip and the pager adapter. It is cleared and refilled on
     * every setupDialog, so running setup again does not duplicate tabs.
     */
    private val tabs = ArrayList<ValnoToHistoryTabEntity>()
    /**
     * Created on first use inside setupDialog. The dispatcher's result is cast to BaseItemAdapter,
     * so any other return type throws ClassCastException.
     */
    private val vpAdapter by lazy {
        app.action.LambdaDispatcher(14, this).invoke() as app.adapter.BaseItemAdapter
    }
    /**
     * Kept as a field so that one instance is the one registered on the TabLayout.
     */
    private val tabLayoutListener = TabPageChangeBinder(29, this)
    val pageChangeListener = TabPageChangeListener(
        this
    )

    override fun getLogTag(): String {
        return "LuckBagHistoryDialog"
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_lucky_bag_history
    }

    override fun setupDialog() {
        super.setupDialog()
        // If the binding is null, setupDialog does nothing beyond the super call.
        mViewBinding?.let { vb ->
            vb.rcTabTitle.let { tab ->
                //init tabs
                tabs.clear()

                val csTitle = ResourceUtils.getString(R.string.lucky_bag_title_ing, null)
                tabs.add(
                    ValnoToHistoryTabEntity(
                        0,
                        csTitle
                    )
                )
                tabs.add(
                    ValnoToHistoryTabEntity(
                        1,
                        ResourceUtils.getString(R.string.lucky_bag_finished, null)
                    )
                )
                tabs.add(
                    ValnoToHistoryTabEntity(
                        2,
                        ResourceUtils.getString(R.string.lucky_bag_mine, null)
                    )
                )
                // Existing tabs are removed first, so the strip ends up holding exactly the
                // entries in tabs.
                tab.removeAllTabs()
                for (index in tabs.indices) {
                    val tabEntity = tabs[index]
                    val rcTabItem = tab.newTab()
                    val tabView = LayoutInflater.from(context).inflate(R.layout.rc_tab_item_lucky_bag, null)
                    // The selection marker shows only on the first tab, and only when there is
                    // more than one tab. With the three tabs built above, index 0 is visible and
                    // indexes 1 and 2 are invisible.
                    tabView?.findViewById<View>(R.id.view_select)?.visibility =
                        if (index == 0 && tabs.size != 1) View.VISIBLE else View.INVISIBLE
                    // The first tab's text is white and the others use color_E5E5E5. This matches
                    // the pager starting on page 0.
                    tabView?.findViewById<TextView>(R.id.tv_tab_title)?.apply {
                        setTextColor(
                            if (index == 0) {
                                ResourceUtils.getColor(R.color.white)
                            } else {
                                ResourceUtils.getColor(R.color.color_E5E5E5)
                            }
                        )
                        text = tabEntity.tabName
                    }
                    rcTabItem.setCustomView(tabView)
                    // The entity's tabId is stored as the tab's tag, so the tab carries its id
                    // apart from its position.
                    rcTabItem.tag = tabEntity.tabId
                    tab.addTab(rcTabItem)
                }


                // The listener is added only after every tab exists. Adding the first tab selects
                // it, so an earlier listener would receive that selection.
                tab.addOnTabSelectedListener(
                    tabLayoutListener
                )

            }

            vb.vpValnoTo.apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                //注册滑动监听
                registerOnPageChangeCallback(pageChangeListener)
                //绑定适配器
                adapter = vpAdapter
                vpAdapter.submitList(tabs)
                // Jumps to page 0 without animation, to match the first tab being styled as
                // selected.
                setCurrentItem(0, false)
            }


            vb.ivClose.apply {
                ViewHelper.setup(this)
                val handler = ClosePopupHelper(24, this@ValnoToHistoryDialog)
                ViewUtils.setClickListener(this, null, handler, 3)
            }


        }
    }

    /**
     * Searches for each view anywhere under popupImplView. A missing id throws
     * NullPointerException with the resource name in the message.
     */
    override fun getViewBinding(): ValnoToHistoryDialogBinding {
        val root = popupImplView

        val ivClose = AppUtils.findViewByIdRecursive(R.id.iv_close, root) as ImageView? ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(
                R.id.iv_close)}")

        val btShare = AppUtils.findViewByIdRecursive(R.id.iv_luck_bag, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.iv_luck_bag)}")

        val llMineLucky = AppUtils.findViewByIdRecursive(R.id.ll_mine_lucky, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.ll_mine_lucky)}")

        val rcTabTitle = AppUtils.findViewByIdRecursive(R.id.rc_tab_title, root) as TabLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.rc_tab_title)}")

        val tvRule = AppUtils.findViewByIdRecursive(R.id.tv_rule, root) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.tv_rule)}")

        val vpValnoTo = AppUtils.findViewByIdRecursive(R.id.vp_lucky_bag, root) as ViewPager2?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.vp_lucky_bag)}")

        // The popup root is cast to ConstraintLayout, so the layout's root view must be one.
        return ValnoToHistoryDialogBinding(
            root as ConstraintLayout, ivClose, rcTabTitle, vpValnoTo

        )
    }

}
