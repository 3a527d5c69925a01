/*
 * Shows the room music list with search, play controls and volume sliders. The binding is built by
 * hand from the inflated layout. Listeners and LiveData observers are attached in initListeners.
 * The adapter, search box and entity subscription are set up in onViewCreated. Music data reaches
 * musicList through MusicListCallback, and filterMusic and showMusicList pass either the full list
 * or a filtered copy to the adapter, toggling the empty view.
 */
package app.music.scan

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.anniversary2.ClickHandler as AnniversaryClickHandler
import app.binding.MusicListBinding
import app.billing2.TaggedCallback
import app.factory.InstanceFactory
import app.handler.MainHandlerQueue
import app.json.SeekBarListener
import app.list.events.ItemClickListener
import app.login2.NavigationClickListener
import app.mine.ActionClickListener
import app.regex.StringUtils
import app.request.setDefaultHandler
import app.request.setRetryHandler
import app.valnoto.history.ActionDispatcher
import app.room.expandbean.EventObserver
import app.seekbar.ProgressHandler
import app.share.EditorActionHandler
import app.share.TextChangeWatcher
import app.task.ActionRunnable
import app.ui.base.BindingFragment
import app.tracking.onClick
import app.view.ViewHelper
import app.ui.listener.MultiLambda1
import app.gift2.ConfigState
import app.view.ViewFinder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.noober.background.view.BLEditText
import com.noober.background.view.BLView
import com.nw.nawa.voice.business.room.music.event.EventUploadMusicSuccess
import com.nw.nawa.voice.database.entity.MusicDBEntity
import music.MusicAdapter
import com.nw.nawa.voice.R

@SuppressLint("SetTextI18n")
class MusicListFragment : BindingFragment<MusicListBinding>() {
    /**
     * The adapter is created on first use through InstanceFactory and then reused.
     */
    val adapterHolder = lazy(InstanceFactory(15))

    val adapter: MusicAdapter
        get() = adapterHolder.value as MusicAdapter

    /**
     * Holds the full, unfiltered list; filtering always starts from here, and the adapter may hold
     * a filtered subset.
     */
    val musicList = ArrayList<MusicDBEntity>() // 音乐列表
    /**
     * Holds the search text used by filterMusic; an empty value means no filter.
     */
    var keyword = ""
    /**
     * Its entries are cancelled in onDestroy.
     */
    val subscriptions = MainHandlerQueue()

    override fun getLogTag(): String {
        return "MusicListF"
    }

    override fun createBinding(inflater: LayoutInflater): MusicListBinding {
        // The view is inflated without a parent; root layout params are not applied.
        val view = inflater.inflate(2131558667, null, false)
        // 记录缺失控件的 ID，用于异常信息
        var id = 2131362142
        // Each failed lookup leaves this block through return@run and falls through to the throw.
        // Only a complete set of views reaches the return inside the block.
        run {
            val etSearch = ViewFinder.findChildViewById(2131362142, view) as BLEditText? ?: return@run
            id = 2131362225
            val groupEmpty = ViewFinder.findChildViewById(2131362225, view) as Group? ?: return@run
            id = 2131362229
            val group = ViewFinder.findChildViewById(2131362229, view) as Group? ?: return@run
            id = 2131362285
            val ivAdd = ViewFinder.findChildViewById(2131362285, view) as ImageView? ?: return@run
            id = 2131362329
            val ivBack = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView? ?: return@run
            id = 2131362376
            // Some lookups only check that the view is present and do not keep the result.
            ViewFinder.findChildViewById(R.id.iv_page_bg, view) as ImageView? ?: return@run
            id = 2131362418
            val ivClearSearch = ViewFinder.findChildViewById(2131362418, view) as ImageView? ?: return@run
            id = 2131362454
            ViewFinder.findChildViewById(2131362454, view) as ImageView? ?: return@run
            id = 2131362560
            val ivPlayMode = ViewFinder.findChildViewById(2131362560, view) as ImageView? ?: return@run
            id = 2131362588
            val ivPlayState = ViewFinder.findChildViewById(2131362588, view) as ImageView? ?: return@run
            id = 2131362653
            val ivNext = ViewFinder.findChildViewById(2131362653, view) as ImageView? ?: return@run
            id = 2131363236
            val rvMusic = ViewFinder.findChildViewById(2131363236, view) as RecyclerView? ?: return@run
            id = 2131363279
            val sbMusicVolume = ViewFinder.findChildViewById(2131363279, view) as SeekBar? ?: return@run
            id = 2131363280
            val sbRecordingVolume = ViewFinder.findChildViewById(2131363280, view) as SeekBar? ?: return@run
            id = 2131363459
            val tvAction = ViewFinder.findChildViewById(2131363459, view) as TextView? ?: return@run
            id = 2131363534
            ViewFinder.findChildViewById(2131363534, view) as TextView? ?: return@run
            id = 2131363642
            val textView = ViewFinder.findChildViewById(2131363642, view) as TextView? ?: return@run
            id = 2131363795
            ViewFinder.findChildViewById(2131363795, view) as TextView? ?: return@run
            id = 2131363811
            ViewFinder.findChildViewById(2131363811, view) as TextView? ?: return@run
            id = 2131363832
            ViewFinder.findChildViewById(2131363832, view) as TextView? ?: return@run
            id = 2131363949
            val spaceView: View = ViewFinder.findChildViewById(2131363949, view) ?: return@run
            id = 2131363968
            val viewMask = ViewFinder.findChildViewById(2131363968, view) as BLView? ?: return@run
            return MusicListBinding(
                view as ConstraintLayout, etSearch, groupEmpty, group, ivAdd, ivBack,
                ivClearSearch, ivPlayMode, ivPlayState, ivNext, rvMusic, sbMusicVolume,
                sbRecordingVolume, tvAction, textView, spaceView, viewMask
            )
        }
        // Reached only when a lookup returned null; id holds that view's id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // 筛选音乐
    fun filterMusic() {
        // Without a view there is nothing to show, so filtering is skipped.
        if (binding == null) return
        val keyword = this.keyword
        if (keyword.isEmpty()) {
            showMusicList(musicList)
        } else {
            // A new list is built so that musicList is never narrowed by a search.
            val list = ArrayList<MusicDBEntity>()
            val iterator = musicList.iterator()
            while (iterator.hasNext()) {
                val element = iterator.next()
                val temp = element as MusicDBEntity
                val title = temp.title
                if (title != null) {
                    // Both strings are lowercased before StringUtils.contains, so letter case does
                    // not affect the comparison.
                    if (StringUtils.contains(title.lowercase(), keyword.lowercase())) {
                        list.add(temp)
                        // continue stops a song whose title and singer both match from being added
                        // twice.
                        continue
                    }
                }
                val name = temp.singer
                if (name != null) {
                    if (StringUtils.contains(name.lowercase(), keyword.lowercase())) {
                        list.add(temp)
                        continue
                    }
                }
            }
            showMusicList(list)
        }
    }

    /**
     * Null and empty lists are treated alike and show the empty group.
     */
    fun showMusicList(list: List<MusicDBEntity>?) {
        binding?.let { binding ->
            if (list.isNullOrEmpty()) {
                binding.groupEmpty.visibility = View.VISIBLE
                binding.rvMusic.visibility = View.GONE
            } else {
                binding.groupEmpty.visibility = View.GONE
                binding.rvMusic.visibility = View.VISIBLE
            }
        }
        // The list is submitted even when the view is gone.
        adapter.submitList(list)
    }

    override fun initListeners() {
        binding?.run {
            val binding = this
            viewMask.onClick(NavigationClickListener(8))
            ivBack.onClick(RoomClickListener(this@MusicListFragment, 1))
            ivAdd.onClick(RoomClickListener(this@MusicListFragment, 2))
            titleText.onClick(RoomClickListener(this@MusicListFragment, 3))
            ivNext.onClick(RoomClickListener(this@MusicListFragment, 0))
            // Kind 0 of ClickHandler expects this binding as target and this fragment as context.
            ivClearSearch.onClick(ClickHandler(0, this@run, this@MusicListFragment))

            ivPlayState.onClick(ActionClickListener(1))
            ivPlayMode.onClick(AnniversaryClickHandler(23, this@run))

            // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
            // rather than when the fragment is.
            MusicPlayer.volumeLive.observe(
                viewLifecycleOwner,
                FunctionObserver(MultiLambda1(6, binding), 0)
            )
            binding.sbMusicVolume.setOnSeekBarChangeListener(SeekBarListener(ProgressHandler(15)))
            // Recording volume is a plain field, not LiveData, so the slider reads it once here
            // and does not follow later changes.
            binding.sbRecordingVolume.progress = MusicPlayer.recordingVolume
            binding.sbRecordingVolume.setOnSeekBarChangeListener(SeekBarListener(ProgressHandler(16)))
            //监听音乐上传成功
            LiveEventBus.get(EventUploadMusicSuccess::class.java).observe(
                viewLifecycleOwner,
                EventObserver(6, this@MusicListFragment) as androidx.lifecycle.Observer<EventUploadMusicSuccess>
            )
            // Each play-state change runs MusicListCallback kind 1, which updates the icon and the
            // rows' playing flags.
            MusicPlayer.playState.observe(
                viewLifecycleOwner,
                FunctionObserver(MusicListCallback(this@MusicListFragment, 1), 0)
            )

            MusicPlayer.currentMusic.observe(
                viewLifecycleOwner,
                FunctionObserver(ActionDispatcher(10, binding, this@MusicListFragment), 0)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            val binding = this
            ViewHelper.mirrorForRtl(ivBack)
            adjustTopMargin(ivBack, 10f)
            // Setup runs inside rvMusic.run, where adapter and layoutManager refer to the
            // RecyclerView. The fragment's adapter must therefore be written out in full.
            binding.rvMusic.run {
                layoutManager = LinearLayoutManager(context)
                adapter = this@MusicListFragment.adapter
                setHasFixedSize(true)
                // With no item animator, rows redrawn by notifyItemChanged after play-state
                // changes are updated without animation.
                setItemAnimator(null)
            }
            adapter.setDefaultHandler(TaggedCallback(22, this@MusicListFragment))
            adapter.setRetryHandler(2131362443, ItemClickListener(18, this@MusicListFragment))

            etSearch.run {
                clearFocus()
                setOnEditorActionListener(EditorActionHandler(this@MusicListFragment, 7))
                addTextChangedListener(TextChangeWatcher(this@MusicListFragment, 10))
            }
            //订阅音乐数据
            this@MusicListFragment.binding?.let {
                // MusicListCallback kind 0 fills musicList and shows it whenever the stored music
                // entities are delivered.
                ConfigState.instance.subscribeEntities(MusicListCallback(this@MusicListFragment, 0))
            }
        }
    }

    override fun onDestroy() {
        // refreshTask is cancelled on its own before the whole queue is cleared.
        subscriptions.cancel(refreshTask)
        subscriptions.cancelAll()
        super.onDestroy()
    }

    /**
     * Created when the fragment is constructed, so it already exists when onDestroy cancels it.
     */
    val refreshTask = ActionRunnable(29, this@MusicListFragment)
}
