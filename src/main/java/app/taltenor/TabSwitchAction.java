/*
 * Restyles tab views and pages the matching pager for nine different screens from one listener
 * class. Each instance is fixed at construction to one screen by tabIndex, and both callbacks
 * switch on that value. onTabUnselected only restores the idle look of a tab view. onTabSelected
 * applies the active look and then moves the host's ViewPager2 to tabHolder.position without
 * animation; only cases 0 and 5 do more than that, refreshing dialog content or fragment button
 * state. Each findViewById result here is null-checked, so a tab layout missing a child simply
 * skips that step.
 */
package app.taltenor;

import app.api.FindFragment;
import app.binding.ActivityPagerBinding;
import app.binding.CoinPagerBinding;
import app.binding.ContributionPagerBinding;
import app.binding.FamilyPagerBinding;
import app.binding.GiftPagerBinding;
import app.binding.ValnoToDialogBinding;
import app.binding.ProfilePagerBinding;
import app.binding.RankPagerBinding;
import app.binding.RoomPagerBinding;
import app.mall.mine.MallPageFragment;
import app.mall.mine.MallVipSendFragment;
import app.medal3.MedalFragment;
import app.util.ResourceUtils;
import app.tabs.TabHolder;
import app.tabs.TabSelectedListener;
import app.task.RequestSigner;
import app.ui2.MallFragment;
import app.ui2.MallMineFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.nw.nawa.voice.R;

import search.SearchFragment;

import vip.VipFragment;

// Tab listener shared by several screens; tabIndex picks the screen and target is its host
public final class TabSwitchAction implements TabSelectedListener {
    /**
     * Chooses the branch in onTabSelected and onTabUnselected. Each value expects its own target
     * type: 0 a ValnoToDialog, 1 FindFragment, 2 SearchFragment, 3 MallFragment, 4
     * MallMineFragment, 5 MallVipSendFragment, 6 MallPageFragment, 7 MedalFragment, 8 VipFragment,
     * and any other value a ViewPager2. A target of the wrong type throws ClassCastException on
     * the first non-null selection.
     */
    public final int tabIndex;
    /**
     * This is the host whose pager is moved on selection, and its required type depends on
     * tabIndex. It is cast only inside onTabSelected, after the holder null check, so
     * onTabUnselected works whatever object is stored here.
     */
    public final Object target;

    /**
     * No validation happens here. For example, new TabSwitchAction(5, fragment) makes every
     * selection cast fragment to MallVipSendFragment and page its RoomPagerBinding viewPager, so
     * passing a VipFragment would be accepted now and fail only at that cast.
     */
    public TabSwitchAction(int tabIndex, Object target) {
        this.tabIndex = tabIndex;
        this.target = target;
    }

    private final void onPreSelect(TabHolder tabHolder) {
    }

    private final void onPostSelect(TabHolder tabHolder) {
    }

    private final void onReset(TabHolder tabHolder) {
    }

    private final void onUnselectStart(TabHolder tabHolder) {
    }

    private final void onUnselectEnd(TabHolder tabHolder) {
    }

    private final void onHighlight(TabHolder tabHolder) {
    }

    private final void onDim(TabHolder tabHolder) {
    }

    private final void onSetLabelColor(TabHolder tabHolder) {
    }

    private final void onHideBadge(TabHolder tabHolder) {
    }

    private final void onShowBadge(TabHolder tabHolder) {
    }

    @Override
    public final void onTabReselected(TabHolder tabHolder) {
        int index = tabIndex;
    }

    @Override
    public final void onTabUnselected(TabHolder tabHolder) {
        // Each branch undoes the look set by the same case in onTabSelected. It never reads target
        // and never moves a pager.
        switch (tabIndex) {
            case 0:
                if (tabHolder != null) {
                    View it = tabHolder.tabView;
                    if (it != null) {
                        View tabIndicator = it.findViewById(R.id.tabIndicator);
                        if (tabIndicator != null) {
                            // 4 is View.INVISIBLE, so the indicator keeps its layout space and the
                            // tab does not change width when it is hidden. onTabSelected restores
                            // it with 0, View.VISIBLE.
                            tabIndicator.setVisibility(4);
                        }
                    }
                }
                if (tabHolder != null) {
                    View it = tabHolder.tabView;
                    if (it != null) {
                        TextView tabText = (TextView) it.findViewById(R.id.tabText);
                        if (tabText != null) {
                            tabText.setTextColor(ResourceUtils.getColor(2131099954));
                        }
                    }
                }
                // Every case ends in its own return, so no branch falls through into the next one.
                return;
            case 1:
                if (tabHolder != null) {
                    View it = tabHolder.tabView;
                    if (it != null) {
                        TextView tabText = (TextView) it.findViewById(R.id.tabText);
                        if (tabText != null) {
                            tabText.setTextColor(ResourceUtils.getColor(2131099751));
                            // setTextSize(float) works in sp. The unselected 18 sp against the 22
                            // sp set on selection makes the active FindFragment tab 4 sp larger.
                            tabText.setTextSize(18.0f);
                        }
                    }
                }
                return;
            case 2:
                if (tabHolder != null) {
                    View it = tabHolder.tabView;
                    if (it != null) {
                        // Cases 2, 3 and 4 read the title from tv_tab_title instead of tabText, so
                        // their tab item layouts must use that id.
                        TextView tabText = (TextView) it.findViewById(R.id.tv_tab_title);
                        if (tabText != null) {
                            tabText.setTextColor(ResourceUtils.getColor(2131099751));
                        }
                        // The tab view, the indicator id and INVISIBLE are handed to
                        // RequestSigner.setVisibilityById instead of an inline lookup. The
                        // selected branch passes 0 for VISIBLE.
                        RequestSigner.setVisibilityById(it, R.id.tabIndicator, "findViewById(...)", 4);
                    }
                    return;
                }
                return;
            case 3:
                if (tabHolder != null) {
                    View it = tabHolder.tabView;
                    if (it != null) {
                        TextView tabText = (TextView) it.findViewById(R.id.tv_tab_title);
                        if (tabText != null) {
                            tabText.setTextColor(ResourceUtils.getColor(2131100924));
                            // Unselected MallFragment tabs drop back to 15 sp from the 18 sp set
                            // on selection.
                            tabText.setTextSize(15.0f);
                        }
                    }
                }
                return;
            case 4:
                if (tabHolder != null) {
                    View it = tabHolder.tabView;
                    if (it != null) {
                        TextView tabText = (TextView) it.findViewById(R.id.tv_tab_title);
                        if (tabText != null) {
                            tabText.setTextColor(ResourceUtils.getColor(2131099702));
                        }
                        // In case 4 the underline is the view_line child, not tabIndicator, and it
                        // is hidden with INVISIBLE like the others.
                        View tabIndicator = it.findViewById(R.id.view_line);
                        if (tabIndicator != null) {
                            tabIndicator.setVisibility(4);
                        }
                    }
                }
                return;
            case 5:
                if (tabHolder != null) {
                    View it = tabHolder.tabView;
                    if (it != null) {
                        TextView tabText = (TextView) it.findViewById(R.id.tabText);
                        if (tabText != null) {
                            tabText.setTextColor(ResourceUtils.getColor(2131099702));
                        }
                        // Cases 5 and 6 share identical idle styling: the same colour resource,
                        // the tabText child and the tabIndicator child.
                        View tabIndicator = it.findViewById(R.id.tabIndicator);
                        if (tabIndicator != null) {
                            tabIndicator.setVisibility(4);
                        }
                    }
                }
                return;
            case 6:
                if (tabHolder != null) {
                    View it = tabHolder.tabView;
                    if (it != null) {
                        TextView tabText = (TextView) it.findViewById(R.id.tabText);
                        if (tabText != null) {
                            tabText.setTextColor(ResourceUtils.getColor(2131099702));
                        }
                        View tabIndicator = it.findViewById(R.id.tabIndicator);
                        if (tabIndicator != null) {
                            tabIndicator.setVisibility(4);
                        }
                    }
                }
                return;
            case 7:
                if (tabHolder != null) {
                    View it = tabHolder.tabView;
                    if (it != null) {
                        TextView tabText = (TextView) it.findViewById(R.id.tabText);
                        if (tabText != null) {
                            tabText.setTextColor(ResourceUtils.getColor(2131100082));
                            // The medal tab swaps its whole background drawable as well as its
                            // text colour. createUnselectedTabBackground here pairs with
                            // createSelectedTabBackground in onTabSelected.
                            tabText.setBackground(MedalFragment.createUnselectedTabBackground());
                        }
                    }
                }
                return;
            case 8:
                if (tabHolder != null) {
                    View it = tabHolder.tabView;
                    if (it != null) {
                        TextView tabText = (TextView) it.findViewById(R.id.tabText);
                        if (tabText != null) {
                            tabText.setTextColor(ResourceUtils.getColor(2131099957));
                            // VIP tabs toggle between createSolidDrawable when idle and
                            // createGradientDrawable when selected.
                            tabText.setBackground(VipFragment.createSolidDrawable());
                        }
                    }
                }
                return;
            default:
                // The default branch covers any tabIndex outside 0 to 8, negatives included. It
                // dims the text and hides the tabImage icon rather than an indicator.
                if (tabHolder != null) {
                    View it = tabHolder.tabView;
                    if (it != null) {
                        TextView tabText = (TextView) it.findViewById(R.id.tabText);
                        if (tabText != null) {
                            tabText.setTextColor(ResourceUtils.getColor(2131100924));
                        }
                    }
                }
                if (tabHolder != null) {
                    View it = tabHolder.tabView;
                    if (it != null) {
                        ImageView tabImage = (ImageView) it.findViewById(R.id.tabImage);
                        if (tabImage != null) {
                            // INVISIBLE rather than GONE keeps the icon's space, so the text does
                            // not shift when the tab is unselected.
                            tabImage.setVisibility(4);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void onTabSelected(TabHolder tabHolder) {
        // Each case casts target to its expected host type only after the holder null check, so a
        // null holder never triggers a cast. The cast comes before any view is touched, so a wrong
        // type fails before any restyling happens.
        switch (tabIndex) {
            case 0:
                if (tabHolder != null) {
                    ValnoToDialog dialog = (ValnoToDialog) target;
                    View it = tabHolder.tabView;
                    if (it != null) {
                        View tabIndicator = it.findViewById(R.id.tabIndicator);
                        if (tabIndicator != null) {
                            tabIndicator.setVisibility(0);
                        }
                    }
                    View it2 = tabHolder.tabView;
                    if (it2 != null) {
                        TextView tabText = (TextView) it2.findViewById(R.id.tabText);
                        if (tabText != null) {
                            tabText.setTextColor(ResourceUtils.getColor(2131099951));
                        }
                    }
                    // The pager is reached through the dialog's current binding. If that binding
                    // is null, paging is skipped, but the content refresh below still runs.
                    ValnoToDialogBinding binding = dialog.getMViewBinding();
                    if (binding != null) {
                        ViewPager2 viewPager = binding.viewPager;
                        if (viewPager != null) {
                            // Passing false skips the smooth scroll, so a tap jumps directly to
                            // the page. For example, going from page 0 to page 3 does not slide
                            // through pages 1 and 2.
                            viewPager.setCurrentItem(tabHolder.position, false);
                        }
                    }
                    // After paging, the dialog refreshes the content of the page now shown.
                    // Position 0 redisplays coinCount through setNewCoin, position 1 passes
                    // redpackCount and giftPicUrl to setGiftPreview, and any other position
                    // changes nothing.
                    switch (tabHolder.position) {
                        case 0:
                            dialog.setNewCoin(dialog.coinCount);
                            break;
                        case 1:
                            String pic = dialog.giftPicUrl;
                            dialog.setGiftPreview(dialog.redpackCount, pic);
                            break;
                    }
                }
                return;
            case 1:
                if (tabHolder != null) {
                    FindFragment fragment = (FindFragment) target;
                    View it = tabHolder.tabView;
                    if (it != null) {
                        TextView tabText = (TextView) it.findViewById(R.id.tabText);
                        if (tabText != null) {
                            tabText.setTextColor(ResourceUtils.getColor(2131099750));
                            // 22 sp here, against 18 sp in onTabUnselected.
                            tabText.setTextSize(22.0f);
                        }
                    }
                    // Each fragment exposes its own binding class, here ContributionPagerBinding.
                    // Only its viewPager is used, and a null binding skips paging while keeping
                    // the restyled text.
                    ContributionPagerBinding binding = fragment.binding;
                    if (binding != null) {
                        binding.viewPager.setCurrentItem(tabHolder.position, false);
                    }
                }
                return;
            case 2:
                if (tabHolder != null) {
                    SearchFragment fragment = (SearchFragment) target;
                    View it = tabHolder.tabView;
                    if (it != null) {
                        TextView tabText = (TextView) it.findViewById(R.id.tv_tab_title);
                        if (tabText != null) {
                            tabText.setTextColor(ResourceUtils.getColor(2131099750));
                        }
                        RequestSigner.setVisibilityById(it, R.id.tabIndicator, "findViewById(...)", 0);
                    }
                    GiftPagerBinding binding = fragment.binding;
                    if (binding != null) {
                        ViewPager2 viewPager = binding.viewPager;
                        if (viewPager != null) {
                            viewPager.setCurrentItem(tabHolder.position, false);
                        }
                    }
                }
                return;
            case 3:
                if (tabHolder != null) {
                    MallFragment fragment = (MallFragment) target;
                    View it = tabHolder.tabView;
                    if (it != null) {
                        TextView tabText = (TextView) it.findViewById(R.id.tv_tab_title);
                        if (tabText != null) {
                            tabText.setTextColor(ResourceUtils.getColor(2131100082));
                            // 18 sp when selected, returning to 15 sp on unselect.
                            tabText.setTextSize(18.0f);
                        }
                    }
                    ActivityPagerBinding binding = fragment.binding;
                    if (binding != null) {
                        ViewPager2 viewPager = binding.viewPager;
                        if (viewPager != null) {
                            viewPager.setCurrentItem(tabHolder.position, false);
                        }
                    }
                }
                return;
            case 4:
                if (tabHolder != null) {
                    MallMineFragment fragment = (MallMineFragment) target;
                    View it = tabHolder.tabView;
                    if (it != null) {
                        TextView tabText = (TextView) it.findViewById(R.id.tv_tab_title);
                        if (tabText != null) {
                            tabText.setTextColor(ResourceUtils.getColor(2131099870));
                        }
                        View tabIndicator = it.findViewById(R.id.view_line);
                        if (tabIndicator != null) {
                            // view_line becomes VISIBLE again, undoing case 4 of onTabUnselected.
                            tabIndicator.setVisibility(0);
                        }
                    }
                    ProfilePagerBinding binding = fragment.binding;
                    if (binding != null) {
                        ViewPager2 viewPager = binding.viewPager;
                        if (viewPager != null) {
                            viewPager.setCurrentItem(tabHolder.position, false);
                        }
                    }
                }
                return;
            case 5:
                if (tabHolder != null) {
                    MallVipSendFragment fragment = (MallVipSendFragment) target;
                    View it = tabHolder.tabView;
                    if (it != null) {
                        TextView tabText = (TextView) it.findViewById(R.id.tabText);
                        if (tabText != null) {
                            tabText.setTextColor(ResourceUtils.getColor(2131099870));
                        }
                        View tabIndicator = it.findViewById(R.id.tabIndicator);
                        if (tabIndicator != null) {
                            tabIndicator.setVisibility(0);
                        }
                    }
                    RoomPagerBinding binding = fragment.binding;
                    if (binding != null) {
                        ViewPager2 viewPager = binding.viewPager;
                        if (viewPager != null) {
                            viewPager.setCurrentItem(tabHolder.position, false);
                        }
                    }
                    // This runs after the pager move. setSelectedPosition comes before
                    // updateButtonState, so the button refresh is called once the fragment already
                    // holds the new position.
                    fragment.setSelectedPosition(tabHolder.position);
                    fragment.updateButtonState();
                }
                return;
            case 6:
                if (tabHolder != null) {
                    MallPageFragment fragment = (MallPageFragment) target;
                    View it = tabHolder.tabView;
                    if (it != null) {
                        TextView tabText = (TextView) it.findViewById(R.id.tabText);
                        if (tabText != null) {
                            tabText.setTextColor(ResourceUtils.getColor(2131099870));
                        }
                        View tabIndicator = it.findViewById(R.id.tabIndicator);
                        if (tabIndicator != null) {
                            tabIndicator.setVisibility(0);
                        }
                    }
                    CoinPagerBinding binding = fragment.binding;
                    if (binding != null) {
                        ViewPager2 viewPager = binding.viewPager;
                        if (viewPager != null) {
                            viewPager.setCurrentItem(tabHolder.position, false);
                        }
                    }
                }
                return;
            case 7:
                if (tabHolder != null) {
                    MedalFragment fragment = (MedalFragment) target;
                    View it = tabHolder.tabView;
                    if (it != null) {
                        TextView tabText = (TextView) it.findViewById(R.id.tabText);
                        if (tabText != null) {
                            tabText.setTextColor(ResourceUtils.getColor(2131099826));
                            tabText.setBackground(MedalFragment.createSelectedTabBackground());
                        }
                    }
                    RankPagerBinding binding = fragment.binding;
                    if (binding != null) {
                        binding.viewPager.setCurrentItem(tabHolder.position, false);
                    }
                }
                return;
            case 8:
                if (tabHolder != null) {
                    VipFragment fragment = (VipFragment) target;
                    View it = tabHolder.tabView;
                    if (it != null) {
                        TextView tabText = (TextView) it.findViewById(R.id.tabText);
                        if (tabText != null) {
                            tabText.setTextColor(ResourceUtils.getColor(2131099765));
                            tabText.setBackground(VipFragment.createGradientDrawable());
                        }
                    }
                    FamilyPagerBinding binding = fragment.binding;
                    if (binding != null) {
                        binding.viewPager.setCurrentItem(tabHolder.position, false);
                    }
                }
                return;
            default:
                if (tabHolder != null) {
                    // The default branch casts target straight to ViewPager2 rather than reading a
                    // fragment binding, so the caller passes the pager itself.
                    ViewPager2 viewPager = (ViewPager2) target;
                    View it = tabHolder.tabView;
                    if (it != null) {
                        TextView tabText = (TextView) it.findViewById(R.id.tabText);
                        if (tabText != null) {
                            tabText.setTextColor(ResourceUtils.getColor(2131100082));
                        }
                    }
                    View it2 = tabHolder.tabView;
                    if (it2 != null) {
                        ImageView tabImage = (ImageView) it2.findViewById(R.id.tabImage);
                        if (tabImage != null) {
                            // Here the tabImage icon marks the selected tab and is shown again
                            // with VISIBLE.
                            tabImage.setVisibility(0);
                        }
                    }
                    // No binding lookup happens in this case: the pager given at construction is
                    // moved directly, with animation off as in the other cases.
                    viewPager.setCurrentItem(tabHolder.position, false);
                }
                return;
        }
    }
}
