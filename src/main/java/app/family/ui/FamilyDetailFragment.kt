/*
 * Shows one family's profile header and a three-tab pager, all filled from familyEntity, which
 * must be set before the view is created because nothing here loads it. createBinding inflates the
 * layout and checks every required child. onViewCreated then fills the header, sets the visibility
 * of the edit, detail and join buttons from UserSession and CurrentFamily, and builds the tabs.
 * The same tabs list feeds both the TabLayout and the lazily created pager adapter. bindListeners
 * wires each clickable view to a click handler, observes member-remove events and starts the
 * signFamily request.
 */
package app.family.ui

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.FamilyHeaderBinding
import app.click.ClickDispatcher
import app.util.ResourceUtils
import app.dispatch.PageSelectRunnable
import app.egg.ServiceFactory
import app.ext.ViewClicks
import app.image.ImageLoader
import app.medal.TabStyleBinder
import app.net.CurrentFamily
import app.net.FamilyApi
import app.room.expandbean.EventObserver
import app.text.CommonUtils
import app.tracking.ViewUtils
import app.ui.base.BindingFragment
import app.ui.holder2.FamilyTabPagerAdapter
import app.session.UserSession
import app.action.LambdaDispatcher
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridera.other.nimkit.EventYXMemberRemove
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.family.entity.FamilyTabEntity

/**
 * Family detail overview page.
 * Shows family basic info and tabs.
 */
@SuppressLint("SetTextI18n")
class FamilyDetailFragment : BindingFragment<FamilyHeaderBinding>() {
    override fun getLogTag(): String = "FamilyDetailF"

    /**
     * Read by onViewCreated, bindListeners and FamilyDetailClickListener. While it is null the
     * header texts are never set and the family-dependent clicks do nothing.
     */
    @JvmField var familyEntity: FamilyEntity? = null

    /**
     * Rebuilt from scratch in each onViewCreated and handed to the pager adapter as this same list
     * instance.
     */
    val tabs: MutableList<FamilyTabEntity> = mutableListOf()

    /**
     * Created on the first .value access in onViewCreated and reused after that, so recreating the
     * view keeps the same adapter.
     */
    val tabAdapter = lazy(LambdaDispatcher(11, this))

    /**
     * Created once with the fragment and added to the TabLayout in each onViewCreated.
     */
    val tabSelectedListener = TabStyleBinder(28, this)

    /**
     * Created once with the fragment and registered on the pager in each onViewCreated.
     */
    val pageChangeListener = TabPageChangeListener(this)

    override fun createBinding(inflater: LayoutInflater): FamilyHeaderBinding {
        // Inflated with no parent and not attached, so the root gets no layout params from a
        // container here.
        val view = inflater.inflate(2131558641, null, false)
        // missingId always holds the id about to be looked up. When a lookup fails, the exception
        // below names exactly that view, which is why each branch updates it before its own
        // lookup.
        var missingId = 2131362329
        val backView = ViewBindings.findChildViewById<ImageView>(view, 2131362329)
        if (backView != null) {
            missingId = 2131362349
            val levelIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362349)
            if (levelIcon != null) {
                missingId = 2131362376
                // Some ids, like this one, are only required to exist and are not passed to the
                // binding.
                if (ViewBindings.findChildViewById<ImageView>(view, 2131362376) != null) {
                    missingId = 2131362431
                    val coverView = ViewBindings.findChildViewById<ImageView>(view, 2131362431)
                    if (coverView != null) {
                        missingId = 2131362469
                        val levelBadgeView = ViewBindings.findChildViewById<ImageView>(view, 2131362469)
                        if (levelBadgeView != null) {
                            missingId = 2131362573
                            if (ViewBindings.findChildViewById<ImageView>(view, 2131362573) != null) {
                                missingId = 2131362611
                                val editView = ViewBindings.findChildViewById<ImageView>(view, 2131362611)
                                if (editView != null) {
                                    missingId = 2131362673
                                    val shareView = ViewBindings.findChildViewById<ImageView>(view, 2131362673)
                                    if (shareView != null) {
                                        missingId = 2131363125
                                        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131363125)
                                        if (progressBar != null) {
                                            missingId = 2131363386
                                            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, 2131363386)
                                            if (tabLayout != null) {
                                                missingId = 2131363526
                                                val descView = ViewBindings.findChildViewById<TextView>(view, 2131363526)
                                                if (descView != null) {
                                                    missingId = 2131363529
                                                    val tvDetail = ViewBindings.findChildViewById<TextView>(view, 2131363529)
                                                    if (tvDetail != null) {
                                                        missingId = 2131363544
                                                        val idView = ViewBindings.findChildViewById<TextView>(view, 2131363544)
                                                        if (idView != null) {
                                                            missingId = 2131363546
                                                            val levelText = ViewBindings.findChildViewById<TextView>(view, 2131363546)
                                                            if (levelText != null) {
                                                                missingId = 2131363587
                                                                val tvJoin = ViewBindings.findChildViewById<TextView>(view, 2131363587)
                                                                if (tvJoin != null) {
                                                                    missingId = 2131363602
                                                                    val valueText = ViewBindings.findChildViewById<TextView>(view, 2131363602)
                                                                    if (valueText != null) {
                                                                        missingId = 2131363644
                                                                        val titleView = ViewBindings.findChildViewById<TextView>(view, 2131363644)
                                                                        if (titleView != null) {
                                                                            missingId = 2131363657
                                                                            val memberCountView = ViewBindings.findChildViewById<TextView>(view, 2131363657)
                                                                            if (memberCountView != null) {
                                                                                missingId = 2131363832
                                                                                if (ViewBindings.findChildViewById<TextView>(view, 2131363832) != null) {
                                                                                    missingId = 2131364012
                                                                                    val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131364012)
                                                                                    if (pager != null) {
                                                                                        // The root must be a ConstraintLayout or this cast
                                                                                        // throws. The 17 child views are passed in the
                                                                                        // constructor's fixed order.
                                                                                        return FamilyHeaderBinding(
                                                                                            view as ConstraintLayout, backView,
                                                                                            levelIcon, coverView, levelBadgeView, editView,
                                                                                            shareView, progressBar, tabLayout, descView,
                                                                                            tvDetail, idView, levelText, tvJoin, valueText,
                                                                                            titleView, memberCountView, pager
                                                                                        )
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.backView?.let { backButton ->
            ViewUtils.mirrorForRtl(backButton)
            adjustTopMargin(backButton, 10.0f)
        }

        familyEntity?.let { entity ->
            binding?.apply {
                ImageLoader.loadCornerImageDefault(entity.frontCover, coverView, 10.0f)
                // toString() turns a null title into the text "null" rather than into an empty
                // string, and the description below follows the same rule.
                titleView.setText(entity.familyTitle.toString())
                CommonUtils.setPrefixedText("ID:", entity.appNoStr, idView)
                memberCountView.setText(entity.memberNum.toString())
                descView.setText(entity.familyDesc.toString())
                // Both the icon and the badge drawable are chosen by CurrentFamily from the same
                // family level.
                levelIcon.setImageResource(CurrentFamily.levelIcon(entity.familyLevel))
                levelBadgeView.setImageResource(CurrentFamily.levelBadge(entity.familyLevel))
                levelText.setText("LV.${entity.familyLevel}")
                progressBar.max = 100
                // The percentage is truncated toward zero: a current value of 45 with a max of 60
                // gives 75.0 and then 75, while 130 with a max of 100 gives 130.
                val percent =
                    if (entity.familyMaxValue > 0L) {
                        (entity.familyCurrentValue.toDouble() / entity.familyMaxValue * 100)
                            .toInt()
                    } else {
                        0
                    }
                // Without a maximum, or above 100%, the bar is shown full
                progressBar.progress = if (entity.familyMaxValue > 0L && percent <= 100) percent else 100
                // Shows text such as "45/60"; with no positive maximum it reads "45/-".
                valueText.setText("${entity.familyCurrentValue}/${if (entity.familyMaxValue > 0L) entity.familyMaxValue.toString() else "-"}")
                // Styles the join button for the loaded status; a status other than 0, 1 or 2
                // keeps the look from the layout.
                updateJoinButton(entity.joinFamilyStatus)

                // Hide this button for the family owner
                editView.setVisibility(if (UserSession.isSelf(entity.familyOwnerId)) View.GONE else View.VISIBLE)

                // True when the user has no family yet
                val hasNoFamily =
                    CurrentFamily.currentFamily == null || CurrentFamily.currentFamily?.familyId == 0

                // Show the detail and join buttons when the user has no family or this is the user's own family
                if (hasNoFamily) {
                    setButtonsVisible(true)
                } else if (CurrentFamily.currentFamily == null || CurrentFamily.currentFamily?.familyId == 0 || CurrentFamily.currentFamily?.familyId != entity.familyId) {
                    setButtonsVisible(false)
                } else {
                    setButtonsVisible(true)
                }
            }
        }

        binding?.apply {
            tabs.apply {
                // Clearing first keeps the list at exactly three entries when the view is created
                // again.
                clear()

                val statisticsTabName = ResourceUtils.getString(2131952021, null)
                // Tab ids 0, 1 and 2 match each tab's position and become the TabLayout tab ids
                // below.
                add(FamilyTabEntity(0, statisticsTabName))

                val rankTabName = ResourceUtils.getString(2131952020, null)
                add(FamilyTabEntity(1, rankTabName))

                val admissionTabName = ResourceUtils.getString(2131952610, null)
                add(FamilyTabEntity(2, admissionTabName))
            }

            tabLayout.apply {
                // Old tabs are removed for the same reason the list is cleared.
                removeAllTabs()
                tabs.forEachIndexed { index, tab ->
                    newTab().apply {
                        // Initial styling: index 0 gets the selected text color, a bold face and a
                        // visible indicator. The other tabs get the normal color, a plain face and
                        // an INVISIBLE indicator, which still keeps its space in the layout.
                        customView = LayoutInflater.from(this@FamilyDetailFragment.context).inflate(2131559126, null)?.apply {
                            findViewById<TextView>(2131363759)?.apply {
                                setTextColor(ResourceUtils.getColor(if (index == 0) 2131099870 else 2131099702))
                                text = tab.tabName
                                typeface = Typeface.defaultFromStyle(if (index == 0) Typeface.BOLD else Typeface.NORMAL)
                            }
                            findViewById<View>(2131363966)?.visibility =
                                if (index == 0) {
                                    View.VISIBLE
                                } else {
                                    View.INVISIBLE
                                }
                        }
                        id = tab.tabId
                        // Tabs are added in list order, so each tab's TabLayout position equals
                        // its index in tabs.
                        tabLayout.addTab(this)
                    }
                }
                // Registered after the tabs are added, so the automatic selection of the first
                // added tab does not reach it; the index-0 styling set above covers that initial
                // state.
                addOnTabSelectedListener(tabSelectedListener)
            }

            pager.apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                registerOnPageChangeCallback(pageChangeListener)
                // The cast assumes the lazy initializer returns a FamilyTabPagerAdapter, and the
                // same instance then receives the tabs list.
                adapter = this@FamilyDetailFragment.tabAdapter.value as FamilyTabPagerAdapter
                (this@FamilyDetailFragment.tabAdapter.value as FamilyTabPagerAdapter).submitList(tabs)

                // Set initial selected tab after layout is ready
                post(PageSelectRunnable(this, 13))
            }
        }
    }

    override fun bindListeners() {
        binding?.apply {
            // Action indices tie views to FamilyDetailClickListener branches: 0 back, 1 edit, 2
            // share, 3 detail, and 4 for join, which reaches its else branch.
            ViewClicks.setOnSingleClick(backView, null, FamilyDetailClickListener(this@FamilyDetailFragment, 0), 3)
            ViewClicks.setOnSingleClick(editView, null, FamilyDetailClickListener(this@FamilyDetailFragment, 1), 3)
            ViewClicks.setOnSingleClick(shareView, null, FamilyDetailClickListener(this@FamilyDetailFragment, 2), 3)
            // levelIcon is the only view here that uses ClickDispatcher, which also receives the
            // binding.
            ViewClicks.setOnSingleClick(levelIcon, null, ClickDispatcher(22, this@FamilyDetailFragment, this), 3)
            ViewClicks.setOnSingleClick(tvDetail, null, FamilyDetailClickListener(this@FamilyDetailFragment, 3), 3)
            ViewClicks.setOnSingleClick(tvJoin, null, FamilyDetailClickListener(this@FamilyDetailFragment, 4), 3)

            // observe member remove events
            LiveEventBus.get(EventYXMemberRemove::class.java).observe(this@FamilyDetailFragment.viewLifecycleOwner, EventObserver(1, this@FamilyDetailFragment) as androidx.lifecycle.Observer<EventYXMemberRemove>)
        }
        // Runs on every bindListeners call while a family is loaded, passing the family id and 1
        // to FamilyApi.signFamily.
        familyEntity?.let { entity ->
            FamilyApi.signFamily(
                this@FamilyDetailFragment,
                entity.familyId,
                1,
                ServiceFactory(22)
            )
        }
    }

    /**
     * Statuses 0, 1 and 2 each set the text, background and text color together, and they are the
     * same values the join click branches on.
     */
    fun updateJoinButton(joinFamilyStatus: Int) {
        binding?.tvJoin?.apply {
            when (joinFamilyStatus) {
                0 -> {
                    text = ResourceUtils.getString(2131952164, null)
                    setBackgroundResource(2131231942)
                    setTextColor(ResourceUtils.getColor(2131100082))
                }

                1 -> {
                    text = ResourceUtils.getString(2131951803, null)
                    setBackgroundResource(2131231943)
                    setTextColor(ResourceUtils.getColor(2131099840))
                }

                2 -> {
                    text = ResourceUtils.getString(2131951785, null)
                    setBackgroundResource(2131231944)
                    setTextColor(ResourceUtils.getColor(2131099854))
                }
            }
        }
    }

    /** Opens the voice room of a family room row (the room's owner uid names it). */
    fun enterRoom(room: Any) =
        app.room.callback.VoiceRoomManager.joinRoom(this, (room as com.nw.nawa.voice.business.family.entity.FamilyRoomEntity).uid)

    /**
     * Show or hide detail and join buttons
     */
    fun setButtonsVisible(visible: Boolean) {
        // GONE takes both buttons out of the layout, unlike the INVISIBLE used for the tab
        // indicators.
        binding?.apply {
            if (visible) {
                tvDetail.setVisibility(View.VISIBLE)
                tvJoin.setVisibility(View.VISIBLE)
            } else {
                tvDetail.setVisibility(View.GONE)
                tvJoin.setVisibility(View.GONE)
            }
        }
    }
}
