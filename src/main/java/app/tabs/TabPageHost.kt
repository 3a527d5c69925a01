package app.tabs

/**
 * The screen that shows a tab page list built by kind 1 of app.action.LambdaDispatcher; the row
 * providers' click callback (ArtemisTask.b_2 kind 11) is made over it.
 */
interface TabPageHost
