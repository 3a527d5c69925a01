package components

/** A container that a component's dependencies are taken from. */
interface DependencyContainer
