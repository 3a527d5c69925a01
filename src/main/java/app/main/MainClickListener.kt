package app.main

import android.view.View

/** A click on one of the main page's bottom tabs: 0 home, 1 discovery, 2 messages, 3 me. */
class MainClickListener(private val fragment: MainFragment, private val tab: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (tab) {
            0 -> fragment.selectHomeTab()
            1 -> fragment.selectDiscoveryTab()
            2 -> fragment.selectMsgTab()
            else -> fragment.selectMeTab()
        }
    }
}
