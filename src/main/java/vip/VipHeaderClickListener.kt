package vip

import android.view.View
import app.bill.BillFragment

/** The VIP page's header buttons: action 0 goes back, any other opens the records (bill) page. */
class VipHeaderClickListener(private val fragment: VipFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.pop()
            else -> fragment.startFragment(BillFragment())
        }
    }
}
