package app.binding

/** The list of a history rank page (the new-user honor tabs). */
typealias HistoryRankHolder = app.ui.listener.SimpleListBinding
