package app.adapter

/** The row maker of one view type of a [BaseItemAdapter]: the same thing as [AdapterDelegate]. */
typealias ItemProvider = AdapterDelegate
