package events

/** What a state change reports (for example a transfer's progress). */
open class StateInfo
