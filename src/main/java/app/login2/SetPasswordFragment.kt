/*
 * Builds and runs the set-password screen, which has a password field and a confirmation field,
 * each with its own eye toggle, plus submit, cancel and back buttons. createBinding inflates the
 * layout, checks each required view and throws with the name of the first one missing.
 * onViewCreated attaches the toggles and input watchers and may post a delayed task on the
 * password field. initListeners connects the three buttons to click listeners by code. The public
 * password fields start empty and stay open to other code.
 */
package app.login2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SetPasswordBinding
import app.handler.SeatAnimationTask
import app.ui.base.BindingFragment
import click.throttleClick
import com.noober.background.view.BLEditText
import com.nw.nawa.voice.R
import app.view.ViewHelper
import app.view.ViewFinder
/**
 * @desc 设置密码
 */
@SuppressLint("SetTextI18n")
class SetPasswordFragment : BindingFragment<SetPasswordBinding>() {

    @JvmField var password = "" // 密码
    @JvmField var confirmPassword = "" // 确认密码

    override fun getLogTag(): String = "SetPswF"

    /**
     * Same lookup chain as the other binding builders. missingId is moved ahead of each lookup, so
     * the exception names the first view that is absent.
     */
    override fun createBinding(inflater: LayoutInflater): SetPasswordBinding {
        val rootView = inflater.inflate(R.layout.fragment_set_password, null, false)
        var missingId = R.id.password_edit
        val passwordEdit = ViewFinder.findChildViewById(R.id.password_edit, rootView) as BLEditText?
        if (passwordEdit != null) {
            missingId = R.id.confirm_edit
            val confirmEdit = ViewFinder.findChildViewById(R.id.confirm_edit, rootView) as BLEditText?
            if (confirmEdit != null) {
                missingId = R.id.back_btn
                val backButton = ViewFinder.findChildViewById(R.id.back_btn, rootView) as ImageView?
                if (backButton != null) {
                    missingId = R.id.iv_background
                    // The background only has to exist; it is not part of the binding.
                    if ((ViewFinder.findChildViewById(R.id.iv_background, rootView) as ImageView?) != null) {
                        missingId = R.id.password_eye
                        val passwordEye = ViewFinder.findChildViewById(R.id.password_eye, rootView) as ImageView?
                        if (passwordEye != null) {
                            missingId = R.id.confirm_eye
                            val confirmEye = ViewFinder.findChildViewById(R.id.confirm_eye, rootView) as ImageView?
                            if (confirmEye != null) {
                                missingId = R.id.submit_button
                                val submitButton = ViewFinder.findChildViewById(R.id.submit_button, rootView) as TextView?
                                if (submitButton != null) {
                                    missingId = R.id.cancel_button
                                    val cancelButton = ViewFinder.findChildViewById(R.id.cancel_button, rootView) as TextView?
                                    if (cancelButton != null) {
                                        missingId = R.id.title
                                        // The title is checked for presence but is not kept.
                                        if ((ViewFinder.findChildViewById(R.id.title, rootView) as TextView?) != null) {
                                            // The inflated root must be a ConstraintLayout,
                                            // otherwise this cast throws.
                                            return SetPasswordBinding(
                                                rootView as ConstraintLayout, passwordEdit, confirmEdit, backButton,
                                                passwordEye, confirmEye, submitButton, cancelButton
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
        // Reached only when a lookup returned null. getResourceName turns the id still held in
        // missingId into its full resource name for the message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initListeners() {
        binding?.apply {
            // Back uses NavigationClickListener code 0.
            backButton.throttleClick(block = NavigationClickListener(0))
            // Submit and cancel share SetPasswordClickListener with codes 0 and 1 and the same
            // fragment.
            submitButton.throttleClick(block = SetPasswordClickListener(this@SetPasswordFragment, 0))
            cancelButton.throttleClick(block = SetPasswordClickListener(this@SetPasswordFragment, 1))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Mirrors the back arrow for right-to-left layouts and moves it below the status bar
            // with a 10f margin.
            ViewHelper.mirrorForRtl(backButton)
            addStatusBarTopMargin(backButton, 10f)

            val passwordEdit = passwordEdit
            val passwordEye = passwordEye

            // Each toggle gets its own eye icon and edit field, so the two pairs are wired
            // separately even though both use code 0.
            passwordEye.throttleClick(block = PasswordToggleListener(passwordEye, passwordEdit, this@SetPasswordFragment, 0))
            // The flag passed to InputWatcher tells the two fields apart: false here for the
            // password field, true below for the confirmation field.
            passwordEdit.addTextChangedListener(InputWatcher(false, this@SetPasswordFragment, 0))

            val confirmEdit = confirmEdit
            val confirmEye = confirmEye

            confirmEye.throttleClick(block = PasswordToggleListener(confirmEye, confirmEdit, this@SetPasswordFragment, 0))
            confirmEdit.addTextChangedListener(InputWatcher(true, this@SetPasswordFragment, 0))

            binding?.apply {
                val activity = getMainActivity()
                // Comparing with true also covers a missing activity: if getMainActivity returns
                // null, the check passes and the task is still posted.
                if (activity?.isBannerVisible() != true) {
                    // SeatAnimationTask with code 6 runs 500 ms later through the password field's
                    // message queue and holds the fragment and the binding.
                    this.passwordEdit.postDelayed(SeatAnimationTask(6, this@SetPasswordFragment, this), 500L)
                }
            }
        }
    }

}
