/*
 * Shows the family rules in a centred popup with two views, switched by a pair of tab buttons:
 * scrolling rule text on the left, and on the right a TabLayout over a ViewPager2 fed the same two
 * entries. getViewBinding resolves and checks each required child view and builds
 * FamilyRuleBinding. setupDialog then wires the clicks, builds the tabs and the pager from the
 * shared tabEntries list, and issues a signed GET /family/rule whose parsed FamilyRuleConfigEntity
 * goes to a RequestCallback. The companion selectors change only view state: backgrounds from the
 * four drawable getters, text colours, and which container is visible. Everything that touches
 * views goes through the nullable mViewBinding and does nothing when it is null.
 */
package app.family2

import app.task.RequestSigner

import app.family.FamilyRuleTabAdapter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.views.CombViews
import app.factory.ErrorConsumer
import callback.RequestCallback
import com.google.android.material.tabs.TabLayout
import com.netease.yunxin.artemis.ArtemisTask.b_2
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLView
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.family.entity.FamilyRuleConfigEntity
import com.nw.nawa.voice.business.family.entity.FamilyRuleTabEntity
import app.binding.FamilyRuleBinding
import app.ui.base.BaseCenterPopup
import effect.TouchEffect
import app.tracking.ViewUtils
import handler.ResultHandler
import net.rentarex.HttpRequestFactory
import layoutbinding.TwoViewBinding
import life.LifeBinder
import listener.TabSelectedListener
import app.network.HttpManager
import app.params.ParamsFactory
import app.request.RequestHelper
import app.dispatch.PageSelectRunnable
import app.util.ResourceUtils
import app.common.Logger2

class FamilyRuleDialog(act: AppCompatActivity) : BaseCenterPopup<FamilyRuleBinding>(act) {
    companion object {
        /**
         * Shows the rule text and hides the tab pager. The left half gets the gradient fill and
         * white text, and the right half gets the outline and color_9A45FE text. selectRightTab is
         * its exact mirror, so a change here usually needs the matching change there.
         */
        @JvmStatic
        fun selectLeftTab(dlg: FamilyRuleDialog) {
            dlg.mViewBinding?.let { b ->
                b.leftTabBg.background = dlg.leftSelectDrawable
                b.rightTabBg.background = dlg.rightUnSelectDrawable
                b.tvLeftTab.setTextColor(ResourceUtils.getColor(R.color.white))
                b.tvRightTab.setTextColor(ResourceUtils.getColor(R.color.color_9A45FE))
                (b.scrollLayout.root as NestedScrollView).visibility = View.VISIBLE
                (b.tabPagerLayout.root as ConstraintLayout).visibility = View.GONE
            }
        }

        @JvmStatic
        fun selectRightTab(dlg: FamilyRuleDialog) {
            dlg.mViewBinding?.let { b ->
                b.leftTabBg.background = dlg.leftUnSelectDrawable
                b.rightTabBg.background = dlg.rightSelectDrawable
                b.tvLeftTab.setTextColor(ResourceUtils.getColor(R.color.color_9A45FE))
                b.tvRightTab.setTextColor(ResourceUtils.getColor(R.color.white))
                (b.scrollLayout.root as NestedScrollView).visibility = View.GONE
                (b.tabPagerLayout.root as ConstraintLayout).visibility = View.VISIBLE
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_family_rules
    }

    /**
     * Looks up the outer views on popupImplView and the nested ones inside the tab-pager and
     * scroll containers, throwing at the first one that is absent. Several views are only checked
     * and then dropped; only those passed to FamilyRuleBinding at the end are kept. The order of
     * the checks therefore decides only which absent ID gets reported.
     */
    override fun getViewBinding(): FamilyRuleBinding {
        val rootView = popupImplView
        if (ViewBindings.findChildViewById<ImageView>(rootView, 2131362376) == null) {
            throw missingViewException(rootView, 2131362376)
        }
        val ivClose = ViewBindings.findChildViewById<ImageView>(rootView, 2131362419)
            ?: throw missingViewException(rootView, 2131362419)
        val tabPagerView = ViewBindings.findChildViewById<View>(rootView, 2131362814)
            ?: throw missingViewException(rootView, 2131362814)
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(tabPagerView, 2131363386)
            ?: throw missingViewException(tabPagerView, 2131363386)
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(tabPagerView, 2131364012)
            ?: throw missingViewException(tabPagerView, 2131364012)
        // setupDialog reads this bundle back as first and second and casts them to TabLayout and
        // ViewPager2, so the argument order here must match those casts.
        val tabPagerLayout = CombViews(tabPagerView as ConstraintLayout, tabLayout, viewPager, 12, false)

        val scrollView = ViewBindings.findChildViewById<View>(rootView, 2131362820)
            ?: throw missingViewException(rootView, 2131362820)
        if (ViewBindings.findChildViewById<LinearLayout>(scrollView, 2131362896) == null) {
            throw missingViewException(scrollView, 2131362896)
        }
        if (ViewBindings.findChildViewById<LinearLayout>(scrollView, 2131362897) == null) {
            throw missingViewException(scrollView, 2131362897)
        }
        if (ViewBindings.findChildViewById<LinearLayout>(scrollView, 2131362898) == null) {
            throw missingViewException(scrollView, 2131362898)
        }
        if (ViewBindings.findChildViewById<LinearLayout>(scrollView, 2131362899) == null) {
            throw missingViewException(scrollView, 2131362899)
        }
        if (ViewBindings.findChildViewById<LinearLayout>(scrollView, 2131362900) == null) {
            throw missingViewException(scrollView, 2131362900)
        }
        if (ViewBindings.findChildViewById<LinearLayout>(scrollView, 2131362926) == null) {
            throw missingViewException(scrollView, 2131362926)
        }
        val ruleText = ViewBindings.findChildViewById<TextView>(scrollView, 2131363715)
            ?: throw missingViewException(scrollView, 2131363715)
        if (ViewBindings.findChildViewById<TextView>(scrollView, 2131363716) == null) {
            throw missingViewException(scrollView, 2131363716)
        }
        if (ViewBindings.findChildViewById<TextView>(scrollView, 2131363717) == null) {
            throw missingViewException(scrollView, 2131363717)
        }
        if (ViewBindings.findChildViewById<TextView>(scrollView, 2131363718) == null) {
            throw missingViewException(scrollView, 2131363718)
        }
        if (ViewBindings.findChildViewById<TextView>(scrollView, 2131363719) == null) {
            throw missingViewException(scrollView, 2131363719)
        }
        if (ViewBindings.findChildViewById<TextView>(scrollView, 2131363720) == null) {
            throw missingViewException(scrollView, 2131363720)
        }
        if (ViewBindings.findChildViewById<TextView>(scrollView, 2131363721) == null) {
            throw missingViewException(scrollView, 2131363721)
        }
        if (ViewBindings.findChildViewById<TextView>(scrollView, 2131363722) == null) {
            throw missingViewException(scrollView, 2131363722)
        }
        if (ViewBindings.findChildViewById<TextView>(scrollView, 2131363723) == null) {
            throw missingViewException(scrollView, 2131363723)
        }
        // The tab selectors cast this wrapper's root back to NestedScrollView, so scrollView must
        // really be one. Otherwise this cast throws ClassCastException rather than the
        // missing-view exception.
        val scrollLayout = TwoViewBinding(9, scrollView as NestedScrollView, ruleText)

        val tvRightTab = ViewBindings.findChildViewById<TextView>(rootView, 2131363782)
            ?: throw missingViewException(rootView, 2131363782)
        val tvLeftTab = ViewBindings.findChildViewById<TextView>(rootView, 2131363808)
            ?: throw missingViewException(rootView, 2131363808)
        if (ViewBindings.findChildViewById<TextView>(rootView, 2131363832) == null) {
            throw missingViewException(rootView, 2131363832)
        }
        val leftTabBg = ViewBindings.findChildViewById<BLView>(rootView, 2131363943)
            ?: throw missingViewException(rootView, 2131363943)
        val rightTabBg = ViewBindings.findChildViewById<BLView>(rootView, 2131363946)
            ?: throw missingViewException(rootView, 2131363946)
        // rootView must be a CardView; a different root type fails here with ClassCastException.
        return FamilyRuleBinding(
            rootView as CardView, ivClose, tabPagerLayout, scrollLayout,
            tvRightTab, tvLeftTab, leftTabBg, rightTabBg
        )
    }

    // 必需的子 View 缺失时抛出的异常
    private fun missingViewException(view: View, id: Int): NullPointerException {
        // getResourceName turns the numeric ID into its package:type/name form for the message. An
        // ID unknown to the resources makes it throw Resources.NotFoundException instead.
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getLogTag(): String {
        return "FamilyRuleAndRewardDialog"
    }

    /**
     * Each read of these four getters builds a new Drawable, because nothing is cached, so every
     * tab switch allocates fresh backgrounds. The radius is 20dp converted to px. The left shapes
     * put it on the first and third corner arguments and the right shapes on the second and
     * fourth, so the two halves mirror each other.
     */
    private val leftSelectDrawable: Drawable
        get() {
            val radius = ResourceUtils.dp2px(20f).toFloat()
            // Selected look: a gradient at angle 0 from color_9A45FE to color_FF2DC4, with no
            // stroke.
            return DrawableCreator.Builder().setShape(DrawableCreator.Shape.Rectangle)
                .setCornersRadius(radius, 0f, radius, 0f).setGradientAngle(0)
                .setGradientColor(
                    ResourceUtils.getColor(R.color.color_9A45FE),
                    ResourceUtils.getColor(R.color.color_FF2DC4)
                )
                .build()
        }

    private val leftUnSelectDrawable: Drawable
        get() {
            val radius = ResourceUtils.dp2px(20f).toFloat()
            // Unselected look: no fill, just a 1dp outline in color_9A45FE, the same colour the
            // selectors give the unselected text.
            return DrawableCreator.Builder().setShape(DrawableCreator.Shape.Rectangle)
                .setCornersRadius(radius, 0f, radius, 0f)
                .setStrokeColor(ResourceUtils.getColor(R.color.color_9A45FE))
                .setStrokeWidth(ResourceUtils.dp2px(1f).toFloat()).build()
        }

    private val rightSelectDrawable: Drawable
        get() {
            val radius = ResourceUtils.dp2px(20f).toFloat()
            return DrawableCreator.Builder().setShape(DrawableCreator.Shape.Rectangle)
                .setCornersRadius(0f, radius, 0f, radius).setGradientAngle(0)
                .setGradientColor(
                    ResourceUtils.getColor(R.color.color_9A45FE),
                    ResourceUtils.getColor(R.color.color_FF2DC4)
                )
                .build()
        }

    private val rightUnSelectDrawable: Drawable
        get() {
            val radius = ResourceUtils.dp2px(20f).toFloat()
            return DrawableCreator.Builder().setShape(DrawableCreator.Shape.Rectangle)
                .setCornersRadius(0f, radius, 0f, radius)
                .setStrokeColor(ResourceUtils.getColor(R.color.color_9A45FE))
                .setStrokeWidth(ResourceUtils.dp2px(1f).toFloat()).build()
        }

    /**
     * Built on first use, which happens when setupDialog hands it to the ViewPager2.
     */
    private val vpAdapter: FamilyRuleTabAdapter by lazy { FamilyRuleTabAdapter(this) }

    private val tabListener = TabSelectedListener(27, this)

    private val pageCallback = FamilyRulePageCallback(this)

    /**
     * Runs in order: click handlers, then the two fixed tabs, then the pager, then the rule
     * request. All of it is skipped when mViewBinding is null.
     */
    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.let { binding ->
            val rightTab = binding.rightTabBg
            val leftTab = binding.leftTabBg
            
            TouchEffect.attach(leftTab)
            TouchEffect.attach(rightTab)
            
            ViewUtils.onSingleClick(binding.ivClose) {
                dismiss()
            }
            // Tapping either half calls the companion selector with this dialog; that is how these
            // buttons switch between the rule text and the tab pager.
            ViewUtils.onSingleClick(leftTab) {
                selectLeftTab(this)
            }
            ViewUtils.onSingleClick(rightTab) {
                selectRightTab(this)
            }

            mViewBinding?.let {
                val tabs = tabEntries
                val tabLayout = it.tabPagerLayout.first as TabLayout
                
                // Clearing the list here and calling removeAllTabs below keep a repeated setup
                // from stacking duplicate entries and tabs.
                tabs.clear()
                
                // 创建固定tab数据
                val tab1Title = ResourceUtils.getString(R.string.family_rule_tab_1, null)
                // The tabIds 0 and 1 equal the list positions and are copied into tab.id below.
                tabs.add(FamilyRuleTabEntity(0, tab1Title))
                
                val tab2Title = ResourceUtils.getString(R.string.family_rule_tab_2, null)
                tabs.add(FamilyRuleTabEntity(1, tab2Title))
                
                // 创建tab
                tabLayout.removeAllTabs()
                // Index 0 gets the highlighted look: color_D758FF, bold, indicator visible. Every
                // other index gets color_666666 at normal weight, so here tab 0 starts highlighted
                // and tab 1 plain. The styling is set by hand because TabLayout selects the first
                // added tab by itself, before the listener is attached after this loop, so the
                // listener never sees that first selection.
                tabs.forEachIndexed { index, gameRankTabEntity ->
                    val tab = tabLayout.newTab()
                    // Inflated without a parent, so the item's root layout params are not resolved
                    // against a container; TabLayout hosts it as the tab's custom view.
                    val tipView = LayoutInflater.from(context)
                        .inflate(R.layout.item_level_task_tab, null)
                    tipView?.let { view ->
                        view.findViewById<TextView>(R.id.task_tab_title_text)?.let { textView ->
                            textView.setTextColor(ResourceUtils.getColor(if (index == 0) R.color.color_D758FF else R.color.color_666666))
                            textView.text = gameRankTabEntity.tabName
                            textView.typeface = Typeface.defaultFromStyle(if (index == 0) Typeface.BOLD else Typeface.NORMAL)
                        }
                        // 指示条：仅首个tab显示，其余隐藏但占位
                        view.findViewById<View>(2131363966)?.let { ind ->
                            ind.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
                        }
                    }
                    tab.setCustomView(tipView)
                    tab.id = gameRankTabEntity.tabId
                    tabLayout.addTab(tab)
                }
                
                // 添加监听器
                tabLayout.addOnTabSelectedListener(tabListener)
            }

            // The page callback is registered before the adapter is set. The adapter receives the
            // same tabEntries list the tabs were built from, so tab positions and pages line up
            // one to one.
            mViewBinding?.let {
                (it.tabPagerLayout.second as ViewPager2).apply {
                    orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    registerOnPageChangeCallback(pageCallback)
                    adapter = vpAdapter
                    vpAdapter.submitList(tabEntries)
                    // Posted, so it runs from the view's message queue after this setup returns
                    // rather than immediately.
                    post(PageSelectRunnable(this, 12))
                }
            }

            // 请求家族规则配置
            val resultHandler = ResultHandler(15, this)
            // Both the success and the error path of the subscription below report to
            // requestCallback, which wraps resultHandler and through it this dialog.
            val requestCallback = RequestCallback(18, resultHandler)
            val params = ParamsFactory.create(0, false)
            // Signing happens before encodeParams below, so the encoded body is built from params
            // as they stand after signing.
            RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
            Logger2.log(4, "HttpManager", "请求GET=/family/rule")
            // prepare() is called before request.param is handed to the parser and before
            // toObservable builds the stream.
            val request = HttpRequestFactory.get("/family/rule")
            request.prepare()
            val body = HttpManager.encodeParams(params)
            // The parser takes the response's data field as a FamilyRuleConfigEntity. The
            // observable is wrapped with this dialog by LifeBinder before it is subscribed.
            LifeBinder.bind(
                request.toObservable(
                    RequestSigner.createParser(request.param, "data", body, FamilyRuleConfigEntity::class.java, false)
                ),
                this
            ).subscribe(b_2(23, requestCallback), ErrorConsumer(requestCallback, 15))
        }
    }

    /**
     * Filled with the two fixed tabs in setupDialog and then given to the pager adapter, so it
     * must be populated before submitList.
     */
    private val tabEntries = ArrayList<FamilyRuleTabEntity>()

}
