package app.view

/** The room's control bar with the mic selection (SelectionPanel's binding). */
typealias MicSelectBinding = app.binding.ControlBarBinding
