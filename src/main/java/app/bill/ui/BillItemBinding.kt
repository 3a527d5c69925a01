package app.bill.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.nw.nawa.voice.R

/** The views of one bill row (layout item_bill). */
class BillItemBinding private constructor(private val root: View) : ViewBinding {
    /** The currency icon beside the amount. */
    val primaryImage: ImageView = root.findViewById<ImageView>(R.id.bill_currency)!!
    /** The bill's own icon. */
    val secondaryImage: ImageView = root.findViewById<ImageView>(R.id.bill_icon)!!
    /** The amount that changed. */
    val tertiaryView: TextView = root.findViewById<TextView>(R.id.bill_value)!!
    /** The bill's description. */
    val titleText: TextView = root.findViewById<TextView>(R.id.bill_desc)!!
    /** The bill's name. */
    val footerView: TextView = root.findViewById<TextView>(R.id.bill_name)!!
    /** When the bill was made. */
    val subtitleText: TextView = root.findViewById<TextView>(R.id.bill_time)!!
    /** The divider under the last bill of a day. */
    val extraView: View = root.findViewById<View>(R.id.bill_line)!!

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BillItemBinding {
            val view = inflater.inflate(R.layout.item_bill, parent, false)
            if (attachToParent) parent?.addView(view)
            return BillItemBinding(view)
        }
    }
}
