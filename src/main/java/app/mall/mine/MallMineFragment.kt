/*
 * Shows the user's owned mall items of one type in a two-column grid with pull-to-refresh and
 * load-more. The type comes from the fatherPage argument read in onCreate. loadList maps it to a
 * list endpoint and a page counter kept in AppUtils rather than in the fragment, then posts a
 * signed request whose result goes to a ResponseCallback wrapping a ListResultHandler. On the gift
 * car page (fatherPage 0) a space car switch block with a help icon is also shown.
 */
package app.mall.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.billing2.TaggedCallback
import app.binding.MallMineBinding
import app.click.ClickDispatcher
import app.common.Logger2
import app.util.ResourceUtils
import im.nim.LazyFactory
import app.event.dispatch.PopupHelper
import app.family.CameraResultWrapper
import app.list.adapter.ShopCardDelegate
import app.list.events.ItemClickListener
import app.login2.NavigationClickListener
import app.medal.ListResultHandler
import app.network.HttpManager
import app.taltenor.ResponseCallback
import app.collection.MapUtils
import app.popup2.ProfileSyncVehicleRuleDialog
import app.request.setDefaultHandler
import app.request.setRetryHandler
import app.task.RequestSigner
import app.tracking.ViewUtils
import app.ui.base.BindingFragment
import app.ui2.CallbackAdapter
import app.session.UserSession
import app.util.AppUtils
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.mall.entity.ShopEntity
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import net.rentarex.HttpRequestFactory

class MallMineFragment : BindingFragment<MallMineBinding>() {

    /**
     * Item type: 0 gift car, 1 headwear, 2 chat bubble, 3 sound wave, 5 floating screen, 6
     * entrance effect, as mapped to endpoints in loadList. It stays 0 when no arguments are given.
     */
    var fatherPage = 0
    /**
     * Lazy per fragment instance, so a recreated view is given the same adapter and its items.
     */
    val adapter: ShopCardDelegate by lazy { ShopCardDelegate(true) }

    companion object {

        /** Tells the user that the space-car switch needs a level above 3. */
        @JvmStatic
        fun showLevelTip() = app.util.ToastUtils.show(com.nw.nawa.voice.R.string.mall_space_car_level_tip)

        /**
         * The OptIn is needed for typeOf(...).javaType below. The early return runs before
         * viewLifecycleOwner is read, since that getter throws when the fragment has no view.
         */
        @OptIn(ExperimentalStdlibApi::class)
        @JvmStatic
        fun loadList(fragment: MallMineFragment, isRefresh: Boolean) {
            if (fragment.isViewDetached()) return
            val lifecycleOwner = fragment.viewLifecycleOwner
            val fatherPage: Int = fragment.fatherPage
            val resultHandler = ListResultHandler(fragment, isRefresh, 3)
            val url: String
            val pager: Int
            // each item type keeps its own page counter; a refresh starts it again at 1
            when (fatherPage) {
                // Example: a refresh then two load-mores send pageNo 1, 2, 3. Because the counter
                // lives in AppUtils, every fragment showing the same type shares it.
                0 -> {
                    url = "/giftCar/user/list"
                    if (isRefresh) {
                        AppUtils.flagFive = 1
                    } else {
                        AppUtils.flagFive++
                    }
                    pager = AppUtils.flagFive
                }
                1 -> {
                    url = "/headwear/user/list"
                    if (isRefresh) {
                        AppUtils.flagSix = 1
                    } else {
                        AppUtils.flagSix++
                    }
                    pager = AppUtils.flagSix

                }
                2 -> {
                    url = "/chatBubble/user/list"
                    if (isRefresh) {
                        AppUtils.flagSeven = 1
                    } else {
                        AppUtils.flagSeven++
                    }
                    pager = AppUtils.flagSeven

                }
                3 -> {
                    url = "/soundWave/user/list"
                    if (isRefresh) {
                        AppUtils.flagEight = 1
                    } else {
                        AppUtils.flagEight++
                    }
                    pager = AppUtils.flagEight

                }
                5 -> {
                    url = "/floatingScreen/user/list"
                    if (isRefresh) {
                        AppUtils.flagNine = 1
                    } else {
                        AppUtils.flagNine++
                    }
                    pager = AppUtils.flagNine

                }
                6 -> {
                    url = "/entranceEffect/user/list"
                    if (isRefresh) {
                        AppUtils.flagTen = 1
                    } else {
                        AppUtils.flagTen++
                    }
                    pager = AppUtils.flagTen
                }
                else -> {
                    // An unknown type still sends a request, to an empty path with page 1.
                    url = ""
                    pager = 1
                }
            }
            // Page size is fixed at 20, and queryUid is the logged-in user's id from UserSession.
            val params = MapUtils.paramsOf(
                "pageNo" to pager,
                "pageSize" to 20,
                "queryUid" to UserSession.getUid()
            )
            val callback = ResponseCallback(13, resultHandler)
            HttpManager.prepare(false)
            // merges the common parameters and adds the "sn" signature
            RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=$url")
            val request = HttpRequestFactory.post(url)
            request.prepare()
            // Encoding runs after signing, so the sn entry added by sign is among the posted
            // fields.
            request.addAll(HttpManager.encodeParams(params))
            // The body is parsed as List<ShopEntity>. bindToDestroy ties the request to the view
            // lifecycle owner, and both subscribers wrap the same ResponseCallback, so success and
            // error reach one handler.
            AppUtils.bindToDestroy(request.toObservable(typeOf<List<ShopEntity>>().javaType), lifecycleOwner)
                .subscribe(CallbackAdapter(3, callback), CameraResultWrapper(6, url, callback))
        }

        /**
         * Shows the vehicle sync rule dialog over the top activity, with LazyFactory(10) set as
         * its vehicleSync handler. The !! throws if getTopActivity returns null.
         */
        @JvmStatic
        fun showRuleDialog() {
            val onConfirm = LazyFactory(10)
            val activity = ResourceUtils.getTopActivity()!!
            val dialog = ProfileSyncVehicleRuleDialog(activity)
            dialog.vehicleSync = onConfirm
            PopupHelper.showPopupDefault(activity, dialog, 12)
        }
    }

    override fun createBinding(inflater: LayoutInflater): MallMineBinding = MallMineBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate, so fatherPage is set before onViewCreated and loadList use it.
        arguments?.let { fatherPage = it.getInt("fatherPage") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {

            val viewVipBlock = spaceCarBlock
            recyclerView.layoutManager = QuickGridLayoutManager(recyclerView.context, 2)
            recyclerView.adapter = adapter
            recyclerView.itemAnimator = null
            recyclerView.setHasFixedSize(true)
            with(adapter) {
                // With the state view enabled, the empty layout is shown while the adapter has no
                // items.
                isStateViewEnable = true
                setStateViewLayout(recyclerView.context, R.layout.empty)
                // The same listener, with code 0 and this fragment, serves both pull-to-refresh
                // and load-more.
                refreshLayout.setOnRefreshLoadMoreListener(MallRefreshListener(0, this@MallMineFragment))
                setDefaultHandler(this, TaggedCallback(17, this@MallMineFragment))
                // Clicks on tv_retry go to ItemClickListener with code 16.
                setRetryHandler(this, R.id.tv_retry, ItemClickListener(16, this@MallMineFragment))
            }
            // The first load starts by triggering a refresh on the layout rather than by calling
            // loadList directly.
            refreshLayout.autoRefresh()
            // the space car block is only shown on the gift car page
            if (fatherPage == 0) {
                val vipSwitch = spaceCarSwitch
                // The switch state comes from the cached current user and shows off when there is
                // none.
                vipSwitch.isSelected = UserSession.currentUser?.spaceCarSwitch ?: false
                // The whole block, not only the switch, is clickable and routes to ClickDispatcher
                // with code 29.
                ViewUtils.setClickListener(viewVipBlock, null, ClickDispatcher(29, this, this@MallMineFragment), 3)
                ViewUtils.setClickListener(helpIcon, null, NavigationClickListener(this@MallMineFragment), 3)
                viewVipBlock.visibility = View.VISIBLE
            } else {
                viewVipBlock.visibility = View.GONE
            }
        }

    }

    override fun getLogTag(): String = "PageMallMineF"

}
