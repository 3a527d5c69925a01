/*
 * Sets up the phone-and-password login screen and wires its views to listeners. Five views go to
 * ButtonClickListener with indexes 0 to 4, and the phone and password inputs feed
 * SecondFieldWatcher with indexes 1 and 0. The phone, password and countryCode fields are public
 * mutable state, and updateButtonState derives the login button's look from phone and password.
 */
package app.login2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.binding.FragmentPhoneLoginBinding
import app.chat.dialog.SwitchClickListener
import app.common.DelayedTask
import app.handler.LocaleUtils
import app.ext.throttleClick
import app.ui.base.BindingFragment
import app.view.ViewHelper
import uiutil.UiUtils

@SuppressLint("SetTextI18n")
class PhoneLoginFragment : BindingFragment<FragmentPhoneLoginBinding>() {

    /**
     * Both start empty, so updateButtonState reports the button as disabled until both are filled.
     */
    @JvmField var phone = ""
    @JvmField var password = ""
    var countryCode = "966"

    override fun getLogTag() = "PhoneLoginF"

    override fun createBinding(inflater: LayoutInflater) =
        FragmentPhoneLoginBinding.inflate(inflater)

    override fun bindEvents() {
        binding?.run {
            backIcon.throttleClick(ButtonClickListener(this@PhoneLoginFragment, 0))
            registerLinkText.throttleClick(ButtonClickListener(this@PhoneLoginFragment, 1))
            registerText.throttleClick(ButtonClickListener(this@PhoneLoginFragment, 2))
            loginButton.throttleClick(ButtonClickListener(this@PhoneLoginFragment, 3))
            countryCodeText.throttleClick(ButtonClickListener(this@PhoneLoginFragment, 4))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back icon is mirrored for right-to-left layouts and moved below the status bar by
        // 10f.
        binding?.backIcon?.also { ViewHelper.mirrorForRtl(it); addStatusBarTopMargin(it, 10f) }
        binding?.run {
            phoneInput.also {
                // The country list is loaded for the upper-cased SIM country, with the result
                // going to PhoneLoginCountryCallback. Separately, a DelayedTask is posted on the
                // phone input to run after 500 ms.
                val code = LocaleUtils.getSimCountry()
                UiUtils.getSharedInstance().loadCountries(code.uppercase(), PhoneLoginCountryCallback(this@PhoneLoginFragment, this))
                it.postDelayed(DelayedTask(4, this@PhoneLoginFragment, this), 500L)
                it.addTextChangedListener(SecondFieldWatcher(this@PhoneLoginFragment, 1))
            }
        }
        binding?.run {
            eyeIcon.throttleClick(SwitchClickListener(24, this))
            passwordInput.addTextChangedListener(SecondFieldWatcher(this@PhoneLoginFragment, 0))
        }
    }

    companion object {
        @JvmStatic
        fun PhoneLoginFragment.updateButtonState() {
            binding?.loginButton?.let {
                val enabled = phone.trim().isNotEmpty() && password.trim().isNotEmpty()
                it.alpha = if (enabled) 1.0f else 0.5f
                it.isClickable = enabled
            }
        }
    }
}
