/*
 * Applies a country choice to RegisterPhoneFragment, updating both its countryCode and the
 * country-code label. Index 0 takes the list from the initial country lookup and uses its first
 * entry. Index 1 takes a single CountryDBEntity picked in the selection dialog. The two public
 * constructors differ only in argument order, which is what selects the index.
 */
package app.login2

import app.binding.FragmentRegisterPhoneBinding
import app.text.CommonUtils
import com.nw.nawa.voice.database.entity.CountryDBEntity

class RegisterPhoneCountryCallback private constructor(
    val index: Int,
    val binding: FragmentRegisterPhoneBinding,
    val fragment: RegisterPhoneFragment
) : (Any?) -> Unit {

    constructor(binding: FragmentRegisterPhoneBinding, fragment: RegisterPhoneFragment) : this(1, binding, fragment)

    constructor(fragment: RegisterPhoneFragment, binding: FragmentRegisterPhoneBinding) : this(0, binding, fragment)

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list: List<CountryDBEntity>? = value as List<CountryDBEntity>?
                if (!list.isNullOrEmpty()) fragment.countryCode = list[0].regionCode ?: "966"
                CommonUtils.setConcatenatedText("+", fragment.countryCode, binding.countryCodeText)
            }

            else -> {
                // Here the label is written from entity.regionCode before countryCode is updated,
                // which is the reverse of branch 0.
                val entity: CountryDBEntity = value as CountryDBEntity
                binding.countryCodeText.setText("+" + entity.regionCode)
                fragment.countryCode = entity.regionCode ?: "966"
            }
        }
    }
}
