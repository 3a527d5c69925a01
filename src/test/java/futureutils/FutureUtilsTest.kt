package futureutils

import listenable.ResultFuture
import java.util.concurrent.ExecutionException
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class FutureUtilsTest {

    @Test
    fun wrapPassesAFailureOn() {
        val source = ResultFuture()
        val wrapped = FutureUtils.wrap(source)

        source.delegate.fail(IllegalStateException("Camera is closed"))

        val error = assertThrows(ExecutionException::class.java) { wrapped.delegate.get() }
        assertTrue(error.cause is IllegalStateException)
    }
}
