/*
 * Activity base that adds a view binding and status and navigation bar styling to BaseActivity. In
 * onCreate, the parent setup runs first, then the binding is built, an insets listener is added on
 * Android 15 and later, the bars are styled, and the binding's root becomes the content view.
 * Activity results are passed on to every top-level BaseFragment page.
 */
package app.ui.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.view.ViewCompat
import app.common.Logger2
import app.util.ResourceUtils
import app.ui.adapter.InsetsListener
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.OSUtils
import com.nw.nawa.voice.R

/**
 * 带 ViewBinding 和沉浸式状态栏的 Activity 基类
 */
abstract class ImmersiveActivity : BaseActivity() {
    /**
     * Null before onCreate and after onDestroy.
     */
    var viewBinding: ViewBinding? = null

    /**
     * Called once in each onCreate, after the fragmentation setup.
     */
    abstract fun createViewBinding(): ViewBinding
    
    /**
     * 设置状态栏颜色
     */
    fun setStatusBarDark(isDarkFont: Boolean) {
        // 获取ImmersionBar实例
        val immersionBar = com.gyf.immersionbar.ImmersionBar.with(this)

        // 设置状态栏字体颜色
        immersionBar.barParams.statusBarDarkFont = isDarkFont

        // Flyme OS 4+支持改变状态栏字体颜色
        if (isDarkFont && !OSUtils.isMIUI6Later()) {
            OSUtils.isFlymeOS4Later()
        }

        immersionBar.barParams.statusBarColorEnabled = true
        // 设置状态栏透明度
        if (!OSUtils.isMIUI6Later() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            immersionBar.barParams.statusBarAlpha=0.2f
        } else {
            immersionBar.barParams.statusBarAlpha=0.0f
        }
        val defaultColor =getColor(R.color.ar_color_513)
        immersionBar.barParams.statusBarColor=defaultColor

        // 初始化
        immersionBar.init()

        // 设置导航栏颜色
        if (ResourceUtils.getNavigationBarHeight() > 0) {
            val navigationBarColor = ResourceUtils.getColor(R.color.ar_color_513)
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setNavigationBarColor(navigationBarColor)

            // Android 8.0以上可以设置导航栏图标颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val decorView = window.decorView
                var vis = decorView.systemUiVisibility
                vis = vis or 0x00000010
                decorView.systemUiVisibility = vis
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val logcallable=getLogTag() + ",requestCode=" + requestCode + " resultCode=" + resultCode + " data=" + data
        Logger2.log(logcallable)
        val fragmentList = supportFragmentManager.fragments
        // Only fragments directly in this activity's manager get the result; nested child pages do
        // not.
        for (fragment in fragmentList) {
            //传递到Fragment的onActivityResult方法
            if (fragment is BaseFragment) {
                val log="${getLogTag()},传递 name=${fragment.javaClass.simpleName}"
                Logger2.log(5, Logger2.settings.getDefaultTag(), log)
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化ViewBinding
        viewBinding = createViewBinding()

        // 适配Android 15+ Edge-to-Edge显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // The listener goes on the binding's root before it becomes the content view.
            ViewCompat.setOnApplyWindowInsetsListener(viewBinding!!.root, InsetsListener(25))
        }

        // 设置状态栏
        setStatusBarDark(true)

        // 设置内容视图
        viewBinding?.let {
            // The content is set only after the bar styling has run.
            setContentView(it.root)
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        viewBinding = null
    }
}
