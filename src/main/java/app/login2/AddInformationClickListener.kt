/*
 * Handles taps on the add-information screen by running one of four actions, chosen by the type
 * fixed when the listener is built. The two-argument constructor always uses type 3, and the
 * three-argument one takes the type from its caller. Types 0 and 1 record a gender on the fragment
 * and highlight that choice. Type 2 opens the country dialog, and any other type opens the
 * birthday date picker.
 */
package app.login2

import android.view.View
import app.binding.DatePickerBinding
import app.chat.LambdaDispatcher
import app.country.ActionHolder
import app.country.CountrySelectDialog
import app.entry.ActionDispatcher
import app.event.dispatch.AppHelper
import com.nw.nawa.voice.R
import app.util.ResourceUtils

class AddInformationClickListener : View.OnClickListener {
    val type: Int
    val binding: DatePickerBinding
    val fragment: AddInformationFragment

    constructor(binding: DatePickerBinding, fragment: AddInformationFragment) {
        // Type 3 matches no numbered branch, so listeners built this way always fall into the
        // birthday-picker branch.
        type = 3
        this.binding = binding
        this.fragment = fragment
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> { // 男性
                // The gender is set before resetSelection because that call ends in
                // updateNextButton, which reads gender to decide whether the start button is
                // enabled.
                fragment.gender = 1
                // resetSelection clears both gender highlights first, so after the next lines only
                // the tapped option is marked.
                fragment.resetSelection()
                binding.viewBgBoy.visibility = View.VISIBLE
                binding.ivBoySelect.visibility = View.VISIBLE
                binding.tvBoy.setTextColor(ResourceUtils.getColor(R.color.color_E1CAEE))
            }

            1 -> { // 女性
                fragment.gender = 2
                fragment.resetSelection()
                binding.viewBgGirl.visibility = View.VISIBLE
                binding.ivGirlSelect.visibility = View.VISIBLE
                binding.tvGirl.setTextColor(ResourceUtils.getColor(R.color.color_E1CAEE))
            }

            2 -> { // 国家地区选择
                val ft = CountrySelectDialog.DEFAULT_VALUE
                ActionHolder.showCountrySelectDialog(true, LambdaDispatcher(21, fragment, binding))
            }

            else -> { // 生日选择
                // The picker starts from whatever text the binding's date field shows now, and it
                // reports back through an ActionDispatcher that holds the fragment and the
                // binding.
                AppHelper.showDatePicker(binding.dateText.text.toString(),
                    ActionDispatcher(7, fragment, binding))
            }
        }
    }

    constructor(fragment: AddInformationFragment, binding: DatePickerBinding, type: Int) {
        // Callers pass 0 for boy, 1 for girl and 2 for country; any other value opens the birthday
        // picker.
        this.type = type
        this.fragment = fragment
        this.binding = binding
    }
}
