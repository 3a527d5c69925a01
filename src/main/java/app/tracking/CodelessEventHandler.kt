package app.tracking

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.event.EventBinding
import app.event.EventPath

/**
 * Logs a codeless event when its view is used: the parameters take their fixed value, or the
 * text of the view found along their path from the root view. No analytics service is bound in
 * this build, so the event goes to the log.
 */
object CodelessEventHandler {
    private const val TAG = "CodelessEvent"

    @JvmStatic
    fun logEvent(binding: EventBinding, rootView: View, hostView: View) {
        val params = parameters(binding, rootView, hostView)
        Log.i(TAG, binding.eventName + " " + params)
    }

    @JvmStatic
    fun parameters(binding: EventBinding, rootView: View, hostView: View): Bundle {
        val params = Bundle()
        for (parameter in binding.viewParameters) {
            if (parameter.value.isNotEmpty()) {
                params.putString(parameter.name, parameter.value)
                continue
            }
            val start = if (parameter.pathType == "relative") hostView.parent as? View ?: hostView else rootView
            val view = find(start, parameter.path, 0)
            val text = (view as? TextView)?.text?.toString()
            if (!text.isNullOrEmpty()) params.putString(parameter.name, text)
        }
        return params
    }

    private fun find(view: View, path: List<EventPath>, level: Int): View? {
        if (level >= path.size) return view
        val step = path[level]
        if (step.className == "..") return (view.parent as? View)?.let { find(it, path, level + 1) }
        if (step.className == ".") return find(view, path, level + 1)
        val group = view as? ViewGroup ?: return null
        val children = (0 until group.childCount).map { group.getChildAt(it) }
            .filter { it.javaClass.canonicalName == step.className || it.javaClass.simpleName == step.className }
        val candidates = if (step.index >= 0) listOfNotNull(children.getOrNull(step.index)) else children
        for (child in candidates) {
            find(child, path, level + 1)?.let { return it }
        }
        return null
    }
}
