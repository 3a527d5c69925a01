package components

/** A registered component, under the name the tracking code imports. */
typealias ComponentDefinition = app.di.ComponentDefinition
