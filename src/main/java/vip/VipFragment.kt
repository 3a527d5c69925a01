/*
 * Shows the VIP level pager screen: it inflates its layout into a FamilyPagerBinding, wires the
 * header buttons, and loads the VIP list once the view exists. onCreate reads the starting level
 * from arguments before onViewCreated sends the list request. That request is bound to this
 * fragment's lifecycle, and its result goes to VipListReceiver. The companion object builds two
 * rounded backgrounds that share one corner radius.
 */
package vip

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BindingFragment
import com.google.android.material.tabs.TabLayout
import com.noober.background.drawable.DrawableCreator
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.vip.entity.VipBuyEntity
import app.binding.FamilyPagerBinding
import app.view.ViewHelper
import app.mine.ActionClickListener
import app.action.LambdaDispatcher
import receiver.VipListReceiver
import app.taltenor.TabSwitchAction
import app.tracking.ViewUtils
import app.util.ResourceUtils

/**
 * VIP特权等级Fragment
 */
@SuppressLint("SetTextI18n")
class VipFragment : BindingFragment<FamilyPagerBinding>() {

    // 默认VIP等级
    var vipLevel = 1

    // VIP等级列表数据
    val items = ArrayList<VipBuyEntity>()

    /**
     * Created only on the first read of tabAdapter, which casts its value to a BaseQuickAdapter.
     */
    val lazyTabs = lazy(LambdaDispatcher(28, this))

    /** The pager's adapter: one page per VIP level (made on first use). */
    val tabAdapter: com.chad.library.adapter4.BaseQuickAdapter<*, *>
        get() = lazyTabs.value as com.chad.library.adapter4.BaseQuickAdapter<*, *>

    val tabSelectedListener = TabSwitchAction(8, this)

    val pageChangeCallback = VipPageChangeCallback(this)

    /**
     * Tag this fragment reports through getLogTag.
     */
    override fun getLogTag(): String = "VipF"

    companion object {
        /**
         * 创建渐变背景样式
         */
        @JvmStatic fun createGradientDrawable(): Drawable {
            // Rectangle with a two-colour gradient at angle 0. Its 13.5 dp corner radius is
            // converted to pixels through ResourceUtils.
            return DrawableCreator.Builder()
                .setShape(DrawableCreator.Shape.Rectangle)
                .setGradientAngle(0)
                .setGradientColor(
                    ResourceUtils.getColor(R.color.color_f6c565),
                    ResourceUtils.getColor(R.color.color_ffe595)
                )
                .setCornersRadius(ResourceUtils.dp2px(13.5f))
                .build()
        }

        /**
         * 创建纯色背景样式
         */
        @JvmStatic fun createSolidDrawable(): Drawable {
            // Shares the 13.5 dp corner radius with createGradientDrawable. The 0.6 shape alpha is
            // applied on top of the semi-transparent colour resource.
            return DrawableCreator.Builder()
                .setShape(DrawableCreator.Shape.Rectangle)
                .setSolidColor(ResourceUtils.getColor(R.color.black_alpha_60))
                .setShapeAlpha(0.6f)
                .setCornersRadius(ResourceUtils.dp2px(13.5f))
                .build()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): FamilyPagerBinding {
        // No parent is passed, so the root's layout_ attributes are not turned into layout params
        // at this point.
        val view = inflater.inflate(2131558698, null, false)
        // 记录当前查找的控件ID，找不到时用于报错
        var id = 2131362329
        // Each lookup is nested inside the success of the one before it, so the first missing view
        // stops the chain. For example, if the tvTitle lookup returns null, id still holds the
        // value set just before that lookup, and the exception names that view.
        val ivBack = h1.i_2.c(2131362329, view) as ImageView?
        if (ivBack != null) {
            id = 2131362662
            val ivHelp = h1.i_2.c(2131362662, view) as ImageView?
            if (ivHelp != null) {
                id = 2131362667
                val ivRecord = h1.i_2.c(2131362667, view) as ImageView?
                if (ivRecord != null) {
                    id = 2131363386
                    val tabLayout = h1.i_2.c(2131363386, view) as TabLayout?
                    if (tabLayout != null) {
                        id = 2131363832
                        val tvTitle = h1.i_2.c(2131363832, view) as TextView?
                        if (tvTitle != null) {
                            id = 2131364012
                            val vpPager = h1.i_2.c(2131364012, view) as ViewPager2?
                            if (vpPager != null) {
                                return FamilyPagerBinding(
                                    view as ConstraintLayout,
                                    ivBack,
                                    ivHelp,
                                    ivRecord,
                                    tabLayout,
                                    tvTitle,
                                    vpPager
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the kept ID into its resource name for the message. It throws
        // Resources.NotFoundException itself if the ID is unknown.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initListeners() {
        binding?.apply {
            // The back and record buttons share VipHeaderClickListener and are told apart by its
            // second argument, 0 or 1. Nothing is registered while binding is null.
            ViewUtils.setClickListener(ivBack, null, VipHeaderClickListener(this@VipFragment, 0), 3)
            ViewUtils.setClickListener(ivRecord, null, VipHeaderClickListener(this@VipFragment, 1), 3)
            ViewUtils.setClickListener(ivHelp, null, ActionClickListener(9), 3)
        }
    }

    /**
     * 页面可见时切换为深色状态栏
     */
    override fun onPageResume() {
        super.onPageResume()
        getMainActivity()?.setStatusBarDark(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so the fallback of 1 applies only when the
        // fragment has no arguments at all. Arguments without "defaultVipLevel" give level 0.
        vipLevel = arguments?.getInt("defaultVipLevel") ?: 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // Header setup runs before the request so that the layout is adjusted even if the
            // request fails.
            ViewHelper.setup(it.ivBack)
            addStatusBarTopMargin(it.tvTitle, 10f)
            // The list request uses this fragment as its lifecycle owner and passes the result to
            // VipListReceiver.
            if (binding != null) {
                // 加载VIP等级数据
                VipApi.requestVipList(this, VipListReceiver(10, this))
            }
        }
    }

    /**
     * 页面不可见时恢复非深色状态栏
     */
    override fun onPagePause() {
        super.onPagePause()
        getMainActivity()?.setStatusBarDark(false)
    }

}
