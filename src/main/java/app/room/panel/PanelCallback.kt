package app.room.panel

/** Work a room panel runs once its request succeeded (the follow panel's attention calls). */
fun interface PanelCallback : () -> Unit
