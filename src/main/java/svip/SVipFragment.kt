/*
 * Shows the SVIP level pager, with levels from 1 up to the configured maximum in a horizontal
 * ViewPager2, a row of three level/rank icon pairs and a three-column prize grid for the selected
 * level. currentPosition is the shared zero-based page index; updateLevelImages and
 * updateLevelList both read it, so it has to be set before either runs. onViewCreated wires the
 * pager and grid, opens on the page for the signed-in user's SVIP level, sends a signed GET for
 * SVIP info tied to the view lifecycle, then draws icons and prizes once for that page. Taps on
 * the left and right icons go through throttled PagerNavClickListener instances.
 */
package svip

import app.task.RequestSigner

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.billing2.TaggedCallback
import app.binding.PagerBinding
import app.callback.BusinessCallback
import app.jalrinia.AppUtils
import app.config.ConfigHolder
import app.room.callback.CallbackDispatcher
import app.ext.throttleClick
import app.lifecycle.LifecycleBinder
import app.mine.ScrollAlphaListener
import app.network.HttpManager
import app.params.ParamsFactory
import app.request.setDefaultHandler
import app.dispatch5.ResultCallback
import app.session.UserSession
import app.ui.base.BindingFragment
import app.util.Logger
import app.view.ViewFinder
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.svip.entity.SVipInfoEntity
import net.rentarex.HttpRequestFactory
import app.svip2.SVipLevelAdapter
import app.svip2.SVipPrizeGridAdapter

@SuppressLint("SetTextI18n")
class SVipFragment : BindingFragment<PagerBinding>() {
    
    override fun getLogTag(): String = "SVipF"
    
    // 当前选中的等级下标
    @JvmField var currentPosition = 0
    
    // 适配器
    val gridAdapter = SVipPrizeGridAdapter()
    /**
     * Built with a reference to this fragment; it gets its page list in onViewCreated from levels.
     */
    val pagerAdapter = SVipLevelAdapter(this)
    
    // 数据
    @JvmField val levels = ArrayList<Int>()
    /**
     * Default used until onViewCreated reads the config; it sets how many pages exist and where
     * the right-hand icons switch to the placeholder.
     */
    var maxLevel = 5
    
    // ViewPager页面切换回调
    val pageChangeCallback = PagerPageListener(this)
    
    /**
     * Each required child is looked up in a fixed order, and every lookup is nested inside the
     * previous one's null check, so the first missing view stops the chain.
     */
    override fun createBinding(inflater: LayoutInflater): PagerBinding {
        // Inflated with no parent and not attached; the root must be a FrameLayout because it is
        // cast to one when the binding is built.
        val view = inflater.inflate(2131558691, null, false)
        // id always holds the ID being checked, so when a lookup returns null it still names that
        // view in the exception below.
        var id = 2131362341
        // This child is only checked for presence; it is not passed to PagerBinding.
        if ((ViewFinder.findChildViewById(2131362341, view) as ImageView?) != null) {
            id = 2131362394
            val svipCurImgLv = ViewFinder.findChildViewById(2131362394, view) as ImageView?
            if (svipCurImgLv != null) {
                id = 2131362396
                val svipCurImgRank = ViewFinder.findChildViewById(2131362396, view) as ImageView?
                if (svipCurImgRank != null) {
                    id = 2131362528
                    val svipLeftImgLv = ViewFinder.findChildViewById(2131362528, view) as ImageView?
                    if (svipLeftImgLv != null) {
                        id = 2131362532
                        val svipLeftImgRank = ViewFinder.findChildViewById(2131362532, view) as ImageView?
                        if (svipLeftImgRank != null) {
                            id = 2131362620
                            val svipRightImgLv = ViewFinder.findChildViewById(2131362620, view) as ImageView?
                            if (svipRightImgLv != null) {
                                id = 2131362624
                                val svipRightImgRank = ViewFinder.findChildViewById(2131362624, view) as ImageView?
                                if (svipRightImgRank != null) {
                                    id = 2131363056
                                    val scrollView = ViewFinder.findChildViewById(2131363056, view) as NestedScrollView?
                                    if (scrollView != null) {
                                        id = 2131363251
                                        val svipLevelRv = ViewFinder.findChildViewById(2131363251, view) as RecyclerView?
                                        if (svipLevelRv != null) {
                                            id = 2131363994
                                            val lineView = ViewFinder.findChildViewById(2131363994, view)
                                            if (lineView != null) {
                                                id = 2131364012
                                                val svipVp = ViewFinder.findChildViewById(2131364012, view) as ViewPager2?
                                                if (svipVp != null) {
                                                    // Arguments are positional and must match
                                                    // PagerBinding's constructor order.
                                                    return PagerBinding(
                                                        view as FrameLayout, svipCurImgLv, svipCurImgRank,
                                                        svipLeftImgLv, svipLeftImgRank, svipRightImgLv,
                                                        svipRightImgRank, scrollView, svipLevelRv, lineView, svipVp
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its readable resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        // Throwing here fails view creation outright rather than returning a binding with a
        // missing view.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // binding is nullable, so the scroll listener is only attached while it exists; the
        // listener receives the binding itself plus the value 1.
        binding?.apply {
            // 设置滚动监听
            scrollView.setOnScrollChangeListener(ScrollAlphaListener(this, 1))
        }
        
        // 初始化最高等级
        maxLevel = ConfigHolder.config?.svipMaxLevel ?: 5
        
        // 生成等级列表
        levels.clear()
        // With maxLevel 5 the list becomes [1, 2, 3, 4, 5]; a configured value of 0 or less gives
        // an empty range and no pages. The clear above stops a recreated view from appending a
        // second copy to the same field.
        for (i in 1..maxLevel) {
            levels.add(i)
        }
        
        // 初始化ViewPager
        binding?.svipVp?.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // The page callback is registered before the adapter and starting item are set.
            registerOnPageChangeCallback(pageChangeCallback)
            adapter = pagerAdapter
            // The adapter receives the same levels list instance this fragment keeps.
            pagerAdapter.submitList(levels)
            
            // 设置初始页面位置
            val currentUser = UserSession.currentUser
            // No signed-in user is treated as SVIP level 0.
            val svipLevel = currentUser?.svipLevel ?: 0
            // Levels are one-based and pages zero-based: level 3 opens page 2, while level 0 or no
            // user opens page 0.
            currentPosition = if (svipLevel > 0) svipLevel - 1 else 0
            // false jumps straight to the page without a smooth-scroll animation.
            setCurrentItem(currentPosition, false)
        }
        
        // 初始化网格列表
        binding?.svipLevelRv?.apply {
            // Three prize cells per row.
            layoutManager = GridLayoutManager(context, 3)
            adapter = gridAdapter
            // A null item animator removes change animations when the prize list is swapped.
            itemAnimator = null
            // Nested scrolling is off so the grid moves with the outer NestedScrollView instead of
            // scrolling by itself.
            setNestedScrollingEnabled(false)
            // Tells RecyclerView that adapter content changes don't change its own size.
            setHasFixedSize(true)
            // The grid adapter's default handler is a TaggedCallback built from 27 and this
            // fragment.
            gridAdapter.setDefaultHandler(TaggedCallback(27, this@SVipFragment))
        }
        
        // 获取SVIP信息
        val owner = viewLifecycleOwner
        // One BusinessCallback is shared by both subscribe handlers below.
        val callback = BusinessCallback(25)
        val params = ParamsFactory.create(0, false)
        // Signs the parameter map with the base parameters under the key "sn"; it runs before
        // encodeParams, so whatever it writes into params is part of the encoded payload.
        RequestSigner.sign(params, HttpManager.baseParams, params, "sn")
        Logger.log(4, "HttpManager", "\u8bf7\u6c42GET=/user/svip/getSvipSid")
        val request = HttpRequestFactory.get("/user/svip/getSvipSid")
        // prepare runs before toObservable so the request is set up when the stream is created.
        request.prepare()
        val data = HttpManager.encodeParams(params)
        // The response is parsed from its "data" field into SVipInfoEntity, and the stream is
        // bound to the view's lifecycle owner rather than the fragment's.
        LifecycleBinder.bind(
            request.toObservable(
                RequestSigner.createParser(request.param, "data", data, SVipInfoEntity::class.java, false)
            ),
            owner
        ).subscribe(CallbackDispatcher(28, callback), ResultCallback(6, callback))
        
        // 更新UI
        updateLevelImages()
        // Both updates run after setCurrentItem, so the first draw uses the starting page's
        // currentPosition.
        updateLevelList()
    }
    
    // 更新等级图标
    fun updateLevelImages() {
        // Draws three neighbouring slots, passing the zero-based indexes currentPosition - 1,
        // currentPosition and currentPosition + 1 to the AppUtils level and rank icon lookups.
        binding?.apply {
            val currentIndex = currentPosition
            val leftLevelIcon = svipLeftImgLv
            val leftRankIcon = svipLeftImgRank
            val currentLevelIcon = svipCurImgLv
            val currentRankIcon = svipCurImgRank
            val rightLevelIcon = svipRightImgLv
            val rightRankIcon = svipRightImgRank
            
            // 左侧等级
            leftLevelIcon.setImageResource(AppUtils.getLevelIconRes(currentIndex - 1))
            leftRankIcon.setImageResource(AppUtils.getRankIconRes(currentIndex - 1))
            
            // 当前等级
            currentLevelIcon.setImageResource(AppUtils.getLevelIconRes(currentIndex))
            currentRankIcon.setImageResource(AppUtils.getRankIconRes(currentIndex))
            
            // 右侧等级，超出最高等级时显示占位图
            if (currentIndex + 1 < maxLevel) {
                // Example with maxLevel 5: at currentPosition 3 the check is 4 < 5, so index 4 is
                // shown; at currentPosition 4 it is 5 < 5, so both right icons use icon_no_vip.
                rightLevelIcon.setImageResource(AppUtils.getLevelIconRes(currentIndex + 1))
                rightRankIcon.setImageResource(AppUtils.getRankIconRes(currentIndex + 1))
            } else {
                rightLevelIcon.setImageResource(R.drawable.icon_no_vip)
                rightRankIcon.setImageResource(R.drawable.icon_no_vip)
            }
        }
    }
    
    // 更新等级列表
    fun updateLevelList() {
        // Prizes are looked up by one-based level, unlike the zero-based icon indexes: page 0 asks
        // for level 1's prizes.
        val level = currentPosition + 1
        val prizes = AppUtils.getSvipPrizes(level)
        // Replaces the whole grid content with the new level's prizes.
        gridAdapter.submitList(prizes)
    }
    
    override fun setupClickListeners() {
        binding?.apply {
            // Both icons share one PagerNavClickListener type, built with this fragment, the
            // binding and the flag 0 for the left icon.
            svipLeftImgLv.throttleClick(clickListener = PagerNavClickListener(this@SVipFragment, this, 0))
            
            // The right icon gets the same listener type with the flag 1.
            svipRightImgLv.throttleClick(clickListener = PagerNavClickListener(this@SVipFragment, this, 1))
        }
    }
}
