package app.flow

import channels.Channel
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class FlowUtilsTest {

    @Test
    fun emitAllWaitsForASuspendedEmitThenSendsTheRest() {
        val emitted = mutableListOf<Any?>()
        var waiting: Continuation<*>? = null
        val emitter = object : Emitter {
            override suspend fun emit(value: Any?): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
                emitted += value
                if (value != "a") Unit else { waiting = continuation; COROUTINE_SUSPENDED }
            }
        }
        val done = mutableListOf<Result<Any?>>()

        val outcome = FlowUtils.emitAll(emitter, Channel { mutableListOf<Any>("a", "b", "c").iterator() }, false,
            Continuation<Any?>(EmptyCoroutineContext) { done += it })

        assertSame(COROUTINE_SUSPENDED, outcome)
        assertEquals(listOf("a"), emitted)
        @Suppress("UNCHECKED_CAST")
        (waiting as Continuation<Any?>).resumeWith(Result.success(Unit))
        assertEquals(listOf("a", "b", "c"), emitted)
        assertEquals(listOf(Result.success<Any?>(Unit)), done)
    }
}
