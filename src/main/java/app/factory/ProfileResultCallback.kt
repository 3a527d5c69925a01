/*
 * Turns the result of a profile request into UI changes, chosen by eventType. Mode 0 handles the
 * like POST sent from ProfileClickListener. Mode 1 forwards union info, and any other mode
 * forwards CP relation lists; both reach item 0 of the fragment's view model as payload updates.
 */
package app.factory

import app.binding.ProfileBinding
import app.event.dispatch.AppHelper
import com.nw.nawa.voice.business.profile.adapter.profile.payload.PayloadUpdateMyCpInfo
import com.nw.nawa.voice.business.profile.adapter.profile.payload.PayloadUpdateMyUnionInfo
import com.nw.nawa.voice.business.profile.entity.CpRelationTypeEntity
import com.nw.nawa.voice.business.profile.entity.UnionAgencyEntity
import app.util.ToastUtils

class ProfileResultCallback(
    private val fragment: UserProfileFragment,
    private val eventType: Int
) : (Int, Any?, String) -> Unit {
    override fun invoke(code: Int, data: Any?, msg: String) {
        when (eventType) {
            0 -> {
                if (code == 200) {
                    val binding = fragment.binding as ProfileBinding?
                    if (binding == null) return
                    binding.likeAnimView.play()
                    fragment.fansCount++
                    val textView = binding.likeCountText
                    val fansCount = fragment.fansCount
                    textView.setText(AppHelper.formatCompactNumber(fansCount.toDouble()))
                } else if (code == 300003) {
                    ToastUtils.show(msg)
                } else if (msg.length > 0) {
                    ToastUtils.show(msg)
                }
            }
            1 -> {
                val unionAgencyEntity = data as UnionAgencyEntity?
                fragment.getViewModel().notifyItemChanged(0, PayloadUpdateMyUnionInfo(code, unionAgencyEntity))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = data as List<CpRelationTypeEntity>?
                if (code == 200 && !list.isNullOrEmpty()) {
                    fragment.getViewModel().notifyItemChanged(
                        0,
                        PayloadUpdateMyCpInfo(list)
                    )
                }
            }
        }
    }
}
