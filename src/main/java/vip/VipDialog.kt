package vip

/** A VIP dialog whose main action a click runs (ClickHandler's default kind). */
interface VipDialog {
    fun handleAction()
}
