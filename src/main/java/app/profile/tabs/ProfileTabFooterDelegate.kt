package app.profile.tabs

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.factory.UserProfileApi
import app.factory.UserProfileFragment
import app.medal.ResultHandler
import app.profile.adapter.AlbumAdapter

/**
 * Item type 1 of the profile page's adapter (ProfileSupplier): the albums page, a grid of the
 * user's photos from user/userPhotoList, handed to [AlbumAdapter] through ResultHandler kind 22.
 */
class ProfileTabFooterDelegate(@JvmField val fragment: UserProfileFragment) : AdapterDelegate {

    /** One adapter per delegate, reused by every bind of the grid. */
    private val albumAdapter: Lazy<AlbumAdapter> = lazy { AlbumAdapter() }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return CpRelationListHolder(parent)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payload: Any?) {
        val listHolder = holder as CpRelationListHolder
        if (payload == null) return

        listHolder.binding.recyclerView.apply {
            // GUESS: 3 columns, as the photo grid in the profile's header.
            layoutManager = GridLayoutManager(context, 3)
            adapter = albumAdapter.value
            itemAnimator = null
        }
        // As on the other pages, the request is sent only while the fragment's view is attached.
        if (!fragment.isViewDetached()) {
            val result = ResultHandler(22, albumAdapter.value)
            UserProfileApi.loadUserPhotos(fragment.viewLifecycleOwner, fragment.userId) { code, list, msg ->
                result.invoke(code, list, msg)
            }
        }
    }
}
