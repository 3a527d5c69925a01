package app.settings

/** The settings a composite service is built with. */
class ServiceSettings
