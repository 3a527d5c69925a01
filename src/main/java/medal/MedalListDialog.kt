package medal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader
import app.ui.base.BaseCenterPopup
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.medal.entity.NewMedalGetEntity

/** Tells the user that several new medals were got: a row of their icons and names, closed with OK. */
class MedalListDialog(context: Context) : BaseCenterPopup<DialogMedalListBinding>(context) {

    companion object {
        /** The dialog's type in the queue of room dialogs. */
        @JvmField
        var dialogType = "MedalListDialog"
    }

    /** The medals shown; set before the dialog is shown. */
    var medals: List<NewMedalGetEntity> = emptyList()

    override fun getImplLayoutId(): Int = R.layout.dialog_medal_list

    override fun getLogTag(): String = "MedalListDialog"

    override fun getViewBinding(): DialogMedalListBinding = DialogMedalListBinding.bind(popupImplView)

    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.apply {
            llMedals.removeAllViews()
            val inflater = LayoutInflater.from(context)
            for (medal in medals) {
                val item = inflater.inflate(R.layout.item_medal_get, llMedals, false)
                ImageLoader.loadScaledImage(medal.picUrl, item.findViewById<View>(R.id.iv_medal_item_icon) as ImageView)
                (item.findViewById<View>(R.id.tv_medal_item_name) as TextView).text = medal.medalName.orEmpty()
                llMedals.addView(item)
            }
            tvConfirm.setOnClickListener { dismiss() }
        }
    }
}
