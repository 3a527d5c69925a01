package debug

import android.app.Activity
import android.app.AlertDialog
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import kotlin.math.abs

/**
 * Shows the activity's fragment stack in a dialog: on a shake (stack mode 1, through the
 * registered sensor listener) or on a click of the debug button (mode 2).
 */
class StackViewer(val activity: Activity) : SensorEventListener {
    var sensorManager: SensorManager? = null
    private var dialog: AlertDialog? = null

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) return
        val values = event.values
        if ((abs(values[0]) >= 18 || abs(values[1]) >= 18 || abs(values[2]) >= 18) && dialog?.isShowing != true) {
            showStack()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /** Opens a dialog listing the stack, one fragment a line, children indented. */
    fun showStack() {
        val manager = (activity as? FragmentActivity)?.supportFragmentManager ?: return
        val text = StringBuilder()
        describe(manager, 0, text)
        dialog = AlertDialog.Builder(activity)
            .setTitle("Fragment stack")
            .setMessage(if (text.isEmpty()) "(empty)" else text.toString())
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun describe(manager: FragmentManager, depth: Int, out: StringBuilder) {
        for (fragment in manager.fragments) {
            out.append("  ".repeat(depth)).append(fragment.javaClass.simpleName)
            if (fragment.isHidden) out.append(" (hidden)")
            out.append('\n')
            if (fragment.isAdded) describe(fragment.childFragmentManager, depth + 1, out)
        }
    }
}
