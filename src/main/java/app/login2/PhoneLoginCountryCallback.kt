/*
 * Receives a country picker result and updates the phone login country code; the constructor used
 * sets the behavior. The binding-first constructor (type 0) takes one CountryDBEntity, shows "+"
 * with its region code and stores that code. The presenter-first one (type 1) takes a list, stores
 * the first entry's code when the list is non-empty, then shows the stored code. In both cases a
 * null region code is stored as "966".
 */
package app.login2

import app.binding.FragmentPhoneLoginBinding
import app.text.CommonUtils
import com.nw.nawa.voice.database.entity.CountryDBEntity

class PhoneLoginCountryCallback : (Any?) -> Unit {

        val type: Int
        val binding: FragmentPhoneLoginBinding
        val presenter: PhoneLoginFragment

        constructor(binding: FragmentPhoneLoginBinding, presenter: PhoneLoginFragment) {
            type = 0
            this.binding = binding
            this.presenter = presenter
        }

        constructor(presenter: PhoneLoginFragment, binding: FragmentPhoneLoginBinding) {
            type = 1
            this.presenter = presenter
            this.binding = binding
        }

        override fun invoke(p1: Any?) {
            when(type) {
                0 -> {
                    val countryDBEntity = p1 as CountryDBEntity
                    binding.countryCodeText.text = ("+" + countryDBEntity.regionCode)
                    presenter.countryCode = countryDBEntity.regionCode ?: "966"
                }
                else -> {
                    val countries = p1 as List<CountryDBEntity>?
                    if (!countries.isNullOrEmpty()) {
                        presenter.countryCode = countries[0].regionCode ?: "966"
                    }
                    CommonUtils.setConcatenatedText("+", presenter.countryCode, binding.countryCodeText)
                }
            }
        }
}
