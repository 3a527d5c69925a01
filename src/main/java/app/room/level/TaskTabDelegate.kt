/*
 * Binds the member-task tab row. Each bind rebuilds the daily and weekly tabs, attaches a
 * ViewPager2 to one shared, lazily created RoomTaskTabAdapter, and shows either the join panel or
 * the manage panel. observedBindings ensures the tab listener, page callback and event observers
 * are added only once per binding, even though onBindViewHolder can run many times.
 * updateVisibility limits task pages to members and the room owner and is where the tab list
 * reaches the pager.
 */
package app.room.level

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.AdapterDelegate
import app.util.ResourceUtils
import app.dispatch2.DalvoTecItemBinding
import app.handler.MainHandlerQueue
import app.medal.DispatchingObserver
import app.medal.EventObserver
import app.medal.TabStateHandler
import app.room.RoomLevelDialog
import app.room.callback.RoomStateManager
import app.task.ActionRunnable
import app.tracking.onThrottleClick
import app.session.UserSession
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.event.EventDefault2MemberTask
import com.nw.nawa.voice.business.room.event.EventFollowOrJoinMemberStatusChange
import com.nw.nawa.voice.business.room.room_level.entity.RoomLevelTabEntity
import com.nw.nawa.voice.business.room.room_level.entity.RoomTaskTabEntity

class TaskTabDelegate(val lifecycleOwner: RoomLevelDialog) : AdapterDelegate {
    /**
     * Shared tab list that is cleared and refilled on every bind, then submitted to the pager
     * adapter.
     */
    private val tabs: MutableList<RoomTaskTabEntity> = mutableListOf()
    val pageHelper = MainHandlerQueue()
    /**
     * Lazy, so the pager adapter is created on first access and reused across all binds.
     */
    val pagerAdapter = lazy { RoomTaskTabAdapter(lifecycleOwner) }
    private val observedBindings = HashSet<DalvoTecItemBinding>()

    override fun onCreateViewHolder(context: Context, vHolder: ViewGroup): RecyclerView.ViewHolder {
        return TaskTabsViewHolder(vHolder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int, item: Any?) {
        val item = item as RoomLevelTabEntity? ?: return
        holder as TaskTabsViewHolder
        val delegate = holder.binding
        (delegate.createTimeText as TextView).let {
            it.onThrottleClick {
            }
        }
        tabs.clear()
        tabs.add(
            RoomTaskTabEntity(
            0,
            ResourceUtils.getString(R.string.member_task_daily, null)
        )
        )
        tabs.add(RoomTaskTabEntity(1, ResourceUtils.getString(R.string.member_task_weekly, null)))
        (delegate.tabLayout as TabLayout).let {
            // Existing tabs are removed before re-adding, so repeated binds don't duplicate them.
            it.removeAllTabs()
            tabs.forEachIndexed { index, tabConfig ->
                it.addTab(it.newTab().let {
                    it.setCustomView(LayoutInflater.from((delegate.rootView as ConstraintLayout).context).inflate(R.layout.item_large_room_level_tab, null)?.apply {
                        findViewById<TextView>(R.id.tvTitle)?.apply {
                            // Index 0 (daily) starts highlighted: white, bold and with the blue
                            // line visible. Other tabs use game_bg, normal weight and a hidden
                            // line.
                            setTextColor(ResourceUtils.getColor(if (index == 0) R.color.white else R.color.game_bg))
                            setTypeface(null, if (index == 0) Typeface.BOLD else Typeface.NORMAL)
                            text = tabConfig.tabName
                        }
                        findViewById<View>(R.id.vBlueLine)?.visibility = if(index == 0) View.VISIBLE else View.INVISIBLE
                    })
                    // The tab's tag stores its index.
                    it.tag = index
                    it
                })
            }
            // This check runs before observedBindings.add below, so only the first bind of a
            // binding adds the listener.
            if (delegate !in observedBindings) it.addOnTabSelectedListener(TabStateHandler(delegate, this, 1))
        }
        (delegate.viewPager24 as ViewPager2).let {
            it.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
            if (delegate !in observedBindings) it.registerOnPageChangeCallback(TabPageChangeListener(delegate))
            it.adapter = pagerAdapter.value
        }
        // Both observers are bound to the dialog's lifecycle and are registered on the first
        // bind of each binding.
        if (observedBindings.add(delegate)) {
        val observer = DispatchingObserver<EventFollowOrJoinMemberStatusChange>(1, this, delegate)
        // 房间是否关注
        LiveEventBus.get(EventFollowOrJoinMemberStatusChange::class.java)
            .observe(lifecycleOwner, observer)
        val handler = EventObserver<EventDefault2MemberTask>(9, delegate)
        LiveEventBus.get(EventDefault2MemberTask::class.java).observe(lifecycleOwner, handler)
        }
        updateVisibility(delegate)

    }
    fun updateVisibility(binding : DalvoTecItemBinding){
        (binding.joinLayout as ConstraintLayout).visibility = if (RoomStateManager.isJoinRoomMember() || UserSession.userId == RoomStateManager.getRoomOwnerUid()) View.GONE else View.VISIBLE
        (binding.manageLayout as ConstraintLayout).visibility = if (RoomStateManager.isJoinRoomMember() || UserSession.userId == RoomStateManager.getRoomOwnerUid()) View.VISIBLE else View.GONE
        if (RoomStateManager.isJoinRoomMember() || UserSession.userId == RoomStateManager.getRoomOwnerUid()){
            // Tabs are submitted only for members or the owner, so for other users this method
            // gives the pager no pages.
            this.pagerAdapter.value.submitList(tabs)
            (binding.viewPager24 as ViewPager2).post(ActionRunnable(17,binding))
        }
    }
}
