package app.model

/** A source of models that a renderer draws from. */
interface ModelSource
