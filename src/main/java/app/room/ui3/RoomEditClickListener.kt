/*
 * Handles three kinds of taps on the room edit screen, chosen by kind, and hides the keyboard for
 * both text fields in every case. Kind 0 closes the screen with pop(), kind 1 opens the album to
 * pick a new cover, and any other kind only hides the keyboard.
 */
package app.room.ui3

import android.view.View
import app.binding.RoomEditBinding
import app.room.callback.RoomStateManager
import app.ui.dialog.ListUpdateCallback
import com.luck.picture.lib.manager.photo.PhotosSelectManager

class RoomEditClickListener(
    val fragment: RoomEditFragment,
    val binding: RoomEditBinding,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.hideKeyboard(binding.etTitle)
                fragment.hideKeyboard(binding.etDesc)

                fragment.pop()
            }
            1 -> {
                fragment.hideKeyboard(binding.etTitle)
                fragment.hideKeyboard(binding.etDesc)

                val room = RoomStateManager.roomInfo

                // The picker allows GIFs only when the current room has a GIF cover; a null
                // roomInfo counts as false.
                val isRoomGifCover = room?.hasRoomCoverGif ?: false

                PhotosSelectManager.openAlbum(
                    fragment.activity,
                    cropRatioX = 1.0f,
                    cropRatioY = 1.0f,
                    supportGif = isRoomGifCover,
                    callback = ListUpdateCallback(fragment, isRoomGifCover, 9),
                )
            }
            else -> {
                fragment.hideKeyboard(binding.etTitle)
                fragment.hideKeyboard(binding.etDesc)
            }
        }
    }
}
