package overlay

/** The loading/error/empty overlay put over a list. */
typealias OverlayTarget = app.overlay.OverlayView
