/*
 * Shows the songs found by a device music scan, with a text search, select-all, and a confirm
 * button. createBinding checks that each required view is present. onViewCreated wires the search
 * listeners, sets up the RecyclerView adapter and starts a background scan unless one is already
 * running. filterSongs and showAllSongs always build what they submit from allSongs, and the
 * selection state lives on the song entities themselves. onDestroy cancels refreshTask and then
 * every task still queued in fragmentDisposables.
 */
package app.music.scan

import action.ActionRunnable
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentScanMusicBinding
import app.entry.ActionDispatcher
import app.handler.MainHandlerQueue
import app.request.setDefaultHandler
import app.room.event.VoiceRoomFragment
import app.share.EditorActionHandler
import app.share.TextChangeWatcher
import app.tracking.ViewUtils
import app.ui.base.BindingFragment
import callback.ResultForwarder
import com.noober.background.view.BLEditText
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.music.entity.ScanMusicEntity
import executor.BackgroundExecutor
import app.ext.click
import loader.LoaderCallback
import music.ScanMusicAdapter
import runner.ScanRunnable
import scan.ScanTask
import scanner.MusicScanner
import app.view.ViewFinder
import java.util.Locale

@SuppressLint("SetTextI18n")
class ScanMusicFragment : BindingFragment<FragmentScanMusicBinding>() {

    val fragmentDisposables = MainHandlerQueue()
    var searchText = ""
    @JvmField val allSongs = ArrayList<ScanMusicEntity>()
    val adapterLazy = lazy { ScanMusicAdapter() }
    val refreshTask = ActionRunnable(4, this)

    override fun getLogTag(): String {
        return "ScanMusicF"
    }

    // 手动查找各个子视图，缺少必需视图时抛出异常
    override fun createBinding(inflater: LayoutInflater): FragmentScanMusicBinding {
        val view = inflater.inflate(2131558628, null, false)
        // id is reassigned before each lookup. When a lookup returns null, the nested ifs fall
        // through and the exception reports the resource name held in id at that point.
        var id = 2131362142
        val searchEdit = ViewFinder.findChildViewById(R.id.et_search, view) as BLEditText?
        if (searchEdit != null) {
            id = 2131362329
            val backIcon = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
            if (backIcon != null) {
                id = 2131362376
                // This view is only checked for presence and is not passed into the binding. The
                // same goes for the title view below.
                if ((ViewFinder.findChildViewById(R.id.iv_page_bg, view) as ImageView?) != null) {
                    id = 2131362418
                    val clearIcon = ViewFinder.findChildViewById(R.id.iv_clear_search, view) as ImageView?
                    if (clearIcon != null) {
                        id = 2131362653
                        val listIcon = ViewFinder.findChildViewById(R.id.iv_next, view) as ImageView?
                        if (listIcon != null) {
                            id = 2131362658
                            val selectAllIcon = ViewFinder.findChildViewById(R.id.select_all_icon, view) as ImageView?
                            if (selectAllIcon != null) {
                                id = 2131363258
                                val songList = ViewFinder.findChildViewById(R.id.song_list, view) as RecyclerView?
                                if (songList != null) {
                                    id = 2131363724
                                    val confirmText = ViewFinder.findChildViewById(R.id.tv_save, view) as TextView?
                                    if (confirmText != null) {
                                        id = 2131363832
                                        if ((ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?) != null) {
                                            return FragmentScanMusicBinding(
                                                view as ConstraintLayout, searchEdit, backIcon, clearIcon,
                                                listIcon, selectAllIcon, songList, confirmText
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun filterSongs() {
        // Returns without doing anything once the view binding is gone.
        binding ?: return

        if (searchText.isEmpty()) {
            // 搜索框为空时，显示所有数据
            showAllSongs()
            return
        }

        // Both sides are lowercased with Locale.ROOT, so the search "ab" matches the title "Abc".
        // A null title or singer makes its comparison false instead of throwing.
        val filtered = allSongs.filter {
            // 同时匹配歌名和歌手（忽略大小写）
            it.title?.lowercase(Locale.ROOT)?.contains(searchText.lowercase(Locale.ROOT)) == true ||
                it.singer?.lowercase(Locale.ROOT)?.contains(searchText.lowercase(Locale.ROOT)) == true
        }
        getAdapter().submitList(filtered)
    }

    fun getAdapter(): ScanMusicAdapter {
        return adapterLazy.value
    }

    fun showAllSongs() {
        // 复制一份新列表再提交
        val newList = ArrayList<ScanMusicEntity>()
        newList.addAll(allSongs)
        getAdapter().submitList(newList)
    }

    fun updateSelectionState() {
        binding?.apply {
            // 从原始数据源实时计算选中状态
            val hasSelected = allSongs.any { it.isSelect }
            // When nothing is selected, the confirm button is dimmed to half alpha and stops being
            // clickable.
            confirmText.alpha = if (hasSelected) 1.0f else 0.5f
            confirmText.isClickable = hasSelected
        }
    }

    override fun onBindEvents() {
        binding?.apply {
            backIcon.click {
                close()
            }
            selectAllIcon.click {
                // Toggles every song to match the icon's new state. Because showAllSongs ignores
                // searchText, the full list is shown afterwards even while a search is active.
                if (!selectAllIcon.isSelected) {
                    selectAllIcon.isSelected = true
                    allSongs.forEach { it.isSelect = true }
                    updateSelectionState()
                    showAllSongs()
                } else {
                    selectAllIcon.isSelected = false
                    allSongs.forEach { it.isSelect = false }
                    updateSelectionState()
                    showAllSongs()
                }
            }
            listIcon.click {
                navigateTo(MusicListFragment())
            }
            clearIcon.click {
                searchEdit.setText("")
            }
            confirmText.click(listener = MusicSelectClickListener(this@ScanMusicFragment, 2))
        }
    }

    override fun onDestroy() {
        fragmentDisposables.cancel(refreshTask)
        fragmentDisposables.cancelAll()
        super.onDestroy()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing below runs once the view binding is null.
        val currentBinding = binding ?: return
        val titleBar = currentBinding.backIcon
        ViewUtils.mirrorForRtl(titleBar)
         silentAdjustTopMargin(titleBar, 10f)
        binding?.apply {
            // 清除搜索框焦点
            searchEdit.clearFocus()
            searchEdit.setOnEditorActionListener(EditorActionHandler(this@ScanMusicFragment, 8))

            searchEdit.addTextChangedListener(TextChangeWatcher(this@ScanMusicFragment, 11))
        }

        binding?.apply {
            songList.layoutManager = LinearLayoutManager(songList.context)
            songList.adapter = getAdapter()
            songList.setHasFixedSize(true)
            // With the empty state enabled, an empty submitted list shows the empty-list layout
            // instead of a blank RecyclerView.
            getAdapter().setEmptyEnabled(true)
            getAdapter().setEmptyView(rootLayout.context, R.layout.message_list_empty_view)
            getAdapter().setDefaultHandler(ActionDispatcher(24, this@ScanMusicFragment, this))
        }

        if (binding != null) {
            // 显示加载状态
            showLoading(true)
            val callback = LoaderCallback(8, this)
            // 未在扫描时才开始新的扫描
            val scanning = MusicScanner.isScanning
            // A new scan only starts when the shared scanning flag is clear. Starting one sets the
            // flag and empties the shared scannedSongs list first, so results from an earlier scan
            // are not mixed in. The scan then runs on BackgroundExecutor, and its result goes
            // through ResultForwarder to LoaderCallback.
            if (!scanning.get()) {
                scanning.getAndSet(true)
                MusicScanner.scannedSongs.clear()
                val scanTask = ScanTask(22)
                val resultForwarder = ResultForwarder(19, callback)
                BackgroundExecutor.execute(ScanRunnable(21, scanTask, resultForwarder))
            }
        }
    }

}
