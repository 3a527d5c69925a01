package app.collection

/** A list that cannot be changed; subclasses give its size and items. */
abstract class ReadOnlyList<E> : AbstractList<E>()
