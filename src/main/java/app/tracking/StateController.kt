package app.tracking

/**
 * A state holder made on demand by app.chat.dialog.ObjectFactory (kind 7). No code of the app reads
 * or sets its state.
 */
class StateController
