/*
 * Binds one tab holder that contains a nested list of family rooms, then loads that list from the
 * server. Each bind attaches the delegate's single shared adapter to the holder's inner
 * RecyclerView with an empty-state layout, wires pull-to-refresh and room clicks, and starts a
 * load. loadRooms signs and encodes the familyId parameter, sends a GET bound to the fragment's
 * lifecycle, and submits the rooms, or null on failure, to the shared adapter.
 */
package app.family

import android.content.Context
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FamilyTabBinding
import app.ui.holder.ProfileViewHolder
import app.family.ui.FamilyDetailFragment
import app.network.HttpManager
import app.request.setDefaultHandler
import app.task.RequestSigner
import app.ui.holder2.FamilyRoomAdapter
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.family.entity.FamilyRoomEntity
import com.nw.nawa.voice.business.family.entity.FamilyTabEntity
import net.rentarex.HttpRequestFactory
import app.adapter.AdapterDelegate
import app.lifecycle.life
import app.common.Logger2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 家族房间Tab Adapter代理
 */
class FamilyTabDelegate(val viewModel: FamilyDetailFragment) : AdapterDelegate {

    val adapter = FamilyRoomAdapter()

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return ProfileViewHolder(parent)
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
    ) {
        holder as ProfileViewHolder

        // Only a null item stops binding; the entity's fields are never read, and a non-null item
        // of another type throws ClassCastException here.
        if ((item as FamilyTabEntity?) == null) return

        val binding = holder.binding
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // The qualified reference is needed because inside run, a bare adapter would name the
            // RecyclerView's own adapter property.
            adapter = this@FamilyTabDelegate.adapter
            itemAnimator = null
            setHasFixedSize(true)

            this@FamilyTabDelegate.adapter.run {
                setEmptyViewEnable(true)

                setEmptyViewLayout(binding.rootLayout.context, R.layout.layout_family_room_empty)
            }
        }

        //下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            loadRooms(isRefresh = true, binding)
        }

        // The clicked index is looked up again in the adapter, so a missing item is ignored
        // instead of entering a room.
        adapter.setDefaultHandler { _, _, index ->
            adapter.getItem(index)?.let { viewModel.enterRoom(it) }
        }

        //数据
        loadRooms(isRefresh = true, binding)
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun loadRooms(isRefresh: Boolean, binding: FamilyTabBinding) {
        // Without a family entity the request still goes out, with familyId 0.
        val familyId = viewModel.familyEntity?.familyId ?: 0

        // The refresh indicator is finished only for refresh loads; both callers in this class
        // pass true.
        val onRooms: (MutableList<FamilyRoomEntity>?) -> Unit = { rooms ->
            if (isRefresh) binding.refreshLayout.finishRefresh()
            adapter.submitList(rooms)
        }
        val params = arrayMapOf<String, Any>("familyId" to familyId)
        val callback: (MutableList<FamilyRoomEntity>?) -> Unit = { onRooms(it) }
        HttpManager.setShowLoading(false)
        // Signing runs on params before encodeParams, so the encoded data reflects the signed map.
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/family/member/roomList")
        val request = HttpRequestFactory.get("/family/member/roomList")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        request.param.add(data, "data")
        // On error the callback receives null, which clears the list and still ends the refresh.
        request.toObservable(typeOf<MutableList<FamilyRoomEntity>>().javaType)
            .life(viewModel)
            .subscribe({ rooms: Any? -> callback(rooms as MutableList<FamilyRoomEntity>?) }, { _: Any? -> callback(null) })
    }
}
