package app.scheduling

/** The settings an event store is built with, as its provider yields them. */
class StoreConfig
