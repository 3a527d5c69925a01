package layout

/** Holds a popup whose content is put back in place once the keyboard is gone (TaskRunnable 20). */
interface PopupAnchor {
    val popup: Any?
}
