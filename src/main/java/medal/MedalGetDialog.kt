package medal

import android.content.Context
import app.image.ImageLoader
import app.ui.base.BaseCenterPopup
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.medal.entity.NewMedalGetEntity

/** Tells the user that one new medal was got: its icon and name, closed with OK. */
class MedalGetDialog(context: Context) : BaseCenterPopup<DialogMedalGetBinding>(context) {

    companion object {
        /** The dialog's type in the queue of room dialogs. */
        @JvmField
        var dialogType = "MedalGetDialog"
    }

    /** The medal shown; set before the dialog is shown. */
    var medal: NewMedalGetEntity? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_medal_get

    override fun getLogTag(): String = "MedalGetDialog"

    override fun getViewBinding(): DialogMedalGetBinding = DialogMedalGetBinding.bind(popupImplView)

    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.apply {
            ImageLoader.loadScaledImage(medal?.picUrl, ivMedalIcon)
            tvMedalName.text = medal?.medalName.orEmpty()
            tvConfirm.setOnClickListener { dismiss() }
        }
    }
}
