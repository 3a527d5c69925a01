package app.factory

import com.luck.picture.lib.manager.photo.PhotosSelectManager

/**
 * eventType 0 opens the album picker and returns Unit. Any other value builds and returns a
 * CpRelationPopup.
 */
class ProfileSupplier(private val fragment: UserProfileFragment, private val eventType: Int) :
    () -> Any {
    override fun invoke(): Any {
        when (eventType) {
            0 -> {
                // Users above level 6 get the same z flag in both the picker and
                // AlbumPickCallback.
                val z = UserSession.userLevel() > 6
                PhotosSelectManager.openAlbum(
                    fragment.activity,
                    false,
                    0,
                    false,
                    0f,
                    0f,
                    z,
                    null,
                    AlbumPickCallback(fragment, z, 2)
                )
            }
            else -> {
                val adapter = CpRelationPopup()
                adapter.v(0, ProfileTabHeaderDelegate(fragment))
                adapter.v(1, ProfileTabFooterDelegate(fragment))
                adapter.v(2, ProfileTabDelegate(fragment))
                adapter.i = TypeSpecFactory(0)
                return adapter
            }
        }
        return Unit
    }
}
