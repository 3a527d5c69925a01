/*
 * Edits a family introduction held in the introduce field, which must be set before the view
 * exists. onViewCreated copies it into the edit text with a counter against 50, moves the cursor
 * to the end, schedules a task 500 ms later and attaches a text watcher. updateConfirmState
 * enables the confirm button only for text that is not blank. bindListeners attaches the back and
 * confirm handlers and then applies that state.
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
import app.binding.FamilyEditIntroduceBinding
import app.click.ClickDispatcher
import app.ui.tabs.EditTextWatcher
import app.ext.ViewClicks
import app.handler.SeatAnimationTask
import app.room.expandbean.ClickDispatcher as ExpandClickDispatcher
import app.tracking.ViewUtils
import app.ui.base.BindingFragment
import com.noober.background.view.BLEditText

/**
 * 编辑家族介绍页面
 */
@SuppressLint("SetTextI18n")
class FamilyEditIntroduceFragment : BindingFragment<FamilyEditIntroduceBinding>() {
    override fun getLogTag(): String = "FamilyEditIntroduceF"
    var limit: Int = 0

    /**
     * Starts empty; whatever it holds when the view is created becomes the edit text's initial
     * content.
     */
    var introduce: String = ""

    override fun createBinding(inflater: LayoutInflater): FamilyEditIntroduceBinding {
        // missingId tracks the id about to be looked up, so the exception names the first view not
        // found. Ids checked without being kept only have to exist.
        val view = inflater.inflate(2131558642, null, false)
        var missingId = 2131362131
        val editText = ViewBindings.findChildViewById<BLEditText>(view, 2131362131)
        if (editText != null) {
            missingId = 2131362329
            val backView = ViewBindings.findChildViewById<ImageView>(view, 2131362329)
            if (backView != null) {
                missingId = 2131362376
                if (ViewBindings.findChildViewById<ImageView>(view, 2131362376) != null) {
                    missingId = 2131363506
                    if (ViewBindings.findChildViewById<TextView>(view, 2131363506) != null) {
                        missingId = 2131363507
                        val countText = ViewBindings.findChildViewById<TextView>(view, 2131363507)
                        if (countText != null) {
                            missingId = 2131363724
                            val confirmView = ViewBindings.findChildViewById<TextView>(view, 2131363724)
                            if (confirmView != null) {
                                missingId = 2131363832
                                if (ViewBindings.findChildViewById<TextView>(view, 2131363832) != null) {
                                    // The root must be a ConstraintLayout; the edit text, back,
                                    // counter and confirm views are kept in the binding.
                                    return FamilyEditIntroduceBinding(view as ConstraintLayout, editText, backView, countText, confirmView)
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

        binding?.backView?.let { backButton ->
            ViewUtils.mirrorForRtl(backButton)
            adjustTopMargin(backButton, 10.0f)
        }

        binding?.apply {
            editText.setText(introduce)
            // The counter shows the current length over 50, so an introduction of 12 characters
            // shows "12/50".
            countText.setText("${introduce.length}/50")

            // This places the cursor after the last character, which relies on setText having run
            // on the line above.
            editText.setSelection(introduce.length)
            // Runs 500 ms later on the edit text's message queue, and the task receives both the
            // fragment and the binding.
            editText.postDelayed(SeatAnimationTask(14, this@FamilyEditIntroduceFragment, this), 500L)

            editText.addTextChangedListener(
                EditTextWatcher(
                    5,
                    this@FamilyEditIntroduceFragment,
                    this
                )
            )
        }
    }

    fun updateConfirmState() {
        binding?.confirmView?.let { confirmButton ->
            val canConfirm = introduce.trim().isNotEmpty()
            confirmButton.alpha = if (canConfirm) 1.0f else 0.5f
            confirmButton.isClickable = canConfirm
        }
    }

    override fun bindListeners() {
        binding?.apply {
            ViewClicks.setOnSingleClick(backView, null, ClickDispatcher(23, this@FamilyEditIntroduceFragment, this), 3)
            ViewClicks.setOnSingleClick(confirmView, null, ExpandClickDispatcher(10, this@FamilyEditIntroduceFragment), 3)
        }
        
        // Applied after the listeners are attached, so the blank-text state still wins if
        // attaching one marks the view clickable, as View.setOnClickListener does.
        updateConfirmState()
    }
}
