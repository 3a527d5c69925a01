package app.profile.edit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.binding.DialogBinding
import app.chat.ResultHandler
import app.event.dispatch.AppHelper
import app.factory.UserProfileApi
import app.image.ImageLoader
import app.list.events.ItemClickListener
import app.session.UserSession
import app.tracking.ViewUtils
import app.ui.base.BindingFragment
import com.luck.picture.lib.manager.photo.PhotosSelectManager
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.profile.entity.AlbumEntity
import databinding.EditBinding

/**
 * Edits the user's profile: avatar, nickname, birthday, country and bio (each row opens its editor
 * through ProfileClickListener), and the photo album ([albums], eight slots; a tap on an empty slot
 * adds a photo, a slot's delete button removes its photo).
 */
class EditUserInfoFragment : BindingFragment<DialogBinding>() {
    /** The album slots: one AlbumEntity each, blank for an empty slot. */
    val adapter: BaseBindingAdapter by lazy { AlbumSlots() }
    /** The album photos. */
    val albums: BaseBindingAdapter
        get() = adapter
    /** The birthday picked, as yyyy-MM-dd; null until one is known. */
    var birthday: String? = null
    /** Whether the album picker is open. */
    var albumOpen = false

    override fun getLogTag(): String = "EditUserInfoF"

    override fun createBinding(inflater: LayoutInflater): DialogBinding = DialogBinding.inflate(inflater, null, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        ViewUtils.setClickListener(b.ivBack) { pop() }
        ViewUtils.setClickListener(b.ivAvatar, ProfileClickListener(this, 1))
        ViewUtils.setClickListener(b.tvNickname, ProfileClickListener(this, 2))
        ViewUtils.setClickListener(b.tvSelection, ProfileClickListener(this, 3))
        ViewUtils.setClickListener(b.tvCountry, ProfileClickListener(this, 4))
        ViewUtils.setClickListener(b.tvUserDesc, ProfileClickListener(this, 5))
        b.rvAlbum.layoutManager = GridLayoutManager(view.context, 4)
        b.rvAlbum.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val slot = adapter.getItemOrNull(position) as AlbumEntity?
            if (slot != null && slot.photoUrl.isNullOrEmpty()) openAlbum(position, false)
        }
        adapter.addOnItemChildClickListener(R.id.iv_album_delete, ItemClickListener(5, this))
        refreshUserInfo()
        loadAlbums()
    }

    override fun onDestroy() {
        // As AddInformationFragment: the date picker kept in AppHelper holds this page's birthday row as its target;
        // it is cleared, dismissed and dropped, so the next edit page's birthday row opens a picker of its own.
        AppHelper.datePicker?.run {
            pickerTarget = null
            dismiss()
        }
        AppHelper.datePicker = null

        super.onDestroy()
    }

    /** Loads the user's data again and shows it. */
    fun refreshUserInfo() {
        showUserInfo()
        UserSession.refreshUserInfo(viewLifecycleOwner) { showUserInfo() }
    }

    private fun showUserInfo() {
        val b = binding ?: return
        val user = UserSession.userInfo ?: return
        ImageLoader.loadAvatar(user.avatar, b.ivAvatar)
        b.tvNickname.text = user.nick.orEmpty()
        birthday = user.birth
        b.tvSelection.text = user.birth.orEmpty()
        // With no country set yet, the row still shows a word to tap.
        b.tvCountry.text = user.regionInfoVO?.simpleCode?.takeIf { it.isNotEmpty() } ?: getString(R.string.choose_country)
        b.tvUserDesc.text = user.userDesc.orEmpty()
    }

    /** Loads the album into its eight slots (ResultHandler kind 9 fills them and the count). */
    private fun loadAlbums() {
        val b = binding ?: return
        adapter.submitList(emptyList<Any>())
        val handler = ResultHandler(9, EditBinding(b.root, b.tvAlbumCount), this)
        UserProfileApi.loadUserPhotos(viewLifecycleOwner, UserSession.getUid()) { code, list, msg -> handler.invoke(code, list, msg) }
    }

    /**
     * Opens the gallery for one picture: the avatar when [isAvatar] (cut square), else an album
     * photo that goes in at [position]. PhotoPickCallback uploads what is picked.
     */
    fun openAlbum(position: Int, isAvatar: Boolean) {
        albumOpen = true
        PhotosSelectManager.openAlbum(
            this.activity,
            cropRatioX = if (isAvatar) 1f else 0f,
            cropRatioY = if (isAvatar) 1f else 0f,
            callback = PhotoPickCallback(this, false, isAvatar, position)
        )
    }

    /** A picked photo could not be compressed: the picker closes and nothing is uploaded. */
    fun onCompressFailed() {
        albumOpen = false
        dismissLoading()
    }

    /** The album slots: the photo, or a blank slot; each with its delete button (hidden when blank). */
    private class AlbumSlots : BaseBindingAdapter() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_edit_album, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
            val slot = item as AlbumEntity? ?: return
            val image = holder.itemView.findViewById<ImageView>(R.id.album_image)
            val delete = holder.itemView.findViewById<View>(R.id.iv_album_delete)
            if (slot.photoUrl.isNullOrEmpty()) {
                image?.setImageDrawable(null)
                delete?.visibility = View.GONE
            } else {
                ImageLoader.loadImage(slot.photoUrl, image)
                delete?.visibility = View.VISIBLE
            }
        }
    }
}
