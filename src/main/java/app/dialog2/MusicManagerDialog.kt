/*
 * Shows a centered popup with three fixed choices: locked, unlocked and all. The tapped entry is
 * handed to listener and the popup closes. getViewBinding confirms that the layout's required
 * views exist before building the binding. setupDialog, after the base setup, fills the list and
 * wires the row and close clicks.
 */
package app.dialog2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.binding.LayoutMusicManagerPageBinding
import app.click.setNoRepeatClickListener
import app.request.setDefaultHandler
import app.room.ui2.MusicManagerAdapter
import app.ui.base.BaseCenterPopup
import app.room.background2.EventHandlerFunction
import app.view.ViewFinder
import com.noober.background.view.BLConstraintLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.room_setting.entity.MusicManagerEntity
import host.HostActivity
import app.util.ResourceUtils

class MusicManagerDialog(activity: HostActivity) : BaseCenterPopup<LayoutMusicManagerPageBinding>(activity) {
    val musicAdapter = MusicManagerAdapter()
    /**
     * When this is null, tapping a row only dismisses the popup.
     */
    var listener: EventHandlerFunction? = null

    companion object {
        /**
         * Used as the id of the "all" entry. That entry is the only one created with true as its
         * third argument.
         */
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }

    override fun getImplLayoutId(): Int = R.layout.layout_music_manager_page

    /**
     * The views are checked in order, and id always holds the one being looked up. The exception
     * therefore names the first missing view. tv_title must exist but is not passed to the
     * binding.
     */
    override fun getViewBinding(): LayoutMusicManagerPageBinding {
        val rootView = popupImplView
        // id of the view being looked up, reported when it is missing
        var id = R.id.rv_music
        val rvMusic = ViewFinder.findChildViewById(R.id.rv_music, rootView) as RecyclerView?
        if (rvMusic != null) {
            id = R.id.tv_close
            val tvClose = ViewFinder.findChildViewById(R.id.tv_close, rootView) as TextView?
            if (tvClose != null) {
                id = R.id.tv_title
                if (ViewFinder.findChildViewById(R.id.tv_title, rootView) as TextView? != null) {
                    return LayoutMusicManagerPageBinding(rootView as BLConstraintLayout, rvMusic, tvClose)
                }
            }
        }
        // Reached when any one of the three lookups returns null.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getLogTag() = "MusicManagerDialog"

    override fun setupDialog() {
        super.setupDialog()
        val binding = mViewBinding
        binding?.let { mViewBinding ->
            mViewBinding.rvMusic.let { rv ->
                val context = rv.context
                rv.layoutManager = LinearLayoutManager(context)
                rv.adapter = musicAdapter
                rv.itemAnimator = null
                rv.setHasFixedSize(true)

                // The order is fixed: locked with id 1, unlocked with id 2, then all with
                // DEFAULT_INDEX. Row positions follow this order, not the ids.
                val list: MutableList<MusicManagerEntity> = mutableListOf()
                list.add(MusicManagerEntity(1,
                    ResourceUtils.getString(R.string.LOCKED, null),
                    false))
                list.add(MusicManagerEntity(2,
                    ResourceUtils.getString(R.string.UNLOCKED, null),
                    false))
                list.add(MusicManagerEntity(DEFAULT_INDEX,
                    ResourceUtils.getString(R.string.ALL, null),
                    true))
                musicAdapter.submitList(list)

                // If no item exists at the tapped position, the listener is skipped but the popup
                // still closes.
                musicAdapter.setDefaultHandler { _, _, position ->
                    musicAdapter.getItem(position)?.let { item -> listener?.invoke(item) }
                    dismiss()
                }
                // 关闭
                mViewBinding.tvClose.setNoRepeatClickListener {
                    this.dismiss()
                }
            }
        }
    }

}
