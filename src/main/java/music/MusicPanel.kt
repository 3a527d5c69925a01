package music

/** The room's music player panel (a stub inflated on first open): the same class as CameraZoomHelper's (stub, fragment) role. */
typealias MusicPanel = app.valnoto.history.CameraZoomHelper
