/*
 * Shows one notice type as a chat-style list. onCreate reads noticeType from the arguments.
 * onViewCreated sets the title, subscribes to new-notice and network events, sets up the
 * RecyclerView and requests page 1 from NoticeChatLoader. Pages come back through ListCallback,
 * which adds dividers with addTimeDividers and either replaces or prepends the adapter's list, and
 * NoticeObserver appends live notices to the same adapter. In onStop the last item's sendTime is
 * saved under a per-type key, and then a red-point check event is posted.
 */
package notice.chat

import adapterutil.AdapterHelper
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BindingFragment
import app.notice.adapter.NoticeChatListAdapter
import app.dialogs.ClickHandler
import app.ext.ViewClicks
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.notice_chat.entity.NoticeChatUIEntity
import com.nw.nawa.voice.global.EventCheckNoticeRedPoint
import com.nw.nawa.voice.global.EventNetWorkChange
import com.nw.nawa.voice.manager.socketio.EventReceiveNoticeMsg
import databinding.FragmentNoticeChatBinding
import app.topup.ItemFactory
import app.vap.LazyFactory
import app.ui.adapter.ListChangeCallback
import app.collections.ListUtils
import prefs.PreferenceStore
import app.util.ResourceUtils
import app.view.ViewFinder
import app.view.ViewHelper
import com.nw.nawa.voice.R
@SuppressLint("SetTextI18n")
class NoticeChatFragment : BindingFragment<FragmentNoticeChatBinding>() {
    /**
     * Set only from the "noticeType" argument in onCreate, so it has to be in place before
     * onViewCreated picks the title and the request type. Values 1, 2 and 3 have their own title
     * and preference key; 0 and any other value get the default title and save nothing in onStop.
     */
    var noticeType = 0

    // 消息列表适配器（延迟创建）
    val adapterLazy = LazyFactory.create(ItemFactory(19))

    /**
     * Casts adapterLazy's value on every access. ListCallback, NoticeObserver, onStop and the
     * RecyclerView setup all reach the adapter through this getter.
     */
    val adapter: NoticeChatListAdapter
        get() = adapterLazy.value as NoticeChatListAdapter

    override fun getLogTag(): String = "NoticeChatF"

    override fun createBinding(inflater: LayoutInflater): FragmentNoticeChatBinding {
        val view = inflater.inflate(2131558670, null, false)
        // 逐个查找必需的子视图，缺失时报出对应的 ID
        var id = 2131362171
        if ((ViewFinder.findChildViewById(R.id.fl_container_2, view) as FrameLayout?) != null) {
            id = 2131362329
            val imageView = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
            if (imageView != null) {
                id = 2131362376
                if ((ViewFinder.findChildViewById(R.id.iv_page_bg, view) as ImageView?) != null) {
                    id = 2131363212
                    val recyclerView = ViewFinder.findChildViewById(R.id.rv_chat, view) as RecyclerView?
                    if (recyclerView != null) {
                        id = 2131363832
                        val textView = ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?
                        if (textView != null) {
                            // Reached only when all five lookups succeed. The root view must be a
                            // ConstraintLayout, otherwise this cast throws.
                            return FragmentNoticeChatBinding(view as ConstraintLayout, imageView, recyclerView, textView)
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name so the message is readable.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 when the key is absent, so a missing argument leaves noticeType
        // at 0.
        arguments?.let { noticeType = it.getInt("noticeType") }
    }

    override fun onStop() {
        super.onStop()
        // 记录最后一条消息的时间
        val entity = ListUtils.lastOrNull(adapter.items) as NoticeChatUIEntity?
        entity?.let {
            when (noticeType) {
                1 -> PreferenceStore.put(it.sendTime, "LATEST_MSG_HONOR")
                2 -> PreferenceStore.put(it.sendTime, "LATEST_MSG_NOTICE")
                3 -> PreferenceStore.put(it.sendTime, "LATEST_MSG_ACTIVITY")
            }
        }
        // 通知检查红点
        val checkEvent = EventCheckNoticeRedPoint()
        // Posted even when nothing was saved, so the red-point check runs every time the page
        // stops.
        LiveEventBus.get(EventCheckNoticeRedPoint::class.java).post(checkEvent)
    }

    override fun initListeners() {
        binding?.let {
            // it.imageView is the iv_back view that createBinding put into the binding.
            ViewClicks.setOnClick(it.imageView, null, ClickHandler(17, this), 3)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { b ->
            ViewHelper.setup(b.imageView)
            adjustTopMargin(b.imageView, 10f)
            // 按通知类型选择标题
            b.titleView.setText(
                ResourceUtils.getString(
                    when (noticeType) {
                        // Title resource chosen by noticeType; the else branch covers 0 and any
                        // type without its own title.
                        1 -> 2131952134
                        2 -> 2131951715
                        3 -> 2131951651
                        else -> 2131952445
                    },
                    null
                )
            )

            // 监听新通知和网络恢复
            if (binding != null) {
                // Both observers are tied to viewLifecycleOwner, so they stop when the view is
                // destroyed and are registered again each time the view is recreated. Type 0
                // handles new notices and type 1 handles network changes.
                LiveEventBus.get(EventReceiveNoticeMsg::class.java).observe(viewLifecycleOwner, NoticeObserver(this, 0))
                LiveEventBus.get(EventNetWorkChange::class.java).observe(viewLifecycleOwner, NoticeObserver(this, 1))
            }

            // 初始化 RecyclerView
            binding?.recyclerView?.apply {
                addOnScrollListener(LoadMoreScrollListener(this@NoticeChatFragment))
                isNestedScrollingEnabled = false
                // With no item animator, whole-list submits and prepends redraw at once without
                // item animations.
                itemAnimator = null
                // stackFromEnd pins the content to the bottom, so a short list sits at the bottom
                // like a chat.
                layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
                // This is the same adapter instance that ListCallback and NoticeObserver fill.
                adapter = this@NoticeChatFragment.adapter
                AdapterHelper.observeChanges(this@NoticeChatFragment.adapter, ListChangeCallback(7, this@NoticeChatFragment, this))
            }

            // 清除加载状态
            NoticeChatLoader.loading = false
            // 初始加载
            NoticeChatLoader.loadPage(noticeType, ListCallback(this, 0), this, isFirstPage = true)
        }
    }

    /**
    滚动到底部
     */
    fun scrollToBottom() {
        val manager = binding?.recyclerView?.layoutManager as LinearLayoutManager?
        manager?.let {
            // With 5 items lastItem is 4. With an empty list it is -1 and no scroll happens. A
            // missing binding or layout manager also does nothing.
            val lastItem = it.itemCount - 1
            if (lastItem >= 0) {
                it.scrollToPosition(lastItem)
            }
        }
    }

    companion object {
        /**
         * 每条消息距离前一条时间超过 600 秒（10 分钟），插入一个时间分隔线
         */
        @JvmStatic
        fun addTimeDividers(list: List<NoticeChatUIEntity>): ArrayList<NoticeChatUIEntity> {
            val result = ArrayList<NoticeChatUIEntity>()
            // prevTime starts at 0, which always puts a divider before the first message.
            var prevTime = 0L
            list.forEach {
                // sendTime is treated as milliseconds. For example, 1,000,000 and 1,700,000 are
                // 700 s apart, which is over 600, so a divider is added; 1,000,000 and 1,600,000
                // are exactly 600 s apart and get none. Integer division drops fractions, and a
                // time earlier than the previous one never adds a divider.
                if (prevTime == 0L || (it.sendTime - prevTime) / 1000 > 600) {
                    // The divider has uiType 1, copies its message's sendTime and comes directly
                    // before that message.
                    result.add(NoticeChatUIEntity(uiType = 1, sendTime = it.sendTime))
                }
                result.add(it)
                // Each message is compared with the previous message, so a steady stream of
                // messages less than 10 minutes apart gets only the first divider.
                prevTime = it.sendTime
            }
            return result
        }
    }
}
