/*
 * Hosts a three-tab screen whose child fragments are created once, or recovered after recreation,
 * and switched with the tab buttons. The starting tab comes from the currentPage argument, and
 * updateTabIcons highlights the button whose index matches currentPage. When the view is created,
 * the fragment starts background music through GiftAnimHelper, opens a slide dialog on the top
 * activity, and schedules autoSwitchTask to run after five seconds. onDestroyView cancels that
 * task and dismisses the dialog, and onDestroy stops and releases the shared audio player.
 */
package app.svip

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventForegroundChange

import app.binding.SVipMainBinding
import app.tracking.ViewUtils
import app.mine.ActionClickListener
import stack.SupportFragment
import app.runnable.ActionRunnable
import im.nim.LazyFactory
import app.handler.MainHandlerQueue
import host.HostActivity
import app.report.ErrorReporter
import app.gift.GiftAnimHelper
import app.room.expandbean.EventObserver
import app.event.dispatch.PopupHelper
import app.svip3.SVipSlideDialog
import app.luckywheel.ActionTask
import app.tasks.AudioPlayerHolder
import app.ui.base.BindingFragment
import app.view.ViewFinder
import svip.SVipFragment
import svip.SVipRankFragment
import svip.SVipRewardFragment
import app.view.ViewHelper
import app.util.ResourceUtils
import com.nw.nawa.voice.R

@SuppressLint("SetTextI18n")
class SVipMainFragment : BindingFragment<SVipMainBinding>() {

    /**
     * Index 0 to 2 of the visible tab. For any other value, onViewCreated makes no showFragment
     * call and no tab icon is highlighted.
     */
    var currentPage: Int = 0
    /**
     * Passed to the rank tab as its year argument; it is null when the argument is absent.
     */
    var year: String? = null

    override fun getLogTag(): String = "SVipMainF"

    /**
     * Inflates the layout and looks up each required child in a fixed order. id always holds the
     * last id tried, so the exception names the first missing view by its resource name. Two of
     * the looked-up views are only checked for presence and are not passed to the binding.
     */
    override fun createBinding(inflater: LayoutInflater): SVipMainBinding {
        val view = inflater.inflate(2131558693, null, false)
        var id = 2131362183
        if ((ViewFinder.findChildViewById(id, view) as FrameLayout?) != null) {
            id = 2131362329
            val btnClose = ViewFinder.findChildViewById(id, view) as ImageView?
            if (btnClose != null) {
                id = 2131362371
                val buttonLeft = ViewFinder.findChildViewById(id, view) as ImageView?
                if (buttonLeft != null) {
                    id = 2131362372
                    val buttonRight = ViewFinder.findChildViewById(id, view) as ImageView?
                    if (buttonRight != null) {
                        id = 2131362373
                        val buttonModel = ViewFinder.findChildViewById(id, view) as ImageView?
                        if (buttonModel != null) {
                            id = 2131362568
                            val actionButton = ViewFinder.findChildViewById(id, view) as ImageView?
                            if (actionButton != null) {
                                id = 2131362599
                                val infoButton = ViewFinder.findChildViewById(id, view) as ImageView?
                                if (infoButton != null) {
                                    id = 2131362676
                                    val svipBackView = ViewFinder.findChildViewById(id, view) as ImageView?
                                    if (svipBackView != null) {
                                        id = 2131362921
                                        if ((ViewFinder.findChildViewById(id, view) as LinearLayout?) != null) {
                                            return SVipMainBinding(view as ConstraintLayout, btnClose, buttonLeft,
                                                buttonRight, buttonModel, actionButton, infoButton, svipBackView)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    var vipTabFragment: SVipFragment? = null
    var secondTabFragment: SVipRankFragment? = null
    var thirdTabFragment: SVipRewardFragment? = null
    var popupDialog: SVipSlideDialog? = null

    val handler = MainHandlerQueue()
    /**
     * A single instance is kept, so onDestroyView can cancel the same Runnable that onViewCreated
     * posted.
     */
    val autoSwitchTask = ActionRunnable(6, this)
    var autoPlayEnabled = true

    /**
     * Each button gets the selected drawable only when currentPage equals its index, so for 0 to 2
     * exactly one of the three is highlighted. Does nothing while the binding is null.
     */
    fun updateTabIcons() {
        binding?.run {
            buttonLeft.setImageResource(if (currentPage == 0) 2131231590 else 2131231591)
            buttonRight.setImageResource(if (currentPage == 1) 2131231590 else 2131231591)
            buttonModel.setImageResource(if (currentPage == 2) 2131231590 else 2131231591)
        }
    }

    /**
     * Hides the back view, then shows the slide dialog on the top activity, with the dismiss task
     * attached. When there is no top activity, popupDialog is set to null, so onDestroyView has
     * nothing to dismiss.
     */
    fun showPopup() {
        binding?.run {
            svipBackView.visibility = View.GONE
            val dismissAction = ActionTask(5, this@SVipMainFragment, this)
            val hostActivity: HostActivity? = ErrorReporter.getTopActivity()
            val dialog: SVipSlideDialog?
            if (hostActivity != null) {
                dialog = SVipSlideDialog(hostActivity)
                dialog.onDismiss = dismissAction
                PopupHelper.showPopupAnimated(
                    hostActivity, dialog, ResourceUtils.getScreenWidth(), ResourceUtils.dp2px(188.0f),
                    ResourceUtils.dp2px(240.0f), if (ResourceUtils.isRtl()) 10 else 11, false, false
                )
            } else {
                dialog = null
            }
            popupDialog = dialog
        }
    }

    fun playBackgroundMusic() {
        val url = "https://cdn.app.example/assert/music/svip_bg_music.mp3"
        // The local path is derived from the url before loading, and the same path is handed to
        // the completion task.
        val localPath = GiftAnimHelper.getLocalPath(url)
        GiftAnimHelper.load(this, url, localPath, ActionTask(this, localPath), LazyFactory(this))
    }


    /**
     * Returns early with no listeners while the binding is null. The foreground-change observer is
     * bound to the view lifecycle. Each button gets its own action code, except the info button,
     * which uses a separate ActionClickListener.
     */
    override fun bindListeners() {
        val binding = binding ?: return

        LiveEventBus.get(EventForegroundChange::class.java)
            .observe(viewLifecycleOwner, EventObserver(8, this) as androidx.lifecycle.Observer<EventForegroundChange>)

        ViewUtils.setClickListener(binding.btnClose, null, SVipMainClickAction(this, 1), 3)
        ViewUtils.setClickListener(binding.buttonLeft, null, SVipMainClickAction(this, 2), 3)
        ViewUtils.setClickListener(binding.buttonRight, null, SVipMainClickAction(this, 3), 3)
        ViewUtils.setClickListener(binding.buttonModel, null, SVipMainClickAction(this, 4), 3)
        ViewUtils.setClickListener(binding.actionButton, null, SVipMainClickAction(this, 5), 3)
        ViewUtils.setClickListener(binding.infoButton, null, ActionClickListener(5), 3)
        ViewUtils.setClickListener(binding.svipBackView, null, SVipMainClickAction(this, 0), 3)
    }

    /**
     * Turns the status bar dark while the fragment is resumed; onPause3 turns it back, so the two
     * calls must stay paired.
     */
    override fun onResume5() {
        super.onResume5()
        getCompatActivity()?.setStatusBarDark(true)
    }

    /**
     * Arguments are read here, before onViewCreated uses currentPage and year. Without arguments,
     * both keep their defaults, 0 and null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            currentPage = it.getInt("currentPage")
            year = it.getString("year")
        }
    }

    /**
     * Stops playback, detaches the listener and clears the shared holder, so no player from this
     * screen is left in AudioPlayerHolder.
     */
    override fun onDestroy() {
        AudioPlayerHolder.player?.stop()
        AudioPlayerHolder.player?.setOnPlayListener(null)
        AudioPlayerHolder.player = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding
        if (binding != null) {
            val btnClose = binding.btnClose
            ViewHelper.mirrorForRtl(btnClose)
            ViewHelper.mirrorForRtl(binding.svipBackView)
            adjustTop(btnClose, 10.0f)

            // After recreation the child fragments already exist, so they are looked up instead of
            // being loaded again. Otherwise all three are created and loaded, with currentPage as
            // the initially shown one.
            val existing = findChildFragment(SVipFragment::class.java) as SVipFragment?
            if (existing != null) {
                vipTabFragment = existing
                secondTabFragment = findChildFragment(SVipRankFragment::class.java) as SVipRankFragment?
                thirdTabFragment = findChildFragment(SVipRewardFragment::class.java) as SVipRewardFragment?
            } else {
                vipTabFragment = SVipFragment()
                val year = this.year
                // The rank tab receives year through its arguments, possibly null.
                secondTabFragment = SVipRankFragment().apply {
                    arguments = Bundle().apply { putString("year", year) }
                }
                val rewardFragment = SVipRewardFragment()
                thirdTabFragment = rewardFragment
                val fragments = arrayOf<SupportFragment?>(vipTabFragment, secondTabFragment, rewardFragment)
                loadMultipleRootFragment(R.id.s_vip_main_view, currentPage, *fragments)
            }
        }

        // Shows the tab for currentPage and refreshes the icons; reassigning currentPage leaves
        // its value unchanged.
        when (currentPage) {
            0 -> {
                currentPage = 0
                updateTabIcons()
                showFragment(vipTabFragment)
            }
            1 -> {
                currentPage = 1
                updateTabIcons()
                showFragment(secondTabFragment)
            }
            2 -> {
                currentPage = 2
                updateTabIcons()
                showFragment(thirdTabFragment)
            }
        }
        // These run on every view creation, so the music, the popup and the five-second
        // auto-switch start again each time the view is rebuilt.
        playBackgroundMusic()
        showPopup()
        handler.postDelayed(autoSwitchTask, 5000L)
    }

    override fun onPause3() {
        super.onPause3()
        getCompatActivity()?.setStatusBarDark(false)
    }

    /**
     * Cancels the pending auto-switch and dismisses the dialog before the view is torn down.
     */
    override fun onDestroyView() {
        handler.cancel(autoSwitchTask)
        popupDialog?.dismiss()
        super.onDestroyView()
    }

}
