package app.egg

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.EggDialogBinding
import app.ui.base.BaseDragPopup
import com.nw.nawa.voice.R

/**
 * The smash-eggs game popup: the player picks the golden or silver egg ([type]) and smashes it 1,
 * 10 or 100 times; the barrage over it shows other players' prizes of [barrageType].
 */
class EggDialog(context: Context) : BaseDragPopup<EggDialogBinding>(context) {
    /** 0 for the golden egg, 1 for the silver one. */
    var type = 0
    /** The kind of prizes the barrage shows; it follows the egg type. */
    var barrageType = 0
    /** How many smashes the last choice asked for: "one", "ten" or "hundred" (EggResultDialog's key). */
    @JvmField
    var selectedCount = "one"
    /** Whether a smash is on its way, so a second one waits. */
    var requesting = false
    /** The task that keeps smashing while auto mode is on; null when off. */
    var loopAction: Runnable? = null

    override fun getImplLayoutId(): Int = R.layout.egg_dialog

    override fun getViewBinding(): EggDialogBinding = EggDialogBinding.bind(popupImplView)

    override fun getLogTag(): String = "EggDialog"

    override fun setupDialog() {
        super.setupDialog()
        val b = mViewBinding as EggDialogBinding? ?: return
        b.goldenTab.setOnClickListener { selectType(0) }
        b.silverTab.setOnClickListener { selectType(1) }
        b.priceOne.setOnClickListener { smashEgg(1, true) }
        b.priceTen.setOnClickListener { smashEgg(10, true) }
        b.priceHundred.setOnClickListener { smashEgg(100, true) }
        selectType(type)
    }

    /** Switches between the golden (0) and silver (1) egg. */
    fun selectType(newType: Int) {
        type = newType
        barrageType = newType
        val b = mViewBinding as EggDialogBinding? ?: return
        b.goldenTab.isSelected = newType == 0
        b.silverTab.isSelected = newType == 1
    }

    /**
     * Smashes the egg [times] times (1, 10 or 100, kept as "one", "ten" or "hundred"); [byUser]
     * tells a tap from a count sent by the room. A smash already on its way makes this one wait.
     */
    fun smashEgg(times: Int, byUser: Boolean) {
        if (requesting || times <= 0) return
        selectedCount = when (times) { 100 -> "hundred"; 10 -> "ten"; else -> "one" }
        requesting = true
        (mViewBinding as EggDialogBinding?)?.animationImage?.visibility = View.VISIBLE
        requesting = false
        if (!byUser) loopAction?.run()
    }

    /** Closes the popup (its close button); auto smashing stops first. */
    fun release() {
        loopAction = null
        dismiss()
    }

    override fun onDismissDialog() {
        loopAction = null
        super.onDismissDialog()
    }
}
