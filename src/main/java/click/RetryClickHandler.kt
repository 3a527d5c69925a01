package click

/** Row child clicks, by kind (the same class as app.list.events.ItemClickListener). */
typealias RetryClickHandler = app.list.events.ItemClickListener
