package tasks

/** The client whose service call TaggedHandler (tag 29) makes with the request it was given. */
interface ProxyFactory
