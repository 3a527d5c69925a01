package app.svip

import android.view.View
import app.tasks.AudioPlayerHolder

/**
 * The buttons of the SVIP main page; [kind] picks the button. 0 (the back view) opens the slide
 * dialog again, 1 (close) leaves the page, 2 to 4 (the tab buttons) show the first, second or third
 * tab, 5 turns the background music off when it plays and on when it does not.
 */
class SVipMainClickAction(private val fragment: SVipMainFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.showPopup()
            1 -> fragment.pop()
            2 -> showTab(0, fragment.vipTabFragment)
            3 -> showTab(1, fragment.secondTabFragment)
            4 -> showTab(2, fragment.thirdTabFragment)
            else -> {
                val player = AudioPlayerHolder.player
                if (player != null && player.isPlaying) player.stop() else fragment.playBackgroundMusic()
            }
        }
    }

    private fun showTab(page: Int, tab: androidx.fragment.app.Fragment?) {
        fragment.currentPage = page
        fragment.updateTabIcons()
        fragment.showFragment(tab)
    }
}
