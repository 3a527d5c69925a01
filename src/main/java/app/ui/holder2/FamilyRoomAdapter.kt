/*
 * Binds family room rows into FrameItemViewHolder. Each row shows a cover image with rounded
 * corners, a country icon, the room title and description, and a theme badge with the theme name.
 * themeId 1 to 5 each set their own badge width at a 16 dp height and keep the frame visible. Any
 * other themeId hides the frame. The badge image and theme name are loaded for every row, whatever
 * the theme.
 */
package app.ui.holder2

import app.adapter.BaseBindingAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.nw.nawa.voice.business.family.entity.FamilyRoomEntity
import app.util.ResourceUtils

class FamilyRoomAdapter : BaseBindingAdapter() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FrameItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val viewHolder = holder as FrameItemViewHolder
        // A null item leaves the row unbound, and an item of another type makes the cast throw.
        val data = item as FamilyRoomEntity? ?: return
        val view = viewHolder.binding

        // The cover goes into iconRight with a 10f corner radius, and the country icon into
        // iconLeft.
        ImageLoader.loadCornerImageDefault(data.frontCover, view.iconRight, 10f)
        ImageLoader.loadScaledImage(data.countryIcon, view.iconLeft)
        // The room title goes into subtitleText and the description into titleText. subtitleText
        // and frame are optional, so they are skipped when absent, but the badge branches below
        // require badge to exist.
        view.subtitleText?.text = "${data.title}"
        view.titleText.text = "${data.roomDesc}"

        // The frame is shown first because a recycled holder may still be hidden from an earlier
        // row; the else branch hides it again.
        view.frame?.visibility = View.VISIBLE
        // Widths in dp by theme are 1→32, 2→34, 3→47, 4→36 and 5→27, each 16 dp high. Example:
        // themeId 3 gives dp2px(47f) by dp2px(16f).
        when (data.themeId) {
            1 -> {
                val params = view.badge!!.layoutParams as ViewGroup.MarginLayoutParams
                params.width = ResourceUtils.dp2px(32f)
                params.height = ResourceUtils.dp2px(16f)
                // Assigning layoutParams back makes the view request a new layout with the changed
                // size.
                view.badge!!.layoutParams = params
            }
            2 -> {
                val params = view.badge!!.layoutParams as ViewGroup.MarginLayoutParams
                params.width = ResourceUtils.dp2px(34f)
                params.height = ResourceUtils.dp2px(16f)
                view.badge!!.layoutParams = params
            }
            3 -> {
                val params = view.badge!!.layoutParams as ViewGroup.MarginLayoutParams
                params.width = ResourceUtils.dp2px(47f)
                params.height = ResourceUtils.dp2px(16f)
                view.badge!!.layoutParams = params
            }
            4 -> {
                val params = view.badge!!.layoutParams as ViewGroup.MarginLayoutParams
                params.width = ResourceUtils.dp2px(36f)
                params.height = ResourceUtils.dp2px(16f)
                view.badge!!.layoutParams = params
            }
            5 -> {
                val params = view.badge!!.layoutParams as ViewGroup.MarginLayoutParams
                params.width = ResourceUtils.dp2px(27f)
                params.height = ResourceUtils.dp2px(16f)
                view.badge!!.layoutParams = params
            }
            else -> {
                // Here only the frame is hidden, and the badge keeps whatever size an earlier bind
                // of this holder gave it.
                view.frame?.visibility = View.GONE
            }
        }

        // The badge image, with a 4f corner radius, is loaded for every row, including rows whose
        // frame was just hidden.
        ImageLoader.loadCornerImageDefault(data.themeIconUrl, view.badge, 4f)
        view.countText.text = "${data.themeName}"
    }
}
