/*
 * Shows one ranking board in three parts: a first-place header, two podium rows for second and
 * third place, and a scrolling list for everyone below third. onCreate reads fatherTag, subTag and
 * isFromRoom from the arguments. onViewCreated then uses fatherTag to pick the artwork, attaches
 * the lazily built adapter and sends the request. requestRankList chooses between the room
 * endpoint and the global endpoint, and hands the parsed response to a ListConsumer built on this
 * fragment. bindRankList splits a list of entries by their rank field and feeds each part to its
 * own views; the podium rows are filled through bindRankItem.
 */
package app.rank

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.apprank.entity.AppRankEntity
import com.nw.nawa.voice.business.apprank.entity.AppRankListEntity
import com.nw.nawa.voice.business.apprank.event.EventRegionIdChange
import com.nw.nawa.voice.weight.GradientTextView
import com.opensource.svgaplayer.SVGAImageView

import org.libpag.PAGView

import app.binding.RankItemBinding
import app.binding.RankTimeDetailBinding
import app.factory.DispatchCallback
import app.factory.MultiCallback
import app.factory.ObjectFactory
import app.handler.StyledText
import app.image.GlideRequestBuilder
import app.image.GlideRequestManager
import app.image.ImageLoadListener
import app.image.ImageLoader
import app.medal.ActionDispatcher
import app.medal.EventObserver
import app.medal.ResultHandler
import app.misc.ReferrerGiftHandler
import app.network.HttpManager
import pag.PagLoader
import app.rank.ui2.RankListAdapter
import app.region.RegionConfig
import app.room.callback.RoomStateManager
import app.lifecycle.LifecycleBinder
import app.task.ActionRunnable
import app.task.RequestSigner
import app.ui.base.BindingFragment
import app.view.ViewHelper
import app.common.Logger2
import app.util.ResourceUtils
import app.vap.LazyFactory
import app.view.ViewFinder
import app.widget.MedalView
import db.ListController
import net.rentarex.HttpRequestFactory
import vip.VipUtils

@SuppressLint("")
class RankTimeDetailFragment : BindingFragment<RankTimeDetailBinding>() {

    /**
     * Read from the "fatherTag" argument. Value 1 selects the day artwork and 2 the month artwork;
     * any other value, 0 included, selects the week artwork. requestRankList turns it into the
     * request "type": 0→1, 1→2, 2→3, anything else→1.
     */
    var fatherTag = 0
    /**
     * Read from the "subTag" argument and used only to choose the cycleType parameter in
     * requestRankList.
     */
    var subTag = 0
    /**
     * When true, requestRankList calls the room ranking endpoint for the current room owner and
     * skips the global request.
     */
    var isFromRoom = false
    /**
     * Created on the first read of value, which happens in onViewCreated or bindRankList. Both
     * places cast it to RankListAdapter, so that cast must keep matching what the factory builds.
     */
    val adapter = LazyFactory.createLazy(ObjectFactory(16))
    /**
     * Cast to ListController in onViewCreated and bound to the rank list there.
     */
    val attachHelper = LazyFactory.createLazy(ObjectFactory(17))

    override fun getLogTag(): String = "RankTimeDetailF"

    // Inflates the layout and looks up every required child; the first missing one is reported by name.
    override fun createBinding(inflater: LayoutInflater): RankTimeDetailBinding {
        // The view is inflated with no parent. Its root is later cast to ConstraintLayout, so the
        // layout's root element must be one.
        val view = inflater.inflate(2131558677, null, false)
        // Holds the id reported if the next lookup fails. Each successful lookup moves it forward
        // before the following lookup, so the thrown message names the first view that was not
        // found.
        var missingId = 2131361893
        // return@run leaves only this block and falls through to the throw below. Reaching the end
        // of the chain returns from createBinding itself, so the throw runs only on a failed
        // lookup.
        run {
            ViewFinder.findChildViewById<AppBarLayout>(R.id.app_bar_layout, view) ?: return@run
            missingId = 2131361974
            ViewFinder.findChildViewById<CoordinatorLayout>(R.id.coordinator_layout, view) ?: return@run
            missingId = 2131362308
            val ivAvatar = ViewFinder.findChildViewById<ImageView>(R.id.iv_avatar, view) ?: return@run
            missingId = 2131362337
            val ivTopBg = ViewFinder.findChildViewById<ImageView>(R.id.iv_bg, view) ?: return@run
            missingId = 2131362401
            val ivCharmLevel = ViewFinder.findChildViewById<ImageView>(R.id.iv_charm_level, view) ?: return@run
            missingId = 2131362480
            val ivCountry = ViewFinder.findChildViewById<ImageView>(R.id.iv_country, view) ?: return@run
            missingId = 2131362650
            val ivSvip = ViewFinder.findChildViewById<ImageView>(R.id.fourth_iv, view) ?: return@run
            missingId = 2131362669
            val ivGender = ViewFinder.findChildViewById<ImageView>(R.id.iv_gender, view) ?: return@run
            missingId = 2131362743
            val ivIdIcon = ViewFinder.findChildViewById<ImageView>(R.id.iv_vip_id, view) ?: return@run
            missingId = 2131362744
            val ivVipMedal = ViewFinder.findChildViewById<ImageView>(R.id.iv_vip_medal, view) ?: return@run
            missingId = 2131362755
            val ivExperLevel = ViewFinder.findChildViewById<ImageView>(R.id.iv_wealth_level, view) ?: return@run
            missingId = 2131362809
            val rankSecondView = ViewFinder.findChildViewById<View>(R.id.layout_rank_second, view) ?: return@run
            // The second and third places are included row layouts wrapped in RankItemBinding, so
            // bindRankItem can fill both with the same code.
            val rankSecond = RankItemBinding.bind(rankSecondView)
            missingId = 2131362810
            val rankThirdView = ViewFinder.findChildViewById<View>(R.id.layout_rank_third, view) ?: return@run
            val rankThird = RankItemBinding.bind(rankThirdView)
            missingId = 2131362901
            val llMedals = ViewFinder.findChildViewById<LinearLayout>(R.id.max_rank_layout, view) ?: return@run
            missingId = 2131362908
            val llTop = ViewFinder.findChildViewById<LinearLayout>(R.id.llTop, view) ?: return@run
            missingId = 2131363105
            val pagRanking = ViewFinder.findChildViewById<PAGView>(R.id.pagRanking, view) ?: return@run
            missingId = 2131363244
            val rvRankList = ViewFinder.findChildViewById<RecyclerView>(R.id.rv_rank, view) ?: return@run
            missingId = 2131363378
            val svgaNick = ViewFinder.findChildViewById<SVGAImageView>(R.id.svga_vip, view) ?: return@run
            missingId = 2131363581
            val tvAppNo = ViewFinder.findChildViewById<GradientTextView>(R.id.tv_name, view) ?: return@run
            missingId = 2131363644
            val tvNick = ViewFinder.findChildViewById<GradientTextView>(R.id.tv_nickname, view) ?: return@run
            // Reached only when all eighteen child lookups succeeded; the argument order must
            // match the RankItemBinding constructor.
            return RankTimeDetailBinding(
                view as ConstraintLayout, ivAvatar, ivTopBg, ivCharmLevel, ivCountry, ivSvip,
                ivGender, ivIdIcon, ivVipMedal, ivExperLevel, rankSecond, rankThird, llMedals,
                llTop, pagRanking, rvRankList, svgaNick, tvAppNo, tvNick
            )
        }
        // getResourceName turns the numeric id into its resource name for the message; it throws
        // Resources.NotFoundException if the id is unknown.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Fills one podium row from an entry that may be null when the list has no entry at that rank.
     * With null, every optional icon is hidden, the nick and id show "??????" and the diff shows
     * "0". Each icon is explicitly shown or hidden on every call, so a row can be re-bound with a
     * different entry without leftovers.
     */
    fun bindRankItem(row: RankItemBinding, rank: AppRankEntity?) {
        val appNoText = row.tvAppNo
        val countryIcon = row.ivCountry
        val pinMedal = row.ivExperLevel
        val flameBadge = row.ivCharmLevel
        // Defaults to 0 when the entry or its vipInfo is null. The same level is passed to the
        // avatar, medal, nick and id helpers.
        val currentVip = rank?.vipInfo?.vipLevel ?: 0
        val avatarUrl = rank?.avatar
        val head = row.ivAvatar
        val marquee = row.mtvMedals
        val svipIcon = row.ivSvip
        val genderIcon = row.ivGender
        ImageLoader.loadImageWithOptions(avatarUrl, head, currentVip)
        VipUtils.bindVipMedal(row.ivVipMedal, currentVip)
        // When hasNick is false, a null VIP level and the placeholder text are passed. The !!
        // holds because hasNick is true only when rank is non-null.
        val hasNick = !(rank?.nick.isNullOrEmpty())
        VipUtils.bindVipNameWithSvga(row.tvNick, row.svgaNick, if (hasNick) currentVip else null, R.color.white, if (hasNick) rank!!.nick else "??????", false)
        val countryIconUrl = rank?.countryIcon
        if (!countryIconUrl.isNullOrEmpty()) {
            ImageLoader.loadScaledImage(
                imgUrl = countryIconUrl,
                imageView = countryIcon
            )
            countryIcon.visibility = View.VISIBLE
        } else {
            countryIcon.visibility = View.GONE
        }
        // The non-empty check also proves rank is non-null, which the !! below relies on.
        if (!(rank?.appNoStr.isNullOrEmpty())) {
            VipUtils.bindVipIdView(tvName = appNoText, ivVipId = row.ivIdIcon, vipType = currentVip, selectedBgColor = R.color.white, id = rank!!.appNoStr, vipChargetType = rank.prettyTypeStr)
        } else {
            appNoText.text = "??????"
        }
        // Gender 1 shows the male icon, any other positive value the female icon, and 0, negative
        // or missing hides it. For example, 2 shows icon_female.
        val gender = rank?.gender ?: 0
        if (gender > 0) {
            genderIcon.setImageResource(if (gender == 1) R.mipmap.icon_male else R.mipmap.icon_female)
            genderIcon.visibility = View.VISIBLE
        } else {
            genderIcon.visibility = View.GONE
        }
        // Levels 2 to 6 get their own icons; 1 and anything above 6 fall to icon_svip_1. For
        // example, level 7 shows icon_svip_1, and 0 hides the icon.
        val svipLevel = rank?.svipLevel ?: 0
        if (svipLevel > 0) {
            svipIcon.setImageResource(when (svipLevel) {
                2 -> R.mipmap.icon_svip_2
                3 -> R.mipmap.icon_svip_3
                4 -> R.mipmap.icon_svip_4
                5 -> R.mipmap.icon_svip_5
                6 -> R.mipmap.icon_svip_6
                else -> R.mipmap.icon_svip_1
            })
            svipIcon.visibility = View.VISIBLE
        } else {
            svipIcon.visibility = View.GONE
        }
        // This visibility must be settled before the charm block runs, because that block reads it
        // to decide the overlap margin.
        val experLevelPicUrl = rank?.experLevelPic
        if (!experLevelPicUrl.isNullOrEmpty()) {
            ImageLoader.loadScaledImage(
                imgUrl = experLevelPicUrl,
                imageView = pinMedal
            )
            pinMedal.visibility = View.VISIBLE
        } else {
            pinMedal.visibility = View.GONE
        }
        val charmLevelPicUrl = rank?.charmLevelPic
        if (!charmLevelPicUrl.isNullOrEmpty()) {
            ImageLoader.loadScaledImage(
                imgUrl = charmLevelPicUrl,
                imageView = flameBadge
            )
            // A re-bound row drops the pull-in of an earlier rank that had the experience badge.
            flameBadge.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginStart = 0 }
            // The -3 dp pull-in applies only when the experience badge is visible; the first-place
            // header uses -4 dp for the same case.
            if (pinMedal.visibility == View.VISIBLE) {
                flameBadge.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = ResourceUtils.dp2px(-3f)
                }
            }
            flameBadge.visibility = View.VISIBLE
        } else {
            flameBadge.visibility = View.GONE
        }
        // Started on every bind, before the medal content is decided.
        ViewHelper.startMarquee(marquee)
        val medalList = rank?.medalList
        // Each medal with a context and a URL gets a 16 dp square Glide request, and its listener
        // is a MedalIconCallback carrying the shared StyledText, the medal's index, the row and
        // the entry. Medals without a URL, or with no context, call the same callback at once with
        // null, so every index still reaches it. Glide completions arrive asynchronously, not
        // necessarily in list order.
        if (!medalList.isNullOrEmpty()) {
            val medalText = StyledText()
            val iconSize = ResourceUtils.dp2px(16f)
            medalList.forEachIndexed { index, entity ->
                val currentContext = context
                val picUrl = entity.picUrl
                val onLoaded = MedalIconCallback(medalText, index, row, rank, 0)
                if (currentContext != null && !picUrl.isNullOrEmpty()) {
                    RequestSigner.load(Glide.with(currentContext) as GlideRequestManager, picUrl).applyDefaultOptions().applyIconOptions()
                        .addListener(ImageLoadListener(onLoaded, 0)).submit(iconSize, iconSize)
                } else {
                    onLoaded.invoke(null)
                }
            }
            // INVISIBLE, not GONE, is used for the empty case, so the marquee keeps its space in
            // the row either way.
            marquee.visibility = View.VISIBLE
        } else {
            marquee.visibility = View.INVISIBLE
        }
        // Falls back to "0" for a missing entry or a null diff string.
        row.tvDiffValue.text = rank?.diffValueStr ?: "0"
    }

    /**
     * Does nothing while binding is null. Only the first entry with rank 1, 2 or 3 is used for
     * each podium slot, so duplicates of those ranks are ignored. Entries ranked above 3 keep
     * their list order.
     */
    fun bindRankList(list: List<AppRankEntity>) {
        val bindingInstance = binding
        if (bindingInstance != null) {
            val fourthRank = bindingInstance.rvRankList
            val thirdRank = bindingInstance.rankThird
            val secondRank = bindingInstance.rankSecond
            // No entry with rank 1 leaves top1 null, so the header shows placeholders and hides
            // every optional icon.
            val top1 = list.firstOrNull {
                it.rank == 1
            }

            // binding was already checked non-null above; this block fills the first-place header
            // directly instead of going through bindRankItem.
            binding?.apply {
                val vipLevel = top1?.vipInfo?.vipLevel ?: 0
                ImageLoader.loadImageWithOptions(imgUrl = top1?.avatar, imageView = ivAvatar, giftId = vipLevel)
                VipUtils.bindVipMedal(ivVipMedal = ivVipMedal, vipLevel = vipLevel)
                val hasNick = !top1?.nick.isNullOrEmpty()
                VipUtils.bindVipNameWithSvga(tvNick, svgaNick, if (hasNick) vipLevel else null, R.color.white, if (hasNick) top1!!.nick else "??????", false)
                val countryIconUrl = top1?.countryIcon
                if (!countryIconUrl.isNullOrEmpty()) {
                    ImageLoader.loadScaledImage(
                        imgUrl = countryIconUrl,
                        imageView = ivCountry
                    )
                    ivCountry.visibility = View.VISIBLE
                } else {
                    ivCountry.visibility = View.GONE
                }
                if (!top1?.appNoStr.isNullOrEmpty()) {
                    VipUtils.bindVipIdView(tvName = tvAppNo, ivVipId = ivIdIcon, vipType = vipLevel, selectedBgColor = R.color.white, id = top1!!.appNoStr, vipChargetType = top1.prettyTypeStr)
                } else {
                    tvAppNo.text = "??????"
                }
                val svipLevel = top1?.svipLevel ?: 0
                if (svipLevel > 0) {
                    val svipRes = when (svipLevel) {
                        2 -> R.mipmap.icon_svip_2
                        3 -> R.mipmap.icon_svip_3
                        4 -> R.mipmap.icon_svip_4
                        5 -> R.mipmap.icon_svip_5
                        6 -> R.mipmap.icon_svip_6
                        else -> R.mipmap.icon_svip_1
                    }
                    ivSvip.setImageResource(svipRes)
                    ivSvip.visibility = View.VISIBLE
                } else {
                    ivSvip.visibility = View.GONE
                }
                val gender = top1?.gender ?: 0
                if (gender > 0) {
                    ivGender.setImageResource(if (gender == 1) R.mipmap.icon_male else R.mipmap.icon_female)
                    ivGender.visibility = View.VISIBLE
                } else {
                    ivGender.visibility = View.GONE
                }
                val experLevelPicUrl = top1?.experLevelPic
                if (!experLevelPicUrl.isNullOrEmpty()) {
                    ImageLoader.loadScaledImage(
                        imgUrl = experLevelPicUrl,
                        imageView = ivExperLevel
                    )
                    ivExperLevel.visibility = View.VISIBLE
                } else {
                    ivExperLevel.visibility = View.GONE
                }
                val charmLevelPicUrl = top1?.charmLevelPic
                if (!charmLevelPicUrl.isNullOrEmpty()) {
                    ImageLoader.loadScaledImage(
                        imgUrl = charmLevelPicUrl,
                        imageView = ivCharmLevel
                    )
                    // The margin is reset first so a re-bind without the experience badge drops an
                    // earlier -4 dp pull-in.
                    ivCharmLevel.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginStart = 0 }
                    if (ivExperLevel.visibility == View.VISIBLE) {
                        ivCharmLevel.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            marginStart = ResourceUtils.dp2px(-4f)
                        }
                    }
                    ivCharmLevel.visibility = View.VISIBLE
                } else {
                    ivCharmLevel.visibility = View.GONE
                }
                // The container is cleared before adding one MedalView per medal, so repeated
                // binds do not accumulate medals.
                llMedals.removeAllViews()
                val medalList = top1?.medalList
                if (!medalList.isNullOrEmpty()) {
                    medalList.forEach { medal ->
                        llMedals.addView(MedalView(root.context).apply { bind(medal) })
                    }
                    llMedals.visibility = View.VISIBLE
                } else {
                    llMedals.visibility = View.GONE
                }
            }
            val second = list.firstOrNull {
                it.rank == 2
            }
            // The index artwork is set even when no second-place entry exists; only the row's
            // contents fall back to placeholders.
            secondRank.ivRankIndex.setImageResource(R.mipmap.icon_rank_index_2)
            bindRankItem(row = secondRank, rank = second)
            val third = list.firstOrNull {
                it.rank == 3
            }
            thirdRank.ivRankIndex.setImageResource(R.mipmap.icon_rank_index_3)
            bindRankItem(row = thirdRank, rank = third)
            // Only ranks above 3 go to the list, and ranks of 0 or below appear nowhere. For
            // example, ranks 1–5 put entries 4 and 5 here.
            val others = list.filter {
                it.rank > 3
            }
            // The cast requires llTop to be a direct child of an AppBarLayout; otherwise it throws
            // ClassCastException.
            val layoutParams = bindingInstance.llTop.layoutParams
            val layoutParams2 = (layoutParams as AppBarLayout.LayoutParams)
            if (others.isEmpty()) {
                // With no list entries, flag 0 keeps the header from scrolling away and the list
                // is hidden.
                layoutParams2.scrollFlags = 0
                fourthRank.visibility = View.GONE
            } else {
                // 1 is AppBarLayout's SCROLL_FLAG_SCROLL, so the header scrolls off as the list
                // scrolls.
                layoutParams2.scrollFlags = 1
                (adapter.value as RankListAdapter).submitList(others)
                fourthRank.run {
                    // The runnable is posted 500 ms after submitList, on the list view's message
                    // queue.
                    val dispatcherDelay = ActionRunnable(28, this@RankTimeDetailFragment)
                    postDelayed(dispatcherDelay, 500L)
                }
                fourthRank.visibility = View.VISIBLE
            }
        }
    }

    // Inside a room the room owner's ranking is requested; otherwise the global ranking, limited to the region when one is set.
    fun requestRankList() {
        // Requested entry count, sent as "num" on both endpoints.
        val num = 30
        if (isFromRoom) {
            // viewLifecycleOwner throws if no view exists, so this must run after the view is
            // created; the response stream is bound to it through LifecycleBinder.
            val owner = viewLifecycleOwner
            val fatherTagValue = fatherTag
            val subTagValue = subTag
            val roomOwnerUid = RoomStateManager.getRoomOwnerUid()
            // Kind 0 is the room variant; the global branch builds the same consumer with kind 1.
            val callback = ListConsumer(this, 0)
            // Nested checks give 1→2, 2→3, any other non-zero→1 and 0→1. For example, fatherTag 2
            // sends type 3.
            val ordinal = if (fatherTagValue != 0) {
                if (fatherTagValue != 1) if (fatherTagValue != 2) 1 else 3 else 2
            } else 1
            val cycleType = if (subTagValue != 0) {
                if (subTagValue != 1) if (subTagValue == 2) "" else "" else ""
            } else ""
            val url = "/allrank/getRoomRank"
            // The room variant sends roomUid and never a regionId.
            val params = arrayMapOf<String, Any>("type" to ordinal, "cycleType" to cycleType, "roomUid" to roomOwnerUid, "num" to num)
            val onDispatch = ResultHandler(26, callback)
            // encodeParams reads the map only after sign has run on it, so whatever the signing
            // step puts in params is part of the encoded data.
            HttpManager.prepare(false)
            RequestSigner.sign(params, HttpManager.commonParams, params, "")
            Logger2.i(priority = 4, tag = "HttpManager", message = "请求GET=/allrank/getRoomRank")
            val request = HttpRequestFactory.get(url)
            request.prepare()
            val data = HttpManager.encodeParams(params)
            // The parser reads the response's "data" field as an AppRankListEntity.
            LifecycleBinder.bind(request.toObservable(RequestSigner.createParser(request.param, "data", data, AppRankListEntity::class.java, false)), owner)
                .subscribe(DispatchCallback(kind = 17, target = onDispatch), MultiCallback(kind = 18, target = onDispatch))
            // Without this return the global request would be sent as well.
            return
        }
        val owner = viewLifecycleOwner
        val fatherTagValue = fatherTag
        val subTagValue = subTag
        val regionId = RegionConfig.regionId
        val callback = ListConsumer(this, 1)
        val ordinal = if (fatherTagValue != 0) {
            if (fatherTagValue != 1) if (fatherTagValue != 2) 1 else 3 else 2
        } else 1
        val cycleType = if (subTagValue != 0) {
            if (subTagValue != 1) if (subTagValue == 2) "" else "" else ""
        } else ""
        val url = "/allrank/getAllRank"
        val params = arrayMapOf<String, Any>("type" to ordinal, "cycleType" to cycleType, "num" to num)
        // -1 means no region is set, and the regionId key is then omitted.
        if (regionId != -1) {
            params["regionId"] = regionId
        }
        // The global branch wraps its consumer with kind 28 where the room branch uses 26; its
        // subscriber pair also differs.
        val onDispatch = ResultHandler(28, callback)
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "")
        Logger2.i(priority = 4, tag = "HttpManager", message = "请求GET=/allrank/getAllRank")
        val request = HttpRequestFactory.get(url)
        request.prepare()
        val data = HttpManager.encodeParams(params)
        LifecycleBinder.bind(request.toObservable(RequestSigner.createParser(request.param, "data", data, AppRankListEntity::class.java, false)), owner)
            .subscribe(ReferrerGiftHandler(type = 12, data = onDispatch), DispatchCallback(kind = 16, target = onDispatch))
    }

    /**
     * Registered with the view's lifecycle owner, so it must be called after the view exists.
     */
    override fun observeRegionChange() {
        val owner = viewLifecycleOwner
        // The observer holds this fragment and is registered for EventRegionIdChange events only.
        val observer = EventObserver<EventRegionIdChange>(13, this)
        LiveEventBus.get(EventRegionIdChange::class.java).observe(owner, observer)
    }

    /**
     * Runs before onViewCreated, so the tags are set before the artwork and the request use them.
     * Missing keys read as 0 and false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            fatherTag = getInt("fatherTag")
            subTag = getInt("subTag")
            isFromRoom = getBoolean("isFromRoom")
        }
    }

    /**
     * The PAG view is stopped and its cache freed only if the binding is still present at this
     * point.
     */
    override fun onDestroy() {
        val bindingForPag = binding
        if (bindingForPag != null) {
            val pagView = bindingForPag.pagRanking
            if (pagView != null) {
                pagView.stop()
            }
            if (pagView != null) {
                pagView.freeCache()
            }
        }
        super.onDestroy()
    }

    /**
     * The artwork is chosen first, then the list is set up; the request comes last so the adapter
     * is attached before any data is bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            val topBg = ivTopBg
            val resId = when (fatherTag) {
                1 -> R.mipmap.pic_bg_topn_day
                2 -> R.mipmap.pic_bg_topn_month
                else -> R.mipmap.pic_bg_topn_week
            }
            topBg.setImageResource(resId)
        }
        binding?.apply {
            val bgRankNumber = rvRankList
            val resId2 = when (fatherTag) {
                1 -> R.mipmap.bg_rank_number_day
                2 -> R.mipmap.bg_rank_number_month
                else -> R.mipmap.bg_rank_number_week
            }
            bgRankNumber.setBackgroundResource(resId2)
        }
        binding?.apply {
            val rankingSource = when (fatherTag) {
                1 -> ""
                2 -> ""
                else -> ""
            }
            // Loads the animation into pagRanking; onDestroy stops that view and frees its cache.
            PagLoader.load(pagRanking, rankingSource)
        }
        binding?.apply {
            val rankList = rvRankList
            rankList.layoutManager = LinearLayoutManager(rankList.context)
            // This is the same adapter instance that bindRankList later submits lists to.
            rankList.adapter = this@RankTimeDetailFragment.adapter.value as RankListAdapter
            // Removing the animator drops the change animations on each submitList.
            // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size.
            rankList.itemAnimator = null
            rankList.setHasFixedSize(true)
            // The list is bound together with an ActionDispatcher that holds this fragment.
            ListController.bind(attachHelper.value as ListController, rankList, ActionDispatcher(9, this@RankTimeDetailFragment))
        }
        requestRankList()
    }
}
