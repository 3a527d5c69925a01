package common

import android.view.View

/**
 * The views of the room's fighter box: VoiceRoomFragment inflates them from its fighter stub, and
 * TaggedHolder kind 20 runs the box's countdown on them (label, icon, open button, animation).
 */
class ViewSet(
    @JvmField val root: View,
    @JvmField val icon: View,
    @JvmField val animationView: View,
    @JvmField val actionView: View,
    @JvmField val labelView: View,
    @JvmField val background: View,
    @JvmField val kind: Int
)
