package I2

import android.view.View

/** Draws this view in a hardware layer (the badge views of app.medal.ui.MedalBadgeAdapter). */
fun View.enableHardwareAccelerated() {
    setLayerType(View.LAYER_TYPE_HARDWARE, null)
}
