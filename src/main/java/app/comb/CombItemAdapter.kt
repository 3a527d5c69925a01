package app.comb

/**
 * The adapter ItemFactory kind 1 makes. Nothing in the app asks for that kind (the gift counts
 * use CombSelectAdapter, kind 0), so it holds no rows.
 */
class CombItemAdapter
