package app.binding

/** A user list page with a scroll-to-top button (the visitors page). */
typealias LikeBinding = FragmentVisitorBinding
