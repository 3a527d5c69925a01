package app.profile.edit

import app.adapter.BaseBindingAdapter
import app.like.ui.ListPageFragment
import com.luck.picture.lib.manager.photo.PhotosSelectManager
import com.nw.nawa.voice.R

/**
 * Edits the user's profile: the photo album ([albums], shown by [adapter]), the birthday, and
 * photos picked from the gallery.
 */
class EditUserInfoFragment : ListPageFragment() {
    /** The album photos. */
    val albums: BaseBindingAdapter
        get() = adapter
    /** The birthday picked, as yyyy-MM-dd; null until one is picked. */
    var birthday: String? = null
    /** Whether the album picker is open. */
    var albumOpen = false

    override fun titleRes(): Int = R.string.s2_edit_profile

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
}
