/*
 * Routes one result callback to many screens. Each ActionDispatcher is created with a kind that
 * picks a branch of invoke, plus a receiver and a payload captured at that time. The argument p1
 * is cast to whatever type that branch expects. Kind, receiver, payload and result type must match
 * the branch exactly, or invoke throws ClassCastException. Every branch returns Unit, so the
 * caller gets no value back.
 */
package app.valnoto.history

import android.view.View
import com.nw.nawa.voice.business.find.entity.FindGameBannerList
import androidx.core.view.isVisible
import app.binding.ControlBarBinding
import app.binding.FamilyHeaderBinding
import app.binding.MusicListBinding
import app.binding.SVipRewardBinding
import app.binding.SVipRankFragmentBinding
import app.binding.SwitchableItemBinding
import app.binding.TabItemBinding
import app.binding.apply.AnimTrack
import callback.ResultCallback
import app.discover.DiscoverPageAdapter
import app.family.ui.FamilyApplyListFragment
import app.family.ui.FamilyDetailFragment
import app.family.ui.FamilyManagerListFragment
import app.family.ui.FamilyMuteListFragment
import app.family.ui.FamilySettingFragment
import app.family.ui.FamilyShareFragment
import app.image.ImageLoader
import app.mall.mine.MallSecondFragment
import app.mall.mine.MallVipSendFragment
import app.music.scan.MusicListFragment
import app.music.scan.ScanMusicFragment
import app.net.CurrentFamily
import app.util2.AppUtils
import app.room.socket.NamedTask
import app.util.MainThreadPoster
import app.util.ResourceUtils
import app.util.ToastUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity
import com.nw.nawa.voice.business.find.entity.FindConfigEntity
import com.nw.nawa.voice.business.mall.entity.MallSendTabEntity
import com.nw.nawa.voice.business.mall.entity.PayloadUpdateLeftDay
import com.nw.nawa.voice.business.mall.entity.ShopEntity
import com.nw.nawa.voice.business.profile.entity.FileResultEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.music.entity.ScanMusicEntity
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToHistoryEntity
import com.nw.nawa.voice.business.svip.entity.SVipRewardEntity
import com.nw.nawa.voice.database.entity.MusicDBEntity
import com.zhpan.bannerview.BannerViewPager
import gift.board.GiftBoardDialog
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicInteger
import svip.SVipRankFragment

// 根据 kind 分派到不同页面的回调逻辑
class ActionDispatcher(
    val kind: Int,
    val receiver: Any,
    val payload: Any,
) : ResultCallback {
    /**
     * Any kind not in 0..13, negative values included, falls into the else branch, which expects
     * the gift-board counter types.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // Kind 0 is created by ValnoToHistoryDelegate.bind with the tab's TabItemBinding
                // as receiver and the delegate itself as payload; p1 is the fetched history list.
                val binding = receiver as TabItemBinding
                val delegate = payload as ValnoToHistoryDelegate
                binding.apply {
                    val data = p1 as List<ValnoToHistoryEntity>?
                    if (data.isNullOrEmpty()) {
                        emptyLayout.visibility = View.VISIBLE
                        recyclerView.visibility = View.GONE
                    } else {
                        emptyLayout.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE
                        // Reading the lazy value returns the binder that ValnoToHistoryDelegate
                        // attached to this recyclerView.
                        val adapter = delegate.adapter.value as ValnoToGiftItemBinder
                        adapter.submitList(data)
                    }
                }
            }

            1 -> {
                val familyApplyListFragment = receiver as FamilyApplyListFragment
                val entity = payload as FamilyMemberEntity
                val code = p1 as Int
                // Loading is dismissed for every code. The applicant row is removed only on 200 or
                // 380002, and any other code leaves the list as it is.
                familyApplyListFragment.dismissLoading()
                if (code == 200 || code == 380002) {
                    familyApplyListFragment.memberAdapter.remove(entity)
                }
            }

            2 -> {
                val familyManagerListFragment = receiver as FamilyManagerListFragment
                val entity = payload as FamilyMemberEntity
                // Only code 200 shows the toast and removes the member; other codes give no
                // feedback here. Kind 3 has the same shape for the mute list.
                if (p1 as Int == 200) {
                    ToastUtils.show(R.string.operate_success)
                    familyManagerListFragment.adapter.remove(entity)
                }
            }

            3 -> {
                val familyMuteListFragment = receiver as FamilyMuteListFragment
                val entity = payload as FamilyMemberEntity
                if (p1 as Int == 200) {
                    ToastUtils.show(R.string.operate_success)
                    familyMuteListFragment.adapter.remove(entity)
                }
            }

            4 -> {
                val familySettingFragment = receiver as FamilySettingFragment
                val entity = payload as FileResultEntity
                // The cast only checks the type; the value is unused, so the cover is updated
                // whatever the code is.
                p1 as Int
                // The detail fragment may not be found; in that case only the family held by
                // CurrentFamily gets the new cover.
                val familyDetailFragment =
                    familySettingFragment.findFragment(FamilyDetailFragment::class.java) as FamilyDetailFragment?
                if (familyDetailFragment != null) {
                    val url = entity.url
                    familyDetailFragment.familyEntity?.frontCover = url
                    ImageLoader.loadCornerImageDefault(
                        url,
                        (familyDetailFragment.binding as FamilyHeaderBinding?)?.cover,
                        10f, 0
                    )
                }
                // Runs whether or not the detail fragment was found, so CurrentFamily.family
                // always gets the uploaded URL.
                CurrentFamily.family?.frontCover = entity.url
            }

            5 -> {
                // The AtomicInteger is a counter shared by several callbacks; each one decrements
                // it, and the image view removal is posted once it drops below 1. Example:
                // starting at 3, the first two calls leave 2 and 1 and do nothing, and the third
                // reaches 0 and posts removeImageView. The Boolean result is only type-checked.
                val atomicInteger = receiver as AtomicInteger
                val familyShareFragment = payload as FamilyShareFragment
                p1 as Boolean
                if (atomicInteger.decrementAndGet() < 1) {
                    MainThreadPoster.post {
                        familyShareFragment.removeImageView()
                    }
                }
            }

            6 -> {
                val discoverPageAdapter = receiver as DiscoverPageAdapter
                val bannerViewPager = payload as BannerViewPager<Any?>
                val list = p1 as List<FindGameBannerList>
                val items = discoverPageAdapter.bannerItems
                // The adapter's own bannerItems list is emptied and refilled in place, so it keeps
                // the same list object and mirrors what the pager is refreshed with.
                items.clear()
                items.addAll(list)
                bannerViewPager.refreshData(list)
            }

            7 -> {
                val controlBarBinding = receiver as ControlBarBinding
                val discoverPageAdapter = payload as DiscoverPageAdapter
                val entity = p1 as FindConfigEntity
                // The group is visible only when both flags are true; for example, showGameRank
                // true and showHighLightGift false hides it.
                controlBarBinding.groupHighLightGift.isVisible =
                    entity.showGameRank && entity.showHighLightGift
                // loaded is taken from skipGameRank, not from any load result.
                discoverPageAdapter.loaded = entity.skipGameRank
            }

            8 -> {
                val mallVipSendFragment = receiver as MallVipSendFragment
                val entity = payload as ShopEntity
                val leftDay = p1 as Int
                val pagerAdapter1 = mallVipSendFragment.pagerAdapter
                val items = pagerAdapter1.items
                // Linear search for the first tab whose tabIdStr equals the shop entity's
                // propType. num stays -1 when nothing matches, and then no tab is notified.
                var num = -1
                for ((index, value) in items.withIndex()) {
                    if ((value as MallSendTabEntity).tabIdStr == entity.propType) {
                        num = index
                        break
                    }
                }
                if (num > -1) {
                    // The PayloadUpdateLeftDay payload goes with the change notice, so the matched
                    // tab can be rebound with just the new leftDay value.
                    pagerAdapter1.notifyItemChanged(
                        num,
                        PayloadUpdateLeftDay(entity, leftDay)
                    )
                }
            }

            9 -> {
                val mallSecondFragment = receiver as MallSecondFragment
                val entity = payload as ShopEntity
                val userInfoEntity = p1 as UserInfoEntity
                // The IntRef boxes the chosen item id so the same mutable holder can be handed to
                // NamedTask. It starts at -1 and stays -1, with an empty name and the formatbuy
                // string, when fatherPage is 4 or outside 0..6.
                val ref = Ref.IntRef()
                ref.element = -1
                var itemName: String? = ""
                // formatbuy is the default and is also the string used for page 0; the other pages
                // replace it with their own format.
                var str = R.string.formatbuy
                when (mallSecondFragment.fatherPage) {
                    0 -> {
                        ref.element = entity.carId
                        itemName = entity.carName
                    }

                    1 -> {
                        ref.element = entity.headwearId
                        itemName = entity.headwearName
                        str = R.string.format_buy2
                    }

                    2 -> {
                        ref.element = entity.chatBubbleId
                        itemName = entity.chatBubbleName
                        str = R.string.msg_bubble
                    }

                    3 -> {
                        ref.element = entity.soundWaveId
                        itemName = entity.soundWaveName
                        str = R.string.voice_bubble
                    }

                    5 -> {
                        ref.element = entity.floatingScreenId
                        itemName = entity.floatingScreenName
                        str = R.string.enter_effect
                    }

                    6 -> {
                        ref.element = entity.id
                        itemName = entity.name
                        str = R.string.vip_renew
                    }
                }
                // The message is formatted with the item name and the user's nick. The nick goes
                // through a string template, so a null nick would appear as the text "null" there,
                // while the raw nick is also passed on its own.
                AppUtils.showShopBuyDialog(
                    ResourceUtils.getString(
                        str,
                        itemName,
                        "${userInfoEntity.nick}"
                    ),
                    userInfoEntity.nick,
                    entity,
                    NamedTask(mallSecondFragment, ref, userInfoEntity, 6)
                )
            }

            10 -> {
                val musicListBinding = receiver as MusicListBinding
                val musicListFragment = payload as MusicListFragment
                val entity = p1 as MusicDBEntity?
                musicListBinding.titleText.text =
                    entity?.displayTitle ?: musicListFragment.getString(R.string.local_music)
            }

            11 -> {
                val list = receiver as List<ScanMusicEntity>
                val scanMusicFragment = payload as ScanMusicFragment
                val dbSongs = p1 as List<MusicDBEntity>?
                // 只添加数据库中尚不存在的扫描项
                if (list.isNotEmpty()) {
                    // A null database list becomes empty, so every scanned song is kept. Otherwise
                    // the !in check uses ScanMusicEntity's equals against rows built with false as
                    // the last argument.
                    val dbItems = dbSongs?.map {
                        ScanMusicEntity(it.title, it.singer, it.album, it.path, it.duration, it.size, false)
                    } ?: emptyList()
                    val newOnly = list.filter { it !in dbItems }
                    scanMusicFragment.allSongs.addAll(newOnly)
                }
                // The list is shown and loading dismissed even when the scan returned nothing.
                scanMusicFragment.showAllSongs()
                scanMusicFragment.dismissLoading()
            }

            12 -> {
                val rewardItemBinding = receiver as SVipRewardBinding
                val entity = payload as SVipRewardEntity
                // A null quantity string is rendered as the text "null" by the template.
                val qtyStr = p1 as String?
                rewardItemBinding.rewardText.text = ResourceUtils.getString(
                    R.string.up_to_award_ticket_quantity,
                    "${entity.prizePoint}",
                    "$qtyStr",
                    "${entity.quantity}"
                )
            }

            13 -> {
                val sVipRankFragment = receiver as SVipRankFragment
                val fragmentSVipRankBinding = payload as SVipRankFragmentBinding
                val key = p1 as String?
                sVipRankFragment.selectedYear = key
                fragmentSVipRankBinding.yearText.text = key
                sVipRankFragment.loadRankList()
            }

            else -> {
                val switchableItemBinding = receiver as SwitchableItemBinding
                val seq = payload as AnimTrack
                // p1 is the count to display. seq.target must be a GiftBoardDialog or the cast
                // throws, and a null progressController skips both progress updates.
                switchableItemBinding.countText.text = (p1 as Int).toString()
                val gameProgressController =
                    (seq.target as GiftBoardDialog).progressController
                if (gameProgressController != null) {
                    gameProgressController.updateExpHint()
                    gameProgressController.updateSecondaryProgress()
                }

            }
        }
        return Unit
    }
}
