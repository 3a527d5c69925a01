package app.dialog.preview

import android.view.View
import app.config.ConfigHolder
import app.event.dispatch.PopupHelper
import app.ranking.ui.RankAreaSelectDialog
import app.ui.popup.PopupAnchor
import app.util.ResourceUtils
import callback.ResultCallback

/** Opens the rank region picker under [anchor]; the region chosen goes to [onSelect]. */
fun ConfigHolder.applyToView(anchor: View, onSelect: (Any?) -> Any?) {
    val activity = ResourceUtils.getTopActivity() ?: return
    val dialog = RankAreaSelectDialog(activity)
    dialog.regionCallback = ResultCallback(onSelect)
    PopupHelper.showPopupAtView(activity, dialog, anchor, PopupAnchor.Bottom, 0, ResourceUtils.dp2px(5.0f), false)
}
