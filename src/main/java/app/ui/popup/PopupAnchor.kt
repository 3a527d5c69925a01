package app.ui.popup

/** Where a popup shown at a view goes, relative to that view. */
enum class PopupAnchor {
    Bottom,
    Top,
}
