package app.family.ui

/** The length counters of the family creation page's inputs (mode 0: introduction, 1: name). */
typealias FamilyCreateTextWatcher = LengthLimitWatcher
