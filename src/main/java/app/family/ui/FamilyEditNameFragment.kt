/*
 * Edits a family name held in the name field, which is cut to 30 characters before it is shown.
 * onViewCreated puts the cut name in the edit text with a counter against 30, moves the cursor to
 * the end, schedules a task 500 ms later and attaches a text watcher. updateConfirmState allows
 * confirming only a name that is not blank. bindListeners attaches the back and confirm handlers,
 * then applies that state.
 */
package app.family.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.FamilyEditNameBinding
import app.click.ClickDispatcher
import app.ui.tabs.EditTextWatcher
import app.ext.ViewClicks
import app.handler.SeatAnimationTask
import app.room.expandbean.ClickDispatcher as ExpandClickDispatcher
import app.tracking.ViewUtils
import app.ui.base.BindingFragment
import com.noober.background.view.BLEditText

/**
 * 编辑家族名称页面
 */
@SuppressLint("SetTextI18n")
class FamilyEditNameFragment : BindingFragment<FamilyEditNameBinding>() {
    override fun getLogTag(): String = "FamilyEditNameF"
    var limit: Int = 0

    /**
     * Set before the view is created, then shortened in place in onViewCreated.
     */
    var name: String = ""

    override fun createBinding(inflater: LayoutInflater): FamilyEditNameBinding {
        // missingId holds the id about to be looked up, so the exception below names the first
        // view that is not found.
        val view = inflater.inflate(2131558643, null, false)
        var missingId = 2131362135
        val editText = ViewBindings.findChildViewById<BLEditText>(view, 2131362135)
        if (editText != null) {
            missingId = 2131362329
            val backView = ViewBindings.findChildViewById<ImageView>(view, 2131362329)
            if (backView != null) {
                missingId = 2131362376
                if (ViewBindings.findChildViewById<ImageView>(view, 2131362376) != null) {
                    missingId = 2131363644
                    if (ViewBindings.findChildViewById<TextView>(view, 2131363644) != null) {
                        missingId = 2131363648
                        val countText = ViewBindings.findChildViewById<TextView>(view, 2131363648)
                        if (countText != null) {
                            missingId = 2131363724
                            val confirmView = ViewBindings.findChildViewById<TextView>(view, 2131363724)
                            if (confirmView != null) {
                                missingId = 2131363832
                                if (ViewBindings.findChildViewById<TextView>(view, 2131363832) != null) {
                                    return FamilyEditNameBinding(view as ConstraintLayout, editText, backView, countText, confirmView)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All the text setup sits inside this block, so it runs only when the binding and its back
        // view are both present.
        binding?.backView?.let { backButton ->
            ViewUtils.mirrorForRtl(backButton)
            adjustTopMargin(backButton, 10.0f)

            // Names are limited to 30 characters
            name = name.take(30)
            val limitedName = name

            binding?.apply {
                // limitedName holds the same value as name after the cut.
                editText.setText(limitedName)
                countText.setText("${name.length}/30")
                editText.setSelection(name.length)
                // Delayed by 500 ms on the edit text's queue; the task gets both the fragment and
                // the binding.
                editText.postDelayed(SeatAnimationTask(15, this@FamilyEditNameFragment, this), 500L)

                editText.addTextChangedListener(
                    EditTextWatcher(
                        6,
                        this@FamilyEditNameFragment,
                        this
                    )
                )
            }
        }
    }

    fun updateConfirmState() {
        binding?.confirmView?.let { confirmButton ->
            val canConfirm = name.trim().isNotEmpty()
            confirmButton.alpha = if (canConfirm) 1.0f else 0.5f
            confirmButton.isClickable = canConfirm
        }
    }

    override fun bindListeners() {
        binding?.apply {
            ViewClicks.setOnSingleClick(backView, null, ClickDispatcher(24, this@FamilyEditNameFragment, this), 3)
            ViewClicks.setOnSingleClick(confirmView, null, ExpandClickDispatcher(11, this@FamilyEditNameFragment), 3)
        }
        
        // Applied after the listeners are attached, so the blank-name state still holds if
        // attaching one marked the view clickable.
        updateConfirmState()
    }
}
