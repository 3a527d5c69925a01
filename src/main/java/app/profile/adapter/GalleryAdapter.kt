/*
 * Binds GalleryUIEntity items into GalleryCardViewHolder cards. The card background depends on the
 * owning fragment's styleMode, the picture is loaded from picUrl, and the name and count labels
 * are shown only for tab 0.
 */
package app.profile.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.factory.UserProfileFragment
import app.image.ImageLoader
import com.nw.nawa.voice.business.profile.entity.GalleryUIEntity

class GalleryAdapter(val parent: UserProfileFragment) : app.adapter.BaseBindingAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        // Every holder comes from onCreateViewHolder, so this cast holds. A null item leaves a
        // recycled card showing whatever it last displayed.
        holder as GalleryCardViewHolder

        val data = item as GalleryUIEntity?
        if (data != null){
            val binding = holder.binding
            val background = binding.backgroundView
            val countText = binding.countText
            val nameText = binding.nameText
            background.setBackgroundResource(
                if (parent.styleMode > 0) 2131099783 else 2131099986)
            ImageLoader.loadScaledImage(data.picUrl, binding.picture)
            // With tabId 0, name "Rose" and num 3, for example, the labels read "Rose" and "x3".
            // Any other tabId hides both labels.
            if (data.tabId == 0) {
                nameText.text = data.name.toString()
                countText.text = "x" + data.num
                nameText.visibility = View.VISIBLE
                countText.visibility = View.VISIBLE
            } else {
                nameText.visibility = View.GONE
                countText.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parentView: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GalleryCardViewHolder(parentView)
    }

}
