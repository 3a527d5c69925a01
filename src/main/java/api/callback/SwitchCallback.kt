package api.callback

import app.callback.CallbackInterface
import app.family.ui.FamilyManagerListFragment
import app.family.ui.FamilySettingFragment
import app.network.HttpManager
import app.ranking.like.RankRewardDialog
import app.util.ToastUtils
import callback.ResultCallback
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.family.entity.FamilyManagerListEntity
import com.nw.nawa.voice.business.like.entity.LikeRankRewardEntity

/**
 * One class for many small callbacks (R8 merged them); [kind] picks the branch and says what
 * [target] is.
 * As a request's result (invoke(code, data, msg)): kinds 3 and 21 hand a 200 result's data to the
 * target function and show the message of a failure; 8 fills the rank reward dialog; 10 and 25
 * (the group chat's send check) tell the target function the code; 22 fills the family manager list; 26 hands all three on to the target;
 * 29 ends the exit or removal of a family.
 * As an error consumer (accept): 20 and 22 report the failure of /family/updateJoinType and
 * /family/muteType/update to the target.
 * As a test of one value (invoke(value)): 21, whether the family is the target family.
 * Other areas add their kinds to the switches.
 */
class SwitchCallback(kind: Int, target: Any?) :
    callback.RequestCallback(kind, target), ResultCallback, Qc.b_2<Any?> {


    @Suppress("UNCHECKED_CAST")
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        when (kind) {
            3, 21 -> if (code == 200) (target as (Any?) -> Any?).invoke(data) else ToastUtils.show(msg?.toString())
            8 -> RankRewardDialog.applyRankList(
                target as RankRewardDialog, code as Int,
                data as Map<Int, List<LikeRankRewardEntity>>?, msg?.toString() ?: ""
            )
            10, 25 -> (target as (Any?) -> Any?).invoke(code)
            22 -> {
                val fragment = target as FamilyManagerListFragment
                if (code == 200) fragment.adapter.submitList((data as FamilyManagerListEntity?)?.memberList)
                else ToastUtils.show(msg?.toString())
            }
            26 -> (target as (Any?, Any?, Any?) -> Any?).invoke(code, data, msg)
            29 -> {
                val fragment = target as FamilySettingFragment
                fragment.hideLoading()
                if (code == 200) fragment.close() else ToastUtils.show(msg?.toString())
            }
            else -> throw IllegalStateException("SwitchCallback kind $kind takes no request result")
        }
        return Unit
    }

    override fun accept(value: Any?) {
        when (kind) {
            20 -> HttpManager.handleRequestError("/family/updateJoinType", value as Throwable, target)
            22 -> HttpManager.handleRequestError("/family/muteType/update", value as Throwable, target)
            else -> throw IllegalStateException("SwitchCallback kind $kind is no error consumer")
        }
    }

    override fun invoke(value: Any?): Any? = when (kind) {
        21 -> (value as FamilyEntity?)?.familyId == (target as FamilyEntity).familyId
        else -> throw IllegalStateException("SwitchCallback kind $kind takes no single value")
    }
}
