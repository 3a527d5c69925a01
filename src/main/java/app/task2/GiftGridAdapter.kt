package app.task2

/** The gift grid of a gift tab (the adapter GiftTabAdapter shows below its top slots). */
typealias GiftGridAdapter = GiftListAdapter
