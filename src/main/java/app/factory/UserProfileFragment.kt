/*
 * A user-profile screen. createBinding inflates the layout by hand and builds ProfileBinding from
 * every required view. onViewCreated sets up the two lists and then loads the profile from the
 * fragment arguments, and onNewArguments reloads it from a new bundle. loadProfile reads the uid,
 * records a visit when the uid is not the current user, switches the header between the
 * own-profile and other-profile variants, and starts the user-info fetch. The public fields hold
 * state read by the styling helpers: styleMode picks one of two palettes, and blocked plus
 * following drive the follow widget. The file-level opt-in exists because loadProfile calls the
 * experimental javaType.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.factory

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.kaisengao.likeview.like.KsgLikeView
import com.pridera.other.nimkit.EventYXMemberRemove
import com.pridera.other.nimkit.EventYXTeamRemove
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLLinearLayout
import com.nw.nawa.voice.business.profile.event.EventFollowStateChange
import com.nw.nawa.voice.global.EventUpdateProfile
import com.nw.nawa.voice.weight.GradientTextView
import com.nw.nawa.voice.weight.headwear.HeadWearView
import com.opensource.svgaplayer.SVGAImageView
import app.binding.ProfileBinding
import app.topup.ItemFactory
import app.ui.base.BindingFragment
import app.task.RequestSigner
import app.common.Logger2
import app.util.ResourceUtils
import viewstub.FloatingScreenStub
import uihelper.UiHelpers
import app.network.HttpManager
import app.net.FamilyApi
import net.rentarex.HttpRequestFactory
import app.handler.TextGradientHelper
import app.gif.GifCompressHelper
import app.heartbeat.ErrorCallback
import app.dialog.DialogUtils
import app.collection.MapUtils
import app.session.UserSession
import app.vap.LazyFactory
import app.lifecycle.LifecycleBinder
import app.profile.tabs.ProfilePagerAdapter
import app.profile.adapter.MedalAdapter
import app.profile.adapter.MedalGridAdapter
import app.tracking.ViewUtils
import app.tracking.DefaultGiftListViewModel
import app.event.observe
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.libpag.PAGView

@SuppressLint("SetTextI18n")
class UserProfileFragment : BindingFragment<ProfileBinding>() {

    @JvmField var loaded: Boolean = false
    /**
     * Set only by loadProfile from the "uid" argument. It is 0 when the bundle is null or has no
     * such key, and it feeds the self check, the visit request and both fetches.
     */
    @JvmField var userId: Int = 0
    @JvmField var followCount: Int = 0
    /**
     * Read together with blocked by updateFollowState to pick one of four follow icons.
     */
    @JvmField var following: Boolean = false
    /**
     * When true, updateFollowState dims blockLayout to half alpha and swaps the block label.
     */
    @JvmField var blocked: Boolean = false
    @JvmField var tabIndex: Int = 0
    @JvmField var fansCount: Int = 0
    @JvmField var bio: String = ""
    @JvmField var nickname: String = ""
    /**
     * Any value above 0 selects the alternate palette in applyHighlightGradient,
     * applyGradientBackground and applyTextGradient. A value of 0 or below selects the default
     * palette.
     */
    @JvmField var styleMode: Int = 0
    /**
     * Released in onDestroy when it is non-null.
     */
    @JvmField var disposable: FloatingScreenStub? = null
    @JvmField var likeIcon: View? = null
    @JvmField var familyOwnerId: String = ""

    @JvmField val followListener = app.medal.TabStyleBinder(9, this)
    /**
     * onViewCreated casts value to MedalAdapter, so this factory must yield that type or setup
     * fails with ClassCastException.
     */
    @JvmField val visitorAdapter = LazyFactory.create(ItemFactory(29))
    /**
     * Cast to MedalGridAdapter in onViewCreated, under the same type requirement as
     * visitorAdapter.
     */
    @JvmField val photoAdapter = LazyFactory.create(PhotoAdapterFactory(0))
    @JvmField val callback = ProfileTabPageCallback(this)
    @JvmField val items = ArrayList<Any>()
    /**
     * getViewModel casts this value to ProfilePagerAdapter.
     */
    @JvmField val viewModel = LazyFactory.create(ProfileSupplier(this, 1))

    override fun getLogTag(): String = "UserProfileF"

    /**
     * Inflates with a null parent and attachToRoot false, so the layout_* attributes on the XML
     * root are not applied here. The root must be a ConstraintLayout because of the cast passed to
     * ProfileBinding.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(2131558697, null, false)
        // id of the last looked-up view, reported when that view is missing
        var id = 0
        // Stores the id before the lookup, so after a failed lookup id names the view that was
        // missing.
        fun find(viewId: Int): View? {
            id = viewId
            return h1.i_2.c(viewId, view)
        }
        // Each step uses a nullable cast. A missing view yields null and leaves the block early,
        // while a view of the wrong class throws ClassCastException immediately instead of
        // reaching the missing-view error below.
        run {
            val appBarLayout = find(2131361893) as AppBarLayout? ?: return@run
            // Some views, like this one, are only checked for presence and are not passed to
            // ProfileBinding.
            find(2131361974) as CoordinatorLayout? ?: return@run
            val actionLayout = find(2131361994) as ConstraintLayout? ?: return@run
            val topBarLayout = find(2131362027) as ConstraintLayout? ?: return@run
            find(2131362071) as CollapsingToolbarLayout? ?: return@run
            val contentGroup = find(2131362228) as Group? ?: return@run
            val headWearView = find(2131362236) as HeadWearView? ?: return@run
            val headerImage = find(2131362329) as ImageView? ?: return@run
            val avatarImage = find(2131362330) as ImageView? ?: return@run
            val badgeImage = find(2131362345) as ImageView? ?: return@run
            val levelImage = find(2131362346) as ImageView? ?: return@run
            val genderImage = find(2131362351) as ImageView? ?: return@run
            val secondaryImage = find(2131362356) as ImageView? ?: return@run
            val vipImage = find(2131362374) as ImageView? ?: return@run
            find(2131362382) as ImageView? ?: return@run
            val frameImage = find(2131362401) as ImageView? ?: return@run
            val optionImage = find(2131362427) as ImageView? ?: return@run
            val nobleImage = find(2131362480) as ImageView? ?: return@run
            val followIcon = find(2131362487) as ImageView? ?: return@run
            val extraImage = find(2131362515) as ImageView? ?: return@run
            val wealthImage = find(2131362520) as ImageView? ?: return@run
            find(2131362536) as ImageView? ?: return@run
            val navigationIcon = find(2131362560) as ImageView? ?: return@run
            val charmImage = find(2131362648) as ImageView? ?: return@run
            val medalImage = find(2131362669) as ImageView? ?: return@run
            val backgroundImage = find(2131362674) as ImageView? ?: return@run
            val coverImage = find(2131362743) as ImageView? ?: return@run
            val decorImage = find(2131362744) as ImageView? ?: return@run
            val tagImage = find(2131362755) as ImageView? ?: return@run
            val likeView = find(2131362850) as KsgLikeView? ?: return@run
            val blockLayout = find(2131362869) as BLLinearLayout? ?: return@run
            val menuLayout = find(2131362873) as BLLinearLayout? ?: return@run
            val tagLayout = find(2131362928) as LinearLayout? ?: return@run
            val pagView = find(2131363113) as PAGView? ?: return@run
            val visitorList = find(2131363232) as RecyclerView? ?: return@run
            val photoList = find(2131363268) as RecyclerView? ?: return@run
            val tagScrollView = find(2131363347) as HorizontalScrollView? ?: return@run
            val svgaFrame = find(2131363371) as SVGAImageView? ?: return@run
            val svgaEffect = find(2131363378) as SVGAImageView? ?: return@run
            val tabLayout = find(2131363386) as TabLayout? ?: return@run
            val toolbar = find(2131363433) as Toolbar? ?: return@run
            val ageText = find(2131363476) as TextView? ?: return@run
            val bioText = find(2131363528) as TextView? ?: return@run
            val countText = find(2131363550) as TextView? ?: return@run
            val fansText = find(2131363554) as TextView? ?: return@run
            val blockText = find(2131363555) as TextView? ?: return@run
            val nameGradientText = find(2131363581) as GradientTextView? ?: return@run
            val followText = find(2131363603) as TextView? ?: return@run
            val idGradientText = find(2131363644) as GradientTextView? ?: return@run
            val familyText = find(2131363783) as TextView? ?: return@run
            val giftText = find(2131363784) as TextView? ?: return@run
            val levelText = find(2131363816) as TextView? ?: return@run
            val likeText = find(2131363843) as TextView? ?: return@run
            val locationText = find(2131363855) as TextView? ?: return@run
            val medalCountText = find(2131363856) as TextView? ?: return@run
            val signText = find(2131363864) as TextView? ?: return@run
            val statusText = find(2131363865) as TextView? ?: return@run
            val tagText = find(2131363866) as TextView? ?: return@run
            val timeText = find(2131363867) as TextView? ?: return@run
            val titleText = find(2131363868) as TextView? ?: return@run
            val visitText = find(2131363869) as TextView? ?: return@run
            val medalText = find(2131363870) as TextView? ?: return@run
            val visitorText = find(2131363871) as TextView? ?: return@run
            val relationText = find(2131363875) as TextView? ?: return@run
            val dividerView = find(2131363951) ?: return@run
            val lineView = find(2131363959) ?: return@run
            val maskView = find(2131363961) ?: return@run
            val moreArea = find(2131363965) ?: return@run
            val shadowView = find(2131363976) ?: return@run
            val spaceView = find(2131363978) ?: return@run
            val statusBarView = find(2131363980) ?: return@run
            val topView = find(2131363998) ?: return@run
            val viewPager = find(2131364012) as ViewPager2? ?: return@run
            val emptyStub = find(2131364026) as ViewStub? ?: return@run
            // This return leaves createBinding itself, because run is inline. The code after the
            // block therefore runs only when some lookup came back null.
            return ProfileBinding(
                view as ConstraintLayout, appBarLayout, actionLayout, topBarLayout, contentGroup,
                headWearView, headerImage, avatarImage, badgeImage, levelImage, genderImage,
                secondaryImage, vipImage, frameImage, optionImage, nobleImage, followIcon,
                extraImage, wealthImage, navigationIcon, charmImage, medalImage, backgroundImage,
                coverImage, decorImage, tagImage, likeView, blockLayout, menuLayout, tagLayout,
                pagView, visitorList, photoList, tagScrollView, svgaFrame, svgaEffect, tabLayout,
                toolbar, ageText, bioText, countText, fansText, blockText, nameGradientText,
                followText, idGradientText, familyText, giftText, levelText, likeText,
                locationText, medalCountText, signText, statusText, tagText, timeText, titleText,
                visitText, medalText, visitorText, relationText, dividerView, lineView, maskView,
                moreArea, shadowView, spaceView, statusBarView, topView, viewPager, emptyStub
            )
        }
        // id still holds the last id tried, so the message names the first required view that was
        // not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Reads viewModel.value and casts it. Any other type throws ClassCastException.
     */
    fun getViewModel(): ProfilePagerAdapter = viewModel.value as ProfilePagerAdapter

    /**
     * Reloads the whole profile from the new bundle, so a reused fragment switches to the new uid.
     * This uses viewLifecycleOwner, so it must only run while the view exists.
     */
    override fun onNewArguments(bundle: Bundle?) {
        super.onNewArguments(bundle)
        loadProfile(bundle)
    }

    /**
     * The list setup is skipped when binding is null, but loadProfile still runs afterwards.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->

            UiHelpers.applyClickEffect(binding.headerImage)
            UiHelpers.applyClickEffect(binding.secondaryImage)
            UiHelpers.applyClickEffect(binding.pagView)
            adjustTopMargin(binding.topBarLayout, 10f)
            binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(0, binding))
            binding.visitorList.layoutManager = LinearLayoutManager(binding.visitorList.context, LinearLayoutManager.HORIZONTAL, false)
            binding.visitorList.adapter = visitorAdapter.value as MedalAdapter
            // Removing the item animator stops change animations when the adapters update rows.
            binding.visitorList.itemAnimator = null
            // Fixed size tells RecyclerView that adapter changes do not change the list's own
            // size, so it can skip re-measuring its parent.
            binding.visitorList.setHasFixedSize(true)
            // Photos are laid out in a three-column grid, while visitors scroll in a single
            // horizontal row.
            binding.photoList.layoutManager = GridLayoutManager(binding.photoList.context, 3)
            binding.photoList.adapter = photoAdapter.value as MedalGridAdapter
            binding.photoList.itemAnimator = null
            binding.photoList.setHasFixedSize(true)
        }
        loadProfile(arguments)
    }

    fun loadProfile(arguments: Bundle?) {
        // Bundle.getInt returns 0 for an absent key, so a missing uid and uid 0 behave the same
        // from here on.
        userId = arguments?.getInt("uid") ?: 0
        val isSelf = UserSession.isSelf(userId)
        // Visits are recorded only for other users' profiles. Opening your own profile sends no
        // request.
        if (!isSelf) {
            // Record this profile visit for the viewed user
            val params = MapUtils.paramsOf("targetUid" to userId)
            HttpManager.prepare(false)
            RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/user/saveUserVisitor")
            val request = HttpRequestFactory.post("/user/saveUserVisitor")
            request.prepare()
            request.addAll(HttpManager.buildParams(params))
            // The response type is Any, so the body is not mapped to a model. The subscription is
            // bound to this fragment through LifecycleBinder. The call to javaType is what needs
            // the file-level ExperimentalStdlibApi opt-in.
            LifecycleBinder.bind(request.toObservable(typeOf<Any>().javaType), this)
                .subscribe(DialogUtils(6), ErrorCallback(7))
        }

        binding?.let { binding ->
            val topSection = binding.actionLayout
            val floatingTabLayout = binding.navigationIcon
            // This repeats the earlier check with the same userId, so it always matches the visit
            // decision above.
            val isSelf = UserSession.isSelf(userId)
            // On your own profile the action layout is hidden and the navigation icon gets tag 1.
            // Other profiles show it and get tag 2, so the tag records which variant was applied.
            if (isSelf) {
                topSection.visibility = View.GONE
                floatingTabLayout.setImageResource(2131231259)
                floatingTabLayout.tag = 1
            } else {
                topSection.visibility = View.VISIBLE
                floatingTabLayout.setImageResource(2131231439)
                floatingTabLayout.tag = 2
                binding.likeView.j.addAll(listOf(2131231344))
            }
        }
        // The loading state is switched on before the fetch. The fetch is scoped to
        // viewLifecycleOwner and its result goes to ProfileUpdateHandler.
        showLoading(true)
        UserSession.fetchUserInfo(viewLifecycleOwner, userId, 2, ProfileUpdateHandler(this, 2))
    }

    fun observeUserData() {
        // The request is tied to the view lifecycle, so it must be started while the view exists.
        FamilyApi.getFamilyInfo(viewLifecycleOwner, userId, DefaultGiftListViewModel(7, this))
    }

    /**
     * Both gradient stops use the same color, so the helper produces a flat color; styleMode only
     * decides which color that is. For example, styleMode 1 puts the alternate color at both
     * stops.
     */
    fun applyHighlightGradient(view: TextView) {
        if (styleMode > 0) {
            TextGradientHelper.applyGradient(view, intArrayOf(ResourceUtils.getColor(2131100925), ResourceUtils.getColor(2131100925)))
        } else {
            TextGradientHelper.applyGradient(view, intArrayOf(ResourceUtils.getColor(2131099702), ResourceUtils.getColor(2131099702)))
        }
    }

    // Icon, alpha and label follow the current block and follow flags
    fun updateFollowState() {
        binding?.let { binding ->
            val blocked = this.blocked
            // The four branches cover every combination of the two flags. For example, blocked
            // false and following true falls to the third branch, and both false falls to the else
            // branch.
            binding.followIcon.setImageResource(
                when {
                    blocked && following -> 2131232114
                    blocked && !following -> 2131232116
                    !blocked && following -> 2131232115
                    else -> 2131232117
                }
            )
            binding.blockLayout.alpha = if (this.blocked) 0.5f else 1.0f
            // The label resource depends only on blocked. following affects the icon alone.
            binding.blockText.text = ResourceUtils.getString(if (this.blocked) 2131952063 else 2131952061, null)
        }
    }

    /**
     * Builds a rectangle with a two-color gradient at angle 0 and 2dp corners. With styleMode
     * above 0 it uses the same two colors as applyTextGradient, so a background and its text share
     * that palette.
     */
    fun applyGradientBackground(view: View) {
        val background = if (styleMode > 0) {
            DrawableCreator.Builder()
                .setShape(DrawableCreator.Shape.Rectangle)
                .setGradientAngle(0)
                .setGradientColor(
                    ResourceUtils.getColor(2131100040),
                    ResourceUtils.getColor(2131099926)
                )
                .setCornersRadius(ResourceUtils.dp2px(2f))
                .build()
        } else {
            DrawableCreator.Builder()
                .setShape(DrawableCreator.Shape.Rectangle)
                .setGradientAngle(0)
                .setGradientColor(
                    ResourceUtils.getColor(2131100042),
                    ResourceUtils.getColor(2131099840)
                )
                .setCornersRadius(ResourceUtils.dp2px(2f))
                .build()
        }
        // A new drawable is built on every call, so calling this after styleMode changes repaints
        // the view in the other palette.
        view.background = background
    }

    /**
     * With styleMode above 0 the text gets a real two-color gradient. Otherwise both stops use one
     * color, so the text looks flat.
     */
    fun applyTextGradient(view: TextView) {
        if (styleMode > 0) {
            TextGradientHelper.applyGradient(
                view, intArrayOf(
                    ResourceUtils.getColor(2131100040),
                    ResourceUtils.getColor(2131099926)
                )
            )
        } else {
            TextGradientHelper.applyGradient(
                view, intArrayOf(
                    ResourceUtils.getColor(2131099750),
                    ResourceUtils.getColor(2131099750)
                )
            )
        }
    }

    /**
     * Each click target gets its own listener instance with a distinct index.
     * ProfileActionClickListener uses each index from 0 to 7 once. The event observers are scoped
     * to viewLifecycleOwner, so they stop when the view is destroyed, and this method must run
     * while the view exists.
     */
    override fun bindListeners() {
        binding?.let { binding ->
            ViewUtils.setClickListener(binding.headerImage, ProfileActionClickListener(this, 5))
            ViewUtils.setClickListener(binding.navigationIcon, ProfileClickListener(binding, this))
            ViewUtils.setClickListener(binding.visitorText, ProfileActionClickListener(this, 0))
            ViewUtils.setClickListener(binding.medalText, ProfileClickListener(this, binding, 1))
            ViewUtils.setClickListener(binding.moreArea, ProfileClickListener(this, binding, 2))
            ViewUtils.setClickListener(binding.relationText, ProfileClickListener(this, binding, 3))
            ViewUtils.setClickListener(binding.secondaryImage, ProfileActionClickListener(this, 1))
            ViewUtils.setClickListener(binding.optionImage, ProfileActionClickListener(this, 2))
            ViewUtils.setClickListener(binding.extraImage, ProfileActionClickListener(this, 3))
            ViewUtils.setClickListener(binding.menuLayout, ProfileActionClickListener(this, 4))
            ViewUtils.setClickListener(binding.blockLayout, ProfileActionClickListener(this, 6))
            ViewUtils.setClickListener(binding.pagView, ProfileActionClickListener(this, 7))
            observe(viewLifecycleOwner, EventFollowStateChange::class.java, FollowEventHandler(this, 2))
            observe(viewLifecycleOwner, EventUpdateProfile::class.java, FollowEventHandler(this, 3))
            observe(viewLifecycleOwner, EventYXTeamRemove::class.java, FollowEventHandler(this, 0))
            observe(viewLifecycleOwner, EventYXMemberRemove::class.java, FollowEventHandler(this, 1))
        }
    }

    override fun onDestroy() {
        // Sets the shared static callback to null before teardown, whatever it was last set to.
        GifCompressHelper.callback = null
        binding?.let {
            // The head-wear animation is stopped and its SVGA view is detached before
            // super.onDestroy runs.
            it.headWearView.stopAnimation()
            it.headWearView.svgaImage = null
        }
        disposable?.release()
        super.onDestroy()
    }

}
