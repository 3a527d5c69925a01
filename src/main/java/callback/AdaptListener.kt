package callback

/** The screen adaptation listener, under the name the UI startup imports. */
typealias AdaptListener = app.event.dispatch.PopupHelper
