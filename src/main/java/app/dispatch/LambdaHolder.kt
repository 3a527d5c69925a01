package app.dispatch

import app.family.ui.FamilySettingFragment
import com.nw.nawa.voice.business.profile.entity.FileResultEntity

/**
 * The answer (its code) of a request whose follow-up [kind] picks. Kind 4: the family's new cover
 * ([second], the uploaded file) was saved; on success the family held by [first] (a
 * FamilySettingFragment) takes its url.
 */
class LambdaHolder(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Unit {
    override fun invoke(code: Any?) {
        when (kind) {
            4 -> {
                val fragment = first as FamilySettingFragment
                val file = second as FileResultEntity
                if (code == 200) fragment.family?.frontCover = file.url
            }
        }
    }
}
