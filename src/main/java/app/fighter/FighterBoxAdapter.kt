/*
 * Binds a list of fighter boxes where each row shows a box icon picked from the item's open flag
 * and box level. It also shows a mask over every row except the one at selectedPosition.
 */
package app.fighter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FighterBoxBinding
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.fighter.entity.FighterEntity
import app.adapter.BaseBindingAdapter
import androidx.viewbinding.ViewBinding

class FighterBoxAdapter : BaseBindingAdapter() {
    /**
     * Index of the unmasked row, starting at 0. Changing it does not redraw any row by itself.
     */
    var selectedPosition = 0
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.fighter_box, group, false)
        // id is set before each lookup, so if a lookup returns null the exception below names that
        // resource.
        var id = 2131362337
        val mask = h1.i_2.c(2131362337, view) as ImageView?
        if (mask != null) {
            id = 2131362476
            val box = h1.i_2.c(2131362476, view) as ImageView?
            if (box != null) {
                return FighterBoxBinding(view as ConstraintLayout, mask, box)
            }
        }
        // Reached only when a lookup returned null, with id still holding the id of that lookup.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun bindItem(binding: ViewBinding, position: Int, item: Any?) {
        (binding as FighterBoxBinding).run {
            item as FighterEntity
            mask.visibility = if (position == selectedPosition) View.GONE else View.VISIBLE
            // Opened boxes use the icon_fighter_box_N set and unopened ones use the un_ set.
            // Levels 1 to 6 map directly, and any other level falls back to 7. For example,
            // boxLevel 0 with openFlag false shows icon_fighter_box_un_7.
            box.setImageResource(if (item.openFlag) when (item.boxLevel) {
                1 -> R.drawable.icon_fighter_box_1
                2 -> R.drawable.icon_fighter_box_2
                3 -> R.drawable.icon_fighter_box_3
                4 -> R.drawable.icon_fighter_box_4
                5 -> R.drawable.icon_fighter_box_5
                6 -> R.drawable.icon_fighter_box_6
                else -> R.drawable.icon_fighter_box_7
            } else when (item.boxLevel) {
                1 -> R.drawable.icon_fighter_box_un_1
                2 -> R.drawable.icon_fighter_box_un_2
                3 -> R.drawable.icon_fighter_box_un_3
                4 -> R.drawable.icon_fighter_box_un_4
                5 -> R.drawable.icon_fighter_box_un_5
                6 -> R.drawable.icon_fighter_box_un_6
                else -> R.drawable.icon_fighter_box_un_7
            })
        }
    }
}
