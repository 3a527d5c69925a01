package db

/** The ring of a WaveView, under the name the task that adds rings (TaskRunnable) uses. */
typealias Circle = app.tasks.Circle
