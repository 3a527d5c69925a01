/*
 * Shows the account settings page as a two-row list. createBinding checks the required views.
 * onViewCreated sets up the back arrow, attaches the lazily made adapter to the recycler and
 * submits the rows from the entities list. Row taps go to a TaggedCallback handler and the back
 * arrow to a ClickHandler. The two showDialog overloads show either a popup or a DialogFragment
 * over this page.
 */
package app.settings

import adapter.SettingAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BindingFragment
import binding.SettingAccountBinding
import app.billing2.TaggedCallback
import app.tracking.ViewUtils
import com.nw.nawa.voice.business.setting.entity.SettingEntity
import app.util.ResourceUtils
import app.vap.LazyFactory
import app.view.ViewHelper
import app.request.setDefaultHandler
import app.anniversary2.ClickHandler
import app.view.ViewFinder
import java.util.ArrayList
import com.nw.nawa.voice.R

@SuppressLint("SetTextI18n")
/**
 * 账户设置页面
 */
class SettingAccountFragment : BindingFragment<SettingAccountBinding>() {
    /**
     * Created on the first read of value, so a recreated view reuses the same adapter instance.
     */
    val adapter = LazyFactory.createLazy { SettingAdapter() }
    /**
     * The list belongs to the fragment, not its view. It outlives a recreated view, and
     * onViewCreated refills it each time.
     */
    val entities = ArrayList<SettingEntity>()

    override fun getLogTag(): String = "SettingAccountF"

    /** Shows a setting's dialog over this page; back or a tap outside closes it. */
    fun showDialog(dialog: app.popup.BasePopup) = app.event.dispatch.PopupHelper.showPopupCenterInside(requireActivity(), dialog)

    /**
     * Shown through the child fragment manager and tagged with the dialog class's simple name, so
     * its lifetime follows this fragment.
     */
    fun showDialog(dialog: androidx.fragment.app.DialogFragment) = dialog.show(childFragmentManager, dialog.javaClass.simpleName)

    override fun createBinding(inflater: LayoutInflater): SettingAccountBinding {
        val view = inflater.inflate(2131558690, null, false)
        var id = 2131362329
        val backButton = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
        if (backButton != null) {
            id = 2131362376
            if ((ViewFinder.findChildViewById(R.id.iv_page_bg, view) as ImageView?) != null) {
                id = 2131363264
                val recycler = ViewFinder.findChildViewById(R.id.setting_account_recycler, view) as RecyclerView?
                if (recycler != null) {
                    id = 2131363832
                    if ((ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?) != null) {
                        // Only the root, back arrow and recycler go into the binding; the
                        // background and title only need to exist.
                        return SettingAccountBinding(view as ConstraintLayout, backButton, recycler)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the binding is null the method returns before the list is refilled, so entities
        // keeps its old rows.
        val binding = binding ?: return

        // 顶部边距处理
        val backButton = binding.backButton
        ViewUtils.setClickListener(backButton, listener = ClickHandler(21, this))
        ViewHelper.mirrorForRtl(backButton)
        addStatusBarTopMargin(backButton, 10F)

        // 初始化并设置适配器
        val recyclerView = binding.recycler
        val context = recyclerView.getContext()
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        val adapter = adapter.value
        recyclerView.setAdapter(adapter)
        // No item animator, so list changes redraw without animation; fixed size tells the
        // recycler that content changes do not change its own size.
        recyclerView.setItemAnimator(null)
        recyclerView.setHasFixedSize(true)

        // 填充数据并刷新UI
        var title = ResourceUtils.getString(2131951794, null as Array<Any>?)
        // Cleared first, so a second onViewCreated on a recreated view yields two rows, not four.
        entities.clear()
        // The two rows use 7 and 8 as the first argument, in display order; each title comes from
        // a string resource.
        entities.add(SettingEntity(7, title))
        title = ResourceUtils.getString(2131951932, null as Array<Any>?)
        entities.add(SettingEntity(8, title))
        // The same list instance is passed each time, not a copy.
        adapter.submitList(entities)

        // 设置Item点击事件
        adapter.setDefaultHandler(TaggedCallback(16, this))
    }
}
