package drag

/**
 * The drag handling of a floating window (FxConfig.dragHelper). The window's touch controllers
 * (app.floating) do the dragging; a configuration that needs its own handling extends this.
 */
open class DragHelper
