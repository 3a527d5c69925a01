package app.svga

import callback.ResultCallback
import com.opensource.svgaplayer.SVGAImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Loading a downloaded SVGA file tells the caller's callbacks how it went. */
@RunWith(RobolectricTestRunner::class)
class SvgaLoadTaskTest {

    @Test
    fun aMissingFileReachesTheFailureCallbacks() {
        val app = RuntimeEnvironment.getApplication()
        val told = ArrayList<Any?>()
        val path = File(app.cacheDir, "gone.svga").path
        val task = SvgaLoadTask(SVGAImageView(app), path, "https://example.com/gone.svga",
            ResultCallback { told += "loaded $it"; null }, ResultCallback { told += "error $it"; null })

        task.invoke()

        assertEquals(listOf<Any?>("loaded -1", "error null"), told)
    }
}
