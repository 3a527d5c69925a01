/*
 * Handles a request result for one of two screens, picked by kind. Kind 0 takes a parsed
 * MedalDetailEntity from p2 and rebuilds the medal name, banner pages and progress bar held by a
 * MultiTypeBinding, storing the progress in the MedalTabAdapter; DispatchingObserver creates this
 * kind when a medal is selected. Any other kind reads a status code from p1 and a message from p3.
 * On 200 it lowers the RoomBlackListFragment's remaining count, refreshes the title and removes
 * the UserInfoEntity from its adapter; on any other code it toasts a non-empty message.
 */
package app.medal

import android.widget.TextView
import app.binding.RoomBlackListBinding
import app.binding.MultiTypeBinding
import app.common.BoundTask
import app.task.SwitchTask
import app.medal.ui.MedalItemAdapter
import app.callback.CallbackInterface
import app.room.ui3.RoomBlackListFragment
import app.util.ResourceUtils
import app.util.ToastUtils
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.medal.EventChangeMedalItemSelect
import com.nw.nawa.voice.business.medal.entity.MedalDetailEntity
import com.nw.nawa.voice.business.medal.entity.MedalItemEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.zhpan.bannerview.BannerViewPager

/**
 * Request result handler; [kind] 0 fills the medal detail view, any other kind updates the remaining count.
 */
class MedalLoadCallback(
    val binding: Any,
    val state: Any,
    val event: Any,
    val kind: Int
) : CallbackInterface {
    /**
     * Both kinds return Unit. Kind 0 reads only p2, and when p2 is null no view is touched.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                binding as MultiTypeBinding
                state as MedalTabAdapter
                event as EventChangeMedalItemSelect
                p2 as MedalDetailEntity?
                if (p2 != null) {
                    val tvName = binding.fourthChild as TextView
                    val tvProgress = binding.fifthChild as TextView
                    val progressBar = binding.thirdChild as RoundCornerProgressBar
                    val banner = binding.secondChild as BannerViewPager<Any>

                    tvName.text = p2.medalName.toString()

                    val itemAdapter = state.bannerAdapter
                    val bannerItems = state.bannerItems
                    // Only tab 2 puts the banner adapter into static mode.
                    itemAdapter.staticMode = event.tabId == 2
                    // Both the item list and the adapter's position map are cleared first, so
                    // nothing from the previously shown medal stays behind.
                    bannerItems.clear()
                    state.bannerAdapter.entitiesByPosition.clear()
                    // selectedIndex holds the progress count used for the bar and the text; it is
                    // not a position in the item list.
                    state.selectedIndex = p2.progressNum
                    if (p2.upgradeFlag == 1 && !p2.medalItemList.isNullOrEmpty()) {
                        bannerItems.addAll(p2.medalItemList!!)
                        banner.refreshData(bannerItems)
                        banner.post(
                            SwitchTask(
                                3,
                                binding,
                                p2
                            )
                        )
                        // gear indexes the item list. For example, with upgrade values 10, 50 and
                        // 100, gear 1 and progressNum 20, the max is 50 and the text reads 20/50;
                        // a gear outside the list gives 0.
                        val maxGrade =
                            p2.medalItemList!!.getOrNull(p2.gear)?.upgradeValue ?: 0
                        progressBar.setMax(maxGrade.toFloat())
                        progressBar.setProgress(state.selectedIndex.toFloat())
                        tvProgress.text = "${state.selectedIndex}/$maxGrade"
                    } else {
                        // The single fallback page takes its description, name and picture from
                        // the selected event and its pag and vgg urls from the first detail item,
                        // which are null when the list is empty or null.
                        val pagUrl = p2.medalItemList?.getOrNull(0)?.pagUrl
                        val vggUrl = p2.medalItemList?.getOrNull(0)?.vggUrl
                        val infoItem =
                            MedalItemEntity(
                                event.itemData.conditionDescription,
                                event.itemData.medalName,
                                event.itemData.picUrl,
                                vggUrl = vggUrl,
                                pagUrl = pagUrl
                            )
                        bannerItems.addAll(listOf(infoItem))
                        banner.refreshData(bannerItems)
                        banner.post(
                            BoundTask(
                                3,
                                binding
                            )
                        )
                        // The max is fixed at 1, so the text reads selectedIndex/1, for example
                        // 0/1.
                        progressBar.setMax(1f)
                        progressBar.setProgress(state.selectedIndex.toFloat())
                        tvProgress.text = "${state.selectedIndex}/1"
                    }
                }
                return Unit
            }
            else -> {
                // In this kind the binding field holds the fragment and the state field holds the
                // view binding.
                binding as RoomBlackListFragment
                state as RoomBlackListBinding
                event as UserInfoEntity
                val code = p1 as Int
                val msg = p3 as String
                if (code == 200) {
                    val remaining = binding.remainingCount
                    // The count never drops below 0. At 0 the title is not rewritten, but the
                    // entry is still removed.
                    if (remaining > 0) {
                        binding.remainingCount = remaining - 1
                        // The title is the string resource followed by the counts, for example "
                        // (4/10)" after going down from 5 of 10.
                        state.tvTitle.text =
                            ResourceUtils.getString(R.string.groupComtrolPlatform, null) + " (${binding.remainingCount}/${binding.totalCount})"
                    }
                    binding.getAdapter().remove(event)
                } else if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
                return Unit
            }
        }
    }
}
