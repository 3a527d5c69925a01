package widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import androidx.appcompat.content.res.AppCompatResources

/** A view's styled attributes ([typedArray]) whose colour references resolve the AppCompat way. */
class StyledAttributes(@JvmField val context: Context, @JvmField val typedArray: TypedArray) {
    fun getColorStateList(index: Int): ColorStateList? {
        if (typedArray.hasValue(index)) {
            val resId = typedArray.getResourceId(index, 0)
            if (resId != 0) AppCompatResources.getColorStateList(context, resId)?.let { return it }
        }
        return typedArray.getColorStateList(index)
    }

    fun recycle() = typedArray.recycle()
}
