package app.network

import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

/** Type arguments of the Kotlin types that the request code builds (typeOf<List<T>>()). */
object TypeProjections {

    /** [type] as an invariant type argument. */
    @JvmStatic
    fun of(type: KType): KTypeProjection = KTypeProjection.invariant(type)
}
