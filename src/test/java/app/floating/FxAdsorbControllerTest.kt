package app.floating

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import app.floating2.SessionConfig
import app.floatview.FloatView
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.FxScopeType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The floating window's first place follows the configured gravity and offsets. */
@RunWith(RobolectricTestRunner::class)
class FxAdsorbControllerTest {

    @Test
    fun theFirstPlaceAddsTheHorizontalOffset() {
        val app = RuntimeEnvironment.getApplication()
        val config = SessionConfig(app, "test", ArrayList(), ArrayList(), true, FxScopeType.APP, true, null, { null }).apply {
            gravity = FxGravity.LEFT_OR_TOP
            offsetX = 100f
        }
        val window = FloatView(config, app.getSystemService(Context.WINDOW_SERVICE) as WindowManager, app)
        val parent = FrameLayout(app)
        parent.addView(window, FrameLayout.LayoutParams(200, 200))
        parent.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        )
        parent.layout(0, 0, 1080, 2000)

        val controller = FxAdsorbController()
        controller.attach(window)
        controller.initLocation()

        assertEquals(100f, window.x)
        assertEquals(0f, window.y)
    }
}
