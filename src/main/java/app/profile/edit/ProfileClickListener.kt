/*
 * Routes a click on a profile edit row by the type fixed at construction. 0 refreshes user info, 1
 * opens the album, 2 edits the nickname, 3 picks a date, 4 picks a country, and any other value
 * edits the signature. Confirmed values return through ProfileFieldCallback or ActionDispatcher,
 * which write into the fragment's binding.
 */
package app.profile.edit

import android.view.View
import app.util.ResourceUtils
import app.country.ActionHolder
import app.dialog.edit.ChangeNameDialog
import app.dialog.edit.ChangeSignDialog
import app.entry.ActionDispatcher
import app.event.dispatch.AppHelper
import app.event.dispatch.PopupHelper
import app.session.UserSession

class ProfileClickListener(private val fragment:EditUserInfoFragment, private val type:Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(type){
            0->fragment.refreshUserInfo()
            1-> fragment.openAlbum(0, true)
            2->{
                // Each editing branch runs only while the fragment's binding is non-null, so a
                // click after the view is gone does nothing.
                fragment.binding?.let { binding ->
                    val nickname = UserSession.getNickname()
                    val callback = ProfileFieldCallback(binding, fragment, 1)
                    // The dialog is built on the top activity; if there is none, this throws.
                    val activity = ResourceUtils.getTopActivity()!!
                    val dialog = ChangeNameDialog(activity)
                    dialog.text = nickname
                    dialog.onConfirm = callback
                    PopupHelper.showPopupDefault(activity, dialog, 12)
                }
            }
            3-> {
                fragment.binding?.let { binding ->
                    AppHelper.showDatePicker(
                        binding.tvSelection.text.toString(), ActionDispatcher(6,binding, fragment)
                    )
                }
            }
            4-> {
                fragment.binding?.let { binding ->
                    ActionHolder.showCountryPicker(true, ProfileFieldCallback(binding, fragment, 0))
                }
            }
            else->{
                fragment.binding?.let { binding ->
                    val userDesc = UserSession.userInfo?.userDesc ?: ""
                    val callback = ProfileFieldCallback(binding, fragment, 2)
                    // An empty signature starts the dialog empty.
                    val activity = ResourceUtils.getTopActivity()!!
                    val dialog = ChangeSignDialog(activity)
                    dialog.text = userDesc
                    dialog.onConfirm = callback
                    PopupHelper.showPopupDefault(activity, dialog, 12)
                }
            }
        }
    }

}
