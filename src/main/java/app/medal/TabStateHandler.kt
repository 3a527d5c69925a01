/*
 * Styles TabLayout tabs as they are selected or unselected and moves the matching ViewPager2 to
 * the chosen tab, for one of four screens picked by kind. Each tab's custom view is looked up for
 * tab_text and tab_indicator: selecting shows the indicator and restyles the text, and unselecting
 * hides it again. The owner binding supplies the pager, and the host supplies either the pager
 * adapter or the gradient and task helpers; both are cast per kind. Kind 1 also cancels pending
 * work and schedules a SwitchTask after a delay.
 */
package app.medal

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.AdapterDelegate
import app.binding.MultiTypeBinding
import app.task.SwitchTask
import app.config.CommonConfig
import app.dispatch2.DalvoTecItemBinding
import app.medal.event.MedalSelectEvent
import app.profile.tab.ProfileTabHolder
import app.profile.gallery.VehicleTabDelegate
import app.room.level.TaskTabDelegate
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import app.util.ResourceUtils
import androidx.viewbinding.ViewBinding
import app.views.CombViews
import com.nw.nawa.voice.R

/**
 * Tab selection styling shared by several screens; [kind] selects the owner/host pair.
 */
class TabStateHandler(
    val owner: ViewBinding,
    val host: AdapterDelegate,
    val kind: Int
) : OnTabSelectedListener {
    private fun applyNormal(holder: Tab?) {}
    private fun applySelected(holder: Tab?) {}
    private fun applyReselected(holder: Tab?) {}
    private fun applyIdle(holder: Tab?) {}

    /**
     * Reselecting a tab leaves both the styling and the pager as they are.
     */
    override fun onTabReselected(holder: Tab?) {}

    /**
     * Kinds: 0 uses MedalTabAdapter, 1 TaskTabDelegate, 2 VehicleTabDelegate and else
     * StyledTabDelegate. The host is cast to match, so a wrong pairing throws.
     */
    override fun onTabUnselected(holder: Tab?) {
        // A null tab or tab view does nothing in every kind. Kind 0 also skips missing child
        // views, while kinds 1, 2 and the rest use !! on the indicator, and the latter two also on
        // the text view, so they throw if the layout lacks them.
        when (kind) {
            0 -> {
                holder?.view?.findViewById<TextView>(R.id.tab_text)
                    ?.setTextColor(ResourceUtils.getColor(R.color.settingListTxtColor))
                // INVISIBLE rather than GONE keeps the indicator's space, so the tab's size stays
                // the same between states.
                holder?.view?.findViewById<View?>(R.id.tab_indicator)?.visibility = View.INVISIBLE
            }
            1 -> {
                holder?.view?.let { view ->
                    view.findViewById<TextView>(R.id.tab_text)?.let { tv ->
                        tv.setTextColor(ResourceUtils.getColor(R.color.requestFailed))
                        tv.setTypeface(null, Typeface.NORMAL)
                    }
                    view.findViewById<View>(R.id.tab_indicator)!!.visibility = View.INVISIBLE
                }
            }
            2 -> {
                holder?.let { h ->
                    h.view?.let { root ->
                        val host = host as VehicleTabDelegate
                        val textView = root.findViewById<TextView>(R.id.tab_text)
                        val indicator = root.findViewById<View>(R.id.tab_indicator)
                        // Unselected tabs get the highlight gradient, while onTabSelected applies
                        // the text gradient; both helpers come from the host delegate.
                        host.host.applyHighlightGradient(textView!!)
                        indicator!!.visibility = View.INVISIBLE
                    }
                }
            }
            else -> {
                holder?.let { h ->
                    h.view?.let { root ->
                        val host = host as ProfileTabHolder
                        val textView = root.findViewById<TextView>(R.id.tab_text)
                        val indicator = root.findViewById<View>(R.id.tab_indicator)
                        host.networkClient.applyHighlightGradient(textView!!)
                        indicator!!.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    override fun onTabSelected(holder: Tab?) {
        when (kind) {
            0 -> {
                holder?.let { h ->
                    val binding =
                        owner as MultiTypeBinding
                    val dialog = host as MedalTabAdapter
                    h.view?.findViewById<TextView>(R.id.tab_text)
                        ?.setTextColor(ResourceUtils.getColor(R.color.basicTxt2Color))
                    h.view?.findViewById<View?>(R.id.tab_indicator)?.visibility = View.VISIBLE
                    (binding.seventhChild as ViewPager2).setCurrentItem(h.position, false)
                    // The change is sent with a MedalSelectEvent payload, so the page's holder
                    // receives that payload in its bind call.
                    dialog.pagerAdapter.notifyItemChanged(h.position, MedalSelectEvent())
                }
            }
            1 -> {
                holder?.let { h ->
                    val view =
                        owner as DalvoTecItemBinding
                    val combo = host as TaskTabDelegate
                    val tasks = combo.pageHelper
                    h.view?.let { root ->
                        root.findViewById<TextView>(R.id.tab_text)?.let { tv ->
                            tv.setTextColor(ResourceUtils.getColor(R.color.basicTxtColor))
                            tv.setTypeface(null, Typeface.BOLD)
                        }
                        root.findViewById<View>(R.id.tab_indicator)!!.visibility = View.VISIBLE
                    }
                    (view.viewPager as ViewPager2).setCurrentItem(h.position, false)
                    // Pending tasks are cancelled before the new one is queued, so rapid tab
                    // switching leaves only the task for the last selected tab.
                    tasks.cancelAll()
                    val task = SwitchTask(
                        15,
                        combo,
                        h
                    )
                    val state = CommonConfig.state
                    // an unset state (-1) counts as 0 and gets the longer delay
                    val delay = if ((if (state == -1) 0 else state) == 0) 500L else 200L
                    // The task is queued through the page helper, and the Runnable it returns is
                    // what the handler runs after the delay.
                    tasks.handler.postDelayed(tasks.enqueue(task), delay)
                }
            }
            2 -> {
                holder?.let { h ->
                    val ui = owner as CombViews
                    val combo = host as VehicleTabDelegate
                    h.view?.let { root ->
                        val tab = root.findViewById<TextView>(R.id.tab_text)
                        val indicator = root.findViewById<View>(R.id.tab_indicator)
                        combo.host.applyTextGradient(tab!!)
                        indicator!!.visibility = View.VISIBLE
                    }
                    (ui.viewPager as ViewPager2).setCurrentItem(h.position, false)
                }
            }
            else -> {
                holder?.let { h ->
                    val ui = owner as CombViews
                    val combo = host as ProfileTabHolder
                    h.view?.let { root ->
                        val tab = root.findViewById<TextView>(R.id.tab_text)
                        val indicator = root.findViewById<View>(R.id.tab_indicator)
                        combo.networkClient.applyTextGradient(tab!!)
                        indicator!!.visibility = View.VISIBLE
                    }
                    (ui.viewPager as ViewPager2).setCurrentItem(h.position, false)
                }
            }
        }
    }
}
