/*
 * Runs one screen that either logs in with phone and SMS code or registers/binds a phone,
 * depending on isLogin. isLogin must be set before onViewCreated, because the title and button
 * text are chosen there. Clicks go to RegisterPhoneClickListener with indexes 0 to 3, and text
 * changes go to ThirdFieldWatcher. countryCode, phone, smsCode and countdownTimer are shared with
 * those listeners and with LoginResultCallback.
 */
package app.login2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.binding.FragmentRegisterPhoneBinding
import app.common.DelayedTask
import app.handler.LocaleUtils
import app.util.ResourceUtils
import app.ext.throttleClick
import app.timer.CountdownTimer
import app.ui.base.BindingFragment
import app.view.ViewHelper
import com.nw.nawa.voice.R
import uiutil.UiUtils

@SuppressLint("SetTextI18n")
class RegisterPhoneFragment : BindingFragment<FragmentRegisterPhoneBinding>() {

    var countryCode = "966"
    @JvmField var phone = ""
    @JvmField var smsCode = ""

    var isLogin = false

    /**
     * Created lazily by LoginResultCallback after a successful SMS send; it stays null until then.
     */
    var countdownTimer: CountdownTimer? = null

    override fun getLogTag() = "RegisterPhoneF"

    override fun createBinding(inflater: LayoutInflater) =
        FragmentRegisterPhoneBinding.inflate(inflater)

    override fun bindEvents() {
        binding?.run {
            backIcon.throttleClick(RegisterPhoneClickListener(this@RegisterPhoneFragment, 0))
            actionButton.throttleClick(RegisterPhoneClickListener(this@RegisterPhoneFragment, 1))
            countryCodeText.throttleClick(RegisterPhoneClickListener(this@RegisterPhoneFragment, 2))
        }
    }

    /**
     * The timer is stopped and cleared before super.onDestroy, so it cannot keep running once the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        countdownTimer?.stop()
        countdownTimer = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            backIcon.also { ViewHelper.mirrorForRtl(it); addStatusBarTopMargin(it, 10f) }
            // The title and action text depend on isLogin as it stands at this moment; changing it
            // later does not relabel the views.
            titleText.text = ResourceUtils.getString(if (isLogin) R.string.log_in else R.string.register, null)
            actionButton.text = ResourceUtils.getString(if (isLogin) R.string.login else R.string.confirm, null)
        }
        binding?.run {
            phoneInput.also {
                val code = LocaleUtils.getSimCountry()
                UiUtils.getSharedInstance().loadCountries(code.uppercase(), RegisterPhoneCountryCallback(this@RegisterPhoneFragment, this))
                // The phone input receives a DelayedTask to run after 500 ms, plus a
                // ThirdFieldWatcher with index 0; the SMS input gets index 1.
                it.postDelayed(DelayedTask(5, this@RegisterPhoneFragment, this), 500L)
                it.addTextChangedListener(ThirdFieldWatcher(this@RegisterPhoneFragment, 0))
            }
        }
        binding?.run {
            // The send-code view is bound here with index 3, which falls into the listener's
            // SMS-send branch.
            sendCodeText.throttleClick(RegisterPhoneClickListener(this@RegisterPhoneFragment, 3))
            smsCodeInput.addTextChangedListener(ThirdFieldWatcher(this@RegisterPhoneFragment, 1))
        }
    }

    companion object {
        @JvmStatic
        fun RegisterPhoneFragment.updateButtonState() {
            binding?.actionButton?.let {
                // Unlike the phone-login screen, values are not trimmed here, so whitespace alone
                // enables the button.
                val enabled = phone.isNotEmpty() && smsCode.isNotEmpty()
                it.alpha = if (enabled) 1.0f else 0.5f
                it.isClickable = enabled
            }
        }
    }
}
