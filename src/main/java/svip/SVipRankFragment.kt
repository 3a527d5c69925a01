/*
 * Shows the yearly SVIP ranking, with a year selector, two highlighted top entries built on
 * NoticeItemBinding and a vertical list filled by SVipRankAdapter. The "year" argument is read in
 * onCreate. onViewCreated checks it against the current year and stores the result in
 * selectedYear, which is both the label text and the year loadRankList sends. The year selector's
 * click listener gets a list of years built once per view and reads selectedYear each time it
 * opens. bindRankItem fills one top entry from an optional SVipRankEntity, hiding each badge whose
 * data is missing. loadRankList sends a signed GET whose results go to dispatchers built around
 * this fragment.
 */
package svip

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.NoticeItemBinding
import app.binding.SVipRankFragmentBinding
import app.collection.CollectionUtils
import app.controller.ListLoadController
import app.room.callback.ResponseDispatcher
import app.ext.throttleClick
import app.handler.StyledText
import app.task.RequestSigner
import app.image.ImageLoadListener
import app.image.ImageLoader
import app.image.GlideRequestBuilder
import app.image.GlideRequestManager
import app.network.HttpManager
import app.dispatch5.ActionCallback
import app.dispatch5.ResultCallback
import app.room.level.MedalImageCallback
import app.svga.SvgaHelper
import app.ui.base.BindingFragment
import app.ui.helper.applyStatusBarInset
import app.ui.helper.startMarquee
import app.ui.listener.RankLoadCallback
import app.util.DateFormatUtil
import app.util.Logger
import app.util.ResourceUtils
import app.view.ViewFinder
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.noober.background.view.BLView
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.svip.entity.SVipRankEntity
import com.nw.nawa.voice.business.svip.entity.SelectYearEntity
import com.nw.nawa.voice.weight.GradientTextView
import com.nw.nawa.voice.weight.MarqueeTextView
import com.opensource.svgaplayer.SVGAImageView
import net.rentarex.HttpRequestFactory
import app.svip2.SVipRankAdapter
import vip.VipUtils
import java.text.SimpleDateFormat

@SuppressLint("SetTextI18n")
class SVipRankFragment : BindingFragment<SVipRankFragmentBinding>() {

    override fun getLogTag(): String = "SVipRankF"

    /**
     * Raw year from the fragment arguments; it may be null or not a number.
     */
    var year: String? = null
    /**
     * The year actually shown and requested; it is set in onViewCreated and is null before that.
     */
    var selectedYear: String? = null

    val rankAdapter = SVipRankAdapter()
    /**
     * Created on first access, which is the bind call in onViewCreated.
     */
    val controller = lazy { ListLoadController() }
    /**
     * Four-digit year pattern, used to turn the current time into the year string the argument is
     * compared with.
     */
    val dateFormat = lazy { SimpleDateFormat("yyyy") }

    /**
     * Same nested lookup as the other bindings: id follows the view being checked, so the
     * exception names the first one missing.
     */
    override fun createBinding(inflater: LayoutInflater): SVipRankFragmentBinding {
        val view = inflater.inflate(2131558692, null, false)
        var id = 2131361893
        // Presence-only check; this view is not passed into the binding.
        if ((ViewFinder.findChildViewById(2131361893, view) as AppBarLayout?) != null) {
            id = 2131362033
            val yearLayout = ViewFinder.findChildViewById(2131362033, view) as ConstraintLayout?
            if (yearLayout != null) {
                id = 2131362308
                val firstImage = ViewFinder.findChildViewById(2131362308, view) as ImageView?
                if (firstImage != null) {
                    id = 2131362337
                    // Presence-only check; not stored in the binding.
                    if ((ViewFinder.findChildViewById(2131362337, view) as ImageView?) != null) {
                        id = 2131362401
                        val secondImage = ViewFinder.findChildViewById(2131362401, view) as ImageView?
                        if (secondImage != null) {
                            id = 2131362429
                            val thirdImage = ViewFinder.findChildViewById(2131362429, view) as ImageView?
                            if (thirdImage != null) {
                                id = 2131362494
                                val fourthImage = ViewFinder.findChildViewById(2131362494, view) as ImageView?
                                if (fourthImage != null) {
                                    id = 2131362582
                                    val fifthImage = ViewFinder.findChildViewById(2131362582, view) as ImageView?
                                    if (fifthImage != null) {
                                        id = 2131362649
                                        val sixthImage = ViewFinder.findChildViewById(2131362649, view) as ImageView?
                                        if (sixthImage != null) {
                                            id = 2131362716
                                            // Presence-only check; not stored in the binding.
                                            if ((ViewFinder.findChildViewById(2131362716, view) as ImageView?) != null) {
                                                id = 2131362755
                                                val seventhImage = ViewFinder.findChildViewById(2131362755, view) as ImageView?
                                                if (seventhImage != null) {
                                                    id = 2131362770
                                                    val yearArrowIv = ViewFinder.findChildViewById(2131362770, view) as ImageView?
                                                    if (yearArrowIv != null) {
                                                        id = 2131362809
                                                        val firstTopView = ViewFinder.findChildViewById(2131362809, view)
                                                        if (firstTopView != null) {
                                                            // The two top entries are included layouts of the
                                                            // same NoticeItemBinding type, so bindRankItem can
                                                            // fill either.
                                                            val firstTopItem = NoticeItemBinding.bind(firstTopView)
                                                            id = 2131362810
                                                            val secondTopView = ViewFinder.findChildViewById(2131362810, view)
                                                            if (secondTopView != null) {
                                                                val secondTopItem = NoticeItemBinding.bind(secondTopView)
                                                                id = 2131363244
                                                                val rankRv = ViewFinder.findChildViewById(2131363244,
                                                                    view) as RecyclerView?
                                                                if (rankRv != null) {
                                                                    id = 2131363365
                                                                    val firstSvga = ViewFinder.findChildViewById(2131363365,
                                                                        view) as SVGAImageView?
                                                                    if (firstSvga != null) {
                                                                        id = 2131363378
                                                                        val secondSvga = ViewFinder.findChildViewById(2131363378,
                                                                            view) as SVGAImageView?
                                                                        if (secondSvga != null) {
                                                                            id = 2131363621
                                                                            val marqueeView = ViewFinder.findChildViewById(2131363621,
                                                                                view) as MarqueeTextView?
                                                                            if (marqueeView != null) {
                                                                                id = 2131363644
                                                                                val nickView = ViewFinder.findChildViewById(2131363644,
                                                                                    view) as GradientTextView?
                                                                                if (nickView != null) {
                                                                                    id = 2131363885
                                                                                    val svipRakTvTime = ViewFinder.findChildViewById(2131363885,
                                                                                        view) as TextView?
                                                                                    if (svipRakTvTime != null) {
                                                                                        id = 2131363966
                                                                                        val lineView = ViewFinder.findChildViewById(2131363966, view)
                                                                                        if (lineView != null) {
                                                                                            id = 2131364000
                                                                                            val statusBarView = ViewFinder.findChildViewById(2131364000, view) as BLView?
                                                                                            if (statusBarView != null) {
                                                                                                // Positional arguments; the order must match
                                                                                                // SVipRankFragmentBinding's constructor.
                                                                                                return SVipRankFragmentBinding(view as ConstraintLayout, yearLayout,
                                                                                                    firstImage, secondImage, thirdImage, fourthImage, fifthImage,
                                                                                                    sixthImage, seventhImage, yearArrowIv, firstTopItem, secondTopItem, rankRv,
                                                                                                    firstSvga, secondSvga, marqueeView, nickView, svipRakTvTime,
                                                                                                    lineView, statusBarView)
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
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Stops view creation if any required child is missing.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the view exists so onViewCreated can validate it.
        year = arguments?.getString("year")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // The status bar view gets the system inset applied so the content below it is pushed
            // down.
            applyStatusBarInset(statusBarView)
            // 初始化年份
            val now = DateFormatUtil.format(System.currentTimeMillis(), dateFormat.value)!!
            // An unparsable current year becomes 0.
            val currentYear = now.toIntOrNull() ?: 0
            val yearInt = year?.toIntOrNull() ?: 0
            var yearStr: String? = now
            // A non-empty argument is used only if it is not later than the current year. An
            // argument one year ahead, or a missing or empty one, falls back to the current year
            // string.
            if (!year.isNullOrEmpty() && yearInt <= currentYear) {
                yearStr = year
            }
            selectedYear = yearStr
            yearText.text = yearStr

            // 初始化年份选择器
            val totalYears = currentYear - 2024 + 1
            val yearsList = ArrayList<SelectYearEntity>()
            // Newest first: i = 0 adds the current year, and the last entry is the first year.
            for (i in 0 until totalYears) {
                yearsList.add(SelectYearEntity((currentYear - i).toString()))
            }
            // The second argument is the year count, not an index. The same list instances are
            // reused on every click, so their selection flags carry over between openings.
            yearLayout.throttleClick(clickListener = SelectYearClickListener(yearsList, totalYears, this, this@SVipRankFragment))

            // 初始化RecyclerView
            rvRank.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = rankAdapter
                // No item animator, so list refreshes don't animate.
                itemAnimator = null
                setHasFixedSize(true)
                // Attaches the load controller to this list with a RankLoadCallback built from 3
                // and this fragment.
                ListLoadController.bind(controller.value, this, RankLoadCallback(3, this@SVipRankFragment))
            }

            // 请求排行榜数据
            loadRankList()
        }
    }

    /**
     * rank only chooses the place badge. With data null every optional badge is hidden, the
     * default avatar is shown and the name falls back to a fixed placeholder.
     */
    fun bindRankItem(rank: Int, item: NoticeItemBinding, data: SVipRankEntity?) {
        // These casts throw ClassCastException if an item view is not the expected concrete type.
        val avatarFrameView = item.svgaAvatarFrame as SVGAImageView
        val rankImg = item.ivRank
        val rankNick = item.tvMedals as MarqueeTextView
        val rankSex = item.ivSex as ImageView
        val rankSvip = item.ivSvipLevel as ImageView
        val rankSvipBg = item.ivSvipBg as ImageView
        val rankAvatar = item.ivAvatar as ImageView
        val rankLevelExp = item.ivExpLevel as ImageView
        val rankCharmExp = item.ivCharmLevel as ImageView
        val rankRegion = item.ivRegion
        val userNick = item.tvNick as GradientTextView
        val rankCountry = item.svgaVip as SVGAImageView

        // 第二名与第三名的名次图标
        if (rank == 2) {
            // Only rank 2 gets its own badge; every other value, including 3, uses the third-place
            // image.
            rankImg.setImageResource(R.drawable.item_svip_rank2_img)
        } else {
            rankImg.setImageResource(R.drawable.item_svip_rank3_img)
        }
        // INVISIBLE keeps the frame's space in the layout, unlike the GONE used for the other
        // badges.
        var frame = View.INVISIBLE
        if (data != null && data.svipLevel > 0) {
            val svipLevel = data.svipLevel
            // Levels 2 to 6 each have their own frame animation; level 1 and any value above 6 use
            // the level-1 file.
            val url = when (svipLevel) {
                2 -> "https://cdn.media-assets.example/assert/svga/svip_avatar_frame_2.svga" // svip等级的svga
                3 -> "https://cdn.media-assets.example/assert/svga/svip_avatar_frame_3.svga"
                4 -> "https://cdn.media-assets.example/assert/svga/svip_avatar_frame_4.svga"
                5 -> "https://cdn.media-assets.example/assert/svga/svip_avatar_frame_5.svga"
                6 -> "https://cdn.media-assets.example/assert/svga/svip_avatar_frame_6.svga"
                else -> "https://cdn.media-assets.example/assert/svga/svip_avatar_frame_1.svga"
            }
            // 头像框
            SvgaHelper.loadAnimation(avatarFrameView, url, null, null, 12)
            frame = View.VISIBLE
        }
        avatarFrameView.visibility = frame

        val avatar = data?.avatar
        // A missing entry or an empty avatar URL shows the bundled default avatar instead of
        // loading.
        if (data != null && !avatar.isNullOrEmpty()) {
            ImageLoader.loadImageWithOptions(
                avatar,
                rankAvatar,
                data.vipLevel
            )
        } else {
            rankAvatar.setImageResource(R.drawable.icon_default_avatar)
        }

        // With no nick, the VIP level is passed as null and the placeholder text is shown. The !!
        // cannot throw, because a non-empty nick means data is non-null.
        VipUtils.bindVipNameWithSvga(
            userNick,
            rankCountry,
            if (!data?.nick.isNullOrEmpty()) data!!.vipLevel else null,
            R.color.color_white_50,
            if (!data?.nick.isNullOrEmpty()) data!!.nick else "??????",
            false
        )

        rankSex.apply {
            val hasGender = data != null && data.gender > 0
            if (hasGender) {
                // Gender 1 shows the male icon and any other positive value the female icon; 0 or
                // less hides the view.
                setImageResource(if (data!!.gender == 1) R.drawable.item_sex_man else R.drawable.item_sex_woman)
            }
            visibility = if (hasGender) View.VISIBLE else View.GONE
        }
        val regionPic = data?.regionPic
        rankRegion.apply {
            val visible = data != null && !regionPic.isNullOrEmpty()
            // The !! holds because visible already requires a non-empty URL.
            if (visible) ImageLoader.loadScaledImage(regionPic!!, this)
            visibility = if (visible) View.VISIBLE else View.GONE
        }

        val expLevelPic = data?.expLevelPic
        rankLevelExp.apply {
            val visible = data != null && !expLevelPic.isNullOrEmpty()
            if (visible) ImageLoader.loadScaledImage(expLevelPic!!, this)
            visibility = if (visible) View.VISIBLE else View.GONE
        }

        val charmLevelPic = data?.charmLevelPic
        rankCharmExp.apply {
            val visible = data != null && !charmLevelPic.isNullOrEmpty()
            if (visible) ImageLoader.loadScaledImage(charmLevelPic!!, this)
            visibility = if (visible) View.VISIBLE else View.GONE
        }

        // The marquee is started before the medal text is built.
        startMarquee(rankNick)

        val medalList = data?.medalList
        rankNick.apply {
            if (data != null && !medalList.isNullOrEmpty()) {
                // One builder is shared by every medal callback, and each callback also gets its
                // medal's index, the item binding and the entry.
                val sb = StyledText()
                // 16dp converted to pixels; each medal bitmap is requested at this size in both
                // dimensions.
                val size = ResourceUtils.dp2px(16f)
                medalList.forEachIndexed { index, medal ->
                    val ctx = this@SVipRankFragment.context
                    val url = medal.picUrl
                    val callback = MedalImageCallback(sb, index, item, this@SVipRankFragment, data, 13)
                    // Every medal index produces exactly one callback call: through the load
                    // listener when a context and URL exist, or directly with null otherwise.
                    if (ctx != null && !url.isNullOrEmpty()) {
                        (RequestSigner.load(Glide.with(ctx) as GlideRequestManager, url) as GlideRequestBuilder<android.graphics.Bitmap>)
                            .centerCrop()
                            .dontAnimate()
                            .listener(ImageLoadListener(callback, 0))
                            .submit(size, size)
                    } else {
                        callback(null)
                    }
                }
                // Made visible right away, while the medal loads may still be pending.
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // svip等级
        // 显示VIP等级标识
        val hasSvip = data != null && data.svipLevel > 0
        rankSvipBg.apply {
            if (hasSvip) {
                // Levels 1 to 6 map to their own backgrounds; any other positive level falls back
                // to level 1.
                setImageResource(when (data!!.svipLevel) {
                    1 -> R.drawable.svip_rank_svip_bg1
                    2 -> R.drawable.svip_rank_svip_bg2
                    3 -> R.drawable.svip_rank_svip_bg3
                    4 -> R.drawable.svip_rank_svip_bg4
                    5 -> R.drawable.svip_rank_svip_bg5
                    6 -> R.drawable.svip_rank_svip_bg6
                    else -> R.drawable.svip_rank_svip_bg1
                })
            }
            visibility = if (hasSvip) View.VISIBLE else View.GONE
        }

        rankSvip.apply {
            if (hasSvip) {
                // Same mapping as the background: 1 to 6 have their own icons and other positive
                // levels use level 1.
                setImageResource(when(data!!.svipLevel) {
                    1 -> R.drawable.svip_rank_svip_level1
                    2 -> R.drawable.svip_rank_svip_level2
                    3 -> R.drawable.svip_rank_svip_level3
                    4 -> R.drawable.svip_rank_svip_level4
                    5 -> R.drawable.svip_rank_svip_level5
                    6 -> R.drawable.svip_rank_svip_level6
                    else -> R.drawable.svip_rank_svip_level1
                })
            }
            visibility = if(hasSvip) View.VISIBLE else View.GONE
        }
    }

    /**
     * 加载排行榜数据
     */
    fun loadRankList() {
        // viewLifecycleOwner throws IllegalStateException when there is no view, so this may only
        // run while the view exists.
        val owner = viewLifecycleOwner
        val year = selectedYear
        // One dispatcher built from 13 and this fragment receives both subscribe handlers'
        // results.
        val callback = ResponseDispatcher(13, this)
        // selectedYear is sent as-is and is null if the view has not been set up yet.
        val params = CollectionUtils.arrayMapOf("year" to year)
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.baseParams, params, "sn")
        Logger.log(4, "HttpManager", "\u8bf7\u6c42GET=/user/svip/getSvipRankList")
        val request = HttpRequestFactory.get("/user/svip/getSvipRankList")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        // Here the encoded payload is added to the request as its "data" parameter, unlike
        // SVipFragment, which passes it to the parser.
        request.param.add(data, "data")
        // Both SVipRankEntity and List are passed as the classes for reading the response, and the
        // call is bound to the view lifecycle owner.
        RequestSigner.request(SVipRankEntity::class.java, List::class.java, false, request, owner)
            .subscribe(ResultCallback(7, callback), ActionCallback(9, callback))
    }
}
