package app.common

import app.adapter.FamilySearchDelegate
import app.family.ui.FamilyDetailFragment
import app.util.ToastUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.family.entity.FamilyEntity

/**
 * The answer (code, data) of a request, by [kind]. Kind 26: the family tapped on the family page of
 * the search ([target], a FamilySearchDelegate): the loading is hidden, and a 200 answer opens the
 * family's page over the search; a family with id 0 or a failed answer shows get_family_failed.
 */
class ResponseCallback(private val kind: Int, private val target: Any?) : (Any?, Any?) -> Unit {
    override fun invoke(code: Any?, data: Any?) {
        val fragment = (target as FamilySearchDelegate).presenter
        fragment.dismissLoading()
        val family = data as FamilyEntity?
        if (code == 200 && family != null && family.familyId != 0) {
            fragment.start(FamilyDetailFragment().apply { familyEntity = family })
        } else {
            ToastUtils.show(R.string.get_family_failed)
        }
    }
}
