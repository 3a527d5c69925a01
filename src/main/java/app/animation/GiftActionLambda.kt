/*
 * Runs one of three callbacks picked by actionId, taking its context object from ipData and its
 * payload from the invoke argument. Action 0 saves a fetched gift version when the stored one
 * differs, action 1 uploads a compressed profile photo, and any other id attaches a VIP purchase
 * entry to a VipFragment tab. Here position is a gift type in action 0 and a list index otherwise.
 */
package app.animation

import androidx.lifecycle.LifecycleOwner
import com.nw.nawa.voice.business.gift.entity.GiftResEntity
import com.nw.nawa.voice.business.vip.entity.VipBuyEntity
import com.nw.nawa.voice.business.vip.entity.VipTabEntity
import com.nw.nawa.voice.database.entity.GiftVersionDBEntity
import app.gift2.GiftVersionSaver
import app.profile.edit.EditUserInfoFragment
import app.profile.edit.PhotoUploadCallback
import app.factory.UserProfileApi
import app.util.FileUtil
import vip.VipFragment

class GiftActionLambda(
    private val ipData: Any?,
    private val position: Int,
    private val actionId: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (actionId) {
            0 -> {
                val giftResult = ipData as GiftResEntity
                // Finds the stored row whose giftType string equals position; for example,
                // position 20 matches row "20". No row, an empty stored version or a different
                // fetched version all lead to a save.
                val giftList = p1 as List<*>?
                val entity = giftList?.firstOrNull {
                    (it as GiftVersionDBEntity).giftType == position.toString()
                } as GiftVersionDBEntity?
                if (entity == null || entity.giftVersion.isEmpty()
                    || entity.giftVersion != giftResult.giftVersion
                ) {
                    GiftVersionSaver.lazyInstance.value.saveVersion(position.toString(),
                        giftResult.giftVersion.toString())
                }
                return Unit
            }

            1 -> {
                val fragment = ipData as EditUserInfoFragment
                val path = p1 as String
                val file = FileUtil.fileOf(path)
                // A missing or empty file counts as a failed compression and is not uploaded.
                if (file != null && file.length() > 0f) {
                    // viewLifecycleOwner is only available while the fragment's view exists, so
                    // this branch must run before the view is destroyed; the upload is tied to
                    // that lifecycle.
                    val owner: LifecycleOwner = fragment.viewLifecycleOwner
                    UserProfileApi.uploadFile(owner,
                        file,
                        2,
                        PhotoUploadCallback(fragment, true, position))
                } else {
                    fragment.onCompressFailed()
                }
                return Unit
            }

            else -> {
                val fragment = ipData as VipFragment
                @Suppress("UNCHECKED_CAST")
                val vipBuyList = p1 as List<VipBuyEntity>

                val tab = fragment.tabAdapter.items[position] as VipTabEntity
                // VIP levels count from 1 while tab positions start at 0, so position 0 takes the
                // entry with vipLevel 1. With no match the tab's entry is cleared to null.
                val data = vipBuyList.firstOrNull { it.vipLevel == position + 1 }
                tab.vipBuyEntity = data
                fragment.tabAdapter.notifyItemChanged(position)

                return Unit
            }
        }
    }

}
