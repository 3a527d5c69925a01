/*
 * Adapter whose pages each bind one RoomModeEntity into a BannerViewHolder. Binding a page does
 * three things: it sets up a background banner once per themeId, filled through
 * VoiceRoomManager.getDalvoTecList and BackgroundDataCallback; it creates a mic-rule list; and it
 * requests /room/theme/getMicConfig, whose result goes to MicRuleResultCallback. bindMicSelection,
 * called from that callback and from MicRuleClickListener, records the chosen rule in the
 * RoomModeDialog's mapSelectMicNum, customMicNum and hideMicList, and switches the page between a
 * custom mic grid and a static mic image. updateHideMicList rebuilds hideMicList from the grid's
 * hidden entries.
 */
package app.room.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.LambdaDispatcher
import app.common.Logger2
import app.lifecycle.bindToDestroy
import app.heartbeat.ErrorCallback
import app.image.ImageLoader
import app.taltenor.ResponseCallback
import app.medal.MultiCallback
import app.network.HttpManager
import app.request.setDelayedHandler
import app.room.callback.CallbackDispatcher
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import app.room.dialog.RoomModeDialog
import app.task.RequestSigner
import banner.BannerBinding
import com.nw.nawa.voice.business.room.entity.MicDataEntity
import com.nw.nawa.voice.business.room.entity.MicRuleEntity
import com.nw.nawa.voice.business.room.entity.RoomModeEntity
import com.nw.nawa.voice.business.room.room_setting.entity.RoomBackgroundEntity
import com.nw.nawa.voice.weight.NoScrollRecyclerView
import com.zhpan.bannerview.BannerViewPager
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RoomModeAdapter(
    val roomViewModel: RoomModeDialog
) : k2.k<Any, RecyclerView.ViewHolder>() {

    /**
     * Unlike the banner setup, the mic-rule part runs on every bind: each call creates a new
     * MicRuleAdapter and sends a new mic-config request.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun l(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val h = holder as BannerViewHolder
        val entity = item as RoomModeEntity? ?: return

        val binding = h.binding
        val themeId = entity.themeId
        val bannerView = binding.bannerView as BannerViewPager<RoomBackgroundEntity>

        // Setup and the background request run only when the banner has no adapter or was set up
        // for another themeId.
        if (bannerView.adapter == null || bannerView.tag != themeId) {
            // The tag is set before the request starts, so a rebind with the same themeId skips
            // this block while the banner's adapter remains set.
            bannerView.tag = themeId
            val bannerAdapter = RoomModeBannerAdapter(themeId)
            bannerView.setAdapter(bannerAdapter)
            bannerView.setLifecycleRegistry(roomViewModel.lifecycle)

            // In a room whose theme is 2, the count is the current member count, for example 6
            // with six members; otherwise it is 10.
            bannerAdapter.micCount = if (RoomStateManager.roomInfo?.themeId == 2)
                RoomStateManager.members.size
            else
                10

            VoiceRoomManager.getDalvoTecList(
                roomViewModel,
                true,
                100,
                themeId,
                BackgroundDataCallback(bannerView, this, themeId, bannerAdapter, binding)
            )
        }

        val micAdapter = MicRuleAdapter()
        val layoutManager = LinearLayoutManager(g(), RecyclerView.HORIZONTAL, false)
        (binding.micList as RecyclerView).run {
            this.layoutManager = layoutManager
            adapter = micAdapter

            setItemAnimator(null)
            setHasFixedSize(true)
        }
        // Clicks reach MicRuleClickListener, which shares this mic adapter, the themeId, this
        // RoomModeAdapter and the page binding.
        micAdapter.setDelayedHandler(500, MicRuleClickListener(micAdapter,themeId,this, binding))

        // The page binding is passed twice, filling both of the callback's binding parameters.
        val callback = MicRuleResultCallback(
            binding,
            micAdapter,
            layoutManager,
            themeId,
            this@RoomModeAdapter,
            binding,
        )
        // The params are signed through RequestSigner with the common parameters under the name
        // "sn", then encoded and attached to the request as "data".
        val params = V.i_2.b("themeId" to themeId, "supportThirtyMic" to true)
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/room/theme/getMicConfig")
        val request = xe.i_2.c("/room/theme/getMicConfig")
        request.b()
        val data = HttpManager.encodeParams(params)
        request.d.a(data, "data")
        // The response is typed as a MutableList of MicRuleEntity and bound to the dialog's
        // destruction. The success and error paths both end in the same MicRuleResultCallback,
        // each through its own dispatcher.
        request.e(typeOf<MutableList<MicRuleEntity>>().javaType)
            .bindToDestroy(roomViewModel)
            .t(CallbackDispatcher(16, callback), ErrorCallback(24, callback))
    }

    override fun n(context: Context, parentView: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BannerViewHolder(parentView)
    }

    /**
     * Marks the dialog as using a custom mic count and joins the positions of hidden entries with
     * commas. For example, hidden positions 2 and 5 give "2,5", and no hidden entries give an
     * empty string.
     */
    fun updateHideMicList(micDataAdapter: MicDataAdapter) {
        roomViewModel.customMicNum = 1
        roomViewModel.hideMicList = ""
        micDataAdapter.items
            .filter { (it as MicDataEntity).micHideFlag }
            .forEach { it ->
                roomViewModel.hideMicList += (it as MicDataEntity).position.toString() + ","
            }
        // Each appended position carries a trailing comma, so only the last one is dropped here.
        if (roomViewModel.hideMicList.endsWith(",")) {
            roomViewModel.hideMicList = roomViewModel.hideMicList.dropLast(1)
        }
    }

    /**
     * Marks level as selected and stores its micNum under themeId. The custom grid is shown only
     * for a rule that allows custom mics on theme 1; every other case shows the rule's picture
     * instead.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun bindMicSelection(binding: BannerBinding, level: MicRuleEntity, themeId: Int) {

        level.isSelect = true
        roomViewModel.mapSelectMicNum[themeId] = level.micNum

        if (level.canCustom && themeId == 1) {
            val micImage = binding.micImage as ImageView
            val micGrid = binding.micGrid as NoScrollRecyclerView
            micImage.visibility = View.GONE
            micGrid.visibility = View.VISIBLE
            (binding.micTitle as TextView).visibility = View.VISIBLE

            val micDataAdapter = MicDataAdapter()

            micGrid.run {
                // The grid has 5 columns, so the 20 default entries built below fill 4 rows.
                layoutManager = GridLayoutManager(context, 5)
                adapter = micDataAdapter
                setItemAnimator(null)
                setHasFixedSize(true)

                micDataAdapter.itemClickListener = MultiCallback(
                    12, micDataAdapter,this@RoomModeAdapter
                )
            }


            val roomInfo = RoomStateManager.roomInfo
            // If the room already uses a custom mic count, the current list is fetched from
            // /room/stream/mic/list and handled through LambdaDispatcher with the grid adapter and
            // this RoomModeAdapter. Otherwise 20 fresh entries are built and hideMicList is
            // derived from them right away.
            if (roomInfo != null && roomInfo.customMicNum == 1) {
                val onMicList = LambdaDispatcher(8, micDataAdapter,this@RoomModeAdapter)
                val params = V.i_2.b("roomUid" to RoomStateManager.roomUid)
                val callback = ResponseCallback(26, onMicList)
                HttpManager.prepare(false)
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/room/stream/mic/list")
                val request = xe.i_2.c("/room/stream/mic/list")
                request.b()
                val data = HttpManager.encodeParams(params)
                request.d.a(data, "data")
                request.e(typeOf<MutableList<MicDataEntity>>().javaType)
                    .bindToDestroy(roomViewModel)
                    .t(CallbackDispatcher(4, callback), ErrorCallback(12, callback))
            } else {

                micDataAdapter.submitList( (0..19).map {
                    // One entry is created for each index from 0 to 19, passed as the third
                    // constructor argument.
                    MicDataEntity(0, 0, it, null, false)
                })

                updateHideMicList(micDataAdapter)
            }

        } else {
            val micGrid = binding.micGrid as NoScrollRecyclerView
            val micImage = binding.micImage as ImageView
            micGrid.visibility = View.GONE
            (binding.micTitle as TextView).visibility = View.GONE
            micImage.visibility = View.VISIBLE
            ImageLoader.loadScaledImage(level.picUrl, micImage)

            // The picture path leaves no custom count or hidden mics recorded for the dialog.
            roomViewModel.customMicNum = 0
            roomViewModel.hideMicList = ""
        }
        val bannerView = binding.bannerView as BannerViewPager<*>
        val micNum = level.micNum
        // On theme 2, the banner's micCount follows the chosen rule, for example 8 for a rule with
        // micNum 8, and only the current page is redrawn. The cast requires the banner adapter to
        // have been set in l.
        if (themeId == 2) {
            val adapter  = bannerView.adapter as RoomModeBannerAdapter
            adapter.micCount = micNum
            adapter.notifyItemChanged(bannerView.currentItem)
        }
    }
}
