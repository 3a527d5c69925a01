package app.download

import app.dialog.preview.AgencyGiftPreviewDialog

/** Run when a download failed; [kind] 10: the agency gift preview ([target]) closes. */
class FailureTask(private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            10 -> (target as AgencyGiftPreviewDialog).dismiss()
        }
    }
}
