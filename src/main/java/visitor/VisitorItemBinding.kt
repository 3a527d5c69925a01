package visitor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.nw.nawa.voice.R
import eightbitlab.com.blurview.BlurView

/** The views of one visitor row (layout item_visitor). */
class VisitorItemBinding private constructor(private val root: View) : ViewBinding {
    val ivAvatar: ImageView = root.findViewById<ImageView>(R.id.iv_avatar)!!
    val tvNick: TextView = root.findViewById<TextView>(R.id.tv_nick)!!
    val tvId: TextView = root.findViewById<TextView>(R.id.tv_id)!!
    val ivGender: ImageView = root.findViewById<ImageView>(R.id.iv_gender)!!
    /** Visits or likes: the icon beside the count. */
    val ivType: ImageView = root.findViewById<ImageView>(R.id.iv_type)!!
    val tvNum: TextView = root.findViewById<TextView>(R.id.tv_num)!!
    val tvTime: TextView = root.findViewById<TextView>(R.id.tv_time)!!
    /** Blurs the row's content for users who may not see it yet. */
    val blurView: BlurView = root.findViewById<BlurView>(R.id.blur_view)!!
    /** The row's content, under the blur. */
    val clContent: ViewGroup = root.findViewById<ViewGroup>(R.id.cl_content)!!

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VisitorItemBinding {
            val view = inflater.inflate(R.layout.item_visitor, parent, false)
            if (attachToParent) parent?.addView(view)
            return VisitorItemBinding(view)
        }
    }
}
