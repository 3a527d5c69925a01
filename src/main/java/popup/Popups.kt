package popup

/** The celebration dialog of the main screen, under the name the main screen imports. */
typealias PrimaryPopup = app.anniversary2.CelebrateDialog

/** The anniversary dialog of the main screen, under the name the main screen imports. */
typealias SecondaryPopup = app.anniversary2.AnniversaryDialog
