/*
 * Shows the CpCar list for the current UserSession uid in a two-column grid inside a
 * SmartRefreshLayout. createBinding builds the view binding and fails fast when a required child
 * view is absent. onViewCreated then sets up the grid, the empty-data view, item-child clicks and
 * the refresh/load-more listener, and finally calls autoRefresh. The static loadData requests the
 * list through UserProfileApi with a ListResultHandler bound to this fragment and its view
 * lifecycle.
 */
package app.mall.mine

import com.nw.nawa.voice.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.binding.MallMineCpBinding
import app.factory.UserProfileApi
import app.medal.ListResultHandler
import app.session.UserSession
import app.login2.NavigationClickListener
import app.tracking.ViewUtils
import app.ui.base.BindingFragment
import app.list.events.ItemClickListener
import app.ui2.CallbackAdapter
import app.list.adapter.CpCarListAdapter

/**
 * 商城
 */
class MallMineCpFragment : BindingFragment<MallMineCpBinding>() {
    /**
     * Created on first access and then reused; listAdapter returns this same instance, so the
     * RecyclerView and every later call share one adapter.
     */
    val adapter by lazy {
        CpCarListAdapter(R.layout._w_res_mall_mine_cp_item)
    }

    override fun getLogTag(): String {
        return "PageMallMineCpF"
    }

    override fun createBinding(
        inflater: LayoutInflater
    ): ViewBinding {
        val root =
            inflater.inflate(
                R.layout._w_res_mall_mine_cp_fragment_item,
                null,
                false
            )
        // Holds the id of the view currently being looked up, so a failed lookup names it in the
        // exception; for example, if iv_back is found but rv_list is not, the message reports
        // rv_list.
        var missingId = R.id.iv_back

        ViewBindings.findChildViewById<ImageView>(root, R.id.iv_back)?.let {
            missingId = R.id.rv_list
            ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_list)?.let { rvList ->
                val layourFl = root as SmartRefreshLayout
                missingId = R.id.rv_nodata
                ViewBindings.findChildViewById<TextView>(root, R.id.rv_nodata)?.let {
                    missingId = R.id.v_pai
                    ViewBindings.findChildViewById<View>(root, R.id.v_pai)?.let { vPai ->
                        return MallMineCpBinding(
                            layourFl,
                            rvList,
                            layourFl,
                            vPai
                        )
                    }
                }
            }
        }


        throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.resources.getResourceName(missingId)
            )
        )
    }

    fun listAdapter(): CpCarListAdapter = adapter

    companion object {
        @JvmStatic
        fun loadData(fragment: MallMineCpFragment, isFirst: Boolean) {
            // Skips the request once the view is detached, because viewLifecycleOwner is read
            // below and is unavailable without a view.
            if (fragment.isViewDetached()) {
                return
            }
            UserProfileApi.loadCpCarList(
                UserSession.getUid(),
                ListResultHandler(fragment, isFirst, 2),
                fragment.viewLifecycleOwner,
                isFirst
            )
        }
    }

    override fun bindClicks() {
        binding?.let { binding1 ->
            ViewUtils.setClickListener(
                binding1.vPai,
                null,
                NavigationClickListener(
                    26
                ),
                3
            )
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding0 ->
            val layourFl = binding0.refreshLayout
            binding0.rvList.apply {
                layoutManager = QuickGridLayoutManager(
                    this.context,
                    2
                )
                this.adapter = listAdapter()
                // With no item animator, updates appear without animation, and setHasFixedSize
                // tells the RecyclerView that its own size does not change with the adapter's
                // contents.
                itemAnimator = null
                setHasFixedSize(true)
                listAdapter().t(true)
                listAdapter().u(
                    this.context,
                    R.layout._w_recycle_data_null
                )

            }
            //下拉刷新
            layourFl.setOnRefreshLoadMoreListener(CallbackAdapter(21, this@MallMineCpFragment))

            listAdapter().addOnItemChildClickListener(R.id.layout_no_data, ItemClickListener(15, this@MallMineCpFragment))

            // autoRefresh shows the refresh header and calls the listener's onRefresh, so it must
            // run after setOnRefreshLoadMoreListener has been set.
            layourFl.autoRefresh()
        }

    }


}
