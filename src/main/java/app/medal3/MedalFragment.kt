/*
 * Shows the medal screen. It inflates the layout into a RankPagerBinding, wires the back and close
 * icons, and asks "/medal/newlyList" for newly earned medals. It then builds three custom tabs and
 * pairs them with a ViewPager2 whose adapter is created lazily. The tabEntries list is shared
 * state: it is refilled in onViewCreated and then handed as the same instance to the adapter
 * through submitList. All view work reads binding with null-safe calls, so those steps do nothing
 * while it is null. The status bar is set dark in onVisible and switched back in onInvisible.
 */
package app.medal3

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.anniversary2.ClickHandler
import app.view.ViewFinder
import app.binding.RankPagerBinding
import app.click.setOnSafeClickListener
import app.params.HashCombiner
import app.lifecycle.LifecycleBinder
import app.taltenor.TabSwitchAction
import app.medal.ui.MedalPagerAdapter
import app.action.LambdaDispatcher
import app.mine.ActionClickListener
import app.room.background2.EventHandlerFunction
import app.room.callback.ResponseDispatcher
import app.subscribe.NextAction
import app.svip.DispatchAdapter
import app.task.RequestSigner
import app.ui.base.BindingFragment
import app.common.Logger2
import app.util.ResourceUtils
import app.view.ViewHelper
import com.google.android.material.tabs.TabLayout
import com.noober.background.drawable.DrawableCreator
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.medal.entity.MedalTabEntity
import com.nw.nawa.voice.business.medal.entity.NewMedalGetEntity
import net.rentarex.HttpRequestFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.network.HttpManager

class MedalFragment : BindingFragment<RankPagerBinding>() {

    /**
     * Cleared before each fill in onViewCreated, so a recreated view gets exactly three entries
     * with ids 0, 1 and 2, never duplicates.
     */
    private val tabEntries = ArrayList<MedalTabEntity>()

    /**
     * Lazy, so the adapter is created only on the first adapter.value read, when the pager is
     * set up.
     */
    val adapter = lazy {
            // The result is cast to MedalPagerAdapter, so any other type throws ClassCastException
            // on the first adapter.value read.
            LambdaDispatcher(27, this).invoke() as MedalPagerAdapter
    }

    // ViewPager2 滑动监听
    private val pageChangeCallback = PageChangeCallback(this)

    /**
     * Registered only after every tab has been added, so the tab selection that TabLayout makes
     * while adding the first tab does not reach it.
     */
    private val tabSelectedListener = TabSwitchAction(7, this)


    /**
     * Inflates without a parent, then looks up four required children in a fixed order. missingId
     * is moved to the next id just before each lookup, so the first null lookup leaves it naming
     * the missing view. For example, if iv_back is found and iv_nav_close is not, missingId still
     * holds 2131362645 when the chain ends, and that id is the one reported.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(2131558705, null, false)
        var missingId = 2131362329
        val topImage = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
        if (topImage != null) {
            missingId = 2131362645
            val closeIcon = ViewFinder.findChildViewById(R.id.iv_nav_close, view) as ImageView?
            if (closeIcon != null) {
                missingId = 2131363386
                val tabLayout = ViewFinder.findChildViewById(R.id.tab_layout, view) as TabLayout?
                if (tabLayout != null) {
                    missingId = 2131364012
                    val viewPager = ViewFinder.findChildViewById(R.id.view_pager, view) as ViewPager2?
                    if (viewPager != null) {
                        // The root view is cast to ConstraintLayout, so a layout with a different
                        // root type throws ClassCastException here rather than the
                        // NullPointerException below.
                        return RankPagerBinding(view as ConstraintLayout, topImage, closeIcon, tabLayout, viewPager)
                    }
                }
            }
        }
        // Resolves the id to its resource name so the exception message names the view instead of
        // a bare integer.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getLogTag(): String {
        return "MedalF"
    }

    /**
     * Both listeners are skipped entirely while binding is null.
     */
    override fun initListener() {
        binding?.let {
            it.topImage.setOnSafeClickListener(ClickHandler(28, this))

            // 关闭图标点击
            it.closeIcon.setOnSafeClickListener(ActionClickListener(8))
        }
    }


    /**
     * The opt-in is needed for typeOf(...).javaType, which builds the List<NewMedalGetEntity> type
     * used to parse the response.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 请求新获得的勋章列表
        val handler = EventHandlerFunction(29)
        // The same dispatcher receives both the success path, through NextAction, and the error
        // path, through DispatchAdapter.
        val dispatcher = ResponseDispatcher(14, handler)
        val params = HashCombiner.create(0, false)
        // Signs params against RequestSigner.commonParams under the key "sn" before they are
        // encoded, so the signature is part of the encoded data.
        RequestSigner.sign(params, RequestSigner.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/medal/newlyList")
        val request = HttpRequestFactory.get("/medal/newlyList")
        request.prepare()
        // The encoded params travel as a single "data" parameter on the GET request.
        val data = HttpManager.encodeParams(params)
        request.param.add(data, "data")
        // The observable is passed to LifecycleBinder.bind with this fragment before subscribing.
        LifecycleBinder.bind(request.toObservable(typeOf<List<NewMedalGetEntity>>().javaType), this)
            .subscribe(NextAction(21, dispatcher), DispatchAdapter(14, dispatcher))

        // The back image is offset for the status bar, then given the extra 10f passed to
        // adjustTopMargin.
        binding?.topImage?.let {
            ViewHelper.adjustForStatusBar(it)
            adjustTopMargin(it, 10f)
        }

        binding?.let { binding ->
            binding.tabLayout.let { tabLayout ->
                tabEntries.clear()
                

                tabEntries.add(MedalTabEntity(0,
                    ResourceUtils.getString(R.string.medal_ued, null)
                ))
                tabEntries.add(
                    MedalTabEntity(1,
                    ResourceUtils.getString(R.string.medal_did, null)
                ))
                tabEntries.add(
                    MedalTabEntity(2,
                    ResourceUtils.getString(R.string.medal_waitdid, null)
                ))




                tabLayout.removeAllTabs() // 清空原有 Tab
                // Index 1 gets the selected background and text color 2131099826. Indexes 0 and 2
                // get the unselected background and color 2131100082. This matches the page chosen
                // by setCurrentItem(1, false) below.
                tabEntries.forEachIndexed { index, entity ->
                    val tab = tabLayout.newTab()
                    // Inflated with a null parent, so layout_ attributes on the root of
                    // medal_item_tab are not applied.
                    val tabCustomView = LayoutInflater.from(context).inflate(R.layout.medal_item_tab, null)
                    tabCustomView?.findViewById<TextView>(R.id.tabText)?.let { textView ->
                        textView.apply {
                            background = if (index==1){createSelectedTabBackground()}else createUnselectedTabBackground()
                            setTextColor(ResourceUtils.getColor(if (index==1){2131099826}else 2131100082))
                            text = entity.tabName
                        }
                    }
                    tab.setCustomView(tabCustomView)
                    // The tag holds tabId (0, 1 or 2), not the position, so any code reading it
                    // sees the entity id.
                    tab.setTag(entity.tabId)
                    tabLayout.addTab(tab) // 将自定义 Tab 添加到 TabLayout
                }
                tabLayout.addOnTabSelectedListener(tabSelectedListener)

                binding.viewPager.let { viewPager ->
                    // ViewPager2 基础配置
                    viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                    // The page callback is registered before the adapter is set, so page events
                    // from the initial setCurrentItem reach it.
                    viewPager.registerOnPageChangeCallback(pageChangeCallback)
                    // 绑定适配器
                    viewPager.setAdapter(adapter.value)
                    // The adapter gets the same ArrayList instance, not a copy made here.
                    adapter.value.submitList(this.tabEntries)

                    // 默认选中第二个 Tab
                    viewPager.setCurrentItem(1, false)

                }
            }
        }


    }

    companion object {
    /**
     * 选中
     */
    @JvmStatic fun createSelectedTabBackground(): Drawable {
       // Rounded rectangle with a 15dp corner radius. Its fill color id 2131100082 is the same id
       // used as the text color of unselected tabs.
       return DrawableCreator.Builder()
            .setShape(DrawableCreator.Shape.Rectangle)
            .setSolidColor(ResourceUtils.getColor(2131100082))
            .setCornersRadius(ResourceUtils.dp2px(15f).toFloat())
            .build()
    }


    /**
     * 未选中
     */
    @JvmStatic fun createUnselectedTabBackground(): Drawable {
      // Differs from the selected background only in its fill color id.
      return DrawableCreator.Builder()
            .setShape(DrawableCreator.Shape.Rectangle)
            .setSolidColor(ResourceUtils.getColor(2131100930))
            .setCornersRadius(ResourceUtils.dp2px(15f).toFloat())
            .build()
    }
    }

    override fun onVisible() {
        super.onVisible()
       // Paired with onInvisible, which sets the status bar back with false.
       getMainActivity()?.setStatusBarDark(true)
    }

    override fun onInvisible() {
        super.onInvisible()
        getMainActivity()?.setStatusBarDark(false)
    }

}
