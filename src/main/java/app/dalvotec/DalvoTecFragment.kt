/*
 * Shows a three-column grid of room backgrounds that can be bought. createBinding checks every
 * required view. onViewCreated wires the grid to a lazily created RoomBackgroundAdapter and starts
 * a refresh at once. bindListeners sends the close, history and coinText clicks to
 * RoomBackgroundClickListener with kinds 0, 1 and 2. buyBackground shows loading and asks
 * VoiceRoomManager to update the room with the chosen entity's id. The result goes to a
 * ResultHandler of kind 5 that holds this fragment and the entity.
 */
package app.dalvotec

import app.binding.DalvoTecBinding
import app.chat.ResultHandler
import app.medal.MultiCallback
import app.misc.ReferrerGiftHandler
import app.request.setDelayedHandler
import app.room.adapter.RoomBackgroundAdapter
import app.room.callback.VoiceRoomManager
import app.ui.base.BindingFragment
import app.vap.LazyFactory
import app.view.ViewFinder
import app.tracking.ViewUtils
import dialog.mic.AdapterFactory
import app.view.ViewHelper
import com.nw.nawa.voice.business.room.room_setting.entity.RoomBackgroundEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.nw.nawa.voice.R

// 房间背景图主页
@SuppressLint("SetTextI18n")
class DalvoTecFragment : BindingFragment<DalvoTecBinding>() {
    /**
     * JvmField exposes this as a plain field with no accessors. Nothing in this class assigns it.
     */
    @JvmField var selectedBackground: RoomBackgroundEntity? = null
    /**
     * Built once on first access through LazyFactory. The cast throws if AdapterFactory(3) yields
     * anything other than a RoomBackgroundAdapter.
     */
    val adapter: RoomBackgroundAdapter by LazyFactory.create { AdapterFactory(3)() as RoomBackgroundAdapter }


    override fun getLogTag(): String = "DalvoTecF"

    // 逐个查找布局中的视图，缺失时抛出异常
    override fun createBinding(inflater: LayoutInflater): DalvoTecBinding {
        val view = inflater.inflate(2131558680, null, false)
        // As in DalvoTecAddFragment, the id tracks the lookup in progress, so the exception names
        // the first missing view.
        var id = 2131362329
        val closeButton = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
        if (closeButton != null) {
            id = 2131362355
            val historyButton = ViewFinder.findChildViewById(R.id.dalvo_history_button, view) as ImageView?
            if (historyButton != null) {
                id = 2131362376
                // iv_page_bg and tv_title are only checked for presence and never enter the
                // binding.
                if ((ViewFinder.findChildViewById(R.id.iv_page_bg, view) as ImageView?) != null) {
                    id = 2131363256
                    val recyclerView = ViewFinder.findChildViewById(R.id.dalvo_recycler_view, view) as RecyclerView?
                    if (recyclerView != null) {
                        id = 2131363340
                        val refreshLayout = ViewFinder.findChildViewById(R.id.refresh_layout, view) as SmartRefreshLayout?
                        if (refreshLayout != null) {
                            id = 2131363724
                            // tv_save is bound as coinText, the third clickable view in
                            // bindListeners.
                            val coinText = ViewFinder.findChildViewById(R.id.tv_save, view) as TextView?
                            if (coinText != null) {
                                id = 2131363832
                                if ((ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?) != null) {
                                    // DalvoTecBinding takes the close, history and coin views
                                    // first and the root fourth.
                                    return DalvoTecBinding(
                                        closeButton, historyButton, coinText,
                                        view as ConstraintLayout, recyclerView, refreshLayout
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    fun buyBackground(e: RoomBackgroundEntity) {
        showLoading(true)
        // Of the room values, only e.id is passed; the three nulls fill the other parameters. The
        // whole entity travels with the ResultHandler.
        VoiceRoomManager.updateRoomInfo(this, e.id, null, null, null, ResultHandler(5, this, e))
    }

    override fun bindListeners() {
        val binding = binding ?: return
        ViewUtils.setClickListener(binding.closeButton, null, RoomBackgroundClickListener(this, 0), 3)
        ViewUtils.setClickListener(binding.historyButton, null, RoomBackgroundClickListener(this, 1), 3)
        ViewUtils.setClickListener(binding.coinText, null, RoomBackgroundClickListener(this, 2), 3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        val refreshLayout = binding.refreshLayout


        val closeBtn = binding.closeButton
        ViewHelper.addPressEffect(closeBtn)
        adjustTopMargin(closeBtn, 10f)


        // Three items per row, with the layout manager built from the RecyclerView's own context.
        binding.recyclerView.setLayoutManager(GridLayoutManager(binding.recyclerView.context, 3))
        binding.recyclerView.setAdapter(this.adapter)
        // A null item animator turns off change animations. setHasFixedSize tells RecyclerView
        // that item changes do not resize it.
        binding.recyclerView.setItemAnimator(null)
        binding.recyclerView.setHasFixedSize(true)

        // The local refers to the same lazily created adapter that was just attached to the grid.
        val adapter = adapter

        // setDelayedHandler gets 100 milliseconds and a MultiCallback of kind 18 built on the
        // adapter and this fragment.
        adapter.setDelayedHandler(100L, MultiCallback(18, adapter, this))
        // A single ReferrerGiftHandler of kind 26 receives both refresh and load-more events.
        refreshLayout.setOnRefreshLoadMoreListener(ReferrerGiftHandler(26, this))
        // autoRefresh starts a refresh right away, so the first page loads without a pull. The
        // listener is set on the line before so that this first refresh has a handler.
        refreshLayout.autoRefresh()


    }
}
