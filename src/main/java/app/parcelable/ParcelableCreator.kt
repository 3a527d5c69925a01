/*
 * Builds saved-state objects from a Parcel and allocates their arrays for fourteen types, selected
 * by the integer kind: kinds 0 to 12 each name one type and every other value maps to
 * InputSavedState. Both createFromParcel overloads and newArray switch on the same kind, so one
 * instance always serves a single type. The loader-less overload passes a null class loader, and
 * the loader overload forwards the loader it is given. For kinds 4 to 7 the loader overload also
 * reads field values from the parcel after constructing the object.
 */
package app.parcelable

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.binding.apply.BindingSavedState
import app.buttonstate.ButtonSavedState
import app.inputstate.InputSavedState
import app.layoutstate.LayoutSavedState
import app.liststate.ListSavedState
import app.sheetstate.SheetSavedState
import androidx.customview.view.AbsSavedState

/**
 * The kind is fixed at construction and chooses the branch in all three methods.
 */
class ParcelableCreator(private val kind: Int) : Parcelable.ClassLoaderCreator<Any?> {

    /**
     * A null class loader is passed on, so each constructor falls back to whatever default loading
     * it uses.
     */
    override fun createFromParcel(source: Parcel): Any? = when (kind) {
        0 -> ViewSavedState(source, null)
        // The parcel must hold a null parcelable here; any non-null value throws
        // IllegalStateException, and the shared EMPTY_STATE instance is returned instead of a new
        // object.
        1 -> if (source.readParcelable<Parcelable>(null) != null)
            throw IllegalStateException("superState must be null") else AbsSavedState.EMPTY_STATE
        2 -> Fragment.SavedState.CREATOR.createFromParcel(source)
        3 -> androidx.viewpager.widget.ViewPager.SavedState.CREATOR.createFromParcel(source)
        4 -> com.akexorcist.roundcornerprogressbar.b_2(source, null)
        5 -> com.akexorcist.roundcornerprogressbar.e_2(source, null)
        6 -> com.akexorcist.roundcornerprogressbar.common.c_2(source, null)
        7 -> com.akexorcist.roundcornerprogressbar.common.h_2(source, null)
        8 -> LayoutSavedState(source, null)
        9 -> ListSavedState(source, null)
        10 -> ButtonSavedState(source, null)
        11 -> BindingSavedState(source, null)
        12 -> SheetSavedState(source, null)
        else -> InputSavedState(source, null)
    }

    override fun createFromParcel(source: Parcel, loader: ClassLoader?): Any? = when (kind) {
        0 -> ViewSavedState(source, loader)
        1 -> if (source.readParcelable<Parcelable?>(loader) != null)
            throw IllegalStateException("superState must be null") else AbsSavedState.EMPTY_STATE
        // The CREATOR is cast to ClassLoaderCreator so that the loader can be forwarded; a creator
        // of another type makes the cast throw.
        2 -> (Fragment.SavedState.CREATOR as Parcelable.ClassLoaderCreator<*>).createFromParcel(source, loader)
        3 -> (androidx.viewpager.widget.ViewPager.SavedState.CREATOR as Parcelable.ClassLoaderCreator<*>).createFromParcel(source, loader)
        // The ten ints are read in the fixed order a through j, so the writing side must write
        // them in that same order or every later field receives a shifted value.
        4 -> com.akexorcist.roundcornerprogressbar.b_2(source, loader).also {
            it.a = source.readInt(); it.b = source.readInt(); it.c = source.readInt()
            it.d = source.readInt(); it.e = source.readInt(); it.f = source.readInt()
            it.g = source.readInt(); it.h = source.readInt(); it.i = source.readInt(); it.j = source.readInt()
        }
        5 -> com.akexorcist.roundcornerprogressbar.e_2(source, loader).also {
            it.a = source.readInt(); it.b = source.readInt(); it.c = source.readInt()
            // Field d is a string read between the ints, so it must stay in the same position in
            // the written parcel.
            it.d = source.readString(); it.e = source.readInt(); it.f = source.readInt(); it.g = source.readInt()
        }
        6 -> com.akexorcist.roundcornerprogressbar.common.c_2(source, loader).also {
            // Booleans are stored as bytes: zero reads as false and any other byte value as true.
            it.a = source.readByte() != 0.toByte(); it.b = source.readByte() != 0.toByte()
            it.c = source.readFloat(); it.d = source.readFloat(); it.e = source.readFloat()
            it.f = source.readByte() != 0.toByte()
        }
        7 -> com.akexorcist.roundcornerprogressbar.common.h_2(source, loader).also {
            it.a = source.readFloat(); it.b = source.readFloat(); it.c = source.readFloat()
            it.d = source.readInt(); it.e = source.readInt(); it.f = source.readInt()
            it.g = source.readInt(); it.h = source.readInt()
            // Each array is read as a length followed by its elements; the length sizes the
            // IntArray, so a negative value throws NegativeArraySizeException before readIntArray
            // runs.
            it.i = IntArray(source.readInt()).also { x -> source.readIntArray(x) }
            it.j = IntArray(source.readInt()).also { x -> source.readIntArray(x) }
            it.k_2 = source.readByte() != 0.toByte()
        }
        8 -> LayoutSavedState(source, loader)
        9 -> ListSavedState(source, loader)
        10 -> ButtonSavedState(source, loader)
        11 -> BindingSavedState(source, loader)
        12 -> SheetSavedState(source, loader)
        else -> InputSavedState(source, loader)
    }

    /**
     * Each array keeps its concrete element type at runtime even after the cast, so storing an
     * object of another type in it throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<ViewSavedState>(size)
        1 -> arrayOfNulls<AbsSavedState>(size)
        2 -> arrayOfNulls<Fragment.SavedState>(size)
        3 -> arrayOfNulls<androidx.viewpager.widget.ViewPager.SavedState>(size)
        4 -> arrayOfNulls<com.akexorcist.roundcornerprogressbar.b_2>(size)
        5 -> arrayOfNulls<com.akexorcist.roundcornerprogressbar.e_2>(size)
        6 -> arrayOfNulls<com.akexorcist.roundcornerprogressbar.common.c_2>(size)
        7 -> arrayOfNulls<com.akexorcist.roundcornerprogressbar.common.h_2>(size)
        8 -> arrayOfNulls<LayoutSavedState>(size)
        9 -> arrayOfNulls<ListSavedState>(size)
        10 -> arrayOfNulls<ButtonSavedState>(size)
        11 -> arrayOfNulls<BindingSavedState>(size)
        12 -> arrayOfNulls<SheetSavedState>(size)
        else -> arrayOfNulls<InputSavedState>(size)
    } as Array<Any?>

    /**
     * These helpers return zero-length typed arrays for the four kinds whose fields are read by
     * hand.
     */
    companion object {
        @JvmStatic
        fun newBarStateArray(): Array<com.akexorcist.roundcornerprogressbar.b_2> = emptyArray()

        @JvmStatic
        fun newProgressStateArray(): Array<com.akexorcist.roundcornerprogressbar.e_2> = emptyArray()

        @JvmStatic
        fun newAttrsArray(): Array<com.akexorcist.roundcornerprogressbar.common.c_2> = emptyArray()

        @JvmStatic
        fun newConfigArray(): Array<com.akexorcist.roundcornerprogressbar.common.h_2> = emptyArray()
    }
}
