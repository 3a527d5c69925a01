/*
 * Sets UI-wide defaults on the main thread: night mode, toast style, AutoSize screen adaptation,
 * SmartRefreshLayout header, footer and initializer, a HookRegistry and the ClickGuard interval. A
 * night mode change is pushed to every live theme delegate. The toast, AutoSize and refresh
 * defaults are applied only when create receives an Application. The refresh callbacks registered
 * here run later, once for each SmartRefreshLayout the app creates.
 */
package com.nw.nawa.voice.appstart

import android.app.Application
import android.content.Context
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.event.dispatch.PopupHelper
import click.ClickGuard
import com.nw.nawa.voice.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import core.HookRegistry
import header.CircleRefreshHeader
import hooks.HookFactory
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import metrics.DensityUtil
import progress.CircleImage
import progress.CircleProgressDrawable
import app.loading.ProgressAttrs
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import startup.BaseStartup
import style.SpinnerStyles
import theme.ThemeDelegate
import theme.ThemeDelegateImpl
import toast.ToastConfig
import app.jalrinia.AppUtils
import app.util.ToastUtils
import widget.LoadMoreFooter
import com.tencent.mmkv.MMKV
import android.view.Gravity

/*
 * ui相关
 */
class UIStartup : BaseStartup<String>() {

    /**
     * 当次create是否在main线程中
     */
    override fun callCreateOnMainThread() = true

    /**
     * 当前的初始任务 是否需要主线程等待完成
     */
    override fun waitOnMainThread() = false

    override fun create(context: Context): String {
        // The value is fixed, so the block below does work only when the stored default differs
        // from it.
        val nightMode = 1

        // 切换夜间模式并通知所有已存在的界面
        if (ThemeDelegate.defaultNightMode != nightMode) {
            ThemeDelegate.defaultNightMode = nightMode
            // The delegate list is iterated under delegatesLock so it can't change mid-loop;
            // references whose target has been cleared are skipped.
            synchronized(ThemeDelegate.delegatesLock) {
                for (delegateRef in ThemeDelegate.activeDelegates) {
                    val delegate = delegateRef.get()
                    if (delegate != null) {
                        (delegate as ThemeDelegateImpl).applyNightMode(true, true)
                    }
                }
            }
        }

        // Given any other context, create skips the toast, AutoSize and refresh setup but still
        // runs the lines after this block.
        if (context is Application) {
            AppUtils.init(context)
            val toastStyle = ToastUtils.defaultInstance
            // Toasts are centered, with no offset.
            toastStyle.gravity = Gravity.CENTER
            toastStyle.xOffset = 0
            toastStyle.yOffset = 0
            toastStyle.textColor = AppUtils.getColor(2131100082)
            toastStyle.backgroundResource = 2131231962
            ToastConfig.textColorRes = 2131100082
            ToastConfig.mode = 1

            AutoSize.checkAndInit(context)
            AutoSizeConfig.getInstance()
                .setCustomFragment(true)
                .setExcludeFontScale(true)
                .setOnAdaptListener(PopupHelper(1))
                .setLog(false)
                .setBaseOnWidth(true)

            //设置全局的刷新初始化及Header、Footer构建器
            initSmartRefreshLayout()
        }

        MMKV.defaultMMKV().a("SHOW_STACK", false)

        HookRegistry.instance = HookRegistry(HookFactory(3))

        ClickGuard.interval = 500
        return UIStartup::class.java.name
    }

    /**
     * Builds the header in stages: the view, the progress ring, the circular image, the bezier
     * paint, then the theme attributes that may override them, and finally the theme colors for
     * the ring.
     */
    private fun Context.createRefreshHeader(layout: RefreshLayout): RefreshHeader {
        val context = this
        val classicsHeader = CircleRefreshHeader(context, null, 0)
        classicsHeader.showBezierWave = false
        classicsHeader.spinnerStyle = SpinnerStyles.FIXED_BEHIND

        // 100 dp is converted to pixels with rounding: at density 2.0 this gives 100 × 2 + 0.5 =
        // 200.5, truncated to 200.
        classicsHeader.setMinimumHeight((100.0f * DensityUtil.density + 0.5f).toInt())
        val progressDrawable = CircleProgressDrawable(classicsHeader)
        classicsHeader.progressDrawable = progressDrawable
        val defaultColors = intArrayOf(-16737844, -48060, -10053376, -5609780, -30720)
        val ring = progressDrawable.ring
        ring.colors = defaultColors
        ring.colorIndex = 0
        // The ring starts at the first color; these defaults are replaced near the end of this
        // method.
        ring.currentColor = defaultColors[0]

        val circleView = CircleImage(context)
        val density = circleView.resources.displayMetrics.density
        val circleBackground = ShapeDrawable(OvalShape())
        // Elevation is 4 dp; the diameter below is 40 dp, which is 120 px at density 3.
        circleView.elevation = density * 4.0f
        circleBackground.paint.color = -328966
        circleView.background = circleBackground
        classicsHeader.circleView = circleView
        circleView.setImageDrawable(progressDrawable)
        circleView.alpha = 0.0f
        classicsHeader.addView(circleView)
        classicsHeader.circleDiameter = (classicsHeader.resources.displayMetrics.density * 40.0f).toInt()
        classicsHeader.bezierPath = Path()
        val paint = Paint()
        classicsHeader.bezierPaint = paint
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL

        // With a null AttributeSet, the values come from the context's theme or from the defaults
        // given in each call.
        val array = context.obtainStyledAttributes(null, ProgressAttrs.SPINNER_ATTRS)
        val showBezierWave = array.getBoolean(9, false)
        classicsHeader.showBezierWave = showBezierWave
        val enabledByDefault = array.getBoolean(6, true)
        paint.color = array.getColor(5, -15614977)
        if (array.hasValue(8)) {
            paint.setShadowLayer(array.getDimensionPixelOffset(8, 0).toFloat(), 0.0f, 0.0f, array.getColor(2, -16777216))
            // Shadow layers on non-text drawing need software rendering, so the layer type is
            // switched whenever a shadow is set.
            classicsHeader.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        // Index 4 overrides the index 9 value only when it is present, because that value is
        // passed as the default.
        classicsHeader.showBezierWave = array.getBoolean(4, showBezierWave)
        array.getBoolean(1, enabledByDefault)
        if (array.hasValue(0)) {
            // Index 0, when present, replaces the color taken from index 5.
            paint.color = array.getColor(0, -15614977)
        }
        if (array.hasValue(3)) {
            paint.setShadowLayer(array.getDimensionPixelOffset(3, 0).toFloat(), 0.0f, 0.0f, array.getColor(2, -16777216))
            classicsHeader.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        // Recycled only after the last read, since a recycled array can't be read.
        array.recycle()

        // 使用主题色作为进度圈颜色
        val themeColors = intArrayOf(AppUtils.getColor(2131099840), AppUtils.getColor(2131100042))
        // The theme colors replace the five defaults assigned earlier.
        ring.colors = themeColors
        ring.colorIndex = 0
        ring.currentColor = themeColors[0]
        return classicsHeader
    }

    private fun Context.configureRefreshLayout(layout: RefreshLayout) {
        // The cast throws if some other RefreshLayout implementation is passed in.
        val refreshLayout = layout as SmartRefreshLayout

        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableAutoLoadMore(true)
        refreshLayout.setEnableOverScrollBounce(false)
    }

    private fun Context.createRefreshFooter(layout: RefreshLayout): RefreshFooter {
        val context = this
        val footer = LoadMoreFooter(context)
        // Inflating with footer as root attaches the layout to the footer and returns the footer,
        // which is then searched for the text view.
        val inflate: View? = LayoutInflater.from(context).inflate(R.layout.nw_layout_ptr_loadmore, footer)
        return footer.apply {
            footerView = inflate
            footerTextView = inflate?.findViewById<TextView>(R.id.nw_ptr_loadmore_text)
        }
    }

    private fun initSmartRefreshLayout() {
        // These are static defaults, so they must be registered before any SmartRefreshLayout is
        // created to take effect for it.
        SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
            context.configureRefreshLayout(layout)
        }
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            context.createRefreshHeader(layout)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            context.createRefreshFooter(layout)
        }
    }

    private fun initStrictMode() {}
}
