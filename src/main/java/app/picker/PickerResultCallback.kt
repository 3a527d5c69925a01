package app.picker

import app.factory.UserProfileApi
import app.family.ui.FamilyCreateFragment
import app.family.ui.FamilyResultCallback
import app.function.BinaryOperation
import com.luck.picture.lib.manager.photo.PhotoBean

/**
 * The album's answer (the picked photos, their paths) to a screen that asked for pictures; kind
 * picks the screen: 22 the family create page, whose cover is the first photo, uploaded.
 */
class PickerResultCallback(@JvmField val kind: Int, @JvmField val target: Any?) : BinaryOperation {
    override fun invoke(photos: Any?, paths: Any?): Any? {
        when (kind) {
            22 -> {
                val fragment = target as FamilyCreateFragment
                // An empty pick does nothing; the upload's answer goes to the create page.
                val photo = (photos as List<*>?)?.firstOrNull() as PhotoBean? ?: return Unit
                fragment.showLoading(true)
                UserProfileApi.uploadFile(fragment.viewLifecycleOwner, photo.file, 9, FamilyResultCallback(fragment, 1))
            }
        }
        return Unit
    }
}
