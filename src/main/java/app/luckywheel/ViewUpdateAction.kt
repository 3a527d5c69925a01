/*
 * Applies one of two fixed view changes to the lucky-wheel dialog on invoke: kind 0 hides the
 * close icon, and any other kind swaps the wheel background and start images.
 */
package app.luckywheel

import app.binding.LuckyWheelDialogBinding

internal class ViewUpdateAction(
    @JvmField val binding: LuckyWheelDialogBinding,
    @JvmField val kind: Int,
) : Cd.a_2 {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                binding.ivClose.setVisibility(8)

                Unit
            }
            else -> {
                binding.ivWheelBg.setImageResource(2131231658)
                binding.ivStart.setImageResource(2131231643)
                Unit
            }
        }
    }
}
