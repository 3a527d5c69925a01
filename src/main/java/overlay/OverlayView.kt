package overlay

/** The loading/error/empty overlay of a page (the same class as app.overlay.OverlayView). */
typealias OverlayView = app.overlay.OverlayView
