package handler

import android.widget.TextView
import app.family2.FamilyRuleDialog
import app.util.ResourceUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.family.entity.FamilyRuleConfigEntity
import layoutbinding.TwoViewBinding

/**
 * Takes a request's data, by kind. Kind 15, the family rules ([target] the dialog): the first rule
 * names the wealth level needed to create a family (createFamilyLimit).
 */
class ResultHandler(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        when (kind) {
            15 -> {
                val config = data as? FamilyRuleConfigEntity ?: return Unit
                val dialog = target as FamilyRuleDialog
                val ruleText = (dialog.mViewBinding?.scrollLayout as TwoViewBinding?)?.first as TextView? ?: return Unit
                ruleText.text = ResourceUtils.getString(R.string.family_rule_create_limit, config.createFamilyLimit.toString())
            }
        }
        return Unit
    }
}
