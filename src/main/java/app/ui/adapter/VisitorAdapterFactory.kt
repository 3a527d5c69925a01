package app.ui.adapter

/** A factory whose behaviour is picked by an id (MultiTypeHelper): a marker for where it is handed. */
interface VisitorAdapterFactory
