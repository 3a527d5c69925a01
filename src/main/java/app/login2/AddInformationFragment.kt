/*
 * Builds and runs the add-information screen, where the user sets a nickname, a gender, a birthday
 * and a country before continuing. createBinding inflates the layout and checks every required
 * view. onViewCreated wires the gender and country taps, fills in the nickname and starts a
 * country lookup. initListeners wires the back, birthday and start buttons. The public fields hold
 * the user's choices and are written by this fragment and by the listeners it creates.
 * updateNextButton enables the start button only when a nickname exists and a gender is chosen.
 * onDestroy closes and releases the shared date picker.
 */
package app.login2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DatePickerBinding
import app.chat.CaseDispatchLambda
import app.event.dispatch.AppHelper
import app.gift2.GiftConfigStore
import app.handler.LocaleUtils
import app.share.TextChangeWatcher
import app.ui.base.BindingFragment
import click.throttleClick
import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView
import com.nw.nawa.voice.R
import app.view.ViewHelper
import kotlin.jvm.internal.Ref
import app.session.UserSession
import app.util.ResourceUtils
import app.util.ToastUtils
import app.view.ViewFinder
/**
 * @desc 添加信息
 */
@SuppressLint("SetTextI18n", "SimpleDateFormat")
class AddInformationFragment : BindingFragment<DatePickerBinding>() {

    override fun getLogTag(): String = "AddInformationF"
    /**
     * 0 means no gender chosen yet. The boy listener sets 1 and the girl listener sets 2, and
     * updateNextButton treats 0 as incomplete.
     */
    @JvmField var gender = 0
    /**
     * An empty nickname keeps the start button disabled. onViewCreated fills it from the session
     * or from a generated fallback.
     */
    @JvmField var nickname = ""
    /**
     * Birthday kept as a year-month-day string, starting at 2000-01-01 until another value is
     * assigned.
     */
    @JvmField var birthday = "2000-01-01"
    @JvmField var countryId = 221

    /**
     * Each required view is looked up in layout order, and missingId is moved to the next id
     * before each lookup. The binding is returned only if every lookup succeeds, and the first
     * missing view ends the chain and is named in the exception below.
     */
    override fun createBinding(inflater: LayoutInflater): DatePickerBinding {
        // Inflated without a parent, so the root's layout_ attributes from the XML are not applied
        // at this point.
        val rootView = inflater.inflate(R.layout.fragment_add_information, null, false)
        var missingId = R.id.et_input
        val rechargeTextView = ViewFinder.findChildViewById(R.id.et_input, rootView) as BLEditText?
        if (rechargeTextView != null) {
            missingId = R.id.back_btn
            val backButton = ViewFinder.findChildViewById(R.id.back_btn, rootView) as ImageView?
            if (backButton != null) {
                missingId = R.id.iv_background
                // The background view is only checked for presence and is not passed into the
                // binding.
                if ((ViewFinder.findChildViewById(R.id.iv_background, rootView) as ImageView?) != null) {
                    missingId = R.id.iv_birthday_arrow
                    val ivBirthdayArrow = ViewFinder.findChildViewById(R.id.iv_birthday_arrow, rootView) as ImageView?
                    if (ivBirthdayArrow != null) {
                        missingId = R.id.iv_boy
                        val ivBoy = ViewFinder.findChildViewById(R.id.iv_boy, rootView) as ImageView?
                        if (ivBoy != null) {
                            missingId = R.id.iv_boy_select
                            val ivBoySelect = ViewFinder.findChildViewById(R.id.iv_boy_select, rootView) as ImageView?
                            if (ivBoySelect != null) {
                                missingId = R.id.iv_country_arrow
                                val ivCountryArrow = ViewFinder.findChildViewById(R.id.iv_country_arrow, rootView) as ImageView?
                                if (ivCountryArrow != null) {
                                    missingId = R.id.iv_girl
                                    val ivGirl = ViewFinder.findChildViewById(R.id.iv_girl, rootView) as ImageView?
                                    if (ivGirl != null) {
                                        missingId = R.id.iv_girl_select
                                        val ivGirlSelect = ViewFinder.findChildViewById(R.id.iv_girl_select, rootView) as ImageView?
                                        if (ivGirlSelect != null) {
                                            missingId = R.id.tv_birthday
                                            val tvBirthdayPicker = ViewFinder.findChildViewById(R.id.tv_birthday, rootView) as BLTextView?
                                            if (tvBirthdayPicker != null) {
                                                missingId = R.id.tv_boy
                                                val tvBoy = ViewFinder.findChildViewById(R.id.tv_boy, rootView) as TextView?
                                                if (tvBoy != null) {
                                                    missingId = R.id.tv_country
                                                    val tvCountry = ViewFinder.findChildViewById(R.id.tv_country, rootView) as BLTextView?
                                                    if (tvCountry != null) {
                                                        missingId = R.id.tv_girl
                                                        val tvGirl = ViewFinder.findChildViewById(R.id.tv_girl, rootView) as TextView?
                                                        if (tvGirl != null) {
                                                            missingId = R.id.start_button
                                                            val startButton = ViewFinder.findChildViewById(R.id.start_button, rootView) as TextView?
                                                            if (startButton != null) {
                                                                missingId = R.id.title
                                                                // The title, like the background, must exist but is
                                                                // not kept in the binding.
                                                                if ((ViewFinder.findChildViewById(R.id.title, rootView) as TextView?) != null) {
                                                                    missingId = R.id.view_bg_boy
                                                                    val viewBgBoy = ViewFinder.findChildViewById(R.id.view_bg_boy,
                                                                        rootView) as ImageView?
                                                                    if (viewBgBoy != null) {
                                                                        missingId = R.id.view_bg_girl
                                                                        val viewBgGirl = ViewFinder.findChildViewById(R.id.view_bg_girl,
                                                                            rootView) as ImageView?
                                                                        if (viewBgGirl != null) {
                                                                            // The root must be a ConstraintLayout, otherwise
                                                                            // this cast throws a ClassCastException.
                                                                            return DatePickerBinding(rootView as ConstraintLayout,
                                                                                rechargeTextView, backButton, ivBirthdayArrow, ivBoy,
                                                                                ivBoySelect, ivCountryArrow, ivGirl, ivGirlSelect,
                                                                                tvBirthdayPicker, tvBoy, tvCountry, tvGirl,
                                                                                startButton, viewBgBoy, viewBgGirl)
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
                    }
                }
            }
        }
        // This is reached only when some lookup returned null, and missingId then still holds that
        // view's id. For example, if tv_country is absent, the message carries the full resource
        // name of R.id.tv_country.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The highlight backgrounds become INVISIBLE, so they keep their space in the layout, while
     * the check icons become GONE. If the binding is null, the view changes are skipped, but the
     * toast and the button refresh below still run.
     */
    fun resetSelection() {
        binding?.apply {
            viewBgBoy.visibility = View.INVISIBLE
            viewBgGirl.visibility = View.INVISIBLE
            ivBoySelect.visibility = View.GONE
            ivGirlSelect.visibility = View.GONE
            tvBoy.setTextColor(ResourceUtils.getColor(R.color.color_615C67))
            tvGirl.setTextColor(ResourceUtils.getColor(R.color.color_615C67))
        }

        // This runs on every call, so each gender tap shows this toast before its own highlight is
        // applied.
        ToastUtils.show(R.string.dating_gender_not_support)
        updateNextButton()
    }

    // 更新按钮状态
    fun updateNextButton() {
        // Example: nickname "abc" with gender 0 gives false, and the button is faded to 0.5 and
        // not clickable. The same nickname with gender 2 gives true, full opacity and clicks
        // accepted.
        val v = nickname.isNotEmpty() && gender != 0
        binding?.apply {
            startButton.apply {
                alpha = if (v) 1f else 0.5f
                isClickable = v
            }
        }
    }

    /**
     * The back button uses MainClickListener code 0 and the start button uses code 1, both bound
     * to this fragment.
     */
    override fun initListeners() {
        binding?.apply {
            // 返回
            backButton.throttleClick(block = MainClickListener(this@AddInformationFragment, 0))

            // The two-argument listener constructor fixes type 3, which is the date-picker branch.
            tvBirthdayPicker.throttleClick(block = AddInformationClickListener(this, this@AddInformationFragment))

            startButton.throttleClick(block = MainClickListener(this@AddInformationFragment, 1))

            // This runs after the listeners are attached, so the start button's first state
            // matches the current nickname and gender.
            updateNextButton()
        }
    }

    /**
     * AppHelper.datePicker is shared outside this fragment. Its target is cleared before
     * dismissing it, and then the shared reference is set to null so nothing later reuses this
     * screen's picker.
     */
    override fun onDestroy() {
        AppHelper.datePicker?.run {
            pickerTarget = null
            dismiss()
        }
        AppHelper.datePicker = null

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // The back button and both arrow icons are flipped for right-to-left layouts.
            ViewHelper.mirrorForRtl(backButton)
            ViewHelper.mirrorForRtl(ivBirthdayArrow)
            ViewHelper.mirrorForRtl(ivCountryArrow)
            // Pushes the back button down below the status bar with a 10f margin.
            addStatusBarTopMargin(backButton, 10f)

            binding?.apply {
                // Boy uses type 0, which stores gender 1, and girl uses type 1, which stores
                // gender 2.
                ivBoy.throttleClick(block = AddInformationClickListener(this@AddInformationFragment, this, 0))
                ivGirl.throttleClick(block = AddInformationClickListener(this@AddInformationFragment, this, 1))
            }

            binding?.apply {
                val rechargeEditText = rechargeTextView
                // The session nickname is used first. The generated name below is used only when
                // the session returns an empty string.
                this@AddInformationFragment.nickname = UserSession.getNickname()
                if (this@AddInformationFragment.nickname.isEmpty()) {
                    // Fallback nickname: prefix followed by a random six-digit number
                    val prefix = ResourceUtils.getString(R.string.default_nickname_format, null)
                    // The range 100000..999999 includes both ends, so the suffix always has six
                    // digits, for example the prefix followed by 482913.
                    this@AddInformationFragment.nickname = prefix + (100000..999999).random()
                }

                // The watcher is attached before setText, so the initial nickname also passes
                // through it.
                rechargeEditText.addTextChangedListener(TextChangeWatcher(this@AddInformationFragment, 9))
                rechargeEditText.setText(this@AddInformationFragment.nickname)
            }

            binding?.apply {
                // The SIM country is uppercased before it is passed to the lookup.
                val simCountry = LocaleUtils.getSimCountry()
                // Mutable holder shared with the callback, starting at "SA", so the callback can
                // read and replace the code.
                val countryCode = Ref.ObjectRef<String>()
                countryCode.element = "SA"

                // The result goes to a CaseDispatchLambda with code 8, which holds the code
                // holder, this fragment and the binding.
                GiftConfigStore.instance.fetchSvgaElements(simCountry.uppercase(),
                    CaseDispatchLambda(countryCode, this@AddInformationFragment, this, 8))

                // Type 2 opens the country selection dialog.
                tvCountry.throttleClick(block = AddInformationClickListener(this@AddInformationFragment, this, 2))
            }
        }
    }
}
