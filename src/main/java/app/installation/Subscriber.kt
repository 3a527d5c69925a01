package app.installation

/** Told about the app's sessions; held by a session dependency until one subscribes. */
interface Subscriber
