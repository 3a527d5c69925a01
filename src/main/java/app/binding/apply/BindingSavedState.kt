package app.binding.apply

import android.os.Parcel
import androidx.customview.view.AbsSavedState

/** A view's saved state that holds only its super state; restored by app.parcelable.ParcelableCreator (kind 11). */
class BindingSavedState(source: Parcel, loader: ClassLoader?) : AbsSavedState(source, loader)
