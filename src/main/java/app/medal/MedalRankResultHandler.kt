/*
 * Turns the result of a paged list request into view and adapter updates, with one branch per
 * label: medal ranking, room member list, two family tab lists, and a discover list for any other
 * label. The constructor fixes the binding, the adapter holder in arg1, and a flag that separates
 * a fresh load (true) from a load-more page (false). invoke is then called with the page payload
 * as p1 and a Boolean has-more value as p2. Each branch casts arg0 and arg1 to the types it
 * expects, so a label paired with the wrong binding or adapter throws before any view changes.
 * Every branch ends by closing the refresh or load-more state and setting whether more can be
 * loaded.
 */
package app.medal

import com.nw.nawa.voice.R
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.CardItemBinding
import app.binding.ControlBarBinding
import app.binding.FamilyTabBinding
import app.binding.MultiTypeBinding
import app.task.RoomViewBinding
import app.task.ActionRunnable
import app.discover.DiscoverPageAdapter
import app.event.dispatch.AppHelper
import app.family.FamilyTabAdapter
import app.family.FamilyTabDelegate
import app.image.ImageLoader
import app.medal.ui.MedalRankAdapter
import app.room.level.MemberListAdapter
import app.text.CommonUtils
import vip.VipUtils
import com.nw.nawa.voice.business.medal.entity.MedalRankEntity
import com.nw.nawa.voice.business.room.room_level.entity.RoomMemberListEntity
import com.nw.nawa.voice.weight.GradientTextView
import com.opensource.svgaplayer.SVGAImageView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Implements a two-argument function type, so an instance can be handed over directly as a result
 * callback; label picks the branch and does not change after construction.
 */
class MedalRankResultHandler(
    val arg0: ViewBinding,
    val flag: Boolean,
    val arg1: Any,
    val label: Int
) : (Any?, Any?) -> Any {

    /**
     * p2 must be a non-null Boolean in every branch, or its cast throws. The returned Unit carries
     * nothing, so only the side effects on views and adapters matter.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (label) {
            // 勋章排行: 前三名单独展示, 其余交给列表
            0 -> run {
            // Both casts come first, so a mismatched binding or delegate fails before the own-rank
            // row or the podium is touched.
            arg0 as CardItemBinding
            arg1 as MedalTabAdapterDelegate

            // lazyOf wraps a value that is already read, so arg1.adapter is read here once and not
            // deferred.
            val adapter = lazyOf(arg1.adapter)
            // The payload must be non-null in this branch, so a null p1 makes this cast throw. The
            // member-list branch below takes a nullable payload instead.
            val rankResult = p1 as MedalRankEntity
            val hasMore = p2 as Boolean

            // Only a fresh load fills the user's own row and the top three. A load-more page skips
            // all of that and only appends to the list.
            if (flag) {
                val meRank = rankResult.meRank

                arg0.run {
                    (myRank as MultiTypeBinding).run {
                        // If the response has no meRank, the own-rank row keeps whatever it showed
                        // before.
                        meRank?.let { user ->
                            (tvRank as TextView).run {

                                // Ranks above 50 collapse to a fixed label. Rank 7 shows 7 and
                                // rank 63 shows 50+. The if yields either a String or an Int, and
                                // toString turns both into text.
                                text = (if (user.rank > 50) "50+" else user.rank).toString()
                            }

                            (ivVipMedal as ImageView).run {
                                VipUtils.bindVipMedal(
                                    this,
                                    user.userVipInfoDTO?.vipLevel
                                )
                            }

                            // The avatar gets the same VIP level as the medal and the name, so all
                            // three parts of the row are styled from one value.
                            ImageLoader.loadImageWithOptions(
                                user.avatar,
                                ivAvatar as ImageView,
                                user.userVipInfoDTO?.vipLevel,
                                true
                            )

                            (tvName as GradientTextView).run {
                                VipUtils.bindVipNameWithSvga(
                                    tvName = this,
                                    svgaView = svgaName as SVGAImageView,
                                    vipType = user.userVipInfoDTO?.vipLevel,
                                    selectedBgColor = R.color.color_FF834501,
                                    name = user.nick
                                )
                            }

                            (tvId as TextView).run {
                                // Joins the literal ID: prefix with appNoStr into this label.
                                CommonUtils.setConcatenatedText(
                                    a = "ID:",
                                    b = user.appNoStr,
                                    textView = this
                                )
                            }

                            (tvTotal as TextView).run {
                                text = AppHelper.formatCompactNumber(user.total)
                            }
                        }
                    }

                    // At most three entries are taken for the podium. If ranks is null, every
                    // getOrNull below yields null, so all three podium slots show their
                    // placeholder state.
                    val ranks = rankResult.ranks?.take(3)

                    // apply runs even on a null receiver, so the null check inside chooses between
                    // filling the slot from the entry and resetting it to placeholders.
                    ranks?.getOrNull(0).apply {
                        if (this != null) {
                            run {
                                // Inside apply the receiver is the rank entry. avatar, nick,
                                // appNoStr and totalStr are read from that entry, while ivFirst
                                // and firstRank come from the surrounding binding.
                                ImageLoader.loadPlaceholderImage(
                                    imgUrl = avatar,
                                    imageView = ivFirst
                                )
                            }

                            (firstRank as RoomViewBinding).run {
                                VipUtils.bindVipNameWithSvga(
                                    tvName = titleText as GradientTextView,
                                    svgaView = svgaView as SVGAImageView,
                                    vipType = userVipInfoDTO?.vipLevel,
                                    selectedBgColor = R.color.color_FF834501,
                                    name = nick
                                )

                                (subtitleText as TextView).text = "ID:${appNoStr}"
                                (contentView as TextView).text = totalStr.toString()
                            }

                        } else {
                            // An empty slot gets a fixed drawable resource, ？？？ in place of the
                            // name and ID, and a zero total. A short list therefore never leaves
                            // data from an earlier load in the slot.
                            run {
                                ivFirst.setImageResource(
                                    2131231248
                                )
                            }

                            (firstRank as RoomViewBinding).run {
                                (titleText as GradientTextView).text = "？？？"
                                (subtitleText as TextView).text = "ID:？？？"
                                (contentView as TextView).text = "0"
                            }
                        }
                    }

                    // Same fill-or-placeholder logic as the first slot, applied to second place
                    // and its own views.
                    ranks?.getOrNull(1).apply {
                        if (this != null) {
                            run {
                                ImageLoader.loadPlaceholderImage(
                                    imgUrl = avatar,
                                    imageView = ivSecond
                                )
                            }

                            (secondRank as RoomViewBinding).run {
                                VipUtils.bindVipNameWithSvga(
                                    tvName = titleText as GradientTextView,
                                    svgaView = svgaView as SVGAImageView,
                                    vipType = userVipInfoDTO?.vipLevel,
                                    selectedBgColor = R.color.color_FF834501,
                                    name = nick
                                )

                                (subtitleText as TextView).text = "ID:${appNoStr}"
                                (contentView as TextView).text = totalStr.toString()
                            }

                        } else {
                            run {
                                ivSecond.setImageResource(
                                    2131231248
                                )
                            }

                            (secondRank as RoomViewBinding).run {
                                (titleText as GradientTextView).text = "？？？"
                                (subtitleText as TextView).text = "ID:？？？"
                                (contentView as TextView).text = "0"
                            }
                        }
                    }

                    // Same logic again for third place. With only two ranks, this slot takes the
                    // placeholder branch.
                    ranks?.getOrNull(2).apply {
                        if (this != null) {
                            run {
                                ImageLoader.loadPlaceholderImage(
                                    imgUrl = avatar,
                                    imageView = ivThird
                                )
                            }

                            (thirdRank as RoomViewBinding).run {
                                VipUtils.bindVipNameWithSvga(
                                    tvName = titleText as GradientTextView,
                                    svgaView = svgaView as SVGAImageView,
                                    vipType = userVipInfoDTO?.vipLevel,
                                    selectedBgColor = R.color.color_FF834501,
                                    name = nick
                                )

                                (subtitleText as TextView).text = "ID:${appNoStr}"
                                (contentView as TextView).text = totalStr.toString()
                            }

                        } else {
                            run {
                                ivThird.setImageResource(
                                    2131231248
                                )
                            }

                            (thirdRank as RoomViewBinding).run {
                                (titleText as GradientTextView).text = "？？？"
                                (subtitleText as TextView).text = "ID:？？？"
                                (contentView as TextView).text = "0"
                            }
                        }
                    }
                }

                // Entries after the third go to the list. With 10 ranks, 3 go to the podium and 7
                // to the list. With 3 or fewer, the list is emptied.
                val remainingCount = (rankResult.ranks?.size ?: 0) - 3
                // The delayed ActionRunnable built from arg1 is posted only in this branch. When
                // the list is emptied it is not scheduled.
                if (remainingCount > 0) {
                    (adapter.value as MedalRankAdapter).submitList(
                        rankResult.ranks?.let {
                            // takeLast(size - 3) keeps the same entries as dropping the first
                            // three, so no podium entry also appears in the list.
                            it.takeLast(it.size - 3)
                        }
                    )
                    (arg0.rvRank as RecyclerView).postDelayed(ActionRunnable(4, arg1), 500L)
                } else {
                    (adapter.value as MedalRankAdapter).submitList(emptyList<Any>())
                }
                (arg0.refreshLayout as SmartRefreshLayout).finishRefresh()
            } else {
                // Load-more pages are appended whole, with no three-entry split, because the
                // podium is filled only on a fresh load. An empty or null page appends nothing,
                // but finishLoadMore still runs and ends the loading footer.
                rankResult.ranks?.takeIf { it.isNotEmpty() }
                    ?.let { ranks ->
                        (adapter.value as MedalRankAdapter).addAll(ranks)
                    }
                (arg0.refreshLayout as SmartRefreshLayout).finishLoadMore()
            }
            (arg0.refreshLayout as SmartRefreshLayout).setEnableLoadMore(hasMore)
        }
            // 房间成员列表
            1 -> run {
            // Member-list branch. The RoomViewBinding's subtitle and title views show the current
            // and maximum counts, and its contentView is the SmartRefreshLayout.
            arg0 as RoomViewBinding
            arg1 as MemberListAdapter

            val adapter = arg1
            val memberListResult = p1 as RoomMemberListEntity?
            val hasMore = p2 as Boolean

            // The header counts are rewritten on every call, refresh or load-more. Counts of 12
            // and 50 show as 12 and /50.
            arg0.run {
                (subtitleText as TextView).text = memberListResult?.curRoomMemberNum.toString()
                (titleText as TextView).text = "/" + memberListResult?.roomMemberMaxNum.toString()
            }

            // A refresh replaces the whole list with this page's members.
            if (flag) {
                adapter.submitList(
                    memberListResult?.memberList
                )
                (arg0.contentView as SmartRefreshLayout).finishRefresh()
            } else {
                // On load-more, only a non-empty page is appended. finishLoadMore runs either way.
                memberListResult?.memberList?.takeIf { it.isNotEmpty() }
                    ?.let { memberList ->
                        adapter.addAll(memberList)
                    }
                (arg0.contentView as SmartRefreshLayout).finishLoadMore()
            }

            (arg0.contentView as SmartRefreshLayout).setEnableLoadMore(hasMore)
        }
            // 分页列表: flag 为 true 时刷新, 否则追加
            2 -> run {
            // Both family-tab branches use refreshLayout directly without a cast, unlike the other
            // branches, which cast it to SmartRefreshLayout.
            arg0 as FamilyTabBinding
            arg1 as FamilyTabAdapter

            @Suppress("UNCHECKED_CAST")
            val adapter = arg1.memberAdapter
            // Only the List cast is checked at runtime, not the element type. A null p1 fails
            // here.
            val newMyFamilyList = p1 as List<Any>
            val hasMore = p2 as Boolean

            if (flag) {
                // Refresh replaces the member adapter's contents, and load-more appends to them,
                // with the same empty-page guard as the other branches.
                adapter.submitList(newMyFamilyList)
                arg0.refreshLayout.finishRefresh()
            } else {
                newMyFamilyList.takeIf { it.isNotEmpty() }
                    ?.let {
                        adapter.addAll(it)
                    }
                arg0.refreshLayout.finishLoadMore()
            }
            arg0.refreshLayout.setEnableLoadMore(hasMore)
        }
            3 -> run {
            arg0 as FamilyTabBinding
            arg1 as FamilyTabDelegate

            @Suppress("UNCHECKED_CAST")
            val adapter = arg1.adapter as k2.k<Any, *>
            val newRankList = p1 as List<Any>
            val hasMore = p2 as Boolean

            if (flag) {
                adapter.submitList(newRankList)
                arg0.refreshLayout.finishRefresh()
            } else {
                newRankList.takeIf { it.isNotEmpty() }
                    ?.let {
                        adapter.addAll(it)
                    }
                arg0.refreshLayout.finishLoadMore()
            }
            arg0.refreshLayout.setEnableLoadMore(hasMore)
        }
            else -> run {
            // Fallback for every label other than 0 to 3. It expects a ControlBarBinding and pages
            // through the DiscoverPageAdapter's listAdapter.
            arg0 as ControlBarBinding
            arg1 as DiscoverPageAdapter

            val adapter = arg1
            val newCreatureList = p1 as List<Any>
            val hasMore = p2 as Boolean

            arg0.run {
                if (flag) {
                    @Suppress("UNCHECKED_CAST")
                    (adapter.listAdapter as k2.k<Any, *>).submitList(newCreatureList)
                    (refreshLayout as SmartRefreshLayout).finishRefresh()
                } else {
                    newCreatureList.takeIf { it.isNotEmpty() }
                        ?.let {
                            @Suppress("UNCHECKED_CAST")
                            (adapter.listAdapter as k2.k<Any, *>).addAll(it)
                        }
                    (refreshLayout as SmartRefreshLayout).finishLoadMore()
                }
                (refreshLayout as SmartRefreshLayout).setEnableLoadMore(hasMore)
            }
        }
        }
        return Unit
    }
}
