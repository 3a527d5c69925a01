/*
 * Builds the reset-password screen. createBinding inflates the layout and checks that every
 * required child view exists. bindListeners wires the back, submit and send-code taps.
 * onViewCreated adds the eye toggles, the text watchers, the country lookup and the country code
 * tap. The four public string fields hold the phone, password, confirm and code input, and
 * updateSubmitState enables the submit button only when none of them is empty. Any countdown timer
 * held here is stopped and dropped when the fragment is destroyed.
 */
package app.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import uiutil.UiUtils
import app.ui.base.BindingFragment
import binding.ResetPasswordBinding
import app.tracking.ViewUtils
import com.noober.background.view.BLEditText
import com.noober.background.view.BLLinearLayout
import app.handler.LocaleUtils
import app.view.ViewHelper
import app.login2.InputWatcher
import app.login2.PasswordToggleListener
import tasks.IndexedRunnable
import app.timer.CountdownTimer
import app.view.ViewFinder
import com.nw.nawa.voice.R
@SuppressLint("SetTextI18n")
/**
 * 重置密码页面
 */
class ResetPasswordFragment : BindingFragment<ResetPasswordBinding>() {
    /**
     * Null until assigned; onDestroy stops whatever timer is held and resets this to null.
     */
    var countdownTimer: CountdownTimer? = null
    /**
     * These four fields start empty, so the first updateSubmitState call from bindListeners leaves
     * the submit button dimmed and unclickable; as JVM fields they can be written directly by code
     * outside this class.
     */
    @JvmField var phoneNumber: String = ""
    @JvmField var password: String = ""
    @JvmField var confirmPassword: String = ""
    @JvmField var verifyCode: String = ""
    /**
     * Default country code string; no code in this file reads or changes it after construction.
     */
    var countryCode: String = "966"

    override fun getLogTag(): String = "ResetPasswordF"

    override fun createBinding(inflater: LayoutInflater): ResetPasswordBinding {
        // Inflated without a parent; the root is later cast to ConstraintLayout, so the layout's
        // root must be one or the cast throws ClassCastException.
        val view = inflater.inflate(2131558678, null, false)
        // id is moved forward before each lookup, so when a lookup returns null the nested ifs
        // fall through with id still holding the value set just before it, and the exception below
        // names that resource.
        var id = 2131362136
        val passwordEdit = ViewFinder.findChildViewById(R.id.forget_password_et_password, view) as BLEditText?
        if (passwordEdit != null) {
            id = 2131362137
            val confirmPasswordEdit = ViewFinder.findChildViewById(R.id.reset_password_confirm_password_edit, view) as BLEditText?
            if (confirmPasswordEdit != null) {
                id = 2131362138
                val phoneEdit = ViewFinder.findChildViewById(R.id.forget_password_et_phone, view) as EditText?
                if (phoneEdit != null) {
                    id = 2131362145
                    val verifyCodeEdit = ViewFinder.findChildViewById(R.id.forget_password_et_sms_code, view) as BLEditText?
                    if (verifyCodeEdit != null) {
                        id = 2131362329
                        val backButton = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
                        if (backButton != null) {
                            id = 2131362376
                            // This background view, and the container and title checked further
                            // down, only need to exist; they are not passed into the binding.
                            if ((ViewFinder.findChildViewById(R.id.iv_page_bg, view) as ImageView?) != null) {
                                id = 2131362578
                                val passwordEyeIcon = ViewFinder.findChildViewById(R.id.forget_password_iv_password_eye, view) as ImageView?
                                if (passwordEyeIcon != null) {
                                    id = 2131362579
                                    val confirmEyeIcon = ViewFinder.findChildViewById(R.id.reset_password_confirm_eye_icon, view) as ImageView?
                                    if (confirmEyeIcon != null) {
                                        id = 2131362907
                                        if ((ViewFinder.findChildViewById(R.id.forget_password_view, view) as BLLinearLayout?) != null) {
                                            id = 2131363505
                                            val submitButton = ViewFinder.findChildViewById(R.id.tv_confirm, view) as TextView?
                                            if (submitButton != null) {
                                                id = 2131363512
                                                val sendCodeButton = ViewFinder.findChildViewById(R.id.forget_password_tv_area_code, view) as TextView?
                                                if (sendCodeButton != null) {
                                                    id = 2131363561
                                                    val countryCodeView = ViewFinder.findChildViewById(R.id.forget_password_tv_get_code, view) as TextView?
                                                    if (countryCodeView != null) {
                                                        id = 2131363832
                                                        if ((ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?) != null) {
                                                            // Reached only when all thirteen lookups return a
                                                            // view; the binding gets the root plus ten of them.
                                                            return ResetPasswordBinding(
                                                                view as ConstraintLayout, passwordEdit, confirmPasswordEdit,
                                                                phoneEdit, verifyCodeEdit, backButton, passwordEyeIcon,
                                                                confirmEyeIcon, submitButton, sendCodeButton, countryCodeView
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown to the
        // resources, which would take the place of the NullPointerException.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The ActionClickListener index picks the action: 1 is back, 2 is submit and 0 is send code.
     * Index 3 goes to the country code view in onViewCreated.
     */
    override fun bindListeners() {
        // Returns early if the binding is already gone, so neither the listeners nor the
        // submit-state update happen then.
        val binding = binding ?: return
        ViewUtils.setClickListener(binding.backButton, listener = ActionClickListener(this, 1))
        ViewUtils.setClickListener(binding.submitButton, listener = ActionClickListener(this, 2))
        ViewUtils.setClickListener(binding.sendCodeButton, listener = ActionClickListener(this, 0))
        // Called here so the button starts in the state matching the current field values, before
        // any text watcher fires.
        updateSubmitState()
    }

    override fun onDestroy() {
        // With no timer set this line does nothing.
        countdownTimer?.stop()
        countdownTimer = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each of the three blocks below reads binding again and skips its own work when it is
        // null, so a null binding leaves the view with no toggles, watchers or country lookup.
        val binding = binding
        if (binding != null) {
            // 顶部边距处理
            val backButton = binding.backButton
            ViewHelper.mirrorForRtl(backButton)
            addStatusBarTopMargin(backButton, 10F)

            // 密码和确认密码可见性切换
            val passwordEdit = binding.passwordEdit
            val passwordEye = binding.passwordEyeIcon
            // Both eye toggles pass the same last argument, 1, and differ only in which icon and
            // field they get.
            ViewUtils.setClickListener(passwordEye, listener = PasswordToggleListener(passwordEye, passwordEdit, this, 1))
            // The two password watchers differ only in the first flag: false for the password
            // field, true for the confirm field.
            passwordEdit.addTextChangedListener(InputWatcher(false, this, 1))
            val confirmEdit = binding.confirmPasswordEdit
            val confirmEye = binding.confirmEyeIcon
            ViewUtils.setClickListener(confirmEye, listener = PasswordToggleListener(confirmEye, confirmEdit, this, 1))
            confirmEdit.addTextChangedListener(InputWatcher(true, this, 1))
        }

        // 手机号处理
        val phoneBinding = this.binding
        if (phoneBinding != null) {
            val phoneEdit = phoneBinding.phoneEdit
            // The SIM country is uppercased before the lookup, and the result goes to
            // CountryCallback together with this binding.
            val simCode = LocaleUtils.getSimCountry()

            // 配置sim卡编码
            UiUtils.getSharedInstance().loadCountries(simCode.uppercase(), CountryCallback(1, phoneBinding, this))
            // Queued on the phone field to run 500 ms later, using the binding captured here.
            phoneEdit.postDelayed(IndexedRunnable(2, this, phoneBinding), 500L)
            // The phone and code fields share DomainTextWatcher and differ only in the index: 0
            // for phone, 1 for code.
            phoneEdit.addTextChangedListener(DomainTextWatcher(this, 0))
        }

        val codeBinding = this.binding
        if (codeBinding != null) {
            ViewUtils.setClickListener(codeBinding.countryCodeView, listener = ActionClickListener(this, 3))
            codeBinding.verifyCodeEdit.addTextChangedListener(DomainTextWatcher(this, 1))
        }
    }

    fun updateSubmitState() {
        val binding = binding ?: return
        // Example: phone "55", password and confirm both "a", and an empty code gives false, so
        // alpha is 0.5 and taps are ignored; one code digit makes it true. The two passwords are
        // not compared here.
        val enabled = phoneNumber.isNotEmpty() && confirmPassword.isNotEmpty() && password.isNotEmpty() && verifyCode.isNotEmpty()
        val button = binding.submitButton
        if (button != null) {
            button.alpha = if (enabled) 1F else 0.5F
            button.isClickable = enabled
        }
    }
}
