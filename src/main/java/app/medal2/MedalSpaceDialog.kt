/*
 * Shows a centered popup with another user's medal space: a profile header plus two two-column
 * grids of medals and titles. getViewBinding resolves the required child views or throws an
 * exception naming the first missing one. setupDialog then wires the close button and the grids
 * and starts two requests for targetUid. The header callback fills the avatar, VIP badge and
 * counters, while the list callback feeds medalAdapter and titleAdapter and switches between the
 * scroll area and the empty message.
 */
package app.medal2

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.request.MedalRequest
import app.ui.base.BaseCenterPopup
import app.binding.MedalSpaceDialogBinding
import app.medal.ui.MedalAdapter
import app.common.Logger2
import app.network.HttpManager
import app.task.RequestSigner
import app.util.AppUtils
import app.collection.MapUtils
import app.dispatch5.ActionCallback
import app.svip.DispatchAdapter
import app.image.ImageLoader
import app.tracking.ViewUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.medal.entity.MedalSpaceListEntity
import net.rentarex.HttpRequestFactory
import kotlin.reflect.typeOf
import app.view.ViewFinder

@SuppressLint("ViewConstructor")
class MedalSpaceDialog(
    activity: Activity
): BaseCenterPopup<MedalSpaceDialogBinding>(activity) {

    companion object {
        /**
         * Column count shared by the medal and title grids.
         */
        private const val RV_SPAN_COUNT: Int = 2
    }

    override fun getImplLayoutId(): Int {
        return 2131558570
    }

    override fun getLogTag(): String {
        return "MedalSpaceDialog"
    }

    override fun getViewBinding(): MedalSpaceDialogBinding {
        val popupImplView = getPopupImplView()
        // id always holds the view currently being looked up, so when a lookup returns null the
        // early return@run leaves the missing view's id here for the error message.
        var id = 2131362308
        // Every required view must be present; otherwise report the first missing id
        run {
            val civUserInfoHead = ViewFinder.findChildViewById(id, popupImplView) as ImageView? ?: return@run
            id = 2131362337
            ViewFinder.findChildViewById(id, popupImplView) as ImageView? ?: return@run
            id = 2131362357
            val ivEmptyPic = ViewFinder.findChildViewById(id, popupImplView) as ImageView? ?: return@run
            id = 2131362419
            val civCloseDialog = ViewFinder.findChildViewById(id, popupImplView) as ImageView? ?: return@run
            id = 2131362744
            val ivVip = ViewFinder.findChildViewById(id, popupImplView) as ImageView? ?: return@run
            id = 2131363070
            val nsv = ViewFinder.findChildViewById(id, popupImplView) as NestedScrollView? ?: return@run
            id = 2131363232
            val rvMedal = ViewFinder.findChildViewById(id, popupImplView) as RecyclerView? ?: return@run
            id = 2131363268
            val rvTitle = ViewFinder.findChildViewById(id, popupImplView) as RecyclerView? ?: return@run
            id = 2131363534
            val tvEmpty = ViewFinder.findChildViewById(id, popupImplView) as TextView? ?: return@run
            id = 2131363625
            val tvUserInfoMedal = ViewFinder.findChildViewById(id, popupImplView) as TextView? ?: return@run
            id = 2131363628
            val tvUserInfoMedalUid = ViewFinder.findChildViewById(id, popupImplView) as TextView? ?: return@run
            id = 2131363630
            val tvUserInfoMedalReputation = ViewFinder.findChildViewById(id, popupImplView) as TextView? ?: return@run
            id = 2131363644
            val tvUserInfoNick = ViewFinder.findChildViewById(id, popupImplView) as TextView? ?: return@run
            id = 2131363790
            // These lookups are checked for presence only; a missing view still aborts the
            // binding.
            ViewFinder.findChildViewById(id, popupImplView) as TextView? ?: return@run
            id = 2131363791
            ViewFinder.findChildViewById(id, popupImplView) as TextView? ?: return@run
            id = 2131363800
            ViewFinder.findChildViewById(id, popupImplView) as TextView? ?: return@run
            id = 2131363832
            ViewFinder.findChildViewById(id, popupImplView) as TextView? ?: return@run
            // Reached only when every lookup succeeded; the root is cast to ConstraintLayout, so a
            // root of another type throws ClassCastException.
            return MedalSpaceDialogBinding(
                popupImplView as ConstraintLayout,
                civUserInfoHead,
                ivEmptyPic,
                civCloseDialog,
                ivVip,
                nsv,
                rvMedal,
                rvTitle,
                tvEmpty,
                tvUserInfoMedal,
                tvUserInfoMedalUid,
                tvUserInfoMedalReputation,
                tvUserInfoNick
            )
        }
        // Runs only after an early return@run, with id naming the first view that was not found.
        val resourceName = popupImplView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Two adapters of the same class, told apart by the constructor argument: 1 for the medal
     * grid, 2 for the title grid.
     */
    val medalAdapter: MedalAdapter = MedalAdapter(1)
    val titleAdapter: MedalAdapter = MedalAdapter(2)

    /**
     * Uid whose medal space is loaded; it stays 0 until the caller sets it and must be set before
     * setupDialog, which reads it once when it issues its requests.
     */
    var targetUid: Int = 0

    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.run {
            ViewUtils.setClickListener(civCloseDialog, null, { _: View -> dismiss() }, 3)
            rvMedal.run {
                layoutManager = GridLayoutManager(context, RV_SPAN_COUNT)
                adapter = medalAdapter
                // Disabling the item animator makes list submissions redraw without change
                // animations; setHasFixedSize tells RecyclerView that content changes do not alter
                // its own size.
                itemAnimator = null
                setHasFixedSize(true)
            }
            rvTitle.run {
                layoutManager = GridLayoutManager(context, RV_SPAN_COUNT)
                adapter = titleAdapter
                itemAnimator = null
                setHasFixedSize(true)
            }
            MedalRequest.getMedalSpaceInfo(this@MedalSpaceDialog, targetUid) { _, data, _ ->
                mViewBinding?.run {
                    ImageLoader.loadImage(data?.medalLevelPic, ivEmptyPic)
                    ivVip.run {
                        val vipLevel = data?.userVipInfoDTO?.vipLevel
                        // Levels 1 to 8 map to their own badge, and any higher level gets
                        // bg_vip_null but stays visible. A null or non-positive level hides the
                        // badge without changing its image; e.g. vipLevel 3 shows vip_level3.
                        if (vipLevel != null && vipLevel > 0) {
                            val vipResId = when(vipLevel) {
                                1 -> R.drawable.vip_level1
                                2 -> R.drawable.vip_level2
                                3 -> R.drawable.vip_level3
                                4 -> R.drawable.vip_level4
                                5 -> R.drawable.vip_level5
                                6 -> R.drawable.vip_level6
                                7 -> R.drawable.vip_level7
                                8 -> R.drawable.vip_level8
                                else -> R.drawable.bg_vip_null
                            }
                            setImageResource(vipResId)
                        }
                        visibility = if (vipLevel != null && vipLevel > 0) View.VISIBLE else View.GONE
                    }
                    ImageLoader.loadAvatar(data?.avatar, civUserInfoHead, data?.userVipInfoDTO?.vipLevel)
                    // Missing fields fall back to an empty nickname and zero counters rather than
                    // keeping the old text.
                    tvUserInfoNick.text = data?.nick?.toString() ?: ""
                    tvUserInfoMedal.text = (data?.medalTotalNum ?: 0).toString()
                    tvUserInfoMedalUid.text = (data?.total ?: 0).toString()
                    tvUserInfoMedalReputation.text = (data?.rank ?: 0).toString()
                }
            }
            val onResult: (Int, MedalSpaceListEntity?, String) -> Unit = { _, data, _ ->
                mViewBinding?.run {
                    // The empty message shows only when both lists are null or empty, which
                    // includes a null response; one non-empty list is enough to show the scroll
                    // area.
                    nsv.visibility = if (data?.medalList.isNullOrEmpty() && data?.titleList.isNullOrEmpty()) View.GONE else View.VISIBLE
                    tvEmpty.visibility = if (data?.medalList.isNullOrEmpty() && data?.titleList.isNullOrEmpty()) View.VISIBLE else View.GONE
                    medalAdapter.submitList(data?.medalList)
                    titleAdapter.submitList(data?.titleList)
                }
            }
            // POST /medal/getSpaceDetail with the target uid
            val params = MapUtils.paramsOf("targetUid" to targetUid)
            // The steps run in this order: HttpManager is prepared, params are signed with the
            // common params under the key sn, then the request is created and filled from
            // HttpManager.buildParams.
            HttpManager.prepare(false)
            RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/medal/getSpaceDetail")
            val request = HttpRequestFactory.post("/medal/getSpaceDetail")
            request.prepare()
            request.addAll(HttpManager.buildParams(params))
            // Both subscribe arguments, the value consumer and the error consumer, are built
            // around the same MedalSpaceUpdater(onResult).
            AppUtils.bindToDestroy(request.toObservable(MedalSpaceListEntity::class.java), this@MedalSpaceDialog)
                .subscribe(ActionCallback(23, MedalSpaceUpdater(onResult)), DispatchAdapter(15, MedalSpaceUpdater(onResult)))
        }
    }
}
