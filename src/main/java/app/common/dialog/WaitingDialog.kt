package app.common.dialog

/** The waiting dialog of a screen is a confirm dialog with a message and no title. */
typealias WaitingDialog = ConfirmDialog
