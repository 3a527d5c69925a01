/*
 * Shows a draggable leaderboard popup: a three-place podium sits above a scrolling list, and the
 * view can switch between two rank types and two cycles ("day" or EGG_CYCLE_TYPE_ALL).
 * getViewBinding finds every required child view and builds the binding. setupDialog then wires
 * the close button, the four tab views and the RecyclerView, and starts the first load. Every
 * selection goes through loadRank. It stores the new rankType and cycleType, restyles the tabs,
 * and posts a signed request. The first three entries of the result go to setTop3Data and the rest
 * go to the adapter. The mFirst flag lets the very first call get past the check that skips an
 * unchanged selection.
 */
package app.egg

import android.app.Activity
import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogEggRankBinding
import app.click.setOnClick
import app.common.Logger2
import app.util.ResourceUtils
import app.room.game.EggUserAdapter
import app.image.ImageLoader
import app.lifecycle.bindToDestroy
import app.network.HttpManager
import app.task.RequestSigner
import app.ui.base.BaseDragPopup
import app.util.formatCount
import app.vap.LazyFactory
import app.view.ViewFinder
import com.noober.background.view.BLTextView
import com.nw.nawa.voice.business.room.game.egg.entity.EggRankResultEntity
import com.nw.nawa.voice.business.room.game.egg.entity.EggUserEntity
import net.rentarex.HttpRequestFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class EggRankDialog(context: Activity) : BaseDragPopup<DialogEggRankBinding>(context) {
    /**
     * The adapter holds the ranks below the podium, so it only ever gets entries from index 3
     * onward.
     */
    private val rankAdapter by LazyFactory.create { EggUserAdapter() }

    /**
     * Setting this before the dialog is set up chooses the cycle of the first load, because
     * setupDialog passes it to loadRank; after that, loadRank overwrites it with each new
     * selection.
     */
    @JvmField var cycleType = "day"
    /**
     * Rank type currently shown; 1 gives the charm-tab styling and any other value the rich-tab
     * styling. The same value is sent as "type" in the request.
     */
    @JvmField var rankType = 1
    /**
     * Filled in setupDialog in the order first, second, third; setTop3Data indexes these three
     * lists with the same positions 0 to 2, so each must hold the three views in matching order.
     */
    private val top3AvatarList = mutableListOf<ImageView>()
    private val top3NickList = mutableListOf<TextView>()
    private val top3NumList = mutableListOf<TextView>()
    private var mFirst = true // also set again when a rank request fails, so the same selection can be retried
    override fun getImplLayoutId(): Int {
        return com.nw.nawa.voice.R.layout.dialog_egg_rank
    }

    override fun getLogTag(): String {
        return "EggRankDialog"
    }

    /**
     * Looks up each required child view in turn and sets id before each lookup, so when a lookup
     * returns null, id still names that view. Example: if ivClose is found but the first avatar is
     * not, the exception message gives the avatar's resource name. The FrameLayout found first is
     * only checked to be present; it is not passed to the binding.
     */
    override fun getViewBinding(): DialogEggRankBinding {
        val rootView = popupImplView
        var id = 2131362195
        if ((ViewFinder.findChildViewById(2131362195, rootView) as FrameLayout?) != null) {
            id = 2131362419
            val ivClose = ViewFinder.findChildViewById(2131362419, rootView) as ImageView?
            if (ivClose != null) {
                id = 2131362508
                val ivAvatar1 = ViewFinder.findChildViewById(2131362508, rootView) as ImageView?
                if (ivAvatar1 != null) {
                    id = 2131362509
                    val ivAvatar2 = ViewFinder.findChildViewById(2131362509, rootView) as ImageView?
                    if (ivAvatar2 != null) {
                        id = 2131362510
                        val ivAvatar3 = ViewFinder.findChildViewById(2131362510, rootView) as ImageView?
                        if (ivAvatar3 != null) {
                            id = 2131363244
                            val rvRank = ViewFinder.findChildViewById(2131363244, rootView) as RecyclerView?
                            if (rvRank != null) {
                                id = 2131363385
                                val tvRich = ViewFinder.findChildViewById(2131363385, rootView) as TextView?
                                if (tvRich != null) {
                                    id = 2131363388
                                    val tvCharming = ViewFinder.findChildViewById(2131363388, rootView) as TextView?
                                    if (tvCharming != null) {
                                        id = 2131363519
                                        val tvDay = ViewFinder.findChildViewById(2131363519, rootView) as TextView?
                                        if (tvDay != null) {
                                            id = 2131363651
                                            val tvNick1 = ViewFinder.findChildViewById(2131363651, rootView) as TextView?
                                            if (tvNick1 != null) {
                                                id = 2131363652
                                                val tvNick2 = ViewFinder.findChildViewById(2131363652, rootView) as TextView?
                                                if (tvNick2 != null) {
                                                    id = 2131363653
                                                    val tvNick3 = ViewFinder.findChildViewById(2131363653, rootView) as TextView?
                                                    if (tvNick3 != null) {
                                                        id = 2131363824
                                                        val tvNum1 = ViewFinder.findChildViewById(2131363824,
                                                            rootView) as BLTextView?
                                                        if (tvNum1 != null) {
                                                            id = 2131363825
                                                            val tvNum2 = ViewFinder.findChildViewById(2131363825,
                                                                rootView) as BLTextView?
                                                            if (tvNum2 != null) {
                                                                id = 2131363826
                                                                val tvNum3 = ViewFinder.findChildViewById(2131363826,
                                                                    rootView) as BLTextView?
                                                                if (tvNum3 != null) {
                                                                    id = 2131363882
                                                                    val tvAllTime = ViewFinder.findChildViewById(2131363882,
                                                                        rootView) as TextView?
                                                                    if (tvAllTime != null) {
                                                                        // Reached only when all fifteen views are found; the
                                                                        // root view is cast to ConstraintLayout, and that
                                                                        // cast throws if the layout's root is another type.
                                                                        return DialogEggRankBinding(rootView as ConstraintLayout,
                                                                            ivClose, ivAvatar1, ivAvatar2, ivAvatar3, rvRank, tvRich,
                                                                            tvCharming, tvDay, tvNick1, tvNick2, tvNick3,
                                                                            tvNum1, tvNum2, tvNum3, tvAllTime)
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
        // Reached as soon as any lookup gives null; getResourceName turns the last id tried into a
        // readable name for the message.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupDialog() {
        super.setupDialog()
        // Without a binding, no click is wired and no load starts.
        val vb = mViewBinding ?: return
        vb.run {
            val titleTv = tvDay
            // Position 0, 1 and 2 in each list is rank 1, 2 and 3, matching the loop index in
            // setTop3Data.
            top3AvatarList.addAll(arrayOf(ivAvatar1, ivAvatar2, ivAvatar3))
            top3NickList.addAll(arrayOf(tvNick1, tvNick2, tvNick3))
            top3NumList.addAll(arrayOf(tvNum1, tvNum2, tvNum3))
            // Clearing mFirst here means a later loadRank with the same selection is skipped. It
            // only runs again once the selection changes or a request fails.
            ivClose.setOnClick(block = { mFirst = false; dismiss() })
            // Each tab changes one axis and keeps the other: the rich and charm tabs keep
            // cycleType, and the day and all-time tabs keep rankType.
            tvRich.setOnClick(block = {
                loadRank(2, cycleType)
            })
            tvCharming.setOnClick(block = {
                loadRank(1, cycleType)
            })
            // The day tab is marked selected at once; the loadRank call below restyles all four
            // tabs in any case.
            titleTv.isSelected = true
            titleTv.setOnClick(block = {
                loadRank(rankType, "day")
            })
            tvAllTime.setOnClick(block = {
                loadRank(rankType, EGG_CYCLE_TYPE_ALL)
            })
            rvRank.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = rankAdapter
                // With no item animator, a newly submitted list replaces the rows without change
                // animations.
                itemAnimator = null
                setHasFixedSize(true)
            }
            // mFirst is still true at this point, so loadRank's check for an unchanged selection
            // does not skip this first load.
            loadRank(rankType, cycleType)
        }
    }

    /**
     * Returns early when both targets equal the current selection and a load has already been
     * made. Otherwise it stores the targets, restyles the tabs and requests rank data. Example:
     * with rankType 1, cycleType "day" and mFirst false, loadRank(1, "day") does nothing, while
     * loadRank(2, "day") switches to the rich board.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun loadRank(targetRankType: Int, targetCycleType: String) {
        // after the first load, only reload when the selection changed
        if (cycleType == targetCycleType && rankType == targetRankType && !mFirst) return
        // The selection is stored before the request is sent, so the tabs show the new choice even
        // if the request later fails.
        mFirst = false
        cycleType = targetCycleType
        rankType = targetRankType
        mViewBinding?.let {
            val tvAlltime = it.tvAllTime
            val tvDay = it.tvDay
            val tvRich = it.tvRich
            val tvCharmingl = it.tvCharming

            // Any cycle other than "day" highlights the all-time tab.
            if ("day" == cycleType) {
                tvDay.isSelected = true
                tvDay.setTextColor(Color.WHITE)

                tvAlltime.isSelected = false
                tvAlltime.setTextColor(ResourceUtils.getColor(2131100924))
            } else {
                tvAlltime.isSelected = true
                tvAlltime.setTextColor(Color.WHITE)

                tvDay.isSelected = false
                tvDay.setTextColor(ResourceUtils.getColor(2131100924))
            }

            // Only 1 takes the charm branch; every other value takes the rich branch, which sets
            // the adapter's rankType to 2.
            if (rankType == 1) {
                tvCharmingl.isSelected = true
                tvCharmingl.setBackgroundResource(2131230908)
                tvCharmingl.setTextColor(ResourceUtils.getColor(2131099762))

                tvRich.isSelected = false
                tvRich.setBackgroundResource(2131230909)
                tvRich.setTextColor(ResourceUtils.getColor(2131100051))


                // Each podium count label gets a leading icon for the current rank type; the zeros
                // leave the top, end and bottom drawables empty.
                top3NumList.forEach { tv -> tv.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231566, 0, 0, 0) }
                rankAdapter.rankType = 1
            } else {
                tvCharmingl.isSelected = false
                tvCharmingl.setBackgroundResource(2131230907)
                tvCharmingl.setTextColor(ResourceUtils.getColor(2131100051))

                tvRich.isSelected = true
                tvRich.setBackgroundResource(2131230906)
                tvRich.setTextColor(ResourceUtils.getColor(2131099856))
                top3NumList.forEach { tv -> tv.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231335, 0, 0, 0) }
                rankAdapter.rankType = 2
            }
        }

        // Splits the server list. With more than three entries, the first three go to the podium
        // and the rest to the adapter; with three or fewer, all go to the podium and the adapter
        // is cleared. Example: seven entries fill the podium with entries 0 to 2 and the list with
        // entries 3 to 6. A null rankVoList changes nothing on screen.
        val onRankResult: (EggRankResultEntity) -> Unit = {
            it.rankVoList?.run {
                if (size > 3) {
                    setTop3Data(subList(0, 3))
                    rankAdapter.submitList(subList(3, size))
                } else {
                    setTop3Data(this)
                    rankAdapter.submitList(null)
                }
            }
        }
        // The body carries the just-stored selection under the keys "cycleType" and "type".
        val params = arrayMapOf("cycleType" to cycleType, "type" to rankType)
        // A failed request calls back with null: the previous podium and list stay visible and the
        // same selection can be requested again.
        val callback: (EggRankResultEntity?) -> Unit = { result -> if (result != null) onRankResult(result) else { mFirst = true } }
        HttpManager.prepare(false)
        // params is signed here, before it is encoded into the request below.
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/egg/rank")
        val request = HttpRequestFactory.postJson("/egg/rank")
        request.prepare()
        request.addAll(HttpManager.encodeParams(params))
        // Both outcomes end in callback: a success passes the parsed EggRankResultEntity, and an
        // error passes null.
        request.toObservable(typeOf<EggRankResultEntity>().javaType)
            .bindToDestroy(this)
            .subscribe({ data: Any? -> callback(data as EggRankResultEntity?) }, { _: Throwable -> callback(null) })
    }

    /**
     * Always fills exactly three podium slots. A slot past the end of the list is reset to a
     * placeholder avatar, "???" and "0", so a two-entry result also clears the third slot left
     * from an earlier load.
     */
    private fun setTop3Data(list: List<EggUserEntity>) {
        repeat(3) {
            if (it < list.size) {
                ImageLoader.loadAvatar(list[it].avatar, top3AvatarList[it])
                top3NickList[it].text = list[it].nick.toString()
                // formatCount turns the raw total into the text shown under each podium avatar.
                top3NumList[it].text = formatCount(list[it].totalNum)
            } else {
                top3AvatarList[it].setImageResource(2131231248)
                top3NickList[it].text = "???"
                top3NumList[it].text = "0"
            }

        }
    }
}
