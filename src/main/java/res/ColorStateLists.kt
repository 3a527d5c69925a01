package res

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.content.res.AppCompatResources

/** Colour state lists by resource id. */
object ColorStateLists {
    @JvmStatic
    fun get(context: Context, resId: Int): ColorStateList? = AppCompatResources.getColorStateList(context, resId)
}
