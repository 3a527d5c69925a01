package app.parcelable

import android.os.Parcel
import androidx.customview.view.AbsSavedState

/** A view's saved state that holds only its super state; restored by app.parcelable.ParcelableCreator (kind 0). */
class ViewSavedState(source: Parcel, loader: ClassLoader?) : AbsSavedState(source, loader)
