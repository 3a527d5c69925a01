package images

/** The app's Glide request manager, as the room's effect players ask for it. */
typealias ImageRequests = app.image.GlideRequestManager
