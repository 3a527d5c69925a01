/*
 * Holds a mode-driven callback object plus static helpers that show popups. As a Consumer, accept
 * reads its value by mode: it cancels a Subscription, ignores the value, or reports a Throwable.
 * Most show helpers build a fresh PopupConfig by first writing a base value into every field and
 * then overwriting some of them, so the last assignment to a field is the one the popup gets. Each
 * helper ends by attaching the config and calling show. The helpers that take flags read bits 0x4,
 * 0x8, 0x10 and 0x20 of an int to pick boolean options.
 */
package app.event.dispatch

import android.app.Activity
import android.view.View
import app.callback.Consumer
import app.network.HttpManager
import app.popup.PopupConfig
import app.popup.callback.AttentionCallback
import app.util.ResourceUtils
import app.stream.Subscription
import app.popup.BasePopup
import app.ui.base.BaseBindingPopup
import app.validation.Validators
import com.nw.nawa.voice.R
import me.jessyan.autosize.onAdaptListener

// mode 2 cancels the received subscription, mode 3 ignores the value, any other mode uploads the received error
class PopupHelper(val mode: Int) : onAdaptListener, Consumer<Any?> {

    /**
     * The cast must match the mode: mode 2 needs a Subscription and the default branch needs a
     * Throwable, and any other type or a null makes the cast throw. Mode 3 accepts any value, null
     * included.
     */
    override fun accept(value: Any?) {
        when (mode) {
            2 -> {
                val subscription: Subscription = value as Subscription
                subscription.cancel()
            }
            3 -> {
            }
            else -> {
                val t: Throwable = value as Throwable
                HttpManager.handleRequestError("/config/log/upload", t, null)
            }
        }
    }

    /**
     * Neither adapt hook does any work, before or after adaptation.
     */
    override fun onAdaptAfter(target: Any, activity: Activity) {
    }

    override fun onAdaptBefore(target: Any, activity: Activity) {
    }


    companion object {
        @JvmStatic
        fun showPopupAtView(
            activity: Activity,
            popup: BaseBindingPopup<*>,
            atView: View,
            listener: AttentionCallback,
            offsetX: Int,
            offsetY: Int,
            shadow: Boolean
        ) {
            // Later writes win here: shadow is set to false and then to the shadow argument,
            // focusable ends false, and gravity ends at the pupuwindow_bottom_layout resource
            // value. offsetX and offsetY become marginX and marginY, and atView and listener
            // replace the null anchor and listener.
            val config: PopupConfig = PopupConfig()
            config.clipEnabled = true
            config.touchable = true
            config.focusable = true
            config.anchor = null
            config.animation = 0
            config.outsideTouch = false
            config.listener = null
            config.gravity = 0
            config.style = 0
            config.marginX = offsetX
            config.marginY = offsetY
            config.dismissible = true
            config.outsideDismiss = false
            config.animated = true
            config.dimmed = false
            config.shadow = false
            config.shadow = shadow
            config.listener = listener
            config.anchor = atView
            config.focusable = false
            config.gravity = ResourceUtils.getInteger(R.integer.pupuwindow_bottom_layout)
            config.style = 1
            config.dimmed = true
            popup.popupConfig = config
            popup.show()
        }

        @JvmStatic
        fun showPopup(
            activity: Activity,
            popup: BasePopup,
            fullscreen: Boolean,
            showBackground: Boolean
        ) {
            // fullscreen ends up in config.animated and showBackground in config.focusable, and
            // dismissible ends false, overriding the earlier true.
            val config: PopupConfig = PopupConfig()
            config.clipEnabled = true
            config.touchable = true
            config.focusable = true
            config.anchor = null
            config.animation = 0
            config.outsideTouch = false
            config.listener = null
            config.gravity = 0
            config.style = 0
            config.dismissible = true
            config.outsideDismiss = false
            config.dimmed = false
            config.shadow = false
            config.animated = fullscreen
            config.focusable = showBackground
            config.gravity = ResourceUtils.getInteger(R.integer.pupuwindow_bottom_layout)
            config.style = 1
            config.dismissible = false
            config.dimmed = true
            popup.popupConfig = config
            popup.show()
        }

        @JvmStatic
        fun showPopupDefault(activity: Activity, popup: BasePopup, flags: Int) {
            // Bit 0x4 becomes fullscreen and bit 0x8 becomes showBackground. For example, flags 12
            // (0x4|0x8) sets both, flags 4 sets only fullscreen, and all other bits are ignored.
            showPopup(
                activity, popup,
                flags and 0x4 != 0,
                flags and 0x8 != 0
            )
        }

        @JvmStatic
        fun showPopupWithOptions(
            activity: Activity,
            popup: BasePopup,
            touchable: Boolean,
            dismissible: Boolean,
            animated: Boolean,
            flags: Int
        ) {
            // The parameters are copied into vars so that the flag bits below can override them.
            var touchable = touchable
            var dismissible = dismissible
            var animated = animated
            // Flags only push options one way: 0x4 forces touchable true, 0x10 forces dismissible
            // false, 0x20 forces animated true, and 0x8 alone decides focusable. For example,
            // flags 44 (0x2C = 0x20|0x8|0x4) makes touchable, focusable and animated true and
            // leaves dismissible as passed.
            if (flags and 0x4 != 0) touchable = true
            val focusable: Boolean = flags and 0x8 != 0
            if (flags and 0x10 != 0) dismissible = false
            if (flags and 0x20 != 0) animated = true
            val config: PopupConfig = PopupConfig()
            config.clipEnabled = true
            config.touchable = true
            config.focusable = true
            config.anchor = null
            config.animation = 0
            config.outsideTouch = false
            config.listener = null
            config.gravity = 0
            config.style = 0
            config.dismissible = true
            config.outsideDismiss = false
            config.animated = true
            config.dimmed = false
            config.shadow = false
            config.focusable = focusable
            config.touchable = touchable
            // Clipping follows touchable instead of keeping its base value of true.
            config.clipEnabled = touchable
            config.animated = animated
            // The dismissible argument lands in outsideTouch, while config.dismissible keeps the
            // true written above.
            config.outsideTouch = dismissible
            config.gravity = ResourceUtils.getInteger(R.integer.pupuwindow_bottom_layout)
            config.style = 1
            config.dimmed = true
            popup.popupConfig = config
            popup.show()
        }

        @JvmStatic
        fun showSmartDialog(activity: Activity, popup: BasePopup) {
            // A dimmed bottom popup, focusable, that back and a touch outside both close.
            showPopupWithOptions(activity, popup, true, true, true, 0x8)
        }

        /**
         * Shows a centred popup, dimmed, that back closes when [dismissOnBack] and a touch outside
         * closes when [dismissOnTouchOutside].
         */
        @JvmStatic
        @JvmOverloads
        fun showPopupCenterInside(
            activity: Activity,
            popup: BasePopup,
            dismissOnBack: Boolean = true,
            dismissOnTouchOutside: Boolean = true
        ) {
            // Unlike the other helpers, only these five fields are written, and every other field
            // keeps what the PopupConfig constructor gives it.
            val config = PopupConfig()
            config.dismissible = dismissOnBack
            config.outsideTouch = dismissOnTouchOutside
            config.gravity = ResourceUtils.getInteger(R.integer.pupuwindow_bottom_layout)
            config.style = 1
            config.dimmed = true
            popup.popupConfig = config
            popup.show()
        }

        /** [showPopupWithOptions] with every option but [dismissOnTouchOutside] at its default (flags 44). */
        @JvmStatic
        @JvmOverloads
        fun showPopupWithOptions(activity: Activity, popup: BasePopup, dismissOnTouchOutside: Boolean = false) =
            showPopupWithOptions(activity, popup, false, dismissOnTouchOutside, false, 44)

        @JvmStatic
        fun showPopupAnimated(
            activity: Activity,
            popup: BasePopup,
            x: Int,
            y: Int,
            gravity: Int,
            popupAnimation: Int,
            dismissible: Boolean,
            autoDismiss: Boolean
        ) {
            // popupAnimation goes through Validators.requireValue before any config is built.
            Validators.requireValue(popupAnimation, "popupAnimation")
            val config: PopupConfig = PopupConfig()
            config.clipEnabled = true
            config.touchable = true
            config.focusable = true
            config.anchor = null
            config.animation = 0
            config.outsideTouch = false
            config.listener = null
            config.gravity = 0
            config.style = 0
            config.dismissible = true
            config.outsideDismiss = false
            config.animated = true
            config.dimmed = false
            config.shadow = false
            // The dismissible argument sets focusable; x and y are the popup's width and height, and the
            // gravity argument its top offset. config.gravity always comes from the bottom-layout resource.
            config.focusable = dismissible
            config.popupWidth = x
            config.popupHeight = y
            config.offsetY = gravity
            config.animation = popupAnimation
            // Among these helpers, only this one writes outsideDismiss from an argument.
            config.outsideDismiss = autoDismiss
            config.gravity = ResourceUtils.getInteger(R.integer.pupuwindow_bottom_layout)
            config.style = 1
            config.dimmed = true
            popup.popupConfig = config
            popup.show()
        }

        @JvmStatic
        fun showPopupAnimatedDefault(
            activity: Activity,
            popup: BasePopup,
            x: Int,
            y: Int,
            gravity: Int,
            popupAnimation: Int
        ) {
            // Passing true for dismissible and autoDismiss makes the popup focusable and sets
            // outsideDismiss to true.
            showPopupAnimated(activity, popup, x, y, gravity, popupAnimation, true, true)
        }
    }
}
