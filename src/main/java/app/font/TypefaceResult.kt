package app.font

import android.graphics.Typeface

/** A font request's outcome: the typeface, and 0 or the reason it failed. */
class TypefaceResult(@JvmField val typeface: Typeface?, @JvmField val resultCode: Int) {
    /** A result without a typeface: the request failed with [resultCode]. */
    constructor(resultCode: Int) : this(null, resultCode)
}
