package app.parcelable

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// Saved-state arrays only: a plain Application hosts them, not the app's own start.
@Config(application = Application::class)
class ParcelableCreatorTest {

    @Test
    fun progressBarStateArrayFactoriesReturnEmptyArrays() {
        assertEquals(0, ParcelableCreator.newBarStateArray().size)
        assertEquals(0, ParcelableCreator.newProgressStateArray().size)
        assertEquals(0, ParcelableCreator.newAttrsArray().size)
        assertEquals(0, ParcelableCreator.newConfigArray().size)
    }
}
