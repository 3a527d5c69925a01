/*
 * Supplies a migrations-style provider that ignores its context and always returns an empty list.
 */
package anim

import android.content.Context

internal object ContextNoopFunction : (Context) -> List<Any> {
    override fun invoke(context: Context): List<Any> = emptyList()
}
