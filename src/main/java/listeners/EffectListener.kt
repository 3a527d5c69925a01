package listeners

/** Told when a room effect's animation ends: the next queued effect may play. */
typealias EffectListener = app.callback2.ModeCallback
