/*
 * Wraps recent Android platform calls as plain functions on one object. They cover back-gesture
 * event fields, accessibility node, window and event properties, text line height, per-device
 * contexts, fling and axis velocity queries, content capture notices, bitmap gainmaps, and
 * credential results carried in an Intent. Each function forwards its arguments to a single
 * platform method or property without any checks, so callers must already be on the API level that
 * method needs. Only the duration helpers and credential helpers change values along the way:
 * milliseconds are wrapped into or unwrapped from Duration, and platform credential objects are
 * rebuilt as androidx.credentials types.
 */
package app.task

import android.content.Context
import android.content.Intent
import android.credentials.GetCredentialException
import android.credentials.GetCredentialResponse
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewStructure
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityWindowInfo
import android.view.contentcapture.ContentCaptureSession
import android.widget.TextView
import android.window.BackEvent
import app.instrument.InstrumentHelper
import app.tasks.AudioPlayerHolder
import java.time.Duration

object ApiCompat {

    fun getProgress(backEvent: BackEvent) = backEvent.progress

    fun getTouchX(backEvent: BackEvent) = backEvent.touchX
    fun getTouchY(backEvent: BackEvent) = backEvent.touchY

    /**
     * Returns the platform's edge constant for the side the back swipe started from.
     */
    fun getSwipeEdge(backEvent: BackEvent) = backEvent.swipeEdge

    fun hasRequestInitialAccessibilityFocus(info: AccessibilityNodeInfo): Boolean {
        return info.hasRequestInitialAccessibilityFocus()
    }

    fun setRequestInitialAccessibilityFocus(info: AccessibilityNodeInfo, requested: Boolean) {
        info.setRequestInitialAccessibilityFocus(requested)
    }

    /**
     * Fills the caller's Rect with the node's bounds in window coordinates. The Rect passed in is
     * overwritten; no new one is returned.
     */
    fun getBoundsInWindow(info: AccessibilityNodeInfo, outBounds: Rect) {
        info.getBoundsInWindow(outBounds)
    }

    fun setBoundsInWindow(info: AccessibilityNodeInfo, bounds: Rect) {
        info.setBoundsInWindow(bounds)
    }

    fun isRequestFromAccessibilityTool(manager: AccessibilityManager): Boolean {
        return manager.isRequestFromAccessibilityTool()
    }

    fun getContainerTitle(info: AccessibilityNodeInfo) = info.containerTitle

    fun setContainerTitle(info: AccessibilityNodeInfo, containerTitle: CharSequence) {
        info.setContainerTitle(containerTitle)
    }

    fun setLineHeight(view: TextView, unit: Int, lineHeight: Float) {
        view.setLineHeight(unit, lineHeight)
    }

    fun getTransitionTimeMillis(info: AccessibilityWindowInfo) = info.transitionTimeMillis

    fun getLocales(info: AccessibilityWindowInfo) = info.locales

    /**
     * Converts the node's Duration to whole milliseconds. toMillis drops any sub-millisecond part,
     * so 1.5 ms reads back as 1.
     */
    fun getMinDurationBetweenContentChangesMillis(info: AccessibilityNodeInfo) =
        info.minDurationBetweenContentChanges.toMillis()

    fun setMinDurationBetweenContentChanges(info: AccessibilityNodeInfo, duration: Long) {
        // The millisecond count is wrapped as a Duration, so passing 250 sets a 250 ms minimum
        // that the getter above reads back as 250.
        info.setMinDurationBetweenContentChanges(Duration.ofMillis(duration))
    }

    fun createDeviceContext(context: Context, deviceId: Int) = context.createDeviceContext(deviceId)

    fun getContextDeviceId(context: Context) = context.deviceId

    /**
     * Fling thresholds depend on the input device, the motion axis and the source, so all three
     * are passed through unchanged. The maximum below takes the same three.
     */
    fun getScaledMinimumFlingVelocity(configuration: ViewConfiguration, inputDeviceId: Int, axis: Int, source: Int) =
        configuration.getScaledMinimumFlingVelocity(inputDeviceId, axis, source)

    fun getScaledMaximumFlingVelocity(configuration: ViewConfiguration, inputDeviceId: Int, axis: Int, source: Int) =
        configuration.getScaledMaximumFlingVelocity(inputDeviceId, axis, source)

    fun notifyViewsAppeared(contentCaptureSession: ContentCaptureSession, list: List<ViewStructure>) {
        contentCaptureSession.notifyViewsAppeared(list)
    }

    fun getAxisVelocity(velocityTracker: VelocityTracker, axis: Int) = velocityTracker.getAxisVelocity(axis)
    /**
     * This overload reads the velocity for the given pointer id rather than for the tracker's
     * default pointer.
     */
    fun getAxisVelocity(velocityTracker: VelocityTracker, axis: Int, id: Int) =
        velocityTracker.getAxisVelocity(axis, id)

    fun isAxisSupported(velocityTracker: VelocityTracker, axis: Int) = velocityTracker.isAxisSupported(axis)

    /**
     * Reads the same deviceId property as getContextDeviceId, so both return the same value for a
     * given context.
     */
    fun getContextDeviceIdLegacy(context: Context) = context.deviceId

    fun hasGainmap(bitmap: Bitmap) = bitmap.hasGainmap()

    fun setEventAccessibilityDataSensitive(event: AccessibilityEvent, dataSensitive: Boolean) {
        event.setAccessibilityDataSensitive(dataSensitive)
    }

    fun isEventAccessibilityDataSensitive(event: AccessibilityEvent) = event.isAccessibilityDataSensitive

    fun setNodeAccessibilityDataSensitive(node: AccessibilityNodeInfo, dataSensitive: Boolean) {
        node.setAccessibilityDataSensitive(dataSensitive)
    }

    fun isNodeAccessibilityDataSensitive(node: AccessibilityNodeInfo) = node.isAccessibilityDataSensitive

    /**
     * Returns the platform's scroll-in-direction action constant, for callers to add to a node's
     * action list.
     */
    fun getScrollInDirectionAction(): AccessibilityNodeInfo.AccessibilityAction {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION
    }

    fun setQueryFromAppProcessEnabled(
        info: AccessibilityNodeInfo,
        view: View,
        enabled: Boolean
    ) {
        info.setQueryFromAppProcessEnabled(view, enabled)
    }

    fun getCredentialResponseFromIntent(intent: Intent): androidx.credentials.GetCredentialResponse? {
        // Reads the platform GetCredentialResponse stored under the credential service's response
        // extra. If the extra is missing or not of that class, null is returned before any
        // conversion.
        val response = intent.getParcelableExtra(
            "android.service.credentials.extra.GET_CREDENTIAL_RESPONSE",
            GetCredentialResponse::class.java
        ) ?: return null
        val credential = response.credential
        // The credential's type and data bundle are repackaged through
        // AudioPlayerHolder.createCredential into an androidx response.
        return androidx.credentials.GetCredentialResponse(AudioPlayerHolder.createCredential(credential.type, credential.data))
    }

    /**
     * Reads the platform exception from the exception extra. A missing extra yields null, because
     * the conversion runs only through the safe call.
     */
    fun getCredentialExceptionFromIntent(intent: Intent) = intent.getSerializableExtra(
        "android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION",
        GetCredentialException::class.java
    )?.let {
        // Only the message and type carry over into the exception that InstrumentHelper creates.
        InstrumentHelper.createCredentialException(it.message, it.type)
    }

}
