/*
 * Works in one of two modes chosen by second. In mode 0 it is a predicate on a ValnoToInfo: it is
 * true when the info's redPacketId equals that of the countdown dialog's current info. In any
 * other mode it takes a ValnoToResult, removes entries from ValnoToApi.valnoToList through a
 * PredicateDispatch that wraps a mode-0 handler, and posts EventValnoToChange. It then shows a
 * ValnoToResultDialog on the top activity and dismisses the countdown dialog.
 */
package app.taltenor

import app.animation.PredicateDispatch
import app.event.dispatch.PopupHelper
import app.valnoto.ValnoToApi
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.room.lucky_bag.EventValnoToChange
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToInfo
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToResult
import app.report.ErrorReporter

internal class ValnoToResultHandler( private val minute: ValnoToCountDownDialog , private val second :Int): (Any?) -> Any?  {


    override fun invoke(p1: Any?): Any? {
        return when (second ) {

            0  -> {
                val valnoTo = p1 as ValnoToInfo

                // If the dialog has no valnoToInfo, the right side is null.
                valnoTo.redPacketId == minute.valnoToInfo?.redPacketId
            }

            else -> {
                // p1 must be a ValnoToResult, or the cast throws ClassCastException.
                val result = p1 as ValnoToResult

                ValnoToApi.valnoToList.removeIf ( PredicateDispatch(ValnoToResultHandler(
                    minute, 0
                ), 10))
                //dispatch refresh
                LiveEventBus.get(EventValnoToChange::class.java).post(EventValnoToChange())
                val activity = ErrorReporter.getTopActivity()
                // With no top activity, the result popup is skipped, but the countdown dialog is
                // still dismissed.
                if (activity != null) {
                    PopupHelper.showPopupWithOptions(
                        activity, ValnoToResultDialog(activity).apply {
                            this.result = result
                        }, false, false, false, 60)
                }
               minute.dismiss()
                Unit
            }

        }
    }
}
