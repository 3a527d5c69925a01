/*
 * Supplies either the album picker launch or the profile page adapter, chosen by eventType. The
 * picker branch is the cancel action of the header background dialog in ProfileClickListener. The
 * adapter branch registers three view types and a type mapper before returning the adapter.
 */
package app.factory

import com.luck.picture.lib.manager.photo.PhotosSelectManager
import app.session.UserSession
import app.ui.dialog.ListUpdateCallback
import app.profile.tabs.ProfilePagerAdapter
import app.profile.tabs.ProfileTabDelegate
import app.profile.tabs.ProfileTabFooterDelegate
import app.profile.tab.ProfileTabHolder
import app.profile.tabs.TypeSpecFactory

/**
 * eventType 0 opens the album picker and returns Unit. Any other value builds and returns a
 * ProfilePagerAdapter.
 */
class ProfileSupplier(private val fragment: UserProfileFragment, private val eventType: Int) :
    () -> Any {
    override fun invoke(): Any {
        when (eventType) {
            0 -> {
                // The level test (above 6) is computed once and passed twice, as a picker argument
                // and into ListUpdateCallback, so both see the same value.
                val z = UserSession.getUserLevel() > 6
                PhotosSelectManager.openAlbum(
                    fragment.activity,
                    false,
                    0,
                    false,
                    0f,
                    0f,
                    z,
                    null,
                    ListUpdateCallback(fragment, z, 2)
                )
            }
            else -> {
                val adapter = ProfilePagerAdapter()
                // The page's updates (notifyItemChanged(0, payload)) go to the profile tab at position 0.
                adapter.addItemType(0, ProfileTabDelegate(fragment))
                adapter.addItemType(1, ProfileTabFooterDelegate(fragment))
                adapter.addItemType(2, ProfileTabHolder(fragment))
                adapter.onItemViewType(TypeSpecFactory(0))
                return adapter
            }
        }
        // Reached only from the picker branch, since the adapter branch returns early.
        return Unit
    }
}
