package actionmode

import android.content.Context
import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.SupportActionModeWrapper

/** A framework ActionMode over appcompat's [wrappedMode], kept so the same mode gets the same holder. */
class ActionModeHolder(context: Context, @JvmField val wrappedMode: ActionMode) :
    SupportActionModeWrapper(context, wrappedMode)
