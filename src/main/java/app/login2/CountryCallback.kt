/*
 * Fills the forgot-password screen's area code from a country lookup result. The order of the
 * constructor arguments picks the mode: (binding, fragment) expects a single country entity, and
 * (fragment, binding) expects a list. Both modes update the fragment's regionCode and the
 * area-code text, storing "966" when the entity has no code.
 */
package app.login2

import app.binding.ForgetPasswordBinding
import app.text.CommonUtils
import callback.ResultCallback
import com.nw.nawa.voice.database.entity.CountryDBEntity

/**
 * @desc 国家区号回调
 */
class CountryCallback : ResultCallback {

    val callbackType: Int
    val binding: ForgetPasswordBinding
    val fragment: ForgetPasswordFragment

    constructor(binding: ForgetPasswordBinding, fragment: ForgetPasswordFragment) {
        callbackType = 0
        this.binding = binding
        this.fragment = fragment
    }

    override fun invoke(response: Any?): Any? {
        when (callbackType) {
            0 -> {
                // Mode 0 needs a non-null CountryDBEntity, otherwise the cast throws.
                val country = response as CountryDBEntity
                binding.tvAreaCode.text = "+" + country.regionCode
                // The stored code falls back to "966" when the entity's regionCode is null.
                fragment.regionCode = country.regionCode ?: "966"
            }

            // 多个国家
            else -> {
                // A null or empty list leaves regionCode unchanged, and the text below is still
                // rewritten from the current value. Example: a list whose first entity has "971"
                // stores "971" and passes "+" and "971" to tvAreaCode.
                val countryList = response as List<CountryDBEntity>?
                if (!countryList.isNullOrEmpty()) {
                    fragment.regionCode = countryList[0].regionCode ?: "966"
                }
                CommonUtils.setConcatenatedText("+", fragment.regionCode, binding.tvAreaCode)
            }
        }
        return Unit
    }

    constructor(fragment: ForgetPasswordFragment, binding: ForgetPasswordBinding) {
        callbackType = 1
        this.fragment = fragment
        this.binding = binding
    }

}
