package effects

/** The room entrance effect's views: its root, the SVGA view and the MP4 animation view. */
typealias EffectBinding = app.views.CombViews
