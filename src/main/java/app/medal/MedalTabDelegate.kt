/*
 * Sets up the medal page of a tabbed pager whenever its view holder is bound. Setup positions the
 * top image, requests medal space info, builds two locked-item grids and a three-tab sub pager,
 * and observes wear-change events. Each grid gets its data from loadFiledList, which signs a GET
 * request, ties it to the fragment's lifecycle, and routes the response through a
 * ResponseDispatcher that wraps a ListResultHandler. badgeAdapter, medalAdapter and medalViewPager
 * are created on first use and then shared across binds, while medalTabs is cleared and refilled
 * on each bind. c creates the view holder that d then fills.
 */
package app.medal

import app.lifecycle.LifecycleBinder
import com.nw.nawa.voice.R
import app.room.callback.ResponseDispatcher
import app.task.RequestSigner
import app.topup.ItemFactory
import app.svip.DispatchAdapter
import app.medal.ui.LockedMedalAdapter
import app.medal.ui.LockedMedalListAdapter
import app.medal3.MedalFragment
import app.network.HttpManager
import app.rxstream.NextConsumer
import app.request.MedalRequest
import app.session.UserSession
import app.util.Logger
import app.util.ResourceUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.medal.EventClickWearChange
import com.nw.nawa.voice.business.medal.entity.LockFiledEntity
import com.nw.nawa.voice.business.medal.entity.MedalSubTabEntity
import com.nw.nawa.voice.business.medal.entity.MedalTabEntity
import k2.d_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * medalFragment is the lifecycle owner for the grid requests, the space-info call and the event
 * observer.
 */
class MedalTabDelegate(
    val medalFragment: MedalFragment
) : d_2 {

    /**
     * Backs the four-column rvBadge grid. It is cast to LockedMedalAdapter wherever it is used, so
     * any other type produced here throws at first use.
     */
    val badgeAdapter: Lazy<Any?> = lazy(
        ItemFactory(3)
    )
    /**
     * Backs the three-column rvMedal grid and is cast to LockedMedalListAdapter on use.
     */
    val medalAdapter: Lazy<Any?> = lazy(
        ItemFactory(4)
    )

    /**
     * Shared by the tab layout and the pager adapter, so tab index and page index refer to the
     * same entry.
     */
    val medalTabs: ArrayList<MedalSubTabEntity> = ArrayList()
    /**
     * Pager adapter, cast to MedalSubTabBinder on every use.
     */
    val medalViewPager: Lazy<Any?> =
        lazy(IndexedSupplier(1, this))

    /**
     * Returns early on a null entity and throws if the holder is not a TabPagerViewHolder. Each
     * call repeats all setup, including one request per grid and a new event observer.
     */
    override fun d(
        viewHolder: RecyclerView.ViewHolder,
        current: Int,
        entity: Any?
    ) {
        viewHolder as TabPagerViewHolder
        entity as MedalTabEntity? ?: return

        viewHolder.run {
            run {
                (binding.ivTop as ImageView).updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The top margin is 40% of the screen height. On a 2000 px tall screen, the
                    // image starts 800 px down.
                    topMargin = (0.4f * ResourceUtils.getScreenHeight()).toInt()
                }
            }

            run {
                // Requests space info for the current uid and passes the result to ResultHandler
                // with this holder's binding.
                MedalRequest.getMedalSpaceInfo(
                    medalFragment,
                    UserSession.getUid(),
                    ResultHandler(0, binding)
                )
            }

            run {
                (binding.rvMedal as RecyclerView).run {
                    layoutManager = GridLayoutManager(context, 3)
                    adapter = medalAdapter.value as LockedMedalListAdapter
                    // Nested scrolling is turned off, and with no item animator and a fixed size,
                    // updates to the grid are applied without animation.
                    isNestedScrollingEnabled = false
                    itemAnimator = null
                    setHasFixedSize(true)
                }

                // 加载 filedType = 1 的锁定列表
                loadFiledList(true)
            }

            run {
                (binding.rvBadge as RecyclerView).run {
                    layoutManager = GridLayoutManager(context, 4)
                    isNestedScrollingEnabled = false
                    // Same grid setup as rvMedal, but with four columns and the badge adapter.
                    adapter = badgeAdapter.value as LockedMedalAdapter
                    itemAnimator = null
                    setHasFixedSize(true)
                }

                // 加载 filedType = 0 的锁定列表
                loadFiledList(false)
            }

            // isSelf is set before the tab list is submitted, so the sub pages are built already
            // marked as the user's own.
            run {
                (medalViewPager.value as MedalSubTabBinder).isSelf = true

                // Clearing first keeps exactly three tabs when the same holder is rebound.
                medalTabs.clear()

                medalTabs.add(
                    MedalSubTabEntity(
                        0,
                        ResourceUtils.getString(
                            R.string.medal,
                            null
                        )
                    )
                )
                medalTabs.add(
                    MedalSubTabEntity(
                        1,
                        ResourceUtils.getString(
                            R.string.str_my_medle,
                            null
                        )
                    )
                )
                medalTabs.add(
                    MedalSubTabEntity(
                        2,
                        ResourceUtils.getString(
                            R.string.imgwall_btn_settings,
                            null
                        )
                    )
                )

                (binding.tabLayout as TabLayout).run {
                    removeAllTabs()

                    medalTabs.forEachIndexed { index, medalSubTabEntity ->
                        val tab = newTab().apply {
                            // Only index 0 starts purple with its indicator line visible, which
                            // matches the pager starting at page 0.
                            val customView = LayoutInflater.from((binding.rootLayout as ConstraintLayout).context)
                                .inflate(R.layout.medal_own_sub_tab, null).apply {
                                    // 设置标签文字
                                    findViewById<TextView>(R.id.tv_tab_title)?.apply {
                                        setTextColor(
                                            ResourceUtils.getColor(
                                                if (index == 0) {
                                                    R.color.purple
                                                } else {
                                                    R.color.color_black_333333
                                                }
                                            )
                                        )
                                        text = medalSubTabEntity.tabName
                                    }
                                    // 设置指示器可见性
                                    findViewById<View>(R.id.view_line)?.visibility =
                                        if (index == 0) View.VISIBLE else View.INVISIBLE
                                }
                            setCustomView(customView)
                            // The tab's tag holds the tabId, 0, 1 or 2.
                            tag = medalSubTabEntity.tabId
                        }
                        addTab(tab)
                    }

                    // The listener is registered after all tabs are added, so the automatic
                    // selection of the first tab does not reach it.
                    addOnTabSelectedListener(TabStyleBinder(0, binding))
                }

                (binding.viewPager as ViewPager2).run {
                    this.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    registerOnPageChangeCallback(TabPageChangeListener(binding))
                    adapter = medalViewPager.value as MedalSubTabBinder
                }
                // 提交初始数据
                (medalViewPager.value as MedalSubTabBinder).submitList(medalTabs)

                // 设置当前页
                (binding.viewPager as ViewPager2).setCurrentItem(0, false)

                // 监听勋章佩戴状态改变事件
                LiveEventBus.get(
                    EventClickWearChange::class.java
                ).observe(
                    medalFragment,
                    EventObserver(0, this@MedalTabDelegate)
                )
            }
        }
    }

    /**
     * isMedalTab true requests filedType 1 for the three-column grid, and false requests filedType
     * 0 for the four-column grid. The same flag goes to ListResultHandler.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun loadFiledList(isMedalTab: Boolean) {
        val handler = ListResultHandler(this, isMedalTab, 0)
        val params = arrayMapOf<String, Any>(
            "filedType" to if (isMedalTab) {
                1
            } else {
                0
            }
        )
        val callback = ResponseDispatcher(16, handler)

        // 组装参数并发起 GET 请求
        HttpManager.prepare(false)
        // Signs params with the base params and stores the signature under the key sn. This must
        // come after prepare and before the params are encoded, or the signature is missing from
        // the request.
        RequestSigner.sign(params, HttpManager.baseParams, params, "sn")
        Logger.log(4, "HttpManager", "请求GET=/medal/getUserMedalFiledList")
        val request = xe.i_2.c("/medal/getUserMedalFiledList")
        request.b()
        // The encoded params are sent under the key data.
        request.d.a(HttpManager.encodeParams(params), "data")
        // The response is typed as List<LockFiledEntity> and bound to the fragment's lifecycle.
        // Both consumers passed to t wrap the same callback.
        LifecycleBinder.bind(
            request.e(typeOf<List<LockFiledEntity>>().javaType),
            medalFragment
        ).t(NextConsumer(20, callback), DispatchAdapter(13, callback))
    }

    /**
     * Creates the holder from the parent alone; the context argument is not used.
     */
    override fun c(
        context: Context,
        parent: ViewGroup
    ): RecyclerView.ViewHolder =
        TabPagerViewHolder(
            parent
        )
}
