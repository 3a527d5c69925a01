/*
 * Binds one profile-tab row that has four sections (cp, relations, family and union), and it does
 * so in two phases. A full bind styles the row and wires the relation grid and its padding rule.
 * While the fragment's view is attached, it also starts the cp load and two signed GET requests
 * tied to the fragment's view lifecycle, then asks the fragment to observe user data. bindPayloads
 * later draws each section from its own typed payload object on the same holder. The lazily
 * created grid adapter is shared by both phases, so lists submitted from payloads land in the grid
 * set up during the full bind.
 */
package app.profile.tabs

import app.adapter.AdapterDelegate
import app.click.ClickDispatcher
import app.click.DispatchWrapper
import app.factory.DispatchCallback
import app.factory.MultiCallback
import app.factory.ProfileResultCallback
import app.factory.ProfileUpdateHandler
import app.factory.UserProfileApi
import app.factory.UserProfileFragment
import app.image.ImageLoader
import app.login2.NavigationClickListener
import app.medal.ResultHandler
import app.net.CurrentFamily
import app.profile.adapter.UserRelationAdapter
import app.task.RequestSigner
import app.tracking.ViewUtils
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nw.nawa.voice.business.profile.adapter.profile.payload.PayloadUpdateMyCpInfo
import com.nw.nawa.voice.business.profile.adapter.profile.payload.PayloadUpdateMyFamily
import com.nw.nawa.voice.business.profile.adapter.profile.payload.PayloadUpdateMyRelationInfo
import com.nw.nawa.voice.business.profile.adapter.profile.payload.PayloadUpdateMyUnionInfo
import com.nw.nawa.voice.business.profile.entity.UnionAgencyEntity
import com.nw.nawa.voice.business.profile.entity.UserRelationEntity
import app.common.Logger2
import app.util.ResourceUtils
import net.rentarex.GetRequest
import http.responseParser
import pag.PagLoader
import app.lifecycle.LifecycleBinder
import app.session.UserSession
import app.view.ViewHelper
import app.network.HttpManager
/**
 * This class handles the profile tab view, including CP(Couple) information, Family information, Relations, and more.
 * It's a delegate class for managing the view data in the profile tab.
 *
 * @property fragment Reference to the UserProfileFragment to access necessary resources and user information.
 */
class ProfileTabDelegate(@JvmField val fragment: UserProfileFragment) : AdapterDelegate {

    // Lazy initialization of the grid adapter used to display user relations.
    private val gridAdapter: Lazy<UserRelationAdapter> = lazy {
        // Created on first access and then reused by every holder this delegate binds. Each full
        // bind replaces its onListChanged, so padding updates go to the grid of the most recently
        // bound holder.
        UserRelationAdapter()
    }

    /**
     * Creates a new ViewHolder instance for the profile tab.
     *
     * @param context The context in which the view is created.
     * @param parent The parent view group for the view holder.
     * @return A new instance of CpProfileHolder.
     */
    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        // Both bind methods cast the holder back to CpProfileHolder, so this delegate must only
        // receive holders created here.
        return CpProfileHolder(parent)
    }

    /**
     * Binds data to the ViewHolder for the profile tab.
     * Initializes views, sets up click listeners, and fetches data for the CP, relation and union information.
     *
     * @param holder The ViewHolder to bind data to.
     * @param position The position of the item in the adapter.
     * @param payload The data to bind to the ViewHolder.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payload: Any?) {
        // The cast comes before the null check, so even a call with a null item throws if the
        // holder is of another type.
        val cpHolder = holder as CpProfileHolder
        // A null item skips everything, including the network requests, so the row stays unstyled
        // and nothing loads.
        if (payload == null) return

        val binding = cpHolder.binding
        // The four section arrows are mirrored again on every full bind, for right-to-left
        // layouts.
        ViewHelper.mirrorForRtl(binding.ivCpArrow)
        ViewHelper.mirrorForRtl(binding.ivUnionArrow)
        ViewHelper.mirrorForRtl(binding.ivRelationArrow)
        ViewHelper.mirrorForRtl(binding.ivFamilyArrow)

        // The same listener type is also built with 1 for the union section and with 2 for the
        // empty cp card, so the integer is what tells these uses apart.
        ViewUtils.setClickListener(
            binding.ivRelationArrow,
            listener = CpRelationClickListener(this, 0)
        )
        // All four labels follow one color rule: any styleMode above zero takes the first
        // resource, and zero or a negative value takes the second. For example, styleMode 1 gives
        // the first color and styleMode 0 gives the second.
        binding.tvCpLabel.setTextColor(ResourceUtils.getColor(if (fragment.styleMode > 0) 2131100082 else 2131099750))
        binding.tvRelationLabel.setTextColor(ResourceUtils.getColor(if (fragment.styleMode > 0) 2131100082 else 2131099750))
        binding.tvFamilyLabel.setTextColor(ResourceUtils.getColor(if (fragment.styleMode > 0) 2131100082 else 2131099750))
        binding.tvUnionLabel.setTextColor(ResourceUtils.getColor(if (fragment.styleMode > 0) 2131100082 else 2131099750))

        binding.rvRelation.apply {
            // Three columns per row, with item animations turned off and fixed size declared.
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@ProfileTabDelegate.gridAdapter.value
            itemAnimator = null
            setHasFixedSize(true)
        }
        // Padding depends on how many items the adapter holds. For example, two or more items get
        // no side padding, one item gets 97.5dp on each side, and zero items also get taller top
        // and bottom padding.
        gridAdapter.value.onListChanged = {
            if (gridAdapter.value.items.size > 1) {
                // Two or more items: 25dp on top and 20dp on the bottom.
                binding.rvRelation.setPadding(
                    0,
                    ResourceUtils.dp2px(25f),
                    0,
                    ResourceUtils.dp2px(20f)
                )
            } else if (gridAdapter.value.items.size == 1) {
                // Exactly one item: the same vertical padding as above, with 97.5dp left and
                // right.
                binding.rvRelation.setPadding(
                    ResourceUtils.dp2px(97.5f),
                    ResourceUtils.dp2px(25f),
                    ResourceUtils.dp2px(97.5f),
                    ResourceUtils.dp2px(20f)
                )
            } else {
                // Empty list: 97.5dp on the sides and 32.5dp above and below.
                binding.rvRelation.setPadding(
                    ResourceUtils.dp2px(97.5f),
                    ResourceUtils.dp2px(32.5f),
                    ResourceUtils.dp2px(97.5f),
                    ResourceUtils.dp2px(32.5f)
                )
            }
        }

        // Every full bind with a non-null item issues all of these requests again while the view
        // is attached. Each request is bound to fragment.viewLifecycleOwner.
        if (!fragment.isViewDetached()) {
            // Request user CP(Couple) information.
            UserProfileApi.loadCpRelations(fragment.viewLifecycleOwner, fragment.userId, ProfileResultCallback(fragment, 2))

            // Request user relations data.
            val relationOwner = fragment.viewLifecycleOwner
            // Success (DispatchCallback 0) and failure (DispatchWrapper 26) are both routed into
            // this one ResultHandler, which wraps the relation handler built with 1.
            val relationHandler = ProfileUpdateHandler(fragment, 1)
            val relationParams = arrayMapOf<String, Any>(Pair("queryUid", fragment.userId))
            val relationResult = ResultHandler(20, relationHandler)
            // The union request below repeats the same order: prepare, copy in the common params,
            // sign, log, build the GET, prepare it, then attach the encoded map.
            HttpManager.prepare(false)
            relationParams.putAll(RequestSigner.commonParams)
            // Signing runs after putAll, so it sees the common params as well as queryUid. The
            // same map is passed twice with the key name "sn", and that map is what gets encoded
            // next.
            RequestSigner.sign(relationParams, null, relationParams, "sn")
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/relation/listSpecialRelationTop3")
            val relationRequest = GetRequest.get("/relation/listSpecialRelationTop3")
            relationRequest.prepare()
            // The whole signed map goes into a single "data" parameter instead of separate query
            // fields.
            relationRequest.param.add(HttpManager.encodeParams(relationParams), "data")
            // LifecycleBinder ties the parsed list observable to the view lifecycle owner read
            // above.
            LifecycleBinder.bind(
                relationRequest.toObservable(responseParser<List<UserRelationEntity>>(false)),
                relationOwner
            ).subscribe(DispatchCallback(0, relationResult), DispatchWrapper(26, relationResult))

            // Request user union information.
            val unionOwner = fragment.viewLifecycleOwner
            // This is the same callback type as the cp load, but built with 1 instead of 2.
            val unionCallback = ProfileResultCallback(fragment, 1)
            // The union request names the user "tgUid", while the relation request names the same
            // fragment.userId "queryUid".
            val unionParams = arrayMapOf<String, Any>(Pair("tgUid", fragment.userId))
            HttpManager.prepare(false)
            unionParams.putAll(RequestSigner.commonParams)
            RequestSigner.sign(unionParams, null, unionParams, "sn")
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/clubm/laborUnionInfo")
            val unionRequest = GetRequest.get("/clubm/laborUnionInfo")
            unionRequest.prepare()
            // The subscriber order is the reverse of the relation request: the DispatchWrapper
            // (27) handles success, and the DispatchCallback handles errors.
            unionRequest.param.add(HttpManager.encodeParams(unionParams), "data")
            // A failed request goes to the union request's own error branch (DispatchCallback kind 3), which hands
            // the callback the error's code and no union.
            LifecycleBinder.bind(
                unionRequest.toObservable(responseParser<UnionAgencyEntity>(false)),
                unionOwner
            ).subscribe(DispatchWrapper(27, unionCallback), DispatchCallback(3, unionCallback))

            // Observe user data changes.
            fragment.observeUserData()
        }
    }

    /**
     * Binds payload data to the ViewHolder for partial updates.
     * This method updates specific parts of the view without re-binding the entire holder.
     *
     * @param holder The ViewHolder to bind the payload to.
     * @param position The position of the item in the adapter.
     * @param payload The item bound to the holder.
     * @param payloads A list of payload updates for partial updates.
     */
    override fun bindPayloads(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payload: Any?,
        payloads: MutableList<Any>
    ) {
        val cpHolder = holder as CpProfileHolder
        // A null item or an empty payload list returns without touching any view.
        if (payload == null || payloads.isEmpty()) return

        val binding = cpHolder.binding
        // Payloads are applied in list order, so a later payload of the same type overwrites what
        // an earlier one drew.
        for (update in payloads) {
            when (update) {
                is PayloadUpdateMyCpInfo -> {
                    // Only the first cp entry is used. An empty list skips just this payload
                    // through continue, and later payloads are still applied.
                    val cpRelationEntity = update.data.getOrNull(0) ?: continue
                    val leftUser = cpRelationEntity.leftUser
                    val fromUrl = leftUser?.avatar
                    ImageLoader.loadAvatar(
                        fromUrl,
                        binding.ivCpLeftAvatar,
                        leftUser?.vipInfo?.vipLevel,
                        true
                    )
                    // The left avatar's listener is built from the fixed value 8 alone and carries
                    // no cp data.
                    ViewUtils.setClickListener(
                        binding.ivCpLeftAvatar,
                        listener = NavigationClickListener(8)
                    )

                    val rightUser = cpRelationEntity.rightUser
                    // A right user with a non-empty avatar selects the filled card. A null right
                    // user, or a null or empty avatar, falls through to the empty card.
                    if (rightUser?.avatar?.isNotEmpty() == true) {
                        val relationLevel = cpRelationEntity.curRelationLevel
                        // Levels 1 to 3 pick the matching animation. Any other value, such as 0 or
                        // 5, uses the lv0 file.
                        PagLoader.load(
                            binding.pagCp, when (relationLevel) {
                                1 -> "assets://pag/cp_profile_lv1.pag"
                                2 -> "assets://pag/cp_profile_lv2.pag"
                                3 -> "assets://pag/cp_profile_lv3.pag"
                                else -> "assets://pag/cp_profile_lv0.pag"
                            }
                        )
                        // Both level icons follow the same mapping as the animation. For example,
                        // level 2 gives the second listed icon on both the left and the right.
                        binding.ivCpLevelLeft.setImageResource(
                            when (relationLevel) {
                                1 -> 2131231240
                                2 -> 2131231241
                                3 -> 2131231242
                                else -> 2131231239
                            }
                        )
                        binding.ivCpLevelLeft.visibility = View.VISIBLE
                        binding.ivCpLevelRight.setImageResource(
                            when (relationLevel) {
                                1 -> 2131231240
                                2 -> 2131231241
                                3 -> 2131231242
                                else -> 2131231239
                            }
                        )
                        binding.ivCpLevelRight.visibility = View.VISIBLE
                        binding.tvCpLevelName.text = "${cpRelationEntity.levelName}"
                        binding.tvCpLevelName.visibility = View.VISIBLE
                        binding.tvCpDays.text = "${cpRelationEntity.days}"
                        binding.layoutCpDays.visibility = View.VISIBLE
                        // Level 3 shows a scrolling description to everyone. Lower levels show a
                        // progress bar, but only on the viewer's own profile.
                        if (relationLevel == 3) {
                            var cpDesc = ""
                            // Each desc is followed by two spaces. For example, entries "a" and
                            // "b" build "a  b  ". A null relationDesc leaves the text empty.
                            cpRelationEntity.relationDesc?.forEach {
                                cpDesc += it.desc + "  "
                            }
                            ViewHelper.startMarquee(binding.tvCpDesc)
                            binding.tvCpDesc.text = cpDesc
                            binding.tvCpDesc.visibility = View.VISIBLE
                            binding.tvCpDesc.isSelected = true
                            binding.tvCpDays.requestFocus()
                        } else {
                            if (UserSession.isSelf(fragment.userId)) {
                                // For example, curLevelValue 40 and nextLevelNeedValue 100 show
                                // "40/100", with max 100 and progress 40.
                                binding.tvCpProgress.text = "${cpRelationEntity.curLevelValue}/${cpRelationEntity.nextLevelNeedValue}"
                                binding.pbCpLevel.max = cpRelationEntity.nextLevelNeedValue
                                binding.pbCpLevel.progress = cpRelationEntity.curLevelValue
                                binding.layoutCpProgress.visibility = View.VISIBLE
                            }
                        }
                        ImageLoader.loadAvatar(
                            cpRelationEntity.rightUser?.avatar,
                            binding.ivCpRightAvatar,
                            cpRelationEntity.rightUser?.vipInfo?.vipLevel,
                            true
                        )
                        ViewUtils.setClickListener(
                            binding.ivCpRightAvatar,
                            listener = CpUserProfileClickListener(cpRelationEntity, 0)
                        )
                        // A tap on the whole card goes through ClickDispatcher with 11 and this
                        // entity, while the family section uses 10.
                        ViewUtils.setClickListener(
                            binding.clCp,
                            listener = ClickDispatcher(
                                11,
                                this,
                                cpRelationEntity
                            )
                        )
                    } else {
                        // Empty state: the add icon and the empty layout are shown, and the right
                        // avatar gets a fixed image. A card tap uses listener variant 2.
                        binding.ivCpAdd.setImageResource(2131230892)
                        binding.layoutCpEmpty.visibility = View.VISIBLE
                        binding.ivCpRightAvatar.setImageResource(2131231250)
                        ViewUtils.setClickListener(
                            binding.clCp,
                            listener = CpRelationClickListener(
                                this,
                                2
                            )
                        )
                    }
                }

                is PayloadUpdateMyFamily -> {
                    val familyInfo = update.data
                    // The level icon, cover, title and badge are set even when familyInfo is null,
                    // with null values passed through.
                    binding.ivFamilyLevel.setImageResource(CurrentFamily.levelIcon(familyInfo?.familyLevel))
                    ImageLoader.loadImage(familyInfo?.frontCover, binding.ivFamilyCover)
                    binding.tvFamilyTitle.text = "${familyInfo?.familyTitle}"
                    binding.tvFamilyMemberNum.text = "${familyInfo?.memberNum}"
                    binding.ivFamilyLevelBadge.setImageResource(
                        CurrentFamily.levelBadge(familyInfo?.familyLevel)
                    )
                    // A null familyInfo or a familyId of 0 hides the section. For example,
                    // familyId 0 gives GONE, and any other id gives VISIBLE.
                    binding.layoutFamily.visibility =
                        if (familyInfo == null || familyInfo.familyId == 0) View.GONE else View.VISIBLE
                    // The click listener is attached whether or not the section is visible, and it
                    // carries familyInfo even when that is null.
                    ViewUtils.setClickListener(
                        binding.layoutFamily,
                        listener = ClickDispatcher(10, this, familyInfo)
                    )
                }

                is PayloadUpdateMyRelationInfo -> {
                    // An empty list on the viewer's own profile gets one placeholder with
                    // relationType -1, added directly to the payload's list, so the grid shows one
                    // cell. On another user's profile the section is hidden and the empty list is
                    // still submitted.
                    val userRelations = update.data.also {
                        if (it.isEmpty()) {
                            if (UserSession.isSelf(fragment.userId)) {
                                it.add(UserRelationEntity(relationType = -1))
                            } else {
                                binding.layoutRelation.visibility = View.GONE
                            }
                        }
                    }
                    // The list is handed to the shared adapter, which the padding listener set in
                    // bindViewHolder reads its item count from.
                    gridAdapter.value.submitList(userRelations)
                }

                is PayloadUpdateMyUnionInfo -> {
                    val code = update.code
                    val unionInfo = update.data
                    // The section shows only when the code is exactly 200 and a union is present.
                    // Any other code, or a null union, hides it and leaves the earlier texts and
                    // avatar in place.
                    binding.layoutUnion.visibility =
                        if (code == 200 && unionInfo != null) View.VISIBLE else View.GONE
                    if (code == 200 && unionInfo != null) {
                        ImageLoader.loadAvatar(
                            unionInfo.avatar,
                            binding.ivUnionAvatar,
                            unionInfo.vipInfo?.vipLevel,
                            true
                        )
                        binding.tvUnionAnchorNum.text = "${unionInfo.anchorNum}"
                        binding.tvUnionName.text = "${unionInfo.laborUnionName}"
                        // On the viewer's own profile the arrow is visible and the layout becomes
                        // clickable with variant 1. Otherwise the arrow is INVISIBLE, which keeps
                        // its space, and no listener is set here.
                        binding.ivUnionArrow.visibility = if (UserSession.isSelf(fragment.userId)) {
                            ViewUtils.setClickListener(
                                binding.layoutUnion,
                                listener = CpRelationClickListener(this, 1)
                            )
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        }
                    }
                }
            }
        }
    }
}
