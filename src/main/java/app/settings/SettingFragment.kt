/*
 * Builds the main settings page. createBinding checks the required views, and bindListeners wires
 * the back arrow and the logout button. onViewCreated rebuilds eight rows in entities every time,
 * before it checks the binding. It then hands them to the lazily made adapter, whose row taps go
 * through setDelayedHandler, with a 500 ms value, to an ActionDispatcher.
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
import binding.SettingBinding
import app.tracking.ViewUtils
import com.nw.nawa.voice.business.setting.entity.SettingEntity
import app.util.ResourceUtils
import app.vap.LazyFactory
import app.entry.ActionDispatcher
import app.view.ViewHelper
import app.request.setDelayedHandler
import app.login2.NavigationClickListener
import app.anniversary2.ClickHandler
import app.view.ViewFinder
import java.util.ArrayList
import com.nw.nawa.voice.R

@SuppressLint("SetTextI18n")
/**
 * 设置入口列表，展示设置项
 */
class SettingFragment : BindingFragment<SettingBinding>() {
    /**
     * Made on the first read of value, so the adapter outlives each view and is attached again to
     * every new recycler.
     */
    val adapter = LazyFactory.createLazy { SettingAdapter() }
    /**
     * The list belongs to the fragment and survives view recreation, so onViewCreated clears it
     * before refilling it.
     */
    val entities = ArrayList<SettingEntity>()

    override fun getLogTag(): String = "SettingF"

    override fun createBinding(inflater: LayoutInflater): SettingBinding {
        val view = inflater.inflate(2131558689, null, false)
        var id = 2131362329
        val backButton = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
        if (backButton != null) {
            id = 2131362376
            if ((ViewFinder.findChildViewById(R.id.iv_page_bg, view) as ImageView?) != null) {
                id = 2131363264
                // The recycler is found with the same id name the account page uses for its list.
                val recycler = ViewFinder.findChildViewById(R.id.setting_account_recycler, view) as RecyclerView?
                if (recycler != null) {
                    id = 2131363614
                    val logoutButton = ViewFinder.findChildViewById(R.id.setting_logout_button, view) as TextView?
                    if (logoutButton != null) {
                        id = 2131363832
                        if ((ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?) != null) {
                            // Background and title only need to exist; the root, back arrow,
                            // recycler and logout button go into the binding.
                            return SettingBinding(view as ConstraintLayout, backButton, recycler, logoutButton)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindListeners() {
        val binding = binding
        if (binding != null) {
            ViewUtils.setClickListener(binding.backButton, listener = ClickHandler(22, this))
            // Unlike the back arrow, the logout listener gets only the number 24 and no reference
            // to this fragment.
            ViewUtils.setClickListener(binding.logoutButton, listener = NavigationClickListener(24))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 填充数据
        entities.clear()
        // The list is cleared and filled even when the binding is null, unlike the account page,
        // which returns first.
        var title = ResourceUtils.getString(2131951646, null as Array<Any>?)
        // Display order follows the add order, so the first arguments read 1, 10, 2, 3, 4, 5, 6, 9
        // from top to bottom.
        entities.add(SettingEntity(1, title))
        title = ResourceUtils.getString(2131951758, null as Array<Any>?)
        entities.add(SettingEntity(10, title))
        title = ResourceUtils.getString(2131952659, null as Array<Any>?)
        entities.add(SettingEntity(2, title))
        title = ResourceUtils.getString(2131951816, null as Array<Any>?)
        entities.add(SettingEntity(3, title))
        title = ResourceUtils.getString(2131951645, null as Array<Any>?)
        entities.add(SettingEntity(4, title))
        title = ResourceUtils.getString(2131952511, null as Array<Any>?)
        entities.add(SettingEntity(5, title))
        title = ResourceUtils.getString(2131952873, null as Array<Any>?)
        entities.add(SettingEntity(6, title))
        title = ResourceUtils.getString(2131951951, null as Array<Any>?)
        entities.add(SettingEntity(9, title))

        // Only the view setup depends on the binding; when it is null the rows stay in entities
        // but nothing is shown.
        val settingBinding = binding
        if (settingBinding != null) {
            // 顶部边距处理
            val backButton = settingBinding.backButton
            ViewHelper.mirrorForRtl(backButton)
            addStatusBarTopMargin(backButton, 10F)

            // 初始化并设置适配器
            val recyclerView = settingBinding.recycler
            val context = recyclerView.getContext()
            recyclerView.setLayoutManager(LinearLayoutManager(context))
            val adapter = adapter.value
            recyclerView.setAdapter(adapter)
            recyclerView.setItemAnimator(null)
            // Same recycler setup as the account page: no item animator and fixed size.
            recyclerView.setHasFixedSize(true)

            // 填充数据并刷新UI
            adapter.submitList(entities)

            // 设置Item点击事件
            adapter.setDelayedHandler(500L, ActionDispatcher(22, adapter, this))
        }
    }
}
