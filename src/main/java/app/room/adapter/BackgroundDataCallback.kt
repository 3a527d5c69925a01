/*
 * Handles the result of a room-background request. It receives a list of RoomBackgroundEntity and
 * a Boolean, takes the first background marked isSelect, and stores it in the dialog's
 * mapSelectBgData under themeId. It then fills the banner and queues a switch to that page.
 */
package app.room.adapter

import app.ext.indexedValueOfFirstOrNull
import app.task.SwitchTask
import banner.BannerBinding
import com.nw.nawa.voice.business.room.room_setting.entity.RoomBackgroundEntity
import com.zhpan.bannerview.BannerViewPager
import kotlin.jvm.internal.Ref

class BackgroundDataCallback(
    val bannerView: BannerViewPager<RoomBackgroundEntity>,
    val modeAdapter: RoomModeAdapter,
    val themeId: Int,
    val bannerAdapter: RoomModeBannerAdapter,
    val binding: BannerBinding
) : (Any?, Any?) -> Unit
{
    override fun invoke(data: Any?, exist: Any?) {
        val bgList = data as List<RoomBackgroundEntity>
        val existSelect = exist as Boolean

        // The IntRef is handed to SwitchTask, so the task reads the index written here. If no
        // background is selected, the index stays 0.
        val selectIndex = Ref.IntRef()
        bgList.indexedValueOfFirstOrNull {
            it.isSelect
        }?.let { (index, bg) ->
            selectIndex.element = index
            bg.isSelect = true
            modeAdapter.roomViewModel.mapSelectBgData[themeId] = bg
        }

        bannerView.run {
            // The page listener is registered before create, so page changes caused by filling the
            // banner are also reported to it.
            registerOnPageChangeCallback(RoomBackgroundPageListener(bgList, modeAdapter, themeId, bannerAdapter, binding))
            create(bgList)
            // Posting defers the page switch until after the banner has been created with bgList.
            post( SwitchTask(23, bannerView, selectIndex))
        }
    }
}
