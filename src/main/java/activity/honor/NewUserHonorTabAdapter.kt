/*
 * Renders one tab page of prize slots and switches it between three categories. createViewHolder
 * inflates the page layout, requires every listed view, and bundles eleven prize-slot sub-bindings
 * plus the three category titles into a NewUserHonorTabBinding. Each bindViewHolder call positions
 * the lucky title, attaches the category click handlers and sends a GET for the prize list. That
 * request uses the current tabKey as its taskType and is bound to the host fragment's lifecycle.
 * bindPrizeSlots reads prizeCache under that same tabKey, so tabKey must name the intended tab
 * both when requesting and when drawing.
 */
package activity.honor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.BaseItemBinder
import app.binding.NewUserHonorTabBinding
import app.binding.PrizeItemBinding
import app.callback.ResponseCallback
import app.chat.LambdaDispatcher
import app.chat.dialog.SwitchClickListener
import app.common.Logger2
import app.util.ResourceUtils
import app.error.ErrorConsumer
import app.handler.LocaleUtils
import app.image.ImageLoader
import app.lifecycle.LifecycleBinder
import app.network.HttpManager
import app.observer.SuccessConsumer
import app.tabs.NewUserHonorFragment
import app.task.RequestSigner
import app.tracking.onClick
import app.util2.AppUtils
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.home.entity.NewUserHonorTabEntity
import com.nw.nawa.voice.business.home.entity.NewUserPrizeEntity
import net.rentarex.HttpRequestFactory
import V.f_2
import V.i_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 荣誉/王者/幸运 Tab 适配器。
 * 按分类切换 taskType 并刷新奖励列表。
 */
class NewUserHonorTabAdapter(
    val host: NewUserHonorFragment
) : BaseItemBinder() {

    /** 当前选中的 Tab，作为接口的 taskType，默认 honor */
    @JvmField var tabKey: String = "honor"
    /** 各 Tab 的奖励列表缓存，内层 key 为 "1"/"2"/"3" 三组奖励 */
    @JvmField val prizeCache = f_2<String, Map<String, List<NewUserPrizeEntity>>>(0)

    companion object {

        // Primary style is a 16dp-rounded rectangle filled with color_BFF2FF with text in
        // color_2C2E3E; it replaces any background the view already had.
        @JvmStatic fun applyPrimaryButtonStyle(textView: TextView) {
            textView.background = DrawableCreator.Builder()
                .setShape(DrawableCreator.Shape.Rectangle)
                .setSolidColor(ResourceUtils.getColor(R.color.color_BFF2FF))
                .setCornersRadius(ResourceUtils.dp2px(16f))
                .build()
            textView.setTextColor(ResourceUtils.getColor(R.color.color_2C2E3E))
        }

        // Secondary style keeps the same shape and radius but puts color_BFF2FF on the text over a
        // color_1A1537 fill, so moving between the two styles inverts the role of the light color.
        @JvmStatic fun applySecondaryButtonStyle(textView: TextView) {
            textView.background = DrawableCreator.Builder()
                .setShape(DrawableCreator.Shape.Rectangle)
                .setSolidColor(ResourceUtils.getColor(R.color.color_1A1537))
                .setCornersRadius(ResourceUtils.dp2px(16f))
                .build()
            textView.setTextColor(ResourceUtils.getColor(R.color.color_BFF2FF))
        }

        /**
         * 渲染单个奖励槽位：图片 + 名称，有 svga / mp4 时显示标识。
         *
         * @param itemContent 奖励实体；为 null 时隐藏标识
         */
        fun bindPrizeItem(binding: PrizeItemBinding, itemContent: NewUserPrizeEntity?) {
            // The animation marker hides only when both svgaUrl and mp4Url are null or empty; a
            // null itemContent makes both null, so an empty slot never shows it, while an item
            // with only an mp4Url does.
            binding.vAnim.visibility =
                if (itemContent?.svgaUrl.isNullOrEmpty() && itemContent?.mp4Url.isNullOrEmpty()) View.GONE
                else View.VISIBLE
            ImageLoader.loadScaledImage(itemContent?.prizeImgUrl, binding.ivPrize)
            // The name falls back in order: the prizeNameI18n entry for the app language, then
            // prizeName, then an empty string; e.g. a map holding only other languages yields
            // prizeName.
            val localizedName =
                itemContent?.prizeNameI18n?.get(LocaleUtils.getAppLanguage()) ?: itemContent?.prizeName
            binding.tvPrizeName.text = localizedName?.toString() ?: ""
            // Each bind replaces the image's click listener with one built around the current
            // item, which is null for an empty slot.
            binding.ivPrize.onClick(SwitchClickListener(3, itemContent))
        }
    }

    /**
     * Builds the binding by hand: each view is looked up recursively under the inflated root, and
     * the first missing one, in the order tested, aborts with a NullPointerException.
     */
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): NewUserHonorTabBinding {
        // attachToRoot is false so the caller decides when the page joins the parent, while the
        // parent still supplies the layout params.
        val root = inflater.inflate(R.layout.new_user_honor_tab, parent, false)
        val ivShoot2 = AppUtils.findViewByIdRecursive(R.id.ivShoot2, root) as ImageView?
        val ivShoot4 = AppUtils.findViewByIdRecursive(R.id.ivShoot4, root) as ImageView?
        val ivShoot5 = AppUtils.findViewByIdRecursive(R.id.ivShoot5, root) as ImageView?
        val p1View = AppUtils.findViewByIdRecursive(R.id.p1, root) as View?
        val p2View = AppUtils.findViewByIdRecursive(R.id.p2, root) as View?
        val p3View = AppUtils.findViewByIdRecursive(R.id.p3, root) as View?
        val p4View = AppUtils.findViewByIdRecursive(R.id.p4, root) as View?
        val p5View = AppUtils.findViewByIdRecursive(R.id.p5, root) as View?
        val q1View = AppUtils.findViewByIdRecursive(R.id.q1, root) as View?
        val q2View = AppUtils.findViewByIdRecursive(R.id.q2, root) as View?
        val q3View = AppUtils.findViewByIdRecursive(R.id.q3, root) as View?
        val r1View = AppUtils.findViewByIdRecursive(R.id.r1, root) as View?
        val r2View = AppUtils.findViewByIdRecursive(R.id.r2, root) as View?
        val r3View = AppUtils.findViewByIdRecursive(R.id.r3, root) as View?
        if (ivShoot2 == null) {
            // getResourceName turns the numeric id into its resource name so the message says
            // which view the layout lacks.
            val missingId = R.id.ivShoot2
            throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(missingId)}")
        }
        if (ivShoot4 == null) {
            val missingId = R.id.ivShoot4
            throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(missingId)}")
        }
        if (ivShoot5 == null) {
            val missingId = R.id.ivShoot5
            throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(missingId)}")
        }
        if (p1View == null) {
            val missingId = R.id.p1
            throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(missingId)}")
        }
        // A sub-binding is created only after its container passed the null check, so
        // PrizeItemBinding.bind always receives a real view.
        val p1 = PrizeItemBinding.bind(p1View)
        if (p2View == null) {
            val missingId = R.id.p2
            throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(missingId)}")
        }
        val p2 = PrizeItemBinding.bind(p2View)
        if (p3View == null) {
            val missingId = R.id.p3
            throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(missingId)}")
        }
        val p3 = PrizeItemBinding.bind(p3View)
        if (p4View == null) {
            val missingId = R.id.p4
            throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(missingId)}")
        }
        val p4 = PrizeItemBinding.bind(p4View)
        if (p5View == null) {
            val missingId = R.id.p5
            throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(missingId)}")
        }
        val p5 = PrizeItemBinding.bind(p5View)
        if (q1View == null) {
            val missingId = R.id.q1
            throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(missingId)}")
        }
        val q1 = PrizeItemBinding.bind(q1View)
        if (q2View == null) {
            val missingId = R.id.q2
            throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(missingId)}")
        }
        val q2 = PrizeItemBinding.bind(q2View)
        if (q3View == null) {
            val missingId = R.id.q3
            throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(missingId)}")
        }
        val q3 = PrizeItemBinding.bind(q3View)
        if (r1View == null) {
            val missingId = R.id.r1
            throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(missingId)}")
        }
        val r1 = PrizeItemBinding.bind(r1View)
        if (r2View == null) {
            val missingId = R.id.r2
            throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(missingId)}")
        }
        val r2 = PrizeItemBinding.bind(r2View)
        if (r3View == null) {
            val missingId = R.id.r3
            throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(missingId)}")
        }
        val r3 = PrizeItemBinding.bind(r3View)
        val titleHonor = AppUtils.findViewByIdRecursive(R.id.titleHonor, root) as BLTextView?
        if (titleHonor == null) {
            val missingId = R.id.titleHonor
            throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(missingId)}")
        }
        val titleKing = AppUtils.findViewByIdRecursive(R.id.titleKing, root) as BLTextView?
        if (titleKing == null) {
            val missingId = R.id.titleKing
            throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(missingId)}")
        }
        val tvClickMore = AppUtils.findViewByIdRecursive(R.id.tvClickMore, root) as TextView?
        if (tvClickMore == null) {
            val missingId = R.id.tvClickMore
            throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(missingId)}")
        }
        val tvLucky = AppUtils.findViewByIdRecursive(R.id.tvLucky, root) as BLTextView?
        if (tvLucky == null) {
            val missingId = R.id.tvLucky
            throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(missingId)}")
        }
        val vSvgaBg = AppUtils.findViewByIdRecursive(R.id.vSvgaBg, root) as BLView?
        if (vSvgaBg != null) {
            // The root is cast to ConstraintLayout, so a layout with another top-level type fails
            // here with ClassCastException even when every view was found.
            return NewUserHonorTabBinding(
                root as ConstraintLayout,
                p1,
                p2,
                p3,
                p4,
                p5,
                q1,
                q2,
                q3,
                r1,
                r2,
                r3,
                titleHonor,
                titleKing,
                tvLucky
            )
        }
        // Reached only when all earlier checks passed but vSvgaBg is absent.
        val missingId = R.id.vSvgaBg
        throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(missingId)}")
    }

    /**
     * Runs on every bind: it reapplies layout and listeners and starts a fresh prize request, so
     * rebinding the same page issues another network call.
     */
    override fun bindViewHolder(
        binding: androidx.viewbinding.ViewBinding,
        position: Int,
        item: Any?
    ) {
        // The cast relies on this binder only receiving bindings from its own createViewHolder;
        // any other type throws ClassCastException.
        binding as NewUserHonorTabBinding
        // Places the lucky title at 35% of screen height, e.g. a 2400 px screen gives an 840 px
        // top margin; the params must be MarginLayoutParams or the cast throws.
        binding.tvLucky.layoutParams = (binding.tvLucky.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = (ResourceUtils.getScreenHeight() * 0.35f).toInt()
        }
        // Indices 0, 1 and 2 go to tvLucky, titleHonor and titleKing respectively, and the same
        // binding fills both binding arguments.
        binding.tvLucky.onClick(CategoryClickListener(this, binding, binding, 0))
        binding.titleHonor.onClick(CategoryClickListener(this, binding, binding, 1))
        binding.titleKing.onClick(CategoryClickListener(this, binding, binding, 2))
        requestPrizeList(binding)
    }

    /**
     * OptIn is required because KType.javaType, used below to pass the generic response type, is
     * experimental in the standard library.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun requestPrizeList(binding: NewUserHonorTabBinding) {
        // The result handler holds this adapter and the binding and is wrapped by the one callback
        // that the success and error consumers share.
        val onResult = LambdaDispatcher(17, this, binding)
        // tabKey is read at call time, so set it before calling to request a different tab;
        // actType stays fixed.
        val queryParams = i_2.b(
            "actType" to "46",
            "taskType" to tabKey
        )
        val callback = ResponseCallback(18, onResult)
        HttpManager.prepare(false)
        // Signing runs before encoding, so any change it makes to queryParams ends up in the
        // encoded data parameter.
        RequestSigner.sign(queryParams, HttpManager.commonParams, queryParams, "sn")
        Logger2.log(4, "HttpManager", "请求GET=/hd/activity/queryActPrizeList")
        val request = HttpRequestFactory.get("/hd/activity/queryActPrizeList")
        request.prepare()
        // All query parameters travel as one encoded value under the single request parameter
        // named data, not as separate fields.
        val data = HttpManager.encodeParams(queryParams)
        request.param.add(data, "data")
        // The response is typed as a map from group key to prize list, the same shape prizeCache
        // stores per tab; binding to host ties the subscription to the fragment's lifecycle.
        LifecycleBinder.bind(
            request.toObservable(typeOf<Map<String, List<NewUserPrizeEntity>>>().javaType),
            host
        ).subscribe(SuccessConsumer(11, callback), ErrorConsumer(7, callback))
    }

    /**
     * Draws three fixed groups from the current tab's cached map: group "1" into the five p slots,
     * "2" into the three q slots and "3" into the three r slots.
     */
    fun bindPrizeSlots(binding: NewUserHonorTabBinding) {
        // A missing tab, group or index yields null, which clears that slot; e.g. a group "2" with
        // two prizes leaves q3 empty, and entries past a group's slot count are ignored.
        var binsData = prizeCache[tabKey]?.get("1")
        bindPrizeItem(binding.p1, binsData?.getOrNull(0))
        bindPrizeItem(binding.p2, binsData?.getOrNull(1))
        bindPrizeItem(binding.p3, binsData?.getOrNull(2))
        bindPrizeItem(binding.p4, binsData?.getOrNull(3))
        bindPrizeItem(binding.p5, binsData?.getOrNull(4))
        binsData = prizeCache[tabKey]?.get("2")
        bindPrizeItem(binding.q1, binsData?.getOrNull(0))
        bindPrizeItem(binding.q2, binsData?.getOrNull(1))
        bindPrizeItem(binding.q3, binsData?.getOrNull(2))
        binsData = prizeCache[tabKey]?.get("3")
        bindPrizeItem(binding.r1, binsData?.getOrNull(0))
        bindPrizeItem(binding.r2, binsData?.getOrNull(1))
        bindPrizeItem(binding.r3, binsData?.getOrNull(2))
    }
}
