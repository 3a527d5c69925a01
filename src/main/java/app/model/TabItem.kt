package app.model

/** One tab of the find page: its title. */
data class TabItem(val title: String)
