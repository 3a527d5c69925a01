/*
 * Drives the minus button (mode 0) and the plus button (any other mode) for owner.giveCount in
 * VipConfirmSendDialog. Each click changes the count, calls refreshPrice and swaps the button
 * images. Each button's tag holds its current drawable id and works as its enabled state: a "none"
 * tag makes a click do nothing.
 */
package app.dialogs

import android.view.View
import app.binding.VipConfirmSendBinding
import com.nw.nawa.voice.R

class GiveDaysStepListener(private val binding: VipConfirmSendBinding, private val owner: VipConfirmSendDialog, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                binding.apply {
                    // A decrement re-enables plus, and reaching 1 disables minus. For example, a
                    // click at 2 gives 1 and sets minus to give_sub_none.
                    if (ivSubtract.tag != R.drawable.give_sub_none) {
                        owner.giveCount--
                        owner.refreshPrice()
                        ivAdd.tag = R.drawable.give_add_highlighted
                        ivAdd.setImageResource(R.drawable.give_add_highlighted)
                        if (owner.giveCount <= 1) {
                            ivSubtract.tag = R.drawable.give_sub_none
                            ivSubtract.setImageResource(R.drawable.give_sub_none)
                        }
                    }
                }

            }
            else -> {
                 binding.apply {
                    if (ivAdd.tag != R.drawable.give_add_none) {
                        owner.giveCount++
                        owner.refreshPrice()
                        ivSubtract.tag = R.drawable.give_sub_highlighted
                        ivSubtract.setImageResource(R.drawable.give_sub_highlighted)
                        val s = owner.shopEntity
                        // The upper limit is shopEntity.canGiveDays, or 1 when shopEntity is null.
                        // With canGiveDays 3, going from 2 to 3 switches plus to give_add_none.
                        if (owner.giveCount >= (s?.canGiveDays ?: 1)) {
                            ivAdd.tag = R.drawable.give_add_none
                            ivAdd.setImageResource(R.drawable.give_add_none)
                        }
                    }
                }

            }
        }
    }
}
