/*
 * Applies the result of a profile request to a UserProfileFragment, as one of three cases picked
 * by kind. Relation lists are sent as a payload to item 0 of the fragment's view model, which is
 * also the ViewPager2 adapter. A compressed file path is uploaded through UserProfileApi, with a
 * ResultHandler built from the fragment and the file. A UserInfoEntity writes state fields on the
 * fragment, styles and fills the header binding, then rebuilds the tab list and the pager. All of
 * this reads and writes fields owned by the fragment, so the fragment and its binding must exist
 * when invoke runs.
 */
package app.factory

import app.session.UserSession
import anim2.AnimPlayerHelper
import app.chat.ResultHandler
import app.jalrinia.AppUtils
import app.dialog.preview.RainDrawableCallback
import app.dispatch.PageSelectRunnable
import app.event.dispatch.AppHelper
import app.image.GlideRequestManager
import app.image.ImageLoadListener
import app.image.ImageLoader
import app.regex.StringUtils
import app.svga.SvgaHelper
import app.text.CommonUtils
import app.util.FileUtil
import app.util.ResourceUtils
import app.effect.EffectPlayer
import pag.PagLoader
import app.view.ViewHelper
import viewstub.FloatingScreenStub
import vip.VipUtils
import com.bumptech.glide.Glide
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.profile.adapter.profile.payload.PayloadUpdateMyRelationInfo
import com.nw.nawa.voice.business.profile.entity.ProfileTabEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.profile.entity.UserRelationEntity
import app.binding.FloatingScreenViews
import app.profile.adapter.MedalAdapter
import com.nw.nawa.voice.weight.headwear.HeadWearView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * A single callback whose meaning is chosen by kind. 1 takes a List<UserRelationEntity> for the header's
 * relation info, 0 takes a compressed file path to upload, and any other value takes a nullable
 * UserInfoEntity to bind the whole profile. The casts are unchecked, so the caller must pass the
 * matching type. The result is always Unit.
 */
class ProfileUpdateHandler(
    private val fragment: UserProfileFragment,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when(kind){
            1->{
                // The cast is unchecked because of generic erasure, so a list with the wrong
                // element type fails only when the adapter reads it.
                val list = value as MutableList<UserRelationEntity>
                // Passing a payload to position 0 lets the adapter do a partial rebind of that one
                // item instead of drawing it again in full.
                fragment.getViewModel().notifyItemChanged(0, PayloadUpdateMyRelationInfo(list))
            }
            0->{
                val giftCompressPath= value as String
                val file = FileUtil.fileOf(giftCompressPath)
                // A null file or a zero-length file skips the upload. This branch never calls
                // dismissLoading itself, so the loading state stays up until the upload path ends
                // it.
                if (file != null && file.length() > 0) {
                    UserProfileApi.uploadFile(
                        fragment,
                        file,
                        7,
                        ResultHandler(
                            2
                            , fragment
                            , file
                        )
                    )
                } else{
                    // No upload was started, so nothing else would end the loading state. It is
                    // ended here.
                    fragment.dismissLoading()
                }
            }else ->{
                // A null info still dismisses loading, but everything else, including the tab and
                // pager rebuild, sits inside the null check and is skipped.
                val info=value as UserInfoEntity?
                fragment.dismissLoading()
                // This list is captured once and later filled with the tab entries. The same list
                // feeds both the TabLayout loop and the pager's submitList, so the tabs and the
                // pages stay in step.
                val items=fragment.items
                if (info != null) {
                    fragment.nickname = info.appNoStr.toString()
                    fragment.tabIndex = info.inRoomUid
                    // True only when inRoomUid is positive and the profile is not the session
                    // user's own. For example, inRoomUid 12 on someone else's profile gives true,
                    // while the same value on one's own profile gives false.
                    fragment.loaded = info.inRoomUid > 0 && !UserSession.isSelf(fragment.userId)
                    // Becomes 0 when vipInfo is null, and every later VipUtils and ImageLoader
                    // call receives this value.
                    fragment.followCount = info.vipInfo?.vipLevel ?: 0
                    // Fragment fields are written before the binding block because the styling
                    // branch below reads styleMode and followCount back from the fragment.
                    fragment.styleMode = info.svipLevel
                    fragment.binding?.apply {
                        val headerFrame = imageFrame.layoutParams
                        val constraintLayoutParams = headerFrame as ConstraintLayout.LayoutParams
                        // In ConstraintLayout, goneTopMargin takes effect only while the view this
                        // frame is constrained to is GONE. It is 60dp when both the medal and
                        // title lists are empty, and 30dp otherwise.
                        constraintLayoutParams.goneTopMargin = ResourceUtils.dp2px(
                            if (info.medalList.isNullOrEmpty() && info.titleList.isNullOrEmpty()) 60f else 30f
                        )
                        imageFrame.layoutParams = constraintLayoutParams

                        fragment.binding?.apply {
                            if (fragment.styleMode > 0) {
                                // Levels 2 to 6 each pick their own animation. Any other positive
                                // level, including 1 and anything above 6, falls back to the
                                // level-1 file.
                                val img = when (fragment.styleMode) {
                                    2->"https://cdn.audiohub.example/assert/pag/svip_profile_2.pag"
                                    3->"https://cdn.audiohub.example/assert/pag/svip_profile_3.pag"
                                    4->"https://cdn.audiohub.example/assert/pag/svip_profile_4.pag"
                                    5->"https://cdn.audiohub.example/assert/pag/svip_profile_5.pag"
                                    6->"https://cdn.audiohub.example/assert/pag/svip_profile_6.pag"
                                    else->"https://cdn.audiohub.example/assert/pag/svip_profile_1.pag"
                                }
                                PagLoader.load(pagView, img)
                                pagView.visibility=View.VISIBLE
                                // The badge here comes from AppUtils with styleMode, whereas the
                                // non-svip branch takes its badge from VipUtils with followCount.
                                svipBadgeIcon.setImageResource(AppUtils.getVipBadgeRes(fragment.styleMode))
                                svipBadgeIcon.apply { visibility =  View.VISIBLE }

                                // This uses the same rule as the animation choice: 2 to 6 map
                                // directly, and every other positive level gets the level-1
                                // drawable.
                                val levelImg=when(fragment.styleMode){
                                    2->R.drawable.img_svip2
                                    3->R.drawable.img_svip3
                                    4->R.drawable.img_svip4
                                    5->R.drawable.img_svip5
                                    6->R.drawable.img_svip6
                                    else->R.drawable.img_svip1
                                }
                                vipLevelIcon.setImageResource(levelImg)
                                // Each view styled here is styled again in the else branch. A
                                // rebind that moves between the two modes therefore leaves nothing
                                // behind, so any view added to one branch must also be set in the
                                // other.
                                imageBeforeB.setImageResource(R.color.transparent)
                                imageFront.setImageResource(R.drawable.img_info_front_svip)
                                tvMyTalk.setTextColor(ResourceUtils.getColor(R.color.purple_500))
                                imageAfter.setImageResource(R.drawable.img_info_after_svip)
                                imageMyLeft.setImageResource(R.drawable.img_info_left_svip)
                                imageFrame.setImageResource(R.drawable.ic_arrow_up)
                                textFollowCount.setTextColor(ResourceUtils.getColor(R.color.white))
                                textFansCount.setTextColor(ResourceUtils.getColor(R.color.white))
                                textVisitor.setTextColor(ResourceUtils.getColor(R.color.white))
                                textTabMyLiked.setTextColor(ResourceUtils.getColor(R.color.color_text_white))
                                textTabMyFansLiked.setTextColor(ResourceUtils.getColor(R.color.color_text_white))
                                textMyVisitor.setTextColor(ResourceUtils.getColor(R.color.color_text_white))
                                textLikeCount.setTextColor(ResourceUtils.getColor(R.color.color_text_white))
                                imageHeaderBox.setImageResource(R.color.transparent)
                                viewPager.setBackgroundResource(R.color.transparent)
                                viewInfoBackground.setBackgroundResource(R.color.transparent)
                                imageSvipLabel.visibility = View.GONE
                            }else{
                                // Stops playback and frees the cache held by the PAG view before
                                // hiding it, so an animation loaded by an earlier svip bind does
                                // not keep running while hidden.
                                pagView.stop()
                                pagView.freeCache()
                                pagView.visibility=View.GONE
                                // The let yields 0 or 8, which are the values of View.VISIBLE and
                                // View.GONE. For example, followCount 3 sets the badge image and
                                // shows it, while 0 hides it without touching the image.
                                val vipBadge=fragment.followCount.let{
                                    if (it > 0) {
                                        svipBadgeIcon.setImageResource(VipUtils.getVipBadgeRes(it))
                                        0
                                    } else {
                                        8
                                    }
                                }
                                svipBadgeIcon.visibility= vipBadge
                                vipLevelIcon.setImageResource(R.drawable.img_info_svip1)
                                imageBeforeB.setImageResource(R.color.home_bottom_text_color)
                                imageFront.setImageResource(R.drawable.img_info_front)
                                tvMyTalk.setTextColor(ResourceUtils.getColor(R.color.color_text_3))
                                imageAfter.setImageResource(R.drawable.img_info_after)
                                imageMyLeft.setImageResource(R.drawable.img_info_left)
                                imageFrame.setImageResource(R.drawable.ic_dec)
                                textFollowCount.setTextColor(ResourceUtils.getColor(R.color.color_text_1))
                                textFansCount.setTextColor(ResourceUtils.getColor(R.color.color_text_1))
                                textVisitor.setTextColor(ResourceUtils.getColor(R.color.color_text_1))
                                textTabMyLiked.setTextColor(ResourceUtils.getColor(R.color.color_text_3))
                                textTabMyFansLiked.setTextColor(ResourceUtils.getColor(R.color.color_text_3))
                                textMyVisitor.setTextColor(ResourceUtils.getColor(R.color.color_text_3))
                                textLikeCount.setTextColor(ResourceUtils.getColor(R.color.color_text_3))
                                imageHeaderBox.setImageResource(R.color.home_bottom_text_color)
                                viewPager.setBackgroundResource(R.color.home_bottom_text_color)
                                viewInfoBackground.setBackgroundResource(R.color.home_bottom_text_color)
                                imageSvipLabel.visibility = View.VISIBLE
                            }
                            fragment.binding?.apply {
                                // The banner animation plays only for the loaded state computed
                                // above. Otherwise it is reset, so a banner from a previous bind
                                // does not stay on screen.
                                if(fragment.loaded) {
                                    SvgaHelper.loadUrl(svgaBanner, "svga/live.svga")
                                } else {
                                    SvgaHelper.reset(svgaBanner, 0)
                                }
                            }
                        }

                        // Uses the background image when one is set and falls back to the avatar
                        // otherwise. Both calls pass followCount.
                        if (!info.backgroundUrl.isNullOrEmpty()) {
                            ImageLoader.loadThresholdImage(
                                info.backgroundUrl,
                                imageViewPageOne,
                                fragment.followCount
                            )
                        } else {
                            ImageLoader.loadThresholdImage(
                                info.avatar,
                                imageViewPageOne,
                                fragment.followCount
                            )
                        }
                        // The avatar is drawn at 85f together with both headwear sources and the
                        // VIP value, so the header frame follows the same level as the rest of the
                        // header.
                        headWearView.updateHeadWear(
                            85.0f,
                            info.avatar,
                            info.headwearUrl,
                            info.headwearVggUrl,
                            fragment.followCount
                        )
                        // Shown under exactly the same condition as the live banner above.
                        tvFollowTag.visibility =
                            if (fragment.loaded) View.VISIBLE else View.GONE
                        VipUtils.bindVipMedal(
                            imgVipMedal,
                            fragment.followCount
                        )
                        udMyName.text= info.nick.toString()
                        // The nick is bound twice: once as plain text in udMyName, and once
                        // through VipUtils into the VIP name text and its SVGA view.
                        VipUtils.bindVipNameWithSvga(textVipName,svgaVipName,fragment.followCount, R.color.home_bottom_text_color,info.nick)
                        VipUtils.bindVipIdView(
                                textID,
                                ivIDLine,
                                fragment.followCount,
                                R.color.svip6_reward_lineid,
                                info.appNoStr,
                                info.prettyTypeStr)
                        // Counts are converted to Double before compact formatting, so large
                        // integers reach the formatter as doubles.
                        textFollowCount.text=AppHelper.formatCompactNumber(info.followNum.toDouble())
                        textFansCount.text=AppHelper.formatCompactNumber(info.fansNum.toDouble())
                        textVisitor.text=AppHelper.formatCompactNumber(info.visitorNum.toDouble())
                        // likeNum is also stored on the fragment before being shown, so other
                        // fragment code can read it.
                        fragment.fansCount=info.likeNum
                        textLikeCount.text=AppHelper.formatCompactNumber(info.likeNum.toDouble())
                        // The new-fans, new-visitor and new-like markers only ever show on the
                        // user's own profile, whatever flags the server sends.
                        viewFans.visibility = if (info.newFans && UserSession.isSelf(fragment.userId)) View.VISIBLE else View.GONE
                        viewVisitor.visibility = if (info.newVisitor && UserSession.isSelf(fragment.userId)) View.VISIBLE else View.GONE
                        viewLike.visibility = if (info.newLike && UserSession.isSelf(fragment.userId)) View.VISIBLE else View.GONE
                        ImageLoader.loadScaledImage(info.regionInfoVO?.imgFileUrl,viewRegion)
                        viewGender.setImageResource(if (info.gender==1) R.drawable.male else R.drawable.female)
                        birthdayView.text = info.birth?.let { StringUtils.splitPart(it, "-") }.toString()
                        if (!info.experLevelPic.isNullOrEmpty()) {
                            expImgView.visibility = View.VISIBLE
                            ImageLoader.loadScaledImage(info.experLevelPic,expImgView)
                        } else expImgView.visibility = View.GONE
                        // The charm image is pulled 3dp to the left only when the experience image
                        // is visible. That depends on the experience block above having set its
                        // visibility first, so the two blocks must keep this order.
                        if (!info.charmLevelPic.isNullOrEmpty()) {
                            glImgView.visibility = View.VISIBLE
                            ImageLoader.loadScaledImage(info.charmLevelPic,glImgView)
                            if (expImgView.visibility == View.VISIBLE) {
                                val params = glImgView.layoutParams as ViewGroup.MarginLayoutParams
                                params.marginStart = ResourceUtils.dp2px(-3f)
                                glImgView.layoutParams = params
                            }
                        }else glImgView.visibility = View.GONE
                        // An empty laborName hides the whole union row. Otherwise the ID text is
                        // set at once, while the name is set in a Runnable posted to tvMyFate
                        // after ViewHelper has set it up.
                        if (!info.laborName.isNullOrEmpty()) {
                            llMyList.visibility = View.VISIBLE
                            CommonUtils.setTextWithNumber(info.laborUnionId, tvMyText, "ID:")
                            ViewHelper.setup(tvMyFate)
                            tvMyFate.post(LaborNameTextUpdater(tvMyFate, info, 0))
                        } else llMyList.visibility = View.GONE
                        // Identity codes 1 to 7 map to ivMyTag2 to ivMyTag8, and code 8 maps to
                        // ivMyTag1. A null identity list hides all eight.
                        ivMyTag2.visibility = if (info.userIdentity?.contains(1) == true) View.VISIBLE else View.GONE
                        ivMyTag3.visibility = if (info.userIdentity?.contains(2) == true) View.VISIBLE else View.GONE
                        ivMyTag4.visibility = if (info.userIdentity?.contains(3) == true) View.VISIBLE else View.GONE
                        ivMyTag5.visibility = if (info.userIdentity?.contains(4) == true) View.VISIBLE else View.GONE
                        ivMyTag6.visibility = if (info.userIdentity?.contains(5) == true) View.VISIBLE else View.GONE
                        ivMyTag7.visibility = if (info.userIdentity?.contains(6) == true) View.VISIBLE else View.GONE
                        ivMyTag8.visibility = if (info.userIdentity?.contains(7) == true) View.VISIBLE else View.GONE
                        ivMyTag1.visibility = if (info.userIdentity?.contains(8) == true) View.VISIBLE else View.GONE
                        // The section stays visible while at least one of the union row or the
                        // eight tags is visible. It reads visibilities set just above, so it has
                        // to come after them.
                        constrainPageThree.visibility =
                            if (llMyList.visibility == View.VISIBLE || ivMyTag1.visibility == View.VISIBLE ||
                                ivMyTag2.visibility == View.VISIBLE || ivMyTag3.visibility == View.VISIBLE
                                || ivMyTag4.visibility == View.VISIBLE || ivMyTag5.visibility == View.VISIBLE
                                || ivMyTag6.visibility == View.VISIBLE || ivMyTag7.visibility == View.VISIBLE
                                || ivMyTag8.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                        if (!info.userDesc.isNullOrEmpty()) {
                            tvMyTalk.visibility = View.VISIBLE
                            tvMyTalk.text = info.userDesc
                        }else tvMyTalk.visibility = View.GONE

                        recyclerViewOne.visibility = if (info.medalList.isNullOrEmpty())  View.GONE else View.VISIBLE
                        // The medal list is only submitted when it is not empty, so a later empty
                        // result hides the list but leaves the old items in the adapter.
                        if (!info.medalList.isNullOrEmpty()) {
                            (fragment.visitorAdapter.value as MedalAdapter).submitList(info.medalList)
                        }
                        recyclerViews.visibility = if (info.titleList.isNullOrEmpty()) View.GONE else View.VISIBLE
                        if (!info.titleList.isNullOrEmpty()) {
                            // For example, 5 titles give 5 / 3 + 1 = 2 rows, so 64dp in pixels,
                            // and 2 titles give one 32dp row.
                            val layoutParams = recyclerViews.layoutParams
                            // one 32dp row per three titles
                            layoutParams.height = ResourceUtils.dp2px(32f) * (((info.titleList?.size ?: 0) / 3) + 1)
                            recyclerViews.layoutParams = layoutParams
                            fragment.photoAdapter.value.submitList(info.titleList)
                        }
                        // The stub holder is created only once per fragment and then reused by
                        // every later bind. It is hidden at the start of each bind, so the
                        // floating screen stays hidden unless this result carries an item.
                        if (fragment.disposable == null) {
                           fragment.disposable = FloatingScreenStub(viewStub)
                        }
                        fragment.disposable?.hide()
                        info.floatingScreenItem?.let { item ->
                            fragment.disposable?.let { holder ->
                                // inflate the floating screen layout on first use
                                if (holder.rootView == null) {
                                    // A ViewStub can be inflated only once, so the inflated root
                                    // and its binding are cached on the holder. The null check
                                    // keeps later binds from inflating again.
                                    val inflated = holder.stub.inflate()
                                    holder.rootView = inflated
                                    holder.binding = FloatingScreenViews.bind(inflated)
                                }
                                holder.binding?.let { screen ->
                                    if (item.mp4Url.isNotEmpty()) {
                                        // The effects are chosen by priority: the MP4 effect if
                                        // its URL is set, then the SVGA effect, then the picture
                                        // rain. The MP4 is played with Int.MAX_VALUE as its repeat
                                        // argument.
                                        AnimPlayerHelper.play(screen.animView, item.mp4Url, Int.MAX_VALUE)
                                    } else if (item.vggUrl.isNotEmpty()) {
                                        SvgaHelper.loadUrl(screen.svgaView, item.vggUrl)
                                    } else {
                                        val picUrlList = item.picUrlList
                                        if (!picUrlList.isNullOrEmpty()) {
                                            val rainView = screen.rainView
                                            rainView.setWind(5)
                                            rainView.setRandomWind(true)
                                            rainView.setRotate(true)
                                            // Auto-rotate is off only when picEffect is 1.
                                            rainView.setAutoRotate(item.picEffect != 1)
                                            rainView.setOnce(false)
                                            rainView.randomSize = true
                                            rainView.minSize = 0.6f
                                            rainView.maxSize = 1.0f
                                            rainView.setRandomSpeed(true)
                                            // Integer division shares 20 drops among the pictures.
                                            // For example, 3 URLs give 6 each, and more than 20
                                            // URLs give 0.
                                            rainView.setMaxNum(20 / picUrlList.size)
                                            for (url in picUrlList) {
                                                val callback = RainDrawableCallback(rainView, 1)
                                                // Empty URLs are skipped but still create an unused
                                                // callback. Each loaded drawable reaches the rain
                                                // view through its own ImageLoadListener.
                                                // Int.MIN_VALUE is Glide's SIZE_ORIGINAL, so images
                                                // load at full size.
                                                if (!url.isNullOrEmpty()) {
                                                    (Glide.with(ResourceUtils.getApp()) as GlideRequestManager)
                                                        .`as`(Drawable::class.java)
                                                        .applyDefaultOptions()
                                                        .applyIconOptions()
                                                        .load(url)
                                                        .addListener(ImageLoadListener(callback, 2))
                                                        .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The car effect plays only when the switch is on and at least one of the
                        // SVGA or MP4 URLs is present. Both URLs are passed, and EffectPlayer
                        // receives whichever are non-empty.
                        if (info.spaceCarSwitch && (!info.carUrl.isNullOrEmpty() || !info.carMp4Url.isNullOrEmpty())) {
                            EffectPlayer.showSvgaAndMp4(4, info.carUrl, info.carMp4Url)
                        }
                        // Both follow fields must be written before updateFollowState, which reads
                        // them back from the fragment.
                        fragment.following = info.isFollowMe
                        fragment.blocked = info.isFollowByMe
                        fragment.updateFollowState()
                    }
                    // The tabs are rebuilt on every non-null bind: the shared list is cleared and
                    // refilled with three fixed entries, and the old tabs are removed before the
                    // new ones are added.
                    fragment.binding?.apply {
                        tabLayout.apply {
                            items.clear()
                            items.add(ProfileTabEntity(0, ResourceUtils.getString(R.string.profile_tab_happening, null)))
                            items.add(ProfileTabEntity(1, ResourceUtils.getString(R.string.profile_tab_albums, null)))
                            items.add(ProfileTabEntity(2, ResourceUtils.getString(R.string.profile_tab_likes, null)))
                            removeAllTabs()
                            items.forEachIndexed { index, item ->
                                val tab = newTab()
                                val tabEntity = item as ProfileTabEntity
                                // A new custom view is inflated for each tab and kept in
                                // fragment.likeIcon, so after the loop that field holds only the
                                // last tab's view.
                                fragment.likeIcon = LayoutInflater.from(fragment.context).inflate(R.layout.layout_tab_custom_gradient, null)
                                fragment.likeIcon?.let { tabView ->
                                    val title = tabView.findViewById<TextView>(R.id.tv_tab_title)!!
                                    val indicator = tabView.findViewById<View>(R.id.view_line)!!
                                    fragment.applyGradientBackground(indicator)
                                    // Only the first tab starts with the selected look: text
                                    // gradient and visible indicator. The others get the other
                                    // gradient and an INVISIBLE indicator, which still takes
                                    // layout space.
                                    if (index == 0) {
                                        fragment.applyTextGradient(title)
                                    } else {
                                        fragment.applyHighlightGradient(title)
                                    }
                                    title.text = tabEntity.tabName
                                    indicator.visibility = if (index != 0) View.INVISIBLE else View.VISIBLE
                                }
                                tab.setCustomView(fragment.likeIcon)
                                tab.tag = index
                                addTab(tab)
                            }
                            // The listener is attached after all tabs are added, so the automatic
                            // selection of the first added tab is not reported to it.
                            addOnTabSelectedListener(fragment.followListener)
                        }
                    }
                    fragment.binding?.apply {
                        viewPager.apply {
                            orientation = ViewPager2.ORIENTATION_HORIZONTAL
                            // The pager reads the same items list that the tabs were just built
                            // from, with the fragment's view model as its adapter.
                            registerOnPageChangeCallback(fragment.callback)
                            adapter = fragment.getViewModel()
                            fragment.getViewModel().submitList(items)
                            // Posting defers the PageSelectRunnable until after this pass of the
                            // message queue, so it runs once the adapter and the submitted list
                            // are in place.
                            post(
                                PageSelectRunnable(this, 2)
                            )
                        }
                    }

                }
            }

        }
        // Every branch ends here. No outcome from the upload or the binding is reported to the
        // caller.
        return Unit
    }
}
