/*
 * Binds the room-settings page. Each bind builds the list of setting entries the current user may
 * see, based on room role and state, and submits it to one shared grid adapter whose clicks are
 * passed back to the dialog. Entries are collected in a map keyed by display slot, so the role
 * checks can add them in any order and the final list still comes out in slot order.
 */
package app.room.ui2

import android.content.Context
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.GridLayoutManager
import app.request.setDefaultHandler
import app.util.ResourceUtils
import app.room.callback.RoomStateManager
import app.room.model.RoomSettingTab
import app.room.setting.RoomSettingDialog
import app.ui.delegate.AdapterDelegate
import app.session.UserSession
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingEntity

class RoomSettingDelegate(val binding: RoomSettingDialog) :
    AdapterDelegate<RoomSettingTab, RoomSettingPageHolder> {

    /**
     * The adapter is created on first use and then shared by every holder this delegate binds.
     */
    private val adapter by lazy {
        RoomSettingAdapter()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RoomSettingPageHolder {
        return RoomSettingPageHolder(parent)
    }

    override fun onBindViewHolder(holder: RoomSettingPageHolder, position: Int, data: RoomSettingTab?) {
        data ?: return
        val recyclerView = holder.binding.recyclerView
        // The grid has five columns, and a new layout manager is attached on every bind.
        val layoutManager = GridLayoutManager(recyclerView.context, 5)

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)

        // Keys define the display order of the setting entries
        var map = ArrayMap<Int, RoomSettingEntity>()
        // Owner members get slots 0, 1, 2, 4 and 6, plus slot 10 when the user's roomRewardOption
        // is true. The first RoomSettingEntity argument (0, 10, 20 and so on) is separate from the
        // slot key.
        if (RoomStateManager.isRoomOwnerMember()) {
            map.put(
                0,
                RoomSettingEntity(
                    0,
                    R.mipmap.ic_maixiang_dianji,
                    ResourceUtils.getString(R.string.home_bar_seat_maixiang),
                )
            )
            map.put(
                1,
                RoomSettingEntity(
                    10,
                    R.mipmap.ic_suoyoujieshang_dianji,
                    ResourceUtils.getString(R.string.room_screeen_all_pika)
                )
            )
            map.put(
                2,
                RoomSettingEntity(
                    20,
                    R.mipmap.ic_room_punch_card,
                    ResourceUtils.getString(R.string.setting_room_partnercheckin),
                )
            )
            map.put(
                4,
                RoomSettingEntity(
                    40,
                    R.mipmap.ic_room_theme,
                    ResourceUtils.getString(R.string.clock_theme_setting),
                )
            )
            map.put(
                6,
                RoomSettingEntity(
                    50,
                    R.mipmap.ic_bof_xiaoguo,
                    ResourceUtils.getString(R.string.room_sound_effect_title),
                )
            )
            if (UserSession.currentUser?.roomRewardOption == true) {
                map.put(
                    10,
                    RoomSettingEntity(
                        90,
                        R.mipmap.ic_shangwangai_dianji,
                        ResourceUtils.getString(R.string.room_reward_title),
                    )
                )
            }

        }

        // Role types 1 and 2 fill slots 5, 7, 8 and 9. The public-chat and lock entries pick their
        // icon and title from the state at bind time, so a change only shows after the next bind.
        if (RoomStateManager.getRoomRoleType() == 1 || RoomStateManager.getRoomRoleType() == 2) {
            val iconRes =
                if (RoomStateManager.isPublicChatEnabled()) R.mipmap.ic_public_screen_setup else R.mipmap.ic_fobibden
            val title =
                ResourceUtils.getString(if (RoomStateManager.isPublicChatEnabled()) R.string.room_screeen_all else R.string.room_screeen_not_all)
            map.put(5, RoomSettingEntity(41, iconRes, title))
            map.put(
                7,
                RoomSettingEntity(60, R.mipmap.ic_room_limite, ResourceUtils.getString(R.string.room_limit)),
            )
            // A missing roomInfo counts as unlocked.
            val locked = RoomStateManager.roomInfo?.lockStatus ?: false
            val lockRes = if (locked) R.mipmap.ic_room_unlock else R.mipmap.ic_room_lock
            val lockTitle = ResourceUtils.getString(if (locked) R.string.room_screeen_all_not else R.string.room_screeen_all_not_1)
            map.put(8, RoomSettingEntity(70, lockRes, lockTitle))
            map.put(
                9,
                RoomSettingEntity(80, R.mipmap.ic_boof_setting, ResourceUtils.getString(R.string.room_bof_name)),
            )
        }

        // Managers add slot 3. No two branches use the same key, so a user who matches several
        // roles gets all of their entries and none are replaced.
        if (RoomStateManager.isSelfManager()) {
            map.put(
                3,
                RoomSettingEntity(
                    30,
                    R.mipmap.ic_room_shezhke,
                    ResourceUtils.getString(R.string.home_bar_seat_css),
                )
            )
        }


        // With more than one key, sorting gives slot order. For example, a manager with role type
        // 1 who is not an owner gets keys 3, 5, 7, 8, 9, which map to entities 30, 41, 60, 70, 80.
        // With no keys, an empty list is submitted.
        val keys = if (map.size <= 1) {
            map.keys.toList()
        } else {
            map.keys.toSortedSet().toList()
        }
        var result = mutableListOf<RoomSettingEntity>()
        // map[key]!! cannot fail, because every key comes from the map itself.
        keys.forEach { key ->
            result.add(map[key]!!)
        }

        adapter.submitList(result)
        // The handler reads adapter.items at click time, so the clicked position maps into
        // whichever list was submitted last.
        adapter.setDefaultHandler { _, _, itemPosition ->
            binding.onSettingClick(adapter.items[itemPosition])
        }

    }

}
