package app.diff

/** An item of a list whose changes are worked out by comparing old and new items. */
interface DiffItem
