package i

import android.view.Window
import androidx.appcompat.widget.Toolbar

/** An action bar drawn by a toolbar: [a] wraps the toolbar, [b] is the window's callback. */
@Suppress("ClassName")
class G_2(@JvmField val a: Decor, @JvmField val b: Window.Callback) {
    /** The toolbar's decor wrapper: [a] is the toolbar itself. */
    class Decor(@JvmField val a: Toolbar)
}
