package app.parcelable

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import com.akexorcist.roundcornerprogressbar.common.c_2
import com.akexorcist.roundcornerprogressbar.common.h_2
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    private fun roundTrip(kind: Int, state: Parcelable): Any? {
        val parcel = Parcel.obtain()
        state.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return ParcelableCreator(kind).createFromParcel(parcel, javaClass.classLoader).also { parcel.recycle() }
    }

    @Test
    fun animatedBarStateKeepsFlagsAndFloatsThroughParcel() {
        val state = c_2(Parcel.obtain(), null).apply { a = true; c = 1.5f; d = 2.5f; e = 3.5f; f = true }
        val back = roundTrip(6, state) as c_2
        assertTrue(back.a && !back.b && back.f)
        assertEquals(listOf(1.5f, 2.5f, 3.5f), listOf(back.c, back.d, back.e))
    }

    @Test
    fun progressBarStateKeepsProgressColoursAndReverseThroughParcel() {
        val state = h_2(Parcel.obtain(), null).apply {
            a = 100f; b = 40f; c = 60f; d = 8; h = 0xff00ff; i = intArrayOf(1, 2); j = intArrayOf(3); k_2 = true
        }
        val back = roundTrip(7, state) as h_2
        assertEquals(listOf(100f, 40f, 60f), listOf(back.a, back.b, back.c))
        assertEquals(listOf(8, 0xff00ff), listOf(back.d, back.h))
        assertArrayEquals(intArrayOf(1, 2), back.i)
        assertArrayEquals(intArrayOf(3), back.j)
        assertTrue(back.k_2)
    }
}
