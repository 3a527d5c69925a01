package settings

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.nw.nawa.voice.R

/** A settings dialog for one of two modes (settings 20 and 21 give [mode] 1 and 2), closed with OK. */
class ModeDialog : DialogFragment() {
    var mode = 1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(if (mode == 2) R.string.setting_mode_2 else R.string.setting_mode_1)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
