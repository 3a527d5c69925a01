/*
 * Applies a country lookup result to the reset password form, falling back to "966" when an entry
 * has no region code. Type 0 takes a single selected entity. Any other type takes a list and uses
 * its first entry if present; a null or empty list keeps the fragment's current countryCode. In
 * both cases the "+code" label is refreshed.
 */
package app.settings

import com.nw.nawa.voice.database.entity.CountryDBEntity
import binding.ResetPasswordBinding

class CountryCallback(
    private val type : Int,
    private val binding : ResetPasswordBinding,
    private val fragment: ResetPasswordFragment,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (type) {
            0 -> {
                val it = result as CountryDBEntity
                binding.countryCodeView.text = "+${it.regionCode ?: "966"}"
                fragment.countryCode = it.regionCode ?: "966"
            }
            else -> {
                val list = result as List<*>?
                if (list != null && list.isNotEmpty()) {
                    val countryDBEntity = list[0] as CountryDBEntity
                    fragment.countryCode = countryDBEntity.regionCode ?: "966"
                }
                binding.countryCodeView.text = "+" + fragment.countryCode
            }
        }
    }
}
