package app.sheetstate

import android.os.Parcel
import androidx.customview.view.AbsSavedState

/** A view's saved state that holds only its super state; restored by app.parcelable.ParcelableCreator (kind 12). */
class SheetSavedState(source: Parcel, loader: ClassLoader?) : AbsSavedState(source, loader)
