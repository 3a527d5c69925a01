/*
 * Handles the two clicks on the background upload page, chosen by kind. Kind 0 opens the album
 * picker with a fixed 375 by 812 crop ratio. Any other kind asks for confirmation before
 * submitting.
 */
package app.dalvotec

import android.view.View
import app.binding.DalvoTecAddBinding
import app.medal.IndexedSupplier
import app.room.ui.DispatchLambda
import com.luck.picture.lib.manager.photo.PhotosSelectManager
import com.nw.nawa.voice.R
import app.util.ResourceUtils
import app.dialog.DialogUtils

class BgClickListener(private val fragment: DalvoTecAddFragment, private val binding: DalvoTecAddBinding, private val kind:Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.hideKeyboard(binding.input)
                // The picker result goes to a DispatchLambda of kind 1, which is built on the same
                // fragment and binding.
                PhotosSelectManager.openAlbum(
                    fragment.activity,
                    cropRatioX = 375f,
                    cropRatioY = 812f,
                    callback = DispatchLambda(1, fragment, binding)
                )
            }

            else -> {

                // 点击提交按钮

                if (fragment.bgName.isEmpty() == true || fragment.bgFile == null) return

                // This dialog is reached only when bgName is non-empty and bgFile is set. That is
                // the same test updateSubmitButton uses for the enabled look. The confirm action
                // is an IndexedSupplier over the fragment and binding.
                DialogUtils.showConfirm(
                    null, ResourceUtils.getString(R.string.sure_apply, null),
                    null, null,
                    IndexedSupplier(fragment,binding),
                    61
                )
            }
        }

    }
}
