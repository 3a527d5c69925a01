/*
 * Binds one page per gift tab. Each page holds a four-column grid backed by its own
 * GiftListAdapter. Page-level GiftPagePayloadEntity updates are turned into list submissions, or
 * into row-level GiftPayloadEntity notifications for that inner adapter. Several paths set
 * GiftManager.defaultGift and then call giftBoardDialog.refreshViews, so the dialog sees the gift
 * chosen for the page. When filterRoomGifts is true, replacement lists drop gifts whose
 * roomGiftFlag is not 0.
 */
package app.task2

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.animation.GiftManager
import app.medal.MultiCallback
import app.util.AppUtils
import com.nw.nawa.voice.business.gift.content.entity.GiftPagePayloadEntity
import com.nw.nawa.voice.business.gift.content.entity.GiftPayloadEntity
import com.nw.nawa.voice.business.gift.content.entity.GiftTabEntity
import com.nw.nawa.voice.business.gift.entity.GiftEntity
import gift.board.GiftBoardDialog

class GiftTabDelegate(val giftBoardDialog: GiftBoardDialog, val filterRoomGifts: Boolean) : AdapterDelegate {

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return ListContainerViewHolder(parent)
    }

    override fun bindItem(viewHolder: RecyclerView.ViewHolder, position: Int, item: Any?) {

        val holder = viewHolder as ListContainerViewHolder
        val tabEntity = (item as GiftTabEntity?) ?: return
        val binding = holder.binding

        // Every full bind builds a new inner adapter. Row state from the old adapter is not
        // carried over; only the entities' own isSelect flags are.
        val adapter = GiftListAdapter()

        binding.giftRecycler.layoutManager =
            GridLayoutManager(
                binding.giftRecycler.context,
                4
            )

        binding.giftRecycler.adapter = adapter
        // Without an item animator, payload updates such as selection changes redraw in place
        // instead of cross-fading. The fixed-size setting lets content changes skip re-measuring
        // the grid.
        binding.giftRecycler.itemAnimator = null
        binding.giftRecycler.setHasFixedSize(true)

        adapter.itemClickListener = MultiCallback(
            2,
            adapter,
            this
        )

        // When GiftManager.currentGiftType is 2, the grid shows the list that sortAndSelectGifts
        // returns. Otherwise the tab's list is submitted unchanged.
        if (GiftManager.currentGiftType == 2) {
            val sortedGifts = GiftManager.sortAndSelectGifts(tabEntity.giftList as MutableList<GiftEntity>)
            adapter.submitList( sortedGifts)
        } else {
            adapter.submitList(tabEntity.giftList)
        }
    }

    /**
     * Handles page payloads, skipping other payload types and unknown updateType values. If the
     * inner adapter is not a GiftListAdapter it becomes null, and some cases then do nothing.
     */
    override fun bindWithPayloads(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
        payloads: List<Any>
    ) {

        val holder = viewHolder as ListContainerViewHolder
        val giftEntity = item as GiftTabEntity?
            ?: return

        if (payloads.isEmpty())
            return

        val innerAdapter =
            holder.binding.giftRecycler.adapter as? GiftListAdapter


        payloads.forEach { payload ->

            if (payload !is GiftPagePayloadEntity)
                return@forEach

            when (payload.updateType) {

                // Re-announces the selection. If the gift at index 2 has isSelect set, it becomes
                // defaultGift and row 2 gets a type 1 payload. With nothing selected, row 0 is
                // used; with no rows, defaultGift is cleared.
                1 -> {

                    if (innerAdapter != null && innerAdapter.items.isNotEmpty()) {

                        val giftItems = innerAdapter.items

                        // Index of the currently selected gift, -1 when none is selected
                        val selectedItemIndex =
                            giftItems.indexOfFirst { (it as GiftEntity).isSelect }

                        val selectedItem = giftItems.getOrNull(selectedItemIndex)

                        val selection =
                            if (selectedItemIndex != -1 && selectedItem != null)
                                Pair(selectedItemIndex, selectedItem)
                            else
                                null


                        if (selection != null) {

                            GiftManager.defaultGift =
                                selection.second as GiftEntity

                            innerAdapter.notifyItemChanged(
                                selection.first,
                                GiftPayloadEntity(
                                    updateType = 1,
                                    isSelect = true
                                )
                            )

                        } else {

                            GiftManager.defaultGift =
                                innerAdapter.items.firstOrNull() as GiftEntity?


                            innerAdapter.notifyItemChanged(
                                0,
                                GiftPayloadEntity(
                                    updateType = 1,
                                    isSelect = true
                                )
                            )
                        }

                    } else {


                        GiftManager.defaultGift =
                            null
                    }


                    // Runs in every branch, so the dialog always reflects the defaultGift just
                    // set.
                    this.giftBoardDialog.refreshViews()
                }

                // Replaces the tab's list: null becomes empty, and gifts may be filtered out. Tab
                // 2 then goes through sortAndSelectGifts, while other tabs get their first gift
                // marked isSelect. The first entry of the stored list becomes defaultGift.
                2 -> {

                    var giftList = payload.newGiftList ?: mutableListOf()

                    if (filterRoomGifts && giftList.isNotEmpty()) {

                        giftList =
                            giftList.filter { anyItem ->
                                (anyItem as GiftEntity).roomGiftFlag == 0
                            }.toMutableList()
                    }

                    if (giftEntity.tabId == 2) {

                        giftEntity.giftList =
                            GiftManager.sortAndSelectGifts(giftList as MutableList<GiftEntity>)

                    } else {

                        giftList
                            .firstOrNull()
                            ?.let { firstGift ->
                                firstGift.isSelect = true
                            }

                        giftEntity.giftList = giftList
                    }



                    GiftManager.defaultGift =
                        giftEntity.giftList.firstOrNull() as GiftEntity?


                    this.giftBoardDialog.refreshViews()

                    innerAdapter?.submitList(giftEntity.giftList)
                }

                3 -> {



                    // Acts only while currentGiftType is 2. The sorted list is submitted and its
                    // first gift becomes defaultGift, but giftList itself is not replaced.
                    if (GiftManager.currentGiftType == 2) {

                        val sortedGifts =
                            GiftManager.sortAndSelectGifts(giftEntity.giftList as MutableList<GiftEntity>)


                        GiftManager.defaultGift =
                            sortedGifts.firstOrNull() as GiftEntity?


                        this.giftBoardDialog.refreshViews()

                        innerAdapter?.submitList(sortedGifts)
                    }
                }


                7 -> {



                    // Only tab 32 is handled. The first item with isNobleLeaderModeFlag receives a
                    // type 5 payload; for example, agencyLevel 3 draws pic_3 through
                    // bindAgencyLevel.
                    if (giftEntity.tabId == 32
                        && payload.leaderInfo != null
                        && innerAdapter != null
                    ) {

                        val index3 = AppUtils.indexOfFirstOrNull(innerAdapter.items) { item -> (item as? GiftEntity)?.isNobleLeaderModeFlag == true }




                        // return@forEach moves on to the next payload instead of leaving the
                        // method.
                        val itemIndex = index3 ?: return@forEach

                        val level = payload.leaderInfo!!.agencyLevel


                        innerAdapter.notifyItemChanged(

                            itemIndex,

                            GiftPayloadEntity(

                                updateType = 5,
                                agencyLevel = level
                            )
                        )
                    }
                }

                8 -> {




                    // Finds the row whose giftId matches levelGift and sends it a type 4 payload.
                    // A missing level picture becomes an empty picUrl, which the inner adapter
                    // ignores.
                    val levelGift = payload.levelGift
                        ?: return@forEach

                    if (innerAdapter == null)
                        return@forEach

                    val matchIndex = AppUtils.indexOfFirstOrNull(innerAdapter.items) { item -> (item as? GiftEntity)?.giftId == levelGift.giftId }



                    val itemIndex = matchIndex ?: return@forEach


                    val newPicUrl = levelGift.giftLevelInfo?.picUrl ?: ""

                    innerAdapter.notifyItemChanged(

                        itemIndex,

                        GiftPayloadEntity(
                            updateType = 4,
                            picUrl = newPicUrl
                        )
                    )
                }
            }
        }
    }
}
