package app.listener

/** Marks a listener that MultiTypeHelper can be registered as. */
interface ChangeListener
