package app.fragment

/** The activity's fragment stack runner, under the name the main screen's callbacks import. */
typealias FragmentStackManager = stack.TransactionRunner
