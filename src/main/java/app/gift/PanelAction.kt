package app.gift

/**
 * GiftLevelPanel's left (side 0) and right (side 1) listener. The panel only creates the two and
 * nothing reads them, so this holds just what the constructor is given.
 */
class PanelAction(val panel: GiftLevelPanel, val side: Int)
