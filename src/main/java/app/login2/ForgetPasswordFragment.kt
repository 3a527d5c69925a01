/*
 * A screen for resetting a forgotten password with a phone number, an SMS code and a new password.
 * createBinding inflates the layout and checks each required child. initListeners and
 * onViewCreated then attach click listeners and text watchers that are handed this fragment, which
 * keeps phone, smsCode and newPassword as fields. updateButtonState enables the confirm button
 * only when all three are non-empty, and onDestroy stops any timer that was set.
 */
package app.login2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.ForgetPasswordBinding
import app.handler.LocaleUtils
import app.handler.SeatAnimationTask
import app.timer.CountdownTimer
import app.tracking.ViewUtils
import app.ui.base.BindingFragment
import app.view.ViewHelper
import app.view.ViewFinder
import com.noober.background.view.BLEditText
import com.noober.background.view.BLLinearLayout
import uiutil.UiUtils
import java.util.Locale
import com.nw.nawa.voice.R

@SuppressLint("SetTextI18n")
class ForgetPasswordFragment : BindingFragment<ForgetPasswordBinding>() {

    /**
     * Null until it is assigned elsewhere, and set back to null by onDestroy after it has been
     * stopped.
     */
    @JvmField var timer: CountdownTimer? = null
    @JvmField var newPassword: String = ""
    @JvmField var smsCode: String = ""
    @JvmField var phone: String = ""
    @JvmField var regionCode = "966"

    override fun getForetag(): String {
        return  "ForgetPswF"
    }

    /**
     * Each child lookup sits inside the previous one's null check, so the first missing view ends
     * the chain while id still holds the number set just before that lookup. getResourceName turns
     * that number into the name shown in the NullPointerException. iv_page_bg,
     * forget_password_view and tv_title must exist, but they are not kept in the binding.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // The layout is inflated with no parent and attachToRoot false, so its root comes back
        // detached. That root is later cast to ConstraintLayout, which throws ClassCastException
        // if the layout's root is of another type.
        val view = inflater.inflate(2131558653, null, false)
        // id of the view being looked up, reported if it is missing
        var id = 2131362136
        val etPassword = ViewFinder.findChildViewById(R.id.forget_password_et_password, view) as BLEditText?
        if (etPassword != null) {
            id = 2131362138
            val etPhone = ViewFinder.findChildViewById(R.id.forget_password_et_phone, view) as EditText?
            if (etPhone != null) {
                id = 2131362145
                val etSmsCode = ViewFinder.findChildViewById(R.id.forget_password_et_sms_code, view) as BLEditText?
                if (etSmsCode != null) {
                    id = 2131362329
                    val ivBack = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
                    if (ivBack != null) {
                        id = 2131362376
                        if ((ViewFinder.findChildViewById(R.id.iv_page_bg, view) as ImageView?) != null) {
                            id = 2131362578
                            val ivPasswordEye = ViewFinder.findChildViewById(R.id.forget_password_iv_password_eye, view) as ImageView?
                            if (ivPasswordEye != null) {
                                id = 2131362907
                                if ((ViewFinder.findChildViewById(R.id.forget_password_view, view) as BLLinearLayout?) != null) {
                                    id = 2131363512
                                    val tvAreaCode = ViewFinder.findChildViewById(R.id.forget_password_tv_area_code, view) as TextView?
                                    if (tvAreaCode != null) {
                                        id = 2131363561
                                        val tvGetCode = ViewFinder.findChildViewById(R.id.forget_password_tv_get_code, view) as TextView?
                                        if (tvGetCode != null) {
                                            id = 2131363613
                                            val tvConfirm = ViewFinder.findChildViewById(R.id.forget_password_tv_confirm, view) as TextView?
                                            if (tvConfirm != null) {
                                                id = 2131363832
                                                if ((ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?) != null) {
                                                    return ForgetPasswordBinding(
                                                        view as ConstraintLayout, etPassword, etPhone, etSmsCode,
                                                        ivBack, ivPasswordEye, tvAreaCode, tvGetCode, tvConfirm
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * binding?.run does nothing when the binding is null. All three click targets use
     * ActionClickListener with this fragment and differ only in the number passed to it.
     */
    override fun initListeners() {
        binding?.run {
            ViewUtils.setClickListener(ivBack, null, ActionClickListener(this@ForgetPasswordFragment, 0))
            ViewUtils.setClickListener(tvConfirm, null, ActionClickListener(this@ForgetPasswordFragment, 1))
            ViewUtils.setClickListener(tvAreaCode, null, ActionClickListener(this@ForgetPasswordFragment, 2))
        }
    }

    /**
     * The timer is stopped and dropped before super.onDestroy, so the field no longer refers to it
     * once the fragment is destroyed.
     */
    override fun onDestroy() {
        timer?.stop()
        timer = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ivBack is mirrored for right-to-left layouts and moved below the status bar with a
        // margin of 10.
        binding?.ivBack?.run {
            ViewHelper.mirrorForRtl(this)
            addStatusBarTopMargin(this, 10f)
        }

        binding?.apply {
            etPhone.run {
                // The SIM country is upper-cased with Locale.ROOT so the result does not depend on
                // the device language. For example, "it" becomes "IT" even under a Turkish locale,
                // where the default casing would turn the i into a dotted capital İ.
                UiUtils.getSharedInstance()
                    .loadCountries(LocaleUtils.getSimCountry().uppercase(Locale.ROOT),
                        CountryCallback(this@ForgetPasswordFragment, this@apply))
                // Posted to etPhone's message queue so that it runs about 500 ms later instead of
                // right away.
                postDelayed(SeatAnimationTask(3, this@ForgetPasswordFragment, this@apply), 500)
                // etPhone's watcher is built with 1, etSmsCode's with 2 and etPassword's with 0,
                // and each one gets this fragment.
                addTextChangedListener(FieldTextWatcher(this@ForgetPasswordFragment, 1))
            }
        }

        binding?.apply {
            ViewUtils.setClickListener(tvGetCode, null, ActionClickListener(this@ForgetPasswordFragment, 3))
            etSmsCode.addTextChangedListener(FieldTextWatcher(this@ForgetPasswordFragment, 2))
        }

        binding?.apply {
            ViewUtils.setClickListener(ivPasswordEye, null, PasswordToggleListener(ivPasswordEye, etPassword, this@ForgetPasswordFragment, 0))
            etPassword.addTextChangedListener(FieldTextWatcher(this@ForgetPasswordFragment, 0))
        }
    }

    /** The password was reset: back to the sign-in screen. */
    fun onCodeSent() = navigateBack()

    /**
     * Reads the three fields and sets both the alpha and the clickability of tvConfirm. With phone
     * and smsCode filled but newPassword empty, isEnabled is false, so the button shows at 0.5
     * alpha and ignores clicks. Nothing happens when the binding is null.
     */
    fun updateButtonState() {
        binding?.let { binding ->
            val isEnabled = newPassword.isNotEmpty() &&
                    phone.isNotEmpty() && smsCode.isNotEmpty()
            val alpha = if (isEnabled) 1.0f else 0.5f
            binding.tvConfirm.apply {
                setAlpha(alpha)
                setClickable(isEnabled)
            }
        }
    }

}
