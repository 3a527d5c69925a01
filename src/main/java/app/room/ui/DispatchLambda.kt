/*
 * Runs one of seven two-argument callbacks, chosen by `kind`, against a `receiver` and an `extra`
 * captured when the object was built. Each branch casts `receiver`, `extra`, `p1` and `p2` to the
 * types that branch expects, so building an instance with the wrong pairing fails only when
 * `invoke` runs. Some branches write shared flags into `RoomStateManager` or `GiftManager` before
 * handing off to the receiver. Others update views in a binding, start an upload, navigate within
 * the host fragment, or fill a shared array slot by slot.
 */
package app.room.ui

import Cd.p_2
import android.graphics.drawable.Drawable
import android.view.View
import app.factory.UserProfileApi
import app.chat.ResultHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.manager.photo.PhotoBean
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.find.entity.RoomFindActivityEntity
import com.nw.nawa.voice.manager.socketio.EventFamilyApplyResult
import databinding.DiscoverBannerBinding
import app.binding.HonorTabBinding
import app.binding.DalvoTecAddBinding
import app.discover.DiscoverPageAdapter
import app.family.ui.FamilyDetailFragment
import app.family.ui.FamilyListFragment
import app.family.ui.FamilySettingFragment
import app.animation.GiftManager
import activity.honor.HonorTabAdapter
import app.main.MainFragment
import app.mine.MineFragment
import app.room.callback.RoomStateManager
import app.dalvotec.DalvoTecAddFragment
import app.util.FileUtil
import app.util.ResourceUtils
import app.util.ToastUtils
import app.room.event.VoiceRoomFragment
import java.io.File
import kotlin.jvm.internal.Ref
import com.nw.nawa.voice.R

/**
 * `kind` selects the branch in `invoke`, where 0 to 5 have their own branches and any other value
 * falls to the array-filling branch.
 */
class DispatchLambda(
    val kind: Int,
    val receiver: Any?,
    val extra: Any?,
) : p_2 {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val r = receiver as SelectionPanel
                val g = extra as Int?
                val isMute = p1 as Boolean
                // In this branch both `p1` and `p2` must be non-null `Boolean`s, or the casts
                // throw.
                val isLock = p2 as Boolean
                // Both flags are written before `selectEntry` runs, because `selectEntry` reads
                // `RoomStateManager.muted` to choose between mic members and all room members.
                RoomStateManager.muted = isMute
                GiftManager.giftPanelShown = isLock
                r.selectEntry(g)
            }
            1 -> {
                val r = receiver as DalvoTecAddFragment
                val binding = extra as DalvoTecAddBinding
                val list = p1 as List<*>
                // `bgFile` becomes the file of the `PhotoBean` that `sd.h_2.P(0, list)` yields, or
                // null when that result is null.
                r.bgFile = (sd.h_2.P(0, list) as PhotoBean?)?.file
                // The pick button is hidden even when no file was obtained.
                binding.pickButton.visibility = View.GONE
                val mFile: File? = r.bgFile
                val imageView = (r.binding as DalvoTecAddBinding?)?.bgImage
                // The image loads only when the file exists and the fragment's own binding still
                // has an image view; otherwise the old image stays. The placeholder drawable is
                // shown both while loading and on error.
                if (FileUtil.exists(mFile) && imageView != null) {
                    val options = RequestOptions().placeholder(R.drawable.ic_room_image_placeholder).error(R.drawable.ic_room_image_placeholder)
                    Glide.with(imageView.context)
                        .`as`(Drawable::class.java)
                        .load(mFile)
                        .apply(options)
                        .into(imageView)
                }
                // This runs after `bgFile` is assigned, so the submit button's state reflects the
                // newly picked file.
                r.updateSubmitButton()
            }
            2 -> {
                val r = receiver as HonorTabAdapter
                val binding = extra as HonorTabBinding
                val pos = p1 as Int
                r.position = pos
                r.bindHistoryRanks(binding)
            }
            3 -> {
                val r = receiver as FamilySettingFragment
                val b = extra as FamilyEntity
                val photo = p1 as List<*>
                // An empty pick list does nothing. Otherwise only the first photo is uploaded,
                // with the loading indicator shown first, and the result goes to a `ResultHandler`
                // of kind 19 holding this fragment and family.
                if (photo.isNotEmpty()) {
                    r.showLoading(true)
                    UserProfileApi.uploadFile(r.viewLifecycleOwner, (photo[0] as PhotoBean).file, 9, ResultHandler(19, r, b))
                }
            }
            4 -> {
                val r = receiver as DiscoverPageAdapter
                val binding = extra as DiscoverBannerBinding
                val list = p1 as List<RoomFindActivityEntity>
                // The adapter's rank list is replaced as a whole, not merged.
                r.rankItems.clear()
                r.rankItems.addAll(list)
                // The banner group and indicator are shown or hidden together. For example, 0
                // entries gives `GONE` for both, and 3 entries gives `VISIBLE`. The banner is
                // refreshed even with an empty list.
                binding.groupBanner.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                binding.indicator.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                binding.banner.refreshData(list)
            }
            5 -> {
                val r = receiver as MineFragment
                val event = extra as EventFamilyApplyResult
                val state = p1 as Int
                val family = p2 as FamilyEntity?
                if (state == 200 && (family == null || family.familyId != 0)) {
                    // Nothing is shown or opened unless a family list, detail or settings screen
                    // is already in the main fragment's stack.
                    if (r.mainFragment.findFragment(FamilyListFragment::class.java) != null || r.mainFragment.findFragment(FamilyDetailFragment::class.java) != null || r.mainFragment.findFragment(FamilySettingFragment::class.java) != null) {
                        // The toast title comes from the socket event's data, not from the family
                        // passed in `p2`.
                        ToastUtils.show(1, ResourceUtils.getString(R.string.room_family_joined, arrayOf(event.data.familyTitle)))
                        val host = r.mainFragment
                        val fragment = FamilyDetailFragment()
                        fragment.familyEntity = family
                        // The second argument is VoiceRoomFragment when host finds one,
                        // otherwise MainFragment.
                        host.startWithPopTo(fragment, if (host.findFragment(VoiceRoomFragment::class.java) == null) MainFragment::class.java else VoiceRoomFragment::class.java)
                    }
                }
            }
            else -> {
                // `p1` is ignored in this branch. The element is stored at the shared counter's
                // current index, and the counter is then incremented, so successive calls fill
                // consecutive slots. A call past the array's end throws.
                val elements = receiver as Array<ud.i_2?>
                val index = extra as Ref.IntRef
                val element = p2 as ud.g_2
                elements[index.element++] = element
            }
        }
    }
}
