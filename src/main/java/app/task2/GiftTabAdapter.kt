/*
 * Drives one gift tab page of the gift board, made of a search field, five fixed top slots and a
 * four-column grid below them. d binds a page and fills gifts from the tab entity, dropping room
 * gifts when filterRoomGifts is set. a then applies later partial updates keyed by updateType.
 * bindTabGifts puts gifts 0 to 4 into the slots and submits the rest to the grid, so while the
 * full list is shown a gift's grid position is its index in gifts minus five. Selection is shared
 * state: setSelectedGift writes both selectedGift and GiftManager.defaultGift before asking host
 * to refresh, and callers run resetSlots before drawing a new highlight.
 */
package app.task2

import com.nw.nawa.voice.R
import app.animation.GiftManager
import app.binding.ControlBarBinding
import app.binding.GiftItemHolder
import app.binding.GiftSlotLayoutBinding
import app.common.closeKeyboard
import app.ext.findIndexed
import app.image.loadImage
import app.task.ActionRunnable
import app.task.ContactListDialog
import app.tracking.click
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.nw.nawa.voice.business.gift.content.entity.GiftPagePayloadEntity
import com.nw.nawa.voice.business.gift.content.entity.GiftPayloadEntity
import com.nw.nawa.voice.business.gift.content.entity.GiftTabEntity
import com.nw.nawa.voice.business.gift.entity.GiftEntity
import gift.board.GiftBoardDialog
import k2.d_2
import android.content.Context
import android.text.TextWatcher
import java.util.WeakHashMap
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 礼物标签页的内容区布局
 */
class GiftTabAdapter(
    @JvmField val host: GiftBoardDialog,
    val filterRoomGifts: Boolean
) : d_2 {

    /**
     * Gift chosen on this page, written only through setSelectedGift together with
     * GiftManager.defaultGift. Null, or a gift with id 0, makes update type 1 fall back to a full
     * rebind that selects the first gift.
     */
    @JvmField var selectedGift: GiftEntity? = null
    /**
     * This tab's gifts after the room-gift filter. The first five feed the top slots and the rest
     * feed the grid.
     */
    val gifts = mutableListOf<GiftEntity>()
    /**
     * Grid adapter, created on first use. The same instance shows the full grid and the search
     * results.
     */
    val adapterLazy = lazy { GiftGridAdapter() }
    /**
     * Text watcher per search field, keyed weakly by the view so that a later bind of the same
     * holder can find and remove the previous watcher.
     */
    private val searchWatchers = WeakHashMap<View, TextWatcher>()


    /**
     * Partial bind. It does nothing when there are no payloads. Otherwise payloads are applied in
     * list order, each GiftPagePayloadEntity is handled by its updateType, and any other payload
     * kind is ignored.
     */
    override fun a(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: Any?,
        payloads: List<Any?>
    ) {
        val model = (holder as PanelViewHolder)

        // A null tab entity ends the bind before any payload is read.
        data as GiftTabEntity? ?: return
        if (payloads.isEmpty()) {
            return
        }
        val binding = model.binding
        payloads.forEach { payload ->
            when (payload) {
                is GiftPagePayloadEntity -> {
                    when (payload.updateType) {
                        // Type 4 only takes focus off the search field and hides the keyboard; the
                        // lists and the selection are left as they are.
                        4 -> {
                            binding.etSearch.apply {
                                clearFocus()
                                closeKeyboard()
                            }
                        }

                        // Type 2 replaces the tab's gifts, applying the same room-gift filter as
                        // d. It then rebinds the slots and the grid, which also reselects the
                        // first gift.
                        2 -> {
                            gifts.clear()
                            gifts.addAll(payload.newGiftList.orEmpty().filter { gift ->
                                if (filterRoomGifts) gift.roomGiftFlag == 0 else true
                            })
                            bindTabGifts(binding)
                        }

                        // Type 1 redraws the highlight of the current selection. Otherwise every
                        // mark is cleared and the selected gift is looked up by id in gifts. If no
                        // gift matches, the marks stay cleared while selectedGift keeps its value.
                        1 -> {
                            if (selectedGift == null || selectedGift?.giftId == 0) {
                                bindTabGifts(binding)
                            } else {
                                resetSlots(binding)
                                for ((index, gift) in gifts.withIndex()) {
                                    if (selectedGift != null && gift.giftId == selectedGift?.giftId) {
                                        // Visible top slots mean the full list is shown: indices 0
                                        // to 4 are slots and later ones are in the grid. For
                                        // example, index 7 is grid position 2, which selectGift
                                        // finds by id.
                                        if (binding.clTopGifts.visibility == View.VISIBLE) {
                                            if (index > 4) selectGift() else highlightSlot(
                                                index,
                                                binding
                                            )
                                            setSelectedGift(gift)
                                        } else {
                                            // Hidden slots mean the grid holds search results.
                                            // With no results the selection is cleared; otherwise
                                            // the match is marked in the grid by id.
                                            if (adapterLazy.value.a.isEmpty()) {
                                                setSelectedGift(null)
                                            } else {
                                                selectGift()
                                                setSelectedGift(gift)
                                            }
                                        }
                                        // Only the first gift with the selected id is handled.
                                        break
                                    }
                                }
                            }
                        }

                        // Type 6 sets a new customLevel on the gift with giftId, then refreshes
                        // each place where that gift can be drawn.
                        6 -> {
                            val giftId = payload.giftId
                            val customLevel = payload.customLevel
                            // find takes the first match. With no match nothing in gifts changes,
                            // but the grid lookup below still runs.
                            val gift = gifts.find { it.giftId == giftId }
                            gift?.apply {
                                this.customLevel = customLevel
                            }
                            //区域内的数据改变了，那麼要刷新
                            gifts.forEachIndexed { index, entity ->
                                if (index > 4) return@forEachIndexed
                                // Only the first five gifts have slots. Slot 0 uses a different
                                // binding type than slots 1 to 4, so each index casts its own
                                // binding before updating the level icon.
                                if (entity.giftId == giftId) {
                                    when (index) {
                                        0 -> {
                                            (binding.giftSlot0 as ControlBarBinding).apply {
                                                bindLevelIcon(ivLevel, customLevel)
                                            }
                                        }

                                        1 -> {
                                            (binding.giftSlot1 as GiftSlotLayoutBinding).apply {
                                                bindLevelIcon(ivLevel, customLevel)
                                            }
                                        }

                                        2 -> {
                                            (binding.giftSlot2 as GiftSlotLayoutBinding).apply {
                                                bindLevelIcon(ivLevel, customLevel)
                                            }
                                        }

                                        3 -> {
                                            (binding.giftSlot3 as GiftSlotLayoutBinding).apply {
                                                bindLevelIcon(ivLevel, customLevel)
                                            }
                                        }

                                        4 -> {
                                            (binding.giftSlot4 as GiftSlotLayoutBinding).apply {
                                                bindLevelIcon(ivLevel, customLevel)
                                            }
                                        }
                                    }
                                }
                            }
                            //去执行网格布局里面的是否存在
                            val selectDataPair = adapterLazy.value
                                .a.findIndexed { newItem ->
                                    newItem.giftId == giftId
                                }
                            // The grid may hold either the gifts past index 4 or search results.
                            // In both cases the matching item gets the new level and only that
                            // cell is redrawn, using a type 3 payload.
                            selectDataPair?.also { (newIndex, oldItem) ->
                                oldItem.customLevel = customLevel
                                adapterLazy.value.notifyItemChanged(
                                    newIndex,
                                    GiftPayloadEntity(
                                        3,
                                        customLevel = customLevel
                                    )
                                )
                            }
                        }

                        // Type 5 posts an ActionRunnable with code 8 on the search field, to run
                        // 100 ms later instead of at once.
                        5 -> {
                            val editText = binding.etSearch
                            editText.postDelayed(
                                ActionRunnable(
                                    8,
                                    editText
                                ), 100L
                            )
                        }
                    }
                }
            }
        }

    }


    /**
     * Level 1 to 4 each get their own drawable, any higher level gets one shared drawable, and 0
     * or below hides the view. For example, level 6 takes the else drawable.
     */
    fun bindLevelIcon(levelIcon: ImageView, level: Int) {
        if (level > 0) {
            val id = when (level) {
                1 -> 2131231317
                2 -> 2131231318
                3 -> 2131231319
                4 -> 2131231320
                else -> 2131231974
            }
            levelIcon.setImageResource(id)
            levelIcon.visibility = View.VISIBLE
        } else {
            levelIcon.visibility = View.GONE
        }
    }

    /**
     * Builds the page holder. Both binds later cast the holder back to PanelViewHolder.
     */
    override fun c(
        context: Context,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return PanelViewHolder(parent)
    }

    /**
     * Full bind of a page. It resets the search field, shows the top slots, swaps the text
     * watcher, wires the grid and then fills gifts. The slots and the grid contents are filled
     * only later, by bindTabGifts.
     */
    override fun d(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: Any?
    ) {
        val model = (holder as PanelViewHolder)
        val item = data as GiftTabEntity? ?: return
        val binding = model.binding
        val editText = binding.etSearch
        val recycler = binding.rvGifts
        editText.setText("")
        binding.clTopGifts.visibility = View.VISIBLE
        binding.ivSearch.click(clickListener = ItemClickListener(this, binding, 1))
        // Holders are reused, so any watcher added by an earlier bind is removed before the new
        // one is added; without this, each rebind would stack another watcher on the same field.
        searchWatchers.remove(binding.etSearch)?.let { binding.etSearch.removeTextChangedListener(it) }
        val searchWatcher = SearchTextWatcher(binding, this, binding)
        binding.etSearch.addTextChangedListener(searchWatcher)
        searchWatchers[binding.etSearch] = searchWatcher

        recycler.run {
            // Four columns. With no item animator, the payload redraws for selection and level
            // changes run without change animations.
            val grid = QuickGridLayoutManager(context, 4)
            layoutManager = grid
            adapter = adapterLazy.value
            itemAnimator = null
            setHasFixedSize(true)
        }

        adapterLazy.value.run {
            // The grid is told whether the tab has no gifts and is given a layout id and a
            // ContactListDialog built with the grid, this adapter, the binding and code 2.
            t(item.giftList.isEmpty())
            u(recycler.context, 2131558920)
            b = ContactListDialog(
                this,
                this@GiftTabAdapter,
                binding,
                2
            )
        }
        // This copy is filtered by filterRoomGifts, like update type 2.
        gifts.apply loop@{
            clear()
            addAll(item.giftList.filter { gift ->
                if (filterRoomGifts) gift.roomGiftFlag == 0 else true
            })
        }
    }

    /** The grid adapter, which also shows the search results. */
    fun resultAdapter(): GiftGridAdapter = adapterLazy.value

    /**
     * A grid gift tapped: the slots and the grid lose their highlight, the gift at [position] is
     * marked and becomes the selected gift. Tapping the selected gift again changes nothing.
     */
    fun selectGridGift(binding: GiftItemHolder, position: Int) {
        val gift = adapterLazy.value.a.getOrNull(position) ?: return
        if (gift.isSelect) return
        resetSlots(binding)
        gift.isSelect = true
        adapterLazy.value.notifyItemChanged(position, GiftPayloadEntity(1, isSelect = true))
        setSelectedGift(gift)
    }

    /** Search cleared: the top slots and the whole grid come back. */
    fun showPanel(binding: GiftItemHolder) = bindTabGifts(binding)

    /** Search started: the slots lose their highlight before the matches are shown. */
    fun hidePanel(binding: GiftItemHolder) = resetSlots(binding)

    /**
     * Handles a tap on top slot clickedIndex. The check reads GiftManager.defaultGift, which
     * setSelectedGift updates together with selectedGift. A null on both sides also returns, for
     * example index 3 of a two-gift list while nothing is selected. If a gift is selected, the
     * same tap clears the marks, highlights slot 3 and sets the selection to null.
     */
    fun refreshSlot(clickedIndex: Int, binding: GiftItemHolder) {
        val defaultGiftId = GiftManager.defaultGift?.giftId
        val adapterGiftId = gifts.getOrNull(clickedIndex)?.giftId
        // 点击的是当前已选中的礼物时不处理，空位（giftId 为 0）除外
        if (defaultGiftId == adapterGiftId
            && gifts.getOrNull(clickedIndex)?.giftId != 0
        ) {
            return
        }
        resetSlots(binding)
        highlightSlot(clickedIndex, binding)
        setSelectedGift(gifts.getOrNull(clickedIndex))
    }

    /**
     * Marks the grid item whose id equals selectedGift's and redraws only that cell with a type 1
     * payload. If the grid lacks that gift, nothing changes. Other marks are not cleared here, so
     * callers run resetSlots first.
     */
    fun selectGift() {
        adapterLazy.value.a.findIndexed { it.giftId == selectedGift?.giftId }?.let { (position, oldItem) ->
            val newGift = oldItem
            newGift.isSelect = true
            adapterLazy.value.notifyItemChanged(
                position,
                GiftPayloadEntity(
                    1, isSelect = true
                )
            )
        }
    }

    /**
     * Clears the selection marks. Each slot's selection view is hidden and its breathing animation
     * stopped, the first marked grid item is unmarked, and isSelect is set to false on every gift
     * in gifts.
     */
    fun resetSlots(binding: GiftItemHolder) {
        // 清空可视布局
        (binding.giftSlot0 as ControlBarBinding).apply {
            vSelect.setVisibility(View.GONE)
            ivCover.clearAnimation()
        }
        (binding.giftSlot1 as GiftSlotLayoutBinding).apply {
            vSelect.setVisibility(View.GONE)
            ivCover.clearAnimation()
        }
        (binding.giftSlot2 as GiftSlotLayoutBinding).apply {
            vSelect.setVisibility(View.GONE)
            ivCover.clearAnimation()
        }
        (binding.giftSlot3 as GiftSlotLayoutBinding).apply {
            vSelect.setVisibility(View.GONE)
            ivCover.clearAnimation()
        }
        (binding.giftSlot4 as GiftSlotLayoutBinding).apply {
            vSelect.setVisibility(View.GONE)
            ivCover.clearAnimation()
        }
        // 取消网格列表中第一个选中项
        val items = adapterLazy.value.a
        // Only the first marked grid item is unmarked and redrawn.
        val selectedIndex = items.indexOfFirst { it.isSelect }
        val selectedItem = items.getOrNull(selectedIndex)
        if (selectedIndex != -1 && selectedItem != null) {
            val newGift = selectedItem
            newGift.isSelect = false
            adapterLazy.value.notifyItemChanged(
                selectedIndex,
                GiftPayloadEntity(1, isSelect = false)
            )
        }

        // Slot gifts get no redraw here; the next bindSlot reads their cleared flags.
        gifts.forEach {
            it.isSelect = false
        }
    }


    /**
     * Marks slot 0 to 4 with its selection view and a breathing cover. Any other index changes
     * nothing, and nothing is unmarked here, so callers pair this with resetSlots.
     */
    fun highlightSlot(clickedIndex: Int, binding: GiftItemHolder) {
        when (clickedIndex) {
            0 -> {
                (binding.giftSlot0 as ControlBarBinding).apply {
                    ivCover.setBlinking(true)
                    vSelect.setVisibility(View.VISIBLE)
                }
            }

            1 -> {
                (binding.giftSlot1 as GiftSlotLayoutBinding).apply {
                    ivCover.setBlinking(true)
                    vSelect.setVisibility(View.VISIBLE)
                }
            }

            2 -> {
                (binding.giftSlot2 as GiftSlotLayoutBinding).apply {
                    ivCover.setBlinking(true)
                    vSelect.setVisibility(View.VISIBLE)
                }
            }

            3 -> {
                (binding.giftSlot3 as GiftSlotLayoutBinding).apply {
                    ivCover.setBlinking(true)
                    vSelect.setVisibility(View.VISIBLE)
                }
            }

            4 -> {
                (binding.giftSlot4 as GiftSlotLayoutBinding).apply {
                    ivCover.setBlinking(true)
                    vSelect.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Starts the breathing alpha animation with infinite repeats. False clears any running
     * animation, as resetSlots does for the covers.
     */
    fun View.setBlinking(isBlink: Boolean) {
        if (isBlink) {
            val anim = AnimationUtils.loadAnimation(context, R.anim.anim_breath_alpha)
            anim.repeatCount = Animation.INFINITE
            startAnimation(anim)
        } else {
            clearAnimation()
        }
    }

    /**
     * The point where the selection changes. The shared GiftManager.defaultGift and the local
     * field are both written before host.refreshViews(), so the host sees the new gift. Null
     * clears the selection.
     */
    fun setSelectedGift(gift: GiftEntity?) {
        // Update the selected gift
        GiftManager.defaultGift = gift
        selectedGift = gift
        host.refreshViews()
    }

    /**
     * Rebinds the whole tab: clears the search text, shows the top slots, clears all marks and
     * selects the first gift, binds slots 0 to 4, then hands the rest to the grid and scrolls it
     * to the top. With an empty gifts the previous selection stays as it was and all five slots
     * show the empty state.
     */
    fun bindTabGifts(binding: GiftItemHolder) {
        //reset
        binding.etSearch.run {
            setText("")
        }
        binding.clTopGifts.visibility = View.VISIBLE

        gifts.apply {
            forEach { gift ->
                gift.isSelect = false
            }
            // The first gift is marked before bindSlot runs so that slot 0 draws its selection
            // view and breathing cover.
            firstOrNull()?.let { gift ->
                gift.isSelect = true
                setSelectedGift(gift)
            }
        }
        (binding.giftSlot0 as ControlBarBinding).apply {
            bindSlot(
                0,
                ivType,
                ivCover,
                tvName,
                ivCoin,
                tvPrice,
                vSelect,
                ivLevel,
                llTags,
                ivMusic,
                ivThree,
                ivFullServer,
                ivCombo,
                ivEffect
            )
            (clItem as ConstraintLayout).setOnClickListener(ItemClickListener(this@GiftTabAdapter, binding, 2))
        }
        (binding.giftSlot1 as GiftSlotLayoutBinding).apply {
            bindSlot(
                1,
                ivType,
                ivCover,
                tvName,
                ivCoin,
                tvPrice,
                vSelect,
                ivLevel,
                llTags,
                ivMusic,
                ivThree,
                ivFullServer,
                ivCombo,
                ivEffect
            )
            // Each slot gets its own click code: 2 for slot 0, 3 to 5 for slots 1 to 3, and 0 for
            // slot 4.
            clItem.setOnClickListener(ItemClickListener(this@GiftTabAdapter, binding, 3))
        }
        (binding.giftSlot2 as GiftSlotLayoutBinding).apply {
            bindSlot(
                2,
                ivType,
                ivCover,
                tvName,
                ivCoin,
                tvPrice,
                vSelect,
                ivLevel,
                llTags,
                ivMusic,
                ivThree,
                ivFullServer,
                ivCombo,
                ivEffect
            )
            clItem.setOnClickListener(ItemClickListener(this@GiftTabAdapter, binding, 4))
        }
        (binding.giftSlot3 as GiftSlotLayoutBinding).apply {
            bindSlot(
                3,
                ivType,
                ivCover,
                tvName,
                ivCoin,
                tvPrice,
                vSelect,
                ivLevel,
                llTags,
                ivMusic,
                ivThree,
                ivFullServer,
                ivCombo,
                ivEffect
            )
            clItem.setOnClickListener(ItemClickListener(this@GiftTabAdapter, binding, 5))
        }
        (binding.giftSlot4 as GiftSlotLayoutBinding).apply {
            bindSlot(
                4,
                ivType,
                ivCover,
                tvName,
                ivCoin,
                tvPrice,
                vSelect,
                ivLevel,
                llTags,
                ivMusic,
                ivThree,
                ivFullServer,
                ivCombo,
                ivEffect
            )
            clItem.setOnClickListener(ItemClickListener(this@GiftTabAdapter, binding, 0))
        }

        // 前 5 个礼物显示在顶部槽位，其余的交给网格列表
        adapterLazy.value.submitList(gifts.drop(5))
        // With 12 gifts the grid gets 7 items and its position 0 holds gifts[5]. Scrolling to 0
        // puts the start of the new list in view whatever the earlier scroll offset was.
        val layoutManager = binding.rvGifts.layoutManager
        layoutManager?.scrollToPosition(0)
    }

    /**
     * Draws one top slot from gifts[index]: rank badge, cover, name, price, selection mark, level
     * icon and effect tags. A missing gift, a blank giftUrl or a giftId of 0 gives the empty
     * state.
     */
    fun bindSlot(
        index: Int,
        giftTypeIcon: ImageView,
        iconXbCover: ImageView,
        giftName: TextView,
        ivXb: ImageView,
        giftPrice: TextView,
        selectBg: View,
        ivLevel: ImageView,
        animTypeIcons: LinearLayout,
        musicIcon: ImageView,
        threeIcon: ImageView,
        fullServerIcon: ImageView,
        comboIcon: ImageView,
        effectIcon: ImageView
    ) {

        // Indices 0 to 2 get their own badge drawable; slots 3 and 4 hide the badge.
        when (index) {
            0 -> {
                giftTypeIcon.setImageResource(2131231329)
                giftTypeIcon.visibility = View.VISIBLE
            }

            1 -> {
                giftTypeIcon.setImageResource(2131231330)
                giftTypeIcon.visibility = View.VISIBLE
            }

            2 -> {
                giftTypeIcon.setImageResource(2131231331)
                giftTypeIcon.visibility = View.VISIBLE
            }

            else -> {
                //else static
                giftTypeIcon.setImageResource(2131231974)
                giftTypeIcon.visibility = View.GONE
            }
        }
        val giftData = gifts.getOrNull(index)
        val updInfo = giftData?.giftUrl
        // INVISIBLE rather than GONE keeps the slot's layout size while it is empty.
        if (giftData == null || updInfo.isNullOrEmpty() || giftData.giftId == 0) {
            iconXbCover.setImageResource(2131231246)
            giftName.visibility = View.INVISIBLE
            ivXb.visibility = View.INVISIBLE
            giftPrice.visibility = View.INVISIBLE
        } else {
            loadImage(giftData.giftUrl, iconXbCover, 2131231251)
            giftName.text = giftData.giftName.toString()
            giftPrice.text = giftData.goldPrice.toString()
            giftName.visibility = View.VISIBLE
            ivXb.visibility = View.VISIBLE
            giftPrice.visibility = View.VISIBLE
        }
        // The gift's isSelect flag sets both the selection view and the breathing cover. A missing
        // gift counts as unselected.
        selectBg.visibility = if (giftData?.isSelect ?: false) {
            View.VISIBLE
        } else {
            View.GONE
        }
        //setBlinking
        iconXbCover.setBlinking(giftData?.isSelect ?: false)
        //level
        val customLevel = giftData?.customLevel ?: 0
        // A missing gift gives level 0, which hides the level icon.
        bindLevelIcon(ivLevel, customLevel)

        val iconUrls = giftData?.giftIconUrls
        // 控制动态效果
        val hasFlag = if (iconUrls?.isNotEmpty() == true) {
            // Each tag icon is shown when giftIconUrls contains its key. When the list is null or
            // empty the whole row is hidden, and the single icons keep whatever state they were
            // last drawn with.
            musicIcon.visibility = if (iconUrls.contains("music")) View.VISIBLE else View.GONE
            threeIcon.visibility = if (iconUrls.contains("three")) View.VISIBLE else View.GONE
            fullServerIcon.visibility = if (iconUrls.contains("full_server")) View.VISIBLE else View.GONE
            comboIcon.visibility = if (iconUrls.contains("combo")) View.VISIBLE else View.GONE
            effectIcon.visibility = if (iconUrls.contains("effect")) View.VISIBLE else View.GONE
            true
        } else {
            false
        }
        animTypeIcons.visibility = if (hasFlag) View.VISIBLE else View.GONE

    }
}
