package upload

import app.factory.UserProfileFragment
import app.image.ImageLoader
import java.io.File

/**
 * Runs once a new avatar is saved to the profile. Kind 8: the profile page ([fragment]) shows the
 * uploaded [file] as its avatar at once.
 */
class UploadCallback(val kind: Int, val file: File, val fragment: UserProfileFragment) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding ?: return
        ImageLoader.loadImage(file.path, binding.avatarImage)
    }
}
