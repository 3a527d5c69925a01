package z2

/** The codeless event binding, under the name the click listeners import. */
typealias EventBinding = app.event.EventBinding
