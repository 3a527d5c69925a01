/*
 * Restyles the tabs of a Material TabLayout and keeps a paged view in step with the chosen tab,
 * for many screens that share one listener class. The integer kind picks a branch in each
 * callback, and payload is cast to the host type that branch expects, so a kind paired with a
 * payload of another type throws ClassCastException. On select, most branches highlight the tab's
 * text and indicator views, then move the host's pager to the tab's position without animation,
 * skipping the move when the host's binding is null. On unselect, the branch for the same kind
 * puts the idle look back. A few kinds also store the position or the tab's tag on the host or
 * post delayed work, and reselect acts only for kinds 18 and 19.
 */
package app.medal

import app.binding.DialogBannerSettingBinding
import app.binding.ChatTabBinding
import app.binding.FamilyHeaderBinding
import app.binding.FamilyRuleBinding
import app.binding.FragmentBinding
import app.binding.FragmentNewUserBinding
import app.binding.FragmentPopularPageBinding
import app.binding.FrameItemBinding
import app.binding.GiftItemHolder
import app.binding.HomeBinding
import app.binding.ValnoToHistoryDialogBinding
import app.binding.MainTabBinding
import app.binding.FragmentMessageBinding
import app.binding.MyEmojiDialogBinding
import app.binding.PagerTabHolder
import app.binding.ProfileBinding
import app.binding.FragmentRankRewardBinding
import app.binding.RankBinding
import app.binding.RankHistoryBinding
import app.binding.RankTabBinding
import app.binding.RegionDialogBinding
import app.binding.RoomLevelDialogBinding
import app.binding.RoomPanelBinding
import app.binding.RoomSettingDialogBinding
import app.binding.SearchBinding
import app.binding.SecondaryTabBinding
import app.binding.ShareDialogBinding
import app.binding.FragmentNewUserHonorBinding
import app.jalrinia.AppUtils
import app.config.CommonConfig
import app.dialogs.BannerSettingDialog
import app.dispatch.GiftPanelPresenter
import app.dispatch3.HomeFragment
import app.animation.GiftManager
import app.bill.BillFragment
import app.chat.MessageFragment
import app.chat.dialog.MessageDialog
import app.chat.dialog.MyEmojiDialog
import app.event.dispatch.PopupHelper
import app.family.ui.FamilyDetailFragment
import app.family2.FamilyRuleDialog
import app.factory.UserProfileFragment
import app.home.newuser.MineFragment
import app.home.newuser.NewUserFragment
import app.home.newuser.PopularPageFragment
import app.taltenor.ValnoToHistoryDialog
import app.rank.RankRewardFragment
import app.rank.RankRewardRuleFragment
import app.rank.RankTimeFragment
import app.rank.ui.RankFragment
import app.ranking.ui.RankHistoryDialog
import app.room.RoomLevelDialog
import app.room.dialog.RoomModeDialog
import app.room.setting.RoomSettingDialog
import app.room.share.ShareFragment
import app.share.WebShareFragment
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import app.tabs.NewUserHonorFragment
import app.tabs.NewUserRankFragment
import app.ui.tabs.WalletFragment
import app.util.ResourceUtils
import region.RegionDialog

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.nw.nawa.voice.business.room.entity.RoomModeEntity
import com.nw.nawa.voice.R

/**
 * Tab listener shared by many screens; [kind] selects the screen and [payload] is its host.
 */
class TabStyleBinder(val kind: Int, val payload: Any) : OnTabSelectedListener {

    /**
     * TabLayout calls this when the user taps the tab that is already selected. No styling changes
     * here, and every kind other than 18 and 19 falls through to the empty default branch.
     */
    override fun onTabReselected(tab: Tab?) {
        when (kind) {
            18 -> {
                if (tab != null) {
                    val host = payload as NewUserFragment
                    // Reselecting the second tab opens the region picker
                    if (tab.position == 1) {
                        // host.regionDialog holds the last dialog opened this way. If it is still
                        // showing, the tap returns without stacking a second one on top; a dialog
                        // that has been dismissed is simply replaced by a new one.
                        val dialog = host.regionDialog
                        if (dialog != null && dialog.isShowing()) {
                            return
                        }
                        // The dialog is built on the activity that ResourceUtils reports as
                        // topmost, not on the fragment, so a top activity must exist when the tab
                        // is reselected; the non-null assertion throws if none is reported.
                        val activity: Activity = ResourceUtils.getTopActivity()!!
                        val regionDialog = RegionDialog(activity)
                        PopupHelper.showPopupDefault(activity, regionDialog, 12)
                        // Storing the new dialog on the host is what lets the isShowing check
                        // above see it on the next reselect.
                        host.regionDialog = regionDialog
                    }
                }
            }

            // Same outcome as kind 18, for PopularPageFragment: position 1 opens a RegionDialog
            // only when no dialog from this host is showing. It is written as one positive
            // condition instead of an early return.
            19 -> {
                if (tab != null) {
                    val host = payload as PopularPageFragment
                    if (tab.position == 1) {
                        val dialog = host.regionDialog
                        if (dialog == null || !dialog.isShowing()) {
                            val activity: Activity = ResourceUtils.getTopActivity()!!
                            val regionDialog = RegionDialog(activity)
                            PopupHelper.showPopupDefault(activity, regionDialog, 12)
                            host.regionDialog = regionDialog
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Called for the tab that loses selection. TabLayout reports it before the newly chosen tab
     * reaches onTabSelected, so each branch here undoes what the same kind's onTabSelected branch
     * applied. Every lookup goes through tab.view, so a null tab or null view leaves the tab
     * untouched.
     */
    override fun onTabUnselected(tab: Tab?) {
        when (kind) {
            // Kind 0 reverses the two changes made on select, text color and indicator visibility.
            // The same tab view is looked up twice, once per block.
            0 -> {
                val view = tab?.view
                if (view != null) {
                    val tvTab: TextView? = view.findViewById(2131363759)
                    if (tvTab != null) {
                        tvTab.setTextColor(ResourceUtils.getColor(2131099906))
                    }
                }
                val view2 = tab?.view
                if (view2 != null) {
                    val tabsIndicator: View? = view2.findViewById(2131363966)
                    if (tabsIndicator != null) {
                        tabsIndicator.visibility = View.INVISIBLE
                    }
                }
            }

            // Same two resets as kind 0 in the other order, with a different idle color resolved
            // through ResourceUtils.getColor.
            1 -> {
                val view = tab?.view
                if (view != null) {
                    val tabsIndicator: View? = view.findViewById(2131363966)
                    if (tabsIndicator != null) {
                        tabsIndicator.visibility = View.INVISIBLE
                    }
                }
                val view2 = tab?.view
                if (view2 != null) {
                    val tvTab: TextView? = view2.findViewById(2131363759)
                    if (tvTab != null) {
                        tvTab.setTextColor(ResourceUtils.getColor(2131099751))
                    }
                }
            }

            // Kind 2 only moves a plain ViewPager on select and never restyles the tab, so there
            // is nothing to undo.
            2 -> {}

            // Kind 3's select branch only recolors the text, so only the color is reset here; no
            // indicator view is touched.
            3 -> {
                val view = tab?.view
                if (view != null) {
                    val tvTab: TextView? = view.findViewById(2131363759)
                    if (tvTab != null) {
                        tvTab.setTextColor(ResourceUtils.getColor(2131100924))
                    }
                }
            }

            // Kinds 4, 15 and 23 grow the label to 22 on select; here it drops back to 18, so
            // switching tabs makes the labels grow and shrink. The textSize setter takes
            // scale-independent pixels.
            4, 15, 23 -> {
                val view = tab?.view
                if (view != null) {
                    val tvTab: TextView? = view.findViewById(2131363759)
                    if (tvTab != null) {
                        tvTab.setTextColor(ResourceUtils.getColor(2131099751))
                        tvTab.textSize = 18.0f
                    }
                }
            }

            // Kinds 5 and 16 look up the indicator by R.id.view_line with a non-null assertion, so
            // each tab layout used with these kinds must contain that view or unselecting throws
            // NullPointerException.
            5, 16 -> {
                val view = tab?.view
                if (view != null) {
                    val tvTab: TextView? = view.findViewById(2131363759)
                    if (tvTab != null) {
                        tvTab.setTextColor(ResourceUtils.getColor(2131099901))
                    }
                    val tabsIndicator: View = view.findViewById<View>(R.id.view_line)!!
                    tabsIndicator.visibility = View.INVISIBLE
                }
            }

            // setTypeface(null, 0) asks for the normal style of the current family, undoing the
            // bold style 1 that the select branch sets.
            6 -> {
                val view = tab?.view
                if (view != null) {
                    val tvTab: TextView? = view.findViewById(2131363759)
                    if (tvTab != null) {
                        tvTab.setTextColor(ResourceUtils.getColor(2131100924))
                        tvTab.setTypeface(null, 0)
                    }
                    val tabsIndicator: View = view.findViewById<View>(R.id.view_line)!!
                    tabsIndicator.visibility = View.INVISIBLE
                }
            }

            // Kinds 7 and 25 share this reset. Their select branches also write tabPosition on the
            // host; nothing clears it here, so it always holds the latest selected position.
            7, 25 -> {
                val view = tab?.view
                if (view != null) {
                    val tvTab: TextView? = view.findViewById(2131363759)
                    if (tvTab != null) {
                        tvTab.setTextColor(ResourceUtils.getColor(2131099702))
                    }
                    val tabsIndicator: View? = view.findViewById(2131363966)
                    if (tabsIndicator != null) {
                        tabsIndicator.visibility = View.INVISIBLE
                    }
                }
            }

            // Kinds 8 and 13 select with the same color, bold weight and indicator, so one reset
            // serves both.
            8, 13 -> {
                val view = tab?.view
                if (view != null) {
                    val tvTab: TextView? = view.findViewById(2131363759)
                    if (tvTab != null) {
                        tvTab.setTextColor(ResourceUtils.getColor(2131100924))
                        tvTab.setTypeface(null, 0)
                    }
                    val tabsIndicator: View? = view.findViewById(2131363966)
                    if (tabsIndicator != null) {
                        tabsIndicator.visibility = View.INVISIBLE
                    }
                }
            }

            // Here the label's look is handed to the host: applyHighlightGradient on unselect
            // pairs with applyTextGradient on select. Both views are asserted non-null, so the tab
            // layout must contain the text view and the indicator view.
            9 -> {
                val view = tab?.view
                if (view != null) {
                    val host = payload as UserProfileFragment
                    val tvTab: TextView? = view.findViewById(2131363759)
                    val tabsIndicator: View? = view.findViewById(2131363966)
                    host.applyHighlightGradient(tvTab!!)
                    tabsIndicator!!.visibility = View.INVISIBLE
                }
            }

            // Kind 10 only shows the indicator on select, so hiding it is the whole reset.
            10 -> {
                val view = tab?.view
                if (view != null) {
                    val tabsIndicator: View? = view.findViewById(2131363966)
                    if (tabsIndicator != null) {
                        tabsIndicator.visibility = View.INVISIBLE
                    }
                }
            }

            // Kinds 11, 12 and 14 style the label view itself on select: color, bold weight and a
            // background drawable. All three are put back here, with a different drawable
            // replacing the selected one.
            11, 12, 14 -> {
                val view = tab?.view
                if (view != null) {
                    val tvTab: TextView? = view.findViewById(2131363759)
                    if (tvTab != null) {
                        tvTab.setTextColor(ResourceUtils.getColor(2131100924))
                        tvTab.setTypeface(null, 0)
                        tvTab.setBackgroundResource(2131231974)
                    }
                }
            }

            // Kind 17 uses the same idle color as kinds 4, 15 and 23 but hides an indicator found
            // by R.id.view_line, which must be present because of the assertion.
            17 -> {
                val view = tab?.view
                if (view != null) {
                    val tvTab: TextView? = view.findViewById(2131363759)
                    if (tvTab != null) {
                        tvTab.setTextColor(ResourceUtils.getColor(2131099751))
                    }
                    val tabsIndicator: View = view.findViewById<View>(R.id.view_line)!!
                    tabsIndicator.visibility = View.INVISIBLE
                }
            }

            // Kinds 18 and 19 use a different text view id and show weight through the fake-bold
            // flag on the view's Paint rather than a typeface; clearing the flag here pairs with
            // setting it on select.
            18, 19 -> {
                val view = tab?.view
                if (view != null) {
                    val tvTab: TextView? = view.findViewById(2131363506)
                    if (tvTab != null) {
                        tvTab.paint.isFakeBoldText = false
                        tvTab.setTextColor(ResourceUtils.getColor(2131099751))
                    }
                    val tabsIndicator: View = view.findViewById<View>(R.id.view_line)!!
                    tabsIndicator.visibility = View.INVISIBLE
                }
            }

            // Kind 20 dims the room-mode icon to half opacity and shrinks it to the host's
            // smallItemSize square, the reverse of full opacity at bigItemSize on select.
            20 -> {
                val view = tab?.view
                if (view != null) {
                    val host = payload as RoomModeDialog
                    val ivRoomMode = view.findViewById<ImageView>(R.id.ivRoomMode)!!
                    val tvMode = view.findViewById<TextView>(R.id.tvMode)!!
                    val mikeBgImage: View? = view.findViewById(2131363982)
                    ivRoomMode.alpha = 0.5f
                    // The layout params are edited in place and then assigned back; the assignment
                    // is what makes the view request a new layout with the changed size.
                    val params = ivRoomMode.layoutParams as ConstraintLayout.LayoutParams
                    params.width = host.smallItemSize
                    // Height copies the width just set, so the icon stays square at either size.
                    params.height = params.width
                    ivRoomMode.layoutParams = params
                    tvMode.setTextColor(ResourceUtils.getColor(2131100926))
                    // GONE rather than INVISIBLE, so this view also stops taking layout space
                    // while the tab is idle; the select branch sets it back to VISIBLE.
                    mikeBgImage!!.visibility = View.GONE
                }
            }

            // Kinds 21 and 22 select with the same color and R.id.view_line indicator, so one
            // reset serves both.
            21, 22 -> {
                val view = tab?.view
                if (view != null) {
                    val tvTab: TextView? = view.findViewById(2131363759)
                    if (tvTab != null) {
                        tvTab.setTextColor(ResourceUtils.getColor(2131100928))
                    }
                    val tabsIndicator: View = view.findViewById<View>(R.id.view_line)!!
                    tabsIndicator.visibility = View.INVISIBLE
                }
            }

            // Kind 24 marks selection only with the view found by R.id.view_bg, asserted non-null,
            // and never changes text, so hiding that view is the whole reset.
            24 -> {
                val view = tab?.view
                if (view != null) {
                    val tabsIndicator: View = view.findViewById<View>(R.id.view_bg)!!
                    tabsIndicator.visibility = View.INVISIBLE
                }
            }

            // Kind 26 is the RegionDialog's own tab row, with its own idle color and an asserted
            // R.id.view_line indicator.
            26 -> {
                val view = tab?.view
                if (view != null) {
                    val tvTab: TextView? = view.findViewById(2131363759)
                    if (tvTab != null) {
                        tvTab.setTextColor(ResourceUtils.getColor(2131099828))
                    }
                    val tabsIndicator: View = view.findViewById<View>(R.id.view_line)!!
                    tabsIndicator.visibility = View.INVISIBLE
                }
            }

            // Typeface.defaultFromStyle(0) returns the normal default typeface, matching
            // defaultFromStyle(1) on select; either call replaces whatever font family the label
            // had with the default one.
            27, 28 -> {
                val view = tab?.view
                if (view != null) {
                    val tvTab: TextView? = view.findViewById(2131363759)
                    if (tvTab != null) {
                        tvTab.setTextColor(ResourceUtils.getColor(2131099702))
                        tvTab.typeface = Typeface.defaultFromStyle(0)
                    }
                    val tabsIndicator: View? = view.findViewById(2131363966)
                    if (tabsIndicator != null) {
                        tabsIndicator.visibility = View.INVISIBLE
                    }
                }
            }

            else -> {
                // This default covers every kind not listed above, including the kinds that
                // onTabSelected treats as ValnoToHistoryDialog.
                val view = tab?.view
                // Mirrors the default branch of onTabSelected, which makes the same indicator view
                // visible and sets a different label color.
                if (view != null) {
                    val tabsIndicator: View? = view.findViewById(2131363966)
                    if (tabsIndicator != null) {
                        tabsIndicator.visibility = View.INVISIBLE
                    }
                }
                val view2 = tab?.view
                if (view2 != null) {
                    val tvTab: TextView? = view2.findViewById(2131363759)
                    if (tvTab != null) {
                        tvTab.setTextColor(ResourceUtils.getColor(2131099954))
                    }
                }
            }
        }
    }

    /**
     * Each branch casts payload to its host first, then styles the tab view when it is non-null,
     * and last moves the host's pager to tab.position. Most branches pass smoothScroll false, so
     * the page jumps without animation, and skip the move when the host's binding is null, which
     * leaves the tab highlighted while the page stays put.
     */
    override fun onTabSelected(tab: Tab?) {
        when (kind) {
            0 -> {
                if (tab != null) {
                    // The payload is a holder whose pager field is cast to ViewPager2 with no null
                    // check, so the holder's pager must already be set when a tab is selected.
                    val holder = payload as GiftItemHolder
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363759)
                        if (tvTab != null) {
                            tvTab.setTextColor(ResourceUtils.getColor(2131100042))
                        }
                    }
                    val view2 = tab.view
                    if (view2 != null) {
                        val tabsIndicator: View? = view2.findViewById(2131363966)
                        if (tabsIndicator != null) {
                            tabsIndicator.visibility = View.VISIBLE
                        }
                    }
                    (holder.pager as ViewPager2).setCurrentItem(tab.position, false)
                }
            }

            1 -> {
                if (tab != null) {
                    val host = payload as BannerSettingDialog
                    val view = tab.view
                    if (view != null) {
                        val tabsIndicator: View? = view.findViewById(2131363966)
                        if (tabsIndicator != null) {
                            tabsIndicator.visibility = View.VISIBLE
                        }
                    }
                    val view2 = tab.view
                    if (view2 != null) {
                        val tvTab: TextView? = view2.findViewById(2131363759)
                        if (tvTab != null) {
                            tvTab.setTextColor(ResourceUtils.getColor(2131099750))
                        }
                    }
                    val bind = host.mViewBinding as DialogBannerSettingBinding?
                    if (bind != null) {
                        val pager: ViewPager2? = bind.pager
                        if (pager != null) {
                            pager.setCurrentItem(tab.position, false)
                        }
                    }
                }
            }

            // Kind 2 takes the ViewPager itself as payload and uses the one-argument
            // setCurrentItem, so unlike the other kinds the page change may animate. The tab is
            // asserted non-null.
            2 -> {
                (payload as ViewPager).setCurrentItem(tab!!.position)
            }

            3 -> {
                if (tab != null) {
                    // Kind 3 drives the gift panel: it records the selected index and gift type,
                    // redraws the panel, shows the pager in place of the content list and restarts
                    // a delayed refresh.
                    val holder = payload as GiftPanelPresenter
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363759)
                        if (tvTab != null) {
                            tvTab.setTextColor(ResourceUtils.getColor(2131100082))
                        }
                    }
                    val binding = holder.owner
                    val pager = binding.viewPager as ViewPager2
                    val refreshTask = holder.notifier
                    val panelView = holder.host
                    // selectedIndex and GiftManager.currentGiftType are written before
                    // refreshViews and scheduleLoad run, so both see the newly selected tab.
                    // tab.tag must hold an Int; any other tag, including null, makes the cast
                    // throw.
                    holder.selectedIndex = tab.position
                    GiftManager.currentGiftType = tab.tag as Int
                    panelView.refreshViews()
                    pager.setCurrentItem(tab.position, false)
                    (binding.clContent as RecyclerView).visibility = View.GONE
                    pager.visibility = View.VISIBLE
                    // The refresh runnable is cancelled on the same handler before it is posted
                    // again, so each tab switch restarts the delay instead of leaving an earlier
                    // post to run on its own timing.
                    panelView.weakHandler.cancel(refreshTask.value as Runnable)
                    val weakHandler = panelView.weakHandler
                    val runnable = refreshTask.value as Runnable
                    // Delay by device level: level 1 waits 200 ms, level 2 waits 100 ms, and every
                    // other value waits 400 ms. For example, deviceLevel 2 runs the refresh 100 ms
                    // after the switch, while deviceLevel 0 or 3 waits 400 ms.
                    val delay: Long = when (CommonConfig.deviceLevel) {
                        1 -> 200L
                        2 -> 100L
                        else -> 400L
                    }
                    weakHandler.postDelayed(runnable, delay)
                    // scheduleLoad receives the gift type just stored from the tab's tag, not the
                    // tab's position.
                    holder.scheduleLoad(GiftManager.currentGiftType)
                }
            }

            4 -> {
                if (tab != null) {
                    // Selection styling for kind 4 is text only: the label takes the selected
                    // color and grows to 22 sp, and the shared branch in onTabUnselected sets it
                    // back to 18 sp.
                    val host = payload as MessageFragment
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363759)
                        if (tvTab != null) {
                            tvTab.setTextColor(ResourceUtils.getColor(2131099750))
                            tvTab.textSize = 22.0f
                        }
                    }
                    // A null binding skips only the page move; the tab above has already been
                    // restyled.
                    val bind = host.binding as FragmentMessageBinding?
                    if (bind != null) {
                        bind.pager.setCurrentItem(tab.position, false)
                    }
                }
            }

            5 -> {
                if (tab != null) {
                    val host = payload as WalletFragment
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363759)
                        if (tvTab != null) {
                            tvTab.setTextColor(ResourceUtils.getColor(2131099750))
                        }
                        val tabsIndicator: View = view.findViewById<View>(R.id.view_line)!!
                        tabsIndicator.visibility = View.VISIBLE
                    }
                    // The binding is cast to PagerTabHolder, which supplies both the pager and the
                    // indicator image changed below.
                    val bind = host.binding as PagerTabHolder?
                    if (bind != null) {
                        bind.pager.setCurrentItem(tab.position, false)
                        // The image is picked by the tab's tag: a tag equal to Int 1 gets one
                        // drawable, and any other tag, including null, gets the other. The check
                        // uses equals on the boxed tag, so a tag of 1L or "1" does not match.
                        bind.indicator.setImageResource(
                            if (tab.tag == 1) 2131231029 else 2131231028
                        )
                    }
                }
            }

            6 -> {
                if (tab != null) {
                    val host = payload as RoomLevelDialog
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363759)
                        if (tvTab != null) {
                            tvTab.setTextColor(ResourceUtils.getColor(2131100082))
                            // setTypeface(null, 1) asks for the bold style of the current family;
                            // the unselect branch passes 0 to return to normal.
                            tvTab.setTypeface(null, 1)
                        }
                        val tabsIndicator: View = view.findViewById<View>(R.id.view_line)!!
                        tabsIndicator.visibility = View.VISIBLE
                    }
                    val bind = host.mViewBinding as RoomLevelDialogBinding?
                    if (bind != null) {
                        val pager: ViewPager2? = bind.pager
                        if (pager != null) {
                            pager.setCurrentItem(tab.position, false)
                        }
                    }
                }
            }

            7 -> {
                if (tab != null) {
                    val host = payload as WebShareFragment
                    // tabPosition is written before any view work, so it follows the selection
                    // even when the tab view or the binding is null.
                    host.tabPosition = tab.position
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363759)
                        if (tvTab != null) {
                            tvTab.setTextColor(ResourceUtils.getColor(2131099870))
                        }
                        val tabsIndicator: View? = view.findViewById(2131363966)
                        if (tabsIndicator != null) {
                            tabsIndicator.visibility = View.VISIBLE
                        }
                    }
                    val bind = host.binding as SearchBinding?
                    if (bind != null) {
                        val pager: ViewPager2? = bind.pager
                        if (pager != null) {
                            pager.setCurrentItem(tab.position, false)
                        }
                    }
                }
            }

            8 -> {
                if (tab != null) {
                    val host = payload as RankFragment
                    // mode mirrors the selected position on the host and is set even if the view
                    // or binding is null, before the pager moves.
                    host.mode = tab.position
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363759)
                        if (tvTab != null) {
                            tvTab.setTextColor(ResourceUtils.getColor(2131099980))
                            tvTab.setTypeface(null, 1)
                        }
                        val tabsIndicator: View? = view.findViewById(2131363966)
                        if (tabsIndicator != null) {
                            tabsIndicator.visibility = View.VISIBLE
                        }
                    }
                    val bind = host.binding as RankBinding?
                    if (bind != null) {
                        val pager: ViewPager2? = bind.pager
                        if (pager != null) {
                            pager.setCurrentItem(tab.position, false)
                        }
                    }
                }
            }

            9 -> {
                if (tab != null) {
                    val host = payload as UserProfileFragment
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363759)
                        val tabsIndicator: View? = view.findViewById(2131363966)
                        // applyTextGradient here pairs with applyHighlightGradient in
                        // onTabUnselected; the asserted lookups mean both views must exist in the
                        // tab layout.
                        host.applyTextGradient(tvTab!!)
                        tabsIndicator!!.visibility = View.VISIBLE
                    }
                    val bind = host.binding as ProfileBinding?
                    if (bind != null) {
                        val pager: ViewPager2? = bind.pager
                        if (pager != null) {
                            pager.setCurrentItem(tab.position, false)
                        }
                    }
                }
            }

            10 -> {
                if (tab != null) {
                    val host = payload as RoomSettingDialog
                    val view = tab.view
                    if (view != null) {
                        val tabsIndicator: View? = view.findViewById(2131363966)
                        if (tabsIndicator != null) {
                            tabsIndicator.visibility = View.VISIBLE
                        }
                    }
                    val bind = host.mViewBinding as RoomSettingDialogBinding?
                    if (bind != null) {
                        // This dialog's binding exposes its pager as viewPager22; like the other
                        // pagers it is null-checked before the move.
                        val pager: ViewPager2? = bind.viewPager22
                        if (pager != null) {
                            pager.setCurrentItem(tab.position, false)
                        }
                    }
                }
            }

            // Kinds 11, 12 and 14 apply the same color, bold weight and background drawable and
            // differ only in host and binding type; the shared branch in onTabUnselected reverses
            // all three.
            11 -> {
                if (tab != null) {
                    val host = payload as RankHistoryDialog
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363759)
                        if (tvTab != null) {
                            tvTab.setTextColor(ResourceUtils.getColor(2131099803))
                            tvTab.setTypeface(null, 1)
                            tvTab.setBackgroundResource(2131230992)
                        }
                    }
                    val bind = host.mViewBinding as RankHistoryBinding?
                    if (bind != null) {
                        val pager: ViewPager2? = bind.pager
                        if (pager != null) {
                            pager.setCurrentItem(tab.position, false)
                        }
                    }
                }
            }

            12 -> {
                if (tab != null) {
                    val host = payload as RankRewardFragment
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363759)
                        if (tvTab != null) {
                            tvTab.setTextColor(ResourceUtils.getColor(2131099803))
                            tvTab.setTypeface(null, 1)
                            tvTab.setBackgroundResource(2131230992)
                        }
                    }
                    val bind = host.binding as RankTabBinding?
                    if (bind != null) {
                        val pager: ViewPager2? = bind.pager
                        if (pager != null) {
                            pager.setCurrentItem(tab.position, false)
                        }
                    }
                }
            }

            // Same styling as kind 8, including the bold weight and indicator, but nothing is
            // stored on the host.
            13 -> {
                if (tab != null) {
                    val host = payload as RankRewardRuleFragment
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363759)
                        if (tvTab != null) {
                            tvTab.setTextColor(ResourceUtils.getColor(2131099980))
                            tvTab.setTypeface(null, 1)
                        }
                        val tabsIndicator: View? = view.findViewById(2131363966)
                        if (tabsIndicator != null) {
                            tabsIndicator.visibility = View.VISIBLE
                        }
                    }
                    val bind = host.binding as FragmentRankRewardBinding?
                    if (bind != null) {
                        val pager: ViewPager2? = bind.pager
                        if (pager != null) {
                            pager.setCurrentItem(tab.position, false)
                        }
                    }
                }
            }

            14 -> {
                if (tab != null) {
                    val host = payload as RankTimeFragment
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363759)
                        if (tvTab != null) {
                            tvTab.setTextColor(ResourceUtils.getColor(2131099803))
                            tvTab.setTypeface(null, 1)
                            tvTab.setBackgroundResource(2131230992)
                        }
                    }
                    val bind = host.binding as ChatTabBinding?
                    if (bind != null) {
                        val pager: ViewPager2? = bind.pager
                        if (pager != null) {
                            pager.setCurrentItem(tab.position, false)
                        }
                    }
                }
            }

            15 -> {
                if (tab != null) {
                    // Kind 15 styles the label like kinds 4 and 23, then changes page and may
                    // restart the host's delayed cleanupTask.
                    val host = payload as HomeFragment
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363759)
                        if (tvTab != null) {
                            tvTab.setTextColor(ResourceUtils.getColor(2131099750))
                            tvTab.textSize = 22.0f
                        }
                    }
                    val binding = host.binding
                    val cleanupTask = host.cleanupTask
                    val handler = host.disposables
                    val bind = binding as HomeBinding?
                    if (bind != null) {
                        bind.pager.setCurrentItem(tab.position, false)
                        // Only a tab whose tag equals Int 0 restarts cleanupTask; selecting any
                        // other tab only changes page and leaves an earlier post as it was.
                        if (tab.tag == 0) {
                            // The task is cancelled on host.disposables before it is posted there
                            // again, so each return to the tag 0 tab restarts the delay.
                            handler.cancel(cleanupTask)
                            val deviceLevel = CommonConfig.deviceLevel
                            // deviceLevel -1 is folded into 0, and level 0 waits 500 ms while any
                            // other level waits 300 ms: -1 or 0 gives 500 ms, 1 or 2 gives 300 ms.
                            val level = if (deviceLevel == -1) 0 else deviceLevel
                            handler.postDelayed(cleanupTask, if (level == 0) 500L else 300L)
                        }
                    }
                }
            }

            16 -> {
                if (tab != null) {
                    val host = payload as BillFragment
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363759)
                        if (tvTab != null) {
                            tvTab.setTextColor(ResourceUtils.getColor(2131099750))
                        }
                        val tabsIndicator: View = view.findViewById<View>(R.id.view_line)!!
                        tabsIndicator.visibility = View.VISIBLE
                    }
                    val bind = host.binding as FrameItemBinding?
                    if (bind != null) {
                        bind.pager.setCurrentItem(tab.position, false)
                        // Same image choice as kind 5, but keyed on a tag equal to Int 2 instead
                        // of 1.
                        bind.indicator.setImageResource(
                            if (tab.tag == 2) 2131231029 else 2131231028
                        )
                    }
                }
            }

            17 -> {
                if (tab != null) {
                    val host = payload as MineFragment
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363759)
                        if (tvTab != null) {
                            tvTab.setTextColor(ResourceUtils.getColor(2131099750))
                        }
                        val tabsIndicator: View = view.findViewById<View>(R.id.view_line)!!
                        tabsIndicator.visibility = View.VISIBLE
                    }
                    val bind = host.binding as FragmentBinding?
                    if (bind != null) {
                        val pager: ViewPager2? = bind.pager
                        if (pager != null) {
                            pager.setCurrentItem(tab.position, false)
                        }
                    }
                }
            }

            18 -> {
                if (tab != null) {
                    val host = payload as NewUserFragment
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363506)
                        if (tvTab != null) {
                            // The region picker for this host's position 1 opens only from
                            // onTabReselected, so the first selection of that tab just changes
                            // page.
                            tvTab.paint.isFakeBoldText = true
                            tvTab.setTextColor(ResourceUtils.getColor(2131099750))
                        }
                        val tabsIndicator: View = view.findViewById<View>(R.id.view_line)!!
                        tabsIndicator.visibility = View.VISIBLE
                    }
                    val bind = host.binding as FragmentNewUserBinding?
                    if (bind != null) {
                        val pager: ViewPager2? = bind.pager
                        if (pager != null) {
                            pager.setCurrentItem(tab.position, false)
                        }
                    }
                }
            }

            // Same styling and paging as kind 18 for PopularPageFragment, using the same text view
            // id and fake-bold flag.
            19 -> {
                if (tab != null) {
                    val host = payload as PopularPageFragment
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363506)
                        if (tvTab != null) {
                            tvTab.paint.isFakeBoldText = true
                            tvTab.setTextColor(ResourceUtils.getColor(2131099750))
                        }
                        val tabsIndicator: View = view.findViewById<View>(R.id.view_line)!!
                        tabsIndicator.visibility = View.VISIBLE
                    }
                    val bind = host.binding as FragmentPopularPageBinding?
                    if (bind != null) {
                        val pager: ViewPager2? = bind.pager
                        if (pager != null) {
                            pager.setCurrentItem(tab.position, false)
                        }
                    }
                }
            }

            20 -> {
                if (tab != null) {
                    val host = payload as RoomModeDialog
                    // A tag that is not a RoomModeEntity, including null, makes the cast throw;
                    // the error goes to AppUtils.failure, currentRoomMode keeps its previous
                    // value, and the styling and page switch below still run.
                    try {
                        host.currentRoomMode = tab.tag as RoomModeEntity
                    } catch (e: Throwable) {
                        AppUtils.failure(e)
                    }
                    val view = tab.view
                    if (view != null) {
                        val ivRoomMode = view.findViewById<ImageView>(R.id.ivRoomMode)!!
                        val tvMode = view.findViewById<TextView>(R.id.tvMode)!!
                        val mikeBgImage: View? = view.findViewById(2131363982)
                        ivRoomMode.alpha = 1.0f
                        val params = ivRoomMode.layoutParams as ConstraintLayout.LayoutParams
                        // bigItemSize here and smallItemSize on unselect are read from the host at
                        // each call, so the two icon sizes follow whatever the dialog holds at
                        // that moment.
                        params.width = host.bigItemSize
                        params.height = params.width
                        ivRoomMode.layoutParams = params
                        tvMode.setTextColor(ResourceUtils.getColor(2131100082))
                        mikeBgImage!!.visibility = View.VISIBLE
                    }
                    val bind = host.mViewBinding as RoomPanelBinding?
                    if (bind != null) {
                        // Once the binding is non-null, its pager is used directly without a
                        // separate null check.
                        bind.pager.setCurrentItem(tab.position, false)
                    }
                }
            }

            21 -> {
                if (tab != null) {
                    val host = payload as NewUserHonorFragment
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363759)
                        if (tvTab != null) {
                            tvTab.setTextColor(ResourceUtils.getColor(2131100082))
                        }
                        val tabsIndicator: View = view.findViewById<View>(R.id.view_line)!!
                        tabsIndicator.visibility = View.VISIBLE
                    }
                    // Kinds 21 and 22 share the same selected color and asserted R.id.view_line
                    // indicator; only the host and binding type differ.
                    val bind = host.binding as FragmentNewUserHonorBinding?
                    if (bind != null) {
                        val pager: ViewPager2? = bind.pager
                        if (pager != null) {
                            pager.setCurrentItem(tab.position, false)
                        }
                    }
                }
            }

            22 -> {
                if (tab != null) {
                    val host = payload as NewUserRankFragment
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363759)
                        if (tvTab != null) {
                            tvTab.setTextColor(ResourceUtils.getColor(2131100082))
                        }
                        val tabsIndicator: View = view.findViewById<View>(R.id.view_line)!!
                        tabsIndicator.visibility = View.VISIBLE
                    }
                    val bind = host.binding as SecondaryTabBinding?
                    if (bind != null) {
                        val pager: ViewPager2? = bind.pager
                        if (pager != null) {
                            pager.setCurrentItem(tab.position, false)
                        }
                    }
                }
            }

            23 -> {
                if (tab != null) {
                    val host = payload as MessageDialog
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363759)
                        if (tvTab != null) {
                            tvTab.setTextColor(ResourceUtils.getColor(2131099750))
                            tvTab.textSize = 22.0f
                        }
                    }
                    val bind = host.mViewBinding as MainTabBinding?
                    if (bind != null) {
                        bind.pager.setCurrentItem(tab.position, false)
                    }
                }
            }

            24 -> {
                if (tab != null) {
                    val host = payload as MyEmojiDialog
                    val view = tab.view
                    if (view != null) {
                        // Kind 24 signals selection only through the view found by R.id.view_bg;
                        // the label is not restyled.
                        val tabsIndicator: View = view.findViewById<View>(R.id.view_bg)!!
                        tabsIndicator.visibility = View.VISIBLE
                    }
                    val bind = host.mViewBinding as MyEmojiDialogBinding?
                    if (bind != null) {
                        val pager: ViewPager2? = bind.pager
                        if (pager != null) {
                            pager.setCurrentItem(tab.position, false)
                        }
                    }
                }
            }

            25 -> {
                if (tab != null) {
                    val host = payload as ShareFragment
                    // As with kind 7, tabPosition is written before any view work so the host
                    // always knows the last selected tab.
                    host.tabPosition = tab.position
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363759)
                        if (tvTab != null) {
                            tvTab.setTextColor(ResourceUtils.getColor(2131099870))
                        }
                        val tabsIndicator: View? = view.findViewById(2131363966)
                        if (tabsIndicator != null) {
                            tabsIndicator.visibility = View.VISIBLE
                        }
                    }
                    val bind = host.binding as ShareDialogBinding?
                    if (bind != null) {
                        val pager: ViewPager2? = bind.pager
                        if (pager != null) {
                            pager.setCurrentItem(tab.position, false)
                        }
                    }
                }
            }

            26 -> {
                if (tab != null) {
                    // These are the tabs inside RegionDialog itself, the dialog that
                    // onTabReselected opens for kinds 18 and 19.
                    val host = payload as RegionDialog
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363759)
                        if (tvTab != null) {
                            tvTab.setTextColor(ResourceUtils.getColor(2131099750))
                        }
                        val tabsIndicator: View = view.findViewById<View>(R.id.view_line)!!
                        tabsIndicator.visibility = View.VISIBLE
                    }
                    val bind = host.mViewBinding as RegionDialogBinding?
                    if (bind != null) {
                        val pager: ViewPager2? = bind.pager
                        if (pager != null) {
                            pager.setCurrentItem(tab.position, false)
                        }
                    }
                }
            }

            27 -> {
                if (tab != null) {
                    val host = payload as FamilyRuleDialog
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363759)
                        if (tvTab != null) {
                            tvTab.setTextColor(ResourceUtils.getColor(2131099870))
                            tvTab.typeface = Typeface.defaultFromStyle(1)
                        }
                        val tabsIndicator: View? = view.findViewById(2131363966)
                        if (tabsIndicator != null) {
                            tabsIndicator.visibility = View.VISIBLE
                        }
                    }
                    // FamilyRuleDialog keeps its pager one level down in binding.content, cast to
                    // ViewPager2; binding, content and pager are each null-checked, so any missing
                    // level skips only the page move.
                    val bind = host.mViewBinding as FamilyRuleBinding?
                    if (bind != null) {
                        val content = bind.content
                        if (content != null) {
                            val pager = content.pager as ViewPager2?
                            if (pager != null) {
                                pager.setCurrentItem(tab.position, false)
                            }
                        }
                    }
                }
            }

            28 -> {
                if (tab != null) {
                    // Same styling as kind 27, with the pager taken directly from the fragment's
                    // FamilyHeaderBinding.
                    val host = payload as FamilyDetailFragment
                    val view = tab.view
                    if (view != null) {
                        val tvTab: TextView? = view.findViewById(2131363759)
                        if (tvTab != null) {
                            tvTab.setTextColor(ResourceUtils.getColor(2131099870))
                            tvTab.typeface = Typeface.defaultFromStyle(1)
                        }
                        val tabsIndicator: View? = view.findViewById(2131363966)
                        if (tabsIndicator != null) {
                            tabsIndicator.visibility = View.VISIBLE
                        }
                    }
                    val bind = host.binding as FamilyHeaderBinding?
                    if (bind != null) {
                        val pager: ViewPager2? = bind.pager
                        if (pager != null) {
                            pager.setCurrentItem(tab.position, false)
                        }
                    }
                }
            }

            else -> {
                if (tab != null) {
                    // Any kind not matched above lands here and is cast to ValnoToHistoryDialog.
                    // A new kind without its own branch therefore throws ClassCastException unless
                    // its payload is that dialog.
                    val host = payload as ValnoToHistoryDialog
                    // Styling mirrors the default branch of onTabUnselected: the same indicator
                    // view becomes visible and the label gets a selected color in place of the
                    // idle one.
                    val view = tab.view
                    if (view != null) {
                        val tabsIndicator: View? = view.findViewById(2131363966)
                        if (tabsIndicator != null) {
                            tabsIndicator.visibility = View.VISIBLE
                        }
                    }
                    val view2 = tab.view
                    if (view2 != null) {
                        val tvTab: TextView? = view2.findViewById(2131363759)
                        if (tvTab != null) {
                            tvTab.setTextColor(ResourceUtils.getColor(2131099951))
                        }
                    }
                    val bind = host.mViewBinding as ValnoToHistoryDialogBinding?
                    if (bind != null) {
                        val pager: ViewPager2? = bind.pager
                        if (pager != null) {
                            pager.setCurrentItem(tab.position, false)
                        }
                    }
                }
            }
        }
    }
}
