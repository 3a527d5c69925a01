package settings

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.nw.nawa.voice.R

/** The account settings' "delete account" entry (setting 8): a dialog that names it, closed with OK. */
class OptionsDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.setting_delete_account)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
