/*
 * Handles the gift dialog's minus button (mode 0) and plus button (any other mode), changing
 * giveDays by one and then calling refreshRemainingDays. Each button's tag holds its current
 * drawable id, which also serves as its enabled state.
 */
package app.popup2

import android.view.View
import android.widget.ImageView
import app.binding.MallConfirmSendDialogBinding
import com.nw.nawa.voice.R

class StepClickListener(val binding: MallConfirmSendDialogBinding, val giftDialog: MallConfirmSendDialog, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                binding.run {
                    // A minus showing the disabled drawable ignores clicks. It becomes disabled
                    // once giveDays falls to 1 or below.
                    if (minusButton.tag != R.drawable.icon_gift_minus_disable) {
                        giftDialog.giveDays--
                        giftDialog.refreshRemainingDays()
                        // Any step down re-enables plus.
                        plusButton.setTag(R.drawable.icon_gift_plus)
                        plusButton.setImageResource(R.drawable.icon_gift_plus)
                        if (giftDialog.giveDays <= 1) {
                            minusButton.setTag(R.drawable.icon_gift_minus_disable)
                            minusButton.setImageResource(R.drawable.icon_gift_minus_disable)
                        }
                    }
                }
            }

            else -> {
                binding.run {
                    if (plusButton.getTag() != R.drawable.icon_gift_plus_disable) {
                        giftDialog.giveDays++
                        giftDialog.refreshRemainingDays()
                        minusButton.setTag(R.drawable.icon_gift_minus)
                        minusButton.setImageResource(R.drawable.icon_gift_minus)
                        // Elvis binds tighter than >=, so the cap is shop?.canGiveDays, or 1 when
                        // either is null. With a cap of 3, plus from 2 reaches 3 and disables
                        // itself.
                        if (giftDialog.giveDays >= giftDialog.shop?.canGiveDays?:1) {
                            plusButton.setTag(R.drawable.icon_gift_plus_disable)
                            plusButton.setImageResource(R.drawable.icon_gift_plus_disable)
                        }
                    }
                }
            }
        }
    }



}
